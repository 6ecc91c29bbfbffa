package aero.panasonic.companion.model.message

/**
 * The concierge conversation of this session, newest message first.
 */
interface MessageDao {
    val messages: MutableList<Message>
}
