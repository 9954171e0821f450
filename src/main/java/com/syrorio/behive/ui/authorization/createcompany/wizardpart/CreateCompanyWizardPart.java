/*
 * Lets a company-creation wizard step move back or forward.
 */
package com.syrorio.behive.ui.authorization.createcompany.wizardpart;

public interface CreateCompanyWizardPart {
    void back();

    void createCompanyWizardNext();
}
