/*
 * A FrameLayout row that implements SearchView by looking up its child views by id on each call
 * and filling them from a Media item. Star icons are cached in scoreIcons by onFinishInflate, so a
 * score set before inflation finishes leaves the stars unchanged. Subtitle and rating lines are
 * built as text with content descriptions passed through TextUtils.minuteConversionTalkback, and
 * the subtitle order changes when the layout is right-to-left. Clicking the row opens the media
 * detail screen, or shows a toast when no intent can be built.
 */
package aero.panasonic.companion.view.search

import aero.panasonic.companion.R
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.Movie
import aero.panasonic.companion.model.media.MusicAlbum
import aero.panasonic.companion.model.media.MusicSong
import aero.panasonic.companion.model.media.RadioCategory
import aero.panasonic.companion.model.media.TVEpisode
import aero.panasonic.companion.model.media.TVSeason
import aero.panasonic.companion.model.media.filter.FilterOption
import aero.panasonic.companion.util.RTLUtils
import aero.panasonic.companion.util.TextUtils
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter
import aero.panasonic.companion.view.widget.AspectRatioFrameLayout
import aero.panasonic.companion.view.widget.RemoteImageView
import aero.panasonic.companion.view.widget.TruncationTextView

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

class SearchItemView : FrameLayout, SearchItemPresenter.SearchView {

    /**
     * Five star slots filled in onFinishInflate. Entries stay null until then, and setScore skips
     * null slots through safe calls.
     */
    private val scoreIcons = arrayOfNulls<ImageView>(5)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    /**
     * The four-argument FrameLayout constructor exists only from Lollipop, so this constructor is
     * marked for that level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onFinishInflate() {
        super.onFinishInflate()
        scoreIcons[0] = findViewById(R.id.scoreIcon1)
        scoreIcons[1] = findViewById(R.id.scoreIcon2)
        scoreIcons[2] = findViewById(R.id.scoreIcon3)
        scoreIcons[3] = findViewById(R.id.scoreIcon4)
        scoreIcons[4] = findViewById(R.id.scoreIcon5)
    }

    /**
     * Three states: shown in the plain color with the add-favorite description, shown in the
     * active color with the remove-favorite description, or gone. Both visible states tint the
     * configured icon resource.
     */
    override fun setFavoriteStatus(display: Boolean, isFavorite: Boolean, favoritesIconResId: Int) {
        if (display && !isFavorite) {
            findViewById<ImageView>(R.id.mediaFavIcon).setImageDrawable(VectorDrawableUtils.createVectorDrawable(context, favoritesIconResId, R.color.pacm_black_26))
            findViewById<ImageView>(R.id.mediaFavIcon).contentDescription = findViewById<ImageView>(R.id.mediaFavIcon).context.getString(R.string.pacm_add_favorite)
            findViewById<ImageView>(R.id.mediaFavIcon).visibility = View.VISIBLE
        } else if (display) {
            findViewById<ImageView>(R.id.mediaFavIcon).setImageDrawable(VectorDrawableUtils.createVectorDrawable(context, favoritesIconResId, R.color.pacm_search_favorite_active))
            findViewById<ImageView>(R.id.mediaFavIcon).contentDescription = findViewById<ImageView>(R.id.mediaFavIcon).context.getString(R.string.pacm_remove_favorite)
            findViewById<ImageView>(R.id.mediaFavIcon).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.mediaFavIcon).visibility = View.GONE
        }
    }

    /**
     * isFavorite is the new state after the toggle, so true shows the added message and false
     * shows the removed message.
     */
    override fun showFavoritedMessage(mediaTitle: String, isFavorite: Boolean) {
        if (isFavorite) {
            Toast.makeText(context, resources.getString(R.string.pacm_added_to_favorites, mediaTitle), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, resources.getString(R.string.pacm_removed_from_favorites, mediaTitle), Toast.LENGTH_SHORT).show()
        }
    }

    override fun setTitle(title: String) {
        findViewById<TruncationTextView>(R.id.mediaTitle).text = title
    }

    override fun setSubtitle(media: Media) {
        // In right-to-left layouts the subtitle is always shown, even when both parts are empty.
        // The format string receives the artist first, then the time.
        if (RTLUtils.isRtl()) {
            findViewById<TruncationTextView>(R.id.mediaSubtitle).visibility = View.VISIBLE
            val rtlPair: Pair<String, String> = getRTLSubtitle(media)
            findViewById<TruncationTextView>(R.id.mediaSubtitle).text = resources.getString(R.string.pacm_right_to_left_subtitle, rtlPair.second, rtlPair.first)
            findViewById<TruncationTextView>(R.id.mediaSubtitle).contentDescription = TextUtils.minuteConversionTalkback(resources.getString(R.string.pacm_right_to_left_subtitle, rtlPair.second, rtlPair.first), context)
        } else {
            val subtitle = getSubtitle(media)

            // A null or empty subtitle hides the view. Media other than albums, songs and radio
            // categories get null, so they have no subtitle line.
            if (subtitle == null || subtitle.isEmpty()) {
                findViewById<TruncationTextView>(R.id.mediaSubtitle).visibility = View.GONE
            } else {
                findViewById<TruncationTextView>(R.id.mediaSubtitle).visibility = View.VISIBLE
                findViewById<TruncationTextView>(R.id.mediaSubtitle).text = subtitle
                findViewById<TruncationTextView>(R.id.mediaSubtitle).contentDescription = TextUtils.minuteConversionTalkback(subtitle.toString(), context)
            }
        }
    }

    /**
     * Returns (time, artist). Only albums and songs get a time, prefixed with " | ". Radio and
     * other media get an empty time, and a null artist becomes empty.
     */
    private fun getRTLSubtitle(media: Media): Pair<String, String> {
        var time = ""
        lateinit var artist: String
        when (media) {
            is MusicAlbum -> {
                time = " | ${media.duration}"
                artist = media.artist ?: ""
            }
            is MusicSong -> {
                time = " | ${media.duration}"
                artist = media.artist ?: ""
            }
            is RadioCategory -> artist = media.artist ?: ""
            else -> artist = ""
        }
        return Pair(time, artist)
    }

    override fun setImage(media: Media) {
        // The wrapper is sized for the media type before the image request is made for that media.
        findViewById<AspectRatioFrameLayout>(R.id.mediaImageWrapper).setAspectRatioType(AspectRatioFrameLayout.AspectRatioType.getTypeForMedia(media))
        findViewById<RemoteImageView>(R.id.mediaImage).setImageRequest(media)
    }


    /**
     * Positive scores are halved for the five-star row, so 7.0 becomes 3.5. Zero or a negative
     * score hides the stars.
     */
    override fun setCriticScore(score: Double) {
        if (score > 0) {
            findViewById<LinearLayout>(R.id.scoreWrapper).visibility = View.VISIBLE
            setScore(score / 2)
        } else {
            findViewById<LinearLayout>(R.id.scoreWrapper).visibility = View.GONE
        }
    }

    /**
     * Only movies, TV episodes and TV seasons get the rating and duration line; every other media
     * type hides it.
     */
    override fun setMovieRating(media: Media, hideRating: Boolean, filterOptions: List<FilterOption>) {
        when (media) {
            is Movie -> setMediaRating(media.duration, media.ratingDescription, media.ratingCode, hideRating, filterOptions)
            is TVEpisode -> setMediaRating(media.duration, media.ratingDescription, media.ratingCode, hideRating, filterOptions)
            is TVSeason -> setMediaRating(media.duration, media.ratingDescription, media.ratingCode, hideRating, filterOptions)
            else -> findViewById<TruncationTextView>(R.id.mediaRatingDetail).visibility = View.GONE
        }
    }

    override fun setFavoriteClickListener(clickListener: () -> Unit) {
        findViewById<AppCompatImageView>(R.id.mediaFavIcon).setOnClickListener { clickListener.invoke() }
    }

    override fun setItemClickListener(clickListener: () -> Unit) {
        findViewById<LinearLayout>(R.id.mediaWrapper).setOnClickListener { clickListener.invoke() }
    }

    /**
     * When newIntent returns null for this media, a not-implemented toast is shown instead of
     * starting an activity.
     */
    override fun launchMediaDetail(media: Media) {
        val intentExtra = MediaDetailActivity.newIntent(context, media, null, MediaDetailPresenter.Type.NORMAL)
        if (intentExtra == null) {
            Toast.makeText(context, R.string.pacm_dev_not_implemented, Toast.LENGTH_SHORT).show()
        } else {
            context.startActivity(intentExtra)
        }
    }

    /**
     * Returns null for media types without an artist line, and setSubtitle treats that as hidden.
     */
    private fun getSubtitle(media: Media): CharSequence? {
        return when (media) {
            is MusicAlbum -> MediaDetailActivity.appendIfValid(media.artist, media.duration)
            is MusicSong -> MediaDetailActivity.appendIfValid(media.artist, media.duration)
            is RadioCategory -> MediaDetailActivity.appendIfValid(media.artist)
            else -> null
        }
    }

    private fun setScore(score: Double) {
        val fullStar = ContextThemeWrapper(context, R.style.pacm_RatingFullStar).theme
        val halfStar = ContextThemeWrapper(context, R.style.pacm_RatingHalfStar).theme
        val emptyStar = ContextThemeWrapper(context, R.style.pacm_RatingEmptyStar).theme

        var position = score
        // Rounds to the nearest half: 3.3 becomes round(6.6)=7, then 3.5; 3.2 becomes
        // round(6.4)=6, then 3.0.
        position = (Math.round(position * 2) / 2.0)
        val showHalfStar = position % 1 != 0.0

        // For position 3.5, indices 0–2 are full, index 3 is half and index 4 is empty. Values of
        // 5 or more fill all five.
        for (i in scoreIcons.indices) {
            if (i < position.toInt()) {
                scoreIcons[i]?.setImageDrawable(VectorDrawableCompat.create(context.resources, R.drawable.pacm_ic_rating_sm, fullStar))
            } else if (i == position.toInt() && showHalfStar) {
                scoreIcons[i]?.setImageDrawable(VectorDrawableCompat.create(context.resources, R.drawable.pacm_ic_rating_sm, halfStar))
            } else {
                scoreIcons[i]?.setImageDrawable(VectorDrawableCompat.create(context.resources, R.drawable.pacm_ic_rating_sm, emptyStar))
            }
        }

    }

    private fun setMediaRating(duration: String?, description: String?, ratingCode: Int, hideRating: Boolean, filterOptions: List<FilterOption>) {
        // With no duration, the whole line is hidden even if a rating description exists.
        if (duration == null || duration.isEmpty()) {
            findViewById<TruncationTextView>(R.id.mediaRatingDetail).visibility = View.GONE
        } else {
            val spannableString = SpannableStringBuilder()
            // The rating description comes before the duration, separated by " | ", and carries a
            // span from getRating over its full length. With hideRating, only the duration is
            // shown.
            if (description != null && !description.isEmpty() && !hideRating) {
                spannableString.append(description)
                spannableString.setSpan(MediaDetailActivity.getRating(ratingCode, description, findViewById<TruncationTextView>(R.id.mediaRatingDetail).context, filterOptions),
                        0, description.length, 0)
                spannableString.append(" | ")
            }
            if (duration.isNotEmpty()) {
                spannableString.append(duration)
            }

            findViewById<TruncationTextView>(R.id.mediaRatingDetail).visibility = View.VISIBLE
            findViewById<TruncationTextView>(R.id.mediaRatingDetail).text = spannableString
            // The content description is built from the plain string, so the rating span does not
            // carry over into it.
            findViewById<TruncationTextView>(R.id.mediaRatingDetail).contentDescription = TextUtils.minuteConversionTalkback(spannableString.toString(), context)
        }
    }
}
