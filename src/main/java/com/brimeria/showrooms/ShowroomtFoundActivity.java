/*
 * Shows a not-found screen for a showroom, putting the name passed in the "showroom" extra into
 * the title and making the star icon and message text visible; the close icon finishes the
 * activity.
 */
package com.brimeria.showrooms;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimeria.R;
import com.brimeria.utils.ComanMethods;

public class ShowroomtFoundActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_not_found);
        ComanMethods.statusBarUpdate(getWindow(), ShowroomtFoundActivity.this);
        // If the extra is absent the title is set from null and shows no text.
        String showroom_name= getIntent().getStringExtra("showroom");
        ImageView imageviewClose = (ImageView) findViewById(R.id.imageviewClose);
        ImageView imgStar = (ImageView) findViewById(R.id.imagestar);
        imgStar.setVisibility(View.VISIBLE);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(showroom_name);
        TextView txtmsg = (TextView) findViewById(R.id.textmsg);
        txtmsg.setVisibility(View.VISIBLE);
        imageviewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }
}
