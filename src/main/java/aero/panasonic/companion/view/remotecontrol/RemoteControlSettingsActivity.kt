/*
 * Lets a passenger pick touchpad or d-pad as the remote-control mode and send brightness, volume
 * and backlight keys to the paired seat. onCreateInternal injects dependencies, installs the
 * delegates, opens the preferences and binds the seat remote control to the current pairing.
 * onResumeInternal then rebuilds every tile, so it must run after onCreateInternal has filled the
 * lateinit fields. Tapping a mode tile only writes the preference, and prefsChangeListener reacts
 * by re-highlighting the tiles and leaving the screen. Each key button goes through
 * performKeyAction, which vibrates and then sends a handset key whose result is only logged.
 */
package aero.panasonic.companion.view.remotecontrol

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import aero.panasonic.inflight.services.seatpairing.SeatRemoteControlV1
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import javax.inject.Inject
import org.slf4j.LoggerFactory

/**
 * The lifecycle work runs in the BaseActivity hooks onCreateInternal, onResumeInternal and
 * onDestroyInternal, not in the plain Android callbacks.
 */
class RemoteControlSettingsActivity : BaseActivity() {

    @Inject
    lateinit var announcementDelegateFactory: AnnouncementDelegateFactory

    @Inject
    lateinit var chromeDelegateFactory: ChromeDelegateFactory

    @Inject
    lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory

    @Inject
    lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var pairingManager: PairingManager

    /**
     * Taken from pairingManager and bound to its pairing session in onCreateInternal, before any
     * key can be sent.
     */
    private lateinit var mSeatRemoteControlV1: SeatRemoteControlV1
    private lateinit var hapticFeedback: Vibrator
    /**
     * Opened with the same name as the key stored inside it, so the file name and the key name are
     * the same string.
     */
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * The header tiles are inflated again on every resume, and updateRemoteControlSettings reads
     * both, so both must be assigned before it runs.
     */
    private lateinit var touchPad: ViewGroup
    private lateinit var dPad: ViewGroup
    private lateinit var brightnessView: ViewGroup
    private lateinit var volumeView: ViewGroup
    private lateinit var backlightView: ViewGroup

    /**
     * One instance is shared by every key send, so results are not matched to a particular button.
     */
    private lateinit var seatRemoteControlListener: SeatRemoteControlListener

    /**
     * Fires for every key in this preferences file, but only the mode key is handled. Reading with
     * the touchpad default means a removed value brings the highlight back to touchpad. The
     * following super.onBackPressed closes the screen, so a tap on a mode tile both saves the mode
     * and returns.
     */
    private val prefsChangeListener =
            SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key != null) {
                    if (key == "remote_control_setttings") {
                        updateRemoteControlSettings(sharedPreferences.getString("remote_control_setttings", "remote_control_touchpad_screen"))
                        super.onBackPressed()
                    }
                }
            }

    /**
     * Each button listener is built once, passes one fixed code to performKeyAction, and is reused
     * by the views inflated again on every resume.
     */
    private val brightnessMinusListener = View.OnClickListener {
        performKeyAction(RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_BRIGHT_DOWN)
    }

    private val brightnessPlusListener = View.OnClickListener {
        performKeyAction(RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_BRIGHT_UP)
    }


    private val volumeMinusListener = View.OnClickListener {
        performKeyAction(RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_VOLUME_DOWN)
    }

    private val volumePlusListener = View.OnClickListener {
        performKeyAction(RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_VOLUME_UP)
    }

    /**
     * Bound to the reading-light button in displaySettingsScreen whether or not that row is
     * visible.
     */
    private val switchReadingLightListener = View.OnClickListener {
       performKeyAction(RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_READING_LIGHT)
    }

    private val switchBackLightListener = View.OnClickListener {
       performKeyAction(RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_BACK_LIGHT)
    }

    /**
     * Injection has to come before any factory is used, and the preference listener registered
     * here is removed again in onDestroyInternal.
     */
    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)

        ContainerManager.getInstance().component.inject(this)

        val announcementDelegate = announcementDelegateFactory.create(this)

        val chromeDelegate = chromeDelegateFactory.create(this).apply {
            setContentLayoutId(R.layout.pacm_activity_remotecontrol_settings)
            setEnableBackNavigationArrow(true)
            setToolbarDelegate(
                navToolbarDelegateFactory.create(this)
            )
        }
        // The chrome delegate carries the content layout, so the container views used later are
        // looked up inside that layout.
        setDelegates(
            chromeDelegate,
            announcementDelegate,
            connectivityDelegateFactory.create(this)
        )

        sharedPreferences = getSharedPreferences("remote_control_setttings", MODE_PRIVATE)
        sharedPreferences.registerOnSharedPreferenceChangeListener(prefsChangeListener)

        mSeatRemoteControlV1 = pairingManager.remoteControl
        // The pairing session is attached here once, and sendHandsetKey calls in performKeyAction
        // use it.
        mSeatRemoteControlV1.setSeatPairingSessionObject(pairingManager.pairing)

        seatRemoteControlListener = SeatRemoteControlListener()
        // getSystemService returns a platform object that is cast to Vibrator for
        // callHapticFeedback.
        hapticFeedback = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * Rebuilding on every resume makes the highlight follow the stored mode even if it changed
     * while the screen was hidden.
     */
    override fun onResumeInternal() {
        super.onResumeInternal()
        displayTitle(getString(R.string.pacm_back));
        displaySettingsScreen()
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        // Unregistering here keeps the preferences from calling back into a destroyed activity.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(prefsChangeListener)
    }

    override fun accept(visitor: AnalyticsVisitor): String {
        // The visitor decides what string this screen reports to analytics.
        return visitor.visit(this)
    }

    private fun displayTitle(title: String) {
        setTitle(title)
    }

    /**
     * Both containers are cleared first so that repeated resumes do not add the same tiles twice.
     * Each header tile gets half the screen width, for example 1080 px / 2 = 540 px, so the two
     * tiles fill one row. Both tiles are inflated before either display call because
     * updateRemoteControlSettings touches both of them.
     */
    private fun displaySettingsScreen() {
        findViewById<LinearLayout>(R.id.contentHeaderContainer).removeAllViews()
        val itemWidth = resources.displayMetrics.widthPixels / 2

        touchPad = layoutInflater.inflate(R.layout.pacm_activity_remotecontrol_settings_header_item ,
                findViewById<LinearLayout>(R.id.contentHeaderContainer), false) as ViewGroup
        dPad = layoutInflater.inflate(R.layout.pacm_activity_remotecontrol_settings_header_item ,
            findViewById<LinearLayout>(R.id.contentHeaderContainer), false) as ViewGroup

        displayTouchPadItem(sharedPreferences.getString("remote_control_setttings", "remote_control_touchpad_screen"),
                itemWidth)
        displayDPadItem(sharedPreferences.getString("remote_control_setttings", "remote_control_touchpad_screen"),
                itemWidth)
        // The order of addView calls below sets the order on screen: backlight, then brightness,
        // then volume.
        findViewById<LinearLayout>(R.id.contentBodyContainer).removeAllViews()
        displayBacklightItem()
        displayBrightnessItem()
        displayVolumeItem()
        val readingLightButtonView = findViewById<Button>(R.id.reading_light_button)
        val readingLightSwitchButtonView = findViewById<LinearLayout>(R.id.contentBodySwitchReadingLight)
        // The reading-light row is shown or hidden only by configuration.
        if(appConfiguration.isReadingLightEnabled){
            readingLightSwitchButtonView.visibility=View.VISIBLE
        }else{
            readingLightSwitchButtonView.visibility=View.GONE
        }
        readingLightButtonView.setOnClickListener(switchReadingLightListener)
    }

    /**
     * The selected icon set here may be swapped for the unselected one by
     * updateRemoteControlSettings. The same call repeats in displayDPadItem with the same input,
     * so the final highlight does not depend on which tile is built first.
     */
    private fun displayTouchPadItem(enabledWidget: String?, itemWidth: Int) {
        touchPad.findViewById<TextView>(R.id.item_label).text = getString(R.string.pacm_remote_control_touchpad)
        (touchPad.findViewById<AppCompatImageView>(R.id.item_icon)).setImageResource(R.drawable.pacm_ic_remote_control_touch_pad_hand_icon_selected)
        touchPad.layoutParams = LinearLayout.LayoutParams(itemWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        // The tap only stores the mode, and the visual change arrives through prefsChangeListener.
        touchPad.setOnClickListener {
            setRemoteControlSettings("remote_control_touchpad_screen")
        }
        updateRemoteControlSettings(enabledWidget)
        findViewById<LinearLayout>(R.id.contentHeaderContainer).addView(touchPad)
    }

    private fun displayDPadItem(enabledWidget: String?, itemWidth: Int) {
        dPad.findViewById<TextView>(R.id.item_label).text = getString(R.string.pacm_remote_control_dpad)
        (dPad.findViewById<AppCompatImageView>(R.id.item_icon)).setImageResource(R.drawable.pacm_ic_remote_control_dpad_icon_selected)
        dPad.layoutParams = LinearLayout.LayoutParams(itemWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        dPad.setOnClickListener {
            setRemoteControlSettings("remote_control_dpad_screen")
        }
        updateRemoteControlSettings(enabledWidget)
        findViewById<LinearLayout>(R.id.contentHeaderContainer).addView(dPad)
    }

    /**
     * Brightness and volume share one body layout, so minusButton and plusButton are looked up
     * inside each inflated view rather than in the activity.
     */
    private fun displayBrightnessItem() {
        brightnessView = layoutInflater.inflate(R.layout.pacm_activity_remotecontrol_settings_body_item ,
                findViewById<LinearLayout>(R.id.contentBodyContainer), false) as ViewGroup
        brightnessView.findViewById<TextView>(R.id.item_label).text = getString(R.string.pacm_remote_control_settings_brightness)
        (brightnessView.findViewById<AppCompatImageView>(R.id.item_icon)).setImageResource(R.drawable.pacm_ic_brightness)
        val minusButton = brightnessView.findViewById<ConstraintLayout>(R.id.minusButton)
        val plusButton = brightnessView.findViewById<ConstraintLayout>(R.id.plusButton)
        minusButton.setOnClickListener(brightnessMinusListener)
        plusButton.setOnClickListener(brightnessPlusListener)
        findViewById<LinearLayout>(R.id.contentBodyContainer).addView(brightnessView)
    }

    private fun displayVolumeItem() {
        volumeView = layoutInflater.inflate(R.layout.pacm_activity_remotecontrol_settings_body_item ,
            findViewById<LinearLayout>(R.id.contentBodyContainer), false) as ViewGroup
        volumeView.findViewById<TextView>(R.id.item_label).text = getString(R.string.pacm_volume)
        (volumeView.findViewById<AppCompatImageView>(R.id.item_icon)).setImageResource(R.drawable.pacm_ic_volume)
        val minusButton = volumeView.findViewById<ConstraintLayout>(R.id.minusButton)
        val plusButton = volumeView.findViewById<ConstraintLayout>(R.id.plusButton)
        minusButton.setOnClickListener(volumeMinusListener)
        plusButton.setOnClickListener(volumePlusListener)
        findViewById<LinearLayout>(R.id.contentBodyContainer).addView(volumeView)
    }

    /**
     * The backlight row uses its own layout with a single toggle button instead of a minus/plus
     * pair.
     */
    private fun displayBacklightItem() {
        backlightView = layoutInflater.inflate(R.layout.pacm_activity_remotecontrol_settings_backlight ,
            findViewById<LinearLayout>(R.id.contentBodyContainer), false) as ViewGroup
        val backlightButton = backlightView.findViewById<Button>(R.id.backlight_button)
        backlightButton.setOnClickListener(switchBackLightListener)
        findViewById<LinearLayout>(R.id.contentBodyContainer).addView(backlightView)
    }

    /**
     * The when has no else branch, so a null or unknown value leaves both tiles as they are.
     * Otherwise the chosen tile gets a visible highlight, full alpha and the selected icon, and
     * the other tile gets 0.5 alpha, a hidden highlight and the unselected icon.
     */
    private fun updateRemoteControlSettings(enabledWidget: String?) {
        when (enabledWidget) {
            "remote_control_touchpad_screen" -> {
                dPad.findViewById<View>(R.id.item_highlight).visibility = View.INVISIBLE
                dPad.findViewById<TextView>(R.id.item_label).alpha = 0.5F
                (dPad.findViewById<AppCompatImageView>(R.id.item_icon)).setImageResource(R.drawable.pacm_ic_remote_control_dpad_icon_unselected)

                touchPad.findViewById<View>(R.id.item_highlight).visibility = View.VISIBLE
                touchPad.findViewById<TextView>(R.id.item_label).alpha = 1F
                (touchPad.findViewById<AppCompatImageView>(R.id.item_icon)).setImageResource(R.drawable.pacm_ic_remote_control_touch_pad_hand_icon_selected)
            }
            "remote_control_dpad_screen" -> {
                touchPad.findViewById<View>(R.id.item_highlight).visibility = View.INVISIBLE
                touchPad.findViewById<TextView>(R.id.item_label).alpha = 0.5F
                (touchPad.findViewById<AppCompatImageView>(R.id.item_icon)).setImageResource(R.drawable.pacm_ic_remote_control_touch_pad_hand_icon_unselected)

                dPad.findViewById<View>(R.id.item_highlight).visibility = View.VISIBLE
                dPad.findViewById<TextView>(R.id.item_label).alpha = 1F
                (dPad.findViewById<AppCompatImageView>(R.id.item_icon)).setImageResource(R.drawable.pacm_ic_remote_control_dpad_icon_selected)
            }
        }
    }

    private fun setRemoteControlSettings(settings: String) {
        // apply updates the in-memory value at once and writes to disk in the background, and
        // registered change listeners are notified, which triggers prefsChangeListener.
        with(sharedPreferences.edit()) {
            putString("remote_control_setttings", settings)
            apply()
        }
    }


    /**
     * On API 29 and later the predefined click effect is used, and older versions fall back to a
     * 50 ms one-shot vibration.
     */
    private fun callHapticFeedback() {

        if (Build.VERSION.SDK_INT >= 29) {
            hapticFeedback.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
        } else {
            hapticFeedback.vibrate(50L)
        }
    }

    /**
     * Both callbacks only write debug logs, so a failed send gives the user no visible sign.
     */
    inner class SeatRemoteControlListener : SeatRemoteControlV1.SeatRemoteControlListener {
        override fun onSeatRemoteControlCommandSendError(error: SeatRemoteControlV1.Error) {
            LOG.debug("SeatRemoteControlListener::onSeatRemoteControlCommandSendError:" + error)
        }

        override fun onSeatRemoteControlCommandSendSuccess() {
            LOG.debug("SeatRemoteControlListener::onSeatRemoteControlCommandSendSuccess")
        }
    }

    /**
     * Vibration happens before the send, so the user gets feedback even if the command later
     * fails. Codes without a branch in the when below send nothing.
     */
    private fun performKeyAction(action: RemoteControlConstants.PSS_ENUM_CODES) {
        LOG.debug("performKeyAction::action:" + action)
        callHapticFeedback()
        when (action) {
            RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_BRIGHT_UP -> {
                mSeatRemoteControlV1.sendHandsetKey(SeatRemoteControlV1.HandsetKey.BRIGHTNESS_UP, seatRemoteControlListener)
            }
            RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_BRIGHT_DOWN -> {
                mSeatRemoteControlV1.sendHandsetKey(SeatRemoteControlV1.HandsetKey.BRIGHTNESS_DOWN, seatRemoteControlListener)
            }
            RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_VOLUME_UP -> {
                mSeatRemoteControlV1.sendHandsetKey(SeatRemoteControlV1.HandsetKey.VOLUME_UP, seatRemoteControlListener)
            }
            RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_VOLUME_DOWN -> {
                mSeatRemoteControlV1.sendHandsetKey(SeatRemoteControlV1.HandsetKey.VOLUME_DOWN, seatRemoteControlListener)
            }
            RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_BACK_LIGHT -> {
                mSeatRemoteControlV1.sendHandsetKey(SeatRemoteControlV1.HandsetKey.BACKLIGHT, seatRemoteControlListener)
            }
            else -> {
            }
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(RemoteControlSettingsActivity::class.java)
        /**
         * Builds an explicit intent, with no extras, to start this screen.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, RemoteControlSettingsActivity::class.java)
        }
    }

}
