package stubserver;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** Home, catalogue, news, goods detail and the draw, cart and payment endpoints. */
final class ShopApi extends Api {
    ShopApi(Store s) {
        super(s);
    }

    @Override
    void register(Map<String, Function<Req, Object>> r) {
        r.put("bannerlist", this::bannerList);
        r.put("goodslist", this::goodsList);
        r.put("winnerforhome", this::winnerForHome);
        r.put("noticlist", this::noticList);
        r.put("categorygoods", this::categoryGoods);
        r.put("searchgoods", this::searchGoods);
        r.put("limitlist", this::limitList);
        r.put("newestlottery", this::newestLottery);
        r.put("activeshoplist", this::activeShopList);
        r.put("activegoodslist", this::activeGoodsList);
        r.put("newslist", this::newsList);
        r.put("newsdetail", this::newsDetail);
        r.put("goodsitem", this::goodsItem);
        r.put("buyrecord", this::buyRecord);
        r.put("gonumber", this::goNumber);
        r.put("showcodes", this::showCodes);
        r.put("calldetails", this::callDetails);
        r.put("imagedetail", this::imageDetail);
        r.put("shopdetail", this::shopDetail);
        r.put("oldpublish", this::oldPublish);
        r.put("getservertime", q -> ok("获取成功", m("server_time", q.now)));
        r.put("checkinvitecode", this::checkInviteCode);
        r.put("addtocart", this::addToCart);
        r.put("cartlist", this::cartList);
        r.put("deletecart", this::deleteCart);
        r.put("updatebuynum", this::updateBuyNum);
        r.put("confirmpay", this::confirmPay);
        r.put("balancepay", q -> pay(q, false));
        r.put("redbagalipay", q -> pay(q, true));
        r.put("alipay", q -> pending(q, "alipay"));
        r.put("wxpay", q -> pending(q, "wxpay"));
        r.put("checkbuy", this::checkBuy);
        r.put("addandom", this::addRandom);
    }

    // ---------------------------------------------------------------- home and catalogue

    private Object bannerList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.Banner b : s.banners) list.add(m("img", b.img, "link", b.link));
        return list(list);
    }

    /** Open periods for the goods grids. Clients without apiVersion (the old app) get no activity or limited goods. */
    private List<Store.Period> openPeriods(Req r) {
        boolean v1 = !r.str("apiVersion").isEmpty();
        List<Store.Period> list = new ArrayList<>();
        for (Store.Period p : s.periods.values()) {
            Store.Goods g = s.goodsOf(p);
            if (s.open(p) && (v1 || (g.act == 0 && g.limit == 0))) list.add(p);
        }
        return list;
    }

    private List<Object> goodsBeans(List<Store.Period> periods, Store.User u) {
        List<Object> list = new ArrayList<>();
        for (Store.Period p : periods) list.add(goodsBean(p, u));
        return list;
    }

    private static final Comparator<Store.Period> NEWEST =
            Comparator.comparingLong((Store.Period p) -> p.created).thenComparingInt(p -> p.id).reversed();

    /** type 1 hottest (most shares sold), 3 newest, 5 easiest (fewest left). */
    private Object goodsList(Req r) {
        List<Store.Period> list = openPeriods(r);
        switch (r.num("type", 1)) {
            case 3 -> list.sort(NEWEST);
            case 5 -> list.sort(Comparator.comparingInt((Store.Period p) -> s.remaining(p)).thenComparingInt(p -> p.id));
            default -> list.sort(Comparator.comparingInt((Store.Period p) -> -p.sold).thenComparingInt(p -> p.id));
        }
        return page(r, goodsBeans(list, null));
    }

    /** Sold-out periods (counting down or drawn), latest sell-out first. */
    private List<Store.Period> soldOut() {
        List<Store.Period> list = new ArrayList<>();
        for (Store.Period p : s.periods.values()) if (!s.open(p)) list.add(p);
        list.sort(Comparator.comparingLong((Store.Period p) -> p.soldOut).thenComparingInt(p -> p.id).reversed());
        return list;
    }

    private Object winnerForHome(Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.Period p : soldOut()) {
            if (list.size() == 3) break;
            long cd = s.countdown(p, r.now);
            list.add(m("id", p.id, "thumb", s.goodsOf(p).thumb, "username", cd == 0 ? username(p.winner) : "",
                    "countdown", cd));
        }
        return list(list);
    }

    /** The configured notices, then the latest three announced winners. */
    private Object noticList(Req r) {
        List<Object> list = new ArrayList<>();
        for (String n : s.notices) list.add(m("content", n));
        int winners = 0;
        for (Store.Period p : soldOut()) {
            if (winners == 3) break;
            if (!s.drawn(p, r.now)) continue;
            winners++;
            list.add(m("content", "恭喜" + username(p.winner) + "获得（第" + p.qishu + "期）" + s.goodsOf(p).title));
        }
        return list(list);
    }

    private Object categoryGoods(Req r) {
        int cate = r.num("cateId", 0);
        List<Store.Period> list = new ArrayList<>();
        for (Store.Period p : openPeriods(r)) if (s.goodsOf(p).cate == cate) list.add(p);
        list.sort(NEWEST);
        return page(r, goodsBeans(list, null));
    }

    private Object searchGoods(Req r) {
        String key = r.str("keyword");
        List<Store.Period> list = new ArrayList<>();
        if (!key.isEmpty()) {
            for (Store.Period p : openPeriods(r)) {
                Store.Goods g = s.goodsOf(p);
                if (g.title.contains(key) || g.title2.contains(key)) list.add(p);
            }
        }
        list.sort(NEWEST);
        return list(goodsBeans(list, null));
    }

    /** 限购专区: open periods of goods with a per-user limit; joined for the user of the token. */
    private Object limitList(Req r) {
        Store.User u = s.byToken(r.str("token"));
        List<Store.Period> list = new ArrayList<>();
        for (Store.Period p : s.periods.values()) {
            Store.Goods g = s.goodsOf(p);
            if (s.open(p) && g.limit > 0 && g.act == 0) list.add(p);
        }
        list.sort(NEWEST);
        return page(r, goodsBeans(list, u));
    }

    private Object newestLottery(Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.Period p : soldOut()) {
            Store.Goods g = s.goodsOf(p);
            boolean drawn = s.drawn(p, r.now);
            Store.User w = drawn ? s.users.get(p.winner) : null;
            list.add(m("id", p.id, "qishu", p.qishu, "money", g.price, "title", g.title, "thumb", g.thumb,
                    "gonumber", w == null ? 0 : s.shares(w.id, p), "q_uid", w == null ? 0 : w.id,
                    "username", w == null ? "" : w.username, "q_user_code", w == null ? "0" : p.lucky,
                    "ip_city", w == null ? "" : w.ip_city, "countdown", s.countdown(p, r.now), "q_end_time", p.endTime));
        }
        return page(r, list);
    }

    // ---------------------------------------------------------------- activity zone

    private Object activeShopList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.Shop sh : s.shops.values()) {
            if (s.goods.values().stream().anyMatch(g -> g.act > 0 && g.shop == sh.id))
                list.add(m("id", sh.id, "shop_name", sh.shop_name, "name", sh.shop_name, "thumb", sh.thumb));
        }
        return list(list);
    }

    /** The merchant's activity goods: each series' open period, then its latest sold-out one. */
    private Object activeGoodsList(Req r) {
        int shop = r.num("shopId", -1);
        List<Store.Period> opened = new ArrayList<>(), closed = new ArrayList<>();
        for (Store.Goods g : s.goods.values()) {
            if (g.act == 0 || g.shop != shop) continue;
            Store.Period cur = s.current(g.sid);
            if (cur != null) opened.add(cur);
            for (Store.Period p : soldOut()) {
                if (p.sid == g.sid) {
                    closed.add(p);
                    break;
                }
            }
        }
        opened.addAll(closed);
        List<Object> list = new ArrayList<>();
        for (Store.Period p : opened) {
            Store.Goods g = s.goodsOf(p);
            list.add(m("id", p.id, "qishu", p.qishu, "title", g.title, "thumb", g.thumb, "zongrenshu", g.price,
                    "canyurenshu", p.sold, "shengyurenshu", s.remaining(p),
                    "username", s.drawn(p, r.now) ? username(p.winner) : "", "countdown", s.countdown(p, r.now)));
        }
        return page(r, list);
    }

    // ---------------------------------------------------------------- news

    private Object newsList(Req r) {
        int type = r.num("newsType", r.num("cateId", 13));
        List<Store.News> all = new ArrayList<>();
        for (Store.News n : s.news) if (n.type == type) all.add(n);
        all.sort(Comparator.comparingLong((Store.News n) -> n.time).reversed());
        List<Object> list = new ArrayList<>();
        for (Store.News n : all) list.add(m("id", n.id, "title", n.title, "thumb", n.thumb, "posttime", n.time));
        return page(r, list);
    }

    private Object newsDetail(Req r) {
        int id = r.num("id", -1);
        for (Store.News n : s.news) {
            if (n.id != id) continue;
            StringBuilder b = new StringBuilder("<h3>").append(esc(n.title)).append("</h3><p style=\"color:#999\">")
                    .append(fmt(n.time)).append("</p>");
            if (!n.thumb.isEmpty()) b.append("<img src=\"").append(n.thumb).append("\" style=\"width:100%\"/>");
            for (String para : n.body.split("\n")) b.append("<p>").append(esc(para)).append("</p>");
            return new Html(html(r.base, n.title, b.toString()));
        }
        return new Html(html(r.base, "喜讯", "<p>文章不存在或已删除</p>"));
    }

    private String fmt(long ms) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(Instant.ofEpochMilli(ms).atZone(s.zone));
    }

    // ---------------------------------------------------------------- goods detail and the draw

    private Object goodsItem(Req r) {
        Store.Period p = period(r, "goodsId");
        if (p == null) return fail("商品不存在");
        if (r.num("showLatest", 0) == 1 && !s.open(p) && s.current(p.sid) != null) p = s.current(p.sid);
        Store.Goods g = s.goodsOf(p);
        Store.Shop sh = s.shops.get(g.shop);
        Store.Activity a = s.activities.get(g.act);
        Store.User u = user(r);
        boolean drawn = s.drawn(p, r.now);
        Store.User w = drawn ? s.users.get(p.winner) : null;
        return ok("获取成功", m("id", p.id, "sid", g.sid, "qishu", p.qishu, "maxqishu", g.maxqishu,
                "title", g.title, "title2", g.title2, "money", g.price, "zongrenshu", g.price, "canyurenshu", p.sold,
                "shengyurenshu", s.remaining(p), "picarr", g.pics, "limit_time", g.limit,
                "joined", u == null ? 0 : s.shares(u.id, p), "act_id", g.act,
                "begin_time", a == null ? 0L : a.beginMs, "end_time", a == null ? 0L : a.endMs,
                "countdown", (int) Math.min(Integer.MAX_VALUE, s.countdown(p, r.now)),
                "q_uid", w == null ? 0 : w.id, "username", w == null ? "" : w.username,
                "avatar", w == null ? "" : w.avatar, "ip_city", w == null ? "" : w.ip_city,
                "q_user_code", w == null ? "0" : p.lucky, "q_end_time", s.open(p) ? 0L : p.endTime,
                "gonumber", w == null ? 0 : s.shares(w.id, p), "shop_id", sh.id, "shop_name", sh.shop_name,
                "shop_phone", sh.shop_phone, "shop_email", sh.shop_email, "shop_qq", sh.shop_qq,
                "shop_address", sh.shop_address, "shop_contact", sh.shop_contact,
                "service_phone", sh.service_phone, "issue_invoice", sh.issue_invoice));
    }

    private Object buyRecord(Req r) {
        Store.Period p = period(r, "goodsId");
        if (p == null) return failList("商品不存在");
        List<Object> list = new ArrayList<>();
        List<Store.Buy> all = s.buysOf(p);
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.Buy b = all.get(i);
            list.add(m("uid", b.uid, "username", username(b.uid), "avatar", avatar(b.uid), "ip", b.ip,
                    "gonumber", b.n, "time", b.time));
        }
        return page(r, list);
    }

    private Object goNumber(Req r) {
        Store.Period p = period(r, "goodsId");
        Store.User u = user(r);
        int n = p == null || u == null ? 0 : s.shares(u.id, p);
        return n == 0 ? fail("您还没有参加") : ok("获取成功", m("gonumber", n));
    }

    private Object showCodes(Req r) {
        Store.Period p = period(r, "goodsId");
        Store.User u = user(r);
        if (p == null || u == null) return fail("暂无幸运号码");
        List<String> codes = new ArrayList<>();
        for (Store.Buy b : s.buysOf(p)) if (b.uid == u.id) codes.addAll(b.codes);
        if (codes.isEmpty()) return fail("暂无幸运号码");
        return ok("获取成功", m("gonumber", codes.size(), "goucode", String.join(",", codes)));
    }

    private Object callDetails(Req r) {
        Store.Period p = period(r, "goodsId");
        if (p == null) return fail("商品不存在");
        if (!s.drawn(p, r.now)) return fail("该商品尚未揭晓");
        return ok("获取成功", m("goods_price", s.goodsOf(p).price, "record_list", p.recordList,
                "record_sum_code", p.recordSum, "rand_list", p.randList, "rand_sum_code", p.randSum,
                "remainder", p.remainder, "lucky_number", Integer.parseInt(p.lucky)));
    }

    private Object imageDetail(Req r) {
        Store.Period p = period(r, "goodsId");
        if (p == null) return fail("商品不存在");
        Store.Goods g = s.goodsOf(p);
        StringBuilder b = new StringBuilder("<div><p>").append(esc(g.title)).append("</p>");
        for (String para : g.desc.split("\n")) b.append("<p>").append(esc(para)).append("</p>");
        for (String pic : g.pics) b.append("<img src=\"").append(pic).append("\" style=\"width:100%\"/>");
        return ok("获取成功", m("content", b.append("</div>").toString()));
    }

    private Object shopDetail(Req r) {
        Store.Shop sh = s.shops.get(r.num("shopId", -1));
        if (sh == null) return fail("商家不存在");
        return ok("获取成功", m("shop_name", sh.shop_name, "shop_phone", sh.shop_phone,
                "service_phone", sh.service_phone, "issue_invoice", sh.issue_invoice,
                "shop_address", sh.shop_address, "picarr", sh.picarr));
    }

    /** 往期揭晓: the drawn periods of the same goods series, newest period first. */
    private Object oldPublish(Req r) {
        Store.Period req = period(r, "goodsId");
        if (req == null) return failList("商品不存在");
        List<Store.Period> drawn = new ArrayList<>();
        for (Store.Period p : s.periods.values()) if (p.sid == req.sid && s.drawn(p, r.now)) drawn.add(p);
        drawn.sort(Comparator.comparingInt((Store.Period p) -> p.qishu).reversed());
        List<Object> list = new ArrayList<>();
        for (Store.Period p : drawn) {
            list.add(m("q_uid", p.winner, "username", username(p.winner), "avatar", avatar(p.winner),
                    "qishu", p.qishu, "q_end_time", p.endTime, "gonumber", s.shares(p.winner, p),
                    "q_user_code", p.lucky));
        }
        return page(r, list);
    }

    private Object checkInviteCode(Req r) {
        Store.Activity a = s.activities.get(r.num("actId", -1));
        if (a == null) return fail("活动不存在");
        String code = r.str("inviteCode");
        if (code.isEmpty()) return fail("请输入邀请码");
        for (String c : a.codes) if (c.equalsIgnoreCase(code)) return ok("邀请码正确", null);
        return fail("邀请码错误");
    }

    // ---------------------------------------------------------------- cart

    /**
     * The user's cart lines, oldest first. Lines of periods that have closed move to the series'
     * open period (merged with a line already there) or are dropped when the series has ended.
     */
    private List<Store.CartLine> cartOf(Store.User u) {
        List<Store.CartLine> mine = new ArrayList<>();
        for (Iterator<Store.CartLine> it = s.cart.iterator(); it.hasNext(); ) {
            Store.CartLine c = it.next();
            if (c.uid != u.id) continue;
            Store.Period p = s.resolveOpen(s.periods.get(c.pid));
            Store.CartLine same = p == null ? null : line(mine, p.id);
            if (p == null || same != null) {
                if (same != null) same.n += c.n;
                it.remove();
                continue;
            }
            c.pid = p.id;
            mine.add(c);
        }
        for (Store.CartLine c : mine) {
            int max = s.maxBuy(u, s.periods.get(c.pid));
            if (max > 0) c.n = Math.min(c.n, max);
        }
        return mine;
    }

    private static Store.CartLine line(List<Store.CartLine> lines, int pid) {
        for (Store.CartLine c : lines) if (c.pid == pid) return c;
        return null;
    }

    /** CartBean with the period's live values. */
    private Map<String, Object> cartBean(Store.Period p, int n, Store.User u) {
        Store.Goods g = s.goodsOf(p);
        boolean sent = s.rands.getOrDefault(p.id, Map.of()).containsKey(u.id);
        return m("goods_id", p.id, "title", g.title, "thumb", g.thumb, "qishu", p.qishu, "zongrenshu", g.price,
                "shengyurenshu", s.remaining(p), "buy_num", n, "limit_time", g.limit, "joined", s.shares(u.id, p),
                "is_input", g.input && !sent ? 1 : 0);
    }

    private Object addToCart(Req r) {
        Store.User u = user(r);
        if (u == null) return fail("请先登录");
        Store.Period asked = period(r, "goodsId");
        if (asked == null) return fail("商品不存在");
        Store.Goods g = s.goodsOf(asked);
        if (g.act > 0) return fail("活动商品请直接参与");
        Store.Period p = s.resolveOpen(asked);
        if (p == null) return fail("该商品已揭晓");
        Store.CartLine c = line(cartOf(u), p.id);
        int have = c == null ? 0 : c.n, max = s.maxBuy(u, p);
        if (have >= max) {
            boolean limited = g.limit > 0 && s.shares(u.id, p) + have >= g.limit;
            return fail(limited ? "已达到限购次数" : "该商品剩余人次不足");
        }
        if (c == null) {
            c = new Store.CartLine();
            c.uid = u.id;
            c.pid = p.id;
            s.cart.add(c);
        }
        c.n = Math.min(max, have + Math.max(1, r.num("buyNum", 1)));
        return ok("添加成功", null);
    }

    private Object cartList(Req r) {
        Store.User u = user(r);
        if (u == null) return failList("请先登录");
        List<Object> list = new ArrayList<>();
        for (Store.CartLine c : cartOf(u)) list.add(cartBean(s.periods.get(c.pid), c.n, u));
        return list(list);
    }

    private Object deleteCart(Req r) {
        Store.User u = user(r);
        if (u == null) return fail("请先登录");
        Store.CartLine c = line(cartOf(u), r.num("goodsId", -1));
        if (c == null) return fail("购物车中没有该商品");
        s.cart.remove(c);
        return ok("删除成功", null);
    }

    private Object updateBuyNum(Req r) {
        Store.User u = user(r);
        if (u == null) return fail("请先登录");
        Store.CartLine c = line(cartOf(u), r.num("goodsId", -1));
        if (c == null) return fail("购物车中没有该商品");
        int max = Math.max(1, s.maxBuy(u, s.periods.get(c.pid)));
        c.n = Math.max(1, Math.min(max, r.num("buyNum", c.n)));
        return ok("修改成功", null);
    }

    // ---------------------------------------------------------------- payment

    private record Line(Store.Period p, int n) {
    }

    private static boolean activityMode(Req r) {
        return r.num("actGoods", 0) == 1;
    }

    /** What is being paid: the cart, or in activity mode (actGoods=1) the one period and count sent. */
    private List<Line> lines(Req r, Store.User u) {
        List<Line> list = new ArrayList<>();
        if (activityMode(r)) {
            Store.Period p = period(r, "goodsId");
            if (p != null) list.add(new Line(p, r.num("buyNum", 0)));
        } else {
            for (Store.CartLine c : cartOf(u)) list.add(new Line(s.periods.get(c.pid), c.n));
        }
        return list;
    }

    /** Validates every line before anything is paid; returns the reason of the first failure or null. */
    private String check(Store.User u, List<Line> lines, boolean act, long now) {
        if (lines.isEmpty()) return act ? "商品不存在" : "购物车为空";
        for (Line l : lines) {
            Store.Goods g = s.goodsOf(l.p);
            if (!s.open(l.p)) return g.title + "已满员，请参与下一期";
            if (l.n < 1) return "请输入购买数量";
            if (g.act > 0) {
                if (!act) return "活动商品请直接参与";
                Store.Activity a = s.activities.get(g.act);
                if (now < a.beginMs) return "活动未开始";
                if (now > a.endMs) return "活动已结束";
            } else if (act) {
                return "该商品不是活动商品";
            }
            if (g.limit > 0 && s.shares(u.id, l.p) + l.n > g.limit) return g.title + "已达到限购次数";
            if (l.n > s.remaining(l.p)) return g.title + "剩余人次不足";
        }
        return null;
    }

    private List<Object> cartBeans(List<Line> lines, Store.User u) {
        List<Object> list = new ArrayList<>();
        for (Line l : lines) list.add(cartBean(l.p, l.n, u));
        return list;
    }

    private Object confirmPay(Req r) {
        Store.User u = user(r);
        if (u == null) return fail("请先登录");
        List<Line> lines = lines(r, u);
        String err = check(u, lines, activityMode(r), r.now);
        if (err != null) return fail(err);
        return ok("获取成功", m("cart", cartBeans(lines, u), "money", u.money, "lucky_money", u.lucky_money));
    }

    private Store.Trade trade(Store.User u, String way, List<Line> lines, boolean paid, long now) {
        Store.Trade t = new Store.Trade();
        t.no = "T" + now + (++s.seq);
        t.uid = u.id;
        t.way = way;
        t.paid = paid;
        t.time = now;
        t.lines = new ArrayList<>();
        for (Line l : lines) {
            Store.Goods g = s.goodsOf(l.p);
            t.amount += l.n;
            t.lines.add(m("uid", u.id, "title", g.title, "qishu", l.p.qishu, "buy_num", l.n, "goods_sid", g.sid,
                    "goods_id", l.p.id));
        }
        s.trades.put(t.no, t);
        return t;
    }

    /**
     * BALANCEPAY / REDBAGALIPAY: validate all lines, deduct, take the codes (drawing periods that sell
     * out), clear the cart lines, then experience, the inviter's commission and red-bag eligibility.
     * The lines come back as CartBeans on failure too, as the pay-result screen lists them.
     */
    private Object pay(Req r, boolean redBag) {
        Store.User u = user(r);
        if (u == null) return failList("请先登录");
        boolean act = activityMode(r);
        List<Line> lines = lines(r, u);
        String err = check(u, lines, act, r.now);
        int total = lines.stream().mapToInt(Line::n).sum();
        if (err == null && (redBag ? u.lucky_money : u.money) + 1e-9 < total) err = redBag ? "红包余额不足" : "余额不足";
        if (err != null) return m("status", 0, "message", err, "data", cartBeans(lines, u));
        if (redBag) u.lucky_money = Store.r2(u.lucky_money - total);
        else u.money = Store.r2(u.money - total);
        trade(u, redBag ? "redbag" : "balance", lines, true, r.now);
        String ip = (u.ip_city.isEmpty() ? "" : u.ip_city + " ") + "IP:" + r.ip;
        for (Line l : lines) {
            s.fulfil(u, l.p, l.n, r.now, ip);
            if (!act) s.cart.removeIf(c -> c.uid == u.id && c.pid == l.p.id);
        }
        u.experience += total;
        Store.User inviter = s.users.get(u.inviter_id);
        if (inviter != null) inviter.commission = Store.r2(inviter.commission + total * s.commissionRate);
        if (!redBag && total >= 1) u.red_bag = true;
        return ok("支付成功", cartBeans(lines, u));
    }

    /** ALIPAY / WXPAY: a pending trade for the lines; nothing here can mark it paid. */
    private Object pending(Req r, String way) {
        Store.User u = user(r);
        if (u == null) return fail("请先登录");
        List<Line> lines = lines(r, u);
        String err = check(u, lines, activityMode(r), r.now);
        if (err != null) return fail(err);
        Store.Trade t = trade(u, way, lines, false, r.now);
        String subject = s.goodsOf(lines.get(0).p).title + (lines.size() > 1 ? "等" : "");
        String nonce = s.hash("nonce:" + t.no).substring(0, 32);
        if (way.equals("alipay")) {
            // Alipay's mobile payment string with sign_type RSA carries an RSA signature of the
            // order parameters, but here sign is the first 32 hex characters of the store's salted
            // SHA-256 hash of the trade number, and partner is the fixed text stub-partner, so the
            // string cannot pass a real Alipay signature check.
            return ok("下单成功", "service=\"mobile.securitypay.pay\"&out_trade_no=\"" + t.no
                    + "\"&partner=\"stub-partner\"&_input_charset=\"utf-8\"&subject=\"" + subject
                    + "\"&total_fee=\"" + t.amount + ".00\"&sign_type=\"RSA\"&sign=\"" + nonce + "\"");
        }
        String ts = String.valueOf(r.now / 1000);
        // WeChat Pay's app payment uses a prepayid issued by its unified-order call and a sign
        // computed over the payment parameters; here prepayid is just "wx" plus the trade number,
        // and sign is an upper-cased 32-character prefix of the store's salted hash of the trade
        // number and timestamp, with partnerid the fixed text stub-partner.
        return ok("下单成功", m("outtradeno", t.no, "partnerid", "stub-partner", "prepayid", "wx" + t.no,
                "noncestr", nonce, "timestamp", ts, "sign", s.hash("sign:" + t.no + ts).substring(0, 32).toUpperCase()));
    }

    private Object checkBuy(Req r) {
        Store.Trade t = s.trades.get(r.str("outTradeNo"));
        Store.User u = user(r);
        if (t == null || u == null || t.uid != u.id) return failList("订单不存在");
        if (!t.paid) return failList("支付结果确认中");
        return list(t.lines);
    }

    /** The user's random number for a period; it enters that period's draw. */
    private Object addRandom(Req r) {
        Store.User u = user(r);
        if (u == null) return fail("请先登录");
        Store.Period p = period(r, "goodsId");
        if (p == null) return fail("商品不存在");
        if (!s.open(p)) return fail("该商品已满员");
        if (!s.goodsOf(p).input) return fail("该商品无需输入随机数");
        int n = r.num("randomNum", -1);
        if (n < 0) return fail("请输入正确的随机数");
        s.rands.computeIfAbsent(p.id, k -> new LinkedHashMap<>()).put(u.id, n);
        return ok("提交成功", null);
    }
}
