/*
 * Connects the settings fragment to its inflated layout. The constructor finds each view by id,
 * casts it to the type of its field, and wires click listeners that send taps on the PTT switch,
 * the refresh button and the back view to the fragment's handlers. The three clickable views are
 * kept so that unbind can detach their listeners after it sets the fragment's view fields to null.
 * The constructor must run before the fragment uses any of these fields, and unbind may run only
 * once.
 */
package com.syrorio.behive.ui.settings.externaldevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;
import com.rodolfonavalon.shaperipplelibrary.ShapeRipple;

public class ExternalPttDeviceSettingsFragment_ViewBinding implements Unbinder {
    private ExternalPttDeviceSettingsFragment target;

    /**
     * These are the clickable views, stored only so unbind can remove their listeners.
     */
    private View view2131297052;
    private View view2131296455;
    private View view2131296425;

    @UiThread
    public ExternalPttDeviceSettingsFragment_ViewBinding(ExternalPttDeviceSettingsFragment target,
                                                         View source) {
        this.target = target;

        View view;
        target.externalDevicesList = Utils.findRequiredViewAsType(source, R.id.external_devices_list,
                "field 'externalDevicesList'", RecyclerView.class);
        // A required lookup throws with the quoted description if the id is missing. castView then
        // checks that the view is a SwitchCompat.
        view = Utils.findRequiredView(source, R.id.ptt_switch, "field 'pttSwitch' and method 'onPttSwitchClick'");
        target.pttSwitch = Utils.castView(view, R.id.ptt_switch, "field 'pttSwitch'", SwitchCompat.class);
        view2131297052 = view;
        // A DebouncingOnClickListener ignores a repeat click that arrives before its reset, which
        // is posted to the main thread, has run. A fast double tap therefore reaches the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is the switch itself. Casting it lets the handler read the new
                // checked state.
                target.onPttSwitchClick(Utils.castParam(p0, "doClick", 0, "onPttSwitchClick", 0, SwitchCompat.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onRefreshClick'");
        target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", ImageButton.class);
        view2131296455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRefreshClick();
            }
        });
        target.connectedDeviceLayout = Utils.findRequiredViewAsType(source, R.id.rl_connected_ptt_device,
                "field 'connectedDeviceLayout'", RelativeLayout.class);
        target.externalDeviceName = Utils.findRequiredViewAsType(source, R.id.external_device_name,
                "field 'externalDeviceName'", TextView.class);
        target.shapeRipple = Utils.findRequiredViewAsType(source, R.id.circular_ripple,
                "field 'shapeRipple'", ShapeRipple.class);
        // The back view gets only a click handler and is not stored in any fragment field.
        view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
        view2131296425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExternalPttDeviceSettingsFragment target = this.target;
        // A second unbind call throws here, because the first call set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.externalDevicesList = null;
        target.pttSwitch = null;
        target.btnRefresh = null;
        target.connectedDeviceLayout = null;
        target.externalDeviceName = null;
        target.shapeRipple = null;

        // Clearing the listeners stops these views from holding on to the fragment after unbind.
        view2131297052.setOnClickListener(null);
        view2131297052 = null;
        view2131296455.setOnClickListener(null);
        view2131296455 = null;
        view2131296425.setOnClickListener(null);
        view2131296425 = null;
    }
}
