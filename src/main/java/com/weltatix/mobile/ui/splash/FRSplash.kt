/*
 * Runs the start-up splash as a full-screen dialog: it may fetch a Play Integrity token, clears
 * the stored currency, then either continues at once or waits for a device location before sending
 * the client SDK and get-location requests and posting SplashFinished on the bus. Location fixes
 * come in through the LocationManager listener callbacks and are stored on the THYApp singleton,
 * whose lat/lng the splash flow reads. Flags held in the view model (request started, location
 * request started, splash finish called) keep the requests and the finish event from repeating.
 * Permission results arrive through an Otto subscriber that either forwards them to the
 * LocationManager or ends the splash without coordinates.
 */
package com.weltatix.mobile.ui.splash

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.SettingsInfoData
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrSplashBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.ui.booking.viewmodel.FRSplashViewModel
import com.weltatix.mobile.ui.main.MainActivity
import com.weltatix.mobile.ui.splash.event.LocationPermissionsResult
import com.weltatix.mobile.ui.splash.event.SplashFinished
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.GoogleServiceCheckUtil
import com.weltatix.mobile.util.LocationManager
import com.weltatix.mobile.util.PackageManagerUtil
import com.weltatix.mobile.util.PermissionsUtil
import com.weltatix.mobile.util.PlayIntegrity
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.logger.L
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FRSplash : BindableBaseDialogFragment<FrSplashBinding>(),
    LocationManager.OnLocationListener {
    /**
     * Holds the one-shot flags that the request, location and finish paths all check and set.
     */
    private val viewModel: FRSplashViewModel by viewModels()

    private var locationManager: LocationManager? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLocationManager()
    }

    private fun setupLocationManager() {
        // This fragment is the listener, and its lifecycle is forwarded to the manager in onStart
        // through onStop.
        locationManager = LocationManager(context, this)
    }

    override fun onDialogViewCreated() {
        // Reset on every new dialog view, so a recreated view can send its requests again.
        viewModel.setIsRequestStarted(false)
        viewModel.setIsGetLocationRequestStarted(false)

        if (GoogleServiceCheckUtil.isGoogleServiceAvailable(requireContext())) {
            // The token is fetched asynchronously, so the splash flow below does not wait for it;
            // on success it is sent to the server, and the empty failure listener means a failed
            // fetch is ignored.
            if (PlayIntegrity.checkRequestNeed(baseActivity) && DeviceUtil.isNetworkServiceAvailable(
                    context
                )
            ) {
                val integrityTokenResponse =
                    PlayIntegrity.getToken(requireContext(), baseActivity)
                integrityTokenResponse?.addOnSuccessListener {
                    getPlayIntegrityTokenRequest(it.token())
                }

                integrityTokenResponse?.addOnFailureListener {
                }
            }
        }

        // The currency setting is reset to an empty key/value pair before the splash continues.
        SettingsInfoData.getInstance().currencyItem = THYKeyValue("", "")

        handleSplashProcess()
    }

    // Waits for a location only when one may still arrive; otherwise continues right away.
    private fun handleSplashProcess() = viewLifecycleOwner.lifecycleScope.launch {
        // A coordinate of 0.0 or below counts as missing. For example, lat 0.0 on first open waits
        // 5000 ms and then proceeds, while lat 41.0 and lng 28.9 go straight to serviceProcess.
        if ((THYApp.getInstance().lat <= 0.0 || THYApp.getInstance().lng <= 0.0) && !viewModel.deviceControl()) {
            if (isFirstOpen() || isLocationEnabled()) {
                delay(SPLASH_DELAY)
                serviceProcess()
            } else {
                serviceProcess()
            }
        } else {
            serviceProcess()
        }
    }

    /**
     * Runs on Main because it reads fragment state and posts to the bus. It does nothing if the
     * fragment is detached, the finish event was already posted, or the init request has started.
     * finishSplash(false) skips the network check, so the finish event is posted here.
     */
    private suspend fun serviceProcess() = withContext(Dispatchers.Main) {
        if (isAdded && !viewModel.isSplashFinishCalled && !viewModel.isRequestStarted) {
            checkNetworkConnectivity(THYApp.getInstance().lat, THYApp.getInstance().lng)
            finishSplash(false)
        }
        viewModel
    }

    /**
     * Defaults to true when the key is absent; the init and get-location requests set it to false.
     */
    private fun isFirstOpen(): Boolean {
        return Preferences.getBoolean(Preferences.Keys.APP_FIRST_OPEN, true)
    }

    private fun isLocationEnabled(): Boolean {
        return PermissionsUtil.isLocationPermissionGranted(context)
                && DeviceUtil.isLocationEnabled(context)
    }

    override fun onLocationDisable() {
        L.d("onLocationDisable")
    }

    override fun onLocationEnabled() {
        L.d("onLocationEnabled")

    }

    override fun onLocationFounded(location: Location?) {
        // A null location is stored as 0.0, which handleSplashProcess treats as no location.
        THYApp.getInstance().lat = location?.latitude.getOrZero()
        THYApp.getInstance().lng = location?.longitude.getOrZero()
    }

    override fun onLocationPermissionDisabled() {
        L.d("onLocationPermissionDisabled")
    }

    override fun onLocationSearching() {
        L.d("onLocationSearching")
    }

    /**
     * The lock and the isRequestStarted flag let the init request be enqueued only once until the
     * flags are reset, but the web view check runs on every call made with a network.
     */
    @Synchronized
    fun sendInitRequest(activity: BaseActivity) {
        if (DeviceUtil.isNetworkServiceAvailable(activity)) {
            checkCommonPayApplicable(activity)
            if (!viewModel.isRequestStarted) {
                viewModel.setIsRequestStarted(true)

                activity.enqueue(viewModel.getInitRequest(false, true, false))

                Preferences.setBoolean(Preferences.Keys.APP_FIRST_OPEN, false)
            }
        }
    }

    private fun getClientSdkRequest() {
        enqueue(Utils.getClientSdkRequest())
    }

    @Synchronized
    private fun sendGetLocationRequest(lat: Double?, lng: Double?) {
        if (!viewModel.isGetLocationRequestStarted) {
            viewModel.setIsGetLocationRequestStarted(true)

            THYApp.getInstance().lat = lat.getOrZero()
            THYApp.getInstance().lng = lng.getOrZero()

            enqueue(viewModel.getGetLocationRequest(lat, lng))

            Preferences.setBoolean(Preferences.Keys.APP_FIRST_OPEN, false)
        }
    }

    /**
     * Returns early only to wait for the init request: it has not started, the fragment is added,
     * checkNetwork is true and a network exists. For example, finishSplash() with a network and no
     * init request returns, while finishSplash(false), or the same call with no network, posts
     * SplashFinished once.
     */
    fun finishSplash(checkNetwork: Boolean = true) {
        if (!viewModel.isRequestStarted && isAdded && checkNetwork && DeviceUtil.isNetworkServiceAvailable(
                requireContext()
            )
        ) {
            return
        }

        if (!viewModel.isSplashFinishCalled) {
            BusProvider.post(SplashFinished())
            viewModel.setIsSplashFinishCalled(true)
        }
    }

    private fun getPlayIntegrityTokenRequest(token: String) {
        enqueue(viewModel.getPlayIntegrityTokenRequest(token))
    }

    private fun checkCommonPayApplicable(activity: BaseActivity) {
        // A temporary WebView is created only to read its user agent and is destroyed afterwards.
        // A Chrome version such as 99.0 turns common pay off; a version of 100.0 or more, or none
        // found, leaves the flag unchanged.
        if (PackageManagerUtil.isWebViewAvailable(activity) && PackageManagerUtil.checkWebViewIsInstalledToDevice(
                activity
            )
        ) {
            val webview = WebView(activity)
            webview.settings.userAgentString?.let { ua ->
                val chromeVersion = viewModel.extractChromeVersion(ua)

                if (chromeVersion != null && chromeVersion < 100.0)
                    viewModel.setIsCommonPayApplicable(false)
            }
            webview.destroy()
        }
    }

    override fun onStart() {
        super.onStart()
        locationManager?.onStart()
    }

    override fun onResume() {
        super.onResume()
        locationManager?.onResume()
    }

    override fun onPause() {
        // Pause and stop are forwarded before super, while start and resume are forwarded after
        // it.
        locationManager?.onPause()
        super.onPause()
    }

    override fun onStop() {
        locationManager?.onStop()
        super.onStop()
    }

    private fun askOpenGpsSettings() {
        if (isAdded) {
            DialogUtils.showMessageDialogWithResourceActivity(getActivity(),
                getStrings(R.string.Warning),
                getStrings(R.string.OpenGpsSettingsText),
                getStrings(R.string.Ok),
                getStrings(R.string.Cancel),
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClickedWithActivity(activity: Activity) {
                        // Settings are opened only while the activity is still alive; Cancel sends
                        // the requests without coordinates and goes through the network-checked
                        // finish.
                        if (!activity.isFinishing && !activity.isDestroyed)
                            activity.startActivity(
                                Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS
                                )
                            )
                    }

                    override fun onNegativeClicked() {
                        checkNetworkConnectivity(null, null)
                        finishSplash()
                    }
                })
        }
    }

    @Subscribe
    fun onLocationResult(result: LocationPermissionsResult) {
        // When all permissions are granted and location services are on, the result goes to the
        // LocationManager and the fix arrives through onLocationFounded. With services off, only a
        // MainActivity host can show the prompt, and its callback proceeds without coordinates. If
        // permission is denied, the splash proceeds without coordinates at once.
        if (result.isGrantedAll) {
            if (DeviceUtil.isLocationEnabled(context)) {
                locationManager?.onRequestPermissionsResult(
                    result.requestCode,
                    result.permissions,
                    result.grantResults,
                    result.isGrantedAll
                )
            } else {
                val mainActivity = baseActivity as? MainActivity
                mainActivity?.askOpenGpsSettings {
                    checkNetworkConnectivity(null, null)
                    finishSplash()
                }
            }
        } else {
            checkNetworkConnectivity(null, null)
            finishSplash()
        }
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.fr_splash
    }

    private fun checkNetworkConnectivity(lat: Double?, lng: Double?) {
        // Without a network neither request is sent, and a later finishSplash() then posts the
        // finish event directly.
        if (DeviceUtil.isNetworkServiceAvailable(context)) {
            getClientSdkRequest()
            sendGetLocationRequest(lat, lng)
        }
    }

    override fun getDialogStyle(): Int {
        return R.style.FullScreenTheme
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_splash
    }

    companion object {
        /**
         * Wait time in milliseconds for a location fix before the splash continues.
         */
        private const val SPLASH_DELAY = 5000L

        @JvmStatic
        fun newInstance(): FRSplash {
            // The arguments bundle is empty; the fragment takes no parameters.
            val args = Bundle()
            val fragment = FRSplash()
            fragment.arguments = args
            return fragment
        }
    }
}
