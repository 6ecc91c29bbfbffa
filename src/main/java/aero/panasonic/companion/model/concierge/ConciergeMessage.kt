/*
 * A single concierge chat message and its timestamp text, both empty by default.
 */
package aero.panasonic.companion.model.concierge

data class ConciergeMessage(
        val message: String = "",
        val timestamp: String = ""
)
