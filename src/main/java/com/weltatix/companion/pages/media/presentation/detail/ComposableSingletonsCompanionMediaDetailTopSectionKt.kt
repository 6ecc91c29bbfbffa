/*
 * Holds one empty composable lambda in a JvmField, so it is a single shared static field rather
 * than a getter.
 */
package com.weltatix.companion.pages.media.presentation.detail

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$CompanionMediaDetailTopSectionKt` {

    // Composable content that renders nothing
    @kotlin.jvm.JvmField
    var lambda_1: @Composable () -> Unit = {}
}
