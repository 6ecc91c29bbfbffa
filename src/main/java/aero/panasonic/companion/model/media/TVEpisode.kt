/*
 * Immutable record for one TV episode that also answers the MultipleLanguageMedia queries. Most
 * constructor fields are private and reach callers only through the BaseMedia overrides or the
 * subtitle, soundtrack and ISO-flag functions, which return the constructor values unchanged. The
 * media type is always video. The one mutable extra, parentSeason, is declared in the class body,
 * so data-class copy(), toString() and component functions leave it out, and a copied episode
 * starts with it null. Equality and hashing rest on title and media URI alone.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.analytics.AnalyticsVisitor

/**
 * One episode of a TV season. [parentMediaUri] points at the season.
 */
data class TVEpisode(
    override val images: List<Image> = emptyList(),
    override val title: String? = "",
    private val overview: String? = null,
    override val mediaUri: String? = null,
    private val genreName: String? = null,
    override val peopleScore: Double = 0.0,
    private val criticsScore: Double = 0.0,
    override val price: Double = 0.0,
    private val mediaBadge: String? = null,
    private val rating: Int = 0,
    override val ratingDescription: String? = null,
    override val contentType: String? = null,
    override val contentSubtype: String? = null,
    private val bundles: List<String> = emptyList(),
    val year: String? = null,
    val parentMediaUri: String? = null,
    val duration: String? = null,
    val durationLong: String? = null,
    val songDuration: String? = null,
    val playlistDuration: String? = null,
    private val suggestedScreenTimeSec: Int = 0,
    private val subtitles: List<Subtitle> = emptyList(),
    private val soundTracks: List<Soundtrack> = emptyList(),
    private val useIsoForLocalPlayback: Boolean = false,
    val shortTitle: String? = null,
    override var categoryId: String? = null
) : BaseMedia(), MultipleLanguageMedia {

    /** The season the episode belongs to, once looked up. */
    var parentSeason: TVSeason? = null

    override val summary: String? get() = overview
    override val genre: String? get() = genreName
    override val criticScore: Double get() = criticsScore
    override val badge: String? get() = mediaBadge
    override val ratingCode: Int get() = rating
    override val bundleIds: List<String> get() = bundles
    override val mediaType: String get() = Media.MEDIATYPE_VIDEO

    /**
     * Comes straight from suggestedScreenTimeSec, which defaults to 0, so an episode without that
     * value reads as zero seconds long.
     */
    val durationInSeconds: Int get() = suggestedScreenTimeSec

    override fun getSubtitles(): List<Subtitle> = subtitles

    override fun getSoundtracks(): List<Soundtrack> = soundTracks

    /**
     * The function and the private property share a name, which Kotlin allows because one is a
     * function and the other a property.
     */
    override fun useIsoForLocalPlayback(): Boolean = useIsoForLocalPlayback

    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this)

    override fun accept(visitor: MediaVisitor) {
        visitor.visit(this)
    }

    // Same title and media URI means the same media
    override fun equals(other: Any?): Boolean =
        other is BaseMedia && title == other.title && mediaUri == other.mediaUri

    /**
     * Computed as 31 * title hash + URI hash, with a null part counting as 0, so episodes that
     * compare equal get equal hashes.
     */
    override fun hashCode(): Int = (title?.hashCode() ?: 0) * 31 + (mediaUri?.hashCode() ?: 0)
}
