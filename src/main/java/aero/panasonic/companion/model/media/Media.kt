/*
 * Declares the contract every media item exposes: display text, scores, price, rating, type
 * strings, category and bundle ids. It also requires serializability and acceptance of media and
 * analytics visitors. Each implementation names its kind through mediaType.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.analytics.AnalyticsVisitable
import java.io.Serializable

interface Media : Serializable, AnalyticsVisitable, MediaVisitable, ImageSource {
    override val images: List<Image>
    val title: String?
    val summary: String?
    val peopleScore: Double
    val criticScore: Double
    val price: Double
    val badge: String?
    val ratingCode: Int
    val ratingDescription: String?
    val contentType: String?
    val contentSubtype: String?
    var categoryId: String?
    val mediaUri: String?
    val genre: String?
    val mediaType: String
    val bundleIds: List<String>

    override fun equals(other: Any?): Boolean

    val isValid: Boolean

    /**
     * Candidate values for mediaType; MediaBundle always reports the bundle one.
     */
    companion object {
        const val MEDIATYPE_MAGAZINE = "magazine"
        const val MEDIATYPE_GAME = "game"
        const val MEDIATYPE_PPV_BUNDLE = "bundle"
        const val MEDIATYPE_VIDEO = "video"
        const val MEDIATYPE_TV_CHANNEL = "tv_channel"
        const val MEDIATYPE_AUDIO = "audio"
    }
}
