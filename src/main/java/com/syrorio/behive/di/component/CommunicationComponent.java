/*
 * Declares the Dagger subcomponent for chat, comments, likes and voice and video calls. It also
 * serves list adapters, view holders, incoming call services and a SignalR hub connection.
 * ComponentManager builds it through AppComponent.plus(CommunicationModule) and keeps one
 * instance, so objects injected from that instance share its @PreMainTabs-scoped bindings.
 */
package com.syrorio.behive.di.component;

import com.syrorio.behive.AppService;
import com.syrorio.behive.common.call.IncomingGroupCallService;
import com.syrorio.behive.common.call.IncomingVideoCallService;
import com.syrorio.behive.common.call.IncomingVoiceCallService;
import com.syrorio.behive.di.module.CommunicationModule;
import com.syrorio.behive.di.scope.PreMainTabs;
import com.syrorio.behive.ui.conversation.call.VideoCallFragment;
import com.syrorio.behive.ui.conversation.call.VoiceCallFragment;
import com.syrorio.behive.ui.conversation.call.VoiceCallPresenter;
import com.syrorio.behive.ui.conversation.chat.ChatFragment;
import com.syrorio.behive.ui.conversation.chat.ChatPresenter;
import com.syrorio.behive.ui.like_comment.CommentsFragment;
import com.syrorio.behive.ui.like_comment.CommentsPresenter;
import com.syrorio.behive.ui.like_comment.LikesFragment;
import com.syrorio.behive.ui.like_comment.LikesPresenter;
import com.syrorio.behive.ui.managemembers.contacts.adapter.ContactsAdapter;
import com.syrorio.behive.ui.tasks.adapter.TaskAdapter;
import com.syrorio.behive.ui.view.CustomDialogViewHolder;
import com.syrorio.behive.ui.workspace.adapter.WorkspaceAdapter;
import com.syrorio.behive.ui.workspace.addmembers.adapter.AddMembersAdapter;
import com.smartarmenia.dotnetcoresignalrclientjava.WebSocketHubConnection;

import dagger.Subcomponent;

@PreMainTabs
@Subcomponent(modules = {CommunicationModule.class})
public interface CommunicationComponent {

    // Unscoped presenter bindings give a new presenter on each call; @PreMainTabs-scoped ones give
    // one per component instance.
    ChatPresenter provideChatPresenter();
    CommentsPresenter provideCommentsPresenter();
    VoiceCallPresenter provideVoiceCallPresenter();
    LikesPresenter provideLikesPresenter();

    void inject(ChatFragment fragment);
    void inject(CommentsFragment fragment);
    void inject(VoiceCallFragment fragment);
    void inject(LikesFragment fragment);

    void inject(VideoCallFragment fragment);

    // ContactsAdapter is injected from this graph while its ContactsViewHolder is injected by
    // MainTabsComponent, so adapter and holder receive bindings from different subcomponents.
    void inject(ContactsAdapter adapter);
    void inject(TaskAdapter.TaskViewHolder viewHolder);
    void inject(WorkspaceAdapter.WorkspaceViewHolder viewHolder);
    void inject(AddMembersAdapter viewHolder);

    // A service injected after clearCommunicationComponent and a new get receives new scoped
    // objects, not those held by screens injected earlier.
    void inject(AppService service);
    void inject(IncomingVoiceCallService service);
    void inject(IncomingVideoCallService service);
    void inject(IncomingGroupCallService service);
    void inject(CustomDialogViewHolder holder);
    // WebSocketHubConnection comes from the SignalR client library; this fills whatever @Inject
    // members Dagger finds on that class and its supertypes.
    void inject(WebSocketHubConnection connection);
}
