/*
 * Captures an option and its callback, so invoking it reports that option as selected.
 */
package com.weltatix.companion.pages.parentalcontrol.presentation

private class ParentalControlOptionSelected2(
    private val onOptionSelected: (ParentalControlOption) -> Unit,
    private val item: ParentalControlOption,
) : () -> Unit {
    override fun invoke() = onOptionSelected(item)
}
