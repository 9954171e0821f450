/*
 * Holds the safety status screen's logic and pushes every result to the view through
 * getViewState(). On first attach it loads the user's current status and marks the matching row.
 * Choosing safe saves status 1 at once. Choosing moderate (2) or extreme (3) only records the
 * choice in requestedSafetyState and asks the view for a location; handleSafetyLocation later
 * saves, in order, the device's last known coordinates if any, the status and the typed location.
 * Each request runs on a new thread, delivers on the main thread and hides the progress dialog
 * when it ends, whether it succeeds or fails.
 */
package com.syrorio.behive.ui.safety;

import android.annotation.SuppressLint;
import android.location.Location;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.location.LocationTrackingManager;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.user.UserType;
import com.syrorio.behive.data.repository.SafetyStatusRepo;
import com.syrorio.behive.data.repository.UserLocationRepo;
import com.syrorio.behive.domain.UserInteractor;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@InjectViewState
public class SafetySettingsPresenter extends MvpBasePresenter<SafetySettingsView> {

  private SafetyStatusRepo safetyStatusRepo;
  private UserLocationRepo userLocationRepo;
  private UserInteractor userInteractor;
  private LocationTrackingManager locationTrackingManager;
  // -1 means no emergency state is waiting for a location
  private int requestedSafetyState = -1;

  /**
   * Dagger supplies the two repositories, the user interactor and the location manager.
   * SafetySettingsFragment obtains the built presenter through the main tabs component.
   */
  @Inject
  public SafetySettingsPresenter(SafetyStatusRepo safetyStatusRepo,
                                 UserInteractor userInteractor,
                                 UserLocationRepo userLocationRepo,
                                 LocationTrackingManager locationTrackingManager) {
    this.userInteractor = userInteractor;
    this.userLocationRepo = userLocationRepo;
    this.safetyStatusRepo = safetyStatusRepo;
    this.locationTrackingManager = locationTrackingManager;
  }

  @SuppressLint("CheckResult")
  @Override
  protected void onFirstViewAttach() {
    super.onFirstViewAttach();
    // The progress dialog shown here is closed by doAfterTerminate whether the load succeeds or
    // fails.
    getViewState().showProgress();
    safetyStatusRepo.getCurrentUserSafetyStatus()
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doAfterTerminate(() -> getViewState().hideProgress())
        .subscribe(safetyStatus -> {
          // Status ids 1, 2 and 3 map to the safe, moderate and extreme rows. Any other id changes
          // no row, since the switch has no default.
          switch (safetyStatus.getSafetyStatusId()) {
            case 1:
              getViewState().setSafeState();
              break;
            case 2:
              getViewState().setModerateEmergencyState();
              break;
            case 3:
              getViewState().setExtremeEmergencyState();
              break;
          }
        }, e -> handleError(e));
  }

  @SuppressLint("CheckResult")
  void setSafeState() {
    // Safe needs no location, so any emergency choice still waiting for one is dropped, and
    // handleSafetyLocation will return early.
    requestedSafetyState = -1;
    getViewState().showProgress();
    safetyStatusRepo.setUserSafetyStatus(1)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doAfterTerminate(() -> getViewState().hideProgress())
        .subscribe(r -> getViewState().setSafeState(), e -> handleError(e));
  }

  @SuppressLint("CheckResult")
  void setModerateEmergencyState() {
    // Nothing is saved yet. The value 2 waits here until the view's location dialog calls
    // handleSafetyLocation; cancelling the dialog leaves it set.
    requestedSafetyState = 2;
    getViewState().showLocationInputDialog();
  }

  @SuppressLint("CheckResult")
  void setExtremeEmergencyState() {
    // Same flow as setModerateEmergencyState, with 3 as the pending status.
    requestedSafetyState = 3;
    getViewState().showLocationInputDialog();
  }

  @SuppressLint("CheckResult")
  void handleSafetyLocation(String locationStr) {
    // Returns without any request when no emergency choice is pending, for example after
    // setSafeState or after a successful save has reset the field to -1.
    if (requestedSafetyState == -1) {
      return;
    }
    getViewState().showProgress();
    Completable updateLocationCompletable;
    // Without a last known location, the coordinate upload is skipped by starting from an already
    // completed Completable, and the status and text are still saved.
    if (locationTrackingManager.getLastKnownLocation() != null) {
      Location location = locationTrackingManager.getLastKnownLocation();
      updateLocationCompletable = userLocationRepo.setUserLocation(location.getLatitude(), location.getLongitude());
    } else {
      updateLocationCompletable = Completable.complete();
    }
    // The steps run strictly in sequence: coordinates, then setUserSafetyStatus with the pending
    // id, then the typed text. toCompletable drops each step's value so andThen can chain the next
    // step. If any step fails, the later ones do not run and requestedSafetyState keeps its value.
    // Example: after tapping extreme and typing "Lobby" with a known location, the calls are
    // setUserLocation(lat, lng), setUserSafetyStatus(3) and setUserSafetyLocation("Lobby"),
    // followed by setExtremeEmergencyState and the confirmation dialog.
    updateLocationCompletable
        .andThen(safetyStatusRepo.setUserSafetyStatus(requestedSafetyState))
        .toCompletable()
        .andThen(safetyStatusRepo.setUserSafetyLocation(locationStr))
        .toCompletable()
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doAfterTerminate(() -> getViewState().hideProgress())
        .subscribe(() -> {
            // The switch reads the field when the chain completes. The field is then reset to -1,
            // so a repeated submit does nothing until the user picks an emergency again.
            switch (requestedSafetyState) {
              case 1:
                getViewState().setSafeState();
                break;
              case 2:
                getViewState().setModerateEmergencyState();
                break;
              case 3:
                getViewState().setExtremeEmergencyState();
                break;
            }
            requestedSafetyState = -1;
            getViewState().showSafetyStatusChangedConfirmation();
    }, e -> handleError(e));
  }

  /**
   * Returns UserType.NONE when the interactor has no current user. The fragment treats NONE like
   * any other non-admin, non-owner type and does not reveal the dashboard link.
   */
  UserType getUserType() {
    User currentUser = userInteractor.getCurrentUser();
    return currentUser == null ? UserType.NONE : currentUser.getType();
  }
}
