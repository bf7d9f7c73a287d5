/*
 * Runs the signed-in user's drawer, wallet, payment and share flows end to end under Robolectric.
 * Each test seeds `server` with a user, balances, coupons or trips, then launches the home screen.
 * It moves between screens the way a user would: it clicks the view that starts the next screen,
 * then builds the started Intent into a real Activity through next. Every screen built this way
 * goes into the static screens list, and closeScreens ends them after the test. Assertions read
 * rendered TextViews and the server's recorded calls, users and pending payments, and waitUntil
 * polls while data loads. Payments stop at the provider's answer, so unpaid trade numbers stay
 * pending until a test settles one with server.confirmPayment.
 */
package tech.ixnelin.taxi.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ltd.delite.chaotong.user.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import ltd.delite.chaotong.user.wxapi.WXPayEntryActivity;
import share.MWeiboShare;

import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.ui.CustomShareActivity;
import tech.ixnelin.taxi.user.ui.activity.AboutActivity;
import tech.ixnelin.taxi.user.ui.activity.AccountActivity;
import tech.ixnelin.taxi.user.ui.activity.AccountEditActivity;
import tech.ixnelin.taxi.user.ui.activity.AuthActivity;
import tech.ixnelin.taxi.user.ui.activity.BalanceActivity;
import tech.ixnelin.taxi.user.ui.activity.CommonAddressActivity;
import tech.ixnelin.taxi.user.ui.activity.FeedBackActivity;
import tech.ixnelin.taxi.user.ui.activity.IncomeActivity;
import tech.ixnelin.taxi.user.ui.activity.LawActivity;
import tech.ixnelin.taxi.user.ui.activity.MessageActivity;
import tech.ixnelin.taxi.user.ui.activity.MyCouponActivity;
import tech.ixnelin.taxi.user.ui.activity.MyCouponHistoryActivity;
import tech.ixnelin.taxi.user.ui.activity.SettingsActivity;
import tech.ixnelin.taxi.user.ui.activity.ShareActivity;
import tech.ixnelin.taxi.user.ui.activity.TravelDetailsActivity;
import tech.ixnelin.taxi.user.ui.activity.WalletActivity;
import tech.ixnelin.taxi.user.ui.activity.WantAgentActivity;
import tech.ixnelin.taxi.user.ui.activity.WithDrawActivity;
import tech.ixnelin.taxi.user.ui.bus.CompanyAuthenticationNextActivity;
import tech.ixnelin.taxi.user.ui.bus.CreditActivity;
import tech.ixnelin.taxi.user.ui.bus.DriverRecruitActivity;
import tech.ixnelin.taxi.user.ui.bus.MyBusTravelActivity;
import tech.ixnelin.taxi.user.ui.bus.TopupActivity;
import tech.ixnelin.taxi.user.widget.recycleview.adapter.RecyclerArrayAdapter;

/** The jobs behind MainActivity's drawer and the wallet, reached from the launcher the way the app reaches them. */
public class DrawerJobsTest extends HomeTest {
    /**
     * The account screen shows this number with its middle four digits masked, as 136****0001.
     */
    private static final String PHONE = "13600000001";
    /** The screens a test opened; ended after it, so none stays subscribed to EventBus. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Builds three express orders: a paid and rated one, one the driver cancelled after one step,
     * and one still open. The list shows them newest first.
     */
    @Test
    public void myTripsDeleteOneAndOpenADetail() {
        signUp(PHONE, "secret1");
        // trip(6) pays the order, and only a paid order is evaluated here, with score "4" and one
        // tag.
        String rated = trip(6);
        api().evaluate(CacheManager.getInstance().getUserId(), rated, "4", "准时到达", "[\"热情\"]", "0").toBlocking().first();
        String cancelled = trip(1);
        server.driverCancel(cancelled);
        launch();
        trip(0);
        MyBusTravelActivity trips = fromDrawer(R.id.ll_my_order, MyBusTravelActivity.class);
        RecyclerView rows = recycler(trips);
        // The adapter count alone is not enough, because getChildAt needs rows that have been laid
        // out.
        waitUntil(() -> adapter(trips).getCount() == 3 && rows.getChildCount() >= 3);

        // Row 0 is the open order, created last; a long click on it offers no delete action, so
        // inDialog finds nothing.
        rows.getChildAt(0).performLongClick();
        assertNull(inDialog(R.id.tv_delete));
        // Row 1 is the driver-cancelled order, and deleting it marks it deleted on the server.
        rows.getChildAt(1).performLongClick();
        click(inDialog(R.id.tv_delete));
        waitUntil(() -> server.order(cancelled).deleted && adapter(trips).getCount() == 2);

        // With the cancelled order gone, row 1 is the rated trip, and its detail shows the
        // evaluation and the driver's name.
        click(rows.getChildAt(1));
        TravelDetailsActivity detail = next(TravelDetailsActivity.class);
        waitUntil(() -> "准时到达".equals(text(detail, R.id.tv_evaluate)));
        assertEquals(server.order(rated).driver.name, text(detail, R.id.tv_name));
        assertEquals("热情", text(detail, R.id.tv_evaluate_1));

        // The charter tab lists the bus orders.
        charter("深圳北站");
        charter("福田站");
        // On the bus tab the later charter (福田站) comes first. Row 1, the earlier charter, shows
        // the sn of the server's first bus order.
        click(trips.findViewById(R.id.tv_car));
        RecyclerView buses = (RecyclerView) trips.findViewById(R.id.bus_recyclerview);
        waitUntil(() -> buses.getChildCount() >= 2);
        assertEquals("福田站", text(buses.getChildAt(0), R.id.tv_departure));
        assertEquals("订单号：" + server.busOrders(PHONE).get(0).sn, text(buses.getChildAt(1), R.id.order_num));
    }

    /**
     * 50 + 20.5 gives the 70.50 balance. Only the two coupons given without the extra negative
     * argument count as usable ("2张"). The other two show up in history as expired, the last one
     * given first.
     */
    @Test
    public void walletBalanceHistoryAndCoupons() {
        signUp(PHONE, "secret1");
        server.addBalance(PHONE, 50);
        server.addBalance(PHONE, 20.5);
        server.giveCoupon(PHONE, 5, "出行券");
        server.giveCoupon(PHONE, 8, "新人券");
        server.giveCoupon(PHONE, 3, "夜间券", -1);
        server.giveCoupon(PHONE, 6, "周末券", -2);
        launch();
        WalletActivity wallet = fromDrawer(R.id.ll_my_wallet, WalletActivity.class);
        waitUntil(() -> "70.50".equals(text(wallet, R.id.tv_amount)));
        assertEquals("2张", text(wallet, R.id.tv_coupon_num));

        BalanceActivity balance = open(wallet, R.id.rl_balance, BalanceActivity.class);
        RecyclerView rows = (RecyclerView) balance.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getChildCount() >= 2 && "70.50".equals(text(balance, R.id.tv_money)));
        // Balance records are listed newest first: +20.50 above +50.00.
        assertEquals("+ 20.50", text(rows.getChildAt(0), R.id.tv_money));
        assertEquals("+ 50.00", text(rows.getChildAt(1), R.id.tv_money));

        MyCouponActivity coupons = open(wallet, R.id.rl_coupon, MyCouponActivity.class);
        waitUntil(() -> adapter(coupons).getCount() == 2);
        MyCouponHistoryActivity history = open(coupons, R.id.tv_right, MyCouponHistoryActivity.class);
        RecyclerView past = recycler(history);
        waitUntil(() -> adapter(history).getCount() == 2 && past.getChildCount() >= 2);
        assertEquals("周末券（已过期）", text(past.getChildAt(0), R.id.tv_deduction));
        assertEquals("夜间券（已过期）", text(past.getChildAt(1), R.id.tv_deduction));
        open(wallet, R.id.rl_income, IncomeActivity.class);

        server.user(PHONE).companyStatus = "8"; // a company certification waiting, then passed
        // The approved company review grants 5000, which the credit screen shows both as its total
        // and as its single entry.
        server.reviewCompany(PHONE, true, 5000);
        CreditActivity credit = open(wallet, R.id.rl_credit, CreditActivity.class);
        RecyclerView entries = (RecyclerView) credit.findViewById(R.id.recycler_view);
        waitUntil(() -> entries.getChildCount() == 1 && "5000.00".equals(text(credit, R.id.tv_money)));
        assertEquals("企业信用额度 + 5000.00", text(entries.getChildAt(0), R.id.tv_title) + " " + text(entries.getChildAt(0), R.id.tv_money));
    }

    /**
     * 80 + 40 gives the 120.00 that the withdraw screen offers.
     */
    @Test
    public void withdrawToABankAccount() {
        signUp(PHONE, "secret1");
        server.addBalance(PHONE, 80);
        server.addBalance(PHONE, 40);
        launch();
        WalletActivity wallet = fromDrawer(R.id.ll_my_wallet, WalletActivity.class);
        waitUntil(() -> "120.00".equals(text(wallet, R.id.tv_amount)));
        BalanceActivity balance = open(wallet, R.id.rl_balance, BalanceActivity.class);
        waitUntil(() -> "120.00".equals(text(balance, R.id.tv_money)));
        WithDrawActivity withdraw = open(balance, R.id.btn_deposit, WithDrawActivity.class);
        assertEquals("本次可提现120.00元", text(withdraw, R.id.tv_this_withdraw));
        // the saved bank details fill the fields when they arrive: type after that
        waitUntil(() -> server.calls().contains("POST /user/user/wallet/get_bank_info") && !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) withdraw.findViewById(R.id.et_number)).setText("6222020200112233445");
        // The card number is set but the account name is empty, so submitting is refused with a
        // toast.
        click(withdraw.findViewById(R.id.post_btn));
        assertEquals("请输入正确的银行开户名", ShadowToast.getTextOfLatestToast());

        ((EditText) withdraw.findViewById(R.id.et_name)).setText("张三");
        // This fills in the whole withdrawable amount; after the submit the server balance is 0.
        click(withdraw.findViewById(R.id.tv_total_withdraw));
        click(withdraw.findViewById(R.id.post_btn));
        waitUntil(withdraw::isFinishing);
        assertEquals(0, server.user(PHONE).balance, 0);
        assertEquals("张三", server.user(PHONE).bankName);
        // The balance and wallet screens are still open and must both refresh to 0.00.
        waitUntil(() -> "0.00".equals(text(balance, R.id.tv_money)) && "0.00".equals(text(wallet, R.id.tv_amount)));
        // With nothing left, the deposit button is refused with a toast instead of opening the
        // withdraw screen.
        click(balance.findViewById(R.id.btn_deposit));
        assertEquals("没有可提现的金额", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Neither top-up ends in payment: the WeChat answer reports cancellation and the Alipay one
     * fails. Both recharges therefore stay pending and the balance stays at 0.
     */
    @Test
    public void topUpWithAlipayAndWeChatComesBackUnpaid() {
        signUp(PHONE, "secret1");
        launch();
        BalanceActivity balance = open(fromDrawer(R.id.ll_my_wallet, WalletActivity.class), R.id.rl_balance, BalanceActivity.class);
        TopupActivity topUp = open(balance, R.id.btn_topup, TopupActivity.class);
        // Each pay row is labelled with what it pays by: check_box WeChat, check_box_2 Alipay.
        assertEquals("微信支付 支付宝支付", label(topUp, R.id.check_box) + " " + label(topUp, R.id.check_box_2));
        // With no amount entered, submitting sends no recharge request.
        click(topUp.findViewById(R.id.btn_submit));
        assertFalse(server.calls().contains("POST /user/pay/recharge"));

        ((EditText) topUp.findViewById(R.id.tv_price)).setText("50");
        click(topUp.findViewById(R.id.btn_submit));
        // The WeChat result screen toasts the cancellation and finishes itself.
        WXPayEntryActivity answer = next(WXPayEntryActivity.class);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(answer.isFinishing());

        // Alipay is chosen only after its package is installed.
        install("com.eg.android.AlipayGphone");
        click(topUp.findViewById(R.id.check_box_2));
        ((EditText) topUp.findViewById(R.id.tv_price)).setText("30");
        click(topUp.findViewById(R.id.btn_submit));
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed Alipay payment leaves the top-up screen open.
        assertFalse(topUp.isFinishing());
        assertNotNull(pending("recharge", "50.00"));
        assertNotNull(pending("recharge", "30.00"));
        assertEquals(0, server.user(PHONE).balance, 0);
    }

    /**
     * trip(5) leaves an order awaiting payment, so the home screen shows its pay panel. The panel
     * preselects the larger coupon, 8.00.
     */
    @Test
    public void couponPickedForAPaymentInThePayPanel() {
        signUp(PHONE, "secret1");
        server.addBalance(PHONE, 100);
        server.giveCoupon(PHONE, 5, "出行券");
        server.giveCoupon(PHONE, 8, "新人券");
        String order = trip(5);
        launch();
        TextView coupon = (TextView) main.findViewById(R.id.tv_coupon);
        waitUntil(() -> "8.00元>".equals(coupon.getText().toString()));
        // Without the WeChat package the row only toasts; after install the same click selects
        // WeChat.
        click(main.findViewById(R.id.rl_wechat));
        assertEquals("请安装最新版微信客户端!", ShadowToast.getTextOfLatestToast());
        install("com.tencent.mm");
        click(main.findViewById(R.id.rl_wechat));

        // The list puts the larger coupon first, under the "no coupon" header row.
        String fare = String.format("%.2f", server.order(order).amount());
        // Row 0 is the "no coupon" header, so the button asks for the full fare.
        pickCoupon(0, null);
        assertEquals("0元>", coupon.getText().toString());
        assertEquals("微信支付" + fare + "元", text(main, R.id.post_btn));
        // Rows run header, 8.00, 5.00, so row 2 is the 5.00 coupon. The button then asks for the
        // fare minus 5.
        pickCoupon(2, "5.00");
        assertEquals("5.00元>", coupon.getText().toString());
        String due = String.format("%.2f", server.order(order).amount() - 5);
        assertEquals("微信支付" + due + "元", text(main, R.id.post_btn));

        click(main.findViewById(R.id.post_btn));
        assertTrue(next(WXPayEntryActivity.class).isFinishing());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(server.order(order).paid);
        // Confirming the pending order payment for the reduced amount records the 5 coupon. The
        // 100 balance is untouched because the payment was by WeChat.
        server.confirmPayment(pending("order", due));
        assertEquals(5, server.order(order).couponAmount, 0);
        assertEquals(100, server.user(PHONE).balance, 0);
    }

    /**
     * The agent purchase goes through Alipay (left pending, no message) and then WeChat
     * (cancelled). Confirming the partner payment later sets agentLevel 2, and the drawer's agent
     * row then opens the income screen.
     */
    @Test
    public void becomeAnAgentOrPartnerThenShareTheIncomeInvitation() {
        signUp(PHONE, "secret1");
        launch();
        WantAgentActivity agent = fromDrawer(R.id.ll_my_agent, WantAgentActivity.class);
        // Alipay is not installed in this test, so the row only toasts.
        click(agent.findViewById(R.id.rl_alipay));
        assertEquals("支付宝未安装!", ShadowToast.getTextOfLatestToast());
        click(agent.findViewById(R.id.btn_submit));
        assertEquals(View.VISIBLE, agent.findViewById(R.id.rl_pay).getVisibility());
        click(agent.findViewById(R.id.btn_pay));
        // Alipay answers unpaid: the screen stays, with no message.
        waitUntil(() -> pending("proxy", "99.00") != null && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(agent.isFinishing());

        ((RadioButton) agent.findViewById(R.id.rb_partner)).setChecked(true);
        assertEquals("3000", text(agent, R.id.tv_amount));
        install("com.tencent.mm");
        click(agent.findViewById(R.id.rl_wechat));
        click(agent.findViewById(R.id.btn_pay));
        WXPayEntryActivity answer = next(WXPayEntryActivity.class);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(answer.isFinishing());
        assertEquals(0, server.user(PHONE).agentLevel);

        // agentLevel moves from 0 to 2 only when the payment is confirmed, not when the provider
        // answers.
        server.confirmPayment(pending("proxy", "299.00"));
        assertEquals(2, server.user(PHONE).agentLevel);
        server.user(PHONE).income.add(income("2.50", "李四"));
        server.user(PHONE).income.add(income("4.00", "王五"));
        // The same drawer row now opens IncomeActivity instead of WantAgentActivity.
        IncomeActivity income = fromDrawer(R.id.ll_my_agent, IncomeActivity.class);
        waitUntil(() -> "合伙人".equals(text(income, R.id.tv_agent_level)) && adapter(income).getCount() == 2);
        // The total is 2.50 + 4.00 = 6.50.
        assertEquals("6.50", text(income, R.id.tv_total_amount));
        click(income.findViewById(R.id.iv_more));
        click(inDialog(R.id.ll_qq));
        assertEquals("您还未安装此应用，暂不支持此功能", ShadowToast.getTextOfLatestToast());
        // The QQ share needs an activity that resolves ACTION_SEND; before this, the dialog only
        // toasts.
        clientFor("com.tencent.mobileqq");
        click(income.findViewById(R.id.iv_more));
        click(inDialog(R.id.ll_qq));
        waitUntil(() -> "分享成功!".equals(ShadowToast.getTextOfLatestToast()));
        Intent shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", shared.getPackage());
        // The shared text carries the invitation link with the user's server id.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("/page/invite?inviter=" + server.user(PHONE).id));
    }

    @Test
    public void inviteFriends() {
        signUp(PHONE, "secret1");
        launch();
        ShareActivity share = fromDrawer(R.id.ll_my_share, ShareActivity.class);
        // The share URL loads asynchronously and ends with this user's invitation link.
        waitUntil(() -> text(share, R.id.tv_share_url).endsWith("/page/invite?inviter=" + server.user(PHONE).id));
        assertEquals("邀请你一起出行", text(share, R.id.tv_share_title));
        click(share.findViewById(R.id.btn_share));
        click(inDialog(R.id.ll_qq));
        assertEquals("您还未安装此应用，暂不支持此功能", ShadowToast.getTextOfLatestToast());

        // The text sent to the WeChat client contains the URL shown on screen.
        Intent sent = shareWith("com.tencent.mm", share, R.id.ll_wechat);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(text(share, R.id.tv_share_url)));
        assertEquals("分享成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharePromotionFromTheHomeMenu() {
        signUp(PHONE, "secret1");
        launch();
        // WeChat Moments has no client installed, so only the QQ Zone share reaches a client.
        CustomShareActivity share = promotion();
        click(share.findViewById(R.id.btn_share));
        click(inDialog(R.id.ll_wechat_moments));
        assertEquals("您还未安装此应用，暂不支持此功能", ShadowToast.getTextOfLatestToast());
        Intent sent = shareWith("com.tencent.mobileqq", share, R.id.ll_zone);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(text(share, R.id.tv_share_url)));
    }

    @Test
    public void weiboShareHelper() {
        signUp(PHONE, "secret1");
        launch();
        CustomShareActivity share = promotion();
        MWeiboShare weibo = new MWeiboShare(share);
        // An empty app key is reported through a toast; idle() runs the posted work before each
        // check.
        weibo.register("", "http://taxi-api.example/weibo");
        idle();
        assertEquals("Auth exception : app key is empty", ShadowToast.getTextOfLatestToast());
        // With a key set, registration ends in the cancelled-authorization toast.
        weibo.register("2045436852", "http://taxi-api.example/weibo");
        idle();
        assertEquals("取消授权", ShadowToast.getTextOfLatestToast());

        clientFor("com.sina.weibo");
        // The Weibo client receives the title and the URL joined by a newline.
        weibo.shareWeibo(text(share, R.id.tv_share_title), text(share, R.id.tv_share_url), null);
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.sina.weibo", sent.getPackage());
        assertEquals(text(share, R.id.tv_share_title) + "\n" + text(share, R.id.tv_share_url), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Signed out, the driver row shows a registration dialog and starts no screen. After signUp,
     * without relaunching, the same row opens the recruitment article.
     */
    @Test
    public void driverRecruitmentArticle() {
        launch();
        click(main.findViewById(R.id.btn_userinfo));
        click(main.findViewById(R.id.ll_my_driver));
        assertNotNull(inDialog(R.id.tv_register));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        inDialog(R.id.iv_cancel).performClick();

        signUp(PHONE, "secret1");
        DriverRecruitActivity recruit = fromDrawer(R.id.ll_my_driver, DriverRecruitActivity.class);
        waitUntil(() -> "司机招募".equals(text(recruit, R.id.tv_title)));
        assertTrue(text(recruit, R.id.tv_content).contains("三年以上驾龄"));
        assertTrue(text(recruit, R.id.tv_content).contains("400-800-6017"));
    }

    @Test
    public void messages() {
        signUp(PHONE, "secret1");
        // One trip, cancelled by the driver after one step, produces two messages on top of the
        // sign-up message.
        server.driverCancel(trip(1));
        launch();
        MessageActivity messages = fromDrawer(R.id.ll_my_information, MessageActivity.class);
        RecyclerView rows = recycler(messages);
        waitUntil(() -> adapter(messages).getCount() == 3 && rows.getChildCount() >= 3);
        // Messages are listed newest first.
        assertEquals("司机取消订单", text(rows.getChildAt(0), R.id.titles));
        assertEquals("司机已接单", text(rows.getChildAt(1), R.id.titles));
        assertEquals("注册成功", text(rows.getChildAt(2), R.id.titles));
    }

    /**
     * The drawer reaches the account, settings, address, feedback, legal and about screens.
     * Logging out then shows that a second user on the same device sees no common address saved by
     * the first.
     */
    @Test
    public void accountAndSettingsScreensFromTheDrawer() {
        signUp(PHONE, "secret1");
        launch();
        AccountEditActivity edit = fromDrawer(R.id.iv_head, AccountEditActivity.class);
        waitUntil(() -> PHONE.equals(text(edit, R.id.tv_tel)));
        open(edit, R.id.tv_authentication, CompanyAuthenticationNextActivity.class);

        SettingsActivity settings = fromDrawer(R.id.ll_my_settings, SettingsActivity.class);
        AccountActivity account = open(settings, R.id.tv_settings_account, AccountActivity.class);
        waitUntil(() -> "136****0001".equals(text(account, R.id.tv_mobile)));
        assertEquals("未认证", text(account, R.id.tv_verify));
        open(account, R.id.rl_auth, AuthActivity.class);
        AccountEditActivity edit2 = open(account, R.id.tv_right, AccountEditActivity.class);
        waitUntil(() -> PHONE.equals(text(edit2, R.id.tv_tel)));
        open(edit2, R.id.tv_authentication, CompanyAuthenticationNextActivity.class);

        open(settings, R.id.tv_settings_address, CommonAddressActivity.class);
        FeedBackActivity feedback = open(settings, R.id.tv_settings_feedback, FeedBackActivity.class);
        click(feedback.findViewById(R.id.btn_submit));
        // An empty feedback form is refused with the remind_empty toast.
        assertEquals(feedback.getString(R.string.remind_empty), ShadowToast.getTextOfLatestToast());
        LawActivity law = open(settings, R.id.tv_settings_law, LawActivity.class);
        waitUntil(() -> text(law, R.id.law).contains("用户服务协议"));
        AboutActivity about = open(settings, R.id.tv_settings_about, AboutActivity.class);
        waitUntil(() -> "400-800-6017".equals(text(about, R.id.about_us_tellnum)));

        String me = CacheManager.getInstance().getUserId();
        // Adds two common addresses through the API. The home slot of the destination panel then
        // shows the first one's name.
        api().addCommonAddress(me, "建国门外大街1号", "国贸商城", "116.4604", "39.90955", "2").toBlocking().first();
        api().addCommonAddress(me, "阜通东大街1号", "望京SOHO", "116.4806", "39.9965", "3").toBlocking().first();
        click(main.findViewById(R.id.ll_destination));
        waitUntil(() -> "国贸商城".equals(text(main, R.id.tv_common_home)));
        click(main.findViewById(R.id.ll_cancel));

        click(settings.findViewById(R.id.btn_logout));
        waitUntil(settings::isFinishing);
        // After logout the cache reports no login and the drawer shows the not-logged-in text.
        assertFalse(CacheManager.getInstance().isLogin());
        View drawer = main.getSupportFragmentManager().findFragmentByTag("MainNavFragment").getView();
        assertEquals(main.getString(R.string.navi_no_login), text(drawer, R.id.tv_name));
        // The next user on the device gets no home of the one who logged out.
        signUp("13600000002", "secret1");
        // The second user sees an empty home slot, and choosing it asks them to set an address
        // first.
        click(main.findViewById(R.id.ll_destination));
        waitUntil(() -> "".equals(text(main, R.id.tv_common_home)));
        click(main.findViewById(R.id.ll_common_home));
        assertEquals("请先设置常用地址", ShadowToast.getTextOfLatestToast());
    }

    // ---------- helpers ----------

    @After
    public void closeScreens() {
        // Ends screens in reverse order of opening, each through pause, stop and destroy. The list
        // is static, so it is cleared for the next test.
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        screens.clear();
    }

    /** Opens the drawer from the toolbar, clicks its row and builds the screen the row starts. */
    private <T extends Activity> T fromDrawer(int row, Class<T> type) {
        // The drawer rows live in the fragment tagged "MainNavFragment", which is reached after
        // the toolbar button opens the drawer.
        click(main.findViewById(R.id.btn_userinfo));
        View drawer = main.getSupportFragmentManager().findFragmentByTag("MainNavFragment").getView();
        return open(drawer, row, type);
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        // Searching from the decor view finds ids anywhere in the window.
        return open(from.getWindow().getDecorView(), id, type);
    }

    private static <T extends Activity> T open(View from, int id, Class<T> type) {
        click(from.findViewById(id));
        return next(type);
    }

    /** Builds the screen the app asked for last, checked to be of that type. */
    private static <T extends Activity> T next(Class<T> type) {
        // peek leaves the Intent queued so that getNextStartedActivity can take it once it exists.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails if the app started a screen other than the one the test expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through create, start and resume. Adding it to screens lets
        // closeScreens end it.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Opens the coupon list from the pay panel and picks the row (0: no coupon) that shows that amount. */
    private void pickCoupon(int row, String amount) {
        MyCouponActivity coupons = open(main, R.id.rl_coupon, MyCouponActivity.class);
        RecyclerView rows = recycler(coupons);
        // Waits for two coupons and at least three laid-out rows (header plus two), so
        // getChildAt(row) is bound.
        waitUntil(() -> adapter(coupons).getCount() == 2 && rows.getChildCount() >= 3);
        if (amount != null) {
            assertEquals(amount, text(rows.getChildAt(row), R.id.tv_price));
        }
        click(rows.getChildAt(row));
        // Picking a row finishes the coupon list and returns to the pay panel.
        assertTrue(coupons.isFinishing());
    }

    /** The home's bus page, its VIP menu, then its share button: the promotion screen with its text loaded. */
    private CustomShareActivity promotion() {
        ((RadioButton) main.findViewById(R.id.rb_bs)).setChecked(true);
        click(main.findViewById(R.id.bt_vip));
        CustomShareActivity share = open(main, R.id.bt_1, CustomShareActivity.class);
        // The promotion text loads asynchronously, and the share URL is checked before tests read
        // it.
        waitUntil(() -> text(share, R.id.tv_share_url).contains("/page/invite?inviter="));
        return share;
    }

    /** With that client installed, shares through the row of the share dialog; returns what went to the client. */
    private static Intent shareWith(String client, Activity screen, int row) {
        clientFor(client);
        click(screen.findViewById(R.id.btn_share));
        click(inDialog(row));
        // Takes the Intent that the share started, which must target the requested client's
        // package.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(client, sent.getPackage());
        return sent;
    }

    private static Map<String, Object> income(String amount, String name) {
        // LinkedHashMap keeps the amount, realname, time order of the income record.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("amount", amount);
        m.put("realname", name);
        // Time is in seconds, not milliseconds.
        m.put("time", System.currentTimeMillis() / 1000);
        return m;
    }

    /** Installs an app that takes ACTION_SEND text. */
    private static void clientFor(String pkg) {
        // Unlike install(), registers an activity with an ACTION_SEND text/plain filter. The
        // DEFAULT category is what lets an implicit startActivity resolve to it.
        ComponentName client = new ComponentName(pkg, pkg + ".ShareActivity");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(client);
        IntentFilter send = IntentFilter.create(Intent.ACTION_SEND, "text/plain");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(client, send);
    }

    private static void install(String pkg) {
        // Only adds package info, so package lookups succeed while no share activity resolves.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The trade number of the payment of that kind and amount the provider has not confirmed, or null. */
    private static String pending(String kind, String amount) {
        for (Map.Entry<String, String> p : server.pendingPayments().entrySet()) {
            // Matches on the "kind " prefix and the " amount" suffix; for example, "order … 12.50"
            // matches pending("order", "12.50"). The first match in the map's iteration order is
            // returned.
            if (p.getValue().startsWith(kind + " ") && p.getValue().endsWith(" " + amount)) {
                return p.getKey();
            }
        }
        return null;
    }

    /** A one-bus charter from that place, for tomorrow. */
    private static void charter(String from) {
        // Departure is one day ahead, in seconds, and arrival is one hour after departure.
        long day = System.currentTimeMillis() / 1000 + 86400;
        // Uses the first driver with carType "4"; get() throws NoSuchElementException if none
        // exists.
        String bus = String.valueOf(server.drivers().values().stream().filter(d -> "4".equals(d.carType)).findFirst().get().id);
        api().getBusPost(from, String.valueOf(day), "114.0291", "22.6097", "深圳宝安国际机场", String.valueOf(day + 3600), "113.8107", "22.6393",
                "440300", "1", "19", "1", "1", "", "", "[" + bus + "]", "深圳市", "深圳市", null, "").toBlocking().first();
    }

    /** An express trip advanced that many steps by the driver side (6: paid). */
    private static String trip(int steps) {
        api().addOrder(CacheManager.getInstance().getUserId(), "1", "天安门广场", "116.397827", "39.903740", "北京西站", "116.321564",
                "39.894729", "1200", "8.5", "010", "0").toBlocking().first();
        String id = String.valueOf(server.currentOrder(PHONE).id);
        // The driver side advances at most five steps. trip(6) advances five, then adds 100 and
        // pays from that balance with method "6", expecting code 0.
        for (int i = 0; i < Math.min(steps, 5); i++) {
            server.advanceOrder(id);
        }
        if (steps == 6) {
            server.addBalance(PHONE, 100);
            assertEquals(0, api().paySubmit(id, "6", null).toBlocking().first().code);
        }
        return id;
    }

    private static RecyclerView recycler(Activity screen) {
        // R.id.recyclerview is a wrapper, and the RecyclerView is the first child of its first
        // child.
        return (RecyclerView) ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.recyclerview)).getChildAt(0)).getChildAt(0);
    }

    private static RecyclerArrayAdapter<?> adapter(Activity screen) {
        return (RecyclerArrayAdapter<?>) recycler(screen).getAdapter();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The caption in the row of that view. */
    private static String label(Activity screen, int id) {
        // The caption is the first child of the view's parent row.
        return ((TextView) ((ViewGroup) screen.findViewById(id).getParent()).getChildAt(0)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
