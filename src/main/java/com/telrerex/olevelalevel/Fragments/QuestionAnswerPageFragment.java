/*
 * newInstance packs the Page, a type flag, the page number and the total into the fragment
 * arguments, and onCreateView reads them back to load the image with Picasso and write the label.
 * Because the data lives in the arguments, the framework can rebuild the fragment after recreation
 * with the same values.
 */
package com.telrerex.olevelalevel.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.telrerex.olevelalevel.AppConfig;
import com.telrerex.olevelalevel.Entities.Page;
import com.telrerex.olevelalevel.R;

/**
 * One page image, loaded from its link, with "pageNo/totalPage" under it.
 */
public class QuestionAnswerPageFragment extends Fragment {

    public static QuestionAnswerPageFragment newInstance(Page page, int type, int pageNo, int totalPage) {
        QuestionAnswerPageFragment fragment = new QuestionAnswerPageFragment();
        Bundle args = new Bundle();
        args.putSerializable(AppConfig.FRAGMENT_EXTRA_ARGS_PARAM_SINGLE_PAGES, page);
        args.putInt(AppConfig.FRAGMENT_EXTRA_ARGS_PARAM_TYPE, type);
        args.putInt(AppConfig.FRAGMENT_EXTRA_ARGS_PARAM_PAGE_NO, pageNo);
        args.putInt(AppConfig.FRAGMENT_EXTRA_ARGS_PARAM_TOTAL_PAGE, totalPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        Page page = (Page) args.getSerializable(AppConfig.FRAGMENT_EXTRA_ARGS_PARAM_SINGLE_PAGES);
        View rootView = inflater.inflate(R.layout.fragment_question_answer_page, container, false);
        ImageView ivPage = rootView.findViewById(R.id.ivPage);
        TextView tvPageNo = rootView.findViewById(R.id.tvPageNo);
        // Picasso loads asynchronously and fills ivPage when the image arrives, so this view is
        // returned before the image is present.
        Picasso.with(getContext()).load(page.getUrl()).into(ivPage);
        // pageNo is shown as given: for the second of three pages the caller must pass 2 to read
        // 2/3.
        tvPageNo.setText(args.getInt(AppConfig.FRAGMENT_EXTRA_ARGS_PARAM_PAGE_NO) + "/" + args.getInt(AppConfig.FRAGMENT_EXTRA_ARGS_PARAM_TOTAL_PAGE));
        return rootView;
    }
}
