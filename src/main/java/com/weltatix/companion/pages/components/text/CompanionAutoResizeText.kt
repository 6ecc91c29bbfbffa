/*
 * Renders text that keeps shrinking its font until it fits its width. Each overflowing layout
 * lowers the remembered font size, which recomposes and lays the text out again. Drawing stays off
 * until a layout fits.
 */
package com.weltatix.companion.pages.components.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Composable
fun CompanionAutoResizeText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    maxLines: Int,
    color: Color
) {
    // Keyed on text, so new text restarts from the caller's style, while a changed style alone
    // keeps the shrunken size.
    val textStyle = remember(text) { mutableStateOf(style) }
    // Not keyed, so once set to true it stays true, even while new text is shrinking again.
    val shouldDrawContent = remember { mutableStateOf(false) }

    Text(
        text = text,
        // Content stays hidden until the text fits its width.
        modifier = modifier.drawWithContent {
            if (shouldDrawContent.value) {
                drawContent()
            }
        },
        style = textStyle.value,
        softWrap = false,
        maxLines = maxLines,
        color = color,
        onTextLayout = { textLayoutResult ->
            // Shrink the font by 10% on each layout pass while the text overflows.
            if (textLayoutResult.didOverflowWidth) {
                // For example, 20.sp becomes 18.sp, then 16.2.sp.
                textStyle.value = textStyle.value.copy(fontSize = textStyle.value.fontSize * 0.9)
            } else {
                shouldDrawContent.value = true
            }
        }
    )
}
