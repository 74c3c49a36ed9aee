package com.galletec.first_aid.adapter;

/**
 * Lets a row view holder show a highlight while its item is active, and clear it.
 */
public interface ItemTouchHelperViewHolder {

    /**
     * Called when an item becomes active.
     * Implementations should update the item view to indicate its active state.
     */
    void onItemSelected();


    /**
     * Called when the active item state should be cleared.
     */
    void onItemClear();
}
