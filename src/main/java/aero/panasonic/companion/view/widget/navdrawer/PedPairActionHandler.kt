/*
 * Implements the pairing prompts against one AppCompatActivity. It opens the pairing screen,
 * confirms an unpair, shows a message dialog about connecting to Wi-Fi, and briefly shows an
 * unpaired notice that cleans up after itself.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R
import aero.panasonic.companion.view.pairing.SeatbackPairActivity
import aero.panasonic.companion.view.widget.MessageDialogFragment
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class PedPairActionHandler(private val context: AppCompatActivity)
    : PairActionHandler {

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * this handler, and the delayed dismissals run there.
     */
    private val unpairHandler = Handler()

    override fun launchPairingPrompt() {
        context.startActivity(Intent(context, SeatbackPairActivity::class.java))
    }

    override fun launchUnpairPrompt(seatNumber: String, callback: PedPairingModule.UnpairCallback) {
        // Nothing is shown while the activity is finishing, since its window is going away.
        if (context.isFinishing) return

        with(AlertDialog.Builder(context)) {
            setTitle(R.string.pacm_unpair_dialog_title)
            setMessage(context.resources.getString(R.string.pacm_unpair_dialog_message, seatNumber))
            // The callback runs only on the positive button, and it runs before the dialog is
            // dismissed.
            setPositiveButton(R.string.pacm_unpair) { dialog, _ ->
                callback.onUnpair()
                dialog.dismiss()
            }
            setNegativeButton(R.string.pacm_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            show()
        }
    }

    override fun launchConnectToWifiPrompt() {
        // The tag "connect" names the fragment inside the activity's support fragment manager.
        MessageDialogFragment.newInstance(R.string.pacm_connect_to_plane_wifi, R.string.pacm_connect_to_plane_wifi_info)
                .show(context.supportFragmentManager, "connect")
    }

    /**
     * Shows a title-less, cancelable dialog that dismisses itself after 3000 ms unless the user or
     * the activity ends it first.
     */
    override fun showUnpairedDialog() {
        val dialog = with(Dialog(context)) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.pacm_unpair_dialog)
            setCancelable(true)
            show()
            return@with this
        }

        // The isShowing check keeps the timer from dismissing a dialog that is already gone.
        val dismissTask = Runnable { if (dialog.isShowing) dialog.dismiss() }
        // If the activity is destroyed first, the pending dismissal is cancelled and the dialog is
        // closed so it does not outlive its window.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                unpairHandler.removeCallbacks(dismissTask)
                dialog.dismiss()
            }
        }
        context.lifecycle.addObserver(observer)
        // Any dismissal, whether by timer, user or destroy, removes the pending task and the
        // lifecycle observer, so neither keeps the dialog or activity reachable.
        dialog.setOnDismissListener {
            unpairHandler.removeCallbacks(dismissTask)
            context.lifecycle.removeObserver(observer)
        }
        unpairHandler.postDelayed(dismissTask, 3000)
    }
}
