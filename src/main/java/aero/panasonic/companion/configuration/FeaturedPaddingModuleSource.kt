package aero.panasonic.companion.configuration

/**
 * Empty space between modules.
 */
class FeaturedPaddingModuleSource : FeaturedModuleSource
