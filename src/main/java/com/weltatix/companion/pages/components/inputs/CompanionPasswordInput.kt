/*
 * Draws one masked cell of a numeric password entry. It is a bordered, rounded box whose inner
 * text field passes at most one typed character to onValueChange. Releasing Backspace on the box
 * calls onDeleted. The caller owns passwordValue, and the cell shows only a dot once that value is
 * not empty.
 */
package com.weltatix.companion.pages.components.inputs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation

import com.weltatix.companion.R
import com.weltatix.companion.assets.gray
import com.weltatix.companion.assets.lightSlateGray
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.assets.values.unit2
import com.weltatix.companion.assets.values.unit8
import com.weltatix.companion.pages.components.password.CompanionPasswordScreenType

@Composable
fun CompanionPasswordInput(
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    onDeleted: () -> Unit,
    passwordValue: String,
    screenType: CompanionPasswordScreenType,
) {
    // The 0.8 aspect ratio makes the cell 1.25 times as tall as it is wide. The border comes
    // before the clip, so the rounded clip shapes only the background and content.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(0.8f)
            .border(unit2, gray, companionShapes.small)
            .clip(RoundedCornerShape(unit8))
            .background(lightSlateGray)
            .onKeyEvent {
                // Only key-up is handled, so one Backspace press gives one onDeleted call.
                // Returning true consumes the event, while false lets other keys pass on.
                if (it.type == KeyEventType.KeyUp && it.key == Key.Backspace) {
                    onDeleted()
                    true
                } else false
            }
    ) {
        // Take passwordValue "5" with the field now holding "57": removing "5" leaves "7", which
        // is forwarded. An empty value with "3" typed forwards "3". An emptied field gives no
        // character and no call, so deletion falls to the Backspace handler.
        BasicTextField(
            value = passwordValue,
            onValueChange = {
                (if (passwordValue.isNotEmpty() && it.length > passwordValue.length) it.replaceFirst(passwordValue, "") else it)
                    .firstOrNull()?.toString().takeIf { item ->
                    !item.isNullOrEmpty()
                }?.apply {
                    // Only the first newly typed character of the field's text is forwarded, so the
                    // callback always gets exactly one character.
                    onValueChange(this)
                }
            },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Next
            ),
            singleLine = true,
            modifier = Modifier.align(Alignment.Center),
            decorationBox = { _ ->
                // The entered digit itself is never drawn; a dot stands in for it
                if (passwordValue.isNotEmpty()) {
                    // The icon has no content description, so it is not announced as text.
                    Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ellipse), contentDescription = null)
                }
            }
        )
    }
}
