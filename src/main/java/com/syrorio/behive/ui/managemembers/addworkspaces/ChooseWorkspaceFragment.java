/*
 * Specializes AddWorkspaceFragment by turning on the presenter's setShowEmergencyWorkspace flag
 * and building its arguments with multiple selection always enabled.
 */
package com.syrorio.behive.ui.managemembers.addworkspaces;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syrorio.behive.data.model.clean.workspace.Workspace;

import java.util.ArrayList;

public class ChooseWorkspaceFragment extends AddWorkspaceFragment {

    public static final String TAG = "ChooseWorkspaceFragment";

    /**
     * Sets the flag on every onCreate, including re-creation, once the parent's onCreate has run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter.setShowEmergencyWorkspace(true);
    }

    /**
     * Takes no show-all flag and always stores multiple_selection_enabled as true. A null
     * workspaces list is stored as null rather than replaced with an empty list.
     */
    public static Fragment newInstance(int requestCode, ArrayList<Workspace> workspaces, boolean selectAll) {
        ChooseWorkspaceFragment fragment = new ChooseWorkspaceFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("multiple_selection_enabled", true);
        bundle.putParcelableArrayList("workspaces_id_key", workspaces);
        bundle.putInt("request_code_key", requestCode);
        bundle.putBoolean("arg_select_all", selectAll);
        fragment.setArguments(bundle);
        return fragment;
    }
}
