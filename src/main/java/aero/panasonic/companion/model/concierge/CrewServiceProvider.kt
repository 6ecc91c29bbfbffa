/*
 * Callback contract for crew concierge messaging: fetch limits, send a message, fetch history.
 * Each call reports through a success lambda or an error lambda that takes no arguments.
 */
package aero.panasonic.companion.model.concierge

import org.json.JSONObject

interface CrewServiceProvider {
    fun requestMessageLimit(successListener: (messageLimit: MessageLimit) -> Unit,
                            errorListener: () -> Unit)

    fun sendMessage(message: String,
                    successListener: (response: JSONObject) -> Unit,
                    errorListener: () -> Unit
    )

    fun requestMessageHistory(successListener: (conciergeMessages: List<ConciergeMessage>) -> Unit,
                              errorListener: () -> Unit)
}
