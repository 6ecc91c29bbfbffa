/*
 * Wraps the view model's releasePlayer call with a fixed activity so that it can be passed around
 * as a no-argument callback.
 */
package com.weltatix.companion.pages.livetv.presentation

import androidx.activity.ComponentActivity
import com.weltatix.companion.pages.livetv.viewmodel.CompanionLiveTvViewModel

internal class ReleasePlayerAction(
    private val vm: CompanionLiveTvViewModel,
    private val activity: ComponentActivity,
) : () -> Unit {
    override fun invoke() {
        vm.releasePlayer(activity)
    }
}
