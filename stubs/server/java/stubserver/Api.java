// Stand-in for the app's backend: every HTTP path the app calls, answered from Store in the JSON
// shapes the app's beans read.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import stubserver.Store.BusOrder;
import stubserver.Store.Coupon;
import stubserver.Store.Driver;
import stubserver.Store.DriverOrder;
import stubserver.Store.Order;
import stubserver.Store.Payment;
import stubserver.Store.User;

import static stubserver.Store.money;
import static stubserver.Store.now;
import static stubserver.Store.num;
import static stubserver.Store.parseLong;
import static stubserver.Store.refuse;

class Api {
    /** One request: its form and query fields, uploaded files, and the session cookie. */
    static class Req {
        String path, host, cookie, setCookie;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        Store store;

        String get(String k) {
            String v = p.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        String get(String k, String def) {
            String v = get(k);
            return v == null ? def : v;
        }

        int page() {
            return (int) Math.max(1, parseLong(get("page", "1")));
        }

        int size() {
            String s = get("page_count", get("pagesize", "10"));
            return (int) Math.max(1, parseLong(s));
        }

        /**
         * The caller: the session cookie; a client that sends no session cookie at all (the
         * picture upload has its own cookie store) is known by its user_id field.
         */
        User user() {
            User u = store.session(cookie);
            if (cookie == null && get("user_id") != null) u = store.users.get((int) parseLong(get("user_id")));
            if (u == null) throw new Store.Refusal(2, "登录已过期，请重新登录");
            return u;
        }

        String url(String path) {
            return "//" + host + path;
        }
    }

    private final Store s;
    private final Gson gson = new Gson();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();

    Api(Store store) {
        this.s = store;
        account();
        express();
        wallet();
        profile();
        lineway();
        bus();
    }

    /** Answers a request; null for an unknown path. */
    Object handle(Req r) {
        Function<Req, Object> f = routes.get(r.path);
        if (f == null && r.path.startsWith("/common/article/content/")) f = routes.get("/common/article/content/");
        if (f == null) return null;
        try {
            return f.apply(r);
        } catch (Store.Refusal e) {
            return m("code", e.code, "msg", e.getMessage());
        }
    }

    private void on(String path, Function<Req, Object> f) {
        routes.put(path, f);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A list Gson can write on any JDK (its own ArrayList, not a JDK-internal one). */
    static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        Collections.addAll(l, items);
        return l;
    }

    static Map<String, Object> ok(Object data) {
        return ok("成功", data);
    }

    static Map<String, Object> ok(String msg, Object data) {
        return m("code", 0, "msg", msg, "data", data);
    }

    /** A page of rows in the {lists, next_page} form. */
    private static Map<String, Object> lists(List<?> all, Req r, int size) {
        List<?> rows = Store.page(all, r.page(), size);
        return m("lists", rows, "next_page", r.page() * size < all.size() ? r.page() + 1 : 0);
    }

    /** A page of rows in the {rows, has_more} form. */
    private static Map<String, Object> rows(List<?> all, Req r) {
        return m("rows", Store.page(all, r.page(), r.size()), "has_more", r.page() * r.size() < all.size());
    }

    // ---------- login, register, passwords ----------

    private void account() {
        on("/common/login/get_sms_code", r -> {
            s.issueSms(r.get("username"), r.get("sms_type", "1"));
            return m("code", 0, "msg", "验证码已发送");
        });
        on("/common/login/chk_sms_code", r -> {
            s.checkSms(r.get("username"), r.get("sms_code"));
            return m("code", 0, "msg", "验证成功");
        });
        on("/common/register", r -> {
            User u = s.register(r.get("username"), r.get("password"), r.get("phone_code"), r.p);
            User inviter = r.get("inviter") == null ? null : s.users.get((int) parseLong(r.get("inviter")));
            if (inviter != null) u.inviterId = inviter.id;
            r.setCookie = s.openSession(u, "");
            return ok("注册成功", m("user_id", u.id));
        });
        on("/common/login", r -> {
            String cookie = s.login(r.get("username"), r.get("password"), r.get("device_id"));
            User u = s.session(cookie);
            r.setCookie = cookie;
            return ok("登录成功", m("user_id", u.id, "username", u.phone, "nickname", u.nickname == null ? "" : u.nickname,
                    "realname", u.realname == null ? "" : u.realname));
        });
        on("/common/login/forget_pwd", r -> {
            s.resetPassword(r.get("username"), r.get("password"), r.get("sms_code"));
            return m("code", 0, "msg", "密码已重置");
        });
        on("/common/login/reset_pwd", r -> {
            User u = r.user();
            if (!u.password.equals(r.get("old_password"))) throw refuse("原密码错误");
            String pw = r.get("password", "");
            if (pw.length() < 6 || !pw.equals(r.get("password2"))) throw refuse("两次输入的新密码不一致或少于6位");
            u.password = pw;
            return m("code", 0, "msg", "密码已修改");
        });
        on("/common/login/logout", r -> {
            s.logout(r.cookie);
            r.setCookie = "";
            return m("code", 0, "msg", "已退出登录");
        });
        on("/common/system/change_language", r -> {
            r.user().language = r.get("language", "zh");
            return m("code", 0, "msg", "语言已切换");
        });
        on("/common/system/get_advertisement", r -> ok(list()));
    }

    // ---------- express / special car ----------

    private static Map<String, Object> driverFields(Driver d, Req r) {
        return d == null ? m() : m("avatar", r.url("/page/driver.png"), "realname", d.name, "nickname", d.name, "tel", d.tel, "car_model", d.color + " " + d.carModel,
                "number", d.number, "level_star", d.stars(), "count_finish", d.finished);
    }

    private double estimate(Order o) {
        return o.fare > 0 ? o.amount() : Store.fare(o.carType, o.km, o.minutes)[3] + o.tips;
    }

    private Object addOrder(Req r, boolean book) {
        User u = r.user();
        if (s.activeOrder(u, false) != null) throw refuse("您还有未完成的订单");
        if (r.get("dep_latitude") == null || r.get("des_latitude") == null) throw refuse("请选择出发地和目的地");
        Order o = new Order();
        o.id = s.nextId();
        o.userId = u.id;
        o.carType = r.get("car_type", "1");
        o.departure = r.get("departure", "");
        o.destination = r.get("destination", "");
        o.depLat = num(r.get("dep_latitude"));
        o.depLng = num(r.get("dep_longitude"));
        o.desLat = num(r.get("des_latitude"));
        o.desLng = num(r.get("des_longitude"));
        o.km = num(r.get("distance", "0"));
        o.minutes = num(r.get("duration", "0")) / 60;
        o.region = r.get("region");
        o.tips = num(r.get("driver_tips", "0"));
        o.bookTime = book ? r.get("book_time") : null;
        o.status = book ? 12 : 1;
        s.orders.put(o.id, o);
        return m("code", 0, "msg", book ? "预约成功" : "下单成功，正在为您寻找司机");
    }

    private void express() {
        on("/user/express/orders/cos_estimate", r -> {
            double[] f = Store.fare(r.get("car_type", "1"), num(r.get("distance", "0")), num(r.get("duration", "0")) / 60);
            User u = s.session(r.cookie);
            List<Coupon> cs = u == null ? Collections.<Coupon>emptyList() : s.usableCoupons(u);
            double off = cs.isEmpty() ? 0 : Math.min(cs.get(0).amount, f[3]);
            return ok(m("total_amount", m("starting_fee", money(f[0]), "mileage_fee", money(f[1]), "timer_fee", money(f[2]),
                    "night_fee", "0.00", "remote_fee", "0.00", "return_fee", "0.00", "dynamic_fee", "0.00",
                    "coupon_amount", money(off), "total_cost", money(f[3]))));
        });
        on("/user/express/orders/add", r -> addOrder(r, false));
        on("/user/express/orders/add_book", r -> addOrder(r, true));
        on("/user/express/orders/start_now", r -> {
            Order o = s.ownOrder(r.user(), r.get("order_id"));
            if (o.status != 12) throw refuse("订单不是预约单");
            o.status = 1;
            return m("code", 0, "msg", "已开始叫车");
        });
        on("/user/express/orders/driver_tips", r -> {
            Order o = s.ownOrder(r.user(), r.get("order_id"));
            double tip = num(r.get("driver_tips", "0"));
            if (tip <= 0) throw refuse("请输入小费金额");
            if (o.paid || !Store.isActive(o)) throw refuse("订单已结束");
            o.tips += tip;
            return m("code", 0, "msg", "已加小费" + money(tip) + "元");
        });
        on("/user/user/myorder/cancel", r -> {
            Order o = s.ownOrder(r.user(), r.get("order_id"));
            if (o.status != 1 && o.status != 2 && o.status != 4 && o.status != 12) throw refuse("当前订单不能取消");
            o.status = 0;
            return m("code", 0, "msg", "订单已取消");
        });
        on("/user/express/orders/current_order", r -> {
            Order o = s.activeOrder(r.user(), false);
            if (o == null) throw refuse("暂无进行中的订单");
            Map<String, Object> d = driverFields(o.driver, r);
            d.putAll(m("id", o.id, "status", o.status, "dep_latitude", o.depLat, "dep_longitude", o.depLng,
                    "des_latitude", o.desLat, "des_longitude", o.desLng, "order_amount", money(estimate(o))));
            return ok(d);
        });
        on("/user/system/get_driver_near_position", r -> {
            double lat = num(r.get("latitude", "0")), lng = num(r.get("longitude", "0"));
            String type = r.get("order_type", "1");
            List<Object> list = new ArrayList<>();
            for (Driver d : s.drivers.values()) {
                if (!d.carType.equals(type) || d.track.isEmpty() || s.busy(d)) continue;
                double[] at = d.track.getFirst();
                if (Math.abs(at[0] - lat) < 0.05 && Math.abs(at[1] - lng) < 0.05) list.add(m("line", track(d)));
            }
            return ok(list);
        });
        on("/user/express/orders/walking_location", r -> {
            Order o = s.order(r.get("order_id"));
            if (o.driver == null || o.driver.track.isEmpty()) throw refuse("司机位置未知");
            return ok(track(o.driver));
        });
        on("/user/express/orders/get_location", r -> position(s.order(r.get("order_id"))));
        on("/lineway/user/index/get_location", r -> position(s.order(r.get("order_id"))));
        on("/user/express/orders/order_track", r -> {
            Order o = s.order(r.get("order_id"));
            double[] f = Store.fare(o.carType, o.km, o.minutes);
            boolean done = o.status == 11 || o.status >= 5;
            return ok(m("order_id", String.valueOf(o.id), "starting_fee", money(f[0]), "mileage_fee", money(done ? f[1] : 0),
                    "timer_fee", money(done ? f[2] : 0), "other_fee", money(o.tips), "total_amount", money(done ? o.amount() : f[0] + o.tips),
                    "total_distance", String.format("%.1f", done ? o.km : 0), "time_long", (int) (done ? o.minutes : 0)));
        });
        on("/user/pay/get_choose", r -> {
            User u = r.user();
            Order o = s.ownOrder(u, r.get("order_id"));
            List<Object> cs = new ArrayList<>();
            for (Coupon c : s.usableCoupons(u)) cs.add(m("id", String.valueOf(c.id), "amount", money(c.amount), "title", c.title));
            return ok(m("order_amount", money(o.amount()), "pure_fee", money("2".equals(o.carType) ? o.amount() : o.fare),
                    "user_amount", money(u.balance), "coupon", cs));
        });
        on("/user/pay/submit", r -> {
            User u = r.user();
            Order o = s.ownOrder(u, r.get("order_id"));
            String coupon = r.get("pay_coupon");
            Payment p = s.payOrder(u, o, r.get("pay_type", "6"), coupon == null || coupon.startsWith("-") ? null : coupon);
            return payReply(p);
        });
        on("/user/user/myorder", r -> {
            User u = r.user();
            List<Object> all = new ArrayList<>();
            for (Order o : reversed(s.orders.values()))
                if (o.userId == u.id && !o.deleted && (r.get("order_type") == null || r.get("order_type").equals(orderType(o))))
                    all.add(orderRow(o));
            return ok(rows(all, r));
        });
        on("/lineway/user/order/get_order_list", r -> {
            User u = r.user();
            List<Object> all = new ArrayList<>();
            for (Order o : reversed(s.orders.values()))
                if (o.userId == u.id && "2".equals(o.carType) && !o.deleted
                        && (r.get("status") == null || r.get("status").equals(String.valueOf(o.status)))) all.add(orderRow(o));
            return ok(rows(all, r));
        });
        on("/user/user/myorder/order_detail", r -> {
            Order o = s.ownOrder(r.user(), r.get("id"));
            Map<String, Object> d = driverFields(o.driver, r);
            d.putAll(m("id", String.valueOf(o.id), "status", o.status, "departure", o.departure, "destination", o.destination,
                    "departure_time", o.created, "order_amount", money(estimate(o))));
            Map<String, Object> a = o.assessment != null ? o.assessment : m("star", "0", "content", "", "label", list());
            return ok(m("order", d, "assessment", a));
        });
        on("/user/user/myorder/order_del", r -> {
            User u = r.user();
            for (String id : r.get("ids", "").split(",")) {
                Order o = s.ownOrder(u, id);
                if (Store.isActive(o)) throw refuse("进行中的订单不能删除");
                o.deleted = true;
            }
            return m("code", 0, "msg", "删除成功");
        });
        on("/user/user/myorder/assessment", r -> {
            Order o = s.ownOrder(r.user(), r.get("order_id"));
            if (!o.paid || o.assessment != null || o.driver == null) throw refuse("该订单暂不能评价");
            int star = (int) parseLong(r.get("star", "5"));
            s.rate(o.driver, star);
            List<String> labels = new ArrayList<>();
            try {
                for (String l : gson.<List<String>>fromJson(r.get("labels", "[]"), new TypeToken<List<String>>() {}.getType()))
                    labels.add(l.trim());
            } catch (RuntimeException e) {
                labels.add(r.get("labels"));
            }
            o.assessment = m("star", String.valueOf(star), "content", r.get("content", ""), "label", labels,
                    "is_private", r.get("is_private", "0"));
            o.status = 7;
            return m("code", 0, "msg", "评价成功");
        });
        on("/user/user/myorder/fee_detail", r -> {
            Order o = s.order(r.get("order_id"));
            double[] f = Store.fare(o.carType, o.km, o.minutes);
            return ok(m("order_amount", money(o.amount()), "starting_fee", money(f[0]), "mileage_fee", money(f[1]),
                    "timer_fee", money(f[2]), "other_fee", money(o.tips)));
        });
        on("/user/user/account/complain_by_order_id", r -> {
            Order o = s.ownOrder(r.user(), r.get("order_id"));
            if (r.get("content") == null && r.get("remark") == null) throw refuse("请选择投诉内容");
            Map<String, String> c = new LinkedHashMap<>();
            c.put("content", r.get("content", ""));
            c.put("remark", r.get("remark", ""));
            o.complaints.add(c);
            return m("code", 0, "msg", "投诉已提交");
        });
    }

    private static <T> List<T> reversed(java.util.Collection<T> c) {
        List<T> l = new ArrayList<>(c);
        Collections.reverse(l);
        return l;
    }

    private static String orderType(Order o) {
        return "2".equals(o.carType) ? "2" : "1";
    }

    private static Map<String, Object> orderRow(Order o) {
        return m("id", String.valueOf(o.id), "order_type", orderType(o), "car_type", o.carType, "status", o.status,
                "departure", o.departure, "destination", o.destination, "departure_time", o.created,
                "order_amount", money(o.fare > 0 ? o.amount() : 0));
    }

    private static List<Object> track(Driver d) {
        List<Object> list = new ArrayList<>();
        for (double[] p : d.track) list.add(0, m("latitude", p[0], "longitude", p[1])); // oldest first: the app moves the car along the line to its end
        if (list.size() == 1) list.add(list.get(0));
        return list;
    }

    private static Object position(Order o) {
        if (o.driver == null || o.driver.track.isEmpty()) throw refuse("司机位置未知");
        double[] p = o.driver.track.getFirst();
        return ok(m("latitude", p[0], "longitude", p[1]));
    }

    private Map<String, Object> payReply(Payment p) {
        if (p.done) return ok("支付成功", m("trade_no", p.tradeNo));
        String subject = "order".equals(p.kind) ? "车费" : "recharge".equals(p.kind) ? "余额充值" : "proxy".equals(p.kind) ? "代理升级" : "包车费用";
        String alipay = "out_trade_no=" + p.tradeNo + "&total_amount=" + money(p.amount) + "&subject=" + subject;
        Map<String, Object> wx = m("appid", "YOUR_WECHAT_APP_ID", "partnerid", "merchant", "prepayid", "wx" + p.tradeNo,
                "noncestr", Long.toHexString(s.random.nextLong()), "timestamp", String.valueOf(now()), "package", "Sign=WXPay",
                "sign", Integer.toHexString(p.tradeNo.hashCode()));
        return ok("请完成支付", m("trade_no", p.tradeNo, "alipay", alipay, "wxpay", wx));
    }

    // ---------- wallet, coupons, agents ----------

    private void wallet() {
        on("/user/user/account/amount_detail", r -> ok(m("amount", money(r.user().balance))));
        on("/user/user/account/wallet_history", r -> ok(lists(r.user().wallet, r, 10)));
        on("/user/user/wallet/get_bank_info", r -> {
            User u = r.user();
            return ok(m("pay_bank_account", u.bankAccount == null ? "" : u.bankAccount, "pay_bank_name", u.bankName == null ? "" : u.bankName));
        });
        on("/user/user/wallet/withdraw", r -> {
            User u = r.user();
            double price = num(r.get("price", "0"));
            if (r.get("pay_bank_account") == null || r.get("pay_bank_name") == null) throw refuse("请填写银行卡信息");
            if (price <= 0) throw refuse("请输入提现金额");
            if (price > u.balance) throw refuse("余额不足");
            u.bankAccount = r.get("pay_bank_account");
            u.bankName = r.get("pay_bank_name");
            s.walletEntry(u, -price, "提现到" + u.bankName);
            s.message(u, "提现申请已提交", "提现" + money(price) + "元到" + u.bankName + "，预计1-3个工作日到账。");
            return m("code", 0, "msg", "提现申请已提交");
        });
        on("/user/pay/recharge", r -> {
            User u = r.user();
            double amount = num(r.get("amount", "0"));
            if (amount <= 0) throw refuse("请输入充值金额");
            return payReply(s.pending(u, "recharge", 0, amount, r.get("pay_type", "1")));
        });
        on("/user/pay/proxy", r -> {
            User u = r.user();
            int level = (int) parseLong(r.get("order_type", "1"));
            if (level != 1 && level != 2) throw refuse("请选择代理类型");
            if (u.agentLevel >= level) throw refuse("您已是该等级");
            double price = level == 2 ? 299 : 99;
            Payment p = s.pending(u, "proxy", level, price, r.get("pay_type", "1"));
            if ("6".equals(p.payType)) {
                if (u.balance < price) throw refuse("余额不足");
                s.payments.remove(p.tradeNo);
                s.walletEntry(u, -price, "代理升级");
                s.settle(p);
            }
            return payReply(p);
        });
        on("/user/user/wallet/coupons", r -> {
            List<Object> all = new ArrayList<>();
            for (Coupon c : s.usableCoupons(r.user()))
                all.add(m("id", String.valueOf(c.id), "amount", money(c.amount), "title", c.title, "failure_time", c.expires));
            return ok(rows(all, r));
        });
        on("/user/user/wallet/get_coupon_history", r -> {
            User u = r.user();
            List<Object> all = new ArrayList<>();
            for (Coupon c : reversed(s.coupons.values()))
                if (c.userId == u.id && (c.used || c.expires <= now()))
                    all.add(m("id", String.valueOf(c.id), "amount", money(c.amount), "title", c.title + (c.used ? "（已使用）" : "（已过期）"),
                            "failure_time", c.expires));
            return ok(Store.page(all, r.page(), r.size()));
        });
        on("/user/user/account/my_income", r -> {
            User u = r.user();
            double total = 0, month = 0;
            Calendar c = Calendar.getInstance();
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.HOUR_OF_DAY, 0);
            long monthStart = c.getTimeInMillis() / 1000;
            for (Map<String, Object> i : u.income) {
                total += num((String) i.get("amount"));
                if ((Long) i.get("time") >= monthStart) month += num((String) i.get("amount"));
            }
            int invited = 0;
            for (User x : s.users.values()) if (x.inviterId != null && x.inviterId == u.id) invited++;
            Map<String, Object> d = lists(u.income, r, 10);
            d.put("income", m("income_amount", money(total), "recommend_num", String.valueOf(invited), "this_month_amount", money(month)));
            return ok(d);
        });
        on("/user/user/account/share_proxy/1", r -> shareProxy(r));
        on("/user/user/account/share_proxy/2", r -> shareProxy(r));
        on("/user/user/account/share", r -> ok(share(r, r.user())));
        on("/common/share/get", r -> ok(share(r, s.session(r.cookie))));
        on("/apiuser/index.php/user/wallet/get_creditcard", r -> ok(m("rows", r.user().cards)));
        on("/apiuser/index.php/user/wallet/add_creditcard", r -> {
            User u = r.user();
            String pan = r.get("pan", "");
            if (!pan.matches("\\d{12,19}")) throw refuse("卡号格式不正确");
            boolean def = "1".equals(r.get("is_default")) || u.cards.isEmpty();
            if (def) for (Map<String, Object> c : u.cards) c.put("is_default", "0");
            u.cards.add(m("creditcard_id", String.valueOf(s.nextId()), "pan", "**** " + pan.substring(pan.length() - 4),
                    "card_name", r.get("card_name", ""), "name", r.get("name", ""), "exp_date", r.get("exp_date", ""),
                    "type", r.get("type", ""), "is_default", def ? "1" : "0"));
            return m("code", 0, "msg", "添加成功");
        });
        on("/apiuser/index.php/user/wallet/update_creditcard", r -> {
            User u = r.user();
            Map<String, Object> card = null;
            for (Map<String, Object> c : u.cards) if (c.get("creditcard_id").equals(r.get("creditcard_id"))) card = c;
            if (card == null) throw refuse("银行卡不存在");
            if ("1".equals(r.get("is_del"))) u.cards.remove(card);
            else if ("1".equals(r.get("is_default"))) {
                for (Map<String, Object> c : u.cards) c.put("is_default", "0");
                card.put("is_default", "1");
            }
            return m("code", 0, "msg", "修改成功");
        });
    }

    private Object shareProxy(Req r) {
        User u = r.user();
        Map<String, Object> d = share(r, u);
        d.put("agent_level", u.agentLevel);
        d.put("user_url", r.url("/page/agent"));
        d.put("partner_url", r.url("/page/partner"));
        return ok(d);
    }

    private Map<String, Object> share(Req r, User u) {
        String invite = r.url("/page/invite" + (u == null ? "" : "?inviter=" + u.id));
        return m("title", "邀请你一起出行", "content", "注册即可叫车、拼车、包车，出行更省心。", "img", "http:" + r.url("/page/logo.png"),
                "url", "http:" + invite);
    }

    // ---------- profile, verification, addresses, messages, texts ----------

    private void profile() {
        on("/user/user/account/my_information", r -> {
            User u = r.user();
            return ok(m("username", u.phone, "tel", u.phone, "nickname", u.nickname, "avatar", u.avatar, "sex", u.sex, "age", u.age,
                    "signature", u.signature, "amount", money(u.balance), "credit", money(u.credit),
                    "coupon_num", String.valueOf(s.usableCoupons(u).size()), "is_verify", String.valueOf(u.isVerify),
                    "agent_level", String.valueOf(u.agentLevel)));
        });
        on("/user/user/account/edit_information", r -> {
            User u = r.user();
            if (r.p.containsKey("nickname") && r.get("nickname") == null) throw refuse("请输入昵称");
            if (r.get("tel") != null && !r.get("tel").matches("1\\d{10}")) throw refuse("手机号格式不正确");
            if (r.p.containsKey("nickname")) u.nickname = r.get("nickname");
            if (r.p.containsKey("sex")) u.sex = r.get("sex");
            if (r.p.containsKey("age")) u.age = r.get("age");
            if (r.p.containsKey("signature")) u.signature = r.get("signature", "");
            return m("code", 0, "msg", "修改成功");
        });
        on("/user/user/account/user_verify", r -> {
            User u = r.user();
            String name = r.get("realname"), id = r.get("id_card");
            if (name == null) throw refuse("请输入真实姓名");
            if (!Store.validIdCard(id)) throw refuse("身份证号码不正确");
            u.verifyName = name;
            u.idCard = id.toUpperCase();
            u.realname = name;
            u.isVerify = 1;
            s.message(u, "实名认证成功", "您的实名认证已通过。");
            return m("code", 0, "msg", "认证成功");
        });
        on("/user/user/account/user_verify_info", r -> {
            User u = r.user();
            if (u.isVerify == 0) throw refuse("尚未实名认证");
            return ok(m("realname", u.verifyName, "id_card", u.idCard, "is_verify", String.valueOf(u.isVerify)));
        });
        on("/user/system/upload_img", r -> {
            User u = r.user();
            byte[] img = r.files.get("upfile");
            if (img == null || img.length == 0) throw refuse("请选择图片");
            String name = r.fileNames.getOrDefault("upfile", "img.jpg");
            String path = "/uploads/" + s.nextId() + name.substring(Math.max(0, name.lastIndexOf('.')));
            s.files.put(path, img);
            if ("1".equals(r.get("img_type", "1"))) u.avatar = r.url(path);
            return ok("上传成功", m("img_url", r.url(path)));
        });
        on("/ocr/idcard", r -> {
            String[] card = s.idCardInView;
            Map<String, Object> one = card == null ? m("code", -5806, "message", "未识别到身份证")
                    : m("code", 0, "message", "OK", "data", m("name", card[0], "id", card[1]));
            return m("result_list", list(one));
        });
        on("/user/user/address/get_common_address", r -> {
            User u = r.user();
            List<Object> all = new ArrayList<>();
            for (Map<String, Object> a : s.addresses.values()) if (a.get("user_id").equals(u.id)) all.add(a);
            return ok(m("rows", Store.page(all, r.page(), 100)));
        });
        on("/user/user/address/add_common_address", r -> {
            User u = r.user();
            for (Map<String, Object> a : s.addresses.values())
                if (a.get("user_id").equals(u.id) && a.get("type").equals(r.get("type"))) return saveAddress(r, a);
            Map<String, Object> a = m("id", String.valueOf(s.nextId()), "user_id", u.id);
            s.addresses.put((int) parseLong((String) a.get("id")), a);
            return saveAddress(r, a);
        });
        on("/user/user/address/edit_common_address", r -> {
            Map<String, Object> a = s.addresses.get((int) parseLong(r.get("address_id", "0")));
            if (a == null || !a.get("user_id").equals(r.user().id)) throw refuse("地址不存在");
            return saveAddress(r, a);
        });
        on("/user/user/account/message", r -> ok(rows(r.user().messages, r)));
        on("/user/user/account/suggestion", r -> {
            User u = r.user();
            if (r.get("content") == null) throw refuse("请输入反馈内容");
            s.feedback.add(m("user_id", u.id, "content", r.get("content"), "time", now()));
            return m("code", 0, "msg", "感谢您的反馈");
        });
        on("/apiuser/user/common/suggestion_list", r -> {
            List<Object> mine = new ArrayList<>();
            User u = r.user();
            for (Map<String, Object> f : s.feedback) if (f.get("user_id").equals(u.id)) mine.add(f);
            return ok(rows(mine, r));
        });
        on("/user/user/account/law", r -> m("code", 0, "msg", "成功", "data", Texts.LAW));
        on("/user/user/account/company", r -> ok(m("name", "畅通出行", "tel", "400-800-6017", "email", "service@taxi-api.example",
                "website", "http://taxi-api.example", "address", "深圳市南山区科技园", "logo", "http:" + r.url("/page/logo.png"))));
        on("/user/system/app_update", r -> ok(m("ver", s.appVersion, "status", s.updateStatus, "content", s.updateContent,
                "url", "http:" + r.url("/download/app.apk"), "bus_vip_order_num", "5", "bus_vip_order_msg", "5辆及以上车辆请提交定制包车需求",
                "bus_vip_btn_text", "定制包车")));
        on("/user/user/common/user_helper", r -> ok(Texts.HELP));
        on("/common/article/content/", r -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            if (!"7".equals(id)) throw refuse("文章不存在");
            return ok(m("id", id, "title", "司机招募", "content", Texts.RECRUIT));
        });
    }

    private Object saveAddress(Req r, Map<String, Object> a) {
        if (r.get("latitude") == null || r.get("longitude") == null) throw refuse("请选择地址");
        a.put("name", r.get("name", ""));
        a.put("address", r.get("address", ""));
        a.put("latitude", r.get("latitude"));
        a.put("longitude", r.get("longitude"));
        a.put("type", r.get("type", "1"));
        return m("code", 0, "msg", "保存成功");
    }

    // ---------- carpool / fixed line ----------

    private static Map<String, Object> regionRow(String[] g) {
        return m("region_id", g[0], "region_name", g[1], "adcode", g[2], "cityName", g[3], "status", "1");
    }

    private void lineway() {
        on("/lineway/car/travel_requirement", r -> {
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < Store.REQUIREMENTS.length; i++) l.add(m("lineway_id", String.valueOf(i + 1), "lineway_name", Store.REQUIREMENTS[i]));
            return ok(l);
        });
        on("/lineway/region/get_region", r -> {
            String name = r.get("name"), code = r.get("code");
            List<Object> l = new ArrayList<>();
            for (String[] g : Store.REGIONS)
                if ("0".equals(g[4]) && (name == null || g[1].contains(name) || name.contains(g[1].replace("市", "")))
                        && (code == null || g[2].equals(code))) l.add(regionRow(g));
            if (l.isEmpty()) throw refuse("暂未开通该城市");
            return ok(l);
        });
        on("/lineway/region/get_station", r -> {
            List<Object> l = new ArrayList<>();
            String start = r.get("location_start");
            for (String[] g : Store.REGIONS) {
                if (start != null) {
                    for (String[] line : Store.LINES) if (line[1].equals(start) && line[2].equals(g[0])) l.add(regionRow(g));
                } else if (g[4].equals(r.get("parent_id"))) {
                    for (String[] line : Store.LINES) if (line[1].equals(g[0])) {
                        l.add(regionRow(g));
                        break;
                    }
                }
            }
            return ok(l);
        });
        on("/lineway/region/get_line", r -> {
            for (String[] line : Store.LINES)
                if (line[1].equals(r.get("location_start")) && line[2].equals(r.get("location_end")))
                    return ok(m("region_id", line[0], "line_type", line[3]));
            throw refuse("该线路暂未开通");
        });
        on("/lineway/region/way_lists", r -> {
            List<Object> l = new ArrayList<>();
            for (String[] line : Store.LINES) l.add(lineRow(line));
            return ok(m("lists", l));
        });
        on("/lineway/user/index/get_common_line", r -> {
            List<Object> l = new ArrayList<>();
            User u = s.session(r.cookie);
            List<String> used = new ArrayList<>();
            if (u != null) for (Order o : reversed(s.orders.values())) if (o.userId == u.id && o.lineId != null && !used.contains(o.lineId)) used.add(o.lineId);
            for (String id : used) l.add(commonLine(Store.line(id), 0));
            for (String[] line : Store.LINES) if (!used.contains(line[0])) l.add(commonLine(line, 1));
            return ok(m("rows", l));
        });
        on("/lineway/user/price/predict", r -> {
            String[] line = Store.line(r.get("region_id", ""));
            if (line == null) throw refuse("该线路暂未开通");
            double per = num(line[4]);
            int n = (int) Math.max(1, parseLong(r.get("number", "1")));
            return ok(m("carpool_price", money(per * n), "inclusive_price", money(per * 4)));
        });
        on("/lineway/user/index", r -> {
            int n = (int) Math.max(1, parseLong(r.get("number", "1")));
            List<Object> l = new ArrayList<>();
            for (Driver d : s.drivers.values())
                if ("2".equals(d.carType) && d.seat >= n && !s.busy(d))
                    l.add(m("driver_id", String.valueOf(d.id), "driver_name", d.name, "tel", d.tel, "driver_number", d.number,
                            "car_model", d.carModel, "car_type", "2", "car_type_id", "2", "seat_number", String.valueOf(d.seat),
                            "count_finish", String.valueOf(d.finished), "level_star", String.valueOf(d.stars()), "count_work", String.valueOf(d.finished),
                            "count_deny", "0"));
            return l.isEmpty() ? m("code", 1, "msg", "暂无司机可指定") : ok(l);
        });
        on("/lineway/user/order/create_order", r -> {
            User u = r.user();
            if (s.activeOrder(u, true) != null) throw refuse("您还有未完成的拼车订单");
            String[] line = Store.line(r.get("region_id", ""));
            if (line == null) throw refuse("该线路暂未开通");
            Order o = new Order();
            o.id = s.nextId();
            o.userId = u.id;
            o.carType = "2";
            o.lineId = line[0];
            o.number = r.get("number", "1");
            o.seatType = r.get("seat_type", "1");
            o.startTime = r.get("start_time");
            o.labels = r.get("labels");
            o.remark = r.get("remark");
            o.departure = r.get("start_point", Store.region(line[1])[1]);
            o.destination = r.get("end_point", Store.region(line[2])[1]);
            o.depLat = num(r.get("start_latitude", line[5]));
            o.depLng = num(r.get("start_longitude", line[6]));
            o.desLat = num(r.get("end_latitude", line[7]));
            o.desLng = num(r.get("end_longitude", line[8]));
            o.wantedDriver = r.get("driver_id") == null ? null : (int) parseLong(r.get("driver_id"));
            int n = (int) Math.max(1, parseLong(o.number));
            o.fare = num(line[4]) * ("2".equals(o.seatType) ? 4 : n);
            o.status = 1;
            s.orders.put(o.id, o);
            return ok("下单成功", m("order_id", o.id));
        });
        on("/lineway/user/order/get_user_unpaid", r -> {
            Order o = s.activeOrder(r.user(), true);
            if (o == null) throw refuse("暂无进行中的订单");
            Map<String, Object> d = driverFields(o.driver, r);
            d.putAll(m("order_id", o.id, "status", String.valueOf(o.status), "place", String.valueOf(o.place),
                    "pay_status", o.paid ? "1" : "0", "order_amount", money(o.amount()),
                    "start_latitude", String.valueOf(o.depLat), "start_longitude", String.valueOf(o.depLng),
                    "end_latitude", String.valueOf(o.desLat), "end_longitude", String.valueOf(o.desLng)));
            return ok(d);
        });
        on("/lineway/user/pay/get_choose", r -> {
            User u = r.user();
            Order o = s.ownOrder(u, r.get("order_id"));
            return ok(m("order_amount", money(o.amount()), "user_amount", money(u.balance), "pay_type", m("alipay", 1, "wxpay", 1, "cashpay", 0)));
        });
        on("/lineway/user/pay/submit", r -> {
            User u = r.user();
            Order o = s.ownOrder(u, r.get("order_id"));
            return payReply(s.payOrder(u, o, "1".equals(r.get("is_amount")) ? "6" : r.get("pay_type", "1"), null));
        });
        on("/lineway/user/order/cancel_order", r -> {
            User u = r.user();
            for (String id : r.get("order_id", r.get("ids", "")).split(",")) {
                Order o = s.ownOrder(u, id);
                if (o.status == 1 || o.status == 2 && o.place == 0) o.status = 0;
                else if (r.get("ids") != null && !Store.isActive(o)) o.deleted = true;
                else throw refuse("当前订单不能取消");
            }
            return m("code", 0, "msg", "操作成功");
        });
        on("/lineway/user/index/create_evaluate", r -> {
            Order o = s.ownOrder(r.user(), r.get("order_id"));
            if (o.status != 6 || o.assessment != null) throw refuse("该订单暂不能评价");
            int star = (int) parseLong(r.get("star_id", "5"));
            s.rate(o.driver, star);
            o.assessment = m("star", String.valueOf(star), "content", r.get("remark", ""), "label", list());
            o.status = 7;
            return m("code", 0, "msg", "评价成功");
        });
        on("/lineway/user/index/get_evaluate", r -> {
            Order o = s.ownOrder(r.user(), r.get("order_id"));
            if (o.assessment == null) throw refuse("暂无评价");
            return ok(o.assessment);
        });
    }

    private static Map<String, Object> lineRow(String[] line) {
        String[] a = Store.region(line[1]), b = Store.region(line[2]);
        return m("location_start", a[0], "location_end", b[0], "start_point", a[1], "end_point", b[1], "adcode_start", a[2],
                "adcode_end", b[2], "start_city_name", a[3], "end_city_name", b[3], "status", "1",
                "p_NamePinyin", "440300".equals(a[4]) ? "shenzhen" : "guangzhou", "region_id", line[0], "line_type", line[3]);
    }

    private static Map<String, Object> commonLine(String[] line, int recommend) {
        String[] a = Store.region(line[1]), b = Store.region(line[2]);
        return m("region_id", line[0], "line_type", line[3], "start_point", a[1], "end_point", b[1], "location_start_name", a[3],
                "location_end_name", b[3], "start_latitude", line[5], "start_longitude", line[6], "end_latitude", line[7],
                "end_longitude", line[8], "recommend", recommend);
    }

    // ---------- bus charter ----------

    private Map<String, Object> busRow(Driver d, Req r, double price) {
        return m("driver_id", String.valueOf(d.id), "brand", d.brand, "number", d.number, "seat", String.valueOf(d.seat),
                "price", money(price), "level_star", String.valueOf(d.stars()), "count_praise", String.valueOf(praise(d)),
                "main_pic", "http:" + r.url("/page/bus.png"), "notice", d.color + d.carModel);
    }

    private int praise(Driver d) {
        int n = 0;
        for (BusOrder b : s.busOrders.values())
            for (DriverOrder x : b.drivers) if (x.bus == d && x.comment != null && num((String) x.comment.get("star")) >= 4) n++;
        return n;
    }

    private List<Driver> sortBuses(List<Driver> list, Req r) {
        String star = r.get("level_star"), price = r.get("price");
        if (star != null) list.sort((a, b) -> "DESC".equals(star) ? b.stars() - a.stars() : a.stars() - b.stars());
        if (price != null) list.sort((a, b) -> "DESC".equals(price) ? Double.compare(b.price, a.price) : Double.compare(a.price, b.price));
        return list;
    }

    private BusOrder busFromForm(Req r, User u) {
        BusOrder b = new BusOrder();
        b.userId = u.id;
        b.departure = r.get("departure");
        b.destination = r.get("destination");
        b.departureTime = r.get("departure_time");
        b.destinationTime = r.get("destination_time");
        if (b.departure == null || b.destination == null || b.departureTime == null || b.destinationTime == null)
            throw refuse("请填写出发地、目的地和时间");
        if (parseLong(b.destinationTime) < parseLong(b.departureTime)) throw refuse("返程时间不能早于出发时间");
        b.depLat = num(r.get("dep_latitude", "0"));
        b.depLng = num(r.get("dep_longitude", "0"));
        b.desLat = num(r.get("des_latitude", "0"));
        b.desLng = num(r.get("des_longitude", "0"));
        b.region = r.get("region");
        b.carLevelId = r.get("car_level_id", "1");
        b.seatNum = (int) parseLong(r.get("seat_num", "0"));
        b.carNum = (int) Math.max(1, parseLong(r.get("car_num", "1")));
        b.isReturn = r.get("is_return", "1");
        b.friendName = r.get("friend_name", "");
        b.friendTel = r.get("friend_tel", "");
        b.departureCity = r.get("departure_city", "");
        b.destinationCity = r.get("destination_city", "");
        b.returnOrderId = r.get("driver_return_order_id");
        b.remark = r.get("remark", "");
        List<Integer> ids = new ArrayList<>();
        String chosen = r.get("driver_id");
        if (chosen != null) for (String id : chosen.replaceAll("[\\[\\]\" ]", "").split(",")) if (!id.isEmpty()) ids.add((int) parseLong(id));
        double discount = b.returnOrderId == null ? 1 : 0.7;
        for (int id : ids) {
            Driver d = s.drivers.get(id);
            if (d == null || !"4".equals(d.carType)) throw refuse("所选车辆不存在");
            DriverOrder x = new DriverOrder();
            x.bus = d;
            x.price = Math.round(d.price * discount * b.days() * 100) / 100.0;
            b.drivers.add(x);
            b.fee += x.price;
        }
        if (ids.isEmpty()) b.fee = Store.levelPrice(b.carLevelId) * b.carNum * b.days();
        else b.carNum = ids.size();
        return b;
    }

    private void bus() {
        on("/user/bus/common/level", r -> {
            List<Object> l = new ArrayList<>();
            // Largest first: MainActivity reverses the list so that its pager runs from the smallest bus up.
            for (String[] v : Store.BUS_LEVELS)
                l.add(0, m("id", v[0], "car_level", v[1], "min_seat", v[2], "max_seat", v[3], "price", v[4], "num", "0"));
            return ok(m("lists", l));
        });
        on("/user/bus/order/label", r -> {
            List<Object> l = new ArrayList<>();
            for (String v : Store.BUS_REMARKS) l.add(m("label_name", v));
            return ok(l);
        });
        on("/user/bus/car/available", r -> {
            List<Object> all = new ArrayList<>();
            for (Driver d : sortBuses(s.buses(r.get("car_level_id")), r)) if (!s.busy(d)) all.add(busRow(d, r, d.price));
            return ok(lists(all, r, 10));
        });
        on("/user/bus/order/back", r -> {
            List<Object> all = new ArrayList<>();
            for (DriverOrder x : s.returningBuses()) {
                if (r.get("car_level_id") != null && !r.get("car_level_id").equals(x.bus.levelId) || s.busy(x.bus)) continue;
                Map<String, Object> row = busRow(x.bus, r, x.bus.price * 0.7);
                row.put("discount", "0.7");
                row.put("driver_return_order_id", String.valueOf(x.id));
                all.add(row);
            }
            return ok(lists(all, r, 10));
        });
        on("/user/bus/car/detail", r -> {
            Driver d = s.drivers.get((int) parseLong(r.get("driver_id", "0")));
            if (d == null || !"4".equals(d.carType)) throw refuse("车辆不存在");
            return ok(m("car", m("brand", d.brand, "car_model", d.carModel, "color", d.color, "coty", "2019", "seat", String.valueOf(d.seat),
                    "price", money(d.price), "level_star", String.valueOf(d.stars()), "count_praise", String.valueOf(praise(d)),
                    "driver_num", "1", "describe", d.seat + "座" + d.color + d.brand + "，" + d.number,
                    "images", gson.toJson(list("http:" + r.url("/page/bus.png"))))));
        });
        on("/user/bus/car/comment", r -> {
            int id = (int) parseLong(r.get("driver_id", "0"));
            List<Object> all = new ArrayList<>();
            for (BusOrder b : reversed(s.busOrders.values()))
                for (DriverOrder x : b.drivers)
                    if (x.bus.id == id && x.comment != null) {
                        User u = s.users.get(b.userId);
                        boolean anon = "1".equals(x.comment.get("is_private"));
                        all.add(m("nickname", anon ? "匿名用户" : u.nickname, "avatar", anon ? null : u.avatar, "star", x.comment.get("star"),
                                "content", x.comment.get("content"), "is_private", x.comment.get("is_private"), "time", x.comment.get("time")));
                    }
            return ok(lists(all, r, 10));
        });
        on("/user/bus/order/choose", r -> {
            User u = r.user();
            BusOrder b = busFromForm(r, u);
            List<Object> cars = new ArrayList<>();
            for (DriverOrder x : b.drivers) cars.add(busRow(x.bus, r, x.price / b.days()));
            return ok(m("fee", money(b.fee), "cars", cars, "order", m("departure", b.departure, "departure_time", b.departureTime,
                    "dep_latitude", r.get("dep_latitude"), "dep_longitude", r.get("dep_longitude"), "destination", b.destination,
                    "destination_time", b.destinationTime, "des_latitude", r.get("des_latitude"), "des_longitude", r.get("des_longitude"),
                    "driver_return_order_id", b.returnOrderId, "total_days", String.valueOf(b.days()),
                    "user_name", b.friendName.isEmpty() ? u.nickname : b.friendName, "user_tel", b.friendTel.isEmpty() ? u.phone : b.friendTel)));
        });
        on("/user/bus/order/add", r -> {
            BusOrder b = busFromForm(r, r.user());
            b.id = s.nextId();
            b.sn = "BC" + b.id;
            b.status = 1;
            for (DriverOrder x : b.drivers) {
                x.id = s.nextId();
                x.status = 1;
            }
            s.busOrders.put(b.id, b);
            return ok("下单成功", m("order_id", String.valueOf(b.id)));
        });
        on("/user/bus/order/vip", r -> {
            BusOrder b = busFromForm(r, r.user());
            b.id = s.nextId();
            b.sn = "VIP" + b.id;
            b.vip = true;
            b.status = 1;
            s.busOrders.put(b.id, b);
            return m("code", 0, "msg", "定制需求已提交，客服将尽快与您联系");
        });
        on("/user/bus/order/my", r -> {
            User u = r.user();
            List<Object> all = new ArrayList<>();
            for (BusOrder b : reversed(s.busOrders.values()))
                if (b.userId == u.id)
                    all.add(m("id", String.valueOf(b.id), "SN", b.sn, "status", String.valueOf(b.status), "departure", b.departure,
                            "destination", b.destination, "departure_time", b.departureTime, "destination_time", b.destinationTime,
                            "car_num", String.valueOf(b.carNum), "order_amount", money(b.fee)));
            return ok(lists(all, r, 10));
        });
        on("/user/bus/order/detail", r -> {
            User u = r.user();
            BusOrder b = s.busOrder(u, r.get("order_id"));
            List<Object> ds = new ArrayList<>();
            for (DriverOrder x : b.drivers) {
                Map<String, Object> row = busRow(x.bus, r, x.price);
                row.putAll(m("driver_order_id", String.valueOf(x.id), "status", String.valueOf(x.status), "realname", x.bus.name, "tel", x.bus.tel,
                        "avatar", "http:" + r.url("/page/driver.png")));
                ds.add(row);
            }
            return ok(m("contact", m("realname", u.nickname == null ? u.phone : u.nickname, "tel", u.phone), "order_driver", ds,
                    "order_user", m("id", String.valueOf(b.id), "SN", b.sn, "status", String.valueOf(b.status), "departure", b.departure,
                            "departure_city", b.departureCity, "departure_time", b.departureTime, "destination", b.destination,
                            "destination_city", b.destinationCity, "destination_time", b.destinationTime, "friend_name", b.friendName,
                            "friend_tel", b.friendTel, "remark", b.remark, "total_days", String.valueOf(b.days()),
                            "prepayment", b.payMethod != null ? "2" : b.status == 0 || b.status == 8 ? "0" : "1",
                            "pay_method", b.payMethod, "pay_time", b.payMethod == null ? null : String.valueOf(b.payTime),
                            "pay_amount", b.payMethod == null ? null : money(b.payAmount), "trade_no", b.tradeNo)));
        });
        on("/user/bus/order/cancel", r -> {
            BusOrder b = s.busOrder(r.user(), r.get("order_id"));
            if (b.status > 2 || b.status == 0) throw refuse("当前订单不能取消");
            b.status = 0;
            for (DriverOrder x : b.drivers) x.status = 0;
            return m("code", 0, "msg", "订单已取消");
        });
        on("/user/bus/order/pay_choose", r -> {
            User u = r.user();
            BusOrder b = s.busOrder(u, r.get("order_id"));
            boolean company = "1".equals(u.companyStatus);
            List<Object> ways = new ArrayList<>();
            ways.add(m("code", "credit", "title", "信用额度", "description", company ? "可用额度" + money(u.credit) + "元" : "企业认证后可用",
                    "amount", money(u.credit), "pay_available", company && u.credit >= b.fee));
            ways.add(m("code", "balance", "title", "余额支付", "description", "可用余额" + money(u.balance) + "元", "amount", money(u.balance),
                    "pay_available", u.balance >= b.fee));
            ways.add(m("code", "alipay", "title", "支付宝支付", "description", "推荐支付宝用户使用", "pay_available", true));
            ways.add(m("code", "wxpay", "title", "微信支付", "description", "推荐微信用户使用", "pay_available", true));
            return ok(m("fee", money(b.fee), "pay_method", ways));
        });
        on("/user/bus/pay/submit", r -> {
            User u = r.user();
            BusOrder b = s.busOrder(u, r.get("order_id"));
            String way = r.get("pay_method", "credit");
            if (b.payMethod != null || b.status == 0 || b.status == 8) throw refuse("订单当前无需支付");
            Payment p = s.pending(u, "bus", b.id, b.fee, way);
            if ("credit".equals(way) || "balance".equals(way)) {
                s.payments.remove(p.tradeNo);
                if ("credit".equals(way) && !"1".equals(u.companyStatus)) throw refuse("企业认证后才能使用信用额度");
                if (("credit".equals(way) ? u.credit : u.balance) < b.fee) throw refuse("credit".equals(way) ? "信用额度不足" : "余额不足");
                s.settle(p);
            }
            return payReply(p);
        });
        on("/user/bus/order/fee", r -> {
            DriverOrder x = s.driverOrder(r.user(), r.get("driver_order_id"));
            BusOrder b = null;
            for (BusOrder o : s.busOrders.values()) if (o.drivers.contains(x)) b = o;
            return ok(m("total_fee", money(x.price), "fee", list(
                    m("name", "包车费（" + b.days() + "天）", "value", money(x.price)), m("name", "过路停车费", "value", "0.00"))));
        });
        on("/user/bus/car/location", r -> {
            // OrderDetailActivity sends the bus's driver_id under this name: either id names a bus of the user's orders.
            User u = r.user();
            int id = (int) parseLong(r.get("order_driver_id", "0"));
            Driver bus = null;
            for (BusOrder b : s.busOrders.values())
                if (b.userId == u.id) for (DriverOrder x : b.drivers) if (x.id == id || x.bus.id == id) bus = x.bus;
            if (bus == null) throw refuse("暂无数据");
            if (bus.track.isEmpty()) throw refuse("车辆位置未知");
            double[] p = bus.track.getFirst();
            return ok(m("cur_latitude", String.valueOf(p[0]), "cur_longitude", String.valueOf(p[1]), "cur_lasttime", String.valueOf(now())));
        });
        on("/user/system/labels", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            String[][] words = {{"服务差", "迟到"}, {"车况一般", "态度冷淡"}, {"准时", "车况尚可"}, {"热情", "车内干净"}, {"非常专业", "驾驶平稳", "车内整洁"}};
            for (int i = 0; i < 5; i++) {
                List<Object> l = new ArrayList<>();
                for (String w : words[i]) l.add(m("name", w));
                d.put(String.valueOf(i + 1), l);
            }
            return ok(d);
        });
        on("/user/bus/order/comment_submit", r -> {
            User u = r.user();
            DriverOrder x = s.driverOrder(u, r.get("driver_order_id"));
            if (x.status < 5 || x.status == 8 || x.comment != null) throw refuse("该行程暂不能评价");
            int star = (int) parseLong(r.get("star", "5"));
            s.rate(x.bus, star);
            x.comment = m("star", String.valueOf(star), "content", r.get("content", ""), "labels", r.get("labels", ""),
                    "is_private", r.get("is_private", "0"), "time", String.valueOf(now()));
            x.status = 7;
            for (BusOrder b : s.busOrders.values())
                if (b.drivers.contains(x) && b.drivers.stream().allMatch(d -> d.comment != null)) b.status = 7;
            return m("code", 0, "msg", "评价成功");
        });
        on("/user/bus/order/comment_detail", r -> {
            DriverOrder x = s.driverOrder(r.user(), r.get("driver_order_id"));
            Driver d = x.bus;
            Map<String, Object> driver = m("realname", d.name, "tel", d.tel, "seat", String.valueOf(d.seat), "level_star", String.valueOf(d.stars()),
                    "count_praise", String.valueOf(praise(d)), "main_pic", "http:" + r.url("/page/bus.png"), "avatar", "http:" + r.url("/page/driver.png"));
            return m("code", x.comment == null ? 1 : 0, "msg", x.comment == null ? "暂无评价" : "成功", "data", m("driver", driver, "comment", x.comment));
        });
        on("/user/bus/order/agreement", r -> ok(m("u_agreement", Texts.BUS_AGREEMENT)));
        on("/user/bus/my/certification", r -> {
            User u = r.user();
            Map<String, Object> d = new LinkedHashMap<>(u.company);
            d.put("company_status", u.companyStatus);
            return ok(d);
        });
        on("/user/bus/my/certification_submit", r -> {
            User u = r.user();
            if ("8".equals(u.companyStatus) || "1".equals(u.companyStatus)) throw refuse("认证资料已提交");
            for (String k : new String[]{"company_name", "company_code", "company_type", "company_tel", "company_num", "company_address", "company_license"})
                if (r.get(k) == null) throw refuse("请完整填写企业资料");
            for (String k : new String[]{"company_name", "company_code", "company_type", "company_tel", "company_num", "company_address", "company_photo", "company_license"})
                u.company.put(k, r.get(k, ""));
            u.companyStatus = "8";
            return m("code", 0, "msg", "资料已提交，请等待审核");
        });
        on("/user/bus/my/credit_history", r -> ok(lists(r.user().creditLog, r, 10)));
    }
}
