/*
 * Keeps two PTT settings in the app's default shared preferences: whether the announce receiver is
 * on, and the beep volume. When the first view attaches, the stored values are pushed to the view
 * state. Later, the view calls setAnnounceReceiverState and setBeepVolume to write changes back.
 */
package com.syrorio.behive.ui.settings.externaldevice;

import android.content.Context;
import android.preference.PreferenceManager;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;

import javax.inject.Inject;

@InjectViewState
public class PttSettingsPresenter extends MvpBasePresenter<PttSettingsView> {

    private Context context;

    @Inject
    public PttSettingsPresenter(Context context) {
        this.context = context;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // Missing keys fall back to defaults: the announce receiver counts as enabled and the
        // volume as 100.
        getViewState().setAnnounceReceiverSwitchState(isAnnounceReceiverEnabled());
        getViewState().setBeepVolume(getBeepVolume());
    }

    void setAnnounceReceiverState(boolean state) {
        if (state) enableAnnounceReceiverSetting();
        else disableAnnounceReceiverSetting();
    }

    void setBeepVolume(int value) {
        // The value is stored as passed; no range is checked here.
        saveBeepVolume(value);
    }

    private void enableAnnounceReceiverSetting() {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate read already sees the new value.
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putBoolean("announce_receiver_enabled", true)
                .apply();
    }

    private void disableAnnounceReceiverSetting() {
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putBoolean("announce_receiver_enabled", false)
                .apply();
    }

    private boolean isAnnounceReceiverEnabled() {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getBoolean("announce_receiver_enabled", true);
    }

    private void saveBeepVolume(int value) {
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putInt("ptt_beep_volume", value)
                .apply();
    }

    private int getBeepVolume() {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getInt("ptt_beep_volume", 100);
    }

}
