/*
 * Presents a seat remote control in one of two modes, a swipe touch pad or a D-pad, picked from a
 * stored preference. It turns gestures and button presses into handset key commands sent through a
 * remote control object that the pairing manager supplies. Touch listeners feed the inner
 * TouchPadClass, which holds gesture coordinates, the chosen direction and a repeating timer, and
 * every key path ends in performKeyAction, which vibrates and then sends the key. onCreateInternal
 * must load the interval array before stopLongPressTimer seeds the timer delays. onResumeInternal
 * checks connectivity and pairing, shows the pad for the current mode and wires its listeners.
 */
package aero.panasonic.companion.view.remotecontrol

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.RemoteControlScreenIntentDefinition
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.model.system.InFlightPairingAvailabilityProvider
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.pairing.SeatbackPairActivity
import aero.panasonic.companion.view.remotecontrol.RemoteControlConstants.PSS_ENUM_CODES
import aero.panasonic.companion.view.remotecontrol.RemoteControlConstants.SWIPE_DIRECTION
import aero.panasonic.companion.view.stringresolver.StringResolver
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import aero.panasonic.inflight.services.seatpairing.SeatRemoteControlV1

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlin.math.abs

import org.slf4j.LoggerFactory

/**
 * Dependencies are field-injected at the start of onCreateInternal, so no injected property may be
 * read before that call; the lateinit fields below are set in onCreateInternal, onResumeInternal
 * or onCreateOptionsMenu.
 */
class RemoteControlActivity : BaseActivity() {
    companion object {
        /**
         * Extra key for the screen title, read back in onResumeInternal, where a missing title
         * falls back to a string resource in touch pad mode only.
         */
        private const val EXTRA_TITLE_SOURCE = "title_source"
        private val LOG = LoggerFactory.getLogger(RemoteControlActivity::class.java)

        /**
         * Creates an intent to launch RemoteControlActivity
         * @param context
         *      Context used to create intent
         * @param definition
         *      Title, analytics name and top level flag of this screen
         */
        @JvmStatic
        fun newIntent(context: Context, definition: RemoteControlScreenIntentDefinition) : Intent {
            // The analytics name and top-level flag go under literal keys, so any code that reads
            // them must use exactly the same strings.
            val intent = Intent(context, RemoteControlActivity::class.java)
            intent.putExtra(EXTRA_TITLE_SOURCE, definition.title)
            intent.putExtra(
                    "extra:analytics_name",
                    definition.analyticsName
            )
            intent.putExtra(
                    "extra:top_level",
                    definition.isTopLevel
            )
            return intent
        }
    }

    // properties ------------------------------------------------------------------------------

    @field:Inject
    lateinit var appConfiguration: AppConfiguration

    @field:Inject
    lateinit var announcementDelegateFactory: AnnouncementDelegateFactory

    @field:Inject
    lateinit var chromeDelegateFactory: ChromeDelegateFactory

    @field:Inject
    lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory

    @field:Inject
    lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory

    @field:Inject
    lateinit var stringResolver: StringResolver

    @field:Inject
    lateinit var networkDao: NetworkDao

    @field:Inject
    lateinit var pairingManager: PairingManager

    @field:Inject
    lateinit var pairingAvailabilityProvider: InFlightPairingAvailabilityProvider

    /**
     * Minimum travel, in touch event pixels, along the dominant axis before a gesture counts as a
     * swipe; loaded from configuration in onCreateInternal.
     */
    private var remoteControlSwipeThreshold: Int = 0
    /**
     * Long-press repeat intervals in milliseconds: entry 0 is the first delay, each later entry
     * the next gap, and the last entry sets the steady repeat rate. It must not be empty, because
     * stopLongPressTimer reads index 0.
     */
    private lateinit var remoteControlTimerIntervalArray: LongArray
    /**
     * Holds the pad mode as a string under the key remote_control_setttings, and that exact
     * spelling is used for every read in this class.
     */
    private lateinit var sharedPreferences : SharedPreferences
    private lateinit var hapticFeedback: Vibrator
    /**
     * Gesture and timer state shared by all touch listeners; it is created in onCreateInternal,
     * before any listener can fire.
     */
    private lateinit var touchPadClass: TouchPadClass
    /**
     * Sends handset keys; its pairing session is set once in onCreateInternal.
     */
    private lateinit var mSeatRemoteControlV1 : SeatRemoteControlV1
    private lateinit var seatRemoteControlListener: SeatRemoteControlListener
    private lateinit var touchPad: ConstraintLayout
    private lateinit var dPad: ConstraintLayout
    /**
     * Set only when onCreateOptionsMenu runs, which can be after the first onResumeInternal, hence
     * the isInitialized check there.
     */
    private lateinit var topBarMenu : Menu

    private  var dpadContainer : ConstraintLayout? = null
    // event handlers --------------------------------------------------------------------------
    private val remoteBackButtonListener = View.OnClickListener {
        // Back and home send a single key per click with predefined haptic effect id 5, the same
        // id used for taps and D-pad keys; touch pad swipes use id 2.
        performKeyAction (PSS_ENUM_CODES.PSS_ENUM_CODES_PCU_BACK,5)
    }
    private val remoteHomeButtonListener = View.OnClickListener {
        performKeyAction (PSS_ENUM_CODES.PSS_ENUM_CODES_PCU_HOME,5)
    }
    private val remoteDPadEnterKeyListener = View.OnClickListener {
        performKeyAction (PSS_ENUM_CODES.PSS_ENUM_CODES_SELECT_BUTTON,5)
    }
    /**
     * Pressing starts the repeat timer in this direction, so holding sends repeated LEFT keys from
     * the timer thread. Release stops the timer and sends one more LEFT key, so a press shorter
     * than the first interval sends exactly one key, and a cancel stops without sending. Returning
     * false leaves the event to the view's own handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val remoteDPadLeftKeyListener = View.OnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchPadClass.longPressDirection = SWIPE_DIRECTION.LEFT
                touchPadClass.startLongPressTimer()
                false
            }
            MotionEvent.ACTION_UP -> {
                touchPadClass.stopLongPressTimer()
                performKeyAction (PSS_ENUM_CODES.PSS_ENUM_CODES_LEFT_ARROW,5)
                false
            }
            MotionEvent.ACTION_CANCEL -> {
                touchPadClass.stopLongPressTimer()
                false
            }
            else -> {
                super.onTouchEvent(event)
            }
        }
    }
    /**
     * Same press, repeat and release flow as the left key, sending RIGHT.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val remoteDPadRightKeyListener = View.OnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchPadClass.longPressDirection = SWIPE_DIRECTION.RIGHT
                touchPadClass.startLongPressTimer()
                false
            }
            MotionEvent.ACTION_UP -> {
                touchPadClass.stopLongPressTimer()
                performKeyAction (PSS_ENUM_CODES.PSS_ENUM_CODES_RIGHT_ARROW,5)
                false
            }
            MotionEvent.ACTION_CANCEL -> {
                touchPadClass.stopLongPressTimer()
                false
            }
            else -> {
                super.onTouchEvent(event)
            }
        }
    }

    /**
     * Same press, repeat and release flow as the left key, sending UP.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val remoteDPadUpKeyListener = View.OnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchPadClass.longPressDirection = SWIPE_DIRECTION.UP
                touchPadClass.startLongPressTimer()
                false
            }
            MotionEvent.ACTION_UP -> {
                touchPadClass.stopLongPressTimer()
                performKeyAction (PSS_ENUM_CODES.PSS_ENUM_CODES_UP_ARROW,5)
                false
            }
            MotionEvent.ACTION_CANCEL -> {
                touchPadClass.stopLongPressTimer()
                false
            }
            else -> {
                super.onTouchEvent(event)
            }
        }
    }
    /**
     * Same press, repeat and release flow as the left key, sending DOWN.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val remoteDPadDownKeyListener = View.OnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchPadClass.longPressDirection = SWIPE_DIRECTION.DOWN
                touchPadClass.startLongPressTimer()
                false
            }
            MotionEvent.ACTION_UP -> {
                touchPadClass.stopLongPressTimer()
                performKeyAction (PSS_ENUM_CODES.PSS_ENUM_CODES_DOWN_ARROW,5)
                false
            }
            MotionEvent.ACTION_CANCEL -> {
                touchPadClass.stopLongPressTimer()
                false
            }
            else -> {
                super.onTouchEvent(event)
            }
        }
    }
    /**
     * DOWN records the start point and starts the repeat timer with no direction. MOVE fixes a
     * direction once the drag passes the threshold, after which timer ticks repeat that arrow. UP
     * sends a tap, a single swipe or nothing. Returning true claims the whole gesture, so MOVE and
     * UP keep arriving.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val remoteTouchPadListener = View.OnTouchListener { v, event ->
        with(event) {
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    touchPadClass.downX = x
                    touchPadClass.downY = y
                    // Resets the last point to the press point so each MOVE is measured from here.
                    touchPadClass.mLastFocusX = touchPadClass.downX
                    touchPadClass.mLastFocusY = touchPadClass.downY
                    // The direction is normally NONE at this point, so a tick before the finger
                    // moves only logs an error and advances the interval index, which then
                    // suppresses the release swipe.
                    touchPadClass.startLongPressTimer()
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    touchPadClass.mLastFocusX = x
                    touchPadClass.mLastFocusY = y
                    // Displacement from the press point: positive dx means the finger moved right
                    // and positive dy means down. For example, with a press at x=100, the finger
                    // now at x=260, a threshold of 100 and a smaller |dy|, dx=160 and the
                    // direction becomes RIGHT.
                    val dx = touchPadClass.mLastFocusX - touchPadClass.downX
                    val dy = touchPadClass.mLastFocusY - touchPadClass.downY
                    // The larger axis wins only if it also passes the threshold; equal travel on
                    // both axes gives neither.
                    val isHorizontalMovement = abs(dx) > remoteControlSwipeThreshold && abs(dx) > abs(dy)
                    val isVerticalMovement = abs(dy) > remoteControlSwipeThreshold && abs(dy) > abs(dx)
                    // The direction is fixed once per gesture; later moves, even reversing ones,
                    // keep it until stopLongPressTimer resets it.
                    if(touchPadClass.longPressDirection == SWIPE_DIRECTION.NONE) {
                        if (isHorizontalMovement) {
                            touchPadClass.longPressDirection = if (dx < 0) SWIPE_DIRECTION.LEFT else SWIPE_DIRECTION.RIGHT
                        } else if (isVerticalMovement) {
                            touchPadClass.longPressDirection = if (dy < 0) SWIPE_DIRECTION.UP else SWIPE_DIRECTION.DOWN
                        }
                    }
                    true
                }
                MotionEvent.ACTION_UP -> {
                    touchPadClass.upX = x
                    touchPadClass.upY = y
                    // The sign here is the reverse of MOVE: dx = down minus up, so a rightward
                    // drag gives a negative dx. For example, with a press at x=100, release at
                    // x=300, dy=20 and a threshold of 100, dx=-200 is horizontal and
                    // onLeftToRightSwipe sends RIGHT.
                    val dx = touchPadClass.downX - touchPadClass.upX
                    val dy = touchPadClass.downY - touchPadClass.upY
                    val isHorizontalMovement = abs(dx) > remoteControlSwipeThreshold && abs(dx) > abs(dy)
                    val isVerticalMovement = abs(dy) > remoteControlSwipeThreshold && abs(dy) > abs(dx)
                    // A tap needs less than 50 pixels on both axes, a fixed bound independent of
                    // the swipe threshold, and counts only if MOVE never set a direction.
                    val isTapMovement = abs(dx) < 50f && abs(dy) < 50f
                    when(touchPadClass.longPressDirection) {
                        // With no direction set, a release that is not a tap, such as a short
                        // diagonal drag, sends nothing.
                        SWIPE_DIRECTION.NONE -> if(isTapMovement) {
                            touchPadClass.onTap()
                        }
                        else -> {
                            // A swipe is only sent while the long press timer has not moved past its first interval
                            if(touchPadClass.longPressTimerArrayCurrentIndex == 0) {
                                // If a direction was set but the release distance is under the
                                // threshold, for example after dragging back, neither branch
                                // matches and nothing is sent.
                                when {
                                    isHorizontalMovement -> if (dx < 0) touchPadClass.onLeftToRightSwipe() else touchPadClass.onRightToLeftSwipe()
                                    isVerticalMovement -> if (dy < 0) touchPadClass.onTopToBottomSwipe() else touchPadClass.onBottomToTopSwipe()
                                }
                            }
                        }
                    }
                    // Stopping here also resets the direction and interval index for the next
                    // gesture.
                    touchPadClass.stopLongPressTimer()
                    true
                }
                MotionEvent.ACTION_CANCEL -> {
                    touchPadClass.stopLongPressTimer()
                    true
                }
                else -> {
                    // Other actions, such as extra pointers, go to the activity's onTouchEvent.
                    super.onTouchEvent(event)
                }
            }
        }
    }

    // lifecycle methods -----------------------------------------------------------------------

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Must come first, because the injected factories and configuration are read further down
        // in this method.
        ContainerManager.getInstance().component.inject(this)

        // Announcement delegate that goes back when the seat gets unpaired
        val announcer = announcementDelegateFactory.create(this).also {
            it.goBackOnUnpair = true
        }

        // Create and set chrome delegate
        val chrome = chromeDelegateFactory.create(this)
        chrome.contentLayoutId = R.layout.pacm_activity_remotecontrol
        chrome.toolbarDelegate = navToolbarDelegateFactory.create(chrome)

        // Registers the chrome, announcement and connectivity delegates with the base activity.
        setDelegates(chrome, announcer, connectivityDelegateFactory.create(this))
        // Private preference file; only the mode string under the same-named key is read in this
        // class.
        sharedPreferences = getSharedPreferences("remote_control_setttings", Context.MODE_PRIVATE)
        hapticFeedback = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        touchPadClass = TouchPadClass()
        // Binds the remote control to the pairing session held by the pairing manager when the
        // screen is created.
        mSeatRemoteControlV1 =  pairingManager.getRemoteControl()
        mSeatRemoteControlV1.setSeatPairingSessionObject(pairingManager.getPairing())
        seatRemoteControlListener = SeatRemoteControlListener()
        // Configured intervals take priority, and the constant array is used when configuration
        // returns null.
        remoteControlTimerIntervalArray = if(appConfiguration.getRemoteControlLongpressTimeInterval() == null )
                RemoteControlConstants.TOUCHPAD_LONGPRESS_PERIOD_INTERVAL_ARRAY else appConfiguration.getRemoteControlLongpressTimeInterval()!!
        appConfiguration.getRemoteControlSwipeThreshold()
        remoteControlSwipeThreshold = appConfiguration.getRemoteControlSwipeThreshold()!!
        // Seeds the timer delay and period from index 0 of the array loaded above, so it must come
        // after that assignment; the first press then waits the first interval.
        touchPadClass.stopLongPressTimer()
    }

    override fun onResumeInternal() {
        super.onResumeInternal()
        var title = intent.getStringExtra(EXTRA_TITLE_SOURCE)
        // Asynchronous and repeated on every resume; its result may put a non-cancelable dialog
        // over the pad.
        checkIfConnectedToSeatback()
        val inflater = LayoutInflater.from(this)
        inflater.inflate(R.layout.pacm_activity_remotecontrol, null)
        // Both pads live in the same layout; the mode only decides which one is visible and gets
        // listeners.
        touchPad = findViewById(R.id.remoteControlTouchPad)
        dPad = findViewById(R.id.remoteControlDPad)
        // The default applies only when the key is absent; a stored value matching neither branch
        // shows no pad change and sets no pad listeners.
        when (sharedPreferences.getString("remote_control_setttings","remote_control_touchpad_screen")) {
            "remote_control_touchpad_screen" -> {
                // Only touch pad mode sets a title, using the string resource when the intent
                // carries none.
                if(title == null) {
                    title = getString(R.string.pacm_remote_control)
                }
                displayTitle(title!!)
                displayTouchPad()
            }
            "remote_control_dpad_screen" -> {
                displayDPad()
            }
        }
        // Back and home buttons are wired in both modes.
        setBackAndHomeButtonListeners()
        // On the first resume the menu may not exist yet, and onCreateOptionsMenu applies the
        // icons then; later resumes refresh them in case the mode changed.
        if(this::topBarMenu.isInitialized) updateSettingsIcon(topBarMenu)
    }
    override fun onPauseInternal() {
        super.onPauseInternal()
        // Stops a held key from repeating while the screen is not in the foreground.
        touchPadClass.stopLongPressTimer()
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        topBarMenu = menu
        // Icons depend on the mode, so they are applied right after inflation.
        menuInflater.inflate(R.menu.pacm_actionbar_remote_control,topBarMenu)
        updateSettingsIcon(topBarMenu)
        super.onCreateOptionsMenu(menu)
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.settings_icon -> {
                // Whatever mode is stored when the user returns is applied by onResumeInternal.
                startActivity(RemoteControlSettingsActivity.newIntent(this))
                return true
            }
        }
        // The attendant call item is only handled on the D-pad screen
         val currentTouchPadMode =
            sharedPreferences.getString(
                "remote_control_setttings",
                "remote_control_touchpad_screen"
            )
        if(currentTouchPadMode == "remote_control_dpad_screen" && item.itemId == R.id.attendent_call) {
            val dialogBuilder: AlertDialog = AlertDialog.Builder(this).create()
            val dialogView: View = layoutInflater.inflate(R.layout.pacm_attendant_call_dialog, null)
            val dialogCancelButton: TextView = dialogView.findViewById(R.id.cancel_button)
            val dialogCallAttendantButton: TextView = dialogView.findViewById(R.id.call_attendant_button)
            dialogBuilder.setView(dialogView)
            dialogCancelButton.setOnClickListener {
                dialogBuilder.dismiss()
            }
            dialogCallAttendantButton.setOnClickListener {
                dialogBuilder.dismiss()
            }
            // Touches outside do not close the dialog; it closes only through its two buttons,
            // which both just dismiss it.
            dialogBuilder.setCanceledOnTouchOutside(false)
            dialogBuilder.show()
            return true
        }
        // Other items, including the attendant item in touch pad mode, go to the base handling.
        return super.onOptionsItemSelected(item)
    }
    override fun accept(visitor: AnalyticsVisitor): String {
        // Double dispatch: the visitor chooses its handling from this activity's type and returns
        // its string.
        return visitor.visit(this)
    }

    // private methods -------------------------------------------------------------------------

    private fun updateSettingsIcon(menu : Menu) {
        // Relies on menu order, with index 0 as the mode-dependent item and index 1 as the
        // settings item; a menu with fewer than two items throws.
        when(sharedPreferences.getString("remote_control_setttings","remote_control_touchpad_screen")) {
            "remote_control_touchpad_screen" -> {
                menu.getItem(0).isVisible = false
            }
            "remote_control_dpad_screen" -> {
                menu.getItem(0).isVisible = false
                // In D-pad mode item 0 gets the attendant icon, tinted with the top-bar color.
                menu.getItem(0).icon = VectorDrawableUtils.createVectorDrawable(
                    this,
                    R.drawable.pacm_ic_remote_control_attendant_icon,
                    R.color.pacm_top_bar_icons
                )
            }
        }
        menu.getItem(1).icon = VectorDrawableUtils.createVectorDrawable(
            this,
            R.drawable.pacm_ic_remote_control_settings_icon,
            R.color.pacm_top_bar_icons
        )
    }

    private fun displayTitle(title : String){
        this.title = title
    }
    private fun displayTouchPad(){
        touchPad.visibility = View.VISIBLE
        dPad.visibility = View.GONE
        setMarginIfNoSpace()
        // Set on every resume in touch pad mode; setting it again replaces the earlier listener.
        touchPad.setOnTouchListener(remoteTouchPadListener)
    }

    private fun setMarginIfNoSpace(){
        // Posting defers the check until after layout, when the on-screen position is known.
        touchPad.post {
            val loc = IntArray(2)
            touchPad.getLocationOnScreen(loc)
            if(loc[0] < 0){
                // The touch pad starts off screen, so give it margins on both sides
                val layoutParams= touchPad.layoutParams as ConstraintLayout.LayoutParams
                // Layout margins are in pixels, not dp, so the visible inset depends on screen
                // density.
                layoutParams.marginStart = 50
                layoutParams.marginEnd = 50
                touchPad.layoutParams = layoutParams
            }
        }
    }
    private fun displayDPad(){
        touchPad.visibility = View.GONE
        dPad.visibility = View.VISIBLE
        // Looked up and wired on each resume in D-pad mode; the arrows use touch listeners for
        // press-and-hold repeat, while enter uses a click listener and sends once.
        val dPadLeftKey = findViewById<AppCompatImageView>(R.id.remoteControlDPadLeftKey)
        val dPadRightKey = findViewById<AppCompatImageView>(R.id.remoteControlDPadRightKey)
        val dPadUpKey = findViewById<AppCompatImageView>(R.id.remoteControlDPadUpKey)
        val dPadDownKey = findViewById<AppCompatImageView>(R.id.remoteControlDPadDownKey)
        val dPadEnterKey = findViewById<AppCompatImageView>(R.id.remoteControlDPadEnterKey)

        dPadLeftKey.setOnTouchListener(remoteDPadLeftKeyListener)
        dPadRightKey.setOnTouchListener(remoteDPadRightKeyListener)
        dPadUpKey.setOnTouchListener(remoteDPadUpKeyListener)
        dPadDownKey.setOnTouchListener(remoteDPadDownKeyListener)
        dPadEnterKey.setOnClickListener(remoteDPadEnterKeyListener)
    }
    /**
     * Used from the UI thread by the listeners and from the timer thread by ticks; only the two
     * timer methods and the reschedule block hold its lock, and the coordinate fields are touched
     * only by the UI-thread listeners.
     */
    inner class TouchPadClass {
        var downX = 0f
        var downY = 0f
        var upX = 0f
        var upY = 0f
        var mLastFocusX = 0f
        var mLastFocusY = 0f
        var longPressTimer: Timer? = null
        /**
         * Index into the interval array; it stays 0 until the first timer tick, which is why the
         * touch pad sends a release swipe only at 0.
         */
        var longPressTimerArrayCurrentIndex = 0
        /**
         * NONE means no direction chosen yet, and ticks while NONE send no key.
         */
        var longPressDirection: SWIPE_DIRECTION = SWIPE_DIRECTION.NONE
        /**
         * Delay and period for the next timer to be created, copied from the current array entry.
         */
        var longPressTimerDelay : Long = 0
        var longPressTimerPeriod : Long = 0

        /**
         * Each swipe method sends the arrow matching the direction of finger travel, with
         * predefined haptic effect id 2; the timer ticks call the same methods.
         */
        fun onRightToLeftSwipe(){
            performKeyAction (PSS_ENUM_CODES.PSS_ENUM_CODES_LEFT_ARROW,2)
        }
        fun onLeftToRightSwipe(){
            performKeyAction (PSS_ENUM_CODES.PSS_ENUM_CODES_RIGHT_ARROW,2)
        }
        fun onTopToBottomSwipe(){
            performKeyAction (PSS_ENUM_CODES.PSS_ENUM_CODES_DOWN_ARROW,2)
        }
        fun onBottomToTopSwipe(){
            performKeyAction (PSS_ENUM_CODES.PSS_ENUM_CODES_UP_ARROW,2)
        }
        fun onTap(){
            performKeyAction (PSS_ENUM_CODES.PSS_ENUM_CODES_SELECT_BUTTON,5)
        }
        /**
         * Cancels and drops any running timer, then resets the direction, the index and the next
         * delay and period to the first interval. With no timer running only the resets happen, so
         * it can be called repeatedly.
         */
        @Synchronized
        fun stopLongPressTimer(){
            longPressDirection =  SWIPE_DIRECTION.NONE
            longPressTimer?.cancel()
            longPressTimer?.purge()
            longPressTimer = null
            longPressTimerArrayCurrentIndex = 0
            longPressTimerDelay = remoteControlTimerIntervalArray[longPressTimerArrayCurrentIndex]
            longPressTimerPeriod = remoteControlTimerIntervalArray[longPressTimerArrayCurrentIndex]
        }
        @Synchronized
        fun startLongPressTimer() {
            // Does nothing while a timer exists, so repeated DOWN events never stack timers.
            if(longPressTimer == null) {
                val timer = Timer()
                longPressTimer = timer
                // Ticks run on the Timer's own background thread, so key sends and vibration
                // during a hold happen off the UI thread.
                longPressTimer!!.scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        // The direction is read before taking the lock, so a tick uses whatever
                        // value the listeners last set.
                        when(longPressDirection) {
                            SWIPE_DIRECTION.UP -> onBottomToTopSwipe()
                            SWIPE_DIRECTION.DOWN -> onTopToBottomSwipe()
                            SWIPE_DIRECTION.LEFT -> onRightToLeftSwipe()
                            SWIPE_DIRECTION.RIGHT -> onLeftToRightSwipe()
                            else -> LOG.error("TouchPadClass::unknown direction:$longPressDirection")
                        }
                        // Reschedule with the next interval until the last one is reached
                        synchronized(this@TouchPadClass) {
                        // Stops if this timer was stopped or replaced while the tick ran, so a
                        // late tick cannot start a new timer after release.
                        if (longPressTimer !== timer) return
                        // With intervals of 500, 300 and 100, the first key goes after 500 ms and
                        // index 1 starts a timer that fires after 300 ms. Index 2 then starts a
                        // timer that fires after 100 ms and every 100 ms after that, running until
                        // stopped because the last entry is never passed.
                        if(longPressTimerArrayCurrentIndex < remoteControlTimerIntervalArray.size - 1 ){
                            longPressTimerArrayCurrentIndex++
                            longPressTimerDelay = remoteControlTimerIntervalArray[longPressTimerArrayCurrentIndex]
                            longPressTimerPeriod = longPressTimerDelay
                            // Timer allows cancel from inside its own task, and the new timer
                            // comes from the reentrant synchronized call below.
                            longPressTimer?.cancel()
                            longPressTimer?.purge()
                            longPressTimer = null
                            startLongPressTimer()
                        }else{
                            // At the last entry the running timer keeps its period; this field
                            // only feeds a timer created later, and stopLongPressTimer resets it
                            // anyway.
                            longPressTimerPeriod = 0
                        }
                        }
                    }
                },longPressTimerDelay,longPressTimerPeriod)
            }
        }
    }
    /**
     * Asynchronous ping: when connected and paired nothing is shown, when connected but unpaired
     * the pairing dialog appears, and when not connected the connect-to-plane dialog appears.
     */
    private fun checkIfConnectedToSeatback() = networkDao.ping(object : NetworkDao.PingListener {
        override fun onConnectionReceived(connected: Boolean) {
            LOG.debug("networkDao::connected:$connected")
            if (connected) {
                LOG.debug("networkDao::pairingManager.isPaired:${pairingManager.isPaired()}")
                if (!pairingManager.isPaired()) {
                    showSeatbackPairingRequiredDialog()
                }
            } else {
                showConnectionToPlaneRequiredDialog()
            }
        }
    })
    private fun showSeatbackPairingRequiredDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        var messageText = getString(R.string.pacm_remote_control_pair_with_seatback_msg)
        // Availability arrives through a callback, and the dialog text and buttons depend on it.
        pairingAvailabilityProvider.isPairingAvailable { pairingEnabled ->
            if (pairingEnabled) {
                // Not cancelable, so the user must either go to pairing or leave the screen with
                // Cancel.
                builder
                        .setTitle(R.string.pacm_seatback_only_dialog_title)
                        .setMessage(messageText)
                        .setPositiveButton(R.string.pacm_pair) { dialog, _ ->
                            dialog.dismiss()
                            startActivity(Intent(this, SeatbackPairActivity::class.java))
                        }
                        .setNegativeButton(R.string.pacm_cancel) { dialog, _ ->
                            dialog.dismiss()
                            // Leaves the screen through the superclass back handling.
                            super.onBackPressed()
                        }
                        .setCancelable(false)
                        .show()
            } else {
                // Pairing is not offered here, and OK only leaves the screen.
                messageText = getString(R.string.pacm_pairing_notavailable_dialog_msg)
                builder
                        .setTitle(R.string.pacm_seatback_only_dialog_title)
                        .setMessage(messageText)
                        .setPositiveButton(R.string.pacm_ok) { dialog, _ ->
                            dialog.dismiss()
                            super.onBackPressed()
                        }
                        .setCancelable(false)
                        .show()
            }
        }
    }

    private fun showConnectionToPlaneRequiredDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val messageText = getString(R.string.pacm_connect_to_plane_wifi_info)
        builder
                .setTitle(R.string.pacm_connect_to_plane_wifi)
                .setMessage(messageText)
                .setNegativeButton(R.string.pacm_ok) { dialog, _ ->
                    dialog.dismiss()
                    // Leaving the screen is the only way out of this dialog.
                    super.onBackPressed()
                }
                .setCancelable(false)
                .show()
    }

    private fun setBackAndHomeButtonListeners(){
        val remoteControlBackButton = findViewById<AppCompatImageView>(R.id.remoteControlBackButton)
        val remoteControlHomeButton = findViewById<AppCompatImageView>(R.id.remoteControlHomeButton)
        remoteControlBackButton.setOnClickListener(remoteBackButtonListener)
        remoteControlHomeButton.setOnClickListener(remoteHomeButtonListener)
    }
    /**
     * Every key path ends here: it logs, vibrates with the given predefined effect id, then sends
     * the mapped handset key with the shared listener. Codes without a mapping still vibrate but
     * send nothing.
     */
    private fun performKeyAction(action: PSS_ENUM_CODES,effectTick: Int){
        LOG.debug("performKeyAction::action:$action")
        callHapticFeedback(effectTick)
        when(action){
            PSS_ENUM_CODES.PSS_ENUM_CODES_UP_ARROW -> mSeatRemoteControlV1.sendHandsetKey(SeatRemoteControlV1.HandsetKey.UP, seatRemoteControlListener)
            PSS_ENUM_CODES.PSS_ENUM_CODES_DOWN_ARROW -> mSeatRemoteControlV1.sendHandsetKey(SeatRemoteControlV1.HandsetKey.DOWN, seatRemoteControlListener)
            PSS_ENUM_CODES.PSS_ENUM_CODES_LEFT_ARROW -> mSeatRemoteControlV1.sendHandsetKey(SeatRemoteControlV1.HandsetKey.LEFT, seatRemoteControlListener)
            PSS_ENUM_CODES.PSS_ENUM_CODES_RIGHT_ARROW -> mSeatRemoteControlV1.sendHandsetKey(SeatRemoteControlV1.HandsetKey.RIGHT, seatRemoteControlListener)
            PSS_ENUM_CODES.PSS_ENUM_CODES_SELECT_BUTTON -> mSeatRemoteControlV1.sendHandsetKey(SeatRemoteControlV1.HandsetKey.ENTER, seatRemoteControlListener)
            PSS_ENUM_CODES.PSS_ENUM_CODES_PCU_HOME -> mSeatRemoteControlV1.sendHandsetKey(SeatRemoteControlV1.HandsetKey.HOME, seatRemoteControlListener)
            PSS_ENUM_CODES.PSS_ENUM_CODES_PCU_BACK -> mSeatRemoteControlV1.sendHandsetKey(SeatRemoteControlV1.HandsetKey.BACK, seatRemoteControlListener)
            else -> {}
        }
    }
    private fun callHapticFeedback(effectTick: Int) {
        // Predefined effects need API 29; older devices get a fixed 50 ms vibration and ignore
        // effectTick.
        if (Build.VERSION.SDK_INT >= 29) {
            hapticFeedback.vibrate(VibrationEffect.createPredefined(effectTick))
        } else {
            hapticFeedback.vibrate(50)
        }
    }
    /**
     * Send results are only logged, so the user gets no feedback from them.
     */
    inner class SeatRemoteControlListener : SeatRemoteControlV1.SeatRemoteControlListener {
        override fun onSeatRemoteControlCommandSendError(error: SeatRemoteControlV1.Error?) {
            LOG.debug("SeatRemoteControlListener::onSeatRemoteControlCommandSendError:$error")
        }

        override fun onSeatRemoteControlCommandSendSuccess() {
            LOG.debug("SeatRemoteControlListener::onSeatRemoteControlCommandSendSuccess")
        }
    }


}
