/*
 * Serializable holder pairing a list of info items with a title source.
 */
package aero.panasonic.companion.view.appinfo

import aero.panasonic.companion.view.stringresolver.StringSource
import java.io.Serializable

class AppInfoConfiguration(infoItems: List<InfoItem>, internal val titleSource: StringSource) : Serializable {

    internal val infoItems = infoItems
}
