/*
 * Supplies the bio page of a profile pager. It inflates a layout, tells the pager whether its root
 * view can scroll vertically, logs a screen view each time the page becomes visible, and fills two
 * text views through bioTextChange. That method reads query_user_id and follow_or_incircle, which
 * this class never assigns, so a caller must set both before calling it or it throws a
 * NullPointerException.
 */
package com.brimeria.profile_tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.utils.SharedPreferencesData;

public class BioFragment extends FragmentPagerFragment {

    String followstatus, query_user_id;
    TextView follow_or_incircle, comming_soon_text, desc_text;
    RelativeLayout rl;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself, and attaching it here as well would give the view a second parent.
        View inflate = layoutInflater.inflate(R.layout.bio_fragment_parent, viewGroup, false);
        rl = inflate.findViewById(R.id.rl);
        comming_soon_text = inflate.findViewById(R.id.comming_soon_text);
        desc_text = inflate.findViewById(R.id.desc_text);

        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint also arrives with false when the page is swiped away, so only the change to
        // visible is logged.
        if (isVisibleToUser) {
            MintShowApplication.getMixpanelObj().ViewScreen("Profile", "Profile Bio");
        }
    }

    /**
     * Runs two checks in order, and the second can override the first. For example, on your own
     * profile with the button reading Follow, it first shows the coming-soon pair, then hides the
     * heading and shows the follow prompt. If the button text matches neither Follow nor IN
     * CIRCLE, the own-profile result stays, and for another user nothing changes. Both comparisons
     * ignore case.
     */
    public void bioTextChange() {
        if (query_user_id.equalsIgnoreCase(SharedPreferencesData.getUserId(getActivity()))) {
            comming_soon_text.setVisibility(View.VISIBLE);
            desc_text.setVisibility(View.VISIBLE);
            comming_soon_text.setText("COMING SOON");
            desc_text.setText("The custom Bio will be rolling out soon. We'll let you know when it's ready.");
        }
        String txt = follow_or_incircle.getText().toString();
        if (txt.equalsIgnoreCase("Follow")) {
            comming_soon_text.setVisibility(View.GONE);
            desc_text.setVisibility(View.VISIBLE);
            desc_text.setText("Follow to see more about me");
            desc_text.setTextSize(20);
        } else if (txt.equalsIgnoreCase("IN CIRCLE")) {
            comming_soon_text.setVisibility(View.VISIBLE);
            desc_text.setVisibility(View.VISIBLE);
            comming_soon_text.setText("COMING SOON");
            desc_text.setText("The custom Bio will be rolling out soon. We'll let you know when it's ready.");

        }
}

    @Override
    public boolean canScrollVertically(int direction) {
        // Returns false until onCreateView has set rl, so the pager can ask before this page's
        // view exists.
        return rl != null && rl.canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
    }
}
