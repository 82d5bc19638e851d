/*
 * Shows a fixed user-not-found screen whose close image ends the activity.
 */
package com.brimeria.profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.brimeria.R;
import com.brimeria.utils.ComanMethods;

public class UserNotFoundActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before findViewById, which searches this layout for the close image.
        setContentView(R.layout.user_not_found);

        ComanMethods.statusBarUpdate(getWindow(), UserNotFoundActivity.this);
        ((ImageView) findViewById(R.id.imageviewClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns the user to whatever activity sits below this one in the back
                // stack.
                UserNotFoundActivity.this.finish();
            }
        });

    }
}
