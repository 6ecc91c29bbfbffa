package aero.panasonic.companion.view.concierge

import aero.panasonic.companion.model.concierge.ConciergeMessage
import aero.panasonic.companion.model.concierge.MessageLimit

/**
 * View contract for the concierge screen
 */
interface ConciergeView {

    /**
     * Updates the view with the message limit
     */
    fun getMessageLimit(msgLimitResponse: MessageLimit)

    /**
     * Shows the seat back pairing required dialog
     */
    fun showSeatbackPairingRequiredDialog()

    /**
     * Shows the message limit alert if the user has reached the limit for the current flight
     */
    fun checkIfMessageLimitReached()

    /**
     * Restore previously sent/received messages
     */
    fun restorePreviousMessages(messageHistory: List<ConciergeMessage>)

    /**
     * Shows the connection to plane required dialog
     */
    fun showConnectionToPlaneRequiredDialog()

    /**
     * On message sent successfully
     */
    fun onMessageSent(message: String)

    /**
     * On message failed to be sent
     */
    fun messageFailed()
}
