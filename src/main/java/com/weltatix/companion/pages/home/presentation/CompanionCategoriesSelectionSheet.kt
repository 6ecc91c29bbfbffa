/*
 * Shows a category picker as a full-height modal bottom sheet drawn over a blurred snapshot of the
 * current window. On first composition, captureView copies the window's decor view into a bitmap
 * and blurBitmap makes a blurred copy, which is kept in state. The sheet's drawBehind paints that
 * copy, clipped to begin at the root-space top of the sheet content, which onGloballyPositioned
 * records. Before listing the options, one fixed categoryId has its name replaced with a localized
 * string, and selecting, dismissing or leaving composition recycles the blurred bitmap and clears
 * its state.
 */
package com.weltatix.companion.pages.home.presentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.PixelCopy
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.darkBlue
import com.weltatix.companion.assets.gray
import com.weltatix.companion.assets.grayLight300
import com.weltatix.companion.assets.white
import com.weltatix.companion.assets.values.unit10
import com.weltatix.companion.assets.values.unit2
import com.weltatix.companion.assets.values.unit80
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.extensions.noRippleClickable
import com.weltatix.companion.pages.components.bottomsheet.CompanionModalBottomSheet
import com.weltatix.companion.pages.home.domain.NavigationItem

@Composable
internal fun CompanionCategoriesSelectionSheet(
    options: List<NavigationItem>,
    onDismiss: () -> Unit,
    onConfirm: (NavigationItem) -> Unit,
) {
    val context = LocalContext.current
    // Stays null until the capture callback has run, so until then drawBehind paints nothing and
    // the sheet shows over the plain screen through its transparent container and scrim.
    val blurredBitmap = remember { mutableStateOf<Bitmap?>(null) }
    // Root-space y of the sheet content, used as the top edge of the clip rectangle in drawBehind.
    val sheetPositionY = remember { mutableFloatStateOf(0f) } // To store the sheet's position
    val flightMap = CompanionModule.keyToText(R.string.flight_map)
    // Keyed on options, so the renamed list is rebuilt only when a different list is passed in,
    // and copy leaves every other field of the matching item unchanged.
    val processedOptions = remember(options) {
        options.map { option ->
            if (option.categoryId == "30009") {
                option.copy(name = flightMap)
            } else {
                option
            }
        }
    }

    // Capture and blur the background when the sheet opens
    LaunchedEffect(Unit) {
        // LocalContext must be a ComponentActivity here, otherwise the cast throws.
        val window = (context as ComponentActivity).window
        // The callback runs on the main thread in both capture paths, so blurBitmap also runs
        // there.
        captureView(window) { bitmap ->
            blurredBitmap.value = blurBitmap(context, bitmap)
        }
    }

    CompanionModalBottomSheet(
        onDismiss = {
            blurredBitmap.value?.recycle()
            blurredBitmap.value = null
            onDismiss()
        },
        modifier = Modifier.drawBehind {
            blurredBitmap.value?.let { bmp ->
                drawContext.canvas.apply {
                    // The save and restore pair keeps the clip from affecting anything drawn after
                    // the image.
                    save()
                    // Clip the canvas to draw only the area of the sheet
                    clipRect(
                        left = 0f,
                        top = sheetPositionY.floatValue,
                        right = size.width,
                        bottom = size.height
                    )
                    // The image is drawn at the origin and the clip keeps only rows from
                    // sheetPositionY down, so with sheetPositionY 300 on a 2400-pixel-high area,
                    // rows 300 to 2400 show.
                    drawImage(bmp.asImageBitmap(), Offset(0f, 0f))
                    restore()
                }
            }
        },
        shape = RectangleShape,
        skipPartiallyExpanded = true,
        containerColor = Color.Transparent,
        scrimColor = Color.Transparent,
        dragHandle = null,
        sheetGesturesEnabled = false
    ) {
        // Wrap the content in a Box and track its position
        Box(
            modifier = Modifier.onGloballyPositioned {
                // Writing this state on each layout invalidates drawBehind, so the clip follows
                // the sheet's position.
                sheetPositionY.floatValue = it.positionInRoot().y
            },
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Solid strip of height unit80 above the list.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(unit80)
                        .background(darkBlue)
                )
                // The 0.8 alpha lets the blurred image show through the list background.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(darkBlue.copy(alpha = 0.8f)),
                ) {
                    // The bitmap is recycled and cleared before onDismiss and then onConfirm run;
                    // with three options, only index 2 gets isLastItem and so no divider.
                    itemsIndexed(processedOptions) { index, option ->
                        CategoryOptionItem(
                            text = option.name,
                            onSelected = {
                                blurredBitmap.value?.recycle()
                                blurredBitmap.value = null
                                onDismiss()
                                onConfirm(option)
                            },
                            isLastItem = index == processedOptions.size - 1
                        )
                    }
                }
            }
        }
    }
    // Covers leaving composition without a dismiss or selection, and because every release path
    // sets the state to null, a later path finds nothing left to recycle.
    DisposableEffect(Unit) {
        onDispose {
            blurredBitmap.value?.recycle()
            blurredBitmap.value = null
        }
    }
}

/**
 * Lays out one tappable row without a ripple, padded on all sides, with a gray divider below
 * unless it is the final row.
 */
@Composable
fun CategoryOptionItem(text: String, onSelected:() -> Unit, isLastItem: Boolean){
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Box(
            modifier = Modifier
                .fillMaxSize()
                .noRippleClickable { onSelected() },
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = CompanionConstants.COMPANION_GRID_PADDING_DP),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(
                            horizontal = CompanionConstants.COMPANION_GRID_PADDING_DP,
                            vertical = unit10,
                        ),
                    color = grayLight300,
                    style = companionTypography.headlineMedium
                )
            }
        }
        if(!isLastItem){
            Divider(
                color = gray,
                thickness = unit2
            )
        }
    }
}

/**
 * Shows a white titleLarge title with grid padding inside a column that takes the caller's
 * modifier.
 */
@Composable
fun OptionHeader(title: String, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(CompanionConstants.COMPANION_GRID_PADDING_DP),
            color = white,
            style = companionTypography.titleLarge
        )
    }
}

// Utility function to blur a Bitmap
fun blurBitmap(context: Context, image: Bitmap, blurRadius: Float = 20f): Bitmap {
    // The output matches the input size and uses four bytes per pixel, which matches the
    // Element.U8_4 element of the blur script.
    val bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
    // This RenderScript context owns both allocations and the script, and it is destroyed once the
    // result has been copied out.
    val rs = RenderScript.create(context)
    val tmpIn = Allocation.createFromBitmap(rs, image)
    val tmpOut = Allocation.createFromBitmap(rs, bitmap)
    val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
    theIntrinsic.setRadius(blurRadius) // Blur radius (0 < radius <= 25)
    theIntrinsic.setInput(tmpIn)
    // The blur writes into tmpOut, and copyTo then moves those pixels into the returned bitmap,
    // which stays valid after rs.destroy.
    theIntrinsic.forEach(tmpOut)
    tmpOut.copyTo(bitmap)
    rs.destroy()
    return bitmap
}

// Utility function to capture view as a Bitmap
fun captureView(window: Window, bitmapCallback: (Bitmap) -> Unit) {
    // The decor view's size sets the capture size, so a view that has not been laid out yet has a
    // width or height of zero, and createBitmap throws.
    val view = window.decorView
    // From API 26, PixelCopy reads the window surface asynchronously, and older versions draw the
    // view tree into a software canvas at once.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        PixelCopy.request(
            window,
            Rect(
                0,
                0,
                view.width,
                view.height
            ),
            bitmap,
            { result ->
                if (result == PixelCopy.SUCCESS) {
                    // The callback runs only on success, so after a failed copy blurredBitmap
                    // stays null and no blur is drawn.
                    bitmapCallback(bitmap)
                }
            },
            Handler(Looper.getMainLooper())
        )
    } else {
        // ARGB_8888 uses four bytes per pixel, matching the Element.U8_4 blur. For example,
        // 1080×2400 takes 10,368,000 bytes.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // Detaches the bitmap from the canvas before it is handed to the callback.
        canvas.setBitmap(null)
        bitmapCallback(bitmap)
    }
}

/**
 * The three sample items share one categoryId that does not match the renamed one, so the preview
 * lists their names unchanged.
 */
@Preview
@Composable
fun CompanionCategoriesSelectionSheetPreview() {
    CompanionCategoriesSelectionSheet(
        options = listOf(
            NavigationItem(categoryId = "12", name = "ata"),
            NavigationItem(categoryId = "12", name = "ata"),
            NavigationItem(categoryId = "12", name = "ata")
        ),
        onDismiss = {},
        onConfirm = {}
    )
}
