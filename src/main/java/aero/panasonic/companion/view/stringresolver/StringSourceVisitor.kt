package aero.panasonic.companion.view.stringresolver

/**
 * Visitor that handles each kind of StringSource.
 */
interface StringSourceVisitor<T> {
    /**
     * A new StringSource kind needs its own overload here, which every visitor must then
     * implement.
     */
    fun visit(resourceStringSource: ResourceStringSource): T
    fun visit(simpleStringSource: SimpleStringSource): T
}
