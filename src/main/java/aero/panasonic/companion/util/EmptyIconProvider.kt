/*
 * Contract for resolving a title to an icon resource id.
 */
package aero.panasonic.companion.util

interface EmptyIconProvider {
    fun getIconForTitle(title:String):Int
}
