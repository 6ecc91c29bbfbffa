/*
 * Room row for one favorite, keyed by media URI, holding the media serialized as JSON and its
 * favorites type. create builds a row from a Media and throws if mediaUri is null or serialization
 * fails.
 */
package aero.panasonic.companion.model.favorites.v2

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.view.config.FavoritesConfiguration

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper

@Entity
data class FavoriteEntity(
    @PrimaryKey val mediaUri: String,
    val mediaJson: String,
    val type: FavoritesConfiguration.Type
) {
    companion object {
        @Throws(JsonProcessingException::class)
        fun create(media: Media, mapper: ObjectMapper) = FavoriteEntity(
            media.mediaUri!!,
            mapper.writeValueAsString(media),
            media.getType()
        )

        /**
         * Needs an exact runtime class match, so a Media subclass not listed as some type's clazz
         * throws.
         */
        private fun Media.getType(): FavoritesConfiguration.Type =
            FavoritesConfiguration.Type.values().firstOrNull { type -> type.clazz == this::class.java }
                ?: throw IllegalArgumentException("No type found for ${this::class.java.name}")

    }
}
