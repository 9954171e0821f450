/*
 * Feeds a view pager three tabs: position 0 yields a ContactsFragment, 1 an InvitationFragment and
 * 2 a RequestFragment, each built through its newInstance. getPageTitle reads the matching label
 * from a parallel array, and getCount fixes the pager at PAGE_COUNT pages, so it asks only for
 * positions 0 to 2.
 */
package com.syrorio.behive.ui.managemembers.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.syrorio.behive.ui.managemembers.contacts.ContactsFragment;
import com.syrorio.behive.ui.managemembers.invitation.InvitationFragment;
import com.syrorio.behive.ui.managemembers.request.RequestFragment;

public class MangeFragmentPagerAdapter extends FragmentStatePagerAdapter {
    final int PAGE_COUNT = 3;
    private Context context;
    /**
     * Indexed by the same position as getItem, so the order must match the switch cases and the
     * length must stay equal to PAGE_COUNT.
     */
    private String tabTitles[] = new String[] { "Contacts", "Invitations", "Requests"};
    public MangeFragmentPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = ContactsFragment.newInstance();
                break;
            case 1:
                fragment = InvitationFragment.newInstance();
                break;
            case 2:
                fragment = RequestFragment.newInstance();
                break;
            // Positions outside 0 to 2 get an empty Fragment rather than null.
            default:
                fragment = new Fragment();
                break;
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No bounds check here: position 3 throws ArrayIndexOutOfBoundsException, while getItem
        // falls back to a blank page.
        return tabTitles[position];
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
