package com.weltatix.mobile.ui.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import co.lanralia.feedback.managers.LanraliaSDKManager
import com.adjust.sdk.Adjust
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.lanvotro.instrument.LanvoTro
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.dialog.DGRootedDeviceWarning
import com.weltatix.mobile.network.responses.ClientSdkResponse
import com.weltatix.mobile.network.responses.DataVersionResponse
import com.weltatix.mobile.network.responses.ForceUpdateResponse
import com.weltatix.mobile.network.responses.GetAvailabilityDeepLinkResponse
import com.weltatix.mobile.network.responses.GetHomeResponse
import com.weltatix.mobile.network.responses.GetLabelsResponse
import com.weltatix.mobile.network.responses.GetPromotionCityGuideResponse
import com.weltatix.mobile.network.responses.InitResponse
import com.weltatix.mobile.network.responses.NotificationListResponse
import com.weltatix.mobile.network.responses.NotificationResponse
import com.weltatix.mobile.network.responses.VersionControlResponse
import com.weltatix.mobile.network.responses.model.THYWebInfo
import com.weltatix.mobile.ui.booking.ACBooking
import com.weltatix.mobile.ui.offers.promotion.ACPromotion
import com.weltatix.mobile.ui.onboarding.event.OnboardingFinished
import com.weltatix.mobile.ui.settings.BSPrivacy
import com.weltatix.mobile.ui.settings.util.model.WeatherTypeEvent
import com.weltatix.mobile.ui.splash.event.LocationPermissionsResult
import com.weltatix.mobile.ui.splash.event.SplashFinished
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PermissionHelper
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.SdkKeyHelper
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.UserPrivacySettings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.busevent.FRPrivacyClosed
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.localdata.LocalDataVersioningUtil
import com.weltatix.mobile.util.logger.L
import com.weltatix.mobile.widget.FragmentContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity(), View.OnClickListener {
    @Subscribe
    fun onResponse(response: GetPromotionCityGuideResponse?) {
        // While paused, the response is dropped without a toast.
        if (!isActivityPaused) {
            if (response?.resultInfo?.cityGuide != null) {
                viewModel.setDeepLinkProcess()
                val bundle = Bundle()
                bundle.putSerializable("promotion_data", response.resultInfo)
                bundle.putBoolean("from_main", true)
                startActivity(ACPromotion::class.java, bundle)
            } else {
                DialogUtils.showToast(this, getStrings(R.string.NoCityGuide))
            }
        }
    }

    @Subscribe
    fun onResponse(response: GetLabelsResponse?) {
        // A response without resultInfo is ignored.
        if (response != null && response.resultInfo != null) {
            viewModel.getLabelResponse(response)
        }
    }

    @Subscribe
    fun onResponse(response: GetHomeResponse) {
        if (response.homePageInfo != null) {
            viewModel.getHomeResponse(response)
        }
    }

    @Subscribe
    fun onResponse(response: GetAvailabilityDeepLinkResponse) {
        viewModel.getAvailabilityDeeplinkResponse(response, Intent(this, ACBooking::class.java))
    }

    @Subscribe
    fun onResponse(response: NotificationResponse?) {
        // Otto also delivers an event to handlers of its supertypes, so a NotificationListResponse
        // reaches this handler too. Excluding it here leaves list responses to the dedicated
        // handler below.
        if (response != null && response !is NotificationListResponse) {
            viewModel.getNotificationResponse(response)
        }
    }

    @Subscribe
    fun onResponse(response: NotificationListResponse?) {
        if (response?.resultInfo != null) {
            if (response.resultInfo?.notificationList != null) {
                viewModel.setNotifications(response.resultInfo.notificationList)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // This check ignores the request code. On API 29 and below, a denied storage permission
        // shows the feedback toast whichever request asked for it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q &&
            permissions.isNotEmpty() &&
            permissions.first().contains("READ_EXTERNAL_STORAGE") &&
            grantResults.firstOrNull() == PackageManager.PERMISSION_DENIED
        ) {
            DialogUtils.showToast(this, Strings.getString(R.string.FeedbackFilePermissions))
        }
        if (requestCode == PERMISSION_REQUEST_CODE_LOCATION) {
            // Any single denied entry makes the result false. Subscribers also receive the raw
            // arrays.
            var permGranted = true
            for (permission in grantResults) {
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    permGranted = false
                    break
                }
            }
            BusProvider.post(
                LocationPermissionsResult(
                    requestCode, permissions, grantResults, permGranted
                )
            )
        } else if (requestCode == PERMISSION_REQUEST_CODE_NOTIFICATION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Burada izin verilmişse false set ediyoruz
                Preferences.setBoolean(
                    Preferences.Keys.PERMISSION_NOTIFICATION_OPEN_SETTINGS, false
                )
            } else {
                // If the user denies but the rationale can still be shown, the flag keeps its
                // previous value.
                if (!PermissionHelper.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    //Burada izin verilmemiş ve bir daha da gösterilmeyecek diye işaretlemişse true set ediyoruz
                    Preferences.setBoolean(
                        Preferences.Keys.PERMISSION_NOTIFICATION_OPEN_SETTINGS, true
                    )
                }
            }
        }
    }

    @Subscribe
    fun onResponse(clientSdkResponse: ClientSdkResponse): Unit? {
        SdkKeyHelper.handleClientSdkResponse(clientSdkResponse)
        // SDK keys are stored before the init request goes out. The return value is null when no
        // splash is attached.
        return viewModel.splash?.sendInitRequest(this)
    }

    @Subscribe
    fun onResponse(response: InitResponse) {
        val splash = viewModel.splash
        splash?.finishSplash()

        // Everything in this block needs the room database. When it is null, Adjust state, Lanralia,
        // push language and the first-init requests are skipped, but the steps after the block
        // still run.
        viewModel.roomDatabase?.let {
            viewModel.getInitResponse(response, it)

            L.d("isFirstInitial : " + THYApp.getInstance().isFirstInitial())

            // The flag is set before the work so that later InitResponses skip the Adjust/Dengage
            // setup and the three version requests.
            if (!THYApp.getInstance().isFirstInitial()) {
                THYApp.getInstance().setFirstInitial(true)
                THYApp.getInstance().initAdjust()
                THYApp.getInstance().initDengage()
                makeForceUpdateControlRequest(THYApp.getInstance().versionUpdateApiKey)
                makeVersionControlRequest(THYApp.getInstance().versionUpdateApiKey)
                sendDataVersionControlRequest(THYApp.getInstance().versionUpdateApiKey)
            }

            // Adjust is switched on or off on every InitResponse, not only the first.
            if (response.isAdjustActive) {
                Adjust.enable()
            } else {
                Adjust.disable()
            }
            THYApp.getInstance().refreshPushLanguage()

            viewModel.initLanralia(LanraliaSDKManager.Builder(this))

            adjustStartData()
        }

        if (response.warningMessage.isNotNullAndEmpty()) {
            showInitWarningMessage(response)
        }

        // A missing flag counts as inactive.
        viewModel.isSecurityQuestionActivate = response.isSignUpSecurityQuestionActive.getOrFalse()

        // Shared preferences for the widget
        val sharedpref = getSharedPreferences("WIDGET_PREFS", MODE_PRIVATE)
        // apply() updates memory immediately and writes to disk in the background.
        val spEdit = sharedpref.edit()
        spEdit.putBoolean("WIDGET_ACTIVE", response.isWidgetActive)
        spEdit.apply()

        getWebUrlRequest()
        getCountryPhone()
        // Member info is fetched only for a logged-in user.
        if (viewModel.loginInfo) {
            getMemberInfo()
        }

        // When Storyly is active but the device is offline, neither storylyInit nor
        // setUIWithoutStoryly runs, and isStorylyActive stays unchanged.
        if (response.isStorylyActive) {
            if (isNetworkConnected()) {
                storylyInit()
                THYApp.getInstance().isStorylyActive = true
            }
        } else {
            setUIWithoutStoryly()
        }

        if (response.sessionReplayActive) {
            LanvoTro.initialize(
                "YOUR_QUANTUM_METRIC_SUBSCRIPTION", "YOUR_QUANTUM_METRIC_API_KEY", application
            ).start()
        }

        sendPromotionRequest()
    }

    @Subscribe
    fun onResponse(response: VersionControlResponse?) {
        checkVersionUpdate(response!!)
    }

    @Subscribe
    fun onResponse(response: DataVersionResponse) {
        // Stored versions are updated and only the data types whose versions changed are
        // refreshed.
        val refreshingTypeList =
            LocalDataVersioningUtil.updateVersionsAndGetRefreshingDataTypes(response.finalDataVersions)
        viewModel.refreshLocalData(refreshingTypeList)
    }

    @Subscribe
    fun onResponse(response: ForceUpdateResponse?) {
        if (response != null && response.isDirect) {
            val url = response.directUrl
            openWebOnForceUpdate(url)
        }
        // The splash closes only when it is visible, the update is direct, and this is not the
        // first launch. A missing APP_FIRST_OPEN key counts as the first launch.
        if (viewModel.splash?.isVisible.getOrFalse() &&
            response?.isDirect.getOrFalse() &&
            !Preferences.getBoolean(Preferences.Keys.APP_FIRST_OPEN, true)
        ) {
            viewModel.splash?.finishSplash()
        }
    }

    private fun checkSetting() {
        // Privacy and notification checks run only when onboarding pages are present.
        if (viewModel.onboardingPageList.value.isNotNullAndEmpty()) {
            checkPrivacy(OnboardingFinished())
            checkNotification()
        }
    }

    private fun checkPrivacy(onboardingFinished: OnboardingFinished?) {
        if (!UserPrivacySettings.hasAcceptedPrivacySettings()) {
            // A null event suppresses the sheet. It opens fully expanded and cannot be dragged, so
            // it can't be swiped away.
            onboardingFinished?.let {
                val privacy = BSPrivacy(
                    this, this
                )
                privacy.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED)
                privacy.getBehavior().setDraggable(false)
                privacy.show()
            }
        }
    }

    @Subscribe
    fun onOnboardingFinished(finished: OnboardingFinished?) {
        checkPrivacy(finished)
    }

    @Subscribe
    fun onSplashEnded(finished: SplashFinished?) {
        viewModel.finishedSplash = true
        // Onboarding is shown at once when offline or when the templates have already arrived.
        if (!DeviceUtil.isNetworkConnected(applicationContext) || viewModel.getOnboardingTemplatesResponse != null) {
            showOnboarding()
        }

        if (viewModel.splash != null) {
            // Launch a coroutine on the main thread
            CoroutineScope(Dispatchers.Main).launch {
                closeSplash()
            }
        }

        checkHasNotificationOrDeepLink(intent!!)

        checkIfRootedDevice()

        viewModel.tutorial?.startTutorial()

        startMainActivityJobs()
    }

    private fun savePushLocation(location: String) {
        val preferences = getSharedPreferences(
            "TK_PUSH_SHARED_PREF_KEY", MODE_PRIVATE
        )
        val editor = preferences.edit()
        editor.putString(Preferences.Keys.PUSH_COUNTRY.key, location)
        editor.apply()
    }

    private fun checkBackgroundUrlIsSameWithCurrentThenSaveCache(backgroundUrl: String) {
        // A download starts only for a non-empty URL that differs from the cached one. The old
        // image and cache are cleared first, so the default background shows until the new image
        // arrives.
        if (backgroundUrl != fileCacheManager.getValueFromCachedFile(CACHED_BACKGROUND_URL_KEY) && checkUrl(
                backgroundUrl
            )
        ) {
            setDefaultBackgroundAndClearCache()
            imageCacheManager.downloadImageAndSaveToFile(
                backgroundUrl, CACHED_BACKGROUND_IMAGE_KEY
            ) {
                // The URL and path are recorded only after the download callback, so a cached URL
                // always has a saved image behind it.
                fileCacheManager.cacheKeyValuePairsToFile(
                    mapOf(
                        CACHED_BACKGROUND_URL_KEY to backgroundUrl, CACHED_BACKGROUND_ABSOLUTE_PATH_KEY to imageCacheManager.getSavedImageFile?.absolutePath.toString()
                    )
                )
                initBackgroundFromCache(imageCacheManager.getSavedImageFile?.absolutePath)
            }
        }
    }

    /**
     * An empty URL also resets the background and cache as a side effect before returning false.
     */
    private fun checkUrl(url: String): Boolean {
        var havePermission = true
        if (url.length <= 0) {
            setDefaultBackgroundAndClearCache()
            havePermission = false
        }
        return havePermission
    }

    private fun setDefaultBackgroundAndClearCache() {
        setDefaultBackground()
        imageCacheManager.deleteImageFromCache(CACHED_BACKGROUND_IMAGE_KEY)
        fileCacheManager.deleteFileFromCache()
    }

    private fun initBackgroundFromCache(cacheAbsolutePath: String?) {
        if (cacheAbsolutePath.isNotNullAndEmpty()) {
            val drawable =
                BitmapFactory.decodeFile(cacheAbsolutePath)
            vpPager.background = BitmapDrawable(vpPager.resources, drawable)
        } else {
            setDefaultBackground()
        }
    }

    private fun getBackgroundUrlFromApi(mobileWebUrl: ArrayList<THYWebInfo>): String {
        // The first entry whose name contains "mobileHomepageUrl" wins. With no match the result
        // is an empty string, which checkUrl turns into a reset to the default background.
        return mobileWebUrl.firstOrNull { it.name.contains("mobileHomepageUrl") }?.url ?: ""
    }

    private fun initBackground() {
        val cachedAbsolutePath =
            fileCacheManager.getValueFromCachedFile(CACHED_BACKGROUND_ABSOLUTE_PATH_KEY)
        val cachedUrl = fileCacheManager.getValueFromCachedFile(CACHED_BACKGROUND_URL_KEY)
        // The cached image is used only when both path and URL were stored.
        if (cachedAbsolutePath.isNotNullAndEmpty() && cachedUrl.isNotNullAndEmpty()) {
            initBackgroundFromCache(cachedAbsolutePath)
        } else {
            setDefaultBackground()
        }
    }

    private fun setDefaultBackground() {
        Utils.setBackgroundDrawable(
            vpPager, ContextCompat.getDrawable(this, R.drawable.splash_screen_keep_flying_the_best)
        )
    }

    private fun closeSplash() {
        findViewById<FragmentContainer>(R.id.acMain_fc).visibility = View.GONE
        // dismissAllowingStateLoss avoids an exception if the activity state has already been
        // saved.
        viewModel.splash!!.dismissAllowingStateLoss()
    }

    @Subscribe
    fun closedFRPrivacy(event: FRPrivacyClosed?) {
        viewModel.countryIsSupportArabic(THYApp.getInstance().getArabicLanguagePopupInfo())
    }

    private fun checkIfRootedDevice() {
        if (CommonUtils.isRooted() && !UserPrivacySettings.hasAcceptedRootedDeviceWarningPermanently()) {
            DGRootedDeviceWarning(this).show()
        }
    }

    @Subscribe
    fun onWeatherTypeEvent(event: WeatherTypeEvent?) {
        val vpPager = findViewById<ViewPager>(R.id.acMain_vpPager)
        if (vpPager != null && viewModel.adapter != null) {
            // A limit equal to the page count keeps every page alive. For example, 5 pages gives a
            // limit of 5, so no page is recreated while swiping.
            vpPager.setOffscreenPageLimit(viewModel.adapter!!.getCount())
            vpPager.setAdapter(viewModel.adapter)
        }
    }

    companion object {
        /**
         * These values must match the codes passed when the permissions were requested, or
         * onRequestPermissionsResult ignores the result.
         */
        private const val PERMISSION_REQUEST_CODE_LOCATION = 101
        private const val PERMISSION_REQUEST_CODE_NOTIFICATION = 105

        private const val CACHED_BACKGROUND_URL_KEY = "cachedBackgroundUrl"
        private const val CACHED_BACKGROUND_ABSOLUTE_PATH_KEY = "cachedBackgroundAbsolutePath"
        private const val CACHED_BACKGROUND_IMAGE_KEY = "cached_background_image"
    }
}
