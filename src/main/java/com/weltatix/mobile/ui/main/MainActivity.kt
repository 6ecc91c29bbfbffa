package com.weltatix.mobile.ui.main

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.fentavio.storyly.StorylyView
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.AcMainBinding
import com.weltatix.mobile.db.THYRoomDatabase
import com.weltatix.mobile.network.responses.model.THYHomeInfo
import com.weltatix.mobile.ui.main.util.model.HomeType
import com.weltatix.mobile.ui.main.util.model.IVLogoCoordinates
import com.weltatix.mobile.util.NetworkUtils
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.WidgetUtils
import com.weltatix.mobile.util.extensions.orFalse
import com.weltatix.mobile.util.logger.L
import com.weltatix.mobile.util.toolarge.LocalPersistence
import com.weltatix.mobile.widget.TTextView

class MainActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: AcMainBinding
    private lateinit var walletClient: PayClient

    private val vpPager: ViewPager by lazy { binding.acMainVpPager }
    private val fileCacheManager: FileCacheManager by lazy { FileCacheManager(this) }
    private val imageCacheManager: ImageCacheManager by lazy { ImageCacheManager.with(this) }
    lateinit var viewModel: MainActivityViewModel

    // Layout Controls
    private lateinit var coordinates: IVLogoCoordinates

    private var storylyView: StorylyView? = null
    private var tvNotificationBadge: TTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (pageData != null) {
            resetTimeOutCountForAvailability()
        }

        viewModel = ViewModelProvider(
            this,
            MainActivityViewModelFactory()
        )[MainActivityViewModel::class.java]

        initBackground()
        subscribeObservers()
        setupViewModelData()
        if (isNetworkConnected()) {
            sendAkamaiEndpointListRequest()
            getOnboardingPageList()
        }
        setObservers()

        setOnClickListeners()

        initAnalyticsTools()
        initAkamaiSdk()
        viewModel.initializeRoomDatabase(THYRoomDatabase.getTHYDatabase(this))
        bindNotificationLayout()

        val persistence = LocalPersistence.getInstance(baseContext)
        val bundle = persistence[savedInstanceState]
        // Restore only when a persisted bundle exists, the intent is not flagged as a crash
        // relaunch (missing extras count as false via orFalse) and the app has already completed a
        // normal start.
        if (bundle != null && intent.extras?.getBoolean("BUNDLE_TAG_CRASH_KEY", false).orFalse.not() && THYApp.getInstance().isInitialStateValue) {
            // Restore the saved home action and re-run the init request
            viewModel.setActionType(HomeType.parse(bundle.getInt("tagActionType", 0)))
            // API 33 added the typed getSerializable; older versions use the untyped call, where
            // the safe cast yields null for any other type.
            viewModel.setActionInfo(if (Build.VERSION.SDK_INT >= 33) bundle.getSerializable("tagActionInfo", THYHomeInfo::class.java) else bundle.getSerializable("tagActionInfo") as? THYHomeInfo)
            viewModel.logSavedInstanceValue()
            getInitRequest()
            // Returning here skips everything below, including the Google Wallet client setup, so
            // walletClient is only initialised on the normal start path.
            return
        } else {
            // Set on a normal start so that a later recreation of this activity can take the
            // restore branch above.
            THYApp.getInstance().isInitialStateValue = true
            L.i("${MainActivity::class.java.simpleName} ACTIVITY STARTED NORMALLY")
            viewModel.getHeaderToken()

            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

            // After a language change the init request runs directly, without the splash.
            if (viewModel.isLanguageChanged(intent)) getInitRequest() else {
                showSplash()
                viewModel.isNetworkAvailable(NetworkUtils.isConnectedToInternet(this))
            }
            viewModel.setDefaultActionType()
            viewModel.getActionTypeAndInfo()
            Utils.setBackgroundDrawable(findViewById(R.id.acMain_fc), null)
            // Check-in info is requested only when a closest flight is stored and loginInfo is
            // false.
            if (WidgetUtils.getClosestFlight(this) != null && !viewModel.loginInfo) {
                getCheckinInfoRequest()
            }
        }
        walletClient = Pay.getClient(this)
        fetchCanUseGoogleWalletApi()
    }

}
