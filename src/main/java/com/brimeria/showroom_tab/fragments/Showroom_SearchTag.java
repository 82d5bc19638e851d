/*
 * A fragment for searching showroom keywords. It starts from the text of an EditText on the
 * previous screen and shows server results in a RecyclerView. Each non-empty change to the field
 * sends a GET through MintShowRequestHandler, tagged "search:" plus the query. response() shows
 * the result only if that tag still matches the field, so out-of-date replies are dropped. Results
 * are kept in searchShowroomList, which Showroom_SearchShowTagAdapter shares. The fragment clears
 * and refills that list, then calls notifyDataSetChanged. The back arrow pops the fragment and
 * hides the keyboard.
 */
package com.brimeria.showroom_tab.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brimeria.R;
import com.brimeria.showroom_tab.adapters.Showroom_SearchShowTagAdapter;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;
import com.brimeria.web_apis.retromodels.SearchShowTagModel;

import java.util.ArrayList;

public class Showroom_SearchTag extends Fragment implements MintShowResponseHandler {

    TextView profile_title;
    EditText editSearchTag;
    ImageView imageClear;
    ImageView imageback;
    TextView no_text;
    TextView textRecentLable;
    RecyclerView recyclerview;
    Showroom_SearchShowTagAdapter searchShowTag;
    FragmentManager fragmentManager;
    /**
     * The access token is filled in onCreateView before any request is built, and it is sent on
     * every search URL.
     */
    String token="";
    private Gson gson;
    /**
     * Set to this fragment, so replies from the request handler arrive at response().
     */
    MintShowResponseHandler responseHandler;
    MintShowRequestHandler requestHandler;
    /**
     * The field is set only by newInstance and is not kept in fragment arguments. When it is null,
     * onCreateView pops the fragment straight away.
     */
    EditText previousPage;
    /**
     * The same list object is handed to the adapter, so it must be changed in place and never
     * reassigned.
     */
    ArrayList<SearchShowTagModel.DefaultWords.MyData> searchShowroomList;

    public static Showroom_SearchTag newInstance(EditText previousEditText) {
        Showroom_SearchTag fragment = new Showroom_SearchTag();
        fragment.previousPage = previousEditText;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_showmain, null);
        token= AppCommon.getAccessToken(getActivity());
        responseHandler=this;
        requestHandler=new MintShowRequestHandler();
        gson = new Gson();
        // Kept so popFragment can pop this fragment from the back stack.
        fragmentManager = getFragmentManager();
        profile_title = view.findViewById(R.id.profile_title);
        textRecentLable = view.findViewById(R.id.textRecentLable);
        recyclerview = view.findViewById(R.id.recyclerview);
        editSearchTag = view.findViewById(R.id.editSearchTag);
        imageClear= view.findViewById(R.id.imageClear);
        textRecentLable = view.findViewById(R.id.textRecentLable);
        textRecentLable.setVisibility(View.GONE);
        imageback = view.findViewById(R.id.imageback);
        no_text = view.findViewById(R.id.no_text);
        no_text.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        no_text.setVisibility(View.GONE);

        searchShowroomList=new ArrayList<>();

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));


        // The text watcher is added further down, so this setText does not fire it; that is why
        // the first search is started explicitly here.
        if(previousPage!=null){
            String editTextText = previousPage.getText().toString();
            if(editTextText.length()>0) {
                editSearchTag.setText(""+editTextText);
                // Puts the cursor after the copied text so typing continues at the end.
                editSearchTag.setSelection(editSearchTag.getText().length());
                getSearchtags(editTextText);
            }else{
                editSearchTag.setSelection(0);
            }
        }else{
            // With no previous field there is nothing to search, so the fragment pops itself,
            // although the rest of the view is still built.
            popFragment();
        }

        // The adapter gets this fragment, the shared result list and the previous screen's field.
        searchShowTag = new Showroom_SearchShowTagAdapter(getActivity(),this, searchShowroomList,previousPage);
        recyclerview.setAdapter(searchShowTag);

        editSearchTag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty change sends a request: typing "abc" sends "a", "ab" and "abc".
                // Replies for "a" and "ab" that arrive after "abc" is in the field fail the tag
                // check in response().
                if (s.length()>0){
                    getSearchtags(editSearchTag.getText().toString());
                    imageClear.setVisibility(View.VISIBLE);
                }
            }
        });

        editSearchTag.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key passes the current non-empty text to the adapter and
                // consumes the action; other actions return false so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (editSearchTag.getText().length()>0)
                        searchShowTag.searchText(editSearchTag.getText().toString());
                    return true;
                }
                return false;
            }
        });

        imageClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing makes the text empty, so the watcher sends no request and the results
                // already shown stay on screen.
                editSearchTag.setText("");
            }
        });

        imageback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popFragment();
            }
        });

        // Posting waits until the field is attached. Focus and showSoftInput can then take effect,
        // so the keyboard opens on arrival.
        editSearchTag.post(() -> {
            editSearchTag.setFocusable(true);
            editSearchTag.requestFocus();
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editSearchTag, InputMethodManager.SHOW_IMPLICIT);
        });

        setFontTyle();

        return view;

    }


    private void getSearchtags(String searhText){
        // Uri.encode keeps spaces and "&" in the query from breaking the URL: "red & blue" becomes
        // "red%20%26%20blue". The token is inserted as it is.
        String userTagUrl = "https://api.sample-host.example/auth/showroom-keyword-search?token="+token+"&q="+Uri.encode(searhText);
        // The "search:" tag with the text must match the reqType checked in response().
        requestHandler.getRequestWithHeader(userTagUrl, "search:" + searhText, getActivity(), responseHandler, 1);
    }


    private void setFontTyle() {

        ComanMethods.setTypefaceHeader(getActivity(), profile_title);
        textRecentLable.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        editSearchTag.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
    }


    /**
     * Pops the top of the back stack, then hides the keyboard for the host activity.
     */
    public void popFragment() {
        fragmentManager.popBackStack();
        AppCommon.hide_keyboard(getActivity());
    }


    @Override
    public void response(String response,String reqType,int pos) {
        // Only the answer for the text now in the field is shown; a late one for older text is dropped.
        if (reqType.equals("search:" + editSearchTag.getText().toString())){
            Log.e("srch_show","response--->>"+response);
            try {
                // If parsing or reading default_words fails, the catch below runs before the
                // clear, so the previous results stay on screen.
                SearchShowTagModel searchModel = gson.fromJson(response, SearchShowTagModel.class);
                ArrayList<SearchShowTagModel.DefaultWords.MyData> movieList = searchModel.getDefault_words().getData();
                Log.d("TAG", "Number of movies received: " + movieList.size());
                // Cleared once the response has parsed, so each response replaces the earlier
                // results rather than adding to them.
                this.searchShowroomList.clear();

                // An empty result shows the no-results text and hides the list; any other result
                // does the reverse.
                if (movieList.size() != 0){
                    this.no_text.setVisibility(View.GONE);
                    this.recyclerview.setVisibility(View.VISIBLE);
                }else if (movieList.size() == 0){

                    this.no_text.setVisibility(View.VISIBLE);
                    this.recyclerview.setVisibility(View.GONE);
                }
                // Items are copied into the shared list rather than replacing it, so the adapter
                // keeps seeing the same object.
                for (int i = 0; i < movieList.size(); i++){
                    this.searchShowroomList.add(movieList.get(i));
                }
                // Redraws the list from the refilled shared data.
                searchShowTag.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

}
