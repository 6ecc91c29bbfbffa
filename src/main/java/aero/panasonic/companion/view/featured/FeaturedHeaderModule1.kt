/*
 * Supplies the first featured header module, made of a presenter built from the media DAO and the
 * two executors and a header view inflated from a layout. The view shows either a movie block or a
 * live-TV block and hides the other. It also wires the play button to a toast that names the
 * media.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.Movie
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.media.livetv.LiveTVShow
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.widget.RemoteImageView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import java.util.concurrent.Executor

class FeaturedHeaderModule1(
  mediaDao: MediaDao,
  backgroundExecutor: Executor,
  foregroundExecutor: Executor
) : FeaturedModule<FeaturedHeaderModulePresenter1, FeaturedHeaderModulePresenter1.HeaderModuleView> {

  override val presenter = FeaturedHeaderModulePresenter1(mediaDao, backgroundExecutor, foregroundExecutor)

  @SuppressLint("InflateParams")
  override fun createView(context: Context): FeaturedHeaderModulePresenter1.HeaderModuleView {
    // The layout is inflated with no parent, so its root must be a HeaderView or the cast throws
    // ClassCastException.
    return LayoutInflater.from(context).inflate(R.layout.pacm_featured_header_1, null) as HeaderView
  }

  override fun toString() = "HomeHeaderModule1{}"

  /**
   * Layout inflation calls the (Context, AttributeSet) constructor.
   */
  class HeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
  ) : LinearLayout(context, attrs), FeaturedHeaderModulePresenter1.HeaderModuleView {

    private lateinit var image: RemoteImageView
    private lateinit var movieContent: View
    private lateinit var movieTitle: TextView
    private lateinit var movieType: TextView
    private lateinit var movieImage: RemoteImageView
    private lateinit var liveTVContent: View
    private lateinit var liveTVTitle: TextView
    private lateinit var liveTVType: TextView
    private lateinit var liveTVImage: RemoteImageView
    private lateinit var playButton: View

    /**
     * The child views are looked up here, so the presenter's display calls must come after
     * inflation finishes or the lateinit fields throw.
     */
    override fun onFinishInflate() {
      super.onFinishInflate()

      image = findViewById(R.id.image)

      playButton = findViewById(R.id.playButton)

      movieContent = findViewById(R.id.movieContent)
      movieImage = findViewById(R.id.movieLogo)
      movieTitle = findViewById(R.id.movieTitle)
      movieType = findViewById(R.id.movieType)

      liveTVContent = findViewById(R.id.liveTVContent)
      liveTVImage = findViewById(R.id.liveTVImage)
      liveTVTitle = findViewById(R.id.liveTVTitle)
      liveTVType = findViewById(R.id.liveTVType)
    }

    override fun setImage(media: Media) {
        image.setImageRequest(media)
    }

    override fun setOnClick(media: Media) {
        // Each call replaces the earlier listener, so the toast names the most recently set media.
        playButton.setOnClickListener {
            Toast.makeText(context, context.getString(R.string.pacm_play_title, media.title), Toast.LENGTH_SHORT).show()
        }
    }

    override fun displayMovieHeader(media: Media) {
      // This is a safe cast, so if the media is not a Movie, the title and summary are set to null
      // and show empty.
      val movie = media as? Movie
      movieImage.setImageRequest(media)
      movieTitle.text = movie?.title
      movieType.text = movie?.summary
      movieContent.visibility = View.VISIBLE
      liveTVContent.visibility = View.GONE
    }

    override fun displayLiveTVHeader(media: Media) {
      // The same safe-cast rule as the movie header applies here, for LiveTVShow.
      val liveTVShow = media as? LiveTVShow
      liveTVImage.setImageRequest(media)
      liveTVTitle.text = liveTVShow?.title
      liveTVType.text = liveTVShow?.summary
      movieContent.visibility = View.GONE
      liveTVContent.visibility = View.VISIBLE
    }
  }
}
