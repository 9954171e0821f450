/*
 * Backs the favorites list, showing one row per Favorite followed by one extra row that asks to
 * add a favorite. getItemCount and getItemViewType reserve the last position for the add row,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only favorite rows.
 * Favorite rows show a user or workspace avatar or initials. Their clear button and the add row
 * report to the OnUserFavoriteActionItemClick callback instead of changing the list, while
 * removeFavouriteWorkspace and removeFavouriteUser remove matching items by id.
 */
package com.syrorio.behive.ui.favourite.adapter;

import android.app.AlertDialog;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syrorio.behive.R;
import com.syrorio.behive.common.baseadapter.BaseAdapter;
import com.syrorio.behive.common.baseadapter.BaseViewHolder;
import com.syrorio.behive.data.model.clean.favorite.FavType;
import com.syrorio.behive.data.model.clean.favorite.Favorite;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.util.Dimens;
import com.syrorio.behive.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FavoriteAdapter extends BaseAdapter<Favorite,FavoriteAdapter.FavViewHolder> {

    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_FAVORITE = 1;
    private static final int TYPE_ADD = 2;
    /**
     * Receives add and delete requests from the rows; the two-argument constructor leaves it null,
     * and then those clicks do nothing.
     */
    private OnUserFavoriteActionItemClick onUserFavoriteActionItemClick;

    @SuppressWarnings("unused")
    public FavoriteAdapter(@NonNull List<Favorite> items, @NonNull OnItemClickListener<Favorite> onItemClickListener) {
        super(items, onItemClickListener);
    }

    public FavoriteAdapter(@NonNull List<Favorite> items, @NonNull OnItemClickListener<Favorite> onItemClickListener, OnUserFavoriteActionItemClick onUserFavoriteActionItemClick) {
        super(items, onItemClickListener);
        this.onUserFavoriteActionItemClick = onUserFavoriteActionItemClick;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1; //Add +1 because of last Item with add favorite button
    }

    @Override
    public int getItemViewType(int position) {
        // With three favorites the count is 4, so position 3 is TYPE_ADD and positions 0 to 2 are
        // TYPE_FAVORITE; with no favorites, position 0 is the add row.
        return position == getItemCount() - 1 ? TYPE_ADD : TYPE_FAVORITE;
    }

    @Override
    @NonNull
    public FavViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FAVORITE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayout(), parent, false);
            return new FavoriteItemViewHolder(view);
        } else if (viewType == TYPE_ADD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_favorite_layout, parent, false);
            return new AddFavoriteViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final FavoriteAdapter.FavViewHolder holder, final int position) {
        // The add row has no backing item, so getItem is called only for favorite rows, whose
        // positions all lie inside the item list.
        if (holder.getItemViewType() == TYPE_FAVORITE) {
            holder.bind(getItem(position));
        }
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_fav_list;
    }
    @NonNull
    @Override
    protected FavViewHolder getViewHolder(View view) {
        return new FavoriteItemViewHolder(view);
    }

    /**
     * Common holder type so both row kinds fit the adapter's generic holder parameter.
     */
    abstract class FavViewHolder extends BaseViewHolder<Favorite> {

        FavViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shows one favorite as an avatar image or initials, a name and a workspace marker; its clear
     * button asks the callback to delete the item.
     */
    public class FavoriteItemViewHolder extends FavViewHolder implements View.OnClickListener {

        @BindView(R.id.avatar_img)
        CircleImageView avatarImg;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.initial_tv)
        TextView initialTv;
        @BindView(R.id.clear_favorite)
        ImageView clearFavorite;
        @BindView(R.id.fav_workspace_icon)
        ImageView favWorkspaceIcon;

        public FavoriteItemViewHolder(View itemView) {
            super(itemView);
            // The clear button view must already be bound when super returns, or this line fails.
            clearFavorite.setOnClickListener(this);
        }


        @Override
        public void bind(Favorite item) {
            // Clears the row's views before returning, so a recycled row does not keep what it
            // showed for its previous item.
            if (item.getUser() == null && item.getWorkspace() == null) {
                nameTv.setText("");
                initialTv.setVisibility(View.GONE);
                avatarImg.setVisibility(View.GONE);
                favWorkspaceIcon.setVisibility(View.GONE);
                return;
            }
            // A workspace favorite shows its avatar when the avatar is a valid URL, otherwise
            // "911" for an emergency workspace or the workspace initials; the workspace icon is
            // shown and the name is the workspace name.
            if (item.getType().equals(FavType.WORKSPACE)) {
                Workspace workspace = item.getWorkspace();
                if (StringUtil.isValidUrl(workspace.getAvatar())) {
                    initialTv.setVisibility(View.GONE);
                    avatarImg.setVisibility(View.VISIBLE);
                    loadImage(workspace);
                } else {
                    if (item.getWorkspace().isEmergency()) {
                        initialTv.setVisibility(View.VISIBLE);
                        initialTv.setText("911");
                        // INVISIBLE rather than GONE keeps the avatar's space in the layout next
                        // to the emergency label.
                        avatarImg.setVisibility(View.INVISIBLE);
                    } else {
                        avatarImg.setVisibility(View.GONE);
                        initialTv.setVisibility(View.VISIBLE);
                        initialTv.setText(workspace.getInitials());
                    }
                }

                favWorkspaceIcon.setVisibility(View.VISIBLE);
                nameTv.setText(workspace.getName());
                loadImage(workspace);

            } else {
                // Any other type is treated as a user favorite: the avatar when the user's avatar
                // is a valid URL, otherwise initials, plus the full name and no workspace icon.
                User user = item.getUser();
                if (StringUtil.isValidUrl(user.getAvatar())) {
                    initialTv.setVisibility(View.GONE);
                    avatarImg.setVisibility(View.VISIBLE);
                    loadImage(user);
                } else {
                    initialTv.setVisibility(View.VISIBLE);
                    avatarImg.setVisibility(View.GONE);
                    // Initials come from the first letter of the first and last name, for example
                    // "ada" and "lovelace" give "AL". An empty name adds no letter.
                    initialTv.setText(firstLetter(user.getName()) + firstLetter(user.getLastName()));
                }
                nameTv.setText(user.getFullName());
                favWorkspaceIcon.setVisibility(View.GONE);
                loadImage(user);
            }
        }

        /**
         * Loads the user's avatar URL into avatarImg at 110 dp, showing the empty-user placeholder
         * until it arrives, with no animation and no memory caching.
         */
        private void loadImage(User user) {
            RequestOptions requestOptions = new RequestOptions()
                    .override(Dimens.dpToPx(110))
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.ic_empty_user)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .centerCrop();

            Glide.with(context)
                    .load(user.getAvatarUrl())
                    .apply(requestOptions)
                    .into(avatarImg);
        }
        /**
         * Same request as the user version, but with the workspace image URL and the
         * empty-workspace placeholder.
         */
        private void loadImage(Workspace workspace) {

            RequestOptions requestOptions = new RequestOptions()
                    .override(Dimens.dpToPx(110))
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.ic_empty_workspace)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .centerCrop();

            Glide.with(context)
                    .load(workspace.getImageUrl())
                    .apply(requestOptions)
                    .into(avatarImg);
        }


        /**
         * Returns the first character upper-cased, or an empty string when s is empty; s must not
         * be null.
         */
        private String firstLetter(String s) {
            return s.isEmpty() ? "" : String.valueOf(s.charAt(0)).toUpperCase();
        }

        /**
         * Builds a confirmation dialog that back or an outside touch cannot dismiss; Remove
         * deletes this row's item through deleteThisItem, and Cancel only closes the dialog.
         */
        private void creteAndShowDialog() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Do you want to remove this favorite?");
            builder.setCancelable(false);
            builder.setPositiveButton("Remove", (dialog, which) -> {
                deleteThisItem();
                dialog.dismiss();
            });

            builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
                dialog.dismiss();
            });

            builder.create().show();
        }

        private void deleteThisItem() {
            // NO_POSITION means the row is not currently tied to an adapter position, so nothing
            // is deleted.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                FavoriteAdapter adapter = getAdapter(itemView);
                if (adapter != null) {
                    adapter.deleteItemAtIndex(position);
                }
            }
        }

        @Nullable
        private FavoriteAdapter getAdapter(View v) {
            // Expects itemView to sit directly in a RecyclerView; any other parent makes the cast
            // fail.
            RecyclerView parent = (RecyclerView) v.getParent();
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter instanceof FavoriteAdapter) {
                return ((FavoriteAdapter) adapter);
            }
            return null;
        }

        @Override
        public void onClick(View v) {
            // The click only reports the item to the callback; this adapter removes nothing here.
            // Clicks are ignored while the row has no adapter position or no callback is set.
            int position = getAdapterPosition();
            if (onUserFavoriteActionItemClick != null && position != RecyclerView.NO_POSITION) {
                onUserFavoriteActionItemClick.onDeleteFavoriteItem(getItem(position));
            }
        }
    }

    public class AddFavoriteViewHolder extends FavViewHolder implements View.OnClickListener {

        @BindView(R.id.add_favorite)
        ImageView addFavorite;

        /**
         * Clicks on the whole row and on the add icon both lead to onAddFavoriteClick.
         */
        public AddFavoriteViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            addFavorite.setOnClickListener(this);
        }

        /**
         * There is nothing to show from an item; onBindViewHolder does not call this for the add
         * row.
         */
        @Override
        public void bind(Favorite item) {

        }

        @Override
        public void onClick(View v) {
            if (onUserFavoriteActionItemClick != null) {
                onUserFavoriteActionItemClick.onAddFavoriteClick();
            }
        }
    }

    /**
     * Implemented by the list's owner to handle the add row and the clear buttons.
     */
    public interface OnUserFavoriteActionItemClick<T>{
        void onAddFavoriteClick();
        void onDeleteFavoriteItem(Favorite item);
    }

    /**
     * Removes the first favorite whose workspace has this id and stops, skipping favorites without
     * a workspace. The break also avoids reading further indexes after the list has shifted. If
     * none matches, the list is unchanged.
     */
    public void removeFavouriteWorkspace(int workspaceId) {
        for(int i = 0; i < getItems().size(); i++) {
            if(getItem(i).getWorkspace() != null && getItem(i).getWorkspace().getWorkspaceId() == workspaceId) {
                removeItem(getItem(i));
                break;
            }
        }
    }

    /**
     * Same as removeFavouriteWorkspace but matches the user's id with equals, so a null userId
     * matches nothing.
     */
    public void removeFavouriteUser(String userId) {
        for(int i = 0; i < getItems().size(); i++) {
            if(getItem(i).getUser() != null && getItem(i).getUser().getId().equals(userId)) {
                removeItem(getItem(i));
                break;
            }
        }
    }
}
