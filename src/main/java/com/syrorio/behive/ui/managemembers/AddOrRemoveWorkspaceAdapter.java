/*
 * Specialises the workspace adapter with its own row layout and holder, and adds a clear icon on
 * each row. That icon reports the row's workspace to an optional delete listener. Item lookup by
 * position comes from the base adapter.
 */
package com.syrorio.behive.ui.managemembers;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syrorio.behive.R;
import com.syrorio.behive.common.baseadapter.BaseAdapter;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.ui.managemembers.addworkspaces.adapter.AddWorkspaceAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AddOrRemoveWorkspaceAdapter extends AddWorkspaceAdapter {

    private onWorkspaceDeleteItemClick deleteWorkspace;

    public AddOrRemoveWorkspaceAdapter(@NonNull List<Workspace> workspaces, @NonNull BaseAdapter.OnItemClickListener<Workspace> onItemClickListener) {
        // Both constructors pass false as the base adapter's third argument. This one sets no
        // delete listener, so clear clicks do nothing.
        super(workspaces, onItemClickListener,false);
    }

    public AddOrRemoveWorkspaceAdapter(@NonNull List<Workspace> workspaces, @NonNull BaseAdapter.OnItemClickListener<Workspace> onItemClickListener, onWorkspaceDeleteItemClick deleteWorkspace) {
        super(workspaces, onItemClickListener,false);

        this.deleteWorkspace = deleteWorkspace;
    }

    @NonNull
    @Override
    protected AddOrRemoveWorkspaceViewHolder getViewHolder(View view) {
        return new AddOrRemoveWorkspaceViewHolder(view);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_add_or_remove_workspace_layout;
    }

    public class AddOrRemoveWorkspaceViewHolder extends WorkspaceViewHolder implements View.OnClickListener{

        @BindView(R.id.avatar_img)
        CircleImageView avatarImg;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.initial_tv)
        TextView initialTv;
        @BindView(R.id.clear_workspace)
        ImageView clearWorkspace;

        public AddOrRemoveWorkspaceViewHolder(View view) {
            super(view);
            // The holder itself handles clicks on the clear icon, in onClick below.
            clearWorkspace.setOnClickListener(this);
        }

        @Override
        public void bind(Workspace workspace) {
            initialTv.setText(workspace.getInitials());
            nameTv.setText(workspace.getName());
        }

        @Override
        public void onClick(View view) {
            if (deleteWorkspace != null){
                // The workspace is looked up from the holder's position at click time; with no
                // listener the click has no effect.
                deleteWorkspace.onDeleteWorkspace(getItem(getAdapterPosition()));
            }
        }
    }

    /**
     * Callback for the clear icon, given the workspace of the clicked row.
     */
    public interface onWorkspaceDeleteItemClick<T>{
        void onDeleteWorkspace(Workspace t);
    }
}
