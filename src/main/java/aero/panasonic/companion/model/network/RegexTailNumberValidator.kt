/*
 * Accepts a tail number only when all of it matches the pattern.
 */
package aero.panasonic.companion.model.network

class RegexTailNumberValidator(private val pattern: String) : TailNumberValidator {

    override fun isTailNumberValid(tailNumber: String) = tailNumber.matches(Regex(pattern))
}
