/*
 * Shows the second onboarding page, where four rows act as a single-choice list. Tapping a row
 * sets the tick drawable on its check icon and the untick drawable on the other three.
 * onCreateView inflates newonboard_two and stores the four rows and four check icons in fields.
 * onViewCreated, which runs after it, makes this fragment the click listener for each row, and
 * onClick switches on the tapped view's id. The chosen row exists only as the drawables on screen;
 * no field records it.
 */
package com.brimeria.onborading.login_onbording_new.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brimeria.R;

public class NewOnboardingMinttype extends Fragment implements View.OnClickListener {
    LinearLayout achieve_lay, commit_lay, amaze_lay, encourage_lay;
    /**
     * Check icons paired with the rows above, in the same order. After any row tap, exactly one of
     * them shows the tick.
     */
    ImageView achieve_check, commit_check, amaze_check, encourage_check;

    public static NewOnboardingMinttype newInstance(){return new NewOnboardingMinttype();}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.newonboard_two, container, false);
        achieve_lay = view.findViewById(R.id.achieve_lay);
        commit_lay = view.findViewById(R.id.commit_lay);
        amaze_lay = view.findViewById(R.id.amaze_lay);
        encourage_lay = view.findViewById(R.id.encourage_lay);
        achieve_check = view.findViewById(R.id.achieve_check);
        commit_check = view.findViewById(R.id.commit_check);
        amaze_check = view.findViewById(R.id.amaze_check);
        encourage_check = view.findViewById(R.id.encourage_check);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listeners are set here rather than in onCreateView. The row fields are already
        // assigned because onCreateView returns before this method runs.
        achieve_lay.setOnClickListener(this);
        commit_lay.setOnClickListener(this);
        amaze_lay.setOnClickListener(this);
        encourage_lay.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each case sets all four icons, not just the new tick, so any earlier tick is cleared.
        // For example, tapping commit_lay after achieve_lay leaves only commit_check ticked.
        switch (view.getId()) {
            case R.id.achieve_lay:
                // getActivity() supplies the Context for ContextCompat. A click can only arrive
                // while this view is on screen, so the fragment is attached at that point.
                achieve_check.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.onboard_wh_tick));
                commit_check.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.onboard_wh_untick));
                amaze_check.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.onboard_wh_untick));
                encourage_check.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.onboard_wh_untick));
                break;
            case R.id.commit_lay:
                achieve_check.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.onboard_wh_untick));
                commit_check.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.onboard_wh_tick));
                amaze_check.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.onboard_wh_untick));
                encourage_check.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.onboard_wh_untick));
                break;
            case R.id.amaze_lay:
                achieve_check.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.onboard_wh_untick));
                commit_check.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.onboard_wh_untick));
                amaze_check.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.onboard_wh_tick));
                encourage_check.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.onboard_wh_untick));
                break;
            case R.id.encourage_lay:
                achieve_check.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.onboard_wh_untick));
                commit_check.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.onboard_wh_untick));
                amaze_check.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.onboard_wh_untick));
                encourage_check.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.onboard_wh_tick));
                break;
            // Only the four rows are registered with this listener, so the shown code never
            // reaches this branch.
            default:
                break;
        }
    }
}
