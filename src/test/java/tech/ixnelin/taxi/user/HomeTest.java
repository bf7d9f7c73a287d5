/*
 * Base for the screens started from the launcher. launch() resolves the package's launch intent,
 * grants location and storage permissions, and builds MainActivity into controller and main;
 * close() tears the activity down and clears the cached user after each test. click() and idle()
 * run the main looper after each action, so posted UI work is done before the next check.
 * inDialog() finds a view in the newest showing dialog that holds it.
 */
package tech.ixnelin.taxi.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.ui.MainActivity;

/** Base of the tests that start at the launcher: MainActivity started as the system starts it. */
public abstract class HomeTest extends AppTest {
    /**
     * Null until launch(), and set back to null by close(), so close can run twice without
     * destroying twice.
     */
    protected ActivityController<MainActivity> controller;
    protected MainActivity main;

    protected void launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Granting the permissions before setup keeps the activity from asking for them during
        // startup.
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Checks that the launcher entry really resolves to MainActivity before building it.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume until it is visible; idle
        // then runs what those steps posted.
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        main = controller.get();
        idle();
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
        // Clearing the cached user keeps a login from leaking into the next test.
        CacheManager.getInstance().clearUserInfo();
    }

    /** The view of that id in the showing dialog opened last that has one, or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T inDialog(int id) {
        // Walks from the newest dialog back, skipping dismissed dialogs, so a reopened dialog wins
        // over an older one with the same view id.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(id) != null) {
                return (T) d.findViewById(id);
            }
        }
        return null;
    }

    /** Clicks and lets the main looper run (ButterKnife's click debounce resets there). */
    protected static void click(View view) {
        // Fails early on a missing view or a view that is not clickable, such as a submit button
        // still disabled.
        assertNotNull(view);
        assertTrue(view.isClickable());
        view.performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
