/*
 * Callbacks for tapping a newly chosen bottom bar item or the selected item again.
 */
package com.syrorio.behive.common.widget.bottombar;

public interface BottomBarOnClickListener {

    void onItemClick(int itemIndex, String itemName);

    void onItemReselected(int itemIndex, String itemName);
}
