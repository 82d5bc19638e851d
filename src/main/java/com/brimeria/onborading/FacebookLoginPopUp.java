/*
 * Wraps a plain dialog that has no title bar and a transparent window background. The constructor
 * only builds it; displayDialog and dissmisDialog show and hide it. setDialogContent fills the
 * texts, and the keep and yes buttons are public so the caller can attach its own listeners.
 */
package com.brimeria.onborading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.brimeria.R;

public class FacebookLoginPopUp {
    public TextView edit_list_title ;
    public TextView edit_list_subtitle ;
    public TextView keep,yes;
    Context mContext ;

    private Dialog edit_mint_popup ;
    public FacebookLoginPopUp(Context context){

        edit_mint_popup = new Dialog(context);
        // requestWindowFeature must run before setContentView, or the dialog throws.
        edit_mint_popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        edit_mint_popup.setContentView(R.layout.activity_facebook_login_pop_up);
        edit_mint_popup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        keep = edit_mint_popup.findViewById(R.id.keep);
        yes = edit_mint_popup.findViewById(R.id.yes);
        edit_list_subtitle = edit_mint_popup.findViewById(R.id.edit_list_subtitle);
        edit_list_title = edit_mint_popup.findViewById(R.id.edit_list_title);
    }
    public void displayDialog(){
        edit_mint_popup.show();

    }
    public void dissmisDialog(){
        edit_mint_popup.dismiss();
    }
    /**
     * The subtitle comes first and the title second, the reverse of the usual order, so callers
     * must pass them in that order.
     */
    public void setDialogContent(final  String txt_subt,final String txt_title){

        edit_list_subtitle.setText(txt_subt);
        edit_list_title.setText(txt_title);
    }
}
