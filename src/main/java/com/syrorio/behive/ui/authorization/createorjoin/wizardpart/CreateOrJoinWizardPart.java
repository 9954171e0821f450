/*
 * Declares the four navigation callbacks for the create-or-join wizard step.
 */
package com.syrorio.behive.ui.authorization.createorjoin.wizardpart;

public interface CreateOrJoinWizardPart {
    void createWizardNext();

    void joinWizardNext();

    void back();

    void nextQRWizard();
}
