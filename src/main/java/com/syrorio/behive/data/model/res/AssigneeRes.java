/*
 * An assignee read from a response: first and last name, user id and image URL as public strings,
 * each null when the JSON omits it.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssigneeRes {
    @SerializedName("firstName")
    @Expose
    public String firstName;
    @SerializedName("lastName")
    @Expose
    public String lastName;
    @SerializedName("userId")
    @Expose
    public String userId;
    @SerializedName("imageUrl")
    @Expose
    public String imageUrl;
}
