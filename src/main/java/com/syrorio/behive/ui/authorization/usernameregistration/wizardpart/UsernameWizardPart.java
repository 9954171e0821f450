/*
 * Declares three callbacks that take no arguments and return nothing. Implementers decide what
 * each one does, since none is implemented here.
 */
package com.syrorio.behive.ui.authorization.usernameregistration.wizardpart;

public interface UsernameWizardPart {
    void emailRegWizardNext();

    void back();

    void initInviteFlow();
}
