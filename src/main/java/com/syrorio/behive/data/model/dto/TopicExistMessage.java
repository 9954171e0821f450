/*
 * Holds one topic string, which the constructor sets and getTopic returns unchanged.
 */
package com.syrorio.behive.data.model.dto;

public class TopicExistMessage {

    private String topic;

    public TopicExistMessage(String topic) {
        this.topic = topic;
    }

    public String getTopic() {
        return topic;
    }
}
