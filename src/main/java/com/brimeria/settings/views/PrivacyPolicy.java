/*
 * Shows one of two hosted documents in a WebView, chosen by the flag argument, with a matching
 * title and a back button. The flag is compared case-insensitively to privacy and terms_condtion;
 * any other value loads nothing and leaves the title as inflated. Opening the screen hides
 * MainActivity's floating menu and sets SettingFragment.isInnerPaseOpened. Closing it reverses
 * both and also shows the tab layout.
 */
package com.brimeria.settings.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;

public class PrivacyPolicy extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.privacy_policy_layout, container, false);


        // The arguments bundle must carry a flag string, because it is read here and compared
        // without a null check.
        String data = getArguments().getString("flag");
        WebView webView = (WebView) view.findViewById(R.id.webView);
        ImageView backButton = (ImageView) view.findViewById(R.id.backButton);
        TextView post_mintText = (TextView) view.findViewById(R.id.post_mint_text);
        post_mintText.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        backButton.setOnClickListener(this);

        if (data.equalsIgnoreCase("privacy")) {
            webView.loadUrl("https://assets.app.example/docs/privacypolicy.html");
            post_mintText.setText("Privacy Policy");

        } else if (data.equalsIgnoreCase("terms_condtion")) {
            webView.loadUrl("https://assets.app.example/docs/terms_conditions.html");
            post_mintText.setText("Terms and Agreements");
        }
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

        // Only the back button is registered as a click source, and it pops the back stack.
        switch (view.getId()) {
            case R.id.backButton:
                ComanMethods.getPopbackstack(getActivity());
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Unlike the two list screens, closing this one also makes MainActivity's tab layout
            // visible again.
            SettingFragment.isInnerPaseOpened = false;
            (((MainActivity) getActivity())).tabLayout.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).hideshowFlaotingMenu(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
