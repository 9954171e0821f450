/*
 * Connects the fragment's layout to its fields and handlers. The constructor looks up each
 * required view, fills the four view fields and installs listeners that call the fragment's
 * annotated methods. unbind undoes every step. Views that carry listeners are kept in fields so
 * unbind can detach exactly what was attached. unbind can succeed once; a second call throws.
 */
package com.syrorio.behive.ui.authorization.companycodeverify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;
import com.syrorio.behive.common.widget.PinEditText;
import com.syrorio.behive.common.widget.statusline.CustomNextButtonView;

public class CompCodeVerifyFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind and serves as the marker that the bindings are already cleared.
     */
    private CompCodeVerifyFragment target;
    private View pinClickView;
    /**
     * Holds the same watcher instance so it can be removed from the pin view later.
     */
    private TextWatcher pinTextWatcher;
    private View nextClickView;
    private View backClickView;
    private View containerClickView;

    @UiThread
    public CompCodeVerifyFragment_ViewBinding(CompCodeVerifyFragment target, View source) {
        this.target = target;
        // A single lookup serves the field and both pin methods. findRequiredView throws with this
        // description if the layout lacks the id.
        View pinView = Utils.findRequiredView(source, R.id.pin_view, "field 'pinEt', method 'onPinClicked', and method 'onPinChange'");
        target.pinEt = Utils.castView(pinView, R.id.pin_view, "field 'pinEt'", PinEditText.class);
        this.pinClickView = pinView;
        // The debouncing listener ignores rapid repeat taps, so a double tap calls onPinClicked
        // once.
        pinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPinClicked();
            }
        });
        // Only onTextChanged forwards to the fragment. It fires on every edit, including text set
        // from code.
        this.pinTextWatcher = new TextWatcher(){

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onPinChange();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) pinView).addTextChangedListener(this.pinTextWatcher);
        // Each lookup here throws if the view is missing or is not of the expected class.
        target.errorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTv'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        // As with the pin view, one lookup supplies both the field and the click handler.
        View nextView = Utils.findRequiredView(source, R.id.next_button_view, "field 'nextButtonView' and method 'onNextClicked'");
        target.nextButtonView = Utils.castView(nextView, R.id.next_button_view, "field 'nextButtonView'", CustomNextButtonView.class);
        this.nextClickView = nextView;
        this.nextClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClicked();
            }
        });
        // The back and container views are only click targets, so no fragment field receives them.
        this.backClickView = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
        this.backClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked();
            }
        });
        this.containerClickView = Utils.findRequiredView(source, R.id.container, "method 'onContainerClicked'");
        this.containerClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContainerClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CompCodeVerifyFragment target = this.target;
        // Rejects a second unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so the binding counts as spent even if a
        // later step fails.
        this.target = null;
        target.pinEt = null;
        target.errorTv = null;
        target.progressBar = null;
        target.nextButtonView = null;
        // Both the click listener and the watcher come off the pin view. The watcher captures the
        // fragment, so leaving it attached would keep calling onPinChange.
        this.pinClickView.setOnClickListener(null);
        ((TextView) this.pinClickView).removeTextChangedListener(this.pinTextWatcher);
        this.pinTextWatcher = null;
        this.pinClickView = null;
        this.nextClickView.setOnClickListener(null);
        this.nextClickView = null;
        this.backClickView.setOnClickListener(null);
        this.backClickView = null;
        this.containerClickView.setOnClickListener(null);
        this.containerClickView = null;
    }
}
