/*
 * Renders one row of a media list in Compose: an optional remove icon, then either a looping
 * equalizer animation or a position number, then the title with an optional artist and subtitle
 * line, and an optional trailing action icon. The caller owns all state. The flags it passes
 * choose which parts appear and their colours. Each tap is reported through a callback lambda, and
 * the row never changes its own inputs.
 */
package com.weltatix.companion.pages.components.options.items

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.weltatix.companion.R
import com.weltatix.companion.assets.black_30
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.dark_80
import com.weltatix.companion.assets.red_700
import com.weltatix.companion.assets.values.unit10
import com.weltatix.companion.assets.values.unit124
import com.weltatix.companion.assets.values.unit2
import com.weltatix.companion.assets.values.unit60
import com.weltatix.companion.constants.CompanionConstants.COMPANION_GRID_PADDING_DP
import com.weltatix.companion.constants.CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP
import com.weltatix.companion.extensions.noRippleClickable
import com.weltatix.companion.pages.components.icons.CompanionIcon

/**
 * The callbacks default to empty lambdas, so callers can pass only the taps they handle, as the
 * preview does. A null index or mediaActionIcon hides that element instead of drawing a
 * placeholder.
 */
@Composable
fun MediaOption(
    onEditClicked: () -> Unit = {},
    onMediaActionClicked: () -> Unit = {},
    onItemClicked: () -> Unit = {},
    title: String,
    subTitle: String,
    artist: String?,
    isEditModeEnabled: Boolean,
    isMediaEnabled: Boolean,
    @DrawableRes mediaActionIcon: Int?,
    index: Int? = null
) {

    // The click modifier comes before padding, so the padded margins of the row also react to taps
    // on the item.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable {
                onItemClicked()
            }
            .padding(
                horizontal = COMPANION_GRID_PADDING_DP,
                vertical = COMPANION_GRID_SPLIT_PADDING_DP
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The remove icon animates in and out as edit mode toggles. Its own tap goes to
        // onEditClicked, not onItemClicked.
        AnimatedVisibility(visible = isEditModeEnabled) {
            CompanionIcon(
                modifier = Modifier.padding(end = COMPANION_GRID_PADDING_DP),
                icon = R.drawable.ic_remove,
                tint = Color.Unspecified,
                onClick = {
                    onEditClicked()
                }
            )
        }

        // The leading slot shows the animation when media is enabled. Otherwise it shows the
        // index, or nothing when the index is null. The two are never shown together.
        if (isMediaEnabled) {
            // The composition is remembered only while this branch is in the composition. Leaving
            // media mode drops it, and re-entering loads it again. Until loading finishes, the
            // delegated value is null and the animation draws nothing.
            val lottieComposition by rememberLottieComposition(
                spec = LottieCompositionSpec.RawRes(R.raw.equalizer)
            )
            // Padding is applied after the fixed width and height, so the end gap is carved out of
            // the unit124 square rather than added outside it. The animation draws in the
            // remaining space.
            LottieAnimation(
                composition = lottieComposition,
                modifier = Modifier
                    .width(unit124)
                    .height(unit124)
                    .padding(end = COMPANION_GRID_PADDING_DP),
                iterations = LottieConstants.IterateForever
            )
        } else {
            index?.let {
                Text(
                    modifier = Modifier
                        .padding(
                            end = unit60
                        ),
                    text = it.toString(),
                    color = dark_80,
                    style = companionTypography.displaySmall,
                    textAlign = TextAlign.Center,
                )

            }
        }

        // With weight 1f, the text block takes all width left over after the leading and trailing
        // elements. This keeps the action icon pinned to the end edge however long the title is.
        Box(
            modifier = Modifier
                .weight(1f)
                .wrapContentWidth()
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(end = unit10)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // fillMaxWidth followed by wrapContentWidth(Start) makes the text span the column
                // but keeps the glyphs start-aligned. A long title is cut to one line with an
                // ellipsis.
                Text(
                    modifier = Modifier
                        .padding(vertical = unit10)
                        .fillMaxWidth()
                        .wrapContentWidth(Alignment.Start),
                    text = title,
                    color = if (isMediaEnabled) red_700 else dark_80,
                    maxLines = 1,
                    style = companionTypography.displaySmall,
                    overflow = TextOverflow.Ellipsis,
                )

                // The whole second line, divider included, appears only for a non-empty subtitle.
                // A null artist with a non-empty subtitle still shows the divider before the
                // subtitle.
                if (subTitle.isNotEmpty()) {
                    // IntrinsicSize.Min bounds the row to its tallest text, so the divider's
                    // fillMaxHeight matches the text height instead of growing to the parent's
                    // limit.
                    Row(
                        modifier = Modifier
                            .height(IntrinsicSize.Min),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        artist?.let {
                            Text(
                                modifier = Modifier
                                    .padding(
                                        vertical = unit10
                                    )
                                    .wrapContentWidth(Alignment.Start),
                                text = it,
                                color = if (isMediaEnabled) red_700 else black_30,
                                style = companionTypography.labelSmall.copy(fontWeight = FontWeight.Bold),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                        // A unit2-wide vertical bar in black_30 separates artist and subtitle. Its
                        // vertical padding shortens it to line up with the text padding.
                        Box(
                            modifier = Modifier
                                .padding(
                                    horizontal = COMPANION_GRID_SPLIT_PADDING_DP,
                                    vertical = unit10
                                )
                                .fillMaxHeight()
                                .width(unit2)
                                .background(color = black_30)
                        )
                        Text(
                            modifier = Modifier
                                .padding(vertical = unit10)
                                .wrapContentWidth(Alignment.Start),
                            text = subTitle,
                            color = if (isMediaEnabled) red_700 else black_30,
                            style = companionTypography.labelSmall.copy(fontWeight = FontWeight.Bold),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
        }
        // The trailing icon exists only when a drawable id is given, and its tap goes to
        // onMediaActionClicked.
        mediaActionIcon?.let {
            CompanionIcon(
                icon = it,
                tint = Color.Unspecified,
                onClick = {
                    onMediaActionClicked()
                }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun AddFlightOptionSelectorPreview() {
    // The preview uses media off, no index and a non-empty subtitle. It therefore shows the title,
    // the artist, divider and subtitle line, and the check icon, with no leading element.
    MediaOption(
        title = "title",
        subTitle = "subTtile",
        artist = "Albert King",
        isEditModeEnabled = false,
        isMediaEnabled = false,
        mediaActionIcon = R.drawable.ic_companion_check
    )
}
