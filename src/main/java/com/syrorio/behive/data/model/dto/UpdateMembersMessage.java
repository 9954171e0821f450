/*
 * Declares no fields or methods, so an instance carries meaning only through its type.
 */
package com.syrorio.behive.data.model.dto;

public class UpdateMembersMessage {

}
