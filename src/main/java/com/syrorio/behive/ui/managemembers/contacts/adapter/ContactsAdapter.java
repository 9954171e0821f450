/*
 * Shows a list of users as contact rows in a RecyclerView, each with an avatar or initials, an
 * online dot, a favorite marker and an expandable row of message, call, video call and info
 * actions. ContactsAdapter keeps the state that all rows share: the single expanded position,
 * whether the menu button is offered, and who receives action clicks. The inner ContactsViewHolder
 * reads that state while binding. Each holder fetches the favorite list through UserInteractor,
 * caches it in FavoriteStorage and marks its own row. Callers can later ask for a favorite-only
 * refresh, which arrives as FAV_UPDATE_PAYLOAD and rechecks the cached list.
 */
package com.syrorio.behive.ui.managemembers.contacts.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syrorio.behive.R;
import com.syrorio.behive.common.baseadapter.BaseAdapter;
import com.syrorio.behive.common.baseadapter.BaseViewHolder;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.widget.CircleView;
import com.syrorio.behive.data.model.clean.favorite.Favorite;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.storage.FavoriteStorage;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.ui.tasks.TasksFragment;
import com.syrorio.behive.util.Dimens;
import com.syrorio.behive.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class ContactsAdapter extends BaseAdapter<User, ContactsAdapter.ContactsViewHolder> {

    /**
     * Payload tag passed to notifyItemChanged, so onBindViewHolder can tell a favorite-status
     * refresh from an ordinary rebind.
     */
    private static int FAV_UPDATE_PAYLOAD = 19;

    /**
     * Set by the communication component in both constructors; bind reads its online-user storage
     * for the status dot.
     */
    @Inject
    RealTimeUpdateManager usersStatusManager;
    /**
     * Adapter position whose action row is open, or -1 when none is open; at most one row is open
     * because onClick moves this value instead of adding positions.
     */
    private int expandedItemPosition = -1;
    /**
     * Null when the two-argument constructor is used; onClick checks for null before each action
     * callback, so in that case action taps do nothing.
     */
    private OnUserActionClickListener onUserActionClickListener;
    /**
     * Whether rows other than the current user show the menu_options button; it stays false with
     * the short constructor.
     */
    private boolean isMenuItemVisible;

    /**
     * Stable ids are turned on before any binding, so RecyclerView can match rows across
     * notifyDataSetChanged by getItemId.
     */
    public ContactsAdapter(@NonNull List<User> data, @NonNull OnItemClickListener<User> onItemClickListener) {
        super(data, onItemClickListener);
        setHasStableIds(true);
        ComponentManager.getInstance().getCommunicationComponent().inject(this);
    }

    public ContactsAdapter(@NonNull List<User> data, @NonNull OnItemClickListener<User> onItemClickListener
            , @NonNull OnUserActionClickListener onUserActionClickListener, boolean isMenuItemVisible) {
        super(data, onItemClickListener);
        setHasStableIds(true);
        ComponentManager.getInstance().getCommunicationComponent().inject(this);
        this.onUserActionClickListener = onUserActionClickListener;
        this.isMenuItemVisible = isMenuItemVisible;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_contacts_list;
    }

    @NonNull
    @Override
    protected ContactsViewHolder getViewHolder(View v) {
        return new ContactsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactsViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is inspected, and only an Integer equal to FAV_UPDATE_PAYLOAD
        // triggers the recheck against the cached FavoriteStorage list. The base binding below
        // runs on every call, with or without a payload.
        if (!payloads.isEmpty() && payloads.get(0) instanceof Integer && (int) payloads.get(0) == FAV_UPDATE_PAYLOAD) {
            holder.checkUserIsFavorite(getItem(position));
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the hash of the user id, so the same user keeps the same id when rows
        // move; every item needs a non-null user id.
        return getItem(position).getUserId().hashCode();
    }

    /**
     * Removes the first item whose user id equals userId, then redraws the whole list. With ids a,
     * b, c, deleteItem("b") removes b, and c moves from position 2 to position 1.
     */
    public void deleteItem(String userId) {
        for (int i = 0; i < getItems().size(); i++) {
            if (getItems().get(i).getUserId().equals(userId)) {
                // Positions after the removed item shift down, so a stored expanded position could
                // point at the wrong row; collapsing avoids that.
                expandedItemPosition = -1;
                removeItem(getItems().get(i));
                break;
            }
        }
        // This runs even when no id matched, so every row rebinds in both cases.
        notifyDataSetChanged();
    }

    public void resetExpandedItemPosition() {
        expandedItemPosition = -1;
    }

    /**
     * Rebinds only the first row with this user id and carries FAV_UPDATE_PAYLOAD, so
     * onBindViewHolder rechecks that row's marker; if no row matches, nothing is notified.
     */
    public void updateContactFavoriteStatus(String userId) {
        for (int i = 0; i < getItems().size(); i++) {
            if (getItems().get(i).getUserId().equals(userId)) {
                notifyItemChanged(i, FAV_UPDATE_PAYLOAD);
                break;
            }
        }
    }

    /**
     * Sends the favorite payload to every position from 0 to getItemCount() - 1. With 4 rows that
     * is positions 0 to 3, and each one rechecks its marker against the cached list.
     */
    public void updateContactFavoriteStatus(List<String> userIds) {
        for (int i = 0; i < getItemCount(); i ++) {
            notifyItemChanged(i, FAV_UPDATE_PAYLOAD);
        }
    }

    /**
     * Receives taps on a row's action buttons; each method gets the User at the tapped holder's
     * adapter position.
     */
    public interface OnUserActionClickListener<T> {
        void onMessageClicked(User user);

        void onVoiceCallClicked(User user);

        void onVideoCallClicked(User user);

        void onInfoClicked(User user);

        void onMenuOptionsClick(User user);
    }

    /**
     * The class is inner, not static, so binding and clicks read and change the adapter's
     * expandedItemPosition, isMenuItemVisible, listener and status manager directly. Fields marked
     * with BindView must stay non-private so the view binding can assign them.
     */
    public class ContactsViewHolder extends BaseViewHolder<User> implements View.OnClickListener {
        @BindView(R.id.indicator)
        CircleView indicator;

        @BindView(R.id.circle_border)
        CircleView circleBorder;

        @BindView(R.id.avatar_img)
        CircleImageView avatarImg;

        @BindView(R.id.name_tv)
        TextView nameTv;

        @BindView(R.id.initial_tv)
        TextView initialTv;

        @BindView(R.id.favorite_contact_iv)
        ImageView favoriteContactIv;

        @BindView(R.id.message_iv)
        ImageView messageIv;

        @BindView(R.id.call_iv)
        ImageView callIv;

        @BindView(R.id.videocall_iv)
        ImageView videoCallIv;

        @BindView(R.id.info_iv)
        ImageView userInfo;

        @BindView(R.id.user_actions_layout)
        LinearLayout userActions;

        @BindView(R.id.linear_layout)
        LinearLayout linearLayout;

        @BindView(R.id.line_view1)
        View view1;

        @BindView(R.id.line_view2)
        View view2;

        @BindView(R.id.menu_options)
        ImageView removeUser;

        /**
         * These two fields must be non-private for field injection; the constructor sets them
         * through the main tabs component before any bind.
         */
        @Inject
        UserInteractor userInteractor;

        @Inject
        FavoriteStorage favoriteStorage;

        /**
         * Holds only the current favorites subscription; it is cleared on detach and before each
         * new load.
         */
        protected CompositeDisposable compositeDisposable;

        /**
         * The last user passed to bind, read by the attach listener and by the linear_layout click
         * branch.
         */
        User user;
        /**
         * Set to the matching Favorite when checkUserIsFavorite finds one; when there is no match
         * it keeps its previous value.
         */
        Favorite favorite;

        /**
         * Kept apart from the composite so detach can tell whether the favorites request was still
         * running.
         */
        private Disposable favoritesDisposable;
        /**
         * True when the row was detached before its favorites request finished, so the request
         * must restart on the next attach.
         */
        private boolean reloadFavoritesOnAttach;

        public ContactsViewHolder(View itemView) {
            super(itemView);
            ComponentManager.getInstance().getMainTabsComponent().inject(this);
            compositeDisposable = new CompositeDisposable();
            // Ties the favorites request to the row's time on screen. An unfinished request is
            // cancelled on detach and restarted on reattach; a finished one is not repeated.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (reloadFavoritesOnAttach) {
                        reloadFavoritesOnAttach = false;
                        loadFavorites(user);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // This must be read before clear(), because clearing disposes
                    // favoritesDisposable and would make the request look finished.
                    reloadFavoritesOnAttach = favoritesDisposable != null && !favoritesDisposable.isDisposed();
                    compositeDisposable.clear();
                }
            });
        }

        /**
         * Listeners are set on every call because the holder is reused for different users; all of
         * them go to this holder's onClick.
         */
        @Override
        public void bind(User user) {
            this.user = user;
            itemView.setOnClickListener(this);
            messageIv.setOnClickListener(this);
            callIv.setOnClickListener(this);
            videoCallIv.setOnClickListener(this);
            userInfo.setOnClickListener(this);
            linearLayout.setOnClickListener(this);
            removeUser.setOnClickListener(this);

            // A fresh bind starts its own load, so any pending reload from an earlier detach is
            // dropped.
            reloadFavoritesOnAttach = false;
            loadFavorites(user);

            // Initials are shown only when the avatar field fails the URL check; the image itself
            // is loaded from getAvatarUrl, a separate getter.
            if (StringUtil.isValidUrl(user.getAvatar())) {
                initialTv.setVisibility(View.GONE);
                avatarImg.setVisibility(View.VISIBLE);
                loadImage(user.getAvatarUrl());
            } else {
                initialTv.setVisibility(View.VISIBLE);
                avatarImg.setVisibility(View.GONE);
                // Builds up to two upper-case initials, one from each non-empty name part. "anna"
                // and "smith" give "AS", an empty first name with "lee" gives "L", and two empty
                // parts give an empty label.
                initialTv.setText((user.getName().isEmpty() ? "" : String.valueOf(user.getName().charAt(0)).toUpperCase()) +
                        (user.getLastName().isEmpty() ? "" : String.valueOf(user.getLastName().charAt(0)).toUpperCase()));
            }
            nameTv.setText(user.getFullName());

            circleBorder.setPaintColor(Color.parseColor("#fafafa"));

            // A null storage is treated as offline, which hides both the dot and its border.
            if (usersStatusManager.getOnlineUserListStorage() != null &&
                    usersStatusManager.getOnlineUserListStorage().isUserOnline(user.getUserId())) {
                indicator.setPaintColor(Color.parseColor("#4cd863"));
                indicator.setVisibility(View.VISIBLE);
                circleBorder.setVisibility(View.VISIBLE);
            } else {
                indicator.setVisibility(View.GONE);
                circleBorder.setVisibility(View.GONE);
            }

            // Compares against the holder's current adapter position, so the open row follows
            // expandedItemPosition whenever items are rebound.
            if (expandedItemPosition == getAdapterPosition()) {
                userActions.setVisibility(View.VISIBLE);
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
            } else {
                userActions.setVisibility(View.GONE);
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
            }

            // INVISIBLE rather than GONE keeps the button's space, so rows with and without the
            // menu have the same layout.
            if (isMenuItemVisible && !user.isCurrent()) {
                removeUser.setVisibility(View.VISIBLE);
            } else {
                removeUser.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Replaces any running favorites request with a new one. The work runs on the io scheduler
         * and results return on the main thread, where the list is cached in the shared
         * FavoriteStorage and this row's marker is updated. Errors are only logged, and the marker
         * stays as it was.
         */
        private void loadFavorites(User user) {
            compositeDisposable.clear();
            favoritesDisposable = userInteractor.getFavoriteList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(favorites -> {
                        favoriteStorage.setFavoriteList(favorites);
                        checkUserIsFavorite(user);
                    },throwable -> {
                        Log.e(TasksFragment.TAG, "getFavorites: ",throwable);
                    });
            compositeDisposable.add(favoritesDisposable);
        }

        /**
         * Scans the cached list for the first favorite whose user id matches. A null list, no
         * match, or favorites without a user all end with the marker hidden.
         */
        public void checkUserIsFavorite(User user) {

            List<Favorite> favorite_list = favoriteStorage.getFavoriteList();
            if (favorite_list != null) {
                for (Favorite favorite : favorite_list) {
                    if (favorite.getUser() != null && favorite.getUser().getUserId().equals(user.getUserId())) {
                        this.favorite = favorite;
                        showFavoriteImage();
                        return;
                    }
                }
            }
            hideFavoriteImage();
        }

        public void showFavoriteImage() {
            favoriteContactIv.setVisibility(View.VISIBLE);
        }

        public void hideFavoriteImage() {
            favoriteContactIv.setVisibility(View.GONE);
        }

        /**
         * Requests the avatar at the pixel size for 110 dp, shows the empty-user drawable until
         * the image loads, and turns off the load animation.
         */
        void loadImage(String url) {
            RequestOptions requestOptions = new RequestOptions()
                    .override(Dimens.dpToPx(110))
                    .placeholder(R.drawable.ic_empty_user)
                    .dontAnimate()
                    .fitCenter()
                    .centerCrop();
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(avatarImg);
        }

        /**
         * Action buttons pass on the item at the holder's current adapter position, not the user
         * stored by bind; with no listener set they do nothing.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.message_iv:
                    if (onUserActionClickListener != null) {
                        onUserActionClickListener.onMessageClicked(getItem(getAdapterPosition()));
                    }
                    break;
                case R.id.call_iv:
                    if (onUserActionClickListener != null) {
                        onUserActionClickListener.onVoiceCallClicked(getItem(getAdapterPosition()));
                    }
                    break;
                case R.id.videocall_iv:
                    if (onUserActionClickListener != null) {
                        onUserActionClickListener.onVideoCallClicked(getItem(getAdapterPosition()));
                    }
                    break;
                case R.id.info_iv:
                    if (onUserActionClickListener != null) {
                        onUserActionClickListener.onInfoClicked(getItem(getAdapterPosition()));
                    }
                    break;
                case R.id.menu_options:
                    if (onUserActionClickListener != null) {
                        onUserActionClickListener.onMenuOptionsClick(getItem(getAdapterPosition()));
                    }
                    break;
                case R.id.linear_layout:
                    // Toggle the action row: collapse the open one, or move it to this item
                    if (!user.isCurrent()) {
                        // The current user's row never reaches this point, so it cannot expand.
                        // Tapping the row that is already open closes it.
                        if (expandedItemPosition == getAdapterPosition()) {
                            final int removedItemPosition = expandedItemPosition;
                            expandedItemPosition = -1;
                            notifyItemChanged(removedItemPosition);
                        } else if (expandedItemPosition == -1) {
                            expandedItemPosition = getAdapterPosition();
                            notifyItemChanged(expandedItemPosition);
                        } else {
                            final int removedItemPosition = expandedItemPosition;
                            expandedItemPosition = getAdapterPosition();
                            notifyItemChanged(removedItemPosition);
                            notifyItemChanged(expandedItemPosition);
                        }
                    }
                    break;
            }
        }

    }
}
