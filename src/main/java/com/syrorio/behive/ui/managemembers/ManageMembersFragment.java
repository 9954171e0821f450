/*
 * Hosts a tabbed screen: a ViewPager filled by a fragment pager adapter and linked to a TabLayout.
 * The third tab gets a custom view that carries a join-request badge. The presenter is built
 * through the dependency component and sends badge counts to updateJoinRequestBadge, which shows
 * the number when it is positive and hides it otherwise. Swiping pages hides the soft keyboard,
 * and so does jumping straight to the requests tab.
 */
package com.syrorio.behive.ui.managemembers;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.MvpFragmentTitle;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.managemembers.adapter.MangeFragmentPagerAdapter;

public class ManageMembersFragment extends MvpFragmentTitle implements ManageMembersView {

    public static final String TAG = ManageMembersFragment.class.getSimpleName();

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;

    @InjectPresenter
    ManageMembersPresenter presenter;

    /**
     * Set in onViewCreated from the third tab's custom view; updateJoinRequestBadge relies on it
     * already being set.
     */
    TextView badgeCountTv;

    public static ManageMembersFragment newInstance() {
        return new ManageMembersFragment();
    }

    @ProvidePresenter
    ManageMembersPresenter provideManageMembersPresenter() {
        return ComponentManager.getInstance().getMainTabsComponent().provideManageMembersPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Field injection runs in onCreate, before any view exists.
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_manage_members, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager.setAdapter(new MangeFragmentPagerAdapter(getChildFragmentManager(), getActivity()));
        // Keeps three pages on each side of the current one alive offscreen.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This fires again and again during a swipe, so the keyboard is hidden as soon as
                // dragging starts.
                hideSoftKeyboard();
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Index 2 is the third tab, the same page that selectRequestsTab opens. It exists only if
        // the pager adapter supplies at least three pages.
        TabLayout.Tab requestsTab = tabLayout.getTabAt(2);
        // Inflated with no parent and then given to the tab as its custom view; its badge_count
        // text view is kept for later updates.
        LinearLayout customView = (LinearLayout) LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.requests_badge_layout, null);
        requestsTab.setCustomView(customView);
        badgeCountTv = customView.findViewById(R.id.badge_count);
    }

    public void selectRequestsTab() {
        hideSoftKeyboard();
        // false jumps to the page without a scroll animation.
        viewPager.setCurrentItem(2, false);
    }

    @Override
    public void updateJoinRequestBadge(int badgeCount) {
        // A count of zero or less hides the badge; for example, 0 hides it and 5 shows "5".
        if (badgeCount > 0) {
            badgeCountTv.setText(String.valueOf(badgeCount));
            badgeCountTv.setVisibility(View.VISIBLE);
        } else {
            badgeCountTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getTitleText() {
        return R.string.contacts_item_text;
    }
}
