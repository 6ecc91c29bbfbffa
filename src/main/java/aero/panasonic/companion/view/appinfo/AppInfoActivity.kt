/*
 * Builds an info/settings screen from a list of typed info items passed in through the launching
 * intent. onCreateInternal injects collaborators, wires the chrome, toolbar, announcement,
 * parental and connectivity delegates, then creates an AppInfoPresenter from the intent's
 * configuration and title source. The presenter is attached at creation, asked to present on every
 * resume, and calls back into displayTitle and displayInfoItems. displayInfoItems rebuilds the
 * content container by handing each item to ViewInflaterVisitor, which chooses a layout and click
 * action per item type. The shared MyAccountPresenter is attached by the visitor and detached in
 * onDestroyInternal, while newIntent writes the extras that onCreateInternal reads.
 */
package aero.panasonic.companion.view.appinfo

import aero.panasonic.NavigationHelper
import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.WebScreenIntentDefinition
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.advertising.ZoneNameProvider
import aero.panasonic.companion.model.system.ParentalControlsManager
import aero.panasonic.companion.userdata.UserDataStore
import aero.panasonic.companion.userdata.UserInfoManager
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.NoticeActivity
import aero.panasonic.companion.view.WebActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.appinfo.myaccount.MyAccountPresenter
import aero.panasonic.companion.view.appinfo.myaccount.MyAccountViewGroup
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.infoscreen.HtmlLinkInfoItem
import aero.panasonic.companion.view.infoscreen.WebViewLinkInfoItem
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.stringresolver.StringResolver
import aero.panasonic.companion.view.stringresolver.StringSource
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the AppInfoView that AppInfoPresenter renders into; the lateinit fields below can only
 * be read after the inject call in onCreateInternal.
 */
class AppInfoActivity : BaseActivity(), AppInfoView {

    @Inject
    lateinit var stringResolver: StringResolver

    @Inject
    lateinit var announcementDelegateFactory: AnnouncementDelegateFactory

    @Inject
    lateinit var chromeDelegateFactory: ChromeDelegateFactory

    @Inject
    lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory

    @Inject
    lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory

    @Inject
    lateinit var parentalIndicatorDelegateFactory: ParentalIndicatorDelegateFactory

    @Inject
    lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory

    @Inject
    lateinit var navHelper: NavigationHelper

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var parentalControlsManager: ParentalControlsManager

    @Inject
    lateinit var myAccountPresenter: MyAccountPresenter

    @Inject
    lateinit var userInfoManager: UserInfoManager

    @Inject
    lateinit var languageControlManager: LanguageControlManager

    @Inject
    lateinit var zoneNameProvider: ZoneNameProvider
    /**
     * Stays null until onCreateInternal builds it, so the safe calls in resume and destroy do
     * nothing if creation never reached that assignment.
     */
    private var presenter: AppInfoPresenter? = null

    @Inject
    lateinit var userDataStore: UserDataStore

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Injection must come before every use of the lateinit fields below; reading one earlier
        // throws UninitializedPropertyAccessException.
        ContainerManager.getInstance().component.inject(this)

        // Initialize all of the delegates
        val announcement = announcementDelegateFactory.create(this)
        val chrome = chromeDelegateFactory.create(this)
        // This layout supplies the contentContainer that displayInfoItems fills.
        chrome.setContentLayoutId(R.layout.pacm_activity_settings)
        val toolbarDelegate = navToolbarDelegateFactory.create(chrome)
        chrome.setToolbarDelegate(toolbarDelegate)
        // The non-null assertion throws a NullPointerException if the provider returns no zone
        // name for this activity.
        val zoneName = zoneNameProvider.getZoneName(this)!!
        chrome.setAdvertisingZoneName(zoneName)
        val parentalDelegate = parentalIndicatorDelegateFactory.create(this)
        val connectivityDelegate = connectivityDelegateFactory.create(this)

        setDelegates(chrome, announcement, parentalDelegate, connectivityDelegate)

        // Recover the configuration and title source from the intent.
        val settingsConfig = intent.getSerializableExtra(EXTRA_CONFIG) as AppInfoConfiguration
        val source = intent.getSerializableExtra(EXTRA_TITLE_SOURCE) as? StringSource
        presenter = AppInfoPresenter(
            settingsConfig.infoItems,
            source ?: settingsConfig.titleSource,
            stringResolver
        )
        // Attaching here means the presenter already has its view when onResumeInternal asks it to
        // present.
        presenter?.attach(this)
    }

    override fun onResumeInternal() {
        super.onResumeInternal()
        // Runs on every resume, so rows such as the parental status and language subtext are
        // rebuilt with current values each time the screen returns.
        presenter?.present()
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        presenter?.detach()
        // The visitor attaches this presenter to the account view, so it is detached here together
        // with the screen presenter.
        myAccountPresenter.detach()
    }

    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this)

    override fun displayInfoItems(infoItems: List<InfoItem>) {
        val contentContainer = findViewById<LinearLayout>(R.id.contentContainer)
        // Clearing first keeps repeated calls from each resume from stacking duplicate rows.
        contentContainer.removeAllViews()

        for (settingsItem in infoItems) {
            // Account rows are skipped entirely, divider included, when the app does not support
            // user accounts.
            if (settingsItem is MyAccountInfoItem) {
                if (!appConfiguration.supportsUserAccounts()) {
                    continue
                }
            }
            contentContainer.addView(inflateAndBindViewForSettingsItem(settingsItem,
                contentContainer))
            // Inflating with a root attaches the divider directly after every kept item, the last
            // included; three items with one skipped yield four children.
            layoutInflater.inflate(R.layout.pacm_settings_item_divider, contentContainer)
        }
    }

    override fun displayTitle(title: String) {
        setTitle(title)
    }

    private fun inflateAndBindViewForSettingsItem(
            infoItem: InfoItem,
            parent: ViewGroup
    ): View {
        // A fresh visitor is built for each item, carrying everything any item type might need.
        val inflaterVisitor = ViewInflaterVisitor(layoutInflater, parent, stringResolver, this,
            navHelper, parentalControlsManager, myAccountPresenter, userInfoManager,
            languageControlManager, appConfiguration)

        return infoItem.accept(inflaterVisitor)
    }

    /**
     * An [InfoItemVisitor] that inflates views for Settings items.
     */
    class ViewInflaterVisitor(
        private val layoutInflater: LayoutInflater,
        private val parentViewGroup: ViewGroup,
        private val stringResolver: StringResolver,
        private val activity: AppInfoActivity,
        private val navHelper: NavigationHelper,
        private val parentalControlsManager: ParentalControlsManager,
        private val myAccountPresenter: MyAccountPresenter,
        private val userInfoManager: UserInfoManager,
        private val languageControlManager: LanguageControlManager,
        private val appConfiguration: AppConfiguration
    ) : InfoItemVisitor<View> {
        /**
         * The enabled or disabled subtext is read once at inflation and is refreshed only when the
         * list is rebuilt.
         */
        override fun visit(parentalControlsInfoItem: ParentalControlsInfoItem): View {
            val inflatedView = inflateLinkItem()
            val titleString = stringResolver.resolve(activity, parentalControlsInfoItem
                .titleSource)
            inflatedView.findViewById<TextView>(R.id.settings_link_text).text = titleString

            inflatedView.findViewById<TextView>(R.id.settings_link_subtext).text =
                getParentalSubtext()
            inflatedView.setOnClickListener {
                navHelper.handleParentalControlsNavRequest(activity)
            }

            return inflatedView
        }

        override fun visit(versionNumberSettingsItem: VersionNumberInfoItem): View {
            val inflatedView = inflateLinkItem()
            val titleString = stringResolver.resolve(activity, versionNumberSettingsItem
                .titleSource)
            inflatedView.findViewById<TextView>(R.id.settings_link_text).text = titleString

            // INVISIBLE rather than GONE keeps the icon's space so this row lines up with the
            // other link rows.
            inflatedView.findViewById<View>(R.id.settings_link_icon)
                    .visibility = View.INVISIBLE

            try {
                val packageInfo = activity.packageManager
                        .getPackageInfo(activity.packageName, 0)

                // The format string receives the installed versionName plus a fixed literal as its
                // second argument.
                inflatedView.findViewById<TextView>(R.id.settings_link_subtext).text =
                        activity.getString(
                                R.string.pacm_version_and_core,
                                packageInfo.versionName,
                                "3.24.50.1"
                        )
            } catch (e: PackageManager.NameNotFoundException) {
                // Looking up the app's own package is treated as unable to fail, so the checked
                // exception becomes an AssertionError.
                throw AssertionError(e)
            }

            return inflatedView
        }

        override fun visit(webViewInfoLink: WebViewLinkInfoItem): View {
            val view = inflateButtonItem()
            val label = view.findViewById<TextView>(R.id.label)
            label.text = stringResolver.resolve(activity, webViewInfoLink.titleSource)
            // The title and URL are passed as sources rather than resolved strings.
            val intent = WebScreenIntentDefinition.Builder()
                .titleSource(webViewInfoLink.titleSource)
                .urlSource(webViewInfoLink.urlSource)
                .topLevel(false)
                .build()
            // The definition is built once when the row is inflated and reused on every click.
            view.setOnClickListener { activity.startActivity(WebActivity.createIntent(activity, intent)) }
            return view
        }

        override fun visit(htmlLink: HtmlLinkInfoItem): View {
            val view = inflateButtonItem()
            val label = view.findViewById<TextView>(R.id.label)
            label.text = stringResolver.resolve(activity, htmlLink.titleSource)
            view.setOnClickListener {
                // The notice screen gets the item's title source, HTML source and zone name
                // unchanged.
                activity.startActivity(NoticeActivity.newIntent(activity, htmlLink.titleSource, htmlLink.htmlSource, htmlLink.zoneName))
            }
            return view
        }

        override fun visit(activityLinkInfoItem: ActivityLinkInfoItem): View {
            val view = inflateButtonItem()
            val label = view.findViewById<TextView>(R.id.label)
            label.text = stringResolver.resolve(activity, activityLinkInfoItem.titleSource)
            // The explicit intent targets the item's clazz and is created once, then reused for
            // each click.
            val intent = Intent(activity, activityLinkInfoItem.clazz)
            view.setOnClickListener { activity.startActivity(intent) }
            return view
        }

        override fun visit(myAccountInfoItem: MyAccountInfoItem): View {
            // Inflated without attaching so displayInfoItems can add it; the cast requires the
            // layout's root to be a MyAccountViewGroup.
            val view = layoutInflater.inflate(R.layout.pacm_settings_my_account_layout,
                parentViewGroup, false) as MyAccountViewGroup
            // Each edit request opens an EditMyAccountFragment for the requested field, shown
            // under TAG_EDIT_ACCOUNT.
            view.setDialogCallback { field ->
                val dialog = EditMyAccountFragment.newInstance(field, userInfoManager)
                dialog.show(activity.supportFragmentManager, TAG_EDIT_ACCOUNT)
            }
            myAccountPresenter.attach(view)
            // The loyalty number is hidden if either the item's flag or the app configuration asks
            // for it.
            myAccountPresenter.present(myAccountInfoItem.hideLoyaltyNumber
                    || appConfiguration.hideLoyaltyNumber())
            return view
        }

        override fun visit(browserLaunchInfoItem: BrowserLaunchInfoItem): View {
            val view = inflateButtonItem()
            val label = view.findViewById<TextView>(R.id.label)
            label.text = stringResolver.resolve(activity, browserLaunchInfoItem.titleSource)
            // The URL is resolved once at inflation, so a later change in its source does not
            // reach this click until the list is rebuilt.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(stringResolver.resolve(
                browserLaunchInfoItem.urlSource)))
            view.setOnClickListener { activity.startActivity(intent) }
            return view
        }

        override fun visit(languageInfoItem: LanguageInfoItem): View {
            val titleString = stringResolver.resolve(languageInfoItem.titleSource)
            // Fall back to the device locale's language when no language code has been chosen
            val modifiedLanguage = languageControlManager.languageCode.let {
                if (it.isNullOrEmpty()) {
                    Locale.getDefault().language
                } else {
                    languageControlManager.languageCode.toString()
                }
            }

            val view = layoutInflater.inflate(R.layout.pacm_settings_item_language, parentViewGroup, false) as ViewGroup

            view.findViewById<TextView>(R.id.settings_language_text).text = titleString
            // Both branches pick the display text of the first supported language whose code
            // equals modifiedLanguage; no match leaves the subtext empty.
            if (appConfiguration.languageMode() == AppConfiguration.LanguageMode.NATIVE_LANGUAGE) {
                view.findViewById<TextView>(R.id.settings_language_subtext).text =
                    appConfiguration.supportedLanguagesList.firstOrNull { it.languageCode == modifiedLanguage }?.languageDisplayText?.toString().orEmpty()
            } else {
                view.findViewById<TextView>(R.id.settings_language_subtext).text =
                    appConfiguration.supportedLanguagesList.firstOrNull { it.languageCode == modifiedLanguage }?.languageDisplayText?.toString().orEmpty()
            }
            view.setOnClickListener {
                // The language choice happens on a separate screen; on return, the resume call
                // rebuilds this row with the new code.
                activity.startActivity(Intent(activity, LanguageChangeActivity::class.java))
            }
            return view
        }

        /**
         * Chooses the enabled or disabled string from the manager's state at the moment it is
         * called.
         */
        private fun getParentalSubtext(): String {
            val subTextResId = if (parentalControlsManager.isEnabled) {
                R.string.pacm_enabled
            } else {
                R.string.pacm_disabled
            }
            return activity.getString(subTextResId)
        }

        /**
         * Inflated unattached because displayInfoItems adds the returned view itself; the result
         * is handed back as a plain View.
         */
        private fun inflateLinkItem(): View = layoutInflater.inflate(R.layout.pacm_settings_item_link, parentViewGroup, false) as ViewGroup

        /**
         * Same unattached inflation as inflateLinkItem, but for the button-style rows that expose
         * a label TextView.
         */
        private fun inflateButtonItem(): ViewGroup = layoutInflater.inflate(R.layout.pacm_info_item_button, parentViewGroup, false) as ViewGroup
    }

    companion object {
        /**
         * These keys are shared by newIntent and onCreateInternal, so both sides always read and
         * write the same extras.
         */
        private const val EXTRA_TITLE_SOURCE = "title_source"
        private const val EXTRA_CONFIG = "config"
        /**
         * Fragment tag under which the edit-account dialog is shown.
         */
        private const val TAG_EDIT_ACCOUNT = "my_account"

        /**
         * Creates an intent for launching the [AppInfoActivity] to display the
         * infoItems in the [config] with the title retrieved by
         * evaluating the provided [titleSource].
         */
        @JvmStatic
        fun newIntent(context: Context, config: AppInfoConfiguration, titleSource: StringSource): Intent {
            // The configuration and title source go in as serializable extras, matching the
            // getSerializableExtra reads in onCreateInternal.
            val intent = Intent(context, AppInfoActivity::class.java)
            intent.putExtra(EXTRA_CONFIG, config)
            intent.putExtra(EXTRA_TITLE_SOURCE, titleSource)
            return intent
        }
    }
}
