/*
 * Screen calls for switching among three safety levels, prompting for a location, confirming a
 * status change and toggling progress.
 */
package com.syrorio.behive.ui.safety;

import com.syrorio.behive.common.base.MvpBaseView;

public interface SafetySettingsView extends MvpBaseView {

    void setSafeState();

    void setModerateEmergencyState();

    void setExtremeEmergencyState();

    void showSafetyStatusChangedConfirmation();

    void showLocationInputDialog();

    void showProgress();

    void hideProgress();
}
