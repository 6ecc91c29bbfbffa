package aero.panasonic.companion.model.network

/**
 * Provides a list of valid tail numbers. You can optionally add a pattern as well.
 */
class ListTailNumberValidator @JvmOverloads constructor(
        var tailNumbers: List<String> = emptyList(),
        var pattern: String = "\\*") : TailNumberValidator {

    /**
     * An empty list accepts every tail number; otherwise an exact entry or a full pattern match
     * passes.
     */
    override fun isTailNumberValid(tailNumber: String): Boolean {
        return tailNumbers.isEmpty() ||
                tailNumbers.contains(tailNumber) ||
                tailNumber.matches(Regex(pattern))
    }
}
