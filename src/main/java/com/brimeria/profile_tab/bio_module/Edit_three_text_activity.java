/*
 * Shows one bio section and, for the profile's owner, lets it be edited: either three short word
 * boxes (Me In Three, FulfillMINT) or one longer MoveMINT text. onCreate reads the section title,
 * owner id and existing texts from the launching Intent and reports whether the section was
 * already filled. It then loads the texts and installs input filters, and locks every box
 * read-only when the stored user_id differs from the owner id. The TextWatcher callbacks clear
 * boxes that start with a space, collapse double spaces and refresh the length counters, while the
 * focus listener swaps hints. Save hands the current texts to Bio_Edit_Page_Api_Call, and both
 * exits reset ComanMethods.isOpenBioEdit.
 */
package com.brimeria.profile_tab.bio_module;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;

public class Edit_three_text_activity extends AppCompatActivity implements TextWatcher, View.OnFocusChangeListener,
        View.OnClickListener {


    /**
     * The first three are the 13-character word boxes and edit_movemint is the single
     * 150-character box; all four share this activity as their TextWatcher and focus listener.
     */
    EditText edit_first_text,edit_second_text,edit_third_text,edit_movemint;
    private ImageView backto_bio;
    /**
     * layoutProgress and prefs are static, so they hold the views and preferences of the most
     * recently created instance; the progress layout starts hidden.
     */
    public static LinearLayout layoutProgress;
    private TextView edit_page_save, page_desc, edit_page_title,first_box_count,second_box_count,third_box_count,count_movemint;
    private RelativeLayout edit_me_full;
    public static SharedPreferences prefs;
    private View view, vieww;
    /**
     * These defaults are replaced in onCreate by the Intent extras, which are null when an extra
     * is absent.
     */
    private String first_text = "",second_text = "",third_text = "";
    String logedin_userid ="";
    private String Bio_title,query_userID;
    /**
     * bio_text stays empty unless the Intent carries mintText.
     */
    private String bio_text="";
    private String bioType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_three_text_activity);
        ComanMethods.statusBarUpdate(getWindow(), this);
        edit_first_text = findViewById(R.id.edit_first_text);
        edit_second_text = findViewById(R.id.edit_second_text);
        edit_third_text = findViewById(R.id.edit_third_text);
        edit_movemint = findViewById(R.id.edit_movemint);
        edit_first_text.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(Edit_three_text_activity.this));
        edit_second_text.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(Edit_three_text_activity.this));
        edit_third_text.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(Edit_three_text_activity.this));
        first_box_count = findViewById(R.id.first_box_count);
        second_box_count = findViewById(R.id.second_box_count);
        third_box_count = findViewById(R.id.third_box_count);
        count_movemint = findViewById(R.id.count_movemint);
        edit_me_full = findViewById(R.id.edit_me_full);

        view = findViewById(R.id.tool);
        backto_bio = (ImageView) view.findViewById(R.id.back_to_bio);
        edit_page_title = (TextView) view.findViewById(R.id.edit_page_title);
        ComanMethods.setTypefaceHeader(Edit_three_text_activity.this, edit_page_title);
        edit_page_save = (TextView) view.findViewById(R.id.edit_page_save);
        edit_page_save.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(Edit_three_text_activity.this));
        page_desc = findViewById(R.id.page_desc);
        layoutProgress = findViewById(R.id.layoutProgress);
        layoutProgress.setVisibility(View.GONE);
        Typeface helveticaNeueLTStd65Medium = Common_fonts.getHelveticaNeueLtstd65Medium(Edit_three_text_activity.this);
        Common_fonts.getHelveticaNeueLTStdBold75(Edit_three_text_activity.this);
        first_box_count.setTypeface(helveticaNeueLTStd65Medium);
        second_box_count.setTypeface(helveticaNeueLTStd65Medium);
        third_box_count.setTypeface(helveticaNeueLTStd65Medium);
        page_desc.setTypeface(helveticaNeueLTStd65Medium);
        // Focus and the visible soft-input mode are requested before the ownership check; for a
        // viewer the boxes are made unfocusable further down.
        edit_first_text.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Watchers are attached before the texts are set below, so loading the extras already
        // fires them and fills the counters; for example, a prefilled first word "kind" shows
        // 4/13.
        edit_first_text.addTextChangedListener(this);
        edit_second_text.addTextChangedListener(this);
        edit_third_text.addTextChangedListener(this);
        edit_movemint.addTextChangedListener(this);
        edit_first_text.setOnFocusChangeListener(this);
        edit_second_text.setOnFocusChangeListener(this);
        edit_third_text.setOnFocusChangeListener(this);
        edit_movemint.setOnFocusChangeListener(this);
        edit_page_save.setOnClickListener(this);
        backto_bio.setOnClickListener(this);
        Intent it = getIntent();
        bioType = it.getStringExtra("bio_type");
        first_text = it.getStringExtra("first_text");
        second_text = it.getStringExtra("second_text");
        third_text = it.getStringExtra("third_text");


        query_userID = it.getStringExtra("query_userID");
        Bio_title = it.getStringExtra("Bio_title");

        // This records whether the shown section was already filled in. Outside MoveMINT, all three
        // word extras must be present, because a missing one leaves a null here.
        String filled;
        if(Bio_title.equalsIgnoreCase("MoveMINT"))
            filled = TextUtils.isEmpty(it.getStringExtra("mintText")) ? "no" : "yes";
        else if(first_text.equalsIgnoreCase("") && second_text.equalsIgnoreCase("") && third_text.equalsIgnoreCase(""))
            filled = "no";
        else
            filled = "yes";
        MintShowApplication.getMixpanelObj().EditBio(Bio_title, filled);

        // The MoveMINT box gets its font and text only when mintText is present, and the cursor is
        // placed at the end of the loaded text.
        if(it.hasExtra("mintText")){
            bio_text = it.getStringExtra("mintText");
            edit_movemint.setTypeface(helveticaNeueLTStd65Medium);
            edit_movemint.setText(bio_text);
            edit_movemint.setSelection(edit_movemint.getText().length());
        }
        edit_first_text.setText(first_text);
        edit_first_text.setSelection(edit_first_text.getText().length());
        edit_second_text.setText(second_text);
        edit_second_text.setSelection(edit_second_text.getText().length());
        edit_third_text.setText(third_text);
        edit_third_text.setSelection(edit_third_text.getText().length());

        // Rejects emoji and other surrogate / symbol characters
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A single rejected character drops the whole inserted chunk, not just that
                // character. Pasting "hi" followed by an emoji returns "", so nothing is inserted,
                // while returning null keeps the input unchanged.
                for (int k = start; k < end; k++) {
                    int type = Character.getType(source.charAt(k));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                }
                return null;
            }
        };

        // The symbol filter runs before the length filter, and the caps of 150 and 13 match the
        // "/150" and "/13" counters. These filters are set after the texts were loaded above, so
        // they only limit later edits.
        edit_movemint.setFilters(new InputFilter[] { filter, new InputFilter.LengthFilter(150)});
        edit_first_text.setFilters(new InputFilter[] { filter, new InputFilter.LengthFilter(13)});
        edit_second_text.setFilters(new InputFilter[] { filter, new InputFilter.LengthFilter(13)});
        edit_third_text.setFilters(new InputFilter[] { filter, new InputFilter.LengthFilter(13)});

        prefs = PreferenceManager.getDefaultSharedPreferences(Edit_three_text_activity.this);
        logedin_userid = prefs.getString("user_id", "");
        // The save button and the "Edit " title prefix appear only when the stored user_id matches
        // query_userID, compared ignoring case.
        if(logedin_userid.equalsIgnoreCase(query_userID)){
            edit_page_save.setVisibility(View.VISIBLE);
            edit_page_title.setText("Edit "+Bio_title);
        }
        else{
            edit_page_title.setText(Bio_title);
            edit_page_save.setVisibility(View.GONE);

            // For a viewer, each box loses focus, clicks, long clicks and keyboard input, so its
            // text can be read but not changed or selected.
            edit_first_text.setFocusable(false);
            edit_first_text.setClickable(false);
            edit_first_text.setFocusableInTouchMode (false);
            edit_first_text.setLongClickable(false);
            edit_first_text.setInputType(InputType.TYPE_NULL);

            edit_second_text.setFocusable(false);
            edit_second_text.setClickable(false);
            edit_second_text.setFocusableInTouchMode (false);
            edit_second_text.setLongClickable(false);
            edit_second_text.setInputType(InputType.TYPE_NULL);

            edit_third_text.setFocusable(false);
            edit_third_text.setClickable(false);
            edit_third_text.setFocusableInTouchMode (false);
            edit_third_text.setLongClickable(false);
            edit_third_text.setInputType(InputType.TYPE_NULL);

            edit_movemint.setFocusable(false);
            edit_movemint.setClickable(false);
            edit_movemint.setFocusableInTouchMode (false);
            edit_movemint.setLongClickable(false);
            edit_movemint.setInputType(InputType.TYPE_NULL);
        }

        // Titles are matched ignoring case. The two word-box titles show the edit_me_full
        // container and hide the MoveMINT box and counter, MoveMINT does the reverse, and any
        // other title leaves the layout as inflated.
        if(Bio_title.equalsIgnoreCase("Me In Three")){
            page_desc.setText("How would you describe yourself using three\nwords?");
            count_movemint.setVisibility(View.GONE);
            edit_movemint.setVisibility(View.GONE);
            edit_me_full.setVisibility(View.VISIBLE);
        }
        else if(Bio_title.equalsIgnoreCase("MoveMINT")){
            page_desc.setText("What social cause do you hold dear to heart?");
            edit_me_full.setVisibility(View.GONE);
            count_movemint.setVisibility(View.VISIBLE);
            edit_movemint.setVisibility(View.VISIBLE);
        }
        else if(Bio_title.equalsIgnoreCase("FulfillMINT")){
            page_desc.setText("List three things you want to achieve in life.");
            count_movemint.setVisibility(View.GONE);
            edit_movemint.setVisibility(View.GONE);
            edit_me_full.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {

        // The checks run in field order and stop at the first match. A box whose text starts with
        // a space is cleared entirely, so typing a space into an empty first box leaves it empty;
        // clearing fires the watchers again.
        if(edit_first_text.getText().toString().startsWith(" ")){
            edit_first_text.setText("");
            return;
        }
        if(edit_second_text.getText().toString().startsWith(" ")){
            edit_second_text.setText("");
            return;
        }
        if(edit_third_text.getText().toString().startsWith(" ")){
            edit_third_text.setText("");
            return;
        }
        if(edit_movemint.getText().toString().startsWith(" ")){
            edit_movemint.setText("");
            return;
        }
    }
    @Override
    public void afterTextChanged(Editable s) {

        // Only the first box found containing two spaces is rewritten per call, and its setText
        // fires the watchers again until no double space remains. For "a   b" (three spaces), one
        // pass gives "a  b" and the next gives "a b", with the cursor moved to the end each time.
        String edit_first_text1 = edit_first_text.getText().toString();
        if(edit_first_text1.contains("  ")){
            String edit_first_text2= edit_first_text1.replace("  ", " ");
            edit_first_text.setText(edit_first_text2);
            edit_first_text.setSelection(edit_first_text.getText().length());
        }else if(edit_second_text.getText().toString().contains("  ")){
            String edit_second_text1= edit_second_text.getText().toString().replace("  "," ");
            edit_second_text.setText(edit_second_text1);
            edit_second_text.setSelection(edit_second_text.getText().length());
        }
        else if(edit_third_text.getText().toString().contains("  ")){
            String edit_third_text1= edit_third_text.getText().toString().replace("  "," ");
            edit_third_text.setText(edit_third_text1);
            edit_third_text.setSelection(edit_third_text.getText().length());
        }
        else if(edit_movemint.getText().toString().contains("  ")){
            String edit_movemint1= edit_movemint.getText().toString().replace("  "," ");
            edit_movemint.setText(edit_movemint1);
            edit_movemint.setSelection(edit_movemint.getText().length());
        }
        // The changed box is found by comparing s by reference with each box's Editable, so only
        // the counter of the box that fired is updated, showing the character count of its current
        // text.
        if(s == edit_first_text.getEditableText()){

            first_box_count.setText(s.toString().length() + "/13");
        }
        else if(s == edit_second_text.getEditableText()){
            second_box_count.setText(s.toString().length() + "/13");
        }
        else if(s == edit_third_text.getEditableText()){
            third_box_count.setText(s.toString().length() + "/13");
        }
        else if(s == edit_movemint.getEditableText()){
            count_movemint.setText(s.toString().length() + "/150");
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focusing a box clears its hint and leaving it restores the hint: "Type here" for the
        // word boxes and "Type description here" for MoveMINT. Other views fall to the default
        // branch.
        switch (v.getId()) {
            case R.id.edit_first_text:
                if (hasFocus) {
                    edit_first_text.setHint("");
                } else {
                    edit_first_text.setHint("Type here");
                }
                break;
            case R.id.edit_second_text:
                if (hasFocus) {
                    edit_second_text.setHint("");
                } else {
                    edit_second_text.setHint("Type here");
                }
                break;
            case R.id.edit_third_text:
                if (hasFocus) {
                    edit_third_text.setHint("");
                } else {
                    edit_third_text.setHint("Type here");
                }
                break;
            case R.id.edit_movemint:
                if (hasFocus) {
                    edit_movemint.setHint("");
                } else {
                    edit_movemint.setHint("Type description here");
                }
                break;
            default:

                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden only when some view has focus, using the clicked view's window
        // token.
        if (this.getCurrentFocus() != null) {

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        switch (v.getId()) {
            case R.id.back_to_bio:
                finish();
                // The shared flag is cleared after finish() both here and in onBackPressed, so
                // either way out of the screen leaves it false.
                ComanMethods.isOpenBioEdit = false;
                break;
            case R.id.edit_page_save:
                // The request object is built from bioType, the current text of all four boxes
                // (including the hidden ones) and the owner id.
                Bio_Edit_Page_Api_Call bio_update_obj = new Bio_Edit_Page_Api_Call(Edit_three_text_activity.this,bioType,
                        edit_first_text.getText().toString(),edit_second_text.getText().toString(),
                        edit_third_text.getText().toString(),edit_movemint.getText().toString(),query_userID);

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back press closes the screen without calling super and resets the same flag as the back
        // icon.
        finish();
        ComanMethods.isOpenBioEdit = false;
    }
}
