/*
 * Fills a showroom's header from the server's JSON and handles taps on it: the join, edit and
 * manage buttons, the invite and share icons, the creator's avatar, the member count and the rules
 * row. loadHeadrPartShowRoom must run first. It stores the views it is given, registers this
 * object as their click listener, and parses the response into the string fields. It also picks
 * the button labels and icon visibility from the user's role and the privacy and invite settings.
 * onClick then reads those fields and the current button label to decide what to open, and a join
 * or unjoin goes through getApiCall, whose response reloads the header through ShowRoomDoubleMints
 * and updates the matching list held by UpliftViewModals.
 */
package com.brimeria.showrooms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.activity_tab.fragments.YouFragment;
import com.brimeria.add_mint_showroom.create_showroom.AddEditShowroom;
import com.brimeria.coaching_tips.CochingTipUpdateValue;
import com.brimeria.coaching_tips.ShowRoomCoachTips;
import com.brimeria.dialogs.GuestAccessDialog;
import com.brimeria.invite_and_share.mint_showroom_share.Mint_Showroom_External_Share;
import com.brimeria.invite_and_share.mint_showroom_share.Mint_Showroom_Internal_Share;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.view_modals.UpliftViewModals;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONObject;

/**
 * Binds one showroom header and acts as the single click listener for its views. The constructor
 * only keeps the context, so every field below stays empty or null until loadHeadrPartShowRoom has
 * run; a click before that would find null views or blank ids.
 */
public class ShowRoomHeader implements View.OnClickListener {

    /**
     * Raw JSON of the last response, kept so the edit screen receives the full original payload
     * alongside the parsed fields.
     */
    String show_response;
    /**
     * Parsed showroom values, filled by loadHeadrPartShowRoom and read later by the share, invite,
     * join and edit paths; access_token is the token passed in by the caller and sent in the join
     * request body.
     */
    String showroom_name="",showroom_id="",showroom_description="",showroom_img="",category_ids="",showroom_category="",access_token;
    /**
     * str_share is assigned only when privacy_settings is "on": "Internal" for an owner or
     * collaborator, otherwise "None"; it is passed as the "share" extra on the external share
     * path.
     */
    String tag_keywords_ids="",showroom_img_small="",showroom_type="",privacy_settings="",showroom_tag="",user_name="",showroom_createdby_user_id="",str_share="";
    /**
     * member_count_global is the integer form of member_count, handed to the member list screens;
     * mintcount is kept as text for display and for the join analytics event.
     */
    String mintcount="";int member_count_global;
    /**
     * previlAccess holds the "privileges_access" JSON array as a string, or "" when the response
     * lacks that key; it is checked for "all" or "edit" to choose between EDIT and MANAGE.
     */
    String is_collaborator="", show_option="",previlAccess="";

    /**
     * Must be an Activity at runtime, because inviteShowroom and the EDIT branch of JoinUnJoin
     * cast it to one.
     */
    Context mContext;
    Activity activity;
    TextView texJoinUnJOinActiobar,txtviewJoinUnJoinEditButton,memberCount;
    SimpleDraweeView imageProfilePic;
    ImageView imageviewInvide, share_icon,share_icon_image, invite_iconActiobar, imageHeaderback;

    SharedPreferences prefs;

    MixPanelEvents event;

    /**
     * Reloads the header through loadheadr and shows the rules dialog; this class calls it after a
     * join response, on a LiveData signal and on a rules-row tap.
     */
    ShowRoomDoubleMints showRoomDoubleMints;

    FragmentManager fragmentManager;

    LinearLayout linearMemberCount,layoutProgress;

    /**
     * Shared view model carrying the list the user came from and its position, so a join here can
     * change that list; it may be null, and the paths that use it check for that.
     */
    UpliftViewModals upliftViewModals;


    /**
     * Keeps only the context; the views and data arrive later through loadHeadrPartShowRoom.
     */
    public ShowRoomHeader(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Takes the header views and the JSON response text, stores the views later clicks need, and
     * fills the views from the response. It picks one label for both join buttons and sets the
     * invite and share icon visibility. A LiveData observer is registered whether or not parsing
     * succeeded.
     */
    public void loadHeadrPartShowRoom(TextView textpvwrename,
                                      TextView textviewShowRoomName, TextView txtviewShowRoomKeyWprds, TextView txtvwShowRoomShortDescription, TextView txtviewJoinUnJoinEditButton,
                                      TextView txtvwMintCountDetail,
                                      TextView memberCount,
                                      ImageView imageviewInvide,ImageView imageHeaderback,
                                      SimpleDraweeView showRoomCoverImage,
                                      SimpleDraweeView imageProfilePic, TextView texJoinUnJOinActiobar, TextView txtviewNavTitle,
                                      ImageView navUploadImageView,ImageView invite_iconActiobar, String res, String access_token,
                                      MixPanelEvents events, LinearLayout linearMemberCount, Activity activity, ImageView share_icon_image,
                                      ImageView share_icon, FragmentManager fragmentManager, LinearLayout layoutProgress,
                                      LinearLayout linaryPrivacySettings, ImageView imageviewLine, LinearLayout linearRule, ShowRoomDoubleMints showRoomDoubleMints,UpliftViewModals upliftViewModals) {

        this.invite_iconActiobar = invite_iconActiobar;
        this.imageviewInvide = imageviewInvide;
        this.share_icon = share_icon;
        this.memberCount = memberCount;
        this.activity = activity;
        this.share_icon_image = share_icon_image;
        this.texJoinUnJOinActiobar = texJoinUnJOinActiobar;
        this.txtviewJoinUnJoinEditButton = txtviewJoinUnJoinEditButton;
        this.access_token = access_token;
        this.linearMemberCount = linearMemberCount;
        this.imageProfilePic = imageProfilePic;
        this.imageHeaderback = imageHeaderback;
        this.fragmentManager = fragmentManager;
        this.layoutProgress = layoutProgress;
        this.showRoomDoubleMints = showRoomDoubleMints;
        this.upliftViewModals = upliftViewModals;

        prefs = PreferenceManager.getDefaultSharedPreferences(activity);

        // Every one of these routes into onClick, which switches on the view id, so each view must
        // carry one of the ids listed there or its tap does nothing.
        imageviewInvide.setOnClickListener(this);
        invite_iconActiobar.setOnClickListener(this);
        this.share_icon.setOnClickListener(this);
        texJoinUnJOinActiobar.setOnClickListener(this);
        share_icon_image.setOnClickListener(this);
        this.linearMemberCount.setOnClickListener(this);
        this.imageProfilePic.setOnClickListener(this);
        txtviewJoinUnJoinEditButton.setOnClickListener(this);
        linearRule.setOnClickListener(this);


        this.event = new MixPanelEvents(activity);
        try {
            // Any missing key or malformed value throws here or below and is caught at the end of
            // the try. The remaining header setup is then skipped, but the observer after the try
            // is still registered.
            JSONObject jsonObject = new JSONObject(res);

            this.show_response = res;
            // Only a "Success" status, in any letter case, fills the fields and views; any other
            // status leaves them as they were.
            if (jsonObject.getString("Status").compareToIgnoreCase("Success") == 0) {
                showroom_id = jsonObject.getString("showroom_id");
                showroom_name = jsonObject.getString("showroom_name");
                showroom_description = jsonObject.getString("showroom_description");
                showroom_img = jsonObject.getString("medium_cover");
                showroom_tag = jsonObject.getString("showroom_tag");
                mintcount = jsonObject.getString("mint_count");
                String member_count = jsonObject.getString("member_count");
                // A non-numeric member_count throws NumberFormatException here, so everything
                // after it in the header setup is skipped.
                member_count_global = Integer.parseInt(member_count);
                String member_image = jsonObject.getString("showroom_createdby_userimage");
                user_name = jsonObject.getString("showroom_createdby_username");
                showroom_category = jsonObject.getString("showroom_category");
                privacy_settings = jsonObject.getString("privacy_settings");

                String invite_settings= jsonObject.getString("invite_settings");


                show_option = jsonObject.getString("show_option");
                String is_user_joined = jsonObject.getString("is_user_joined");
                is_collaborator = jsonObject.getString("is_collaborator");
                category_ids = jsonObject.getString("showroom_category_ids");


                tag_keywords_ids = jsonObject.getString("showroom_keywords");
                showroom_createdby_user_id = jsonObject.getString("showroom_createdby_user_id");
                showroom_img_small = jsonObject.getString("small_cover");
                showroom_type = jsonObject.getString("privacy_type");
                // An empty privacy_type becomes "anyone", so the edit screen never gets a blank
                // type.
                showroom_type = showroom_type.length() > 0 ? showroom_type : "anyone";

                event.ShowroomViewScreen("Showrooms", "Showroom Name", showroom_name);

                // Optional key; when it is absent previlAccess keeps its earlier value, initially
                // "".
                if(jsonObject.has("privileges_access")){
                    previlAccess = jsonObject.getJSONArray("privileges_access").toString();
                }

                // A privacy setting of "on" shows the privacy row and its divider and decides
                // str_share from the user's role; any other value hides both and leaves str_share
                // untouched.
                if (privacy_settings.equalsIgnoreCase("on")) {
                    linaryPrivacySettings.setVisibility(View.VISIBLE);
                    imageviewLine.setVisibility(View.VISIBLE);
                    if(show_option.equalsIgnoreCase("owner") || is_collaborator.equalsIgnoreCase("yes")){
                        str_share = "Internal";
                    }else {
                        str_share = "None";
                    }
                } else {
                    linaryPrivacySettings.setVisibility(View.GONE);
                    imageviewLine.setVisibility(View.GONE);
                }


                // The span starts at index 11, the length of "Created by ". For a creator named
                // "Ana" the text is 14 characters long, so characters 11 to 14 carry the orange,
                // un-underlined link that opens the creator's profile.
                textpvwrename.setText(Html.fromHtml("Created by " + user_name));
                Spannable showroom_createdby = new SpannableString(textpvwrename.getText().toString());
                // LinkMovementMethod is what lets a TextView pass touches to a ClickableSpan;
                // without it the name would be colored but not tappable.
                textpvwrename.setMovementMethod(LinkMovementMethod.getInstance());

                // Only the creator's name after "Created by " is clickable
                showroom_createdby.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ComanMethods.gotoProfile(showroom_createdby_user_id,mContext);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#e16a2c"));
                        ds.setUnderlineText(false);
                    }
                }, 11,textpvwrename.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textpvwrename.setText(showroom_createdby);

                textviewShowRoomName.setText(showroom_name);
                txtviewNavTitle.setText(showroom_name);
                // unescapeJava turns escape sequences stored in the description, such as a
                // backslash followed by n, into the real characters before display.
                txtvwShowRoomShortDescription.setText(StringEscapeUtils.unescapeJava(showroom_description));
                txtvwMintCountDetail.setText(mintcount);
                this.memberCount.setText(member_count);
                // Both join buttons carry the showroom id as their tag; JoinUnJoin reads it back
                // from the lower button and passes it to aftrShowroomJoin after a join or unjoin.
                txtviewJoinUnJoinEditButton.setTag(showroom_id);
                texJoinUnJOinActiobar.setTag(showroom_id);
                txtviewShowRoomKeyWprds.setText(showroom_tag);
                // A semi-transparent black darken filter dims the cover so the white header text
                // stays readable over it.
                showRoomCoverImage.setColorFilter(Color.parseColor("#70000000"), PorterDuff.Mode.DARKEN);
                CommanFun.imageLoader(showroom_img_small, showroom_img, showRoomCoverImage);
                // The creator avatar loads only when the response gives an image; otherwise it
                // keeps whatever image it already shows.
                if (member_image.isEmpty() == false) {
                    CommanFun.imageLoader(member_image, member_image, imageProfilePic);
                }
                // Stays true only when both buttons end up reading JOIN; that alone allows the
                // first-visit coach tips below.
                boolean joinBoolean = true;

                // A follower who is not a collaborator sees JOIN or JOINED from is_user_joined.
                // The match on "no" is case-insensitive, so any other value, including an empty
                // one, shows JOINED.
                if (show_option.equalsIgnoreCase("follower") && is_collaborator.equalsIgnoreCase("NO")) {
                    if (is_user_joined.equalsIgnoreCase("no")) {
                        txtviewJoinUnJoinEditButton.setText("  JOIN  ");
                        txtviewJoinUnJoinEditButton.setCompoundDrawablePadding(0);
                        txtviewJoinUnJoinEditButton.setBackgroundResource(R.drawable.btn_round);
                        txtviewJoinUnJoinEditButton.setTextColor(Color.parseColor("#ffffff"));

                        texJoinUnJOinActiobar.setText("  JOIN  ");
                        texJoinUnJOinActiobar.setCompoundDrawablePadding(0);
                        texJoinUnJOinActiobar.setBackgroundResource(R.drawable.btn_round);
                        texJoinUnJOinActiobar.setTextColor(Color.parseColor("#ffffff"));
                        joinBoolean = true;
                    } else {
                        texJoinUnJOinActiobar.setText("JOINED");
                        texJoinUnJOinActiobar.setGravity(Gravity.CENTER_HORIZONTAL);
                        texJoinUnJOinActiobar.setCompoundDrawablePadding(0);
                        texJoinUnJOinActiobar.setBackgroundResource(R.drawable.back_mint_circle);
                        texJoinUnJOinActiobar.setTextColor(Color.parseColor("#e16a2c"));

                        txtviewJoinUnJoinEditButton.setText("JOINED");
                        txtviewJoinUnJoinEditButton.setGravity(Gravity.CENTER_HORIZONTAL);
                        txtviewJoinUnJoinEditButton.setCompoundDrawablePadding(0);
                        txtviewJoinUnJoinEditButton.setBackgroundResource(R.drawable.back_mint_circle);
                        txtviewJoinUnJoinEditButton.setTextColor(Color.parseColor("#e16a2c"));
                        joinBoolean = false;
                    }
                } else if (show_option.equalsIgnoreCase("owner") && is_user_joined.equalsIgnoreCase("YES")) {
                    texJoinUnJOinActiobar.setText("   EDIT   ");
                    texJoinUnJOinActiobar.setCompoundDrawablePadding(0);
                    texJoinUnJOinActiobar.setBackgroundResource(R.drawable.btn_round);
                    texJoinUnJOinActiobar.setTextColor(Color.parseColor("#ffffff"));

                    txtviewJoinUnJoinEditButton.setText("   EDIT   ");
                    txtviewJoinUnJoinEditButton.setCompoundDrawablePadding(0);
                    txtviewJoinUnJoinEditButton.setBackgroundResource(R.drawable.btn_round);
                    txtviewJoinUnJoinEditButton.setTextColor(Color.parseColor("#ffffff"));
                    joinBoolean = false;
                } else if(is_collaborator.equalsIgnoreCase("YES") && is_user_joined.equalsIgnoreCase("YES")) {

                    if(CommanFun.checkAccessAvailable(previlAccess,"all") || CommanFun.checkAccessAvailable(previlAccess,"edit")) {
                        texJoinUnJOinActiobar.setText("   EDIT   ");
                        texJoinUnJOinActiobar.setCompoundDrawablePadding(0);
                        texJoinUnJOinActiobar.setBackgroundResource(R.drawable.btn_round);
                        texJoinUnJOinActiobar.setTextColor(Color.parseColor("#ffffff"));

                        txtviewJoinUnJoinEditButton.setText("   EDIT   ");
                        txtviewJoinUnJoinEditButton.setCompoundDrawablePadding(0);
                        txtviewJoinUnJoinEditButton.setBackgroundResource(R.drawable.btn_round);
                        txtviewJoinUnJoinEditButton.setTextColor(Color.parseColor("#ffffff"));
                    }else {
                        texJoinUnJOinActiobar.setText("MANAGE");
                        texJoinUnJOinActiobar.setCompoundDrawablePadding(0);
                        texJoinUnJOinActiobar.setBackgroundResource(R.drawable.btn_round);
                        texJoinUnJOinActiobar.setTextColor(Color.parseColor("#ffffff"));

                        txtviewJoinUnJoinEditButton.setText("MANAGE");
                        txtviewJoinUnJoinEditButton.setCompoundDrawablePadding(0);
                        txtviewJoinUnJoinEditButton.setBackgroundResource(R.drawable.btn_round);
                        txtviewJoinUnJoinEditButton.setTextColor(Color.parseColor("#ffffff"));

                        // MANAGE is wider than the padded labels, so the lower button's layout
                        // width is set to 70dp converted to pixels.
                        txtviewJoinUnJoinEditButton.getLayoutParams().width = ComanMethods.dpToPx(70,activity);
                    }

                    joinBoolean = false;
                }else {
                    if (is_user_joined.equalsIgnoreCase("NO")) {
                        txtviewJoinUnJoinEditButton.setText("  JOIN  ");
                        txtviewJoinUnJoinEditButton.setCompoundDrawablePadding(0);
                        txtviewJoinUnJoinEditButton.setBackgroundResource(R.drawable.btn_round);
                        txtviewJoinUnJoinEditButton.setTextColor(Color.parseColor("#ffffff"));

                        texJoinUnJOinActiobar.setText("  JOIN  ");
                        texJoinUnJOinActiobar.setCompoundDrawablePadding(0);
                        texJoinUnJOinActiobar.setBackgroundResource(R.drawable.btn_round);
                        texJoinUnJOinActiobar.setTextColor(Color.parseColor("#ffffff"));
                        joinBoolean = true;
                    } else {
                        texJoinUnJOinActiobar.setText("JOINED");
                        texJoinUnJOinActiobar.setGravity(Gravity.CENTER_HORIZONTAL);
                        texJoinUnJOinActiobar.setCompoundDrawablePadding(0);
                        texJoinUnJOinActiobar.setBackgroundResource(R.drawable.back_mint_circle);
                        texJoinUnJOinActiobar.setTextColor(Color.parseColor("#e16a2c"));

                        txtviewJoinUnJoinEditButton.setText("JOINED");
                        txtviewJoinUnJoinEditButton.setGravity(Gravity.CENTER_HORIZONTAL);
                        txtviewJoinUnJoinEditButton.setCompoundDrawablePadding(0);
                        txtviewJoinUnJoinEditButton.setBackgroundResource(R.drawable.back_mint_circle);
                        txtviewJoinUnJoinEditButton.setTextColor(Color.parseColor("#e16a2c"));
                        joinBoolean = false;
                    }
                }

                // In each branch below the action-bar invite and share icons are hidden; only the
                // header pair, imageviewInvide and share_icon_image, is shown or hidden, and the
                // two always change together.
                if(show_option.equalsIgnoreCase("owner")){
                    imageviewInvide.setVisibility(View.VISIBLE);
                    share_icon_image.setVisibility(View.VISIBLE);

                    invite_iconActiobar.setVisibility(View.GONE);
                    share_icon.setVisibility(View.GONE);

                }else{
                    // For a non-owner with privacy on: invite_settings "on" shows the icons to
                    // anyone. A collaborator also sees them for "owner_and_collab" or
                    // "member_only", and a joined non-collaborator only for "member_only". With
                    // privacy off, being joined is enough.
                    if(privacy_settings.equalsIgnoreCase("on")) {
                        if(invite_settings.equalsIgnoreCase("on")){
                            imageviewInvide.setVisibility(View.VISIBLE);
                            share_icon_image.setVisibility(View.VISIBLE);

                            invite_iconActiobar.setVisibility(View.GONE);
                            share_icon.setVisibility(View.GONE);
                        }else {
                            if(is_collaborator.equalsIgnoreCase("YES")){
                                if(invite_settings.equalsIgnoreCase("owner_and_collab") || invite_settings.equalsIgnoreCase("member_only")){
                                    imageviewInvide.setVisibility(View.VISIBLE);
                                    share_icon_image.setVisibility(View.VISIBLE);

                                    invite_iconActiobar.setVisibility(View.GONE);
                                    share_icon.setVisibility(View.GONE);
                                }else {
                                    imageviewInvide.setVisibility(View.GONE);
                                    share_icon_image.setVisibility(View.GONE);

                                    invite_iconActiobar.setVisibility(View.GONE);
                                    share_icon.setVisibility(View.GONE);
                                }
                            }else {
                                if(is_user_joined.equalsIgnoreCase("YES")){
                                    if(invite_settings.equalsIgnoreCase("member_only")){
                                        imageviewInvide.setVisibility(View.VISIBLE);
                                        share_icon_image.setVisibility(View.VISIBLE);

                                        invite_iconActiobar.setVisibility(View.GONE);
                                        share_icon.setVisibility(View.GONE);
                                    }else {
                                        imageviewInvide.setVisibility(View.GONE);
                                        share_icon_image.setVisibility(View.GONE);

                                        invite_iconActiobar.setVisibility(View.GONE);
                                        share_icon.setVisibility(View.GONE);
                                    }
                                }else {
                                    imageviewInvide.setVisibility(View.GONE);
                                    share_icon_image.setVisibility(View.GONE);

                                    invite_iconActiobar.setVisibility(View.GONE);
                                    share_icon.setVisibility(View.GONE);
                                }
                            }
                        }
                    }else {
                        if(is_user_joined.equalsIgnoreCase("YES")) {
                            imageviewInvide.setVisibility(View.VISIBLE);
                            share_icon_image.setVisibility(View.VISIBLE);

                            invite_iconActiobar.setVisibility(View.GONE);
                            share_icon.setVisibility(View.GONE);
                        }else {
                            imageviewInvide.setVisibility(View.GONE);
                            share_icon_image.setVisibility(View.GONE);

                            invite_iconActiobar.setVisibility(View.GONE);
                            share_icon.setVisibility(View.GONE);
                        }
                    }
                }

                // Both buttons are made clickable again after each load, whatever label they
                // received.
                txtviewJoinUnJoinEditButton.setClickable(true);
                texJoinUnJOinActiobar.setClickable(true);
                // Coach tips appear only for a JOIN state on the first visit.
                // CochingTipUpdateValue is created right after ShowRoomCoachTips, which is given
                // the activity.
                if(joinBoolean) {
                    String showFirstVisit = SharedPreferencesData.getShowRoomFirstVisit(mContext);
                    if (showFirstVisit.equalsIgnoreCase("yes")) {
                        new ShowRoomCoachTips(activity);
                        new CochingTipUpdateValue(mContext);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The observer is tied to the activity's lifecycle, so the activity must implement
        // LifecycleOwner, as AppCompatActivity does, or the cast throws.
        if(upliftViewModals != null){
            upliftViewModals.getShowHeaderJoinNotify().observe((LifecycleOwner) activity, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean different) {

                    // The flag is reset to false before the reload, so the same signal does not
                    // trigger a second reload when observed again.
                    if (different) {
                        upliftViewModals.showHeaderJoinNeedToNotify(false);
                        showRoomDoubleMints.loadheadr(showroom_tag);
                    }
                }
            });
        }
    }

    /**
     * Dispatches by view id; the ids here must match the views wired up in loadHeadrPartShowRoom.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invite_icon:
                // The tapped icon is disabled for 3000 ms so that a quick double tap cannot start
                // the invite screen twice; the other three icon cases follow the same pattern.
                invite_iconActiobar.setEnabled(false);
                inviteShowroom();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        invite_iconActiobar.setEnabled(true);
                    }
                }, 3000);
                break;
            case R.id.invite_icon_image:
                imageviewInvide.setEnabled(false);
                inviteShowroom();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imageviewInvide.setEnabled(true);
                    }
                }, 3000);
                break;
            // Pops the top entry off the fragment back stack held from loadHeadrPartShowRoom.
            case R.id.close_button:
                Log.e("clicked_close", "inside");
                fragmentManager.popBackStack();
                break;
            case R.id.share_icon:
                share_icon.setEnabled(false);
                share_showroom();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        share_icon.setEnabled(true);
                    }
                }, 3000);
                break;
            case R.id.share_icon_image:
                share_icon_image.setEnabled(false);
                share_showroom();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        share_icon_image.setEnabled(true);
                    }
                }, 3000);
                break;
            case R.id.showroom_profile_pic:
                ComanMethods.gotoProfile(showroom_createdby_user_id,activity);
                break;
            case R.id.textviewJoinUnJOin:
                // Both join buttons lead to JoinUnJoin, which decides the action from the lower
                // button's label; the two labels are always set together.
                JoinUnJoin(texJoinUnJOinActiobar.getText().toString().trim());
                break;
            case R.id.txt_join_unjoin_showroom:
                JoinUnJoin(txtviewJoinUnJoinEditButton.getText().toString().trim());
                break;
            case R.id.linearMemberCount:
                // The member list opens in a privileged mode when the lower button reads "Edit" or
                // "Joined", ignoring case, and the text is compared as shown, without trimming.
                boolean isEditOrJoined = false;
                String s = txtviewJoinUnJoinEditButton.getText().toString();
                if(s.equalsIgnoreCase("Edit") || s.equalsIgnoreCase("Joined")){
                    isEditOrJoined = true;
                }
                ComanMethods.gotoMemberTabList(mContext,showroom_id,showroom_tag,member_count_global,isEditOrJoined,show_option,is_collaborator,privacy_settings,upliftViewModals,memberCount,previlAccess);
                break;
            case R.id.rule_linear:
                showRoomDoubleMints.ShowrulesDialog();
                break;

        }
    }

    /**
     * Opens the in-app share screen in invite mode and records "no" as the showroom share flag
     * first. Request code 5 means the result comes back to the hosting activity's
     * onActivityResult.
     */
    private void inviteShowroom() {
        Intent intent = new Intent(mContext, Mint_Showroom_Internal_Share.class);
        SharedPreferencesData.setShowroom_Share(mContext, "no");
        intent.putExtra("Type", "invite_showroom");
        intent.putExtra("id", showroom_tag);
        intent.putExtra("showroom_id", showroom_id);
        ((Activity) mContext).startActivityForResult(intent, 5);
    }

    //    Share Showroom
    public void share_showroom() {

        // With privacy on, sharing stays inside the app through the internal share screen.
        // Otherwise the share flag is set to "yes" and the external share screen gets the cover
        // images, description, creator name and str_share.
        if (privacy_settings.equalsIgnoreCase("on")) {
            Intent intent = new Intent(mContext, Mint_Showroom_Internal_Share.class);
            intent.putExtra("showRoomCreatorId",showroom_createdby_user_id);
            intent.putExtra("Type", "share_showroom");
            intent.putExtra("id", showroom_tag);
            intent.putExtra("showroom_id", showroom_id);
            intent.putExtra("showroom_name", showroom_name);
            mContext.startActivity(intent);
        } else {
            SharedPreferencesData.setShowroom_Share(mContext, "yes");
            Intent intent = new Intent(mContext, Mint_Showroom_External_Share.class);
            intent.putExtra("Type", "share_showroom");
            intent.putExtra("showRoomCreatorId",showroom_createdby_user_id);
            intent.putExtra("showroomTag",showroom_tag);
            intent.putExtra("id", showroom_tag);
            intent.putExtra("image_url", showroom_img);
            intent.putExtra("showroom_id", showroom_id);
            intent.putExtra("userName", user_name);
            intent.putExtra("showroom_name", showroom_name);
            intent.putExtra("share", str_share);

            // Concatenating with "" passes a string even if the field were null.
            intent.putExtra("text", showroom_description + "");
            intent.putExtra("smallCover", showroom_img_small + "");

            mContext.startActivity(intent);
        }
    }



    /**
     * Acts on the lower button's current label: EDIT opens the edit screen, JOIN and JOINED both
     * call the same toggle request, and MANAGE opens the member list. An empty label does nothing.
     */
    private void JoinUnJoin(String status) {

        String STATUS = txtviewJoinUnJoinEditButton.getText().toString().trim();
        if (STATUS != null && !STATUS.isEmpty()) {
            // The tag is the showroom id that loadHeadrPartShowRoom set on this button.
            String tag_string_req = txtviewJoinUnJoinEditButton.getTag().toString();

            Log.e("tag_keywords_ids", tag_keywords_ids);

            // Labels are trimmed before comparison, so the padded "   EDIT   " and "  JOIN  "
            // match their plain words.
            if (STATUS.equalsIgnoreCase("EDIT")) {
                activity = (Activity) mContext;
                String memb_id = SharedPreferencesData.getUserMembType(activity);
                // Guest members get GuestAccessDialog instead of the edit screen.
                if(!memb_id.equalsIgnoreCase("guest")) {
                    FragmentManager fragmentManager = (((AppCompatActivity) activity).getSupportFragmentManager());
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    AddEditShowroom fragment = AddEditShowroom.newInstance(null, "check", upliftViewModals);
                    Bundle bundle = new Bundle();
                    bundle.putString("Flag", "Edit");
                    bundle.putString("show_response", show_response);
                    // and, under the names it reads, the header's fields: id, name, description, covers, category, keywords, privacy, tag, collaborators
                    String[] fields = {showroom_id, showroom_name, showroom_description, showroom_img_small, category_ids, showroom_category,
                            tag_keywords_ids, showroom_img, privacy_settings, showroom_type, showroom_tag, show_response};
                    // Each value is also stored under its own indexed key, DataResponse0 to
                    // DataResponse11, following the order of the fields array.
                    for (int i = 0; i < fields.length; i++) bundle.putString("DataResponse" + i, fields[i]);
                    // The same values joined with "#", for example "12#Art#...". A value that
                    // itself contains "#" cannot be told apart in this form, but the indexed keys
                    // keep each value on its own.
                    bundle.putString("DataResponse", TextUtils.join("#", fields));
                    bundle.putString("is_collaborator", is_collaborator);
                    fragment.setArguments(bundle);
                    // The edit fragment is added over the current content of framMain rather than
                    // replacing it, and pushed to the back stack under its class tag, so Back
                    // returns to this showroom.
                    fragmentTransaction.add(R.id.framMain, fragment, AddEditShowroom.CLASS_TAG);
                    fragmentTransaction.addToBackStack(AddEditShowroom.CLASS_TAG);
                    fragmentTransaction.commit();
                }else {
                    new GuestAccessDialog(activity, ComanMethods.guest);
                }
            } else if (STATUS.equalsIgnoreCase("JOIN")) {
                // The server toggles membership, so JOIN and JOINED send the identical request;
                // the response decides which way it went.
                getApiCall(access_token, tag_string_req, activity);

            } else if (STATUS.equalsIgnoreCase("JOINED")) {

                getApiCall(access_token, tag_string_req, activity);

            } else if (STATUS.equalsIgnoreCase("MANAGE")) {
                // This branch runs only when the label is MANAGE, and the flag is computed from
                // that same label.
                String s = txtviewJoinUnJoinEditButton.getText().toString();
                boolean isOwnerOrColl = false;
                if(s.equalsIgnoreCase("Edit") || s.equalsIgnoreCase("Joined")){
                    isOwnerOrColl = true;
                }
                ComanMethods.gotoMemberList(mContext,showroom_id,showroom_tag,member_count_global,isOwnerOrColl, show_option, is_collaborator,privacy_settings,upliftViewModals,memberCount,previlAccess);
            }

        }
    }

    // Toggles the user's membership of the showroom; the server answers whether it is now followed
    private void getApiCall(final String access_token, final String tag_string_req, final Activity activity) {

        // The progress layout is hidden again in both listeners.
        layoutProgress.setVisibility(View.VISIBLE);
        // The JSON body carries the token passed in by the caller and the showroom tag; the
        // authorization header below uses the token AppCommon stores.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("access_token", access_token);
        params.put("showroom_tag", showroom_tag);

        JSONObject parameters = new JSONObject(params);

        // With a non-null body and no explicit method, Volley's JsonObjectRequest sends a POST.
        // Both callbacks run on the main thread, so they may touch views directly.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                "https://api.showroom-app.example/auth/showrooms-join", parameters, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("join_res", ">>>" + response);
                try {

                    layoutProgress.setVisibility(View.GONE);

                    try{

                        // A missing Status or StatusMsg key throws straight into the inner catch,
                        // so nothing is recorded and the header is not reloaded; the progress
                        // layout is already hidden by then.
                        String showroom_joined_status = response.getString("Status");

                        String showeroom_response = response.getString("StatusMsg");
                        // Join versus unjoin is decided only by this exact message, compared
                        // case-insensitively. Any other message of a successful call is handled
                        // as an unjoin; a failed call records neither.
                        if (showeroom_response.equalsIgnoreCase("You Successfully follow this showroom!")) {

                            // Called with the showroom id taken from the button tag.
                            ComanMethods.aftrShowroomJoin(mContext,tag_string_req,"join");

                        } else if (showroom_joined_status.equalsIgnoreCase("Success")) {

                            ComanMethods.aftrShowroomJoin(mContext,tag_string_req,"unjoin");

                            // A static hook on YouFragment; when it is set, the You tab is told
                            // the user left this showroom so its membership display updates.
                            if(YouFragment.showMembUpdate != null) {
                                YouFragment.showMembUpdate.showMemb(showroom_name);
                            }
                        }

                        // Read after aftrShowroomJoin has already run. If follow_message or any
                        // analytics key below is missing, the exception skips the header reload
                        // and the list updates, though the join or unjoin was already recorded.
                        boolean follow_message = response.getBoolean("follow_message");

                        JSONObject mixpanel = response.getJSONObject("mixpanel");

                        // These locals shadow the fields of the same names, so the analytics event
                        // sends the server's description and type while the other arguments come
                        // from the fields.
                        String showroom_description = mixpanel.getString("showroom_description");
                        String showroom_link = mixpanel.getString("showroom_link");
                        String showroom_type = mixpanel.getString("showroom_type");
                        String total_showroom_joined = mixpanel.getString("total_showroom_joined");
                        String number_of_collaborators = mixpanel.getString("number_of_collaborators");
                        String invited_by = mixpanel.getString("invited_by");
                        String total_category = mixpanel.getString("total_category");

                        // On success the header always reloads; follow_message true, meaning the
                        // user now follows, also logs the join analytics event.
                        if (showroom_joined_status.equalsIgnoreCase("Success")) {

                            if (follow_message) {

                                showRoomDoubleMints.loadheadr(showroom_tag);

                                event.JoinShowroom(showroom_name, showroom_description, showroom_category, showroom_type, showroom_tag, category_ids, showroom_id, showroom_link, total_showroom_joined, number_of_collaborators, mintcount, invited_by, total_category);

                            } else {

                                showRoomDoubleMints.loadheadr(showroom_tag);
                            }


                            // Without a view model there is no source list to update, so handling
                            // stops after the header reload.
                            if(upliftViewModals == null){
                                return;
                            }

                            // The source list is chosen by getShowroomFrom. For "filter" or
                            // "recent", the entry at getShowroomPos gets show_option "follower"
                            // after a join or "follow" after an unjoin, then its screen is flagged
                            // to refresh.
                            boolean filter = upliftViewModals.getShowroomFrom().equalsIgnoreCase("filter");

                            if (filter) {
                                if (follow_message) {
                                    upliftViewModals.getFilterShowRooms().get(upliftViewModals.getShowroomPos()).setShow_option("follower");
                                } else {
                                    upliftViewModals.getFilterShowRooms().get(upliftViewModals.getShowroomPos()).setShow_option("follow");
                                }
                                upliftViewModals.filterNeedToNotify(true);
                            } else {

                                boolean recent = upliftViewModals.getShowroomFrom().equalsIgnoreCase("recent");

                                if (recent) {
                                    if (follow_message) {
                                        upliftViewModals.getRecentSearchData().get(upliftViewModals.getShowroomPos()).setShow_option("follower");
                                    } else {
                                        upliftViewModals.getRecentSearchData().get(upliftViewModals.getShowroomPos()).setShow_option("follow");
                                    }
                                    upliftViewModals.recentNeedToNotify(true);
                                } else {
                                    boolean profile_from = upliftViewModals.getShowroomFrom().equalsIgnoreCase("profile");
                                    if (profile_from) {
                                        // From "profile", the entry at getShowroomPos is removed
                                        // from the joined list whatever follow_message says, then
                                        // that list is flagged to refresh; the position must still
                                        // be valid there.
                                        upliftViewModals.getJoinedUploadeList().remove(upliftViewModals.getShowroomPos());
                                        upliftViewModals.joinedNeedToNotify(true);
                                    }
                                }
                            }

                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors hide the progress and are logged, and the button states are left unchanged.
                layoutProgress.setVisibility(View.GONE);
                // Errors only hide the progress and log, so both buttons keep their labels and a
                // later tap sends the same toggle again.
                VolleyLog.e("Error: ", error.getMessage());
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The header token is read from AppCommon at send time, so it reflects the stored
                // value when the request runs, not when it was built.
                String token = AppCommon.getAccessToken(mContext);
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("token", token);
                return headers;
            }
        };

        // The request runs on the application-wide Volley queue, so it can still complete after
        // the caller has moved on.
        MintShowApplication.getInstance().addToRequestQueue(jsonObjReq);
    }
}
