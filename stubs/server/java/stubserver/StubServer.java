// Stand-in for the app's backend server (the /api/** endpoints, the web pages and images it serves); state in memory, seeded from stubserver/seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static stubserver.Model.*;

public class StubServer {
    /** Item states; the my-cars / my-want-buys tabs send MineCarSourceStatus ALL=0, IN_REVIEW=1, TAKEN_DOWN=2. */
    static final int ON_SALE = 0, IN_REVIEW = 1, TAKEN_DOWN = 2;
    /** PayType values. */
    static final int WECHAT = 1, ALIPAY = 2, BEANS = 3;
    static final int PAGE_SIZE = 10;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Seed seed;
    private final Map<Integer, City> cities = new LinkedHashMap<>();
    private final Map<Integer, Brand> brands = new LinkedHashMap<>();
    private final Map<Integer, Series> series = new LinkedHashMap<>();
    private final Map<Integer, Type> types = new LinkedHashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Car> cars = new LinkedHashMap<>();
    private final Map<Integer, WantBuy> wantBuys = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<Purchase> purchases = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Map<String, Object>> complaints = new ArrayList<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private int nextId = 1000;
    private HttpServer http;
    private Map<String, String> params;
    private String msgOk;

    StubServer() {
        try (InputStreamReader r = new InputStreamReader(
                Objects.requireNonNull(StubServer.class.getResourceAsStream("/stubserver/seed.json"), "seed.json"),
                StandardCharsets.UTF_8)) {
            seed = gson.fromJson(r, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Province p : seed.provinces) for (City c : p.cities) cities.put(c.id, c);
        for (Brand b : seed.brands) for (Group g : b.groups) for (Series se : g.series) {
            se.brand = b; series.put(se.id, se);
            for (Type t : se.types) { t.series = se; types.put(t.id, t); }
        }
        for (Brand b : seed.brands) brands.put(b.id, b);
        for (User u : seed.users) users.put(u.id, u);
        for (Car c : seed.cars) cars.put(c.id, c);
        for (WantBuy w : seed.wantbuys) wantBuys.put(w.id, w);
    }

    public static StubServer start(int port) {
        StubServer server = new StubServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in server running at " + server.baseUrl());
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); }

    /** The last code sendSms made for this phone (null if none is pending). */
    public synchronized String lastSmsCode(String phone) { return smsCodes.get(phone); }

    /** Passes every post waiting for review. */
    public synchronized int approveAll() {
        int n = 0;
        for (Car c : cars.values()) if (c.status == IN_REVIEW) { c.status = ON_SALE; n++; notice(c.user, "车源审核通过", "您发布的车源「" + title(c) + "」已通过审核。"); }
        for (WantBuy w : wantBuys.values()) if (w.status == IN_REVIEW) { w.status = ON_SALE; n++; notice(w.user, "求购审核通过", "您发布的求购「" + title(w) + "」已通过审核。"); }
        return n;
    }

    // ---------------------------------------------------------------- HTTP

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod()))
                parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (path.startsWith("/api/")) {
                String body;
                try {
                    Object raw = rawApi(path);
                    if (raw == null) {
                        Object data = api(path);
                        raw = envelope(1, msgOk, data);
                    }
                    body = gson.toJson(raw);
                } catch (Fail f) {
                    body = gson.toJson(envelope(f.code, f.getMessage(), null));
                } catch (NotFound nf) {
                    send(ex, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                // Any path under /img/ gets a generated solid image here, whether or not such an
                // image was ever stored, so the poster and QR code URLs from the promotion
                // endpoint show only a coloured block, not a real poster or a scannable code.
                send(ex, 200, "image/png", png(path));
            } else if (path.startsWith("/upload/") && uploads.containsKey(path)) {
                send(ex, 200, "image/" + path.substring(path.lastIndexOf('.') + 1), uploads.get(path));
            } else if (path.startsWith("/page/")) {
                String html = page(path);
                if (html == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static class NotFound extends RuntimeException { }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            params.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        return m("code", code, "msg", msg == null ? "" : msg, "data", data);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private String param(String k) { return params.getOrDefault(k, "").trim(); }

    private int intParam(String k) {
        try { return Integer.parseInt(param(k)); } catch (NumberFormatException e) { return 0; }
    }

    private double doubleParam(String k, String what) {
        try { return Double.parseDouble(param(k)); } catch (NumberFormatException e) { throw new Fail(0, "请填写" + what); }
    }

    private User user() { Integer id = tokens.get(param("token")); return id == null ? null : users.get(id); }

    private User auth() {
        User u = user();
        if (u == null) throw new Fail(2, "请先登录");
        return u;
    }

    private String url(String rel) { return rel.startsWith("http") ? rel : baseUrl() + rel; }

    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")); }

    private static String fmt(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String money(double d) { return String.format(Locale.ROOT, "%.2f", d); }

    private static String mask(String phone) {
        return phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private <T> List<T> page(Stream<T> rows) {
        int page = Math.max(1, intParam("page"));
        return rows.skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).collect(Collectors.toList());
    }

    private int cityFilter() { return intParam("city_id"); }

    /** "min-max" with 0 as open; null for none or "0-0". */
    private static double[] range(String s) {
        String[] a = s.split("-");
        try {
            double[] r = {Double.parseDouble(a[0]), a.length > 1 ? Double.parseDouble(a[1]) : 0};
            return r[0] == 0 && r[1] == 0 ? null : r;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean in(double v, double[] r) { return r == null || v >= r[0] && (r[1] == 0 || v <= r[1]); }

    private static boolean overlaps(double lo, double hi, double[] r) {
        return r == null || (r[1] == 0 || lo <= r[1]) && (hi == 0 || hi >= r[0]);
    }

    private void notice(int user, String title, String body) {
        Notice n = new Notice();
        n.id = ++nextId; n.user = user; n.title = title; n.body = body; n.create_time = now();
        seed.notices.add(n);
    }

    private void beanRecord(User u, String desc, int num) {
        BeanRecord r = new BeanRecord();
        r.user = u.id; r.desc = desc; r.num = (num > 0 ? "+" : "") + num; r.create_time = now();
        seed.bean_records.add(r);
    }

    // ---------------------------------------------------------------- endpoints

    /** Endpoints the app parses by hand: {code, data: {"<group>": [...]}}. */
    private Object rawApi(String path) {
        Map<String, List<Object>> groups = new TreeMap<>();
        switch (path) {
            case "/api/index/cityList":
                for (City c : cities.values()) groups.computeIfAbsent(c.letter, k -> new ArrayList<>()).add(city(c));
                return envelope(1, "", groups);
            case "/api/base/brandList":
                for (Brand b : brands.values()) groups.computeIfAbsent(b.letter, k -> new ArrayList<>()).add(brand(b));
                return envelope(1, "", groups);
            case "/api/base/typeList": {
                Series se = series.get(intParam("series_id"));
                if (se == null) return envelope(0, "车系不存在", null);
                Map<String, List<Object>> years = new TreeMap<>(Comparator.reverseOrder());
                for (Type t : se.types)
                    years.computeIfAbsent(t.year + "款", k -> new ArrayList<>()).add(m("type_id", t.id, "type_name", t.name));
                return envelope(1, "", years);
            }
            default:
                return null;
        }
    }

    private Object api(String path) {
        msgOk = "成功";
        switch (path) {
            // ---- base
            case "/api/base/provinceList":
                return seed.provinces.stream().map(p -> m("province_id", String.valueOf(p.id), "province_name", p.name)).collect(Collectors.toList());
            case "/api/base/cityList":
                return seed.provinces.stream().filter(p -> p.id == intParam("province_id")).flatMap(p -> p.cities.stream()).map(this::city).collect(Collectors.toList());
            case "/api/base/getLocalCity": {
                String name = param("city").replaceAll("市$", "");
                return city(cities.values().stream().filter(c -> !name.isEmpty() && c.name.replaceAll("市$", "").equals(name))
                        .findFirst().orElseThrow(() -> new Fail(0, "暂未开通该城市")));
            }
            case "/api/base/hotBrandList":
                return brands.values().stream().filter(b -> b.hot).map(this::brand).collect(Collectors.toList());
            case "/api/base/seriesList": {
                Brand b = brands.get(intParam("brand_id"));
                if (b == null) throw new Fail(0, "品牌不存在");
                return b.groups.stream().map(g -> m("id", g.id, "name", g.name, "series",
                        g.series.stream().map(se -> m("series_id", se.id, "series_name", se.name)).collect(Collectors.toList())))
                        .collect(Collectors.toList());
            }
            case "/api/base/displacementList": {
                Series se = series.get(intParam("series_id"));
                if (se == null) throw new Fail(0, "车系不存在");
                return se.displacements;
            }
            case "/api/base/init":
                return m("default_img", url(seed.config.default_img), "most_release", seed.config.most_release,
                        "buy_require", seed.config.buy_require, "complain_tag", seed.config.complain_tag,
                        "lower_reason", seed.config.lower_reason, "sell_require", seed.config.sell_require);
            case "/api/base/adList":
                return ads(intParam("position"));
            case "/api/base/sendSms": {
                String phone = param("phone");
                if (!phone.matches("1\\d{10}")) throw new Fail(0, "手机号格式不正确");
                // The six-digit code goes only to standard output and the smsCodes map; unlike the
                // real backend, which texts it to the phone, no message leaves this process, so
                // callers read it back through lastSmsCode or the console.
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("[stub server] SMS code for " + phone + ": " + code);
                msgOk = "验证码已发送";
                return null;
            }
            case "/api/base/uploadImg": {
                String b64 = param("base64");
                java.util.regex.Matcher mt = java.util.regex.Pattern.compile("^data:image/(\\w+);base64,(.*)$", java.util.regex.Pattern.DOTALL).matcher(b64);
                if (!mt.matches()) throw new Fail(0, "图片格式错误");
                byte[] bytes;
                try { bytes = Base64.getMimeDecoder().decode(mt.group(2)); } catch (IllegalArgumentException e) { throw new Fail(0, "图片格式错误"); }
                String name = "/upload/" + (++nextId) + "." + mt.group(1).toLowerCase(Locale.ROOT);
                // Uploaded bytes live only in the uploads map and are served from there under
                // /upload/, so they are gone once the process stops, unlike the real backend,
                // which keeps the files it is sent.
                uploads.put(name, bytes);
                msgOk = "上传成功";
                return url(name.substring(1));
            }
            // ---- index
            case "/api/index/index":
                return home();
            case "/api/index/agreement":
                return m("info_url", url("page/agreement"));
            case "/api/index/login": {
                User u = byPhoneAndCode();
                msgOk = "登录成功";
                return m("token", newToken(u));
            }
            case "/api/index/likeList":
                return cars.values().stream().filter(onSaleIn(cityFilter()))
                        .sorted(Comparator.comparingInt((Car c) -> -c.views).thenComparingInt(c -> -c.id))
                        .limit(PAGE_SIZE).map(c -> simpleCar(c, 0)).collect(Collectors.toList());
            case "/api/index/newsList":
                return page(seed.news.stream().sorted(Comparator.comparing((NewsItem n) -> n.create_time).reversed())).stream()
                        .map(this::news).collect(Collectors.toList());
            case "/api/index/news_detail": {
                NewsItem n = seed.news.stream().filter(x -> x.id == intParam("id")).findFirst().orElseThrow(() -> new Fail(0, "资讯不存在"));
                return news(n);
            }
            // ---- car sources
            case "/api/sell/sellList":
                return page(carList()).stream().map(c -> simpleCar(c, 0)).collect(Collectors.toList());
            case "/api/sell/sellInfo": {
                Car c = car(intParam("sell_id"));
                c.views++;
                return carData(c, user());
            }
            case "/api/sell/info":
                return carForEdit(ownCar(auth()));
            case "/api/sell/release":
                return releaseCar(null);
            case "/api/sell/edit":
                return releaseCar(ownCar(auth()));
            // ---- want-buys
            case "/api/buy/buyList":
                return page(wantBuyList()).stream().map(w -> simpleWantBuy(w, 0)).collect(Collectors.toList());
            case "/api/buy/buyInfo": {
                WantBuy w = wantBuy(intParam("buy_id"));
                w.views++;
                return wantBuyData(w, user());
            }
            case "/api/buy/info":
                return wantBuyForEdit(ownWantBuy(auth()));
            case "/api/buy/release":
                return releaseWantBuy(null);
            case "/api/buy/edit":
                return releaseWantBuy(ownWantBuy(auth()));
            default:
                if (path.startsWith("/api/user/")) return userApi(path, auth());
                throw new NotFound();
        }
    }

    private Object userApi(String path, User u) {
        switch (path) {
            case "/api/user/index":
                return m("user_id", u.id, "phone", u.phone, "password", "", "nickname", u.nickname, "portrait", url(u.portrait),
                        "tuiguang_url", url("page/invite?uid=" + u.id), "money", money(u.money), "money_url", url("page/wallet?uid=" + u.id));
            case "/api/user/tuiguang":
                return m("bean", u.invited * seed.config.invite_bean, "bean_url", url("page/tuiguang?kind=bean&uid=" + u.id),
                        "keep_img", url("img/poster_" + u.id + ".png"), "money", (int) u.money, "money_url", url("page/wallet?uid=" + u.id),
                        "num", u.invited, "num_url", url("page/tuiguang?kind=num&uid=" + u.id), "qrcode", url("img/qrcode_" + u.id + ".png"),
                        "share", share(url("page/invite?uid=" + u.id), "邀请您来卖车买车", u.nickname + "邀请您注册，发布车源更快成交", url("img/qrcode_" + u.id + ".png")));
            case "/api/user/sellList": {
                int status = intParam("status");
                return page(cars.values().stream().filter(c -> c.user == u.id && (status == IN_REVIEW || status == TAKEN_DOWN ? c.status == status : c.status != TAKEN_DOWN))
                        .sorted(Comparator.comparing((Car c) -> c.create_time).thenComparingInt(c -> c.id).reversed()))
                        .stream().map(c -> simpleCar(c, 0)).collect(Collectors.toList());
            }
            case "/api/user/buyList": {
                int status = intParam("status");
                return page(wantBuys.values().stream().filter(w -> w.user == u.id && (status == IN_REVIEW || status == TAKEN_DOWN ? w.status == status : w.status != TAKEN_DOWN))
                        .sorted(Comparator.comparing((WantBuy w) -> w.create_time).thenComparingInt(w -> w.id).reversed()))
                        .stream().map(w -> simpleWantBuy(w, 0)).collect(Collectors.toList());
            }
            case "/api/user/collectionList": {
                List<Integer> ids = new ArrayList<>(u.collections);
                Collections.reverse(ids);
                return page(ids.stream().filter(cars::containsKey)).stream().map(id -> simpleCar(cars.get(id), 0)).collect(Collectors.toList());
            }
            case "/api/user/sellCollection":
                u.collections.add(car(intParam("sell_id")).id);
                msgOk = "收藏成功";
                return null;
            case "/api/user/delCollection":
                if (!u.collections.remove(intParam("sell_id"))) throw new Fail(0, "未收藏该车源");
                msgOk = "已取消收藏";
                return null;
            case "/api/user/sellUpPrice": {
                Car c = ownCar(u);
                double price = doubleParam("new_price", "价格");
                if (price <= 0) throw new Fail(0, "请填写正确的价格");
                c.price = price;
                msgOk = "改价成功";
                return null;
            }
            case "/api/user/sellLower": {
                Car c = ownCar(u);
                if (c.status == TAKEN_DOWN) throw new Fail(0, "该车源已下架");
                c.status = TAKEN_DOWN;
                c.reason = param("reason");
                msgOk = "下架成功";
                return null;
            }
            case "/api/user/buyLower": {
                WantBuy w = ownWantBuy(u);
                if (w.status == TAKEN_DOWN) throw new Fail(0, "该求购已下架");
                w.status = TAKEN_DOWN;
                w.reason = param("reason");
                msgOk = "下架成功";
                return null;
            }
            case "/api/user/myBean":
                return m("bean", String.valueOf(u.beans), "prices", seed.bean_prices);
            case "/api/user/beanList":
                return page(reversed(seed.bean_records).stream().filter(r -> r.user == u.id))
                        .stream().map(r -> m("desc", r.desc, "num", r.num, "create_time", r.create_time)).collect(Collectors.toList());
            case "/api/user/recharge": {
                int num = intParam("num");
                BeanPrice bp = seed.bean_prices.stream().filter(b -> b.num == num).findFirst().orElseThrow(() -> new Fail(0, "请选择充值数量"));
                int pay = intParam("pay_type");
                if (pay != WECHAT && pay != ALIPAY) throw new Fail(0, "请选择微信或支付宝支付");
                // Recharging only creates an unpaid order here: no payment service is contacted,
                // and the user's bean count does not rise, since nothing in this stub ever settles
                // an order.
                return order(u, pay, Double.parseDouble(bp.price), "充值开心豆" + num + "个");
            }
            case "/api/user/transfer": {
                int num = intParam("num");
                User to = users.values().stream().filter(x -> x.phone.equals(param("phone"))).findFirst().orElseThrow(() -> new Fail(0, "该手机号未注册"));
                if (num <= 0) throw new Fail(0, "请填写转让数量");
                if (to == u) throw new Fail(0, "不能转让给自己");
                if (u.beans < num) throw new Fail(0, "开心豆不足");
                u.beans -= num;
                to.beans += num;
                beanRecord(u, "转让给" + mask(to.phone), -num);
                beanRecord(to, "来自" + mask(u.phone) + "的转让", num);
                notice(to.id, "收到开心豆", mask(u.phone) + "转让给您" + num + "个开心豆。");
                msgOk = "转让成功";
                return null;
            }
            case "/api/user/noticeList":
                return page(reversed(seed.notices).stream().filter(n -> n.user == u.id)).stream()
                        .map(n -> m("id", n.id, "title", n.title, "create_time", n.create_time, "is_read", n.is_read, "info_url", url("page/notice/" + n.id)))
                        .collect(Collectors.toList());
            case "/api/user/feedback":
                if (param("title").isEmpty() || param("content").isEmpty()) throw new Fail(0, "请填写标题和内容");
                feedbacks.add(m("user", u.id, "title", param("title"), "content", param("content"), "create_time", now()));
                msgOk = "感谢您的反馈";
                return null;
            case "/api/user/sellConsumelist":
                return page(reversed(purchases).stream().filter(x -> x.user == u.id && x.type == 0 && !x.complained))
                        .stream().map(x -> simpleCar(cars.get(x.item), x.id)).collect(Collectors.toList());
            case "/api/user/buyConsumelist":
                return page(reversed(purchases).stream().filter(x -> x.user == u.id && x.type == 1 && !x.complained))
                        .stream().map(x -> simpleWantBuy(wantBuys.get(x.item), x.id)).collect(Collectors.toList());
            case "/api/user/complain": {
                Purchase x = purchases.stream().filter(pu -> pu.id == intParam("consume_id") && pu.user == u.id).findFirst()
                        .orElseThrow(() -> new Fail(0, "消费记录不存在"));
                if (param("reason").isEmpty()) throw new Fail(0, "请填写举报原因");
                x.complained = true;
                complaints.add(m("user", u.id, "consume_id", x.id, "type", x.type, "item", x.item, "reason", param("reason"), "create_time", now()));
                msgOk = "举报成功，我们会尽快处理";
                return null;
            }
            case "/api/user/buy":
                return buy(u);
            case "/api/user/cancel":
                users.remove(u.id);
                tokens.values().removeIf(id -> id == u.id);
                for (Car c : cars.values()) if (c.user == u.id) c.status = TAKEN_DOWN;
                for (WantBuy w : wantBuys.values()) if (w.user == u.id) w.status = TAKEN_DOWN;
                msgOk = "账号已注销";
                return null;
            default:
                throw new NotFound();
        }
    }

    private static <T> List<T> reversed(List<T> list) {
        List<T> r = new ArrayList<>(list);
        Collections.reverse(r);
        return r;
    }

    // ---------------------------------------------------------------- users, orders

    private User byPhoneAndCode() {
        String phone = param("phone"), code = param("code");
        if (phone.isEmpty()) throw new Fail(0, "请输入手机号");
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) throw new Fail(0, "验证码错误");
        smsCodes.remove(phone);
        return users.values().stream().filter(x -> x.phone.equals(phone)).findFirst().orElseGet(() -> {
            User u = new User();
            u.id = ++nextId; u.phone = phone; u.nickname = "用户" + phone.substring(phone.length() - 4); u.portrait = seed.config.default_img;
            users.put(u.id, u);
            notice(u.id, "欢迎使用", "感谢您注册，发布车源即可被更多买家看到。");
            return u;
        });
    }

    private String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    private Object order(User u, int payType, double amount, String what) {
        Order o = new Order();
        o.order_no = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++nextId);
        o.user = u.id; o.pay_type = payType; o.money = money(amount); o.what = what; o.paid = payType == BEANS;
        orders.add(o);
        return m("money", o.money, "order_no", o.order_no);
    }

    private Object buy(User u) {
        int type = intParam("type"), id = intParam("type_id"), pay = intParam("pay_type");
        if (type != 0 && type != 1) throw new Fail(0, "参数错误");
        int owner = type == 0 ? car(id).user : wantBuy(id).user;
        int price = type == 0 ? seed.config.sell_price : seed.config.buy_price;
        String what = type == 0 ? "查看车源电话：" + title(car(id)) : "查看求购电话：" + title(wantBuy(id));
        if (owner == u.id || bought(u, type, id)) throw new Fail(0, "您已可查看该电话");
        if (pay != WECHAT && pay != ALIPAY && pay != BEANS) throw new Fail(0, "请选择支付方式");
        if (pay == BEANS) {
            if (u.beans < price) throw new Fail(0, "开心豆不足，请先充值");
            u.beans -= price;
            beanRecord(u, what, -price);
            Purchase x = new Purchase();
            x.id = ++nextId; x.user = u.id; x.type = type; x.item = id; x.create_time = now();
            purchases.add(x);
            msgOk = "购买成功";
        }
        // For WeChat or Alipay this only records an unpaid order and returns its amount and
        // number; no payment service is contacted, unlike the real backend, and no purchase is
        // recorded for such an order, so here only a bean payment makes the owner's phone number
        // visible.
        return order(u, pay, price, what);
    }

    private boolean bought(User u, int type, int id) {
        return u != null && purchases.stream().anyMatch(x -> x.user == u.id && x.type == type && x.item == id);
    }

    // ---------------------------------------------------------------- car sources

    private Car car(int id) {
        Car c = cars.get(id);
        if (c == null) throw new Fail(0, "车源不存在");
        return c;
    }

    private Car ownCar(User u) {
        Car c = car(intParam("sell_id"));
        if (c.user != u.id) throw new Fail(0, "只能操作自己发布的车源");
        return c;
    }

    private Predicate<Car> onSaleIn(int city) { return c -> c.status == ON_SALE && (city == 0 || c.location_city == city); }

    private static double ageYears(String yyyyMM) {
        LocalDateTime n = LocalDateTime.now();
        try {
            int y = Integer.parseInt(yyyyMM.substring(0, 4)), mo = Integer.parseInt(yyyyMM.substring(4, 6));
            return ((n.getYear() * 12 + n.getMonthValue()) - (y * 12 + mo)) / 12.0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private Stream<Car> carList() {
        String kw = param("keyword").toLowerCase(Locale.ROOT);
        int brand = intParam("brand_id"), ser = intParam("series_id");
        double[] price = range(param("price")), age = range(param("age"));
        Comparator<Car> newest = Comparator.comparing((Car c) -> c.create_time).thenComparingInt(c -> c.id).reversed();
        Comparator<Car> order;
        switch (intParam("sort")) {
            case 1: order = Comparator.comparingDouble(c -> c.price); break;
            case 2: order = Comparator.comparingDouble((Car c) -> c.price).reversed(); break;
            case 3: order = Comparator.comparing((Car c) -> c.buy_time).reversed(); break;
            case 4: order = Comparator.comparingDouble(c -> c.mileage); break;
            default: order = newest;
        }
        return cars.values().stream().filter(onSaleIn(cityFilter()))
                .filter(c -> kw.isEmpty() || (title(c) + c.desc).toLowerCase(Locale.ROOT).contains(kw))
                .filter(c -> brand == 0 || types.get(c.type).series.brand.id == brand)
                .filter(c -> ser == 0 || types.get(c.type).series.id == ser)
                .filter(c -> in(c.price, price) && in(ageYears(c.buy_time), age))
                .sorted(order.thenComparing(newest));
    }

    private String title(Car c) {
        Type t = types.get(c.type);
        return t.series.brand.name + " " + t.series.name + " " + t.name;
    }

    private Map<String, Object> simpleCar(Car c, int consumeId) {
        Type t = types.get(c.type);
        City loc = cities.get(c.location_city);
        return m("sell_id", c.id, "consume_id", consumeId, "is_detection", c.detection, "sell_title", title(c),
                "original_price", "新车价" + fmt(t.guide_price) + "万", "img", url(c.album.isEmpty() ? seed.config.default_img : c.album.get(0)),
                "create_time", c.create_time, "price", fmt(c.price) + "万",
                "describe", buyTime(c.buy_time) + "/" + fmt(c.mileage) + "万公里/" + (loc == null ? "" : loc.name));
    }

    private static String buyTime(String yyyyMM) {
        return yyyyMM.length() == 6 ? yyyyMM.substring(0, 4) + "年" + Integer.parseInt(yyyyMM.substring(4)) + "月" : yyyyMM;
    }

    private Map<String, Object> carData(Car c, User viewer) {
        boolean canSee = viewer != null && (viewer.id == c.user || bought(viewer, 0, c.id));
        User owner = users.get(c.user);
        String phone = owner == null ? "" : canSee ? owner.phone : mask(owner.phone);
        Map<String, Object> d = simpleCar(c, 0);
        d.putAll(m("is_buy", canSee ? 1 : 0, "is_collection", viewer != null && viewer.collections.contains(c.id) ? 1 : 0,
                "album", c.album.stream().map(this::url).collect(Collectors.joining(",")), "sell_price", seed.config.sell_price,
                "mileage", fmt(c.mileage) + "万公里", "buy_time", buyTime(c.buy_time), "brand_name", types.get(c.type).series.brand.name,
                "colour", c.colour, "gearbox", c.gearbox, "transfer", c.transfer, "nature", c.nature,
                "location_city", cityName(c.location_city), "ascription_city", cityName(c.ascription_city), "desc", c.desc,
                "views", String.valueOf(c.views), "phone", phone, "detection_url", url("page/detection?sell_id=" + c.id),
                "share", share(url("page/car/" + c.id), title(c), fmt(c.price) + "万 " + d.get("describe"), (String) d.get("img"))));
        return d;
    }

    private Map<String, Object> carForEdit(Car c) {
        Type t = types.get(c.type);
        return m("album", c.album.stream().map(this::url).collect(Collectors.joining(",")),
                "ascription_city", cityName(c.ascription_city), "ascription_city_id", c.ascription_city, "brand_id", t.series.brand.id,
                "brand_name", t.series.brand.name, "buy_time", c.buy_time, "colour", c.colour, "desc", c.desc, "gearbox", c.gearbox,
                "id", c.id, "location_city", cityName(c.location_city), "location_city_id", c.location_city, "mileage", fmt(c.mileage) + "万公里",
                "nature", c.nature, "original_price", fmt(t.guide_price) + "万", "price", fmt(c.price) + "万", "series_id", t.series.id,
                "transfer", c.transfer, "type_id", t.id, "type_name", t.series.name + " " + t.name);
    }

    private String cityName(int id) {
        City c = cities.get(id);
        return id == 0 || c == null ? "全国" : c.name;
    }

    /** Posting logged out needs phone + SMS code: the poster becomes that phone's user and gets a token back. */
    private Object releaseCar(Car existing) {
        User u = user();
        String token = null;
        if (u == null) {
            if (param("phone").isEmpty()) throw new Fail(param("token").isEmpty() ? 0 : 2, "请输入手机号");
            u = byPhoneAndCode();
            token = newToken(u);
        }
        Type t = types.get(intParam("type_id"));
        if (t == null) throw new Fail(0, "请选择车型");
        if (!cities.containsKey(intParam("location_city_id"))) throw new Fail(0, "请选择车辆所在地");
        if (!cities.containsKey(intParam("ascription_city_id"))) throw new Fail(0, "请选择车辆归属地");
        if (!param("buy_time").matches("\\d{6}")) throw new Fail(0, "请选择首次上牌时间");
        double mileage = doubleParam("mileage", "行驶里程"), price = doubleParam("price", "价格");
        if (price <= 0) throw new Fail(0, "请填写正确的价格");
        final int uid = u.id;
        if (existing == null && cars.values().stream().filter(c -> c.user == uid && c.status != TAKEN_DOWN).count() >= seed.config.most_release)
            throw new Fail(0, "每个用户最多同时发布" + seed.config.most_release + "辆车");
        Car c = existing != null ? existing : new Car();
        if (existing == null) { c.id = ++nextId; c.user = u.id; c.create_time = now(); cars.put(c.id, c); }
        c.type = t.id; c.mileage = mileage; c.price = price; c.buy_time = param("buy_time");
        c.colour = param("colour"); c.gearbox = param("gearbox"); c.transfer = param("transfer"); c.nature = param("nature"); c.desc = param("desc");
        c.location_city = intParam("location_city_id"); c.ascription_city = intParam("ascription_city_id");
        c.album = new ArrayList<>();
        for (String a : param("album").split(",")) if (!a.isBlank()) c.album.add(a.startsWith(baseUrl()) ? a.substring(baseUrl().length()) : a);
        c.status = IN_REVIEW;
        msgOk = existing == null ? "发布成功，请等待审核" : "修改成功，请等待审核";
        return token == null ? null : m("token", token);
    }

    // ---------------------------------------------------------------- want-buys

    private WantBuy wantBuy(int id) {
        WantBuy w = wantBuys.get(id);
        if (w == null) throw new Fail(0, "求购不存在");
        return w;
    }

    private WantBuy ownWantBuy(User u) {
        WantBuy w = wantBuy(intParam("buy_id"));
        if (w.user != u.id) throw new Fail(0, "只能操作自己发布的求购");
        return w;
    }

    /** Age label ("1-3年", "一年以内", "10年以上", "不限") as a year range, 0 = open. */
    private static double[] ageRange(String label) {
        if (label.equals("一年以内")) return new double[]{0, 1};
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("(\\d+)(?:-(\\d+))?年(以上)?").matcher(label);
        if (!mt.matches()) return new double[]{0, 0};
        return new double[]{Double.parseDouble(mt.group(1)), mt.group(2) != null ? Double.parseDouble(mt.group(2)) : 0};
    }

    private Stream<WantBuy> wantBuyList() {
        int city = cityFilter(), brand = intParam("brand_id"), ser = intParam("series_id");
        double[] price = range(param("price")), age = range(param("age"));
        Comparator<WantBuy> newest = Comparator.comparing((WantBuy w) -> w.create_time).thenComparingInt(w -> w.id).reversed();
        Comparator<WantBuy> order;
        switch (intParam("sort")) {
            case 1: order = Comparator.comparingDouble(w -> w.min_price); break;
            case 2: order = Comparator.comparingDouble((WantBuy w) -> w.max_price).reversed(); break;
            case 3: order = Comparator.comparingDouble(w -> ageRange(w.age)[0]); break;
            default: order = newest;
        }
        return wantBuys.values().stream().filter(w -> w.status == ON_SALE && (city == 0 || w.city == 0 || w.city == city))
                .filter(w -> brand == 0 || series.get(w.series).brand.id == brand)
                .filter(w -> ser == 0 || w.series == ser)
                .filter(w -> overlaps(w.min_price, w.max_price, price) && overlaps(ageRange(w.age)[0], ageRange(w.age)[1], age))
                .sorted(order.thenComparing(newest));
    }

    private String title(WantBuy w) {
        Series se = series.get(w.series);
        return se.brand.name + " " + se.name;
    }

    private Map<String, Object> simpleWantBuy(WantBuy w, int consumeId) {
        return m("buy_id", w.id, "consume_id", consumeId, "buy_title", title(w), "price", fmt(w.min_price) + "-" + fmt(w.max_price) + "万",
                "age", w.age, "colour", w.colour, "buy_city", cityName(w.city),
                "describe", cityName(w.city) + "/" + w.displacement + "/" + w.gearbox + "/" + w.age, "desc", w.desc,
                "views", String.valueOf(w.views), "create_time", w.create_time);
    }

    private Map<String, Object> wantBuyData(WantBuy w, User viewer) {
        boolean canSee = viewer != null && (viewer.id == w.user || bought(viewer, 1, w.id));
        User owner = users.get(w.user);
        Map<String, Object> d = simpleWantBuy(w, 0);
        d.putAll(m("brand_name", series.get(w.series).brand.name, "displacement", w.displacement, "gearbox", w.gearbox,
                "buy_price", String.valueOf(seed.config.buy_price), "phone", owner == null ? "" : canSee ? owner.phone : mask(owner.phone),
                "is_buy", canSee ? 1 : 0));
        return d;
    }

    private Map<String, Object> wantBuyForEdit(WantBuy w) {
        Series se = series.get(w.series);
        return m("age", w.age, "brand_id", se.brand.id, "brand_name", se.brand.name, "buy_city", cityName(w.city), "buy_city_id", w.city,
                "colour", w.colour, "desc", w.desc, "displacement", w.displacement, "gearbox", w.gearbox, "id", w.id,
                "max_price", fmt(w.max_price), "min_price", fmt(w.min_price), "series_id", se.id, "series_name", se.name);
    }

    private Object releaseWantBuy(WantBuy existing) {
        User u = user();
        String token = null;
        if (u == null) {
            if (param("phone").isEmpty()) throw new Fail(param("token").isEmpty() ? 0 : 2, "请输入手机号");
            u = byPhoneAndCode();
            token = newToken(u);
        }
        Series se = series.get(intParam("series_id"));
        if (se == null) throw new Fail(0, "请选择品牌车系");
        int city = intParam("buy_city_id");
        if (city != 0 && !cities.containsKey(city)) throw new Fail(0, "请选择购车地区");
        double min = doubleParam("min_price", "最低价格"), max = doubleParam("max_price", "最高价格");
        if (min < 0 || max < min) throw new Fail(0, "请填写正确的价格区间");
        WantBuy w = existing != null ? existing : new WantBuy();
        if (existing == null) { w.id = ++nextId; w.user = u.id; w.create_time = now(); wantBuys.put(w.id, w); }
        w.series = se.id; w.city = city; w.min_price = min; w.max_price = max;
        w.age = param("age").isEmpty() ? "不限" : param("age"); w.colour = param("colour"); w.gearbox = param("gearbox");
        w.displacement = param("displacement"); w.desc = param("desc");
        w.status = IN_REVIEW;
        msgOk = existing == null ? "发布成功，请等待审核" : "修改成功，请等待审核";
        return token == null ? null : m("token", token);
    }

    // ---------------------------------------------------------------- home, news, ads

    private Map<String, Object> home() {
        User u = user();
        return m("default_search", seed.config.default_search, "ad", ads(1), "join_url", url("page/join"), "about_url", url("page/about"),
                "loan_url", url("page/loan"), "detection_url", url("page/detection"),
                "brand", brands.values().stream().filter(b -> b.hot).map(this::brand).collect(Collectors.toList()),
                "portrait", u == null ? "" : url(u.portrait), "is_login", u == null ? "0" : "1", "money", u == null ? "0.00" : money(u.money),
                "recommend_count", u == null ? 0 : u.invited, "money_url", url("page/wallet" + (u == null ? "" : "?uid=" + u.id)));
    }

    private List<Object> ads(int position) {
        return seed.ads.stream().filter(a -> a.position == position)
                .map(a -> m("ad_id", a.id, "ad_type", a.type, "ad_img", url(a.img), "type_value", a.type == 4 ? url(a.value) : a.value))
                .collect(Collectors.toList());
    }

    private Map<String, Object> news(NewsItem n) {
        String info = url("page/news/" + n.id);
        return m("id", n.id, "title", n.title, "img", url(n.img), "create_time", n.create_time, "views", String.valueOf(n.views),
                "info_url", info, "share", share(info, n.title, n.body, url(n.img)));
    }

    private static Map<String, Object> share(String url, String title, String desc, String img) {
        return m("url", url, "title", title, "desc", desc, "img", img);
    }

    private Map<String, Object> city(City c) { return m("city_id", String.valueOf(c.id), "city_name", c.name); }

    private Map<String, Object> brand(Brand b) { return m("brand_id", b.id, "brand_img", url(b.img), "brand_name", b.name); }

    // ---------------------------------------------------------------- pages and images

    private static String esc(String t) { return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    private String page(String path) {
        String[] parts = path.substring("/page/".length()).split("/");
        int id = parts.length > 1 && parts[1].matches("\\d{1,9}") ? Integer.parseInt(parts[1]) : 0;
        User u = users.get(intParam("uid"));
        switch (parts[0]) {
            case "agreement": return html("用户服务协议", "<p>使用本平台发布和查看车辆信息，即表示您同意遵守平台规则，保证所发布信息真实有效。</p>");
            case "join": return html("加入我们", "<p>欢迎车商入驻，发布车源更快成交。</p>");
            case "about": return html("关于我们", "<p>一个买卖二手车的信息平台。</p>");
            case "loan": return html("我要贷款", "<p>提交信息后，贷款顾问将与您联系。</p>");
            case "detection": {
                Car c = cars.get(intParam("sell_id"));
                return html("车辆检测", c == null ? "<p>预约专业检测师上门检测。</p>"
                        : "<p>" + esc(title(c)) + "</p><p>" + (c.detection == 1 ? "已通过检测：无重大事故、无泡水、无火烧。" : "该车尚未检测。") + "</p>");
            }
            case "wallet": return html("我的钱包", u == null ? "<p>请先登录</p>"
                    : "<p>余额：" + money(u.money) + " 元</p><p>开心豆：" + u.beans + " 个</p>");
            case "invite": return html("邀请注册", "<p>" + (u == null ? "" : esc(u.nickname)) + "邀请您注册，发布车源更快成交。</p>");
            case "tuiguang": return html("推广记录", u == null ? "<p>无</p>" : "bean".equals(param("kind"))
                    ? "<p>推广奖励：" + u.invited * seed.config.invite_bean + " 个开心豆</p>" : "<p>已推广：" + u.invited + " 人</p>");
            case "news": {
                NewsItem n = seed.news.stream().filter(x -> x.id == id).findFirst().orElse(null);
                if (n == null) return null;
                n.views++;
                return html(n.title, "<p>" + esc(n.create_time) + "</p><img src=\"" + url(n.img) + "\"><p>" + esc(n.body) + "</p>");
            }
            case "notice": {
                Notice n = seed.notices.stream().filter(x -> x.id == id).findFirst().orElse(null);
                if (n == null) return null;
                n.is_read = 1;
                return html(n.title, "<p>" + esc(n.create_time) + "</p><p>" + esc(n.body) + "</p>");
            }
            case "car": {
                Car c = cars.get(id);
                return c == null ? null : html(title(c), "<img src=\"" + url(c.album.isEmpty() ? seed.config.default_img : c.album.get(0))
                        + "\"><p>" + fmt(c.price) + "万</p><p>" + esc(c.desc) + "</p>");
            }
            default: return null;
        }
    }

    /** A small solid PNG whose colour follows the name. */
    private static byte[] png(String name) {
        int w = 120, h = 80, rgb = name.hashCode() & 0xBFBFBF | 0x303030;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + w * 3];
                for (int x = 0; x < w; x++) { row[1 + x * 3] = (byte) (rgb >> 16); row[2 + x * 3] = (byte) (rgb >> 8); row[3 + x * 3] = (byte) rgb; }
                for (int y = 0; y < h; y++) z.write(row);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
