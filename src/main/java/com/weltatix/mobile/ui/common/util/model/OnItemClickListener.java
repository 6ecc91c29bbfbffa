/*
 * Callback for a click on a list item, given that item's position.
 */
package com.weltatix.mobile.ui.common.util.model;

public interface OnItemClickListener{
    void onItemClick(int position);
}
