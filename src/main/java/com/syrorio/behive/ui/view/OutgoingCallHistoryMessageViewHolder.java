/*
 * An outgoing call-history row that adds nothing to CallHistoryMessageViewHolder and only passes
 * its constructor arguments through.
 */
package com.syrorio.behive.ui.view;

import android.view.View;

import com.syrorio.behive.data.model.clean.user.User;

public class OutgoingCallHistoryMessageViewHolder extends CallHistoryMessageViewHolder {
    public OutgoingCallHistoryMessageViewHolder(View itemView, User userT) {
        super(itemView, userT);
    }
}
