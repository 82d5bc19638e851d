package com.brimeria.profile_tab;

import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    /**
     * Returns null while the fragment has no view. The cast is unchecked, so a wrong type fails at
     * the caller.
     */
    @SuppressWarnings("unchecked")
    protected <V extends View> V findView(int id) {
        return findView(getView(), id);
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V findView(View view, int id) {
        return view == null ? null : (V) view.findViewById(id);
    }
}
