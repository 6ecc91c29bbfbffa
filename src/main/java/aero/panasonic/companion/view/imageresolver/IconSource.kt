/*
 * Serializable icon origin that dispatches itself to an IconSourceVisitor.
 */
package aero.panasonic.companion.view.imageresolver

import java.io.Serializable

interface IconSource : Serializable {
    fun accept(visitor: IconSourceVisitor)
}
