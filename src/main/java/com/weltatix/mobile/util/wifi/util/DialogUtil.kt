/*
 * Shows the Wi-Fi flow's information dialogs on the main thread and routes their buttons to a
 * system settings screen, a network suggestion removal, or a reset of view model state. The public
 * functions choose the message, button labels and callbacks. They hand these to private helpers
 * that post a DialogUtils call to the main looper and then hide the activity's loading indicator.
 * The view model's isWifiDialogOpened flag is shared state: openSettings and openInformationDialog
 * skip showing a dialog while it is true and set it before showing one. Button callbacks clear it
 * again, through onClick or the information dialog's handler. openDisconnect and invalidInfoDialog
 * never read or set the flag.
 */
package com.weltatix.mobile.util.wifi.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.ui.wifi.viewmodel.ACWifiViewModel
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings

object DialogUtil {
    /**
     * Selects the message and positive action for openSettings. LocationSettings and
     * OpenCameraPermissions both open this app's details page. EnabledLocationSettings opens the
     * system location source screen.
     */
    enum class OpenSettings {
        ChangeWifiSettings,
        LocationSettings,
        EnabledLocationSettings,
        WifiSettings,
        OpenCameraPermissions,
    }

    /**
     * The returned Boolean is Handler.post's result, which says whether the runnable was queued,
     * not whether a dialog appeared. The dialog itself is posted again by dialogWithButtons, so it
     * shows after two passes through the main queue.
     */
    fun openSettings(context: Context, viewModel: ACWifiViewModel, type: OpenSettings): Boolean {
        val handler = Handler(Looper.getMainLooper())
        return handler.post {
            var infoText: String? = null
            // okText holds the Information string and is passed as the title. cancelText is passed
            // as the positive button label, and the negative label is always Cancel.
            var okText: String = Strings.getString(R.string.Information)
            var cancelText: String = Strings.getString(R.string.IFEConnectWifiSettingsBtnText)
            var onPositiveClick: () -> Unit = {}
            var onNegativeClick: () -> Unit = {}

            (context as? BaseActivity)?.onHideLoading()

            // The loading indicator was already hidden above, so a call skipped here still hides
            // it.
            if (viewModel.isWifiDialogOpened.value == true)
                return@post

            // The check and the set run inside the same main-thread runnable. If two calls are
            // queued, the second therefore sees true and returns without showing another dialog.
            viewModel.setIsWifiDialogOpened(true)

            // Every branch uses onClick for the negative button. Each positive action starts its
            // settings screen and then calls onClick, so either button clears the flag.
            when (type) {
                OpenSettings.ChangeWifiSettings -> {
                    infoText = Strings.getString(R.string.WifiNetworkSuggestionAnd)
                    cancelText =
                        Strings.getString(R.string.IFEConnectWifiSettingsBtnText)
                    // Resolves to the private two-argument openSettings overload, which opens the
                    // general settings screen, not a recursive call to this function.
                    onPositiveClick = { openSettings(context, viewModel ) }
                    onNegativeClick = { onClick(context, viewModel) }
                }

                OpenSettings.LocationSettings -> {
                    infoText = Strings.getString(R.string.WifiLocationPermission)
                    cancelText =
                        Strings.getString(R.string.IFEConnectWifiSettingsBtnText)
                    onPositiveClick = { openApplicationDetailedSettings(context, viewModel) }
                    onNegativeClick = { onClick(context, viewModel) }
                }

                OpenSettings.EnabledLocationSettings -> {
                    infoText = Strings.getString(R.string.WifiLocationPermission)
                    cancelText =
                        Strings.getString(R.string.IFEConnectWifiSettingsBtnText)
                    onPositiveClick = { openLocationSettings(context, viewModel) }
                    onNegativeClick = { onClick(context, viewModel) }
                }

                OpenSettings.WifiSettings -> {
                    infoText = Strings.getString(R.string.WifiSettingsForward)
                    cancelText =
                        Strings.getString(R.string.IFEConnectWifiSettingsBtnText)
                    onPositiveClick = { openWifiSettings(context, viewModel) }
                    onNegativeClick = { onClick(context, viewModel) }
                }

                OpenSettings.OpenCameraPermissions -> {
                    infoText = Strings.getString(R.string.WifiCameraPermission)
                    cancelText =
                        Strings.getString(R.string.IFEConnectWifiSettingsBtnText)
                    onPositiveClick = { openApplicationDetailedSettings(context, viewModel) }
                    onNegativeClick = { onClick(context, viewModel) }
                }
            }
            // The Boolean returned here is discarded, and the runnable itself returns Unit.
            dialogWithButtons(
                context = context,
                title = okText,
                msg = infoText,
                positiveButton = cancelText,
                negativeButton = Strings.getString(R.string.Cancel),
                onPositiveClick = onPositiveClick,
                onNegativeClick = onNegativeClick
            )
        }
    }

    /**
     * postAtFrontOfQueue runs this block before runnables already waiting on the main queue. For
     * example, a pending openSettings runnable would run afterwards, find the flag true and return
     * early. Here the flag is cleared only when the message dialog's positive button is clicked.
     */
    fun openInformationDialog(context: Context, viewModel: ACWifiViewModel, resource: Int): Boolean {
        val handler = Handler(Looper.getMainLooper())
        return handler.postAtFrontOfQueue {
            if (viewModel.isWifiDialogOpened.value == true) {
                return@postAtFrontOfQueue
            }
            viewModel.setIsWifiDialogOpened(true)

            // resource must be a string resource id, since it is resolved through
            // Strings.getString.
            val msg = Strings.getString(resource)
            messageDialog(context, msg){
                viewModel.setIsWifiDialogOpened(false)
                (context as? BaseActivity)?.onHideLoading()
            }
        }
    }

    /**
     * The caller decides isAndroid10; this function does no SDK check itself. When it is true, the
     * button sends the user to Wi-Fi settings to disconnect by hand. When it is false, the button
     * removes the app's network suggestions. Cancel only hides the loading indicator.
     */
    fun openDisconnect(context: Context, wifiManager: WifiManager, isAndroid10: Boolean) {
        val msg: String
        val okText: String
        val onPositiveClick: () -> Unit
        if (isAndroid10) {
            msg = Strings.getString(R.string.DisconnectManual)
            okText = Strings.getString(R.string.IFEConnectWifiSettingsBtnText)
            onPositiveClick = { disconnectManually(context) }
        } else {
            msg = Strings.getString(R.string.DisconnectAlert)
            okText = Strings.getString(R.string.Disconnect)
            onPositiveClick = { disconnect(context, wifiManager) }
        }
        dialogWithButtons(
            context = context,
            title = Strings.getString(R.string.Information),
            msg = msg,
            positiveButton = okText,
            negativeButton = Strings.getString(R.string.Cancel),
            onPositiveClick = onPositiveClick,
            onNegativeClick = { (context as? BaseActivity)?.onHideLoading() }
        )
    }

    /**
     * Shows a single-button warning with no click callback. The result only says whether the
     * dialog runnable was queued.
     */
    fun invalidInfoDialog(context: Context): Boolean {
       return dialogWithSingleButton(
            context = context,
            title = Strings.getString(R.string.Warning),
            msg = Strings.getString(R.string.WifiOtherAirlineCode),
            positiveButton = Strings.getString(R.string.Ok)
        )
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun openApplicationDetailedSettings(context: Context, model: ACWifiViewModel) {
        // The package URI is built from this app's own package name, so the details screen opens
        // for this app, where its permissions can be changed.
        val intent = Intent().apply {
            action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
        onClick(context, model)
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun openSettings(context: Context, model: ACWifiViewModel) {
        // startActivity comes before onClick. onClick's reset therefore runs only once the launch
        // call has returned.
        context.startActivity(Intent(android.provider.Settings.ACTION_SETTINGS))
        onClick(context, model)
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun openWifiSettings(context: Context, model: ACWifiViewModel) {
        // On API 29 and above, this opens the Wi-Fi settings panel. Older versions open the full
        // Wi-Fi settings screen.
        context.startActivity(
            Intent(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    android.provider.Settings.Panel.ACTION_WIFI
                } else {
                    android.provider.Settings.ACTION_WIFI_SETTINGS
                }
            )
        )
        onClick(context, model)
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun openLocationSettings(context: Context, model: ACWifiViewModel) {
        context.startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        onClick(context, model)
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun disconnectManually(context: Context) {
        // Uses the same API 29 split as openWifiSettings but leaves the view model untouched,
        // since openDisconnect never sets the dialog flag.
        context.startActivity(
            Intent(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    android.provider.Settings.Panel.ACTION_WIFI
                } else {
                    android.provider.Settings.ACTION_WIFI_SETTINGS
                }
            )
        )
        (context as? BaseActivity)?.onHideLoading()
    }

    /**
     * Below API 29, nothing is removed and only the loading indicator is hidden.
     */
    private fun disconnect(context: Context, manager: WifiManager) {
        // Withdraws the in-flight network suggestions so the device drops those networks
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Two suggestions are built, one at the highest and one at the next-highest priority,
            // and both are passed to a single removeNetworkSuggestions call.
            val wifiNetworkSuggestion = WifiNetworkSuggestion.Builder()
                .setPriority(Int.MAX_VALUE)
                .setSsid("Turk Telekom WiFi Fly")
                .build()

            val wifiNetworkSuggestion1 = WifiNetworkSuggestion.Builder()
                .setPriority(Int.MAX_VALUE - 1)
                .setSsid("TK WiFi")
                .build()

            manager.removeNetworkSuggestions(
                listOf(
                    wifiNetworkSuggestion,
                    wifiNetworkSuggestion1
                )
            )
        }
        (context as? BaseActivity)?.onHideLoading()
    }

    /**
     * Shared reset run after a dialog button. It sets the barcode, flight and login page values to
     * null, clears the dialog-open flag and hides the loading indicator.
     */
    private fun onClick(context: Context, model: ACWifiViewModel) {
        model.setOpenBarcodePage(null)
        model.setOpenFlightPage(null)
        model.setOpenLoginPage(null)
        model.setIsWifiDialogOpened(false)
        (context as? BaseActivity)?.onHideLoading()
    }

    /**
     * The loading indicator is hidden right after the dialog is requested, not when it is
     * dismissed. onPositiveClick is optional, and with null the button only runs the base listener
     * behaviour.
     */
    private fun messageDialog(context: Context, msg: String, onPositiveClick: (() -> Unit)? = null): Boolean {
        val handler = Handler(Looper.getMainLooper())
        return handler.post {
            DialogUtils.showMessageDialog(
                context,
                msg,
                object : DGBase.OnDialogListener() {
                    // The base implementation runs before the optional callback on every positive
                    // click.
                    override fun onPositiveClicked() {
                        super.onPositiveClicked()
                        if (onPositiveClick != null) {
                            onPositiveClick()
                        }
                    }
                }
            )
            (context as? BaseActivity)?.onHideLoading()
        }
    }

    /**
     * onPositiveClick is typed () -> Any, so any value the callback returns is ignored.
     */
    private fun dialogWithSingleButton(
        context: Context,
        title: String,
        msg: String,
        positiveButton: String,
        onPositiveClick: (() -> Any)? = null
    ): Boolean {
        val handler = Handler(Looper.getMainLooper())
        return handler.post {
            DialogUtils.showMessageDialogWithOKButton(
                context,
                title,
                msg,
                positiveButton,
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        super.onPositiveClicked()
                        if (onPositiveClick != null) {
                            onPositiveClick()
                        }
                    }
                }
            )
            (context as? BaseActivity)?.onHideLoading()
        }
    }

    /**
     * Both callbacks are optional; a null one leaves that button with only the base listener
     * behaviour. The Boolean is Handler.post's result, so it is true once the runnable is queued,
     * whatever the user later clicks.
     */
    private fun dialogWithButtons(
        context: Context,
        title: String,
        msg: String,
        positiveButton: String,
        negativeButton: String,
        onPositiveClick: (() -> Unit)? = null,
        onNegativeClick: (() -> Unit)? = null
    ): Boolean {
        val handler = Handler(Looper.getMainLooper())
        return handler.post {
            DialogUtils.showMessageDialogWithButtons(
                context,
                title,
                msg,
                positiveButton,
                negativeButton,
                object : DGBase.OnDialogListener() {

                    // Overrides the negative click so the caller's callback runs after the base
                    // implementation.
                    override fun onNegativeClicked() {
                        super.onNegativeClicked()
                        if (onNegativeClick != null) {
                            onNegativeClick()
                        }
                    }

                    override fun onPositiveClicked() {
                        super.onPositiveClicked()
                        if (onPositiveClick != null) {
                            onPositiveClick()
                        }
                    }
                }
            )
            (context as? BaseActivity)?.onHideLoading()
        }
    }
}
