package aero.panasonic.companion.configuration

/**
 * The entertainment highlights of a category, named by id or by root type.
 */
class FeaturedEntertainmentModuleSource(val categoryId: String?, val rootCategoryId: String?) : FeaturedModuleSource
