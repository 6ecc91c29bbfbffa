package aero.panasonic.companion.configuration

/**
 * The advertising tile, in one of its styles; [defaultImageId] is shown while no ad is loaded.
 */
class FeaturedAdvertisingModuleSource(val defaultImageId: Int, val style: Style?) : FeaturedModuleSource {
    enum class Style {
        STYLE_1,
        STYLE_2
    }
}
