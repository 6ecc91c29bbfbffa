package aero.panasonic.companion.configuration

/**
 * The promotions module.
 */
class FeaturedPromoModuleSource : FeaturedModuleSource
