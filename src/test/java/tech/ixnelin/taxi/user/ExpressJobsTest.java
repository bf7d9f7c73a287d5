/*
 * Drives the map home through express and special-car jobs from start to finish: nearby drivers
 * and the camera, address search and common addresses, city switching, car type, seats and via
 * points, fare estimates, requesting, tipping, cancelling, following a trip, calling, paying,
 * rating and complaining. Most tests sign up and launch through home(); some seed server data for
 * the new account first and then call launchHome(). Either way the test waits for the located
 * departure and a socket login before acting. The server plays the driver: advanceOrder moves an
 * order on, and driver() waits for the app to refetch the current order and show the expected
 * state. The order field, set by request(), ties the screen to the server's record for later
 * checks.
 */
package tech.ixnelin.taxi.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;

import java.lang.reflect.Field;

import ltd.delite.chaotong.user.R;
import ltd.delite.chaotong.user.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import tech.ixnelin.taxi.user.bean.MapEntity;
import tech.ixnelin.taxi.user.ui.MainActivity;
import tech.ixnelin.taxi.user.ui.activity.CommonAddressActivity;
import tech.ixnelin.taxi.user.ui.activity.ComplainActivity;
import tech.ixnelin.taxi.user.widget.wheel.WheelVerticalView;

/** Express (rb_kc) and special-car (rb_zc) jobs on the map home, the driver played by the replacement server. */
public class ExpressJobsTest extends HomeTest {
    /**
     * The account every home() and signUpOnly() creates, and the key used to look up the server's
     * current order and socket clients for it.
     */
    private static final String PHONE = "13800000011";
    /**
     * The address the located position resolves to; launchHome waits until the departure field
     * reads it, and requestACarNow expects it as the order's departure.
     */
    private static final String HERE = "北京市东城区东长安街天安门广场";
    /**
     * Server id of the order last requested, as a string; set only by request(), so the tests that
     * use driver(), tip or server.order(order) call request() first.
     */
    private String order;

    @Test
    public void seeMyPositionAndNearbyDrivers() {
        // Three drivers are placed, but the marker wait below expects two, because driver 103 is a
        // special car and the express query leaves it out.
        server.driverAt(101, 39.9045, 116.3985);
        server.driverAt(102, 39.9030, 116.3960);
        server.driverAt(103, 39.9040, 116.3970); // a special car: the express query leaves it out
        home();
        AMap map = ((MapView) main.findViewById(R.id.map)).getMap();
        waitUntil(() -> map.getMapScreenMarkers().size() == 2);
        // The camera starts on the located position, not on any driver.
        assertEquals(39.90374, map.getCameraPosition().target.latitude, 1e-6);

        // Moving driver 102 to latitude 39.91 and toggling the car type forces a new nearby query;
        // the wait below passes only once a marker sits within 0.001 of 39.91.
        server.driverAt(102, 39.9100, 116.4000); // a driver moves: switching back to express asks again
        click(main.findViewById(R.id.rb_zc));
        click(main.findViewById(R.id.rb_kc));
        waitUntil(() -> map.getMapScreenMarkers().stream().anyMatch(m -> Math.abs(m.getPosition().latitude - 39.91) < 1e-3));

        pick(R.id.ll_depature, "故宫", "故宫博物院");
        // Picking a departure re-centres the camera on the picked place; btn_local brings it back
        // to the located latitude.
        assertEquals(39.916345, map.getCameraPosition().target.latitude, 1e-6);
        click(main.findViewById(R.id.btn_local));
        assertEquals(39.90374, map.getCameraPosition().target.latitude, 1e-6);
    }

    @Test
    public void pickPlacesBySearchAndCommonAddress() {
        home();
        click(main.findViewById(R.id.ll_destination));
        // Tapping home before any common address exists shows a toast and starts
        // CommonAddressActivity, built here from the started intent.
        click(main.findViewById(R.id.ll_common_home)); // no home address yet: set home and company
        assertEquals("请先设置常用地址", ShadowToast.getTextOfLatestToast());
        CommonAddressActivity addresses = Robolectric.buildActivity(CommonAddressActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(addresses.findViewById(R.id.home_layout));
        pickFromOpenSearch(addresses, "国贸", "国贸商城");
        // The home address is set once the search result has come back and the screen's text shows
        // it.
        waitUntil(() -> "国贸商城".equals(((TextView) addresses.findViewById(R.id.home_address_text)).getText().toString()));
        click(addresses.findViewById(R.id.company_layout));
        click(addresses.findViewById(R.id.tv_address_city)); // the company is in another city
        ListView cities = addresses.findViewById(R.id.lv_city);
        // Row 0 of the city list is the located-city entry, so the cities themselves start at row
        // 1.
        assertEquals("当前定位城市：北京市", cities.getAdapter().getItem(0));
        // Linear search for 深圳市; if it were missing, getItem would run past the end and throw
        // rather than loop forever.
        int shenzhen = 0;
        while (!"深圳市".equals(cities.getAdapter().getItem(shenzhen))) shenzhen++;
        cities.performItemClick(null, shenzhen, shenzhen);
        assertEquals("深圳市", ((TextView) addresses.findViewById(R.id.tv_address_city)).getText().toString());
        pickFromOpenSearch(addresses, "科技生态园", "深圳湾科技生态园");
        // The company address is read from the main screen's common-company field, so saving it on
        // the address screen also updates the search panel on the home screen.
        waitUntil(() -> "深圳湾科技生态园".equals(text(R.id.tv_common_company)));
        // Closing the search panel here makes the next tap on the destination reopen it with the
        // saved common addresses.
        click(main.findViewById(R.id.ll_cancel));

        click(main.findViewById(R.id.ll_destination));
        assertEquals("国贸商城", text(R.id.tv_common_home));
        // A common address fills the field whose search is open: home goes to the destination,
        // company to the departure.
        click(main.findViewById(R.id.ll_common_home));
        click(main.findViewById(R.id.ll_depature));
        click(main.findViewById(R.id.ll_common_company));
        assertEquals("国贸商城", text(R.id.tv_destination));
        assertEquals("深圳湾科技生态园", text(R.id.tv_depature));

        // A search pick overrides an earlier common-address pick in the same field.
        pick(R.id.ll_destination, "北京南", "北京南站");
        pick(R.id.ll_depature, "北京西", "北京西站");
        assertEquals("北京南站", text(R.id.tv_destination));
        assertEquals("北京西站", text(R.id.tv_depature));
    }

    @Test
    public void switchCity() {
        home();
        click(main.findViewById(R.id.tv_city));
        assertTrue(main.findViewById(R.id.rl_layout_city_select).isShown());
        ((EditText) main.findViewById(R.id.et_city_content)).setText("深");
        ListView cities = main.findViewById(R.id.lv_city);
        // Typing 深 leaves exactly two rows, so row 1 is 深圳市.
        assertEquals(2, cities.getCount()); // the located city, then 深圳市
        cities.performItemClick(null, 1, 1);
        // The city change is applied by work posted to the main looper, so it is run before the
        // check.
        idle();
        assertEquals("深圳市", text(R.id.tv_city));
        assertFalse(main.findViewById(R.id.rl_layout_city_select).isShown());
        // After the switch, the search looks in 深圳市, so 北站 resolves to 深圳北站.
        pick(R.id.ll_destination, "北站", "深圳北站");
        assertEquals("深圳北站", text(R.id.tv_destination));

        click(main.findViewById(R.id.tv_city));
        click(main.findViewById(R.id.tv_cancel)); // closing the list keeps the city
        assertEquals("深圳市", text(R.id.tv_city));
        click(main.findViewById(R.id.tv_city));
        // Row 0 is the located city, so choosing it returns to 北京市.
        cities.performItemClick(null, 0, 0); // the located city
        idle();
        assertEquals("北京市", text(R.id.tv_city));
    }

    @Test
    public void chooseCarCategorySeatsAndViaPoints() {
        home();
        click(main.findViewById(R.id.iv_more_car_type));
        click(main.findViewById(R.id.ll_car_zc));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_zc)).isChecked());
        // Picking a type from the expanded panel also closes that panel.
        assertFalse(main.findViewById(R.id.ll_more_car_type).isShown());
        assertEquals("呼叫专车", text(R.id.btn_submit));
        // The latest popup is captured so that a seat tap which opens nothing leaves it unchanged.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(main.findViewById(R.id.ll_seat)); // the seat count is for express cars only
        assertEquals(before, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        click(main.findViewById(R.id.iv_more_car_type));
        click(main.findViewById(R.id.ll_car_kc));
        assertEquals("呼叫快车", text(R.id.btn_submit));
        click(main.findViewById(R.id.ll_seat));
        // Wheel item 2 is the third entry, so the seat count reads 3人.
        choose(2);
        assertEquals("3人", text(R.id.tv_seat));

        pick(R.id.ll_destination, "北京站", "北京站");
        click(main.findViewById(R.id.add_location));
        click(main.findViewById(R.id.add_location));
        RecyclerView stops = main.findViewById(R.id.ll_add_location);
        // Two taps on add_location give two via-point rows.
        waitUntil(() -> stops.getChildCount() == 2);
        click(stops.getChildAt(0));
        pickFromOpenSearch(main, "王府井", "王府井百货大楼");
        // Removing the second row through flag2 leaves one row, which holds the place picked into
        // the first.
        click(stops.getChildAt(1).findViewById(R.id.flag2));
        waitUntil(() -> stops.getChildCount() == 1);
        assertEquals("王府井百货大楼", ((TextView) stops.getChildAt(0).findViewById(R.id.tv_bus_destination)).getText().toString());
        // The via point leaves the destination's point: the fare is the one to 北京站.
        click(main.findViewById(R.id.btn_submit));
        waitUntil(() -> "13.14".equals(text(R.id.tv_estimate)));
    }

    @Test
    public void fareEstimate() {
        // The coupon is seeded on the server after sign-up but before launch, so the estimate
        // already sees it.
        server.giveCoupon(signUpOnly(), 5, "立减5元");
        launchHome();
        click(main.findViewById(R.id.btn_submit)); // no destination yet
        assertEquals("请选择出发地和目的地", ShadowToast.getTextOfLatestToast());
        // With no destination, the app refuses locally and the estimate endpoint is never called.
        assertFalse(server.calls().contains("POST /user/express/orders/cos_estimate"));

        estimate("北京站"); // from 天安门: 2.5 km straight, 3.3 km by the route stand-in, 6.6 minutes at 30 km/h
        assertEquals("13.14", text(R.id.tv_estimate));
        // The coupon field shows the seeded 5元 coupon with two decimals.
        assertEquals("5.00", text(R.id.tv_estimate_coupon));

        // rl_back returns from the estimate panel so the car type can be changed and the estimate
        // asked for again.
        click(main.findViewById(R.id.rl_back));
        click(main.findViewById(R.id.rb_zc));
        estimate("北京站");
        // The same route as a special car yields a higher fare than the express 13.14.
        assertEquals("19.72", text(R.id.tv_estimate));
    }

    @Test
    public void requestACarNow() throws Exception {
        home();
        assertFalse(main.findViewById(R.id.rl_journey).isShown()); // no booking for later: orders go out now
        pick(R.id.ll_destination, "北京站", "北京站");
        // performClick without idle, then only one looper task: enough for the estimate panel to
        // show while the estimate reply is still pending.
        main.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask(); // ButterKnife lets the next click through
        click(main.findViewById(R.id.btn_main)); // before the estimate is back
        // Requesting before the estimate arrives is refused with a toast, and no order is created.
        assertEquals("请等待预估价格", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> !"--".equals(text(R.id.tv_estimate)));
        click(main.findViewById(R.id.btn_main));
        waitUntil(() -> "正在呼叫".equals(text(R.id.tv_center_title)));
        Store.Order now = server.currentOrder(PHONE);
        // A calling order has status 1 on the server; the express choice is stored as carType "1".
        assertEquals(1, now.status);
        assertEquals("1", now.carType);
        assertEquals(HERE + "|北京站", now.departure + "|" + now.destination);
        assertTrue(main.findViewById(R.id.btn_cancel).isShown());
        click(main.findViewById(R.id.btn_cancel));
        // After cancelling, the server status becomes 0 and the home returns to its submit button.
        waitUntil(() -> server.order("" + now.id).status == 0 && main.findViewById(R.id.btn_submit).isShown());
    }

    @Test
    public void addTipAndCancelWaitingOrder() {
        home();
        request();
        tip(2); // 10元
        // Item 0 is 0元; the app refuses it with a toast and sends nothing, so only the 10元 and 5元
        // tips add up to 15.
        tip(0); // 0元: refused
        waitUntil(() -> "请输入小费金额".equals(ShadowToast.getTextOfLatestToast()));
        tip(1); // 5元
        waitUntil(() -> server.order(order).tips == 15);

        click(main.findViewById(R.id.btn_cancel));
        // A cancelled order clears the centre title, and the request buttons come back.
        waitUntil(() -> server.order(order).status == 0 && "".equals(text(R.id.tv_center_title)));
        assertTrue(main.findViewById(R.id.btn_submit).isShown());
        assertFalse(main.findViewById(R.id.btn_cancel).isShown());
    }

    @Test
    public void followTheTrip() throws Exception {
        home();
        click(main.findViewById(R.id.rb_zc));
        request();
        driver(() -> "等待接驾".equals(text(R.id.tv_center_title)));
        assertEquals("王师傅 粤B·A8888", text(R.id.tv_name) + " " + text(R.id.tv_number));
        // The driver cancelling pushes to the app, which shows a toast and returns to the home
        // with submit visible.
        server.driverCancel(order); // the driver gives the special car up
        waitUntil(() -> "司机取消了订单，请重新叫车".equals(ShadowToast.getTextOfLatestToast()) && main.findViewById(R.id.btn_submit).isShown());

        click(main.findViewById(R.id.rb_kc));
        request();
        driver(() -> "等待接驾".equals(text(R.id.tv_center_title)));
        assertEquals("张师傅 粤B·D1234", text(R.id.tv_name) + " " + text(R.id.tv_number));
        ((Handler) field("handler")).sendEmptyMessage(1); // a tick of the 10-second polling timer
        // Sending message 1 to the private handler runs one polling tick now instead of waiting 10
        // seconds; the driver's marker should then sit at the first point of driver 101's track.
        AMap map = ((MapView) main.findViewById(R.id.map)).getMap();
        double[] at = server.drivers().get(101).track.getFirst();
        waitUntil(() -> map.getMapScreenMarkers().stream().anyMatch(m -> m.getPosition().latitude == at[0]));
        // The pickup info window's distance field must show a value other than 0公里 once the
        // driver's position is known.
        TextView away = ((View) field("infoWindow_1")).findViewById(R.id.tv_over_distance);
        waitUntil(() -> away.isShown() && !"0公里".equals(away.getText().toString()));

        // The at-pickup step changes no title the test checks, so it waits only for the refetch.
        driver(() -> true); // at the pickup
        driver(() -> "行程开始".equals(text(R.id.tv_center_title)));
        driver(() -> "行程结束".equals(text(R.id.tv_center_title)));
        Store.Order trip = server.order(order);
        // The trip-end info window shows the server's fare formatted with two decimals.
        assertEquals(String.format("%.2f", trip.amount()), ((TextView) ((View) field("infoWindow_2")).findViewById(R.id.tv_current_money)).getText().toString());
        driver(() -> main.findViewById(R.id.rl_pay).isShown());
        waitUntil(() -> String.format("%.2f", trip.amount()).equals(text(R.id.tv_amount)));
    }

    @Test
    public void callDriverAndServiceLine() {
        home();
        request();
        driver(() -> main.findViewById(R.id.iv_call).isShown());
        click(main.findViewById(R.id.iv_call));
        // The call icon asks for CALL_PHONE with request code 10001, and Robolectric records it as
        // a started permission activity.
        assertEquals(10001, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        main.onRequestPermissionsResult(10001, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Some Permission is Denied", ShadowToast.getTextOfLatestToast());
        // A denial shows a toast and starts no call.
        assertNull(shadowOf(main).getNextStartedActivity());

        // The grant must be registered with the shadow as well, because the result callback alone
        // does not change checkSelfPermission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(10001, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:13900000001", dialled());
        // With the permission now held, a second tap dials directly, with no new request.
        click(main.findViewById(R.id.iv_call));
        assertEquals("tel:13900000001", dialled());
        // The service line comes from the menu popup, not from the driver panel.
        menu(R.id.rl_service);
        assertEquals("tel:4000000000", dialled());
    }

    @Test
    public void payTheFare() throws Exception {
        String phone = signUpOnly();
        server.addBalance(phone, 100);
        server.giveCoupon(phone, 5, "立减5元");
        server.giveCoupon(phone, 3, "立减3元");
        launchHome();
        request();
        toPay();
        double fare = server.order(order).amount();
        // Of the two coupons, the 5元 one is preselected, and the balance button already shows the
        // fare minus 5.
        waitUntil(() -> "5.00元>".equals(text(R.id.tv_coupon)));
        assertEquals(String.format("余额支付%.2f元", fare - 5), text(R.id.post_btn));

        // With no Alipay package installed, choosing Alipay shows a toast and does not change the
        // method.
        click(main.findViewById(R.id.rl_alipay)); // Alipay is not installed
        assertEquals("支付宝未安装!", ShadowToast.getTextOfLatestToast());
        // Both payment apps are registered with the shadow package manager, so the install checks
        // now pass.
        install("com.eg.android.AlipayGphone", "com.tencent.mm");
        click(main.findViewById(R.id.rl_alipay));
        click(main.findViewById(R.id.post_btn));
        // Alipay creates a pending payment on the server and asks the user to finish paying;
        // nothing is paid yet.
        waitUntil(() -> server.pendingPayments().size() == 1 && "请完成支付".equals(ShadowToast.getTextOfLatestToast()));
        click(main.findViewById(R.id.rl_wechat));
        click(main.findViewById(R.id.post_btn));
        waitUntil(() -> server.pendingPayments().size() == 2 && shadowOf(main).peekNextStartedActivity() != null);
        Intent answer = shadowOf(main).getNextStartedActivity();
        // Building WXPayEntryActivity from the started intent plays the WeChat callback; with this
        // intent it reports a cancel, finishes, and leaves the order unpaid with the pay panel
        // still shown.
        Activity wechat = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(wechat.isFinishing());
        assertFalse(server.order(order).paid);
        assertTrue(main.findViewById(R.id.rl_pay).isShown());

        click(main.findViewById(R.id.rl_balance));
        // Returning to balance shows the same fare less the coupon.
        assertEquals(String.format("余额支付%.2f元", fare - 5), text(R.id.post_btn));
        click(main.findViewById(R.id.post_btn));
        waitUntil(() -> server.order(order).paid && main.findViewById(R.id.rl_evaluate).isShown());
        // With a balance of 100 and the 5元 coupon, the balance drops by fare - 5.
        assertEquals(100 - (fare - 5), server.user(phone).balance, 0.001);
        assertEquals(5, server.order(order).couponAmount, 0.001); // the larger of the two coupons
    }

    @Test
    public void rateTheDriver() {
        server.addBalance(signUpOnly(), 100);
        launchHome();
        request();
        toPay();
        // Waits until the balance option is the one on the pay button before paying.
        waitUntil(() -> text(R.id.post_btn).startsWith("余额支付"));
        click(main.findViewById(R.id.post_btn));
        waitUntil(() -> main.findViewById(R.id.rl_evaluate).isShown());

        ViewGroup stars = main.findViewById(R.id.ll_star);
        // Child 3 is the fourth star, so the server stores star 4 and driver 101's rating becomes
        // 4.
        click(stars.getChildAt(3));
        click(main.findViewById(R.id.tv_evaluate_1));
        click(main.findViewById(R.id.tv_evaluate_2));
        // The second tap on label 2 deselects it, so only labels 1 and 3 are sent, in tap order.
        click(main.findViewById(R.id.tv_evaluate_2)); // changed mind: tapped again, not sent
        click(main.findViewById(R.id.tv_evaluate_3));
        click(main.findViewById(R.id.btn_evaluate));
        waitUntil(() -> server.order(order).assessment != null && main.findViewById(R.id.btn_submit).isShown());
        assertEquals("4 [准时到达, 车内整洁]", server.order(order).assessment.get("star") + " " + server.order(order).assessment.get("label"));
        assertEquals(4, server.drivers().get(101).stars());
    }

    @Test
    public void complainAboutTheTrip() {
        home();
        request();
        driver(() -> "等待接驾".equals(text(R.id.tv_center_title)));
        menu(R.id.rl_complain);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(order, intent.getStringExtra("order_id"));
        ComplainActivity complain = Robolectric.buildActivity(ComplainActivity.class, intent).setup().get();
        // Submitting with no reason and no remark is refused with a toast.
        click(complain.findViewById(R.id.post_btn)); // nothing chosen
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        click(complain.findViewById(R.id.miss_layout));
        click(complain.findViewById(R.id.road_layout));
        ((EditText) complain.findViewById(R.id.mark_edit)).setText("等了二十分钟");
        click(complain.findViewById(R.id.post_btn));
        waitUntil(complain::isFinishing);
        // The server stores the chosen reasons and the remark joined with commas as content, and
        // the remark again on its own.
        assertEquals("[{content=司机未按约定时间到达,司机故意绕路,等了二十分钟, remark=等了二十分钟}]", server.order(order).complaints.toString());
    }

    // ---------- helpers ----------

    private String signUpOnly() {
        // Returns the phone so callers can seed server data for the account before launchHome().
        signUp(PHONE, "secret1");
        return PHONE;
    }

    /** Logged in, the map home open, the departure at the located address. */
    private void home() {
        // Signs up first, so the home launches already logged in.
        signUpOnly();
        launchHome();
    }

    /**
     * launch() alone returns before location and login have finished; the wait makes sure both are
     * done.
     */
    private void launchHome() {
        launch();
        // Located, and logged in on the socket that brings the driver side's pushes.
        waitUntil(() -> HERE.equals(text(R.id.tv_depature)) && server.socketClients(PHONE) == 1);
    }

    /** Opens the address search from the field, types the keyword and picks the place of that name. */
    private void pick(int field, String keyword, String name) {
        // Field taps open the search panel in the main screen, then the shared search helper picks
        // the result.
        click(main.findViewById(field));
        pickFromOpenSearch(main, keyword, name);
    }

    /** Types the keyword into the screen's address search and picks the place of that name. */
    private static void pickFromOpenSearch(Activity screen, String keyword, String name) {
        ((EditText) screen.findViewById(R.id.et_content)).setText(keyword);
        // The result list can fill in asynchronously, so the wait requires both a shown list and a
        // row with the exact name.
        ListView list = screen.findViewById(R.id.lv);
        waitUntil(() -> list.isShown() && row(list, name) >= 0);
        // performItemClick with the matched index selects that MapEntity; idle then lets the
        // screen apply the pick.
        list.performItemClick(null, row(list, name), 0);
        idle();
    }

    /**
     * Returns the first row whose MapEntity name equals the given name, or -1; every row is cast
     * to MapEntity, so the list must hold only those.
     */
    private static int row(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(((MapEntity) list.getItemAtPosition(i)).name)) return i;
        }
        return -1;
    }

    /** Destination picked, then the estimate asked for and shown. */
    private void estimate(String destination) {
        // The search keyword and the picked name are the same here, so the destination must match
        // a result's full name.
        pick(R.id.ll_destination, destination, destination);
        click(main.findViewById(R.id.btn_submit));
        // The estimate field shows -- until the reply arrives.
        waitUntil(() -> !"--".equals(text(R.id.tv_estimate)));
    }

    /** A car requested now to 北京站; the screen waits for a driver. */
    private void request() {
        // A new order is created only once the estimate is back, so btn_main is clicked after it.
        estimate("北京站");
        click(main.findViewById(R.id.btn_main));
        waitUntil(() -> "正在呼叫".equals(text(R.id.tv_center_title)));
        // The order id comes from the server, not the screen, so later steps can check the
        // server's own record.
        order = "" + server.currentOrder(PHONE).id;
    }

    /** The driver side moves the order on (a new_msg push); waits for the app's reload and the screen. */
    private void driver(Condition shows) {
        // The count is taken before the push so the wait needs a refetch made after it; a
        // condition already true, such as () -> true, still waits for that reload.
        long fetched = fetches();
        server.advanceOrder(order);
        waitUntil(() -> fetches() > fetched && shows.holds());
    }

    /**
     * Counts only exact current_order POST calls in the server's call log.
     */
    private static long fetches() {
        return server.calls().stream().filter("POST /user/express/orders/current_order"::equals).count();
    }

    /** Accepted, at the pickup, on the way, arrived, fare due: the pay panel shows. */
    private void toPay() {
        // Five pushes take the order from accepted to fare due; each waits for its own refetch, so
        // the steps cannot merge.
        driver(() -> "等待接驾".equals(text(R.id.tv_center_title)));
        driver(() -> true);
        driver(() -> "行程开始".equals(text(R.id.tv_center_title)));
        driver(() -> "行程结束".equals(text(R.id.tv_center_title)));
        driver(() -> main.findViewById(R.id.rl_pay).isShown());
    }

    /** A private member of the home screen: its polling handler, its info windows. */
    private Object field(String name) throws Exception {
        // Reads a private MainActivity field by name through reflection; renaming that field makes
        // getDeclaredField throw NoSuchFieldException.
        Field f = MainActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(main);
    }

    /** Adds a tip through the menu: the wheel turned to the item and confirmed. */
    private void tip(int item) {
        // Tip amounts are the wheel's items; in addTipAndCancelWaitingOrder, 0, 1 and 2 are 0元, 5元
        // and 10元.
        menu(R.id.rl_add);
        choose(item);
    }

    /**
     * Opens the more menu, then clicks the item inside the newest popup, which must be the menu
     * just opened.
     */
    private void menu(int item) {
        click(main.findViewById(R.id.iv_more));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item));
    }

    /** Turns the wheel of the open bottom popup to the item and confirms. */
    private static void choose(int item) {
        // Works on whichever popup opened last, so it must be called right after the tap that
        // opened the wheel.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelVerticalView) popup.getContentView().findViewById(R.id.wheel)).setCurrentItem(item);
        click(popup.getContentView().findViewById(R.id.date_confirm));
    }

    /**
     * Takes the next started activity and asserts it is a call; getNextStartedActivity consumes
     * it, so each call is checked once.
     */
    private String dialled() {
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getDataString();
    }

    /**
     * Each package is registered by name only, which is enough for the app's installed checks.
     */
    private static void install(String... packages) {
        for (String p : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = p;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    /**
     * Casts the view to TextView; an id of another view type throws ClassCastException.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
