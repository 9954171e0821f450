/*
 * Gives Moxy a new JoinCompView$$State for JoinCompPresenter, so the presenter's getViewState
 * calls pass through that state object to the attached view.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class JoinCompPresenter$$ViewStateProvider extends ViewStateProvider {
  public JoinCompPresenter$$ViewStateProvider() {
  }

  public MvpViewState<? extends MvpView> getViewState() {
    return new JoinCompView$$State();
  }
}
