/*
 * Adds to Module a display check whose default emits true once, so a module shows unless it
 * overrides the check.
 */
package aero.panasonic.companion.view.config

import aero.panasonic.companion.view.featured.FeaturedDisplayParams
import io.reactivex.Observable

interface FeaturedModule<P : Module.Presenter<V>, V : Any> : Module<P, V> {
    fun shouldDisplay(params: FeaturedDisplayParams): Observable<Boolean> = Observable.just(true)
}
