package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * The roles of one user in one company.
 */
public class BranchRoleListRes extends BaseResponse {
    @SerializedName("data")
    @Expose
    public List<BranchRole> data;

    /**
     * Never null: a missing list reads as an empty one.
     */
    public List<BranchRole> getBranchRoles() {
        return data == null ? new ArrayList<>() : data;
    }
}
