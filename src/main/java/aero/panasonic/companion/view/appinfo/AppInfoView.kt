/*
 * Receives the title text and item list that the presenter pushes.
 */
package aero.panasonic.companion.view.appinfo

internal interface AppInfoView {

    fun displayTitle(title: String)

    fun displayInfoItems(infoItems: List<InfoItem>)

}
