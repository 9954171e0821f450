/*
 * Settings view contract: adds opening the support screen to the base view.
 */
package com.syrorio.behive.ui.settings;

import com.syrorio.behive.common.base.MvpBaseView;

public interface SettingsView extends MvpBaseView{
    void showSupportScreen();
}
