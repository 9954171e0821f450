/*
 * Gives the MVP framework a new EditTaskView$$State each time it asks for the view state that
 * EditTaskPresenter's view commands go through.
 */
package com.syrorio.behive.ui.tasks.edittask;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class EditTaskPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new com.syrorio.behive.ui.tasks.edittask.EditTaskView$$State();
    }
}
