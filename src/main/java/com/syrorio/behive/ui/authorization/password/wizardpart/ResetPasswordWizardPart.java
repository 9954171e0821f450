/*
 * Contract through which a reset-password step reports that its instructions were sent.
 */
package com.syrorio.behive.ui.authorization.password.wizardpart;

public interface ResetPasswordWizardPart {
    void onInstructionsSent();
}
