package aero.panasonic.companion.view.connectivity

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.OnExitModulesHandler
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings

/**
 * Builds the dialog shown while the aircraft network is unreachable. It cannot be cancelled: it
 * goes away when [ConnectivityDelegate] sees the connection again. It offers the Wi-Fi settings
 * and, when the module runs inside a host app, a way out of the modules.
 */
object ConnectivityDroppedDialogFactory {

    @JvmStatic
    fun create(activity: Activity, configuredAsModules: Boolean, onExitModulesHandler: OnExitModulesHandler?): AlertDialog {
        val builder = AlertDialog.Builder(activity)
            .setTitle(R.string.pacm_connection_error)
            .setMessage(R.string.pacm_connect_to_plane_wifi_info)
            .setCancelable(false)
            .setPositiveButton(R.string.pacm_connect_to_plane_wifi, null)
        if (configuredAsModules && onExitModulesHandler != null) {
            builder.setNegativeButton("Exit") { dialog, _ ->
                dialog.dismiss()
                onExitModulesHandler.onExitModules(activity)
            }
        }
        val dialog = builder.create()
        // Wired after show so the dialog stays up while the user is in the Wi-Fi settings.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
                try {
                    activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(Intent(Settings.ACTION_SETTINGS))
                }
            }
        }
        return dialog
    }
}
