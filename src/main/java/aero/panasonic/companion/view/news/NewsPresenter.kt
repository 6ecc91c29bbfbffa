/*
 * Loads news categories from the provider and hands their names to an attached view. For a chosen
 * category it builds article objects on the background executor, fetching each article's body over
 * HTTP, then returns the list newest first on the UI executor. The filtered category list is the
 * state shared by both steps, so present must have delivered categories before setSelectedCategory
 * is called.
 */
package aero.panasonic.companion.view.news

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.model.news.Article
import aero.panasonic.companion.model.news.parsing.NewsProvider
import aero.panasonic.companion.util.NullObject
import aero.panasonic.inflight.services.news.ArticleAbstractV1
import aero.panasonic.inflight.services.news.CategoryV1
import com.dynatrace.android.callback.OkCallback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executor
import javax.inject.Inject

class NewsPresenter @Inject constructor(private val newsProvider: NewsProvider, val okHttpClient: OkHttpClient, private val backgroundExecutor: Executor, val uiExecutor: UiExecutor) {

    /**
     * Holds only categories that have at least one abstract, in provider order, so list indexes
     * match the names passed to showCategories.
     */
    private var categories: List<CategoryV1>? = null

    /**
     * Starts as the shared null-object view and goes back to it on detach, so callbacks that
     * arrive with no attached view have a non-null target.
     */
    private var view = NULL_VIEW

    interface NewsView {
        fun showLoading()
        fun hideLoading()
        fun showEmptyView()
        fun showCategories(categories: List<String>)
        fun showArticles(articles: List<Article>)
    }

    fun attach(view: NewsView) {
        this.view = view
    }

    fun detach() {
        view = NULL_VIEW
    }

    fun present() {
        loadCategories()
    }

    /**
     * The position indexes the filtered category list, not the provider's original list.
     */
    fun setSelectedCategory(position: Int) {
        loadArticles(position)
    }

    private fun loadCategories() {
        view.showLoading()

        newsProvider.requestCategories(object : NewsProvider.NewsCategoryCallback {
            override fun onSuccess(categories: List<CategoryV1>) {

                if (categories.isEmpty()) {
                    view.showEmptyView()
                    return
                }

                // Categories with no abstracts are dropped, so a tab is never shown that would
                // load an empty list.
                this@NewsPresenter.categories = categories
                        .filter { it.articleAbstracts.size > 0 }

                val categoryNames = this@NewsPresenter.categories!!
                        .map { it.name }

                // If every category was filtered out, for example two categories with zero
                // abstracts each, the result is the same as an empty response.
                if (categoryNames.isEmpty()) {
                    view.showEmptyView()
                    return
                }

                view.showCategories(categoryNames)
            }

            override fun onError(error: String) {
                view.showEmptyView()
            }
        })
    }

    private fun loadArticles(position: Int) {
        backgroundExecutor.execute {
            val articleAbstracts = categories!![position].articleAbstracts
            // Keeps the first abstract for each id and preserves order; ids a, b, a become a, b.
            val distinctSet: MutableSet<String> = HashSet()
            val distinctAbstracts = ArrayList<ArticleAbstractV1>()
            for (abstractV1 in articleAbstracts) {
                if (distinctSet.add(abstractV1.id)) {
                    distinctAbstracts.add(abstractV1)
                }
            }
            val articles: MutableList<Article> = ArrayList()
            for (abstractV1 in distinctAbstracts) {
                val article = Article().apply {
                    source = abstractV1.sourceUrl
                    headline = abstractV1.headline
                    imageLocation = abstractV1.imageUrl
                    articleID = abstractV1.id
                    datePosted = abstractV1.timestamp
                }
                val request: Request = Request.Builder()
                        .url(abstractV1.url)
                        .build()

                try {
                    // Requests run one after another on the background thread, so total time grows
                    // with the number of articles.
                    val response: Response = OkCallback.execute(okHttpClient.newCall(request))
                    val body: ResponseBody? = response.body
                    val jsonData: String? = body?.string()
                    val jsonObject = JSONObject(jsonData)
                    article.articleText = jsonObject.getString("body")
                } catch (e: Exception) {
                    LOG.warn("Error fetching article text", e)
                }

                articles.add(article)
            }

            // Results go back through the UI executor because the view may only be touched on that
            // thread.
            uiExecutor.execute {

                view.showArticles(articles.sortedByDescending { it.datePosted.toDate() })

                view.hideLoading()
            }
        }
    }

    /**
     * Expects the form weekday, day, month name, year, time and numeric zone offset, with English
     * names whatever the device locale is; other text makes parse throw.
     */
    internal fun String.toDate(): Date = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH).parse(this)!!

    companion object {
        internal val LOG:Logger = LoggerFactory.getLogger(NewsPresenter::class.java)
        private val NULL_VIEW = NullObject.create(NewsView::class.java)
    }
}
