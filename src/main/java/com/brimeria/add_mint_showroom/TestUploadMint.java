/*
 * Test screen for tag-style autocomplete in a MultiAutoCompleteTextView. Ten placeholder
 * ShowRoomBean entries feed the suggestion adapter, and a space tokenizer splits words. A
 * TextWatcher handles each insertion by finding the word before the cursor. If that word starts
 * with @, * or # and its second character passes `AppCommon.containsSpecialCharacter`, the watcher
 * opens the dropdown, shows the word in a label and colors it red. The three watcher callbacks
 * share text-length fields across calls. Picking a suggestion deletes the text from the last space
 * before the cursor up to the cursor.
 */
package com.brimeria.add_mint_showroom;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import com.brimeria.R;
import com.brimeria.add_mint_showroom.add_mint_utils.ShowRoomBean;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.SpaceTokenizer;

import java.util.ArrayList;
import java.util.List;

public class TestUploadMint extends Activity {
    MultiAutoCompleteTextView txt_search;
    TextView textlable;
    TempStarAdapter suggestionAdapter;
    List<ShowRoomBean> items;

    /**
     * `beforeChangeSize` and `afterChangeSize` carry text lengths between the watcher callbacks.
     * `cusrsorPos` and `posOflastSpace` bound the word being colored.
     */
    int beforeChangeSize = 0, afterChangeSize = 0, cusrsorPos = 0, posOflastSpace = 0;
    String lastcursorSubString = "";

    int mstart=0, mcount=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_upload_mint);
        ComanMethods.statusBarUpdate(getWindow(), TestUploadMint.this);

        // AutoCompleteTextView
        txt_search = (MultiAutoCompleteTextView) findViewById(R.id.txt_search);
        textlable = (TextView) findViewById(R.id.textlable);

        items = new ArrayList<>();
        // Builds beans with every field suffixed 0 to 9, such as name0 to name9.
        for (int j = 0; j < 10; j++) {
            ShowRoomBean homeTrendingBean = new ShowRoomBean();
            homeTrendingBean.setAvatar("avtar" + j);
            homeTrendingBean.setShowRoomId("id" + j);
            homeTrendingBean.setPrivateMode_Status("mode" + j);
            homeTrendingBean.setShowRoomName("name" + j);
            homeTrendingBean.setIsMemberStatus("status" + j);
            homeTrendingBean.setSessionType("tytpe" + j);

            items.add(homeTrendingBean);
        }


        // Suggestions are filtered after one character of the current token.
        txt_search.setThreshold(1);

        //set the tokenizer
        txt_search.setTokenizer(new SpaceTokenizer());
        suggestionAdapter = new TempStarAdapter(TestUploadMint.this, R.layout.activity_main, items);
        // Setting the adapter data into the AutoCompleteTextView
        txt_search.setAdapter(suggestionAdapter);
        txt_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String p = txt_search.getText().toString();
                int cursor = txt_search.getSelectionStart();

                // For "hello @ab" with the cursor at 9, `q` is the whole text, `index` is 5, and
                // `delete(5,9)` leaves "hello".
                String q = p.substring(0, cursor);
                int index = q.lastIndexOf(" ");

                txt_search.getText().delete(index,cursor);
            }
        });
        txt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Recorded before the change so `afterTextChanged` can tell growth from deletion.
                beforeChangeSize = charSequence.length();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                afterChangeSize = charSequence.length();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only growth (typing or pasting) is handled; deletions leave any existing
                // coloring alone.
                if (afterChangeSize > beforeChangeSize) {
                    cusrsorPos = 0;
                    posOflastSpace = 0;
                    lastcursorSubString = "";

                    cusrsorPos = txt_search.getSelectionStart();
                    String allstringwithtosition = txt_search.getText().toString();
                    String cursorString = allstringwithtosition.substring(0, cusrsorPos);
                    // For "hi @jo" with the cursor at 6, the last space is at 2, substring(2,6) is
                    // " @jo" and trimming gives "@jo". With no space, 0 is used and the word runs
                    // from the start.
                    posOflastSpace = cursorString.lastIndexOf(" ");

                    posOflastSpace = (posOflastSpace == -1) ? 0 : posOflastSpace;

                    lastcursorSubString = cursorString.substring(posOflastSpace, cusrsorPos).trim();
                    // The word is empty when the cursor sits just after a space. If the whole text
                    // starts with a tag character and splits into one or two pieces, the first
                    // piece becomes the word. For "@jo " the split gives ["@jo"], so the word is
                    // "@jo", `posOflastSpace` is -1 and `cusrsorPos` is 3.
                    if (lastcursorSubString.equalsIgnoreCase("") && (cursorString.charAt(0) == '@' || cursorString.charAt(0) == '*' || cursorString.charAt(0) == '#')) {
                        String[] alltemp = cursorString.split(" ");
                        if (alltemp.length > 0 && alltemp.length <= 2) { // colud be more than 2 also need to check
                            posOflastSpace = -1;
                            lastcursorSubString = alltemp[0];
                            cusrsorPos = lastcursorSubString.length();
                        }
                    }


                    //check if string of sibroot (tags) found at last
                    if (lastcursorSubString.length() > 1 && (AppCommon.containsSpecialCharacter("" + lastcursorSubString.charAt(1))) && (lastcursorSubString.charAt(0) == '@' || lastcursorSubString.charAt(0) == '*' || lastcursorSubString.charAt(0) == '#')) {
                        // Opens the suggestion list directly instead of waiting for the
                        // tokenizer's filtering.
                        txt_search.showDropDown();
                        suggestionAdapter.notifyDataSetChanged();

                        textlable.setText(lastcursorSubString + "");
                        // The span starts one past the space, so the space stays uncolored. When
                        // no space precedes the word, the span starts at 0 so the first character
                        // is colored too.
                        int spanStart = (posOflastSpace == 0 && cursorString.charAt(0) != ' ') ? 0 : posOflastSpace + 1;
                        // For "hi @jo" the span runs from 3 to 6, covering "@jo". In the "@jo "
                        // case, -1 + 1 gives 0 to 3. EXCLUSIVE_EXCLUSIVE keeps text typed at
                        // either edge uncolored.
                        editable.setSpan(new ForegroundColorSpan(Color.RED), spanStart, cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);



                    }
                }
            }
        });
    }
}
