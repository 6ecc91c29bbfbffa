/*
 * Icon source backed by an Int resource id, routed to its own overload.
 */
package aero.panasonic.companion.view.imageresolver

class ResourceIconSource(val imageRes: Int) : IconSource {
    override fun accept(visitor: IconSourceVisitor) {
        visitor.visit(this)
    }
}
