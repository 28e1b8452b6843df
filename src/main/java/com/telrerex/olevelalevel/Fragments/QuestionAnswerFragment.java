package com.telrerex.olevelalevel.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrerex.olevelalevel.Adapters.PageViewPagerAdapter;
import com.telrerex.olevelalevel.AppConfig;
import com.telrerex.olevelalevel.Entities.Page;
import com.telrerex.olevelalevel.R;

import java.util.ArrayList;

/**
 * One tab of a paper: its question pages (type 0) or its answer pages (type 1), one per swipe.
 */
public class QuestionAnswerFragment extends Fragment {

    public static QuestionAnswerFragment newInstance(ArrayList<Page> pages, int type) {
        QuestionAnswerFragment fragment = new QuestionAnswerFragment();
        Bundle args = new Bundle();
        args.putSerializable(AppConfig.ACTIVITY_EXTRA_PARAM_PAGES, pages);
        args.putInt(AppConfig.FRAGMENT_EXTRA_ARGS_PARAM_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<Page> pages = (ArrayList<Page>) getArguments().getSerializable(AppConfig.ACTIVITY_EXTRA_PARAM_PAGES);
        ViewPager vpPages = (ViewPager) inflater.inflate(R.layout.fragment_question_answer, container, false);
        // The pages are fragments nested in this one, so they take the child fragment manager.
        vpPages.setAdapter(new PageViewPagerAdapter(getChildFragmentManager(), pages));
        return vpPages;
    }
}
