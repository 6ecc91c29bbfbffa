/*
 * Room type converters that store a FavoritesConfiguration.Type as its id string; reading an
 * unknown id falls back to MOVIE instead of failing.
 */
package aero.panasonic.companion.model.favorites.v2

import aero.panasonic.companion.view.config.FavoritesConfiguration

import androidx.room.TypeConverter

class Converters {

    @TypeConverter
    fun fromType(type: FavoritesConfiguration.Type): String = type.id

    @TypeConverter
    fun toType(id: String): FavoritesConfiguration.Type =
        FavoritesConfiguration.Type.values().firstOrNull { id == it.id }
            ?: FavoritesConfiguration.Type.MOVIE
}
