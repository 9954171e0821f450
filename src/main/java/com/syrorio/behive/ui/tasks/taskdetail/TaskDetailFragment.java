/*
 * Inflates the fragment_task_detail layout as this screen's view, passing false so inflate does
 * not attach it to the container, leaving that to the fragment system.
 */
package com.syrorio.behive.ui.tasks.taskdetail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrorio.behive.R;

public class TaskDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_detail, container, false);
    }
}
