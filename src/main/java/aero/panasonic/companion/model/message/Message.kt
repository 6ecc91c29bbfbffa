package aero.panasonic.companion.model.message

/**
 * One message of the crew concierge conversation, written by the passenger or by the concierge.
 */
data class Message(val msg: String, val timestamp: String?, val type: Type) {
    enum class Type {
        User,
        Concierge
    }
}
