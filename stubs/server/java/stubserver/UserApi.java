package stubserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** Shows, account, user centre, addresses, invites and red-bag endpoints. */
final class UserApi extends Api {
    private final Path uploads;
    private final Path files;

    /** uploads: where uploaded files go; files: the seed's static files (to check the APK exists). */
    UserApi(Store s, Path uploads, Path files) {
        super(s);
        this.uploads = uploads;
        this.files = files;
    }

    @Override
    void register(Map<String, Function<Req, Object>> r) {
        r.put("showlist", this::showList);
        r.put("oldshow", this::oldShow);
        r.put("showdetail", this::showDetail);
        r.put("zan", this::zan);
        r.put("comment", this::comment);
        r.put("commentlist", this::commentList);
        r.put("myshowlist", this::myShowList);
        r.put("add_show", this::addShow);
        r.put("login", this::login);
        r.put("checkuser", this::checkUser);
        r.put("register", this::register);
        r.put("invitestatus", q -> ok("获取成功", m("invite_status", s.inviteStatus)));
        r.put("forgetpassword", this::forgetPassword);
        r.put("modify_password", this::modifyPassword);
        r.put("update_avatar", this::updateAvatar);
        r.put("update_info", this::updateInfo);
        r.put("getbalance", q -> withUser(q, u -> ok("获取成功", m("money", u.money))));
        r.put("mylevel", this::myLevel);
        r.put("orderlist", this::orderList);
        r.put("winlist", this::winList);
        r.put("address_list", this::addressList);
        r.put("add_address", q -> saveAddress(q, false));
        r.put("update_address", q -> saveAddress(q, true));
        r.put("delete_address", this::deleteAddress);
        r.put("addpinion", this::addOpinion);
        r.put("checkupdate", this::checkUpdate);
        r.put("invitecode", q -> withUser(q, u -> ok("获取成功", m("code", u.invite_code, "money", u.commission))));
        r.put("toaccmount", this::toAccount);
        r.put("cash", this::cash);
        r.put("qrimage", this::qrImage);
        r.put("todayredbag", q -> ok("获取成功", m("lucky_money", s.redBagPool)));
        r.put("getredbagtime", q -> ok("获取成功", m("countdown", s.untilNextRound(q.now))));
        r.put("checkstatus", q -> ok("获取成功", m("activity_status", s.roundNow(q.now) != null ? 1 : 0)));
        r.put("iscangrab", this::isCanGrab);
        r.put("grabredbag", this::grabRedBag);
        r.put("getredbagbalance", q -> withUser(q, u -> ok("获取成功", m("lucky_money", u.lucky_money))));
        r.put("getredbaglist", this::redBagList);
    }

    private Object withUser(Req r, Function<Store.User, Object> f) {
        Store.User u = user(r);
        return u == null ? fail("用户不存在") : f.apply(u);
    }

    private String save(byte[] data, String rel) {
        try {
            Path p = uploads.resolve(rel);
            Files.createDirectories(p.getParent());
            Files.write(p, data);
            return rel;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---------------------------------------------------------------- shows

    private List<Store.Show> newestShows() {
        List<Store.Show> list = new ArrayList<>(s.shows);
        list.sort(Comparator.comparingLong((Store.Show x) -> x.time).thenComparingInt(x -> x.id).reversed());
        return list;
    }

    private Object showList(Req r) {
        Store.User viewer = user(r);
        List<Object> list = new ArrayList<>();
        for (Store.Show sh : newestShows()) list.add(showBean(sh, viewer));
        return page(r, list);
    }

    /** 往期晒单: shows posted for any period of the same goods series. */
    private Object oldShow(Req r) {
        Store.Period req = period(r, "goodsId");
        if (req == null) return failList("商品不存在");
        Store.User viewer = user(r);
        List<Object> list = new ArrayList<>();
        for (Store.Show sh : newestShows()) if (s.periods.get(sh.pid).sid == req.sid) list.add(showBean(sh, viewer));
        return page(r, list);
    }

    private Object showDetail(Req r) {
        Store.Show sh = s.show(r.num("id", -1));
        if (sh == null) return fail("晒单不存在");
        Store.Period p = s.periods.get(sh.pid);
        return ok("获取成功", m("sd_title", sh.text, "username", username(sh.uid), "avatar", avatar(sh.uid),
                "sd_userid", sh.uid, "sd_time", sh.time, "qishu", p.qishu, "title", s.goodsOf(p).title,
                "q_end_time", p.endTime, "gonumber", s.shares(sh.uid, p), "sd_photolist", sh.photos));
    }

    private Object zan(Req r) {
        Store.Show sh = s.show(r.num("id", -1));
        Store.User u = user(r);
        if (sh == null) return fail("晒单不存在");
        if (u == null) return fail("请先登录");
        if (sh.uid == u.id) return fail("不能给自己点赞");
        if (!sh.likes.add(u.id)) return fail("您已经赞过了");
        sh.zan++;
        return ok("点赞成功", null);
    }

    private Object comment(Req r) {
        Store.Show sh = s.show(r.num("sdId", -1));
        Store.User u = user(r);
        if (sh == null) return fail("晒单不存在");
        if (u == null) return fail("请先登录");
        if (r.str("content").isEmpty()) return fail("评论内容不能为空");
        s.addComment(sh, u.id, r.str("content"), r.now);
        return ok("评论成功", null);
    }

    private Object commentList(Req r) {
        int sd = r.num("sdId", -1);
        List<Object> list = new ArrayList<>();
        for (int i = s.comments.size() - 1; i >= 0; i--) {
            Store.Comment c = s.comments.get(i);
            if (c.sd != sd) continue;
            list.add(m("id", c.id, "sdhf_userid", c.uid, "sdhf_username", username(c.uid), "avatar", avatar(c.uid),
                    "sdhf_content", c.text, "sdhf_img", "", "sdhf_time", c.time, "sdhf_id", 0, "username", ""));
        }
        return page(r, list);
    }

    private Object myShowList(Req r) {
        Store.User u = user(r);
        if (u == null) return failList("用户不存在");
        List<Object> list = new ArrayList<>();
        for (Store.Show sh : newestShows()) {
            if (sh.uid != u.id) continue;
            Store.Period p = s.periods.get(sh.pid);
            list.add(m("sd_id", sh.id, "sd_shopid", p.id, "sd_userid", u.id, "avatar", u.avatar,
                    "canyurenshu", s.shares(u.id, p), "sd_title", sh.text, "sd_photolist", sh.photos,
                    "sd_thumbs", sh.photos, "title", s.goodsOf(p).title, "sd_time", sh.time,
                    "q_user_code", p.lucky, "qishu", p.qishu, "q_end_time", p.endTime));
        }
        return page(r, list);
    }

    /** ADD_SHOW (multipart): the winner of a drawn period posts one show with photos image0, image1, … */
    private Object addShow(Req r) {
        Store.User u = user(r);
        Store.Period p = period(r, "shopId");
        if (u == null) return fail("请先登录");
        if (p == null || !s.drawn(p, r.now) || p.winner != u.id) return fail("您不能晒单");
        if (s.hasShow(u.id, p.id)) return fail("已晒单");
        String text = r.str("title");
        if (text.isEmpty()) return fail("请填写晒单内容");
        int id = s.shows.size() + 1;
        List<String> photos = new ArrayList<>();
        for (int i = 0; r.files.containsKey("image" + i); i++)
            photos.add(save(r.files.get("image" + i), "uploads/show/" + id + "/image" + i + ".jpg"));
        if (photos.isEmpty()) return fail("请至少上传一张图片");
        s.addShow(u.id, p.id, text, photos, r.now);
        return ok("晒单成功", null);
    }

    // ---------------------------------------------------------------- account

    private Map<String, Object> userBean(Store.User u) {
        return m("id", u.id, "username", u.username, "mobile", u.mobile, "avatar", u.avatar, "sex", u.sex,
                "token", s.token(u), "money", u.money, "lucky_money", u.lucky_money, "invite_code", u.invite_code);
    }

    private Object login(Req r) {
        String mobile = r.str("mobile");
        if (mobile.isEmpty()) mobile = r.str("username").isEmpty() ? r.str("userName") : r.str("username");
        Store.User u = s.byMobile(mobile);
        if (u == null) return fail("该手机号未注册");
        if (!u.password.equals(s.hash(r.raw("password")))) return fail("账号或密码错误");
        return ok("登录成功", userBean(u));
    }

    private static boolean isMobile(String m) {
        return m.matches("1\\d{10}");
    }

    /** Status 1 means the number is free to register. */
    private Object checkUser(Req r) {
        String mobile = r.str("mobile");
        if (!isMobile(mobile)) return fail("手机号格式不正确");
        return s.byMobile(mobile) != null ? fail("该手机号已注册") : ok("该手机号可以注册", null);
    }

    private Object register(Req r) {
        String mobile = r.str("mobile"), password = r.raw("password"), invite = r.str("inviteCode");
        if (!isMobile(mobile)) return fail("手机号格式不正确");
        if (s.byMobile(mobile) != null) return fail("该手机号已注册");
        if (password.length() < 6) return fail("密码不能少于6位");
        Store.User inviter = null;
        if (!invite.isEmpty()) {
            for (Store.User x : s.users.values()) if (x.invite_code.equalsIgnoreCase(invite)) inviter = x;
            if (inviter == null) return fail("邀请码不存在");
        }
        Store.User u = new Store.User();
        u.id = s.users.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
        u.mobile = mobile;
        u.password = s.hash(password);
        u.username = Store.mask(mobile);
        u.invite_code = s.newInviteCode();
        u.inviter_id = inviter == null ? 0 : inviter.id;
        s.users.put(u.id, u);
        return ok("注册成功", null);
    }

    /** There is no SMS provider here: any non-empty code is taken as verified by the app's SMS step. */
    private Object forgetPassword(Req r) {
        Store.User u = s.byMobile(r.str("mobile"));
        if (u == null) return fail("该手机号未注册");
        if (r.str("code").isEmpty()) return fail("请输入验证码");
        if (r.raw("password").length() < 6) return fail("密码不能少于6位");
        u.password = s.hash(r.raw("password"));
        return ok("密码重置成功", null);
    }

    private Object modifyPassword(Req r) {
        Store.User u = user(r);
        if (u == null) return fail("用户不存在");
        if (!u.password.equals(s.hash(r.raw("oldPassword")))) return fail("原密码错误");
        if (r.raw("newPassword").length() < 6) return fail("新密码不能少于6位");
        u.password = s.hash(r.raw("newPassword"));
        return ok("修改成功", null);
    }

    private Object updateAvatar(Req r) {
        Store.User u = user(r);
        if (u == null) return fail("用户不存在");
        byte[] img = r.files.get("avatar");
        if (img == null || img.length == 0) return fail("请选择头像");
        u.avatar = save(img, "uploads/avatar/" + u.id + "_" + r.now + ".jpg");
        return ok("头像修改成功", userBean(u));
    }

    private Object updateInfo(Req r) {
        Store.User u = user(r);
        if (u == null) return fail("用户不存在");
        int sex = r.num("sex", -1);
        if (sex < 0 || sex > 2) return fail("性别有误");
        u.sex = sex;
        return ok("修改成功", null);
    }

    private Object myLevel(Req r) {
        return withUser(r, u -> {
            Store.Level l = s.level(u.experience);
            return ok("获取成功", m("dengji", l.name, "dengji_x", s.levels.indexOf(l) + 1, "jingyan", u.experience));
        });
    }

    // ---------------------------------------------------------------- orders and wins

    /** One row per period the user bought into, latest purchase first; status 2 once announced. */
    private Object orderList(Req r) {
        Store.User u = user(r);
        if (u == null) return failList("用户不存在");
        int type = r.num("type", 0);
        Map<Integer, Store.Period> seen = new LinkedHashMap<>();
        for (int i = s.buys.size() - 1; i >= 0; i--) {
            Store.Buy b = s.buys.get(i);
            if (b.uid == u.id) seen.putIfAbsent(b.pid, s.periods.get(b.pid));
        }
        List<Object> list = new ArrayList<>();
        for (Store.Period p : seen.values()) {
            boolean drawn = s.drawn(p, r.now);
            if ((type == 1 && drawn) || (type == 2 && !drawn)) continue;
            Store.Goods g = s.goodsOf(p);
            list.add(m("shopid", p.id, "status", drawn ? 2 : 1, "my_gonumber", s.shares(u.id, p),
                    "q_uid", drawn ? p.winner : 0, "username", drawn ? username(p.winner) : "",
                    "avatar", drawn ? avatar(p.winner) : "", "q_user_code", drawn ? p.lucky : "0",
                    "gonumber", drawn ? s.shares(p.winner, p) : 0, "q_end_time", s.open(p) ? 0L : p.endTime,
                    "title", g.title, "thumb", g.thumb, "qishu", p.qishu, "zongrenshu", g.price,
                    "canyurenshu", p.sold, "shengyurenshu", s.remaining(p)));
        }
        return page(r, list);
    }

    private Object winList(Req r) {
        Store.User u = user(r);
        if (u == null) return failList("用户不存在");
        List<Store.Period> won = new ArrayList<>();
        for (Store.Period p : s.periods.values()) if (p.winner == u.id && s.drawn(p, r.now)) won.add(p);
        won.sort(Comparator.comparingLong((Store.Period p) -> p.endTime).reversed());
        List<Object> list = new ArrayList<>();
        for (Store.Period p : won) {
            Store.Goods g = s.goodsOf(p);
            list.add(m("shopid", p.id, "title", g.title, "thumb", g.thumb, "qishu", p.qishu,
                    "q_user_code", p.lucky, "q_end_time", p.endTime, "gonumber", s.shares(u.id, p),
                    "company", p.company, "company_code", p.companyCode,
                    "can_shaidan", s.hasShow(u.id, p.id) ? 0 : 1));
        }
        return page(r, list);
    }

    // ---------------------------------------------------------------- addresses

    private Object addressList(Req r) {
        Store.User u = user(r);
        if (u == null) return failList("用户不存在");
        List<Store.Address> mine = new ArrayList<>();
        for (Store.Address a : s.addresses) if (a.uid == u.id) mine.add(a);
        mine.sort(Comparator.comparing((Store.Address a) -> !a.def).thenComparing(a -> -a.id));
        List<Object> list = new ArrayList<>();
        for (Store.Address a : mine) {
            list.add(m("id", a.id, "contact", a.contact, "mobile", a.mobile, "province", a.province, "city", a.city,
                    "district", a.district, "address", a.address, "is_default", a.def ? "Y" : "N"));
        }
        return list(list);
    }

    private Store.Address address(int id, Store.User u) {
        for (Store.Address a : s.addresses) if (a.id == id && a.uid == u.id) return a;
        return null;
    }

    private Object saveAddress(Req r, boolean update) {
        Store.User u = user(r);
        if (u == null) return fail("用户不存在");
        Store.Address a = update ? address(r.num("id", -1), u) : new Store.Address();
        if (a == null) return fail("地址不存在");
        String[] keys = {"contact", "mobile", "province", "city", "district", "address"};
        for (String k : keys) if (r.str(k).isEmpty()) return fail("请填写完整的收货信息");
        if (r.str("mobile").length() != 11) return fail("手机号格式不正确");
        a.contact = r.str("contact");
        a.mobile = r.str("mobile");
        a.province = r.str("province");
        a.city = r.str("city");
        a.district = r.str("district");
        a.address = r.str("address");
        boolean first = s.addresses.stream().noneMatch(x -> x.uid == u.id && x != a);
        a.def = r.str("default").equalsIgnoreCase("Y") || first;
        if (a.def) for (Store.Address x : s.addresses) if (x.uid == u.id && x != a) x.def = false;
        if (!update) {
            a.id = ++s.seq;
            a.uid = u.id;
            s.addresses.add(a);
        }
        return ok(update ? "地址修改成功" : "地址添加成功", null);
    }

    private Object deleteAddress(Req r) {
        Store.User u = user(r);
        if (u == null) return fail("用户不存在");
        Store.Address a = address(r.num("id", -1), u);
        if (a == null) return fail("地址不存在");
        s.addresses.remove(a);
        return ok("删除成功", null);
    }

    // ---------------------------------------------------------------- settings, feedback, update

    private Object addOpinion(Req r) {
        int type = r.num("fbType", 0);
        if (type < 1 || type > 3) return fail("请选择反馈类型");
        if (r.str("fbContent").isEmpty()) return fail("请输入反馈内容");
        s.feedback.add(m("type", type, "contactWay", r.str("contactWay"), "contactInfo", r.str("contactInfo"),
                "content", r.str("fbContent"), "time", r.now));
        return ok("提交成功，感谢您的反馈", null);
    }

    /** An update is offered when the configured version is newer and its APK file is there. */
    private Object checkUpdate(Req r) {
        Store.Version v = s.version;
        int major = r.num("versionId", 0), minor = r.num("versionMini", 0);
        boolean newer = v.versionId > major || (v.versionId == major && v.versionMini > minor);
        boolean update = newer && Files.isRegularFile(files.resolve(v.apk_url));
        return ok(update ? "发现新版本" : "当前已是最新版本", m("type", 1, "is_update", update ? 1 : 0,
                "version_code", v.version_code, "upgrade_point", v.upgrade_point, "apk_url", v.apk_url));
    }

    // ---------------------------------------------------------------- invites and commission

    private Object toAccount(Req r) {
        Store.User u = user(r);
        if (u == null) return fail("用户不存在");
        int money = r.num("money", 0);
        if (money < 1 || money > 500) return fail("转入金额应为1-500元");
        if (money > u.commission + 1e-9) return fail("佣金不足");
        u.commission = Store.r2(u.commission - money);
        u.money = Store.r2(u.money + money);
        return ok("转入成功", null);
    }

    private Object cash(Req r) {
        Store.User u = user(r);
        if (u == null) return fail("用户不存在");
        int money = r.num("money", 0);
        if (money < 1 || money > 500) return fail("提现金额应为1-500元");
        if (money > u.commission + 1e-9) return fail("佣金不足");
        if (r.str("name").isEmpty()) return fail("请输入真实姓名");
        if (r.str("alipayAccount").isEmpty() && r.str("bankAccount").isEmpty()) return fail("请输入支付宝账号或银行卡号");
        u.commission = Store.r2(u.commission - money);
        s.withdrawals.add(m("uid", u.id, "money", money, "name", r.str("name"), "alipayAccount", r.str("alipayAccount"),
                "bankAccount", r.str("bankAccount"), "time", r.now));
        return ok("提现申请已提交", null);
    }

    /** The page the share QR code points at: the APK link and the inviter's code. */
    private Object qrImage(Req r) {
        Store.User u = user(r);
        StringBuilder b = new StringBuilder("<h3>邀请有礼 好礼等你拿</h3>");
        if (u != null) b.append("<p>").append(esc(u.username)).append(" 邀请您加入，注册时填写邀请码：<b>")
                .append(esc(u.invite_code)).append("</b></p>");
        b.append("<p><a href=\"").append(s.version.apk_url).append("\">下载APP</a></p>");
        return new Html(html(r.base, "邀请有礼", b.toString()));
    }

    // ---------------------------------------------------------------- red bags

    /** Why the user may not grab in the given round, or null. */
    private String grabBlock(Store.User u, LocalDate round) {
        if (!u.red_bag) return "消费满1元才能参与抢红包";
        if (u.lastGrab.equals(round.toString())) return "您今天已经抢过红包了";
        return null;
    }

    private Object isCanGrab(Req r) {
        Store.User u = user(r);
        if (u == null) return fail("请先登录");
        LocalDate round = s.roundNow(r.now);
        String block = grabBlock(u, round != null ? round : s.nextRound(r.now));
        return block == null ? ok("可以抢红包", null) : fail(block);
    }

    /** A random share of what is left of the round's pool, at least 0.01, into the red-bag balance. */
    private Object grabRedBag(Req r) {
        Store.User u = user(r);
        if (u == null) return fail("请先登录");
        LocalDate round = s.roundNow(r.now);
        if (round == null) return fail("抢红包活动尚未开始");
        String block = grabBlock(u, round);
        if (block != null) return fail(block);
        double left = s.poolLeft.getOrDefault(round.toString(), s.redBagPool);
        double cap = Math.max(0.01, Math.min(left, s.redBagPool / 10));
        double amount = Math.max(0.01, Math.floor((0.01 + s.rnd.nextDouble() * (cap - 0.01)) * 100) / 100);
        s.poolLeft.put(round.toString(), Store.r2(Math.max(0, left - amount)));
        u.lastGrab = round.toString();
        u.lucky_money = Store.r2(u.lucky_money + amount);
        Store.Grab g = new Store.Grab();
        g.uid = u.id;
        g.amount = amount;
        g.time = r.now;
        s.grabs.add(g);
        return ok("恭喜您抢到红包", m("get_money", amount));
    }

    /** Everybody's grabs, newest first; time in seconds. */
    private Object redBagList(Req r) {
        List<Store.Grab> all = new ArrayList<>(s.grabs);
        all.sort(Comparator.comparingLong((Store.Grab g) -> g.time).reversed());
        List<Object> list = new ArrayList<>();
        for (Store.Grab g : all) {
            list.add(m("uid", g.uid, "username", username(g.uid), "avatar", avatar(g.uid),
                    "total_money", g.amount, "time", g.time / 1000));
        }
        return page(r, list);
    }
}
