/*
 * Defines the analytics contract that screens call: they report navigation by destination object,
 * media category, web URL, raw name or a named UI event, and they set the app's name and version.
 */
package aero.panasonic.companion.analytics

interface AnalyticsManager {

    enum class EventType {
        APPLICATION_START,
        APPLICATION_STOP,
        FAVORITES_SYNC,
        MINI_PLAYER_AUDIO_MAX,
        MINI_PLAYER_AUDIO_MIN,
        MINI_PLAYER_VIDEO_MAX,
        MINI_PLAYER_VIDEO_MIN,
        FLIGHT_TRACKER_DETAIL,
        NEWS_SELECT_CATEGORY,
        PAIRING_KEYPAD,
    }

    fun screenChange(destination: AnalyticsVisitable)
    fun mediaScreenChange(identifier: String, subCategory: String?)
    fun browserScreenChange(url: String)
    fun onScreenEvent(eventType: EventType)

    fun setAppName(appName: String)
    fun setAppVersion(appVersion: String)
    fun screenChange(screenName: String?)
}
