/*
 * Draws a fixed-height row of tappable items, each inflated with an icon, a title and a badge.
 * addItem only queues items; the views are built in onSizeChanged, which discards and rebuilds
 * every item view along with the parallel spaceItemList and badgeList, so items added later appear
 * only after the next size change. onMeasure forces the layout params to full width and the fixed
 * height. Taps and selectItem both go through updateSpaceItems, which moves the enabled and
 * selected state from the old item to the new one, notifies the listener, then records
 * currentSelectedItem. The badge methods index into badgeList, so before the views are built they
 * change nothing.
 */
package com.syrorio.behive.common.widget.bottombar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrorio.behive.R;
import com.syrorio.behive.util.CollectionUtils;
import com.syrorio.behive.util.Dimens;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationView extends FrameLayout {

    /**
     * Fixed bar height in pixels. It is used as this view's height and the inner row's height, and
     * it is subtracted from the width in onSizeChanged.
     */
    private final int spaceNavigationHeight = Dimens.dpToPx(50);

    private static final String TAG = "SpaceNavigationView";
    /**
     * Sentinel meaning the colour has not been set yet; onMeasure replaces it with a resource
     * colour.
     */
    private static final int NOT_DEFINED = -777;
    private static final int MIN_SPACE_ITEM_SIZE = 2;

    private Context context;
    private LinearLayout content;

    /**
     * Source items in the order they were added; spaceItemList and badgeList are filled in the
     * same order, so index i in all three lists refers to the same item.
     */
    private List<BottomBarItem> bottomBarItems = new ArrayList<>();
    private List<View> spaceItemList = new ArrayList<>();
    private List<TextView> badgeList = new ArrayList<>();

    private int badgeColor;
    private int backgroundColor;
    private int activeSpaceItemColor = NOT_DEFINED;
    private int inActiveSpaceItemColor = NOT_DEFINED;
    /**
     * Starts at 0, so the first item is drawn selected when the views are first built.
     */
    private int currentSelectedItem = 0;
    /**
     * Half of the width that remains after subtracting the bar height; it is set in onSizeChanged
     * before the items are built.
     */
    private int contentWidth;
    private BottomBarOnClickListener bottomBarOnClickListener;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("all")
    public BottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Adds item to space navigation view
     */
    public void addItem(BottomBarItem item) {
        this.bottomBarItems.add(item);
    }

    /**
     * Selects specific item in space view
     */
    public void selectItem(int itemIndex) {
        // Selecting the current index again is ignored here, so unlike a tap it never fires
        // onItemReselected.
        if (currentSelectedItem == itemIndex) return;
        updateSpaceItems(itemIndex);
    }

    /**
     * Attaches click listener for space navigation view
     */
    public void setBottomBarOnClickListener(BottomBarOnClickListener bottomBarOnClickListener) {
        this.bottomBarOnClickListener = bottomBarOnClickListener;
    }

    /**
     * Sets the badge text to the count and shows the badge; an index at or past the number of
     * built badges is ignored.
     */
    public void showBadgeAtIndex(int index, int count) {
        if (index < badgeList.size()) {
            TextView textView = badgeList.get(index);
            textView.setText(String.valueOf(count));
            BadgeHelper.showBadge(textView);
        }
    }

    public void hideBadgeAtIndex(int index) {
        // Does nothing before the views exist or past the last item.
        if (CollectionUtils.isEmpty(badgeList) || index >= badgeList.size()) return;
        TextView textView = badgeList.get(index);
        if (textView.getVisibility() == GONE) {
            Log.d(TAG, "Badge at index: " + index + " already hidden");
        } else {
            BadgeHelper.hideBadge(badgeList.get(index));
        }
    }

    public void hideAllBadges() {
        for (TextView textView: badgeList) {
            // Only badges that are currently VISIBLE are switched to GONE.
            if (textView.getVisibility() == View.VISIBLE) {
                BadgeHelper.hideBadge(textView);
            }
        }
    }

    /**
     * Resolves the colours once, at construction; backgroundColor is applied later, when the views
     * are built.
     */
    void init() {
        badgeColor = ContextCompat.getColor(getContext(), R.color.badge_background_color);
        backgroundColor = ContextCompat.getColor(getContext(), R.color.bottom_bar_background_color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The item colours are resolved on the first measure, and only while they still hold the
        // sentinel.
        if (activeSpaceItemColor == NOT_DEFINED)
            activeSpaceItemColor = ContextCompat.getColor(context, R.color.colorAccent);
        if (inActiveSpaceItemColor == NOT_DEFINED)
            inActiveSpaceItemColor = ContextCompat.getColor(context, R.color.default_inactive_item_color);
        // Needs layout params from the parent already in place; any width or height set there is
        // overwritten with MATCH_PARENT and the fixed height.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = spaceNavigationHeight;
        setLayoutParams(layoutParams);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, w = 1080 px with a 150 px bar gives contentWidth = (1080 - 150) / 2 = 465.
        contentWidth = (w - spaceNavigationHeight) / 2;
        // Each size change throws away the old item views and their badges; selection is restored
        // only from currentSelectedItem.
        removeAllViews();
        initAndAddViewsToMainView();
        // The layout request is posted to run after the current pass, rather than being made from
        // inside onSizeChanged.
        postRequestLayout();
    }

    /**
     * Builds a fresh row at the fixed height, fills it with items, and gives both the row and this
     * view the background colour.
     */
    private void initAndAddViewsToMainView() {
        content = new LinearLayout(context);
        LayoutParams layoutParams =
                new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, spaceNavigationHeight);
        addView(content, layoutParams);

        addSpaceItems(content);
        content.setBackgroundColor(backgroundColor);
        this.setBackgroundColor(backgroundColor);
    }

    private void addSpaceItems(LinearLayout itemsContainer) {
        if (itemsContainer.getChildCount() > 0) itemsContainer.removeAllViews();
        // Both lists are cleared together so they stay index-aligned with bottomBarItems.
        spaceItemList.clear();
        badgeList.clear();

        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        FrameLayout itemLayout;
        for (int i = 0; i < bottomBarItems.size(); i++) {
            // Effectively final copy, so each click lambda captures its own item index.
            int index = i;
            int weight = contentWidth / 2;

            // Inflated with the row as parent, for its layout params, but not attached; it is
            // added explicitly after setup.
            itemLayout = (FrameLayout) layoutInflater.inflate(
                    R.layout.space_item_view,
                    itemsContainer,
                    false
            );

            ImageView spaceItemIcon = itemLayout.findViewById(R.id.space_icon);
            TextView title = itemLayout.findViewById(R.id.space_text);
            TextView badge = itemLayout.findViewById(R.id.badge_count);

            spaceItemIcon.setImageResource(bottomBarItems.get(i).getItemIcon());
            title.setText(bottomBarItems.get(i).getItemName());
            // The size is passed in raw pixels from the dimension resource, so it is not scaled a
            // second time as sp.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.space_item_text_size));

            ViewGroup.LayoutParams layoutParams = spaceItemIcon.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.space_item_icon_size);
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.space_item_icon_size);
            spaceItemIcon.setLayoutParams(layoutParams);

            // Selection is shown only through the title's enabled state and the frame's selected
            // state.
            if (i != currentSelectedItem) {
                title.setEnabled(false);
                itemLayout.setSelected(false);
            } else {
                title.setEnabled(true);
                itemLayout.setSelected(true);
            }
            // Taps go through updateSpaceItems, so tapping the selected item reports
            // onItemReselected.
            itemLayout.setOnClickListener(v -> updateSpaceItems(index));
            spaceItemList.add(itemLayout);
            badgeList.add(badge);
            itemsContainer.addView(itemLayout);
        }

    }

    /**
     * Moves the selection to index and leaves all other items untouched. The listener is called
     * before currentSelectedItem changes, so getCurrentSelectedItemIndex still returns the old
     * index inside onItemClick.
     */
    private void updateSpaceItems(int index) {
        if (currentSelectedItem == index) {
            // A negative index never reaches the listener.
            if (bottomBarOnClickListener != null && index >= 0)
                bottomBarOnClickListener.onItemReselected(index, bottomBarItems.get(index).getItemName());
            return;
        }

        ImageView spaceItemIcon;
        TextView spaceItemText;
        FrameLayout frameLayout;
        // Loops only over built views; if none exist yet, no view state changes here.
        for (int i=0; i<spaceItemList.size(); i++) {
            if (i == index) {
                frameLayout = (FrameLayout) spaceItemList.get(index);
                spaceItemIcon = frameLayout.findViewById(R.id.space_icon);
                spaceItemText = frameLayout.findViewById(R.id.space_text);
                spaceItemText.setEnabled(true);
                frameLayout.setSelected(true);
            } else if (i == currentSelectedItem) {
                frameLayout = (FrameLayout) spaceItemList.get(i);
                spaceItemIcon = frameLayout.findViewById(R.id.space_icon);
                spaceItemText = frameLayout.findViewById(R.id.space_text);
                spaceItemText.setEnabled(false);
                frameLayout.setSelected(false);
            }
        }

        if (bottomBarOnClickListener != null && index >= 0)
            bottomBarOnClickListener.onItemClick(index, bottomBarItems.get(index).getItemName());

        // Stored last. addSpaceItems reads this value on the next rebuild, so a selection made
        // before the views exist is applied once they are built.
        currentSelectedItem = index;
    }

    public int getCurrentSelectedItemIndex() {
        return currentSelectedItem;
    }

    private void postRequestLayout() {
        getHandler().post(this::requestLayout);
    }

}
