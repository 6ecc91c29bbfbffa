/*
 * Wraps one progress value as an immutable value type, equal by that value.
 */
package aero.panasonic.companion.model.flight

data class Poi(val progressPoint: Float)
