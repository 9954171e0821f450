/*
 * Shows one member's profile and the actions on it: voice and video calls, chat, push-to-talk,
 * favorites, changing role, adding workspaces and removing the member. newInstance puts the User
 * parcel into the arguments, and onViewCreated reads it back, hands it to the presenter and draws
 * the header and contact rows. Clicks and touches go to UserProfilePresenter, and the
 * UserProfileView callbacks here switch progress views, enable or disable controls, set role and
 * workspace text, open other screens, and run the push-to-talk ripple and elapsed-time label.
 * Microphone and camera access go through PermissionsDispatcher, injected in onCreate. The
 * presenter itself comes from provideUserProfilePresenter through the generated binder.
 */
package com.syrorio.behive.ui.managemembers.userprofile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.user.UserType;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.res.BranchRole;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.conversation.call.VideoCallActivity;
import com.syrorio.behive.ui.conversation.call.VoiceCallActivity;
import com.syrorio.behive.ui.conversation.chat.ChatActivity;
import com.syrorio.behive.ui.conversation.chat.PttTouchListener;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceFragment;
import com.syrorio.behive.util.Dimens;
import com.syrorio.behive.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cocosw.bottomsheet.BottomSheet;
import com.rodolfonavalon.shaperipplelibrary.ShapeRipple;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The class is also a listener in three places: the role popup reports to onMenuItemClick, the PTT
 * touch listener calls the onItem methods, and initPttAudioPermission passes this instance to the
 * dispatcher so the onRecord methods at the end get its result.
 */
public class UserProfileFragment extends BaseFragment implements UserProfileView,
        PopupMenu.OnMenuItemClickListener,
        PermissionsDispatcher.RecordPermissionsResultListener, PttTouchListener.ItemTouchListener {

    public static final String TAG = "UserProfileFragment";

    /**
     * Request code handed to the add-workspace screen by both branches of openAddWorkspaceScreen.
     */
    public static final int REQUEST_CODE = 18;

    /**
     * Bundle key under which newInstance stores the User and onViewCreated reads it back.
     */
    private static final String USER_PROFILE_KEY = "user_profile_key";

    @BindView(R.id.loading_view)
    ProgressBar loadingView;

    @BindView(R.id.content)
    ViewGroup content;

    @BindView(R.id.username_tv)
    TextView usernameTv;

    @BindView(R.id.email_tv)
    TextView emailTv;

    @BindView(R.id.phone_tv)
    TextView phoneTv;

    @BindView(R.id.workspace_tv)
    TextView workspaceTv;

    @BindView(R.id.role_tv)
    TextView roleTv;

    /**
     * Bound to the menu icon. Its click opens the bottom sheet, and deletion there still needs the
     * confirmation built in createDeleteDialogAlert.
     */
    @BindView(R.id.menu)
    ImageView deleteBt;

    @BindView(R.id.add_workspace_img)
    ImageView addImg;

    @BindView(R.id.add_progress)
    ProgressBar addProgress;

    @BindView(R.id.fav_progress)
    ProgressBar favProgress;

    @BindView(R.id.edit_role_img)
    ImageView editRoleImg;

    @BindView(R.id.voice_call_img)
    Button voiceCallButton;

    @BindView(R.id.video_call_img)
    Button videoCallButton;

    @BindView(R.id.message_img)
    Button openChatButton;

    @BindView(R.id.star_img)
    Button starImg;

    @BindView(R.id.role_fl)
    FrameLayout roleFl;

    @BindView(R.id.add_workspace_fl)
    FrameLayout workspaceFl;

    @BindView(R.id.initial_tv)
    TextView initialTv;

    @BindView(R.id.avatar_img)
    CircleImageView avatarImg;

    @BindView(R.id.back)
    View backButton;

    @BindView(R.id.full_name)
    TextView fullNameTv;

    /**
     * Shown together with addProgress while a favorite change is pending, from onFavoriteClicked,
     * and hidden again by hideAddProgress.
     */
    @BindView(R.id.favorite_tv)
    Button favoriteTv;

    /**
     * Push-to-talk button. Its touches arrive through the PttTouchListener set in onViewCreated,
     * not through an OnClick handler.
     */
    @BindView(R.id.fab)
    Button pttButton;

    /**
     * Title text that startTimer replaces with the timer label and stopTimer brings back.
     */
    @BindView(R.id.user_profile)
    TextView userProfile;

    /**
     * Last remove-member confirmation, kept so onDestroy can dismiss it if it is still showing.
     */
    private AlertDialog deleteDialog;

    /**
     * The User has to be Parcelable; it travels in the arguments bundle, which the framework keeps
     * when it recreates the fragment.
     */
    public static UserProfileFragment newInstance(User user) {
        UserProfileFragment fragment = new UserProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(USER_PROFILE_KEY, user);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Assigned by the generated binder with the instance from provideUserProfilePresenter;
     * package-private so that binder can write it.
     */
    @InjectPresenter
    UserProfilePresenter presenter;

    /**
     * Injected in onCreate. All permission requests and the settings shortcut on this screen go
     * through it.
     */
    @Inject
    PermissionsDispatcher permissionsDispatcher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before anything reads permissionsDispatcher, which the PTT listener installed
        // in onViewCreated and the click handlers use later.
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_user_profile, container, false);
    }

    /**
     * The lint suppression covers the raw touch listener set on the PTT button below.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();

        // Without arguments neither the presenter nor the header is set up, but the progress tint
        // and PTT listener still are.
        if (args != null) {
            User user = args.getParcelable(USER_PROFILE_KEY);
            // The presenter gets the same parcel that initViews then draws from.
            presenter.initUser(user);
            initViews(user);
        }

        // MULTIPLY with white leaves the drawable's colors as they are, since each channel is
        // multiplied by 1.
        addProgress.getIndeterminateDrawable().setColorFilter(Color.WHITE,
                PorterDuff.Mode.MULTIPLY);

        // PttTouchListener reports presses, long presses and releases to the ItemTouchListener
        // methods at the end of this class.
        pttButton.setOnTouchListener(new PttTouchListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result also goes to the dispatcher, so the listeners passed to its permission
        // checks in this class can be answered.
        permissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Email and phone rows are hidden when the user's value-or-placeholder text is blank. The
     * avatar check is made on getAvatar, while the image is loaded from getAvatarUrl.
     */
    private void initViews(User user) {
        fullNameTv.setText(user.getFullName());
        usernameTv.setText(user.getUserName());
        setEmailText(user.getEmailOrPlaceHolderText());
        setPhoneText(user.getPhoneNumberOrPlaceHolderText());

        // Only a string that StringUtil accepts as a URL shows the image view; anything else falls
        // back to the initials text.
        if (StringUtil.isValidUrl(user.getAvatar())) {
            initialTv.setVisibility(View.GONE);
            avatarImg.setVisibility(View.VISIBLE);
            loadImage(user.getAvatarUrl());
        } else {
            initialTv.setVisibility(View.VISIBLE);
            avatarImg.setVisibility(View.GONE);

            // Initials are the first letters of name and last name, uppercased; "ann" and "lee"
            // give "AL". An empty name adds no letter.
            initialTv.setText(
                    (user.getName().isEmpty() ? "" : String.valueOf(user.getName().charAt(0)).toUpperCase()) +
                            (user.getLastName().isEmpty() ? "" : String.valueOf(user.getLastName().charAt(0)).toUpperCase())
            );
        }
    }

    /**
     * Shown from onItemLongPressed when the member has an active paging session and the presenter
     * disables calls during paging. OK only cancels the dialog.
     */
    public void showDiasbledPttMessage() {
        String message = getResources().getString(R.string.disabled_ptt_text);

        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton("OK", (dialog, id) -> dialog.cancel())
                .show();
    }

    /**
     * Shown from onViewClicked for a voice or video click when paging is active and only the
     * external-paging rule applies.
     */
    public void showDisabledVoiceAndVideoMessageFromExternalDevice() {
        String message = getResources().getString(R.string.disabled_call_text_from_external_device_paging);

        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton("OK", (dialog, id) -> dialog.cancel())
                .show();
    }

    /**
     * Long-press counterpart for push-to-talk when the external-paging rule blocks it.
     */
    public void showDisabledPttMessageFromExternalDevice() {
        String message = getResources().getString(R.string.disabled_ptt_text_from_external_device);

        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton("OK", (dialog, id) -> dialog.cancel())
                .show();
    }

    /**
     * The single override value makes a square of 110 dp converted to pixels. With both disk and
     * memory caching off, each call fetches the image from the URL again, and the placeholder
     * shows until it arrives.
     */
    private void loadImage(String url) {
        RequestOptions options = new RequestOptions()
                .override(Dimens.dpToPx(110))
                .dontAnimate()
                .placeholder(R.drawable.ic_empty_user)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop();

        Glide.with(this)
                .load(url)
                .apply(options)
                .into(avatarImg);
    }

    /**
     * Builds "Email: value" with one color span on the label and one on the value, with an
     * unstyled space between. Blank input hides the row and returns.
     */
    private void setEmailText(String email) {
        if (StringUtil.isBlank(email)) {
            emailTv.setVisibility(View.GONE);
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();

        Spannable grayTitle = new SpannableString("Email:");
        // End index 6 is the length of "Email:", so the label is colored but the space appended
        // later is not.
        grayTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), 0, 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Spannable blueLink = new SpannableString(email);
        // The span covers the whole value, from 0 to its length.
        blueLink.setSpan(new ForegroundColorSpan(Color.parseColor("#9b9b9b")), 0, email.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(grayTitle);
        builder.append(" ");
        builder.append(blueLink);

        emailTv.setText(builder);
    }

    /**
     * Same layout as setEmailText, with "Phone:" as the label. Blank input hides the row.
     */
    private void setPhoneText(String phone) {
        if (StringUtil.isBlank(phone)) {
            phoneTv.setVisibility(View.GONE);
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();

        Spannable grayTitle = new SpannableString("Phone:");
        // "Phone:" is also six characters long, so 6 ends the span exactly at the colon.
        grayTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), 0, 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Spannable blueLink = new SpannableString(phone);
        blueLink.setSpan(new ForegroundColorSpan(Color.parseColor("#9b9b9b")), 0, phone.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(grayTitle);
        builder.append(" ");
        builder.append(blueLink);

        phoneTv.setText(builder);
    }

    /**
     * Besides writing the role text, it shows the star again and hides favProgress.
     */
    @Override
    public void setUserRoleText(String role) {
        starImg.setVisibility(View.VISIBLE);
        favProgress.setVisibility(View.GONE);

        SpannableStringBuilder builder = new SpannableStringBuilder();

        Spannable grayTitle = new SpannableString("User role:");
        // 10 is the length of "User role:".
        grayTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), 0, 10,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Spannable blueLink = new SpannableString(role);
        blueLink.setSpan(new ForegroundColorSpan(Color.parseColor("#9b9b9b")), 0, role.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(grayTitle);
        builder.append(" ");
        builder.append(blueLink);

        roleTv.setText(builder);
    }

    /**
     * Same as the one-argument version except that the label takes the given color.
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    @Override
    public void setUserRoleText(String role, String colorHex) {
        starImg.setVisibility(View.VISIBLE);
        favProgress.setVisibility(View.GONE);

        SpannableStringBuilder builder = new SpannableStringBuilder();

        Spannable grayTitle = new SpannableString("User role:");
        grayTitle.setSpan(new ForegroundColorSpan(Color.parseColor(colorHex)), 0, 10,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Spannable blueLink = new SpannableString(role);
        blueLink.setSpan(new ForegroundColorSpan(Color.parseColor("#9b9b9b")), 0, role.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(grayTitle);
        builder.append(" ");
        builder.append(blueLink);

        roleTv.setText(builder);
    }

    /**
     * The call screen opens only after the dispatcher reports the record permission, and it
     * receives the user and an explicit action string. Unlike the fragment's own onRecordGranted,
     * this listener opens the screen even when temporarilyDenied is true.
     */
    @Override
    public void startVoiceCall(User user) {
        permissionsDispatcher.showRecordWithPermissionCheck(this, new PermissionsDispatcher.RecordPermissionsResultListener() {
            @Override
            public void onRecordGranted(boolean temporarilyDenied) {
                Intent intent = new Intent(getContext(), VoiceCallActivity.class);
                intent.setAction("com.syrorio.behive.intent.action.MAKE_VOICE_CALL");
                intent.putExtra("com.syrorio.behive.intent.extra.USER", user);

                startActivity(intent);
            }

            @Override
            public void onRecordDenied() {

            }

            // Once the user has chosen never to be asked again, the app settings page is the only
            // way to grant the microphone, and the positive button opens it.
            @Override
            public void onRecordNeverAskAgain() {
                String message = getResources().getString(R.string.microphone_permission_alert_text);

                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.microphone_permission_alert_title)
                        .setMessage(message)
                        .setPositiveButton(R.string.settings, (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        });
    }

    /**
     * No permission check is made here. In onViewClicked, the video path asks the dispatcher for
     * camera access before handleVideoCallClick runs.
     */
    @Override
    public void startVideoCall(User user, ChatItem chatItem) {
        Intent intent = new Intent(getContext(), VideoCallActivity.class);
        intent.putExtra("com.syrorio.behive.intent.extra.USER", user);
        intent.putExtra("com.syrorio.behive.intent.extra.CHAT_ITEM", chatItem);
        startActivity(intent);
    }

    /**
     * Set only while the elapsed-time label runs. startTimer replaces it, and stopTimer and
     * onDestroyView cancel it and set it to null.
     */
    private CountDownTimer countDownTimer;

    @BindView(R.id.circular_ripple)
    ShapeRipple shapeRipple;

    @BindView(R.id.timer)
    TextView timer;

    /**
     * Stops the ripple and the timer together. This class calls it when RECORD_AUDIO is not yet
     * granted at press time.
     */
    @Override
    public void freezePTTButton() {
        stopPTTButtonAnimation();
        stopTimer();
    }

    @Override
    public void startPTTButtonAnimation() {
        // The ripple is made visible before it starts. stopPTTButtonAnimation reverses both steps
        // and uses INVISIBLE, so the view keeps its layout space.
        shapeRipple.setVisibility(View.VISIBLE);
        shapeRipple.startRipple();
    }

    @Override
    public void stopPTTButtonAnimation() {
        shapeRipple.setVisibility(View.INVISIBLE);
        shapeRipple.stopRipple();
    }

    /**
     * Counts up, not down. The CountDownTimer runs for Long.MAX_VALUE ms and so never finishes in
     * practice, and each one-second tick works out the elapsed time from how much of that span has
     * been used.
     */
    @Override
    public void startTimer() {
        userProfile.setVisibility(View.GONE);
        timer.setVisibility(View.VISIBLE);
        // Cancelling an earlier timer stops two timers from writing to the same label when
        // startTimer is called twice in a row.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Resets the label before the first tick writes to it.
        timer.setText("00:00");
        countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Elapsed ms is Long.MAX_VALUE minus millisUntilFinished. After 75 000 ms that is
                // 75 s, giving seconds 15 and minutes 1, so the label reads 01:15. Because of % 60
                // the minutes go back to 00 after 59:59.
                long seconds = ((Long.MAX_VALUE - millisUntilFinished) / 1000) % 60;
                long minutes = ((Long.MAX_VALUE - millisUntilFinished) / 1000 / 60) % 60;
                long hours = ((Long.MAX_VALUE - millisUntilFinished) / 1000 / 60 / 60) % 60;

                // Skips the write when the timer view field is not set.
                if (timer != null) {
                    timer.setText(String.format("%02d:%02d", minutes, seconds));
                }
            }

            @Override
            public void onFinish() {

            }
        };

        countDownTimer.start();
    }

    /**
     * Works with no timer running: the views are always swapped back, and the cancel is skipped
     * when the field is null.
     */
    @Override
    public void stopTimer() {
        timer.setVisibility(View.GONE);
        userProfile.setVisibility(View.VISIBLE);

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Kept as fields because the delayed removal posted in showLimitIsFullNotification reads them
     * when it runs, not when it is posted.
     */
    private ViewGroup notificationArea;
    private TextView limitedFavoriteTv;

    /**
     * Puts the alert into the host activity's shared notification_area, not into this fragment's
     * layout, so it stays there until hideTopicExistAlert removes it. Nothing happens without an
     * activity or without that area.
     */
    @Override
    public void showTopicExistAlert(String alertText) {
        Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }

        ViewGroup notificationArea = activity.findViewById(R.id.notification_area);

        if (notificationArea != null) {
            // If this is already visible don't create another one
            if (notificationArea.findViewById(R.id.topic_exist_alert) != null) {
                return;
            }

            // attachToRoot true adds the inflated view to the area at once, which is why the next
            // lookup finds it by id.
            getLayoutInflater().inflate(R.layout.topic_exist_alert, notificationArea, true);

            TextView topicExistAlert = notificationArea.findViewById(R.id.topic_exist_alert);
            topicExistAlert.setText(alertText);
        }
    }

    /**
     * Removes only the topic alert and leaves any other notification in the area where it is.
     */
    @Override
    public void hideTopicExistAlert() {
        Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }

        ViewGroup notificationArea = activity.findViewById(R.id.notification_area);

        if (notificationArea != null) {
            View topicExistAlert = notificationArea.findViewById(R.id.topic_exist_alert);
            if (topicExistAlert != null) {
                notificationArea.removeView(topicExistAlert);
            }
        }
    }

    /**
     * Disables chat, both call buttons and the star, and grays their text. The PTT button only
     * gets the gray text here; disableScreenActions changes whether it is enabled.
     */
    @Override
    public void disableUserActions() {
        openChatButton.setEnabled(false);
        voiceCallButton.setEnabled(false);
        videoCallButton.setEnabled(false);
        starImg.setClickable(false);
        starImg.setEnabled(false);

        openChatButton.setTextColor(Color.parseColor("#9b9b9b"));
        voiceCallButton.setTextColor(Color.parseColor("#9b9b9b"));
        videoCallButton.setTextColor(Color.parseColor("#9b9b9b"));
        pttButton.setTextColor(Color.parseColor("#9b9b9b"));
        starImg.setTextColor(Color.parseColor("#9b9b9b"));
    }

    /**
     * Mirror of disableUserActions, using the normal text color.
     */
    @Override
    public void enableUserActions() {
        openChatButton.setEnabled(true);
        voiceCallButton.setEnabled(true);
        videoCallButton.setEnabled(true);
        starImg.setClickable(true);
        starImg.setEnabled(true);

        openChatButton.setTextColor(Color.parseColor("#848a91"));
        voiceCallButton.setTextColor(Color.parseColor("#848a91"));
        videoCallButton.setTextColor(Color.parseColor("#848a91"));
        pttButton.setTextColor(Color.parseColor("#848a91"));
        starImg.setTextColor(Color.parseColor("#848a91"));
    }

    /**
     * Unlike the topic alert, this first clears everything already in notification_area, then
     * shows a message that removes itself after 2000 ms.
     */
    @Override
    public void showLimitIsFullNotification() {

        Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }

        // The result is stored in the field, not a local, so the delayed removal below works on
        // this same area.
        notificationArea = activity.findViewById(R.id.notification_area);

        if (notificationArea != null) {

            // If this is already visible don't create another one
            if (notificationArea.findViewById(R.id.fav_limit) != null) {
                return;
            }

            notificationArea.removeAllViews();

            getLayoutInflater().inflate(R.layout.favorite_limit_layout, notificationArea, true);

            limitedFavoriteTv = notificationArea.findViewById(R.id.fav_limit);

            limitedFavoriteTv.setText("You reached the limit of 10 favorites");

            // postDelayed runs the removal on the UI thread after 2 s. It reads both fields at
            // that moment, so it removes whatever view they refer to by then.
            limitedFavoriteTv.postDelayed(() -> notificationArea.removeView(limitedFavoriteTv), 2000);
        }
    }

    /**
     * Locks the menu icon, the workspace and role rows, back and PTT, then the user actions.
     * enableScreenActions undoes the same calls.
     */
    @Override
    public void disableScreenActions() {

        deleteBt.setClickable(false);
        deleteBt.setEnabled(false);

        workspaceFl.setClickable(false);
        workspaceFl.setEnabled(false);

        roleFl.setClickable(false);
        roleFl.setEnabled(false);

        backButton.setClickable(false);
        backButton.setEnabled(false);

        pttButton.setEnabled(false);
        pttButton.setClickable(false);

        disableUserActions();
    }

    /**
     * Undoes disableScreenActions call for call, ending with enableUserActions.
     */
    @Override
    public void enableScreenActions() {

        deleteBt.setClickable(true);
        deleteBt.setEnabled(true);

        workspaceFl.setClickable(true);
        workspaceFl.setEnabled(true);

        roleFl.setClickable(true);
        roleFl.setEnabled(true);

        backButton.setClickable(true);
        backButton.setEnabled(true);

        pttButton.setEnabled(true);
        pttButton.setClickable(true);

        enableUserActions();
    }

    /**
     * Shown from onViewClicked when paging is active and the presenter disables calls during
     * paging.
     */
    @Override
    public void showDisabledVoiceAndVideoCallMessage() {
        String message = getResources().getString(R.string.disabled_call_text_from_paging);

        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton("OK", (dialog, id) -> dialog.cancel())
                .show();
    }

    /**
     * Here the label span ends at the label's own length instead of a literal, so editing the text
     * keeps the span correct.
     */
    private void setWorkspaceText(String workspaceText) {

        SpannableStringBuilder builder = new SpannableStringBuilder();

        Spannable grayTitle = new SpannableString("Workspaces:");
        grayTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), 0, "Workspaces:".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Spannable blueLink = new SpannableString(workspaceText);
        blueLink.setSpan(new ForegroundColorSpan(Color.parseColor("#9b9b9b")), 0, workspaceText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(grayTitle);
        builder.append(" ");
        builder.append(blueLink);

        workspaceTv.setText(builder);
    }

    /**
     * Called by the generated binder's providePresenter, so the instance comes from the MainTabs
     * component, which must already exist when this runs.
     */
    @ProvidePresenter
    UserProfilePresenter provideUserProfilePresenter() {
        return ComponentManager.getInstance().getMainTabsComponent().provideUserProfilePresenter();
    }

    /**
     * Dismisses the remove dialog first, so it is not left showing once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
        super.onDestroy();
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        back();
    }

    @OnClick(R.id.menu)
    public void onDeleteClicked() {
        openBottomSheetMenu();
    }

    /**
     * Only ADMIN and OWNER see the workspace text. USER and SUPERVISOR get an INVISIBLE row that
     * keeps its space, and any other value, null included, leaves the row as it is.
     */
    @Override
    public void showWorkspaceListText(String workspaces) {
        UserType userType = presenter.getUserType();

        if (userType == UserType.ADMIN || userType == UserType.OWNER) {
            setWorkspaceText(workspaces);
        } else if (userType == UserType.USER || userType == UserType.SUPERVISOR) {
            workspaceTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hands over to the activity's back handling. Nothing happens once the fragment has no
     * activity.
     */
    @Override
    public void back() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Inside MainTabsActivity the navigator opens the screen. Any other host must have an
     * R.id.container: the fragment is added there and put on the back stack under its tag, so back
     * returns here.
     */
    @Override
    public void openAddWorkspaceScreen(ArrayList<Workspace> workspaceList) {
        if (getActivity() instanceof MainTabsActivity) {
            ((MainTabsActivity) getActivity()).getNavigator()
                    .openAddWorkspaceScreen(REQUEST_CODE, workspaceList, true, true);
        } else {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container,
                            AddWorkspaceFragment.newInstance(REQUEST_CODE, false, workspaceList, true, true),
                            AddWorkspaceFragment.TAG)
                    .addToBackStack(AddWorkspaceFragment.TAG)
                    .commit();
        }
    }

    /**
     * The workspace row becomes clickable and shows its add icon whatever the flag is. Only
     * company admins also get the menu icon and a clickable role row.
     */
    @Override
    public void showCompanyAdminMod(boolean isCompanyAdmin) {
        addImg.setVisibility(View.VISIBLE);
        workspaceFl.setOnClickListener(view -> presenter.handleAddWorkspaceOpenAction());

        if (isCompanyAdmin) {
            deleteBt.setVisibility(View.VISIBLE);
            editRoleImg.setVisibility(View.VISIBLE);
            roleFl.setOnClickListener(view -> presenter.handleUserRoleAction());
        }
    }

    /**
     * Swaps the content for the spinner; hideProgress swaps them back in the opposite order.
     */
    @Override
    public void showProgress() {
        loadingView.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        content.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * The popup is anchored to the role text and reports to this fragment's onMenuItemClick. The
     * flags only enable or disable items, so all three always appear.
     */
    @Override
    public void showUserRoleMenu(boolean isCompanyAdminEnabled, boolean isTeamMemberEnabled,
                                 boolean isCompanySupervisorEnabled) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), roleTv);
        popupMenu.getMenuInflater().inflate(R.menu.user_role_context_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this);

        Menu menu = popupMenu.getMenu();
        menu.findItem(R.id.action_company_admin).setEnabled(isCompanyAdminEnabled);
        menu.findItem(R.id.action_team_member).setEnabled(isTeamMemberEnabled);
        menu.findItem(R.id.action_company_supervisor).setEnabled(isCompanySupervisorEnabled);

        popupMenu.show();
    }

    /**
     * Turns the branch role into text through getRoleName; an unknown id leaves an empty value
     * after the label.
     */
    @Override
    public void showUserRole(BranchRole branchRole) {
        setUserRoleText(getRoleName(branchRole));
    }

    /**
     * Ends the pending state that onFavoriteClicked started for favoriteTv and addProgress. The
     * star and favProgress are reset separately, by showFavoriteButton or showUnfavoriteButton.
     */
    @Override
    public void hideAddProgress() {
        favoriteTv.setVisibility(View.GONE);
        addProgress.setVisibility(View.GONE);
    }

    /**
     * isFavoriteClicked records which icon is showing, so the PTT handlers can switch between the
     * normal and disabled icons for the same state.
     */
    @Override
    public void showFavoriteButton() {
        starImg.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_favorite, 0, 0);
        isFavoriteClicked = false;
        starImg.setVisibility(View.VISIBLE);
        favProgress.setVisibility(View.GONE);
    }

    /**
     * Filled-icon counterpart of showFavoriteButton.
     */
    @Override
    public void showUnfavoriteButton() {
        starImg.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_favorite_filled, 0, 0);
        isFavoriteClicked = true;
        starImg.setVisibility(View.VISIBLE);
        favProgress.setVisibility(View.GONE);
    }

    @Override
    public void showChatScreen(String topicId) {
        ChatActivity.showChat(getContext(), topicId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        hideProgressDialog();
    }

    @OnClick({R.id.voice_call_img, R.id.video_call_img, R.id.message_img})
    public void onViewClicked(View view) {
        // Each action runs only when isClickAllowed() returns true.
        switch (view.getId()) {
            case R.id.voice_call_img:
                if (isClickAllowed()) {
                    // With an active paging session the presenter's two rules choose the message.
                    // If neither rule applies, the click does nothing at all.
                    if (presenter.userHasActivePagingSession()) {
                        if (presenter.disableCallDuringPaging()) {
                            showDisabledVoiceAndVideoCallMessage();
                        } else if (presenter.disableCallsDuringExternalPaging()) {
                            showDisabledVoiceAndVideoMessageFromExternalDevice();
                        }
                    } else {
                        presenter.handleVoiceCallClick();
                    }
                }
                break;
            case R.id.video_call_img:
                if (isClickAllowed()) {
                    // Same paging gate as the voice button.
                    if (presenter.userHasActivePagingSession()) {
                        if (presenter.disableCallDuringPaging()) {
                            showDisabledVoiceAndVideoCallMessage();
                        } else if (presenter.disableCallsDuringExternalPaging()) {
                            showDisabledVoiceAndVideoMessageFromExternalDevice();
                        }
                    } else {
                        // The presenter handles the call only from onVideoRecordGranted; the other
                        // outcomes show guidance or do nothing.
                        permissionsDispatcher.showVideoCameraWithPermissionCheck(this, new PermissionsDispatcher.VideoPermissionResultListener() {
                            @Override
                            public void onVideoRecordGranted() {
                                presenter.handleVideoCallClick();
                            }

                            @Override
                            public void onVideoRecordDenied() {

                            }

                            @Override
                            public void onVideoRecordNeverAskAgain() {
                                String message = getResources().getString(R.string.video_call_permission_alert_text);

                                new AlertDialog.Builder(getContext())
                                        .setTitle(R.string.video_call_permission_alert_title)
                                        .setMessage(message)
                                        .setPositiveButton(R.string.settings, (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                                        .setNegativeButton(R.string.cancel, null)
                                        .show();
                            }

                            // When a permission is still missing, the dialog names it. Camera is
                            // checked first, so with both missing only the camera dialog shows.
                            @Override
                            public void onVideoPermisssionNeeded(boolean isCameraGranted, boolean isMicrophoneGranted) {
                                if (!isCameraGranted) {
                                    String message = getResources().getString(R.string.camera_permission_text);

                                    new AlertDialog.Builder(getContext())
                                            .setTitle(R.string.only_camera_permission_alert_title)
                                            .setMessage(message)
                                            .setPositiveButton(R.string.settings, (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                                            .setNegativeButton(R.string.cancel, null)
                                            .show();
                                } else if (!isMicrophoneGranted) {
                                    String message = getResources().getString(R.string.microphone_permission_text);

                                    new AlertDialog.Builder(getContext())
                                            .setTitle(R.string.only_microphone_permission_alert_title)
                                            .setMessage(message)
                                            .setPositiveButton(R.string.settings, (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                                            .setNegativeButton(R.string.cancel, null)
                                            .show();
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.message_img:
                // Chat opens without any paging check, unlike the two call buttons.
                if (isClickAllowed()) {
                    presenter.handleMessageAction();
                }
                break;
        }
    }

    /**
     * When the presenter accepts the action, favProgress replaces the star, and favoriteTv and
     * addProgress appear until the presenter's callbacks reset them. A false return changes
     * nothing on screen.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick(R.id.star_img)
    void onFavoriteClicked() {
        if (presenter.handleFavoriteAction()) {
            starImg.setVisibility(View.INVISIBLE);
            favProgress.setVisibility(View.VISIBLE);

            addProgress.setVisibility(View.VISIBLE);
            favoriteTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Nothing changes until the user confirms. Then the presenter gets the new role as its display
     * string, and the label is updated here without waiting for a result. Always returns true,
     * marking the click as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem clickedItem) {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.change_user_role_confirmation_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.change, (dialog, which) -> {
                    switch (clickedItem.getItemId()) {
                        case R.id.action_company_admin:
                            presenter.changeUserRole(getString(R.string.company_admin));
                            setUserRoleText(getString(R.string.company_admin));
                            break;

                        case R.id.action_team_member:
                            presenter.changeUserRole(getString(R.string.team_member));
                            setUserRoleText(getString(R.string.team_member));
                            break;

                        case R.id.action_company_supervisor:
                            presenter.changeUserRole(getString(R.string.company_supervisor));
                            setUserRoleText(getString(R.string.company_supervisor));
                            break;
                    }
                })
                .show();

        return true;
    }

    /**
     * Only delete_user is acted on; any other item is still reported as handled.
     */
    private void openBottomSheetMenu() {
        new BottomSheet.Builder(getActivity(), R.style.UserMenuStyle)
                .sheet(R.menu.user_profile_menu)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.delete_user:
                                createDeleteDialogAlert();
                                break;
                        }
                        return true;
                    }
                })
                .show();
    }

    /**
     * Without an activity no dialog is built. Each call makes a new dialog and replaces the
     * reference that onDestroy dismisses.
     */
    private void createDeleteDialogAlert() {
        if (getActivity() != null) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setMessage(R.string.remove_dialog_title);

            alertDialog.setPositiveButton(R.string.remove, (dialog, which) -> {
                // The presenter does the removal; the dialog closes right after the request, not
                // after its outcome.
                presenter.handleDeleteAction();
                dialog.dismiss();
            });

            alertDialog.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());

            deleteDialog = alertDialog.create();
            deleteDialog.show();
        }
    }

    /**
     * Maps branch role ids 1 to 4 to role strings, following the inline labels. Any other id
     * returns an empty string, and branchRole must not be null.
     */
    private String getRoleName(BranchRole branchRole) {
        switch (branchRole.getBranchRoleId()) {
            case 1: // Owner
                return getString(R.string.company_owner);
            case 2: // Admin
                return getString(R.string.company_admin);
            case 3: // User
                return getString(R.string.team_member);
            case 4: // Supervisor
                return getString(R.string.company_supervisor);
        }
        return "";
    }

    /**
     * True while the filled star icon shows. Only showFavoriteButton and showUnfavoriteButton set
     * it.
     */
    private boolean isFavoriteClicked;

    /**
     * True from a long press until the next release. The permission listener in onItemLongPressed
     * checks it, so PTT does not start after the button is let go.
     */
    private boolean isPttHeld;

    /**
     * Freezes the PTT UI while the microphone permission is missing, then asks the dispatcher,
     * passing this fragment so the onRecord methods below get the result.
     */
    private void initPttAudioPermission() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            freezePTTButton();
        }

        permissionsDispatcher.showRecordWithPermissionCheck((AppCompatActivity) getActivity(), this);
    }

    /**
     * Puts back the normal star icon for the current favorite state.
     */
    private void enableFavoriteOnPttClick() {
        if (isFavoriteClicked) {
            starImg.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_favorite_filled, 0, 0);
        } else {
            starImg.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_favorite, 0, 0);
        }
    }

    /**
     * Switches to the disabled star icon for the current favorite state.
     */
    private void disableFavoriteOnPttClick() {
        if (isFavoriteClicked) {
            starImg.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.disabled_filled_favorite, 0, 0);
        } else {
            starImg.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.disabled_favorite_img, 0, 0);
        }
    }

    @Override
    public void onRecordDenied() {

    }

    /**
     * Opens the app settings page straight away, without the explaining dialog that the anonymous
     * listeners in this class show.
     */
    @Override
    public void onRecordNeverAskAgain() {
        permissionsDispatcher.openApplicationSettings();
    }

    @Override
    public void onRecordGranted(boolean temporarilyDenied) {
        // A temporary denial stops here, so PTT starts and the star changes to its disabled look
        // only on a full grant.
        if (temporarilyDenied) {
            return;
        }

        presenter.handlePttButtonPress();
        disableFavoriteOnPttClick();
    }

    @Override
    public void onItemPressed(View view) {
    }

    @Override
    public void onItemReleased(View view) {
        // Cleared before anything else, so a permission result that arrives after release no
        // longer starts PTT, even when the rest of this method returns early.
        isPttHeld = false;
        // Release does nothing during an active paging session while external paging disables calls.
        if (presenter.userHasActivePagingSession() && presenter.disableCallsDuringExternalPaging()) {
            return;
        }
        // Cancels the PTT press and brings back the normal star icon.
        presenter.handlePttButtonCancel();
        enableFavoriteOnPttClick();
    }

    /**
     * A long press, not a plain press, starts PTT. With paging active it only shows the reason;
     * otherwise it marks the button held and asks for the microphone.
     */
    @Override
    public void onItemLongPressed(View view) {
        if (presenter.userHasActivePagingSession()) {
            if (presenter.disableCallDuringPaging()) {
                showDiasbledPttMessage();
            } else if (presenter.disableCallsDuringExternalPaging()) {
                showDisabledPttMessageFromExternalDevice();
            }
        } else {
            // Without RECORD_AUDIO the ripple and timer are stopped before the request is made.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                freezePTTButton();
            }

            isPttHeld = true;
            // This listener starts PTT on any grant while the button is still held, ignoring
            // temporarilyDenied, and leaves the star icon as it is.
            permissionsDispatcher.showRecordWithPermissionCheck(this, new PermissionsDispatcher.RecordPermissionsResultListener() {
                @Override
                public void onRecordGranted(boolean temporarilyDenied) {
                    // The result can come after the button was released, when onItemReleased has
                    // already cleared the flag.
                    if (!isPttHeld) {
                        return;
                    }
                    presenter.handlePttButtonPress();
                }

                @Override
                public void onRecordDenied() {

                }

                @Override
                public void onRecordNeverAskAgain() {
                    String message = getResources().getString(R.string.microphone_permission_alert_text);

                    new AlertDialog.Builder(getContext())
                            .setTitle(R.string.microphone_permission_alert_title)
                            .setMessage(message)
                            .setPositiveButton(R.string.settings, (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                }
            });
        }
    }
}
