/*
 * Gives the MVP framework a new VoiceCallView$$State to use as VoiceCallPresenter's view state on
 * each request.
 */
package com.syrorio.behive.ui.conversation.call;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class VoiceCallPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new VoiceCallView$$State();
  }
}
