/*
 * Shows a list of PhoneNumCode items, one item_phone_num_code row per item. BaseAdapter takes the
 * items and the click listener, and asks this class for the row layout id and for a holder that
 * wraps each inflated row. Each holder then writes its item's code into its single text view.
 */
package com.syrorio.behive.ui.authorization.createuser.phonenumbercodes.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syrorio.behive.R;
import com.syrorio.behive.common.baseadapter.BaseAdapter;
import com.syrorio.behive.common.baseadapter.BaseViewHolder;
import com.syrorio.behive.data.model.clean.phonenumcode.PhoneNumCode;

import java.util.List;

public class PhoneNumCodeListAdapter extends BaseAdapter<PhoneNumCode, PhoneNumCodeListAdapter.PhoneNumCodeViewHolder> {

    public PhoneNumCodeListAdapter(@NonNull List<PhoneNumCode> items, @NonNull BaseAdapter.OnItemClickListener onItemClickListener) {
        super(items, onItemClickListener);
    }

    @NonNull
    @Override
    protected PhoneNumCodeViewHolder getViewHolder(View view) {
        return new PhoneNumCodeViewHolder(view);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_phone_num_code;
    }

    public static class PhoneNumCodeViewHolder extends BaseViewHolder<PhoneNumCode> {

        /**
         * Set by the holder's view binding from the row view with id test, so bind depends on that
         * binding having run.
         */
        @BindView(R.id.test) TextView textView;

        public PhoneNumCodeViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(@NonNull PhoneNumCode item) {
            // Only the code field of the item is shown, and the row's text is replaced on every
            // bind.
            textView.setText(item.code);
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(PhoneNumCode item);
    }
}
