/*
 * Lets the user search showroom keywords as they type: each non-empty text change sends a request
 * tagged "search:" plus the query, and response() accepts only a reply whose tag matches the
 * current text, so replies for earlier text are dropped. Accepted results replace the contents of
 * searchShowroomList, which is the same list handed to SearchShowTagAdapter, and the "no results"
 * label and the list swap visibility with the result count. Text from the EditText given to
 * newInstance seeds the field and starts a search right away; without that EditText the fragment
 * pops itself off the back stack.
 */
package com.brimeria.tagshowroom.fragments;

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
import com.brimeria.tagshowroom.adapters.SearchShowTagAdapter;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;
import com.brimeria.web_apis.retromodels.SearchShowTagModel;

import java.util.ArrayList;

public class SearchTag extends Fragment implements MintShowResponseHandler {

    RecyclerView recyclerview;
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    TextView profile_title, textRecentLable, no_text;
    ImageView imageback;
    EditText editSearchTag;
    FragmentManager fragmentManager;
    ImageView imageClear;

    String token = "";
    private Gson gson;
    SearchShowTagAdapter searchShowTag;
    ArrayList<SearchShowTagModel.DefaultWords.MyData> searchShowroomList;
    EditText previousPage;

    /**
     * previousPage should be non-null; onCreateView pops the fragment when it is null.
     */
    public static SearchTag newInstance(EditText previousPage) {
        SearchTag acceptRescueFragment = new SearchTag();
        acceptRescueFragment.previousPage = previousPage;

        return acceptRescueFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.taga_showroom_fragment, null);
        token = AppCommon.getAccessToken(getActivity());
        // The fragment itself receives every reply to the requests it sends.
        responseHandler = this;
        requestHandler = new MintShowRequestHandler();
        gson = new Gson();

        fragmentManager = getFragmentManager();

        // The pop is only queued by the fragment manager, so the view is still built below and
        // returned.
        if (previousPage==null)
            popFragment();

        profile_title = view.findViewById(R.id.profile_title);
        textRecentLable = view.findViewById(R.id.textRecentLable);

        recyclerview = view.findViewById(R.id.recyclerview);
        editSearchTag = view.findViewById(R.id.editSearchTag);
        imageClear = view.findViewById(R.id.imageClear);

        textRecentLable = view.findViewById(R.id.textRecentLable);
        no_text = view.findViewById(R.id.no_text);
        no_text.setVisibility(View.GONE);
        no_text.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textRecentLable.setVisibility(View.GONE);
        imageback = view.findViewById(R.id.imageback);
        searchShowroomList = new ArrayList<>();
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Prefills the field, puts the cursor after the text and searches for it at once. This
        // happens before the TextWatcher is added, so setText here does not send a second request.
        if(previousPage!=null){
            String data=previousPage.getText().toString();
            if(data.length()>0){
                editSearchTag.setText(""+data);
                editSearchTag.setSelection(editSearchTag.getText().length());
                getSearchtags(data);
            }else {
                editSearchTag.setSelection(0);
            }

        }

        // The adapter gets the same list object that response() clears and refills, so
        // notifyDataSetChanged is enough to show new results.
        searchShowTag = new SearchShowTagAdapter(getActivity(), this, searchShowroomList, previousPage);
        recyclerview.setAdapter(searchShowTag);

        editSearchTag.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text sends no request and leaves the clear icon as it is; tapping the
                // clear icon reaches this point with length 0.
                if (s.length() > 0) {
                    getSearchtags(editSearchTag.getText().toString());
                    imageClear.setVisibility(View.VISIBLE);
                }
            }
        });
        editSearchTag.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action filters through the adapter's searchText instead of
                // sending a request; returning true consumes the action, and any other action is
                // left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // called when keyboard search button pressed
                    if (editSearchTag.getText().length() > 0) {
                        searchShowTag.searchText(editSearchTag.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        imageClear.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              editSearchTag.setText("");
                                          }
                                      }
        );
        imageback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popFragment();
            }
        });
        // Posted so focus and the soft keyboard are requested once the field is attached;
        // requireContext throws if the fragment has been detached by then.
        editSearchTag.post(() -> {
            editSearchTag.setFocusable(true);
            editSearchTag.requestFocus();
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editSearchTag, InputMethodManager.SHOW_IMPLICIT);
        });
        setFontTyle();
        return view;
    }

    private void getSearchtags(String s) {
        // Only the query is URL-encoded, so "red shoes" is sent as q=red%20shoes; the token is
        // appended as it is.
        String url = "https://api.prod.app-backend.example/auth/showroom-keyword-search?token=" + token + "&q=" + Uri.encode(s);
        // The tag holds the raw, unencoded text so response() can compare it with the field's
        // current content.
        requestHandler.getRequestWithHeader(url, "search:" + s, getActivity(), responseHandler, 1);
    }


    private void setFontTyle() {
        ComanMethods.setTypefaceHeader(getActivity(), profile_title);
        textRecentLable.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        editSearchTag.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));

    }

    /**
     * Used both for the back arrow and when there is no previous EditText; it also hides the
     * keyboard.
     */
    public void popFragment() {
        fragmentManager.popBackStack();
        AppCommon.hide_keyboard(getActivity());
    }

    @Override
    public void response(String response, String tag, int responseCode) {
        // Logs every response body, whatever its tag.
        Log.e("tag", "res--->" + response);
        // The tag must match the one passed in getSearchtags for the text now in the field.
        // Responses with other tags are ignored.
        if (tag.equals("search:" + editSearchTag.getText().toString())) {
            // Example: typing "re" then "red" sends two requests; a reply tagged "search:re" that
            // arrives while the field shows "red" is ignored.
            try {
                // The list is cleared before parsing, so a reply that fails to parse leaves it
                // empty.
                searchShowroomList.clear();
                SearchShowTagModel gsonload = gson.fromJson(response, SearchShowTagModel.class);
                ArrayList<SearchShowTagModel.DefaultWords.MyData> movies = gsonload.getDefault_words().getData();
                Log.d("TAG", "Number of movies received: " + movies.size());
                // No results shows the no_text label and hides the list, while any result hides
                // the label and shows the list.
                if (movies.size() == 0) {
                    no_text.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                } else if (movies.size() != 0) {
                    no_text.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }

                for (int i = 0; i < movies.size(); i++) {
                    searchShowroomList.add(movies.get(i));
                }
                searchShowTag.notifyDataSetChanged();


            } catch (Exception ex) {
                // A body Gson cannot parse, or one without the nested default_words data, ends
                // here; the adapter is still refreshed so the emptied list is shown.
                searchShowTag.notifyDataSetChanged();
                ex.printStackTrace();
            }
        }
    }
}
