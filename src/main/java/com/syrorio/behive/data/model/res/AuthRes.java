/*
 * Authentication response whose data key holds a TokenRes, plus an error slot that the custom
 * deserializer below fills when a request fails.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

public class AuthRes extends BaseResponse {
    @SerializedName("data")
    @Expose
    public TokenRes  data;
    /**
     * Set by the deserializer from the first data entry of a failed response.
     */
    public ErrorRes error = null;

    public void setError(ErrorRes error) {
        this.error = error;
    }

    /**
     * Chooses the result from the success flag. True parses the whole object as AuthRes. False
     * with a non-empty data array gives an AuthRes carrying only the first element as ErrorRes,
     * with data left null. Every other case, including a missing flag or an empty array, returns
     * null. A fresh Gson with no adapters does the inner parsing, so this deserializer is not
     * re-entered. Input that is not a JSON object makes getAsJsonObject throw.
     */
    public static class DataStateDeserializer implements JsonDeserializer<BaseResponse> {
        @Override
        public BaseResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            final JsonObject jsonObject = json.getAsJsonObject();
            if (jsonObject.has("success")) {
                boolean isSuccessResponse = jsonObject.get("success").getAsBoolean();
                if (isSuccessResponse) {
                    return new Gson().fromJson(jsonObject, AuthRes.class);
                } else {
                    JsonElement dataObject = jsonObject.get("data");
                    if (dataObject != null && dataObject.isJsonArray()) {
                        JsonArray array = dataObject.getAsJsonArray();
                        if (array.size() > 0) {
                            ErrorRes errorModel = new Gson().fromJson(array.get(0), ErrorRes.class);
                            AuthRes errorResponse = new AuthRes();
                            errorResponse.setError(errorModel);
                            return errorResponse;
                        }
                    }
                }
            }
            return null;
        }
    }

}
