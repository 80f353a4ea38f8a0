package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.Character.UnicodeScript;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own server (both endpoint sets: http/HttpApi through NetManager and http/APIService
 * through RetrofitClient) and for the Azure Translator REST calls of http/azure. Written from the app's callers;
 * listens on 127.0.0.1, keeps its state in memory. Translation uses the word table stubs/server/words.tsv,
 * OCR uses Debian's tesseract. Run: java -cp gson.jar stubs/server/src/server/StandInServer.java [port]
 */
public class StandInServer {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** The startup config that start/up hands out; tests may change values (limits, popPage, tokenEnabled). */
    public static final JsonObject CONFIG = new JsonObject();
    public static final Map<String, String> CODES = new ConcurrentHashMap<>();          // phone -> SMS code
    public static final Map<String, JsonObject> USERS = new ConcurrentHashMap<>();      // userId -> user
    public static final Map<String, Integer> USAGE = new ConcurrentHashMap<>();         // device|tranType -> uses
    public static final Map<String, Integer> SI_SECONDS = new ConcurrentHashMap<>();    // device -> seconds
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());
    public static final List<String> FEEDBACK = Collections.synchronizedList(new ArrayList<>());
    public static final List<String> ORDERS = Collections.synchronizedList(new ArrayList<>());
    static final Map<String, Long> SESSIONS = new ConcurrentHashMap<>();   // session key -> expiry (epoch s)
    static final Map<String, Long> AZURE = new ConcurrentHashMap<>();      // azure session id -> expiry
    static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();       // azure tokens issued
    static final Map<String, String> TEXTS = new ConcurrentHashMap<>();    // text key -> source text
    static final Set<String> NONCES = ConcurrentHashMap.newKeySet();
    static final List<String[]> WORDS = new ArrayList<>();                // en, zh-Hans, pinyin, ja, part
    static final List<String> COLS = List.of("en", "zh-Hans", "pinyin", "ja");
    static final String SIGN_SALT = "<TOKEN_SIGN_SALT>";                  // as in the app's TranslateTokenSigner
    static final String TRANSLATOR_KEY = "standin-translator-key";
    static final long SESSION_TTL = 3600, TOKEN_TTL = 600;
    static final String[][] LANGS = { // translator code, locale, Chinese name, native name
        {"zh-Hans", "zh-CN", "简体中文", "简体中文"}, {"en", "en-US", "英语", "English"}, {"ja", "ja-JP", "日语", "日本語"},
        {"ko", "ko-KR", "韩语", "한국어"}, {"fr", "fr-FR", "法语", "Français"}, {"de", "de-DE", "德语", "Deutsch"},
        {"es", "es-ES", "西班牙语", "Español"}, {"ru", "ru-RU", "俄语", "Русский"}, {"it", "it-IT", "意大利语", "Italiano"},
        {"pt", "pt-PT", "葡萄牙语", "Português"}, {"th", "th-TH", "泰语", "ไทย"}, {"vi", "vi-VN", "越南语", "Tiếng Việt"},
        {"zh-Hant", "zh-TW", "繁体中文", "繁體中文"}};
    static final String[][] VOICES = {{"zh-CN", "普通话"}, {"zh-HK", "粤语"}, {"zh-TW", "台湾普通话"}, {"en-US", "美式英语"}, {"en-GB", "英式英语"}};
    static final Object[][] PLANS = {{"12", "连续包月", "19.9", "月", true, 3, "0.1"}, {"13", "年度会员", "98", "年", false, 0, "0"},
        {"14", "永久会员", "198", "永久", false, 0, "0"}};
    static final SecureRandom RND = new SecureRandom();
    static final AtomicInteger NEXT_USER = new AtomicInteger(10000);
    static HttpServer http;
    static ExecutorService pool;
    static String base;
    static boolean verbose;

    record Resp(int status, String type, byte[] body, int code) {}

    public static void main(String[] args) throws IOException {
        verbose = true;
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server on " + base + "  (app: -Dapp.server=" + base + " -Dtranslator.endpoint=" + base + " -Dvideo.server=" + base + ")");
    }

    /** Starts on 127.0.0.1 at port (0 = any free port) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (http == null) {
            System.setProperty("java.awt.headless", "true");
            loadWords();
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            http.createContext("/", StandInServer::handle);
            http.setExecutor(pool = Executors.newCachedThreadPool());
            http.start();
            base = "http://127.0.0.1:" + http.getAddress().getPort();
            buildConfig();
        }
        return http.getAddress().getPort();
    }

    /** Stops the server and forgets its state. */
    public static synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        http = null;
        for (Map<?, ?> m : List.of(CODES, USERS, USAGE, SI_SECONDS, SESSIONS, AZURE, TEXTS)) m.clear();
        TOKENS.clear();
        for (List<?> l : List.of(EVENTS, FEEDBACK, ORDERS)) l.clear();
        NONCES.clear();
    }

    public static String baseUrl() { return base; }

    // ---------------------------------------------------------------- requests

    static final class Req {
        final HttpExchange ex;
        final String path, query, body;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            query = ex.getRequestURI().getRawQuery();
            byte[] b = ex.getRequestBody().readAllBytes();
            form(query);
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("application/x-www-form-urlencoded")) form(new String(b, StandardCharsets.UTF_8));
            else if (ct.startsWith("multipart/")) multipart(b, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            body = new String(b, StandardCharsets.UTF_8);
        }

        void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.putIfAbsent(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
        }

        void multipart(byte[] b, String boundary) {
            byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            for (int i = indexOf(b, sep, 0), next; i >= 0 && i + sep.length + 2 <= b.length && b[i + sep.length] != '-'; i = next) {
                int start = i + sep.length + 2;
                next = indexOf(b, sep, start);
                int head = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || head < 0 || head > next) return;
                String h = new String(b, start, head - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(b, head + 4, next - 2);
                Matcher m = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h);
                String name = m.find() ? m.group(1) : "";
                if (h.contains("filename=")) files.put(name, data); else p.put(name, new String(data, StandardCharsets.UTF_8));
            }
        }

        String p(String k) { return p.getOrDefault(k, ""); }

        String header(String k) { String v = ex.getRequestHeaders().getFirst(k); return v == null ? "" : v; }

        /** The calling device: u_udid header, else the udid/androidid parameter, else the user id header. */
        String device() {
            for (String s : new String[]{header("u_udid"), p("udid"), p("androidid")}) if (!s.isBlank()) return s;
            return "user:" + header("u_userId");
        }
    }

    static void handle(HttpExchange ex) throws IOException {
        Resp r;
        try {
            Req q = new Req(ex);
            if (verbose) System.out.println("[stand-in] " + ex.getRequestMethod() + " " + ex.getRequestURI());
            r = route(q);
        } catch (Exception e) {
            e.printStackTrace();
            r = env(500, "服务器错误: " + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(r.status(), r.body().length == 0 ? -1 : r.body().length);
        try (OutputStream o = ex.getResponseBody()) { o.write(r.body()); }
    }

    static Resp route(Req r) throws Exception {
        switch (r.path) {
            case "start/up": return startUp(r);
            case "user/vcode": return smsCode(new String(Base64.getMimeDecoder().decode(r.p("p")), StandardCharsets.UTF_8).trim());
            case "user/code": return smsCode(r.p("phone").trim());
            case "user/login": return login(r);
            case "user/myInfo": return ok(obj("memberStatus", false, "expireDate", "", "numberDesc", "", "amountDesc", "",
                    "balance", 0, "lockBalance", 0, "dynamicList", List.of(
                            obj("iconId", 1, "useWord", "使用帮助", "wordUrl", base + "/translate/dist/usehelp.html", "icon", "", "color", "#333333"),
                            obj("iconId", 2, "useWord", "个人信息收集清单", "wordUrl", base + "/dist/agreement/privateAgree/personfy.html", "icon", "", "color", "#333333"))));
            case "user/cancel": return USERS.remove(r.header("u_userId")) != null ? env(200, "账号已注销", null) : env(400, "账号不存在", null);
            case "user/permission": return permission(r.device(), r.p("tranType"));
            case "user/sitimes":
                if (!r.p("sitimes").matches("\\d+")) return env(400, "参数错误", null);
                SI_SECONDS.merge(r.device(), Integer.parseInt(r.p("sitimes")), Math::max);  // the app sends its running total
                return ok(null);
            case "user/trial/status": return trial(r.device(), r.p("tranType"), false);
            case "user/trial/consume": return trial(r.device(), r.p("tranType"), true);
            case "lang/texttranslatehot": case "lang/speechtotexthot": case "lang/phototranslatessfyhot": case "lang/speechtosihot":
                return ok(languages());
            case "lang/toSpeech": return ok(voices(r.p("to")));
            case "lang/text": return text(r, false);
            case "transts/text/translate": return text(r, true);
            case "lang/zy": return zy(r);
            case "lang/dictionary": return dictionary(r.p("word").trim());
            case "lang/dictionaryImg": return dictionaryImg(r);
            case "lang/imgv3": case "lang/imgNew": return photo(r, false);
            case "transts/photo/translate": return photo(r, true);
            case "transts/azure/token": case "transts/azure/token/refresh": return azureToken(r);
            case "transts/youdao/token": return youdaoToken(r);
            case "event/save": EVENTS.add(r.body); return ok(null);
            case "lmessage/leaveMessage":
                if (r.p("content").isBlank()) return env(400, "请输入反馈内容", null);
                FEEDBACK.add(r.p("userId") + "|" + r.p("udid") + "|" + r.p("content"));
                return env(200, "提交成功，感谢您的反馈", null);
            case "payment/list": return ok(Arrays.stream(PLANS).map(StandInServer::plan).toList());
            case "auto/ssfy/apppay": case "auto/azssfy/apppay": return order(r.p("paymentId"));
            case "translate": case "detect": return translator(r);
            default: return r.path.endsWith(".html") ? page(r) : env(404, "接口不存在: " + r.path, null);
        }
    }

    // ---------------------------------------------------------------- answers

    static Resp json(int status, Object o) {
        return new Resp(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8), status);
    }

    /** The envelope both app stacks parse: HttpResponse (Int code) and ResultDataBean (String code). */
    static Resp env(int code, String message, Object data) {
        Resp r = json(200, obj("code", code, "message", message, "msg", message, "data", data));
        return new Resp(200, r.type(), r.body(), code);
    }

    static Resp ok(Object data) { return env(200, "ok", data); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    static void buildConfig() {
        String b = base;
        JsonObject d = obj("ssfy", "*与外国人直接对话;*自动翻译;*自动识别;", "srfy", "*秒级响应;*语音播放;",
            "tscy", "*边听边翻译;*实时显示;*自动保存;", "lyzwz", "*会议记录;*速记听写;*通话录音;", "pzfy", "对准需要翻译的目标拍摄",
            "downloadUrl", b + "/translate/dist/down/index.html", "rurl", b + "/translate/dist/foreign.html",
            "useHelp", b + "/translate/dist/usehelp.html", "userAgree", b + "/translate/userAgree.html",
            "paymentAgree", b + "/translate/memberAgree.html", "privateAgree", b + "/translate/privateAgree.html",
            "autoAgree", b + "/translate/autoAgree.html", "unlockurl", b + "/translate/dist/paynow.html?paymentId=",
            "appDomainUrl", b, "discern_autotime", "60", "timeout", 120,
            "speech", String.join(",", Arrays.stream(LANGS).flatMap(l -> List.of(l[1], l[0]).stream()).toList()),
            "pay", obj("payTitle", "欢迎使用", "payTitle2", "随手翻译", "payTitle3", "专业版", "payDesc", "限时特惠",
                "payButton", "立即开启", "payDetail", "请阅读《隐私条款》及《使用条款》，继续操作将表示您遵守所有条款和协议",
                "payList", List.of("实时对话翻译", "拍照翻译", "录音转文字", "单词学习")),
            "note", List.of(obj("icon", "", "date", "2024-01-01", "uname", "用户A", "title", "上班族", "content", "翻译又快又准", "lable", "实时翻译,拍照翻译"),
                obj("icon", "", "date", "2024-01-02", "uname", "用户B", "title", "学生", "content", "查单词很方便", "lable", "单词学习")),
            "prelogin", true, "autotips", true, "wxpay", false, "alipay", true,
            "freetimes", 3, "photoimes", 3, "texttimes", 3, "photolimit", 5, "photodesc", "拍照翻译次数已达上限",
            "topdesc", "开通会员 畅享全部功能", "botdesc", "随时可取消", "zhdesc", "点击下方按钮@开始说话",
            "endesc", "Tap the button below@ to start speaking", "showad", true, "ssmode", true,
            "speechtextnorth3", "standin-speech-key;chinanorth3", "texttranseast2", TRANSLATOR_KEY + ";chinaeast2");
        for (String k : new ArrayList<>(CONFIG.keySet())) CONFIG.remove(k);
        for (Map.Entry<String, JsonElement> e : obj("applicationId", "com.quasalor.pt", "dataDictionary", d, "popPage", false,
                "paymendId", 12, "isAdvert", false, "maxSiTimes", 60, "tokenEnabled", Boolean.getBoolean("standin.tokens")).entrySet())
            CONFIG.add(e.getKey(), e.getValue());
    }

    static Resp startUp(Req r) {
        JsonObject c = CONFIG.deepCopy();
        if (c.get("tokenEnabled").getAsBoolean()) {
            String key = hex(16);
            SESSIONS.put(key, now() + SESSION_TTL);
            c.addProperty("sessionKey", key);
            c.addProperty("sessionExpireAt", now() + SESSION_TTL);
        }
        return ok(c);
    }

    static Resp smsCode(String phone) {
        if (!phone.matches("\\d{6,15}")) return env(400, "请输入正确的手机号", null);
        String code = String.format("%06d", RND.nextInt(1_000_000));
        CODES.put(phone, code);
        System.out.println("[stand-in SMS] phone " + phone + " code " + code);
        return env(200, "验证码已发送", null);
    }

    static Resp login(Req r) {
        String phone = r.p("phone").trim();
        if (phone.isEmpty() || !r.p("code").equals(CODES.get(phone))) return env(400, "验证码错误", null);
        CODES.remove(phone);
        JsonObject u = USERS.values().stream().filter(x -> phone.equals(x.get("phone").getAsString())).findFirst().orElse(null);
        if (u == null) {
            String id = String.valueOf(NEXT_USER.incrementAndGet());
            u = obj("userId", id, "phone", phone, "userName", phone.replaceAll("(\\d{3})\\d+(\\d{4})", "$1****$2"),
                "headImage", "", "memberStatus", false, "udid", r.device(), "pop", false, "popAmount", "", "inviteCode", hex(3));
            USERS.put(id, u);
        }
        u.addProperty("token", hex(16));
        return env(200, "登录成功", u);
    }

    // ---------------------------------------------------------------- usage counts (never a member)

    static int limit(String type) {
        JsonObject d = CONFIG.getAsJsonObject("dataDictionary");
        return switch (type) {
            case "textTrans" -> d.get("texttimes").getAsInt();
            case "photoTrans" -> d.get("photoimes").getAsInt();
            case "wordsTake", "voiceDiscern" -> 3;  // the client's own limit for these kinds
            default -> d.get("freetimes").getAsInt();
        };
    }

    /** Counts one use of type by device when consume is set; the answer is -3 once the limit is reached. */
    static synchronized Resp trial(String device, String type, boolean consume) {
        String k = device + "|" + type;
        int lim = limit(type), used = USAGE.getOrDefault(k, 0);
        boolean left = used < lim;
        if (left && consume) USAGE.put(k, ++used);
        JsonObject data = obj("tranType", type, "limit", lim, "used", used, "remaining", Math.max(0, lim - used));
        return left ? env(200, "ok", data) : env(-3, "免费次数已用完，开通会员继续使用", data);
    }

    static Resp permission(String device, String type) {
        if (!"si".equals(type)) return trial(device, type, true);
        int max = CONFIG.get("maxSiTimes").getAsInt(), used = SI_SECONDS.getOrDefault(device, 0);
        return used < max ? env(201, "可体验" + (max - used) + "秒", obj("remaining", max - used))
            : env(-3, "体验时间已用完，开通会员继续使用", null);
    }

    // ---------------------------------------------------------------- signed requests and tokens

    /** Checks the t_* headers that TranslateTokenSigner builds; null when they hold. */
    static Resp checkSigned(Req r, String tranType) throws Exception {
        String key = r.header("t_session_key"), ts = r.header("t_timestamp"), nonce = r.header("t_nonce");
        Long exp = SESSIONS.get(key);
        if (exp == null) return env(401, "会话无效，请重启应用", null);
        if (exp < now()) return env(401, "会话已过期", null);
        if (!ts.matches("\\d+") || Math.abs(System.currentTimeMillis() - Long.parseLong(ts)) > 300_000) return env(403, "请求时间无效", null);
        if (nonce.isBlank() || !NONCES.add(nonce)) return env(403, "重复的请求", null);
        String expect = sha256(key + SIGN_SALT + r.header("u_udid") + "|" + tranType + "|" + ts + "|" + nonce);
        return expect.equals(r.header("t_sign")) ? null : env(403, "签名错误", null);
    }

    static String sha256(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
        return b.toString();
    }

    static Resp azureToken(Req r) throws Exception {
        Resp bad = checkSigned(r, r.p("tranType"));
        if (bad != null) return bad;
        String sid = r.header("t_session_id");
        if (r.path.endsWith("refresh")) {
            if (!AZURE.containsKey(sid)) return env(401, "语音会话不存在", null);
        } else sid = hex(8);
        long exp = now() + TOKEN_TTL;
        AZURE.put(sid, exp);
        String token = "standin-" + hex(16);
        TOKENS.add(token);
        return ok(obj("token", token, "region", "chinaeast2", "endpoint", base, "expireAt", exp, "sessionId", sid));
    }

    static Resp youdaoToken(Req r) throws Exception {
        Resp bad = checkSigned(r, r.p("tranType"));
        if (bad != null) return bad;
        String salt = hex(8), cur = String.valueOf(now());
        return ok(obj("appKey", "standin-youdao-app", "expireAt", now() + TOKEN_TTL, "salt", salt, "curtime", cur,
            "sign", sha256("standin-youdao-app" + salt + cur), "signType", "v3"));
    }

    /** Signed calls with t_trial_v2 are charged to the trial of their type. */
    static Resp signedAndCharged(Req r, String type) throws Exception {
        Resp bad = checkSigned(r, type);
        if (bad != null || !"1".equals(r.header("t_trial_v2"))) return bad;
        Resp t = trial(r.device(), type, true);
        return t.code() == -3 ? t : null;
    }

    // ---------------------------------------------------------------- translation

    static void loadWords() throws IOException {
        if (!WORDS.isEmpty()) return;
        Path p = Path.of(System.getProperty("standin.words", "stubs/server/words.tsv"));
        if (!Files.exists(p)) try {  // from target/test-classes back to stubs/server
            p = Path.of(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).resolve("../../stubs/server/words.tsv");
        } catch (Exception ignored) { }
        for (String line : Files.readAllLines(p, StandardCharsets.UTF_8))
            if (!line.startsWith("#") && line.split("\t").length == 5) WORDS.add(line.split("\t"));
    }

    /** Language code to a column of the word table (zh-CN/zh-CHS -> zh-Hans, en-US -> en, ...); null for auto. */
    static String norm(String c) {
        if (c == null || c.isBlank() || c.equalsIgnoreCase("auto")) return null;
        String l = c.toLowerCase(Locale.ROOT);
        if (l.startsWith("zh")) return l.matches(".*(hant|tw|hk|mo).*") ? "zh-Hant" : "zh-Hans";
        if (l.startsWith("jp")) return "ja";
        return l.length() > 2 ? l.substring(0, 2) : l;
    }

    static String detect(String s) {
        boolean han = false;
        for (int cp : s.codePoints().toArray()) {
            UnicodeScript sc = UnicodeScript.of(cp);
            if (sc == UnicodeScript.HIRAGANA || sc == UnicodeScript.KATAKANA) return "ja";
            han |= sc == UnicodeScript.HAN;
        }
        return han ? "zh-Hans" : "en";
    }

    static String translate(String text, String from, String to) {
        String f = norm(from);
        return tr(text, COLS.indexOf(f == null ? detect(text) : f), COLS.indexOf(norm(to)));
    }

    /** Replaces the words of column fi that the table knows by column ti (longest match first); the rest passes. */
    static String tr(String text, int fi, int ti) {
        if (fi < 0 || ti < 0 || fi == ti) return text;
        Map<String, String> dict = new HashMap<>();
        int max = 0;
        for (String[] w : WORDS) {
            dict.putIfAbsent(w[fi].toLowerCase(Locale.ROOT), w[ti]);
            max = Math.max(max, w[fi].length());
        }
        boolean en = fi == 0, latinOut = ti <= 2 && ti != 1;
        StringBuilder out = new StringBuilder();
        for (int i = 0, n = text.length(), end; i < n; i = end) {
            String hit = null;
            end = i + 1;
            if (Character.isLetter(text.charAt(i))) {
                for (int k = Math.min(n, i + max); k > i && hit == null; k--)
                    if (!en || k == n || !Character.isLetter(text.charAt(k))) {
                        hit = dict.get(text.substring(i, k).toLowerCase(Locale.ROOT));
                        end = k;
                    }
                if (hit == null) {
                    end = i + 1;
                    while (en && end < n && Character.isLetter(text.charAt(end))) end++;
                }
            }
            String piece = hit != null ? hit : text.substring(i, end);
            if (latinOut && out.length() > 0 && latin(out.charAt(out.length() - 1)) && latin(piece.charAt(0))) out.append(' ');
            out.append(piece);
        }
        String cjk = "[\\p{IsHan}\\p{IsHiragana}\\p{IsKatakana}]";
        return latinOut ? out.toString() : out.toString().replaceAll("(?<=" + cjk + ")\\h+(?=" + cjk + ")", "");
    }

    static boolean latin(char c) { return c < 0x250 && Character.isLetterOrDigit(c); }

    /** Text of the request, or the text a key of an earlier answer stands for. */
    static String source(Req r) { return r.p("text").isBlank() ? TEXTS.getOrDefault(r.p("key"), "") : r.p("text"); }

    static String keep(Req r, String text) {
        String key = TEXTS.containsKey(r.p("key")) ? r.p("key") : hex(8);
        TEXTS.put(key, text);
        return key;
    }

    static Resp text(Req r, boolean signed) throws Exception {
        Resp bad = signed ? signedAndCharged(r, "voiceTrans".equals(r.p("billType")) ? "voiceTrans" : "textTrans") : null;
        if (bad != null) return bad;
        String src = source(r);
        if (src.isBlank()) return env(400, "翻译内容为空", null);
        return ok(obj("text", List.of(translate(src, r.p("from"), r.p("to"))), "key", keep(r, src), "from", r.p("from"), "to", r.p("to")));
    }

    /** Transliteration: Chinese to Latin script gives pinyin; other scripts pass through. */
    static Resp zy(Req r) {
        String src = source(r);
        if (src.isBlank()) return env(400, "内容为空", null);
        boolean pinyin = "Latn".equalsIgnoreCase(r.p("toScript")) && "zh-Hans".equals(detect(src));
        return ok(obj("text", List.of(pinyin ? tr(src, 1, 2) : src)));
    }

    static String[] find(String q) {
        for (String[] w : WORDS) if (w[0].equalsIgnoreCase(q) || w[1].equals(q) || w[3].equals(q)) return w;
        return null;
    }

    static JsonObject entry(String[] w, boolean fromEn) {
        return obj("wordName", fromEn ? w[0] : w[1], "pinYin", w[2], "phEn", "", "phAm", "", "part", w[4],
            "listSymbols", List.of(), "listMeans", List.of(w[4] + " " + (fromEn ? w[1] : w[0])), "listExchange", List.of(), "listCore", List.of());
    }

    static Resp dictionary(String word) {
        String[] w = find(word);
        if (w == null) return env(404, "暂无词典数据", null);
        boolean en = w[0].equalsIgnoreCase(word);
        return ok(obj("lang", en ? "en" : "zh", "src", word, "dst", en ? w[1] : w[0], "list", List.of(entry(w, en))));
    }

    /** Azure Translator REST: /translate?api-version=3.0&from=&to= and /detect, body [{"Text":..}]. */
    static Resp translator(Req r) {
        JsonObject d = CONFIG.getAsJsonObject("dataDictionary");
        String key = r.header("Ocp-Apim-Subscription-Key"), auth = r.header("Authorization");
        // the translator key, the speech key (speech translation), the Youdao app key, or a token this server issued
        if (!(d.get("texttranseast2").getAsString().split(";")[0].equals(key) || d.get("speechtextnorth3").getAsString().split(";")[0].equals(key)
            || "standin-youdao-app".equals(key) || auth.startsWith("Bearer ") && TOKENS.contains(auth.substring(7))))
            return json(401, obj("error", obj("code", 401000, "message", "The request is not authorized because credentials are missing or invalid.")));
        List<String> tos = new ArrayList<>();
        for (String kv : String.valueOf(r.query).split("&")) if (kv.startsWith("to=")) tos.add(dec(kv.substring(3)));
        JsonArray out = new JsonArray();
        for (JsonElement e : JsonParser.parseString(r.body).getAsJsonArray()) {
            // Detection here only tells kana (ja), Han (zh-Hans) and everything else (en), always
            // with score 1.0, unlike Azure Translator's detect, which recognises many languages
            // and reports a confidence score below 1 when unsure.
            String text = e.getAsJsonObject().get("Text").getAsString(), lang = detect(text);
            if (r.path.equals("detect")) {
                out.add(obj("language", lang, "score", 1.0, "isTranslationSupported", true, "isTransliterationSupported", !lang.equals("en")));
                continue;
            }
            String from = r.p("from").isBlank() ? lang : r.p("from");
            JsonObject o = r.p("from").isBlank() ? obj("detectedLanguage", obj("language", lang, "score", 1.0)) : new JsonObject();
            JsonArray ts = new JsonArray();
            // Each target gets word-by-word substitution from the word table, with unknown words
            // copied through unchanged, unlike Azure Translator, which translates whole sentences
            // into any supported language.
            for (String to : tos) ts.add(obj("text", translate(text, from, to), "to", to));
            o.add("translations", ts);
            out.add(o);
        }
        return json(200, out);
    }

    // ---------------------------------------------------------------- photo (tesseract)

    static final class Line { StringBuilder text = new StringBuilder(); int l = Integer.MAX_VALUE, t = Integer.MAX_VALUE, r, b; }

    /** Lines of text tesseract reads in the image with their boxes; null when tesseract cannot run. */
    static List<Line> ocr(byte[] img) {
        Path f = null;
        try {
            f = Files.createTempFile("standin-ocr", ".img");
            Files.write(f, img);
            Process p = new ProcessBuilder("tesseract", f.toString(), "stdout", "-l", "eng+chi_sim", "tsv")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String tsv = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) return null;
            Map<String, Line> lines = new LinkedHashMap<>();
            for (String row : tsv.split("\n")) {
                String[] c = row.split("\t");
                if (c.length < 12 || !c[0].equals("5") || c[11].isBlank()) continue;
                Line ln = lines.computeIfAbsent(c[2] + "." + c[3] + "." + c[4], k -> new Line());
                String w = c[11].trim();
                if (ln.text.length() > 0 && !(isCjk(ln.text.charAt(ln.text.length() - 1)) && isCjk(w.charAt(0)))) ln.text.append(' ');
                ln.text.append(w);
                int x = Integer.parseInt(c[6]), y = Integer.parseInt(c[7]);
                ln.l = Math.min(ln.l, x); ln.t = Math.min(ln.t, y);
                ln.r = Math.max(ln.r, x + Integer.parseInt(c[8])); ln.b = Math.max(ln.b, y + Integer.parseInt(c[9]));
            }
            return new ArrayList<>(lines.values());
        } catch (IOException | InterruptedException e) {
            return null;
        } finally {
            if (f != null) f.toFile().delete();
        }
    }

    static boolean isCjk(char c) { return UnicodeScript.of(c) == UnicodeScript.HAN || c >= 0x3000 && c <= 0x30ff; }

    static Resp photo(Req r, boolean signed) throws Exception {
        Resp bad = signed ? signedAndCharged(r, "photoTrans") : null;
        if (bad != null) return bad;
        byte[] img = r.files.get("img");
        if (img == null || img.length == 0) return env(400, "请上传图片", null);
        List<Line> lines = ocr(img);
        if (lines == null) return env(500, "文字识别服务不可用", null);
        // Nothing read: the old endpoint refuses, the rendering ones answer with no picture.
        if (lines.isEmpty()) return r.path.equals("lang/imgNew") ? env(404, "未识别到文字", null) : ok(obj("key", "", "image", ""));
        List<String> words = lines.stream().map(l -> l.text.toString()).toList();
        String from = norm(r.p("from")) == null ? detect(String.join("\n", words)) : r.p("from"), to = r.p("to");
        List<String> text = words.stream().map(w -> translate(w, from, to)).toList();
        // The key is the recognised text itself (the app shows it, and sends it back to translate it again).
        String read = String.join("\n", words);
        TEXTS.put(read, read);
        JsonObject d = obj("key", read, "from", from, "to", to, "words", words, "text", text, "listLang", listLang(from));
        if (!r.path.equals("lang/imgNew")) d.addProperty("image", render(img, lines, text));
        return ok(d);
    }

    /** The photo with each read line covered by its translation, as base64 PNG. */
    static String render(byte[] img, List<Line> lines, List<String> text) throws IOException {
        BufferedImage src = ImageIO.read(new ByteArrayInputStream(img));
        if (src == null) return Base64.getEncoder().encodeToString(img);
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(src, 0, 0, null);
        for (int i = 0; i < lines.size(); i++) {
            Line ln = lines.get(i);
            String s = text.get(i);
            int size = Math.max(8, (ln.b - ln.t) * 4 / 5);
            Font font = new Font(Font.SANS_SERIF, Font.PLAIN, size);
            if (font.canDisplayUpTo(s) >= 0)
                for (Font f : GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts())
                    if (f.canDisplayUpTo(s) < 0) { font = f.deriveFont(Font.PLAIN, size); break; }
            while (size > 8 && g.getFontMetrics(font).stringWidth(s) > Math.max(ln.r - ln.l, 40)) font = font.deriveFont(Font.PLAIN, --size);
            g.setColor(new Color(255, 255, 255, 235));
            g.fillRect(ln.l, ln.t, Math.max(ln.r - ln.l, g.getFontMetrics(font).stringWidth(s)), ln.b - ln.t);
            g.setColor(Color.BLACK);
            g.setFont(font);
            g.drawString(s, ln.l, ln.t + g.getFontMetrics().getAscent());
        }
        g.dispose();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(out, "png", bo);
        return Base64.getEncoder().encodeToString(bo.toByteArray());
    }

    /** Targets the old result screen offers: each language (type 1 = lang/text), pinyin for Chinese (type 2 = lang/zy). */
    static List<JsonObject> listLang(String from) {
        List<JsonObject> list = new ArrayList<>();
        for (String[] l : LANGS) {
            String name = l[2] + " - " + l[3];
            List<JsonObject> items = new ArrayList<>(List.of(obj("from", from, "to", l[0], "toNativeName", name, "type", 1)));
            if (l[0].equals("zh-Hans") && "zh-Hans".equals(norm(from))) items.add(obj("from", "Hans", "to", "Latn", "toNativeName", "拼音", "type", 2));
            list.add(obj("name", name, "list", items));
        }
        return list;
    }

    static Resp dictionaryImg(Req r) {
        byte[] img = r.files.get("img");
        List<Line> lines = img == null ? List.of() : ocr(img);
        if (lines == null) return env(500, "文字识别服务不可用", null);
        String text = String.join("\n", lines.stream().map(l -> l.text.toString()).toList());
        if (text.isBlank()) return env(404, "未识别到文字", null);
        String lang = detect(text);
        List<JsonObject> list = new ArrayList<>();
        for (String[] w : WORDS)
            if (lang.equals("en") ? Pattern.compile("\\b" + Pattern.quote(w[0]) + "\\b", Pattern.CASE_INSENSITIVE).matcher(text).find() : text.contains(w[1]))
                list.add(entry(w, lang.equals("en")));
        return ok(obj("lang", lang.equals("en") ? "en" : "zh", "src", text, "dst", translate(text, lang, lang.equals("en") ? "zh-Hans" : "en"), "list", list));
    }

    // ---------------------------------------------------------------- lists, plans, orders, pages

    static JsonObject languages() {
        List<JsonObject> all = new ArrayList<>();
        for (int i = 0; i < LANGS.length; i++) {
            String[] l = LANGS[i];
            all.add(obj("id", i + 1, "name", l[2], "locale", l[1], "language", l[0], "target", l[3], "clickshow", "(" + l[3] + ")",
                "hot", i < 4 ? 1 : 0, "localeName", l[3]));
        }
        return obj("comm", all, "hots", all.subList(0, 4));
    }

    /** Voices for a language (two-letter code or locale); none for a language without speech. */
    static List<JsonObject> voices(String to) {
        String two = to.length() >= 2 ? to.substring(0, 2).toLowerCase(Locale.ROOT) : to;
        List<JsonObject> list = new ArrayList<>();
        if (two.isEmpty()) return list;
        for (String[] v : VOICES) if (v[0].startsWith(two)) list.add(obj("locale", v[0], "name", v[1], "localeName", v[1], "language", two, "type", 1));
        if (list.isEmpty())
            for (String[] l : LANGS) if (l[1].startsWith(two)) list.add(obj("locale", l[1], "name", l[2], "localeName", l[3], "language", two, "type", 1));
        return list;
    }

    static JsonObject plan(Object[] p) {
        return obj("id", p[0], "name", p[1], "money", p[2], "strmoney", p[2] + "元/" + p[3], "message", p[1] + " " + p[2] + "元",
            "giveDays", "0", "button", "¥" + p[2] + " 立即开通", "apppay", p[4], "period", p[5], "trialAmount", p[6],
            "defaultshow", p == PLANS[0] ? 1 : 0);
    }

    /** An Alipay-style order string; the billing stand-in refuses it, so nothing is ever paid. */
    static Resp order(String paymentId) {
        Object[] p = Arrays.stream(PLANS).filter(x -> x[0].equals(paymentId)).findFirst().orElse(null);
        if (p == null) return env(400, "套餐不存在", null);
        String no = "SI" + System.currentTimeMillis() + hex(2);
        ORDERS.add(no + "|" + paymentId);
        String biz = GSON.toJson(obj("out_trade_no", no, "total_amount", p[2], "subject", p[1], "product_code", "QUICK_MSECURITY_PAY"));
        return ok("app_id=standin&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
            + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&sign=standin-unsigned");
    }

    static Resp page(Req r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1), body;
        switch (name) {
            case "paynow.html" -> {
                String id = r.p("paymentId").replaceAll("\\D.*", "");
                Object[] p = Arrays.stream(PLANS).filter(x -> x[0].equals(id)).findFirst().orElse(PLANS[0]);
                body = "<h2>" + p[1] + "</h2><p>¥" + p[2] + " / " + p[3] + "</p><button id='pay' onclick=\"document.getElementById('state').innerText="
                    + "'支付未完成：本地服务不收款'\">立即支付</button><p id='state'>待支付</p>";
            }
            case "indexapp.html" -> body = "<h2>视频翻译</h2><p>渠道：" + r.p("channel") + "</p><input type='file' accept='video/*,audio/*'>"
                + "<button onclick='App.toAppPay()'>开通会员</button><button onclick='App.toAppMe()'>我的</button>"
                + "<button onclick='App.closePage()'>关闭</button><pre id='ev'></pre>"
                + "<script>try{document.getElementById('ev').innerText=App.getEventData()}catch(e){}</script>";
            case "personfy.html" -> body = "<h2>个人信息收集清单</h2><table border='1'><tr><th>信息</th><th>用途</th></tr>"
                + "<tr><td>设备标识</td><td>统计与安全</td></tr><tr><td>手机号</td><td>登录</td></tr>"
                + "<tr><td>录音</td><td>语音翻译</td></tr><tr><td>照片</td><td>拍照翻译</td></tr></table>";
            default -> {
                Map<String, String> titles = Map.of("userAgree.html", "用户协议", "privateAgree.html", "隐私政策", "memberAgree.html", "会员服务协议",
                    "autoAgree.html", "自动续费服务协议", "usehelp.html", "使用帮助", "foreign.html", "出国翻译", "index.html", "下载");
                if (!titles.containsKey(name)) return new Resp(404, "text/html; charset=utf-8", "<h1>404</h1>".getBytes(StandardCharsets.UTF_8), 404);
                body = "<h2>" + titles.get(name) + "</h2><p>本页为本地服务提供的" + titles.get(name) + "文本。</p>";
            }
        }
        String html = "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'><title>"
            + name + "</title></head><body>" + body + "</body></html>";
        return new Resp(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), 200);
    }

    static int indexOf(byte[] b, byte[] s, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - s.length; i++) {
            for (int j = 0; j < s.length; j++) if (b[i + j] != s[j]) continue outer;
            return i;
        }
        return -1;
    }
}
