/*
 * Film model built from metadata: constructor values named as in the metadata factory are exposed
 * through Media and MultipleLanguageMedia, along with extra duration, trailer and credit fields.
 * Its title and media URI are mutable and also decide equality and hashing, and the media type is
 * always the video constant.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.analytics.AnalyticsVisitor

/**
 * A film (also a trailer or a movie listing). The constructor takes the names the metadata
 * factory uses; the [Media] properties read from them.
 */
data class Movie(
    override val images: List<Image> = emptyList(),
    override var title: String? = "",
    private val description: String? = null,
    override var mediaUri: String? = null,
    override val genre: String? = null,
    private val peoplescore: Double = 0.0,
    private val criticscore: Double = 0.0,
    override val price: Double = 0.0,
    private val mediaBadge: String? = null,
    private val rating: Int = 0,
    override val ratingDescription: String? = null,
    override val contentType: String? = null,
    private val contentSubType: String? = null,
    private val bundles: List<String> = emptyList(),
    private val subtitles: List<Subtitle> = emptyList(),
    private val soundTrack: List<Soundtrack> = emptyList(),
    val cast: String? = null,
    val director: String? = null,
    private val trailerMediumUri: String? = null,
    val year: String? = null,
    val review: String? = null,
    private val durationStr_seconds: String? = null,
    private val durationStr_milis: String? = null,
    private val misc_durationStr: String? = null,
    val advisoryText: String? = null,
    val playlistDuration: String? = null,
    private val durationStr_minutes: Int = 0,
    private val lengthInSeconds: Int = 0,
    private val useIsoForLocalPlayback: Boolean = false,
    override var categoryId: String? = null
) : BaseMedia(), MultipleLanguageMedia {

    override val summary: String? get() = description
    override val peopleScore: Double get() = peoplescore
    override val criticScore: Double get() = criticscore
    override val badge: String? get() = mediaBadge
    override val ratingCode: Int get() = rating
    override val contentSubtype: String? get() = contentSubType
    override val bundleIds: List<String> get() = bundles
    override val mediaType: String get() = Media.MEDIATYPE_VIDEO

    /**
     * Reads the trailer's media URI from trailerMediumUri; it stays null when the metadata factory
     * gave none.
     */
    val trailerMediaUri: String? get() = trailerMediumUri

    /** Short form, for example "1h 30m". */
    val duration: String? get() = durationStr_seconds

    /** Spelled out, for example "1 hour 30 minutes". */
    val longDuration: String? get() = durationStr_milis

    /** Clock form, for example "1:30:00". */
    val shortDuration: String? get() = misc_durationStr

    /**
     * Taken from durationStr_minutes, not worked out from the duration strings; defaults to 0.
     */
    val durationInMinutes: Int get() = durationStr_minutes

    /**
     * Read from lengthInSeconds on its own, so it need not equal durationInMinutes times 60.
     */
    val durationInSeconds: Int get() = lengthInSeconds

    /**
     * The subtitle and soundtrack lists default to empty, not null.
     */
    override fun getSubtitles(): List<Subtitle> = subtitles

    override fun getSoundtracks(): List<Soundtrack> = soundTrack

    /**
     * Returns the constructor flag, which is false unless the metadata factory set it.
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
     * title and mediaUri are var, so changing either while a Movie sits in a hash set or serves as
     * a map key leaves it under its old hash, and lookups miss it.
     */
    override fun hashCode(): Int = (title?.hashCode() ?: 0) * 31 + (mediaUri?.hashCode() ?: 0)
}
