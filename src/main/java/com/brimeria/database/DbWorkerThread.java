/*
 * Replaces locally cached app data in a MintShowDB store with fresh server JSON, running as a
 * Runnable so the caller can hand it to a background thread. run() chooses a branch from Db_flag
 * and feedType; each branch first deletes the rows tagged for that cache and then inserts new rows
 * built from the payload. The mint-feed branch walks every feed object and writes remint mentions,
 * star-mentioned showrooms, at-mentioned users, comments, extra images and multimedia under the
 * feed's feed_id, and writes the feed row itself last. The showroom, circle-activity and YOU
 * branches read the JSONArray given to the first constructor, while the profile branch reads the
 * raw response string given to the second.
 */
package com.brimeria.database;

import android.content.Context;
import android.preference.PreferenceManager;

import com.brimeria.complimint.modal.CommentUser;
import com.brimeria.utils.SharedPreferencesData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DbWorkerThread implements Runnable {

	/**
	 * Cache tag that selects the branch in run() and is passed to most delete and insert calls so
	 * rows from different feeds can be told apart.
	 */
	private String Db_flag;
	/**
	 * Set only by the array constructor; the branches that loop over feeds or serialise them need
	 * this constructor.
	 */
	private JSONArray feeds;
	/**
	 * Set only by the string constructor and read only by the profile branch.
	 */
	private String response;
	/**
	 * Checked only when Db_flag is neither HomeMints nor TrendingMint, so it must be non-null for
	 * every other flag.
	 */
	private String feedType;
	Context context;
	MintShowDB myshowDB;

	/**
	 * For the mint-feed, showroom and activity branches; the database helper is created here, on
	 * the constructing thread, before run() executes.
	 */
	public DbWorkerThread(Context context, String db_flag, JSONArray feeds,
                          String feedType) {
		this.context = context;
		Db_flag = db_flag;
		this.feeds = feeds;
		this.feedType = feedType;
		myshowDB = new MintShowDB(context);
	}

	/**
	 * For the profile branch, which stores response as given; feeds stays null.
	 */
	public DbWorkerThread(Context context, String db_flag, String response,
                          String feedType) {
		Db_flag = db_flag;
		this.response = response;
		this.context = context;
		this.feedType = feedType;
		myshowDB = new MintShowDB(context);

	}

	/**
	 * Branches are tested in order and only the first match runs. HomeMints and TrendingMint are
	 * matched on Db_flag alone, so feedType plays no part for them. Any other combination does
	 * nothing.
	 */
	@Override
	public void run() {
		if (Db_flag.equalsIgnoreCase("HomeMints")
				|| Db_flag.equalsIgnoreCase("TrendingMint")) {
			// Every table for this flag is cleared before any insert, so the cache ends up holding
			// only the new payload. If the later parse fails, the cache may be left partly filled.
			myshowDB.deleteReMentionUser(Db_flag);
			myshowDB.deleteReMentionShowroom(Db_flag);

			myshowDB.deleteMyShowFeedMentionedShowroom(Db_flag);
			myshowDB.deleteMyShowAtMentionedUser(Db_flag);

			myshowDB.deleteCommets(Db_flag);
			myshowDB.deleteMultiImages(Db_flag);
			myshowDB.deleteMultiMedia(Db_flag);
			myshowDB.deleteMyshowfeeds(Db_flag);

			// A single try wraps the whole loop. A missing required key in any feed throws
			// JSONException, which ends processing for that feed and every later one. Feeds
			// already written stay in the database.
			try {
				String feed_id = "", media_type = "", width = "", height = "", org_height = "", video_url = "";
				String user_name = "";
				int feed_comment_count = 0;
				String mint_from = "", user_id = "";

				PreferenceManager.getDefaultSharedPreferences(context);
				// Each getString or getInt call below needs its key to be present; only the keys
				// checked with has or optJSONObject are optional.
				for (int i = 0; i < feeds.length(); i++) {
					JSONObject jsonobj = feeds.getJSONObject(i);
					feed_id = jsonobj.getString("feed_id");
					mint_from = jsonobj.getString("mint_from");

					video_url = jsonobj.getString("video_url");
					media_type = jsonobj.getString("media_type");
					String feed_thumb_image_small = jsonobj.getString("feed_thumb_image_small");
					String feed_thumb_image = jsonobj.getString("feed_thumb_image");
					String feed_thumb_image_medium = jsonobj.getString("feed_thumb_image_medium");
					String feed_thumb_image_240 = jsonobj.getString("feed_thumb_image_240");
					width = jsonobj.getString("width");
					height = jsonobj.getString("height");
					org_height = jsonobj.getString("org_height");
					String signature_shlink = jsonobj.getString("signature_shlink");
					int streak_days = jsonobj.getInt("streak_days");
					String streak_days_suffix = jsonobj.getString("streak_days_suffix");
					String is_user_in_streak = jsonobj.getString("is_user_in_streak");
					String is_weekly_gold = jsonobj.getString("is_weekly_gold");
					String weekly_gold_text = jsonobj.getString("weekly_gold");
					int re_icon_active = jsonobj.getInt("re_icon_active");
					int re_icon_clickable = jsonobj.getInt("re_icon_clickable");
					String feed_text = jsonobj.getString("feed_text");
					String user_thumb_image = jsonobj.getString("user_thumb_image");
					user_id = jsonobj.getString("user_id");
					int uplift_zone_block = jsonobj.getInt("uplift_zone_block");
					// When the poster is the signed-in user, the stored name is "You" and the
					// server's user_name is not read.
					if (user_id.equalsIgnoreCase(SharedPreferencesData.getUserId(context)))
						user_name = "You";
					else
						user_name = jsonobj.getString("user_name");
					String feed_title = jsonobj.getString("feed_title");
					String feed_posted_time = jsonobj.getString("feed_posted_time");
					String feed_posted_edited_text = jsonobj.getString("feed_posted_edited_text");
					String feed_like_count = jsonobj.getString("feed_like_count");
					// Declared here and set in the try below; both catch paths give it a value so
					// it is always assigned before insertMyshowFeed.
					boolean isUserCommented;
					feed_comment_count = jsonobj.getInt("feed_comment_count");
					String remint_count = jsonobj.getString("remint_count");
					String youtube_id = jsonobj.getString("youtube_id");
					String feed_nomination_number = jsonobj.getString("feed_nomination_number");
					String isVideoStatus = jsonobj.getString("is_video_status");
					String isUserLiked = jsonobj.getString("is_user_liked");
					String isUserCommented1 = jsonobj.getString("is_user_commented");
					String isUserReminted = jsonobj.getString("is_user_reminted");
					String IsMintReminted = jsonobj.getString("IsMintReminted");
					String feed_type = jsonobj.getString("feed_type");
					String category_type = jsonobj.getString("category_type");
					String showroom_name = jsonobj.getString("showroom_name");
					String original_mint_id = jsonobj.getString("original_mint_id");
					String is_private_showroom_mint = jsonobj.getString("is_private_showroom_mint");
					String app_connection_url = jsonobj.getString("app_connection_url");
					String media_id = jsonobj.getString("media_id");
					String feed_posted_location = jsonobj.getString("feed_posted_location");
					String achivement_type = jsonobj.getString("achievement_type");
					String is_follow_status = jsonobj.getString("is_follow_status");
					String isUserBlocked = jsonobj.getString("is_user_blocked");
					String mintdetail_url = jsonobj.getString("mintdetail_url");
					int isFavorite = jsonobj.getInt("is_favorite");
					int complimint_status = jsonobj.getInt("complimint_status");
					String first_media_type = jsonobj.getString("first_media_type");
					String first_time_highfive = jsonobj.getString("first_time_highfive");
					boolean is_livePrimitive = jsonobj.getBoolean("is_live");
					int isMintPinned = jsonobj.getInt("is_pinned_mint");
					String category_id = jsonobj.getString("category_id");

					String background_theme_color = "";
					if (jsonobj.has("background_theme_color"))
						background_theme_color=jsonobj.getString("background_theme_color");

					// Converts the server's is_user_commented string to a flag: "3" gives true,
					// "0" gives false, and a non-numeric value such as "yes" throws
					// NumberFormatException and gives false.
					try {
						int ucomment = 0;
						ucomment = Integer.parseInt(isUserCommented1);
						if (ucomment > 0)
							isUserCommented = true;
						else
							isUserCommented = false;
					} catch (NumberFormatException e) {
						isUserCommented = false;
						e.printStackTrace();
					} catch (NullPointerException e) {
						isUserCommented = false;
						e.printStackTrace();
					}
					// Defaults stored with the feed row when no remint object exists. For example,
					// re_is_follow_status and re_is_user_blocked fall back to "0" and
					// re_streak_days to 0.
					boolean hasRemint = false;
					String re_userid = "", re_name = "", re_message = "", re_userimg = "";
					String re_posted_time = "";
					String re_is_follow_status = "0", re_is_user_blocked = "0";
					int re_uplift_zone_block = 0, re_streak_days = 0;
					String re_streak_days_suffix = "";
					String is_re_user_in_streak = "";
					// optJSONObject returns null when the key is missing or is not an object, so
					// plain mints skip this block and keep hasRemint false.
					if (jsonobj.optJSONObject("remint") != null) {
						hasRemint = true;
						JSONObject obj = jsonobj.getJSONObject("remint");
						// Only re_streak_days is checked. If it is present, re_streak_days_suffix
						// and is_re_user_in_streak must also be present, or the outer catch stops
						// the loop.
						if (obj.has("re_streak_days")) {
							re_streak_days = obj.getInt("re_streak_days");
							re_streak_days_suffix = obj.getString("re_streak_days_suffix");
							is_re_user_in_streak = obj.getString("is_re_user_in_streak");
						} else {
							re_streak_days_suffix = "";
							is_re_user_in_streak = "";
							re_streak_days = 0;
						}

						// As with the streak keys, re_is_user_blocked is assumed to come with
						// re_is_follow_status.
						if (obj.has("re_is_follow_status")) {
							re_is_follow_status = obj.getString("re_is_follow_status");
							re_is_user_blocked = obj.getString("re_is_user_blocked");
						} else {
							re_is_user_blocked = "0";
							re_is_follow_status = "0";

						}

						re_userid = obj.getString("re_userid");
						re_name = obj.getString("re_name");
						re_message = obj.getString("re_message");
						re_userimg = obj.getString("re_userimg");
						re_posted_time = obj.getString("re_posted_time");
						re_uplift_zone_block = obj.getInt("re_uplift_zone_block");

						// re_mention_users and re_mention_showroom are required inside a remint.
						// Each entry becomes one row keyed by feed_id and Db_flag.
						JSONArray remint_mention_users = obj.getJSONArray("re_mention_users");
						if (remint_mention_users.length() > 0) {
							for (int j = 0; j < remint_mention_users.length(); j++) {
								JSONObject obj1 = remint_mention_users.getJSONObject(j);
								String user_name1 = obj1.getString("name");
								String userid = obj1.getString("id");
								myshowDB.insertReMentionedUser(feed_id, Db_flag, user_name1, userid);
							}
						}
						JSONArray remint_mention_showroom = obj.getJSONArray("re_mention_showroom");
						if (remint_mention_showroom.length() > 0) {
							for (int j = 0; j < remint_mention_showroom.length(); j++) {
								JSONObject obj1 = remint_mention_showroom.getJSONObject(j);
								String showroomId = obj1.getString("id");
								String showRoomName = obj1.getString("name");
								String isPrivate = obj1.getString("is_private");
								String privacy_type = obj1.getString("privacy_type");
								obj1.getString("access_key");
								obj1.getString("showroom_exist");
								String isSignature = obj1.getString("is_signature");
								myshowDB.insertReMentionedShowroom(feed_id, Db_flag, showroomId,
										showRoomName, isPrivate, privacy_type, isSignature);
							}
						}

					}

					boolean isStarMentionShowroomPresent = false;
					// getString on a JSON null returns the text "null", so this comparison detects
					// a null list before the value is read as an array.
					if (!jsonobj.getString("star_mentioned_showrooms")
							.equals("null")) {
						JSONArray star_mentioned_showrooms = jsonobj
								.getJSONArray("star_mentioned_showrooms");
						if (!star_mentioned_showrooms.equals("null")) {
							// The inner try means a bad showroom entry stops only the remaining
							// star entries; the feed itself is still saved.
							try {
								for (int st = 0; st < star_mentioned_showrooms
										.length(); st++) {
									JSONObject js = star_mentioned_showrooms
											.getJSONObject(st);
									String star_showroom_id = js.getString("id");
									String star_showroom_name = js
											.getString("name");
									String star_privacy_type = js.getString("privacy_type");
									String star_is_private = js.getString("is_private");
									String is_signature = js.getString("is_signature");
									// The flag becomes true if any star-mentioned showroom has
									// is_private equal to "yes", ignoring case, and it stays true
									// for the rest of the list.
									if (star_is_private.equalsIgnoreCase("yes")) {
										isStarMentionShowroomPresent = true;
									}
									// The fourth argument is always passed as an empty string.
									myshowDB.insertMyShowFeedMentionedShowroom(feed_id,
											star_showroom_id, star_showroom_name,
											"", star_is_private,
											star_privacy_type, Db_flag,
											is_signature);

								}
							} catch (Exception e1) {
								e1.printStackTrace();
							}

						} else {
							isStarMentionShowroomPresent = false;
						}
					}

					// The same "null" text check as for star showrooms. An empty array is skipped
					// without entering the loop.
					if (!jsonobj.getString("at_mentioned_users").equals("null")) {
						JSONArray at_mentioned_users = jsonobj
								.getJSONArray("at_mentioned_users");
						if (at_mentioned_users.length() != 0) {
							int at_mentioned_users_legth = at_mentioned_users
									.length();
							String at_mentioned_user_id = "", at_mentioned_user_name = "";
							try {
								for (int at = 0; at < at_mentioned_users_legth; at++) {
									JSONObject mentioned_user = at_mentioned_users
											.getJSONObject(at);
									at_mentioned_user_id = mentioned_user
											.getString("id");
									at_mentioned_user_name = mentioned_user
											.getString("name");
									// Removes every space as well as trimming, so " Mint Fan " is
									// stored as "MintFan".
									String atName = at_mentioned_user_name.trim()
											.replaceAll(" ", "");
									myshowDB.insertMyShowAtMentionedUser(feed_id,
											at_mentioned_user_id, atName, Db_flag);
								}
							} catch (Exception e1) {
								e1.printStackTrace();
							}

						}
					}

					// A comment field holding JSON null skips the block; a missing comment key
					// throws and ends the loop through the outer catch.
					if (!jsonobj.getString("comment").equals("null")) {
						JSONArray jsonArray_comment = jsonobj
								.getJSONArray("comment");
						String comment_id, comment_text, comment_time;
						for (int t = 0; t < jsonArray_comment.length(); t++) {
							JSONObject temp_js = jsonArray_comment
									.getJSONObject(t);
							comment_id = temp_js.getString("comment_id");
							comment_text = temp_js.getString("comment_text");
							comment_time = temp_js.getString("comment_time");
							String comment_user_id = temp_js.getString("user_id");
							String is_edited = temp_js.getString("is_edited");
							String comment_user_name = temp_js.getString("user_name");
							String comment_user_thumb_image = temp_js.getString("user_thumb_image");
							temp_js.getString("comment_thumb");
							temp_js.getString("width_small");
							temp_js.getString("height_small");
							// json_cmt is a string that holds JSON array text, so it is parsed a
							// second time here. Text that is not a valid array throws and stops
							// the whole loop.
							String json_cmt = temp_js.getString("json_cmt");
							JSONArray tagcomment = new JSONArray(json_cmt);

							ArrayList<CommentUser> tagList = new ArrayList<CommentUser>();
							if (tagcomment.length() > 0) {
								for (int j = 0; j < tagcomment.length(); j++) {
									JSONObject obj1 = tagcomment.getJSONObject(j);
									// Tag names also have their spaces removed, e.g. "Mint Fan"
									// becomes "MintFan".
									String user_name1 = obj1.getString("name").replaceAll(" ", "");
									String userid = obj1.getString("id");
									tagList.add(new CommentUser(user_name1, userid));
								}
							}
							myshowDB.insertMyshowComments(feed_id, comment_id,
									comment_text, comment_time, comment_user_id,
									comment_user_name, comment_user_thumb_image, is_edited,
									Db_flag);

						}

					}

					// Unlike comments, multiple_image and multimedia are optional and are checked
					// with has.
					if (jsonobj.has("multiple_image")) {
						JSONArray jsonArray = jsonobj
								.getJSONArray("multiple_image");
						for (int p = 0; p < jsonArray.length(); p++) {
							JSONObject js = jsonArray.getJSONObject(p);
							String img_feed_thumb_image = js
									.getString("feed_thumb_image");
							String img_feed_thumb_image_medium = js
									.getString("feed_thumb_image_medium");
							String img_feed_thumb_image_small = js
									.getString("feed_thumb_image_small");
							String img_height = js.getString("height");
							String height_small = js
									.getString("height_small");
							String img_media_id = js.getString("media_id");
							String img_org_height = js.getString("org_height");
							String org_width = js.getString("org_width");
							String img_width = js.getString("width");
							String width_small = js
									.getString("width_small");
							myshowDB.insertMyshowMultiImages(feed_id,
									img_feed_thumb_image,
									img_feed_thumb_image_medium,
									img_feed_thumb_image_small, img_height,
									height_small, img_media_id,
									img_org_height, org_width, img_width,
									width_small, Db_flag);
						}
					}

					/* Multimedia Parsing */
					if (jsonobj.has("multimedia")) {
						JSONArray multimedia = jsonobj
								.getJSONArray("multimedia");
						for (int i1 = 0; i1 < multimedia.length(); i1++) {
							JSONObject jsobj = multimedia.getJSONObject(i1);
							String feed_thumb_extra = jsobj
									.getString("feed_thumb_extra");
							String feed_thumb = jsobj
									.getString("feed_thumb");
							String f_240 = jsobj.getString("feed_240");
							String feed_eb = jsobj.getString("feed_eb");
							String mtd_media_id = jsobj
									.getString("media_id");
							String multimedia_file_type = jsobj
									.getString("multimedia_file_type");
							String mtd_width = jsobj.getString("width");
							String mtd_height = jsobj.getString("height");
							String mtd_org_width = jsobj
									.getString("org_width");
							String mtd_org_height = jsobj
									.getString("org_height");
							String mtd_video_url = jsobj
									.getString("video_url");
							myshowDB.insertMintMultimedia(feed_id,
									feed_thumb_extra, feed_thumb, f_240,
									feed_eb, mtd_media_id,
									multimedia_file_type, mtd_width,
									mtd_height, mtd_org_width,
									mtd_org_height, mtd_video_url, Db_flag);
						}
					}

					// The feed row is written after its child rows, using values collected above.
					// The remint fields keep their defaults when hasRemint is false.
					myshowDB.insertMyshowFeed(Db_flag, feed_id, mint_from, video_url, media_type, feed_thumb_image_small, feed_thumb_image, feed_thumb_image_medium, feed_thumb_image_240, width, height, org_height, signature_shlink, streak_days, streak_days_suffix, is_user_in_streak, is_weekly_gold, weekly_gold_text, re_icon_active, re_icon_clickable, feed_text, user_thumb_image, user_id, uplift_zone_block, user_name, feed_title, feed_posted_time, feed_posted_edited_text, feed_like_count, feed_comment_count, remint_count, youtube_id, feed_nomination_number, isVideoStatus, isUserLiked, isUserReminted, IsMintReminted, feed_type, category_type, showroom_name, original_mint_id, is_private_showroom_mint, app_connection_url, media_id, feed_posted_location, achivement_type, is_follow_status, isUserBlocked, mintdetail_url, isFavorite, complimint_status, first_media_type, first_time_highfive, is_livePrimitive, isMintPinned, isUserCommented, isStarMentionShowroomPresent, re_streak_days, re_uplift_zone_block, re_streak_days_suffix, is_re_user_in_streak, re_userid, re_name, re_message, re_userimg, re_posted_time, re_is_follow_status, re_is_user_blocked, hasRemint, category_id, background_theme_color);

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}else if(feedType.equalsIgnoreCase("Showrooms") && Db_flag.equalsIgnoreCase("TrendingShowrooms")){
			try {
				myshowDB.deleteDiscoverShowrooms(Db_flag);
				for(int i =0;i<feeds.length();i++){
					JSONObject jsonobj = feeds.getJSONObject(i);
					String showroom_img = jsonobj.getString("showroom_img");
					String showroom_name = jsonobj.getString("showroom_name");
					String showroom_tag = jsonobj.getString("showroom_tag");
					String mint_count = jsonobj.getString("mint_count");
					String member_count = jsonobj.getString("member_count");
					String privacy_settings = jsonobj.getString("privacy_settings");
					String showroom_id = jsonobj.getString("showroom_id");
					String show_option = jsonobj.getString("show_option");
					// Two positional arguments are always empty strings.
					myshowDB.insertShowroomsData(showroom_id, showroom_tag, showroom_name, showroom_img, mint_count, member_count,"", privacy_settings, show_option, Db_flag,"");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (feedType.equalsIgnoreCase("YouFeeds")
				&& Db_flag.equalsIgnoreCase("MYCIRCLE")) {
			// Stores rows under the fixed tag "REQUEST", not under Db_flag, so this delete and the
			// inserts below affect the same rows as each other.
			try {
				myshowDB.deleteYOUFeed("REQUEST");
				for (int i = 0; i < feeds.length(); i++) {
					JSONObject jobj = feeds.getJSONObject(i);
					String activity_id = jobj.getString("activity_id");
					String activity_type = jobj.getString("activity_type");
					String type = jobj.getString("type");
					String activity_time = jobj.getString("activity_time");
					String activity_image = jobj.getString("activity_image");
					String activity_text = jobj.getString("activity_text");
					String is_seen = jobj.getString("is_seen");
					// The nested data object is stored as its serialised JSON text; a missing or
					// non-object data value throws and stops the remaining activities.
					String data = jobj.getJSONObject("data").toString();
					myshowDB.insertYouFeeds(activity_type, type, activity_time,
							activity_image, activity_text, data,
							"REQUEST", is_seen, activity_id);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (feedType.equalsIgnoreCase("Profile")
				&& Db_flag.equalsIgnoreCase("DB_Profile")) {

			// Replaces the single cached profile with the raw response text; the six other
			// arguments are always empty strings.
			try {
				myshowDB.deleteProfileOffline();
				myshowDB.profileOffline(response, "", "", "", "", "", "");

			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (feedType.equalsIgnoreCase("YOU")
				&& Db_flag.equalsIgnoreCase("YOUFEED")) {
			// Unlike the other branches, nothing here is inside a try. The whole feeds array is
			// serialised into the first argument of one row tagged YOUFEED, and the other fields
			// are empty strings.
			myshowDB.deleteYOUFeed(Db_flag);
			myshowDB.insertYouFeeds(feeds.toString(), "", "", "", "", "",
					Db_flag, "", "");

		}
	}
}
