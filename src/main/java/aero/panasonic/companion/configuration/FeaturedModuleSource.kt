package aero.panasonic.companion.configuration

/**
 * Describes one module of a featured (home or kids zone) screen; the FeaturedModuleInflator turns
 * each source into its modules.
 */
interface FeaturedModuleSource
