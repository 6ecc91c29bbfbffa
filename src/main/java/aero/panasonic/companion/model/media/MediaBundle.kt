/*
 * Models a media bundle identified only by title and media URI. The explicit equals and hashCode
 * replace the data-class versions, while copy and toString still use every constructor property.
 * Each accept call passes the bundle to the visitor.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.analytics.AnalyticsVisitor

data class MediaBundle(
    var childCount: Int = 0,
    override val images: List<Image> = emptyList(),
    override val title: String? = "",
    override val summary: String? = null,
    override val mediaUri: String? = null,
    override val genre: String? = null,
    override val peopleScore: Double = 0.0,
    override val criticScore: Double = 0.0,
    override val price: Double = 0.0,
    override val badge: String? = null,
    override val ratingCode: Int = 0,
    override val ratingDescription: String? = null,
    override val contentType: String? = null,
    override val contentSubtype: String? = null,
    override var categoryId: String? = null,
    override val bundleIds: List<String> = emptyList()
) : BaseMedia() {

    override val mediaType: String
        get() = Media.MEDIATYPE_PPV_BUNDLE

    override fun accept(visitor: MediaVisitor) {
        visitor.visit(this)
    }

    override fun accept(visitor: AnalyticsVisitor): String {
        return visitor.visit(this)
    }

    // Two media items are the same when title and media URI match
    override fun equals(other: Any?): Boolean {
        // Any BaseMedia qualifies, so a bundle can equal another media kind with matching title
        // and URI; null matches null, and the other fields are ignored.
        if (other is BaseMedia) {
            val media: Media = other
            if (media.title == title && media.mediaUri == mediaUri) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Uses only the fields equals compares, counting null as 0, so both null hashes to 0.
        return 31 * (title?.hashCode() ?: 0) + (mediaUri?.hashCode() ?: 0)
    }
}
