package com.brimeria.mints.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brimeria.R;
import com.brimeria.complimint.modal.Comment;
import com.brimeria.interfaces.MintsThreeCommentsUpdate;
import com.brimeria.models.Detailed_Mint_list;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;

import org.apache.commons.lang.StringEscapeUtils;

// Styles a mint's background and lays out up to three comments with their optional media.
public class MintDetailAdapter_two extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MintShowResponseHandler, MintsThreeCommentsUpdate {
    Activity activity;
    String mintType;
    ArrayList<Detailed_Mint_list> detailed_mint_list;
    /**
     * This is compared case-insensitively with each comment's user_id to decide which click branch
     * runs.
     */
    private String app_logged_user = "";




    /**
     * Picks text size, spacing, gravity, minimum height and background for one mint. There are
     * three cases: emoji mints use a centred 22 sp layout on the mint's theme colour. Tall white
     * layouts are used for selected screen types when allow_background is set. A compact white
     * layout covers everything else. It reads detailed_mint_list at position, which must be in
     * range.
     */
    private void background(boolean emojiCheck, ViewHolder holder, int position, boolean allow_background) {

        if (emojiCheck) {
            int padding_in_dp = 25;
            final float scale = activity.getResources().getDisplayMetrics().density;
            // Converts dp to px with rounding. For example, 25 dp at density 1.5 gives 37.5 + 0.5
            // = 38 px, and at 2.0 gives 50.5, which truncates to 50.
            int padding_in_px = (int) (padding_in_dp * scale + 0.5f);
            holder.desc_txt_rela.setPadding(padding_in_px, padding_in_px, padding_in_px, padding_in_px);
            holder.desc_txt_rela.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            holder.mint_text.setGravity(Gravity.CENTER);
            // setTextSize with a bare number is in sp, so emoji mints show at 22 sp against 18 sp
            // for plain text.
            holder.mint_text.setTextSize(22);
            holder.mint_text.setLineSpacing(0, 1.2f);
            holder.desc_txt_rela.setMinimumHeight(AppCommon.getDP2PX(activity, 300));

            // The theme colour string must be one Color.parseColor accepts, such as "#RRGGBB", or
            // it throws IllegalArgumentException. The same colour is applied to the container and
            // the text so no white edge shows.
            holder.desc_txt_rela.setBackgroundColor(Color.parseColor(detailed_mint_list.get(position).getBackground_theme_color()));
            holder.mint_text.setBackgroundColor(Color.parseColor(detailed_mint_list.get(position).getBackground_theme_color()));

        } else {
            holder.mint_text.setTextSize(18);
            holder.mint_text.setLineSpacing(0, 1f);
            holder.desc_txt_rela.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_color));
            holder.mint_text.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_color));

            // mintType is read only when allow_background is true, so it may be null otherwise.
            // Only these three screen types get the tall 380 dp text area. The minimum height is
            // set on both the container and the text view.
            if (allow_background && (mintType.equalsIgnoreCase("ACTIVITY_SINGLE_MINT") || mintType.equalsIgnoreCase("DiscoverDoubleMints") || mintType.equalsIgnoreCase("DeepLinking"))) {

                holder.desc_txt_rela.setGravity(Gravity.START);
                holder.mint_text.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                holder.desc_txt_rela.setMinimumHeight(AppCommon.getDP2PX(activity, 380));
                holder.mint_text.setMinHeight(AppCommon.getDP2PX(activity, 380));

            } else {
                int padding_in_dp = 1;
                final float scale = activity.getResources().getDisplayMetrics().density;
                // 1 dp always gives at least 1 px here. For example, density 0.75 gives 1.25,
                // truncated to 1, and density 3.0 gives 3 px.
                int padding_in_px = (int) (padding_in_dp * scale + 0.5f);
                holder.desc_txt_rela.setPadding(padding_in_px, padding_in_px, padding_in_px, padding_in_px);
                holder.desc_txt_rela.setGravity(Gravity.START);
                holder.mint_text.setGravity(Gravity.START);
                holder.desc_txt_rela.setMinimumHeight(AppCommon.getDP2PX(activity, 50));

            }
        }

    }

    /**
     * Fills up to three comment rows from the first three list entries. Each row is shown only
     * when the list has that many entries, and its media card only when that comment has a media
     * url. Nothing is changed when the list is null or empty or the count is zero or less, except
     * the reset for an empty list at the end.
     */
    private void firstThreeComments(ArrayList<Comment> comment_list, int complimint_count, ViewHolder holder, int position) {

        if (comment_list == null || comment_list.size() == 0 || complimint_count <= 0) {


        } else {
            holder.loadMoreCmts.setVisibility(View.VISIBLE);
            // The label shows the total count passed in, not the number of rows shown, which is at
            // most three.
            holder.loadMoreCmts.setText(complimint_count + " CompliMints");


            // for first
            if (comment_list.size() > 0) {
                holder.complimint_layout1.setVisibility(View.VISIBLE);

                String user_name = "<b>" + comment_list.get(0).user_name.trim() + "</b>";

                String htmlcommenttext = "";

                // The doubled backslashes are collapsed before unescapeJava runs, so a stored
                // "a\\nb" first becomes "a\nb" and then a real line break. The bold user name is
                // joined in before unescaping, so escapes in the name are expanded too.
                htmlcommenttext = user_name + " " + ComanMethods.getComplimintcolorfulldata(comment_list.get(0).comment_text.trim()).replace("\\\\", "\\");
                htmlcommenttext = StringEscapeUtils.unescapeJava(htmlcommenttext);
                holder.comments_text1.setText(Html.fromHtml(htmlcommenttext));
                ComanMethods.redirectComplimintFeature(activity, holder.comments_text1, comment_list.get(0), detailed_mint_list, position, false);

                holder.comments_text1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The owner check compares ids case-insensitively. The owner's tap passes
                        // the comment id and text to code1, while any other user's tap passes only
                        // position and holder. The listener is set again on every bind, so it
                        // always refers to the current list.
                        if (app_logged_user.equalsIgnoreCase(comment_list.get(0).user_id)) {
                            String comment_id = comment_list.get(0).comment_id;
                            code1(position, comment_id, comment_list.get(0).comment_text, holder);
                        } else {
                            code1(position,  holder);
                        }
                    }
                });

                if (!comment_list.get(0).media_url.isEmpty()) {
                    holder.cardview_one.setVisibility(View.VISIBLE);
                    // width and height must be integer strings, because parseInt throws otherwise.
                    // They are taken as dp and converted to px.
                    int width = Integer.parseInt(comment_list.get(0).getWidth());
                    int height = Integer.parseInt(comment_list.get(0).getHeight());


                    float width_in_px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, activity.getResources().getDisplayMetrics());

                    float height_in_px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, activity.getResources().getDisplayMetrics());
                    // The view gets half the converted size. For example, 300 dp at density 2.0 is
                    // 600 px, so the view is 300 px wide.
                    holder.gif_image_one.getLayoutParams().width = (int) (width_in_px / 2);
                    holder.gif_image_one.getLayoutParams().height = (int) (height_in_px / 2);

                    if (comment_list.get(0).getMedia_from().equalsIgnoreCase("local")) {

                        if (comment_list.get(0).getMedia_url().startsWith("giphy")) {
                            // media url has the form "giphy_<id>"
                            String[] media_data = comment_list.get(0).getMedia_url().split("_");
                            // Only the part between the first and second underscore is used. For
                            // example, "giphy_abc" gives .../media/abc/200.gif. A url with no
                            // underscore fails at media_data[1].
                            String image_url = "https://media0.giphy.com/media/" + media_data[1] + "/200.gif";
                            // Every load skips Glide's disk cache. Only giphy links, and remote
                            // http gifs outside the local branch, may be served from the memory
                            // cache. The override uses the same halved size as the view, so
                            // decoding matches the layout.
                            Glide.with(activity).load(image_url).override((int) (width_in_px / 2), (int) (height_in_px / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                    skipMemoryCache(false).into(holder.gif_image_one);

                        } else if (comment_list.get(0).getMedia_url().startsWith("http")) {
                            Glide.with(activity).load(comment_list.get(0).getMedia_url()).override((int) (width_in_px / 2),
                                    (int) (height_in_px / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                    skipMemoryCache(true).into(holder.gif_image_one);
                        } else {
                            Glide.with(activity).load("file://" + comment_list.get(0).getMedia_url()).override((int) (width_in_px / 2),
                                    (int) (height_in_px / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                    skipMemoryCache(true).into(holder.gif_image_one);
                        }

                    } else {
                        // For server media, an empty media type means the url is loaded as given.
                        // "gif" goes through the giphy, http or hosted-path branches. Any other
                        // type is treated as a photo.
                        if (comment_list.get(0).getMedia_type().isEmpty()) {
                            Glide.with(activity).load(comment_list.get(0).getMedia_url()).override((int) (width_in_px / 2),
                                    (int) (height_in_px / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                    skipMemoryCache(true).into(holder.gif_image_one);

                        } else if (comment_list.get(0).getMedia_type().equalsIgnoreCase("gif")) {

                            if (comment_list.get(0).getMedia_url().startsWith("giphy")) {
                                String[] media_data = comment_list.get(0).getMedia_url().split("_");
                                String image_url = "https://media0.giphy.com/media/" + media_data[1] + "/200.gif";
                                Glide.with(activity).load(image_url).override((int) (width_in_px / 2), (int) (height_in_px / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                        skipMemoryCache(false).into(holder.gif_image_one);
                            } else if (comment_list.get(0).getMedia_url().startsWith("http")) {

                                Glide.with(activity).load(comment_list.get(0).getMedia_url()).override((int) (width_in_px / 2),
                                        (int) (height_in_px / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                        skipMemoryCache(false).into(holder.gif_image_one);

                            } else {

                                // The hosted gif path embeds the comment's original height and
                                // uses the media type as the extension. For example, height 400,
                                // url abc and type gif give ...h_400.../photos/abc.gif.
                                String gif_path = "https://res.cloudinary.com/example-cloud/image/upload/e_improve,h_" + "" +
                                        comment_list.get(0).getOriginal_height() + "" + "/v1611740163/app-live/photos/" + comment_list.get(0).getMedia_url() + "." + comment_list.get(0).getMedia_type();
                                Glide.with(activity).load(gif_path).override((int) (width_in_px / 2), (int) (height_in_px / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                        skipMemoryCache(true).into(holder.gif_image_one);
                            }
                        } else {
                            // Photos get "_mint" before the extension. For example, url abc with
                            // type jpg loads .../photos/abc_mint.jpg.
                            Glide.with(activity).load("https://images.app.example/photos/" + comment_list.get(0).getMedia_url() + "_mint." + comment_list.get(0).getMedia_type()).override((int) (width_in_px / 2), (int) (height_in_px / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.gif_image_one);

                        }
                    }

                } else {
                    holder.cardview_one.setVisibility(View.GONE);
                }
            } else {
                holder.complimint_layout1.setVisibility(View.GONE);
                holder.cardview_one.setVisibility(View.GONE);
            }


            // for second
            if (comment_list.size() > 1) {
                holder.complimint_layout2.setVisibility(View.VISIBLE);

                String user_name = "<b>" + comment_list.get(1).user_name.trim() + "</b>";

                String htmlcommenttext = "";
                htmlcommenttext = user_name + " " + ComanMethods.getComplimintcolorfulldata(comment_list.get(1).comment_text.trim()).replace("\\\\", "\\");
                htmlcommenttext = StringEscapeUtils.unescapeJava(htmlcommenttext);
                holder.comments_text2.setText(Html.fromHtml(htmlcommenttext));
                ComanMethods.redirectComplimintFeature(activity, holder.comments_text2, comment_list.get(1), detailed_mint_list, position, false);

                holder.comments_text2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (app_logged_user.equalsIgnoreCase(comment_list.get(1).user_id)) {
                            String comment_id = comment_list.get(1).comment_id;
                            code1(position, comment_id,comment_list.get(1).comment_text,  holder);
                        } else {
                            code1(position,  holder);
                        }
                    }
                });

                // An empty media url hides this comment's card. A non-empty one makes the card
                // visible before the size is parsed, so a parse failure leaves it shown.
                if (!comment_list.get(1).media_url.isEmpty()) {
                    holder.cardview_two.setVisibility(View.VISIBLE);

                    int width = Integer.parseInt(comment_list.get(1).getWidth());
                    int height = Integer.parseInt(comment_list.get(1).getHeight());


                    float width_in_px_two = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, activity.getResources().getDisplayMetrics());

                    float height_in_px_two = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, activity.getResources().getDisplayMetrics());
                    holder.gif_image_two.getLayoutParams().width = (int) (width_in_px_two / 2);
                    holder.gif_image_two.getLayoutParams().height = (int) (height_in_px_two / 2);


                    if (comment_list.get(1).getMedia_from().equalsIgnoreCase("local")) {

                        if (comment_list.get(1).getMedia_url().startsWith("giphy")) {
                            String[] media_data = comment_list.get(1).getMedia_url().split("_");
                            String image_url = "https://media0.giphy.com/media/" + media_data[1] + "/200.gif";
                            // Unlike the first comment, giphy media here is decoded at a fixed 200
                            // by 180 px. The ImageView itself is still sized from the comment's
                            // width and height above.
                            Glide.with(activity).load(image_url).override(200, 180).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).
                                    into(holder.gif_image_two);

                        } else if (comment_list.get(1).getMedia_url().startsWith("http")) {


                            Glide.with(activity).load(comment_list.get(1).getMedia_url()).override((int) (width_in_px_two / 2),
                                    (int) (height_in_px_two / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                    skipMemoryCache(true).into(holder.gif_image_two);

                        } else {

                            Glide.with(activity).load("file://" + comment_list.get(1).getMedia_url()).override((int) (width_in_px_two / 2),
                                    (int) (height_in_px_two / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                    skipMemoryCache(true).into(holder.gif_image_two);

                        }
                    } else {
                        if (comment_list.get(1).getMedia_type().isEmpty()) {
                            Glide.with(activity).load(comment_list.get(1).getMedia_url()).override((int) (width_in_px_two / 2),
                                    (int) (height_in_px_two / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                    skipMemoryCache(true).into(holder.gif_image_two);
                        } else if (comment_list.get(1).getMedia_type().equalsIgnoreCase("gif")) {

                            if (comment_list.get(1).getMedia_url().startsWith("giphy")) {
                                String[] media_data = comment_list.get(1).getMedia_url().split("_");
                                String image_url = "https://media0.giphy.com/media/" + media_data[1] + "/200.gif";
                                Glide.with(activity).load(image_url).override(200, 180).diskCacheStrategy(DiskCacheStrategy.NONE).
                                        skipMemoryCache(false).into(holder.gif_image_two);
                            } else if (comment_list.get(1).getMedia_url().startsWith("http")) {

                                Glide.with(activity).load(comment_list.get(1).getMedia_url()).override((int) (width_in_px_two / 2),
                                        (int) (height_in_px_two / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                        skipMemoryCache(false).into(holder.gif_image_two);

                            } else {

                                String gif_path = "https://res.cloudinary.com/example-cloud/image/upload/e_improve,h_" + "" +
                                        comment_list.get(1).getOriginal_height() + "" + "/v1611740163/app-live/photos/" + comment_list.get(1).getMedia_url() + "." + comment_list.get(1).getMedia_type();
                                Glide.with(activity).load(gif_path).override((int) (width_in_px_two / 2), (int) (height_in_px_two / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                        skipMemoryCache(true).into(holder.gif_image_two);
                            }

                        } else {
                            Glide.with(activity).load("https://images.app.example/photos/" + comment_list.get(1).getMedia_url() + "_mint." + comment_list.get(1).getMedia_type()).override(((int) (width_in_px_two / 2)), (int) (height_in_px_two / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                    skipMemoryCache(true).into(holder.gif_image_two);
                        }
                    }

                } else {
                    holder.cardview_two.setVisibility(View.GONE);

                }

            } else {
                holder.complimint_layout2.setVisibility(View.GONE);
                holder.cardview_two.setVisibility(View.GONE);

            }


            // for third
            if (comment_list.size() > 2) {
                holder.complimint_layout3.setVisibility(View.VISIBLE);

                // Only the third row also fills a separate name view. Its text view still begins
                // with the bold name as well.
                holder.comments_user3.setText(comment_list.get(2).user_name.trim());

                String user_name = "<b>" + comment_list.get(2).user_name.trim() + "</b>";


                String htmlcommenttext = "";
                htmlcommenttext = user_name + " " + ComanMethods.getComplimintcolorfulldata(comment_list.get(2).comment_text.trim()).replace("\\\\", "\\");
                htmlcommenttext = StringEscapeUtils.unescapeJava(htmlcommenttext);
                holder.comments_text3.setText(Html.fromHtml(htmlcommenttext));
                ComanMethods.redirectComplimintFeature(activity, holder.comments_text3, comment_list.get(2), detailed_mint_list, position, false);

                holder.comments_text3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (app_logged_user.equalsIgnoreCase(comment_list.get(2).user_id)) {
                            String comment_id = comment_list.get(2).comment_id;
                            code1(position, comment_id,comment_list.get(2).comment_text, holder);
                        } else {
                            code1(position,  holder);
                        }

                    }
                });

                if (!comment_list.get(2).media_url.isEmpty()) {
                    holder.cardview_three.setVisibility(View.VISIBLE);

                    int width = Integer.parseInt(comment_list.get(2).getWidth());
                    int height = Integer.parseInt(comment_list.get(2).getHeight());


                    float width_in_px_three = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, activity.getResources().getDisplayMetrics());

                    float height_in_px_three = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, activity.getResources().getDisplayMetrics());

                    holder.gif_image_three.getLayoutParams().width = (int) (width_in_px_three / 2);
                    holder.gif_image_three.getLayoutParams().height = (int) (height_in_px_three / 2);


                    if (comment_list.get(2).getMedia_from().equalsIgnoreCase("local")) {
                        if (comment_list.get(2).getMedia_url().startsWith("giphy")) {
                            String[] media_data = comment_list.get(2).getMedia_url().split("_");
                            String image_url = "https://media0.giphy.com/media/" + media_data[1] + "/200.gif";

                            Glide.with(activity).load(image_url).override(200, 180).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).
                                    into(holder.gif_image_three);
                        } else if (comment_list.get(2).getMedia_url().startsWith("http")) {


                            Glide.with(activity).load(comment_list.get(2).getMedia_url()).override((int) (width_in_px_three / 2),
                                    (int) (height_in_px_three / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                    skipMemoryCache(true).into(holder.gif_image_three);


                        } else {

                            Glide.with(activity).load("file://" + comment_list.get(2).getMedia_url()).override((int) (width_in_px_three / 2),
                                    (int) (height_in_px_three / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                    skipMemoryCache(true).into(holder.gif_image_three);


                        }
                    } else {
                        if (comment_list.get(2).getMedia_type().isEmpty()) {
                            Glide.with(activity).load(comment_list.get(2).getMedia_url()).override((int) (width_in_px_three / 2),
                                    (int) (height_in_px_three / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                    skipMemoryCache(true).into(holder.gif_image_three);

                        } else if (comment_list.get(2).getMedia_type().equalsIgnoreCase("gif")) {

                            if (comment_list.get(2).getMedia_url().startsWith("giphy")) {
                                String[] media_data = comment_list.get(2).getMedia_url().split("_");
                                String image_url = "https://media0.giphy.com/media/" + media_data[1] + "/200.gif";
                                Glide.with(activity).load(image_url).override(200, 180).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).
                                        into(holder.gif_image_three);
                            } else if (comment_list.get(2).getMedia_url().startsWith("http")) {

                                Glide.with(activity).load(comment_list.get(2).getMedia_url()).override((int) (width_in_px_three / 2),
                                        (int) (height_in_px_three / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                        skipMemoryCache(false).into(holder.gif_image_three);

                            } else {

                                String gif_path = "https://res.cloudinary.com/example-cloud/image/upload/e_improve,h_" + "" +
                                        comment_list.get(2).getOriginal_height() + "" + "/v1611740163/app-live/photos/" + comment_list.get(2).getMedia_url() + "." + comment_list.get(2).getMedia_type();
                                Glide.with(activity).load(gif_path).override((int) (width_in_px_three / 2), (int) (height_in_px_three / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                        skipMemoryCache(true).into(holder.gif_image_three);
                            }
                        } else {

                            Glide.with(activity).load("https://images.app.example/photos/" + comment_list.get(2).getMedia_url() + "_mint." + comment_list.get(2).getMedia_type()).override((int) (width_in_px_three / 2), (int) (height_in_px_three / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                    skipMemoryCache(true).into(holder.gif_image_three);

                        }
                    }
                } else {
                    holder.cardview_three.setVisibility(View.GONE);

                }


            } else {
                holder.complimint_layout3.setVisibility(View.GONE);
                holder.cardview_three.setVisibility(View.GONE);

            }
        }
        // This runs whether or not the block above ran. A non-null empty list hides the count
        // label, all three rows and all three media cards. A null list never reaches it.
        if (comment_list != null && comment_list.size() == 0) {

            holder.loadMoreCmts.setVisibility(View.GONE);
            holder.complimint_layout1.setVisibility(View.GONE);
            holder.complimint_layout2.setVisibility(View.GONE);
            holder.complimint_layout3.setVisibility(View.GONE);


            holder.cardview_one.setVisibility(View.GONE);
            holder.cardview_two.setVisibility(View.GONE);
            holder.cardview_three.setVisibility(View.GONE);
        }
    }

}
