/*
 * Renders a PIN-style entry screen in Compose: a row of single-character fields, with an optional
 * icon and title above and a save button or help link below. One password string is the only input
 * state. Each field shows the character at its own position, and edits or deletes rebuild that
 * string and move focus through a list of FocusRequesters. An effect keyed on the string puts
 * focus on the first field whenever the string is empty. In auto-save mode the same effect passes
 * a full-length value to onCompleted and clears it. The public composable and both previews
 * delegate to the private content composable.
 */
package com.weltatix.companion.pages.components.password

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextAlign

import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.blue
import com.weltatix.companion.assets.dark_80
import com.weltatix.companion.assets.theme_primary
import com.weltatix.companion.assets.transparent
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.values.unit100
import com.weltatix.companion.assets.values.unit32
import com.weltatix.companion.assets.values.unit72
import com.weltatix.companion.pages.components.buttons.THYButton
import com.weltatix.companion.pages.components.images.CompanionImage
import com.weltatix.companion.pages.components.inputs.CompanionPasswordInput
import com.weltatix.companion.pages.components.keyboard.rememberImeState

/**
 * passwordLength sets both the number of fields and the completion length; the public wrapper
 * never passes it, so it is 4 there.
 */
@Composable
private fun CompanionPasswordComponentContent(
    screenType: CompanionPasswordScreenType,
    passwordLength: Int = 4,
    helpDescription: Int? = null,
    autoSaveEnabled: Boolean,
    contentIcon: Int?,
    contentTitle: Int?,
    onActionTriggered: () -> Unit,
    onCompleted: (String) -> Unit
) {
    val isPasswordValidate = screenType == CompanionPasswordScreenType.PASSWORD_VALIDATE

    // Holds the entered characters in field order; position i of the string is what field i
    // displays.
    var password by remember { mutableStateOf("") }

    // Builds one FocusRequester per field; remember has no key, so the list is not rebuilt if
    // passwordLength changes between recompositions.
    val focusRequesters = remember { List(passwordLength) { FocusRequester() } }

    val isOpen by rememberImeState()

    val scrollState = rememberScrollState()

    // Restarts whenever the keyboard state flips; when it opens, it animates the scroll to the
    // bottom over 300 ms.
    LaunchedEffect(isOpen) {
        if (isOpen) {
            scrollState.animateScrollTo(
                scrollState.maxValue,
                animationSpec = tween(300)
            )
        }
    }

    // Keyed on password, so the effect re-runs after every edit, including the reset to "" below.
    LaunchedEffect(password) {
        if (password.isEmpty()) {
            focusRequesters.firstOrNull()?.requestFocus()
        }

        // With passwordLength 4, typing the fourth character calls onCompleted("1234") and then
        // sets password to ""; that change restarts this effect, and its empty check moves focus
        // back to field 0.
        if (autoSaveEnabled && password.length == passwordLength) {
            onCompleted(password)
            password = ""
        }
    }

    Surface(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .background(theme_primary)
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(
                    start = unit72,
                    end = unit72,
                    top = unit100
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            contentIcon?.let {
                CompanionImage(
                    icon = it
                )
            }

            contentTitle?.let {
                Text(
                    text = CompanionModule.keyToText(it),
                    style = companionTypography.titleSmall,
                    color = dark_80,
                    modifier = Modifier.padding(vertical = unit72),
                    textAlign = TextAlign.Center
                )
            }

            Row(
                modifier = Modifier.padding(horizontal = unit100),
                horizontalArrangement = Arrangement.spacedBy(unit32),
                verticalAlignment = Alignment.CenterVertically
            ) {
                repeat(passwordLength) { index ->
                    CompanionPasswordInput(
                        modifier = Modifier
                            .focusRequester(focusRequesters[index])
                            .weight(1f),
                        passwordValue = if (password.length > index) {
                            // A field past the end of the string shows ""; for example, with "12",
                            // fields 2 and 3 are blank.
                            password[index].toString()
                        } else {
                            ""
                        },
                        onValueChange = { newValue ->
                            password = password.take(index) + newValue + password.drop(index + 1)
                            if (password.length < passwordLength) {
                                // Moves focus to the field whose index equals the new length. For
                                // example, with "1" and a "7" typed at index 1, the string becomes
                                // "17", so focus goes to field 2. getOrNull falls back to the
                                // current field if no field has that index.
                                focusRequesters.getOrNull(password.length)?.requestFocus() ?: focusRequesters[index].requestFocus()
                            }
                        },
                        onDeleted = {
                            if (password.isNotEmpty()) {
                                // Deleting on an empty string does nothing.
                                if (index > 0) {
                                    // When every field is filled, focus stays on the field that
                                    // received the delete; otherwise it goes to the previous
                                    // field.
                                    if (password.length == passwordLength) {
                                        focusRequesters.getOrNull(index)?.requestFocus() ?: focusRequesters[0].requestFocus()
                                    } else {
                                        focusRequesters.getOrNull(index - 1)?.requestFocus() ?: focusRequesters[0].requestFocus()
                                    }
                                    // Removes the character at index - 1 and keeps the rest; for
                                    // example, with "123" and index 2, the result is "1" + "3" =
                                    // "13".
                                    password = password.take(index - 1) + password.drop(index)
                                } else {
                                    // Deleting from the first field clears the whole string and
                                    // keeps focus on field 0.
                                    password = ""
                                    focusRequesters[0].requestFocus()
                                }
                            }
                        },
                        screenType = screenType
                    )
                }
            }


            // The validate screen always shows a save button, and it is enabled only when the
            // string is full length. With auto-save on, the click calls onActionTriggered, because
            // onCompleted has already received the value. With auto-save off, the click passes the
            // current string to onCompleted.
            if (isPasswordValidate) {
                THYButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = unit100),
                    onButtonClick = {
                        if (autoSaveEnabled) {
                            onActionTriggered()
                        } else {
                            onCompleted(password)
                        }
                    },
                    buttonText = CompanionModule.keyToText(R.string.save),
                    isButtonEnable = password.length == passwordLength
                )
            } else {
                // Other screen types show a text link only when helpDescription is given, and both
                // click branches call onActionTriggered.
                helpDescription?.let {
                    TextButton(
                        onClick = {
                            if (autoSaveEnabled) {
                                onActionTriggered()
                            } else {
                                onActionTriggered()
                            }
                        },
                        modifier = Modifier.padding(top = unit100),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = transparent,
                            contentColor = blue
                        )
                    ) {
                        Text(
                            text = CompanionModule.keyToText(it),
                            style = companionTypography.titleSmall
                        )
                    }
                }
            }
        }
    }
}

/**
 * Public entry point that forwards its arguments to the content composable. Its defaults are no
 * icon or title, auto-save on and no-op callbacks, and the field count is left at the content
 * default of 4.
 */
@Composable
fun CompanionPasswordComponent(
    screenType: CompanionPasswordScreenType,
    contentIcon: Int? = null,
    contentTitle: Int? = null,
    autoSaveEnabled: Boolean = true,
    helpDescription: Int? = null,
    onActionTriggered: () -> Unit = {},
    onCompleted: (String) -> Unit = {},
) {
    // passwordLength is not forwarded, so callers always get four fields.
    CompanionPasswordComponentContent(
        screenType = screenType,
        helpDescription = helpDescription,
        autoSaveEnabled = autoSaveEnabled,
        contentIcon = contentIcon,
        contentTitle = contentTitle,
        onActionTriggered = onActionTriggered,
        onCompleted = onCompleted
    )
}

/**
 * Preview of the create screen with auto-save off; the help link is shown because the screen is
 * not the validate type.
 */
@Composable
fun CompanionPasswordCreateComponentPreview() {
    CompanionPasswordComponentContent(
        screenType = CompanionPasswordScreenType.PASSWORD_CREATE,
        helpDescription = R.string.forgot_password,
        autoSaveEnabled = false,
        contentIcon = R.drawable.ic_password_check,
        contentTitle = R.string.parental_control,
        onActionTriggered = {},
        onCompleted = {}
    )
}

/**
 * Preview of the validate screen with auto-save off; the save button replaces the help link, and
 * clicking it sends the entered string to onCompleted.
 */
@Composable
fun CompanionPasswordValidateComponentPreview() {
    CompanionPasswordComponentContent(
        screenType = CompanionPasswordScreenType.PASSWORD_VALIDATE,
        helpDescription = R.string.forgot_password,
        autoSaveEnabled = false,
        contentIcon = R.drawable.ic_lock_and_dots,
        contentTitle = R.string.parental_control,
        onActionTriggered = {},
        onCompleted = {}
    )
}
