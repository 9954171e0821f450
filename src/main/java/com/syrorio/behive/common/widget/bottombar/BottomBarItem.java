package com.syrorio.behive.common.widget.bottombar;

import android.support.annotation.DrawableRes;

/**
 * One entry of the bottom bar: its title, also passed to the click listener, and its icon.
 */
public class BottomBarItem {

    private final String itemName;
    @DrawableRes
    private final int itemIcon;

    public BottomBarItem(String itemName, @DrawableRes int itemIcon) {
        this.itemName = itemName;
        this.itemIcon = itemIcon;
    }

    public String getItemName() {
        return itemName;
    }

    @DrawableRes
    public int getItemIcon() {
        return itemIcon;
    }
}
