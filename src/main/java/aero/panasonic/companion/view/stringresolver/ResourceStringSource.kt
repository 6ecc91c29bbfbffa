package aero.panasonic.companion.view.stringresolver

/**
 * The ResourceStringSource holds the resource Id for the string.
 *
 * This is kept in a separate data structure so it can be converted to
 * a string when needed at the views.
 */
data class ResourceStringSource(val resId: Int) : StringSource {
    /**
     * Calls the visitor's ResourceStringSource overload, so callers need no type checks.
     */
    override fun <T> accept(visitor: StringSourceVisitor<out T>): T = visitor.visit(this)
}
