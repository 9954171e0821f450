/*
 * Backs the device list of the external PTT device settings screen: it holds a list of
 * ExternalDevice items, binds each to a row through the inner view holder, and forwards row taps
 * to a single click listener. The owning screen edits the list only through addDevice,
 * removeDevice and cleanDeviceList, and each of these notifies RecyclerView so the rows are
 * rebound. The holder is an inner class because it reads the adapter's list size, its
 * showLastDivider flag and its listener. Sorting by state happens only once, in the constructor.
 */
package com.syrorio.behive.ui.settings.externaldevice;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syrorio.behive.R;
import com.syrorio.behive.common.baseadapter.BaseAdapter;
import com.syrorio.behive.common.baseadapter.BaseViewHolder;
import com.syrorio.behive.externaldevice.ExternalDevice;
import com.syrorio.behive.util.SwipeLayout;

import java.util.Collections;
import java.util.List;

public class ExternalDevicesAdapter extends RecyclerView.Adapter<ExternalDevicesAdapter.ExternalDeviceViewHolder> {

    private LayoutInflater layoutInflater;

    /**
     * The caller's list is stored as given, so the caller and the adapter work on the same list
     * object.
     */
    private List<ExternalDevice> externalDevices;
    private BaseAdapter.OnItemClickListener<ExternalDevice> onItemClickListener;

    private SwipeLayout lastOpenedSwipeLayout;

    /**
     * When false, the bottom row hides its divider; every other row always shows one.
     */
    private boolean showLastDivider;


    ExternalDevicesAdapter(Context context, boolean showLastDivider,
                           @NonNull List<ExternalDevice> items,
                           @NonNull BaseAdapter.OnItemClickListener<ExternalDevice> itemClickListener) {
        layoutInflater = LayoutInflater.from(context);
        this.showLastDivider = showLastDivider;
        externalDevices = items;
        onItemClickListener = itemClickListener;
        sortExternalDevices();
    }


    /**
     * Inserts or replaces, with equality taken from ExternalDevice.equals: a device equal to a
     * listed one overwrites it and keeps its position, and any other device is appended at the end
     * without re-sorting. A full notify is used because either an insert or a change may have
     * happened.
     */
    void addDevice(ExternalDevice device) {
        int index = externalDevices.indexOf(device);
        if(index == -1) {
            externalDevices.add(device);
        } else {
            externalDevices.set(index, device);
        }
        notifyDataSetChanged();
    }

    /**
     * An absent device changes nothing. The index is read before removal so notifyItemRemoved gets
     * the row's old position; for example, removing the second of three devices reports position
     * 1, and the last row moves up to take its place.
     */
    void removeDevice(ExternalDevice device) {
        int index = externalDevices.indexOf(device);
        if(index != -1) {
            externalDevices.remove(device);
            notifyItemRemoved(index);
        }
    }

    void cleanDeviceList() {
        externalDevices.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return externalDevices.size();
    }

    @Override
    public int getItemViewType(int pos) {
        return super.getItemViewType(pos);
    }

    @NonNull
    @Override
    public ExternalDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExternalDeviceViewHolder(layoutInflater.inflate(R.layout.item_external_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExternalDevicesAdapter.ExternalDeviceViewHolder holder, int position) {
        holder.bind(externalDevices.get(position));
    }

    private void sortExternalDevices() {
        // Ascending by the integer state. Collections.sort is stable, so devices with equal states
        // keep their incoming order.
        Collections.sort(externalDevices, (o1, o2) -> Integer.compare(o1.getState(), o2.getState()));
    }

    class ExternalDeviceViewHolder extends BaseViewHolder<ExternalDevice> {

        @BindView(R.id.external_device_name)
        TextView externalDeviceName;
        @BindView(R.id.external_device_state)
        TextView externalDeviceState;
        @BindView(R.id.swipe_layout)
        SwipeLayout swipeLayout;
        @BindView(R.id.item)
        RelativeLayout item;
        @BindView(R.id.delete_view)
        TextView tvDelete;

        @BindView(R.id.divider)
        View divider;

        ExternalDeviceViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ExternalDevice device) {
            // Each bind sets every view again, because holders are recycled and could otherwise
            // still show the values of a previously bound device.
            externalDeviceName.setText(device.getName());
            // STATE_CONNECTING: connecting, STATE_CONNECTED: connected
            if (device.getState() == ExternalDevice.STATE_CONNECTING) {
                externalDeviceState.setVisibility(View.VISIBLE);
                externalDeviceState.setText("Connecting...");
            } else {
                // Rows that are not in the connecting state show the signal strength number as
                // text, so an RSSI of -60 is shown as "-60".
                externalDeviceState.setText(String.valueOf(device.getRssi()));
            }
            // Only connected devices get the check icon on the left. Passing 0 clears the drawable
            // from a recycled row that showed a connected device before.
            if (device.getState() == ExternalDevice.STATE_CONNECTED) {
                externalDeviceName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_blue, 0, 0, 0);
            } else {
                externalDeviceName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // The last row follows showLastDivider. With three items, only the row at position 2
            // (3 - 1) takes this branch.
            if (getAdapterPosition() == getItemCount() - 1) {
                divider.setVisibility(showLastDivider ? View.VISIBLE : View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            // The listeners are set again on every bind so that they capture the device now shown
            // in this row.
            item.setOnClickListener(view -> {
                // Connected devices (STATE_CONNECTED) ignore row taps; only their delete view
                // reaches the listener.
                if (device.getState() == ExternalDevice.STATE_CONNECTED) {
                    return;
                }
                if(onItemClickListener != null) {
                    onItemClickListener.onItemClicked(device, getAdapterPosition());
                }
            });
            // This mirrors the row tap: only connected devices pass here. A device therefore
            // reaches the listener through exactly one of the two views, and the listener gets the
            // same arguments in both cases.
            tvDelete.setOnClickListener(view -> {
                if (device.getState() != ExternalDevice.STATE_CONNECTED) {
                    return;
                }
                if(onItemClickListener != null) {
                    onItemClickListener.onItemClicked(device, getAdapterPosition());
                }
            });
        }
    }
}
