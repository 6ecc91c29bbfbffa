/*
 * Provides a blank spacer module. Its presenter does nothing, and its view is a plain View forced
 * to a fixed height taken from a dimension resource. The view is also marked as a
 * FeaturedTemplateRecyclerView2.FullSpanModule.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.featured.template2.FeaturedTemplateRecyclerView2

import android.content.Context
import android.view.View

class FeaturedPaddingModule : FeaturedModule<FeaturedPaddingPresenter, FeaturedPaddingPresenter.FeaturedPaddingView> {
    override val presenter = FeaturedPaddingPresenter()

    override fun createView(context: Context): PaddingView {
        return PaddingView(context = context)
    }

    override fun toString(): String {
        return "PaddingHomeModule{}"
    }

    class PaddingView(context: Context) : View(context), FeaturedPaddingPresenter.FeaturedPaddingView,
            FeaturedTemplateRecyclerView2.FullSpanModule {
        /**
         * The width follows the parent's spec, but the height is always exactly the half-cell
         * dimension, whatever the parent offers.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(
                            resources.getDimensionPixelOffset(R.dimen.pacm_entertainment_item_cell_half),
                            View.MeasureSpec.EXACTLY))
        }
    }
}
