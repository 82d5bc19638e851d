// Stand-in backend (stubs/server): a small document store standing in for Firestore, the
// Realtime Database and Firebase Auth, for the client stand-ins in stubs/libs. Served on any host
// name (e.g. http://localhost/firestore/...), all bodies and answers JSON.
//
// Firestore-like API (a path alternates collection/document: comments, comments/42,
// comments/42/comment_reply, comments/42/comment_reply/43):
//   GET    /firestore/{collectionPath}?where=F,OP,V&orderBy=F&direction=desc&limit=N&startAfter=V
//          lists documents -> {"documents":[{"id","path","data","updateTime"}...],"seq":N}.
//          where may repeat; OP is ==, !=, <, <=, >, >=, in, array-contains; V is JSON when it
//          parses (5, "5", true, [1,2]) else plain text; for "in" a JSON array or a comma list.
//          Values compare loosely (5 equals "5"). startAfter is a value of the orderBy field.
//   GET    /firestore/{docPath}                 -> {"id","path","data","updateTime"} or 404 {"error"}
//   PUT    /firestore/{docPath}[?merge=true]    body: JSON object of fields; sets (or merges) -> doc
//   PATCH  /firestore/{docPath}                 merges the fields -> doc
//   POST   /firestore/{collectionPath}          body: JSON object; adds with a generated id -> doc
//   DELETE /firestore/{docPath}                 -> {"deleted":true|false}
//   GET    /firestore?since=SEQ                 changes after SEQ, for polling snapshot listeners:
//          {"seq":N,"changes":[{"type":"ADDED|MODIFIED|REMOVED","path","id","data"}...]}; each
//          Realtime Database write is there too, as {"type":"RTDB","path":"rtdb/{path}"}
// Collections the server itself writes: users/{user_id} (user_id int, first_name, last_name,
// gender, avatar), comments/{cmt_id} (cmt_id, cmt_parent_id = mint id as text, desc_text,
// cmt_time millis, cmt_author_id, is_edited, mint_owner_id, Hash, mint_small_img_size, Size, Ext,
// cmt_reply_count, json_cmt, is_flag "0"/"1"), comments/{cmt_id}/comment_reply/{reply_id} and
// comments_reply/{reply_id} (reply_cmt_id = parent comment id, reply_cmt_reply_id, reply_cmt_text,
// reply_cmt_time, reply_cmt_author_id, reply_is_edited, reply_mint_owner_id, reply_Hash,
// reply_mint_small_img_size, reply_Size, reply_Ext, reply_json_cmt, is_flag). Comments posted
// through REST (POST /auth/complimint, /auth/complimint-reply) land there.
//
// Realtime-Database-like JSON tree:
//   GET /rtdb/{path} -> the value (null when absent); PUT sets it; PATCH merges an object;
//   POST adds a child under a generated key -> {"name":KEY}; DELETE removes it.
// Firebase Auth: GET /auth/complimint-token (REST, token header) returns {"token"}; then
//   POST /firebase-auth/signInWithCustomToken {"token"} -> {"uid","user_id"} or 400.
package com.brimeria.stubserver;

import com.brimeria.stubserver.Store.Comment;
import com.brimeria.stubserver.Store.User;
import com.brimeria.stubserver.StubServer.Req;
import com.brimeria.stubserver.StubServer.Resp;

import java.util.*;

import static com.brimeria.stubserver.Json.o;

final class Docs {
    private Docs() {}

    static final class Doc {
        String path;
        Map<String, Object> data;
        long updated;
    }

    /** Documents by full path; per-store so that each server instance has its own. */
    private static final Map<Store, TreeMap<String, Doc>> ALL = new WeakHashMap<>();
    private static final Map<Store, List<Map<String, Object>>> CHANGES = new WeakHashMap<>();
    private static final Map<Store, Map<String, Object>> TREES = new WeakHashMap<>();
    private static final Map<String, Integer> AUTH = new HashMap<>();
    private static long seq;

    static TreeMap<String, Doc> docs(Store st) { return ALL.computeIfAbsent(st, k -> new TreeMap<>()); }

    static void register(StubServer s) {
        Store st = s.store;
        s.pattern("*", "/firestore(/.*)?", true, r -> firestore(st, r));
        s.pattern("*", "/rtdb(/.*)?", true, r -> {
            Object out = rtdb(st, r);
            if (!r.method.equals("GET")) change(st, o("seq", ++seq, "type", "RTDB", "path", "rtdb" + (r.m.group(1) == null ? "" : r.m.group(1))));
            return out;
        });
        s.route("POST /firebase-auth/signInWithCustomToken", r -> {
            Integer id = AUTH.get(r.s("token"));
            if (id == null) throw Resp.json(400, o("error", "invalid custom token"));
            return o("uid", String.valueOf(id), "user_id", id);
        });
    }

    static String authToken(Store st, User u) {
        String t = st.newToken("fb");
        AUTH.put(t, u.id);
        return t;
    }

    // ---------------- Firestore ----------------

    static Object firestore(Store st, Req r) {
        String path = r.m.group(1) == null ? "" : r.m.group(1).replaceAll("^/+|/+$", "");
        if (path.isEmpty()) {
            long since = r.i(0, "since");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : CHANGES.getOrDefault(st, List.of())) if ((Long) c.get("seq") > since) out.add(c);
            return o("seq", seq, "changes", out);
        }
        boolean isDoc = path.split("/").length % 2 == 0;
        Map<String, Object> body = Json.obj(r.json);
        switch (r.method) {
            case "GET":
                if (isDoc) {
                    Doc d = docs(st).get(path);
                    if (d == null) throw Resp.json(404, o("error", "not found", "path", path));
                    return view(d);
                }
                return o("documents", query(st, path, r), "seq", seq);
            case "POST":
                if (isDoc) throw Resp.json(400, o("error", "POST takes a collection path"));
                return view(set(st, path + "/" + "d" + st.next() + Long.toHexString(System.nanoTime() & 0xffff), body, false));
            case "PUT":
            case "PATCH":
                if (!isDoc) throw Resp.json(400, o("error", "PUT takes a document path"));
                return view(set(st, path, body, r.method.equals("PATCH") || "true".equals(r.s("merge"))));
            case "DELETE":
                return o("deleted", delete(st, path));
            default:
                throw Resp.json(405, o("error", "method"));
        }
    }

    static Map<String, Object> view(Doc d) {
        return o("id", d.path.substring(d.path.lastIndexOf('/') + 1), "path", d.path, "data", d.data, "updateTime", d.updated);
    }

    static Doc set(Store st, String path, Map<String, Object> data, boolean merge) {
        if (data == null) throw Resp.json(400, o("error", "body must be a JSON object"));
        Doc d = docs(st).get(path);
        boolean added = d == null;
        if (added) { d = new Doc(); d.path = path; d.data = new LinkedHashMap<>(); docs(st).put(path, d); }
        if (!merge) d.data.clear();
        d.data.putAll(data);
        d.updated = ++seq;
        change(st, added ? "ADDED" : "MODIFIED", d);
        return d;
    }

    static boolean delete(Store st, String path) {
        Doc d = docs(st).remove(path);
        if (d == null) return false;
        d.updated = ++seq;
        change(st, "REMOVED", d);
        return true;
    }

    private static void change(Store st, String type, Doc d) {
        change(st, o("seq", d.updated, "type", type, "path", d.path, "id", d.path.substring(d.path.lastIndexOf('/') + 1),
                "data", new LinkedHashMap<>(d.data)));
    }

    private static void change(Store st, Map<String, Object> c) {
        List<Map<String, Object>> l = CHANGES.computeIfAbsent(st, k -> new ArrayList<>());
        l.add(c);
        if (l.size() > 5000) l.subList(0, 1000).clear();
    }

    static List<Object> query(Store st, String coll, Req r) {
        List<Doc> l = new ArrayList<>();
        String prefix = coll + "/";
        for (Doc d : docs(st).tailMap(prefix).values()) {
            if (!d.path.startsWith(prefix)) break;
            if (d.path.indexOf('/', prefix.length()) < 0) l.add(d);
        }
        List<String> wheres = new ArrayList<>();
        String q = r.ex.getRequestURI().getRawQuery();
        if (q != null) for (String kv : q.split("&"))
            if (kv.startsWith("where=")) wheres.add(java.net.URLDecoder.decode(kv.substring(6).replace("+", "%2B"), java.nio.charset.StandardCharsets.UTF_8));
        for (String w : wheres) {
            String[] p = w.split(",", 3);
            if (p.length < 3) continue;
            l.removeIf(d -> !test(d.data.get(p[0]), p[1].trim(), p[2]));
        }
        String order = r.s("orderBy");
        if (!order.isEmpty()) {
            Comparator<Doc> c = (a, b) -> cmp(a.data.get(order), b.data.get(order));
            if ("desc".equalsIgnoreCase(r.s("direction"))) c = c.reversed();
            l.sort(c);
            if (!r.s("startAfter").isEmpty()) {
                Object after = value(r.s("startAfter"));
                boolean desc = "desc".equalsIgnoreCase(r.s("direction"));
                l.removeIf(d -> desc ? cmp(d.data.get(order), after) >= 0 : cmp(d.data.get(order), after) <= 0);
            }
        }
        int limit = r.i(Integer.MAX_VALUE, "limit");
        List<Object> out = new ArrayList<>();
        for (Doc d : l) if (out.size() < limit) out.add(view(d));
        return out;
    }

    static Object value(String s) {
        Object v = Json.tryParse(s);
        return v == null && !"null".equals(s.trim()) ? s : v;
    }

    static boolean loose(Object a, Object b) {
        return Objects.equals(a, b) || (a != null && b != null && norm(a).equals(norm(b)));
    }

    private static String norm(Object o) {
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }

    static int cmp(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        try { return Double.compare(Double.parseDouble(norm(a)), Double.parseDouble(norm(b))); }
        catch (NumberFormatException e) { return norm(a).compareTo(norm(b)); }
    }

    static boolean test(Object field, String op, String raw) {
        Object v = value(raw);
        switch (op) {
            case "==": return loose(field, v);
            case "!=": return !loose(field, v);
            case "<": return field != null && cmp(field, v) < 0;
            case "<=": return field != null && cmp(field, v) <= 0;
            case ">": return field != null && cmp(field, v) > 0;
            case ">=": return field != null && cmp(field, v) >= 0;
            case "in": {
                List<Object> opts = Json.arr(v) != null ? Json.arr(v) : new ArrayList<>(Arrays.asList(raw.split(",")));
                for (Object x : opts) if (loose(field, x instanceof String ? ((String) x).trim() : x)) return true;
                return false;
            }
            case "array-contains": {
                List<Object> arr = Json.arr(field);
                if (arr != null) for (Object x : arr) if (loose(x, v)) return true;
                return false;
            }
            default: return false;
        }
    }

    // ---------------- documents the server writes ----------------

    static void syncUser(Store st, User u) {
        String avatar = u.image.isEmpty() ? "0" : u.image.replaceFirst(".*/", "").replaceFirst("\\.(jpg|png)$", "");
        set(st, "users/" + u.id, o("user_id", (long) u.id, "first_name", u.first, "last_name", u.last, "gender", u.gender, "avatar", avatar), false);
    }

    static void syncComment(Store st, Comment c) {
        Store.Mint m = st.mints.get(c.mintId);
        String hash = c.image.isEmpty() ? c.gif : c.image, ext = c.image.isEmpty() ? (c.gif.isEmpty() ? "" : "gif") : "png";
        String size = hash.isEmpty() ? "0x0" : "480x480", small = hash.isEmpty() ? "0x0" : "200x200";
        String flag = c.flagged ? "1" : "0";
        if (c.parentId == null) {
            String path = "comments/" + c.id;
            if (c.deleted) { delete(st, path); return; }
            Map<String, Object> d = o("cmt_id", String.valueOf(c.id), "cmt_parent_id", String.valueOf(c.mintId), "desc_text", c.text, "cmt_time", c.time,
                    "cmt_author_id", String.valueOf(c.userId), "is_edited", c.edited ? "1" : "0", "mint_owner_id", m == null ? "" : String.valueOf(m.userId),
                    "Hash", hash, "mint_small_img_size", small, "Size", size, "Ext", ext,
                    "cmt_reply_count", String.valueOf(st.commentsOf(c.mintId, c.id).size()), "json_cmt", Json.write(c.mentions), "is_flag", flag);
            if (!c.liveTime.isEmpty()) d.put("livecomment_time", c.liveTime); // a live stream's complimint: its time into the video, in ms
            set(st, path, d, false);
        } else {
            Map<String, Object> d = o("reply_cmt_id", String.valueOf(c.parentId), "reply_cmt_reply_id", String.valueOf(c.id), "reply_cmt_text", c.text,
                    "reply_cmt_time", c.time, "reply_cmt_author_id", String.valueOf(c.userId), "reply_is_edited", c.edited ? "1" : "0",
                    "reply_mint_owner_id", m == null ? "" : String.valueOf(m.userId), "reply_Hash", hash, "reply_mint_small_img_size", small,
                    "reply_Size", size, "reply_Ext", ext, "reply_json_cmt", Json.write(c.mentions), "is_flag", flag);
            for (String path : new String[]{"comments/" + c.parentId + "/comment_reply/" + c.id, "comments_reply/" + c.id})
                if (c.deleted) delete(st, path); else set(st, path, d, false);
        }
    }

    // ---------------- Realtime Database ----------------

    /** Adds val under path with a generated key, as POST /rtdb/{path} does. */
    @SuppressWarnings("unchecked")
    static void rtdbAdd(Store st, String path, Object val) {
        Map<String, Object> m = TREES.computeIfAbsent(st, k -> new LinkedHashMap<>());
        for (String k : path.split("/")) m = (Map<String, Object>) m.computeIfAbsent(k, x -> new LinkedHashMap<String, Object>());
        m.put(String.format("-K%012d", ++seq), val);
        change(st, o("seq", seq, "type", "RTDB", "path", "rtdb/" + path));
    }

    @SuppressWarnings("unchecked")
    static Object rtdb(Store st, Req r) {
        Map<String, Object> root = TREES.computeIfAbsent(st, k -> new LinkedHashMap<>());
        String path = r.m.group(1) == null ? "" : r.m.group(1).replaceAll("^/+|/+$", "").replaceFirst("\\.json$", "");
        String[] parts = path.isEmpty() ? new String[0] : path.split("/");
        Map<String, Object> parent = root;
        for (int k = 0; k < parts.length - 1; k++) {
            Object next = parent.get(parts[k]);
            if (!(next instanceof Map)) {
                if (r.method.equals("GET") || r.method.equals("DELETE")) return r.method.equals("GET") ? "null" : o("deleted", false);
                next = new LinkedHashMap<String, Object>();
                parent.put(parts[k], next);
            }
            parent = (Map<String, Object>) next;
        }
        String last = parts.length == 0 ? null : parts[parts.length - 1];
        Object cur = last == null ? root : parent.get(last);
        // A body that is a plain JSON value ("text", 5, true) is not parsed by Req.
        Object val = r.json != null || r.body.length == 0 ? r.json : value(new String(r.body, java.nio.charset.StandardCharsets.UTF_8));
        switch (r.method) {
            case "GET": return cur == null ? "null" : Json.write(cur);
            case "PUT":
                if (last == null) throw Resp.json(400, o("error", "path required"));
                parent.put(last, val);
                return Json.write(val);
            case "PATCH": {
                if (last == null) throw Resp.json(400, o("error", "path required"));
                Map<String, Object> m = cur instanceof Map ? (Map<String, Object>) cur : new LinkedHashMap<>();
                if (Json.obj(r.json) != null) m.putAll(Json.obj(r.json));
                parent.put(last, m);
                return m;
            }
            case "POST": {
                Map<String, Object> m = cur instanceof Map ? (Map<String, Object>) cur : new LinkedHashMap<>();
                if (last != null) parent.put(last, m);
                String key = String.format("-K%012d", ++seq);
                m.put(key, val);
                return o("name", key);
            }
            case "DELETE": return o("deleted", last != null && parent.remove(last) != null);
            default: throw Resp.json(405, o("error", "method"));
        }
    }
}
