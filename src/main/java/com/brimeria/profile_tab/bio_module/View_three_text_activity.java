/*
 * Shows one bio section, either three short texts or a single mint text, using values passed in
 * the launching Intent. An edit button appears only when the viewer's stored user id matches the
 * profile's id. Bio_title decides which layout is visible and which extras the edit button
 * forwards to Edit_three_text_activity. The most recently created instance is kept in a static
 * field, so dissmissActivity can close it from elsewhere.
 */
package com.brimeria.profile_tab.bio_module;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;

public class View_three_text_activity extends AppCompatActivity implements View.OnClickListener {
    TextView edit_first_text, edit_second_text, edit_third_text, edit_movemint;
    private String first_text = "", second_text = "", third_text = "", Bio_title;
    /**
     * Static fields are shared by every instance, and each onCreate overwrites them.
     */
    public static SharedPreferences prefs;
    String logedin_userid = "";
    private ImageView backto_bio, edit_page_save;
    private TextView edit_page_title;
    private RelativeLayout edit_me_full;
    public static LinearLayout layoutProgress;
    private String bioType, query_userID;
    private View vieww;
    private String bio_text = "";
    private static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_three_text_activity);
        ComanMethods.statusBarUpdate(getWindow(), View_three_text_activity.this);
        activity = this;
        edit_first_text = (TextView) findViewById(R.id.edit_first_text);
        edit_second_text = (TextView) findViewById(R.id.edit_second_text);
        edit_third_text = (TextView) findViewById(R.id.edit_third_text);
        edit_movemint = (TextView) findViewById(R.id.edit_movemint);
        edit_me_full = (RelativeLayout) findViewById(R.id.edit_me_full);
        backto_bio = (ImageView) findViewById(R.id.back_to_bio);
        edit_page_title = (TextView) findViewById(R.id.edit_page_title);
        edit_page_save = (ImageView) findViewById(R.id.imageEdit);
        layoutProgress = (LinearLayout) findViewById(R.id.layoutProgress);
        // Starts hidden; because it is public and static, it can be shown from outside this class.
        layoutProgress.setVisibility(View.GONE);
        Typeface typeface_icon = Common_fonts.getHelveticaNeueLtstd65Medium(View_three_text_activity.this);
        Typeface typeface_Chncery = Common_fonts.getApple_Chncery_Italic(View_three_text_activity.this);
        ComanMethods.setTypefaceHeader(View_three_text_activity.this, edit_page_title);
        edit_page_save.setOnClickListener(this);
        backto_bio.setOnClickListener(this);

        Intent intent = getIntent();
        bioType = intent.getStringExtra("bio_type");
        first_text = intent.getStringExtra("first_text");
        second_text = intent.getStringExtra("second_text");
        third_text = intent.getStringExtra("third_text");
        query_userID = intent.getStringExtra("query_userID");
        Bio_title = intent.getStringExtra("Bio_title");
        // The mint text is shown only when the extra exists. Otherwise bio_text stays empty, and
        // the empty text is what the MoveMINT edit path forwards.
        if (intent.hasExtra("mintText")) {
            bio_text = intent.getStringExtra("mintText");
            edit_movemint.setTypeface(typeface_icon);
            edit_movemint.setText(bio_text);

        }
        edit_first_text.setTypeface(typeface_Chncery);
        edit_second_text.setTypeface(typeface_Chncery);
        edit_third_text.setTypeface(typeface_Chncery);
        // The texts are set only when all three extras are present. Only one view is hidden: the
        // first empty text in order. For "", "", "c", the second view still shows and holds an
        // empty string.
        if (first_text != null && second_text != null && third_text != null) {
            if (first_text.isEmpty()) {
                edit_first_text.setVisibility(View.GONE);
            } else if (second_text.isEmpty()) {
                edit_second_text.setVisibility(View.GONE);
            } else if (third_text.isEmpty()) {
                edit_third_text.setVisibility(View.GONE);
            }
            edit_first_text.setText(first_text);

            edit_second_text.setText(second_text);

            edit_third_text.setText(third_text);
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(View_three_text_activity.this);
        // Defaults to "" when no id is stored. A null query_userID compares as unequal, so the
        // viewer is treated as someone else.
        logedin_userid = prefs.getString("user_id", "");
        if (logedin_userid.equalsIgnoreCase(query_userID)) {
            edit_page_save.setVisibility(View.VISIBLE);
            edit_page_title.setText(Bio_title);
        } else {
            edit_page_title.setText(Bio_title);
            edit_page_save.setVisibility(View.GONE);
            // ViewScreen is called only when viewing another user's bio.
            MintShowApplication.getMixpanelObj(). ViewScreen("Profile Bio "+Bio_title,"");
        }
        // Bio_title must be present, because a null title throws here. Me In Three and FulfillMINT
        // show the three-text layout, and MoveMINT shows the single text. Any other title leaves
        // both views as the layout defines them.
        if (Bio_title.equalsIgnoreCase("Me In Three")) {
            edit_movemint.setVisibility(View.GONE);
            edit_me_full.setVisibility(View.VISIBLE);
        } else if (Bio_title.equalsIgnoreCase("MoveMINT")) {
            edit_me_full.setVisibility(View.GONE);
            edit_movemint.setVisibility(View.VISIBLE);
        } else if (Bio_title.equalsIgnoreCase("FulfillMINT")) {
            edit_movemint.setVisibility(View.GONE);
            edit_me_full.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View view) {
        // When any view has focus, the keyboard is hidden first, using the clicked view's window
        // token.
        if (this.getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        int id = view.getId();
        if (id == R.id.back_to_bio) {
            finish();
        } else if (id == R.id.imageEdit) {
            // For titles other than the three below, the edit button does nothing. MoveMINT
            // forwards only the mint text; the other two forward the three texts.
            if (Bio_title.equalsIgnoreCase("Me In Three")) {
                Intent intent = new Intent(View_three_text_activity.this, Edit_three_text_activity.class);
                intent.putExtra("bio_type", bioType);
                intent.putExtra("first_text", first_text);
                intent.putExtra("second_text", second_text);
                intent.putExtra("third_text", third_text);
                intent.putExtra("Bio_title", Bio_title);
                intent.putExtra("query_userID", query_userID);
                startActivity(intent);
            } else if (Bio_title.equalsIgnoreCase("MoveMINT")) {
                Intent intent = new Intent(View_three_text_activity.this, Edit_three_text_activity.class);
                intent.putExtra("bio_type", bioType);
                intent.putExtra("mintText", bio_text);
                intent.putExtra("Bio_title", Bio_title);
                intent.putExtra("query_userID", query_userID);
                startActivity(intent);
            } else if (Bio_title.equalsIgnoreCase("FulfillMINT")) {
                Intent intent = new Intent(View_three_text_activity.this, Edit_three_text_activity.class);
                intent.putExtra("bio_type", bioType);
                intent.putExtra("first_text", first_text);
                intent.putExtra("second_text", second_text);
                intent.putExtra("third_text", third_text);
                intent.putExtra("Bio_title", Bio_title);
                intent.putExtra("query_userID", query_userID);
                startActivity(intent);
            }
        }
    }

    /**
     * Finishes the most recently created instance. The catch covers the case where no instance was
     * created yet and activity is null.
     */
    public static void dissmissActivity() {
        try {
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
