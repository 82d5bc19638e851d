/*
 * Lets the user build a list of keyword tokens in a token text field, with server suggestions
 * listed below it. Each text change restarts a paged search for the last comma-separated segment:
 * updateList sends a request, and response appends that page to people and asks for the next page
 * until one comes back empty. Pressing Done turns the typed segment into a token directly. Tokens
 * are loaded from and saved to static lists on AddEditShowroom, so only the save button hands the
 * result back; the back button leaves those lists untouched.
 */
package com.brimeria.add_mint_showroom.create_showroom;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brimeria.R;
import com.brimeria.add_mint_showroom.create_showroom.add_showroom_utils.ContactsCompletionView;
import com.brimeria.add_mint_showroom.create_showroom.beans.Person;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddKeyword extends FragmentActivity implements MintShowResponseHandler {
    ImageView back_to_showroom;
    ContactsCompletionView completionView;
    TextView create_showroom_title, save_showroom_title;
    /**
     * Suggestion rows shared with keywordAdapter; cleared on each text change and grown page by
     * page in response.
     */
    ArrayList<Person> people;
    ListView filter_listview;
    KeywordAdapter keywordAdapter;
    MintShowResponseHandler responseHandler;
    MintShowRequestHandler requestHandler;
    HashMap<String, Person> suggest_items;
    /**
     * Segment currently being searched; response reuses it to request further pages.
     */
    String search_txt = "";
    /**
     * Next page to request; reset to 1 on every text change.
     */
    int key_page = 1;
    /**
     * Counter bumped on every text change and sent as the request code, so response can drop
     * replies that belong to earlier text.
     */
    int search_gen = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_keyword);
        ComanMethods.statusBarUpdate(getWindow(), AddKeyword.this);
        responseHandler = this;
        requestHandler = new MintShowRequestHandler();
        suggest_items = new HashMap<String, Person>();

        people = new ArrayList<Person>();
        back_to_showroom = (ImageView) findViewById(R.id.back_to_showroom);
        save_showroom_title = (TextView) findViewById(R.id.save_showroom_title);
        create_showroom_title = (TextView) findViewById(R.id.create_showroom_title);
        completionView = (ContactsCompletionView) findViewById(R.id.custom_List);
        filter_listview = (ListView) findViewById(R.id.filter_listview);
        completionView.setFocusable(true);
        completionView.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        ComanMethods.setTypefaceHeader(AddKeyword.this, create_showroom_title);
        save_showroom_title.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(AddKeyword.this));
        // populateFields runs before the TextWatcher is added, so restoring saved tokens does not
        // start a search.
        populateFields();
        keywordAdapter = new KeywordAdapter(AddKeyword.this, people, completionView, AddKeyword.this);
        filter_listview.setAdapter(keywordAdapter);
        completionView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any change starts a fresh search: page 1, a new generation so earlier replies
                // are ignored, and an emptied suggestion list.
                key_page = 1;
                search_gen++;
                people.clear();
                keywordAdapter.notifyDataSetChanged();
                search_txt = editable.toString();

                // Only the text after the last comma is searched, with every space removed: "red,
                // bl ue" searches "blue". split drops trailing empty pieces, so "red," searches
                // "red" again, and "," alone yields no pieces and sends no request.
                if (search_txt.contains(",")) {
                    String[] bits = search_txt.split(",");
                    if (bits.length > 0) {
                        search_txt = bits[bits.length - 1].replace(" ", "").replace(",", "");
                        if (!search_txt.isEmpty())
                            updateList(search_txt, key_page);
                    }
                } else {
                    if (!search_txt.isEmpty())
                        updateList(search_txt, key_page);
                }
            }
        });
        completionView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Done makes a token from the last segment without waiting for a suggestion; the
                // token's id is the typed text itself.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    search_txt = completionView.getText().toString();
                    String[] bits = search_txt.split(",");
                    if (bits.length > 0) {
                        String last = bits[bits.length - 1].replace(" ", "").replace(",", "");
                        if (!last.isEmpty()) {
                            search_txt = last;
                            // turn the typed text into a token and remove the raw text
                            completionView.addObject(new Person(search_txt, search_txt, "key"));
                            // This deletes as many trailing characters as the typed segment has,
                            // less its leading spaces, which stay before the new token. With
                            // "red, bl ue" the segment is " bl ue" and its last 5 characters go.
                            int n = completionView.getText().length();
                            int a = bits[bits.length - 1].replaceFirst("^\\s+", "").length();
                            completionView.getText().delete(n - a, n);
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the default Done handling still
                // runs.
                return false;
            }
        });

        save_showroom_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppCommon.hide_keyboard(AddKeyword.this);
                int i = 0;
                // Both static lists are rebuilt from the current tokens, so a token removed here
                // is removed from the showroom too.
                if (completionView.getObjects() != null) {
                    AddEditShowroom.custom_keywords.clear();
                    AddEditShowroom.typedKeywords.clear();
                    for (Person person : completionView.getObjects()) {
                        AddEditShowroom.typedKeywords.add(person);
                        // Only tokens among the first three positions whose getFrom() is "show" go
                        // into custom_keywords; later ones are kept only in typedKeywords. With
                        // tokens A(show), B(key), C(show), D(show), only A and C are added.
                        if (i < 3)
                            if (person.getFrom().equalsIgnoreCase("show"))
                                AddEditShowroom.custom_keywords.addObject(person);
                        i++;
                    }
                    // The extra-keywords image shows once there are two or more tokens.
                    if (completionView.getObjects().size() > 1) {
                        AddEditShowroom.more_keywords_img.setVisibility(View.VISIBLE);
                    } else {
                        AddEditShowroom.more_keywords_img.setVisibility(View.GONE);
                    }
                }

                finish();
            }
        });
        back_to_showroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppCommon.hide_keyboard(AddKeyword.this);
                // Leaves without writing anything back, so edits are discarded.
                finish();
            }
        });
    }

    /**
     * Copies saved tokens back into the field in their stored order; with an empty list the field
     * stays empty.
     */
    public void populateFields() {

        if (AddEditShowroom.typedKeywords.size() > 0) {
            for (int i = 0; i < AddEditShowroom.typedKeywords.size(); i++) {
                completionView.addObject(AddEditShowroom.typedKeywords.get(i));
            }
            completionView.requestFocus();
        }
    }

    /**
     * The parameter shadows the field. Requests one page of suggestions for key, URL-encoded, with
     * the access token as a query parameter, tagged "Updatekeyword" and carrying search_gen as the
     * request code. An empty key sends nothing.
     */
    public void updateList(String key, int key_page) {
        if (!key.isEmpty()) {
            String url = "https://api.prod.service.example/auth/showrooms-keyword?"
                    + AppCommon.APP_TOKEN + "="
                    + AppCommon.getAccessToken(AddKeyword.this)
                    + "&search_text="
                    + Uri.encode(key)
                    + "&page_number="
                    + key_page;
            requestHandler.getRequestWithHeader(url, "Updatekeyword", AddKeyword.this, responseHandler, search_gen);
        }
    }

    /**
     * Only responses tagged "Updatekeyword" are handled. Each successful page is appended and
     * triggers a request for the following page. Paging continues until a response is not
     * "Success", has no keywords, or fails to parse. A parse failure is printed and the suggestions already added
     * stay.
     */
    @Override
    public void response(String result, String tag, int reqCode) {
        if (tag.equalsIgnoreCase("Updatekeyword")) {
            // A reply whose request code is not the current generation belongs to older text and
            // is dropped, so it cannot mix into the new list.
            if (reqCode != search_gen)
                return;
            try {
                JSONObject jObj = new JSONObject(result);
                if (jObj.getString("Status").equalsIgnoreCase("Success")) {
                    // A "keywords" array is required when Status is Success; an empty array ends
                    // paging.
                    JSONArray key_jArray = jObj.getJSONArray("keywords");

                    for (int i = 0; i < key_jArray.length(); i++) {
                        // Each keyword object needs "text" and "id"; a missing one throws and
                        // stops this page part way, keeping the rows already added.
                        people.add(new Person(key_jArray.getJSONObject(i).getString("text"), key_jArray.getJSONObject(i).getString("id"), "key"));
                    }
                    keywordAdapter.notifyDataSetChanged();
                    // request the next page of suggestions
                    if (key_jArray.length() > 0) {
                        key_page = key_page + 1;
                        updateList(search_txt, key_page);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }
}
