/*
 * Read-only holder for a company's required name plus an optional description and logo URL; only
 * the constructor sets the fields, and there are no setters.
 */
package com.syrorio.behive.data.model.clean.company;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class CompanyInfo {

    private final String name;
    private String decription;
    private String logoUrl;

    public CompanyInfo(@NonNull String name, @Nullable String decription, @Nullable String logoUrl) {
        this.name = name;
        this.decription = decription;
        this.logoUrl = logoUrl;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Nullable
    public String getDecription() {
        return decription;
    }

    @Nullable
    public String getLogoUrl() {
        return logoUrl;
    }
}
