package com.brimeria.add_mint_showroom;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.LocationListener;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brimeria.R;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.MintShowResponseHandler;

/**
 * Activity for composing a mint. Only view setup is shown here: InitialView binds the layout's
 * views, applies fonts, shows the admin switch based on stored status, and prefills a showroom tag
 * from the launching intent.
 */
public class Upload_Mint extends FragmentActivity implements LocationListener, MintShowResponseHandler {

    private RelativeLayout post_root_layout;
    private ImageView post_back_arrow;
    private TextView post_mint_text;
    private ScrollView parent_scroll_view;
    private LinearLayout option_linear, post_mint_camera_linear, post_photo_linear, post_video_linear, post_youtube_linear;
    private ImageView post_icon_camera_new, post_icon_photo, post_icon_video, post_icon_youtube;
    private TextView post_camera_text, post_photo, post_video_text, post_youtube_text, post_category_text, mint_day_txt;
    private RelativeLayout foto_video_lay, location_lay, isadmin_switch_rela;

    /**
     * Collage tiles are named collag_<tile count>_<position>_<role>. Each tile in the two- to
     * five-tile layouts has a container, an image, a gif view, a crop icon, a trash icon and a
     * play icon. Every role keeps the same position order across these declarations.
     */
    RelativeLayout collag_two_one_rela, collag_two_two_rela, collag_three_one_rela, collag_three_two_rela, collag_three_three_rela,
            collag_four_one_rela, collag_four_two_rela, collag_four_three_rela, collag_four_four_rela, collag_five_one_rela, collag_five_two_rela,
            collag_five_three_rela, collag_five_four_rela, collag_five_five_rela;
    RoundedImageView collag_two_one, collag_two_two, collag_three_one, collag_three_two, collag_three_three, collag_four_one, collag_four_two, collag_four_three,
            collag_four_four, collag_five_one, collag_five_two, collag_five_three, collag_five_four, collag_five_five;
    ImageView collag_two_one_gif, collag_two_two_gif, collag_three_one_gif, collag_three_two_gif, collag_three_three_gif, collag_four_one_gif, collag_four_two_gif, collag_four_three_gif,
            collag_four_four_gif, collag_five_one_gif, collag_five_two_gif, collag_five_three_gif, collag_five_four_gif, collag_five_five_gif;
    ImageView collag_two_one_crop, collag_two_two_crop, collag_three_one_crop, collag_three_two_crop, collag_three_three_crop, collag_four_one_crop, collag_four_two_crop, collag_four_three_crop,
            collag_four_four_crop, collag_five_one_crop, collag_five_two_crop, collag_five_three_crop, collag_five_four_crop, collag_five_five_crop;
    ImageView collag_two_one_trash, collag_two_two_trash, collag_three_one_trash, collag_three_two_trash, collag_three_three_trash, collag_four_one_trash, collag_four_two_trash, collag_four_three_trash,
            collag_four_four_trash, collag_five_one_trash, collag_five_two_trash, collag_five_three_trash, collag_five_four_trash, collag_five_five_trash;
    ImageView collag_two_one_play, collag_two_two_play, collag_three_one_play, collag_three_two_play, collag_three_three_play, collag_four_one_play, collag_four_two_play, collag_four_three_play,
            collag_four_four_play, collag_five_one_play, collag_five_two_play, collag_five_three_play, collag_five_four_play, collag_five_five_play;


    ///photo_view
    RoundedImageView photo_view;
    ImageView img_crop, img_trash;

    //// Show Two Image Linear
    LinearLayout collage_linear_two, collage_linear_three, collage_linear_four, collage_linear_five;

    ImageView play_btn;
    private ImageView leftArrow;

    private ImageView edit_youtubemint;

    private RelativeLayout online_status_rela;
    CheckBox Admin_switchOnOff;
    private TextView location_optional, choose_mint_txt;

    /**
     * Static, so all instances share one field. Each InitialView call overwrites it with the view
     * of the latest instance that ran it.
     */
    public static TextView location_list_textView;

    private GridView minttype_grid;

    LinearLayout progress_layout_center;
    RelativeLayout progress_lays;


    //// Coachmark Image ///
    RelativeLayout image_coachtip;


    /**
     * Must run after the layout is set. Otherwise findViewById returns null and the setTypeface
     * calls further down throw. Every id looked up here must exist in that layout for the same
     * reason.
     */
    private void InitialView() {
        post_root_layout = (RelativeLayout) findViewById(R.id.post_root_layout);
        post_back_arrow = findViewById(R.id.post_back_arrow);
        post_mint_text = findViewById(R.id.post_mint_text);
        parent_scroll_view = findViewById(R.id.parent_scroll_view);
        option_linear = findViewById(R.id.option_linear);
        post_mint_camera_linear = findViewById(R.id.post_mint_camera_linear);
        post_icon_camera_new = findViewById(R.id.post_icon_camera_new);
        post_camera_text = findViewById(R.id.post_camera_text);


        post_photo_linear = findViewById(R.id.post_photo_linear);
        post_icon_photo = findViewById(R.id.post_icon_photo);
        post_photo = findViewById(R.id.post_photo);

        post_video_linear = findViewById(R.id.post_video_linear);
        post_icon_video = findViewById(R.id.post_icon_video);
        // The layout id is post_video, not post_video_text, so renaming either side must keep this
        // lookup in step.
        post_video_text = findViewById(R.id.post_video);

        post_youtube_linear = findViewById(R.id.post_youtube_linear);
        post_icon_youtube = findViewById(R.id.post_icon_youtube);
        post_youtube_text = findViewById(R.id.post_youtube_text);

        /// Single photo / video viewer
        foto_video_lay = findViewById(R.id.foto_video_lay);
        // The single photo or video viewer uses its own crop, trash and play views, separate from
        // the collage tiles.
        single_rela = findViewById(R.id.single_rela);
        photo_view = findViewById(R.id.photo_view);
        single_gif = findViewById(R.id.single_gif);
        img_crop = findViewById(R.id.img_crop);
        img_trash = findViewById(R.id.img_trash);
        play_btn = findViewById(R.id.play_btn);

        /// Collages Linear
        collage_linear_two = findViewById(R.id.collage_linear_two);
        collage_linear_three = findViewById(R.id.collage_linear_three);
        collage_linear_four = findViewById(R.id.collage_linear_four);
        collage_linear_five = findViewById(R.id.collage_linear_five);

        /// Two Collage
        collag_two_one_rela = findViewById(R.id.collag_two_one_rela);
        collag_two_two_rela = findViewById(R.id.collag_two_two_rela);
        collag_two_one = findViewById(R.id.collag_two_one);
        collag_two_two = findViewById(R.id.collag_two_two);

        collag_two_one_gif = findViewById(R.id.collag_two_one_gif);
        collag_two_two_gif = findViewById(R.id.collag_two_two_gif);

        collag_two_one_crop = findViewById(R.id.collag_two_one_crop);
        collag_two_two_crop = findViewById(R.id.collag_two_two_crop);

        collag_two_one_trash = findViewById(R.id.collag_two_one_trash);
        collag_two_two_trash = findViewById(R.id.collag_two_two_trash);

        collag_two_one_play = findViewById(R.id.collag_two_one_play);
        collag_two_two_play = findViewById(R.id.collag_two_two_play);

        /// Three Collage
        collag_three_one_rela = findViewById(R.id.collag_three_one_rela);
        collag_three_two_rela = findViewById(R.id.collag_three_two_rela);
        collag_three_three_rela = findViewById(R.id.collag_three_three_rela);
        collag_three_one = findViewById(R.id.collag_three_one);
        collag_three_two = findViewById(R.id.collag_three_two);
        collag_three_three = findViewById(R.id.collag_three_three);

        collag_three_one_gif = findViewById(R.id.collag_three_one_gif);
        collag_three_two_gif = findViewById(R.id.collag_three_two_gif);
        collag_three_three_gif = findViewById(R.id.collag_three_three_gif);

        collag_three_one_crop = findViewById(R.id.collag_three_one_crop);
        collag_three_two_crop = findViewById(R.id.collag_three_two_crop);
        collag_three_three_crop = findViewById(R.id.collag_three_three_crop);

        collag_three_one_trash = findViewById(R.id.collag_three_one_trash);
        collag_three_two_trash = findViewById(R.id.collag_three_two_trash);
        collag_three_three_trash = findViewById(R.id.collag_three_three_trash);

        collag_three_one_play = findViewById(R.id.collag_three_one_play);
        collag_three_two_play = findViewById(R.id.collag_three_two_play);
        collag_three_three_play = findViewById(R.id.collag_three_three_play);

        /// Four Collage
        collag_four_one_rela = findViewById(R.id.collag_four_one_rela);
        collag_four_two_rela = findViewById(R.id.collag_four_two_rela);
        collag_four_three_rela = findViewById(R.id.collag_four_three_rela);
        collag_four_four_rela = findViewById(R.id.collag_four_four_rela);
        collag_four_one = findViewById(R.id.collag_four_one);
        collag_four_two = findViewById(R.id.collag_four_two);
        collag_four_three = findViewById(R.id.collag_four_three);
        collag_four_four = findViewById(R.id.collag_four_four);

        collag_four_one_gif = findViewById(R.id.collag_four_one_gif);
        collag_four_two_gif = findViewById(R.id.collag_four_two_gif);
        collag_four_three_gif = findViewById(R.id.collag_four_three_gif);
        collag_four_four_gif = findViewById(R.id.collag_four_four_gif);

        collag_four_one_crop = findViewById(R.id.collag_four_one_crop);
        collag_four_two_crop = findViewById(R.id.collag_four_two_crop);
        collag_four_three_crop = findViewById(R.id.collag_four_three_crop);
        collag_four_four_crop = findViewById(R.id.collag_four_four_crop);

        collag_four_one_trash = findViewById(R.id.collag_four_one_trash);
        collag_four_two_trash = findViewById(R.id.collag_four_two_trash);
        collag_four_three_trash = findViewById(R.id.collag_four_three_trash);
        collag_four_four_trash = findViewById(R.id.collag_four_four_trash);

        collag_four_one_play = findViewById(R.id.collag_four_one_play);
        collag_four_two_play = findViewById(R.id.collag_four_two_play);
        collag_four_three_play = findViewById(R.id.collag_four_three_play);
        collag_four_four_play = findViewById(R.id.collag_four_four_play);

        /// Five Collage
        collag_five_one_rela = findViewById(R.id.collag_five_one_rela);
        collag_five_two_rela = findViewById(R.id.collag_five_two_rela);
        collag_five_three_rela = findViewById(R.id.collag_five_three_rela);
        collag_five_four_rela = findViewById(R.id.collag_five_four_rela);
        collag_five_five_rela = findViewById(R.id.collag_five_five_rela);
        collag_five_one = findViewById(R.id.collag_five_one);
        collag_five_two = findViewById(R.id.collag_five_two);
        collag_five_three = findViewById(R.id.collag_five_three);
        collag_five_four = findViewById(R.id.collag_five_four);
        collag_five_five = findViewById(R.id.collag_five_five);

        collag_five_one_gif = findViewById(R.id.collag_five_one_gif);
        collag_five_two_gif = findViewById(R.id.collag_five_two_gif);
        collag_five_three_gif = findViewById(R.id.collag_five_three_gif);
        collag_five_four_gif = findViewById(R.id.collag_five_four_gif);
        collag_five_five_gif = findViewById(R.id.collag_five_five_gif);

        collag_five_one_crop = findViewById(R.id.collag_five_one_crop);
        collag_five_two_crop = findViewById(R.id.collag_five_two_crop);
        collag_five_three_crop = findViewById(R.id.collag_five_three_crop);
        collag_five_four_crop = findViewById(R.id.collag_five_four_crop);
        collag_five_five_crop = findViewById(R.id.collag_five_five_crop);

        collag_five_one_trash = findViewById(R.id.collag_five_one_trash);
        collag_five_two_trash = findViewById(R.id.collag_five_two_trash);
        collag_five_three_trash = findViewById(R.id.collag_five_three_trash);
        collag_five_four_trash = findViewById(R.id.collag_five_four_trash);
        collag_five_five_trash = findViewById(R.id.collag_five_five_trash);

        collag_five_one_play = findViewById(R.id.collag_five_one_play);
        collag_five_two_play = findViewById(R.id.collag_five_two_play);
        collag_five_three_play = findViewById(R.id.collag_five_three_play);
        collag_five_four_play = findViewById(R.id.collag_five_four_play);
        collag_five_five_play = findViewById(R.id.collag_five_five_play);

        /// Transpernt Layout For Other image View
        transparent_rela = findViewById(R.id.transparent_rela);
        remaining_imagecount = findViewById(R.id.remaining_imagecount);
        leftArrow = findViewById(R.id.leftArrow);
        rightArrow = findViewById(R.id.rightArrow);


        ///// Set The Write Something Text //////
        writeCardView = findViewById(R.id.writeCardView);
        /// For YouTube Mint
        youtub_layout2 = (LinearLayout) findViewById(R.id.layoutYoutubeMint);
        edit_youtubemint = findViewById(R.id.edit_youtubemint);
        youtube_fragment2 = (FrameLayout) findViewById(R.id.youtube_fragment2);

        //// Set The Write Something Layout ////
        write_something_text_lay_post = findViewById(R.id.write_something_text_lay_post);

        //// For Theme Image List


        themeLinear = findViewById(R.id.themeLinear);
        themeHorizontal = findViewById(R.id.themeHorizontal);
        themeLinearList = findViewById(R.id.themeLinearList);


        relativeTagShowroom = findViewById(R.id.relativeTagShowroom);
        tag_showroom = findViewById(R.id.tag_showroom);

        post_category_text = findViewById(R.id.post_category_text);


        location_lay = findViewById(R.id.location_lay);
        location_list_textView = findViewById(R.id.location_list_textView);

        minttype_grid = findViewById(R.id.minttype_grid);

        ///// admin switch views
        isadmin_switch_rela = findViewById(R.id.isadmin_switch_rela);
        Admin_switchOnOff = findViewById(R.id.Admin_switchOnOff);
        mint_day_txt = (TextView) findViewById(R.id.mint_day_txt);
        online_status_rela = findViewById(R.id.online_status_rela);
        //// show the admin switch only when the admin status is "yes"
        if (SharedPreferencesData.getAdminStatus(this).equalsIgnoreCase("yes")) {
            isadmin_switch_rela.setVisibility(View.VISIBLE);
        } else {
            isadmin_switch_rela.setVisibility(View.GONE);
        }

        upload_post_mint_layout = findViewById(R.id.upload_post_mint_layout);
        choose_mint_txt = findViewById(R.id.choose_mint_txt);

        tag_optional = findViewById(R.id.tag_optional);
        location_optional = findViewById(R.id.location_optional);

        progress_lays = findViewById(R.id.progress_lays);
        // The id is layoutrel, which does not follow the field name.
        to_most_root_layout = (RelativeLayout) findViewById(R.id.layoutrel);
        textClose = (ImageView) findViewById(R.id.textClose);
        progress_layout_center = findViewById(R.id.progress_layout_center);

        progressbar = (ProgressBar) findViewById(R.id.progressbar);

        textGotit = (TextView) findViewById(R.id.textGotit);
        image_coachtip = findViewById(R.id.image_coachtip);
        tip_maintxt = findViewById(R.id.tip_maintxt);
        try_it = findViewById(R.id.try_it);

        // Fonts are applied only after all lookups above, because each call needs a non-null view.
        ComanMethods.setTypefaceHeader(this, post_mint_text);
        upload_post_mint_layout.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        post_camera_text.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        post_photo.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        post_video_text.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        post_youtube_text.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        tag_showroom.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(this));
        showRooms.setTypeface(AppCommon.getTypeface(this));
        location_list_textView.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        choose_mint_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        post_category_text.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(this));
        tag_optional.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        location_optional.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        mint_day_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        // One medium typeface is fetched once and shared by both coach-tip texts.
        Typeface coachtip_font = Common_fonts.getHelveticaNeueLtstd65Medium(this);
        tip_maintxt.setTypeface(coachtip_font);
        try_it.setTypeface(coachtip_font);


        /////  check the tag to be prefilled ///////----
        String showroom = getIntent().getStringExtra("showroom_tag");
        String showroomId = getIntent().getStringExtra("showroom_id");

        // These are debug values logged at error level. An absent extra prints as "null".
        Log.e("UploadMintDebug", "Showroom Tag: " + showroom);
        Log.e("UploadMintDebug", "Showroom ID: " + showroomId);

        // The tag is prefilled only for a non-null, non-empty extra. Otherwise showRooms keeps
        // whatever text it already has.
        if (showroom != null && !showroom.isEmpty()) {
            // A leading "*" marks the text as a showroom tag. For example, "Gallery" becomes
            // "*Gallery", length 8, so both spans cover indices 0 to 8.
            String taggedShowroom = "*" + showroom;

            SpannableString spannable = new SpannableString(taggedShowroom);
            // The two spans cover the whole tag and give it an orange colour and bold style.
            // EXCLUSIVE_EXCLUSIVE means text inserted at either edge does not take on the colour,
            // so anything typed after the tag stays plain.
            spannable.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#e16a2c")),
                    0,
                    taggedShowroom.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spannable.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    0,
                    taggedShowroom.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            // setText replaces any earlier content of showRooms with just the tag.
            showRooms.setText(spannable);
            // The appended space falls outside the exclusive spans, so it stays unstyled and
            // separates the tag from what the user types next.
            showRooms.append(" ");
            // This moves the cursor to the end, after the space. For "*Gallery " that is position
            // 9, so typing continues after the tag instead of inside it.
            showRooms.setSelection(showRooms.getText().length());
        }



    }
}
