/*
 * Pages through a list of Page objects with one QuestionAnswerPageFragment per entry. Each
 * fragment gets its Page, a fixed 0, its 1-based number and the list size, so position 2 in a list
 * of 5 gets 3 and 5.
 */
package com.telrerex.olevelalevel.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.telrerex.olevelalevel.Entities.Page;
import com.telrerex.olevelalevel.Fragments.QuestionAnswerPageFragment;

import java.util.ArrayList;

public class PageViewPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Page> urls;

    public PageViewPagerAdapter(FragmentManager fm, ArrayList<Page> urls) {
        super(fm);
        this.urls = urls;
    }

    @Override
    public Fragment getItem(int position) {
        return QuestionAnswerPageFragment.newInstance(urls.get(position), 0, position + 1, urls.size());
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles are the 0-based position as text.
        return "" + position;
    }
}
