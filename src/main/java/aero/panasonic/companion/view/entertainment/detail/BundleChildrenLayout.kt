/*
 * A vertical RecyclerView that lists bundle children. The layout manager is set once inflation
 * finishes. setMedia installs a fresh Adapter, which inflates BundleChildLayout rows and binds
 * each one through a shared BundleChildPresenter.
 */
package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.R
import aero.panasonic.companion.model.media.Media
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BundleChildrenLayout(context: Context, attrs: AttributeSet): RecyclerView(context, attrs) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        layoutManager = LinearLayoutManager(context)
        // Turning nested scrolling off leaves scrolling to an enclosing container.
        isNestedScrollingEnabled = false
    }

    fun setMedia(media: List<Media>, categoryId: String?) {
        // Each call replaces the whole adapter rather than updating the existing list.
        adapter = Adapter(media, categoryId)
    }

    class ViewHolder(val view: BundleChildLayout) : RecyclerView.ViewHolder(view)
    class Adapter(private val items: List<Media>, private val categoryId: String?) : RecyclerView.Adapter<ViewHolder>() {

        /**
         * A single stateless presenter serves every row this adapter binds.
         */
        private val presenter = BundleChildPresenter()

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            presenter.present(holder.view, items[position], categoryId)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.pacm_bundle_child_layout, parent, false) as BundleChildLayout
            return ViewHolder(view)
        }
    }
}
