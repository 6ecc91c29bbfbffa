/*
 * Pairs a template source with a stream of featured module collections, each module typed by
 * presenter and view.
 */
package aero.panasonic.companion.view.config

import io.reactivex.Observable

interface FeaturedConfiguration<out T> {
    interface TemplateProvider<out T> {
        val template: T
    }

    val templateProvider: TemplateProvider<T>
    val modules: Observable<out Collection<FeaturedModule<*, *>>>
}
