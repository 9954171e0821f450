/*
 * Declares a two-method contract for moving a step-by-step flow forward or back.
 */
package com.syrorio.behive.ui.authorization.companycodeverify.wizardpart;

public interface CompCodeVerifyWizardPart {
    void compCodeVerifyWizardNext();

    void back();
}
