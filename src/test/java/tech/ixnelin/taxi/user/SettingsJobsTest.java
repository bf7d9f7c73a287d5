/*
 * Drives the settings, feedback, about and bus-information screens under Robolectric after signing
 * up a user, then checks what each screen shows and, for feedback, what the server kept. A screen
 * is reached the way the app reaches it: `started` runs an app start method from a blank host
 * activity, and `open` clicks a row on a screen that is already built. Both then go through
 * `next`, which takes the intent that was fired, asserts its target class and builds that activity
 * from it. `click` idles the main looper after every tap, and the base class's `waitUntil` covers
 * results that only arrive after a server reply.
 */
package tech.ixnelin.taxi.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.io.File;
import java.io.IOException;
import java.util.function.Consumer;

import ltd.delite.chaotong.user.R;

import okhttp3.Cookie;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.ui.activity.AboutActivity;
import tech.ixnelin.taxi.user.ui.activity.FeedBackActivity;
import tech.ixnelin.taxi.user.ui.activity.SettingsActivity;
import tech.ixnelin.taxi.user.ui.bus.BusProtocolActivity;

/** The screens of DaggerSettingsComponent, logged in, against the replacement server. */
public class SettingsJobsTest extends AppTest {
    private static final String PHONE = "13700000001";

    @Test
    public void sendFeedback() throws IOException {
        signUp(PHONE, "secret1");
        // The settings screen is built the way the app starts it, and then its feedback row is
        // clicked.
        FeedBackActivity feedback = open(settings(), R.id.tv_settings_feedback, FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("司机很准时");
        // The counter shows typed characters out of a maximum of 120, and the five characters of
        // the text above give "5/120".
        assertEquals("5/120", text(feedback, R.id.tv_text_count));
        click(feedback.findViewById(R.id.btn_submit));
        // The screen finishes only after the submit is answered, so the test polls for that before
        // it reads the toast.
        waitUntil(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // Reads the feedback list directly over HTTP with the app's own session cookie, so the
        // assertion covers what the server stored and not only what the screen showed.
        String mine = post("/apiuser/user/common/suggestion_list", sessionCookie());
        assertTrue(mine, mine.contains("司机很准时"));
    }

    @Test
    public void aboutChecksForUpdates() {
        signUp(PHONE, "secret1");
        // The status is "1" here and "2" in the forced-update test, and the two tests differ in
        // whether the dialog's cancel button can be used.
        server.offerUpdate("V1.0.1", "1", "新增包车服务");
        AboutActivity about = open(settings(), R.id.tv_settings_about, AboutActivity.class);
        // The about screen shows the installed version (lower-case v), not the one on offer.
        assertEquals("版本: v1.0.0", text(about, R.id.about_us_version));

        Dialog update = checkForUpdate(about);
        // The offered "V1.0.1" appears in the dialog as "1.0.1", with its leading V dropped.
        assertEquals("已更新到1.0.1版本", text(update, R.id.tv_version));
        assertEquals("新增包车服务", text(update, R.id.tv_update_content));
        click(update.findViewById(R.id.bt_cancle));
        assertFalse(update.isShowing());

        // Offering the installed version, V1.0.0, makes the app answer with a no-new-version toast
        // and no dialog.
        server.offerUpdate("V1.0.0", "1", "");
        click(about.findViewById(R.id.about_us_update));
        waitUntil(() -> "暂无新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void forcedUpdateDownloadsAndOpensTheInstaller() {
        signUp(PHONE, "secret1");
        // A higher version with status "2" gives a dialog whose cancel button is gone, so the user
        // cannot dismiss it.
        server.offerUpdate("V1.1.0", "2", "重要更新");
        AboutActivity about = open(settings(), R.id.tv_settings_about, AboutActivity.class);
        Dialog update = checkForUpdate(about);
        assertEquals(View.GONE, update.findViewById(R.id.bt_cancle).getVisibility());
        click(update.findViewById(R.id.bt_up_app));
        // Tapping the update button shows a ProgressDialog while the package downloads.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        // The install intent is fired only once the download ends, so the test polls with peek
        // (which does not consume the intent) and then takes the intent with getNext.
        waitUntil(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The progress dialog must be dismissed by the time the installer is started.
        assertFalse(progress.isShowing());
        // The file saved as update.apk in the app's external Downloads directory must have exactly
        // 65536 bytes, so a partial download fails here.
        assertEquals(65536, new File(about.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk").length());
    }

    @Test
    public void busAgreement() {
        signUp(PHONE, "secret1");
        BusProtocolActivity protocol = started(BusProtocolActivity.class, BusProtocolActivity::startActivity);
        // The agreement text arrives after a request, so the test waits for its heading before
        // checking a clause.
        waitUntil(() -> text(protocol, R.id.text_view).contains("包车服务协议"));
        assertTrue(text(protocol, R.id.text_view).contains("3. 乘车人数不得超过车辆核定座位数"));
    }

    @Test
    public void busCompanyInfo() {
        signUp(PHONE, "secret1");
        // Fully qualified because the simple name AboutActivity is already imported from the
        // ui.activity package.
        tech.ixnelin.taxi.user.ui.bus.AboutActivity about =
                started(tech.ixnelin.taxi.user.ui.bus.AboutActivity.class, tech.ixnelin.taxi.user.ui.bus.AboutActivity::startActivity);
        // The phone field filling in is the sign that the company data arrived, and the fields
        // checked after it come from the same reply.
        waitUntil(() -> "400-800-6017".equals(text(about, R.id.tv_company_tel)));
        assertEquals("畅通出行", text(about, R.id.company_name));
        assertEquals("service@taxi-api.example", text(about, R.id.tv_company_email));
        assertEquals("http://taxi-api.example", text(about, R.id.tv_company_net));
        assertEquals("深圳市南山区科技园", text(about, R.id.tv_company_location));
        assertEquals("版本号：1.0.0", text(about, R.id.version_number));
    }

    // ---------- helpers ----------

    /** SettingsActivity as MainNavFragment starts it. */
    private static SettingsActivity settings() {
        // SettingsActivity::startActivity fits Consumer<Context>, so `started` can call it with
        // its own host.
        return started(SettingsActivity.class, SettingsActivity::startActivity);
    }

    /** Runs the app's own start call from a screen and builds the activity it asked for. */
    private static <T extends Activity> T started(Class<T> type, Consumer<Context> start) {
        // A plain set-up Activity gives the app's start call a Context whose started intents the
        // shadow records for `next`.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        return next(host, type);
    }

    /** Clicks the row and builds the screen it opens. */
    private static <T extends Activity> T open(Activity from, int rowId, Class<T> type) {
        click(from.findViewById(rowId));
        return next(from, type);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each fired intent
        // builds one screen; if nothing was fired the value is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building the activity from the recorded intent hands the new screen the same extras the
        // app put in.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Dialog checkForUpdate(AboutActivity about) {
        click(about.findViewById(R.id.about_us_update));
        // Waits until the latest dialog is the update dialog, recognised by its tv_version view.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_version) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        return update;
    }

    /** A tap, then the main looper runs (ButterKnife's click debouncing re-enables clicks there). */
    private static void click(View view) {
        view.performClick();
        // Idling runs everything posted to the main looper, including ButterKnife re-enabling
        // clicks, so a later click on the same screen is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String sessionCookie() {
        // Reads the cookies the app persisted through SharedPrefsCookiePersistor in the
        // application's preferences.
        for (Cookie c : new SharedPrefsCookiePersistor(RuntimeEnvironment.getApplication()).loadAll()) {
            if (c.name().equals("cookie_id")) {
                return c.value();
            }
        }
        // With no cookie_id stored, the test's post sends the literal "cookie_id=null".
        return null;
    }

    /** A request sent with the given session cookie; the answer as text. */
    private static String post(String path, String cookie) throws IOException {
        Request request = new Request.Builder().url(Constant.API_BASE_URL + path).header("Cookie", "cookie_id=" + cookie)
                .post(RequestBody.create(null, new byte[0])).build();
        // try-with-resources closes the response after its body has been read in full as a string.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
