/*
 * Hosts a video call screen that can appear over the lock screen and wake the display. On first
 * creation only, it picks the fragment for R.id.container from the launching intent's action. An
 * incoming-call action builds the fragment from a VideoCallInvite extra. Any other action,
 * including none, builds an outgoing-call fragment from a User and a ChatItem. If the needed
 * extras are missing, no fragment is added and the layout stays empty.
 */
package com.syrorio.behive.ui.conversation.call;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseActivity;
import com.syrorio.behive.common.call.VideoCallInvite;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.user.User;

public class VideoCallActivity extends BaseActivity {

    public static final String ACTION_STATE_CHECK = "com.syrorio.behive.intent.action.VIDEO_STATE_CHECK";

    public static final String ACTION_CALL = "com.syrorio.behive.intent.action.VIDEO_CALL";

    public static final String ACTION_CALL_STATUS_UPDATE = "com.syrorio.behive.intent.action.CALL_STATUS_UPDATE";

    public static final String ACTION_CALL_CANCELED = "com.syrorio.behive.intent.action.VIDEO_CALL_CANCELED";

    public static final String ACTION_INCOMING_CALL = "com.syrorio.behive.intent.action.VIDEO_INCOMING_CALL";

    public static final String EXTRA_USER = "com.syrorio.behive.intent.extra.USER";

    public static final String EXTRA_CHAT_ITEM = "com.syrorio.behive.intent.extra.CHAT_ITEM";

    public static final String EXTRA_CALL_INVITE = "com.syrorio.behive.intent.extra.CALL_INVITE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // API 27 and later offer activity methods for showing over the lock screen and turning the
        // screen on; older releases need the equivalent window flags instead, and both paths ask
        // for the keyguard to be dismissed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);

            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            keyguardManager.requestDismissKeyguard(this, null);
        } else {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }

        setContentView(R.layout.activity_video_call);

        // After recreation the fragment manager restores the fragment already added, so adding
        // another here would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        // equalsIgnoreCase returns false for a null action, so an intent without an action takes
        // the outgoing-call path.
        if (ACTION_INCOMING_CALL.equalsIgnoreCase(getIntent().getAction())) {
            showIncomingCallFragment();
        } else {
            showCallFragment();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void showCallFragment() {
        Intent extras = getIntent();
        // Both extras must be present; if either is missing, nothing is added to the container.
        if (extras.hasExtra(EXTRA_USER) && extras.hasExtra(EXTRA_CHAT_ITEM)) {
            User user = getIntent().getParcelableExtra(EXTRA_USER);
            ChatItem item = getIntent().getParcelableExtra(EXTRA_CHAT_ITEM);

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, VideoCallFragment.newInstance(ACTION_CALL, user, item))
                    .commit();
        }
    }

    private void showIncomingCallFragment() {
        Intent extras = getIntent();
        if (extras.hasExtra(EXTRA_CALL_INVITE)) {
            VideoCallInvite callInvite = extras.getParcelableExtra(EXTRA_CALL_INVITE);

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, VideoCallFragment.newInstance(ACTION_INCOMING_CALL, callInvite))
                    .commit();
        }
    }
}
