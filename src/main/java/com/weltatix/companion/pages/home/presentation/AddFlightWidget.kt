/*
 * Draws a home-page card that invites the user to add a flight. A dark map image fills a rounded
 * box of fixed proportions, and a padded column on top of it stacks four icons, an optional period
 * title, a description and a button. The caller supplies the title and the click callback, and the
 * widget only forwards the click.
 */
package com.weltatix.companion.pages.home.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.red_theme_dark
import com.weltatix.companion.assets.white
import com.weltatix.companion.assets.values.unit20
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.pages.components.images.CompanionImage
import com.weltatix.companion.pages.components.text.CompanionAutoResizeText

/**
 * Preview with a sample title and an empty click handler, so the title branch is rendered.
 */
@Composable
@Preview
fun AddFlightWidgetPreview() {
    AddFlightWidget(titleOfContentPeriod = "Entertainment Period: September 2024") { }
}

@Composable
fun AddFlightWidget(
    titleOfContentPeriod: String?,
    modifier: Modifier = Modifier,
    onAddFlightClicked: () -> Unit,
) {
    // Height follows width at a ratio of 1.7, so a card 340 dp wide is 200 dp tall. Clipping comes
    // after sizing, so both the image and the column are cut to the rounded shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1.7f)
            .clip(companionShapes.extraLarge),
        contentAlignment = Alignment.TopStart,
    ) {
        // Emitted first, so it is drawn behind the column; FillBounds stretches the image to the
        // box without keeping its own proportions.
        CompanionImage(
            modifier = Modifier.fillMaxSize(),
            icon = R.drawable.bg_dark_map,
            contentScale = ContentScale.FillBounds,
        )
        // SpaceBetween pins the icon row to the top and the button to the bottom, sharing the free
        // height between the gaps. A null title leaves three children instead of four.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    vertical = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP,
                    horizontal = CompanionConstants.COMPANION_GRID_PADDING_DP,
                ),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(vertical = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP),
                horizontalArrangement = Arrangement.spacedBy(unit20),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CompanionImage(icon = R.drawable.ic_movie)
                CompanionImage(icon = R.drawable.ic_music)
                CompanionImage(icon = R.drawable.ic_book)
                CompanionImage(icon = R.drawable.ic_game)
            }
            // With a null title nothing is emitted here, and the description takes the freed
            // space.
            titleOfContentPeriod?.let {
                CompanionAutoResizeText(
                    modifier = Modifier.fillMaxWidth(),
                    text = titleOfContentPeriod,
                    style = companionTypography.titleMedium,
                    maxLines = 1,
                    color = white,
                )
            }
            // The description comes from a string resource through CompanionModule.keyToText and
            // is cut off with an ellipsis after three lines.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = CompanionModule.keyToText(R.string.content_period_description),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = companionTypography.headlineSmall,
                color = white,
            )
            // align(Alignment.End) overrides the column's start alignment for this child only,
            // placing the button at the end edge; a click calls onAddFlightClicked directly.
            Button(
                onClick = onAddFlightClicked,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.End),
                shape = companionShapes.extraLarge,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = red_theme_dark,
                    contentColor = white,
                ),
                content = addFlightButtonContent,
            )
        }
    }
}
