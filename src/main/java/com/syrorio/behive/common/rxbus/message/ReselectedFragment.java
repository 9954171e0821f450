/*
 * Holds a tag string given at construction and returned as-is by getTag.
 */
package com.syrorio.behive.common.rxbus.message;

public class ReselectedFragment {

    private String tag;

    public ReselectedFragment(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

}
