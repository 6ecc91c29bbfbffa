/*
 * Lays out every adapter item in one pass, putting each at the top of the least filled column that
 * leaves room for its span, and scrolls by moving all children together. onLayoutChildren scraps
 * the attached views, places every item again, and shifts them by the stored scrollY.
 * scrollVerticallyBy keeps scrollY in step with each offset it applies. scrollToPosition only
 * records a target, and the next layout pass turns that item's top into scrollY. Scrolling never
 * recycles views, so every placed item stays attached.
 */
package aero.panasonic.companion.view.featured.template2

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class MasonryLayoutManager(private val columnCount: Int)
    : RecyclerView.LayoutManager() {

    /**
     * Running vertical offset in pixels; scrolling down makes it more negative. It is reapplied
     * after each layout so the scroll position survives.
     */
    private var scrollY = 0

    /**
     * Target saved by scrollToPosition and cleared once the layout pass has applied it.
     */
    private var firstVisibleItem = RecyclerView.NO_POSITION

    /**
     * Carries the span settings that the adapter writes and onLayoutChildren reads.
     */
    class LayoutParams : RecyclerView.LayoutParams {
        var isFullSpan = false

        var columnSpan = 1

        constructor(c: Context, attrs: AttributeSet) : super(c, attrs)

        constructor(width: Int, height: Int) : super(width, height)
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        // Full width with wrap-content height, and carries the default span of 1.
        return LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): LayoutParams {
        return LayoutParams(c, attrs)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        if (recycler == null || state == null) {
            return
        }

        // After scrapping, no views are attached, so childCount is 0 and the full placement below
        // runs.
        detachAndScrapAttachedViews(recycler)

        if (childCount == 0) {
            // Integer division. For example, 1080 px over 3 columns gives 360 px each.
            val columnWidth = width / columnCount
            // Holds the current bottom edge of each column, all starting at 0.
            val columns = IntArray(columnCount)
            var topOfFirstVisibleItem = -1

            // Every item is created and placed, not only those on screen.
            for (i in 0 until state.itemCount) {
                val view = recycler.getViewForPosition(i)
                val layoutParams = view.layoutParams as LayoutParams
                val columnSpan = if (layoutParams.isFullSpan) columnCount else layoutParams.columnSpan
                // Full-span items take the whole width, including any pixels lost in columnWidth's
                // rounding.
                val requestedWidth = if (layoutParams.isFullSpan) width else columnWidth * columnSpan

                addView(view)
                // Width is fixed and height is left open, so each view picks its own height.
                view.measure(
                        View.MeasureSpec.makeMeasureSpec(requestedWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

                // Find the next point available that can fit the view
                val point = findNextPoint(columns, columnSpan, view.measuredHeight)
                // When no start column fits the span, for example a span of 2 with 1 column, the
                // view is removed and never shown.
                if (point != null) {
                    val left = point.x * columnWidth
                    val top = point.y
                    val right = left + view.measuredWidth
                    val bottom = top + view.measuredHeight

                    // The column's left edge and the current column bottom become the view's
                    // origin.
                    layoutDecorated(view, left, top, right, bottom)

                    // Records the top of the item requested by scrollToPosition.
                    if (i == firstVisibleItem) {
                        topOfFirstVisibleItem = top
                    }
                } else {
                    removeView(view)
                }
            }

            if (firstVisibleItem != RecyclerView.NO_POSITION && topOfFirstVisibleItem != -1) {
                // For example, a target at top 900 gives scrollY -900, which brings it to the top
                // edge.
                scrollY = -topOfFirstVisibleItem
                firstVisibleItem = RecyclerView.NO_POSITION
            }
        }

        // Also runs when nothing is placed, applying the stored offset to whatever children there
        // are.
        offsetChildrenVertical(scrollY)
    }

    private fun findNextPoint(columns: IntArray, columnSpan: Int, itemHeight: Int): Point? {
        // Returns -1 when no column can start the span.
        val x = getLowestThatFits(columns, columnSpan)

        if (x != -1) {
            // y is the highest point that the new view will fit in: where the fullest spanned
            // column ends
            val y = (x until x + columnSpan).maxOf { columns[it] }

            // Increase all of the coverage range
            val newCoverage = y + itemHeight
            for (i in 0 until columnSpan) {
                // For example, with columns [300, 100, 200], span 2 and height 150, x is 1 and y
                // is max(100, 200) = 200, so columns 1 and 2 become 350.
                columns[i + x] = newCoverage
            }

            return Point(x, y)
        }

        return null
    }

    private fun getLowestThatFits(columns: IntArray, columnSpan: Int): Int {
        val columnCount = columns.size
        var lowest = -1
        // The least filled column that still leaves room for the span
        var x = -1
        for (i in 0 until columnCount) {
            if (lowest == -1 || columns[i] < lowest) {
                // Only start columns that leave room for the whole span count; with 3 columns and
                // span 2, only 0 and 1 qualify. The strict < means ties go to the leftmost column.
                if (i + columnSpan <= this.columnCount) {
                    lowest = columns[i]
                    x = i
                }
            }
        }
        return x
    }

    private fun getBottomView(): View? {
        var bottomView: View? = null
        // Scans from the last child back to the first and keeps the greatest bottom; on equal
        // bottoms the later child is kept.
        for (i in 1..childCount) {
            val child = getChildAt(childCount - i)
            if (child != null && (bottomView == null || child.bottom > bottomView.bottom)) {
                bottomView = child
            }
        }
        return bottomView
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?)
            : Int {
        // Returning 0 tells RecyclerView that nothing moved.
        if (childCount == 0 || dy == 0) {
            return 0
        }

        // Child 0 is the first item placed, at y 0 before offsetting, so its top marks the top of
        // the content.
        val firstChild = getChildAt(0)
        val bottomView = getBottomView()
        val delta = if (dy > 0) {
            if (bottomView != null) {
                // For example, with height 1000, bottom 1300 and dy 500, maxDelta is -300, so the
                // content moves only 300 px. If the bottom is already inside the view, it does not
                // move at all.
                val maxDelta = if (bottomView.bottom >= height) (height - bottomView.bottom) else 0
                Math.max(-dy, maxDelta)
            } else {
                -dy
            }
        } else {
            if (firstChild != null) {
                // Stops when the first child's top reaches 0. For example, with top -200 and dy
                // -500, the delta is 200.
                Math.min(-dy, -firstChild.top)
            } else {
                -dy
            }
        }

        // Keeps scrollY equal to the total offset, so the next layout pass reproduces this
        // position.
        scrollY += delta
        offsetChildrenVertical(delta)

        // Reported in dy's sign, so a clamped scroll shows RecyclerView how much was consumed.
        return -delta
    }

    override fun canScrollVertically(): Boolean {
        return true
    }

    override fun scrollToPosition(position: Int) {
        // Applied by the next onLayoutChildren, which also sets scrollY from the item's top.
        firstVisibleItem = position

        requestLayout()
    }

    fun findFirstVisibleItemPosition(): Int {
        // Children were added in adapter order, so the first overlapping child in index order is
        // returned.
        val child = findOneVisibleChild(0, childCount, false, true)
        return if (child == null) RecyclerView.NO_POSITION else getPosition(child)
    }

    private fun findOneVisibleChild(fromIndex: Int, toIndex: Int, completelyVisible: Boolean,
                                    acceptPartiallyVisible: Boolean): View? {
        // Visible bounds are measured inside the vertical padding.
        val helper = OrientationHelper.createVerticalHelper(this)

        val start = helper.startAfterPadding
        val end = helper.endAfterPadding

        // Allows scanning in either direction; a reverse scan passes toIndex below fromIndex.
        val next = if (toIndex > fromIndex) 1 else -1
        var partiallyVisible: View? = null
        var i = fromIndex
        while (i != toIndex) {
            val child = getChildAt(i)
            val childStart = helper.getDecoratedStart(child)
            val childEnd = helper.getDecoratedEnd(child)
            // Any child that has any part that falls within the range qualifies

            if (childStart < end && childEnd > start) {
                // A child that is only partly visible is kept as a fallback while the scan looks
                // for one that is fully visible.
                if (completelyVisible) {
                    if (childStart >= start && childEnd <= end) {
                        // Check if it falls entirely within so its completely visible
                        return child
                    } else if (acceptPartiallyVisible && partiallyVisible == null) {
                        // Keep track of the first partially visible child found.
                        partiallyVisible = child
                    }
                } else {
                    // Any overlap is enough, so the first child that overlaps is returned.
                    return child
                }
            }
            i += next
        }

        // Null when no child overlaps the visible area.
        return partiallyVisible
    }

}
