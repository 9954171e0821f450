/*
 * Opens the chat screen from one of three inputs: a chat item, a workspace or a user id. Each
 * static showChat overload puts exactly one extra into the Intent and starts the activity.
 * onCreate checks which extra is present and builds the ChatFragment from it. onDestroy clears the
 * communication component held by ComponentManager.
 */
package com.syrorio.behive.ui.conversation.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseActivity;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.di.ComponentManager;

public class ChatActivity extends BaseActivity {

    /**
     * Each key is read in onCreate only if the matching showChat overload wrote it, so the three
     * keys are mutually exclusive in practice.
     */
    public static final String EXTRA_CHAT_ITEM = "com.syrorio.behive.intent.extra.CHAT_ITEM";
    public static final String EXTRA_USER_ID = "com.syrorio.behive.intent.extra.USER_ID";
    public static final String EXTRA_WORKSPACE = "com.syrorio.behive.intent.extra.WORKSPACE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        Intent intent = getIntent();

        ChatFragment chatFragment;
        // The order of checks sets precedence: chat item, then workspace, then user id. If no
        // extra is present, the else branch runs and getStringExtra returns null, so newInstance
        // receives a null user id.
        if (intent.hasExtra(EXTRA_CHAT_ITEM)) {
            // ChatItem and Workspace travel as Parcelable extras, so the types written by showChat
            // must match the types read here.
            ChatItem chatItem = intent.getParcelableExtra(EXTRA_CHAT_ITEM);
            chatFragment = ChatFragment.newInstance(chatItem);
        } else if (intent.hasExtra(EXTRA_WORKSPACE)) {
            Workspace workspace = intent.getParcelableExtra(EXTRA_WORKSPACE);
            chatFragment = ChatFragment.newInstance(workspace);
        } else {
            String userId = intent.getStringExtra(EXTRA_USER_ID);
            chatFragment = ChatFragment.newInstance(userId);
        }

        // The fragment is placed into R.id.container, so activity_chat must declare that id. The
        // commit is carried out asynchronously by the fragment manager, not inside this call.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, chatFragment)
                .commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The component is cleared after the base teardown, so it is not kept by the
        // ComponentManager singleton once this screen is destroyed.
        ComponentManager.getInstance().clearCommunicationComponent();
    }

    /**
     * Each overload builds a fresh explicit Intent, so any caller's Context can start the screen.
     */
    public static void showChat(Context context, ChatItem chatItem) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_CHAT_ITEM, chatItem);
        context.startActivity(intent);
    }

    public static void showChat(Context context, String userId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        context.startActivity(intent);
    }

    public static void showChat(Context context, Workspace workspace) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_WORKSPACE, workspace);
        context.startActivity(intent);
    }

    @Override
    public void showRoleChangedMessage(Company company, String previousRole, String currentRole) {

    }
}
