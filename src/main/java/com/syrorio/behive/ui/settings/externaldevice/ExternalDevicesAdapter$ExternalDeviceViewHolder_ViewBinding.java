/*
 * Finds each view of one external-device row by id inside the inflated row and stores it in the
 * matching field of the list's view holder, then clears those fields again on unbind. The
 * constructor has to run before the holder's bind touches any field. Each required lookup throws
 * with the quoted field description if the row layout lacks that id, and the typed lookups also
 * fail when the view is not of the requested class.
 */
package com.syrorio.behive.ui.settings.externaldevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorio.behive.R;
import com.syrorio.behive.util.SwipeLayout;

public class ExternalDevicesAdapter$ExternalDeviceViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the holder; it becomes null after the first unbind.
     */
    private ExternalDevicesAdapter.ExternalDeviceViewHolder target;

    @UiThread
    public ExternalDevicesAdapter$ExternalDeviceViewHolder_ViewBinding(ExternalDevicesAdapter.ExternalDeviceViewHolder target,
                                                                       View source) {
        this.target = target;

        target.externalDeviceName = Utils.findRequiredViewAsType(source, R.id.external_device_name,
                "field 'externalDeviceName'", TextView.class);
        target.externalDeviceState = Utils.findRequiredViewAsType(source, R.id.external_device_state,
                "field 'externalDeviceState'", TextView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout,
                "field 'swipeLayout'", SwipeLayout.class);
        target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'",
                RelativeLayout.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.delete_view, "field 'tvDelete'",
                TextView.class);
        // The divider is looked up as a plain View, so no type check is made on it.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ExternalDevicesAdapter.ExternalDeviceViewHolder target = this.target;
        // A second unbind reaches this throw, because the first call already set the reference to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.externalDeviceName = null;
        target.externalDeviceState = null;
        target.swipeLayout = null;
        target.item = null;
        target.tvDelete = null;
        target.divider = null;
    }
}
