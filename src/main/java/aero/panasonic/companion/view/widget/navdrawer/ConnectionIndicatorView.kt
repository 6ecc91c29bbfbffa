package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R
import aero.panasonic.companion.util.VectorDrawableUtils
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView

/**
 * This view represents the connection indicator in the navigation drawer.
 * This view represents the four different states that the view can have, represented by an enum @see ConnectionState
 *
 */
class ConnectionIndicatorView : AppCompatImageView {

    /**
     * All four of the states that the connection indicator can be in.
     */
    enum class ConnectionState {
        /**
         * No connection to the Wi-Fi, and no seat back.
         */
        STATE_1_NO_WIFI_NO_SEAT_BACK,
        /**
         * Connection to the Wi-Fi, but no seat back.
         */
        STATE_2_YES_WIFI_NO_SEAT_BACK,
        /**
         * Connected to the Wi-Fi and to the seat back.
         */
        STATE_3_YES_WIFI_YES_SEAT_BACK,
        /**
         * Connected to the Wi-Fi while pairing with the seat back.
         */
        STATE_4_YES_WIFI_PAIRING_SEAT_BACK
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Every state draws the same vector resource; only the theme differs, so any per-state look
     * must come from theme attributes that drawable resolves.
     */
    fun updateState(connectionState: ConnectionState) {
        val themeWrapper = when (connectionState) {
            ConnectionState.STATE_1_NO_WIFI_NO_SEAT_BACK -> ContextThemeWrapper(
                context,
                R.style.pacm_NavConnectionInd_State1
            )
            ConnectionState.STATE_2_YES_WIFI_NO_SEAT_BACK -> ContextThemeWrapper(
                context,
                R.style.pacm_NavConnectionInd_State2
            )
            ConnectionState.STATE_3_YES_WIFI_YES_SEAT_BACK -> ContextThemeWrapper(
                context,
                R.style.pacm_NavConnectionInd_State3
            )
            ConnectionState.STATE_4_YES_WIFI_PAIRING_SEAT_BACK -> ContextThemeWrapper(
                context,
                R.style.pacm_NavConnectionInd_State4
            )
        }

        // The drawable is built against the state's theme instead of the view's own, so each call
        // creates a drawable styled for that state.
        val vectorDrawable = VectorDrawableUtils.createVectorDrawable(
            context, R.drawable.pacm_ic_nav_disconnected, themeWrapper.theme
        )

        setImageDrawable(vectorDrawable)
    }
}
