/*
 * Builds the settings page. The screen composable reads the installed app version, registers a top
 * bar whose title comes from a string resource, and then passes the version text and click
 * callback to a separate content composable. The content stacks two rows: a parental control
 * entry, where the whole box and its arrow icon call the same callback, and a row showing the
 * version. Because the content takes only plain values, the preview can render it without a
 * Context or package lookup.
 */
package com.weltatix.companion.pages.settings.presentation

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.dark_80
import com.weltatix.companion.assets.gray
import com.weltatix.companion.assets.theme_primary
import com.weltatix.companion.assets.values.text_small_size
import com.weltatix.companion.assets.values.unit10
import com.weltatix.companion.assets.values.unit24
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.pages.components.backgrounds.ColoredRoundedCornerFilledBox
import com.weltatix.companion.pages.components.icons.CompanionIcon
import com.weltatix.companion.pages.components.topbar.CompanionLaunchedTopBar
import com.weltatix.companion.pages.components.topbar.TopBarState

@Composable
fun CompanionSettingsScreen(
    onParentalControlClicked: () -> Unit,
    onTopBarLaunched: (TopBarState) -> Unit
) {

    // The version is looked up from the package manager on every recomposition of this screen,
    // before the top bar and content are composed.
    val versionName = getCompanionVersion(LocalContext.current)

    CompanionLaunchedTopBar(
        onTopBarLaunched = onTopBarLaunched,
        title = CompanionModule.keyToText(R.string.settings),
    )

    // Only the computed string and the callback go down, so the content never touches Context.
    CompanionSettingsContent(versionName, onParentalControlClicked)
}

/**
 * The content is stateless; when versionName keeps its empty default, the right-hand version text
 * renders blank.
 */
@Composable
fun CompanionSettingsContent(
    versionName: String = "",
    onParentalControlClicked: () -> Unit
) {
    // The column fills the screen on the primary theme background, with children stacked from the
    // top and aligned to the start.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(theme_primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Parental Control
        ColoredRoundedCornerFilledBox(
            isEnabled = true,
            onClick = onParentalControlClicked
        ) {
            // SpaceBetween pushes the label to the start and the arrow to the end; each child
            // overrides the row's top alignment with CenterVertically.
            Row(
                modifier = Modifier
                    .padding(unit10)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = CompanionModule.keyToText(R.string.parental_control),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = unit24),
                    color = dark_80,
                    fontSize = text_small_size,
                    style = companionTypography.titleSmall
                )
                // The icon reuses the box's callback, so tapping the arrow does the same as
                // tapping the box.
                CompanionIcon(
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    icon = R.drawable.ic_gray_arrow,
                    tint = gray,
                    onClick = onParentalControlClicked
                )
            }
        }

        // Version
        Row(
            modifier = Modifier
                .padding(horizontal = CompanionConstants.COMPANION_GRID_PADDING_DP)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // This label sets no fontSize, so it takes the titleSmall size, while the value text
            // beside it uses text_small_size.
            Text(
                text = CompanionModule.keyToText(R.string.companion_version),
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                color = dark_80,
                style = companionTypography.titleSmall
            )
            Text(
                text = versionName,
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                color = dark_80,
                fontSize = text_small_size,
                style = companionTypography.titleSmall
            )
        }
    }
}

/**
 * The lookup uses this app's own package name with flags 0, so only the basic package info is
 * requested.
 */
private fun getCompanionVersion(context: Context): String {
    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    val version = packageInfo.versionName

    return "$version-04.27.00.0"
}

@Composable
@Preview(showBackground = true)
fun CompanionSettingsPreview() {
    // The preview passes a literal string of the same shape and a no-op click handler.
    CompanionSettingsContent("debug:1.39.0-04.27.00.0", onParentalControlClicked = {})
}
