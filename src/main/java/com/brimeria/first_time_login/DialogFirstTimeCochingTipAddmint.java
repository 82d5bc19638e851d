/*
 * Builds a full-screen coaching-tip dialog from a layout that can't be cancelled by back or
 * outside taps, and stores "yes" through SharedPreferencesData.setIsAlReadyPostedMint when it is
 * closed. The constructor creates and wires the dialog but doesn't show it. Callers show it
 * through the public CochingTipDialog field. The close icon and dismissDialog() both dismiss it
 * and write the preference.
 */
package com.brimeria.first_time_login;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimeria.R;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.SharedPreferencesData;

public class DialogFirstTimeCochingTipAddmint {

    public final Dialog CochingTipDialog;
    Context mContext;

    public DialogFirstTimeCochingTipAddmint(final Context context) {
        this.mContext=context;
        CochingTipDialog=new Dialog(context,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        CochingTipDialog.setContentView(R.layout.first_time_cochingtip_addmint);
        // With both cancel paths off, the dialog closes only from code. The close icon and
        // dismissDialog() write the preference, but a bare dismiss() on the public field does not.
        CochingTipDialog.setCancelable(false);
        CochingTipDialog.setCanceledOnTouchOutside(false);
        TextView viewAlreadyPostdMint=(TextView)CochingTipDialog.findViewById(R.id.add_photo_text);
        viewAlreadyPostdMint.setTypeface(Common_fonts.GetTyface_HelveticalNeue(context));
        FrameLayout youtube_fragment1=(FrameLayout)CochingTipDialog.findViewById(R.id.youtube_fragment1);
        CochingTipDialog.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.dialogcolor)));
        ImageView imageView_close = (ImageView)CochingTipDialog.findViewById(R.id.imageClose);
        imageView_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                CochingTipDialog.dismiss();
                SharedPreferencesData.setIsAlReadyPostedMint(mContext,"yes");
            }
        });
    }

    /**
     * The isShowing() guard means the preference is written only when an open dialog is actually
     * closed. On a hidden dialog the call does nothing.
     */
    public void dismissDialog(){
        if (CochingTipDialog.isShowing()){
            CochingTipDialog.dismiss();
            SharedPreferencesData.setIsAlReadyPostedMint(mContext,"yes");
        }
    }
}
