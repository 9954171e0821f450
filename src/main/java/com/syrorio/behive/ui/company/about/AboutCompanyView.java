/*
 * Declares the calls the company-about presenter makes on its screen, adding company data,
 * edit-visibility, code and QR updates to MvpBaseView.
 */
package com.syrorio.behive.ui.company.about;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.data.model.clean.company.Company;

/**
 * Gives every method declared here SkipStrategy by default, so these calls are dropped when no
 * view is attached.
 */
@StateStrategyType(SkipStrategy.class)
public interface AboutCompanyView extends MvpBaseView {

    void hideProgress();

    void setCompanyData(Company obj);

    void showDialog();

    void showOrHideEditCompany(int branchRoleId);

    void setNewCompanyCode(String code);

    void setNewQrImage(String text);

    void showProgress();

}
