/*
 * Shows one favorites category as a grid of media items, switching among a loading spinner, the
 * grid and an empty-state message as the presenter calls the FavoritesListView methods. The
 * fragment is built through newInstance, which stores the category in its arguments. onViewCreated
 * attaches the fragment to the presenter, asks it to present that category, and wires the adapter
 * into the RecyclerView. Items from showFavorites pass through filterManager before going to a
 * ListAdapter that diffs by media URI; if none remain, the category title is shown as empty. Row
 * binding goes to the shared MediaItemPresenter1, and all row subscriptions collect in one
 * CompositeDisposable that is cleared in onDestroy.
 */
package aero.panasonic.companion.view.favorites.v2

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.media.filter.FilterManager
import aero.panasonic.companion.util.RTLUtils
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.BaseFragment
import aero.panasonic.companion.view.appinfo.LanguageControlManager
import aero.panasonic.companion.view.config.FavoritesConfiguration
import aero.panasonic.companion.view.entertainment.DefaultMediaClickDelegate
import aero.panasonic.companion.view.entertainment.DefaultMediaSubtitleFormatter
import aero.panasonic.companion.view.entertainment.MediaItemPresenter1
import aero.panasonic.companion.view.entertainment.MediaItemView1
import aero.panasonic.companion.view.entertainment.MediaItemViewModel
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter
import aero.panasonic.companion.view.stringresolver.StringResolver
import aero.panasonic.companion.view.stringresolver.StringSource
import aero.panasonic.companion.view.widget.RestorePositionRecyclerView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class FavoritesListFragment : BaseFragment(), FavoritesListView {

    /**
     * Passed to the adapter and from there to every view holder, so all row work lands here and is
     * cleared together in onDestroy; clear, unlike dispose, leaves the container usable for later
     * rows.
     */
    private val disposable = CompositeDisposable()

    @Inject lateinit var presenter: FavoritesListPresenter

    @Inject lateinit var itemPresenter: MediaItemPresenter1

    @Inject lateinit var mediaLauncherFactory: MediaLauncherFactory

    @Inject lateinit var filterManager: FilterManager

    @Inject lateinit var languageControlManager: LanguageControlManager

    @Inject lateinit var appConfiguration: AppConfiguration

    @Inject lateinit var stringResolver: StringResolver

    /**
     * Lazy, so the adapter is built on first use in onViewCreated, after onCreate has injected the
     * fields it needs; the same adapter instance is then reused if the view is recreated.
     */
    private val adapter by lazy {
        FavoritesAdapter(
            itemPresenter,
            mediaLauncherFactory,
            disposable
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pacm_fragment_favorites_list, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before any later
        // lifecycle callback reads them.
        ContainerManager.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Flip the view for right-to-left languages
        view.rotationY = RTLUtils.isRtl(languageControlManager, appConfiguration)

        val args = arguments
        // Without arguments the presenter is neither attached nor asked to present, so nothing
        // ever leaves the inflated layout's initial state.
        if (args != null) {
            // Attaching comes before present so the presenter's callbacks can reach this view;
            // onDestroyView detaches it again.
            presenter.attach(this)
            presenter.present(args.get(ARG_CATEGORY) as FavoritesConfiguration.FavoritesCategory)
        }

        // This must happen before the adapter is set on the RecyclerView, because RecyclerView
        // rejects a stable-id change once observers are registered; the ids come from getItemId.
        adapter.setHasStableIds(true)

        val recyclerView = requireView().findViewById<RestorePositionRecyclerView>(R.id.recyclerView)
        // Column count comes from an integer resource, so it can differ by device configuration.
        recyclerView.layoutManager = GridLayoutManager(context, resources.getInteger(R.integer.pacm_entertainment_item_cell_count))
        recyclerView.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.empty).visibility = View.GONE
        requireView().findViewById<RestorePositionRecyclerView>(R.id.recyclerView).visibility = View.GONE
    }

    override fun showFavorites(items: List<MediaItemViewModel>) {
        requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.empty).visibility = View.GONE
        requireView().findViewById<RestorePositionRecyclerView>(R.id.recyclerView).visibility = View.VISIBLE

        // Media that filterManager flags is dropped, e.g. 5 favorites with 2 flagged leaves 3
        // rows.
        val newItems = items.filter { !filterManager.shouldFilter(it.media) }
        // When everything is filtered out, the adapter keeps its previous list, which is hidden
        // because showEmpty hides the RecyclerView.
        if (newItems.isNotEmpty()) {
            adapter.submitList(newItems)
        } else {
            val args = arguments
            if (args != null) {
                val argCategory = args.get(ARG_CATEGORY) as FavoritesConfiguration.FavoritesCategory
                // The title is cast to StringSource so that the overload that resolves it through
                // stringResolver is chosen.
                showEmpty(argCategory.title as StringSource)
            }
        }
    }

    override fun showEmpty(title: String) {
        requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.empty).visibility = View.VISIBLE
        requireView().findViewById<RestorePositionRecyclerView>(R.id.recyclerView).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.emptyTitle).text =
            resources.getString(R.string.pacm_favorites_empty_title_format, title)
    }

    override fun showEmpty(resId: StringSource) {
        requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.empty).visibility = View.VISIBLE
        requireView().findViewById<RestorePositionRecyclerView>(R.id.recyclerView).visibility = View.GONE
        // Resolved against the host activity, so requireActivity throws if the fragment is
        // detached.
        val title = stringResolver.resolve(requireActivity(), resId)
        requireView().findViewById<TextView>(R.id.emptyTitle).text =
            resources.getString(R.string.pacm_favorites_empty_title_format, title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs even when onViewCreated skipped attach because arguments were missing.
        presenter.detach()
    }

    class FavoritesAdapter(
        private val presenter: MediaItemPresenter1,
        private val mediaLauncherFactory: MediaLauncherFactory,
        private val disposable: CompositeDisposable
    ) : ListAdapter<MediaItemViewModel, FavoritesViewHolder>(
        DIFF_CALLBACK
    ) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritesViewHolder {
            // The layout's root must be a MediaItemView1, or this cast throws.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.pacm_media_item_1, parent, false) as MediaItemView1
            (view.findViewById<ImageView>(R.id.overflow)).setImageDrawable(
                VectorDrawableUtils.createVectorDrawable(
                    parent.context,
                    R.drawable.pacm_ic_overflow,
                    R.color.pacm_black_54
                )
            )

            // Every holder shares the same item presenter and disposable, so row subscriptions all
            // end up in the fragment's container.
            return FavoritesViewHolder(view, presenter, mediaLauncherFactory, disposable)
        }

        override fun onBindViewHolder(viewHolder: FavoritesViewHolder, position: Int) {
            viewHolder.bind(getItem(position))
        }

        override fun getItemId(position: Int): Long {
            val viewModel = getItem(position)
            // Uses the URI's hash as the stable id; every item with a null mediaUri gets id 0.
            return viewModel.media.mediaUri?.hashCode()?.toLong() ?: 0
        }

        companion object {

            private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MediaItemViewModel>() {

                override fun areItemsTheSame(oldViewModel: MediaItemViewModel, newViewModel: MediaItemViewModel): Boolean {
                    // Identity is the media URI alone, so two items with null URIs count as the
                    // same item.
                    return oldViewModel.media.mediaUri == newViewModel.media.mediaUri
                }

                override fun areContentsTheSame(oldViewModel: MediaItemViewModel, newViewModel: MediaItemViewModel): Boolean {
                    // Only isValid and the URI are compared, so a change elsewhere in the view
                    // model does not trigger a rebind of that row.
                    return oldViewModel.isValid == newViewModel.isValid &&
                            oldViewModel.media.mediaUri == newViewModel.media.mediaUri
                }
            }
        }
    }

    class FavoritesViewHolder(
        private val view: MediaItemView1,
        private val presenter: MediaItemPresenter1,
        mediaLauncherFactory: MediaLauncherFactory,
        private val disposable: CompositeDisposable
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Created once per holder and reused on every bind, so recycling a row does not rebuild
         * them.
         */
        private val subtitleFormatter = DefaultMediaSubtitleFormatter()
        /**
         * The launcher is built from the row view's context when the holder is created.
         */
        private val clickDelegate = DefaultMediaClickDelegate(MediaDetailPresenter.Type.NORMAL,
            mediaLauncherFactory.create(view.context)
        )

        fun bind(viewModel: MediaItemViewModel) {
            // All drawing and click handling for the row is delegated to the shared presenter,
            // with this holder's formatter and click delegate.
            presenter.present(view, viewModel, null, subtitleFormatter, clickDelegate, disposable)
        }
    }

    companion object {

        /**
         * The same key is used to write the category in newInstance and to read it back in
         * onViewCreated and showFavorites.
         */
        private const val ARG_CATEGORY = "arg:category"

        fun newInstance(category: FavoritesConfiguration.FavoritesCategory): FavoritesListFragment {
            return FavoritesListFragment().apply {
                arguments = Bundle().apply {
                    // Stored as Serializable; the readers fetch it with get and cast it back to
                    // FavoritesCategory.
                    putSerializable(ARG_CATEGORY, category)
                }
            }
        }
    }
}
