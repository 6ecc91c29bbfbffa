package aero.panasonic.companion.configuration

/**
 * The header module in its first style.
 */
class FeaturedHeaderModuleSource1 : FeaturedModuleSource
