/*
 * Contract for the code-picker screen that adds to MvpBaseView the call delivering the code list.
 * SkipStrategy at the interface level is the default for methods declared here. showPhoneNumCodes
 * overrides it so the view state keeps the latest list for views that attach later.
 */
package com.syrorio.behive.ui.authorization.createuser.phonenumbercodes;

import android.support.annotation.NonNull;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.data.model.clean.phonenumcode.PhoneNumCode;

import java.util.List;

@StateStrategyType(SkipStrategy.class)
public interface PhoneNumCodeView extends MvpBaseView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showPhoneNumCodes(@NonNull List<PhoneNumCode> phoneNumCodes);

}
