/*
 * Builds and shows a dialog entirely inside the constructor. Its message names each showroom in
 * the given set in an orange font, trims the first character from each id and ends by saying that
 * only one private showroom is allowed.
 */
package com.brimeria.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.brimeria.R;

import java.util.HashSet;
import java.util.Iterator;

public class CommanPopupDialog {

    public CommanPopupDialog(Context context, HashSet<String> memberIdList)
    {
        // HashSet iteration order is unspecified, so the showroom names may appear in any order.
        Iterator iterator = memberIdList.iterator();
        int i=0;
        final StringBuffer stringBuffer = new StringBuffer();

        int memberListSize=memberIdList.size();
        while(iterator.hasNext())
        {
            i=i+1;
            String memberId =iterator.next().toString();

            // Drops the first character of each id longer than one character; a one-character id
            // is shown unchanged.
            if(memberId.length()>1)
            {
                memberId = memberId.substring(1,memberId.length());
            }

            stringBuffer.append("Showroom ");
            // Counting starts at 1, so "and" follows the second-to-last id. With trimmed ids x, y
            // and z the text reads "Showroom x Showroom y and Showroom z  are private". With one
            // id, memberListSize-1 is 0 and never equals i, so no "and" appears.
            if(memberListSize-1==i)
            {
                stringBuffer.append("<font color='#e16a2c'>" + memberId + "</font>");
                stringBuffer.append(" and ");

            }
            else {
                stringBuffer.append("<font color='#e16a2c'>" + memberId + "</font>");
                stringBuffer.append(" ");
            }
        }
        // An empty set leaves only this sentence, with no showroom names before it.
        stringBuffer.append(" are private,you can have only one private showroom.");
        final Dialog popupdialg=new Dialog(context);
        popupdialg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupdialg.setContentView(R.layout.commanpop_dialog);
        TextView textviewMessage=(TextView) popupdialg.findViewById(R.id.textviewMessage);
        // Html.fromHtml turns the font tags into coloured spans in the message view.
        textviewMessage.setText(Html.fromHtml(stringBuffer.toString()));
        Button buttonOk=(Button)popupdialg.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupdialg.dismiss();

            }
        });
        popupdialg.show();

    }


}
