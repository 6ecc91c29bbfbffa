/*
 * Shows a horizontally scrolling row of media cells. setMedia reads the screen width and a
 * cell-count resource, then builds a new Adapter whose cell width leaves a quarter of the last
 * visible cell cut off. It attaches the adapter and hands it the item list. The Adapter inflates
 * one cell layout per holder, fixes its width and padding, and binds each position through a
 * single shared MediaItemPresenter1. Every cell gets the same categoryId, subtitle formatter,
 * click delegate and CompositeDisposable. The dependencies come in through the constructor, which
 * is why the ViewConstructor lint check is suppressed.
 */
package aero.panasonic.companion.view.widget

import aero.panasonic.companion.R
import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.domain.favorites.AddFavorite
import aero.panasonic.companion.domain.favorites.IsFavorite
import aero.panasonic.companion.domain.favorites.RemoveFavorite
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.config.FavoritesConfiguration
import aero.panasonic.companion.view.entertainment.DefaultMediaClickDelegate
import aero.panasonic.companion.view.entertainment.DefaultMediaSubtitleFormatter
import aero.panasonic.companion.view.entertainment.ItemViewModel
import aero.panasonic.companion.view.entertainment.MediaClickDelegate
import aero.panasonic.companion.view.entertainment.MediaItemPresenter1
import aero.panasonic.companion.view.entertainment.MediaItemView1
import aero.panasonic.companion.view.entertainment.MediaLauncher
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory
import aero.panasonic.companion.view.entertainment.MediaSubtitleFormatter
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.Executor

@SuppressLint("ViewConstructor")
class ScrollingMediaLayout(
    context: Context,
    attrs: AttributeSet,
    private val appConfiguration: AppConfiguration,
    private val favoritesConfiguration: FavoritesConfiguration,
    private val playbackManager: PlaybackManager,
    private val backgroundExecutor: Executor,
    private val uiExecutor: UiExecutor,
    private val mediaLauncherFactory: MediaLauncherFactory,
    private val addFavorite: AddFavorite,
    private val removeFavorite: RemoveFavorite,
    private val isFavorite: IsFavorite
) : RecyclerView(context, attrs) {

    /**
     * The horizontal layout manager is set only when inflation finishes, so a ScrollingMediaLayout
     * built outside a layout inflater has none.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Each call replaces the previous adapter and its presenter with new ones. The disposable is
     * handed down to every bind, so clearing it is up to the caller that owns it.
     */
    fun setMedia(media: List<ItemViewModel>, categoryId: String?, disposable: CompositeDisposable) {
        // With a count of 1 the divisor becomes 0.75, making each cell wider than the screen. A
        // count of 0 gives a negative divisor and so a negative width.
        val cellCount = resources.getInteger(R.integer.pacm_entertainment_item_cell_count)
        // getSize fills a Point with the default display's size in pixels, and only its x, the
        // width, is kept.
        val displayWidth = run {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            size
        }.x
        // Fit cellCount - 1 whole items plus three quarters of the next one on screen
        val adapter = Adapter(
            (displayWidth / (cellCount - 1 + 0.75)).toInt(),
            appConfiguration,
            favoritesConfiguration,
            playbackManager,
            backgroundExecutor,
            uiExecutor,
            mediaLauncherFactory.create(context),
            categoryId, addFavorite, removeFavorite, isFavorite,
            disposable
        )
        // Assigning items afterwards runs the setter's notifyDataSetChanged on an adapter already
        // attached to this view, so the first layout binds the new list.
        this.adapter = adapter
        adapter.items = media
    }

    /**
     * The holder carries no fields; the presenter finds what it needs on the MediaItemView1 held
     * in itemView.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class Adapter(
        private val itemWidth: Int,
        appConfiguration: AppConfiguration,
        favoritesConfiguration: FavoritesConfiguration,
        playbackManager: PlaybackManager,
        backgroundExecutor: Executor,
        uiExecutor: UiExecutor,
        mediaLauncher: MediaLauncher,
        private val categoryId: String?,
        addFavorite: AddFavorite,
        removeFavorite: RemoveFavorite,
        isFavorite: IsFavorite,
        private val disposable: CompositeDisposable
    ) : RecyclerView.Adapter<ViewHolder>() {

        /**
         * Replacing the list always triggers a full rebind; no diffing is done, so a same-sized
         * list still redraws every cell.
         */
        var items: List<ItemViewModel> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * One presenter instance serves every position, so per-cell state has to live in the view
         * or the ItemViewModel rather than in the presenter.
         */
        private val presenter = MediaItemPresenter1(
            appConfiguration, favoritesConfiguration, playbackManager, backgroundExecutor,
            uiExecutor, addFavorite, removeFavorite, isFavorite
        )
        private val subtitleFormatter: MediaSubtitleFormatter = DefaultMediaSubtitleFormatter()
        /**
         * Every cell opens its detail as the NORMAL type and launches through the mediaLauncher
         * created from the view's context.
         */
        private val mediaClickDelegate: MediaClickDelegate =
            DefaultMediaClickDelegate(MediaDetailPresenter.Type.NORMAL, mediaLauncher)

        /**
         * viewType is not consulted here, so end and standard holders get identical views. The
         * cast throws ClassCastException if the layout's root is not a MediaItemView1.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val root =
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.pacm_media_item_1,
                        parent,
                        false) as MediaItemView1
            root.findViewById<ImageView>(R.id.overflow).setImageDrawable(
                VectorDrawableUtils.createVectorDrawable(
                    parent.context, R.drawable.pacm_ic_overflow, R.color.pacm_black_54
                ))
            // The width is fixed in pixels; for example, a 1080 px display with a cell count of 4
            // gives 1080 / 3.75 = 288 px per cell.
            root.layoutParams.width = itemWidth
            // Ten raw pixels go on top and the pacm_media_detail_padding1 dimension goes on the
            // end side, which becomes the left side in right-to-left layouts.
            root.setPaddingRelative(
                0,
                10,
                parent.context.resources.getDimensionPixelOffset(R.dimen.pacm_media_detail_padding1),
                0
            )
            return ViewHolder(root)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) =
            presenter.present(
                holder.itemView as MediaItemView1, items[position], categoryId,
                subtitleFormatter, mediaClickDelegate, disposable
            )

        override fun getItemCount(): Int = items.size

        /**
         * Only the last position reports VIEW_TYPE_END. Because RecyclerView pools holders by view
         * type, that holder is not reused for standard positions, and vice versa.
         */
        override fun getItemViewType(position: Int): Int = if (position == itemCount - 1) VIEW_TYPE_END else VIEW_TYPE_STANDARD

        companion object {
            private const val VIEW_TYPE_STANDARD = 0
            private const val VIEW_TYPE_END = 1
        }
    }
}
