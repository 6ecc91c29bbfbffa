/*
 * Builds a passcode-based pairing screen in Jetpack Compose, with a modal dialog that shows
 * pairing progress, success or failure. CompanionPairScreen collects the view model's state and
 * passes it to CompanionPairContent. That composable shows the passcode entry and opens
 * CompanionPairDialog whenever a non-null status arrives. A SUCCESS status waits 600 ms, hides the
 * dialog and asks the caller to show a sync-favorites dialog. Dismissing a FAILURE dialog asks the
 * view model to reset its state. The dialog visibility lives in two places: the content's
 * showDialog/currentStatus pair and the dialog's own showDialog flag.
 */
package com.weltatix.companion.pages.pair.presentation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.black
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.grayInfinity
import com.weltatix.companion.assets.grayLight
import com.weltatix.companion.assets.gray_progress
import com.weltatix.companion.assets.green
import com.weltatix.companion.assets.red
import com.weltatix.companion.assets.theme_primary
import com.weltatix.companion.assets.values.unit16
import com.weltatix.companion.assets.values.unit2
import com.weltatix.companion.assets.values.unit45
import com.weltatix.companion.assets.values.unit8
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.extensions.createHelpDialog
import com.weltatix.companion.extensions.createSyncFavoritesDialog
import com.weltatix.companion.extensions.noRippleClickable
import com.weltatix.companion.model.PairingStatus
import com.weltatix.companion.pages.components.dialog.CompanionDialogEvent
import com.weltatix.companion.pages.components.icons.CompanionIcon
import com.weltatix.companion.pages.components.images.CompanionImage
import com.weltatix.companion.pages.components.password.CompanionPasswordComponent
import com.weltatix.companion.pages.components.password.CompanionPasswordScreenType
import com.weltatix.companion.pages.components.topbar.CompanionLaunchedTopBar
import com.weltatix.companion.pages.components.topbar.TopBarState
import com.weltatix.companion.pages.pair.viewmodel.CompanionPairState
import com.weltatix.companion.pages.pair.viewmodel.CompanionPairViewModel
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel

/**
 * Stateless about pairing itself: the entered passcode goes out through onCompleted, and the
 * result comes back later as pairingState.status, which drives the dialog overlay drawn after the
 * Box.
 */
@Composable
fun CompanionPairContent(
    pairingState: CompanionPairState,
    onCompleted: (String) -> Unit,
    onDismiss: () -> Unit,
    onHelpRequested: () -> Unit,
    onPairSucceed: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(theme_primary),
        contentAlignment = Alignment.TopStart,
    ) {
        // onActionTriggered is wired to the help callback, so the component's help action opens
        // whatever the caller supplies.
        CompanionPasswordComponent(
            screenType = CompanionPasswordScreenType.PASSWORD_CREATE,
            contentIcon = R.drawable.ic_companion_pair_screen,
            contentTitle = R.string.pair_seatback_description,
            helpDescription = R.string.pair_seatback_help_title,
            onActionTriggered = onHelpRequested,
            onCompleted = onCompleted,
        )
    }
    // currentStatus keeps the last non-null status and is never set back to null here, so hiding
    // the dialog is done only through showDialog.
    var showDialog by remember { mutableStateOf(false) }
    var currentStatus by remember { mutableStateOf<PairingStatus?>(null) }

    // The effect restarts on every status change, and a null status changes nothing. If the status
    // changes during the 600 ms success delay, the coroutine is cancelled and onPairSucceed is not
    // called.
    LaunchedEffect(pairingState.status) {
        pairingState.status?.let { status ->
            currentStatus = status
            showDialog = true
            if (status == PairingStatus.SUCCESS) {
                // Keep the success dialog visible briefly before moving on
                delay(600)
                // Hide the dialog before handing off, so the success dialog does not stay on top
                // of the dialog that onPairSucceed may open.
                showDialog = false
                onPairSucceed()
            }
        }
    }

    // Both conditions are needed: currentStatus supplies the content and showDialog decides
    // visibility.
    currentStatus?.let { status ->
        if (showDialog) {
            // The dismiss handler reads currentStatus when it fires, not the status this dialog
            // was built with. Only a FAILURE dismissal goes on to the caller, while a SUCCESS
            // dismissal just hides the dialog.
            CompanionPairDialog(
                status = status,
                onDismiss = {
                    showDialog = false
                    if (currentStatus == PairingStatus.FAILURE) {
                        onDismiss()
                    }
                }
            )
        }
    }
}


/**
 * Draws one pairing status as a rounded card with an icon, a localized message and a progress bar,
 * plus a try-again row on failure. It keeps its own visibility flag so it can disappear at once on
 * dismissal, even before the parent recomposes.
 */
@Composable
fun CompanionPairDialog(
    status: PairingStatus,
    onDismiss: () -> Unit
) {
    // This flag is remembered, so once it is false the dialog stays hidden for as long as this
    // composable remains in composition.
    var showDialog by remember { mutableStateOf(true) }
    // The message comes from the status's own message key, so each PairingStatus value carries its
    // text.
    val message = CompanionModule.keyToText(status.message)
    val animationTime = 300

    // contentVisible starts false and is set true by the first-composition effect, so alpha
    // animates from 0 to 1 over 300 ms. Only the icon area and the message use it; the card itself
    // appears without fading.
    var contentVisible by remember { mutableStateOf(false) }
    val alpha  by animateFloatAsState(
        targetValue = if (contentVisible) 1f else 0f,
        animationSpec = tween(durationMillis = animationTime),
    )
    LaunchedEffect(Unit) { contentVisible = true }

    // The early return comes after the remember and animation calls, so those calls run in the
    // same order on every composition.
    if (!showDialog) {
        return
    }
    // While pairing, back press and outside taps are turned off, and onDismissRequest also ignores
    // them. Because of this, the user cannot close an in-progress dialog.
    Dialog(
        onDismissRequest = {
            if (status != PairingStatus.PAIRING) {
                showDialog = false
                onDismiss()
            }
        },
        properties = DialogProperties(
            dismissOnBackPress = status != PairingStatus.PAIRING,
            dismissOnClickOutside = status != PairingStatus.PAIRING
        )
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP),
            contentAlignment = Alignment.Center
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .clip(companionShapes.extraLarge)
                    .background(theme_primary),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(CompanionConstants.COMPANION_GRID_PADDING_DP),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Intrinsic min height keeps this box only as tall as its square icon child
                    // needs.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = unit16,
                                vertical = unit8
                            )
                            .height(IntrinsicSize.Min),
                        contentAlignment = Alignment.Center
                    ) {
                        // A square half the card width, faded in with the shared alpha.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(0.5f)
                                .aspectRatio(1f)
                                .alpha(alpha),
                            contentAlignment = Alignment.Center
                        ) {
                            // PAIRING draws a black-tinted icon, while SUCCESS and FAILURE draw an
                            // untinted image scaled to fit. Any other status leaves this area
                            // empty.
                            when (status) {
                                PairingStatus.PAIRING -> Box(
                                    modifier = Modifier
                                        .fillMaxSize(0.7f),
                                    contentAlignment = Alignment.Center
                                ) {
                                    CompanionIcon(
                                        modifier = Modifier.fillMaxSize(),
                                        icon = status.res,
                                        tint = black,
                                    )
                                }

                                PairingStatus.SUCCESS,
                                PairingStatus.FAILURE -> Box(
                                    modifier = Modifier.fillMaxSize(0.7f),
                                    contentAlignment = Alignment.Center
                                ) {
                                    CompanionImage(
                                        modifier = Modifier.fillMaxSize(),
                                        icon = status.res,
                                        contentScale = ContentScale.Fit
                                    )
                                }

                                else -> Unit
                            }
                        }

                    }

                    Text(
                        modifier = Modifier
                            .alpha(alpha),
                        text = message,
                        color = grayInfinity,
                        textAlign = TextAlign.Center,
                        style = companionTypography.headlineSmall,
                    )
                    // PAIRING shows an indeterminate bar because no progress is given. SUCCESS
                    // shows a full green bar. FAILURE shows a full bar whose track is also red, so
                    // the whole line reads red.
                    when (status) {
                        PairingStatus.PAIRING -> {
                            LinearProgressIndicator(
                                modifier = Modifier
                                    .padding(CompanionConstants.COMPANION_GRID_PADDING_DP, unit45)
                                    .fillMaxWidth(),
                                color = grayInfinity,
                                trackColor = gray_progress
                            )
                        }

                        PairingStatus.SUCCESS -> {
                            LinearProgressIndicator(
                                progress = 1f,
                                modifier = Modifier
                                    .padding(CompanionConstants.COMPANION_GRID_PADDING_DP, unit45)
                                    .fillMaxWidth(),
                                color = green,
                                trackColor = gray_progress
                            )
                        }

                        PairingStatus.FAILURE -> {
                            LinearProgressIndicator(
                                progress = 1f,
                                modifier = Modifier
                                    .padding(CompanionConstants.COMPANION_GRID_PADDING_DP, unit45)
                                    .fillMaxWidth(),
                                color = red,
                                trackColor = red
                            )
                        }

                        else -> Unit
                    }


                    // Only failure offers a try-again row. Tapping it takes the same path as a
                    // dismissal: it hides locally and calls onDismiss. In the screen, that leads
                    // the parent to call resetState because its currentStatus is FAILURE.
                    if (status == PairingStatus.FAILURE) {
                        Divider(
                            thickness = unit2,
                            color = grayLight
                        )
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .noRippleClickable {
                                    showDialog = false
                                    onDismiss()
                                }
                                .padding(
                                    vertical = CompanionConstants.COMPANION_GRID_PADDING_DP
                                ),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = CompanionModule.keyToText(R.string.try_again),
                                color = red,
                                style = companionTypography.titleMedium
                            )
                        }
                    }
                }
            }
        }
    }


}

/**
 * Connects CompanionPairViewModel, supplied by Koin by default, to the content and turns its
 * callbacks into view model calls or caller dialogs. When dialogState is null, neither the help
 * dialog nor the sync dialog appears. A successful pairing then never calls onBackPressed, because
 * that call happens only inside the sync dialog callbacks.
 */
@Composable
fun CompanionPairScreen(
    onTopBarLaunched: (TopBarState) -> Unit,
    onBackPressed: () -> Unit,
    model: CompanionPairViewModel = koinViewModel(),
    dialogState: MutableState<CompanionDialogEvent>? = null,
) {
    // Every new state emitted by the view model recomposes the screen, and a changed status
    // restarts the content's dialog effect.
    val value by model.state.collectAsState()
    val context = LocalContext.current

    // Sets the top bar title from a localized key and passes an empty trailing lambda.
    CompanionLaunchedTopBar(
        onTopBarLaunched = onTopBarLaunched,
        title = CompanionModule.keyToText(R.string.pair_seatback)
    ) {}

    // A failure dismissal resets the view model, and the entered passcode goes straight to
    // onPasscodeEntered.
    CompanionPairContent(
        pairingState = value,
        onCompleted = { passCode -> model.onPasscodeEntered(passCode) },
        onDismiss = { model.resetState() },
        onHelpRequested = {
            dialogState?.value = context.createHelpDialog()
        },
        onPairSucceed = {
            dialogState?.value = context.createSyncFavoritesDialog(
                onAccepted = {
                    model.onRequestSyncAllFavoriteItemsWithSeat()
                    onBackPressed()
                },
                onCancelled = {
                    onBackPressed()
                }
            )
        }
    )
}

/**
 * Previews the content with a PAIRING status and no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
fun CompanionPairScreenPreview() {
    CompanionPairContent(
        CompanionPairState(status = PairingStatus.PAIRING),
        onCompleted = {},
        onDismiss = {},
        onHelpRequested = {},
        onPairSucceed = {}
    )
}

/**
 * Previews the failure dialog with its red bar and try-again row.
 */
@Preview(showBackground = true)
@Composable
fun CompanionPairFailureDialogPreview() {
    CompanionPairDialog(
        status = PairingStatus.FAILURE,
        onDismiss = {}
    )
}

/**
 * Previews the success dialog with its full green bar.
 */
@Preview(showBackground = true)
@Composable
fun CompanionPairSuccessDialogPreview() {
    CompanionPairDialog(
        status = PairingStatus.SUCCESS,
        onDismiss = {}
    )
}
