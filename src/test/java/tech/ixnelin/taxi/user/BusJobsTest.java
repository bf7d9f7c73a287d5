/*
 * Exercises the bus charter screens from the launcher's charter tab against the in-process server,
 * signed in as one phone before each test. Orders a test needs in advance are placed through the
 * API by trip and moved to a status with advanceBusOrder; everything else comes from clicks on the
 * launcher (main) and on screens the app starts. started waits for the app to start a screen of a
 * type, builds it and records its controller so closeScreens can tear it down, and answer carries
 * a finished screen's result back to the screen that asked. Tests that expect server pushes first
 * wait for socketClients.
 */
package tech.ixnelin.taxi.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import ltd.delite.chaotong.user.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import tech.ixnelin.taxi.user.base.BaseMapActivity;
import tech.ixnelin.taxi.user.bean.MapEntity;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.ui.bus.BusCommentActivity;
import tech.ixnelin.taxi.user.ui.bus.BusLocationActivity;
import tech.ixnelin.taxi.user.ui.bus.BusPayActivity;
import tech.ixnelin.taxi.user.ui.bus.BusProtocolActivity;
import tech.ixnelin.taxi.user.ui.bus.BusTravelDetailsActivity;
import tech.ixnelin.taxi.user.ui.bus.CarDetailsActivity;
import tech.ixnelin.taxi.user.ui.bus.CheckResultActivity;
import tech.ixnelin.taxi.user.ui.bus.InformationCenterActivity;
import tech.ixnelin.taxi.user.ui.bus.LinkManActivity;
import tech.ixnelin.taxi.user.ui.bus.MoneyDetailsAcivity;
import tech.ixnelin.taxi.user.ui.bus.MyBusTravelActivity;
import tech.ixnelin.taxi.user.ui.bus.NewAffrimOrderActivity;
import tech.ixnelin.taxi.user.ui.bus.OrderDetailActivity;
import tech.ixnelin.taxi.user.ui.bus.OrderOverActivity;
import tech.ixnelin.taxi.user.ui.bus.SelectBusPostOrderActivity;
import tech.ixnelin.taxi.user.ui.bus.ShowBusCommentActivity;
import tech.ixnelin.taxi.user.ui.bus.bean.BusOrderInformationBean;
import tech.ixnelin.taxi.user.widget.wheel.AbstractWheel;

/** Bus charter jobs from the launcher (car type rb_bs), logged in, against the replacement server. */
public class BusJobsTest extends HomeTest {
    /**
     * Signed up in user() before each test; trip and the server's order lookups all use it.
     */
    private static final String PHONE = "13600000001";
    /**
     * Controllers built by started, in order; closeScreens pauses, stops and destroys each one
     * after the test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Checks the request form: the return time needs a departure time, the bus count per level
     * follows the passenger number, and the bean handed to the search screen carries places, bus
     * level and count, trip kind and contact.
     */
    @Test
    public void fillCharterRequest() {
        home();
        click(main.findViewById(R.id.ll_destination_time));
        assertEquals("请先选择启程时间", ShadowToast.getTextOfLatestToast());
        request("120");
        // Pages run from the smallest bus up; 120 passengers fill no single bus, so 3 of the largest.
        assertEquals("0,0,3", counts());
        // check_2 gives IsBack 0 in the first bean; check_1 later gives 1.
        click(main.findViewById(R.id.check_2));
        click(main.findViewById(R.id.ll_bus_linkman));
        LinkManActivity link = started(LinkManActivity.class);
        ((EditText) link.findViewById(R.id.tv_bus_name)).setText("王经理");
        ((EditText) link.findViewById(R.id.tv_bus_tel)).setText("13800000009");
        click(link.findViewById(R.id.bt_check));
        // The contact screen was opened for a result, so the test passes its result back to the
        // launcher itself.
        answer(main, link);
        assertEquals("王经理(13800000009)", text(main, R.id.tv_bus_linkman));
        BusOrderInformationBean oneWay = bean(search());
        // describe lists start, start lat,lng, destination, bus id×count, IsBack, Phoneman, Num
        // and Mpeople; 3×3 is bus id 3 with three buses, and the last two fields are the contact's
        // phone and the 120 passengers.
        assertEquals("北京西站 39.894729,116.321564 北京首都国际机场 3×3 0 王经理 13800000009 120", describe(oneWay));
        // Times are epoch seconds; the return was set one wheel day later than the departure, so
        // the gap is over 86400.
        assertTrue(Long.parseLong(oneWay.getEndTime()) - Long.parseLong(oneWay.getStartTime()) > 86400);

        ((EditText) main.findViewById(R.id.people_num)).setText("10");
        // With 10 passengers the first level page shows one bus and the others none.
        assertEquals("1,0,0", counts());
        click(main.findViewById(R.id.check_1));
        assertEquals("北京西站 39.894729,116.321564 北京首都国际机场 1×1 1 王经理 13800000009 10", describe(bean(search())));
    }

    /**
     * Two finished charters come first, one-way on bus 0 and round trip on bus 1. The search
     * screen then offers the one-way bus under return buses and all four buses under all, and the
     * ticked ones reach the confirm screen as driver ids.
     */
    @Test
    public void searchAvailableBuses() {
        trip(0, 1, "0", 5);
        trip(1, 1, "1", 5);
        home();
        request("30");
        SelectBusPostOrderActivity select = search(0, 2);
        BusOrderInformationBean asked = bean(select.getIntent());
        assertEquals("需要发票,需要导游, 0,2,", asked.getCommon() + " " + asked.getPosition());

        // The return tab offers the bus of the finished one-way charter (not the round trip's) at 70 %.
        assertEquals("¥560元/天", text(rows(page(select, 0), 1).getChildAt(0), R.id.tv_price));
        View tab = page(select, 1);
        RecyclerView all = rows(tab, 4);
        // Ticking and then unticking the same row leaves nothing chosen: the price reads 0 and
        // bt_check stays visible.
        click(all.getChildAt(0).findViewById(R.id.check_box));
        click(all.getChildAt(0).findViewById(R.id.check_box));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.bt_check).getVisibility());
        assertEquals("0", text(tab, R.id.tv_car_price));
        click(all.getChildAt(0).findViewById(R.id.check_box));
        click(all.getChildAt(1).findViewById(R.id.check_box));
        // Rows 0 and 1 together give count 2 and price 2000.0, the sum of their daily prices.
        assertEquals("2 2000.0", text(tab, R.id.tv_car_count) + " " + text(tab, R.id.tv_car_price));
        click(tab.findViewById(R.id.post_order));
        NewAffrimOrderActivity confirm = started(NewAffrimOrderActivity.class);
        // Driver ids are sent as bracketed ids with no spaces, in row order.
        assertEquals("[" + bus(0).id + "," + bus(1).id + "]", bean(confirm).getDriverId());
    }

    /**
     * Reloading the all-buses tab must drop a tick made before it, so only the row ticked
     * afterwards is ordered.
     */
    @Test
    public void showingAllBusesAgainDropsTheEarlierChoice() {
        home();
        request("30");
        View tab = page(search(), 1);
        RecyclerView all = rows(tab, 4);
        click(all.getChildAt(0).findViewById(R.id.check_box));
        // Requests made before the click are skipped, so the wait only sees the reload's own
        // available-buses call.
        int asked = server.calls().size();
        click(tab.findViewById(R.id.tx_all));
        waitUntil(() -> {
            List<String> calls = server.calls();
            return calls.subList(asked, calls.size()).contains("POST /user/bus/car/available") && all.getAdapter().getItemCount() == 4;
        });
        rows(tab, 4);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.bt_check).getVisibility());
        click(all.getChildAt(1).findViewById(R.id.check_box));
        click(tab.findViewById(R.id.post_order));
        assertEquals("[" + bus(1).id + "]", bean(started(NewAffrimOrderActivity.class)).getDriverId());
    }

    @Test
    public void viewABusAndItsReviews() {
        // Two finished single-bus charters on bus 0, each reviewed through the API, give that bus
        // two reviews.
        for (String words : new String[]{"准时干净", "司机热情"}) {
            Store.BusOrder done = trip(0, 1, "1", 5);
            assertEquals(0, api().postComment(String.valueOf(done.drivers.get(0).id), "5", words, "", "0").toBlocking().first().code);
        }
        home();
        request("10");
        RecyclerView all = rows(page(search(), 1), 4);
        click(all.getChildAt(0));
        CarDetailsActivity car = started(CarDetailsActivity.class);
        RecyclerView reviews = (RecyclerView) car.findViewById(R.id.recycler_view);
        // The review list holds three items for the two reviews, and the count label reads 2个好评.
        waitUntil(() -> reviews.getAdapter().getItemCount() == 3 && "2个好评".equals(text(car, R.id.comment_count)));
        assertEquals("宇通 ¥800元/天 可载19名乘客", text(car, R.id.tv_title) + " " + text(car, R.id.tv_price) + " " + text(car, R.id.tv_company));
        assertEquals(View.GONE, car.findViewById(R.id.tv_null_comment).getVisibility());

        // Bus 1 has no reviews, so its detail screen shows the empty-review text.
        click(all.getChildAt(1));
        CarDetailsActivity unrated = started(CarDetailsActivity.class);
        waitUntil(() -> unrated.findViewById(R.id.tv_null_comment).getVisibility() == View.VISIBLE);
    }

    /**
     * Orders two buses from the all tab. The confirm screen shows the trip and the contact and
     * needs the agreement box, and the placed order charges their daily total for each day.
     */
    @Test
    public void confirmOrderWithTheAgreement() {
        home();
        request("30");
        View tab = page(search(), 1);
        RecyclerView all = rows(tab, 4);
        click(all.getChildAt(0).findViewById(R.id.check_box));
        click(all.getChildAt(1).findViewById(R.id.check_box));
        click(tab.findViewById(R.id.post_order));
        NewAffrimOrderActivity confirm = started(NewAffrimOrderActivity.class);
        RecyclerView cars = (RecyclerView) confirm.findViewById(R.id.recycler_view);
        // Waits for both the car list and the four remark labels to load.
        waitUntil(() -> cars.getAdapter().getItemCount() == 4 && ((TagFlowLayout) confirm.findViewById(R.id.contain_flowlayout)).getChildCount() == 4);
        assertEquals("北京西站 北京首都国际机场", text(confirm, R.id.tv_start_address) + " " + text(confirm, R.id.tv_end_address));
        assertEquals("user  " + PHONE, text(confirm, R.id.tv_link_man));
        click(confirm.findViewById(R.id.tv_protocol));
        assertNotNull(started(BusProtocolActivity.class));

        // The agreement box starts ticked, as the toast after one click shows; a second click
        // ticks it again and the submit goes through.
        click(confirm.findViewById(R.id.check_box));
        click(confirm.findViewById(R.id.btn_submit));
        assertEquals("请阅读并同意合同协议", ShadowToast.getTextOfLatestToast());
        click(confirm.findViewById(R.id.check_box));
        click(confirm.findViewById(R.id.btn_submit));
        OrderOverActivity over = started(OrderOverActivity.class);
        Store.BusOrder order = server.busOrders(PHONE).get(0);
        assertEquals(1, server.busOrders(PHONE).size());
        assertEquals(2, order.drivers.size());
        // Two buses at 2000 a day together, multiplied by order.days(); the confirm screen shows
        // the fee as a whole number.
        assertEquals(2000.0 * order.days(), order.fee, 0.001);
        assertEquals(String.valueOf((int) order.fee), text(confirm, R.id.price));
        assertEquals("订单号：" + order.id, text(over, R.id.tv_order_id));
        click(over.findViewById(R.id.btn_order_detail));
        assertEquals(String.valueOf(order.id), started(OrderDetailActivity.class).getIntent().getStringExtra("order_id"));
    }

    /**
     * bt_check in the all tab turns on the launcher's own order button. That order needs a
     * passenger count; with 120 it is placed for three buses of level 3 with no driver chosen.
     */
    @Test
    public void issueOrderFromHome() {
        home();
        request("120");
        View tab = page(search(), 1);
        rows(tab, 4);
        click(tab.findViewById(R.id.bt_check));
        assertEquals(View.VISIBLE, main.findViewById(R.id.bt_check_order).getVisibility());
        ((EditText) main.findViewById(R.id.people_num)).setText("");
        click(main.findViewById(R.id.bt_check_order));
        click(inDialog(R.id.affrim));
        assertEquals("请选择车辆座位", ShadowToast.getTextOfLatestToast());

        ((EditText) main.findViewById(R.id.people_num)).setText("120");
        click(main.findViewById(R.id.bt_check_order));
        click(inDialog(R.id.affrim));
        OrderOverActivity over = started(OrderOverActivity.class);
        Store.BusOrder order = server.busOrders(PHONE).get(0);
        assertEquals("3 3 0", order.carLevelId + " " + order.carNum + " " + order.drivers.size());
        // 1600 a day per bus × 3 buses × the order's days.
        assertEquals(1600.0 * 3 * order.days(), order.fee, 0.001);
        assertEquals("订单号：" + order.id, text(over, R.id.tv_order_id));
    }

    /**
     * The custom form will not post until a bus type is chosen; the wheels then set 40-55座 and six
     * buses, which brings up the custom-request dialog. A passenger count needing five buses or
     * more relabels bt_check as 定制包车 and sends a second custom order.
     */
    @Test
    public void customCharterRequest() {
        home();
        request("10");
        click(main.findViewById(R.id.bt_vip));
        click(main.findViewById(R.id.bt_2));
        click(main.findViewById(R.id.bt_vip_post));
        assertEquals(main.getString(R.string.main_vip_type), ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.tv_bus_vip_car_type));
        wheel(2);
        click(main.findViewById(R.id.tv_bus_vip_car_amount));
        wheel(1);
        assertEquals("40-55座 6辆", text(main, R.id.tv_bus_vip_car_type) + " " + text(main, R.id.tv_bus_vip_car_amount));
        click(main.findViewById(R.id.bt_vip_post));
        waitUntil(() -> inDialog(R.id.content) != null);
        assertEquals("5辆及以上车辆请提交定制包车需求", ((TextView) inDialog(R.id.content)).getText().toString());
        click(inDialog(R.id.affrim));
        assertEquals(View.VISIBLE, main.findViewById(R.id.bt_check).getVisibility());

        // A party needing five buses or more is sent as a custom request by the search button.
        ((EditText) main.findViewById(R.id.people_num)).setText("300");
        assertEquals("定制包车", text(main, R.id.bt_check));
        click(main.findViewById(R.id.bt_check));
        // The first custom order comes from bt_vip_post and the second from bt_check; both are vip
        // with level 3 and six buses, and they differ only in seatNum, 10 and 300.
        waitUntil(() -> server.busOrders(PHONE).size() == 2);
        List<Store.BusOrder> vip = server.busOrders(PHONE);
        assertTrue(vip.get(0).vip && vip.get(1).vip);
        assertEquals("3 6 10", vip.get(0).carLevelId + " " + vip.get(0).carNum + " " + vip.get(0).seatNum);
        assertEquals("3 6 300", vip.get(1).carLevelId + " " + vip.get(1).carNum + " " + vip.get(1).seatNum);
    }

    /**
     * Each server step on the followed order updates its open detail screen; a step on another
     * order only shows a toast, and the last step moves the order to 待支付 with a pay-the-rest
     * button.
     */
    @Test
    public void followABusOrderAsTheDriversWork() {
        Store.BusOrder order = trip(0, 2, "1", 1);
        Store.BusOrder other = trip(2, 1, "1", 2);
        home();
        // Waits until the app holds a socket connection for this phone before the server moves
        // orders.
        waitUntil(() -> server.socketClients(PHONE) >= 1);
        server.advanceBusOrder(String.valueOf(order.id));
        OrderDetailActivity detail = detail(order);
        assertEquals("已派单", text(detail, R.id.tv_status));
        String[] steps = {"已到达起点", "已接客", "已到达终点"};
        for (String step : steps) {
            server.advanceBusOrder(String.valueOf(order.id));
            RecyclerView rows = (RecyclerView) detail.findViewById(R.id.recycler_view);
            // Rows 1 and 2 are the order's two buses, and both must show the step.
            waitUntil(() -> step.equals(text(rows.getChildAt(1), R.id.status)) && step.equals(text(rows.getChildAt(2), R.id.status)));
        }
        server.advanceBusOrder(String.valueOf(other.id));
        waitUntil(() -> "司机状态变更".equals(ShadowToast.getTextOfLatestToast()));
        server.advanceBusOrder(String.valueOf(order.id));
        waitUntil(() -> "待支付".equals(text(detail, R.id.tv_status)));
        assertEquals("支付余款", text(detail, R.id.btn_submit));
    }

    /**
     * Starts with 5000 in balance. Way 0 is refused for this order, ways 2 and 3 each open a
     * payment that stays pending without finishing the screen, and way 1 pays by taking the fee
     * from the balance.
     */
    @Test
    public void payABusOrder() {
        server.addBalance(PHONE, 5000);
        Store.BusOrder order = trip(0, 2, "1", 11);
        home();
        waitUntil(() -> server.socketClients(PHONE) >= 1);
        server.advanceBusOrder(String.valueOf(order.id));
        OrderDetailActivity detail = detail(order);
        click(detail.findViewById(R.id.btn_submit));
        BusPayActivity pay = started(BusPayActivity.class);
        RecyclerView ways = (RecyclerView) pay.findViewById(R.id.recycler_view);
        waitUntil(() -> ways.getChildCount() == 4);
        assertEquals(String.valueOf((int) order.fee), text(pay, R.id.tv_price));
        click(ways.getChildAt(0));
        assertEquals("此订单暂不支持该类型支付", ShadowToast.getTextOfLatestToast());
        // Alipay, then WeChat: each payment is opened and the provider comes back unpaid.
        for (int way : new int[]{2, 3}) {
            click(ways.getChildAt(way));
            click(pay.findViewById(R.id.btn_submit));
            // pendingPayments grows by one per opened payment, so it reads 1 after way 2 and 2
            // after way 3, that is way - 1.
            waitUntil(() -> server.pendingPayments().size() == way - 1);
            assertFalse(pay.isFinishing());
        }
        click(ways.getChildAt(1));
        click(pay.findViewById(R.id.btn_submit));
        waitUntil(pay::isFinishing);
        answer(detail, pay);
        // After paying, the order is at status 6, the review screen is started, and the detail
        // screen shows 已支付.
        assertEquals(6, server.busOrders(PHONE).get(0).status);
        assertEquals(5000 - order.fee, server.user(PHONE).balance, 0.001);
        assertNotNull(started(BusCommentActivity.class));
        waitUntil(() -> "已支付".equals(text(detail, R.id.tv_status)));
    }

    /**
     * Two orders at statuses 3 and 2. The list shows the later one first, so row 0 (status 2) can
     * be cancelled, while row 1 (status 3) is refused with a toast.
     */
    @Test
    public void cancelBusOrders() {
        trip(0, 1, "1", 3);
        trip(1, 1, "1", 2);
        home();
        MyBusTravelActivity trips = myTrips(2);
        RecyclerView rows = (RecyclerView) trips.findViewById(R.id.bus_recyclerview);
        for (int i = 0; i < 2; i++) {
            boolean cancellable = i < 1;
            click(rows.getChildAt(i));
            OrderDetailActivity detail = started(OrderDetailActivity.class);
            waitUntil(() -> !"".equals(text(detail, R.id.order_num)));
            cancelFromMenu(detail);
            waitUntil(() -> cancellable ? detail.isFinishing() : "当前订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
            if (cancellable) { // back in the list, the bus row shows the new status
                int row = i;
                answer(trips, detail);
                waitUntil(() -> "已取消".equals(text(rows.getChildAt(row), R.id.name)));
            }
        }
        List<Store.BusOrder> orders = server.busOrders(PHONE);
        // Only the cancelled order changes: the first stays at 3 and the second ends at 0.
        assertEquals("3 0", orders.get(0).status + " " + orders.get(1).status);
    }

    /**
     * A step after dispatch shows the fee link on the first bus row. The fee screen lists two
     * lines with the bus price to two decimals, the map screen puts a marker at the driver's
     * position, and the driver row starts a call.
     */
    @Test
    public void feeBreakdownAndBusPosition() {
        Store.BusOrder order = trip(0, 2, "1", 1);
        home();
        waitUntil(() -> server.socketClients(PHONE) >= 1);
        server.advanceBusOrder(String.valueOf(order.id));
        OrderDetailActivity detail = detail(order);
        server.advanceBusOrder(String.valueOf(order.id));
        RecyclerView rows = (RecyclerView) detail.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getChildAt(1).findViewById(R.id.ll_money).isShown());
        Store.DriverOrder bus = order.drivers.get(0);
        click(rows.getChildAt(1).findViewById(R.id.ll_money));
        MoneyDetailsAcivity fee = started(MoneyDetailsAcivity.class);
        ViewGroup lines = (ViewGroup) fee.findViewById(R.id.linearLayout);
        waitUntil(() -> lines.getChildCount() == 2);
        assertEquals(String.format("%.2f", bus.price), text(fee, R.id.price));
        assertEquals("包车费（" + order.days() + "天）", text(lines.getChildAt(0), R.id.name));
        // The position is set on the server before the map opens, so a marker must carry exactly
        // these coordinates.
        server.driverAt(bus.bus.id, 22.5431, 114.0579);
        click(rows.getChildAt(1).findViewById(R.id.location));
        BusLocationActivity where = started(BusLocationActivity.class);
        AMap map = ((MapView) where.findViewById(R.id.map)).getMap();
        waitUntil(() -> map.getMapScreenMarkers().stream().anyMatch(m -> m.getPosition().latitude == 22.5431 && m.getPosition().longitude == 114.0579));
        // The user denies the location permission the map screen asked for.
        where.onRequestPermissionsResult(BaseMapActivity.REQUEST_CODE_ASK_PERMISSIONS,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Some Permission is Denied", ShadowToast.getTextOfLatestToast());
        // With CALL_PHONE already granted, the driver row places the call at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(rows.getChildAt(1).findViewById(R.id.driver));
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:" + bus.bus.tel, call.getAction() + " " + call.getDataString());
    }

    /**
     * Once paid from balance through the API, the order is reviewed bus by bus: bus 1 publicly
     * with no star tapped, bus 2 privately with four stars. The order then reads 乘客已评价, and the
     * second review is shown back.
     */
    @Test
    public void reviewTheBusDriversThenReadTheReviews() {
        server.addBalance(PHONE, 9000);
        Store.BusOrder order = trip(0, 2, "1", 5);
        assertEquals(0, api().getBusPayStatus(String.valueOf(order.id), "balance").toBlocking().first().code);
        home();
        RecyclerView rows = (RecyclerView) myTrips(1).findViewById(R.id.bus_recyclerview);
        click(rows.getChildAt(0));
        OrderDetailActivity detail = detail(order);
        RecyclerView drivers = (RecyclerView) detail.findViewById(R.id.recycler_view);
        for (int i = 1; i <= 2; i++) {
            int n = i;
            View row = drivers.getChildAt(i);
            assertEquals("评价", text(row, R.id.comment));
            click(row.findViewById(R.id.comment));
            BusCommentActivity review = started(BusCommentActivity.class);
            ((EditText) review.findViewById(R.id.et_comment)).setText("第" + i + "辆车很好");
            if (i == 2) { // a private review with four stars
                click(review.findViewById(R.id.ll_check));
                ViewGroup stars = (ViewGroup) review.findViewById(R.id.ll_star);
                ViewGroup labels = (ViewGroup) review.findViewById(R.id.contain_flowlayout);
                waitUntil(() -> stars.getChildCount() == 5 && labels.getChildCount() > 0); // stars pick labels once shown
                // Star index 3 is the fourth star, shown as 良好 and later read back as grade 4.
                click(stars.getChildAt(3));
                assertEquals("良好", text(review, R.id.tv_comment_star));
            }
            click(review.findViewById(R.id.btn_evaluate));
            waitUntil(review::isFinishing);
            answer(detail, review);
            waitUntil(() -> "已评价".equals(text(drivers.getChildAt(n), R.id.comment)));
        }
        waitUntil(() -> "乘客已评价".equals(text(detail, R.id.tv_status)));
        // is_private is 0 for the first review and 1 for the private second one.
        assertEquals("0 1", order.drivers.get(0).comment.get("is_private") + " " + order.drivers.get(1).comment.get("is_private"));
        click(drivers.getChildAt(2).findViewById(R.id.comment));
        ShowBusCommentActivity shown = started(ShowBusCommentActivity.class);
        waitUntil(() -> "第2辆车很好".equals(text(shown, R.id.comment)));
        assertEquals("4", text(shown, R.id.tv_grade));
    }

    @Test
    public void myTripsWithBusOrders() {
        // The list puts the later order first: row 1 opens the first order (待确认) and row 0 the
        // second (已派单), each numbered BC plus its id.
        Store.BusOrder first = trip(0, 1, "1", 1);
        Store.BusOrder second = trip(1, 2, "0", 2);
        home();
        RecyclerView rows = (RecyclerView) myTrips(2).findViewById(R.id.bus_recyclerview);
        click(rows.getChildAt(1));
        OrderDetailActivity detail = detail(first);
        assertEquals("BC" + first.id + " 待确认", text(detail, R.id.order_num) + " " + text(detail, R.id.tv_status));
        click(rows.getChildAt(0));
        OrderDetailActivity dispatched = detail(second);
        assertEquals("BC" + second.id + " 已派单", text(dispatched, R.id.order_num) + " " + text(dispatched, R.id.tv_status));
        // Cancelling from the screen on top leaves the order open beneath it alone.
        cancelFromMenu(dispatched);
        waitUntil(dispatched::isFinishing);
        assertEquals("1 0", first.status + " " + second.status);
    }

    // ---------- screens nothing in the app opens, started directly ----------

    @Test
    public void checkResultScreen() {
        // CheckResultActivity is started with the bean the search built; ticking rows 2 and 3
        // gives 2 buses and 3100.0.
        home();
        request("30");
        BusOrderInformationBean asked = bean(search());
        CheckResultActivity.startActivity(main, asked);
        CheckResultActivity result = started(CheckResultActivity.class);
        RecyclerView all = (RecyclerView) result.findViewById(R.id.recyclerview);
        waitUntil(() -> all.getChildCount() == 4);
        click(all.getChildAt(2).findViewById(R.id.check_box));
        click(all.getChildAt(3).findViewById(R.id.check_box));
        assertEquals("2 3100.0", text(result, R.id.tv_car_count) + " " + text(result, R.id.tv_car_price));
        click(result.findViewById(R.id.post_order));
        assertNotNull(started(NewAffrimOrderActivity.class));
    }

    /**
     * Opens trip details for an express order the user cancelled, then for one the driver gave up,
     * then the information center, all from a bare host activity.
     */
    @Test
    public void busTravelDetailsAndInformationCenter() {
        String id = expressOrder();
        // Cancelled through the API as the cached user, so the details screen shows its cancel
        // panel.
        api().cancelOrder(CacheManager.getInstance().getUserId(), id).toBlocking().first();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BusTravelDetailsActivity.startActivity(host, id);
        BusTravelDetailsActivity trip = started(BusTravelDetailsActivity.class);
        waitUntil(() -> trip.findViewById(R.id.rl_cancel).getVisibility() == View.VISIBLE);
        // A trip the driver gave up shows the driver's name and car number.
        String given = expressOrder();
        // Advanced once before the driver side cancels it; the order's driver then supplies the
        // expected name and number.
        server.advanceOrder(given);
        server.driverCancel(given);
        Store.Driver driver = server.order(given).driver;
        BusTravelDetailsActivity.startActivity(host, given);
        BusTravelDetailsActivity left = started(BusTravelDetailsActivity.class);
        waitUntil(() -> driver.number.equals(text(left, R.id.tv_number)));
        assertEquals(driver.name, text(left, R.id.tv_name));
        // After a refusal the call icon asks for the phone permission again.
        shadowOf(left.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        click(left.findViewById(R.id.iv_call));
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(left).getLastRequestedPermission().requestedPermissions[0]);

        InformationCenterActivity.startActivity(host);
        RecyclerView items = (RecyclerView) started(InformationCenterActivity.class).findViewById(R.id.recyclerview);
        // The adapter reports seven entries right away, with no wait.
        assertEquals(7, items.getAdapter().getItemCount());
    }

    // ---------- helpers ----------

    @Before
    public void user() {
        // A fresh user for every test, since resetServer has emptied the server first.
        signUp(PHONE, "secret1");
    }

    @After
    public void closeScreens() {
        // Each screen is paused, stopped and destroyed so it runs its teardown before the next
        // test.
        for (ActivityController<?> c : screens) {
            c.pause().stop().destroy();
        }
    }

    /** Signed up, at the launcher, with the bus charter tab chosen and its bus levels shown. */
    private void home() {
        launch();
        click(main.findViewById(R.id.rb_bs));
        ViewPager levels = (ViewPager) main.findViewById(R.id.view_pager);
        // The charter tab counts as ready once its pager has an adapter and three level pages.
        waitUntil(() -> levels.getAdapter() != null && levels.getChildCount() == 3);
    }

    /** From Beijing West to the airport, leaving tomorrow and back two days after, with the passengers. */
    private void request(String people) {
        // Places and both times come before the passenger count; fillCharterRequest shows that the
        // return time is refused without a departure time.
        place(R.id.rl_bus_starting, "北京西站");
        place(R.id.rl_bus_destination, "首都国际机场");
        time(R.id.ll_starting_time);
        time(R.id.ll_destination_time);
        ((EditText) main.findViewById(R.id.people_num)).setText(people);
    }

    /**
     * Opens the place search for the row, types the keyword and picks result 0 once its name
     * contains the keyword; 首都国际机场 matches 北京首都国际机场.
     */
    private void place(int row, String keyword) {
        click(main.findViewById(row));
        ((EditText) main.findViewById(R.id.et_content)).setText(keyword);
        ListView found = (ListView) main.findViewById(R.id.lv);
        waitUntil(() -> found.getAdapter() != null && ((MapEntity) found.getAdapter().getItem(0)).name.contains(keyword));
        found.performItemClick(null, 0, 0);
        idle();
    }

    private void time(int row) {
        click(main.findViewById(row));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((AbstractWheel) popup.getContentView().findViewById(R.id.day_wheel)).setCurrentItem(row == R.id.ll_starting_time ? 1 : 2);
        click(popup.getContentView().findViewById(R.id.date_confirm));
    }

    /** The bus count on each level page, smallest bus first. */
    private String counts() {
        // Joins each pager child's tv_number with commas; it needs all three pages present as
        // children, which home waits for.
        ViewGroup pages = (ViewGroup) main.findViewById(R.id.view_pager);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < pages.getChildCount(); i++) {
            s.append(i == 0 ? "" : ",").append(text(pages.getChildAt(i), R.id.tv_number));
        }
        return s.toString();
    }

    /** The search button, then in the remark dialog the labels at those positions and submit. */
    private SelectBusPostOrderActivity search(int... labels) {
        // Waits for the remark dialog with its four labels, then taps labels by position before
        // submitting.
        click(main.findViewById(R.id.bt_check));
        waitUntil(() -> inDialog(R.id.tv_submit) != null && ((ViewGroup) inDialog(R.id.contain_flowlayout)).getChildCount() == 4);
        ViewGroup tags = inDialog(R.id.contain_flowlayout);
        for (int i : labels) {
            click(tags.getChildAt(i));
        }
        click(inDialog(R.id.tv_submit));
        return started(SelectBusPostOrderActivity.class);
    }

    private static BusOrderInformationBean bean(Activity screen) {
        return bean(screen.getIntent());
    }

    private static BusOrderInformationBean bean(Intent intent) {
        // The request travels as a parcelable under "bean".
        return intent.getParcelableExtra("bean");
    }

    private static String describe(BusOrderInformationBean b) {
        return b.getBusStart() + " " + b.getStartLat() + "," + b.getStartLng() + " " + b.getBusDestination() + " " + b.getBusId() + "×"
                + b.getBusNum() + " " + b.getIsBack() + " " + b.getPhoneman() + " " + b.getNum() + " " + b.getMpeople();
    }

    /** A tab of the search screen (0 return buses, 1 all buses), chosen by its title. */
    private static View page(SelectBusPostOrderActivity select, int tab) {
        // Clicking the title selects the tab; its view comes from the adapter's fragment at that
        // index.
        click(select.findViewById(tab == 0 ? R.id.tv_back : R.id.tv_all));
        ViewPager pager = (ViewPager) select.findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /** The bus list of a tab once it has that many rows. */
    private static RecyclerView rows(View page, int count) {
        RecyclerView rows = (RecyclerView) page.findViewById(R.id.recyclerview);
        // Also needs a check_box in the first row, so the rows are bound and not just counted.
        waitUntil(() -> rows.getChildCount() == count && rows.getChildAt(0).findViewById(R.id.check_box) != null);
        return rows;
    }

    /** The app's buses in the replacement's order: 19, 35, 53 and 55 seats. */
    private static Store.Driver bus(int n) {
        List<Store.Driver> buses = new ArrayList<>();
        // Buses are the drivers whose carType is "4", in the order drivers() returns them.
        for (Store.Driver d : server.drivers().values()) {
            if ("4".equals(d.carType)) {
                buses.add(d);
            }
        }
        return buses.get(n);
    }

    /** A charter placed earlier with the given buses, moved by the driver side to the given status. */
    private static Store.BusOrder trip(int firstBus, int buses, String isReturn, int status) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < buses; i++) {
            ids.add(bus(firstBus + i).id);
        }
        // Departure is a day from now in epoch seconds, with arrival an hour later.
        long day = System.currentTimeMillis() / 1000 + 86400;
        String id = api().getBusPost("北京西站", String.valueOf(day), "116.321564", "39.894729", "北京首都国际机场", String.valueOf(day + 3600),
                "116.603039", "40.080111", "010", "1", "10", String.valueOf(buses), isReturn, "", "", ids.toString(), "北京市", "北京市", null, "")
                .toBlocking().first().getData().getOrder_id();
        Store.BusOrder order = null;
        // Finds the placed order by id among the phone's orders.
        for (Store.BusOrder b : server.busOrders(PHONE)) {
            order = String.valueOf(b.id).equals(id) ? b : order;
        }
        // Advances one step at a time until the wanted status, so that status must lie on the
        // order's path.
        while (order.status != status) {
            server.advanceBusOrder(id);
        }
        return order;
    }

    /** Cancels the order from the detail screen's menu and confirms. */
    private static void cancelFromMenu(OrderDetailActivity detail) {
        click(detail.findViewById(R.id.iv_more));
        // The cancel row lives in the latest popup, and the confirmation is the positive button of
        // the latest dialog.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_cancel_order));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** An express order from Beijing West to Tiananmen Square placed for the test user; its id. */
    private static String expressOrder() {
        api().addOrder(CacheManager.getInstance().getUserId(), "1", "北京西站", "116.321564", "39.894729",
                "天安门广场", "116.397827", "39.903740", "1200", "8.5", "010", "0").toBlocking().first();
        // The API's answer is not read; the id comes from the server's current order for the
        // phone.
        return String.valueOf(server.currentOrder(PHONE).id);
    }

    /** The detail screen the app opened for the order, with its bus rows listed. */
    private OrderDetailActivity detail(Store.BusOrder order) {
        OrderDetailActivity detail = started(OrderDetailActivity.class);
        assertEquals(String.valueOf(order.id), detail.getIntent().getStringExtra("order_id"));
        RecyclerView rows = (RecyclerView) detail.findViewById(R.id.recycler_view);
        // Waits for two items more than the buses and for more laid-out children than buses before
        // the bus rows are read.
        waitUntil(() -> rows.getAdapter().getItemCount() == order.drivers.size() + 2 && rows.getChildCount() > order.drivers.size());
        return detail;
    }

    /** The drawer's trips row, then the bus tab once it lists that many orders. */
    private MyBusTravelActivity myTrips(int count) {
        // The drawer fragment is found by its tag MainNavFragment; the bus tab is tv_car.
        click(main.getSupportFragmentManager().findFragmentByTag("MainNavFragment").getView().findViewById(R.id.ll_my_order));
        MyBusTravelActivity trips = started(MyBusTravelActivity.class);
        click(trips.findViewById(R.id.tv_car));
        RecyclerView rows = (RecyclerView) trips.findViewById(R.id.bus_recyclerview);
        waitUntil(() -> rows.getChildCount() == count);
        return trips;
    }

    private static void wheel(int item) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((AbstractWheel) popup.getContentView().findViewById(R.id.wheel)).setCurrentItem(item);
        click(popup.getContentView().findViewById(R.id.date_confirm));
    }

    /** Waits for the app to start a screen of that type (passing over earlier starts) and builds it. */
    private <T extends Activity> T started(Class<T> type) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent i;
            do {
                // Intents of other types are taken and dropped while searching, so a start passed
                // over here cannot be found by a later call.
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } while (i != null && !i.getComponent().getClassName().equals(type.getName()));
            found[0] = i;
            return i != null;
        });
        // setup takes the activity through to resumed; the looper is then idled so work queued
        // during creation runs.
        ActivityController<T> c = Robolectric.buildActivity(type, found[0]).setup();
        screens.add(c);
        idle();
        return c.get();
    }

    /** Hands the result of a finished screen back to the screen that started it for a result. */
    private static void answer(Activity asker, Activity done) {
        ShadowActivity.IntentForResult ask;
        do {
            // Skips requests for other screens; the request naming the done screen's class is
            // answered with that screen's result code and intent.
            ask = shadowOf(asker).getNextStartedActivityForResult();
        } while (!ask.intent.getComponent().getClassName().equals(done.getClass().getName()));
        shadowOf(asker).receiveResult(ask.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
