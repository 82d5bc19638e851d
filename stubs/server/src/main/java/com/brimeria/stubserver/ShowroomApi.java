// Stand-in backend (stubs/server): showrooms (create, edit, delete, join, members, requests,
// invitations, collaborators, keywords, categories, filters, reports) and the global search with
// recent searches.
package com.brimeria.stubserver;

import com.brimeria.stubserver.Store.Mint;
import com.brimeria.stubserver.Store.Showroom;
import com.brimeria.stubserver.Store.User;
import com.brimeria.stubserver.StubServer.Req;

import java.nio.charset.StandardCharsets;
import java.util.*;

import static com.brimeria.stubserver.Json.o;
import static com.brimeria.stubserver.StubServer.fail;
import static com.brimeria.stubserver.StubServer.ok;

/**
 * Registers the showroom and global-search HTTP routes on a StubServer, and they read and change
 * the shared in-memory Store directly: its showrooms with their members, requests, blocked,
 * removed and collaborators, plus its users, mints and messages. Most handlers first resolve the
 * caller with need(), look a showroom up by tag or id, check that the caller is the owner or a
 * collaborator where the action needs it, then change those collections and return an ok or fail
 * map. The join helper is shared by following, accepting a request, accepting an invitation and
 * onboarding; it adds the member, drops any pending request, awards points and notifies the owner.
 * Complete-search Base64-decodes its query, falling back to the raw text when decoding throws, and
 * a leading @, # or * limits the results to people, hashtags or showrooms. Recent searches are
 * kept per type with the newest first and at most ten entries.
 */
final class ShowroomApi {
    private ShowroomApi() {}

    static void register(StubServer s) {
        Store st = s.store;

        s.route("GET /auth/showrooms", r -> {
            User me = r.need();
            Showroom room = st.room(r.s("showroom_tag", "showroom_id"));
            if (room == null) return fail("Showroom not found");
            Map<String, Object> res = ok("Showroom details");
            res.putAll(st.roomJson(room, me));
            return res;
        });
        s.route("POST /auth/showrooms|PUT /auth/showrooms", r -> {
            User me = r.need();
            String id = r.s("showroom_id");
            Showroom room = id.isEmpty() || id.equals("0") ? null : st.room(id);
            if (room != null && room.ownerId != me.id && !room.collaborators.contains(me.id)) return fail("Not allowed");
            String tag = r.s("showroom_tag", "showtag", "tag");
            for (Map.Entry<String, String> e : r.p.entrySet())
                if (tag.isEmpty() && e.getKey().toLowerCase(Locale.ROOT).contains("tag") && !e.getKey().toLowerCase(Locale.ROOT).contains("keyword")) tag = e.getValue();
            tag = tag.replaceFirst("^[*]", "").trim();
            String name = r.s("showroom_name", "name");
            if (name.isEmpty()) name = r.fz("name");
            if (room == null) {
                if (tag.isEmpty() || name.isEmpty()) return fail("Showroom name and tag are required");
                if (st.room(tag) != null) return fail("Showroom tag already exists");
                room = st.addShowroom(me.id, tag, name, "");
                st.points(me, "showroom", true);
            } else {
                if (!name.isEmpty()) room.name = name;
                if (!tag.isEmpty() && !tag.equalsIgnoreCase(room.tag) && st.room(tag) == null) room.tag = tag;
            }
            String desc = r.s("showroom_description", "description");
            if (desc.isEmpty()) desc = r.fz("desc");
            if (!desc.isEmpty()) room.desc = desc;
            String cats = r.s("showroom_categories", "categories", "category_ids");
            if (cats.isEmpty()) cats = r.fz("categor");
            if (!cats.isEmpty()) {
                room.categories.clear();
                for (String c : cats.replaceAll("[\\[\\]\" ]", "").split(",")) if (c.matches("\\d+")) room.categories.add(Integer.parseInt(c));
            }
            String kw = r.s("showroom_tag_keywords", "keywords");
            if (kw.isEmpty()) kw = r.fz("keyword");
            if (!kw.isEmpty()) {
                room.keywords.clear();
                for (String k : kw.replaceAll("[\\[\\]\"]", "").split(",")) if (!k.isBlank()) room.keywords.add(k.trim());
            }
            String img = r.s("showroom_image", "showroom_image_path", "image");
            if (img.isEmpty()) img = r.fz("image", "img");
            if (!img.isEmpty()) room.image = img.startsWith("http") ? img : Store.IMG + "photos/mint_original/" + img;
            String vis = r.s("showroom_visible_status", "privacy_status", "visible_status");
            if (vis.isEmpty()) vis = r.fz("visib", "privacy");
            switch (vis.trim()) {
                case "1" -> { room.privacySettings = "on"; room.privacyType = "memb_only"; }
                case "2" -> { room.privacySettings = "on"; room.privacyType = "owner_and_collab"; }
                case "0" -> { room.privacySettings = "off"; room.privacyType = "anyone"; }
                default -> { }
            }
            // the editor sends who may post as the visible status and the privacy switch apart
            if (!r.s("privacy_status").isEmpty()) room.privacySettings = r.s("privacy_status").equals("1") ? "on" : "off";
            String col = r.s("showroom_collabrator_list", "collaborators");
            if (col.isEmpty()) col = r.fz("collab");
            List<Object> collabNames = new ArrayList<>();
            for (String c : col.replaceAll("[\\[\\]\" ]", "").split(",")) {
                User u = st.user(c);
                if (u == null || u.id == me.id || room.collaborators.contains(u.id)) continue;
                if (st.message(u.id, me, "invite_collaborator", room, me.name() + " invited you to collaborate on " + room.name) != null)
                    collabNames.add(o("user_name", u.name()));
            }
            for (int c : room.collaborators) collabNames.add(o("user_name", st.users.get(c).name()));
            int created = 0;
            for (Showroom x : st.showrooms.values()) if (!x.deleted && x.ownerId == me.id) created++;
            // the editor moves on only on StatusCode 1 with this message, for a new showroom and an edit alike
            Map<String, Object> res = ok("Successfully Updated", "StatusCode", 1,
                    "uplift_zone_block", 0, "showroom_img", room.img(), "showroom_id", room.id, "showroom_tag", room.tag,
                    "mixpanel", o("showroom_id", room.id, "showroom_link", Store.WEB + "showroomdetails/" + room.tag,
                            "total_showrooms_created", created, "date_of_last_showroom_created", Store.stamp(room.created),
                            "number_of_collaborators", collabNames.size(), "list_of_collaborators", collabNames,
                            "total_category_of_showrooms_created", room.categories.size()));
            return res;
        });
        s.route("DELETE /auth/showrooms", r -> {
            User me = r.need();
            Showroom room = st.room(r.s("showroom_tag", "showroom_id"));
            if (room == null || room.ownerId != me.id) return fail("Not allowed");
            room.deleted = true;
            return ok("Showroom deleted successfully");
        });
        s.route("POST /auth/showrooms-join", r -> {
            User me = r.need();
            Showroom room = st.room(r.s("showroom_tag", "showroom_id"));
            if (room == null) return fail("Showroom not found", "follow_message", false);
            if (room.blocked.contains(me.id)) return fail("You are blocked from this showroom", "follow_message", false);
            Map<String, Object> mix = mix(st, room, me, r.s("inviter_id"));
            if (room.members.containsKey(me.id)) {
                if (room.ownerId == me.id) return fail("The owner cannot leave the showroom", "follow_message", true);
                room.members.remove(me.id);
                room.collaborators.remove(me.id);
                return ok("You Successfully unfollow this showroom!", "follow_message", false, "count", room.members.size(), "mixpanel", mix);
            }
            if (room.isPrivate() && st.user(r.s("inviter_id")) == null) {
                room.requests.put(me.id, Store.now());
                st.message(room.ownerId, me, "request_follow_showroom", room, me.name() + " wants to join " + room.name);
                return ok("Request sent successfully", "follow_message", false, "count", room.members.size(), "mixpanel", mix);
            }
            join(st, room, me);
            return ok("You Successfully follow this showroom!", "follow_message", true, "count", room.members.size(), "mixpanel", mix(st, room, me, r.s("inviter_id")));
        });
        s.route("GET /auth/showrooms-list", r -> {
            User me = r.need();
            User u = r.s("user_id").isEmpty() ? me : st.user(r.s("user_id"));
            if (u == null) return fail("Invalid User id");
            List<Object> joined = new ArrayList<>(), created = new ArrayList<>();
            for (Showroom room : st.showrooms.values()) {
                if (room.deleted || (room.isPrivate() && !room.members.containsKey(me.id) && u.id != me.id)) continue;
                if (room.ownerId == u.id) created.add(st.roomJson(room, me));
                else if (room.members.containsKey(u.id)) joined.add(st.roomJson(room, me));
            }
            return ok("Showrooms Listed Successfully", "joined_count", joined.size(), "created_count", created.size(),
                    "joined", StubServer.page(joined, r.page(), 20), "created", StubServer.page(created, r.page(), 20));
        });
        s.route("GET /auth/showrooms-categories", r -> ok("Categories listed", "category", st.seed.get("showroom_categories")));
        s.route("GET /auth/showrooms-keyword", r -> {
            String q = r.search().toLowerCase(Locale.ROOT);
            Set<String> all = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            for (Object k : Json.arr(st.seed.get("keywords"))) all.add(Store.str(k));
            for (Showroom room : st.showrooms.values()) if (!room.deleted) all.addAll(room.keywords);
            List<Object> l = new ArrayList<>();
            int id = 0;
            for (String k : all) { id++; if (k.toLowerCase(Locale.ROOT).contains(q)) l.add(o("text", k, "id", id)); }
            List<Object> pg = StubServer.page(l, r.page(), 20);
            return pg.isEmpty() ? fail("No more keywords", "keywords", pg) : ok("Keywords listed", "keywords", pg);
        });
        s.route("GET /auth/showrooms-search-user", r -> {
            User me = r.need();
            Showroom room = st.room(r.s("showroom_id"));
            String q = r.search().toLowerCase(Locale.ROOT);
            List<Object> l = new ArrayList<>();
            for (User u : st.users.values()) {
                if (u.id == me.id || st.blockedEither(me, u) || !u.name().toLowerCase(Locale.ROOT).contains(q)) continue;
                if ("member".equals(r.s("user_type")) && (room == null || !room.members.containsKey(u.id))) continue;
                l.add(o("user_id", u.id, "user_name", u.name(), "user_thumb_image", u.thumb()));
            }
            return ok("Users listed", "List", StubServer.page(l, r.page(), 20));
        });
        s.route("GET /auth/showroom-tag-exits", r -> {
            String tag = r.s("showroom_tag").replaceFirst("^[*]", "").trim();
            if (st.room(tag) == null) return ok("Tag available", "suggestion", List.of());
            List<Object> sug = new ArrayList<>();
            for (int k = 1; sug.size() < 3; k++) if (st.room(tag + k) == null) sug.add(o("name", tag + k));
            return ok("Tag already exists", "suggestion", sug);
        });
        s.route("GET /auth/showrooms-mints", r -> {
            User me = r.need();
            Showroom room = st.room(r.s("showroom_tag", "showroom_id"));
            if (room == null) return fail("Showroom not found", "feeds", List.of());
            List<Mint> l = new ArrayList<>();
            if (!room.isPrivate() || room.members.containsKey(me.id))
                for (Mint m : st.mints.values()) if (st.visible(m, me) && st.mintRooms(m).contains(room)) l.add(m);
            l.sort((a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(b.time, a.time));
            return MintApi.feed(st, me, l, r);
        });
        s.route("GET /auth/signature-showroom", r -> {
            User me = r.need();
            List<Object> l = new ArrayList<>();
            for (Showroom room : st.showrooms.values()) if (!room.deleted && room.signature) l.add(st.roomJson(room, me));
            return ok("Signature showrooms listed", "list", StubServer.page(l, r.page(), 20));
        });
        s.route("GET /auth/showroom-filter-recent", r -> {
            User me = r.need();
            List<Object> recent = new ArrayList<>(), suggested = new ArrayList<>();
            List<Mint> mine = new ArrayList<>();
            for (Mint m : st.mints.values()) if (!m.deleted && m.userId == me.id) mine.add(0, m);
            Set<Showroom> seen = new LinkedHashSet<>();
            for (Mint m : mine) seen.addAll(st.mintRooms(m));
            for (Showroom room : seen) if (!room.deleted) recent.add(filterJson(st, room, me));
            int total = 0;
            for (Showroom room : st.showrooms.values()) {
                if (room.deleted || (room.isPrivate() && !room.members.containsKey(me.id))) continue;
                total++;
                if (!room.members.containsKey(me.id) && suggested.size() < 10) suggested.add(filterJson(st, room, me));
            }
            return ok("Showrooms listed", "total_showrooms_count", total, "recent_tagged_showrooms", recent, "suggested_for_you", suggested);
        });
        s.route("GET /auth/showroom-filter", r -> {
            User me = r.need();
            String q = r.s("q").replaceFirst("^[*]", "").toLowerCase(Locale.ROOT), cat = r.s("category_id");
            // the app's filter ids: type 1 all, 2 joined, 3 created; sort 1 most members, 2 most mints, 3 newest
            String type = Map.of("2", "joined", "3", "created").getOrDefault(r.s("select_type"), r.s("select_type"));
            List<Showroom> l = new ArrayList<>();
            for (Showroom room : st.showrooms.values()) {
                if (room.deleted || (room.isPrivate() && !room.members.containsKey(me.id) && !"private".equals(type))) continue;
                if (!(room.tag + " " + room.name + " " + room.keywords).toLowerCase(Locale.ROOT).contains(q)) continue;
                if (!cat.isEmpty() && !cat.equals("0") && !room.categories.toString().matches(".*\\b(" + cat.replace(",", "|") + ")\\b.*")) continue;
                if ("joined".equals(type) && !room.members.containsKey(me.id)) continue;
                if ("created".equals(type) && room.ownerId != me.id) continue;
                l.add(room);
            }
            String sort = r.s("sort_by");
            if (sort.equals("1") || sort.contains("member") || sort.contains("popular")) l.sort((a, b) -> b.members.size() - a.members.size());
            else if (sort.equals("2")) l.sort(Comparator.comparingLong(x -> -st.mints.values().stream().filter(m -> !m.deleted && st.mintRooms(m).contains(x)).count()));
            else if (sort.contains("name") || sort.contains("alpha")) l.sort(Comparator.comparing(x -> x.name.toLowerCase(Locale.ROOT)));
            else l.sort((a, b) -> Long.compare(b.created, a.created));
            List<Object> data = new ArrayList<>();
            for (Showroom room : StubServer.page(l, r.page(), 20)) data.add(filterJson(st, room, me));
            return ok("Showrooms listed", "showrooms", o("total_showrooms_count", l.size(), "is_more_link", l.size() > r.page() * 20 ? 1 : 0, "data", data));
        });
        s.route("GET /auth/showroom-keyword-search", r -> {
            String q = r.s("q").toLowerCase(Locale.ROOT);
            List<Object> words = new ArrayList<>();
            Set<String> all = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            for (Showroom room : st.showrooms.values()) if (!room.deleted) { all.add(room.tag); all.addAll(room.keywords); }
            for (String w : all) if (w.toLowerCase(Locale.ROOT).contains(q)) words.add(o("text", w));
            return ok("Keywords listed", "spell_incorrect", words.isEmpty() && !q.isEmpty() ? "yes" : "no", "default_words", o("data", words));
        });
        s.route("GET /auth/trending-showrooms", r -> ok("Trending showrooms", "showrooms", trendingRooms(st, r.need(), r.page(), r.i(5, "limit"))));
        s.route("GET /auth/showrooms-member_list", r -> {
            User me = r.need();
            Showroom room = st.room(r.s("showroom_tag", "showroom_id"));
            if (room == null) return fail("Showroom not found");
            boolean removed = "2".equals(r.s("action")), blocked = "1".equals(r.s("action"));
            Map<Integer, Long> source = removed ? room.removed : room.members;
            if (blocked) {
                source = new LinkedHashMap<>();
                for (Map.Entry<Integer, Long> e : room.blockedSince.entrySet())
                    if (room.blocked.contains(e.getKey()) && !room.removed.containsKey(e.getKey())) source.put(e.getKey(), e.getValue());
            }
            if ((removed || blocked) && room.ownerId != me.id && !room.collaborators.contains(me.id)) return fail("Not enough privileges to access the showroom");
            String q = r.search().toLowerCase(Locale.ROOT);
            List<Object> l = new ArrayList<>();
            for (Map.Entry<Integer, Long> e : source.entrySet()) {
                User u = st.users.get(e.getKey());
                if (u == null || !u.name().toLowerCase(Locale.ROOT).contains(q)) continue;
                l.add(o("user_id", u.id, "showroom_owner", room.ownerId, "user_name", u.name(), "user_thumb_image", u.thumb(),
                        "user_location", u.location, "mute_options", room.mutedBy.contains(u.id) ? "yes" : "no",
                        "user_link", Store.WEB + "profile/" + u.id, "follow_status", st.followWord(me, u),
                        "show_option", u.id == room.ownerId ? "owner" : "member", "is_collaborator", room.collaborators.contains(u.id) ? "YES" : "NO",
                        "time", Store.ago(e.getValue())));
            }
            return ok(l.isEmpty() ? "No members" : "Members listed", "max_pages", Math.max(1, (l.size() + 19) / 20), "total_count", l.size(),
                    "members_list", StubServer.page(l, r.page(), 20));
        });
        s.route("POST /auth/showroom-restore-member", r -> {
            User me = r.need();
            Showroom room = st.room(r.s("showroom_tag", "showroom_id"));
            if (room == null || (room.ownerId != me.id && !room.collaborators.contains(me.id))) return fail("Not allowed");
            Integer id = st.user(r.s("restore_id")) == null ? null : st.user(r.s("restore_id")).id;
            if (id == null || room.removed.remove(id) == null) return fail("Invalid User id");
            room.blocked.remove(id);
            return ok("Member restored successfully");
        });
        s.route("POST /auth/showroom-block-member", r -> {
            User me = r.need();
            Showroom room = st.room(r.s("showroom_tag", "showroom_id"));
            User u = st.user(r.s("block_id"));
            if (room == null || u == null || u.id == room.ownerId || (room.ownerId != me.id && !room.collaborators.contains(me.id))) return fail("Not allowed");
            if (room.members.remove(u.id) == null) return fail("Not a member");
            room.collaborators.remove(u.id);
            room.blocked.add(u.id);
            room.blockedSince.put(u.id, Store.now());
            return ok("Member blocked successfully");
        });
        s.route("POST /auth/showroom-unblock-member", r -> {
            User me = r.need();
            Showroom room = st.room(r.s("showroom_tag", "showroom_id"));
            User u = st.user(r.s("unblock_id"));
            if (room == null || (room.ownerId != me.id && !room.collaborators.contains(me.id))) return fail("Not allowed");
            if (u == null || !room.blocked.remove(u.id)) return fail("Invalid User id");
            room.blockedSince.remove(u.id);
            return ok("Member unblocked successfully");
        });
        s.route("POST /auth/remove-showroom-member", r -> {
            User me = r.need();
            Showroom room = st.room(r.s("showroom_tag", "showroom_id"));
            User u = st.user(r.s("user_id"));
            if (room == null || u == null || u.id == room.ownerId || (room.ownerId != me.id && !room.collaborators.contains(me.id))) return fail("Not allowed");
            if (room.members.remove(u.id) == null) return fail("Not a member");
            room.collaborators.remove(u.id);
            room.removed.put(u.id, Store.now());
            room.blocked.add(u.id);
            st.notify(u.id, me, "showroom-member-removed", "You were removed from " + room.name, null, room);
            return ok("Member removed successfully");
        });
        s.route("POST /auth/showrooms-request_accept_decline", r -> {
            User me = r.need();
            Showroom room = st.room(r.s("showroom_tag", "showroom_id"));
            User u = st.user(r.s("requester_id"));
            if (room == null) return fail("Showroom not found");
            boolean accept = "0".equals(r.s("action_type"));
            String type = r.s("request_type");
            if (type.equals("1")) { // a collaborator invitation: the invitee answers, the owner may cancel
                User invitee = room.ownerId == me.id && u != null ? u : me;
                Store.Act inv = openMessage(st, invitee.id, "invite_collaborator", room);
                if (inv == null) return fail("Invitation not found");
                inv.done = true;
                if (accept && invitee.id == me.id) {
                    join(st, room, me);
                    room.collaborators.add(me.id);
                    return ok("Invitation accepted");
                }
                return ok(room.ownerId == me.id ? "Invitation cancelled" : "Invitation declined");
            }
            if (room.ownerId != me.id && !room.collaborators.contains(me.id)) return fail("Not enough privileges to access the showroom");
            if (u == null || room.requests.remove(u.id) == null) return fail("Request not found");
            for (Store.Act a : st.acts)
                if (a.message && !a.done && a.from == u.id && Objects.equals(a.showroomId, room.id) && a.verb.startsWith("request")) a.done = true;
            if (accept) {
                join(st, room, u);
                st.notify(u.id, me, "you-joined-showroom", "You're Approved! You joined " + room.name, null, room);
                return ok("Request accepted successfully");
            }
            return ok("Request declined successfully");
        });
        s.route("POST /auth/message-tab", r -> {
            User me = r.need();
            Showroom room = st.room(r.s("showroom_id", "showroom_tag"));
            if (room == null) return fail("Showroom not found");
            if (room.members.containsKey(me.id)) return fail("Already a member");
            if (room.requests.containsKey(me.id)) return ok("Request already sent");
            room.requests.put(me.id, Store.now());
            st.message(room.ownerId, me, "request_showroom", room, me.name() + " requested to join " + room.name);
            return ok("Request sent successfully");
        });
        s.route("GET /auth/showrooms-onboard_showrooms", r -> {
            User me = r.me(); // null before registration (Facebook sign-up's picker)
            List<Object> l = new ArrayList<>();
            for (Showroom room : st.showrooms.values()) {
                if (room.deleted || room.isPrivate()) continue;
                Map<String, Object> j = st.roomJson(room, me);
                l.add(o("showroom_id", room.id, "showroom_img_medium", room.img(), "showroom_category",
                        room.categories.isEmpty() ? "" : st.categoryJson(room.categories.get(0)).get("achievement_category_name"),
                        "showroom_name", room.name, "is_user_joined", j.get("is_user_joined")));
            }
            return ok("Showrooms listed", "deactivate_account", me != null && me.deactivated ? "1" : "0", "list", StubServer.page(l, r.page(), 20));
        });
        s.route("POST /auth/showrooms-onboard_showrooms", r -> {
            User me = r.need();
            int n = 0;
            for (String id : r.s("showroom_ids").split(",")) {
                Showroom room = st.room(id.trim());
                if (room != null && !room.isPrivate()) { join(st, room, me); n++; }
            }
            return n == 0 ? fail("Select at least one showroom") : ok("Showrooms joined successfully");
        });
        s.route("POST /auth/showrooms-invite_share", r -> {
            User me = r.need();
            Showroom room = st.room(r.s("showroom_tag", "showroom_id"));
            if (room == null) return fail("Showroom not found");
            int n = 0;
            boolean invite = "1".equals(r.s("option"));
            for (String id : r.s("receiver_id").split(",")) {
                User u = st.user(id);
                if (u == null) continue;
                n++;
                if (invite) st.message(u.id, me, "shared_join_showroom", room, me.name() + " invited you to join " + room.name);
                else st.notify(u.id, me, "social-shared-showroom", me.name() + " shared " + room.name + " with you", null, room);
            }
            if (n == 0) return fail("Select at least one user");
            return ok(invite ? "Successfully Invited" : "Successfully Shared", "uplift_zone_block", 0,
                    "mixpanel", o("date_of_last_share", Store.stamp(Store.now()), "showroom_link", Store.WEB + "showroomdetails/" + room.tag, "total_shares", n));
        });
        s.route("GET /showrooms/v1/showrooms/showroom_report", r -> {
            User me = r.need();
            Integer only = null; // a report notification's showroom; without one, all of mine
            for (Store.Act a : st.acts) if (a.to == me.id && String.valueOf(a.id).equals(r.s("report_id"))) only = a.showroomId;
            List<Object> data = new ArrayList<>();
            for (Showroom room : st.showrooms.values()) {
                if (room.deleted || room.ownerId != me.id || (only != null && room.id != only)) continue;
                int likes = 0, mints = 0, remints = 0, comments = 0;
                for (Mint m : st.mints.values()) {
                    if (m.deleted || !st.mintRooms(m).contains(room)) continue;
                    mints++;
                    likes += m.highfives.size();
                    remints += st.remints(m.id);
                    comments += st.commentsOf(m.id, null).size();
                }
                data.add(o("owner_id", me.id, "showroom_id", room.id, "showroom_name", room.name, "likes_count", likes, "mints_count", mints,
                        "members_count", room.members.size(), "remints_count", remints, "compliments_count", comments));
            }
            return ok("Report listed", "report_summary", o("report_id", r.s("report_id"), "activity_data", o("reportData", data)));
        });
        s.route("GET /auth/search-showrooms|GET /auth/search-private-showrooms", r -> {
            User me = r.need();
            String q = r.search().replaceFirst("^[*]", "").toLowerCase(Locale.ROOT);
            boolean onlyPrivate = r.path.contains("private");
            List<Object> l = new ArrayList<>();
            for (Showroom room : st.showrooms.values()) {
                if (room.deleted || (room.isPrivate() && !room.members.containsKey(me.id)) || (onlyPrivate && !room.isPrivate())) continue;
                if ((room.tag + " " + room.name).toLowerCase(Locale.ROOT).contains(q)) l.add(st.roomJson(room, me));
            }
            return ok(l.isEmpty() ? "No showrooms found" : "Suggestion Listed successfully", "showroom_list", l);
        });

        // ---- global search ----
        s.route("GET /auth/complete-search", r -> {
            User me = r.need();
            String q = b64(r.s("query")).trim();
            char kind = q.isEmpty() ? ' ' : q.charAt(0);
            if ("@#*".indexOf(kind) >= 0) q = q.substring(1); else kind = ' ';
            String lq = q.toLowerCase(Locale.ROOT);
            int page = r.page(), size = 20;
            List<Object> people = new ArrayList<>(), rooms = new ArrayList<>(), tags = new ArrayList<>(), words = new ArrayList<>();
            if (kind == ' ' || kind == '@') for (User u : st.users.values())
                if (!st.blockedEither(me, u) && u.name().toLowerCase(Locale.ROOT).contains(lq))
                    people.add(o("user_name", u.name(), "user_id", u.id, "user_image", u.thumb()));
            if (kind == ' ' || kind == '*') for (Showroom room : st.showrooms.values())
                if (!room.deleted && (!room.isPrivate() || room.members.containsKey(me.id)) && (room.tag + " " + room.name).toLowerCase(Locale.ROOT).contains(lq))
                    rooms.add(o("showroom_name", room.name, "showroom_id", room.id, "showroom_image", room.img(), "showroom_tag", room.tag,
                            "showroom_type", room.isPrivate() ? "private" : "public"));
            if (kind == ' ' || kind == '#') {
                int k = 0;
                for (Map.Entry<String, Integer> e : MintApi.hashtags(st).entrySet()) {
                    k++;
                    if (e.getKey().toLowerCase(Locale.ROOT).contains(lq)) tags.add(o("hash_tag", e.getKey(), "hash_id", k, "mint_count", e.getValue()));
                }
            }
            if (kind == ' ') {
                Set<String> seen = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
                for (Mint m : st.mints.values())
                    if (st.visible(m, me)) for (String w : m.text.split("[^\\p{L}\\p{N}_]+"))
                        if (w.length() > 2 && w.toLowerCase(Locale.ROOT).startsWith(lq) && seen.add(w)) words.add(o("text", w, "mint_count", 1));
            }
            boolean none = people.isEmpty() && rooms.isEmpty() && tags.isEmpty() && words.isEmpty();
            return ok(none ? "No result Found" : "Suggestion Listed successfully",
                    "default_words", o("data", StubServer.page(words, page, size)),
                    "people", o("data", StubServer.page(people, page, size), "is_more_link", people.size() > page * size ? "yes" : "no"),
                    "showrooms", o("data", StubServer.page(rooms, page, size), "is_more_link", rooms.size() > page * size ? "yes" : "no"),
                    "hashtags", o("data", StubServer.page(tags, page, size), "is_more_link", tags.size() > page * size ? "yes" : "no"));
        });
        s.route("POST /auth/recent-search", r -> {
            User me = r.need();
            String type = r.s("type"), id = r.s("id");
            if (id.isEmpty()) return fail("id is required");
            searched(me, type, id);
            return ok("Recent search saved");
        });
        s.route("GET /auth/recent-search", r -> {
            User me = r.need();
            String type = r.s("type");
            List<Object> data = new ArrayList<>();
            for (String id : me.recent.getOrDefault(type, new LinkedList<>())) {
                if (type.equals("1") && st.user(id) != null) {
                    User u = st.user(id);
                    data.add(o("user_id", u.id, "user_image", u.thumb(), "user_name", u.name()));
                } else if (type.equals("2") && st.room(id) != null) {
                    Showroom room = st.room(id);
                    data.add(o("showroom_id", room.id, "showroom_image", room.img(), "showroom_name", room.name, "showroom_tag", room.tag,
                            "showroom_type", room.isPrivate() ? "private" : "public"));
                } else if (type.equals("3")) {
                    int n = 0;
                    for (Mint m : st.mints.values()) if (st.visible(m, me) && m.text.toLowerCase(Locale.ROOT).contains(id.toLowerCase(Locale.ROOT))) n++;
                    data.add(o("text", id, "mint_count", n));
                }
            }
            String key = type.equals("1") ? "people" : type.equals("2") ? "showrooms" : "default_words";
            return ok("Suggestion Listed successfully", key, o("data", data));
        });
    }

    /** Puts id first in the user's recent searches of this type (1 people, 2 showrooms, 3 mint words), ten at most. */
    static void searched(User me, String type, String id) {
        LinkedList<String> l = me.recent.computeIfAbsent(type, k -> new LinkedList<>());
        l.remove(id);
        l.addFirst(id);
        while (l.size() > 10) l.removeLast();
    }

    static String b64(String q) {
        try { return new String(Base64.getMimeDecoder().decode(q.replace(' ', '+').trim()), StandardCharsets.UTF_8); }
        catch (IllegalArgumentException e) { return q; }
    }

    static void join(Store st, Showroom room, User u) {
        if (room.members.containsKey(u.id)) return;
        room.members.put(u.id, Store.now());
        room.requests.remove(u.id);
        st.points(u, "join", true);
        st.notify(room.ownerId, u, "new-member", u.name() + " joined " + room.name, null, room);
    }

    static Store.Act openMessage(Store st, int to, String type, Showroom room) {
        for (Store.Act a : st.acts) if (a.message && !a.done && a.to == to && a.verb.equals(type) && Objects.equals(a.showroomId, room.id)) return a;
        return null;
    }

    static Map<String, Object> mix(Store st, Showroom room, User me, String inviter) {
        int joined = 0;
        for (Showroom x : st.showrooms.values()) if (!x.deleted && x.members.containsKey(me.id)) joined++;
        User inv = st.user(inviter);
        return o("showroom_name", room.name, "showroom_description", room.desc, "showroom_link", Store.WEB + "showroomdetails/" + room.tag,
                "showroom_type", room.isPrivate() ? "private" : "public", "total_showroom_joined", joined,
                "number_of_collaborators", room.collaborators.size(), "invited_by", inv == null ? "" : inv.name(), "showroom_id", room.id,
                "total_category", room.categories.size(), "showroom_tag_keywords", Store.join(room.keywords));
    }

    static Map<String, Object> filterJson(Store st, Showroom room, User me) {
        Map<String, Object> j = st.roomJson(room, me);
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : new String[]{"showroom_id", "showroom_name", "showroom_tag", "description", "member_count", "mint_count", "showroom_image",
                "showroom_type", "is_member", "show_option", "is_collaborator", "privacy_type", "privacy_settings"}) out.put(k, j.get(k));
        return out;
    }

    static List<Object> trendingRooms(Store st, User me, int page, int size) {
        List<Showroom> l = new ArrayList<>();
        for (Showroom room : st.showrooms.values()) if (!room.deleted && !room.isPrivate()) l.add(room);
        l.sort((a, b) -> b.members.size() - a.members.size());
        List<Object> out = new ArrayList<>();
        for (Showroom room : StubServer.page(l, page, size)) out.add(st.roomJson(room, me));
        return out;
    }
}
