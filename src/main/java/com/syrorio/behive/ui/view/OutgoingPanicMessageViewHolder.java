/*
 * An outgoing panic row that reuses PanicMessageViewHolder's binding unchanged and passes both
 * constructor arguments through.
 */
package com.syrorio.behive.ui.view;

import android.view.View;

import com.syrorio.behive.data.model.clean.user.User;

public class OutgoingPanicMessageViewHolder extends PanicMessageViewHolder {
    public OutgoingPanicMessageViewHolder(View itemView, User userT) {
        super(itemView, userT);
    }
}
