/*
 * Shows a workspace list in a RecyclerView and narrows it with a case-insensitive name search. The
 * full list lives in BaseAdapter. Once a filter result has been published, filteredWorkspaceList
 * takes its place for getItem, getItems and getItemCount, so all three always read from the same
 * list. Before any filtering that field is null and the base list is used directly. The
 * needShowCheck flag given at construction is passed to every holder and decides whether a row tap
 * refreshes that row.
 */
package com.syrorio.behive.ui.managemembers.addworkspaces.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syrorio.behive.R;
import com.syrorio.behive.common.baseadapter.BaseAdapter;
import com.syrorio.behive.common.baseadapter.BaseViewHolder;
import com.syrorio.behive.data.model.clean.workspace.Workspace;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AddWorkspaceAdapter extends BaseAdapter<Workspace, AddWorkspaceAdapter.WorkspaceViewHolder> implements Filterable {

    /**
     * Set once in the constructor. It is copied into each new holder and gates the refresh in
     * onItemClicked.
     */
    private boolean needShowCheck;

    /**
     * Null until the first filter result is published. After that it holds either the matching
     * subset or, for an empty query, the base list itself.
     */
    private List<Workspace> filteredWorkspaceList;

    public AddWorkspaceAdapter(@NonNull List<Workspace> adapterList, @NonNull OnItemClickListener<Workspace> itemClickListener, boolean needShowCheck) {
        super(adapterList, itemClickListener);
        this.needShowCheck = needShowCheck;
    }

    @Override
    public Workspace getItem(int position) {
        // Positions refer to whichever list is current, so a position taken before a filter change
        // can point at a different workspace afterwards.
        if (filteredWorkspaceList == null) {
            return super.getItems().get(position);
        } else {
            return filteredWorkspaceList.get(position);
        }
    }

    @Override
    public List<Workspace> getItems() {
        return filteredWorkspaceList == null ? super.getItems() : filteredWorkspaceList;
    }

    @Override
    public int getItemCount() {
        if (filteredWorkspaceList == null) {
            return super.getItems().size();
        } else {
            return filteredWorkspaceList.size();
        }
    }

    @NonNull
    @Override
    protected WorkspaceViewHolder getViewHolder(View view) {
        final WorkspaceViewHolder holder = new WorkspaceViewHolder(view);
        // The flag is copied into each holder at creation, so every holder carries the value given
        // to the adapter's constructor.
        holder.setNeedShowCheck(needShowCheck);
        return holder;
    }

    @Override
    protected void onItemClicked(Workspace item, int position) {
        if (!needShowCheck) {
            return;
        }
        // Passing a non-null payload requests a partial rebind of just this row instead of a full
        // rebind.
        notifyItemChanged(position, true);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Workspace> result;
                // An empty query returns the base list object itself, so after publishing,
                // getItems() returns the same list as super.getItems().
                if (charString.isEmpty()) {
                    result = AddWorkspaceAdapter.super.getItems();
                } else {
                    List<Workspace> filteredList = new ArrayList<>();
                    // Filtering always scans the full base list, not the previous result, so
                    // widening a query brings rows back.
                    for (Workspace list : AddWorkspaceAdapter.super.getItems()) {
                        // Both sides are lower-cased before contains, so the query "ops" matches a
                        // workspace named "DevOps Team". Matches keep their order from the base
                        // list.
                        if (list.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(list);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Android's Filter runs performFiltering on a worker thread and this method on the
                // main thread, so the field is replaced and the list redrawn only on the main
                // thread.
                filteredWorkspaceList = (ArrayList<Workspace>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_add_workspace_list;
    }

    /**
     * Holds the views of one workspace row. The Butter Knife fields are filled when the holder is
     * bound to its row.
     */
    public static class WorkspaceViewHolder extends BaseViewHolder<Workspace> {

        private boolean needShowCheck;

        @BindView(R.id.avatar_img)
        CircleImageView circleView;

        @BindView(R.id.name_tv)
        TextView nameTv;

        @BindView(R.id.initial_tv)
        TextView firstCharTv;

        @Nullable
        @BindView(R.id.check_img)
        AppCompatImageView checkImg;

        @Nullable
        @BindView(R.id.itemFl)
        FrameLayout frameLayout;


        public WorkspaceViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Shows the plain circle drawable in place of a check mark. This depends on the row layout
         * containing check_img, because otherwise checkImg is null.
         */
        public void removeCheck() {
            checkImg.setImageResource(R.drawable.circle);
        }

        @Override
        public void bind(Workspace item) {
            // Sets only the name and the initials; the avatar image is not touched here.
            nameTv.setText(item.getName());
            firstCharTv.setText(item.getInitials());
            item.isEmergency();
        }

        public void setNeedShowCheck(boolean needShowCheck) {
            this.needShowCheck = needShowCheck;
        }
    }
}
