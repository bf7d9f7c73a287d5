package tech.ixnelin.taxi.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import tech.ixnelin.taxi.user.bean.CommonAddressBean;
import tech.ixnelin.taxi.user.bean.LoginBean;
import tech.ixnelin.taxi.user.bean.UserInfoBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.manager.SocketManager;
import tech.ixnelin.taxi.user.ui.contract.CommonAddressContract;
import tech.ixnelin.taxi.user.ui.contract.UserInfoContract;
import tech.ixnelin.taxi.user.ui.presenter.CommonAddressPresenter;
import tech.ixnelin.taxi.user.ui.presenter.GetCodePresenter;
import tech.ixnelin.taxi.user.ui.presenter.RegisterPresenter;
import tech.ixnelin.taxi.user.ui.presenter.SignInPresenter;
import tech.ixnelin.taxi.user.ui.presenter.UserInfoPresenter;

/** The app's presenters and MyApi against the replacement server. */
public class ServerJobsTest extends AppTest {

    static class ProfileView implements UserInfoContract.View, CommonAddressContract.View {
        UserInfoBean info;
        CommonAddressBean list;
        BaseBean added;

        @Override public void showUserInfo(UserInfoBean bean) { info = bean; }
        @Override public void showAddressListResult(CommonAddressBean bean) { list = bean; }
        @Override public void addAddressResult(BaseBean bean) { added = bean; }
        @Override public void editAddressResult(BaseBean bean) { }
        @Override public void showError() { }
        @Override public void complete() { }
    }

    @Test
    public void registerLogInReadProfileAndKeepAnAddress() {
        LoginBean login = signUp("13800000001", "secret1");
        assertEquals(0, login.code);
        assertEquals("13800000001", CacheManager.getInstance().getUsername());

        final ProfileView view = new ProfileView();
        UserInfoPresenter info = new UserInfoPresenter(api());
        info.attachView(view);
        info.getUserInfo();
        waitUntil(() -> view.info != null);
        assertEquals(0, view.info.code);
        assertEquals("13800000001", view.info.getData().getTel());

        CommonAddressPresenter addresses = new CommonAddressPresenter(api());
        addresses.attachView(view);
        String userId = CacheManager.getInstance().getUserId();
        addresses.addAddress(userId, "北京市东城区东长安街", "天安门广场", "116.397428", "39.90923", "1");
        waitUntil(() -> view.added != null);
        assertEquals(0, view.added.code);
        addresses.getAddressList(userId, 1, 5);
        waitUntil(() -> view.list != null);
        List<CommonAddressBean.DataBean.RowsBean> rows = view.list.getData().getRows();
        assertEquals(1, rows.size());
        assertEquals("天安门广场", rows.get(0).getName());
    }

    @Test
    public void wrongPasswordAndWrongSmsCodeAreRefused() {
        signUp("13800000002", "secret2");
        LoginBean wrong = signIn("13800000002", "nope");
        assertNotEquals(0, wrong.code);
        assertTrue(wrong.msg, wrong.msg.contains("密码"));

        final AccountView view = new AccountView();
        GetCodePresenter codes = new GetCodePresenter(api());
        codes.attachView(view);
        codes.getCodeResult("13800000003", "1", "1");
        waitUntil(() -> view.code != null);
        String right = server.lastSmsCode("13800000003");
        RegisterPresenter register = new RegisterPresenter(api());
        register.attachView(view);
        register.getRegisterResult("13800000003", "secret3", right.equals("0000") ? "1111" : "0000", "user", "1", "user", null, "010");
        waitUntil(() -> view.register != null);
        assertNotEquals(0, view.register.code);
        assertEquals("验证码错误", view.register.msg);
    }

    @Test
    public void socketLogsInAfterLoginAndReceivesPushes() {
        signUp("13800000004", "secret4");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> messages = new ArrayList<>();
        SocketManager socket = new SocketManager();
        socket.attach(activity, messages::add);
        socket.initSocket();
        try {
            waitUntil(() -> server.socketClients("13800000004") == 1);
            // a log-in from another device ends this session with a push
            SignInPresenter other = new SignInPresenter(api());
            other.attachView(new AccountView());
            other.getSignInResult("13800000004", "secret4", "another-device");
            waitUntil(() -> !messages.isEmpty());
            assertTrue(messages.get(0), messages.get(0).contains("100"));
        } finally {
            socket.destorySocket();
        }
    }
}
