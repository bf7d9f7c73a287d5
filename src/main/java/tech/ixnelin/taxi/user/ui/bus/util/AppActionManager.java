package tech.ixnelin.taxi.user.ui.bus.util;

import android.app.Activity;

import java.util.Stack;

/**
 * The bus order screens that want socket pushes, in the order they opened. Each adds itself when
 * created and removes itself when destroyed, so currentActivity is the one in front.
 */
public class AppActionManager {

    private static final AppActionManager INSTANCE = new AppActionManager();
    private final Stack<Activity> activities = new Stack<>();

    public static AppActionManager getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.push(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /** The newest screen, or null when none is open. */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.peek();
    }
}
