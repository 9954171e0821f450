/*
 * Contract for a wizard step that moves forward or back.
 */
package com.syrorio.behive.ui.authorization.createpassword.wizardpart;

public interface CreatePassWizardPart {

    void createPassWizardNext();

    void back();
}
