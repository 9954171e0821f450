/*
 * Drives a chat screen for either a one-to-one chat or a workspace, acting as the view the
 * presenter calls to add messages, set titles, toggle loading, show alerts and start calls.
 * onCreate reads one of three arguments (a chat item, a workspace or a user id, checked in that
 * order) and hands it to the presenter; menus, row layouts and call buttons later branch on
 * whether the presenter holds a workspace. initAdapter builds the message list with custom row
 * types, date headers and click handlers, and resetPage rebuilds it from empty. The round button
 * is driven through PttTouchListener callbacks: isPttEnabled picks between sending typed text and
 * push-to-talk, and isPttHeld decides whether a microphone grant still starts talking. Photo, call
 * and PTT actions pass through the permissions dispatcher first, whose results arrive either on
 * this fragment or on inline listeners.
 */
package com.syrorio.behive.ui.conversation.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.data.imagepiker.ImagePicker;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.message.Message;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.userlocation.UserLocationInfo;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.conversation.call.VideoCallActivity;
import com.syrorio.behive.ui.conversation.call.VoiceCallActivity;
import com.syrorio.behive.ui.conversation.chat.adapter.MessagesList;
import com.syrorio.behive.ui.conversation.chat.adapter.MessagesListAdapter;
import com.syrorio.behive.ui.like_comment.LikeCommentTabFragment;
import com.syrorio.behive.ui.location.UserLocationsActivity;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.managemembers.userprofile.UserProfileFragment;
import com.syrorio.behive.ui.managemembers.workspacedetail.WorkspaceDetailFragment;
import com.syrorio.behive.ui.view.BehiveMessageHolders;
import com.syrorio.behive.ui.view.CustomIncomingImageMessageViewHolder;
import com.syrorio.behive.ui.view.CustomIncomingTextMessageViewHolder;
import com.syrorio.behive.ui.view.CustomOutgoingImageMessageViewHolder;
import com.syrorio.behive.ui.view.CustomOutgoingTextMessageViewHolder;
import com.syrorio.behive.ui.view.EmergencyAlertMessageViewHolder;
import com.syrorio.behive.ui.view.IncomingCallHistoryMessageViewHolder;
import com.syrorio.behive.ui.view.IncomingPanicMessageViewHolder;
import com.syrorio.behive.ui.view.IncomingVoiceMessageViewHolder;
import com.syrorio.behive.ui.view.OutgoingCallHistoryMessageViewHolder;
import com.syrorio.behive.ui.view.OutgoingPanicMessageViewHolder;
import com.syrorio.behive.ui.view.OutgoingVoiceMessageViewHolder;
import com.syrorio.behive.util.KeyboardUtil;
import com.syrorio.behive.util.StringUtil;
import com.syrorio.behive.util.UrlUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.rodolfonavalon.shaperipplelibrary.ShapeRipple;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ChatFragment extends BaseFragment
        implements ChatView,
        MessagesListAdapter.OnLoadMoreListener,
        ImagePicker.OnImageSelectedListener,
        PermissionsDispatcher.MultiplePermissionsResultListener,
        PermissionsDispatcher.RecordPermissionsResultListener,
        PermissionsDispatcher.CameraPermissionsResultListener,
        PttTouchListener.ItemTouchListener {

    /**
     * Argument keys. onCreate checks the chat item key first, then the workspace key, and
     * otherwise reads the user id, so a bundle carrying several is treated as a chat item.
     */
    public static final String ARG_CHAT_ITEM = "com.syrorio.behive.intent.arg.CHAT_ITEM";

    public static final String ARG_WORKSPACE = "com.syrorio.behive.intent.arg.WORKSPACE";

    public static final String ARG_USER_ID = "com.syrorio.behive.intent.arg.USER_ID";

    @BindView(R.id.loading_view)
    ProgressBar progressBar;

    @BindView(R.id.content)
    ViewGroup content;

    @BindView(R.id.messagesList)
    MessagesList messagesList;

    @BindView(R.id.chat_status)
    TextView chatStatus;

    @BindView(R.id.chat_title)
    TextView chatTitle;

    @BindView(R.id.text_input)
    EditText input;

    @Inject
    PermissionsDispatcher permissionsDispatcher;

    @Inject
    ImagePicker imagePicker;

    @BindView(R.id.photo_attachment)
    ImageView photoAttach;

    @BindView(R.id.action_voice_call)
    ImageView voiceCallImv;

    @BindView(R.id.action_video_call)
    ImageView videoCallImv;

    @BindView(R.id.action_open_camera)
    ImageView takePhotoImv;

    @BindView(R.id.fab)
    ImageButton pttSendMessageBtn;

    @BindView(R.id.touchable_overlay)
    View touchableOverlay;

    @BindView(R.id.timer)
    TextView timer;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.circular_ripple)
    ShapeRipple shapeRipple;

    /**
     * True while the round button is in push-to-talk mode and false in send mode; only
     * showPttButton and showSendButton change it, and onItemPressed and onItemLongPressed read it.
     */
    private boolean isPttEnabled = true;
    /**
     * Set on a long press of the round button and cleared on release; read only by the
     * record-permission grant callback inside onItemLongPressed.
     */
    private boolean isPttHeld;

    /**
     * False until the presenter calls setAdminMode; onCreateOptionsMenu shows the edit-workspace
     * item only when this is true, so the menu has to be rebuilt after it changes.
     */
    private boolean isAdmin;

    @InjectPresenter
    ChatPresenter presenter;

    private MessagesListAdapter<Message> messagesAdapter;
    private ImageLoader imageLoader;
    private static final String TAG = "ChatFragment";
    /**
     * Elapsed-time counter shown while talking; startTimer replaces it, while stopTimer and
     * onDestroyView cancel it and set it to null.
     */
    private CountDownTimer countDownTimer;

    private Handler imageLoaderHandler = new Handler();

    private GestureDetectorCompat gestureDetector;


    public ChatFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // Injection has to run before anything touches permissionsDispatcher or imagePicker, since
        // both fields are filled by this call.
        ComponentManager.getInstance()
                .getCommunicationComponent()
                .inject(this);

        // Loads every image the message list asks for. Message photos (views with id image) are
        // only fit-centred; any other view, such as an avatar, is circle-cropped with the default
        // avatar as placeholder, and a blank URL sets that default directly without starting a
        // Glide request.
        imageLoader = (imageView, url) -> {
            RequestOptions options = new RequestOptions();

            // When the URL carries size parameters and both are positive, Glide decodes at that
            // size: width 300 and height 200 gives override(300, 200), while a zero or negative
            // side leaves the default sizing.
            if (UrlUtil.containsSizeQuery(url)) {
                int imageWidth = UrlUtil.getQueryImageWidth(url);
                int imageHeight = UrlUtil.getQueryImageHeight(url);
                if (imageWidth > 0 && imageHeight > 0) {
                    options = options.override(imageWidth, imageHeight);
                }
            }

            MultiTransformation<Bitmap> transformation;
            if (imageView.getId() == R.id.image) {
                transformation = new MultiTransformation<>(new FitCenter());
            } else {
                transformation = new MultiTransformation<>(new FitCenter(), new CircleCrop());
                options = options.placeholder(R.drawable.avatar_wc);
                if (StringUtil.isBlank(url)) {
                    imageView.setImageResource(R.drawable.avatar_wc);
                    return;
                }
            }

            // Glide.with(activity) ties the request to the activity's lifecycle, so loads stop
            // along with it.
            Glide.with(getActivity())
                    .asBitmap()
                    .load(UrlUtil.parseImageUrl(url))
                    .apply(options)
                    .into(imageView);
        };

        // The bundle from one of the argument-taking newInstance overloads decides the chat kind.
        // The presenter is used right after super.onCreate, so it must already be bound by then.
        Bundle args = getArguments();
        if (args.containsKey(ARG_CHAT_ITEM)) {
            initChatItem((ChatItem) args.getParcelable(ARG_CHAT_ITEM));
        } else if (args.containsKey(ARG_WORKSPACE)) {
            Workspace workspace = args.getParcelable(ARG_WORKSPACE);
            presenter.setWorkspace(workspace);
        } else {
            String userId = args.getString(ARG_USER_ID);
            presenter.setUserId(userId);
        }

        gestureDetector = new GestureDetectorCompat(getContext(),new SingleTap());

        setHasOptionsMenu(true);
        // Makes the activity's toolbar the action bar so onCreateOptionsMenu can add the chat menu
        // to it; setHasOptionsMenu above is what lets those menu callbacks reach this fragment.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    }

    @Override
    public void back() {
        getActivity().finish();
    }

    /**
     * Called through the generated binder whenever a new presenter is needed; it comes from the
     * same communication component that injected this fragment's fields.
     */
    @ProvidePresenter
    ChatPresenter provideChatPresenter() {
        return ComponentManager.getInstance().getCommunicationComponent().provideChatPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat, container, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built here rather than in onCreate because it needs the inflated list view, and it reads
        // the presenter's workspace, which onCreate already set.
        initAdapter();

        pttSendMessageBtn.setOnTouchListener(new PttTouchListener(this));

        // In a workspace chat the video action is hidden while the voice action stays.
        if (presenter.getWorkspace() != null) {
            videoCallImv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRoleChangedMessage(Company company, String oldRole, String newRole) {
        // Shown only while the presenter reports the screen as visible. The dialog cannot be
        // dismissed, and OK returns to MainTabsActivity with CLEAR_TOP and SINGLE_TOP, which
        // closes the activities above an existing instance and reuses it instead of creating
        // another.
        if (presenter.isViewVisibleToUser()) {
            new android.app.AlertDialog.Builder(getContext())
                    .setTitle(R.string.user_role_changed_title)
                    .setMessage(getString(R.string.user_role_changed_message, company.getName(), oldRole, newRole))
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        Intent intent = MainTabsActivity.getStartIntent(getContext());
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    })
                    .show();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.chat_menu, menu);

        // Direct chats keep the menu as inflated. Workspace chats show safety settings, members,
        // favourite and mute, with the last two titled from the current state so each title names
        // the action a tap will take.
        if (presenter.getWorkspace() != null) {
            Workspace workspace = presenter.getWorkspace();
            menu.findItem(R.id.action_safety_settings).setVisible(true);
            menu.findItem(R.id.action_members).setVisible(true);
            MenuItem item = menu.findItem(R.id.action_favorite);
            item.setVisible(true);
            item.setTitle(workspace.isFavorite() ? R.string.unfavorite : R.string.favorite);
            item = menu.findItem(R.id.action_mute_workspace);
            item.setVisible(true);
            item.setTitle(workspace.isMuted() ? R.string.unmute_workspace : R.string.mute_workspace);
            MenuItem editWorkspace = menu.findItem(R.id.action_edit_workspace);
            // Edit needs admin rights and a non-emergency workspace; an emergency workspace also
            // hides mute, overriding the visibility set just above.
            if (!workspace.isEmergency() && isAdmin) {
                editWorkspace.setVisible(true);
            }
            if (workspace.isEmergency()){
                menu.findItem(R.id.action_mute_workspace).setVisible(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items not handled here, including safety settings, fall through to the superclass and
        // return its result.
        switch (item.getItemId()) {
            case R.id.action_members:
                presenter.showWorkspaceMembers();
                return true;
            case R.id.action_favorite:
                presenter.handleFavoriteWorkspaceClick();
                return true;
            case R.id.action_mute_workspace:
                presenter.handleMuteWorkspaceClick();
                return true;
            case R.id.action_edit_workspace:
                presenter.editWorkspace();
                return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker gets every activity result and reports a chosen image back through
        // onImageSelected, which passes it to the presenter.
        imagePicker.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading() {
        // Loading and content are swapped, so the two are never visible together.
        content.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    @Override
    public void addNewMessage(Message message) {
        // A null message is ignored. A new one goes to the start of the list with scrolling, then
        // the presenter's last message, if any, is re-bound through update so its row is redrawn.
        if (message != null) {
            messagesAdapter.addToStart(message, true);
            if (presenter.getLastMessage() != null) {
                messagesAdapter.update(presenter.getLastMessage());
            }
        }
    }

    @Override
    public void addMessage(Message message) {
        // Appended at the end without scrolling, the opposite side from new messages, which
        // addNewMessage puts at the start.
        messagesAdapter.addToEnd(Collections.singletonList(message), false);
    }

    @Override
    public void addMessages(List<Message> messages) {
        messagesAdapter.addToEnd(messages, false);
    }

    @Override
    public void addLastMessages(List<Message> messages) {
        // Walking from the last element back means the first element is inserted last and ends at
        // the start: for [a, b, c] the inserts are c, b, a, leaving a first, then b, then c.
        for (int i = messages.size() - 1; i >= 0; --i) {
            messagesAdapter.addToStart(messages.get(i), true);
        }
    }

    @Override
    public void setChatTitle(String title) {
        chatTitle.setText(title);
    }

    @Override
    public void setChatStatus(String status) {
        // Posting to the view's queue runs the update on the UI thread whatever thread the call
        // comes from.
        chatStatus.post(() -> {
            chatStatus.setVisibility(View.VISIBLE);
            chatStatus.setText(status);
        });
    }

    @Override
    public void updateOptionsMenu() {
        // getActivity is null once the fragment is detached, so the refresh is skipped then;
        // otherwise the menu is rebuilt through onCreateOptionsMenu with the current state.
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void setAdminMode() {
        isAdmin = true;
        updateOptionsMenu();
    }

    @Override
    public void deleteWorkspace(Workspace workspace) {
        // Closes the hosting activity if the fragment is still attached.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void showTopicExistAlert(String topic) {
        Activity activity = getActivity();
        if (activity != null) {
            ViewGroup notificationArea = activity.findViewById(R.id.notification_area);
            // The alert is inflated into the activity's notification area at most once: if a view
            // with that id is already there, nothing is added and its text is left as it was.
            if (notificationArea != null && notificationArea.findViewById(R.id.topic_exist_alert) == null) {
                getLayoutInflater().inflate(R.layout.topic_exist_alert, notificationArea, true);
                TextView topicExistAlert = notificationArea.findViewById(R.id.topic_exist_alert);
                topicExistAlert.setText(topic);
            }
        }
    }

    @Override
    public void hideTopicExistAlert() {
        Activity activity = getActivity();
        if (activity != null) {
            ViewGroup notificationArea = activity.findViewById(R.id.notification_area);
            if (notificationArea != null) {
                View topicExistAlert = notificationArea.findViewById(R.id.topic_exist_alert);
                if (topicExistAlert != null) {
                    notificationArea.removeView(topicExistAlert);
                }
            }
        }
    }

    @Override
    public void disableMessageInput() {
        // Shows the touch overlay and turns off the four action views; enableMessageInput reverses
        // this and also re-enables the round button, which this method leaves as it is.
        touchableOverlay.setVisibility(View.VISIBLE);
        photoAttach.setEnabled(false);
        voiceCallImv.setEnabled(false);
        videoCallImv.setEnabled(false);
        takePhotoImv.setEnabled(false);
    }

    @Override
    public void showDisabledVoiceAndVideoCallMessage() {
        String alertMessage = getResources().getString(R.string.disabled_call_text_from_paging);
        new AlertDialog.Builder(getContext())
                .setMessage(alertMessage)
                .setPositiveButton("OK", (dialogInterface, i) -> dialogInterface.cancel())
                .show();
    }

    public void showDiasbledPttMessage() {
        String alertMessage = getResources().getString(R.string.disabled_ptt_text);
        new AlertDialog.Builder(getContext())
                .setMessage(alertMessage)
                .setPositiveButton("OK", (dialogInterface, i) -> dialogInterface.cancel())
                .show();
    }

    private void showDisabledVoiceAndVideoMessageFromExternalDevice() {
        String alertMessage = getResources().getString(R.string.disabled_call_text_from_external_device_paging);
        new AlertDialog.Builder(getContext())
                .setMessage(alertMessage)
                .setPositiveButton("OK", (dialogInterface, i) -> dialogInterface.cancel())
                .show();
    }

    private void showDisabledPttMessageFromExternalDevice() {
        String alertMessage = getResources().getString(R.string.disabled_ptt_text_from_external_device);
        new AlertDialog.Builder(getContext())
                .setMessage(alertMessage)
                .setPositiveButton("OK", (dialogInterface, i) -> dialogInterface.cancel())
                .show();
    }

    @Override
    public void enableMessageInput() {
        touchableOverlay.setVisibility(View.GONE);
        photoAttach.setEnabled(true);
        voiceCallImv.setEnabled(true);
        videoCallImv.setEnabled(true);
        takePhotoImv.setEnabled(true);
        pttSendMessageBtn.setEnabled(true);
    }

    @Override
    public void freezePTTButton() {
        stopPTTButtonAnimation();
        stopTimer();
    }


    @Override
    public void startVoiceCall(User user) {
        // The call screen starts only after the record permission is granted. A plain denial does
        // nothing, and a permanent denial offers a dialog whose positive button opens the app's
        // settings.
        permissionsDispatcher.showRecordWithPermissionCheck(this, new PermissionsDispatcher.RecordPermissionsResultListener() {
            @Override
            public void onRecordNeverAskAgain() {
                String alertMessage = getResources().getString(R.string.microphone_permission_alert_text);
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.microphone_permission_alert_title)
                        .setMessage(alertMessage)
                        .setPositiveButton(R.string.settings, (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }

            @Override
            public void onRecordDenied() {

            }

            @Override
            public void onRecordGranted(boolean neverAskAgain) {
                Intent intent = new Intent(getContext(), VoiceCallActivity.class);
                intent.setAction("com.syrorio.behive.intent.action.MAKE_VOICE_CALL");
                intent.putExtra("com.syrorio.behive.intent.extra.USER", user);
                startActivity(intent);
            }
        });
    }

    @Override
    public void startGroupCall(Workspace workspace) {
        // Same permission flow as startVoiceCall, but the call screen gets the workspace and the
        // group-call action instead of a user.
        permissionsDispatcher.showRecordWithPermissionCheck(this, new PermissionsDispatcher.RecordPermissionsResultListener() {
            @Override
            public void onRecordNeverAskAgain() {
                String alertMessage = getResources().getString(R.string.microphone_permission_alert_text);
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.microphone_permission_alert_title)
                        .setMessage(alertMessage)
                        .setPositiveButton(R.string.settings, (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }

            @Override
            public void onRecordDenied() {

            }

            @Override
            public void onRecordGranted(boolean neverAskAgain) {
                Intent intent = new Intent(getContext(), VoiceCallActivity.class);
                intent.setAction("com.syrorio.behive.intent.action.MAKE_GROUP_CALL");
                intent.putExtra("com.syrorio.behive.intent.extra.WORKSPACE", workspace);
                startActivity(intent);
            }
        });
    }

    @Override
    public void startVideoCall(User user, ChatItem chatItem) {
        // Video needs both camera and microphone. When the dispatcher reports a missing one, only
        // the first is explained: the camera is checked first, so with both missing only the
        // camera dialog appears.
        permissionsDispatcher.showVideoCameraWithPermissionCheck(this, new PermissionsDispatcher.VideoPermissionResultListener() {
            @Override
            public void onVideoPermisssionNeeded(boolean isCameraGranted, boolean isAudioPermissionGranted) {
                if (!isCameraGranted) {
                    String alertMessage = getResources().getString(R.string.camera_permission_text);
                    new AlertDialog.Builder(getContext())
                            .setTitle(R.string.only_camera_permission_alert_title)
                            .setMessage(alertMessage)
                            .setPositiveButton(R.string.settings, (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                } else if (!isAudioPermissionGranted) {
                    String alertMessage = getResources().getString(R.string.microphone_permission_text);
                    new AlertDialog.Builder(getContext())
                            .setTitle(R.string.only_microphone_permission_alert_title)
                            .setMessage(alertMessage)
                            .setPositiveButton(R.string.settings, (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                }
            }

            @Override
            public void onVideoRecordNeverAskAgain() {
                String alertMessage = getResources().getString(R.string.video_call_permission_alert_text);
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.video_call_permission_alert_title)
                        .setMessage(alertMessage)
                        .setPositiveButton(R.string.settings, (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }

            @Override
            public void onVideoRecordDenied() {

            }

            @Override
            public void onVideoRecordGranted() {
                Intent intent = new Intent(getContext(), VideoCallActivity.class);
                intent.putExtra("com.syrorio.behive.intent.extra.USER", user);
                intent.putExtra("com.syrorio.behive.intent.extra.CHAT_ITEM", chatItem);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showConnectionLostAlert() {
        Activity activity = getActivity();
        if (activity != null) {
            ViewGroup notificationArea = activity.findViewById(R.id.notification_area);
            // Added at most once, like the topic alert; hideConnectionLostAlert removes it again
            // by id.
            if (notificationArea != null && notificationArea.findViewById(R.id.connection_lost_alert) == null) {
                getLayoutInflater().inflate(R.layout.connection_lost_alert, notificationArea, true);
            }
        }
    }

    @Override
    public void hideConnectionLostAlert() {
        Activity activity = getActivity();
        if (activity != null) {
            ViewGroup notificationArea = activity.findViewById(R.id.notification_area);
            if (notificationArea != null) {
                View connectionLostAlert = notificationArea.findViewById(R.id.connection_lost_alert);
                if (connectionLostAlert != null) {
                    notificationArea.removeView(connectionLostAlert);
                }
            }
        }
    }

    @Override
    public void resetPage() {
        // Builds a fresh adapter and attaches it, so every message shown so far is dropped and the
        // list refills only through later add calls and load-more pages.
        initAdapter();
    }


    @Override
    public void showUserLocationInfo(UserLocationInfo userLocationInfo) {
        UserLocationsActivity.showUserLocations(getContext(), userLocationInfo);
    }

    @Override
    public void showWorkspaceRoleRemovedMessage() {
        // Cannot be dismissed, so OK is the only way out and it finishes the activity;
        // showWorkspaceDeletedMessage uses the same text and behaviour.
        new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setMessage(R.string.removed_from_workspace_message)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    getActivity().finish();
                })
                .show();
    }

    @Override
    public void showWorkspaceDeletedMessage() {
        new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setMessage(R.string.removed_from_workspace_message)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    getActivity().finish();
                })
                .show();
    }

    @Override
    public void openUserProfile(User user) {
        // Added on top of the chat in the activity's container and put on the back stack, so Back
        // removes the profile and shows the chat again.
        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, UserProfileFragment.newInstance(user), UserProfileFragment.TAG)
                .addToBackStack(UserProfileFragment.TAG)
                .commit();
    }

    @Override
    public void openWorkspaceDetail(Workspace workspace) {
        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, WorkspaceDetailFragment.newInstance(workspace), WorkspaceDetailFragment.TAG)
                .addToBackStack(WorkspaceDetailFragment.TAG)
                .commit();
    }

    @Override
    public void showSendButton() {
        // The background and the mode flag change together, keeping the icon in step with what a
        // press of the button does.
        pttSendMessageBtn.setBackgroundResource(R.drawable.ic_send_message);
        isPttEnabled = false;
    }

    @Override
    public void showPttButton() {
        pttSendMessageBtn.setBackgroundResource(R.drawable.ic_ptt);
        isPttEnabled = true;
    }

    @Override
    public void startPTTButtonAnimation() {
        // Visibility and ripple state change together; freezePTTButton pairs
        // stopPTTButtonAnimation with stopTimer to reset the button's talking look.
        shapeRipple.setVisibility(View.VISIBLE);
        shapeRipple.startRipple();
    }

    @Override
    public void stopPTTButtonAnimation() {
        shapeRipple.setVisibility(View.INVISIBLE);
        shapeRipple.stopRipple();
    }

    @Override
    public void updateMessageList(int index) {
        // Redraws the whole list whatever index is passed.
        messagesAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.back)
    void onBackClicked() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @OnClick({R.id.user_avatar, R.id.chat_title})
    void onUserInfoClick() {

        // Without network the tap does nothing; otherwise the presenter opens the profile and the
        // keyboard is closed.
        if (!presenter.isNetworkAvailable()) {
            return;
        }

        presenter.openProfile();
        KeyboardUtil.hideKeyboard(input);
    }

    @OnClick(R.id.action_voice_call)
    void onVoiceCallClick() {
        if (isClickAllowed()) {

            // During an active paging session the call is never started: one of two messages
            // explains why, depending on which presenter rule applies, and if neither applies the
            // tap does nothing. Outside paging the presenter decides how to start the call.
            if (presenter.userHasActivePagingSession()) {
                if (presenter.disableCallDuringPaging()) {
                    showDisabledVoiceAndVideoCallMessage();
                } else if(presenter.disableCallsDuringExternalPaging()){
                    showDisabledVoiceAndVideoMessageFromExternalDevice();
                }
            } else {
                presenter.handleVoiceCallClick();
            }
        }
    }

    @OnClick(R.id.action_video_call)
    void onVideoCallClick() {
        if (isClickAllowed()) {

            // Same paging gate as onVoiceCallClick, with the video call as the fallback.
            if (presenter.userHasActivePagingSession()) {
                if (presenter.disableCallDuringPaging()) {
                    showDisabledVoiceAndVideoCallMessage();
                } else if (presenter.disableCallsDuringExternalPaging()) {
                    showDisabledVoiceAndVideoMessageFromExternalDevice();
                }
            } else {
                presenter.handleVideoCallClick();
            }
        }
    }

    @OnClick(R.id.photo_attachment)
    void photoAttachmentClick() {
        if (isClickAllowed()) {
            // Gallery flow: permission check, then onPermissionsGranted opens the picker, the
            // result comes back through onActivityResult, and onImageSelected sends the image.
            permissionsDispatcher.showPickedImagePermissionCheck(this);
        }
    }

    @OnClick(R.id.action_open_camera)
    void cameraAttachmentClick() {
        if (isClickAllowed()) {
            // The fragment is both requester and listener here; a grant lands in onCameraGranted,
            // which opens the camera picker.
            permissionsDispatcher.showCameraWithPermissionCheck(this,this);
        }
    }

    @OnTextChanged(R.id.text_input)
    void onInputChange(CharSequence charSequence) {
        // Every edit reports the full text to the presenter, including the clear that follows a
        // send.
        presenter.handleTextChange(charSequence.toString());
    }

    private void initChatItem(ChatItem chatItem) {
        presenter.setChatItem(chatItem);
    }

    private void sendMessage(CharSequence input) {
        presenter.sendTextMessage(input.toString());
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initAdapter() {
        // Content types: 3 = voice, 7 = panic, 8 = call history, 10 = emergency alert
        BehiveMessageHolders.ContentChecker<Message> checker = new BehiveMessageHolders.ContentChecker<Message>() {
            @Override
            public boolean hasContentFor(Message message, byte type) {
                // Decides which registered content type a message belongs to: each of the four
                // listed message types matches exactly one byte, and every other type matches
                // none.
                switch (message.getType()) {
                    case AUDIO:
                        return type == 3;
                    case SOS:
                        return type == 7;
                    case CALL_HISTORY:
                        return type == 8;
                    case EMERGENCY_ALERT:
                        return type == 10;
                    default:
                        return false;
                }
            }
        };
        // Incoming voice, text and image rows use workspace layouts when the presenter holds a
        // workspace, while outgoing layouts are the same for both chat kinds; emergency alerts use
        // one holder class in both directions with separate layouts.
        BehiveMessageHolders holdersConfig = new BehiveMessageHolders(presenter.getCurrentUser())
                .registerContentType((byte) 3, IncomingVoiceMessageViewHolder.class, presenter.getWorkspace() == null ? R.layout.item_custom_incoming_voice_message : R.layout.item_custom_incoming_workspace_voice_message,
                        OutgoingVoiceMessageViewHolder.class, R.layout.item_custom_outgoing_voice_message, checker)
                .registerContentType((byte) 7, IncomingPanicMessageViewHolder.class, R.layout.item_custom_incoming_panic_message,
                        OutgoingPanicMessageViewHolder.class, R.layout.item_custom_outgoing_panic_message, checker)
                .registerContentType((byte) 8, IncomingCallHistoryMessageViewHolder.class, R.layout.item_custom_incoming_call_history_message,
                        OutgoingCallHistoryMessageViewHolder.class, R.layout.item_custom_outgoing_call_history_message, checker)
                .registerContentType((byte) 10, EmergencyAlertMessageViewHolder.class, R.layout.item_custom_incoming_emergency_alert_message,
                        EmergencyAlertMessageViewHolder.class, R.layout.item_custom_outgoing_emergency_alert_message, checker)
                .setIncomingTextConfig(CustomIncomingTextMessageViewHolder.class, presenter.getWorkspace() == null ? R.layout.item_custom_incoming_text_message : R.layout.item_custom_incoming_workspace_text_message)
                .setOutcomingTextConfig(CustomOutgoingTextMessageViewHolder.class, R.layout.item_custom_outgoing_text_message)
                .setIncomingImageConfig(CustomIncomingImageMessageViewHolder.class, presenter.getWorkspace() == null ? R.layout.item_custom_incoming_image_message : R.layout.item_custom_incoming_workspace_image_message)
                .setOutcomingImageConfig(CustomOutgoingImageMessageViewHolder.class, R.layout.item_custom_outgoing_image_message)
                .setDateHeaderLayout(R.layout.item_date_header_messages);
        // The adapter tells incoming from outgoing rows by the current user id and loads images
        // through the loader built in onCreate; this fragment receives its load-more calls.
        messagesAdapter = new MessagesListAdapter<>(presenter.getCurrentUserId(), holdersConfig, imageLoader, getContext());
        messagesAdapter.setLoadMoreListener(this);
        messagesList.setAdapter(messagesAdapter);
        // Headers name today and yesterday. Other dates in the current year show the weekday when
        // they share the current month and their day of month is less than 7 below today's, and
        // the full month, day and year otherwise: on the 20th, the 15th gives 20 - 15 = 5, under
        // 7, so a weekday; the 10th gives 10, so the full date.
        messagesAdapter.setDateHeadersFormatter(date -> {
            if (DateFormatter.isToday(date)) {
                return getResources().getString(R.string.today);
            } else if (DateFormatter.isYesterday(date)) {
                return getResources().getString(R.string.date_header_yesterday);
            } else if (DateFormatter.isCurrentYear(date)) {
                Calendar dateCalendar = Calendar.getInstance();
                dateCalendar.setTime(date);
                Calendar sendCalendar = Calendar.getInstance();
                sendCalendar.setTime(new Date(System.currentTimeMillis()));
                int sendDate = sendCalendar.get(Calendar.DAY_OF_MONTH);
                int monthDate = dateCalendar.get(Calendar.DAY_OF_MONTH);
                if (sendCalendar.get(Calendar.MONTH) == dateCalendar.get(Calendar.MONTH) &&
                        (sendDate - monthDate < 7)) {
                    return new SimpleDateFormat("EEEE").format(date);
                } else {
                    return new SimpleDateFormat("MMMM dd, yyyy").format(date);
                }
            } else {
                return new SimpleDateFormat("MMMM dd, yyyy").format(date);
            }
        });

        // A photo opens full screen, guarded by isClickAllowed(). An SOS alert goes to the
        // presenter. Any other message only hides the keyboard.
        messagesAdapter.setOnMessageViewClickListener((view, message) -> {
            if (message.isPhotoMessage()) {
                if (isClickAllowed()) {
                    PhotoActivity.showPhotoScreen(getActivity(), message.getImageUrl());
                }
            } else if (message.isSosAlert()) {
                presenter.handleSosMessageClick(message);
            } else {
                KeyboardUtil.hideKeyboard(messagesList);
            }
        });

        // The like toggles on whether the current user id is in the message's liker list; the
        // local model changes at once and the list is redrawn, so the icon and count update
        // without waiting for the presenter.
        messagesAdapter.registerViewClickListener(R.id.imv_like, (view, message) -> {
            String userId = presenter.getCurrentUserId();
            if (message.getLikerIds().contains(userId)) {
                presenter.unLikeMessage(message.getId());
                message.removeLikedUserId(userId);
            } else {
                presenter.likeMessage(message.getId());
                message.addLikedUserId(userId);
            }
            messagesAdapter.notifyDataSetChanged();
        });

        // The like count opens the tab screen on tab 0 and the comment area on tab 1, both for
        // this message.
        messagesAdapter.registerViewClickListener(R.id.tv_like_count, (view, message) -> {
            openScreenAtIndex(0, message);
        });

        messagesAdapter.registerViewClickListener(R.id.comment_container, (view, message) -> {
            openScreenAtIndex(1, message);
        });

        // Avatar and initials behave alike: close the keyboard and open the sender's profile
        // through the presenter.
        messagesAdapter.registerViewClickListener(R.id.userAvatar, (view, Message) -> {
            KeyboardUtil.hideKeyboard(input);
            presenter.openUserProfile(Message.getSender());
        });

        messagesAdapter.registerViewClickListener(R.id.initial_tv, (view, Message) -> {
            KeyboardUtil.hideKeyboard(input);
            presenter.openUserProfile(Message.getSender());
        });
        // Touches on the list go to the gesture detector, whose SingleTap listener hides the
        // keyboard on a tap.
        messagesList.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }

    /**
     * With no fragment under the tag, the new one is added to the container and put on the back
     * stack. Otherwise every fragment in the manager is hidden and the existing one shown,
     * committed at once; the fragment passed in is not attached then and no back-stack entry is
     * made.
     */
    private void openFragment(Fragment fragment,FragmentManager manager,String tag) {

        FragmentTransaction transaction = manager.beginTransaction();
        Fragment existingFragment = manager.findFragmentByTag(tag);
        if (existingFragment == null) {
            transaction.add(R.id.container, fragment, tag)
                    .addToBackStack(null).commit();
        } else {
            List<Fragment> fragmentList = manager.getFragments();
            for (Fragment fr:fragmentList) {
                if (fr != null) {
                    transaction.hide(fr);
                }
            }
            transaction.show(existingFragment);
            transaction.commitNow();

        }
    }
    private class SingleTap extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            KeyboardUtil.hideKeyboard(messagesList);
            return true;
        }
    }

    /**
     * Index 0 and 1 both build a LikeCommentTabFragment for the message with that index as its
     * starting tab, under the same tag, so a later open finds an earlier one by that tag.
     */
    private void openScreenAtIndex(int index, Message message) {
        BaseFragment fragment = ChatFragment.newInstance();
        String tag = null;
        switch (index) {

            case 0:
                fragment = LikeCommentTabFragment.newInstance(index, message.getId());
                tag = LikeCommentTabFragment.TAG;
                break;

            case 1:
                fragment = LikeCommentTabFragment.newInstance(index, message.getId());
                tag = LikeCommentTabFragment.TAG;
                break;

        }

        if (getFragmentManager() != null)
            openFragment(fragment, getFragmentManager(), tag);

    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // The presenter is asked for the next page without the adapter's page and count figures.
        presenter.loadNextPage();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the dispatcher can route the result to whichever listener made the request.
        permissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws existing rows and asks the presenter to reload user data each time the screen
        // comes back to the foreground.
        messagesAdapter.notifyDataSetChanged();
        presenter.getUserData();
    }

    @Override
    public void onDestroyView() {
        // Without this the timer would keep ticking and writing to the timer view after the views
        // are gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPermissionsNeverAskAgain() {
        // The app name is put in front of the message text with a space between.
        String appName = getResources().getString(R.string.app_name);
        String alertMessage = getResources().getString(R.string.gallery_permission_alert_text);
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.gallery_permission_alert_title)
                .setMessage(appName + " " + alertMessage)
                .setPositiveButton(R.string.settings, (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onPermissionsDenied() {

    }

    @Override
    public void onPermissionsGranted() {
        // Reached from the gallery permission flow started in photoAttachmentClick.
        imagePicker.pickImageFromGallery(this);
    }

    @Override
    public void onCameraPermissionsGranted() {
        // onCameraPermissionsGranted and onCameraGranted both open the camera picker.
        imagePicker.pickImageFromCamera(this);
    }

    @Override
    public void onImageSelected(Uri uri) {
        presenter.sendImage(uri);
    }

    /**
     * Fragment-level record callbacks; the call and PTT flows pass their own inline listeners, and
     * a grant here starts nothing.
     */
    @Override
    public void onRecordNeverAskAgain() {
        String alertMessage = getResources().getString(R.string.microphone_permission_alert_text);
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.microphone_permission_alert_title)
                .setMessage(alertMessage)
                .setPositiveButton(R.string.settings, (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onRecordDenied() {

    }

    @Override
    public void onRecordGranted(boolean neverAskAgain) {

    }

    private void sendMessage() {
        // Whitespace-only text is not sent: "   " trims to length 0 and returns. Otherwise the
        // untrimmed text goes to the presenter and the box is cleared, which fires onInputChange
        // with an empty string.
        if (input.getText().toString().trim().length() == 0) {
            return;
        }
        sendMessage(input.getText().toString());
        input.setText("");
    }

    @Override
    public void startTimer() {
        // The text box is hidden but keeps its layout space while the timer shows in its place.
        input.setVisibility(View.INVISIBLE);
        timer.setVisibility(View.VISIBLE);

        // Cancelling the previous timer keeps two timers from writing to the same view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        timer.setText("00:00");
        // Counting down from Long.MAX_VALUE once a second practically never finishes; onTick gets
        // the time left, so MAX minus it is the time elapsed. After 65,000 ms, sec = 65 % 60 = 5
        // and min = 1, shown as 01:05; minutes are taken modulo 60, so only minutes and seconds
        // within the hour appear.
        countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            @Override
            public void onTick(long startTime) {
                long interval = Long.MAX_VALUE - startTime;
                long sec = (interval / 1000) % 60;
                long min = (interval / (60 * 1000)) % 60;
                long hour = (interval / (3600 * 1000)) % 60;
                timer.setText(String.format("%02d:%02d", min, sec));
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    @Override
    public void stopTimer() {
        // Restores and focuses the text box, then cancels and drops the timer so the next
        // startTimer makes a fresh one.
        timer.setVisibility(View.GONE);
        input.setVisibility(View.VISIBLE);
        input.setFocusableInTouchMode(true);
        input.requestFocus();

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }


    public static ChatFragment newInstance() {
        return new ChatFragment();
    }

    /**
     * Each factory stores exactly one argument, matching one of the three branches in onCreate.
     */
    public static ChatFragment newInstance(ChatItem chatItem) {
        Bundle arg = new Bundle();
        arg.putParcelable(ARG_CHAT_ITEM, chatItem);
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.setArguments(arg);
        return chatFragment;
    }

    public static ChatFragment newInstance(String userId) {
        Bundle arg = new Bundle();
        arg.putString(ARG_USER_ID, userId);
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.setArguments(arg);
        return chatFragment;
    }

    public static ChatFragment newInstance(Workspace workspace) {
        Bundle arg = new Bundle();
        arg.putParcelable(ARG_WORKSPACE, workspace);
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.setArguments(arg);
        return chatFragment;
    }

    @Override
    public void onCameraNeverAskAgain() {
        ChatFragment.this.showCameraPermissionNeverAskAgaianAlert();
    }

    @Override
    public void onCameraGranted() {
        imagePicker.pickImageFromCamera(this);
    }

    @Override
    public void onCameraPermisssionNeeded(boolean isStorageGranted, boolean isCameraGranted) {
        // With both missing, only the storage dialog appears, since storage is checked first.
        if (!isStorageGranted) {
            String alertMessage = getResources().getString(R.string.gallery_permission_alert_text);
            String appName = getResources().getString(R.string.app_name);
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.only_storage_needed_alert_title)
                    .setMessage(appName + " " + alertMessage)
                    .setPositiveButton(R.string.settings, (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else if (!isCameraGranted) {
            String alertMessage = getResources().getString(R.string.camera_permission_alert_text);
            String appName = getResources().getString(R.string.app_name);
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.only_camera_permission_alert_title)
                    .setMessage(appName + " " + alertMessage)
                    .setPositiveButton(R.string.settings, (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    private void showCameraPermissionNeverAskAgaianAlert() {
        String alertMessage = getResources().getString(R.string.camera_and_storage_permission_alert_text);
        String appName = getResources().getString(R.string.app_name);
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.video_call_permission_alert_title)
                .setMessage(appName + " " + alertMessage)
                .setPositiveButton(R.string.settings, (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onCameraDenied() {

    }

    @Override
    public void onItemPressed(View v) {
        // Acts only on the round button and only with network. In push-to-talk mode a press just
        // plays a short grow-and-shrink animation with a vibration, and talking begins on long
        // press; in send mode a press sends the typed text.
        if (v.getId() == R.id.fab) {
            if (presenter.isNetworkAvailable()) {
                if (isPttEnabled) {
                    scaleAnimate(pttSendMessageBtn);
                } else {
                    Log.d(TAG, "onItemPressed: ");
                    sendMessage();
                }
            }

        }
    }

    @Override
    public void onItemReleased(View v) {
        if (v.getId() == R.id.fab) {
            Log.d(TAG, "onItemReleased: ");
            // The held flag is cleared before any early return so a pending grant no longer starts
            // talking. When the external-device paging rule applies, the presenter's cancel is
            // skipped.
            isPttHeld = false;
            if (presenter.userHasActivePagingSession() && presenter.disableCallsDuringExternalPaging()) {
                return;
            }
            presenter.handlePttButtonCancel();
        }
    }

    @Override
    public void onItemLongPressed(View v) {
        if (v.getId() == R.id.fab) {
            // An active paging session blocks push-to-talk and explains why, or does nothing if
            // neither rule applies, just as the call clicks do.
            if (presenter.userHasActivePagingSession()) {
                if (presenter.disableCallDuringPaging()) {
                    showDiasbledPttMessage();
                } else if (presenter.disableCallsDuringExternalPaging()) {
                    showDisabledPttMessageFromExternalDevice();
                }
            } else {
                if (isPttEnabled) {
                    // Without the microphone permission the button's ripple and timer are reset
                    // before the request is made.
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        freezePTTButton();
                    }
                    isPttHeld = true;
                    permissionsDispatcher.showRecordWithPermissionCheck(this, new PermissionsDispatcher.RecordPermissionsResultListener() {
                        @Override
                        public void onRecordNeverAskAgain() {
                            String alertMessage = getResources().getString(R.string.microphone_permission_alert_text);
                            new AlertDialog.Builder(getContext())
                                    .setTitle(R.string.microphone_permission_alert_title)
                                    .setMessage(alertMessage)
                                    .setPositiveButton(R.string.settings, (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                                    .setNegativeButton(R.string.cancel, null)
                                    .show();
                        }

                        @Override
                        public void onRecordDenied() {

                        }

                        @Override
                        public void onRecordGranted(boolean neverAskAgain) {
                            // A grant after the button was released starts nothing.
                            if (!isPttHeld) {
                                return;
                            }
                            presenter.handlePttButtonPress();
                        }
                    });
                }
            }
        }
    }

    /**
     * Holds the animation from the latest press; scaleAnimate replaces it each time.
     */
    private ScaleAnimation animation;

    private void scaleAnimate(View v) {
        long duration = 150;
        // Grows to 120% around the view's centre over 150 ms, then repeats once in reverse, so a
        // press takes 300 ms in all and ends at normal size; the vibration lasts the same 150 ms
        // as the first half.
        animation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        animation.setDuration(duration);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);

        // VibrationEffect is available from API 26; older devices use the overload taking
        // milliseconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            //deprecated in API 26
            ((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(duration);
        }

        v.startAnimation(animation);
    }
}
