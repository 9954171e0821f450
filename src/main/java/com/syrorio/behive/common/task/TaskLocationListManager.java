/*
 * Keeps the current company's list of task locations, publishes it to observers and keeps Google
 * Play geofences in step with it. update() loads the list from TaskLocationsRepo; RxBus messages
 * subscribed to in the constructor either replace or append one entry or trigger a reload, and
 * setChecked changes one entry's flag. After each of these changes the list is pushed through an
 * internal PublishSubject and setupGeofences runs. It clears every fence once some location is
 * checked in or the list is empty; otherwise it drops fences for locations that are gone or
 * checked and registers enter fences for up to 100 unchecked ones.
 */
package com.syrorio.behive.common.task;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.syrorio.behive.common.location.GeofenceTransitionsService;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.task.TaskLocationInfo;
import com.syrorio.behive.data.repository.CompanyRepo;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.util.CollectionUtils;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TaskLocationListManager {
  private static final String TAG = "TaskLocationListManager";

  /**
   * Cap on the locations tracked in requestedGeofences; setupGeofences stops choosing new ones
   * when the already requested plus newly chosen count reaches it.
   */
  private static final int MAX_GEOFENCE_COUNT = 100;

  private static final float GEOFENCE_RADIUS_IN_METERS = 100f;
  /**
   * One hour in milliseconds: 1000 * 60 * 60 = 3,600,000; each fence is registered to expire after
   * this long.
   */
  private static final long GEOFENCE_EXPIRATION_TIME = 1000 * 60 * 60;

  /**
   * Carries each changed taskLocationInfos list to getCheckInListObservable subscribers; a
   * PublishSubject gives late subscribers nothing until the next change.
   */
  private PublishSubject<Object> bus = PublishSubject.create();

  /**
   * Null until the first load or status message; entries are matched with indexOf and contains, so
   * TaskLocationInfo equality decides which entry a status message replaces.
   */
  private List<TaskLocationInfo> taskLocationInfos;
  /**
   * Locations whose fences were reported as added. It is reset to an empty list when every fence
   * is removed.
   */
  private List<TaskLocationInfo> requestedGeofences;
  private PendingIntent geofencePendingIntent;

  private Context context;
  private CompanyRepo companyRepo;
  private TaskLocationsRepo taskLocationsRepo;

  @Inject
  @SuppressLint("CheckResult")
  public TaskLocationListManager(Context context, RxBus rxBus, CompanyRepo companyRepo, TaskLocationsRepo taskLocationsRepo) {
    this.context = context;
    this.companyRepo = companyRepo;
    this.taskLocationsRepo = taskLocationsRepo;
    // The returned Disposables are not kept, hence the CheckResult suppression; every handler runs
    // on the main thread.
    rxBus.getUpdateTaskCheckInStatusMessageObservable()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(message -> handleUpdateCheckInStatusMessage(message.getTaskLocationInfo()));
    rxBus.getAddTaskMessageObservable()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(message -> handleAddTaskMessage(message.getTask()));
    rxBus.getUpdateTaskMessageObservable()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(message -> handleUpdateTaskMessage(message.getTask()));
  }

  @SuppressLint("CheckResult")
  public void update() {
    // With no current company there is nothing to load, and the existing list and fences are left
    // as they are.
    Company company = companyRepo.getCurrentCompany();
    if (company == null) {
      return;
    }
    int companyId = company.getBranchId();
    // Loads on a new thread and delivers on the main thread, then replaces the whole list,
    // notifies observers and recomputes fences in that order; an error is only logged and the
    // previous list stays.
    taskLocationsRepo.getLocationsInfoList(companyId)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(taskLocationInfos -> {
          this.taskLocationInfos = taskLocationInfos;
          notifyCheckInListUpdated();
          setupGeofences();
        }, error -> Log.d(TAG, "update: ", error));
  }


  /**
   * Returns the flag of the first entry with this task id, or false when the list is null, empty
   * or has no match.
   */
  public boolean isChecked(int taskId) {
    if (CollectionUtils.isNotEmpty(taskLocationInfos)) {
      for (TaskLocationInfo taskLocationInfo : taskLocationInfos) {
        if (taskLocationInfo.getTaskId() == taskId) {
          return taskLocationInfo.isChecked();
        }
      }
    }
    return false;
  }

  /**
   * Only the first matching entry changes; a non-empty list notifies and recomputes fences even
   * when no id matched, while a null or empty list makes the call do nothing.
   */
  public void setChecked(int taskId, boolean checkedStatus) {
    if (CollectionUtils.isNotEmpty(taskLocationInfos)) {
      for (TaskLocationInfo taskLocationInfo : taskLocationInfos) {
        if (taskLocationInfo.getTaskId() == taskId) {
          taskLocationInfo.setChecked(checkedStatus);
          break;
        }
      }
      notifyCheckInListUpdated();
      setupGeofences();
    }
  }

  /**
   * First entry flagged as checked, or null; setupGeofences treats a non-null result as being
   * checked in and clears every fence.
   */
  public TaskLocationInfo getCheckedInLocationInfo() {
    if (CollectionUtils.isNotEmpty(taskLocationInfos)) {
      for (TaskLocationInfo taskLocationInfo : taskLocationInfos) {
        if (taskLocationInfo.isChecked()) {
          return taskLocationInfo;
        }
      }
    }
    return null;
  }

  public TaskLocationInfo getTaskLocationInfo(int taskId) {
    if (CollectionUtils.isNotEmpty(taskLocationInfos)) {
      for (TaskLocationInfo taskLocationInfo : taskLocationInfos) {
        if (taskLocationInfo.getTaskId() == taskId) {
          return taskLocationInfo;
        }
      }
    }
    return null;
  }

  /**
   * An entry equal to an existing one replaces it in place, otherwise it is appended; a null list
   * is created holding just this entry.
   */
  private void handleUpdateCheckInStatusMessage(TaskLocationInfo updatedTaskLocationInfo) {
    if (taskLocationInfos == null) {
      taskLocationInfos = new ArrayList<>();
      taskLocationInfos.add(updatedTaskLocationInfo);
    } else {
      int index = taskLocationInfos.indexOf(updatedTaskLocationInfo);
      if (index == -1) {
        taskLocationInfos.add(updatedTaskLocationInfo);
      } else {
        taskLocationInfos.set(index, updatedTaskLocationInfo);
      }
    }
    notifyCheckInListUpdated();
    setupGeofences();
  }

  private void handleAddTaskMessage(Task newTask) {
    // Only tasks that carry a location trigger a full reload.
    if (newTask.getTaskLocation() == null) {
      return;
    }
    update();
  }

  private void handleUpdateTaskMessage(Task updatedTask) {
    update();
  }

  private void setupGeofences() {
    GeofencingClient geofencingClient = LocationServices.getGeofencingClient(context);
    if (CollectionUtils.isEmpty(taskLocationInfos)
        || getCheckedInLocationInfo() != null) {
      // User is already checked in OR there is no available locations anymore
      geofencingClient.removeGeofences(getGeofencePendingIntent())
          .addOnSuccessListener(aVoid -> Log.d(TAG, "onSuccess: Removed all geofences"))
          .addOnFailureListener(e -> Log.d(TAG, "removeGeofences onFailure: "));
      // Reset whatever the removal's outcome, so a later call will request every unchecked
      // location again.
      requestedGeofences = new ArrayList<>();
      return;
    }
    // Must run before new fences are chosen: it drops gone or checked entries from
    // requestedGeofences, which frees slots under MAX_GEOFENCE_COUNT.
    checkRemovedLocations(geofencingClient);
    if (requestedGeofences == null) {
      requestedGeofences = new ArrayList<>();
    }
    // Without fine location permission no fences are added, though outdated ones were already
    // removed above.
    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      return;
    } else {
      // Example: with 98 locations already requested and five new unchecked ones, the loop picks
      // the first two, the count hits 100 and it stops.
      int requestedGeofencesCount = requestedGeofences.size();
      List<TaskLocationInfo> availableTasks = new ArrayList<>();
      for (TaskLocationInfo taskLocationInfo : taskLocationInfos) {
        if (requestedGeofencesCount == MAX_GEOFENCE_COUNT) {
          break;
        }
        // Checked locations and ones already requested are skipped so the same location is not
        // registered twice.
        if (!taskLocationInfo.isChecked() && !requestedGeofences.contains(taskLocationInfo)) {
          availableTasks.add(taskLocationInfo);
          requestedGeofencesCount++;
        }
      }
      List<Geofence> geofenceList = new ArrayList<>(availableTasks.size());
      for (TaskLocationInfo taskLocationInfo : availableTasks) {
        // The task id string is the fence's request id, which checkRemovedLocations later uses to
        // remove single fences; it fires on entering a 100 m circle.
        Geofence geofence = new Geofence.Builder()
            .setRequestId(String.valueOf(taskLocationInfo.getTaskId())) // Geofence ID
            .setCircularRegion(taskLocationInfo.getTaskLocation().getLatitude(),
                taskLocationInfo.getTaskLocation().getLongitude(),
                GEOFENCE_RADIUS_IN_METERS)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
            .setExpirationDuration(GEOFENCE_EXPIRATION_TIME)
            .build();
        geofenceList.add(geofence);
      }

      if (CollectionUtils.isNotEmpty(geofenceList)) {
        geofencingClient.addGeofences(getGeofencingRequest(geofenceList), getGeofencePendingIntent())
            .addOnSuccessListener(aVoid -> {
              Log.d(TAG, "setupGeofences: onSuccess:");
              // requestedGeofences grows only after Play services confirm the add, so after a
              // failure those locations are still picked on the next call.
              requestedGeofences.addAll(availableTasks);
            })
            .addOnFailureListener(e -> {
              Log.e(TAG, "setupGeofences: onFailure:", e);
            });
      }
    }
  }

  /**
   * An entry on record is outdated when no equal entry remains in taskLocationInfos or the
   * matching current entry is checked.
   */
  private void checkRemovedLocations(GeofencingClient geofenceClient) {
    if (CollectionUtils.isEmpty(requestedGeofences)) {
      return;
    }

    final List<TaskLocationInfo> outdatedLocations = new ArrayList<>();

    Iterator<TaskLocationInfo> iterator = requestedGeofences.iterator();
    while (iterator.hasNext()) {
      TaskLocationInfo requestedTaskLocation = iterator.next();
      int taskIndex = taskLocationInfos.indexOf(requestedTaskLocation);
      if (taskIndex == -1) {
        // Task locations info is not in the taskLocationInfos list any more
        outdatedLocations.add(requestedTaskLocation);
        // Removed right away through the iterator, so setupGeofences sees the freed slots within
        // the same call.
        iterator.remove();
      } else {
        TaskLocationInfo taskLocationInfo = taskLocationInfos.get(taskIndex);
        if (taskLocationInfo.isChecked()) {
          // Task location is checked but still in the locations list
          outdatedLocations.add(requestedTaskLocation);
          iterator.remove();
        }
      }
    }
    if (CollectionUtils.isNotEmpty(outdatedLocations)) {
      List<String> taskIds = new ArrayList<>(outdatedLocations.size());
      for (TaskLocationInfo taskLocationInfo : outdatedLocations) {
        taskIds.add(String.valueOf(taskLocationInfo.getTaskId()));
      }
      // Removes just these fences by their task-id request ids; a failure is only logged, and the
      // entries stay out of requestedGeofences.
      geofenceClient.removeGeofences(taskIds)
          .addOnSuccessListener(aVoid -> {
            Log.d(TAG, "onSuccess: Removed unavailable geofences");
            requestedGeofences.removeAll(outdatedLocations);
          })
          .addOnFailureListener(e -> Log.d(TAG, "removeGeofences onFailure: "));
    }

  }

  private GeofencingRequest getGeofencingRequest(List<Geofence> geofenceList) {
    GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
    // INITIAL_TRIGGER_ENTER makes a fence fire at once if the device is already inside it when it
    // is added.
    builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
    builder.addGeofences(geofenceList);
    return builder.build();
  }

  private PendingIntent getGeofencePendingIntent() {
    // Request code 0 with FLAG_UPDATE_CURRENT gives back the matching PendingIntent each time,
    // which removeGeofences(PendingIntent) needs to reach the fences added earlier.
    Intent intent = new Intent(context, GeofenceTransitionsService.class);
    geofencePendingIntent = PendingIntent.getService(context, 0, intent,
        PendingIntent.FLAG_UPDATE_CURRENT);
    return geofencePendingIntent;
  }

  private void notifyCheckInListUpdated() {
    // Emits the live list object, so subscribers holding it see later in-place changes too.
    bus.onNext(taskLocationInfos);
  }

  public Observable<List<TaskLocationInfo>> getCheckInListObservable() {
    // The unchecked cast holds because notifyCheckInListUpdated is the only place that emits, and
    // it emits taskLocationInfos.
    return bus.map(event -> (List<TaskLocationInfo>) event);
  }
}
