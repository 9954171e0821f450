/*
 * Wires the fragment to its inflated layout: the constructor looks up each required view, casts it
 * into the matching fragment field and attaches debouncing click listeners that call the
 * fragment's handlers, keeping the clicked views so unbind can detach them. unbind reverses this
 * by nulling the fragment's view fields and removing the listeners, and may run only once per
 * binding.
 */
package com.syrorio.behive.ui.settings.externaldevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;
import com.rodolfonavalon.shaperipplelibrary.ShapeRipple;

public class PanicDeviceSettingsFragment_ViewBinding implements Unbinder {
    private PanicDeviceSettingsFragment target;

    /**
     * The three click-bound views are kept so unbind can clear their listeners.
     */
    private View view2131297052;

    private View view2131296455;

    private View view2131296425;

    @UiThread
    public PanicDeviceSettingsFragment_ViewBinding(final PanicDeviceSettingsFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the layout lacks the id or the view has the wrong type,
        // instead of leaving the field null.
        target.externalDevicesList = Utils.findRequiredViewAsType(source, R.id.external_devices_list, "field 'externalDevicesList'", RecyclerView.class);
        target.externalConnectedDevicesList = Utils.findRequiredViewAsType(source, R.id.external_connected_devices_list, "field 'externalConnectedDevicesList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ptt_switch, "field 'pttSwitch' and method 'onPttSwitchClick'");
        target.pttSwitch = Utils.castView(view, R.id.ptt_switch, "field 'pttSwitch'", SwitchCompat.class);
        view2131297052 = view;
        // Debouncing ignores repeat clicks in quick succession, so a fast double tap does not run
        // the switch handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is cast to SwitchCompat because onPttSwitchClick takes the
                // switch as its parameter.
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
        target.shapeRipple = Utils.findRequiredViewAsType(source, R.id.circular_ripple, "field 'shapeRipple'", ShapeRipple.class);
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
        PanicDeviceSettingsFragment target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.externalDevicesList = null;
        target.externalConnectedDevicesList = null;
        target.pttSwitch = null;
        target.btnRefresh = null;
        target.shapeRipple = null;

        // Removing the listeners drops their references to the fragment.
        view2131297052.setOnClickListener(null);
        view2131297052 = null;
        view2131296455.setOnClickListener(null);
        view2131296455 = null;
        view2131296425.setOnClickListener(null);
        view2131296425 = null;
    }
}
