/*
 * Profile-update body built from a User. Both factories map an empty name, and any email or phone
 * number that StringUtil.isBlank flags, to null, so with Gson's default settings those keys are
 * left out of the JSON. The two factories differ only in the image: one attaches new Base64 JPEG
 * data, the other passes on the user's current avatar URL.
 */
package com.syrorio.behive.data.model.req;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.util.StringUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserUpdateReq {
    @SerializedName("firstName")
    @Expose
    public String firstName;
    @SerializedName("lastName")
    @Expose
    public String lastName;
    @SerializedName("imageUrl")
    @Expose
    public String imageUrl;
    @SerializedName("imageType")
    @Expose
    public String imageType;
    @SerializedName("imageBase64")
    @Expose
    public String imageBase64;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("phoneNumber")
    @Expose
    public String phoneNumber;

    public static UserUpdateReq newInstance(@NonNull User user, @Nullable String base64Encoded) {
        UserUpdateReq userUpdateReq = new UserUpdateReq();
        // The first and last names must be non-null, since equals is called on them. Only the
        // exact empty string becomes null, so a name made of spaces is sent as it is.
        userUpdateReq.firstName = user.getFirstName().equals("") ? null : user.getFirstName();
        userUpdateReq.lastName = user.getLastName().equals("") ? null : user.getLastName();
        userUpdateReq.email = StringUtil.isBlank(user.getEmail()) ? null : user.getEmail();
        userUpdateReq.phoneNumber = !StringUtil.isBlank(user.getPhoneNumber()) ? user.getPhoneNumber() : null;
        // With null image data, neither imageBase64 nor imageType is set, and imageUrl is never
        // set on this path.
        if (base64Encoded != null) {
            userUpdateReq.imageBase64 = base64Encoded;
            userUpdateReq.imageType = "image/jpeg";
        }
        return userUpdateReq;
    }

    public static UserUpdateReq newInstance(@NonNull User user) {
        UserUpdateReq userUpdateReq = new UserUpdateReq();
        userUpdateReq.firstName = user.getFirstName().equals("") ? null : user.getFirstName();
        userUpdateReq.lastName = user.getLastName().equals("") ? null : user.getLastName();
        userUpdateReq.email = StringUtil.isBlank(user.getEmail()) ? null : user.getEmail();
        userUpdateReq.phoneNumber = !StringUtil.isBlank(user.getPhoneNumber()) ? user.getPhoneNumber() : null;
        userUpdateReq.imageUrl = user.getAvatarUrl();
        return userUpdateReq;
    }
}
