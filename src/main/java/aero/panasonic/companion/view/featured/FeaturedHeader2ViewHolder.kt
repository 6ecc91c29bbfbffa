/*
 * Binds the header module by attaching its view to the presenter, then presenting with the first
 * two adSize entries, which must exist.
 */
package aero.panasonic.companion.view.featured

class FeaturedHeader2ViewHolder(
  private val view: FeaturedHeaderModulePresenter2.HeaderModuleView,
  private val presenter: FeaturedHeaderModulePresenter2,
  private val adSize: Array<Int>
) : ModuleViewHolder<FeaturedHeaderModulePresenter2.HeaderModuleView>(view, presenter) {

  override fun bind() {
    presenter.attachView(view)
    presenter.present(adSize[0], adSize[1])
  }
}
