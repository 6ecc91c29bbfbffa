/*
 * Adds an entry for the parental controls screen to the activity's options menu whenever the
 * parental code reports enabled. onResume subscribes to the manager's parental code on the main
 * thread and onPause disposes of it, so the flag only follows changes while the activity is
 * resumed. A change of the flag invalidates the menu, which makes Android rebuild it through
 * onCreateOptionsMenu. That call adds the entry only while the flag is true, and
 * onOptionsItemSelected recognises the entry by MENU_ITEM_ID.
 */
package aero.panasonic.companion.view.appinfo

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.system.ParentalControlsManager
import aero.panasonic.companion.view.delegate.ActivityDelegate

import android.app.Activity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * While parental controls are on, the activity's options menu shows a "Parental controls" entry
 * that opens the parental controls screen. The menu follows the setting as it changes.
 */
internal class ParentalIndicatorDelegate(
    private val activity: Activity,
    private val parentalControlsManager: ParentalControlsManager,
    private val appConfiguration: AppConfiguration
) : ActivityDelegate {

    private var disposable: Disposable? = null
    /**
     * Last flag seen. It starts false, so no entry is shown until an emission with enabled true
     * arrives.
     */
    private var enabled = false

    override fun onCreate() = Unit

    override fun onPostCreate() = Unit

    override fun onStart() = Unit

    override fun onResume() {
        disposable = parentalControlsManager.parentalCode()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { code ->
                if (code.enabled != enabled) {
                    enabled = code.enabled
                    activity.invalidateOptionsMenu()
                }
            }
    }

    override fun onPause() {
        disposable?.dispose()
        // Cleared after disposing so that a second onPause is a no-op and the next onResume starts
        // a fresh subscription.
        disposable = null
    }

    override fun onStop() = Unit

    override fun onDestroy() = Unit

    override fun onBackPressed() = false

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (menu == null || !enabled) {
            return false
        }
        menu.add(Menu.NONE, MENU_ITEM_ID, Menu.CATEGORY_SECONDARY, R.string.pacm_parental_controls)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId != MENU_ITEM_ID) {
            return false
        }
        activity.startActivity(ParentalControlsActivity.newIntent(activity))
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?) = false

    override fun onKeyUp(keyCode: Int, event: KeyEvent?) = false

    private companion object {
        const val MENU_ITEM_ID = 0x70a1
    }
}
