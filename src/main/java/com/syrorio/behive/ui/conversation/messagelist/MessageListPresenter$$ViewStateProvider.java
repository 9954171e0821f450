/*
 * Supplies the state object for MessageListPresenter's view: each getViewState call returns a new,
 * empty MessageListView$$State.
 */
package com.syrorio.behive.ui.conversation.messagelist;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MessageListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MessageListView$$State();
    }
}
