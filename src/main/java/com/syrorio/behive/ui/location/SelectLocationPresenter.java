/*
 * Holds the current map selection for SelectLocationActivity and fills it through Android's
 * Geocoder off the main thread. selectLocation reverse-geocodes coordinates into an address line,
 * and searchLocationName forward-geocodes typed text and moves the camera. handleSaveClick passes
 * whatever latitude, longitude and name are stored to sendResult. Results are applied on the main
 * thread, where the three selection fields are read and written.
 */
package com.syrorio.behive.ui.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.util.CollectionUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

@InjectViewState
public class SelectLocationPresenter extends MvpBasePresenter<SelectLocationView> {

    private static final String TAG = "SelectLocationPresenter";

    /**
     * These stay 0.0, 0.0 and null until a lookup succeeds, and handleSaveClick sends them as they
     * are.
     */
    private double selectedLocationLatitude;
    private double selectedLocationLongitude;
    private String selectedLocationName;

    /** Incremented per reverse lookup so only the latest one updates the selection. */
    private int selectLocationRequest;

    private Context context;

    @Inject
    SelectLocationPresenter(Context context) {
        this.context = context;
    }

    @SuppressLint("CheckResult")
    void selectLocation(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        // Example: three calls get the numbers 1, 2 and 3; if the answer for 1 arrives after 3 was
        // issued, 1 != 3 and it is dropped, and only the answer for 3 changes the selection.
        final int request = ++selectLocationRequest;
        // defer runs the lookup on a new thread at subscription. An IOException, or a null list
        // rejected by Single.just, reaches the error handler, which only logs and leaves the
        // selection unchanged.
        Single.<List<Address>>defer(() -> Single.just(geocoder.getFromLocation(latitude, longitude, 1)))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addressList -> {
                    if (request != selectLocationRequest) {
                        return;
                    }
                    this.selectedLocationLatitude = latitude;
                    this.selectedLocationLongitude = longitude;

                    if (CollectionUtils.isNotEmpty(addressList)) {
                        selectedLocationName = getLocationName(addressList.get(0));
                    } else {
                        // An empty result still moves the selection; the name shown and saved
                        // becomes this fixed text.
                        selectedLocationName = "Unknown address";
                    }

                    getViewState().showLocationAddress(selectedLocationName);
                }, e -> {
                    Log.e(TAG, "start: ", e);
                });
    }

    @SuppressLint("CheckResult")
    void searchLocationName(String locationName) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        Single.<List<Address>>defer(() -> Single.just(geocoder.getFromLocationName(locationName, 1)))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addressList -> {
                    // An empty result changes nothing: the selection, the text field and the
                    // camera stay as they were.
                    if (CollectionUtils.isNotEmpty(addressList)) {
                        Address address = addressList.get(0);
                        selectedLocationLatitude = address.getLatitude();
                        selectedLocationLongitude = address.getLongitude();

                        selectedLocationName = getLocationName(address);

                        getViewState().showLocationAddress(selectedLocationName);
                        getViewState().moveCameraToPosition(selectedLocationLatitude, selectedLocationLongitude);
                    }
                }, e -> {
                    Log.e(TAG, "start: ", e);
                });
    }

    void handleSaveClick() {
        getViewState().sendResult(selectedLocationLatitude, selectedLocationLongitude, selectedLocationName);
    }

    /**
     * First address line of the Address, or null when it has none.
     */
    private String getLocationName(Address address) {
        return address.getAddressLine(0);
    }
}
