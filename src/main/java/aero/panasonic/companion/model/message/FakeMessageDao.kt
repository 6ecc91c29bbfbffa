package aero.panasonic.companion.model.message

import android.content.Context

/**
 * Keeps the conversation in memory only: it lasts as long as the app's process.
 */
class FakeMessageDao(private val context: Context) : MessageDao {
    override val messages: MutableList<Message> = mutableListOf()
}
