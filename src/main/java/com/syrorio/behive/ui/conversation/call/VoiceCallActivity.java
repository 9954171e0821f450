/*
 * Hosts one-to-one and group voice calls, outgoing or incoming, on a screen that can show over the
 * lock screen and wake the display. On first creation it matches the launching intent's action
 * against four actions. It then adds a VoiceCallFragment to R.id.container, built from the extras
 * that action uses: a User, a Workspace, a Twilio CallInvite with a User, or a GroupCallInvite. An
 * unmatched or missing action adds no fragment. The cancel, status and state-check constants are
 * not read in this class; they only supply shared keys.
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
import com.syrorio.behive.common.call.GroupCallInvite;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.twilio.voice.CallInvite;

public class VoiceCallActivity extends BaseActivity {

    public static final String TAG = "VoiceCallActivity";

    public static final String ACTION_INCOMING_VOICE_CALL = "com.syrorio.behive.intent.action.INCOMING_VOICE_CALL";

    public static final String ACTION_MAKE_VOICE_CALL = "com.syrorio.behive.intent.action.MAKE_VOICE_CALL";

    public static final String ACTION_VOICE_CALL_CANCELED = "com.syrorio.behive.intent.action.VOICE_CALL_CANCELED";

    public static final String ACTION_CALL_STATUS_UPDATED = "com.syrorio.behive.intent.action.CALL_STATUS_UPDATED";

    public static final String ACTION_MAKE_GROUP_CALL = "com.syrorio.behive.intent.action.MAKE_GROUP_CALL";

    public static final String ACTION_GROUP_CALL_CANCELED = "com.syrorio.behive.intent.action.GROUP_CALL_CANCELED";

    public static final String ACTION_INCOMING_GROUP_CALL = "com.syrorio.behive.intent.action.INCOMING_GROUP_CALL";

    public static final String ACTION_STATE_CHECK = "com.syrorio.behive.intent.action.VOICE_STATE_CHECK";

    public static final String EXTRA_USER = "com.syrorio.behive.intent.extra.USER";

    public static final String EXTRA_WORKSPACE = "com.syrorio.behive.intent.extra.WORKSPACE";

    public static final String EXTRA_CALL_INVITE = "com.syrorio.behive.intent.extra.CALL_INVITE";

    public static final String EXTRA_GROUP_CALL_INVITE = "com.syrorio.behive.intent.extra.GROUP_CALL_INVITE";

    public static final String EXTRA_CALL_CANCELED = "com.syrorio.behive.intent.extra.CALL_CANCELED";

    public static final String EXTRA_CALL_STATUS_UPDATE = "com.syrorio.behive.intent.extra.CALL_STATUS_UPDATE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);

        // API 27 and later use the activity's own lock-screen methods; older releases set the
        // equivalent window flags, and both paths ask for the keyguard to be dismissed.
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

        setContentView(R.layout.activity_voice_call);

        // The fragment manager restores fragments on recreation, so returning here keeps a second
        // fragment from being added.
        if (savedInstanceState != null) {
            return;
        }
        String action = getIntent().getAction();
        // equals returns false for a null action in every branch, so an intent without an action
        // leaves the container empty.
        if (ACTION_MAKE_VOICE_CALL.equals(action)) {
            showVoiceCallFragment();
        } else if (ACTION_MAKE_GROUP_CALL.equals(action)) {
            showGroupCallFragment();
        } else if (ACTION_INCOMING_VOICE_CALL.equals(action)) {
            showIncomingVoiceCallFragment();
        } else if (ACTION_INCOMING_GROUP_CALL.equals(action)) {
            showIncomingGroupCallFragment();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void showVoiceCallFragment() {
        // Without a User extra the call fragment is not created.
        if (getIntent().hasExtra(EXTRA_USER)) {
            User user = getIntent().getParcelableExtra(EXTRA_USER);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, VoiceCallFragment.newInstance(ACTION_MAKE_VOICE_CALL, user))
                    .commit();
        }
    }

    private void showGroupCallFragment() {
        // Same pattern with a Workspace: if the extra is absent, no fragment is added.
        if (getIntent().hasExtra(EXTRA_WORKSPACE)) {
            Workspace workspace = getIntent().getParcelableExtra(EXTRA_WORKSPACE);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, VoiceCallFragment.newInstance(ACTION_MAKE_GROUP_CALL, workspace))
                    .commit();
        }
    }

    private void showIncomingVoiceCallFragment() {
        Intent extras = getIntent();
        // The invite is read before any check and is null if the extra is absent. Only the User
        // extra decides whether the fragment is added.
        CallInvite callInvite = extras.getParcelableExtra(EXTRA_CALL_INVITE);
        if (extras.hasExtra(EXTRA_USER)) {
            User user = getIntent().getParcelableExtra(EXTRA_USER);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, VoiceCallFragment.newInstance(ACTION_INCOMING_VOICE_CALL,
                            callInvite,
                            user))
                    .commit();
        }
    }

    private void showIncomingGroupCallFragment() {
        // No extra is checked here, so an absent invite reaches the fragment factory as null.
        GroupCallInvite callInvite = getIntent().getParcelableExtra(EXTRA_GROUP_CALL_INVITE);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, VoiceCallFragment.newInstance(ACTION_INCOMING_GROUP_CALL,
                        callInvite))
                .commit();
    }

    /**
     * Returns the opposite of the base class's answer, so whatever BaseActivity decides about
     * handling back presses is inverted for this screen.
     */
    @Override
    protected boolean shouldOnBackPressed () {
        return !super.shouldOnBackPressed();
    }

}
