/*
 * Adapts a no-argument category-selection callback into a callable object that forwards each call.
 */
package com.weltatix.companion.pages.home.presentation

class CategoriesSelectionAction(private val onCategoriesSelectionClicked: () -> Unit) :
    () -> Unit {
    override fun invoke() = onCategoriesSelectionClicked()
}
