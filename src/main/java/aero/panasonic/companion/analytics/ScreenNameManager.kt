/*
 * Maps each kind of navigation input that AnalyticsManagerV1 receives (a visitable destination, an
 * event, a media category with an optional subcategory, or a URL) to a screen name string.
 */
package aero.panasonic.companion.analytics

interface ScreenNameManager {
    fun getScreenName(analyticsVisitable: AnalyticsVisitable): String
    fun getScreenNameForEvent(eventType: AnalyticsManager.EventType): String
    fun getScreenNameForCategory(identifier: String, subCategory: String?): String
    fun getScreenNameForUrl(url: String): String
}
