/*
 * Lets a media call the MediaVisitor overload for its own concrete type through accept.
 */
package aero.panasonic.companion.model.media

interface MediaVisitable {
    fun accept(visitor: MediaVisitor)
}
