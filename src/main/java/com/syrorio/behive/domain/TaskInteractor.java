/*
 * Wraps the task and upload APIs into Rx streams that the task screens use. Each stream converts
 * task responses into Task objects with mapToTask and, for lists, creates and edits, follows with
 * a second request to workspaceInteractor that turns each task's workspace ids into Workspace
 * objects. Task lists and new tasks are scoped to the branch that userInteractor reports when the
 * method is called, not when the stream is subscribed. Unsuccessful responses are turned into
 * stream errors, and the Completable methods report only success or failure.
 */
package com.syrorio.behive.domain;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syrorio.behive.data.api.TaskApi;
import com.syrorio.behive.data.api.UploadApi;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.task.TaskFilterStatus;
import com.syrorio.behive.data.model.clean.task.TaskLocation;
import com.syrorio.behive.data.model.clean.task.TaskStatus;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.req.AddTaskReq;
import com.syrorio.behive.data.model.req.Attachment;
import com.syrorio.behive.data.model.req.TaskLocationReq;
import com.syrorio.behive.data.model.req.TaskStatusReq;
import com.syrorio.behive.data.model.req.UpdateTaskReq;
import com.syrorio.behive.data.model.req.UploadReq;
import com.syrorio.behive.data.model.res.AssigneeRes;
import com.syrorio.behive.data.model.res.TaskRes;
import com.syrorio.behive.data.model.wraper.Optional;
import com.syrorio.behive.di.scope.PreMainTabs;
import com.syrorio.behive.ui.tasks.FilterConfig;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

@PreMainTabs
public class TaskInteractor {

    /**
     * userInteractor supplies the current branch id for list and create requests, and
     * workspaceInteractor resolves workspace ids after the task responses have been mapped.
     */
    private UserInteractor userInteractor;
    private WorkspaceInteractor workspaceInteractor;
    private TaskApi taskApi;
    private UploadApi uploadApi;


    @Inject
    public TaskInteractor
            (TaskApi taskApi,
             UploadApi uploadApi,
             WorkspaceInteractor workspaceInteractor,
             UserInteractor userInteractor) {
        this.taskApi = taskApi;
        this.uploadApi = uploadApi;
        this.userInteractor = userInteractor;
        this.workspaceInteractor = workspaceInteractor; }

          /**
           * Builds the list query from filterConfig and fetches one page. The responses are
           * flattened, mapped one by one into Task objects and collected, and then a single
           * workspace request is made for the distinct ids of the whole page. Those workspaces are
           * attached to each task, so the stream makes two network calls in sequence.
           */
          public Single<List<Task>> getTasks(int page, int pageSize, FilterConfig filterConfig) {
        TaskInteractor taskInteractor = this;

        // A set unassigned flag sends false, and an unset flag sends null, so the API gets no
        // value for it.
        Boolean isUnassigned = filterConfig.isUnassigned() ? false : null;
        Boolean isOverdue = null;
        Integer status = null;

        // OVERDUE sends only isOverdue=true. ONLY_INCOMPLETE sends status 1 and isOverdue=false.
        // ONLY_COMPLETE sends status 5. Any other filter status leaves both as null.
        if (filterConfig.getFilterStatus().equals(TaskFilterStatus.OVERDUE)) {
            isOverdue = true;
        } else if (filterConfig.getFilterStatus().equals(TaskFilterStatus.ONLY_INCOMPLETE)) {
            status = 1;
            isOverdue = false;
        } else if (filterConfig.getFilterStatus().equals(TaskFilterStatus.ONLY_COMPLETE)) {
            status = 5;
        }

        // Read once when getTasks is called; it is -1 when there is no current company.
        int branchId = userInteractor.getCurrentBranchId();

        // Holds the mapped tasks across the workspace request, because the final map only receives
        // the workspace list.
        List<Task> withoutWorkspacesDataTasks = new ArrayList<>();
        return taskApi.getTaskList(branchId,
                getUserIds(filterConfig),
                getWorkspaceIds(filterConfig),
                status,
                isOverdue,
                isUnassigned,
                page,
                pageSize)
                .map(res -> res.data)
                .toObservable()
                .flatMapIterable(taskRes -> taskRes)
                /*maps from TaskRes to Task*/
                .map(taskInteractor::mapToTask)
                .toList().
                        flatMap(tasks -> {
                    // Clearing first keeps a second run of this flatMap from adding the same tasks
                    // twice.
                    withoutWorkspacesDataTasks.clear();
                    withoutWorkspacesDataTasks.addAll(tasks);
                    /*getWorkspaceData*/
                    return workspaceInteractor.getWorkspacesByIds(generateWorkspacesIds(tasks));
                }).map(workspaces ->
                        mergeWorkspaceToTasks(withoutWorkspacesDataTasks, workspaces));
    }
        /*generates task list, with workspace data*/
    private List<Task> mergeWorkspaceToTasks(List<Task> tasks, List<Workspace> workspaces) {
        // Fills each task's workspace list in place and returns the same list. An id that has no
        // matching workspace is dropped: a task with ids [3, 8] and returned workspaces [3] ends
        // up with only workspace 3.
        for (Task task : tasks) {
            List<Workspace> taskWorkspaces = new ArrayList<>();
            for (Integer workspaceId : task.getWorkspacesIds()) {
                Workspace workspace = findWorkspaceById(workspaceId, workspaces);
                if (workspace != null) {
                    taskWorkspaces.add(workspace);
                }
            }
            task.setWorkspaceList(taskWorkspaces);
        }
          /*returns task list, with workspace data*/
        return tasks;
    }

    /**
     * Linear search through the list; returns null when no workspace has the id.
     */
    @Nullable
    private Workspace findWorkspaceById(int workspaceId, List<Workspace> workspaces) {
        for (Workspace workspace : workspaces) {
            if (workspace.getWorkspaceId() == workspaceId) {
                return workspace;
            }
        }
        return null;

    }

    /**
     * A HashSet removes duplicates across tasks, so ids [1,2] and [2,5] give one request for
     * {1,2,5}. The order of the resulting list is not defined.
     */
    private List<Integer> generateWorkspacesIds(List<Task> tasks) {
        Set<Integer> workspaceIds = new HashSet<>();
        for (Task task : tasks) {
            workspaceIds.addAll(task.getWorkspacesIds());
        }
        List<Integer> workspaceIdsInList = new ArrayList<>(workspaceIds);
        return workspaceIdsInList;
    }

      /*transforms task from  TaskRes to Task*/

    private Task mapToTask(TaskRes taskRes) {
        // A null assignee list gives an empty user list, and null entries inside it are skipped.
        List<User> userList = new ArrayList<>();

        if (taskRes.assignees != null) {
            for (AssigneeRes assignee : taskRes.assignees) {
                if (assignee != null) {
                    userList.add(new User.UserBuilder()
                            .setUserId(assignee.userId)
                            .setFirstName(assignee.firstName)
                            .setLastName(assignee.lastName)
                            .setAvatarUrl(assignee.imageUrl)
                            .build());
                }
            }
        }

        // The location stays null when the response has none, otherwise its four fields are
        // copied.
        TaskLocation workspaceLocation = null;
        if (taskRes.taskLocation != null) {
            workspaceLocation = new TaskLocation();
            workspaceLocation.setLatitude(taskRes.taskLocation.getLatitude());
            workspaceLocation.setLongitude(taskRes.taskLocation.getLongitude());
            workspaceLocation.setAddress(taskRes.taskLocation.getAddress());
            workspaceLocation.setAdditionalInfo(taskRes.taskLocation.getAdditionalInfo());
        }


        // An overdue task is given status 7 in place of the status in the response. The new flag
        // is the opposite of isSeen.
        return new Task.TaskBuilder()
                .setTaskId(taskRes.taskId)
                .setCreatorId(taskRes.creatorId)
                .setPriority(taskRes.priority)
                .setDescription(taskRes.description)
                .setStatus(taskRes.isOverdue ? 7 : taskRes.status)
                .setAttachments(taskRes.getAttachments())
                .setUsers(userList)
                .setNew(!taskRes.isSeen)
                .setCanChange(taskRes.canChange)
                .setExpiredDate(taskRes.dueDate)
                .setWorkspacesIds(taskRes.workspaces)
                .setTaskLocation(workspaceLocation)
                .build();

    }

    /**
     * Converts the filter's users into id strings; with no users selected the list is empty.
     */
    private List<String> getUserIds(FilterConfig filterConfig) {
        List<String> userIds = new ArrayList<>();
        for (User user : filterConfig.getUsers()) {
            userIds.add(user.getUserId());
        }
        return userIds;
    }

    /**
     * Workspace ids are sent as strings, so id 12 becomes "12".
     */
    private List<String> getWorkspaceIds(FilterConfig filterConfig) {
        List<String> workspaceIds = new ArrayList<>();
        for (Workspace workspace : filterConfig.getWorkspaces()) {
            workspaceIds.add(String.valueOf(workspace.getWorkspaceId()));
        }
        return workspaceIds;
    }

           /*Creates new task, uploading the attachment first if one is given*/
    public Single<Task> createTask(@NonNull String description,
                                   Integer priority, @NonNull List<String> assignees,
                                   @NonNull List<Integer> workspaceIds, @Nullable String imageUri,
                                   @Nullable String dueDate, @Nullable TaskLocation taskLocation) {

        // Branch id, description, priority, assignees, workspaces and due date are set on the
        // request before subscription. Only the attachment is added later, inside the stream.
        int currentBranchId = userInteractor.getCurrentBranchId();
        AddTaskReq addTaskReq = new AddTaskReq(currentBranchId, description, priority);
        addTaskReq.setAssignees(assignees);
        addTaskReq.setWorkspaces(workspaceIds);
        addTaskReq.setDueDate(dueDate);


        // Copies the domain location field by field into its request form.
        if (taskLocation != null) {
            TaskLocationReq taskLocationReq = new TaskLocationReq();
            taskLocationReq.setLatitude(taskLocation.getLatitude());
            taskLocationReq.setLongitude(taskLocation.getLongitude());
            taskLocationReq.setAddress(taskLocation.getAddress());
            taskLocationReq.setAdditionalInfo(taskLocation.getAdditionalInfo());
            addTaskReq.taskLocation = taskLocationReq;
        }

        Single<Optional<String>> optionalSingle;
        // A successful upload yields the artifact URL. A failed one ends the stream with an "image
        // upload error" Throwable, so no task is created. With no image, the Optional wraps null
        // and the task is created without any upload.
        if (imageUri != null) {
            optionalSingle = uploadApi.uploadAttachment(UploadReq.newInstance(imageUri))
                    .flatMap(uploadRes -> {
                        if (uploadRes.isSuccess()) {
                            return Single.fromCallable(() -> new Optional<>(uploadRes.getArtifactUrl().getUrl()));
                        } else {
                            return Single.error(new Throwable("image upload error"));
                        }
                    });
        } else {
            optionalSingle = Single.fromCallable(() -> new Optional<>(null));
        }

    /*upload attachment and create a task*/
        final Task[] task = new Task[1];
        // The one-element array lets the later lambdas share the created task, since a lambda can
        // only capture effectively final locals. The workspace list is attached after a separate
        // workspace request.
        return optionalSingle
                .flatMap(optional -> {
                    // When the Optional holds the uploaded URL, it becomes the request's only
                    // attachment.
                    if (!optional.isEmpty()) {
                        List<Attachment> attachments = new ArrayList<>();
                        attachments.add(Attachment.newInstance(optional.get()));
                        addTaskReq.setAttachments(attachments);
                    }
                    return taskApi.createTask(addTaskReq);
                })
                .map(taskRes -> mapToTask(taskRes.data))
                .flatMap(task1 -> {
                    // Stores the mapped task so the next step can attach the workspaces to it.
                    task[0] = task1;
                    return workspaceInteractor.getWorkspacesByIds(task1.getWorkspacesIds());
                })
                .map(workspaces -> {
                    task[0].setWorkspaceList(workspaces);
                    return task[0];
                });

    }

    /**
     * Sends the update, then fills the returned task's workspace list the same way createTask
     * does.
     */
    public Single<Task> editTask(UpdateTaskReq updateTaskReq) {
        final Task[] task = new Task[1];
        return taskApi.updateTask(updateTaskReq)
                .map(res -> {
                    // An unsuccessful response is thrown as a RuntimeException, which RxJava
                    // passes downstream as onError.
                    if (res.isSuccess()) {
                        return mapToTask(res.data);
                    } else {
                        throw new RuntimeException("edit task error");
                    }
                })
                .flatMap(task1 -> {
                    task[0] = task1;
                    return workspaceInteractor.getWorkspacesByIds(task1.getWorkspacesIds());
                })
                .map(workspaces -> {
                    task[0].setWorkspaceList(workspaces);
                    return task[0];
                });

    }

    /**
     * Completes only when the response reports success; the response body is discarded.
     */
    public Completable deleteTask(int taskId) {
        return taskApi.deleteTask(taskId)
                .map(response -> {
                    if (response.isSuccess()) {
                        return response;
                    } else {
                        throw new RuntimeException("delete task error");
                    }

                }).toCompletable();


    }

          /*Change Status task*/
    public Completable changeStatusTask(int taskId, TaskStatus taskStatusId) {
        // Sends any TaskStatus id through completeTask, wrapped in a TaskStatusReq with the task
        // id.
        return taskApi.completeTask(new TaskStatusReq(taskId, taskStatusId.getId()))
                .map(response -> {
                    if (response.isSuccess()) {
                        return response;
                    } else {
                        throw new RuntimeException("change task status error");
                    }

                }).toCompletable();

    }

    /**
     * Only signals whether the request succeeded; the task data in the response is dropped.
     */
    public Completable getTask(int taskId) {
        return taskApi.getTask(taskId)
                .map(response -> {
                    if (response.isSuccess()) {
                        return response;
                    } else {
                        throw new RuntimeException("change task status error");
                    }

                }).toCompletable();
    }


    /**
     * Maps the task without fetching workspaces, so its workspace list is not filled here, unlike
     * in createTask and editTask.
     */
    public Single<Task> getTaskById(int id) {
        return taskApi.getTask(id).map(response -> {
            if (response.isSuccess()) {
                return mapToTask(response.data);
            } else {
                throw new RuntimeException("change task status error");
            }
        });
    }
}
