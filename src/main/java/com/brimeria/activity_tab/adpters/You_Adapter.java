/*
 * Renders the "You" activity feed in a RecyclerView and turns taps on its rows into navigation.
 * Each YouFeedData item's verb string picks the side image, the badges and the HTML-styled
 * sentence for a row. onBindViewHolder builds replace_txt from the activity text, shows it through
 * Html.fromHtml, and then calls clickTextRedirection, which lays ClickableSpans over the rendered
 * text for mentions, showrooms, hashtags, feed users and "You"/"Your". Taps on the row, the side
 * image or plain text go to Navigation, which repeats the verb branching and opens mint details,
 * showrooms, profiles, the live player or popups held by YouFragment. The feed list, activity and
 * prefs sit in static fields set by the constructor, and flags such as makeSingleClickEvent,
 * detailClicked, is_liveclick, is_spanclick and ComanMethods.isOpenCongrtulationPop block repeated
 * taps.
 */
package com.brimeria.activity_tab.adpters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.activity_tab.fragments.YouFragment;
import com.brimeria.activity_tab.you_model_data.AtMentionedUser;
import com.brimeria.activity_tab.you_model_data.DirectPoint;
import com.brimeria.activity_tab.you_model_data.IndirectPoint;
import com.brimeria.activity_tab.you_model_data.Showroom;
import com.brimeria.activity_tab.you_model_data.StarMentionedShowroom;
import com.brimeria.activity_tab.you_model_data.User;
import com.brimeria.activity_tab.you_model_data.YouFeedData;
import com.brimeria.dialogs.GuestAccessDialog;
import com.brimeria.downloader.dataprovider.MyDataBuild;
import com.brimeria.livestream.main.PlayerView;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.json.JSONObject;

/**
 * The adapter registers itself as the MintShowResponseHandler in its constructor, so request
 * callbacks arrive at response below and are told apart by their Tag string.
 */
public class You_Adapter extends RecyclerView.Adapter<You_Adapter.CustomViewHolder> implements MintShowResponseHandler {
    /**
     * Default SharedPreferences of the activity, assigned in the constructor; it is read for
     * "user_id" (the signed-in user) and "UserName". Because the field is static, every instance
     * of this adapter shares the last value assigned.
     */
    public static SharedPreferences prefs;
    /**
     * The constructor stores the caller's list reference, not a copy, so the caller's later
     * changes show up after a notify. Being static, it belongs to the most recently constructed
     * adapter, and every instance reads that list.
     */
    static ArrayList<YouFeedData> youFeedDataArrayList;
    /**
     * Static as well; it serves as the Context for navigation, toasts and popups, and the
     * constructor casts it to AppCompatActivity.
     */
    static Activity activity;
    /**
     * Both handlers are replaced every time an adapter is constructed, so they belong to the
     * newest instance.
     */
    static MintShowResponseHandler responseHandler;
    static MintShowRequestHandler requestHandler;
    /**
     * One-shot gate shared by profileClick and the showroom branches of Navigation. While it is
     * false, both kinds of navigation are ignored until the pending timer sets it back to true
     * (after 1000 ms or 100 ms).
     */
    public boolean makeSingleClickEvent = true;
    ArrayList<AtMentionedUser> userlist;
    FragmentManager fragmentManager;
    YouFragment youFragment;
    Context context;
    /**
     * Set to true by the onClick of every ClickableSpan. The TextView's own click listener then
     * sees it on the same tap, skips Navigation once and clears it.
     */
    boolean is_spanclick = false;
    /**
     * Blocks repeated launches of the live player; it is cleared 3000 ms after a launch.
     */
    boolean is_liveclick = false;
    /**
     * Blocks repeated opening of mint details from the mint verbs and was_on_live; it is cleared
     * 3000 ms after each opening.
     */
    boolean detailClicked = false;

    /**
     * These hold scratch text for each bind. Because they are fields, rows overwrite one another's
     * values. replace_txt is rebuilt from the activity text on each bind. feed_txt_replace_t is
     * assigned only in the mint-verb branch, which is also the only path whose hashtag pass reads
     * it.
     */
    private String user_id, replace_txt = "", feed_txt_replace = "", feed_txt_replace_t = "", user_name = "";

    /**
     * The activity must be an AppCompatActivity because of the cast below; any other Activity
     * throws ClassCastException here.
     */
    public You_Adapter(ArrayList<YouFeedData> youFeedDataArrayList, Activity activity, YouFragment youFragment) {
        You_Adapter.activity = activity;
        context = activity;
        You_Adapter.youFeedDataArrayList = youFeedDataArrayList;
        this.youFragment = youFragment;
        requestHandler = new MintShowRequestHandler();
        responseHandler = this;
        fragmentManager = ((AppCompatActivity) You_Adapter.activity).getSupportFragmentManager();
        // The fragment manager and prefs are both derived from the activity just stored, so the
        // assignment to the static activity field has to come first.
        prefs = PreferenceManager.getDefaultSharedPreferences(You_Adapter.activity);
        this.userlist = new ArrayList<>();
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; attaching it
        // here as well would add it twice.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.you_adapter_parent, parent, false);
        CustomViewHolder viewHolder = new CustomViewHolder(v);
        // This switch is process-wide and static in AppCompat, so calling it for every new holder
        // only re-sets the same flag. It allows vector drawables to load from resources on older
        // platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        return viewHolder;
    }

    /**
     * Most lookups use holder.getAdapterPosition() rather than the position argument. Binding runs
     * in this order: reset the badges, build replace_txt, pick one verb branch that sets
     * visibility, image and text, call clickTextRedirection on the new text, then install the
     * click listeners for avatar, side image, level image and row.
     */
    @Override
    public void onBindViewHolder(final CustomViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Only the row at adapter position 0 shows the temp view; every other row hides it,
        // including recycled holders.
        if (holder.getAdapterPosition() == 0) {
            holder.temp.setVisibility(View.VISIBLE);
        } else {
            holder.temp.setVisibility(View.GONE);
        }

        String activityText = "";
        try {

            // The join button and play badge are hidden before branching so a recycled holder
            // cannot carry them into a row that does not want them. Branches that need them show
            // them again, and some branches rely on this reset instead of setting them.
            holder.Joined_btn.setVisibility(View.GONE);
            holder.play_btn.setVisibility(View.GONE);

            // activityText keeps the raw server text, which the mint branch uses for its length
            // limit. replace_txt is the copy that receives HTML styling.
            activityText = youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityText();
            replace_txt = activityText;
            // for Your
            try {
                // "Your" is tested before "You" because "You" is a prefix of it, and only one of
                // the two is styled. replace rewrites every occurrence. If "*Your" appears, both
                // tests fail, since "*Your" also contains "*You", and nothing is bolded. Example:
                // "Your mint got a high five" becomes "<b><font color=#4a4a4a>Your</font></b> mint
                // got a high five".
                if (replace_txt.contains("Your") && !replace_txt.contains("*Your")) {
                    replace_txt = replace_txt.replace("Your", "<b><font color=#4a4a4a>Your</font></b>");
                } else if (replace_txt.contains("You") && !replace_txt.contains("*You")) {
                    replace_txt = replace_txt.replace("You", "<b><font color=#4a4a4a>You</font></b>");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Each listed user's name is wrapped in bold #4a4a4a at every place it appears, in
                // list order. A null name throws inside contains; that exception is caught here,
                // so the remaining users are left unstyled while binding carries on.
                if (youFeedDataArrayList != null && youFeedDataArrayList.get(holder.getAdapterPosition()).getUsers() != null) {
                    for (int i = 0; i < youFeedDataArrayList.get(holder.getAdapterPosition()).getUsers().size(); i++) {
                        user_name = youFeedDataArrayList.get(holder.getAdapterPosition()).getUsers().get(i).getName();
                        if (replace_txt.contains(user_name)) {
                            replace_txt = replace_txt.replace(user_name, "<b><font color=#4a4a4a>" + user_name + "</font></b>");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The avatar is loaded from the item's activity image, and the same URL is passed for both
        // image arguments of CommanFun.imageLoader.
        CommanFun.imageLoader(youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityImage(), youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityImage(), holder.profile_you);
        // Non-members get a smaller 30 dp side image, which fits the lock icon set below; members
        // get 45 dp. dpToPx turns density-independent sizes into pixels for this device.
        // getIs_showroom_member must not be null here.
        if (youFeedDataArrayList.get(holder.getAdapterPosition()).getIs_showroom_member().equalsIgnoreCase("no")) {
            holder.mint_image.getLayoutParams().width = ComanMethods.dpToPx(30, context);
            holder.mint_image.getLayoutParams().height = ComanMethods.dpToPx(30, context);
        } else {
            holder.mint_image.getLayoutParams().width = ComanMethods.dpToPx(45, context);
            holder.mint_image.getLayoutParams().height = ComanMethods.dpToPx(45, context);
        }

        // These thirteen verbs are all treated as mint notifications. Navigation repeats the same
        // list, so a verb added here must be added there too, or taps on the row will not open the
        // mint.
        if (youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("highfived-mint") ||
                youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("compliminted-mint") ||
                youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("mentioned-complimint") ||
                youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("mentioned-mint") ||
                youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("reminted-mint") ||
                youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("shared-mint") ||
                youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("compl-conversation") ||
                youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("social-shared-mint") ||
                youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("compliminted-mint-reply") ||
                youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("compl-conversation-reply") ||
                youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("mentioned-complimint-reply") ||
                youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("mint-private-showroom") ||
                youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("delete-mint-notification")) {
            holder.Relmint_image.setVisibility(View.VISIBLE);
            holder.mint_image.setVisibility(View.VISIBLE);
            holder.level_image.setVisibility(View.GONE);
            holder.Joined_btn.setVisibility(View.GONE);
            // With no mint description, feed_txt_replace is cleared and feed_txt_replace_t holds
            // only the activity text.
            if (youFeedDataArrayList.get(holder.getAdapterPosition()).getMintDescription() == null || youFeedDataArrayList.get(holder.getAdapterPosition()).getMintDescription().isEmpty()) {
                feed_txt_replace = "";
                feed_txt_replace_t = activityText;
            } else {
                // Example of the length cap: with a 60-character activity text and a 40-character
                // description, the joined text is 101 characters, over 87, so the description is
                // cut to 87 - 60 = 27 characters and "..." is added. If the activity text alone is
                // longer than 87 characters, the negative end index throws, the exception is
                // caught, and the full description is kept.
                feed_txt_replace = youFeedDataArrayList.get(holder.getAdapterPosition()).getMintDescription();
                feed_txt_replace = StringEscapeUtils.unescapeJava(feed_txt_replace);
                String feedText = activityText + " " + feed_txt_replace;
                if (feedText.length() > 87) {
                    try {
                        feed_txt_replace = feed_txt_replace.substring(0, 87 - activityText.length());
                        feed_txt_replace = feed_txt_replace + "...";
                    } catch (StringIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                feed_txt_replace = ComanMethods.getyoudata(feed_txt_replace);
                // This keeps the uncut, unescaped description joined to the activity text. The
                // hashtag pass in clickTextRedirection takes its navigation tags from this string,
                // so a hashtag that the 87-character cut removed from the screen can still
                // resolve.
                feed_txt_replace_t = youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityText() + " " +
                        youFeedDataArrayList.get(holder.getAdapterPosition()).getMintDescription();
            }
            try {
                // Non-members always see the lock icon with no play badge, whatever the mint type.
                // Members see the type icon or the thumbnail, plus the play badge when isVideo is
                // 1.
                if (youFeedDataArrayList.get(holder.getAdapterPosition()).getIs_showroom_member().equalsIgnoreCase("no")) {
                    holder.mint_image.setImageResource(R.drawable.lock_icon_orange);
                } else {

                    if (youFeedDataArrayList.get(holder.getAdapterPosition()).getIsVideo() == 1) {
                        holder.play_btn.setVisibility(View.VISIBLE);
                    } else if (youFeedDataArrayList.get(holder.getAdapterPosition()).getIsVideo() == 0) {
                        holder.play_btn.setVisibility(View.GONE);
                    }

                    // A text mint, or a media mint with an empty thumbnail URL, shows the t_icon
                    // drawable. Otherwise the thumbnail is loaded from the URL. Exceptions from
                    // any of this are caught, and the image keeps whatever it showed before.
                    if (youFeedDataArrayList.get(holder.getAdapterPosition()).getType().equalsIgnoreCase("text")) {
                        holder.mint_image.setImageResource(R.drawable.t_icon);
                    } else if (!youFeedDataArrayList.get(holder.getAdapterPosition()).getMintThumbImage().isEmpty()) {
                        CommanFun.imageLoader(youFeedDataArrayList.get(holder.getAdapterPosition()).getMintThumbImage(), youFeedDataArrayList.get(holder.getAdapterPosition()).getMintThumbImage(), holder.mint_image);
                    } else {
                        holder.mint_image.setImageResource(R.drawable.t_icon);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only text mints put the description in the sentence, because their side image is
            // just the t_icon; media mints show the activity sentence alone. In both cases the
            // activity time is appended in #b1b1b1.
            if (youFeedDataArrayList.get(holder.getAdapterPosition()).getType().equalsIgnoreCase("text")) {
                holder.ActivityFeedText.setText(Html.fromHtml(replace_txt + " " + feed_txt_replace + " <font color=#b1b1b1> " + youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityTime() + "</font>"));
            } else {
                holder.ActivityFeedText.setText(Html.fromHtml(replace_txt + " <font color=#b1b1b1> " + youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityTime() + "</font>"));
            }
            // Spans can only be added after setText, because clickTextRedirection finds its
            // targets by searching the rendered plain text, with HTML tags already removed, and
            // marks ranges on that same text.
            clickTextRedirection(holder.ActivityFeedText, youFeedDataArrayList.get(holder.getAdapterPosition()), "mint", holder, holder.getAdapterPosition());

        } else if (youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("following-user")) {
            holder.Relmint_image.setVisibility(View.VISIBLE);
            holder.Joined_btn.setVisibility(View.GONE);
            holder.mint_image.setVisibility(View.VISIBLE);
            holder.level_image.setVisibility(View.GONE);
            holder.play_btn.setVisibility(View.GONE);
            // The side image shows the current follow state of the first listed user, so this verb
            // needs a non-empty users list. The status is an object compared with equals(1), so
            // any other value, including 0, shows the follow button.
            if (youFeedDataArrayList.get(holder.getAdapterPosition()).getUsers().get(0).getIsFollowStatus().equals(1)) {
                holder.mint_image.setImageResource(R.drawable.btn_activity_following);
            } else {
                holder.mint_image.setImageResource(R.drawable.btn_activity_follow);
            }

            holder.ActivityFeedText.setText(Html.fromHtml(replace_txt + " <font color=#b1b1b1> " + youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityTime() + "</font>"));
            clickTextRedirection(holder.ActivityFeedText, youFeedDataArrayList.get(holder.getAdapterPosition()), "other", holder, holder.getAdapterPosition());
        } else if (youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("empty-uplift") || youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("first-uplift") || youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("weekly-uplift")) {
            holder.Relmint_image.setVisibility(View.VISIBLE);
            holder.play_btn.setVisibility(View.GONE);
            holder.mint_image.setVisibility(View.VISIBLE);
            holder.level_image.setVisibility(View.GONE);
            holder.Joined_btn.setVisibility(View.GONE);
            holder.mint_image.setImageResource(R.drawable.profile_uplift);

            // Only the first rule that matches is applied. "Uplift Score!" is tested before
            // "Uplift Score" so the exclamation mark falls inside the blue bold. For "Times",
            // substringBetween takes the first text between "people" and the next "this"; in
            // "reached 5 people 2 Times this week" the part " 2 Times " is coloured #e16a2c.
            if (replace_txt.contains("Uplift Score!")) {
                replace_txt = replace_txt.replace("Uplift Score!", "<b><font color=#0077ff>Uplift Score!</font></b>");
            } else if (replace_txt.contains("Times")) {
                String show_point = StringUtils.substringBetween(replace_txt, "people", "this");
                replace_txt = replace_txt.replace(show_point, "<b><font color=#e16a2c>" + show_point + "</font></b>");
            } else if (replace_txt.contains("Uplift Score")) {
                replace_txt = replace_txt.replace("Uplift Score", "<b><font color=#0077ff>Uplift Score</font></b>");
            }
            holder.ActivityFeedText.setText(Html.fromHtml(replace_txt + " <font color=#b1b1b1> " + youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityTime() + "</font>"));
            clickTextRedirection(holder.ActivityFeedText, youFeedDataArrayList.get(holder.getAdapterPosition()), "other", holder, holder.getAdapterPosition());
        } else if (youFeedDataArrayList.get(position).getVerb().equals("showroom-report-to-owners")) {
            holder.Relmint_image.setVisibility(View.VISIBLE);
            holder.play_btn.setVisibility(View.GONE);
            holder.mint_image.setVisibility(View.VISIBLE);
            holder.level_image.setVisibility(View.GONE);
            holder.Joined_btn.setVisibility(View.GONE);

            holder.mint_image.setImageResource(R.drawable.show_report_activity_ic);
            // The two report phrases are checked separately. The plural phrase is rewritten to the
            // singular "Showroom Report" in bold, and "Showroom Report" on its own does not match
            // the plural text.
            if (replace_txt.contains("Showroom Report")) {
                replace_txt = replace_txt.replace("Showroom Report", "<b><font color=#4a4a4a>Showroom Report</font></b>");
            }

            if (replace_txt.contains("Showrooms Report")) {
                replace_txt = replace_txt.replace("Showrooms Report", "<b><font color=#4a4a4a>Showroom Report</font></b>");
            }

            if (replace_txt.contains("week!")) {
                replace_txt = replace_txt.replace("week!", "<b><font color=#4a4a4a>week!</font></b>");
            }

            holder.ActivityFeedText.setText(Html.fromHtml(replace_txt + " <font color=#b1b1b1> " + youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityTime() + "</font>"));
            clickTextRedirection(holder.ActivityFeedText, youFeedDataArrayList.get(holder.getAdapterPosition()), "other", holder, holder.getAdapterPosition());
        } else if (youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("daily-uplift")) {
            holder.Relmint_image.setVisibility(View.VISIBLE);
            holder.play_btn.setVisibility(View.GONE);
            holder.mint_image.setVisibility(View.VISIBLE);
            holder.level_image.setVisibility(View.GONE);
            holder.Joined_btn.setVisibility(View.GONE);

            holder.mint_image.setImageResource(R.drawable.snapshot_icon);
            if (replace_txt.contains("Daily Snapshot")) {
                replace_txt = replace_txt.replace("Daily Snapshot", "<b><font color=#4a4a4a>Daily Snapshot</font></b>");
            }

            if (replace_txt.contains("points")) {
                // The text between the first "earned" and the following "yesterday" is coloured
                // blue. In "You earned 40 points yesterday", the part " 40 points " is styled.
                String show_point = StringUtils.substringBetween(replace_txt, "earned", "yesterday");
                replace_txt = replace_txt.replace(show_point, "<b><font color=#0077ff>" + show_point + "</font></b>");
            }

            if (replace_txt.contains("Click")) {
                // substringBetween takes the text after the first "!" up to the next "to". In
                // "Daily Snapshot! Click here to see", the part " Click here " is bolded. The
                // search runs on replace_txt, which may already hold HTML tags from the steps
                // above.
                String show_point = StringUtils.substringBetween(replace_txt, "!", "to");
                replace_txt = replace_txt.replace(show_point, "<b><font color=#4a4a4a>" + show_point + "</font></b>");
            }

            holder.ActivityFeedText.setText(Html.fromHtml(replace_txt + " <font color=#b1b1b1> " + youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityTime() + "</font>"));
            clickTextRedirection(holder.ActivityFeedText, youFeedDataArrayList.get(holder.getAdapterPosition()), "other", holder, holder.getAdapterPosition());
        } else if (youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("empty-daily-uplift")) {
            holder.Relmint_image.setVisibility(View.VISIBLE);
            holder.play_btn.setVisibility(View.GONE);
            holder.mint_image.setVisibility(View.VISIBLE);
            holder.level_image.setVisibility(View.GONE);
            holder.Joined_btn.setVisibility(View.GONE);

            // An empty daily snapshot uses the same icon as the daily-uplift branch above, but has
            // no point figures, so only the title is bolded.
            holder.mint_image.setImageResource(R.drawable.snapshot_icon);
            if (replace_txt.contains("Daily Snapshot")) {
                replace_txt = replace_txt.replace("Daily Snapshot", "<b><font color=#4a4a4a>Daily Snapshot</font></b>");
            }
            holder.ActivityFeedText.setText(Html.fromHtml(replace_txt + " <font color=#b1b1b1> " + youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityTime() + "</font>"));
            clickTextRedirection(holder.ActivityFeedText, youFeedDataArrayList.get(holder.getAdapterPosition()), "other", holder, holder.getAdapterPosition());
        } else if (youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("weekly-gold")) {
            holder.Relmint_image.setVisibility(View.VISIBLE);
            holder.Joined_btn.setVisibility(View.GONE);
            holder.mint_image.setVisibility(View.VISIBLE);
            holder.level_image.setVisibility(View.GONE);
            holder.play_btn.setVisibility(View.GONE);

            // The medal type is matched case-sensitively against three values. Any other value
            // sets no image, and the side image stays visible.
            if (youFeedDataArrayList.get(holder.getAdapterPosition()).getMedalType().equals("Silver")) {
                holder.mint_image.setImageResource(R.drawable.silvermedal);
            } else if (youFeedDataArrayList.get(holder.getAdapterPosition()).getMedalType().equals("Gold")) {
                holder.mint_image.setImageResource(R.drawable.goldmedal);
            } else if (youFeedDataArrayList.get(holder.getAdapterPosition()).getMedalType().equals("Bronze")) {
                holder.mint_image.setImageResource(R.drawable.bronzemedal);
            }
            holder.ActivityFeedText.setText(Html.fromHtml(replace_txt + " <font color=#b1b1b1> " + youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityTime() + "</font>"));
            String medal = youFeedDataArrayList.get(holder.getAdapterPosition()).getMedalType();
            clickTextRedirection(holder.ActivityFeedText, youFeedDataArrayList.get(holder.getAdapterPosition()), "other", holder, holder.getAdapterPosition());
        } else if (youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equalsIgnoreCase("streak-loss")
                || youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equalsIgnoreCase("streak-grace-4")
                || youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equalsIgnoreCase("streak-grace-1")
                || youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equalsIgnoreCase("streak-grace-12")) {

            // These four verbs are matched ignoring case, unlike most verbs here, and all four
            // share the streak alert icon. Navigation opens a popup only for the three grace
            // verbs.
            holder.Relmint_image.setVisibility(View.VISIBLE);
            holder.Joined_btn.setVisibility(View.GONE);
            holder.mint_image.setVisibility(View.VISIBLE);
            holder.level_image.setVisibility(View.GONE);
            holder.play_btn.setVisibility(View.GONE);

            holder.mint_image.setImageResource(R.drawable.streak_loss_alert);
            holder.ActivityFeedText.setText(Html.fromHtml(replace_txt + " <font color=#b1b1b1> " + youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityTime() + "</font>"));
            clickTextRedirection(holder.ActivityFeedText, youFeedDataArrayList.get(holder.getAdapterPosition()), "other", holder, holder.getAdapterPosition());

        } else if (youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("start-streak")) {
            // A streak start shows text only; the whole side-image container is collapsed.
            holder.Relmint_image.setVisibility(View.GONE);
            holder.Joined_btn.setVisibility(View.GONE);
            holder.mint_image.setVisibility(View.GONE);
            holder.level_image.setVisibility(View.GONE);
            holder.play_btn.setVisibility(View.GONE);

            holder.ActivityFeedText.setText(Html.fromHtml(replace_txt + " <font color=#b1b1b1> " + youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityTime() + "</font>"));
            clickTextRedirection(holder.ActivityFeedText, youFeedDataArrayList.get(holder.getAdapterPosition()), "other", holder, holder.getAdapterPosition());
        } else if (youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("mint-streak")
                || youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("keep-streak") ||
                youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("streak-expire-delete") ||
                youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equalsIgnoreCase("streak-expire-1") ||
                youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equalsIgnoreCase("streak-expire-4")) {
            holder.Relmint_image.setVisibility(View.VISIBLE);
            holder.Joined_btn.setVisibility(View.GONE);
            holder.mint_image.setVisibility(View.VISIBLE);
            holder.level_image.setVisibility(View.GONE);
            holder.play_btn.setVisibility(View.GONE);
            final String streak_day = String.valueOf(youFeedDataArrayList.get(holder.getAdapterPosition()).getStreakDay());
            holder.mint_image.setVisibility(View.VISIBLE);
            holder.mint_image.setImageResource(R.drawable.flam_icon_new);
            // Of the five streak verbs, only mint-streak colours its highlight text. The
            // replacement adds a leading space inside the font tag, so the rendered text gains one
            // extra space before the highlight.
            if (youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("mint-streak")) {
                String activity_text = youFeedDataArrayList.get(holder.getAdapterPosition()).getHighlightText();
                if (replace_txt.contains(activity_text)) {
                    replace_txt = replace_txt.replace(activity_text, "<b><font color=#e16a2c> " + youFeedDataArrayList.get(holder.getAdapterPosition()).getHighlightText() + "</font></b>");
                }
            }

            holder.ActivityFeedText.setText(Html.fromHtml(replace_txt + " <font color=#b1b1b1> " + youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityTime() + "</font>"));
            clickTextRedirection(holder.ActivityFeedText, youFeedDataArrayList.get(holder.getAdapterPosition()), "other", holder, holder.getAdapterPosition());
        } else if (youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("mint-milestone")) {
            // This branch leaves Joined_btn alone and relies on the reset near the top of the bind
            // to keep it hidden.
            holder.Relmint_image.setVisibility(View.VISIBLE);
            holder.mint_image.setVisibility(View.VISIBLE);
            holder.level_image.setVisibility(View.GONE);
            holder.play_btn.setVisibility(View.GONE);
            holder.mint_image.setImageResource(R.drawable.celebration_icon_small);
            holder.ActivityFeedText.setText(Html.fromHtml(replace_txt + " <font color=#b1b1b1> " + youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityTime() + "</font>"));
            clickTextRedirection(holder.ActivityFeedText, youFeedDataArrayList.get(holder.getAdapterPosition()), "other", holder, holder.getAdapterPosition());
        } else if (youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("joined-showroom")) {
            holder.Relmint_image.setVisibility(View.VISIBLE);
            holder.Joined_btn.setVisibility(View.GONE);
            holder.mint_image.setVisibility(View.VISIBLE);
            holder.level_image.setVisibility(View.GONE);
            holder.play_btn.setVisibility(View.GONE);
            try {

                // The side image is the first showroom's thumbnail. When the URL is empty it
                // becomes INVISIBLE, which keeps its space in the layout. An empty showrooms list
                // throws, the exception is caught, and the image is left visible.
                if (!youFeedDataArrayList.get(holder.getAdapterPosition()).getShowrooms().get(0).getShowroomThumbImage().isEmpty()) {
                    holder.mint_image.setVisibility(View.VISIBLE);
                    CommanFun.imageLoader(youFeedDataArrayList.get(holder.getAdapterPosition()).getShowrooms().get(0).getShowroomThumbImage(), youFeedDataArrayList.get(holder.getAdapterPosition()).getShowrooms().get(0).getShowroomThumbImage(), holder.mint_image);
                } else {
                    holder.mint_image.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Unlike the other branches, this one starts again from the raw activity text instead
            // of replace_txt. So the user-name bolding is done again here on the text returned by
            // getyoudataShowroom1, and only "Your" is bolded, never "You".
            feed_txt_replace = youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityText();
            feed_txt_replace = StringEscapeUtils.unescapeJava(feed_txt_replace);

            feed_txt_replace = ComanMethods.getyoudataShowroom1(feed_txt_replace);
            if (youFeedDataArrayList != null) {
                // This loop runs without the null check on getUsers that the earlier loop has, so
                // this verb needs a users list.
                for (int i = 0; i < youFeedDataArrayList.get(holder.getAdapterPosition()).getUsers().size(); i++) {
                    user_name = youFeedDataArrayList.get(holder.getAdapterPosition()).getUsers().get(i).getName();
                    if (feed_txt_replace.contains(user_name)) {
                        feed_txt_replace = feed_txt_replace.replace(user_name, "<b><font color=#4a4a4a>" + user_name + "</font></b>");
                    }
                }
            }

            if (feed_txt_replace.contains("Your") && !feed_txt_replace.contains("*Your")) {
                feed_txt_replace = feed_txt_replace.replace("Your", "<b><font color=#4a4a4a>Your</font></b>");
            }
            holder.ActivityFeedText.setText(Html.fromHtml(feed_txt_replace + " <font color=#b1b1b1> " + youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityTime() + "</font>"));
            clickTextRedirection(holder.ActivityFeedText, youFeedDataArrayList.get(holder.getAdapterPosition()), "showroom", holder, holder.getAdapterPosition());

        } else if (youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("you-joined-showroom") ||
                youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("social-shared-showroom") ||
                youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("showroom-member-removed")) {

            // Of the three verbs, only you-joined-showroom shows the join button.
            // showroom-member-removed does not touch the play badge and relies on the reset near
            // the top of the bind.
            if (youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("you-joined-showroom")) {
                holder.Relmint_image.setVisibility(View.VISIBLE);
                holder.mint_image.setVisibility(View.VISIBLE);
                holder.level_image.setVisibility(View.GONE);
                holder.play_btn.setVisibility(View.GONE);
                holder.Joined_btn.setVisibility(View.VISIBLE);
            } else if (youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("social-shared-showroom")) {
                holder.Relmint_image.setVisibility(View.VISIBLE);
                holder.mint_image.setVisibility(View.VISIBLE);
                holder.level_image.setVisibility(View.GONE);
                holder.play_btn.setVisibility(View.GONE);
                holder.Joined_btn.setVisibility(View.GONE);
            } else if (youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equalsIgnoreCase("showroom-member-removed")) {
                holder.Relmint_image.setVisibility(View.VISIBLE);
                holder.mint_image.setVisibility(View.VISIBLE);
                holder.level_image.setVisibility(View.GONE);
                holder.Joined_btn.setVisibility(View.GONE);
            }

            try {

                if (!youFeedDataArrayList.get(holder.getAdapterPosition()).getShowrooms().get(0).getShowroomThumbImage().isEmpty()) {
                    CommanFun.imageLoader(youFeedDataArrayList.get(holder.getAdapterPosition()).getShowrooms().get(0).getShowroomThumbImage(), youFeedDataArrayList.get(holder.getAdapterPosition()).getShowrooms().get(0).getShowroomThumbImage(), holder.mint_image);
                } else {
                    // Here an empty thumbnail collapses the image with GONE, whereas
                    // joined-showroom uses INVISIBLE.
                    holder.mint_image.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            feed_txt_replace = youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityText();
            feed_txt_replace = StringEscapeUtils.unescapeJava(feed_txt_replace);

            feed_txt_replace = ComanMethods.getyoudataShowroom(feed_txt_replace);
            holder.ActivityFeedText.setText(Html.fromHtml(feed_txt_replace + " <font color=#b1b1b1> " + youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityTime() + "</font>"));
            clickTextRedirection(holder.ActivityFeedText, youFeedDataArrayList.get(holder.getAdapterPosition()), "showroom", holder, holder.getAdapterPosition());
            // These reads sit outside any try block, so all three verbs need at least one showroom
            // with a non-null id.
            String showroom_tag = youFeedDataArrayList.get(holder.getAdapterPosition()).getShowrooms().get(0).getShowroomTag();
            String showroom_Name = youFeedDataArrayList.get(holder.getAdapterPosition()).getShowrooms().get(0).getShowroomName();
            String showroom_id = youFeedDataArrayList.get(holder.getAdapterPosition()).getShowrooms().get(0).getShowroomId().toString();
            // The join listener is installed for all three verbs, but the button is visible only
            // for you-joined-showroom. The listener reads the user id from prefs again at click
            // time.
            joinUnjoinShowroom(holder.Joined_btn, showroom_tag, prefs.getString("user_id", ""), context, activity, showroom_Name, showroom_id, "");

        } else if (youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("level-stage")) {
            // The zone colour is matched ignoring case to one of five level drawables. An unknown
            // colour sets no image, and a null colour throws.
            String zone_color = youFeedDataArrayList.get(holder.getAdapterPosition()).getZone_color();

            holder.Relmint_image.setVisibility(View.VISIBLE);
            holder.Joined_btn.setVisibility(View.GONE);
            holder.mint_image.setVisibility(View.VISIBLE);
            holder.level_image.setVisibility(View.GONE);
            holder.play_btn.setVisibility(View.GONE);
            if (zone_color.equalsIgnoreCase("gray")) {
                holder.mint_image.setImageResource(R.drawable.level_grey);
            } else if (zone_color.equalsIgnoreCase("orange")) {
                holder.mint_image.setImageResource(R.drawable.level_orange);
            } else if (zone_color.equalsIgnoreCase("yellow")) {
                holder.mint_image.setImageResource(R.drawable.level_yellow);
            } else if (zone_color.equalsIgnoreCase("green")) {
                holder.mint_image.setImageResource(R.drawable.level_green);
            } else if (zone_color.equalsIgnoreCase("blue")) {
                holder.mint_image.setImageResource(R.drawable.level_blue);
            }

            // When the sentence mentions "Level", the item's highlight text is wrapped in bold
            // black at every place it appears.
            if (replace_txt.contains("Level")) {
                String activity_text = "";
                if (youFeedDataArrayList.get(holder.getAdapterPosition()).getHighlightText() != null) {
                    activity_text = youFeedDataArrayList.get(holder.getAdapterPosition()).getHighlightText();
                }
                replace_txt = replace_txt.replace(activity_text, "<b><font color=#000000>" + activity_text + "</font></b>");

            }


            holder.ActivityFeedText.setText(Html.fromHtml(replace_txt + " <font color=#b1b1b1> " + youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityTime() + "</font>"));
            clickTextRedirection(holder.ActivityFeedText, youFeedDataArrayList.get(holder.getAdapterPosition()), "other", holder, holder.getAdapterPosition());

        } else if (youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("stage-activty")) {
            holder.Relmint_image.setVisibility(View.VISIBLE);
            holder.Joined_btn.setVisibility(View.GONE);
            holder.mint_image.setVisibility(View.VISIBLE);
            holder.level_image.setVisibility(View.GONE);
            holder.play_btn.setVisibility(View.GONE);

            holder.mint_image.setImageResource(R.drawable.stage_icon_you);

            if (replace_txt.contains("Level")) {
                // For stage text, the part between the first "completed" and the next "and" is
                // bolded. In "You completed Stage 2 and reached level 3", the part " Stage 2 " is
                // styled.
                String show_point1 = StringUtils.substringBetween(replace_txt, "completed", "and");
                replace_txt = replace_txt.replace(show_point1, "<b><font color=#000000>" + show_point1 + "</font></b>");
            }
            if (replace_txt.contains("Stage")) {
                String[] arr = replace_txt.split(" ");
            }
            // The stage name is trimmed before matching, so spaces around the server value do not
            // stop it from being found in the sentence.
            String stage_txt = youFeedDataArrayList.get(holder.getAdapterPosition()).getStage_Name().trim();

            String Level = "";
            int level_no = 0;
            // A level string that does not parse leaves level_no at 0, so the search string
            // becomes "level 0". Matching is case-sensitive and lowercase. Level "3" bolds "level
            // 3", but only when the stage name was also found.
            try {
                level_no = Integer.parseInt(youFeedDataArrayList.get(holder.getAdapterPosition()).getLevel());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            Level = "level " + level_no;
            if (replace_txt.contains(stage_txt)) {
                replace_txt = replace_txt.replace(stage_txt, "<b><font color=#000000>" + stage_txt + "</font></b>");
                replace_txt = replace_txt.replace(Level, "<b><font color=#000000>" + Level + "</font></b>");
            }


            holder.ActivityFeedText.setText(Html.fromHtml(replace_txt + " <font color=#b1b1b1> " + youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityTime() + "</font>"));
            clickTextRedirection(holder.ActivityFeedText, youFeedDataArrayList.get(holder.getAdapterPosition()), "other", holder, holder.getAdapterPosition());

        }
        // uplift zone activity
        else if ("uplift-zone".equalsIgnoreCase(youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb())) {
            holder.Relmint_image.setVisibility(View.VISIBLE);
            holder.Joined_btn.setVisibility(View.GONE);
            holder.mint_image.setVisibility(View.VISIBLE);
            holder.level_image.setVisibility(View.GONE);
            holder.play_btn.setVisibility(View.GONE);

            try {
                // Both values must parse. A NumberFormatException skips the icon and all
                // highlighting, but the plain sentence is still shown. Example: zone 2 with 150
                // points colours "Uplift Zone 2!" and "150 points" in #f4be4a and shows the zone 2
                // icon.
                int current_zone = Integer.parseInt(youFeedDataArrayList.get(holder.getAdapterPosition()).getCurrent_zone());
                int point_score = Integer.parseInt(youFeedDataArrayList.get(holder.getAdapterPosition()).getPoint_action());

                final String point_text_one = "Uplift Zone " + current_zone + "!";
                final String point_text_two = point_score + " points";

                // Zones 4 and 5 have different icons but the same colour. Zone numbers outside 1
                // to 5 get no icon and no highlight.
                switch (current_zone) {
                    case 1:
                        holder.mint_image.setImageResource(R.drawable.ic_upliftzone1);
                        replace_txt = replace_txt.replace(point_text_one, "<b><font color=#e16a2c>" + point_text_one + "</font></b>");
                        replace_txt = replace_txt.replace(point_text_two, "<b><font color=#e16a2c>" + point_text_two + "</font></b>");
                        break;
                    case 2:
                        holder.mint_image.setImageResource(R.drawable.ic_upliftzone2);
                        replace_txt = replace_txt.replace(point_text_one, "<b><font color=#f4be4a>" + point_text_one + "</font></b>");
                        replace_txt = replace_txt.replace(point_text_two, "<b><font color=#f4be4a>" + point_text_two + "</font></b>");
                        break;
                    case 3:
                        holder.mint_image.setImageResource(R.drawable.ic_upliftzone3);
                        replace_txt = replace_txt.replace(point_text_one, "<b><font color=#56aa5a>" + point_text_one + "</font></b>");
                        replace_txt = replace_txt.replace(point_text_two, "<b><font color=#56aa5a>" + point_text_two + "</font></b>");
                        break;
                    case 4:
                        holder.mint_image.setImageResource(R.drawable.ic_upliftzone4);
                        replace_txt = replace_txt.replace(point_text_one, "<b><font color=#278eca>" + point_text_one + "</font></b>");
                        replace_txt = replace_txt.replace(point_text_two, "<b><font color=#278eca>" + point_text_two + "</font></b>");
                        break;
                    case 5:
                        holder.mint_image.setImageResource(R.drawable.ic_upliftzone5);
                        replace_txt = replace_txt.replace(point_text_one, "<b><font color=#278eca>" + point_text_one + "</font></b>");
                        replace_txt = replace_txt.replace(point_text_two, "<b><font color=#278eca>" + point_text_two + "</font></b>");
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            holder.ActivityFeedText.setText(Html.fromHtml(replace_txt + " <font color=#b1b1b1> " + youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityTime() + "</font>"));
            clickTextRedirection(holder.ActivityFeedText, youFeedDataArrayList.get(holder.getAdapterPosition()), "other", holder, holder.getAdapterPosition());

        } else if (youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("new-member")) {
            holder.Relmint_image.setVisibility(View.VISIBLE);
            holder.Joined_btn.setVisibility(View.GONE);
            holder.mint_image.setVisibility(View.VISIBLE);
            holder.level_image.setVisibility(View.GONE);
            holder.play_btn.setVisibility(View.GONE);
            try {
                // The side image is the first receiver's thumbnail; it is INVISIBLE when the URL
                // is empty. A missing receiver list is caught and leaves the image visible.
                if (!youFeedDataArrayList.get(holder.getAdapterPosition()).getRecievers().get(0).getUser_thumb_image().isEmpty()) {
                    holder.mint_image.setVisibility(View.VISIBLE);
                    CommanFun.imageLoader(youFeedDataArrayList.get(holder.getAdapterPosition()).getRecievers().get(0).getUser_thumb_image(), youFeedDataArrayList.get(holder.getAdapterPosition()).getRecievers().get(0).getUser_thumb_image(), holder.mint_image);
                } else {
                    holder.mint_image.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.ActivityFeedText.setText(Html.fromHtml(replace_txt + " <font color=#b1b1b1> " + youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityTime() + "</font>"));
            clickTextRedirection(holder.ActivityFeedText, youFeedDataArrayList.get(holder.getAdapterPosition()), "other", holder, holder.getAdapterPosition());
        } else if (youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("welcome-new-member")) {
            // The welcome and social-profile verbs show text only. The side-image container is
            // collapsed, so only a row or text tap reaches Navigation.
            holder.Relmint_image.setVisibility(View.GONE);
            holder.Joined_btn.setVisibility(View.GONE);
            holder.mint_image.setVisibility(View.GONE);
            holder.level_image.setVisibility(View.GONE);
            holder.play_btn.setVisibility(View.GONE);
            holder.ActivityFeedText.setText(Html.fromHtml(replace_txt + " <font color=#b1b1b1> " + youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityTime() + "</font>"));
            clickTextRedirection(holder.ActivityFeedText, youFeedDataArrayList.get(holder.getAdapterPosition()), "other", holder, holder.getAdapterPosition());
        } else if (youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("social_shared_profile")) {
            holder.Relmint_image.setVisibility(View.GONE);
            holder.Joined_btn.setVisibility(View.GONE);
            holder.mint_image.setVisibility(View.GONE);
            holder.level_image.setVisibility(View.GONE);
            holder.play_btn.setVisibility(View.GONE);
            holder.ActivityFeedText.setText(Html.fromHtml(replace_txt + " <font color=#b1b1b1> " + youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityTime() + "</font>"));
            clickTextRedirection(holder.ActivityFeedText, youFeedDataArrayList.get(holder.getAdapterPosition()), "other", holder, holder.getAdapterPosition());
        } else if (youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("on_live")) {
            holder.Relmint_image.setVisibility(View.VISIBLE);
            holder.Joined_btn.setVisibility(View.GONE);
            holder.mint_image.setVisibility(View.VISIBLE);
            holder.level_image.setVisibility(View.GONE);
            holder.play_btn.setVisibility(View.GONE);

            holder.mint_image.setImageResource(R.drawable.live_notific);
            holder.ActivityFeedText.setText(Html.fromHtml(replace_txt + " <font color=#b1b1b1> " + youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityTime() + "</font>"));
            clickTextRedirection(holder.ActivityFeedText, youFeedDataArrayList.get(holder.getAdapterPosition()), "other", holder, holder.getAdapterPosition());
        } else if (youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("was_on_live")) {
            holder.Joined_btn.setVisibility(View.GONE);
            holder.level_image.setVisibility(View.GONE);
            holder.play_btn.setVisibility(View.GONE);
            // A was_on_live row shows its image container only when a thumbnail URL exists.
            // Non-members get the lock icon; members get the thumbnail and, for video, the play
            // badge. Without a thumbnail, both the container and the image are collapsed.
            if (!youFeedDataArrayList.get(holder.getAdapterPosition()).getMintThumbImage().isEmpty()) {
                holder.Relmint_image.setVisibility(View.VISIBLE);
                if (youFeedDataArrayList.get(holder.getAdapterPosition()).getIs_showroom_member().equalsIgnoreCase("no")) {
                    holder.mint_image.setImageResource(R.drawable.lock_icon_orange);
                } else {
                    holder.mint_image.setVisibility(View.VISIBLE);
                    CommanFun.imageLoader(youFeedDataArrayList.get(holder.getAdapterPosition()).getMintThumbImage(), youFeedDataArrayList.get(holder.getAdapterPosition()).getMintThumbImage(), holder.mint_image);
                    if (youFeedDataArrayList.get(holder.getAdapterPosition()).getIsVideo() == 1) {
                        holder.play_btn.setVisibility(View.VISIBLE);
                    } else if (youFeedDataArrayList.get(holder.getAdapterPosition()).getIsVideo() == 0) {
                        holder.play_btn.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.Relmint_image.setVisibility(View.GONE);
                holder.mint_image.setVisibility(View.GONE);
            }
            holder.ActivityFeedText.setText(Html.fromHtml(replace_txt + " <font color=#b1b1b1> " + youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityTime() + "</font>"));
            clickTextRedirection(holder.ActivityFeedText, youFeedDataArrayList.get(holder.getAdapterPosition()), "other", holder, holder.getAdapterPosition());
        } else {
            holder.Relmint_image.setVisibility(View.GONE);
            holder.Joined_btn.setVisibility(View.GONE);
            holder.mint_image.setVisibility(View.GONE);
            holder.level_image.setVisibility(View.GONE);
            holder.play_btn.setVisibility(View.GONE);
            holder.ActivityFeedText.setText(Html.fromHtml(replace_txt + " <font color=#b1b1b1> " + youFeedDataArrayList.get(holder.getAdapterPosition()).getActivityTime() + "</font>"));
            clickTextRedirection(holder.ActivityFeedText, youFeedDataArrayList.get(holder.getAdapterPosition()), "other", holder, holder.getAdapterPosition());
        }

        // The avatar opens the first listed user's profile. An empty id falls back to the
        // signed-in user's id from prefs, and so does an empty or null users list.
        holder.profile_you.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (youFeedDataArrayList != null && youFeedDataArrayList.get(holder.getAdapterPosition()).getUsers() != null && !youFeedDataArrayList.get(holder.getAdapterPosition()).getUsers().isEmpty()) {
                    String user_id = youFeedDataArrayList.get(holder.getAdapterPosition()).getUsers().get(0).getUserId().toString();
                    if (user_id.equalsIgnoreCase(null) || user_id.equalsIgnoreCase("")) {
                        user_id = prefs.getString("user_id", "");
                    }
                    profileClick(user_id, context);
                } else if (youFeedDataArrayList.get(holder.getAdapterPosition()).getUsers() == null || youFeedDataArrayList.get(holder.getAdapterPosition()).getUsers().isEmpty()) {
                    // This assigns the adapter field user_id, not a local variable as in the
                    // branch above.
                    user_id = prefs.getString("user_id", "");
                    profileClick(user_id, context);
                }
            }
        });

        // Only tapping the side image passes true. Navigation checks that flag only for
        // following-user, so follow toggling happens on an image tap and not on a row tap.
        holder.mint_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation(holder, holder.getAdapterPosition(), true);
            }
        });
        // Both branches read the level and stage data of the current item. Guests get the
        // guest-access dialog; everyone else gets a popup from YouFragment, if no other popup is
        // open.
        holder.level_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String verb = youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb();
                if (youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("level-stage")) {
                    String level_count = youFeedDataArrayList.get(holder.getAdapterPosition()).getLevel();
                    String total_points = youFeedDataArrayList.get(holder.getAdapterPosition()).getLevel_total_score();
                    String stage_Name = youFeedDataArrayList.get(holder.getAdapterPosition()).getStage_Name();

                    if (SharedPreferencesData.getUserMembType(activity).equalsIgnoreCase("guest")) {
                        new GuestAccessDialog(activity, ComanMethods.guest);
                    } else {
                        // ComanMethods.isOpenCongrtulationPop is a shared static gate. Setting it
                        // before the popup opens keeps a second tap, or a different row, from
                        // opening another popup while it is true.
                        if (!ComanMethods.isOpenCongrtulationPop) {
                            ComanMethods.isOpenCongrtulationPop = true;
                            youFragment.mlevelReachPopup.levelReachPopup(activity, level_count, stage_Name, total_points, "you", null, false);
                        }
                    }
                } else if (youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("stage-activty")) {
                    String Level = youFeedDataArrayList.get(holder.getAdapterPosition()).getLevel();
                    String stage_total_Score = youFeedDataArrayList.get(holder.getAdapterPosition()).getStage_total_Score();
                    String stage_Name = youFeedDataArrayList.get(holder.getAdapterPosition()).getStage_Name();
                    String stage_number = youFeedDataArrayList.get(holder.getAdapterPosition()).getStage();
                    String stagebannerurl = youFeedDataArrayList.get(holder.getAdapterPosition()).getStagebannerurl();
                    if (!SharedPreferencesData.getUserMembType(activity).equalsIgnoreCase("guest")) {
                        if (!ComanMethods.isOpenCongrtulationPop) {
                            ComanMethods.isOpenCongrtulationPop = true;
                            youFragment.mstagePopup.stagePopup(activity, null, stage_number, "YouFeed");
                        }
                    } else {
                        new GuestAccessDialog(activity, ComanMethods.guest);
                    }
                }
            }
        });
        // A tap anywhere on the row goes through Navigation with is_mint_image false, so the
        // follow toggle is skipped.
        holder.main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation(holder, holder.getAdapterPosition(), false);
            }
        });
    }

    /**
     * Branches on the verb of the item at postion, which callers read from
     * holder.getAdapterPosition() at tap time. The verb groups match onBindViewHolder, but each
     * verb here leads to an action instead of a look.
     */
    private void Navigation(CustomViewHolder holder, int postion, boolean is_mint_image) {

        if (youFeedDataArrayList.get(postion).getVerb().equals("highfived-mint") ||
                youFeedDataArrayList.get(postion).getVerb().equals("compliminted-mint") ||
                youFeedDataArrayList.get(postion).getVerb().equals("mentioned-complimint") ||
                youFeedDataArrayList.get(postion).getVerb().equals("mentioned-mint") ||
                youFeedDataArrayList.get(postion).getVerb().equals("reminted-mint") ||
                youFeedDataArrayList.get(postion).getVerb().equals("shared-mint") ||
                youFeedDataArrayList.get(postion).getVerb().equals("compl-conversation") ||
                youFeedDataArrayList.get(postion).getVerb().equals("social-shared-mint") ||
                youFeedDataArrayList.get(postion).getVerb().equals("compliminted-mint-reply") ||
                youFeedDataArrayList.get(postion).getVerb().equals("compl-conversation-reply") ||
                youFeedDataArrayList.get(postion).getVerb().equals("mentioned-complimint-reply") ||
                youFeedDataArrayList.get(postion).getVerb().equals("mint-private-showroom") ||
                youFeedDataArrayList.get(holder.getAdapterPosition()).getVerb().equals("delete-mint-notification")) {

            // The mint id is sent as a string with the ACTIVITY_SINGLE_MINT mode and the item's
            // membership flag. detailClicked ignores further taps for 3000 ms after the screen
            // opens.
            String mint_id = String.valueOf(youFeedDataArrayList.get(postion).getMintId());
            if (!detailClicked) {
                detailClicked = true;
                ComanMethods.gotoMintDetail(null, activity, "ACTIVITY_SINGLE_MINT", mint_id, 0,
                        null, youFeedDataArrayList.get(postion).getIs_showroom_member());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        detailClicked = false;
                    }
                }, 3000);
            }
        } else if (youFeedDataArrayList.get(postion).getVerb().equals("mint-milestone")) {

            // The celebration popup opens only when MyDataBuild reports a socket connection.
            // Otherwise it starts the GIF download check and shows a toast, and the image stays
            // enabled. When connected, the image is disabled before the popup and handed to it.
            if (MyDataBuild.getInstance().notifySocketConnection(activity)) {
                holder.mint_image.setEnabled(false);
                String Mint_Total_Count = youFeedDataArrayList.get(postion).getMintCount();
                String UserName = prefs.getString("UserName", "");
                if (!ComanMethods.isOpenCongrtulationPop) {
                    ComanMethods.isOpenCongrtulationPop = true;
                    youFragment.mMintMintStoneCelebratipnPoUp.showCelebratipnPoUp(activity, youFeedDataArrayList.get(postion).getActivityImage(), Mint_Total_Count, UserName, holder.mint_image);
                }
            } else {
                MyDataBuild.getInstance().checkGIFsDownlodable(activity);
                Toast.makeText(activity, "Images are in Process...", Toast.LENGTH_LONG).show();
            }
        } else if (youFeedDataArrayList.get(postion).getVerb().equals("joined-showroom")) {
            // When the gate is open, the image is disabled at once, but the showroom opens 100 ms
            // later; at that point the image is re-enabled and the shared gate reopened. The row
            // is read again at that moment, so postion must still point at the same item.
            if (makeSingleClickEvent) {
                makeSingleClickEvent = false;
                holder.mint_image.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        holder.mint_image.setEnabled(true);
                        makeSingleClickEvent = true;
                        String tag = youFeedDataArrayList.get(postion).getShowrooms().get(0).getShowroomTag();
                        ComanMethods.gotoParticularShowroom(activity, tag);
                    }
                }, 100);
            }
        } else if (youFeedDataArrayList.get(postion).getVerb().equals("you-joined-showroom") ||
                youFeedDataArrayList.get(postion).getVerb().equals("social-shared-showroom") ||
                youFeedDataArrayList.get(postion).getVerb().equals("showroom-member-removed")) {
            // For these three verbs the image is disabled before the gate is checked, so a tap
            // made while the gate is closed still disables it. The delayed task is what enables it
            // again.
            holder.mint_image.setEnabled(false);
            if (makeSingleClickEvent) {
                makeSingleClickEvent = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        holder.mint_image.setEnabled(true);
                        makeSingleClickEvent = true;

                        String tag = youFeedDataArrayList.get(postion).getShowrooms().get(0).getShowroomTag();
                        ComanMethods.gotoParticularShowroom(activity, tag);
                    }
                }, 100);
            }
        } else if (youFeedDataArrayList.get(postion).getVerb().equals("mint-streak")) {
            // The streak popup is given the day count as a string along with the image view, which
            // is disabled before the check on the shared popup gate.
            holder.mint_image.setEnabled(false);
            String streak_day = String.valueOf(youFeedDataArrayList.get(postion).getStreakDay());

            if (!ComanMethods.isOpenCongrtulationPop) {
                ComanMethods.isOpenCongrtulationPop = true;
                youFragment.mMintStricPopUp.showMintStricPopUp(activity, streak_day, holder.mint_image);
            }
        } else if (youFeedDataArrayList.get(postion).getVerb().equals("weekly-gold")) {
            holder.mint_image.setEnabled(false);
            String medaltype = youFeedDataArrayList.get(postion).getMedalType();
            if (!ComanMethods.isOpenCongrtulationPop) {
                ComanMethods.isOpenCongrtulationPop = true;
                youFragment.mweeklyGoldNotification.weeklyGoldNotification(activity, medaltype, holder.mint_image);
            }
        } else if (youFeedDataArrayList.get(postion).getVerb().equals("weekly-uplift")) {
            // The three uplift verbs open the same popup with a mode string: "two" for weekly,
            // "one" for first, and "three" for empty. An empty uplift always passes "0" as the
            // score.
            if (!ComanMethods.isOpenCongrtulationPop) {
                ComanMethods.isOpenCongrtulationPop = true;
                youFragment.mUplift_score_popUp.showUplift_Score_PopUp(context, "two", youFeedDataArrayList.get(postion).getUpliftScore(), holder.mint_image);
            }
        } else if (youFeedDataArrayList.get(postion).getVerb().equals("first-uplift")) {
            if (!ComanMethods.isOpenCongrtulationPop) {
                ComanMethods.isOpenCongrtulationPop = true;
                youFragment.mUplift_score_popUp.showUplift_Score_PopUp(context, "one", youFeedDataArrayList.get(postion).getUpliftScore(), holder.mint_image);
            }
        } else if (youFeedDataArrayList.get(postion).getVerb().equals("empty-uplift")) {
            if (!ComanMethods.isOpenCongrtulationPop) {
                ComanMethods.isOpenCongrtulationPop = true;
                youFragment.mUplift_score_popUp.showUplift_Score_PopUp(context, "three", "0", holder.mint_image);
            }
        } else if (youFeedDataArrayList.get(postion).getVerb().equalsIgnoreCase("streak-loss")
                || youFeedDataArrayList.get(postion).getVerb().equalsIgnoreCase("streak-grace-4")
                || youFeedDataArrayList.get(postion).getVerb().equalsIgnoreCase("streak-grace-1")
                || youFeedDataArrayList.get(postion).getVerb().equalsIgnoreCase("streak-grace-12")) {
            // the popup is only shown for the grace notices, not for the loss itself
            if (!youFeedDataArrayList.get(postion).getVerb().equalsIgnoreCase("streak-loss") && !ComanMethods.isOpenCongrtulationPop) {

                // AppCommon builds the grace popup itself, so this branch passes no item data.
                ComanMethods.isOpenCongrtulationPop = true;
                AppCommon.getStreakLossPopUpUpdate(activity);

            }


        } else if (youFeedDataArrayList.get(postion).getVerb().equals("following-user")) {
            // Follow state is flipped only from a side-image tap and only for a user who is not
            // deleted. Both directions call the same ComanMethods._follow_Image, then the local
            // status is flipped and notifyDataSetChanged rebinds, so the icon changes at once.
            if (is_mint_image) {
                if (youFeedDataArrayList.get(postion).getUsers().get(0).getIsDeleted().equalsIgnoreCase("no")) {
                    String user_id = youFeedDataArrayList.get(postion).getUsers().get(0).getUserId().toString();
                    if (youFeedDataArrayList.get(postion).getUsers().get(0).getIsFollowStatus().equals(1)) {
                        String user_name = youFeedDataArrayList.get(postion).getUsers().get(0).getUserName();
                        ComanMethods._follow_Image(user_id, context, user_name);
                        youFeedDataArrayList.get(postion).getUsers().get(0).setIsFollowStatus(0);
                    } else {
                        String user_name = youFeedDataArrayList.get(postion).getUsers().get(0).getUserName();
                        ComanMethods._follow_Image(user_id, context, user_name);
                        youFeedDataArrayList.get(postion).getUsers().get(0).setIsFollowStatus(1);
                    }
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(activity, "User Not Found", Toast.LENGTH_SHORT).show();
                }
            }

        } else if (youFeedDataArrayList.get(postion).getVerb().equals("daily-uplift")) {
            // The daily snapshot popup takes the total, direct and indirect points and both point
            // lists. The image is disabled only when the popup actually opens.
            int total_point = youFeedDataArrayList.get(postion).getTotalPoint();
            ArrayList<DirectPoint> direct_points = youFeedDataArrayList.get(postion).getDirectPoints();
            ArrayList<IndirectPoint> indirect = youFeedDataArrayList.get(postion).getIndirectPoints();
            int total_direct_point = youFeedDataArrayList.get(postion).getTotalDirectPoint();
            int total_indirect_point = youFeedDataArrayList.get(postion).getTotalIndirectPoint();

            if (!ComanMethods.isOpenCongrtulationPop) {
                ComanMethods.isOpenCongrtulationPop = true;
                holder.mint_image.setEnabled(false);
                youFragment.mDailySnapShotWithPoints.dailySnapShotWithPoints(context, total_point, total_direct_point, total_indirect_point, direct_points, indirect, "you_tab", holder.mint_image);
            }
        } else if (youFeedDataArrayList.get(postion).getVerb().equals("empty-daily-uplift")) {
            if (!ComanMethods.isOpenCongrtulationPop) {
                ComanMethods.isOpenCongrtulationPop = true;
                holder.mint_image.setEnabled(false);
                youFragment.mDailySnapShotEmptyPopoup.dailySnapShotEmptyPopoup(context, holder.mint_image, "you_tab");
            }
        } else if (youFeedDataArrayList.get(postion).getVerb().equals("level-stage")) {
            // As with the milestone, a lost socket connection starts the GIF download check and
            // shows a toast instead of the popup. Guests get the access dialog even when
            // connected.
            boolean isConnected = MyDataBuild.getInstance().notifySocketConnection(activity);
            String level_count = youFeedDataArrayList.get(postion).getLevel();
            String total_points = youFeedDataArrayList.get(postion).getLevel_total_score();
            String stage_Name = youFeedDataArrayList.get(postion).getStage_Name();
            if (isConnected) {
                if (SharedPreferencesData.getUserMembType(activity).equalsIgnoreCase("guest")) {
                    new GuestAccessDialog(activity, ComanMethods.guest);
                } else {
                    if (!ComanMethods.isOpenCongrtulationPop) {
                        ComanMethods.isOpenCongrtulationPop = true;
                        youFragment.mlevelReachPopup.levelReachPopup(activity, level_count, stage_Name, total_points, "you", null, false);
                    }
                }
            } else {
                MyDataBuild.getInstance().checkGIFsDownlodable(activity);
                Toast.makeText(activity, "Images are in Process...", Toast.LENGTH_LONG).show();
            }
        } else if (youFeedDataArrayList.get(postion).getVerb().equals("stage-activty")) {
            boolean isConnected = MyDataBuild.getInstance().notifySocketConnection(activity);
            String Level = youFeedDataArrayList.get(postion).getLevel();
            String stage_total_Score = youFeedDataArrayList.get(postion).getStage_total_Score();
            String stage_Name = youFeedDataArrayList.get(postion).getStage_Name();
            String stage_number = youFeedDataArrayList.get(postion).getStage();
            String stagebannerurl = youFeedDataArrayList.get(postion).getStagebannerurl();
            if (isConnected) {
                if (SharedPreferencesData.getUserMembType(activity).equalsIgnoreCase("guest")) {
                    new GuestAccessDialog(activity, ComanMethods.guest);
                } else {
                    if (!ComanMethods.isOpenCongrtulationPop) {
                        ComanMethods.isOpenCongrtulationPop = true;
                        youFragment.mstagePopup.stagePopup(activity, null, stage_number, "YouFeed");
                    }
                }
            } else {
                MyDataBuild.getInstance().checkGIFsDownlodable(activity);
                Toast.makeText(activity, "Images are in Process...", Toast.LENGTH_LONG).show();
            }

        } else if ("uplift-zone".equalsIgnoreCase(youFeedDataArrayList.get(postion).getVerb())) {
            // The zone is parsed only when connected. A bad zone string throws
            // NumberFormatException, which is caught, so the tap does nothing.
            boolean isConnected = MyDataBuild.getInstance().notifySocketConnection(activity);

            try {
                if (isConnected) {
                    int current_zone = Integer.parseInt(youFeedDataArrayList.get(postion).getCurrent_zone());
                    if (SharedPreferencesData.getUserMembType(activity).equalsIgnoreCase("guest")) {
                        new GuestAccessDialog(activity, ComanMethods.guest);
                    } else {
                        if (!ComanMethods.isOpenCongrtulationPop) {
                            ComanMethods.isOpenCongrtulationPop = true;
                            youFragment.mupliftZone_popup.upliftZone_Popup(activity, current_zone + "", "you");
                        }
                    }
                } else {
                    MyDataBuild.getInstance().checkGIFsDownlodable(activity);
                    Toast.makeText(activity, "Images are in Process...", Toast.LENGTH_LONG).show();
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (youFeedDataArrayList.get(postion).getVerb().equals("new-member")) {
            // A new-member row opens the first receiver's profile, and profileClick applies its
            // one-second gate.
            String user_id = youFeedDataArrayList.get(postion).getRecievers().get(0).getUser_id().intValue() + "";
            profileClick(user_id, context);
        } else if (youFeedDataArrayList.get(postion).getVerb().equals("welcome-new-member")) {
            ((MainActivity) context).setTab(0);
        } else if (youFeedDataArrayList.get(postion).getVerb().equals("on_live")) {
            // The live player gets the first user's stream id, room id, name and thumbnail as
            // extras. is_liveclick ignores repeat taps for 3000 ms.
            if (!is_liveclick) {
                is_liveclick = true;
                Intent intent = new Intent(activity, PlayerView.class);
                intent.putExtra("streamid", youFeedDataArrayList.get(postion).getUsers().get(0).getStream_id());
                intent.putExtra("roomid", youFeedDataArrayList.get(postion).getUsers().get(0).getRoom_id());
                intent.putExtra("username", youFeedDataArrayList.get(postion).getUsers().get(0).getName());
                intent.putExtra("image", youFeedDataArrayList.get(postion).getUsers().get(0).getUserThumbImage());
                activity.startActivity(intent);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        is_liveclick = false;
                    }
                }, 3000);
            }
        } else if (youFeedDataArrayList.get(postion).getVerb().equals("was_on_live")) {
            String mint_id = String.valueOf(youFeedDataArrayList.get(postion).getMintId());
            if (!detailClicked) {
                detailClicked = true;
                ComanMethods.gotoMintDetail(null, activity, "ACTIVITY_SINGLE_MINT", mint_id, 0, null, youFeedDataArrayList.get(postion).getIs_showroom_member());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        detailClicked = false;
                    }
                }, 3000);
            }
        } else if (youFeedDataArrayList.get(postion).getVerb().equals("showroom-report-to-owners")) {
            // The report popup is opened with the item's report id and false, and no popup gate is
            // checked.
            int report_id = youFeedDataArrayList.get(postion).getReportId();
            youFragment.showReportPopup.showReportPopup(activity, report_id, false);
        }
    }

    /**
     * Sets the button's look from its current text: text equal to "join", ignoring case, gets the
     * filled style and "JOIN"; any other text gets the orange border and "JOINED". It then rebinds
     * every row.
     */
    private void joinTagUpdate(TextView btn) {
        if (btn.getText().toString().equalsIgnoreCase("join")) {
            btn.setBackgroundResource(R.drawable.reply_round_corner);
            btn.setTextColor(context.getResources().getColor(R.color.white));
            btn.setText("JOIN");
        } else {
            btn.setBackgroundResource(R.drawable.orange_border_white_bg);
            btn.setTextColor(context.getResources().getColor(R.color.orange));
            btn.setText("JOINED");
        }
        notifyDataSetChanged();
    }

    /**
     * Only installs a click listener. The join request goes to ComanMethods._Join_Showroom, which
     * gets the button itself so it can update it, and the user id is read from prefs when the
     * click happens.
     */
    private void joinUnjoinShowroom(final TextView joined_btn, final String showroom_tag, final String user_id, final Context context, final Activity activity, final String showroom_Name,
                                    final String showroom_id, final String joinStatus) {

        joined_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String current_user_id = prefs.getString("user_id", "");
                ComanMethods._Join_Showroom(joined_btn, showroom_tag, current_user_id, context, activity, showroom_Name, showroom_id, joinStatus, true, false);
            }
        });
    }

    /**
     * Adds clickable spans over the text already set on feedStr: type "mint" adds mention,
     * star-showroom and hashtag spans, type "showroom" adds showroom spans, and every type adds
     * feed-user and "You"/"Your" spans. Targets are found with indexOf, so only the first
     * occurrence of each gets a span. Finally the text's own click listener is installed.
     */
    private void clickTextRedirection(TextView feedStr, final YouFeedData youFeedDataArrayList_list, String type, CustomViewHolder holder, int postion) {

        if (type.equalsIgnoreCase("mint")) {
            try {
                String arr[] = replace_txt.split(" ");
                String mintDescriptiontxt_temp = feedStr.getText().toString();
                final String mintDescriptiontxt = mintDescriptiontxt_temp;
                final ArrayList<AtMentionedUser> at_users = youFeedDataArrayList_list.getAtMentionedUsers();

                // Each mentioned user's name is split on spaces, and the first two parts are
                // capitalized and joined: "ann lee" becomes "@AnnLee". A name with one part throws
                // at the second index; the catch ends the mention pass for the remaining users.
                for (int j = 0; j < at_users.size(); j++) {
                    String at_mention = "";
                    String[] name_arr = at_users.get(j).getName().split(" ");

                    String first_namee = name_arr[0].substring(0, 1).toUpperCase() + name_arr[0].substring(1).toLowerCase();
                    String last_namee = name_arr[1].substring(0, 1).toUpperCase() + name_arr[1].substring(1).toLowerCase();
                    String name = first_namee + last_namee;

                    at_mention = "@" + name;


                    at_mention = at_mention.replace(" ", "");
                    // Both strings are lowercased so the mention matches regardless of case. The
                    // indices found in the lowercase copy are then used as span bounds in the
                    // original text.
                    String temptxt = mintDescriptiontxt.toLowerCase();
                    String temp_at_mention = at_mention.toLowerCase();
                    if (temptxt.contains(temp_at_mention)) {
                        final int start_index = temptxt.indexOf(temp_at_mention);
                        final int end_index = start_index + temp_at_mention.length();

                        // setMovementMethod comes before the cast on purpose: with a movement
                        // method set, TextView stores its text as a Spannable, which is what lets
                        // the cast succeed. The same order is kept before every setSpan in this
                        // method.
                        feedStr.setMovementMethod(LinkMovementMethod.getInstance());
                        ((Spannable) feedStr.getText()).setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                is_spanclick = true;
                                // The tapped slice is read from the lowercase copy. getuserId
                                // matches it against the rebuilt "@First Last" forms ignoring case
                                // and returns the id, or "" when nothing matches.
                                String userName = temptxt.substring(start_index, end_index);
                                String user_names = getuserId(at_users, userName);
                                profileClick(user_names, context);


                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#000000"));
                                ds.setUnderlineText(false);
                            }
                        }, start_index, end_index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                final String mintDescriptiontxt = feedStr.getText().toString();
                // A showroom mention is "*" plus the name with spaces removed, so "Blue Room" is
                // looked for as "*BlueRoom", with case-sensitive matching. A tap navigates to the
                // matched text with the "*" removed, which is used as the tag.
                final ArrayList<StarMentionedShowroom> star_showroom = youFeedDataArrayList_list.getStarMentionedShowrooms();
                for (int j = 0; j < star_showroom.size(); j++) {
                    String star_mention = "";
                    star_mention = "*" + star_showroom.get(j).getName();
                    star_mention = star_mention.replace(" ", "");
                    if (mintDescriptiontxt.contains(star_mention)) {
                        final int start_index = mintDescriptiontxt.indexOf(star_mention);
                        final int end_index = start_index + star_mention.length();

                        feedStr.setMovementMethod(LinkMovementMethod.getInstance());
                        ((Spannable) feedStr.getText()).setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                is_spanclick = true;
                                String showroom_name_tag = mintDescriptiontxt.substring(start_index, end_index);
                                getShowroomTag(star_showroom, showroom_name_tag);
                                String tag = showroom_name_tag.replace("*", "");
                                ComanMethods.gotoParticularShowroom(context, tag);

                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#e16a2c"));
                                ds.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                                ds.setUnderlineText(false);
                            }
                        }, start_index, end_index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The same star-showroom pass runs again over the current text, so each matched range
            // gets a second span with the same style and action.
            try {
                final String mintDescriptiontxt = feedStr.getText().toString();
                final ArrayList<StarMentionedShowroom> star_showroom = youFeedDataArrayList_list.getStarMentionedShowrooms();
                for (int j = 0; j < star_showroom.size(); j++) {
                    String star_mention = "";
                    star_mention = "*" + star_showroom.get(j).getName();
                    star_mention = star_mention.replace(" ", "");
                    if (mintDescriptiontxt.contains(star_mention)) {
                        final int start_index = mintDescriptiontxt.indexOf(star_mention);
                        final int end_index = start_index + star_mention.length();

                        feedStr.setMovementMethod(LinkMovementMethod.getInstance());
                        ((Spannable) feedStr.getText()).setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                is_spanclick = true;
                                String showroom_name_tag = mintDescriptiontxt.substring(start_index, end_index);
                                getShowroomTag(star_showroom, showroom_name_tag);
                                String tag = showroom_name_tag.replace("*", "");
                                ComanMethods.gotoParticularShowroom(context, tag);

                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#e16a2c"));
                                ds.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                                ds.setUnderlineText(false);
                            }
                        }, start_index, end_index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String mintDescriptiontxt = feedStr.getText().toString();
                // Tags are paired by index. The array from the rendered text gives the visible
                // ranges, and the array from feed_txt_replace_t gives the tag used for navigation.
                // Example: "#sunset" opens HASHTAG_MINTS with "sunset". Navigation happens only
                // with a network connection and only when the visible tag is longer than one
                // character and contains "#".
                String[] hashTagsName = ComanMethods.getHashTags(mintDescriptiontxt);
                String[] hashTagsNames = ComanMethods.getHashTags(feed_txt_replace_t);

                for (int i = 0; i < hashTagsName.length; i++) {
                    final String hashTagsNames_s = hashTagsName[i];
                    final String hashTagsName_s = hashTagsNames[i];
                    if (mintDescriptiontxt.contains(hashTagsNames_s)) {
                        int start_index = mintDescriptiontxt.indexOf(hashTagsNames_s);
                        int end_index = start_index + hashTagsNames_s.length();
                        feedStr.setMovementMethod(LinkMovementMethod.getInstance());
                        ((Spannable) feedStr.getText()).setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                is_spanclick = true;
                                if (AppCommon.isNetworkAvailable(activity)) {
                                    if (hashTagsNames_s.length() > 1) {
                                        if (hashTagsNames_s.contains("#")) {
                                            final String text = hashTagsName_s.substring(1);
                                            ComanMethods.gotoMintDetail(null, activity, "HASHTAG_MINTS", text, 0, null);
                                        }
                                    }
                                } else {
                                    Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                                ds.setColor(Color.parseColor("#000000"));
                                ds.setUnderlineText(false);
                            }
                        }, start_index, end_index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type.equalsIgnoreCase("showroom")) {
            try {
                final String mintDescriptiontxt = feedStr.getText().toString();
                // For showroom verbs, the spans come from the item's showrooms list. A tap opens
                // every word in the whole sentence that starts with "*", with the star removed,
                // not only the word that was tapped.
                final ArrayList<Showroom> star_showroom = youFeedDataArrayList_list.getShowrooms();
                for (int j = 0; j < star_showroom.size(); j++) {
                    String star_mention = "";
                    star_mention = "*" + star_showroom.get(j).getShowroomName();
                    star_mention = star_mention.replace(" ", "");
                    if (mintDescriptiontxt.contains(star_mention)) {
                        final int start_index = mintDescriptiontxt.indexOf(star_mention);
                        final int end_index = start_index + star_mention.length();

                        feedStr.setMovementMethod(LinkMovementMethod.getInstance());
                        ((Spannable) feedStr.getText()).setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                is_spanclick = true;
                                String showroom_name_tag = mintDescriptiontxt.substring(start_index, end_index);
                                getJoinedShowroomTag(star_showroom, showroom_name_tag);
                                String[] arr = mintDescriptiontxt.split(" ");
                                for (int i = 0; i < arr.length; i++) {
                                    if (arr[i].startsWith("*")) {
                                        String tag = arr[i].replace("*", "");
                                        ComanMethods.gotoParticularShowroom(context, tag);
                                    }
                                }

                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#e16a2c"));
                                ds.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                                ds.setUnderlineText(false);
                            }
                        }, start_index, end_index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            final String actvityFeedText = feedStr.getText().toString();
            // Each feed user's name gets a span on its first occurrence in the rendered text. A
            // tap looks the name up again ignoring case and opens that user's profile. A null name
            // throws, and the catch ends the pass.
            final ArrayList<User> feed_users = youFeedDataArrayList_list.getUsers();

            if (feed_users != null) {
                if (feed_users.size() > 0) {
                    for (int i = 0; i < feed_users.size(); i++) {
                        String feed_username;
                        feed_username = feed_users.get(i).getName();
                        if (actvityFeedText.contains(feed_username)) {
                            final int start_index = actvityFeedText.indexOf(feed_username);
                            final int end_index = start_index + feed_username.length();

                            feedStr.setMovementMethod(LinkMovementMethod.getInstance());
                            ((Spannable) feedStr.getText()).setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View view) {
                                    is_spanclick = true;
                                    String username = actvityFeedText.substring(start_index, end_index);
                                    String user_id = getFeedUserId(feed_users, username);
                                    profileClick(user_id, context);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(Color.parseColor("#4a4a4a"));
                                    ds.setUnderlineText(false);
                                }
                            }, start_index, end_index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String user_name_type = feedStr.getText().toString();
            // "Your" is preferred to "You", and the span covers the first occurrence: 4 or 3
            // characters from its index. For "Your mint …" the span is 0 to 4. Matching is
            // case-sensitive, and the span opens the signed-in user's own profile.
            if (user_name_type.contains("You") || user_name_type.contains("Your")) {
                int final_data = 0;
                int final_data_imp = 0;

                if (user_name_type.contains("Your")) {
                    final_data = user_name_type.indexOf("Your");
                    final_data_imp = final_data + 4;
                } else {
                    final_data = user_name_type.indexOf("You");
                    final_data_imp = final_data + 3;
                }

                feedStr.setMovementMethod(LinkMovementMethod.getInstance());
                ((Spannable) feedStr.getText()).setSpan(new ClickableSpan() {
                               @Override
                               public void onClick(View view) {
                                   is_spanclick = true;
                                   String user_id = prefs.getString("user_id", "");
                                   profileClick(user_id, context);
                               }

                               @Override
                               public void updateDrawState(TextPaint ds) {
                                   super.updateDrawState(ds);
                                   ds.setColor(Color.parseColor("#4a4a4a"));
                                   ds.setUnderlineText(false);
                               }
                           }

                        , final_data, final_data_imp, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A tap on a span sets is_spanclick, so when the same tap reaches this listener it is
        // swallowed and the flag cleared. A tap on plain text goes on to Navigation with the
        // position captured when the row was bound.
        feedStr.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!is_spanclick) {
                    Navigation(holder, postion, false);
                } else {
                    is_spanclick = false;
                }
            }
        });
    }

    /**
     * Returns the id of the first user whose name equals the tapped text ignoring case, or "" when
     * none does.
     */
    private String getFeedUserId(List<User> feed_users, String user_namee) {
        for (int i = 0; i < feed_users.size(); i++) {
            if (user_namee.equalsIgnoreCase(feed_users.get(i).getName())) {
                return feed_users.get(i).getUserId().toString();
            }
        }
        return "";
    }

    /**
     * Compares the tapped text with "*" plus each name, with the name's spaces kept, ignoring
     * case. It returns the first matching name, or "" when none matches.
     */
    private String getShowroomTag(List<StarMentionedShowroom> star_showroom, String showroom_name_tagg) {
        for (int i = 0; i < star_showroom.size(); i++) {
            if (showroom_name_tagg.equalsIgnoreCase("*" + star_showroom.get(i).getName())) {
                return star_showroom.get(i).getName();
            }
        }
        return "";
    }

    /**
     * Does the same lookup as getShowroomTag, but over the joined-showroom list and its showroom
     * names.
     */
    private String getJoinedShowroomTag(List<Showroom> star_showroom, String showroom_name_tagg) {
        for (int i = 0; i < star_showroom.size(); i++) {
            if (showroom_name_tagg.equalsIgnoreCase("*" + star_showroom.get(i).getShowroomName())) {
                return star_showroom.get(i).getShowroomName();
            }
        }
        return "";
    }

    private String getuserId(List<AtMentionedUser> at_mention_username, String userName) {
        for (int i = 0; i < at_mention_username.size(); i++) {
            String[] name_arr = at_mention_username.get(i).getName().split(" ");
            String first_namee = name_arr[0].substring(0, 1).toUpperCase() + name_arr[0].substring(1).toLowerCase();
            String last_namee = name_arr[1].substring(0, 1).toUpperCase() + name_arr[1].substring(1).toLowerCase();
            String name = first_namee + last_namee;
            if (userName.equalsIgnoreCase("@" + name)) {
                return at_mention_username.get(i).getId();
            }

        }
        return "";
    }

    @Override
    public int getItemCount() {
        // The count comes from the static list, so it reflects whichever list the most recently
        // constructed adapter stored.
        return youFeedDataArrayList.size();
    }

    /**
     * Opens a profile once, then ignores further profile and showroom taps for 1000 ms, because
     * this gate is shared with the showroom branches of Navigation.
     */
    private void profileClick(String user_id, Context context) {
        if (makeSingleClickEvent) {
            makeSingleClickEvent = false;
            ComanMethods.gotoProfile(user_id, context);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    makeSingleClickEvent = true;
                }
            }, 1000);
        }
    }

    @Override
    public void response(String response, String Tag, int pos) {
        // Only the YouCountUpdation tag is handled. The reply is parsed as JSON and its Status
        // field checked, and parse errors are printed.
        if (Tag.equals("YouCountUpdation")) {
            try {
                JSONObject object = new JSONObject(response);
                if (object.has("Status")) {
                    if (object.getString("Status").equalsIgnoreCase("Success")) {

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * An inner, non-static class, so it reads the adapter's context field for fonts. That field is
     * set in the constructor, before any holder can be created.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView profile_you;
        TextView ActivityFeedText;
        TextView time_text_you;
        TextView user_name, activity;
        TextView showroom_name;
        SimpleDraweeView mint_image;
        ImageView level_image, play_btn;
        TextView Joined_btn;
        RelativeLayout Relmint_image, main_layout;
        View temp;

        public CustomViewHolder(View view) {
            super(view);

            profile_you = (SimpleDraweeView) view.findViewById(R.id.profile_you);
            // The row's main sentence lives in the view with id follower_name. It is limited to
            // four lines and uses the 55 Roman font from Common_fonts.
            ActivityFeedText = (TextView) view.findViewById(R.id.follower_name);
            ActivityFeedText.setMaxLines(4);
            ActivityFeedText.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
            mint_image = (SimpleDraweeView) view.findViewById(R.id.mint_image);
            level_image = (ImageView) view.findViewById(R.id.level_image);
            showroom_name = (TextView) view.findViewById(R.id.showroom_name);
            main_layout = (RelativeLayout) view.findViewById(R.id.main_layout);
            play_btn = (ImageView) view.findViewById(R.id.play_btn);
            Joined_btn = (TextView) view.findViewById(R.id.Joined_btn);
            Joined_btn.setTypeface(Common_fonts.getHelveticaNeueLTStd45(context));
            Relmint_image = (RelativeLayout) view.findViewById(R.id.Relmint_image);
            temp = view.findViewById(R.id.temp);
        }
    }
}
