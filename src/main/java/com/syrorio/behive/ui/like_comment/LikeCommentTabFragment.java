/*
 * Hosts a two-tab pager of likes and comments for one message, with a tab strip and a back button.
 * newInstance packs the starting tab index and message id into the arguments; onViewCreated reads
 * them, builds the pager adapter with that id, links the tab strip and selects the starting tab.
 * Swiping between pages hides the soft keyboard.
 */
package com.syrorio.behive.ui.like_comment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.behive.R;
import com.syrorio.behive.common.base.MvpFragmentTitle;

public class LikeCommentTabFragment
        extends MvpFragmentTitle {

    //region Constants

    public static final String TAG = LikeCommentTabFragment.class.getSimpleName();
    /**
     * Tab index to open first; the pager adapter puts likes at 0 and comments at 1.
     */
    public static final String ARG_VIEW_TYPE = "arg_view_type";
    public static final String ARG_MESSAGE_ID = "arg_message";

    //endregion

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    //region Fields

    String messageId;
    //endregion

    //region Constructors

    public static LikeCommentTabFragment newInstance() {
        return new LikeCommentTabFragment();
    }

    /**
     * viewType is used directly as the pager index, so 1 opens comments; messageId goes to both
     * child pages through the adapter.
     */
    public static LikeCommentTabFragment newInstance(int viewType, String messageId) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_VIEW_TYPE, viewType);
        bundle.putString(ARG_MESSAGE_ID, messageId);
        LikeCommentTabFragment fragment = new LikeCommentTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //endregion

    //region Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.tab_fragment_like_comment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // Without arguments initScreen never runs, so the pager gets no adapter.
        if (args != null) {
            if (args.containsKey(ARG_MESSAGE_ID)) {
                messageId = getArguments().getString(ARG_MESSAGE_ID);
            }

            // initScreen must come before setCurrentItem, because ViewPager ignores page selection
            // while it has no adapter.
            initScreen();

            if (args.containsKey(ARG_VIEW_TYPE)) {
                // ViewPager clamps an out-of-range index to the nearest page, so 5 opens page 1
                // and -1 opens page 0.
                int type = getArguments().getInt(ARG_VIEW_TYPE);
                viewPager.setCurrentItem(type);
            }
        }

        // onPageScrolled fires repeatedly during a swipe, so the keyboard is hidden as soon as a
        // page starts to move, not only once it settles.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //hide keyboard
                hideSoftKeyboard();
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Uses the child fragment manager so the likes and comments fragments belong to this fragment;
     * an offscreen limit of 2 with two pages keeps both alive when switching tabs.
     */
    private void initScreen() {
        // Set up the ViewPager with the sections adapter.
        viewPager.setAdapter(new LikeCommentPagerAdapter(getChildFragmentManager(),
                getActivity(), messageId));

        // keep screens 'warm'
        viewPager.setOffscreenPageLimit(2);

        // setupWithViewPager builds the tabs from the adapter's getPageTitle, giving Likes and
        // Comments.
        tabLayout.setupWithViewPager(viewPager);
    }
//endregion

//region Actions

    @OnClick(R.id.back)
    public void onBackClicked() {
        // getActivity() is null once the fragment is detached; then the click does nothing.
        if (getActivity() != null) getActivity().onBackPressed();
    }
//endregion

    @Override
    protected int getTitleText(){
        // Returns a string resource id, not text.
        return R.string.likes_page_title;
    }

}
