package com.weltatix.companion.pages.audios.presentation

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class PlayClickAction(
    private val onPlayClicked: (index: Int) -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Play always starts from the first item, index 0.
        onPlayClicked(0)
    }
}
