/*
 * Lets the user build a list of showroom keywords as tokens in a completion field, with server
 * suggestions listed beneath it. Each edit takes the word after the last comma, restarts at page 1
 * and asks the keyword API for matches. Each successful non-empty page is appended to the people
 * list behind KeywordAdapter, and the next page is requested. Pressing Done turns the typed word
 * into a token, and Save copies the tokens into CreateShowRoom's static keyword state before
 * finishing. The counter search_gen ties each answer to the edit that caused it.
 */
package com.brimeria.add_mint_showroom.create_showroom;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tokenautocomplete.TokenCompleteTextView;
import com.brimeria.R;
import com.brimeria.add_mint_showroom.create_showroom.add_showroom_utils.ContactsCompletionView;
import com.brimeria.add_mint_showroom.create_showroom.beans.Person;
import com.brimeria.onborading.Global_Discover_Login;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddKeywords extends FragmentActivity implements MintShowResponseHandler, TokenCompleteTextView.TokenListener {
    /**
     * Static so other classes can reach the field; onDestroy clears it only when it still belongs
     * to this activity.
     */
    public static ContactsCompletionView completionView;
    HashMap<String,Person> suggest_items;
    ArrayList<Person> people;
    ImageView back_to_showroom;
    TextView save_showroom_title,create_showroom_title;
    KeywordAdapter keywordAdapter;

    /**
     * Takes each token listed in CreateShowRoom.selectedKeywords out of the CreateShowRoom
     * keywords view, then clears that view.
     */
    public void removeKeyWords()
    {
        if(CreateShowRoom.keywords != null){
            for(Person p : CreateShowRoom.selectedKeywords) {
                CreateShowRoom.keywords.removeObject(p);
            }

        }
        CreateShowRoom.keywords.clear();
    }
    /**
     * Restores earlier choices when the screen reopens by adding every saved token from
     * CreateShowRoom.selectedKeywords to the field; nothing is added when the CreateShowRoom
     * keywords view is null.
     */
    public void populateFields(){
        if(CreateShowRoom.keywords != null){
            for(Person p : CreateShowRoom.selectedKeywords) {
                completionView.addObject(p);
            }

            completionView.requestFocus();
        }
    }

    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    ListView filter_listview;
    /**
     * The word currently searched; response reuses it to request later pages.
     */
    public String search_txt="";
    /**
     * key_page is the next page to ask for. search_gen goes up by one on every edit and is passed
     * with each request.
     */
    int key_page=1;
    int search_gen=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_keyword);

        back_to_showroom = findViewById(R.id.back_to_showroom);
        save_showroom_title = findViewById(R.id.save_showroom_title);
        save_showroom_title.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));

        create_showroom_title = findViewById(R.id.create_showroom_title);
        ComanMethods.setTypefaceHeader(this, create_showroom_title);


        suggest_items = new HashMap<>();
        people = new ArrayList<>();
        completionView = findViewById(R.id.custom_List);
        filter_listview = findViewById(R.id.filter_listview);
        responseHandler = this;
        requestHandler = new MintShowRequestHandler();
            // Needs completionView, so it must stay after the findViewById above.
            populateFields();

        // The adapter gets the same people list, so clearing it or appending to it shows once
        // notifyDataSetChanged is called.
        keywordAdapter = new KeywordAdapter(this,people,completionView,this);
        filter_listview.setAdapter(keywordAdapter);

        completionView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts over with page 1, an empty list and a new generation, so
                // response drops pages still arriving for older text.
                key_page=1;
                search_gen++;
                people.clear();
                keywordAdapter.notifyDataSetChanged();
                search_txt = s.toString();
                // Only the part after the last comma is searched, with every space removed: "red,
                // bl ue" gives "blue". split drops trailing empty parts, so "red," searches "red",
                // and a lone "," yields no parts and sends no request.
                if (search_txt.contains(",")) {
                    String[] str = search_txt.split(",");
                    if (str.length > 0) {
                        String word = str[str.length - 1];
                        word = word.replace(" ", "").replace(",", "");
                        search_txt = word;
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
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Done makes a token from the last word, using it as both name and id; an empty
                // word adds nothing.
                if(actionId==EditorInfo.IME_ACTION_DONE){

                    search_txt = completionView.getText().toString();
                    String[] str = search_txt.split(",");
                    if(str.length>0){
                        String word = str[str.length-1];
                        word = word.replace(" ","").replace(",","");
                        search_txt = word;
                        if (search_txt.isEmpty())
                            return false;
                        Person p = new Person(search_txt,search_txt);
                        completionView.addObject(p);
                        int len = completionView.getText().length();
                        int len1 = str[str.length-1].replaceFirst("^\\s+", "").length();
                        // Deletes the last len1 characters of the field: the typed text less its
                        // leading spaces, which stay before the new token; with "bl ue" typed at
                        // the end, that removes exactly those five.
                        completionView.getText().delete(len-len1,len);
                    }
                }
                // Returning false leaves the action unconsumed, so the default Done handling still
                // runs.
                return false;
            }
        });

        back_to_showroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppCommon.hide_keyboard(AddKeywords.this);
                finish();
            }
        });

        save_showroom_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppCommon.hide_keyboard(AddKeywords.this);
                // Rebuilds CreateShowRoom's static keyword state from the tokens: selectedKeywords
                // gets all of them, the keywords view gets only the first, and userKeywords gets
                // their names joined by commas. With tokens red and blue, that gives "red,blue",
                // red in the view and more_keywords shown.
                if(completionView.getObjects()!=null) {
                    CreateShowRoom.keywords.clear();
                    CreateShowRoom.selectedKeywords.clear();
                    removeKeyWords();
                    int i = 0;
                    CreateShowRoom.userKeywords = "";
                    for (Object p : completionView.getObjects()) {
                        CreateShowRoom.selectedKeywords.add((Person) p);
                        String key = ((Person) p).getName();
                        // Each key is followed by a comma, e.g. "red,blue,"; the last comma is trimmed below.
                        CreateShowRoom.userKeywords += key + ",";
                        // Only the first token, with i equal to 0, goes into the keywords view.
                        if (i < 1)
                            CreateShowRoom.keywords.addObject((Person) p);
                        i++;
                    }
                    System.out.println(" user created keywords : " + CreateShowRoom.userKeywords);
                    if(completionView.getObjects().size()>1)
                        CreateShowRoom.more_keywords.setVisibility(View.VISIBLE);
                    else
                        CreateShowRoom.more_keywords.setVisibility(View.GONE);
                    if (CreateShowRoom.userKeywords.length() > 0)
                        CreateShowRoom.userKeywords = CreateShowRoom.userKeywords.substring(0, CreateShowRoom.userKeywords.length() - 1);
                }
                finish();
            }
        });

    }

    private void updateTokenConfirmation() {
        StringBuilder sb = new StringBuilder("Current tokens:\n");
        for (Object token: completionView.getObjects()) {
            sb.append(token.toString());
            sb.append("\n");
        }
    }

    @Override
    public void onTokenAdded(Object token) {
        updateTokenConfirmation();
    }

    @Override
    public void onTokenRemoved(Object token) {
    }

    /**
     * Whenever the stored access token is blank, opens the login screen with the CLEAR_TOP and
     * NEW_TASK flags and closes this one.
     */
    @Override
    public void onResume() {
        super.onResume();
        String session_id = AppCommon.getAccessToken(this);
        if (session_id.trim().isEmpty()) {
            Intent in = new Intent(AddKeywords.this, Global_Discover_Login.class);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(in);
            finish();
        }
    }

    /**
     * Asks the keyword API for one page of matches for search_txt. The call is named
     * "Updatekeyword" and carries the current search_gen, which response checks before it uses the
     * answer. Empty text sends nothing.
     */
    public void updateList(String search_txt,int key_page){
        if(search_txt.isEmpty())
            return;
        // Uri.encode escapes the search text so characters such as & or # cannot break the query
        // string.
        String api_url = "https://api.showroom-app.example/auth/showrooms-keyword?" + AppCommon.APP_TOKEN +"="+AppCommon.getAccessToken(this)+""+"&"+"search_text="+Uri.encode(search_txt)+
                "&"+"page_number="+key_page;
        Log.e("api-url","---->>"+search_txt+" page "+key_page);
        requestHandler.getRequestWithHeader(api_url, "Updatekeyword", this,responseHandler,search_gen);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Because the field is static, a newer AddKeywords may already have replaced it; comparing
        // the view's context keeps that newer view.
        if (completionView != null && completionView.getContext() == this)
            completionView = null;
    }

    @Override
    public void response(String result, String apiName, int flag__constant) {
        if (apiName.equalsIgnoreCase("Updatekeyword")) {
            // An answer for text typed before the last edit is dropped.
            if (flag__constant != search_gen)
                return;
            try {
                JSONObject jsonobject = new JSONObject(result);
                String status= jsonobject.getString("Status");
                if(status.equalsIgnoreCase("Success")){

                    // Each item's text and id become a Person appended to people, so successive
                    // pages add up in order.
                    JSONArray array = jsonobject.getJSONArray("keywords");
                    for(int i=0;i<array.length();i++){
                        people.add(new Person(array.getJSONObject(i).getString("text"), array.getJSONObject(i).getString("id")));
                    }
                    keywordAdapter.notifyDataSetChanged();
                    // After each successful page, the next one is requested right away. Paging
                    // stops at the first response that is not "Success", has no keywords, or fails to parse.
                    if (array.length() > 0) {
                        key_page +=1;
                        updateList(search_txt,key_page);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
