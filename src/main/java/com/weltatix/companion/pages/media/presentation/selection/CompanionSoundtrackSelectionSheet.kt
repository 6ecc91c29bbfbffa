/*
 * Shows a bottom sheet where the user picks one soundtrack and one subtitle language from lists
 * keyed by option type. The choices live in local state that starts from the options passed in and
 * changes as rows are tapped. Nothing is reported until the confirm button passes both choices to
 * onConfirm and then calls onDismiss. LanguageOptionItem draws each tappable row, and OptionHeader
 * draws the section titles that stay pinned at the top of the list while it scrolls.
 */
package com.weltatix.companion.pages.media.presentation.selection

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.black
import com.weltatix.companion.assets.black_30
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.red
import com.weltatix.companion.assets.white
import com.weltatix.companion.constants.CompanionConstants.COMPANION_GRID_PADDING_DP
import com.weltatix.companion.constants.CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP
import com.weltatix.companion.extensions.noRippleClickable
import com.weltatix.companion.model.LanguageOption
import com.weltatix.companion.model.SoundtrackSubtitleOptionType
import com.weltatix.companion.model.SoundtrackSubtitleOptions
import com.weltatix.companion.pages.components.bottomsheet.CompanionModalBottomSheet
import com.weltatix.companion.pages.components.buttons.THYButton
import com.weltatix.companion.pages.components.icons.CompanionIcon

/**
 * The opt-in is needed because stickyHeader in the list below is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SoundtrackSubtitleSelectionSheet(
    onDismiss: () -> Unit,
    onConfirm: (
        soundtrack: LanguageOption,
        subtitle: LanguageOption?
    ) -> Unit,
    selectedOptions: SoundtrackSubtitleOptions,
    options: Map<SoundtrackSubtitleOptionType, List<LanguageOption>>
) {
    // remember has no keys, so this list is read once when the sheet first composes; later changes
    // to options are not picked up while the sheet stays open.
    val soundtrackOptions = remember {
        options[SoundtrackSubtitleOptionType.SOUNDTRACK].orEmpty()
    }

    // This is rebuilt on every recomposition, but only the first run of the remember block below
    // uses it.
    val defaultSubtitle = listOf(
        LanguageOption("", CompanionModule.keyToText(R.string.subtitle_none))
    )

    // The "none" entry is only offered when the list is empty or has a selectable option
    val subtitleOptions = remember {
        val subtitleOptions = options[SoundtrackSubtitleOptionType.SUBTITLE].orEmpty()
        // Example: subtitles [tr, en] with en selectable become [none, tr, en]. If no entry is
        // selectable, the list is shown unchanged. An empty input becomes just [none], so
        // subtitleOptions is never empty.
        if (subtitleOptions.isEmpty() || subtitleOptions.find { it.isSelectable } != null) {
            defaultSubtitle
                .plus(subtitleOptions)
        } else {
            subtitleOptions
        }
    }


    // Options are matched by languageCode rather than by object. If nothing matches, the first
    // option is used, so the soundtrack list must not be empty or first() throws
    // NoSuchElementException.
    val currentSoundtrack = remember {
        mutableStateOf(
            soundtrackOptions.find {
                // When selectedOptions.soundtrack is null, this can only match an option whose
                // languageCode is null, so the first option is normally picked.
                it.languageCode == selectedOptions.soundtrack?.languageCode
            } ?: soundtrackOptions.first()
        )
    }
    // first() cannot fail here because of the padding above. When no subtitle matches and the
    // "none" entry was added, that entry is the default.
    val currentSubtitle = remember {
        mutableStateOf(
            subtitleOptions.find {
                it.languageCode == selectedOptions.subtitle?.languageCode
            } ?: subtitleOptions.first()
        )
    }

    // The sheet fills 85% of the screen height and uses a transparent scrim, so the screen behind
    // stays visible.
    CompanionModalBottomSheet(
        onDismiss = onDismiss,
        modifier = Modifier.fillMaxHeight(0.85f),
        sheetGesturesEnabled = true,
        containerColor = white,
        scrimColor = Color.Transparent
    ) {
        // The Box lets the close icon sit on top of the column at the top-end corner.
        Box(modifier = Modifier.fillMaxSize()) {

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = COMPANION_GRID_SPLIT_PADDING_DP),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // weight(1f) gives the list all the height left over, which keeps the confirm
                // button pinned at the bottom.
                Column(
                    Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top
                ) {
                    LazyColumn(modifier = Modifier.fillMaxWidth()) {
                        // The header stays stuck at the top while audio rows scroll under it,
                        // until the subtitle header pushes it away.
                        stickyHeader {
                            OptionHeader(CompanionModule.keyToText(R.string.audio))
                        }
                        items(soundtrackOptions.size) { index ->
                            soundtrackOptions[index].let { option ->
                                LanguageOptionItem(option.name, currentSoundtrack.value == option) {
                                    currentSoundtrack.value = option
                                }
                                HorizontalDivider(
                                    modifier = Modifier.padding(
                                        vertical = COMPANION_GRID_SPLIT_PADDING_DP
                                    )
                                )
                            }
                        }
                        // This transparent 2dp divider adds only vertical space between the audio
                        // and subtitle sections.
                        item {
                            HorizontalDivider(
                                modifier = Modifier
                                    .padding(horizontal = 0.dp, vertical = COMPANION_GRID_SPLIT_PADDING_DP),
                                color = Color.Transparent,
                                thickness = 2.dp
                            )
                        }
                        stickyHeader {
                            OptionHeader(CompanionModule.keyToText(R.string.subtitles))
                        }
                        // Subtitle rows work the same way as the audio rows but use the padded
                        // list, so the "none" entry is selected like any other row.
                        items(subtitleOptions.size) { index ->
                            subtitleOptions[index].let { option ->
                                LanguageOptionItem(option.name, currentSubtitle.value == option, onSelected = {
                                    currentSubtitle.value = option
                                })
                                HorizontalDivider(
                                    modifier = Modifier.padding(
                                        vertical = COMPANION_GRID_SPLIT_PADDING_DP
                                    )
                                )
                            }
                        }
                    }
                }

                // The subtitle passed here is never null; choosing "none" sends that entry itself.
                // onConfirm runs before onDismiss, so the caller gets the choice before the sheet
                // closes.
                THYButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(COMPANION_GRID_PADDING_DP),
                    onButtonClick = {
                        onConfirm(currentSoundtrack.value, currentSubtitle.value)
                        onDismiss()
                    },
                    buttonText = CompanionModule.keyToText(R.string.okay),
                    isButtonEnable = true,
                )
                // Adds the navigation bar inset so the button is not covered by the system bar.
                Spacer(modifier = Modifier.navigationBarsPadding())
            }

            // zIndex draws the icon above the list. Closing calls only onDismiss, so any changed
            // choices are dropped.
            CompanionIcon(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(COMPANION_GRID_PADDING_DP)
                    .zIndex(1f),
                icon = R.drawable.ic_close_sheet,
                tint = black_30,
                onClick = onDismiss
            )
        }
    }
}

/**
 * The whole row is the tap target, with no ripple. Only isSelected changes its look.
 */
@Composable
fun LanguageOptionItem(text: String, isSelected: Boolean, onSelected: (() -> Unit)) {
    val style = companionTypography.titleMedium
    val density = LocalDensity.current
    // This turns the text's sp size into dp so the check icon matches the text height at the
    // current font scale. Example: 16sp with a font scale of 1.5 gives 24dp.
    val iconSize = with(density) { style.fontSize.toPx().toDp() }
    Row(
        Modifier
            .fillMaxWidth()
            .noRippleClickable(onClick = onSelected)
            .padding(COMPANION_GRID_PADDING_DP),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            style = style.copy(
                color = if (isSelected) red else black_30,
            )
        )
        // Rows that are not selected show no icon, so their text gets the full row width.
        if (isSelected) {
            CompanionIcon(
                modifier = Modifier.size(iconSize),
                icon = R.drawable.ic_check_sheet,
                tint = red
            )
        }
    }
}

@Composable
fun OptionHeader(title: String) {
    // The white background hides rows scrolling underneath while this header is stuck at the top.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(white)
            .padding(COMPANION_GRID_PADDING_DP),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = title,
            style = companionTypography.headlineLarge.copy(color = black),
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
@Preview(showBackground = true)
fun SoundtrackSubtitleSelectionSheetPreview() {
    // Both choices start as "tr", so Türkçe is marked in both sections. Whether a "none" subtitle
    // row appears depends on whether any preview subtitle is selectable.
    SoundtrackSubtitleSelectionSheet(
        onDismiss = { },
        onConfirm = { _, _ -> },
        selectedOptions = SoundtrackSubtitleOptions(
            soundtrack = LanguageOption("tr", "Türkçe"),
            subtitle = LanguageOption("tr", "Türkçe")
        ),
        options = mapOf(
            SoundtrackSubtitleOptionType.SOUNDTRACK to listOf(
                LanguageOption("tr", "Türkçe"),
                LanguageOption("en", "İngilizce"),
                LanguageOption("de", "Almanca"),
            ),
            SoundtrackSubtitleOptionType.SUBTITLE to listOf(
                LanguageOption("tr", "Türkçe"),
                LanguageOption("en", "İngilizce"),
                LanguageOption("de", "Almanca"),
            )
        )
    )
}
