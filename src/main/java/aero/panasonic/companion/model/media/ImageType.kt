/*
 * Image size table selector: getTypeForImageSource maps a class to its type by checking the audio
 * classes first, then the live TV classes, then any Media, and gives CATEGORY to everything else.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.model.media.livetv.LiveTVChannel
import aero.panasonic.companion.model.media.livetv.LiveTVShow

/**
 * Which size table of the [ImageMapProvider] an image set is read with.
 */
enum class ImageType {
    VIDEO,
    AUDIO,
    TV,
    CATEGORY;

    companion object {
        @JvmStatic
        fun getTypeForImageSource(source: Class<out ImageSource>): ImageType = when {
            // These checks must stay before the Media branch, since MusicAlbum and MusicSong are
            // Media too and would otherwise get VIDEO.
            MusicAlbum::class.java.isAssignableFrom(source)
                    || MusicSong::class.java.isAssignableFrom(source)
                    || Audiobook::class.java.isAssignableFrom(source)
                    || RadioCategory::class.java.isAssignableFrom(source) -> AUDIO
            LiveTVChannel::class.java.isAssignableFrom(source)
                    || LiveTVShow::class.java.isAssignableFrom(source) -> TV
            Media::class.java.isAssignableFrom(source) -> VIDEO
            else -> CATEGORY
        }
    }
}
