/*
 * Declares the calls a request-list presenter makes on its screen: loading state, the full list
 * and single-request changes, the empty placeholder, page reset and tab reselection. The
 * class-level one-execution strategy covers every method, so each call is delivered once and
 * queued while no view is attached.
 */
package com.syrorio.behive.ui.managemembers.request;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.common.rxbus.message.ReselectedFragment;
import com.syrorio.behive.data.model.clean.request.Request;

import java.util.List;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface RequestView extends MvpBaseView {
    void showProgress();
    void hideProgress();
    void showRequestList(List<Request> list);
    void addRequest(Request request);
    void removeRequest(int requestId);
    void hidePlaceHolderTextAndImage();
    void showPlaceHolderTextAndImage();
    void deleteRequest(Request request);
    void resetPage();
    void fragmentReselected(ReselectedFragment reselectedFragment);
}
