package tech.ixnelin.taxi.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import tech.ixnelin.taxi.user.app.MyApplication;
import tech.ixnelin.taxi.user.bean.support.TimeOutEvent;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.manager.CacheManager;

/** The core every screen rests on: the application, its component, the login cache, expiry. */
public class CoreTest extends AppTest {

    @Test
    public void applicationBootsAndHandsOutOneApi() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        AppComponent component = app.getAppComponent();
        assertSame(app, component.getContext());
        assertNotNull(component.getApi());
        assertSame(component.getApi(), component.getApi());
    }

    @Test
    public void loginStateFollowsTheCachedUser() {
        CacheManager cache = CacheManager.getInstance();
        assertFalse(cache.isLogin());
        cache.saveUserInfo("7", "13800000007", "", "", "小明");
        assertTrue(cache.isLogin());
        assertEquals("小明", cache.getNickName());
        cache.clearUserInfo();
        assertFalse(cache.isLogin());
    }

    private final List<TimeOutEvent> timeOuts = new ArrayList<>();

    @Subscribe
    public void onTimeOut(TimeOutEvent event) {
        timeOuts.add(event);
    }

    @Test
    public void onlyCodeTwoMeansTheSessionExpired() {
        EventBus.getDefault().register(this);
        try {
            AppManager.timeOut(0);
            AppManager.timeOut(1);
            assertEquals(0, timeOuts.size());
            AppManager.timeOut(2);
            assertEquals(1, timeOuts.size());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
