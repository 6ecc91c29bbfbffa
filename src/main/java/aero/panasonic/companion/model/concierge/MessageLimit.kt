/*
 * Crew messaging quota: maximum message size, message count limit, messages sent, warning
 * threshold and status text.
 */
package aero.panasonic.companion.model.concierge

data class MessageLimit(
        val maxMessageSize: Int,
        val maxMessagesLimit: Int,
        val messagesSent: Int,
        val remainingMessageWarningThreshold: Int,
        val status: String = ""
)
