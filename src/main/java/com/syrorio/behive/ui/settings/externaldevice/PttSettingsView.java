/*
 * Declares the switch, volume, progress and back calls a presenter makes on this settings screen;
 * the annotation makes one-time queued delivery their default strategy.
 */
package com.syrorio.behive.ui.settings.externaldevice;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface PttSettingsView extends MvpBaseView {
    void setAnnounceReceiverSwitchState(boolean state);

    void setBeepVolume(int volumeLevel);

    void showProgress();

    void hideProgress();

    void back();
}
