// Stand-in backend (stubs/server): the outside web services the app calls - GIF search, places
// nearby and autocomplete, video search, the URL shortener, the identity pool that hands out
// short-lived upload keys, the object store that receives uploads signed with them (keeps the
// bytes, serves them back) and the image/media hosts (generated placeholder PNGs). Answers are
// built from the request and from seed.json, not fetched.
package com.brimeria.stubserver;

import com.brimeria.stubserver.StubServer.Req;
import com.brimeria.stubserver.StubServer.Resp;

import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.brimeria.stubserver.Json.o;

final class Outside {
    private Outside() {}

    private static Store store;
    private static final Set<String> API = Set.of("auth", "trending", "livestream", "profile", "v1", "showrooms", "admin-api",
            "moneyceo", "sso", "settings", "hashkey", "firestore", "rtdb", "socket.io", "maps", "youtube", "tiny");

    static void register(StubServer s) {
        Store st = s.store;
        store = st;
        // Trending and search share this handler, and both only filter the seeded GIFs by a
        // case-insensitive substring of the title, while Giphy searches and ranks its whole
        // catalogue.
        s.route("GET /v1/gifs/trending|GET /v1/gifs/search", r -> {
            String q = r.s("q").toLowerCase(Locale.ROOT).trim();
            List<Object> data = new ArrayList<>();
            for (Object o : Json.arr(st.seed.get("gifs"))) {
                Map<String, Object> g = Json.obj(o);
                String id = Store.str(g.get("id")), title = Store.str(g.get("title"));
                if (!q.isEmpty() && !title.toLowerCase(Locale.ROOT).contains(q)) continue;
                String base = "https://media0.giphy.com/media/" + id;
                data.add(o("id", id, "title", title, "images", o("original", o("url", base + "/giphy.gif", "width", "480", "height", "480"),
                        "preview_gif", o("url", base + "/200.gif", "width", "200", "height", "200"),
                        "fixed_height", o("url", base + "/200.gif", "width", "200", "height", "200"))));
            }
            int limit = r.i(25, "limit"), off = r.i(0, "offset");
            return o("data", StubServer.page(data, off / Math.max(1, limit) + 1, limit),
                    "pagination", o("total_count", data.size(), "count", Math.min(limit, data.size()), "offset", off), "meta", o("status", 200, "msg", "OK"));
        });
        // Google's nearby search returns real places within the given radius. Here radius, type
        // and keyword are ignored, and every seeded place comes back at a made-up offset from the
        // given location.
        s.route("GET /maps/api/place/nearbysearch/json", r -> {
            String[] ll = r.s("location").split(",");
            double lat = ll.length == 2 ? Double.parseDouble(ll[0].trim()) : 0, lng = ll.length == 2 ? Double.parseDouble(ll[1].trim()) : 0;
            List<Object> res = new ArrayList<>();
            int k = 0;
            for (Object o : Json.arr(st.seed.get("places"))) {
                k++;
                double dLat = lat + 0.004 * k * (k % 2 == 0 ? 1 : -1), dLng = lng + 0.003 * k;
                res.add(o("geometry", o("location", o("lat", dLat, "lng", dLng)), "name", o, "vicinity", (k * 7) + " Main Street",
                        "icon", Store.IMG + "icons/place.png", "place_id", "p" + k));
            }
            return o("status", "OK", "results", res);
        });
        s.route("GET /maps/api/place/autocomplete/json", r -> {
            String in = r.s("input").toLowerCase(Locale.ROOT).trim();
            List<Object> res = new ArrayList<>();
            for (Object o : Json.arr(st.seed.get("cities"))) {
                String c = Store.str(o), main = c.replaceFirst(",.*", ""), rest = c.contains(",") ? c.substring(c.indexOf(',') + 1).trim() : "";
                if (!in.isEmpty() && c.toLowerCase(Locale.ROOT).contains(in))
                    res.add(o("description", c, "place_id", "c" + Math.abs(c.hashCode()), "structured_formatting", o("main_text", main, "secondary_text", rest)));
            }
            return o("status", res.isEmpty() ? "ZERO_RESULTS" : "OK", "predictions", res);
        });
        s.route("GET /youtube/v3/search", r -> {
            String q = r.s("q").trim();
            // The YouTube Data API accepts maxResults up to 50, but this stub caps it at 25 and
            // never returns a page token.
            int n = Math.min(r.i(10, "maxResults"), 25);
            List<Object> items = new ArrayList<>();
            for (int k = 1; k <= n && !q.isEmpty(); k++) {
                String id = Integer.toHexString((q.toLowerCase(Locale.ROOT) + k).hashCode());
                items.add(o("kind", "youtube#searchResult", "id", o("kind", "youtube#video", "videoId", id),
                        "snippet", o("title", q + " - video " + k, "description", "A video about " + q, "channelTitle", "Stand-in channel",
                                "publishedAt", "2020-01-0" + (k % 9 + 1) + "T00:00:00Z",
                                "thumbnails", o("default", o("url", "https://i.ytimg.com/vi/" + id + "/default.jpg"),
                                        "medium", o("url", "https://i.ytimg.com/vi/" + id + "/mqdefault.jpg"),
                                        "high", o("url", "https://i.ytimg.com/vi/" + id + "/hqdefault.jpg")))));
            }
            return o("kind", "youtube#searchListResponse", "pageInfo", o("totalResults", items.size(), "resultsPerPage", n), "items", items);
        });
        s.route("GET /youtube/v3/videos", r -> {
            List<Object> items = new ArrayList<>();
            for (String id : r.s("id").split(",")) {
                int sec = Math.abs(id.hashCode()) % 600 + 30; // a stand-in length, the same for an id each time
                if (!id.isBlank()) items.add(o("kind", "youtube#video", "id", id.trim(), "contentDetails", o("duration", "PT" + sec / 60 + "M" + sec % 60 + "S")));
            }
            return o("kind", "youtube#videoListResponse", "items", items);
        });
        s.route("POST /tiny/url/api/item", r -> {
            String orig = r.s("originalUrl");
            if (orig.isEmpty()) return Resp.json(400, o("error", "originalUrl required"));
            String code = Integer.toString(st.shortUrls.size() + 1000, 36);
            for (Map.Entry<String, String> e : st.shortUrls.entrySet()) if (e.getValue().equals(orig)) code = e.getKey();
            st.shortUrls.put(code, orig);
            String base = r.s("shortBaseUrl").isEmpty() ? "https://" + r.host + "/tiny/url" : r.s("shortBaseUrl");
            return o("shortUrl", base.replaceAll("/+$", "") + "/" + code, "originalUrl", orig);
        });
        // Identity pool (JSON API at "/" of cognito-identity.*, the operation in X-Amz-Target): GetId
        // gives the pool a new identity; GetCredentialsForIdentity gives that identity upload keys
        // for an hour, the only keys the object store takes.
        s.route("POST /", r -> {
            if (r.header("X-Amz-Target") == null) return fallback(r);
            String op = r.header("X-Amz-Target").replaceFirst(".*\\.", "");
            Map<String, Object> res;
            // Cognito's GetId fails for a pool that does not exist, but this stub accepts any
            // non-empty IdentityPoolId.
            if (op.equals("GetId") && !r.s("IdentityPoolId").isEmpty()) {
                String id = "us-east-1:" + UUID.randomUUID();
                st.identities.put(id, r.s("IdentityPoolId"));
                res = o("IdentityId", id);
            } else if (op.equals("GetCredentialsForIdentity") && st.identities.containsKey(r.s("IdentityId"))) {
                String key = "ASIA" + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase(Locale.ROOT);
                st.uploadKeys.put(key, r.s("IdentityId"));
                res = o("IdentityId", r.s("IdentityId"), "Credentials", o("AccessKeyId", key, "SecretKey", UUID.randomUUID().toString(),
                        "SessionToken", UUID.randomUUID().toString(), "Expiration", System.currentTimeMillis() / 1000 + 3600));
            } else return new Resp(400, "application/x-amz-json-1.1", o("__type", "ResourceNotFoundException", "message", op + ": no such pool or identity"));
            return new Resp(200, "application/x-amz-json-1.1", res);
        });
        s.pattern("GET", "/video/([^/]+)/config", true, r -> {
            String v = Store.VID + r.m.group(1);
            return o("request", o("files", o("progressive", List.of(o("quality", "360p", "url", v + "_360.mp4"), o("quality", "720p", "url", v + ".mp4")))));
        });
        s.pattern("GET", "/tiny/url/([0-9a-z]+)", true, r -> {
            String to = st.shortUrls.get(r.m.group(1));
            if (to == null) return Resp.json(404, o("error", "unknown short url"));
            Resp res = new Resp(302, "text/plain", to);
            res.headers.put("Location", to);
            return res;
        });
    }

    /** The payload of an S3 "aws-chunked" body: each chunk is "<hex size>;chunk-signature=<sig>\r\n<bytes>\r\n", the last one empty. */
    static byte[] unchunk(byte[] body) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int i = 0;
        while (i < body.length) {
            int eol = i;
            while (eol + 1 < body.length && !(body[eol] == '\r' && body[eol + 1] == '\n')) eol++;
            int size = Integer.parseInt(new String(body, i, eol - i, java.nio.charset.StandardCharsets.US_ASCII).split(";")[0].trim(), 16);
            if (size == 0) break;
            out.write(body, eol + 2, size);
            i = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    /** Anything not routed: the object store, placeholder media, pages, else a JSON 404. */
    static Object fallback(Req r) {
        String first = r.path.replaceFirst("^/", "").replaceFirst("/.*", "");
        boolean api = API.contains(first);
        synchronized (store) {
            if ((r.method.equals("PUT") || r.method.equals("POST")) && !api) {
                Matcher signer = Pattern.compile("Credential=([^/]+)/").matcher(String.valueOf(r.header("Authorization")));
                // S3 checks the whole request signature, but here only the access key id is
                // matched against the keys handed out. A PUT or POST whose Authorization header
                // has no Credential= is stored without any check.
                if (signer.find() && !store.uploadKeys.containsKey(signer.group(1)))
                    return new Resp(403, "application/xml", "<Error><Code>InvalidAccessKeyId</Code><Message>The access key "
                            + signer.group(1) + " was not handed out by the identity pool.</Message></Error>");
                byte[] data = String.valueOf(r.header("x-amz-content-sha256")).startsWith("STREAMING-") ? unchunk(r.body) : r.body;
                store.objects.put(r.path, data);
                String ct = r.header("Content-Type");
                store.objectTypes.put(r.path, ct == null ? "application/octet-stream" : ct);
                // S3 clients compare the ETag with the MD5 of what they sent.
                Resp res = new Resp(200, "application/xml", new byte[0]);
                try {
                    StringBuilder md5 = new StringBuilder();
                    for (byte b : java.security.MessageDigest.getInstance("MD5").digest(data)) md5.append(String.format("%02x", b));
                    res.headers.put("ETag", "\"" + md5 + "\"");
                } catch (java.security.NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
                return res;
            }
            // S3's DeleteObject answers 204 whether or not the key existed, but here a missing key
            // gives 404.
            if (r.method.equals("DELETE") && !api) return Resp.json(store.objects.remove(r.path) != null ? 204 : 404, "");
            if ((r.method.equals("GET") || r.method.equals("HEAD")) && !api) {
                String key = store.objects.containsKey(r.path) ? r.path : null;
                // S3 needs the exact key, but here any stored key that ends with the path, or that
                // the path ends with, is served.
                if (key == null) for (String k : store.objects.keySet()) if (k.endsWith(r.path) || r.path.endsWith(k)) key = k;
                if (key != null) return new Resp(200, store.objectTypes.get(key), store.objects.get(key));
            }
        }
        String low = r.path.toLowerCase(Locale.ROOT);
        if (r.method.equals("GET") && !api && (low.endsWith(".html") || low.endsWith("/player") || low.contains("/m/") || low.contains("/register/")
                || low.startsWith("/store/") || low.contains("/redirect-to-web/") || low.endsWith("my-subscriptions"))) {
            String title = r.host + r.path;
            return new Resp(200, "text/html; charset=UTF-8", "<!doctype html><html><head><title>" + title
                    + "</title></head><body><h1>" + title + "</h1><p>" + r.p + "</p></body></html>");
        }
        if (r.method.equals("GET") && !api) {
            if (low.endsWith(".mp4") || low.endsWith(".m3u8") || low.endsWith(".mp3"))
                return Resp.json(404, o("error", "no media stored at " + r.path));
            return new Resp(200, "image/png", StubServer.png(r.path, 16, 16));
        }
        return Resp.json(404, o("Status", "Failed", "StatusMsg", "Unknown path " + r.method + " " + r.path, "error_message", "Unknown path"));
    }
}
