/*
 * Wraps a selection callback and one option into a no-argument function that forwards that option.
 */
package com.weltatix.companion.pages.parentalcontrol.presentation

private class ParentalControlOptionSelected1(
    private val onOptionSelected: (ParentalControlOption) -> Unit,
    private val item: ParentalControlOption,
) : () -> Unit {
    override fun invoke() = onOptionSelected(item)
}
