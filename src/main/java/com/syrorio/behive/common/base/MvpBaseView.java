/*
 * Declares the screen callbacks that presenters built on MvpBasePresenter drive: a progress
 * dialog, error text given as a string resource, and alerts about role changes, branch removal,
 * entering a location, check-out and paging sessions. The listener parameters carry the user's
 * dialog choice back to the caller.
 */
package com.syrorio.behive.common.base;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;

public interface MvpBaseView extends MvpView {
    void showProgressDialog();
    void hideProgressDialog();
    /**
     * OneExecutionStateStrategy runs the error once and does not replay it when a view re-attaches
     * to its state.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError(@StringRes int messageId);
    void showRoleChangedMessage(Company company, String oldRole, String newRole);
    void showRemovedFromBranchMessage(Company company, DialogInterface.OnClickListener retryListener);
    void showLocationEnteredAlert(String locationName, DialogInterface.OnClickListener noCheckoutListener);
    void showCheckOutMessage(Task task, DialogInterface.OnClickListener listener);
    void showIncomingPagingStartedNotification(String from, String board);
    void hideIncomingPagingStartedNotification();
    void showExternalPagingStartedNotification(String from, String board);
    void hideExternalPagingStartedNotification();
}
