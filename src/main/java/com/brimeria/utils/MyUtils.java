/*
 * Turns post, comment and remint text into styled, tappable text for Android TextView widgets. An
 * indexer (getIndexes, the two getIndexes2, getIndexes3) splits the text on spaces into UserIndex
 * entries, each holding a start, an end and the piece's text. The styling methods then attach one
 * ClickableSpan per entry. Its updateDrawState colors markers ('@', '#', '*') and links, and its
 * onClick, where present, opens profiles, hashtag lists, showrooms, links or the mint through
 * ComanMethods. Ranges must go on the text they were measured on: the StringBuffer the indexer
 * filled, or text equal to it offset for offset.
 */
package com.brimeria.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.brimeria.R;
import com.brimeria.complimint.modal.CommentUser;
import com.brimeria.interfaces.ScrollPos;
import com.brimeria.mints.adapters.MintDetailAdapter_two;
import com.brimeria.models.Detailed_Mint_list;
import com.brimeria.models.RemintInformation;
import com.brimeria.models.star_showrooms;
import com.brimeria.showrooms.ShowroomtFoundActivity;
import com.brimeria.view_modals.MintsViewModals;

import java.util.ArrayList;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Holds no fields, so each instance method works only on its arguments and any MyUtils object will
 * do; getIndexes and getRemoveComma are static and need no instance.
 */
public class MyUtils {

    public static ArrayList<UserIndex> getIndexes(String str) {

        // sb is never returned; its length only tracks where the next piece starts in the rebuilt
        // text, so each append must come after the add that reads sb.length().
        StringBuffer sb = new StringBuffer();
        ArrayList<UserIndex> arrayList = new ArrayList<>();
        // Text with no '@', '*' or '#' goes to the last branch, which keeps empty pieces, so runs
        // of spaces keep their width there.
        if (str.contains("@") || str.contains("*") || str.contains("#")) {
            String[] splits = str.split(" ");

            // getRemoveComma drops empty pieces, which collapses runs of spaces, and cuts marker
            // words at commas so each tag in a list such as "@ann,@bob" gets its own entry.
            splits = MyUtils.getRemoveComma(splits);
            for (int i = 0; i < splits.length; i++) {
                // The '@', '#' and '*' branches, like the link and plain-word branches, record the
                // whole piece with its own text as the type; only the branch for a marker inside a
                // word differs.
                if (splits[i].length() > 0 && splits[i].charAt(0) == '@') {

                    arrayList.add(new UserIndex(sb.length(), (sb.length() + splits[i].length()), splits[i]));
                    sb.append(splits[i]);
                } else if (splits[i].length() > 0 && splits[i].charAt(0) == '#') {

                    arrayList.add(new UserIndex(sb.length(), (sb.length() + splits[i].length()), splits[i]));
                    sb.append(splits[i]);
                } else if (splits[i].length() > 0 && splits[i].charAt(0) == '*') {

                    arrayList.add(new UserIndex(sb.length(), (sb.length() + splits[i].length()), splits[i]));
                    sb.append(splits[i]);
                } else if (splits[i].length() > 0 && (splits[i].contains("@") || splits[i].contains("*")
                        || splits[i].contains("#"))) {

                    // tag inside a word: span starts at the first tag character
                    int m = smallestNumber(splits[i].indexOf('#'),splits[i].indexOf('@'),splits[i].indexOf('*'));
                    // The type is the literal "Other", whose first character is no marker, so the
                    // styling code draws it as plain text. Example: piece "ab#c" at offset 10
                    // gives m = 2 and the range [12, 14).
                    arrayList.add(new UserIndex((sb.length()+m), (sb.length() + splits[i].length()), "Other"));
                    sb.append(splits[i]);

                } else if (splits[i].toLowerCase().contains("http") || splits[i].toLowerCase().contains("https") || splits[i].toLowerCase().contains("www")) {
                    arrayList.add(new UserIndex(sb.length(), (sb.length() + splits[i].length()), splits[i]));
                    sb.append(splits[i]);
                } else {


                    arrayList.add(new UserIndex(sb.length(), (sb.length() + splits[i].length()), splits[i]));
                    sb.append(splits[i]);
                }
                // Pieces from split(" ") never contain a space, so the check can only succeed
                // where getRemoveComma cut a word. After "@ann" the next piece "," starts at
                // offset 4 of str, so no space goes between them and later offsets stay in step
                // with str.
                if (!isJoinedToNext(str, splits, i, sb.length())) {
                    sb.append(" ");
                }
            }
        } else {
            // Every piece, empty ones included, gets an entry and a trailing space, so "a  b"
            // gives "a" [0,1), "" [2,2) and "b" [3,4), matching str.
            String[] splits = str.split(" ");
            for (int i = 0; i < splits.length; i++) {

                arrayList.add(new UserIndex(sb.length(), (sb.length() + splits[i].length()), splits[i]));
                sb.append(splits[i]);
                sb.append(" ");
            }
        }

        return arrayList;
    }

    /**
     * Same walk as getIndexes without the marker-inside-word and link branches: every non-empty
     * piece is recorded whole, with its text as the type.
     */
    public ArrayList<UserIndex> getIndexes2(String str) {

        StringBuffer sb = new StringBuffer();
        ArrayList<UserIndex> arrayList = new ArrayList<>();
        if (str.contains("@") || str.contains("*") || str.contains("#")) {
            String[] splits = str.split(" ");

            splits = MyUtils.getRemoveComma(splits);
            for (int i = 0; i < splits.length; i++) {
                // Empty pieces, which getRemoveComma can still produce from a doubled comma such
                // as "@a,,b", are skipped without a separator, so they move no offset.
                if (splits[i].length() > 0) {
                    if (splits[i].charAt(0) == '@') {

                        arrayList.add(new UserIndex(sb.length(), (sb.length() + splits[i].length()), splits[i]));
                        sb.append(splits[i]);
                    } else if (splits[i].charAt(0) == '#') {

                        arrayList.add(new UserIndex(sb.length(), (sb.length() + splits[i].length()), splits[i]));
                        sb.append(splits[i]);
                    } else if (splits[i].charAt(0) == '*') {

                        arrayList.add(new UserIndex(sb.length(), (sb.length() + splits[i].length()), splits[i]));
                        sb.append(splits[i]);
                    } else {

                        arrayList.add(new UserIndex(sb.length(), (sb.length() + splits[i].length()), splits[i]));
                        sb.append(splits[i]);
                    }
                    // As in getIndexes, the space is left out only where the next piece follows at
                    // once in str, as it does after a comma split.
                    if (!isJoinedToNext(str, splits, i, sb.length())) {
                        sb.append(" ");
                    }
                }
            }
        } else {
            String[] splits = str.split(" ");
            for (int i = 0; i < splits.length; i++) {

                arrayList.add(new UserIndex(sb.length(), (sb.length() + splits[i].length()), splits[i]));
                sb.append(splits[i]);
                sb.append(" ");
            }
        }

        return arrayList;
    }

    // true when the next piece follows at once in str at position at, as parts of a comma-split word do
    private static boolean isJoinedToNext(String str, String[] splits, int i, int at) {
        // Since pieces never hold a space, startsWith can only match where str has no space at
        // position at. For the last piece i + 1 is out of range, so a trailing space is always
        // appended after it.
        return i + 1 < splits.length && str.startsWith(splits[i + 1], at);
    }

    public static String[] getRemoveComma(String[] splits) {
        ArrayList<String> list = new ArrayList<>();


        // Any exception is printed and the pieces gathered so far are returned.
        try {


            for (int i = 0; i < splits.length; i++) {
                if (splits[i].length() > 0) {
                    if ((splits[i].charAt(0) == '@' || splits[i].charAt(0) == '#' || splits[i].charAt(0) == '*')
                            && splits[i].contains(",")) {

                        String[] commasplits = splits[i].split(",");
                        for (int j = 0; j < commasplits.length; j++) {
                            list.add(commasplits[j]);
                            // The comma goes only between parts, since split has already dropped
                            // any trailing one.
                            if (j < commasplits.length - 1) {
                                list.add(",");
                            }
                        }
                    } else {
                        list.add(splits[i]);
                    }
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list.toArray(new String[list.size()]);
    }


    /**
     * Returns the id of the first remint user whose name, with spaces removed, equals name
     * ignoring case; e.g. name "redfox" matches a user named "Red Fox". Returns "" when no user
     * matches.
     */
    public static String getRemintUserId(ArrayList<RemintInformation> remintInformations, String name) {
        String userId = "";
        for (int i = 0; i < remintInformations.size(); i++) {
            // Only the stored name loses its spaces; name is compared as given, so a name that
            // still holds a space never matches.
            if (name.equalsIgnoreCase(remintInformations.get(i).getUserName().replaceAll(" ", ""))) {
                userId = remintInformations.get(i).getUserId();
                break;
            }
        }
        return userId;
    }

    /**
     * Styling only: each span's onClick is empty. Every word is drawn white when
     * is_background_image is non-empty. Otherwise links are blue, tags are bold (black, or the
     * link color for '*'), and the rest is black.
     */
    public void setTextWithColorOnlyNoReiction(MultiAutoCompleteTextView tv, String source, String is_background_image, Activity activity) {
        // Space runs are collapsed before unescapeJava, so escape sequences in the stored text,
        // such as a backslash-n, become real characters only afterwards. A word next to such a
        // line break then stays one piece, since only spaces split.
        final String source_new = StringEscapeUtils.unescapeJava(source.replaceAll(" +", " "));
        final ArrayList<UserIndex> list = getIndexes(source_new);
        // The text shown gets one extra trailing space; the ranges come from source_new and lie
        // before it.
        source = source_new + " ";
        SpannableString ss = new SpannableString(source);
        for (int i = 0; i < list.size(); i++) {
            final int pos = i;
            ClickableSpan clickableSpan;
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at a span's edges in this editable view
            // outside the span.
            ss.setSpan(clickableSpan = new ClickableSpan() {

                // Taps do nothing. LinkMovementMethod still routes them here; the span exists for
                // updateDrawState.
                @Override
                public void onClick(View view) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    String strClicked = null;

                    // Line breaks, literal backslash-n and backslashes are stripped, so a piece
                    // that begins with a newline before "@ann" is tested as "@ann".
                    strClicked = list.get(pos).getType().replace("\n", "").replace("\\n", "").replace("\\", "");
                    if (strClicked.toString().toLowerCase().startsWith("http://") || strClicked.toString().toLowerCase().startsWith("https://") || strClicked.toString().toLowerCase().startsWith("www.")) {
                        if (!is_background_image.isEmpty()) {
                            ds.setColor(Color.parseColor("#ffffff"));
                        } else {
                            ds.setColor(Color.BLUE);
                        }
                    } else {

                        // A marker counts only when a letter or digit follows it: "@ann" is bold,
                        // while "@" and "@!" are plain. Entries typed "Other" fall to the plain
                        // branch.
                        if (strClicked.length() > 1 && Character.isLetterOrDigit(strClicked.charAt(1))
                                && (strClicked.charAt(0) == '*' || strClicked.charAt(0) == '#' || strClicked.charAt(0) == '@')) {
                            if (!is_background_image.isEmpty()) {
                                ds.setColor(Color.parseColor("#ffffff"));
                                ds.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(activity));
                            } else {
                                if (strClicked.startsWith("@")) {
                                    ds.setColor(Color.BLACK);
                                } else if (strClicked.startsWith("#")) {
                                    ds.setColor(Color.BLACK);
                                } else {
                                    // '*' tags take the paint's own link color.
                                    ds.setColor(ds.linkColor);
                                }
                                ds.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(activity));
                            }
                        } else {

                            if (!is_background_image.isEmpty()) {
                                ds.setColor(Color.parseColor("#ffffff"));

                            } else {
                                ds.setColor(Color.BLACK);

                            }
                        }
                    }

                    ds.setUnderlineText(false);
                }

            }, list.get(i).getStart(), list.get(i).getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(ss);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; the transparent
        // highlight hides the press color.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(Color.TRANSPARENT);

    }


    /**
     * Styling only, like setTextWithColorOnlyNoReiction, but without collapsing spaces and without
     * a link color. The view shows the text getIndexes3 rebuilds, not source. Where the text has a
     * marker, space runs shrink to one, and a trailing space is added in either branch.
     */
    public void setTextWithColorOnlyNoReiction4EmojiExploview(TextView tv, String source, Activity activity, String is_background_image) {
        final String source_new = StringEscapeUtils.unescapeJava(source);

        StringBuffer nonModifySourch = new StringBuffer();
        // nonModifySourch must be read after getIndexes3 fills it, since the ranges are offsets
        // into that buffer.
        final ArrayList<UserIndex> list = getIndexes3(source_new, nonModifySourch);
        // Text and ranges both come from the same buffer, so every range fits the shown text.
        SpannableString ss = new SpannableString(nonModifySourch.toString());
        for (int i = 0; i < list.size(); i++) {
            final int pos = i;
            ClickableSpan clickableSpan;
            ss.setSpan(clickableSpan = new ClickableSpan() {

                @Override
                public void onClick(View view) {


                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    String strClicked = null;

                    strClicked = list.get(pos).getType().replace("\n", "").replace("\\n", "").replace("\\", "");


                    // getIndexes3 has no link case, so a link in text that has a marker is cut
                    // into pieces such as "http" and "://x.y" and drawn as plain text.
                    if (strClicked.length() > 1 && Character.isLetterOrDigit(strClicked.charAt(1)) && (strClicked.startsWith("#") || strClicked.startsWith("*") || strClicked.startsWith("@"))) {
                        if (!is_background_image.isEmpty()) {
                            ds.setColor(Color.parseColor("#ffffff"));
                            ds.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(activity));
                        } else {
                            if (strClicked.startsWith("@")) {
                                ds.setColor(Color.BLACK);
                            } else if (strClicked.startsWith("#")) {
                                ds.setColor(Color.BLACK);
                            } else {
                                ds.setColor(ds.linkColor);
                            }
                            ds.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(activity));
                        }
                    } else {

                        if (!is_background_image.isEmpty()) {
                            ds.setColor(Color.parseColor("#ffffff"));

                        } else {
                            ds.setColor(Color.BLACK);

                        }
                    }


                    ds.setUnderlineText(false);
                }

            }, list.get(i).getStart(), list.get(i).getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(ss);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(Color.TRANSPARENT);
    }

    private ArrayList<UserIndex> getSplitText(String source_new, String str) {
        ArrayList<UserIndex> list = new ArrayList<>();
        String[] splits = source_new.split(" ");
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < splits.length; i++) {
            arrayList.add(splits[i]);
            if (!str.equalsIgnoreCase("cmt")) { // comment text gets no separator entries
                arrayList.add(" ");
            }
        }
        for (int i = 0; i < arrayList.size(); i++) {
            // trim().isEmpty() skips the " " slots and empty pieces before charAt(0), which would
            // throw on an empty string.
            if (!arrayList.get(i).trim().isEmpty() && arrayList.get(i).charAt(0) == '@') {
                list.add(new UserIndex(i, i, arrayList.get(i)));
            }
        }

        return list;
    }


    /**
     * Builds the text of a mint detail row. Colors follow the background theme color of
     * mint_list.get(position). Taps open showrooms, hashtags, profiles or links, and each handled
     * tap then refreshes mintDetailAdapter.
     */
    public void setTextWithColorDetailNew(TextView tv, String source, Activity activity, ArrayList<UserProfileInformation> userInformations, ArrayList<star_showrooms> sigshowroom, ArrayList<Detailed_Mint_list> mint_list, MintDetailAdapter_two mintDetailAdapter, int position) {
        try {
            final StringBuffer nonModifySourch = new StringBuffer();
            // For trimmed, single-spaced text, the buffer getIndexes2 rebuilds equals source_new
            // plus one trailing space, so the spans go on source_new directly. Example "hi @ann!":
            // the entries are "hi" [0,2), "" [2,2), "@ann" [3,7) and "!" [7,8), the same offsets
            // as in source_new.
            String source_new = StringEscapeUtils.unescapeJava(source.trim().replaceAll(" +", " ").trim());
            int index = 0;
            int count = 0;
            // Only the first "Edited" is marked: count adds its six letters, so "nice Edited"
            // gives [5,11). Without it both values stay 0 and the color span below covers nothing.
            if (source_new.contains("Edited")) {
                index = source_new.indexOf("Edited");
                count = index + 6;
            }
            // The buffer is filled only to measure offsets; it is never shown.
            final ArrayList<UserIndex> list = getIndexes2(source_new, nonModifySourch);
            SpannableString ss = new SpannableString(source_new);

            for (int i = 0; i < list.size(); i++) {
                final int pos = i;
                ClickableSpan clickableSpan;
                clickableSpan = new ClickableSpan() {

                    @Override
                    public void onClick(View view) {

                        String strClicked = null;
                        strClicked = list.get(pos).getType().replace("\n", "").replace("\\n", "").replace("\\", "");
                        // One-character entries such as "a" or "!" do nothing when tapped; tag is
                        // the entry without its first character.
                        if (strClicked.length() > 1) {
                            String tag = strClicked.substring(1, strClicked.length());

                            // Showroom tags open the signature page when isSigntureShowroom
                            // answers "yes" (in any case), and the ordinary showroom page
                            // otherwise. Both take the tag text; when offline, a toast is shown
                            // instead.
                            if (strClicked.charAt(0) == '*' && strClicked.length() > 1) {

                                String showroom_id = "";
                                String ifSignature = "";
                                if (sigshowroom != null) {
                                    showroom_id = ComanMethods.getShowroomid(sigshowroom, tag);
                                }
                                ifSignature = ComanMethods.isSigntureShowroom(sigshowroom, tag);
                                if (AppCommon.isNetworkAvailable(activity)) {

                                    if (ifSignature.equalsIgnoreCase("yes")) {
                                        ComanMethods.gotoSignatureShowroom(activity, tag);
                                    } else {

                                        ComanMethods.gotoParticularShowroom(activity, tag);
                                    }
                                } else {
                                    CommanFun.showCurtonToast(activity, "Please check Internet Connection !!!");
                                }
                                // The adapter refresh runs whether or not navigation happened; its
                                // exceptions are only printed.
                                try {
                                    mintDetailAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (strClicked.charAt(0) == '#' && strClicked.length() > 1) {

                                // guards against repeated taps for a short time
                                if (ComanMethods.is_hasclicked == false) {
                                    // The static flag is set before any other check. For 3000 ms
                                    // every further hashtag tap on this path is ignored, even when
                                    // this tap failed the tag check or found no network.
                                    ComanMethods.is_hasclicked = true;

                                    // The tag may hold no other '#': "fun" passes, "fun#day"
                                    // splits in two and opens nothing, and "fun#" passes because
                                    // split drops the trailing empty string.
                                    if (tag.split("#").length <= 1) {
                                        if (AppCommon.isNetworkAvailable(activity)) {
                                            // The hashtag list is opened with "HASHTAG_MINTS", the
                                            // tag and position 0, and with no view model.
                                            ComanMethods.gotoMintDetail(null, activity, "HASHTAG_MINTS", tag, 0, null);
                                        } else {
                                            Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    try {
                                        mintDetailAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // new Handler() binds to the looper of the thread running
                                    // onClick, the UI thread for taps, so the flag is reset on
                                    // that thread.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            ComanMethods.is_hasclicked = false;
                                        }
                                    }, 3000);
                                }


                            } else if (strClicked.charAt(0) == '@' && strClicked.length() > 1) {

                                // Same check for '@': "ann@x" opens nothing.
                                if (tag.split("@").length <= 1) {
                                    if (AppCommon.isNetworkAvailable(activity)) {
                                        // With str "" the slots count a " " after each word, while
                                        // pos counts entries of list, where this getIndexes2 gives
                                        // most words two entries (the leading run and the rest,
                                        // perhaps empty). For "hi @ann", the tap has pos 2
                                        // (entries "hi", "", "@ann", ""), and getSplitText gives
                                        // "@ann" slot 2. So the first pass compares the tag with
                                        // userInformations entry 0.
                                        ArrayList<UserIndex> userIndexList = MyUtils.this.getSplitText(source_new, "");
                                        boolean selected = false;

                                        for (int i = 0; i < userIndexList.size(); i++) {

                                            // userInformations is read at the mention's own index
                                            // i, and only when the slot equals pos. It is
                                            // therefore read as one user per mention, in the order
                                            // the mentions appear.
                                            if (userIndexList.get(i).getStart() == pos && tag.replace("@", "").equalsIgnoreCase(userInformations.get(i).getUserName().replace(" ", "").replace("@", ""))) {
                                                ComanMethods.gotoProfile(userInformations.get(i).getUserId(), activity);
                                                selected = true;
                                            }
                                        }
                                        // Fallback: every user whose name, with spaces and '@'
                                        // removed, equals the tag ignoring case gets a gotoProfile
                                        // call; the loop does not stop at the first match.
                                        if (!selected) {
                                            for (int i = 0; i < userInformations.size(); i++) {
                                                if (tag.replace("@", "").equalsIgnoreCase(userInformations.get(i).getUserName().replace(" ", "").replace("@", ""))) {
                                                    ComanMethods.gotoProfile(userInformations.get(i).getUserId(), activity);

                                                }
                                            }
                                        }
                                    } else {
                                        CommanFun.showCurtonToast(activity, "Please check Internet Connection !!!");
                                    }
                                }
                                try {
                                    mintDetailAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                if (strClicked.toString().startsWith("http://") || strClicked.toString().startsWith("https://") || strClicked.toString().startsWith("www.")) {
                                    // A youtu.be link is sent to the com.google.android.youtube
                                    // package, with FLAG_ACTIVITY_NEW_TASK.
                                    if (strClicked.toString().contains("youtu.be")) {
                                        Intent intent1 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(strClicked.toString()));
                                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent1.setPackage("com.google.android.youtube");
                                        activity.startActivity(intent1);
                                    } else {
                                        if (!strClicked.toString().startsWith("http") && !strClicked.toString().startsWith("www.")) {

                                            String url = strClicked.replace("\n", "");
                                            Intent i = new Intent(Intent.ACTION_VIEW);
                                            i.setData(Uri.parse(url.toString()));
                                            activity.startActivity(i);
                                        } else {
                                            Intent i = new Intent(Intent.ACTION_VIEW);
                                            i.setData(Uri.parse(strClicked.startsWith("www.") ? "http://" + strClicked : strClicked.toString()));
                                            activity.startActivity(i);
                                        }
                                    }
                                    try {
                                        mintDetailAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                            }
                        }


                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        String strClicked = null;

                        strClicked = list.get(pos).getType().replace("\n", "").replace("\\n", "").replace("\\", "");

                        // hasLetter requires a second character that is a letter or digit, so "#"
                        // alone or "#!" is not drawn as a tag.
                        boolean hasLetter = strClicked.length() > 1 && Character.isLetterOrDigit(strClicked.charAt(1));

                        boolean isWeblink = (strClicked.toString().toLowerCase().startsWith("http") || strClicked.toString().toLowerCase().startsWith("https") || strClicked.toString().toLowerCase().startsWith("www."));
                        // Tags are tested first and get the bold face. Links are blue and
                        // underlined, and anything else is black. A non-empty theme color turns
                        // every kind white.
                        if (hasLetter && (strClicked.startsWith("#") || strClicked.startsWith("*") || strClicked.startsWith("@"))) {
                            // mint_list.get(position) is read on every redraw, so position must
                            // stay a valid index of mint_list while the text is shown.
                            if (!mint_list.get(position).getBackground_theme_color().isEmpty()) {
                                ds.setColor(Color.parseColor("#ffffff"));
                                ds.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(activity));
                            } else {
                                if (strClicked.startsWith("@")) {
                                    ds.setColor(Color.BLACK);
                                } else if (strClicked.startsWith("#")) {
                                    ds.setColor(Color.BLACK);
                                } else {
                                    ds.setColor(ds.linkColor);
                                }
                                ds.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(activity));
                            }
                            ds.setUnderlineText(false);
                        } else if (hasLetter && isWeblink) {
                            // Links with a letter or digit in second place and all other links get
                            // the same color and underline.
                            if (!mint_list.get(position).getBackground_theme_color().isEmpty()) {
                                ds.setColor(Color.parseColor("#ffffff"));
                            } else {
                                ds.setColor(Color.BLUE);
                            }

                            ds.setUnderlineText(true);
                        } else if (isWeblink) {
                            if (!mint_list.get(position).getBackground_theme_color().isEmpty()) {
                                ds.setColor(Color.parseColor("#ffffff"));
                            } else {
                                ds.setColor(Color.BLUE);
                            }
                            ds.setUnderlineText(true);
                        } else {

                            if (!mint_list.get(position).getBackground_theme_color().isEmpty()) {
                                ds.setColor(Color.parseColor("#ffffff"));
                            } else {
                                ds.setColor(Color.BLACK);
                            }
                            ds.setUnderlineText(false);
                        }
                    }


                };
                // A setSpan that fails, for instance on a range past the end, is printed; that
                // entry simply has no span, and the loop goes on.
                try {
                    ss.setSpan(clickableSpan, list.get(i).getStart(), list.get(i).getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            }
            // The regular face covers the whole text and is added after the clickable spans; tags
            // still set the bold face in updateDrawState.
            setSpanforCutOffIssue(activity, ss, 0, ss.length());
            // The color comes from the R.color.color_edited resource, and flags 0 gives the
            // default span behavior.
            ss.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_edited)), index, count, 0);
            tv.setText(ss);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setHighlightColor(Color.TRANSPARENT);
        } catch (Exception e) {
            // Any exception while building leaves tv showing its previous text.
            e.printStackTrace();
        }
    }

    /**
     * Builds comment text with the public getIndexes2, so comma-joined tags are split and every
     * other word is one entry. '*' words have no tap action here, links open only in a browser,
     * and no adapter is refreshed.
     */
    public void setTextWithColorRedirecitonComment(TextView tv, String source, Activity activity, ArrayList<CommentUser> userInformations) {
        try {
            // Trimming and collapsing come first, so text of spaces only clears the view through
            // the else branch.
            source = source.trim().replaceAll(" +", " ").trim();
            if (source.length() > 0) {
                final String source_new = StringEscapeUtils.unescapeJava(source);
                final ArrayList<UserIndex> list = getIndexes2(source_new);
                SpannableString ss = new SpannableString(source_new);
                for (int i = 0; i < list.size(); i++) {
                    final int pos = i;
                    ClickableSpan clickableSpan = new ClickableSpan() {

                        @Override
                        public void onClick(View view) {

                            String strClicked = null;

                            strClicked = list.get(pos).getType().replace("\n", "").replace("\\n", "").replace("\\", "");
                            // tag drops only the first character, so "#fun" gives "fun".
                            String tag = strClicked.substring(1, strClicked.length());

                            if (strClicked.charAt(0) == '#' && strClicked.length() > 1) {
                                if (tag.split("#").length <= 1) {
                                    if (AppCommon.isNetworkAvailable(activity)) {
                                        ComanMethods.gotoMintDetail(null, activity, "HASHTAG_MINTS", tag, 0, null);
                                    } else {
                                        Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
                                    }
                                }
                            } else if (strClicked.charAt(0) == '@' && strClicked.length() > 1) {

                                if (tag.split("@").length <= 1) {
                                    if (AppCommon.isNetworkAvailable(activity)) {
                                        // With "cmt" the slots are word indexes. That matches pos
                                        // here, since this getIndexes2 gives one entry per word:
                                        // for "hi @ann" both are 1.
                                        ArrayList<UserIndex> userIndexList = MyUtils.this.getSplitText(source_new, "cmt");
                                        // Each mention tap writes pos, all slots and all users to
                                        // the error log, under the tags "Clicked", "userIndexList"
                                        // and "users".
                                        Log.e("Clicked", "Pos>>>>>" + pos);
                                        for (int i = 0; i < userIndexList.size(); i++) {
                                            Log.e("userIndexList", "id>>>>>" + userIndexList.get(i).getStart());
                                            Log.e("userIndexList", "name>>>>>" + userIndexList.get(i).getType());
                                        }

                                        for (int i = 0; i < userInformations.size(); i++) {
                                            Log.e("users", "id>>>>>" + userInformations.get(i).getUserId());
                                            Log.e("users", "name>>>>>" + userInformations.get(i).getUserName());
                                        }
                                        boolean selected = false;
                                        for (int i = 0; i < userIndexList.size(); i++) {

                                            // As in setTextWithColorDetailNew, the user list is
                                            // read at the mention's index only when its slot
                                            // equals pos.
                                            if (userIndexList.get(i).getStart() == pos && tag.replace("@", "").equalsIgnoreCase(userInformations.get(i).getUserName().replace(" ", "").replace("@", ""))) {
                                                ComanMethods.gotoProfile(userInformations.get(i).getUserId(), activity);
                                                selected = true;
                                            }
                                        }
                                        if (!selected) {
                                            for (int i = 0; i < userInformations.size(); i++) {
                                                if (tag.replace("@", "").equalsIgnoreCase(userInformations.get(i).getUserName().replace(" ", "").replace("@", ""))) {
                                                    ComanMethods.gotoProfile(userInformations.get(i).getUserId(), activity);

                                                }
                                            }
                                        }
                                    } else {
                                        CommanFun.showCurtonToast(activity, "Please check Internet Connection !!!");
                                    }
                                }
                            } else {
                                boolean isWeblink = strClicked.toString().toLowerCase().startsWith("www.");
                                if (strClicked.toString().toLowerCase().startsWith("http://") || strClicked.toString().toLowerCase().startsWith("https://") || isWeblink) {
                                    if (isWeblink) {
                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                        i.setData(Uri.parse("http://" + strClicked.toString()));
                                        activity.startActivity(i);
                                    } else {
                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                        i.setData(Uri.parse(strClicked.toString()));
                                        activity.startActivity(i);
                                    }
                                }


                            }


                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            String strClicked = null;

                            strClicked = list.get(pos).getType().replace("\n", "").replace("\\n", "").replace("\\", "");
                            if (strClicked.startsWith("#") || strClicked.startsWith("*") || strClicked.startsWith("@")) {
                                if (strClicked.length() > 1) {
                                    // Only a letter counts after the marker here, not a digit, so
                                    // "#42" is drawn plain black. The return skips the link checks
                                    // below.
                                    if (Character.isLetter(strClicked.charAt(1))) {
                                        if (strClicked.startsWith("@")) {
                                            ds.setColor(Color.BLACK);
                                        } else if (strClicked.startsWith("#")) {
                                            ds.setColor(Color.BLACK);
                                        } else {
                                            ds.setColor(ds.linkColor);
                                        }
                                        ds.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(activity));
                                        ds.setUnderlineText(false);
                                        return;
                                    }
                                }
                            }
                            // Links are blue but not underlined in comments.
                            if (strClicked.toString().toLowerCase().startsWith("http") || strClicked.toString().toLowerCase().startsWith("https") || strClicked.toString().toLowerCase().startsWith("www.")) {
                                ds.setColor(Color.BLUE);

                                ds.setUnderlineText(false);
                            } else {
                                ds.setColor(Color.BLACK);
                                ds.setUnderlineText(false);
                            }
                        }


                    };

                    try {
                        ss.setSpan(clickableSpan, list.get(i).getStart(), list.get(i).getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // The regular face is applied only over each entry's range, so the spaces
                        // between entries keep the view's own face. If the clickable span fails
                        // for an entry, that entry gets neither span.
                        setSpanforCutOffIssue(activity, ss, list.get(i).getStart(), list.get(i).getEnd());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                tv.setText(ss);
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tv.setHighlightColor(Color.TRANSPARENT);
            } else {
                tv.setText("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Applies a CustomTypefaceSpan with an empty family name and the 55 Roman face from
     * Common_fonts over [start, end), with flags 0. A failure is printed, and the string keeps its
     * other spans.
     */
    private void setSpanforCutOffIssue(Context activity, SpannableString ss, int start, int end) {
        try {
            ss.setSpan(new CustomTypefaceSpan("", Common_fonts.getHelveticaNeueLTStd55Roman(activity)), start, end, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ArrayList<UserIndex> getIndexes2(String str, StringBuffer sb) {

        ArrayList<UserIndex> arrayList = new ArrayList<>();
        if (str.contains("@") || str.contains("*") || str.contains("#")) {
            String[] splits = str.split(" ");

            for (int i = 0; i < splits.length; i++) {
                if (splits[i].length() > 0) {
                    if (isFirstCharMintshowFeature(splits[i], 0) && isAlfaNumeric(splits[i])) {

                        arrayList.add(new UserIndex(sb.length(), (sb.length() + splits[i].length()), splits[i]));
                        sb.append(splits[i]);
                    } else if (splits[i].startsWith("\nhttp:") || splits[i].startsWith("\nhttps:") || splits[i].startsWith("http:") || splits[i].startsWith("https:") || splits[i].toLowerCase().startsWith("www.")) {
                        arrayList.add(new UserIndex(sb.length(), (sb.length() + splits[i].length()), splits[i]));
                        sb.append(splits[i]);
                    } else {
                        // split the word after its leading tag/alphanumeric run
                        int first_val = 0;
                        // The run counts index 0 when it holds a marker, then letters and digits,
                        // and stops at the first other character: "@ann!" gives 4. "(x" gives 0,
                        // so first is "" and second is "(x".
                        for (int j = 0; j < splits[i].length(); j++) {
                            if (isFirstCharMintshowFeature(splits[i], j) || Character.isLetterOrDigit(splits[i].charAt(j))) {
                                first_val += 1;
                            } else {
                                break;
                            }
                        }
                        // Both halves are recorded, even when one is empty, so each such word
                        // yields exactly two entries: "@ann" gives "@ann" and an empty entry.
                        String first = splits[i].substring(0, first_val);
                        String second = splits[i].substring(first_val, splits[i].length());
                        arrayList.add(new UserIndex(sb.length(), (sb.length() + first.length()), first));
                        sb.append(first);
                        arrayList.add(new UserIndex(sb.length(), (sb.length() + second.length()), second));
                        sb.append(second);
                    }
                    // One space follows each non-empty word, which shrinks runs of spaces to one.
                    sb.append(" ");
                }
            }
        } else {
            // Without a marker, every word is kept whole, empty ones included, and each is
            // followed by a space, so space runs keep their width.
            String[] splits = str.split(" ");
            for (int i = 0; i < splits.length; i++) {

                arrayList.add(new UserIndex(sb.length(), (sb.length() + splits[i].length()), splits[i]));
                sb.append(splits[i]);
                sb.append(" ");
            }
        }

        return arrayList;
    }

    public ArrayList<UserIndex> getIndexes3(String str, StringBuffer sb) {

        ArrayList<UserIndex> arrayList = new ArrayList<>();
        if (str.contains("@") || str.contains("*") || str.contains("#")) {
            String[] splits = str.split(" ");

            for (int i = 0; i < splits.length; i++) {
                if (splits[i].length() > 0) {
                    if (isFirstCharMintshowFeature(splits[i], 0) && isAlfaNumeric(splits[i])) {

                        arrayList.add(new UserIndex(sb.length(), (sb.length() + splits[i].length()), splits[i]));
                        sb.append(splits[i]);
                    } else {
                        // split the word after its leading tag/alphanumeric run
                        int first_val = 0;
                        for (int j = 0; j < splits[i].length(); j++) {
                            if (isFirstCharMintshowFeature(splits[i], j) || Character.isLetterOrDigit(splits[i].charAt(j))) {
                                first_val += 1;
                            } else {
                                break;
                            }
                        }
                        String first = splits[i].substring(0, first_val);
                        String second = splits[i].substring(first_val, splits[i].length());
                        arrayList.add(new UserIndex(sb.length(), (sb.length() + first.length()), first));
                        sb.append(first);
                        arrayList.add(new UserIndex(sb.length(), (sb.length() + second.length()), second));
                        sb.append(second);
                    }
                    sb.append(" ");
                }
            }
        } else {
            String[] splits = str.split(" ");
            for (int i = 0; i < splits.length; i++) {

                arrayList.add(new UserIndex(sb.length(), (sb.length() + splits[i].length()), splits[i]));
                sb.append(splits[i]);
                sb.append(" ");
            }
        }

        return arrayList;
    }

    /**
     * True only when charecterCount is 0 and that character is '@', '#' or '*'. For any other
     * position it returns false without reading the string.
     */
    private boolean isFirstCharMintshowFeature(String s, int charecterCount) {
        if (charecterCount == 0 && (s.charAt(charecterCount) == '@' || s.charAt(charecterCount) == '#' || s.charAt(charecterCount) == '*'))
            return true;
        return false;
    }

    /**
     * For example, "ann42" matches, while "ann_42" and "" do not.
     */
    private boolean isAlfaNumeric(String s) {

        return s.matches("[a-zA-Z0-9]+"); // only ASCII letters and digits, at least one
    }


    /**
     * Builds feed text in which tags, links and plain words are all tappable; plain words open the
     * mint itself. Tags are drawn bold with no background variant.
     */
    public void setTextRedirectionNew(TextView tv, String source, Activity activity, ArrayList<UserProfileInformation> userInformations, ArrayList<star_showrooms> showroomlist, int mintpos, String mintType, String hashTagId, MintsViewModals mintsViewModals, FragmentManager fragmentManager, ScrollPos scrollPos) {
        try {
            final StringBuffer nonModifySourch = new StringBuffer();
            // The view shows the buffer getIndexes2 rebuilds; source_new is kept for getSplitText,
            // which runs when a mention is tapped.
            String source_new = StringEscapeUtils.unescapeJava(source.trim().replaceAll(" +", " "));
            final ArrayList<UserIndex> list = getIndexes2(source_new, nonModifySourch);
            SpannableString ss = new SpannableString(nonModifySourch.toString());
            for (int i = 0; i < list.size(); i++) {
                // Empty entries, such as the empty halves getIndexes2 produces, get no span.
                if (list.get(i).getType().length() > 0) {
                    TextPaint textPaint = new TextPaint();
                    textPaint.setUnderlineText(false);
                    final int pos = i;
                    ss.setSpan(new ClickableSpan() {

                        @Override
                        public void onClick(View view) {

                            String showroom_id = "0";
                            String ifSignature = "";
                            new SharedPreferencesData();

                            // Entries of one character, such as "a" or "!", get a span but do
                            // nothing when tapped.
                            if (list.get(pos).getType().length() > 1) {
                                String link = list.get(pos).getType().replace("\n", "").replace("\\n", "").replace("\\", "");
                                String tag = link.substring(1, link.length());
                                if (link.charAt(0) == '*' && link.length() > 1) {

                                    // showroom_id keeps "0" when showroomlist is null. A "0" id
                                    // sends the tap to ShowroomtFoundActivity with the tag under
                                    // the "showroom" extra; any other id opens the signature or
                                    // ordinary showroom page.
                                    if (showroomlist != null) {
                                        showroom_id = ComanMethods.getShowroomid(showroomlist, tag);
                                    }
                                    ifSignature = ComanMethods.isSigntureShowroom(showroomlist, tag);
                                    if (AppCommon.isNetworkAvailable(activity)) {
                                        if (!showroom_id.equalsIgnoreCase("0")) {
                                            if (ifSignature.equalsIgnoreCase("yes")) {
                                                ComanMethods.gotoSignatureShowroom(activity, tag);
                                            } else {
                                                ComanMethods.gotoParticularShowroom(activity, tag);
                                            }
                                        } else {
                                            Intent i = new Intent(activity, ShowroomtFoundActivity.class);
                                            i.putExtra("showroom", tag);
                                            activity.startActivity(i);
                                        }
                                    } else {
                                        CommanFun.showCurtonToast(activity, "Please check Internet Connection !!!");
                                    }
                                } else if (link.charAt(0) == '#' && link.length() > 1) {
                                    if (tag.split("#").length <= 1) {
                                        if (AppCommon.isNetworkAvailable(activity)) {
                                            ComanMethods.gotoMintDetail(null, activity, "HASHTAG_MINTS", tag, 0, null);
                                        } else {
                                            Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                } else if (link.charAt(0) == '@' && link.length() > 1) {

                                    if (tag.split("@").length <= 1) {
                                        if (AppCommon.isNetworkAvailable(activity)) {
                                            ArrayList<UserIndex> userIndexList = MyUtils.this.getSplitText(source_new, "");
                                            boolean selected = false;

                                            for (int i = 0; i < userIndexList.size(); i++) {

                                                if (userIndexList.get(i).getStart() == pos && tag.replace("@", "").equalsIgnoreCase(userInformations.get(i).getUserName().replace(" ", "").replace("@", ""))) {
                                                    ComanMethods.gotoProfile(userInformations.get(i).getUserId(), activity);
                                                    selected = true;
                                                }
                                            }
                                            if (!selected) {
                                                for (int i = 0; i < userInformations.size(); i++) {
                                                    if (tag.replace("@", "").equalsIgnoreCase(userInformations.get(i).getUserName().replace(" ", "").replace("@", ""))) {
                                                        ComanMethods.gotoProfile(userInformations.get(i).getUserId(), activity);

                                                    }
                                                }
                                            }
                                        } else {
                                            CommanFun.showCurtonToast(activity, "Please check Internet Connection !!!");
                                        }
                                    }
                                } else {
                                    if (link.toString().startsWith("http://") || link.toString().startsWith("https://") || link.toString().toLowerCase().startsWith("www.")) {
                                        if (link.toString().contains("youtu.be")) {
                                            Intent intent1 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(link.toString()));
                                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent1.setPackage("com.google.android.youtube");
                                            activity.startActivity(intent1);
                                        } else {
                                            if (!link.toString().startsWith("http") && !link.toString().startsWith("www.")) {

                                                if (mintType.equalsIgnoreCase("HomeDoubleColumnMnts")) {
                                                    fragmentManager.popBackStack();
                                                    scrollPos.ScrollPos(mintpos);
                                                } else {

                                                    ComanMethods.gotoMintDetail(mintsViewModals, activity, mintType, hashTagId, mintpos, null);
                                                }
                                            } else {
                                                Log.e("Clicked", ">>>>Youtube_1");
                                                Intent i = new Intent(Intent.ACTION_VIEW);
                                                i.setData(Uri.parse(link.toLowerCase().startsWith("www.") ? "http://" + link : link.toString()));
                                                activity.startActivity(i);
                                            }
                                        }
                                    } else {

                                        // A plain word opens the mint. For mintType
                                        // "HomeDoubleColumnMnts" (in any case), the back stack is
                                        // popped and scrollPos is given mintpos. Otherwise
                                        // gotoMintDetail opens the mint with the view model and
                                        // hashTagId.
                                        if (mintType.equalsIgnoreCase("HomeDoubleColumnMnts")) {
                                            fragmentManager.popBackStack();
                                            scrollPos.ScrollPos(mintpos);
                                        } else {

                                            ComanMethods.gotoMintDetail(mintsViewModals, activity, mintType, hashTagId, mintpos, null);
                                        }
                                    }
                                }
                            }


                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            String strClicked = null;

                            strClicked = list.get(pos).getType().replace("\n", "").replace("\\n", "").replace("\\", "");

                            boolean hasLetter = strClicked.length() > 1 && Character.isLetterOrDigit(strClicked.charAt(1));

                            boolean isWeblink = (strClicked.toString().toLowerCase().startsWith("http") || strClicked.toString().toLowerCase().startsWith("https") || strClicked.toString().toLowerCase().startsWith("www."));
                            // Tags are bold, black for '@' and '#' and the link color for '*'.
                            // Links are blue and the rest is black; nothing is underlined.
                            if (hasLetter && (strClicked.startsWith("#") || strClicked.startsWith("*") || strClicked.startsWith("@"))) {
                                if (strClicked.startsWith("@")) {
                                    ds.setColor(Color.BLACK);
                                } else if (strClicked.startsWith("#")) {
                                    ds.setColor(Color.BLACK);
                                } else {
                                    ds.setColor(ds.linkColor);
                                }
                                ds.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(activity));

                            } else if (hasLetter && isWeblink) {
                                ds.setColor(Color.BLUE);
                            } else if (isWeblink) {
                                ds.setColor(Color.BLUE);
                            } else {
                                ds.setColor(Color.BLACK);
                            }
                            ds.setUnderlineText(false);
                        }

                    }, list.get(i).getStart(), list.get(i).getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // The regular face covers the whole buffer and is added after the clickable spans.
            setSpanforCutOffIssue(activity, ss, 0, ss.length());
            tv.setText(ss);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setHighlightColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For remint text, this works like setTextRedirectionNew, with mentions resolved against
     * remintUsers. The view's typeface is set to the regular face after the spans.
     */
    public void setTextWithColorRemintNew(TextView tv, String source, Activity activity, final ArrayList<RemintInformation> remintUsers, final ArrayList<star_showrooms> remint_showrooms, int mintpos, String mintType, String hashTagId, MintsViewModals mintsViewModals, FragmentManager fragmentManager, ScrollPos scrollPos) {
        try {
            final StringBuffer nonModifySourch = new StringBuffer();
            final String mention_str = StringEscapeUtils.unescapeJava(source.trim().replaceAll(" +", " "));
            final ArrayList<UserIndex> list = getIndexes2(mention_str, nonModifySourch);
            // The view shows the rebuilt buffer, while mention_str is kept for getSplitText when a
            // mention is tapped.
            SpannableString ss = new SpannableString(nonModifySourch.toString());
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType().length() > 0) {
                    // The tag is taken once per entry, when the span is built, and drops only the
                    // first character after line breaks and backslashes are removed.
                    final String type = list.get(i).getType().replace("\n", "").replace("\\n", "").replace("\\", "");
                    final String tag = type.length() > 0 ? type.substring(1) : "";
                    final int pos = i;
                    ClickableSpan clickableSpan = new ClickableSpan() {

                        @Override
                        public void onClick(View view) {

                            String link = list.get(pos).getType().replace("\n", "").replace("\\n", "").replace("\\", "");

                            // No length check comes before this, unlike setTextRedirectionNew, so
                            // a one-character word such as "a" falls through to the last branch
                            // and opens the mint.
                            if (link.charAt(0) == '*' && link.length() > 1) {

                                String showroom_id = "0";
                                String ifSignature = "";
                                // Same showroom rule as setTextRedirectionNew, with
                                // remint_showrooms: a "0" id leads to ShowroomtFoundActivity.
                                if (remint_showrooms != null) {
                                    showroom_id = ComanMethods.getShowroomid(remint_showrooms, tag);
                                }
                                ifSignature = ComanMethods.isSigntureShowroom(remint_showrooms, tag);
                                if (AppCommon.isNetworkAvailable(activity)) {
                                    if (!showroom_id.equalsIgnoreCase("0")) {
                                        if (ifSignature.equalsIgnoreCase("yes")) {
                                            ComanMethods.gotoSignatureShowroom(activity, tag);
                                        } else {
                                            ComanMethods.gotoParticularShowroom(activity, tag);
                                        }
                                    } else {
                                        Intent i = new Intent(activity, ShowroomtFoundActivity.class);
                                        i.putExtra("showroom", tag);
                                        activity.startActivity(i);
                                    }
                                } else {
                                    CommanFun.showCurtonToast(activity, "Please check Internet Connection !!!");
                                }


                            } else if (link.charAt(0) == '#' && link.length() > 1) {
                                if (tag.split("#").length <= 1) {
                                    if (AppCommon.isNetworkAvailable(activity)) {
                                        ComanMethods.gotoMintDetail(null, activity, "HASHTAG_MINTS", tag, 0, null);
                                    } else {
                                        Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
                                    }
                                }
                            } else if (link.charAt(0) == '@' && link.length() > 1) {

                                if (tag.split("@").length <= 1) {
                                    if (AppCommon.isNetworkAvailable(activity)) {
                                        // Slots are counted on mention_str, which for trimmed,
                                        // single-spaced text has the same words in the same order
                                        // as the buffer.
                                        ArrayList<UserIndex> userIndexList = MyUtils.this.getSplitText(mention_str, "");
                                        boolean selected = false;

                                        for (int i = 0; i < userIndexList.size(); i++) {

                                            if (userIndexList.get(i).getStart() == pos && tag.replace("@", "").equalsIgnoreCase(remintUsers.get(i).getUserName().replace(" ", "").replace("@", ""))) {
                                                ComanMethods.gotoProfile(remintUsers.get(i).getUserId(), activity);
                                                selected = true;
                                            }
                                        }
                                        if (!selected) {
                                            for (int i = 0; i < remintUsers.size(); i++) {
                                                if (tag.replace("@", "").equalsIgnoreCase(remintUsers.get(i).getUserName().replace(" ", "").replace("@", ""))) {
                                                    ComanMethods.gotoProfile(remintUsers.get(i).getUserId(), activity);

                                                }
                                            }
                                        }
                                    } else {
                                        CommanFun.showCurtonToast(activity, "Please check Internet Connection !!!");
                                    }
                                }
                            } else {
                                if (link.toString().startsWith("http://") || link.toString().startsWith("https://") || link.toString().startsWith("www.")) {
                                    if (link.toString().contains("youtu.be")) {
                                        Intent intent1 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(link.toString()));
                                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent1.setPackage("com.google.android.youtube");
                                        activity.startActivity(intent1);
                                    } else {
                                        if (!link.toString().startsWith("http") && !link.toString().startsWith("www.")) {

                                            Intent i = new Intent(Intent.ACTION_VIEW);
                                            i.setData(Uri.parse(link.toString()));
                                            activity.startActivity(i);
                                        } else {

                                            Intent i = new Intent(Intent.ACTION_VIEW);
                                            i.setData(Uri.parse(link.startsWith("www.") ? "http://" + link : link.toString()));
                                            activity.startActivity(i);
                                        }
                                    }
                                } else {
                                    // Non-link words open the mint, or, for
                                    // "HomeDoubleColumnMnts", pop back and scroll to mintpos.
                                    if (mintType.equalsIgnoreCase("HomeDoubleColumnMnts")) {
                                        fragmentManager.popBackStack();
                                        scrollPos.ScrollPos(mintpos);
                                    } else {

                                        ComanMethods.gotoMintDetail(mintsViewModals, activity, mintType, hashTagId, mintpos, null);
                                    }
                                }
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            String strClicked = null;

                            strClicked = list.get(pos).getType().replace("\n", "").replace("\\n", "").replace("\\", "");
                            boolean hasLetter = strClicked.length() > 1 && Character.isLetterOrDigit(strClicked.charAt(1));

                            boolean isWeblink = (strClicked.toString().startsWith("http") || strClicked.toString().startsWith("https") || strClicked.toString().startsWith("www."));
                            if (hasLetter && (strClicked.startsWith("#") || strClicked.startsWith("*") || strClicked.startsWith("@"))) {
                                if (strClicked.startsWith("@")) {
                                    ds.setColor(Color.BLACK);
                                } else if (strClicked.startsWith("#")) {
                                    ds.setColor(Color.BLACK);
                                } else {
                                    ds.setColor(ds.linkColor);
                                }
                                ds.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(activity));

                            } else if (hasLetter && isWeblink) {
                                ds.setColor(Color.BLUE);
                            } else if (isWeblink) {
                                ds.setColor(Color.BLUE);
                            } else {
                                ds.setColor(Color.BLACK);
                            }
                            ds.setUnderlineText(false);
                        }


                    };

                    try {
                        ss.setSpan(clickableSpan, list.get(i).getStart(), list.get(i).getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            setSpanforCutOffIssue(activity, ss, 0, ss.length());
            tv.setText(ss);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setHighlightColor(Color.TRANSPARENT);
            tv.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Ranges from getIndexes2 go on mention_str. It matches the rebuilt buffer for the same reason
     * as in setTextWithColorDetailNew: trimmed, single-spaced text. Every tap ends by refreshing
     * mintDetailAdapter, whatever was tapped.
     */
    public void setTextWithColorDetailRemintNew(TextView tv, String source, Activity activity, final ArrayList<RemintInformation> remintUsers, final ArrayList<star_showrooms> remint_showrooms, MintDetailAdapter_two mintDetailAdapter) {
        final StringBuffer nonModifySourch = new StringBuffer();
        final String mention_str = StringEscapeUtils.unescapeJava(source.trim().replaceAll(" +", " ").trim());
        final ArrayList<UserIndex> list = getIndexes2(mention_str, nonModifySourch);
        source = mention_str;
        SpannableString ss = new SpannableString(source);
        for (int i = 0; i < list.size(); i++) {
            final int pos = i;
            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void onClick(View view) {

                    String strClicked = null;

                    strClicked = list.get(pos).getType().replace("\n", "").replace("\\n", "").replace("\\", "");

                    // The tag removes every '*', not only the first: "*a*b" gives "ab".
                    if (strClicked.charAt(0) == '*' && strClicked.length() > 1) {
                        String tag = strClicked.toString().replace("*", "");
                        String showroom_id = "0";
                        String ifSignature = "";
                        if (remint_showrooms != null) {
                            showroom_id = ComanMethods.getShowroomid(remint_showrooms, tag);
                        }
                        ifSignature = ComanMethods.isSigntureShowroom(remint_showrooms, tag);
                        if (AppCommon.isNetworkAvailable(activity)) {
                            if (!showroom_id.equalsIgnoreCase("0")) {
                                if (ifSignature.equalsIgnoreCase("yes")) {
                                    ComanMethods.gotoSignatureShowroom(activity, tag);
                                } else {

                                    ComanMethods.gotoParticularShowroom(activity, tag);
                                }
                            } else {
                                Intent i = new Intent(activity, ShowroomtFoundActivity.class);
                                i.putExtra("showroom", tag);
                                activity.startActivity(i);
                            }
                        } else {
                            CommanFun.showCurtonToast(activity, "Please check Internet Connection !!!");
                        }

                    } else if (strClicked.charAt(0) == '#' && strClicked.length() > 1) {
                        // The check runs on the text after the first '#', and then the tag removes
                        // every '#': "#fun#" passes and opens "fun".
                        if (strClicked.substring(1).split("#").length <= 1) {
                            String tag = strClicked.toString().replace("#", "");
                            if (AppCommon.isNetworkAvailable(activity)) {
                                ComanMethods.gotoMintDetail(null, activity, "HASHTAG_MINTS", tag, 0, null);
                            } else {
                                Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
                            }
                        }
                    } else if (strClicked.charAt(0) == '@' && strClicked.length() > 1) {
                        if (strClicked.substring(1).split("@").length <= 1) {
                            if (AppCommon.isNetworkAvailable(activity)) {
                                ArrayList<UserIndex> userIndexList = MyUtils.this.getSplitText(mention_str, "");
                                Log.e("Clicked", "Pos>>>>>" + pos);
                                for (int i = 0; i < userIndexList.size(); i++) {
                                    Log.e("userIndexList", "id>>>>>" + userIndexList.get(i).getStart());
                                    Log.e("userIndexList", "name>>>>>" + userIndexList.get(i).getType());
                                }

                                for (int i = 0; i < remintUsers.size(); i++) {
                                    Log.e("users", "id>>>>>" + remintUsers.get(i).getUserId());
                                    Log.e("users", "name>>>>>" + remintUsers.get(i).getUserName());
                                }
                                boolean selected = false;
                                for (int i = 0; i < userIndexList.size(); i++) {

                                    // strClicked with every '@' removed takes the place of tag;
                                    // given the check above, the first '@' is the only one.
                                    if (userIndexList.get(i).getStart() == pos && strClicked.replace("@", "").equalsIgnoreCase(remintUsers.get(i).getUserName().replace(" ", "").replace("@", ""))) {
                                        ComanMethods.gotoProfile(remintUsers.get(i).getUserId(), activity);
                                        selected = true;
                                    }
                                }
                                if (!selected) {
                                    for (int i = 0; i < remintUsers.size(); i++) {
                                        if (strClicked.replace("@", "").equalsIgnoreCase(remintUsers.get(i).getUserName().replace(" ", "").replace("@", ""))) {
                                            ComanMethods.gotoProfile(remintUsers.get(i).getUserId(), activity);

                                        }
                                    }
                                }
                            } else {
                                CommanFun.showCurtonToast(activity, "Please check Internet Connection !!!");
                            }
                        }
                    } else {
                        if (strClicked.toString().startsWith("http://") || strClicked.toString().startsWith("https://") || strClicked.toString().startsWith("www.")) {
                            if (strClicked.toString().contains("youtu.be")) {
                                Intent intent1 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(strClicked.toString()));
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent1.setPackage("com.google.android.youtube");
                                activity.startActivity(intent1);
                            } else {
                                if (!strClicked.toString().startsWith("http") && !strClicked.toString().startsWith("www.")) {
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(strClicked.toString()));
                                    activity.startActivity(i);
                                } else {

                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(strClicked.startsWith("www.") ? "http://" + strClicked : strClicked.toString()));
                                    activity.startActivity(i);
                                }
                            }
                        }
                    }
                    try {
                        mintDetailAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    String strClicked = null;

                    strClicked = list.get(pos).getType().replace("\n", "").replace("\\n", "").replace("\\", "");
                    boolean hasLetter = strClicked.length() > 1 && Character.isLetterOrDigit(strClicked.charAt(1));

                    boolean isWeblink = (strClicked.toString().startsWith("http") || strClicked.toString().startsWith("https") || strClicked.toString().startsWith("www."));
                    if (hasLetter && (strClicked.startsWith("#") || strClicked.startsWith("*") || strClicked.startsWith("@"))) {
                        if (strClicked.startsWith("@")) {
                            ds.setColor(Color.BLACK);
                        } else if (strClicked.startsWith("#")) {
                            ds.setColor(Color.BLACK);
                        } else {
                            ds.setColor(ds.linkColor);
                        }
                        ds.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(activity));

                    } else if (hasLetter && isWeblink) {
                        ds.setColor(Color.BLUE);
                    } else if (isWeblink) {
                        ds.setColor(Color.BLUE);
                    } else {
                        ds.setColor(Color.BLACK);
                    }
                    ds.setUnderlineText(false);
                }


            };
            // A failing range is skipped without any output.
            try {
                ss.setSpan(clickableSpan, list.get(i).getStart(), list.get(i).getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception ex) {

            }
        }
        // The regular face covers all of mention_str and is added after the clickable spans.
        setSpanforCutOffIssue(activity, ss, 0, ss.length());
        tv.setText(ss);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(Color.TRANSPARENT);
    }


    /**
     * This builds HTML. A marker word followed by a letter or digit is wrapped in bold font tags,
     * black for '@' and '#' and a separate color for '*'; other words are copied as they are.
     * Every word has its HTML special characters escaped first.
     * Empty words are skipped, so runs of spaces shrink to one and a trailing space is added.
     */
    public void colorwithNoRedirection(TextView view, String text) {
        StringBuffer nonModifySourch = new StringBuffer();
        String str = StringEscapeUtils.unescapeJava(text.trim());
        String splits[] = str.split(" ");
        for (int i = 0; i < splits.length; i++) {

            if (splits[i].length() > 0) {
                // htmlEncode leaves '@', '#' and '*' alone, so the marker test still works, but it
                // turns a following '<' or '&' into an entity: "@<b" becomes "@&lt;b" and is
                // copied plain, since '&' is not a letter.
                splits[i] = TextUtils.htmlEncode(splits[i]);
                if ((splits[i].charAt(0) == '@' || splits[i].charAt(0) == '#' || splits[i].charAt(0) == '*')
                        && (splits[i].length() > 1) && Character.isLetterOrDigit(splits[i].charAt(1))) {
                    if (splits[i].charAt(0) == '@') {
                        nonModifySourch.append("<b><font color=#000000>" + splits[i] + "</font></b>");
                    } else if (splits[i].charAt(0) == '#') {
                        nonModifySourch.append("<b><font color=#000000>" + splits[i] + "</font></b>");
                    } else {
                        nonModifySourch.append("<b><font color=#e16a2c>" + splits[i] + "</font></b>");
                    }
                } else {
                    nonModifySourch.append(splits[i]);
                }
                nonModifySourch.append(" ");
            }
        }
        str = nonModifySourch.toString();
        // Html.fromHtml turns the b and font tags into bold and color spans and decodes the
        // entities back to characters.
        view.setText(Html.fromHtml(str));

    }

    /**
     * Restyles the view's current text in place, with no tap actions. Tags are bold: white when
     * isBgColorApplied, otherwise black for '@' and '#' and R.color.orange for '*'. Other words
     * are white or black.
     */
    public void setTextColorNoReDirection(Context mcontext, MultiAutoCompleteTextView mMultiAutoCompleteTextView, boolean isBgColorApplied) {


        // The text is read as a plain String, so any spans already on it are dropped and rebuilt.
        final String source_new = mMultiAutoCompleteTextView.getText().toString();
        StringBuffer nonModifySourch = new StringBuffer();

        // The view receives the rebuilt buffer: "hi  @ann " becomes "hi @ann " here, and "hi @ann"
        // once the trailing space is removed below.
        final ArrayList<UserIndex> list = getIndexes3(source_new, nonModifySourch);
        SpannableString ss = new SpannableString(nonModifySourch.toString());
        for (int i = 0; i < list.size(); i++) {
            final int pos = i;
            ClickableSpan clickableSpan;
            ss.setSpan(clickableSpan = new ClickableSpan() {

                @Override
                public void onClick(View view) {


                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    String strClicked = null;

                    strClicked = list.get(pos).getType().replace("\n", "").replace("\\n", "").replace("\\", "");


                    if (strClicked.length() > 1 && Character.isLetterOrDigit(strClicked.charAt(1)) && (strClicked.startsWith("#") || strClicked.startsWith("*") || strClicked.startsWith("@"))) {

                        if (isBgColorApplied) {
                            ds.setColor(Color.parseColor("#ffffff"));
                        } else {
                            if (strClicked.startsWith("@")) {
                                ds.setColor(Color.BLACK);
                            } else if (strClicked.startsWith("#")) {
                                ds.setColor(Color.BLACK);
                            } else {
                                // The orange comes from R.color.orange through the context's
                                // resources.
                                ds.setColor(mcontext.getResources().getColor(R.color.orange));
                            }
                        }
                        // Every tag gets the bold face, whether or not the background color is
                        // applied.
                        ds.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(mcontext));
                    } else {

                        if (isBgColorApplied) {
                            ds.setColor(Color.parseColor("#ffffff"));

                        } else {
                            ds.setColor(Color.BLACK);

                        }
                    }


                    ds.setUnderlineText(false);
                }

            }, list.get(i).getStart(), list.get(i).getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // drop the trailing separator added while indexing
        SpannableStringBuilder ssb = new SpannableStringBuilder(ss);
        int len = ssb.length();

        // The buffer ends with at most one added space, so one deletion is enough. Trailing spaces
        // the user typed are already gone, because split drops trailing empty strings. Empty text
        // gives the buffer " ", which ends up "".
        if (len > 0 && Character.isWhitespace(ssb.charAt(len - 1)))
            ssb.delete(len - 1, len);

        // Converting back keeps the spans set above.
        ss = new SpannableString(ssb);


        mMultiAutoCompleteTextView.setText(ss);
        mMultiAutoCompleteTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mMultiAutoCompleteTextView.setHighlightColor(Color.TRANSPARENT);


    }


    // smallest of the given indexes, ignoring -1; 0 if all are -1
    private static int smallestNumber(int a, int b, int c) {
        // Example from getIndexes: "ab#c@d" gives a = 2 ('#'), b = 4 ('@') and c = -1 ('*'), so
        // the case where only a and b are found returns 2.
        int smallest = a;

        if (a == -1 && b == -1 && c == -1) {
            return 0;
        } else if (a != -1 && b != -1 && c != -1) {

            // With all three found, the result is the smaller of b and c when a > b; otherwise it
            // is a when a < c, and c if not. Ties give an equal value either way, e.g. (5, 2, 7)
            // gives 2.
            if (a > b) {
                if (b < c) {
                    smallest = b;
                } else {
                    smallest = c;
                }
            } else if (a < c) {
                smallest = a;
            } else {
                smallest = c;
            }
        } else if (a != -1) {
            if (b != -1) {
                if (a <= b) {
                    smallest = a;
                } else {
                    smallest = b;
                }
            } else if (c != -1) {
                if (a <= c) {
                    smallest = a;
                } else {
                    smallest = c;
                }
            } else {
                smallest = a;
            }

        } else if (b != -1) {
            // Reached only when a is -1, so just b and c are compared, with a tie going to b.
            if (c != -1) {
                if (b > c) {
                    smallest = c;
                } else {
                    smallest = b;
                }
            } else {
                smallest = b;
            }
        } else {
            smallest = c;
        }


        return smallest;
    }
}
