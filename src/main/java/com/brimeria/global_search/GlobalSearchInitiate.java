/*
 * A search screen that turns each edit of the query field into a suggestion request and lists the
 * results as a grouped list: plain words first, then people, showrooms and hashtags.
 * afterTextChanged fires the request only when the field holds text. SuggestionQueryPostMethod
 * cancels any earlier request with the same tag, sends the Base64-encoded query, and rebuilds
 * userQueries from the JSON reply. It then swaps in a new SearchSuggestionAdapter. The adapter
 * picks each row's layout from its type string and wires row taps to other screens or fragments.
 * Most taps also clear the query field, which empties the list through afterTextChanged.
 */
package com.brimeria.global_search;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.brimeria.R;
import com.brimeria.models.Detailed_Mint_list;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.SharedPreferencesData;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One object serves as the fragment, the click listener for the back, filter and clear views, and
 * the TextWatcher of the query field, so these callbacks share its fields.
 */
public class GlobalSearchInitiate extends Fragment implements View.OnClickListener, TextWatcher{

    private ActionEditText filterSuggessionText;
    private ImageView backArraow,clear_icon;
    private ListView suggesionList;
    private TextView filter_text,no_mints;
    private long mRequestStartTime;
    private String access_token;
    /**
     * Reset to false in afterTextChanged just before it is tested, so that test always passes. The
     * success listener sets it to true.
     */
    private boolean isApiFlag = false;
    private int beforTextChange;
    private int startPos;
    SearchSuggestionAdapter suggestAdapter;
    ArrayList<GlobalSearchBean> userQueries;
    /**
     * The Volley queue for this screen. It is created in onViewCreated and stopped in
     * onDestroyView, so requests only run while the view exists.
     */
    RequestQueue CommanRqueue;
    private LinearLayout no_mints_layout;
    Typeface font;
    /**
     * Holds the whole current text of the field after each change, copied in onTextChanged.
     */
    String getData = "";


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.global_search_initiate_page,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // The queue and the token are set up before InitView, because the text watcher added there
        // can send a request as soon as the field changes.
        CommanRqueue = Volley.newRequestQueue(getActivity());
        access_token = AppCommon.getAccessToken(getActivity());
        InitView(view);

    }

    @Override
    public void onDestroyView(){
        // Stopping the queue keeps queued requests from being dispatched once the view is gone.
        CommanRqueue.stop();
        super.onDestroyView();
    }

    private void InitView(View view){
        filterSuggessionText = (ActionEditText) view.findViewById(R.id.search_text);
        backArraow = (ImageView) view.findViewById(R.id.back_navigation);
        suggesionList = (ListView) view.findViewById(R.id.search_items);
        filter_text = (TextView) view.findViewById(R.id.filter_text);
        clear_icon = (ImageView) view.findViewById(R.id.clear_icon);
        no_mints_layout = (LinearLayout) view.findViewById(R.id.no_mints_layout);
        no_mints = (TextView) view.findViewById(R.id.no_mints);
        // The clear icon starts hidden and is shown again by afterTextChanged once the field holds
        // non-blank text.
        clear_icon.setVisibility(View.GONE);
        userQueries = new ArrayList<>();
        // The adapter starts on an empty list, so the list shows no rows until the first
        // successful reply replaces it.
        suggestAdapter = new SearchSuggestionAdapter(userQueries);
        suggesionList.setAdapter(suggestAdapter);

        font = AppCommon.getTypeface(getActivity());

        filterSuggessionText.setFocusable(true);
        filterSuggessionText.setFocusableInTouchMode(true);
        filterSuggessionText.setClickable(true);
        filterSuggessionText.setCursorVisible(true);
        // The field is made focusable in touch mode first, so the soft keyboard has a focusable
        // view to open for.
        showKeyboard(filterSuggessionText);

        no_mints.setTypeface(font);
        // From here on, every edit, including the setText("") calls elsewhere in this class, goes
        // through the three TextWatcher callbacks below.
        filterSuggessionText.addTextChangedListener(this);
        backArraow.setOnClickListener(this);
        filter_text.setOnClickListener(this);
        clear_icon.setOnClickListener(this);

        //edit text done key press listener
        filterSuggessionText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                int typingTextCount = filterSuggessionText.length();
                // The Done key only shows a toast and hides the no-results layout. Returning false
                // leaves the event unhandled, so the keyboard's default Done behaviour still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    CommanFun.mintshowToast(getActivity(),"QuerySearchActivity");
                    no_mints_layout.setVisibility(View.GONE);
                }

                return handled;
            }
        });

        //on touch of the views will be hide the keyboard
        suggesionList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppCommon.hide_keyboard(getActivity());
                // Returning false lets the list scroll and take row taps as usual. The listener
                // only hides the keyboard along the way.
                return false;
            }
        });


    }

    /**
     * Asks the input method to show the soft keyboard for the given field. Any exception, such as
     * one from a missing activity, is printed and ignored, so the screen still opens without a
     * keyboard.
     */
    private void showKeyboard(ActionEditText editTxt){
        try{
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editTxt, 0);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.back_navigation:
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // The keyboard is hidden before the pop, using this view's window token, so it
                // does not stay open over the previous screen.
                getActivity().getSupportFragmentManager().popBackStack();
                break;

            case R.id.clear_icon:
                // Clearing the text fires afterTextChanged with length 0, which also detaches the
                // adapter and hides this icon.
                filterSuggessionText.setText("");
                suggesionList.setAdapter(null);
                break;

            case R.id.filter_text:
                filterSuggessionText.setCursorVisible(true);
                break;
        }
    }

    /**
     * Both positions are stored on each change, but only getData is read back in this class.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after){
        startPos = start;
        beforTextChange = s.length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count){
        startPos = start;
        getData = s.toString();
    }

    /**
     * Runs after every edit, including ones made in code. It decides between sending a suggestion
     * request and emptying the list, then updates the clear icon.
     */
    @Override
    public void afterTextChanged(Editable s){
        // A lone leading space is removed. The delete call fires this method again with empty
        // text, which detaches the adapter. The outer call then also sees length 0 and takes the
        // else branch.
        if (s.length() == 1) {
            if(s.charAt(s.length() - 1) == ' ') {
                s.delete(s.length() - 1, s.length());
            }
        }

        // Any non-empty text, even a single letter, sends a request. Each later keystroke sends
        // another, and the older one is cancelled by its tag.
        if (s.length() >= 1){
            isApiFlag = false;
            System.out.println(" Sam ...");
            HashMap<String,String> postData = new HashMap<String,String>();
            postData.put("token",access_token);
            // Only the trimmed text goes out, so "  cat " is sent as "cat". The postData map is
            // filled but not passed on.
            String trimQuery = s.toString().trim();
            postData.put("query",s.toString().trim());
            if (!isApiFlag){
                SuggestionQueryPostMethod("https://api.search-service.example/auth/complete-search?",access_token,trimQuery);
            }
        }
        else{
            // Detaching the adapter empties the list at once, without waiting for a server reply.
            suggesionList.setAdapter(null);
        }

        // Blank text such as "   " still has length 3 and so still sends a request above, but here
        // it counts as empty and hides the clear icon.
        if (!s.toString().trim().isEmpty()){
            clear_icon.setVisibility(View.VISIBLE);
        }
        else{
            clear_icon.setVisibility(View.GONE);
        }
    }



    /**
     * Builds the GET URL from the base URL, the token and the Base64 form of the query. It then
     * sends the request on the shared queue under the tag "DEFAULT". On a successful status it
     * fills userQueries with section rows and installs a new adapter. On any other status it shows
     * the no-results layout instead.
     */
    private void SuggestionQueryPostMethod(String url, final String accessToken, final String query){

        byte[] data = new byte[0];
        try {
            data = query.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // NO_WRAP keeps the encoded query on one line. If the UTF-8 conversion failed, the empty
        // byte array above would encode to an empty string.
        String base64Query = Base64.encodeToString(data, Base64.NO_WRAP);

        Log.d("base64",""+base64Query);

        // Base64 output can contain '+', '/' and '=', so it is percent-encoded for the URL. For
        // example, "hi" encodes to "aGk=", which becomes "aGk%3D".
        final String URL = url+"token="+accessToken+"&query="+Uri.encode(base64Query);
        // Cancelling every pending "DEFAULT" request first means Volley delivers no reply for an
        // older query. Only the latest text can repopulate the list.
        CommanRqueue.cancelAll("DEFAULT");
        // The start time is a field, not a local, so both listeners can work out the elapsed time.
        // A newer request overwrites it.
        mRequestStartTime = System.currentTimeMillis();
        System.out.println("before request:"+mRequestStartTime);
        StringRequest trecentrequest=new StringRequest(Request.Method.GET,URL, new Response.Listener<String>(){
            @Override
            public void onResponse(final String response) {
                System.out.println("GET Mthod" + response);
                System.out.println("GET Mthod" + url);
                final long timeRequest = System.currentTimeMillis() - mRequestStartTime;
                System.out.println("response time :"+timeRequest);

                // The flag is set before parsing, so it is true even if the reply turns out to be
                // malformed.
                isApiFlag = true;

                try {
                    JSONObject jsonObjectResp = new JSONObject(response);
                    // The highlight uses the field's text at reply time, not the query that was
                    // sent. If the field is empty by then, charAt(0) throws, the catch below
                    // prints it, and the list stays as it was.
                    String queryData = filterSuggessionText.getText().toString().trim();

                    // A leading '@' is dropped only for highlighting, so typing "@ann" still marks
                    // "ann" inside names.
                    if(queryData.charAt(0) == '@') {
                        queryData = queryData.substring(1);
                    }

                    // typed text is matched literally and highlighted in the results
                    String queryPattern = "(?i)" + Pattern.quote(queryData);
                    // The replacement wraps the matched text itself ($0), so its original casing
                    // is kept. Paired with Pattern.quote above, the query is matched
                    // case-insensitively as plain text, never as regex syntax.
                    String highlighted = "<font color='#e16a2c'>$0</font>";

                    // A missing StatusMsg key, or a missing section object or data array below,
                    // throws JSONException. The catch then leaves the current list and visibility
                    // unchanged.
                    String checkNot = jsonObjectResp.getString("StatusMsg");

                    // Only this exact message, ignoring case, counts as success. Any other message
                    // leads to the no-results branch.
                    if(checkNot.equalsIgnoreCase("Suggestion Listed successfully")) {
                        final JSONArray reqMints = jsonObjectResp.getJSONObject("default_words").getJSONArray("data");
                        final JSONArray reqPeople = jsonObjectResp.getJSONObject("people").getJSONArray("data");
                        final JSONArray reqShowroom = jsonObjectResp.getJSONObject("showrooms").getJSONArray("data");
                        final JSONArray reqHastags = jsonObjectResp.getJSONObject("hashtags").getJSONArray("data");

                        // A fresh list is built rather than clearing the old one, so the adapter
                        // in use keeps its own rows until it is replaced below.
                        userQueries = new ArrayList<>();
                        if (reqMints != null && reqMints.length() > 0) {
                            for(int i=0; i<reqMints.length(); i++) {
                                JSONObject hashtagObj = reqMints.getJSONObject(i);
                                String mint_text = hashtagObj.getString("text");
                                mint_text = mint_text.replaceAll(queryPattern, highlighted);
                                GlobalSearchBean mdMintBean = new GlobalSearchBean("mints", "", "", "", mint_text, "", hashtagObj.getString("text"));
                                userQueries.add(mdMintBean);
                            }
                        }

                        if (reqPeople != null && reqPeople.length() > 0) {
                            // Each non-empty section starts with a "dummy_record" title row. The
                            // adapter draws it as a grey, left-aligned header.
                            userQueries.add(new GlobalSearchBean("dummy_record","","","", "PEOPLE","PEOPLE",""));
                            for(int i=0; i<reqPeople.length(); i++) {
                                JSONObject hashtagObj = reqPeople.getJSONObject(i);
                                String user_nme = hashtagObj.getString("user_name");
                               user_nme = user_nme.replaceAll(queryPattern, highlighted);

                                // upper-case the first visible character, which follows the opening
                                // font tag when the name starts with the match
                                int capsAt = user_nme.startsWith("<font color='#e16a2c'>") ? 22 : 0;
                                String caps_name = user_nme.length() > capsAt ? user_nme.substring(0, capsAt) + user_nme.substring(capsAt, capsAt + 1).toUpperCase() + user_nme.substring(capsAt + 1) : user_nme;

                                GlobalSearchBean mdPeopleBean = new GlobalSearchBean("profile", hashtagObj.getString("user_id"), hashtagObj.getString("user_image"), "", caps_name, "", hashtagObj.getString("user_name"));
                                userQueries.add(mdPeopleBean);
                            }

                            // Any is_more_link value other than "0", such as "1", adds a "See
                            // more" row. Tapping that row opens the load-more screen for this
                            // section.
                            if (!jsonObjectResp.getJSONObject("people").getString("is_more_link").equalsIgnoreCase("0")){
                                userQueries.add(new GlobalSearchBean("dummy_record", "", "", "", "See more People", "people", ""));
                            }
                        }
                        if (reqShowroom != null && reqShowroom.length()>0) {
                            userQueries.add(new GlobalSearchBean("dummy_record","","","", "SHOWROOM","SHOWROOM",""));
                            for(int i=0; i<reqShowroom.length(); i++) {
                                JSONObject hashtagObj = reqShowroom.getJSONObject(i);
                                String showroom_name = hashtagObj.getString("showroom_name");
                                // Showroom names are shown without the highlight. The last
                                // argument carries showroom_tag, which is later used to open that
                                // showroom.
                                GlobalSearchBean mdShowroomBean = new GlobalSearchBean("showrooms", hashtagObj.getString("showroom_id"), hashtagObj.getString("showroom_image"), "", showroom_name,"", hashtagObj.getString("showroom_tag"));
                                userQueries.add(mdShowroomBean);
                            }
                            if (!jsonObjectResp.getJSONObject("showrooms").getString("is_more_link").equalsIgnoreCase("0")){
                                userQueries.add(new GlobalSearchBean("dummy_record", "", "", "", "See more Showrooms", "showrooms", ""));
                            }
                        }
                        if (reqHastags != null && reqHastags.length()>0) {
                            userQueries.add(new GlobalSearchBean("dummy_record","","","", "HASHTAG","HASHTAG",""));
                            for(int i=0; i<reqHastags.length(); i++) {
                                JSONObject hashtagObj = reqHastags.getJSONObject(i);
                                String hash_tag_name = hashtagObj.getString("hash_tag");
                                hash_tag_name = hash_tag_name.replaceAll(queryPattern, highlighted);
                                // For example, with the query "art" and the tag "artwork", the row
                                // text is a coloured "# " followed by "<font
                                // color='#e16a2c'>art</font>work". The raw tag is kept separately
                                // for navigation.
                                GlobalSearchBean mdHashtagBean = new GlobalSearchBean("hashtags", hashtagObj.getString("hash_id"), "", "", "<font color='#e16a2c'># </font>"+hash_tag_name, "",hashtagObj.getString("hash_tag"));
                                userQueries.add(mdHashtagBean);
                            }
                            if (!jsonObjectResp.getJSONObject("hashtags").getString("is_more_link").equalsIgnoreCase("0")){
                                userQueries.add(new GlobalSearchBean("dummy_record", "", "", "", "See more Hashtags", "hashtags", ""));
                            }
                        }


                        // The old adapter's TypedArray is recycled before it is dropped. The new
                        // adapter obtains its own array when it is constructed.
                        suggestAdapter.testArrayIcon.recycle();
                        suggestAdapter = new SearchSuggestionAdapter(userQueries);
                        suggesionList.setAdapter(suggestAdapter);
                        suggesionList.setVisibility(View.VISIBLE);
                        no_mints_layout.setVisibility(View.GONE);
                    }
                    else{
                        // If the field was cleared while the request was in flight, no "no
                        // results" message is shown for the empty query.
                        String typedTxtRemove = filterSuggessionText.getText().toString().trim();
                        if (typedTxtRemove.isEmpty()) {
                            no_mints_layout.setVisibility(View.GONE);
                        }
                        else{
                            no_mints_layout.setVisibility(View.VISIBLE);
                        }
                        suggesionList.setVisibility(View.GONE);
                        suggesionList.setAdapter(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // On a failed request the list and the no-results layout stay as they are. Only
                // the elapsed time is printed.
                final long errorTimeReq = System.currentTimeMillis() - mRequestStartTime;
                System.out.println("Error response time :"+errorTimeReq);
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                String access_token = AppCommon.getAccessToken(getActivity());
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("token",access_token);
                return headers;
            }
        };

        // The tag must be set before the request is queued, so that the next call's
        // cancelAll("DEFAULT") can find it.
        trecentrequest.setTag("DEFAULT");
        Request resp=CommanRqueue.add(trecentrequest);
        // The policy is attached after add(). Volley reads it when the request is dispatched, so
        // it applies to the first attempt.
        resp.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                // Each attempt waits up to 20 seconds for a reply.
                return 20000;
            }

            @Override
            public int getCurrentRetryCount() {
                // The request is given a 20000 ms (20 s) timeout. retry() does not resend this
                // request; the error goes on to the error listener.
                return 20000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });
    }

    /**
     * Inner class, so it uses the fragment's font, field, list and activity directly. The rows are
     * built from the list it is given, which is the same object as userQueries when it is
     * constructed.
     */
    public class SearchSuggestionAdapter extends BaseAdapter {

        Context context;
        ArrayList<GlobalSearchBean> searchResult;
        /**
         * A TypedArray of placeholder images, taken from resources when the adapter is
         * constructed. It must be recycled before the adapter is replaced, as the reply handler
         * does.
         */
        final TypedArray testArrayIcon = getResources().obtainTypedArray(R.array.random_images);
        Random randomColor = new Random();
        private SharedPreferencesData sprefdata = new SharedPreferencesData();

        /**
         * Keeps a reference to the list rather than a copy, so userQueries.clear() in the click
         * handlers empties this adapter too.
         */
        public SearchSuggestionAdapter(ArrayList<GlobalSearchBean> searchList){
            searchResult = searchList;

        }

        @Override
        public int getCount(){

            return searchResult.size();
        }

        /**
         * No caller in this class reads items through getItem. The click listeners capture each
         * row's bean directly.
         */
        @Override
        public Object getItem(int position){
            return null;
        }

        @Override
        public long getItemId(int position){
            return 0;
        }

        /**
         * Reuses a recycled row or inflates a new one, then sets its views by the bean's type
         * string. Each type sets the visibility of the shared views, so recycled rows of another
         * type look right. Fresh click listeners are attached on every call, so each one captures
         * this position's bean.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;

            // Only newly inflated rows look up their child views. Recycled rows take the holder
            // back from the tag.
            if (convertView == null) {
                final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.global_search_suggestion_row_item, parent, false);
                holder = new ViewHolder();
                holder.holder_header = (TextView) convertView.findViewById(R.id.holder_header);
                holder.normal_mint = (TextView) convertView.findViewById(R.id.normal_mint);
                holder.user_name = (TextView) convertView.findViewById(R.id.user_name);
                holder.showroom_continer = (RelativeLayout) convertView.findViewById(R.id.showroom_continer);
                holder.profile_picture = (ImageView) convertView.findViewById(R.id.search_image);
                holder.divider = convertView.findViewById(R.id.bottom_line_divider);

                // Each setTag call replaces the one before it, so only the holder set last is
                // returned by getTag on reuse.
                convertView.setTag(holder.holder_header);
                convertView.setTag(holder.normal_mint);
                convertView.setTag(holder.user_name);
                convertView.setTag(holder.showroom_continer);
                convertView.setTag(holder.profile_picture);
                convertView.setTag(holder.divider);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            //set typeface for the text
            holder.holder_header.setTypeface(font);
            holder.user_name.setTypeface(font);

            try{

                // nextInt(11) gives an index from 0 to 10. For example, 4 picks the fifth entry of
                // random_images as the loading placeholder. If an entry is not a resource, 1 is
                // used instead.
                final int randomColorChooser = randomColor.nextInt(11);
                int color = testArrayIcon.getResourceId(randomColorChooser,1);

                String global_type = searchResult.get(position).getGlobal_indication();
                final GlobalSearchBean queryInfo = searchResult.get(position);

                //display options for the row picture
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .showImageOnLoading(color)
                        .showImageForEmptyUri(R.drawable.loading_image)
                        .showImageOnFail(R.drawable.loading_image)
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .considerExifParams(true)
                        .displayer(new CircleBitmapDisplayer(Color.parseColor("#b1b1b1"), 7))
                        .considerExifParams(true)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .build();

                // Row types are checked in separate if statements. A type that matches none of
                // them keeps whatever the recycled row last showed.
                if(searchResult.get(position).getType().equalsIgnoreCase("dummy_record")){
                    if (searchResult.get(position).getName().equalsIgnoreCase("PEOPLE")){
                        holder.holder_header.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                        holder.holder_header.setCompoundDrawablePadding(0);
                        holder.holder_header.setCompoundDrawablesWithIntrinsicBounds(null, null , null,null);
                    }
                    else if (searchResult.get(position).getName().equalsIgnoreCase("SHOWROOM")){
                        holder.holder_header.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                        holder.holder_header.setCompoundDrawablePadding(0);
                        holder.holder_header.setCompoundDrawablesWithIntrinsicBounds(null, null , null,null);
                    }
                    else if (searchResult.get(position).getName().equalsIgnoreCase("HASHTAG")){
                        holder.holder_header.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                        holder.holder_header.setCompoundDrawablePadding(0);
                        holder.holder_header.setCompoundDrawablesWithIntrinsicBounds(null, null , null,null);
                    }
                    else{
                        // Any dummy_record name other than the three section titles is a "See
                        // more" row. It is right-aligned, with the see_more drawable after the
                        // text.
                        holder.holder_header.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
                        holder.holder_header.setCompoundDrawablePadding(8);
                        Drawable drawablePeople;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            drawablePeople = getResources().getDrawable(R.drawable.see_more);
                        }
                        else {
                            drawablePeople = getResources().getDrawable(R.drawable.see_more);
                        }

                        holder.holder_header.setCompoundDrawablesWithIntrinsicBounds(null,null, drawablePeople,null);
                    }

                    // Title rows hide the divider and every other child, so only the grey header
                    // text remains.
                    holder.holder_header.setTextColor(Color.parseColor("#b1b1b1"));
                    holder.holder_header.setVisibility(View.VISIBLE);
                    // Html.fromHtml turns the font tags added in the reply handler into coloured
                    // spans. Text without tags shows as plain text.
                    holder.holder_header.setText(Html.fromHtml(""+searchResult.get(position).getName()));
                    holder.holder_header.setClickable(false);
                    holder.divider.setVisibility(View.GONE);
                    holder.normal_mint.setVisibility(View.GONE);
                    holder.user_name.setVisibility(View.GONE);
                    holder.profile_picture.setVisibility(View.GONE);
                    holder.showroom_continer.setVisibility(View.GONE);
                }
                // Word rows reuse the header view with darker text and a divider. Tapping one goes
                // through the header listener below.
                if(searchResult.get(position).getType().equalsIgnoreCase("mints")){
                    holder.holder_header.setTextColor(Color.parseColor("#4a4a4a"));
                    holder.holder_header.setVisibility(View.VISIBLE);
                    holder.holder_header.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    holder.holder_header.setText(Html.fromHtml("" + searchResult.get(position).getName()));
                    holder.holder_header.setClickable(true);
                    holder.holder_header.setCompoundDrawablePadding(0);
                    holder.holder_header.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    holder.divider.setVisibility(View.VISIBLE);
                    holder.normal_mint.setVisibility(View.GONE);
                    holder.user_name.setVisibility(View.GONE);
                    holder.profile_picture.setVisibility(View.GONE);
                    holder.showroom_continer.setVisibility(View.GONE);
                }

                // Person rows show the highlighted name and a circular picture. The container gets
                // a 20-pixel left margin, unlike hashtags, which have no picture.
                if(searchResult.get(position).getType().equalsIgnoreCase("profile")){
                    holder.user_name.setText(Html.fromHtml(searchResult.get(position).getName()));
                    holder.user_name.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                    holder.user_name.setClickable(true);
                    holder.holder_header.setTextColor(Color.parseColor("#4a4a4a"));
                    holder.profile_picture.setVisibility(View.VISIBLE);
                    holder.holder_header.setCompoundDrawablePadding(0);
                    holder.holder_header.setCompoundDrawablesWithIntrinsicBounds(null, null , null,null);
                    ImageLoader.getInstance().displayImage(searchResult.get(position).getPicture_url(), holder.profile_picture, options);
                    holder.showroom_continer.setVisibility(View.VISIBLE);
                    // The margin is set on every bind, since a recycled row may have come from a
                    // hashtag row with a margin of 0.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.showroom_continer.getLayoutParams();
                    layoutParams.setMargins(20, 0, 0, 0);
                    holder.showroom_continer.setLayoutParams(layoutParams);
                    holder.holder_header.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.VISIBLE);
                    holder.normal_mint.setVisibility(View.GONE);
                    holder.user_name.setVisibility(View.VISIBLE);
                }
                // Showroom rows use the same layout as person rows. Only their click handling
                // differs.
                if(searchResult.get(position).getType().equalsIgnoreCase("showrooms")){
                    holder.user_name.setText(Html.fromHtml(searchResult.get(position).getName()));
                    holder.user_name.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                    holder.user_name.setClickable(true);
                    holder.holder_header.setTextColor(Color.parseColor("#4a4a4a"));
                    holder.profile_picture.setVisibility(View.VISIBLE);
                    holder.holder_header.setCompoundDrawablePadding(0);
                    holder.holder_header.setCompoundDrawablesWithIntrinsicBounds(null, null , null,null);
                    ImageLoader.getInstance().displayImage(searchResult.get(position).getPicture_url(), holder.profile_picture, options);
                    holder.showroom_continer.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.showroom_continer.getLayoutParams();
                    layoutParams.setMargins(20, 0, 0, 0);
                    holder.showroom_continer.setLayoutParams(layoutParams);
                    holder.holder_header.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.VISIBLE);
                    holder.normal_mint.setVisibility(View.GONE);
                    holder.user_name.setVisibility(View.VISIBLE);
                }
                // Hashtag rows hide the picture and use no left margin, so the "# " prefix starts
                // at the container's edge.
                if(searchResult.get(position).getType().equalsIgnoreCase("hashtags")){
                    holder.user_name.setText(Html.fromHtml(searchResult.get(position).getName()));
                    holder.user_name.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                    holder.user_name.setClickable(true);
                    holder.holder_header.setTextColor(Color.parseColor("#4a4a4a"));
                    holder.holder_header.setCompoundDrawablePadding(0);
                    holder.holder_header.setCompoundDrawablesWithIntrinsicBounds(null, null , null,null);
                    holder.showroom_continer.setVisibility(View.VISIBLE);
                    // Margin 0 undoes the 20-pixel margin a recycled person or showroom row may
                    // carry.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.showroom_continer.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0);
                    holder.showroom_continer.setLayoutParams(layoutParams);
                    holder.holder_header.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.VISIBLE);
                    holder.normal_mint.setVisibility(View.GONE);
                    holder.user_name.setVisibility(View.VISIBLE);
                    holder.profile_picture.setVisibility(View.GONE);
                }

                //open the profile, showroom or hashtag mints when the name is clicked
                holder.user_name.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        // The type string picks the destination: a person opens by user id, a
                        // showroom by its tag, and a hashtag opens its mint list by the raw tag
                        // text.
                        if (queryInfo.getType().equalsIgnoreCase("profile")){
                            ComanMethods.gotoProfile(queryInfo.getUser_id(),getActivity());
                            // Clearing userQueries also empties this adapter's list, since both
                            // names refer to the same object. setText("") then fires
                            // afterTextChanged, which detaches the adapter.
                            userQueries.clear();
                            SearchSuggestionAdapter.this.notifyDataSetChanged();
                            filterSuggessionText.setText("");
                            no_mints_layout.setVisibility(View.GONE);
                        }
                        else if (queryInfo.getType().equalsIgnoreCase("showrooms")){
                            ComanMethods.gotoParticularShowroom(getActivity(),queryInfo.getActual_name_data());
                            userQueries.clear();
                            SearchSuggestionAdapter.this.notifyDataSetChanged();
                            filterSuggessionText.setText("");
                            no_mints_layout.setVisibility(View.GONE);
                        }
                        else if (queryInfo.getType().equalsIgnoreCase("hashtags")){
                                ArrayList<Detailed_Mint_list> hashs = new ArrayList<Detailed_Mint_list>();
                                ComanMethods.gotoMintDetail(null, getActivity(), "HASHTAG_MINTS", queryInfo.getActual_name_data(), 0, null);
                                userQueries.clear();
                                SearchSuggestionAdapter.this.notifyDataSetChanged();
                                filterSuggessionText.setText("");
                                no_mints_layout.setVisibility(View.GONE);
                        }
                        else if (queryInfo.getType().equalsIgnoreCase("Mints")){
                            System.out.println("Mints Clicked ");
                        }


                    }
                });

                //open the profile or showroom when the picture is clicked
                holder.profile_picture.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        // Two separate checks rather than else-if, but a bean has one type, so at
                        // most one branch runs. Hashtag and word rows hide the picture and never
                        // reach here.
                        if (queryInfo.getType().equalsIgnoreCase("profile")){
                            ComanMethods.gotoProfile(queryInfo.getUser_id(),getActivity());
                            userQueries.clear();
                            SearchSuggestionAdapter.this.notifyDataSetChanged();
                            filterSuggessionText.setText("");
                            no_mints_layout.setVisibility(View.GONE);
                        }
                        if (queryInfo.getType().equalsIgnoreCase("showrooms")){
                            ComanMethods.gotoParticularShowroom(getActivity(),queryInfo.getActual_name_data());
                            CommanFun.mintshowToast(getActivity(),"showroom image");
                            userQueries.clear();
                            SearchSuggestionAdapter.this.notifyDataSetChanged();
                            filterSuggessionText.setText("");
                            no_mints_layout.setVisibility(View.GONE);
                        }
                    }
                });


                // The header view is tapped both for "See more" rows and for plain word rows. The
                // type decides between opening the load-more screen and opening the mint search
                // for that word.
                holder.holder_header.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        // The value from getGlobal_indication maps to a one-character prefix for
                        // the load-more screen: "people" to "@", "hashtags" to "#", "showrooms" to
                        // "*". Any other value is passed on unchanged.
                        String redicrectLink = queryInfo.getGlobal_indication();
                        String type = redicrectLink;
                        if (type.equalsIgnoreCase("people")){
                                redicrectLink = "@";
                        }
                        else if (type.equalsIgnoreCase("hashtags")){
                                redicrectLink = "#";
                        }
                        else if (type.equalsIgnoreCase("showrooms")){
                                redicrectLink = "*";
                        }
                        if (queryInfo.getType().equalsIgnoreCase("dummy_record")){
                            GlobalSearchLoadMore mdSearchSuggession = new GlobalSearchLoadMore();
                            Bundle mdSearchBundle = new Bundle();
                            mdSearchBundle.putString("more_link_type", ""+redicrectLink);
                            mdSearchBundle.putString("search_text", ""+filterSuggessionText.getText().toString().trim());
                            mdSearchSuggession.setArguments(mdSearchBundle);
                            // add() puts the load-more screen on top of this fragment without
                            // removing it, and the back stack entry lets back return here with the
                            // query still in the field.
                            getFragmentManager().beginTransaction().add(R.id.framMain, mdSearchSuggession).addToBackStack("search_init").commit();
                        }

                        // Any row that is not a dummy_record, which in this list means a word row,
                        // opens the mint search.
                        if (!queryInfo.getType().equalsIgnoreCase("dummy_record")){
                            AppCommon.hide_keyboard(getActivity());
                            try{
                                Bundle bundle = new Bundle();
                                Fragment mint_Init = new Global_search_Mints();
                                // getText() on the header returns the rendered text, so the
                                // highlight tags are gone and the plain word is passed on.
                                bundle.putString("search_text", ""+holder.holder_header.getText().toString());
                                final FragmentManager fragmentManager = ((AppCompatActivity) getActivity()).getSupportFragmentManager();
                                FragmentTransaction ft = fragmentManager.beginTransaction();
                                ft.replace(R.id.framMain, mint_Init);
                                ft.addToBackStack(null);
                                ft.commit();
                                // The arguments are set after commit(), which only schedules the
                                // transaction, so they are in place before the new fragment is
                                // created.
                                mint_Init.setArguments(bundle);
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                            Global_search_Mints init_mdSearch = new Global_search_Mints();
                            // Clearing the field fires afterTextChanged, which detaches the
                            // adapter and hides the clear icon for when the user comes back.
                            filterSuggessionText.setText("");
                            no_mints_layout.setVisibility(View.GONE);
                        }
                    }
                });

            }
            catch (Exception e){
                e.printStackTrace();
            }

            // Exceptions during binding are printed and swallowed, so a bad row is still returned,
            // showing whatever it showed before.
            return convertView;
        }

        /**
         * Holds the child views looked up once per inflated row, so recycled rows skip repeated
         * findViewById calls.
         */
        public class ViewHolder {
            TextView normal_mint;
            TextView user_name;
            RelativeLayout showroom_continer;
            ImageView profile_picture;
            TextView holder_header;
            View divider;

        }

    }
}
