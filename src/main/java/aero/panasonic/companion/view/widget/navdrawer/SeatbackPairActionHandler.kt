package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.view.pairing.SeatbackPairActivity

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * The pairing actions of the seat-back drawer footer. The prompts are the same as on a personal
 * device; unpairing happens on the seat pairing screen.
 */
class SeatbackPairActionHandler(private val activity: AppCompatActivity) :
    PairActionHandler by PedPairActionHandler(activity) {

    fun unpair() {
        activity.startActivity(Intent(activity, SeatbackPairActivity::class.java))
    }
}
