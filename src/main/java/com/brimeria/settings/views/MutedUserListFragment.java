/*
 * Lists the users the current user has muted and lets them be unmuted. onCreateView attaches an
 * adapter that receives both the list and this fragment, then fetches the list. response handles
 * each reply by its tag: the fetch fills the list and switches between a count label and a no-data
 * label, and a successful unmute shows a toast. unmuteUser posts the current user's id together
 * with the id to unmute. While the view exists, the floating menu is hidden and
 * SettingFragment.isInnerPaseOpened is true.
 */
package com.brimeria.settings.views;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.settings.adapters.MutedUserAdapter;
import com.brimeria.settings.modals.MutedUsersList;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MutedUserListFragment extends Fragment implements View.OnClickListener, MintShowResponseHandler {

  private RecyclerView recyclerMutedUserList;
  private ArrayList<MutedUsersList> userList;
  private MutedUserAdapter userAdapter;
  private MintShowRequestHandler requestHandler;
  private MintShowResponseHandler responseHandler;
  private LinearLayout layoutProgress;
  private TextView textUserMuted, textNodata;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.muted_userlist_layout, container, false);

    requestHandler = new MintShowRequestHandler();
    responseHandler = this;

    layoutProgress = (LinearLayout) view.findViewById(R.id.layoutProgress);
    textUserMuted = (TextView) view.findViewById(R.id.textUserMuted);
    textNodata = (TextView) view.findViewById(R.id.textNodata);
    // The count label stays hidden until a non-empty list arrives.
    textUserMuted.setVisibility(View.GONE);

    ImageView backButton = (ImageView) view.findViewById(R.id.backButton);
    recyclerMutedUserList = (RecyclerView) view.findViewById(R.id.recyclerMutedUserList);
    textNodata.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));


    TextView textTitle = (TextView) view.findViewById(R.id.textTitle);
    TextView textUserMuted = (TextView) view.findViewById(R.id.textUserMuted);

    textTitle.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
    textUserMuted.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));


    // use a linear layout manager
    recyclerMutedUserList.setLayoutManager(new LinearLayoutManager(getActivity()));

    userList = new ArrayList<MutedUsersList>();

    // specify an adapter
    userAdapter = new MutedUserAdapter(userList, this);
    recyclerMutedUserList.setAdapter(userAdapter);

    backButton.setOnClickListener(this);

    // This call comes after the adapter is attached because the reply appends to userList and
    // notifies userAdapter.
    getReponse();
    try {
      ((MainActivity) getActivity()).hideshowFlaotingMenu(View.GONE);
    } catch (Exception e) {
      e.printStackTrace();
    }
    SettingFragment.isInnerPaseOpened = true;
    return view;
  }


  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.backButton:
        ComanMethods.getPopbackstack(getActivity());
        break;

    }
  }

  /**
   * The tag mutedlist routes the reply to the first branch of response.
   */
  private void getReponse() {
    layoutProgress.setVisibility(View.VISIBLE);
    String userId = SharedPreferencesData.getUserId(getActivity());
    String url = "https://api.app.example/auth/settings-muted_user_list?user_id=" + userId + "&service_type=microservice";
    requestHandler.getRequestWithHeader(url, "mutedlist", getActivity(), responseHandler,0);
  }

  /**
   * Sends the caller's id and the muted user's id as parameters. The UnmuteUser reply only shows a
   * toast and changes neither userList nor the adapter.
   */
  public void unmuteUser(String unmuteuser_id) {
    try {
      Map<String, String> params = new HashMap<String, String>();
      params.put("user_id", SharedPreferencesData.getUserId(getActivity()));
      params.put("unmute_id", unmuteuser_id);
      String url = "https://api.app.example/auth/settings-unmute?service_type=microservice";
      requestHandler.postRequestWithHeader(url, params, "UnmuteUser", getActivity(), responseHandler,1);

    } catch (Exception e) {
      e.printStackTrace();

    }

  }

  @Override
  public void response(String body, String tag,int responseCode) {
    if (tag.equalsIgnoreCase("mutedlist")) {
      try {
        layoutProgress.setVisibility(View.GONE);
        JSONObject jsonObject = new JSONObject(body);

        if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {

          JSONArray mutedUserList = jsonObject.getJSONArray("muted_users_list");
          // The singular form is used only for exactly one: 1 gives 1 USER MUTED and 3 gives 3
          // USERS MUTED. An empty list gives 0 USERS MUTED, but that label is then hidden.
          if (mutedUserList.length() == 1) {
            textUserMuted.setText(mutedUserList.length() + " USER MUTED");
          } else {
            textUserMuted.setText(mutedUserList.length() + " USERS MUTED");
          }

          if (mutedUserList.length() > 0) {
            textNodata.setVisibility(View.GONE);
            textUserMuted.setVisibility(View.VISIBLE);
          } else {
            textNodata.setVisibility(View.VISIBLE);
            textUserMuted.setVisibility(View.GONE);
          }

          // Items are appended to userList without clearing it first. A missing field in any item
          // throws and skips notifyDataSetChanged.
          for (int i = 0; i < mutedUserList.length(); i++) {
            JSONObject temObject = mutedUserList.getJSONObject(i);

            userList.add(new MutedUsersList(temObject.getString("muter_user_id"),
                    temObject.getString("user_thumb_image"), temObject.getString("profile_url"),
                    temObject.getString("username")));
          }
          userAdapter.notifyDataSetChanged();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (tag.equalsIgnoreCase("UnmuteUser")) {
      try {

        JSONObject jsonObject = new JSONObject(body);
        // throws when the response has no status message, skipping the toast
        jsonObject.getString("StatusMsg");
        if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
          myToast("Updated Successfully");
        }
        Log.d("TAG", "" + jsonObject);

      } catch (Exception e) {
        try {
          e.printStackTrace();
        } catch (Exception e1) {
          e1.printStackTrace();
        }
      }
    }
  }

  private void myToast(String message) {
    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onDestroyView() {
    // Undoes the flag and floating-menu changes made in onCreateView, catching any failure of the
    // host cast.
    super.onDestroyView();
    try {
      SettingFragment.isInnerPaseOpened = false;
      ((MainActivity) getActivity()).hideshowFlaotingMenu(View.VISIBLE);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Switches to the empty state without touching userList or the count text.
   */
  public void noUsersFound() {
    textNodata.setVisibility(View.VISIBLE);
    textUserMuted.setVisibility(View.GONE);
  }
}
