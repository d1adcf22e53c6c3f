package stubserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Shared plumbing of the endpoint classes: the request view, the {status, message, data} envelope,
 * paging, and beans that several endpoints send.
 */
abstract class Api {
    final Store s;

    Api(Store s) {
        this.s = s;
    }

    /** Adds this class's endpoints, keyed by the path after "api/". */
    abstract void register(Map<String, Function<Req, Object>> routes);

    /** One request: merged query, form and multipart text parameters, uploaded files, caller address. */
    static final class Req {
        final Map<String, String> p;
        final Map<String, byte[]> files;
        final String ip, base;
        final long now = System.currentTimeMillis();

        Req(Map<String, String> p, Map<String, byte[]> files, String ip, String base) {
            this.p = p;
            this.files = files;
            this.ip = ip;
            this.base = base;
        }

        String str(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        /** The raw value, untrimmed (text the user typed). */
        String raw(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(str(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int pageIndex() {
            return Math.max(1, num("pageIndex", 1));
        }

        int pageSize() {
            int n = num("pageSize", 10);
            return n < 1 ? 10 : n;
        }
    }

    /** HTML pages (NEWSDETAIL, QRIMAGE) instead of a JSON envelope. */
    record Html(String body) {
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> ok(String message, Object data) {
        return m("status", 1, "message", message, "data", data);
    }

    /** Failure where an object or a string is expected: data is null. */
    static Map<String, Object> fail(String message) {
        return m("status", 0, "message", message, "data", null);
    }

    /** Failure where a list is expected: data is an empty list. */
    static Map<String, Object> failList(String message) {
        return m("status", 0, "message", message, "data", List.of());
    }

    /** A whole list; an empty one is status 0 "暂无数据" with []. */
    static Map<String, Object> list(Collection<?> all) {
        return all.isEmpty() ? failList("暂无数据") : ok("获取成功", new ArrayList<>(all));
    }

    /** One page (1-based pageIndex, pageSize) of a list; a page past the end is empty. */
    static Map<String, Object> page(Req r, List<?> all) {
        int from = (r.pageIndex() - 1) * r.pageSize();
        if (from >= all.size()) return failList("暂无数据");
        return ok("获取成功", new ArrayList<>(all.subList(from, Math.min(all.size(), from + r.pageSize()))));
    }

    /** The subject user named by uid (not necessarily the caller), or null. */
    Store.User user(Req r) {
        return s.users.get(r.num("uid", -1));
    }

    Store.Period period(Req r, String key) {
        return s.periods.get(r.num(key, -1));
    }

    String username(int uid) {
        Store.User u = s.users.get(uid);
        return u == null ? "" : u.username;
    }

    String avatar(int uid) {
        Store.User u = s.users.get(uid);
        return u == null ? "" : u.avatar;
    }

    /** GoodsBean: one period as the goods grids show it; joined is the given user's shares. */
    Map<String, Object> goodsBean(Store.Period p, Store.User u) {
        Store.Goods g = s.goodsOf(p);
        return m("id", p.id, "title", g.title, "thumb", g.thumb, "qishu", p.qishu, "zongrenshu", g.price,
                "canyurenshu", p.sold, "shengyurenshu", s.remaining(p), "limit_time", g.limit,
                "joined", u == null ? 0 : s.shares(u.id, p));
    }

    /** ShowBean (show list, past shows of a goods) with is_zan for the viewer. */
    Map<String, Object> showBean(Store.Show sh, Store.User viewer) {
        return m("sd_id", sh.id, "sd_title", sh.text, "avatar", avatar(sh.uid), "username", username(sh.uid),
                "sd_userid", sh.uid, "sd_time", sh.time, "sd_zan", sh.zan, "sd_ping", sh.ping,
                "sd_photolist", sh.photos, "is_zan", viewer != null && sh.likes.contains(viewer.id) ? 1 : 0,
                "sd_thumbs", sh.photos);
    }

    /** A whole HTML page; relative paths in it resolve against the server's base URL. */
    static String html(String base, String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<base href=\"" + base + "\"><title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
