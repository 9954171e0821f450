/*
 * Wraps a Retrofit service for tasks. The public methods forward to the interface and return its
 * Single, which sends the request when subscribed. Only getTaskList does more than pass through,
 * reordering its arguments to match the interface.
 */
package com.syrorio.behive.data.api;

import com.syrorio.behive.data.model.req.AddTaskReq;
import com.syrorio.behive.data.model.req.TaskStatusReq;
import com.syrorio.behive.data.model.req.UpdateTaskReq;
import com.syrorio.behive.data.model.res.BaseResponse;
import com.syrorio.behive.data.model.res.SingleTaskRes;
import com.syrorio.behive.data.model.res.TaskListReq;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Singleton
public class TaskApi {
  private TaskRestService service;

  @Inject
  public TaskApi(TaskRestService service) {
    this.service = service;
  }

  /**
   * branchId comes first here but third in the interface, so a change to either signature must
   * keep the arguments matched by name; the boxed filters may be null to leave them out of the
   * query.
   */
  public Single<TaskListReq> getTaskList(Integer branchId, List<String> userIds, List<String> workspaceIds,
      Integer status, Boolean overdue, Boolean assigned, int page, int pageSize
  ) {
    // With branchId 5, userIds [a, b], other filters null, page 1 and pageSize 20, the request is
    // tasks/list?userIds=a&userIds=b&branchId=5&page=1&pageSize=20, with each list element
    // repeated as its own parameter.
    return service.getTaskList(
        userIds, workspaceIds,
        branchId, status, overdue,
        assigned, page, pageSize);
  }

  public Single<SingleTaskRes> createTask(AddTaskReq req) {
    return service.createTask(req);
  }

  public Single<SingleTaskRes> updateTask(UpdateTaskReq req) {
    return service.updateTask(req);
  }

  public Single<BaseResponse> deleteTask(int taskId) {
    return service.deleteTask(taskId);
  }

  public Single<BaseResponse> completeTask(TaskStatusReq req) {
    return service.completeTask(req);
  }

  public Single<SingleTaskRes> getTask(int taskId) {
    return service.getTask(taskId);
  }

  public interface TaskRestService {

    @GET("tasks/get")
    Single<SingleTaskRes> getTask(@Query("taskId") int taskId);

    @GET("tasks/list")
    Single<TaskListReq> getTaskList(
        @Query("userIds") List<String> userIds,
        @Query("workspaceIds") List<String> workspaceIds,
        @Query("branchId") Integer branchId,
        @Query("status") Integer status,
        @Query("overdue") Boolean overdue,
        @Query("assigned") Boolean assigned,
        @Query("page") int page,
        @Query("pageSize") int pageSize
    );

    @POST("tasks/add")
    Single<SingleTaskRes> createTask(@Body AddTaskReq req);

    @POST("tasks/update")
    Single<SingleTaskRes> updateTask(@Body UpdateTaskReq req);

    @POST("tasks/delete")
    Single<BaseResponse> deleteTask(@Query("taskId") int taskId);

    /**
     * completeTask forwards here; the status to set travels in the TaskStatusReq body.
     */
    @POST("tasks/setstatus")
    Single<BaseResponse> completeTask(@Body TaskStatusReq req);
  }
}
