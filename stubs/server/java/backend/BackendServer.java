package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stands in for the app's HTTP backend (the course, account, order and payment server): a small
 * in-memory server on 127.0.0.1 that serves the API the app calls from its seed data
 * (backend/seed.json on the class path), changed by the requests it gets. Its SMS gateway only
 * writes each code to the log; tests read it through {@link #lastSmsCode(String)}.
 */
public class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final long DAY = 86400, PAY_LIMIT = 3 * DAY;
    private static final String SECRET = "backend-stand-in-key";
    /** Account and payment-provider paths: a stale token header there is no reason to refuse. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("api/app/getsmscode", "api/app/verifySmscode",
            "api/app/login", "api/app/appOauths", "api/app/register", "api/app/getpassword",
            "api/pay/alipay/notify", "api/pay/wxpay/notify"));

    private final int wantedPort;
    private final SecureRandom rnd = new SecureRandom();
    private HttpServer http;
    private String base;
    private Data d;
    private int seq;
    private final Map<String, String> parent = new HashMap<>(), catTitle = new HashMap<>();
    private final Map<String, Lesson> lessons = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    /** channel + ":" + out_trade_no (order number, or WeChat prepay id) -> order number */
    private final Map<String, String> payments = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();

    public BackendServer(int port) {
        wantedPort = port;
    }

    public static void main(String[] args) throws Exception {
        new BackendServer(Integer.getInteger("backend.port", 8089)).start();
        Thread.currentThread().join();
    }

    public synchronized BackendServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), wantedPort), 0);
        base = "http://127.0.0.1:" + port();
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            load(new String(readAll(in), UTF_8).replace("@/", base + "/"));
        }
        http.createContext("/", this::handle);
        http.start();
        log("listening on " + base);
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return base + "/";
    }

    /** The last SMS code sent to this mobile (any type), or null. */
    public synchronized String lastSmsCode(String mobile) {
        return lastCodes.get(mobile);
    }

    // ---------------------------------------------------------------- data

    static class Data {
        Version version;
        List<User> users;
        List<Map<String, String>> banners;
        List<Category> categories;
        List<Teacher> teachers;
        List<Course> courses;
        List<Order> orders;
        List<Msg> messages;
    }

    static class Version {
        int version_code;
        String version_name, url, content;
    }

    static class User {
        String id, mobile, user_pass = "", user_nickname = "", avatar = "", sex = "0", birthday = "", city = "",
                signature = "", status = "1";
        List<String> openids = new ArrayList<>(), watched = new ArrayList<>();
        Map<String, Map<String, Integer>> stats = new HashMap<>();
        transient String token;
    }

    static class Category {
        String id, title, parent_id = "0";
        List<Category> child = new ArrayList<>();
    }

    static class Teacher {
        String id, name, avatar, intro;
    }

    static class Course {
        String id, title, subtitle, price, classify, teacher, chapter_id = "";
        int type = 1;
        long sales, browse, days, created;
        List<Chapter> chapters;
        List<Comment> comments = new ArrayList<>();
    }

    static class Chapter {
        String id, title;
        List<Lesson> lessons;
    }

    static class Lesson {
        String id, title, video_id = "", play_type = "", start = "", end = "";
        int day;
        transient Course course;

        boolean live() {
            return !play_type.isEmpty();
        }
    }

    static class Comment {
        String user_id = "", user_nickname, avatar = "", content, grade;
        long ago, created_at;
    }

    static class Order {
        String id, user, course, number, price, states, pay_type = "0", pay_number = "", evaluated = "0";
        long ago, created, updated;
    }

    static class Msg {
        String id, user, classify_name, message_info;
        int status;
    }

    private void load(String json) {
        d = GSON.fromJson(json, Data.class);
        long now = now();
        for (Category c : d.categories) {
            catTitle.put(c.id, c.title);
            for (Category ch : c.child) {
                ch.parent_id = c.id;
                parent.put(ch.id, c.id);
                catTitle.put(ch.id, ch.title);
            }
        }
        for (Course k : d.courses) {
            k.created = now - k.days * DAY;
            int n = Integer.parseInt(k.id) * 100;
            for (Chapter ch : k.chapters) {
                ch.id = String.valueOf(++n);
                for (Lesson l : ch.lessons) {
                    l.id = String.valueOf(++n);
                    l.course = k;
                    lessons.put(l.id, l);
                    if (k.type == 4 && k.chapter_id.isEmpty() && l.live()) k.chapter_id = l.id;
                }
            }
            for (Comment c : k.comments) c.created_at = now - c.ago;
        }
        for (Order o : d.orders) {
            o.id = String.valueOf(d.orders.indexOf(o) + 1);
            o.created = o.updated = now - o.ago;
            o.price = course(o.course).price;
            o.number = orderNumber();
        }
        for (Msg m : d.messages) m.id = String.valueOf(d.messages.indexOf(m) + 1);
    }

    // ---------------------------------------------------------------- transport

    static class Refuse extends RuntimeException {
        final int status;

        Refuse(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    static class Req {
        String method, path;
        User user;
        Map<String, String> form = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();

        String f(String key) {
            return form.getOrDefault(key, "");
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", ""), type = "application/json; charset=utf-8";
        byte[] out;
        if (path.startsWith("img/")) {
            String name = path.substring(4);
            out = images.containsKey(name) ? images.get(name) : png(name);
            type = name.matches("(?i).*\\.jpe?g") ? "image/jpeg" : "image/png";
        } else {
            Object reply = reply(ex, path);
            log(ex.getRequestMethod() + " " + path + " -> " + ((Map<?, ?>) reply).get("status"));
            out = GSON.toJson(reply).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object reply(HttpExchange ex, String path) {
        try {
            Req r = parse(ex, path);
            expireOrders();
            String token = ex.getRequestHeaders().getFirst("token");
            if (token != null && !token.isEmpty() && !OPEN.contains(path)) {
                r.user = tokens.get(token);
                if (r.user == null) throw new Refuse(401, "登录已失效，请重新登录");
            }
            return route(r);
        } catch (Refuse e) {
            return m("status", e.status, "msg", e.getMessage(), "data", null);
        } catch (NumberFormatException e) {
            return m("status", 201, "msg", "参数错误", "data", null);
        } catch (Exception e) {
            e.printStackTrace();
            return m("status", 500, "msg", "服务器繁忙，请稍后再试", "data", null);
        }
    }

    private Req parse(HttpExchange ex, String path) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = path;
        String body = new String(readAll(ex.getRequestBody()), ISO_8859_1);
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/form-data")) {
            String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : body.split(Pattern.quote(boundary))) {
                int i = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"").matcher(part);
                if (i < 0 || !name.find() || name.start() > i) continue;
                String head = part.substring(0, i), value = part.substring(i + 4).replaceFirst("\r\n\\z", "");
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (file.find()) {
                    r.files.put(name.group(1), value.getBytes(ISO_8859_1));
                    r.form.put(name.group(1) + ".filename", file.group(1));
                } else {
                    r.form.put(name.group(1), new String(value.getBytes(ISO_8859_1), UTF_8));
                }
            }
        } else {
            decodeForm(new String(body.getBytes(ISO_8859_1), UTF_8), r.form);
        }
        decodeForm(ex.getRequestURI().getRawQuery(), r.form);
        return r;
    }

    private static void decodeForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private Object route(Req r) {
        switch (r.method + " " + r.path) {
            case "POST api/app/getsmscode": return smsCode(r);
            case "POST api/app/verifySmscode": return verifySmsCode(r);
            case "POST api/app/login": return login(r);
            case "POST api/app/appOauths": return oauthLogin(r);
            case "POST api/app/register": return register(r);
            case "POST api/app/getpassword": return newPassword(r);
            case "POST api/app/getPlayList": return playList(r);
            case "GET api/appIndex": return index();
            case "GET api/app/courseClassify": return ok("ok", m("app", d.categories));
            case "POST api/app/courseBasis": return courseList(r);
            case "POST api/app/statistics": return statistics(r);
            case "GET api/app/myCourse": return myCourses(r);
            case "POST api/down_order": return downOrder(r);
            case "POST api/order": return orders(r);
            case "POST api/order/orderdetails": return orderDetails(r);
            case "POST api/order/alipay": return pay(r, "2");
            case "POST api/order/wxpay": return pay(r, "1");
            case "POST api/pay/alipay/notify": return payNotify(r, "2");
            case "POST api/pay/wxpay/notify": return payNotify(r, "1");
            case "POST api/app/course/comment": return comment(r);
            case "POST api/app/user/update": return updateUser(r);
            case "POST api/app/feedback": return feedback(r);
            case "GET api/app/version": return ok("ok", d.version);
        }
        Matcher x;
        if ((x = match(r, "GET api/app/message/id=([^/]*)/page=(\\d+)")) != null)
            return messages(r, x.group(1), Integer.parseInt(x.group(2)));
        if ((x = match(r, "GET api/app/message/getone/m_id=(\\d+)")) != null) return message(r, x.group(1));
        if ((x = match(r, "GET api/app/courseBasis/classify_id=([^/]*)")) != null) return classCourses(r, x.group(1));
        if ((x = match(r, "GET api/app/courseInfo/basis_id=([^/]*)/st=0")) != null) return courseInfo(x.group(1));
        if ((x = match(r, "GET api/app/course/checkBuy/basis_id=([^/]*)")) != null)
            return ok("ok", m("is_buy", owns(user(r, null), course(x.group(1))) ? 1 : 0));
        if ((x = match(r, "GET api/app/getAppRoomCode/chapter_id=([^/]*)")) != null) return roomCode(r, x.group(1));
        throw new Refuse(404, "接口不存在");
    }

    private static Matcher match(Req r, String regex) {
        Matcher x = Pattern.compile(regex).matcher(r.method + " " + r.path);
        return x.matches() ? x : null;
    }

    // ---------------------------------------------------------------- account

    private Object smsCode(Req r) {
        String mobile = mobile(r), type = r.f("sms_type");
        User u = byMobile(mobile);
        if (type.equals("register") && u != null) throw fail("该手机号已注册");
        if (type.matches("getpassword|editmobile") && u == null) throw fail("该手机号未注册");
        if (!type.matches("register|getpassword|editmobile|loginOauths")) throw fail("短信类型错误");
        String code = String.format("%06d", rnd.nextInt(1000000));
        codes.put(mobile + "|" + type, code);
        lastCodes.put(mobile, code);
        log("SMS to " + mobile + " (" + type + "): 验证码 " + code);
        return ok("验证码已发送", m());
    }

    private Object verifySmsCode(Req r) {
        String mobile = mobile(r);
        checkCode(mobile, r.f("sms_code"), r.f("sms_type"));
        verified.add(mobile);
        return ok("验证成功", null);
    }

    private Object login(Req r) {
        User u = byMobile(r.f("mobile"));
        if (u == null || u.user_pass.isEmpty() || !u.user_pass.equals(r.f("user_pass"))) throw fail("账号或密码错误");
        return ok("登录成功", loginBean(u));
    }

    private Object oauthLogin(Req r) {
        if (r.f("openid").isEmpty()) throw fail("授权信息无效");
        String key = r.f("type") + ":" + r.f("openid"), mobile = r.f("mobile");
        User u = d.users.stream().filter(x -> x.openids.contains(key)).findFirst().orElse(null);
        if (u == null) {
            if (mobile.isEmpty()) throw new Refuse(210, "该账号尚未绑定手机号");
            if (!verified.remove(mobile)) throw fail("请先验证手机号");
            u = byMobile(mobile) != null ? byMobile(mobile) : newUser(mobile, "");
            u.openids.add(key);
        }
        return ok("登录成功", loginBean(u));
    }

    private Object register(Req r) {
        String mobile = mobile(r), pass = r.f("user_pass");
        if (byMobile(mobile) != null) throw fail("该手机号已注册");
        if (pass.length() < 6) throw fail("密码长度不能少于6位");
        checkCode(mobile, r.f("sms_code"), "register");
        User u = newUser(mobile, pass);
        return ok("注册成功", m("id", u.id, "token", loginBean(u).get("remember_token"), "status", u.status,
                "mobile", u.mobile, "avatar", u.avatar, "user_nickname", u.user_nickname));
    }

    private Object newPassword(Req r) {
        String mobile = mobile(r), pass = r.f("user_pass");
        User u = byMobile(mobile);
        if (u == null) throw fail("该手机号未注册");
        if (pass.length() < 6) throw fail("密码长度不能少于6位");
        checkCode(mobile, r.f("sms_code"), "getpassword", "editmobile");
        u.user_pass = pass;
        return ok("密码修改成功", null);
    }

    private String mobile(Req r) {
        if (!r.f("mobile").matches("1[3-9]\\d{9}")) throw fail("手机号码不正确");
        return r.f("mobile");
    }

    /** Accepts the last code sent to this mobile for one of the types, and uses it up. */
    private void checkCode(String mobile, String code, String... types) {
        for (String t : types)
            if (!code.isEmpty() && code.equals(codes.get(mobile + "|" + t))) {
                codes.remove(mobile + "|" + t);
                return;
            }
        throw fail("验证码错误");
    }

    private User newUser(String mobile, String pass) {
        User u = new User();
        u.id = String.valueOf(d.users.size() + 1);
        u.mobile = mobile;
        u.user_pass = pass;
        u.user_nickname = mobile.substring(0, 3) + "****" + mobile.substring(7);
        d.users.add(u);
        return u;
    }

    /** Issues a new token for the user; the previous one stops working (one session per user). */
    private Map<String, Object> loginBean(User u) {
        if (u.token != null) tokens.remove(u.token);
        u.token = hex(16);
        tokens.put(u.token, u);
        return m("id", u.id, "avatar", u.avatar, "birthday", u.birthday, "mobile", u.mobile, "sex", u.sex,
                "remember_token", u.token, "status", u.status, "user_nickname", u.user_nickname, "city", u.city,
                "signature", u.signature);
    }

    /** The token's user, else the user with this id; refuses with 402 when there is neither. */
    private User user(Req r, String id) {
        User u = r.user != null ? r.user : d.users.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
        if (u == null) throw new Refuse(402, "请先登录");
        return u;
    }

    private User byMobile(String mobile) {
        return d.users.stream().filter(x -> x.mobile.equals(mobile)).findFirst().orElse(null);
    }

    private Object updateUser(Req r) {
        User u = user(r, r.f("id"));
        if (r.f("user_nickname").trim().isEmpty()) throw fail("昵称不能为空");
        if (!r.f("sex").matches("[012]?")) throw fail("性别参数错误");
        u.user_nickname = r.f("user_nickname").trim();
        if (!r.f("sex").isEmpty()) u.sex = r.f("sex"); // none sent (a new user's profile): the stored one stays
        u.signature = r.f("signature");
        u.city = r.f("city");
        u.birthday = r.f("birthday");
        byte[] img = r.files.get("file");
        if (img != null && img.length > 0) {
            String ext = r.f("file.filename").replaceAll("^.*?(\\.[A-Za-z]+)?$", "$1");
            String name = "avatar" + u.id + "_" + (++seq) + (ext.isEmpty() ? ".png" : ext.toLowerCase());
            images.put(name, img);
            u.avatar = base + "/img/" + name;
        }
        return ok("修改成功", m("user_nickname", u.user_nickname, "sex", u.sex, "signature", u.signature,
                "city", u.city, "birthday", u.birthday, "img", u.avatar));
    }

    private Object feedback(Req r) {
        User u = user(r, r.f("user_id"));
        String content = r.f("content").trim();
        if (content.isEmpty()) throw fail("请输入反馈内容");
        Map<String, Object> f = m("id", String.valueOf(feedback.size() + 1), "user_id", u.id, "content", content,
                "created_at", String.valueOf(now()));
        feedback.add(f);
        log("feedback from user " + u.id + ": " + content);
        return ok("提交成功", f);
    }

    private Object messages(Req r, String id, int page) {
        User u = user(r, id);
        List<Msg> all = d.messages.stream().filter(x -> x.user.equals(u.id))
                .sorted(Comparator.comparing((Msg x) -> Integer.parseInt(x.id)).reversed()).collect(Collectors.toList());
        List<Object> rows = page(all.stream(), page).map(x -> m("id", x.id, "classify_name", x.classify_name,
                "message_info", x.message_info, "status", x.status)).collect(Collectors.toList());
        return ok("ok", m("total", all.size(), "current_page", String.valueOf(page), "data", rows));
    }

    private Object message(Req r, String id) {
        User u = user(r, null);
        Msg msg = d.messages.stream().filter(x -> x.id.equals(id) && x.user.equals(u.id)).findFirst()
                .orElseThrow(() -> fail("消息不存在"));
        msg.status = 1;
        return ok("ok", m("id", msg.id, "classify_name", msg.classify_name, "message_info", msg.message_info, "status", msg.status));
    }

    private Object statistics(Req r) {
        User u = user(r, r.f("uid"));
        Map<String, Integer> totals = new HashMap<>();
        u.stats.forEach((cid, s) -> {
            if (r.f("classify_id").isEmpty() || r.f("classify_id").equals(cid)) s.forEach((k, v) -> totals.merge(k, v, k.matches("days|today") ? Math::max : Integer::sum));
        });
        int right = totals.getOrDefault("right", 0), count = right + totals.getOrDefault("wrong", 0);
        int supRight = totals.getOrDefault("sup_right", 0), supCount = supRight + totals.getOrDefault("sup_wrong", 0);
        return ok("ok", m("right_count", s(right), "wrong_count", s(count - right), "count", s(count),
                "correct", s(pct(right, count)), "sup_right", s(supRight), "sup_wrong", s(supCount - supRight),
                "sup_correct", s(pct(supRight, supCount)), "question_count", s(totals.getOrDefault("questions", 0)),
                "accuracy", pct(right, count) + "%", "do_ques", s(count), "keep", totals.getOrDefault("days", 0) + "天",
                "is_do", totals.getOrDefault("today", 0) > 0 ? "1" : "0", "lnzt", s(totals.getOrDefault("lnzt", 0)),
                "mnks", s(totals.getOrDefault("mnks", 0))));
    }

    // ---------------------------------------------------------------- courses

    private Object index() {
        List<Object> sections = d.categories.stream().map(c -> m("name", c.title, "get_teacher", d.courses.stream()
                .filter(k -> inCategory(k, c.id)).map(k -> m("id", k.id, "title", k.title, "price", k.price,
                        "course_cover", cover(k), "browse_num", s(k.browse), "browse_base", "0", "sales_base", s(k.sales),
                        "teacher_name", teacher(k).name, "get_order_count", s(buyers(k)), "sales_num", s(k.sales + buyers(k))))
                .collect(Collectors.toList()))).collect(Collectors.toList());
        return ok("ok", m("banner_list", d.banners, "course_list", sections));
    }

    private Object courseList(Req r) {
        Stream<Course> s = d.courses.stream().filter(k -> k.title.toLowerCase().contains(r.f("title").toLowerCase())
                && inCategory(k, r.f("classify_id1")) && inCategory(k, r.f("classify_id2"))
                && (!r.f("is_free").matches("[12]") || k.price.equals("0") == r.f("is_free").equals("1")));
        Comparator<Course> price = Comparator.comparing(k -> Long.parseLong(k.price));
        if (r.f("is_price").equals("1")) s = s.sorted(price);
        else if (r.f("is_price").equals("2")) s = s.sorted(price.reversed());
        else if (r.f("is_hot").equals("1")) s = s.sorted(Comparator.comparing((Course k) -> k.sales + buyers(k)).reversed());
        else if (r.f("is_new").equals("1")) s = s.sorted(Comparator.comparing((Course k) -> k.created).reversed());
        return ok("ok", m("list", page(s, page(r)).map(this::courseRow).collect(Collectors.toList())));
    }

    private Object classCourses(Req r, String classify) {
        return ok("ok", m("list", page(d.courses.stream().filter(k -> inCategory(k, classify)), page(r))
                .map(this::courseRow).collect(Collectors.toList())));
    }

    private Map<String, Object> courseRow(Course k) {
        return m("id", k.id, "title", k.title, "course_cover", cover(k), "price", k.price, "course_classify_id", k.classify,
                "browse_num", s(k.browse), "teacher_name", teacher(k).name, "sales_num", s(k.sales + buyers(k)));
    }

    private Object courseInfo(String id) {
        Course k = course(id);
        k.browse++;
        List<Object> chapters = new ArrayList<>();
        for (int i = 0; i < k.chapters.size(); i++) {
            Chapter ch = k.chapters.get(i);
            List<Object> rows = new ArrayList<>();
            for (int j = 0; j < ch.lessons.size(); j++) {
                Lesson l = ch.lessons.get(j);
                String date = l.live() ? LocalDate.now().plusDays(l.day) + " " : "";
                rows.add(m("type", l.live() ? "1" : "2", "id", l.id, "title", l.title, "parent_id", ch.id,
                        "serial_num", s(j + 1), "periods_title", (i + 1) + "-" + (j + 1) + " " + l.title,
                        "start_play", l.live() ? date + l.start : "", "end_play", l.live() ? date + l.end : "",
                        "play_type", l.live() ? l.play_type : "0", "video_id", l.video_id,
                        "classify_title", catTitle.get(k.classify), "basis_title", k.title, "chapter_title", ch.title));
            }
            chapters.add(m("title", ch.title, "periods_title", "第" + (i + 1) + "章", "child", rows));
        }
        Map<String, Object> info = m("id", Integer.parseInt(k.id), "title", k.title, "course_type", k.type,
                "course_cover", cover(k), "course_classify_id", Integer.parseInt(k.classify), "price", k.price, "states", 1,
                "created_at", s(k.created), "chapter_count", lessonsOf(k).count(), "teacher", teacher(k).name,
                "course_details", "<p>" + k.title + "：" + k.subtitle + "</p><p>讲师：" + teacher(k).name + "</p>",
                "subtitle", k.subtitle, "is_free", k.price.equals("0") ? 1 : 0, "chapter_id", k.chapter_id);
        List<Object> comments = k.comments.stream().map(c -> m("user_nickname", c.user_nickname, "created_at",
                s(c.created_at), "content", c.content, "avatar", c.avatar, "grade", c.grade)).collect(Collectors.toList());
        return ok("ok", m("info", info, "list", chapters, "teachers", Collections.singletonList(teacher(k)),
                "comments", comments));
    }

    private Object playList(Req r) {
        LocalDate day;
        try {
            String[] a = r.f("datetime").split("-");
            day = LocalDate.of(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[2]));
        } catch (RuntimeException e) {
            throw fail("日期格式错误");
        }
        List<String> ids = Arrays.asList(r.f("classify").split(","));
        List<Object> rows = lessons.values().stream().filter(l -> l.live() && LocalDate.now().plusDays(l.day).equals(day)
                && (r.f("classify").isEmpty() || ids.contains(l.course.classify) || ids.contains(parent.get(l.course.classify))))
                .sorted(Comparator.comparing(l -> l.start))
                .map(l -> m("chapter_id", l.id, "title", l.title, "start_play", l.start, "end_play", l.end,
                        "basis_title", l.course.title, "teacher_name", teacher(l.course).name)).collect(Collectors.toList());
        String days = day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth();
        return ok("ok", m("list", rows.isEmpty() ? rows : Collections.singletonList(m("days", days, "courseList", rows))));
    }

    private Object myCourses(Req r) {
        User u = user(r, null);
        return ok("ok", m("list", d.orders.stream().filter(o -> o.user.equals(u.id) && paid(o))
                .sorted(Comparator.comparing((Order o) -> o.created).reversed()).map(o -> course(o.course)).distinct()
                .map(k -> m("id", k.id, "title", k.title, "course_cover", cover(k), "teacher_name", teacher(k).name,
                        "for_chapter_count", s(lessonsOf(k).filter(l -> u.watched.contains(l.id)).count())))
                .collect(Collectors.toList())));
    }

    private Object roomCode(Req r, String id) {
        User u = user(r, null);
        Lesson l = lessons.get(id);
        if (l == null) throw fail("课时不存在");
        if (!l.course.price.equals("0") && !owns(u, l.course)) throw fail("请先购买课程");
        if (!u.watched.contains(l.id)) u.watched.add(l.id);
        String sub = !l.live() ? "shipin" : l.play_type.matches("[12]") ? "zhibo" : "huifang";
        return ok("ok", m("list", m("type", l.live() ? "1" : "2", "sub_type", sub,
                "student_code", String.format("%06d", Math.floorMod((u.id + ":" + l.id).hashCode(), 1000000)),
                "room_id", s(18061000000000L + Long.parseLong(l.id)), "token", hex(16), "video_id", l.video_id)));
    }

    private Object comment(Req r) {
        User u = user(r, r.f("user_id"));
        Course k = course(r.f("course_id"));
        if (r.f("content").trim().isEmpty()) throw fail("请输入评价内容");
        if (!r.f("grade").matches("[1-5]")) throw fail("请选择1到5分的评分");
        if (!owns(u, k)) throw fail("购买课程后才能评价");
        if (review(u, k) != null) throw fail("您已评价过该课程");
        Comment c = new Comment();
        c.user_id = u.id;
        c.user_nickname = u.user_nickname;
        c.avatar = u.avatar;
        c.content = r.f("content").trim();
        c.grade = r.f("grade");
        c.created_at = now();
        k.comments.add(0, c);
        for (Order o : d.orders)
            if (o.user.equals(u.id) && o.course.equals(k.id) && paid(o)) {
                o.states = "7";
                o.evaluated = "1";
                o.updated = now();
            }
        return ok("评价成功", null);
    }

    private Course course(String id) {
        return d.courses.stream().filter(k -> k.id.equals(id)).findFirst().orElseThrow(() -> fail("课程不存在"));
    }

    private Teacher teacher(Course k) {
        return d.teachers.stream().filter(t -> t.id.equals(k.teacher)).findFirst().orElseThrow(IllegalStateException::new);
    }

    private Stream<Lesson> lessonsOf(Course k) {
        return k.chapters.stream().flatMap(ch -> ch.lessons.stream());
    }

    private boolean inCategory(Course k, String id) {
        return id.isEmpty() || id.equals("0") || id.equals(k.classify) || id.equals(parent.get(k.classify));
    }

    private String cover(Course k) {
        return base + "/img/course" + k.id + ".png";
    }

    private long buyers(Course k) {
        return d.orders.stream().filter(o -> o.course.equals(k.id) && paid(o)).map(o -> o.user).distinct().count();
    }

    private boolean owns(User u, Course k) {
        return d.orders.stream().anyMatch(o -> o.user.equals(u.id) && o.course.equals(k.id) && paid(o));
    }

    private Comment review(User u, Course k) {
        return k.comments.stream().filter(c -> c.user_id.equals(u.id)).findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- orders and payments

    private static boolean paid(Order o) {
        return o.states.equals("2") || o.states.equals("7");
    }

    /** Unpaid orders older than the payment limit time out. */
    private void expireOrders() {
        for (Order o : d.orders)
            if (o.states.equals("1") && now() - o.created > PAY_LIMIT) {
                o.states = "3";
                o.updated = now();
            }
    }

    private Object downOrder(Req r) {
        User u = user(r, r.f("user_id"));
        Course k = course(r.f("shop_id"));
        Order o = d.orders.stream().filter(x -> x.user.equals(u.id) && x.course.equals(k.id) && paid(x)).findFirst()
                .orElse(d.orders.stream().filter(x -> x.user.equals(u.id) && x.course.equals(k.id) && x.states.equals("1"))
                        .findFirst().orElse(null));
        if (o == null) {
            o = new Order();
            o.id = String.valueOf(d.orders.size() + 1);
            o.user = u.id;
            o.course = k.id;
            o.price = k.price;
            o.number = orderNumber();
            o.states = k.price.equals("0") ? "7" : "1";
            o.created = o.updated = now();
            d.orders.add(o);
        }
        boolean done = paid(o);
        return ok(done ? "购买成功" : "下单成功", m("order_data", m("order_status", done ? "1" : "0", "user_id", u.id,
                "shop_id", k.id, "shop_name", k.title, "order_number", o.number, "pay_number", o.pay_number,
                "shop_type", "1", "pay_type", o.pay_type, "pay_states", o.states, "order_price", o.price,
                "tag_type", r.f("tag_type"), "is_present", "0", "is_logistics", "0", "deleted_at", "",
                "created_at", s(o.created), "updated_at", s(o.updated))));
    }

    private Object orders(Req r) {
        User u = user(r, r.f("user_id"));
        String ps = r.f("pay_states");
        return ok("ok", m("data", d.orders.stream().filter(o -> o.user.equals(u.id) && (ps.isEmpty() || ps.equals("0")
                        || ps.equals(o.states) || ps.equals("7") && o.states.equals("2")))
                .sorted(Comparator.comparing((Order o) -> o.created).thenComparing(o -> Integer.parseInt(o.id)).reversed())
                .map(this::orderRow).collect(Collectors.toList())));
    }

    private Map<String, Object> orderRow(Order o) {
        Course k = course(o.course);
        long left = o.created + PAY_LIMIT - now();
        return m("order_id", o.id, "order_number", o.number, "shop_id", k.id, "shop_name", k.title,
                "order_price", o.price, "pay_type", o.pay_type, "pay_states", o.states, "created_at", s(o.created),
                "course_type", s(k.type), "course_cover", cover(k), "is_evaluate", o.evaluated,
                "prompt", !o.states.equals("1") ? "" : String.format("付款剩余时间%d天%d时%d分%d秒",
                        left / DAY, left % DAY / 3600, left % 3600 / 60, left % 60));
    }

    private Order order(User u, String key, String value) {
        return d.orders.stream().filter(o -> o.user.equals(u.id) && value.equals(key.equals("id") ? o.id : o.number))
                .findFirst().orElseThrow(() -> fail("订单不存在"));
    }

    private Object orderDetails(Req r) {
        User u = user(r, r.f("user_id"));
        Order o = order(u, "id", r.f("order_id"));
        Comment c = review(u, course(o.course));
        Map<String, Object> info = orderRow(o);
        info.putAll(m("content", c == null ? "" : c.content, "grade", c == null ? "0" : c.grade,
                "comment_date", c == null ? "0" : s(c.created_at)));
        return ok("ok", m("info", info));
    }

    /** Starts a payment of an unpaid order with Alipay (channel "2") or WeChat (channel "1"). */
    private Object pay(Req r, String channel) {
        User u = user(r, r.f("user_id"));
        Order o = order(u, "number", r.f("order_number"));
        if (o.states.equals("3")) throw fail("订单已超时，请重新下单");
        if (!o.states.equals("1")) throw fail("该订单无需支付");
        String nonce = hex(8), ts = s(now());
        if (channel.equals("2")) {
            payments.put("2:" + o.number, o.number);
            String biz = GSON.toJson(m("out_trade_no", o.number, "total_amount", String.format("%.2f", Long.parseLong(o.price) / 100.0),
                    "subject", course(o.course).title, "product_code", "QUICK_MSECURITY_PAY"));
            // Alipay reads sign as an RSA2 signature made with the merchant's private key; here
            // sign is a SHA-256 hex digest of this string followed by SECRET, and app_id is a
            // fixed value.
            String unsigned = "app_id=2021000000000000&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&nonce_str=" + nonce + "&sign_type=RSA2&timestamp=" + ts + "&version=1.0";
            return ok("ok", m("response", unsigned + "&sign=" + sha256(unsigned + SECRET)));
        }
        // The prepay id is made here from "wx", the timestamp and random hex instead of being
        // returned by WeChat Pay's unified order call, and sign is a SHA-256 digest with SECRET
        // rather than the MD5 or HMAC-SHA256 sign that WeChat Pay defines; appid and partnerid are
        // fixed values.
        String prepay = "wx" + ts + hex(8);
        payments.put("1:" + o.number, o.number);
        payments.put("1:" + prepay, o.number);
        String fields = "appid=wx0000000000000000&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000109&prepayid="
                + prepay + "&timestamp=" + ts;
        return ok("ok", m("appid", "wx0000000000000000", "noncestr", nonce, "package", "Sign=WXPay",
                "packageX", "Sign=WXPay", "partnerid", "1900000109", "prepayid", prepay,
                "sign", sha256(fields + "&key=" + SECRET).toUpperCase(), "timestamp", ts));
    }

    /** The payment provider's notice that an order was paid; the only way an order becomes paid. */
    private Object payNotify(Req r, String channel) {
        // Only the result field, out_trade_no and the provider's trade number are read, all as
        // form fields; WeChat Pay posts its notice as signed XML and Alipay signs its form, and no
        // signature is checked here, while the answer is this server's JSON rather than the XML or
        // plain "success" text those providers wait for.
        boolean success = channel.equals("1") ? r.f("result_code").equals("SUCCESS")
                : r.f("trade_status").matches("TRADE_SUCCESS|TRADE_FINISHED");
        if (!success) throw fail("支付未成功");
        String number = payments.get(channel + ":" + r.f("out_trade_no"));
        Order o = d.orders.stream().filter(x -> x.number.equals(number)).findFirst().orElseThrow(() -> fail("支付记录不存在"));
        if (o.states.equals("1")) {
            o.states = "2";
            o.pay_type = channel;
            o.pay_number = r.f(channel.equals("1") ? "transaction_id" : "trade_no");
            if (o.pay_number.isEmpty()) o.pay_number = orderNumber();
            o.updated = now();
            log("order " + o.number + " paid (pay_type " + channel + ")");
        } else if (!paid(o)) {
            throw fail("订单已关闭");
        }
        return ok("success", null);
    }

    private String orderNumber() {
        return System.currentTimeMillis() + String.format("%04d", ++seq % 10000);
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> ok(String msg, Object data) {
        return m("status", 200, "msg", msg, "data", data);
    }

    private static Refuse fail(String msg) {
        return new Refuse(201, msg);
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static String s(Object o) {
        return String.valueOf(o);
    }

    private static int pct(int part, int whole) {
        return whole == 0 ? 0 : part * 100 / whole;
    }

    private static <T> Stream<T> page(Stream<T> s, int page) {
        return s.skip(Math.max(page - 1, 0) * 10L).limit(10);
    }

    private static int page(Req r) {
        return r.f("page").isEmpty() ? 1 : Integer.parseInt(r.f("page"));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        return hex(b);
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String sha256(String s) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A small one-colour PNG whose colour follows from the name; banners are wide. */
    private static byte[] png(String name) throws IOException {
        boolean banner = name.startsWith("banner");
        BufferedImage img = new BufferedImage(banner ? 360 : 64, banner ? 150 : 64, BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() | 0x404040;
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void log(String s) {
        System.out.println("[backend] " + s);
    }
}
