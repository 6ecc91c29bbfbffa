/*
 * A LinearLayout showing included titles, which switches between a loading spinner and the bundle
 * child list. The two methods toggle the visibility of the ProgressBar and BundleChildrenLayout in
 * opposite directions.
 */
package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.R
import aero.panasonic.companion.model.media.Media
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

class IncludedTitlesLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), IncludedTitlesView {

    init {
        View.inflate(context, R.layout.pacm_included_titles, this)
    }

    override fun showLoading() {
        findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE
        findViewById<BundleChildrenLayout>(R.id.bundleChildren).visibility = View.GONE
    }

    override fun showIncludedTitles(media: List<Media>, categoryId: String?) {
        // The list is filled before it becomes visible and before the spinner is hidden.
        findViewById<BundleChildrenLayout>(R.id.bundleChildren).setMedia(media, categoryId)
        findViewById<BundleChildrenLayout>(R.id.bundleChildren).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
    }
}
