/*
 * Covers the main screen's user tab for a guest and for a signed-in user, and the customer-service
 * sheet. userTab and tapRow are package-visible because ProfileTest reuses them to reach this tab.
 * For a guest, the three listed rows each route to login with a re-login flag, the header starts
 * nothing, and the register and login buttons open their screens. After logIn, the same header and
 * rows open their own screens. The second test drives the sheet's QQ and phone choices, including
 * QQ being absent and the CALL_PHONE permission being granted or denied.
 */
package com.soldetec.www.module_usering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.soldetec.www.app.AppScreens;
import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.ui.MainActivity;
import com.soldetec.www.module_public.ui.LoginActivity;
import com.soldetec.www.module_public.ui.MessageNotifyActivity;
import com.soldetec.www.module_public.ui.SignInActivity;
import com.soldetec.www.module_usering.ui.MySetActivity;
import com.soldetec.www.module_usering.ui.UserActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The user-centre tab's header and rows, and customer service. */
public class UserCentreTest extends AppScreens {

    static MainActivity userTab() {
        MainActivity main = launch(MainActivity.class);
        // The second child of the bottom bar holds the tab buttons, and the fourth of those (index
        // 3) is the user tab. These positions are fixed here, so a layout change to the bar
        // affects every test that calls this helper.
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_main_btv)).getChildAt(1);
        bar.getChildAt(3).performClick();
        idle();
        return main;
    }

    static void tapRow(MainActivity main, String name) {
        // The row list is looked up inside the header's parent rather than the whole window.
        ListView rows = ((View) main.findViewById(R.id.user_main_rel).getParent()).findViewById(R.id.mlv);
        for (int i = 0; i < rows.getCount(); i++) {
            // Rows are matched by their bean's name, not by position, so a reordered list still
            // works. A name no row has fails with an AssertionError.
            if (name.equals(((com.soldetec.www.module_main.bean.UserMainBean) rows.getItemAtPosition(i)).getResName())) {
                rows.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static String opened() {
        // Only suits explicit intents: one without a component would give null here and throw.
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void guestIsSentToLoginAndAUserOpensProfileAndRows() {
        MainActivity main = userTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.nologin_rel).getVisibility());
        for (String row : new String[] {"通知消息", "我的订单", "设置"}) {
            tapRow(main, row);
            Intent login = nextStarted();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            // The extra defaults to false when absent, so true means the screen set it for each of
            // the three rows.
            assertTrue(login.getBooleanExtra("isAgainLogin", false));
        }
        main.findViewById(R.id.user_main_rel).performClick();
        // A null next intent means the guest's header click started no screen at all.
        assertNull("a guest's header opens nothing", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        main.findViewById(R.id.btn_signin).performClick();
        Intent register = nextStarted();
        assertEquals(SignInActivity.class.getName(), register.getComponent().getClassName());
        // An absent extra would read as 0, so 2 shows the register screen is told which mode to
        // open in.
        assertEquals(2, register.getIntExtra("login", 0));
        main.findViewById(R.id.btn_login).performClick();
        assertEquals(LoginActivity.class.getName(), opened());

        logIn("13800000000", "123456");
        assertEquals(View.GONE, main.findViewById(R.id.nologin_rel).getVisibility());
        assertEquals("学员001", text(main.getWindow().getDecorView(), R.id.userName_tv));
        main.findViewById(R.id.user_main_rel).performClick();
        assertEquals(UserActivity.class.getName(), opened());
        tapRow(main, "通知消息");
        assertEquals(MessageNotifyActivity.class.getName(), opened());
        tapRow(main, "设置");
        assertEquals(MySetActivity.class.getName(), opened());
    }

    @Test
    public void customerServiceOpensQqChatOrCallsAfterThePermission() {
        MainActivity main = userTab();
        tapRow(main, "我的客服");
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.open_qq_tv).performClick();
        // QQ chat is opened by this URI, and the sheet closes after the choice.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456789", nextStarted().getDataString());
        assertFalse(sheet.isShowing());

        // With activity checking on, Robolectric throws when no activity resolves an intent, so
        // the QQ URI can't open and the screen answers with the install-QQ toast. It is switched
        // off again below, so later intents are just recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapRow(main, "我的客服");
        ShadowDialog.getLatestDialog().findViewById(R.id.open_qq_tv).performClick();
        assertEquals("检查是否安装了QQ", toast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        tapRow(main, "我的客服");
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.open_phone_tv).performClick();
        idle();
        // The permission request goes through a fragment tagged "baselib_permissions". Robolectric
        // shows the framework's request as a started REQUEST_PERMISSIONS intent.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        // The call waits for the permission answer; nothing starts before it.
        assertNull("no call before the answer", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Fragment asking = main.getSupportFragmentManager().findFragmentByTag("baselib_permissions");
        // Handing GRANTED for request code 1 straight to the fragment stands for the user's
        // answer. Only after this does the call intent appear.
        asking.onRequestPermissionsResult(1, new String[] {Manifest.permission.CALL_PHONE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:010-55550100", call.getDataString());
        assertFalse(sheet.isShowing());

        tapRow(main, "我的客服");
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.cancel_tv).performClick();
        assertFalse(sheet.isShowing());

        // The refusal case runs on a second, freshly launched main screen and its own fragment
        // manager.
        MainActivity refusing = userTab();
        tapRow(refusing, "我的客服");
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.open_phone_tv).performClick();
        idle();
        // Drops the REQUEST_PERMISSIONS intent queued above, so the null check below only sees
        // what the denial starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        refusing.getSupportFragmentManager().findFragmentByTag("baselib_permissions").onRequestPermissionsResult(1,
                new String[] {Manifest.permission.CALL_PHONE}, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull("no call when refused", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A denied permission places no call but still closes the sheet.
        assertFalse(sheet.isShowing());
    }
}
