/*
 * Two calls that move a create-user wizard step forward or back.
 */
package com.syrorio.behive.ui.authorization.createuser.wizardpart;

public interface CreateUserWizardPart {
    void createUserWizardNext();
    void back();
}
