/*
 * Fragment base that pushes its toolbar title, a string resource from getTitleText, to a host
 * implementing Title. The title is set once the activity is created and again each time the
 * fragment is shown.
 */
package com.syrorio.behive.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.syrorio.behive.R;

public class MvpFragmentTitle extends BaseFragment {

    private Title title;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Title) {
            title = (Title) context;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skipping hidden fragments keeps a fragment behind another from overwriting the visible
        // one's title.
        if (title != null && !isHidden()) {
            title.setToolBarTitle(getTitleText());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (title != null && !isHidden()) {
            title.setToolBarTitle(getTitleText());
        }
    }

    @StringRes
    protected int getTitleText() {
        return R.string.empty_string;
    }
}
