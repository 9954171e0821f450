/*
 * Supplies the item views of a CircularListView, one per Favorite. The favorites list is first
 * padded to ten entries with empty placeholders. buildItemViews then inflates one view per entry
 * into mItemViews, which the CircularAdapter overrides read from. setFavorites swaps the list and
 * rebuilds all views, while the add and remove methods change mItemViews alone and then call
 * notifyItemChange.
 */
package com.syrorio.behive.ui.maintabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorio.behive.R;
import com.syrorio.behive.data.model.clean.favorite.FavType;
import com.syrorio.behive.data.model.clean.favorite.Favorite;
import com.syrorio.behive.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jh.circularlist.CircularAdapter;
import com.jh.circularlist.CircularListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CircularItemAdapter extends CircularAdapter {

    /**
     * Built in the same order as favorites, so an index in one list matches the other until items
     * are added or removed here.
     */
    private ArrayList<View> mItemViews = new ArrayList<>();
    private List<Favorite> favorites;
    private Context context;
    private CircularListView circularListView;

    /**
     * The given list is padded in place, so a caller's list shorter than ten grows to ten entries.
     */
    CircularItemAdapter(Context context, CircularListView circularListView, List<Favorite> favorites){
        this.favorites = favorites;
        this.context = context;
        this.circularListView = circularListView;
        buildItemViews();
    }

    private void buildItemViews(){
        final int avatarSize = context.getResources().getDimensionPixelSize(R.dimen.avatar_size);
        LayoutInflater mInflater = LayoutInflater.from(context);
        completeFavoriteList();

        for (int i = 0; i < favorites.size(); i++) {
            final Favorite favorite = favorites.get(i);
            View view = mInflater.inflate(R.layout.ptt_push_menu_empty_item, circularListView, false);
            final CircleImageView photoView = view.findViewById(R.id.ptt_push_menu_empty_item);
            ImageView iv_workspace_indicator = view.findViewById(R.id.iv_workspace_indicator);
            TextView tv_initial = view.findViewById(R.id.tv_initial);

            // An entry with neither a user nor a workspace gets its type's empty icon and the
            // non-favourite background, with no image load.
            if (favorite.getUser()==null&&favorite.getWorkspace()==null) {
                photoView.setImageResource(favorite.getType()== FavType.WORKSPACE? R.drawable.ic_empty_workspace: R.drawable.ic_empty_user);
                mItemViews.add(view);
                photoView.setBackgroundResource(R.drawable.ic_ptt_non_favorite_item);
            }else {
                photoView.setBackgroundResource(R.drawable.ic_circle_gradient_border);
                iv_workspace_indicator.setVisibility(favorite.getType()== FavType.WORKSPACE?View.VISIBLE:View.GONE);
                // The image URL comes from the workspace or the user according to type; an invalid
                // URL shows initials instead of the photo.
                String photoUrl = favorite.getType() == FavType.WORKSPACE ? favorite.getWorkspace().getImageUrl(): favorite.getUser().getAvatarUrl();
                if (StringUtil.isValidUrl(photoUrl)){
                    photoView.setVisibility(View.VISIBLE);
                    tv_initial.setVisibility(View.GONE);
                    // Glide loads the image at avatar size, centre-cropped, and shows the type's
                    // empty icon while loading and on error.
                    Glide.with(context).load(photoUrl)
                            .apply(new RequestOptions()
                                    .error(favorite.getType() == FavType.WORKSPACE ? R.drawable.ic_empty_workspace : R.drawable.ic_empty_user)
                                    .override(avatarSize, avatarSize)
                                    .placeholder(favorite.getType() == FavType.WORKSPACE ? R.drawable.ic_empty_workspace : R.drawable.ic_empty_user)
                                    .centerCrop()).into(photoView);
                } else {
                    photoView.setVisibility(View.GONE);
                    tv_initial.setVisibility(View.VISIBLE);
                    // A user's initials are the upper-cased first letters of first and last name,
                    // e.g. "ann" and "lee" give "AL". An empty name adds no letter.
                    tv_initial.setText(favorite.getType() == FavType.WORKSPACE? favorite.getWorkspace().getInitials():(favorite.getUser().getName().isEmpty() ? "" : String.valueOf(favorite.getUser().getName().charAt(0)).toUpperCase()) +
                            (favorite.getUser().getLastName().isEmpty() ? "" : String.valueOf(favorite.getUser().getLastName().charAt(0)).toUpperCase()));
                }
                mItemViews.add(view);
            }
        }
    }

    private void completeFavoriteList(){
        // A list of ten or more entries is left unchanged, because count is then zero or negative
        // and the loop does not run.
        int count = 10 - favorites.size();
        for (int i = 0; i < count; i++) {
            Favorite favorite = new Favorite(-1, -1);
            // An empty list gets alternating types starting with USER. Otherwise each new entry
            // takes the opposite type of the current last entry and then becomes the last one
            // itself, so types alternate: three entries ending in USER are followed by WORKSPACE,
            // USER, WORKSPACE and so on, seven in total.
            if (count == 10) {
                favorite.setFavType(i % 2 == 0 ? FavType.USER : FavType.WORKSPACE);
            } else {
                favorite.setFavType(favorites.get(favorites.size()-1).getType() == FavType.WORKSPACE ?
                        FavType.USER : FavType.WORKSPACE);
            }
            favorites.add(favorite);
        }
    }

    public List<Favorite> getFavorites(){
        return favorites;
    }

    /**
     * The new list is padded, all existing views are discarded and new ones are built before the
     * list view is notified.
     */
    public void setFavorites(List<Favorite> favorites){
        this.favorites = favorites;
        mItemViews.clear();
        buildItemViews();
        this.notifyItemChange();
    }

    @Override
    public ArrayList<View> getAllViews() {
        return mItemViews;
    }

    @Override
    public int getCount() {
        return mItemViews.size();
    }

    @Override
    public View getItemAt(int index) {
        return mItemViews.get(index);
    }

    /**
     * position indexes mItemViews; the call is ignored when there are no views.
     */
    @Override
    public void removeItemAt(int position) {
        if (mItemViews.size() > 0 ) {
            mItemViews.remove(position);
            notifyItemChange();
        }
    }

    @Override
    public void addItem(View item) {
        mItemViews.add(item);
        notifyItemChange();
    }

    /**
     * The position is looked up in favorites and the view at that position is removed, which
     * relies on both lists sharing order; an item not in favorites changes nothing.
     */
    public void removeItem (Favorite item) {
        int position = favorites.indexOf(item);
        if (position != -1) {
            mItemViews.remove(position);
            notifyItemChange();
        }
    }
}
