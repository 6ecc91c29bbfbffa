package com.weltatix.mobile.ui.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.requests.BaseRequest
import com.weltatix.mobile.network.responses.GetCheckinInfoResponse
import com.weltatix.mobile.network.responses.GetMemberFlightResponse
import com.weltatix.mobile.network.responses.GetOnboardingTemplatesResponse
import com.weltatix.mobile.ui.booking.ACBooking
import com.weltatix.mobile.ui.booking.util.model.PreviousSearchItem
import com.weltatix.mobile.ui.checkin.ACCheckin
import com.weltatix.mobile.ui.flightstatus.ACFlightStatus
import com.weltatix.mobile.ui.login.ACLogin
import com.weltatix.mobile.ui.main.util.model.HomeType
import com.weltatix.mobile.ui.miles.view.FRAdvanziaCardPopUpDialog
import com.weltatix.mobile.ui.miles.view.FRAmericanCardPopUpDialog
import com.weltatix.mobile.ui.onboarding.ACOnboarding
import com.weltatix.mobile.ui.reissue.ACReissue
import com.weltatix.mobile.ui.splash.event.LocationPermissionsResult
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.LocationManager
import com.weltatix.mobile.util.PermissionHelper
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.WidgetUtils
import com.weltatix.mobile.util.extensions.orFalse
import com.weltatix.mobile.util.extensions.orZero
import com.weltatix.mobile.util.logger.L
import com.weltatix.mobile.widget.AutofitTextView

// This excerpt holds the home-screen data restoration, the widget and location handling,
// the GPS settings prompt, and the companion factory methods of the main activity.
// Members used here, declared elsewhere in the class:
// val viewModel: MainActivityViewModel
// private fun getCheckinInfoRequest()
// private fun checkSetting()
class MainActivity : BaseActivity(), View.OnClickListener {

    override fun getContentLayoutId(): Int {
        return R.layout.ac_main
    }

    companion object {

        private const val BUNDLE_TAG_STORYLY_URL = "BUNDLE_TAG_STORYLY_URL"
        private const val BUNDLE_TAG_IS_LOGGED_IN_KEY = "bundleTagIsLoggedIn"
        private const val BUNDLE_TAG_CRASH_KEY = "BUNDLE_TAG_CRASH_KEY"

        /**
         * The extra keys are private, so these factories are the only way to set them from
         * outside. The crash intent puts its flag directly, without a bundle.
         */
        @JvmStatic
        fun newIntent(context: Context, isLoggedIn: Boolean): Intent {
            val intent = Intent(context, MainActivity::class.java)
            val bundle = Bundle().apply {
                putBoolean(BUNDLE_TAG_IS_LOGGED_IN_KEY, isLoggedIn)
            }
            intent.putExtras(bundle)
            return intent
        }

        @JvmStatic
        fun newCrashIntent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(BUNDLE_TAG_CRASH_KEY, true)
            return intent
        }

        @JvmStatic
        fun newStorylyIntent(context: Context, storlylURL: String): Intent {
            val intent = Intent(context, MainActivity::class.java)
            val bundle = Bundle().apply {
                putString(BUNDLE_TAG_STORYLY_URL, storlylURL)
            }
            intent.putExtras(bundle)
            return intent
        }
    }

    private fun restoreHomeData() {
        val clNotLogin = findViewById<ConstraintLayout>(R.id.acMain_clNotLogin)
        val clLogin = findViewById<ConstraintLayout>(R.id.acMain_clLogin)
        val tvTitle = findViewById<AutofitTextView>(R.id.acMain_tvTitle)
        val tvContent = findViewById<AutofitTextView>(R.id.acMain_tvContent)

        // With no action type, both layouts keep the visibility from the layout file and no text
        // is set.
        if (viewModel.getActionType() == null) return

        if (viewModel.getActionType() == HomeType.SIGN_UP) {
            clNotLogin.visibility = View.VISIBLE
            clLogin.visibility = View.GONE
        } else {
            clNotLogin.visibility = View.GONE
            clLogin.visibility = View.VISIBLE
            // The greeting falls back to "Hello" only when loginInfo, identityInfo or name is
            // null. If those exist but givenName is null or empty, the title is left unchanged.
            if (THYApp.getInstance().loginInfo != null && THYApp.getInstance().loginInfo.identityInfo != null && THYApp.getInstance().loginInfo.name != null) {
                if (THYApp.getInstance().loginInfo.name.givenName != null && THYApp.getInstance().loginInfo.name.givenName.isNotEmpty()) {
                    tvTitle.text = getStrings(
                        R.string.HelloNameAnd,
                        THYApp.getInstance().loginInfo.name.givenName
                    )
                }
            } else {
                tvTitle.text = getStrings(R.string.Hello)
            }

            // Each flag is marked as shown before its dialog is added, so a popup appears once.
            // Both popups can be added in the same pass.
            if (viewModel.usccPopupShow().orFalse) {
                viewModel.setUsccPopUpIsShown()
                showFragment(FRAmericanCardPopUpDialog.newInstance())
            }
            if (viewModel.advanziaPopupShow().orFalse) {
                viewModel.setAdvanziaPopUpIsShown()
                showFragment(FRAdvanziaCardPopUpDialog.newInstance())
            }
            when (viewModel.getActionType()) {
                HomeType.RESERVATION -> {
                    if (viewModel.getActionInfo() != null) {
                        tvContent.text = Strings.getString(
                            R.string.PayFlyHome,
                            viewModel.getActionInfo()!!.departureCityName + "-" + viewModel.getActionInfo()!!.arrivalCityName,
                            viewModel.getActionInfo()!!.reservationDay
                        )
                    }
                }

                HomeType.BUP -> {
                    if (viewModel.getActionInfo() != null) {
                        tvContent.text = Strings.getString(
                            R.string.BusinessUpgradeHome,
                            viewModel.getActionInfo()!!.departureCityName + "-" + viewModel.getActionInfo()!!.arrivalCityName
                        )
                    }
                }

                HomeType.CHECK_AVAILABLE, HomeType.CREATE_BOARDING_PASS, HomeType.SHOW_BOARDING_PASS -> {
                    if (viewModel.getActionInfo() != null) {
                        val flight =
                            viewModel.getActionInfo()!!.departureCityName + "-" + viewModel.getActionInfo()!!.arrivalCityName
                        // This re-reads the action type. The outer branch already limits it to
                        // these three values, so a null content only leaves the text unchanged.
                        val content = when (viewModel.getActionType()) {
                            HomeType.CHECK_AVAILABLE -> R.string.CheckInHome
                            HomeType.CREATE_BOARDING_PASS -> R.string.CreateBoardingPassHome
                            HomeType.SHOW_BOARDING_PASS -> R.string.ShowBoardingPassHome
                            else -> null
                        }
                        content?.let {
                            tvContent.text = Strings.getString(
                                it,
                                flight,
                                viewModel.getActionInfo()!!.reservationDay
                            )
                        }
                    }
                }

                HomeType.EXPLORE -> {
                    tvContent.text = Strings.getString(
                        R.string.WhereYouWantToExplore,
                        THYApp.getInstance().loginInfo.name.fullName
                    )
                }

                HomeType.IRR_WKSC -> {
                    if (viewModel.getActionInfo() != null) {
                        tvContent.text = Strings.getString(R.string.IRRWkscFlightHome)
                    }
                }

                HomeType.BAGGAGE_TRACKING -> {
                    viewModel.getActionInfo()?.let {
                        if (it.baggageTrackingApplicable) {
                            tvContent.text = Strings.getString(R.string.BaggageTrackingHome)
                        } else if (it.checkinCompletedWithNoBaggage) {
                            tvContent.text = Strings.getString(R.string.CheckinCompletedHome)
                        }
                    }
                }

                HomeType.PREVIOUS_SEARCH -> {
                    // Gson returns null for a null input, so the item and both ports are checked
                    // before the city names are used.
                    val item = THYApp.getInstance().gson.fromJson(
                        Preferences.getString(Preferences.Keys.PREVIOUS_SEARCH),
                        PreviousSearchItem::class.java
                    )
                    if (item != null && item.departurePort != null && item.arrivalPort != null) {
                        tvContent.text = getStrings(
                            R.string.PreviousSearch,
                            item.departurePort.cityName + " - " + item.arrivalPort.cityName
                        )
                    }
                }

                else -> {}
            }
        }
    }

    @Subscribe
    fun onResponse(response: GetMemberFlightResponse) {
        // Flights are saved first because getClosestFlight reads the saved data. With a closest
        // flight, the widget is refreshed later from the check-in info response. Otherwise it is
        // refreshed here with null.
        WidgetUtils.saveMyFlightsForWidget(
            this,
            null,
            response.resultInfo.bookingOriginDestinationOptionList
        )
        if (WidgetUtils.getClosestFlight(this) != null) {
            getCheckinInfoRequest()
        } else {
            WidgetUtils.updateWidgets(this, null)
        }
    }

    @Subscribe
    fun onResponse(response: GetCheckinInfoResponse) {
        WidgetUtils.updateClosestFlight(this, response.resultInfo)
    }

    @Subscribe
    fun onGetOnboardingTemplatesResponse(response: GetOnboardingTemplatesResponse?) {
        viewModel.setGetOnboardingTemplatesResponse(response)

        // The templates response may arrive before the splash has finished. In that case
        // onboarding is not shown from this handler.
        if (viewModel.isFinishedSplash()) {
            showOnboarding()
        }
    }

    private fun showOnboarding() {
        val resultInfo = viewModel.getGetOnboardingTemplatesResponse()?.resultInfo
        // Templates are appended to the current page list only when the LiveData holds a value. A
        // second call appends the same templates again.
        resultInfo?.onboardingTemplateList?.let { onboardingTemplates ->
            viewModel.getOnboardingPageList().value?.let { currentList ->
                currentList.addAll(onboardingTemplates)
            }
        }

        if (resultInfo?.getOnboardingTemplateList() != null && resultInfo.getOnboardingTemplateList().isNotEmpty()) {
            startActivity(ACOnboarding.newClearBackStackIntent(this, resultInfo))
        } else {
            // On Android 13 and later, the first open while offline and without notification
            // permission still goes to onboarding, even with no templates and possibly a null
            // resultInfo. All other cases go to checkSetting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && viewModel.isFirstOpenAppForOnboarding() && !DeviceUtil.isNetworkConnected(
                    applicationContext
                ) && !PermissionHelper.checkSelfPermission(
                    this@MainActivity,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                startActivity(ACOnboarding.newClearBackStackIntent(this, resultInfo))
            } else {
                checkSetting()
            }
        }

        // The first-open flag is cleared on every path, so the offline fallback above can only
        // fire on the first call.
        viewModel.setIsFirstOpenAppForOnboarding(false)
    }

    private fun isNetworkConnected(): Boolean {
        return DeviceUtil.isNetworkConnected(this)
    }

    private fun clearIntentData() {
        intent.data = null
    }

    private fun checkFromWidget(intent: Intent) {
        // Intents without an action, and actions not listed below, are ignored.
        if (intent.action == null) {
            return
        }

        when (intent.action) {
            "ACTION_TRACKED_FLIGHT" -> {
                startActivity(
                    ACFlightStatus::class.java,
                )
            }

            "ACTION_WIDGET_CHECKIN", "ACTION_WIDGET_REISSUE" -> {
                // Check-in and reissue both need a saved closest flight. If there is none, the
                // widget tap opens nothing.
                val flight = WidgetUtils.getClosestFlight(this)
                if (flight != null) {
                    val pnr = flight.pnr
                    val surname = flight.surname
                    if (intent.action == "ACTION_WIDGET_CHECKIN") {
                        startActivity(ACCheckin.newIntent(this, pnr, surname))
                    } else {
                        startActivity(
                            ACReissue.newIntentForManageBookingWidget(
                                this, pnr, surname
                            )
                        )
                    }
                }
            }

            "ACTION_TRACKED_DETAIL" -> {
                startActivity(ACFlightStatus.newIntentForFlightStatusWidget(this))
            }

            "ACTION_WIDGET_ADD_PNR" -> {
                startActivity(ACReissue.newIntentPnrForm(this))
            }

            "ACTION_WIDGET_SEARCH_FLIGHT" -> {
                startActivity(ACBooking.newClearBackStackIntent(this))
            }

            "ACTION_WIDGET_LOGIN" -> {
                startActivity(Intent(this, ACLogin::class.java))
            }
        }
    }

    @Subscribe
    fun onLocationResult(result: LocationPermissionsResult) {
        // A null splash counts as not visible. While the splash is showing, it handles the result,
        // so the location is not requested twice.
        viewModel.getSplash()?.isVisible.orFalse.let {
            if (it) {
                viewModel.getSplash()?.onLocationResult(result)
            } else {
                handleLocationPermission(result)
            }
        }
    }

    private fun handleLocationPermission(result: LocationPermissionsResult) {
        // A partial grant is treated like a denial, and nothing happens.
        if (!result.isGrantedAll) {
            return
        }

        if (DeviceUtil.isLocationEnabled(this)) {
            // A new LocationManager is built for each result. Passing it the permission result is
            // what starts the search.
            LocationManager(this, object : LocationManager.OnLocationListener {
                override fun onLocationEnabled() {
                    L.d("onLocationEnabled")
                }

                override fun onLocationDisable() {
                    L.d("onLocationDisable")
                }

                override fun onLocationSearching() {
                    L.d("onLocationSearching")
                }

                override fun onLocationFounded(location: Location?) {
                    // A null location is stored as 0.0 for both lat and lng, and that pair is
                    // still sent in the location request.
                    THYApp.getInstance().lat = location?.latitude.orZero
                    THYApp.getInstance().lng = location?.longitude.orZero
                    enqueue(
                        Utils.getGetLocationRequest(
                            false,
                            true,
                            false,
                            THYApp.getInstance().lat,
                            THYApp.getInstance().lng
                        )
                    )
                }

                override fun onLocationPermissionDisabled() {
                    L.d("onLocationPermissionDisabled")
                }
            }).onRequestPermissionsResult(
                result.requestCode,
                result.permissions,
                result.grantResults,
                result.isGrantedAll
            )
        } else {
            askOpenGpsSettings()
        }
    }

    fun askOpenGpsSettings(negativeClicked: (() -> Unit)? = null) {
        // The flag is set before the dialog is shown and is never cleared here. The GPS prompt
        // therefore appears at most once while the view model keeps the flag.
        if (!viewModel.isOpenSettingsForLocation()) {
            viewModel.setOpenSettingsForLocation(true)

            DialogUtils.showMessageDialogWithResourceActivity(this,
                getStrings(R.string.Warning),
                getStrings(R.string.OpenGpsSettingsText),
                getStrings(R.string.Ok),
                getStrings(R.string.Cancel),
                object : DGBase.OnDialogListener {
                    override fun onPositiveClickedWithActivity(activity: Activity) {
                        // The click can arrive after the activity has started finishing, and
                        // starting an activity from a finishing or destroyed one is avoided.
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            // Result code 1002 identifies the return from the location settings
                            // screen.
                            activity.startActivityForResult(
                                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1002
                            )
                        }
                    }

                    override fun onNegativeClicked() {
                        // The caller's negative action runs only while the splash is visible.
                        // Otherwise, cancelling just closes the dialog.
                        viewModel.getSplash()?.isVisible.orFalse.let {
                            if (it) {
                                negativeClicked?.invoke()
                            }
                        }
                    }
                })
        }
    }

    private fun makeForceUpdateControlRequest(applicationVersionCode: String) {
        enqueue(viewModel.getForceUpdateRequest(applicationVersionCode))
    }

    private fun makeVersionControlRequest(applicationVersionCode: String) {
        enqueue(viewModel.getVersionControlRequest(applicationVersionCode))
    }

    private fun sendDataVersionControlRequest(dataVersion: String) {
        enqueue(viewModel.getDataVersionControlRequest(dataVersion))
    }

    /**
     * Every request from this class goes through here. When the app reports no network, the
     * request is dropped without any callback or retry, so location, version and data-version
     * checks are simply skipped while offline.
     */
    override fun enqueue(request: BaseRequest?) {
        if (THYApp.getInstance().isNetworkAvailable) {
            super.enqueue(request)
        }
    }

}
