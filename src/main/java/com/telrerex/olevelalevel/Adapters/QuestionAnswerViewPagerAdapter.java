/*
 * Provides the two tabs of the paper viewer. Position 0 is a QuestionAnswerFragment over the
 * question pages with type 0, and position 1 is one over the answer pages with type 1. The page
 * count is fixed at 2, and the titles Question and Answer match those positions.
 */
package com.telrerex.olevelalevel.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.telrerex.olevelalevel.Entities.Page;
import com.telrerex.olevelalevel.Fragments.QuestionAnswerFragment;

import java.util.ArrayList;

public class QuestionAnswerViewPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Page> questionUrls;
    private ArrayList<Page> answerUrls;

    public QuestionAnswerViewPagerAdapter(FragmentManager fm, ArrayList<Page> questionUrls, ArrayList<Page> answerUrls) {
        super(fm);
        this.questionUrls = questionUrls;
        this.answerUrls = answerUrls;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = QuestionAnswerFragment.newInstance(questionUrls, 0);
                break;
            case 1:
                fragment = QuestionAnswerFragment.newInstance(answerUrls, 1);
                break;
            // Any other position falls back to the question tab.
            default:
                fragment = QuestionAnswerFragment.newInstance(questionUrls, 0);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions other than 0 and 1 get a null title.
        String title = null;
        switch (position) {
            case 0:
                title = "Question";
                break;
            case 1:
                title = "Answer";
        }
        return title;
    }
}
