/*
 * Picks preview flags by root category. FAVORITE gets a badge and edit mode but no see-more. Every
 * other category, including null, gets the reverse.
 */
package com.weltatix.companion.pages.media

import androidx.compose.runtime.Composable
import com.weltatix.companion.navigation.CompanionRootCategory

object MediaPreviewOptionsFactory {
    @Composable
    fun create(category: CompanionRootCategory?): MediaPreviewOptions {
        // The two branches set every flag to opposite values, so no category gets both edit mode
        // and see-more.
        return when (category) {
            CompanionRootCategory.FAVORITE -> {
                MediaPreviewOptions(
                    isBadgeNeeded = true,
                    isEditModeEnabled = true,
                    isSeeMoreEnabled = false
                )
            }

            else -> {
                MediaPreviewOptions(
                    isBadgeNeeded = false,
                    isEditModeEnabled = false,
                    isSeeMoreEnabled = true
                )
            }
        }
    }
}
