/*
 * Gson response model whose JSON data array becomes a list of UserBranchRoleRes entries, null when
 * absent.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserBranchRolesResData extends BaseResponse {

    @SerializedName("data")
    @Expose
    public List<UserBranchRoleRes> data;

}
