/*
 * Shows the user's followers in a ListView through a Showroom_Invite_Adapter that starts with an
 * empty list. The adapter's checkfollowers is called once with an empty string, and after that the
 * adapter's filter narrows the list each time the search text changes. Back and Done both only
 * finish the activity, so nothing is handed back through an Intent. The no-results label is kept
 * in a static field, and onDestroy clears it only while it still belongs to this activity.
 */
package com.brimeria.add_mint_showroom.create_showroom.invite_showrooms;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brimeria.R;
import com.brimeria.add_mint_showroom.create_showroom.beans.following_list;
import com.brimeria.add_mint_showroom.create_showroom.invite_showrooms.invite_adapter.Showroom_Invite_Adapter;

import java.util.ArrayList;

/**
 * Picks the followers to invite to the showroom being made. The list is searched as the user
 * types; the picks go straight into CreateShowRoom.selectedUserInfo, so Done only closes.
 */
public class invite_friend extends Activity {
    /**
     * Static, so it outlives the activity that set it; onCreate assigns it and onDestroy may clear
     * it.
     */
    public static TextView no_result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_friend);
        no_result = findViewById(R.id.txt_no_result);
        ListView list = findViewById(R.id.contactList);
        EditText search = findViewById(R.id.edittextSearch);
        final Showroom_Invite_Adapter adapter = new Showroom_Invite_Adapter(this, R.layout.invite_friend_item, new ArrayList<following_list>());
        list.setAdapter(adapter);
        adapter.checkfollowers("");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit with the whole current text, so emptying the box filters
                // with an empty string.
                adapter.getFilter().filter(s.toString());
            }
        });
        View.OnClickListener close = view -> finish();
        findViewById(R.id.backarrow).setOnClickListener(close);
        findViewById(R.id.doneTxt).setOnClickListener(close);
    }

    @Override
    protected void onDestroy() {
        // The context check keeps a newer invite_friend's label in place if that instance ran
        // onCreate before this one is destroyed; clearing unconditionally would null the newer
        // screen's label.
        if (no_result != null && no_result.getContext() == this) {
            no_result = null;
        }
        super.onDestroy();
    }
}
