/*
 * Shows featured modules in a vertical staggered grid whose column count, maximum column width and
 * cell padding are read from theme attributes once, at construction. The adapter makes the item at
 * position 0 span every column. An item decoration pads every other cell by its column. load swaps
 * in a new adapter built from the modules and then restores the saved scroll position, while
 * refresh only asks the current adapter to rebind.
 */
package aero.panasonic.companion.view.featured.template1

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
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class FeaturedTemplateRecyclerView1 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet)
    : RestorePositionRecyclerView(context, attrs),
        TemplateView {

    /**
     * Defaults to 1 when the attribute is absent. It is shared by the layout manager, the
     * decoration and the adapter.
     */
    private var numColumns: Int = 0

    /**
     * Defaults to 0 when unset. The adapter compares it with the screen width to size side
     * margins.
     */
    private var maxColumnWidth: Int = 0

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        // Every value is copied out before recycle, because the typed array must not be read after
        // it is recycled.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.pacm_HomeTemplate, 0, 0)

        numColumns = a.getInt(R.styleable.pacm_HomeTemplate_numHomeColumns, 1)
        maxColumnWidth = a.getDimensionPixelSize(R.styleable.pacm_HomeTemplate_maxHomeColumnWidth, 0)
        val cellPadding = a.getDimensionPixelSize(R.styleable.pacm_HomeTemplate_homeCellPadding, 0)

        a.recycle()

        layoutManager = StaggeredGridLayoutManager(numColumns, StaggeredGridLayoutManager.VERTICAL)

        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State) {
                // For a view the adapter no longer knows, this is NO_POSITION (-1), which fails
                // the check below, so such a view gets no offsets.
                val position = parent.getChildAdapterPosition(view)

                // Hero has position 0
                if (position > 0) {
                    // Inner sides of each cell get half the cell padding, outer sides of the first and last column get the full padding
                    val sidePadding = cellPadding / 2

                    if (numColumns == 1) {
                        // Special treatment for the single column case
                        outRect.set(cellPadding, 0, cellPadding, 0)
                    } else {
                        // Skip hero
                        val column = (position - 1) % numColumns
                        // Columns are counted from position 1. For example, with 3 columns,
                        // position 4 gives (4 - 1) % 3 = 0, so it gets full padding on the left
                        // and half on the right.
                        if (column == 0) {
                            outRect.set(cellPadding, 0, sidePadding, 0)
                        } else if (column == numColumns - 1) {
                            outRect.set(sidePadding, 0, cellPadding, 0)
                        } else {
                            // Only reached with 3 or more columns.
                            outRect.set(sidePadding, 0, sidePadding, 0)
                        }
                    }
                }
            }
        })
    }

    override fun load(modules: Collection<FeaturedModule<*, *>>) {
        // The column settings are handed to a fresh adapter, so each load starts with new view
        // holders.
        adapter = ModuleAdapter(modules, maxColumnWidth, numColumns)
        restorePosition()
    }

    override fun refresh() {
        // Does nothing before load, because there is no adapter yet.
        adapter?.notifyDataSetChanged()
    }

    override fun getView(): View {
        return this
    }

    class ModuleAdapter(
            moduleCollection: Collection<FeaturedModule<*, *>>,
            private val maxColumnWidth: Int,
            private val numColumns: Int)
        : RecyclerView.Adapter<ModuleViewHolder<*>>() {

        /**
         * Copied into a list so that a position or view type can index it directly.
         */
        private val modules = ArrayList(moduleCollection)

        override fun getItemCount() = modules.size

        /**
         * Each position has its own view type, so onCreateViewHolder can look up the module by
         * viewType, and a holder is never reused for a different position.
         */
        override fun getItemViewType(position: Int) = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleViewHolder<*> {
            val module = modules[viewType]
            val context = parent.context
            val moduleHolder = module.createViewHolder(context)

            val layoutParams = StaggeredGridLayoutManager.LayoutParams(
                    StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                    StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT)
            // Hero goes all the way across.
            if (viewType == 0) {
                // Only position 0 spans all columns, so it gets no side margins.
                layoutParams.isFullSpan = true
            } else {
                val moduleView = moduleHolder.itemView
                val width = moduleView.resources.displayMetrics.widthPixels
                if (width > maxColumnWidth) {
                    // For example, a 1200 px screen, an 800 px maximum and 2 columns give a margin
                    // of (1200 - 800) / 2 = 200 px.
                    val margin = (width - maxColumnWidth) / numColumns
                    // Odd items get the extra space as left margin, even items as right margin
                    if (viewType % 2 == 1) {
                        // With view types 1 and 2 in two columns, this puts the extra space on the
                        // outer edges.
                        layoutParams.setMargins(margin, 0, 0, 0)
                    } else {
                        layoutParams.setMargins(0, 0, margin, 0)
                    }
                }
            }

            moduleHolder.itemView.layoutParams = layoutParams

            return moduleHolder
        }

        override fun onBindViewHolder(holder: ModuleViewHolder<*>, position: Int) {
            // No position is passed in; the holder was made by its own module, so it already knows
            // what to show.
            holder.bind()
        }

        override fun onViewRecycled(holder: ModuleViewHolder<*>) {
            super.onViewRecycled(holder)
            // Called after the superclass so the holder releases whatever bind set up before it is
            // reused.
            holder.unbind()
        }

    }

}
