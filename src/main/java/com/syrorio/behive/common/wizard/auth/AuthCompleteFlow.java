/*
 * Marks which part of account setup is still missing after login: none (START), user details, or a
 * company.
 */
package com.syrorio.behive.common.wizard.auth;

public enum AuthCompleteFlow {
    START,
    MISS_USER_INFO,
    MISS_COMPANY
}
