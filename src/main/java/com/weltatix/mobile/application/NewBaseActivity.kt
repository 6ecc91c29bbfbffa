/*
 * Serves as the shared base for app activities. It fixes the locale, font scale and layout
 * direction, then builds the screen either by data binding a view stub inside ac_base or through
 * plain layouts bound with ButterKnife. It wires the toolbar and left drawer. Toolbar clicks, back
 * presses and fragment display are routed through it, and every showFragment overload ends in one
 * FragmentFactory-based transaction method. Over the lifecycle it saves and restores page data
 * plus the conversation, campaign and login state held on THYApp. It registers a push notification
 * receiver in onCreate and removes it in onDestroy, and it shows or hides a loading dialog around
 * service requests. Members that touch acBaseBinding need it assigned, which onCreate does in its
 * bindingEnable() branch.
 */
package com.weltatix.mobile.application

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import butterknife.ButterKnife
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.weltatix.mobile.R
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.AcBaseBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGLottieLoading
import com.weltatix.mobile.dialog.DGNotification
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.BaseRequest
import com.weltatix.mobile.network.requests.GetAirportRequest
import com.weltatix.mobile.network.responses.GetAllAirportResponse
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.ui.booking.util.model.CalendarPermissionGrantedEvent
import com.weltatix.mobile.ui.booking.util.model.CapturePermissionGrantedEvent
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.ui.main.MainActivity
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.util.OnActionClickListener
import com.weltatix.mobile.util.OnBackPressedListener
import com.weltatix.mobile.util.PermissionsUtil
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.RatingUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.analytics.GTMUtil
import com.weltatix.mobile.util.busevent.BusEvent
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.TransitionType
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.fragment.ToolbarProperties.ActionType
import com.weltatix.mobile.util.fragment.ToolbarProperties.ToolbarColor
import com.weltatix.mobile.util.logger.RemoteLogger
import com.weltatix.mobile.util.notification.NotificationUtil
import com.weltatix.mobile.util.notification.models.THYNotification
import com.weltatix.mobile.widget.TToolbar
import com.weltatix.mobile.widget.leftmenu.BlurActionBarDrawerToggle
import com.weltatix.mobile.widget.leftmenu.BlurAndDimView
import java.io.Serializable

/**
 * Subclasses pick the content path: bindingEnable, getLayoutResId and binding for data binding, or
 * contentLayoutId and customLayoutId for the plain path. The activity itself is passed to
 * TToolbar.initialize as the click listener.
 */
abstract class NewBaseActivity : ServiceActivity(), TToolbar.OnToolbarClickListener {
    /**
     * Set in setCustomSupportActionBar only when the toolbar passed is a TToolbar; otherwise it
     * keeps its previous value.
     */
    var customToolbar: Toolbar? = null
    /**
     * lateinit, so reading it before onCreate's binding branch assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var acBaseBinding: AcBaseBinding

    /**
     * Created in onCreate after the content view is set. onShowLoading dereferences it with !!, so
     * showing loading before onCreate throws.
     */
    private var screenDialog: DGLottieLoading? = null
    /**
     * Registered by the current page; onBackPressed consults it before the default behaviour.
     */
    private var backPressedListener: OnBackPressedListener? = null
    private var actionClickListener: OnActionClickListener? = null

    private var notificationReceiver: BroadcastReceiver? = null

    private var context: Context? = null
    /**
     * True from onPause until the next onResume; the notification receiver drops broadcasts while
     * it is set.
     */
    private var isActivityPaused: Boolean = false
    /**
     * Set at the start of onDestroy so that onHideLoading still dismisses the dialog even though
     * isFinishing is then true.
     */
    private var isActivityDestroyed = false
    lateinit var crashlytics: FirebaseCrashlytics

    /**
     * Activity request and result codes shared with subclasses; each constant holds a distinct
     * integer.
     */
    val START_ACTIVITY_REQ_CODE = 1
    val CLEAR_BACK_STACK = 10
    val RETURN_SEAT_SELECTION = 11
    val RETURN_BAGGAGE_SELECTION = 12
    val RETURN_PAID_MEAL_SELECTION = 13
    val RETURN_SPEQ_SELECTION = 14
    val RETURN_CIP_SELECTION = 15
    val RETURN_PACKAGEOFFER_SELECTION = 16
    val RETURN_PETC_AVIH_SELECTION = 17

    /**
     * Extra key read by isUserLoggedOut; when that boolean extra is true, onCreate does not
     * restore saved login info.
     */
    val BUNDLE_TAG_IS_LOGGED_OUT = "bundleTagIsLoggedIn"
    /**
     * Keys under which onSaveInstanceState stores THYApp state and onCreate reads it back.
     */
    private val BUNDLE_TAG_CONVERSATION_ID = "conversationId"
    private val BUNDLE_TAG_LOGIN_INFO = "loginInfo"
    private val BUNDLE_TAG_CAMPAIGN_ID = "campaignId"
    /**
     * Chooses the enter transition in onCreate and the exit transition in onPause. onActionClicked
     * switches it to ENTER_FROM_BOTTOM, and NO_ANIM turns both off.
     */
    private var animationType: AnimationType = AnimationType.ENTER_FROM_RIGHT

    /**
     * Returning true makes onCreate use the data-binding path with getLayoutResId and binding.
     */
    abstract fun bindingEnable(): Boolean

    abstract fun getLayoutResId(): Int

    /**
     * Receives the binding of the inflated stub layout; it is called only when that binding is
     * non-null.
     */
    abstract fun binding(binding: ViewDataBinding)

    /**
     * Reads acBaseBinding, so it needs the binding path to have run.
     */
    open val toolbar: TToolbar
        get() = acBaseBinding.acBaseToolbar

    /**
     * This method is used for default implementation of getModuleType on NewBaseActivity.
     * New activity subclasses can override this function.
     */
    override fun getModuleType(): ModuleType = ModuleType.NONE

    /**
     * Default toolbar: black color, back icon, base toolbar layout and cancel action.
     */
    override fun getToolbarProperties(): ToolbarProperties? {
            // A new ToolbarProperties is built on every call, so callers may change the result
            // without affecting later calls.
            val properties = ToolbarProperties()
            properties.setColor(ToolbarColor.BLACK)
            properties.setIconType(ToolbarProperties.IconType.BACK)
            properties.setToolbarLayoutId(R.layout.toolbar_base)
            properties.setActionType(ActionType.CANCEL)
            return properties
        }

    /**
     * Custom page data should be defined by each of module. So you should override this function.
     */
    override fun getPageData(): Any? = null

    /**
     * Left empty, so unless a subclass overrides it, assigning pageData, as onCreate does when
     * restoring, has no effect.
     */
    override fun setPageData(value: Any?) {}

    /**
     * Layout that inflateContainerLayout puts into the base stub. Subclasses using that path need
     * to override it, since -1 names no layout resource.
     */
    open val contentLayoutId: Int
        get() = -1

    /**
     * When not -1, onCreate uses it as the whole content view and skips the base layout, the
     * container stub and the toolbar setup.
     */
    open val customLayoutId: Int
        get() = -1

    private var myViewStub: ViewStub? = null
    private var isViewStubInflated = false

    /**
     * When true, the cancel action navigates to MainActivity and clears THYApp.campaignId.
     */
    open fun isCancelEnable(): Boolean {
        return true
    }

    /**
     * A MENU icon unlocks the drawer and a BACK icon locks it closed; other icon types leave the
     * lock mode as it was. The hidden-toolbar check runs afterwards, so a hidden toolbar locks the
     * drawer closed whatever the icon type.
     */
    open fun setToolbarProperties(properties: ToolbarProperties) {
        if (properties.iconType == ToolbarProperties.IconType.MENU) {
            acBaseBinding.acBaseDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else if (properties.iconType == ToolbarProperties.IconType.BACK) {
            acBaseBinding.acBaseDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }

        if (properties.isHideToolbar) {
            acBaseBinding.acBaseDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }

        acBaseBinding.acBaseToolbar.setToolbarProperties(properties)

        // Elevation is R.dimen.unit12 converted to pixels, or 0 when elevation is turned off.
        if (properties.isUseToolbarElevation) {
            acBaseBinding.acBaseToolbar.setElevation(resources.getDimensionPixelSize(R.dimen.unit12).toFloat())
        } else {
            acBaseBinding.acBaseToolbar.setElevation(0f)
        }
    }

    override fun onActionClicked(actionType: ActionType) {
        // Set first so that the next onPause plays the bottom-entry exit transition.
        animationType = AnimationType.ENTER_FROM_BOTTOM

        Utils.hideKeyboard(this)

        // CANCEL asks for confirmation first, and the listener is notified only after the positive
        // button. This branch does not call finish(), while the other branch does.
        if (actionType == ActionType.CANCEL) {
            RatingUtil.clearRequests()
            val dialog = DGWarning(this)
            dialog.setTitle(getStrings(R.string.Warning))
            dialog.setPositiveButtonText(getStrings(R.string.Ok))
            dialog.setNegativeButtonText(getStrings(R.string.Cancel))
            dialog.setContentText(getStrings(R.string.PopupCancelMessage))
            dialog.setOnDialogListener(object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    if (isCancelEnable()) {
                        startActivity(MainActivity::class.java)
                        THYApp.getInstance().campaignId = null
                    }

                    actionClickListener?.onClickedActionType(actionType)
                }
            })
            dialog.show()
        } else {
            // The listener is told before navigation, then the activity finishes when cancel is
            // enabled.
            actionClickListener?.onClickedActionType(actionType)

            if (isCancelEnable()) {
                startActivity(MainActivity::class.java)
                THYApp.getInstance().campaignId = null
                finish()
            }
        }
    }

    override fun onBackClicked() {
        onBackPressed()
    }

    override fun onMenuClicked() {
        openLeftMenu()
    }

    /**
     * The listener takes the press only when its page is showing and back is enabled; in every
     * other case the platform default runs.
     */
    override fun onBackPressed() {
        Utils.hideKeyboard(this)

        //if current fragment wants to handle back pressed
        if (backPressedListener != null) {
            if (backPressedListener!!.isPageShowing && backPressedListener!!.isBackEnable) {
                backPressedListener!!.onBackPressed()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Exit transition uses entries 0 and 3 of the activity animation array, while onCreate uses
     * entries 1 and 2. The !! assumes every non-NO_ANIM type has an array.
     */
    public override fun onPause() {
        isActivityPaused = true
        RemoteLogger.reportActivityScreenEventToFirebase(javaClass, "OnPause")

        if (animationType != AnimationType.NO_ANIM) {
            val animationArray: IntArray = AnimationType.getActivityAnimation(animationType)!!
            overridePendingTransition(animationArray[0], animationArray[3])
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        context = baseContext
        isActivityPaused = false
        RemoteLogger.reportActivityScreenEventToFirebase(javaClass, "OnResume")
    }

    /**
     * Wraps the incoming context to be language aware, then pins fontScale to 1.0.
     * applyOverrideConfiguration has to run before the activity's resources are first used, which
     * is why it sits here rather than in onCreate.
     */
    override fun attachBaseContext(newBase: Context?) {
        var atachedBaseContext = Utils.getLanguageAwareContext(newBase)
        super.attachBaseContext(atachedBaseContext)

        val overrideConfiguration = Configuration(atachedBaseContext?.resources?.configuration)
        // Avoid changes by system font scale settings.
        overrideConfiguration.fontScale = 1.0f
        applyOverrideConfiguration(overrideConfiguration)

    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        // The app locale is applied before super.onCreate and before any layout is inflated.
        THYApp.getInstance().setLocale()
        super.onCreate(savedInstanceState)
        // Layout direction is set explicitly on API 26 and above, following Utils.isRTL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.decorView.layoutDirection = if (Utils.isRTL()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        }
        crashlytics = FirebaseCrashlytics.getInstance()
        RemoteLogger.reportActivityScreenEventToFirebase(javaClass, "OnCreate")

        // Restores state only on recreation. The conversation and campaign ids are overwritten
        // even when the bundle lacks them, since getString then yields null.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(keyPageData)) {
                pageData = savedInstanceState.getSerializable(keyPageData)
            }

            THYApp.getInstance().conversationId = savedInstanceState.getString(BUNDLE_TAG_CONVERSATION_ID)
            THYApp.getInstance().campaignId = savedInstanceState.getString(BUNDLE_TAG_CAMPAIGN_ID)

            // Saved login info is put back only when present and the launching intent does not
            // carry the logged-out flag, so a logout is not undone by stale saved state.
            if (savedInstanceState.getSerializable(BUNDLE_TAG_LOGIN_INFO) != null && !isUserLoggedOut(intent)) {
                THYApp.getInstance().loginInfo = savedInstanceState.getSerializable(BUNDLE_TAG_LOGIN_INFO) as THYMemberDetailInfo
            }
        }

        // Paired with the unregister call in onDestroy.
        BusProvider.register(this)

        if (bindingEnable()) {
            acBaseBinding = DataBindingUtil.setContentView(this, R.layout.ac_base)

            // The stub's layout is set to getLayoutResId before inflating; after inflation the
            // ac_base stub hosts that layout.
            val myViewStub: ViewStub = acBaseBinding.acBaseVsContainer.viewStub!!
            myViewStub.layoutResource = getLayoutResId()
            myViewStub.inflate()

            // The binding is null when the stub layout is not a data-binding layout, and then
            // binding() is skipped.
            acBaseBinding.acBaseVsContainer.binding?.let {
                binding(it)
            }
        } else {
            if (customLayoutId != -1) {
                setContentView(customLayoutId)
                ButterKnife.bind(this)
            } else {
                // Plain path: the base layout, then the container stub, then ButterKnife, and
                // finally the toolbar, which expects those views to exist.
                setContentView(R.layout.ac_base)
                inflateContainerLayout()
                ButterKnife.bind(this)
                inflateToolbarLayout()
            }
        }

        screenDialog = DGLottieLoading(this)

        // Enter transition uses entries 1 and 2 of the activity animation array.
        if (animationType != AnimationType.NO_ANIM) {
            val animationArray: IntArray = AnimationType.getActivityAnimation(animationType)!!
            overridePendingTransition(animationArray[1], animationArray[2])
        }

        // Push notification receivers
        notificationReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (isActivityPaused()) return

                THYAppData.getInstance().refreshServiceCacheByMethodName(ServiceMethod.GET_NOTIFICATION_LIST)

                val notification: THYNotification? = NotificationUtil.parseRetrievedNotification(context, intent.extras)

                if (notification != null) {
                    val dialog: DGBase = DGNotification(this@NewBaseActivity, notification, true)
                    dialog.setNegativeButtonText(Strings.getString(R.string.Cancel))
                    dialog.show()
                }
            }
        }

        // Matches the default category and the app's push action string. On API 33 and above the
        // receiver is registered as not exported, so other apps cannot deliver to it.
        val filter = IntentFilter()

        filter.addCategory(Intent.CATEGORY_DEFAULT)
        filter.addAction(getString(R.string.tk_push_intent_action_name))
        val buildVersionSdk: Int = Build.VERSION.SDK_INT
        if (buildVersionSdk >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(notificationReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(notificationReceiver, filter)
        }
        // The airport list is queued as an async request once, and the flag is cleared right
        // after. setAirports sets the flag back to true on an empty response, so the next onCreate
        // retries.
        if (THYApp.getInstance().isGetAirportsCallRequired) {
            var request: BaseRequest = GetAirportRequest()
            request?.async = true
            request?.let {
                enqueue(it)
            }
            THYApp.getInstance().isGetAirportsCallRequired=false
        }
    }

    /**
     * Routed through setCustomSupportActionBar with null properties, so a TToolbar is initialized
     * with getToolbarProperties().
     */
    override fun setSupportActionBar(toolbar: Toolbar?) {
        setCustomSupportActionBar(toolbar, null)
    }

    override fun onDestroy() {
        // Set before onHideLoading below, so the loading dialog is dismissed even though the
        // activity is finishing.
        isActivityDestroyed = true
        BusProvider.unregister(this)
        RemoteLogger.reportActivityScreenEventToFirebase(javaClass, "OnDestroy")

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; that exception is caught and logged.
        try {
            unregisterReceiver(notificationReceiver)
            notificationReceiver = null
        } catch (exception: IllegalArgumentException) {
            Log.e(BaseActivity::class.java.simpleName, exception.message!!)
        }
        onHideLoading()
        super.onDestroy()
    }

    /**
     * Code 102 posts a CalendarPermissionGrantedEvent and 103 a CapturePermissionGrantedEvent. In
     * both, granted comes from PermissionsUtil over all grant results, and other codes go to
     * super.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val permissionsGranted: Boolean = PermissionsUtil.permissionsGranted(grantResults)

        when (requestCode) {
            102 -> {
                val event = CalendarPermissionGrantedEvent()
                event.granted = permissionsGranted
                BusProvider.post(event)
            }
            103 -> {
                val captureEvent = CapturePermissionGrantedEvent()
                captureEvent.granted = permissionsGranted
                BusProvider.post(captureEvent)
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Page data is saved only when non-null and must be Serializable, otherwise the cast
        // throws ClassCastException.
        if (pageData != null) {
            outState.putSerializable(keyPageData, pageData as Serializable)
        }

        outState.putString(BUNDLE_TAG_CONVERSATION_ID, THYApp.getInstance().conversationId)
        outState.putString(BUNDLE_TAG_CAMPAIGN_ID, THYApp.getInstance().campaignId)
        // Login info is written even when null; onCreate then skips restoring it.
        outState.putSerializable(BUNDLE_TAG_LOGIN_INFO, THYApp.getInstance().loginInfo)

        super.onSaveInstanceState(outState)
    }

    /**
     * Dismisses only while showing, and while the activity is not finishing unless it is being
     * destroyed.
     */
    override fun onHideLoading() {
        // Example: finishing and not destroyed leaves the dialog up; finishing and destroyed
        // dismisses it; not finishing dismisses it if it is showing.
        if ((!isFinishing || isActivityDestroyed) && screenDialog != null && screenDialog!!.isShowing) {
            screenDialog!!.dismiss()
        }
    }

    /**
     * With a request, tap-to-cancel and its message are configured. A tap cancels the call, hides
     * the dialog and posts TapToCancel on the bus. A null request, as from showLoading, leaves the
     * previous configuration untouched.
     */
    override fun onShowLoading(request: BaseRequest?) {
        if (request != null) {
            screenDialog!!.setOnTapToCancelEnable(request.isTapToCancelEnable, request.stringResId)
            if (request.isTapToCancelEnable) {
                screenDialog!!.setOnClickListener {
                    cancelCall(request)
                    onHideLoading()
                    BusProvider.post(BusEvent.TapToCancel.getBusEventObject())
                }
            } else {
                screenDialog!!.setOnClickListener(null)
            }
        }
        // Shown only if not already showing and the activity is not finishing.
        if (!screenDialog!!.isShowing && !isFinishing) {
            screenDialog!!.show()
        }
    }

    public override fun redirectToModule() {
        // Pops the whole back stack synchronously.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun redirectToSplash() {
        // Relaunches the package's launch intent as a new task with the old task cleared. The !!
        // throws when the package has no launch intent.
        val splashIntent = baseContext.packageManager.getLaunchIntentForPackage(baseContext.packageName)
        splashIntent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(splashIntent)
    }

    open fun inflateContainerLayout() {
        val myViewStub: ViewStub = findViewById(R.id.acBase_vsContainer)
        myViewStub.setLayoutResource(contentLayoutId)
        myViewStub.inflate()
    }

    open fun inflateToolbarLayout() {
        // The drawer toggle is set up before the toolbar becomes the action bar. The title is
        // hidden so that the toolbar layout's own views show.
        setupToggle()
        setSupportActionBar(acBaseBinding.acBaseToolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
    }

    open fun setCustomSupportActionBar(toolbar: Toolbar?, properties: ToolbarProperties?) {
        // Calls the AppCompat method directly, since calling the overridden setSupportActionBar
        // here would recurse. Null properties fall back to getToolbarProperties().
        super.setSupportActionBar(toolbar)
        if (toolbar != null && toolbar is TToolbar) {
            customToolbar = toolbar
            var toolbarProperties = properties
            if (toolbarProperties == null) {
                toolbarProperties = this.toolbarProperties
            }

            toolbar.initialize(toolbarProperties, this)
        }
    }

    open fun setupToggle() {
        val blurView = findViewById<BlurAndDimView>(R.id.acBase_blurView)
        val toggle: ActionBarDrawerToggle = BlurActionBarDrawerToggle(this, acBaseBinding.acBaseDrawerLayout, acBaseBinding.acBaseToolbar, R.string.app_name, R.string.app_name, blurView)

        // The drawer scrim is transparent; syncState aligns the toggle icon with the drawer's
        // current state.
        acBaseBinding.acBaseDrawerLayout.setScrimColor(ContextCompat.getColor(this, android.R.color.transparent))
        acBaseBinding.acBaseDrawerLayout.addDrawerListener(toggle)
        toggle.syncState()
    }

    open fun clearBackStack(): Boolean {
        val fm = supportFragmentManager
        // Commits an empty transaction allowing state loss, then pops every entry synchronously.
        // It returns true only if something was popped.
        val ft = fm.beginTransaction()
        ft.commitAllowingStateLoss()

        return fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    open fun closeMenu() {
        // Drawers close after a 250 ms delay posted on the drawer view.
        acBaseBinding.acBaseDrawerLayout.postDelayed({ acBaseBinding.acBaseDrawerLayout.closeDrawers() }, 250)
    }

    open fun findInToolbar(resId: Int): View? {
        return acBaseBinding.acBaseToolbar.findViewById(resId)
    }

    /**
     * Empty string when pageData is not a BasePage or carries no contact email.
     */
    open val contactEmail: String
        get() {
            if (pageData is BasePage) {
                val basePage: BasePage = pageData as BasePage
                if (basePage.getContactPassenger()?.contactEmail != null) {
                    return basePage.getContactPassenger()?.contactEmail!!
                }
            }
            return ""
        }


    /**
     * Null unless a user is logged in and their personalInfo is present.
     */
    open val loggedInUserEmail: String?
        get() {
            if (isMsUserLoggedIn) {
                if (THYApp.getInstance().loginInfo.personalInfo != null) {
                    return THYApp.getInstance().loginInfo.personalInfo.email
                }
            }
            return null
        }

    open val loginUserInfo: THYMemberDetailInfo?
        get() =
            if (THYApp.getInstance().loginInfo != null) {
                THYApp.getInstance().loginInfo
            } else null

    open val msUserInfo: THYMemberDetailInfo?
        get() = if (THYApp.getInstance().loginInfo != null) {
            THYApp.getInstance().loginInfo
        } else null

    /**
     * Copies the manager's fragments, drops nulls and takes the last one. Example: [A, null] gives
     * A. An empty list or a last fragment that is not a BaseFragment throws, and the catch turns
     * that into null.
     */
    open fun getPreviousFragment(): BaseFragment? {
        var baseFragment: BaseFragment? = null
        try {
            val allFragments: MutableList<Fragment?> = java.util.ArrayList(supportFragmentManager.fragments)
            allFragments.removeAll(setOf(null))
            baseFragment = allFragments[allFragments.size - 1] as BaseFragment
        } catch (e: Exception) {
        }
        return baseFragment
    }

    /**
     * True exactly when THYApp.loginInfo is non-null.
     */
    open val isMsUserLoggedIn: Boolean
        get() = loginUserInfo != null

    /**
     * Builds a GTM suffix, e.g. CHANGE_FLIGHT gives "_Change_Flight". It returns an empty string
     * outside the REISSUE module, for a null page or type, and for unlisted types.
     */
    open fun getReissueTypeForGTM(basePage: BasePage?): String? {
        var type = ""

        if (basePage != null
                && moduleType == ModuleType.REISSUE
                && basePage.getReissueType() != null) {
            when (basePage.getReissueType()) {
                ReissueType.ADD_FLIGHT -> type = "_Add_Flight"
                ReissueType.ADD_INFANT -> type = "_Add_Infant"
                ReissueType.CANCEL_FLIGHT -> type = "_Cancel_Flight"
                ReissueType.CHANGE_FLIGHT -> type = "_Change_Flight"
                ReissueType.BUSSINESS_UPGRADE -> type = "_Business_Upgrade"
                else -> {}
            }
        }

        return type
    }

    /**
     * Resolves the resource first, then formats it through Strings.getString with the false flag
     * and the given args.
     */
    open fun getStrings(@StringRes resId: Int, vararg args: Any): String {
        return Strings.getString(resources.getString(resId), false, *args)
    }

    open fun goToPage(pageName: String?) {
        // Pops up to and including the named entry. The pop is skipped once state is saved,
        // because popping then throws IllegalStateException.
        if (!supportFragmentManager.isStateSaved) {
            supportFragmentManager.popBackStackImmediate(pageName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    open fun isActivityPaused(): Boolean {
        return isActivityPaused
    }

    open fun openLeftMenu() {
        acBaseBinding.acBaseDrawerLayout.openDrawer(Gravity.START)
        Utils.hideKeyboard(this)
    }

    /**
     * Results come back through onRequestPermissionsResult, which handles codes 102 and 103
     * itself.
     */
    open fun requestPermission(requestCode: Int, vararg permissions: String) {
        ActivityCompat.requestPermissions(this, permissions, requestCode)
    }

    open fun sendGTMEvent(screenName: String?) {
        GTMUtil.pushOpenScreenEvent(this, screenName)
    }

    open fun setAnimationType(animationType: AnimationType?) {
        // Passing null throws through the !!.
        this.animationType = animationType!!
    }

    open fun setOnActionClickListener(listener: OnActionClickListener?) {
        actionClickListener = listener
    }

    open fun setOnBackPressedListener(listener: OnBackPressedListener) {
        backPressedListener = listener
    }

    /**
     * These overloads all funnel into the five-argument version, defaulting to ENTER_FROM_RIGHT
     * and addToBackStack true where not given.
     */
    open fun showFragment(fragment: Fragment?, tag: String?) {
        showFragment(fragment, AnimationType.ENTER_FROM_RIGHT, tag, true, null)
    }

    open fun showFragment(fragment: Fragment?, animationType: AnimationType?, addToBackStack: Boolean) {
        showFragment(fragment, animationType, null, addToBackStack, null)
    }

    open fun showFragment(fragment: Fragment?, addToBackStack: Boolean, clearBackstack: Boolean) {
        showFragment(fragment, AnimationType.ENTER_FROM_RIGHT, null, addToBackStack, clearBackstack)
    }

    open fun showFragment(fragment: Fragment?, animationType: AnimationType?) {
        showFragment(fragment, animationType, null, true, null)
    }

    /**
     * The tag is set only when non-empty, and clearBackstack only when non-null, so the builder's
     * own defaults apply otherwise.
     */
    open fun showFragment(fragment: Fragment?, animationType: AnimationType?, tag: String?, addToBackStack: Boolean, clearBackstack: Boolean?) {
        val builder = FragmentFactory.Builder(fragment).setAnimation(animationType).addToBackStack(addToBackStack)

        if (!TextUtils.isEmpty(tag)) {
            builder.setTag(tag)
        }

        if (clearBackstack != null) {
            builder.setClearBackStack(clearBackstack)
        }

        showFragment(builder.build())
    }

    open fun showWebFragment(uri: String?, title: String?, isSessionUrl: Boolean) {
        showFragment(FRWebPage.newInstance(uri, title, isSessionUrl))
    }

    open fun showFragment(fragment: Fragment?) {
        showFragment(fragment, AnimationType.ENTER_FROM_RIGHT, null, true, null)
    }

    open fun showFragment(fragment: DialogFragment?) {
        showFragment(fragment, true)
    }

    open fun showFragment(fragment: DialogFragment?, hideKeyboard: Boolean) {
        // Dialog fragments always get the bottom-entry animation.
        showFragment(FragmentFactory.Builder(fragment).setAnimation(AnimationType.ENTER_FROM_BOTTOM).build(), hideKeyboard)
    }

    open fun showFragment(builder: FragmentFactory?) {
        showFragment(builder, true)
    }

    open fun showFragment(builder: FragmentFactory?, hideKeyboard: Boolean) {
        if (hideKeyboard) {
            Utils.hideKeyboard(this)
        }
        // A null builder is rejected with NullPointerException, after the keyboard may already
        // have been hidden.
        if (builder == null) throw NullPointerException("Builder can't be null")

        var fragmentManager: FragmentManager
        // A manager supplied by the builder, such as a child fragment manager, wins over the
        // activity's manager.
        if (builder.manager != null) {
            fragmentManager = builder.manager!!
        } else {
            fragmentManager = supportFragmentManager!!
        }

        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()

        if (builder.isClearBackStack) {
            // The back stack is cleared synchronously before the new transaction is committed.
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        if (builder.isDialog) {
            val dialog: DialogFragment? = builder.dialogFragment
            // Dialogs are added without a container or tag.
            fragmentTransaction.add(dialog!!, null)
        } else {
            // Non-dialog fragments must be BaseFragment, otherwise the cast throws
            // ClassCastException.
            val fragment = builder.fragment as BaseFragment
            val fragmentTag = builder.tag
            val id: Int = builder.viewId
            var containerView: View? = builder.view

            // The container comes from the builder's view or else from a lookup of viewId; if
            // neither is found, NullPointerException is thrown.
            if (containerView == null) {
                containerView = findViewById(id)
            }

            if (containerView == null) {
                throw NullPointerException("Please provide a valid view id")
            }

            if (builder.animationType !== AnimationType.NO_ANIM) {
                val animationArray: IntArray? = AnimationType.getAnimation(builder.animationType)
                if (animationArray != null) {
                    // The four entries map, in order, to enter, exit, popEnter and popExit.
                    fragmentTransaction.setCustomAnimations(animationArray[0], animationArray[1], animationArray[2], animationArray[3])
                } else {
                    throw NullPointerException("Please provide a valid animation type")
                }
            }

            if (builder.addToBackStack()) {
                // The back stack entry is named by the tag, so goToPage(tag) can later pop back to
                // it.
                fragmentTransaction.addToBackStack(fragmentTag)
            }

            if (builder.getSendDataListener() != null) {
                fragment.onSendDataListener = builder.getSendDataListener()
            }

            // ADD and the default replace use the container id; SHOW and HIDE act on the fragment
            // alone.
            if (builder.transitionType === TransitionType.ADD) {
                fragmentTransaction.add(containerView.id, fragment, fragmentTag)
            } else if (builder.transitionType === TransitionType.SHOW) {
                fragmentTransaction.show(fragment)
            } else if (builder.transitionType === TransitionType.HIDE) {
                fragmentTransaction.hide(fragment)
            } else {
                fragmentTransaction.replace(containerView.id, fragment, fragmentTag)
            }
        }

        // Commits even after state is saved, so the change can be lost if the activity is
        // recreated.
        fragmentTransaction.commitAllowingStateLoss()
    }

    open fun showLoading() {
        // Passes null so the tap-to-cancel configuration is left as it was.
        onShowLoading(null)
    }

    open fun startActivity(changePageObject: Class<*>?) {
        val intent = Intent(this, changePageObject)
        startActivity(intent)
    }

    open fun startActivity(changePageObject: Class<*>?, bundle: Bundle?) {
        val intent = Intent(this, changePageObject)
        // The bundle must be non-null or the !! throws.
        intent.putExtras(bundle!!)
        startActivity(intent)
    }

    /**
     * Initialized in the constructor like other property initializers, so it is set before
     * onCreate reads it.
     */
    private val keyPageData = "keyPageData"


    /**
     * False for a null intent or an intent with no extras.
     */
    open fun isUserLoggedOut(intent: Intent?): Boolean {
        var isLoggedOut: Boolean = false
        if (intent != null && intent.extras != null) {
            isLoggedOut = intent.extras!!.getBoolean(BUNDLE_TAG_IS_LOGGED_OUT, false)
        }
        return isLoggedOut
    }


    open fun setAirports(getAllAirportResponse: GetAllAirportResponse?) {
        // A null or empty airport list sets the flag so that onCreate requests it again. Otherwise
        // the whole response is stored as JSON via Gson under ALL_AIRPORT_LIST.
        if (getAllAirportResponse == null || getAllAirportResponse.airportInfo == null || getAllAirportResponse.airportInfo.airportList==null || getAllAirportResponse.airportInfo.airportList.isNullOrEmpty()) {
            THYApp.getInstance().isGetAirportsCallRequired = true
            return
        }
        Preferences.setString(Preferences.Keys.ALL_AIRPORT_LIST, THYApp.getInstance().getGson().toJson(getAllAirportResponse))
    }


}
