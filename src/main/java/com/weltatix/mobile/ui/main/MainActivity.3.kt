package com.weltatix.mobile.ui.main

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.fentavio.storyly.StorylyView
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.AcMainBinding
import com.weltatix.mobile.ui.main.util.model.IVLogoCoordinates
import com.weltatix.mobile.util.WidgetUtils
import com.weltatix.mobile.util.caching.FileCacheManager
import com.weltatix.mobile.util.caching.ImageCacheManager
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.notification.NotificationUtil

class MainActivity : BaseActivity(), View.OnClickListener {

    lateinit var viewModel: MainActivityViewModel

    lateinit var binding: AcMainBinding

    var coordinates: IVLogoCoordinates? = null

    var storylyView: StorylyView? = null

    private val vpPager: ViewPager by lazy { findViewById<ViewPager>(R.id.acMain_vpPager) }

    private val imageCacheManager: ImageCacheManager by lazy { ImageCacheManager(this) }

    private val fileCacheManager: FileCacheManager by lazy {
        FileCacheManager(this, "cached_background_url.txt")
    }

    override val moduleType: ModuleType
        get() = ModuleType.HOME

    override val toolbarProperties: ToolbarProperties
        get() {
            val toolbarProperties = super.toolbarProperties
            toolbarProperties.color = toolbarBackGround
            getStatusBarColor()
            toolbarProperties.toolbarLayoutId = R.layout.toolbar_main
            toolbarProperties.actionType = ToolbarProperties.ActionType.NONE

            toolbarProperties.iconType = ToolbarProperties.IconType.MENU

            toolbarProperties.showWithAnimation = false

            return toolbarProperties
        }

    private val toolbarBackGround: ToolbarProperties.ToolbarColor
        get() {
            val code = THYApp.getInstance().loginInfo?.myMiles?.cardType?.code.orEmpty()
            // Card codes EC and EP get a black toolbar. With no login info the code is empty,
            // giving red.
            return if (code == "EC" || code == "EP") {
                ToolbarProperties.ToolbarColor.PURE_BLACK
            } else {
                ToolbarProperties.ToolbarColor.TOOLBAR_RED
            }
        }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        intent.extras?.let { extras ->
            extras.getString("BUNDLE_TAG_STORYLY_URL")?.let { storyUrl ->
                // The story id is the part after the '?' of the Storyly URL
                viewModel.setStory(
                    storyUrl.split(Regex("[?]")).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                )
                // Returning here skips the notification, deep-link and logout handling below, so
                // an intent carrying a story URL is used only to open that story.
                return
            }
        }

        // Set before the intent is checked, so the handling that follows can tell this intent
        // arrived through onNewIntent.
        viewModel.onNewIntent = true
        checkHasNotificationOrDeepLink(intent)

        if (isUserLoggedOut(intent)) {
            viewModel.getUserLoggedOut()
        }
    }

    private fun checkHasNotificationOrDeepLink(intent: Intent) {
        viewModel.checkHasNotification(NotificationUtil.parseClickedNotification(intent.extras))
        viewModel.checkHasDenNotification(
            NotificationUtil.parseClickedDenNotification(
                this,
                intent.extras
            )
        )
        checkFromDeepLink(intent)
        // The widget GA4 event is sent before checkFromWidget handles the same intent.
        sendGA4EventFromWidget(intent)
        checkFromWidget(intent)
    }

    override fun onResume() {
        super.onResume()
        viewModel.apply {
            clearProcess()
            getConversationId()
            getCampaignId()
        }
        sendGTMEvent("Home")
        // The notification list is requested only when a non-blank installation id exists.
        if (!THYApp.getInstance().installationId.isNullOrBlank()) {
            getNotificationListRequest()
        }
        // The launch intent's notification and deep-link extras are checked here only while splash
        // is null.
        if (viewModel.splash == null) {
            checkHasNotificationOrDeepLink(intent)
        }
        if (viewModel.loginInfo) {
            getMemberFlightRequest()
        }
        getWebUrlRequest()
        // After a language change, any pending actionType is dropped rather than replayed.
        if (viewModel.isLanguageChanged(intent)) {
            viewModel.actionType = null
        }

        // The check-in request needs both a closest widget flight and loginInfo being false.
        if (WidgetUtils.getClosestFlight(this) != null && viewModel.loginInfo.not()) {
            getCheckinInfoRequest()
        }
        if (viewModel.initResponse.value != null) {
            viewModel._initResponse.value = viewModel.initResponse.value
        }

        restoreHomeData()
    }
}
