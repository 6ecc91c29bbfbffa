/*
 * Pushes a resolved title and the item list to whichever view is attached; present does nothing
 * before attach or after detach.
 */
package aero.panasonic.companion.view.appinfo

import aero.panasonic.companion.view.stringresolver.StringResolver
import aero.panasonic.companion.view.stringresolver.StringSource

internal class AppInfoPresenter(
    infoItems: List<InfoItem>,
    private val titleSource: StringSource,
    private val stringResolver: StringResolver
) {

    private var view: AppInfoView? = null
    private val infoItems = infoItems

    fun attach(view: AppInfoView) {
        this.view = view
    }

    fun detach() {
        view = null
    }

    /**
     * The title is resolved again on every call, so each present reflects the resolver's current
     * result.
     */
    fun present() {
        view?.displayTitle(stringResolver.resolve(titleSource))
        view?.displayInfoItems(infoItems)
    }

}
