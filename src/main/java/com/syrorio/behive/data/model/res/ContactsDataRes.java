package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of company members (api-version 2 of the member list).
 */
public class ContactsDataRes extends BaseResponse {
    @SerializedName("data")
    @Expose
    public Page data;

    public static class Page {
        @SerializedName("itemsList")
        @Expose
        public List<ContactRes> itemsList = null;
        /**
         * Number of members on all pages together.
         */
        @SerializedName("totalCount")
        @Expose
        public int totalCount;
    }
}
