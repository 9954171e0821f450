/*
 * An incoming call history row that adds nothing to CallHistoryMessageViewHolder beyond passing
 * its constructor arguments through.
 */
package com.syrorio.behive.ui.view;

import android.view.View;

import com.syrorio.behive.data.model.clean.user.User;

public class IncomingCallHistoryMessageViewHolder
        extends CallHistoryMessageViewHolder {
    public IncomingCallHistoryMessageViewHolder(View itemView, User currentUser) {
        super(itemView, currentUser);
    }

}
