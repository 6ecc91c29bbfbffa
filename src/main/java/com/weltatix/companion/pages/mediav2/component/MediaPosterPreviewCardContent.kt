/*
 * Shows a media poster preview filling its parent column: the poster image covers the whole area,
 * a see-through round info button sits at the bottom-right corner, and the title runs along the
 * bottom-left. The caller supplies the image scaling, the title colours and two callbacks. Tapping
 * the info button calls onClose first and then onInfoClick with the item's title, unique id,
 * subtitle and media type. The title background is read from a State, so a change to it recomposes
 * the title.
 */
package com.weltatix.companion.pages.mediav2.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.values.unit10
import com.weltatix.companion.assets.values.unit4
import com.weltatix.companion.assets.values.unit64
import com.weltatix.companion.assets.values.unit8
import com.weltatix.companion.extensions.noRippleClickable
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.pages.components.colors.ColorPaletteMediaItem
import com.weltatix.companion.pages.components.images.CompanionAsyncImage

/**
 * Declared on ColumnScope, so it can only be called from inside a Column's content.
 */
@Composable
fun ColumnScope.MediaPosterPreviewCardContent(
    mediaInfo: MediaInfoUIModel,
    contentScale: ContentScale,
    onClose: () -> Unit,
    onInfoClick: (title: String?, id: String?, subtitle: String?, mediaType: MediaType?) -> Unit,
    colorPaletteMediaItem: ColorPaletteMediaItem,
    titleBgColor: State<Color>
) {
    // Children are drawn in order, so the button and title stack on top of the image.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The media's uniqueId is the image data, loaded through its own fetcher and media type.
        CompanionAsyncImage(modifier = Modifier.fillMaxSize(),
            fetcher = mediaInfo.customFetcher,
            type = mediaInfo.mediaType,
            data = mediaInfo.uniqueId,
            contentScale = contentScale)
        // A 64-unit circle, inset 8 units from the bottom-right corner; white at half alpha lets
        // the poster show through.
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(unit8)
                .size(unit64)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.5f))
            ,
            contentAlignment = Alignment.Center) {
            // The whole icon is the tap target, with no ripple; Unspecified tint keeps the
            // vector's own colours, and a null contentDescription gives it no spoken label.
            Icon(
                modifier = Modifier
                    .fillMaxSize()
                    .noRippleClickable(onClick = {
                        // Close the preview and open the details of this media
                        onClose()
                        onInfoClick(mediaInfo.title, mediaInfo.uniqueId, mediaInfo.subtitle, mediaInfo.mediaType)
                    }),
                imageVector = ImageVector.vectorResource(R.drawable.ic_information),
                tint = Color.Unspecified,
                contentDescription = null
            )
        }
        // End padding of 64 plus the text's 8 of horizontal padding gives 72, matching the
        // button's 64 plus its 8 inset, so the title stops where the button begins.
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = unit10, end = unit64)
                .fillMaxWidth()
                .background(color = Color.Transparent),
           contentAlignment = Alignment.BottomStart
        ) {
            // Padding comes before background, so the rounded fill hugs the text; one line with an
            // ellipsis cuts a long title instead of wrapping it.
            Text(
                modifier = Modifier
                    .padding(vertical = unit8, horizontal = unit8)
                    .background(titleBgColor.value, RoundedCornerShape(unit4)),
                text = mediaInfo.title,
                color = colorPaletteMediaItem.colorOfTitle,
                textAlign = TextAlign.Start,
                style = companionTypography.displaySmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
