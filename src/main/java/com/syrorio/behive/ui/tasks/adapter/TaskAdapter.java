/*
 * Shows a list of tasks as rows, each filled by a holder that sets the description, priority,
 * assignee avatars, due date and time, and status markers. The adapter supplies only the row
 * layout and the holder factory; the items and click listener go to the base class. Each holder
 * gets a badge manager and a location list manager injected when it is created: the badge manager
 * decides whether a task is unseen, which drives the left marker and the background colour, and
 * the location manager decides whether the location icon shows. Binding also reads the item at the
 * previous position to decide whether completeHider appears.
 */
package com.syrorio.behive.ui.tasks.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syrorio.behive.R;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.baseadapter.BaseAdapter;
import com.syrorio.behive.common.baseadapter.BaseViewHolder;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.model.clean.task.PriorityType;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.task.TaskStatus;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.util.CollectionUtils;
import com.syrorio.behive.util.Dimens;
import com.syrorio.behive.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import javax.inject.Inject;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

public class TaskAdapter extends BaseAdapter<Task, TaskAdapter.TaskViewHolder> {


    public TaskAdapter(@NonNull List<Task> items,
                       @NonNull BaseAdapter.OnItemClickListener<Task> itemClickListener) {
        super(items, itemClickListener);
    }

    @NonNull
    @Override
    protected TaskAdapter.TaskViewHolder getViewHolder(View view) {
        return new TaskAdapter.TaskViewHolder(view);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_task_list;
    }

    /**
     * Non-static inner class, so every holder belongs to an adapter instance.
     */
    public class TaskViewHolder extends BaseViewHolder<Task> {

        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.complete_hider)
        FrameLayout completeHider;
        @BindView(R.id.users_container)
        LinearLayout usersContainer;
        @BindView(R.id.description_tv)
        TextView descriptionTv;
        @BindView(R.id.priority_tv)
        TextView priorityTv;
        @BindView(R.id.unassigned_tv)
        TextView unassignedTv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.left_v)
        View leftView;
        @BindView(R.id.location_icon)
        ImageView locationIcon;
        @BindView(R.id.attachment_icon)
        ImageView attachmentIcon;
        @BindView(R.id.users_count_left)
        TextView userCountLeft;

        /**
         * Set by the inject call in the constructor; read through isUnseen on every bind.
         */
        @Inject
        BadgesManager badgesManager;
        @Inject
        TaskLocationListManager taskLocationListManager;

        public TaskViewHolder(View itemView) {
            super(itemView);
            // Fills both injected managers from the shared component, so they are set before the
            // first bind call uses them.
            ComponentManager.getInstance().getCommunicationComponent().inject(this);
        }

        @Override
        public void bind(Task item) {
            descriptionTv.setText(item.getDescription());
            setPriority(item);
            // Null and empty user lists both count as unassigned; the extra-users label is hidden
            // here because generateUsersLayout, which would otherwise set it, is skipped.
            if (item.getUsers() != null && !item.getUsers().isEmpty()) {
                unassignedTv.setVisibility(View.GONE);
                usersContainer.setVisibility(View.VISIBLE);

                generateUsersLayout(item);

            } else {
                unassignedTv.setVisibility(View.VISIBLE);
                usersContainer.setVisibility(View.GONE);
                userCountLeft.setVisibility(View.GONE);
            }

            // Every branch sets the icon, text and span again, because a recycled holder still
            // carries whatever the previous task left on these views.
            if (item.getExpiredDate() == null) {
                timeTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_no_date, 0, 0, 0);
                timeTv.setText("");
                dateTv.setText("No date");
            } else {
                timeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // The span below starts three characters from the end, so for a string of length 8
                // it covers indices 5 to 7; a string shorter than three characters would give a
                // negative start, which setSpan rejects.
                String timeStr = item.getExpiredTimeFormatedString();
                SpannableString spannableStringTime = new SpannableString(timeStr);
                // Shrink the last three characters of the time string
                spannableStringTime.setSpan(new AbsoluteSizeSpan((int) UIUtil.convertDpToPx(context, 10)), timeStr.length() - 3, timeStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                timeTv.setText(spannableStringTime);
                dateTv.setText(item.getExpiredDateFormatedString());
            }
            // INVISIBLE rather than GONE keeps the marker's space in the layout for seen tasks.
            if (isUnseen(item)) {
                leftView.setVisibility(View.VISIBLE);
            } else {
                leftView.setVisibility(View.INVISIBLE);
            }
            // Holds the item at the previous adapter position, or null at position 0.
            Task nextItem = null;
            if ((getAdapterPosition() == 0)) {
                nextItem = null;
            } else {
                nextItem = (Task) (getItems().get(getAdapterPosition() - 1));
            }

            // Show the divider only before the first completed task
            if ((item.isCompleted() && ((getAdapterPosition() == 0) || ((nextItem != null) && !nextItem.isCompleted())))) {
                // Example: completed flags [false, true, true] show it at position 1 only; a list
                // whose first task is completed shows it at position 0.
                completeHider.setVisibility(View.VISIBLE);
            } else {
                completeHider.setVisibility(View.GONE);
            }

            // The combined overdue-and-unseen case must be tested first, or it would fall into the
            // plain unseen branch and get the blue styling. Seen tasks leave leftView's background
            // unchanged, but the marker is invisible then.
            if (isUnseen(item) && item.getStatus().equals(TaskStatus.OVERDUE)) {
                container.setBackgroundColor(Color.parseColor("#fff4ee"));
                leftView.setBackgroundResource(R.drawable.task_status_unseen_red);
            } else if (isUnseen(item)) {
                leftView.setBackgroundResource(R.drawable.task_status_unseen_blue);
                container.setBackgroundColor(Color.parseColor("#ecf4ff"));
            } else if (item.getStatus().equals(TaskStatus.OVERDUE)) {
                container.setBackgroundColor(Color.parseColor("#fff4ee"));
            } else {
                container.setBackgroundColor(Color.TRANSPARENT);
            }

            // Location state is looked up by task id in the injected manager rather than read from
            // the task.
            if (taskLocationListManager.isChecked(item.getTaskId())) {
                locationIcon.setVisibility(View.VISIBLE);
            } else {
                locationIcon.setVisibility(View.GONE);
            }

            if (CollectionUtils.isEmpty(item.getAttachments())) {
                attachmentIcon.setVisibility(View.GONE);
            } else {
                attachmentIcon.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Rebuilds the avatar strip from scratch, removing old children first because a recycled
         * holder still holds the previous task's avatars. Each of up to three users gets a 24dp
         * cell with 2dp margins, with no left margin on the first; for example five users give
         * three cells and the label "+2".
         */
        private void generateUsersLayout(Task item) {

            usersContainer.removeAllViews();

            int usersLayoutSize = Dimens.dpToPx(24);
            int padding = Dimens.dpToPx(2);
            List<User> users = item.getUsers();

            // At most three avatars are shown, the rest is summarized as "+N"
            for (int i = 0; i < users.size() && i < 3; i++) {

                // Inflated with no parent, so the cell's size comes from the params passed to
                // addView below.
                View view = LayoutInflater.from(context).inflate(R.layout.task_item_contact, null);

                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(usersLayoutSize, usersLayoutSize);
                params.setMargins(i == 0 ? 0 : padding, padding, padding, padding);

                CircleImageView circleImageView = (CircleImageView) view.findViewById(R.id.avatar_img);

                User user = users.get(i);

                String avatarUrl = user.getAvatarUrl();

                // The image is requested whatever the URL; the visibility choice below decides
                // whether the picture or the initials view is shown.
                loadImage(avatarUrl, circleImageView);

                TextView nameTv = (TextView) view.findViewById(R.id.name_tv);
                nameTv.setText(StringUtil.getFirstChars(user.getFullName()));

                // A valid URL shows the picture; otherwise the initials taken from the full name
                // are shown.
                if (avatarUrl != null && StringUtil.isValidUrl(avatarUrl)) {
                    nameTv.setVisibility(View.GONE);
                    circleImageView.setVisibility(View.VISIBLE);
                } else {
                    nameTv.setVisibility(View.VISIBLE);
                    circleImageView.setVisibility(View.GONE);
                }

                usersContainer.addView(view, params);
            }

            // Callers reach this method only with a non-empty list, so in practice only the size
            // test decides.
            if (CollectionUtils.isNotEmpty(users) && users.size() > 3) {
                userCountLeft.setText("+" + (users.size() - 3));
                userCountLeft.setVisibility(View.VISIBLE);
            } else {
                userCountLeft.setVisibility(View.GONE);
            }
        }

        /**
         * Requests the avatar through Glide with both the memory and disk caches skipped, so each
         * bind fetches the image from the URL again. The decoded size is set to 30dp for both
         * sides, and the empty-user drawable shows until loading finishes.
         */
        private void loadImage(String url, CircleImageView imageView) {

            RequestOptions options = new RequestOptions()
                    .override(Dimens.dpToPx(30))
                    .dontAnimate()
                    .placeholder(R.drawable.ic_empty_user)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .centerCrop();
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }

        /**
         * Shows the text returned by the priority value's toString.
         */
        private void setPriority(Task item) {
            PriorityType priorityOfTask = item.getPriority();
            priorityTv.setText(priorityOfTask.toString());
        }

        /**
         * A task counts as unseen when its id is in the current badges' task id list; while no
         * badges are loaded, every task counts as seen. bind calls this up to three times, and
         * each call reads the manager again.
         */
        private boolean isUnseen(Task item) {
            if (badgesManager.getBadges() != null) {
                return badgesManager.getBadges().getTaskIds().contains(item.getTaskId());
            }
            return false;
        }
    }
}
