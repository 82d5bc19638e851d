/*
 * Shows the comments on one mint as list rows and lets the logged-in user act on them. Each row
 * can carry an attached image or GIF, an inline list of replies, and swipe actions for delete,
 * edit or report, chosen by who the user is. getView inflates or reuses a row. It picks the media
 * source from the comment's from, media_from, media_type and media_url strings, and wires click
 * handlers. ReplyComments then draws one child view per reply inside that row. Deletes run in
 * AsyncTask subclasses that call the server with OkHttp and change the shared comment list on the
 * UI thread before notifyDataSetChanged. Reports go through MintShowRequestHandler and come back
 * through response.
 */
package com.brimeria.complimint.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.brimeria.R;
import com.brimeria.add_mint_showroom.MultiImageSelection.SingleImageVideo;
import com.brimeria.complimint.ComplimintPopup;
import com.brimeria.complimint.modal.Comment;
import com.brimeria.complimint.modal.CommentUser;
import com.brimeria.dialogs.CancelDialogAddMint;
import com.brimeria.dialogs.GuestAccessDialog;
import com.brimeria.interfaces.CommentReply;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MyUtils;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter is its own MintShowResponseHandler. The constructor sets responseHandler to this, so
 * any answer to a request made through requestHandler arrives in response below. There it is
 * routed by the tag string that was sent with the request, such as reportcmt.
 */
public class CommentAdapter extends BaseAdapter implements MintShowResponseHandler {
    private LayoutInflater l_Inflater;
    /**
     * This is the caller's list object, stored by reference in the constructor. Removals done here
     * by deleteres, reportres and deleteReplyRes therefore change the caller's data too. Each
     * removal is followed by notifyDataSetChanged so the list view redraws from the changed list.
     */
    private ArrayList<Comment> AdaptercommentList;
    /**
     * This is the popup's input field. editComments loads a comment's text into it for editing,
     * and the delete path clears it. Any text the user was typing is lost when either of those
     * runs.
     */
    private MultiAutoCompleteTextView edttextComment;
    int x, y;
    /**
     * Guards against opening a second confirm dialog while one is showing. It is set true when a
     * delete, reply delete or report dialog opens, and set back to false when that dialog's Keep
     * or Yes button is pressed. One field serves every row and every reply, so while any dialog is
     * open, taps on other rows' delete or report buttons do nothing.
     */
    boolean is_opendialog=false;
    private TextView txtAddComment;
    Context mContext;
    String user_id;
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    ComplimintPopup complimintPopup;
    CommentViewHolder holder;
    public static int rowIndex = 0;
    /**
     * Holds the trimmed text of the comment being edited, set by editComments. It is static, so
     * every instance of the adapter shares the same value.
     */
    public static String toUpdatetext = "";
    public SharedPreferences  prefs;
    /**
     * These are highlight flags, indexed by row position and read by getView to tint each row. The
     * field is static but is assigned from the constructor argument. Building a new adapter
     * therefore replaces the flags for every existing instance as well.
     */
    public static ArrayList<Boolean> isRowSelected;
    private DisplayImageOptions options1;
    private int notification_status;
    int mintRowPosition ;
    CommentReply commentReply;
    String mintUserId;
    public MyUtils myUtils;
    public ComanMethods mComanMethods;

    /**
     * Stores the popup's views, its lists and the callback objects, then builds the shared avatar
     * options. After the constructor returns, getView can run at once. mintUserId and commentReply
     * are kept only to be passed on when the full reply page is opened from view more.
     */
    public CommentAdapter(Context context, ArrayList<Comment> commentList, MultiAutoCompleteTextView editTextComment,
                          TextView txtAddComment, int mintRowPos, ArrayList<Boolean> isRowSelected,
                          String user_id, ComplimintPopup complimintPopup,CommentReply commentReply,String mintUserId) {
        this.user_id = user_id;
        this.mContext = context;
        this.AdaptercommentList = commentList;
        this.edttextComment = editTextComment;
        this.txtAddComment = txtAddComment;
        this.mintRowPosition = mintRowPos;
        this.isRowSelected = isRowSelected;
        this.complimintPopup = complimintPopup;
        this.commentReply = commentReply;
        this.mintUserId = mintUserId;
        this.responseHandler = this;
        this.requestHandler = new MintShowRequestHandler();
        this.l_Inflater = (LayoutInflater) mContext
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        myUtils = new MyUtils();
        // Avatar display options. Images are drawn through CircleBitmapDisplayer, cached in memory
        // and on disk, and decoded with in-sample scaling. When the URL is empty or the load
        // fails, they fall back to the default profile picture. getView passes an empty string for
        // users without a thumbnail and relies on that fallback.
        options1 = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.default_profile_picture)
                .showImageOnFail(R.drawable.default_profile_picture)
                .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .considerExifParams(true)
                .displayer(new CircleBitmapDisplayer(0, 0)).build();
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    @Override
    public int getCount() {
        return AdaptercommentList.size();
    }

    @Override
    public Object getItem(int position) {
        return AdaptercommentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when a comment is removed. BaseAdapter's
        // hasStableIds stays false, so the list view does not count on these ids staying the same
        // across data changes.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final View view1;
        // With no recycled view, a fresh row is inflated and all its children are looked up once
        // into a new holder, stored as the view's tag. A recycled view gives back its holder from
        // the tag instead. Either way the field holder ends up pointing at the row bound last, and
        // the listeners below use it only during this call.
        if (view == null) {
            l_Inflater = (LayoutInflater) mContext
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            view1 = l_Inflater.inflate(R.layout.comment_list_child, null);
            holder = new CommentViewHolder();
            holder.comment_txt = (TextView) view1.findViewById(R.id.text);
            holder.username = (TextView) view1.findViewById(R.id.username);
            holder.img = (ImageView) view1.findViewById(R.id.img);
            holder.time = (TextView) view1.findViewById(R.id.comment_date);
            holder.layout = (RelativeLayout) view1.findViewById(R.id.front);
            holder.linearContextMenu = (LinearLayout) view1.findViewById(R.id.linearContextMenu);
            holder.swipeLayout = (SwipeRevealLayout) view1.findViewById(R.id.swipe_layout);
            holder.linFlag = (LinearLayout) view1.findViewById(R.id.linFlag);
            holder.linDelete = (LinearLayout) view1.findViewById(R.id.linDelete);
            holder.linEdit = (LinearLayout) view1.findViewById(R.id.linEdit);
            holder.flag_txt = (TextView)view1.findViewById(R.id.flag_txt);
            holder.delete_txt = (TextView) view1.findViewById(R.id.delete_txt);
            holder.edit_txt = (TextView) view1.findViewById(R.id.edit_txt);
            holder.bottom_cardview = (CardView) view1.findViewById(R.id.bottom_cardview);
            // The media card's top margin from the layout is saved once, at inflate time. Further
            // down, a comment without text overwrites that margin with 10. When a recycled row
            // later shows a comment that has text, this saved value is how the original margin is
            // put back.
            holder.cardTopMargin = ((ViewGroup.MarginLayoutParams) holder.bottom_cardview.getLayoutParams()).topMargin;
            holder.gif_image = (ImageView) view1.findViewById(R.id.gif_image);
            holder.add_reply_txt = (TextView) view1.findViewById(R.id.add_reply_txt);
            holder.view_more = (TextView) view1.findViewById(R.id.view_more);
            holder.reply_linear = (LinearLayout) view1.findViewById(R.id.reply_linear);

            holder.username.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext),Typeface.BOLD);
            holder.time.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            holder.flag_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            holder.delete_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            holder.edit_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            holder.add_reply_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            holder.view_more.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));

            holder.img.setTag(holder);
            holder.layout.setTag(holder);
            view1.setTag(holder);
        } else {
            holder = (CommentViewHolder) view.getTag();
            view1 = view;
        }

        // A from value of local marks a comment posted from this device that the server has not
        // yet returned. Its media is drawn in a fixed 200 by 180 pixel box, unlike server rows,
        // which are sized from their stored width and height. An empty media_url hides the card
        // entirely.
        if (AdaptercommentList.get(position).getFrom().equalsIgnoreCase("local")) {
            if (AdaptercommentList.get(position).getMedia_url().isEmpty()){
                holder.bottom_cardview.setVisibility(View.GONE);
            }else {
                holder.bottom_cardview.setVisibility(View.VISIBLE);
                holder.gif_image.getLayoutParams().width = 200;
                holder.gif_image.getLayoutParams().height = 180;
                if (AdaptercommentList.get(position).getMedia_url().startsWith("giphy")) {
                    String[] parts = AdaptercommentList.get(position).getMedia_url().split("_");
                    // Every Glide load in this adapter turns off the disk cache but keeps the
                    // memory cache. A thumbnail that has been dropped from memory is fetched again
                    // from its source. The override call fixes the decoded size to the box given
                    // here.
                    Glide.with(mContext).load("https://media0.giphy.com/media/" + parts[1] + "/200.gif")
                            .override(200, 180)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                            .into(holder.gif_image);
                } else if (AdaptercommentList.get(position).getMedia_url().startsWith("http")) {
                    Glide.with(mContext).load(AdaptercommentList.get(position).getMedia_url())
                            .override(200, 180)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                            .into(holder.gif_image);
                } else {
                    Glide.with(mContext).load("file://" + AdaptercommentList.get(position).getMedia_url())
                            .override(200, 180)
                            .placeholder(R.drawable.gallery_placeholder)
                            .centerCrop()
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                            .into(holder.gif_image);
                }
            }
        }else if (AdaptercommentList.get(position).getFrom().equalsIgnoreCase("res")) {
            if (AdaptercommentList.get(position).getMedia_url().isEmpty()){
                holder.bottom_cardview.setVisibility(View.GONE);
            }else {
                holder.bottom_cardview.setVisibility(View.VISIBLE);
                int width=Integer.parseInt(AdaptercommentList.get(position).getWidth());
                int height=Integer.parseInt(AdaptercommentList.get(position).getHeight());
                // Worked example: a width of 300 on a screen with density 2.0 converts to 600
                // pixels, and halving gives 300. On a density 3.0 screen the same width gives 900
                // / 2 = 450. The result is truncated to an int for both the layout size and the
                // Glide override.
                float x_conv = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, mContext.getResources().getDisplayMetrics())/2;
                float y_conv = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, mContext.getResources().getDisplayMetrics())/2;

                holder.gif_image.getLayoutParams().width = (int) x_conv;
                holder.gif_image.getLayoutParams().height = (int) y_conv;

                // media_from selects the source scheme. A value of local uses the same prefix
                // rules as an unconfirmed comment, with no placeholder or centre crop. A value of
                // get builds a URL from a stored name, and get_edit loads media_url directly. Any
                // other value leaves the image view with whatever it held before.
                if (AdaptercommentList.get(position).getMedia_from().equalsIgnoreCase("local")){
                    if (AdaptercommentList.get(position).getMedia_url().startsWith("giphy")) {
                        String[] parts = AdaptercommentList.get(position).getMedia_url().split("_");
                        Glide.with(mContext).load("https://media0.giphy.com/media/" + parts[1] + "/200.gif")
                                .override((int) x_conv, (int) y_conv)
                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                                .into(holder.gif_image);
                    } else if (AdaptercommentList.get(position).getMedia_url().startsWith("http")) {
                        Glide.with(mContext).load(AdaptercommentList.get(position).getMedia_url())
                                .override((int) x_conv, (int) y_conv)
                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                                .into(holder.gif_image);
                    } else {
                        Glide.with(mContext).load("file://" + AdaptercommentList.get(position).getMedia_url())
                                .override((int) x_conv, (int) y_conv)
                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                                .into(holder.gif_image);
                    }

                }else if (AdaptercommentList.get(position).getMedia_from().equalsIgnoreCase("get")){
                    // For server media of type gif, the giphy and http prefixes are checked first.
                    // A bare name is then turned into a hosted image URL, with the original height
                    // as the h_ parameter and media_type as the extension. Any other media type
                    // uses a second host, where the name gets a _mint suffix. For example, name
                    // abc with type jpg ends in photos/abc_mint.jpg.
                    if (AdaptercommentList.get(position).getMedia_type().equalsIgnoreCase("gif")){
                        if (AdaptercommentList.get(position).getMedia_url().startsWith("giphy")) {
                            String[] parts = AdaptercommentList.get(position).getMedia_url().split("_");
                            Glide.with(mContext).load("https://media0.giphy.com/media/" + parts[1] + "/200.gif")
                                    .override((int) x_conv, (int) y_conv)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                                    .into(holder.gif_image);
                        } else if (AdaptercommentList.get(position).getMedia_url().startsWith("http")) {
                            Glide.with(mContext).load(AdaptercommentList.get(position).getMedia_url())
                                    .override((int) x_conv, (int) y_conv)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                                    .into(holder.gif_image);
                        } else {

                            String cloudImágeUrl = "https://res.cloudinary.com/example-account/image/upload/e_improve,h_"
                                    + AdaptercommentList.get(position).getOriginal_height()
                                    + "/v1611740163/app-live/photos/"
                                    + AdaptercommentList.get(position).getMedia_url() + "."
                                    + AdaptercommentList.get(position).getMedia_type();

                            Glide.with(mContext)
                                    .load(cloudImágeUrl)
                                    .override((int) x_conv, (int) y_conv)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                                    .into(holder.gif_image);
                        }
                    }else {

                        String cloudImágeUrl = "https://images.app.example/photos/"
                                + AdaptercommentList.get(position).getMedia_url() + "_mint."
                                + AdaptercommentList.get(position).getMedia_type();

                        Glide.with(mContext)
                                .load(cloudImágeUrl)
                                .override((int) x_conv, (int) y_conv)
                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                                .into(holder.gif_image);
                    }

                }else if (AdaptercommentList.get(position).getMedia_from().equalsIgnoreCase("get_edit")) {
                    // An edited comment's media_url is used as the load source without any prefix
                    // checks or URL building.
                    Glide.with(mContext)
                            .load(AdaptercommentList.get(position).getMedia_url())
                            .override((int) x_conv, (int) y_conv)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                            .into(holder.gif_image);
                }


            }

        }
        // These ids are trimmed before comparison. The logged-in id is read from the default
        // SharedPreferences key user_id and is empty when absent. All four are effectively final
        // and are captured by the delete listener, so its dialog wording follows the ids seen when
        // this row was bound.
        String comment_id = AdaptercommentList.get(position).getComment_id().trim();
        String CommentUserId =AdaptercommentList.get(position).getUser_id().trim();
        String mint_owner_id = AdaptercommentList.get(position).getMint_owner_id().trim();
        String loged_userid = prefs.getString("user_id","").trim();

        // Swipe actions: an unconfirmed local comment gets none. Its author may delete and edit,
        // the mint owner or an admin may only delete, and anyone else may only report. The checks
        // run in that order, so an author who also owns the mint still gets edit. All comparisons
        // ignore case, and admin status is the string yes.
        if (AdaptercommentList.get(position).getFrom().equalsIgnoreCase("local")){
            holder.linDelete.setVisibility(View.GONE);
            holder.linEdit.setVisibility(View.GONE);
            holder.linFlag.setVisibility(View.GONE);
        }else{
            if (loged_userid.equalsIgnoreCase(CommentUserId)) {
                holder.linDelete.setVisibility(View.VISIBLE);
                holder.linEdit.setVisibility(View.VISIBLE);
                holder.linFlag.setVisibility(View.GONE);
            }else if(mint_owner_id.equalsIgnoreCase(loged_userid)) {
                holder.linDelete.setVisibility(View.VISIBLE);
                holder.linEdit.setVisibility(View.GONE);
                holder.linFlag.setVisibility(View.GONE);
            }else if(SharedPreferencesData.getAdminStatus(mContext).equalsIgnoreCase("yes")){
                holder.linDelete.setVisibility(View.VISIBLE);
                holder.linEdit.setVisibility(View.GONE);
                holder.linFlag.setVisibility(View.GONE);
            }
            else {
                holder.linDelete.setVisibility(View.GONE);
                holder.linEdit.setVisibility(View.GONE);
                holder.linFlag.setVisibility(View.VISIBLE);
            }
        }


        // Closes the swipe menu on every bind, so a recycled row that was swiped open for another
        // comment does not appear open for this one.
        holder.swipeLayout.close(true);

        String loggeduserid = prefs.getString("user_id", "");
        String commentUserid = AdaptercommentList.get(position).getUser_id();
        // Time label rules. Unconfirmed comments, and any whose time string is already posting...,
        // show posting.... Otherwise 0 minutes ago, In 0 minutes and Just now all show Just now.
        // Any other value goes through CommanFun.TimeFormat. When is_edited is the string 1, -
        // Edited is appended, so an edited comment timed 0 minutes ago reads Just now - Edited.
        if (AdaptercommentList.get(position).getFrom().equalsIgnoreCase("local")){
            holder.time.setText("posting...");
        }else if (AdaptercommentList.get(position).getComment_time().equalsIgnoreCase("posting...")){
            holder.time.setText("posting...");
        }else {
            if (AdaptercommentList.get(position).getIs_edited().equalsIgnoreCase("1")) {
                if(AdaptercommentList.get(position).getComment_time().equalsIgnoreCase("0 minutes ago") ||
                        AdaptercommentList.get(position).getComment_time().equalsIgnoreCase("In 0 minutes")){
                    holder.time.setText("Just now - Edited");
                }else if(AdaptercommentList.get(position).getComment_time().equalsIgnoreCase("Just now")) {
                    holder.time.setText("Just now - Edited");
                }else {
                    holder.time.setText(CommanFun.TimeFormat(AdaptercommentList.get(position).getComment_time()) + " - Edited");
                }

            } else {
                if(AdaptercommentList.get(position).getComment_time().equalsIgnoreCase("0 minutes ago") ||
                        AdaptercommentList.get(position).getComment_time().equalsIgnoreCase("In 0 minutes")){
                    holder.time.setText("Just now");
                }else if(AdaptercommentList.get(position).getComment_time().equalsIgnoreCase("Just now")){
                    holder.time.setText("Just now");
                }else {
                    holder.time.setText(CommanFun.TimeFormat(AdaptercommentList.get(position).getComment_time()));
                }
            }

        }

        // The Java literal "\\\\" is two backslash characters, so each doubled backslash in the
        // stored text is collapsed to one before display. The comment's mentioned users are passed
        // along with the text to setTextWithColorRedirecitonComment. The context is cast to
        // Activity, so this adapter must be built with an Activity context.
        String com_txt=AdaptercommentList.get(position).getComment_text().replace("\\\\", "\\");
        ArrayList<CommentUser> commentUserList=new ArrayList<>();
        commentUserList=AdaptercommentList.get(position).getUsersMentioned();
        myUtils.setTextWithColorRedirecitonComment(holder.comment_txt, com_txt, (Activity) mContext,commentUserList);
        holder.username.setText(AdaptercommentList.get(position).getUser_name());

        // With no text, the text view is hidden and the media card's top margin is set to 10
        // pixels, so the card moves up under the name. With text, the margin saved in the holder
        // when the row was inflated is restored, because the holder may have come from a row that
        // had no text.
        if (AdaptercommentList.get(position).getComment_text().isEmpty()) {
            holder.comment_txt.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) holder.bottom_cardview.getLayoutParams();
            marginParams.topMargin = 10;
            holder.bottom_cardview.setLayoutParams(marginParams);

        }else {
            holder.comment_txt.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) holder.bottom_cardview.getLayoutParams();
            marginParams.topMargin = holder.cardTopMargin;
            holder.bottom_cardview.setLayoutParams(marginParams);
        }
        // The avatar is always visible. When there is no thumbnail URL, the default picture is
        // shown.
        if (!AdaptercommentList.get(position).getUser_thumb_image().isEmpty()) {
            holder.img.setVisibility(View.VISIBLE);
            ImageLoader.getInstance()
                    .displayImage(AdaptercommentList.get(position).getUser_thumb_image(), holder.img, options1);
        } else {
            holder.img.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage("", holder.img, options1);
        }


        // A row whose flag is true gets a light blue background; otherwise it gets white. The
        // catch also covers a flags list shorter than the comment list, or one that is null. In
        // that case the exception is printed and the recycled background stays as it was.
        try {
            if(isRowSelected.get(position)){
                holder.layout.setBackgroundColor(Color.parseColor("#EFF8FB"));
            }else{
                holder.layout.setBackgroundColor(Color.parseColor("#FFFFFF"));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // position is final and captured. When the avatar is tapped, the comment is read from the
        // list again at that position, so the profile opened is whichever comment sits there at
        // tap time.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComanMethods.gotoProfile(AdaptercommentList.get(position).getUser_id(), mContext);
            }
        });

        // Long-press listeners on the avatar, name, text, time and whole row all return false, so
        // every long press is reported as not handled. Registering them also makes these views
        // long-clickable.
        holder.img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });
        holder.username.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });
        holder.comment_txt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });
        holder.time.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });

        view1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                return false;
            }
        });


        // The delete flow starts by cancelling any reply in progress in the popup. Guests only see
        // the guest dialog. Other users have the input cleared and the post button reset to Post,
        // then see a confirm dialog, unless one is already open.
        holder.linDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complimintPopup.ReplyCancel();
                if (SharedPreferencesData.getUserMembType(mContext).equalsIgnoreCase("guest")) {
                    new GuestAccessDialog(mContext, ComanMethods.guest);
                }else {
                    edttextComment.getText().clear();
                    txtAddComment.setText("Post");
                    if(!is_opendialog){
                        is_opendialog=true;

                        CancelDialogAddMint mSureLogoutDialog=new CancelDialogAddMint(mContext);
                        mSureLogoutDialog.displayDialog();

                        // The author and the mint owner get the same wording, and an admin gets
                        // the remove wording. The delete action is hidden above for users who are
                        // none of these. If such a user did reach this point, the dialog would
                        // keep the texts it was built with.
                        if (loged_userid.equalsIgnoreCase(CommentUserId) || mint_owner_id.equalsIgnoreCase(loged_userid)){
                            mSureLogoutDialog.edit_list_title.setText("Delete this CompliMint?");
                            mSureLogoutDialog.edit_list_subtitle.setVisibility(View.VISIBLE);
                            mSureLogoutDialog.edit_list_subtitle.setText("Your CompliMint will be deleted.");
                            mSureLogoutDialog.keep.setText("Keep");
                            mSureLogoutDialog.yes.setText("Yes");
                        }else if (SharedPreferencesData.getAdminStatus(mContext).equalsIgnoreCase("yes")){
                            mSureLogoutDialog.edit_list_title.setText("Delete this Members CompliMint?");
                            mSureLogoutDialog.edit_list_subtitle.setVisibility(View.VISIBLE);
                            mSureLogoutDialog.edit_list_subtitle.setText("This compliMint will no longer be viewable to anyone.");
                            mSureLogoutDialog.keep.setText("CANCEL");
                            mSureLogoutDialog.yes.setText("REMOVE");
                        }

                        // Yes clears the dialog guard, dismisses the dialog and reads the comment
                        // id again at tap time before starting the delete. Keep only clears the
                        // guard and dismisses.
                        mSureLogoutDialog.yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                is_opendialog=false;

                                mSureLogoutDialog.dissmisDialog();
                                String complimintId =  AdaptercommentList.get(position).getComment_id();

                                deleteComplimint(complimintId, position , isRowSelected);
                            }
                        });
                        mSureLogoutDialog.keep.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                is_opendialog=false;
                                mSureLogoutDialog.dissmisDialog();

                            }
                        });
                    }


                }

            }
        });

        // Edit is visible only to the comment's author. Guests are stopped here before
        // editComments takes over the shared input.
        holder.linEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesData.getUserMembType(mContext).equalsIgnoreCase("guest")) {
                    new GuestAccessDialog(mContext, ComanMethods.guest);
                }else {
                    editComments(position, isRowSelected);
                }

            }
        });

        // Reporting shows a fixed confirm dialog. The report request itself is sent only from its
        // Report button, and the same guard flag blocks a second dialog. Cancel clears the flag
        // and dismisses the dialog without sending anything.
        holder.linFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesData.getUserMembType(mContext).equalsIgnoreCase("guest")) {
                    new GuestAccessDialog(mContext, ComanMethods.guest);
                }else {
                    if(!is_opendialog){
                        is_opendialog=true;


                        CancelDialogAddMint mSureLogoutDialog=new CancelDialogAddMint(mContext);
                        mSureLogoutDialog.displayDialog();

                        mSureLogoutDialog.edit_list_title.setText("Report CompliMint?");
                        mSureLogoutDialog.edit_list_subtitle.setVisibility(View.VISIBLE);
                        mSureLogoutDialog.edit_list_subtitle.setText("You will see this CompliMint, unless it\n has been flagged 3 times.");
                        mSureLogoutDialog.keep.setText("Cancel");
                        mSureLogoutDialog.yes.setText("Report");
                        mSureLogoutDialog.yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                is_opendialog=false;
                                mSureLogoutDialog.dissmisDialog();
                                reportInapropriat(position);
                            }
                        });
                        mSureLogoutDialog.keep.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                is_opendialog=false;
                                mSureLogoutDialog.dissmisDialog();

                            }
                        });
                    }
                }


            }
        });

        // Tapping the media opens SingleImageVideo with type image, from comment, and the original
        // width and height as extras. Only server rows, where from is res, react to the tap; taps
        // on unconfirmed rows do nothing. The path is built like the thumbnail's, but a giphy id
        // points to the full giphy.gif instead of the 200.gif preview.
        holder.gif_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdaptercommentList.get(position).getFrom().equalsIgnoreCase("res")) {
                    if (AdaptercommentList.get(position).getMedia_from().equalsIgnoreCase("local")){
                        if (AdaptercommentList.get(position).getMedia_url().startsWith("giphy")) {
                            String[] parts = AdaptercommentList.get(position).getMedia_url().split("_");
                            Intent intent = new Intent(mContext, SingleImageVideo.class);
                            intent.putExtra("type", "image");
                            intent.putExtra("from", "comment");
                            intent.putExtra("width", AdaptercommentList.get(position).getOriginal_width());
                            intent.putExtra("height", AdaptercommentList.get(position).getOriginal_height());
                            intent.putExtra("path", "https://media4.giphy.com/media/" + parts[1] + "/giphy.gif");
                            mContext.startActivity(intent);
                        } else if (AdaptercommentList.get(position).getMedia_url().startsWith("http")) {
                            Intent intent = new Intent(mContext, SingleImageVideo.class);
                            intent.putExtra("type", "image");
                            intent.putExtra("from", "comment");
                            intent.putExtra("width", AdaptercommentList.get(position).getOriginal_width());
                            intent.putExtra("height", AdaptercommentList.get(position).getOriginal_height());
                            intent.putExtra("path", AdaptercommentList.get(position).getMedia_url());
                            mContext.startActivity(intent);
                        } else {
                            if (AdaptercommentList.get(position).getMedia_url().endsWith(".gif")){
                                Intent intent = new Intent(mContext, SingleImageVideo.class);
                                intent.putExtra("type", "image");
                                intent.putExtra("from", "comment");
                                intent.putExtra("width", AdaptercommentList.get(position).getOriginal_width());
                                intent.putExtra("height", AdaptercommentList.get(position).getOriginal_height());
                                intent.putExtra("path", "file://"+AdaptercommentList.get(position).getMedia_url());
                                mContext.startActivity(intent);
                            }else {
                                Intent intent = new Intent(mContext, SingleImageVideo.class);
                                intent.putExtra("type", "image");
                                intent.putExtra("from", "comment");
                                intent.putExtra("width", AdaptercommentList.get(position).getOriginal_width());
                                intent.putExtra("height", AdaptercommentList.get(position).getOriginal_height());
                                intent.putExtra("path", "file://"+AdaptercommentList.get(position).getMedia_url());
                                mContext.startActivity(intent);
                            }
                        }
                    }else if (AdaptercommentList.get(position).getMedia_from().equalsIgnoreCase("get")){
                        if (AdaptercommentList.get(position).getMedia_url().startsWith("giphy")){
                            String[] parts = AdaptercommentList.get(position).getMedia_url().split("_");
                            Intent intent = new Intent(mContext, SingleImageVideo.class);
                            intent.putExtra("type", "image");
                            intent.putExtra("from", "comment");
                            intent.putExtra("width", AdaptercommentList.get(position).getOriginal_width());
                            intent.putExtra("height", AdaptercommentList.get(position).getOriginal_height());
                            intent.putExtra("path", "https://media4.giphy.com/media/" + parts[1] + "/giphy.gif");
                            mContext.startActivity(intent);
                        }else if (AdaptercommentList.get(position).getMedia_url().startsWith("http")){
                            Intent intent = new Intent(mContext, SingleImageVideo.class);
                            intent.putExtra("type", "image");
                            intent.putExtra("from", "comment");
                            intent.putExtra("width", AdaptercommentList.get(position).getOriginal_width());
                            intent.putExtra("height", AdaptercommentList.get(position).getOriginal_height());
                            intent.putExtra("path", AdaptercommentList.get(position).getMedia_url());
                            mContext.startActivity(intent);
                        }else if (AdaptercommentList.get(position).getMedia_type().equalsIgnoreCase("gif")){
                            // For a gif stored by name, the full-size path is the same hosted URL
                            // as the thumbnail, with the original height as h_. Other types use
                            // the _mint URL. In both cases media_url and media_type are joined
                            // around a dot to form the file name.
                            String cloudImágeUrl = "https://res.cloudinary.com/example-account/image/upload/e_improve,h_"
                                    + AdaptercommentList.get(position).getOriginal_height()
                                    + "/v1611740163/app-live/photos/"
                                    + AdaptercommentList.get(position).getMedia_url() + "."
                                    + AdaptercommentList.get(position).getMedia_type();

                            Intent intent = new Intent(mContext, SingleImageVideo.class);
                            intent.putExtra("type", "image");
                            intent.putExtra("from", "comment");
                            intent.putExtra("width", AdaptercommentList.get(position).getOriginal_width());
                            intent.putExtra("height", AdaptercommentList.get(position).getOriginal_height());
                            intent.putExtra("path", cloudImágeUrl);
                            mContext.startActivity(intent);
                        }else {
                            String cloudImágeUrl = "https://images.app.example/photos/"
                                    + AdaptercommentList.get(position).getMedia_url() + "_mint."
                                    + AdaptercommentList.get(position).getMedia_type();

                            Intent intent = new Intent(mContext, SingleImageVideo.class);
                            intent.putExtra("type", "image");
                            intent.putExtra("from", "comment");
                            intent.putExtra("width", AdaptercommentList.get(position).getOriginal_width());
                            intent.putExtra("height", AdaptercommentList.get(position).getOriginal_height());
                            intent.putExtra("path", cloudImágeUrl);
                            mContext.startActivity(intent);
                        }
                    }else if (AdaptercommentList.get(position).getMedia_from().equalsIgnoreCase("get_edit")) {
                        if (AdaptercommentList.get(position).getMedia_url().endsWith(".gif")){
                            Intent intent = new Intent(mContext, SingleImageVideo.class);
                            intent.putExtra("type", "image");
                            intent.putExtra("from", "comment");
                            intent.putExtra("width", AdaptercommentList.get(position).getOriginal_width());
                            intent.putExtra("height", AdaptercommentList.get(position).getOriginal_height());
                            intent.putExtra("path", AdaptercommentList.get(position).getMedia_url());
                            mContext.startActivity(intent);
                        }else {
                            Intent intent = new Intent(mContext, SingleImageVideo.class);
                            intent.putExtra("type", "image");
                            intent.putExtra("from", "comment");
                            intent.putExtra("width", AdaptercommentList.get(position).getOriginal_width());
                            intent.putExtra("height", AdaptercommentList.get(position).getOriginal_height());
                            intent.putExtra("path", AdaptercommentList.get(position).getMedia_url());
                            mContext.startActivity(intent);
                        }

                    }


                }
            }
        });

        // Reply is blocked for guests. For other users, this row's position is passed to the
        // popup's ReplyComments.
        holder.add_reply_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesData.getUserMembType(mContext).equalsIgnoreCase("guest")) {
                    new GuestAccessDialog(mContext, ComanMethods.guest);
                }else {
                    complimintPopup.ReplyComments(position);
                }
            }
        });

        // Replies are drawn inline by rebuilding the reply container on each bind. When there are
        // no replies, the container is hidden so a recycled row does not show another comment's
        // replies.
        if (AdaptercommentList.get(position).getReplyComments().size()>0){
            ReplyComments(AdaptercommentList,position,holder.reply_linear);
        }else {
            holder.reply_linear.setVisibility(View.GONE);
        }

        //add_reply_txt
        if (Integer.parseInt(AdaptercommentList.get(position).getCmt_reply_count()) != 0){
            holder.add_reply_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reply_oran_ic, 0, 0,0);
            holder.add_reply_txt.setTextColor(ContextCompat.getColor(mContext,R.color.orange));

        }else if (Integer.parseInt(AdaptercommentList.get(position).getCmt_reply_count()) == 0){
            holder.add_reply_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reply_grey_ic, 0, 0,0);
            holder.add_reply_txt.setTextColor(ContextCompat.getColor(mContext,R.color.cmt_time_grey));
        }

        // View more shows when the count is 3 or more, or when fewer replies are loaded than the
        // count says. For example, a count of 2 with 1 reply loaded shows it, and 2 with 2 loaded
        // hides it. A count of 3 shows it even when all three replies are already drawn inline.
        if (Integer.parseInt(AdaptercommentList.get(position).getCmt_reply_count()) >=3){
            holder.view_more.setVisibility(View.VISIBLE);
        }else {
            if (AdaptercommentList.get(position).getReplyComments().size() < Integer.parseInt(AdaptercommentList.get(position).getCmt_reply_count())){
                holder.view_more.setVisibility(View.VISIBLE);
            }else {
                holder.view_more.setVisibility(View.GONE);
            }
        }

        holder.view_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A static flag in CommanFun is set before the full reply page opens. The comment,
                // its position, the commentReply callback and the mint owner id are handed over.
                CommanFun.isReplyComplimintPageOpen = true;
                ComanMethods.gotoReplyComments(mContext,AdaptercommentList.get(position),position, commentReply,mintUserId);
            }
        });


        return view1;
    }

    /**
     * Sends the flag request with the logged-in user id and the comment id, tagged reportcmt and
     * carrying the position. response sends the answer to reportres with that same position. The
     * progress overlay shown here is hidden in reportres.
     */
    private void reportInapropriat(int position) {
        String comment_id =  AdaptercommentList.get(position).getComment_id().trim();
        ComplimintPopup.layoutProgress.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", prefs.getString("user_id", ""));
        params.put("complimint_id", comment_id);

        String FLAG_API_URL = "https://api.app.example/auth/complimint-flag?service_type=microservice";
        requestHandler.postRequestWithHeader(FLAG_API_URL, params, "reportcmt", mContext, responseHandler, position);
    }

    /**
     * Switches the shared input into edit mode. It cancels any reply, stores the position as the
     * post button's tag and stores the trimmed text in toUpdatetext. It then loads a formatted
     * copy into the input, moves the cursor to the end and relabels the button Update. Finally it
     * hides the smiley and GIF buttons and passes the mentioned users to the popup.
     */
    private void editComments(final int position, ArrayList<Boolean> isRowSelected) {
        complimintPopup.ReplyCancel();
        txtAddComment.setTag(position);
        String edit_comment_text =  AdaptercommentList.get(position).getComment_text().replace("\\\\", "\\").trim();
        toUpdatetext = edit_comment_text;
        final String cmt_user_id = AdaptercommentList.get(position).getUser_id();
        edttextComment.setClickable(false);
        showKeyboard(edttextComment);
        edttextComment.requestFocus();
        edttextComment.setFocusable(true);
        String s1 = StringEscapeUtils.unescapeJava(ComanMethods.getcolordata(edit_comment_text,false,false));
        edttextComment.setText(Html.fromHtml(s1.replace("\n", "<br/>")));
        // The cursor is placed at the trimmed length. If the loaded text ends in whitespace, the
        // cursor lands before that trailing whitespace rather than at the very end.
        edttextComment.setSelection(edttextComment.getText().toString().trim().length());
        txtAddComment.setText("Update");
        complimintPopup.imageSiley.setVisibility(View.GONE);
        complimintPopup.gif_icon.setVisibility(View.GONE);
        complimintPopup.updateAtMention(AdaptercommentList.get(position).getUsersMentioned());
    }
    /**
     * Requests focus at once, then asks for the soft keyboard after 200 ms. The delayed Runnable
     * runs on the view's message queue, after the focus request has been processed.
     */
    public void showKeyboard(final MultiAutoCompleteTextView editText) {
        editText.requestFocus();
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager keyboard = (InputMethodManager)
                        mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(editText, 0);
            }
        }, 200);
    }

    /**
     * The input is reset and every row is unhighlighted before the delete request starts. The
     * progress overlay stays up until the request ends.
     */
    private void deleteComplimint(String complimintId, int commentAdapterPos,ArrayList<Boolean> isRowSelected) {
        edttextComment.setText("");
        txtAddComment.setText("Cancel");
        txtAddComment.setTextColor(mContext.getResources().getColor(R.color.black));
        // nocheck clears every highlight flag and sets none, so the position argument has no
        // effect in this mode.
        makebackgroundColorSelected(commentAdapterPos, isRowSelected, "nocheck");
        // The request runs in an OkHttpHandler AsyncTask. Its result is applied through deleteres
        // on the UI thread, matched by comment id rather than by the position passed here.
        new OkHttpHandler(complimintId, commentAdapterPos).execute();
        ComplimintPopup.layoutProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Handles the flag response. On Status Success, the server's StatusMsg is shown as a toast. On
     * a failure whose StatusMsg is Invalid Complimint Id, the comment is treated as already gone.
     * Any other failure shows its StatusMsg. Every branch, and a parse error, hides the progress
     * overlay.
     */
    private void reportres(String data, int commentAdapterPos) {
        try {
            JSONObject parentObject = new JSONObject(data);
            if (parentObject.getString("Status").equalsIgnoreCase("Success")) {

                ComplimintPopup.layoutProgress.setVisibility(View.GONE);
                String msg =  parentObject.getString("StatusMsg");
                Toast.makeText(mContext, ""+msg, Toast.LENGTH_LONG).show();
            } else {
                if (parentObject.getString("StatusMsg").equalsIgnoreCase("Invalid Complimint Id")){
                    ComplimintPopup.layoutProgress.setVisibility(View.GONE);
                    String msg =  "This complimint has been deleted";
                    Toast.makeText(mContext, ""+msg, Toast.LENGTH_LONG).show();
                    // The comment is removed at the position carried through the request tag, and
                    // the popup's comp_count is lowered by one before the rows redraw.
                    AdaptercommentList.remove(commentAdapterPos);
                    complimintPopup.comp_count = complimintPopup.comp_count-1;
                    notifyDataSetChanged();
                }else {
                    ComplimintPopup.layoutProgress.setVisibility(View.GONE);
                    String msg =  parentObject.getString("StatusMsg");
                    Toast.makeText(mContext, ""+msg, Toast.LENGTH_LONG).show();

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            ComplimintPopup.layoutProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Called from OkHttpHandler's background thread after a delete the server accepted, so all
     * list and view changes are posted to the UI thread. After the removal, the rows are redrawn,
     * the popup updates its count and rechecks its list, and the overlay is hidden. If no comment
     * has the id, nothing is removed but those steps still run.
     */
    private void deleteres(final String complimintId, final int commentAdapterPos) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The row is found by its id, since positions can shift while the request runs.
                for (int i = 0; i < AdaptercommentList.size(); i++) {
                    if (AdaptercommentList.get(i).getComment_id().equals(complimintId)) {
                        AdaptercommentList.remove(i);
                        // comp_count drops only when a matching comment is found. A second result
                        // for an id that was already removed leaves the count unchanged.
                        complimintPopup.comp_count = complimintPopup.comp_count-1;
                        break;
                    }
                }
                notifyDataSetChanged();
                complimintPopup.UpdateCount();
                complimintPopup.CheckCommentsList();
                ComplimintPopup.layoutProgress.setVisibility(View.GONE);

            }
        });

    }

    /**
     * Rebuilds one comment's replies from scratch on every bind. It clears the container, then
     * inflates one comment_replylist_child per reply, fills the avatar, name, text, time and
     * media, and wires that reply's profile, edit, delete and media listeners. The first parameter
     * shadows the field; getView passes the field itself.
     */
    private void ReplyComments(ArrayList<Comment> AdaptercommentList, int position, LinearLayout reply_linear) {
        if (AdaptercommentList.get(position).getReplyComments().size() > 0){
            reply_linear.setVisibility(View.VISIBLE);
            reply_linear.removeAllViews();

            for (int i = 0; i < AdaptercommentList.get(position).getReplyComments().size(); i++) {
                // Each reply view is inflated without a parent, so it gets its layout params from
                // the container when addView runs at the end of the loop.
                View view12 = LayoutInflater.from(mContext).inflate(R.layout.comment_replylist_child, null);

                ImageView img = (ImageView) view12.findViewById(R.id.img);
                TextView upername = (TextView) view12.findViewById(R.id.username);
                TextView com_txt = (TextView) view12.findViewById(R.id.cmt_text);
                CardView cardview = (CardView) view12.findViewById(R.id.bottom_cardview);
                ImageView gif_image = (ImageView) view12.findViewById(R.id.gif_image);
                TextView date = (TextView) view12.findViewById(R.id.comment_date);
                TextView edit_txt = (TextView) view12.findViewById(R.id.edit_txt);
                TextView delete_txt = (TextView) view12.findViewById(R.id.delete_txt);
                View ed_del_view = view12.findViewById(R.id.ed_del_view);

                upername.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext),Typeface.BOLD);
                com_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
                date.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
                edit_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
                delete_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));

                ImageLoader.getInstance()
                        .displayImage(AdaptercommentList.get(position).getReplyComments().get(i).getUser_thumb_image(), img, options1);

                upername.setText(AdaptercommentList.get(position).getReplyComments().get(i).getUser_name());

                // user_id and mint_owner_id here are the reply's own values and shadow the field
                // of the same name. The logged-in id is read from preferences again for each
                // reply.
                String user_id = AdaptercommentList.get(position).getReplyComments().get(i).getUser_id();
                String mint_owner_id = AdaptercommentList.get(position).getReplyComments().get(i).getMint_owner_id();
                String loged_userid = prefs.getString("user_id","").trim();
                String redy = AdaptercommentList.get(position).getReplyComments().get(i).getComment_text().replace("\\\\", "\\");

                ArrayList<CommentUser> commentUserList=new ArrayList<>();
                commentUserList=AdaptercommentList.get(position).getReplyComments().get(i).getUsersMentioned();
                myUtils.setTextWithColorRedirecitonComment(com_txt, redy, (Activity) mContext,commentUserList);

                // An unconfirmed reply shows Posting..., with a capital P, and hides its edit,
                // delete and divider views. Its media uses the fixed 200 by 180 box and the same
                // prefix rules as an unconfirmed main comment.
                if (AdaptercommentList.get(position).getReplyComments().get(i).getFrom().equalsIgnoreCase("local")){
                    edit_txt.setVisibility(View.GONE);
                    delete_txt.setVisibility(View.GONE);
                    ed_del_view.setVisibility(View.GONE);
                    date.setText("Posting...");
                    if (AdaptercommentList.get(position).getReplyComments().get(i).getMedia_url().isEmpty()){
                        cardview.setVisibility(View.GONE);
                    }else{
                        cardview.setVisibility(View.VISIBLE);
                        gif_image.getLayoutParams().width = 200;
                        gif_image.getLayoutParams().height = 180;
                        if (AdaptercommentList.get(position).getReplyComments().get(i).getMedia_url().startsWith("giphy")) {
                            String[] parts = AdaptercommentList.get(position).getReplyComments().get(i).getMedia_url().split("_");
                            Glide.with(mContext).load("https://media0.giphy.com/media/"+parts[1]+"/200.gif")
                                    .override(200,180)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                                    .into(gif_image);
                        } else if (AdaptercommentList.get(position).getReplyComments().get(i).getMedia_url().startsWith("http")) {
                            Glide.with(mContext).load(AdaptercommentList.get(position).getReplyComments().get(i).getMedia_url())
                                    .override(200,180)
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                                    .into(gif_image);
                        } else {
                            Glide.with(mContext).load("file://"+AdaptercommentList.get(position).getReplyComments().get(i).getMedia_url())
                                    .override(200,180)
                                    .placeholder(R.drawable.gallery_placeholder)
                                    .centerCrop()
                                    .dontAnimate()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                                    .into(gif_image);
                        }

                    }

                }else {
                    // Reply actions mirror the main row. The author gets edit and delete with the
                    // divider between them, and the mint owner or an admin gets delete only.
                    // Others get nothing; replies have no report action.
                    if (loged_userid.equalsIgnoreCase(user_id)){
                        edit_txt.setVisibility(View.VISIBLE);
                        delete_txt.setVisibility(View.VISIBLE);
                        ed_del_view.setVisibility(View.VISIBLE);
                    }else if(mint_owner_id.equalsIgnoreCase(loged_userid)) {
                        edit_txt.setVisibility(View.GONE);
                        delete_txt.setVisibility(View.VISIBLE);
                        ed_del_view.setVisibility(View.GONE);
                    }else if(SharedPreferencesData.getAdminStatus(mContext).equalsIgnoreCase("yes")){
                        edit_txt.setVisibility(View.GONE);
                        delete_txt.setVisibility(View.VISIBLE);
                        ed_del_view.setVisibility(View.GONE);
                    }
                    else {
                        edit_txt.setVisibility(View.GONE);
                        delete_txt.setVisibility(View.GONE);
                        ed_del_view.setVisibility(View.GONE);
                    }


                    // Confirmed reply time: a Posting... placeholder is kept, Just now is shown as
                    // it is, and any other value goes through CommanFun.TimeFormat. When is_edited
                    // is 1, - Edited is appended. Unlike the main row, 0 minutes ago is not
                    // changed to Just now here.
                    if (AdaptercommentList.get(position).getReplyComments().get(i).getComment_time().equalsIgnoreCase("Posting...")) {
                        date.setText("Posting...");
                    } else if (AdaptercommentList.get(position).getReplyComments().get(i).getIs_edited().equalsIgnoreCase("1")) {
                        if(AdaptercommentList.get(position).getReplyComments().get(i).getComment_time().equalsIgnoreCase("Just now")){
                            date.setText(AdaptercommentList.get(position).getReplyComments().get(i).getComment_time()+" - Edited");
                        }else {
                            date.setText(CommanFun.TimeFormat(AdaptercommentList.get(position).getReplyComments().get(i).getComment_time()) + " - Edited");
                        }

                    } else {
                        if (AdaptercommentList.get(position).getReplyComments().get(i).getComment_time().equalsIgnoreCase("Just now")){
                            date.setText(AdaptercommentList.get(position).getReplyComments().get(i).getComment_time());
                        }else {
                            date.setText(CommanFun.TimeFormat(AdaptercommentList.get(position).getReplyComments().get(i).getComment_time()));
                        }

                    }

                    if (AdaptercommentList.get(position).getReplyComments().get(i).getMedia_url().isEmpty()){
                        cardview.setVisibility(View.GONE);
                    }else{
                        cardview.setVisibility(View.VISIBLE);
                        // Server reply media uses the same halved dp sizing as the main row. For
                        // example, a stored height of 200 on a density 1.5 screen becomes 200 *
                        // 1.5 / 2 = 150 pixels.
                        int width=Integer.parseInt(AdaptercommentList.get(position).getReplyComments().get(i).getWidth());
                        int height=Integer.parseInt(AdaptercommentList.get(position).getReplyComments().get(i).getHeight());
                        float x_conv = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, mContext.getResources().getDisplayMetrics())/2;
                        float y_conv = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, mContext.getResources().getDisplayMetrics())/2;

                        gif_image.getLayoutParams().width = (int) x_conv;
                        gif_image.getLayoutParams().height = (int) y_conv;

                        if (AdaptercommentList.get(position).getReplyComments().get(i).getMedia_from().equalsIgnoreCase("local")){
                            if (AdaptercommentList.get(position).getReplyComments().get(i).getMedia_url().startsWith("giphy")) {
                                String[] parts = AdaptercommentList.get(position).getReplyComments().get(i).getMedia_url().split("_");
                                Glide.with(mContext).load("https://media0.giphy.com/media/" + parts[1] + "/200.gif")
                                        .override((int)x_conv,(int)y_conv)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                                        .into(gif_image);
                            } else if (AdaptercommentList.get(position).getReplyComments().get(i).getMedia_url().startsWith("http")) {
                                Glide.with(mContext).load(AdaptercommentList.get(position).getReplyComments().get(i).getMedia_url())
                                        .override((int)x_conv,(int)y_conv)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                                        .into(gif_image);
                            } else {
                                Glide.with(mContext).load("file://"+AdaptercommentList.get(position).getReplyComments().get(i).getMedia_url())
                                        .override((int)x_conv,(int)y_conv)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                                        .into(gif_image);
                            }
                        }else if (AdaptercommentList.get(position).getReplyComments().get(i).getMedia_from().equalsIgnoreCase("get")){
                            // The source rules match the main row exactly: giphy and http prefixes
                            // first, then the hosted gif URL with the original height, and the
                            // _mint URL for other types.
                            if (AdaptercommentList.get(position).getReplyComments().get(i).getMedia_type().equalsIgnoreCase("gif")){
                                if (AdaptercommentList.get(position).getReplyComments().get(i).getMedia_url().startsWith("giphy")) {
                                    String[] parts = AdaptercommentList.get(position).getReplyComments().get(i).getMedia_url().split("_");
                                    Glide.with(mContext).load("https://media0.giphy.com/media/" + parts[1] + "/200.gif")
                                            .override((int)x_conv,(int)y_conv)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                                            .into(gif_image);
                                } else if (AdaptercommentList.get(position).getReplyComments().get(i).getMedia_url().startsWith("http")) {
                                    Glide.with(mContext).load(AdaptercommentList.get(position).getReplyComments().get(i).getMedia_url())
                                            .override((int)x_conv,(int)y_conv)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                                            .into(gif_image);
                                } else {
                                    String cloudImágeUrl = "https://res.cloudinary.com/example-account/image/upload/e_improve,h_"
                                            + AdaptercommentList.get(position).getReplyComments().get(i).getOriginal_height()
                                            + "/v1611740163/app-live/photos/"
                                            + AdaptercommentList.get(position).getReplyComments().get(i).getMedia_url() + "."
                                            + AdaptercommentList.get(position).getReplyComments().get(i).getMedia_type();

                                    Glide.with(mContext)
                                            .load(cloudImágeUrl)
                                            .override((int) x_conv, (int) y_conv)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                                            .into(gif_image);


                                }
                            }else {
                                String cloudImágeUrl = "https://images.app.example/photos/"
                                        + AdaptercommentList.get(position).getReplyComments().get(i).getMedia_url() + "_mint."
                                        + AdaptercommentList.get(position).getReplyComments().get(i).getMedia_type();

                                Glide.with(mContext)
                                        .load(cloudImágeUrl)
                                        .override((int) x_conv, (int) y_conv)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                                        .into(gif_image);
                            }
                        }else if (AdaptercommentList.get(position).getReplyComments().get(i).getMedia_from().equalsIgnoreCase("get_edit")) {
                            Glide.with(mContext)
                                    .load(AdaptercommentList.get(position).getReplyComments().get(i).getMedia_url())
                                    .override((int) x_conv, (int) y_conv)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                                    .into(gif_image);
                        }
                    }

                }

                // Java lambdas and inner classes can only capture effectively final locals, and
                // the loop variable i changes. Each listener therefore takes its own final copy
                // holding the same index.
                int finalI = i;
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ComanMethods.gotoProfile(AdaptercommentList.get(position).getReplyComments().get(finalI).getUser_id(), mContext);
                    }
                });

                int finalI1 = i;
                edit_txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Editing a reply is handed to the popup with the comment's position and
                        // the reply's index within that comment's replies.
                        complimintPopup.EditReplyComments(position, finalI1);

                    }
                });

                // Final copies of this reply's ids, taken at bind time, so the delete dialog's
                // wording follows this reply's author and owner checks.
                String loged_userid2 = loged_userid;
                String CommentUserId2 = user_id;
                String mint_owner_id2 = mint_owner_id;
                int finalI2 = i;
                delete_txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        complimintPopup.ReplyCancel();
                        // Shares the adapter-wide dialog guard with the main row's delete and
                        // report, so only one confirm dialog can be open at a time.
                        if(!is_opendialog){
                            is_opendialog=true;

                            CancelDialogAddMint mSureLogoutDialog=new CancelDialogAddMint(mContext);
                            mSureLogoutDialog.displayDialog();

                            if (loged_userid2.equalsIgnoreCase(CommentUserId2) || mint_owner_id2.equalsIgnoreCase(loged_userid2)){
                                mSureLogoutDialog.edit_list_title.setText("Delete this Reply CompliMint?");
                                mSureLogoutDialog.edit_list_subtitle.setVisibility(View.VISIBLE);
                                mSureLogoutDialog.edit_list_subtitle.setText("Your CompliMint will be deleted.");
                                mSureLogoutDialog.keep.setText("Keep");
                                mSureLogoutDialog.yes.setText("Yes");
                            }else if (SharedPreferencesData.getAdminStatus(mContext).equalsIgnoreCase("yes")){
                                mSureLogoutDialog.edit_list_title.setText("Delete this Members Reply CompliMint?");
                                mSureLogoutDialog.edit_list_subtitle.setVisibility(View.VISIBLE);
                                mSureLogoutDialog.edit_list_subtitle.setText("This compliMint will no longer be viewable to anyone.");
                                mSureLogoutDialog.keep.setText("CANCEL");
                                mSureLogoutDialog.yes.setText("REMOVE");
                            }

                            mSureLogoutDialog.yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    is_opendialog=false;

                                    mSureLogoutDialog.dissmisDialog();
                                    ComplimintPopup.layoutProgress.setVisibility(View.VISIBLE);
                                    // The overlay is shown, and the reply's id and both indexes
                                    // are captured for ReplyDeleteHandler. deleteReplyRes later
                                    // removes the reply at that stored index and hides the overlay
                                    // when the server reports success.
                                    new ReplyDeleteHandler( AdaptercommentList.get(position).getReplyComments().get(finalI2).getComment_id(),position,finalI2).execute();

                                }
                            });
                            mSureLogoutDialog.keep.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    is_opendialog=false;
                                    mSureLogoutDialog.dissmisDialog();

                                }
                            });
                        }
                    }
                });

                int finalI3 = i;
                gif_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AdaptercommentList.get(position).getReplyComments().get(finalI3).getFrom().equalsIgnoreCase("res")) {
                            if (AdaptercommentList.get(position).getReplyComments().get(finalI3).getMedia_from().equalsIgnoreCase("local")){
                                if (AdaptercommentList.get(position).getReplyComments().get(finalI3).getMedia_url().startsWith("giphy")) {
                                    String[] parts = AdaptercommentList.get(position).getReplyComments().get(finalI3).getMedia_url().split("_");
                                    Intent intent = new Intent(mContext, SingleImageVideo.class);
                                    intent.putExtra("type", "image");
                                    intent.putExtra("from", "comment");
                                    intent.putExtra("width", AdaptercommentList.get(position).getReplyComments().get(finalI3).getOriginal_width());
                                    intent.putExtra("height", AdaptercommentList.get(position).getReplyComments().get(finalI3).getOriginal_height());
                                    intent.putExtra("path", "https://media0.giphy.com/media/" + parts[1] + "/200.gif");
                                    mContext.startActivity(intent);
                                } else if (AdaptercommentList.get(position).getReplyComments().get(finalI3).getMedia_url().startsWith("http")) {
                                    Intent intent = new Intent(mContext, SingleImageVideo.class);
                                    intent.putExtra("type", "image");
                                    intent.putExtra("from", "comment");
                                    intent.putExtra("width", AdaptercommentList.get(position).getReplyComments().get(finalI3).getOriginal_width());
                                    intent.putExtra("height", AdaptercommentList.get(position).getReplyComments().get(finalI3).getOriginal_height());
                                    intent.putExtra("path", AdaptercommentList.get(position).getReplyComments().get(finalI3).getMedia_url());
                                    mContext.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, SingleImageVideo.class);
                                    intent.putExtra("type", "image");
                                    intent.putExtra("from", "comment");
                                    intent.putExtra("width", AdaptercommentList.get(position).getReplyComments().get(finalI3).getOriginal_width());
                                    intent.putExtra("height", AdaptercommentList.get(position).getReplyComments().get(finalI3).getOriginal_height());
                                    intent.putExtra("path", "file://" + AdaptercommentList.get(position).getReplyComments().get(finalI3).getMedia_url());
                                    mContext.startActivity(intent);
                                }
                            }else if (AdaptercommentList.get(position).getReplyComments().get(finalI3).getMedia_from().equalsIgnoreCase("get")){
                                if (AdaptercommentList.get(position).getReplyComments().get(finalI3).getMedia_type().equalsIgnoreCase("gif")){
                                    if (AdaptercommentList.get(position).getReplyComments().get(finalI3).getMedia_url().startsWith("giphy")) {
                                        String[] parts = AdaptercommentList.get(position).getReplyComments().get(finalI3).getMedia_url().split("_");
                                        Intent intent = new Intent(mContext, SingleImageVideo.class);
                                        intent.putExtra("type", "image");
                                        intent.putExtra("from", "comment");
                                        intent.putExtra("width", AdaptercommentList.get(position).getReplyComments().get(finalI3).getOriginal_width());
                                        intent.putExtra("height", AdaptercommentList.get(position).getReplyComments().get(finalI3).getOriginal_height());
                                        intent.putExtra("path", "https://media0.giphy.com/media/" + parts[1] + "/200.gif");
                                        mContext.startActivity(intent);
                                    } else if (AdaptercommentList.get(position).getReplyComments().get(finalI3).getMedia_url().startsWith("http")) {
                                        Intent intent = new Intent(mContext, SingleImageVideo.class);
                                        intent.putExtra("type", "image");
                                        intent.putExtra("from", "comment");
                                        intent.putExtra("width", AdaptercommentList.get(position).getReplyComments().get(finalI3).getOriginal_width());
                                        intent.putExtra("height", AdaptercommentList.get(position).getReplyComments().get(finalI3).getOriginal_height());
                                        intent.putExtra("path", AdaptercommentList.get(position).getReplyComments().get(finalI3).getMedia_url());
                                        mContext.startActivity(intent);
                                    } else {
                                        String cloudImágeUrl = "https://res.cloudinary.com/example-account/image/upload/e_improve,h_"
                                                + AdaptercommentList.get(position).getReplyComments().get(finalI3).getOriginal_height()
                                                + "/v1611740163/app-live/photos/"
                                                + AdaptercommentList.get(position).getReplyComments().get(finalI3).getMedia_url() + "."
                                                + AdaptercommentList.get(position).getReplyComments().get(finalI3).getMedia_type();

                                        Intent intent = new Intent(mContext, SingleImageVideo.class);
                                        intent.putExtra("type", "image");
                                        intent.putExtra("from", "comment");
                                        intent.putExtra("width", AdaptercommentList.get(position).getReplyComments().get(finalI3).getOriginal_width());
                                        intent.putExtra("height", AdaptercommentList.get(position).getReplyComments().get(finalI3).getOriginal_height());
                                        intent.putExtra("path", cloudImágeUrl);
                                        mContext.startActivity(intent);
                                    }
                                }else {
                                    String cloudImágeUrl = "https://images.app.example/photos/"
                                            + AdaptercommentList.get(position).getReplyComments().get(finalI3).getMedia_url() + "_mint."
                                            + AdaptercommentList.get(position).getReplyComments().get(finalI3).getMedia_type();

                                    Intent intent = new Intent(mContext, SingleImageVideo.class);
                                    intent.putExtra("type", "image");
                                    intent.putExtra("from", "comment");
                                    intent.putExtra("width", AdaptercommentList.get(position).getReplyComments().get(finalI3).getOriginal_width());
                                    intent.putExtra("height", AdaptercommentList.get(position).getReplyComments().get(finalI3).getOriginal_height());
                                    intent.putExtra("path", cloudImágeUrl);
                                    mContext.startActivity(intent);
                                }
                            }else if (AdaptercommentList.get(position).getReplyComments().get(finalI3).getMedia_from().equalsIgnoreCase("get_edit")) {
                                Intent intent = new Intent(mContext, SingleImageVideo.class);
                                intent.putExtra("type", "image");
                                intent.putExtra("from", "comment");
                                intent.putExtra("width", AdaptercommentList.get(position).getReplyComments().get(finalI3).getOriginal_width());
                                intent.putExtra("height", AdaptercommentList.get(position).getReplyComments().get(finalI3).getOriginal_height());
                                intent.putExtra("path", AdaptercommentList.get(position).getReplyComments().get(finalI3).getMedia_url());
                                mContext.startActivity(intent);
                            }

                        }
                    }
                });

                reply_linear.addView(view12);
            }
        }else {
            // With no replies, the container is hidden and its old child views stay attached but
            // out of sight.
            reply_linear.setVisibility(View.GONE);
        }

    }

    /**
     * Runs on ReplyDeleteHandler's background thread. Success is recognised only by the StatusMsg
     * text Complimint deleted Successfully, with case ignored. Any other response, or a parse
     * error, changes nothing here.
     */
    private void deleteReplyRes(String data, final int main_pos, final int reply_pos) {

        try {
            JSONObject parentObject = new JSONObject(data);
            if (parentObject.has("StatusMsg")){
                if (parentObject.getString("StatusMsg").equalsIgnoreCase("Complimint deleted Successfully")){
                    // The reply is removed from the model on the UI thread, before the UI update.
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AdaptercommentList.get(main_pos).getReplyComments().remove(reply_pos);
                            ComplimintPopup.layoutProgress.setVisibility(View.GONE);
                            // The reply count is lowered by one but never below zero: 4 becomes 3,
                            // and 0 stays 0. It is stored back as a string, so the next bind's
                            // parse and view more check see the new value.
                            int reply_coun=Integer.parseInt(AdaptercommentList.get(main_pos).getCmt_reply_count());

                            if (reply_coun!=0){
                                reply_coun=reply_coun-1;
                                AdaptercommentList.get(main_pos).setCmt_reply_count(String.valueOf(reply_coun));
                            }
                            notifyDataSetChanged();
                        }
                    });

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Caches one row's child views and its media card's original top margin. getView then skips
     * findViewById on recycled rows and can restore the margin after the no-text branch changes
     * it.
     */
    class CommentViewHolder {
        TextView comment_txt;
        TextView username;
        ImageView img;
        TextView time;
        RelativeLayout layout;
        LinearLayout rel;
        SwipeRevealLayout swipeLayout;
        LinearLayout linDelete,linEdit,linFlag,linearContextMenu;
        TextView delete_txt,flag_txt;
        TextView edit_txt;
        CardView bottom_cardview;
        int cardTopMargin;
        ImageView gif_image;
        TextView add_reply_txt;
        LinearLayout reply_linear;
        TextView view_more;
    }
    /**
     * AsyncTask that deletes one top-level comment with an HTTP DELETE. The JSON body holds the
     * logged-in user id and the comment id, and the access token goes in a token header. There is
     * no onPostExecute; doInBackground itself posts the outcome to the UI thread through deleteres
     * or hideProgress.
     */
    public class OkHttpHandler extends AsyncTask {

        String complimintId;
        String data;
        int commentAdapterPos;


        public OkHttpHandler(String comment_id, int commentAdapterPos) {
            this.complimintId = comment_id;
            this.commentAdapterPos=commentAdapterPos;
        }

        @Override
        protected Object doInBackground(Object[] objs) {
            // The access token is fetched on the background thread, just before the request is
            // built, so each delete uses the token stored at that moment.
            String getToken= AppCommon.getAccessToken(mContext);
            try {

                OkHttpClient client = new OkHttpClient();

                MediaType mediaType = MediaType.parse("application/json");
                RequestBody body = RequestBody.create(mediaType, "{\n" +
                        "\t\"user_id\" : " + "\"" + prefs.getString("user_id", "") + "\",\n" +
                        "\t\"complimint_id\" : " + "\"" + complimintId + "\"\n" +
                        "}");
                // execute() blocks this background thread until the server answers, and
                // body().string() reads the whole response body into data.
                data = client.newCall(new Request.Builder()
                        .url("https://api.app.example/auth/mint-complimint?service_type=microservice")
                        .delete(body)
                        .addHeader("content-type", "application/json")
                        .addHeader("token", "" + getToken)
                        .addHeader("cache-control", "no-cache")
                        .build())
                        .execute().body().string();
                // Only a response whose Status is Success counts as a completed delete. Any other
                // response, or an IOException, leaves the row as it was and hides the progress
                // overlay.
                try {
                    JSONObject jsonParser=new JSONObject(data);
                    if (jsonParser.optString("Status").equalsIgnoreCase("Success")) {
                        deleteres(complimintId,commentAdapterPos);
                    } else {
                        hideProgress();
                    }
                }catch (Exception err){
                    err.printStackTrace();
                    hideProgress();
                }

            } catch (IOException e) {
                e.printStackTrace();
                hideProgress();
            }

            return null;

        }

        /**
         * Views may only be touched on the UI thread, so hiding the overlay from doInBackground is
         * posted through the Activity's runOnUiThread.
         */
        private void hideProgress() {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ComplimintPopup.layoutProgress.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Static helper on the shared flag list. It first sets every flag to false, then with check
     * sets the given position to true, so at most one row is highlighted. For example, [F,T,F]
     * with position 2 and check gives [F,F,T], and nocheck gives [F,F,F]. With check, an
     * out-of-range position throws after the fill.
     */
    public static void makebackgroundColorSelected(int position, ArrayList<Boolean> isRowSelected, String string) {
        Collections.fill(isRowSelected, Boolean.FALSE);
        if (string.equalsIgnoreCase("check")) {
            isRowSelected.set(position, true);
        }
    }

    /**
     * Callback from MintShowRequestHandler. from is the tag sent with the request, and
     * replyCommentAdapterPos is the position sent with it. A reportcmt tag goes to reportres. Any
     * other tag is read as a status answer, and on Success its complimint_status is stored in
     * notification_status; a JSON error there is only printed.
     */
    @Override
    public void response(String data, String from,int replyCommentAdapterPos) {

        if (from.equalsIgnoreCase("reportcmt")) {

            reportres(data,replyCommentAdapterPos);
        } else {

            try {
                JSONObject mainObject = new JSONObject(data);
                if (mainObject.getString("Status").equals("Success")) {
                    notification_status = mainObject.getInt("complimint_status");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * AsyncTask that deletes one reply. The JSON body carries the access token and the reply id,
     * the same token also goes in a header, and the request is a DELETE. After the response
     * arrives, deleteReplyRes is called on this background thread with the comment and reply
     * indexes captured when delete was tapped.
     */
    public class ReplyDeleteHandler extends AsyncTask {
        private String complimintId;
        String data;
        int main_pos;
        int reply_pos;
        public ReplyDeleteHandler(String comment_id, int main_pos, int reply_pos) {
            this.complimintId = comment_id;
            this.main_pos=main_pos;
            this.reply_pos=reply_pos;

        }

        @Override
        protected Object doInBackground(Object[] objects) {
            String getToken = AppCommon.getAccessToken(mContext);
            try {

                OkHttpClient client = new OkHttpClient();

                MediaType mediaType = MediaType.parse("application/json");
                // The body is assembled by string concatenation into {"access_token" :
                // "...","complimint_reply_id" : "..."}, with the token and id placed inside
                // quotes.
                RequestBody body = RequestBody.create(mediaType, "{\"access_token\" : " + "\"" + getToken + "\",\"complimint_reply_id\" : "+ "\"" + complimintId + "\"" + "}");
                Request request = new Request.Builder()
                        .url("https://api.app.example/auth/complimint-reply?service_type=microservice")
                        .delete(body)
                        .addHeader("content-type", "application/json")
                        .addHeader("token", "" + getToken)
                        .addHeader("cache-control", "no-cache")
                        .build();

                data = client.newCall(request).execute().body().string();

                Log.e("data", "delete_res---->>>" + data);

                deleteReplyRes(data,main_pos,reply_pos);
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }
    }
}
