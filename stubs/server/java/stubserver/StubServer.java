// Stand-in for the app's backend: starts the HTTP API (default port 80, for taxi-api.example and the
// ID-card OCR host) and the socket.io server (default port 6017), and gives runs and tests a plain
// way to play the driver side, the payment provider and the back office.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {
    private static StubServer instance;

    private Store store = new Store();
    private Api api = new Api(store);
    private HttpServer http;
    private SocketHub hub;
    private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * Starts both listeners once and returns the running server. Ports: system properties
     * stubserver.http.port (80) and stubserver.socket.port (6017); address stubserver.bind
     * (loopback).
     */
    public static synchronized StubServer start() {
        if (instance != null) return instance;
        StubServer s = new StubServer();
        try {
            String bind = System.getProperty("stubserver.bind");
            InetAddress host = bind == null ? InetAddress.getLoopbackAddress() : InetAddress.getByName(bind);
            s.http = HttpServer.create(new InetSocketAddress(host, Integer.getInteger("stubserver.http.port", 80)), 0);
            s.http.createContext("/", s::exchange);
            s.http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stubserver-http");
                t.setDaemon(true);
                return t;
            }));
            s.hub = new SocketHub(host.getHostAddress(), Integer.getInteger("stubserver.socket.port", 6017), s);
            s.store.hub = s.hub;
            s.http.start();
            s.hub.start();
        } catch (IOException e) {
            if (s.http != null) s.http.stop(0);
            throw new IllegalStateException("stub server could not start", e);
        }
        instance = s;
        return s;
    }

    public static synchronized void stop() {
        if (instance == null) return;
        instance.http.stop(0);
        instance.hub.stop();
        instance = null;
    }

    public static void main(String[] args) {
        start();
        System.out.println("stub server running: HTTP " + Integer.getInteger("stubserver.http.port", 80)
                + ", socket.io " + Integer.getInteger("stubserver.socket.port", 6017));
    }

    synchronized Store store() {
        return store;
    }

    // ---------- test and run API ----------

    /** Forgets every user, order and payment (drivers and catalogues are rebuilt). */
    public synchronized void reset() {
        store = new Store();
        store.hub = hub;
        api = new Api(store);
        calls.clear();
    }

    /** The SMS code last sent to the phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return store.smsCodes.get(phone);
    }

    /**
     * The driver side: moves an express, special-car or carpool order to its next status and
     * pushes the new_msg code MainActivity reloads on (103 accepted, 105 at the pickup or on board,
     * 106 on the way, 110 arrived, 157 fare due, 1002 carpool finished). Returns the new status.
     */
    public synchronized int advanceOrder(String orderId) {
        Store.Order o = store.order(orderId);
        int code = store.advance(o);
        hub.push(o.userId, Api.m("code", code, "order_id", String.valueOf(o.id), "status", String.valueOf(o.status)));
        return o.status;
    }

    /** The driver side: the driver gives the order up; pushes code 2000 with a message. */
    public synchronized void driverCancel(String orderId) {
        Store.Order o = store.order(orderId);
        store.driverCancel(o);
        hub.push(o.userId, Api.m("code", 2000, "order_id", String.valueOf(o.id), "msg", "司机取消了订单，请重新叫车"));
    }

    /**
     * The driver side of a bus charter: 1 → 2 dispatched (push 201) → 4 at the start → 3 on board →
     * 11 arrived (push 202 per bus) → 5 to pay (push 203). Returns the new status.
     */
    public synchronized int advanceBusOrder(String orderId) {
        Store.BusOrder b = store.busOrders.get((int) Store.parseLong(orderId));
        if (b == null) throw new IllegalArgumentException("no bus order " + orderId);
        for (Map<String, Object> push : store.advance(b)) hub.push(b.userId, push);
        return b.status;
    }

    /** The driver app reports a position; near-driver queries and the driver's track follow it. */
    public synchronized void driverAt(int driverId, double lat, double lng) {
        Store.Driver d = store.drivers.get(driverId);
        if (d == null) throw new IllegalArgumentException("no driver " + driverId);
        d.moveTo(lat, lng);
    }

    /** The payment provider confirms a payment the app started with Alipay or WeChat. */
    public synchronized void confirmPayment(String tradeNo) {
        Store.Payment p = store.payments.remove(tradeNo);
        if (p == null) throw new IllegalArgumentException("no pending payment " + tradeNo);
        store.settle(p);
    }

    /** Open third-party payments: trade number → "kind user_id amount". */
    public synchronized Map<String, String> pendingPayments() {
        Map<String, String> m = new LinkedHashMap<>();
        for (Store.Payment p : store.payments.values()) m.put(p.tradeNo, p.kind + " " + p.userId + " " + Store.money(p.amount));
        return m;
    }

    /** Back office: credits (or debits) a user's balance. */
    public synchronized void addBalance(String phone, double amount) {
        store.walletEntry(user(phone), amount, amount >= 0 ? "平台充值" : "平台扣款");
    }

    /** Back office: gives a user a coupon valid for 30 days; returns its id. */
    public synchronized int giveCoupon(String phone, double amount, String title) {
        return giveCoupon(phone, amount, title, 30);
    }

    /** Back office: a coupon valid for the given days (0 or less: already expired); returns its id. */
    public synchronized int giveCoupon(String phone, double amount, String title, int days) {
        return store.giveCoupon(user(phone), amount, title, days).id;
    }

    /** Back office: decides a company certification; a passed one gets the credit limit. */
    public synchronized void reviewCompany(String phone, boolean pass, double creditLimit) {
        Store.User u = user(phone);
        if (!"8".equals(u.companyStatus)) throw new IllegalStateException("no certification waiting for " + phone);
        u.companyStatus = pass ? "1" : "9";
        if (pass) store.creditEntry(u, creditLimit, "企业信用额度");
        store.message(u, "企业认证" + (pass ? "已通过" : "未通过"), pass ? "可用信用额度" + Store.money(creditLimit) + "元。" : "请核对资料后重新提交。");
    }

    /** The ID card the OCR service reads from the next photo (null: none recognised). */
    public synchronized void showIdCard(String name, String idNumber) {
        store.idCardInView = name == null ? null : new String[]{name, idNumber};
    }

    /** The version app_update offers (e.g. "V1.0.1"), its status ("1" optional, "2" forced) and notes. */
    public synchronized void offerUpdate(String version, String status, String content) {
        store.appVersion = version;
        store.updateStatus = status;
        store.updateContent = content;
    }

    // ---------- state peeks ----------

    public synchronized Store.User user(String phone) {
        Store.User u = store.userByPhone(phone);
        if (u == null) throw new IllegalArgumentException("no user " + phone);
        return u;
    }

    public synchronized Store.Order order(String orderId) {
        return store.orders.get((int) Store.parseLong(orderId));
    }

    /** The user's running express/special order, else carpool order, else null. */
    public synchronized Store.Order currentOrder(String phone) {
        Store.Order o = store.activeOrder(user(phone), false);
        return o != null ? o : store.activeOrder(user(phone), true);
    }

    public synchronized List<Store.Order> orders(String phone) {
        List<Store.Order> l = new ArrayList<>();
        for (Store.Order o : store.orders.values()) if (o.userId == user(phone).id) l.add(o);
        return l;
    }

    public synchronized List<Store.BusOrder> busOrders(String phone) {
        List<Store.BusOrder> l = new ArrayList<>();
        for (Store.BusOrder b : store.busOrders.values()) if (b.userId == user(phone).id) l.add(b);
        return l;
    }

    public synchronized Map<Integer, Store.Driver> drivers() {
        return store.drivers;
    }

    /** How many socket clients are logged in as the user. */
    public int socketClients(String phone) {
        return hub.clients(user(phone).id);
    }

    /** Every request served so far, as "METHOD /path". */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    // ---------- HTTP ----------

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            calls.add(ex.getRequestMethod() + " " + path);
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/uploads/") || path.startsWith("/page/") || path.startsWith("/download/")) {
                staticFile(ex, path);
                return;
            }
            Api.Req r = new Api.Req();
            r.path = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
            String host = ex.getRequestHeaders().getFirst("Host");
            r.host = host == null ? "taxi-api.example" : host;
            r.cookie = cookie(ex.getRequestHeaders().getFirst("Cookie"));
            form(ex.getRequestURI().getRawQuery(), r.p);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) multipart(body, type, r);
            else if (type.contains("json") && body.length > 0) {
                Map<?, ?> json = gson.fromJson(new String(body, StandardCharsets.UTF_8), Map.class);
                if (json != null) for (Map.Entry<?, ?> e : json.entrySet()) r.p.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            } else form(new String(body, StandardCharsets.UTF_8), r.p);
            Object reply;
            synchronized (this) {
                r.store = store;
                reply = api.handle(r);
            }
            if (reply == null) reply = Api.m("code", 404, "msg", "not found: " + path);
            if (r.setCookie != null)
                ex.getResponseHeaders().add("Set-Cookie", "cookie_id=" + r.setCookie + "; Path=/; Max-Age=" + (r.setCookie.isEmpty() ? 0 : 2592000));
            send(ex, reply instanceof Map && Integer.valueOf(404).equals(((Map<?, ?>) reply).get("code")) ? 404 : 200,
                    "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", ("{\"code\":500,\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private void staticFile(HttpExchange ex, String path) throws IOException {
        byte[] data;
        synchronized (this) {
            data = store.files.get(path);
        }
        if (data != null) {
            send(ex, 200, "image/jpeg", data);
            return;
        }
        if (path.equals("/download/app.apk")) {
            // No real package of the offered version exists here: the download is a placeholder of 64 KiB naming it.
            byte[] apk = new byte[65536];
            byte[] head;
            synchronized (this) {
                head = ("app " + store.appVersion + "\n").getBytes(StandardCharsets.UTF_8);
            }
            System.arraycopy(head, 0, apk, 0, head.length);
            send(ex, 200, "application/vnd.android.package-archive", apk);
            return;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/page/") && name.endsWith(".png")) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0xFFBA27));
            g.fillRect(0, 0, 96, 96);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
            return;
        }
        String html = path.startsWith("/page/") ? Texts.page(name, ex.getRequestURI().getRawQuery()) : null;
        if (html == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String cookie(String header) {
        if (header == null) return null;
        for (String part : header.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("cookie_id")) return kv[1];
        }
        return null;
    }

    /** Decodes a URL-encoded query or form body into fields. */
    private static void form(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"(?:; *filename=\"([^\"]*)\")?");

    /** Splits a multipart/form-data body into text fields and files. */
    private static void multipart(byte[] body, String type, Api.Req r) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (int at = all.indexOf(boundary); at >= 0; ) {
            int next = all.indexOf(boundary, at + boundary.length());
            if (next < 0) break;
            String part = all.substring(at + boundary.length(), next);
            at = next;
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher m = NAME.matcher(part.substring(0, split));
            if (!m.find()) continue;
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (m.group(2) != null) {
                r.files.put(m.group(1), bytes);
                r.fileNames.put(m.group(1), m.group(2));
            } else r.p.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }
}
