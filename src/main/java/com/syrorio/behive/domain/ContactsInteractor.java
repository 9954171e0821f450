/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.syrorio.behive.domain;

public class ContactsInteractor {
}
