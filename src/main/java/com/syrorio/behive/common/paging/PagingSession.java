/*
 * Holds the mutable state of one paging session: its topic and direction, the sender, an optional
 * workspace, whether the peer is an external device, whether the topic is temporary, and when the
 * last pocket was handled.
 */
package com.syrorio.behive.common.paging;

class PagingSession {

    private String topic;
    private String senderName;
    private String workspaceName;
    private PagingSessionType sessionType;
    private boolean isExternalDevice;
    private boolean temporaryTopic;
    /**
     * Wall-clock milliseconds of the last updateLastProcessPocketTime call; stays 0 until the
     * first call.
     */
    private long lastProcessedPocketTime;

    /**
     * Only topic and direction are set here; the names stay null and the flags false until their
     * setters run.
     */
    PagingSession(String topic, PagingSessionType sessionType) {
        this.topic = topic;
        this.sessionType = sessionType;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getWorkspaceName() {
        return workspaceName;
    }

    public void setWorkspaceName(String workspaceName) {
        this.workspaceName = workspaceName;
    }

    public PagingSessionType getSessionType() {
        return sessionType;
    }

    public void setSessionType(PagingSessionType sessionType) {
        this.sessionType = sessionType;
    }

    public boolean isExternalDevice() {
        return isExternalDevice;
    }

    public void setExternalDevice(boolean externalDevice) {
        isExternalDevice = externalDevice;
    }

    public boolean isTemporaryTopic() {
        return temporaryTopic;
    }

    public void setTemporaryTopic(boolean temporaryTopic) {
        this.temporaryTopic = temporaryTopic;
    }

    public long getLastProcessedPocketTime() {
        return lastProcessedPocketTime;
    }

    public void updateLastProcessPocketTime() {
        this.lastProcessedPocketTime = System.currentTimeMillis();
    }
}
