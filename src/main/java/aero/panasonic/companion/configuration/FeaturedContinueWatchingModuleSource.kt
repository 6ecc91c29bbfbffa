package aero.panasonic.companion.configuration

/**
 * The "continue watching" module.
 */
class FeaturedContinueWatchingModuleSource : FeaturedModuleSource
