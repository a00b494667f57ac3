// Stand-in for the app's chat (course adviser) server (NOT the real one): the socket protocol that
// com.tordatix.kana.service.ServiceInfoManager speaks -- text frames {"event": ..., "data": ...} -- served through
// MockWebServer's WebSocket upgrade on .../websocket. The adviser's side is the admin POST /stub/adviserSay etc.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

final class ChatHub {
    final StubServer s;
    /** Logged-in sockets and the app userId each belongs to. */
    final Map<WebSocket, String> online = new ConcurrentHashMap<>();

    ChatHub(StubServer s) { this.s = s; }

    MockResponse upgrade(String base) {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override public void onMessage(WebSocket ws, String text) { handle(ws, text, base); }
            @Override public void onClosing(WebSocket ws, int code, String reason) { online.remove(ws); ws.close(1000, null); }
            @Override public void onFailure(WebSocket ws, Throwable t, Response r) { online.remove(ws); }
        });
    }

    String imId(String userId) { return "im" + userId; }

    String channel(String userId) { return "ch" + userId; }

    String adviserId() { return s.seed.getAsJsonObject("adviser").get("serverUserId").getAsString(); }

    boolean hasHistory(String userId) { return s.st.chat.stream().anyMatch(m -> userId.equals(m.owner)); }

    /** The SocketLogin of a user: what User/imToken returns and the socket's "login" reply carries. */
    Map<String, Object> login(StubServer.User u, String base) {
        JsonObject a = s.seed.getAsJsonObject("adviser");
        String img = a.get("imageUrl").getAsString();
        return StubServer.m("appId", "kana-stub", "serverUserId", imId(u.userId), "token", u.token, "pushToken", "", "dt", 11,
                "channel", StubServer.m("channelId", channel(u.userId), "userInfo",
                        StubServer.m("nickName", a.get("nickName").getAsString(), "imageUrl", img.isEmpty() || img.startsWith("http") ? img : base + img)),
                "versionCode", 2320);
    }

    static void send(WebSocket ws, String event, Object data) {
        ws.send(StubServer.GSON.toJson(StubServer.m("event", event, "data", data)));
    }

    void toUser(String userId, String event, Object data) {
        online.forEach((ws, uid) -> { if (uid.equals(userId)) send(ws, event, data); });
    }

    void handle(WebSocket ws, String text, String base) {
        synchronized (s) {
            String ev;
            JsonElement d;
            try {
                JsonObject f = JsonParser.parseString(text).getAsJsonObject();
                ev = f.get("event").getAsString();
                d = f.get("data");
            } catch (RuntimeException e) {
                send(ws, "error", "bad frame");
                return;
            }
            String uid = online.get(ws);
            StubServer.User u = uid == null ? null : s.st.users.get(uid);
            if (u == null && !ev.equals("login")) {
                send(ws, "error", "not logged in");
                return;
            }
            String arg = d != null && d.isJsonPrimitive() ? d.getAsString() : "";
            switch (ev) {
                case "login" -> {
                    JsonElement t = d != null && d.isJsonObject() ? d.getAsJsonObject().get("token") : null;
                    String token = t == null || t.isJsonNull() ? "" : t.getAsString();
                    StubServer.User who = token.isEmpty() ? null
                            : s.st.users.values().stream().filter(x -> token.equals(x.token)).findFirst().orElse(null);
                    if (who == null) {
                        send(ws, "login", "");
                        return;
                    }
                    online.put(ws, who.userId);
                    send(ws, "login", login(who, base));
                    List<StubServer.Msg> missed = new ArrayList<>();
                    for (StubServer.Msg m : s.st.chat) if (who.userId.equals(m.owner) && !m.delivered) missed.add(m);
                    if (!missed.isEmpty()) send(ws, "un_post_ack", missed);
                    send(ws, "connect_status", s.st.adviserStatus);
                }
                case "hello", "enter_room" -> send(ws, "connect_status", s.st.adviserStatus);
                case "exit_room" -> { }
                case "post" -> {
                    StubServer.Msg in;
                    try { in = StubServer.GSON.fromJson(d, StubServer.Msg.class); } catch (RuntimeException e) { in = null; }
                    if (in == null || in.msg == null || in.msg.isBlank()) {
                        send(ws, "error", "empty message");
                        return;
                    }
                    StubServer.Msg m = new StubServer.Msg();
                    m.owner = u.userId;
                    m.postId = "p" + (++s.st.seq);
                    m.resId = in.resId == null || in.resId.isEmpty() ? m.postId : in.resId;
                    m.tempResId = in.tempResId;
                    m.channelId = channel(u.userId);
                    m.fromUserId = imId(u.userId);
                    m.toUserId = adviserId();
                    m.msg = in.msg;
                    m.createTime = "" + System.currentTimeMillis();
                    m.read = m.delivered = true;
                    s.st.chat.add(m);
                    StubServer.log("chat from user " + u.userId + ": " + m.msg);
                    send(ws, "create_send_msg", m);
                }
                case "post_ack" -> { for (StubServer.Msg m : s.st.chat) if (u.userId.equals(m.owner) && arg.equals(m.postId)) m.delivered = true; }
                case "ack_channel_ids" -> {
                    Set<String> ids = new HashSet<>();
                    if (d != null && d.isJsonArray()) for (JsonElement e : d.getAsJsonArray()) ids.add(e.getAsString());
                    for (StubServer.Msg m : s.st.chat) if (u.userId.equals(m.owner) && ids.contains(m.channelId)) m.delivered = true;
                }
                case "ack_read" -> {
                    for (StubServer.Msg m : s.st.chat) if (u.userId.equals(m.owner) && arg.equals(m.channelId)) m.read = true;
                }
                case "recall" -> { // only the sender's own message; the recall goes to all the user's sockets
                    StubServer.Msg m = s.st.chat.stream().filter(x -> arg.equals(x.postId) && imId(u.userId).equals(x.fromUserId)).findFirst().orElse(null);
                    if (m == null) StubServer.log("recall refused: " + arg);
                    else {
                        m.recall = 1;
                        m.msgType = 4;
                        toUser(u.userId, "recall", arg);
                    }
                }
                case "socket_close" -> {
                    online.remove(ws);
                    ws.close(1000, "bye");
                }
                default -> send(ws, "error", "unknown event " + ev);
            }
            try { s.save(); } catch (java.io.IOException e) { e.printStackTrace(); }
        }
    }

    /** The adviser writes to a user: stored, pushed as "post" to the user's logged-in sockets, else sent on next login. */
    Map<String, Object> adviserSay(StubServer.User u, String text, int type, String base) {
        if (type < 0 || type > 3) throw new StubServer.Fail(1001, "msgType must be 0..3");
        StubServer.Msg m = new StubServer.Msg();
        m.owner = u.userId;
        m.postId = "p" + (++s.st.seq);
        m.resId = UUID.randomUUID().toString();
        m.channelId = channel(u.userId);
        m.fromUserId = adviserId();
        m.toUserId = imId(u.userId);
        m.msg = text;
        m.msgType = type;
        m.direction = 1;
        m.createTime = "" + System.currentTimeMillis();
        if (type == 3) {
            String url = text.startsWith("/") ? base + text : text;
            m.image = StubServer.m("resId", m.resId, "width", 1, "height", 1, "largeUrl", url, "smallUrl", url);
        }
        s.st.chat.add(m);
        toUser(u.userId, "post", m);
        return StubServer.m("postId", m.postId);
    }

    /** The adviser takes back one of their messages to a user: marked recalled and announced to the user's sockets. */
    Map<String, Object> adviserRecall(StubServer.User u, String postId) {
        StubServer.Msg m = s.st.chat.stream().filter(x -> postId.equals(x.postId) && u.userId.equals(x.owner) && adviserId().equals(x.fromUserId))
                .findFirst().orElseThrow(() -> new StubServer.Fail(1004, "unknown postId " + postId));
        m.recall = 1;
        m.msgType = 4;
        toUser(u.userId, "recall", postId);
        return StubServer.m("postId", postId);
    }

    void status(String status) {
        if (!List.of("online", "away", "offline").contains(status)) throw new StubServer.Fail(1001, "status must be online, away or offline");
        s.st.adviserStatus = status;
        for (WebSocket ws : online.keySet()) send(ws, "connect_status", status);
    }

    /** Closes the sockets of a user whose account is gone. */
    void drop(String userId) {
        online.forEach((ws, uid) -> {
            if (uid.equals(userId)) {
                online.remove(ws);
                ws.close(1000, "account cancelled");
            }
        });
    }
}
