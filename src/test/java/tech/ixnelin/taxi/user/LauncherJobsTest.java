/*
 * Tests the account flows reached from the map home: registering with an SMS code, logging in with
 * a password, resetting a forgotten password, the login gate on actions, the polling and socket
 * started by the home, and logging out when the account signs in elsewhere. Dialog views are found
 * through inDialog, so each step first waits until the dialog holding the next view is showing.
 * Accounts are created with signUp, and clearUserInfo then logs the app out so the dialogs can be
 * driven from a fresh launch.
 */
package tech.ixnelin.taxi.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import ltd.delite.chaotong.user.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.ui.activity.MessageActivity;
import tech.ixnelin.taxi.user.ui.presenter.SignInPresenter;

/** The launcher: the map home starts, and signing up, logging in and resetting a password through its dialogs. */
public class LauncherJobsTest extends HomeTest {
    /**
     * Distinct from the account in ExpressJobsTest, so server records for the two suites do not
     * overlap.
     */
    private static final String PHONE = "13700000001";

    /**
     * An unknown phone leads to the code dialog, then the password dialog; the server's last SMS
     * code for the phone is typed in.
     */
    @Test
    public void registerWithSmsCode() throws Exception {
        launch();
        click(main.findViewById(R.id.iv_right));
        ((EditText) inDialog(R.id.et_phone)).setText(PHONE);
        click(inDialog(R.id.tv_register));
        waitUntil(() -> inDialog(R.id.passwordInputView) != null);
        typeCode(server.lastSmsCode(PHONE));
        waitUntil(() -> inDialog(R.id.tv_submit) != null);
        EditText password = inDialog(R.id.et_password);
        password.setText("12345");
        // A five-character password keeps submit not clickable; a seven-character one enables it.
        assertFalse(inDialog(R.id.tv_submit).isClickable());
        password.setText("secret1");
        click(inDialog(R.id.tv_submit));
        waitUntil(() -> CacheManager.getInstance().isLogin());
        assertEquals(PHONE, CacheManager.getInstance().getUsername());
        assertEquals("secret1", server.user(PHONE).password);
        showsUser(server.user(PHONE).nickname);
        waitUntil(() -> server.socketClients(PHONE) == 1);
    }

    /**
     * The nickname is set on the server after sign-up, so the drawer must show the value it
     * fetches.
     */
    @Test
    public void logInWithPassword() throws Exception {
        signUp(PHONE, "secret1");
        server.user(PHONE).nickname = "乘客0001";
        CacheManager.getInstance().clearUserInfo();
        launch();
        openLoginDialog(PHONE);
        EditText password = inDialog(R.id.et_password);
        password.setText("wrong1");
        click(inDialog(R.id.tv_login));
        // A wrong password shows a toast and leaves the login dialog open.
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(CacheManager.getInstance().isLogin());
        assertNotNull(inDialog(R.id.tv_login));
        password.setText("secret1");
        click(inDialog(R.id.tv_login));
        waitUntil(() -> CacheManager.getInstance().isLogin());
        showsUser("乘客0001");
    }

    /**
     * Reaches the reset flow through the login dialog and first types a wrong code.
     */
    @Test
    public void resetForgottenPassword() throws Exception {
        signUp(PHONE, "secret1");
        CacheManager.getInstance().clearUserInfo();
        launch();
        openLoginDialog(PHONE);
        click(inDialog(R.id.tv_forgot_pwd));
        waitUntil(() -> inDialog(R.id.passwordInputView) != null);
        // The wrong code is whichever of 0000 and 1111 differs from the real one, so it cannot
        // match by chance.
        typeCode("0000".equals(server.lastSmsCode(PHONE)) ? "1111" : "0000");
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code does not advance to the password dialog.
        assertNull(inDialog(R.id.tv_submit));
        // Resend, as after the countdown: a new reset code, the code dialog again.
        View first = inDialog(R.id.passwordInputView);
        // Tapping resend directly skips the countdown; the wait then requires a different code
        // dialog view, so the old one cannot satisfy it.
        inDialog(R.id.tv_code).performClick();
        waitUntil(() -> inDialog(R.id.passwordInputView) != null && inDialog(R.id.passwordInputView) != first);
        typeCode(server.lastSmsCode(PHONE));
        waitUntil(() -> inDialog(R.id.tv_submit) != null);
        ((EditText) inDialog(R.id.et_password)).setText("newpass2");
        click(inDialog(R.id.tv_submit));
        waitUntil(() -> CacheManager.getInstance().isLogin());
        assertEquals("newpass2", server.user(PHONE).password);
        // After the reset, the new password signs in with code 0 and the old one is refused.
        assertEquals(0, signIn(PHONE, "newpass2").code);
        assertEquals("账号或密码错误", signIn(PHONE, "secret1").msg);
    }

    /**
     * The wallet entry is gated behind login, so a logged-out tap opens the register dialog and
     * starts no screen.
     */
    @Test
    public void actionNeedingLoginOpensRegisterDialog() {
        launch();
        click(main.findViewById(R.id.ll_my_wallet));
        assertNotNull(inDialog(R.id.tv_register));
        assertNull(shadowOf(main).getNextStartedActivity());
        inDialog(R.id.iv_cancel).performClick();

        // Logged in, the same kind of action opens its screen instead: the messages icon.
        signUp(PHONE, "secret1");
        click(main.findViewById(R.id.iv_right));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        assertNull(inDialog(R.id.tv_register));
    }

    /**
     * Both the nearby-driver query and the current-order poll start on launch for a logged-in
     * user.
     */
    @Test
    public void homeStartsPollingAndSocket() {
        signUp(PHONE, "secret1");
        launch();
        waitUntil(() -> server.calls().contains("POST /user/system/get_driver_near_position")
                && server.calls().contains("POST /user/express/orders/current_order"));
        waitUntil(() -> server.socketClients(PHONE) == 1);
        assertTrue(main.findViewById(R.id.map).isShown());
        // close() is called here to watch the socket end; it nulls controller, so the @After call
        // does nothing more.
        close(); // the home ends its socket when it is destroyed
        waitUntil(() -> server.socketClients(PHONE) == 0);
    }

    /**
     * A second sign-in with the same account and another device id makes the server push a logout
     * to this socket.
     */
    @Test
    public void loggingInOnAnotherDeviceLogsOutHere() {
        signUp(PHONE, "secret1");
        launch();
        // Waits for the socket login first so the push has a client to reach.
        waitUntil(() -> server.socketClients(PHONE) >= 1); // as the other jobs wait for the login
        SignInPresenter other = new SignInPresenter(api());
        other.attachView(new AccountView());
        other.getSignInResult(PHONE, "secret1", "another-device");
        waitUntil(() -> !CacheManager.getInstance().isLogin() && inDialog(R.id.tv_register) != null);
        assertEquals(main.getString(R.string.logout), ShadowToast.getTextOfLatestToast());
    }

    /** Logged out, the messages icon opens the register dialog; a known phone goes on to the login dialog. */
    private void openLoginDialog(String phone) {
        // The messages icon is gated by login, so it opens the register dialog; a registered phone
        // then moves on to the login dialog.
        click(main.findViewById(R.id.iv_right));
        ((EditText) inDialog(R.id.et_phone)).setText(phone);
        click(inDialog(R.id.tv_register));
        waitUntil(() -> inDialog(R.id.tv_login) != null);
        // The login dialog keeps the phone typed into the register dialog.
        assertEquals(phone, ((EditText) inDialog(R.id.et_phone)).getText().toString());
    }

    /** The drawer's header names the logged-in user. */
    private void showsUser(String nickname) {
        // The drawer is the fragment tagged MainNavFragment; its name field fills in
        // asynchronously, hence the wait.
        View drawer = main.getSupportFragmentManager().findFragmentByTag("MainNavFragment").getView();
        TextView name = (TextView) drawer.findViewById(R.id.tv_name);
        waitUntil(() -> nickname.equals(name.getText().toString()));
    }

    /**
     * Clears every box first so an earlier code cannot remain, then fills one digit per box; a
     * code longer than the number of boxes would throw.
     */
    private void typeCode(String code) {
        ViewGroup boxes = inDialog(R.id.passwordInputView);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            ((EditText) boxes.getChildAt(i)).setText("");
        }
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }
}
