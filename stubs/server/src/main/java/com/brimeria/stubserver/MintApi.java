// Stand-in backend (stubs/server): mints (posting, editing, deleting, feeds, search, hashtags),
// remints, high-fives, favourites, mutes and reports of mints, shares, and complimints (comments)
// with their replies, which are mirrored into the Firestore-like document store (Docs).
package com.brimeria.stubserver;

import com.brimeria.stubserver.Store.Comment;
import com.brimeria.stubserver.Store.Mint;
import com.brimeria.stubserver.Store.Showroom;
import com.brimeria.stubserver.Store.User;
import com.brimeria.stubserver.StubServer.Req;

import java.util.*;

import static com.brimeria.stubserver.Json.o;
import static com.brimeria.stubserver.StubServer.fail;
import static com.brimeria.stubserver.StubServer.ok;

final class MintApi {
    private MintApi() {}

    static final int PAGE = 10;

    static void register(StubServer s) {
        Store st = s.store;

        // ---- feeds ----
        s.route("GET /auth/home-mints-v4", r -> {
            User me = r.need();
            List<Mint> l = new ArrayList<>();
            for (Mint m : st.mints.values()) if (st.visible(m, me)) l.add(m);
            l.sort((a, b) -> Long.compare(b.time, a.time));
            return feed(st, me, l, r);
        });
        s.route("GET /auth/profile-mints-v2", r -> {
            User me = r.need();
            User u = r.s("profile_user_id").isEmpty() ? me : st.user(r.s("profile_user_id"));
            if (u == null) return fail("Invalid User id");
            List<Mint> l = new ArrayList<>();
            for (Mint m : st.mints.values()) if (m.userId == u.id && st.visible(m, me)) l.add(m);
            l.sort((a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(b.time, a.time));
            return feed(st, me, l, r);
        });
        s.route("GET /auth/search-mint-v2", r -> {
            User me = r.need();
            String q = r.search().toLowerCase(Locale.ROOT).trim();
            if (!q.isEmpty()) ShowroomApi.searched(me, "3", r.search().trim());
            List<Mint> l = new ArrayList<>();
            for (Mint m : st.mints.values())
                if (st.visible(m, me) && !q.isEmpty() && (m.text.toLowerCase(Locale.ROOT).contains(q)
                        || st.users.get(m.userId).name().toLowerCase(Locale.ROOT).contains(q))) l.add(m);
            l.sort((a, b) -> Long.compare(b.time, a.time));
            Map<String, Object> f = feed(st, me, l, r);
            f.put("total_count", String.valueOf(l.size()));
            return f;
        });
        s.route("GET /auth/hash-mint-v2", r -> {
            User me = r.need();
            String tag = r.s("hash_key", "hashtag").replaceFirst("^#", "").toLowerCase(Locale.ROOT);
            List<Mint> l = new ArrayList<>();
            for (Mint m : st.mints.values()) {
                List<String> tags = new ArrayList<>();
                for (String t : Store.marks(m.text, '#')) tags.add(t.toLowerCase(Locale.ROOT));
                if (st.visible(m, me) && tags.contains(tag)) l.add(m);
            }
            l.sort((a, b) -> Long.compare(b.time, a.time));
            List<Mint> pg = StubServer.page(l, r.page(), PAGE);
            List<Object> top = new ArrayList<>(), recent = new ArrayList<>();
            if (r.page() == 1) {
                List<Mint> best = new ArrayList<>(l);
                best.sort((a, b) -> b.highfives.size() - a.highfives.size());
                for (Mint m : best.subList(0, Math.min(3, best.size()))) if (!m.highfives.isEmpty()) top.add(st.mintJson(m, me));
            }
            for (Mint m : pg) recent.add(st.mintJson(m, me));
            return ok(pg.isEmpty() ? "no more mints" : "Mints listed", "top_mints", top, "recent_mints", recent);
        });
        s.pattern("GET", "/trending/v1/([^/]+)/mintdetail", true, r -> {
            User me = r.me();
            if (me == null) me = st.user(r.m.group(1));
            Mint m = st.mint(r.s("mint_id", "feed_id"));
            if (m == null || !st.visible(m, me)) return fail("No more mints");
            Map<String, Object> f = st.mintJson(m, me);
            List<Showroom> rooms = st.mintRooms(m);
            boolean member = true;
            for (Showroom room : rooms) if (room.isPrivate() && (me == null || !room.members.containsKey(me.id))) member = false;
            f.put("is_showroom_member", member ? "yes" : "no");
            if (!rooms.isEmpty()) f.put("showroom_name", rooms.get(0).name);
            return ok("Mint detail", "feeds", f);
        });
        s.route("GET /auth/trending-v2|GET /auth/trending-mints-v2", r -> {
            User me = r.need();
            List<Mint> l = new ArrayList<>();
            for (Mint m : st.mints.values()) if (st.visible(m, me) && m.remintOf == null) l.add(m);
            l.sort((a, b) -> score(st, b) != score(st, a) ? score(st, b) - score(st, a) : Long.compare(b.time, a.time));
            int size = r.i(5, "limit");
            List<Mint> pg = StubServer.page(l, r.page(), size);
            List<Object> out = new ArrayList<>();
            for (Mint m : pg) out.add(st.mintJson(m, me));
            Map<String, Object> res = ok(out.isEmpty() ? "no more mints" : "Trending mints", "mints", out);
            if (r.path.endsWith("trending-v2")) res.put("showrooms", ShowroomApi.trendingRooms(st, me, 1, 5));
            return res;
        });

        // ---- posting ----
        s.route("POST /auth/mint", r -> {
            User me = r.need();
            Mint m = new Mint();
            m.id = st.next();
            m.userId = me.id;
            m.text = text(r.s("achievement_text", "mint_text"));
            m.categoryId = r.i(0, "achievement_category_id");
            m.pinned = "1".equals(r.s("is_pinned_mint")) || "yes".equalsIgnoreCase(r.s("is_pinned_mint"));
            m.theme = r.s("background_theme_color");
            m.location = r.s("achievement_location_text", "location_name");
            m.roomId = r.s("roomid");
            String yt = r.s("achievement_youtube_code");
            String type = r.s("mint_media_type").toLowerCase(Locale.ROOT);
            for (String k : r.s("image_name").split(",")) if (!k.isBlank()) m.images.add(k.trim());
            for (String k : r.s("video_filename").split(",")) if (!k.isBlank()) m.videos.add(k.trim());
            if (!yt.isEmpty()) { m.media = "embed"; m.youtube = yt.replaceFirst(".*[?&]v=", "").replaceFirst("&.*", ""); }
            else if (type.equals("multimedia")) {
                m.media = "multimedia";
                m.images.clear();
                m.videos.clear();
                for (String k : r.s("multimedia_names").split(",")) if (!k.isBlank()) (k.endsWith(".mp4") ? m.videos : m.images).add(k.trim());
            } else if (!m.videos.isEmpty()) { m.media = "video"; m.video = m.videos.get(0); }
            else if (!m.images.isEmpty()) m.media = "photo";
            else if (type.equals("video") && !m.roomId.isEmpty()) { m.media = "video"; m.video = "original/streams/" + r.s("roomid") + ".mp4"; }
            if (m.text.isBlank() && m.media.equals("text")) return fail("Mint text is required");
            String bad = tags(st, me, m, r);
            if (bad != null) return fail(bad);
            st.mints.put(m.id, m);
            Store.Stream live = st.streams.get(m.roomId);
            if (live != null) live.mintId = m.id;
            if (live != null) for (Map<String, Object> lc : live.comments) { // the stream's complimints stay on its video, each at its time into it
                User u = st.user(lc.get("userid"));
                if (u == null) continue;
                Comment c = new Comment();
                c.id = st.next();
                c.mintId = m.id;
                c.userId = u.id;
                c.text = Store.str(lc.get("message"));
                c.liveTime = Store.str(lc.get("commentTime"));
                c.time = live.start + (c.liveTime.matches("\\d+") ? Long.parseLong(c.liveTime) : 0);
                st.comments.put(c.id, c);
                Docs.syncComment(st, c);
            }
            st.points(me, "mint", true);
            for (User u : st.users.values()) if (u.following.contains(me.id)) Sockets.notifyUser(u.id, "New mint notfication received");
            int total = st.mintsSince(me, 0, Long.MAX_VALUE), ofType = 0;
            for (Mint x : st.mints.values()) if (!x.deleted && x.userId == me.id && x.categoryId == m.categoryId) ofType++;
            List<Object> roomNames = new ArrayList<>();
            for (Showroom room : st.mintRooms(m)) roomNames.add(room.name);
            String img = m.images.isEmpty() ? "" : Store.IMG + "photos/mint_original/" + m.images.get(0);
            return ok("Mint posted successfully", "feed_id", m.id, "uplift_zone_block", 0, "mintdetail_url", Store.WEB + "mintdetails/" + m.id,
                    "feed_thumb_image", m.video.isEmpty() ? img : Store.IMG + "video/" + m.video + ".jpg", "video_job_id", m.video.isEmpty() ? "" : "job" + m.id,
                    "mixpanel", o("Mint Link", Store.WEB + "mintdetails/" + m.id, "Mint Id", m.id, "Mint Type", st.categoryName(m.categoryId),
                            "Total Posts", total, "Description", m.text, "Date of last Post", Store.stamp(m.time), "Total Minttype Posts", ofType,
                            "Showroom Name", roomNames));
        });
        s.route("PUT /auth/mint", r -> {
            User me = r.need();
            Mint m = st.mint(r.s("mint_id", "feed_id"));
            if (m == null || m.userId != me.id) return fail("Invalid Mint id");
            m.text = text(r.s("mint_desc", "achievement_text"));
            if (r.p.containsKey("background_theme_color")) m.theme = r.s("background_theme_color");
            m.edited = true;
            String bad = tags(st, me, m, r);
            if (bad != null) return fail(bad);
            return ok("Mint updated successfully", "is_public_showroom", st.privateMint(m) ? 0 : 1, "at_mentioned_users", m.atUsers);
        });
        s.route("DELETE /auth/mint", r -> {
            User me = r.need();
            Mint m = st.mint(r.s("feed_id", "mint_id"));
            if (m == null) return fail("Invalid Mint id", "uplift_zone_block", 0);
            boolean roomOwner = false;
            for (Showroom room : st.mintRooms(m)) roomOwner |= room.ownerId == me.id;
            if (m.userId != me.id && !roomOwner && !me.admin) return fail("Not allowed", "uplift_zone_block", 0);
            m.deleted = true;
            for (User u : st.users.values()) Sockets.notifyUser(u.id, "privateMint_" + m.id);
            if (m.userId != me.id) st.notify(m.userId, me, "delete-mint-notification", "Your mint was removed", null, null);
            for (Mint x : st.mints.values()) if (x.remintOf != null && x.remintOf == m.id) x.deleted = true;
            for (Comment c : st.comments.values()) if (c.mintId == m.id) { c.deleted = true; Docs.syncComment(st, c); }
            return ok("Mint deleted successfully", "uplift_zone_block", 0);
        });
        s.route("POST /auth/mint-of-week", r -> {
            User me = r.need();
            Mint m = st.mint(r.s("original_id"));
            if (m == null) return fail("Invalid Mint id");
            Mint day = new Mint();
            day.id = st.next();
            day.userId = me.id;
            day.remintOf = m.id;
            day.categoryId = r.i(m.categoryId, "achievement_category_id");
            day.text = text(r.s("mint_text"));
            st.mints.put(day.id, day);
            st.points(me, "mint_of_week", true);
            return ok("Mint of the week saved", "mint_id", m.id);
        });
        s.route("POST /auth/remint", r -> {
            User me = r.need();
            Mint orig = st.mint(r.s("original_id", "feed_id"));
            if (orig != null && orig.remintOf != null) orig = st.mint(orig.remintOf);
            if (orig == null || !st.visible(orig, me)) return fail("Invalid Mint id", "uplift_zone_block", 0);
            Mint m = new Mint();
            m.id = st.next();
            m.userId = me.id;
            m.remintOf = orig.id;
            m.text = text(r.s("mint_text"));
            m.atUsers = mentions(st, r.s("at_feature_mentioned_users"));
            st.mints.put(m.id, m);
            st.points(me, "remint", true);
            st.points(st.users.get(orig.userId), "remint", false);
            st.notify(orig.userId, me, "reminted-mint", me.name() + " reminted your mint", orig, null);
            notifyMentions(st, me, m, m.atUsers, "mentioned-mint");
            int total = 0;
            for (Mint x : st.mints.values()) if (!x.deleted && x.userId == me.id && x.remintOf != null) total++;
            return ok("Reminted successfully", "remint_id", m.id, "uplift_zone_block", 0,
                    "mixpanel", o("Total Re-Mints", total, "Date of Last Re-Mint", Store.stamp(m.time), "Total Category", 1,
                            "Category Of ReMint", st.categoryName(orig.categoryId), "Content Type", orig.media));
        });
        s.route("PUT /auth/remint", r -> {
            User me = r.need();
            Mint m = st.mint(r.s("remint_id"));
            if (m == null || m.userId != me.id || m.remintOf == null) return fail("Invalid Remint id");
            m.text = text(r.s("mint_text"));
            m.atUsers = mentions(st, r.s("at_feature_mentioned_users"));
            m.edited = true;
            return ok("Remint updated successfully", "at_mentioned_users", m.atUsers);
        });
        s.route("POST /auth/check-tags", r -> {
            User me = r.need();
            List<Object> found = new ArrayList<>(), missing = new ArrayList<>();
            boolean priv = false, blocked = false;
            for (String t : Store.marks(r.s("achievement_text"), '*')) {
                Showroom room = st.room(t);
                if (room == null) { missing.add(o("name", "*" + t)); continue; }
                if (room.blocked.contains(me.id)) blocked = true;
                if (room.isPrivate()) priv = true;
                found.add(o("name", room.tag, "id", room.id, "is_private", room.isPrivate() ? "yes" : "no"));
            }
            if (blocked) return ok("you are blocked", "features", found, "is_private", priv ? "yes" : "no");
            if (!missing.isEmpty()) return ok("Invalid Tags", "features", missing, "is_private", "no");
            String msg = found.isEmpty() ? "Valid Tags" : priv ? "Not able to tag private showroom" : "Valid Tags";
            if (found.size() > 1 && priv) msg = "Not able to tag private showroom";
            return ok(msg, "features", found, "is_private", priv ? "yes" : "no");
        });
        s.route("GET /auth/mint-type-v2", r -> ok("Mint types listed", "list", st.seed.get("mint_types")));
        s.route("GET /auth/mint-theme", r -> {
            List<Object> l = new ArrayList<>();
            for (Object c : Json.arr(st.seed.get("mint_themes"))) l.add(o("color_code", c));
            return ok("Themes listed", "list", l);
        });
        s.route("GET /hashkey", r -> {
            int n = r.i(1, "count");
            List<Object> keys = new ArrayList<>();
            for (int k = 0; k < Math.max(1, n); k++) keys.add(st.newToken("h"));
            return o("success", "true", "value", r.p.containsKey("count") ? keys : keys.get(0));
        });

        // ---- reactions ----
        s.route("GET /auth/point-animation", r -> ok("Point animation", "uplift_zone_block", 0, "points", r.need().score));
        s.route("POST /auth/mint-highfive", r -> {
            User me = r.need();
            Mint m = st.mint(r.s("mint_id"));
            if (m == null) return fail("Invalid Mint id");
            if (m.remintOf != null && st.mint(m.remintOf) != null) m = st.mint(m.remintOf);
            boolean added = m.highfives.remove(me.id) == null;
            if (added) {
                m.highfives.put(me.id, Store.now());
                st.points(me, "highfive", true);
                st.points(st.users.get(m.userId), "highfive", false);
                st.notify(m.userId, me, "highfived-mint", me.name() + " high-fived your mint", m, null);
            }
            int total = 0;
            for (Mint x : st.mints.values()) if (x.highfives.containsKey(me.id)) total++;
            return ok(added ? "High Five added" : "High Five removed", "is_user_liked", added ? "1" : "0",
                    "feed_like_count", m.highfives.size(), "mixpanel", o("Total High Fives", total, "Total Category High Fived", 1,
                            "Date of Last High Five", Store.stamp(Store.now()), "Mint Link", Store.WEB + "mintdetails/" + m.id, "Content Type", m.media));
        });
        s.route("GET /auth/mint-highfive-users", r -> {
            User me = r.need();
            Mint m = st.mint(r.s("mint_id"));
            if (m == null) return fail("Invalid Mint id");
            List<Object> l = new ArrayList<>();
            for (Map.Entry<Integer, Long> e : m.highfives.entrySet()) {
                User u = st.users.get(e.getKey());
                l.add(o("user_id", u.id, "user_thumb_image", u.thumb(), "user_name", u.name(), "time", Store.ago(e.getValue()),
                        "follow_status", me.id == u.id ? "owner" : me.following.contains(u.id) ? "IN CIRCLE" : "FOLLOW"));
            }
            return ok("High five users listed", "total_users", l.size(), "highfived_users", StubServer.page(l, r.page(), 50));
        });
        s.route("POST /auth/addremovefavorites_v2", r -> {
            User me = r.need();
            Mint m = st.mint(r.s("mint_id"));
            if (m == null) return fail("Invalid Mint id");
            if ("1".equals(r.s("type"))) me.favs.put(m.id, Store.now()); else me.favs.remove(m.id);
            return ok(me.favs.containsKey(m.id) ? "Added to favorites" : "Removed from favorites");
        });
        s.route("GET /auth/getfavorites_v2", r -> {
            User me = r.need();
            List<Integer> ids = new ArrayList<>(me.favs.keySet());
            Collections.reverse(ids);
            String last = r.s("last_id", "lastid");
            if (last.isEmpty()) last = r.fz("last");
            int from = 0;
            if (!last.isEmpty()) for (int k = 0; k < ids.size(); k++) if (String.valueOf(ids.get(k)).equals(last)) from = k + 1;
            int limit = r.i(10, "limit");
            if (!r.p.containsKey("limit")) try { limit = Integer.parseInt(r.fz("limit")); } catch (NumberFormatException e) { limit = 10; }
            List<Object> l = new ArrayList<>();
            Integer lastId = null;
            for (int k = from; k < ids.size() && l.size() < limit; k++) {
                Mint m = st.mint(ids.get(k));
                lastId = ids.get(k);
                if (m == null || !st.visible(m, me)) continue;
                Map<String, Object> f = st.mintJson(m, me);
                l.add(o("user_id", f.get("user_id"), "favorite_time", Store.ago(me.favs.get(m.id)), "feed_id", m.id,
                        "feed_image", f.get("feed_thumb_image"), "feed_text", f.get("feed_text"), "feed_type", f.get("feed_type"),
                        "user_name", f.get("user_name"), "first_media_type", f.get("first_media_type")));
            }
            boolean more = lastId != null && ids.indexOf(lastId) < ids.size() - 1;
            return ok("Favorites listed", "favorite_mints", o("last_id", lastId == null ? "" : String.valueOf(lastId), "is_more_link", more ? 1 : 0,
                    "total_favorite_mint_count", ids.size(), "list", l));
        });
        s.route("POST /auth/showrooms-feed_inappropriate", r -> {
            User me = r.need();
            Mint m = st.mint(r.s("mint_id"));
            if (m == null) return fail("Invalid Mint id");
            m.reportedBy.add(me.id);
            m.mutedBy.add(me.id);
            for (Showroom room : st.mintRooms(m)) {
                room.reports.add(o("mint_id", m.id, "by", me.id, "time", Store.now()));
                Store.Act a = st.notify(room.ownerId, me, "showroom-report-to-owners", "Showroom Report: a mint in " + room.name + " was reported", m, room);
                if (a != null) a.meta.put("report_id", a.id); // the report the owner's popup asks for
            }
            return ok("Mint reported successfully");
        });
        s.route("POST /auth/showrooms-mute_user", r -> {
            User me = r.need();
            User u = st.user(r.s("mute_user_id"));
            if (u == null) return fail("Invalid User id");
            me.muted.add(u.id);
            return ok("User muted successfully");
        });
        s.route("POST /auth/showrooms-mute_mint", r -> {
            User me = r.need();
            Mint m = st.mint(r.s("mint_id"));
            if (m == null) return fail("Invalid Mint id");
            m.mutedBy.add(me.id);
            return ok("Mint muted successfully");
        });
        s.route("POST /auth/complimint-notification", r -> {
            User me = r.need();
            Mint m = st.mint(r.s("mint_id"));
            if (m == null) return fail("Invalid Mint id");
            if ("1".equals(r.s("action"))) m.notifOff.remove(me.id); else m.notifOff.add(me.id);
            return ok("Notification status updated", "complimint_status", m.notifOff.contains(me.id) ? 0 : 1);
        });
        s.route("POST /auth/showroom_mint_untag", r -> {
            User me = r.need();
            Mint m = st.mint(r.s("mint_id"));
            Showroom room = st.room(r.s("showroom_id"));
            if (m == null || room == null) return fail("Invalid Mint id");
            if (m.userId != me.id && room.ownerId != me.id && !room.collaborators.contains(me.id)) return fail("Not allowed");
            m.stars.removeIf(o -> String.valueOf(room.id).equals(Store.str(Json.obj(o) != null ? Json.obj(o).get("id") : o)));
            return ok("Mint Removed Successfully");
        });
        s.route("POST /auth/mint-share", r -> {
            User me = r.need();
            Mint m = st.mint(r.s("feed_id"));
            if (m == null) return fail("Invalid Mint id");
            int n = 0;
            for (String id : r.s("receiver_id").split(",")) {
                User u = st.user(id);
                if (u == null) continue;
                n++;
                st.notify(u.id, me, "shared-mint", me.name() + " shared a mint with you", m, null);
            }
            if (n == 0) return fail("Select at least one user");
            m.shares += n;
            return ok("Successfully Shared", "uplift_zone_block", 0, "mixpanel", o("Date of last share", Store.stamp(Store.now()),
                    "Mint Link", Store.WEB + "mintdetails/" + m.id, "Total Shares", m.shares, "Mint ID", m.id));
        });
        s.route("POST /auth/track-mint-showroom", r -> {
            Mint m = st.mint(r.s("feed_id"));
            if (m != null) m.shares++;
            return ok("Share tracked");
        });
        s.route("GET /auth/search-hashtags", r -> {
            String q = r.search().replaceFirst("^#", "").toLowerCase(Locale.ROOT);
            Map<String, Integer> counts = hashtags(st);
            List<Object> l = new ArrayList<>();
            int k = 0;
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                k++;
                if (e.getKey().toLowerCase(Locale.ROOT).contains(q)) l.add(o("id", k, "name", e.getKey(), "mint_count", e.getValue()));
            }
            return ok(l.isEmpty() ? "No hashtags found" : "Suggestion Listed successfully", "hashtag_list", l);
        });

        // ---- complimints ----
        s.route("GET /auth/complimint-token", r -> ok("Token created", "token", Docs.authToken(st, r.need())));
        s.route("POST /auth/complimint", r -> {
            User me = r.need();
            Mint m = st.mint(r.s("mint_id"));
            if (m != null && m.remintOf != null && st.mint(m.remintOf) != null) m = st.mint(m.remintOf);
            if (m == null) return fail("Invalid Mint id");
            Comment c = newComment(st, me, m, null, r);
            st.points(me, "complimint", true);
            st.notify(m.userId, me, "compliminted-mint", me.name() + " compliminted your mint", m, null);
            notifyMentions(st, me, m, c.mentions, "mentioned-complimint");
            int total = 0;
            for (Comment x : st.comments.values()) if (!x.deleted && x.userId == me.id) total++;
            Map<String, Object> res = ok("Complimint added successfully", "uplift_zone_block", 0,
                    "mixpanel", o("Total Comments", total, "Total Category Commented", 1, "Mint Total Comments", st.commentsOf(m.id, null).size(),
                            "Date of Last Comment", Store.stamp(c.time), "Mint Link", Store.WEB + "mintdetails/" + m.id, "Content Type", m.media));
            res.putAll(st.commentJson(c));
            return res;
        });
        s.route("PUT /auth/mint-complimint|PUT /auth/complimint-reply", r -> {
            User me = r.need();
            Comment c = st.comment(r.s("complimint_id", "complimint_reply_id"));
            if (c == null) return fail("Invalid Complimint Id", "error_message", "Invalid Complimint Id");
            if (c.userId != me.id) return fail("Not allowed", "error_message", "Not allowed");
            c.text = text(r.s("complimint_text"));
            c.mentions = mentions(st, r.s("at_feature_mentioned_users"));
            c.edited = true;
            Docs.syncComment(st, c);
            Map<String, Object> res = ok("Complimint edited successfully");
            res.putAll(st.commentJson(c));
            res.put("json_cmt", c.mentions);
            res.put("comment_time", Store.ago(c.time));
            return res;
        });
        s.route("DELETE /auth/mint-complimint|DELETE /auth/complimint-reply", r -> {
            User me = r.need();
            Comment c = st.comment(r.s("complimint_id", "complimint_reply_id").replace("\"", ""));
            if (c == null) return fail("Invalid Complimint Id");
            Mint m = st.mints.get(c.mintId);
            if (c.userId != me.id && (m == null || m.userId != me.id)) return fail("Not allowed");
            c.deleted = true;
            for (Comment x : st.comments.values()) if (Objects.equals(x.parentId, c.id)) { x.deleted = true; Docs.syncComment(st, x); }
            Docs.syncComment(st, c);
            return ok("Complimint deleted Successfully");
        });
        s.route("POST /auth/complimint-reply", r -> {
            User me = r.need();
            Comment parent = st.comment(r.s("complimint_id"));
            if (parent == null) return fail("Invalid Complimint Id");
            Mint m = st.mints.get(parent.mintId);
            Comment c = newComment(st, me, m, parent.id, r);
            st.notify(parent.userId, me, "compliminted-mint-reply", me.name() + " replied to your complimint", m, null);
            notifyMentions(st, me, m, c.mentions, "mentioned-complimint-reply");
            Docs.syncComment(st, parent);
            Map<String, Object> res = ok("Complimint added successfully");
            res.putAll(st.commentJson(c));
            res.put("json_cmt", c.mentions);
            return res;
        });
        s.route("POST /auth/complimint-flag", r -> {
            User me = r.need();
            Comment c = st.comment(r.s("complimint_id"));
            if (c == null) return fail("Invalid Complimint Id");
            c.flagged = true;
            Docs.syncComment(st, c);
            return ok("Complimint flagged successfully", "complimint_status", 1);
        });

        // ---- activity fan-out calls (GetStreamAPICalls): the actions above already notify ----
        s.route("POST /auth/follow-activity|POST /auth/un-follow-activity|POST /auth/showroom-join-activity|POST /auth/showroom-unjoin-activity"
                + "|POST /auth/showroom-request|POST /auth/share-mint-activity", r -> { r.need(); return ok("Activity recorded"); });
        s.route("POST /auth/mint-activity|POST /auth/remint-activity", r -> {
            User me = r.need();
            Mint m = st.mint(r.s("mint_id", "remint_id"));
            if (m == null) return fail("Invalid Mint id");
            notifyMentions(st, me, m, mentions(st, r.s("new_at_mentions")), "mentioned-mint");
            return ok("Activity recorded");
        });
    }

    static int score(Store st, Mint m) {
        return m.highfives.size() * 2 + st.commentsOf(m.id, null).size() * 3 + st.remints(m.id) * 4;
    }

    static Map<String, Object> feed(Store st, User me, List<Mint> l, Req r) {
        String next = r.s("next_id");
        List<Mint> pg;
        if (!next.isEmpty()) {
            int from = 0;
            for (int k = 0; k < l.size(); k++) if (String.valueOf(l.get(k).id).equals(next)) from = k + 1;
            pg = new ArrayList<>(l.subList(Math.min(from, l.size()), Math.min(l.size(), from + PAGE)));
        } else pg = StubServer.page(l, r.page(), PAGE);
        List<Object> out = new ArrayList<>();
        for (Mint m : pg) out.add(st.mintJson(m, me));
        return ok(out.isEmpty() ? "no more mints" : "Mints listed", "feeds", out, "next_id", pg.isEmpty() ? "" : String.valueOf(pg.get(pg.size() - 1).id),
                "user_subscription_status", 0, "deactivate_account", me.deactivated ? 1 : 0, "multiple_image_coaching_tip", "no",
                "total_count", String.valueOf(l.size()));
    }

    /** The app sends Java-escaped text with spaces as %20. */
    static String text(String s) {
        return s.replace("%20", " ").replace("\\n", "\n").replace("\\\"", "\"").replace("\\'", "'").replace("\\\\", "\\");
    }

    static List<Object> mentions(Store st, String json) {
        List<Object> l = new ArrayList<>();
        List<Object> in = Json.arr(Json.tryParse(json));
        if (in != null) for (Object o : in) {
            Map<String, Object> m = Json.obj(o);
            if (m != null && st.user(m.get("id")) != null) l.add(o("id", Store.str(m.get("id")), "name", Store.str(m.get("name"))));
        }
        return l;
    }

    static void notifyMentions(Store st, User me, Mint m, List<Object> mentions, String verb) {
        for (Object o : mentions) {
            User u = st.user(Json.obj(o).get("id"));
            if (u != null) st.notify(u.id, me, verb, me.name() + " mentioned you", m, null);
        }
    }

    /** Sets the mint's showrooms and @users from the request; returns an error text or null. */
    static String tags(Store st, User me, Mint m, Req r) {
        m.atUsers = mentions(st, r.s("at_feature_mentioned_users"));
        List<Object> stars = new ArrayList<>();
        List<Object> given = Json.arr(Json.tryParse(r.s("star_feature_mentioned_showroom")));
        List<String> names = new ArrayList<>(Store.marks(m.text, '*'));
        if (given != null) for (Object o : given) if (Json.obj(o) != null) names.add(Store.str(Json.obj(o).get("id")));
        for (String n : names) {
            Showroom room = st.room(n);
            if (room == null || stars.contains(room.id)) continue;
            if (room.blocked.contains(me.id)) return "you are blocked";
            boolean can = room.ownerId == me.id || (room.collaborators.contains(me.id) && !room.privacyType.equals("owner_only"))
                    || (room.members.containsKey(me.id) && (room.privacyType.equals("anyone") || room.privacyType.equals("memb_only")))
                    || (!room.isPrivate() && room.privacyType.equals("anyone"));
            if (!can) return "Not able to tag " + (room.isPrivate() ? "private" : "public") + " showroom";
            stars.add(room.id);
        }
        m.stars = stars;
        notifyMentions(st, me, m, m.atUsers, "mentioned-mint");
        for (Showroom room : st.mintRooms(m))
            for (int id : room.members.keySet())
                if (room.isPrivate() && id != me.id) st.notify(id, me, "mint-private-showroom", me.name() + " posted in " + room.name, m, room);
        return null;
    }

    static Comment newComment(Store st, User me, Mint m, Integer parent, Req r) {
        Comment c = new Comment();
        c.id = st.next();
        c.mintId = m.id;
        c.userId = me.id;
        c.parentId = parent;
        c.text = text(r.s("complimint_text"));
        c.gif = r.s("giphy_id");
        c.image = c.gif.isEmpty() ? r.s("filename") : "";
        c.mentions = mentions(st, r.s("at_feature_mentioned_users"));
        st.comments.put(c.id, c);
        Docs.syncComment(st, c);
        return c;
    }

    static Map<String, Integer> hashtags(Store st) {
        Map<String, Integer> counts = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Mint m : st.mints.values())
            if (!m.deleted) for (String t : Store.marks(m.text, '#')) counts.merge(t, 1, Integer::sum);
        return counts;
    }
}
