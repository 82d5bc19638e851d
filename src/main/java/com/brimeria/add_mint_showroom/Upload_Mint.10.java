package com.brimeria.add_mint_showroom;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationListener;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.brimeria.MainActivity;
import com.brimeria.add_mint_showroom.add_mint_utils.ShowRoomBean;
import com.brimeria.database.MintShowDB;
import com.brimeria.dialogs.AddMintFeatureCheckDialog;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.MintTypeBean;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.MintShowResponseHandler;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for composing and posting a mint. Every server reply arrives in response(), which
 * branches on the method tag of the call that produced it.
 */
public class Upload_Mint extends FragmentActivity implements LocationListener, MintShowResponseHandler {


    MintTypesAdapter mintTypesAdapter;
    ProgressBar progressbar;


    String mintdetail_url = "", mint_description = "";

    /**
     * Static, so every instance shares one value. It is passed to the post analytics event and
     * reset to "" once a post reply has been handled without a parse error.
     */
    public static String location_address = "";





    private SharedPreferences prefs, prefs1;

    MintShowDB mMintShowDB;

    private ImageView leftArrow, rightArrow;


    private TextView upload_post_mint_layout;

    private RelativeLayout themeLinear;


    ArrayList<MintTypeBean> listMintType;

    ArrayList<ShowRoomBean> list;

    AddMintFeatureCheckDialog addMintFeatrueCheckDailog;



    LinearLayout progress_layout_center;
    RelativeLayout progress_lays;
    MixPanelEvents event;

    String typename = "";
    String contentType = "";

    /**
     * "1" makes the private-showroom reply in the tag check block the post (the 'Mint of the Day'
     * alert). Any other value lets it proceed.
     */
    String is_pinned_mint = "0";

    /**
     * Prepended to the server theme colours, so it is always the first choice.
     */
    String whiteColor = "#ffffff";


    @Override
    public void response(String response, String method, int statusCode) {
        // All three progress views are hidden before dispatch, whatever the method or outcome.
        progressbar.setVisibility(View.GONE);
        progress_layout_center.setVisibility(View.GONE);
        progress_lays.setVisibility(View.GONE);

        if (method == "getMintTypeByAPI") {

            // The cached ADDMINT rows are cleared before the reply is parsed. A malformed reply
            // leaves the cache empty, or holding only the rows inserted before the failure.
            mMintShowDB.deleteDiscoverShowrooms("ADDMINT");
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.getString("Status");
                JSONArray jsonArray = jsonObject.getJSONArray("list");

                // An empty list leaves listMintType, the adapter and the stored category
                // untouched. Because this guard ensures at least one item is added, get(0) below
                // cannot fail.
                if (jsonArray.length() > 0) {


                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObjectrooms = jsonArray.getJSONObject(i);

                        String id = jsonObjectrooms.getString("id").trim();
                        String type_name = jsonObjectrooms.getString("type_name");

                        // Overwritten on every pass, so after the loop it holds the last type's
                        // name.
                        typename = type_name;


                        // Names are matched ignoring case. An unrecognised name gets an empty
                        // description, and both "None:" audience options share one text.
                        if (type_name.equalsIgnoreCase("AchieveMint")) {
                            mint_description = "Mints about achieving a personal goal or mission.";
                        } else if (type_name.equalsIgnoreCase("AccomplishMint")) {
                            mint_description = "Triumphs and successes that impact others.";
                        } else if (type_name.equalsIgnoreCase("AcknowledgeMint")) {
                            mint_description = "Acknowledge or express appreciation for the people or situations that have created a positive impact on you and others.";
                        } else if (type_name.equalsIgnoreCase("AgreeMint")) {
                            mint_description = "Mints about a statement, action, or purpose that you agree with.";
                        } else if (type_name.equalsIgnoreCase("AmazeMint")) {
                            mint_description = "Something so great, beautiful, or impactful it leaves you feeling amazed.";
                        } else if (type_name.equalsIgnoreCase("AmuseMint")) {
                            mint_description = "Mints that make you smile or laugh.";
                        } else if (type_name.equalsIgnoreCase("AstonishMint")) {
                            mint_description = "A surprise that is so extraordinary and awesome it leaves you speechless.";
                        } else if (type_name.equalsIgnoreCase("CommitMint")) {
                            mint_description = "Showing dedication to a cause, mission, or goal.";
                        } else if (type_name.equalsIgnoreCase("EmpowerMint")) {
                            mint_description = "Mints about helping someone to better themselves.";
                        } else if (type_name.equalsIgnoreCase("EncourageMint")) {
                            mint_description = "Offering support, confidence, or hope.";
                        } else if (type_name.equalsIgnoreCase("EnrichMint")) {
                            mint_description = "Things that improve our quality of life and make us feel more enlightened.";
                        } else if (type_name.equalsIgnoreCase("EntertainMint")) {
                            mint_description = "Interesting and engaging topics, trends, or people.";
                        } else if (type_name.equalsIgnoreCase("EnvironMint")) {
                            mint_description = "Inspiring places or situations.";
                        } else if (type_name.equalsIgnoreCase("FulfillMint")) {
                            mint_description = "Moments of satisfaction and happiness.";
                        } else if (type_name.equalsIgnoreCase("InvestMint")) {
                            mint_description = "Dedicating time, effort, or money into something.";
                        } else if (type_name.equalsIgnoreCase("MoMint")) {
                            mint_description = "Sharing a gratifying or noteworthy point in time that will not be forgotten.";
                        } else if (type_name.equalsIgnoreCase("MoveMint")) {
                            mint_description = "People working together for a cause or toward a state of change that makes the world better.";
                        } else if (type_name.equalsIgnoreCase("StateMint")) {
                            mint_description = "Expressing thoughts and ideas that inspire and encourage us.";
                        } else if (type_name.equalsIgnoreCase("ExciteMint")) {
                            mint_description = "Moments that make you feel enthused, happy, and/or excited.";
                        } else if (type_name.equalsIgnoreCase("ImproveMint")) {
                            mint_description = "Things that promote growth, advancement and progress.";
                        } else if (type_name.equalsIgnoreCase("None: My Circle Only")) {
                            mint_description = "This Mint will only be seen by those who follow you.";
                        } else if (type_name.equalsIgnoreCase("None: My Followers Only")) {
                            mint_description = "This Mint will only be seen by those who follow you.";
                        } else {
                            mint_description = "";
                        }

                        // Each type goes into the adapter list unselected and is also persisted
                        // under the ADDMINT tag, with its description in the last column.
                        listMintType.add(new MintTypeBean(id, type_name, false,mint_description));
                        mMintShowDB.insertShowroomsData(id, type_name, "", "", "", "", "", "", "", "ADDMINT",mint_description);
                    }
                    // The first type becomes the default selection, and its id and name are saved
                    // as the current category before the list redraws.
                    listMintType.get(0).setItemSelected(true);
                    SharedPreferencesData.setCategoryId1(this, listMintType.get(0).getId());
                    SharedPreferencesData.setCategory(this, listMintType.get(0).getName());
                    mintTypesAdapter.notifyDataSetChanged();


                }


            } catch (Exception e) {
                // Any parse failure is only logged. Items already added to the list and database
                // stay there.
                e.printStackTrace();
            }

        } else if (method.equalsIgnoreCase("MintTheme")) {
            ArrayList<String> arrcolor = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.getString("Status");
                // A non-Success status changes nothing, so the theme row keeps its previous
                // visibility.
                if (status.equalsIgnoreCase("Success")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    if (jsonArray.length() > 0) {

                        // white is always offered as the first theme colour
                        arrcolor.add(whiteColor);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObjectmint = jsonArray.getJSONObject(i);
                            String color_code = jsonObjectmint.getString("color_code");
                            arrcolor.add(color_code);

                        }
                        themeLinear.setVisibility(View.VISIBLE);
                        mintThemeView(arrcolor);
                        // This counts only server colours, not the prepended white. For example, 8
                        // server colours give 9 swatches with the arrows hidden, and 9 give 10
                        // with the arrows shown.
                        if (jsonArray.length() > 8) {
                            leftArrow.setVisibility(View.VISIBLE);
                            rightArrow.setVisibility(View.VISIBLE);
                        } else {
                            leftArrow.setVisibility(View.GONE);
                            rightArrow.setVisibility(View.GONE);
                        }
                    } else {
                        // No server colours hides the whole theme row, white included.
                        themeLinear.setVisibility(View.GONE);
                    }


                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (method == "ApiFORCheckShowRoom") {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String statusMsg = jsonObject.getString("StatusMsg");
                // The StatusMsg text decides the next step. Any value not listed here takes no
                // action and leaves the post button as it was.
                if (statusMsg.equalsIgnoreCase("Valid Tags")) {
                    CheckValidTags();
                } else if (statusMsg.equalsIgnoreCase("Invalid Tags")) {
                    StringBuffer invalidshowroomname = new StringBuffer();
                    JSONArray jsonArray = jsonObject.getJSONArray("features");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjectfeatures = jsonArray.getJSONObject(i);
                        String name = jsonObjectfeatures.getString("name");
                        // Names are starred and comma-joined with no trailing comma. For example,
                        // "a" and "b" become "*a,*b".
                        invalidshowroomname.append("*" + name);
                        if (i < jsonArray.length() - 1)
                            invalidshowroomname.append(",");
                    }
                    // The confirm button is re-enabled before the dialog closes, so the user can
                    // try again after fixing the tags.
                    addMintFeatrueCheckDailog.button_yes.setEnabled(true);

                    addMintFeatrueCheckDailog.dismissDialog();

                    addMintFeatrueCheckDailog.displayMsg("Below showroom\nor user does not exist.", invalidshowroomname.toString());

                } else if (statusMsg.equalsIgnoreCase("Not able to tag private showroom")) {
                    // A private showroom tag is refused only for a pinned mint. Otherwise the flow
                    // continues as if the tags were valid.
                    if (is_pinned_mint.equals("1")) {

                        upload_post_mint_layout.setEnabled(true);
                        ComanMethods.Alert_Tag_popup(Upload_Mint.this, "Private showtag not allowed for 'Mint of the Day'");
                    } else {
                        CheckValidTags();
                    }
                } else if (statusMsg.equalsIgnoreCase("Not able to tag public showroom")) {

                    // A public showroom reply never blocks the post.
                    CheckValidTags();
                } else if (statusMsg.equalsIgnoreCase("you are blocked")) {

                    // The post button is re-enabled so the user can edit and resubmit.
                    upload_post_mint_layout.setEnabled(true);
                    ComanMethods.Alert_Tag_popup(Upload_Mint.this, "you can't post mint to this showroom right now");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (method == "post_text_mint") {

            // The grace value moves from "1" to "-1" before the reply is parsed, so this happens
            // even if the post failed or the JSON is malformed.
            String isgraceValue = SharedPreferencesData.getGraceValue(Upload_Mint.this);
            ArrayList<String> allmentions = new ArrayList<>();

            if (isgraceValue.equalsIgnoreCase("1")) {
                SharedPreferencesData.setGraceValue(Upload_Mint.this, "-1");
            }
            try {
                JSONObject jsonOneMint = new JSONObject(response);
                // Read first: if this key or feed_id is missing, the catch skips the analytics,
                // the draft reset and the location reset. The broadcast below still fires.
                int uplift_zone_block = jsonOneMint.getInt("uplift_zone_block");
                SharedPreferencesData.setUpliftBlocks(Upload_Mint.this, uplift_zone_block);

                String feed_id = jsonOneMint.getString("feed_id");
                // An empty mentions list is passed here.
                ComanMethods.afterPostMint(feed_id, Upload_Mint.this, allmentions, "add_mint");
                if (jsonOneMint.has("mixpanel")) {
                    // org.json returns the text "null" for a JSON null, so this guard skips the
                    // event when the server sends mixpanel as null as well as when it is absent.
                    if (jsonOneMint.getString("mixpanel") != null && !jsonOneMint.getString("mixpanel").equalsIgnoreCase("null")) {

                        JSONObject jsonObject = jsonOneMint.getJSONObject("mixpanel");
                        String mintlink = jsonObject.getString("Mint Link");
                        String mint_id = jsonObject.getString("Mint Id");
                        String mint_type = jsonObject.getString("Mint Type");
                        String total_posts = jsonObject.getString("Total Posts");
                        String total_post_desc = jsonObject.getString("Description");
                        String last_posted_date = jsonObject.getString("Date of last Post");
                        String minttypepost = jsonObject.getString("Total Minttype Posts");
                        JSONArray arrShowroomName = jsonObject.getJSONArray("Showroom Name");
                        String user_name = prefs.getString("UserName", "");

                        // location_address is read here, before it is reset below.
                        event.PostMint(location_address, "false", "User", mint_id, mintlink, total_post_desc, contentType, mint_type, String.valueOf(arrShowroomName), "", user_name, total_posts, last_posted_date, minttypepost, 0);

                    }
                }


                String status = jsonOneMint.getString("Status");

                // On success the saved draft is reset to the placeholder texts and the activity
                // closes. On failure the server's StatusMsg is shown and the draft is kept.
                if (status.equalsIgnoreCase("Success")) {
                    mintdetail_url = jsonOneMint.getString("mintdetail_url");
                    AppCommon.activityFlag = "MINTS";
                    SharedPreferencesData.clearSelectedShowRoomList(Upload_Mint.this);
                    SharedPreferencesData.setWriteSomething(Upload_Mint.this, "");
                    SharedPreferencesData.setlocation(Upload_Mint.this, "Choose a Location");
                    SharedPreferencesData.setCategory(Upload_Mint.this, "Choose Mint Type");
                    SharedPreferencesData.setCategoryId(Upload_Mint.this, "");
                    SharedPreferencesData.setCategoryId1(Upload_Mint.this, "");
                    ComanMethods.atMentionsArrayList.clear();
                    DestroyApiCall();
                    MainActivity.is_text_youtube_upload = true;
                    ClearArrays();
                    finish();
                } else {
                    String msg = "" + jsonOneMint.getString("StatusMsg");
                    CommanFun.getAlertDialogWithMessage(this, msg);
                }
                // Runs on success and failure alike, as long as parsing got this far.
                location_address = "";
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sent after the try, so it fires even when the reply could not be parsed.
            Intent mRegistrationComplete = new Intent("point-animation-event");
            mRegistrationComplete.putExtra("message", "MintPost");
            LocalBroadcastManager.getInstance(Upload_Mint.this).sendBroadcast(mRegistrationComplete);
        } else if (method == "youtube_upload") {
            // Same flow as post_text_mint, except that on success the CatId preference is also
            // cleared.
            String isgraceValue = SharedPreferencesData.getGraceValue(Upload_Mint.this);
            ArrayList<String> allmentions = new ArrayList<>();

            if (isgraceValue.equalsIgnoreCase("1")) {
                SharedPreferencesData.setGraceValue(Upload_Mint.this, "-1");
            }
            try {
                JSONObject jsonOneMint = new JSONObject(response);
                int uplift_zone_block = jsonOneMint.getInt("uplift_zone_block");
                SharedPreferencesData.setUpliftBlocks(Upload_Mint.this, uplift_zone_block);

                String feed_id = jsonOneMint.getString("feed_id");
                ComanMethods.afterPostMint(feed_id, Upload_Mint.this, allmentions, "add_mint");
                if (jsonOneMint.has("mixpanel")) {
                    if (jsonOneMint.getString("mixpanel") != null && !jsonOneMint.getString("mixpanel").equalsIgnoreCase("null")) {

                        JSONObject jsonObject = jsonOneMint.getJSONObject("mixpanel");
                        String mintlink = jsonObject.getString("Mint Link");
                        String mint_id = jsonObject.getString("Mint Id");
                        String mint_type = jsonObject.getString("Mint Type");
                        String total_posts = jsonObject.getString("Total Posts");
                        String total_post_desc = jsonObject.getString("Description");
                        String last_posted_date = jsonObject.getString("Date of last Post");
                        String minttypepost = jsonObject.getString("Total Minttype Posts");
                        JSONArray arrShowroomName = jsonObject.getJSONArray("Showroom Name");
                        String user_name = prefs.getString("UserName", "");

                        event.PostMint(location_address, "false", "User", mint_id, mintlink, total_post_desc, contentType, mint_type, String.valueOf(arrShowroomName), "", user_name, total_posts, last_posted_date, minttypepost, 0);

                    }
                }
                String status = jsonOneMint.getString("Status");

                if (status.equalsIgnoreCase("Success")) {

                    String user_id = prefs1.getString("user_id", "");
                    String actualuser_id = prefs1.getString("UserName", "").replace(" ", "%20");
                    byte[] data = new byte[0];
                    try {
                        data = user_id.getBytes("UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Base64.DEFAULT ends the output with a line break, which becomes %0A here.
                    // For example, user_id "42" encodes to "NDI=\n", which becomes "NDI=%0A".
                    String userid = Base64.encodeToString(data, Base64.DEFAULT).replace(" ", "%20").replace("\n", "%0A");
                    String mintdetail_url = jsonOneMint.getString("mintdetail_url");

                    SharedPreferencesData.setWriteSomething(Upload_Mint.this, "");
                    SharedPreferencesData.setlocation(Upload_Mint.this, "Choose a Location");
                    SharedPreferencesData.setCategory(Upload_Mint.this, "Choose Mint Type");
                    SharedPreferencesData.setCatId(Upload_Mint.this, "");
                    SharedPreferencesData.setCategoryId(Upload_Mint.this, "");
                    SharedPreferencesData.setCategoryId1(Upload_Mint.this, "");
                    ComanMethods.atMentionsArrayList.clear();
                    DestroyApiCall();
                    AppCommon.activityFlag = "MINTS";
                    MainActivity.is_text_youtube_upload = true;
                    ClearArrays();
                    finish();
                } else {
                    String msg = "" + jsonOneMint.getString("StatusMsg");
                    CommanFun.getAlertDialogWithMessage(this, msg);
                }
                location_address = "";
            } catch (Exception e) {

            }
            // Sent whether or not the reply parsed.
            Intent mRegistrationComplete = new Intent("point-animation-event");
            mRegistrationComplete.putExtra("message", "MintPost");
            LocalBroadcastManager.getInstance(Upload_Mint.this).sendBroadcast(mRegistrationComplete);
        } else if (method.equalsIgnoreCase("livestreampostdatas")) {
            try {
                // The reply is parsed only as a check. LivestreamMint runs only if it is valid
                // JSON, and any failure is silently ignored.
                JSONObject jsonobj = new JSONObject(response);
                LivestreamMint();

            } catch (Exception e) {

            }

        } else if (method.equalsIgnoreCase("livestream_mint")) {
            // Same flow as youtube_upload, tagged for the live-stream post.
            String isgraceValue = SharedPreferencesData.getGraceValue(Upload_Mint.this);
            ArrayList<String> allmentions = new ArrayList<>();

            if (isgraceValue.equalsIgnoreCase("1")) {
                SharedPreferencesData.setGraceValue(Upload_Mint.this, "-1");
            }
            try {
                JSONObject jsonOneMint = new JSONObject(response);
                int uplift_zone_block = jsonOneMint.getInt("uplift_zone_block");
                SharedPreferencesData.setUpliftBlocks(Upload_Mint.this, uplift_zone_block);

                String feed_id = jsonOneMint.getString("feed_id");
                ComanMethods.afterPostMint(feed_id, Upload_Mint.this, allmentions, "add_mint");
                if (jsonOneMint.has("mixpanel")) {
                    if (jsonOneMint.getString("mixpanel") != null && !jsonOneMint.getString("mixpanel").equalsIgnoreCase("null")) {

                        JSONObject jsonObject = jsonOneMint.getJSONObject("mixpanel");
                        String mintlink = jsonObject.getString("Mint Link");
                        String mint_id = jsonObject.getString("Mint Id");
                        String mint_type = jsonObject.getString("Mint Type");
                        String total_posts = jsonObject.getString("Total Posts");
                        String total_post_desc = jsonObject.getString("Description");
                        String last_posted_date = jsonObject.getString("Date of last Post");
                        String minttypepost = jsonObject.getString("Total Minttype Posts");
                        JSONArray arrShowroomName = jsonObject.getJSONArray("Showroom Name");
                        String user_name = prefs.getString("UserName", "");

                        event.PostMint(location_address, "false", "User", mint_id, mintlink, total_post_desc, contentType, mint_type, String.valueOf(arrShowroomName), "", user_name, total_posts, last_posted_date, minttypepost, 0);

                    }
                }
                String status = jsonOneMint.getString("Status");

                if (status.equalsIgnoreCase("Success")) {

                    String user_id = prefs1.getString("user_id", "");
                    String actualuser_id = prefs1.getString("UserName", "").replace(" ", "%20");
                    byte[] data = new byte[0];
                    try {
                        data = user_id.getBytes("UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String userid = Base64.encodeToString(data, Base64.DEFAULT).replace(" ", "%20").replace("\n", "%0A");
                    String mintdetail_url = jsonOneMint.getString("mintdetail_url");

                    SharedPreferencesData.setWriteSomething(Upload_Mint.this, "");
                    SharedPreferencesData.setlocation(Upload_Mint.this, "Choose a Location");
                    SharedPreferencesData.setCategory(Upload_Mint.this, "Choose Mint Type");
                    SharedPreferencesData.setCatId(Upload_Mint.this, "");
                    SharedPreferencesData.setCategoryId(Upload_Mint.this, "");
                    SharedPreferencesData.setCategoryId1(Upload_Mint.this, "");
                    ComanMethods.atMentionsArrayList.clear();
                    DestroyApiCall();
                    AppCommon.activityFlag = "MINTS";
                    MainActivity.is_text_youtube_upload = true;
                    ClearArrays();
                    finish();
                } else {
                    String msg = "" + jsonOneMint.getString("StatusMsg");
                    CommanFun.getAlertDialogWithMessage(this, msg);
                }
                location_address = "";
            } catch (Exception e) {

            }
            // Sent whether or not the reply parsed.
            Intent mRegistrationComplete = new Intent("point-animation-event");
            mRegistrationComplete.putExtra("message", "MintPost");
            LocalBroadcastManager.getInstance(Upload_Mint.this).sendBroadcast(mRegistrationComplete);
        } else if (method.equalsIgnoreCase("ShowroomHeader")) {

            try {
                JSONObject jsonObject = new JSONObject(response);

                String status = jsonObject.getString("Status");
                // A non-Success status does nothing: the mint is not posted and no message
                // appears.
                if (status.equalsIgnoreCase("Success")) {
                    String privacy_settings = jsonObject.getString("privacy_settings");
                    String show_option = jsonObject.getString("show_option");
                    String is_collaborator = jsonObject.getString("is_collaborator");
                    String privacy_type = jsonObject.getString("privacy_type");
                    String user_can_access = jsonObject.getString("user_can_access");
                    String is_user_joined = jsonObject.getString("is_user_joined");

                    // The rules are checked in order. The owner may always post. A collaborator
                    // may post unless the type is owner_only. A joined member may post when the
                    // type is memb_only or anyone.
                    if (show_option.equalsIgnoreCase("owner")) {

                        finalPostMint();
                    } else if (is_collaborator.equalsIgnoreCase("YES") && !privacy_type.equalsIgnoreCase("owner_only")) {
                        finalPostMint();
                    } else if (is_user_joined.equalsIgnoreCase("YES") && (privacy_type.equalsIgnoreCase("memb_only") || privacy_type.equalsIgnoreCase("anyone"))) {
                        finalPostMint();
                    } else {
                        String sMsg = "";
                        // A privacy_type not listed here leaves sMsg empty, so the dialog shows
                        // only the title.
                        if (privacy_type.equalsIgnoreCase("noone") || privacy_type.equalsIgnoreCase("owner_only")) {
                            sMsg = "Only owner can post in this showroom";
                        } else if (privacy_type.equalsIgnoreCase("owner_and_collab")) {
                            sMsg = "Only owners and collaborators can post in this showroom";

                        } else if (privacy_type.equalsIgnoreCase("memb_only") || privacy_type.equalsIgnoreCase("anyone")) {
                            sMsg = "Only members can post in this showroom";
                        }
                        // The confirm button is re-enabled before the dialog closes, matching the
                        // invalid-tags path.
                        addMintFeatrueCheckDailog.button_yes.setEnabled(true);

                        addMintFeatrueCheckDailog.dismissDialog();
                        // Only the literal "on", in any case, is titled as private. Any other
                        // value is titled as public.
                        if (privacy_settings.equalsIgnoreCase("on")) {
                            addMintFeatrueCheckDailog.displayMsg("Private ShowTag", sMsg);
                        } else {
                            addMintFeatrueCheckDailog.displayMsg("Public ShowTag", sMsg);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }






}
