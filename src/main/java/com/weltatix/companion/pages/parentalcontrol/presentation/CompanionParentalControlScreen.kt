/*
 * Builds the parental-control settings screen in Compose. A stateful entry point collects the view
 * model's state and sends user actions back to it, while a stateless content function picks a
 * sub-screen from the password flow state. The user either creates a password, validates one,
 * enters a crew code after forgetting it, or chooses and saves a parental-control option. The
 * toggle and the chosen option stay in local Compose state until Save, and they are reset whenever
 * the stored option changes. Preview functions render each of the four sub-screens with empty
 * callbacks.
 */
package com.weltatix.companion.pages.parentalcontrol.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.theme_primary
import com.weltatix.companion.extensions.createCheckPasswordDialog
import com.weltatix.companion.pages.components.dialog.CompanionDialogEvent
import com.weltatix.companion.pages.components.password.CompanionPasswordComponent
import com.weltatix.companion.pages.components.password.CompanionPasswordScreenType
import com.weltatix.companion.pages.components.topbar.CompanionLaunchedTopBar
import com.weltatix.companion.pages.components.topbar.TopBarState
import com.weltatix.companion.pages.parentalcontrol.CompanionParentalControlConst
import com.weltatix.companion.pages.parentalcontrol.viewmodel.CompanionParentalControlPasswordState
import com.weltatix.companion.pages.parentalcontrol.viewmodel.CompanionParentalControlState
import com.weltatix.companion.pages.parentalcontrol.viewmodel.CompanionParentalControlViewModel
import org.koin.androidx.compose.getViewModel

/**
 * Stateful entry point. The view model comes from Koin's getViewModel unless one is passed in, and
 * navigation and dialog display are left to the caller.
 */
@Composable
fun CompanionParentalControlScreen(
    model: CompanionParentalControlViewModel = getViewModel(),
    onTopBarLaunched: (TopBarState) -> Unit,
    dialogState: MutableState<CompanionDialogEvent>?,
    navigateToHomeScreen: () -> Unit
) {
    // Reading value from collectAsState subscribes this composition, so every new state emission
    // recomposes the screen.
    val state = model.state.collectAsState().value
    val context = LocalContext.current

    CompanionLaunchedTopBar(
        onTopBarLaunched = onTopBarLaunched,
        title = CompanionModule.keyToText(R.string.parental_control)
    )

    // Keyed on Unit, so the sync runs once when the screen enters composition and not on each
    // recomposition.
    LaunchedEffect(Unit) {
        model.syncParentalControlData()
    }

    // The password given to changeParentalControl is read from the state captured in this
    // composition.
    CompanionParentalControlContent(
        state = state,
        onParentalControlChanged = {
            model.changeParentalControl(it, state.password)
        },
        onSavePassword = {
            model.saveParentalControlPassword(it)
        },
        onValidatePassword = {
            if (it) {
                // The password comparison has already happened in the content function, so only a
                // true result reaches the view model.
                model.onValidatePassword(true)
            } else {
                // On a mismatch no view model call is made; only a dialog is shown, and nothing is
                // shown at all when dialogState is null.
                dialogState?.value = context.createCheckPasswordDialog(R.string.check_password_description)
            }
        },
        onHelpRequested = {
            model.onHelpRequested(true)
        },
        onCrewCodeEntered = {
            model.checkCrewCode(it)
        },
        navigateToHomeScreen = navigateToHomeScreen
    )
}

/**
 * Stateless content that chooses what to render from passwordFlowState and reports user actions
 * only through the callbacks.
 */
@Composable
fun CompanionParentalControlContent(
    state: CompanionParentalControlState,
    onParentalControlChanged: (ParentalControlOption?) -> Unit,
    onSavePassword: (password: String) -> Unit,
    onValidatePassword: (isValid: Boolean) -> Unit,
    onHelpRequested: () -> Unit,
    onCrewCodeEntered: (crewCode: String) -> Unit,
    navigateToHomeScreen: () -> Unit
) {
    // These local copies let the user toggle and pick options without touching the view model
    // until Save is pressed.
    var parentalControlChecked by remember { mutableStateOf(state.parentalControl != null) }
    var parentalControlOption by remember { mutableStateOf(state.parentalControl) }

    // remember keeps its first value across recompositions. This effect therefore re-syncs the
    // local copies whenever the stored option changes, for example after a sync loads it, and this
    // discards any unsaved edits.
    LaunchedEffect(state.parentalControl) {
        parentalControlChecked = state.parentalControl != null
        parentalControlOption = state.parentalControl
    }

    // Any other flow state renders nothing.
    when (state.passwordFlowState) {
        CompanionParentalControlPasswordState.Create -> ParentalControlCreatePasswordScreen(onCompleted = {
            onSavePassword(it)
        })

        // The entered password is checked against state.password with plain equality, and only the
        // Boolean result is passed up.
        CompanionParentalControlPasswordState.Validate -> ParentalControlValidatePasswordScreen(
            onCompleted = { password ->
                onValidatePassword(state.password == password)
            },
            onHelpRequested = onHelpRequested
        )

        CompanionParentalControlPasswordState.ForgotPassword -> ParentalControlForgotPasswordScreen(
            onCompleted = { crewCode ->
                onCrewCodeEntered(crewCode)
            }
        )

        CompanionParentalControlPasswordState.Selection -> {
            // If the switch is turned on while isPasswordScreenNeeded is true, the option list is
            // replaced by password creation, so no option can be saved until a password exists.
            if (parentalControlChecked && state.isPasswordScreenNeeded) {
                ParentalControlCreatePasswordScreen(onCompleted = {
                    onSavePassword(it)
                })
            } else {
                // On Save, the current local option is sent (null when the switch is off), and the
                // screen navigates home right away without waiting for any result.
                ParentalControlSelectionContent(
                    state = state,
                    checked = parentalControlChecked,
                    selectedOption = parentalControlOption,
                    onCheckedChange = {
                        parentalControlChecked = it
                        if (!parentalControlChecked) {
                            // Clearing the option when the switch goes off makes Save report null,
                            // meaning parental control is disabled.
                            parentalControlOption = null
                        }
                    },
                    onOptionSelected = { parentalControlOption = it },
                    onSaveClick = {
                        onParentalControlChanged(parentalControlOption)
                        navigateToHomeScreen()
                    }
                )
            }
        }

        else -> {}
    }
}

/**
 * Full-screen wrapper used both by the Create flow state and by the Selection branch when a
 * password is still needed. The entered text goes up through onCompleted.
 */
@Composable
fun ParentalControlCreatePasswordScreen(
    onCompleted: (String) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(theme_primary),
        contentAlignment = Alignment.TopStart
    ) {
        CompanionPasswordComponent(
            screenType = CompanionPasswordScreenType.PASSWORD_VALIDATE,
            contentIcon = R.drawable.ic_lock_and_dots,
            contentTitle = R.string.parental_control_create_password,
            autoSaveEnabled = false,
            onCompleted = onCompleted
        )
    }
}

/**
 * Full-screen entry for the forgotten-password case. The text entered here is handed to
 * checkCrewCode as a crew code.
 */
@Composable
fun ParentalControlForgotPasswordScreen(
    onCompleted: (String) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(theme_primary),
        contentAlignment = Alignment.TopStart
    ) {
        CompanionPasswordComponent(
            screenType = CompanionPasswordScreenType.PASSWORD_FORGOT,
            contentIcon = R.drawable.ic_password_check,
            contentTitle = R.string.forgot_password_description,
            autoSaveEnabled = true,
            onCompleted = onCompleted
        )
    }
}

/**
 * Full-screen password entry with a help action. Tapping the forgot-password text calls
 * onHelpRequested, which sets the view model's help flag.
 */
@Composable
fun ParentalControlValidatePasswordScreen(
    onCompleted: (String) -> Unit,
    onHelpRequested: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(theme_primary),
        contentAlignment = Alignment.TopStart
    ) {
        CompanionPasswordComponent(
            screenType = CompanionPasswordScreenType.PASSWORD_CREATE,
            contentIcon = R.drawable.ic_password_check,
            contentTitle = R.string.parental_control_create_password_validate,
            autoSaveEnabled = true,
            helpDescription = R.string.forgot_password,
            onActionTriggered = onHelpRequested,
            onCompleted = onCompleted
        )
    }
}

/**
 * Lays out three items in a fixed order: the on/off row, the option list, and the save button.
 */
@Composable
fun ParentalControlSelectionContent(
    state: CompanionParentalControlState,
    checked: Boolean,
    selectedOption: ParentalControlOption?,
    onCheckedChange: (Boolean) -> Unit,
    onOptionSelected: (ParentalControlOption) -> Unit,
    onSaveClick: () -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .background(theme_primary)
            .fillMaxSize()
    ) {
        item {
            ParentalControlSelectionItem(checked, onCheckedChange).run { invoke() }
        }
        item {
            ParentalControlSelectionItemContent(state, selectedOption, checked, onOptionSelected)
        }
        item {
            ParentalControlSaveButton(onSaveClick)
        }
    }
}

@Composable
@Preview
fun ParentalControlMainContentPreview() {
    // The preview takes its options from the constants object, with the switch on and the first
    // option selected, or none if the list is empty.
    val paramTypeString = CompanionParentalControlConst
    ParentalControlSelectionContent(
        CompanionParentalControlState(parentalControlOptions = paramTypeString.parentalControlOptions),
        true,
        paramTypeString.parentalControlOptions.firstOrNull(),
        onCheckedChange = {},
        onOptionSelected = {},
        onSaveClick = {})
}

@Composable
@Preview
fun ParentalControlCreatePasswordScreenPreview() {
    ParentalControlCreatePasswordScreen(onCompleted = {})
}

@Composable
@Preview
fun ParentalControlValidatePasswordScreenPreview() {
    ParentalControlValidatePasswordScreen(
        onCompleted = {},
        onHelpRequested = {}
    )
}

@Composable
@Preview
fun ParentalControlForgotPasswordScreenPreview() {
    ParentalControlForgotPasswordScreen {}
}
