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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import ltd.delite.chaotong.user.R;

import okhttp3.Cookie;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.MapEntity;
import tech.ixnelin.taxi.user.bean.support.SignOutEvent;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.ui.activity.AboutActivity;
import tech.ixnelin.taxi.user.ui.activity.CommonAddressActivity;
import tech.ixnelin.taxi.user.ui.activity.ComplainActivity;
import tech.ixnelin.taxi.user.ui.activity.FeedBackActivity;
import tech.ixnelin.taxi.user.ui.activity.LawActivity;
import tech.ixnelin.taxi.user.ui.activity.SettingsActivity;
import tech.ixnelin.taxi.user.ui.bus.BusCommentActivity;
import tech.ixnelin.taxi.user.ui.bus.BusLocationActivity;
import tech.ixnelin.taxi.user.ui.bus.BusProtocolActivity;
import tech.ixnelin.taxi.user.ui.bus.CreditActivity;
import tech.ixnelin.taxi.user.ui.bus.ShowBusCommentActivity;

/** The screens of DaggerSettingsComponent, logged in, against the replacement server. */
public class SettingsJobsTest extends AppTest {
    private static final String PHONE = "13700000001";

    public static class SignOuts {
        int count;

        @Subscribe
        public void onSignOut(SignOutEvent event) {
            count++;
        }
    }

    @Test
    public void logOutFromSettings() throws IOException {
        signUp(PHONE, "secret1");
        String cookie = sessionCookie();
        SignOuts signOuts = new SignOuts();
        EventBus.getDefault().register(signOuts);
        try {
            SettingsActivity settings = settings();
            click(settings.findViewById(R.id.btn_logout));
            waitUntil(settings::isFinishing);
            assertFalse(CacheManager.getInstance().isLogin());
            assertEquals(1, signOuts.count);
            assertTrue(post("/user/user/account/my_information", cookie).contains("\"code\":2"));
        } finally {
            EventBus.getDefault().unregister(signOuts);
        }
    }

    @Test
    public void sendFeedback() throws IOException {
        signUp(PHONE, "secret1");
        SettingsActivity settings = settings();
        for (String text : new String[]{"司机很准时", "希望增加夜间优惠"}) {
            FeedBackActivity feedback = open(settings, R.id.tv_settings_feedback, FeedBackActivity.class);
            ((EditText) feedback.findViewById(R.id.et_content)).setText(text);
            assertEquals(text.length() + "/120", text(feedback, R.id.tv_text_count));
            click(feedback.findViewById(R.id.btn_submit));
            waitUntil(feedback::isFinishing);
            assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        }
        String mine = post("/apiuser/user/common/suggestion_list", sessionCookie());
        assertTrue(mine, mine.contains("司机很准时") && mine.contains("希望增加夜间优惠"));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        signUp(PHONE, "secret1");
        FeedBackActivity feedback = open(settings(), R.id.tv_settings_feedback, FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("   ");
        click(feedback.findViewById(R.id.btn_submit));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        assertFalse(server.calls().contains("POST /user/user/account/suggestion"));
    }

    @Test
    public void aboutShowsCompanyAndChecksForUpdates() {
        signUp(PHONE, "secret1");
        server.offerUpdate("V1.0.1", "1", "新增包车服务");
        AboutActivity about = open(settings(), R.id.tv_settings_about, AboutActivity.class);
        waitUntil(() -> "400-800-6017".equals(text(about, R.id.about_us_tellnum)));
        assertEquals("版本: v1.0.0", text(about, R.id.about_us_version));

        Dialog update = checkForUpdate(about);
        assertEquals("已更新到1.0.1版本", text(update, R.id.tv_version));
        assertEquals("新增包车服务", text(update, R.id.tv_update_content));
        click(update.findViewById(R.id.bt_cancle));
        assertFalse(update.isShowing());

        server.offerUpdate("V1.0.0", "1", "");
        click(about.findViewById(R.id.about_us_update));
        waitUntil(() -> "暂无新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void forcedUpdateDownloadsAndOpensTheInstaller() {
        signUp(PHONE, "secret1");
        server.offerUpdate("V1.1.0", "2", "重要更新");
        AboutActivity about = open(settings(), R.id.tv_settings_about, AboutActivity.class);
        Dialog update = checkForUpdate(about);
        assertEquals(View.GONE, update.findViewById(R.id.bt_cancle).getVisibility());
        click(update.findViewById(R.id.bt_up_app));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        waitUntil(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertFalse(progress.isShowing());
        assertEquals(65536, new File(about.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk").length());
    }

    @Test
    public void legalTermsAndBusAgreement() {
        signUp(PHONE, "secret1");
        LawActivity law = open(settings(), R.id.tv_settings_law, LawActivity.class);
        waitUntil(() -> text(law, R.id.law).contains("用户服务协议"));
        assertTrue(text(law, R.id.law).contains("1. 用户应提供真实的身份信息"));
        assertTrue(text(law, R.id.law).contains("4. 平台依法保护用户的个人信息"));

        BusProtocolActivity protocol = started(BusProtocolActivity.class, BusProtocolActivity::startActivity);
        waitUntil(() -> text(protocol, R.id.text_view).contains("包车服务协议"));
        assertTrue(text(protocol, R.id.text_view).contains("3. 乘车人数不得超过车辆核定座位数"));
    }

    @Test
    public void setHomeAndCompanyBySearchingPlaces() {
        signUp(PHONE, "secret1");
        CacheManager.getInstance().saveCity("北京市");
        SettingsActivity settings = settings();
        CommonAddressActivity addresses = open(settings, R.id.tv_settings_address, CommonAddressActivity.class);

        click(addresses.findViewById(R.id.home_layout));
        pickPlace(addresses, "天安门", "天安门广场");
        waitUntil(() -> "天安门广场".equals(text(addresses, R.id.home_address_text)));

        click(addresses.findViewById(R.id.company_layout));
        click(addresses.findViewById(R.id.tv_address_city));
        ListView cities = (ListView) addresses.findViewById(R.id.lv_city);
        assertEquals("当前定位城市：北京市", cities.getAdapter().getItem(0));
        click(cities, "深圳市");
        assertEquals("深圳市", text(addresses, R.id.tv_address_city));
        assertEquals(View.GONE, addresses.findViewById(R.id.rl_layout_city_select).getVisibility());
        pickPlace(addresses, "科技生态园", "深圳湾科技生态园");
        waitUntil(() -> "深圳湾科技生态园".equals(text(addresses, R.id.company_address_text)));

        CommonAddressActivity again = open(settings, R.id.tv_settings_address, CommonAddressActivity.class);
        waitUntil(() -> "天安门广场".equals(text(again, R.id.home_address_text))
                && "深圳湾科技生态园".equals(text(again, R.id.company_address_text)));
        assertEquals("修改", text(again, R.id.tv_company_status));
        assertEquals(39.90374, CacheManager.getInstance().getHomeAddress().lat, 1e-6);
        assertEquals(113.9477, CacheManager.getInstance().getCompanyAddress().lng, 1e-6);
    }

    @Test
    public void complainAboutAFinishedTrip() {
        signUp(PHONE, "secret1");
        String orderId = finishedTrip();
        ComplainActivity complain = started(ComplainActivity.class, c -> ComplainActivity.startActivity(c, orderId));
        click(complain.findViewById(R.id.miss_layout));
        click(complain.findViewById(R.id.road_layout));
        ((EditText) complain.findViewById(R.id.mark_edit)).setText("多绕了五公里");
        click(complain.findViewById(R.id.post_btn));
        waitUntil(complain::isFinishing);
        Map<String, String> complaint = server.order(orderId).complaints.get(0);
        assertEquals("司机未按约定时间到达,司机故意绕路,多绕了五公里", complaint.get("content"));
        assertEquals("多绕了五公里", complaint.get("remark"));
    }

    @Test
    public void complaintNeedsAReasonOrText() {
        signUp(PHONE, "secret1");
        String orderId = finishedTrip();
        ComplainActivity complain = started(ComplainActivity.class, c -> ComplainActivity.startActivity(c, orderId));
        click(complain.findViewById(R.id.service_layout));
        click(complain.findViewById(R.id.service_layout));
        click(complain.findViewById(R.id.post_btn));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(server.order(orderId).complaints.isEmpty());
    }

    @Test
    public void busPositionsOnTheMap() {
        signUp(PHONE, "secret1");
        Store.BusOrder trip = busTrip(2, 1);
        double[][] at = {{22.5431, 114.0579}, {22.6393, 113.8108}};
        for (int i = 0; i < 2; i++) {
            Store.Driver bus = trip.drivers.get(i).bus;
            server.driverAt(bus.id, at[i][0], at[i][1]);
            BusLocationActivity location = started(BusLocationActivity.class, c -> BusLocationActivity.startActivity(c, String.valueOf(bus.id)));
            MapView map = (MapView) location.findViewById(R.id.map);
            final int n = i;
            waitUntil(() -> map.getMap().getMapScreenMarkers().stream()
                    .anyMatch(m -> m.getPosition().latitude == at[n][0] && m.getPosition().longitude == at[n][1]));
        }
    }

    @Test
    public void reviewABusTripThenReadTheReview() {
        signUp(PHONE, "secret1");
        Store.BusOrder trip = busTrip(1, 5);
        String id = String.valueOf(trip.drivers.get(0).id);
        BusCommentActivity review = started(BusCommentActivity.class, c -> BusCommentActivity.startActivity(c, id));
        TagFlowLayout labels = (TagFlowLayout) review.findViewById(R.id.contain_flowlayout);
        LinearLayout stars = (LinearLayout) review.findViewById(R.id.ll_star);
        waitUntil(() -> labels.getChildCount() == 3 && stars.getChildCount() == 5 && !"".equals(text(review, R.id.name)));
        click(stars.getChildAt(3));
        assertEquals("良好", text(review, R.id.tv_comment_star));
        assertEquals(2, labels.getChildCount());
        click(labels.getChildAt(0));
        click(labels.getChildAt(1));
        ((EditText) review.findViewById(R.id.et_comment)).setText("车很干净，司机热情");
        click(review.findViewById(R.id.btn_evaluate));
        waitUntil(review::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(review).getResultCode());

        ShowBusCommentActivity shown = started(ShowBusCommentActivity.class, c -> ShowBusCommentActivity.startActivity(c, id));
        waitUntil(() -> "车很干净，司机热情".equals(text(shown, R.id.comment)));
        TagFlowLayout shownLabels = (TagFlowLayout) shown.findViewById(R.id.contain_flowlayout);
        assertEquals("热情", text((ViewGroup) shownLabels.getChildAt(0)));
        assertEquals("车内干净", text((ViewGroup) shownLabels.getChildAt(1)));
        assertEquals(5, ((LinearLayout) shown.findViewById(R.id.ll_star)).getChildCount());
        assertEquals("4", text(shown, R.id.tv_grade));
    }

    @Test
    public void creditHistory() {
        signUp(PHONE, "secret1");
        assertEquals(0, api().companyAuthentication("畅行科技有限公司", "91440300MA5D000000", "有限责任公司", "0755-86000000", "50",
                "深圳市南山区科技园", "", "http://taxi-api.example/uploads/license.jpg").toBlocking().first().code);
        server.reviewCompany(PHONE, true, 5000);
        Store.BusOrder trip = busTrip(1, 1);
        assertEquals(0, api().getBusPayStatus(String.valueOf(trip.id), "credit").toBlocking().first().code);

        CreditActivity credit = started(CreditActivity.class, CreditActivity::startActivity);
        RecyclerView rows = (RecyclerView) credit.findViewById(R.id.recycler_view);
        String left = String.format("%.2f", 5000 - trip.fee);
        waitUntil(() -> rows.getChildCount() >= 2 && left.equals(text(credit, R.id.tv_money)));
        assertEquals("包车订单支付 " + trip.sn, text(rows.getChildAt(0), R.id.tv_title));
        assertEquals("- " + String.format("%.2f", trip.fee), text(rows.getChildAt(0), R.id.tv_money));
        assertEquals("企业信用额度", text(rows.getChildAt(1), R.id.tv_title));
        assertEquals("+ 5000.00", text(rows.getChildAt(1), R.id.tv_money));
    }

    @Test
    public void busCompanyInfo() {
        signUp(PHONE, "secret1");
        tech.ixnelin.taxi.user.ui.bus.AboutActivity about =
                started(tech.ixnelin.taxi.user.ui.bus.AboutActivity.class, tech.ixnelin.taxi.user.ui.bus.AboutActivity::startActivity);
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
        return started(SettingsActivity.class, SettingsActivity::startActivity);
    }

    /** Runs the app's own start call from a screen and builds the activity it asked for. */
    private static <T extends Activity> T started(Class<T> type, Consumer<Context> start) {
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
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Dialog checkForUpdate(AboutActivity about) {
        click(about.findViewById(R.id.about_us_update));
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_version) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        return update;
    }

    /** Types into the address search and picks the named place once it is listed first. */
    private static void pickPlace(CommonAddressActivity screen, String keyword, String name) {
        ((EditText) screen.findViewById(R.id.et_content)).setText(keyword);
        ListView found = (ListView) screen.findViewById(R.id.lv);
        waitUntil(() -> found.getAdapter() != null && name.equals(((MapEntity) found.getAdapter().getItem(0)).name));
        found.performItemClick(null, 0, 0);
    }

    /** A tap, then the main looper runs (ButterKnife's click debouncing re-enables clicks there). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(ListView list, String item) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(item + " not listed");
    }

    /** An express trip that reached its end (fare due). */
    private static String finishedTrip() {
        api().addOrder(CacheManager.getInstance().getUserId(), "1", "北京西站", "116.321564", "39.894729", "天安门广场", "116.397827",
                "39.903740", "1200", "8.5", "010", "0").toBlocking().first();
        String id = String.valueOf(server.currentOrder(PHONE).id);
        while (server.advanceOrder(id) != 5) {
        }
        return id;
    }

    /** A charter of the given number of buses, advanced by the driver side until the given status. */
    private static Store.BusOrder busTrip(int buses, int status) {
        List<String> ids = new ArrayList<>();
        for (Store.Driver d : server.drivers().values()) {
            if ("4".equals(d.carType) && ids.size() < buses) {
                ids.add(String.valueOf(d.id));
            }
        }
        long day = System.currentTimeMillis() / 1000 + 86400;
        String orderId = api().getBusPost("深圳北站", String.valueOf(day), "114.0291", "22.6097", "深圳宝安国际机场", String.valueOf(day + 3600),
                "113.8107", "22.6393", "440300", "1", "19", String.valueOf(buses), "1", "", "", ids.toString(), "深圳市", "深圳市", null, "")
                .toBlocking().first().getData().getOrder_id();
        while (server.busOrders(PHONE).get(0).status != status) {
            server.advanceBusOrder(orderId);
        }
        return server.busOrders(PHONE).get(0);
    }

    private static String sessionCookie() {
        for (Cookie c : new SharedPrefsCookiePersistor(RuntimeEnvironment.getApplication()).loadAll()) {
            if (c.name().equals("cookie_id")) {
                return c.value();
            }
        }
        return null;
    }

    /** A request sent with the given session cookie; the answer as text. */
    private static String post(String path, String cookie) throws IOException {
        Request request = new Request.Builder().url(Constant.API_BASE_URL + path).header("Cookie", "cookie_id=" + cookie)
                .post(RequestBody.create(null, new byte[0])).build();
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

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String text(ViewGroup tag) {
        return ((TextView) tag.getChildAt(0)).getText().toString();
    }
}
