/*
 * Wires a collapsed mini player that lives in the host activity's layout. onCreate looks the view
 * up, registers the visibility listener, attaches the presenter, and makes a tap open
 * ExpandedMiniPlayerActivity; onDestroy removes the listener and detaches the presenter. onCreate
 * must run before onDestroy, since the lateinit view is only assigned in onCreate.
 */
package aero.panasonic.companion.view.player.miniplayer

import android.app.Activity
import android.content.Intent

class ModuleMiniPlayerDelegate(
    private val activity: Activity,
    private val miniPlayerResId: Int,
    private val visibilityChangeListener: CollapsedMiniPlayerViewGroup.VisibilityChangeListener,
    private val presenter: CollapsedMiniPlayerPresenter
) {

    private lateinit var miniPlayerViewGroup: CollapsedMiniPlayerViewGroup

    fun onCreate() {
        // The id must name a CollapsedMiniPlayerViewGroup in the activity's current content view.
        miniPlayerViewGroup = activity.findViewById(miniPlayerResId)
        miniPlayerViewGroup.registerVisibilityChangeListener(visibilityChangeListener)

        presenter.attach(miniPlayerViewGroup, true)

        miniPlayerViewGroup.setOnClickListener {
            val intent = Intent(activity, ExpandedMiniPlayerActivity::class.java)
            activity.startActivity(intent)
        }
    }

    fun onDestroy() {
        miniPlayerViewGroup.unregisterVisibilityChangeListener()
        presenter.detach()
    }

}
