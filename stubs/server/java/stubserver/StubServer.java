// Stand-in for the app's server (NOT the real one), for tests and local runs: okhttp3 MockWebServer with its own
// Dispatcher, on 127.0.0.1 only. It serves every endpoint of com.tordatix.kana.net.ApiService on the app's paths
// (/Fifty/... from the host root, .../User/... under the base URL path), all POST with a JSON body or multipart
// ("jsonParams" + file parts), answering in the app's envelope {result, errorcode, data, isEncrypt} with object and
// array data RC4-encrypted as AesGsonResponseBodyConverter expects. Also: the chat socket (ChatHub, .../websocket),
// GET /files/.. (stored uploads), /media/.. (the app's assets), /stub/media/.. (placeholder video, picture and voice),
// /stub/article?articleId=.. (article pages) and the admin POSTs /stub/adviserSay, /stub/adviserRecall,
// /stub/adviserStatus, /stub/feedbackReply, /stub/appConfig (plain, unencrypted).
// Start: java -cp <test classpath> stubserver.StubServer <port> [seed.json] [state.json]
package stubserver;

import com.google.gson.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class StubServer extends Dispatcher {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String KEY = md5Hex("UTF-8");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());
    static final Object NOT_FOUND = new Object();

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static final class User {
        String userId, nickName, avatarImageUrl = "", phone, deviceId, token;
        TreeSet<Integer> open = new TreeSet<>(List.of(1, 2));
        TreeMap<Integer, Integer> stars = new TreeMap<>();
        int[] game = new int[4];
        long[] gameAt = new long[4];
        List<String> saved = new ArrayList<>();
    }

    static final class Write { String writeId, uuId, userId, kana, isRight, file; }

    static final class Fb {
        String feedBackId, feedBackInfoId, userId, contentStr, timeStr;
        boolean fromUser, read;
        Map<String, String> contentImg;
    }

    /** A chat message, with the fields of the app's ServiceMsg (owner and delivered are the server's own). */
    static final class Msg {
        int direction, msgType, recall;
        boolean read, delivered;
        String resId, tempResId, postId, channelId, fromUserId, toUserId, msg, createTime, owner;
        Map<String, Object> image;
    }

    static final class State {
        int seq = 10000;
        Map<String, User> users = new LinkedHashMap<>();
        Map<Integer, List<Integer>> attempts = new HashMap<>();
        List<Write> writes = new ArrayList<>();
        List<Fb> feedback = new ArrayList<>();
        List<Map<String, Object>> stats = new ArrayList<>();
        List<Msg> chat = new ArrayList<>();
        String adviserStatus = "online";
    }

    record Part(String filename, byte[] bytes) {}

    final MockWebServer web = new MockWebServer();
    final JsonObject seed;
    final Course course;
    final File stateFile, files, media, stubMedia;
    final ChatHub chat = new ChatHub(this);
    final Map<String, String> codes = new HashMap<>();
    final Random rnd = new Random();
    final int pass;
    State st = new State();

    /** seedFile: stubs/server/seed.json; stateFile: where users and progress are kept between runs (null = memory only). */
    public StubServer(File seedFile, File stateFile) throws IOException {
        seed = JsonParser.parseString(Files.readString(seedFile.toPath())).getAsJsonObject();
        course = new Course(seed);
        pass = seed.get("passStars").getAsInt();
        this.stateFile = stateFile;
        if (stateFile != null && stateFile.isFile()) st = GSON.fromJson(Files.readString(stateFile.toPath()), State.class);
        files = stateFile != null ? new File(stateFile.getAbsoluteFile().getParentFile(), stateFile.getName() + "-files")
                : Files.createTempDirectory("kana-stub").toFile();
        files.mkdirs();
        media = new File(seedFile.getAbsoluteFile().getParentFile(), "../../src/main/assets");
        stubMedia = new File(seedFile.getAbsoluteFile().getParentFile(), "media");
        QUIET.setLevel(Level.WARNING);
    }

    public String start(int port) throws IOException {
        web.setDispatcher(this);
        web.start(java.net.InetAddress.getByName("127.0.0.1"), port);
        return url();
    }

    public String url() { return "http://127.0.0.1:" + web.getPort() + "/"; }

    public void stop() throws IOException { web.shutdown(); }

    /** The last SMS code issued for a phone number (areaCode 0086), for tests that cannot read the log. */
    public synchronized String smsCode(String phone) { return codes.get("0086" + phone); }

    /** The texts a user has sent to the adviser, oldest first, for tests. */
    public synchronized List<String> chatSent(String userId) {
        List<String> r = new ArrayList<>();
        for (Msg m : st.chat) if (userId.equals(m.owner) && chat.imId(userId).equals(m.fromUserId)) r.add(m.msg);
        return r;
    }

    public static void main(String[] a) throws Exception {
        StubServer s = new StubServer(new File(a.length > 1 ? a[1] : "stubs/server/seed.json"), a.length > 2 ? new File(a[2]) : null);
        String url = s.start(a.length > 0 ? Integer.parseInt(a[0]) : 8080);
        System.out.println("Stand-in kana server (not the real one): " + url + "  chat socket: " + url.replace("http", "ws") + "websocket");
    }

    static void log(String s) { System.out.println("[stub-server] " + s); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    final class Req {
        JsonObject p = new JsonObject();
        final Map<String, Part> files = new LinkedHashMap<>();
        String base;

        String o(String k, String d) {
            JsonElement e = p.get(k);
            return e == null || e.isJsonNull() ? d : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String s(String k) {
            String v = o(k, "");
            if (v.isEmpty()) throw new Fail(1001, "missing " + k);
            return v;
        }

        int i(String k) {
            try { return Integer.parseInt(s(k).trim()); } catch (NumberFormatException e) { throw new Fail(1001, "bad " + k); }
        }

        Part file(String k) {
            Part f = files.get(k);
            if (f == null || f.bytes.length == 0) throw new Fail(1001, "missing file " + k);
            return f;
        }

        /** The caller, or null when not logged in (no userId); an unknown userId fails. */
        User guest() {
            String id = o("userId", "");
            if (id.isEmpty() || id.equals("null")) return null;
            User u = st.users.get(id);
            if (u == null) throw new Fail(9016, "unknown user " + id);
            return u;
        }

        User user() {
            User u = guest();
            if (u == null) throw new Fail(1001, "missing userId");
            return u;
        }

        String abs(String path) { return path == null || path.isEmpty() || path.startsWith("http") ? (path == null ? "" : path) : base + path; }
    }

    @Override
    public MockResponse dispatch(RecordedRequest r) {
        String path = r.getPath() == null ? "/" : r.getPath(), query = "";
        int qm = path.indexOf('?');
        if (qm >= 0) { query = path.substring(qm + 1); path = path.substring(0, qm); }
        String host = r.getHeader("Host");
        String base = host != null ? "http://" + host : url().substring(0, url().length() - 1);
        if (path.endsWith("/websocket")) return chat.upgrade(base);
        try {
            if ("GET".equals(r.getMethod())) return get(path, query, base);
            if (!"POST".equals(r.getMethod())) return new MockResponse().setResponseCode(405);
            int u = path.lastIndexOf("/User/");
            String name = path.startsWith("/Fifty/") ? path.substring(7) : path.startsWith("/stub/") ? path.substring(1)
                    : u >= 0 ? path.substring(u + 1) : "";
            Req q = parse(r, base);
            Object data;
            synchronized (this) {
                data = call(name, q);
                save();
            }
            if (data == NOT_FOUND) return new MockResponse().setResponseCode(404);
            return envelope(0, 0, data, null, !name.startsWith("stub/"));
        } catch (Fail f) {
            log("error " + f.code + " on " + path + ": " + f.getMessage());
            return envelope(1, f.code, null, f.getMessage(), false);
        } catch (Exception e) {
            e.printStackTrace();
            return new MockResponse().setResponseCode(500);
        }
    }

    static MockResponse envelope(int result, int code, Object data, String msg, boolean encrypt) {
        boolean enc = encrypt && (data instanceof Map || data instanceof Collection);
        Map<String, Object> e = m("result", result, "errorcode", code);
        if (data != null) e.put("data", enc ? rc4Hex(GSON.toJson(data)) : data);
        e.put("isEncrypt", enc);
        if (msg != null) e.put("msg", msg);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(e));
    }

    Req parse(RecordedRequest r, String base) {
        Req q = new Req();
        q.base = base;
        byte[] b = r.getBody().readByteArray();
        String ct = r.getHeader("Content-Type");
        try {
            if (ct != null && ct.startsWith("multipart/")) {
                byte[] d = ("--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
                for (int pos = indexOf(b, d, 0), next; pos >= 0; pos = next) {
                    int start = pos + d.length + 2;
                    next = indexOf(b, d, start);
                    if (next < 0) break;
                    int head = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                    String h = new String(b, start, head - start, StandardCharsets.UTF_8);
                    byte[] content = Arrays.copyOfRange(b, head + 4, next - 2);
                    String name = attr(h, "name"), fn = attr(h, "filename");
                    if (fn == null && "jsonParams".equals(name)) q.p = JsonParser.parseString(new String(content, StandardCharsets.UTF_8)).getAsJsonObject();
                    else if (name != null) q.files.put(name, new Part(fn, content));
                }
            } else if (b.length > 0) q.p = JsonParser.parseString(new String(b, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(1001, "unreadable body");
        }
        return q;
    }

    static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] b, byte[] d, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - d.length; i++) {
            for (int j = 0; j < d.length; j++) if (b[i + j] != d[j]) continue outer;
            return i;
        }
        return -1;
    }

    MockResponse get(String path, String query, String base) throws IOException {
        if (path.equals("/stub/article")) {
            String id = "";
            for (String kv : query.split("&")) if (kv.startsWith("articleId=")) id = kv.substring(10);
            JsonObject a = article(id);
            String t = a.get("title").getAsString();
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<!DOCTYPE html><html><head>"
                    + "<meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + t + "</title></head><body><h2>"
                    + t + "</h2><p>" + a.get("author").getAsString() + " · " + a.get("date").getAsString() + "</p>" + a.get("body").getAsString()
                    + "</body></html>");
        }
        File f = path.startsWith("/files/") ? new File(files, path.substring(7)) : path.startsWith("/media/") ? new File(media, path.substring(7))
                : path.startsWith("/stub/media/") ? new File(stubMedia, path.substring(12)) : null;
        if (f == null || path.contains("..") || !f.isFile()) return new MockResponse().setResponseCode(404);
        String n = f.getName().toLowerCase(Locale.ROOT);
        String type = n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".mp3") ? "audio/mpeg" : n.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(Files.readAllBytes(f.toPath())));
    }

    void save() throws IOException {
        if (stateFile != null) Files.writeString(stateFile.toPath(), GSON.toJson(st));
    }

    /** Stores an upload under files/ and returns its path on this server. */
    String store(Part f, String kind) throws IOException {
        String fn = f.filename == null ? "" : f.filename, ext = fn.lastIndexOf('.') > 0 ? fn.substring(fn.lastIndexOf('.')) : ".png";
        String name = kind + "-" + (++st.seq) + ext.replaceAll("[^.A-Za-z0-9]", "");
        Files.write(new File(files, name).toPath(), f.bytes);
        return "/files/" + name;
    }

    // ---------------------------------------------------------------- crypto (AesGsonResponseBodyConverter's side)

    static String md5Hex(String s) {
        try {
            StringBuilder r = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) r.append(String.format("%02x", x));
            return r.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** RC4 over the UTF-8 text with key = UTF-8 bytes of KEY, as lowercase hex. */
    static String rc4Hex(String text) {
        byte[] k = KEY.getBytes(StandardCharsets.UTF_8);
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) s[i] = i;
        for (int i = 0, j = 0, t; i < 256; i++) {
            j = (j + s[i] + (k[i % k.length] & 0xff)) & 0xff;
            t = s[i]; s[i] = s[j]; s[j] = t;
        }
        StringBuilder out = new StringBuilder();
        int i = 0, j = 0, t;
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            t = s[i]; s[i] = s[j]; s[j] = t;
            int x = (b ^ s[(s[i] + s[j]) & 0xff]) & 0xff;
            out.append(Character.forDigit(x >> 4, 16)).append(Character.forDigit(x & 15, 16));
        }
        return out.toString();
    }

    // ---------------------------------------------------------------- the endpoints

    Object call(String name, Req q) throws IOException {
        User u;
        switch (name) {
            case "getAppConfig": {
                JsonObject c = seed.getAsJsonObject("appConfig");
                long red = 0, local;
                for (JsonElement a : seed.getAsJsonArray("articles"))
                    red = Math.max(red, LocalDate.parse(a.getAsJsonObject().get("date").getAsString()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
                try { local = Long.parseLong(q.o("localRedPointTime", "0")); } catch (NumberFormatException e) { local = 0; }
                return m("serverRedPointTime", "" + red, "hasRedPoint", local < red ? "1" : "0",
                        "update", m("lastVersion", c.get("lastVersion").getAsString(), "description", c.get("description").getAsString(), "appUrl", q.abs(c.get("appUrl").getAsString())),
                        "commentVersion", c.get("commentVersion"));
            }
            case "getDailyJapanese": {
                YearMonth ym;
                try { ym = YearMonth.parse(q.s("date")); } catch (DateTimeException e) { throw new Fail(1001, "bad date"); }
                LocalDate from = ym.atDay(1), to = ym.atEndOfMonth(), start = LocalDate.parse(seed.get("dailyStart").getAsString());
                if (from.isBefore(start)) from = start;
                if (to.isAfter(LocalDate.now())) to = LocalDate.now();
                List<Object> r = new ArrayList<>();
                for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) r.add(daily(d, q));
                return r;
            }
            case "getTodayDaily":
                try { return daily(LocalDate.parse(q.s("date")), q); } catch (DateTimeException e) { throw new Fail(1001, "bad date"); }
            case "getLectureRoomArticleList": {
                User g = q.guest();
                List<Object> r = new ArrayList<>();
                for (JsonObject a : articles()) r.add(article(a, g, q));
                return m("articleList", page(r, q));
            }
            case "getArticleDetail": {
                String id = article(q.s("articleId")).get("articleId").getAsString();
                User g = q.guest();
                return g != null && g.saved.contains(id);
            }
            case "storeArticle": {
                u = q.user();
                String id = article(q.s("articleId")).get("articleId").getAsString();
                if (!u.saved.contains(id)) u.saved.add(0, id);
                return "1";
            }
            case "clearCollection":
                q.user().saved.remove(q.s("articleId"));
                return "1";
            case "clearCollectionList":
                q.user().saved.clear();
                return "1";
            case "getCollextionList": {
                u = q.user();
                List<Object> r = new ArrayList<>();
                for (String a : u.saved) r.add(article(article(a), u, q));
                return page(r, q);
            }
            case "sendVerificationCode": {
                String phone = q.s("phoneNumber"), area = q.o("areaCode", "0086");
                if (!phone.matches("\\d{5,15}")) throw new Fail(1001, "bad phone number");
                String code = String.format("%04d", rnd.nextInt(10000));
                codes.put(area + phone, code);
                log("SMS verification code for +" + area + " " + phone + ": " + code);
                return true;
            }
            case "loginCode": {
                String phone = q.s("phoneNumber"), key = q.o("areaCode", "0086") + phone;
                if (!q.s("code").equals(codes.get(key))) throw new Fail(1002, "wrong verification code");
                codes.remove(key);
                u = st.users.values().stream().filter(x -> key.equals(x.phone)).findFirst().orElse(null);
                if (u == null) {
                    u = new User();
                    u.userId = "" + (++st.seq);
                    u.phone = key;
                    u.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
                    st.users.put(u.userId, u);
                    log("new user " + u.userId + " for " + key);
                }
                u.deviceId = q.o("deviceId", "");
                return user(u, q);
            }
            case "getMineInfo":
                return user(q.user(), q);
            case "updateUserInfo": {
                u = q.user();
                String nick = q.s("nickName").trim();
                if (nick.isEmpty()) throw new Fail(1001, "empty nickName");
                u.nickName = nick;
                return user(u, q);
            }
            case "uploadHeadPic":
                u = q.user();
                u.avatarImageUrl = store(q.file("fileOne"), "avatar");
                return user(u, q);
            case "homeStudyProgress": {
                u = q.user();
                int learned = 0;
                for (Course.Line l : course.lines.values()) if (u.stars.getOrDefault(l.no, 0) >= pass) learned += l.kana.size();
                return m("currentProgress", "" + learned, "alreadyStudy", course.lines.get(u.open.last()).label);
            }
            case "getLinesInfo": {
                User g = q.guest();
                Set<Integer> open = open(g);
                List<Object> r = new ArrayList<>();
                for (Course.Line l : course.lines.values()) {
                    List<Object> words = new ArrayList<>(), kana = new ArrayList<>();
                    for (int i = 0; i < l.words.size(); i++)
                        words.add(word(1000 + l.no * 10 + i, "" + l.no, 0, l.words.get(i)[0], l.words.get(i)[1], q));
                    for (Course.Kana k : l.kana) kana.add(kana(k, open, q, false));
                    r.add(m("id", l.no, "type", l.type, "lineNumber", "" + l.no, "lineLabel", l.label,
                            "score", "" + (g == null ? 0 : g.stars.getOrDefault(l.no, 0)), "storyUrl", q.abs(PICTURE), "isLock", open.contains(l.no) ? "0" : "1",
                            "content", l.content, "videoUrl", q.abs(l.videoUrl), "videoCoverimg", q.abs(PICTURE), "exerciseWord", words,
                            "questionList", jsons(l.questions), "kanaList", kana));
                }
                return r;
            }
            case "getLineDetail": {
                Set<Integer> open = open(q.guest());
                List<Object> r = new ArrayList<>();
                for (Course.Kana k : course.cells(line(q.i("lineNumber")))) r.add(kana(k, open, q, course.kana.containsKey(k.id)));
                return r;
            }
            case "getStageQuestions": {
                Course.Line l = line(q.i("lineNumber"));
                if (l.covers == null) throw new Fail(1004, "line " + l.no + " is not a stage test");
                return jsons(course.stage(l));
            }
            case "submitTestResult":
                return submit(q.user(), q);
            case "submitGameResult": {
                u = q.user();
                int mode = q.i("gameModel") * 2 + q.i("difficult"), score = q.i("score");
                if (mode < 0 || mode > 3 || score < 0) throw new Fail(1001, "bad game mode or score");
                if (u.gameAt[mode] == 0 || score > u.game[mode]) {
                    u.game[mode] = score;
                    u.gameAt[mode] = System.currentTimeMillis();
                }
                return "" + (ranking(mode).indexOf(u) + 1);
            }
            case "getGameRank": {
                int mode = q.i("gameMode");
                if (mode < 0 || mode > 3) throw new Fail(1001, "bad gameMode");
                User g = q.guest();
                List<User> all = ranking(mode);
                List<Object> rank = new ArrayList<>();
                long last = 0;
                for (User x : all) last = Math.max(last, x.gameAt[mode]);
                for (int i = 0; i < Math.min(50, all.size()); i++)
                    rank.add(m("index", "" + (i + 1), "imageUrl", q.abs(all.get(i).avatarImageUrl), "nickName", all.get(i).nickName, "score", "" + all.get(i).game[mode]));
                return m("timeContent", last == 0 ? "" : "更新于 " + TIME.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(last), ZoneId.systemDefault())),
                        "currentRank", g == null || !all.contains(g) ? "" : "" + (all.indexOf(g) + 1), "rank", rank);
            }
            case "uploadWritePic": {
                u = q.user();
                Course.Kana k = course.kana.get(q.i("kanaId"));
                if (k == null) throw new Fail(1004, "unknown kanaId");
                Part f = q.file("Img1");
                Write w = new Write();
                w.writeId = "w" + (++st.seq);
                w.uuId = q.s("uuId");
                w.userId = u.userId;
                w.kana = "1".equals(q.o("kanaCategroy", "0")) ? k.katakana : k.hiragana;
                w.isRight = inked(f.bytes) ? "1" : "0";
                w.file = store(f, "write");
                st.writes.add(w);
                return w.writeId;
            }
            case "getWriteResult": {
                u = q.user();
                String uuId = q.s("uuId");
                List<Object> r = new ArrayList<>();
                for (Write w : st.writes)
                    if (w.userId.equals(u.userId) && w.uuId.equals(uuId)) r.add(m("kana", w.kana, "isRight", w.isRight, "uuId", w.uuId, "writeId", w.writeId));
                return r;
            }
            case "doFeedback": {
                u = q.user();
                String content = q.o("content", "").trim(), thread = "f" + (++st.seq);
                List<Part> imgs = new ArrayList<>();
                for (Map.Entry<String, Part> e : q.files.entrySet()) if (e.getKey().startsWith("img") && e.getValue().bytes.length > 0) imgs.add(e.getValue());
                if (content.isEmpty() && imgs.isEmpty()) throw new Fail(1001, "empty feedback");
                if (!content.isEmpty()) fb(u.userId, thread, true, content, null);
                for (Part p : imgs) fb(u.userId, thread, true, "", p);
                log("feedback " + thread + " from user " + u.userId + ": " + content);
                return thread;
            }
            case "hasNewFeedback": {
                String uid = q.user().userId;
                return st.feedback.stream().anyMatch(f -> f.userId.equals(uid) && !f.fromUser && !f.read) ? "1" : "0";
            }
            case "getFeedbackList": {
                u = q.user();
                Map<String, Fb> last = new LinkedHashMap<>();
                Set<String> unread = new HashSet<>();
                for (Fb f : st.feedback)
                    if (f.userId.equals(u.userId)) {
                        last.remove(f.feedBackId);
                        last.put(f.feedBackId, f);
                        if (!f.fromUser && !f.read) unread.add(f.feedBackId);
                    }
                List<Object> r = new ArrayList<>();
                for (Fb f : last.values()) {
                    Map<String, Object> j = fbJson(f, q);
                    j.put("isRead", unread.contains(f.feedBackId) ? "0" : "1");
                    r.add(0, j);
                }
                return r;
            }
            case "getFeedbackDetailList": {
                List<Fb> t = thread(q.user(), q.s("feedbackId"));
                long before = Long.parseLong(q.o("lastFeedbackInfoId", "0").replaceAll("\\D", "0"));
                int count = Integer.parseInt(q.o("infoCount", "20").replaceAll("\\D", "0"));
                t.removeIf(f -> before != 0 && Long.parseLong(f.feedBackInfoId) >= before);
                List<Object> r = new ArrayList<>();
                for (Fb f : t.subList(Math.max(0, t.size() - count), t.size())) {
                    r.add(fbJson(f, q));
                    f.read = true;
                }
                return r;
            }
            case "sendFeedbackInfo": {
                u = q.user();
                String thread = q.s("feedbackId"), content = q.o("content", "").trim();
                thread(u, thread);
                Part img = q.files.get("img");
                if (content.isEmpty() && (img == null || img.bytes.length == 0)) throw new Fail(1001, "empty message");
                return fbJson(fb(u.userId, thread, true, content, content.isEmpty() ? img : null), q);
            }
            case "postStatisticsData":
                st.stats.add(m("userId", q.o("userId", ""), "name", q.s("name"), "data", q.o("data", ""), "time", "" + System.currentTimeMillis()));
                return "1";
            case "User/getChatServiceInfo":
                u = q.user();
                return m("resId", chat.channel(u.userId), "hasHistory", chat.hasHistory(u.userId));
            case "User/imToken":
                u = q.user();
                u.token = UUID.randomUUID().toString();
                return chat.login(u, q.base);
            case "User/cancelAccount": {
                String uid = q.user().userId;
                st.users.remove(uid);
                st.writes.removeIf(w -> w.userId.equals(uid));
                st.feedback.removeIf(f -> f.userId.equals(uid));
                st.chat.removeIf(c -> uid.equals(c.owner));
                chat.drop(uid);
                log("user " + uid + " cancelled the account");
                return true;
            }
            case "stub/adviserSay":
                return chat.adviserSay(q.user(), q.s("msg"), Integer.parseInt(q.o("msgType", "0")), q.base);
            case "stub/adviserRecall":
                return chat.adviserRecall(q.user(), q.s("postId"));
            case "stub/adviserStatus":
                chat.status(q.s("status"));
                return m("status", st.adviserStatus);
            case "stub/appConfig": { // publishes a release: lastVersion, description and the package (multipart part "apk")
                JsonObject c = seed.getAsJsonObject("appConfig");
                c.addProperty("lastVersion", "" + q.i("lastVersion"));
                c.addProperty("description", q.o("description", ""));
                c.addProperty("appUrl", q.files.containsKey("apk") ? store(q.file("apk"), "app") : "");
                return c;
            }
            case "stub/feedbackReply": {
                String thread = q.s("feedbackId");
                Fb first = st.feedback.stream().filter(f -> f.feedBackId.equals(thread)).findFirst().orElseThrow(() -> new Fail(1004, "unknown feedbackId"));
                return fbJson(fb(first.userId, thread, false, q.s("content"), null), q);
            }
            default:
                return NOT_FOUND;
        }
    }

    Map<String, Object> user(User u, Req q) {
        return m("userId", u.userId, "nickName", u.nickName, "avatarImageUrl", q.abs(u.avatarImageUrl));
    }

    static final Set<Integer> NEW_USER_OPEN = new User().open;

    Set<Integer> open(User u) { return u == null ? NEW_USER_OPEN : u.open; }

    Course.Line line(int no) {
        Course.Line l = course.lines.get(no);
        if (l == null) throw new Fail(1004, "unknown lineNumber " + no);
        return l;
    }

    static List<Object> jsons(List<Course.Question> qs) {
        List<Object> r = new ArrayList<>();
        for (Course.Question x : qs) r.add(x.json);
        return r;
    }

    static final String PICTURE = "/stub/media/picture.png";

    static Map<String, Object> word(int id, String parent, int type, String jp, String ch, Req q) {
        return m("wordId", id, "parentId", parent, "parentType", type, "ch", ch, "jp", jp, "voiceUrl", q.abs("/stub/media/word.mp3"));
    }

    Map<String, Object> kana(Course.Kana k, Set<Integer> open, Req q, boolean full) {
        Course.Line l = course.lines.get(k.line);
        Map<String, Object> r = m("typeNumber", l.type, "lineNumber", k.line, "kanaId", "" + k.id, "katakana", k.katakana,
                "hiragana", k.hiragana, "romaji", k.romaji, "type", Course.GROUP[l.type], "isLock", open.contains(k.line) ? 0 : 1,
                "voiceUrl", q.abs("/media/sounds/" + k.romaji + ".mp3"), "videoUrl", q.abs("/stub/media/video.mp4"), "videoCoverimg", q.abs(PICTURE), "associateUrl", q.abs(PICTURE), "wordFrom", q.abs(PICTURE));
        if (full) {
            r.put("exerciseWord", List.of(word(k.id, "" + k.id, 1, k.wordJp, k.wordCh, q)));
            r.put("questionList", jsons(course.kanaQuestions.get(k.id)));
        }
        return r;
    }

    /** Grades the answers itself (answerIndex against the right one), keeps the best stars, opens the next line(s) on a pass. */
    Map<String, Object> submit(User u, Req q) {
        int line = q.i("lineNumber");
        line(line);
        if (!u.open.contains(line)) throw new Fail(1005, "line " + line + " is locked");
        JsonArray answers;
        try { answers = JsonParser.parseString(q.s("questionList")).getAsJsonArray(); } catch (RuntimeException e) { throw new Fail(1001, "bad questionList"); }
        if (answers.isEmpty()) throw new Fail(1001, "empty questionList");
        int right = 0;
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            Course.Question x = a.has("questionId") ? course.questions.get(a.get("questionId").getAsString()) : null;
            if (x != null && a.has("answerIndex") && x.right.equals(a.get("answerIndex").getAsString())) right++;
        }
        int points = (int) Math.round(right * 100.0 / answers.size()), stars = 0;
        for (JsonElement b : seed.getAsJsonArray("starBands")) if (points >= b.getAsInt()) stars++;
        List<Integer> prior = st.attempts.computeIfAbsent(line, k -> new ArrayList<>());
        long lower = prior.stream().filter(p -> p < points).count();
        int over = prior.isEmpty() ? 100 : (int) Math.round(100.0 * lower / prior.size());
        prior.add(points);
        u.stars.merge(line, stars, Math::max);
        List<String> kanaUnlock = new ArrayList<>(), lineUnlock = new ArrayList<>();
        if (stars >= pass) for (int n : course.next(line))
            if (u.open.add(n)) {
                lineUnlock.add("" + n);
                for (Course.Kana k : course.lines.get(n).kana) kanaUnlock.add("" + k.id);
            }
        log("user " + u.userId + " line " + line + ": " + right + "/" + answers.size() + " = " + points + " points, " + stars + " stars, opened " + lineUnlock);
        return m("kanaUnlockId", kanaUnlock, "lineNumberUnlock", lineUnlock, "score", "" + u.stars.get(line), "overUser", "" + over);
    }

    List<User> ranking(int mode) {
        List<User> r = new ArrayList<>();
        for (User x : st.users.values()) if (x.gameAt[mode] != 0) r.add(x);
        r.sort(Comparator.comparingInt((User x) -> -x.game[mode]).thenComparingLong(x -> x.gameAt[mode]));
        return r;
    }

    /** Dictation check, real but simple: the drawing counts as right when it is not blank (enough dark pixels). */
    static boolean inked(byte[] png) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(png));
            if (img == null) return false;
            long dark = 0;
            for (int y = 0; y < img.getHeight(); y++)
                for (int x = 0; x < img.getWidth(); x++) {
                    int c = img.getRGB(x, y);
                    if ((c >>> 24) >= 128 && ((c >> 16 & 255) * 299 + (c >> 8 & 255) * 587 + (c & 255) * 114) / 1000 < 128) dark++;
                }
            return dark >= Math.max(20, (long) img.getWidth() * img.getHeight() / 1000);
        } catch (IOException e) {
            return false;
        }
    }

    Map<String, Object> daily(LocalDate d, Req q) {
        LocalDate start = LocalDate.parse(seed.get("dailyStart").getAsString());
        if (d.isBefore(start)) throw new Fail(1004, "no sentence before " + start);
        JsonArray all = seed.getAsJsonArray("daily");
        JsonObject o = all.get((int) Math.floorMod(d.toEpochDay() - start.toEpochDay(), (long) all.size())).getAsJsonObject();
        return m("ch", o.get("ch").getAsString(), "jp", o.get("jp").getAsString(), "voiceUrl", q.abs("/stub/media/word.mp3"), "knowledge", o.get("knowledge").getAsString(),
                "date", d.format(DateTimeFormatter.BASIC_ISO_DATE), "img", q.abs(PICTURE));
    }

    List<JsonObject> articles() {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("articles")) r.add(e.getAsJsonObject());
        r.sort(Comparator.comparing((JsonObject a) -> a.get("date").getAsString()).reversed());
        return r;
    }

    JsonObject article(String id) {
        for (JsonObject a : articles()) if (a.get("articleId").getAsString().equals(id)) return a;
        throw new Fail(1004, "unknown articleId " + id);
    }

    Map<String, Object> article(JsonObject a, User u, Req q) {
        String id = a.get("articleId").getAsString();
        return m("articleId", id, "title", a.get("title").getAsString(), "isCollection", u != null && u.saved.contains(id) ? "1" : "0",
                "date", a.get("date").getAsString(), "img", q.abs(PICTURE), "detialUrl", q.base + "/stub/article?articleId=" + id,
                "author", a.get("author").getAsString(), "shareText", a.get("shareText").getAsString());
    }

    static List<Object> page(List<Object> all, Req q) {
        int size = Math.max(1, q.i("pageSize")), from = (Math.max(1, q.i("startPage")) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    Fb fb(String userId, String thread, boolean fromUser, String text, Part img) throws IOException {
        Fb f = new Fb();
        f.feedBackId = thread;
        f.feedBackInfoId = "" + (++st.seq);
        f.userId = userId;
        f.fromUser = fromUser;
        f.read = fromUser;
        f.contentStr = text;
        f.timeStr = TIME.format(LocalDateTime.now());
        if (img != null) {
            BufferedImage i = ImageIO.read(new ByteArrayInputStream(img.bytes));
            f.contentImg = new LinkedHashMap<>(Map.of("url", store(img, "feedback"),
                    "width", "" + (i == null ? 1 : i.getWidth()), "height", "" + (i == null ? 1 : i.getHeight())));
        }
        st.feedback.add(f);
        return f;
    }

    List<Fb> thread(User u, String id) {
        List<Fb> t = new ArrayList<>();
        for (Fb f : st.feedback) if (f.feedBackId.equals(id) && f.userId.equals(u.userId)) t.add(f);
        if (t.isEmpty()) throw new Fail(1004, "unknown feedbackId " + id);
        return t;
    }

    Map<String, Object> fbJson(Fb f, Req q) {
        User owner = st.users.get(f.userId);
        Map<String, Object> r = m("feedBackId", f.feedBackId, "feedBackInfoId", f.feedBackInfoId, "isFromUser", f.fromUser ? "1" : "0",
                "headImg", f.fromUser ? q.abs(owner == null ? "" : owner.avatarImageUrl) : q.abs(seed.getAsJsonObject("adviser").get("imageUrl").getAsString()),
                "contentStr", f.contentStr, "timeStr", f.timeStr, "isRead", f.read ? "1" : "0");
        if (f.contentImg != null)
            r.put("contentImg", m("url", q.abs(f.contentImg.get("url")), "width", f.contentImg.get("width"), "height", f.contentImg.get("height")));
        return r;
    }
}
