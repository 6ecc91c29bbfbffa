/*
 * A LinearLayout that inflates the bundles layout and forwards a media list to the
 * ScrollingMediaLayout it contains. Each Media is wrapped first in a MediaItemViewModel.
 */
package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.R
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.view.entertainment.MediaItemViewModel
import aero.panasonic.companion.view.widget.ScrollingMediaLayout
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import io.reactivex.disposables.CompositeDisposable

class DetailBundlesLayout(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val bundleHolder: ScrollingMediaLayout

    init {
        View.inflate(context, R.layout.pacm_entertainment_media_detail_bundles, this)
        bundleHolder = findViewById(R.id.bundleHolder)
    }

    fun setMedia(media: List<Media>, categoryId: String?, disposable: CompositeDisposable) {
        // Every item is marked as not a favorite, and isValid keeps its default of true.
        bundleHolder.setMedia(media.map { MediaItemViewModel(it, false) }, categoryId,disposable)
    }
}
