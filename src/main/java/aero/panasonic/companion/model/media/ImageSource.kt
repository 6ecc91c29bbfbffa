package aero.panasonic.companion.model.media

/**
 * Anything that carries a set of sized images (media, categories, menu items).
 */
interface ImageSource {
    val images: List<Image>
}
