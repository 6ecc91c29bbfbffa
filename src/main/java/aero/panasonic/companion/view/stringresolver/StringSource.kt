package aero.panasonic.companion.view.stringresolver

import java.io.Serializable

/**
 * When referencing strings for display, we want to keep in a separate structure from the views.
 * This allows us to use resource Ids in the data classes, without needing a reference to
 * the resources. The StringResolver class should be used to provide the strings when
 * needed for views.
 */
interface StringSource : Serializable {
    /**
     * Each kind calls the visitor overload for its own type and returns that result.
     */
    fun <T> accept(visitor: StringSourceVisitor<out T>): T
}
