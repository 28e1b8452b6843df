/*
 * Turns a list of organizations into tab pages, one per organization, each holding a
 * SubjectFragment built from that organization's subjects and titled with its name.
 * FragmentStatePagerAdapter calls getItem on demand, so a page's fragment may be destroyed and
 * built again as the user moves away from it and back.
 */
package com.telrerex.olevelalevel.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.telrerex.olevelalevel.Entities.Organization;
import com.telrerex.olevelalevel.Fragments.SubjectFragment;

import java.util.ArrayList;

public class OrganizationViewPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Organization> organizations;

    public OrganizationViewPagerAdapter(FragmentManager fm, ArrayList<Organization> organizations) {
        super(fm);
        this.organizations = organizations;
    }

    @Override
    public Fragment getItem(int position) {
        return SubjectFragment.newInstance(organizations.get(position).getSubjects());
    }

    @Override
    public int getCount() {
        return organizations.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return organizations.get(position).getName();
    }

}
