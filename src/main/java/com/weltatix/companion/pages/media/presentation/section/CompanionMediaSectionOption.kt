/*
 * Draws one media entry as a card: a top row with a play icon, a title and duration area, and a
 * favorite icon, with an optional description below it. All shown values come from the Media
 * passed in. The play icon and the title area both call onWatchClicked with the media URI. The
 * favorite icon calls onFavoriteClicked with the URI, the current favorite flag and the title. A
 * preview function renders the card with sample data and no-op callbacks.
 */
package com.weltatix.companion.pages.media.presentation.section

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.weltatix.companion.R
import com.weltatix.companion.assets.black
import com.weltatix.companion.assets.black_30
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.dark_80
import com.weltatix.companion.assets.gray_dark
import com.weltatix.companion.assets.white
import com.weltatix.companion.assets.values.unit0
import com.weltatix.companion.assets.values.unit1
import com.weltatix.companion.assets.values.unit20
import com.weltatix.companion.assets.values.unit24
import com.weltatix.companion.assets.values.unit40
import com.weltatix.companion.assets.values.unit64
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.extensions.formatDuration
import com.weltatix.companion.extensions.noRippleClickable
import com.weltatix.companion.extensions.parseDurationToSeconds
import com.weltatix.companion.model.Media
import com.weltatix.companion.pages.components.icons.CompanionFavoriteIcon

/**
 * The lint warning is suppressed because the BoxWithConstraints below never reads the constraints
 * its scope exposes.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun CompanionMediaSectionOption(
    onFavoriteClicked: (String, Boolean, String) -> Unit,
    onWatchClicked: (String) -> Unit,
    media: Media,
) {
    // The outer card takes the full width, with a white background, a thin shadow at 40% black and
    // a clip to the small theme shape. Its content is aligned to the top start.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(white)
            .shadow(
                elevation = unit1,
                shape = RoundedCornerShape(unit1),
                ambientColor = black.copy(alpha = 0.4f),
                spotColor = black.copy(alpha = 0.4f)
            )
            .clip(companionShapes.small),
        contentAlignment = Alignment.TopStart
    ) {
        // The column keeps a larger bottom inset than top inset, so the description has room under
        // it. The header row and the description stack from the top.
        Column(
            modifier = Modifier
                .padding(start = unit24, top = unit20, end = unit24, bottom = unit40),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header uses ConstraintLayout so the middle text area can be sized to the exact
            // gap between the two icons.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP)
            ) {
                // There are three references: the play icon, the text area and the favorite icon.
                // The text area is constrained against the other two.
                val (playIcon, text, favorite) = createRefs()

                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_play_item_rounded),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(playIcon) {
                            // Only vertical centering is set, so the icon keeps its default
                            // horizontal place at the parent's start.
                            centerVerticallyTo(parent)
                        }
                        .noRippleClickable {
                            // Tapping the icon passes only the media URI. The title area below
                            // uses the same call, so both start playback for the same item.
                            onWatchClicked(media.mediaUri)
                        }
                        .widthIn(max = unit64)
                        .heightIn(max = unit64),
                    tint = Color.Unspecified,
                )

                // This wrapper is both the click target for the title and duration and the item
                // that is stretched between the icons.
                BoxWithConstraints(
                    propagateMinConstraints = false,
                    modifier = Modifier
                        .noRippleClickable {
                            onWatchClicked(media.mediaUri)
                        }
                        .constrainAs(text) {
                            // The end is linked to the favorite icon's start, so a long title
                            // cannot run under the favorite button.
                            end.linkTo(favorite.start)
                            start.linkTo(playIcon.end)
                            // fillToConstraints sets the width to the space left between the play
                            // icon's end and the favorite icon's start, not to the width of the
                            // text.
                            width = Dimension.fillToConstraints
                            centerVerticallyTo(parent)
                        }
                ) {
                    // The row fills that gap. Unweighted children are measured first, so the
                    // duration gets its full width and the weighted title takes what is left.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                    ) {
                        // This block is skipped when title is empty. The duration then sits alone
                        // at the row start.
                        if (media.title.isNotEmpty()) {
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(horizontal = unit20),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The short title is limited to one line and ends with an ellipsis
                                // when the weighted box is narrower than the text.
                                Text(
                                    text = media.shortTitle,
                                    color = dark_80,
                                    style = companionTypography.titleSmall.copy(
                                        fontWeight = FontWeight.Black
                                    ),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                            }
                        }
                        // The duration box has no weight, so its width is set by its text plus the
                        // horizontal padding.
                        Box(
                            modifier = Modifier
                                .padding(horizontal = unit20)
                                .defaultMinSize(minWidth = unit0), contentAlignment = Alignment.TopStart
                        ) {
                            // The raw duration string is parsed to seconds and then formatted
                            // again by two extension functions before it is shown.
                            Text(
                                text = media.duration
                                    .parseDurationToSeconds()
                                    .formatDuration(),
                                color = gray_dark,
                                style = companionTypography.titleSmall.copy(
                                    fontWeight = FontWeight.Bold
                                ),
                                maxLines = 1,
                            )
                        }

                    }

                }

                // The favorite icon is pinned to the parent's end and centered vertically. It
                // passes the current isFavorite value, not a toggled one, so the caller decides
                // the new state and must supply an updated Media for the icon to change.
                CompanionFavoriteIcon(
                    modifier = Modifier
                        .constrainAs(favorite) {
                            end.linkTo(parent.end)
                            centerVerticallyTo(parent)
                        },
                    isFavorite = media.isFavorite, onClick = {
                        onFavoriteClicked(
                            media.mediaUri,
                            media.isFavorite,
                            media.title
                        )
                    })
            }

            // The description is shown only when it is not empty. It has no maxLines, so long text
            // wraps over as many lines as needed.
            if (media.description.isNotEmpty()) {
                Text(
                    text = media.description,
                    color = black_30,
                    style = companionTypography.labelSmall.copy(
                        fontWeight = FontWeight.SemiBold,
                    )
                )
            }

        }
    }
}

/**
 * The preview shows a long description to check wrapping and a short title next to the duration.
 * Its mediaUri is empty and its callbacks do nothing.
 */
@Composable
@Preview
fun CompanionMediaSectionOptionPreview() {

    val media = Media(
        duration = "28dk",
        description = "Hayaletler yeni gelenleri kovmaya çalışırken, Alison ile Mike üstlendikleri projenin büyüklüğünü keşfeder. Kader her iki tarafı da imkansız bir ev paylaşımına mahkum edecektir.",
        title = "Ghosts - S05E01 - Fools",
        shortTitle = "S05E01 - Fools",
        mediaUri = ""
    )

    CompanionMediaSectionOption(
        onFavoriteClicked = { _, _, _ -> }, onWatchClicked = {},
        media = media
    )
}
