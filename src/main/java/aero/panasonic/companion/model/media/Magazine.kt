/*
 * Magazine media model: constructor values named after the metadata factory's fields are exposed
 * through the Media properties, the media type is always the magazine constant, and both visitor
 * kinds get their Magazine overload. Equality and hashing look only at title and media URI.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.analytics.AnalyticsVisitor

/**
 * A magazine. The constructor takes the names the metadata factory uses; the [Media] properties
 * read from them.
 */
data class Magazine(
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
    override var categoryId: String? = null
) : BaseMedia() {

    /**
     * Each override only renames a private constructor value, so both the value and its default
     * come from the constructor.
     */
    override val summary: String? get() = description
    override val peopleScore: Double get() = peoplescore
    override val criticScore: Double get() = criticscore
    override val badge: String? get() = mediaBadge
    override val ratingCode: Int get() = rating
    override val contentSubtype: String? get() = contentSubType
    override val bundleIds: List<String> get() = bundles
    override val mediaType: String get() = Media.MEDIATYPE_MAGAZINE


    /**
     * Returns the string the analytics visitor builds for a Magazine.
     */
    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this)

    override fun accept(visitor: MediaVisitor) {
        visitor.visit(this)
    }

    // Same title and media URI means the same media
    override fun equals(other: Any?): Boolean =
        other is BaseMedia && title == other.title && mediaUri == other.mediaUri

    /**
     * Matches equals by hashing only title and media URI; other fields, such as price or images,
     * affect neither.
     */
    override fun hashCode(): Int = (title?.hashCode() ?: 0) * 31 + (mediaUri?.hashCode() ?: 0)
}
