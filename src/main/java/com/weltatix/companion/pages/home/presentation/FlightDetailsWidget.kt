/*
 * Builds the home screen's flight header in Compose. It shows a gradient card with the flight
 * number and the locale-formatted departure date across the top. Below that it shows either an
 * in-flight connection block with an optional seat badge, or a change-flight button.
 * FlightDetailsWidget chooses the lower block from isIfeConnected and flightModeState. It passes
 * onSoftResetClicked down through FlightWidgetBottomCornerInfo into ConnectionActiveIndicator.
 * That indicator keeps its own local state: tapping the refresh icon starts a spin and calls the
 * reset callback, and when the spin ends the icon is hidden and shown again only while the
 * connection is still down.
 */
package com.weltatix.companion.pages.home.presentation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.weltatix.companion.CompanionFlightModeState
import com.weltatix.companion.CompanionFlightModeState.AirMode
import com.weltatix.companion.CompanionFlightModeState.GroundMode
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.CompanionModule.keyToText
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.emerald
import com.weltatix.companion.assets.green
import com.weltatix.companion.assets.hintOfGreen
import com.weltatix.companion.assets.red_theme_dark_toolbar
import com.weltatix.companion.assets.red_theme_toolbar
import com.weltatix.companion.assets.values.unit10
import com.weltatix.companion.assets.values.unit16
import com.weltatix.companion.assets.values.unit20
import com.weltatix.companion.assets.values.unit4
import com.weltatix.companion.assets.values.unit40
import com.weltatix.companion.assets.values.unit8
import com.weltatix.companion.assets.white
import com.weltatix.companion.constants.CompanionConstants.COMPANION_GRID_PADDING_DP
import com.weltatix.companion.constants.CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP
import com.weltatix.companion.extensions.formatLocaleDateWithPattern
import com.weltatix.companion.extensions.noRippleClickable
import com.weltatix.companion.model.CityCode
import com.weltatix.companion.model.FlightOption
import com.weltatix.companion.pages.components.buttons.MediaButton
import com.weltatix.companion.pages.components.images.CompanionImage

import kotlinx.coroutines.launch

/**
 * A null flightOption does not fail rendering. Both top corners fall back to empty strings. A null
 * seatBackNumber simply drops the seat badge. onSoftResetClicked defaults to a no-op, so callers
 * without a reset action can omit it.
 */
@Suppress("svg")
@Composable
fun FlightDetailsWidget(
    modifier: Modifier = Modifier,
    flightOption: FlightOption?,
    isIfeConnected: Boolean,
    seatBackNumber: String?,
    onSoftResetClicked: () -> Unit = {},
    onChangeFlightClicked: () -> Unit,
    flightModeState: CompanionFlightModeState
) {
    // The caller's modifier is applied to this outer Box, so the caller sets size and outer
    // spacing. The gradient runs from the dark toolbar color at the top to the toolbar color at
    // the bottom.
    Box(
        modifier =
            modifier.background(
                brush = Brush.verticalGradient(listOf(red_theme_dark_toolbar, red_theme_toolbar))
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // There is no top padding here because the header Row below pads vertically on both sides.
        Column(
            modifier =
                Modifier.fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = COMPANION_GRID_PADDING_DP,
                        end = COMPANION_GRID_PADDING_DP,
                        bottom = COMPANION_GRID_PADDING_DP
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                Modifier.fillMaxWidth().padding(vertical = COMPANION_GRID_PADDING_DP),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // orEmpty turns a null flightOption or a null flightNumber into "", so the corner
                // still shows its title.
                FlightWidgetTopCornerInfo(
                    cornerTitle = keyToText(R.string.flight_number),
                    cornerData = flightOption?.flightNumber.orEmpty()
                )
                // The safe-call chain short-circuits to "" when flightOption or departureDate is
                // null. Otherwise the date is formatted with the app-wide locale. End alignment
                // right-aligns both lines of this corner.
                FlightWidgetTopCornerInfo(
                    cornerTitle = keyToText(R.string.departure_date),
                    cornerData = flightOption?.departureDate?.formatLocaleDateWithPattern(locale = CompanionModule.appLocale).orEmpty(),
                    horizontal = Alignment.End
                )
            }
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The connection block is shown when the IFE is connected, or in AirMode even
                // while it is disconnected. That second case is the one where the refresh icon
                // appears. Any other combination shows the button instead. For example,
                // isIfeConnected false with GroundMode gives only the change-flight button.
                if (isIfeConnected || flightModeState == AirMode) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        Row(
                            Modifier.padding(top = COMPANION_GRID_PADDING_DP).fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            // This modifier is applied only to the wifi icon inside
                            // FlightWidgetBottomCornerInfo, not to its whole row.
                            FlightWidgetBottomCornerInfo(
                                modifier =
                                    Modifier.padding(
                                        top = COMPANION_GRID_SPLIT_PADDING_DP,
                                        end = COMPANION_GRID_SPLIT_PADDING_DP,
                                        bottom = COMPANION_GRID_SPLIT_PADDING_DP
                                    ),
                                title = keyToText(R.string.connection_in_flight),
                                icon = R.drawable.ic_wifi,
                                content = {
                                    ConnectionActiveIndicator(isIfeConnected, onSoftResetClicked)
                                }
                            )

                            // The seat badge appears only when seatBackNumber is non-null. An
                            // empty string still draws an empty badge.
                            seatBackNumber?.let {
                                SeatBackInfo(it)
                            }
                        }
                    }
                } else {
                    // The button is always enabled here. It is the only place in this widget that
                    // calls onChangeFlightClicked.
                    MediaButton(
                        onChangeFlightClicked,
                        title = keyToText(R.string.change_flight),
                        R.drawable.ic_change_flight_circle,
                        textStyle = companionTypography.titleSmall,
                        backgroundColor = white,
                        isSecondary = true,
                        enabled = true
                    )
                }
            }
        }
    }
}

/**
 * Draws a green rounded pill with a white seat icon and the seat text. Its top padding matches the
 * connection row's padding, so the two line up.
 */
@Composable
fun SeatBackInfo(seatNumber: String) {
    Box(
        modifier =
            Modifier.padding(top = COMPANION_GRID_PADDING_DP)
                .background(green, shape = companionShapes.large),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier =
                Modifier.padding(
                    horizontal = COMPANION_GRID_PADDING_DP,
                    vertical = unit4
                ),
            horizontalArrangement = Arrangement.spacedBy(unit8, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_companion_seat),
                contentDescription = null,
                tint = white
            )
            Text(
                text = seatNumber,
                color = white,
                style = companionTypography.displaySmall
            )
        }
    }
}

/**
 * Stacks a title over a value. Each is limited to one line with an ellipsis, so a long value
 * cannot wrap under the opposite corner. The horizontal argument aligns both lines together.
 */
@Composable
fun FlightWidgetTopCornerInfo(
    cornerTitle: String,
    cornerData: String,
    horizontal: Alignment.Horizontal = Alignment.Start
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontal
    ) {
        Text(
            text = cornerTitle,
            color = white,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = companionTypography.bodySmall
        )
        Text(
            text = cornerData,
            Modifier.padding(top = unit10),
            color = white,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = companionTypography.titleSmall
        )
    }
}

/**
 * The modifier parameter goes to the leading icon, not to the outer Row. horizontalAlignment
 * affects only the title-and-content column to the right of the icon.
 */
@Composable
fun FlightWidgetBottomCornerInfo(
    modifier: Modifier = Modifier,
    title: String,
    icon: Int,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable () -> Unit
) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        CompanionImage(
            modifier = modifier.padding(end = unit10),
            icon = icon,
            tint = white
        )

        Column(verticalArrangement = Arrangement.Bottom, horizontalAlignment = horizontalAlignment) {
            Text(
                text = title,
                Modifier.padding(bottom = unit4),
                color = white,
                style = companionTypography.bodySmall
            )

            // content is the caller's slot, drawn under the title. FlightDetailsWidget fills it
            // with ConnectionActiveIndicator.
            content()
        }
    }
}

/**
 * Draws a fixed-height rounded pill with a small colored dot. The dot is emerald when connected
 * and toolbar red otherwise. The label switches between the active-connection string and the
 * R.string.none string.
 */
@Composable
private fun StatusIndicator(isConnected: Boolean) {
    Row(
        Modifier
            .clip(companionShapes.large)
            .height(unit40)
            .background(hintOfGreen)
            .padding(horizontal = unit20),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(unit16)
    ) {
        Box(
            modifier =
                Modifier
                    .size(unit16)
                    .clip(companionShapes.small)
                    .background(if (isConnected) emerald else red_theme_toolbar)
        )
        Text(
            text =
                keyToText(
                    if (isConnected) {
                        R.string.connection_in_flight_active
                    } else {
                        R.string.none
                    }
                ),
            style = companionTypography.labelMedium
        )
    }
}

/**
 * Combines the status pill with a refresh icon that appears only while disconnected. Its state
 * lives in this composable, so each call site has its own independent spin state.
 */
@Composable
fun ConnectionActiveIndicator(isIfeConnected: Boolean, onSoftResetClicked: () -> Unit = {}) {
    // isAnimating selects the rotation target. It is also passed to RefreshIcon so clicks can be
    // gated while the icon spins.
    var isAnimating by remember { mutableStateOf(false) }
    // Hides the icon after each spin until finishedListener decides whether to bring it back.
    var isIconVisible by remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()

    // A tap sets the target to 720f, two full turns in 1000 ms at linear speed. When the spin
    // finishes, the listener resets isAnimating to false, which retargets to 0f. The value then
    // animates back from 720 to 0, and the listener runs again at that end. Visibility is restored
    // inside a launched coroutine, after the hide has already been applied.
    val rotationState = animateFloatAsState(
        targetValue = if (isAnimating) 720f else 0f,
        animationSpec = tween(
            durationMillis = 1000,
            easing = LinearEasing
        ),
        finishedListener = {
            isIconVisible = false
            isAnimating = false
            scope.launch {
                // Brings the refresh icon back while the IFE is still not connected
                if (!isIfeConnected) {
                    // The icon is only brought back while disconnected. Once the connection is up,
                    // the icon stays hidden.
                    isIconVisible = true
                }
            }
        }
    )

    Row(
        modifier = Modifier.wrapContentWidth(),
        horizontalArrangement = Arrangement.spacedBy(unit8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        StatusIndicator(isIfeConnected)

        // Both conditions must hold. A connected state removes the icon even if isIconVisible is
        // true.
        if (!isIfeConnected && isIconVisible) {
            // One tap both starts the spin and calls the reset callback. The spin is started first
            // so the icon state changes in the same click.
            val onRefreshClick = {
                isAnimating = true
                onSoftResetClicked()
            }
            RefreshIcon(rotationState.value, isAnimating, onRefreshClick)
        }
    }
}

/**
 * The rotation is applied through graphicsLayer, so spinning does not change layout. The 40 size
 * minus 8 padding on each side leaves 24 for the drawn icon. !isAnimating is passed to
 * noRippleClickable along with the handler.
 */
@Composable
private fun RefreshIcon(rotationState: Float, isAnimating: Boolean, onRefreshClick: () -> Unit) {
    Icon(
        painter = painterResource(id = R.drawable.ic_companion_refresh),
        contentDescription = null,
        modifier = Modifier
            .size(unit40)
            .padding(unit8)
            .graphicsLayer(rotationZ = rotationState)
            .noRippleClickable(!isAnimating, onRefreshClick),
        tint = white
    )
}

/**
 * Connected AirMode case. It shows the active status pill with no refresh icon, and the seat badge
 * with "6A".
 */
@Preview
@Composable
fun FlightDetailsWidgetIfeConnectedPreview() {
    val flightOption =
        FlightOption(
            departureDate = 1721243166000,
            departureOption = CityCode(city = "İstanbul", iataCode = "IST"),
            arrivalOption = CityCode(city = "İzmir", iataCode = "ADB"),
            flightNumber = "TK158",
            estimatedArrivalTime = "19:05"
        )
    FlightDetailsWidget(
        flightOption =
        flightOption,
        isIfeConnected = true,
        seatBackNumber = "6A",
        onChangeFlightClicked = {},
        flightModeState = AirMode
    )
}

/**
 * Disconnected GroundMode case. Only the change-flight button is shown. "7A" is not displayed
 * because the seat badge lives only in the connection branch.
 */
@Preview
@Composable
fun FlightDetailsWidgetIfeNotConnectedPreview() {
    val flightOption =
        FlightOption(
            departureDate = 1721243166000,
            departureOption = CityCode(city = "İstanbul", iataCode = "IST"),
            arrivalOption = CityCode(city = "İzmir", iataCode = "ADB"),
            flightNumber = "TK158",
            estimatedArrivalTime = "19:05"
        )
    FlightDetailsWidget(
        flightOption =
            flightOption,
        isIfeConnected = false,
        seatBackNumber = "7A",
        onChangeFlightClicked = {},
        flightModeState = GroundMode
    )
}
