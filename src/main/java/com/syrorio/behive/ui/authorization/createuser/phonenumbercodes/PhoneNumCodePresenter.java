/*
 * Feeds the code-picker screen a fixed list of dialing codes through the view state, which holds
 * the list for views that attach later.
 */
package com.syrorio.behive.ui.authorization.createuser.phonenumbercodes;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.data.model.clean.phonenumcode.PhoneNumCode;

import java.util.ArrayList;
import java.util.List;

@InjectViewState
public class PhoneNumCodePresenter extends MvpBasePresenter<PhoneNumCodeView> {

    /**
     * Builds a new three-entry list on every call, in the order shown. Nothing is cached, so a
     * repeat call just resends the same codes.
     */
    public void init() {
        List<PhoneNumCode> phoneNumCodes = new ArrayList<>();
        phoneNumCodes.add(new PhoneNumCode("AM +374"));
        phoneNumCodes.add(new PhoneNumCode("RU +7"));
        phoneNumCodes.add(new PhoneNumCode("US +1"));
        getViewState().showPhoneNumCodes(phoneNumCodes);
    }

}
