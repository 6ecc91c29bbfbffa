/*
 * Shows a red, full-width banner with centred white text when the connection state reports no IFE
 * link. The message is chosen from the state, and every other state draws nothing. Two previews
 * render one banner for each message.
 */
package com.weltatix.companion.pages.components.topbar.connection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.red_500
import com.weltatix.companion.assets.values.unit40
import com.weltatix.companion.assets.values.unit6
import com.weltatix.companion.assets.white
import com.weltatix.companion.network.CompanionConnectionState

@Composable
fun IFEInternetConnectionIndicator(connectionState: CompanionConnectionState) {
    // Only the two "no IFE" states show a banner; every other state renders nothing
    val checkIfe = when (connectionState) {
        // Wi-Fi is connected but neither IFE nor internet is reachable, so the banner asks the
        // user to check the IFE.
        CompanionConnectionState.NO_IFE_NO_INTERNET_WIFI_CONNECTED -> R.string.check_ife
        // With no Wi-Fi, the check_internet message is shown instead.
        CompanionConnectionState.NO_IFE_NO_WIFI -> R.string.check_internet
        else -> return
    }

    // Only the two mapped states reach this point, because the else branch returns before any UI
    // is emitted.
    Column(
        modifier = Modifier.background(red_500),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // keyToText turns the resource id into the shown string, and fillMaxWidth lets the centred
        // alignment span the whole banner.
        Text(
            text = CompanionModule.keyToText(checkIfe),
            modifier = Modifier
                .padding(horizontal = unit40, vertical = unit6)
                .fillMaxWidth(),
            color = white,
            style = companionTypography.bodySmall,
            textAlign = TextAlign.Center
        )

    }
}

@Preview
@Composable
fun IFEInternetConnectionIndicatorPreview() {
    // Previews the banner shown when there is no Wi-Fi.
    IFEInternetConnectionIndicator(
        CompanionConnectionState.NO_IFE_NO_WIFI
    )
}

@Preview
@Composable
fun NoIFEIndicatorPreview() {
    // Previews the banner shown when Wi-Fi is connected but IFE and internet are not.
    IFEInternetConnectionIndicator(
        CompanionConnectionState.NO_IFE_NO_INTERNET_WIFI_CONNECTED
    )

}
