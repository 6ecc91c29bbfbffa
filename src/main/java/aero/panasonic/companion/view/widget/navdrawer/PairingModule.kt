/*
 * Ties a pairing presenter, its view and its action handler together, and attachAndPresent wires
 * them up for a drawer footer.
 */
package aero.panasonic.companion.view.widget.navdrawer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

interface PairingModule<P : PairingModulePresenter<PAH>, V, PAH : PairActionHandler> where V : View, V : PairUiStateView {
    val presenter: P
    fun createPairActionHandler(activity: AppCompatActivity): PAH
    fun createView(context: Context): V

    /**
     * Replaces any existing footer content with a fresh view and attaches the presenter before
     * presenting. It then routes view clicks to the presenter. The context must be an
     * AppCompatActivity, or the cast throws.
     */
    fun attachAndPresent(context: Context, footerView: ViewGroup) {
        val view = createView(context)
        footerView.removeAllViews()
        footerView.addView(view)

        presenter.attach(view, createPairActionHandler(context as AppCompatActivity))
        presenter.present()

        view.setOnClickListener {
            presenter.onConnectivityClicked()
        }
    }
}
