/*
 * Declares five no-argument callbacks that an implementer supplies to move forward or back between
 * wizard steps.
 */
package com.syrorio.behive.ui.authorization.usernameverify.wizardpart;

public interface LoginOrSignUpWizardPart {
  void sinUpWizardNext();

  void emailVerifyWizardSuccess();

  void emailVerifyWizardBack();

  void logInWizardNext();

  void loginWizardBack();
}
