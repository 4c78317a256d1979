package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The data and the endpoints of the stand-in backend that {@link StubServer} serves: users and
 * sessions, pictures, praise, reviews, collect folders, follows, notifications, products, orders
 * and pay data, all kept in memory. Seed data that no app call creates comes from
 * stubserver/seed.json on the class path. Callers hold the instance's lock around {@link #handle}.
 */
final class Shop {
    static final String IMG = "http://img.shop.example";
    static final String PICS = IMG + "/p/";

    /** A refusal: sent with this non-2xx status and no cookie. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    static final class Req {
        String method, host, path, contentType;
        byte[] body = new byte[0];
        Map<String, String> p = new LinkedHashMap<>();
        Map<String, List<String>> cookies = new HashMap<>();
    }

    static final class Resp {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        List<String> cookies = new ArrayList<>();
    }

    static final class User { String uid, name, avatar, bgurl, memo, mobile, brandUrl, viplevel = "0"; boolean brand; }
    static final class Img { String picId, pext, px, py; List<String[]> labs = new ArrayList<>(); }
    static final class Grp {
        String grpId, uid, descp, ctime, goodId;
        boolean product, listed;
        int readcount, hot;
        List<Img> imgs = new ArrayList<>();
        JsonObject seed;
    }
    static final class Review { String id, grpId, uid, content, atuid, ctime; }
    static final class Folder {
        String cfid, uid, name, descp, ctime;
        int readcount;
        LinkedHashMap<String, String> items = new LinkedHashMap<>();   // grp_id -> memo, oldest first
        Set<String> praisers = new LinkedHashSet<>();
    }
    static final class Msg { String id, uid, opuid, type, obj, status = "0", ctime, content; }
    static final class Event { String type, opuid, ref, ctime; }
    static final class Link { String picGid, goodId, uid, ctime; }
    static final class Addr { String id, uid, receiver, briefname, mobile, identity, areaid, street, idpicfront, idpicback, ctime; }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> logins = new HashMap<>();        // "mob:138..." / "qq:openid" -> uid
    final Map<String, String> sessions = new HashMap<>();      // token -> uid
    final Map<String, String> pendingCodes = new HashMap<>();  // mobile -> unused code
    final Map<String, String> lastCodes = new HashMap<>();     // mobile -> last code issued
    final Map<String, Grp> grps = new LinkedHashMap<>();
    final Map<String, LinkedHashMap<String, String>> praises = new HashMap<>();  // grp_id -> uid -> ctime
    final List<Review> reviews = new ArrayList<>();
    final Map<String, Folder> folders = new LinkedHashMap<>();
    final List<String[]> follows = new ArrayList<>();          // {uid, cuid}
    final List<Msg> msgs = new ArrayList<>();
    final List<Event> events = new ArrayList<>();
    final List<Link> links = new ArrayList<>();
    final Map<String, Addr> addrs = new LinkedHashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();         // image path -> uploaded bytes
    final JsonObject consts, area, categories;
    final Map<String, JsonObject> labels = new LinkedHashMap<>(), articles = new LinkedHashMap<>();
    final List<JsonObject> squareSeed = new ArrayList<>();
    int nextUid = 10001, nextGrp = 100001, nextPic = 300001, nextOrder = 700001, seq = 1;
    final SecureRandom random = new SecureRandom();

    Shop() {
        JsonObject s = JsonParser.parseReader(new InputStreamReader(
                Shop.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        consts = s.getAsJsonObject("consts");
        area = s.getAsJsonObject("area");
        categories = s.getAsJsonObject("categories");
        for (JsonElement e : s.getAsJsonArray("brands")) {
            JsonObject b = e.getAsJsonObject();
            User u = new User();
            u.uid = str(b, "uid");
            u.name = str(b, "name");
            u.memo = str(b, "memo");
            u.avatar = str(b, "avatar");
            u.bgurl = str(b, "bgurl");
            u.brandUrl = str(b, "brand_url");
            u.brand = true;
            users.put(u.uid, u);
        }
        for (JsonElement e : s.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            Grp g = new Grp();
            g.grpId = str(p, "grp_id");
            g.uid = str(p, "brand_id");
            g.descp = str(p, "descp");
            g.ctime = str(p, "ctime");
            g.hot = p.get("hot").getAsInt();
            g.readcount = p.get("readcount").getAsInt();
            g.product = g.listed = true;
            g.seed = p;
            for (JsonElement ie : p.getAsJsonArray("images")) {
                Img im = new Img();
                im.picId = str(ie.getAsJsonObject(), "pic_id");
                im.pext = "jpg";
                im.px = str(ie.getAsJsonObject(), "px");
                im.py = str(ie.getAsJsonObject(), "py");
                g.imgs.add(im);
            }
            grps.put(g.grpId, g);
        }
        for (JsonElement e : s.getAsJsonArray("labels")) labels.put(str(e.getAsJsonObject(), "lid"), e.getAsJsonObject());
        for (JsonElement e : s.getAsJsonArray("articles")) articles.put(str(e.getAsJsonObject(), "aid"), e.getAsJsonObject());
        for (JsonElement e : s.getAsJsonArray("square")) squareSeed.add(e.getAsJsonObject());
        for (JsonElement e : s.getAsJsonArray("discovery")) {
            JsonObject d = e.getAsJsonObject();
            String ref = d.has("grp_id") ? str(d, "grp_id") : d.has("aid") ? str(d, "aid") : str(d, "lid");
            event(str(d, "type"), str(d, "opuid"), ref, str(d, "ctime"));
        }
    }

    // ---------------------------------------------------------------- routing

    Resp handle(Req r) {
        if (r.host.startsWith("img.")) {
            if (r.path.equals("/up.php")) return upload(r);
            return image(r.path);
        }
        if (r.path.equals("/gw/url")) return pay(r);
        if (r.path.equals("/a/dp/article")) {
            JsonObject a = articles.get(q(r, "aid"));
            if (a == null) throw new Fail(404, "no such article");
            return html(str(a, "title"), str(a, "columnname") + " · " + str(a, "author_name"));
        }
        if (r.path.endsWith(".html")) return html(r.path.substring(r.path.lastIndexOf('/') + 1), r.host);
        if (!r.path.startsWith("/dp/") || !(r.host.startsWith("api.") || r.host.startsWith("dp."))) throw new Fail(404, "no such page");
        String me;
        switch (r.path.substring(4)) {
            case "bindmobvrycode": {
                String mobile = q(r, "mobile");
                if (!mobile.matches("\\d{11}")) throw new Fail(400, "bad mobile");
                String code = String.format("%06d", random.nextInt(1000000));
                pendingCodes.put(mobile, code);
                lastCodes.put(mobile, code);
                System.out.println("[stub sms] code for " + mobile + ": " + code);
                return ok(JsonNull.INSTANCE);
            }
            case "moblogin": {
                String mobile = q(r, "mobile");
                String code = pendingCodes.get(mobile);
                if (code == null || !code.equals(q(r, "vrycode"))) throw new Fail(400, "wrong or used code");
                pendingCodes.remove(mobile);
                User u = userFor("mob:" + mobile);
                u.mobile = mobile;
                return login(u);
            }
            case "qqlogin": return login(userFor("qq:" + must(r, "openid")));
            case "wblogin": return login(userFor("wb:" + must(r, "uid")));
            case "wxlogin": return login(userFor("wx:" + (r.p.containsKey("code") ? must(r, "code") : must(r, "openid"))));
            case "userinfo": {
                String viewer = viewer(r);
                JsonArray a = new JsonArray();
                for (String uid : q(r, "uids").split(",")) if (users.containsKey(uid.trim())) a.add(userJson(users.get(uid.trim()), viewer));
                if (a.size() == 0) throw new Fail(404, "no such user");
                return ok(a);
            }
            case "updateuser": {
                User u = users.get(need(r));
                if (r.p.containsKey("name")) {
                    String name = must(r, "name");
                    if (name.length() > 16) throw new Fail(400, "name too long");
                    u.name = name;
                } else if (r.p.containsKey("memo")) {
                    String memo = must(r, "memo");
                    if (memo.length() > 50) throw new Fail(400, "memo too long");
                    u.memo = memo;
                } else throw new Fail(400, "nothing to update");
                return ok(userJson(u, u.uid));
            }
            case "commitpic": {
                me = need(r);
                String good = q(r, "good_id");
                if (good.isEmpty() || good.equals("null")) good = null;
                else product(good);
                Grp g = new Grp();
                g.grpId = String.valueOf(nextGrp++);
                g.uid = me;
                g.descp = q(r, "desc");
                g.goodId = good;
                g.ctime = now();
                grps.put(g.grpId, g);
                return ok(new JsonPrimitive(Integer.parseInt(g.grpId)));
            }
            case "area": {
                JsonObject o = o("errno", 0, "area", area);
                return json(o);
            }
            case "const": return ok(consts);
            case "myaddr": {
                me = need(r);
                JsonArray a = new JsonArray();
                for (Addr ad : addrs.values()) if (ad.uid.equals(me)) a.add(addrJson(ad));
                return ok(a);
            }
            case "addaddr": {
                Addr ad = new Addr();
                ad.uid = need(r);
                fillAddr(ad, r, true);
                ad.id = String.valueOf(seq++);
                ad.ctime = now();
                addrs.put(ad.id, ad);
                return ok(o("id", ad.id));
            }
            case "upaddr": {
                Addr ad = myAddr(r);
                fillAddr(ad, r, false);
                return ok(o("id", ad.id));
            }
            case "rmvaddr": {
                Addr ad = myAddr(r);
                addrs.remove(ad.id);
                return ok(o("id", ad.id));
            }
            case "order": return order(r);
            case "listorder": {
                me = need(r);
                String lt = q(r, "ltype");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject ord : orders.values()) {
                    int st = Integer.parseInt(str(ord, "status"));
                    boolean in = lt.equals("1") ? st == 0
                            : lt.equals("2") ? st >= 10 && st <= 50
                            : lt.equals("3") ? st >= 60 || st < 0
                            : lt.equals("4") ? Integer.parseInt(str(ord, "tariff")) > 0 : true;
                    if (str(ord, "uid").equals(me) && in) list.add(0, ord);
                }
                JsonArray a = new JsonArray();
                for (JsonObject ord : page(r, list)) {
                    JsonObject c = ord.deepCopy();
                    c.add("pic", pic(grps.get(str(ord, "grp_id")), me));
                    a.add(c);
                }
                return ok(a);
            }
            case "cancelorder": {
                JsonObject ord = myOrder(r, must(r, "id"));
                if (!str(ord, "status").equals("0")) throw new Fail(409, "order can no longer be cancelled");
                ord.addProperty("status", "-10");
                ord.addProperty("canceltime", now());
                return ok(o("soid", str(ord, "soid")));
            }
            case "listShipflow": {
                JsonObject ord = myOrder(r, must(r, "soid"));
                return ok(ord.has("shipflow") ? ord.get("shipflow") : new JsonArray());
            }
            case "listhotproduct": {
                List<Grp> list = grps.values().stream().filter(g -> g.product).collect(Collectors.toList());
                list.sort(Comparator.comparingInt((Grp g) -> -(g.hot + praisesOf(g.grpId).size())));
                return ok(pics(page(r, list), viewer(r)));
            }
            case "listdiscovery": return discovery(r);
            case "listsquare":
            case "listdptop": return square(r, r.path.endsWith("dptop"));
            case "listfriendtrend": {
                me = need(r);
                Set<String> followed = new HashSet<>();
                for (String[] f : follows) if (f[0].equals(me)) followed.add(f[1]);
                return ok(pics(page(r, userPics(g -> followed.contains(g.uid))), me));
            }
            case "userPic": {
                String owner = user(must(r, "owner")).uid;
                return ok(pics(page(r, userPics(g -> g.uid.equals(owner))), viewer(r)));
            }
            case "listPic": {
                JsonObject label = labels.get(q(r, "label_id"));
                if (label == null) throw new Fail(404, "no such label");
                JsonObject d = labelJson(label);
                d.add("pics", pics(page(r, labelPics(str(label, "lid"))), viewer(r)));
                return ok(d);
            }
            case "searchlabel": {
                String kw = q(r, "keyword").trim().toLowerCase();
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject l : labels.values()) if (str(l, "name").toLowerCase().contains(kw)) list.add(labelJson(l));
                list.sort(Comparator.comparing((JsonObject l) -> str(l, "ishot")).reversed()
                        .thenComparing(l -> -Integer.parseInt(str(l, "pic_num"))));
                JsonArray a = new JsonArray();
                page(r, list).forEach(a::add);
                return ok(a);
            }
            case "listreview": {
                Grp g = grp(must(r, "grp_id"));
                JsonArray a = new JsonArray();
                for (Review rv : page(r, reviewsOf(g.grpId))) a.add(reviewJson(rv));
                return ok(a);
            }
            case "reviewpic": {
                me = need(r);
                Grp g = grp(must(r, "grp_id"));
                Review rv = new Review();
                rv.id = String.valueOf(seq++);
                rv.grpId = g.grpId;
                rv.uid = me;
                rv.content = must(r, "review");
                rv.atuid = q(r, "atuid").isEmpty() ? null : user(q(r, "atuid")).uid;
                rv.ctime = now();
                reviews.add(rv);
                if (!g.uid.equals(me)) notify(g.uid, me, "2", g.grpId, rv.content);
                if (rv.atuid != null && !rv.atuid.equals(me) && !rv.atuid.equals(g.uid)) notify(rv.atuid, me, "5", g.grpId, rv.content);
                return ok(reviewJson(rv));
            }
            case "praisepic": {
                me = need(r);
                Grp g = grp(must(r, "grp_id"));
                LinkedHashMap<String, String> pr = praisesOf(g.grpId);
                if (!pr.containsKey(me)) {
                    pr.put(me, now());
                    if (!g.uid.equals(me)) notify(g.uid, me, "1", g.grpId, "");
                    if (!g.product) event("8", me, g.grpId, now());
                }
                return ok(o("praise", s(pr.size())));
            }
            case "cancelpraise": {
                me = need(r);
                Grp g = grp(must(r, "grp_id"));
                praisesOf(g.grpId).remove(me);
                String uid = me;
                events.removeIf(e -> e.type.equals("8") && e.opuid.equals(uid) && e.ref.equals(g.grpId));
                return ok(o("praise", s(praisesOf(g.grpId).size())));
            }
            case "praisecollect": {
                me = need(r);
                Folder f = folder(must(r, "cfid"));
                if (f.praisers.add(me)) event("2", me, f.cfid, now());
                return ok(o("praise", s(f.praisers.size())));
            }
            case "mycollectfolder": {
                String owner = user(must(r, "owner")).uid;
                List<Folder> list = new ArrayList<>();
                for (Folder f : folders.values()) if (f.uid.equals(owner)) list.add(0, f);
                JsonArray a = new JsonArray();
                for (Folder f : page(r, list)) a.add(folderJson(f));
                return ok(a);
            }
            case "addcollectfolder": {
                Folder f = new Folder();
                f.uid = need(r);
                f.cfid = String.valueOf(seq++);
                f.name = must(r, "name");
                f.descp = q(r, "descp");
                f.ctime = now();
                folders.put(f.cfid, f);
                return ok(folderJson(f));
            }
            case "collectpic": {
                Folder f = myFolder(r);
                Grp g = grp(must(r, "grp_id"));
                f.items.remove(g.grpId);
                f.items.put(g.grpId, q(r, "memo"));
                return ok(folderJson(f));
            }
            case "updatecollectfolder": {
                Folder f = myFolder(r);
                if (r.p.containsKey("name")) f.name = must(r, "name");
                else if (r.p.containsKey("descp")) f.descp = q(r, "descp");
                else throw new Fail(400, "nothing to update");
                return ok(folderJson(f));
            }
            case "listcollectList": {
                Folder f = folder(must(r, "cfid"));
                if (q(r, "page").isEmpty() || q(r, "page").equals("0")) f.readcount++;
                String viewer = viewer(r);
                List<String> ids = new ArrayList<>(f.items.keySet());
                Collections.reverse(ids);
                JsonArray a = new JsonArray();
                for (String id : page(r, ids)) {
                    JsonObject p = pic(grps.get(id), viewer);
                    p.addProperty("collect_memo", f.items.get(id));
                    a.add(p);
                }
                JsonObject d = folderJson(f);
                d.addProperty("viplevel", users.get(f.uid).viplevel);
                d.add("pics", a);
                return ok(d);
            }
            case "addconcern": {
                me = need(r);
                String cuid = user(must(r, "cuid")).uid;
                if (cuid.equals(me)) throw new Fail(400, "cannot follow oneself");
                if (!follows(me, cuid)) {
                    follows.add(new String[]{me, cuid});
                    notify(cuid, me, "3", me, "");
                }
                return ok(o("concerned", "1"));
            }
            case "delconcern": {
                me = need(r);
                String cuid = user(must(r, "cuid")).uid, uid = me;
                follows.removeIf(f -> f[0].equals(uid) && f[1].equals(cuid));
                return ok(o("concerned", "0"));
            }
            case "listconcern":
            case "listfuns": {
                String owner = user(must(r, "owner")).uid, viewer = viewer(r);
                boolean fans = r.path.endsWith("funs");
                List<String> list = new ArrayList<>();
                for (String[] f : follows) if ((fans ? f[1] : f[0]).equals(owner)) list.add(0, fans ? f[0] : f[1]);
                JsonArray a = new JsonArray();
                for (String uid : page(r, list)) {
                    User u = users.get(uid);
                    a.add(o("cuid", u.uid, "name", u.name, "avatar", u.avatar, "viplevel", u.viplevel,
                            "concerned", viewer != null && follows(viewer, uid) ? "1" : "0"));
                }
                return ok(a);
            }
            case "listnotify": {
                me = need(r);
                List<Msg> list = new ArrayList<>();
                for (Msg m : msgs) if (m.uid.equals(me)) list.add(0, m);
                JsonArray a = new JsonArray();
                for (Msg m : page(r, list)) {
                    User op = users.get(m.opuid);
                    JsonObject j = o("autoid", m.id, "uid", m.uid, "opuid", m.opuid, "type", m.type, "obj", m.obj, "status", m.status,
                            "ctime", m.ctime, "content", m.content, "avatar", op.avatar, "name", op.name);
                    if (!m.type.equals("3") && grps.containsKey(m.obj)) j.add("pic", pic(grps.get(m.obj), me));
                    a.add(j);
                    m.status = "1";
                }
                return ok(a);
            }
            case "unreadnotifycount": {
                me = need(r);
                int n = 0;
                for (Msg m : msgs) if (m.uid.equals(me) && m.status.equals("0")) n++;
                return ok(new JsonPrimitive(n));
            }
            case "searchbrand": {
                JsonArray a = new JsonArray();
                for (User u : users.values()) if (u.brand) {
                    a.add(o("uid", u.uid, "name", u.name, "avatar", u.avatar, "bgurl", u.bgurl, "brand_url", u.brandUrl,
                            "viplevel", u.viplevel, "concern", s(countFollows(u.uid, 0)), "funs", s(countFollows(u.uid, 1)), "memo", u.memo));
                }
                return ok(a);
            }
            case "searchproduct": return searchProduct(r);
            case "addsinglegood": {
                me = need(r);
                Grp good = product(must(r, "good_id"));
                Grp p = grp(must(r, "pic_gid"));
                if (p.product) throw new Fail(400, "not a user picture");
                boolean has = false;
                for (Link l : links) has |= l.picGid.equals(p.grpId) && l.goodId.equals(good.grpId);
                if (!has) {
                    Link l = new Link();
                    l.picGid = p.grpId;
                    l.goodId = good.grpId;
                    l.uid = me;
                    l.ctime = now();
                    links.add(l);
                }
                return ok(o("relation_goods", s(goodsOf(p.grpId).size())));
            }
            case "listsinglegood": {
                Grp p = grp(must(r, "pic_gid"));
                return ok(pics(goodsOf(p.grpId), viewer(r)));
            }
            case "listihave": {
                Grp good = product(must(r, "good_id"));
                List<Grp> list = q(r, "type").equals("2") ? streetShots(good.grpId) : userPics(g -> good.grpId.equals(g.goodId));
                return ok(pics(page(r, list), viewer(r)));
            }
            case "listonegrplist": {
                JsonArray a = new JsonArray();
                a.add(pic(grp(must(r, "grpid")), viewer(r)));
                return ok(a);
            }
            default:
                throw new Fail(404, "no such endpoint");
        }
    }

    // ---------------------------------------------------------------- users and sessions

    User userFor(String login) {
        String uid = logins.get(login);
        if (uid != null) return users.get(uid);
        User u = new User();
        u.uid = String.valueOf(nextUid++);
        u.name = "user" + u.uid;
        u.avatar = IMG + "/avatar/default.png";
        users.put(u.uid, u);
        logins.put(login, u.uid);
        return u;
    }

    Resp login(User u) {
        byte[] b = new byte[12];
        random.nextBytes(b);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        sessions.put(token, u.uid);
        Resp x = ok(o("uid", u.uid));
        x.cookies.add("uid=" + u.uid + "; Path=/");
        x.cookies.add("token=" + token + "; Path=/");
        return x;
    }

    String viewer(Req r) {
        for (String t : r.cookies.getOrDefault("token", List.of())) if (sessions.containsKey(t)) return sessions.get(t);
        return null;
    }

    String need(Req r) {
        String v = viewer(r);
        if (v == null) throw new Fail(401, "login required");
        return v;
    }

    User user(String uid) {
        User u = users.get(uid);
        if (u == null) throw new Fail(404, "no such user " + uid);
        return u;
    }

    boolean follows(String uid, String cuid) {
        for (String[] f : follows) if (f[0].equals(uid) && f[1].equals(cuid)) return true;
        return false;
    }

    int countFollows(String uid, int side) {
        int n = 0;
        for (String[] f : follows) if (f[side].equals(uid)) n++;
        return n;
    }

    JsonObject userJson(User u, String viewer) {
        int folderCount = 0;
        for (Folder f : folders.values()) if (f.uid.equals(u.uid)) folderCount++;
        return o("uid", u.uid, "name", u.name, "avatar", u.avatar, "mobile", u.uid.equals(viewer) ? u.mobile : null,
                "bgurl", u.bgurl, "viplevel", u.viplevel, "concern", s(countFollows(u.uid, 0)), "funs", s(countFollows(u.uid, 1)),
                "pic_num", s(userPics(g -> g.uid.equals(u.uid)).size()), "collect_num", s(folderCount), "memo", u.memo,
                "concerned", viewer != null && follows(viewer, u.uid) ? "1" : "0");
    }

    void notify(String to, String from, String type, String obj, String content) {
        Msg m = new Msg();
        m.id = String.valueOf(seq++);
        m.uid = to;
        m.opuid = from;
        m.type = type;
        m.obj = obj;
        m.content = content;
        m.ctime = now();
        msgs.add(m);
    }

    void event(String type, String opuid, String ref, String ctime) {
        Event e = new Event();
        e.type = type;
        e.opuid = opuid;
        e.ref = ref;
        e.ctime = ctime;
        events.add(e);
    }

    // ---------------------------------------------------------------- pictures and products

    Grp grp(String id) {
        Grp g = grps.get(id);
        if (g == null || !g.listed) throw new Fail(404, "no such picture " + id);
        return g;
    }

    Grp product(String id) {
        Grp g = grps.get(id);
        if (g == null || !g.product) throw new Fail(404, "no such product " + id);
        return g;
    }

    /** Listed user pictures matching the filter, newest first. */
    List<Grp> userPics(Predicate<Grp> filter) {
        List<Grp> list = new ArrayList<>();
        for (Grp g : grps.values()) if (!g.product && g.listed && filter.test(g)) list.add(0, g);
        return list;
    }

    List<Grp> labelPics(String lid) {
        return userPics(g -> g.imgs.stream().anyMatch(im -> im.labs.stream().anyMatch(l -> l[0].equals(lid))));
    }

    List<Grp> goodsOf(String picGid) {
        List<Grp> list = new ArrayList<>();
        for (Link l : links) if (l.picGid.equals(picGid)) list.add(grps.get(l.goodId));
        return list;
    }

    List<Grp> streetShots(String goodId) {
        List<Grp> list = new ArrayList<>();
        for (Link l : links) if (l.goodId.equals(goodId)) list.add(0, grps.get(l.picGid));
        return list;
    }

    LinkedHashMap<String, String> praisesOf(String grpId) {
        return praises.computeIfAbsent(grpId, k -> new LinkedHashMap<>());
    }

    List<Review> reviewsOf(String grpId) {
        List<Review> list = new ArrayList<>();
        for (Review rv : reviews) if (rv.grpId.equals(grpId)) list.add(0, rv);
        return list;
    }

    JsonObject reviewJson(Review rv) {
        User u = users.get(rv.uid);
        return o("auto_id", rv.id, "grp_id", rv.grpId, "uid", rv.uid, "uname", u.name, "avatar", u.avatar, "viplevel", u.viplevel,
                "content", rv.content, "atuid", rv.atuid, "atuid_nick", rv.atuid == null ? null : users.get(rv.atuid).name, "ctime", rv.ctime);
    }

    String cover(Grp g) {
        Img im = g.imgs.get(0);
        return PICS + im.picId + ".l." + im.pext;
    }

    JsonArray pics(List<Grp> list, String viewer) {
        JsonArray a = new JsonArray();
        for (Grp g : list) a.add(pic(g, viewer));
        return a;
    }

    /** One picture object as the app's PicEntity reads it; products carry good_detail. */
    JsonObject pic(Grp g, String viewer) {
        User u = users.get(g.uid);
        LinkedHashMap<String, String> pr = praisesOf(g.grpId);
        List<Review> rv = reviewsOf(g.grpId);
        int collected = 0;
        for (Folder f : folders.values()) if (f.items.containsKey(g.grpId)) collected++;
        JsonArray previews = new JsonArray(), praised = new JsonArray();
        for (Review x : rv.subList(0, Math.min(3, rv.size()))) previews.add(reviewJson(x));
        List<String> pu = new ArrayList<>(pr.keySet());
        Collections.reverse(pu);
        for (String uid : pu.subList(0, Math.min(10, pu.size()))) praised.add(o("uid", uid, "avatar", users.get(uid).avatar));
        JsonObject pdetail = new JsonObject();
        for (Img im : g.imgs) {
            JsonObject d = o("pic_id", im.picId, "pext", im.pext, "grp_id", g.grpId, "px", im.px, "py", im.py);
            if (!im.labs.isEmpty()) {
                JsonArray lb = new JsonArray();
                for (String[] l : im.labs) lb.add(o("lid", l[0], "lname", str(labels.get(l[0]), "name"), "x", l[1], "y", l[2]));
                d.add("lbdetail", lb);
            }
            pdetail.add(im.picId, d);
        }
        JsonObject o = o("grp_id", g.grpId, "uid", g.uid, "uname", u.name, "uavatar", u.avatar, "uviplevel", u.viplevel,
                "url", PICS, "descp", g.descp, "ctime", g.ctime, "praise", s(pr.size()),
                "praised", viewer != null && pr.containsKey(viewer) ? 1 : 0, "review", s(rv.size()), "collect", s(collected),
                "readcount", s(g.readcount), "hot", s(g.hot), "bits", "0", "pic_num", s(g.imgs.size()), "recomm_type", "0",
                "relation_goods", s(goodsOf(g.grpId).size()), "reviews", previews, "praiseduser", praised, "pdetail", pdetail);
        if (g.product) o.add("good_detail", goodDetail(g));
        return o;
    }

    JsonObject goodDetail(Grp g) {
        JsonObject s = g.seed;
        String cate = str(s, "cate_id");
        JsonObject info = o("grp_id", g.grpId, "product_grpid", g.grpId, "name", str(s, "name"), "brand", users.get(g.uid).name,
                "brand_id", g.uid, "cate", str(categories.getAsJsonObject(cate), "name"), "cate_id", cate, "artno", str(s, "artno"),
                "time2market", str(s, "time2market"), "desc", str(s, "desc"), "streetshot", s(streetShots(g.grpId).size()),
                "showgood", s(userPics(p -> g.grpId.equals(p.goodId)).size()));
        JsonArray seedBuy = s.getAsJsonArray("buy"), buy = new JsonArray();
        int lowest = -1;
        for (int i = 0; i < seedBuy.size(); i++) {
            String rmb = str(seedBuy.get(i).getAsJsonObject(), "rmb");
            if (!rmb.isEmpty() && (lowest < 0 || Integer.parseInt(rmb) < Integer.parseInt(str(seedBuy.get(lowest).getAsJsonObject(), "rmb")))) lowest = i;
        }
        for (int i = 0; i < seedBuy.size(); i++) {
            JsonObject b = seedBuy.get(i).getAsJsonObject();
            String rmb = str(b, "rmb");
            // an offer may stand in another group (the same item listed elsewhere): "grp_id" in the seed
            buy.add(o("autoid", g.grpId + i, "grp_id", b.has("grp_id") ? str(b, "grp_id") : g.grpId, "product_grpid", g.grpId, "src", str(b, "src"),
                    "price", rmb.isEmpty() ? "" : "¥" + rmb, "rmb", rmb, "url", str(b, "url"), "picurl", null, "addtional", "",
                    "type", str(b, "type"), "status", b.has("status") ? str(b, "status") : "1", "lowest", i == lowest ? 1 : 0));
        }
        String old = str(s, "old_price_rmb"), rmb0 = str(seedBuy.get(0).getAsJsonObject(), "rmb");
        float rate = old.isEmpty() || rmb0.isEmpty() ? 0f : Integer.parseInt(rmb0) / (float) Integer.parseInt(old);
        return o("info", info, "buy", buy, "old_price_rmb", old, "rate", rate);
    }

    JsonObject labelJson(JsonObject l) {
        List<Grp> ps = labelPics(str(l, "lid"));
        JsonObject j = l.deepCopy();
        j.addProperty("uid", "0");
        j.addProperty("status", "1");
        j.addProperty("readcount", "0");
        j.addProperty("pic_num", s(ps.size()));
        j.addProperty("user_num", s((int) ps.stream().map(g -> g.uid).distinct().count()));
        return j;
    }

    // ---------------------------------------------------------------- folders

    Folder folder(String cfid) {
        Folder f = folders.get(cfid);
        if (f == null) throw new Fail(404, "no such folder " + cfid);
        return f;
    }

    Folder myFolder(Req r) {
        Folder f = folder(must(r, "cfid"));
        if (!f.uid.equals(need(r))) throw new Fail(403, "not your folder");
        return f;
    }

    JsonObject folderJson(Folder f) {
        User u = users.get(f.uid);
        String bg = IMG + "/cover/folder.png";
        for (String id : f.items.keySet()) bg = cover(grps.get(id));
        return o("cfid", f.cfid, "uid", f.uid, "uname", u.name, "avatar", u.avatar, "name", f.name, "descp", f.descp,
                "ctime", f.ctime, "readcount", s(f.readcount), "bgurl", bg);
    }

    // ---------------------------------------------------------------- feeds and search

    Resp discovery(Req r) {
        String viewer = viewer(r);
        List<Event> list = new ArrayList<>(events);
        list.sort(Comparator.comparing((Event e) -> e.ctime));
        Collections.reverse(list);
        JsonArray data = new JsonArray(), opusers = new JsonArray();
        Set<String> ops = new LinkedHashSet<>();
        for (Event e : page(r, list)) {
            JsonObject j = o("type", e.type, "opuid", e.opuid, "ctime", e.ctime, "content", e.ref);
            switch (e.type) {
                case "7": case "8": case "9": {
                    Grp g = grps.get(e.ref);
                    j.addProperty("bgurl", cover(g));
                    j.add("pic", pic(g, viewer));
                    break;
                }
                case "3": j.addProperty("bgurl", str(articles.get(e.ref), "bgurl")); j.add("article", articles.get(e.ref)); break;
                case "1": j.addProperty("bgurl", str(labels.get(e.ref), "bgurl")); break;
                case "2": {
                    JsonObject f = folderJson(folders.get(e.ref));
                    j.addProperty("bgurl", str(f, "bgurl"));
                    j.add("collect", f);
                    break;
                }
            }
            data.add(j);
            ops.add(e.opuid);
        }
        for (String uid : ops) opusers.add(userJson(users.get(uid), viewer));
        return json(o("errno", 0, "data", data, "opusers", opusers));
    }

    Resp square(Req r, boolean byPraise) {
        String viewer = viewer(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sq : squareSeed) {
            JsonObject j = o("type", str(sq, "type"), "descp", "", "ctime", str(sq, "ctime"), "status", "1", "rank", "0");
            if (str(sq, "type").equals("6")) {
                Grp g = grps.get(str(sq, "grp_id"));
                j.addProperty("content", str(sq, "content"));
                j.addProperty("bgurl", cover(g));
                j.add("pic", pic(g, viewer));
            } else {
                JsonObject a = articles.get(str(sq, "aid"));
                j.addProperty("content", str(a, "aid"));
                j.addProperty("descp", str(a, "title"));
                j.addProperty("bgurl", str(a, "bgurl"));
            }
            list.add(j);
        }
        // Folders that hold pictures are type "2": the square is where a folder can be opened and praised.
        for (Folder f : folders.values()) if (!f.items.isEmpty()) {
            JsonObject c = folderJson(f);
            list.add(o("type", "2", "content", f.cfid, "descp", f.descp, "bgurl", str(c, "bgurl"), "ctime", f.ctime,
                    "status", "1", "rank", "0", "collect", c));
        }
        List<Grp> ups = userPics(g -> true);
        Collections.reverse(ups);
        for (Grp g : ups) list.add(o("type", "7", "content", "", "descp", g.descp, "bgurl", cover(g), "ctime", g.ctime,
                "status", "1", "rank", "0", "pic", pic(g, viewer)));
        Collections.reverse(list);
        list.sort(byPraise ? Comparator.comparingInt((JsonObject j) -> j.has("pic") ? -Integer.parseInt(str(j.getAsJsonObject("pic"), "praise")) : 0)
                : Comparator.comparing((JsonObject j) -> str(j, "ctime")).reversed());
        JsonArray a = new JsonArray();
        page(r, list).forEach(a::add);
        return ok(a);
    }

    Resp searchProduct(Req r) {
        String kw = q(r, "keyword").trim().toLowerCase(), cate = q(r, "cate"), brand = q(r, "brand");
        String from = q(r, "pricefrom"), to = q(r, "priceto");
        Map<String, String> brands = new TreeMap<>(), cates = new TreeMap<>();
        List<Grp> hits = new ArrayList<>();
        for (Grp g : grps.values()) {
            if (!g.product) continue;
            JsonObject s = g.seed;
            String text = (str(s, "name") + " " + users.get(g.uid).name + " " + str(s, "desc") + " " + g.descp).toLowerCase();
            if (!text.contains(kw)) continue;
            brands.put(g.uid, users.get(g.uid).name);
            cates.put(str(s, "cate_id"), str(categories.getAsJsonObject(str(s, "cate_id")), "name"));
            String rmb = str(s.getAsJsonArray("buy").get(0).getAsJsonObject(), "rmb");
            if (!cate.isEmpty() && !cate.equals(str(s, "cate_id"))) continue;
            if (!brand.isEmpty() && !brand.equals(g.uid)) continue;
            if ((!from.isEmpty() || !to.isEmpty()) && (rmb.isEmpty()
                    || !from.isEmpty() && Integer.parseInt(rmb) < toInt(from)
                    || !to.isEmpty() && Integer.parseInt(rmb) > toInt(to))) continue;
            hits.add(g);
        }
        JsonObject b = new JsonObject(), c = new JsonObject();
        brands.forEach(b::addProperty);
        cates.forEach(c::addProperty);
        return ok(o("brand", b, "cate", c, "pics", pics(page(r, hits), viewer(r)), "totalcount", hits.size()));
    }

    // ---------------------------------------------------------------- addresses, orders, pay

    void fillAddr(Addr ad, Req r, boolean all) {
        for (String k : new String[]{"receiver", "briefname", "mobile", "identity", "areaid", "street", "idpicfront", "idpicback"}) {
            if (!r.p.containsKey(k) && !(all && !k.startsWith("idpic") && !k.equals("briefname"))) continue;
            String v = k.startsWith("idpic") || k.equals("briefname") ? q(r, k) : must(r, k);
            switch (k) {
                case "receiver": ad.receiver = v; break;
                case "briefname": ad.briefname = v; break;
                case "mobile": if (v.length() < 11) throw new Fail(400, "bad mobile"); ad.mobile = v; break;
                case "identity": if (v.length() != 15 && v.length() != 18) throw new Fail(400, "bad id number"); ad.identity = v; break;
                case "areaid": if (!area.has(v) || v.endsWith("00")) throw new Fail(400, "unknown district"); ad.areaid = v; break;
                case "street": ad.street = v; break;
                case "idpicfront": ad.idpicfront = v.isEmpty() ? null : v; break;
                default: ad.idpicback = v.isEmpty() ? null : v;
            }
        }
        if (ad.briefname == null || ad.briefname.isEmpty()) ad.briefname = ad.receiver;
    }

    Addr myAddr(Req r) {
        Addr ad = addrs.get(must(r, "id"));
        if (ad == null || !ad.uid.equals(need(r))) throw new Fail(404, "no such address");
        return ad;
    }

    JsonObject addrJson(Addr a) {
        return o("id", a.id, "uid", a.uid, "receiver", a.receiver, "briefname", a.briefname, "mobile", a.mobile, "identity", a.identity,
                "areaid", a.areaid, "street", a.street, "ctime", a.ctime, "idpicfront", a.idpicfront, "idpicback", a.idpicback);
    }

    Resp order(Req r) {
        String me = need(r);
        Grp g = product(must(r, "grp_id"));
        JsonObject buy0 = g.seed.getAsJsonArray("buy").get(0).getAsJsonObject();
        String rmb = str(buy0, "rmb");
        if (rmb.isEmpty() || "-1".equals(str(buy0, "status"))) throw new Fail(409, "product cannot be bought");
        int qty = toInt(must(r, "quantity"));
        if (qty < 1) throw new Fail(400, "bad quantity");
        Addr ad = addrs.get(must(r, "addrid"));
        if (ad == null || !ad.uid.equals(me)) throw new Fail(404, "no such address");
        String size = q(r, "size");
        JsonArray sizes = categories.getAsJsonObject(str(g.seed, "cate_id")).getAsJsonArray("sizes");
        if (sizes.size() > 0 && !sizes.contains(new JsonPrimitive(size))) throw new Fail(400, "bad size");
        int price = Integer.parseInt(rmb), ship = consts.get("shipprice").getAsInt();
        int fee = (int) (consts.get("feerate").getAsDouble() * price * qty), cash = ship + price * qty + fee;
        String soid = String.valueOf(nextOrder++);
        JsonObject ord = o("soid", soid, "thirdsoid", null, "uid", me, "grp_id", g.grpId, "size", size, "areaid", ad.areaid,
                "street", ad.street, "receiver", ad.receiver, "identity", ad.identity, "mobile", ad.mobile, "buytime", now());
        for (String k : new String[]{"paytime", "thirdsotime", "canceltime", "refundtime", "notifytopaytarifftime", "paytarifftime",
                "paydiffamttime", "evaluatetime", "finishtime", "diffamt", "diffpaytype", "payflowid", "refundflowid", "tariffflowid",
                "diffpayflowid", "transflowid", "thirdtransid", "opuser", "optime", "memo"}) ord.add(k, JsonNull.INSTANCE);
        JsonObject rest = o("shipprice", s(ship), "quantity", s(qty), "price", s(price), "fee", s(fee), "tariff", "0",
                "soamt", s(cash), "refundamt", "0", "cash", s(cash), "paytype", "", "tariffpaytype", "", "status", "0",
                "idpicfront", ad.idpicfront, "idpicback", ad.idpicback);
        rest.entrySet().forEach(e -> ord.add(e.getKey(), e.getValue()));
        orders.put(soid, ord);
        return ok(o("soid", soid, "cash", s(cash)));
    }

    void ship(String soid, int tariff) {
        JsonObject ord = orders.get(soid);
        String t = now();
        ord.addProperty("paytime", t);
        ord.addProperty("thirdsotime", t);
        ord.addProperty("transflowid", "SF" + soid);
        ord.addProperty("status", "30");
        JsonArray flow = new JsonArray();
        flow.add(o("time", t, "context", "已发货"));
        ord.add("shipflow", flow);
        if (tariff > 0) {
            ord.addProperty("tariff", s(tariff));
            ord.addProperty("notifytopaytarifftime", t);
        }
    }

    JsonObject myOrder(Req r, String soid) {
        JsonObject ord = orders.get(soid);
        if (ord == null || !str(ord, "uid").equals(need(r))) throw new Fail(404, "no such order");
        return ord;
    }

    /** The pay data for an unpaid order: an Alipay order string or WeChat APP-pay parameters. The stub never marks it paid. */
    Resp pay(Req r) {
        JsonObject ord = myOrder(r, must(r, "order_id"));
        if (!str(ord, "status").equals("0")) throw new Fail(409, "order is not awaiting payment");
        String soid = str(ord, "soid"), cash = str(ord, "cash");
        String name = str(grps.get(str(ord, "grp_id")).seed, "name");
        switch (must(r, "paytype")) {
            case "ali": {
                String s = "partner=\"2088000000000000\"&seller_id=\"pay@shop.example\"&out_trade_no=\"" + soid
                        + "\"&subject=\"" + name + "\"&body=\"" + name + " x" + str(ord, "quantity") + "\"&total_fee=\"" + cash
                        + ".00\"&notify_url=\"http://pay.shop.example/gw/notify\"&service=\"mobile.securitypay.pay\""
                        + "&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
                // In Alipay, sign is an RSA signature over this order string made with the
                // merchant's private key. This stub instead puts the Base64 SHA-256 digest of the
                // string there, while sign_type still says RSA.
                return ok(new JsonPrimitive(s + "&sign=\"" + Base64.getEncoder().encodeToString(digest("SHA-256", s))
                        + "\"&sign_type=\"RSA\""));
            }
            case "wx": {
                TreeMap<String, String> m = new TreeMap<>();
                m.put("appid", "wx0000000000000000");
                m.put("partnerid", "1900000000");
                // WeChat Pay issues prepayid from its unified-order call. This stub builds it from
                // soid and cash, so no WeChat order stands behind the parameters it returns.
                m.put("prepayid", "wx" + soid + cash);
                m.put("noncestr", Long.toHexString(random.nextLong()));
                m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                m.put("package", "Sign=WXPay");
                StringBuilder sb = new StringBuilder();
                m.forEach((k, v) -> sb.append(k).append('=').append(v).append('&'));
                StringBuilder sign = new StringBuilder();
                for (byte x : digest("MD5", sb + "key=stubkey")) sign.append(String.format("%02X", x));
                JsonObject d = new JsonObject();
                m.forEach(d::addProperty);
                d.addProperty("sign", sign.toString());
                return ok(d);
            }
            default:
                throw new Fail(400, "unknown paytype");
        }
    }

    // ---------------------------------------------------------------- images and uploads

    Resp upload(Req r) {
        String me = need(r);
        Map<String, String> fields = new HashMap<>();
        byte[] data = StubServer.multipartFile(r.body, r.contentType, fields);
        if (data == null || data.length == 0) throw new Fail(400, "no file");
        r.p.putAll(fields);
        String ext = StubServer.imageExt(data);
        switch (q(r, "ptype")) {
            case "avatar": {
                String path = "/a/" + me + "_" + (seq++) + "." + ext;
                files.put(path, data);
                users.get(me).avatar = IMG + path;
                return ok(o("url", IMG + path));
            }
            case "share": {
                Grp g = grps.get(q(r, "grp_id"));
                if (g == null || g.product || !g.uid.equals(me)) throw new Fail(404, "no such picture group");
                Img im = new Img();
                im.picId = String.valueOf(nextPic++);
                im.pext = ext;
                int[] wh = StubServer.imageSize(data);
                im.px = s(wh[0]);
                im.py = s(wh[1]);
                for (String lab : q(r, "labs").split(",")) {
                    if (lab.isEmpty()) continue;
                    String[] l = (lab + ":0:0").split(":");
                    if (!labels.containsKey(l[0])) throw new Fail(400, "unknown label " + l[0]);
                    im.labs.add(new String[]{l[0], l[1], l[2]});
                }
                files.put("/p/" + im.picId, data);
                g.imgs.add(im);
                if (!g.listed) {
                    g.listed = true;
                    event("7", me, g.grpId, g.ctime);
                }
                return ok(o("pic_id", im.picId, "url", PICS + im.picId + "." + ext));
            }
            default:
                throw new Fail(400, "unknown ptype");
        }
    }

    Resp image(String path) {
        byte[] b = files.get(path);
        if (b == null && path.startsWith("/p/")) {
            String id = path.substring(3);
            b = files.get("/p/" + (id.contains(".") ? id.substring(0, id.indexOf('.')) : id));
        }
        Resp x = new Resp();
        x.body = b != null ? b : StubServer.png(path.hashCode());
        x.type = "image/" + (b != null ? StubServer.imageExt(b).replace("jpg", "jpeg") : "png");
        return x;
    }

    Resp html(String title, String text) {
        Resp x = new Resp();
        x.type = "text/html; charset=utf-8";
        x.body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        return x;
    }

    // ---------------------------------------------------------------- helpers

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String s(int n) {
        return String.valueOf(n);
    }

    static String str(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    static String q(Req r, String k) {
        String v = r.p.get(k);
        return v == null ? "" : v;
    }

    static String must(Req r, String k) {
        String v = q(r, k).trim();
        if (v.isEmpty()) throw new Fail(400, "missing " + k);
        return v;
    }

    static int toInt(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "not a number: " + v);
        }
    }

    /** The page asked for by page (0-based) and pagesize; the whole list when neither is given. */
    static <T> List<T> page(Req r, List<T> all) {
        if (q(r, "page").isEmpty() && q(r, "pagesize").isEmpty()) return all;
        int size = q(r, "pagesize").isEmpty() ? 20 : toInt(q(r, "pagesize"));
        int page = q(r, "page").isEmpty() ? 0 : toInt(q(r, "page"));
        int from = Math.min(all.size(), Math.max(0, page * size));
        return all.subList(from, Math.min(all.size(), from + Math.max(0, size)));
    }

    static byte[] digest(String alg, String s) {
        try {
            return MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            j.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(v.toString()));
        }
        return j;
    }

    static Resp ok(JsonElement data) {
        return json(o("errno", 0, "data", data));
    }

    static Resp json(JsonObject o) {
        Resp x = new Resp();
        x.body = StubServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
        return x;
    }
}
