/*
 * Holds reusable LazyItemScope composables for the soundtrack and subtitle option list. Each one
 * is a JvmField, so every read returns the same static instance instead of going through a getter.
 */
package com.weltatix.companion.pages.media.presentation.selection

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.model.SoundtrackSubtitleOptionType

internal object `ComposableSingletons$CompanionSoundtrackSelectionSheetKt` {

    /**
     * The header text is the SOUNDTRACK option type's displayName passed through
     * CompanionModule.keyToText, and it is looked up each time this item composes.
     */
    @kotlin.jvm.JvmField
    var lambda_1: @Composable LazyItemScope.() -> Unit = {
        OptionHeader(CompanionModule.keyToText(SoundtrackSubtitleOptionType.SOUNDTRACK.displayName))
    }

    /**
     * This Spacer has no size of its own, so its top padding alone sets its height.
     */
    @kotlin.jvm.JvmField
    var lambda_2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.padding(top = CompanionConstants.COMPANION_GRID_PADDING_DP))
    }

    /**
     * This works like the soundtrack header, but it is keyed by the SUBTITLE displayName.
     */
    @kotlin.jvm.JvmField
    var lambda_3: @Composable LazyItemScope.() -> Unit = {
        OptionHeader(CompanionModule.keyToText(SoundtrackSubtitleOptionType.SUBTITLE.displayName))
    }
}
