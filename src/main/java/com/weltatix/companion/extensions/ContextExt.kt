/*
 * Builds ready-made dialog events for the app's fixed prompts. Each function fills a DialogData
 * with string and drawable resource ids and wraps it in CompanionDialogEvent.Show, together with
 * any button callbacks. Nothing is displayed here, because the caller hands the returned event to
 * whatever shows dialogs. Resource ids are passed as ints, not as resolved strings.
 */
package com.weltatix.companion.extensions

import android.content.Context
import com.weltatix.companion.R
import com.weltatix.companion.model.DialogData
import com.weltatix.companion.pages.components.dialog.CompanionDialogEvent

/**
 * Yes runs onFinishRequested. No negative callback is given here, so No has no action supplied by
 * this code.
 */
fun Context.createLogoutDialog(onFinishRequested: () -> Unit): CompanionDialogEvent {
    return CompanionDialogEvent.Show(
        data = DialogData(
            title = R.string.quit_companion_app,
            message = R.string.quit_companion_app_description,
            actionPositive = R.string.companion_yes,
            actionNegative = R.string.companion_no
        ),
        onActionPositive = onFinishRequested
    )
}

/**
 * Adds a pairing illustration. Only the OK button is wired to onFinishRequested, and Cancel gets
 * no callback from here.
 */
fun Context.createPairDialog(onFinishRequested: () -> Unit): CompanionDialogEvent {
    return CompanionDialogEvent.Show(
        data = DialogData(
            title = R.string.pair_dialog_title,
            message = R.string.pair_dialog_description,
            drawable = R.drawable.ic_companion_pair_screen,
            actionPositive = R.string.pair_dialog_ok,
            actionNegative = R.string.companion_cancel
        ),
        onActionPositive = onFinishRequested
    )
}

/**
 * Has a single OK button and no callbacks, so dismissing it triggers nothing from this code.
 */
fun Context.createOnlyAvailableInFlightDialog(): CompanionDialogEvent {
    return CompanionDialogEvent.Show(
        data = DialogData(
            title = R.string.only_playable_inflight,
            message = R.string.only_available_inflight,
            actionPositive = R.string.okay,
        )
    )
}

/**
 * Only the message varies. messageRes must be a string resource id, because it fills the same slot
 * that the other builders fill with R.string values.
 */
fun Context.createCheckPasswordDialog(messageRes: Int): CompanionDialogEvent {
    return CompanionDialogEvent.Show(
        data = DialogData(
            title = R.string.check_password,
            message = messageRes,
            actionPositive = R.string.okay,
        )
    )
}

fun Context.createForgotPasswordDialog(): CompanionDialogEvent {
    return CompanionDialogEvent.Show(
        data = DialogData(
            title = R.string.forgot_password,
            message = R.string.forgot_password_description,
            actionPositive = R.string.okay,
        )
    )
}

fun Context.createHelpDialog(): CompanionDialogEvent {
    return CompanionDialogEvent.Show(
        data = DialogData(
            title = R.string.pair_seatback_help_title,
            message = R.string.pair_seatback_help_description,
            actionPositive = R.string.okay,
        )
    )
}

/**
 * Unlike the logout dialog, both buttons carry callbacks, so the caller learns whether syncing
 * favorites was accepted or declined.
 */
fun Context.createSyncFavoritesDialog(
    onAccepted: () -> Unit,
    onCancelled: () -> Unit,
): CompanionDialogEvent {
    return CompanionDialogEvent.Show(
        data = DialogData(
            title = R.string.pair_seatback_sync_favorites_title,
            message = R.string.pair_seatback_sync_favorites_description,
            actionPositive = R.string.companion_yes,
            actionNegative = R.string.companion_no
        ),
        onActionPositive = onAccepted,
        onActionNegative = onCancelled,
    )
}


fun Context.createPairOnlyAvailableInFlightDialog(): CompanionDialogEvent {
    return CompanionDialogEvent.Show(
        data = DialogData(
            title = R.string.only_usable_inflight,
            message = R.string.only_pairable_inflight_description,
            actionPositive = R.string.okay,
        )
    )
}

/**
 * Uses the same Yes/No layout and two-callback wiring as the sync-favorites dialog, with the
 * unpair texts.
 */
fun Context.createUnpairDialog(
    onAccepted: () -> Unit,
    onCancelled: () -> Unit,
) : CompanionDialogEvent {
    return CompanionDialogEvent.Show(
        data = DialogData(
            title = R.string.unpair_seatback,
            message = R.string.unpair_description,
            actionPositive = R.string.companion_yes,
            actionNegative = R.string.companion_no
        ),
        onActionPositive = onAccepted,
        onActionNegative = onCancelled,
    )
}
