/*
 * Binds a mint's comment list to list rows. Each row shows the author, an avatar, text with
 * mentions, a relative time and an optional image or animated GIF, plus a swipe menu whose edit,
 * delete or report actions depend on who is signed in. getView binds each row and wires its
 * buttons. Delete passes through a confirmation dialog to deleteComplimint, which starts
 * OkHttpHandler; that task hands its result to deleteres or deleteFailed, which run on the UI
 * thread. Report sends a request through MintShowRequestHandler, whose replies arrive in response
 * and then reportres. The comment list, the static row-selection flags and the popup's progress
 * layout and counter are shared state that these paths change.
 */
package com.brimeria.complimint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.add_mint_showroom.MultiImageSelection.SingleImageVideo;
import com.brimeria.mints.models.Comment;
import com.brimeria.mints.models.CommentUser;
import com.brimeria.mints.models.Detailed_Mint_list;
import com.brimeria.utils.AppCommon;
import com.brimeria.dialogs.CancelDialogAddMint;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MyUtils;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.utils.emoji_lib.EmojiExplorerView;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as the list adapter and as the callback target for its own report requests, so one
 * object both reads and mutates the comment list that the rows display.
 */
public class CommentAdapter extends BaseAdapter implements MintShowResponseHandler {
    /**
     * Passed unchanged to myUtils when comment text is rendered, so the text helper knows which
     * screen the adapter is working for.
     */
    String commentComingFrom;
    CommentViewHolder holder;
    Context mContext;
    private LayoutInflater l_Inflater;
    /**
     * The caller's list itself, not a copy: removals made after a delete or a report are visible
     * to the caller, and getCount follows them.
     */
    private ArrayList<Comment> AdaptercommentList;
    /**
     * Read only at mintRowPosition, for the feed id when deleting and to store the notification
     * status.
     */
    private ArrayList<Detailed_Mint_list> detailed_mint_list;
    /**
     * This box and txtAddComment belong to the surrounding popup; editComments writes the chosen
     * comment into the box and relabels the button.
     */
    private MultiAutoCompleteTextView edttextComment;
    private TextView txtAddComment;
    public SharedPreferences prefs;
    /**
     * Avatar options: circular display, in-memory and on-disk caching, and the default profile
     * picture when the URL is empty or loading fails.
     */
    private DisplayImageOptions options1;
    /**
     * Stops a second confirmation dialog from opening while one is showing; only the dialogs' Yes
     * and Keep buttons set it back to false.
     */
    boolean is_opendialog=false;
    int mintRowPosition;
    String user_id;
    public static int rowIndex;
    /**
     * Starts at 0 and is only set when a reply whose tag is not handled explicitly reports
     * Success; the complimint_delete branch of response copies it onto the mint.
     */
    private int notification_status;
    PopupWindow popupWindow;
    int x;
    int y;
    /**
     * adddText and commetsEdt are reset by deleteComplimint: the text box is cleared and the label
     * reads Cancel in black.
     */
    TextView adddText;
    EditText commetsEdt;

    @Inject
    ComanMethods mComanMethods;
    @Inject
    MyUtils myUtils;

    /**
     * thisActivity must be an Activity whose application is MintShowApplication; otherwise the
     * casts throw. Injection runs first, so mComanMethods and myUtils are set before any row is
     * bound.
     */
    public CommentAdapter(final Context thisActivity, ArrayList<Comment> commentList,
                          MultiAutoCompleteTextView edttextComment,
                          TextView txtAddComment, String commentComingFrom,
                          ArrayList<Detailed_Mint_list> detailed_mint_list, int mintRowPosition,
                          TextView adddText, EditText commetsEdt, ArrayList<Boolean> isRowSelected, String user_id, ComplimintPopup complimintPopup) {
        this.user_id = user_id;
        ((MintShowApplication) ((Activity) thisActivity).getApplication()).getAppComponent().inject(this);
        mContext = thisActivity;
        this.AdaptercommentList = commentList;
        this.edttextComment = edttextComment;
        this.txtAddComment = txtAddComment;
        this.commentComingFrom = commentComingFrom;
        this.detailed_mint_list = detailed_mint_list;
        this.mintRowPosition = mintRowPosition;
        this.adddText = adddText;
        this.commetsEdt = commetsEdt;
        // The selection list is static, so every new adapter replaces the list that all instances
        // and makebackgroundColorSelected callers share.
        CommentAdapter.isRowSelected = isRowSelected;
        this.complimintPopup = complimintPopup;
        // The adapter registers itself as the handler, so replies to its requests come back to
        // response in this class.
        responseHandler = this;
        requestHandler = new MintShowRequestHandler();
        l_Inflater = (LayoutInflater) thisActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        options1 = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.default_profile_picture)
                .showImageOnFail(R.drawable.default_profile_picture)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .considerExifParams(true)
                .displayer(new CircleBitmapDisplayer(0, 0.0f))
                .build();
        Log.d("size of list ", "" + commentList);
        // Relaxes StrictMode on the calling thread so that every operation is permitted, including
        // disk and network access.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    /**
     * One flag per row, indexed by position; getView colours a row light blue when its flag is
     * true.
     */
    public static ArrayList<Boolean> isRowSelected;

    ComplimintPopup complimintPopup;

    /**
     * Clears every flag, then sets only the given position if check is "check" (any case).
     * Example: three rows, position 1, "check" gives [false, true, false]; any other check value
     * leaves all three false.
     */
    public static void makebackgroundColorSelected(int position, ArrayList<Boolean> isRowSelected, String check) {
        Collections.fill(isRowSelected, false);
        if (check.equalsIgnoreCase("check")) {
            isRowSelected.set(position, true);
        }
    }

    /**
     * Holds the text of the comment last opened for editing; it is static, so all adapters share
     * one value.
     */
    public static String toUpdatetext = "";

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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v;
        // A new row view is inflated only when the list has no recycled view; its child views are
        // looked up once and stored in a holder kept as the view's tag.
        if (convertView == null) {
            l_Inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = l_Inflater.inflate(R.layout.comment_list_child, null);
            holder = new CommentViewHolder();
            holder.comment_txt = (EmojiExplorerView) v.findViewById(R.id.text);
            holder.username = (TextView) v.findViewById(R.id.username);
            holder.username.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            holder.mints_edited_title = (TextView) v.findViewById(R.id.mints_edited_title);
            holder.img = (ImageView) v.findViewById(R.id.img);
            holder.time = v.findViewById(R.id.comment_date);
            holder.time.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            holder.layout = v.findViewById(R.id.front);
            holder.linearContextMenu = v.findViewById(R.id.linearContextMenu);
            holder.swipeLayout = v.findViewById(R.id.swipe_layout);
            holder.linFlag = v.findViewById(R.id.linFlag);
            holder.linDelete = v.findViewById(R.id.linDelete);
            holder.linEdit = v.findViewById(R.id.linEdit);
            holder.flag_txt = v.findViewById(R.id.flag_txt);
            holder.delete_txt = v.findViewById(R.id.delete_txt);
            holder.edit_txt = v.findViewById(R.id.edit_txt);
            holder.bottom_cardview = v.findViewById(R.id.bottom_cardview);
            holder.gif_image = v.findViewById(R.id.gif_image);
            // Records the card's top margin from the layout as inflated, so a row reused after its
            // margin was set to 10 can get the original back.
            holder.cardTopMargin = ((ViewGroup.MarginLayoutParams) holder.bottom_cardview.getLayoutParams()).topMargin;

            holder.flag_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            holder.delete_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            holder.edit_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            holder.img.setTag(holder);
            holder.layout.setTag(holder);
            v.setTag(holder);
        } else {
            v = convertView;
            // A recycled view brings its holder back from the tag, with every listener and
            // visibility still set for the row it last showed; the code below resets each of them.
            holder = (CommentViewHolder) v.getTag();
        }
        // A "local" comment is one still being posted from this device. Its media keeps a fixed
        // 200 by 180 pixel box, and no size is read from the comment.
        if (AdaptercommentList.get(position).getFrom().equalsIgnoreCase("local")) {
            if (AdaptercommentList.get(position).getMedia_url().isEmpty()) {
                holder.bottom_cardview.setVisibility(View.GONE);
            } else {
                holder.bottom_cardview.setVisibility(View.VISIBLE);
                holder.gif_image.getLayoutParams().width = 200;
                holder.gif_image.getLayoutParams().height = 180;
                if (AdaptercommentList.get(position).getMedia_url().startsWith("giphy")) {
                    // A "giphy" value stores the GIF id after the first underscore: for
                    // "giphy_abc123", filename[1] is "abc123", which goes into the remote GIF
                    // address.
                    String[] filename = AdaptercommentList.get(position).getMedia_url().split("_");
                    Glide.with(mContext)
                            .load("https://media0.giphy.com/media/" + filename[1] + "/200.gif")
                            .asGif().override(200, 180)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false)
                            .into(holder.gif_image);
                } else if (AdaptercommentList.get(position).getMedia_url().startsWith("http")) {
                    Glide.with(mContext)
                            .load(AdaptercommentList.get(position).getMedia_url())
                            .asGif().override(200, 180)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false).into(holder.gif_image);
                } else {
                    // Anything that is neither "giphy" nor "http" is treated as a file path on the
                    // device and loaded as a still image with a placeholder.
                    Glide.with(mContext)
                            .load("file://" + AdaptercommentList.get(position).getMedia_url())
                            .override(200, 180)
                            .placeholder(R.drawable.gallery_placeholder)
                            .centerCrop()
                            .dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false).into(holder.gif_image);
                }
            }
        } else if (AdaptercommentList.get(position).getFrom().equalsIgnoreCase("res")) {
            if (AdaptercommentList.get(position).getMedia_url().isEmpty()) {
                holder.bottom_cardview.setVisibility(View.GONE);
            } else {
                holder.bottom_cardview.setVisibility(View.VISIBLE);
                // Width and height arrive as strings; a value that is not an integer throws
                // NumberFormatException here.
                int postive_width = Integer.parseInt(AdaptercommentList.get(position).getWidth());
                int postive_height = Integer.parseInt(AdaptercommentList.get(position).getHeight());
                // Converts dp to pixels, then halves the result. Example: width "400" on a screen
                // with density 2.0 gives 800 px, so the box and the Glide override are 400 px
                // wide.
                float w = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, postive_width, mContext.getResources().getDisplayMetrics()) / 2;
                float h = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, postive_height, mContext.getResources().getDisplayMetrics()) / 2;
                holder.gif_image.getLayoutParams().width = (int) w;
                holder.gif_image.getLayoutParams().height = (int) h;

                // media_from picks the source: "local" for media picked on this device, "get" for
                // media stored on the server, "get_edit" for an address that is loaded as given.
                if (AdaptercommentList.get(position).getMedia_from().equalsIgnoreCase("local")) {
                    if (AdaptercommentList.get(position).getMedia_url().startsWith("giphy")) {
                        String[] filename = AdaptercommentList.get(position).getMedia_url().split("_");
                        Glide.with(mContext)
                                .load("https://media0.giphy.com/media/" + filename[1] + "/200.gif")
                                .asGif().override((int) w, (int) h)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(false)
                                .into(holder.gif_image);
                    } else if (AdaptercommentList.get(position).getMedia_url().startsWith("http")) {
                        Glide.with(mContext)
                                .load(AdaptercommentList.get(position).getMedia_url())
                                .asGif().override((int) w, (int) h)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(false).into(holder.gif_image);
                    } else {
                        Glide.with(mContext)
                                .load("file://" + AdaptercommentList.get(position).getMedia_url())
                                .override((int) w, (int) h)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(false).into(holder.gif_image);
                    }
                } else if (AdaptercommentList.get(position).getMedia_from().equalsIgnoreCase("get")) {
                    // Server media: a gif type is loaded as an animation, and any other type is
                    // loaded from the photo host as "<media_url>_mint.<type>".
                    if (AdaptercommentList.get(position).getMedia_type().equalsIgnoreCase("gif")) {
                        if (AdaptercommentList.get(position).getMedia_url().startsWith("giphy")) {
                            String[] filename = AdaptercommentList.get(position).getMedia_url().split("_");
                            Glide.with(mContext)
                                    .load("https://media0.giphy.com/media/" + filename[1] + "/200.gif")
                                    .asGif().override((int) w, (int) h)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(false)
                                    .into(holder.gif_image);
                        } else if (AdaptercommentList.get(position).getMedia_url().startsWith("http")) {
                            Glide.with(mContext)
                                    .load(AdaptercommentList.get(position).getMedia_url())
                                    .asGif().override((int) w, (int) h)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(false).into(holder.gif_image);
                        } else {
                            // The address for a stored GIF is built from the original height, the
                            // media name and its type, so the host serves the file at that height.
                            String gif_path = "https://res.cloudinary.com/example-account/image/upload/e_improve,h_" + AdaptercommentList.get(position).getOriginal_height() + "/v1611740163/app-live/photos/" + AdaptercommentList.get(position).getMedia_url() + "." + AdaptercommentList.get(position).getMedia_type();
                            Glide.with(mContext)
                                    .load(gif_path)
                                    .asGif().override((int) w, (int) h)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(false)
                                    .into(holder.gif_image);
                        }
                    } else {
                        String non_gif_path = "https://images.service.example/photos/" + AdaptercommentList.get(position).getMedia_url() + "_mint." + AdaptercommentList.get(position).getMedia_type();
                        Glide.with(mContext)
                                .load(non_gif_path)
                                .override((int) w, (int) h)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(false)
                                .into(holder.gif_image);
                    }
                } else if (AdaptercommentList.get(position).getMedia_from().equalsIgnoreCase("get_edit")) {
                    // get_edit media is loaded straight from the stored value, with no prefix or
                    // extension added.
                    Glide.with(mContext)
                            .load(AdaptercommentList.get(position).getMedia_url())
                            .override((int) w, (int) h)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false).into(holder.gif_image);
                }
            }
        }

        // The ids are trimmed before comparison; all comparisons below ignore case.
        String comment_id = AdaptercommentList.get(position).getComment_id().trim();
        String user_id = AdaptercommentList.get(position).getUser_id().trim();
        String mint_owner_id = AdaptercommentList.get(position).getMint_owner_id().trim();
        String loged_userid = prefs.getString("user_id", "").trim();
        // Menu rules: a posting comment shows no action; the author sees Delete and Edit; the mint
        // owner sees only Delete; an admin (admin status "yes") sees only Delete; everyone else
        // sees only Flag.
        if (AdaptercommentList.get(position).getFrom().equalsIgnoreCase("local")) {
            holder.linDelete.setVisibility(View.GONE);
            holder.linEdit.setVisibility(View.GONE);
            holder.linFlag.setVisibility(View.GONE);
        } else {
            if (loged_userid.equalsIgnoreCase(user_id)) {
                holder.linDelete.setVisibility(View.VISIBLE);
                holder.linEdit.setVisibility(View.VISIBLE);
                holder.linFlag.setVisibility(View.GONE);
            } else {
                if (mint_owner_id.equalsIgnoreCase(loged_userid)) {
                    holder.linDelete.setVisibility(View.VISIBLE);
                    holder.linEdit.setVisibility(View.GONE);
                    holder.linFlag.setVisibility(View.GONE);
                } else {
                    if (SharedPreferencesData.getAdminStatus(mContext).equalsIgnoreCase("yes")) {
                        holder.linDelete.setVisibility(View.VISIBLE);
                        holder.linEdit.setVisibility(View.GONE);
                        holder.linFlag.setVisibility(View.GONE);
                    } else {
                        holder.linDelete.setVisibility(View.GONE);
                        holder.linEdit.setVisibility(View.GONE);
                        holder.linFlag.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // Closes the swipe menu so that a recycled row does not appear already open.
        holder.swipeLayout.close(true);
        String logged_userid = prefs.getString("user_id", "");
        String comment_userid = AdaptercommentList.get(position).getUser_id();
        // Time label: a posting comment reads "posting..."; "0 minutes ago", "In 0 minutes" and
        // "Just now" all show "Just now"; other values go through CommanFun.TimeFormat; edited
        // comments get " - Edited" appended.
        if (AdaptercommentList.get(position).getFrom().equalsIgnoreCase("local")) {
            holder.time.setText("posting...");
        } else {
            if (AdaptercommentList.get(position).getIs_edited().equalsIgnoreCase("1")) {
                holder.mints_edited_title.setVisibility(View.GONE);
                System.out.println("Case 1 is ");
                if (AdaptercommentList.get(position).getComment_time().equalsIgnoreCase("0 minutes ago") || AdaptercommentList.get(position).getComment_time().equalsIgnoreCase("In 0 minutes")) {
                    holder.time.setText("Just now - Edited");
                } else if (AdaptercommentList.get(position).getComment_time().equalsIgnoreCase("Just now")) {
                    holder.time.setText("Just now - Edited");
                } else {
                    String res_time_for_filter = CommanFun.TimeFormat(AdaptercommentList.get(position).getComment_time());
                    holder.time.setText(res_time_for_filter + " - Edited");
                }
            } else {
                holder.mints_edited_title.setVisibility(View.GONE);
                System.out.println("Case 2 is ");
                if (AdaptercommentList.get(position).getComment_time().equalsIgnoreCase("0 minutes ago") || AdaptercommentList.get(position).getComment_time().equalsIgnoreCase("In 0 minutes")) {
                    holder.time.setText("Just now");
                } else if (AdaptercommentList.get(position).getComment_time().equalsIgnoreCase("Just now")) {
                    holder.time.setText("Just now");
                } else {
                    String res_time_for_filter = CommanFun.TimeFormat(AdaptercommentList.get(position).getComment_time());
                    holder.time.setText(res_time_for_filter);
                }
            }
        }
        // Turns each pair of backslashes into one: a stored text with two backslashes between a
        // and b shows a single backslash between them.
        String data = AdaptercommentList.get(position).getComment_text().replace("\\\\", "\\");
        ArrayList<CommentUser> comments_onsubMints_users = new ArrayList<>();
        comments_onsubMints_users = AdaptercommentList.get(position).getUsersMentioned();
        // Renders the text together with the mentioned users, so mentions can be coloured and
        // tapped; the whole list and the position are passed along.
        myUtils.setTextWithColorRedirecitonComment(holder.comment_txt, data, (Activity) mContext,
                comments_onsubMints_users, position, commentComingFrom, AdaptercommentList);
        holder.username.setText(AdaptercommentList.get(position).getUser_name());

        /*If comment text is empty */
        if (AdaptercommentList.get(position).getComment_text().isEmpty()) {
            holder.comment_txt.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) holder.bottom_cardview.getLayoutParams();
            // With no text the card sits 10 px below the header; otherwise the margin is restored
            // from cardTopMargin, so a recycled row never keeps the wrong value.
            marginLayoutParams.topMargin = 10;
            holder.bottom_cardview.setLayoutParams(marginLayoutParams);
        } else {
            holder.comment_txt.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) holder.bottom_cardview.getLayoutParams();
            marginLayoutParams.topMargin = holder.cardTopMargin;
            holder.bottom_cardview.setLayoutParams(marginLayoutParams);
        }

        // An empty thumbnail address skips loading; in both branches the avatar stays visible.
        if (!AdaptercommentList.get(position).getUser_thumb_image().isEmpty()) {
            holder.img.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(AdaptercommentList.get(position).getUser_thumb_image(), holder.img, options1);
        } else {
            holder.img.setVisibility(View.VISIBLE);
        }
        try {
            // A position missing from the selection list throws inside the try; the exception is
            // caught and the background is left as it was.
            if (isRowSelected.get(position)) {
                holder.layout.setBackgroundColor(Color.parseColor("#EFF8FB"));
            } else {
                holder.layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tapping the avatar opens the comment author's profile.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mComanMethods.gotoProfile(AdaptercommentList.get(position).getUser_id(), mContext);
            }
        });

        /* long clicks are left unconsumed */
        holder.img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        holder.username.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        holder.comment_txt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });

        holder.time.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });

        v.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });

        // Delete: a dialog asks for confirmation, and only its Yes button calls deleteComplimint.
        holder.linDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_opendialog)
                    return;
                is_opendialog = true;
                final CancelDialogAddMint mSureLogoutDialog= new CancelDialogAddMint(mContext);
                mSureLogoutDialog.displayDialog();
                // The wording depends on the role: the author or the mint owner gets the personal
                // wording, and an admin gets the moderation wording.
                if (loged_userid.equalsIgnoreCase(user_id) || mint_owner_id.equalsIgnoreCase(loged_userid)) {
                    mSureLogoutDialog.edit_list_title.setText("Delete this CompliMint?");
                    mSureLogoutDialog.edit_list_subtitle.setVisibility(View.VISIBLE);
                    mSureLogoutDialog.edit_list_subtitle.setText("Your CompliMint will be deleted.");
                    mSureLogoutDialog.keep.setText("Keep");
                    mSureLogoutDialog.yes.setText("Yes");
                } else if (SharedPreferencesData.getAdminStatus(mContext).equalsIgnoreCase("yes")) {
                    mSureLogoutDialog.edit_list_title.setText("Delete this Members CompliMint?");
                    mSureLogoutDialog.edit_list_subtitle.setVisibility(View.VISIBLE);
                    mSureLogoutDialog.edit_list_subtitle.setText("This compliMint will no longer be viewable to anyone.");
                    mSureLogoutDialog.keep.setText("CANCEL");
                    mSureLogoutDialog.yes.setText("REMOVE");
                }
                mSureLogoutDialog.yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        is_opendialog = false;
                        mSureLogoutDialog.dissmisDialog();
                        // The comment id is read again when Yes is tapped, from whatever row is at
                        // this position at that moment.
                        String comment_id = AdaptercommentList.get(position).getComment_id();
                        String feed_id = detailed_mint_list.get(mintRowPosition).getFeed_id();
                        deleteComplimint(comment_id, position, isRowSelected, feed_id);
                    }
                });
                mSureLogoutDialog.keep.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        is_opendialog = false;
                        mSureLogoutDialog.dissmisDialog();
                    }
                });
            }
        });

        holder.linEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the selected comment into the popup's input box for editing.
                editComments(position, isRowSelected);
            }
        });

        // Report: after confirmation, reportInapropriat sends a flag request for this row.
        holder.linFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_opendialog)
                    return;
                is_opendialog = true;
                final CancelDialogAddMint mSureLogoutDialog= new CancelDialogAddMint(mContext);
                mSureLogoutDialog.displayDialog();
                mSureLogoutDialog.edit_list_title.setText("Report CompliMint?");
                mSureLogoutDialog.edit_list_subtitle.setVisibility(View.VISIBLE);
                mSureLogoutDialog.edit_list_subtitle.setText("You will see this CompliMint, unless it\n has been flagged 3 times.");
                mSureLogoutDialog.keep.setText("Cancel");
                mSureLogoutDialog.yes.setText("Report");

                mSureLogoutDialog.yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        is_opendialog = false;
                        mSureLogoutDialog.dissmisDialog();
                        reportInapropriat(position);
                    }
                });
                mSureLogoutDialog.keep.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        is_opendialog = false;
                        mSureLogoutDialog.dissmisDialog();
                    }
                });
            }
        });


        // Only server comments ("res") open the full-screen viewer; tapping a posting comment's
        // media does nothing.
        holder.gif_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch starts SingleImageVideo with type "image", from "comment", the
                // original width and height, and a path that depends on where the media comes
                // from.
                if (AdaptercommentList.get(position).getFrom().equalsIgnoreCase("res")) {
                    if (AdaptercommentList.get(position).getMedia_from().equalsIgnoreCase("local")) {
                        if (AdaptercommentList.get(position).getMedia_url().startsWith("giphy")) {
                            String[] filename = AdaptercommentList.get(position).getMedia_url().split("_");
                            Intent in = new Intent(mContext, SingleImageVideo.class);
                            in.putExtra("type", "image");
                            in.putExtra("from", "comment");
                            in.putExtra("width", AdaptercommentList.get(position).getOriginal_width());
                            in.putExtra("height", AdaptercommentList.get(position).getOriginal_height());
                            // The viewer gets the full-size GIF address for the id, not the
                            // 200-pixel preview used in the row.
                            in.putExtra("path", "https://media4.giphy.com/media/" + filename[1] + "/giphy.gif");
                            mContext.startActivity(in);
                        } else if (AdaptercommentList.get(position).getMedia_url().startsWith("http")) {
                            Intent in = new Intent(mContext, SingleImageVideo.class);
                            in.putExtra("type", "image");
                            in.putExtra("from", "comment");
                            in.putExtra("width", AdaptercommentList.get(position).getOriginal_width());
                            in.putExtra("height", AdaptercommentList.get(position).getOriginal_height());
                            in.putExtra("path", AdaptercommentList.get(position).getMedia_url());
                            mContext.startActivity(in);
                        } else {
                            if (AdaptercommentList.get(position).getMedia_url().endsWith(".gif")) {
                                Intent in = new Intent(mContext, SingleImageVideo.class);
                                in.putExtra("type", "image");
                                in.putExtra("from", "comment");
                                in.putExtra("width", AdaptercommentList.get(position).getOriginal_width());
                                in.putExtra("height", AdaptercommentList.get(position).getOriginal_height());
                                in.putExtra("path", "file://" + AdaptercommentList.get(position).getMedia_url());
                                mContext.startActivity(in);
                            } else {
                                Intent in = new Intent(mContext, SingleImageVideo.class);
                                in.putExtra("type", "image");
                                in.putExtra("from", "comment");
                                in.putExtra("width", AdaptercommentList.get(position).getOriginal_width());
                                in.putExtra("height", AdaptercommentList.get(position).getOriginal_height());
                                in.putExtra("path", "file://" + AdaptercommentList.get(position).getMedia_url());
                                mContext.startActivity(in);
                            }
                        }
                    } else if (AdaptercommentList.get(position).getMedia_from().equalsIgnoreCase("get")) {
                        if (AdaptercommentList.get(position).getMedia_url().startsWith("giphy")) {
                            String[] filename = AdaptercommentList.get(position).getMedia_url().split("_");
                            Intent in = new Intent(mContext, SingleImageVideo.class);
                            in.putExtra("type", "image");
                            in.putExtra("from", "comment");
                            in.putExtra("width", AdaptercommentList.get(position).getOriginal_width());
                            in.putExtra("height", AdaptercommentList.get(position).getOriginal_height());
                            in.putExtra("path", "https://media4.giphy.com/media/" + filename[1] + "/giphy.gif");
                            mContext.startActivity(in);
                        } else if (AdaptercommentList.get(position).getMedia_url().startsWith("http")) {
                            Intent in = new Intent(mContext, SingleImageVideo.class);
                            in.putExtra("type", "image");
                            in.putExtra("from", "comment");
                            in.putExtra("width", AdaptercommentList.get(position).getOriginal_width());
                            in.putExtra("height", AdaptercommentList.get(position).getOriginal_height());
                            in.putExtra("path", AdaptercommentList.get(position).getMedia_url());
                            mContext.startActivity(in);
                        } else {
                            // Server media uses the same address rules as the row thumbnail: the
                            // GIF host with the original height for gifs, the photo host with the
                            // "_mint" suffix for others.
                            if (AdaptercommentList.get(position).getMedia_type().equalsIgnoreCase("gif")) {
                                Intent in = new Intent(mContext, SingleImageVideo.class);
                                in.putExtra("type", "image");
                                in.putExtra("from", "comment");
                                in.putExtra("width", AdaptercommentList.get(position).getOriginal_width());
                                in.putExtra("height", AdaptercommentList.get(position).getOriginal_height());
                                String gif_path = "https://res.cloudinary.com/example-account/image/upload/e_improve,h_" + AdaptercommentList.get(position).getOriginal_height() + "/v1611740163/app-live/photos/" + AdaptercommentList.get(position).getMedia_url() + "." + AdaptercommentList.get(position).getMedia_type();
                                in.putExtra("path", gif_path);
                                mContext.startActivity(in);
                            } else {
                                Intent in = new Intent(mContext, SingleImageVideo.class);
                                in.putExtra("type", "image");
                                in.putExtra("from", "comment");
                                in.putExtra("width", AdaptercommentList.get(position).getOriginal_width());
                                in.putExtra("height", AdaptercommentList.get(position).getOriginal_height());
                                String non_gif_path = "https://images.service.example/photos/" + AdaptercommentList.get(position).getMedia_url() + "_mint." + AdaptercommentList.get(position).getMedia_type();
                                in.putExtra("path", non_gif_path);
                                mContext.startActivity(in);
                            }
                        }
                    } else if (AdaptercommentList.get(position).getMedia_from().equalsIgnoreCase("get_edit")) {
                        // Both branches pass the stored address unchanged.
                        if (AdaptercommentList.get(position).getMedia_url().endsWith(".gif")) {
                            Intent in = new Intent(mContext, SingleImageVideo.class);
                            in.putExtra("type", "image");
                            in.putExtra("from", "comment");
                            in.putExtra("width", AdaptercommentList.get(position).getOriginal_width());
                            in.putExtra("height", AdaptercommentList.get(position).getOriginal_height());
                            in.putExtra("path", AdaptercommentList.get(position).getMedia_url());
                            mContext.startActivity(in);
                        } else {
                            Intent in = new Intent(mContext, SingleImageVideo.class);
                            in.putExtra("type", "image");
                            in.putExtra("from", "comment");
                            in.putExtra("width", AdaptercommentList.get(position).getOriginal_width());
                            in.putExtra("height", AdaptercommentList.get(position).getOriginal_height());
                            in.putExtra("path", AdaptercommentList.get(position).getMedia_url());
                            mContext.startActivity(in);
                        }
                    }
                }
            }
        });
        return v;
    }

    /**
     * Caches a row's child views; it is stored as the row's tag, and cardTopMargin keeps the card
     * margin from the layout.
     */
    class CommentViewHolder {
        TextView username, edit_txt, delete_txt, flag_txt, mints_edited_title;
        EmojiExplorerView comment_txt;
        ImageView img;
        TextView time;
        LinearLayout rel, linearContextMenu, linFlag, linDelete, linEdit;
        RelativeLayout layout;
        SwipeRevealLayout swipeLayout;
        ImageView gif_image;
        CardView bottom_cardview;
        int cardTopMargin;
    }

    /**
     * Shows the popup's progress layout and posts the trimmed comment id with the user id; the
     * reply is sent to response under the tag "reportcmt".
     */
    private void reportInapropriat(int pos) {
        String comment_id = AdaptercommentList.get(pos).getComment_id().trim();
        complimintPopup.layoutProgress.setVisibility(View.VISIBLE);
        HashMap<String, String> mapObject = new HashMap<>();
        mapObject.put("user_id", prefs.getString("user_id", ""));
        mapObject.put("complimint_id", comment_id);
        // The row position goes with the request, so reportres can remove that row if the server
        // says the comment no longer exists.
        requestHandler.postRequestWithHeader("https://api.service.example/auth/complimint-flag?service_type=microservice",
                mapObject, "reportcmt", mContext, responseHandler, pos);
    }

    /**
     * Puts the comment into the shared input box and relabels the send button "Update"; the
     * button's tag holds the row position being edited.
     */
    private void editComments(int position, ArrayList<Boolean> isRowSelected) {
        txtAddComment.setTag(position);
        // The same backslash rule as in getView is applied, then the text is trimmed, so the box
        // shows what the row shows.
        toUpdatetext = AdaptercommentList.get(position).getComment_text().replace("\\\\", "\\").trim();
        String toupdateuserid = AdaptercommentList.get(position).getUser_id();
        edttextComment.setClickable(false);

        showKeyboard(edttextComment);
        edttextComment.requestFocus();
        edttextComment.setFocusable(true);
        ComanMethods mComanMethods = this.mComanMethods;
        // getcolordata is applied first, then Java escapes are decoded, and the result is parsed
        // as HTML before it goes into the box.
        String colorcode = mComanMethods.getcolordata(toUpdatetext);
        String string = StringEscapeUtils.unescapeJava(colorcode);
        edttextComment.setText(Html.fromHtml(string));
        // Puts the cursor after the trimmed text; the trimmed length never exceeds the full
        // length, so the index stays in range.
        edttextComment.setSelection(edttextComment.getText().toString().trim().length());
        txtAddComment.setText("Update");
        // The emoji and GIF buttons stay hidden while editing, so no media can be added to the
        // edited comment.
        complimintPopup.imageSiley.setVisibility(View.GONE);
        complimintPopup.gif_icon.setVisibility(View.GONE);
    }

    /**
     * Requests focus at once, then asks the input method to show the keyboard 200 ms later, once
     * the focus change has been handled.
     */
    public void showKeyboard(final MultiAutoCompleteTextView ettext) {
        ettext.requestFocus();
        ettext.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager keyboard = (InputMethodManager)
                        mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(ettext, 0);
            }
        }, 200);
    }

    /**
     * Clears the input box, relabels the action "Cancel", clears every row selection, then starts
     * the delete request in the background and shows the progress layout.
     */
    private void deleteComplimint(String comment_id, int adapterPos, ArrayList<Boolean> isRowSelected, String feed_id) {
        commetsEdt.setText("");
        adddText.setText("Cancel");
        adddText.setTextColor(mContext.getResources().getColor(R.color.black));
        makebackgroundColorSelected(adapterPos, isRowSelected, "nocheck");
        // The request runs off the UI thread; its result comes back through deleteres or
        // deleteFailed.
        new OkHttpHandler(comment_id, adapterPos).execute();
        complimintPopup.layoutProgress.setVisibility(View.VISIBLE);
    }

    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;

    /**
     * Dispatches replies by tag: "reportcmt" goes to reportres; "complimint_delete" copies the
     * stored notification status to the mint and refreshes; any other tag is parsed for a new
     * complimint_status.
     */
    @Override
    public void response(String response, String tag, int adapterPos) {
        if (tag.equalsIgnoreCase("reportcmt")) {
            reportres(response, adapterPos);
        } else if (tag.equalsIgnoreCase("complimint_delete")) {
            // Uses the value from the last reply that reported Success; if none came first, the
            // default 0 is stored.
            detailed_mint_list.get(mintRowPosition).setComplimintNotificationStatus(notification_status);
            notifyDataSetChanged();
        } else {
            try {
                // A body that is not JSON, or that lacks Status or complimint_status, is caught
                // and leaves the stored status unchanged.
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.getString("Status");
                if (status.equals("Success")) {
                    notification_status = jsonObject.getInt("complimint_status");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the progress layout in every outcome and shows the server's message or an error. Any
     * exception, including a body that is not JSON, gives the generic report-failure toast.
     */
    private void reportres(String response, int adapterPos) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                complimintPopup.layoutProgress.setVisibility(View.GONE);
                Toast.makeText(mContext, "" + jsonObject.getString("StatusMsg"), Toast.LENGTH_LONG).show();
            } else {
                // This exact message means the comment is gone: the row at adapterPos is removed
                // and the popup's count drops by one before the list refreshes.
                if (jsonObject.getString("StatusMsg").equalsIgnoreCase("Invalid Complimint Id")) {
                    complimintPopup.layoutProgress.setVisibility(View.GONE);
                    Toast.makeText(mContext, "This complimint has been deleted", Toast.LENGTH_LONG).show();
                    AdaptercommentList.remove(adapterPos);
                    complimintPopup.comp_count = complimintPopup.comp_count - 1;
                    notifyDataSetChanged();
                } else {
                    complimintPopup.layoutProgress.setVisibility(View.GONE);
                    Toast.makeText(mContext, "" + jsonObject.getString("StatusMsg"), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            complimintPopup.layoutProgress.setVisibility(View.GONE);
            Toast.makeText(mContext, "Could not report this CompliMint", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called from the background task, so all list and view work is posted to the UI thread. Only
     * the first row with a matching id is removed, and the count drops only then.
     */
    private void deleteres(String res, final int pos) {
        final String deletedId = res;
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // res is the id of the deleted comment. The row is found by that id, since
                // positions can shift while the request runs.
                for (int i = 0; i < AdaptercommentList.size(); i++) {
                    if (AdaptercommentList.get(i).getComment_id().equals(deletedId)) {
                        AdaptercommentList.remove(i);
                        complimintPopup.comp_count = complimintPopup.comp_count - 1;
                        break;
                    }
                }
                // The list refreshes, the popup updates its count and rechecks the list, and the
                // progress layout is hidden, even when no matching row was found.
                notifyDataSetChanged();
                complimintPopup.UpdateCount();
                complimintPopup.CheckCommentsList();
                complimintPopup.layoutProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Posts to the UI thread because it is called from doInBackground; it hides the progress
     * layout and shows msg as a long toast.
     */
    private void deleteFailed(final String msg) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                complimintPopup.layoutProgress.setVisibility(View.GONE);
                Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * A background task that sends one DELETE request for a comment; comment_id and pos are fixed
     * when the task is created.
     */
    public class OkHttpHandler extends AsyncTask {
        String comment_id;
        int pos;

        public OkHttpHandler(String comment_id, int pos) {
            this.pos = pos;
            this.comment_id = comment_id;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            String bodyres = "";
            String access_token = AppCommon.getAccessToken(mContext);
            try {
                OkHttpClient client = new OkHttpClient();
                MediaType mediaType = MediaType.parse("application/json");
                // The JSON body is built by string concatenation from the stored user id and the
                // comment id.
                RequestBody body = RequestBody.create(mediaType, "{\n" +
                        "\t\"user_id\" : \"" + prefs.getString("user_id", "") + "\",\n" +
                        "\t\"complimint_id\" : \"" + comment_id + "\"\n" +
                        "}");
                // A DELETE that carries a JSON body, with the access token in the "token" header
                // and caching turned off.
                Request request = new Request.Builder()
                        .url("https://api.service.example/auth/mint-complimint?service_type=microservice")
                        .delete(body)
                        .addHeader("content-type", "application/json")
                        .addHeader("token", "" + access_token)
                        .addHeader("cache-control", "no-cache")
                        .build();
                Response response = client.newCall(request).execute();
                // The whole body is read as a string before it is parsed, and it is logged.
                bodyres = response.body().string();
                Log.e("data", "delete_res---->>>" + bodyres);
                try {
                    // Only a body whose Status is Success removes the row. Any other body, or an
                    // IOException, hides the progress layout and shows a message.
                    JSONObject jsonObject1 = new JSONObject(bodyres);
                    // optString returns an empty string when Status is missing, so such a reply
                    // counts as a failure; a missing StatusMsg falls back to the default message.
                    if (jsonObject1.optString("Status").equalsIgnoreCase("Success")) {
                        deleteres(comment_id, pos);
                    } else {
                        deleteFailed(jsonObject1.optString("StatusMsg", "Could not delete this CompliMint"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    deleteFailed("Could not delete this CompliMint");
                }
            } catch (IOException e) {
                e.printStackTrace();
                deleteFailed("Could not delete this CompliMint");
            }
            // The task returns nothing; its results reach the UI only through deleteres and
            // deleteFailed, not through onPostExecute.
            return null;
        }
    }
}
