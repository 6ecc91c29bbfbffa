/*
 * Supplies a no-argument lambda that does nothing, inferred as () -> Unit.
 */
package com.weltatix.companion.pages.home.presentation

val CompanionCategoriesSelectionSheetPreviewOnDismiss = {}
