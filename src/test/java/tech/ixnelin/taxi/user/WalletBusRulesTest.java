/*
 * Checks the rules the wallet and bus screens depend on, without a server and without a signed-up
 * user. MALiPay's private handler is fed raw Alipay result strings, WXPayEntryActivity is started
 * with WeChat's response extras, SelectBusTimeDialog's wheels are turned and confirmed, and two
 * RecyclerView adapters bind rows parsed from JSON with Gson. The pay callbacks, the EventBus
 * subscriber and the picker listener all record into `answers`, and the tests assert its contents
 * and order. `bind` and `texts` inflate each row inside a RecyclerView attached to a blank
 * activity and read the row's TextViews by id.
 */
package tech.ixnelin.taxi.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import ltd.delite.chaotong.user.R;
import ltd.delite.chaotong.user.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import pay.MALiPay;
import tech.ixnelin.taxi.user.bean.MyOrderBean;
import tech.ixnelin.taxi.user.bean.support.PaySuccessEvent;
import tech.ixnelin.taxi.user.ui.bus.adapter.BusOrderRecyclerViewAdapter;
import tech.ixnelin.taxi.user.ui.bus.adapter.CheckResultRecycylerViewAdapter;
import tech.ixnelin.taxi.user.ui.bus.bean.AllCarBean;
import tech.ixnelin.taxi.user.ui.bus.dialog.SelectBusTimeDialog;
import tech.ixnelin.taxi.user.widget.wheel.AbstractWheel;

/** Rules the wallet and bus screens rest on: payment answers, the return-time picker, list rows. */
public class WalletBusRulesTest extends AppTest {
    /**
     * JUnit creates a new instance for each test, so the list starts empty in each test.
     */
    private final List<String> answers = new ArrayList<>();

    @Test
    public void aliPayResultStatusPicksTheCallback() throws Exception {
        MALiPay aliPay = new MALiPay();
        // Each callback appends a tag to `answers`, and the failure tag includes the message it
        // received.
        aliPay.initALiPay("2088000000000000", "pay@taxi-api.example", "", new MALiPay.PayCallback() {
            @Override public void onPaySuccess() { answers.add("success"); }
            @Override public void onPayFail(String errMessage) { answers.add("fail:" + errMessage); }
            @Override public void onPayWaiting() { answers.add("waiting"); }
        });
        // What Alipay's cashier hands back, delivered to MALiPay's handler as its pay thread does.
        Field field = MALiPay.class.getDeclaredField("mHandler");
        // mHandler is private, so reflection is the way to reach it and post results as the pay
        // thread would.
        field.setAccessible(true);
        Handler handler = (Handler) field.get(aliPay);
        // Statuses 9000, 8000 and 4000 should select success, waiting and fail. The fail message
        // is the result part ("系统繁忙"), not the memo.
        for (String raw : new String[]{"resultStatus={9000};memo={};result={success=\"true\"}",
                "resultStatus={8000};memo={正在处理中};result={}", "resultStatus={4000};memo={订单支付失败};result={系统繁忙}"}) {
            // Messages are only queued here, and none is handled until the main looper is idled.
            handler.sendMessage(Message.obtain(handler, 1, raw));
        }
        // Idling handles the three queued messages in the order they were sent, which is why the
        // expected list is in that order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("success", "waiting", "fail:系统繁忙"), answers);
    }

    /**
     * Receives the PaySuccessEvent the WeChat entry activity posts. It is registered only during
     * weChatAnswerIsReadByErrCode.
     */
    @Subscribe
    public void onPaySuccess(PaySuccessEvent event) {
        answers.add("paid");
    }

    @Test
    public void weChatAnswerIsReadByErrCode() {
        // Unregistering in finally keeps this instance off the default bus after the test, even
        // when an assertion fails.
        EventBus.getDefault().register(this);
        try {
            // errCode 0 finishes the screen, shows the success toast and posts exactly one
            // PaySuccessEvent.
            assertTrue(weChatAnswers(0, null).isFinishing());
            assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
            assertEquals(Arrays.asList("paid"), answers);

            // errCode -2 finishes with the cancel toast and posts no event, which the unchanged
            // `answers` at the end confirms.
            assertTrue(weChatAnswers(-2, null).isFinishing());
            assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
            // errCode -1 with an error string puts both the code and the string into the failure
            // toast.
            weChatAnswers(-1, "签名错误");
            assertEquals("支付失败,errCode->-1,errStr->签名错误", ShadowToast.getTextOfLatestToast());
            assertEquals(Arrays.asList("paid"), answers);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    /** WeChat starts the entry activity with its answer in the extras. */
    private static Activity weChatAnswers(int errCode, String errStr) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        Bundle extras = new Bundle();
        // PayResp.toBundle writes the response fields under the keys the WeChat SDK uses, so the
        // entry activity finds them in its intent.
        resp.toBundle(extras);
        return Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().putExtras(extras)).setup().get();
    }

    @Test
    public void returnMustLeaveHalfAnHourAfterDeparture() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The departure is today at 10:40:00.
        Calendar departure = Calendar.getInstance();
        departure.set(Calendar.HOUR_OF_DAY, 10);
        departure.set(Calendar.MINUTE, 40);
        departure.set(Calendar.SECOND, 0);
        // The dialog takes the departure as a string of seconds since the epoch.
        SelectBusTimeDialog picker = new SelectBusTimeDialog(activity, String.valueOf(departure.getTimeInMillis() / 1000));
        // The listener records "time@stamp", so a single string checks both the shown time and the
        // timestamp.
        picker.setOnChooseSexListener((day, week, time, stamp) -> answers.add(time + "@" + stamp));
        View view = picker.getContentView();
        ((AbstractWheel) view.findViewById(R.id.day_wheel)).setCurrentItem(0);
        // The first hour offered is the one after departure: 11点.
        assertEquals(0, ((AbstractWheel) view.findViewById(R.id.min_wheel)).getCurrentItem());

        ((AbstractWheel) view.findViewById(R.id.sec_wheel)).setCurrentItem(0);
        // Minute item 0 is the slot before 11:30, which is less than 30 minutes after 10:40, so
        // confirming is refused with a toast and the listener is not called.
        view.findViewById(R.id.date_confirm).performClick();
        assertEquals("请选择30分钟以后", ShadowToast.getTextOfLatestToast());
        assertTrue(answers.isEmpty());

        ((AbstractWheel) view.findViewById(R.id.sec_wheel)).setCurrentItem(1);
        // 11:30 is 50 minutes after 10:40, so this choice is accepted.
        view.findViewById(R.id.date_confirm).performClick();
        // The departure calendar is reused to build the expected stamp for 11:30:00 on the same
        // day; its milliseconds were never cleared, and the division by 1000 drops them.
        departure.set(Calendar.HOUR_OF_DAY, 11);
        departure.set(Calendar.MINUTE, 30);
        assertEquals(Arrays.asList("11:30@" + departure.getTimeInMillis() / 1000), answers);
    }

    @Test
    public void busOrderRowShowsPriceAndStatus() {
        // The prefix is left unclosed on purpose: each variant adds its amount and status and then
        // the closing brace.
        String row = "{\"SN\":\"BC7\",\"car_num\":\"2\",\"departure\":\"深圳北站\",\"destination\":\"广州南站\","
                + "\"departure_time\":\"1700000000\",\"destination_time\":\"1700086400\"";
        List<MyOrderBean.DataBean.ListsBean> rows = new ArrayList<>();
        for (String more : new String[]{",\"order_amount\":\"1280.50\",\"status\":\"1\"}",
                ",\"order_amount\":\"1200.00\",\"status\":\"6\"}", ",\"status\":\"8\"}"}) {
            rows.add(new Gson().fromJson(row + more, MyOrderBean.DataBean.ListsBean.class));
        }
        BusOrderRecyclerViewAdapter adapter = new BusOrderRecyclerViewAdapter(rows);
        // "1280.50" is shown as "1280.5" with the trailing zero dropped, status 1 has its own
        // label, car_num 2 gets the 辆 unit, and the SN gets the order-number prefix.
        assertEquals(Arrays.asList("1280.5", "待确认", "2辆", "订单号：BC7"), texts(adapter, 0, R.id.tv_price, R.id.name, R.id.tv_car, R.id.order_num));
        // "1200.00" is shown as "1200", so trailing zeros and a bare decimal point are both
        // removed.
        assertEquals(Arrays.asList("1200", "已支付"), texts(adapter, 1, R.id.tv_price, R.id.name));
        // A row without an amount shows "0.00".
        assertEquals(Arrays.asList("0.00", "司机取消订单"), texts(adapter, 2, R.id.tv_price, R.id.name));
    }

    @Test
    public void carRowShowsDailyPriceAndRating() {
        List<AllCarBean.DataBean.ListsBean> cars = new ArrayList<>();
        // One car rated 4 and one with level_star 0, which counts as unrated.
        for (String star : new String[]{"4", "0"}) {
            cars.add(new Gson().fromJson("{\"brand\":\"宇通\",\"price\":\"800.00\",\"seat\":\"45\",\"number\":\"粤B12345\","
                    + "\"count_praise\":\"12\",\"level_star\":\"" + star + "\"}", AllCarBean.DataBean.ListsBean.class));
        }
        CheckResultRecycylerViewAdapter adapter = new CheckResultRecycylerViewAdapter(cars);
        // The price "800.00" is shown as "¥800元/天", with the decimals dropped and the per-day unit
        // added.
        assertEquals(Arrays.asList("¥800元/天", "4分", "很好", "可载人数:45人"),
                texts(adapter, 0, R.id.tv_price, R.id.tv_grade, R.id.tv_good, R.id.tv_title_people));
        // A level_star of 0 shows the unrated text and hides the praise label completely.
        RecyclerView.ViewHolder unrated = bind(adapter, 1);
        assertEquals("未评分", ((TextView) unrated.itemView.findViewById(R.id.tv_grade)).getText().toString());
        assertEquals(View.GONE, unrated.itemView.findViewById(R.id.tv_good).getVisibility());
    }

    private static RecyclerView.ViewHolder bind(RecyclerView.Adapter adapter, int position) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(list);
        // createViewHolder and bindViewHolder are RecyclerView's public entry points, and they
        // call the adapter's own create and bind methods.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static List<String> texts(RecyclerView.Adapter adapter, int position, int... ids) {
        // Each call binds a new holder in a new activity, so no state carries over from an earlier
        // bind.
        View row = bind(adapter, position).itemView;
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }
}
