package aero.panasonic.companion.model.media.livetv

import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.model.media.BaseMedia
import aero.panasonic.companion.model.media.Image
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.MediaVisitor

/**
 * A live TV channel with the programs of its guide. Built either from the program guide (setters)
 * or from the external TV station list (constructor).
 */
data class LiveTVChannel(
    override var images: List<Image> = emptyList(),
    override var title: String? = null,
    override val summary: String? = null,
    override var mediaUri: String? = null,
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
    override val bundleIds: List<String> = emptyList(),
    var programs: List<LiveTVProgram> = ArrayList()
) : BaseMedia() {

    override val mediaType: String get() = Media.MEDIATYPE_TV_CHANNEL

    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this)

    override fun accept(visitor: MediaVisitor) {
        visitor.visit(this)
    }

    // Same title and media URI means the same channel
    override fun equals(other: Any?): Boolean =
        other is BaseMedia && title == other.title && mediaUri == other.mediaUri

    override fun hashCode(): Int = (title?.hashCode() ?: 0) * 31 + (mediaUri?.hashCode() ?: 0)
}
