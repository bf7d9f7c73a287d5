/*
 * Runs the app's launcher activity under Robolectric as a standalone program, saves a PNG of the
 * first screen under target/start and prints the view tree with ids, texts and bounds. main starts
 * StubServer and then runs start() through JUnitCore, so that the @RunWith runner sets up the
 * Android environment. `dump` walks the view tree recursively, and `safeName` turns a view id into
 * a readable label.
 */
package tech.ixnelin.taxi.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;
import tech.ixnelin.taxi.user.app.MyApplication;

/**
 * "Starts" the app under Robolectric: resolves the launcher activity from the manifest, runs it,
 * lets the main looper run for a moment, then writes a screenshot and prints the view tree.
 * Not a test (surefire's default includes don't match the name); run with
 *   mvn -B test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    public static void main(String[] args) {
        StubServer.start();
        // Going through JUnitCore rather than calling start() directly is what gets the
        // Robolectric runner, the @Config qualifiers and the native graphics mode applied.
        Result r = new JUnitCore().run(StartApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        // The exit code is 0 when the run succeeds and 1 otherwise, so a script can tell the two
        // apart.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName() + " package " + app.getPackageName());
        // The package manager resolves the manifest's launcher activity, and the result is null
        // when no activity declares the launcher filter.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new AssertionError("no launcher activity in the manifest");
        System.out.println("launcher: " + launch.getComponent().getClassName());
        // The cast throws ClassCastException if the manifest's application class is not
        // MyApplication.
        MyApplication application = (MyApplication) app;
        System.out.println("AppComponent: " + application.getAppComponent().getClass().getName()
                + ", MyApi: " + application.getAppComponent().getApi());
        Class<? extends Activity> cls =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Runs two seconds of main-looper time, so work posted with delays up to that length runs
        // before the screenshot.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        View root = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view: at w360dp-h640dp-xhdpi (2 px per dp), a
        // full-window view is 720x1280.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/start/" + cls.getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot " + out.getPath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        dump(root, "");
    }

    private static void dump(View v, String indent) {
        String id = v.getId() == View.NO_ID ? "" : " #" + safeName(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Depth-first, adding two spaces of indent per level, so children print below their
            // parent.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static String safeName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            // getResourceEntryName throws for ids that have no resource entry, such as ids set in
            // code, so those ids are printed in hex.
            return Integer.toHexString(v.getId());
        }
    }
}
