package com.syrorio.behive.ui.like_comment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Two fixed tabs over one message: page 0 lists likes and page 1 lists comments. This order must
 * match tabTitles and the view type passed to LikeCommentTabFragment.
 */
public class LikeCommentPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private String messageId;

    public LikeCommentPagerAdapter(FragmentManager manager, Context mContext, String messageId) {
        super(manager);
        this.context = mContext;
        this.messageId = messageId;
    }

    final int PAGE_COUNT = 2;
    private String[] tabTitles = new String[]{"Likes", "Comments"};

    // Returns total number of pages
    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: // Likes page
                return LikesFragment.newInstance(messageId);
            case 1: // Comments page
                return CommentsFragment.newInstance(messageId);
            default:
                // Not reached while getCount returns 2. It returns an empty page rather than null.
                return new Fragment();
        }
    }

    // Returns the page title for the top indicator
    @Override
    public CharSequence getPageTitle(int position) {
        // Valid for positions 0 and 1 only; any other position runs past tabTitles.
        return tabTitles[position];
    }

}
