/*
 * Builds concierge models from Jackson JSON nodes: one converts a chat message entry, the other
 * converts a message-limit payload into MessageLimit.
 */
package aero.panasonic.companion.model.concierge

import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.companion.view.concierge.ConciergeActivity

import com.fasterxml.jackson.databind.JsonNode

class ConciergeFactory {

    fun create(node: JsonNode): ConciergeMessage {
        val message = NodeUtils.nodeToNonNullString(node["message"])
        val timeStamp = NodeUtils.nodeToNonNullString(node["timestamp"])
        return ConciergeMessage(message, timeStamp)
    }

    /**
     * A value of 0 for size, count or warning threshold counts as unset and is replaced by the
     * ConciergeActivity default; for example, max_message_size 0 becomes MAX_MESSAGE_LENGTH.
     * messages_sent has no fallback, so 0 is kept.
     */
    fun createMessageLimit(node: JsonNode): MessageLimit {
        return MessageLimit(
                if (NodeUtils.nodeToInt(node["max_message_size"]) != 0) NodeUtils.nodeToInt(node["max_message_size"]) else ConciergeActivity.MAX_MESSAGE_LENGTH,
                if (NodeUtils.nodeToInt(node["max_messages_limit"]) != 0) NodeUtils.nodeToInt(node["max_messages_limit"]) else ConciergeActivity.MESSAGE_THRESHOLD,
                NodeUtils.nodeToInt(node["messages_sent"]),
                if (NodeUtils.nodeToInt(node["remaining_message_warning_threshold"]) != 0) NodeUtils.nodeToInt(node["remaining_message_warning_threshold"]) else ConciergeActivity.REMAINING_MESSAGE_THRESHOLD,
                NodeUtils.nodeToNonNullString(node["status"]) ?: ""
        )
    }
}
