// Stand-in for com.stfalcon.chatkit.dialogs.DialogsListAdapter (ChatKit chat UI library, not served by any
// registry).
package com.stfalcon.chatkit.dialogs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IDialog;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Adapter for {@link DialogsList}. Each row is inflated from the item layout given to the
 * constructor and bound by an instance of the given holder class, made through its (View)
 * constructor.
 */
public class DialogsListAdapter<DIALOG extends IDialog>
        extends RecyclerView.Adapter<DialogsListAdapter.DialogViewHolder> {

    private final List<DIALOG> items = new ArrayList<>();
    private final int itemLayoutId;
    private final Class<? extends DialogViewHolder> holderClass;
    private final ImageLoader imageLoader;
    private OnDialogClickListener<DIALOG> onDialogClickListener;
    private OnDialogLongClickListener<DIALOG> onDialogLongClickListener;
    private DateFormatter.Formatter datesFormatter;

    public DialogsListAdapter(int itemLayoutId, Class<? extends DialogViewHolder> holderClass,
                              ImageLoader imageLoader) {
        this.itemLayoutId = itemLayoutId;
        this.holderClass = holderClass;
        this.imageLoader = imageLoader;
    }

    @Override
    public DialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
        try {
            Constructor<? extends DialogViewHolder> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return constructor.newInstance(view);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName()
                    + " with a (View) constructor", e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(DialogViewHolder holder, int position) {
        holder.setImageLoader(imageLoader);
        holder.setDatesFormatter(datesFormatter);
        holder.setOnDialogClickListener(onDialogClickListener);
        holder.setOnDialogLongClickListener(onDialogLongClickListener);
        holder.onBind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Replaces every row. */
    public void setItems(List<DIALOG> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** Appends rows at the end. */
    public void addItems(List<DIALOG> newItems) {
        if (newItems == null || newItems.isEmpty()) return;
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    /** Removes the row whose dialog id equals this id. */
    public void deleteById(String id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(id)) {
                items.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    /** Puts the newest last message first; dialogs without a last message go to the end. */
    public void sortByLastMessageDate() {
        Collections.sort(items, (d1, d2) -> {
            Date date1 = lastMessageDate(d1);
            Date date2 = lastMessageDate(d2);
            if (date1 == null && date2 == null) return 0;
            if (date1 == null) return 1;
            if (date2 == null) return -1;
            return date2.compareTo(date1);
        });
        notifyDataSetChanged();
    }

    private static Date lastMessageDate(IDialog dialog) {
        IMessage message = dialog.getLastMessage();
        return message == null ? null : message.getCreatedAt();
    }

    public void setOnDialogClickListener(OnDialogClickListener<DIALOG> onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public void setOnDialogLongClickListener(OnDialogLongClickListener<DIALOG> onDialogLongClickListener) {
        this.onDialogLongClickListener = onDialogLongClickListener;
    }

    /** Sets how the date of each row's last message is written. */
    public void setDatesFormatter(DateFormatter.Formatter datesFormatter) {
        this.datesFormatter = datesFormatter;
    }

    public interface OnDialogClickListener<DIALOG extends IDialog> {
        void onDialogClick(DIALOG dialog);
    }

    public interface OnDialogLongClickListener<DIALOG extends IDialog> {
        void onDialogLongClick(DIALOG dialog);
    }

    /**
     * Binds one row. Its views are found in the item layout by these id names: dialogRootLayout
     * (else the row itself), dialogName, dialogDate, dialogLastMessage, dialogAvatar,
     * dialogLastMessageUserAvatar and dialogUnreadBubble. A view whose id is missing stays null.
     */
    public static class DialogViewHolder<DIALOG extends IDialog> extends RecyclerView.ViewHolder {

        protected ImageLoader imageLoader;
        protected OnDialogClickListener<DIALOG> onDialogClickListener;
        protected OnDialogLongClickListener<DIALOG> onDialogLongClickListener;
        protected DateFormatter.Formatter datesFormatter;

        protected View root;
        protected TextView tvName;
        protected TextView tvDate;
        protected ImageView ivAvatar;
        protected ImageView ivLastMessageUser;
        protected TextView tvLastMessage;
        protected TextView tvBubble;

        public DialogViewHolder(View itemView) {
            super(itemView);
            View rootLayout = findByName(itemView, "dialogRootLayout");
            root = rootLayout != null ? rootLayout : itemView;
            tvName = findByName(itemView, "dialogName");
            tvDate = findByName(itemView, "dialogDate");
            tvLastMessage = findByName(itemView, "dialogLastMessage");
            ivAvatar = findByName(itemView, "dialogAvatar");
            ivLastMessageUser = findByName(itemView, "dialogLastMessageUserAvatar");
            tvBubble = findByName(itemView, "dialogUnreadBubble");
        }

        /** The layout belongs to the app, so its ids are looked up by name in the app's resources. */
        @SuppressWarnings("unchecked")
        private static <V extends View> V findByName(View itemView, String idName) {
            Context context = itemView.getContext();
            // This stub finds the row's views by looking up each id name in the app's own package
            // at runtime. ChatKit's holder instead uses the library's own generated R.id
            // constants, so a layout only needs views with these names here.
            int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
            return id == 0 ? null : (V) itemView.findViewById(id);
        }

        /** Fills the row from the dialog and wires the click listeners to it. */
        public void onBind(final DIALOG dialog) {
            // This stub leaves out the list style that ChatKit's holder applies in onBind,
            // including the separate unread and read text colours, backgrounds and fonts taken
            // from the DialogsList style attributes. Rows therefore keep whatever their layout
            // sets.
            IMessage lastMessage = dialog.getLastMessage();

            if (tvName != null) {
                tvName.setText(dialog.getDialogName());
            }

            if (tvDate != null) {
                Date date = lastMessage == null ? null : lastMessage.getCreatedAt();
                String formatted = "";
                if (date != null) {
                    formatted = datesFormatter != null
                            ? datesFormatter.format(date)
                            : DateFormatter.format(date, DateFormatter.Template.STRING_DAY_MONTH_YEAR);
                }
                tvDate.setText(formatted);
            }

            if (ivAvatar != null && imageLoader != null) {
                imageLoader.loadImage(ivAvatar, dialog.getDialogPhoto());
            }

            // The sender's avatar is shown next to the last message in group dialogs only.
            if (ivLastMessageUser != null) {
                boolean showSender = imageLoader != null && lastMessage != null
                        && lastMessage.getUser() != null && dialog.getUsers() != null
                        && dialog.getUsers().size() > 1;
                if (showSender) {
                    imageLoader.loadImage(ivLastMessageUser, lastMessage.getUser().getAvatar());
                }
                ivLastMessageUser.setVisibility(showSender ? View.VISIBLE : View.GONE);
            }

            if (tvLastMessage != null) {
                tvLastMessage.setText(lastMessage == null ? "" : lastMessage.getText());
            }

            if (tvBubble != null) {
                int unread = dialog.getUnreadCount();
                tvBubble.setText(String.valueOf(unread));
                tvBubble.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            }

            root.setOnClickListener(view -> {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onDialogClick(dialog);
                }
            });
            root.setOnLongClickListener(view -> {
                if (onDialogLongClickListener != null) {
                    onDialogLongClickListener.onDialogLongClick(dialog);
                    return true;
                }
                return false;
            });
        }

        void setImageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
        }

        void setOnDialogClickListener(OnDialogClickListener<DIALOG> onDialogClickListener) {
            this.onDialogClickListener = onDialogClickListener;
        }

        void setOnDialogLongClickListener(OnDialogLongClickListener<DIALOG> onDialogLongClickListener) {
            this.onDialogLongClickListener = onDialogLongClickListener;
        }

        void setDatesFormatter(DateFormatter.Formatter datesFormatter) {
            this.datesFormatter = datesFormatter;
        }
    }
}
