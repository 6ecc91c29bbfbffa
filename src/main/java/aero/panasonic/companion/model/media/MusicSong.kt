/*
 * Song model: unlike the other media, it takes some Media values straight from the constructor,
 * keeps artist and rating code as mutable body properties, and always has a null summary. Equality
 * and hashing use only title and media URI.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.analytics.AnalyticsVisitor

/**
 * One song (track) of an album. [parentMediaUri] points at the album; the artist may be taken
 * over from the album.
 */
data class MusicSong(
    override var images: List<Image> = emptyList(),
    override val title: String? = "",
    override val mediaUri: String? = null,
    private val genreName: String? = null,
    override val peopleScore: Double = 0.0,
    private val criticsScore: Double = 0.0,
    override val price: Double = 0.0,
    private val mediaBadge: String? = null,
    private val rating: Int = 0,
    override var ratingDescription: String? = null,
    override val contentType: String? = null,
    override val contentSubtype: String? = null,
    private val bundles: List<String> = emptyList(),
    private val artistName: String? = null,
    var parentMediaUri: String? = null,
    val songDuration: String? = null,
    val songDurationLong: String? = null,
    private val validDurationMillis: Long = 0L,
    private val suggestedScreenTimeSec: Int = 0,
    override var categoryId: String? = null
) : BaseMedia() {

    /**
     * Starts as artistName and may be replaced later; because it is declared outside the
     * constructor, copy() leaves it out and resets it to artistName.
     */
    var artist: String? = artistName

    override val summary: String? get() = null
    override val genre: String? get() = genreName
    override val criticScore: Double get() = criticsScore
    override val badge: String? get() = mediaBadge
    /**
     * Same pattern as artist: a mutable copy of rating that copy() resets.
     */
    override var ratingCode: Int = rating
    override val bundleIds: List<String> get() = bundles
    override val mediaType: String get() = Media.MEDIATYPE_AUDIO

    val duration: String? get() = songDuration

    /**
     * Both duration and playlistDuration return songDuration; songDurationLong is exposed only as
     * its own property.
     */
    val playlistDuration: String? get() = songDuration

    val durationMillis: Long get() = validDurationMillis

    /**
     * Read from suggestedScreenTimeSec, independent of durationMillis.
     */
    val durationInSeconds: Int get() = suggestedScreenTimeSec

    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this)

    override fun accept(visitor: MediaVisitor) {
        visitor.visit(this)
    }

    // Same title and media URI means the same media
    override fun equals(other: Any?): Boolean =
        other is BaseMedia && title == other.title && mediaUri == other.mediaUri

    override fun hashCode(): Int = (title?.hashCode() ?: 0) * 31 + (mediaUri?.hashCode() ?: 0)
}
