/*
 * Small helpers for fragment subclasses: an alias for getActivity and typed view lookups that
 * return null instead of throwing when no view exists.
 */
package com.brimeria.profile_tab;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseFragment extends Fragment {

    /** The pages' name for getActivity(): null while the fragment is not attached. */
    protected FragmentActivity getActivity_2() {
        return getActivity();
    }

    /**
     * The cast is unchecked, so a wrong type fails with ClassCastException at the caller's
     * assignment, not here.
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
