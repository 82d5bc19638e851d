/*
 * Token input field built on TokenCompleteTextView that holds Person objects: it draws each one as
 * an inflated chip and turns free text into a Person when no suggestion was picked.
 */
package com.brimeria.add_mint_showroom.create_showroom.add_showroom_utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tokenautocomplete.TokenCompleteTextView;
import com.brimeria.R;
import com.brimeria.add_mint_showroom.create_showroom.beans.Person;
import com.brimeria.utils.Common_fonts;

public class ContactsCompletionView extends TokenCompleteTextView<Person> {


    public ContactsCompletionView(Context context) {
        super(context);
    }

    public ContactsCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContactsCompletionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected View getViewForObject(Person person) {

        LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating against the parent gives the root that parent's layout params, while false
        // keeps it unattached and returns the token view itself.
        LinearLayout view = (LinearLayout) l.inflate(R.layout.contact_token, (ViewGroup) getParent(), false);
        ((TextView) view.findViewById(R.id.name)).setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getContext()));
        ((TextView) view.findViewById(R.id.name)).setText(person.getName());
        ImageView img = (ImageView) view.findViewById(R.id.close_icon);
        // Names longer than 50 characters narrow the close icon to 38 pixels so the text keeps
        // more room.
        if (((TextView) view.findViewById(R.id.name)).length() > 50) {
            img.setLayoutParams(new LinearLayout.LayoutParams(38, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    @Override
    protected Person defaultObject(String completionText) {
        // Text without a space becomes a Person with only the name set; otherwise the first word
        // is the name and the full text goes in the second field, so "blue sky" gives name "blue".
        int index = completionText.indexOf(' ');
        if (index == -1) {
            return new Person(completionText, "", "");
        } else {
            return new Person(completionText.substring(0, index), completionText, "");
        }
    }
}
