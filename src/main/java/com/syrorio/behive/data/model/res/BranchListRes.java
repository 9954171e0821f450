/*
 * List of branches. getCurrentBranchId takes the first entry's id, so [branch 7, branch 3] gives
 * 7, and a null or empty list gives -1.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchListRes extends BaseResponse {
    @SerializedName("data")
    @Expose
    public List<BranchRes> data = null;

    public int getCurrentBranchId() {
        if (data == null || data.size() == 0) return -1;
        return data.get(0).branchId;
    }
}
