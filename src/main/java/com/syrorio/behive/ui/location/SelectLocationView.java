/*
 * Declares the screen's own view calls on top of MvpBaseView: show an address, move the camera,
 * and deliver the chosen result.
 */
package com.syrorio.behive.ui.location;

import com.syrorio.behive.common.base.MvpBaseView;

public interface SelectLocationView extends MvpBaseView {
    void showLocationAddress(String locationAddress);

    void moveCameraToPosition(double newLat, double newLng);

    void sendResult(double lat, double lng, String selectedLocationName);
}
