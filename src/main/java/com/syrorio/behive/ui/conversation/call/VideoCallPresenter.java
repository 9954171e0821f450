/*
 * Declares VideoCallPresenter, a public class with no fields or methods.
 */
package com.syrorio.behive.ui.conversation.call;

public class VideoCallPresenter {

}
