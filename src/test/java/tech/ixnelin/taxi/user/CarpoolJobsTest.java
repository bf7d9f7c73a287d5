/*
 * Drives the carpool screen end to end under Robolectric against a stub server, one scenario per
 * test. Each test signs up a user and checks the carpool tab. It then follows the order the screen
 * enforces: city, route, pick-up and drop-off points, then options, and finally publishing. The
 * private helpers wrap those steps: they tap views on the shared main activity, reach the newest
 * popup through the application shadow, and block in waitUntil until asynchronous replies have
 * changed the views. Assertions then check visible text, toasts and the order records the stub
 * server keeps.
 */
package tech.ixnelin.taxi.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import ltd.delite.chaotong.user.R;
import ltd.delite.chaotong.user.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import tech.ixnelin.taxi.user.bean.MapEntity;
import tech.ixnelin.taxi.user.ui.activity.TravelDetailsActivity;
import tech.ixnelin.taxi.user.utils.Date_U;
import tech.ixnelin.taxi.user.widget.wheel.AbstractWheel;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;

/** Carpool ("lineway") jobs from the launcher with car type rb_pc. */
public class CarpoolJobsTest extends HomeTest {
    /**
     * Used for signing up and for the server's order, user and balance lookups, so each test's
     * records are found under this one account.
     */
    private static final String PHONE = "13500000001";

    @Test
    public void chooseCityAndRoute() {
        start();
        tap(R.id.tv_start_up); // no city yet
        assertEquals("1", ShadowToast.getTextOfLatestToast());
        city(1);
        assertEquals("广州市", text(R.id.tv_city));
        tap(R.id.tv_start_up);
        RecyclerView routes = routes();
        View bar = popup().getContentView().findViewById(R.id.sideBar);
        // With two index letters splitting the bar height in half, 0.75 of the height is the
        // middle of the lower half, so the touch lands on the second letter.
        float y = bar.getHeight() * 0.75f; // second of the letters shenzhen, guangzhou
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("guangzhou", ((TextView) popup().getContentView().findViewById(R.id.tv_select_char_dialog)).getText());
        // Position 3 can be read here because routes() waited for items and idled, so its holder
        // is already bound.
        click(routes.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.cl_routeListItem));
        assertEquals("天河体育中心 福田中心区", text(R.id.tv_start_up) + " " + text(R.id.tv_end_up));

        // After another city is picked, the start label falls back to its prompt and the route
        // must be chosen again.
        city(0); // a new city drops the route
        assertEquals("深圳市 请选择出发地", text(R.id.tv_city) + " " + text(R.id.tv_start_up));
        route("宝安机场");
        assertEquals("福田中心区 宝安机场", text(R.id.tv_start_up) + " " + text(R.id.tv_end_up));
        // One get_line request is expected per opening of the route list: the tap above and the
        // one inside route() make two.
        waitUntil(() -> Collections.frequency(server.calls(), "POST /lineway/region/get_line") == 2);
    }

    @Test
    public void pickExactPoints() {
        start();
        tap(R.id.ll_depature_up); // no route yet
        assertEquals("请先选择路线", ShadowToast.getTextOfLatestToast());
        city(0);
        route("宝安机场");
        tap(R.id.rb_bs); // by the bus tab and back, then a search left with cancel
        tap(R.id.rb_pc);
        // The tap is repeated until the search box shows, because the row may not open it while
        // the line is still loading after the tab switch.
        waitUntil(() -> {
            tap(R.id.ll_depature_up);
            return main.findViewById(R.id.et_content).isShown();
        });
        click(main.findViewById(R.id.ll_cancel));
        // Cancel must return to the carpool layout and leave the bus layout hidden.
        assertTrue(main.findViewById(R.id.activity_carpool).isShown());
        assertFalse(main.findViewById(R.id.linearlayout_bus).isShown());
        points("华强北", "宝安国际机场");
        assertEquals("华强北商业街 深圳宝安国际机场", text(R.id.tv_depature_up) + " " + text(R.id.tv_destination_up));
        // markers() reads the two markers added last, so this checks the pick-up and then the
        // drop-off coordinates of the chosen places.
        assertEquals("22.5453,114.085 22.6393,113.8107", markers());
        points("福田口岸", "世界之窗");
        assertEquals("福田口岸 世界之窗", text(R.id.tv_depature_up) + " " + text(R.id.tv_destination_up));
        // Choosing new points is expected to add a fresh pair, so the last two markers now carry
        // the new coordinates.
        assertEquals("22.5157,114.0691 22.5346,113.9735", markers());
    }

    @Test
    public void requirementsAndRemark() {
        start();
        city(0);
        route("宝安机场");
        points("华强北", "宝安国际机场");
        tap(R.id.tv_required_up);
        click(popup().getContentView().findViewById(R.id.btn_go_out)); // nothing chosen
        assertEquals("添加", text(R.id.tv_required_up));
        tap(R.id.tv_required_up);
        GridView labels = popup().getContentView().findViewById(R.id.gridView);
        // Grid children 0 and 2 are expected back in the order as labels 1 and 3, as asserted
        // below.
        click(labels.getChildAt(0).findViewById(R.id.button));
        click(labels.getChildAt(2).findViewById(R.id.button));
        ((EditText) popup().getContentView().findViewById(R.id.et_remark)).setText("两件行李");
        click(popup().getContentView().findViewById(R.id.btn_go_out));
        assertEquals("已添加", text(R.id.tv_required_up));
        Store.Order order = publish();
        assertEquals("1,3 两件行李", order.labels + " " + order.remark);
    }

    @Test
    public void choosePassengers() {
        start();
        city(0);
        route("宝安机场");
        points("华强北", "宝安国际机场");
        // The price for one passenger is shown first, so its reply can't land after the next one.
        waitUntil(() -> "35.00".equals(text(R.id.tv_estimate1_up)));
        // Three passengers at 35.00 each gives the 105.00 waited for next, and two passengers then
        // give 70.00.
        passengers(3);
        assertEquals("3人", text(R.id.tv_human_up));
        waitUntil(() -> "105.00".equals(text(R.id.tv_estimate1_up)));
        passengers(2);
        waitUntil(() -> "70.00".equals(text(R.id.tv_estimate1_up)));
        assertEquals("2", publish().number);
    }

    @Test
    public void chooseTime() {
        start();
        city(0);
        route("宝安机场");
        points("华强北", "宝安国际机场");
        tap(R.id.ll_carpool_time);
        PopupWindow times = popup();
        // Index 0 on that wheel picks a time too close to now, so confirming shows the 30-minute
        // toast and the popup stays open.
        wheel(times, R.id.min_wheel, 0); // the hour wheel: today 00:30 is past
        click(times.getContentView().findViewById(R.id.date_confirm));
        assertEquals("请选择当前时间30分钟以后的时间", ShadowToast.getTextOfLatestToast());
        assertTrue(times.isShowing());
        // Epoch-second strings are computed up front from today's date: tomorrow at 12:30 and the
        // day after at 08:00.
        String[] expected = {day(1, 12, 30), day(2, 8, 0)};
        wheel(times, R.id.day_wheel, 1);
        wheel(times, R.id.min_wheel, 12);
        click(times.getContentView().findViewById(R.id.date_confirm));
        // The label shows the chosen seconds formatted by Date_U.times4, so the same formatter is
        // applied to the expected value.
        assertEquals(Date_U.times4(expected[0]), text(R.id.tv_time_up));
        tap(R.id.ll_carpool_time);
        // The PopupWindow reference from the first opening is reused, so the screen is expected to
        // show that same window again.
        wheel(times, R.id.day_wheel, 2);
        wheel(times, R.id.min_wheel, 8);
        wheel(times, R.id.sec_wheel, 0);
        click(times.getContentView().findViewById(R.id.date_confirm));
        assertFalse(times.isShowing());
        assertEquals(Date_U.times4(expected[1]), text(R.id.tv_time_up));
        // The published order carries the raw epoch-second string, not the formatted label.
        assertEquals(expected[1], publish().startTime);
    }

    @Test
    public void predictPrice() {
        start();
        city(0);
        route("宝安机场");
        tap(R.id.ll_destination_up); // no pick-up yet, no price
        // Tapping drop-off before pick-up shows a dialog message instead of the search, and no
        // price is fetched, so the estimate stays "--".
        assertEquals("请选择起点", ((TextView) inDialog(android.R.id.message)).getText().toString());
        assertEquals("--", text(R.id.tv_estimate1_up));
        points("华强北", "宝安国际机场");
        // The second price, 140.00, is four times the one-seat 35.00.
        waitUntil(() -> "35.00 140.00".equals(text(R.id.tv_estimate1_up) + " " + text(R.id.tv_estimate2_up)));
        tap(R.id.ll_pin_no_up);
        int c33 = main.getResources().getColor(R.color.c_33);
        // After the second price row is tapped, its text must take colour c_33.
        assertEquals(c33, ((TextView) main.findViewById(R.id.tv_estimate2_up)).getCurrentTextColor());

        // another route: Futian to Tianhe, the drop-off searched in Guangzhou
        route("天河体育中心");
        place(R.id.ll_depature_up, "市民中心");
        tap(R.id.ll_destination_up);
        tap(R.id.tv_address_city);
        ((ListView) popup().getContentView().findViewById(R.id.lv)).performItemClick(null, 1, 1);
        idle();
        choose("天河");
        waitUntil(() -> "60.00 240.00".equals(text(R.id.tv_estimate1_up) + " " + text(R.id.tv_estimate2_up)));
        // The second row keeps its colour after the route change, and its price of 240.00 is again
        // four times the one-seat 60.00.
        assertEquals(c33, ((TextView) main.findViewById(R.id.tv_estimate2_up)).getCurrentTextColor());
        Store.Order order = publish();
        // The order records this route's line id and seat type 2, the type picked by tapping the
        // second price row.
        assertEquals("11 2", order.lineId + " " + order.seatType);
    }

    @Test
    public void pickDriver() {
        start();
        city(0);
        route("宝安机场");
        points("华强北", "宝安国际机场");
        passengers(7);
        // With seven passengers no driver is offered, and the reply arrives asynchronously, hence
        // the wait on the toast.
        tap(R.id.ll_carpool_driver); // no car takes 7
        waitUntil(() -> "暂无司机可指定！".equals(ShadowToast.getTextOfLatestToast()));
        passengers(2);
        driver(1);
        assertEquals("钱师傅 粤B·E1357", text(R.id.tv_driver_up));
        driver(0);
        assertEquals("赵师傅 粤B·C2468", text(R.id.tv_driver_up));
        String order = "" + publish().id;
        // Advancing the order once assigns a driver, which must be the one picked last, not the
        // first.
        server.advanceOrder(order);
        assertEquals("赵师傅", server.order(order).driver.name);
    }

    @Test
    public void publishAndOpenTripDetail() {
        start();
        city(0);
        route("宝安机场");
        points("华强北", "宝安国际机场");
        Store.Order order = publish();
        assertEquals("13 1 1 华强北商业街 22.5453,114.085 深圳宝安国际机场 22.6393,113.8107", order.lineId + " " + order.number + " " + order.seatType
                + " " + order.departure + " " + order.depLat + "," + order.depLng + " " + order.destination + " " + order.desLat + "," + order.desLng);
        // Publishing starts the trip detail with the order id as a string extra. The intent is
        // taken here and fed into a real TravelDetailsActivity.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("" + order.id, detail.getStringExtra("order_id"));
        TravelDetailsActivity trip = Robolectric.buildActivity(TravelDetailsActivity.class, detail).setup().get();
        waitUntil(() -> "华强北商业街".equals(((TextView) trip.findViewById(R.id.tv_depature)).getText().toString()));
        assertEquals("深圳宝安国际机场", ((TextView) trip.findViewById(R.id.tv_destination)).getText().toString());

        // A second publish while that order is open is refused, so the server still holds one
        // order for the phone.
        tap(R.id.btn_main_up); // one open carpool order at a time
        waitUntil(() -> "您还有未完成的拼车订单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.orders(PHONE).size());
    }

    @Test
    public void unpaidOrderFoundAndPaid() {
        signUp(PHONE, "secret1");
        // The order is created straight through the API, not through the screen, so the app can
        // only find it by reloading state.
        String order = "" + api().getCreateOrder("13", null, "1", "2", "1", "2", Date_U.getMinAfter(30), "440304", null, null, "test-device",
                "华强北商业街", "深圳宝安国际机场", "114.085", "22.5453", "113.8107", "22.6393", null).toBlocking().first().getData().getOrder_id();
        server.advanceOrder(order); // accepted
        server.advanceOrder(order); // on board, not paid
        launch();
        tap(R.id.rb_pc);
        // The test relies on this resume to bring up the unpaid order's payment panel, which is
        // waited for next.
        controller.pause().resume(); // back to the carpool screen
        waitUntil(() -> main.findViewById(R.id.rl_pay).isShown() && "35.00".equals(text(R.id.tv_amount)));
        assertEquals("行程开始", text(R.id.tv_center_title));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_pc)).isChecked());

        tap(R.id.rl_alipay);
        assertEquals("支付宝未安装!", ShadowToast.getTextOfLatestToast());
        // Package records for both payment apps are installed so that the next taps open payment
        // instead of the not-installed toast.
        for (String app : new String[]{"com.eg.android.AlipayGphone", "com.tencent.mm"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        tap(R.id.rl_alipay);
        assertEquals("支付宝支付35.00元", text(R.id.post_btn));
        tap(R.id.post_btn);
        tap(R.id.rl_wechat);
        tap(R.id.post_btn);
        // Neither app payment completes: both stay pending, and even after the returned payment
        // entry activity is set up the order stays unpaid and the panel stays shown.
        waitUntil(() -> server.pendingPayments().size() == 2 && shadowOf(main).peekNextStartedActivity() != null);
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        assertFalse(server.order(order).paid);
        assertTrue(main.findViewById(R.id.rl_pay).isShown());

        server.addBalance(PHONE, 100);
        tap(R.id.rl_balance);
        tap(R.id.post_btn);
        waitUntil(() -> server.order(order).paid && main.findViewById(R.id.ll_pay_complete).isShown());
        // Paying 35.00 from a balance of 100 leaves 65.
        assertEquals(65, server.user(PHONE).balance, 0.001);
    }

    private void start() {
        signUp(PHONE, "secret1");
        launch();
        // tap() asserts the tab is shown, so launch must come before it.
        tap(R.id.rb_pc);
    }

    /** Picks a row of the carpool city list (0 深圳市, 1 广州市) from the centre city label. */
    private void city(int row) {
        tap(R.id.tv_city);
        ListView cities = popup().getContentView().findViewById(R.id.lv);
        // The wait covers the cities loading asynchronously; the click then passes row as both
        // position and id.
        waitUntil(() -> cities.getCount() > row);
        cities.performItemClick(null, row, row);
        idle();
    }

    private RecyclerView routes() {
        RecyclerView routes = popup().getContentView().findViewById(R.id.recyclerView);
        // The method waits for at least one route, then idles so the rows are laid out and their
        // holders can be read.
        waitUntil(() -> routes.getAdapter().getItemCount() > 0);
        idle();
        return routes;
    }

    /** Picks the route from 福田中心区 to the given area. */
    private void route(String to) {
        tap(R.id.tv_start_up);
        RecyclerView routes = routes();
        // Only rows attached as children are searched, so the wanted route must be laid out on
        // screen. Otherwise the AssertionError below fails the test.
        for (int i = 0; i < routes.getChildCount(); i++) {
            View row = routes.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_departure)).getText().equals("福田中心区")
                    && ((TextView) row.findViewById(R.id.tv_destination)).getText().equals(to)) {
                click(row.findViewById(R.id.cl_routeListItem));
                return;
            }
        }
        throw new AssertionError("no route to " + to);
    }

    private void points(String from, String to) {
        // Pick-up goes first because the drop-off row refuses to open without one, as predictPrice
        // checks.
        place(R.id.ll_depature_up, from);
        place(R.id.ll_destination_up, to);
    }

    /** Opens the place search from the row (again while the line is still loading) and picks the first hit. */
    private void place(int row, String keyword) {
        waitUntil(() -> {
            tap(row);
            return main.findViewById(R.id.et_content).isShown();
        });
        choose(keyword);
    }

    private void choose(String keyword) {
        ((EditText) main.findViewById(R.id.et_content)).setText(keyword);
        ListView found = main.findViewById(R.id.lv);
        // The first hit must contain the keyword, so a result list left over from an earlier
        // search is never clicked.
        waitUntil(() -> found.getCount() > 0 && ((MapEntity) found.getItemAtPosition(0)).name.contains(keyword));
        found.performItemClick(null, 0, 0);
        idle();
    }

    private void passengers(int n) {
        tap(R.id.ll_carpool_human);
        // Wheel items start at one passenger, so n passengers is index n - 1.
        wheel(popup(), R.id.wheel, n - 1);
        click(popup().getContentView().findViewById(R.id.date_confirm));
    }

    private void driver(int row) {
        // Counting user/index calls before the tap lets the wait require a fresh request rather
        // than one left from an earlier driver pick.
        int asked = Collections.frequency(server.calls(), "POST /lineway/user/index");
        tap(R.id.ll_carpool_driver);
        waitUntil(() -> Collections.frequency(server.calls(), "POST /lineway/user/index") > asked
                && popup().isShowing() && popup().getContentView().findViewById(R.id.et_search) != null);
        wheel(popup(), R.id.wheel, row);
        click(popup().getContentView().findViewById(R.id.date_confirm));
    }

    private Store.Order publish() {
        // The method only publishes when the account has no current order, so calling it again
        // returns the same order. It waits for the started activity before reading the server.
        if (server.currentOrder(PHONE) == null) {
            waitUntil(() -> main.findViewById(R.id.btn_main_up).isShown()); // with the price
            tap(R.id.btn_main_up);
            waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        }
        return server.currentOrder(PHONE);
    }

    /** The start and end markers the map shows last. */
    private String markers() {
        List<Marker> all = ((MapView) main.findViewById(R.id.map)).getMap().getMapScreenMarkers();
        StringBuilder s = new StringBuilder();
        // The last two markers are taken, pick-up and then drop-off; with fewer than two markers,
        // subList would throw.
        for (Marker m : all.subList(all.size() - 2, all.size())) {
            s.append(s.length() > 0 ? " " : "").append(m.getPosition().latitude).append(",").append(m.getPosition().longitude);
        }
        return s.toString();
    }

    /** Seconds of the given day from today at hh:mm. */
    private static String day(int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        // Milliseconds are left as they are, but the division drops them, giving whole seconds.
        return "" + c.getTimeInMillis() / 1000;
    }

    private static void wheel(PopupWindow popup, int id, int item) {
        ((AbstractWheel) popup.getContentView().findViewById(id)).setCurrentItem(item);
    }

    private static PopupWindow popup() {
        // Returns whichever popup opened last, so callers re-fetch it after each new popup opens.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private void tap(int id) {
        // Checking visibility first makes a tap on a hidden view fail the test instead of clicking
        // it silently.
        assertTrue(main.findViewById(id).isShown());
        click(main.findViewById(id));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
