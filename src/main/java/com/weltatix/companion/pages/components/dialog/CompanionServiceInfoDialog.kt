/*
 * Shows one ServiceInfoResult snapshot in a modal dialog as a list of labelled rows, followed by a
 * Close button. ServiceInfoDialog turns each field into text and passes it to the private
 * ServiceInfoDetailItem, which draws the label and value side by side with a divider underneath. A
 * back press, a tap outside the dialog and the Close button all call the same onDismiss callback.
 * The caller therefore decides whether the dialog stays shown; the dialog itself keeps no state
 * except its scroll position.
 */
package com.weltatix.companion.pages.components.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import com.weltatix.companion.assets.values.unit16
import com.weltatix.companion.assets.values.unit4
import com.weltatix.companion.assets.values.unit8
import com.weltatix.companion.network.model.ServiceInfoResult
import com.weltatix.companion.network.service.air.SeatPairingService

@Composable
fun ServiceInfoDialog(
    onDismiss: () -> Unit,
    info: ServiceInfoResult
) {
    // The Dialog only reports a dismiss request. It stays on screen until the caller stops
    // composing it in response to onDismiss.
    Dialog(onDismissRequest = onDismiss) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(unit16),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface
            )
        ) {
            // verticalScroll lets the rows scroll when they are taller than the dialog. The scroll
            // state is remembered, so the position survives recomposition.
            Column(
                modifier = Modifier
                    .padding(unit16)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Service Info Details",
                    modifier = Modifier.padding(bottom = unit16),
                    style = MaterialTheme.typography.titleMedium
                )

                // Each value is turned into text before it reaches the row, so the row itself does
                // no formatting.
                ServiceInfoDetailItem(
                    label = "Network Type",
                    value = info.networkType.name
                )

                ServiceInfoDetailItem(
                    label = "Server Availability",
                    value = info.serverAvailable.toString()
                )

                ServiceInfoDetailItem(
                    label = "Is Captive Portal",
                    value = info.isCaptivePortal.toString()
                )

                ServiceInfoDetailItem(
                    label = "Network Availability",
                    value = info.internetConnectionAvailable.toString()
                )

                ServiceInfoDetailItem(
                    label = "Connection Status",
                    value = info.companionConnectionState.name
                )

                ServiceInfoDetailItem(
                    label = "Init Status",
                    value = info.rootInitState.toString()
                )

                // Paired is matched with "is" because it carries a seat number, while NotPaired
                // and Unknown are compared as single values. For example, Paired with seat number
                // 12 shows "Paired, Seat number : 12".
                ServiceInfoDetailItem(
                    label = "Seat Pairing Status",
                    value = when(info.seatPairingState) {
                        SeatPairingService.SeatPairingState.NotPaired -> "NotPaired"
                        is SeatPairingService.SeatPairingState.Paired -> "Paired, Seat number : ${(info.seatPairingState as SeatPairingService.SeatPairingState.Paired).seatNumber}"
                        SeatPairingService.SeatPairingState.Unknown -> "Unknown"
                    }
                )

                // These values are passed to the row as they are. If one is null, the row still
                // appears but its value cell is empty.
                ServiceInfoDetailItem(
                    label = "Flight Id",
                    value = info.flightId
                )

                ServiceInfoDetailItem(
                    label = "Flight Number",
                    value = info.flightNumber
                )

                ServiceInfoDetailItem(
                    label = "Tail Number",
                    value = info.tailNumber
                )

                // align(End) moves the button to the right edge, overriding the Column's Start
                // alignment for this child only.
                TextButton(
                    onClick = onDismiss,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(top = unit16)
                ) {
                    Text(
                        text = "Close",
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            }
        }
    }
}

/**
 * Emits two siblings, a row and a divider, so the calling Column stacks them one after the other.
 */
@Composable
private fun ServiceInfoDetailItem(
    label: String,
    value: String?
) {
    // SpaceBetween pushes the label to the left edge and the value to the right edge. Top
    // alignment keeps their first lines level when a long value wraps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = unit4)
            .padding(horizontal = unit4),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The label is drawn at 70% opacity so it reads as secondary to the full-strength value.
        Text(
            text = label,
            modifier = Modifier.padding(unit4),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
        )
        Text(
            text = value ?: "",
            modifier = Modifier.padding(unit4),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurface
        )
    }

    // A divider follows every row, including the last, so the Close button also sits below one.
    HorizontalDivider(
        modifier = Modifier.padding(vertical = unit8)
    )
}
