package aero.panasonic.companion.configuration

/**
 * The kids zone header with its movie, TV and music categories.
 */
class KidsZoneHeaderModuleSource1(val movieId: String, val tvId: String, val musicId: String) : FeaturedModuleSource
