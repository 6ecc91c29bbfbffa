/*
 * Shows a news screen: categories go into the toolbar section spinner, the chosen category's
 * articles fill a list, and tapping a row starts the article screen. onCreateInternal injects
 * dependencies, wires the chrome, announcement and connectivity delegates, builds the list,
 * empty-text and progress views in code, and then attaches the presenter and asks it to present.
 * The presenter drives the screen through the NewsView callbacks, and a spinner selection goes
 * back to it as a position. createIntent packs a screen definition into extras that
 * onCreateInternal and onResumeInternal read back.
 */
package aero.panasonic.companion.view.news

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsManager
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.configuration.NewsScreenIntentDefinition
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.advertising.ZoneNameProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.model.news.Article
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegate
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.ToolBarSpinnerAdapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

/**
 * The news screen: the provider's categories in the toolbar spinner and the articles of the
 * selected category in a list; an article opens in the article screen.
 */
class NewsActivity : BaseActivity(), NewsPresenter.NewsView {

    /**
     * The inject call in onCreateInternal assigns these fields; reading any of them before that
     * call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject
    lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject
    lateinit var presenter: NewsPresenter
    @Inject
    lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject
    lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory
    @Inject
    lateinit var zoneNameProvider: ZoneNameProvider
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory
    @Inject
    lateinit var networkDao: NetworkDao

    /**
     * These views are built in onCreateInternal. The presenter callbacks below assume the views
     * exist, which holds because the presenter is attached only after they are created.
     */
    private lateinit var navToolbarDelegate: NavToolbarDelegate
    private lateinit var loading: ProgressBar
    private lateinit var emptyView: TextView
    private lateinit var articleList: RecyclerView

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Must run before the factories and presenter below are used, since they are lateinit
        // fields filled here.
        ContainerManager.getInstance().component.inject(this)

        // A missing extra reads as false, so the back arrow shows unless the caller marked the
        // screen as top level.
        val isTopLevel = intent.getBooleanExtra(EXTRA_TOP_LEVEL, false)
        val zonePath = intent.getStringExtra(EXTRA_ZONE_PATH)
        val chromeDelegate = chromeDelegateFactory.create(this)
        navToolbarDelegate = navToolbarDelegateFactory.create(chromeDelegate)
        chromeDelegate.setToolbarDelegate(navToolbarDelegate)
        chromeDelegate.setEnableBackNavigationArrow(!isTopLevel)
        (zonePath ?: zoneNameProvider.getZoneName(this))?.let { chromeDelegate.setAdvertisingZoneName(it) }
        setDelegates(chromeDelegate, announcementDelegateFactory.create(this), connectivityDelegateFactory.create(this))

        // The content frame must exist in the current layout, or addView below fails. The three
        // views are stacked in one FrameLayout, with the progress bar centred over the list and
        // the empty text.
        val contentFrame = findViewById<ViewGroup>(R.id.content_frame)
        val content = FrameLayout(this)
        articleList = RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@NewsActivity) }
        content.addView(articleList, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Hidden until showEmptyView; showLoading and showArticles hide it again.
        emptyView = TextView(this).apply {
            setText(R.string.pacm_no_provider_for_current_language)
            gravity = Gravity.CENTER
            visibility = View.GONE
        }
        content.addView(emptyView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        loading = ProgressBar(this).apply { visibility = View.GONE }
        content.addView(loading, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        contentFrame.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        // Attach comes before present so that any callback made during present reaches this view.
        presenter.attach(this)
        presenter.present()
    }

    override fun onResumeInternal() {
        super.onResumeInternal()
        // Read on every resume; a missing extra gives a null title.
        title = intent.getStringExtra(EXTRA_TITLE)
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        presenter.detach()
    }

    /**
     * Leaves the article list as it is, so old articles can stay visible under the spinner.
     */
    override fun showLoading() {
        loading.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
    }

    /**
     * Only hides the spinner; whether the list or the empty text shows is left to the other
     * callbacks.
     */
    override fun hideLoading() {
        loading.visibility = View.GONE
    }

    override fun showEmptyView() {
        articleList.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
    }

    /**
     * Each call builds a fresh adapter and listener. The listener marks the row in the adapter and
     * then passes the position to the presenter. Position 0 is the first entry of categories, so
     * the presenter must index the same list order.
     */
    override fun showCategories(categories: List<String>) {
        val adapter = ToolBarSpinnerAdapter(this, categories)
        navToolbarDelegate.setSectionSpinnerAdapter(adapter)
        navToolbarDelegate.setSectionSpinnerOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                adapter.setSelectedPosition(position)
                presenter.setSelectedCategory(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        })
    }

    /**
     * Replaces the adapter on each call. An empty list shows an empty list view, not the empty
     * text.
     */
    override fun showArticles(articles: List<Article>) {
        emptyView.visibility = View.GONE
        articleList.visibility = View.VISIBLE
        articleList.adapter = ArticleAdapter(articles) { article ->
            startActivity(ArticleViewActivity.newIntent(this, article))
        }
    }

    override fun accept(analyticsVisitable: AnalyticsVisitor): String = analyticsVisitable.visit(this)

    /**
     * Keeps the list it was given and never changes it, so new data needs a new adapter, as
     * showArticles does.
     */
    private class ArticleAdapter(
        private val articles: List<Article>,
        private val onClick: (Article) -> Unit
    ) : RecyclerView.Adapter<ArticleAdapter.ArticleHolder>() {

        class ArticleHolder(val layout: LinearLayout, val headline: TextView, val kicker: TextView) : RecyclerView.ViewHolder(layout)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleHolder {
            val context = parent.context
            /**
             * Converts 16 dp to pixels and truncates: density 2.0 gives 32, and density 1.5 gives
             * 24.
             */
            val padding = (16 * context.resources.displayMetrics.density).toInt()
            val layout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding, padding, padding)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val kicker = TextView(context)
            val headline = TextView(context)
            /**
             * The kicker is added first, so it sits above the headline even though ArticleHolder
             * takes the headline before the kicker.
             */
            layout.addView(kicker)
            layout.addView(headline)
            return ArticleHolder(layout, headline, kicker)
        }

        override fun onBindViewHolder(holder: ArticleHolder, position: Int) {
            val article = articles[position]
            holder.kicker.text = article.kicker
            holder.headline.text = article.headline
            // Set on every bind so that a recycled row opens the article now at its position, not
            // the one it showed before.
            holder.layout.setOnClickListener { onClick(article) }
        }

        override fun getItemCount() = articles.size
    }

    companion object {
        private const val EXTRA_TOP_LEVEL = "extra:top_level"
        private const val EXTRA_ZONE_PATH = "extra:zone_path"

        /**
         * JvmStatic lets Java callers use NewsActivity.createIntent. The title extra is read back
         * in onResumeInternal, and the top-level and zone extras in onCreateInternal.
         */
        @JvmStatic
        fun createIntent(context: Context, definition: NewsScreenIntentDefinition): Intent =
            Intent(context, NewsActivity::class.java).apply {
                putExtra(EXTRA_TOP_LEVEL, definition.isTopLevel)
                putExtra(EXTRA_ZONE_PATH, definition.zonePath)
                putExtra(EXTRA_TITLE, definition.title)
                putExtra(EXTRA_ANALYTICS_NAME, definition.analyticsName)
            }
    }
}
