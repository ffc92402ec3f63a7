/*
 * Stand-in for the app's own server (not the real server): its in-memory state and the answer of
 * each endpoint, computed from the request. The seed (cities, sites, businesses, car levels,
 * drivers, routes, tags, configuration) is state that the endpoints read and change.
 * Order states (mainStatus/subStatus): 10/10100 waiting for a driver; 20/20100 taken (booked),
 * 20200 driver coming, 20300 driver arrived, 20400 on the trip; 30/30100 to pay; 40/40100 paid, to
 * rate, 40200 done; 90/90101 cancelled by the passenger, 90201 cancelled by the system.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class State {
    /** An answer with a failed return code. */
    public static final class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    private static final int PAGE = 10;
    private static final double KMH = 30;
    private final Random random = new Random();
    private final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, JSONObject> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private final Map<String, List<JSONObject>> lists = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final JSONArray cities = new JSONArray(), sites = new JSONArray(), businesses = new JSONArray(),
            levels = new JSONArray(), drivers = new JSONArray(), routes = new JSONArray(), tags = new JSONArray(),
            recharges = new JSONArray(), activities = new JSONArray();
    private final JSONObject config = new JSONObject(true);
    private final Map<String, JSONObject> redeemCodes = new HashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-auto");
        t.setDaemon(true);
        return t;
    });
    private final long autoMs = Long.getLong("standin.auto.ms", 0L);
    private int seq = 1000;
    PushServer push;

    State() {
        city("厦门市", "350200", 24.490474, 118.110221, 1);
        city("福州市", "350100", 26.0745, 119.2965, 0);
        site("350200", "厦门高崎国际机场", 24.5440, 118.1278, 1);
        site("350200", "厦门站", 24.4684, 118.1158, 2);
        site("350200", "厦门北站", 24.6376, 118.0741, 2);
        site("350100", "福州长乐国际机场", 25.9350, 119.6633, 1);
        site("350100", "福州站", 26.1120, 119.3186, 2);
        String[][] busi = {{"2", "专车"}, {"1", "出租车"}, {"3", "接送机"}, {"9", "接机"}, {"10", "送机"}, {"4", "城际巴士"},
                {"6", "包车"}, {"7", "租车"}, {"8", "定制用车"}};
        for (String[] b : busi) {
            String ent = String.format("ENTBUSINESS1%020d", Integer.parseInt(b[0]));
            // The airport-car business (3) runs per city: its uuid names the city whose airports it serves.
            for (Object c : b[0].equals("3") ? cities : Collections.singletonList(null)) {
                String adcode = c == null ? null : ((JSONObject) c).getString("adcode");
                String uuid = "BUSI" + b[0] + (adcode == null ? "" : "-" + adcode);
                businesses.add(o("uuid", uuid, "entBusiUuid", ent, "name", b[1], "label", b[1], "default", b[0].equals("2"), "adcode", adcode));
                if (b[0].equals("1")) {
                    level(uuid, "出租车", 10, 3, 2.6, 0); // the taxi meter: start fare, then by km
                    continue;
                }
                level(uuid, "经济型", 8, 3, 2.0, 0.3);
                level(uuid, "舒适型", 12, 3, 2.8, 0.4);
                level(uuid, "商务型", 18, 3, 3.5, 0.5);
            }
        }
        driver("张师傅", "闽D·D1234", "比亚迪 秦", "白色", 24.4960, 118.1150, "经济型", "金牌司机");
        driver("李师傅", "闽D·D5678", "吉利 帝豪", "银色", 24.4850, 118.1050, "经济型", "老司机");
        driver("王师傅", "闽A·D2468", "大众 朗逸", "黑色", 26.0800, 119.3000, "舒适型", "金牌司机", "老司机");
        long day = System.currentTimeMillis() / 86400000L * 86400000L + 86400000L;
        route("厦门市", "厦门枋湖客运中心", "福州市", "福州汽车北站", day + 3600000L, 90, 30);
        route("厦门市", "厦门枋湖客运中心", "泉州市", "泉州客运中心站", day + 6 * 3600000L, 40, 30);
        route("福州市", "福州汽车北站", "厦门市", "厦门枋湖客运中心", day + 2 * 3600000L, 90, 30);
        String[][] tagSeed = {{"cancel", "行程有变", "司机太远", "等待时间太长"}, {"complain", "司机绕路", "态度不好", "车内不整洁"},
                {"problem", "费用疑问", "物品遗失", "其他问题"}, {"talk", "我已到上车点", "请尽快来接我"},
                {"rate", "准时", "车内整洁", "服务热情"}, {"driver", "金牌司机", "老司机"}};
        for (String[] t : tagSeed) {
            for (int i = 1; i < t.length; i++) tags.add(o("uuid", id("TAG"), "tagName", t[i], "name", t[i], "content", t[i], "type", t[0],
                    "linkUrl", t[0].equals("problem") ? "https://" + StandinServer.hostSetting() + "/h5/problem" + i : ""));
        }
        int[][] rch = {{100, 10}, {300, 40}, {500, 80}};
        for (int[] r : rch) recharges.add(o("uuid", id("RCH"), "name", "充" + r[0] + "送" + r[1], "moneyRchg", r[0], "moneyGift", r[1], "limitLower", r[0], "limitUpper", 5000, "discount", 1f));
        config.putAll(o("lowestAmount", "100", "freeShippingAmount", "200", "invoiceContent", "客运服务费",
                "introduction", "出行服务（stand-in）", "copyright", "stand-in", "serverPhone", "4000000000",
                "emergency_methods", "1", "clientLog_pass", "0", "rchgInlet", 1, "cityLat", "24.490474", "cityLng", "118.110221",
                "NaviStrategy", 0, "memberDiscount", 1f, "passRealNameCert", 1, "dayRentStartTime", "08:00",
                "halfDayRentStartTime", "08:00", "driverCharterFare", "600", "latestVersion",
                System.getProperty("standin.app.version", "2.0.0"), "ticketIntro", "发车前30分钟可免费退票"));
        String code = "STANDIN" + (100 + random.nextInt(900));
        redeemCodes.put(code, o("name", "立减券", "money", 10.0, "minMoney", 20.0));
        System.out.println("[standin] coupon redeem code: " + code);
    }

    // ---- seed helpers and small utilities

    private void city(String name, String adcode, double lat, double lng, int isDefault) {
        cities.add(o("uuid", "CITY" + adcode, "cityName", name, "city", name, "adcode", adcode, "lat", lat, "lng", lng, "isDefault", isDefault));
    }

    private void site(String adcode, String name, double lat, double lng, int type) {
        sites.add(o("uuid", id("SITE"), "adcode", adcode, "name", name, "siteLat", lat, "siteLng", lng, "siteType", type));
    }

    private void level(String busiUuid, String name, double start, double startTrip, double perKm, double perMin) {
        levels.add(o("uuid", id("VEHLV"), "busiUuid", busiUuid, "name", name, "pic", "", "startFare", start,
                "startTrip", startTrip, "perKm", perKm, "perMinute", perMin, "freeWait", 3, "waitPerMinute", 0.5));
    }

    private void driver(String name, String no, String brand, String color, double lat, double lng, String level, String... tagNames) {
        String uuid = id("DRV");
        String phone = "1390000" + (seq % 10000);
        drivers.add(o("uuid", uuid, "driverUuid", uuid, "name", name, "actualName", name, "mobile", phone, "phone", phone,
                "vehicleNo", no, "plateNumber", no, "vehicleBrand", brand, "vehicleColor", color, "vehicleInfo", color + " " + brand,
                "carBrandColor", color + " " + brand, "orderCount", 0, "score", 5.0, "avatar", "", "face", "", "countConfirm", 0, "driverRemark", "",
                "level", level, "tags", java.util.Arrays.asList(tagNames), "lat", lat, "lng", lng));
    }

    private void route(String from, String fromStation, String to, String toStation, long depart, double price, int seats) {
        routes.add(o("uuid", id("ROUTE"), "originCity", from, "originStation", fromStation, "destCity", to,
                "destStation", toStation, "departTime", depart, "price", String.valueOf(price), "remindTicket", seats));
    }

    static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private String id(String prefix) {
        return prefix + System.currentTimeMillis() % 100000000L + (seq++);
    }

    private static double num(Map<String, String> p, String key) {
        try {
            return Double.parseDouble(p.get(key));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String req(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) throw new Fail(90000, "缺少参数 " + key, null);
        return v;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Straight-line distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.pow(Math.sin((lat2 - lat1) * r / 2), 2)
                + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.pow(Math.sin((lng2 - lng1) * r / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private List<JSONObject> list(String kind, JSONObject user) {
        return lists.computeIfAbsent(kind + ":" + user.getString("uuid"), k -> new ArrayList<>());
    }

    private static List<JSONObject> page(List<JSONObject> all, Map<String, String> p) {
        int page = Math.max(1, (int) num(p, "nowPage"));
        List<JSONObject> rev = new ArrayList<>(all);
        Collections.reverse(rev);
        return rev.subList(Math.min(rev.size(), (page - 1) * PAGE), Math.min(rev.size(), page * PAGE));
    }

    private static List<JSONObject> where(List<?> from, String key, Object value) {
        List<JSONObject> out = new ArrayList<>();
        for (Object x : from) {
            JSONObject j = (JSONObject) x;
            if (value == null || String.valueOf(value).equals(j.getString(key))) out.add(j);
        }
        return out;
    }

    private static JSONObject find(List<?> from, String key, Object value) {
        if (value == null) throw new Fail(90000, "缺少参数 " + key, null);
        List<JSONObject> all = where(from, key, value);
        if (all.isEmpty()) throw new Fail(90000, "未找到 " + key + "=" + value, null);
        return all.get(0);
    }

    /** The open city's adcode for its name (with or without 市), its adcode or the adcode of one of its districts. */
    private String adcodeOf(String cityOrAdcode) {
        for (Object c : cities) {
            JSONObject j = (JSONObject) c;
            String name = j.getString("cityName"), adcode = j.getString("adcode");
            if (name.equals(cityOrAdcode) || name.replace("市", "").equals(cityOrAdcode)
                    || cityOrAdcode.matches("\\d{6}") && cityOrAdcode.startsWith(adcode.substring(0, 4))) return adcode;
        }
        return cityOrAdcode;
    }

    /** The SMS code last sent for a login by phone (a test reads it instead of a phone). */
    public synchronized String smsCode(String phone) {
        return codes.get("login:" + phone);
    }

    /** The SMS code last sent under key: "card:" + phone (binding a card), "bankpay:" + card uuid (paying by card). */
    public synchronized String smsCodeFor(String key) {
        return codes.get(key);
    }

    /** The coupon redeem code printed at start (a test reads it instead of the console). */
    public synchronized String redeemCode() {
        return redeemCodes.keySet().iterator().next();
    }

    /** The payUuid of the user's last third-party payment, as its provider would know it. */
    public synchronized String lastPayUuid(String phone) {
        List<JSONObject> pays = list("pay", user(phone));
        return pays.isEmpty() ? null : pays.get(pays.size() - 1).getString("payUuid");
    }

    /** The phone's orders as the server holds them, oldest first (a test reads what the server got). */
    public synchronized List<JSONObject> orders(String phone) {
        return ordersOf(user(phone).getString("uuid"), 0);
    }

    /** Cancels each order still waiting or under way, which frees its driver (a test leaves none open). */
    public synchronized void cancelOpenOrders() {
        for (JSONObject order : new ArrayList<>(orders.values())) {
            int main = order.getIntValue("mainStatus");
            if (main == 10 || main == 20) move(order.getString("uuid"), "cancel");
        }
    }

    /** Bars the phone from logging in (the server's 30002 answer with this message). */
    public synchronized void forbid(String phone, String msg) {
        user(phone).put("forbidden", msg);
    }

    synchronized String userOfToken(String token) {
        JSONObject u = token == null ? null : tokens.get(token);
        return u == null ? null : u.getString("uuid");
    }

    synchronized byte[] file(String id) {
        return files.get(id);
    }

    synchronized JSONObject config() {
        return config;
    }

    private String sms(String key, String phone) {
        String code = key.startsWith("login:") ? String.format("%04d", random.nextInt(10000)) : String.format("%06d", random.nextInt(1000000));
        codes.put(key, code);
        // The code only goes to the console and into codes, and no SMS is sent to the phone,
        // unlike a server that delivers verification codes by SMS.
        System.out.println("[standin] SMS code for " + phone + ": " + code);
        return code;
    }

    private void checkCode(String key, String code) {
        if (code == null || !code.equals(codes.get(key))) throw new Fail(90000, "验证码错误", null);
        codes.remove(key);
    }

    private JSONObject user(String phone) {
        return users.computeIfAbsent(phone, k -> o("uuid", id("PAS"), "mobile", phone, "nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)),
                "sex", "1", "avatar", "", "actualName", "", "idcard", "", "certStatus", 0, "balance", 0.0, "invoiceBalance", 0.0,
                "createTime", System.currentTimeMillis()));
    }

    private JSONObject userByUuid(String uuid) {
        for (JSONObject u : users.values()) if (u.getString("uuid").equals(uuid)) return u;
        return null;
    }

    private JSONObject publicUser(JSONObject u) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(u);
        copy.remove("token");
        return copy;
    }

    private void money(JSONObject u, double delta, String remark) {
        u.put("balance", round(u.getDoubleValue("balance") + delta));
        list("balance", u).add(o("uuid", id("BAL"), "money", (delta > 0 ? "+" : "") + round(delta), "remark", remark,
                "createTime", System.currentTimeMillis()));
    }

    private void message(JSONObject u, String title, String content, String orderUuid) {
        list("message", u).add(o("uuid", id("MSG"), "title", title, "content", content, "type", 1, "orderUuid", orderUuid,
                "linkUrl", "", "pushTime", System.currentTimeMillis()));
    }

    // ---- fares

    private JSONObject levelFor(Map<String, String> p) {
        for (String k : new String[]{"vehLvUuid", "carType", "carLevelUuid"}) {
            if (p.get(k) != null && !where(levels, "uuid", p.get(k)).isEmpty()) return where(levels, "uuid", p.get(k)).get(0);
        }
        List<JSONObject> ofBusi = where(levels, "busiUuid", p.get("busiUuid"));
        return ofBusi.isEmpty() ? (JSONObject) levels.get(0) : ofBusi.get(0);
    }

    private JSONObject bestCoupon(JSONObject u, double total, String couponUuid) {
        JSONObject best = null;
        if (u == null) return null;
        for (JSONObject c : list("coupon", u)) {
            if (c.getIntValue("status") != 1 || c.getDoubleValue("minMoney") > total) continue;
            if (couponUuid != null && !couponUuid.isEmpty()) {
                if (couponUuid.equals(c.getString("uuid"))) return c;
            } else if (best == null || c.getDoubleValue("money") > best.getDoubleValue("money")) {
                best = c;
            }
        }
        return best;
    }

    /** Start fee + km beyond the start distance × rate + minutes × rate + tip, less the best coupon. */
    private JSONObject fare(JSONObject level, double km, double minutes, double waitFare, double tip, JSONObject u, String couponUuid) {
        double start = level.getDoubleValue("startFare");
        double mileage = round(Math.max(0, km - level.getDoubleValue("startTrip")) * level.getDoubleValue("perKm"));
        double time = round(minutes * level.getDoubleValue("perMinute"));
        double total = round(start + mileage + time + waitFare + tip);
        JSONObject coupon = bestCoupon(u, total, couponUuid);
        double couponMoney = coupon == null ? 0 : Math.min(total, coupon.getDoubleValue("money"));
        JSONArray items = new JSONArray();
        items.add(o("item", "起步价", "cost", String.valueOf(start)));
        items.add(o("item", "里程费(" + round(km) + "公里)", "cost", String.valueOf(mileage)));
        items.add(o("item", "时长费(" + Math.round(minutes) + "分钟)", "cost", String.valueOf(time)));
        if (waitFare > 0) items.add(o("item", "等候费", "cost", String.valueOf(round(waitFare))));
        if (tip > 0) items.add(o("item", "调度费", "cost", String.valueOf(tip)));
        return o("totalFare", total, "couponMoney", couponMoney, "benefitUuid", coupon == null ? "" : coupon.getString("uuid"),
                "isValuation", 1, "isDenominated", 1, "remark", "约" + round(km) + "公里，" + Math.round(minutes) + "分钟",
                "giftRemark", "", "rechargeRemark", "", "planTrip", round(km), "planTime", Math.round(minutes * 60000),
                "costItemBean", items);
    }

    private JSONObject estimate(Map<String, String> p, JSONObject u) {
        double km = num(p, "planTrip");
        if (km <= 0) km = km(num(p, "originLat"), num(p, "originLng"), num(p, "destLat"), num(p, "destLng"));
        double minutes = num(p, "planTime") > 0 ? num(p, "planTime") / 60000 : km / KMH * 60;
        double tip = Math.max(num(p, "serviceFare"), num(p, "tip"));
        return fare(levelFor(p), km, minutes, 0, tip, u, p.get("couponUuid"));
    }

    // ---- orders

    private JSONObject order(String uuid, JSONObject u) {
        JSONObject order = orders.get(uuid);
        if (order == null && uuid != null) {
            for (JSONObject x : orders.values()) if (uuid.equals(x.getString("id"))) order = x;
        }
        if (order == null || (u != null && !u.getString("uuid").equals(order.getString("passengerUuid")))) {
            throw new Fail(1200, "订单不存在", null);
        }
        return order;
    }

    private JSONObject homeOrder(JSONObject u) {
        JSONObject found = null;
        int status = 9;
        for (JSONObject x : orders.values()) {
            if (!x.getString("passengerUuid").equals(u.getString("uuid"))) continue;
            int main = x.getIntValue("mainStatus"), sub = x.getIntValue("subStatus");
            int s = main == 10 ? 1 : sub == 20100 ? 4 : main == 20 ? 2 : main == 30 ? 3 : 9;
            if (s != 9) {
                found = x;
                status = s;
            }
        }
        return o("orderUuid", found == null ? null : found.getString("uuid"), "entBusiUuid",
                found == null ? null : found.getString("entBusiUuid"), "status", status);
    }

    private JSONObject createOrder(JSONObject u, Map<String, String> p, String kind) {
        boolean booked = p.get("departTime") != null && num(p, "departTime") > System.currentTimeMillis() + 600000;
        JSONObject home = homeOrder(u);
        int hs = home.getIntValue("status");
        if (!booked && (hs == 1 || hs == 2)) throw new Fail(31002, "您有进行中的订单", home);
        if (hs == 3) throw new Fail(31001, "您有未支付的订单", home);
        for (String k : new String[]{"originLat", "originLng", "destLat", "destLng"}) req(p, k);
        JSONObject level = levelFor(p);
        JSONObject busi = find(businesses, "uuid", level.getString("busiUuid"));
        JSONObject est = estimate(p, u);
        long now = System.currentTimeMillis();
        String uuid = id("ORD");
        JSONObject order = o("uuid", uuid, "id", String.valueOf(seq), "kind", kind, "passengerUuid", u.getString("uuid"),
                "mainStatus", 10, "subStatus", 10100, "typeTime", booked ? 2 : 1, "typeTrip", booked ? 0 : 7,
                "originAddress", p.getOrDefault("origin", p.get("originAddress")), "originTitle", p.get("originTitle"),
                "originAddressDetail", p.get("origin"), "originCity", p.get("originCity"),
                "originAdcode", p.getOrDefault("originAdcode", p.get("originCity") == null ? null : adcodeOf(p.get("originCity"))),
                "originLat", num(p, "originLat"), "originLng", num(p, "originLng"),
                "destAddress", p.getOrDefault("dest", p.get("destAddress")), "destTitle", p.get("destTitle"),
                "destAddressDetail", p.get("dest"), "destCity", p.get("destCity"), "destAdcode", p.get("destAdcode"),
                "destLat", num(p, "destLat"), "destLng", num(p, "destLng"),
                "actualPassNam", p.getOrDefault("actualName", u.getString("nickname")),
                "actualPassMob", p.getOrDefault("actualMobile", u.getString("mobile")),
                "actualPasNum", Math.max(1, (int) num(p, "passNum")), "remark", p.get("content"),
                "tip", Math.max(num(p, "serviceFare"), num(p, "tip")), "serviceFare", Math.max(num(p, "serviceFare"), num(p, "tip")),
                "planTrip", est.get("planTrip"), "planTime", est.get("planTime"), "planFare", est.get("totalFare"),
                "totalFare", est.get("totalFare"), "isDenominated", 1, "payStatus", 0, "countdown", 180L,
                "createTime", now, "departTime", booked ? (long) num(p, "departTime") : now, "deparTime", booked ? (long) num(p, "departTime") : now,
                "busiUuid", busi.getString("uuid"), "entBusiUuid", busi.getString("entBusiUuid"), "label", busi.getString("label"),
                "vehLvUuid", level.getString("uuid"), "carImgUrl", "", "canPickUp", 1, "canHurryPay", 0,
                "passenger", publicUser(u), "driver", null, "driverUuid", p.get("driverUuid"), "realPoints", new JSONArray());
        orders.put(uuid, order);
        message(u, "下单成功", "订单已提交，正在为您派车", uuid);
        if (autoMs > 0) schedule(uuid);
        return order;
    }

    private void schedule(String uuid) {
        timer.schedule(() -> {
            synchronized (State.this) {
                JSONObject order = orders.get(uuid);
                int main = order.getIntValue("mainStatus");
                if (main != 10 && main != 20) return;
                try {
                    move(uuid, "next");
                } catch (Fail f) {
                    return;
                }
                schedule(uuid);
            }
        }, autoMs, TimeUnit.MILLISECONDS);
    }

    /** Where the driver is now: on the way to the origin, or on the trip at the set speed. */
    private double[] driverAt(JSONObject order) {
        JSONObject d = order.getJSONObject("driver");
        if (d == null) return null;
        int sub = order.getIntValue("subStatus");
        double oLat = order.getDoubleValue("originLat"), oLng = order.getDoubleValue("originLng");
        double fromLat = d.getDoubleValue("lat"), fromLng = d.getDoubleValue("lng");
        double toLat = oLat, toLng = oLng;
        long since = order.getLongValue("statusTime");
        if (sub == 20400) {
            fromLat = oLat;
            fromLng = oLng;
            toLat = order.getDoubleValue("destLat");
            toLng = order.getDoubleValue("destLng");
        } else if (sub != 20200) {
            return new double[]{fromLat, fromLng};
        }
        double dist = km(fromLat, fromLng, toLat, toLng);
        double f = dist == 0 ? 1 : Math.min(1, (System.currentTimeMillis() - since) / 3600000.0 * KMH / dist);
        return new double[]{fromLat + (toLat - fromLat) * f, fromLng + (toLng - fromLng) * f};
    }

    synchronized JSONObject driverPosition(String orderUuid) {
        JSONObject order = orders.get(orderUuid);
        double[] at = order == null ? null : driverAt(order);
        if (at == null) return null;
        JSONObject d = order.getJSONObject("driver");
        return o("driverUuid", d.getString("uuid"), "orderUuid", orderUuid, "lat", at[0], "lng", at[1],
                "fare", order.getDoubleValue("totalFare"));
    }

    /** Orders whose driver is on the move, by passenger uuid. */
    synchronized Map<String, List<String>> movingOrders() {
        Map<String, List<String>> out = new HashMap<>();
        for (JSONObject x : orders.values()) {
            int sub = x.getIntValue("subStatus");
            if (sub == 20200 || sub == 20300 || sub == 20400) {
                out.computeIfAbsent(x.getString("passengerUuid"), k -> new ArrayList<>()).add(x.getString("uuid"));
            }
        }
        return out;
    }

    private void status(JSONObject order, int main, int sub, int opCode, String title) {
        order.put("mainStatus", main);
        order.put("subStatus", sub);
        order.put("statusTime", System.currentTimeMillis());
        JSONObject u = userByUuid(order.getString("passengerUuid"));
        message(u, title, title + "（订单 " + order.getString("uuid") + "）", order.getString("uuid"));
        if (push != null && opCode != 0) push.push(order.getString("passengerUuid"), opCode, o("orderUuid", order.getString("uuid")));
    }

    /**
     * Moves an order on, as its driver or the system would: take, depart, arrive, start, end,
     * pay (the driver collects cash), cancel (by the system), or next (the step that follows the
     * current state). Each step pushes its change to the passenger's socket.
     */
    public synchronized JSONObject move(String orderUuid, String step) {
        JSONObject order = order(orderUuid, null);
        int main = order.getIntValue("mainStatus"), sub = order.getIntValue("subStatus");
        if ("next".equals(step)) {
            step = main == 10 ? "take" : sub == 20100 ? "depart" : sub == 20200 ? "arrive" : sub == 20300 ? "start"
                    : sub == 20400 ? "end" : main == 30 ? "pay" : "none";
        }
        long now = System.currentTimeMillis();
        switch (step) {
            case "take": {
                if (main != 10) break;
                JSONObject best = null;
                for (Object x : drivers) {
                    JSONObject d = (JSONObject) x;
                    if (d.getString("orderUuid") != null && orders.get(d.getString("orderUuid")).getIntValue("mainStatus") < 30) continue;
                    if (order.getString("driverUuid") != null && !order.getString("driverUuid").equals(d.getString("uuid"))) continue;
                    if (best == null || km(d.getDoubleValue("lat"), d.getDoubleValue("lng"), order.getDoubleValue("originLat"), order.getDoubleValue("originLng"))
                            < km(best.getDoubleValue("lat"), best.getDoubleValue("lng"), order.getDoubleValue("originLat"), order.getDoubleValue("originLng"))) {
                        best = d;
                    }
                }
                if (best == null) throw new Fail(90000, "暂无空闲司机", null);
                best.put("orderUuid", order.getString("uuid"));
                JSONObject driver = (JSONObject) best.clone();
                order.put("driver", driver);
                order.put("driverUuid", best.getString("uuid"));
                status(order, 20, order.getIntValue("typeTime") == 2 ? 20100 : 20200, 10201, "司机已接单");
                return order;
            }
            case "depart":
                if (sub != 20100) break;
                status(order, 20, 20200, 10202, "司机已出发");
                return order;
            case "arrive":
                if (sub != 20200 && sub != 20100) break;
                moveDriver(order, order.getDoubleValue("originLat"), order.getDoubleValue("originLng"));
                status(order, 20, 20300, 10203, "司机已到达上车点");
                order.put("arriveTime", now);
                return order;
            case "start": {
                if (sub != 20300) break;
                JSONObject level = find(levels, "uuid", order.getString("vehLvUuid"));
                double waited = Math.max(0, (now - order.getLongValue("arriveTime")) / 60000.0 - level.getDoubleValue("freeWait"));
                order.put("waitDuration", (int) ((now - order.getLongValue("arriveTime")) / 1000));
                order.put("waitFare", round(waited * level.getDoubleValue("waitPerMinute")));
                order.put("startTime", now);
                status(order, 20, 20400, 10204, "行程已开始");
                return order;
            }
            case "end": {
                if (sub != 20400) break;
                double oLat = order.getDoubleValue("originLat"), oLng = order.getDoubleValue("originLng");
                double dLat = order.getDoubleValue("destLat"), dLng = order.getDoubleValue("destLng");
                double km = km(oLat, oLng, dLat, dLng);
                JSONArray points = order.getJSONArray("realPoints");
                for (int i = 0; i <= 10; i++) {
                    points.add(o("orderUuid", order.getString("uuid"), "lat", oLat + (dLat - oLat) * i / 10, "lng", oLng + (dLng - oLng) * i / 10,
                            "locTime", order.getLongValue("startTime") + (now - order.getLongValue("startTime")) * i / 10));
                }
                moveDriver(order, dLat, dLng);
                JSONObject f = fare(find(levels, "uuid", order.getString("vehLvUuid")), km, km / KMH * 60,
                        order.getDoubleValue("waitFare"), order.getDoubleValue("tip"), userByUuid(order.getString("passengerUuid")), null);
                order.put("fare", f);
                order.put("totalFare", f.get("totalFare"));
                // the best usable coupon, with its deduction
                if (f.getDoubleValue("couponMoney") > 0) order.putAll(o("couponUuid", f.get("benefitUuid"), "couponFare", f.get("couponMoney")));
                order.put("endTime", now);
                status(order, 30, 30100, 10205, "行程已结束，请支付");
                if (push != null) push.push(order.getString("passengerUuid"), 10206, o("orderUuid", order.getString("uuid")));
                return order;
            }
            case "pay":
                if (main != 30) break;
                paid(order, "现金", null, 10209);
                return order;
            case "cancel":
                if (main != 10 && main != 20) break;
                cancel(order, 90201, 3, "系统取消");
                if (push != null) push.push(order.getString("passengerUuid"), 40201, o("orderUuid", order.getString("uuid")));
                return order;
            default:
        }
        throw new Fail(90000, "订单状态 " + main + "/" + sub + " 不能执行 " + step, order);
    }

    private void moveDriver(JSONObject order, double lat, double lng) {
        JSONObject d = order.getJSONObject("driver");
        d.put("lat", lat);
        d.put("lng", lng);
        find(drivers, "uuid", d.getString("uuid")).putAll(o("lat", lat, "lng", lng));
    }

    private void cancel(JSONObject order, int sub, int byWhom, String reason) {
        order.put("cancelObject", byWhom);
        order.put("cancelReason", reason);
        order.put("cancelFare", 0f);
        JSONObject d = order.getJSONObject("driver");
        if (d != null) find(drivers, "uuid", d.getString("uuid")).remove("orderUuid");
        order.put("mainStatus", 90);
        order.put("subStatus", sub);
        message(userByUuid(order.getString("passengerUuid")), "订单已取消", reason, order.getString("uuid"));
    }

    private void paid(JSONObject order, String how, JSONObject coupon, int opCode) {
        double total = order.getDoubleValue("totalFare");
        double off = coupon == null ? 0 : Math.min(total, coupon.getDoubleValue("money"));
        if (coupon != null) {
            coupon.put("status", 2);
            order.put("couponUuid", coupon.getString("uuid"));
        }
        order.put("couponFare", off);
        order.put("actualFare", round(total - off));
        order.put("payStatus", 1);
        // payType is a number in the app's order (1 balance, 2 WeChat, 3 Alipay, 4 bank card, 5 family, 6 cash)
        String[] kinds = {"余额", "wx", "alipay", "bankcard", "亲情", "现金"};
        for (int i = 0; i < kinds.length; i++) if (how.contains(kinds[i])) order.put("payType", i + 1);
        order.put("payTypeName", how);
        JSONObject u = userByUuid(order.getString("passengerUuid"));
        u.put("invoiceBalance", round(u.getDoubleValue("invoiceBalance") + total - off));
        JSONObject d = order.getJSONObject("driver");
        if (d != null) find(drivers, "uuid", d.getString("uuid")).remove("orderUuid");
        status(order, 40, 40100, opCode, "支付成功");
    }

    /** Pays from the wallet: the user's own, or with kinshipUuid the wallet of the one who pays for the user. */
    private JSONObject payWithBalance(JSONObject u, String orderUuid, String couponUuid, String kinshipUuid) {
        JSONObject order = order(orderUuid, null);
        JSONObject payer = u;
        if (kinshipUuid != null && !kinshipUuid.isEmpty()) {
            JSONObject k = find(kinships(), "uuid", kinshipUuid);
            if (!k.getString("benificiaryUuid").equals(u.getString("uuid"))) throw new Fail(90000, "亲情账户不可用", null);
            payer = userByUuid(k.getString("payerUuid"));
        }
        if (order.getIntValue("mainStatus") != 30) throw new Fail(90000, "订单不是待支付状态", null);
        JSONObject coupon = couponUuid == null || couponUuid.isEmpty() ? null : bestCoupon(u, order.getDoubleValue("totalFare"), couponUuid);
        double due = order.getDoubleValue("totalFare") - (coupon == null ? 0 : Math.min(order.getDoubleValue("totalFare"), coupon.getDoubleValue("money")));
        if (payer.getDoubleValue("balance") < due) throw new Fail(90000, "余额不足", null);
        money(payer, -round(due), "订单支付");
        order.put("payerUuid", payer.getString("uuid"));
        paid(order, payer == u ? "余额" : "亲情账户", coupon, 0);
        return order;
    }

    private List<JSONObject> kinships() {
        return lists.computeIfAbsent("kinship", k -> new ArrayList<>());
    }

    private List<JSONObject> ordersOf(String passengerUuid, long since) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : orders.values()) {
            if (x.getString("passengerUuid").equals(passengerUuid) && x.getLongValue("createTime") >= since) out.add(x);
        }
        return out;
    }

    private JSONObject charge(JSONObject u, String what, Map<String, String> p) {
        JSONObject pay = o("payUuid", id("PAY"), "what", what, "orderUuid", p.get("orderUuid"), "money", p.get("money"), "status", 0,
                "couponUuid", p.getOrDefault("couponUuid", p.get("counponUuid")),
                "userUuid", u.getString("uuid"));
        list("pay", u).add(pay);
        return pay;
    }

    /**
     * Marks a third-party payment (payUuid or bank serial number) paid, as its provider would:
     * only a test's own call does this. A recharge credits the wallet with its gift; an order or
     * ticket payment settles it.
     */
    public synchronized JSONObject confirmPayment(String payUuid) {
        for (List<JSONObject> all : new ArrayList<>(lists.values())) {
            for (JSONObject pay : all) {
                if (!payUuid.equals(pay.getString("payUuid")) || pay.getIntValue("status") == 1) continue;
                pay.put("status", 1);
                JSONObject u = userByUuid(pay.getString("userUuid"));
                String what = pay.getString("what");
                if (what.contains("recharge")) {
                    double paid = pay.getDoubleValue("money"), gift = 0;
                    for (Object r : recharges) {
                        JSONObject rule = (JSONObject) r;
                        if (paid >= rule.getDoubleValue("moneyRchg")) gift = Math.max(gift, rule.getDoubleValue("moneyGift"));
                    }
                    money(u, paid + gift, "充值" + (gift > 0 ? "（赠送" + gift + "）" : ""));
                } else if (what.contains("routePay")) {
                    find(list("bus", u), "uuid", pay.getString("orderUuid")).put("status", 2000);
                } else if (orders.containsKey(pay.getString("orderUuid"))) {
                    JSONObject order = orders.get(pay.getString("orderUuid"));
                    if (order.getIntValue("mainStatus") == 30) paid(order, what, bestCoupon(u, order.getDoubleValue("totalFare"), pay.getString("couponUuid")), 20204);
                }
                return pay;
            }
        }
        throw new Fail(90000, "支付记录不存在", null);
    }

    // ---- endpoints

    synchronized Object call(String path, Map<String, String> p, Map<String, byte[]> up, String token) {
        if (path.startsWith("/standin/order/")) return move(req(p, "orderUuid"), path.substring(15));
        if (!path.startsWith("/api/pass/")) throw new Fail(404, "no endpoint " + path, null);
        String r = path.substring(10);
        JSONObject u = token == null ? null : tokens.get(token);
        if (r.startsWith("token/") && u == null) throw new Fail(401, "登录已失效，请重新登录", null);
        switch (r) {
            case "config/android": {
                JSONObject c = o("token", u == null ? null : token, "uuid", u == null ? null : u.getString("uuid"),
                        "realNameSwitch", "true", "showCert", "true", "wxAppId", "", "wxAppSecret", "", "h5Param", "");
                for (String page : new String[]{"share", "rules", "bankAgreement", "bankCard", "h5", "priceRule", "health",
                        "agreement", "privacy", "privateProtocol", "userProtocol"}) {
                    c.put(page + "Url", "https://" + StandinServer.hostSetting() + "/h5/" + page);
                }
                return c;
            }
            // ---- user
            case "common/idCode/send":
                sms("login:" + req(p, "mobile"), p.get("mobile"));
                return "";
            case "login": {
                String phone = req(p, "mobile");
                checkCode("login:" + phone, p.get("identifyCode"));
                JSONObject user = user(phone);
                if (user.containsKey("forbidden")) throw new Fail(30002, user.getString("forbidden"), null);
                tokens.remove(user.getString("token"));
                String t = id("TOKEN") + Long.toHexString(random.nextLong());
                user.put("token", t);
                tokens.put(t, user);
                return user;
            }
            case "token/user/info":
                return u;
            case "token/user/logout":
                tokens.remove(token);
                u.remove("token");
                return "";
            case "token/user/update":
                for (String k : new String[]{"nickname", "sex", "avatar", "actualName", "idcard", "mobile"}) {
                    if (p.get(k) != null) u.put(k, p.get(k));
                }
                return "";
            case "token/user/nickname": {
                JSONObject other = userByUuid(req(p, "passengerUuid"));
                return other == null ? "" : other.getString("nickname");
            }
            case "token/user/realNameCert": {
                JSONObject cert = o("realName", p.getOrDefault("realName", p.getOrDefault("actualName", u.getString("actualName"))),
                        "idcard", p.getOrDefault("idcard", u.getString("idcard")), "status", 2);
                List<String> names = new ArrayList<>(up.keySet());
                Collections.sort(names, (a, b) -> a.substring(a.indexOf('#')).compareTo(b.substring(b.indexOf('#'))));
                for (int i = 0; i < names.size() && i < 2; i++) {
                    String fid = id("FILE");
                    files.put(fid, up.get(names.get(i)));
                    cert.put(i == 0 ? "idcardFrontPic" : "idcardReversePic", "https://" + StandinServer.hostSetting() + "/files/" + fid);
                }
                u.put("cert", cert);
                u.put("actualName", cert.get("realName"));
                u.put("idcard", cert.get("idcard"));
                u.put("certStatus", 2);
                return "";
            }
            case "token/user/realNameCert/info":
                return u.containsKey("cert") ? u.get("cert") : o("realName", u.get("actualName"), "idcard", u.get("idcard"), "status", u.get("certStatus"));
            case "token/user/realNameCert/confirm":
                if (u.getString("actualName").isEmpty() || u.getString("idcard").length() < 15) throw new Fail(90000, "请先填写姓名与身份证号", null);
                u.put("certStatus", 1);
                if (u.containsKey("cert")) u.getJSONObject("cert").put("status", 1);
                return "";
            case "common/version/check": {
                String latest = config.getString("latestVersion");
                boolean update = String.valueOf(p.get("version")).compareTo(latest) < 0;
                return o("update", update, "used", true, "updTitle", update ? "发现新版本 " + latest : "", "updContent", update ? "新版本 " + latest : "",
                        "updUrl", update ? "https://" + StandinServer.hostSetting() + "/files/app-" + latest : "", "fileSize", 0);
            }
            // ---- places, businesses, configuration
            case "common/auth/city/list":
                return cities;
            case "common/auth/busi/list": {
                String adcode = p.get("adcode");
                boolean open = adcode == null || adcode.isEmpty() || !where(cities, "adcode", adcodeOf(adcode)).isEmpty();
                String city = adcode == null || adcode.isEmpty() ? null : adcodeOf(adcode);
                List<JSONObject> out = open ? where(businesses, "adcode", null) : new ArrayList<>();
                out.removeIf(b -> b.get("adcode") != null && !b.get("adcode").equals(city)); // another city's business
                return out;
            }
            case "order/vehLv/list":
                return where(levels, "busiUuid", p.get("busiUuid"));
            case "common/updownCar/lsit": {
                List<JSONObject> out = where(sites, "adcode", p.get("adcode") == null ? null : adcodeOf(p.get("adcode")));
                if (p.get("siteType") != null) out.retainAll(where(sites, "siteType", p.get("siteType")));
                return out;
            }
            case "common/airport/lsit":
            case "common/default/dest/lsit": {
                List<JSONObject> out = new ArrayList<>();
                String city = p.get("city") == null ? null : adcodeOf(p.get("city"));
                // An airport business of one city serves that city's airports.
                if (p.get("busiUuid") != null && !p.get("busiUuid").isEmpty()) city = find(businesses, "uuid", p.get("busiUuid")).getString("adcode");
                for (JSONObject s : where(sites, "siteType", r.startsWith("common/airport") ? 1 : null)) {
                    if (city != null && !city.equals(s.getString("adcode"))) continue;
                    out.add(o("uuid", s.get("uuid"), "name", s.get("name"), "title", s.get("name"), "address", s.get("name"),
                            "addressTitle", s.get("name"), "adCode", s.get("adcode"), "adcode", s.get("adcode"), "city", find(cities, "adcode", s.get("adcode")).get("cityName"),
                            "lat", s.get("siteLat"), "lng", s.get("siteLng")));
                }
                return out;
            }
            case "common/map/around": {
                List<JSONObject> out = new ArrayList<>();
                double lat = num(p, "lat"), lng = num(p, "lng");
                for (Object x : drivers) {
                    JSONObject d = (JSONObject) x;
                    if (d.getString("orderUuid") == null && km(lat, lng, d.getDoubleValue("lat"), d.getDoubleValue("lng")) < 10) {
                        out.add(o("uuid", d.get("uuid"), "driverUuid", d.get("uuid"), "lat", d.get("lat"), "lng", d.get("lng"), "angle", 0));
                    }
                }
                return out;
            }
            case "common/sysConfig":
                return config;
            case "common/rent/info":
                return o("customerMobile", config.get("serverPhone"), "title", "租车", "slogan", "安心租车", "content", config.get("introduction"),
                        "background", "", "entBusiUuid", p.get("entBusiUuid"));
            case "common/log/upload":
                lists.computeIfAbsent("logs", k -> new ArrayList<>()).add(o("logs", p.get("logs")));
                return "";
            case "common/tag/cancel/list":
            case "common/tag/complain/list":
            case "common/tag/problem/list":
            case "common/tag/talk/list":
            case "common/tag/rate/list":
                return where(tags, "type", r.split("/")[2]);
            case "driverTag/list":
                return where(tags, "type", "driver");
            // ---- addresses
            case "token/user/address/list":
                return list("address", u);
            case "token/user/address/add": {
                JSONObject a = o("uuid", id("ADDR"), "type", (int) num(p, "type"), "title", p.get("title"), "addressTitle",
                        p.getOrDefault("addressTitle", p.get("title")), "address", p.get("address"), "city", p.get("city"),
                        "adCode", p.getOrDefault("adCode", p.get("adcode")), "lat", num(p, "lat"), "lng", num(p, "lng"), "poiId", p.get("poiId"));
                List<JSONObject> mine = list("address", u);
                if (a.getIntValue("type") == 1 || a.getIntValue("type") == 2) mine.removeAll(where(mine, "type", a.get("type")));
                mine.add(a);
                return a;
            }
            case "token/user/address/detail": {
                List<JSONObject> of = where(list("address", u), "type", p.get("type"));
                return of.isEmpty() ? null : of.get(of.size() - 1);
            }
            // ---- fares and orders
            case "order/valuationFare/list": {
                // One priced estimate (isDenominated 2) per car level of the business, keyed by its uuid.
                // It leaves out the dispatch fee (serviceFare): the app adds that to the shown price.
                JSONObject out = new JSONObject(true);
                for (JSONObject level : where(levels, "busiUuid", p.get("busiUuid"))) {
                    Map<String, String> q = new HashMap<>(p);
                    q.remove("serviceFare");
                    q.put("vehLvUuid", level.getString("uuid"));
                    JSONObject f = estimate(q, u);
                    f.put("isDenominated", 2);
                    out.put(level.getString("uuid"), f);
                }
                return out;
            }
            case "token/order/fare/detail": {
                if (p.get("orderUuid") == null) return estimate(p, u);
                JSONObject order = order(p.get("orderUuid"), u);
                JSONObject f = order.containsKey("fare") ? (JSONObject) order.getJSONObject("fare").clone()
                        : fare(find(levels, "uuid", order.getString("vehLvUuid")), order.getDoubleValue("planTrip"),
                        order.getDoubleValue("planTime") / 60000, 0, order.getDoubleValue("tip"), null, null);
                // an empty couponUuid is the user's pick of no coupon
                JSONObject coupon = "".equals(p.get("couponUuid")) ? null : bestCoupon(u, f.getDoubleValue("totalFare"), p.get("couponUuid"));
                f.put("couponMoney", coupon == null ? 0 : Math.min(f.getDoubleValue("totalFare"), coupon.getDoubleValue("money")));
                f.put("benefitUuid", coupon == null ? "" : coupon.getString("uuid"));
                return f;
            }
            case "token/order/addRealtime":
            case "token/order/addAppotime":
                // The taxi screen's orders: they name no business and belong to the taxi business.
                p.put("busiUuid", find(businesses, "entBusiUuid", "ENTBUSINESS100000000000000000001").getString("uuid"));
                // fall through
            case "token/order/realtime/add":
            case "token/order/appotime/add":
            case "token/order/charter/add":
                return createOrder(u, p, r.substring(12));
            case "token/order/custom/add": {
                JSONObject c = o("uuid", id("CUS"), "serialNum", String.valueOf(seq), "mainStatus", 10, "createTime", System.currentTimeMillis(),
                        "departTime", (long) num(p, "departTime"), "endTime", (long) num(p, "endTime"), "passNum", (int) num(p, "passNum"),
                        "actualPassNam", p.get("actualPassNam"), "actualPassMob", p.get("actualPassMob"), "remark", p.get("remark"));
                list("custom", u).add(c);
                return c.getString("uuid");
            }
            case "token/order/detail":
                return order(req(p, "orderUuid"), u);
            case "token/order/homePage/status":
                return homeOrder(u);
            case "token/order/list": {
                List<JSONObject> mine = ordersOf(u.getString("uuid"), 0), doing = new ArrayList<>(), done = new ArrayList<>();
                for (JSONObject x : mine) (x.getIntValue("mainStatus") < 40 ? doing : done).add(x);
                return o("orderDoing", num(p, "nowPage") <= 1 ? doing : new ArrayList<JSONObject>(), "orderDone", page(done, p));
            }
            case "token/customOrder/list":
                return page(list("custom", u), p);
            case "token/customOrder/detail":
                return find(list("custom", u), "uuid", req(p, "orderUuid"));
            case "token/order/cancel":
            case "token/order/confirmCancel": {
                JSONObject order = order(req(p, "orderUuid"), u);
                int main = order.getIntValue("mainStatus");
                if (main == 90) return "";
                if (main > 20 || order.getIntValue("subStatus") >= 20400) throw new Fail(1100, "行程已开始，不能取消", null);
                cancel(order, 90101, 1, p.getOrDefault("cancelMsg", "乘客取消"));
                return "";
            }
            case "token/order/cancelMsg/add": {
                JSONObject order = order(req(p, "orderUuid"), u);
                if (order.getIntValue("mainStatus") < 30) cancel(order, 90101, 1, p.get("cancelMsg"));
                order.put("cancelDescription", p.get("cancelMsg"));
                return "";
            }
            case "token/order/cancel/detail": {
                JSONObject order = order(req(p, "orderUuid"), u);
                return o("orderUuid", order.get("uuid"), "cancelReason", order.get("cancelReason"), "cancelDescription",
                        order.get("cancelDescription"), "cancelFare", order.get("cancelFare"), "cancelObject", order.get("cancelObject"));
            }
            case "token/order/waitFare/detail":
            case "token/order/waitStatus/detail": {
                String uuid = p.getOrDefault("orderUuid", p.get("busiUuid"));
                if (!orders.containsKey(uuid)) {
                    JSONObject level = levelFor(p);
                    return o("busiUuid", uuid, "waitTime", 0, "beyondWaitFare", 0.0, "freeWait", level.get("freeWait"),
                            "waitPerMinute", level.get("waitPerMinute"));
                }
                JSONObject order = order(uuid, u);
                long waitSec = order.getIntValue("subStatus") == 20300 ? (System.currentTimeMillis() - order.getLongValue("arriveTime")) / 1000
                        : order.getIntValue("waitDuration");
                JSONObject level = find(levels, "uuid", order.getString("vehLvUuid"));
                double beyond = round(Math.max(0, waitSec / 60.0 - level.getDoubleValue("freeWait")) * level.getDoubleValue("waitPerMinute"));
                return o("orderUuid", uuid, "waitTime", waitSec, "beyondWaitFare", beyond, "freeWait", level.get("freeWait"),
                        "waitPerMinute", level.get("waitPerMinute"), "totalFare", order.get("totalFare"));
            }
            case "token/order/position/list":
                return order(req(p, "orderUuid"), u).getJSONArray("realPoints");
            case "token/order/driverLocation": {
                JSONObject pos = driverPosition(order(req(p, "orderUuid"), u).getString("uuid"));
                if (pos == null) throw new Fail(90000, "暂无司机位置", null);
                return pos;
            }
            case "token/order/evaluate": {
                JSONObject order = order(req(p, "orderUuid"), u);
                if (order.getIntValue("subStatus") != 40100) throw new Fail(90000, "订单不能评价", null);
                JSONObject rate = o("uuid", id("RATE"), "score", num(p, "score"), "remark", p.get("comment"), "tags", p.get("commentTag"),
                        "createTime", System.currentTimeMillis(), "driverUuid", order.getString("driverUuid"), "nickname", u.get("nickname"));
                order.put("orderRate", rate);
                order.put("passengerCom", 1);
                status(order, 40, 40200, 0, "评价成功");
                return "";
            }
            case "token/order/complain/status": {
                JSONObject order = order(req(p, "orderUuid"), u);
                JSONObject c = order.getJSONObject("complain");
                return c == null ? o("status", 4) : c; // 4: no complaint yet
            }
            case "token/complain/confirm": {
                JSONObject order = order(req(p, "orderUuid"), u);
                String tags = p.get("status"); // the app sends the chosen tags here, the free text as remark
                order.put("complain", o("status", 1, "contents", tags == null || tags.isEmpty() ? p.get("remark") : tags,
                        "remark", p.get("remark"), "result", null));
                return "";
            }
            case "token/order/invoice/list": {
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject x : ordersOf(u.getString("uuid"), 0)) {
                    if (x.getIntValue("payStatus") == 1 && !x.containsKey("invoiceUuid")) out.add(x);
                }
                return page(out, p);
            }
            // ---- drivers and chartering
            case "common/driver/detail": {
                JSONObject d = find(drivers, "uuid", req(p, "driverUuid"));
                List<JSONObject> counts = new ArrayList<>();
                for (JSONObject t : where(tags, "type", "rate")) {
                    int n = 0;
                    for (JSONObject x : orders.values()) {
                        if (d.getString("uuid").equals(x.getString("driverUuid")) && x.containsKey("orderRate")
                                && String.valueOf(x.getJSONObject("orderRate").get("tags")).contains(t.getString("tagName"))) n++;
                    }
                    counts.add(o("uuid", t.get("uuid"), "tagName", t.getString("tagName") + " " + n, "count", n));
                }
                return o("userInfo", d, "evaluateCount", counts);
            }
            case "common/driver/evaluation/list": {
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject x : orders.values()) {
                    if (req(p, "driverUuid").equals(x.getString("driverUuid")) && x.containsKey("orderRate")) out.add(x.getJSONObject("orderRate"));
                }
                return page(out, p);
            }
            case "token/charter/drivers": {
                // Drivers of the level asked for (one of the business's), free over the charter's
                // period (typeTime 3 half a day, 4 a day, 5 two days) and carrying every ticked tag.
                List<JSONObject> out = new ArrayList<>();
                List<JSONObject> level = where(where(levels, "busiUuid", req(p, "busiUuid")), "uuid", req(p, "vehLvUuid"));
                long from = (long) num(p, "departTime"), span = (long) ((num(p, "typeTime") == 5 ? 2 : num(p, "typeTime") == 4 ? 1 : 0.5) * 86400000L);
                List<Object> wanted = new ArrayList<>();
                for (String t : p.getOrDefault("driverTagUuids", "").split(",")) if (!t.isEmpty()) wanted.add(find(tags, "uuid", t).get("tagName"));
                for (JSONObject d : where(drivers, "level", level.isEmpty() ? "" : level.get(0).getString("name"))) {
                    boolean busy = false;
                    for (JSONObject x : orders.values()) {
                        busy |= d.getString("uuid").equals(x.getString("driverUuid")) && x.getIntValue("mainStatus") < 30
                                && Math.abs(x.getLongValue("departTime") - from) < span;
                    }
                    if (!busy && d.getJSONArray("tags").containsAll(wanted)) out.add(d);
                }
                return out;
            }
            // ---- intercity routes and bus tickets (ticket status as the app reads it: 1000 unpaid, 2000 to travel, 3000 over, 9000 refunded)
            case "route/getCity": {
                List<JSONObject> out = new ArrayList<>();
                String origin = p.get("originCity") != null ? p.get("originCity") : "2".equals(p.get("type")) ? p.get("city") : null;
                String field = origin != null ? "destCity" : "originCity";
                List<String> seen = new ArrayList<>();
                for (JSONObject x : where(routes, "originCity", origin)) {
                    if (!seen.contains(x.getString(field))) {
                        seen.add(x.getString(field));
                        out.add(o("city", x.getString(field)));
                    }
                }
                return out;
            }
            case "route/getRoute": {
                if (p.get("uuid") != null) return find(routes, "uuid", p.get("uuid"));
                List<JSONObject> out = where(routes, "originCity", p.getOrDefault("originCity", p.get("oriCity")));
                if (p.get("destCity") != null) out.retainAll(where(routes, "destCity", p.get("destCity")));
                String day = p.get("departTime");
                if (day != null && day.length() == 10) out.removeIf(x -> !day.equals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(x.getLongValue("departTime"))));
                return out;
            }
            case "route/routeDetail":
                return find(routes, "uuid", req(p, "transUuid"));
            case "route/getTicketIntro":
                return config.getString("ticketIntro");
            case "route/checkRoute": {
                JSONObject route = find(routes, "uuid", p.getOrDefault("transUuid", p.getOrDefault("routeUuid", p.get("uuid"))));
                if (route.getIntValue("remindTicket") < Math.max(1, num(p, "passSeat"))) throw new Fail(90000, "余票不足", null);
                return route;
            }
            case "token/pay/balance/routePay":
            case "token/pay/alipay/routePay":
            case "token/pay/wx/routePay": {
                JSONObject route = find(routes, "uuid", p.getOrDefault("transUuid", p.get("uuid")));
                int seats = Math.max(1, (int) num(p, "passSeat"));
                if (route.getIntValue("remindTicket") < seats) throw new Fail(90000, "余票不足", null);
                double price = round(Double.parseDouble(route.getString("price")) * seats);
                boolean balance = r.contains("balance");
                if (balance && u.getDoubleValue("balance") < price) throw new Fail(90000, "余额不足", null);
                route.put("remindTicket", route.getIntValue("remindTicket") - seats);
                JSONObject ticket = o("uuid", id("BUS"), "transUuid", route.get("uuid"), "originCity", route.get("originCity"),
                        "destCity", route.get("destCity"), "originStation", route.get("originStation"), "destStation", route.get("destStation"),
                        "departTime", route.get("departTime"), "price", price, "passSeat", seats, "status", balance ? 2000 : 1000,
                        "remark", config.getString("ticketIntro"), "createTime", System.currentTimeMillis());
                list("bus", u).add(ticket);
                if (balance) money(u, -price, "购买车票");
                p.put("orderUuid", ticket.getString("uuid"));
                p.put("money", String.valueOf(price));
                return o("orderUuid", ticket.get("uuid"), "url", balance ? "" : JSON.toJSONString(charge(u, r, p)));
            }
            case "token/route/myRouteList": {
                List<JSONObject> bought = new ArrayList<>(list("bus", u));
                bought.removeIf(x -> x.getIntValue("status") == 1000);
                return o("list", page(bought, p), "total", bought.size());
            }
            case "token/route/orderDetail":
                return find(list("bus", u), "uuid", req(p, "orderUuid"));
            case "token/route/cancel": {
                JSONObject ticket = find(list("bus", u), "uuid", req(p, "orderUuid"));
                if (ticket.getIntValue("status") == 9000) throw new Fail(90000, "车票已退", null);
                if (ticket.getIntValue("status") == 2000) money(u, ticket.getDoubleValue("price"), "退票");
                ticket.put("status", 9000);
                JSONObject route = find(routes, "uuid", ticket.get("transUuid"));
                route.put("remindTicket", route.getIntValue("remindTicket") + ticket.getIntValue("passSeat"));
                return null;
            }
            // ---- payment: the wallet pays for real; third-party payments stay unpaid
            case "token/pay/type/list": {
                // type 1 pays an order, 2 a recharge: the wallet and a family account pay orders only.
                boolean order = !"2".equals(p.get("type"));
                List<JSONObject> out = new ArrayList<>();
                if (order) out.add(o("payType", "余额支付", "data", String.valueOf(u.get("balance"))));
                out.add(o("payType", "微信支付"));
                out.add(o("payType", "支付宝支付"));
                out.add(o("payType", "银行卡支付", "data", JSON.toJSONString(list("card", u))));
                if (order && !where(kinships(), "benificiaryUuid", u.get("uuid")).isEmpty()) out.add(o("payType", "亲情账户支付"));
                return out;
            }
            case "token/pay/balance/pay":
                payWithBalance(u, req(p, "orderUuid"), p.get("couponUuid"), p.getOrDefault("kinshipUuid", p.get("familyAccountUuid")));
                return "";
            case "token/pay/order":
                return charge(u, "order", p).getString("payUuid");
            case "token/pay/alipay/pay":
            case "token/pay/alipay/recharge":
                return JSON.toJSONString(charge(u, r, p));
            case "token/pay/wx/pay":
            case "token/pay/wx/recharge": {
                JSONObject pay = charge(u, r, p);
                return o("appid", "", "partnerid", "", "prepayid", pay.get("payUuid"), "noncestr", Long.toHexString(random.nextLong()),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "packageValue", "Sign=WXPay", "sign", "");
            }
            case "token/pay/cash/pay": {
                JSONObject order = order(req(p, "orderUuid"), u);
                return o("title", "现金支付", "content", "请向司机支付 " + order.get("totalFare") + " 元");
            }
            case "token/pay/result": {
                for (JSONObject pay : list("pay", u)) {
                    if (pay.getString("payUuid").equals(p.get("payUuid"))) throw new Fail(200, pay.getIntValue("status") == 1 ? "支付成功" : "未支付", pay);
                }
                throw new Fail(90000, "支付记录不存在", null);
            }
            case "token/recharge/list":
                return recharges;
            // ---- bank cards
            case "token/bankcard/list":
                return list("card", u);
            case "token/bankcard/query": {
                String no = req(p, "cardNo").replace(" ", "");
                boolean credit = no.startsWith("4") || no.startsWith("5");
                return o("cardNo", no, "bankName", no.startsWith("62") ? "银联卡" : credit ? "信用卡" : "借记卡", "bankId", no.substring(0, Math.min(6, no.length())),
                        "cardType", credit ? 1 : 2, "cardLimit", credit ? "单笔5000元" : "单笔20000元");
            }
            case "token/bankcard/sendCode":
                sms("card:" + req(p, "mobile"), p.get("mobile"));
                return "";
            case "token/bankcard/bind": {
                checkCode("card:" + req(p, "mobile"), p.get("validateCode"));
                JSONObject card = o("uuid", id("CARD"), "bankName", p.get("bankName"), "bankId", p.get("bankId"), "cardType", (int) num(p, "cardType"),
                        "bankAccount", p.get("bankAccount"), "cardNo", p.get("bankAccount"), "mobile", p.get("mobile"), "cardHolderName", p.get("cardHolderName"));
                list("card", u).add(card);
                return card;
            }
            case "token/bankcard/unbind":
                list("card", u).removeAll(where(list("card", u), "uuid", req(p, "uuid")));
                return "";
            case "token/pay/bankcard/sendCode":
            case "token/recharge/bankcard/sendCode": {
                JSONObject card = find(list("card", u), "uuid", req(p, "bankCardUuid"));
                sms("bankpay:" + card.get("uuid"), card.getString("mobile"));
                return "";
            }
            case "token/pay/bankcard/pay":
            case "token/recharge/bankcard/pay": {
                checkCode("bankpay:" + req(p, "bankCardUuid"), p.get("identifyCode"));
                return o("serialNumber", charge(u, r, p).get("payUuid"));
            }
            case "token/recharge/bankcard/result": {
                for (JSONObject pay : list("pay", u)) {
                    if (pay.getString("payUuid").equals(p.get("serialNumber"))) return o("serialNumber", pay.get("payUuid"), "success", pay.getIntValue("status"));
                }
                throw new Fail(90000, "充值记录不存在", null);
            }
            // ---- coupons, wallet, invoices, messages, feedback
            case "token/coupon/usable/list": {
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject c : list("coupon", u)) if (c.getIntValue("status") == 1) out.add(c);
                return out;
            }
            case "token/coupon/list":
                return page(list("coupon", u), p);
            case "token/coupon/payList": {
                JSONObject order = order(req(p, "orderUuid"), u);
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject c : list("coupon", u)) {
                    if (c.getIntValue("status") == 1 && c.getDoubleValue("minMoney") <= order.getDoubleValue("totalFare")) out.add(c);
                }
                return o("couponList", out, "couponNum", out.size());
            }
            case "token/coupon/redeem": {
                JSONObject kind = redeemCodes.get(req(p, "code"));
                if (kind == null || list("redeemed", u).contains(o("code", p.get("code")))) throw new Fail(90000, "兑换码无效", null);
                list("redeemed", u).add(o("code", p.get("code")));
                JSONObject c = (JSONObject) kind.clone();
                c.putAll(o("uuid", id("CPN"), "status", 1, "type", 1, "instruction", "满" + kind.get("minMoney") + "元可用",
                        "useEndTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis() + 30L * 86400000L),
                        "createTime", System.currentTimeMillis()));
                list("coupon", u).add(c);
                return Collections.singletonList(c);
            }
            case "token/user/balance/list":
                return page(list("balance", u), p);
            case "token/invoice/history":
                return page(list("invoice", u), p);
            case "token/invoice/add": {
                double sum = 0;
                for (String ou : String.valueOf(p.get("orderUuids")).split(",")) {
                    JSONObject order = orders.get(ou.trim());
                    if (order == null || !order.getString("passengerUuid").equals(u.getString("uuid"))) continue;
                    order.put("invoiceUuid", "pending");
                    sum += order.getDoubleValue("actualFare");
                }
                double money = num(p, "money") > 0 ? num(p, "money") : sum;
                if (money <= 0 || money > u.getDoubleValue("invoiceBalance") + 0.001) throw new Fail(90000, "可开票金额不足", null);
                u.put("invoiceBalance", round(u.getDoubleValue("invoiceBalance") - money));
                JSONObject inv = new JSONObject(true);
                inv.putAll(p);
                inv.putAll(o("uuid", id("INV"), "money", round(money), "status", 1, "createTime", System.currentTimeMillis()));
                list("invoice", u).add(inv);
                return inv;
            }
            case "token/message/list":
                return page(list("message", u), p);
            case "token/activity/list":
                return page(new ArrayList<>(activities.toJavaList(JSONObject.class)), p);
            case "token/user/feedback/add": {
                JSONObject fb = new JSONObject(true);
                fb.putAll(p);
                fb.putAll(o("uuid", id("FB"), "images", up.size(), "createTime", System.currentTimeMillis(), "status", 0));
                list("feedback", u).add(fb);
                return "";
            }
            case "token/user/feedback/list":
                return page(list("feedback", u), p);
            // ---- family (kinship) accounts: the signed-in user pays for the beneficiary
            case "token/kinship/list": {
                List<JSONObject> payFor = new ArrayList<>(), payForMe = new ArrayList<>();
                for (JSONObject k : kinships()) {
                    JSONObject payer = userByUuid(k.getString("payerUuid"));
                    k.put("mainAccountAmount", payer.getDoubleValue("balance"));
                    k.put("mainAccountNickname", payer.getString("nickname"));
                    int times = 0;
                    double spent = 0;
                    for (JSONObject x : ordersOf(k.getString("benificiaryUuid"), k.getLongValue("createTime"))) {
                        if (x.getIntValue("payStatus") == 1 && k.getString("payerUuid").equals(x.getString("payerUuid"))) {
                            times++;
                            spent += x.getDoubleValue("actualFare");
                        }
                    }
                    k.put("times", times);
                    k.put("money", round(spent));
                    if (k.getString("payerUuid").equals(u.getString("uuid"))) payFor.add(k);
                    if (k.getString("benificiaryUuid").equals(u.getString("uuid"))) payForMe.add(k);
                }
                return o("listPayFor", payFor, "listPayForMe", payForMe);
            }
            case "token/kinship/bind": {
                JSONObject b = user(req(p, "benificiaryPhone"));
                if (b == u) throw new Fail(90000, "不能绑定自己", null);
                JSONObject k = o("uuid", id("KIN"), "payerUuid", u.get("uuid"), "payerName", p.get("payerName"), "payerPhone", u.get("mobile"),
                        "benificiaryUuid", b.get("uuid"), "benificiaryName", p.get("benificiaryName"), "benificiaryPhone", b.get("mobile"),
                        "mainAccountNickname", u.get("nickname"), "mainAccountAmount", u.get("balance"), "createTime", System.currentTimeMillis());
                kinships().add(k);
                return k;
            }
            case "token/kinship/payer/orders":
            case "token/kinship/benificiary/orders": {
                JSONObject k = find(kinships(), "uuid", req(p, "uuid"));
                return ordersOf(k.getString("benificiaryUuid"), k.getLongValue("createTime"));
            }
            case "token/kinship/benificiary/name":
            case "token/kinship/payer/name":
                find(kinships(), "uuid", req(p, "uuid")).put(r.contains("payer") ? "payerName" : "benificiaryName", p.get("name"));
                return "";
            case "token/kinship/benificiary/unbind":
            case "token/kinship/payer/unbind":
                kinships().remove(find(kinships(), "uuid", req(p, "uuid")));
                return "";
            default:
                throw new Fail(404, "no endpoint " + path, null);
        }
    }
}
