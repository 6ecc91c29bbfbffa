/*
 * Builds the PedPairingPresenter pairing module. It inflates the PedPairingView footer layout and
 * creates a PedPairActionHandler for the given activity.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity

class PedPairingModule(override val presenter: PedPairingPresenter)
    : PairingModule<PedPairingPresenter, PedPairingView, PedPairActionHandler> {

    /**
     * Declared as a fun interface so a lambda can serve as the action run when the user confirms
     * unpairing.
     */
    fun interface UnpairCallback {
        fun onUnpair()
    }

    @SuppressLint("InflateParams")
    override fun createView(context: Context): PedPairingView
            = LayoutInflater.from(context).inflate(R.layout.pacm_menu_pairing_footer_ped, null) as PedPairingView

    override fun createPairActionHandler(activity: AppCompatActivity)
            = PedPairActionHandler(activity)
}
