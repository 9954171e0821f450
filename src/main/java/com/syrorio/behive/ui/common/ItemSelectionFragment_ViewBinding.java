/*
 * Finds the fragment's views inside a given root view, stores them in the fragment's fields, and
 * connects taps on the done, select-all and back views to the fragment's onDoneClick,
 * onSelectAllClick and onBackClicked methods. The constructor must run before unbind. Unbind may
 * succeed only once, because clearing target is what marks the binding as finished. The three
 * views that carry click listeners are also kept in this object, so their listeners can still be
 * removed after the fragment's own fields have been set to null.
 */
package com.syrorio.behive.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;
import com.syrorio.behive.ui.widget.SearchView;

public class ItemSelectionFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value here means the bindings are already cleared.
     */
    private ItemSelectionFragment target;

    /**
     * Kept apart from the fragment's fields so unbind can detach this view's click listener.
     */
    private View doneView;
    private View selectAllLayoutView;
    /**
     * The back view has no matching fragment field, so this reference is the only way to detach
     * its listener later.
     */
    private View backView;

    @UiThread
    public ItemSelectionFragment_ViewBinding(final ItemSelectionFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails if the layout has no such id; the text names the field and
        // method in the resulting error message.
        view = Utils.findRequiredView(source, R.id.done, "field 'doneTv' and method 'onDoneClick'");
        target.doneTv = Utils.castView(view, R.id.done, "field 'doneTv'", TextView.class);
        doneView = view;
        // The debouncing listener collapses rapid repeated taps, so onDoneClick is not triggered
        // several times by one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClick();
            }
        });
        target.itemsView = Utils.findRequiredViewAsType(source, R.id.items_view, "field 'itemsView'", RecyclerView.class);
        target.selectedItemsView = Utils.findRequiredViewAsType(source, R.id.selected_items_view, "field 'selectedItemsView'", RecyclerView.class);
        target.selectedItemsViewHolder = Utils.findRequiredViewAsType(source, R.id.selected_items_view_holder, "field 'selectedItemsViewHolder'", FrameLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_all_layout, "field 'selectAllLayout' and method 'onSelectAllClick'");
        target.selectAllLayout = Utils.castView(view, R.id.select_all_layout, "field 'selectAllLayout'", FrameLayout.class);
        selectAllLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectAllClick();
            }
        });
        target.noMatchesFounfTv = Utils.findRequiredViewAsType(source, R.id.no_matches_found_tv, "field 'noMatchesFounfTv'", TextView.class);
        target.noWorkspaceIv = Utils.findRequiredViewAsType(source, R.id.no_workspace_iv, "field 'noWorkspaceIv'", ImageView.class);
        // This is the only optional lookup here: if the layout lacks check_img, checkImg stays
        // null instead of failing, so fragment code must check it for null.
        target.checkImg = Utils.findOptionalViewAsType(source, R.id.check_img, "field 'checkImg'", AppCompatImageView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        // Only a click handler is bound for back; the view itself is not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ItemSelectionFragment target = this.target;
        // A second call to unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.doneTv = null;
        target.itemsView = null;
        target.selectedItemsView = null;
        target.selectedItemsViewHolder = null;
        target.progressBar = null;
        target.searchView = null;
        target.tvTitle = null;
        target.selectAllLayout = null;
        target.noMatchesFounfTv = null;
        target.noWorkspaceIv = null;
        target.checkImg = null;
        target.container = null;

        // Removing the listeners stops the views from holding anonymous listeners that still
        // reference the fragment.
        doneView.setOnClickListener(null);
        doneView = null;
        selectAllLayoutView.setOnClickListener(null);
        selectAllLayoutView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
