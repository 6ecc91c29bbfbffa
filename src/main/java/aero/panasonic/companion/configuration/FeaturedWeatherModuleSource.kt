package aero.panasonic.companion.configuration

/**
 * The destination weather module.
 */
class FeaturedWeatherModuleSource : FeaturedModuleSource
