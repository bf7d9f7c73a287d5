// Stand-in for the app's backend: the socket.io side (Engine.IO v3, as io.socket:socket.io-client
// 1.0.0 speaks). A client emits "login" {user_id, user_key = the cookie_id session}; the server
// then pushes "new_msg" events to that user's clients.
package stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class SocketHub {
    private final SocketIOServer server;
    /** Logged-in clients: client → {user id, session cookie}. */
    private final Map<SocketIOClient, String[]> logins = new ConcurrentHashMap<>();

    SocketHub(String host, int port, StubServer owner) {
        Configuration cfg = new Configuration();
        cfg.setHostname(host);
        cfg.setPort(port);
        cfg.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(cfg);
        server.addEventListener("login", Map.class, (client, data, ack) -> {
            String userId = String.valueOf(data.get("user_id")), key = String.valueOf(data.get("user_key"));
            Store.User u;
            synchronized (owner) {
                u = owner.store().session(key);
            }
            boolean ok = u != null && String.valueOf(u.id).equals(userId);
            if (ok) logins.put(client, new String[]{userId, key});
            client.sendEvent("message", Api.m("code", ok ? 0 : 2, "msg", ok ? "login success" : "登录已过期"));
        });
        server.addDisconnectListener(logins::remove);
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop();
    }

    /** Pushes a new_msg payload to every client logged in as the user; returns how many got it. */
    int push(int userId, Map<String, Object> payload) {
        int n = 0;
        for (Map.Entry<SocketIOClient, String[]> e : logins.entrySet())
            if (e.getValue()[0].equals(String.valueOf(userId))) {
                e.getKey().sendEvent("new_msg", payload);
                n++;
            }
        return n;
    }

    /** Forgets the clients of an ended session; signedInElsewhere first tells them so (code 100). */
    void endSession(String cookie, boolean signedInElsewhere) {
        for (Map.Entry<SocketIOClient, String[]> e : logins.entrySet())
            if (e.getValue()[1].equals(cookie)) {
                if (signedInElsewhere) e.getKey().sendEvent("new_msg", Api.m("code", 100, "msg", "您的账号已在其他设备登录"));
                logins.remove(e.getKey());
            }
    }

    int clients(int userId) {
        int n = 0;
        for (String[] v : logins.values()) if (v[0].equals(String.valueOf(userId))) n++;
        return n;
    }
}
