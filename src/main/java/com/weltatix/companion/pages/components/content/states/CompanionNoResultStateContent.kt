/*
 * Shows a placeholder when a companion screen has nothing to display, such as an empty playlist,
 * unavailable weather or news, no favorites, or no search result. CompanionNoResultStateContent
 * maps a NoResultType to text keys, an icon and at most one action. It resolves the texts through
 * CompanionModule.keyToText and passes them, with its colors, to CompanionNoResultStateItem. The
 * item stacks only the pieces that are non-null, centered in a column. The outer box fills the
 * screen, pads for the keyboard and scrolls, so the placeholder stays reachable when space
 * shrinks.
 */
package com.weltatix.companion.pages.components.content.states

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.black_30
import com.weltatix.companion.assets.blue
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.darkBlue
import com.weltatix.companion.assets.theme_primary
import com.weltatix.companion.assets.white
import com.weltatix.companion.assets.values.unit76
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.extensions.noRippleClickable
import com.weltatix.companion.pages.components.buttons.THYButton
import com.weltatix.companion.pages.components.images.CompanionImage

/**
 * Each type uses at most one action. buttonClickAction reaches the item only for AUDIO, and
 * refreshAction only for DEFAULT. Every other type ignores both callbacks, even when they are
 * passed.
 */
@Composable
fun CompanionNoResultStateContent(
    backgroundColor: Color = theme_primary,
    contentColor: Color = black_30,
    noResultType: NoResultType = NoResultType.DEFAULT,
    buttonClickAction: (() -> Unit)? = null,
    refreshAction: (() -> Unit)? = null
) {
    // imePadding comes before verticalScroll, so the keyboard height is taken out of the visible
    // area and the rest of the content can be scrolled into view. The background is applied after
    // the scroll.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .verticalScroll(state = rememberScrollState())
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // A NoResultType value with no branch here falls through to else and draws nothing inside
        // the box, leaving only the background.
        when (noResultType) {
            // AUDIO is the only case with a title, a description and the create button, and the
            // button appears only when buttonClickAction is non-null.
            NoResultType.AUDIO -> {
                CompanionNoResultStateItem(
                    title = CompanionModule.keyToText(R.string.empty_audio_playlist_title),
                    description = CompanionModule.keyToText(R.string.empty_audio_playlist_description),
                    icon = R.drawable.ic_companion_music,
                    backgroundColor = backgroundColor,
                    contentColor = contentColor,
                    buttonClickAction = buttonClickAction
                )
            }

            // Weather and news show just an icon and a description, with no title and no action.
            NoResultType.WEATHER -> {
                CompanionNoResultStateItem(
                    description = CompanionModule.keyToText(R.string.weather_unavailable),
                    icon = R.drawable.ic_companion_weather,
                    backgroundColor = backgroundColor,
                    contentColor = contentColor
                )
            }

            NoResultType.NEWS -> {
                CompanionNoResultStateItem(
                    description = CompanionModule.keyToText(R.string.news_unavailable),
                    icon = R.drawable.ic_companion_news,
                    backgroundColor = backgroundColor,
                    contentColor = contentColor
                )
            }

            // FAVORITE shows a title and a description but offers no action.
            NoResultType.FAVORITE -> {
                CompanionNoResultStateItem(
                    title = CompanionModule.keyToText(R.string.empty_favorite_title),
                    description = CompanionModule.keyToText(R.string.empty_favorite_description),
                    icon = R.drawable.ic_favorite_outlined,
                    backgroundColor = backgroundColor,
                    contentColor = contentColor
                )
            }

            // DEFAULT has a title but no description, and a refresh link is added only when
            // refreshAction is non-null.
            NoResultType.DEFAULT -> {
                CompanionNoResultStateItem(
                    title = CompanionModule.keyToText(R.string.result_not_found),
                    icon = R.drawable.ic_companion_no_result,
                    backgroundColor = backgroundColor,
                    contentColor = contentColor,
                    refreshAction = refreshAction
                )
            }

            else -> {}
        }
    }
}

/**
 * Pieces are drawn in a fixed order: icon, title, description, refresh link, button. Each one is
 * omitted when its parameter is null, so with all parameters null only an empty padded column
 * remains. The default colors here (darkBlue/white) differ from the Content defaults
 * (theme_primary/black_30).
 */
@Composable
fun CompanionNoResultStateItem(
    title: String? = null,
    description: String? = null,
    icon: Int? = null,
    backgroundColor: Color = darkBlue,
    contentColor: Color = white,
    buttonClickAction: (() -> Unit)? = null,
    refreshAction: (() -> Unit)? = null
) {
    // spacedBy adds COMPANION_GRID_PADDING_DP only between children that are present. Each child's
    // own top padding adds to that gap.
    Column(
        modifier = Modifier
            .background(backgroundColor)
            .padding(CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP),
        verticalArrangement = Arrangement.spacedBy(CompanionConstants.COMPANION_GRID_PADDING_DP, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // icon is a drawable resource id. FillBounds stretches it to fill the unit76 square, and
        // it is tinted with contentColor.
        icon?.let {
            CompanionImage(
                modifier = Modifier.size(unit76),
                icon = icon,
                contentScale = ContentScale.FillBounds,
                tint = contentColor
            )
        }

        title?.let {
            Text(
                modifier = Modifier.padding(top = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP),
                text = it,
                style = companionTypography.titleSmall,
                color = contentColor,
                textAlign = TextAlign.Center
            )
        }

        // The description gets only horizontal padding, so long text wraps inside the inset
        // instead of touching the edges.
        description?.let {
            Text(
                modifier = Modifier
                    .padding(horizontal = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP),
                text = it,
                style = companionTypography.bodySmall,
                color = contentColor,
                textAlign = TextAlign.Center
            )
        }

        // noRippleClickable is placed before padding, so the tappable area includes the top
        // padding. The link color is always blue, whatever contentColor is.
        refreshAction?.let {
            Text(
                modifier = Modifier
                    .noRippleClickable { refreshAction.invoke() }
                    .padding(top = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP),
                text = CompanionModule.keyToText(R.string.refresh),
                style = companionTypography.titleSmall,
                color = blue,
                textAlign = TextAlign.Center
            )
        }

        // The button is always enabled and its label is always the create string. The callback is
        // passed straight through as onButtonClick.
        buttonClickAction?.let {
            THYButton(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(top = CompanionConstants.COMPANION_GRID_PADDING_DP)
                    .wrapContentSize(),
                onButtonClick = buttonClickAction,
                buttonText = CompanionModule.keyToText(R.string.create),
                isButtonEnable = true
            )
        }
    }
}

/**
 * The preview passes literal strings instead of keyToText keys, with the same colors the Content
 * composable uses by default.
 */
@Preview()
@Composable
fun CompanionNoResultStateItemPreview() {
    CompanionNoResultStateItem(title = "Ses Çalma Listesi Boş", description = "Şarkının yanında bulunan “+” sembolüne tıklayarak Ses Çalma Listesi’ne ekleme yapabilirsiniz.", icon = R.drawable.ic_companion_no_result, backgroundColor = theme_primary, contentColor = black_30)
}
