package com.brimeria.invite_and_share.mint_showroom_share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brimeria.R;
import com.brimeria.invite_and_share.Contacts_Share.Mint_showroom_ContactEmail_share;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;

/**
 * Share a profile, mint or showroom (Type extra): with app users (a mint or showroom, through the
 * app-user picker), or outside the app by email or by text message to device contacts. Those two
 * open the contacts screen with all of this screen's extras, plus
 * share_from, the sender and the names that screen reads.
 */
public class Mint_Showroom_External_Share extends AppCompatActivity implements View.OnClickListener {
    MixPanelEvents event;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.external_share);
        ComanMethods.statusBarUpdate(getWindow(), this);
        event = new MixPanelEvents(this);
        findViewById(R.id.back_arrrow).setOnClickListener(this);
        findViewById(R.id.share_email).setOnClickListener(this);
        findViewById(R.id.share_contact).setOnClickListener(this);
        findViewById(R.id.share_internal).setOnClickListener(this);
        // App users can be sent a mint or a showroom, not a profile.
        findViewById(R.id.share_internal).setVisibility("profile".equalsIgnoreCase(getIntent().getStringExtra("Type")) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_arrrow) {
            finish();
            return;
        }
        Intent extras = getIntent();
        if (view.getId() == R.id.share_internal) {
            // The app-user picker reads the shared item under "id" (the mint's feed_id, or the showroom's id).
            Intent internal = new Intent(this, Mint_Showroom_Internal_Share.class).putExtras(extras);
            if ("Mint".equalsIgnoreCase(extras.getStringExtra("Type"))) internal.putExtra("id", extras.getStringExtra("feed_id"));
            startActivity(internal);
            return;
        }
        Intent intent = new Intent(this, Mint_showroom_ContactEmail_share.class);
        intent.putExtras(extras);
        intent.putExtra("share_from", view.getId() == R.id.share_email ? "email" : "contact");
        intent.putExtra("loginUserId", SharedPreferencesData.getUserId(this));
        intent.putExtra("username", SharedPreferencesData.getUserName(this));
        intent.putExtra("email", SharedPreferencesData.getUserEmail(this));
        if ("Mint".equalsIgnoreCase(extras.getStringExtra("Type"))) {
            intent.putExtra("image_url", extras.getStringExtra("ImageURL"));
            intent.putExtra("owner_name", extras.getStringExtra("user_name"));
        } else if ("share_showroom".equalsIgnoreCase(extras.getStringExtra("Type"))) {
            intent.putExtra("showroom_tag", extras.getStringExtra("showroomTag"));
            intent.putExtra("mintUserId", extras.getStringExtra("showRoomCreatorId"));
            intent.putExtra("owner_name", extras.getStringExtra("userName"));
        }
        startActivity(intent);
    }
}
