/*
 * Takes a string argument and ignores it, giving a do-nothing text callback.
 */
package com.weltatix.companion.pages.pair.presentation

private object CompanionPairScreenPreviewStringAction : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
