/*
 * Supplies a no-op presenter and an empty marker view interface for the padding module, which
 * needs no data.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.view.config.Module

class FeaturedPaddingPresenter : Module.Presenter<FeaturedPaddingPresenter.FeaturedPaddingView> {
    override fun attachView(v: FeaturedPaddingView) {}

    override fun present() {}

    override fun detachView() {}

    interface FeaturedPaddingView
}
