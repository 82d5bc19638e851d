/*
 * Static helpers shared by the app's screens: they style post text by each word's first character
 * ('@', '#', '*') as HTML or clickable spans, turn feed JSON and cached database rows into
 * Detailed_Mint_list objects, push fragments onto R.id.framMain, and send follow, join and
 * high-five requests through MintShowApplication's Volley queue. Most members are static, so flags
 * such as is_showclicked are shared across screens for the life of the process. A change on one
 * screen reaches the others through the update* methods, which call the other lists' static
 * mintsListUpdate hooks and mostly skip the list named by fromScreen. Smaller helpers cover
 * timers, cache and temp-file cleanup, image scaling and deep links.
 */
package com.brimeria.utils;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.brimeria.MainActivity;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.SplashScreen;
import com.brimeria.activity_tab.ActivityFragment;
import com.brimeria.activity_tab.fragments.YouFragment;
import com.brimeria.add_mint_showroom.create_showroom.AddEditShowroom;
import com.brimeria.complimint.ComplimintReplyFrag;
import com.brimeria.complimint.modal.Comment;
import com.brimeria.complimint.modal.CommentUser;
import com.brimeria.complimint.modal.ReplyComment;
import com.brimeria.database.DbWorkerThread;
import com.brimeria.database.MintShowDB;
import com.brimeria.dialogs.GuestAccessDialog;
import com.brimeria.discover_tab.DiscoverTrendingMints;
import com.brimeria.gamification_pop.music.MintShowPlayer;
import com.brimeria.interfaces.CommentReply;
import com.brimeria.interfaces.MediaPermission;
import com.brimeria.invite_and_share.mint_showroom_share.Mint_Showroom_External_Share;
import com.brimeria.invite_and_share.mint_showroom_share.Mint_Showroom_Internal_Share;
import com.brimeria.mints.EditMintDetail;
import com.brimeria.mints.EditRemint;
import com.brimeria.mints.Home_SingleColumnMintsList;
import com.brimeria.mints.Remint;
import com.brimeria.mints.SingleColumnMintsList;
import com.brimeria.models.Detailed_Mint_list;
import com.brimeria.models.MultiImagesMint;
import com.brimeria.models.MultiMediaMints;
import com.brimeria.models.RemintInformation;
import com.brimeria.models.star_showrooms;
import com.brimeria.profile.UserNotFoundActivity;
import com.brimeria.profile.model.AtMentions;
import com.brimeria.profile_tab.LogedInUserProfileMints;
import com.brimeria.profile_tab.OtherUserProfileDetail;
import com.brimeria.profile_tab.OtherUserProfileMints;
import com.brimeria.settings.views.BlockedUserListFragment;
import com.brimeria.settings.views.EmailNotificationsFragment;
import com.brimeria.settings.views.MutedUserListFragment;
import com.brimeria.settings.views.PrivacyPolicy;
import com.brimeria.settings.views.PushNotificationsFragment;
import com.brimeria.settings.views.SettingFragment;
import com.brimeria.showroom_tab.ShowroomMainTags;
import com.brimeria.showrooms.MembersShowFrag;
import com.brimeria.showrooms.ShowRoomDoubleMints;
import com.brimeria.showrooms.SignatureShowroomDoubleMints;
import com.brimeria.tagshowroom.TagAShowroom;
import com.brimeria.utils.remint_new_changes.RemintStatus;
import com.brimeria.view_modals.MintsViewModals;
import com.brimeria.view_modals.UpliftViewModals;
import com.brimeria.web_apis.GetStreamAPICalls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from the lazily made singleton and the myUtils field, the members are static, so a value
 * written to one of the public fields below stays visible to every caller until something
 * overwrites it.
 */
public class ComanMethods {

  /**
   * Filled on the first getComanMethod call and null until then.
   */
  private static ComanMethods mComanMethods = null;

  private static String ShowroomJoinUrl;
  private static String apiUrl;
  public static final int colorTextLength = 150;
  public static final int maxTextLength = 1200;
  /**
   * The public static fields from here on carry state between screens (positions, flags, selected
   * lists). Being static, each keeps its last written value for the life of the process, so a
   * reader may see a value left by an earlier screen unless the writer resets it.
   */
  public static int favDeletePos;
  public static boolean isOpenCongrtulationPop;
  public static String pos_mint;
  public static String remint_feed_id;
  public static int remint_position;
  public static String remint_txt;
  public static ArrayList<RemintInformation> remint_user_infos;
  public static String selectedColor;
  static SpannableString ss;
  public static ArrayList<star_showrooms> start_showroms;
  public static String str;
  public static ArrayList<UserProfileInformation> user_infos;
  /**
   * One player shared by every pointAnimation call; each call reloads point_animation.mp3 into it
   * and the animation listener switches its mute state, so overlapping animations act on the same
   * player.
   */
  public static MintShowPlayer mintShowPlayer = new MintShowPlayer();
  public static boolean isOpenRemint = false;
  public static boolean isOpenBioEdit = false;
  public static ArrayList<AtMentions> atMentionsArrayList = new ArrayList<>();
  public static boolean isfromeditminthome = false;
  public static boolean isfromeditmintnothome = false;
  public static boolean isForMintOfTheWeek = false;
  public static int isPublicShowroom = 0;
  public static boolean isfromeditremmintminthome = false;
  public static boolean isfromeditremmintmintnothome = false;
  public static boolean isactivityfromfav = false;
  public static boolean isfavdeleted = false;
  public static boolean is_complimint_openfrom_home_singlemint = false;
  public static boolean is_complimint_openfrom_nothome_singlemint = false;
  public static int currentTab = 0;
  public static boolean is_createShowOpened = false;
  public static boolean is_hasclicked = false;
  public static String acl = "ACL";
  MyUtils myUtils;

  /**
   * Synchronized on the class, so the null check and the creation happen under one lock and two
   * threads calling at once still get the same instance.
   */
  public static synchronized ComanMethods getComanMethod() {
    if (mComanMethods == null)
      mComanMethods = new ComanMethods();
    return mComanMethods;
  }

  /**
   * Loads the font from assets on every call, with no caching here; Typeface.createFromAsset
   * throws a RuntimeException when the asset is missing.
   */
  public static Typeface GetTyface_HelveticalNeue(Context context) {
    return Typeface.createFromAsset(context.getAssets(), "HelveticaNeue.ttf");
  }

  public static String getyoudata(String data) {
    StringBuffer newBuffer = new StringBuffer();
    String face_str[] = data.split(" ");
    String color_assign;
    for (int j = 0; j < face_str.length; j++) {
      if (face_str[j].length() > 0) {
        if (face_str[j].charAt(0) == '#' || face_str[j].charAt(0) == '*') {
          color_assign = "<font color=#e16a2c><b>" + face_str[j] + "</b></font>";
          newBuffer.append(color_assign);
        } else if (face_str[j].charAt(0) == '@') {
          color_assign = "<font color=#000000><b>" + face_str[j] + "</b></font>";
          newBuffer.append(color_assign);
        } else {
          color_assign = "<font color=#000000>" + face_str[j] + "</font>";
          newBuffer.append(color_assign);
        }
      }
      // The space is appended for empty pieces too, so double spaces survive; split(" ") drops
      // trailing empty pieces, so trailing spaces of the input become the single space added after
      // the last word.
      newBuffer.append(" ");
    }
    String editextcontent = StringEscapeUtils.unescapeJava(newBuffer.toString().replaceAll("<>", "< >"));
    return editextcontent;
  }

  /**
   * Same word loop as getyoudata with two differences: '@' words share the bold #e16a2c of '#' and
   * '*', and the exact words "You", "Your" and "Your's" (in any case) are bold #4a4a4a. A word
   * with punctuation attached, such as "You,", matches none of them and stays plain black.
   */
  public static String getyoudataShowroom(String data) {

    StringBuffer newBuffer = new StringBuffer();
    String face_str[] = data.split(" ");
    String color_assign;
    for (int j = 0; j < face_str.length; j++) {
      if (face_str[j].length() > 0) {
        if (face_str[j].charAt(0) == '@' || face_str[j].charAt(0) == '#' ||
            face_str[j].charAt(0) == '*') {
          color_assign = "<font color=#e16a2c><b>" + face_str[j] + "</b></font>";
          newBuffer.append(color_assign);
        } else if (face_str[j].equalsIgnoreCase("You") ||
            face_str[j].equalsIgnoreCase("Your") ||
            face_str[j].equalsIgnoreCase("Your's")) {
          color_assign = "<b><font color=#4a4a4a>" + face_str[j] + "</font></b>";
          newBuffer.append(color_assign);
        } else {
          color_assign = "<font color=#000000>" + face_str[j] + "</font>";
          newBuffer.append(color_assign);
        }
      }
      newBuffer.append(" ");
    }
    String editextcontent = StringEscapeUtils.unescapeJava(newBuffer.toString().replaceAll("<>", "< >"));
    return editextcontent;

  }

  /**
   * Same as getyoudataShowroom, except that plain words are appended without a font tag, so they
   * keep the color set on the TextView that shows the result.
   */
  public static String getyoudataShowroom1(String data) {

    StringBuffer newBuffer = new StringBuffer();
    String face_str[] = data.split(" ");
    String color_assign;
    for (int j = 0; j < face_str.length; j++) {
      if (face_str[j].length() > 0) {
        if (face_str[j].charAt(0) == '@' || face_str[j].charAt(0) == '#' ||
            face_str[j].charAt(0) == '*') {
          color_assign = "<font color=#e16a2c><b>" + face_str[j] + "</b></font>";
          newBuffer.append(color_assign);
        } else if (face_str[j].equalsIgnoreCase("You") ||
            face_str[j].equalsIgnoreCase("Your") ||
            face_str[j].equalsIgnoreCase("Your's")) {
          color_assign = "<b><font color=#4a4a4a>" + face_str[j] + "</font></b>";
          newBuffer.append(color_assign);
        } else {
          newBuffer.append(face_str[j]);
        }
      }
      newBuffer.append(" ");
    }
    String editextcontent = StringEscapeUtils.unescapeJava(newBuffer.toString().replaceAll("<>", "< >"));
    return editextcontent;

  }

  /**
   * Returns the id of the first showroom whose trimmed name equals the trimmed sh, case ignored,
   * and "" when nothing matches or the list is empty. A null list, a null sh or an entry with a
   * null name throws from the loop.
   */
  public static String getShowroomid(ArrayList<star_showrooms> sharray, String sh) {
    for (star_showrooms temp : sharray) {
      if (sh.trim().equalsIgnoreCase(temp.getName().trim())) {
        return temp.getId();
      }
    }

    return "";
  }

  /**
   * Finds the showroom named sh (trimmed, case ignored) and returns its signature value, or "no"
   * when that value is null. Returns "" when the list is null or nothing matches; an exception,
   * such as one from a null sh, is printed and whatever sh_id held at that moment is returned.
   */
  public static String isSigntureShowroom(ArrayList<star_showrooms> sharray, String sh) {
    String sh_id = "";
    try {
      if (sharray != null) {
        for (star_showrooms temp : sharray) {
          if (sh.trim().equalsIgnoreCase(temp.getName().trim())) {
            sh_id = temp.getIs_signatureshowrooms();
            if (sh_id == null) {
              sh_id = "no";
            }
            // The first match wins; later entries with the same name are not looked at.
            break;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return sh_id;
  }

  /**
   * Lays clickable spans over the words of tv's current text and reacts to taps. A word equal to
   * the commenter's name opens that user's profile; when isredirect is true, '@' words open the
   * mentioned user, '#' words open the hashtag list and web addresses open a browser. tv must
   * already hold Spannable text: otherwise the cast below throws, the exception is printed and no
   * span is set.
   */
  public static void redirectComplimintFeature(final Context activity, TextView tv, final Comment comment, final ArrayList<Detailed_Mint_list> detailed_mint_list
      , final int pos, final boolean isredirect) {
    try {
      final String poster_id = comment.user_name;
      SharedPreferencesData sharedPreferencesData = new SharedPreferencesData();
      // LinkMovementMethod routes touches on the text to the ClickableSpans, so onClick below can
      // fire. Long clicks are consumed (the listener returns true), so a long press on the text
      // starts no other action.
      tv.setMovementMethod(LinkMovementMethod.getInstance());
      tv.setLongClickable(false);
      tv.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
          return true;
        }
      });
      // One IndexList per word, holding the word with its start and end offsets in the text; the
      // span made for word j reads entry j back when it is tapped.
      final ArrayList<IndexList> indexLists = new ArrayList<IndexList>();
      final ArrayList<CommentUser> usersMentioned = comment.getUsersMentioned();
      StringBuffer newBuffer = new StringBuffer();

      String data = tv.getText().toString();
      String face_str[] = data.split(" ");
      int length = data.length();

      // Rebuilds the text word by word with one space after each piece, so newBuffer.length()
      // before a word is that word's offset in tv's text. split(" ") yields an empty piece for
      // each extra space, and that piece plus its space keeps the count in step. Example: "hi
      // @ann" places "hi" at 0–2 and "@ann" at 3–7.
      for (int j = 0; j < face_str.length; j++) {
        // '@' and '#' words count as mentions only when they are longer than two characters and
        // their second character is a letter; other words go to the link test or the plain branch,
        // which record them the same way.
        if ((face_str[j].length() > 2 && face_str[j].charAt(0) == '#' && Character.isLetter(face_str[j].charAt(1)))
            || ((face_str[j].length() > 2 && face_str[j].charAt(0) == '@') && Character.isLetter(face_str[j].charAt(1)))) {
          int length2 = face_str[j].length();
          if (face_str[j].charAt(0) == '@') {
            indexLists.add(new IndexList(newBuffer.length(), newBuffer.length() + length2, face_str[j]));
            newBuffer.append(face_str[j]);
          } else if (face_str[j].charAt(0) == '#') {
            indexLists.add(new IndexList(newBuffer.length(), newBuffer.length() + length2, face_str[j]));
            newBuffer.append(face_str[j]);
          } else if (face_str[j].toLowerCase().startsWith("http://") || face_str[j].toLowerCase().startsWith("https://") || face_str[j].toLowerCase().startsWith("www.")) {
            indexLists.add(new IndexList(newBuffer.length(), newBuffer.length() + length2, face_str[j]));
            newBuffer.append(face_str[j]);
          }

        } else if (face_str[j].toLowerCase().startsWith("http://") || face_str[j].toLowerCase().startsWith("https://") ||
            face_str[j].toLowerCase().startsWith("www.")) {
          int length2 = face_str[j].length();
          indexLists.add(new IndexList(newBuffer.length(), newBuffer.length() + length2, face_str[j]));
          newBuffer.append(face_str[j]);
        } else {
          int length2 = face_str[j].length();
          indexLists.add(new IndexList(newBuffer.length(), newBuffer.length() + length2, face_str[j]));
          newBuffer.append(face_str[j]);
        }
        newBuffer.append(" ");
      }

      // Spans are set on the TextView's own text object, so they show without calling setText
      // again.
      Spannable spans = (Spannable) tv.getText();
      for (int j = 0; j < indexLists.size(); j++) {
        final int id = j;

        // A new span object is made for each word; the final copy id ties it to its IndexList
        // entry.
        spans.setSpan(new NonUnderlinedClickableSpan() {
          @Override
          public void onClick(View tv) {
            String user_id;

            // The word without its first character, e.g. "ann" for "@ann"; it serves as the
            // mention name and as the hashtag passed on.
            String name = indexLists.get(id).getName().substring(1, indexLists.get(id).getName().length());

            tv.setOnLongClickListener(new View.OnLongClickListener() {
              @Override
              public boolean onLongClick(View view) {
                return true;
              }
            });

            // This check runs before the '@', '#' and link checks and does not return, so a word
            // equal to the commenter's name (case ignored) opens their profile and then still goes
            // on to the checks below. A commenter id of "0" opens UserNotFoundActivity instead.
            if (indexLists.get(id).getName().equalsIgnoreCase(comment.user_name)) {
              if (AppCommon.isNetworkAvailable(activity)) {
                if (!comment.user_id.equalsIgnoreCase("0")) {
                  gotoProfile(comment.user_id, activity);
                } else {
                  Intent intentProfile = new Intent(activity, UserNotFoundActivity.class);
                  activity.startActivity(intentProfile);
                }
              } else {
                Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
              }
            }

            // With isredirect true, '*' words do nothing. With isredirect false, neither the '@'
            // nor the '#' branch below acts, and links only hide the keyboard.
            if (indexLists.get(id).getName().charAt(0) == '*' && isredirect) {
              return;
            }
            if (indexLists.get(id).getName().charAt(0) == '@' && isredirect) {
              // A name holding a second '@' is ignored: "@ann@bob" gives the name "ann@bob", split
              // gives two parts, and the tap returns.
              String[] splt = name.split("@");
              if (splt.length > 1) {
                return;
              }
              // Without a mention list, the commenter's own id is used. With one,
              // getComplimintUserId matches the name exactly (case ignored) and returns "" when it
              // is absent; "" is not "0", so that case also goes to gotoProfile.
              if (usersMentioned == null) {
                user_id = comment.user_id;
              } else {
                user_id = getComplimintUserId(usersMentioned, name);
              }
              // activity must be an Activity here, since hide_keyboard is given it cast to one.
              AppCommon.hide_keyboard((Activity) activity);
              if (AppCommon.isNetworkAvailable(activity)) {
                if (!user_id.equalsIgnoreCase("0")) {
                  gotoProfile(user_id, activity);
                } else {
                  Intent intentProfile = new Intent(activity, UserNotFoundActivity.class);
                  activity.startActivity(intentProfile);
                }
              } else {
                Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
              }
              return;
            } else if (indexLists.get(id).getName().charAt(0) == '#' && isredirect) {
              String[] splt = name.split("#");
              if (splt.length > 1) {
                return;
              }
              AppCommon.hide_keyboard((Activity) activity);
              if (AppCommon.isNetworkAvailable(activity)) {
                // Opens SingleColumnMintsList with category "HASHTAG_MINTS" and the tag text
                // without '#' in the feed_id slot.
                gotoMintDetail(null, activity, "HASHTAG_MINTS", name, pos, null);
              } else {
                Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
              }

              return;
            } else if (indexLists.get(id).getName().toString().toLowerCase().startsWith("http://") || indexLists.get(id).getName().toString().toLowerCase().startsWith("https://") ||
                indexLists.get(id).getName().toString().toLowerCase().startsWith("www.")) {
              // Links hide the keyboard whether or not isredirect is set; only the browser step
              // depends on it.
              AppCommon.hide_keyboard((Activity) activity);
              if (isredirect) {
                if (indexLists.get(id).getName().toString().toLowerCase().startsWith("www.")) {
                  Intent i = new Intent(Intent.ACTION_VIEW);
                  i.setData(Uri.parse("http://" + indexLists.get(id).getName().toString().toLowerCase()));
                  activity.startActivity(i);
                } else {
                  Intent i = new Intent(Intent.ACTION_VIEW);
                  i.setData(Uri.parse(indexLists.get(id).getName().toString().toLowerCase()));
                  activity.startActivity(i);
                }

              }
            }
          }

          // Styles each span when it is drawn: web addresses in blue, words starting with '#', '*'
          // or '@' in black with the bold face from Common_fonts, and no underline for any of
          // them. Other words keep the paint's current color.
          @Override
          public void updateDrawState(TextPaint ds) {
            if (indexLists.get(id).getName().toString().toLowerCase().startsWith("http://") || indexLists.get(id).getName().toString().toLowerCase().startsWith("https://") ||
                indexLists.get(id).getName().toString().toLowerCase().startsWith("www.")) {
              ds.setColor(Color.BLUE);
            }

            if (indexLists.get(id).getName().startsWith("#") || indexLists.get(id).getName().startsWith("*") || indexLists.get(id).getName().startsWith("@")) {
              ds.setColor(Color.BLACK);
              ds.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(activity));
            }
            ds.setUnderlineText(false);
          }
        }, indexLists.get(j).getFirst(), indexLists.get(j).getLast(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

      // Runs after the click spans, so the whole text, from 0 to its length, also carries the
      // roman face.
      setSpanforCutOffIssue(activity, spans, 0, spans.length());

    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Wraps start..end in a CustomTypefaceSpan with the roman face from Common_fonts, using flags 0;
   * a failure is only printed.
   */
  private static void setSpanforCutOffIssue(Context activity, Spannable spans, int start, int end) {
    try {
      spans.setSpan(new CustomTypefaceSpan("", Common_fonts.getHelveticaNeueLTStd55Roman(activity)), start, end, 0);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds HTML in which '@' and '#' words longer than two characters, with a letter second,
   * become bold #000000, with glued mentions pulled apart by getAtDemoLish or getHashDemoLish.
   * Other words are copied as they are. Each word is followed by one space, and the result goes
   * through the same "<>" and unescapeJava step as getyoudata.
   */
  public static String getComplimintcolorfulldata(String data) {

    String[] face_str = data.split(" ");
    StringBuffer newBuffer = new StringBuffer();
    try {

      for (int j = 0; j < face_str.length; j++) {
        if (face_str.length > 0) {
          if ((face_str[j].length() > 2 && face_str[j].charAt(0) == '@')) {
            if (Character.isLetter(face_str[j].charAt(1))) {
              newBuffer.append("<b>" + " <font color=" + "'#000000'>" + " " + getAtDemoLish(face_str[j])
                  + " " + "</font>" + " " + "</b>");
            } else {
              newBuffer.append(face_str[j]);
            }

          } else if ((face_str[j].length() > 2 && face_str[j].charAt(0) == '#')) {
            if (Character.isLetter(face_str[j].charAt(1))) {
              newBuffer.append("<b>" + " <font color=" + "'#000000'>" + " " + getHashDemoLish(face_str[j])
                  + " " + "</font>" + " " + "</b>");
            } else {
              newBuffer.append(face_str[j]);
            }

          } else {
            newBuffer.append(face_str[j]);
          }

        }

        newBuffer.append(" ");

      }
    } catch (Exception e) {
      e.printStackTrace();
    }


    return StringEscapeUtils.unescapeJava(newBuffer.toString().replaceAll("<>", "< >"));
  }

  public static String getAtDemoLish(String mn) {
    // The test uses the trimmed word while the split below uses the word as given; a word with no
    // '@' comes back unchanged apart from the "@ " removal.
    if (mn.trim().split("@").length > 1) {
      String[] splt = mn.split("@");
      String my_nn = "";
      for (String temp : splt) {
        my_nn = my_nn + " @" + temp;
      }

      mn = my_nn;
    }
    // Removes the "@ " that an empty part leaves behind, such as the part before a leading '@'.
    mn = mn.replaceAll("@ ", "");

    return mn;

  }

  /**
   * Same as getAtDemoLish, for '#': "#a#b" becomes " #a #b".
   */
  public static String getHashDemoLish(String hs) {
    if (hs.trim().split("#").length > 1) {
      String[] splt = hs.split("#");
      String my_hs = "";
      for (String temp : splt) {
        my_hs = my_hs + " #" + temp;
      }

      hs = my_hs;
    }
    hs = hs.replaceAll("# ", "");

    return hs;

  }


  /**
   * Builds HTML for post text, with colors chosen by the two flags. When iswhite and is_white_link
   * are both true, the tags for '*', '@', '#' and plain words are all #ffffff; otherwise '*' words
   * use #e16a2c and the rest #000000. Web addresses are bold #0000FF in every case. Unlike the
   * getyoudata family, the result is not passed through unescapeJava.
   */
  public static String getcolordata(String data, boolean iswhite, boolean is_white_link) {
    String[] face_str = data.split(" ");
    StringBuffer newBuffer = new StringBuffer();
    // The first value given to hashcolor is replaced in every branch below, so the flags alone
    // decide it.
    String hashcolor = "<font color=" + "'#e16a2c'>", atcolor, nocolor;
    try {
      if (iswhite) {
        if (is_white_link) {
          hashcolor = "<font color='" + "#ffffff" + "'>";
          atcolor = "<font color='" + "#ffffff" + "'>";
          nocolor = "<font color='" + "#ffffff" + "'>";
        } else {
          hashcolor = "<font color='" + "#e16a2c" + "'>";
          atcolor = "<font color='" + "#000000" + "'>";
          nocolor = "<font color='" + "#000000" + "'>";

        }

      } else {
        hashcolor = "<font color='" + "#e16a2c" + "'>";
        atcolor = "<font color='" + "#000000" + "'>";
        nocolor = "<font color='" + "#000000" + "'>";
      }

      // The checks run in the order '*', '@', '#', link, plain, and the first one that fits
      // decides a word's markup. '*', '@' and '#' words need more than two characters and a letter
      // second to be styled; shorter ones fall through to the later checks.
      for (String temp : face_str) {
        if ((temp.length() > 2 && temp.charAt(0) == '*')) {
          if (Character.isLetter(temp.charAt(1))) {

            newBuffer.append("<b>" + " " + hashcolor + " " + getStartDemoLish(temp) + " </font> </b>");
          } else {
            newBuffer.append(temp);
          }

        } else if ((temp.length() > 2 && temp.charAt(0) == '@')) {
          if (Character.isLetter(temp.charAt(1))) {
            newBuffer.append("<b>" + " " + atcolor + " " + getAtDemoLish(temp) + " </font> </b>");
          } else {
            newBuffer.append(temp);

          }
        } else if ((temp.length() > 2 && temp.charAt(0) == '#')) {
          if (Character.isLetter(temp.charAt(1))) {
            // '#' words are wrapped in atcolor, so they take the '@' color, not hashcolor.
            newBuffer.append("<b>" + " " + atcolor + " " + getHashDemoLish(temp) + " </font> </b>");
          } else {
            newBuffer.append(temp);

          }
        } else if ((temp.length() > 2 && temp.toString().toLowerCase().startsWith("http://")) || temp.toString().toLowerCase().startsWith("https://") ||
            temp.toString().toLowerCase().startsWith("www.")) {

          if (temp.toString().toLowerCase().startsWith("www.")) {
            String my_link = "http://" + temp.toString();
            if (isValidUrl(my_link)) {
              newBuffer.append("<b>" + " " + "<font color='" + "#0000FF" + "'> " + temp + " </font>" + " </b>");

            } else {
              newBuffer.append(temp);

            }

          } else {
            newBuffer.append("<b>" + " " + "<font color='" + "#0000FF" + "'> " + temp + " </font>" + " </b>");
          }


        } else {
          // Plain words are wrapped in nocolor, so they take the base color chosen above.
          newBuffer.append(nocolor + temp + "</font>");

        }
        newBuffer.append(" ");
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

    return newBuffer.toString();

  }

  /**
   * Same as getAtDemoLish, for '*'. The split and the removal use "\\*" because '*' is a regex
   * metacharacter. "*a*b" becomes " *a *b".
   */
  public static String getStartDemoLish(String hs) {
    if (hs.trim().split("\\*").length > 1) {
      String[] splt = hs.split("\\*");
      String my_hs = "";
      for (String temp : splt) {
        my_hs = my_hs + " *" + temp;
      }

      hs = my_hs;
    }
    hs = hs.replaceAll("\\* ", "");

    return hs;

  }

  /**
   * Matches the whole lowercased string against Patterns.WEB_URL; a match on only part of the
   * string returns false.
   */
  private static boolean isValidUrl(String url) {
    Matcher matcher = Patterns.WEB_URL.matcher(url.toLowerCase());

    boolean isUrl = matcher.matches();

    return isUrl;
  }

  /**
   * Toggles the high five on the mint at position, first in memory and on screen, then on the
   * server. It flips the item's liked flag and count, copies the new state to other items with the
   * same original_feed_id, updates the icon and count view, and tells the other mint lists through
   * updateHifiInMints. When online it sends the point-animation request, whose reply queues the
   * mint-highfive request. The local change comes before any request and is not undone when
   * offline or when a request fails.
   */
  public static void hiFiveMint(final ArrayList<Detailed_Mint_list> temp_list, final int position, final Context mContext, final String from_screen, final String hive_user_name,
                                final String category_type, final String feed_id, final ImageView iv_high_five, final TextView tv_high_five_count) {
    try {
      // A null or empty list does nothing. position must lie inside the list: an out-of-range
      // index throws at the first read and is caught by the outer handler before anything changes.
      if (temp_list != null && temp_list.size() > 0) {
        final String media_type = temp_list.get(position).getMedia_type() == null
            ? "" : temp_list.get(position).getMedia_type();

        // Stays 0 for a single image; with two or more images it holds their number, which goes
        // into the analytics event.
        int my_multilist = 0;
        if (temp_list.get(position).getMultiImagesList() != null) {
          if (temp_list.get(position).getMultiImagesList().size() > 1) {
            my_multilist = temp_list.get(position).getMultiImagesList().size();
          }
        }

        int is_user_liked = 0;
        int hf_count = 0;
        int first_time_highFive = 0;

        // The three values are parsed in one try, so a non-number stops the rest: values parsed
        // before it are kept and those after it stay 0. With all three unreadable, the mint counts
        // as not liked and the count becomes 0 + 1.
        try {
          is_user_liked = Integer.parseInt(temp_list.get(position).getIs_user_liked());
          hf_count = Integer.parseInt(temp_list.get(position).getMint_like_count());
          first_time_highFive = Integer.parseInt(temp_list.get(position).getFirst_time_highfive());
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }

        String status;
        int is_user_like_count = 0;
        // Example: liked "0" with count "4" becomes liked "1" with count 5; liked "1" with count 5
        // becomes "0" with count 4.
        if (is_user_liked == 0) {
          status = "1";
          is_user_like_count = hf_count + 1;
        } else {
          status = "0";
          is_user_like_count = hf_count - 1;
        }

        temp_list.get(position).setIs_user_liked(status);
        temp_list.get(position).setMint_like_count(is_user_like_count + "");
        // Cleared at once, so a later tap on the same item will not pass the first-high-five test
        // below again unless the item is reloaded.
        temp_list.get(position).setFirst_time_highfive("0");

        String orginal_feedid = temp_list.get(position).getOriginal_feed_id().trim();
        // Other items are updated only when this one's remint count is above 0. The count is
        // parsed outside the inner try, so a non-number throws to the outer handler after the
        // model has changed, and the views and server are then left untouched.
        if (Integer.parseInt(temp_list.get(position).getMint_remint_count()) > 0) {
          // Items whose trimmed original_feed_id equals this one's, case ignored, get the same
          // count and liked flag, so an original and its remints show the same state.
          for (int temp = 0; temp < temp_list.size(); temp++) {
            String temp_orginal_feedid = temp_list.get(temp).getOriginal_feed_id().trim();
            if (temp != position) {
              if (temp_orginal_feedid.equalsIgnoreCase(orginal_feedid)) {
                temp_list.get(temp).setMint_like_count(is_user_like_count + "");
                temp_list.get(temp).setIs_user_liked(status);
              }
            }
          }
        }


        final int finalIs_user_liked = is_user_liked;
        final int finalMyMultilist = my_multilist;
        final int finalFirst_time_highFive = first_time_highFive;
        // "1" means the tap gave a high five: orange icon and highlight color. "0" gives the gray
        // icon and the double-column normal color.
        if (status.equalsIgnoreCase("1")) {
          iv_high_five.setImageResource(R.drawable.ic_highfive_orange);
          CommonStyle.HighLightColor(mContext, tv_high_five_count);
        } else {
          iv_high_five.setImageResource(R.drawable.ic_highfive_gray);
          CommonStyle.NonHighLightColorDoublecolumn(mContext, tv_high_five_count);
        }

        tv_high_five_count.setText(is_user_like_count + "");
        // Sends the new state to the home, profile and discover lists, except the one named by
        // from_screen.
        updateHifiInMints(from_screen, status, temp_list.get(position).getFeed_id(), is_user_like_count);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        // The signed-in user's id, compared with the poster's and reminter's ids in the
        // first-high-five test.
        String my_user_id = pref.getString("user_id", "").trim();
        String user_id = temp_list.get(position).getUser_id().trim();
        String re_user_id = temp_list.get(position).getRe_user_id().trim();

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mint_id", temp_list.get(position).getFeed_id());
        try {

          // When offline, only the toast runs; the local change made above stays.
          if (isInternetAvailable(mContext)) {

            // The point-animation call goes first. The mint-highfive request is queued once it has
            // answered, before its reply is read: a failed call or a malformed reply skips only the
            // block count and the animation.
            StringRequest jsonReq_sound = new StringRequest("https://api.app.example/auth/point-animation?service_type=microservice", new Response.Listener<String>() {
              @Override
              public void onResponse(String response) {
                try {
                  // params holds only mint_id, the body of the mint-highfive request, which is
                  // built when the point reply arrives.
                  final JSONObject jsonObject = new JSONObject(params);
                  JsonObjectRequest jsonReq = new JsonObjectRequest("https://api.app.example/auth/mint-highfive?service_type=mint", jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject temRes) {
                      try {
                        // Reads the reply through a fresh copy of its text.
                        JSONObject response = new JSONObject(temRes.toString());
                        String highfive_date = "", highfive_category = "", last_highfive_date = "", mintLink = "", contentType = "";
                        // The analytics fields are optional: when the "mixpanel" object is missing
                        // or empty they stay "", and the event is still sent on success.
                        if (response.has("mixpanel") && response.getJSONObject("mixpanel") != null && response.getJSONObject("mixpanel").length() > 0) {

                          JSONObject jsonObject = response.getJSONObject("mixpanel");

                          highfive_date = jsonObject.getString("Total High Fives");
                          highfive_category = jsonObject.getString("Total Category High Fived");
                          last_highfive_date = jsonObject.getString("Date of Last High Five");
                          mintLink = jsonObject.getString("Mint Link");
                          contentType = jsonObject.getString("Content Type");
                        }


                        // A missing "Status" throws and is caught, so no event is sent.
                        String status = response.getString("Status");

                        if (status.equalsIgnoreCase("Success")) {
                          // The analytics helper needs an Activity; any other Context type throws
                          // here and is caught.
                          MixPanelEvents newevents = new MixPanelEvents((Activity) mContext);
                          newevents.HighFiveMint(hive_user_name, feed_id, mintLink, category_type, highfive_date, last_highfive_date, highfive_category, contentType, finalMyMultilist, media_type);
                        }
                      } catch (Exception e) {
                        e.printStackTrace();
                      }
                    }
                  }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                      // Shows Volley's error text to the user.
                      Toast.makeText(mContext, error.toString(), Toast.LENGTH_LONG).show();
                    }
                  }) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                      // The token is read when Volley asks for headers, so the current token is
                      // sent even if it changed after the request was built.
                      String access_token = AppCommon.getAccessToken(mContext);
                      HashMap<String, String> headers = new HashMap<String, String>();
                      headers.put("Content-Type", "application/json");
                      headers.put("token", access_token);
                      return headers;
                    }
                  };
                  MintShowApplication.getInstance().addToRequestQueue(jsonReq);

                  JSONObject jsonObject1 = new JSONObject(response);

                  // Stores the block count from the point reply; pointAnimation later turns it
                  // into a zone with getZoneFromBlocks.
                  SharedPreferencesData.setUpliftBlocks(mContext, jsonObject1.getInt("uplift_zone_block"));

                  // The animation broadcast needs all four conditions: the tap was a like (the
                  // liked flag was 0 before), neither the poster nor the reminter is the signed-in
                  // user, and the item's first-high-five flag was 1 before this tap.
                  if (finalIs_user_liked == 0 && !user_id.equalsIgnoreCase(my_user_id) && !re_user_id.equalsIgnoreCase(my_user_id) && finalFirst_time_highFive == 1) {
                    animationBroadCast(mContext);
                  }
                } catch (JSONException e) {
                  e.printStackTrace();
                }
              }
            }, new Response.ErrorListener() {
              @Override
              public void onErrorResponse(VolleyError error) {
                Log.d("onErrorResponse", "onErrorResponse :" + error);
              }
            }

            ) {
              // A failed call is answered as an empty reply, so the high five is still sent.
              @Override
              public void deliverError(VolleyError error) {
                super.deliverError(error);
                // deliverResponse("") runs onResponse above with an empty string; that listener
                // queues the high-five request before it parses the string.
                deliverResponse("");
              }

              @Override
              public Map<String, String> getHeaders() throws AuthFailureError {
                String access_token = AppCommon.getAccessToken(mContext);
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("token", access_token);
                return headers;
              }
            };
            MintShowApplication.getInstance().addToRequestQueue(jsonReq_sound);
          } else {
            CommanFun.showCurtonToast(mContext, "Please check your internet connection !!!");
          }

        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Toggles following of the poster, or of the reminter when category_type is "Remint" and the
   * item is a remint, and hands the change to Mint_Utilities. The new status is "1" when the
   * current one is "0", and "0" for any other value. Offline, or with a null or empty list,
   * nothing happens and no message is shown.
   */
  public static void followUnfollowStatus(TextView tv_follow, ArrayList<Detailed_Mint_list> temp_list,
                                          int position, Context mContext, String from_screen,
                                          String category_id, String category_type) {
    try {
      if (AppCommon.isNetworkAvailable(mContext)) {
        if (temp_list != null && temp_list.size() > 0) {
          String user_id = "";
          String status = "0";
          boolean isRedmint = temp_list.get(position).isRemint();
          if (category_type.equalsIgnoreCase("Remint") && isRedmint) {
            user_id = temp_list.get(position).getRe_user_id();
            if (temp_list.get(position).getRe_is_follow_status().equalsIgnoreCase("0")) {
              status = "1";
            } else {
              status = "0";
            }
          } else {
            user_id = temp_list.get(position).getUser_id();
            if (temp_list.get(position).getUser_follow_status().equalsIgnoreCase("0")) {
              status = "1";
            } else {
              status = "0";
            }
          }


          // mContext must be an Activity; from_screen, category_id and category_type are passed on
          // unchanged.
          Mint_Utilities.getMintUtilsObj().Change_Follow_Unfollow_status(temp_list, (Activity) mContext, user_id, status, position, from_screen, category_id, category_type);


        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Opens the Remint screen for the item at pos. Guests get GuestAccessDialog instead, offline
   * users get Data1.getAlertDialog, and RemintStatus.clickable_status can block the opening based
   * on the item's re_icon_clickable value.
   */
  public static void gotoRemint(Activity activity, ArrayList<Detailed_Mint_list> feedList, int pos) {

    // The membership type is compared with "guest", case ignored.
    if (SharedPreferencesData.getUserMembType(activity).equalsIgnoreCase("guest")) {

      new GuestAccessDialog(activity, guest);

    } else {
      // check internet connection
      if (Data1.Internetcheck(activity)) {

        if (RemintStatus.clickable_status(activity, feedList.get(pos).getRe_icon_clickable())) {
          // Set before the activity starts; this method does not clear it.
          isOpenRemint = true;
          Intent mintremintco = new Intent(activity, Remint.class);
          mintremintco.putExtra("mint_img", feedList.get(pos).getImagemedium());
          mintremintco.putExtra("feed_type", feedList.get(pos).getFeed_type());
          mintremintco.putExtra("mint_txt", feedList.get(pos).getMint_txt());
          mintremintco.putExtra("achievement_type", feedList.get(pos).getAchievement_type());
          mintremintco.putExtra("media_id", feedList.get(pos).getMedia_id());
          mintremintco.putExtra("is_youtube", feedList.get(pos).getMint_youtube());
          mintremintco.putExtra("category_type", feedList.get(pos).getCategory_type());
          mintremintco.putExtra("feed_id", feedList.get(pos).getFeed_id());
          mintremintco.putExtra("original_mint_id", feedList.get(pos).getOriginal_feed_id());
          mintremintco.putExtra("remint_from", "MintDetail");
          mintremintco.putExtra("media_id", feedList.get(pos).getMedia_id());
          mintremintco.putExtra("Original_Poster", feedList.get(pos).getMint_user_name());
          mintremintco.putExtra("hasPrivateShowroom", feedList.get(pos).isMint_hasprivateShowroom());
          mintremintco.putExtra("index", pos);
          mintremintco.putExtra("media_type", feedList.get(pos).getMedia_type());
          mintremintco.putExtra("Mint_from", feedList.get(pos).getMint_from());
          mintremintco.putExtra("AppConnection", feedList.get(pos).getApp_connetion_url());
          mintremintco.putExtra("video_url", feedList.get(pos).getVideo_url());
          mintremintco.putExtra("is_private_show", feedList.get(pos).getIs_private_showroom_mint());
          mintremintco.putExtra("backgroundColor", feedList.get(pos).getBackground_theme_color());
          mintremintco.putParcelableArrayListExtra("imageList", feedList.get(pos).getMultiImagesList());
          mintremintco.putParcelableArrayListExtra("multimintlist", feedList.get(pos).getMultiMediaMintsList());

          activity.startActivity(mintremintco);
        }

      } else {
        Data1.getAlertDialog(activity);
      }
    }
  }

  /**
   * Returns the entries of orgShow that appear as whole '*' words in the text view, compared
   * exactly, case included; orgShow itself is left unchanged. Example: orgShow {"*art", "*food"}
   * with the text "love *art" gives {"*art"}.
   */
  public static HashSet<String> getfilerPrivateShowRooms(HashSet<String> orgShow, MultiAutoCompleteTextView textView) {
    HashSet<String> filterShowroom = new HashSet<String>();
    String temp_sh[] = textView.getText().toString().split(" ");

    for (int temp = 0; temp < temp_sh.length; temp++) {
      String show_name;

      // The inner loop walks orgShow once per word, calling shows.next() once per step to match
      // the hasNext check.
      for (Iterator<String> shows = orgShow.iterator(); shows.hasNext(); ) {

        if (orgShow.size() > 0) {
          show_name = temp_sh[temp];
          String my_search_msg = shows.next().toString();
          if (temp_sh[temp].length() > 0 && temp_sh[temp].charAt(0) == '*') {
            if (show_name.equals(my_search_msg)) {

              filterShowroom.add(my_search_msg);
            }
          } else if (temp_sh[temp].length() > 0 && temp_sh[temp].contains("*")) {
            String[] temp_splits = temp_sh[temp].split("\\*");
            for (int count = 0; count < temp_splits.length; count++) {
              if (temp_splits[count].length() > 0 && temp_splits[count].charAt(0) == '*') {
                filterShowroom.add("*" + temp_splits[count]);
              }

            }
            break;
          }
        }
      }
    }
    return filterShowroom;
  }

  /**
   * NEW_TASK together with CLEAR_TASK starts MainActivity as the only activity of a fresh task and
   * drops every activity of the old one; CLEAR_TASK works only together with NEW_TASK. NEW_TASK
   * also lets a non-Activity Context start it.
   */
  public static void gotoHomeMints(Context activity) {
    Log.e("mainpage", "gotoHomeMints");
    Intent intent = new Intent(activity, MainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    activity.startActivity(intent);
  }

  /**
   * Same flags as gotoHomeMints, so the splash screen becomes the only activity in a fresh task.
   */
  public static void gotoSplash(Context activity) {
    Intent intent = new Intent(activity, SplashScreen.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    activity.startActivity(intent);
  }

  /**
   * Opens Mint_Showroom_External_Share for the item at position, or shows "Please try again" when
   * position is past the end. feed_type "1" is sent as "mint" and any other value as
   * "achievemint".
   */
  public static void shareMints(Context mContext, ArrayList<Detailed_Mint_list> feedbject, int position) {
    Intent shareIntent = null;
    SharedPreferences pref_get;
    pref_get = PreferenceManager.getDefaultSharedPreferences(mContext);

    if (feedbject.size() > position) {
      String is_private = "no";
      if (feedbject.get(position).isMint_hasprivateShowroom()) {
        is_private = "yes";
      }

      String feedtype = feedbject.get(position).getFeed_type();
      if (feedtype.compareToIgnoreCase("1") == 0) {
        feedtype = "mint";
      } else {
        feedtype = "achievemint";
      }

      String user_id = pref_get.getString("user_id", "");
      // Only spaces are encoded: "Ann Lee" becomes "Ann%20Lee", and other characters in the name
      // go into the query unchanged.
      String user_name = pref_get.getString("UserName", "").replace(" ", "%20");
      String mint_user_id = feedbject.get(position).getUser_id().trim();
      // Example: with user id 42 and that name, "&user_name=Ann%20Lee&user_id=42&from=mobile" is
      // appended to the item's mintdetail_url.
      String mint_share_url = feedbject.get(position).getMintdetail_url() + "&user_name=" + user_name + "&user_id=" + user_id + "&from=mobile";
      shareIntent = new Intent(mContext, Mint_Showroom_External_Share.class);
      shareIntent.putExtra("mintUserId", mint_user_id);
      shareIntent.putExtra("Type", "Mint");
      shareIntent.putExtra("mintdetail_url", mint_share_url);
      shareIntent.putExtra("feed_id", "" + feedbject.get(position).getFeed_id());
      shareIntent.putExtra("feed_type", feedtype);
      shareIntent.putExtra("is_private", is_private);

      shareIntent.putExtra("ImageURL", feedbject.get(position).getImageLarge());
      shareIntent.putExtra("MintText", feedbject.get(position).getMint_txt());
      shareIntent.putExtra("user_name", feedbject.get(position).getMint_user_name());

      shareIntent.putExtra("mint_title", feedbject.get(position).getMint_title());
      shareIntent.putExtra("mint_width", feedbject.get(position).getWidth());
      shareIntent.putExtra("mint_height", feedbject.get(position).getHeight());

      mContext.startActivity(shareIntent);
    } else {
      CommanFun.mintshowToast(mContext, "Please try again");
    }

  }

  /**
   * Adds an OtherUserProfileDetail fragment for user_id over R.id.framMain, tagged with the user
   * id. mContext must be an AppCompatActivity; any failure is printed and nothing opens. add keeps
   * the current fragment alive underneath, and Back pops only the new one.
   */
  public static void gotoProfile(String user_id, Context mContext) {
    try {
      final Activity activity = (Activity) mContext;
      FragmentTransaction transaction = ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction();
      AppCommon.hide_keyboard((Activity) mContext);
      // A Random with a fixed seed gives the same first nextInt on every call, so counter is the
      // same number each time and the back-stack name depends on user_id alone.
      long seed = 5;
      int counter = new Random(seed).nextInt();
      Bundle bundle = new Bundle();
      bundle.putString("user_id", user_id);
      Fragment frag = OtherUserProfileDetail.newInstance("check");
      frag.setArguments(bundle);

      transaction.add(R.id.framMain, frag, user_id);
      transaction.addToBackStack(user_id + counter);
      transaction.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Starts EditMintDetail for the item at pos with request code 209; the result comes back to the
   * activity's onActivityResult. The position travels as a String.
   */
  public static void gotoEditMintDetail(Activity activity, String mint_for, ArrayList<Detailed_Mint_list> feedObject
      , int pos, String opencategory, String pagecomingfrom) {
    Intent editMint = new Intent(activity, EditMintDetail.class);
    editMint.putExtra("mintfor", mint_for);
    editMint.putExtra("pagecomingfrom", pagecomingfrom);
    editMint.putExtra("last_screen", opencategory);
    editMint.putExtra("position", String.valueOf(pos));
    editMint.putExtra("object", feedObject.get(pos));
    activity.startActivityForResult(editMint, 209);
  }

  /**
   * Starts EditRemint for the item at pos with request code 109, carrying the trimmed remint text,
   * media, mention information and pagecomingfrom. Unlike gotoEditMintDetail, the position is sent
   * as an int.
   */
  public static void gotoReditRemint(Activity activity, ArrayList<Detailed_Mint_list> feedList, int pos, String pagecomingfrom) {
    Intent mintremintco = new Intent(activity, EditRemint.class);
    mintremintco.putExtra("remint_text", feedList.get(pos).getRe_message().trim());
    mintremintco.putExtra("mint_img", feedList.get(pos).getImagemedium());
    mintremintco.putExtra("feed_type", feedList.get(pos).getFeed_type());
    String mint_txt_remintDetail = feedList.get(pos).getMint_txt();
    mintremintco.putExtra("is_youtube", feedList.get(pos).getMint_youtube());
    mintremintco.putExtra("mint_txt", mint_txt_remintDetail);
    mintremintco.putExtra("achievement_type", feedList.get(pos).getAchievement_type());
    mintremintco.putExtra("media_id", feedList.get(pos).getMedia_id());
    mintremintco.putExtra("media_id", feedList.get(pos).getMedia_id());
    mintremintco.putExtra("Appcon", feedList.get(pos).getApp_connetion_url());
    mintremintco.putExtra("category_type", feedList.get(pos).getCategory_type());
    mintremintco.putExtra("feed_id", feedList.get(pos).getFeed_id());
    mintremintco.putExtra("original_mint_id", feedList.get(pos).getOriginal_feed_id());
    mintremintco.putExtra("remint_from", "MintDetail");
    mintremintco.putExtra("hasPrivateShowroom", feedList.get(pos).isMint_hasprivateShowroom());
    mintremintco.putExtra("Mint_from", feedList.get(pos).getMint_from());
    mintremintco.putExtra("AppConnection", feedList.get(pos).getApp_connetion_url());
    mintremintco.putExtra("video_url", feedList.get(pos).getVideo_url());
    mintremintco.putParcelableArrayListExtra("imageList", feedList.get(pos).getMultiImagesList());
    mintremintco.putParcelableArrayListExtra("multimintlist", feedList.get(pos).getMultiMediaMintsList());

    mintremintco.putExtra("position", pos);
    mintremintco.putExtra("pagecomingfrom", pagecomingfrom);
    mintremintco.putExtra("is_private_show", feedList.get(pos).getIs_private_showroom_mint());
    mintremintco.putExtra("userProfile", feedList.get(pos).getRemintInformations());
    mintremintco.putExtra("backgroundColor", feedList.get(pos).getBackground_theme_color());

    activity.startActivityForResult(mintremintco, 109);
  }

  /**
   * Pushes SingleColumnMintsList for category and feed_id onto R.id.framMain with an empty mint
   * id. The back-stack entry is named after category, which getTopFragmentTag returns while it is
   * on top. The keyboard is hidden after the commit in its own try, so a failure there does not
   * undo the navigation.
   */
  public static void gotoMintDetail(MintsViewModals mintsViewModals, Context activity, String category, String feed_id
      , int pos, UpliftViewModals upliftViewModals) {

    try {
      FragmentTransaction transaction = ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.framMain, SingleColumnMintsList.newInstance(mintsViewModals, pos, category, feed_id, upliftViewModals, ""));
      transaction.addToBackStack(category);
      transaction.commit();

      try {
        AppCommon.hide_keyboard((Activity) activity);
      } catch (Exception e) {
        e.printStackTrace();
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Same as the overload above, except that mintid is passed to SingleColumnMintsList instead of
   * "".
   */
  public static void gotoMintDetail(MintsViewModals mintsViewModals, Context activity, String category, String feed_id
      , int pos, UpliftViewModals upliftViewModals, String mintid) {

    try {
      FragmentTransaction transaction = ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.framMain, SingleColumnMintsList.newInstance(mintsViewModals, pos, category, feed_id, upliftViewModals, mintid));
      transaction.addToBackStack(category);
      transaction.commit();

      try {
        AppCommon.hide_keyboard((Activity) activity);
      } catch (Exception e) {
        e.printStackTrace();
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Opens ShowRoomDoubleMints for the showroom tag with "no" as the third argument. is_showclicked
   * blocks repeat calls for 3 seconds and is shared with the private, signature and view-model
   * versions, so opening any of them blocks the others for that time. The flag is cleared after
   * the delay even if the transaction failed.
   */
  public static void gotoParticularShowroom(Context context, String shoroom_tag) {
    if (!is_showclicked) {
      is_showclicked = true;
      try {
        FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.framMain, ShowRoomDoubleMints.newInstance(null, shoroom_tag, "no"), "showroom");
        transaction.addToBackStack(shoroom_tag);
        // commitAllowingStateLoss lets the commit go through after the activity has saved its
        // state, where commit would throw; the change may then be lost if the activity is
        // restored.
        transaction.commitAllowingStateLoss();
      } catch (Exception e) {
        e.printStackTrace();
      }

      // new Handler() binds to the calling thread's Looper, so this must run on a thread that has
      // one, such as the main thread.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {

          is_showclicked = false;
        }
      }, 3000);
    }
  }

  /**
   * Same as the version above, except that _upliftviewmodel is passed to ShowRoomDoubleMints.
   */
  public static void gotoParticularShowroom(Context context, String shoroom_tag, UpliftViewModals _upliftviewmodel) {
    if (!is_showclicked) {
      is_showclicked = true;
      try {
        FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.framMain, ShowRoomDoubleMints.newInstance(_upliftviewmodel, shoroom_tag, "no"), "showroom");
        transaction.addToBackStack(shoroom_tag);
        transaction.commitAllowingStateLoss();
      } catch (Exception e) {
        e.printStackTrace();
      }

      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {

          is_showclicked = false;
        }
      }, 3000);
    }
  }


  /**
   * No 3-second guard here, and the caller chooses the fragment tag.
   */
  public static void gotoParticularShowroomFromCreateShowroom(Context context, String shoroom_tag, String tagkey) {
    try {
      FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.framMain, ShowRoomDoubleMints.newInstance(null, shoroom_tag, "no"), tagkey);
      transaction.addToBackStack(shoroom_tag);
      transaction.commitAllowingStateLoss();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Same guard and flow as gotoParticularShowroom, with "yes" as the third argument of
   * newInstance.
   */
  public static void gotoParticularShowroomForPrivate(Context context, String shoroom_tag) {
    if (!is_showclicked) {
      is_showclicked = true;
      try {
        FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.framMain, ShowRoomDoubleMints.newInstance(null, shoroom_tag, "yes"), "showroom");
        transaction.addToBackStack(shoroom_tag);
        transaction.commitAllowingStateLoss();
      } catch (Exception e) {
        e.printStackTrace();
      }

      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {

          is_showclicked = false;
        }
      }, 3000);
    }

  }

  /**
   * Shares the 3-second guard; the signature showroom gets its tag through the "shoroom_tag"
   * argument.
   */
  public static void gotoSignatureShowroom(Context context, String shoroom_tag) {

    if (!is_showclicked) {
      is_showclicked = true;
      try {
        SignatureShowroomDoubleMints mints = new SignatureShowroomDoubleMints();
        Bundle b = new Bundle();
        b.putString("shoroom_tag", shoroom_tag);
        mints.setArguments(b);
        FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.framMain, mints, "signatureShowroom");
        transaction.addToBackStack(shoroom_tag);
        // Unlike the other showroom openers, this uses commit, which throws once the activity has
        // saved its state; the exception is caught and nothing opens.
        transaction.commit();
      } catch (Exception e) {
        e.printStackTrace();
      }


      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {

          is_showclicked = false;
        }
      }, 3000);

    }
  }

  /**
   * Returns the id of the first entry whose name, with spaces removed, equals namReplace, case
   * ignored, or "" when none does. Example: a stored "Ann Lee" matches "annlee".
   */
  public static String getUserId(ArrayList<UserProfileInformation> usersMentioned, String namReplace) {
    String user_id = "";
    for (UserProfileInformation temp : usersMentioned) {
      String username = temp.getUserName().replace(" ", "");
      String u_id = temp.getUserId();
      if (namReplace.equalsIgnoreCase(username)) {
        user_id = temp.getUserId();
        break;
      }
    }
    return user_id;
  }

  /**
   * Shows the showroom_failed_alert layout in an untitled dialog with a transparent window; its OK
   * text dismisses it, and Back or an outside touch follow the Dialog defaults.
   */
  public static void showshowroomalert(Context mcontext) {
    final Dialog ck_reminterror = new Dialog(mcontext);
    ck_reminterror.requestWindowFeature(Window.FEATURE_NO_TITLE);
    ck_reminterror.setContentView(R.layout.showroom_failed_alert);
    ck_reminterror.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    ck_reminterror.show();
    TextView tv_user_failed_ok = (TextView) ck_reminterror.findViewById(R.id.testok);
    tv_user_failed_ok.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {

        ck_reminterror.dismiss();

      }
    });

  }

  /**
   * Posts a join or leave request for the showroom tag. On "Failed", only the alert is shown, and
   * only when isfromActivity is set. Otherwise the button flips between JOINED and JOIN, the
   * follow-up activity call goes through aftrShowroomJoin, and when follow_message is true the
   * analytics join event is sent. Request errors are only logged.
   */
  public static void _Join_Showroom(final TextView tv_showroom, final String shoroom_id, final String user_id, final Context mContext, Activity activity, String showroom_name,
                                    String showroom_description, String showroom_category, boolean isfromActivity, boolean isfromInvitelink) {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
    MixPanelEvents newevents = new MixPanelEvents(activity);
    HashMap<String, String> params = new HashMap<String, String>();
    // The token goes in the body, from the "accesstoken" preference, and again in the header, from
    // AppCommon.
    params.put("access_token", pref.getString("accesstoken", ""));
    // The inviter is sent only for invite-link joins, and it is the user_id argument.
    if (isfromInvitelink) {
      params.put("inviter_id", user_id);
    }
    params.put("showroom_tag", shoroom_id);

    final JSONObject jsonObject = new JSONObject(params);
    JsonObjectRequest jsonReq = new JsonObjectRequest("https://api.app.example/auth/showrooms-join", jsonObject, new Response.Listener<JSONObject>() {
      @Override
      public void onResponse(JSONObject response) {
        try {
          // A reply without Status throws and is caught, so neither the button nor the follow-up
          // changes.
          String status = response.getString("Status");

          if (status.equalsIgnoreCase("Failed")) {
            if (isfromActivity) {
              showshowroomalert(mContext);
            }
          } else {

            if (isfromActivity) {
              String join_text = tv_showroom.getText().toString();
              // The flip reads the button's current text: exactly "join" (any case) becomes JOINED
              // with the orange border; anything else becomes JOIN.
              if (join_text.equalsIgnoreCase("join")) {
                tv_showroom.setBackgroundResource(R.drawable.orange_border_white_bg);
                tv_showroom.setTextColor(mContext.getResources().getColor(R.color.orange));
                tv_showroom.setText("JOINED");
              } else {
                tv_showroom.setBackgroundResource(R.drawable.reply_round_corner);
                tv_showroom.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_showroom.setText("JOIN");
              }
            }


            // The reply keys read from here on are required: a missing one throws, the rest is
            // skipped, and the button stays flipped. The showroom_name and showroom_description
            // read below hide the parameters of the same names, while showroom_category still
            // comes from the caller.
            String StatusMsg = response.getString("StatusMsg");
            boolean follow_message = response.getBoolean("follow_message");
            String count = response.getString("count");

            //Mixpanel for join
            JSONObject _json = response.getJSONObject("mixpanel");
            String showroom_name = _json.getString("showroom_name");
            String showroom_description = _json.getString("showroom_description");
            String showroom_link = _json.getString("showroom_link");
            String showroom_type = _json.getString("showroom_type");
            String total_showroom_joined = _json.getString("total_showroom_joined");
            String number_of_collaborators = _json.getString("number_of_collaborators");
            String invited_by = _json.getString("invited_by");
            String showroomid = _json.getString("showroom_id");
            String total_category = _json.getString("total_category");
            String showroom_tag_keywords = _json.getString("showroom_tag_keywords");


            // The choice rests on the exact StatusMsg text, case ignored; any other message counts
            // as leaving.
            if (StatusMsg.equalsIgnoreCase("You Successfully follow this showroom!")) {
              aftrShowroomJoin(mContext, showroomid, "join");
            } else {
              aftrShowroomJoin(mContext, showroomid, "unjoin");
            }

            if (follow_message) {
              newevents.JoinShowroom(showroom_name, showroom_description, showroom_category, showroom_type, showroom_tag_keywords,
                  "", showroomid, showroom_link, total_showroom_joined, number_of_collaborators, count, invited_by, total_category);
            }


          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        VolleyLog.e("Error: ", error.getMessage());
      }
    }) {
      @Override
      public Map<String, String> getHeaders() throws AuthFailureError {
        String access_token = AppCommon.getAccessToken(mContext);
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json");
        headers.put("token", access_token);
        return headers;
      }
    };
    MintShowApplication.getInstance().addToRequestQueue(jsonReq);
  }

  //Convert API json to model values
  public static void parseMints(JSONObject MintsJson, ArrayList<Detailed_Mint_list> mintsModalArrayList,
                                int flag, Context mContext, String showroomtag,
                                MintsViewModals mintsViewModals, String myUserId, boolean isnotPageUp) {
    // Reads one page of mints into mintsModalArrayList. Optional account flags are saved to
    // preferences, and next_id is kept on the view model, before the array is looked at, so they
    // are stored even for an empty or missing page. An empty array only sets lastPage and returns,
    // leaving the list and the page number unchanged.
    try {
      if (MintsJson.has("user_subscription_status")) {
        SharedPreferencesData.setUserSubscriptionStatus(mContext, MintsJson.getInt("user_subscription_status"));
      }

      if (MintsJson.has("deactivate_account")) {
        SharedPreferencesData.setDeactivateAcctStatus(mContext, MintsJson.getInt("deactivate_account"));
      }

      if (MintsJson.has("multiple_image_coaching_tip")) {
        SharedPreferencesData.setMultiimageCoachtipforuser(mContext, MintsJson.getString("multiple_image_coaching_tip"));
      }

      if (MintsJson.has("next_id")) {
        mintsViewModals.setNextPageId(MintsJson.getString("next_id"));
      }

      // "feeds" wins over "mints"; with neither key nothing further changes and
      // isMintsNeedToNotify is not set.
      JSONArray mintsArray = null;
      if (MintsJson.has("feeds")) {
        mintsArray = MintsJson.getJSONArray("feeds");
      } else if (MintsJson.has("mints")) {
        mintsArray = MintsJson.getJSONArray("mints");
      }

      if (mintsArray != null) {
        if (mintsArray.length() == 0) {
          mintsViewModals.setLastPage(true);
          return;
        } else {
          mintsViewModals.setLastPage(false);
        }

        // flag 1 means the first page. The raw array is written to the database on a separate
        // thread, and the list is replaced by this page, so paging goes on after it.
        if (flag == 1) {
          DbWorkerThread store_thread = new DbWorkerThread(mContext, showroomtag, mintsArray, "Mints");
          Thread mThread = new Thread(store_thread);
          mThread.start();
          mintsModalArrayList.clear();
          mintsViewModals.setPageNumber(1);
        }

        for (int count = 0; count < mintsArray.length(); count++) {
          // parseFeeds returns null for a feed it cannot read, and that null is added as it is, so
          // readers of the list may meet null entries.
          Detailed_Mint_list detailed_mint_list = parseFeeds(mintsArray.getJSONObject(count), myUserId);
          mintsModalArrayList.add(detailed_mint_list);
        }

        // isnotPageUp true leaves the page number unchanged after a later page. Otherwise it
        // advances by one for each non-empty page.
        if (!isnotPageUp || flag == 1) {
          mintsViewModals.setPageNumber(mintsViewModals.getPageNumber() + 1);
        }
        // Page trace: flag 1 sets the page to 1 and then raises it to 2; a later page with
        // isnotPageUp false moves 2 to 3, and with isnotPageUp true it stays at 2. The notify flag
        // is set for any non-empty page.
        mintsViewModals.setIsMintsNeedToNotify(true);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  //Convert API json to model values
  public static void parseSingleMint(JSONObject MintsJson, ArrayList<Detailed_Mint_list> mintsModalArrayList,
                                     Context mContext, MintsViewModals mintsViewModals, String myUserId) {
    // Reads one mint, given as an object under "feeds" or "mints", and appends it. The list is not
    // cleared, and neither the page number nor the last-page flag changes. A null from parseFeeds
    // is appended as well.
    try {

      JSONObject mintsArray = null;
      if (MintsJson.has("feeds")) {
        mintsArray = MintsJson.getJSONObject("feeds");
      } else if (MintsJson.has("mints")) {
        mintsArray = MintsJson.getJSONObject("mints");
      }

      if (mintsArray != null) {
        Detailed_Mint_list detailed_mint_list = parseFeeds(mintsArray, myUserId);
        mintsModalArrayList.add(detailed_mint_list);
        mintsViewModals.setIsMintsNeedToNotify(true);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Fills the list from a hashtag reply, "top_mints" entries first and then "recent_mints".
   * lastPage is true only for the StatusMsg "no more mints" (any case). The page number goes up
   * once if either key is present, even when its array is empty. A missing StatusMsg throws before
   * anything is set.
   */
  public static void parseHashMints(JSONObject MintsJsonObject, ArrayList<Detailed_Mint_list> mintsModalArrayList,
                                    Context mContext, MintsViewModals mintsViewModals, String myUserId) {
    try {
      String Message = MintsJsonObject.getString("StatusMsg");

      if (Message.equalsIgnoreCase("no more mints")) {
        mintsViewModals.setLastPage(true);
      } else {
        mintsViewModals.setLastPage(false);
      }

      boolean isMintsAvailable = false;

      if (MintsJsonObject.has("top_mints")) {
        JSONArray mintsArray = MintsJsonObject.getJSONArray("top_mints");
        for (int count = 0; count < mintsArray.length(); count++) {
          Detailed_Mint_list detailed_mint_list = parseFeeds(mintsArray.getJSONObject(count), myUserId);
          mintsModalArrayList.add(detailed_mint_list);
        }
        isMintsAvailable = true;
      }

      if (MintsJsonObject.has("recent_mints")) {
        JSONArray mintsArray = MintsJsonObject.getJSONArray("recent_mints");
        for (int count = 0; count < mintsArray.length(); count++) {
          Detailed_Mint_list detailed_mint_list = parseFeeds(mintsArray.getJSONObject(count), myUserId);
          mintsModalArrayList.add(detailed_mint_list);
        }
        isMintsAvailable = true;
      }

      if (isMintsAvailable) {
        mintsViewModals.setPageNumber(mintsViewModals.getPageNumber() + 1);
        mintsViewModals.setIsMintsNeedToNotify(true);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Turns one feed object into a Detailed_Mint_list. Keys read with get* are required: if any is
   * missing or of the wrong type, the exception is printed and null is returned, losing the whole
   * feed. Keys checked with has or opt are optional: background_theme_color, remint,
   * multiple_image and multimedia, plus the streak and follow fields inside remint. The defaults
   * set below fill whatever optional fields are absent.
   */
  private static Detailed_Mint_list parseFeeds(JSONObject feedsArray, String myUserId) {
    String feed_id = "";
    String mint_from = "", video_url = "", media_type = "", feed_thumb_image_small = "",
        feed_thumb_image = "", feed_thumb_image_medium = "",
        feed_thumb_image_240 = "", media_width = "", media_height = "", org_height = "",
        feed_signature_slink = "";
    int streak_days = 0;
    String streak_days_suffix = "", is_user_in_streak = "", is_weekly_gold = "", weekly_gold = "";
    int re_icon_active = 0, re_icon_clickable = 0;
    String feed_text = "", user_thumb = "", user_id = "";
    int uplift_zone_block = 0;
    String user_name = "", feed_title = "", feed_posted_time = "", feed_edited_text = "";
    int total_mint_comments = 0;
    String total_mint_likes = "", mint_remint_count = "",
        youtubeId = "", nomination_number = "", is_video_available = "", is_user_liked = "",
        is_user_celeberated = "", is_user_reminted = "", category_type = "", category_name = "",
        originial_feed_id = "", is_private_showroom_mint = "", app_connetion_url = "",
        media_id = "", check_in = "", achievement_type = "", user_follow_status = "", is_user_blocked = "",
        url = "", feed_type = "", mint_isMyremint = "";
    int is_favourite = 0;
    int complimint_status = 0;
    String first_time_highfive = "";
    boolean is_streak_timer_avail = false;
    int is_sticky_remint = 0;
    boolean compliment_is_available = false;
    boolean hasshrPrivate = false;
    int re_streak_days = 0;
    String background_theme_color = "";

    int re_uplift_zone_block = 0;
    String re_streak_days_suffix = "", re_is_user_in_streak = "", re_user_id = "", re_userName = "", re_message = "", re_user_thumb = "", re_posted_time = "",
        re_is_follow_status = "0", re_is_user_blocked = "0";

    String category_id = "";
    boolean isRemint = false;
    String first_media_type = "";

    ArrayList<star_showrooms> showroomsArrayList = new ArrayList<star_showrooms>();
    ArrayList<RemintInformation> remintInformations = new ArrayList<RemintInformation>();
    ArrayList<star_showrooms> re_showroomsArrayList = new ArrayList<star_showrooms>();
    ArrayList<UserProfileInformation> userProfileInformations = new ArrayList<UserProfileInformation>();
    ArrayList<Comment> comments_list = new ArrayList<Comment>();
    ArrayList<MultiImagesMint> multiImagesMints = new ArrayList<>();
    ArrayList<MultiMediaMints> multiMediaMintsList = new ArrayList<>();

    String show_tag = null, show_id = null, show_is_private = null, show_privacy_type = null, show_is_signature = "no";

    try {
      feed_id = feedsArray.getString("feed_id");
      mint_from = feedsArray.getString("mint_from");
      video_url = feedsArray.getString("video_url");
      media_type = feedsArray.getString("media_type");
      feed_thumb_image_small = feedsArray.getString("feed_thumb_image_small");
      feed_thumb_image = feedsArray.getString("feed_thumb_image");
      feed_thumb_image_medium = feedsArray.getString("feed_thumb_image_medium");
      feed_thumb_image_240 = feedsArray.getString("feed_thumb_image_240");
      media_width = feedsArray.getString("width");
      media_height = feedsArray.getString("height");
      org_height = feedsArray.getString("org_height");
      feed_signature_slink = feedsArray.getString("signature_shlink");
      streak_days = feedsArray.getInt("streak_days");
      streak_days_suffix = feedsArray.getString("streak_days_suffix");
      is_user_in_streak = feedsArray.getString("is_user_in_streak");
      is_weekly_gold = feedsArray.getString("is_weekly_gold");
      weekly_gold = feedsArray.getString("weekly_gold");
      re_icon_active = feedsArray.getInt("re_icon_active");//0-disable, 1-enable
      re_icon_clickable = feedsArray.getInt("re_icon_clickable");//0-disable, 1-enable
      feed_text = feedsArray.getString("feed_text");
      user_thumb = feedsArray.getString("user_thumb_image");
      user_id = feedsArray.getString("user_id");
      uplift_zone_block = feedsArray.getInt("uplift_zone_block");
      // The signed-in user's own mints get the name "You" instead of the name from the server.
      if (user_id.equalsIgnoreCase(myUserId)) {
        user_name = "You";
      } else {
        user_name = feedsArray.getString("user_name");
      }
      feed_title = feedsArray.getString("feed_title");
      feed_posted_time = feedsArray.getString("feed_posted_time");
      feed_edited_text = feedsArray.getString("feed_posted_edited_text");
      total_mint_likes = feedsArray.getString("feed_like_count");//total_mint_likes
      total_mint_comments = feedsArray.getInt("feed_comment_count");//total_mint_commetns
      mint_remint_count = feedsArray.getString("remint_count");//mint_remint_count
      youtubeId = feedsArray.getString("youtube_id");
      nomination_number = feedsArray.getString("feed_nomination_number");
      is_video_available = feedsArray.getString("is_video_status");
      is_user_liked = feedsArray.getString("is_user_liked");
      is_user_celeberated = feedsArray.getString("is_user_commented");
      is_user_reminted = feedsArray.getString("is_user_reminted");
      mint_isMyremint = feedsArray.getString("IsMintReminted");
      feed_type = feedsArray.getString("feed_type");
      category_type = feedsArray.getString("category_type");
      category_name = feedsArray.getString("showroom_name");
      originial_feed_id = feedsArray.getString("original_mint_id");
      is_private_showroom_mint = feedsArray.getString("is_private_showroom_mint");
      app_connetion_url = feedsArray.getString("app_connection_url");
      media_id = feedsArray.getString("media_id");
      check_in = feedsArray.getString("feed_posted_location");
      achievement_type = feedsArray.getString("achievement_type");
      user_follow_status = feedsArray.getString("is_follow_status");
      is_user_blocked = feedsArray.getString("is_user_blocked");
      url = feedsArray.getString("mintdetail_url");
      is_favourite = feedsArray.getInt("is_favorite");
      complimint_status = feedsArray.getInt("complimint_status");
      first_media_type = feedsArray.getString("first_media_type");
      first_time_highfive = feedsArray.getString("first_time_highfive");
      is_streak_timer_avail = feedsArray.getBoolean("is_live");
      is_sticky_remint = feedsArray.getInt("is_pinned_mint");
      category_id = feedsArray.getString("category_id");

      if (feedsArray.has("background_theme_color")) {
        background_theme_color = feedsArray.getString("background_theme_color");
      }

      // An is_user_commented value above 0 marks the mint as having a complimint; a non-number
      // leaves the flag false.
      try {
        if (Integer.parseInt(is_user_celeberated) > 0) {
          compliment_is_available = true;
        }
      } catch (NumberFormatException e) {
        e.printStackTrace();
      } catch (NullPointerException e) {
        e.printStackTrace();
      }

      // remint mintinformation

      JSONObject remint_information = null;
      // opt returns null when the key is missing or does not hold an object, so plain mints skip
      // this block and isRemint stays false.
      remint_information = feedsArray.optJSONObject("remint");
      if (remint_information != null) {

        JSONObject remint_info = feedsArray.getJSONObject("remint");
        // The reminter's streak and follow fields are optional; the follow and blocked status
        // default to "0".
        if (remint_info.has("re_streak_days")) {
          re_streak_days = remint_info.getInt("re_streak_days");
          re_streak_days_suffix = remint_info.getString("re_streak_days_suffix");
          re_is_user_in_streak = remint_info.getString("is_re_user_in_streak");
        }
        if (remint_info.has("re_is_follow_status")) {
          re_is_follow_status = remint_info.getString("re_is_follow_status");
          re_is_user_blocked = remint_info.getString("re_is_user_blocked");
        }

        re_user_id = remint_info.getString("re_userid");
        re_userName = remint_info.getString("re_name");
        re_message = remint_info.getString("re_message");
        re_user_thumb = remint_info.getString("re_userimg");
        re_posted_time = remint_info.getString("re_posted_time");
        re_uplift_zone_block = remint_info.getInt("re_uplift_zone_block");

        // Inside a remint, both mention lists are required; a missing one loses the whole feed.
        JSONArray remint_user_lists = remint_info.getJSONArray("re_mention_users");

        if (remint_user_lists.length() > 0) {
          for (int count = 0; count < remint_user_lists.length(); count++) {
            JSONObject atMention = remint_user_lists.getJSONObject(count);

            String userName = atMention.getString("name");
            String userId = atMention.getString("id");

            remintInformations.add(new RemintInformation(userName, userId));
          }
        }

        JSONArray remint_showroom_lists = remint_info.getJSONArray("re_mention_showroom");

        if (remint_showroom_lists.length() > 0) {
          for (int count = 0; count < remint_showroom_lists.length(); count++) {
            JSONObject atMention = remint_showroom_lists.getJSONObject(count);

            String showRoomid = atMention.getString("id");
            String showRoomname = atMention.getString("name");
            String remint_showroom_isprivate = atMention.getString("is_private");
            String remint_showroom_privacy_type = atMention.getString("privacy_type");
            String remint_showroom_is_signature = atMention.getString("is_signature");
            re_showroomsArrayList.add(new star_showrooms(showRoomid, showRoomname, "image"
                , remint_showroom_isprivate, remint_showroom_privacy_type, remint_showroom_is_signature));
          }
        }

        isRemint = true;
      }

      // A JSON null comes back from getString as the text "null", which is how a null list is told
      // apart from an array here.
      String stmed_showrooms = feedsArray.getString("star_mentioned_showrooms");
      if (!stmed_showrooms.equals("null")) {
        JSONArray showarray = feedsArray.getJSONArray("star_mentioned_showrooms");
        if (!showarray.equals("null")) {
          try {
            for (int count = 0; count < showarray.length(); count++) {
              JSONObject jsonshow = showarray.getJSONObject(count);
              show_id = jsonshow.getString("id");
              show_tag = jsonshow.getString("name");
              show_privacy_type = jsonshow.getString("privacy_type");
              show_is_private = jsonshow.getString("is_private");
              show_is_signature = jsonshow.getString("is_signature");
              // Any showroom marked "yes" as private (case ignored) sets hasshrPrivate. The loop
              // has its own try, so a bad entry keeps the showrooms read before it and drops the
              // rest.
              if (show_is_private.equalsIgnoreCase("yes")) {
                hasshrPrivate = true;
              }
              showroomsArrayList.add(new star_showrooms(show_id, show_tag, "", show_is_private, show_privacy_type, show_is_signature));
            }
          } catch (Exception e) {
            e.printStackTrace();
          }

        }
      }

      String atmenteduser = feedsArray.getString("at_mentioned_users");
      if (!atmenteduser.equals("null")) {
        JSONArray userarray = feedsArray.getJSONArray("at_mentioned_users");
        if (userarray.length() != 0) {
          try {
            for (int k = 0; k < userarray.length(); k++) {
              JSONObject jsonuser = userarray.getJSONObject(k);
              String at_mentioned_user_id = jsonuser.getString("id");
              String at_mentioned_user_name = jsonuser.getString("name");
              // Spaces are removed from mentioned names, so "Ann Lee" is stored as "AnnLee";
              // getUserId strips spaces the same way when matching.
              userProfileInformations.add(new UserProfileInformation(at_mentioned_user_name.trim().replaceAll(" ", ""), at_mentioned_user_id, "", ""));
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }

      // Each comment object must hold every key read below; its json_cmt value is a string that
      // holds a JSON array of mentions, parsed separately.
      String comments = feedsArray.getString("comment");
      if (!comments.equals("null")) {
        JSONArray commetns = feedsArray.getJSONArray("comment");
        String comment_id, comment_text, comment_time, comment_posted_userid, is_edited,
            comment_posted_user_name, comment_posted_user_thumb_image, comment_thumb, width_small, height_small;


        for (int count = 0; count < commetns.length(); count++) {
          JSONObject comment = commetns.getJSONObject(count);
          comment_id = comment.getString("comment_id");
          comment_text = comment.getString("comment_text");
          comment_time = comment.getString("comment_time");
          comment_posted_userid = comment.getString("user_id");
          is_edited = comment.getString("is_edited");
          comment_posted_user_name = comment.getString("user_name");
          comment_posted_user_thumb_image = comment.getString("user_thumb_image");
          comment_thumb = comment.getString("comment_thumb");
          width_small = comment.getString("width_small");
          height_small = comment.getString("height_small");
          ArrayList<ReplyComment> reply_comements_arr = new ArrayList<ReplyComment>();

          Comment com_obj = new Comment(comment_id, comment_text, comment_time, comment_posted_userid,
              comment_posted_user_name, comment_posted_user_thumb_image, is_edited,
              "", "res", comment_thumb, "", width_small, height_small
              , "", "", "", reply_comements_arr, null, "");

          String jsonusers = comment.getString("json_cmt");

          // A json_cmt that is not a JSON array throws and loses the whole feed.
          JSONArray jsonarray = new JSONArray(jsonusers);
          ArrayList<CommentUser> atMentions = new ArrayList<CommentUser>();
          if (jsonarray.length() > 0) {
            for (int i = 0; i < jsonarray.length(); i++) {
              JSONObject atMention = jsonarray.getJSONObject(i);

              String userName = atMention.getString("name");
              String userId = atMention.getString("id");

              atMentions.add(new CommentUser(userName.replaceAll(" ", ""), userId));
            }
          }
          com_obj.setUsersMentioned(atMentions);
          comments_list.add(com_obj);
        }
      }

      // Image and multimedia entries keep the order of their arrays, and each entry must hold
      // every key read.
      if (feedsArray.has("multiple_image")) {
        JSONArray multipleImage = feedsArray.getJSONArray("multiple_image");
        for (int i = 0; i < multipleImage.length(); i++) {
          JSONObject imageList = multipleImage.getJSONObject(i);

          String feed_thumb_image_m = imageList.getString("feed_thumb_image");
          String feed_thumb_image_medium_m = imageList.getString("feed_thumb_image_medium");
          String feed_thumb_image_small_m = imageList.getString("feed_thumb_image_small");
          String height_m = imageList.getString("height");
          String height_small_m = imageList.getString("height_small");
          String media_id_m = imageList.getString("media_id");
          String org_height_m = imageList.getString("org_height");
          String org_width_m = imageList.getString("org_width");
          String width_m = imageList.getString("width");
          String width_small_m = imageList.getString("width_small");

          multiImagesMints.add(new MultiImagesMint(feed_thumb_image_m, feed_thumb_image_medium_m, feed_thumb_image_small_m, height_m, height_small_m, media_id_m, org_height_m, org_width_m
              , width_m, width_small_m));
        }
      }


      if (feedsArray.has("multimedia")) {
        JSONArray multimedia = feedsArray.getJSONArray("multimedia");
        for (int i = 0; i < multimedia.length(); i++) {
          JSONObject mediaList = multimedia.getJSONObject(i);

          String feed_thumb_extra = mediaList.getString("feed_thumb_extra");
          String feed_thumb = mediaList.getString("feed_thumb");
          String feed_240 = mediaList.getString("feed_240");
          String feed_eb = mediaList.getString("feed_eb");
          String media_id_m = mediaList.getString("media_id");
          String multimedia_file_type = mediaList.getString("multimedia_file_type");
          String width_m = mediaList.getString("width");
          String height_m = mediaList.getString("height");
          String org_width_m = mediaList.getString("org_width");
          String org_height_m = mediaList.getString("org_height");
          String videoUrl = mediaList.getString("video_url");

          multiMediaMintsList.add(new MultiMediaMints(feed_thumb_extra, feed_thumb, feed_240, feed_eb, media_id_m, multimedia_file_type, width_m, height_m, org_width_m, org_height_m, videoUrl));
        }
      }

    } catch (Exception e) {
      // This catch covers every read above, so one bad field anywhere gives null for the whole
      // feed.
      e.printStackTrace();
      return null;
    }

    // The argument order must match the Detailed_Mint_list constructor; getMintsFromLocal passes
    // the same fields in the same order.
    return new Detailed_Mint_list(feed_id, mint_from, video_url, media_type, feed_thumb_image_small,
        feed_thumb_image, feed_thumb_image_medium,
        feed_thumb_image_240, media_width, media_height, org_height, feed_signature_slink, streak_days, streak_days_suffix,
        is_user_in_streak, is_weekly_gold, weekly_gold, re_icon_active, re_icon_clickable, feed_text,
        user_thumb, user_id, uplift_zone_block, user_name, feed_title, feed_posted_time,
        feed_edited_text, total_mint_likes, total_mint_comments,
        mint_remint_count, youtubeId, nomination_number, is_video_available, is_user_liked,
        is_user_reminted, mint_isMyremint, feed_type, category_type, category_name,
        originial_feed_id, is_private_showroom_mint, app_connetion_url, media_id, check_in,
        achievement_type, user_follow_status, is_user_blocked, url, is_favourite, complimint_status,
        first_media_type, first_time_highfive, is_streak_timer_avail, is_sticky_remint, compliment_is_available
        , hasshrPrivate, re_streak_days, re_uplift_zone_block, re_streak_days_suffix, re_is_user_in_streak
        , re_user_id, re_userName, re_message, re_user_thumb, re_posted_time, re_is_follow_status, re_is_user_blocked
        , isRemint, category_id, background_theme_color, re_showroomsArrayList, remintInformations, showroomsArrayList, userProfileInformations
        , comments_list, multiImagesMints, multiMediaMintsList);
  }

  /**
   * Rebuilds the cached mint list of myUserId from MintShowDB, appending to mintsModalArrayList
   * without clearing it. Columns are read by position, so the column order returned by the
   * MintShowDB queries must match the indexes used here. For each mint, seven more cursors load
   * its remint users, remint showrooms, star showrooms, at-mentions, comments, images and
   * multimedia, and each is closed right after use.
   */
  public static void getMintsFromLocal(Context mContext, String myUserId,
                                       ArrayList<Detailed_Mint_list> mintsModalArrayList) {
    Cursor db_result;
    MintShowDB db = new MintShowDB(mContext);
    db_result = db.getmyShowMintsFeed(myUserId);
    // moveToFirst returns false on an empty cursor; the count check below keeps the do-while from
    // reading it.
    db_result.moveToFirst();
    int count = db_result.getCount();
    if (count > 0) {
      do {
        String my_mint_feed_id = db_result.getString(2);
        String mint_from = db_result.getString(3);
        String media_url = db_result.getString(4);
        String media_type = db_result.getString(5);
        String feed_thumb_image_small = db_result.getString(6);
        String feed_thumb_image = db_result.getString(7);
        String feed_thumb_image_medium = db_result.getString(8);
        String feed_thumb_image_240 = db_result.getString(9);
        String media_width = db_result.getString(10);
        String media_height = db_result.getString(11);
        String org_height = db_result.getString(12);
        String signatureShowroomLink = db_result.getString(13);
        int streak_days = db_result.getInt(14);
        String streak_days_suffix = db_result.getString(15);
        String is_user_in_streak = db_result.getString(16);
        String is_weekly_gold = db_result.getString(17);
        String weekly_gold = db_result.getString(18);
        int re_icon_active = db_result.getInt(19);
        int re_icon_clickable = db_result.getInt(20);
        String user_completed_text = db_result.getString(21);
        String user_thumb = db_result.getString(22);
        String user_id = db_result.getString(23);
        int uplift_zone_block = db_result.getInt(24);
        String user_name = db_result.getString(25);
        String feed_title = db_result.getString(26);
        String feed_posted_time = db_result.getString(27);
        String feed_edited_text = db_result.getString(28);
        String total_mint_likes = db_result.getString(29);
        int total_mint_comments = db_result.getInt(30);
        String mint_remint_count = db_result.getString(31);
        String youtubeId = db_result.getString(32);
        String nomination_number = db_result.getString(33);
        String is_video_available = db_result.getString(34);
        String is_user_liked = db_result.getString(35);
        String is_user_reminted = db_result.getString(36);
        String is_mintremintedby_user = db_result.getString(37);
        String mint_type = db_result.getString(38);
        String category_type = db_result.getString(39);
        String category_name = db_result.getString(40);
        String originial_feed_id = db_result.getString(41);
        String is_private_showroom_mint = db_result.getString(42);
        String app_connetion_url = db_result.getString(43);
        String media_id = db_result.getString(44);
        String check_in = db_result.getString(45);
        String achievemnt_type = db_result.getString(46);
        String user_follow_status = db_result.getString(47);
        String is_user_blocked = db_result.getString(48);
        String moreturl = db_result.getString(49);
        int my_fav_status = db_result.getInt(50);
        int update_cmp_status = db_result.getInt(51);
        String first_media_type = db_result.getString(52);
        String first_time_highfive = db_result.getString(53);

        boolean is_streak_timer_avail = false;
        // Integer columns stand for booleans here: any value above 0 means true.
        if (db_result.getInt(54) > 0) {
          is_streak_timer_avail = true;
        }

        int is_sticky_remint = db_result.getInt(55);

        boolean compliment_is_available = false;
        if (db_result.getInt(56) > 0) {
          compliment_is_available = true;
        }

        boolean hasshrPrivate = false;
        if (db_result.getInt(57) > 0) {
          hasshrPrivate = true;
        }

        int re_streak_days = db_result.getInt(58);
        int re_uplift_zone_block = db_result.getInt(59);

        String re_streak_days_suffix = db_result.getString(60);
        String re_is_user_in_streak = db_result.getString(61);
        String re_user_id = db_result.getString(62);
        String re_name = db_result.getString(63);
        String re_message = db_result.getString(64);
        String re_user_thumb = db_result.getString(65);
        String re_posted_time = db_result.getString(66);
        String re_is_follow_status = db_result.getString(67);
        String re_is_blocked_status = db_result.getString(68);

        boolean is_remint = false;
        if (db_result.getInt(69) > 0) {
          is_remint = true;
        }

        // These two columns may be NULL, which is read as "".
        String category_id = "";
        if (!db_result.isNull(70)) {
          category_id = db_result.getString(70);
        }

        String background_theme_color = "";
        if (!db_result.isNull(71)) {
          background_theme_color = db_result.getString(71);
        }

        Cursor db_result_remint_user = db.getReMentionUser(my_mint_feed_id, myUserId);
        db_result_remint_user.moveToFirst();

        ArrayList<RemintInformation> remintInformations = new ArrayList<RemintInformation>();
        if (db_result_remint_user.getCount() > 0) {
          try {
            do {
              String remintuserName = db_result_remint_user.getString(3);
              String remintuserId = db_result_remint_user.getString(4);
              remintInformations.add(new RemintInformation(remintuserName, remintuserId));
            } while (db_result_remint_user.moveToNext());
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        db_result_remint_user.close();

        Cursor db_result_remint_show = db.getReMentionShowroom(my_mint_feed_id, myUserId);
        db_result_remint_show.moveToFirst();

        ArrayList<star_showrooms> re_showroomsArrayList = new ArrayList<star_showrooms>();
        String showTagRet = "", showIdRet = "", show_is_privateRet = "", privacyTypeRet = "",
            show_is_signatureRet = "no";
        if (db_result_remint_show.getCount() > 0) {
          try {
            do {

              showTagRet = db_result_remint_show.getString(3);
              showIdRet = db_result_remint_show.getString(4);
              show_is_privateRet = db_result_remint_show.getString(5);
              privacyTypeRet = db_result_remint_show.getString(6);
              show_is_signatureRet = db_result_remint_show.getString(7);

              re_showroomsArrayList.add(new star_showrooms(showIdRet, showTagRet, "image"
                  , show_is_privateRet, privacyTypeRet, show_is_signatureRet));
            } while (db_result_remint_show.moveToNext());
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        db_result_remint_show.close();

        Cursor db_result_show = db.getStarMentionedShowrooms(my_mint_feed_id, myUserId);
        db_result_show.moveToFirst();

        ArrayList<star_showrooms> showroomsArrayList = new ArrayList<star_showrooms>();
        String showTag = "", showId = "", show_is_private = "", privacyType = "", show_is_signature = "no";
        if (db_result_show.getCount() > 0) {
          try {
            do {

              showId = db_result_show.getString(2);
              showTag = db_result_show.getString(3);
              show_is_private = db_result_show.getString(4);
              privacyType = db_result_show.getString(5);
              // The signature value is read from column 9, past columns 6 to 8.
              show_is_signature = db_result_show.getString(9);
              showroomsArrayList.add(new star_showrooms(showId, showTag, "", show_is_private
                  , privacyType, show_is_signature));
            } while (db_result_show.moveToNext());
          } catch (Exception e) {
            e.printStackTrace();

          }

        }
        db_result_show.close();

        Cursor db_result_atmention = db.getAtuserMentioned(my_mint_feed_id, myUserId);
        db_result_atmention.moveToFirst();

        ArrayList<UserProfileInformation> userProfileInformations = new ArrayList<UserProfileInformation>();
        String at_user_id = "", at_user_name = "";
        if (db_result_atmention.getCount() > 0) {
          try {
            do {

              at_user_id = db_result_atmention.getString(2);
              at_user_name = db_result_atmention.getString(3).trim();

              // Spaces are removed from stored names, just as parseFeeds does for server data.
              userProfileInformations.add(new UserProfileInformation(at_user_name.replaceAll(" ", ""), at_user_id, "", ""));
            } while (db_result_atmention.moveToNext());
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        db_result_atmention.close();

        Cursor db_result_comments = db.getmyshowmintComments(my_mint_feed_id, myUserId);
        db_result_comments.moveToFirst();

        ArrayList<Comment> comments_list = new ArrayList<Comment>();
        String comment_id = "", comment_text = "", is_edited = "", comment_time = "", comment_posted_userid = "";
        String comment_posted_user_name = "", comment_posted_user_thumb_image = "", comment_video_url = "";

        if (db_result_comments.getCount() > 0) {
          do {

            comment_id = db_result_comments.getString(2);
            comment_text = db_result_comments.getString(3);
            is_edited = db_result_comments.getString(4);
            comment_time = db_result_comments.getString(5);
            comment_posted_userid = db_result_comments.getString(6);
            comment_posted_user_name = db_result_comments.getString(8);
            comment_posted_user_thumb_image = db_result_comments.getString(9);
            ArrayList<ReplyComment> reply_comements_arr = new ArrayList<ReplyComment>();
            // Cached comments carry "" for the thumbnail and size fields, and setUsersMentioned is
            // not called for them, unlike the comments built by parseFeeds.
            comments_list.add(new Comment(comment_id, comment_text, comment_time, comment_posted_userid,
                comment_posted_user_name, comment_posted_user_thumb_image, is_edited,
                comment_video_url, "res", "", "", "", ""
                , "", "", "", reply_comements_arr, null, ""));
          } while (db_result_comments.moveToNext());

        }
        db_result_comments.close();

        Cursor db_result_multi_img = db.getmyshowmintmultiimages(my_mint_feed_id, myUserId);
        db_result_multi_img.moveToFirst();
        ArrayList<MultiImagesMint> multiImagesMints = new ArrayList<>();
        if (db_result_multi_img.getCount() > 0) {
          do {
            String feed_thumb_image_m = db_result_multi_img.getString(2);
            String feed_thumb_image_medium_m = db_result_multi_img.getString(3);
            String feed_thumb_image_small_m = db_result_multi_img.getString(4);
            String height_m = db_result_multi_img.getString(5);
            String height_small_m = db_result_multi_img.getString(6);
            String media_id_m = db_result_multi_img.getString(7);
            String org_height_m = db_result_multi_img.getString(8);
            String org_width_m = db_result_multi_img.getString(9);
            String width_m = db_result_multi_img.getString(10);
            String width_small_m = db_result_multi_img.getString(11);

            multiImagesMints.add(new MultiImagesMint(feed_thumb_image_m, feed_thumb_image_medium_m, feed_thumb_image_small_m, height_m, height_small_m, media_id_m, org_height_m, org_width_m
                , width_m, width_small_m));
          } while (db_result_multi_img.moveToNext());
        }
        db_result_multi_img.close();


        Cursor db_result_multi_video = db.getmyshowmintmultimedia(my_mint_feed_id, myUserId);
        db_result_multi_video.moveToFirst();
        ArrayList<MultiMediaMints> multiMediaMintsList = new ArrayList<>();
        if (db_result_multi_video.getCount() > 0) {
          do {

            String feed_thumb_extra_m = db_result_multi_video.getString(3);
            String feed_thumb_m = db_result_multi_video.getString(4);
            String feed_240_m = db_result_multi_video.getString(5);
            String feed_eb_m = db_result_multi_video.getString(6);
            String media_id_m = db_result_multi_video.getString(7);
            String multimedia_file_type_m = db_result_multi_video.getString(8);
            String width_m = db_result_multi_video.getString(9);
            String height_m = db_result_multi_video.getString(10);
            String org_width_m = db_result_multi_video.getString(11);
            String org_height_m = db_result_multi_video.getString(12);
            String videoUrl_m = db_result_multi_video.getString(13);

            multiMediaMintsList.add(new MultiMediaMints(feed_thumb_extra_m, feed_thumb_m, feed_240_m, feed_eb_m, media_id_m, multimedia_file_type_m, width_m, height_m, org_width_m, org_height_m, videoUrl_m));

          } while (db_result_multi_video.moveToNext());
        }
        db_result_multi_video.close();

        // Same field order as the object built by parseFeeds, so a cached mint and a fresh one
        // hold the same fields apart from the comment details noted above.
        mintsModalArrayList.add(new Detailed_Mint_list(my_mint_feed_id, mint_from, media_url,
            media_type, feed_thumb_image_small, feed_thumb_image, feed_thumb_image_medium,
            feed_thumb_image_240, media_width, media_height, org_height, signatureShowroomLink,
            streak_days, streak_days_suffix, is_user_in_streak, is_weekly_gold, weekly_gold,
            re_icon_active, re_icon_clickable, user_completed_text, user_thumb, user_id,
            uplift_zone_block, user_name, feed_title, feed_posted_time,
            feed_edited_text, total_mint_likes, total_mint_comments, mint_remint_count, youtubeId,
            nomination_number, is_video_available, is_user_liked,
            is_user_reminted, is_mintremintedby_user, mint_type, category_type, category_name,
            originial_feed_id, is_private_showroom_mint, app_connetion_url, media_id,
            check_in, achievemnt_type, user_follow_status, is_user_blocked, moreturl,
            my_fav_status, update_cmp_status, first_media_type, first_time_highfive, is_streak_timer_avail,
            is_sticky_remint, compliment_is_available, hasshrPrivate, re_streak_days,
            re_uplift_zone_block, re_streak_days_suffix, re_is_user_in_streak, re_user_id,
            re_name, re_message, re_user_thumb, re_posted_time, re_is_follow_status,
            re_is_blocked_status, is_remint, category_id, background_theme_color, re_showroomsArrayList,
            remintInformations, showroomsArrayList, userProfileInformations, comments_list,
            multiImagesMints, multiMediaMintsList));
      } while (db_result.moveToNext());
    }
    db_result.close();
  }

  /**
   * Sends a follow toggle for user_id to the profile-follow service with type "1". On "Success",
   * the exact message "Followed User Successfully" leads to afterFollowIncircle with "followed"
   * and a follow analytics event; any other success message leads to "unfollowed". Request errors
   * are only logged.
   */
  public static void _follow_Image(final String user_id, final Context mContext, final String username) {
    final MixPanelEvents newevents = new MixPanelEvents((Activity) mContext);
    final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("access_token", pref.getString("accesstoken", ""));
    params.put("user_id", user_id);
    params.put("type", "1");

    final JSONObject jsonObject = new JSONObject(params);
    JsonObjectRequest jsonReq = new JsonObjectRequest("https://api.app.example/auth/profile-follow", jsonObject, new Response.Listener<JSONObject>() {
      @Override
      public void onResponse(JSONObject listObj) {
        try {

          // Status, StatusMsg and following_count must all be present; a missing one throws, the
          // reply is dropped and neither follow-up runs.
          String status = listObj.getString("Status");
          String StatusMsg = listObj.getString("StatusMsg");
          String message = listObj.getString("following_count");

          if (status.equalsIgnoreCase("Success")) {
            if (StatusMsg.equalsIgnoreCase("Followed User Successfully")) {
              afterFollowIncircle(mContext, user_id, "followed");
              //Mixpanel For Follow
              String my_user_name = pref.getString("user_name", "");
              newevents.Follow(my_user_name, username, message, "Activity You");

            } else {
              afterFollowIncircle(mContext, user_id, "unfollowed");
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        VolleyLog.e("Error: ", error.getMessage());
      }
    }) {
      @Override
      public Map<String, String> getHeaders() throws AuthFailureError {
        String access_token = AppCommon.getAccessToken(mContext);
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json");
        headers.put("token", access_token);
        return headers;
      }
    };
    MintShowApplication.getInstance().addToRequestQueue(jsonReq);

  }

  /**
   * Builds HTML for display. Whole words starting with '*' are orange bold; '@' and '#' words are
   * black bold. A sign inside a word colors the part after it, so "hi*room" gives "hi" then an
   * orange "room". Those words also get an extra leading space. Every word has its '&', '<' and
   * '>' escaped first.
   */
  public static String makeColorText(String linkStr) {
    // Splitting on a single space keeps an empty piece for each repeated space, and each piece
    // still gets its trailing space.
    String faceStr[] = linkStr.split(" ");
    StringBuffer newBuffer = new StringBuffer();

    for (int j = 0; j < faceStr.length; j++) {
      // Escaping happens before markup is added, so the tags added below stay real tags while text
      // such as "a<b" shows as typed.
      faceStr[j] = faceStr[j].replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
      if ((faceStr[j].length() > 0) && (faceStr[j].charAt(0) == '*')) {
        newBuffer.append("<b>" + " " + "<font color='#e16a2c'>" + faceStr[j] + "</font>" + "</b>");
      } else if (faceStr[j].length() > 0 && faceStr[j].charAt(0) == '@') {
        newBuffer.append("<b>" + "<font color='#000000'>" + faceStr[j] + "</font>" + "</b>");
      } else if (faceStr[j].length() > 0 && faceStr[j].charAt(0) == '#') {
        newBuffer.append("<b>" + "<font color='#000000'>" + faceStr[j] + "</font>" + "</b>");
      } else if (faceStr[j].length() > 0 && (faceStr[j].contains("*"))) {
        // Only the text before the first '*' and the part between the first and second '*' are
        // kept: "a*b*c" gives "a" then a bold #e16a2c "b", and "c" is dropped. The checks run '*',
        // '@', '#' in that order, so "x*y@z" takes this branch and colors "y@z".
        String insertTxt = "";
        newBuffer.append(" ");
        String a[] = faceStr[j].split("\\*");
        if (a[0].length() > 0) {
          newBuffer.append(a[0]);
        }
        if (a.length > 1 && a[1].length() > 0) {
          insertTxt = "<b>" + "<font color='#e16a2c'>" + a[1] + "</font>" + "</b>";
          newBuffer.append(insertTxt);
        }
      } else if (faceStr[j].length() > 0 && (faceStr[j].contains("@"))) {
        String insertTxt = "";
        newBuffer.append(" ");
        String a[] = faceStr[j].split("\\@");
        if (a[0].length() > 0) {
          newBuffer.append(a[0]);
        }
        if (a.length > 1 && a[1].length() > 0) {
          insertTxt = "<b>" + "<font color='#000000'>" + a[1] + "</font>" + "</b>";
          newBuffer.append(insertTxt);
        }
      } else if (faceStr[j].length() > 0 && (faceStr[j].contains("#"))) {
        String insertTxt = "";
        newBuffer.append(" ");
        String a[] = faceStr[j].split("\\#");
        if (a[0].length() > 0) {
          newBuffer.append(a[0]);
        }
        if (a.length > 1 && a[1].length() > 0) {
          insertTxt = "<b>" + "<font color='#000000'>" + a[1] + "</font>" + "</b>";
          newBuffer.append(insertTxt);
        }
      } else {
        newBuffer.append(faceStr[j]);
      }
      newBuffer.append(" ");
    }
    // unescapeJava runs after the escaping above and does not touch the entities it added.
    return StringEscapeUtils.unescapeJava(newBuffer.toString().replaceAll("<>", "< >"));
  }

  public static int getTypedCount500(String typedText) {
    int count = 0;
    StringBuffer newBuffer = new StringBuffer();
    if (typedText.length() > 0) {
      String faceStr[] = typedText.split(" ");

      for (int j = 0; j < faceStr.length; j++) {
        if (faceStr[j].length() > 0 && faceStr[j].charAt(0) == '@') {

        } else if (faceStr[j].length() > 0 && faceStr[j].charAt(0) == '#') {

        } else if (faceStr[j].length() > 0 && faceStr[j].charAt(0) == '*') {

        } else if (faceStr[j].length() > 0 && faceStr[j].charAt(0) == '[' && faceStr[j].length() > 0) {
          // A word starting with '[' is split at ']', and pieces that start with '[' are skipped:
          // "[tag]abc" counts only "abc".
          String a[] = faceStr[j].split("\\]");
          for (int i = 0; i < a.length; i++) {
            if (a[i].length() > 0 && a[i].charAt(0) == '[') {

            } else {
              newBuffer.append(a[i]);
            }
          }
        } else {
          // Other words are split at '[', and pieces that end with ']' are skipped: "ab[cd]"
          // counts only "ab".
          String a[] = faceStr[j].split("\\[");
          for (int i = 0; i < a.length; i++) {
            int position = a[i].length() - 1;
            if (a[i].length() > 0 && a[i].charAt(position) == ']' && a[i].length() > 0) {

            } else {
              newBuffer.append(a[i]);
            }
          }
        }
      }
    }

    int length = newBuffer.length();
    count = 500 - length;

    return count;
  }

  // method for Member list
  public static void gotoMemberList(Context activity, String ShowroomID, String ShowroomTag,
                                    int privacySettings, boolean hasPrivacySettings,
                                    String ShowOption, String IsCollaborator,
                                    String PrivacySettings, UpliftViewModals _upliftviewmodel,
                                    TextView hasunseen, String prevl_access) {
    // Adds MembersShowFrag over R.id.framMain with the showroom id, tag, option, collaborator,
    // access and privacy strings in its arguments, under the back-stack name "MemberList".
    FragmentManager fm = ((AppCompatActivity) activity).getSupportFragmentManager();
    Bundle bundle = new Bundle();
    bundle.putString("ShowroomID", ShowroomID);
    bundle.putString("ShowroomTag", ShowroomTag);
    bundle.putString("ShowOption", ShowOption);
    bundle.putString("IsCollaborator", IsCollaborator);
    bundle.putString("PrevilAccess", prevl_access);
    bundle.putString("PrivacySettings", PrivacySettings);
    FragmentTransaction ft = fm.beginTransaction();
    Fragment frag = MembersShowFrag.newInstance();
    frag.setArguments(bundle);
    ft.add(R.id.framMain, frag);

    ft.addToBackStack("MemberList");
    ft.commit();
  }

  /**
   * Same as gotoMemberList, plus selected_tab 1 and open_member_tab true in the arguments.
   */
  public static void
  gotoMemberTabList(Context activity, String ShowroomID, String ShowroomTag,
                    int privacySettings, boolean hasPrivacySettings,
                    String ShowOption, String IsCollaborator,
                    String PrivacySettings, UpliftViewModals _upliftviewmodel,
                    TextView hasunseen, String prevl_access) {
    FragmentManager fm = ((AppCompatActivity) activity).getSupportFragmentManager();
    Bundle bundle = new Bundle();
    bundle.putString("ShowroomID", ShowroomID);
    bundle.putString("ShowroomTag", ShowroomTag);
    bundle.putString("ShowOption", ShowOption);
    bundle.putString("IsCollaborator", IsCollaborator);
    bundle.putString("PrevilAccess", prevl_access);
    bundle.putString("PrivacySettings", PrivacySettings);
    bundle.putInt("selected_tab", 1);
    bundle.putBoolean("open_member_tab", true);
    FragmentTransaction ft = fm.beginTransaction();


    Fragment frag = MembersShowFrag.newInstance();
    frag.setArguments(bundle);
    ft.add(R.id.framMain, frag);

    ft.addToBackStack("MemberList");
    ft.commit();
  }

  /**
   * After 500 ms, shows or hides the two badge views according to AppCommon's counts and updates
   * the view model; null views are skipped. Example: a You count of 3 and a request count of 2
   * show "3" and "2" and set the total to 5. With both at 0, the badges hide and
   * updateNotificationCount(false) runs, but the stored total is not recomputed.
   */
  public static void updateNotificationCount(final Activity mContext, final UpliftViewModals _upliftviewmodel,
                                             final TextView tv_youcount, final TextView tv_requestcount) {
    try {
      Handler mHandler = new Handler();
      mHandler.postDelayed(new Runnable() {
        @Override
        public void run() {

          if (AppCommon.notification_youcount == 0) {
            if (tv_youcount != null) {
              tv_youcount.setVisibility(View.GONE);
            }
          } else {
            if (tv_youcount != null) {
              tv_youcount.setVisibility(View.VISIBLE);
              tv_youcount.setText(AppCommon.notification_youcount + "");
            }
          }

          if (AppCommon.notification_requestcount == 0) {
            if (tv_requestcount != null) {
              tv_requestcount.setVisibility(View.GONE);
            }
          } else {
            if (tv_requestcount != null) {
              tv_requestcount.setVisibility(View.VISIBLE);
              tv_requestcount.setText(AppCommon.notification_requestcount + "");
            }
          }


          if (AppCommon.notification_requestcount == 0 && AppCommon.notification_youcount == 0) {

            if (_upliftviewmodel != null) {
              _upliftviewmodel.updateNotificationCount(false);
            }
          } else {
            // The total is recomputed only on this branch.
            AppCommon.notification_total_count = AppCommon.notification_requestcount + AppCommon.notification_youcount;
            if (_upliftviewmodel != null) {
              _upliftviewmodel.setNotificationCount(AppCommon.notification_total_count);
              _upliftviewmodel.updateNotificationCount(true);
            }
          }


        }
      }, 500);


    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Clears the You count and recomputes the total from the request count alone.
   */
  public static void makeYouSeen() {

    AppCommon.notification_youcount = 0;
    AppCommon.notification_total_count = AppCommon.notification_youcount + AppCommon.notification_requestcount;
  }

  /**
   * The counterpart of makeYouSeen for the request count.
   */
  public static void akeRequestSeen() {

    AppCommon.notification_requestcount = 0;
    AppCommon.notification_total_count = AppCommon.notification_youcount + AppCommon.notification_requestcount;
  }

  /**
   * Adds AddEditShowroom under its CLASS_TAG with Flag in its arguments; the back-stack entry has
   * no name, so getTopFragmentTag returns null while it is on top.
   */
  public static void gotoCreateShowRoom(Activity mactivity, String flag, MediaPermission mediaPermission) {

    try {
      Fragment frag = AddEditShowroom.newInstance(mediaPermission, "check", null);
      Bundle b = new Bundle();
      b.putString("Flag", flag);
      frag.setArguments(b);
      FragmentTransaction transaction = ((AppCompatActivity) mactivity).getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.framMain, frag, AddEditShowroom.CLASS_TAG);
      transaction.addToBackStack(null);
      transaction.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Adds SettingFragment with Flag in its arguments; both the fragment tag and the back-stack name
   * are "Settings".
   */
  public static void gotoSettings(Activity activity, String flag) {

    try {

      SettingFragment frag = new SettingFragment();
      Bundle bundle = new Bundle();
      bundle.putString("Flag", flag);
      frag.setArguments(bundle);
      FragmentTransaction transaction = ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.framMain, frag, "Settings");
      transaction.addToBackStack("Settings");
      transaction.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Adds MutedUserListFragment with a fixed tag and an unnamed back-stack entry.
   */
  public static void gotoMutedUserList(Activity activity, String flag) {
    try {
      MutedUserListFragment frg = new MutedUserListFragment();
      FragmentTransaction ft = ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction();
      ft.add(R.id.framMain, frg, "MutedUserListFragment");
      ft.addToBackStack(null);
      ft.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Same pattern as gotoMutedUserList, for BlockedUserListFragment.
   */
  public static void gotoBlockedUserList(Activity activity, String flag) {
    try {
      BlockedUserListFragment frg = new BlockedUserListFragment();
      FragmentTransaction ft = ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction();
      ft.add(R.id.framMain, frg, "BlockedUserListFragment");
      ft.addToBackStack(null);
      ft.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Same pattern, for PushNotificationsFragment.
   */
  public static void gotoPushNotificatons(Activity activity, String flag) {
    try {
      PushNotificationsFragment pushNotificationsFragment = new PushNotificationsFragment();
      FragmentTransaction ft = ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction();
      ft.add(R.id.framMain, pushNotificationsFragment, "PushNotificationsFragment");
      ft.addToBackStack(null);
      ft.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * flag becomes the fragment tag of EmailNotificationsFragment.
   */
  public static void gotoEmailNotification(Activity activity, String flag) {
    try {
      EmailNotificationsFragment pushNotificationsFragment = new EmailNotificationsFragment();
      FragmentTransaction ft = ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction();
      ft.add(R.id.framMain, pushNotificationsFragment, flag);
      ft.addToBackStack(null);
      ft.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * flag goes into both the arguments and the fragment tag.
   */
  public static void gotoPrivacyPolicy(Activity activity, String flag) {
    try {

      PrivacyPolicy fragment = new PrivacyPolicy();
      Bundle bundle = new Bundle();
      bundle.putString("flag", flag);
      FragmentTransaction transaction = ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction();
      fragment.setArguments(bundle);
      transaction.add(R.id.framMain, fragment, flag);
      transaction.addToBackStack(null);
      transaction.commit();

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Adds a ComplimintReplyFrag built from the comment, its position, the reply callback and
   * fromscreen, under an unnamed back-stack entry.
   */
  public static void gotoReplyComments(Context context, Comment object, int position, CommentReply _commentReply,
                                       String fromscreen) {


    try {
      ComplimintReplyFrag frag = new ComplimintReplyFrag(context, object, position, _commentReply, fromscreen);
      FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.framMain, frag);
      transaction.addToBackStack(null);
      transaction.commit();

    } catch (Exception e) {
      e.printStackTrace();
    }

  }


  /**
   * Deletes the Volley cache on a new thread, so the file work stays off the caller's thread;
   * System.gc afterwards is only a request to the runtime.
   */
  public static void clearDisckCache(final Context context) {
    // Remove the cache folder here
    Thread background = new Thread(new Runnable() {
      public void run() {
        ClearVolleyCache.deleteCache(context);
        System.gc();
      }
    });

    // Start thread
    background.start();
  }

  /**
   * popBackStack is asynchronous: the top entry is removed when the fragment manager next runs its
   * pending operations, not before this returns.
   */
  public static void getPopbackstack(Context context) {
    ((AppCompatActivity) context).getSupportFragmentManager().popBackStack();
  }


  /**
   * Exact name match, case ignored, without trimming or removing spaces (getUserIdFromComment does
   * both); "" when nothing matches.
   */
  public static String getComplimintUserId(ArrayList<CommentUser> usersMentioned, String tempName) {
    String user_id = "";
    for (CommentUser temp : usersMentioned) {
      String username = temp.getUserName();
      String u_id = temp.getUserId();
      if (tempName.equalsIgnoreCase(username)) {
        user_id = temp.getUserId();
        break;
      }
    }
    return user_id;
  }


  /**
   * Shows the showroom invite prompt. setCancelable(false) keeps Back from closing it, so it
   * closes through its two buttons; the join button opens the share screen for showroom_tag before
   * dismissing.
   */
  public static void show_invite_dialog(final Context c, final String showroom_tag, final String user_id) {
    final Dialog show = new Dialog(c, R.style.CustomDialogTheme);
    show.requestWindowFeature(Window.FEATURE_NO_TITLE);
    show.setContentView(R.layout.showroom_invite);
    show.setCancelable(false);
    show.getWindow().setBackgroundDrawable(new ColorDrawable(c.getResources().getColor(R.color.gray_color)));

    TextView tv_invite_title = (TextView) show.findViewById(R.id.invite_friends_text);
    TextView tv_star = (TextView) show.findViewById(R.id.congratulations_text);
    TextView tv_star_1 = (TextView) show.findViewById(R.id.join_text);

    tv_star.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(c));
    tv_invite_title.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(c));
    tv_star_1.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(c));

    final TextView tv_skip = (TextView) show.findViewById(R.id.invite_later_txt);
    TextView tv_join = (TextView) show.findViewById(R.id.invite_now_txt);
    tv_skip.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(c));
    tv_join.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(c));

    tv_skip.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        show.dismiss();
      }
    });

    tv_join.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        goToExternal_Share(c, showroom_tag, user_id);
        show.dismiss();
      }
    });
    show.show();
  }

  public static void goToExternal_Share(Context mContext, String showroom_number, String user_name) {
    // The showroom-share preference is set to "no" before the screen opens; mContext must be an
    // Activity, which gets the result with request code 5.
    SharedPreferencesData.setShowroom_Share(mContext, "no");
    Intent shareIntent = new Intent(mContext, Mint_Showroom_Internal_Share.class);

    shareIntent.putExtra("Type", "invite_showroom");
    shareIntent.putExtra("id", showroom_number);
    ((Activity) mContext).startActivityForResult(shareIntent, 5);
  }

  /**
   * Glide requires clearDiskCache to run off the main thread, hence the AsyncTask; a null activity
   * does nothing.
   */
  public static void clearCacheGlide(final Activity activity) {
    if (activity != null) {
      new GlideCacheClean(activity).execute();
    }
  }

  /**
   * Holds the activity only to reach Glide; the task returns no result.
   */
  static class GlideCacheClean extends AsyncTask<Void, Void, Void> {
    Activity activity;

    public GlideCacheClean(Activity activity) {
      this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
      Glide.get(activity).clearDiskCache();
      return null;
    }
  }

  /**
   * Glide requires clearMemory to run on the main thread, so the call is posted with
   * runOnUiThread.
   */
  public static void clearMeroyGlide(final Activity activity) {
    if (activity != null) {
      (activity).runOnUiThread(new Runnable() {
        public void run() {
          Glide.get(activity).clearMemory();
        }
      });
    }
  }

  /**
   * Trims both names and removes spaces from the stored one before comparing, case ignored: "
   * annlee" matches a stored "Ann Lee". Returns "" when none match.
   */
  public static String getUserIdFromComment(ArrayList<CommentUser> usersMentioned, String temp_name) {
    String user_id = "";
    for (CommentUser temp : usersMentioned) {
      String user_name = temp.getUserName().trim().replace(" ", "");
      if (temp_name.trim().equalsIgnoreCase(user_name)) {
        user_id = temp.getUserId();
        break;
      }
    }
    return user_id;
  }

  /**
   * Shows a floating points label on anim_text, with a sound. The label and color come from the
   * zone of the stored uplift blocks, and guests get zone 0, "5 points". After 100 ms the view
   * appears and plays translate_anim; the sound is unmuted at the start only when the global mute
   * preference is off, and it is muted again, with the view hidden, at the end.
   */
  public static void pointAnimation(final TextView anim_text, final Context mContext) {
    String blocks;
    int blocks_val = 0;

    try {
      // The player is loaded and muted at once; the listener below decides whether it is heard.
      mintShowPlayer.setMediafile("point_animation.mp3", mContext);
      mintShowPlayer.setMuteMusic(true);
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (!SharedPreferencesData.getUserMembType(mContext).equalsIgnoreCase("guest")) {
      blocks_val = SharedPreferencesData.getUpliftBlocks(mContext);
      blocks_val = getZoneFromBlocks(blocks_val);
    }

    // Zone to label: 0 gives 5 points, 1 gives 10, 2 gives 20, 3 gives 30, 4 gives 40 and 5 gives
    // 50; zones 0 and 5 share the zone-5 color. Example: 10 stored blocks are zone 2, "20 points".
    if (blocks_val == 0) {
      blocks = "5 points";
      anim_text.setTextColor(mContext.getResources().getColor(R.color.color_upliftzone5));
      anim_text.setText(blocks);
    } else if (blocks_val == 1) {
      blocks = "10 points";
      anim_text.setText(blocks);
      anim_text.setTextColor(mContext.getResources().getColor(R.color.color_upliftzone1));
    } else if (blocks_val == 2) {
      blocks = "20 points";
      anim_text.setText(blocks);
      anim_text.setTextColor(mContext.getResources().getColor(R.color.color_upliftzone2));
    } else if (blocks_val == 3) {
      blocks = "30 points";
      anim_text.setText(blocks);
      anim_text.setTextColor(mContext.getResources().getColor(R.color.color_upliftzone3));
    } else if (blocks_val == 4) {
      blocks = "40 points";
      anim_text.setText(blocks);
      anim_text.setTextColor(mContext.getResources().getColor(R.color.color_upliftzone4));
    } else if (blocks_val == 5) {
      blocks = "50 points";
      anim_text.setText(blocks);
      anim_text.setTextColor(mContext.getResources().getColor(R.color.color_upliftzone5));
    }


    Handler _Handler = new Handler();
    _Handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        anim_text.setVisibility(View.VISIBLE);
        anim_text.setTypeface(Common_fonts.getGameCuben(mContext));
        anim_text.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.translate_anim));

        // getAnimation returns the animation just started above, so the listener is attached to
        // it.
        anim_text.getAnimation().setAnimationListener(new Animation.AnimationListener() {
          @Override
          public void onAnimationStart(Animation animation) {
            if (CheckGlobal_MuteUnmute(mContext)) {
              mintShowPlayer.setMuteMusic(true);
            } else {
              mintShowPlayer.setMuteMusic(false);
            }
          }

          @Override
          public void onAnimationEnd(Animation animation) {
            anim_text.setVisibility(View.GONE);
            mintShowPlayer.setMuteMusic(true);
          }

          @Override
          public void onAnimationRepeat(Animation animation) {
          }
        });
      }
    }, 100);

  }


  /**
   * Maps a block count to a zone in steps of seven: 1–7 gives 1, 8–14 gives 2, 15–21 gives 3,
   * 22–28 gives 4, 29 or more gives 5, and 0 or a negative count gives 0. Example: 14 gives 2 and
   * 15 gives 3.
   */
  public static int getZoneFromBlocks(int upliftBlocks) {
    int zone;
    if (upliftBlocks >= 1 && upliftBlocks <= 7) {
      zone = 1;
    } else if (upliftBlocks >= 8 && upliftBlocks <= 14) {
      zone = 2;
    } else if (upliftBlocks >= 15 && upliftBlocks <= 21) {
      zone = 3;
    } else if (upliftBlocks >= 22 && upliftBlocks <= 28) {
      zone = 4;
    } else if (upliftBlocks >= 29) {
      zone = 5;
    } else
      zone = 0;

    return zone;
  }

  /**
   * Sends a local broadcast with the action "point-animation-event" and the message "MintPost"; it
   * reaches only receivers registered with LocalBroadcastManager in this process.
   */
  public static void animationBroadCast(Context mContext) {
    Intent intent = new Intent("point-animation-event");
    //pass a string message
    intent.putExtra("message", "MintPost");
    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
  }

  // Smallest of the three values, ignoring values of -1; returns 0 when all are -1
  private static int smallestNumber(int a, int b, int c) {
    // Traces: (3, 5, 1) gives 1; (3, 5, 4) gives 3; (-1, 4, 2) gives 2; (7, -1, 2) gives 2; (-1,
    // -1, -1) gives 0.
    if (a != -1 && b != -1 && c != -1) {
      if (a > b) {
        if (b < c) {
          return b;
        }
        return c;
      }
      if (a >= c) {
        return c;
      }
    } else {
      if (a == -1) {
        if (b != -1) {
          if (c != -1 && b > c) {
            return c;
          }
          return b;
        }
        if (c != -1) {
          return c;
        }
        return 0;
      }
      if (b != -1) {
        if (a > b) {
          return b;
        }
      } else if (c != -1 && a > c) {
        return c;
      }
    }
    return a;
  }

  /**
   * Replaces spaces with %20, then edits the address: one holding "ipv4" loses "stage-ipv4.",
   * otherwise one holding "stage-android" loses "-android". Other addresses come back with only
   * the space change, e.g. "a b.jpg" becomes "a%20b.jpg".
   */
  public static String removeRawContainOnUrl(String img_url) {
    String var_url = img_url.replace(" ", "%20");
    if (var_url.contains("ipv4")) {
      return var_url.replace("stage-ipv4.", "");
    } else if (var_url.contains("stage-android")) {
      return var_url.replace("-android", "");
    } else {
      return var_url;
    }
  }

  //get added showrooms
  public static String[] getAddedShowrooms(String mint_txt) {
    // Collects the '*' words of the text in order, duplicates kept; null or empty text gives an
    // empty array, and an error gives whatever had been collected.
    ArrayList<String> startArr = new ArrayList<String>();
    try {
      if (mint_txt != null) {
        if (mint_txt.length() > 0) {
          String[] remintfaceStr = mint_txt.split(" ");
          for (int j = 0; j < remintfaceStr.length; j++) {
            if (remintfaceStr[j].length() > 0 && remintfaceStr[j].charAt(0) == '*') {
              startArr.add(remintfaceStr[j]);
            } else if (remintfaceStr[j].startsWith("*")) {
              String[] starts = remintfaceStr[j].split("\\*");
              if (starts[1] != null) {
                if (starts[1].length() > 0) {
                  String star = "*" + starts[1];
                  startArr.add(star);
                }
              }
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return startArr.toArray(new String[startArr.size()]);
  }

  //Goto tag a showroom
  public static void gotoTagAShowroom(Context mContext, String mint_txt, String flag, int type) {
    // Starts TagAShowroom with request code 1001, passing the '*' words already in mint_txt as
    // starArr and type as the limit; mContext must be an Activity.
    Bundle bundle = new Bundle();
    String[] starArr = getAddedShowrooms(mint_txt);
    Intent tagAShowRoom = new Intent(mContext, TagAShowroom.class);
    bundle.putString("from", flag);
    bundle.putInt("limit", type);
    bundle.putStringArray("starArr", starArr);
    bundle.putString("mintText", mint_txt);
    tagAShowRoom.putExtras(bundle);
    ((Activity) mContext).startActivityForResult(tagAShowRoom, 1001);
  }

  //get tags from mint_text
  public static String[] getTags(String mint_txt) {
    // The words of the text that start with '*', in order and with duplicates; a null text throws.
    List<String> tagsList = new ArrayList<String>();
    String[] faceStr = mint_txt.split(" ");
    if (faceStr.length > 0) {
      for (int j = 0; j < faceStr.length; j++) {
        String temp = faceStr[j];
        if (temp.length() > 0 && temp.charAt(0) == '*') {
          tagsList.add(temp);
        }
      }
    }
    return tagsList.toArray(new String[tagsList.size()]);
  }

  /**
   * Same as getTags, for words starting with '#'.
   */
  public static String[] getHashTags(String mint_txt) {
    List<String> tagsList = new ArrayList<String>();
    String[] faceStr = mint_txt.split(" ");
    if (faceStr.length > 0) {
      for (int j = 0; j < faceStr.length; j++) {
        String temp = faceStr[j];
        if (temp.length() > 0 && temp.charAt(0) == '#') {
          tagsList.add(temp);
        }
      }
    }
    return tagsList.toArray(new String[tagsList.size()]);
  }

  //get tagshowrooms removed mint_text
  /**
   * The tag a FragmentPagerAdapter gives the fragment at position in the ViewPager viewId.
   */
  public static String getTagFromViewPagerFrag(int position, int viewId) {
    return "android:switcher:" + viewId + ":" + position;
  }

  /**
   * Returns the text with the words equal to skip_str (trimmed, case ignored) removed, each kept
   * word followed by a space; a removed word still leaves its space. Example: ("hi *room there",
   * "*room") gives "hi  there ". An empty skip_str returns "", and text made only of spaces
   * returns " ".
   */
  public static String getTagSkeepedStr(String mint_txt, String skip_str) {
    StringBuffer sb = new StringBuffer();
    String[] faceStr = mint_txt.split(" ");
    if (faceStr.length > 0) {
      for (int j = 0; j < faceStr.length; j++) {
        String temp = faceStr[j].trim();
        if (skip_str.length() > 0) {
          if (!skip_str.equalsIgnoreCase(temp)) {
            sb.append(temp);
          }
          sb.append(" ");
        }
      }
    } else {
      sb.append(" ");
    }
    return sb.toString();
  }

  //get interSection for removed tag_showRoom
  public static String[] geInverInterSection(String[] all_arr, String[] remove_arr) {
    // Returns the entries of all_arr that match no entry of remove_arr, both trimmed, case
    // ignored. The result passes through a HashSet, so duplicates collapse and order is lost; with
    // an empty remove_arr, all_arr itself comes back with its order and duplicates intact.
    Set<String> destination_set = new HashSet<String>();
    if (remove_arr.length > 0) {
      for (int j = 0; j < all_arr.length; j++) {
        String temp = all_arr[j].trim();
        boolean isFound = false;
        for (int k = 0; k < remove_arr.length; k++) {
          String search = remove_arr[k].trim();
          if (temp.equalsIgnoreCase(search)) {
            isFound = true;
          }
        }
        if (!isFound) {
          destination_set.add(all_arr[j]);
        }
      }
      all_arr = destination_set.toArray(new String[destination_set.size()]);
    }
    return all_arr;
  }

  /**
   * Picks the follow or un-follow activity address by action ("followed", exactly, means follow)
   * and hands both user ids to GetStreamAPICalls. The address is kept in the static apiUrl, which
   * holds the last choice made.
   */
  public static void afterFollowIncircle(Context mContext, String following_user_id, String action) {


    if (action.equals("followed")) {
      apiUrl = "https://api.app.example/auth/follow-activity?service_type=activity";
    } else {
      apiUrl = "https://api.app.example/auth/un-follow-activity?service_type=activity";
    }

    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
    String user_id = pref.getString("user_id", "");
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("user_id", user_id);
    params.put("following_user_id", following_user_id);
    new GetStreamAPICalls(mContext, apiUrl, params, "afterFollowIncircle");
  }

  /**
   * Same pattern for showroom join and leave: "join" in any case picks the join address and any
   * other action the leave address, kept in ShowroomJoinUrl.
   */
  public static void aftrShowroomJoin(Context mContext, String showroom_id, String action) {
    HashMap<String, String> params = new HashMap<String, String>();
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
    String user_id = pref.getString("user_id", "");

    if (action.equalsIgnoreCase("join")) {
      ShowroomJoinUrl = "https://api.app.example/auth/showroom-join-activity?service_type=activity";
    } else {
      ShowroomJoinUrl = "https://api.app.example/auth/showroom-unjoin-activity?service_type=activity";
    }

    params.put("user_id", user_id);
    params.put("showroom_id", showroom_id);
    new GetStreamAPICalls(mContext, ShowroomJoinUrl, params, "aftrShowroomJoin");
  }

  /**
   * Sends the showroom request result, with accept as the action value, to the activity-message
   * service.
   */
  public static void aftrShowroomAccept(Context mContext, String showroom_id, String accept) {
    HashMap<String, String> params = new HashMap<String, String>();
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
    String user_id = pref.getString("user_id", "");

    params.put("user_id", user_id);
    params.put("showroom_id", showroom_id);
    params.put("action", accept);
    new GetStreamAPICalls(mContext, "https://api.app.example/auth/showroom-request?service_type=activityMessage", params, "aftrShowroomAccept");
  }

  /**
   * Reports a new mint with its id and the signed-in user's id. New mentions go as one
   * comma-joined string, e.g. ["12", "15"] becomes "12,15", and are left out when the list is null
   * or empty.
   */
  public static void afterPostMint(String feed_id, Context mContext, ArrayList<String> new_at_mention, String fromScreen) {
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("mint_id", feed_id);
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
    String user_id = pref.getString("user_id", "");
    params.put("user_id", user_id);

    fromScreen.equalsIgnoreCase("add_mint");
    if (new_at_mention != null && !new_at_mention.isEmpty()) {
      String at_mention = StringUtils.join(new_at_mention, ",");
      params.put("new_at_mentions", at_mention);
    }

    new GetStreamAPICalls(mContext, "https://api.app.example/auth/mint-activity?service_type=activity", params, "afterPostMint");
  }

  public static void afterShareMint(String feed_id, Context mContext, String to_user_id) {
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("mint_id", feed_id);
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
    String user_id = pref.getString("user_id", "");
    params.put("user_id", user_id);
    params.put("to_user_id", to_user_id);

    new GetStreamAPICalls(mContext, "https://api.app.example/auth/share-mint-activity?service_type=activity", params, "AFTERSHARE");
  }

  /**
   * Like afterPostMint, for remints, except that new_at_mentions must not be null, since isEmpty
   * is called on it directly.
   */
  public static void afterRemint(String feed_id, Context mContext, ArrayList<String> new_at_mentions, String fromScreen) {
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("remint_id", feed_id);
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
    String user_id = pref.getString("user_id", "");
    params.put("user_id", user_id);

    fromScreen.equalsIgnoreCase("Remint");
    if (!new_at_mentions.isEmpty()) {
      String at_mention = StringUtils.join(new_at_mentions, ",");
      params.put("new_at_mentions", at_mention);
    }
    new GetStreamAPICalls(mContext, "https://api.app.example/auth/remint-activity?service_type=activity", params, "afterRemint");
  }

  /**
   * Shows milliseconds as a countdown, rounded to the nearest second, with hours wrapping at 24.
   * Example: 3,725,000 ms is 3725 s, shown as "1:02:05"; 65,400 ms rounds to 65 s, shown as
   * "01:05". Zero or a negative value leaves the text unchanged.
   */
  public static void updateCounter(int miliSeconds, TextView tvCounter) {
    if (miliSeconds > 0) {
      int seconds = Math.round((float) miliSeconds / (float) 1000);
      long minutes = (seconds / 60) % 60;
      long hours = (seconds / 3600) % 24;
      seconds = seconds % 60;
      if (hours > 0) {
        tvCounter.setText(String.format(Locale.US, "%d:%02d:%02d", hours, minutes, (long) seconds));
      } else {
        tvCounter.setText(String.format(Locale.US, "%02d:%02d", minutes, (long) seconds));
      }
    }
  }

  /**
   * Same arithmetic as updateCounter, but returns the text, with '.' between minutes and seconds
   * under an hour: 65,400 ms gives "01.05". Zero or a negative value gives "".
   */
  public static String ReturnupdateCounter(int miliSeconds1) {
    if (miliSeconds1 > 0) {
      int seconds1 = Math.round((float) miliSeconds1 / (float) 1000);
      long minutes1 = seconds1 / 60 % 60;
      long hours1 = seconds1 / 3600 % 24;
      seconds1 = seconds1 % 60;
      if (hours1 > 0) {
        return String.format(Locale.US, "%d:%02d:%02d", hours1, minutes1, (long) seconds1);
      } else {
        return String.format(Locale.US, "%02d.%02d", minutes1, (long) seconds1);
      }
    }
    return "";
  }

  /** The resource ids that a typed array holds (1 for an entry without one); the array is recycled. */
  public static int[] resourceIds(TypedArray array) {
    int[] ids = new int[array.length()];
    for (int i = 0; i < ids.length; i++) {
      ids[i] = array.getResourceId(i, 1);
    }
    array.recycle();
    return ids;
  }

  /**
   * Asks for network types 0 and 1, the TYPE_MOBILE and TYPE_WIFI constants of
   * ConnectivityManager, and returns true when either is connected. Other transports are not
   * checked; isNetworkOnline1 instead checks the active network for validated internet.
   */
  public static boolean isInternetAvailable(Context mContext) {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(0);
    NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(1);
    if ((mobileInfo != null && mobileInfo.getState() ==
        NetworkInfo.State.CONNECTED) ||
        (wifiInfo != null && wifiInfo.getState() ==
            NetworkInfo.State.CONNECTED)) {
      return true;
    }
    return false;
  }

  /**
   * Returns the stored global mute flag; pointAnimation keeps its sound muted when this is true.
   */
  public static Boolean CheckGlobal_MuteUnmute(Context context) {
    Boolean audio_flag = SharedPreferencesData.getGlobalMute_Unmute(context);
    return audio_flag;
  }

  public static void setTypefaceHeader(Context mContext, TextView tvHeader) {
    tvHeader.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(mContext));
  }

  /**
   * Clears Fresco's memory and disk caches and Glide's disk cache, then deletes the app cache
   * directory itself with deleteDir, on a new thread because Glide's disk clearing must not run on
   * the main thread. Failures are only printed.
   */
  public static void deleteCache(final Context context) {
    new Thread(new Runnable() {
      public void run() {
        try {
          ImagePipeline imagePipeline = Fresco.getImagePipeline();
          imagePipeline.clearMemoryCaches();
          imagePipeline.clearDiskCaches();
          imagePipeline.clearCaches();
          Glide.get(context).clearDiskCache();
          deleteDir(context.getCacheDir());

          System.gc();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }).start();
  }

  /**
   * Deletes a file, or a directory after its contents, depth first. It stops at the first entry
   * that cannot be deleted and returns false, leaving the rest; null or a path that does not exist
   * returns false.
   */
  public static boolean deleteDir(File dir) {
    if (dir != null && dir.isDirectory()) {
      String[] children = dir.list();
      for (int i = 0; i < children.length; i++) {
        boolean success = deleteDir(new File(dir, children[i]));
        if (!success) {
          return false;
        }
      }
      return dir.delete();
    } else if (dir != null && dir.isFile()) {
      return dir.delete();
    } else {
      return false;
    }
  }

  //Handle Number format exception
  public static String handleNumberFormatExcep(String strvalue) {
    // Returns a whole number as text, with "0" for null, "null", "" or text that is not an int:
    // "007" gives "7", while " 42" and "12.5" give "0".
    int value = 0;
    try {
      if (strvalue != null && !strvalue.equalsIgnoreCase("null") && !strvalue.equalsIgnoreCase("")) {
        value = Integer.parseInt(strvalue);
      }
    } catch (NumberFormatException ne) {
      ne.printStackTrace();
    }
    return value + "";
  }

  /**
   * Returns the name given to addToBackStack for the top entry, not a fragment tag. Null when the
   * stack is empty (index -1 throws and is caught), when the entry has no name, or when context is
   * not an AppCompatActivity.
   */
  public static String getTopFragmentTag(Context context) {
    try {
      FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
      FragmentManager.BackStackEntry backEntry = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1);
      String tag = backEntry.getName();
      return tag;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Built by initTopAmimObject and null until it is called.
   */
  private static TranslateAnimation animHideTop, animShowTop;

  /**
   * Builds two vertical slides for a bar of height heightTab: the hide slide moves from 0 to
   * -heightTab and the show slide from -heightTab back to 0, both linear and tabshideshowduration
   * ms long. setFillAfter keeps the view at its end position after each ends.
   */
  public static void initTopAmimObject(float heightTab) {

    animHideTop = new TranslateAnimation(0, 0, 0, -heightTab);
    animHideTop.setDuration(tabshideshowduration);
    animHideTop.setInterpolator(new LinearInterpolator());
    animHideTop.setFillAfter(true);

    animShowTop = new TranslateAnimation(0, 0, -heightTab, 0);
    animShowTop.setDuration(tabshideshowduration);
    animShowTop.setInterpolator(new LinearInterpolator());
    animShowTop.setFillAfter(true);
  }

  /**
   * Read when initTopAmimObject builds the slides, so a later change affects only slides built
   * after it; static initializers run when the class loads, so the value is set before any method
   * here runs.
   */
  public static int tabshideshowduration = 800;

  /**
   * context must be a MainActivity, or the cast throws and is caught. When getbottomhidenstate
   * returns false, it calls showhidebottomtabs(View.VISIBLE, 72) and starts whichever of the four
   * tab screens' show animator sets exist; when getFloatHidenStatus is false, it runs the float
   * show animation.
   */
  public static void Visiblebottomandfloat(Context context) {
    try {
      MainActivity mContext = (MainActivity) context;
      boolean bottomstate = mContext.getbottomhidenstate();
      if (!bottomstate) {
        mContext.showhidebottomtabs(View.VISIBLE, 72);
        if (Home_SingleColumnMintsList.animSetShowTop != null) {
          Home_SingleColumnMintsList.animSetShowTop.start();
        }
        if (DiscoverTrendingMints.animSetShowTop != null) {
          DiscoverTrendingMints.animSetShowTop.start();
        }
        if (ShowroomMainTags.animSetShowTop != null) {
          ShowroomMainTags.animSetShowTop.start();
        }
        if (ActivityFragment.animSetShowTop != null) {
          ActivityFragment.animSetShowTop.start();
        }
      }
      boolean floatstate = mContext.getFloatHidenStatus();
      if (!floatstate) {
        mContext.floatShowAnimation();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns a 350 ms linear AnimatorSet that steps the view's layout height from fromHeight to
   * toHeight in pixels, calling requestLayout on each frame; the caller must start it. Example: 0
   * to 200 grows the view to 200 px.
   */
  public static AnimatorSet initAnimationObject(final View view, int fromHeight, int toHeight) {
    ValueAnimator height = ValueAnimator.ofInt(fromHeight, toHeight).setDuration(350);
    height.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      public void onAnimationUpdate(ValueAnimator animation) {
        // The layer type is reset to none on each frame.
        view.setLayerType(View.LAYER_TYPE_NONE, null);
        int value = (Integer) animation.getAnimatedValue();
        view.getLayoutParams().height = value;
        view.requestLayout();
      }
    });
    AnimatorSet animation = new AnimatorSet();
    animation.setInterpolator(new LinearInterpolator());
    animation.play(height);
    return animation;
  }


  /**
   * Hides the soft keyboard using the focused view's window token; with no focused view, a new
   * unattached View is used so the call still has a view to take a token from.
   */
  public static void hideKeyboard(Activity activity) {
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
    View view = activity.getCurrentFocus();
    if (view == null) {
      view = new View(activity);
    }

    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  /**
   * Returns true only when the active network reports NET_CAPABILITY_VALIDATED, meaning the system
   * has checked that it reaches the internet; with no active network the capabilities are null and
   * the result is false. getActiveNetwork exists from API 23.
   */
  public static boolean isNetworkOnline1(Context context) {
    boolean status = false;
    try {
      ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      android.net.Network nw = cm.getActiveNetwork();
      NetworkCapabilities actNw = cm.getNetworkCapabilities(nw);

      status = actNw != null && actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);

    } catch (Exception e) {
      e.printStackTrace();
    }
    return status;
  }

  /**
   * Groups digits in threes with the default locale's separator: 1234567 gives "1,234,567" in an
   * English locale, and 0 gives "0".
   */
  public static String commaseprateforint(int number) {
    DecimalFormat formatter = new DecimalFormat("#,###,###");
    String yourFormattedString = formatter.format(number);
    return yourFormattedString;

  }

  /**
   * Rounds dp times the screen density: 16 dp at density 2.75 gives 44 px.
   */
  public static int dpToPx(int dp, Context mContext) {
    float density = mContext.getResources().getDisplayMetrics().density;
    return Math.round((float) dp * density);
  }

  /**
   * The current volume index of the music stream; 0 means that stream is silent.
   */
  public static int checkDeviceVolume(Context mContext) {
    int audio_value = 0;
    AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    audio_value = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

    return audio_value;
  }

  /**
   * Shows tagname in the limit_exced_popup layout, full screen with a transparent background;
   * setCancelable(false) leaves the OK button as the way to close it.
   */
  public static void Alert_Tag_popup(final Context _context, String tagname) {
    final Dialog ck_checkerror = new Dialog(_context);
    ck_checkerror.setCancelable(false);
    ck_checkerror.requestWindowFeature(Window.FEATURE_NO_TITLE);
    ck_checkerror.setContentView(R.layout.limit_exced_popup);
    ck_checkerror.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    ck_checkerror.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    ck_checkerror.getWindow().setGravity(Gravity.CENTER);
    ck_checkerror.show();

    Typeface type = Common_fonts.getHelveticaNeueLtstd65Medium(_context);
    TextView title = (TextView) ck_checkerror.findViewById(R.id.content);
    Button tv_check_failed_ok = (Button) ck_checkerror.findViewById(R.id.ok);
    title.setTypeface(type);
    title.setText(tagname);

    tv_check_failed_ok.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {

        ck_checkerror.dismiss();

      }
    });

  }

  /**
   * From API 30 (R), the shared public Documents folder; below that, the app's own Documents
   * folder in external storage, which can be null when that storage is not available.
   */
  public static File getRootFile(Context mContext) {
    File file_path = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      file_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
    } else {
      ContextWrapper cw = new ContextWrapper(mContext);
      file_path = cw.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
    }

    return file_path;
  }

  /**
   * Builds a path for a new video in a MintShowVideos folder under the same Documents folder as
   * getRootFile, named with the current time as yyyyMMddHHmmss plus ".mp4". Only the folder is
   * created, not the file, and two calls in the same second return the same path.
   */
  public static String getVideoRootFile(Context mContext) {
    final File dir;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
    } else {
      ContextWrapper cw = new ContextWrapper(mContext);
      dir = cw.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
    }
    String pathNo = dir.toString();
    File output_path = new File(pathNo + "/MintShowVideos");
    output_path.mkdirs();

    Date date = new Date();
    final String time_stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(date.getTime());
    final String myExternalFile_str = time_stamp + ".mp4";
    File myExternalFile = new File(output_path, myExternalFile_str);
    return myExternalFile.getAbsolutePath();
  }

  //check  video or image
  public static boolean CheckImageorVideo(String path) {
    // Guesses the media type from substrings: a listed image marker gives true, and anything else,
    // video markers included, gives false. Image markers are checked first, so "/video/a.jpg" is
    // true, and case counts only as listed, so ".Jpg" matches nothing.
    if (path.contains("image") || path.contains(".jpg") || path.contains(".JPG") ||
        path.contains(".jpeg") || path.contains(".JPEG") || path.contains(".png") || path.contains(".PNG") || path.contains(".bmp")
        || path.contains(".HEIC") || path.contains(".heic") || path.contains(".webp")) {
      return true;
    } else if (path.contains("video") || path.contains(".mp4") || path.contains(".MP4")
        || path.contains(".3gp") || path.contains(".3GP") || path.contains(".mov") ||
        path.contains(".MOV") || path.contains(".mkv") || path.contains(".MKV")) {
      return false;
    }
    return false;
  }

  /**
   * Decodes, samples and rotates the image through ImageRotateDump, writes it as a new JPEG with
   * StoreAndGetFilepath and returns that path; any Throwable, an OutOfMemoryError included, gives
   * null.
   */
  public static String CheckImageSizeandReduce(Context mContext, String filePath) {

    long mediasize = new File(filePath).length();
    try {
      Uri fileUri = Uri.fromFile(new File(filePath));
      Bitmap image = ImageRotateDump.handleSamplingAndRotationBitmap(mContext, fileUri);

      String result = StoreAndGetFilepath(image, mContext);
      return result;

    } catch (Throwable e) {
      Log.e("ERROR", "Error compressing file." + e.toString());
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Handles the 90, 180 and 270 EXIF orientations by rotating, and scales any other orientation so
   * its longer side is 1280 px. The rotate cases keep the size, and from API 28 (P) they use an
   * angle of 0, so the bitmap is copied without turning. Scale examples: 4000×3000 gives a factor
   * of 3.125 and 1280×960; 640×480 gives 0.5 and grows to 1280×960.
   */
  public static Bitmap Checkbitmaporientation(Bitmap bitmap, String image_path) {

    Log.e("Checking", "rotate>>>>" + bitmap);

    ExifInterface ei = null;
    int orientation;
    float MAX_SCALE = 1280;

    float scaleFactor = Math.max(bitmap.getWidth(), bitmap.getHeight()) / MAX_SCALE;

    try {
      ei = new ExifInterface(image_path);
    } catch (IOException e) {
      e.printStackTrace();
    }
    // A file that ExifInterface cannot open leaves ei null and counts as normal orientation, so
    // the image is scaled.
    orientation = ei == null ? ExifInterface.ORIENTATION_NORMAL
        : ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

    Matrix matrix = new Matrix();

    switch (orientation) {
      case ExifInterface.ORIENTATION_ROTATE_90:
        Log.e("rotate", "90");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          matrix.postRotate(0);
        } else {
          matrix.postRotate(90);
        }

        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
            matrix, true);
        break;
      case ExifInterface.ORIENTATION_ROTATE_270:
        Log.e("rotate", "270");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          matrix.postRotate(0);
        } else {
          matrix.postRotate(270);
        }

        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
            matrix, true);
        break;
      case ExifInterface.ORIENTATION_ROTATE_180:
        Log.e("rotate", "180");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          matrix.postRotate(0);
        } else {
          matrix.postRotate(180);
        }

        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
            matrix, true);
        break;
      default:
        Log.e("rotate", "default");
        bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / scaleFactor),
            (int) (bitmap.getHeight() / scaleFactor), true);
    }
    return bitmap;

  }

  /**
   * Writes the bitmap as a quality-100 JPEG into a mintshow_images folder under getRootFile and
   * returns its path. The name is the time as yyyyMMddHHmmss followed by a random 0–99 and ".jpg",
   * so two files in the same second share a name about once in a hundred, and then the older one
   * is deleted first. Write errors are printed and the path is still returned.
   */
  public static String StoreAndGetFilepath(Bitmap bmp, Context context) {
    int n = new Random().nextInt(100);
    String exten = ".jpg";
    File output_path;
    final File originnal_file;

    File dir = getRootFile(context);
    String rootFile = dir.toString();
    output_path = new File(rootFile + "/mintshow_images");
    output_path.mkdirs();
    Date date = new Date();
    String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(date.getTime());
    final String file_name = timeStamp + n + exten;
    originnal_file = new File(output_path, file_name);

    if (originnal_file.exists()) {
      originnal_file.delete();
    }
    try {
      FileOutputStream out = new FileOutputStream(originnal_file);
      bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
      out.flush();
      out.close();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return originnal_file.toString();
  }

  /**
   * Empties and removes four temp folders under getRootFile, each in its own try so one failure
   * does not stop the others. Only direct children are deleted; a subfolder with contents stays,
   * and then its parent cannot be removed either.
   */
  public static void DeleteAllTempFolders(Context context) {
    //Delete mintshow images
    try {
      File dir = getRootFile(context);
      String rootFile = dir.toString();
      File folder = new File(rootFile + "/mintshow_images");

      if (folder.exists() && folder.isDirectory()) {
        for (File child : folder.listFiles()) {
          child.delete();
        }
        folder.delete();
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
    //Delete mintshow temp files
    try {
      File dir = getRootFile(context);
      String rootFile = dir.toString();
      File folder = new File(rootFile + "/mintshow_TEMP");

      if (folder.exists() && folder.isDirectory()) {
        for (File child : folder.listFiles()) {
          child.delete();
        }
        folder.delete();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    //Delete MintShow_Twitter
    try {
      File dir = getRootFile(context);
      String rootFile = dir.toString();
      File folder1 = new File(rootFile + "/MintShow_Twitter");

      if (folder1.exists() && folder1.isDirectory()) {
        for (File child : folder1.listFiles()) {
          child.delete();
        }
        folder1.delete();
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

    //Delete Uplift_Twitter
    try {
      File dir = getRootFile(context);
      String rootFile = dir.toString();
      File folder2 = new File(rootFile + "/Uplift_Twitter");

      if (folder2.exists() && folder2.isDirectory()) {
        for (File child : folder2.listFiles()) {
          child.delete();
        }
        folder2.delete();
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Returns the users from userlist_ whose "@" plus name equals a word of typed_text, case
   * ignored, in text order; a word used twice adds its user twice. Empty pieces from repeated
   * whitespace throw on charAt(0) and are skipped by the per-word catch.
   */
  public static ArrayList<UserProfileInformation> getting_originallist(String typed_text,
                                                                       ArrayList<UserProfileInformation> userlist_) {
    ArrayList<UserProfileInformation> user_list = new ArrayList<>();
    String str_array[] = typed_text.split("\\s");
    for (int i = 0; i < str_array.length; i++) {
      try {
        if (str_array[i].charAt(0) == '@') {
          for (int j = 0; j < userlist_.size(); j++) {
            String var = str_array[i];
            if (var.equalsIgnoreCase("@" + userlist_.get(j).getUserName())) {
              user_list.add(userlist_.get(j));
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return user_list;
  }

  /**
   * Same as getting_originallist, for showrooms, matching "*" plus the showroom name.
   */
  public static ArrayList<star_showrooms> getting_originallist_showrooms(String typed_text,
                                                                         ArrayList<star_showrooms> showroomlist_) {
    ArrayList<star_showrooms> _showrooms = new ArrayList<>();
    String str_array[] = typed_text.split("\\s");
    for (int i = 0; i < str_array.length; i++) {
      try {
        if (str_array[i].charAt(0) == '*') {
          for (int j = 0; j < showroomlist_.size(); j++) {
            String var = str_array[i];
            if (var.equalsIgnoreCase("*" + showroomlist_.get(j).getName())) {
              _showrooms.add(showroomlist_.get(j));
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return _showrooms;
  }

  /**
   * Passes a high-five change to the static list hooks of the home, profile and discover screens,
   * skipping the screen named by fromScreen, which has already changed its own item. status "1"
   * becomes true, and null hooks are skipped.
   */
  public static void updateHifiInMints(String fromScreen, String status,
                                       String feed_id, int is_user_like_count) {
    boolean is_config = false;
    if (status.equalsIgnoreCase("1")) {
      is_config = true;
    } else {
      is_config = false;
    }

    // Home answers to two screen names: HomeSingleMintsList and HomeDoubleColumnMnts.
    if (!(fromScreen.equalsIgnoreCase("HomeSingleMintsList") || fromScreen.equalsIgnoreCase("HomeDoubleColumnMnts"))) {
      if (Home_SingleColumnMintsList.mintsListUpdate != null) {
        Home_SingleColumnMintsList.mintsListUpdate.mintHifiUpdate(feed_id, is_config, is_user_like_count);
      }
    }

    if (!fromScreen.equalsIgnoreCase("ProfileSingleMintsList")) {
      if (LogedInUserProfileMints.mintsListUpdate != null) {
        LogedInUserProfileMints.mintsListUpdate.mintHifiUpdate(feed_id, is_config, is_user_like_count);
      }
    }

    if (!fromScreen.equalsIgnoreCase("DiscoverDoubleMints")) {
      if (DiscoverTrendingMints.mintsListUpdate != null) {
        DiscoverTrendingMints.mintsListUpdate.mintHifiUpdate(feed_id, is_config, is_user_like_count);
      }
    }
  }

  /**
   * Same fan-out, for comment changes; add_position and the reply list are passed on unchanged.
   */
  public static void updateCommentInMints(String fromScreen, String feed_id, boolean isAdd, int add_position,
                                          ArrayList<Comment> userRepliedCommentArr) {

    if (!(fromScreen.equalsIgnoreCase("HomeSingleMintsList") || fromScreen.equalsIgnoreCase("HomeDoubleColumnMnts"))) {
      if (Home_SingleColumnMintsList.mintsListUpdate != null) {
        Home_SingleColumnMintsList.mintsListUpdate.mintCommentUpdate(feed_id, isAdd, add_position, userRepliedCommentArr);
      }
    }

    if (!fromScreen.equalsIgnoreCase("DiscoverDoubleMints")) {
      if (DiscoverTrendingMints.mintsListUpdate != null) {
        DiscoverTrendingMints.mintsListUpdate.mintCommentUpdate(feed_id, isAdd, add_position, userRepliedCommentArr);
      }
    }

    if (!fromScreen.equalsIgnoreCase("ProfileSingleMintsList")) {
      if (LogedInUserProfileMints.mintsListUpdate != null) {
        LogedInUserProfileMints.mintsListUpdate.mintCommentUpdate(feed_id, isAdd, add_position, userRepliedCommentArr);
      }
    }
  }

  /**
   * Same fan-out, for favorite changes.
   */
  public static void updateFavInMints(String fromScreen, String feed_id, int position) {

    if (!(fromScreen.equalsIgnoreCase("HomeSingleMintsList") || fromScreen.equalsIgnoreCase("HomeDoubleColumnMnts"))) {
      if (Home_SingleColumnMintsList.mintsListUpdate != null) {
        Home_SingleColumnMintsList.mintsListUpdate.mintFavupdate(feed_id, position);
      }
    }

    if (!fromScreen.equalsIgnoreCase("ProfileSingleMintsList")) {
      if (LogedInUserProfileMints.mintsListUpdate != null) {
        LogedInUserProfileMints.mintsListUpdate.mintFavupdate(feed_id, position);
      }
    }

    if (!fromScreen.equalsIgnoreCase("DiscoverDoubleMints")) {
      if (DiscoverTrendingMints.mintsListUpdate != null) {
        DiscoverTrendingMints.mintsListUpdate.mintFavupdate(feed_id, position);
      }
    }
  }

  /**
   * Same fan-out, for an edited mint text.
   */
  public static void updateEditedTextMints(String fromScreen, String feed_id) {
    if (!(fromScreen.equalsIgnoreCase("HomeSingleMintsList") || fromScreen.equalsIgnoreCase("HomeDoubleColumnMnts"))) {
      if (Home_SingleColumnMintsList.mintsListUpdate != null) {
        Home_SingleColumnMintsList.mintsListUpdate.mintEditUpdate(feed_id);
      }
    }

    if (!fromScreen.equalsIgnoreCase("DiscoverDoubleMints")) {
      if (DiscoverTrendingMints.mintsListUpdate != null) {
        DiscoverTrendingMints.mintsListUpdate.mintEditUpdate(feed_id);
      }
    }

    if (!fromScreen.equalsIgnoreCase("ProfileSingleMintsList")) {
      if (LogedInUserProfileMints.mintsListUpdate != null) {
        LogedInUserProfileMints.mintsListUpdate.mintEditUpdate(feed_id);
      }
    }
  }

  /**
   * Same fan-out, for an edited remint text.
   */
  public static void updateRemintEditedTextMints(String fromScreen, String feed_id) {
    if (!(fromScreen.equalsIgnoreCase("HomeSingleMintsList") || fromScreen.equalsIgnoreCase("HomeDoubleColumnMnts"))) {
      if (Home_SingleColumnMintsList.mintsListUpdate != null) {
        Home_SingleColumnMintsList.mintsListUpdate.remintEditUpdate(feed_id);
      }
    }

    if (!fromScreen.equalsIgnoreCase("DiscoverDoubleMints")) {
      if (DiscoverTrendingMints.mintsListUpdate != null) {
        DiscoverTrendingMints.mintsListUpdate.remintEditUpdate(feed_id);
      }
    }

    if (!fromScreen.equalsIgnoreCase("ProfileSingleMintsList")) {
      if (LogedInUserProfileMints.mintsListUpdate != null) {
        LogedInUserProfileMints.mintsListUpdate.remintEditUpdate(feed_id);
      }
    }
  }

  /**
   * Unlike the others, the home hook is called whatever fromScreen is, so a delete made on home
   * reaches it too.
   */
  public static void updateDeletedMints(String fromScreen, String feed_id) {
    if (Home_SingleColumnMintsList.mintsListUpdate != null) {
      Home_SingleColumnMintsList.mintsListUpdate.mintDeleteUpdate(feed_id);
    }

    if (!fromScreen.equalsIgnoreCase("DiscoverDoubleMints")) {
      if (DiscoverTrendingMints.mintsListUpdate != null) {
        DiscoverTrendingMints.mintsListUpdate.mintDeleteUpdate(feed_id);
      }
    }

    if (!fromScreen.equalsIgnoreCase("ProfileSingleMintsList")) {
      if (LogedInUserProfileMints.mintsListUpdate != null) {
        LogedInUserProfileMints.mintsListUpdate.mintDeleteUpdate(feed_id);
      }
    }
  }

  public static void updateOriginalDeletedRemints(String fromScreen, String feed_id) {
    // Here only HomeSingleMintsList skips home; a call from HomeDoubleColumnMnts still reaches the
    // home hook.
    if (!fromScreen.equalsIgnoreCase("HomeSingleMintsList")) {
      if (Home_SingleColumnMintsList.mintsListUpdate != null) {
        Home_SingleColumnMintsList.mintsListUpdate.mintOrginalDeletedReMintUpdate(feed_id);
      }
    }

    if (!fromScreen.equalsIgnoreCase("DiscoverDoubleMints")) {
      if (DiscoverTrendingMints.mintsListUpdate != null) {
        DiscoverTrendingMints.mintsListUpdate.mintOrginalDeletedReMintUpdate(feed_id);
      }
    }

    if (!fromScreen.equalsIgnoreCase("ProfileSingleMintsList")) {
      if (LogedInUserProfileMints.mintsListUpdate != null) {
        LogedInUserProfileMints.mintsListUpdate.mintOrginalDeletedReMintUpdate(feed_id);
      }
    }
  }

  /**
   * Same fan-out, for muting a user.
   */
  public static void updateMutedUserMints(String fromScreen, String user_id) {
    if (!(fromScreen.equalsIgnoreCase("HomeSingleMintsList") || fromScreen.equalsIgnoreCase("HomeDoubleColumnMnts"))) {
      if (Home_SingleColumnMintsList.mintsListUpdate != null) {
        Home_SingleColumnMintsList.mintsListUpdate.mintUpdateMuteUsermints(user_id);
      }
    }
    if (!fromScreen.equalsIgnoreCase("DiscoverDoubleMints")) {
      if (DiscoverTrendingMints.mintsListUpdate != null) {
        DiscoverTrendingMints.mintsListUpdate.mintUpdateMuteUsermints(user_id);
      }
    }
    if (!fromScreen.equalsIgnoreCase("ProfileSingleMintsList")) {
      if (LogedInUserProfileMints.mintsListUpdate != null) {
        LogedInUserProfileMints.mintsListUpdate.mintUpdateMuteUsermints(user_id);
      }
    }
  }

  /**
   * Only home and discover hear of a blocked user; the profile list does not.
   */
  public static void updateBlockedUserMints(String fromScreen, String user_id) {
    if (!(fromScreen.equalsIgnoreCase("HomeSingleMintsList") || fromScreen.equalsIgnoreCase("HomeDoubleColumnMnts"))) {
      if (Home_SingleColumnMintsList.mintsListUpdate != null) {
        Home_SingleColumnMintsList.mintsListUpdate.mintRemoveBlockedUserMints(user_id);
      }
    }
    if (!fromScreen.equalsIgnoreCase("DiscoverDoubleMints")) {
      if (DiscoverTrendingMints.mintsListUpdate != null) {
        DiscoverTrendingMints.mintsListUpdate.mintRemoveBlockedUserMints(user_id);
      }
    }
  }

  public static void updateBlockedUserFollowStatus(String fromScreen, String userId, boolean blocked_status) {

    if (!(fromScreen.equalsIgnoreCase("HomeSingleMintsList") || fromScreen.equalsIgnoreCase("HomeDoubleColumnMnts"))) {
      if (Home_SingleColumnMintsList.mintsListUpdate != null) {
        Home_SingleColumnMintsList.mintsListUpdate.mintUpdateBlockStatus(userId, blocked_status);
      }
    }
    if (!fromScreen.equalsIgnoreCase("DiscoverDoubleMints")) {
      if (DiscoverTrendingMints.mintsListUpdate != null) {
        DiscoverTrendingMints.mintsListUpdate.mintUpdateBlockStatus(userId, blocked_status);
      }
    }

    // The other user's profile list hears of the change only when it is the screen that made it.
    if (fromScreen.equalsIgnoreCase("OtherUserProfileMints")) {
      if (OtherUserProfileMints.mintsListUpdate != null) {
        OtherUserProfileMints.mintsListUpdate.mintUpdateBlockStatus(userId, blocked_status);
      }
    }
  }

  /**
   * Reaches the single mint page and YouFragment whatever the source; the other screens follow the
   * skip rules below, each with its own set of names.
   */
  public static void updateFollowStatus(String fromScreen, String userId, String status) {
    //single mint page

    if (SingleColumnMintsList.followUpdate != null) {
      SingleColumnMintsList.followUpdate.mintFollowUpdate(userId, status);
    }
    if (YouFragment.followUpdate != null) {
      YouFragment.followUpdate.mintFollowUpdate(userId, status);
    }

    //other profile mints
    if (fromScreen.equalsIgnoreCase("OtherUserProfileMints")) {
      // The profile header is updated only when the list hook is set and its follow_or_incircle
      // view exists.
      if (OtherUserProfileMints.mintsListUpdate != null) {
        if (OtherUserProfileDetail.follow_or_incircle != null) {
          OtherUserProfileDetail.otherFollowUiUpdate(status);
        }
        OtherUserProfileMints.mintsListUpdate.mintFollowUpdate(userId, status);
      }
    }

    //home mints
    if (!(fromScreen.equalsIgnoreCase("HomeSingleMintsList") || fromScreen.equalsIgnoreCase("HomeDoubleColumnMnts"))) {
      if (Home_SingleColumnMintsList.mintsListUpdate != null) {
        Home_SingleColumnMintsList.mintsListUpdate.mintFollowUpdate(userId, status);
      }
    }

    //discover mints
    if (!(fromScreen.equalsIgnoreCase("DISCOVER_SINGLE_MINT") || fromScreen.equalsIgnoreCase("DiscoverDoubleMints"))) {
      // Discover is skipped for either of its two names.
      if (DiscoverTrendingMints.mintsListUpdate != null) {
        DiscoverTrendingMints.mintsListUpdate.mintFollowUpdate(userId, status);
      }
    }

    //profile mints
    if (!(fromScreen.equalsIgnoreCase("ProfileDoubleMints") || fromScreen.equalsIgnoreCase("ProfileSingleMintsList"))) {
      // Profile is skipped for either of its two names.
      if (LogedInUserProfileMints.mintsListUpdate != null) {
        LogedInUserProfileMints.mintsListUpdate.mintFollowUpdate(userId, status);
      }
    }
  }

  /**
   * Tells the two mint list screens to turn video sound off, via videoAudioState(true); null hooks
   * are skipped.
   */
  public static void mintsListVideoSoundOff() {
    if (Home_SingleColumnMintsList.videoState != null) {
      Home_SingleColumnMintsList.videoState.videoAudioState(true);
    }
    if (SingleColumnMintsList.videoState != null) {
      SingleColumnMintsList.videoState.videoAudioState(true);
    }
  }

  /**
   * Asks the main activity and YouFragment, when their hooks are set, to run muteDialog.
   */
  public static void muteDialogs() {
    if (MainActivity.muteDialogs != null) {
      MainActivity.muteDialogs.muteDialog();
    }

    if (YouFragment.muteDialogs != null) {
      YouFragment.muteDialogs.muteDialog();
    }
  }

  /**
   * The guard for the showroom openers: true for 3 seconds after one of them runs, during which
   * all of them return at once.
   */
  private static boolean is_showclicked = false;

  private static String is_user_in_streak = "";
  private static String streak_days_suffix = "";

  public static boolean isAppWentBackground = false;
  /**
   * Passed to GuestAccessDialog by gotoRemint.
   */
  public static String guest = "Guest";

  public static String numberFormat = "###,###,###,###,###,###,###";

  /**
   * Opens one of three companion apps chosen by appType ("yaac", "money" or "aclub", case ignored)
   * through a custom-scheme deep link, passing URL-encoded app and sso tokens to two of them. If
   * no app handles the link, startActivity throws and the store page of that app opens instead.
   * Any other appType leaves both targets empty.
   */
  public static void deepLinkNavigate(final Context mContext, String appType
      , String ssoToken, String appToken) {
    String appPackageName = "";
    String deepLink = "";
    String encodedAppToken = "";
    String encodedSsoToken = "";

    // URLEncoder.encode(String, Charset) exists only from API 33. Below that, the overload taking
    // a charset name is used.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      encodedAppToken = URLEncoder.encode(appToken, StandardCharsets.UTF_8);
      encodedSsoToken = URLEncoder.encode(ssoToken, StandardCharsets.UTF_8);
    } else {
      try {
        encodedAppToken = URLEncoder.encode(appToken, "UTF-8");
        encodedSsoToken = URLEncoder.encode(ssoToken, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    }

    if (appType.equalsIgnoreCase("yaac")) {
      deepLink = "youareaceo://auth?app_token=" + encodedAppToken + "&sso_token=" + encodedSsoToken;
      appPackageName = "https://play.google.com/store/apps/details?id=app.youareaceo.mobile";
    } else if (appType.equalsIgnoreCase("money")) {
      deepLink = "moneyceo://applink";
      appPackageName = "https://play.google.com/store/apps/details?id=com.moneyceo.yaac";
    } else if (appType.equalsIgnoreCase("aclub")) {
      deepLink = "theaclubapp://auth?app_token=" + encodedAppToken + "&sso_token=" + encodedSsoToken;
      appPackageName = "https://play.google.com/store/apps/details?id=com.theaclub.app";
    }

    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(deepLink));
    // NEW_TASK lets a non-Activity Context start the intent.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    try {
      mContext.startActivity(intent);
    } catch (Exception e) {
      // Reached when the app is not installed and startActivity throws ActivityNotFoundException.
      mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appPackageName)));
    }
  }

  /**
   * Base64-encodes the UTF-8 bytes of hiveUrl with Base64.DEFAULT and puts the result as a path
   * segment on the fixed web redirect address, followed by appType and "my-subscriptions".
   */
  public static String manageSubLink(String hiveUrl, String appType) {

    String manage_sub_url = "https://web.app.example/redirect-to-web/";

    String base64_hive_url = Base64.encodeToString(hiveUrl.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    manage_sub_url = manage_sub_url + base64_hive_url + "/" + appType + "/my-subscriptions";

    return manage_sub_url;
  }

  public static void checkAppUpdate(final Context mContext) throws ExecutionException {
  }

  public static void statusBarUpdate(Window window, Context context) {
  }
}
