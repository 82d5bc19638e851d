// Stand-in backend (stubs/server): the in-memory state of the stand-in server and the JSON views
// of it that the app reads. Everything the server answers is computed from here.
package com.brimeria.stubserver;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.brimeria.stubserver.Json.o;

public final class Store {
    public static final String IMG = "https://images.app.example/";
    public static final String VID = "https://videos.example/";
    public static final String WEB = "https://share.mintshare.example/";

    public static final class User {
        public int id;
        public String email, password, first = "", last = "", gender = "male", image = "", location = "", about = "",
                website = "", deviceId = "", status = "Active";
        public long created = now();
        public boolean admin, deactivated;
        /** user_membership_status: 1 a member, 0 expired, 2 not allowed to log in. */
        public int membership = 1;
        /** Onboarding's interests are picked (a member of any showroom counts too). */
        public boolean picked;
        public final Set<Integer> following = new LinkedHashSet<>(), blocked = new LinkedHashSet<>(),
                muted = new LinkedHashSet<>();
        public final Map<String, String> push = new LinkedHashMap<>(), mail = new LinkedHashMap<>();
        public final Map<String, Long> popupsSeen = new LinkedHashMap<>();
        public final Map<String, LinkedList<String>> recent = new HashMap<>();
        public final Map<Integer, Long> favs = new LinkedHashMap<>();
        public final List<Map<String, Object>> bio = new ArrayList<>();
        public final List<Object[]> points = new ArrayList<>(); // {time, action, value, direct}
        public int logins, score;

        public String name() { return (first + " " + last).trim(); }
        public String handle() { return (first + last).replace(" ", ""); }
        public String thumb() { return image.isEmpty() ? IMG + "avatar/" + gender + ".png" : image; }
    }

    public static final class Mint {
        public int id, userId, categoryId, shares;
        public Integer remintOf;
        public String text = "", media = "text", youtube = "", video = "", location = "", theme = "", roomId = "";
        public List<String> images = new ArrayList<>(), videos = new ArrayList<>();
        public List<Object> atUsers = new ArrayList<>(), stars = new ArrayList<>();
        public long time = now();
        public boolean edited, pinned, deleted;
        public final Map<Integer, Long> highfives = new LinkedHashMap<>();
        public final Set<Integer> mutedBy = new HashSet<>(), reportedBy = new HashSet<>(), notifOff = new HashSet<>();
    }

    public static final class Comment {
        public int id, mintId, userId;
        public Integer parentId;
        public String text = "", gif = "", image = "", liveTime = "";
        public List<Object> mentions = new ArrayList<>();
        public long time = now();
        public boolean edited, flagged, deleted;
    }

    public static final class Showroom {
        public int id, ownerId;
        public String tag, name, desc = "", image = "", privacyType = "anyone", privacySettings = "off", rules = ""; // rules: a JSON array text of {questions, answer}, or "" for none
        public List<Integer> categories = new ArrayList<>();
        public List<String> keywords = new ArrayList<>();
        public boolean signature, deleted;
        public long created = now();
        public final Map<Integer, Long> members = new LinkedHashMap<>(), requests = new LinkedHashMap<>(),
                removed = new LinkedHashMap<>(), blockedSince = new LinkedHashMap<>();
        public final Set<Integer> collaborators = new LinkedHashSet<>(), blocked = new HashSet<>(), mutedBy = new HashSet<>();
        public final List<Map<String, Object>> reports = new ArrayList<>();

        public String img() { return image.isEmpty() ? IMG + "showroom/" + tag + ".png" : image; }
        public boolean isPrivate() { return "on".equals(privacySettings); }
    }

    /** One entry of the You page (verb) or of the Messages page (type, kept apart by messages=true). */
    public static final class Act {
        public int id, to, from;
        public String verb, text = "";
        public Integer mintId, showroomId;
        public long time = now();
        public boolean read, message, done;
        public Map<String, Object> meta = new LinkedHashMap<>();
    }

    public static final class Stream {
        public String roomId, streamId, liveType = "user";
        public int userId, showroomId;
        public boolean live = true;
        public Integer mintId;
        public long start = now(), end;
        public final Map<Integer, Long> viewers = new LinkedHashMap<>(), highfives = new LinkedHashMap<>();
        public final List<Map<String, Object>> comments = new ArrayList<>();
    }

    /** An account on Facebook's side, which the Graph stand-in answers from (Facebook is not rebuilt). */
    public static final class FbAccount {
        public String id, first = "", last = "", email = "";
        /** Facebook ids of its friends (a friendship held on either side counts for both). */
        public final Set<String> friends = new LinkedHashSet<>();

        public String name() { return (first + " " + last).trim(); }
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** Facebook accounts by their access token. */
    public final Map<String, FbAccount> facebook = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<Integer, Mint> mints = new LinkedHashMap<>();
    public final Map<Integer, Comment> comments = new LinkedHashMap<>();
    public final Map<Integer, Showroom> showrooms = new LinkedHashMap<>();
    public final List<Act> acts = new ArrayList<>();
    public final Map<String, Stream> streams = new LinkedHashMap<>();
    public final Map<String, String> shortUrls = new LinkedHashMap<>();
    public final Map<String, byte[]> objects = new HashMap<>();
    public final Map<String, String> objectTypes = new HashMap<>();
    /** Identity pool: identity id -> pool id, and the upload access keys handed out -> identity id. */
    public final Map<String, String> identities = new HashMap<>();
    public final Map<String, String> uploadKeys = new HashMap<>();
    public Map<String, Object> seed;
    private int seq = 100;
    private final Random rnd = new Random(7);

    public int next() { return ++seq; }
    public static long now() { return System.currentTimeMillis(); }
    public String newToken(String prefix) { return prefix + Long.toHexString(rnd.nextLong() & Long.MAX_VALUE) + next(); }

    @SuppressWarnings("unchecked")
    public Store() {
        // The seed comes from the class path, else from -Dstub.seed, else from the source tree
        // (for tests that compile this folder as a source root and run from the project root).
        try (InputStream in = Store.class.getResourceAsStream("seed.json") != null ? Store.class.getResourceAsStream("seed.json")
                : new java.io.FileInputStream(System.getProperty("stub.seed", "stubs/server/src/main/resources/com/brimeria/stubserver/seed.json"))) {
            seed = Json.obj(Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not found (class path, -Dstub.seed or stubs/server/src/main/resources)", e);
        }
        for (Object o : Json.arr(seed.get("users"))) {
            Map<String, Object> m = Json.obj(o);
            User u = addUser(str(m.get("email")), str(m.get("password")), str(m.get("first_name")), str(m.get("last_name")), "female");
            u.about = str(m.get("about"));
        }
        for (Object o : Json.arr(seed.get("showrooms"))) {
            Map<String, Object> m = Json.obj(o);
            Showroom s = addShowroom(users.keySet().iterator().next(), str(m.get("tag")), str(m.get("name")), str(m.get("description")));
            s.signature = Boolean.TRUE.equals(m.get("signature"));
            for (Object c : Json.arr(m.get("categories"))) s.categories.add(((Number) c).intValue());
            for (Object k : Json.arr(m.get("keywords"))) s.keywords.add(str(k));
            if (m.get("rules") != null) s.rules = Json.write(m.get("rules"));
        }
    }

    public static String str(Object o) { return o == null ? "" : String.valueOf(o); }

    public User addUser(String email, String password, String first, String last, String gender) {
        User u = new User();
        u.id = next();
        u.email = email;
        u.password = password;
        u.first = first;
        u.last = last;
        if (gender != null && !gender.isEmpty()) u.gender = gender.toLowerCase();
        for (Object o : Json.arr(seed.get("push_settings"))) {
            Map<String, Object> m = Json.obj(o);
            for (Object v : Json.arr(m.get("verbs"))) u.push.put(str(Json.obj(v).get("Verb")), "true");
        }
        for (Object v : Json.arr(seed.get("email_settings"))) u.mail.put(str(Json.obj(v).get("Verb")), "true");
        users.put(u.id, u);
        Docs.syncUser(this, u);
        return u;
    }

    public Showroom addShowroom(int owner, String tag, String name, String desc) {
        Showroom s = new Showroom();
        s.id = next();
        s.ownerId = owner;
        s.tag = tag;
        s.name = name;
        s.desc = desc;
        s.members.put(owner, now());
        showrooms.put(s.id, s);
        return s;
    }

    public User user(Object id) {
        try { return users.get(Integer.parseInt(str(id).trim().replaceFirst("^User_", ""))); } catch (Exception e) { return null; }
    }

    public User byToken(String t) { return t == null ? null : users.get(tokens.get(t)); }

    public Mint mint(Object id) {
        try { Mint m = mints.get(Integer.parseInt(str(id).trim())); return m == null || m.deleted ? null : m; } catch (Exception e) { return null; }
    }

    public Showroom room(Object idOrTag) {
        String k = str(idOrTag).trim().replaceFirst("^[*]", "");
        for (Showroom s : showrooms.values()) if (!s.deleted && (s.tag.equalsIgnoreCase(k) || String.valueOf(s.id).equals(k))) return s;
        return null;
    }

    public Comment comment(Object id) {
        try { Comment c = comments.get(Integer.parseInt(str(id).trim())); return c == null || c.deleted ? null : c; } catch (Exception e) { return null; }
    }

    public String token(User u) {
        String t = newToken("tk");
        tokens.put(t, u.id);
        return t;
    }

    // ---- relations ----
    public boolean blockedEither(User a, User b) {
        return a != null && b != null && (a.blocked.contains(b.id) || b.blocked.contains(a.id));
    }

    public int followers(User u) {
        int n = 0;
        for (User x : users.values()) if (x.following.contains(u.id)) n++;
        return n;
    }

    public boolean visible(Mint m, User viewer) {
        if (m.deleted) return false;
        User author = users.get(m.userId);
        if (viewer != null && (blockedEither(viewer, author) || m.mutedBy.contains(viewer.id) || viewer.muted.contains(m.userId)))
            return false;
        for (Showroom s : mintRooms(m))
            if (s.isPrivate() && (viewer == null || !s.members.containsKey(viewer.id)) && (viewer == null || viewer.id != m.userId)) return false;
        return true;
    }

    public List<Showroom> mintRooms(Mint m) {
        List<Showroom> l = new ArrayList<>();
        for (Object o : m.stars) {
            Showroom s = room(Json.obj(o) != null ? Json.obj(o).get("id") : o);
            if (s != null && !l.contains(s)) l.add(s);
        }
        return l;
    }

    public List<Comment> commentsOf(int mintId, Integer parent) {
        List<Comment> l = new ArrayList<>();
        for (Comment c : comments.values())
            if (!c.deleted && c.mintId == mintId && Objects.equals(c.parentId, parent)) l.add(c);
        return l;
    }

    public int remints(int mintId) {
        int n = 0;
        for (Mint m : mints.values()) if (!m.deleted && m.remintOf != null && m.remintOf == mintId) n++;
        return n;
    }

    // ---- gamification ----
    public void points(User u, String action, boolean direct) {
        if (u == null) return;
        Map<String, Object> pts = Json.obj(Json.obj(seed.get("gamification")).get("points"));
        int v = pts.containsKey(action) ? ((Number) pts.get(action)).intValue() : 1;
        u.score += v;
        u.points.add(new Object[]{now(), action, v, direct});
    }

    public int level(User u) {
        int per = ((Number) Json.obj(seed.get("gamification")).get("points_per_level")).intValue();
        return u.score / per + 1;
    }

    public int stage(User u) {
        int per = ((Number) Json.obj(seed.get("gamification")).get("levels_per_stage")).intValue();
        return (level(u) - 1) / per + 1;
    }

    public String stageName(int stage) {
        List<Object> names = Json.arr(Json.obj(seed.get("gamification")).get("stage_names"));
        return str(names.get(Math.min(stage, names.size()) - 1));
    }

    /** Days in a row, ending today or yesterday, on which the user posted a mint. */
    public int streak(User u) {
        Set<LocalDate> days = new HashSet<>();
        for (Mint m : mints.values())
            if (!m.deleted && m.userId == u.id) days.add(LocalDate.ofEpochDay(Math.floorDiv(m.time, 86400000L)));
        LocalDate d = LocalDate.now(ZoneOffset.UTC);
        if (!days.contains(d)) d = d.minusDays(1);
        int n = 0;
        while (days.contains(d)) { n++; d = d.minusDays(1); }
        return n;
    }

    /** A count with its ordinal suffix ("1st", "12th"), the form of streak_days_suffix. */
    public static String ordinal(int n) {
        return n + (n % 100 / 10 == 1 ? "th" : switch (n % 10) { case 1 -> "st"; case 2 -> "nd"; case 3 -> "rd"; default -> "th"; });
    }

    public int mintsSince(User u, long from, long to) {
        int n = 0;
        for (Mint m : mints.values()) if (!m.deleted && m.userId == u.id && m.time >= from && m.time < to) n++;
        return n;
    }

    // ---- notifications ----
    public Act notify(int to, User from, String verb, String text, Mint m, Showroom s) {
        if (from != null && to == from.id) return null;
        User r = users.get(to);
        if (r == null || (from != null && blockedEither(r, from))) return null;
        if (m != null && m.notifOff.contains(to)) return null;
        Act a = new Act();
        a.id = next();
        a.to = to;
        a.from = from == null ? 0 : from.id;
        a.verb = verb;
        a.text = text;
        a.mintId = m == null ? null : m.id;
        a.showroomId = s == null ? null : s.id;
        acts.add(a);
        return a;
    }

    public Act message(int to, User from, String type, Showroom s, String text) {
        Act a = notify(to, from, type, text, null, s);
        if (a != null) a.message = true;
        return a;
    }

    // ---- text ----
    public static List<String> marks(String text, char mark) {
        List<String> l = new ArrayList<>();
        Matcher mt = Pattern.compile(Pattern.quote(String.valueOf(mark)) + "([\\p{L}\\p{N}_]+)").matcher(text == null ? "" : text);
        while (mt.find()) if (!l.contains(mt.group(1))) l.add(mt.group(1));
        return l;
    }

    public static String ago(long t) {
        long s = Math.max(0, (now() - t) / 1000);
        if (s < 60) return "Just now";
        if (s < 3600) return s / 60 + "m";
        if (s < 86400) return s / 3600 + "h";
        return s / 86400 + "d";
    }

    public static String date(long t) {
        return new SimpleDateFormat("MMM dd, yyyy", Locale.US).format(new Date(t));
    }

    public static String stamp(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(t));
    }

    // ---- JSON views ----
    public Map<String, Object> userBrief(User u, User viewer) {
        return o("user_id", u.id, "user_name", u.name(), "name", u.name(), "user_thumb_image", u.thumb(),
                "user_location", u.location, "user_follow_status", followWord(viewer, u), "follow_status", followWord(viewer, u));
    }

    public String followWord(User viewer, User u) {
        if (viewer == null) return "no";
        if (viewer.id == u.id) return "self";
        return viewer.following.contains(u.id) ? "yes" : "no";
    }

    public List<Object> roomMentions(Mint m) {
        List<Object> l = new ArrayList<>();
        for (Showroom s : mintRooms(m))
            l.add(o("id", s.id, "name", s.tag, "privacy_type", s.privacyType, "is_private", s.isPrivate() ? "yes" : "no",
                    "is_signature", s.signature ? "yes" : "no", "access_key", s.tag, "showroom_exist", "yes"));
        return l;
    }

    public Map<String, Object> mintJson(Mint m, User viewer) {
        Mint base = m.remintOf != null && mint(m.remintOf) != null ? mint(m.remintOf) : m;
        User a = users.get(base.userId);
        String img = base.images.isEmpty() ? "" : IMG + "photos/mint_original/" + base.images.get(0);
        String vid = !base.video.isEmpty() ? VID + base.video : "";
        String typeCode = switch (base.media) { case "text" -> "1"; case "photo" -> "2"; case "video" -> "3"; case "embed" -> "4"; default -> "5"; };
        List<Object> cm = new ArrayList<>();
        List<Comment> cl = commentsOf(base.id, null);
        for (int k = Math.max(0, cl.size() - 2); k < cl.size(); k++) cm.add(commentJson(cl.get(k)));
        Map<String, Object> f = o("feed_id", m.id, "mint_from", m.remintOf != null ? "remint" : "mint", "video_url", vid,
                "media_type", base.media, "feed_thumb_image_small", img, "feed_thumb_image", img, "feed_thumb_image_medium", img,
                "feed_thumb_image_240", img, "width", "480", "height", "480", "org_height", "480", "signature_shlink", "",
                "streak_days", streak(a), "streak_days_suffix", ordinal(streak(a)), "is_user_in_streak", streak(a) > 0 ? "yes" : "no",
                "is_weekly_gold", "no", "weekly_gold", "0", "re_icon_active", 1, "re_icon_clickable", 1, "feed_text", base.text,
                "user_thumb_image", a.thumb(), "user_id", a.id, "uplift_zone_block", 0, "user_name", a.name(),
                "feed_title", date(base.time), "feed_posted_time", ago(base.time), "feed_posted_edited_text", base.edited ? "Edited" : "",
                "feed_like_count", String.valueOf(base.highfives.size()), "feed_comment_count", commentsOf(base.id, null).size(),
                "remint_count", String.valueOf(remints(base.id)), "youtube_id", base.youtube, "feed_nomination_number", "0",
                "is_video_status", vid.isEmpty() ? "no" : "approved",
                "is_user_liked", viewer != null && base.highfives.containsKey(viewer.id) ? "1" : "0",
                "is_user_commented", String.valueOf(commentsOf(base.id, null).size()),
                "is_user_reminted", viewer != null && remintedBy(base.id, viewer.id) ? "yes" : "no",
                "IsMintReminted", viewer != null && m.remintOf != null && m.userId == viewer.id ? "yes" : "no",
                "feed_type", typeCode, "category_type", categoryName(base.categoryId), "showroom_name", categoryName(base.categoryId),
                "original_mint_id", base.id, "is_private_showroom_mint", privateMint(base) ? "yes" : "no",
                "app_connection_url", "", "media_id", base.images.isEmpty() ? "" : base.images.get(0),
                "feed_posted_location", base.location, "achievement_type", base.media.equals("photo") ? "0" : base.media.equals("text") ? "" : "1",
                "is_follow_status", viewer != null && viewer.following.contains(a.id) ? "1" : "0",
                "is_user_blocked", viewer != null && blockedEither(viewer, a) ? "1" : "0",
                "mintdetail_url", WEB + "mintdetails/" + m.id, "is_favorite", viewer != null && viewer.favs.containsKey(m.id) ? 1 : 0,
                "complimint_status", viewer != null && base.notifOff.contains(viewer.id) ? 0 : 1,
                "first_media_type", base.media.equals("photo") ? "image" : base.media,
                "first_time_highfive", base.highfives.isEmpty() ? "1" : "0", "is_live", !base.roomId.isEmpty(),
                "is_pinned_mint", base.pinned ? 1 : 0, "category_id", String.valueOf(base.categoryId),
                "background_theme_color", base.theme, "star_mentioned_showrooms", roomMentions(base),
                "at_mentioned_users", base.atUsers, "comment", cm, "is_showroom_member", "yes");
        if (m.remintOf != null) {
            User r = users.get(m.userId);
            f.put("remint", o("re_streak_days", streak(r), "re_streak_days_suffix", ordinal(streak(r)), "is_re_user_in_streak", streak(r) > 0 ? "yes" : "no",
                    "re_is_follow_status", viewer != null && viewer.following.contains(r.id) ? "1" : "0",
                    "re_is_user_blocked", viewer != null && blockedEither(viewer, r) ? "1" : "0", "re_userid", r.id,
                    "re_name", r.name(), "re_message", m.text, "re_userimg", r.thumb(), "re_posted_time", ago(m.time),
                    "re_uplift_zone_block", 0, "re_mention_users", m.atUsers, "re_mention_showroom", roomMentions(m)));
        }
        if (base.images.size() > 1 || base.media.equals("multimedia")) {
            List<Object> mi = new ArrayList<>(), mm = new ArrayList<>();
            for (String k : base.images) {
                String u = IMG + "photos/mint_original/" + k;
                mi.add(o("feed_thumb_image", u, "feed_thumb_image_medium", u, "feed_thumb_image_small", u, "height", "480",
                        "height_small", "240", "media_id", k, "org_height", "480", "org_width", "480", "width", "480", "width_small", "240"));
                mm.add(o("feed_thumb_extra", u, "feed_thumb", u, "feed_240", u, "feed_eb", u, "media_id", k,
                        "multimedia_file_type", "image", "width", "480", "height", "480", "org_width", "480", "org_height", "480", "video_url", ""));
            }
            for (String k : base.videos)
                mm.add(o("feed_thumb_extra", IMG + "video/" + k + ".jpg", "feed_thumb", IMG + "video/" + k + ".jpg", "feed_240", "",
                        "feed_eb", "", "media_id", k, "multimedia_file_type", "video", "width", "480", "height", "480",
                        "org_width", "480", "org_height", "480", "video_url", VID + k));
            f.put("multiple_image", mi);
            if (base.media.equals("multimedia")) f.put("multimedia", mm);
        }
        return f;
    }

    public boolean privateMint(Mint m) {
        for (Showroom s : mintRooms(m)) if (s.isPrivate()) return true;
        return false;
    }

    public boolean remintedBy(int mintId, int userId) {
        for (Mint m : mints.values()) if (!m.deleted && m.remintOf != null && m.remintOf == mintId && m.userId == userId) return true;
        return false;
    }

    public String categoryName(int id) {
        for (Object o : Json.arr(seed.get("mint_types"))) {
            Map<String, Object> m = Json.obj(o);
            if (((Number) m.get("id")).intValue() == id) return str(m.get("type_name"));
        }
        return "";
    }

    public Map<String, Object> commentJson(Comment c) {
        User u = users.get(c.userId);
        String thumb = c.image.isEmpty() ? (c.gif.isEmpty() ? "" : "https://media0.giphy.com/media/" + c.gif + "/200.gif") : IMG + "photos/mint_original/" + c.image;
        return o("comment_id", c.id, "comment_text", c.text, "comment_time", ago(c.time), "user_id", c.userId,
                "is_edited", c.edited ? "1" : "0", "user_name", u.name(), "user_thumb_image", u.thumb(), "comment_thumb", thumb,
                "comment_thumb_medium", thumb, "width_small", thumb.isEmpty() ? "0" : "200", "height_small", thumb.isEmpty() ? "0" : "200",
                "original_width", thumb.isEmpty() ? "0" : "480", "original_height", thumb.isEmpty() ? "0" : "480",
                "json_cmt", Json.write(c.mentions));
    }

    public Map<String, Object> roomJson(Showroom s, User viewer) {
        boolean member = viewer != null && s.members.containsKey(viewer.id);
        boolean owner = viewer != null && viewer.id == s.ownerId;
        boolean collab = viewer != null && s.collaborators.contains(viewer.id);
        User own = users.get(s.ownerId);
        List<Object> cats = new ArrayList<>(), collabs = new ArrayList<>();
        for (int c : s.categories) cats.add(categoryJson(c));
        List<Object> names = new ArrayList<>();
        for (Object c : cats) names.add(((Map<?, ?>) c).get("achievement_category_name"));
        String catNames = join(names);
        for (int c : s.collaborators) if (users.containsKey(c)) collabs.add(userBrief(users.get(c), viewer));
        int mintCount = 0;
        for (Mint m : mints.values()) if (!m.deleted && mintRooms(m).contains(s)) mintCount++;
        boolean access = !s.isPrivate() || member || owner;
        String img = s.img();
        return o("showroom_id", s.id, "showroom_tag", s.tag, "showroom_name", s.name, "showroom_description", s.desc,
                "small_cover", img, "medium_cover", img, "medium_thumb", img, "showroom_img", img, "showroom_img_small", img,
                "showroom_img_medium", img, "showroom_image", img, "showroom_thumb_image", img, "privacy_type", s.privacyType,
                "privacy_settings", s.privacySettings, "invite_settings", "anyone", "show_option", owner ? "owner" : member ? "follower" : "",
                "is_user_joined", member ? "YES" : "NO", "is_member", member ? "yes" : "no", "is_collaborator", collab ? "YES" : "NO",
                "user_can_access", access ? "YES" : "NO", "showroom_createdby_user_id", s.ownerId, "owner_id", s.ownerId,
                "showroom_createdby_username", own == null ? "" : own.name(), "showroom_createdby_userimage", own == null ? "" : own.thumb(),
                "showroom_category_ids", join(s.categories), "showroom_category", catNames, "showroom_keywords", join(s.keywords),
                "member_count", String.valueOf(s.members.size()), "mint_count", String.valueOf(mintCount), "collab_lists", collabs,
                "privileges_access", owner ? List.of("edit", "delete", "invite", "remove") : collab ? List.of("invite") : List.of(),
                "showroom_rules", s.rules, "showroom_type", s.signature ? "signature" : s.isPrivate() ? "private" : "public",
                "showroom_link", WEB + "showroomdetails/" + s.tag, "description", s.desc, "follow_status", member ? "yes" : "no",
                "showroom_request_status", viewer != null && s.requests.containsKey(viewer.id) ? "pending" : "no_request",
                "is_block", viewer != null && s.blocked.contains(viewer.id) ? "yes" : "no");
    }

    public Map<String, Object> categoryJson(int id) {
        for (Object o : Json.arr(seed.get("showroom_categories"))) {
            Map<String, Object> m = Json.obj(o);
            if (((Number) m.get("achievement_category_id")).intValue() == id) return m;
        }
        return o("achievement_category_id", id, "achievement_category_name", "", "category_icon", "");
    }

    public static String join(Collection<?> c) {
        StringBuilder b = new StringBuilder();
        for (Object o : c) b.append(b.length() == 0 ? "" : ",").append(o);
        return b.toString();
    }
}
