package aero.panasonic.companion.view.stringresolver

/**
 * The SimpleStringSource holds a string.
 *
 * This is kept in a separate data structure for internal strings that do not require localization.
 */
data class SimpleStringSource(val string: String) : StringSource {
    /**
     * Both resolver paths return this text as is, without any lookup.
     */
    override fun <T> accept(visitor: StringSourceVisitor<out T>): T = visitor.visit(this)
}
