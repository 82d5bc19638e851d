// Stand-in backend (stubs/server): the sockets. (1) The TLS front on port 443: it reads each
// connection's request head; a websocket upgrade to /v1/notifications/<user> is served here as a
// plain RFC 6455 text socket (the server pushes notification texts and JSON to it); every other
// connection is piped, decrypted, to the HTTP server. (2) socket.io for live streams, long-polling
// transport only (engine.io v3, also v4 framing), events joinroom and message, answered with
// getmessage to the room.
package com.brimeria.stubserver;

import com.brimeria.stubserver.StubServer.Req;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import java.io.*;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import static com.brimeria.stubserver.Json.o;

/**
 * Runs two listeners that share only the store handed in by register. The loopback TLS accept
 * thread hands each connection to the pool, which reads the request head byte by byte up to the
 * first blank line. It then either turns a notification upgrade into a framed socket registered in
 * WS until it closes, or relays both directions to the inner HTTP port. notifyUser writes text
 * frames into the streams registered for a channel. socket.io requests keep per-sid Session queues
 * in SESSIONS: POSTs decode packets and push replies or room broadcasts into queues, and GETs
 * long-poll those queues for up to 20 seconds, answering a noop when empty.
 */
final class Sockets {
    private Sockets() {}

    private static volatile ServerSocket frontSocket;
    /** Open notification sockets by "feed:<id>" (path .../<id>, the home feed's) or "game:<id>" (.../User_<id>). */
    private static final Map<String, List<OutputStream>> WS = new ConcurrentHashMap<>();
    private static final Map<String, Session> SESSIONS = new ConcurrentHashMap<>();
    private static Store store;

    // ---------------- TLS front and notification websocket ----------------

    static void front(SSLContext ssl, int port, int innerPort, ExecutorService pool) throws IOException {
        SSLServerSocket ss = (SSLServerSocket) ssl.getServerSocketFactory().createServerSocket(port, 64, InetAddress.getByName("127.0.0.1"));
        frontSocket = ss;
        Thread t = new Thread(() -> {
            while (!ss.isClosed()) {
                try {
                    Socket c = ss.accept();
                    pool.execute(() -> connection(c, innerPort));
                } catch (IOException e) {
                    if (!ss.isClosed()) e.printStackTrace();
                }
            }
        }, "stub-front");
        t.setDaemon(true);
        t.start();
    }

    static void stopFront() {
        try { if (frontSocket != null) frontSocket.close(); } catch (IOException ignored) { }
        frontSocket = null;
    }

    private static void connection(Socket c, int innerPort) {
        try (c) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b, state = 0;
            while (state < 4 && (b = in.read()) >= 0 && head.size() < 65536) {
                head.write(b);
                state = (b == '\r' && state % 2 == 0) || (b == '\n' && state % 2 == 1) ? state + 1 : (b == '\r' ? 1 : 0);
            }
            String h = head.toString(StandardCharsets.ISO_8859_1);
            if (h.toLowerCase(Locale.ROOT).contains("\nupgrade: websocket")) { websocket(c, in, h); return; }
            try (Socket inner = new Socket("127.0.0.1", innerPort)) {
                OutputStream io = inner.getOutputStream();
                io.write(head.toByteArray());
                io.flush();
                Thread up = new Thread(() -> {
                    try { in.transferTo(io); } catch (IOException ignored) { }
                    try { inner.shutdownOutput(); } catch (IOException ignored) { }
                }, "stub-pipe");
                up.setDaemon(true);
                up.start();
                try { inner.getInputStream().transferTo(c.getOutputStream()); } catch (IOException ignored) { }
            }
        } catch (IOException ignored) {
            // the peer went away
        }
    }

    private static void websocket(Socket c, InputStream in, String head) throws IOException {
        String path = head.substring(head.indexOf(' ') + 1, head.indexOf(' ', head.indexOf(' ') + 1));
        String key = "";
        for (String line : head.split("\r\n")) if (line.toLowerCase(Locale.ROOT).startsWith("sec-websocket-key:")) key = line.substring(18).trim();
        OutputStream out = c.getOutputStream();
        Store.User u = null;
        if (path.startsWith("/v1/notifications/") && store != null)
            synchronized (store) { u = store.user(path.substring(path.lastIndexOf('/') + 1)); }
        if (u == null || key.isEmpty()) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            return;
        }
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        } catch (Exception e) { throw new IOException(e); }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        String channel = (path.substring(path.lastIndexOf('/') + 1).startsWith("User_") ? "game:" : "feed:") + u.id;
        List<OutputStream> mine = WS.computeIfAbsent(channel, k -> new CopyOnWriteArrayList<>());
        mine.add(out);
        try {
            while (true) { // read client frames: answer pings, stop on close
                int b0 = in.read(), b1 = in.read();
                if (b0 < 0 || b1 < 0) break;
                long len = b1 & 0x7f;
                if (len == 126) len = (in.read() << 8) | in.read();
                else if (len == 127) { len = 0; for (int k = 0; k < 8; k++) len = (len << 8) | in.read(); }
                // Unmasked client frames are accepted as they are, whereas RFC 6455 has a server
                // close the connection when a client frame is not masked.
                byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
                byte[] data = in.readNBytes((int) len);
                if (mask != null) for (int k = 0; k < data.length; k++) data[k] ^= mask[k % 4];
                int op = b0 & 0x0f;
                if (op == 8) { frame(out, 8, data); break; }
                if (op == 9) frame(out, 10, data);
            }
        } finally {
            mine.remove(out);
        }
    }

    private static void frame(OutputStream out, int op, byte[] data) throws IOException {
        synchronized (out) {
            ByteArrayOutputStream f = new ByteArrayOutputStream();
            f.write(0x80 | op);
            if (data.length < 126) f.write(data.length);
            else if (data.length < 65536) { f.write(126); f.write(data.length >> 8); f.write(data.length); }
            else { f.write(127); for (int k = 7; k >= 0; k--) f.write((int) ((long) data.length >> (8 * k))); }
            f.write(data);
            out.write(f.toByteArray());
            out.flush();
        }
    }

    /**
     * Sends a text to the user's open notification sockets: feed texts ("New mint notfication
     * received", "privateMint_<id>") to the home feed's socket, everything else (gamification
     * JSON) to MainActivity's User_<id> socket.
     */
    static void notifyUser(int userId, String text) {
        String channel = (text.startsWith("New mint") || text.startsWith("privateMint_") ? "feed:" : "game:") + userId;
        for (OutputStream out : WS.getOrDefault(channel, List.of())) {
            try { frame(out, 1, text.getBytes(StandardCharsets.UTF_8)); } catch (IOException e) { WS.get(channel).remove(out); }
        }
    }

    // ---------------- socket.io (polling) ----------------

    static final class Session {
        final String sid;
        final boolean v4;
        final Deque<String> queue = new ArrayDeque<>();
        final Set<String> rooms = new HashSet<>();
        Map<String, Object> user = new HashMap<>();
        long seen = System.currentTimeMillis();

        Session(String sid, boolean v4) { this.sid = sid; this.v4 = v4; }

        synchronized void push(String packet) { queue.add(packet); notifyAll(); }

        synchronized List<String> take(long waitMs) throws InterruptedException {
            long end = System.currentTimeMillis() + waitMs;
            while (queue.isEmpty() && System.currentTimeMillis() < end) wait(Math.max(1, end - System.currentTimeMillis()));
            List<String> l = new ArrayList<>(queue);
            queue.clear();
            seen = System.currentTimeMillis();
            return l;
        }
    }

    static void register(StubServer s) {
        store = s.store;
        s.pattern("*", "/socket.io", false, Sockets::socketIo);
    }

    private static Object socketIo(Req r) throws Exception {
        boolean v4 = "4".equals(r.s("EIO"));
        Session ses = SESSIONS.get(r.s("sid"));
        if (!"polling".equals(r.s("transport")))
            return StubServer.Resp.json(400, o("code", 0, "message", "Transport unknown"));
        if (ses == null) {
            if (!r.s("sid").isEmpty() || !r.method.equals("GET")) return StubServer.Resp.json(400, o("code", 1, "message", "Session ID unknown"));
            SESSIONS.values().removeIf(x -> System.currentTimeMillis() - x.seen > 120000);
            ses = new Session(store.newToken("sio"), v4);
            SESSIONS.put(ses.sid, ses);
            // upgrades is empty, so clients stay on long-polling, whereas an engine.io server
            // normally lists websocket here for a client that opened with polling.
            List<String> first = new ArrayList<>(List.of("0" + Json.write(o("sid", ses.sid, "upgrades", List.of(), "pingInterval", 25000,
                    "pingTimeout", 60000, "maxPayload", 1000000))));
            if (!v4) first.add("40");
            return text(encode(first, v4));
        }
        if (r.method.equals("POST")) {
            for (String p : r.body.length > 0 && r.body[0] <= 1 ? decodeBinary(r.body) : decode(new String(r.body, StandardCharsets.UTF_8), ses.v4))
                packet(ses, p);
            return text("ok");
        }
        List<String> out = ses.take(20000);
        if (out.isEmpty()) out.add("6");
        return text(encode(out, ses.v4));
    }

    private static StubServer.Resp text(String body) {
        StubServer.Resp res = new StubServer.Resp(200, "text/plain; charset=UTF-8", body);
        res.headers.put("Access-Control-Allow-Origin", "*");
        return res;
    }

    static String encode(List<String> packets, boolean v4) {
        StringBuilder b = new StringBuilder();
        for (String p : packets) {
            if (v4) b.append(b.length() == 0 ? "" : "\u001e").append(p);
            else b.append(p.length()).append(':').append(p);
        }
        return b.toString();
    }

    static List<String> decode(String payload, boolean v4) {
        List<String> l = new ArrayList<>();
        if (v4) { l.addAll(Arrays.asList(payload.split("\u001e"))); return l; }
        int i = 0;
        while (i < payload.length()) {
            int colon = payload.indexOf(':', i);
            if (colon < 0) break;
            int n = Integer.parseInt(payload.substring(i, colon));
            l.add(payload.substring(colon + 1, colon + 1 + n));
            i = colon + 1 + n;
        }
        return l;
    }

    /** engine.io 3 binary payload: per packet a 0 (text) or 1 byte, the length in decimal digit bytes, 255, the bytes. */
    static List<String> decodeBinary(byte[] b) {
        List<String> l = new ArrayList<>();
        int i = 0;
        while (i < b.length) {
            boolean text = b[i++] == 0;
            int n = 0;
            while (i < b.length && (b[i] & 0xff) != 255) n = n * 10 + b[i++];
            i++;
            if (text) l.add(new String(b, i, Math.min(n, b.length - i), StandardCharsets.UTF_8));
            i += n;
        }
        return l;
    }

    private static void packet(Session ses, String p) {
        if (p.isEmpty()) return;
        char type = p.charAt(0);
        // A ping from the client gets a pong that echoes its data, which is engine.io 3's
        // direction; an engine.io 4 server sends the pings itself every pingInterval and its
        // clients expect them, but nothing here sends pings to v4 sessions.
        if (type == '2') { ses.push("3" + p.substring(1)); return; }
        if (type == '1') { SESSIONS.remove(ses.sid); return; }
        if (type != '4' || p.length() < 2) return;
        char sio = p.charAt(1);
        if (sio == '0' && ses.v4) { ses.push("40" + Json.write(o("sid", ses.sid))); return; }
        if (sio == '1') { ses.rooms.clear(); return; }
        if (sio != '2') return;
        String body = p.substring(2).replaceFirst("^\\d+", "");
        List<Object> args = Json.arr(Json.tryParse(body));
        if (args == null || args.isEmpty()) return;
        String event = Store.str(args.get(0));
        Object arg = args.size() > 1 ? args.get(1) : null;
        Map<String, Object> data = Json.obj(arg) != null ? Json.obj(arg) : Json.obj(Json.tryParse(Store.str(arg)));
        if (event.equals("joinroom")) joinRoom(ses, data, Store.str(arg));
        else if (event.equals("message") && data != null) message(ses, data);
    }

    private static void joinRoom(Session ses, Map<String, Object> data, String plain) {
        String room = data == null ? plain : Store.str(data.get("roomid"));
        ses.rooms.add(room);
        if (data != null) ses.user = data;
        Map<String, Object> msg;
        synchronized (store) {
            Store.Stream x = store.streams.get(room);
            Store.User u = store.user(ses.user.get("userid"));
            if (x != null && u != null && u.id != x.userId) x.viewers.put(u.id, Store.now());
            long secs = x == null ? 0 : (Store.now() - x.start) / 1000;
            msg = o("type", "visitors", "count", roomSize(room), "isRoomEnter", "yes", "highfivecount", x == null ? 0 : x.highfives.size(),
                    "commentcount", x == null ? 0 : x.comments.size(), "userid", Store.str(ses.user.get("userid")),
                    "name", Store.str(ses.user.get("username")), "user_image", Store.str(ses.user.get("userimage")),
                    "is_user_highfived", x != null && u != null && x.highfives.containsKey(u.id) ? "1" : "0",
                    "stream_time", String.format("%02d:%02d", secs / 60, secs % 60));
        }
        emitRoom(room, "getmessage", msg, null);
    }

    private static void message(Session ses, Map<String, Object> data) {
        String room = Store.str(data.get("roomid"));
        String type = Store.str(data.get("type"));
        Map<String, Object> msg = new LinkedHashMap<>(data);
        synchronized (store) {
            Store.Stream x = store.streams.get(room);
            Store.User u = store.user(data.get("userid"));
            if (x != null && type.equals("highfive") && u != null) {
                msg.put("isFirstLike", x.highfives.containsKey(u.id) ? "no" : "yes");
                x.highfives.putIfAbsent(u.id, Store.now());
                msg.put("highfivecount", x.highfives.size());
            } else if (x != null && type.equals("complimints")) {
                Map<String, Object> c = o("userid", Store.str(data.get("userid")), "username", Store.str(data.get("username")),
                        "userimage", Store.str(data.get("userimage")), "message", Store.str(data.get("message")),
                        "cmtid", data.containsKey("cmtid") ? Store.str(data.get("cmtid")) : String.valueOf(store.next()),
                        "commentTime", data.containsKey("commentTime") ? Store.str(data.get("commentTime")) : String.valueOf(Store.now() - x.start));
                x.comments.add(c);
                Docs.rtdbAdd(store, room + "/hivefives_compliments", o("actionType", "complimints", "message", c));
                msg.put("cmtid", c.get("cmtid"));
                msg.put("commentcount", x.comments.size());
            } else if (x != null && type.equals("endlive")) {
                x.live = false;
                x.end = Store.now();
            }
        }
        emitRoom(room, "getmessage", msg);
    }

    private static int roomSize(String room) {
        int n = 0;
        for (Session s : SESSIONS.values()) if (s.rooms.contains(room)) n++;
        return n;
    }

    static void emitRoom(String room, String event, Object data) { emitRoom(room, event, data, null); }

    static void emitRoom(String room, String event, Object data, Session except) {
        String packet = "42" + Json.write(List.of(event, data));
        for (Session s : SESSIONS.values()) if (s != except && s.rooms.contains(room)) s.push(packet);
    }
}
