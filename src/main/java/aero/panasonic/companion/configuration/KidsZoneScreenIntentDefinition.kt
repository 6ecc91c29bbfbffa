package aero.panasonic.companion.configuration

import aero.panasonic.companion.view.widget.navdrawer.MenuItem

/**
 * The kids zone screen.
 */
class KidsZoneScreenIntentDefinition : MenuItem.TargetScreenIntentDefinition
