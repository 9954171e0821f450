/*
 * Pairs a send code with a Company in two public final fields that the constructor assigns once.
 */
package com.syrorio.behive.data.model.dto;

import com.syrorio.behive.data.model.clean.company.Company;

public class NewCompMessage {

    public final int sendCode;
    public final Company company;

    public NewCompMessage(int sendCode, Company company) {
        this.sendCode = sendCode;
        this.company = company;
    }
}
