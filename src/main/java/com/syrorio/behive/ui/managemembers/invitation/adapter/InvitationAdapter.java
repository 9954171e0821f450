/*
 * Shows a list of invitations. getItemLayout supplies the row layout and getViewHolder wraps a row
 * view in an InvitationViewHolder, whose bind fills the email and a role label looked up from the
 * invitation's branch role id. deleteItem removes a row by its branch invite id rather than by its
 * position.
 */
package com.syrorio.behive.ui.managemembers.invitation.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syrorio.behive.R;
import com.syrorio.behive.common.baseadapter.BaseAdapter;
import com.syrorio.behive.common.baseadapter.BaseViewHolder;
import com.syrorio.behive.data.model.clean.invitation.Invitation;
import com.syrorio.behive.data.model.clean.user.UserType;
import com.syrorio.behive.util.CollectionUtils;

import java.util.List;

public class InvitationAdapter extends BaseAdapter<Invitation, InvitationAdapter.InvitationViewHolder> {

    public InvitationAdapter(@NonNull List<Invitation> list, @NonNull OnItemClickListener<Invitation> onItemClickListener) {
        super(list, onItemClickListener);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_invitation_list;
    }

    @NonNull
    @Override
    protected InvitationViewHolder getViewHolder(View view) {
        return new InvitationViewHolder(view);
    }

    /**
     * Scans items in order and deletes only the first one whose branch invite id equals id; if
     * CollectionUtils.isEmpty reports the list empty, or no id matches, nothing is removed.
     */
    public void deleteItem(int id) {
        List<Invitation> invitations = getItems();
        if (CollectionUtils.isEmpty(invitations)) return;
        for (int i = 0; i < invitations.size(); i++) {
            if (invitations.get(i).getBranchInviteId() == id) {
                // The break stops the loop right after removal, so indexes shifted by
                // deleteItemAtIndex are never read.
                super.deleteItemAtIndex(i);
                break;
            }
        }
    }

    public static class InvitationViewHolder extends BaseViewHolder<Invitation> {

        @BindView(R.id.email_tv)
        TextView emailTv;

        @BindView(R.id.pending_user_role)
        TextView userRoleTv;

        public InvitationViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(@NonNull Invitation item) {
            emailTv.setText(item.getEmail());
            // The role label comes from the UserType matched to the branch role id, not from a
            // string stored on the invitation.
            UserType type = UserType.getTypeById(item.getBranchRoleId());
            userRoleTv.setText(type.getText());
        }
    }
}
