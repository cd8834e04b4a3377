/*
 * Walks the account flows against the test backend: phone login with remembered details, form
 * checks made before any request, WeChat sign-in with phone binding, register and password reset
 * or change by SMS code, and log out from settings. The user centre is the fourth bottom-bar item,
 * and shownUser reads the name only while the logged-in header is visible. click clears old toasts
 * before a tap, so a toast read right after it came from that tap; waitToast is for toasts that
 * come with a server reply. SMS codes are read from the backend with lastSmsCode after sendCode
 * confirms the send.
 */
package com.soldetec.www.module_public;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.soldetec.www.app.AppScreens;
import com.soldetec.www.module_main.ui.MainActivity;
import com.soldetec.www.module_public.ui.BindPhoneActivity;
import com.soldetec.www.module_public.ui.LoginActivity;
import com.soldetec.www.module_public.ui.SignInActivity;
import com.soldetec.www.module_usering.ui.MySetActivity;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.utils.SharedPrefsUtil;
import com.wb.baselib.view.TopBarView;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in, WeChat sign-in and phone binding, register, reset and change password, log out. */
public class AccountTest extends AppScreens {

    /** The main screen on its user-centre tab. */
    private static MainActivity userCentre() {
        MainActivity main = launch(MainActivity.class);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_main_btv)).getChildAt(1)).getChildAt(3).performClick();
        idle();
        return main;
    }

    /** The name in the user centre's header, or null while it shows the guest header. */
    private static String shownUser(MainActivity main) {
        // Returns null for the guest header, so a test can assert null before login and after
        // logout.
        return main.findViewById(R.id.havelogin_rel).getVisibility() == View.VISIBLE ? text(main, R.id.userName_tv) : null;
    }

    private static String uid() {
        return AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid();
    }

    /** Taps a view; a toast shown now came from the tap itself (a server reply comes later, through the looper). */
    private static void click(Activity a, int id) {
        // Without the reset, toast() could return one from an earlier step and a check could pass
        // on old text.
        ShadowToast.reset();
        a.findViewById(id).performClick();
    }

    private static void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(toast()));
    }

    private static String title(SignInActivity s) {
        return ((TopBarView) s.findViewById(R.id.topbarview)).getCenterTextView().getText().toString();
    }

    private static void fill(SignInActivity s, String code, String password, String again) {
        type(s, R.id.et_inputcode, code);
        type(s, R.id.et_inputpsd, password);
        type(s, R.id.et_inputpsd_again, again);
    }

    private void sendCode(Activity a, String mobile) {
        type(a, R.id.et_phonenum, mobile);
        click(a, R.id.btn_sendcode);
        waitToast("验证码已发送");
    }

    private void setPassword(SignInActivity s, String mobile, String password) {
        sendCode(s, mobile);
        // The code is taken from the backend's record for this mobile, so sendCode has to run
        // first.
        fill(s, backend.lastSmsCode(mobile), password, password);
        click(s, R.id.btn_commit);
        waitToast("密码修改成功");
        // A successful password change finishes the screen.
        assertTrue(s.isFinishing());
    }

    private static MySetActivity settings(MainActivity main) throws Exception {
        ListView rows = ((View) main.findViewById(R.id.user_main_rel).getParent()).findViewById(R.id.mlv);
        // Row 4 is the settings entry; its view is built through the adapter so the click gets a
        // real row.
        rows.performItemClick(rows.getAdapter().getView(4, null, rows), 4, 4);
        return (MySetActivity) openNext();
    }

    private static void weChat(LoginActivity login) {
        login.findViewById(R.id.login_wx_ll).performClick();
        // Advances the main looper 500 ms so that work posted with a delay after the tap gets to
        // run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void logInWithPhoneAndPasswordRemembersItAndShowsTheUser() throws Exception {
        MainActivity main = userCentre();
        assertNull(shownUser(main));
        click(main, R.id.btn_login);
        LoginActivity login = (LoginActivity) openNext();
        type(login, R.id.et_phonenum, "13800000000");
        type(login, R.id.et_password, "654321");
        click(login, R.id.btn_commit);
        waitToast("账号或密码错误");

        type(login, R.id.et_password, "123456");
        // With cb_check ticked, the login screen keeps the phone and password, as the later launch
        // shows.
        login.findViewById(R.id.cb_check).performClick();
        click(login, R.id.btn_commit);
        waitUntil("user shown", () -> "学员001".equals(shownUser(main)));
        assertTrue(login.isFinishing());
        assertEquals("1", uid());

        LoginActivity again = launch(LoginActivity.class);
        assertEquals("13800000000", text(again, R.id.et_phonenum));
        assertEquals("123456", text(again, R.id.et_password));
    }

    @Test
    public void checkedMistakesAreRefusedBeforeAnyRequest() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_commit);
        // These toasts come straight from the tap, so toast() is read without waiting.
        assertEquals("手机号或密码不能为空", toast());
        type(login, R.id.et_phonenum, "1380000000");
        click(login, R.id.btn_commit);
        assertEquals("手机号不正确", toast());

        SignInActivity register = launch(SignInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class).putExtra("login", 2));
        click(register, R.id.btn_sendcode);
        assertEquals("手机号码不正确", toast());
        // Each row gives phone, code, password, repeated password and the expected toast; each row
        // breaks one rule, so the first failing check gives the toast.
        String[][] rows = {
            {"", "123456", "123456", "123456", "手机号码不正确"},
            {"13700000000", "", "123456", "123456", "验证码不能为空"},
            {"13700000000", "123456", "", "", "密码不能为空"},
            {"13700000000", "123456", "12345", "12345", "密码长度不够"},
            {"13700000000", "123456", "123456", "1234567", "两次输入的密码不一致，请重新输入"},
        };
        for (String[] row : rows) {
            type(register, R.id.et_phonenum, row[0]);
            fill(register, row[1], row[2], row[3]);
            click(register, R.id.btn_commit);
            assertEquals(row[4], toast());
        }
    }

    @Test
    public void weChatSignInBindsAPhoneOnceThenLogsInDirectly() throws Exception {
        MainActivity main = userCentre();
        // isAgainLogin is set and the login screen is expected to finish once binding is done, as
        // checked below.
        LoginActivity login = launch(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isAgainLogin", true));
        weChat(login);
        // The first WeChat sign-in has no bound phone, so a dialog offers to bind one.
        waitUntil("bind offered", () -> dialogTitled("温馨提示") != null);
        ((AlertDialog) dialogTitled("温馨提示")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        BindPhoneActivity bind = (BindPhoneActivity) openNext();
        click(bind, R.id.btn_sendcode);
        assertEquals("手机号码不能为空！", toast());
        sendCode(bind, "13900000000");
        // A wrong code is refused before the real one is typed.
        type(bind, R.id.et_inputcode, "0");
        click(bind, R.id.btn_commit);
        waitToast("验证码错误");
        type(bind, R.id.et_inputcode, backend.lastSmsCode("13900000000"));
        click(bind, R.id.btn_commit);
        waitUntil("bound user shown", () -> "学员002".equals(shownUser(main)));
        assertTrue(bind.isFinishing());
        assertTrue(login.isFinishing());

        // With the login cleared, a second WeChat sign-in logs in straight away as the bound user,
        // with no dialog.
        AppLoginUserInfoUtils.getInstance().clearAllInfo();
        weChat(launch(LoginActivity.class));
        waitUntil("logged in", () -> AppLoginUserInfoUtils.getInstance().getUserLoginInfo() != null);
        assertEquals("2", uid());
    }

    @Test
    public void registerWithAnSmsCodeLogsTheNewUserIn() throws Exception {
        MainActivity main = userCentre();
        click(main, R.id.btn_signin);
        SignInActivity register = (SignInActivity) openNext();
        assertEquals("注册", title(register));
        type(register, R.id.et_phonenum, "13800000000");
        click(register, R.id.btn_sendcode);
        // A phone that is already registered is refused at the send-code step.
        waitToast("该手机号已注册");
        sendCode(register, "13700000000");
        // After a send, the button counts down from 60 seconds.
        assertEquals("60秒", text(register, R.id.btn_sendcode));
        fill(register, "0", "abcdef", "abcdef");
        click(register, R.id.btn_commit);
        waitToast("验证码错误");

        fill(register, backend.lastSmsCode("13700000000"), "abcdef", "abcdef");
        click(register, R.id.btn_commit);
        // The new user's name is the phone number with its middle digits masked.
        waitUntil("new user shown", () -> "137****0000".equals(shownUser(main)));
        assertTrue(register.isFinishing());
        assertEquals("the id later requests send", "3", uid());
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithTheNewOne() throws Exception {
        // Stores a remembered phone, password and ticked box, so the test can check that a reset
        // empties the stored password.
        SharedPrefsUtil.putValue(RuntimeEnvironment.getApplication(), "userLogin", "tel", "13800000000");
        SharedPrefsUtil.putValue(RuntimeEnvironment.getApplication(), "userLogin", "psd", "123456");
        SharedPrefsUtil.putValue(RuntimeEnvironment.getApplication(), "userLogin", "ischeck", true);
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tx_forgetpsd);
        SignInActivity reset = (SignInActivity) openNext();
        assertEquals("找回密码", title(reset));
        setPassword(reset, "13800000000", "654321");

        // After the reset, a login screen opens.
        LoginActivity relogin = (LoginActivity) openNext();
        assertEquals("the old password is forgotten", "", text(relogin, R.id.et_password));
        type(relogin, R.id.et_phonenum, "13800000000");
        type(relogin, R.id.et_password, "654321");
        click(relogin, R.id.btn_commit);
        waitUntil("logged in", () -> AppLoginUserInfoUtils.getInstance().getUserLoginInfo() != null);
        // Logging in from this login screen starts MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        MainActivity main = userCentre();
        logIn("13800000000", "123456");
        click(settings(main), R.id.tv_editmobile);
        SignInActivity change = (SignInActivity) openNext();
        assertEquals("修改密码", title(change));
        setPassword(change, "13800000000", "abcdef");
        // After a password change the app routes to the login screen; the login is cleared here so
        // the new password can be tried.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        AppLoginUserInfoUtils.getInstance().clearAllInfo();
        logIn("13800000000", "abcdef");
    }

    @Test
    public void logOutFromSettingsShowsTheGuestHeader() throws Exception {
        MainActivity main = userCentre();
        logIn("13800000000", "123456");
        assertEquals("学员001", shownUser(main));
        MySetActivity set = settings(main);
        click(set, R.id.btn_logout);
        idle();
        // Logout clears the stored login and returns the user centre to its guest header.
        assertNull(AppLoginUserInfoUtils.getInstance().getUserLoginInfo());
        assertNull(shownUser(main));
        assertTrue(set.isFinishing());
    }
}
