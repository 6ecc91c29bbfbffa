/*
 * Holds the data for one dynamically built menu entry: optional text fields, mode and ground-link
 * flags that default to false, and JavaScript enabled by default.
 */
package aero.panasonic.companion.model.navigation

import aero.panasonic.companion.model.media.Image
import aero.panasonic.companion.model.media.ImageSource

/**
 * Implementing ImageSource through the images property lets this item be passed wherever an
 * ImageSource is accepted; images defaults to an empty list.
 */
data class DynamicMenuItem(
    val title: String?,
    val module: String?,
    val rootCategory: String?,
    val zonePath: String?,
    val url: String?,
    val hideGroundMode: Boolean = false,
    val hideAirMode: Boolean = false,
    val requireGroundLink: Boolean = false,
    val serviceIds: List<String> = ArrayList(),
    val analyticsName: String?,
    val enableJavaScript: Boolean = true,
    override val images: List<Image> = emptyList(),
    val language: String?,
    val launchType: Boolean = false
) : ImageSource
