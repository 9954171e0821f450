/*
 * Hands Moxy a new view-state object each time getViewState is called; presenter commands reach
 * the attached ManageMembersView through it.
 */
package com.syrorio.behive.ui.managemembers;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ManageMembersPresenter$$ViewStateProvider extends ViewStateProvider {
     public ManageMembersPresenter$$ViewStateProvider() {
        super();
    }
    
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ManageMembersView$$State();
    }
    
}
