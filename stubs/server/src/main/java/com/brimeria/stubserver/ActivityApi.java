// Stand-in backend (stubs/server): the You and Messages pages and their counts, gamification
// popups ("seen" flags, daily summaries pushed over the notification socket), streaks, the
// build-details page, and live streams with their viewers, high-fives and complimints.
package com.brimeria.stubserver;

import com.brimeria.stubserver.Store.Act;
import com.brimeria.stubserver.Store.Mint;
import com.brimeria.stubserver.Store.Showroom;
import com.brimeria.stubserver.Store.Stream;
import com.brimeria.stubserver.Store.User;

import java.util.*;

import static com.brimeria.stubserver.Json.o;
import static com.brimeria.stubserver.StubServer.fail;
import static com.brimeria.stubserver.StubServer.ok;

final class ActivityApi {
    private ActivityApi() {}

    static void register(StubServer s) {
        Store st = s.store;

        s.route("GET /auth/activity-count", r -> {
            User me = r.need();
            int you = 0, msg = 0;
            for (Act a : st.acts) if (a.to == me.id && !a.read) { if (a.message) msg++; else you++; }
            return ok("Counts", "total_count", you + msg, "you_count", you, "message_count", msg, "request_count", msg);
        });
        s.route("POST /auth/message-count|POST /auth/you-unseen-count", r -> {
            User me = r.need();
            boolean messages = r.path.endsWith("message-count");
            for (Act a : st.acts) if (a.to == me.id && a.message == messages) a.read = true;
            return ok("Counts updated", "count", 0);
        });
        s.route("GET /auth/activity-you", r -> {
            User me = r.need();
            List<Act> l = new ArrayList<>();
            for (int k = st.acts.size() - 1; k >= 0; k--) if (st.acts.get(k).to == me.id && !st.acts.get(k).message) l.add(st.acts.get(k));
            int limit = r.i(20, "limit"), from = r.i(0, "next");
            if (!r.s("page").isEmpty() && r.s("next").isEmpty()) from = (r.page() - 1) * limit;
            List<Object> out = new ArrayList<>();
            for (int k = from; k < Math.min(l.size(), from + limit); k++) out.add(youJson(st, l.get(k), me));
            return ok(out.isEmpty() ? "No more activities" : "Activities listed", "next", from + out.size() < l.size() ? String.valueOf(from + out.size()) : "",
                    "you_feeds", out, "user_subscription_status", 0, "deactivate_account", me.deactivated ? 1 : 0);
        });
        s.route("GET /auth/message-tab", r -> {
            User me = r.need();
            Showroom room = st.room(r.s("showroom_id"));
            List<Object> out = new ArrayList<>();
            if (room != null) {
                if (room.ownerId != me.id && !room.collaborators.contains(me.id)) return fail("Not enough privileges to access the showroom");
                for (Map.Entry<Integer, Long> e : room.requests.entrySet()) {
                    User u = st.users.get(e.getKey());
                    out.add(o("activity_id", e.getKey(), "activity_type", "request_showroom", "type", "request_showroom",
                            "activity_time", Store.ago(e.getValue()), "activity_image", u.thumb(), "activity_text", u.name() + " requested to join " + room.name,
                            "is_seen", "1", "data", o("user_id", u.id, "user_name", u.name(), "showroom_id", room.id, "showroom_tag", room.tag,
                                    "showroom_name", room.name, "showroom_thumb_image", room.img(), "time", Store.ago(e.getValue()), "user_action", "pending")));
                }
                return ok(out.isEmpty() ? "No requests" : "Requests listed", "request_feeds", StubServer.page(out, r.page(), 20));
            }
            for (int k = st.acts.size() - 1; k >= 0; k--) {
                Act a = st.acts.get(k);
                if (a.to != me.id || !a.message || a.done) continue;
                User u = st.users.get(a.from);
                Showroom rm = a.showroomId == null ? null : st.showrooms.get(a.showroomId);
                out.add(o("activity_id", a.id, "activity_type", a.verb, "type", a.verb, "activity_time", Store.ago(a.time),
                        "activity_image", u != null ? u.thumb() : Store.IMG + "welcome.png", "activity_text", a.text, "is_seen", a.read ? "1" : "0",
                        "data", o("user_id", u == null ? 0 : u.id, "user_name", u == null ? "" : u.name(), "showroom_name", rm == null ? "" : rm.name,
                                "showroom_id", rm == null ? 0 : rm.id, "showroom_tag", rm == null ? "" : rm.tag, "showroom_thumb_image", rm == null ? "" : rm.img(),
                                "is_user_accepted", rm != null && rm.collaborators.contains(me.id) ? "yes" : "no",
                                "is_user_joined", rm != null && rm.members.containsKey(me.id) ? "yes" : "no",
                                "video_url", a.verb.equals("welcome_video") ? Store.VID + "welcome.mp4" : "", "time", Store.ago(a.time), "user_action", "pending")));
            }
            return ok(out.isEmpty() ? "No messages" : "Messages listed", "request_feeds", StubServer.page(out, r.page(), 20));
        });

        // ---- gamification popups ----
        s.route("POST /auth/popup-update", r -> {
            User me = r.need();
            me.popupsSeen.put(r.s("type").isEmpty() ? "popup" : r.s("type"), Store.now());
            return ok("Popup updated");
        });
        s.route("POST /auth/popup-push", r -> {
            User me = r.need();
            long today = Math.floorDiv(Store.now(), 86400000L) * 86400000L;
            if (me.popupsSeen.getOrDefault("dailyuplift", 0L) < today) Sockets.notifyUser(me.id, Json.write(o("daily_score_summary", daily(st, me))));
            if (me.popupsSeen.getOrDefault("levelstage", 0L) < today && me.score > 0)
                Sockets.notifyUser(me.id, Json.write(o("level_stage_summary", o("Level", st.level(me), "Stage", st.stage(me),
                        "Stage_name", st.stageName(st.stage(me)), "Total_score", me.score))));
            return ok("Popups pushed");
        });
        s.route("POST /v1/auth/streak-popup", r -> {
            User me = r.need();
            me.popupsSeen.put("streak", Store.now());
            int streak = st.streak(me);
            return ok("Streak popup", "mixpanel", o("User Highest Streak Days", streak, "User Date of last streak", Store.stamp(Store.now()),
                    "Total no of times user has been on a streak", streak > 0 ? 1 : 0));
        });
        s.route("GET /admin-api/v1/admin/header-video", r -> ok("Header video", "data", o("video_thumb", Store.IMG + "header_video.png",
                "title", "Welcome", "header_video_type", "mp4", "video_url", Store.VID + "welcome.mp4")));
        s.route("GET /settings/build_details", r -> ok("Build details", "build_version", o("droid", Store.str(st.seed.get("build_version")))));

        // ---- live streams ----
        s.route("POST /livestream/v1/stream/start", r -> {
            User me = r.need();
            Stream x = new Stream();
            x.roomId = "room" + st.next();
            x.streamId = "stream" + st.next();
            x.userId = me.id;
            x.liveType = r.s("live_type").isEmpty() ? "user" : r.s("live_type");
            Showroom room = st.room(r.s("showroom_id"));
            if ("showroom".equals(x.liveType)) {
                if (room == null || !room.members.containsKey(me.id)) return fail("You can not go live in this showroom");
                x.showroomId = room.id;
            }
            st.streams.put(x.roomId, x);
            return ok("Stream started", "room_id", x.roomId, "antmedia_streamId", x.streamId);
        });
        s.route("POST /livestream/v1/stream/ends", r -> {
            User me = r.need();
            Stream x = st.streams.get(r.s("roomid", "room_id"));
            if (x == null || x.userId != me.id) return fail("Invalid room id");
            x.live = false;
            x.end = Store.now();
            Sockets.emitRoom(x.roomId, "getmessage", o("type", "endlive", "roomid", x.roomId));
            return ok("Stream ended");
        });
        s.route("POST /livestream/v1/stream/notification", r -> {
            User me = r.need();
            Stream x = st.streams.get(r.s("room_id", "roomid"));
            if (x == null) return fail("Invalid room id");
            int n = 0;
            for (User u : st.users.values())
                if (u.following.contains(me.id) && st.notify(u.id, me, "on_live", me.name() + " is live now", null, null) != null) n++;
            return ok("Followers notified", "count", n);
        });
        s.route("POST /livestream/v1/stream/data|DELETE /livestream/v1/stream/data", r -> {
            User me = r.need();
            Stream x = st.streams.get(r.s("roomid", "room_id"));
            if (x == null) return fail("Invalid room id");
            if (r.method.equals("DELETE")) {
                if (x.userId != me.id) return fail("Not allowed");
                st.streams.remove(x.roomId);
                return ok("Stream deleted");
            }
            return ok("Stream data", "data", streamJson(st, x));
        });
        s.route("GET /livestream/v1/stream/mint-status", r -> {
            Stream x = st.streams.get(r.s("room_id", "roomid"));
            if (x == null) return fail("Invalid room id", "data", List.of());
            return ok("Stream status", "data", List.of(streamJson(st, x)));
        });
        s.route("GET /livestream/v1/stream/all-highfives|GET /livestream/v1/stream/all-viewers|GET /livestream/v1/stream/all-complimints", r -> {
            Stream x = st.streams.get(r.s("roomid", "room_id"));
            if (x == null) return fail("Invalid room id", "data", List.of());
            List<Object> l = new ArrayList<>();
            String what = r.path.substring(r.path.lastIndexOf("all-") + 4);
            if (what.equals("complimints")) {
                for (int k = x.comments.size() - 1; k >= 0; k--) l.add(x.comments.get(k));
            } else {
                for (Map.Entry<Integer, Long> e : (what.equals("viewers") ? x.viewers : x.highfives).entrySet()) {
                    User u = st.users.get(e.getKey());
                    if (u != null) l.add(o("userid", u.id, "userimage", u.thumb(), "username", u.name(), "timestamp", Store.ago(e.getValue())));
                }
            }
            int from = r.i(0, "next_id");
            List<Object> pg = from < l.size() ? l.subList(from, Math.min(l.size(), from + 20)) : List.of();
            String none = what.equals("highfives") ? "No more likers" : what.equals("viewers") ? "No more viewers" : "No more complimints";
            return ok(pg.isEmpty() ? none : "Listed successfully", "nextid", from + pg.size() < l.size() ? String.valueOf(from + pg.size()) : "",
                    "data", new ArrayList<>(pg));
        });
    }

    static Map<String, Object> streamJson(Store st, Stream x) {
        User u = st.users.get(x.userId);
        return o("roomid", x.roomId, "room_id", x.roomId, "streamid", x.streamId, "status", x.live ? "1" : "0",
                "mint_id", x.mintId == null ? "0" : String.valueOf(x.mintId), "userid", u.id, "username", u.name(), "userimage", u.thumb(),
                "viewers", x.viewers.size(), "highfives", x.highfives.size(), "complimints", x.comments.size());
    }

    static Map<String, Object> daily(Store st, User me) {
        long today = Math.floorDiv(Store.now(), 86400000L) * 86400000L;
        Map<String, Integer> direct = new LinkedHashMap<>(), indirect = new LinkedHashMap<>();
        int total = 0;
        for (Object[] p : me.points) {
            if ((Long) p[0] < today) continue;
            total += (Integer) p[2];
            ((Boolean) p[3] ? direct : indirect).merge((String) p[1], (Integer) p[2], Integer::sum);
        }
        List<Object> d = new ArrayList<>(), in = new ArrayList<>();
        int dt = 0, it = 0;
        for (Map.Entry<String, Integer> e : direct.entrySet()) { d.add(o("action", e.getKey(), "value", e.getValue())); dt += e.getValue(); }
        for (Map.Entry<String, Integer> e : indirect.entrySet()) { in.add(o("action", e.getKey(), "value", e.getValue())); it += e.getValue(); }
        return o("total-point", total, "total-direct-point", dt, "total-Indirect-point", it, "direct-point", d, "indirect-point", in);
    }

    static Map<String, Object> youJson(Store st, Act a, User me) {
        User from = st.users.get(a.from);
        Mint m = a.mintId == null ? null : st.mints.get(a.mintId);
        Showroom room = a.showroomId == null ? null : st.showrooms.get(a.showroomId);
        Map<String, Object> meta = new LinkedHashMap<>(a.meta);
        List<Object> users = new ArrayList<>();
        if (from != null) users.add(o("name", from.name(), "user_name", from.name(), "user_thumb_image", from.thumb(), "user_id", from.id,
                "is_follow_status", me.following.contains(from.id) ? "1" : "0", "room_id", "", "stream_id", "", "isDeleted", from.deactivated ? "yes" : "no"));
        if (from != null && a.verb.equals("on_live")) for (Stream x : st.streams.values())
            if (x.userId == from.id && x.live) { Json.obj(users.get(0)).put("room_id", x.roomId); Json.obj(users.get(0)).put("stream_id", x.streamId); }
        meta.put("users", users);
        meta.put("receiver", List.of(o("name", me.name(), "user_name", me.name(), "user_thumb_image", me.thumb(), "user_id", me.id)));
        if (m != null) {
            Map<String, Object> f = st.mintJson(m, me);
            meta.put("mints", o("mint_description", m.text, "mint_thumb_image", f.get("feed_thumb_image"), "type", m.media,
                    "is_video", m.video.isEmpty() ? 0 : 1, "mint_id", m.id, "is_showroom_member", "yes",
                    "at_mentioned_users", m.atUsers, "star_mentioned_showroom", st.roomMentions(m)));
        }
        if (room != null) {
            Map<String, Object> sr = o("showroom_name", room.name, "showroom_tag", room.tag, "showroom_thumb_image", room.img(), "showroom_id", room.id);
            boolean asArray = Set.of("social-shared-showroom", "you-joined-showroom", "joined-showroom", "showroom-member-removed",
                    "mint-private-showroom", "delete-mint-notification").contains(a.verb);
            meta.put("showrooms", asArray ? List.of(sr) : sr);
        }
        meta.putIfAbsent("uplift_score", me.score);
        meta.putIfAbsent("Level_name", "Level " + st.level(me));
        meta.putIfAbsent("Stage", st.stage(me));
        meta.putIfAbsent("Stage_name", st.stageName(st.stage(me)));
        meta.putIfAbsent("totalScore", me.score);
        meta.putIfAbsent("Total_score", me.score);
        meta.putIfAbsent("streak_day", st.streak(me));
        return o("activity_id", a.id, "verb", a.verb, "activity_count", 1, "activity_text", a.text,
                "activity_image", from != null ? from.thumb() : room != null ? room.img() : Store.IMG + "uplift.png",
                "activity_time", Store.ago(a.time), "is_read", a.read ? 1 : 0, "meta_data", meta);
    }
}
