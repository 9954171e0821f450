/*
 * Declares the screen-specific calls the create-company presenter makes on its view, on top of
 * those inherited from MvpBaseView.
 */
package com.syrorio.behive.ui.authorization.createcompany;

import android.net.Uri;

import com.syrorio.behive.common.base.MvpBaseView;

public interface CreateCompanyView extends MvpBaseView {
    void setCompanyImage(Uri uri);

    void showCompanyNameCheckError();

    void showCompanyNameEmptyError();

    void hideCompanyNameCheckError();

    void showProgress();

    void hideProgress();

    void hideCheckCompanyNameError();
}
