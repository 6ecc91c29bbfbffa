/*
 * Implements the crew messaging contract on top of CrewMessagingV1, which is taken from the
 * pairing at construction. Its JSONObject callbacks are turned into model objects. For limits, the
 * "data" object is serialized back to text and parsed by Jackson into a MessageLimit through
 * ConciergeFactory. For history, the "data" array becomes a list of ConciergeMessage. sendMessage
 * passes the raw response through. When crewMessaging is null, every request returns without
 * calling either listener, so callers must not rely on getting a callback.
 */
package aero.panasonic.companion.model.concierge

import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.inflight.services.seatpairing.CrewMessagingV1

import com.fasterxml.jackson.databind.ObjectMapper

import java.io.IOException

import org.json.JSONObject
import org.slf4j.LoggerFactory

class CrewServiceProviderV1(pairingManager: PairingManager, private val mapper: ObjectMapper) : CrewServiceProvider {
    /**
     * Read once when the object is built; a pairing that changes later is not seen here.
     */
    private var crewMessaging: CrewMessagingV1? =  pairingManager.pairing.crewMessaging
    private val conciergeFactory = ConciergeFactory()

    override fun requestMessageLimit(successListener: (messageLimit: MessageLimit) -> Unit,
                                     errorListener: () -> Unit) {
        if (crewMessaging != null) {
            getMessageLimit(successListener, errorListener)
        }
    }

    override fun sendMessage(message: String,
                             successListener: (response: JSONObject) -> Unit,
                             errorListener: () -> Unit) {
        crewMessaging?.run {
            crewMessaging?.sendMessage(message, object : CrewMessagingV1.CrewMessagingListener {
                override fun onDataReceived(response: JSONObject) {
                    successListener.invoke(response)
                }

                override fun onError(error: CrewMessagingV1.Error) {
                    errorListener.invoke()
                }
            })
        }
    }

    override fun requestMessageHistory(successListener: (conciergeMessages: List<ConciergeMessage>) -> Unit,
                                       errorListener: () -> Unit) {
        if (crewMessaging != null) {
            getMessageHistory(successListener, errorListener)
        }
    }

    private fun getMessageLimit(successListener: (messageLimit: MessageLimit) -> Unit,
                                errorListener: () -> Unit) {
        crewMessaging?.run {
            this.getMessageLimits(object : CrewMessagingV1.CrewMessagingListener {
                override fun onDataReceived(response: JSONObject) {
                    val messageLimitResponse = response.optJSONObject("data")
                    val conciergeMessage = conciergeFactory.createMessageLimit(mapper.readTree(messageLimitResponse.toString()))
                    successListener.invoke(conciergeMessage)
                }

                override fun onError(error: CrewMessagingV1.Error?) {
                    errorListener.invoke()
                }
            })
        }

    }

    private fun getMessageHistory(successListener: (conciergeMessages: List<ConciergeMessage>) -> Unit,
                                  errorListener: () -> Unit) {
        crewMessaging?.run {
            crewMessaging?.getMessageHistory(object : CrewMessagingV1.CrewMessagingListener {
                // A null response is ignored, and neither listener is called.
                override fun onDataReceived(response: JSONObject?) {
                    response?.run {
                        val deliveredList = parseMessages(response)
                        successListener.invoke(deliveredList)
                    }
                }

                override fun onError(error: CrewMessagingV1.Error?) {
                    errorListener.invoke()
                }
            })
        }
    }

    /**
     * If Jackson fails to parse, readTree throws before the loop, the IOException is logged, and
     * an empty list is returned. The success listener then still runs, with no messages.
     */
    private fun parseMessages(response: JSONObject): List<ConciergeMessage> {
        val list = ArrayList<ConciergeMessage>()
        val jsonArray = response.getJSONArray("data")
        try {
            val node = mapper.readTree(jsonArray.toString())
            // For a JSON array node, size() is its element count; each element becomes one
            // ConciergeMessage, in array order.
            for (i in 0 until node.size()) {
                val messageNode = node[i]
                list.add(conciergeFactory.create(messageNode))
            }
        } catch (e: IOException) {
            LOG.error("error parsing concierge message", e)
        }
        return list
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(CrewServiceProviderV1::class.java)
    }
}
