package com.syrorio.behive.ui.managemembers.addworkspaces;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.syrorio.behive.R;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.ui.managemembers.invitationsdetails.InvitationDetailsPresenter;

import java.util.ArrayList;

public class AddWorkspacesActivity extends AppCompatActivity {

    public static final String EXTRA_SHOW_ALL_WORKSPACES = "show_all_workspaces";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_workspaces);

        ArrayList<Workspace> emptyWorkspaces = new ArrayList<>();

        Intent intent = this.getIntent();
        // The request code SENDER_CODE and the two false flags are passed positionally, so their
        // meaning is defined by newInstance. If the workspace extra is absent, the fragment gets
        // an empty list instead of null. "arg_select_all" defaults to true.
        Fragment fragment = AddWorkspaceFragment.newInstance(
                InvitationDetailsPresenter.SENDER_CODE,
                false, false,
                intent.hasExtra("workspaces_id_key")? intent.getParcelableArrayListExtra("workspaces_id_key"): emptyWorkspaces,
                intent.getBooleanExtra(EXTRA_SHOW_ALL_WORKSPACES, false),
                intent.getBooleanExtra("arg_select_all", true));

        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment, AddWorkspaceFragment.TAG)
                .commit();
    }
}
