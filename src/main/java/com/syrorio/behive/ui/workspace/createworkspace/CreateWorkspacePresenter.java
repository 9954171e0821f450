/*
 * Runs the create-workspace screen: it validates the form, optionally uploads a chosen image, then
 * asks WorkspaceInteractor to create the workspace with any selected members. Two pieces of state
 * are shared across calls: tempUsers comes from the RxBus member-list stream, and
 * encodeImageBase64 is filled by handleImageUri. The order of calls matters. The image is included
 * and the initials check skipped only if handleImageUri has finished before handleCreateAction.
 * Background work runs on the io scheduler with results delivered on the main thread, and every
 * subscription is added to compositeDisposable.
 */
package com.syrorio.behive.ui.workspace.createworkspace;

import android.net.Uri;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.api.UploadApi;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.dto.MembersListDto;
import com.syrorio.behive.data.model.req.UploadReq;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor;
import com.syrorio.behive.util.CameraUtils;
import com.syrorio.behive.util.StringUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

@InjectViewState
public class CreateWorkspacePresenter extends MvpBasePresenter<CreateWorkspaceView> {
    private WorkspaceInteractor workspaceInteractor;
    private UserInteractor userInteractor;
    private RxBus bus;

    /**
     * Null until handleImageUri finishes encoding; the null or non-null value decides both which
     * validation runs and whether an upload happens.
     */
    private String encodeImageBase64;

    private UploadApi uploadApi;

    /**
     * Starts empty and is replaced wholesale by each member list arriving on the bus for this
     * screen's request code.
     */
    private List<User> tempUsers = new ArrayList<>();

    @Inject
    public CreateWorkspacePresenter(WorkspaceInteractor workspaceInteractor,
                                    UserInteractor userInteractor,
                                    RxBus bus,
                                    UploadApi uploadApi) {
        this.workspaceInteractor = workspaceInteractor;
        this.userInteractor = userInteractor;
        this.bus = bus;
        this.uploadApi = uploadApi;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // Subscribed in onFirstViewAttach, so one subscription lives for the presenter and keeps
        // tempUsers current across view re-attachments.
        Disposable membersCountDisposable = bus.getAddMembersListObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dto -> handleMembersList(dto), throwable -> handleError(throwable));

        compositeDisposable.add(membersCountDisposable);
    }

    private void handleMembersList(MembersListDto dto) {
        // Only CreateWorkspaceFragment.REQUEST_CODE is handled. Any other code is ignored.
        switch (dto.sendCode) {
            case CreateWorkspaceFragment.REQUEST_CODE:
                // A null list leaves tempUsers and the count text unchanged.
                if (dto.list != null) {
                    // The list is copied so later changes to the DTO's list don't alter the
                    // members used for creation.
                    tempUsers = new ArrayList<>(dto.list);
                    int size = dto.list.size();
                    // Example: 3 users gives "3 members", 1 gives "1 member", and an empty list
                    // shows the default text and clears tempUsers.
                    if (size > 0) {
                        if (size == 1) {
                            getViewState().showCountText("1 member");
                        } else {
                            getViewState().showCountText(String.format(Locale.getDefault(), "%d members", size));
                        }
                    } else {
                        getViewState().showDefaultText();
                    }
                }
                break;
        }
    }

    /**
     * The view calls this with the current field values.
     */
    public void handleCreateAction(String name, String initial) {
        // With an image, only the name is checked. Example: name "Team" with initials "ABC" passes
        // when an image is set, but without one it fails because 3 is over the 2-character limit.
        if (encodeImageBase64 != null) {
            if (!isNameValid(name)) return;
        } else {
            if (!areFieldsValid(name, initial)) return;
        }
        getViewState().showProgress();

        // An empty member selection is sent as null rather than an empty map.
        if (encodeImageBase64 == null) {
            createWorkSpace(name, initial, tempUsers.size() > 0 ? generateUserAndRoleMap(tempUsers) : null, null);
        } else {
            // The image is uploaded first, and its returned URL is then passed into creation, so
            // the workspace is created only after the upload succeeds.
            Disposable uploadDisposable = uploadApi.uploadAttachment(UploadReq.newInstance(encodeImageBase64))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(uploadRes -> {
                        String url = uploadRes.getArtifactUrl().getUrl();
                        // tempUsers is read when the upload finishes, not when the button was
                        // pressed, so members changed in between are the ones sent.
                        createWorkSpace(name, initial, tempUsers.size() > 0 ? generateUserAndRoleMap(tempUsers) : null, url);
                    }, throwable -> {
                        // Progress is hidden here because createWorkSpace, which would hide it, is
                        // never reached on upload failure.
                        getViewState().hideProgress();
                        handleError(throwable);
                    });

            compositeDisposable.add(uploadDisposable);
        }
    }

    private void createWorkSpace(String name, String initial,
                                 Map<String, Integer> userIdsAndRoleIds,
                                 String imageUrl) {

        // doAfterTerminate hides progress after both success and error, so callers only need to
        // show it.
        final Disposable createDisposable = workspaceInteractor.createWorkspace(name, initial, userIdsAndRoleIds, imageUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(new Consumer<Workspace>() {
                    @Override
                    public void accept(Workspace workspace) {
                        // The chat is opened before the workspace is posted on the bus.
                        getViewState().openWorkspaceChat(workspace);
                        bus.sendWorkspace(workspace);
                    }
                }, throwable -> handleError(throwable));

        compositeDisposable.add(createDisposable);
    }

    /**
     * Used only when an image is set; it shows the name error for a blank name.
     */
    private boolean isNameValid(String name) {
        boolean isNameValid = true;
        if (StringUtil.isBlank(name)) {
            isNameValid = false;
            getViewState().showWorkspaceNameError();
        }
        return isNameValid;
    }

    /**
     * Both checks always run, so a blank name together with bad initials shows both errors at
     * once.
     */
    private boolean areFieldsValid(String name, String initials) {
        boolean isNameValid = true;

        if (StringUtil.isBlank(name)) {
            getViewState().showWorkspaceNameError();
            isNameValid = false;
        }

        // Initials must be non-blank and at most 2 characters; "AB" passes and "ABC" fails.
        if (StringUtil.isBlank(initials) || initials.length() > 2) {
            getViewState().showWorkspaceInitialError();
            isNameValid = false;
        }

        return isNameValid;
    }

    /**
     * Maps user id to role id. A user id repeated in the list keeps the role of its last
     * occurrence.
     */
    private Map<String, Integer> generateUserAndRoleMap(List<User> users) {
        Map<String, Integer> userIdsAndRoleIds = new HashMap<>();
        for (User user : users) {
            userIdsAndRoleIds.put(user.getUserId(), user.getRoleId());
        }
        return userIdsAndRoleIds;
    }

    /**
     * A copy is handed to the add-member screen, so that screen cannot change tempUsers directly;
     * results come back through the bus.
     */
    public void handleAddMemberOpenAction() {
        getViewState().openAddMemberScreen(new ArrayList<>(tempUsers));
    }

    public void handleImageUri(Uri imageUri) {
        // Wrapping the encode call in flatMap defers it until subscription on the io scheduler;
        // Single.just(encodeImage(...)) alone would encode on the calling thread.
        compositeDisposable.add(Single.just(true).flatMap((o) ->
                Single.just(CameraUtils.encodeImage(imageUri.getPath())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(encodeImageBase64 -> {
                    // The lambda parameter shadows the field, so this. is needed to store the
                    // result; on error the field keeps its previous value and no image is shown.
                    this.encodeImageBase64 = encodeImageBase64;
                    getViewState().showImage(imageUri);
                }, throwable -> handleError(throwable)));
    }
}
