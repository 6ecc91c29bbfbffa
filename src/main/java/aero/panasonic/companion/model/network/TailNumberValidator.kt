/*
 * Decides whether a non-null tail number string counts as valid.
 */
package aero.panasonic.companion.model.network

interface TailNumberValidator {
    fun isTailNumberValid(tailNumber: String): Boolean
}
