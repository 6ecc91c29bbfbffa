/*
 * Shows one news article passed in the launch Intent, acting as the view for ArticleViewPresenter.
 * onCreateInternal injects dependencies, builds the presenter from the Intent extra and calls
 * present(), which calls setLayout and then the text and image setters. onPostCreateInternal sets
 * the toolbar title, and onDestroyInternal detaches. When the article has an image, the toolbar
 * fades from transparent to opaque as the content scrolls over it. The body is wrapped in an HTML
 * page whose direction follows the current language.
 */
package aero.panasonic.companion.view.news

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.advertising.ZoneNameProvider
import aero.panasonic.companion.model.news.Article
import aero.panasonic.companion.util.RTLUtils
import aero.panasonic.companion.util.StyleUtils
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.FeaturedActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.appinfo.LanguageControlManager
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.ObservableScrollView
import aero.panasonic.companion.view.widget.RemoteImageView
import aero.panasonic.companion.view.widget.SafeWebView
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import javax.inject.Inject

class ArticleViewActivity : BaseActivity(), ArticleViewPresenter.ArticleView {

    /**
     * Filled by the inject call in onCreateInternal, so none may be read before it.
     */
    @Inject lateinit var appConfiguration: AppConfiguration
    @Inject lateinit var languageControlManager: LanguageControlManager
    @Inject lateinit var zoneNameProvider: ZoneNameProvider
    @Inject lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory
    @Inject lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory

    /**
     * Created per activity in onCreateInternal, and detached but not nulled in onDestroyInternal.
     */
    private var presenter: ArticleViewPresenter? = null
    /**
     * Assigned in setLayout and null until then, which is why setToolbarTitle and
     * setToolbarPercentage check it.
     */
    private var toolbar: Toolbar? = null
    /**
     * Loaded once on first use; setToolbarPercentage changes its alpha and reassigns this same
     * instance to the toolbar.
     */
    private val toolbarBackground by lazy { ContextCompat.getDrawable(this, R.drawable.pacm_ab_background) }
    private val toolbarTextColor by lazy { StyleUtils.getColor(this, R.style.pacm_top_bar_title, android.R.attr.textColor) }

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        ContainerManager.getInstance().component.inject(this)
        // The extra must be present and be an Article, as newIntent puts it; otherwise the cast
        // throws.
        presenter = ArticleViewPresenter(intent.extras?.getSerializable(EXTRA_ARTICLE) as Article)
        // attach must come before present, because present reaches the view only through its
        // nullable reference.
        presenter!!.attach(this)
        presenter?.present()
    }

    override fun onPostCreateInternal(savedInstanceState: Bundle?) {
        super.onPostCreateInternal(savedInstanceState)
        // Runs after onCreateInternal, so setLayout has already stored toolbar and the title
        // reaches it.
        presenter?.presentHeadline()
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        presenter?.detach()
    }

    /**
     * Called from present() before any other setter; the setters below use findViewById and depend
     * on the layout chosen here.
     */
    override fun setLayout(hasImage: Boolean) {
        val announcementDelegate = announcementDelegateFactory.create(this)
        val chromeDelegate = chromeDelegateFactory.create(this)
        val connectivityDelegate = connectivityDelegateFactory.create(this)
        if (hasImage) {
            chromeDelegate.setContentLayoutId(R.layout.pacm_article)
        } else {
            chromeDelegate.setContentLayoutId(R.layout.pacm_article_without_image)
        }
        chromeDelegate.setEnableBackNavigationArrow(true)
        chromeDelegate.setEnableContentBehindToolbar(true)

        val toolbarDelegate = navToolbarDelegateFactory.create(chromeDelegate)
        chromeDelegate.setToolbarDelegate(toolbarDelegate)

        // An ad zone name is set only when the provider returns one for this activity.
        zoneNameProvider.getZoneName(this)?.let { chromeDelegate.setAdvertisingZoneName(it) }
        setDelegates(chromeDelegate, announcementDelegate, connectivityDelegate)
        toolbar = toolbarDelegate.toolbar
        if (hasImage) {
            // Start with a fully transparent toolbar
            setToolbarPercentage(0F)
            // Fade the toolbar in as the content scrolls over the image
            val scrollView = findViewById<ObservableScrollView>(R.id.fadingScrollView)
            scrollView.setScrollChangedListener(object : ObservableScrollView.OnScrollChangedListener {
                override fun onScrollChanged(scrollY: Int) {
                    val image = findViewById<RemoteImageView>(R.id.image)
                    // Fraction of the image scrolled past, clamped to 0..1: with a 400 px image,
                    // scrollY 100 gives 0.25 and scrollY 600 gives 1.
                    val percentage = Math.min(1F, Math.max(scrollY, 0) / image.measuredHeight.toFloat())
                    setToolbarPercentage(percentage)
                }
            })
        }
        // The content shadow is hidden in both layouts.
        val contentShadow = findViewById<ImageView>(R.id.content_shadow)
        contentShadow.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is the back arrow enabled in setLayout; the event still falls through to
        // super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun accept(visitor: AnalyticsVisitor): String {
        // Double dispatch: the visitor's overload for this activity type produces the returned
        // string.
        return visitor.visit(this)
    }

    override fun setHeadline(headline: String) {
        findViewById<TextView>(R.id.headline).text = headline
    }

    override fun setArticleBody(articleBody: String) {
        // The language code comes from FeaturedActivity.intentLang in module configuration,
        // otherwise from languageControlManager.
        val attr = if (appConfiguration.isConfiguredAsModules) FeaturedActivity.intentLang else languageControlManager.languageCode
        val html: String
        // RTL languages get dir=rtl and the rtl font family; others use dir=auto and the ltr font.
        if (RTLUtils.isRTL(attr, appConfiguration)) {
            html = "<!DOCTYPE html><html dir=\"rtl\" lang=\"\"><link rel=\"stylesheet\" type=\"text/css\" href=\"news_styles.css\" />" + "<body style=\"font-family:regular-rtl\">$articleBody</body></html>"
        } else {
            html = "<!DOCTYPE html><html dir=\"auto\" ><link rel=\"stylesheet\" type=\"text/css\" href=\"news_styles.css\" />" + "<body style=\"font-family:regular-ltr\">$articleBody</body></html>"
        }
        // The asset base URL lets the relative news_styles.css link load from the app's assets.
        findViewById<SafeWebView>(R.id.articleWebView).loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null)
        // Transparent so the activity background shows behind the article text.
        findViewById<SafeWebView>(R.id.articleWebView).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun setPostDate(postDate: String) {
        // The date is inserted into the localized pacm_posted_date format string.
        findViewById<TextView>(R.id.datePosted).text = getString(R.string.pacm_posted_date, postDate)
    }

    override fun setImageURL(imageURL: String) {
        findViewById<RemoteImageView>(R.id.image).setImageURL(imageURL)
    }

    override fun setImageCaption(caption: String?) {
        findViewById<TextView>(R.id.imageCaption).text = caption
    }

    override fun setToolbarTitle(title: String) {
        if (toolbar != null) {
            toolbar!!.title = title
        }
    }

    private fun setToolbarPercentage(percentage: Float) {
        // Background and title get the same alpha: percentage 0.25 gives round(63.75) = 64 and 1
        // gives 255, while the title keeps its RGB from the style.
        toolbarBackground?.alpha = Math.round(percentage * 255)
        toolbar?.background = toolbarBackground
        toolbar?.setTitleTextColor(Color.argb(Math.round(percentage * 255), Color.red(toolbarTextColor), Color.green(toolbarTextColor), Color.blue(toolbarTextColor)))
    }

    companion object {

        private val EXTRA_ARTICLE = "extra:pacm_article"

        /**
         * Newly craft the Intent for the ArticleViewActivity, including the set of Extras as expected.
         */
        fun newIntent(context: Context, article: Article): Intent {
            // The Article goes in as a Serializable extra under EXTRA_ARTICLE and is read back in
            // onCreateInternal.
            return Intent(context, ArticleViewActivity::class.java)
                    .putExtra(EXTRA_ARTICLE, article)
        }
    }
}
