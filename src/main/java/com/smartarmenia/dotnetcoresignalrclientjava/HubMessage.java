package com.smartarmenia.dotnetcoresignalrclientjava;

import com.google.gson.JsonElement;

/**
 * One invocation of the JSON hub protocol: {"type":1,"target":"name","arguments":[...]}.
 */
public class HubMessage {

    private final String invocationId;
    private final String target;
    private final JsonElement[] arguments;

    public HubMessage(String invocationId, String target, JsonElement[] arguments) {
        this.invocationId = invocationId;
        this.target = target;
        this.arguments = arguments;
    }

    public String getInvocationId() {
        return invocationId;
    }

    public String getTarget() {
        return target;
    }

    public JsonElement[] getArguments() {
        return arguments;
    }
}
