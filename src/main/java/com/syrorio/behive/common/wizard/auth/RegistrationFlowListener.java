/*
 * Callbacks for a registration flow: start at a position, next, back and finish.
 */
package com.syrorio.behive.common.wizard.auth;

public interface RegistrationFlowListener {
    void onNext();

    void onFinish();

    void onStart(int position);

    void onBack();
}
