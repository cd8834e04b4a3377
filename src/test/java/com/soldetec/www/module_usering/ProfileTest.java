/*
 * Edits the profile of a signed-in user through the same widgets a person would use: a text dialog
 * for the nickname, a choice list for sex, a date dialog for the birthday, the image-pick intent
 * for the avatar and a text field for the free line. It saves with the top bar's right button,
 * then checks the main screen's header and the stored login bean. A second test first registers a
 * new number with its SMS code, and a third shows an over-long nickname being refused. The helpers
 * address personal rows by index: 0 is the avatar, 1 the nickname, 2 sex and 3 the birthday.
 */
package com.soldetec.www.module_usering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import com.soldetec.www.app.AppScreens;
import com.soldetec.www.module_main.ui.MainActivity;
import com.soldetec.www.module_public.ui.SignInActivity;
import com.soldetec.www.module_usering.ui.UserActivity;
import com.wb.baselib.bean.UserLoginBean;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.view.TopBarView;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Edit the profile and save it. */
public class ProfileTest extends AppScreens {

    /**
     * With a null view, performItemClick still calls the list's item click listener with the given
     * position and id. The idle call lets the work the click posts run before the caller looks for
     * its dialog.
     */
    private static void tapRow(Activity profile, int row) {
        ((ListView) profile.findViewById(R.id.lv_personal_list)).performItemClick(null, row, row);
        idle();
    }

    /**
     * The nickname dialog's custom view has the EditText as its first child. The name is typed
     * there and OK is pressed, so the change goes through the screen's own handler.
     */
    private static void enterNickname(Activity profile, String name) {
        tapRow(profile, 1);
        AlertDialog input = (AlertDialog) dialogTitled("昵称");
        ((EditText) ((ViewGroup) shadowOf(input).getView()).getChildAt(0)).setText(name);
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Builds a fresh row view from the adapter instead of reading an on-screen child, so the text
     * reflects the adapter's current data whatever the ListView has laid out.
     */
    private static String rowText(Activity profile, int row) {
        ListView rows = profile.findViewById(R.id.lv_personal_list);
        return text(rows.getAdapter().getView(row, null, rows), R.id.tv_personal_word);
    }

    @Test
    public void editedProfileIsSavedAndTheHeaderShowsTheNewNickname() throws Exception {
        logIn("13800000000", "123456");
        MainActivity main = UserCentreTest.userTab();
        main.findViewById(com.soldetec.www.module_main.R.id.user_main_rel).performClick();
        UserActivity profile = (UserActivity) openNext();

        enterNickname(profile, "新昵称abc");
        assertEquals("新昵称abc", rowText(profile, 1));
        tapRow(profile, 2);
        // Item 1 of the sex list is shown as "女" and is later saved as "1", as checked after
        // saving.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("女", rowText(profile, 2));
        tapRow(profile, 3);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are 0-based, so 5 means June, and the row reads 1995-06-01.
        picker.updateDate(1995, 5, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1995-06-01", rowText(profile, 3));

        tapRow(profile, 0);
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // A real 200x200 PNG is written to the cache folder and handed back as the pick result, so
        // the screen gets an existing file for the avatar.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        type(profile, R.id.et_personal_content, "坚持学习");
        ((TopBarView) profile.findViewById(R.id.topbarview)).getRightTextView().performClick();
        // Saving completes asynchronously, so the test waits for the success toast before checking
        // anything.
        waitUntil("saved", () -> "修改成功".equals(toast()));

        // The main screen's header shows the new nickname without being relaunched.
        assertEquals("新昵称abc", text(main.getWindow().getDecorView(), com.soldetec.www.module_main.R.id.userName_tv));
        UserLoginBean user = AppLoginUserInfoUtils.getInstance().getUserLoginInfo();
        assertEquals("1", user.getUserSex());
        assertEquals("1995-06-01", user.getUserBri());
        assertEquals("坚持学习", user.getUserExt());
        // The assertion message is the URL itself, so a failure shows what the server returned.
        assertTrue(user.getUserAval(), user.getUserAval().matches("http://.*/img/avatar1_\\d+\\.jpg"));
    }

    @Test
    public void newlyRegisteredUserSavesANickname() throws Exception {
        // No logIn here: the test starts as a guest and becomes a user by registering.
        MainActivity main = UserCentreTest.userTab();
        main.findViewById(com.soldetec.www.module_main.R.id.btn_signin).performClick();
        SignInActivity register = (SignInActivity) openNext();
        type(register, R.id.et_phonenum, "13700000000");
        register.findViewById(R.id.btn_sendcode).performClick();
        // The code exists only once the send request has reached the backend, so the test waits
        // for it and then types the code the backend recorded for this number.
        waitUntil("code sent", () -> backend.lastSmsCode("13700000000") != null);
        type(register, R.id.et_inputcode, backend.lastSmsCode("13700000000"));
        type(register, R.id.et_inputpsd, "abcdef");
        type(register, R.id.et_inputpsd_again, "abcdef");
        register.findViewById(R.id.btn_commit).performClick();
        // Registering also signs the user in, which the non-null login info shows.
        waitUntil("registered", () -> AppLoginUserInfoUtils.getInstance().getUserLoginInfo() != null);
        main.findViewById(com.soldetec.www.module_main.R.id.user_main_rel).performClick();
        UserActivity profile = (UserActivity) openNext();

        enterNickname(profile, "新学员");
        ((TopBarView) profile.findViewById(R.id.topbarview)).getRightTextView().performClick();
        waitUntil("saved", () -> "修改成功".equals(toast()));
        assertEquals("新学员", text(main.getWindow().getDecorView(), com.soldetec.www.module_main.R.id.userName_tv));
        // A freshly launched profile still shows the nickname, so it was stored and not only
        // displayed.
        assertEquals("新学员", rowText(launch(UserActivity.class), 1));
    }

    @Test
    public void nicknameOverTwentyCharactersIsRefused() {
        logIn("13800000000", "123456");
        UserActivity profile = launch(UserActivity.class);
        // Ten Chinese characters plus one letter make only eleven Java chars, yet the screen
        // refuses the name with the 20-character toast, so the length it checks is not the plain
        // char count.
        enterNickname(profile, "一二三四五六七八九十a");
        assertEquals("昵称不得多于20个字符", toast());
        // The account's existing nickname stays in the row after the refusal.
        assertEquals("学员001", rowText(profile, 1));
    }
}
