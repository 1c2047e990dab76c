/*
 * Stand-in for the app maker's HTTP API (the base, go, pay, lite and statistics hosts that
 * com.evvavo.http.YogaHttp and the Retrofit services reach): a small server on the JDK's
 * com.sun.net.httpserver that keeps its data in memory, seeded from stubs/backend/data.json.
 * Answers use the {status, error_code, error_desc, result} envelope. SMS codes are recorded, not
 * sent (lastCode); orders stay unpaid unless a test pays them (payOrder). Course files are served
 * as plain session XML packages; videos are the app's own 1 s placeholder clip, other media placeholders.
 */
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;
import java.util.regex.*;
import java.util.zip.*;
import javax.crypto.Cipher;
import javax.crypto.spec.*;

public final class StubBackend {
    static final Gson G = new Gson();
    static final SimpleDateFormat F = new SimpleDateFormat("yyyyMMdd");
    /** Every other image: one solid blue-grey pixel. */
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mM4cekOAATcAncRXbInAAAAAElFTkSuQmCC");
    /** The stay card (pay_page's retrieve "hot" image, 320x480): pale, with its tappable region (the bottom 80 px) a purple bar. */
    static final byte[] STAY_PNG = stayCard();
    /** Product cards on the membership page: one solid grey pixel, the selected card one solid purple pixel. */
    static final byte[] SKU_PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGO4efMmAAUaAoy1sJipAAAAAElFTkSuQmCC"),
            SKU_SELECT_PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGPISfgHAAMGAcv96whQAAAAAElFTkSuQmCC");
    static final Map<String, Function<Q, Object>> RT = new HashMap<>();
    static JsonObject D;
    static Map<String, Acc> ACC;             // uid -> account
    static Map<String, String> KEYS, SIDS;   // "type:name" -> uid, sid -> uid
    static Map<String, String[]> CODES;      // phone -> {code, expiry ms}
    static Map<String, JsonObject> ORDERS;
    static Map<String, byte[]> FILES;        // uploaded files
    static Map<String, String> TOKENS;       // upload key -> token
    static JsonArray LOG;                    // reports the app posts
    static int seq;

    static final class Acc {
        String uid, pwd;
        JsonObject u, sched, leave, prev, favs = new JsonObject(), flags = new JsonObject(), reports = new JsonObject(),
                privacy = D.getAsJsonObject("privacy").deepCopy(),
                pset = o("is_set", false, "cycle_period", 28, "keep_day", 5, "is_valid", true);
        JsonArray recs = new JsonArray(), plays = new JsonArray(), periods = new JsonArray(), weights = new JsonArray(), vip = new JsonArray();
    }

    static final class E extends RuntimeException {
        final int code; final Object res;
        E(int code, String desc, Object res) { super(desc); this.code = code; this.res = res; }
        E(int code, String desc) { this(code, desc, null); }
    }

    record Env(String desc, Object res) { }
    record Raw(String type, byte[] body) { }

    record Q(Map<String, String> p, HttpExchange x) {
        String s(String k) { return p.getOrDefault(k, ""); }
        int i(String k) { return (int) f(k); }
        double f(String k) { try { return Double.parseDouble(s(k)); } catch (Exception e) { return 0; } }
        Acc who() { String u = SIDS.get(s("sid")); return u == null ? null : ACC.get(u); }
        Acc me() { Acc a = who(); if (a == null) throw new E(999, ""); return a; }
    }

    /** Starts the server on the loopback address (port 0 = any free port; read it with getAddress().getPort()) with fresh data. */
    public static synchronized HttpServer start(int port) throws IOException {
        reset();
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext("/", StubBackend::handle);
        s.start();
        return s;
    }

    /** Drops everything stored and reloads the seed data, as a fresh start does. */
    public static synchronized void reset() throws IOException {
        D = JsonParser.parseString(Files.readString(Path.of(System.getProperty("yoga.backend.data", "stubs/backend/data.json")))).getAsJsonObject();
        ACC = new HashMap<>(); KEYS = new HashMap<>(); SIDS = new HashMap<>(); CODES = new HashMap<>();
        ORDERS = new LinkedHashMap<>(); FILES = new HashMap<>(); TOKENS = new HashMap<>(); LOG = new JsonArray(); seq = 10000;
    }

    public static void main(String[] a) throws IOException {
        HttpServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8765);
        System.out.println("stub backend on http://127.0.0.1:" + s.getAddress().getPort() + "/");
    }

    /** For tests: the last verification code recorded for a phone, or null. */
    public static synchronized String lastCode(String phone) {
        String[] c = CODES.get(phone);
        return c == null ? null : c[0];
    }

    /** For tests only: marks an order paid and grants its membership. */
    public static synchronized void payOrder(String orderId) {
        JsonObject o = ORDERS.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        if (num(o, "status") == 1) return;
        Acc a = ACC.get(str(o, "uid"));
        JsonObject p = product(str(o, "product_id"));
        long now = now() / 1000, from = now;
        for (JsonElement e : a.vip) from = Math.max(from, e.getAsJsonObject().get("end_time").getAsLong());
        o.addProperty("renew_type", from > now ? 1 : 0);
        a.vip.add(o("id", orderId, "uid", a.uid, "member_level", num(p, "user_type"), "user_type", num(p, "user_type"),
                "start_time", time(from * 1000), "end_time", from + num(p, "days") * 86400L));
        o.addProperty("status", 1);
        o.addProperty("update_time", time(now()));
    }

    /** For tests: the id of the newest order, or null. */
    public static synchronized String lastOrder() {
        return ORDERS.isEmpty() ? null : ORDERS.keySet().stream().reduce((x, y) -> y).get();
    }

    static synchronized void handle(HttpExchange x) throws IOException {
        try {
            Map<String, String> p = new HashMap<>();
            form(p, x.getRequestURI().getRawQuery());
            byte[] body = x.getRequestBody().readAllBytes();
            String ct = x.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.contains("urlencoded")) form(p, new String(body, StandardCharsets.UTF_8));
            String path = x.getRequestURI().getPath().replaceAll("^/+", ""), lp = path.toLowerCase();
            String base = "http://" + x.getRequestHeaders().getFirst("Host") + "/";
            int f = ("/" + lp).indexOf("/file/"), h5 = ("/" + lp).indexOf("/h5/");
            if (f >= 0 || h5 >= 0) { file(x, f >= 0 ? path.substring(f + 5) : path.substring(h5), p, body); return; }
            Function<Q, Object> h = null;
            for (String s = lp; h == null && !s.isEmpty(); s = s.contains("/") ? s.substring(s.indexOf('/') + 1) : "") h = RT.get(s);
            if (h == null) { send(x, 404, "text/plain", ("no such path: " + path).getBytes()); return; }
            JsonObject out;
            try {
                Object r = h.apply(new Q(p, x));
                if (r instanceof Raw w) { send(x, 200, w.type, w.body); return; }
                out = r instanceof Env v ? env(1, 0, v.desc, v.res) : env(1, 0, "", r);
            } catch (E e) {
                out = env(0, e.code, e.getMessage(), e.res);
            }
            send(x, 200, "application/json; charset=utf-8", abs(out, base).toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes());
        }
    }

    static JsonObject env(int status, int code, String desc, Object res) {
        return o("status", status, "error_code", code, "error_desc", desc, "result", res == null ? "" : res);
    }

    static void form(Map<String, String> p, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange x, int code, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = x.getResponseBody()) { o.write(b); }
    }

    /** Data keeps links relative ("file/..."); answers carry them under the host the request came to. */
    static JsonElement abs(JsonElement e, String base) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(abs(en.getValue(), base));
        else if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, abs(e.getAsJsonArray().get(i), base));
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("file/")) return new JsonPrimitive(base + e.getAsString());
        return e;
    }

    /** Course packages, uploads, web pages (h5/NAME.html) and placeholder media; honours "Range: bytes=N-". */
    static void file(HttpExchange x, String name, Map<String, String> p, byte[] body) throws IOException {
        byte[] b;
        if (name.startsWith("upload/") && body.length > 0) {
            body = parts(x.getRequestHeaders().getFirst("Content-Type"), body, p);
            String key = p.getOrDefault("key", name.substring(7));
            if (!Objects.equals(TOKENS.get(key), p.get("token"))) { send(x, 403, "text/plain", "bad token".getBytes()); return; }
            FILES.put(key, body);
            send(x, 200, "application/json", G.toJson(o("key", key)).getBytes());
            return;
        } else if (name.startsWith("session/") && name.endsWith(".zip")) {
            b = zip(name.substring(8, name.length() - 4));
        } else if (name.startsWith("upload/")) {
            b = FILES.get(name.substring(7));
        } else if (name.equals("city_list.json")) {
            b = D.get("regions").toString().getBytes(StandardCharsets.UTF_8);
        } else if (name.endsWith(".html")) {
            String t = str(D.getAsJsonObject("pages"), name.replaceAll(".*/|\\.html$", ""));
            b = t.isEmpty() ? null : ("<html><head><meta charset=\"utf-8\"></head><body><p>" + t + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        } else {
            b = name.equals("img/stay.png") ? STAY_PNG : name.startsWith("img/sku_") ? (name.endsWith("_select.png") ? SKU_SELECT_PNG : SKU_PNG)
                    : name.matches(".*\\.(png|jpg|webp)") ? PNG : name.endsWith(".mp4") ? clip() : ("placeholder media " + name).getBytes();
        }
        if (b == null) { send(x, 404, "text/plain", "no such file".getBytes()); return; }
        String range = x.getRequestHeaders().getFirst("Range");
        // Only the start offset N of a "bytes=N-" header is read. An end offset or a suffix range
        // ("bytes=-N") is ignored. The 206 answer carries no Content-Range header, whereas an HTTP
        // server following the range standard sends one with every 206.
        int from = range == null ? 0 : Math.min(b.length, Integer.parseInt(range.replaceAll("bytes=(\\d*)-.*", "0$1")));
        x.getResponseHeaders().set("Accept-Ranges", "bytes");
        send(x, from > 0 ? 206 : 200, "application/octet-stream", Arrays.copyOfRange(b, from, b.length));
    }

    /** A multipart/form-data body (the upload SDK's form): text parts go into p; answers the "file" part, or the body when not multipart. */
    static byte[] parts(String ct, byte[] body, Map<String, String> p) {
        if (ct == null || !ct.contains("boundary=")) return body;
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + ct.replaceAll(".*boundary=\"?([^\";]+).*", "$1")))) {
            int i = part.indexOf("\r\n\r\n");
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (i < 0 || !n.find() || n.start() > i) continue;
            byte[] v = part.substring(i + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (n.group(1).equals("file")) body = v; else p.put(n.group(1), new String(v, StandardCharsets.UTF_8));
        }
        return body;
    }

    /** A session package as DownloadManager unpacks it and playback/CoursePlayUtils reads it: plain XML under assets/. */
    static byte[] zip(String id) throws IOException {
        JsonObject s = obj("sessions", id);
        if (s == null) return null;
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(bo)) {
            StringBuilder acts = new StringBuilder(), strs = new StringBuilder();
            for (JsonElement e : s.getAsJsonArray("actions")) {
                String k = e.getAsString();
                JsonObject a = obj("actions", k);
                acts.append("<Act id=\"a").append(k).append("\" playFile=\"@video/a").append(k).append(".mp4\" titleString=\"@string/act_").append(k)
                        .append("\" icon=\"@image/a").append(k).append(".png\" playTime=\"").append(num(a, "time") * 1000).append("\" playCount=\"1\"><Audio id=\"@ogg/a")
                        .append(k).append(".ogg\" startTime=\"1000\"/></Act>\n");
                strs.append("<string name=\"act_").append(k).append("\">").append(str(a, "title")).append("</string>\n");
                put(z, "assets/video/a" + k + ".mp4", clip());
                put(z, "assets/image/a" + k + ".png", PNG);
                put(z, "assets/ogg-zh/a" + k + ".ogg", ("placeholder audio " + k).getBytes());
            }
            for (JsonElement e : s.getAsJsonArray("intensity"))
                put(z, "assets/session_" + num(e.getAsJsonObject(), "duration") + ".xml", ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<Session>\n" + acts + "</Session>\n").getBytes(StandardCharsets.UTF_8));
            put(z, "assets/strings.xml", ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + strs + "</resources>\n").getBytes(StandardCharsets.UTF_8));
            put(z, "assets/configs.json", "{\"version\":1}".getBytes());
            put(z, "assets/act_library.xml", ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<Session>\n" + acts + "</Session>\n").getBytes(StandardCharsets.UTF_8));
            if (num(s, "content_type") == 2) {
                String title = str(s, "title");
                put(z, "assets/meditation_session_info.json", G.toJson(o("meditationInfoList", List.of(o("type", 0, "AudioName", title, "InstructorName", str(s, "name_teach"))))).getBytes(StandardCharsets.UTF_8));
                // ZipTool reads each char of a name as one GB2312 byte
                put(z, "assets/ogg-zh/" + new String(title.getBytes(Charset.forName("GB2312")), StandardCharsets.ISO_8859_1) + ".mp3", ("placeholder audio " + title).getBytes(StandardCharsets.UTF_8));
            }
        }
        return bo.toByteArray();
    }

    /** A playable video: the app's own placeholder clip (1 s of one colour). */
    static byte[] clip() throws IOException {
        return Files.readAllBytes(Path.of("src/main/assets/videoBeginNormal_8.mp4"));
    }

    static byte[] stayCard() {
        java.awt.image.BufferedImage card = new java.awt.image.BufferedImage(320, 480, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 480; y++) for (int x = 0; x < 320; x++) card.setRGB(x, y, y < 400 ? 0xF3EEFF : 0x6C5CE7);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(card, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static void put(ZipOutputStream z, String name, byte[] b) throws IOException {
        z.putNextEntry(new ZipEntry(name));
        z.write(b);
        z.closeEntry();
    }

    // ---- helpers ----

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], G.toJsonTree(kv[i + 1]));
        return j;
    }

    static String str(JsonObject j, String k) { JsonElement e = j == null ? null : j.get(k); return e == null || e.isJsonNull() ? "" : e.getAsString(); }
    static int num(JsonObject j, String k) { try { return (int) Double.parseDouble(str(j, k)); } catch (Exception e) { return 0; } }
    static JsonObject obj(String table, String id) { return D.getAsJsonObject(table).getAsJsonObject(id); }
    static boolean vip(JsonObject c) { return str(c, "resource_level").matches("true|1"); }
    static long now() { return System.currentTimeMillis(); }
    static String day(long ms) { return F.format(new Date(ms)); }
    static String today() { return day(now()); }
    static long ms(String d) { try { return F.parse(d).getTime(); } catch (Exception e) { return 0; } }
    static String add(String d, int n) { Calendar c = Calendar.getInstance(); c.setTimeInMillis(ms(d)); c.add(Calendar.DATE, n); return day(c.getTimeInMillis()); }
    static int diff(String a, String b) { return (int) Math.round((ms(b) - ms(a)) / 86400000.0); }
    static String time(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }
    static JsonObject product(String id) {
        for (JsonElement e : D.getAsJsonArray("products")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }
    static List<JsonObject> recs(Acc a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a.recs) l.add(e.getAsJsonObject());
        return l;
    }
    static boolean finished(Acc a, String sid, String pid, String date) {
        for (JsonObject r : recs(a))
            if (r.get("done").getAsBoolean() && str(r, "sid").equals(sid) && (pid == null || str(r, "pid").equals(pid)) && (date == null || str(r, "date").equals(date))) return true;
        return false;
    }

    static void code(String phone, String c, boolean use) {
        String[] v = CODES.get(phone);
        if (v == null || !v[0].equals(c)) throw new E(50005, "验证码错误");
        if (now() > Long.parseLong(v[1])) throw new E(50006, "验证码已过期，请重新获取");
        if (use) CODES.remove(phone);
    }

    static Acc account(String key, int type, String name, String nick) {
        Acc a = ACC.get(KEYS.get(key));
        if (a != null) return a;
        a = new Acc();
        a.uid = String.valueOf(++seq);
        a.u = o("uid", a.uid, "nickName", nick.isEmpty() ? "瑜伽用户" + a.uid : nick, "gender", -1, "birthDay", "", "height", 0, "current_weight", 0,
                "mobile", type == 1 ? name : "", "accountType", type, "createTime", now() / 1000, "provinceName", "", "cityName", "",
                "logo", o("small", "file/img/avatar.png", "middle", "file/img/avatar.png", "big", "file/img/avatar.png"), "tp_list", new JsonObject());
        if (type != 1) a.u.getAsJsonObject("tp_list").add("" + type, o("bind_status", true, "nickname", nick));
        a.u.addProperty("isRegister", true);
        ACC.put(a.uid, a);
        KEYS.put(key, a.uid);
        return a;
    }

    static String thirdKey(int type, String name, String union) { return type + ":" + (union.isEmpty() ? name : union); }

    /** The user as the app's User bean reads it, with membership and practice totals worked out now. */
    static JsonObject user(Acc a) {
        JsonObject u = a.u.deepCopy();
        long now = now() / 1000, end = 0;
        int type = 1;
        JsonArray info = new JsonArray();
        for (JsonElement e : a.vip) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("end_time").getAsLong() > now) { info.add(v); type = Math.max(type, num(v, "user_type")); end = Math.max(end, v.get("end_time").getAsLong()); }
        }
        u.addProperty("userType", type);
        u.add("user_type_info", info);
        u.addProperty("EndTime", end > 0 ? time(end * 1000) : "");
        u.addProperty("has_pwd", a.pwd != null);
        u.addProperty("isFull", !str(u, "nickName").isEmpty() && !str(u, "birthDay").isEmpty() && num(u, "gender") >= 0 && num(u, "height") > 0);
        Set<String> days = new HashSet<>();
        int sec = 0, cal = 0, month = 0;
        for (JsonObject r : recs(a)) {
            sec += num(r, "sec"); cal += num(r, "cal");
            if (r.get("done").getAsBoolean() && days.add(str(r, "date")) && str(r, "date").startsWith(today().substring(0, 6))) month++;
        }
        u.addProperty("practice_days", days.size());
        u.addProperty("month_practice_days", month);
        u.addProperty("play_time", sec / 60);
        u.addProperty("calories", cal);
        return u;
    }

    static JsonObject login(Acc a, int type) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        SIDS.put(sid, a.uid);
        a.u.addProperty("accountType", type);
        JsonObject u = user(a);
        a.u.addProperty("isRegister", false);
        u.addProperty("sid", sid);
        return u;
    }

    /** A session as the Session bean reads it, with this user's practice and favourite state. */
    static JsonObject ses(String id, Acc a) {
        JsonObject c = obj("sessions", id);
        if (c == null) throw new E(50051, "课程不存在");
        JsonObject s = c.deepCopy();
        JsonArray al = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("actions")) {
            String k = e.getAsString();
            JsonObject x = obj("actions", k);
            al.add(o("action_id", e.getAsInt(), "title", str(x, "title"), "desc", str(x, "desc"), "image", "file/img/a" + k + ".png",
                    "video_url", c.has("download_only") ? "" : "file/media/a" + k + ".mp4", "play_time", num(x, "time") * 1000L,
                    "detail", o("id", e.getAsInt(), "title", str(x, "title"), "video_url", "file/media/c" + k + ".mp4", "logo_detail", "file/img/a" + k + ".png",
                            "coach_video", o("title", str(c, "name_teach"), "resource_level", vip(c)), "extend", List.of(o("desc_type", 1, "title", "动作要领", "text_list", List.of(str(x, "desc")))))));
        }
        s.remove("actions");
        s.add("action_list", al);
        s.addProperty("session_id", Integer.parseInt(id));
        s.add("download", o("version", 1, "package_name", "session_" + id, "link", List.of("file/session/" + id + ".zip")));
        int n = 0;
        for (JsonObject r : recs(a)) if (r.get("done").getAsBoolean() && str(r, "sid").equals(id)) n++;
        s.addProperty("practice_times", n);
        s.addProperty("is_practice", n > 0);
        s.addProperty("is_join", a != null && a.favs.has("1:" + id));
        return s;
    }

    static JsonObject plan(String id, Acc a) {
        JsonObject c = obj("plans", id);
        if (c == null) throw new E(50050, "计划不存在");
        JsonObject p = c.deepCopy();
        JsonArray ss = new JsonArray();
        int i = 0, done = 0;
        for (JsonElement e : c.getAsJsonArray("sessions")) {
            JsonObject s = ses(e.getAsString(), a);
            boolean f = finished(a, e.getAsString(), id, null);
            s.addProperty("index", ++i);
            s.addProperty("session_index", i);
            s.addProperty("is_finish", f);
            s.addProperty("program_id", id);
            if (f) done++;
            ss.add(s);
        }
        p.add("sessions", ss);
        p.addProperty("program_id", Integer.parseInt(id));
        p.addProperty("session_count", ss.size());
        p.add("program_schedule", o("is_join", a != null && a.favs.has("2:" + id), "session_index", done, "upload_time", a != null && a.favs.has("2:" + id) ? a.favs.get("2:" + id).getAsLong() : 0));
        return p;
    }

    /** A home/list card (ContainerCourseBean) of a session (type 1) or plan (type 2). */
    static JsonObject card(int type, String id) {
        JsonObject c = obj(type == 1 ? "sessions" : "plans", id);
        int n = 0, min = 0, count = 1;
        for (Acc a : ACC.values()) for (JsonObject r : recs(a)) if (str(r, type == 1 ? "sid" : "pid").equals(id)) n++;
        if (type == 1) min = num(c.getAsJsonArray("intensity").get(0).getAsJsonObject(), "display_duration");
        else for (JsonElement e : c.getAsJsonArray("sessions")) { min += num(obj("sessions", e.getAsString()).getAsJsonArray("intensity").get(0).getAsJsonObject(), "display_duration"); count = c.getAsJsonArray("sessions").size(); }
        return o("content_type", type, "content_id", id, "title", str(c, "title"), "logo_cover", str(c, "logo_cover"), "member_level", vip(c) ? 1 : 0,
                "study_count", num(c, "practice_person") + n, "duration", min, "session_count", count, "sub_title", min + "分钟");
    }

    static JsonArray page(JsonArray all, Q q) {
        int size = q.i("page_size") > 0 ? q.i("page_size") : 20, from = (Math.max(1, q.i("page")) - 1) * size;
        JsonArray r = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) r.add(all.get(i));
        return r;
    }

    static JsonArray questions(String category) {
        JsonArray l = new JsonArray();
        for (JsonElement e : D.getAsJsonArray("questions")) if (category.isEmpty() || category.equals(str(e.getAsJsonObject(), "category_id"))) l.add(e);
        return l;
    }

    static JsonArray cards(JsonObject container) {
        JsonArray r = new JsonArray();
        int t = num(container, "container_type");
        for (JsonElement e : container.getAsJsonArray("items")) {
            JsonObject c = card(t == 18 ? 1 : t, e.getAsString());   // 18: a video card of a session
            if (t == 18) { c.addProperty("video_url", "file/media/v" + e.getAsString() + ".mp4"); c.addProperty("end_dur", 10); }
            r.add(c);
        }
        return r;
    }

    // ---- smart schedule and calendar ----

    static int order(Acc a, String d) {
        if (a.sched == null) return 0;
        int n = diff(str(a.sched, "start"), d) + 1;
        return n >= 1 && n <= 28 ? n : 0;
    }

    static boolean rest(int n) { return n % num(D.getAsJsonObject("schedule"), "rest_every") == 0; }

    static boolean onLeave(Acc a, String d) { return a.leave != null && d.compareTo(str(a.leave, "start_date")) >= 0 && d.compareTo(str(a.leave, "end_date")) <= 0; }

    /** Ends the current schedule; it stays as the previous one, whose report can still be read. */
    static Object quit(Acc a) {
        if (a.sched == null) throw new E(50040, "课表不存在");
        a.prev = a.sched;
        a.sched = null;
        return "";
    }

    static String daySession(Acc a, int n) {
        JsonArray s = D.getAsJsonObject("schedule").getAsJsonArray("sessions");
        return s.get((n - 1 + Math.max(0, num(a.sched, "level") - 1)) % s.size()).getAsString();
    }

    static JsonArray sorted(JsonArray a) {
        List<JsonElement> l = new ArrayList<>();
        a.forEach(l::add);
        l.sort(Comparator.comparing(e -> str(e.getAsJsonObject(), "start_date")));
        JsonArray r = new JsonArray();
        l.forEach(r::add);
        return r;
    }

    /** Period records plus the periods the cycle setting predicts up to the given day. */
    static JsonArray periods(Acc a, String until) {
        JsonArray l = sorted(a.periods);
        if (a.pset.get("is_set").getAsBoolean() && l.size() > 0) {
            int cycle = num(a.pset, "cycle_period"), keep = num(a.pset, "keep_day");
            for (String s = add(str(l.get(l.size() - 1).getAsJsonObject(), "start_date"), cycle); s.compareTo(until) <= 0; s = add(s, cycle))
                l.add(o("start_date", s, "end_date", add(s, keep - 1)));
        }
        return l;
    }

    static JsonObject setPeriod(Acc a, String start, String end, boolean remove) {
        if (ms(start) == 0 || ms(end) == 0 || start.compareTo(end) > 0) throw new E(50021, "日期不正确");
        JsonArray l = new JsonArray();
        for (JsonElement e : a.periods) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "end_date").compareTo(start) < 0 || str(r, "start_date").compareTo(end) > 0) l.add(r);
        }
        if (!remove) l.add(o("start_date", start, "end_date", end));
        a.periods = l;
        return o("start_date", start, "end_date", end);
    }

    static JsonObject calendar(Acc a) {
        String t = today(), start = add(t, -60), end = add(t, 30);
        Set<String> content = new TreeSet<>(), done = new TreeSet<>();
        if (a.sched != null) {
            for (int n = 1; n <= 28; n++) if (!rest(n) && !onLeave(a, add(str(a.sched, "start"), n - 1))) content.add(add(str(a.sched, "start"), n - 1));
            end = add(str(a.sched, "start"), 27).compareTo(end) > 0 ? add(str(a.sched, "start"), 27) : end;
        }
        for (JsonObject r : recs(a)) { content.add(str(r, "date")); if (r.get("done").getAsBoolean()) done.add(str(r, "date")); }
        List<String> programs = new ArrayList<>();
        for (String k : a.favs.keySet()) if (k.startsWith("2:") && plan(k.substring(2), a).getAsJsonObject("program_schedule").get("session_index").getAsInt() < obj("plans", k.substring(2)).getAsJsonArray("sessions").size()) programs.add(k.substring(2));
        JsonArray pl = periods(a, end);
        JsonArray own = sorted(a.periods);
        JsonObject last = own.size() > 0 ? own.get(own.size() - 1).getAsJsonObject() : new JsonObject();
        return o("start_date", start, "end_date", end, "has_content_date", content, "done_date", done, "current_program", programs, "leave_info", a.leave == null ? new JsonObject() : a.leave,
                "period_info", o("start_date", str(last, "start_date"), "end_date", str(last, "end_date"), "cycle_period", a.pset.get("is_set").getAsBoolean() ? num(a.pset, "cycle_period") : -1, "list", pl, "is_valid", a.pset.get("is_valid")),
                "current_intelligence_id", a.sched == null ? 0 : num(a.sched, "user_schedule_id"), "is_hidden", false,
                "practice_stage", a.sched == null ? new JsonArray() : D.getAsJsonObject("schedule").get("stages"));
    }

    static JsonObject dateInfo(Acc a, long stamp) {
        String d = day(stamp * 1000), t = today();
        JsonObject in = new JsonObject();
        int n = order(a, d);
        boolean off = onLeave(a, d);
        if (n > 0) {
            in = a.sched.deepCopy();
            JsonArray ss = new JsonArray();
            int fin = 0;
            if (!rest(n) && !off) {
                String sid = daySession(a, n);
                JsonObject s = ses(sid, a);
                boolean f = finished(a, sid, null, d);
                s.addProperty("is_finish", f);
                s.addProperty("is_practice", f);   // practised on this day
                s.addProperty("practiceDate", ms(d) / 1000);
                s.addProperty("sessionIndex", n);
                if (f) fin++;
                ss.add(s);
            }
            in.addProperty("session_days", 28);
            in.addProperty("has_future_schedule", "0");
            in.add("session_list", o("practice_date", ms(d) / 1000, "day_order", n, "day_type", rest(n) || off ? "2" : "1", "practiced_count", "" + fin,
                    "session_count", "" + ss.size(), "is_today", d.equals(t) ? "1" : "0", "is_last_day", n == 28 ? "1" : "0",
                    "yesterday_done", order(a, add(d, -1)) > 0 && !rest(n - 1) && finished(a, daySession(a, n - 1), null, add(d, -1)), "is_first_train", n == 1, "sessions", ss));
        }
        JsonArray dp = new JsonArray();
        for (String k : a.favs.keySet()) {
            if (!k.startsWith("2:") || d.compareTo(t) > 0) continue;
            JsonObject p = plan(k.substring(2), a);
            boolean next = d.equals(t);   // today also shows the plan's next unfinished session
            for (JsonElement e : p.getAsJsonArray("sessions")) {
                JsonObject s = e.getAsJsonObject();
                boolean f = finished(a, str(s, "session_id"), k.substring(2), d);
                if (!f && !(next && !s.get("is_finish").getAsBoolean())) continue;
                if (!f) next = false;
                dp.add(o("program_id", p.get("program_id"), "session_id", s.get("session_id"), "session_index", s.get("index"), "program_title", str(p, "title"),
                        "session_title", str(s, "title"), "is_finish", f ? "1" : "0", "duration", num(s.getAsJsonArray("intensity").get(0).getAsJsonObject(), "display_duration"),
                        "calories", num(s, "calorie"), "logo_cover", str(s, "logo_cover"), "resource_level", vip(p) ? 1 : 0, "program_session_count", p.getAsJsonArray("sessions").size(),
                        "day_index", s.get("index"), "day_sum", p.getAsJsonArray("sessions").size()));
            }
        }
        JsonObject pi = o("is_display", false, "day_index", -1);
        JsonObject fl = a.flags.has(d) ? a.flags.getAsJsonObject(d) : new JsonObject();
        for (JsonElement e : periods(a, add(d, 100))) {
            JsonObject r = e.getAsJsonObject();
            if (d.compareTo(str(r, "start_date")) >= 0 && d.compareTo(str(r, "end_date")) <= 0) {
                JsonArray ps = D.getAsJsonArray("period_sessions");   // each "try another" moves on to the next
                pi = o("is_display", !fl.has("is_display") || fl.get("is_display").getAsInt() == 1, "day_index", diff(str(r, "start_date"), d) + 1,
                        "session_list", List.of(ses(ps.get(num(fl, "period_session") % ps.size()).getAsString(), a)),
                        "shift_end", d.compareTo(str(r, "end_date")) < 0 ? 1 : 0);   // the period may still end early
                break;
            } else if (str(r, "start_date").compareTo(d) > 0 && !pi.has("shift_start")) pi.addProperty("shift_start", diff(d, str(r, "start_date")));   // days until the next one
        }
        boolean any = dp.size() > 0 || recs(a).stream().anyMatch(r -> str(r, "date").equals(d));
        JsonObject pv = a.prev != null ? a.prev : a.sched != null && diff(str(a.sched, "start"), t) >= 28 ? a.sched : new JsonObject();
        return o("date_type", n > 0 && !rest(n) && !off || any ? 1 : n > 0 || off ? 3 : 2, "previous_schedule", pv, "intelligence", in, "date_program", dp, "period_info", pi);
    }

    static JsonObject desc(String title, Object v) { return o("top", o("title", title, "replace_content", List.of(String.valueOf(v)), "content", ""), "center", o("title", "", "content", "")); }

    /**
     * The payment fields here are not a real WeChat Pay signature. partnerid is fixed. noncestr
     * and sign are Java hash codes of the order id and price, written in hex, not a signature made
     * with a merchant key. So only a client that doesn't verify them, such as a test paying
     * through payOrder, can use them.
     */
    static JsonObject prePay(JsonObject o) {
        return o("out_trade_no", str(o, "order_id"), "order_id", str(o, "order_id"), "partner", num(o, "partner"), "orderStatus", num(o, "status"),
                "order_complete", num(o, "status") == 1, "contract_type", 0, "pay_info", "order_id=" + str(o, "order_id") + "&total_fee=" + str(o, "price"),
                "partnerid", "stub", "prepayid", "wx" + str(o, "order_id"), "package", "Sign=WXPay", "noncestr", Integer.toHexString(str(o, "order_id").hashCode()),
                "timestamp", str(o, "create_time"), "sign", Integer.toHexString((str(o, "order_id") + str(o, "price")).hashCode()));
    }

    static JsonObject order(Q q, Acc a) {
        JsonObject o = ORDERS.get(q.s("order_id"));
        if (o == null || !str(o, "uid").equals(a.uid)) throw new E(50030, "订单不存在");
        return o;
    }

    static Object log(Q q) {
        JsonObject e = G.toJsonTree(q.p()).getAsJsonObject();
        e.addProperty("path", q.x().getRequestURI().getPath());
        LOG.add(e);
        return "";
    }

    static void r(String path, Function<Q, Object> h) { RT.put(path, h); }

    static {
        // ---- accounts ----
        r("user/getvercode", q -> {
            String ph = q.s("username");
            if (!ph.matches("1\\d{10}")) throw new E(50001, "请输入正确的手机号");
            String owner = KEYS.get("1:" + ph);
            Acc me = q.who();
            if (q.i("scene_type") == 2 && owner == null) throw new E(50003, "该手机号未注册");
            if ((q.i("scene_type") == 4 || q.i("scene_type") == 9) && owner != null && (me == null || !owner.equals(me.uid)))
                throw new E(4, "该手机号已绑定其他账号", o("nickname", str(ACC.get(owner).u, "nickName")));
            CODES.put(ph, new String[]{String.format("%06d", new Random().nextInt(1000000)), "" + (now() + 300000)});
            return new Env("验证码已发送", new JsonObject());   // BindPhoneActivity reads the result as a BindResult
        });
        r("user/checkvercode", q -> { code(q.s("username"), q.s("code"), false); return "验证成功"; });
        r("user/login", q -> {
            int t = q.i("accountType");
            String n = q.s("username");
            if (n.isEmpty()) throw new E(50002, "账号不能为空");
            Acc a;
            if (t == 1) {
                a = ACC.get(KEYS.get("1:" + n));
                if (a == null) throw new E(50003, "该手机号未注册，请使用验证码登录");
                if (!q.s("password").equals(a.pwd)) throw new E(50004, a.pwd == null ? "尚未设置密码，请使用验证码登录" : "账号或密码错误");
            } else if (t == 7) {
                code(n, q.s("mobile_vercode"), true);
                a = account("1:" + n, 1, n, "");
            } else if (t == 14) {
                a = account("14:" + n, 14, n, "");
            } else if (t == 10) {   // one-tap: the verify SDK's token carries the phone's number
                String m;
                // The stub takes the phone number straight from the token. It Base64url-decodes
                // the token and keeps the text before the first colon, with no exchange against
                // the one-tap provider's server. Any token that decodes to an 11-digit number
                // starting with 1 logs in as that phone.
                try { m = new String(Base64.getUrlDecoder().decode(n), StandardCharsets.UTF_8).replaceAll(":.*", ""); } catch (IllegalArgumentException e) { m = ""; }
                if (!m.matches("1\\d{10}")) throw new E(50008, "一键登录失败，请使用其他方式登录");
                a = account("1:" + m, 1, m, "");
            } else if (t == 3 || t == 4 || t == 5) {
                a = account(thirdKey(t, n, q.s("unionid")), t, n, q.s("nickname"));
                a.u.getAsJsonObject("tp_list").add("" + t, o("bind_status", true, "nickname", q.s("nickname"), "open_id", n, "unionid", q.s("unionid")));
                if (a.u.get("isRegister").getAsBoolean()) {
                    if (!q.s("logo").isEmpty()) a.u.add("logo", o("small", q.s("logo"), "middle", q.s("logo"), "big", q.s("logo")));
                    if (q.i("gender") >= 0 && !q.s("gender").isEmpty()) a.u.addProperty("gender", q.i("gender"));
                }
            } else throw new E(50002, "不支持的登录方式");
            return login(a, t);
        });
        r("user/check/checkthirduserexists", q -> o("user_exists", KEYS.containsKey(thirdKey(q.i("accountType"), q.s("username"), q.s("unionid")))));
        r("user/info", q -> user(q.me()));
        r("user/logout", q -> { SIDS.remove(q.s("sid")); return ""; });
        r("user/modifypartuserinfo", q -> {
            Acc a = q.me();
            JsonObject u = a.u;
            if (q.p().containsKey("nickname")) {
                if (q.s("nickname").isBlank() || q.s("nickname").length() > 20) throw new E(50010, "昵称需为1-20个字符");
                u.addProperty("nickName", q.s("nickname"));
            }
            if (!q.s("logo").isEmpty()) u.add("logo", o("small", q.s("logo"), "middle", q.s("logo"), "big", q.s("logo")));
            if (!q.s("birthday").isEmpty()) u.addProperty("birthDay", q.s("birthday"));
            for (String k : new String[]{"height", "gender"}) if (!q.s(k).isEmpty()) u.addProperty(k, q.i(k));
            if (!q.s("current_weight").isEmpty()) u.addProperty("current_weight", q.f("current_weight"));
            boolean found = q.s("province").isEmpty();
            for (JsonElement pe : D.getAsJsonArray("regions"))
                for (JsonElement ce : pe.getAsJsonObject().getAsJsonArray("city"))
                    if (num(pe.getAsJsonObject(), "pid") == q.i("province") && num(ce.getAsJsonObject(), "cid") == q.i("city")) {
                        u.addProperty("province", q.i("province"));
                        u.addProperty("city", q.i("city"));
                        u.addProperty("provinceName", str(pe.getAsJsonObject(), "pname"));
                        u.addProperty("cityName", str(ce.getAsJsonObject(), "cname"));
                        found = true;
                    }
            if (!found) throw new E(50011, "地区不存在");
            return user(a);
        });
        r("user/resetpassword", q -> {
            code(q.s("username"), q.s("mobile_vercode"), false);
            Acc a = ACC.get(KEYS.get("1:" + q.s("username")));
            if (a == null) throw new E(50003, "该手机号未注册");
            if (q.s("password").length() < 6) throw new E(50007, "密码至少6位");
            CODES.remove(q.s("username"));
            a.pwd = q.s("password");
            return "";
        });
        r("user/user/bindmobile", q -> {
            Acc a = q.me();
            String m = q.s("mobile"), owner = KEYS.get("1:" + m);
            code(m, q.s("mobile_vercode"), true);
            if (owner != null && !owner.equals(a.uid)) throw new E(4, "该手机号已绑定其他账号");
            KEYS.remove("1:" + str(a.u, "mobile"));
            KEYS.put("1:" + m, a.uid);
            a.u.addProperty("mobile", m);
            return "";
        });
        r("user/user/bind", q -> {
            Acc a = q.me();
            String key = thirdKey(q.i("login_type"), q.s("username"), q.s("unionId")), owner = KEYS.get(key);
            if (owner != null && !owner.equals(a.uid)) throw new E(4, "该账号已绑定其他用户", o("bind_status", true, "nickname", str(ACC.get(owner).u, "nickName")));
            KEYS.put(key, a.uid);
            JsonObject acc = o("bind_status", true, "nickname", q.s("nickname"), "open_id", q.s("username"), "unionid", q.s("unionId"));
            a.u.getAsJsonObject("tp_list").add(q.s("login_type"), acc);
            return acc;
        });
        r("user/user/unbind", q -> {
            Acc a = q.me();
            JsonObject tp = a.u.getAsJsonObject("tp_list");
            int bound = str(a.u, "mobile").isEmpty() ? 0 : 1;
            for (String k : tp.keySet()) if (!k.equals("14") && tp.getAsJsonObject(k).get("bind_status").getAsBoolean()) bound++;
            if (!tp.has(q.s("login_type"))) throw new E(5, "该账号未绑定");
            if (bound <= 1) throw new E(5, "至少保留一种登录方式");
            tp.remove(q.s("login_type"));
            KEYS.entrySet().removeIf(en -> en.getValue().equals(a.uid) && en.getKey().startsWith(q.s("login_type") + ":"));
            return o("bind_status", false, "nickname", "");
        });
        r("user/user/checkbindbyuid", q -> {
            JsonObject r = q.me().u.getAsJsonObject("tp_list").deepCopy();
            for (String k : r.keySet()) r.getAsJsonObject(k).addProperty("bind_status", r.getAsJsonObject(k).get("bind_status").getAsBoolean() ? 1 : 0);
            return r;
        });
        r("user/getuserinfologofftext", q -> {
            Acc a = q.me();
            JsonArray t = new JsonArray();
            long now = now() / 1000, end = now;
            for (JsonElement e : a.vip) end = Math.max(end, e.getAsJsonObject().get("end_time").getAsLong());
            for (JsonElement e : D.getAsJsonArray("logoff_text"))   // the lines with the user's practice total and membership days left
                t.add(o("text", e.getAsString().replace("{play_time}", "" + num(user(a), "play_time")).replace("{vip_days}", "" + (end - now + 86399) / 86400)));
            return o("going_day", (now() / 1000 - a.u.get("createTime").getAsLong()) / 86400 + 1, "logo", a.u.get("logo"), "nickName", str(a.u, "nickName"),
                    "is_subscribe", num(user(a), "userType") > 1 ? 1 : 2, "text_list", t);
        });
        r("user/user/userconfirmlogoff", q -> {
            Acc a = q.me();
            KEYS.values().removeIf(u -> u.equals(a.uid));
            SIDS.values().removeIf(u -> u.equals(a.uid));
            ACC.remove(a.uid);
            return "";
        });
        // ---- configuration and reports ----
        r("base/clientconfig/indexonstart", q -> D.get("client_config"));
        r("base/config/onstart", q -> D.get("onstart"));
        r("base/clientconfig/getappaudit", q -> D.get("app_audit"));
        r("conf/cert/info", q -> D.get("cert"));
        r("base/clientconfig/clientresources", q -> o("city_list_index_json", "file/city_list.json", "infinite_wisdom_mp3", "file/infinite_wisdom.mp3"));
        r("pay/pay/getpaymentbyandroid", q -> D.get("payment"));
        for (String p : new String[]{"base/clientupload/upload", "base/clientconfig/intelligentsubpackage", "huawei/put", "device/upload/anid", "ob/reportuserobcount", "base/pay/alerter"})
            r(p, StubBackend::log);
        r("statis/client/open", q -> {
            JsonObject ip = o("ip", InetAddress.getLoopbackAddress().getHostAddress(), "port", "" + q.x().getLocalAddress().getPort());
            JsonObject sc = D.getAsJsonObject("client_config").getAsJsonObject("secret_config");
            try {
                Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(str(sc, "base_address_key").getBytes(), "AES"), new IvParameterSpec(str(sc, "base_address_offset").getBytes()));
                String data = HexFormat.of().withUpperCase().formatHex(c.doFinal(env(1, 0, "", o("config_list", o("app_address", ip, "app_address_go", ip))).toString().getBytes(StandardCharsets.UTF_8)));
                return new Raw("application/json", G.toJson(o("e_type", "1", "data", data)).getBytes());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        r("api/aaa", q -> new Raw("text/plain", "ok".getBytes()));
        // The answer uses the JSONP "callback( ... );" form of an OAuth "me" endpoint. The openid
        // is the access token itself and the unionid is "U" plus that token. Any token, valid or
        // not, therefore maps to a fixed identity instead of being checked with the provider.
        r("oauth2.0/me", q -> new Raw("text/plain", ("callback( " + G.toJson(o("client_id", "stub", "openid", q.s("access_token"), "unionid", "U" + q.s("access_token"))) + " );").getBytes()));
        r("index/commonabt", q -> {
            q.me();
            JsonObject r = new JsonObject();
            for (String s : q.s("scenes").split(",")) if (D.getAsJsonObject("abt").has(s)) r.add(s, D.getAsJsonObject("abt").get(s));
            return r;
        });
        r("index/page/popup", q -> num(user(q.me()), "userType") > 1 ? new JsonObject() : D.get("popup"));
        r("operate/index/bottom", q -> num(user(q.me()), "userType") > 1 ? o("id", -1) : D.get("bottom_tip"));
        r("user/setup/getuserprivacysetup", q -> {
            JsonObject p = q.me().privacy.deepCopy();
            p.addProperty("ip_addr", q.x().getRemoteAddress().getAddress().getHostAddress());
            return p;
        });
        r("user/changeinformsetup", q -> {
            Acc a = q.me();
            JsonObject set = JsonParser.parseString(q.s("informSetup").isEmpty() ? "{}" : q.s("informSetup")).getAsJsonObject();
            for (String k : set.keySet()) {
                if (!a.privacy.has(k) || !a.privacy.get(k).isJsonObject()) throw new E(50060, "未知的设置项");
                a.privacy.getAsJsonObject(k).add("on_off", set.get(k));
            }
            return "";
        });
        r("customer_service/staff_group/choice", q -> D.get("custom_service"));
        r("customer_service/question/list", q -> o("list", page(questions(q.s("category_id")), q)));
        r("customer_service/index/info", q -> {
            JsonObject h = D.getAsJsonObject("help");
            JsonArray c = h.getAsJsonArray("categories");
            return o("image", h.get("image"), "category_list", c, "contact_list", h.get("contacts"),
                    "question_list", page(questions(c.isEmpty() ? "" : str(c.get(0).getAsJsonObject(), "id")), new Q(Map.of(), q.x())));
        });
        r("customer_service/notice/list", q -> o("notice_list", D.getAsJsonObject("help").get("notices")));
        r("customer_service/question/info", q -> {
            for (JsonElement e : D.getAsJsonArray("questions")) if (str(e.getAsJsonObject(), "id").equals(q.s("question_id"))) return e;
            throw new E(50070, "问题不存在");
        });
        r("user/region/list", q -> o("province", D.get("regions")));
        r("user/upload_token", q -> {
            Acc a = q.me();
            if (q.i("num") < 1 || q.i("num") > 9) throw new E(50080, "图片数量不正确");
            JsonArray t = new JsonArray();
            for (int i = 0; i < q.i("num"); i++) {
                String key = "avatar/" + a.uid + "/" + UUID.randomUUID() + ".jpg", tok = "stub:" + UUID.randomUUID() + ":"
                        + Base64.getUrlEncoder().encodeToString(G.toJson(o("scope", "avatar:" + key, "deadline", now() / 1000 + 3600)).getBytes(StandardCharsets.UTF_8));
                TOKENS.put(key, tok);
                t.add(o("resource_key", key, "token", tok, "image_url", "file/upload/" + key));
            }
            return o("storage_zone", List.of(q.x().getRequestHeaders().getFirst("Host") + "/file/upload/"), "tokens", t);   // the upload SDK adds the scheme
        });
        // ---- onboarding ----
        r("ob/getusertypeandgroup", q -> {
            Acc a = q.who();
            JsonObject r = D.getAsJsonObject("ob").deepCopy();
            r.addProperty("ob_process_type", a == null || a.sched != null ? 0 : now() / 1000 - a.u.get("createTime").getAsLong() < 7 * 86400 ? 1 : 2);
            r.addProperty("gender", a == null || num(a.u, "gender") < 0 ? "" : str(a.u, "gender"));
            return r;
        });
        r("ob/getquestionnaire", q -> {
            Acc a = q.me();
            if (!q.s("process_id").equals(str(D.getAsJsonObject("ob"), "process_id"))) throw new E(50090, "问卷不存在");
            JsonObject r = D.getAsJsonObject("questionnaire").deepCopy();
            r.addProperty("gender", num(a.u, "gender") < 0 ? "" : str(a.u, "gender"));
            r.addProperty("name", str(a.u, "nickName"));
            r.addProperty("register_days", (now() / 1000 - a.u.get("createTime").getAsLong()) / 86400 + 1);
            return r;
        });
        // ---- courses, home, favourites ----
        r("index/button", q -> o("banner_list", D.get("banners")));
        r("index/page", q -> {
            JsonArray cs = new JsonArray();
            for (JsonElement e : page(D.getAsJsonArray("containers"), q)) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.add("content", cards(c));
                c.remove("items");
                cs.add(c);
            }
            return o("old_user_group_id", q.who() == null ? 0 : 1, "new_user_group_id", q.who() == null ? 0 : 1, "page", Math.max(1, q.i("page")), "size", cs.size(), "container", cs);
        });
        r("index/list", q -> {
            String id = q.s("container_id").isEmpty() ? q.s("content_group_id") : q.s("container_id");
            for (JsonElement e : D.getAsJsonArray("containers")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "container_id").equals(id))
                    return o("container_id", id, "container_type", str(c, "container_type"), "title", str(c, "title"), "sub_title", str(c, "sub_title"), "content", page(cards(c), q));
            }
            throw new E(50052, "列表不存在");
        });
        r("course/program/detail", q -> plan(q.s("program_id"), q.who()));
        r("course/session/detail", q -> ses(q.s("session_id"), q.who()));
        r("session/getactioninfo", q -> ses(q.s("sessionId"), q.who()));
        r("program/setprogramschedule", q -> {
            Acc a = q.me();
            plan(q.s("program_id"), a);
            if (q.i("status") == 3) a.favs.remove("2:" + q.s("program_id")); else a.favs.addProperty("2:" + q.s("program_id"), now() / 1000);
            return "";
        });
        r("session/setsessionschedule", q -> {
            Acc a = q.me();
            ses(q.s("session_id"), a);
            if (q.i("status") == 1) a.favs.addProperty("1:" + q.s("session_id"), now() / 1000); else a.favs.remove("1:" + q.s("session_id"));
            return "";
        });
        r("course/resource/update/schedule", q -> {
            Acc a = q.me();
            for (JsonElement e : JsonParser.parseString(q.s("resource").isEmpty() ? "[]" : q.s("resource")).getAsJsonArray())
                a.favs.remove(str(e.getAsJsonObject(), "resource_type") + ":" + str(e.getAsJsonObject(), "resource_id"));
            return "取消收藏成功";
        });
        r("user/collection/list", q -> {
            Acc a = q.me();
            JsonArray l = new JsonArray();
            for (String k : a.favs.keySet()) {
                if (!k.startsWith(q.i("obj_type") + ":")) continue;
                JsonObject c = k.startsWith("1:") ? ses(k.substring(2), a) : plan(k.substring(2), a);
                c.add(k.startsWith("1:") ? "sessionId" : "programId", c.remove(k.startsWith("1:") ? "session_id" : "program_id"));
                l.add(c);
            }
            return l;
        });
        r("session/practice/getindex", q -> {
            Acc a = q.who();
            JsonArray l = new JsonArray();
            if (a != null) for (String k : a.favs.keySet()) {
                JsonObject c = obj(k.startsWith("1:") ? "sessions" : "plans", k.substring(2));
                l.add(o("id", k.substring(2), "type", Integer.parseInt(k.substring(0, 1)), "logo_cover", str(c, "logo_cover"), "title", str(c, "title")));
            }
            return o("collectionList", l);
        });
        r("practice/recommend/list", q -> {
            Acc a = q.who();
            JsonArray l = new JsonArray();
            for (JsonElement e : D.getAsJsonArray("recommend")) {
                int t = obj("plans", e.getAsString()) != null ? 2 : 1;
                JsonObject c = card(t, e.getAsString());
                l.add(o("title", c.get("title"), "logo_cover", c.get("logo_cover"), "member_level", c.get("member_level"), "session_count", "" + c.get("session_count"),
                        "study_count", "" + c.get("study_count"), "resource_type", t, "resource_id", e.getAsInt(), "duration", "" + c.get("duration")));
            }
            return o("is_recommend", a == null || num(a.privacy.getAsJsonObject("recommend"), "on_off") == 1, "list", l);
        });
        r("user/recently/practice", q -> {
            Acc a = q.me();
            List<JsonObject> rs = recs(a);
            Collections.reverse(rs);
            Set<String> seen = new HashSet<>();
            JsonArray l = new JsonArray();
            for (JsonObject r : rs) {
                boolean isPlan = !str(r, "pid").isEmpty();
                String id = isPlan ? str(r, "pid") : str(r, "sid");
                if (!seen.add(id + isPlan) || l.size() >= 10) continue;
                JsonObject c = isPlan ? plan(id, a) : ses(id, a);
                JsonObject item = o("resource_id", Integer.parseInt(id), "resource_type", isPlan ? 2 : 1, "title", str(c, "title"), "logo_cover", str(c, "logo_cover"),
                        "sub_title", o("prefix", "", "content", card(isPlan ? 2 : 1, id).get("sub_title")));
                if (isPlan) item.add("program_extend", o("is_vip", vip(c), "finish_sum", c.getAsJsonObject("program_schedule").get("session_index"),
                        "session_sum", c.getAsJsonArray("sessions").size(), "logo_cover", str(c, "logo_cover"), "practice_times", rs.stream().filter(x -> id.equals(str(x, "pid"))).count()));
                l.add(item);
            }
            return o("list", l);
        });
        // ---- practice records ----
        r("user/useractionlog", q -> {
            Acc a = q.me();
            int t = q.i("type");
            if (t == 15) {
                plan(q.s("objId"), a);
                a.favs.addProperty("2:" + q.s("objId"), now() / 1000);
            } else if (q.p().containsKey("is_complete")) {
                boolean plan = t == 40 || t == 79;
                String sid = q.s("session_id").isEmpty() ? q.s("objId") : q.s("session_id");
                JsonObject s = ses(sid, a);
                int sec = q.i("play_time"), dur = num(s.getAsJsonArray("intensity").get(0).getAsJsonObject(), "duration") * 60;
                boolean done = q.i("is_complete") == 1;
                long at = q.i("practice_current_time") > 0 ? q.i("practice_current_time") * 1000L : now();
                a.recs.add(o("type", t, "sid", sid, "pid", plan ? q.s("objId") : "", "sec", sec, "done", done, "t", at / 1000, "date", day(at),
                        "cal", done ? num(s, "calorie") : dur == 0 ? 0 : Math.min(num(s, "calorie"), num(s, "calorie") * sec / dur)));
            } else {
                log(q);
            }
            return o("status", "success", "type", t);
        });
        r("statistic/playtime", q -> {
            q.me().plays.add(G.toJsonTree(q.p()));
            return "";
        });
        r("user/practice/getuserpracticedatanew", q -> {
            Acc a = q.me();
            JsonObject u = user(a);
            int sec = 0, cal = 0;
            for (JsonObject r : recs(a)) if (str(r, "date").equals(today())) { sec += num(r, "sec"); cal += num(r, "cal"); }
            return o("practice_days", u.get("practice_days"), "play_time", u.get("play_time"), "day_play_time", sec / 60, "day_play_calorie", cal);
        });
        r("practice/query/duration", q -> o("goal_duration", D.get("goal_duration")));
        r("user/calendar/date", q -> calendar(q.me()));
        r("user/calendar/date/info", q -> dateInfo(q.me(), Long.parseLong(q.s("date_stamp").isEmpty() ? "" + now() / 1000 : q.s("date_stamp"))));
        r("user/calendar/leave", q -> {
            Acc a = q.me();
            if (q.i("leave_days") < 1 || q.i("leave_days") > 3) throw new E(50024, "请假天数为1-3天");
            a.leave = o("start_date", today(), "end_date", add(today(), q.i("leave_days") - 1));
            return "";
        });
        r("user/calendar/leave/cancel", q -> {
            Acc a = q.me();
            if (!onLeave(a, today())) throw new E(50025, "当前没有请假");
            a.leave.addProperty("end_date", add(today(), -1));   // days already taken stay leave days
            return "";
        });
        // ---- periods ----
        r("period/schedule/history", q -> o("user_records", sorted(q.me().periods)));
        r("period/schedule/settingdayhistory", q -> q.me().pset);
        r("period/schedule/settingday", q -> {
            Acc a = q.me();
            if (q.i("cycle_period") < 15 || q.i("cycle_period") > 100 || q.i("keep_days") < 1 || q.i("keep_days") > 15) throw new E(50022, "周期或经期天数不正确");
            a.pset.addProperty("is_set", true);
            a.pset.addProperty("cycle_period", q.i("cycle_period"));
            a.pset.addProperty("keep_day", q.i("keep_days"));
            return "";
        });
        r("period/schedule/setting", q -> setPeriod(q.me(), q.s("start_date"), q.s("end_date"), q.i("status") == 2));
        r("period/schedule/onoff", q -> { q.me().pset.addProperty("is_valid", q.i("is_valid") == 1); return ""; });
        r("period/schedule/change", q -> {
            Acc a = q.me();
            String t = today();
            if (q.i("change_type") == 1) return setPeriod(a, t, add(t, num(a.pset, "keep_day") - 1), false);
            for (JsonElement e : a.periods) {
                JsonObject r = e.getAsJsonObject();
                if (t.compareTo(str(r, "start_date")) >= 0 && t.compareTo(str(r, "end_date")) <= 0) return setPeriod(a, str(r, "start_date"), t, false);
            }
            throw new E(50023, "当前不在经期");
        });
        r("period/session/change", q -> {
            Acc a = q.me();
            String d = day(Long.parseLong(q.s("date_stamp")) * 1000);
            if (!a.flags.has(d)) a.flags.add(d, new JsonObject());
            a.flags.getAsJsonObject(d).addProperty("period_session", num(a.flags.getAsJsonObject(d), "period_session") + 1);
            return "";
        });
        r("period/schedule/switch", q -> {
            Acc a = q.me();
            String d = day(Long.parseLong(q.s("date_stamp")) * 1000);
            if (!a.flags.has(d)) a.flags.add(d, new JsonObject());
            a.flags.getAsJsonObject(d).addProperty("is_display", q.i("is_display"));
            return "";
        });
        // ---- smart schedule ----
        r("session/intelligenceschedule/createschedule", q -> {
            Acc a = q.me();
            if (!q.s("schedule_id").isEmpty()) {
                if (a.sched == null || !str(a.sched, "user_schedule_id").equals(q.s("schedule_id"))) throw new E(50040, "课表不存在");
                a.sched.addProperty("start", today());
            } else {
                a.sched = o("user_schedule_id", "" + (++seq), "start", today(), "create_time", now() / 1000, "goal_type", q.i("goal_type"), "level", Math.max(1, q.i("level")),
                        "page_from", q.i("page_from"), "init_weight", q.f("current_weight"), "current_weight", q.f("current_weight"), "goal_weight", q.f("goal_weight"),
                        "report_id", a.reports.size() > 0 ? a.reports.keySet().stream().reduce((x, y) -> y).get() : "" + (++seq), "member_level", num(user(a), "userType") > 1 ? 1 : 0);
                for (String k : new String[]{"height", "gender"}) if (!q.s(k).isEmpty()) a.u.addProperty(k, q.i(k));
                if (!q.s("current_weight").isEmpty()) a.u.addProperty("current_weight", q.f("current_weight"));
            }
            return str(a.sched, "user_schedule_id");
        });
        r("session/intelligenceschedule/questionnairereport", q -> {
            Acc a = q.me();
            String id = "" + (++seq);
            a.reports.add(id, G.toJsonTree(q.p()));
            if (a.sched != null) a.sched.addProperty("report_id", id);
            return id;
        });
        r("session/intelligenceschedule/report", q -> {
            Acc a = q.me();
            JsonObject s = a.sched != null && str(a.sched, "report_id").equals(q.s("report_id")) ? a.sched : a.prev;
            if (s == null || !str(s, "report_id").equals(q.s("report_id"))) throw new E(50041, "报告不存在");
            String st = str(s, "start"), end = add(st, 27);
            int n = 0, sec = 0, cal = 0;
            Set<String> days = new HashSet<>();
            for (JsonObject r : recs(a))
                if (str(r, "date").compareTo(st) >= 0 && str(r, "date").compareTo(end) <= 0) { sec += num(r, "sec"); cal += num(r, "cal"); if (r.get("done").getAsBoolean()) { n++; days.add(str(r, "date")); } }
            int day = Math.min(28, Math.max(1, diff(st, today()) + 1));
            return o("process", "第" + day + "天/共28天", "practice_info", o("new_finished_session_text", desc("已完成x节课程", n), "duration", desc("累计练习x分钟", sec / 60),
                    "calorie", desc("消耗x千卡", cal), "daily_duration", desc("平均每天x分钟", sec / 60 / day), "time_interval", desc("练习x天", days.size())));
        });
        r("session/intelligenceschedule/questionlist", q -> D.get("schedule_questions"));
        r("session/intelligenceschedule/feedback", q -> {
            Acc a = q.me();
            if (a.sched == null || !str(a.sched, "user_schedule_id").equals(q.s("user_schedule_id"))) throw new E(50040, "课表不存在");
            log(q);
            return q.i("is_quit") == 1 ? quit(a) : "";
        });
        r("session/intelligenceschedule/quit", q -> quit(q.me()));
        r("session/intelligenceschedule/detail", q -> {
            Acc a = q.me();
            if (a.sched == null) throw new E(50040, "课表不存在");
            String st = str(a.sched, "start"), t = today();
            JsonArray days = new JsonArray();
            for (int n = 1; n <= 28; n++) {
                String d = add(st, n - 1);
                boolean off = rest(n) || onLeave(a, d);
                JsonArray ss = new JsonArray();
                int fin = 0;
                if (!off) {
                    JsonObject s = ses(daySession(a, n), a);
                    s.addProperty("is_practice", finished(a, daySession(a, n), null, d));   // practised on this day
                    if (s.get("is_practice").getAsBoolean()) fin++;
                    ss.add(s);
                }
                days.add(o("sessions", ss, "food", D.getAsJsonObject("schedule").get("food"), "practice_date", ms(d) / 1000, "status", d.compareTo(t) > 0 ? 3 : fin == ss.size() ? 2 : 1,
                        "toast_status", d.compareTo(t) > 0 ? 1 : 0, "is_today", d.equals(t), "day_type", off ? 2 : 1, "day_order", n, "is_last_day", n == 28,
                        "session_count", ss.size(), "practiced_count", fin));
            }
            int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY), at = Math.min(27, Math.max(0, diff(st, t)));
            JsonObject f = a.sched.deepCopy(), u = user(a);
            o("session_list", days, "session_days", 28, "practice_stage", D.getAsJsonObject("schedule").get("stages"), "practice_day_index", at, "day_order_index", at + 1,
                    "schedule_id", str(a.sched, "user_schedule_id"), "nick_name", str(u, "nickName"), "time_tips", h < 12 ? "早上好，" : h < 18 ? "下午好，" : "晚上好，",
                    "member_level", u.get("userType"), "height", num(a.u, "height"), "status", 1, "is_first_train", a.recs.isEmpty(), "end_time", ms(add(st, 28)) / 1000,
                    "schedule_end_time", ms(add(st, 28)) / 1000, "remind_info", o("title", "", "report_id", diff(st, t) >= 27 ? str(a.sched, "report_id") : ""))
                    .entrySet().forEach(e -> f.add(e.getKey(), e.getValue()));
            return f;
        });
        r("session/intelligenceschedule/adduserweighthistory", q -> {
            Acc a = q.me();
            float w;
            try { w = Float.parseFloat(q.s("weight").replaceAll("[^0-9.]", "")); } catch (Exception e) { w = 0; }
            if (w < 20 || w > 300) throw new E(50042, "体重不正确");
            String d = q.s("date").replaceAll("\\D", "");
            if (ms(d) == 0) throw new E(50043, "日期不正确");
            a.weights.add(o("schedule_id", q.s("schedule_id"), "weight", w, "date", d));
            if (d.equals(today())) {
                a.u.addProperty("current_weight", w);
                if (a.sched != null) a.sched.addProperty("current_weight", w);
            }
            return "";
        });
        // ---- products and orders ----
        r("member/product/info", q -> {
            Acc a = q.who();
            JsonObject pp = D.getAsJsonObject("pay_page"), r = pp.deepCopy();
            JsonArray l = new JsonArray();
            for (JsonElement e : D.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                l.add(o("page_sku_id", str(p, "id"), "is_select", l.size() == 0, "pay_type", List.of(12, 11), "is_display_cancel_retrieve", true,
                        "product_info", o("name", str(p, "name"), "price", str(p, "price"), "original_price", str(p, "original_price"), "product_desc", str(p, "desc"), "price_desc", "¥" + str(p, "price")),
                        "pay_info", o("product_id", str(p, "id"), "payment_order_type", 1, "purchase_type", 1),
                        "content", o("product_image", "file/img/sku_" + str(p, "id") + ".png", "product_select_image", "file/img/sku_" + str(p, "id") + "_select.png",
                                "product_image_size", o("width", 343, "height", 96))));
            }
            r.add("product_list", l);
            r.add("link", o("link_type", 146, "link_content", str(pp, "id"), "link_title", str(pp, "head")));
            r.addProperty("is_vip", a != null && num(user(a), "userType") > 1);
            r.addProperty("end_time", a == null ? "" : str(user(a), "EndTime"));
            return r;
        });
        r("pay/createprepayment", q -> {
            Acc a = q.me();
            JsonObject p = product(q.s("product_id"));
            if (p == null) throw new E(50031, "商品不存在");
            String id = "YG" + (++seq);
            JsonObject o = o("order_id", id, "uid", a.uid, "product_id", str(p, "id"), "partner", q.i("partner"), "price", str(p, "price"), "status", 0, "create_time", now() / 1000);
            ORDERS.put(id, o);
            return prePay(o);
        });
        r("order/continue/pay", q -> {
            JsonObject o = order(q, q.me());
            if (num(o, "status") != 0) throw new E(50032, num(o, "status") == 1 ? "订单已支付" : "订单已取消");
            o.addProperty("partner", q.i("partner"));
            return prePay(o);
        });
        r("pay/order/cancelordersendtemplate", q -> {
            Acc a = q.me();
            JsonObject last = null;
            for (JsonObject o : ORDERS.values())
                if (str(o, "uid").equals(a.uid) && str(o, "product_id").equals(q.s("product_id")) && num(o, "status") == 0) last = o;
            if (last == null) throw new E(50033, "没有待支付的订单");
            last.addProperty("status", 2);
            return prePay(last);
        });
        r("pay/status", q -> {
            JsonObject o = order(q, q.me());
            return o("status", num(o, "status") == 1 ? 1 : 0, "desc", num(o, "status") == 1 ? "支付成功" : num(o, "status") == 2 ? "订单已取消" : "未支付", "contract_status", num(o, "status") == 1 ? 0 : -1);
        });
        r("pay/orderinfo", q -> {
            Acc a = q.me();
            JsonObject o = order(q, a), p = product(str(o, "product_id")), u = user(a);
            if (num(o, "status") != 1) throw new E(50034, "订单未支付");
            return o("id", str(o, "order_id"), "order_id", str(o, "order_id"), "partner", str(o, "partner"), "price", str(o, "price"), "product_package_name", str(p, "name"),
                    "create_time", o.get("create_time"), "update_time", str(o, "update_time"), "status_desc", "已支付", "renew_type", num(o, "renew_type"), "order_type", 1,
                    "userinfo", o("uid", a.uid, "nickName", str(u, "nickName"), "endTime", str(u, "EndTime"), "userType", u.get("userType"), "member_level", u.get("userType"), "user_type_info", u.get("user_type_info")));
        });
    }
}
