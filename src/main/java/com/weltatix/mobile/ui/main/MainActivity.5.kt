package com.weltatix.mobile.ui.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import com.akamai.botman.CYFMonitor
import com.fentavio.storyly.Story
import com.fentavio.storyly.StoryComponent
import com.fentavio.storyly.StoryGroup
import com.fentavio.storyly.StorylyDataSource
import com.fentavio.storyly.StorylyInit
import com.fentavio.storyly.StorylyListener
import com.fentavio.storyly.StorylyView
import com.fentavio.storyly.analytics.StorylyEvent
import com.fentavio.storyly.config.StorylyConfig
import com.fentavio.storyly.config.StorylyShareConfig
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.pay.PayApiAvailabilityStatus
import com.google.android.gms.pay.PayClient
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.requests.GetAkamaiListRequest
import com.weltatix.mobile.network.requests.GetOnboardingPageListRequest
import com.weltatix.mobile.network.responses.MemberStoryOffersResponse
import com.weltatix.mobile.ui.main.util.model.HomeType
import com.weltatix.mobile.ui.notification.ACNotification
import com.weltatix.mobile.ui.splash.event.LocationPermissionsResult
import com.weltatix.mobile.ui.splash.event.LocationResult
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PermissionHelper
import com.weltatix.mobile.util.PermissionsUtil
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.extensions.asDrawable
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.widget.TTextView
import java.util.Locale

class MainActivity:BaseActivity(),View.OnClickListener
{

    private lateinit var walletClient: PayClient
    lateinit var viewModel:MainActivityViewModel
    private lateinit var tvNotificationBadge: TTextView
    private var storylyView:StorylyView? = null


    private fun subscribeObservers(): MainActivityViewModel {
        // The emitted value must be non-null, since `!!` throws on null. Losing the network also
        // hides the loading indicator so it is not left spinning.
        viewModel.getNetworkState().observe(this) { isAvailable ->
            THYApp.getInstance().setNetworkAvailable(isAvailable!!)
            if (!isAvailable) {
                onHideLoading()
            }
        }
        return viewModel
    }
    private fun fetchCanUseGoogleWalletApi() {
       // Any failure of the availability check is stored as Google Wallet being inactive, the same
       // as a non-AVAILABLE status.
       walletClient.getPayApiAvailabilityStatus(2)
           .addOnSuccessListener { status ->
                THYApp.getInstance().setGoogleWalletActive(status == PayApiAvailabilityStatus.AVAILABLE)
            }
            .addOnFailureListener {
                THYApp.getInstance().setGoogleWalletActive(false)
            }
    }
    private fun sendAkamaiEndpointListRequest() {
        enqueue(GetAkamaiListRequest())
    }
    private fun setupViewModelData() {
        // When the key has never been written, the app counts as opened for the first time.
        viewModel.setIsFirstOpenAppForOnboarding(Preferences.getBoolean(Preferences.Keys.APP_FIRST_OPEN, true))

    }
    private fun adjustStartData() {
        restoreHomeData()
        setPromotions()
        setBoardingPass()
    }
    private fun initAnalyticsTools() {
        FacebookSdk.fullyInitialize()
        AppEventsLogger.activateApp(application)
        viewModel.getCrashlytics()
    }

    private fun initAkamaiSdk() {
        CYFMonitor.initializeSDK(application, "https://mobile-api.example")
    }

    private fun getOnboardingPageList() {
        val onBoardingPageLastSeenList = Preferences.getStringList(Preferences.Keys.ONBOARDING_SHOW_KEYS)
        enqueue(GetOnboardingPageListRequest(onBoardingPageLastSeenList))
    }

    // Logged-in members fetch story offers first, and onResponse then fills in user data and
    // labels. Guests go straight to storylyInit. If Storyly is active but there is no network, the
    // UI only changes when getStorylyActive() is false.
    private fun checkStorylyInit()
    {
        if (viewModel.isStorylyActive())
        {
            if(viewModel.isStorylyActive() && isNetworkConnected())
            {
                if(viewModel.getLoginInfo())
                {
                    getMemberStoryOffersRequest()
                }
                else
                {
                    storylyInit()
                }
            }

            else if(!viewModel.getStorylyActive())
            {
                setUIWithoutStoryly()
            }
        }
        else
        {
            setUIWithoutStoryly()
        }
    }


    // Delivered over the Otto bus. A null response or null resultInfo still yields the locale
    // label and the logged-in marker.
    @Subscribe
    fun onResponse(memberStoryOffersResponse: MemberStoryOffersResponse?) {
        val labels: MutableSet<String> = HashSet<String>()
        val userData: MutableMap<String, String> = LinkedHashMap()
        val locale: String = THYApp.getInstance().getLanguageItem().languageCode
        labels.add(locale)
        // The SIGN_UP action type gets the not-logged-in marker, and every other action type gets
        // the logged-in one.
        if (viewModel.getActionType() != HomeType.SIGN_UP) {
            if (memberStoryOffersResponse?.resultInfo != null) {

                if (memberStoryOffersResponse.resultInfo.userPropertyList != null && memberStoryOffersResponse.resultInfo.userPropertyList!!.isNotEmpty()) {
                    for (userProperty in memberStoryOffersResponse.resultInfo.userPropertyList!!) {
                        // Keys and values are trimmed, and a null key or value throws. A repeated
                        // key overwrites the earlier value.
                        userData[userProperty.key!!.trim()] = userProperty.value!!.trim()
                    }
                }

                if (!CollectionUtil.isNullOrEmpty(memberStoryOffersResponse.resultInfo.labelList)) {
                    for (label in memberStoryOffersResponse.resultInfo.labelList!!) {
                        labels.add(label.lowercase(Locale.ENGLISH))
                    }
                    // The set keeps both the lowercased and the as-received form of each label.
                    // For example, "Gold" adds "gold" and "Gold", while "gold" adds only one
                    // entry.
                    labels.addAll(memberStoryOffersResponse.resultInfo.labelList!!)
                }
            }

            // The value is empty, so only the presence of the key carries meaning.
            userData["ms_loggedin"] = ""

        }  else {
            userData["ms_notloggedin"] = ""
        }

        // Both calls use safe calls, so nothing is applied when storylyView has not been created.
        storylyView?.storylyInit?.config?.userData = userData.toMap()
        storylyView?.storylyInit?.config?.labels = labels
        val parentLayout = findViewById<FrameLayout>(R.id.acMain_storylyViewContainer)
        getUserBackground(parentLayout)

    }



    private fun checkNotification(){
        if(viewModel.checkBuildVersion()){
            if(!PermissionHelper.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)){
                 DialogUtils.showMessageDialogWithButtons(
                    this,
                    Strings.getString(R.string.NotificationPermissionPopupTitle),
                    Strings.getString(R.string.NotificationPermissionPopupMessage),
                    Strings.getString(R.string.NotificationPermissionOkButtonTitle),
                    Strings.getString(R.string.NotificationPermissionCancelButtonTitle),
                    object : DGBase.OnDialogListener() {
                        override fun onPositiveClicked() {
                            super.onPositiveClicked()
                            // Once the stored flag is set, the app opens the notification settings
                            // screen instead of making the runtime request with code 105.
                            if (Preferences.getBoolean(Preferences.Keys.PERMISSION_NOTIFICATION_OPEN_SETTINGS, false)) {
                                startActivity(PermissionHelper.intentNotificationSetting(this@MainActivity))
                            } else {
                                ActivityCompat.requestPermissions(this@MainActivity, arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), 105)
                            }
                        }
                        override fun onNegativeClicked() {
                            super.onNegativeClicked()
                        }
                        override fun onClosedDialog() {
                            super.onClosedDialog()
                        }
                    })
          }
        }
    }

    private fun getUserBackground(view: FrameLayout) {
        // Card codes "EC" and "EP" get the black gradient. Any other code, or no login or card at
        // all, gets the red one.
        Utils.setBackgroundDrawable(view,
            when(THYApp.getInstance().getLoginInfo()?.myMiles?.cardType?.code.orEmpty()) {
                "EC", "EP" -> com.weltatix.mobile.R.drawable.main_screen_background_gradient_black.asDrawable(this)
                else -> com.weltatix.mobile.R.drawable.main_screen_background_gradient_red.asDrawable(this)
            })
    }

    // Without a Storyly token, the screen falls back to the layout without stories.
    private fun storylyInit() {
    if (THYApp.getInstance().getStorylyToken().isNotNullAndEmpty())
        {
            // The layout's StorylyView is used only as a container, and a new StorylyView is
            // created and added inside it.
            val storyContainer: ViewGroup = findViewById<StorylyView>(R.id.acMain_storylyView)
            val parentLayout = findViewById<FrameLayout>(R.id.acMain_storylyViewContainer)
            getUserBackground(parentLayout)
            // Clearing the container first keeps repeated calls from stacking several
            // StorylyViews.
            storyContainer.removeAllViews()
            storylyView = StorylyView(this)

            storyContainer.addView(storylyView)
            // At init the labels hold only the locale. Member labels are added later in
            // onResponse.
            val labels: MutableSet<String> = HashSet<String>()
            viewModel.getStorlySize(
                DeviceUtil.getScreenSize(this@MainActivity),
                DeviceUtil.dp2px(this@MainActivity, 22.5f)
            )
            val locale: String = THYApp.getInstance().getLanguageItem().getLanguageCode()
            labels.add(locale)
            viewModel.getStorylyColors()
            if (storylyView != null) {


                storylyView?.setStorylyInit(
                    StorylyInit(
                        THYApp.getInstance().getStorylyToken(),
                        StorylyConfig.Builder()
                            .setShareConfig(
                                StorylyShareConfig.Builder()
                                    .setFacebookAppID(
                                        getString(R.string.facebook_app_id)
                                    )
                                    .build()
                            )
                            .setLocale(viewModel.getLocale())

                            // Set custom story group styling.
                            .setStoryGroupStyling(viewModel.getStorylyGroupStyling())

                            // Set layout direction.
                            .setLayoutDirection(viewModel.getStorylyDirection())

                            // Set custom story styling.
                            .setStoryStyling(viewModel.getStorylyStyling(storylyView?.context))

                            // Set custom story bar styling.
                            .setBarStyling(viewModel.getStorylyBarStyling())
                            .setLabels(labels)
                            .build()
                    )

            )
            }

            storylyView?.setStorylyListener(object : StorylyListener {
                override fun storylyLoaded(
                    storylyView: StorylyView,
                    storyGroupList: List<StoryGroup>,
                    dataSource: StorylyDataSource
                ) {
                    // An empty story list is handled the same way as a failed load.
                    if (storyGroupList.isEmpty()) {
                        setUIWithoutStoryly()
                    } else {
                        setUIWithStoryly()
                    }
                }

                override fun storylyLoadFailed(storylyView: StorylyView, errorMessage: String) {
                    setUIWithoutStoryly()
                }

                override fun storylyActionClicked(storylyView: StorylyView, story: Story) {
                    // The action URL may have no app that can open it, and that exception is
                    // turned into a toast instead of a crash.
                    try {
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(story.actionUrl))
                        startActivity(i)
                    } catch (e: Exception) {
                        DialogUtils.showToast(
                            this@MainActivity,
                            getStrings(R.string.error_something_wrong)
                        )
                    }
                }

                override fun storylyEvent(
                    storylyView: StorylyView,
                    event: StorylyEvent,
                    storyGroup: StoryGroup?,
                    story: Story?,
                    storyComponent: StoryComponent?
                ) {

                }

                override fun storylyStoryShown(storylyView: StorylyView) {

                }

                override fun storylyStoryShowFailed(
                    storylyView: StorylyView,
                    errorMessage: String
                ) {
                }

                override fun storylyStoryDismissed(storylyView: StorylyView) {
                }

                override fun storylyUserInteracted(
                    storylyView: StorylyView,
                    storyGroup: StoryGroup,
                    story: Story,
                    storyComponent: StoryComponent
                ) {
                }
            })
        }
        else
        {
            setUIWithoutStoryly()
        }
    }

    private fun clearIntentExtras(){
        // Replacing the extras with an empty bundle keeps the same extras from being handled again
        // later.
        intent.replaceExtras(Bundle())
    }



    override fun onDestroy() {
        // Runs before super.onDestroy() while the view model is still in use.
        viewModel.getActionTypeAndInfo()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Code 101 is forwarded on the bus as a LocationResult for the location flow to handle.
        if (requestCode == 101) {
            BusProvider.post(LocationResult(requestCode, resultCode, data))
        }
        else if (requestCode == 1001) {
            // Only a RESULT_OK from the notification screen marks everything read and clears the
            // badge.
            if(resultCode == Activity.RESULT_OK) {
                viewModel.setReadAllNotification()
                setNotificationBadge(0)
            }
        }
        else if (requestCode == 1002) {
            val splashFragment = viewModel.getSplash()

            // A missing splash fragment counts as not visible, so the permission state is
            // re-checked. It is reported under code 101 with empty permission and result arrays.
            if(!splashFragment?.isVisible.getOrFalse()) {
                handleLocationPermission(
                    LocationPermissionsResult(
                        101, arrayOf(),
                        intArrayOf(), PermissionsUtil.isLocationPermissionsCheck(this@MainActivity)
                    )
                )
            }
      }

        // This is checked separately from the chain above. Result code 2 carries an error message
        // in "extra_api_error_message".
        if (requestCode == 1000) {
            when(resultCode) {
                Activity.RESULT_OK -> {
                    Log.e("SavePassesResult", "success")
                }
                Activity.RESULT_CANCELED -> {
                    Log.e("SavePassesResult", "canceled")
                }
                2 -> {
                    if(data != null)
                        Log.e("SavePassesResult",
                            data.getStringExtra("extra_api_error_message").toString()
                        )
                }
            }
        }
    }


    private fun sendGA4EventFromWidget(intent: Intent) {
        // Missing extras count as false, so only intents flagged WIDGET send the event.
        if (intent.extras?.getBoolean("WIDGET").getOrFalse()) {
            val widgetType = intent.extras?.getString("widget_name")
            val buttonName = intent.extras?.getString("widget_button_name")
            val widgetStatus = intent.extras?.getString("widget_status")
            GA4Util.sendWidgetInboundEvent(this.baseContext, widgetType, buttonName, widgetStatus)
        }
    }
    override fun onClick(v: View?) {
        // A null view throws here.
        when (v!!.id) {
            R.id.toolbarBase_flNotification -> startActivityForResult(
                Intent(this@MainActivity.baseContext, ACNotification::class.java),
                1001
            )
        }
    }

    private fun bindNotificationLayout(){
        findInToolbar(R.id.toolbarBase_flNotification).setOnClickListener(this)
        // The cast fails if the badge view is not a TTextView.
        tvNotificationBadge = findInToolbar(R.id.toolbarBase_tvNotificationBadge) as TTextView
    }


    private fun getDeepLinkRequest(deeplink :String) {
        enqueue(Utils.sendDeepLinkRequest(deeplink))
    }

    private fun getPromotionDeeplinkRequest(deeplink :String) {
        enqueue(Utils.getPromotionDeeplinkRequest(deeplink))
    }

    private  fun getMemberStoryOffersRequest() {
     enqueue(Utils.getMemberStoryOffersRequest())
    }

    private  fun getWebUrlRequest() {
       // When offline, no request is queued and nothing is retried.
       if (isNetworkConnected())  enqueue(Utils.getWebUrlRequest())
    }


}
