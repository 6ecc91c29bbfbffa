/*
 * Shows a list of promotion rows for a featured module: the module builds its presenter from the
 * media DAO and inflates the container layout as its view. When the presenter presents, the view
 * clears its container and adds one row per media item returned by the DAO. Each row shows box art
 * and summary, and shows a toast with the title when tapped. The container is looked up in
 * onFinishInflate, which has to happen before any rows are shown.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.view.config.FeaturedModule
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

class FeaturedPromosModule1(mediaDao: MediaDao) : FeaturedModule<FeaturedPromosModulePresenter1, FeaturedPromosModulePresenter1.PromotionsView> {

    override val presenter: FeaturedPromosModulePresenter1 = FeaturedPromosModulePresenter1(mediaDao)

    @SuppressLint("InflateParams")
    override fun createView(context: Context): FeaturedPromosModulePresenter1.PromotionsView {
        // Inflated with no parent, so no parent layout params apply to the root; the cast fails
        // with ClassCastException unless the layout's root is this PromosAndAnnouncementsView.
        return LayoutInflater.from(context).inflate(R.layout.pacm_featured_promotions_container_1, null) as PromosAndAnnouncementsView
    }

    override fun toString(): String {
        return "HomePromosModule1{}"
    }

    class PromosAndAnnouncementsView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), FeaturedPromosModulePresenter1.PromotionsView {
        /**
         * Set only in onFinishInflate; calling showPromotions before that throws because the
         * property is still uninitialized.
         */
        private lateinit var promotionContent: LinearLayout
        private val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun onFinishInflate() {
            super.onFinishInflate()
            promotionContent = findViewById<LinearLayout>(R.id.promotionContent)
        }

        override fun showPromotions(mediaDao: MediaDao) {
            // Clearing first makes each call replace the rows instead of appending to them.
            promotionContent.removeAllViews()
            for(media: Media in mediaDao.getMediaForCategoryId("")) {
                promotionContent.addView(buildPromoView(inflater, this, media));
            }
        }

        private fun buildPromoView(inflater: LayoutInflater, parent: ViewGroup, media: Media): View {
            val view: View = inflater.inflate(R.layout.pacm_featured_promotions_item_1, parent, false)
            val holder: PromoItemViewHolder = PromoItemViewHolder(view)
            // The click listener reads the media back from the clicked view's tag rather than
            // capturing it.
            holder.root.tag = media
            holder.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view:View) {
                    val media: Media = view.tag as Media
                    Toast.makeText(view.context, view.context.getString(R.string.pacm_clicked, media.title), Toast.LENGTH_SHORT).show()
                }
            })

            holder.boxArt.setImageRequest(media)
            holder.text.text = media.summary

            return view
        }

        inner class PromoItemViewHolder(view: View) {
            val root: View = view.findViewById<View>(R.id.root)
            val boxArt: RemoteImageView = view.findViewById<RemoteImageView>(R.id.boxArt)
            val text: TextView = view.findViewById<TextView>(R.id.text)
        }
    }
}
