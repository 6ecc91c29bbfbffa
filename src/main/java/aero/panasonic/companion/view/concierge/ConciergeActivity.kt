package aero.panasonic.companion.view.concierge

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.CrewConciergeScreenIntentDefinition
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.concierge.ConciergeMessage
import aero.panasonic.companion.model.concierge.MessageLimit
import aero.panasonic.companion.model.message.Message
import aero.panasonic.companion.model.message.MessageDao
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.model.system.PairingAvailabilityProvider
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.pairing.SeatbackPairActivity
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.MessageDialogFragment
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.sql.Timestamp

import javax.inject.Inject

class ConciergeActivity : BaseActivity(), ConciergeView, TextWatcher {

    companion object {
        private const val EXTRA_TITLE = "extra:title"
        private const val EXTRA_TOP_LEVEL = "extra:top_level"
        private const val EXTRA_ANALYTICS_NAME = "extra:analytics_name"

        /**
         * These live in the companion object, so values set by getMessageLimit are shared by every
         * instance and outlast this activity. The literals apply until a limit arrives.
         */
        var MAX_MESSAGE_LENGTH = 160
        var MESSAGE_THRESHOLD = 15
        var REMAINING_MESSAGE_THRESHOLD = 5

        /**
         * Creates and returns an Intent  that can be used to start this Activity.
         */
        fun createIntent(context: Context, ccsd: CrewConciergeScreenIntentDefinition): Intent {
            val intent = Intent(context, ConciergeActivity::class.java)
            intent.putExtra(EXTRA_TITLE, ccsd.title)
            intent.putExtra(EXTRA_TOP_LEVEL, ccsd.isTopLevel)
            intent.putExtra(EXTRA_ANALYTICS_NAME, ccsd.analyticsName)
            return intent
        }

    }

    private var adapter : ConciergeMessageAdapter? = null

    @Inject lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory
    @Inject lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory
    @Inject lateinit var presenter: ConciergePresenter

    /* networkDao and pairingManager are handed to the presenter on resume so it can check
       whether the seatback connection is in place and restore the concierge state.
     */
    @Inject lateinit var messageDao: MessageDao
    @Inject lateinit var networkDao: NetworkDao
    @Inject lateinit var pairingManager: PairingManager
    @Inject lateinit var pairingAvailabilityProvider: PairingAvailabilityProvider

    /**
     * This function will restore any and all user/system message history that has been "generated"
     * within this concierge session.
     */
    override fun restorePreviousMessages(messageHistory: List<ConciergeMessage>) {
        // Only restore into an empty list, so messages already shown aren't added twice.
        if (adapter!!.itemCount <= 0) {
            for (message in messageHistory) {
                // Each entry goes through addMessage, so the concierge reply is rebuilt from the
                // current count rather than taken from the history.
                addMessage(message.message, message.timestamp)
            }
        }
    }

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)

        // Injection must come before any factory or presenter use below.
        ContainerManager.getInstance().component.inject(this)

        val announcementDelegate = announcementDelegateFactory.create(this)
        announcementDelegate.goBackOnUnpair = true

        val chromeDelegate = chromeDelegateFactory.create(this)
        chromeDelegate.setContentLayoutId(R.layout.pacm_activity_concierge)

        val navToolbarDelegate = navToolbarDelegateFactory.create(chromeDelegate)
        chromeDelegate.setToolbarDelegate(navToolbarDelegate)

        setDelegates(chromeDelegate, announcementDelegate, connectivityDelegateFactory.create(this))
        presenter.attach(this)
        presenter.present()

        //Max limit for the entry field
        this.findViewById<EditText>(R.id.message).apply { filters = arrayOf(InputFilter.LengthFilter(MAX_MESSAGE_LENGTH)) }
        this.findViewById<EditText>(R.id.message).addTextChangedListener(this)

        this.findViewById<Button>(R.id.send).setOnClickListener {
            val message = this.findViewById<EditText>(R.id.message)

            // Whitespace-only text is ignored here. The button still takes taps when dimmed, so
            // this check is what blocks blank sends.
            if (message.text.trim().isNotEmpty()) {
                findViewById<Button>(R.id.send).text = getString(R.string.pacm_sending_message)
                // Disabled until onMessageSent or messageFailed, so a second tap can't send the
                // same text again.
                findViewById<Button>(R.id.send).isEnabled = false
                findViewById<Button>(R.id.send).alpha = 0.5f

                // Send the entered text
                presenter.sendMessage(this.findViewById<EditText>(R.id.message).text.toString())
            }
        }

        this.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@ConciergeActivity, RecyclerView.VERTICAL, true)
        }
        // The adapter adds to and clears the list it is given, and onDestroyInternal clears it
        // through clear().
        adapter = ConciergeMessageAdapter(this, messageDao.messages)
        this.findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = this@ConciergeActivity.adapter
        }
    }

    // When a user sends a message, display concierge response
    override fun onMessageSent(mMessage: String) {
        // Clearing the field triggers onTextChanged, which resets the counter to 0 and the button
        // alpha to 0.5, so alpha is not set here.
        findViewById<EditText>(R.id.message).text.clear()
        findViewById<Button>(R.id.send).text = getString(R.string.pacm_send_message)
        findViewById<Button>(R.id.send).isEnabled = true
        val mainView = currentFocus
        // The keyboard is hidden only when some view holds focus, because its window token is
        // needed.
        if (mainView != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(mainView.windowToken, 0)
        }
        // Uses java.sql.Timestamp's string form, in the same format as the restored timestamps.
        val ts = Timestamp(System.currentTimeMillis()).toString()
        addMessage(mMessage, ts)
        checkIfMessageLimitReached()
    }

    // Failed to send a message, show dialog
    override fun messageFailed() {
        showSendMessageFailed()

        findViewById<Button>(R.id.send).text = getString(R.string.pacm_send_message)
        findViewById<Button>(R.id.send).isEnabled = true
        // The typed text is kept after a failure, so the button returns to full opacity for a
        // retry.
        findViewById<Button>(R.id.send).alpha = 1.0f
    }

    override fun showConnectionToPlaneRequiredDialog() {

        AlertDialog.Builder(this)
                .setTitle(R.string.pacm_connect_to_plane_wifi)
                .setMessage(R.string.pacm_connect_to_plane_wifi_info)
                .setNegativeButton(R.string.pacm_ok, object : DialogInterface.OnClickListener{
                    override fun onClick(di: DialogInterface?, i: Int) {
                        di?.dismiss()
                        onBackPressed()
            }
        })
                .setCancelable(false)
                .show()
    }

    /**
     * Utility method to show upon loading/restoring the Concierge view to inform the user of the
     * disposition of seatback pairing.
     */
    override fun showSeatbackPairingRequiredDialog() {

        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)

        // The builder is created before this callback but the dialog is shown only inside it. It
        // can't be cancelled, so the user must pick a button.
        pairingAvailabilityProvider.isPairingAvailable { isPairingAvailable ->
            if (isPairingAvailable) {

                // Prompt the user to pair
                builder.setTitle(R.string.pacm_seatback_only_dialog_title)
                        .setMessage(R.string.pacm_concierge_pair_with_seatback_msg)
                        .setPositiveButton(R.string.pacm_pair, object : DialogInterface.OnClickListener{
                            override fun onClick(di: DialogInterface?, i: Int) {
                                di?.dismiss()
                                startActivity(Intent(this@ConciergeActivity, SeatbackPairActivity::class.java))
                            }
                        })
                        .setNegativeButton(R.string.pacm_cancel, object : DialogInterface.OnClickListener{
                            override fun onClick(di: DialogInterface?, i: Int) {
                                di?.dismiss()
                                onBackPressed()
                            }
                        })
                        .show()

            } else {

                // Tell the user that pairing isn't available
                builder.setTitle(R.string.pacm_seatback_only_dialog_title)
                        .setMessage(R.string.pacm_pairing_notavailable_dialog_msg)
                        .setPositiveButton(R.string.pacm_ok, object : DialogInterface.OnClickListener{
                            override fun onClick(di: DialogInterface?, i: Int) {
                                di?.dismiss()
                                onBackPressed()
                            }
                        })
                        .show()
            }
        }
    }

    override fun onResumeInternal() {
        super.onResumeInternal()
        // Take the toolbar title from the launching intent.
        title = intent.getStringExtra(EXTRA_TITLE)
        // Runs on every resume, not just the first, so returning from pairing checks the
        // connection again.
        presenter.checkSeatBackConnectionAndRestoreState(networkDao, pairingManager)
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        adapter?.clear()
        presenter.detach()
    }

    private fun showSendMessageFailed() {
        val dialog = MessageDialogFragment.newInstance(
                R.string.pacm_concierge_send_failed,
                R.string.pacm_concierge_send_failed_description,
                R.string.pacm_close
        )
        dialog.show(supportFragmentManager, "send error")
    }

    private fun addMessage(message: String, timestamp: String?) {
        // Both items go in at position 0 of a reverse layout, which shows position 0 at the
        // bottom. The reply lands below its user message, and every send adds exactly two items,
        // so itemCount / 2 is the number of messages sent.
        adapter?.add(Message(message, timestamp, Message.Type.User), 0)
        adapter?.add(Message(createConciergeReply(), timestamp, Message.Type.Concierge), 0)
        this.findViewById<RecyclerView>(R.id.recyclerView).apply {
            ((layoutManager as LinearLayoutManager)).scrollToPositionWithOffset(0, this@ConciergeActivity.adapter!!.itemCount)
        }
    }

    /**
     * "Mock" method that helps create a simulated concierge message response to the user's messages.
     * Additional messaging can be generated according to the limit placed on the View
     * by the MESSAGE_THRESHOLD and REMAINING_MESSAGE_THRESHOLD.  The bold text shown to the user
     * is done by splitting the string by pre-defined token (currently "|") and setting the right
     * side of the string as a BOLD SpannableStringBuilder

     * @return concatenated string based on the limit reached
     */
    private fun createConciergeReply() : String {
        // With the defaults 15 and 5 this is 10: messages 10 to 14 carry a warning with 5 down to
        // 1 left, and message 15 carries the limit-reached text instead.
        val replyMessageLimitLowerBounds = MESSAGE_THRESHOLD - REMAINING_MESSAGE_THRESHOLD
        // The user message is already in the list when this runs, so the count is odd and this
        // yields the 1-based number of the message being sent. With 4 items, the third send makes
        // 5, and 5 / 2 + 1 = 3.
        val count = (adapter!!.itemCount / 2) + 1
        val subString = if (count == MESSAGE_THRESHOLD) {
           "|\n" + baseContext.resources.getString(R.string.pacm_message_limit_reached)
        } else {
            if (count >= replyMessageLimitLowerBounds) {
                "|\n" + baseContext.resources.getString(R.string.pacm_message_limit_warning, MESSAGE_THRESHOLD.toString(), (MESSAGE_THRESHOLD - count).toString())
            } else {
                ""
            }
        }

        return baseContext.resources.getString(R.string.pacm_message_sent_to_crew) + subString + " "
    }

    /**
     * Check the message list when new messages have been added and when the MESSAGE_THRESHOLD
     * is reached, hide the send bar
     */
    override fun checkIfMessageLimitReached() {
        // The bar is hidden once the sent count reaches the threshold or goes beyond it, as restored
        // history may already do. INVISIBLE keeps the bar's space in the layout.
        if (((adapter!!.itemCount / 2) >= MESSAGE_THRESHOLD)) {
            this.findViewById<LinearLayout>(R.id.conciergeInputContainer).apply {
                visibility = View.INVISIBLE
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The counter counts every character, including spaces, while the alpha below looks only
        // at trimmed text.
        val currentCharLength = s.toString().length
        val charLength = "$currentCharLength/$MAX_MESSAGE_LENGTH"
        this.findViewById<TextView>(R.id.char_count).text = charLength

        val tabAlpha = if (s.toString().trim().isNotEmpty()) {
            1.0f
        } else {
            0.5f
        }

        this.findViewById<Button>(R.id.send).apply {
            alpha = tabAlpha
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Applies the message limits: the maximum characters in a submitted message, the
     * maximum number of messages per session, and the remaining message threshold.
     */
    override fun getMessageLimit(messageLimitResponse: MessageLimit) {
        MAX_MESSAGE_LENGTH = messageLimitResponse.maxMessageSize
        MESSAGE_THRESHOLD = messageLimitResponse.maxMessagesLimit
        REMAINING_MESSAGE_THRESHOLD = messageLimitResponse.remainingMessageWarningThreshold
        // LengthFilter keeps the length it was built with, so a new filter is needed whenever the
        // maximum changes.
        this.findViewById<EditText>(R.id.message).apply { filters = arrayOf(InputFilter.LengthFilter(MAX_MESSAGE_LENGTH)) }
        val charLength = "0/$MAX_MESSAGE_LENGTH"
        this.findViewById<TextView>(R.id.char_count).apply {
            text = charLength
        }
    }

    /**
     * View Adapter for the Concierge Window
     */
    class ConciergeMessageAdapter(
        context: Context,
        private val msgs: MutableList<Message>
    ) : RecyclerView.Adapter<ConciergeMessageViewHolder>() {

        private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConciergeMessageViewHolder {
            return ConciergeMessageViewHolder(parent, layoutInflater, viewType)
        }

        override fun onBindViewHolder(holder: ConciergeMessageViewHolder, position: Int) {
            holder.bind(msgs[position])
        }

        override fun getItemCount(): Int {
            return msgs.size
        }

        override fun getItemViewType(position: Int): Int {
            return msgs[position].type.ordinal
        }

        fun add(msg: Message, position: Int) {
            msgs.add(position, msg)
            notifyItemInserted(position)
        }

        fun remove(position: Int) {
            msgs.removeAt(position)
            notifyItemRemoved(position)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun clear() {
            msgs.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * The View Holder for each of the items within the Recycler.  This checks the type of message being
     * sent (User or Concierge)
     */
    class ConciergeMessageViewHolder(parent: ViewGroup?, inflater: LayoutInflater, viewType: Int) : RecyclerView.ViewHolder(inflater.inflate(R.layout.pacm_concierge_msg_item_cell, parent, false)) {

        /**
         * Declared before init because init inflates into it. Kotlin runs initializers in
         * declaration order.
         */
        private val contentWrapper: ViewGroup = itemView.findViewById(R.id.contentWrapper)

        init {
            // Matches the ordinal returned by getItemViewType. Every type other than Concierge
            // gets the user layout.
            if(viewType == Message.Type.Concierge.ordinal) {
                inflater.inflate(R.layout.pacm_concierge_msg_item_cell_concierge, contentWrapper)
            } else {
                inflater.inflate(R.layout.pacm_concierge_msg_item_cell_user, contentWrapper)
            }
        }

        // Looked up after the message layout has been inflated into the wrapper
        private val msg: TextView = itemView.findViewById(R.id.msg)

        fun bind(message: Message) {
            contentWrapper.tag = msg
            msg.text = if (message.type == Message.Type.Concierge) boldLimitMessage(message.msg) else message.msg
        }

        private fun boldLimitMessage(message: String) : SpannableStringBuilder {
            // Only the text between the first and second "|" is bold, and anything after a second
            // "|" is dropped. Text with no "|" is shown as is. Only concierge replies come through
            // here, so user text is never split.
            val fullChatMessage = message.split("|")
            val subStringMessage = if (fullChatMessage.size > 1) fullChatMessage[1] else ""
            return SpannableStringBuilder()
                    .append(fullChatMessage[0])
                    .append(subStringMessage, StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    }

}
