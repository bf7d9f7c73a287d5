/*
 * Checks that only a timeout code of 2 from AppManager.timeOut reaches EventBus subscribers as a
 * TimeOutEvent. The test registers itself for the one test and collects every event delivered to
 * onTimeOut.
 */
package tech.ixnelin.taxi.user;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import tech.ixnelin.taxi.user.bean.support.TimeOutEvent;
import tech.ixnelin.taxi.user.manager.AppManager;

/** The core every screen rests on: the application, its component, the login cache, expiry. */
public class CoreTest extends AppTest {

    /**
     * Filled by onTimeOut only while the test is registered with the default EventBus.
     */
    private final List<TimeOutEvent> timeOuts = new ArrayList<>();

    @Subscribe
    public void onTimeOut(TimeOutEvent event) {
        timeOuts.add(event);
    }

    @Test
    public void onlyCodeTwoMeansTheSessionExpired() {
        EventBus.getDefault().register(this);
        try {
            // Codes 0 and 1 must post nothing, so the list stays empty until code 2.
            AppManager.timeOut(0);
            AppManager.timeOut(1);
            assertEquals(0, timeOuts.size());
            AppManager.timeOut(2);
            assertEquals(1, timeOuts.size());
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving this instance
            // subscribed for later tests.
            EventBus.getDefault().unregister(this);
        }
    }
}
