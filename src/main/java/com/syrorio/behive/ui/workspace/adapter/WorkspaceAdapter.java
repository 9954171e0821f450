/*
 * Shows workspaces in a RecyclerView with one footer row after the last item, and narrows the list
 * by a name search. Positions index the active list, which is the base adapter's list until a
 * filter publishes results and the filtered list after that; counts, ids, view types and lookups
 * all read that same list. Each workspace row draws name, member count, mute and favorite icons,
 * an unread highlight and an avatar or initials, and its options button opens a bottom sheet whose
 * buttons forward to ItemActionListener. Favorite changes are sent as a payload that the payload
 * bind turns into a favorite icon refresh.
 */
package com.syrorio.behive.ui.workspace.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syrorio.behive.R;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.baseadapter.BaseAdapter;
import com.syrorio.behive.common.baseadapter.BaseViewHolder;
import com.syrorio.behive.data.model.clean.favorite.Favorite;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.storage.FavoriteStorage;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.util.Dimens;
import com.syrorio.behive.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class WorkspaceAdapter extends BaseAdapter<Workspace, WorkspaceAdapter.MainViewHolder> implements Filterable {

    /**
     * notifyItemChanged boxes this value to an Integer, which is the type the payload bind checks
     * for.
     */
    public final static int FAVORITE_UPDATE_PAYLOAD = 1;

    private static final String TAG = WorkspaceAdapter.class.getSimpleName();
    /**
     * The footer type belongs only to the last position; every other position is a workspace row.
     */
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_NORMAL = 2;

    /**
     * Stays null until the first filter run, and getItemCount adds the footer slot to whichever
     * list is active. Once a filter has run it is never set back to null, and an empty query stores the
     * full list here.
     */
    private List<Workspace> filteredWorkspaceList ;

    /**
     * Receives every bottom-sheet action; set once in the constructor.
     */
    private ItemActionListener itemActionListener;
    /**
     * Read each time a bottom sheet opens, so a change applies from the next sheet on, not to one
     * already showing.
     */
    private boolean isAdmin;

    public WorkspaceAdapter(@NonNull List<Workspace> items, @NonNull OnItemClickListener<Workspace> onItemClickListener, @NonNull ItemActionListener actionListener) {
        super(items, onItemClickListener);
        this.itemActionListener = actionListener;

    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    @Override
    public long getItemId(int position) {
        // The last position is the footer and gets id 0. Every other position is looked up in the
        // active list.
        if (position < getItemCount() - 1) {
            Workspace workspace = getItem(position);
            return workspace.getWorkspaceId();
        }
        return 0;
    }
    /**
     * Returns null for -1, the value of RecyclerView.NO_POSITION, so holders that pass
     * getAdapterPosition() while unbound get null instead of an index error. Any other position
     * must lie inside the active list, so the footer position is not valid here.
     */
    public Workspace getItem(int position) {
        if (position == -1) {
            return null;
        }
        if(filteredWorkspaceList == null) {
            return super.getItems().get(position);
        } else {
            return filteredWorkspaceList.get(position);
        }

    }
    /**
     * Callers that index rows use this list, so index i is adapter position i and the footer comes
     * right after the last index.
     */
    @Override
    public  List<Workspace> getItems() {
        if(filteredWorkspaceList == null)
            return super.getItems();
        else
            return filteredWorkspaceList;
    }

    @Override
    public  int getItemCount() {
        // The active list reports one extra slot for the footer. For example, 5 workspaces
        // give a count of 6, and position 5 is the footer.
        if(filteredWorkspaceList == null)
            return super.getItemCount() + 1;
        else
            return filteredWorkspaceList.size() + 1;
    }

    @NotNull
    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_footer,
                    parent, false);
            return new FooterViewHolder(view);
        } else if (viewType == TYPE_NORMAL) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workspace_list,
                    parent, false);
            final WorkspaceViewHolder mainViewHolder = new WorkspaceViewHolder(view);
            mainViewHolder.itemView.setOnClickListener(view1 -> {
                int pos = mainViewHolder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION)
                    return;
                if (getClickListener() != null) {
                    Workspace item = getItem(pos);
                    onItemClicked(item, pos);
                    getClickListener().onItemClicked(item, pos);
                }
            });
        }
        return super.onCreateViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(@NotNull MainViewHolder holder, int position) {
        // Only workspace rows bind, because at the footer position getItem would read one past the
        // end of the list.
        if (holder.getItemViewType() == TYPE_NORMAL)
            holder.bind(getItem(position));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only a first payload that is an Integer takes the favorite path; an empty list or any
        // other payload goes straight to the base bind.
        if(payloads.isEmpty() || !(payloads.get(0) instanceof Integer))
            super.onBindViewHolder(holder, position, payloads);
        else {
            int flag = (int) payloads.get(0);
            if(flag == FAVORITE_UPDATE_PAYLOAD) {
                ((WorkspaceViewHolder) holder).updateFavorite(getItem(position));
            }
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @NonNull
    @Override
    protected MainViewHolder getViewHolder(View view) {
        return new WorkspaceViewHolder(view);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_workspace_list;
    }

    @Override
    protected void onItemClicked(Workspace workspace, int pos) {
        // Opening a workspace clears its new-message flag and redraws that row.
        if(workspace.hasNewMessage()) {
            workspace.setHasNewMessage(false);
            notifyItemChanged(pos);
        }
    }

    public void notifyWorkspaceFavoriteStateChanged(Workspace workspace) {
        // indexOf depends on Workspace.equals, so the passed object may be a different instance
        // from the listed one; its favorite flag is copied onto the listed one. A workspace hidden
        // by the current filter is not found, and nothing is redrawn.
        int pos = getItems().indexOf(workspace);
        if(pos != -1) {
            getItem(pos).setFavorite(workspace.isFavorite());
            notifyItemChanged(pos,FAVORITE_UPDATE_PAYLOAD);
        }
    }

    public void updateWorkspaceStatuses(List<Integer> favoriteWorkspaceChatIds) {
        // Walks the active list only, and its bound is the list size, so the footer is skipped.
        // For example, ids [4, 9] make workspace 9 a favorite and workspace 5 not one; workspaces
        // hidden by the filter keep their previous flag.
        for (int i = 0; i < getItems().size(); i++) {
            Workspace workspace = getItem(i);
            workspace.setFavorite(favoriteWorkspaceChatIds.contains(workspace.getWorkspaceId()));
            notifyItemChanged(i,FAVORITE_UPDATE_PAYLOAD);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list the count is 1, so position 0 is the footer.
        if (position != getItemCount() - 1) {
            return TYPE_NORMAL;
        }
        return TYPE_FOOTER;
    }
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Filter runs this on a worker thread. Matching is a case-insensitive substring
                // test on the name, so "ops" matches "DevOps Team"; an empty query returns the
                // base list itself rather than a copy.
                String charString = charSequence.toString();
                List<Workspace> resultList;
                if (charString.isEmpty()) {
                    resultList = WorkspaceAdapter.super.getItems();
                } else {
                    List<Workspace> filteredList = new ArrayList<>();
                    for (Workspace workspace : WorkspaceAdapter.super.getItems()) {

                        if(workspace.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(workspace);
                        }

                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // Filter runs this on the main thread; the whole list is redrawn because any
                // number of rows may have appeared or gone.
                filteredWorkspaceList = (ArrayList<Workspace>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface ItemActionListener {
        void onFavoriteWorkspaceClick(Workspace workspace);

        void onShowMembersClick(Workspace workspace);

        void onSafetySettingsClick(Workspace workspace);

        void onMuteWorkspaceClick(Workspace workspace);

        void onEditWorkspaceClick(Workspace workspace);

        void onLeaveWorkspaceClick(Workspace workspace);

        void onDeleteWorkspaceClick(Workspace workspace);
    }


    /**
     * The footer has no data; its text view is looked up once and bind leaves it as the layout
     * sets it.
     */
    private class FooterViewHolder extends MainViewHolder {

        TextView footerText;

        public FooterViewHolder(View v) {
            super(v);
            footerText = v.findViewById(R.id.footer_text);
        }

        @Override
        public void bind(Workspace item) {
        }

    }
    public class WorkspaceViewHolder extends MainViewHolder implements View.OnClickListener{

        @BindView(R.id.circle_view)
        CircleImageView circleView;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.first_char_tv)
        TextView firstCharTv;
        @BindView(R.id.members_count_tv)
        TextView membersCountTv;
        @BindView(R.id.frame)
        FrameLayout frame;
        @BindView(R.id.favorite_workspace_iv)
        ImageView favoriteWorkspace;
        @BindView(R.id.muted_workspace)
        ImageView mutedWorkspace;
        @BindView(R.id.menu_options)
        ImageView menuOptions;
        @BindView(R.id.divider_line)
        View dividerLine;


        View root;

        Favorite favorite;


        BottomSheetDialog dialog;

        @Inject
        BadgesManager badgesManager;

        @Inject
        FavoriteStorage favoriteStorage;

        /**
         * Bind reads badgesManager, so injection has to finish here, before any bind. The options
         * button must already be bound when super(v) returns, or the next line fails.
         */
        public WorkspaceViewHolder(View v) {
            super(v);
            ComponentManager.getInstance().getCommunicationComponent().inject(this);
            root = v;

            // The lambda reads the holder's position when tapped, not when it was created, so a
            // recycled holder opens the sheet for its current workspace.
            menuOptions.setOnClickListener(view -> showPopupMenu(view));
        }

        @Override
        public void bind(Workspace item) {
            // Rows whose chat id is among the badge chat ids get the unread highlight; when there
            // are no badges the default style is used.
            if(null != badgesManager.getBadges() && badgesManager.getBadges().getWorkspaceChatIds().contains(item.getChatId())) {
                applyUnreadStyle();
            } else {
                applyDefaultStyle();
            }
            nameTv.setText(item.getName());

            // For example, 1 gives "1 member", while 0 or 3 give "0 members" or "3 members".
            if(item.getMembersCount() ==1){
                membersCountTv.setText(String.format(Locale.getDefault(),"%d member", item.getMembersCount()));
            }else {
                membersCountTv.setText(String.format(Locale.getDefault(),"%d members", item.getMembersCount()));
            }
            checkIsWorkspaceMuted(item);
            checkIsWorkspaceFavorite(item);

            //reset the emergency border
            frame.setBackgroundResource(R.drawable.workspace_border_icon);
            // Holders are recycled, so each branch sets both the image and the text view's
            // visibility, and the border is reset before it; otherwise a row could keep another
            // workspace's avatar or emergency border.
            if(StringUtil.isValidUrl(item.getAvatar())) {
                firstCharTv.setVisibility(View.GONE);
                circleView.setVisibility(View.VISIBLE);
                loadImage(item.getImageUrl());
            } else {
                // Without a usable avatar, emergency workspaces show "911" in red inside the
                // emergency border, and the rest show their initials.
                if(item.isEmergency()){
                    frame.setBackgroundResource(R.drawable.emergency_border);
                    firstCharTv.setText("911");
                    firstCharTv.setTextColor(Color.parseColor("#f05659"));
                    firstCharTv.setVisibility(View.VISIBLE);
                    circleView.setVisibility(View.INVISIBLE);
                } else {
                    firstCharTv.setText(item.getInitials());
                    firstCharTv.setTextColor(Color.parseColor("#80a1fd"));
                    circleView.setVisibility(View.INVISIBLE);
                    firstCharTv.setVisibility(View.VISIBLE);
                }
            }
        }
        void loadImage(String avatar) {

            // The image is decoded at 110 dp and kept in neither the memory nor the disk cache, so
            // each bind loads it again; the placeholder shows while it loads.
            RequestOptions options = new RequestOptions()
                    .override(Dimens.dpToPx(110))
                    .placeholder(R.drawable.ic_empty_workspace)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .centerCrop();
            Glide.with(context).load(avatar).apply(options).into(circleView);
        }
        private void showPopupMenu(View view) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View popupView = layoutInflater.inflate(R.layout.workspace_detail_layout, null);
            popupView.setVisibility(View.VISIBLE);
            // The lookup comes after inflating but before any view is filled in; an unbound holder
            // has position -1, getItem gives null, and no sheet opens.
            Workspace workspace = getItem(getAdapterPosition());
            if(workspace == null) {
                return;
            }

            TextView name = (TextView) popupView.findViewById(R.id.workspace_name);
            Button members = (Button) popupView.findViewById(R.id.action_members);
            Button safetySettings = (Button) popupView.findViewById(R.id.action_safety_settings);
            Button muteButton = (Button) popupView.findViewById(R.id.action_mute_workspace);
            Button favoriteButton = (Button) popupView.findViewById(R.id.action_favorite);
            Button editButton = (Button) popupView.findViewById(R.id.action_edit_workspace);
            Button leave = (Button) popupView.findViewById(R.id.action_leave);
            Button delete = popupView.findViewById(R.id.action_delete);
            LinearLayout editLayout = popupView.findViewById(R.id.linear);
            name.setText(workspace.getName());

            // All seven buttons share this holder's onClick, which tells them apart by view id.
            members.setOnClickListener(this);
            safetySettings.setOnClickListener(this);
            muteButton.setOnClickListener(this);
            favoriteButton.setOnClickListener(this);
            editButton.setOnClickListener(this);
            leave.setOnClickListener(this);
            delete.setOnClickListener(this);

            // Kept in a field so onClick can close the sheet after forwarding the action.
            dialog = new BottomSheetDialog(context);
            dialog.setContentView(popupView);
            dialog.show();
            // The edit section is hidden for emergency workspaces and for anyone not marked as
            // admin.
            if(workspace.isEmergency() || !isAdmin) {
                editLayout.setVisibility(View.GONE);
            }

            // The label and icon come from the current mute state, so the button offers the
            // opposite action.
            if (workspace.isMuted()) {
                muteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.workpace_muted_icon, 0, 0);
                muteButton.setText("Unmute");
            } else {
                muteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.umnuted_workspace_icon, 0, 0);
                muteButton.setText("Mute");
            }

            if(workspace.isFavorite()) {
                favoriteButton.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.favorite_full_icon,0,0);
            } else {
                favoriteButton.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.workpace_favorite_icon,0,0);
            }


        }

        private void applyDefaultStyle() {
            // A fully transparent color, so the row shows whatever lies behind it.
            root.setBackgroundColor(0x00000000);
            dividerLine.setBackgroundColor(Color.parseColor("#ebebeb"));
        }
        private void showOrHideFavoriteImage(Workspace workspace) {
            if(workspace.isFavorite()) {
                showFavoriteImage();
            } else {
                hideFavoriteImage();
            }

        }

        private void checkIsWorkspaceMuted(Workspace workspace) {
            if(workspace == null)
                return;
            //check if muted
            if (workspace.isMuted()) {
                mutedWorkspace.setVisibility(View.VISIBLE);
            } else {
                mutedWorkspace.setVisibility(View.GONE);
            }
        }
        private void checkIsWorkspaceFavorite(Workspace workspace) {
            if(workspace == null)
                return;
            //check if favorite
            if (workspace.isFavorite()) {
                showFavoriteImage();
            } else {
                hideFavoriteImage();
            }
        }

        private void applyUnreadStyle() {
            // Reads the workspace by adapter position, not from bind's argument; emergency rows
            // get a warmer tint than other unread rows.
            if(getItem(getAdapterPosition()).isEmergency())
                root.setBackgroundColor(Color.parseColor("#fff4ee"));
            else
                root.setBackgroundColor(Color.parseColor("#ecf4ff"));
            dividerLine.setBackgroundColor(Color.parseColor("#caced1"));
        }

        void showFavoriteImage() {
            favoriteWorkspace.setVisibility(View.VISIBLE);

        }

        void hideFavoriteImage() {
            favoriteWorkspace.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {
            // Each action looks up the workspace at the current adapter position, forwards it to
            // the listener and then closes the sheet.
            switch (view.getId()) {

                case R.id.action_members:
                    itemActionListener.onShowMembersClick(getItem(getAdapterPosition()));
                    dialog.cancel();
                    break;
                case R.id.action_safety_settings:
                    itemActionListener.onSafetySettingsClick(getItem(getAdapterPosition()));
                    dialog.cancel();
                    break;
                case R.id.action_leave:
                    itemActionListener.onLeaveWorkspaceClick(getItem(getAdapterPosition()));
                    dialog.cancel();
                    break;
                // Mute and favorite refresh the row's icon right after the listener returns, so
                // the icon is right only if the listener has changed the flag by then.
                case R.id.action_mute_workspace:
                    //action to mute workspace
                    itemActionListener.onMuteWorkspaceClick(getItem(getAdapterPosition()));
                    //show the mute icon
                    checkIsWorkspaceMuted(getItem(getAdapterPosition()));
                    dialog.cancel();
                    break;
                case R.id.action_favorite:
                    //action to add workspace to favorites
                    itemActionListener.onFavoriteWorkspaceClick(getItem(getAdapterPosition()));
                    showOrHideFavoriteImage(getItem(getAdapterPosition()));
                    dialog.cancel();
                    break;
                case R.id.action_delete:
                    itemActionListener.onDeleteWorkspaceClick(getItem(getAdapterPosition()));
                    dialog.cancel();
                    break;
                case R.id.action_edit_workspace:
                    itemActionListener.onEditWorkspaceClick(getItem(getAdapterPosition()));
                    dialog.cancel();
                    break;
            }
        }

        /**
         * Used by the payload bind path; only the favorite icon is redrawn here, from the item's
         * current flag.
         */
        void updateFavorite(Workspace item) {
            checkIsWorkspaceFavorite(item);
        }
    }

    /**
     * View holder for each item on the list.
     */
    public class MainViewHolder extends BaseViewHolder<Workspace> {

        public MainViewHolder(View view) {
            super(view);
        }

        /**
         * Empty so holders without data, such as the footer, need not draw anything.
         */
        @Override
        public void bind(Workspace item) {

        }

    }

}
