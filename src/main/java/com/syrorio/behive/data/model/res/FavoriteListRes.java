package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The favourites (quick list) of the signed-in user in one company.
 */
public class FavoriteListRes extends BaseResponse {
    /**
     * Null when the data key is absent or null.
     */
    @SerializedName("data")
    @Expose
    public List<FavoriteRes> data;
}
