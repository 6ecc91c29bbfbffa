/*
 * Three display states for a list item: selected, unselected or collapsed.
 */
package com.weltatix.mobile.util.enums;

public enum RecyclerItemState {
    SELECT,
    UNSELECT,
    COLLAPSE
}
