// Stand-in backend (stubs/server): replaces the app's backend and the outside web services it
// calls, for local runs and tests. Listens on 127.0.0.1:443 (TLS, self-signed certificate made by
// net.sh) and 127.0.0.1:80, answers by path whatever the host name, from the state in Store.
package com.brimeria.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static com.brimeria.stubserver.Json.o;

/**
 * Every request goes through serve. Req normalises the path (repeated slashes collapsed, a
 * trailing slash dropped) and gathers query, JSON or form parameters into p. A handler is then
 * looked up by exact "METHOD /path", then "* /path", then the regex patterns in the order they
 * were registered, and finally Outside::fallback. Handlers run holding the store monitor unless
 * pattern registered them as unlocked. A thrown Resp becomes the answer and other exceptions
 * become a 500 JSON reply, while send turns Maps, Lists, Strings or byte arrays into the response
 * body.
 */
public final class StubServer {
    /** A route handler: returns a Map/List (sent as JSON), a String, or a Resp. */
    public interface H { Object handle(Req r) throws Exception; }

    /** A full answer: status, content type and body (bytes, String or JSON value). */
    public static final class Resp extends RuntimeException {
        final int code; final String type; final Object body; final Map<String, String> headers = new LinkedHashMap<>();
        public Resp(int code, String type, Object body) { super(null, null, false, false); this.code = code; this.type = type; this.body = body; }
        public static Resp json(int code, Object body) { return new Resp(code, "application/json", body); }
    }

    public static final String PASS = "changeit";
    private static StubServer running;

    public final Store store = new Store();
    private final Map<String, H> exact = new HashMap<>();
    private final List<Object[]> patterns = new ArrayList<>(); // {method, Pattern, H, locked}
    private final Set<H> unlocked = new HashSet<>();
    private HttpServer http;
    private HttpsServer https;
    private HttpServer inner;
    private ExecutorService pool;

    public StubServer() {
        AuthProfileApi.register(this);
        MintApi.register(this);
        ShowroomApi.register(this);
        ActivityApi.register(this);
        Docs.register(this);
        Outside.register(this);
        Sockets.register(this);
    }

    /** Registers "METHOD /path" ("*" for any method); the handler runs under the store lock. */
    public void route(String spec, H h) {
        for (String one : spec.split("\\|")) exact.put(one.trim(), h);
    }

    /** Registers a path regular expression; locked=false leaves locking to the handler. */
    public void pattern(String method, String regex, boolean locked, H h) {
        patterns.add(new Object[]{method, Pattern.compile(regex), h});
        if (!locked) unlocked.add(h);
    }

    // ---------------- start-up ----------------

    public static void main(String[] args) throws Exception {
        File dir = new File(args.length > 0 ? args[0] : System.getProperty("stub.net", "stubs/server/target/net"));
        StubServer s = new StubServer();
        s.start(dir, 443, 80);
        System.out.println("stub server on 127.0.0.1:443 (TLS) and :80, net dir " + dir.getAbsolutePath());
        Thread.currentThread().join(); // the listeners run on daemon threads
    }

    /**
     * For tests in the app's JVM: starts both listeners unless something already listens on
     * 127.0.0.1:443. netDir holds server.p12 written by stubs/server/net.sh. Returns the running
     * server, or null when another process serves port 443.
     */
    public static synchronized StubServer startIfNeeded(File netDir) throws Exception {
        if (running != null) return running;
        try (Socket probe = new Socket()) {
            probe.connect(new InetSocketAddress("127.0.0.1", 443), 300);
            return null;
        } catch (IOException free) {
            StubServer s = new StubServer();
            // Started from a daemon thread so that the JDK's dispatcher threads are daemons too
            // and never keep the test JVM alive.
            Exception[] err = new Exception[1];
            Thread t = new Thread(() -> { try { s.start(netDir, 443, 80); } catch (Exception e) { err[0] = e; } }, "stub-start");
            t.setDaemon(true);
            t.start();
            t.join();
            if (err[0] != null) throw err[0];
            running = s;
            return s;
        }
    }

    public synchronized void start(File netDir, int tlsPort, int plainPort) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(netDir, "server.p12"))) { ks.load(in, PASS.toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        InetSocketAddress lo = new InetSocketAddress("127.0.0.1", 0);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", plainPort), 64);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
        if (tlsPort > 0 && Boolean.parseBoolean(System.getProperty("stub.front", "true"))) {
            // A TLS front on the port takes websocket upgrades itself and hands every other
            // connection, decrypted, to a plain HttpServer on a loopback port.
            inner = HttpServer.create(lo, 64);
            inner.createContext("/", this::serve);
            inner.setExecutor(pool);
            inner.start();
            Sockets.front(ssl, tlsPort, inner.getAddress().getPort(), pool);
        } else if (tlsPort > 0) {
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", tlsPort), 64);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", this::serve);
            https.setExecutor(pool);
            https.start();
        }
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        if (inner != null) inner.stop(0);
        Sockets.stopFront();
        if (pool != null) pool.shutdownNow();
        if (running == this) running = null;
    }

    // ---------------- requests ----------------

    public final class Req {
        public final HttpExchange ex;
        public final String method, path, host;
        public final Map<String, String> p = new LinkedHashMap<>();
        public final byte[] body;
        public Object json;
        public java.util.regex.Matcher m;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String raw = ex.getRequestURI().getRawPath();
            String pth = raw.replaceAll("/{2,}", "/");
            path = pth.length() > 1 && pth.endsWith("/") ? pth.substring(0, pth.length() - 1) : pth;
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h == null ? "" : h.replaceFirst(":\\d+$", "");
            form(ex.getRequestURI().getRawQuery(), false);
            body = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (body.length > 0 && !ct.startsWith("multipart/") && !ct.startsWith("image/") && !ct.startsWith("video/")) {
                json = text.startsWith("{") || text.startsWith("[") ? Json.tryParse(text) : null;
                Map<String, Object> jo = Json.obj(json);
                if (jo != null) for (Map.Entry<String, Object> e : jo.entrySet()) {
                    Object v = e.getValue();
                    p.put(e.getKey(), v instanceof String ? (String) v : v == null ? "" : Json.write(v));
                }
                else if (json == null && text.contains("=")) form(text, true);
            }
        }

        private void form(String q, boolean plusIsSpace) {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int e = kv.indexOf('=');
                String k = dec(e < 0 ? kv : kv.substring(0, e), plusIsSpace), v = e < 0 ? "" : dec(kv.substring(e + 1), plusIsSpace);
                if (!k.isEmpty()) p.put(k, v);
            }
        }

        private String dec(String s, boolean plusIsSpace) {
            try { return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), StandardCharsets.UTF_8); }
            catch (RuntimeException e) { return s; }
        }

        public String header(String n) { return ex.getRequestHeaders().getFirst(n); }

        /** The first non-empty parameter among the names, or "". */
        public String s(String... names) {
            for (String n : names) { String v = p.get(n); if (v != null && !v.isEmpty()) return v; }
            return "";
        }

        /** The value of the first parameter whose name contains one of the parts (case ignored). */
        public String fz(String... parts) {
            for (String part : parts)
                for (Map.Entry<String, String> e : p.entrySet())
                    if (e.getKey().toLowerCase(Locale.ROOT).contains(part) && !e.getValue().isEmpty()) return e.getValue();
            return "";
        }

        public int i(int def, String... names) {
            try { return Integer.parseInt(s(names).trim()); } catch (NumberFormatException e) { return def; }
        }

        public int page() {
            String v = s("page", "page_number", "page_no", "pageno", "pageNo");
            if (v.isEmpty()) v = fz("page");
            try { return Math.max(1, Integer.parseInt(v.trim())); } catch (NumberFormatException e) { return 1; }
        }

        public String search() {
            String v = s("search_text", "q", "query", "searchText");
            return v.isEmpty() ? fz("search") : v;
        }

        /** The caller: the token header or a token parameter, else (no token at all) user_id. */
        public Store.User me() {
            for (String t : new String[]{header("token"), header("access_token"), p.get("access_token"), p.get("token"), p.get("app_token")})
                if (t != null && store.byToken(t.trim()) != null) return store.byToken(t.trim());
            for (String v : p.values()) if (store.tokens.containsKey(v)) return store.byToken(v);
            return store.user(s("user_id"));
        }

        /** The caller, or an "Authentication failed" answer. */
        public Store.User need() {
            Store.User u = me();
            if (u == null) throw Resp.json(200, o("Status", "Failed", "StatusCode", 401, "error_message", "Authentication failed",
                    "StatusMsg", "Authentication failed", "message", "Authentication failed"));
            return u;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        try {
            Req r = new Req(ex);
            H h = exact.get(r.method + " " + r.path);
            if (h == null) h = exact.get("* " + r.path);
            if (h == null) for (Object[] pt : patterns) {
                java.util.regex.Matcher mt = ((Pattern) pt[1]).matcher(r.path);
                if (("*".equals(pt[0]) || r.method.equals(pt[0])) && mt.matches()) { h = (H) pt[2]; r.m = mt; break; }
            }
            if (h == null) h = Outside::fallback;
            if (unlocked.contains(h)) out = h.handle(r);
            else synchronized (store) { out = h.handle(r); }
        } catch (Resp e) {
            out = e;
        } catch (Exception e) {
            e.printStackTrace();
            out = Resp.json(500, o("Status", "Failed", "StatusMsg", String.valueOf(e)));
        }
        send(ex, out);
    }

    static void send(HttpExchange ex, Object out) throws IOException {
        Resp r = out instanceof Resp ? (Resp) out : out instanceof String
                ? new Resp(200, ((String) out).startsWith("{") ? "application/json" : "text/plain; charset=UTF-8", out)
                : Resp.json(200, out);
        byte[] b = r.body instanceof byte[] ? (byte[]) r.body : r.body instanceof String
                ? ((String) r.body).getBytes(StandardCharsets.UTF_8) : Json.write(r.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", r.type);
        r.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(r.code, head || b.length == 0 ? -1 : b.length);
        if (!head && b.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(b); }
        ex.close();
    }

    // ---------------- small helpers for the handlers ----------------

    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    public static Map<String, Object> ok(String msg, Object... kv) {
        Map<String, Object> m = o("Status", "Success", "status", "Success", "StatusCode", 200, "code", 200, "StatusMsg", msg, "message", msg);
        m.putAll(o(kv));
        return m;
    }

    public static Map<String, Object> fail(String msg, Object... kv) {
        Map<String, Object> m = o("Status", "Failed", "status", "Failed", "StatusCode", 400, "code", 400, "StatusMsg", msg, "message", msg);
        m.putAll(o(kv));
        return m;
    }

    /** A solid-colour PNG (w x h) whose colour comes from the seed text. */
    public static byte[] png(String seed, int w, int h) {
        int c = seed.hashCode();
        int rr = 80 + (c & 0x7f), gg = 80 + ((c >> 8) & 0x7f), bb = 80 + ((c >> 16) & 0x7f);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) { raw.write(rr); raw.write(gg); raw.write(bb); }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        byte[] buf = new byte[65536];
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.writeBytes(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long v = crc.getValue();
        out.writeBytes(new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v});
    }
}
