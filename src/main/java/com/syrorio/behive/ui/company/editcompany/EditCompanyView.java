/*
 * Declares the calls the company-editing screen accepts: showing company data and image, flagging
 * name errors, toggling progress and going back. The class-level SkipStrategy means none of these
 * calls is kept for replay.
 */
package com.syrorio.behive.ui.company.editcompany;

import android.net.Uri;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.data.model.clean.company.Company;

@StateStrategyType(SkipStrategy.class)
public interface EditCompanyView extends MvpBaseView {
    void setCompanyData(Company company);

    void showNameError();

    void setCompanyImage(Uri uri);

    void showCompanyNameCheckError();

    void hideCompanyNameCheckError();

    void showProgress();

    void hideProgress();

    void back();
}
