/*
 * Menu target that carries an app info configuration and a title source, which defaults to the
 * configuration's own title source.
 */
package aero.panasonic.companion.configuration

import aero.panasonic.companion.view.appinfo.AppInfoConfiguration
import aero.panasonic.companion.view.stringresolver.StringSource
import aero.panasonic.companion.view.widget.navdrawer.MenuItem

class AppInfoScreenIntentDefinition(
    val config: AppInfoConfiguration,
    val titleSource: StringSource = config.titleSource
) : MenuItem.TargetScreenIntentDefinition
