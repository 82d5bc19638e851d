/*
 * Root layout for a token chip that restyles its name text whenever its selection changes.
 */
package com.brimeria.add_mint_showroom.create_showroom.add_showroom_utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimeria.R;
import com.brimeria.utils.Common_fonts;

public class TokenLayout extends LinearLayout {
    Context context;

    public TokenLayout(Context context) {
        super(context);
        this.context = context;
    }

    public TokenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void setSelected(boolean selected) {

        super.setSelected(selected);

        // Needs a child TextView with id name; without it this lookup returns null and the next
        // call throws.
        TextView txt = (TextView) findViewById(R.id.name);
        txt.setTypeface(Common_fonts.GetTyface_HelveticalNeue(context));

        // Both states show the close icon at the end; only the padding differs, 2 pixels when
        // selected and 3 otherwise.
        if (selected) {

            txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_close, 0);
            txt.setCompoundDrawablePadding(2);
        } else {

            txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_close, 0);
            txt.setCompoundDrawablePadding(3);

        }
    }
}
