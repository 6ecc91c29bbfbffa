/*
 * Draws a flight-progress top bar. It is a clickable row with optional departure and arrival codes
 * around a canvas that draws a route line, two end dots and a plane bitmap placed by a progress
 * fraction, followed by an expand/collapse arrow. calculateDistancePercentage supplies the
 * progress: it takes a given percentage in 1..100 and otherwise works one out from the two
 * distances. That same percentage sets both the plane's position and the wider padding next to the
 * codes near either end. When IFE is connected and a remaining time is given, the bar gets a
 * larger bottom padding and the time is drawn under the plane.
 */
package com.weltatix.companion.pages.components.topbar.myflight

import aero.panasonic.inflight.services.flightdata.v2.FlightData
import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.red
import com.weltatix.companion.assets.red_theme
import com.weltatix.companion.assets.white
import com.weltatix.companion.assets.values.unit25
import com.weltatix.companion.assets.values.unit36
import com.weltatix.companion.constants.CompanionConstants.COMPANION_GRID_PADDING_DP
import com.weltatix.companion.constants.CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP
import com.weltatix.companion.extensions.convertMinutesToHoursAndMinutes
import com.weltatix.companion.extensions.noRippleClickable

/**
 * A null color falls back to a gradient. A tap anywhere on the bar calls showFlightInfoClicked,
 * and stateOfShowFlightInfo only chooses which arrow icon is shown.
 */
@Composable
fun CompanionMyFlightTopBar(
    color: Color?,
    isIfeConnected: Boolean,
    stateOfShowFlightInfo: Boolean,
    departure: String?,
    arrival: String?,
    distanceCoveredPercentage: Int?,
    estimatedArrivalRemainingTime: Int?,
    distanceFromDeparture: FlightData.Distance? = null,
    distanceToDestination: FlightData.Distance? = null,
    showFlightInfoClicked: () -> Unit = {},
) {
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // A null or empty departure switches the side padding to the split padding value.
    val paddingMedium = if (!departure.isNullOrEmpty()) {
        COMPANION_GRID_PADDING_DP
    } else {
        COMPANION_GRID_SPLIT_PADDING_DP
    }

    val progressValue = calculateDistancePercentage(distanceToDestination, distanceFromDeparture, distanceCoveredPercentage)
    // calculateDistancePercentage returns 0..100, so the fraction stays in 0..1; for example, 75
    // becomes 0.75.
    val progress: Float = (progressValue.toFloat() / 100f)

    val planeBitmap = ImageBitmap.imageResource(R.drawable.ic_companion_plane)

    val bottomPadding = if (isIfeConnected && estimatedArrivalRemainingTime != null) {
        // Room for the remaining-time label is one fifth of the screen width. Density.toDp treats
        // this Int as pixels, so a 400 dp wide screen gives 80, which at density 2 becomes 40 dp.
        with(LocalDensity.current) { (screenWidthDp / 5).toDp() }
    } else {
        COMPANION_GRID_PADDING_DP
    }

    // Below 5 or above 95 percent, the padding next to the nearer code grows to unit25, because
    // the plane drawn at that line end would otherwise crowd the code.
    val paddingDepartureStart =
        if (progressValue < 5) unit25 else COMPANION_GRID_SPLIT_PADDING_DP
    val paddingArrivalEnd =
        if (progressValue > 95) unit25 else COMPANION_GRID_SPLIT_PADDING_DP

    Row(
        modifier = Modifier
            .then(
                color?.let {
                    // A given color paints a flat background; null gives a vertical
                    // red_theme-to-red gradient.
                    Modifier.background(it)
                } ?: Modifier.background(
                    Brush.verticalGradient(
                        listOf(red_theme, red)
                    )
                )
            )
            .wrapContentHeight()
            .noRippleClickable(onClick = showFlightInfoClicked)
            .padding(
                start = paddingMedium,
                end = paddingMedium,
                bottom = bottomPadding
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The canvas box below takes weight 1, so the codes and the arrow keep their natural
        // widths and the route line gets the rest.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null code leaves out the Text entirely, but an empty string still renders a Text
            // with its padding.
            departure?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .padding(end = paddingDepartureStart),
                    color = white,
                    textAlign = TextAlign.Center,
                    style = companionTypography.titleMedium
                )
            }

            // Flight Path with Dot and Plane
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.Center,
            ) {
                Canvas(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    // The line is inset 15 px on each side, which keeps the radius-8 end dots
                    // inside the canvas. For example, a width of 300 gives a line from 15 to 285,
                    // and progress 0.75 puts the plane's center at 15 + 0.75 * 270 = 217.5.
                    val width = size.width
                    val height = size.height
                    val startX = 15f
                    val endX = width - 15f
                    val centerY = height / 2

                    drawLine(
                        color = white,
                        start = Offset(startX, centerY),
                        end = Offset(endX, centerY),
                        strokeWidth = 2f
                    )

                    // Calculate and draw the plane
                    val progressX = startX + progress * (endX - startX)
                    // Subtracting half the bitmap's width and height centers the plane on the
                    // progress point of the line.
                    val planeX = progressX - (planeBitmap.width / 2f)
                    val planeY = centerY - (planeBitmap.height / 2f)

                    drawImage(
                        image = planeBitmap,
                        topLeft = Offset(planeX, planeY),
                        colorFilter = ColorFilter.tint(white)
                    )

                    // The circles are drawn after the plane, so at 0 or 100 percent the end dot
                    // paints over the plane's middle.
                    drawCircle(
                        color = white,
                        radius = 8f,
                        center = Offset(startX, centerY)
                    )

                    drawCircle(
                        color = white,
                        radius = 8f,
                        center = Offset(endX, centerY)
                    )

                    // This is the same condition that enlarged the bottom padding, so the label
                    // only appears where space was reserved for it.
                    estimatedArrivalRemainingTime?.let {
                        if (isIfeConnected) {
                            val progressX = (endX - startX)
                            val paint = Paint().apply {
                                // Opaque white text, 35 px high, with CENTER alignment, so the x
                                // passed to drawText is the horizontal middle of the text.
                                setARGB(255, 255, 255, 255)
                                textAlign = Paint.Align.CENTER
                                textSize = 35f
                            }
                            // This repeats the plane's center x. The label then shifts left by the
                            // bitmap width divided by the numeric dp value of the grid padding,
                            // and its baseline sits below the plane by three times that value,
                            // taken as pixels.
                            val finalX0 = (progressX) * progress + startX
                            val minuteX = finalX0 - (planeBitmap.width / COMPANION_GRID_PADDING_DP.value)
                            val minuteY = planeY + planeBitmap.height + COMPANION_GRID_PADDING_DP.value * 3
                            drawContext.canvas.nativeCanvas.drawText(
                                it.convertMinutesToHoursAndMinutes(),
                                minuteX,
                                minuteY,
                                paint
                            )
                        }
                    }
                }
            }

            // Same rule as departure: null hides the code and its padding.
            arrival?.let {
                Text(
                    text = arrival,
                    modifier = Modifier.padding(start = paddingArrivalEnd),
                    color = white,
                    textAlign = TextAlign.Center,
                    style = companionTypography.titleMedium
                )
            }
            // The arrow points up while flight info is shown and down otherwise; the content
            // description is empty.
            Icon(
                imageVector = ImageVector.vectorResource(
                    if (stateOfShowFlightInfo) R.drawable.ic_arrow_up
                    else R.drawable.ic_arrow_down
                ),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = paddingMedium)
                    .width(unit36)
                    .height(unit36),
                tint = white
            )
        }
    }
}

/**
 * Returns a whole percentage in 0..100. Inside the try, any exception is printed and gives 0.
 */
private fun calculateDistancePercentage(
    distanceToDestination: FlightData.Distance?,
    distanceFromDeparture: FlightData.Distance?,
    distanceCoveredPercentage: Int?
): Int {
    return try {
        // A null never falls in the range, so the non-null assertion only receives an in-range
        // value. Zero, negative, over-100 and null percentages all go on to the distance
        // calculation.
        when (distanceCoveredPercentage) {
            in 1..100 -> {
                distanceCoveredPercentage!!
            }
            else -> {
                // Without a distance to destination there is no total to divide by, so progress is
                // 0.
                if (distanceToDestination != null) {
                    val totalDistance = distanceToDestination.kilometers
                    val distanceCovered = distanceFromDeparture?.kilometers

                    when {
                        // Example: 300 km covered and 900 km to go gives 300 / 1200 * 100 = 25. A
                        // remaining distance below zero, or a missing or non-positive
                        // covered distance, gives 0.
                        totalDistance < 0.0 || distanceCovered == null || distanceCovered <= 0.0 -> 0
                        else -> ((distanceCovered / (totalDistance + distanceCovered)) * 100).toInt()
                    }
                } else 0
            }
        }
    } catch (e: Exception) {
        // The stack trace is only printed; the bar still draws, with the plane at the start.
        e.printStackTrace()
        0
    }
}

/**
 * The preview has IFE disconnected, so it shows no time label and uses the normal bottom padding,
 * with the plane at 75 percent.
 */
@Composable
@Preview(name = "CompanionMyFlight TopBar")
fun CompanionMyFlightTopBarPreview() {
    CompanionMyFlightTopBar(
        color = null,
        isIfeConnected = false,
        stateOfShowFlightInfo = false,
        departure = "IST",
        arrival = "JFK",
        distanceCoveredPercentage = 75,
        estimatedArrivalRemainingTime = 100
    )
}
