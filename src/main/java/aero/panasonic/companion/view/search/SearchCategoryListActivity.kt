/*
 * Shows one content category's search results as a list, starting from the results held in
 * SearchResultsHolder and replacing them when the presenter reports results. onCreateInternal
 * injects dependencies, installs the screen delegates, reads the query, the media-class filter and
 * the category from the intent extras, then attaches the presenter and asks it to present.
 * showResults keeps results whose media class is in the filter, buckets them by ContentType and
 * hands the bucket for this screen's category to SearchAdapter. Each row sends favorite toggles
 * back to the presenter through lambdas. createIntent writes the extras that onCreateInternal
 * reads.
 */
package aero.panasonic.companion.view.search

import aero.panasonic.companion.R
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.domain.favorites.AddFavorite
import aero.panasonic.companion.domain.favorites.RemoveFavorite
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.search.SearchResult
import aero.panasonic.companion.model.search.SearchResultsHolder
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.delegate.ActivityDelegate
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.TruncationTextView
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import java.util.concurrent.Executor
import javax.inject.Inject

class SearchCategoryListActivity : BaseActivity(), SearchView {

    /**
     * Lazy because backgroundExecutor and itemPresenter are only set by injection in
     * onCreateInternal. The first access happens when the RecyclerView is wired, which is after
     * injection.
     */
    private val adapter by lazy {
        SearchAdapter(backgroundExecutor, itemPresenter,
            { presenter.addFavorite(it) },
            { presenter.removeFavorite(it) })
    }

    /**
     * Emits the single query string and completes. Lazy, so searchQuery is read only after
     * onCreateInternal has assigned it; reading it earlier throws for an uninitialized lateinit.
     */
    override val query: Observable<String> by lazy {
        Observable.just(
            searchQuery
        )
    }

    @Inject
    lateinit var presenter: SearchPresenter

    @Inject
    lateinit var announcementDelegateFactory: AnnouncementDelegateFactory

    @Inject
    lateinit var chromeDelegateFactory: ChromeDelegateFactory

    @Inject
    lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory

    @Inject
    lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory

    @Inject
    lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory

    @Inject
    lateinit var backgroundExecutor: Executor

    @Inject
    lateinit var itemPresenter: SearchItemPresenter

    @Inject
    lateinit var addFavorite: AddFavorite

    @Inject
    lateinit var removeFavorite: RemoveFavorite

    private lateinit var filterClasses: List<Class<out Media>>

    private lateinit var contentTypeLabel: ContentType

    private lateinit var searchQuery: String

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Must run before any @Inject field or the lazy adapter is used, because they are unset
        // until then.
        ContainerManager.getInstance().component.inject(this)

        val announcementDelegate = announcementDelegateFactory.create(this)
        val chromeDelegate = chromeDelegateFactory.create(this).apply {
            setContentLayoutId(R.layout.pacm_activity_search_categorylist)
            setEnableBackNavigationArrow(true)
            setToolbarDelegate(navToolbarDelegateFactory.create(this))
        }
        setDelegates(*arrayOf<ActivityDelegate>(announcementDelegate, chromeDelegate, connectivityDelegateFactory.create(this)))

        val searchResults = SearchResultsHolder.data
        // Each of these extras must be present and of the cast type. A missing extra yields null,
        // and the cast to a non-null type then throws during creation.
        filterClasses = intent.extras?.get(EXTRA_FILTER_CLASSES) as List<Class<out Media>>
        contentTypeLabel = intent.extras?.get(EXTRA_CONTENT_LABEL) as ContentType
        searchQuery = intent.extras?.get(EXTRA_SEARCH_QUERY) as String

        // Counts every result in the holder, before the class filter and category selection in
        // showResults.
        findViewById<TruncationTextView>(R.id.total_search_result_count).text =
            getString(R.string.pacm_results_count, searchResults.size)

        findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        // The initial list is the unfiltered holder data. A later showResults call can replace it.
        adapter.submitList(searchResults)

        // Attaching before present() gives the presenter a view to call back with showResults or
        // showFavoritesError.
        presenter.attach(this)

        presenter.present()
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()

        // Releases the view reference taken in attach so the presenter no longer calls a destroyed
        // activity.
        presenter.detach()
    }

    override fun showResults(results: List<SearchResult>) {
        // An empty filter list means no class filtering. Otherwise matching uses the exact runtime
        // class, so a subclass of a listed class is dropped.
        if (filterClasses.isNotEmpty()) {
            val output = arrayListOf<SearchResult>()
            results.forEach {
                if (filterClasses.contains(it.media.javaClass)) {
                    output.add(it)
                }
            }

            output.apply {
                // If no result passes the filter, the adapter keeps whatever list it already
                // shows.
                if (isNotEmpty()) {
                    adapter.submitList(contentTypeMapping(this))
                }
            }
        } else {
            adapter.submitList(contentTypeMapping(results))
        }
    }

    override fun showEmpty(query: String) {

    }

    override fun showFavoritesError() {
        // Takes its context from the root layout view so the toast uses that view's context.
        Toast.makeText(findViewById<ConstraintLayout>(R.id.root).context, getString(R.string.pacm_favorites_error), Toast.LENGTH_SHORT).show()
    }

    // Groups the results by media content type, merges the groups into categories
    // and returns the results of this screen's category.
    private fun contentTypeMapping(list: List<SearchResult>) = list.groupBy { it.media.contentType }
        .apply {
            // Logs counts per raw content type to standard output, for example "a: 3, b: 2". apply
            // returns the grouped map unchanged.
            this.entries.map {
                "${it.key}: ${it.value.size}"
            }.joinToString(", ")
                .also {
                    println(it)
                }
        }
        .let { groups ->
            groups.entries
                .fold(mutableMapOf<ContentType, List<SearchResult>>()) { acc, entry ->
                    entry.apply {
                        // Sends each raw content type key to the first ContentType whose
                        // contentTypes contains it, checked as MOVIES, TV, AUDIO, RADIO, GAMES.
                        // Keys in none of these sets go to OTHERS.
                        when {
                            ContentType.MOVIES.contentTypes.contains(key) -> updateMap(entry, acc, groups, ContentType.MOVIES)
                            ContentType.TV.contentTypes.contains(key) -> updateMap(entry, acc, groups, ContentType.TV)
                            ContentType.AUDIO.contentTypes.contains(key) -> updateMap(entry, acc, groups, ContentType.AUDIO)
                            ContentType.RADIO.contentTypes.contains(key) -> updateMap(entry, acc, groups, ContentType.RADIO)
                            ContentType.GAMES.contentTypes.contains(key) -> updateMap(entry, acc, groups, ContentType.GAMES)
                            else -> updateMap(entry, acc, groups, ContentType.OTHERS)
                        }
                    }
                    // The filled map is then sorted by ContentType and only this screen's bucket
                    // is read. If the category got no results that read gives null, and
                    // ListAdapter.submitList(null) clears the list.
                    acc
                }
        }
        .toSortedMap()
        .run {
            get(contentTypeLabel)
        }

    /**
     * Appends the entry's results to the bucket for label. For example, keys x with 2 results and
     * y with 3 results that both map to MOVIES give a MOVIES bucket of 5, in entry order.
     */
    private fun updateMap(
        map: Map.Entry<String?, List<SearchResult>>,
        sortedMap: MutableMap<ContentType, List<SearchResult>>,
        groups: Map<String?, List<SearchResult>>,
        label: ContentType
    ) {
        if(groups[map.key] != null) {
            map.value.apply {
                if (sortedMap.containsKey(label)) {
                    sortedMap[label]?.let {
                        // The plus operator builds a new list instead of changing the earlier one.
                        sortedMap[label] = it + this
                    }
                } else {
                    sortedMap[label] = this
                }
            }
        }
    }

    /**
     * Wraps each row around SearchItemPresenter. The list diffing runs on the injected executor.
     */
    class SearchAdapter(
    backgroundExecutor: Executor,
    private val presenter: SearchItemPresenter,
    private val addFavorite: (result: SearchResult) -> Unit,
    private val removeFavorite: (result: SearchResult)->Unit
    ) : ListAdapter<SearchResult, SearchViewHolder>(diffCallback(backgroundExecutor)) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchResult>() {
            override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                // Two rows count as the same item when their media URIs match.
                return oldItem.media.mediaUri == newItem.media.mediaUri
            }

            override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                // Comparing isFavorite as well makes a row rebind when only its favorite state
                // changes.
                return oldItem.media.mediaUri == newItem.media.mediaUri && oldItem.isFavorite == newItem.isFavorite
            }
          }

        /**
         * Passing the injected executor moves diff work off the main thread onto that executor
         * instead of the library default.
         */
        private fun diffCallback(backgroundExecutor: Executor): AsyncDifferConfig<SearchResult> = AsyncDifferConfig.Builder(DIFF_CALLBACK).setBackgroundThreadExecutor(backgroundExecutor).build()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        // The cell layout's root must be a SearchItemView, or this cast throws.
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.pacm_search_item_cell, parent, false) as SearchItemView
        return SearchViewHolder(layout)
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        // Forwards the item and both favorite callbacks so the presenter can fill the row view and
        // wire its actions.
        holder.bind(getItem(position), presenter, addFavorite, removeFavorite)
    }
}

    class SearchViewHolder(val view: SearchItemView): RecyclerView.ViewHolder(view) {
        fun bind(searchResult: SearchResult, presenter: SearchItemPresenter, addFavorite: (result: SearchResult) -> Unit, removeFavorite: (result: SearchResult)->Unit){
            // All of a row's display and click handling comes from SearchItemPresenter.present.
            presenter.present(searchResult, view, addFavorite, removeFavorite)
        }
    }

    companion object {
        /**
         * These keys must match between createIntent and onCreateInternal.
         */
        private const val EXTRA_TITLE = "extra:title"
        private const val EXTRA_SEARCH_QUERY = "extra:search_query"
        private const val EXTRA_CONTENT_LABEL = "extra:content_label"
        private const val EXTRA_FILTER_CLASSES = "extra:filter_classes"

        fun createIntent(
            context: Context,
            title: String?,
            searchQuery: String,
            filterClasses: ArrayList<Class<out Media>>,
            contentTypeLabel: ContentType?,
        ): Intent {
            // filterClasses is passed as an ArrayList so it can be stored as an extra. A null
            // contentTypeLabel is stored as null, which makes onCreateInternal's cast throw.
            return Intent(context, SearchCategoryListActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_SEARCH_QUERY, searchQuery)
                putExtra(EXTRA_FILTER_CLASSES, filterClasses)
                putExtra(EXTRA_CONTENT_LABEL, contentTypeLabel)
            }
        }
    }
}
