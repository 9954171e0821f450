/*
 * Drives the edit-workspace screen. It holds the workspace being edited and checks the name and
 * initials the user enters. If the user picked a new image, it uploads that image first, then
 * saves through the interactor and sends the updated workspace on the bus. setWorkspace must run
 * before save, leave or delete, since those read the stored workspace. Every async call runs on
 * the IO scheduler, delivers on the main thread and is kept in compositeDisposable. Errors go
 * through handleError, which gives one exception its own message.
 */
package com.syrorio.behive.ui.workspace.editworkspace;

import android.annotation.SuppressLint;
import android.net.Uri;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.api.UploadApi;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.exception.LeaveWorkspaceNotAllowedException;
import com.syrorio.behive.data.model.req.UploadReq;
import com.syrorio.behive.domain.WorkspaceInteractor;
import com.syrorio.behive.util.CameraUtils;
import com.syrorio.behive.util.StringUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@InjectViewState
public class EditWorkspacePresenter extends MvpBasePresenter<EditWorkspaceView> {

    private WorkspaceInteractor workspaceInteractor;

    /**
     * Workspace shown on screen. It is set by setWorkspace and changed in place after a successful
     * save, so the same object is what goes out on the bus.
     */
    private Workspace workspace;

    private RxBus bus;

    private UploadApi uploadApi;

    /**
     * Base64 of an image picked through handleImageUri. Null means there is no new image, so
     * saving reuses the current image URL instead of uploading.
     */
    private String encodeImageBase64;

    @Inject
    EditWorkspacePresenter(WorkspaceInteractor workspaceInteractor,
                           RxBus bus,
                           UploadApi uploadApi) {
        this.workspaceInteractor = workspaceInteractor;
        this.bus = bus;
        this.uploadApi = uploadApi;
    }

    public void setWorkspace(Workspace workspace) {
        this.workspace = workspace;
        workspace.setImageUrl(workspace.getImageUrl());
        workspace.setInitials(workspace.getInitials());
        getViewState().showWorkspace(workspace);
    }

    /**
     * Called with the form values. It may finish without any request, when nothing changed or a
     * check failed, or it may make one or two network calls.
     */
    void handleSaveAction(String name, String initials) {
        // Stops early when no new image is pending and both fields equal the stored values. For
        // example, name "Team" and initials "TM" left unchanged close the screen with no request.
        if (encodeImageBase64 == null && workspace != null
                && name.equals(workspace.getName())
                && initials.equals(workspace.getInitials())) {
            getViewState().back();
            return;
        }

        // The checks depend on the current image. Without an image URL, a blank name alone stops
        // the save and shows the workspace name error.
        if (this.workspace.getImageUrl() == null && !isNameValid(name)) {
            return;
        }

        // With no image URL and no new image, the initials must also be non-blank and at most two
        // characters. For example, "ABC" fails because its length is 3, and both errors can show
        // at once.
        if (this.workspace.getImageUrl() == null && encodeImageBase64 == null && !areFieldsValid(name, initials)) {
            return;
        }

        // When an image URL and initials both exist, only the name is checked.
        if (this.workspace.getImageUrl() != null && this.workspace.getInitials() !=null && !isNameValid(name)) {
            return;
        }

        getViewState().showProgress();

        // No new image: update with the existing URL. doAfterTerminate hides progress after either
        // success or error.
        if (encodeImageBase64 == null) {
            compositeDisposable.add(workspaceInteractor.updateWorkspace(workspace.getWorkspaceId(), name,
                    initials, workspace.getImageUrl())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> getViewState().hideProgress())
                    .subscribe(() -> {
                        workspace.setName(name);
                        workspace.setInitials(initials);
                        workspace.setImageUrl(workspace.getImageUrl());
                        bus.sendUpdateWorkspaceMessage(workspace);
                        getViewState().back();
                    }, this::handleError));
        } else {
            // New image: upload first, then update the workspace with the returned artifact URL,
            // so the update never runs if the upload fails.
            compositeDisposable.add(uploadApi.uploadAttachment(UploadReq.newInstance(encodeImageBase64))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(res -> {
                        String url = res.getArtifactUrl().getUrl();
                        // The nested update goes into the same compositeDisposable as the outer
                        // upload, so both share one container.
                        compositeDisposable.add(workspaceInteractor.updateWorkspace(workspace.getWorkspaceId(), name,
                                initials, url)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doAfterTerminate(() -> getViewState().hideProgress())
                                .subscribe(() -> {
                                    workspace.setName(name);
                                    workspace.setInitials(initials);
                                    workspace.setImageUrl(url);
                                    bus.sendUpdateWorkspaceMessage(workspace);
                                    getViewState().back();
                                }, this::handleError));
                    }, throwable -> {
                        getViewState().hideProgress();
                        handleError(throwable);
                    }));
        }
    }

    /**
     * Only checks for a blank name, and reports it through showWorkspaceNameError. That is a
     * different view call from the name error used by areFieldsValid.
     */
    private boolean isNameValid(String name){
        boolean isValid = true;

        if (StringUtil.isBlank(name)) {
            getViewState().showWorkspaceNameError();
            isValid = false;
        }

        return isValid;
    }

    /**
     * Runs both checks without stopping early, so every failing field gets its error shown.
     */
    private boolean areFieldsValid(String name, String initials) {
        boolean isValid = true;

        if (StringUtil.isBlank(name)) {
            getViewState().showNameError(true);
            isValid = false;
        }

        if (StringUtil.isBlank(initials) || initials.length() > 2) {
            getViewState().showInitialError(true);
            isValid = false;
        }

        return isValid;
    }

    public void handleImageUri(Uri uri) {
        // Single.just(true).map puts the encoding inside the chain, so subscribeOn moves the file
        // read and encoding off the main thread.
        compositeDisposable.add(Single.just(true)
                .map(b -> CameraUtils.encodeImage(uri.getPath()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(encodeImageBase64 -> {
                    // Storing this result is what makes the next save take the upload path.
                    this.encodeImageBase64 = encodeImageBase64;
                    getViewState().showImage(uri);
                }, this::handleError));
    }

    @SuppressLint("CheckResult")
    void handleLeaveWorkspaceAction() {
        getViewState().showProgress();
        compositeDisposable.add(workspaceInteractor.leaveWorkspace(workspace)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(() -> getViewState().back(), this::handleError));
    }

    void handleDeleteAction() {
        getViewState().showProgress();
        Disposable disposable = workspaceInteractor.deleteWorkspace(workspace.getWorkspaceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(() -> getViewState().back(), this::handleError);
        compositeDisposable.add(disposable);
    }

    @Override
    protected void handleError(Throwable throwable) {
        if (throwable instanceof LeaveWorkspaceNotAllowedException) {
            getViewState().showLeaveWorkspaceError();
        } else {
            super.handleError(throwable);
        }
    }
}
