/*
 * One server is started per test class and reset before each test. signUp and signIn drive the
 * app's own presenters through the MyApi that the application's component provides. signIn stores
 * the signed-in user in CacheManager, so screens built afterwards read that user.
 */
package tech.ixnelin.taxi.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import tech.ixnelin.taxi.user.api.MyApi;
import tech.ixnelin.taxi.user.app.MyApplication;
import tech.ixnelin.taxi.user.bean.LoginBean;
import tech.ixnelin.taxi.user.bean.RegisterBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.ui.contract.GetCodeContract;
import tech.ixnelin.taxi.user.ui.contract.RegisterContract;
import tech.ixnelin.taxi.user.ui.contract.SignInContract;
import tech.ixnelin.taxi.user.ui.presenter.GetCodePresenter;
import tech.ixnelin.taxi.user.ui.presenter.RegisterPresenter;
import tech.ixnelin.taxi.user.ui.presenter.SignInPresenter;

/**
 * Base of the app's tests: the replacement server runs in-process (fresh state for every test), and
 * waitUntil lets RxJava's io threads and the main looper run until a result shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    /**
     * Static, so every test of a class talks to the single instance that startServer creates.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @Before
    public void resetServer() {
        server.reset();
        // MyApi keeps its first client, whose cookie jar belongs to an earlier test's application.
        MyApi.instance = null;
    }

    /**
     * Lets a wait check throw; any exception it raises turns into an AssertionError that fails the
     * test.
     */
    public interface Condition {
        boolean holds() throws Exception;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void waitUntil(Condition condition) {
        // The deadline uses wall-clock time because the awaited work runs on real threads.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.holds()) {
                if (System.currentTimeMillis() > end) {
                    fail("condition not met within 10 s");
                }
                // Each round runs 20 ms of queued main-looper work, then sleeps 20 ms of real time
                // so io threads can deliver; the 10 s limit allows about 10000 / 40 = 250 rounds.
                shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // The AssertionError from fail is an Error and passes this catch; only exceptions from
            // the check or the sleep are wrapped.
            throw new AssertionError(e);
        }
    }

    /** Views of the sign-up presenters that keep the last answer. */
    protected static class AccountView implements GetCodeContract.View, RegisterContract.View, SignInContract.View {
        /**
         * Each field stays null until its presenter calls back; showError does nothing, so a
         * failed request leaves the field null and the caller's wait fails at the time limit.
         */
        public BaseBean code;
        public RegisterBean register;
        public LoginBean login;

        @Override public void showCodeResult(BaseBean bean, String phone) { code = bean; }
        @Override public void showCheckCodeResult(BaseBean bean, String phone, String sms) { code = bean; }
        @Override public void showRegisterResult(RegisterBean bean) { register = bean; }
        @Override public void showSignInResult(LoginBean bean) { login = bean; }
        @Override public void showError() { }
        @Override public void complete() { }
    }

    /**
     * Registers the phone with the SMS code the server printed, then signs in and caches the user
     * the way MainActivity's showSignInResult does.
     */
    protected static LoginBean signUp(String phone, String password) {
        final AccountView view = new AccountView();
        GetCodePresenter codes = new GetCodePresenter(api());
        codes.attachView(view);
        codes.getCodeResult(phone, "1", "1");
        waitUntil(() -> view.code != null);
        RegisterPresenter register = new RegisterPresenter(api());
        register.attachView(view);
        // The code must be the one the server generated for this phone in the step above, which is
        // why registration waits for view.code first.
        register.getRegisterResult(phone, password, server.lastSmsCode(phone), "user", "1", "user", null, "010");
        waitUntil(() -> view.register != null);
        // msg becomes the failure message if registration returns a non-zero code.
        assertEquals(view.register.msg, 0, view.register.code);
        return signIn(phone, password);
    }

    protected static LoginBean signIn(String phone, String password) {
        final AccountView view = new AccountView();
        SignInPresenter signIn = new SignInPresenter(api());
        signIn.attachView(view);
        signIn.getSignInResult(phone, password, "test-device");
        waitUntil(() -> view.login != null);
        // Only a successful sign-in (code 0) is cached; the answer is returned in every case so
        // callers can check it.
        if (view.login.code == 0) {
            CacheManager.getInstance().saveUserInfo("" + view.login.getData().getUser_id(), view.login.getData().getUsername(),
                    view.login.getData().getRealname(), "", view.login.getData().getNickname());
        }
        return view.login;
    }

    protected static MyApi api() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).getAppComponent().getApi();
    }
}
