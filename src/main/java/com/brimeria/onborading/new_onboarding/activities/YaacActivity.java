package com.brimeria.onborading.new_onboarding.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brimeria.R;
import com.brimeria.onborading.Global_Discover_Login;

/**
 * Shown after a login whose user_membership_status is 0: the account has no membership. Log in
 * goes back to the login screen with from=Yaac, whose close button then leads to the welcome
 * slides.
 */
public class YaacActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_membership_message);
        ((TextView) findViewById(R.id.textDesc)).setText(message());
        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(YaacActivity.this, Global_Discover_Login.class);
                intent.putExtra("from", "Yaac");
                startActivity(intent);
                finish();
            }
        });
    }

    String message() {
        return "This account has no active membership.";
    }
}
