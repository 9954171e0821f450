/*
 * Connects AboutCompanyFragment to its inflated layout for ButterKnife. The constructor looks up
 * each bound view by id, stores it in the fragment's field, and attaches debounced click listeners
 * that call onMenuClicked and onBackClicked. unbind undoes all of this and may run only once per
 * binding.
 */
package com.syrorio.behive.ui.company.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;
import com.syrorio.behive.common.widget.PinEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class AboutCompanyFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    private AboutCompanyFragment target;
    /**
     * The back view and the menu view are kept only so unbind can remove their click listeners:
     * view2131296425 holds the back view and view2131296898 holds the menu.
     */
    private View view2131296425;
    private View view2131296898;

    @UiThread
    public AboutCompanyFragment_ViewBinding(AboutCompanyFragment target, View source) {
        this.target = target;
        // Fails with a message naming the field when the id is missing from the layout or the view
        // has another type.
        target.compImg = Utils.findRequiredViewAsType(source, R.id.comp_img, "field 'compImg'", CircleImageView.class);
        target.qrImg = Utils.findRequiredViewAsType(source, R.id.qr_img, "field 'qrImg'", ImageView.class);
        target.compNameTv = Utils.findRequiredViewAsType(source, R.id.comp_name_tv, "field 'compNameTv'", TextView.class);
        target.initialTv = Utils.findRequiredViewAsType(source, R.id.initial_tv, "field 'initialTv'", TextView.class);
        target.pinView = Utils.findRequiredViewAsType(source, R.id.pin_view, "field 'pinView'", PinEditText.class);
        // The menu view is both a field and a click target, so it is found once and then cast.
        View view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'onMenuClicked'");
        target.menu = Utils.castView(view, R.id.menu, "field 'menu'", ImageView.class);
        this.view2131296898 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMenuClicked();
            }
        });
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        // The back view has no field; it is looked up only to carry the onBackClicked listener.
        View view2 = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
        this.view2131296425 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked();
            }
        });
    }

    /**
     * Calling unbind again throws IllegalStateException, because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        AboutCompanyFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.compImg = null;
            target.qrImg = null;
            target.compNameTv = null;
            target.initialTv = null;
            target.pinView = null;
            target.menu = null;
            target.progress = null;
            this.view2131296898.setOnClickListener(null);
            this.view2131296898 = null;
            this.view2131296425.setOnClickListener(null);
            this.view2131296425 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
