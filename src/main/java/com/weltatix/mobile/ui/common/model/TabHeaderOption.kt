/*
 * Describes one tab header by its icon, title and selection state.
 */
package com.weltatix.mobile.ui.common.model

data class TabHeaderOption(val iconResId: Int, val titleResId: Int, val isSelected: Boolean)
