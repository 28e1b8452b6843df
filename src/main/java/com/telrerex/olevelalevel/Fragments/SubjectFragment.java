/*
 * newInstance stores the subjects in the arguments. onCreateView restores them into the field and
 * builds a vertical RecyclerView with SubjectListAdapter, with this fragment as its click
 * listener. A click reports a row index, which onItemClicked maps back into the same list to start
 * PaperActivity with the subject's name as title and its years as a serializable extra.
 */
package com.telrerex.olevelalevel.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrerex.olevelalevel.Activities.PaperActivity;
import com.telrerex.olevelalevel.Adapters.SubjectListAdapter;
import com.telrerex.olevelalevel.AppConfig;
import com.telrerex.olevelalevel.Entities.Subject;
import com.telrerex.olevelalevel.R;

import java.util.ArrayList;

/**
 * Lists the subjects of one organization. Picking a subject opens PaperActivity with its years.
 */
public class SubjectFragment extends Fragment implements SubjectListAdapter.OnItemClickedListener {

    /**
     * Set in onCreateView; onItemClicked indexes into it, and clicks come from the adapter created
     * in that same method.
     */
    private ArrayList<Subject> subjects;

    public static SubjectFragment newInstance(ArrayList<Subject> subjects) {
        SubjectFragment fragment = new SubjectFragment();
        Bundle args = new Bundle();
        args.putSerializable(AppConfig.FRAGMENT_EXTRA_ARGS_PARAM_SUBJECTS, subjects);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        subjects = (ArrayList<Subject>) getArguments().getSerializable(AppConfig.FRAGMENT_EXTRA_ARGS_PARAM_SUBJECTS);
        // The layout's root is the RecyclerView itself, so the inflated view is cast and returned
        // directly.
        RecyclerView rvSubjects = (RecyclerView) inflater.inflate(R.layout.fragment_subject, container, false);
        rvSubjects.setLayoutManager(new LinearLayoutManager(getContext()));
        SubjectListAdapter subjectListAdapter = new SubjectListAdapter(subjects);
        subjectListAdapter.setOnItemClickedListener(this);
        rvSubjects.setAdapter(subjectListAdapter);
        return rvSubjects;
    }

    @Override
    public void onItemClicked(int index) {
        Intent intent = new Intent(getActivity(), PaperActivity.class);
        intent.putExtra(AppConfig.ACTIVITY_EXTRA_PARAM_TITLE, subjects.get(index).getName());
        intent.putExtra(AppConfig.ACTIVITY_EXTRA_PARAM_YEARS, subjects.get(index).getYears());
        startActivity(intent);
    }
}
