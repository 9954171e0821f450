/*
 * Names the registration path the wizard is on; this choice decides where next and back steps
 * lead.
 */
package com.syrorio.behive.common.wizard.auth;

public enum AuthWizardFlow {
    DEFAULT,
    JOIN,
    JOIN_QR,
    INVITE,
    CREATE
}
