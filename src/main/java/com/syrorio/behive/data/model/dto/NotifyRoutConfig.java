/*
 * Describes where a notification should lead: its type, plus chat, task, join-request or branch
 * ids, or an Intent. The static create parses a JSON string that has a top-level notificationType
 * and a data object holding branchId. It then picks a constructor by type and fills only the ids
 * that type needs. Any field a path leaves alone keeps Java's default of 0, while the Intent
 * constructor, the chat constructor and the fallback path set the chat ids explicitly.
 */
package com.syrorio.behive.data.model.dto;

import android.content.Intent;

import com.syrorio.behive.data.notification.MessageType;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyRoutConfig {

    /**
     * Compared against MessageType constants in create; it stays MESSAGE_TYPE_NOT_SPECIFIED when
     * parsing fails before the type is read.
     */
    private int notificationType;
    private int chatId;
    private int chatType;
    private int taskId;
    private int taskType;
    private int joinRequestId;
    private Intent intent;
    private int branchId;

    /**
     * Sets the chat ids to -1, but leaves the task, join-request and branch ids at 0.
     */
    public NotifyRoutConfig(int notificationType, Intent intent) {
        this.chatId = -1;
        this.intent = intent;
        this.chatType = -1;
        this.notificationType = notificationType;
    }

    /**
     * Private; create uses it for chat-like types and for its fallback, and it sets intent to null
     * explicitly.
     */
    private NotifyRoutConfig(int notificationType, int chatId, int chatType, int branchId) {
        this.chatId = chatId;
        this.intent = null;
        this.chatType = chatType;
        this.notificationType = notificationType;
        this.branchId = branchId;
    }

    /**
     * Leaves the chat ids at 0 here, not -1, so a -1 check on chatId cannot tell that a config
     * belongs to a task.
     */
    public NotifyRoutConfig(int notificationType, int taskId, int branchId) {
        this.notificationType = notificationType;
        this.taskId = taskId;
        this.branchId = branchId;
    }

    /**
     * Leaves every id at 0; create then fills in the join-request and branch ids through the
     * setters.
     */
    public NotifyRoutConfig(int notificationType) {
        this.notificationType = notificationType;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getChatId() {
        return chatId;
    }

    public int getChatType() {
        return chatType;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getTaskType() {
        return taskType;
    }

    public int getJoinRequestId() {
        return joinRequestId;
    }

    public void setJoinRequestId(int joinRequestId) {
        this.joinRequestId = joinRequestId;
    }

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    /**
     * Expects JSON shaped like {"notificationType":n,"data":{"branchId":b,...}}. branchId is read
     * for every type, so if that key is missing a JSONException is thrown and control lands in the
     * fallback.
     */
    public static NotifyRoutConfig create(String message){
        // Every local starts at -1, so the fallback reports as absent anything that was not
        // parsed.
        int chatId= -1, chatType = -1,
                notificationType = MessageType.MESSAGE_TYPE_NOT_SPECIFIED,
                companyId = -1, taskId = -1, taskType = -1, joinRequestId = -1;
        if (message != null) {
            try {
                JSONObject jObject = new JSONObject(message);
                JSONObject jObjectMsg = jObject.getJSONObject("data");
                // The type is read before branchId, so if branchId is missing the fallback still
                // carries the parsed type.
                notificationType = jObject.getInt("notificationType");
                companyId = jObjectMsg.getInt("branchId");
                if (notificationType == MessageType.MESSAGE_TYPE_TASK){
                    taskId = jObjectMsg.getInt("taskId");
                    taskType = jObjectMsg.getInt("taskType");
                    NotifyRoutConfig notifyRoutConfig = new NotifyRoutConfig(notificationType, taskId, companyId);
                    // There is no constructor parameter for taskType, so it is set directly on the
                    // new instance.
                    notifyRoutConfig.taskType = taskType;
                    return notifyRoutConfig;
                }
                // All four types route by chat; for example, data {branchId:5, chatId:12,
                // chatType:1} gives chat 12, chat type 1, branch 5.
                if ((notificationType == MessageType.MESSAGE_TYPE_CHAT_MESSAGE)
                        || (notificationType == MessageType.MESSAGE_TYPE_EMERGENCY_ALERT)
                        || (notificationType == MessageType.MESSAGE_TYPE_LIKE)
                        || (notificationType == MessageType.MESSAGE_TYPE_COMMENT))
                    {
                    chatId = jObjectMsg.getInt("chatId");
                    // If chatType is missing, the exception skips the return below, and the
                    // fallback keeps the chatId already parsed with chatType -1.
                    chatType = jObjectMsg.getInt("chatType");
                    return new NotifyRoutConfig(notificationType, chatId, chatType, companyId);
                }

                // The single-argument constructor leaves the chat and task ids at 0; the setters
                // then add the request id and the branch id.
                if ((notificationType == MessageType.MESSAGE_TYPE_NEW_JOIN_REQUEST)){
                    joinRequestId = jObjectMsg.getInt("joinRequestId");
                    NotifyRoutConfig config = new NotifyRoutConfig(notificationType);
                    config.setJoinRequestId(joinRequestId);
                    config.setBranchId(companyId);
                    return config;
                }

                // A role change routes by branch alone, with no chat or task ids.
                if ((notificationType == MessageType.MESSAGE_TYPE_ROLE_CHANGED)){
                    NotifyRoutConfig config = new NotifyRoutConfig(notificationType);
                    config.setBranchId(companyId);
                    return config;
                }

            } catch (JSONException e) {
                // JSON errors are only printed, and control falls through to the fallback return
                // below.
                e.printStackTrace();
            }
        }
        // Reached for a null message, a parse failure, or a type no branch above handles. Branch id
        // -1 tells the receivers there is nothing to route.
        return new NotifyRoutConfig(notificationType, chatId, chatType, -1);
    }

}
