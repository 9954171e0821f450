// Stand-in for com.stfalcon.chatkit.dialogs.DialogsList (ChatKit chat UI library, not served by any registry).
package com.stfalcon.chatkit.dialogs;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A vertical list of conversations.
 */
public class DialogsList extends RecyclerView {

    public DialogsList(Context context) {
        super(context);
    }

    public DialogsList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogsList(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows the adapter's rows in a vertical linear layout; reverseLayout puts the first row at
     * the bottom.
     */
    public <DIALOG extends com.stfalcon.chatkit.commons.models.IDialog> void setAdapter(
            DialogsListAdapter<DIALOG> adapter, boolean reverseLayout) {
        setItemAnimator(new DefaultItemAnimator());
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, reverseLayout));
        super.setAdapter(adapter);
    }
}
