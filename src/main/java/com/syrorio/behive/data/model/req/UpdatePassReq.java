/*
 * Builds the password-change body: newInstance copies the old and new password strings into the
 * two Gson-mapped fields, unchanged and unchecked.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatePassReq {
    @SerializedName("oldPassword")
    @Expose
    public String oldPassword;
    @SerializedName("newPassword")
    @Expose
    public String newPassword;

    public static UpdatePassReq newInstance(String oldPass, String newPass) {
        UpdatePassReq d = new UpdatePassReq();
        d.oldPassword = oldPass;
        d.newPassword = newPass;
        return d;
    }
}
