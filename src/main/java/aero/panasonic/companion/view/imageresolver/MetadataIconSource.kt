/*
 * Icon source backed by a list of Image objects, routed to the matching visit overload.
 */
package aero.panasonic.companion.view.imageresolver

import aero.panasonic.companion.model.media.Image

class MetadataIconSource(val images: List<Image>) : IconSource {
    override fun accept(visitor: IconSourceVisitor) {
        visitor.visit(this)
    }
}
