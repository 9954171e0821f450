/*
 * Declares five no-argument callbacks through which the login step hands control back to the
 * wizard that hosts it.
 */
package com.syrorio.behive.ui.authorization.login.wizardpart;

public interface LoginWizardPart {
    void loginWizardSuccess();

    void loginWizardCreateCompany();

    void loginWizardCreateUser();

    void loginVerifyWizardBack();

    void loginWizardResetPassword();
}
