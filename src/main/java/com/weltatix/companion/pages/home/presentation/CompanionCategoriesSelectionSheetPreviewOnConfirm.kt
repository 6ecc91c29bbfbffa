/*
 * Supplies a no-op handler that takes a NavigationItem and ignores it.
 */
package com.weltatix.companion.pages.home.presentation

import com.weltatix.companion.pages.home.domain.NavigationItem

val CompanionCategoriesSelectionSheetPreviewOnConfirm: (NavigationItem) -> Unit = {}
