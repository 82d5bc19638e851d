/*
 * Binds a list of reply comments to list rows, showing avatar, name, mention-styled text, time, an
 * optional image or GIF, and edit or delete actions chosen by who is signed in. getView reads each
 * ReplyComment and picks how to load its media from its from, media_from, media_type and media_url
 * fields; tapping that media opens SingleImageVideo with a path built the same way. Edit is handed
 * to the owning ComplimintReplyFrag, while delete goes through deleteReply, which asks for
 * confirmation and then runs ReplyDeleteHandler off the UI thread. The outcome comes back through
 * deleteReplyRes on the UI thread, which removes the row, refreshes the list and tells the
 * CommentReply listener which parent and child were removed.
 */
package com.brimeria.complimint.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.brimeria.R;
import com.brimeria.add_mint_showroom.MultiImageSelection.SingleImageVideo;
import com.brimeria.complimint.ComplimintReplyFrag;
import com.brimeria.complimint.modal.CommentUser;
import com.brimeria.complimint.modal.ReplyComment;
import com.brimeria.dialogs.CancelDialogAddMint;
import com.brimeria.interfaces.CommentReply;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MyUtils;
import com.brimeria.utils.SharedPreferencesData;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Keeps the caller's reply list by reference, so the removal done in deleteReplyRes also changes
 * the list the caller passed in.
 */
public class CommentReplyAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater l_Inflater;
    /**
     * Every method reads rows from this list by index, so a position captured in a click listener
     * points at whatever row holds that index when the listener fires.
     */
    ArrayList<ReplyComment> replyComments;
    /**
     * Reassigned on each getView call to the holder of the row being bound; it carries nothing
     * from one row to the next.
     */
    ReplyHolder holder;

    ComplimintReplyFrag complimintReplyFrag;
    /**
     * Index of the parent comment these replies belong to; it is passed unchanged to commentReply
     * after a reply is removed, together with the reply's own index.
     */
    int parentPosition;
    /**
     * Listener told about successful deletions so the parent list can update its own reply data.
     */
    CommentReply commentReply;

    private DisplayImageOptions options;
    public SharedPreferences prefs;

    MyUtils myUtils;

    /**
     * Stores the collaborators and builds the image options once, so every row shares one
     * DisplayImageOptions instance instead of building one per bind.
     */
    public CommentReplyAdapter(Context context, ArrayList<ReplyComment> replyComments, ComplimintReplyFrag complimintReplyFrag,
                               int parentPosition,CommentReply commentReply) {
        this.context = context;
        this.replyComments = replyComments;

        this.complimintReplyFrag = complimintReplyFrag;
        this.parentPosition = parentPosition;
        this.commentReply = commentReply;

        l_Inflater = (LayoutInflater) context

                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        myUtils = new MyUtils();


        prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // An empty URI or a failed load both fall back to the default profile picture, and
        // CircleBitmapDisplayer draws the avatar as a circle with no border.
        options = new DisplayImageOptions.Builder()

                .showImageForEmptyUri(R.drawable.default_profile_picture)

                .showImageOnFail(R.drawable.default_profile_picture)

                .cacheInMemory(true)

                .cacheOnDisk(true)

                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)

                .considerExifParams(true)

                .displayer(new CircleBitmapDisplayer(0, 0))
                .build();
    }


    @Override
    public int getCount() {
        // The row count follows the list size directly, so notifyDataSetChanged must be called
        // after any change to replyComments for the list view to stay consistent.
        return replyComments.size();
    }

    @Override
    public Object getItem(int i) {
        return replyComments.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so ids shift when a row above is removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A null view means no recycled row is available; a new row is inflated and its child
        // views are looked up once and cached in a ReplyHolder set as the view's tag.
        if (view == null) {
            l_Inflater = (LayoutInflater) context

                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = l_Inflater.inflate(R.layout.comment_replylist_child, null);

            holder = new ReplyHolder();
            holder.img = view.findViewById(R.id.img);
            holder.gif_image = view.findViewById(R.id.gif_image);
            holder.username = view.findViewById(R.id.username);
            holder.cmt_text =  view.findViewById(R.id.cmt_text);
            holder.comment_date =  view.findViewById(R.id.comment_date);
            holder.edit_txt =  view.findViewById(R.id.edit_txt);
            holder.delete_txt =  view.findViewById(R.id.delete_txt);
            holder.ed_del_view =  view.findViewById(R.id.ed_del_view);
            holder.bottom_cardview =  view.findViewById(R.id.bottom_cardview);


            // Typefaces are set only when a row is inflated, because recycled rows keep the
            // typefaces they already have.
            holder.username.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context),Typeface.BOLD);
            holder.cmt_text.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
            holder.comment_date.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
            holder.edit_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context),Typeface.BOLD);
            holder.delete_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context),Typeface.BOLD);

            view.setTag(holder);

        } else {

            // A recycled row reuses its cached holder, so every visibility and image set below
            // must be set on every bind or stale values from an earlier row would show.
            holder = (ReplyHolder) view.getTag();
        }


        // Both branches make the avatar visible; the empty-URL branch passes an empty string so
        // the loader shows the default profile picture set through showImageForEmptyUri.
        if (!replyComments.get(position).getUser_thumb_image().isEmpty()) {
            holder.img.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(replyComments.get(position).getUser_thumb_image(), holder.img, options);
        } else {
            holder.img.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage("", holder.img, options);
        }
        holder.username.setText(replyComments.get(position).getUser_name());
        // Collapses each doubled backslash into one, so text stored as a\\b is shown as a\b before
        // mention styling is applied.
        String tagged_user_text = replyComments.get(position).getComment_text().replace("\\\\", "\\");
        ArrayList<String> al_user_names = new ArrayList<>();
        ArrayList<CommentUser> usersMentioned = replyComments.get(position).getUsersMentioned();

        // The mention list lets myUtils color and link the tagged user names inside the comment
        // text; the context is cast to Activity, so this adapter must be built with an Activity
        // context.
        myUtils.setTextWithColorRedirecitonComment(holder.cmt_text, tagged_user_text, (Activity) context,usersMentioned);

        // my post

        if (replyComments.get(position).getFrom().equalsIgnoreCase("local")){

            holder.comment_date.setText("posting...");
            holder.edit_txt.setVisibility(View.GONE);
            holder.delete_txt.setVisibility(View.GONE);
            holder.ed_del_view.setVisibility(View.GONE);

            if (replyComments.get(position).getMedia_url().isEmpty()){
                holder.bottom_cardview.setVisibility(View.GONE);
            }else {
                holder.bottom_cardview.setVisibility(View.VISIBLE);
                // Pending media uses a fixed 200 by 180 pixel box, since a pending reply has no
                // parsed width and height yet.
                holder.gif_image.getLayoutParams().width =  200;
                holder.gif_image.getLayoutParams().height = 180;

                // A giphy-prefixed value is split on underscores and the second piece is used as
                // the GIF id; for giphy_abc the id is abc, and a value with no underscore would
                // throw ArrayIndexOutOfBoundsException here.
                if (replyComments.get(position).getMedia_url().startsWith("giphy")){
                    String giphy[] = replyComments.get(position).getMedia_url().split("_");
                    Glide.with(context).load("https://media0.giphy.com/media/"+giphy[1]+"/200.gif")
                            .override(200, 180)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false)
                            .into(holder.gif_image);
                }else if(replyComments.get(position).getMedia_url().startsWith("http")){
                    Glide.with(context).load(replyComments.get(position).getMedia_url())
                            .override(200, 180)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false)
                            .into(holder.gif_image);
                }else {
                    // Any other value is treated as a local file path and loaded with a file
                    // scheme, with a gallery placeholder shown while it decodes.
                    Glide.with(context).load("file://"+replyComments.get(position).getMedia_url())
                            .override(200, 180)
                            .placeholder(R.drawable.gallery_placeholder)
                            .centerCrop()
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false)
                            .into(holder.gif_image);
                }
            }

        }else {


            // These two labels are shown as they are; every other time string is converted through
            // CommanFun.TimeFormat.
            if (replyComments.get(position).getComment_time().equalsIgnoreCase("Posting...")
            || replyComments.get(position).getComment_time().equalsIgnoreCase("Just now")){

                holder.comment_date.setText(replyComments.get(position).getComment_time());

            }else {
                String commentTime = CommanFun.TimeFormat(replyComments.get(position).getComment_time());
                holder.comment_date.setText(commentTime);
            }

            String user_id = replyComments.get(position).getUser_id();
            String mint_owner_id = replyComments.get(position).getMint_owner_id();
            // The signed-in user id is read from default preferences and trimmed before
            // comparison; if it is missing it is an empty string.
            String logginuserid = prefs.getString("user_id", "").trim();

            // Checks run in order: the reply's author gets edit, delete and the divider between
            // them; the post owner or an admin gets delete only; anyone else gets neither.
            if (logginuserid.equalsIgnoreCase(user_id)) {
                holder.edit_txt.setVisibility(View.VISIBLE);
                holder.delete_txt.setVisibility(View.VISIBLE);
                holder.ed_del_view.setVisibility(View.VISIBLE);
            } else if(mint_owner_id.equalsIgnoreCase(logginuserid)){
                holder.edit_txt.setVisibility(View.GONE);
                holder.delete_txt.setVisibility(View.VISIBLE);
                holder.ed_del_view.setVisibility(View.GONE);
            }else if (SharedPreferencesData.getAdminStatus(context).equalsIgnoreCase("yes")){
                holder.edit_txt.setVisibility(View.GONE);
                holder.delete_txt.setVisibility(View.VISIBLE);
                holder.ed_del_view.setVisibility(View.GONE);
            } else {
                holder.edit_txt.setVisibility(View.GONE);
                holder.delete_txt.setVisibility(View.GONE);
                holder.ed_del_view.setVisibility(View.GONE);
            }

            if (replyComments.get(position).getMedia_url().isEmpty()) {

                holder.bottom_cardview.setVisibility(View.GONE);
            } else {
                holder.bottom_cardview.setVisibility(View.VISIBLE);
                // Width and height are stored as strings and parsed here, so a non-numeric or
                // empty value throws NumberFormatException while the row is being bound.
                int original_width = Integer.parseInt(replyComments.get(position).getWidth());
                int original_height = Integer.parseInt(replyComments.get(position).getHeight());

                // Converts the stored size from dp to pixels and halves it; with width 400 on a
                // density of 2.0 this gives 800 pixels, then 400 after halving.
                float densityWidth =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, original_width,context.getResources().getDisplayMetrics())/2;
                float densityHeight =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, original_height,context.getResources().getDisplayMetrics())/2;
                holder.gif_image.getLayoutParams().width = (int) densityWidth;
                holder.gif_image.getLayoutParams().height = (int) densityHeight;

                // media_from picks the source: local loads a giphy id, an http URL or a file path;
                // get builds a server URL from the stored name; get_edit loads the URL as stored.
                if (replyComments.get(position).getMedia_from().equalsIgnoreCase("local")) {

                    if (replyComments.get(position).getMedia_url().startsWith("giphy")) {
                        String giphy[] = replyComments.get(position).getMedia_url().split("_");

                        Glide.with(context).load("https://media0.giphy.com/media/" + giphy[1] + "/200.gif")
                                .override((int) densityWidth, (int) densityHeight)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(false)
                                .into(holder.gif_image);

                    } else if (replyComments.get(position).getMedia_url().startsWith("http")) {
                        Glide.with(context).load(replyComments.get(position).getMedia_url())
                                .override((int) densityWidth, (int) densityHeight)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(false)
                                .into(holder.gif_image);
                    } else {
                        Glide.with(context).load("file://" + replyComments.get(position).getMedia_url())
                                .override((int) densityWidth, (int) densityHeight)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(false)
                                .into(holder.gif_image);
                    }
                } else if (replyComments.get(position).getMedia_from().equalsIgnoreCase("get")) {


                        // For get rows, only the gif type tries the giphy and http checks before
                        // falling back to the server image path.
                        if (replyComments.get(position).getMedia_type().equalsIgnoreCase("gif")) {


                            if (replyComments.get(position).getMedia_url().startsWith("giphy")) {
                                String giphy[] = replyComments.get(position).getMedia_url().split("_");

                                Glide.with(context).load("https://media0.giphy.com/media/" + giphy[1] + "/200.gif")
                                        .override((int) densityWidth, (int) densityHeight)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(false)
                                        .into(holder.gif_image);
                            } else if (replyComments.get(position).getMedia_url().startsWith("http")) {
                                Glide.with(context).load(replyComments.get(position).getMedia_url())
                                        .override((int) densityWidth, (int) densityHeight)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(false)
                                        .into(holder.gif_image);
                            } else {


                                // A bare media name for a GIF is turned into a CDN URL that embeds
                                // the original height and appends the media type as the file
                                // extension.
                                Glide.with(context).load("https://cdn.example/image/upload/e_improve,h_"+replyComments.get(position).getOriginal_height()+"/v1611740163/app-live/photos/" + replyComments.get(position).getMedia_url() + "." + replyComments.get(position).getMedia_type())
                                        .override((int) densityWidth, (int) densityHeight)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(false)
                                        .into(holder.gif_image);
                            }
                        } else {


                                // Non-GIF media from the server is loaded from the photo host with
                                // a _mint suffix before the extension.
                                Glide.with(context).load("https://images.example/photos/" + replyComments.get(position).getMedia_url() + "_mint." + replyComments.get(position).getMedia_type())
                                .override((int) densityWidth, (int) densityHeight)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(false)
                                .into(holder.gif_image);
                        }


                } else if (replyComments.get(position).getMedia_from().equalsIgnoreCase("get_edit")) {

                    // Rows just edited already hold a full URL, so it is loaded without any
                    // rewriting.
                    Glide.with(context).load(replyComments.get(position).getMedia_url())
                            .override((int) densityWidth, (int) densityHeight)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false)
                            .into(holder.gif_image);

                }

            }

        }



        // Listeners are set again on every bind so that each one captures the position of the row
        // currently shown in this recycled view.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ComanMethods.gotoProfile(replyComments.get(position).getUser_id(),context);
            }
        });

        holder.edit_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

              // Editing is delegated to the fragment, which looks up the reply by the same
              // position in its own data.
              complimintReplyFrag.editComment(position);
            }
        });

        holder.delete_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              deleteReply(position);
            }
        });


        // Tapping media opens the full-screen viewer with the original width and height, using the
        // same path rules as the image loading above.
        holder.gif_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("From", ">>>" + replyComments.get(position).getFrom());
                Log.e("Media_from", ">>>" + replyComments.get(position).getMedia_from());
                Log.e("Media_url", ">>>" + replyComments.get(position).getMedia_url());
                // Only rows whose from is res react to the tap, so pending local replies and any
                // other source do nothing.
                if (replyComments.get(position).getFrom().equalsIgnoreCase("res")) {
                    if (replyComments.get(position).getMedia_from().equalsIgnoreCase("local")) {

                        if (replyComments.get(position).getMedia_url().startsWith("giphy")) {
                            String giphy[] = replyComments.get(position).getMedia_url().split("_");

                            Intent createMintIntent = new Intent(context, SingleImageVideo.class);
                            createMintIntent.putExtra("type", "image");
                            createMintIntent.putExtra("from", "comment");
                            createMintIntent.putExtra("width", replyComments.get(position).getOriginal_width());
                            createMintIntent.putExtra("height", replyComments.get(position).getOriginal_height());
                            createMintIntent.putExtra("path", "https://media0.giphy.com/media/" + giphy[1] + "/200.gif");
                            context.startActivity(createMintIntent);
                        } else if (replyComments.get(position).getMedia_url().startsWith("http")) {
                            Intent createMintIntent = new Intent(context, SingleImageVideo.class);
                            createMintIntent.putExtra("type", "image");
                            createMintIntent.putExtra("from", "comment");
                            createMintIntent.putExtra("width", replyComments.get(position).getOriginal_width());
                            createMintIntent.putExtra("height", replyComments.get(position).getOriginal_height());
                            createMintIntent.putExtra("path", replyComments.get(position).getMedia_url());
                            context.startActivity(createMintIntent);
                        } else {

                            Intent createMintIntent = new Intent(context, SingleImageVideo.class);
                            createMintIntent.putExtra("type", "image");
                            createMintIntent.putExtra("from", "comment");
                            createMintIntent.putExtra("width", replyComments.get(position).getOriginal_width());
                            createMintIntent.putExtra("height", replyComments.get(position).getOriginal_height());
                            // A bare local path is given a file scheme so the viewer can load it
                            // the same way the row did.
                            createMintIntent.putExtra("path", "file://" + replyComments.get(position).getMedia_url());
                            context.startActivity(createMintIntent);
                        }
                    } else if (replyComments.get(position).getMedia_from().equalsIgnoreCase("get")) {

                            if (replyComments.get(position).getMedia_type().equalsIgnoreCase("gif")) {
                                if (replyComments.get(position).getMedia_url().startsWith("giphy")) {
                                    String giphy[] = replyComments.get(position).getMedia_url().split("_");

                                    Intent createMintIntent = new Intent(context, SingleImageVideo.class);
                                    createMintIntent.putExtra("type", "image");
                                    createMintIntent.putExtra("from", "comment");
                                    createMintIntent.putExtra("width", replyComments.get(position).getOriginal_width());
                                    createMintIntent.putExtra("height", replyComments.get(position).getOriginal_height());
                                    createMintIntent.putExtra("path", "https://media0.giphy.com/media/" + giphy[1] + "/200.gif");
                                    context.startActivity(createMintIntent);
                                } else if (replyComments.get(position).getMedia_url().startsWith("http")) {
                                    Intent createMintIntent = new Intent(context, SingleImageVideo.class);
                                    createMintIntent.putExtra("type", "image");
                                    createMintIntent.putExtra("from", "comment");
                                    createMintIntent.putExtra("width", replyComments.get(position).getOriginal_width());
                                    createMintIntent.putExtra("height", replyComments.get(position).getOriginal_height());
                                    createMintIntent.putExtra("path", replyComments.get(position).getMedia_url());
                                    context.startActivity(createMintIntent);
                                } else {

                                    Intent createMintIntent = new Intent(context, SingleImageVideo.class);
                                    createMintIntent.putExtra("type", "image");
                                    createMintIntent.putExtra("from", "comment");
                                    createMintIntent.putExtra("width", replyComments.get(position).getOriginal_width());
                                    createMintIntent.putExtra("height", replyComments.get(position).getOriginal_height());
                                    // Builds the same CDN URL as the row image, so the viewer
                                    // shows the same picture the row loaded.
                                    createMintIntent.putExtra("path", "https://cdn.example/image/upload/e_improve,h_"+replyComments.get(position).getOriginal_height()+"/v1611740163/app-live/photos/" + replyComments.get(position).getMedia_url() + "." + replyComments.get(position).getMedia_type());
                                    context.startActivity(createMintIntent);
                                }

                            } else {

                                Intent createMintIntent = new Intent(context, SingleImageVideo.class);
                                createMintIntent.putExtra("type", "image");
                                createMintIntent.putExtra("from", "comment");
                                createMintIntent.putExtra("width", replyComments.get(position).getOriginal_width());
                                createMintIntent.putExtra("height", replyComments.get(position).getOriginal_height());
                                // Uses the same photo-host path with the _mint suffix that the row
                                // used for non-GIF server media.
                                createMintIntent.putExtra("path", "https://images.example/photos/" + replyComments.get(position).getMedia_url() + "_mint." + replyComments.get(position).getMedia_type());
                                context.startActivity(createMintIntent);
                            }

                    } else if (replyComments.get(position).getMedia_from().equalsIgnoreCase("get_edit")) {

                        Intent createMintIntent = new Intent(context, SingleImageVideo.class);
                        createMintIntent.putExtra("type", "image");
                        createMintIntent.putExtra("from", "comment");
                        createMintIntent.putExtra("width", replyComments.get(position).getOriginal_width());
                        createMintIntent.putExtra("height", replyComments.get(position).getOriginal_height());
                        createMintIntent.putExtra("path", replyComments.get(position).getMedia_url());
                        context.startActivity(createMintIntent);

                    }
                }
            }
        });

        return view;
    }



    /**
     * Guards deleteReply so a second tap cannot open another confirmation dialog while one is
     * showing; both dialog buttons clear it.
     */
    boolean is_opendialog = false;

    /**
     * Shows a confirmation dialog for the reply at this position and, on confirm, starts the
     * server delete; the row itself is removed later in deleteReplyRes.
     */
    private void deleteReply(final int position){

        if (!is_opendialog) {
            is_opendialog = true;
            final CancelDialogAddMint mSureLogoutDialog = new CancelDialogAddMint(context);
            mSureLogoutDialog.displayDialog();

            String user_id = replyComments.get(position).getUser_id();
            String mint_owner_id = replyComments.get(position).getMint_owner_id();
            String logginuserid = prefs.getString("user_id", "").trim();

            // The author and the post owner see the same personal wording, while an admin acting
            // on someone else's reply sees moderation wording with cancel and remove labels.
            if (logginuserid.equalsIgnoreCase(user_id) || mint_owner_id.equalsIgnoreCase(logginuserid)) {
                mSureLogoutDialog.edit_list_title.setText("Delete this Reply CompliMint?");
                mSureLogoutDialog.edit_list_subtitle.setVisibility(View.VISIBLE);
                mSureLogoutDialog.edit_list_subtitle.setText("Your CompliMint will be deleted.");
                mSureLogoutDialog.keep.setText("Keep");
                mSureLogoutDialog.yes.setText("Yes");
            } else if (SharedPreferencesData.getAdminStatus(context).equalsIgnoreCase("yes")){

                mSureLogoutDialog.edit_list_title.setText("Delete this Members Reply CompliMint?");
                mSureLogoutDialog.edit_list_subtitle.setVisibility(View.VISIBLE);
                mSureLogoutDialog.edit_list_subtitle.setText("This compliMint will no longer be viewable to anyone.");
                mSureLogoutDialog.keep.setText("CANCEL");
                mSureLogoutDialog.yes.setText("REMOVE");
            }




            // Confirming clears the guard and closes the dialog before starting the request, so
            // another delete can be opened once this one has been sent.
            mSureLogoutDialog.yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                        is_opendialog = false;
                        mSureLogoutDialog.dissmisDialog();
                        complimintReplyFrag.layoutProgress.setVisibility(View.VISIBLE);
                        // The fragment's progress layout and UI reset run before the request
                        // starts. The result of the request hides the progress layout again.
                        complimintReplyFrag.revertUi();
                        // The comment id is read now, at confirm time, so the handler can find the
                        // reply again by id even if positions shift before the response arrives.
                        new ReplyDeleteHandler(replyComments.get(position).getComment_id(), position).execute();
                }
            });
            // Keeping the reply only closes the dialog and clears the guard; nothing is sent.
            mSureLogoutDialog.keep.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    is_opendialog = false;
                    mSureLogoutDialog.dissmisDialog();
                }
            });
        }

    }


    /**
     * Applies a delete result on the UI thread, since it is called from both the background
     * request and the UI thread; any exception thrown while posting is printed and ignored.
     */
    private void deleteReplyRes(final int pos, final boolean isDeleted, final String msg) {

        try {

            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (isDeleted) {
                        complimintReplyFrag.layoutProgress.setVisibility(View.GONE);
                        // The row is removed first, then the adapter is refreshed, then the
                        // listener is told, so the list view never reads past the shortened list.
                        replyComments.remove(pos);
                        notifyDataSetChanged();
                        commentReply.commentReplyDelete(parentPosition, pos);

                    }else {
                        // On failure the progress layout is hidden and the server or fallback
                        // message is shown as a short toast; the list is left unchanged.
                        complimintReplyFrag.layoutProgress.setVisibility(View.GONE);
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();


                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Linear search by comment id, using TextUtils.equals so a null id matches only a null id;
     * returns -1 when no reply has that id.
     */
    private int indexOfReply(String commentId) {
        for (int i = 0; i < replyComments.size(); i++) {
            if (TextUtils.equals(replyComments.get(i).getComment_id(), commentId)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Caches a row's child views so findViewById runs only when a row is inflated.
     */
    class ReplyHolder {
        ImageView img,gif_image;
        TextView username,cmt_text,comment_date,edit_txt,delete_txt;
        View ed_del_view;
        CardView bottom_cardview;


    }


    /**
     * Sends the delete request for one reply on a background thread and reports the outcome
     * through deleteReplyRes; the stored position is used only on the failure paths, where it is
     * not read.
     */
    public class ReplyDeleteHandler extends AsyncTask {

        String commentId = null;
        int pos;

        public ReplyDeleteHandler(String commentId, int position) {
            this.commentId = commentId;
            this.pos = position;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Starts empty so the JSON parse below has a defined input if the call fails before a
            // body is read.
            String response = "";


            // The same access token goes both into the JSON body and into the token header.
            String accessToken = AppCommon.getAccessToken(context);


            try {
                JSONObject jsonObject;

                // A new client is built for each delete request.
                OkHttpClient client = new OkHttpClient();

                MediaType mediaType = MediaType.parse("application/json");

                // values are quoted so they cannot break out of the JSON body
                RequestBody body = RequestBody.create(mediaType,
                        "{\"access_token\" : " + JSONObject.quote(accessToken) + ","
                                + "\"complimint_reply_id\" : " + JSONObject.quote(commentId) + "}");

                // Sends an HTTP DELETE with a JSON body, which OkHttp allows through
                // delete(RequestBody).
                Request request = new Request.Builder()
                        .url("https://api.example/auth/complimint-reply?service_type=microservice")
                        .delete(body)
                        .addHeader("content-type", "application/json")
                        .addHeader("token", accessToken + "")
                        .addHeader("cache-control", "no-cache")
                        .build();
                // The call runs synchronously, which is why this work sits in doInBackground; a
                // network failure throws IOException, caught below.
                okhttp3.Response respos = client.newCall(request).execute();
                response = respos.body().string();

                Log.e("data", "delete_res---->>>" + response);
                // A body that is not valid JSON throws here and falls into the general catch with
                // the fallback message.
                jsonObject = new JSONObject(response);


                if (jsonObject.has("StatusMsg")) {

                    String StatusMsg = jsonObject.getString("StatusMsg");
                    // Success is recognised only by this exact status text, compared without case;
                    // any other status is treated as a failure and shown to the user.
                    if (StatusMsg.equalsIgnoreCase("Complimint deleted Successfully")) {
                        final String deletedMsg = StatusMsg;
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Looks the reply up again by id on the UI thread, because the
                                // list may have changed since the delete was confirmed; for
                                // example, if an earlier row was removed meanwhile, the reply at
                                // index 3 is now at index 2.
                                int current = indexOfReply(commentId);
                                if (current >= 0) {
                                    deleteReplyRes(current, true, deletedMsg);
                                } else {
                                    // If the reply is no longer in the list, only the progress
                                    // layout is hidden, so nothing else is removed by mistake.
                                    complimintReplyFrag.layoutProgress.setVisibility(View.GONE);
                                }
                            }
                        });
                    } else {

                        // Failure with a status: the server's message is passed on unchanged for
                        // the toast.
                        deleteReplyRes(pos, false, jsonObject.getString("StatusMsg"));
                    }
                } else {

                    // The key is absent on this branch, so optString always yields the fallback
                    // message here.
                    deleteReplyRes(pos, false, jsonObject.optString("StatusMsg", "Unable to delete reply, please try again."));
                }


            } catch (IOException e) {
                e.printStackTrace();
                // Network errors and any other exception both end in the same fallback message, so
                // the progress layout is always hidden.
                deleteReplyRes(pos, false, "Unable to delete reply, please try again.");
            } catch (Exception e) {
                e.printStackTrace();
                deleteReplyRes(pos, false, "Unable to delete reply, please try again.");
            }

            // The result is unused; all outcomes are delivered through deleteReplyRes or the
            // UI-thread runnable above.
            return null;
        }
    }
}
