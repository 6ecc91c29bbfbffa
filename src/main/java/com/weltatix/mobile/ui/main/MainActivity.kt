/*
 * Runs the home screen. On start it either restores a saved home card and re-sends the init
 * request, or shows a splash fragment while the startup requests run. Most later work starts when
 * a network response or bus event reaches one of the @Subscribe handlers. Those handlers pass the
 * data to MainActivityViewModel, and the LiveData observers registered in setObservers then open
 * screens, show dialogs and refresh views. The home card, promotion pager, story strip and
 * background image are rebuilt from THYApp, Preferences and file caches as responses arrive.
 * Requests go through the enqueue override, which drops them while THYApp reports no network.
 */
package com.weltatix.mobile.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import co.lanralia.feedback.managers.LanraliaSDKManager
import com.adjust.sdk.Adjust
import com.akamai.botman.CYFMonitor
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.fentavio.storyly.PlayMode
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
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayApiAvailabilityStatus
import com.google.android.gms.pay.PayClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanvotro.instrument.LanvoTro
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.OffersAndDestinationsPagerAdapter
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.TimeoutManager
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.AcMainBinding
import com.weltatix.mobile.db.THYRoomDatabase
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGDenNotification
import com.weltatix.mobile.dialog.DGNotification
import com.weltatix.mobile.dialog.DGRootedDeviceWarning
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.BaseRequest
import com.weltatix.mobile.network.requests.FeedbackRequest
import com.weltatix.mobile.network.requests.GetAkamaiListRequest
import com.weltatix.mobile.network.requests.GetCheckinInfoRequest
import com.weltatix.mobile.network.requests.GetOnboardingPageListRequest
import com.weltatix.mobile.network.requests.model.AirPassengerModel
import com.weltatix.mobile.network.responses.ClientSdkResponse
import com.weltatix.mobile.network.responses.DataVersionResponse
import com.weltatix.mobile.network.responses.ForceUpdateResponse
import com.weltatix.mobile.network.responses.GetAkamaiListResponse
import com.weltatix.mobile.network.responses.GetAllAirportResponse
import com.weltatix.mobile.network.responses.GetAvailabilityDeepLinkResponse
import com.weltatix.mobile.network.responses.GetCheckinInfoResponse
import com.weltatix.mobile.network.responses.GetHomeResponse
import com.weltatix.mobile.network.responses.GetLabelsResponse
import com.weltatix.mobile.network.responses.GetLocationResponse
import com.weltatix.mobile.network.responses.GetMemberFlightResponse
import com.weltatix.mobile.network.responses.GetMemberInfoResponse
import com.weltatix.mobile.network.responses.GetOnboardingTemplatesResponse
import com.weltatix.mobile.network.responses.GetPromotionCityGuideResponse
import com.weltatix.mobile.network.responses.GetPromotionResponse
import com.weltatix.mobile.network.responses.GetWebUrlResponse
import com.weltatix.mobile.network.responses.InitResponse
import com.weltatix.mobile.network.responses.MemberStoryOffersResponse
import com.weltatix.mobile.network.responses.NotificationListResponse
import com.weltatix.mobile.network.responses.NotificationResponse
import com.weltatix.mobile.network.responses.VersionControlResponse
import com.weltatix.mobile.network.responses.model.THYBoardingFlight
import com.weltatix.mobile.network.responses.model.THYHomeInfo
import com.weltatix.mobile.network.responses.model.THYWebInfo
import com.weltatix.mobile.ui.booking.ACBooking
import com.weltatix.mobile.ui.booking.util.model.PreviousSearchItem
import com.weltatix.mobile.ui.checkin.ACCheckin
import com.weltatix.mobile.ui.common.util.enums.PushNotificationActionType
import com.weltatix.mobile.ui.flightstatus.ACFlightStatus
import com.weltatix.mobile.ui.help.ACHelp
import com.weltatix.mobile.ui.kyc.view.ACKyc
import com.weltatix.mobile.ui.login.ACLogin
import com.weltatix.mobile.ui.main.util.model.HomeType
import com.weltatix.mobile.ui.main.util.model.IVLogoCoordinates
import com.weltatix.mobile.ui.main.util.model.PrevSearchChanged
import com.weltatix.mobile.ui.miles.view.FRAdvanziaCardPopUpDialog
import com.weltatix.mobile.ui.miles.view.FRAmericanCardPopUpDialog
import com.weltatix.mobile.ui.notification.ACNotification
import com.weltatix.mobile.ui.offers.ACOffersAndDestinations
import com.weltatix.mobile.ui.offers.promotion.ACPromotion
import com.weltatix.mobile.ui.onboarding.ACOnboarding
import com.weltatix.mobile.ui.onboarding.event.OnboardingFinished
import com.weltatix.mobile.ui.reissue.ACReissue
import com.weltatix.mobile.ui.reissue.util.enums.FlowType
import com.weltatix.mobile.ui.settings.BSPrivacy
import com.weltatix.mobile.ui.settings.util.model.PromotionEvent
import com.weltatix.mobile.ui.settings.util.model.WeatherTypeEvent
import com.weltatix.mobile.ui.splash.FRSplash
import com.weltatix.mobile.ui.splash.event.LocationPermissionsResult
import com.weltatix.mobile.ui.splash.event.LocationResult
import com.weltatix.mobile.ui.splash.event.SplashFinished
import com.weltatix.mobile.ui.terminalmaps.ACTerminalList
import com.weltatix.mobile.ui.voucher.ACVoucherUpgrade
import com.weltatix.mobile.ui.wifi.view.ACWifi
import com.weltatix.mobile.util.AgencySavedItem
import com.weltatix.mobile.util.BoardingPassUtil
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DeepLinkUtil
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.LocationManager
import com.weltatix.mobile.util.NetworkUtils
import com.weltatix.mobile.util.PermissionHelper
import com.weltatix.mobile.util.PermissionsUtil
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.RatingUtil
import com.weltatix.mobile.util.ReissueRequestUtil
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.SdkKeyHelper
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.UserPrivacySettings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.WidgetUtils
import com.weltatix.mobile.util.analytics.GTMUtil
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.analytics.ga4.model.LoginEventCategory
import com.weltatix.mobile.util.busevent.BoardingPassPrintedEvent
import com.weltatix.mobile.util.busevent.EventHomeRequest
import com.weltatix.mobile.util.busevent.FRPrivacyClosed
import com.weltatix.mobile.util.busevent.LoginEvent
import com.weltatix.mobile.util.busevent.RatingPopupEvent
import com.weltatix.mobile.util.caching.FileCacheManager
import com.weltatix.mobile.util.caching.ImageCacheManager
import com.weltatix.mobile.util.checkin.GoogleWalletUtil
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.CabinType
import com.weltatix.mobile.util.enums.VersionStatus
import com.weltatix.mobile.util.extensions.asDrawable
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.localdata.LocalDataVersioningUtil
import com.weltatix.mobile.util.logger.L
import com.weltatix.mobile.util.notification.NotificationUtil
import com.weltatix.mobile.util.toolarge.LocalPersistence
import com.weltatix.mobile.util.toolarge.LocalPersistenceObject
import com.weltatix.mobile.widget.AutofitTextView
import com.weltatix.mobile.widget.CrossfadePageTransformer
import com.weltatix.mobile.widget.FragmentContainer
import com.weltatix.mobile.widget.TButton
import com.weltatix.mobile.widget.TTextView
import com.weltatix.mobile.widget.indicator.CirclePageIndicator
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity(), View.OnClickListener {
    /**
     * Bound in onCreate to the view that BaseActivity inflated from getContentLayoutId. vpPager
     * reads it lazily, so nothing may touch vpPager before the bind call in onCreate.
     */
    lateinit var binding: AcMainBinding
    /**
     * Assigned in both branches of onCreate. fetchCanUseGoogleWalletApi and saveGoogleWalletPass
     * read it, so they must not run before onCreate has reached one of those assignments.
     */
    private lateinit var walletClient: PayClient

    /**
     * Resolved on first use from binding. initBackground, initBackgroundFromCache and
     * setDefaultBackground draw the home background image on this pager.
     */
    private val vpPager: ViewPager by lazy { binding.acMainVpPager }
    /**
     * Created in onCreate through MainActivityViewModelFactory. Almost every handler below reads
     * or writes its state, so it must exist before setObservers or any bus event is handled.
     */
    lateinit var viewModel: MainActivityViewModel

    // Layout Controls
    var coordinates: IVLogoCoordinates? = null

    /**
     * Null until storylyInit creates a StorylyView and adds it to the acMain_storylyView
     * container. The story observer and the member story offers handler use ?. on it, so their
     * calls do nothing while it is still null.
     */
    private var storylyView: StorylyView? = null
    /**
     * Looked up from the toolbar in bindNotificationLayout. setNotificationBadge skips all work
     * while it is null.
     */
    private var tvNotificationBadge: TTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BaseActivity has inflated R.layout.ac_main into its content stub; bind that view.
        binding = AcMainBinding.bind(findViewById(R.id.acMain_root))

        // A non-null pageData means this start carries page state. Its timeout counters are reset
        // and TimeoutManager is stopped before anything else runs.
        if (pageData != null) {
            resetTimeOutCountForAvailability()
        }

        viewModel = ViewModelProvider(
            this,
            MainActivityViewModelFactory()
        )[MainActivityViewModel::class.java]

        // Paints the cached background, or the default one, straight away so that the pager is not
        // blank while the startup requests are in flight.
        initBackground()
        subscribeObservers()
        setupViewModelData()
        // The Akamai list and onboarding requests are only sent when online. When offline,
        // onSplashEnded shows onboarding without waiting for templates, and setAkamaiList can
        // still load the list stored from an earlier run.
        if (isNetworkConnected()) {
            sendAkamaiEndpointListRequest()
            getOnboardingPageList()
        }
        setObservers()

        setOnClickListeners()

        // Starts the Facebook SDK, activates app events and asks the view model for crash
        // reporting, whichever branch below is taken.
        initAnalyticsTools()
        initAkamaiSdk()
        // The room database must be handed over before an InitResponse arrives, because that
        // handler does most of its work inside viewModel.roomDatabase?.let.
        viewModel.initializeRoomDatabase(THYRoomDatabase.getTHYDatabase(this))
        bindNotificationLayout()

        val persistence = LocalPersistence.getInstance(baseContext)
        val bundle = persistence.get(savedInstanceState)
        // The restore path needs all three: a bundle that LocalPersistence kept for this saved
        // state, an intent without a true BUNDLE_TAG_CRASH_KEY extra (newCrashIntent sets one),
        // and THYApp.isInitialStateValue already true. The normal branch below is the code here
        // that sets that flag.
        if (bundle != null && intent.extras?.getBoolean("BUNDLE_TAG_CRASH_KEY", false).getOrFalse().not() && THYApp.getInstance().isInitialStateValue) {
            // Restore the saved home action and re-run the init request
            viewModel.setActionType(HomeType.parse(bundle.getInt("tagActionType", 0)))
            // From API 33 the typed getSerializable overload is used. Older versions fall back to
            // the untyped call and a safe cast, so a stored value of the wrong type becomes null.
            viewModel.setActionInfo(if (Build.VERSION.SDK_INT >= 33) bundle.getSerializable("tagActionInfo", THYHomeInfo::class.java) else bundle.getSerializable("tagActionInfo") as? THYHomeInfo)
            viewModel.logSavedInstanceValue()
            getInitRequest()
            // The Google Wallet client is set up here as well, since returning skips everything
            // below.
            walletClient = Pay.getClient(this)
            return
        } else {
            // This is a normal start. From here on, a later recreation that brings saved state can
            // take the restore path above.
            THYApp.getInstance().isInitialStateValue = true
            L.i("${MainActivity::class.java.simpleName} ACTIVITY STARTED NORMALLY")
            viewModel.getHeaderToken()

            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

            // After a language change the init request is sent at once and no splash is shown.
            // Otherwise the splash fragment appears and the current connectivity is pushed into
            // the view model's network state, which subscribeObservers mirrors into THYApp.
            if (viewModel.isLanguageChanged(intent)) getInitRequest() else {
                showSplash()
                viewModel.isNetworkAvailable(NetworkUtils.isConnectedToInternet(this))
            }
            viewModel.setDefaultActionType()
            viewModel.getActionTypeAndInfo()
            Utils.setBackgroundDrawable(findViewById(R.id.acMain_fc), null)
            // A guest with a saved closest widget flight gets its check-in info here. For a
            // logged-in user the same request follows the member flight response instead.
            if (WidgetUtils.getClosestFlight(this) != null && !viewModel.loginInfo) {
                getCheckinInfoRequest()
            }
        }
        // The wallet client is created first, and only then is its availability query made. The
        // result of that query sets THYApp's Google Wallet flag.
        walletClient = Pay.getClient(this)
        fetchCanUseGoogleWalletApi()
    }

    /**
     * Routes an incoming deep link to the matching screen or view model state.
     */
    private fun checkFromDeepLink(intent: Intent?) {
        // The checks run from top to bottom. The story, biometric and flight-status checks fall
        // through to the later ones; every other match either returns or is last in the else-if
        // chain. Screens open through setActivityToBeOpened, whose observer starts them.
        // clearIntentData removes the URI so that a later onResume cannot route the same link
        // again.
        if (intent?.data == null){
            return
        }
        if (DeepLinkUtil.isStorylyDeepLink(intent.data)) {
            viewModel.setStory(
                intent.data?.toString()?.split("[?]".toRegex())?.dropLastWhile { it.isEmpty() }
                    ?.toTypedArray()?.get(1))
        }
        if (DeepLinkUtil.isStarBiometricDeepLink(intent.data)) {
            // When star biometrics is off, the view model flag makes its observer show an
            // information dialog. When it is on, login opens with star_biometrics set, and
            // needs_login is true only while THYApp holds no loginInfo.
            if (!THYApp.getInstance().starAllianceBiometricsActive) {
                viewModel.setShowBiometricsDialog(true)
            } else {
                GA4Util.setLoginEventCategory(LoginEventCategory.STAR_BIOMETRIC)
                viewModel.setDeepLinkProcess()
                val bundle = Bundle().apply {
                    putBoolean("star_biometrics", true)
                    putBoolean(
                        "needs_login",
                        THYApp.getInstance().loginInfo == null
                    )
                }
                val intent = Intent(this, ACLogin::class.java).putExtras(bundle)
                viewModel.setActivityToBeOpened(intent)
            }
        }
        // Splitting on '?' gives a single item when the URL has no query, and the PNR form opens.
        // For example, ".../mytrips" gives one item, while ".../mytrips?x=1" gives two and the
        // whole URL is passed to the deep-link intent.
        if (DeepLinkUtil.isMyTripsDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            val listItems = intent.data?.toString()?.split("[?]".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.toList()
            if (listItems.orEmpty().size == 1 || listItems?.size == 0) {
                viewModel.setActivityToBeOpened(ACReissue.newIntentPnrForm(this))
            } else {
                viewModel.setActivityToBeOpened(ACReissue.newIntentForDeepLink(this, intent.data.toString()))
            }
            clearIntentData()
            return
        }
        // Same shape as the my-trips branch. A link with a query goes to the BUP reissue intent
        // instead.
        if (DeepLinkUtil.isBUPDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            val listItems = intent.data?.toString()?.split("[?]".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.toList()
            if (listItems.orEmpty().size == 1 || listItems?.size == 0) {
                viewModel.setActivityToBeOpened(ACReissue.newIntentPnrForm(this))
            } else {
                viewModel.setActivityToBeOpened(ACReissue.newIntentForBUPDeepLink(this, intent.data.toString()))
            }
            clearIntentData()
            return
        }
        // This is the only branch that starts its screen directly rather than through
        // setActivityToBeOpened. ACWifi gets the deep_link_url flag.
        if (DeepLinkUtil.isWifiScheme(intent.data)) {
            viewModel.setDeepLinkProcess()
            val bundle = Bundle().apply {
                putBoolean("deep_link_url", true)
            }
            startActivity(ACWifi::class.java, bundle)
            clearIntentData()
            return
        }

        // Check basic flight status deep links
        if (DeepLinkUtil.isFlightStatusDeepLink(intent.data)) {
            // Flight number and date are cleared first, so a link without segments leaves them
            // null. This block does not return, so control reaches the isFlightStatusDeepLink
            // branch of the chain below, which opens ACFlightStatus with the full URL and these
            // values.
            viewModel.setDeepLinkProcess()
            viewModel.setFlightStatusFlightNo(null)
            viewModel.setFlightStatusDepartureDate(null)

            if (intent.data?.toString()?.contains("flight-status/") == true) {
                if (intent.data?.toString()?.split("flight-status/")
                        ?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.size!! > 1
                ) {
                    // For ".../flight-status/AB12/150124" the parameters are "AB12/150124". The
                    // flight number becomes "AB12", and "150124" is passed to
                    // DateUtil.insertString with "20" and position 6 minus 3, which is 3.
                    viewModel.setParametersEn(intent.data?.toString()
                        ?.split("flight-status/")?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.get(1))
                    viewModel.getParametersEn()?.split("/")?.dropLastWhile { it.isEmpty() }
                        ?.toTypedArray()?.let { array ->
                            viewModel.setFlightStatusFlightNo(array[0].orEmpty())
                            // A missing second segment gives an empty date. The English path
                            // reshapes the date through insertString, whereas the "ucus-durumu/"
                            // branch below stores its second segment unchanged.
                            viewModel.setFlightStatusDepartureDate(array.getOrNull(1)?.let { DateUtil.insertString(it, "20", it.length-3) }.orEmpty())
                        }
                }
            } else if (intent.data?.toString()?.split("ucus-durumu/")?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.size!! > 1) {
                viewModel.setParametersTr(intent.data?.toString()?.split("ucus-durumu/")?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.get(1))
                viewModel.getParametersTr()?.split("/")?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.let { array ->
                    viewModel.setFlightStatusFlightNo(array[0].orEmpty())
                    viewModel.setFlightStatusDepartureDate(array.getOrNull(1).orEmpty())
                }
            }
        }

        // Check manage booking deep link with PNR and surname parameters
        if (DeepLinkUtil.isManageBookingDeepLinkWithParams(intent.data)) {
            // PNR and surname are cleared first, then read from the two segments after the path
            // marker. For example, ".../manage-booking/ABC123/DOE" yields "ABC123" and "DOE". Only
            // when both are non-empty does the manage-booking intent get them; otherwise the PNR
            // form opens.
            viewModel.setDeepLinkProcess()
            viewModel.setPnr(null)
            viewModel.setSurname(null)

            if (intent.data?.toString()?.contains("manage-booking/") == true) {
                if (intent.data?.toString()?.split("manage-booking/")
                        ?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.size!! > 1
                ) {
                    viewModel.setParametersEn(intent.data?.toString()
                        ?.split("manage-booking/")?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.get(1))
                    viewModel.getParametersEn()?.split("/")?.dropLastWhile { it.isEmpty() }
                        ?.toTypedArray()?.let { array ->
                            viewModel.setPnr(array[0].orEmpty())
                            viewModel.setSurname(array.getOrNull(1).orEmpty())
                        }
                }
            } else if (intent.data?.toString()?.split("rezervasyonu-yonet/")
                    ?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.size!! > 1
            ) {
                viewModel.setParametersTr(
                    intent.data?.toString()?.split("rezervasyonu-yonet/")
                        ?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.get(1))
                viewModel.getParametersTr()?.split("/")?.dropLastWhile { it.isEmpty() }
                    ?.toTypedArray()?.let { array ->
                        viewModel.setPnr(array[0].orEmpty())
                        viewModel.setSurname(array.getOrNull(1).orEmpty())
                    }
            }

            if (viewModel.getPnr()?.isNotNullAndEmpty() == true && viewModel.getSurname()
                    ?.isNotNullAndEmpty() == true) {
                viewModel.setActivityToBeOpened(
                    ACReissue.newIntentForNewManageBookingDeepLink(this,
                        viewModel.getPnr(),
                        viewModel.getSurname()))
            } else {
                viewModel.setActivityToBeOpened(ACReissue.newIntentPnrForm(this))
            }

            // Open flight status instead when a flight number and departure date are known
            if (viewModel.getFlightStatusFlightNo().isNotNullAndEmpty() && viewModel.getFlightStatusDepartureDate()
                    .isNotNullAndEmpty()) {
                val intent = ACFlightStatus.newIntentForFlightStatusDeepLink(this, null,
                    viewModel.getFlightStatusFlightNo(),
                    viewModel.getFlightStatusDepartureDate())
                viewModel.setActivityToBeOpened(intent)
            }

            clearIntentData()
            return
        }

        if (DeepLinkUtil.isDiscoverDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            viewModel.setActivityToBeOpened(ACOffersAndDestinations.newIntentForDiscoverDeepLink(this,
                intent.data.toString()))
            clearIntentData()
            return
        } else if (DeepLinkUtil.isBookAFlightDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            viewModel.setActivityToBeOpened(ACBooking.newIntentForBookAFlightDeepLink(this,
                intent.data.toString()))
            clearIntentData()
            return
        } else if (DeepLinkUtil.isAvailabilityDeepLink(intent.data)) {
            // The intent data is kept here. The deepLinkRequest observer enqueues the request, and
            // the GetAvailabilityDeepLinkResponse handler later gives the view model an ACBooking
            // intent to fill.
            viewModel.setDeepLinkProcess()
            viewModel.setDeepLinkRequest(intent.data.toString())
            return
        } else if (DeepLinkUtil.isFlightStatusDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            val intent = ACFlightStatus.newIntentForFlightStatusDeepLink(this,
                intent.data.toString(),
                viewModel.getFlightStatusFlightNo(),
                viewModel.getFlightStatusDepartureDate())
            viewModel.setActivityToBeOpened(intent)
            clearIntentData()
            return
        } else if (DeepLinkUtil.isManageBookingDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            viewModel.setActivityToBeOpened(ACReissue.newIntentForManageBookingDeepLink(this,
                intent.data.toString()))
            clearIntentData()
            return
        } else if (DeepLinkUtil.isCheckInDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            viewModel.setActivityToBeOpened(ACCheckin.newIntentForCheckinDeepLink(this, intent.data.toString()))
            clearIntentData()
            return
        } else if (DeepLinkUtil.isSeatDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            viewModel.setActivityToBeOpened(ACReissue.newIntentForSeatDeepLink(this, intent.data.toString()))
            clearIntentData()
            return
        } else if (DeepLinkUtil.isBaggageDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            viewModel.setActivityToBeOpened(ACReissue.newIntentForBaggageDeepLink(this,
                intent.data.toString()))
            clearIntentData()
            return
        } else if (DeepLinkUtil.isHelpDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            val intent = ACHelp.newIntentForHelpDeepLink(this, intent.data.toString())
            viewModel.setActivityToBeOpened(intent)
            clearIntentData()
            return
        } else if (DeepLinkUtil.isMapDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            val intent = ACTerminalList.newIntentForMapDeepLink(this, intent.data.toString())
            viewModel.setActivityToBeOpened(intent)
            clearIntentData()
            return
        } else if (DeepLinkUtil.isPromotionDeepLink(intent.data)) {
            // Unlike its neighbours this branch does not mark a deep-link process. The
            // promotionDeepLinkRequest observer sends the request.
            viewModel.setPromotionDeepLinkRequest(intent.data.toString())
            clearIntentData()
            return
        } else if (DeepLinkUtil.isOpenAppWithCampaignTracking((intent.data))) {
            // Only campaign tracking is sent. No screen opens and the intent data is kept.
            GTMUtil.sendCampaignTracking(this, intent.data)
        } else if (DeepLinkUtil.isVoucherDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            viewModel.setActivityToBeOpened(Intent(this, ACVoucherUpgrade::class.java))
            clearIntentData()
        } else if (DeepLinkUtil.isBiometricPassDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            viewModel.setActivityToBeOpened(ACKyc.newIntentForBioPassDeepLink(this,
                intent.data.toString()))
            clearIntentData()
        }
    }

    /**
     * Created on first use. It downloads the home background image to a file and deletes it again.
     */
    private val imageCacheManager: ImageCacheManager by lazy { ImageCacheManager(this) }

    /**
     * Created on first use. It keeps the cached background URL and image path as key/value pairs
     * in this file; initBackground reads them and checkBackgroundUrlIsSameWithCurrentThenSaveCache
     * writes them.
     */
    private val fileCacheManager: FileCacheManager by lazy {
        FileCacheManager(this, "cached_background_url.txt")
    }

    /**
     * The GetPromotionResponse handler compares this value with the response's module type.
     */
    override fun getModuleType(): ModuleType = ModuleType.HOME

    /**
     * getStatusBarColor is called here as a side effect, so the status bar gets the same color the
     * toolbar is given.
     */
    override fun getToolbarProperties(): ToolbarProperties {
            val toolbarProperties = super.getToolbarProperties()
            toolbarProperties.color = toolbarBackGround
            getStatusBarColor()
            toolbarProperties.toolbarLayoutId = R.layout.toolbar_main
            toolbarProperties.actionType = ToolbarProperties.ActionType.NONE

            toolbarProperties.iconType = ToolbarProperties.IconType.MENU

            toolbarProperties.setShowWithAnimation(false)

            return toolbarProperties
        }

    private val toolbarBackGround: ToolbarProperties.ToolbarColor
        get() {
            // Card codes "EC" and "EP" give a pure black bar. Any other code, or no login, gives
            // the red bar. getUserBackground picks its gradient with the same two codes.
            val code = THYApp.getInstance().loginInfo?.myMiles?.cardType?.code.orEmpty()
            return if (code == "EC" || code == "EP") {
                ToolbarProperties.ToolbarColor.PURE_BLACK
            } else {
                ToolbarProperties.ToolbarColor.TOOLBAR_RED
            }
        }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // A story URL extra ends the method early. That skips notification, deep-link and widget
        // handling as well as the logout check below.
        intent.extras?.let { extras ->
            extras.getString("BUNDLE_TAG_STORYLY_URL")?.let { storyUrl ->
                // The story id is the part after the '?' of the Storyly URL
                viewModel.setStory(
                    storyUrl.split(Regex("[?]")).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                )
                return
            }
        }

        // Marked before routing, so the view model knows the intent came from onNewIntent rather
        // than from a cold start.
        viewModel.onNewIntent = true
        checkHasNotificationOrDeepLink(intent)

        if (isUserLoggedOut(intent)) {
            viewModel.getUserLoggedOut()
        }
    }

    private fun checkHasNotificationOrDeepLink(intent: Intent) {
        // Both notification kinds are parsed from the extras before the URI is looked at. Deep
        // link, widget analytics and widget action then run in that order, and any of them may
        // start a screen.
        viewModel.checkHasNotification(NotificationUtil.parseClickedNotification(intent.extras))
        viewModel.checkHasDenNotification(
            NotificationUtil.parseClickedDenNotification(
                this,
                intent.extras
            )
        )
        checkFromDeepLink(intent)
        sendGA4EventFromWidget(intent)
        checkFromWidget(intent)
    }

    override fun onResume() {
        super.onResume()
        viewModel.apply {
            // Per-resume view model state is reset and conversation and campaign ids are fetched
            // again before any request below is built.
            clearProcess()
            getConversationId()
            getCampaignId()
        }
        sendGTMEvent("Home")
        if (!THYApp.getInstance().installationId.isNullOrBlank()) {
            getNotificationListRequest()
        }
        // While the splash exists, routing waits for onSplashEnded. That way a link arriving on
        // cold start is handled only after startup finishes.
        if (viewModel.splash == null) {
            checkHasNotificationOrDeepLink(intent)
        }
        if (viewModel.loginInfo) {
            getMemberFlightRequest()
        }
        getWebUrlRequest()
        // After a language change the home card type is dropped, so restoreHomeData at the end
        // returns early until new home data sets a type.
        if (viewModel.isLanguageChanged(intent)) {
            viewModel.actionType = null
        }

        if (WidgetUtils.getClosestFlight(this) != null && viewModel.loginInfo.not()) {
            getCheckinInfoRequest()
        }
        // Writing the current value back into the mutable LiveData fires the initResponse observer
        // again, which reruns checkStorylyInit on every resume once an init response is known.
        if (viewModel.initResponse.value != null) {
            viewModel._initResponse.value = viewModel.initResponse.value
        }

        restoreHomeData()
    }

    private fun setObservers() {
        viewModel.story.observe(this) { storyValue ->
            val id = storyValue!!.split("[&]".toRegex()).dropLastWhile { it.isEmpty() }[0].substring(2)
            val locale = storyValue.split("[&]".toRegex()).dropLastWhile { it.isEmpty() }[1].substring(2)
            val type = if (storyValue.split("[&]".toRegex()).size > 3) {
                storyValue.split("[&]".toRegex()).dropLastWhile { it.isEmpty() }[3].substring(5)
            } else {
                ""
            }

            // "s" opens one story, "sg" opens a story group, and any other type, including the
            // empty string, uses the default play mode.
            if (type == "s") {
                storylyView?.openStory(id, locale, PlayMode.Story)
            } else if (type == "sg") {
                storylyView?.openStory(id, locale, PlayMode.StoryGroup)
            } else {
                storylyView?.openStory(id, locale, PlayMode.Default)
            }
        }

        viewModel.showBiometricsDialog.observe(this) { showDialog ->
            if (showDialog!!) {
                DialogUtils.showMessageDialogWithOKButton(
                    this,
                    Strings.getString(R.string.Information),
                    Strings.getString(R.string.BiometricsUnavailableError),
                    Strings.getString(R.string.Ok),
                    MainActivitySetObservers2Listener()
                )
            }
        }

        viewModel.deepLinkRequest.observe(this) {
            getDeepLinkRequest(it!!)
        }

        // The value is cleared right after startActivity, so an observer that registers again, for
        // example after recreation, does not start the same screen twice.
        viewModel.activityToBeOpened.observe(this) {
            it?.let {
                startActivity(it)
                viewModel.clearActivityToBeOpened()
            }
        }

        viewModel.promotionDeepLinkRequest.observe(this) {
            getPromotionDeeplinkRequest(it!!)
        }

        // clearIntentData follows so that the deep link that produced this bundle is not routed
        // again on resume.
        viewModel.bookingBundle.observe(this) {
            startActivity(ACBooking::class.java, it)
            clearIntentData()
        }

        viewModel.dialogToRedirect.observe(this) {
            showFragment(it)
        }

        viewModel.intentToStart.observe(this) {
            startActivity(it)
        }

        // Today's date is stored under CHANGE_LANGUAGE_TO_AR_DATE as soon as the dialog is shown,
        // before the user answers it.
        viewModel.showChangeLanguageToArDialog.observe(this) {
            DialogUtils.showMessageDialogWithButtons(
                this,
                Strings.getString(R.string.ChangeLanguageToArPopupTitle),
                Strings.getString(R.string.ChangeLanguageToArPopupText),
                Strings.getString(R.string.Yes),
                Strings.getString(R.string.No),
                MainActivitySetObservers9Listener(this)
            )

            Preferences.setString(
                Preferences.Keys.CHANGE_LANGUAGE_TO_AR_DATE,
                DateUtil.dateToString(Calendar.getInstance().time)
            )
        }

        viewModel.restoreHomeData.observe(this) {
            if (it!!) {
                restoreHomeData()
            }
        }

        viewModel.notificationCount.observe(this) {
            setNotificationBadge(it!!)
        }

        viewModel.setBoardingPass.observe(this) {
            if (it!!) {
                setBoardingPass()
            }
        }

        viewModel.sendHomeRequest.observe(this) {
            if (it!!) {
                getHomeRequest()
            }
        }

        viewModel.notificationIntent.observe(this) {
            // The negative button is hidden when param1 is null or empty. Browser and webview
            // notifications get a Continue button, and other action types get Ok.
            val dgNotification = DGNotification(this, it, false)
            dgNotification.setNegativeButtonText(Strings.getString(R.string.Cancel))
            it?.let {
                if (it.param1.isNullOrEmpty()) {
                    dgNotification.setNegativeButtonGone()
                }
                if (it.actionType == PushNotificationActionType.BROWSER
                    || it.actionType == PushNotificationActionType.WEBVIEW
                ) {
                    dgNotification.setPositiveButtonText(Strings.getString(R.string.Continue))
                } else {
                    dgNotification.setPositiveButtonText(Strings.getString(R.string.Ok))
                }
            }
            dgNotification.show()
        }
        viewModel.denNotificationIntent.observe(this) {
            DGDenNotification(this, it, false).apply {
                setNegativeButtonText(Strings.getString(R.string.Cancel))
                if (param1.isEmpty()) {
                    setNegativeButtonGone()
                }
                setUI()
                show()
            }
        }
        viewModel.clearIntent.observe(this) {
            // The extras are replaced by an empty bundle, then the flag is reset to false so that
            // the clear happens once per request.
            if (it!!) {
                clearIntentExtras()
                viewModel.setClearIntent(false)
            }
        }

        viewModel.callLabelRequest.observe(this) {
            if (it!!) {
                sendLabelRequest()
            }
        }

        viewModel.initResponse.observe(this) {
            // Each emission, including the one onResume forces, rechecks whether the story strip
            // should load.
            checkStorylyInit()
        }

        viewModel.isProcessDeepLink.observe(this, ProcessDeepLinkObserver(viewModel))

        viewModel.toolbarColor.observe(this) { color ->
            supportActionBar?.let {
                it.setBackgroundDrawable(ColorDrawable(color!!))
            }
            getStatusBarColor()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The action type and info are stored through LocalPersistence against outState before the
        // superclass saves. onCreate reads them back with persistence.get(savedInstanceState), and
        // when no int is stored getInt falls back to 0.
        LocalPersistence.getInstance(baseContext).put(
            this, outState, LocalPersistenceObject.Builder()
            .putInt("tagActionType", viewModel.actionType?.value)
            .putSerializable("tagActionInfo", viewModel.actionInfo)
            .build()
        )
        super.onSaveInstanceState(outState)
    }

    private fun getStatusBarColor() {
        val window = window
        window.statusBarColor = toolbarBackGround.backgroundColor
    }

    private fun resetTimeOutCountForAvailability() {
        // pageData must be a BasePage here; onCreate calls this only when pageData is non-null.
        val page = pageData as BasePage
        page.availabilityTimeOutCount = 0
        page.timeOutCount = 0
        TimeoutManager.getInstance().stopTimeOut()
    }

    private fun subscribeObservers(): MainActivityViewModel {
        // The network flag is mirrored into THYApp, and the enqueue override reads that flag.
        // While it is false every request from this activity is dropped and the loading indicator
        // is hidden.
        viewModel.getNetworkState().observe(this) { isAvailable ->
            THYApp.getInstance().setNetworkAvailable(isAvailable!!)
            if (!isAvailable) {
                onHideLoading()
            }
        }
        return viewModel
    }
    private fun fetchCanUseGoogleWalletApi() {
       // A success sets the wallet flag only for AVAILABLE. Any failure sets it to false.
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
        // The first-open preference defaults to true when missing. showOnboarding later sets the
        // view model copy to false.
        viewModel.setIsFirstOpenAppForOnboarding(Preferences.getBoolean(Preferences.Keys.APP_FIRST_OPEN, true))

    }
    private fun adjustStartData() {
        // Runs from the InitResponse handler once the database block has finished: home card,
        // promotion pager and boarding pass bar, in that order.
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
        // The keys of onboarding pages already seen are sent with the request, and the response is
        // delivered to onGetOnboardingTemplatesResponse.
        val onBoardingPageLastSeenList = Preferences.getStringList(Preferences.Keys.ONBOARDING_SHOW_KEYS)
        enqueue(GetOnboardingPageListRequest(onBoardingPageLastSeenList))
    }

    private fun checkStorylyInit()
    {
        // With the strip active and a network, a logged-in user first gets member story offers,
        // whose handler sets labels and user data. A guest gets storylyInit directly. Without a
        // network, the layout changes only when getStorylyActive reports false.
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


    @Subscribe
    fun onResponse(memberStoryOffersResponse: MemberStoryOffersResponse?) {
        // Labels start with the language code. For users whose home type is not SIGN_UP, each
        // label is added both lowercased and as received; the set collapses duplicates, so "Gold"
        // adds "gold" and "Gold" while "gold" adds one entry. Property keys and values are
        // trimmed.
        val labels: MutableSet<String> = HashSet<String>()
        val userData: MutableMap<String, String> = LinkedHashMap()
        val locale: String = THYApp.getInstance().getLanguageItem().languageCode
        labels.add(locale)
        if (viewModel.getActionType() != HomeType.SIGN_UP) {
            if (memberStoryOffersResponse?.resultInfo != null) {

                if (memberStoryOffersResponse.resultInfo!!.userPropertyList != null && memberStoryOffersResponse.resultInfo!!.userPropertyList!!.isNotEmpty()) {
                    for (userProperty in memberStoryOffersResponse.resultInfo!!.userPropertyList!!) {
                        userData[userProperty!!.key!!.trim()] = userProperty.value!!.trim()
                    }
                }

                if (!CollectionUtil.isNullOrEmpty(memberStoryOffersResponse.resultInfo!!.labelList)) {
                    for (label in memberStoryOffersResponse.resultInfo!!.labelList!!) {
                        labels.add(label.lowercase(Locale.ENGLISH))
                    }
                    labels.addAll(memberStoryOffersResponse.resultInfo!!.labelList!!)
                }
            }

            // The marker key has an empty value. SIGN_UP gets "ms_notloggedin" instead.
            userData["ms_loggedin"] = ""

        }  else {
            userData["ms_notloggedin"] = ""
        }

        // The config is changed only when storylyView and its init exist, because the ?. chain
        // does nothing otherwise. The container background is then refreshed for the card code.
        storylyView?.storylyInit?.config?.userData = userData.toMap()
        storylyView?.storylyInit?.config?.labels = labels
        val parentLayout = findViewById<FrameLayout>(R.id.acMain_storylyViewContainer)
        getUserBackground(parentLayout)

    }



    private fun checkNotification(){
        // The dialog appears only when the view model's build check passes and POST_NOTIFICATIONS
        // is not granted. A positive click opens system settings once the preference is set.
        // Otherwise it requests the permission with 105, and onRequestPermissionsResult updates
        // that preference.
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
        // The gradient follows the card code in the same way as toolbarBackGround: black for "EC"
        // and "EP", red for anything else.
        Utils.setBackgroundDrawable(view,
            when(THYApp.getInstance().getLoginInfo()?.myMiles?.cardType?.code.orEmpty()) {
                "EC", "EP" -> com.weltatix.mobile.R.drawable.main_screen_background_gradient_black.asDrawable(this)
                else -> com.weltatix.mobile.R.drawable.main_screen_background_gradient_red.asDrawable(this)
            })
    }

    private fun storylyInit() {
    // Without a token no view is created and the layout without the story strip is used. With a
    // token, any earlier StorylyView is removed and a new one is built, so repeated calls from
    // onResume and from the InitResponse handler replace it.
    if (THYApp.getInstance().getStorylyToken().isNotNullAndEmpty())
        {
            val storyContainer: ViewGroup = findViewById<StorylyView>(R.id.acMain_storylyView)
            val parentLayout = findViewById<FrameLayout>(R.id.acMain_storylyViewContainer)
            getUserBackground(parentLayout)
            storyContainer.removeAllViews()
            storylyView = StorylyView(this)

            storyContainer.addView(storylyView)
            val labels: MutableSet<String> = HashSet<String>()
            // The size is worked out from the screen size and 22.5 dp in pixels before the styling
            // getters below read it.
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

            // Loaded with no story groups, or a failed load, switches to the layout without the
            // strip. Only a non-empty load moves the views to the guides used with stories.
            storylyView?.setStorylyListener(object : StorylyListener {
                override fun storylyLoaded(
                    storylyView: StorylyView,
                    storyGroupList: List<StoryGroup>,
                    dataSource: StorylyDataSource
                ) {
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
                    // Any exception from parsing or starting the ACTION_VIEW intent, for example
                    // no app to open the URL, becomes a toast instead of a crash.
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
        intent.replaceExtras(Bundle())
    }



    override fun onDestroy() {
        // The view model reloads its action type and info before the superclass tears the activity
        // down.
        viewModel.getActionTypeAndInfo()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Codes map to their callers. 101 is re-posted on the bus as a LocationResult. 1001 comes
        // from the notification screen opened in onClick. 1002 comes from the location settings
        // screen opened by askOpenGpsSettings. 1000 comes from savePasses in saveGoogleWalletPass.
        if (requestCode == 101) {
            BusProvider.post(LocationResult(requestCode, resultCode, data))
        }
        else if (requestCode == 1001) {
            if(resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK marks everything read. setNotificationBadge(0) then hides the
                // badge.
                viewModel.setReadAllNotification()
                setNotificationBadge(0)
            }
        }
        else if (requestCode == 1002) {
            val splashFragment = viewModel.getSplash()

            // When the splash is not showing, a result is built with code 101, empty arrays and a
            // granted flag from PermissionsUtil. handleLocationPermission then runs as if the
            // permission dialog had answered.
            if(!splashFragment?.isVisible.getOrFalse()) {
                handleLocationPermission(
                    LocationPermissionsResult(
                        101, arrayOf(),
                        intArrayOf(), PermissionsUtil.isLocationPermissionsCheck(this@MainActivity)
                    )
                )
            }
      }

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
        // The analytics event is sent only when the WIDGET extra is true. Missing names or status
        // are passed on as null.
        if (intent.extras?.getBoolean("WIDGET").getOrFalse()) {
            val widgetType = intent.extras?.getString("widget_name")
            val buttonName = intent.extras?.getString("widget_button_name")
            val widgetStatus = intent.extras?.getString("widget_status")
            GA4Util.sendWidgetInboundEvent(this.baseContext, widgetType, buttonName, widgetStatus)
        }
    }
    override fun onClick(v: View?) {
        when (v!!.id) {
            // Opened for a result with 1001, so returning with RESULT_OK clears the badge in
            // onActivityResult.
            R.id.toolbarBase_flNotification -> startActivityForResult(
                Intent(this@MainActivity.baseContext, ACNotification::class.java),
                1001
            )
        }
    }

    private fun bindNotificationLayout(){
        // Called from onCreate. Until it runs tvNotificationBadge stays null and badge updates are
        // skipped.
        findInToolbar(R.id.toolbarBase_flNotification).setOnClickListener(this)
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

    /**
     * Also called from onResume and the InitResponse handler. The connectivity check here comes on
     * top of the enqueue network gate.
     */
    private  fun getWebUrlRequest() {
       if (isNetworkConnected())  enqueue(Utils.getWebUrlRequest())
    }

    private fun getMemberFlightRequest() {
        enqueue(Utils.getMemberFlightRequest())
    }

    private fun getMemberInfo() {
        enqueue(Utils.getMemberInfoRequest())
    }

    private fun getNotificationListRequest() {
        enqueue(Utils.getNotificationListRequest())
    }

    private fun getPromotionCityGuide(position: Int) {
       // The pager adapter passes the tapped page's position. The GetPromotionCityGuideResponse
       // handler opens ACPromotion, or shows a toast when there is no city guide.
       enqueue(Utils.getPromotionCityGuideWithPromotionRequest(viewModel.promotions, position))
    }

    private fun sendPromotionRequest() {
        enqueue(Utils.getPromotionRequest())
    }

    private fun getCountryPhone() {
        enqueue(Utils.getCountryPhoneRequest())
    }

    private fun getHomeRequest() {
        // The home request is sent only when the logged-in member has a non-empty last name.
        // Guests and users without that name send nothing.
        val myLastName = THYApp.getInstance().loginInfo?.name?.lastName
        if (myLastName.isNotNullAndEmpty()) {
            enqueue(Utils.getHomeRequest())
        }
    }

    private fun getInitRequest() {
        if (isNetworkConnected()) {
            enqueue(Utils.getInitRequest())
        }
    }

    private fun getCheckinInfoRequest() {
        // WidgetUtils may return no request, for example when there is no usable closest flight.
        // Then nothing is sent.
        val request: GetCheckinInfoRequest? = WidgetUtils.getCheckinInfoRequest(this)
        if (request != null) {
            enqueue(request)
        }
    }

    private fun handleInitResponse() {
        // Reads the cached version check result, if any. The init warning dialog calls this on any
        // button or when closed, so the version check follows the warning.
        if (THYAppData.getInstance().getServiceCache(ServiceMethod.CHECK_VERSION_UPDATE) !=
            null
        ) {
            val response: VersionControlResponse =
                THYAppData.getInstance().getServiceCache(ServiceMethod.CHECK_VERSION_UPDATE) as VersionControlResponse
            checkVersionUpdate(response)
        }
    }

    private fun checkVersionUpdate(response: VersionControlResponse) {
        // An up-to-date status does nothing. Can-update shows a dismissible dialog at most once
        // while isUpdateDialogHasShowed is set. Special and any other status show a single-button
        // dialog whose every outcome finishes the activity. The server label is used when Strings
        // resolves it, and the local text otherwise.
        if (response.updateStatus != VersionStatus.VERSION_UP_TO_DATE.status) {
            if (response.updateStatus == VersionStatus.VERSION_CAN_UPDATE.status) {
                if (viewModel.isUpdateDialogHasShowed)
                    return
                DialogUtils.showMessageDialogWithResource(
                    this,
                    getStrings(R.string.Warning),
                    Strings.getString(response.label)?.toString() ?: getStrings(R.string.CanUpdateText),
                    getStrings(R.string.Update),
                    getStrings(R.string.Continue),
                    object : DGBase.OnDialogListener() {
                        override fun onClosedDialog() {
                            viewModel.setUpdateDialogIsShowed()
                        }

                        override fun onNegativeClicked() {
                            viewModel.setUpdateDialogIsShowed()
                        }

                        override fun onPositiveClicked() {
                            // The store URL opens only when it is non-empty. The dialog is marked
                            // as shown in any case, so it does not return in this session.
                            if (response.updateUrl.isNotNullAndEmpty()) {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(response.updateUrl)
                                    )
                                )
                            }
                            viewModel.setUpdateDialogIsShowed()
                        }
                    })
            } else if (response.updateStatus ==
                VersionStatus.VERSION_SPECIAL_UPDATE.status
            ) {
                DialogUtils.showMessageDialogWithOKButton(
                    this,
                    getStrings(R.string.Warning),
                    Strings.getString(response.label)?.toString() ?: getStrings(R.string.SpecialUpdateText),
                    getStrings(R.string.Update),
                    object : DGBase.OnDialogListener() {
                        override fun onClosedDialog() {
                            finish()
                        }

                        override fun onPositiveClicked() {
                            if (response.updateUrl.isNotNullAndEmpty()) {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(response.updateUrl)
                                    )
                                )
                            }
                            finish()
                        }
                    })
            } else {
                DialogUtils.showMessageDialogWithOKButton(
                    this,
                    getStrings(R.string.Warning),
                    Strings.getString(response.label)?.toString() ?: getStrings(R.string.MustUpdateText),
                    getStrings(R.string.Update),
                    object : DGBase.OnDialogListener() {
                        override fun onClosedDialog() {
                            finish()
                        }

                        override fun onPositiveClicked() {
                            if (response.updateUrl.isNotNullAndEmpty()) {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(response.updateUrl)
                                    )
                                )
                            }
                            finish()
                        }
                    })
            }
        }
    }

    private fun openWebOnForceUpdate(element: String) {
        // Only the positive button opens the URL. Closing the dialog leaves the app running.
        DialogUtils.showMessageDialogWithOKButton(
            this,
            Strings.getString(R.string.Information),
            Strings.getString(R.string.WebRedirectText),
            Strings.getString(R.string.ContinueToWeb),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(element)))
                }
            }
        )
    }

    private fun setBoardingPass() {
        try {
            // The bar shows the count of saved passes when there are any and is hidden otherwise.
            // Exceptions while reading the passes are only logged, and the bar keeps its previous
            // state.
            val passes = BoardingPassUtil.getSavedBoardingPasses()
            val count = passes.size
            val boardingPassTextView = findViewById<TTextView>(R.id.acMain_tvBoardingPass)
            val llBoardingPass = findViewById<LinearLayout>(R.id.acMain_llBoardingPass)
            if (passes.isNotEmpty()) {
                llBoardingPass.visible()
                boardingPassTextView.text = getStrings(R.string.BoardingPassesCountAnd, count.toString())
            } else {
                llBoardingPass.gone()
            }
        } catch (e: Exception) {
            L.e(e)
        }
    }

    private fun setNotificationBadge(count: Int) {
        if (tvNotificationBadge != null) {
            // A count of 0 or below hides the badge. For example, 3 shows "3".
            if (count > 0) {
                tvNotificationBadge!!.visibility = View.VISIBLE
                tvNotificationBadge!!.text = count.toString()
            } else {
                tvNotificationBadge!!.visibility = View.GONE
            }
        }
    }

    private fun setPromotions() {
        val pager = findViewById<ViewPager>(R.id.acMain_vpPager)

        // Without a cached THYApp promotion the pager loses its adapter and falls back to the
        // cached or default background. With promotions present the pager gets a solid dark color,
        // so the cached background image is only visible while the list is empty.
        if (THYApp.getInstance().thyPromotion != null) {
            viewModel.promotions = THYApp.getInstance().thyPromotion.promotions
            if (viewModel.promotions.isNotEmpty()) {
                Utils.setBackgroundDrawable(pager, ColorDrawable(ContextCompat.getColor(this, R.color.black_soft)))
            }
            else{
                initBackground()
            }

            pager.setPageTransformer(true, CrossfadePageTransformer())

            viewModel.adapter = OffersAndDestinationsPagerAdapter(
                this,
                THYApp.getInstance().thyPromotion.promotions
            ) { position -> getPromotionCityGuide(position) }

            // The offscreen limit equals the page count, so every promotion page stays built while
            // the user swipes.
            pager.offscreenPageLimit = viewModel.adapter!!.count
            pager.adapter = viewModel.adapter

            val pagerIndicator = findViewById<CirclePageIndicator>(R.id.acMain_cpiPager)
            pagerIndicator.setViewPager(pager)
        } else {
            pager?.adapter = null
            initBackground()
        }
    }

    private fun showInitWarningMessage(response: InitResponse) {
        val msg = response.warningMessage.toString()
        DialogUtils.showMessageDialogWithButtons(
            this,
            getStrings(R.string.Warning),
            msg,
            getStrings(R.string.Ok),
            getStrings(R.string.Cancel),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    handleInitResponse()
                }

                override fun onNegativeClicked() {
                    handleInitResponse()
                }

                override fun onClosedDialog() {
                    handleInitResponse()
                }
            }
        )
    }

    private fun showSplash() {
        viewModel.splash = FRSplash.newInstance()
        viewModel.startSplashTimer()
        val factory = FragmentFactory.Builder(viewModel.splash)
            .setTag(FRSplash::class.java.name).setAnimation(AnimationType.NO_ANIM).build()
        viewModel.splash!!.isCancelable = false
        showFragment(factory)
    }

    /**
     * Hides the storyly container and attaches the action area, buttons, pager and
     * boarding pass bar to the guides used without storyly.
     */
    private fun setUIWithoutStoryly() {
        // Each view is re-anchored by setting its ConstraintLayout params again, which replaces
        // only the listed top and bottom constraints; the rest of each view's constraints stay as
        // laid out. setUIWithStoryly writes the same attributes with the other guide set, so the
        // two can switch back and forth.
        val acMain_viBottom: View = findViewById(R.id.acMain_viAction)
        val acMain_vpPager: View = findViewById(R.id.acMain_vpPager)
        val acMain_btnCheckin: View = findViewById(R.id.acMain_btnCheckin)
        val acMain_btnBooking: View = findViewById(R.id.acMain_btnBooking)
        val acMain_llArrow: View = findViewById(R.id.acMain_llArrow)
        val acMain_storylyViewContainer: View = findViewById(R.id.acMain_storylyViewContainer)
        val acMain_llBoardingPass: View = findViewById(R.id.acMain_llBoardingPass)

        acMain_storylyViewContainer.visibility= View.GONE
        val acMain_viAction_Param =
            acMain_viBottom.layoutParams as ConstraintLayout.LayoutParams
        acMain_viAction_Param.topToTop = R.id.without_storyly_guide
        acMain_viAction_Param.bottomToBottom = R.id.vi_action_guide_top
        acMain_viBottom.layoutParams = acMain_viAction_Param

        val acMain_llArrow_Param =
            acMain_llArrow.layoutParams as ConstraintLayout.LayoutParams
        acMain_llArrow_Param.bottomToBottom = R.id.vi_action_guide_top
        acMain_llArrow_Param.topToTop = R.id.without_storyly_guide
        acMain_llArrow.layoutParams = acMain_llArrow_Param

        val acMain_btnCheckin_Param =
            acMain_btnCheckin.layoutParams as ConstraintLayout.LayoutParams
        acMain_btnCheckin_Param.bottomToBottom = R.id.checkin_bottom_guide_withoutstoryly
        acMain_btnCheckin_Param.topToTop = R.id.checkin_top_guide_withoutstoryly
        acMain_btnCheckin.layoutParams = acMain_btnCheckin_Param

        val acMain_btnBooking_Param =
            acMain_btnBooking.layoutParams as ConstraintLayout.LayoutParams
        acMain_btnBooking_Param.bottomToBottom = R.id.booking_bottom_guide_withoutstoryly
        acMain_btnBooking_Param.topToTop = R.id.booking_top_guide_withoutstoryly
        acMain_btnBooking.layoutParams = acMain_btnBooking_Param

        val acMain_vpPager_Param =
            acMain_vpPager.layoutParams as ConstraintLayout.LayoutParams
        acMain_vpPager_Param.topToTop = R.id.acMain_root
        acMain_vpPager.layoutParams = acMain_vpPager_Param

        val acMain_llBoardingPass_Param =
            acMain_llBoardingPass.layoutParams as ConstraintLayout.LayoutParams
        acMain_llBoardingPass_Param.topToTop = R.id.boarding_pass_bottom_guide_withoutstoryly
        acMain_llBoardingPass.layoutParams = acMain_llBoardingPass_Param

    }
    private fun setUIWithStoryly() {
        // The views are pinned to the guides used when stories are shown, and the pager top
        // follows the story container instead of the root.
        val acMain_viBottom: View = findViewById(R.id.acMain_viAction)
        val acMain_vpPager: View = findViewById(R.id.acMain_vpPager)
        val acMain_btnCheckin: View = findViewById(R.id.acMain_btnCheckin)
        val acMain_btnBooking: View = findViewById(R.id.acMain_btnBooking)
        val acMain_llArrow: View = findViewById(R.id.acMain_llArrow)
        val acMain_storylyViewContainer: View = findViewById(R.id.acMain_storylyViewContainer)
        val acMain_llBoardingPass: View = findViewById(R.id.acMain_llBoardingPass)

        acMain_storylyViewContainer.visibility=View.VISIBLE

        val acMain_viAction_Param =
            acMain_viBottom.layoutParams as ConstraintLayout.LayoutParams
        acMain_viAction_Param.bottomToBottom = R.id.vi_action_guide_bottom
        acMain_viAction_Param.topToTop = R.id.vi_action_guide_top
        acMain_viBottom.layoutParams = acMain_viAction_Param

        val acMain_llArrow_Param =
            acMain_llArrow.layoutParams as ConstraintLayout.LayoutParams
        acMain_llArrow_Param.bottomToBottom = R.id.vi_action_guide_bottom
        acMain_llArrow_Param.topToTop = R.id.vi_action_guide_top
        acMain_llArrow.layoutParams = acMain_llArrow_Param

        val acMain_btnCheckin_Param =
            acMain_btnCheckin.layoutParams as ConstraintLayout.LayoutParams
        acMain_btnCheckin_Param.bottomToBottom = R.id.checkin_bottom_guide
        acMain_btnCheckin_Param.topToTop = R.id.checkin_top_guide
        acMain_btnCheckin.layoutParams = acMain_btnCheckin_Param

        val acMain_btnBooking_Param =
            acMain_btnBooking.layoutParams as ConstraintLayout.LayoutParams
        acMain_btnBooking_Param.bottomToBottom = R.id.booking_bottom_guide
        acMain_btnBooking_Param.topToTop = R.id.booking_top_guide
        acMain_btnBooking.layoutParams = acMain_btnBooking_Param

        val acMain_vpPager_Param =
            acMain_vpPager.layoutParams as ConstraintLayout.LayoutParams
        acMain_vpPager_Param.topToTop = R.id.acMain_storylyViewContainer
        acMain_vpPager.layoutParams = acMain_vpPager_Param

        val acMain_llBoardingPass_Param =
            acMain_llBoardingPass.layoutParams as ConstraintLayout.LayoutParams
        acMain_llBoardingPass_Param.topToTop = R.id.boarding_pass_top_guide
        acMain_llBoardingPass.layoutParams = acMain_llBoardingPass_Param
    }

	private fun startMainActivityJobs() {
		val llArrow = findViewById<LinearLayout>(R.id.acMain_llArrow)
		// The arrow starts 50 dp to the left and fully transparent. It then slides back to 0 and
		// fades in to full alpha, each over 700 ms after the delays written here.
		llArrow.translationX = -DeviceUtil.dp2px(this, 50f).toFloat()
		llArrow.animate()?.translationX(0.0f)?.setDuration(700)?.startDelay = 500
		llArrow.alpha = 0.0f
		llArrow.animate()?.alpha(1.0f)?.setDuration(700)?.startDelay = 300
	}

	@SuppressLint("ClickableViewAccessibility")
	private fun setOnClickListeners() {
		findViewById<LinearLayout>(R.id.acMain_llBoardingPass).setOnClickListener {
			// The boarding pass fragment opens only when saved passes exist.
			if (BoardingPassUtil.getSavedBoardingPasses().values.isNotEmpty())
				showFragment(FRBoardingPassCache.newInstance())
		}
		findViewById<TButton>(R.id.acMain_btnBooking).setOnClickListener {
			startActivity(ACBooking::class.java)
		}
		findViewById<TButton>(R.id.acMain_btnCheckin).setOnClickListener {
			startActivity(ACCheckin::class.java)
		}
		findViewById<ConstraintLayout>(R.id.acMain_viAction).setOnClickListener {
			// The card acts on the stored action info. When that info is missing, only SIGN_UP
			// does anything, through the run block.
			viewModel.actionInfo?.let { action ->
				when (viewModel.actionType) {
					HomeType.RESERVATION -> startActivity(
						ACReissue.newIntentForPayAndFlyPaymentDetails(this@MainActivity, action.pnr, action.surname)
					)
					HomeType.CHECK_AVAILABLE, HomeType.CREATE_BOARDING_PASS, HomeType.SHOW_BOARDING_PASS -> startActivity(
						ACCheckin.newIntent(this@MainActivity, action.pnr, action.surname)
					)
					HomeType.BUP -> startActivity(
						ACReissue.newIntentForBusinessUpgrade(this@MainActivity, action.pnr, action.surname)
					)
					HomeType.NO_RESULT -> startActivity(ACBooking::class.java)
					HomeType.SIGN_UP -> goToLoginPage()
					HomeType.IRR_WKSC -> startActivity(
						ACReissue.newIntentForIRRWKSCHomeInfo(this@MainActivity, action.pnr, action.surname)
					)
					HomeType.BAGGAGE_TRACKING -> {
						// Tracking is used only when the booking allows it. Otherwise a check-in
						// with no baggage opens check-in, and any other case does nothing.
						if (action.baggageTrackingApplicable) {
							// Saved passengers are only looked up for agency bookings
							val existingFamilySavedPnr = if (action.agency.getOrFalse()) {
								getAirPassengersForAgencyPnr(
									ReissueUtil.getSavedPassengersForAgency(
										this@MainActivity,
										action.pnr.orEmpty()
									)
								)
							} else {
								ArrayList<AirPassengerModel>()
							}
							continueBaggageTracking(
								false,
								action.pnr.orEmpty(),
								action.surname.orEmpty(),
								action.agency.getOrFalse(),
								existingFamilySavedPnr
							)
						} else if (action.checkinCompletedWithNoBaggage) {
							startActivity(ACCheckin.newIntent(this@MainActivity, action.pnr, action.surname))
						}
					}
					else -> {
						// For the other home types the last flight search is read from preferences
						// as JSON. When it is missing or unreadable to Gson the tap does nothing;
						// otherwise booking opens pre-filled.
						val item: PreviousSearchItem? = THYApp.getInstance().gson.fromJson(
							Preferences.getString(Preferences.Keys.PREVIOUS_SEARCH),
							PreviousSearchItem::class.java
						)
						if (item != null) {
							val bookingBundle = BookingUtil.getBookingBundleFromPreviousFlightSearch(item)
							val bundle = Bundle()
							bundle.putSerializable("flight_item", bookingBundle)
							startActivity(ACBooking::class.java, bundle)
						}
					}
				}
			} ?: run {
				// Without action info a sign-up card still leads to the login page
				if (viewModel.actionType == HomeType.SIGN_UP) goToLoginPage()
			}
		}
	}

	private fun goToLoginPage() {
		// The login analytics category is set to HOME before login opens with the HOME extra.
		GA4Util.setLoginEventCategory(LoginEventCategory.HOME)
		startActivity(Intent(this@MainActivity, ACLogin::class.java).putExtra("HOME", true))
	}

	private fun getAirPassengersForAgencyPnr(existingFamilySavedPnr: AgencySavedItem?): ArrayList<AirPassengerModel> {
		// Passengers without an e-ticket are skipped, and only the first ticket of each is used.
		// For example, passengers with tickets [] and [T1, T2] give one model, built from the
		// second passenger's surname and T1. A null item gives an empty list.
		val airPassengers = arrayListOf<AirPassengerModel>()
		existingFamilySavedPnr?.addedPassengers?.forEach {
			if (it.eTicketNumbers.firstOrNull() != null) {
				airPassengers.add(
					AirPassengerModel(
						it.surname,
						it.eTicketNumbers.first()
					)
				)
			}
		}
		return airPassengers
	}

	private fun continueBaggageTracking(
		requestStatus: Boolean,
		pnr: String?,
		lastName: String?,
		isAgency: Boolean,
		existingFamilySavedTicket: ArrayList<AirPassengerModel>?,
	) {
		// With requestStatus true, an agency booking with no saved tickets opens the reissue flow
		// to add passengers. Any other booking enqueues a baggage status request that carries the
		// ticket numbers. With false the reissue flow always opens, and addAgencyPassenger is true
		// only for agency bookings with no saved tickets.
		if (requestStatus) {
			if (isAgency && (existingFamilySavedTicket == null || existingFamilySavedTicket.isEmpty())) {
				startActivity(
					ACReissue.newIntent(
						context = this@MainActivity,
						pnr = pnr.orEmpty(),
						surname = lastName.orEmpty(),
						flowType = FlowType.BAGGAGE_TRACKING,
						addAgencyPassenger = isAgency,
						baggageTrackingFlow = true
					)
				)
			} else {
				val getBaggageStatusRequest = ReissueRequestUtil.getGetBaggageStatusRequest(
					pnr = pnr,
					lastName = lastName,
					includeETickets = isAgency,
					eTicketNumberList = (existingFamilySavedTicket?.map {
						it.eTicketNumber.orEmpty()
					} ?: emptyList()).toCollection(ArrayList())
				)
				enqueue(getBaggageStatusRequest)
			}
		} else {
			startActivity(
				ACReissue.newIntent(
					context = this@MainActivity,
					pnr = pnr.orEmpty(),
					surname = lastName.orEmpty(),
					flowType = FlowType.BAGGAGE_TRACKING,
					addAgencyPassenger = isAgency && (existingFamilySavedTicket == null || existingFamilySavedTicket.isEmpty()),
					baggageTrackingFlow = false
				)
			)
		}
	}


	private fun sendLabelRequest() {
		val homeRequest = Utils.sendLabelRequest()
		enqueue(homeRequest)
	}

	private fun setAkamaiList() {
		// Loads the list saved by the GetAkamaiListResponse handler. A missing key gives null from
		// Gson, and then THYAppData is left unchanged.
		val sharedPref = baseContext.getSharedPreferences(
			"AKAMAI_ENDPOINT_LIST", MODE_PRIVATE
		)
		val fromJson: ArrayList<String>? = THYApp.getInstance().gson.fromJson(
			sharedPref.getString("AKAMAI_ENDPOINT_LIST", null),
			object : TypeToken<ArrayList<String>>() {}.type
		)
		fromJson?.let { THYAppData.getInstance().setAkamiUrls(it) }
	}

	fun saveGoogleWalletPass(list: ArrayList<THYBoardingFlight>) {
		// The cabin color comes from the first flight only, so the list must not be empty. The
		// save result returns to onActivityResult with code 1000.
		val walletJwt = GoogleWalletUtil.getJWTObject()

		walletJwt.payload = GoogleWalletUtil.getPayload(
			flightList = list,
			cabinColor = CabinType.getGoogleWalletBackgroundColorForCabinType(
				this, list[0].cabin.orEmpty()
			)
		)

		val jsonData = Gson().toJson(walletJwt)
		walletClient.savePasses(jsonData, this, 1000)
	}

	@Subscribe
	fun onErrorReceived(errorModel: ErrorModel) {
		// A failed onboarding request stores an empty templates response. That way the splash-end
		// rendezvous still reaches showOnboarding.
		if (errorModel.serviceMethod == ServiceMethod.GET_ONBOARDING_PAGE_LIST.methodId) {
			viewModel.setGetOnboardingTemplatesResponse(GetOnboardingTemplatesResponse())
			if (viewModel.isFinishedSplash)
				showOnboarding()
		}

		if (errorModel.serviceMethod == ServiceMethod.GET_CHECKIN_INFO.methodId) {
			// A 322 status also removes the closest widget flight. The widgets refresh for any
			// check-in info error.
			if (errorModel.statusCode == 322)
				WidgetUtils.removeClosestFlight(this@MainActivity)
			WidgetUtils.updateWidgets(this@MainActivity, null)
		}
		if (errorModel.serviceMethod == ServiceMethod.GET_AKAMAI_LIST.methodId) {
			setAkamaiList()
		}

		// Init still goes ahead when the client SDK request fails, just as it does after a
		// successful ClientSdkResponse.
		if (errorModel.serviceMethod == ServiceMethod.GET_CLIENT_SDK.methodId) {
			viewModel.splash?.sendInitRequest(this)
		}

		// A failed home request redraws the card from the data already held, but only while the
		// activity is not paused.
		if (!this.isActivityPaused && errorModel.serviceMethod == ServiceMethod.GET_HOME.methodId)
			restoreHomeData()
	}

	@Subscribe
	fun onEvent(event: EventHomeRequest?) {
		getHomeRequest()
	}

	@Subscribe
	fun onEventReceived(event: BoardingPassPrintedEvent?) {
		setBoardingPass()
	}

	@Subscribe
	fun onFeedBackReceived(feedBackRequest: FeedbackRequest?) {
		enqueue(feedBackRequest)
	}

	@Subscribe
	fun onLoginEvent(event: LoginEvent?) {
		viewModel.setHomeData()
	}

	@Subscribe
	fun onPrevSearchChanged(event: PrevSearchChanged?) {
		// Only these four home types are replaced. When the stored search has both ports the card
		// becomes PREVIOUS_SEARCH, and for any type it is then redrawn.
		if (viewModel.actionType === HomeType.SIGN_UP || viewModel.actionType === HomeType.CHECK_NOT_AVAILABLE || viewModel.actionType === HomeType.EXPLORE || viewModel.actionType === HomeType.NO_RESULT) {
			val item: PreviousSearchItem? = THYApp.getInstance().gson.fromJson(
				Preferences.getString(Preferences.Keys.PREVIOUS_SEARCH),
				PreviousSearchItem::class.java
			)
			if (item != null && item.departurePort != null && item.arrivalPort != null)
				viewModel.actionType = HomeType.PREVIOUS_SEARCH
		}
		restoreHomeData()
	}

	@Subscribe
	fun onPromotionEvent(promotionEvent: PromotionEvent?) {
		setPromotions()
	}

	@Subscribe
	fun onRatingPopupEvent(ratingEvent: RatingPopupEvent) {
		RatingUtil.showDialog(this, ratingEvent.email)
	}

	@Subscribe
	fun onResponse(response: GetPromotionResponse) {
		// Responses requested for another module type are ignored here; only those for HOME are
		// cached in THYApp and shown.
		if (moduleType != response.moduleType)
			return
		response.resultInfo?.let {
			THYApp.getInstance().setThyPromotion(it)
			setPromotions()
		}
	}

	@Subscribe
	fun onResponse(response: GetWebUrlResponse) {
		// The URL list is stored app-wide first. The background URL is the first entry whose name
		// contains "mobileHomepageUrl", or the empty string when there is none.
		THYAppData.getInstance().setWebUrls(response.getWebURLInfoList())
		val welocmeImageUrl = getBackgroundUrlFromApi(response.getWebURLInfoList())
		checkBackgroundUrlIsSameWithCurrentThenSaveCache(welocmeImageUrl)
	}

	@Subscribe
	fun onResponse(response: GetAkamaiListResponse?) {
		// A non-empty list is saved to shared preferences as JSON and applied. A null or empty
		// response falls back to the list saved earlier.
		if (response != null && response.getAkamaiList().isNotNullAndEmpty()) {
			val sharedPref = baseContext.getSharedPreferences(
				"AKAMAI_ENDPOINT_LIST", MODE_PRIVATE
			)
			val editor = sharedPref.edit()
			editor.putString(
				"AKAMAI_ENDPOINT_LIST",
				THYApp.getInstance().gson.toJson(response.getAkamaiList())
			)
			editor.apply()
			response.getAkamaiList()?.let { THYAppData.getInstance().setAkamiUrls(it) }

		} else {
			setAkamaiList()
		}
	}

	@Subscribe
	fun onResponse(response: GetAllAirportResponse?) {
		setAirports(response)

	}

	@Subscribe
	fun onResponse(response: GetLocationResponse) {
		// Responses without an airport are ignored. Otherwise the view model gets the response and
		// the airport's country code is stored for push.
		response.resultInfo?.let {
			if (it.airport != null) {
				viewModel.getLocationResponse(response)
				val countryCode = response.resultInfo.airport.countryCode
				savePushLocation(countryCode)
			}
		}
	}


	@Subscribe
	fun onResponse(response: GetMemberInfoResponse) {
		if (response.memberDetailInfo != null)
			THYApp.getInstance().setLoginInfo(response.memberDetailInfo)
	}

    @Subscribe
    fun onResponse(response: GetPromotionCityGuideResponse?) {
        // While paused the response is dropped, so no screen or toast appears over another
        // activity.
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
        // NotificationListResponse objects are kept out here; the handler below treats them
        // separately.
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

        // On Android 10 and lower, a denied read-storage permission listed first shows a toast,
        // whatever the request code.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q &&
            permissions.isNotEmpty() &&
            permissions.first().contains("READ_EXTERNAL_STORAGE") &&
            grantResults.firstOrNull() == PackageManager.PERMISSION_DENIED
        ) {
            DialogUtils.showToast(this, Strings.getString(R.string.FeedbackFilePermissions))
        }
        if (requestCode == PERMISSION_REQUEST_CODE_LOCATION) {
            // Location counts as granted only when the result array is non-empty and every entry
            // is granted. For example, [GRANTED, DENIED] gives false, and [] gives false.
            var permGranted = grantResults.isNotEmpty()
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
                // A denial without a rationale to show makes the next positive click in
                // checkNotification open settings instead of asking again.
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
        // The SDK keys are handled before init. The return value is null when there is no splash,
        // and then no init request is sent.
        SdkKeyHelper.handleClientSdkResponse(clientSdkResponse)
        return viewModel.splash?.sendInitRequest(this)
    }

    @Subscribe
    fun onResponse(response: InitResponse) {
        val splash = viewModel.splash
        // The splash is told to finish before any init data is applied.
        splash?.finishSplash()

        // Everything in this block needs the room database. When it is null, Adjust state, Lanralia,
        // push language and the first-init requests are skipped, but the steps after the block
        // still run.
        viewModel.roomDatabase?.let {
            viewModel.getInitResponse(response, it)

            L.d("isFirstInitial : " + THYApp.getInstance().isFirstInitial())

            // Inside this block the first init per THYApp flag starts Adjust and the push SDK, and
            // sends the force-update, version and data-version requests. Later init responses skip
            // them.
            if (!THYApp.getInstance().isFirstInitial()) {
                THYApp.getInstance().setFirstInitial(true)
                THYApp.getInstance().initAdjust()
                THYApp.getInstance().initDengage()
                makeForceUpdateControlRequest(THYApp.getInstance().versionUpdateApiKey)
                makeVersionControlRequest(THYApp.getInstance().versionUpdateApiKey)
                sendDataVersionControlRequest(THYApp.getInstance().versionUpdateApiKey)
            }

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

        // A missing value counts as false.
        viewModel.isSecurityQuestionActivate = response.isSignUpSecurityQuestionActive.getOrFalse()

        // Shared preferences for the widget
        val sharedpref = getSharedPreferences("WIDGET_PREFS", MODE_PRIVATE)
        val spEdit = sharedpref.edit()
        spEdit.putBoolean("WIDGET_ACTIVE", response.isWidgetActive)
        spEdit.apply()

        getWebUrlRequest()
        getCountryPhone()
        if (viewModel.loginInfo) {
            getMemberInfo()
        }

        // An active strip loads only when online, and only then is THYApp's flag set. An inactive
        // one switches the layout right away.
        if (response.isStorylyActive) {
            if (isNetworkConnected()) {
                storylyInit()
                THYApp.getInstance().storylyActive = true
            }
        } else {
            setUIWithoutStoryly()
        }

        if (response.sessionReplayActive) {
            LanvoTro.initialize(
                "YOUR_QUANTUM_METRIC_SUBSCRIPTION", "YOUR_QUANTUM_METRIC_API_KEY", application
            ).start()
        }

        // The promotion request goes last. Its response fills THYApp and rebuilds the pager.
        sendPromotionRequest()
    }

    @Subscribe
    fun onResponse(response: VersionControlResponse?) {
        checkVersionUpdate(response!!)
    }

    @Subscribe
    fun onResponse(response: DataVersionResponse) {
        // The versioning util stores the new versions and returns the data types whose version
        // changed. The view model reloads those types.
        val refreshingTypeList =
            LocalDataVersioningUtil.updateVersionsAndGetRefreshingDataTypes(response.finalDataVersions)
        viewModel.refreshLocalData(refreshingTypeList)
    }

    @Subscribe
    fun onResponse(response: ForceUpdateResponse?) {
        // A direct response offers to open its URL. When the splash is showing and this is not the
        // first app open, the splash is also finished so the dialog can be reached.
        if (response != null && response.isDirect) {
            val url = response.directUrl
            openWebOnForceUpdate(url)
        }
        if (viewModel.splash?.isVisible.getOrFalse() &&
            response?.isDirect.getOrFalse() &&
            !Preferences.getBoolean(Preferences.Keys.APP_FIRST_OPEN, true)
        ) {
            viewModel.splash?.finishSplash()
        }
    }

    private fun checkSetting() {
        // Privacy and notification prompts run only when the onboarding page list holds entries.
        if (viewModel.onboardingPageList.value.isNotNullAndEmpty()) {
            checkPrivacy(OnboardingFinished())
            checkNotification()
        }
    }

    private fun checkPrivacy(onboardingFinished: OnboardingFinished?) {
        // The sheet shows only while privacy settings are not accepted and an event was passed. It
        // opens expanded and cannot be dragged away.
        if (!UserPrivacySettings.hasAcceptedPrivacySettings()) {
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
        // This pairs with onGetOnboardingTemplatesResponse. Whichever of splash end and template
        // arrival comes second calls showOnboarding, and offline it runs here without templates.
        viewModel.finishedSplash = true
        if (!DeviceUtil.isNetworkConnected(applicationContext) || viewModel.getOnboardingTemplatesResponse != null) {
            showOnboarding()
        }

        if (viewModel.splash != null) {
            // Launch a coroutine on the main thread
            CoroutineScope(Dispatchers.Main).launch {
                // The splash is dismissed on the main dispatcher.
                closeSplash()
            }
        }

        // Links, notifications and widget actions from the launching intent are routed here on a
        // cold start, since onResume skipped them while the splash existed.
        checkHasNotificationOrDeepLink(intent!!)

        checkIfRootedDevice()

        viewModel.tutorial?.startTutorial()

        startMainActivityJobs()
    }

    private fun savePushLocation(location: String) {
        // The country code goes to a separate push preferences file under the PUSH_COUNTRY key.
        val preferences = getSharedPreferences(
            "TK_PUSH_SHARED_PREF_KEY", MODE_PRIVATE
        )
        val editor = preferences.edit()
        editor.putString(Preferences.Keys.PUSH_COUNTRY.key, location)
        editor.apply()
    }

    private fun checkBackgroundUrlIsSameWithCurrentThenSaveCache(backgroundUrl: String) {
        // Three cases. Same URL as cached: nothing. Empty URL: checkUrl resets to the default
        // image and clears the caches. New URL: the default shows and the caches are cleared, the
        // image downloads, then its URL and path are saved and the new image applied.
        if (backgroundUrl != fileCacheManager.getValueFromCachedFile(CACHED_BACKGROUND_URL_KEY) && checkUrl(
                backgroundUrl
            )
        ) {
            setDefaultBackgroundAndClearCache()
            imageCacheManager.downloadImageAndSaveToFile(
                backgroundUrl, CACHED_BACKGROUND_IMAGE_KEY
            ) {
                fileCacheManager.cacheKeyValuePairsToFile(
                    mapOf(
                        CACHED_BACKGROUND_URL_KEY to backgroundUrl, CACHED_BACKGROUND_ABSOLUTE_PATH_KEY to imageCacheManager.getSavedImageFile?.absolutePath.toString()
                    )
                )
                initBackgroundFromCache(imageCacheManager.getSavedImageFile?.absolutePath)
            }
        }
    }

    private fun checkUrl(url: String): Boolean {
        var havePermission = true
        // The name havePermission only reports whether the URL is non-empty. An empty URL also
        // resets the background and caches before false is returned.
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
        // The cached file is decoded into a bitmap for the pager background. A null or empty path
        // uses the default image.
        if (cacheAbsolutePath.isNotNullAndEmpty()) {
            val drawable =
                BitmapFactory.decodeFile(cacheAbsolutePath)
            vpPager.background = BitmapDrawable(vpPager.resources, drawable)
        } else {
            setDefaultBackground()
        }
    }

    private fun getBackgroundUrlFromApi(mobileWebUrl: ArrayList<THYWebInfo>): String {
        return mobileWebUrl.firstOrNull { it.name.contains("mobileHomepageUrl") }?.url ?: ""
    }

    private fun initBackground() {
        val cachedAbsolutePath =
            fileCacheManager.getValueFromCachedFile(CACHED_BACKGROUND_ABSOLUTE_PATH_KEY)
        val cachedUrl = fileCacheManager.getValueFromCachedFile(CACHED_BACKGROUND_URL_KEY)
        // Both the path and the URL must be cached. If either is missing the default image is
        // shown.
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
        // The container is hidden first. Then the dialog is dismissed allowing state loss, so the
        // call can still run after the activity saved its state.
        findViewById<FragmentContainer>(R.id.acMain_fc).visibility = View.GONE
        viewModel.splash!!.dismissAllowingStateLoss()
    }

    @Subscribe
    fun closedFRPrivacy(event: FRPrivacyClosed?) {
        viewModel.countryIsSupportArabic(THYApp.getInstance().getArabicLanguagePopupInfo())
    }

    private fun checkIfRootedDevice() {
        // The warning shows on rooted devices unless the user accepted it permanently.
        if (CommonUtils.isRooted() && !UserPrivacySettings.hasAcceptedRootedDeviceWarningPermanently()) {
            DGRootedDeviceWarning(this).show()
        }
    }

    @Subscribe
    fun onWeatherTypeEvent(event: WeatherTypeEvent?) {
        val vpPager = findViewById<ViewPager>(R.id.acMain_vpPager)
        // Re-setting the same adapter rebuilds the pager pages, so they redraw for the new weather
        // type.
        if (vpPager != null && viewModel.adapter != null) {
            vpPager.setOffscreenPageLimit(viewModel.adapter!!.getCount())
            vpPager.setAdapter(viewModel.adapter)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.ac_main
    }

    companion object {

        private const val BUNDLE_TAG_STORYLY_URL = "BUNDLE_TAG_STORYLY_URL"
        private const val BUNDLE_TAG_IS_LOGGED_IN_KEY = "bundleTagIsLoggedIn"
        /**
         * The same literal is read in onCreate; newCrashIntent sets it so a crash restart skips
         * the restore path.
         */
        private const val BUNDLE_TAG_CRASH_KEY = "BUNDLE_TAG_CRASH_KEY"

        /**
         * 101 is also the code onActivityResult re-posts as a LocationResult. 105 matches the
         * request in checkNotification.
         */
        private const val PERMISSION_REQUEST_CODE_LOCATION = 101
        private const val PERMISSION_REQUEST_CODE_NOTIFICATION = 105

        private const val CACHED_BACKGROUND_URL_KEY = "cachedBackgroundUrl"
        private const val CACHED_BACKGROUND_ABSOLUTE_PATH_KEY = "cachedBackgroundAbsolutePath"
        private const val CACHED_BACKGROUND_IMAGE_KEY = "cached_background_image"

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

        // Nothing is drawn until a home type exists.
        if (viewModel.getActionType() == null) return

        if (viewModel.getActionType() == HomeType.SIGN_UP) {
            clNotLogin.visibility = View.VISIBLE
            clLogin.visibility = View.GONE
        } else {
            clNotLogin.visibility = View.GONE
            clLogin.visibility = View.VISIBLE
            // The greeting uses the given name only when the login, identity and name are all
            // present. If the name is there but the given name is empty, the title keeps its
            // previous text; without those fields it reads Hello.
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

            // Each card popup shows when the view model asks for it, and is marked as shown first
            // so it does not show again.
            if (viewModel.usccPopupShow().getOrFalse()) {
                viewModel.setUsccPopUpIsShown()
                showFragment(FRAmericanCardPopUpDialog.newInstance())
            }
            if (viewModel.advanziaPopupShow().getOrFalse()) {
                viewModel.setAdvanziaPopUpIsShown()
                showFragment(FRAdvanziaCardPopUpDialog.newInstance())
            }
            when (viewModel.getActionType()) {
                HomeType.RESERVATION -> {
                    if (viewModel.getActionInfo() != null) {
                        // Route text joins the city names with a dash. For example, Ankara and
                        // Izmir give "Ankara-Izmir", followed by the reservation day.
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
                    val item = THYApp.getInstance().gson.fromJson(
                        Preferences.getString(Preferences.Keys.PREVIOUS_SEARCH),
                        PreviousSearchItem::class.java
                    )
                    // The text shows only when the stored search has both ports. For example,
                    // "Ankara - Izmir", with spaces around the dash, unlike the route text above.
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
        // The member's bookings are saved for the widget. Then check-in info is fetched when a
        // closest flight exists, and otherwise the widgets refresh.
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

        if (viewModel.isFinishedSplash()) {
            showOnboarding()
        }
    }

    private fun showOnboarding() {
        // Templates are appended to the page list only when that list already exists. Non-empty
        // templates open onboarding and clear the back stack.
        val resultInfo = viewModel.getGetOnboardingTemplatesResponse()?.resultInfo
        resultInfo?.onboardingTemplateList?.let { onboardingTemplates ->
            viewModel.getOnboardingPageList().value?.let { currentList ->
                currentList.addAll(onboardingTemplates)
            }
        }

        if (resultInfo?.onboardingTemplateList != null && resultInfo.onboardingTemplateList.isNotEmpty()) {
            startActivity(ACOnboarding.newClearBackStackIntent(this, resultInfo))
        } else {
            // With no templates, onboarding still opens on Android 13 and later when this is the
            // first open, the device is offline and notification permission is missing. Otherwise
            // the privacy and notification checks run.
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

        // Reset after any outcome, so the first-open path in this method runs once per view model.
        viewModel.setIsFirstOpenAppForOnboarding(false)
    }

    private fun isNetworkConnected(): Boolean {
        return DeviceUtil.isNetworkConnected(this)
    }

    private fun clearIntentData() {
        // Removing the URI keeps onResume and onSplashEnded from routing the same link again.
        intent.data = null
    }

    private fun checkFromWidget(intent: Intent) {
        // Widget buttons send intent actions. Intents without an action, and unknown actions, do
        // nothing.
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
                val flight = WidgetUtils.getClosestFlight(this)
                // Check-in and reissue both need the closest widget flight. When none is saved the
                // tap does nothing.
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
        // While the splash is showing it handles the result itself; otherwise this activity does.
        viewModel.getSplash()?.isVisible.getOrFalse().let {
            if (it) {
                viewModel.getSplash()?.onLocationResult(result)
            } else {
                handleLocationPermission(result)
            }
        }
    }

    private fun handleLocationPermission(result: LocationPermissionsResult) {
        // Any denied permission ends here. With location services off, the user is asked to open
        // GPS settings instead.
        if (!result.isGrantedAll) {
            return
        }

        if (DeviceUtil.isLocationEnabled(this)) {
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
                    // A null location stores 0 for both coordinates. The location request is sent
                    // with those values.
                    THYApp.getInstance().lat = location?.latitude.getOrZero()
                    THYApp.getInstance().lng = location?.longitude.getOrZero()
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
        // The view model flag lets the dialog appear once while it is set. A positive click opens
        // location settings for code 1002, and the negative callback runs only while the splash is
        // showing.
        if (!viewModel.isOpenSettingsForLocation()) {
            viewModel.setOpenSettingsForLocation(true)

            DialogUtils.showMessageDialogWithResourceActivity(this,
                getStrings(R.string.Warning),
                getStrings(R.string.OpenGpsSettingsText),
                getStrings(R.string.Ok),
                getStrings(R.string.Cancel),
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClickedWithActivity(activity: Activity) {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            activity.startActivityForResult(
                                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1002
                            )
                        }
                    }

                    override fun onNegativeClicked() {
                        viewModel.getSplash()?.isVisible.getOrFalse().let {
                            if (it) {
                                negativeClicked?.invoke()
                            }
                        }
                    }
                })
        }
    }

    private fun makeForceUpdateControlRequest(applicationVersionCode: String) {
        // These three requests are sent only from the first-init branch of the InitResponse
        // handler, each with THYApp.versionUpdateApiKey.
        enqueue(viewModel.getForceUpdateRequest(applicationVersionCode))
    }

    private fun makeVersionControlRequest(applicationVersionCode: String) {
        enqueue(viewModel.getVersionControlRequest(applicationVersionCode))
    }

    private fun sendDataVersionControlRequest(dataVersion: String) {
        enqueue(viewModel.getDataVersionControlRequest(dataVersion))
    }

    override fun enqueue(request: BaseRequest?) {
        // Requests are dropped without notice while THYApp reports no network, so callers get no
        // response and no error event.
        if (THYApp.getInstance().isNetworkAvailable) {
            super.enqueue(request)
        }
    }
}
