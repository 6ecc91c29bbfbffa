/*
 * Shows featured modules in a masonry layout whose column count and cell padding come from theme
 * attributes read at construction. The adapter reads each item's span from two marker interfaces
 * that the module view may implement, and the layout manager places items according to those
 * spans. A decoration leaves the first item unpadded, gives the second item (and every item when
 * there is one column) full padding on both sides, and pads the rest by column. load replaces the
 * adapter and then restores the scroll position.
 */
package aero.panasonic.companion.view.featured.template2

import aero.panasonic.companion.R
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.config.TemplateView
import aero.panasonic.companion.view.featured.ModuleViewHolder
import aero.panasonic.companion.view.widget.RestorePositionRecyclerView

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class FeaturedTemplateRecyclerView2 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet)
    : RestorePositionRecyclerView(context, attrs),
        TemplateView {

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        // All values are read before recycle; the decoration keeps the local column count and
        // padding.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.pacm_HomeTemplate, 0, 0)

        val numColumns = a.getInt(R.styleable.pacm_HomeTemplate_numHomeColumns, 1)
        val cellPadding = a.getDimensionPixelSize(R.styleable.pacm_HomeTemplate_homeCellPadding, 0)

        a.recycle()

        // The layout manager reads span data from its own LayoutParams, which the adapter below
        // supplies.
        layoutManager = MasonryLayoutManager(numColumns)

        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                if (position == 0) {
                    // First cell (hero) has no padding
                    outRect.set(0, 0, 0, 0)
                } else if (numColumns == 1 || position == 1) {
                    // Full column modules
                    outRect.set(cellPadding, 0, cellPadding, 0)
                } else {
                    // Inner sides of each cell get half the cell padding, outer sides of the first and last column get the full padding
                    val sidePadding = cellPadding / 2

                    // Skip hero and the second full-width cell
                    val column = (position - 2) % numColumns
                    // Counting starts at position 2. For example, with 3 columns, position 5 gives
                    // (5 - 2) % 3 = 0, so it gets full padding on the left.
                    if (column == 0) {
                        outRect.set(cellPadding, 0, sidePadding, 0)
                    } else if (column == numColumns - 1) {
                        outRect.set(sidePadding, 0, cellPadding, 0)
                    } else {
                        outRect.set(sidePadding, 0, sidePadding, 0)
                    }
                }
            }
        })
    }

    override fun load(modules: Collection<FeaturedModule<*, *>>) {
        // A new adapter is built on each load, and the scroll position is restored afterwards.
        adapter = ModuleAdapter(modules)
        restorePosition()
    }

    override fun refresh() {
        adapter?.notifyDataSetChanged()
    }

    override fun getView(): View {
        return this
    }

    /**
     * Unlike the grid template's adapter, this one takes no width settings; spans come only from
     * the module views.
     */
    class ModuleAdapter(
            moduleCollection: Collection<FeaturedModule<*, *>>)
        : RecyclerView.Adapter<ModuleViewHolder<*>>() {

        private val modules = ArrayList(moduleCollection)

        override fun getItemCount() = modules.size

        /**
         * Each position has its own view type, so modules[viewType] in onCreateViewHolder finds
         * the right module.
         */
        override fun getItemViewType(position: Int) = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleViewHolder<*> {
            val module = modules[viewType]
            val context = parent.context
            val moduleHolder = module.createViewHolder(context)

            // Must be this type, because MasonryLayoutManager casts every child's layoutParams to
            // it.
            val layoutParams = MasonryLayoutManager.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.MATCH_PARENT)
            val moduleView = moduleHolder.itemView
            // Full span is checked first, so a view that implements both interfaces spans all
            // columns.
            if (moduleView is FullSpanModule) {
                layoutParams.isFullSpan = true
            } else if (moduleView is TwoSpanModule) {
                // With fewer than 2 columns the layout manager finds no place for this item and
                // removes it.
                layoutParams.columnSpan = 2
            }

            moduleHolder.itemView.layoutParams = layoutParams

            return moduleHolder
        }

        override fun onBindViewHolder(holder: ModuleViewHolder<*>, position: Int) {
            // The holder already knows its module, so the position is not used.
            holder.bind()
        }

        override fun onViewRecycled(holder: ModuleViewHolder<*>) {
            super.onViewRecycled(holder)
            // Unbinding follows the superclass call, before the holder is reused.
            holder.unbind()
        }

    }

    /**
     * Marker with no members; a module view that implements it spans all columns.
     */
    interface FullSpanModule

    /**
     * Marker with no members; a module view that implements it spans two columns.
     */
    interface TwoSpanModule

}
