/*
 * Immutable record for one radio listing. Every value comes from the constructor with a default,
 * and the BaseMedia overrides are getters that read those fields under other names, so
 * copy(overview = ...) also changes summary. Media type is fixed, and both visitor kinds dispatch
 * back to their RadioCategory overload. equals accepts any BaseMedia, so another media kind with
 * the same title and URI also compares equal.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.analytics.AnalyticsVisitor

/**
 * A radio channel listing ("radio_listing").
 */
data class RadioCategory(
    override val images: List<Image> = emptyList(),
    override val title: String? = "",
    val overview: String? = null,
    override val mediaUri: String? = null,
    val genreName: String? = null,
    override val peopleScore: Double = 0.0,
    val criticsScore: Double = 0.0,
    override val price: Double = 0.0,
    val mediaBadge: String? = null,
    val rating: Int = 0,
    override val ratingDescription: String? = null,
    override val contentType: String? = null,
    override val contentSubtype: String? = null,
    val bundles: List<String> = emptyList(),
    val artistName: String? = null,
    val duration: String? = null,
    val durationLong: String? = null,
    override var categoryId: String? = null
) : BaseMedia() {

    override val summary: String? get() = overview
    override val genre: String? get() = genreName
    override val criticScore: Double get() = criticsScore
    override val badge: String? get() = mediaBadge
    override val ratingCode: Int get() = rating
    override val bundleIds: List<String> get() = bundles
    /**
     * Audio for every radio listing, whatever contentType or contentSubtype hold.
     */
    override val mediaType: String get() = Media.MEDIATYPE_AUDIO

    val artist: String? get() = artistName

    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this)

    override fun accept(visitor: MediaVisitor) {
        visitor.visit(this)
    }

    // Same title and media URI means the same media
    override fun equals(other: Any?): Boolean =
        other is BaseMedia && title == other.title && mediaUri == other.mediaUri

    /**
     * Hashes only the fields equals reads, as 31 * title hash + URI hash. A null part counts as 0,
     * so both null give 0, and Int overflow wraps.
     */
    override fun hashCode(): Int = (title?.hashCode() ?: 0) * 31 + (mediaUri?.hashCode() ?: 0)
}
