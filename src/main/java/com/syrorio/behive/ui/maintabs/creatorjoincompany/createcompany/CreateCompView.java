/*
 * Declares view calls for setting an image, showing or hiding name errors, showing progress, and
 * finishing. Under the SkipStrategy default, most of these calls are dropped while no view is
 * attached.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany;

import android.net.Uri;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;

@StateStrategyType(SkipStrategy.class)
public interface CreateCompView extends MvpBaseView {

    /**
     * Overrides the default so that image calls are queued and replayed to a reattached view.
     */
    @StateStrategyType(AddToEndStrategy.class)
    void setCompanyImage(Uri uri);

    void showCompanyNameCheckError();

    void hideCompanyNameCheckError();

    void showCompanyNameEmptyError();

    void showProgress();

    void hideProgress();

    void finish();

}
