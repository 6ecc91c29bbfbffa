/*
 * Runs a search screen that turns debounced search-bar text into result rows grouped by media
 * category. onCreateInternal injects dependencies, builds the chrome, announcement and
 * connectivity delegates, then attaches the presenter, which reads query and calls back into
 * showResults, showEmpty and showFavoritesError until onDestroyInternal detaches it. showResults
 * can keep only the media classes given in the launch intent, and contentTypeMapping then emits
 * one heading row and one list row for each category. The companion object holds title-label
 * overrides shared by every instance and builds the launch intent.
 */
package aero.panasonic.companion.view.search

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.search.CategorizedSearchResult
import aero.panasonic.companion.model.search.SearchResult
import aero.panasonic.companion.model.search.SearchResultsHolder
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.SearchBarDelegate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Observable

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SearchActivity : BaseActivity(), SearchView {
    companion object {
        private const val EXTRA_FILTERS = "extra_filters"
        private const val EXTRA_HINT = "extra_hint"

        /**
         * Keyed by a category's title resource id; being in the companion object, the overrides
         * outlive any single activity, and writing an existing key replaces its label.
         */
        private val labelsMap: MutableMap<Int, String> = LinkedHashMap()

        fun updateMap(key: Int, value: String) {
            this.labelsMap[key] = value
        }

        /**
         * Returns a copy so callers cannot change the shared map through the result.
         */
        fun getMap(): Map<Int, String> {
            return LinkedHashMap(labelsMap)
        }

        /**
         * Filters travel as enum ordinals; with no filters passed the extra is left out entirely,
         * so the activity then reads null for it.
         */
        fun newIntent(context: Context, hint: String, vararg searchFilter: SearchFilter): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra(EXTRA_HINT, hint)
            if (searchFilter.isNotEmpty()) {
                val searchFilters: ArrayList<Int> = ArrayList(searchFilter.size)
                searchFilter.forEach { searchFilters.add(it.ordinal) }
                intent.putIntegerArrayListExtra(EXTRA_FILTERS, searchFilters)
            }

            return intent
        }
    }

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var presenter: SearchPresenter

    @Inject
    lateinit var itemPresenter: SearchItemPresenter

    @Inject
    lateinit var backgroundExecutor: Executor

    @Inject
    lateinit var chromeDelegateFactory: ChromeDelegateFactory

    @Inject
    lateinit var announcementDelegateFactory: AnnouncementDelegateFactory

    @Inject
    lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory

    private val searchBarDelegate by lazy { SearchBarDelegate(this) }
    private val filterClasses by lazy {
        SearchFilter.filterClassesFromOrdinalsList(
            intent.extras?.getIntegerArrayList(EXTRA_FILTERS)
        )
    }

    /**
     * Lazy so the injected executor and presenters are read only on first use, which happens in
     * onCreateInternal after injection; favorite add and remove taps go straight to the presenter.
     */
    private val adapter by lazy {
        ContentTypeSearchAdapter(
            ArrayList<CategorizedSearchResult>(),
            this,
            backgroundExecutor,
            itemPresenter,
            { searchResult -> presenter.addFavorite(searchResult) },
            { searchResult -> presenter.removeFavorite(searchResult) }
        )
    }

    /**
     * Emits only after 500 ms without a text change, so typing "abc" quickly produces one
     * emission, "abc", rather than three.
     */
    override val query: Observable<String> by lazy {
        searchBarDelegate
            .textChangeObservable()
            .debounce(500L, TimeUnit.MILLISECONDS)
    }

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)

        // Must run before any injected factory or the presenter is touched below, or the lateinit
        // properties would throw.
        ContainerManager.getInstance().component.inject(this)

        val announcementDelegate =
            announcementDelegateFactory.create(this)
        val chromeDelegate =
            chromeDelegateFactory.create(this)
        chromeDelegate.setContentLayoutId(R.layout.pacm_activity_search)
        chromeDelegate.setToolbarDelegate(searchBarDelegate)
        chromeDelegate.setEnableBackNavigationArrow(true)

        setDelegates(
            announcementDelegate,
            chromeDelegate,
            connectivityDelegateFactory.create(this)
        )
        chromeDelegate.setContentFrameBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.pacm_transparent
            )
        )
        chromeDelegate.setContentDimVisibility(View.GONE)

        // Tapping the root layout closes the search screen.
        findViewById<LinearLayout>(R.id.root).setOnClickListener {
            finish()
        }

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        searchBarDelegate.requestSearchFocus()
        searchBarDelegate.setSearchHint(intent.extras?.getString(EXTRA_HINT).orEmpty())

        // The presenter is attached before present() so its callbacks have a view to reach.
        presenter.attach(this)
        presenter.present()
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        presenter.detach()
    }

    override fun showResults(results: List<SearchResult>) {
        findViewById<TextView>(R.id.emptyResultsText).visibility = View.GONE
        // With filters, a result survives only if its media's exact runtime class is in the list;
        // if none survive, the "no results" text for the current search entry is shown.
        if (filterClasses.isNotEmpty()) {
            val filteredResults = results
                .filter { filterClasses.contains(it.media.javaClass) }
            if (filteredResults.isEmpty()) {
                showEmpty(searchBarDelegate.searchEntry)
            } else {
                // Jumps back to the top so a new result set is not shown from an old scroll
                // position.
                findViewById<RecyclerView>(R.id.recyclerView).layoutManager?.scrollToPosition(0)
                adapter.submitList(contentTypeMapping(filteredResults))
            }
        } else {
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager?.scrollToPosition(0)
            adapter.submitList(contentTypeMapping(results))
        }
    }

    private fun contentTypeMapping(results: List<SearchResult>): ArrayList<CategorizedSearchResult> {
        val dataSet = ArrayList<CategorizedSearchResult>()
        // groupBy keeps keys in first-seen order, and a media's content type may be null.
        val categories = results.groupBy { it.media.contentType }
        println(categories.map { "${it.key}: ${it.value.size}" }.joinToString(", "))
        val titlesWithResults: MutableMap<ContentType, List<SearchResult>> = LinkedHashMap()
        // Branches are tested in order, so a key listed under several categories goes to the first
        // that matches; any unmatched key ends up in OTHERS.
        categories.forEach{ data ->
            val key = data.key
            when {
                ContentType.MOVIES.contentTypes.contains(key) -> updateMap(
                    data,
                    titlesWithResults,
                    categories,
                    ContentType.MOVIES
                )
                ContentType.TV.contentTypes.contains(key) -> updateMap(data, titlesWithResults, categories, ContentType.TV)
                ContentType.AUDIO.contentTypes.contains(key) -> updateMap(
                    data,
                    titlesWithResults,
                    categories,
                    ContentType.AUDIO
                )
                ContentType.RADIO.contentTypes.contains(key) -> updateMap(
                    data,
                    titlesWithResults,
                    categories,
                    ContentType.RADIO
                )
                ContentType.GAMES.contentTypes.contains(key) -> updateMap(
                    data,
                    titlesWithResults,
                    categories,
                    ContentType.GAMES
                )
                else -> updateMap(data, titlesWithResults, categories, ContentType.OTHERS)
            }
        }
        // Categories are emitted in ContentType's natural order, not in the order they were found;
        // a label from the shared override map wins over the string resource.
        titlesWithResults.toSortedMap().forEach { (titleResId, titleLinks) ->
            var title: String = getMap()[titleResId.title] ?: getString(titleResId.title)
            // A configured generic label, itself a string resource id, replaces both of the titles
            // above for that category.
            if (appConfiguration.genericSearchLabels.isNotEmpty()){
                if (appConfiguration.genericSearchLabels.containsKey(titleResId)){
                    title = appConfiguration.genericSearchLabels[titleResId]?.let { getString(it) }.toString()
                }
            }
            // Each category yields a heading row (type 1) followed by a list row (type 2), so 3
            // movies and 2 games give four rows in all.
            val heading = CategorizedSearchResult(
                type = 1,
                title = title,
                contentType = titleResId.title
            )
            val contentTypeList = CategorizedSearchResult(
                type = 2,
                title = title,
                contentType = titleResId.title,
                data = titleLinks
            )
            dataSet.add(heading)
            dataSet.add(contentTypeList)
        }
        return dataSet
    }

    // Adds a content-type group to the results collected for its category.
    private fun updateMap(
        map: Map.Entry<String?, List<SearchResult>>,
        sortedMap: MutableMap<ContentType, List<SearchResult>>,
        groups: Map<String?, List<SearchResult>>,
        label: ContentType
    ) {
        // A second raw content type for the same category is appended after the first, so groups
        // of 2 and 1 in encounter order become one list of 3.
        if (groups[map.key] != null) {
            val value = map.value
            if (sortedMap.containsKey(label)) {
                sortedMap[label]?.let { list ->
                    sortedMap[label] = list.plus(value)
                }
            } else {
                sortedMap[label] = value
            }
        }
    }

    override fun showFavoritesError() {
        Toast.makeText(
            findViewById<LinearLayout>(R.id.root).context,
            getString(R.string.pacm_favorites_error),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun showEmpty(query: String) {
        // A blank query hides the message instead of showing "no results" for empty text; in both
        // cases the list is cleared.
        if (query.isNotEmpty()) {
            findViewById<TextView>(R.id.emptyResultsText).text =
                getString(R.string.pacm_no_results_for, query)
            findViewById<TextView>(R.id.emptyResultsText).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.emptyResultsText).visibility = View.GONE
        }
        adapter.submitList(ArrayList())
    }

    /**
     * Results are handed over through the shared SearchResultsHolder, cleared first so no earlier
     * list remains; the casts require mediaList and the filter classes to be ArrayList instances,
     * and the current search text and category travel in the intent.
     */
    fun launchSearchMediaListActivity(context: Context, mediaList: List<SearchResult>, title: String?, contentTypeEnum: Int){
        SearchResultsHolder.data.clear()
        SearchResultsHolder.data.addAll(mediaList as ArrayList<SearchResult>)
        context.startActivity(SearchCategoryListActivity.createIntent(context, title, searchBarDelegate.searchEntry, filterClasses as java.util.ArrayList<Class<out Media>>, ContentType.from(contentTypeEnum)))
    }
}
