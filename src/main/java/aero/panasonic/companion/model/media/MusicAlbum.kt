package aero.panasonic.companion.model.media

import aero.panasonic.companion.analytics.AnalyticsVisitor

/**
 * A music album; its songs are its child media. The constructor takes the names the metadata factory uses; the [Media] properties read from
 * them.
 */
data class MusicAlbum(
    override val images: List<Image> = emptyList(),
    override val title: String? = "",
    private val description: String? = null,
    override val mediaUri: String? = null,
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
    val artist: String? = null,
    val year: String? = null,
    private val durationStr: String? = null,
    private val durationStr_milis: String? = null,
    private val misc_durationStr: String? = null,
    private val lengthInSeconds: Int = 0,
    override var categoryId: String? = null
) : BaseMedia() {

    override val summary: String? get() = description
    override val peopleScore: Double get() = peoplescore
    override val criticScore: Double get() = criticscore
    override val badge: String? get() = mediaBadge
    override val ratingCode: Int get() = rating
    override val contentSubtype: String? get() = contentSubType
    override val bundleIds: List<String> get() = bundles
    override val mediaType: String get() = Media.MEDIATYPE_AUDIO

    /** Short form, for example "1h 5m". */
    val duration: String? get() = durationStr

    /** Spelled out, for example "1 hour 5 minutes". */
    val longDuration: String? get() = durationStr_milis

    /** Clock form, for example "1:05:00". */
    val playlistDuration: String? get() = misc_durationStr

    val durationInSeconds: Int get() = lengthInSeconds

    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this)

    override fun accept(visitor: MediaVisitor) {
        visitor.visit(this)
    }

    // Same title and media URI means the same media
    override fun equals(other: Any?): Boolean =
        other is BaseMedia && title == other.title && mediaUri == other.mediaUri

    override fun hashCode(): Int = (title?.hashCode() ?: 0) * 31 + (mediaUri?.hashCode() ?: 0)
}
