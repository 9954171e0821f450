/*
 * Declares what the edit-profile screen must do for its presenter: show or hide progress, show an
 * image, fill fields from a User, go back and report empty-name errors.
 */
package com.syrorio.behive.ui.editprofile;

import android.net.Uri;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.data.model.clean.user.User;

/**
 * Applies OneExecutionStateStrategy to every method here, so each queued call is delivered only
 * once.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface EditProfileView extends MvpBaseView {
    void showProgress();

    void hideProgress();

    void showImage(Uri imagePath);

    void initViews(User user);

    void back();

    void showEditedFirstnameFieldEmptyError();

    void showEditedLastnameFieldEmptyError();

    void showLastNameAndFirstNameEmptyError();
}
