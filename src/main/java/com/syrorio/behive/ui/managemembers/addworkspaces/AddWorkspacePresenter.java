/*
 * Loads the workspace list for the fragment, keeps the current selection and search query, and
 * publishes the final choice on the RxBus. Settings arrive through package-private setters before
 * onFirstViewAttach starts the first load and subscribes to join-request updates; searchContacts
 * runs the load again. Each load cancels the one before it, drops hidden emergency workspaces
 * while remembering them, puts selected workspaces first and shows the result. handleSelectedItems
 * adds the remembered emergency workspace back before sending.
 */
package com.syrorio.behive.ui.managemembers.addworkspaces;

import android.annotation.SuppressLint;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.dto.JoinRequestStatusUpdateMessage;
import com.syrorio.behive.data.model.dto.WorkspaceListDto;
import com.syrorio.behive.domain.WorkspaceInteractor;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@InjectViewState
public class AddWorkspacePresenter extends
        MvpBasePresenter<AddWorkspaceView> {

    private static final int SIZE = 20;
    private int sendCode;
    private WorkspaceInteractor workspaceInteractor;
    private String searchQuery;
    private RxBus bus;
    private boolean showAllWorkspaces;
    /**
     * After setSelectedWorkspaces this is the fragment's argument list itself. Membership checks
     * depend on Workspace equality.
     */
    private List<Workspace> selectedWorkspaces = new ArrayList<>();
    private boolean multipleSelectionEnabled;
    private boolean showEmergencyWorkspace;
    /**
     * The last emergency workspace seen in a load while emergency workspaces are hidden. It is
     * added back to the published result.
     */
    private Workspace emergencyWorkspace;
    /**
     * Stays -1 when no join request id was passed in.
     */
    private int joinRequestId = -1;
    /**
     * Set when back() is requested while the fragment isn't resumed; the fragment clears it and
     * navigates back in onResume.
     */
    private boolean backInBackground = false;
    /**
     * Holds only the latest load, so that a new load can cancel it; the same disposable is also
     * kept in compositeDisposable.
     */
    private Disposable workspaceListDisposable;

    @Inject
    public AddWorkspacePresenter(WorkspaceInteractor workspaceInteractor, RxBus bus) {
        this.workspaceInteractor = workspaceInteractor;
        this.bus = bus;
    }

    public boolean isBackInBackground() {
        return backInBackground;
    }

    public void setBackInBackground(boolean backInBackground) {
        this.backInBackground = backInBackground;
    }

    public void setJoinRequestId(int joinRequestId) {
        this.joinRequestId = joinRequestId;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getWorkspaceList();
        // Updates are observed on the main thread and disposed with the presenter through
        // compositeDisposable.
        Disposable disposable = bus.getJoinRequestStatusUpdateObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleJoinRequestStatusUpdate);
        compositeDisposable.add(disposable);
    }

    private void getWorkspaceList() {
        getViewState().showProgress();
        // Uses the branch list when showing all workspaces and the current user's list otherwise.
        // Both take the search query, which may be null.
        Single<List<Workspace>> workspaceListSingle = showAllWorkspaces
                ? workspaceInteractor.getBranchWorkspaceList(searchQuery)
                : workspaceInteractor.getCurrentUserWorkspaceList(searchQuery);
        // An earlier load still in flight is cancelled, so its answer cannot replace this one's.
        if (workspaceListDisposable != null) {
            workspaceListDisposable.dispose();
        }
        Disposable disposable = workspaceListSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .toObservable()
                .flatMapIterable(workspaces -> workspaces)
                .filter(workspace -> {
                    // If emergency workspace isn't shown, remember it and remove it
                    //  from the selection
                    if (!showEmergencyWorkspace && workspace.isEmergency()) {
                        // Example: with emergency workspaces hidden, an emergency workspace is
                        // remembered and dropped from the selection even in single-selection mode.
                        // In that mode the filter below still keeps it in the list.
                        emergencyWorkspace = workspace;
                        selectedWorkspaces.remove(workspace);
                    }
                    // Keep the workspace if at least one of the conditions is satisfied
                    //  - If emergency workspace is shown
                    //  - If single selection mode is enabled
                    //  - If workspace isn't emergency
                    return (showEmergencyWorkspace || !multipleSelectionEnabled || !workspace.isEmergency());
                })
                .sorted((ws1, ws2) -> {
                    // Selected workspaces go first
                    return Boolean.compare(selectedWorkspaces.contains(ws2), selectedWorkspaces.contains(ws1));
                })
                .toList()
                .subscribe(
                        workspaces -> getViewState().showWorkspaceList(workspaces, selectedWorkspaces),
                        this::handleError
                );
        // Kept separately so that the next load can cancel this one.
        workspaceListDisposable = disposable;
        compositeDisposable.add(disposable);
    }

    /**
     * Closes the screen only for an update about the current company whose id matches
     * joinRequestId. With the default of -1, only a message whose id is -1 matches.
     */
    private void handleJoinRequestStatusUpdate(JoinRequestStatusUpdateMessage message) {
        if (message.getCompany().getBranchId() == workspaceInteractor.getCurrentCompanyId() &&
                message.getJoinRequestId() == joinRequestId) {
            getViewState().back();
        }
    }

    void setMultipleSelectionEnabled(boolean multipleSelectionEnabled) {
        this.multipleSelectionEnabled = multipleSelectionEnabled;
    }

    void setShowAllWorkspaces(boolean showAllWorkspaces) {
        this.showAllWorkspaces = showAllWorkspaces;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    void setSelectedWorkspaces(List<Workspace> selectedWorkspaces) {
        this.selectedWorkspaces = selectedWorkspaces;
    }

    void setShowEmergencyWorkspace(boolean showEmergencyWorkspace) {
        this.showEmergencyWorkspace = showEmergencyWorkspace;
    }

    void initSendCode(int sendCode) {
        this.sendCode = sendCode;
    }

    /**
     * Copies the fragment's list so that the prepend doesn't change it. Example: in multi-select
     * mode with emergency workspaces hidden, picking A and B sends [emergency, A, B] under
     * sendCode and then closes the screen.
     */
    void handleSelectedItems(List<Workspace> selectedItems) {
        List<Workspace> workspaceList = new ArrayList<>(selectedItems);
        if (multipleSelectionEnabled && !showEmergencyWorkspace && emergencyWorkspace != null) {
            workspaceList.add(0, emergencyWorkspace);
        }
        bus.sendWorkspaceList(new WorkspaceListDto(sendCode, workspaceList));
        getViewState().back();
    }

    /**
     * Every query change restarts the load. A null or empty query is also what isQueryEmpty
     * reports to the fragment when it picks a placeholder.
     */
    @SuppressLint("CheckResult")
    public void searchContacts(String query) {
        this.searchQuery = query;
        getWorkspaceList();
    }

    public boolean isQueryEmpty(){
        return searchQuery == null || searchQuery.isEmpty();
    }

    /**
     * Replaces the selection with the given items while keeping the same list object.
     */
    public void selectAllWorkspaces(List<Workspace> allWorkspaces) {
        selectedWorkspaces.clear();
        selectedWorkspaces.addAll(allWorkspaces);
    }

    /**
     * Duplicates are not checked, so adding an already selected workspace stores it twice.
     */
    public void addSelectedWorkspace(Workspace selectedWorkspace) {
        selectedWorkspaces.add(selectedWorkspace);
    }

    /**
     * Removes only the first entry equal to the given workspace.
     */
    public void removeUnselectedWorkspace(Workspace unselectedWorkspace) {
        selectedWorkspaces.remove(unselectedWorkspace);
    }

    public void removeAllSelections() {
        selectedWorkspaces.clear();
    }
}
