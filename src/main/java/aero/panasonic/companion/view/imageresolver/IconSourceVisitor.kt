/*
 * Has two overloads, one per icon source class, picked when accept passes this.
 */
package aero.panasonic.companion.view.imageresolver

interface IconSourceVisitor {
    fun visit(metadataImageSource: MetadataIconSource)
    fun visit(resourceImageSource: ResourceIconSource)
}
