/*
 * Tells the MVP library which view state ChatPresenter uses: each getViewState call returns a new
 * ChatView$$State instance.
 */
package com.syrorio.behive.ui.conversation.chat;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 *
 * Implement of generated view state provider
 */

public class ChatPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChatView$$State();
    }
}
