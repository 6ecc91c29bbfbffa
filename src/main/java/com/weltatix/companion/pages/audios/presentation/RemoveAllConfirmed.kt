/*
 * Wraps removeAll as the callback object that goes into the remove-all dialog event.
 */
package com.weltatix.companion.pages.audios.presentation

internal class RemoveAllConfirmed(
    private val removeAll: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        removeAll()
    }
}
