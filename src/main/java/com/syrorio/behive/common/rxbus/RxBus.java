/*
 * An in-process event bus in which senders push model objects or small wrapper messages into one
 * shared hot stream, and each getter returns a view of that stream filtered by runtime type and
 * cast, so each subscriber sees only the kind it asked for. Most traffic goes through a publish
 * stream that forwards only items emitted after a subscriber attaches. Filter configurations alone
 * go through a second stream that also hands the latest item to late subscribers. Route
 * configurations bypass both streams and go to a single registered listener, with one pending
 * value held back until a listener registers. Delivery runs synchronously on the thread that calls
 * a send method, unless a subscriber moves work to another scheduler.
 */
package com.syrorio.behive.common.rxbus;

import com.syrorio.behive.common.rxbus.message.AcceptedBranchInvitationMessage;
import com.syrorio.behive.common.rxbus.message.AddJoinRequestMessage;
import com.syrorio.behive.common.rxbus.message.AddOrRemoveFavoritesList;
import com.syrorio.behive.common.rxbus.message.AddTaskMessage;
import com.syrorio.behive.common.rxbus.message.AddUserWorkspaceRoleMessage;
import com.syrorio.behive.common.rxbus.message.AddedBranchInvitationMessage;
import com.syrorio.behive.common.rxbus.message.BranchChangedMessage;
import com.syrorio.behive.common.rxbus.message.ChatLastMessages;
import com.syrorio.behive.common.rxbus.message.ChatMessages;
import com.syrorio.behive.common.rxbus.message.ConnectionStateChangedMessage;
import com.syrorio.behive.common.rxbus.message.CreateInvitationMessage;
import com.syrorio.behive.common.rxbus.message.DeleteBranchInvitationMessage;
import com.syrorio.behive.common.rxbus.message.DeleteInvitationMessage;
import com.syrorio.behive.common.rxbus.message.DeleteWorkspaceMessage;
import com.syrorio.behive.common.rxbus.message.DeletedUserWorkspaceRoleMessage;
import com.syrorio.behive.common.rxbus.message.DndStateChangedMessage;
import com.syrorio.behive.common.rxbus.message.ExternalPagingEndedMessage;
import com.syrorio.behive.common.rxbus.message.ExternalPagingStartedMessage;
import com.syrorio.behive.common.rxbus.message.InAppNotificationNotifier;
import com.syrorio.behive.common.rxbus.message.InternalPagingEndedMessage;
import com.syrorio.behive.common.rxbus.message.InternalPagingStartedMessage;
import com.syrorio.behive.common.rxbus.message.NewChatMessage;
import com.syrorio.behive.common.rxbus.message.PagingConnectionStateChangeMessage;
import com.syrorio.behive.common.rxbus.message.ReselectedFragment;
import com.syrorio.behive.common.rxbus.message.SignalRConnectionStateChangeMessage;
import com.syrorio.behive.common.rxbus.message.TaskDeletedMessage;
import com.syrorio.behive.common.rxbus.message.UpdateBranchInvitationMessage;
import com.syrorio.behive.common.rxbus.message.UpdateInvitationMessage;
import com.syrorio.behive.common.rxbus.message.UpdateTaskCheckInStatusMessage;
import com.syrorio.behive.common.rxbus.message.UpdateTaskMessage;
import com.syrorio.behive.common.rxbus.message.UpdateWorkspaceMessage;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.favorite.Favorite;
import com.syrorio.behive.data.model.clean.invitation.Invitation;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.task.TaskLocationInfo;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.dto.AddFavoriteMessage;
import com.syrorio.behive.data.model.dto.AddedBranchRoleMessage;
import com.syrorio.behive.data.model.dto.ChatRemovedMessage;
import com.syrorio.behive.data.model.dto.ChatStartedMessage;
import com.syrorio.behive.data.model.dto.ChooseContactMessage;
import com.syrorio.behive.data.model.dto.DeleteTaskMessage;
import com.syrorio.behive.data.model.dto.FilterConfigDto;
import com.syrorio.behive.data.model.dto.JoinRequestStatusUpdateMessage;
import com.syrorio.behive.data.model.dto.MembersListDto;
import com.syrorio.behive.data.model.dto.NewCompMessage;
import com.syrorio.behive.data.model.dto.NotifyRoutConfig;
import com.syrorio.behive.data.model.dto.RemoveFavoriteMessage;
import com.syrorio.behive.data.model.dto.RemovedBranchRoleMessage;
import com.syrorio.behive.data.model.dto.ReplaceBranchRoleMessage;
import com.syrorio.behive.data.model.dto.RequestDto;
import com.syrorio.behive.data.model.dto.TaskMessage;
import com.syrorio.behive.data.model.dto.TopicExistMessage;
import com.syrorio.behive.data.model.dto.UpdateMembersMessage;
import com.syrorio.behive.data.model.dto.UserDto;
import com.syrorio.behive.data.model.dto.WorkspaceListDto;
import com.syrorio.behive.data.model.dto.WorkspaceMembersCountDot;
import com.syrorio.behive.data.model.res.RequestRes;
import com.syrorio.behive.ui.like_comment.AddCommentMessage;
import com.syrorio.behive.ui.like_comment.AddLikedMessage;
import com.syrorio.behive.ui.like_comment.RemoveLikedMessage;
import com.smartarmenia.dotnetcoresignalrclientjava.HubMessage;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Marked as a singleton with an injectable constructor, so within the injection scope every sender
 * and subscriber shares the same two subjects. A second instance would form a separate bus that
 * never sees the first one's events.
 */
@Singleton
public class RxBus {

    /**
     * Hot stream for all ordinary events. It keeps no history, so an event sent before a
     * subscriber attaches is never seen by that subscriber. Items of every type travel here
     * together and are separated only by the instanceof filters in the getters.
     */
    private PublishSubject<Object> bus;
    /**
     * Replays its most recent item to each new subscriber, then forwards later ones. Only
     * sendFilterConfigList writes to it, so the replayed item is always the latest
     * FilterConfigDto.
     */
    private BehaviorSubject<Object> stickyBus;
    /**
     * Holds at most one route config sent while no listener was registered. A newer send
     * overwrites it, and it is cleared once it has been handed to a listener.
     */
    private NotifyRoutConfig tempConfig;
    /**
     * The single receiver of route configs. Registering another replaces it, and while it is null,
     * sends are parked in tempConfig instead.
     */
    private NotifyRoutConfigListener configListener;

    /**
     * Both subjects are created here, once per instance, and are never reassigned afterwards.
     */
    @Inject
    public RxBus() {
        bus = PublishSubject.create();
        // The sticky subject starts with no default value, so a filter-config subscriber that
        // attaches before any config is sent receives nothing until the first send.
        stickyBus = BehaviorSubject.create();
    }

    /**
     * The workspace itself is the event, not a wrapper. RxJava 2 subjects reject null items with a
     * NullPointerException, so the argument must not be null here or in the other methods that
     * pass their argument straight through.
     */
    public void sendWorkspace(Workspace model) {
        bus.onNext(model);
    }

    /**
     * Each call builds a fresh filtered chain on the shared subject, so several subscribers can
     * attach independently, and each keeps receiving until its own subscription is disposed.
     * instanceof also accepts subclasses. Wrappers that merely contain a Workspace, such as
     * DeleteWorkspaceMessage, are not Workspace instances and do not pass this filter.
     */
    public Observable<Workspace> getWorkspaceObservable() {
        return toObservable()
                .filter(o -> o instanceof Workspace)
                .map(o -> (Workspace) o);
    }

    /**
     * The members list, workspace list, request and user DTOs are sent as the objects themselves,
     * so each of their getters matches on that class alone.
     */
    public void sendMembersList(MembersListDto model) {
        bus.onNext(model);
    }

    public Observable<MembersListDto> getAddMembersListObservable() {
        return toObservable()
                .filter(o -> o instanceof MembersListDto)
                .map(o -> (MembersListDto) o);
    }

    public void sendWorkspaceList(WorkspaceListDto model) {
        bus.onNext(model);
    }

    public Observable<WorkspaceListDto> getAddWorkspaceListObservable() {
        return toObservable()
                .filter(o -> o instanceof WorkspaceListDto)
                .map(o -> (WorkspaceListDto) o);
    }

    public void sendRequestModel(RequestDto model) {
        bus.onNext(model);
    }

    public Observable<RequestDto> getRequestModelObservable() {
        return toObservable()
                .filter(o -> o instanceof RequestDto)
                .map(o -> (RequestDto) o);
    }

    public void sendUserModel(UserDto model) {
        bus.onNext(model);
    }

    public Observable<UserDto> getUserModelObservable() {
        return toObservable()
                .filter(o -> o instanceof UserDto)
                .map(o -> (UserDto) o);
    }

    /**
     * The workspace and the text travel together in one wrapper, so deletion events are told apart
     * from plain workspace events by type alone.
     */
    public void sendDeleteWorkspaceMessage(Workspace model, String message) {
        bus.onNext(new DeleteWorkspaceMessage(model, message));
    }

    public Observable<DeleteWorkspaceMessage> getDeleteWorkspaceMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof DeleteWorkspaceMessage)
                .map(o -> (DeleteWorkspaceMessage) o);
    }

    /**
     * Plain update. Subscribers of getUpdateWorkspaceMessageObservable receive both this and the
     * favorite variant, because both use the same message class. They must read the message itself
     * to tell the two apart.
     */
    public void sendUpdateWorkspaceMessage(Workspace model) {
        bus.onNext(new UpdateWorkspaceMessage(model));
    }

    /**
     * Builds the same message class as the plain update but passes an extra flag.
     */
    public void sendUpdateWorkspaceFavoriteMessage(Workspace model) {
        // 2 marks a favorite-state update
        bus.onNext(new UpdateWorkspaceMessage(model
                , (byte) 2));
    }

    public Observable<UpdateWorkspaceMessage> getUpdateWorkspaceMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof UpdateWorkspaceMessage)
                .map(o -> (UpdateWorkspaceMessage) o);
    }

    /**
     * Wrapping the invitation gives creation, deletion and update three distinct types. Each of
     * the three invitation getters therefore receives only its own kind, even though all three
     * carry an Invitation.
     */
    public void sendInvitation(Invitation model) {
        bus.onNext(new CreateInvitationMessage(model));
    }

    public Observable<CreateInvitationMessage> getCreateInvitationMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof CreateInvitationMessage)
                .map(o -> (CreateInvitationMessage) o);
    }

    public void sendDeleteInvitationMessage(Invitation model) {
        bus.onNext(new DeleteInvitationMessage(model));
    }

    public void sendUpdateInvitationMessage(Invitation model) {
        bus.onNext(new UpdateInvitationMessage(model));
    }

    public Observable<DeleteInvitationMessage> getDeleteInvitationMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof DeleteInvitationMessage)
                .map(o -> (DeleteInvitationMessage) o);
    }

    public Observable<UpdateInvitationMessage> getUpdateInvitationMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof UpdateInvitationMessage)
                .map(o -> (UpdateInvitationMessage) o);
    }


    public void sendWorkspaceMembersCount(WorkspaceMembersCountDot model) {
        bus.onNext(model);
    }

    public Observable<WorkspaceMembersCountDot> getWorkspaceMembersCount() {
        return toObservable()
                .filter(o -> o instanceof WorkspaceMembersCountDot)
                .map(o -> (WorkspaceMembersCountDot) o);
    }

    /**
     * Favorite add and remove events are posted as the caller's own message objects, and each type
     * feeds exactly one getter.
     */
    public void sendRemoveFavoriteMessage(RemoveFavoriteMessage message) {
        bus.onNext(message);
    }

    public Observable<RemoveFavoriteMessage> getRemoveFavoriteObservable() {
        return toObservable()
                .filter(o -> o instanceof RemoveFavoriteMessage)
                .map(o -> (RemoveFavoriteMessage) o);
    }

    public void sendAddFavoriteMessage(AddFavoriteMessage message) {
        bus.onNext(message);
    }

    public Observable<AddFavoriteMessage> getAddFavoriteObservable() {
        return toObservable()
                .filter(o -> o instanceof AddFavoriteMessage)
                .map(o -> (AddFavoriteMessage) o);
    }

    /**
     * The event carries no data; a bare Boolean true is the signal. The matching getter accepts
     * any Boolean on the bus. This is the only method here that sends one, because every
     * connection-state sender wraps its flag in a message object.
     */
    public void sendUpdateUser() {
        bus.onNext(true);
    }

    public Observable<Boolean> getUserUpdateObservable() {
        return toObservable()
                .filter(o -> o instanceof Boolean)
                .map(o -> (Boolean) o);
    }

    /**
     * Unlike every other send, this one writes to the sticky subject, so a screen created after
     * the config was chosen still receives it. Each call replaces the remembered value.
     */
    public void sendFilterConfigList(FilterConfigDto filterConfig) {
        stickyBus.onNext(filterConfig);
    }

    /**
     * Example: after sendFilterConfigList(a) and then sendFilterConfigList(b), a new subscriber
     * gets b at once and then any later config, but never a.
     */
    public Observable<FilterConfigDto> getFilterConfigList() {
        return toStickyObservable()
                .filter(o -> o instanceof FilterConfigDto)
                .map(o -> (FilterConfigDto) o);
    }


    /**
     * Bypasses both subjects. With a listener registered, the config is delivered directly and
     * nothing is kept; otherwise it is parked in tempConfig. Example: with no listener, sending a
     * and then b leaves only b, and a later registration receives b once, so a is dropped.
     */
    public void sendNotifyRoutConfig(NotifyRoutConfig config) {
        if (configListener != null) {
            configListener.onRoutConfig(config);
        } else {
            tempConfig = config;
        }
    }

    /**
     * Registration replaces any earlier listener and flushes the parked config to the new one. The
     * config is then cleared so it is not delivered twice. Passing null removes the listener but
     * leaves a parked config in place for the next registration.
     */
    public void subscribeOnNotifyRoutConfigObservable(NotifyRoutConfigListener configListener) {
        this.configListener = configListener;
        if (tempConfig != null){
            if (this.configListener != null) {
                this.configListener.onRoutConfig(tempConfig);
                tempConfig = null;
            }
        }

    }


    /**
     * TaskMessage here and the AddTaskMessage built by sendAddTaskMessage are different classes,
     * so they reach different subscribers.
     */
    public void sendCreateTaskMessage(TaskMessage taskMessage) {
        bus.onNext(taskMessage);
    }

    public Observable<TaskMessage> getCreateTaskMessage() {
        return toObservable()
                .filter(o -> o instanceof TaskMessage)
                .map(o -> (TaskMessage) o);
    }

    /**
     * Likewise, DeleteTaskMessage here and TaskDeletedMessage from sendTaskDeletedMessage travel
     * on separate typed views of the bus.
     */
    public void sendDeleteTaskMessage(DeleteTaskMessage msg) {
        bus.onNext(msg);
    }

    public Observable<DeleteTaskMessage> getDeleteTaskMessage() {
        return toObservable()
                .filter(o -> o instanceof DeleteTaskMessage)
                .map(o -> (DeleteTaskMessage) o);
    }


    /**
     * Wraps the chosen user so the event has its own type on the shared stream.
     */
    public void sendChooseContactMessage(User user) {
        bus.onNext(new ChooseContactMessage(user));
    }

    public void sendUpdateMembersMessage(UpdateMembersMessage message) {
        bus.onNext(message);
    }

    public Observable<UpdateMembersMessage> getUpdateMembersMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof UpdateMembersMessage)
                .map(o -> (UpdateMembersMessage) o);
    }

    /**
     * exist is passed through unchanged together with the company; no check is made on either
     * value here.
     */
    public void sendNewCompanyMessage(int exist, Company company) {
        bus.onNext(new NewCompMessage(exist, company));
    }

    public Observable<NewCompMessage> getNewCompanyMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof NewCompMessage)
                .map(o -> (NewCompMessage) o);
    }

    /**
     * Chat start and removal events carry only the chat id.
     */
    public void sendChatStartedMessage(int chatId) {
        bus.onNext(new ChatStartedMessage(chatId));
    }

    public Observable<ChatStartedMessage> getChatStartedMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof ChatStartedMessage)
                .map(o -> (ChatStartedMessage) o);
    }

    public void sendChatRemovedMessage(int chatId) {
        bus.onNext(new ChatRemovedMessage(chatId));
    }

    public Observable<ChatRemovedMessage> getChatRemovedMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof ChatRemovedMessage)
                .map(o -> (ChatRemovedMessage) o);
    }



    /**
     * Wraps the server response so join-request additions get a type of their own.
     */
    public void sendAddJoinRequestMessage(RequestRes requestRes) {
        bus.onNext(new AddJoinRequestMessage(requestRes));
    }

    public Observable<AddJoinRequestMessage> getAddJoinRequestMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof AddJoinRequestMessage)
                .map(o -> (AddJoinRequestMessage) o);
    }



    /**
     * All five values go into one message, so a subscriber receives the request id, the new
     * status, the employee, the company and the text together in a single event.
     */
    public void sendJoinRequestStatusUpdateMessage(int requestId, int statusId
            , User joinedEmployee, Company company, String msg) {
        bus.onNext(new JoinRequestStatusUpdateMessage(requestId, statusId
                , joinedEmployee, company, msg));
    }

    public Observable<JoinRequestStatusUpdateMessage> getJoinRequestStatusUpdateObservable() {
        return toObservable()
                .filter(o -> o instanceof JoinRequestStatusUpdateMessage)
                .map(o -> (JoinRequestStatusUpdateMessage) o);
    }



    /**
     * Branch role changes use three message classes for replace, add and remove, all built from a
     * role string, an id and a user id, and each class has its own getter.
     */
    public void sendReplaceBranchRoleMessage(String oldRole, int id, int user_id) {
        bus.onNext(new ReplaceBranchRoleMessage(oldRole, id, user_id));
    }

    public Observable<ReplaceBranchRoleMessage> getReplaceBranchRoleObservable() {
        return toObservable()
                .filter(o -> o instanceof ReplaceBranchRoleMessage)
                .map(o -> (ReplaceBranchRoleMessage) o);
    }

    /**
     * Branch invitations have four event types. Added and updated carry the full invitation, while
     * accepted and deleted carry only its id.
     */
    public void sendAddedBranchInvitationMessage(Invitation invitation) {
        bus.onNext(new AddedBranchInvitationMessage(invitation));
    }

    public Observable<AddedBranchInvitationMessage> getAddedBranchInvitationObservable() {
        return toObservable()
                .filter(o -> o instanceof AddedBranchInvitationMessage)
                .map(o -> (AddedBranchInvitationMessage) o);
    }

    public void sendUpdateBranchInvitationMessage(Invitation invitation) {
        bus.onNext(new UpdateBranchInvitationMessage(invitation));
    }

    public void sendAcceptedBranchInvitationMessage(int invitationId) {
        bus.onNext(new AcceptedBranchInvitationMessage(invitationId));
    }

    public Observable<AcceptedBranchInvitationMessage> getAcceptedBranchInvitationObservable() {
        return toObservable()
                .filter(o -> o instanceof AcceptedBranchInvitationMessage)
                .map(o -> (AcceptedBranchInvitationMessage) o);
    }

    public void sendDeleteBranchInvitationMessage(int invitationId) {
        bus.onNext(new DeleteBranchInvitationMessage(invitationId));
    }

    public Observable<DeleteBranchInvitationMessage> getDeleteBranchInvitationObservable() {
        return toObservable()
                .filter(o -> o instanceof DeleteBranchInvitationMessage)
                .map(o -> (DeleteBranchInvitationMessage) o);
    }

    /**
     * Sits apart from the other branch invitation getters, but filters on the type built by
     * sendUpdateBranchInvitationMessage.
     */
    public Observable<UpdateBranchInvitationMessage> getUpdateBranchInvitationObservable() {
        return toObservable()
                .filter(o -> o instanceof UpdateBranchInvitationMessage)
                .map(o -> (UpdateBranchInvitationMessage) o);
    }



    public void sendAddedBranchRoleMessage(String role, int id, int user_id) {
        bus.onNext(new AddedBranchRoleMessage(role, id, user_id));
    }

    public Observable<AddedBranchRoleMessage> getAddedBranchRoleObservable() {
        return toObservable()
                .filter(o -> o instanceof AddedBranchRoleMessage)
                .map(o -> (AddedBranchRoleMessage) o);
    }

    public void sendRemovedBranchRoleMessage(String role, int id, int user_id) {
        bus.onNext(new RemovedBranchRoleMessage(role, id, user_id));
    }

    public Observable<RemovedBranchRoleMessage> getRemovedBranchRoleObservable() {
        return toObservable()
                .filter(o -> o instanceof RemovedBranchRoleMessage)
                .map(o -> (RemovedBranchRoleMessage) o);
    }

    /**
     * Unlike the branch role events, the workspace role removal below carries the affected
     * Workspace instead of numeric ids.
     */
    public void sendAddUserWorkspaceRoleMessage(String role, int id, int user_id) {
        bus.onNext(new AddUserWorkspaceRoleMessage(role, id, user_id));
    }

    public Observable<AddUserWorkspaceRoleMessage> getAddUserWorkspaceRoleMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof AddUserWorkspaceRoleMessage)
                .map(o -> (AddUserWorkspaceRoleMessage) o);
    }

    public void sendDeletedWorkspaceRoleMessage(String role, Workspace removedMemberWorkspace) {
        bus.onNext(new DeletedUserWorkspaceRoleMessage(role, removedMemberWorkspace));
    }

    public Observable<DeletedUserWorkspaceRoleMessage> getDeletedUserWorkspaceRoleMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof DeletedUserWorkspaceRoleMessage)
                .map(o -> (DeletedUserWorkspaceRoleMessage) o);
    }


    /**
     * Only the topic string is carried.
     */
    public void sendTopicExistMessage(String topic) {
        bus.onNext(new TopicExistMessage(topic));
    }

    public Observable<TopicExistMessage> getTopicExistMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof TopicExistMessage)
                .map(o -> (TopicExistMessage) o);
    }

    /**
     * The three chat senders wrap the same HubMessage type in three different classes. The kind of
     * hub event is therefore fixed by which method the caller picks, not by the message contents.
     */
    public void sendNewChatMessage(HubMessage hubMessage) {
        bus.onNext(new NewChatMessage(hubMessage));
    }

    public Observable<NewChatMessage> getNewChatMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof NewChatMessage)
                .map(o -> (NewChatMessage) o);
    }

    public void sendChatMessages(HubMessage hubMessage) {
        bus.onNext(new ChatMessages(hubMessage));
    }

    public Observable<ChatMessages> getChatMessagesObservable() {
        return toObservable()
                .filter(o -> o instanceof ChatMessages)
                .map(o -> (ChatMessages) o);
    }

    public void sendChatLastMessages(HubMessage hubMessage) {
        bus.onNext(new ChatLastMessages(hubMessage));
    }

    public Observable<ChatLastMessages> getChatLastMessagesObservable() {
        return toObservable()
                .filter(o -> o instanceof ChatLastMessages)
                .map(o -> (ChatLastMessages) o);
    }

    /**
     * Each task event wraps its payload in its own class. Added and updated carry the Task, and
     * deleted carries just the id.
     */
    public void sendAddTaskMessage(Task task) {
        bus.onNext(new AddTaskMessage(task));
    }

    public Observable<AddTaskMessage> getAddTaskMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof AddTaskMessage)
                .map(o -> (AddTaskMessage) o);
    }

    /**
     * type is forwarded as given; no check is made here.
     */
    public void sendUpdateTaskMessage(Task task, String type) {
        bus.onNext(new UpdateTaskMessage(task, type));
    }

    public Observable<UpdateTaskMessage> getUpdateTaskMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof UpdateTaskMessage)
                .map(o -> (UpdateTaskMessage) o);
    }

    public void sendTaskDeletedMessage(int taskId, String type) {
        bus.onNext(new TaskDeletedMessage(taskId, type));
    }

    public Observable<TaskDeletedMessage> getTaskDeletedMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof TaskDeletedMessage)
                .map(o -> (TaskDeletedMessage) o);
    }


    /**
     * The location info is wrapped so check-in status changes have their own stream, separate from
     * general task updates.
     */
    public void sendTaskCheckInStatusUpdateMessage(TaskLocationInfo info) {
        bus.onNext(new UpdateTaskCheckInStatusMessage(info));
    }

    public Observable<UpdateTaskCheckInStatusMessage> getUpdateTaskCheckInStatusMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof UpdateTaskCheckInStatusMessage)
                .map(o -> (UpdateTaskCheckInStatusMessage) o);
    }



    /**
     * External and incoming paging each have a started message, carrying the seconds value, event
     * id and sender, and an ended message with no payload. The incoming senders build the Internal
     * message classes, so receivers must use the Incoming getters.
     */
    public void sendExternalPagingStartedMessage(int secondsValue, String eventId, String fromWho) {
        bus.onNext(new ExternalPagingStartedMessage(secondsValue, eventId, fromWho));
    }

    public Observable<ExternalPagingStartedMessage> getExternalPagingStartedMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof ExternalPagingStartedMessage)
                .map(o -> (ExternalPagingStartedMessage) o);
    }

    /**
     * A new empty message is built on each call, so every call is a separate event even though
     * nothing in it distinguishes one from another.
     */
    public void sendExternalPagingEndedMessage() {
        bus.onNext(new ExternalPagingEndedMessage());
    }

    public Observable<ExternalPagingEndedMessage> getExternalPagingEndedMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof ExternalPagingEndedMessage)
                .map(o -> (ExternalPagingEndedMessage) o);
    }


    public void sendIncomingPagingStartedMessage(int secondsValue, String eventId, String fromWho) {
        bus.onNext(new InternalPagingStartedMessage(secondsValue, eventId, fromWho));
    }

    public Observable<InternalPagingStartedMessage> getIncomingPagingStartedMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof InternalPagingStartedMessage)
                .map(o -> (InternalPagingStartedMessage) o);
    }

    public void sendIncomingPagingEndedMessage() {
        bus.onNext(new InternalPagingEndedMessage());
    }

    public Observable<InternalPagingEndedMessage> getIncomingPagingEndedMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof InternalPagingEndedMessage)
                .map(o -> (InternalPagingEndedMessage) o);
    }



    /**
     * Connection state is wrapped per source: paging here, and SignalR and general connection
     * state further down, each in its own class. A flag sent for one source therefore never
     * reaches another source's subscribers.
     */
    public void sendPagingConnectionStateChangeMessage(boolean isConnected) {
        bus.onNext(new PagingConnectionStateChangeMessage(isConnected));
    }

    /**
     * The int state is passed through unchanged.
     */
    public void sendDndStateChangeMessage(int dndState) {
        bus.onNext(new DndStateChangedMessage(dndState));
    }

    public Observable<DndStateChangedMessage> getDndStateChangedMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof DndStateChangedMessage)
                .map(o -> (DndStateChangedMessage) o);
    }


    public Observable<PagingConnectionStateChangeMessage> getPagingConnectionStateChangeMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof PagingConnectionStateChangeMessage)
                .map(o -> (PagingConnectionStateChangeMessage) o);
    }


    /**
     * Carries two independent flags, both passed through as given.
     */
    public void sendSignalRConnectionStateChangeMessage(boolean isUserCase, boolean isConnected) {
        bus.onNext(new SignalRConnectionStateChangeMessage(isUserCase, isConnected));
    }

    public Observable<SignalRConnectionStateChangeMessage> getSignalRConnectionStateChangeMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof SignalRConnectionStateChangeMessage)
                .map(o -> (SignalRConnectionStateChangeMessage) o);
    }




    /**
     * The whole favorites list goes out as a single event rather than one event per entry.
     */
    public void sendFavoritesListUpdate(List<Favorite> favorites) {
        bus.onNext(new AddOrRemoveFavoritesList(favorites));
    }

    public Observable<AddOrRemoveFavoritesList> getFavoritesListUpdateObservable() {
        return toObservable()
                .filter(o -> o instanceof AddOrRemoveFavoritesList)
                .map(o -> (AddOrRemoveFavoritesList) o);
    }

    /**
     * Only the branch id is carried.
     */
    public void sendBranchChangedMessage(int branchId) {
        bus.onNext(new BranchChangedMessage(branchId));
    }

    public Observable<BranchChangedMessage> getBranchChangedMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof BranchChangedMessage)
                .map(o -> (BranchChangedMessage) o);
    }

    public void sendConnectionStateChangedMessage(boolean isConnected) {
        bus.onNext(new ConnectionStateChangedMessage(isConnected));
    }

    public Observable<ConnectionStateChangedMessage> getConnectionStateChangedMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof ConnectionStateChangedMessage)
                .map(o -> (ConnectionStateChangedMessage) o);
    }



    /**
     * After this call, configs sent by sendNotifyRoutConfig are parked in tempConfig again until
     * the next registration.
     */
    public void unsubscribeRedirectConfig() {
        this.configListener = null;
    }

    /**
     * Returns the subject typed as a plain Observable. All typed getters chain filter and map on
     * it, so outside code only ever holds derived observables and cannot call onNext.
     */
    private Observable<Object> toObservable() {
        return bus;
    }

    /**
     * Same pattern for the sticky subject, which only getFilterConfigList reads.
     */
    private Observable<Object> toStickyObservable() {
        return stickyBus;
    }






    /**
     * The tag is passed through without checks and is the only data the event carries.
     */
    public void notifyFragmentReselected(String tag) {
        bus.onNext(new ReselectedFragment(tag));
    }

    public Observable<ReselectedFragment> getReslectedFramentObservable() {
        return toObservable()
                .filter(o -> o instanceof ReselectedFragment)
                .map(o -> (ReselectedFragment) o);
    }

    /**
     * The type value is passed through as given.
     */
    public void notifyInAppMessage(int type) {
        bus.onNext(new InAppNotificationNotifier(type));
    }

    public Observable<InAppNotificationNotifier> getInAppMessageTypeObservable() {
        return toObservable()
                .filter(o -> o instanceof InAppNotificationNotifier)
                .map(o -> (InAppNotificationNotifier) o);
    }


    /**
     * Like, comment and unlike events are posted as the caller's own objects, and each type feeds
     * exactly one getter below.
     */
    public void sendAddLikeMessage(AddLikedMessage message) {
        bus.onNext(message);
    }

    public void sendAddCommentMessage(AddCommentMessage message) {
        bus.onNext(message);
    }


    public Observable<AddCommentMessage> getNewCommentMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof AddCommentMessage)
                .map(o -> (AddCommentMessage) o);
    }

    public Observable<AddLikedMessage> getNewLikedMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof AddLikedMessage)
                .map(o -> (AddLikedMessage) o);
    }


    public void sendUnLikeMessage(RemoveLikedMessage message) {
        bus.onNext(message);
    }

    public Observable<RemoveLikedMessage> getNewUnLikedMessageObservable() {
        return toObservable()
                .filter(o -> o instanceof RemoveLikedMessage)
                .map(o -> (RemoveLikedMessage) o);
    }


    /**
     * Callback used for route configs instead of a stream, so at most one receiver gets each
     * config.
     */
    public interface NotifyRoutConfigListener{
        void onRoutConfig(NotifyRoutConfig config);
    }
}
