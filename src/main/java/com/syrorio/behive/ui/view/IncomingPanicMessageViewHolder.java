/*
 * An incoming panic message row; it passes its constructor arguments to PanicMessageViewHolder and
 * adds no behaviour of its own.
 */
package com.syrorio.behive.ui.view;

import android.view.View;

import com.syrorio.behive.data.model.clean.user.User;

public class IncomingPanicMessageViewHolder
        extends PanicMessageViewHolder {
    public IncomingPanicMessageViewHolder(View itemView, User currentUser) {
        super(itemView, currentUser);
    }


}
