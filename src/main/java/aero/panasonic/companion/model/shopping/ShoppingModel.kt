package aero.panasonic.companion.model.shopping

import aero.panasonic.companion.model.media.ImageSource
import java.io.Serializable

/**
 * Common part of the shopping catalog entries: id, localized title and description, images. Passed
 * between screens as intent extras.
 */
interface ShoppingModel : ImageSource, Serializable {
    val id: String
    val title: String
    val description: String
}
