// Stand-in backend (stubs/server): sign-up, log-in, SSO tokens, log-out, profiles, follows,
// blocks, reports, bio cards, user search and the settings pages.
package com.brimeria.stubserver;

import com.brimeria.stubserver.Store.Mint;
import com.brimeria.stubserver.Store.User;
import com.brimeria.stubserver.StubServer.Req;

import java.util.*;

import static com.brimeria.stubserver.Json.o;
import static com.brimeria.stubserver.StubServer.fail;
import static com.brimeria.stubserver.StubServer.ok;

final class AuthProfileApi {
    private AuthProfileApi() {}

    static final Map<String, Integer> sso = new HashMap<>();
    static final Map<String, Integer> social = new HashMap<>();

    static void register(StubServer s) {
        Store st = s.store;

        // ---- sign-up and log-in ----
        s.route("POST /v1/users/get_registeruser", r -> {
            String email = r.s("email").trim().toLowerCase(Locale.ROOT), sid = r.s("social_id");
            User u = null;
            for (User x : st.users.values()) if (!email.isEmpty() && x.email.equalsIgnoreCase(email)) u = x;
            if (u != null && sid.isEmpty()) return fail("Email already exists");
            if (u == null) {
                if (email.isEmpty() || (r.s("password").isEmpty() && sid.isEmpty())) return fail("Email and password are required");
                u = st.addUser(email, r.s("password"), r.s("firstname", "first_name"), r.s("lastname", "last_name"), r.s("gender"));
                u.image = r.s("user_image_url");
                for (String id : r.s("inspiration_ids").split(",")) {
                    Store.Showroom room = st.room(id.trim());
                    if (room != null) room.members.put(u.id, Store.now());
                }
                st.message(u.id, null, "welcome_video", null, "Welcome! Watch how to post your first mint.");
            }
            if (!sid.isEmpty()) social.put(sid, u.id);
            u.deviceId = r.s("device_id");
            return loginBody(st, u, ok(sid.isEmpty() ? "Registered Successfully" : "Login Successfully!"));
        });
        s.route("POST /trending/login/first", r -> {
            User u = null;
            if (!r.s("sso_token").isEmpty()) u = st.users.get(sso.get(r.s("sso_token") + "|" + r.s("app_token")));
            else for (User x : st.users.values())
                if (x.email.equalsIgnoreCase(r.s("email").trim()) && x.password.equals(r.s("password"))) u = x;
            if (u == null) return fail(r.s("sso_token").isEmpty() ? "Invalid email or password" : "Invalid SSO token");
            if (u.deactivated) return fail("Your account is deactivated", "deactivate_account", 1);
            return loginBody(st, u, ok("Login Successfully!"));
        });
        s.route("POST /trending/login/social", r -> {
            User u = st.users.get(social.get(r.s("social_id")));
            if (u == null) return fail("Account does not exist", "code", 404, "StatusCode", 404);
            return loginBody(st, u, ok("Login Successfully!"));
        });
        s.route("POST /trending/login/second", r -> {
            User u = r.need();
            u.logins++;
            if (!r.s("device_id").isEmpty()) u.deviceId = r.s("device_id");
            int you = 0, req = 0;
            for (Store.Act a : st.acts) if (a.to == u.id && !a.read) { if (a.message) req++; else you++; }
            boolean posted = false;
            for (Mint m : st.mints.values()) posted |= !m.deleted && m.userId == u.id;
            boolean joined = false;
            for (Store.Showroom room : st.showrooms.values()) joined |= room.members.containsKey(u.id) && room.ownerId != u.id;
            String first = u.logins <= 1 ? "yes" : "no";
            return ok("Login Successfully!", "email", u.email, "showroom_page_first_time_visit", first,
                    "mint_detail_page_first_time_visit", first, "discover_all_page_first_time_visit", first,
                    "addmint_culture_first_time_visit", first, "is_joined_showrooms", joined ? "yes" : "no",
                    "showrooms_first_visit", first, "tag_showrooms", first, "showrooms_filter", first, "uplift_zone_block", 0,
                    "mixpanel_fcm_status", "yes", "profile_first_time_visit", first, "total_count", you + req, "you_count", you,
                    "request_count", req, "following_list_count", u.following.size(), "is_already_posted_mint", posted ? "yes" : "no",
                    "is_flag_coach_tip", first, "is_mint_streak", st.streak(u) > 0 ? "yes" : "no", "login_user_streak", st.streak(u),
                    "mixpanel", o("Total Logins", u.logins, "Date of last login", Store.stamp(Store.now())));
        });
        s.route("POST /moneyceo/yaac-sso-token|POST /sso/app-sso-token", r -> {
            User u = null;
            for (User x : st.users.values()) if (x.email.equalsIgnoreCase(r.s("email").trim())) u = x;
            if (u == null) return o("error", true, "message", "Unknown email");
            String sToken = st.newToken("sso"), aToken = st.newToken("app");
            sso.put(sToken + "|" + aToken, u.id);
            return o("error", false, "sso_token", sToken, "app_token", aToken, "message", "Token created");
        });
        s.route("POST /auth/logout", r -> {
            User u = r.me();
            if (u != null) u.deviceId = "";
            if (!r.s("token").isEmpty()) st.tokens.remove(r.s("token"));
            return ok("Logged out successfully");
        });
        s.route("POST /profile/password/forgot", r -> {
            for (User x : st.users.values()) if (x.email.equalsIgnoreCase(r.s("handle").trim())) return o("message", "Send from mailjet");
            return o("reason", "No account with this email");
        });
        s.route("POST /profile/v2/migrate-fcm-token", r -> {
            r.need().deviceId = r.s("new_device_id", "device_id");
            return ok("Token migrated");
        });
        s.route("GET /auth/account-status", r -> {
            User u = r.need();
            return ok("Account status", "deactivate_account", u.deactivated ? 1 : 0, "user_membership_status", u.membership,
                    "user_member_type", u.admin ? "admin" : "member",
                    "acl", List.of(o("livestream", "yes"), o("private_showroom", "yes")));
        });
        s.route("POST /v1/facebookfriends/fb_auth", r -> ok("Facebook linked"));
        s.route("GET /v1/auth/connect-facebook-users", r -> {
            User me = r.me();
            List<Object> l = new ArrayList<>();
            for (String id : r.s("facebook_id").split(",")) {
                User u = st.users.get(social.get(id.trim()));
                if (u != null) l.add(o("facebookid", id.trim(), "is_follow", me != null && me.following.contains(u.id) ? "yes" : "no", "user_id", u.id));
            }
            return ok("Facebook users listed", "list", l);
        });
        // Facebook's Graph (graph.facebook.com), from the Facebook accounts held: /me and /{id}/friends.
        s.pattern("GET", "/(?:v[0-9.]+/)?(me|[^/]+/friends)", true, r -> {
            if (!r.host.equals("graph.facebook.com")) return Outside.fallback(r);
            Store.FbAccount fb = st.facebook.get(r.s("access_token"));
            if (fb == null) return StubServer.Resp.json(400, o("error", o("message", "Invalid OAuth access token.", "type", "OAuthException", "code", 190)));
            // Any fields parameter is ignored here, so every /me reply carries first_name,
            // last_name and email, whereas Graph returns only id and name unless fields asks for
            // more.
            if (r.m.group(1).equals("me"))
                return o("id", fb.id, "name", fb.name(), "first_name", fb.first, "last_name", fb.last, "email", fb.email);
            if (!r.m.group(1).equals(fb.id + "/friends")) return StubServer.Resp.json(400, o("error", o("message", "Not this token's user", "code", 100)));
            Map<String, Object> friends = new LinkedHashMap<>();
            for (Store.FbAccount x : st.facebook.values())
                if (fb.friends.contains(x.id) || x.friends.contains(fb.id)) friends.put(x.id, o("id", x.id, "name", x.name()));
            // Here data and summary.total_count both cover every held account linked to this one
            // in either direction, with no paging cursors. Graph lists only friends who also use
            // the app, puts the count of all the user's friends in total_count, and pages the
            // data.
            return o("data", new ArrayList<>(friends.values()), "summary", o("total_count", friends.size()));
        });

        // ---- profile ----
        s.route("GET /auth/stage-user-details", r -> {
            User me = r.need();
            User u = r.s("profile_user_id").isEmpty() ? me : st.user(r.s("profile_user_id"));
            if (u == null) return fail("Invalid User id");
            if (u.deactivated) return fail("User is deactivated");
            return profile(st, me, u);
        });
        s.route("GET /auth/user-level-stage", r -> {
            User u = r.need();
            Map<String, Object> g = Json.obj(st.seed.get("gamification"));
            int per = ((Number) g.get("points_per_level")).intValue();
            List<Object> stages = new ArrayList<>();
            int lv = st.level(u);
            for (int k = 1; k <= Math.max(12, lv); k++) stages.add(o("level", k, "points", (k - 1) * per));
            return o("Status", "Success", "message", "Listed successfully", "user_stage_name", st.stageName(st.stage(u)),
                    "user_stage", st.stage(u), "user_level", lv, "level_up", per - u.score % per, "stage_up",
                    st.stage(u) * ((Number) g.get("levels_per_stage")).intValue() - lv + 1,
                    "user_stage_description", "<p>" + st.stageName(st.stage(u)) + ": level " + lv + ", " + u.score + " points.</p>",
                    "data", o("stage", stages));
        });
        s.route("PUT /auth/admin-user-block|PUT /auth/admin-user-unblock", r -> {
            User me = r.need(), u = st.user(r.s("user_id"));
            if (!me.admin || u == null) return o("Status", "Failed", "message", "Not allowed");
            boolean block = r.path.endsWith("-block");
            u.status = block ? "Blocked" : "Active";
            return o("Status", "Success", "message", block ? "Blocked successfully" : "Unblocked successfully");
        });
        s.route("POST /auth/profile-block", r -> {
            User me = r.need(), u = st.user(r.s("other_user_id"));
            if (u == null) return fail("Invalid User id");
            if (me.blocked.remove(u.id)) return ok("User Unblocked Successfully");
            me.blocked.add(u.id);
            me.following.remove(u.id);
            u.following.remove(me.id);
            return ok("User Blocked Successfully");
        });
        s.route("POST /auth/profile-report", r -> {
            User me = r.need(), u = st.user(r.s("other_user_id"));
            if (u == null) return fail("Invalid User id");
            for (User admin : st.users.values())
                if (admin.admin) st.notify(admin.id, me, "user-report", me.name() + " reported " + u.name() + " " + r.s("reason"), null, null);
            return ok("User Reported Successfully");
        });
        s.route("POST /auth/profile-follow", r -> {
            User me = r.need();
            User u = "3".equals(r.s("type")) ? st.users.get(social.get(r.s("user_id"))) : st.user(r.s("user_id"));
            if (u == null || u.id == me.id) return fail("Invalid User id", "following_count", me.following.size());
            if (st.blockedEither(me, u)) return fail("You cannot follow this user", "following_count", me.following.size());
            if (me.following.remove(u.id)) return ok("Unfollowed User Successfully", "following_count", me.following.size());
            me.following.add(u.id);
            st.notify(u.id, me, "following-user", me.name() + " started following you", null, null);
            st.points(me, "follow", true);
            return ok("Followed User Successfully", "following_count", me.following.size());
        });
        s.route("GET /auth/profile-followers|GET /auth/profile-followings|POST /auth/profile-followings", r -> {
            User me = r.me();
            User u = r.s("profile_user_id").isEmpty() ? (r.s("user_id").isEmpty() ? me : st.user(r.s("user_id"))) : st.user(r.s("profile_user_id"));
            if (u == null) return fail("Invalid User id");
            if (me == null) me = u;
            boolean followers = r.path.endsWith("followers");
            String q = r.search().toLowerCase(Locale.ROOT);
            List<Object> list = new ArrayList<>();
            for (User x : st.users.values()) {
                boolean in = followers ? x.following.contains(u.id) : u.following.contains(x.id);
                if (in && x.name().toLowerCase(Locale.ROOT).contains(q)) {
                    Map<String, Object> b = st.userBrief(x, me);
                    b.put("refer_status", "no");
                    list.add(b);
                }
            }
            int total = list.size();
            return ok("Listed successfully", "following_count", u.following.size(), "followers_count", st.followers(u),
                    "total_count", total, followers ? "followerlist" : "followinglist", StubServer.page(list, r.page(), 20));
        });
        s.route("GET /auth/profile-stats", r -> {
            User me = r.need();
            User u = r.s("profile_user_id").isEmpty() ? me : st.user(r.s("profile_user_id"));
            if (u == null) return fail("Invalid User id");
            int n = 0, hfTot = 0, cTot = 0, rTot = 0, shTot = 0;
            for (Mint m : st.mints.values()) {
                if (m.deleted) continue;
                if (m.userId == u.id) { n++; hfTot += m.highfives.size(); rTot += st.remints(m.id); shTot += m.shares; }
            }
            for (Store.Comment c : st.comments.values()) {
                if (c.deleted) continue;
                Mint m = st.mint(c.mintId);
                if (m != null && m.userId == u.id) cTot++;
            }
            // The "_all" figures are averages per mint over the user's own mints.
            double per = Math.max(1, n);
            java.util.function.IntFunction<String> avg = t -> String.format(Locale.US, "%.1f", t / per);
            return ok("Stats listed", "data", o("hifive_all", avg.apply(hfTot), "comment_all", avg.apply(cTot), "remint_all", avg.apply(rTot), "share_all", avg.apply(shTot),
                    "hifive_total", hfTot, "comment_total", cTot, "remint_total", rTot, "share_total", shTot));
        });
        s.route("POST /auth/profile", r -> {
            User u = r.need();
            if (!r.s("first_name").isEmpty()) u.first = r.s("first_name");
            u.last = r.s("last_name");
            u.about = r.s("text");
            u.location = r.s("location_text");
            u.website = r.s("url");
            if (!r.s("image_name").isEmpty()) u.image = Store.IMG + "photos/mint_original/" + r.s("image_name");
            Docs.syncUser(st, u);
            return ok("Profile updated successfully", "image_url", u.thumb());
        });
        s.route("GET /auth/profile-bio|POST /auth/profile-bio", r -> {
            User me = r.need();
            User u = r.s("user_id").isEmpty() ? me : st.user(r.s("user_id"));
            if (u == null) return fail("Invalid User id");
            if (r.method.equals("POST")) return ok("Bio updated", "data", bio(st, me, r));
            return ok("Bio listed", "data", bioList(st, u));
        });

        // ---- user search and suggestions ----
        s.route("GET /auth/search-users", r -> {
            User me = r.me();
            String q = r.search().replaceFirst("^@", "").toLowerCase(Locale.ROOT);
            List<Object> l = new ArrayList<>();
            for (User u : st.users.values())
                if ((me == null || !st.blockedEither(me, u)) && (u.name().toLowerCase(Locale.ROOT).contains(q) || u.handle().toLowerCase(Locale.ROOT).contains(q)))
                    l.add(o("ID", u.id, "id", u.id, "FirstName", u.first, "LastName", u.last, "name", u.handle(), "image_url", u.thumb()));
            return ok(l.isEmpty() ? "No users found" : "Suggestion Listed successfully", "users_list", StubServer.page(l, r.page(), 20));
        });
        s.route("GET /auth/connect-suggested-users", r -> {
            User me = r.need();
            List<Object> l = new ArrayList<>();
            for (User u : st.users.values()) {
                if (u.id == me.id || me.following.contains(u.id) || st.blockedEither(me, u)) continue;
                List<Object> imgs = new ArrayList<>();
                for (Mint m : st.mints.values())
                    if (!m.deleted && m.userId == u.id && !m.images.isEmpty() && imgs.size() < 3) imgs.add(Store.IMG + "photos/mint_original/" + m.images.get(0));
                l.add(o("categoryname", "Suggested for you", "user_id", u.id, "username", u.name(), "user_image", u.thumb(),
                        "follow_status", "no", "mint_images", imgs));
            }
            return ok("Users listed", "list", l);
        });

        // ---- settings ----
        s.route("GET /auth/profile-blocked-users", r -> {
            User me = r.need();
            List<Object> l = new ArrayList<>();
            for (int id : me.blocked) {
                User u = st.users.get(id);
                l.add(o("user_id", id, "name", u.name(), "user_thumb_image", u.thumb()));
            }
            List<Object> pg = StubServer.page(l, r.page(), 20);
            return ok("Blocked users listed", "remainings", Math.max(0, l.size() - r.page() * 20), "blockedlist", pg);
        });
        s.route("GET /auth/settings-get_email", r -> {
            User me = r.need();
            List<Object> l = new ArrayList<>();
            for (Object o : Json.arr(st.seed.get("email_settings"))) {
                Map<String, Object> m = Json.obj(o);
                String verb = Store.str(m.get("Verb"));
                l.add(o("Title", m.get("Title"), "UserId", me.id, "Verb", verb, "Access", "true".equals(me.mail.get(verb))));
            }
            return ok("Email settings listed", "email_notification", l);
        });
        s.route("POST /auth/settings-update_email", r -> {
            User me = r.need();
            for (String k : me.mail.keySet().toArray(new String[0])) if (r.p.containsKey(k)) me.mail.put(k, r.p.get(k));
            return ok("Email settings updated successfully");
        });
        s.route("GET /auth/settings-push_notification", r -> {
            User me = r.need();
            List<Object> l = new ArrayList<>();
            for (Object o : Json.arr(st.seed.get("push_settings"))) {
                Map<String, Object> m = Json.obj(o);
                List<Object> acts = new ArrayList<>();
                for (Object v : Json.arr(m.get("verbs"))) {
                    String verb = Store.str(Json.obj(v).get("Verb"));
                    acts.add(o("Verb", verb, "Title", Json.obj(v).get("Title"), "UserId", me.id, "Status", me.push.get(verb)));
                }
                l.add(o("Action", m.get("Action"), "ActionList", acts));
            }
            return ok("Push settings listed", "push_notification", l);
        });
        s.route("POST /auth/settings-update_push_notification", r -> {
            User me = r.need();
            for (String k : me.push.keySet().toArray(new String[0])) if (r.p.containsKey(k)) me.push.put(k, r.p.get(k));
            return ok("Push settings updated successfully");
        });
        s.route("GET /auth/settings-muted_user_list", r -> {
            User me = r.need();
            List<Object> l = new ArrayList<>();
            for (int id : me.muted) {
                User u = st.users.get(id);
                l.add(o("muter_user_id", id, "user_thumb_image", u.thumb(), "profile_url", Store.WEB + "profile/" + id, "username", u.name()));
            }
            return ok("Muted users listed", "muted_users_list", l);
        });
        s.route("POST /auth/settings-unmute", r -> {
            User me = r.need();
            return me.muted.remove(Integer.valueOf(r.i(-1, "unmute_id"))) ? ok("User unmuted successfully") : fail("User is not muted");
        });
        s.route("GET /auth/settings-profile_info", r -> {
            User me = r.need();
            return ok("Profile info", "settings_info", List.of(o("FirstName", me.first, "LastName", me.last, "Email", me.email)));
        });
        s.route("GET /auth/delete-button-setting", r -> ok("Delete button setting", "btn_status", "on"));
        s.route("POST /auth/settings-update_profile", r -> {
            User me = r.need();
            if (r.s("FirstName").isBlank()) return fail("Failed");
            me.first = r.s("FirstName");
            me.last = r.s("LastName");
            Docs.syncUser(st, me);
            return ok("Profile updated successfully");
        });
        s.route("PUT /auth/user-deactivate", r -> {
            User me = r.need();
            me.deactivated = true;
            st.tokens.values().removeIf(id -> id == me.id);
            return ok("Account deactivated");
        });
        s.route("POST /auth/coaching-tip", r -> {
            r.need().popupsSeen.put("coaching_" + r.s("visit_type"), Store.now());
            return ok("Coaching tip updated");
        });
    }

    static Map<String, Object> loginBody(Store st, User u, Map<String, Object> m) {
        String token = st.token(u);
        boolean hasRooms = false;
        for (Store.Showroom room : st.showrooms.values()) hasRooms |= room.members.containsKey(u.id);
        m.putAll(o("access_token", token, "user_id", u.id, "user_name", u.name(), "first_name", u.first, "last_name", u.last,
                "gender", u.gender, "user_image_url", u.thumb(), "deactivate_account", u.deactivated ? 1 : 0, "user_membership_status", u.membership,
                "subscription_status", 0, "welcome_mint", st.mintsSince(u, 0, Long.MAX_VALUE) == 0 ? 0 : 1,
                "is_select_three_inspiration", hasRooms || u.picked ? "no" : "yes", "is_welcome_popup", u.logins == 0 ? "yes" : "no",
                "is_admin", u.admin ? "yes" : "no", "display_find_friend", u.following.isEmpty() ? "yes" : "no",
                "home_visit_count", u.logins, "account_created_date", Store.stamp(u.created), "invited_by", "", "version", "1",
                "total_count", 0, "you_count", 0, "request_count", 0, "showroom_page_first_time_visit", "yes",
                "mint_detail_page_first_time_visit", "yes", "discover_all_page_first_time_visit", "yes",
                "addmint_culture_first_time_visit", "yes", "is_joined_showrooms", hasRooms ? "yes" : "no", "showrooms_first_visit", "yes",
                "tag_showrooms", "yes", "showrooms_filter", "yes", "hasGotAutoJoin", hasRooms ? "yes" : "no", "profile_first_time_visit", "yes"));
        return m;
    }

    static Map<String, Object> profile(Store st, User me, User u) {
        long week = 7L * 86400000L, now = Store.now();
        int mintCount = st.mintsSince(u, 0, Long.MAX_VALUE), created = 0, joined = 0;
        for (Store.Showroom room : st.showrooms.values()) {
            if (room.deleted) continue;
            if (room.ownerId == u.id) created++;
            else if (room.members.containsKey(u.id)) joined++;
        }
        String follow = me.id == u.id ? "self" : me.blocked.contains(u.id) && u.blocked.contains(me.id) ? "Both are blocked"
                : me.blocked.contains(u.id) ? "You Blocked This User" : u.blocked.contains(me.id) ? "This User Blocked You"
                : me.following.contains(u.id) ? "yes" : "no";
        Store.Stream live = null;
        for (Store.Stream x : st.streams.values()) if (x.live && x.userId == u.id) live = x;
        int streak = st.streak(u), thisWeek = st.mintsSince(u, now - week, now + 1), lastWeek = st.mintsSince(u, now - 2 * week, now - week);
        long midnight = (Math.floorDiv(now, 86400000L) + 1) * 86400000L;
        // Weekly medals, as the app's coach tip states: 2/5/10 mints in a week for bronze/silver/gold,
        // awarded for each week already over (weeks as daysleft counts them).
        Map<Long, Integer> weeks = new HashMap<>();
        for (Mint m : st.mints.values()) if (!m.deleted && m.userId == u.id) weeks.merge(Math.floorDiv(m.time, week), 1, Integer::sum);
        int[] medals = new int[3]; // gold, silver, bronze
        for (Map.Entry<Long, Integer> e : weeks.entrySet())
            if (e.getKey() < Math.floorDiv(now, week) && e.getValue() >= 2) medals[e.getValue() >= 10 ? 0 : e.getValue() >= 5 ? 1 : 2]++;
        boolean weeklyGold = weeks.getOrDefault(Math.floorDiv(now, week) - 1, 0) >= 10;
        // The uplift zone block counts the days on which the user earned points.
        Set<Long> upliftDays = new HashSet<>();
        for (Object[] p : u.points) upliftDays.add(Math.floorDiv((Long) p[0], 86400000L));
        return ok(u.deactivated ? "User is deactivated" : "Profile details", "is_user_uplift", u.score > 0 ? "yes" : "no",
                "total_medals", medals[0] + medals[1] + medals[2], "inspiration_score_format", String.valueOf(u.score),
                "streak_days_suffix", Store.ordinal(streak), "gold_count", medals[0], "silver_count", medals[1], "bronze_count", medals[2], "user_subscription_status", 0, "user_id", u.id,
                "user_name", u.name(), "user_thumb_image_large", u.thumb(), "first_name", u.first, "last_name", u.last,
                "level", st.level(u), "location", u.location, "achieving_text", u.about, "website", u.website,
                "profile_mint_count", mintCount, "profile_showroom_count", created + joined, "profile_followers_count", st.followers(u),
                "profile_type", "public", "profile_url", Store.WEB + "profile/" + u.id, "followstatus", follow,
                "profile_circle_count", u.following.size(), "profile_showroom_created", created, "profile_showroom_joined", joined,
                "streak_days", streak, "is_mint_streak", streak > 0 ? "yes" : "no", "is_user_in_streak", streak > 0 ? "yes" : "no",
                "is_user_higheststreak", "no", "login_user_streak", st.streak(me), "is_weekly_gold", weeklyGold ? "yes" : "no", "weekly_gold", "0",
                "streak_countdown", String.valueOf((midnight - now) / 1000), "mintcount_thisweek", thisWeek, "mintcount_beforeweek", lastWeek,
                "daysleft", 7 - (int) (Math.floorDiv(now, 86400000L) % 7), "popup_message", "", "level_count", st.level(u),
                "uplift_zone_block", upliftDays.size(), "deactivate_account", u.deactivated ? 1 : 0, "is_admin", u.admin ? "yes" : "no",
                "yaac_user_id", u.id, "level_chart_firsttime_visit", me.popupsSeen.containsKey("coaching_15") ? "no" : "yes",
                "is_grace_period", "no", "user_livestream_status", live == null ? "0" : "1", "roomid", live == null ? "" : live.roomId,
                "streamid", live == null ? "" : live.streamId, "user_status", u.status);
    }

    static List<Object> bioList(Store st, User u) {
        List<Object> l = new ArrayList<>();
        for (Object o : Json.arr(st.seed.get("bio_types"))) {
            Map<String, Object> t = Json.obj(o);
            String type = Store.str(t.get("type"));
            Map<String, Object> b = null;
            for (Map<String, Object> x : u.bio) if (type.equals(x.get("type"))) b = x;
            String img = b == null ? "" : Store.str(b.get("image")), vid = b == null ? "" : Store.str(b.get("video"));
            String text = b == null ? "" : Store.str(b.get("text"));
            String def = Store.IMG + "bio/" + type + ".png";
            // A video card shows its poster frame, as a video mint does.
            String shown = !img.isEmpty() ? Store.IMG + "photos/mint_original/" + img : vid.isEmpty() ? "" : Store.IMG + "video/" + vid.replace(".mp4", "") + ".jpg";
            l.add(o("bio_Type", t.get("title"), "bio_Media_Type", !vid.isEmpty() || !img.isEmpty() ? "Media" : "text",
                    "bio_text", text, "bio_Image_thumburl", shown, "bio_Image_largeurl", shown, "bio_thumb_large_height", "480",
                    "bio_thumb_small_height", "240", "bio_thumb_large_width", "480", "bio_thumb_small_width", "240",
                    "bio_Video_url", vid.isEmpty() ? "" : Store.VID + vid, "bio_First_Text", b == null ? "" : Store.str(b.get("first")),
                    "bio_Second_Text", b == null ? "" : Store.str(b.get("second")), "bio_Third_Text", b == null ? "" : Store.str(b.get("third")),
                    "bio_Default_Text", t.get("default_text"), "bio_mint_type", type, "default_image", def,
                    "default_image_height", "480", "default_image_width", "480"));
        }
        return l;
    }

    static List<Object> bio(Store st, User u, Req r) {
        String type = r.s("mint_type").toLowerCase(Locale.ROOT).replace("fulfillmint", "fullfillmint");
        Map<String, Object> b = null;
        for (Map<String, Object> x : u.bio) if (type.equals(x.get("type"))) b = x;
        if (b == null) { b = o("type", type); u.bio.add(b); }
        String isType = r.s("is_type");
        if (!r.s("mintText").isEmpty() || r.p.containsKey("mintText")) b.put("text", r.s("mintText"));
        for (String k : new String[]{"first", "second", "thrid"})
            if (r.p.containsKey(k + "_text")) b.put(k.equals("thrid") ? "third" : k, r.s(k + "_text"));
        if (!r.s("image_name").isEmpty()) { b.put("image", r.s("image_name")); b.put("video", ""); }
        else if (!r.s("video_name").isEmpty()) { b.put("video", r.s("video_name") + (r.s("video_name").endsWith(".mp4") ? "" : ".mp4")); b.put("image", ""); }
        else if ("2".equals(isType) && "1".equals(r.s("is_delete"))) b.put("image", "");
        else if ("3".equals(isType) && "1".equals(r.s("is_delete"))) b.put("video", "");
        return bioList(st, u);
    }
}
