/*
 * Collects the create-task form's choices and sends them as one createTask request. Bus
 * subscriptions opened in onFirstViewAttach fill the chosen users and workspaces. Picker callbacks
 * store priority, due date, location and a Base64 image. handleCreateAction reads all of this
 * state. Work runs on the io scheduler and results come back on the main thread. A successful
 * create posts a TaskMessage on the bus and navigates back.
 */
package com.syrorio.behive.ui.tasks.createtask;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.WorkerThread;
import android.util.Base64;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.model.clean.task.PriorityType;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.task.TaskLocation;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.dto.MembersListDto;
import com.syrorio.behive.data.model.dto.TaskMessage;
import com.syrorio.behive.data.model.dto.WorkspaceListDto;
import com.syrorio.behive.domain.TaskInteractor;
import com.syrorio.behive.util.StringUtil;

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
public class CreateTaskPresenter extends MvpBasePresenter<CreateTaskView> {

    /**
     * SEND_CODE tags the outgoing TaskMessage. USER_RES_CODE and WORCK_RES_CODE filter incoming
     * bus list messages; lists carrying any other code are ignored.
     */
    public static final int SEND_CODE = 35;
    public static final int USER_RES_CODE = 65;
    public static final int WORCK_RES_CODE = 92;


    private RxBus bus;
    private TaskInteractor taskInteractor;

    /**
     * These selections survive trips to the picker screens. Incoming lists replace them wholesale.
     */
    private PriorityType tempPriorityType;
    private List<User> tempUsers = new ArrayList<>();
    private List<Workspace> tempWorkspaces = new ArrayList<>();

    /**
     * -1 in either coordinate means no location is chosen. handleCreateAction,
     * handleSelectLocationClick and changeLocation all test this, and removeLocation restores it.
     */
    private double selectedLocationLatitude = -1;
    private double selectedLocationLongitude = -1;
    private String selectedLocationName;
    /**
     * Null means no image is attached. It is set by handleImageUri and cleared by
     * handleRemoveAction.
     */
    private String encodeBase64;
    private Calendar dueDate;

    /**
     * showFormat is the 12-hour display form with an am/pm marker. sendFormat is the 24-hour
     * request form with no zone offset, formatted from device-local time.
     */
    private static DateFormat showFormat = new SimpleDateFormat("dd.MM.yyyy hh:mm a", Locale.getDefault());
    public  static DateFormat sendFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS", Locale.ENGLISH);

    public CreateTaskPresenter() {}

    @Inject
    public CreateTaskPresenter(RxBus bus, TaskInteractor taskInteractor) {
        this.bus = bus;
        this.taskInteractor = taskInteractor;
    }

    /**
     * Both subscriptions go into compositeDisposable, the container inherited from the base
     * presenter.
     */
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        Disposable usersDisposable = bus.getAddMembersListObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleMembersList, this::handleError);
        compositeDisposable.add(usersDisposable);
        Disposable workspacesDisposable = bus.getAddWorkspaceListObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleWorkspaceList, this::handleError);
        compositeDisposable.add(workspacesDisposable);
    }

    private void handleWorkspaceList(WorkspaceListDto workspaceListDto) {
        // A null list leaves the previous selection untouched. An empty list clears it and
        // restores the default label.
        if (workspaceListDto.sendCode != WORCK_RES_CODE) return;
        if (workspaceListDto.list != null) {
            tempWorkspaces = new ArrayList<>(workspaceListDto.list);
            if (workspaceListDto.list.size() > 0) {
                getViewState().setWorkspacesNames(generateWorkspaceListText());
            } else {
                getViewState().setWorkspacesDefaultText();
            }
        }
    }

    /**
     * Joins names with commas, e.g. workspaces "Home" and "Work" give "Home, Work".
     */
    private String generateWorkspaceListText() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tempWorkspaces.size(); i++) {
            if (i != 0) {
                sb.append(", ");
            }
            sb.append(tempWorkspaces.get(i).getName());
        }
        return sb.toString();
    }

    private void handleMembersList(MembersListDto membersListDto) {
        // Same rules as handleWorkspaceList: other codes are ignored, a null list changes nothing,
        // and an empty list shows the default text.
        if (membersListDto.sendCode != USER_RES_CODE) return;
        if (membersListDto.list != null) {
            tempUsers = new ArrayList<>(membersListDto.list);
            if (tempUsers.size() > 0) {
                getViewState().setUsersNames(generateUserListText());
            } else {
                getViewState().setUsersDefaultText();
            }
        }
    }

    private String generateUserListText() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tempUsers.size(); i++) {
            if (i != 0) {
                sb.append(", ");
            }
            sb.append(tempUsers.get(i).getFullName());
        }
        return sb.toString();
    }

    void handleCreateAction(String name, String info) {
        getViewState().showProgress();
        // A blank name returns here, so no request is sent.
        if (StringUtil.isBlank(name)) return;
        TaskLocation taskLocation = null;
        // A location is sent only when both coordinates and the address are set. The extra info
        // text travels inside it, so it is dropped when there is no location.
        if (selectedLocationLatitude != -1 && selectedLocationLongitude != -1 && selectedLocationName != null) {
            taskLocation = new TaskLocation();
            taskLocation.setLatitude(selectedLocationLatitude);
            taskLocation.setLongitude(selectedLocationLongitude);
            taskLocation.setAddress(selectedLocationName);
            taskLocation.setAdditionalInfo(info);
        }
        // Stays null when no due date was picked.
        String date = dueDate == null ? null :
                sendFormat.format(dueDate.getTimeInMillis());

        // The priority id is null when none was chosen. The id lists are empty when nothing was
        // selected.
        Disposable disposable = taskInteractor.createTask(
                name,
                tempPriorityType != null ? tempPriorityType.getId() : null,
                generateUserIds(),
                generateWorckIds(),
                encodeBase64,
                date,
                taskLocation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(this::handleTask, this::handleError);

        compositeDisposable.add(disposable);
    }

    @Override
    protected void handleError(Throwable e) {
        Log.e("Throwable", "handleError: " + e);
        super.handleError(e);
    }

    private List<Integer> generateWorckIds() {
        List<Integer> list = new ArrayList<>();
        for (Workspace item : tempWorkspaces) {
            list.add(item.getWorkspaceId());
        }
        return list;
    }

    private List<String> generateUserIds() {
        List<String> list = new ArrayList<>();
        for (User item : tempUsers) {
            list.add(item.getUserId());
        }
        return list;
    }

    private void handleTask(Task task) {
        // The created task is broadcast on the bus before the screen closes.
        bus.sendCreateTaskMessage(new TaskMessage(SEND_CODE, task));
        getViewState().back();
    }

    public void handleTextChanged(final String text) {
        // Whitespace-only text such as "   " trims to length 0 and disables the button.
        if(text.trim().length() > 0) {
            getViewState().enableButton();
        } else {
            getViewState().disableButton();
        }
    }

    public void setPriority(PriorityType priorityType) {

        this.tempPriorityType = priorityType;
    }

    void handleChooseWorkspaceClick() {
        getViewState().openAddWorkspaceScreen(tempWorkspaces);
    }

    void handleChooseUserClick() {
        getViewState().openAddUserScreen(tempUsers);
    }

    @SuppressLint("CheckResult")
    public void handleImageUri(Uri uri) {
        // Single.just only serves to run encodeImage on the io scheduler. The result is stored on
        // the main thread and then the image is shown. On failure handleError runs and
        // encodeBase64 keeps its earlier value.
        Single.just(true)
                .map(aBoolean -> encodeImage(uri.getPath()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(encodeBase64 -> {
                    this.encodeBase64 = encodeBase64;
                    getViewState().setImage(uri);
                }, this::handleError);
    }


    @WorkerThread
    private String encodeImage(String filePath) throws FileNotFoundException {

        // The Uri's path is opened directly as a local file.
        File imagefile = new File(filePath);
        FileInputStream fis;

        fis = new FileInputStream(imagefile);

        Bitmap b;
        // The stream is closed even if decoding throws; a failure while closing is ignored.
        try {
            b = BitmapFactory.decodeStream(fis);
        } finally {
            try {
                fis.close();
            } catch (IOException ignored) {
            }
        }

        // If the file cannot be decoded, b is null. The exception raised here reaches handleError
        // through the Single.
        int height = b.getHeight();
        int sourceWidth = b.getWidth();

        // Scales the longer side down to 500 px, keeping the aspect ratio. A 2000×1000 image gives
        // ratio 4 and becomes 500×250. An 800×1200 image gives ratio 2.4 and becomes 333×500. A
        // 300×400 image keeps ratio 1.
        float ratio;
        if (height > sourceWidth && height > 500) {
            ratio = height / 500f;
        } else if (sourceWidth > 500) {
            ratio = sourceWidth / 500f;
        } else {
            ratio = 1;
        }

        int width = (int) (sourceWidth / ratio);
        height = (int) (height / ratio);

        b = Bitmap.createScaledBitmap(b, width, height, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encoded as JPEG at quality 100, then as Base64 with the DEFAULT flag.
        b.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }


    void handleRemoveAction() {
        // Clears only the encoded image data, so the next create request carries no image.
        encodeBase64 = null;
    }

    void handleDateClickAction() {
        // The picker starts at the current time until a due date has been chosen.
        getViewState().showDatePicker(dueDate == null ? Calendar.getInstance(Locale.getDefault()) : dueDate);
    }

    void handleSelectedDate(final Calendar calendar) {
        // A time already in the past is rejected with an error, and the previous dueDate is kept.
        if (Calendar.getInstance().after(calendar)) {
            getViewState().showError(R.string.due_date_error_text);
            return;
        }
        // A clone is stored so that later changes to the caller's Calendar do not alter dueDate.
        dueDate = (Calendar) calendar.clone();
        getViewState().setDateText(showFormat.format(dueDate.getTimeInMillis()));
    }

    void handleLocation(final double lat, final double lng, final String address) {
        selectedLocationLatitude = lat;
        selectedLocationLongitude = lng;
        selectedLocationName = address;
        getViewState().showLocationName(selectedLocationName);
        getViewState().showLocationInfoField();
    }

    void handleSelectLocationClick() {
        // With a location already chosen, the options are shown instead of the picker.
        if (selectedLocationLatitude != -1 && selectedLocationLongitude != -1) {
            getViewState().showLocationOptions();
        } else {
            getViewState().openSelectLocationScreen();
        }
    }

    void changeLocation() {
        if (selectedLocationLatitude != -1 && selectedLocationLongitude != -1) {
            // Reopens the picker centred on the current coordinates when a location is already
            // chosen.
            getViewState().openSelectLocationScreen(selectedLocationLatitude, selectedLocationLongitude);
        } else {
            getViewState().openSelectLocationScreen();
        }
    }

    void removeLocation() {
        // Resets to the -1 sentinel and null name, so later create requests carry no location.
        selectedLocationLatitude = -1;
        selectedLocationLongitude = -1;
        selectedLocationName = null;
        getViewState().resetLocationField();
        getViewState().hideLocationInfoField();
    }
}
