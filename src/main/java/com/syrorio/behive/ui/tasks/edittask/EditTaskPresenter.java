/*
 * Drives the edit screen for one existing task: it loads the task into working fields, lets the
 * user change them, and sends the edited values back as one update request. initTask must run
 * before the other handlers because nearly all of them read tempTask, while onFirstViewAttach
 * subscribes to bus messages for picked members, picked workspaces and deletions. Edits go through
 * setEdited, which enables the save button, and most edit handlers return early while isLocked is
 * set for a completed task. Check-in, check-out, status changes and deletion call repositories on
 * the io scheduler and deliver results on the main thread. Server-pushed updates arrive through
 * handleUpdateTaskEvent, which either reloads the whole form on a status change or patches only
 * the fields that differ.
 */
package com.syrorio.behive.ui.tasks.edittask;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.WorkerThread;
import android.util.Base64;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.R;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.rxbus.message.TaskDeletedMessage;
import com.syrorio.behive.common.rxbus.message.UpdateTaskMessage;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.api.UploadApi;
import com.syrorio.behive.data.model.clean.task.PriorityType;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.task.TaskLocation;
import com.syrorio.behive.data.model.clean.task.TaskLocationInfo;
import com.syrorio.behive.data.model.clean.task.TaskStatus;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.dto.DeleteTaskMessage;
import com.syrorio.behive.data.model.dto.MembersListDto;
import com.syrorio.behive.data.model.dto.TaskMessage;
import com.syrorio.behive.data.model.dto.WorkspaceListDto;
import com.syrorio.behive.data.model.req.Attachment;
import com.syrorio.behive.data.model.req.TaskLocationReq;
import com.syrorio.behive.data.model.req.UpdateTaskReq;
import com.syrorio.behive.data.model.req.UploadReq;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.domain.TaskInteractor;
import com.syrorio.behive.util.ComparisonUtils;
import com.syrorio.behive.util.StringUtil;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

@InjectViewState
public class EditTaskPresenter extends MvpBasePresenter<EditTaskView> {

    //request codes
    public static final int EDITE_CODE = 14;
    /**
     * Tags on bus messages this presenter posts: DELETE_CODE goes with a DeleteTaskMessage,
     * REOPEN_CODE and COPLETE_CODE go with a TaskMessage whose task is null, and EDITE_CODE
     * carries the task returned after a save.
     */
    public static final int DELETE_CODE = 57;
    public static final int REOPEN_CODE = 21;
    public static final int COPLETE_CODE = 22;

    /**
     * Filters for incoming list results: handleWorkspaceList ignores any WorkspaceListDto whose
     * sendCode is not WORCK_RES_CODE, and handleMembersList does the same with USER_RES_CODE, so
     * lists tagged with other codes are dropped.
     */
    public static final int WORCK_RES_CODE = 63;
    public static final int USER_RES_CODE = 78;


    /**
     * Display format follows the device locale: day.month.year, then a 12-hour time with an AM/PM
     * marker.
     */
    private static DateFormat showFormat =
            new SimpleDateFormat("dd.MM.yyyy hh:mm a", Locale.getDefault());
    /**
     * Request format is 24-hour and fixed to Locale.ENGLISH so its digits and text don't vary with
     * the device language; SS prints milliseconds with at least two digits, so 5 ms becomes 05 and
     * 123 ms stays 123.
     */
    private static DateFormat sendFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS", Locale.ENGLISH);

    private RxBus bus;
    private TaskInteractor taskInteractor;
    private TaskLocationsRepo taskLocationsRepo;
    private UploadApi uploadApi;
    private RealTimeUpdateManager signalRManager;
    private BadgesManager badgesManager;
    private TaskLocationListManager taskLocationListManager;

    /**
     * tempTask is the task as last loaded, while the fields below hold the pending edits that
     * handleEditAction sends; handleTaskUpdate compares incoming values against tempTask, not
     * against these working fields.
     */
    private Task tempTask;
    private Calendar dueDate;
    private PriorityType tempPriorityType;
    private List<User> tempUsers = new ArrayList<>();
    private List<Workspace> tempWorkspaces = new ArrayList<>();
    private TaskLocation tempTaskLocation;
    /**
     * Address of the one attachment kept on save; when null, the request goes out with an empty
     * attachment list.
     */
    private String url;
    private String description;

    /**
     * isLocked is true only when the task given to initTask is COMPLETED; isEdited gates
     * handleSaveAction so an untouched form sends nothing.
     */
    private boolean isLocked;
    private boolean isEdited;

    public EditTaskPresenter() {
    }

    @Inject
    public EditTaskPresenter(RxBus bus, UploadApi uploadApi, TaskLocationsRepo taskLocationsRepo,
                             TaskInteractor taskInteractor, RealTimeUpdateManager signalRManager,
                             BadgesManager badgesManager, TaskLocationListManager taskLocationListManager) {
        this.bus = bus;
        this.taskInteractor = taskInteractor;
        this.taskLocationsRepo = taskLocationsRepo;
        this.uploadApi = uploadApi;
        this.signalRManager = signalRManager;
        this.badgesManager = badgesManager;
        this.taskLocationListManager = taskLocationListManager;
    }

    @Override
    protected void onFirstViewAttach() {
        // Each bus stream is subscribed on io and delivered on the main thread because the
        // handlers update the view state; stream errors go to handleError, which also closes the
        // screen.
        super.onFirstViewAttach();


        Disposable addMemberDisposable =
                bus.getAddMembersListObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleMembersList, this::handleError);

        Disposable addWorkspaceListDisposable =
                bus.getAddWorkspaceListObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleWorkspaceList, this::handleError);

        Disposable deleteTaskDisposable =
                bus.getTaskDeletedMessageObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleDeleteTask, this::handleError);

        // Keeping the subscriptions in compositeDisposable lets them be disposed together with the
        // presenter's other work.
        compositeDisposable.add(addMemberDisposable);
        compositeDisposable.add(addWorkspaceListDisposable);
        compositeDisposable.add(deleteTaskDisposable);

        // If initTask already ran before the first attach, the task is marked as seen right away.
        if (tempTask != null) {
            markTaskAsSeen();
        }
    }


    /**
     * Sends TaskSetSeen with the task id through the real-time manager and also clears the task's
     * badge locally, so tempTask must be set.
     */
    private void markTaskAsSeen() {
        signalRManager.invoke("TaskSetSeen", tempTask.getTaskId());
        badgesManager.markTaskAsSeen(tempTask.getTaskId());
    }

    /**
     * Stores the priority for the next save and is ignored once the task is locked; passing the
     * current priority again still marks the form edited.
     */
    public void setPriority(PriorityType priorityType) {
        if (isLocked) {
            return;
        }

        setEdited(true);
        tempPriorityType = priorityType;
    }

    /**
     * Check-in is offered only when the task has a location and the location list manager holds
     * info for it; an open task qualifies, while a completed task qualifies only while it is still
     * marked checked in.
     */
    boolean checkInOptionAvailable() {
        if (tempTaskLocation == null) {
            return false;
        }

        TaskLocationInfo taskLocationInfo = taskLocationListManager.getTaskLocationInfo(tempTask.getTaskId());

        if (taskLocationInfo == null) {
            return false;
        }

        return tempTask.getStatus() != TaskStatus.COMPLETED
                || taskLocationInfo.isChecked();
    }

    boolean isCheckedIn() {
        return taskLocationListManager.isChecked(tempTask.getTaskId());
    }

    /**
     * Picks the confirmation by the current check-in state; both branches read tempTaskLocation's
     * address, so a location must be set.
     */
    void handleCheckInAction() {
        if (isCheckedIn()) {
            getViewState().showCheckOutConfirmation(tempTaskLocation.getAddress());
        } else {
            getViewState().showCheckInConfirmation(tempTaskLocation.getAddress());
        }
    }

    /**
     * Moves the single check-in from another task to this one. The check-out must succeed before
     * the check-in is sent. The old task's flag clears once the check-out succeeds, and this
     * task's flag is set once the check-in succeeds. With no current check-in it falls back to
     * checkIn.
     */
    @SuppressLint("CheckResult")
    void handleForceCheckInAction() {
        if (tempTask == null) {
            return;
        }

        TaskLocationInfo checkedInLocationInfo = taskLocationListManager.getCheckedInLocationInfo();

        if (checkedInLocationInfo != null) {

            getViewState().showProgressDialog();

            // The first observeOn moves the flag change onto the main thread, and the second
            // returns to io before the check-in runs; toCompletable drops the check-out response
            // so andThen subscribes the check-in only after check-out completes. If either request
            // fails, handleError runs and this task is never marked checked in.
            taskLocationsRepo.checkOut(checkedInLocationInfo.getTaskId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(response -> taskLocationListManager.setChecked(checkedInLocationInfo.getTaskId(), false))
                    .observeOn(Schedulers.io())
                    .toCompletable()
                    .andThen(taskLocationsRepo.checkIn(tempTask.getTaskId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> getViewState().hideProgressDialog())
                    .subscribe(response -> {
                                   taskLocationListManager.setChecked(checkedInLocationInfo.getTaskId(), false);
                                   taskLocationListManager.setChecked(tempTask.getTaskId(), true);
                               }
                            , this::handleError);
        } else {
            checkIn();
        }
    }

    /**
     * Replaces the location with a new object that has no additional info, so the info field is
     * shown with null text.
     */
    void handleLocation(double latitude, double longitude, String address) {
        setEdited(true);
        tempTaskLocation = new TaskLocation();
        tempTaskLocation.setLatitude(latitude);
        tempTaskLocation.setLongitude(longitude);
        tempTaskLocation.setAddress(address);
        getViewState().showLocationName(address);
        getViewState().showLocationInfoField(null);
    }

    /**
     * Locked tasks ignore the click and tasks the user can't change get an alert; otherwise an
     * existing location opens the options menu, and no location opens the picker directly.
     */
    void handleSelectLocationClick() {
        if (isLocked) {
            return;
        }

        if (!tempTask.canChange()) {
            getViewState().showChangeLocationNotAllowedAlert();
            return;
        }

        if (tempTaskLocation != null) {
            getViewState().showLocationOptions();
        } else {
            getViewState().openSelectLocationScreen();
        }
    }

    /**
     * Acts only when the task can't be changed, by showing the alert; an editable field needs
     * nothing here.
     */
    void handleLocationInfoClick() {
        if (!tempTask.canChange()) {
            getViewState().showChangeLocationNotAllowedAlert();
        }
    }

    /**
     * With a current location, its coordinates are handed to the picker; otherwise the picker
     * opens without a starting point.
     */
    void changeLocation() {
        if (tempTaskLocation != null) {
            getViewState().openSelectLocationScreen(
                    tempTaskLocation.getLatitude(), tempTaskLocation.getLongitude());
        } else {
            getViewState().openSelectLocationScreen();
        }
    }

    /**
     * With tempTaskLocation cleared, handleEditAction leaves taskLocation unset in the request.
     */
    void removeLocation() {
        setEdited(true);
        tempTaskLocation = null;
        getViewState().resetLocationField();
        getViewState().hideLocationInfoField();
    }

    @SuppressLint("CheckResult")
    void checkIn() {
        if (tempTask == null) {
            return;
        }

        // Only one task can be checked in at a time: if the manager already reports a checked-in
        // location, the user is alerted and no request is sent. The alert shows this task's
        // address, so a location must be set.
        if (taskLocationListManager.getCheckedInLocationInfo() != null) {
            getViewState().showAlreadyCheckedInAlert(tempTaskLocation.getAddress());
            return;
        }

        getViewState().showProgressDialog();

        // The local flag is set only after the server accepts the check-in; on failure handleError
        // closes the screen and the flag stays clear.
        taskLocationsRepo.checkIn(tempTask.getTaskId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgressDialog())
                .subscribe(response -> taskLocationListManager.setChecked(tempTask.getTaskId(), true),
                           this::handleError);
    }

    /**
     * Works like checkIn without the single-check-in guard; the flag is cleared only when the
     * server accepts the check-out.
     */
    @SuppressLint("CheckResult")
    void checkOut() {
        if (tempTask == null) {
            return;
        }

        getViewState().showProgressDialog();

        taskLocationsRepo.checkOut(tempTask.getTaskId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgressDialog())
                .subscribe(response -> taskLocationListManager.setChecked(tempTask.getTaskId(), false),
                           this::handleError);
    }

    /**
     * description must already be set by initTask. A call with identical text returns early and
     * leaves isEdited and the save button unchanged.
     */
    void handleDescriptionChange(String newDescription) {
        if (isLocked) {
            return;
        }

        if (description.equals(newDescription)) {
            return;
        }

        setEdited(true);
        description = newDescription;
    }

    /**
     * Ignored while locked, without a location, or when the text matches the stored info.
     * Otherwise a new TaskLocation copies the coordinates and address with the new info, and the
     * previous object is left unmodified.
     */
    void handleLocationInfoChanged(String newInfo) {
        if (isLocked) {
            return;
        }

        if (tempTaskLocation == null) {
            return;
        }

        if (newInfo.equals(tempTaskLocation.getAdditionalInfo())) {
            return;
        }

        setEdited(true);
        TaskLocation editedLocation = new TaskLocation();
        editedLocation.setLatitude(tempTaskLocation.getLatitude());
        editedLocation.setLongitude(tempTaskLocation.getLongitude());
        editedLocation.setAddress(tempTaskLocation.getAddress());
        editedLocation.setAdditionalInfo(newInfo);
        tempTaskLocation = editedLocation;
    }

    /**
     * Returns NONE before initTask has run, so callers need no null check.
     */
    TaskStatus getTaskStatus() {
        if (tempTask == null) {
            return TaskStatus.NONE;
        }

        return tempTask.getStatus();
    }

    /**
     * Opens the picker with the current selection; the chosen list arrives later on the bus and is
     * applied by handleWorkspaceList.
     */
    void handleChooseWorkspaceClick() {
        if (isLocked) {
            return;
        }

        getViewState().openAddWorkspaceScreen(tempWorkspaces);
    }

    /**
     * Opens the picker with the current members; the result comes back on the bus to
     * handleMembersList.
     */
    void handleChooseUserClick() {
        if (isLocked) {
            return;
        }

        getViewState().openAddUserScreen(tempUsers);
    }

    /**
     * Clearing url removes the attachment at the next save, because handleEditAction then sends an
     * empty attachment list.
     */
    void handleRemoveAction() {
        setEdited(true);
        url = null;
    }

    /**
     * Starts the picker on the current due date, or on the present moment when none is set.
     */
    void handleDateClickAction() {
        if (isLocked) {
            return;
        }

        getViewState().showDatePicker(dueDate == null ? Calendar.getInstance(Locale.getDefault()) : dueDate);
    }

    /**
     * Rejects any moment before now: picking today at an hour that has already passed shows the
     * due-date error and leaves dueDate unchanged. The clone keeps later changes to the picker's
     * Calendar from altering dueDate.
     */
    void handleSelectedDate(Calendar selectedDate) {
        if (Calendar.getInstance().after(selectedDate)) {
            getViewState().showError(R.string.due_date_error_text);
            return;
        }

        setEdited(true);
        dueDate = (Calendar) selectedDate.clone();
        getViewState().setDateText(showFormat.format(dueDate.getTimeInMillis()));
    }


    @SuppressLint("CheckResult")
    void initTask(Task task) {
        tempTask = task;

        // The result and any error of this sync are discarded, and the rest of initTask does not
        // wait for it.
        if (tempTask.isNew()) {
            // this is a new task, sync it from the server
            taskInteractor.getTask(task.getTaskId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {}, error -> {});
        }

        // A completed task locks the form: the description is disabled, the save button is hidden,
        // the image options are hidden and the location info field is disabled below.
        isLocked = task.getStatus().equals(TaskStatus.COMPLETED);

        getViewState().setLocked(isLocked);

        description = task.getDescription();
        getViewState().setDescription(description);
        getViewState().setDescriptionFieldEnabled(!isLocked);

        // getUsers and getWorkspaceList must not return null, since their size is read right away;
        // an empty list shows the default text instead of names.
        tempUsers = task.getUsers();
        if (tempUsers.size() > 0) {
            getViewState().setUsersNames(generateUserListText());
        } else {
            getViewState().setUsersDefaultText();
        }

        tempWorkspaces = task.getWorkspaceList();
        if (tempWorkspaces.size() > 0) {
            getViewState().setWorkspacesNames(generateWorkspaceListText());
        } else {
            getViewState().setWorkspacesDefaultText();
        }

        // When the task has no expiry date, dueDate and the date text keep whatever they held
        // before this call.
        if (task.getExpiredDate() != null) {
            dueDate = Calendar.getInstance();
            dueDate.setTime(task.getExpiredDate());
            getViewState().setDateText(showFormat.format(dueDate.getTimeInMillis()));
        }

        // Only the first attachment is used, and only when it is a valid URL; otherwise url keeps
        // its earlier value.
        if (task.getAttachments().size() > 0 &&
                StringUtil.isValidUrl(task.getAttachments().get(0))) {
            url = task.getAttachments().get(0);
            getViewState().setImage(url);

            if (isLocked) {
                getViewState().hideImageOptions();
            }
        }

        // tempPriorityType may end up null, and the priority label is set only for a non-null
        // value other than NONE.
        tempPriorityType = tempTask.getPriority();
        if (task.getPriority() != null && !task.getPriority().equals(PriorityType.NONE)) {
            getViewState().setPriority(task.getPriority().toString());
        }
        getViewState().setSaveButtonVisible(!isLocked);

        tempTaskLocation = tempTask.getTaskLocation();

        if (tempTaskLocation != null) {
            getViewState().showLocationName(tempTaskLocation.getAddress());
            getViewState().showLocationInfoField(tempTaskLocation.getAdditionalInfo());

            // The info field is disabled when the user can't change the task or it is locked; it
            // is re-enabled only by handleTaskUpdate.
            if (!tempTask.canChange() || isLocked) {
                getViewState().disableLocationInfoField();
            }
        }
    }

    /**
     * Deletion requires canChange. On success a DeleteTaskMessage with DELETE_CODE and the task is
     * posted before the screen closes, and on failure handleError closes it.
     */
    @SuppressLint("CheckResult")
    void handleDeleteAction() {
        if (tempTask == null) {
            return;
        }

        if (!tempTask.canChange()) {
            getViewState().showDeleteNotAllowedAlert();
            return;
        }

        getViewState().showProgressDialog();

        taskInteractor.deleteTask(tempTask.getTaskId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgressDialog())
                .subscribe(() -> {
                    bus.sendDeleteTaskMessage(new DeleteTaskMessage(DELETE_CODE, tempTask));
                    getViewState().back();
                }, this::handleError);
    }

    @SuppressLint("CheckResult")
    void handleReopenAction() {
        getViewState().showProgressDialog();

        // Completable.complete().andThen only runs the status change to PENDING; the
        // changeStatusTask call itself is made here on the calling thread, while its work is
        // subscribed on io.
        Completable.complete()
                .andThen(taskInteractor.changeStatusTask(tempTask.getTaskId(), TaskStatus.PENDING))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgressDialog())
                .subscribe(() -> {
                    bus.sendCreateTaskMessage(new TaskMessage(REOPEN_CODE, null));
                    getViewState().back();
                }, this::handleError);
    }

    /**
     * Without any recorded edit, saving does nothing and the screen stays open.
     */
    void handleSaveAction() {
        if (isEdited) {
            handleEditAction();
        }
    }

    @SuppressLint("CheckResult")
    void handleCompleteAction() {
        // If this task is still marked checked in, the user is offered a check-out with the stored
        // location's address instead of completing right away; otherwise the task is completed
        // directly.
        TaskLocationInfo taskLocationInfo = taskLocationListManager.getTaskLocationInfo(tempTask.getTaskId());

        if(taskLocationInfo != null && taskLocationInfo.isChecked()) {
            getViewState().showCheckOutSuggestion(taskLocationInfo.getTaskLocation().getAddress());
        } else {
            completeTask();
        }
    }

    @SuppressLint("CheckResult")
    void completeTask() {
        getViewState().showProgressDialog();

        // Sets COMPLETED, then posts a TaskMessage with COPLETE_CODE and no task before closing
        // the screen.
        taskInteractor.changeStatusTask(tempTask.getTaskId(), TaskStatus.COMPLETED)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgressDialog())
                .subscribe(() -> {
                    bus.sendCreateTaskMessage(new TaskMessage(COPLETE_CODE, null));
                    getViewState().back();
                }, this::handleError);
    }

    @SuppressLint("CheckResult")
    void completeTaskAndCheckOut() {
        getViewState().showProgressDialog();

        // Check-out must succeed before the completion request is sent, and a failure in either
        // goes to handleError. The local check-in flag is cleared only after both succeed.
        taskLocationsRepo.checkOut(tempTask.getTaskId())
                .toCompletable()
                .andThen(taskInteractor.changeStatusTask(tempTask.getTaskId(), TaskStatus.COMPLETED))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgressDialog())
                .subscribe(() -> {
                    taskLocationListManager.setChecked(tempTask.getTaskId(), false);
                    bus.sendCreateTaskMessage(new TaskMessage(COPLETE_CODE, null));
                    getViewState().back();
                }, this::handleError);
    }

    @SuppressLint("CheckResult")
    public void handleImageUri(Uri uri) {

        getViewState().showProgressDialog();

        // Starting from Single.fromCallable makes the file read, decode and encode inside
        // encodeImage run on the io scheduler rather than the caller's thread; a missing file
        // becomes an error on this chain.
        Single.fromCallable(() -> true)
                .map(fromCallable -> encodeImage(uri.getPath()))
                .flatMap(encodedAttachment -> uploadApi.uploadAttachment(UploadReq.newInstance(encodedAttachment)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgressDialog())
                .subscribe(res -> {
                    // url takes the uploaded address while the preview shows the local uri; a
                    // response with isSuccess false goes to handleError, which closes the screen.
                    if (res.isSuccess()) {
                        setEdited(true);
                        url = res.getArtifactUrl().getUrl();
                        getViewState().setImage(uri);
                    } else {
                        handleError(new Throwable("upload image error"));
                    }
                }, this::handleError);
    }

    /**
     * Every failure routed here, from bus streams, requests or uploads, closes the screen after
     * the base handling.
     */
    @Override
    protected void handleError(Throwable exception) {
        super.handleError(exception);
        getViewState().back();
    }

    /**
     * Updates for other tasks are ignored. A different status reloads the form through
     * handleStatusChange; otherwise only the changed fields are patched.
     */
    @Override
    protected void handleUpdateTaskEvent(UpdateTaskMessage message) {
        Task task = message.getTask();

        if (tempTask.getTaskId() != task.getTaskId()) {
            return;
        }

        if (task.getStatus() != tempTask.getStatus()) {
            handleStatusChange(message);
        } else {
            handleTaskUpdate(message);
        }
    }

    /**
     * Reloads the form through initTask, which also recomputes isLocked, then speaks up only when
     * another user changed the status: a reopen shows a notice, and a completion shows either a
     * notice or, while the task is still marked checked in locally, a dialog that offers a
     * check-out. Status changes by the current user show nothing.
     */
    private void handleStatusChange(UpdateTaskMessage message) {
        Task task = message.getTask();
        initTask(task);

        String messageUserId = message.getUserId();
        String currentUserId = userInteractor.getCurrentUserId();

        if (!messageUserId.equals(currentUserId) && task.getStatus() == TaskStatus.PENDING) {
            getViewState().showTaskReopenedMessage();
            return;
        }

        if (!messageUserId.equals(currentUserId) && task.getStatus() == TaskStatus.COMPLETED) {
            if (task.getStatus() == TaskStatus.COMPLETED &&
                    !message.getUserId().equals(currentUserId) &&
                    taskLocationListManager.isChecked(task.getTaskId())) {
                // The dialog's click listener runs the check-out and clears the local flag on
                // success; the progress dialog covers only that request.
                getViewState().showCheckOutMessage(task, ((dialog, which) -> {

                    getViewState().showProgressDialog();
                    taskLocationsRepo.checkOut(task.getTaskId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doAfterTerminate(() -> getViewState().hideProgressDialog())
                            .subscribe(response -> taskLocationListManager.setChecked(task.getTaskId(), false),
                                       this::handleError);

                }));
            } else {
                getViewState().showTaskCompletedMessage();
            }
        }
    }

    /**
     * Each field is compared with tempTask, the last loaded task, and on a difference both the
     * working field and the view take the incoming value, dropping any unsaved local edit of that
     * field. Fields the server did not change keep their unsaved local edits.
     */
    private void handleTaskUpdate(UpdateTaskMessage message) {
        Task task = message.getTask();
        String taskUpdateMessageUserId = message.getUserId();

        // Set when any compared field differs; the alert is shown only if the update came from
        // another user.
        boolean isUpdateAlertNeeded = false;

        if (!tempTask.getDescription().equals(task.getDescription())) {
            description = task.getDescription();
            getViewState().setDescription(description);
            isUpdateAlertNeeded = true;
        }

        if (!ComparisonUtils.equals(tempTask.getUsers(), task.getUsers())) {
            tempUsers = task.getUsers();
            if (tempUsers.size() > 0) {
                getViewState().setUsersNames(generateUserListText());
            } else {
                getViewState().setUsersDefaultText();
            }
            isUpdateAlertNeeded = true;
        }

        if (!ComparisonUtils.equals(tempTask.getWorkspaceList(), task.getWorkspaceList())) {
            tempWorkspaces = task.getWorkspaceList();
            if (tempWorkspaces.size() > 0) {
                getViewState().setWorkspacesNames(generateWorkspaceListText());
            } else {
                getViewState().setWorkspacesDefaultText();
            }
            isUpdateAlertNeeded = true;
        }

        // A removed expiry clears dueDate and the date text, and a new one replaces both.
        if (!ComparisonUtils.equals(tempTask.getExpiredDate(), task.getExpiredDate())) {
            if (task.getExpiredDate() == null) {
                dueDate = null;
                getViewState().resetDateText();
            } else {
                dueDate = Calendar.getInstance();
                dueDate.setTime(task.getExpiredDate());
                getViewState().setDateText(showFormat.format(dueDate.getTimeInMillis()));
            }
            isUpdateAlertNeeded = true;
        }

        // Uses the same first-valid-URL rule as initTask, but here any other attachment list
        // clears url and removes the image.
        if (!ComparisonUtils.equals(tempTask.getAttachments(), task.getAttachments())) {
            if (task.getAttachments().size() > 0 &&
                    StringUtil.isValidUrl(task.getAttachments().get(0))) {
                url = task.getAttachments().get(0);
                getViewState().setImage(url);
            } else {
                url = null;
                getViewState().removeImage();
            }
            isUpdateAlertNeeded = true;
        }

        // When the priority differs, the incoming one must be non-null because toString is called
        // on it.
        if (tempTask.getPriority() != task.getPriority()) {
            tempPriorityType = task.getPriority();
            getViewState().setPriority(task.getPriority().toString());
            isUpdateAlertNeeded = true;
        }

        if (!ComparisonUtils.equals(tempTask.getTaskLocation(), task.getTaskLocation())) {
            if (task.getTaskLocation() != null) {
                tempTaskLocation = task.getTaskLocation();
                getViewState().showLocationName(tempTaskLocation.getAddress());
                getViewState().showLocationInfoField(tempTaskLocation.getAdditionalInfo());
            } else {
                tempTaskLocation = null;
                getViewState().resetLocationField();
                getViewState().hideLocationInfoField();
            }
            isUpdateAlertNeeded = true;
        }

        // The info field's enabled state follows the incoming task's canChange on every update,
        // whether or not the location changed.
        if (task.canChange()) {
            getViewState().enableLocationInfoField();
        } else {
            getViewState().disableLocationInfoField();
        }

        // tempTask is replaced only after all comparisons, since they read the old values from it.
        tempTask = task;

        String currentUserId = userInteractor.getCurrentUserId();

        if (isUpdateAlertNeeded && !taskUpdateMessageUserId.equals(currentUserId)) {
            getViewState().showTaskUpdatedAlert();
        }
    }

    /**
     * Only a deletion of this task by another user raises the alert; the user's own deletion goes
     * through handleDeleteAction, which already closes the screen.
     */
    private void handleDeleteTask(TaskDeletedMessage message) {
        String taskDeletedMessageUserId = message.getUserId();

        String currentUserId = userInteractor.getCurrentUserId();

        if (tempTask.getTaskId() == message.getTaskId()
                && !taskDeletedMessageUserId.equals(currentUserId)) {
            getViewState().showTaskDeletedAlert();
        }
    }

    /**
     * Decodes the file at path, scales it so neither side exceeds 500 pixels, and returns it as
     * JPEG at quality 100 encoded with Base64.DEFAULT, which breaks the output into lines. It
     * reads a file and compresses, so it belongs on a worker thread.
     */
    @WorkerThread
    private String encodeImage(String path) throws FileNotFoundException {
        File imagefile = new File(path);
        FileInputStream fis = new FileInputStream(imagefile);
        Bitmap bm;
        // The stream is closed whether or not decoding throws, and a failure while closing is
        // ignored.
        try {
            bm = BitmapFactory.decodeStream(fis);
        } finally {
            try {
                fis.close();
            } catch (IOException ignored) {
            }
        }
        int width = 500;
        int height = 500;
        float scale;
        // Scale divides both sides. A 1000x2000 portrait is taller than 500, so scale is 2000/500
        // = 4 and the result is 250x500. An 800x800 square takes the width branch with scale 1.6
        // and becomes 500x500. A 1200x800 landscape gets 2.4 and becomes 500x333 after the int
        // cast, and a 400x300 image keeps scale 1.
        if (bm.getHeight() > bm.getWidth() && bm.getHeight() > height) {
            scale = bm.getHeight() / (float) height;

        } else if (bm.getWidth() > width) {
            scale = bm.getWidth() / (float) width;
        } else {
            scale = 1;
        }
        Bitmap bitmap = Bitmap.createScaledBitmap(bm, (int) (bm.getWidth() / scale), (int) (bm.getHeight() / scale), true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Accepts only results tagged WORCK_RES_CODE. A null list changes nothing, while an empty list
     * clears the workspaces and marks the form edited; the list is copied into a new ArrayList.
     */
    private void handleWorkspaceList(WorkspaceListDto workspaceListDto) {
        if (workspaceListDto.sendCode != WORCK_RES_CODE) {
            return;
        }
        if (workspaceListDto.list != null) {
            setEdited(true);
            tempWorkspaces = new ArrayList<>(workspaceListDto.list);

            if (workspaceListDto.list.size() > 0) {
                getViewState().setWorkspacesNames(generateWorkspaceListText());
            } else {
                getViewState().setWorkspacesDefaultText();
            }
        }
    }

    /**
     * Joins names with a comma and space, so workspaces named A, B and C give A, B, C, and an
     * empty list gives an empty string.
     */
    private String generateWorkspaceListText() {
        StringBuilder workspaces = new StringBuilder();
        for (int i = 0; i < tempWorkspaces.size(); i++) {
            if (i != 0) {
                workspaces.append(", ");
            }
            workspaces.append(tempWorkspaces.get(i).getName());
        }

        return workspaces.toString();
    }

    /**
     * Follows the same rules as handleWorkspaceList, for results tagged USER_RES_CODE.
     */
    private void handleMembersList(MembersListDto membersListDto) {
        if (membersListDto.sendCode != USER_RES_CODE) {
            return;
        }

        if (membersListDto.list != null) {
            setEdited(true);

            tempUsers = new ArrayList<>(membersListDto.list);

            if (tempUsers.size() > 0) {
                getViewState().setUsersNames(generateUserListText());
            } else {
                getViewState().setUsersDefaultText();
            }
        }
    }

    /**
     * Joins full names the same way generateWorkspaceListText joins workspace names.
     */
    private String generateUserListText() {
        StringBuilder membersFullNames = new StringBuilder();
        for (int i = 0; i < tempUsers.size(); i++) {
            if (i != 0) {
                membersFullNames.append(", ");
            }
            membersFullNames.append(tempUsers.get(i).getFullName());
        }

        return membersFullNames.toString();
    }

    private void handleEditAction() {
        // A blank description closes the screen without sending anything, which discards all other
        // pending edits.
        if (StringUtil.isBlank(description)) {
            getViewState().back();
            return;
        }

        getViewState().showProgressDialog();

        // A null dueDate sends a null due date; otherwise it is formatted with sendFormat.
        String dueDateText = dueDate == null ? null : sendFormat.format(dueDate.getTimeInMillis());

        // The request carries the full working state, not just the changed fields: assignee and
        // workspace ids are rebuilt from the lists, and attachments is an empty list, not null,
        // when url is cleared.
        UpdateTaskReq taskUpdateReq = new UpdateTaskReq(tempTask.getTaskId(), description);
        // Priority is left out of the request when tempPriorityType is null.
        if (tempPriorityType != null) {
            taskUpdateReq.setPriority(tempPriorityType.getId());
        }
        taskUpdateReq.setAssigneesUsers(generateUserIds());
        taskUpdateReq.setWorkspacesAssign(generateWorckIds());
        taskUpdateReq.setDueDate(dueDateText);

        List<Attachment> attachments = new ArrayList<>();
        if (url != null) {
            attachments.add(Attachment.newInstance(url));
        }
        taskUpdateReq.setAttachments(attachments);

        // Without a location, taskLocation is left unset on the request.
        if (tempTaskLocation != null) {
            TaskLocationReq taskLocationReq = new TaskLocationReq();
            taskLocationReq.setLatitude(tempTaskLocation.getLatitude());
            taskLocationReq.setLongitude(tempTaskLocation.getLongitude());
            taskLocationReq.setAddress(tempTaskLocation.getAddress());
            taskLocationReq.setAdditionalInfo(tempTaskLocation.getAdditionalInfo());

            taskUpdateReq.taskLocation = taskLocationReq;
        }

        // On success handleTask posts the saved task and closes the screen, and on failure
        // handleError closes it.
        Disposable editTaskDisposable =
                taskInteractor.editTask(taskUpdateReq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(() -> getViewState().hideProgressDialog())
                        .subscribe(this::handleTask, this::handleError);

        compositeDisposable.add(editTaskDisposable);
    }

    /**
     * Ids keep the order of the working lists, and an empty list yields an empty id list.
     */
    private List<Integer> generateWorckIds() {
        List<Integer> ids = new ArrayList<>();
        for (Workspace workspace : tempWorkspaces) {
            ids.add(workspace.getWorkspaceId());
        }
        return ids;
    }

    private List<String> generateUserIds() {
        List<String> ids = new ArrayList<>();
        for (User user : tempUsers) {
            ids.add(user.getUserId());
        }
        return ids;
    }

    /**
     * Posts the task returned by the server with EDITE_CODE, then closes the screen.
     */
    private void handleTask(Task task) {
        bus.sendCreateTaskMessage(new TaskMessage(EDITE_CODE, task));
        getViewState().back();
    }

    /**
     * Every edit path passes true, so once any edit happens the save button stays enabled; nothing
     * in this class sets isEdited back to false.
     */
    private void setEdited(boolean isEdited) {
        this.isEdited = isEdited;
        getViewState().setSaveButtonEnabled(isEdited);
    }

}
