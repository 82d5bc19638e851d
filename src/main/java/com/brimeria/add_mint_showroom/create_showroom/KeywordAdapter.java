/*
 * Adapter for the keyword suggestions of a token field. Each row shows one Person's name, and
 * tapping it adds that Person as a token and removes the partial text typed for it. Rows are
 * reused through convertView, and the click listener is replaced on each bind so it always refers
 * to the row's current Person.
 */
package com.brimeria.add_mint_showroom.create_showroom;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimeria.R;
import com.brimeria.add_mint_showroom.create_showroom.add_showroom_utils.ContactsCompletionView;
import com.brimeria.add_mint_showroom.create_showroom.beans.Person;

import java.util.ArrayList;

/**
 * Keyword suggestions under the keyword field. A tap turns the suggestion into a token in place
 * of the text typed after the last comma (the spaces before it stay).
 */
public class KeywordAdapter extends BaseAdapter {
    private final Activity context;
    private final ArrayList<Person> people;
    private final ContactsCompletionView completionView;
    private final Activity host;

    public KeywordAdapter(Activity context, ArrayList<Person> people, ContactsCompletionView completionView, Activity host) {
        this.context = context;
        this.people = people;
        this.completionView = completionView;
        this.host = host;
    }

    @Override
    public int getCount() {
        return people.size();
    }

    @Override
    public Object getItem(int position) {
        return people.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.person_layout, parent, false);
        }
        final Person person = people.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(person.getName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Editable typed = completionView.getText();
                // With no comma lastIndexOf gives -1, so start is 0 and all the typed text is
                // replaced.
                int start = typed.toString().lastIndexOf(',') + 1;
                // Example: in "shoes, re" the comma is at 5, start moves from 6 past the space to
                // 7, and "re" is deleted.
                while (start < typed.length() && typed.charAt(start) == ' ') {
                    start++;
                }
                completionView.addObject(person);
                typed.delete(start, typed.length());
            }
        });
        return convertView;
    }
}
