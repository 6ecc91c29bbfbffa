/*
 * Shows a header strip of up to three kids zone links for movies, TV and music, and opens a screen
 * when one is tapped. A presenter calls the display methods with a media URI. Each call makes its
 * link visible and binds a click handler. That handler builds a MediaScreenIntentDefinition from
 * the URI and a localized title, has the injected inflator turn it into an Intent, and starts it.
 * onFinishInflate must bind the three TextViews before any display method runs, and a failed build
 * or inflate shows a short error toast instead of navigating.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.MediaScreenIntentDefinition
import aero.panasonic.companion.model.media.CategoryIdentifier
import aero.panasonic.companion.view.featured.template2.FeaturedTemplateRecyclerView2
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

/**
 * Header module view with links to the kids zone movies, TV and music screens.
 */
@SuppressLint("ViewConstructor")
class KidsZoneHeaderView1 constructor(
    context: Context,
    attrs: AttributeSet,
    private val targetScreenIntentInflator: TargetScreenIntentInflator
) : LinearLayout(context, attrs), KidsZoneHeaderModulePresenter1.HeaderModuleView, FeaturedTemplateRecyclerView2.FullSpanModule {

    /**
     * These are bound in onFinishInflate, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var kidsZoneMovies: TextView
    private lateinit var kidsZoneTV: TextView
    private lateinit var kidsZoneMusic: TextView

    override fun onFinishInflate() {
        super.onFinishInflate()
        kidsZoneMovies = findViewById(R.id.kidsZoneMovies)
        kidsZoneTV = findViewById(R.id.kidsZoneTV)
        kidsZoneMusic = findViewById(R.id.kidsZoneMusic)
    }

    /**
     * Calling this again replaces the click handler, so the latest URI is the one that opens.
     */
    override fun displayMovies(mediaUri: String) {
        kidsZoneMovies.visibility = View.VISIBLE
        kidsZoneMovies.setOnClickListener { view ->
            view.context.let {
                // The title is read from the clicked view's context at tap time, not when the link
                // is bound.
                val title = it.getString(R.string.pacm_movies)

                try {
                    // All three links use the same screen options: simplified kids display on,
                    // featured slot off and search off; only the URI and the title differ between
                    // them.
                    val spec = MediaScreenIntentDefinition.Builder()
                        .categoryIdentifier(CategoryIdentifier.UriCategoryIdentifier(mediaUri))
                        .title(title)
                        .showSimplifiedKidsDisplay(true)
                        .showFeaturedSlot(false)
                        .supportsSearch(false)
                        .build()

                    val intent = targetScreenIntentInflator.inflate(spec, it)
                    it.startActivity(intent)
                } catch (exception: IllegalArgumentException) {
                    // Only an IllegalArgumentException from the builder, the inflator or
                    // startActivity is turned into this toast, and the user stays on the current
                    // screen.
                    showError()
                }
            }
        }
    }

    override fun displayTV(mediaUri: String) {
        kidsZoneTV.visibility = View.VISIBLE
        kidsZoneTV.setOnClickListener { view ->
            view.context.let {
                // The TV link uses its own kids-specific title string, unlike the movies and music
                // links.
                val title = it.getString(R.string.pacm_tv_kids)

                try {
                    val spec = MediaScreenIntentDefinition.Builder()
                        .categoryIdentifier(CategoryIdentifier.UriCategoryIdentifier(mediaUri))
                        .title(title)
                        .showSimplifiedKidsDisplay(true)
                        .showFeaturedSlot(false)
                        .supportsSearch(false)
                        .build()

                    val intent = targetScreenIntentInflator.inflate(spec, it)
                    it.startActivity(intent)
                } catch (exception: IllegalArgumentException) {
                    showError()
                }
            }
        }
    }

    override fun displayMusic(mediaUri: String) {
        kidsZoneMusic.visibility = View.VISIBLE
        kidsZoneMusic.setOnClickListener { view ->
            view.context.let {
                val title = it.getString(R.string.pacm_music)

                try {
                    val spec = MediaScreenIntentDefinition.Builder()
                        .categoryIdentifier(CategoryIdentifier.UriCategoryIdentifier(mediaUri))
                        .title(title)
                        .showSimplifiedKidsDisplay(true)
                        .showFeaturedSlot(false)
                        .supportsSearch(false)
                        .build()

                    val intent = targetScreenIntentInflator.inflate(spec, it)
                    it.startActivity(intent)
                } catch (exception: IllegalArgumentException) {
                    showError()
                }
            }
        }
    }

    /**
     * All three click handlers share this, and it shows a short toast with the generic error
     * string.
     */
    private fun showError() {
        Toast.makeText(context, R.string.pacm_error, Toast.LENGTH_SHORT).show()
    }
}
