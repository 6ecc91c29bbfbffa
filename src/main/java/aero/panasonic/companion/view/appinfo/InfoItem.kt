/*
 * Serializable info item; accept runs the visitor method for the item's concrete type and returns
 * its result.
 */
package aero.panasonic.companion.view.appinfo

import java.io.Serializable

interface InfoItem : Serializable
{
    fun <T> accept(infoItemVisitor: InfoItemVisitor<T>): T
}
