package aero.panasonic.companion.configuration

/**
 * The flight module, in one of its styles.
 */
class FeaturedFlightModuleSource(val style: Style?) : FeaturedModuleSource {
    enum class Style {
        STYLE_1,
        STYLE_2,
        STYLE_3,
        STYLE_4
    }
}
