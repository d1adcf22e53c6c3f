package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server's whole state, in memory, seeded from seed.json, plus the rules every endpoint shares:
 * periods and their lucky-code pools, purchases, the draw, tokens and the red-bag window.
 * Callers hold the store's lock (the HTTP handler synchronizes on it).
 */
final class Store {
    static final int FIRST_CODE = 10000001;
    static final long DAY = 24L * 3600 * 1000;

    // ---- entities (field names follow seed.json; transient fields are runtime only) ----
    static final class User {
        int id, sex, inviter_id, experience;
        String mobile, password, username = "", avatar = "", ip_city = "", invite_code = "";
        double money, lucky_money, commission;
        boolean red_bag;            // made a purchase of at least 1 yuan not paid from the red-bag balance
        transient String lastGrab = "";
    }

    static final class Shop {
        int id, issue_invoice;
        String shop_name = "", shop_phone = "", service_phone = "", shop_address = "", shop_email = "",
                shop_qq = "", shop_contact = "", thumb = "";
        List<String> picarr = new ArrayList<>();
    }

    static final class Activity {
        int id;
        String begin, end;
        List<String> codes = new ArrayList<>();
        transient long beginMs, endMs;
    }

    static final class Goods {
        int sid, cate, shop, price, maxqishu, limit, act;
        boolean input;              // buyers may send a random number (ADDANDOM) for the draw
        String title = "", title2 = "", thumb = "", desc = "", created;
        List<String> pics = new ArrayList<>();
        transient long createdMs;
    }

    static final class Period {
        int id, sid, qishu, sold, next;
        long created, soldOut, endTime;   // endTime = announce time (q_end_time)
        List<String> pool;
        int winner, remainder;
        String lucky = "0";
        long recordSum, randSum;
        List<Map<String, Object>> recordList = new ArrayList<>(), randList = new ArrayList<>();
        String company = "", companyCode = "";
    }

    static final class Buy {
        int id, uid, pid, n;
        List<String> codes;
        long time;
        String ip;
    }

    static final class CartLine {
        int uid, pid, n;
    }

    static final class Trade {
        String no, way;
        int uid, amount;
        boolean paid;
        long time;
        List<Map<String, Object>> lines;
    }

    static final class Show {
        int id, uid, pid, zan, ping;
        String text;
        List<String> photos;
        long time;
        Set<Integer> likes = new HashSet<>();
    }

    static final class Comment {
        int id, sd, uid;
        String text;
        long time;
    }

    static final class Address {
        int id, uid;
        String contact = "", mobile = "", province = "", city = "", district = "", address = "";
        boolean def;
    }

    static final class Grab {
        int uid;
        double amount;
        long time;
    }

    static final class News {
        int id, type;
        String title = "", thumb = "", at, body = "";
        transient long time;
    }

    static final class Banner {
        String img, link;
    }

    static final class Level {
        int min;
        String name;
    }

    static final class Version {
        int versionId, versionMini, version_code;
        String upgrade_point = "", apk_url = "";
    }

    /** One seed event, replayed in order: buy, rand, ship, show, like, comment, grab, cart. */
    static final class Event {
        String e, at, text, company, code;
        int uid, sid, n, period, show, num;
        double amount;
        List<String> photos = new ArrayList<>();
    }

    static final class Seed {
        JsonObject settings;
        List<User> users = new ArrayList<>();
        List<Shop> shops = new ArrayList<>();
        List<Activity> activities = new ArrayList<>();
        List<Goods> goods = new ArrayList<>();
        List<Address> addresses = new ArrayList<>();
        List<News> news = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<String> notices = new ArrayList<>();
        List<Level> levels = new ArrayList<>();
        Version version;
        List<Event> events = new ArrayList<>();
    }

    // ---- settings ----
    String secret;
    long drawDelay, redBagStart, redBagLength;
    double redBagPool, commissionRate;
    String inviteStatus;
    long codeSeed;
    List<Level> levels;
    Version version;

    // ---- state ----
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Shop> shops = new LinkedHashMap<>();
    final Map<Integer, Activity> activities = new LinkedHashMap<>();
    final Map<Integer, Goods> goods = new LinkedHashMap<>();
    final Map<Integer, Period> periods = new LinkedHashMap<>();
    final List<Buy> buys = new ArrayList<>();
    final List<CartLine> cart = new ArrayList<>();
    final Map<String, Trade> trades = new HashMap<>();
    final Map<Integer, Map<Integer, Integer>> rands = new HashMap<>();   // period -> uid -> number
    final List<Show> shows = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Address> addresses = new ArrayList<>();
    final List<Grab> grabs = new ArrayList<>();
    final Map<String, Double> poolLeft = new HashMap<>();            // red-bag round -> money left
    final List<News> news;
    final List<Banner> banners;
    final List<String> notices;
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> withdrawals = new ArrayList<>();
    final Random rnd;
    int seq = 1000;                                                  // ids of runtime rows

    final ZoneId zone = ZoneId.systemDefault();

    Store(Path seedFile) throws IOException {
        Seed seed = new Gson().fromJson(Files.readString(seedFile, StandardCharsets.UTF_8), Seed.class);
        JsonObject st = seed.settings;
        secret = st.get("secret").getAsString();
        drawDelay = st.get("drawDelayMs").getAsLong();
        redBagStart = LocalTime.parse(st.get("redBagStart").getAsString()).toSecondOfDay() * 1000L;
        redBagLength = st.get("redBagMinutes").getAsLong() * 60000L;
        redBagPool = st.get("redBagPool").getAsDouble();
        commissionRate = st.get("commissionRate").getAsDouble();
        inviteStatus = st.get("inviteStatus").getAsString();
        codeSeed = st.get("codeSeed").getAsLong();
        rnd = new Random(codeSeed);
        levels = seed.levels;
        version = seed.version;
        news = seed.news;
        banners = seed.banners;
        notices = seed.notices;
        long now = System.currentTimeMillis();
        for (User u : seed.users) {
            u.password = hash(u.password);
            if (u.username.isEmpty()) u.username = mask(u.mobile);
            users.put(u.id, u);
        }
        for (Shop s : seed.shops) shops.put(s.id, s);
        for (Activity a : seed.activities) {
            a.beginMs = time(a.begin, now);
            a.endMs = time(a.end, now);
            activities.put(a.id, a);
        }
        for (News n : seed.news) n.time = time(n.at, now);
        for (Address a : seed.addresses) addresses.add(a);
        for (Goods g : seed.goods) {
            g.createdMs = time(g.created, now);
            goods.put(g.sid, g);
            openPeriod(g, 1, g.createdMs);
        }
        for (Event e : seed.events) replay(e, now);
    }

    private void replay(Event e, long now) {
        long t = time(e.at, now);
        switch (e.e) {
            case "buy" -> {
                User u = users.get(e.uid);
                fulfil(u, current(e.sid), e.n, t, u.ip_city);
            }
            case "rand" -> rands.computeIfAbsent(current(e.sid).id, k -> new LinkedHashMap<>()).put(e.uid, e.num);
            case "ship" -> {
                periods.get(e.period).company = e.company;
                periods.get(e.period).companyCode = e.code;
            }
            case "show" -> addShow(periods.get(e.period).winner, e.period, e.text, e.photos, t);
            case "like" -> {
                Show s = shows.get(e.show - 1);
                if (s.likes.add(e.uid)) s.zan++;
            }
            case "comment" -> addComment(shows.get(e.show - 1), e.uid, e.text, t);
            case "grab" -> {
                Grab g = new Grab();
                g.uid = e.uid;
                g.amount = e.amount;
                g.time = t;
                grabs.add(g);
            }
            case "cart" -> {
                CartLine c = new CartLine();
                c.uid = e.uid;
                c.pid = e.period;
                c.n = e.n;
                cart.add(c);
            }
            default -> throw new IllegalArgumentException("unknown seed event " + e.e);
        }
    }

    // ---- time ----
    private static final Pattern REL = Pattern.compile("([+-]?\\d+)(ms|s|m|h|d)");

    /** "now", "-90s"/"+2d" (relative), "-1d 10:15:20.101" (day offset + local time of day), or "yyyy-MM-ddTHH:mm:ss". */
    long time(String s, long now) {
        if (s == null || s.isEmpty() || s.equals("now")) return now;
        int sp = s.indexOf(' ');
        if (sp > 0) {
            Matcher m = REL.matcher(s.substring(0, sp));
            if (!m.matches() || !m.group(2).equals("d")) throw new IllegalArgumentException("bad seed time " + s);
            LocalDate day = Instant.ofEpochMilli(now).atZone(zone).toLocalDate().plusDays(Long.parseLong(m.group(1)));
            return day.atTime(LocalTime.parse(s.substring(sp + 1))).atZone(zone).toInstant().toEpochMilli();
        }
        Matcher m = REL.matcher(s);
        if (!m.matches()) return LocalDateTime.parse(s).atZone(zone).toInstant().toEpochMilli();
        long v = Long.parseLong(m.group(1));
        return now + v * switch (m.group(2)) {
            case "ms" -> 1L;
            case "s" -> 1000L;
            case "m" -> 60000L;
            case "h" -> 3600000L;
            default -> DAY;
        };
    }

    /** HHmmssSSS of a time in the server's time zone, e.g. 15:23:45.678 gives 152345678. */
    long timeCode(long ms) {
        LocalTime t = Instant.ofEpochMilli(ms).atZone(zone).toLocalTime();
        return t.getHour() * 10000000L + t.getMinute() * 100000L + t.getSecond() * 1000L + t.getNano() / 1000000;
    }

    // ---- users ----
    String hash(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((secret + ":" + text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Deterministic, so tokens the app keeps stay valid after the server restarts. */
    String token(User u) {
        return hash("token:" + u.id);
    }

    User byToken(String token) {
        for (User u : users.values()) if (token(u).equals(token)) return u;
        return null;
    }

    User byMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    String newInviteCode() {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(abc.charAt(rnd.nextInt(abc.length())));
            String code = sb.toString();
            if (users.values().stream().noneMatch(u -> u.invite_code.equalsIgnoreCase(code))) return code;
        }
    }

    Level level(int exp) {
        Level best = levels.get(0);
        for (Level l : levels) if (exp >= l.min) best = l;
        return best;
    }

    // ---- periods ----
    Period openPeriod(Goods g, int qishu, long created) {
        Period p = new Period();
        p.id = g.sid * 100 + qishu;
        p.sid = g.sid;
        p.qishu = qishu;
        p.created = created;
        p.pool = new ArrayList<>();
        for (int i = 0; i < g.price; i++) p.pool.add(String.valueOf(FIRST_CODE + i));
        Collections.shuffle(p.pool, new Random(codeSeed * 31 + p.id));
        periods.put(p.id, p);
        return p;
    }

    Goods goodsOf(Period p) {
        return goods.get(p.sid);
    }

    int remaining(Period p) {
        return goodsOf(p).price - p.sold;
    }

    boolean open(Period p) {
        return remaining(p) > 0;
    }

    boolean drawn(Period p, long now) {
        return !open(p) && now >= p.endTime;
    }

    long countdown(Period p, long now) {
        return open(p) ? 0 : Math.max(0, p.endTime - now);
    }

    /** The open period of a series, or null when the series has ended. */
    Period current(int sid) {
        for (Period p : periods.values()) if (p.sid == sid && open(p)) return p;
        return null;
    }

    /** The requested period if still open, else the open period of its series (null if none). */
    Period resolveOpen(Period p) {
        return p == null || open(p) ? p : current(p.sid);
    }

    int shares(int uid, Period p) {
        int n = 0;
        for (Buy b : buys) if (b.pid == p.id && b.uid == uid) n += b.n;
        return n;
    }

    List<Buy> buysOf(Period p) {
        List<Buy> list = new ArrayList<>();
        for (Buy b : buys) if (b.pid == p.id) list.add(b);
        return list;
    }

    /** Most shares this user may still take in the period: what is left, and the per-user limit. */
    int maxBuy(User u, Period p) {
        int max = remaining(p);
        int limit = goodsOf(p).limit;
        if (limit > 0) max = Math.min(max, limit - shares(u.id, p));
        return Math.max(0, max);
    }

    /** Takes n codes of the period for the user, records the purchase, and draws when it sells out. */
    Buy fulfil(User u, Period p, int n, long time, String ip) {
        Buy b = new Buy();
        b.id = buys.size() + 1;
        b.uid = u.id;
        b.pid = p.id;
        b.n = n;
        b.codes = new ArrayList<>(p.pool.subList(p.next, p.next + n));
        b.time = time;
        b.ip = ip;
        p.next += n;
        p.sold += n;
        buys.add(b);
        if (!open(p)) draw(p, time);
        return b;
    }

    /**
     * The draw at sell-out time t: the sum of the HHmmssSSS times of the period's last 50 purchases
     * plus the sum of the buyers' random numbers, modulo the share count, plus 10000001. The result
     * stays hidden until t + drawDelay. The next period of the series opens at once.
     */
    private void draw(Period p, long t) {
        Goods g = goodsOf(p);
        List<Buy> list = buysOf(p);
        List<Buy> last = list.subList(Math.max(0, list.size() - 50), list.size());
        p.recordSum = 0;
        for (int i = last.size() - 1; i >= 0; i--) {
            Buy b = last.get(i);
            long code = timeCode(b.time);
            p.recordSum += code;
            p.recordList.add(Api.m("uid", b.uid, "username", users.get(b.uid).username, "time", b.time,
                    "time_code", code, "gonumber", b.n, "title", g.title));
        }
        p.randSum = 0;
        for (Map.Entry<Integer, Integer> r : rands.getOrDefault(p.id, Map.of()).entrySet()) {
            p.randSum += r.getValue();
            p.randList.add(Api.m("uid", r.getKey(), "username", users.get(r.getKey()).username, "random_num", r.getValue()));
        }
        p.remainder = (int) ((p.recordSum + p.randSum) % g.price);
        p.lucky = String.valueOf(FIRST_CODE + p.remainder);
        for (Buy b : list) if (b.codes.contains(p.lucky)) p.winner = b.uid;
        p.soldOut = t;
        p.endTime = t + drawDelay;
        if (p.qishu < g.maxqishu) openPeriod(g, p.qishu + 1, t);
    }

    // ---- shows ----
    Show addShow(int uid, int pid, String text, List<String> photos, long time) {
        Show s = new Show();
        s.id = shows.size() + 1;
        s.uid = uid;
        s.pid = pid;
        s.text = text;
        s.photos = photos;
        s.time = time;
        shows.add(s);
        return s;
    }

    Show show(int id) {
        return id >= 1 && id <= shows.size() ? shows.get(id - 1) : null;
    }

    boolean hasShow(int uid, int pid) {
        return shows.stream().anyMatch(s -> s.uid == uid && s.pid == pid);
    }

    Comment addComment(Show s, int uid, String text, long time) {
        Comment c = new Comment();
        c.id = comments.size() + 1;
        c.sd = s.id;
        c.uid = uid;
        c.text = text;
        c.time = time;
        comments.add(c);
        s.ping++;
        return c;
    }

    // ---- red-bag rounds: one window a day, starting redBagStart ms after local midnight ----
    private long startOn(LocalDate d) {
        return d.atStartOfDay(zone).toInstant().toEpochMilli() + redBagStart;
    }

    /** The day whose window contains now, or null when no window is open. */
    LocalDate roundNow(long now) {
        LocalDate today = Instant.ofEpochMilli(now).atZone(zone).toLocalDate();
        for (LocalDate d : List.of(today, today.minusDays(1))) {
            long s = startOn(d);
            if (now >= s && now < s + redBagLength) return d;
        }
        return null;
    }

    /** The day of the next window start after now. */
    LocalDate nextRound(long now) {
        LocalDate d = Instant.ofEpochMilli(now).atZone(zone).toLocalDate().minusDays(1);
        while (startOn(d) <= now) d = d.plusDays(1);
        return d;
    }

    long untilNextRound(long now) {
        return startOn(nextRound(now)) - now;
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
