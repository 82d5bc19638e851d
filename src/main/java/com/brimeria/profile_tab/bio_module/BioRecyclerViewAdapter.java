/*
 * Binds each Bio_Mint_list entry to a card with a title and a text body and, for entries other
 * than "Me In Three", an optional thumbnail and video badge. onBindViewHolder decides per entry
 * what to show and whether the edit icon appears, by comparing the logged-in user id with the
 * viewed profile's id. It also attaches click listeners that route to view or edit screens. The
 * media click paths write the entry's type, labels and visited user id into SharedPreferencesData
 * before starting an activity or handing off to MediaPermission. Thumbnails go through loadImage,
 * which retries a failed Glide load once.
 */
package com.brimeria.profile_tab.bio_module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brimeria.R;
import com.brimeria.RequestPermissions.MarshMallowPermission;
import com.brimeria.interfaces.MediaPermission;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.SharedPreferencesData;

import java.util.ArrayList;

import org.apache.commons.lang.StringEscapeUtils;

public class BioRecyclerViewAdapter extends RecyclerView.Adapter<BioViewHolder> {
    /**
     * The adapter reads this list by position and never changes it, so callers that change it must
     * notify the adapter themselves.
     */
    private ArrayList<Bio_Mint_list> bio_mint_list;
    private Context context;
    /**
     * Both ids are compared case-insensitively throughout; when they match, the viewer owns the
     * profile and gets the edit icon and default placeholder images.
     */
    String logedin_userid, query_user_id;
    MediaPermission mediaPermission;
    MarshMallowPermission marshMallowPermission;

    public BioRecyclerViewAdapter(ArrayList<Bio_Mint_list> bio_mint_list,
                                  Context context, String user_id, String query_userID, MediaPermission mediaPermission) {
        this.bio_mint_list = bio_mint_list;
        this.context = context;
        this.logedin_userid = user_id;
        this.query_user_id = query_userID;
        this.mediaPermission = mediaPermission;

        marshMallowPermission = new MarshMallowPermission((Activity) context);
        // An empty query id means the viewer's own profile, so it is replaced by the logged-in id
        // and every later owner check passes.
        if (query_userID.isEmpty()) {
            query_user_id = user_id;
        }
    }

    @Override
    public BioViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bio_mint_list_item, null);
        BioViewHolder bioViewhldr = new BioViewHolder(view);
        return bioViewhldr;
    }

    @Override
    public int getItemCount() {
        return bio_mint_list.size();
    }

    @Override
    public void onBindViewHolder(final BioViewHolder holder, int position) {
        // Visibilities are reassigned on each bind because holders are recycled and would
        // otherwise keep the state set for an earlier entry.
        if (logedin_userid.equalsIgnoreCase(query_user_id)) {
            holder.bio_mint_edit_icon.setVisibility(View.VISIBLE);
        } else {
            holder.bio_mint_edit_icon.setVisibility(View.GONE);
        }
        // Hidden here and shown again only while loadImage has a request running.
        holder.progressbar.setVisibility(View.GONE);
        holder.bio_mint_title.setText(bio_mint_list.get(holder.getAdapterPosition()).getBio_Type());

        // The bio type string selects the layout: "Me In Three" entries show only centred text
        // built from three parts, with image, placeholder and video badge hidden.
        if (bio_mint_list.get(holder.getAdapterPosition()).getBio_Type().equalsIgnoreCase("Me In Three")) {
            holder.progressbar.setVisibility(View.GONE);
            holder.bio_mint_desc.setVisibility(View.VISIBLE);
            holder.bio_mint_desc.setGravity(Gravity.CENTER);
            holder.img_lay.setVisibility(View.GONE);
            holder.empty_lay.setVisibility(View.GONE);
            holder.bio_imgsource.setVisibility(View.GONE);
            holder.imageVideoIcon.setVisibility(View.GONE);

            // The built text is used when at least one of the three parts is non-empty; if all
            // three are empty, the entry's default text is shown instead.
            if (!bio_mint_list.get(holder.getAdapterPosition()).getBio_First_Text().isEmpty() ||
                    !bio_mint_list.get(holder.getAdapterPosition()).getBio_Second_Text().isEmpty() ||
                    !bio_mint_list.get(holder.getAdapterPosition()).getBio_Third_Text().isEmpty()) {
                String txt1 = bio_mint_list.get(holder.getAdapterPosition()).getBio_First_Text().toString();
                String txt2 = bio_mint_list.get(holder.getAdapterPosition()).getBio_Second_Text().toString();
                String txt3 = bio_mint_list.get(holder.getAdapterPosition()).getBio_Third_Text().toString();

                // Only the first character is uppercased and the rest kept as is, e.g. "loves
                // hiking" becomes "Loves hiking"; empty parts are skipped so substring is never
                // called on them.
                if (txt1.length() > 0) {
                    txt1 = txt1.substring(0, 1).toUpperCase() + txt1.substring(1);
                }
                if (txt2.length() > 0) {
                    txt2 = txt2.substring(0, 1).toUpperCase() + txt2.substring(1);
                }
                if (txt3.length() > 0) {
                    txt3 = txt3.substring(0, 1).toUpperCase() + txt3.substring(1);
                }
                // With txt1 "Kind", txt2 empty and txt3 "Bold", the branches below produce
                // "Kind.\nBold", and the final period makes it "Kind.\nBold.".
                StringBuffer sb = new StringBuffer();

                // Join the non-empty texts, one sentence per line
                if (txt1.length() > 0 && txt2.length() > 0 && txt3.length() > 0) {
                    sb.append(txt1);
                    sb.append(".\n");
                    sb.append(txt2);
                    sb.append(".\n");
                    sb.append(txt3);
                } else if (txt1.length() > 0) {
                    if (txt2.length() > 0) {
                        sb.append(txt1);
                        sb.append(".\n");
                        sb.append(txt2);
                    } else if (txt3.length() > 0) {
                        sb.append(txt1);
                        sb.append(".\n");
                        sb.append(txt3);
                    } else {
                        sb.append(txt1);
                    }
                } else if (txt2.length() > 0) {

                    if (txt3.length() > 0) {
                        sb.append(txt2);
                        sb.append(".\n");
                        sb.append(txt3);
                    } else {
                        sb.append(txt2);
                    }
                } else {
                    sb.append(txt3);
                }

                // Closes the last sentence; the separators above only end the earlier ones.
                sb.append(".");
                String finalText = sb.toString();

                holder.bio_mint_desc.setTextColor(Color.parseColor("#4a4a4a"));
                // The result passes through unescapeText so stored escape sequences, such as a
                // backslash followed by n, render as real characters.
                holder.bio_mint_desc.setText(unescapeText(finalText));
            } else {
                holder.bio_mint_desc.setText(unescapeText(bio_mint_list.get(holder.getAdapterPosition()).getBio_Default_Text()));
            }

        } else {
            // Other bio types show left- and top-aligned text above an image area; gravity is
            // reset because a recycled holder may still carry the centred gravity of a "Me In
            // Three" entry.
            holder.bio_mint_desc.setGravity(Gravity.LEFT | Gravity.TOP);
            holder.bio_mint_desc.setVisibility(View.VISIBLE);
            holder.bio_imgsource.setVisibility(View.VISIBLE);
            // Falls back to the default text when the user has written nothing.
            if (bio_mint_list.get(holder.getAdapterPosition()).getBio_text().isEmpty()) {
                holder.bio_mint_desc.setText(unescapeText(bio_mint_list.get(holder.getAdapterPosition()).getBio_Default_Text()));
            } else {
                holder.bio_mint_desc.setText(unescapeText(bio_mint_list.get(holder.getAdapterPosition()).getBio_text()));
            }

            // Thumbnail height: default 200, capped at 1800 for very large values
            int ht_px = 200;
            try {
                // Example: "5000" becomes 1800, "0" becomes 200, and a non-numeric value throws
                // before assignment, so the 200 default stays; values from 1 to 4000 are used as
                // given.
                ht_px = Integer.parseInt(bio_mint_list.get(holder.getAdapterPosition()).getBio_thumb_small_height());
                if (ht_px == 0) {
                    ht_px = 200;
                } else if (ht_px > 4000) {
                    ht_px = 1800;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The height is treated as dp and converted to pixels for the screen density, then
            // halved. At density 2.0, a height of 300 gives 600 pixels and a requested Glide
            // height of 300.
            int pixels = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, ht_px, context.getResources().getDisplayMetrics());
            float f = pixels / 2;

            // Text entries have no image of their own, so the owner sees the entry's default image
            // while visitors see empty_lay instead.
            if (bio_mint_list.get(holder.getAdapterPosition()).getBio_Media_Type().equalsIgnoreCase("text")) {
                if (logedin_userid.equalsIgnoreCase(query_user_id)) {
                    holder.img_lay.setVisibility(View.VISIBLE);
                    holder.empty_lay.setVisibility(View.GONE);
                    loadImage(context, holder.bio_imgsource, bio_mint_list.get(holder.getAdapterPosition()).getDefault_image(), (int) f, holder.progressbar);
                } else {
                    holder.img_lay.setVisibility(View.GONE);
                    holder.empty_lay.setVisibility(View.VISIBLE);
                }
            } else if (bio_mint_list.get(holder.getAdapterPosition()).getBio_Media_Type().equalsIgnoreCase("Media")) {
                // Media entries without a large image URL fall back to the same owner and visitor
                // split as text entries.
                if (bio_mint_list.get(holder.getAdapterPosition()).getBio_Image_largeurl().isEmpty()) {
                    if (logedin_userid.equalsIgnoreCase(query_user_id)) {
                        holder.img_lay.setVisibility(View.VISIBLE);
                        holder.empty_lay.setVisibility(View.GONE);
                        loadImage(context, holder.bio_imgsource, bio_mint_list.get(holder.getAdapterPosition()).getDefault_image(), (int) f, holder.progressbar);
                    } else {
                        holder.img_lay.setVisibility(View.GONE);
                        holder.empty_lay.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An uploaded image is shown to every viewer regardless of ownership.
                    holder.img_lay.setVisibility(View.VISIBLE);
                    holder.empty_lay.setVisibility(View.GONE);
                    loadImage(context, holder.bio_imgsource, bio_mint_list.get(holder.getAdapterPosition()).getBio_Image_largeurl(), (int) f, holder.progressbar);
                }
            }

            // The video badge depends only on a video URL being present, independent of the image
            // branch above.
            if (bio_mint_list.get(holder.getAdapterPosition()).getBio_Video_url().isEmpty()) {
                holder.imageVideoIcon.setVisibility(View.GONE);
            } else {
                holder.imageVideoIcon.setVisibility(View.VISIBLE);
            }

        }

        // Listeners are created on each bind and read the position at click time through
        // getAdapterPosition, so they act on the entry currently in the holder rather than the one
        // it was first bound to.
        holder.bio_mint_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NO_POSITION means the holder is no longer tied to a laid-out entry, and using it
                // as a list index would throw.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // The three-text viewer opens only when all three parts are filled, while showing
                // the text needs just one; partially filled and other entries go to
                // gotoImageVideoView.
                if (bio_mint_list.get(holder.getAdapterPosition()).getBio_Type().equalsIgnoreCase("Me In Three") &&
                        !bio_mint_list.get(holder.getAdapterPosition()).getBio_First_Text().isEmpty() &&
                        !bio_mint_list.get(holder.getAdapterPosition()).getBio_Second_Text().isEmpty() &&
                        !bio_mint_list.get(holder.getAdapterPosition()).getBio_Third_Text().isEmpty()) {
                    Intent intent = new Intent(context, View_three_text_activity.class);
                    intent.putExtra("bio_type", bio_mint_list.get(holder.getAdapterPosition()).getBio_mint_type().toString());
                    intent.putExtra("first_text", bio_mint_list.get(holder.getAdapterPosition()).getBio_First_Text().toString());
                    intent.putExtra("second_text", bio_mint_list.get(holder.getAdapterPosition()).getBio_Second_Text().toString());
                    intent.putExtra("third_text", bio_mint_list.get(holder.getAdapterPosition()).getBio_Third_Text().toString());
                    intent.putExtra("Bio_title", bio_mint_list.get(holder.getAdapterPosition()).getBio_Type().toString());
                    intent.putExtra("query_userID", query_user_id);
                    context.startActivity(intent);
                } else {
                    gotoImageVideoView(holder.getAdapterPosition());
                }
            }
        });

        // gotoImageVideoView does its own NO_POSITION check, so this listener and the image
        // listener need none.
        holder.imageVideoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoImageVideoView(holder.getAdapterPosition());
            }
        });

        holder.bio_imgsource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoImageVideoView(holder.getAdapterPosition());
            }
        });

        holder.bio_mint_edit_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // A static flag keeps quick repeated taps from opening the editor twice; it stays
                // set until something clears it, such as Bio_Edit_Page_Api_Call after a save
                // response.
                if (!ComanMethods.isOpenBioEdit) {
                    ComanMethods.isOpenBioEdit = true;
                    if (bio_mint_list.get(holder.getAdapterPosition()).getBio_Type().equalsIgnoreCase("Me In Three")) {
                        Intent intent = new Intent(context, Edit_three_text_activity.class);
                        intent.putExtra("bio_type", bio_mint_list.get(holder.getAdapterPosition()).getBio_mint_type().toString());
                        intent.putExtra("first_text", bio_mint_list.get(holder.getAdapterPosition()).getBio_First_Text().toString());
                        intent.putExtra("second_text", bio_mint_list.get(holder.getAdapterPosition()).getBio_Second_Text().toString());
                        intent.putExtra("third_text", bio_mint_list.get(holder.getAdapterPosition()).getBio_Third_Text().toString());
                        intent.putExtra("Bio_title", bio_mint_list.get(holder.getAdapterPosition()).getBio_Type().toString());
                        intent.putExtra("query_userID", query_user_id);
                        context.startActivity(intent);
                    } else {
                        gotoImageVideoEdit(holder.getAdapterPosition());
                    }
                }
            }
        });

    }


    /**
     * Entry point for thumbnails; it always allows a single retry.
     */
    private void loadImage(final Context context, final ImageView bio_mint_source, final String url, final int ht_px, final ProgressBar progressBar) {
        loadImage(context, bio_mint_source, url, ht_px, progressBar, true);
    }

    private void loadImage(final Context context, final ImageView bio_mint_source, final String url, final int ht_px, final ProgressBar progressBar, final boolean retry) {
        progressBar.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> thumbnailRequest = Glide
                .with(context)
                .load(url);
        // Width is fixed at 250 pixels and height comes from the caller; both caches are bypassed,
        // so each bind fetches the image afresh.
        thumbnailRequest.override(250, ht_px)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Retry the load once after a failure
                        if (!retry) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                        // The second attempt is posted to a Handler so it starts after this
                        // failure callback returns rather than from inside it. It passes retry as
                        // false, so a second failure only hides the progress bar.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                                loadImage(context, bio_mint_source, url, ht_px, progressBar, false);
                            }
                        });
                        // Returning false leaves Glide's normal failure handling for the target in
                        // place.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the drawable on the ImageView itself.
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(bio_mint_source);
    }


    /**
     * unescapeJava turns Java-style escapes into characters; if it throws a RuntimeException on a
     * malformed sequence, the raw text is shown unchanged. It is package-visible and static, so
     * other classes in bio_module can call it.
     */
    static String unescapeText(String text) {
        try {
            return StringEscapeUtils.unescapeJava(text);
        } catch (RuntimeException e) {
            return text;
        }
    }

    /**
     * Entries without a large image still record their details in SharedPreferencesData and, for
     * the owner only, hand off to MediaPermission with "bio"; visitors get no new screen. Entries
     * with an image open view_image_video_Activity, passing the URLs and the large-thumbnail
     * height as extras.
     */
    private void gotoImageVideoView(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (bio_mint_list.get(position).getBio_Image_largeurl().isEmpty()) {


            SharedPreferencesData.setBioMintType(context, bio_mint_list.get(position).getBio_Type());
            SharedPreferencesData.setBioMintLable(context, bio_mint_list.get(position).getBio_Default_Text());
            SharedPreferencesData.setBioMintDesc(context, bio_mint_list.get(position).getBio_text());
            SharedPreferencesData.setBioVisitedUserId(context, query_user_id);

            if (logedin_userid.equalsIgnoreCase(query_user_id)) {
                mediaPermission.mediapermission("bio");
            }
        } else {
            // The extras and preference writes here are the same set that gotoImageVideoEdit
            // sends.
            Intent intent = new Intent(context, view_image_video_Activity.class);
            intent.putExtra("coming_from", "bio");
            intent.putExtra("videoUrl", bio_mint_list.get(position).getBio_Video_url());
            intent.putExtra("ImageUrl", bio_mint_list.get(position).getBio_Image_largeurl());
            intent.putExtra("smallImageUrl", bio_mint_list.get(position).getBio_Image_thumburl());
            intent.putExtra("height", bio_mint_list.get(position).getBio_thumb_large_height());

            SharedPreferencesData.setBioMintType(context, bio_mint_list.get(position).getBio_Type());
            SharedPreferencesData.setBioMintLable(context, bio_mint_list.get(position).getBio_Default_Text());
            SharedPreferencesData.setBioMintDesc(context, bio_mint_list.get(position).getBio_text());
            SharedPreferencesData.setBioVisitedUserId(context, query_user_id);

            context.startActivity(intent);
        }
    }


    /**
     * Has no NO_POSITION check of its own; its only caller, the edit-icon listener, returns early
     * on NO_POSITION. Opens Edit_image_video_Activity with the same extras and preference writes
     * as the viewer path, even when the entry has no image URL.
     */
    private void gotoImageVideoEdit(final int position) {
        Intent intent = new Intent(context, Edit_image_video_Activity.class);
        intent.putExtra("coming_from", "bio");
        intent.putExtra("videoUrl", bio_mint_list.get(position).getBio_Video_url());
        intent.putExtra("ImageUrl", bio_mint_list.get(position).getBio_Image_largeurl());
        intent.putExtra("smallImageUrl", bio_mint_list.get(position).getBio_Image_thumburl());
        intent.putExtra("height", bio_mint_list.get(position).getBio_thumb_large_height());


        SharedPreferencesData.setBioMintType(context, bio_mint_list.get(position).getBio_Type());
        SharedPreferencesData.setBioMintLable(context, bio_mint_list.get(position).getBio_Default_Text());
        SharedPreferencesData.setBioMintDesc(context, bio_mint_list.get(position).getBio_text());
        SharedPreferencesData.setBioVisitedUserId(context, query_user_id);

        context.startActivity(intent);
    }

}
