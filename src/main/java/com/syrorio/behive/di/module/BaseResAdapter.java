/*
 * Gson deserializer for BaseResponse. Gson calls deserialize with the parsed JSON tree, the
 * requested type and a context for nested values, and uses the returned object as the parse
 * result.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.data.model.res.BaseResponse;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class BaseResAdapter implements JsonDeserializer<BaseResponse> {
    @Override
    public BaseResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return null;
    }
}
