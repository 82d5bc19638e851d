/*
 * Shows a fixed-width, non-cancelable update dialog whose text names the newer version, and opens
 * a Play Store search when its update button is tapped. The constructor only stores the context
 * and the version. The layout, typeface and text are set up in onCreate, which Dialog runs when
 * the dialog is first shown.
 */
package com.brimeria.version_update;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.brimeria.R;

public class Showing_update_popup extends Dialog implements View.OnClickListener {
    public Context c;
    String onlineversion;
    Typeface typeface;

    public Showing_update_popup(Context context,String onlineversion) {
        super(context);
        this.c = context;
     this.onlineversion=onlineversion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mWidthPixels = c.getResources().getDisplayMetrics().widthPixels;

        // Sizes the window to 90% of the screen width, so 1080 px becomes 972 px; the height wraps
        // the content.
        mWidthPixels = (int) (mWidthPixels*0.90);
        // The no-title feature is requested before setContentView, because window features cannot
        // be requested after content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.update_version_popup);
        // The back key and a touch outside the dialog do not close it, and nothing in this class
        // dismisses it.
        this.setCancelable(false);
        this.getWindow().setLayout(mWidthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        typeface=Typeface.createFromAsset(c.getAssets(),"HelveticaNeueLTStd-Md.otf");
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ((TextView)findViewById(R.id.content_update)).setTypeface(typeface);
        TextView textView=(TextView)findViewById(R.id.content_update);
        // Puts the fetched version into the layout text by replacing each occurrence of the
        // literal "2.5.1"; text without that literal is left unchanged.
        textView.setText(textView.getText().toString().replace("2.5.1",onlineversion));
        ((TextView)findViewById(R.id.update_button)).setTypeface(typeface);
        ((TextView)findViewById(R.id.title)).setTypeface(typeface);
        findViewById(R.id.update_button).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

           /* THIS  CODE IS USED TO SEND THE USER TO THE PLAY STORE PAGE*/
            case R.id.update_button:
                try {
                    Intent viewIntent = new Intent(
                            "android.intent.action.VIEW", Uri.parse("https://play.google.com/store/search?q=uplift%20mind%20fitness"));
                    // The resolveActivity check skips startActivity when no installed app can
                    // handle the link, which would otherwise throw ActivityNotFoundException.
                    if (viewIntent.resolveActivity(c.getPackageManager()) != null) {
                        c.startActivity(viewIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

}
