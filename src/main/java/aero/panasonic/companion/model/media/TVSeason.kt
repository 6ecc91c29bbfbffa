/*
 * Models one TV season as a media item with catalogue data, duration variants and language tracks.
 * It joins two visitor schemes, where analytics visitors return a String and media visitors return
 * nothing, and bases equality only on title and mediaUri.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.analytics.AnalyticsVisitor

data class TVSeason (
    override val images: List<Image> = emptyList(),
    override val title: String? = "",
    override var summary: String? = null,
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
    override val bundleIds: List<String> = emptyList(),
    val year: String? = null,
    val seasonNumber: String? = null,
    val duration: String? = null,
    val longDuration: String? = null,
    val shortDuration: String? = null,
    val durationInSeconds: Int = 0,
    private val subtitles: List<Subtitle> = emptyList(),
    private val soundtracks: List<Soundtrack> = emptyList(),
    val useIsoForLocalPlayback: Boolean = false,
    val parentMediaUri: String? = null
) : BaseMedia(), MultipleLanguageMedia {
    /**
     * The track lists are private fields, so these interface getters are their only public route.
     */
    override fun getSubtitles(): List<Subtitle> = subtitles

    override fun getSoundtracks(): List<Soundtrack> = soundtracks

    override fun useIsoForLocalPlayback(): Boolean = useIsoForLocalPlayback

    /**
     * Calling visit with this selects the TVSeason overload on the visitor.
     */
    override fun accept(visitor: AnalyticsVisitor): String {
        return visitor.visit(this)
    }

    override fun accept(visitor: MediaVisitor) {
        visitor.visit(this)
    }

    // Any media with the same title and URI counts as equal
    override fun equals(other: Any?): Boolean {
        // Null fields match each other, so two items with null title and null mediaUri are equal.
        return (other is BaseMedia) && title == other.title && mediaUri == other.mediaUri
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, with 0 standing for null, so equal items hash alike.
        return 31 * (title?.hashCode() ?: 0) + (mediaUri?.hashCode() ?: 0)
    }

    /**
     * Stays "video" whatever contentType holds.
     */
    override val mediaType: String get() = "video"
}
