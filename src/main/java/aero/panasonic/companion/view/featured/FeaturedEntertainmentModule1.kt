/*
 * Decides whether a featured entertainment strip has anything to show and builds the view that
 * shows it. shouldDisplay and the presenter both read media from the MediaDao, by root category
 * when one is given and otherwise by category id. createView inflates a container whose root is an
 * EntertainmentVerticalGroup. The presenter later passes that view a media list through
 * showEntertainment. Each media item becomes an inflated row with box art and type-specific
 * labels, and tapping the row opens the media detail screen.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.model.media.Magazine
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.Movie
import aero.panasonic.companion.model.media.MusicAlbum
import aero.panasonic.companion.model.media.RadioCategory
import aero.panasonic.companion.model.media.TVEpisode
import aero.panasonic.companion.model.media.TVSeason
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.media.livetv.LiveTVShow
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter
import aero.panasonic.companion.view.widget.AspectRatioFrameLayout
import aero.panasonic.companion.view.widget.RemoteImageView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import io.reactivex.Observable

import java.util.concurrent.Executor

class FeaturedEntertainmentModule1(
    private val mediaDao: MediaDao,
    private val categoryId: String?,
    private val rootCategory: String?,
    backgroundExecutor: Executor,
    uiExecutor: UiExecutor
) : FeaturedModule<FeaturedEntertainmentModulePresenter1, FeaturedEntertainmentModulePresenter1.EntertainmentView> {
    /**
     * Init blocks and property initializers run in declaration order, so this check fails before
     * the presenter below is constructed. The presenter repeats the same check.
     */
    init {
        if (categoryId == null && rootCategory == null) {
            throw IllegalArgumentException("categoryId or root category string required")
        }
    }

    override val presenter: FeaturedEntertainmentModulePresenter1 = FeaturedEntertainmentModulePresenter1(
        mediaDao,
        categoryId,
        rootCategory,
        backgroundExecutor,
        uiExecutor
    )

    /**
     * fromCallable runs the DAO query only on subscription, on whatever scheduler the subscriber
     * uses. If both values are set, rootCategory wins. The init check means categoryId is non-null
     * whenever rootCategory is null. The stream emits true only when the query returns at least
     * one media item.
     */
    override fun shouldDisplay(params: FeaturedDisplayParams): Observable<Boolean> {
        return Observable.fromCallable {
            if (rootCategory != null) mediaDao.getMediaFromRootCategory(rootCategory) else mediaDao.getMediaForCategoryId(categoryId!!)
        }.map { it.isNotEmpty() }
    }

    /**
     * The layout is inflated without a parent, so its root gets no layout params from a container.
     */
    @SuppressLint("InflateParams")
    override fun createView(context: Context): FeaturedEntertainmentModulePresenter1.EntertainmentView {
        // Null view is passed here, so we don't get layout params for the root view. It may be that you must hard code layout width / height here.
        val view = LayoutInflater.from(context).inflate(R.layout.pacm_featured_entertainment_container_1, null)
        // The cast only succeeds if the root element of the container layout is an
        // EntertainmentVerticalGroup; any other root throws ClassCastException.
        return view as EntertainmentVerticalGroup
    }

    /**
     * Returns a constant label that does not reflect categoryId or rootCategory.
     */
    override fun toString(): String {
        return "HomeEntertainmentModule1{}"
    }

    /**
     * Has the (Context, AttributeSet) constructor so it can be inflated from the container XML. It
     * is also the EntertainmentView that the presenter fills.
     */
    class EntertainmentVerticalGroup(context: Context, attrs: AttributeSet) :
        LinearLayout(context, attrs), FeaturedEntertainmentModulePresenter1.EntertainmentView {

        /**
         * Assigned only in onFinishInflate, so calling showEntertainment on an instance that was
         * not inflated from XML throws UninitializedPropertyAccessException.
         */
        private lateinit var entertainmentContent: LinearLayout
        private val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun onFinishInflate() {
            super.onFinishInflate()
            this.entertainmentContent = findViewById(R.id.entertainmentContent)
        }

        /**
         * Builds one row. Passing the parent with attachToRoot set to false gives the row layout
         * params without adding it, and the caller adds the row itself.
         */
        private fun buildEntertainmentView(
            inflater: LayoutInflater,
            parent: ViewGroup,
            media: Media,
            categoryId: String?
        ): View {
            val view = inflater.inflate(R.layout.pacm_featured_entertainment_item_1, parent, false)

            val holder = EntertainmentItemViewHolder(view)
            // The box-art frame's aspect ratio is chosen from the media's own type, so rows for
            // different media kinds can have different shapes.
            holder.boxArtFrame.setAspectRatioType(AspectRatioFrameLayout.AspectRatioType.getTypeForMedia(media))
            holder.boxArt.setImageRequest(media)
            // The media is stored in the root view's tag, and the click listener reads it back at
            // click time rather than capturing it.
            holder.root.tag = media
            holder.root.setOnClickListener { root ->
                val tag = root.tag
                if (tag is Media) {
                    val context = root.context
                    // categoryId is forwarded to the detail screen. newIntent can return null, and
                    // then a toast is shown instead of starting an activity.
                    val intent = MediaDetailActivity.newIntent(context, tag, categoryId, MediaDetailPresenter.Type.NORMAL)
                    intent?.let { context.startActivity(it) }
                        ?: Toast.makeText(context, R.string.pacm_dev_not_implemented, Toast.LENGTH_SHORT).show()
                }
            }
            // Each supported subtype sets its own type label, title, subtitle and "all" label. Any
            // other Media subtype throws IllegalStateException, which aborts the rest of
            // showEntertainment's loop.
            when (media) {
                is Movie -> {
                    // Positional destructuring: the second component is used as the title, so this
                    // depends on the order of Movie's componentN functions.
                    val (_, title) = media

                    holder.type.setText(R.string.pacm_hei_feature_movie)
                    holder.title.text = title
                    holder.subtitle.text = null
                    holder.all.setText(R.string.pacm_hei_all_movies)
                    // TODO: "All movies" button click ;
                }
                is TVSeason -> {
                    // The second component of TVSeason is shown as the title.
                    val (_, name) = media
                    holder.type.setText(R.string.pacm_hei_feature_tv_show)
                    holder.title.text = name
                    holder.subtitle.text = null
                    holder.all.setText(R.string.pacm_hei_all_tv_shows)
                    holder.all.setOnClickListener {
                        Toast.makeText(context, R.string.pacm_clicked_all_tv_series, Toast.LENGTH_SHORT).show()
                    }
                    // TODO: "All tv shows" button click ;
                }
                is TVEpisode -> {
                    // The second component of TVEpisode is used as the title.
                    val (_, episodeTitle) = media

                    holder.type.setText(R.string.pacm_hei_feature_tv_show)
                    holder.title.text = episodeTitle
                    holder.subtitle.text = null
                    holder.all.setText(R.string.pacm_hei_all_tv_shows)
                    // TODO: "All tv shows" button click ;
                }
                is MusicAlbum -> {
                    holder.type.setText(R.string.pacm_hei_feature_music)
                    holder.title.text = media.title
                    holder.subtitle.text = media.artist
                    holder.all.setText(R.string.pacm_hei_all_music)
                    holder.all.setOnClickListener {
                        Toast.makeText(context, R.string.pacm_clicked_all_music, Toast.LENGTH_SHORT).show()
                    }
                    // TODO: "All music" button click ;
                }
                is Magazine -> {
                    val (_, title) = media

                    holder.type.setText(R.string.pacm_hei_feature_magazine)
                    holder.title.text = title
                    holder.subtitle.text = null
                    holder.all.setText(R.string.pacm_hei_all_magazines)
                    // TODO: "All magazines" button click ;
                    holder.all.setOnClickListener {
                        Toast.makeText(context, R.string.pacm_clicked_all_magazines, Toast.LENGTH_SHORT).show()
                    }
                }
                is LiveTVShow -> {
                    holder.type.setText(R.string.pacm_hei_feature_live_tv_show)
                    holder.title.text = media.title
                    holder.subtitle.text = media.ratingDescription
                    holder.all.setText(R.string.pacm_hei_all_live_tv_shows)
                    // TODO: "All live tv shows" button click ;
                    holder.all.setOnClickListener {
                        Toast.makeText(context, R.string.pacm_clicked_all_live_tv_shows, Toast.LENGTH_SHORT).show()
                    }
                }
                is RadioCategory -> {
                    // The second component is the title and the fifth is the subtitle; the first,
                    // third and fourth are ignored.
                    val (_, title, _, _, subtitle) = media

                    holder.type.setText(R.string.pacm_hei_feature_radio_category)
                    holder.title.text = title
                    holder.subtitle.text = subtitle
                    holder.all.setText(R.string.pacm_hei_all_radio_category)
                    // TODO: "All radio categories" button click ;
                    holder.all.setOnClickListener {
                        Toast.makeText(view.context, R.string.pacm_clicked_all_live_tv_shows, Toast.LENGTH_SHORT).show()
                    }
                }
                else -> throw IllegalStateException("Media type ${media.javaClass.name} is not supported in featured data")
            }

            return view
        }

        /**
         * Rows are appended to entertainmentContent and existing children are kept, so two calls
         * with a three-item list leave six rows. Rows come out in list order.
         */
        override fun showEntertainment(mediaList: List<Media>, categoryId: String?) {
            mediaList.forEach { media: Media ->
                entertainmentContent.addView(buildEntertainmentView(inflater, this, media, categoryId))
            }
        }

        /**
         * Looks up the row's child views once. Each property has a non-null Kotlin type, so a
         * missing id in the item layout throws NullPointerException when the holder is built.
         */
        inner class EntertainmentItemViewHolder(view: View) {
            val boxArtFrame: AspectRatioFrameLayout = view.findViewById(R.id.boxArtFrame)
            val boxArt: RemoteImageView = view.findViewById(R.id.boxArt)
            val type: TextView = view.findViewById(R.id.type)
            val title: TextView = view.findViewById(R.id.title)
            val subtitle: TextView = view.findViewById(R.id.subTitle)
            val all: TextView = view.findViewById(R.id.all)
            val root: View = view.findViewById(R.id.root)
        }

    }

}
