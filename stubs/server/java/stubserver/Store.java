// Stand-in for the app's backend: the in-memory state (users, sessions, drivers, orders, wallets,
// coupons, messages, buses) and the rules that change it.
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Keeps all backend state in plain maps whose ids come from the one counter seq, which the
 * constructor first advances while seeding nine drivers, and applies the rules that change that
 * state, throwing Refusal with code 1 through refuse when a request is refused. Accounts pass from
 * issueSms and checkSms through register or login to a random hex cookie in sessions; a login from
 * another device drops that user's other cookies and, when hub is set, tells their socket clients.
 * Ride and bus orders move one status step per advance call, which picks drivers that busy reports
 * as free. payOrder and pending create Payment records, and settle books each one at most once,
 * updating wallets, coupons, agent commission and user messages.
 */
public class Store {
    /** Thrown by a rule that refuses a request; code 2 means "not logged in / session expired". */
    public static class Refusal extends RuntimeException {
        public final int code;

        private static final long serialVersionUID = 1L;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static class User {
        public int id;
        public String phone, password, nickname, realname, sex, age, signature, avatar, email, citycode, language = "zh";
        public String verifyName, idCard, bankAccount, bankName;
        public int isVerify, agentLevel;
        public Integer inviterId;
        public double balance, credit;
        public String companyStatus = "7";
        public final Map<String, String> company = new LinkedHashMap<>();
        public final List<Map<String, Object>> wallet = new ArrayList<>(), creditLog = new ArrayList<>(),
                messages = new ArrayList<>(), income = new ArrayList<>(), cards = new ArrayList<>();
    }

    public static class Driver {
        public int id, seat, finished, starSum, ratings;
        public String carType, name, tel, carModel, number, brand, color, levelId;
        public double price;
        public final LinkedList<double[]> track = new LinkedList<>();

        public int stars() {
            return ratings == 0 ? 5 : Math.round((float) starSum / ratings);
        }

        void moveTo(double lat, double lng) {
            track.addFirst(new double[]{lat, lng});
            while (track.size() > 5) track.removeLast();
        }
    }

    public static class Order {
        public int id, userId, status, place;
        public Integer wantedDriver;
        public String carType, departure = "", destination = "", region, bookTime, payType;
        public String lineId, number, seatType, startTime, labels, remark;
        public double depLat, depLng, desLat, desLng, km, minutes, tips, fare, couponAmount;
        public boolean paid, deleted;
        public long created = now();
        public Driver driver;
        public Map<String, Object> assessment;
        public final List<Map<String, String>> complaints = new ArrayList<>();

        public double amount() {
            return fare + tips;
        }
    }

    public static class Coupon {
        public int id, userId;
        public String title;
        public double amount;
        public long expires, usedAt;
        public boolean used;
    }

    public static class Payment {
        public String tradeNo, kind, payType;
        public int userId, ref;
        public double amount, coupon;
        public int couponId;
        public boolean done;
    }

    public static class BusOrder {
        public int id, userId, status, carNum, seatNum;
        public String sn, departure, departureTime, destination, destinationTime, region, carLevelId, isReturn,
                friendName, friendTel, departureCity, destinationCity, returnOrderId, remark, payMethod, tradeNo;
        public double depLat, depLng, desLat, desLng, fee, payAmount;
        public long payTime;
        public boolean vip;
        public final List<DriverOrder> drivers = new ArrayList<>();

        public int days() {
            long a = parseLong(departureTime), b = parseLong(destinationTime);
            return (int) Math.max(1, (b - a + 86399) / 86400);
        }
    }

    public static class DriverOrder {
        public int id, status;
        public Driver bus;
        public double price;
        public Map<String, Object> comment;
    }

    static final String[][] REGIONS = {
            // id, name, adcode, city name, parent id (0 = a city)
            {"440300", "深圳市", "440300", "深圳市", "0"}, {"440100", "广州市", "440100", "广州市", "0"},
            {"1001", "福田中心区", "440304", "深圳市", "440300"}, {"1002", "南山科技园", "440305", "深圳市", "440300"},
            {"1003", "宝安机场", "440306", "深圳市", "440300"}, {"2001", "天河体育中心", "440106", "广州市", "440100"},
            {"2002", "白云机场", "440111", "广州市", "440100"}};
    static final String[][] LINES = {
            // id, start region, end region, line type, price per seat, start lat, lng, end lat, lng
            {"11", "1001", "2001", "1", "60.00", "22.5431", "114.0579", "23.1358", "113.3245"},
            {"12", "1002", "2002", "1", "80.00", "22.5405", "113.9533", "23.3924", "113.2988"},
            {"13", "1001", "1003", "2", "35.00", "22.5431", "114.0579", "22.6393", "113.8108"},
            {"14", "2001", "1001", "1", "60.00", "23.1358", "113.3245", "22.5431", "114.0579"}};
    static final String[][] BUS_LEVELS = {
            // id, name, min seats, max seats, price per car and day
            {"1", "7-19座", "7", "19", "800"}, {"2", "20-39座", "20", "39", "1200"}, {"3", "40-55座", "40", "55", "1600"}};
    static final String[] REQUIREMENTS = {"大件行李", "携带宠物", "儿童座椅", "禁止吸烟"};
    static final String[] BUS_REMARKS = {"需要发票", "途经多点", "需要导游", "车内禁烟"};

    final SecureRandom random = new SecureRandom();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String> sessionDevice = new HashMap<>();
    final Map<Integer, Driver> drivers = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Coupon> coupons = new LinkedHashMap<>();
    final Map<String, Payment> payments = new LinkedHashMap<>();
    final Map<Integer, BusOrder> busOrders = new LinkedHashMap<>();
    final Map<Integer, Map<String, Object>> addresses = new LinkedHashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    String[] idCardInView;
    String appVersion = "V1.0.0", updateStatus = "1", updateContent = "修复已知问题";
    int seq = 100;
    SocketHub hub;

    Store() {
        String[][] fleet = {
                // car type, name, tel, model, plate, brand, colour, seats, bus level, price per day
                {"1", "张师傅", "13900000001", "大众朗逸", "粤B·D1234", "大众", "白色", "4", null, "0"},
                {"1", "李师傅", "13900000002", "丰田卡罗拉", "粤B·F5678", "丰田", "银色", "4", null, "0"},
                {"3", "王师傅", "13900000003", "奥迪A6L", "粤B·A8888", "奥迪", "黑色", "4", null, "0"},
                {"2", "赵师傅", "13900000004", "别克GL8", "粤B·C2468", "别克", "灰色", "6", null, "0"},
                {"2", "钱师傅", "13900000005", "本田奥德赛", "粤B·E1357", "本田", "白色", "6", null, "0"},
                {"4", "孙师傅", "13900000006", "宇通ZK6", "粤B·K1001", "宇通", "白色", "19", "1", "800"},
                {"4", "周师傅", "13900000007", "金龙XMQ", "粤B·K2002", "金龙", "蓝色", "35", "2", "1200"},
                {"4", "吴师傅", "13900000008", "宇通ZK6122", "粤B·K3003", "宇通", "白色", "53", "3", "1600"},
                {"4", "郑师傅", "13900000009", "海格KLQ", "粤B·K3004", "海格", "红色", "55", "3", "1500"}};
        for (String[] f : fleet) {
            Driver d = new Driver();
            d.id = ++seq;
            d.carType = f[0];
            d.name = f[1];
            d.tel = f[2];
            d.carModel = f[3];
            d.number = f[4];
            d.brand = f[5];
            d.color = f[6];
            d.seat = Integer.parseInt(f[7]);
            d.levelId = f[8];
            d.price = Double.parseDouble(f[9]);
            drivers.put(d.id, d);
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static Refusal refuse(String msg) {
        return new Refusal(1, msg);
    }

    int nextId() {
        return ++seq;
    }

    // ---------- accounts ----------

    User userByPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    User session(String cookieId) {
        Integer id = cookieId == null ? null : sessions.get(cookieId);
        return id == null ? null : users.get(id);
    }

    String issueSms(String phone, String smsType) {
        if (phone == null || !phone.matches("1\\d{10}")) throw refuse("手机号格式不正确");
        boolean exists = userByPhone(phone) != null;
        if ("2".equals(smsType) && !exists) throw refuse("该手机号未注册");
        if (!"2".equals(smsType) && exists) throw refuse("该手机号已注册，请登录");
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    void checkSms(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) throw refuse("验证码错误");
    }

    User register(String phone, String password, String code, Map<String, String> p) {
        checkSms(phone, code);
        if (userByPhone(phone) != null) throw refuse("该手机号已注册");
        if (password == null || password.length() < 6) throw refuse("密码至少6位");
        smsCodes.remove(phone);
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.password = password;
        u.nickname = p.get("nickname");
        u.realname = p.get("realname");
        u.sex = p.get("sex");
        u.email = p.get("email");
        u.citycode = p.get("citycode");
        users.put(u.id, u);
        message(u, "注册成功", "欢迎使用，您的账号" + phone + "已注册成功。");
        return u;
    }

    /** Opens a session; a login from another device ends that user's other sessions. */
    String login(String phone, String password, String device) {
        User u = userByPhone(phone);
        if (u == null || !u.password.equals(password)) throw refuse("账号或密码错误");
        String dev = device == null ? "" : device;
        List<String> kicked = new ArrayList<>();
        for (Map.Entry<String, Integer> e : sessions.entrySet())
            if (e.getValue() == u.id && !dev.equals(sessionDevice.get(e.getKey()))) kicked.add(e.getKey());
        for (String k : kicked) {
            sessions.remove(k);
            sessionDevice.remove(k);
            if (hub != null) hub.endSession(k, true);
        }
        return openSession(u, dev);
    }

    String openSession(User u, String device) {
        String cookie = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(cookie, u.id);
        sessionDevice.put(cookie, device);
        return cookie;
    }

    void logout(String cookie) {
        if (hub != null && cookie != null) hub.endSession(cookie, false);
        sessions.remove(cookie);
        sessionDevice.remove(cookie);
    }

    void resetPassword(String phone, String password, String code) {
        User u = userByPhone(phone);
        if (u == null) throw refuse("该手机号未注册");
        checkSms(phone, code);
        if (password == null || password.length() < 6) throw refuse("密码至少6位");
        smsCodes.remove(phone);
        u.password = password;
    }

    void message(User u, String title, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", nextId());
        m.put("title", title);
        m.put("content", content);
        m.put("send_date", now());
        u.messages.add(0, m);
    }

    void walletEntry(User u, double delta, String description) {
        ledger(u.wallet, u.balance, u.balance + delta, delta, description);
        u.balance += delta;
    }

    void creditEntry(User u, double delta, String description) {
        ledger(u.creditLog, u.credit, u.credit + delta, delta, description);
        u.credit += delta;
    }

    private void ledger(List<Map<String, Object>> log, double before, double after, double delta, String description) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("amount", money(Math.abs(delta)));
        m.put("amount_before", money(before));
        m.put("amount_after", money(after));
        m.put("description", description);
        m.put("time", now());
        log.add(0, m);
    }

    Coupon giveCoupon(User u, double amount, String title, int days) {
        Coupon c = new Coupon();
        c.id = nextId();
        c.userId = u.id;
        c.amount = amount;
        c.title = title;
        c.expires = now() + days * 86400L;
        coupons.put(c.id, c);
        return c;
    }

    /** Unused, unexpired coupons of a user, largest first. */
    List<Coupon> usableCoupons(User u) {
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : coupons.values())
            if (c.userId == u.id && !c.used && c.expires > now()) list.add(c);
        list.sort((a, b) -> Double.compare(b.amount, a.amount));
        return list;
    }

    /** Checks an 18-digit resident ID number: date part and check digit. */
    static boolean validIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        int month = Integer.parseInt(id.substring(10, 12)), day = Integer.parseInt(id.substring(12, 14));
        return month >= 1 && month <= 12 && day >= 1 && day <= 31
                && "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    // ---------- express / special / carpool orders ----------

    /** Fare parts for a car type: starting fee (covers 3 km), per-km and per-minute rates. */
    static double[] fare(String carType, double km, double minutes) {
        double start = "3".equals(carType) ? 15 : 10, perKm = "3".equals(carType) ? 3 : 2, perMin = "3".equals(carType) ? 0.6 : 0.4;
        double mileage = Math.round(Math.max(0, km - 3) * perKm * 100) / 100.0, timer = Math.round(minutes * perMin * 100) / 100.0;
        return new double[]{start, mileage, timer, start + mileage + timer};
    }

    Order activeOrder(User u, boolean lineway) {
        for (Order o : orders.values())
            if (o.userId == u.id && "2".equals(o.carType) == lineway && isActive(o)) return o;
        return null;
    }

    static boolean isActive(Order o) {
        if ("2".equals(o.carType)) return o.status >= 1 && o.status <= 4 || o.status == 6 && !o.paid;
        return o.status >= 1 && o.status <= 5 || o.status == 9 || o.status == 11 || o.status == 12;
    }

    Order order(String id) {
        Order o = orders.get((int) parseLong(id));
        if (o == null) throw refuse("订单不存在");
        return o;
    }

    Order ownOrder(User u, String id) {
        Order o = order(id);
        if (o.userId != u.id) throw refuse("订单不存在");
        return o;
    }

    boolean busy(Driver d) {
        for (Order o : orders.values()) if (o.driver == d && isActive(o)) return true;
        for (BusOrder b : busOrders.values())
            if (b.status >= 2 && b.status <= 4 || b.status == 11) for (DriverOrder x : b.drivers) if (x.bus == d) return true;
        return false;
    }

    Driver freeDriver(String carType, Integer wanted) {
        if (wanted != null && drivers.containsKey(wanted) && !busy(drivers.get(wanted))) return drivers.get(wanted);
        for (Driver d : drivers.values()) if (d.carType.equals(carType) && !busy(d)) return d;
        throw new IllegalStateException("no free driver of car type " + carType);
    }

    /**
     * The driver side: moves an order one step on and returns the socket code to push. Express and
     * special car: 1/12 waiting → 2 accepted → 4 at pickup → 3 on the way → 11 arrived (fare set) →
     * 5 to pay. Carpool: 1 → 2 accepted (place 0) → 2 on board (place 1) → 3 on the way → 4 arrived
     * → 6 finished.
     */
    int advance(Order o) {
        boolean line = "2".equals(o.carType);
        User u = users.get(o.userId);
        switch (o.status) {
            case 1:
            case 12:
                o.driver = freeDriver(o.carType, o.wantedDriver);
                if (o.driver.track.isEmpty()) o.driver.moveTo(o.depLat + 0.008, o.depLng + 0.004);
                o.status = 2;
                message(u, "司机已接单", o.driver.name + "（" + o.driver.number + "）已接单，正在赶来。");
                return 103;
            case 2:
                o.driver.moveTo(o.depLat, o.depLng);
                if (line && o.place == 0) {
                    o.place = 1;
                    return 105;
                }
                if (line) {
                    o.status = 3;
                    return 106;
                }
                o.status = 4;
                return 105;
            case 4:
                if (line) {
                    o.driver.moveTo(o.desLat, o.desLng);
                    o.status = 6;
                    o.driver.finished++;
                    return 1002;
                }
                o.status = 3;
                return 106;
            case 3:
                o.driver.moveTo(o.desLat, o.desLng);
                if (line) {
                    o.status = 4;
                    return 110;
                }
                double[] f = fare(o.carType, o.km, o.minutes);
                o.fare = f[3];
                o.status = 11;
                return 110;
            case 11:
                o.status = 5;
                o.driver.finished++;
                return 157;
            default:
                throw new IllegalStateException("order " + o.id + " has no next step from status " + o.status);
        }
    }

    /** The driver side: the driver gives up an accepted order (status 8, push 2000). */
    void driverCancel(Order o) {
        boolean before = o.status == 2 && o.place == 0 || o.status == 4 && !"2".equals(o.carType);
        if (o.driver == null || !before) throw new IllegalStateException("order " + o.id + " cannot be given up now");
        o.status = 8;
        message(users.get(o.userId), "司机取消订单", o.driver.name + "取消了订单" + o.id + "，请重新叫车。");
    }

    /** Pays an order: balance (6) at once, otherwise only when coupon covers all; returns the payment. */
    Payment payOrder(User u, Order o, String payType, String couponId) {
        boolean due = "2".equals(o.carType) ? Store.isActive(o) : o.status == 5 || o.status == 9;
        if (!due || o.paid) throw refuse("订单当前无需支付");
        Coupon c = couponId == null ? null : coupons.get((int) parseLong(couponId));
        double off = 0;
        if (c != null) {
            if (c.userId != u.id || c.used || c.expires <= now()) throw refuse("优惠券不可用");
            off = Math.min(c.amount, "2".equals(o.carType) ? o.amount() : o.fare);
        }
        Payment p = new Payment();
        p.tradeNo = "T" + nextId() + now();
        p.kind = "order";
        p.payType = payType;
        p.userId = u.id;
        p.ref = o.id;
        p.amount = Math.round((o.amount() - off) * 100) / 100.0;
        p.coupon = off;
        p.couponId = c == null ? 0 : c.id;
        if ("6".equals(payType) || p.amount <= 0) {
            if (u.balance < p.amount) throw refuse("余额不足");
            settle(p);
        } else payments.put(p.tradeNo, p);
        return p;
    }

    /** Books a payment as done: the balance or the payment provider has paid it. */
    void settle(Payment p) {
        if (p.done) return;
        p.done = true;
        User u = users.get(p.userId);
        boolean viaBalance = "6".equals(p.payType) || "balance".equals(p.payType);
        switch (p.kind) {
            case "order": {
                Order o = orders.get(p.ref);
                if (viaBalance && p.amount > 0) walletEntry(u, -p.amount, "订单支付 " + o.id);
                if (p.couponId != 0) {
                    Coupon c = coupons.get(p.couponId);
                    c.used = true;
                    c.usedAt = now();
                }
                o.paid = true;
                o.payType = p.payType;
                o.couponAmount = p.coupon;
                if (!"2".equals(o.carType)) o.status = 6;
                payCommission(u, p.amount);
                message(u, "支付成功", "订单" + o.id + "已支付" + money(p.amount) + "元。");
                break;
            }
            case "recharge":
                walletEntry(u, p.amount, "余额充值");
                message(u, "充值成功", "余额充值" + money(p.amount) + "元。");
                break;
            case "proxy":
                u.agentLevel = Math.max(u.agentLevel, p.ref);
                message(u, "升级成功", p.ref == 2 ? "您已成为合伙人。" : "您已成为代理商。");
                break;
            case "bus": {
                BusOrder b = busOrders.get(p.ref);
                if ("balance".equals(p.payType)) walletEntry(u, -p.amount, "包车订单支付 " + b.sn);
                if ("credit".equals(p.payType)) creditEntry(u, -p.amount, "包车订单支付 " + b.sn);
                b.payMethod = "balance".equals(p.payType) ? "1" : "credit".equals(p.payType) ? "3" : "alipay".equals(p.payType) ? "4" : "5";
                b.payAmount = p.amount;
                b.payTime = now();
                b.tradeNo = p.tradeNo;
                if (b.status == 5) {
                    b.status = 6;
                    for (DriverOrder x : b.drivers) x.status = 6;
                }
                message(u, "支付成功", "包车订单" + b.sn + "已支付" + money(p.amount) + "元。");
                break;
            }
            default:
                break;
        }
    }

    /** An agent earns 10 % (a partner 20 %) of what the users they invited pay for rides. */
    private void payCommission(User payer, double paid) {
        User agent = payer.inviterId == null ? null : users.get(payer.inviterId);
        if (agent == null || agent.agentLevel == 0 || paid <= 0) return;
        double share = Math.round(paid * (agent.agentLevel == 2 ? 0.2 : 0.1) * 100) / 100.0;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("amount", money(share));
        m.put("realname", payer.nickname != null ? payer.nickname : payer.phone);
        m.put("time", now());
        agent.income.add(0, m);
        walletEntry(agent, share, "推广收益");
    }

    Payment pending(User u, String kind, int ref, double amount, String payType) {
        Payment p = new Payment();
        p.tradeNo = "T" + nextId() + now();
        p.kind = kind;
        p.userId = u.id;
        p.ref = ref;
        p.amount = amount;
        p.payType = payType;
        payments.put(p.tradeNo, p);
        return p;
    }

    void rate(Driver d, int star) {
        if (star < 1 || star > 5) throw refuse("评分需为1到5星");
        d.starSum += star;
        d.ratings++;
    }

    // ---------- lineway catalogue ----------

    static String[] region(String id) {
        for (String[] r : REGIONS) if (r[0].equals(id)) return r;
        return null;
    }

    static String[] line(String id) {
        for (String[] l : LINES) if (l[0].equals(id)) return l;
        return null;
    }

    // ---------- buses ----------

    BusOrder busOrder(User u, String id) {
        BusOrder b = busOrders.get((int) parseLong(id));
        if (b == null || b.userId != u.id) throw refuse("暂无数据");
        return b;
    }

    DriverOrder driverOrder(User u, String id) {
        int want = (int) parseLong(id);
        for (BusOrder b : busOrders.values())
            if (b.userId == u.id) for (DriverOrder d : b.drivers) if (d.id == want) return d;
        throw refuse("暂无数据");
    }

    List<Driver> buses(String levelId) {
        List<Driver> list = new ArrayList<>();
        for (Driver d : drivers.values())
            if ("4".equals(d.carType) && (levelId == null || levelId.isEmpty() || levelId.equals(d.levelId))) list.add(d);
        return list;
    }

    static double levelPrice(String levelId) {
        for (String[] l : BUS_LEVELS) if (l[0].equals(levelId)) return Double.parseDouble(l[4]);
        return Double.parseDouble(BUS_LEVELS[0][4]);
    }

    /** Empty buses on their way back from a one-way charter: offered at 70 % of their price. */
    List<DriverOrder> returningBuses() {
        List<DriverOrder> list = new ArrayList<>();
        for (BusOrder b : busOrders.values())
            if (!"1".equals(b.isReturn) && b.status >= 5 && b.status != 8) list.addAll(b.drivers);
        return list;
    }

    /**
     * The driver side of a bus order: 1 → 2 dispatched (push 201) → 4 at the start (202 per bus) →
     * 3 passengers on board (202) → 11 arrived (202) → 5 to pay (203).
     */
    List<Map<String, Object>> advance(BusOrder b) {
        List<Map<String, Object>> pushes = new ArrayList<>();
        int next;
        switch (b.status) {
            case 1:
                if (b.drivers.isEmpty()) {
                    for (Driver d : buses(b.carLevelId)) {
                        if (b.drivers.size() >= Math.max(1, b.carNum) || busy(d)) continue;
                        DriverOrder x = new DriverOrder();
                        x.id = nextId();
                        x.bus = d;
                        x.price = d.price * b.days();
                        b.drivers.add(x);
                    }
                    if (b.drivers.isEmpty()) throw new IllegalStateException("no free bus for bus order " + b.id);
                    b.fee = 0;
                    for (DriverOrder x : b.drivers) b.fee += x.price;
                }
                for (DriverOrder x : b.drivers) x.status = 2;
                b.status = 2;
                message(users.get(b.userId), "已派车", "包车订单" + b.sn + "已派车" + b.drivers.size() + "辆。");
                pushes.add(push(201, b, null));
                return pushes;
            case 2:
                next = 4;
                break;
            case 4:
                next = 3;
                break;
            case 3:
                next = 11;
                break;
            case 11:
                b.status = 5;
                for (DriverOrder x : b.drivers) x.status = 5;
                pushes.add(push(203, b, null));
                return pushes;
            default:
                throw new IllegalStateException("bus order " + b.id + " has no next step from status " + b.status);
        }
        b.status = next;
        for (DriverOrder x : b.drivers) {
            x.status = next;
            x.bus.moveTo(next == 11 ? b.desLat : b.depLat, next == 11 ? b.desLng : b.depLng);
            pushes.add(push(202, b, x));
        }
        return pushes;
    }

    private static Map<String, Object> push(int code, BusOrder b, DriverOrder x) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("order_id", String.valueOf(b.id));
        if (x != null) {
            m.put("driver_order_id", String.valueOf(x.id));
            m.put("status", String.valueOf(x.status));
        }
        return m;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return new ArrayList<>(from >= all.size() ? Collections.<T>emptyList() : all.subList(from, Math.min(all.size(), from + size)));
    }
}
