/*
 * Holds one code string, set at construction and never changed, and is Serializable so it can be
 * passed whole.
 */
package com.syrorio.behive.data.model.clean.phonenumcode;

import java.io.Serializable;

public class PhoneNumCode implements Serializable {

    public final String code;

    public PhoneNumCode(String code) {
        this.code = code;
    }
}
