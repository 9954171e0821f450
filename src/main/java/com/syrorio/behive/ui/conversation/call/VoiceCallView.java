/*
 * Declares the calls a presenter makes on the voice-call screen: caller and workspace details,
 * incoming versus active call layout, call state text, timer control and leaving.
 */
package com.syrorio.behive.ui.conversation.call;

import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

public interface VoiceCallView extends MvpBaseView {

	void showUserInfo(User user);

	void showWorkspaceInfo(Workspace workspace);

	void showIncomingCallUI();

	void showCallUI();

	void showCallState(String state);

	void startCallTimer();

	void stopCallTimer();

	void resetCallTimer();

	void back();

	void disableCallButtons();
}
