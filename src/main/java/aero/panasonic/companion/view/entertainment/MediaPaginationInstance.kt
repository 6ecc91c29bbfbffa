/*
 * Holds pagination state in a process-wide singleton. Setting isMediaViewInstanceRestored to false
 * first resets the offset, the count and currentUri.
 */
package aero.panasonic.companion.view.entertainment

object MediaPaginationInstance {
    @JvmStatic
    var isMediaViewInstanceRestored = false
        set(value) {
            if (!value) {
                startOffset = 0
                totalItemsCount = 0
                currentUri = ""
            }
            field = value
        }
    @JvmStatic
    var startOffset: Int = 0
    @JvmStatic
    var totalItemsCount: Int = 0
    @JvmStatic
    var currentUri: String = ""
}
