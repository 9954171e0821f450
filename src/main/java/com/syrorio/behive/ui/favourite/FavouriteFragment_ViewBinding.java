/*
 * Binds FavouriteFragment's annotated view fields and click handlers to views found in the given
 * root view, and undoes that on unbind. The constructor looks up each required view by id and
 * casts it to the field's type. For the save button, the add button and the back control, it also
 * attaches a debouncing click listener that calls the fragment's matching handler. Those three
 * views are kept in fields so that unbind can detach their listeners.
 */
package com.syrorio.behive.ui.favourite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class FavouriteFragment_ViewBinding implements Unbinder {
    private FavouriteFragment target;

    /**
     * The three View fields hold the clickable views only so their listeners can be removed in
     * unbind.
     */
    private View view2131297102;

    private View view2131296381;

    private View view2131296425;

    @UiThread
    public FavouriteFragment_ViewBinding(final FavouriteFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails when the id is absent from the source view; the quoted text
        // names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.noFavoritesTv = Utils.findRequiredViewAsType(source, R.id.no_favorites_tv, "field 'noFavoritesTv'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.addProgress = Utils.findRequiredViewAsType(source, R.id.add_progress, "field 'addProgress'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.save_btn, "field 'save' and method 'onSaveClick'");
        target.save = Utils.castView(view, R.id.save_btn, "field 'save'", TextView.class);
        view2131297102 = view;
        // A debouncing listener drops rapid repeat taps, so onSaveClick runs once per burst of
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_favorites, "field 'addFavorite' and method 'onPlusClicked'");
        target.addFavorite = Utils.castView(view, R.id.add_favorites, "field 'addFavorite'", Button.class);
        view2131296381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlusClicked();
            }
        });
        target.emptyFavoriteIcon = Utils.findRequiredViewAsType(source, R.id.empty_favorite_icon, "field 'emptyFavoriteIcon'", ImageView.class);
        // The back control has no fragment field; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
        view2131296425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FavouriteFragment target = this.target;
        // Clearing the target first makes a second unbind throw instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.noFavoritesTv = null;
        target.progressBar = null;
        target.addProgress = null;
        target.save = null;
        target.addFavorite = null;
        target.emptyFavoriteIcon = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // into the fragment.
        view2131297102.setOnClickListener(null);
        view2131297102 = null;
        view2131296381.setOnClickListener(null);
        view2131296381 = null;
        view2131296425.setOnClickListener(null);
        view2131296425 = null;
    }
}
