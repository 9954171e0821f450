/*
 * Lets a host screen receive a fragment's toolbar title resource.
 */
package com.syrorio.behive.common.base;

import android.support.annotation.StringRes;

public interface Title {
    void setToolBarTitle(@StringRes int title);
}
