/*
 * Lists the steps of the authorization wizard, each tied to a text key taken from a fragment's
 * TAG, with NONE using the fixed key "None". fromString maps a key back to its step by a
 * case-insensitive scan over the values in declaration order.
 */
package com.syrorio.behive.common.wizard.auth;

import com.syrorio.behive.ui.authorization.companycodeverify.CompCodeVerifyFragment;
import com.syrorio.behive.ui.authorization.createcompany.CreateCompanyFragment;
import com.syrorio.behive.ui.authorization.createorjoin.CreateOrJoinFragment;
import com.syrorio.behive.ui.authorization.createpassword.CreatePassFragment;
import com.syrorio.behive.ui.authorization.createuser.CreateUserFragment;
import com.syrorio.behive.ui.authorization.login.LoginFragment;
import com.syrorio.behive.ui.authorization.password.ResetPasswordFragment;
import com.syrorio.behive.ui.authorization.signin.SignInFragment;
import com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegFragment;
import com.syrorio.behive.ui.authorization.usernameverify.UsernameVerifyFragment;

public enum AuthWizardStep {
    NONE("None"),
    CREATE_OR_JOIN(CreateOrJoinFragment.TAG),
    LOGIN(LoginFragment.TAG),
    RESET_PASSWORD(ResetPasswordFragment.TAG),
    COMP_CODE_VERIFY(CompCodeVerifyFragment.TAG),
    CREATE_COMPANY(CreateCompanyFragment.TAG),
    EMAIL_REG(UsernameRegFragment.TAG),
    CREATE_PASS(CreatePassFragment.TAG),
    CREATE_USER(CreateUserFragment.TAG),
    EMAIL_VERIFY(UsernameVerifyFragment.TAG),
    SIGN_IN(SignInFragment.TAG);

    private String text;

    AuthWizardStep(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    /**
     * Returns the first step whose text matches ignoring case, so "none" yields NONE; an unknown
     * or null argument yields null, because equalsIgnoreCase is false for null, so callers must
     * check the result.
     */
    public static AuthWizardStep fromString(String text) {
        for (AuthWizardStep step : AuthWizardStep.values()) {
            if (step.text.equalsIgnoreCase(text)) {
                return step;
            }
        }
        return null;
    }
}
