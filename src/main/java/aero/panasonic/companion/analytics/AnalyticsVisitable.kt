/*
 * Lets an object yield its analytics screen name as a String from a given AnalyticsVisitor.
 */
package aero.panasonic.companion.analytics

interface AnalyticsVisitable {
    fun accept(visitor: AnalyticsVisitor): String
}
