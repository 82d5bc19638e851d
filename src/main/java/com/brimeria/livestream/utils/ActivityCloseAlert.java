/*
 * Keeps one shared confirmation dialog whose yes button closes the activity it was built for and
 * whose cancel button only dismisses it. getInstance makes the shared object on first use.
 * createDialog must run before showDialog or dissmisDialog can do anything, because both skip a
 * null popup. A lifecycle observer drops the dialog and its views when the owning screen is
 * destroyed, so the next screen builds its own with a new createDialog call.
 */
package com.brimeria.livestream.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.brimeria.R;
import com.brimeria.utils.Common_fonts;

public class ActivityCloseAlert {
    /**
     * Created on the first getInstance call and kept for the life of the process, so every screen
     * shares this one holder.
     */
    private static ActivityCloseAlert instance = null;
    private Dialog popup;
    /**
     * Public so callers can change texts or listeners after createDialog; they are null before
     * that call and again after the owner is destroyed.
     */
    public TextView cancel,yes,subtitle;


    private static void createInstace() {
        instance = new ActivityCloseAlert();
    }
    public static ActivityCloseAlert getInstance() {
        if (instance == null) {
            createInstace();
        }
        return instance;
    }

    public void createDialog(Context mContext){
        popup = new Dialog(mContext);
        popup.setCancelable(false);
        popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup.setContentView(R.layout.live_cnfrm_popup);
        popup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancel=popup.findViewById(R.id.cancel);
        yes=popup.findViewById(R.id.yes);
        subtitle=popup.findViewById(R.id.subtitle);
        if (mContext instanceof LifecycleOwner) {
            // Captured so the observer clears the fields only while this dialog is still the
            // current one; if a later createDialog replaced it, destroying the old screen leaves
            // the new dialog alone.
            final Dialog created = popup;
            ((LifecycleOwner) mContext).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY && popup == created) {
                        popup = null;
                        cancel = null;
                        yes = null;
                        subtitle = null;
                    }
                }
            });
        }



        cancel.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(mContext));
        yes.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(mContext));
        subtitle.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context given to createDialog must be an AppCompatActivity for this cast to
                // succeed.
                popup.dismiss();
                ((AppCompatActivity)mContext).finish();
            }
        });
    }

    public void showDialog(){
        try{
            if(popup!=null){
                // Dismissing first keeps a dialog that is already visible from being shown twice;
                // any exception from show is printed, not thrown.
                popup.dismiss();
                popup.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    public void dissmisDialog(){
        try{
            if(popup!=null && popup.isShowing()){
                popup.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
