/*
 * Draws a full-width information row on a whiteGray background, with a plane icon followed by text
 * looked up through CompanionModule.keyToText from a string resource id. It takes no parameters
 * and holds no state, so it renders the same wherever it is placed; the preview only shows it in
 * the IDE.
 */
package com.weltatix.companion.pages.addflight.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.grayInfinity
import com.weltatix.companion.assets.values.unit32
import com.weltatix.companion.assets.whiteGray
import com.weltatix.companion.assets.values.LetterSpacings

@Composable
fun AddFlightDescriptionSection() {
    // wrapContentHeight lets the row grow with the text, and Top alignment keeps the icon level
    // with the first line.
    Row(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(whiteGray),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // An Unspecified tint keeps the drawable's own colours, and a null contentDescription
        // marks the icon as decorative for accessibility.
        Icon(painter = painterResource(R.drawable.ic_dark_plane),
            contentDescription = null,
            modifier = Modifier
                .padding(top = unit32, start = unit32)
                .align(Alignment.Top),
            tint = Color.Unspecified
        )
        // The unit32 padding is applied on all four sides, so it matches the icon's top offset and
        // also forms the gap between icon and text.
        Text(
            text = CompanionModule.keyToText(R.string.add_flight_info_text),
            modifier = Modifier
                .wrapContentHeight()
                .align(Alignment.Top)
                .padding(unit32),
            color = grayInfinity,
            style = companionTypography.bodyMedium,
            textAlign = TextAlign.Start,
            letterSpacing = LetterSpacings.Negative.sp04
        )
    }
}

@Preview
@Composable
fun AddFlightDescriptionSectionPreview() {
    AddFlightDescriptionSection()
}
