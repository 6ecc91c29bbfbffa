/*
 * Carries the plane-connection and current-flight flags passed to a featured module's
 * shouldDisplay check.
 */
package aero.panasonic.companion.view.featured

data class FeaturedDisplayParams(val connectedToPlane: Boolean, val currentFlight: Boolean)
