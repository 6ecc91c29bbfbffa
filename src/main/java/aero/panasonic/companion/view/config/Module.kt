/*
 * Pairs a view factory with a presenter that is attached to that view, asked to present, and later
 * detached; the default holder passes this module to ModuleViewHolder.create.
 */
package aero.panasonic.companion.view.config

import aero.panasonic.companion.view.featured.ModuleViewHolder
import android.content.Context

interface Module<P : Module.Presenter<V>, V : Any> {
    fun createView(context: Context): V
    fun createViewHolder(context: Context): ModuleViewHolder<V> = ModuleViewHolder.create(context, this)
    val presenter: P

    interface Presenter<in V> {
        fun attachView(v: V)
        fun detachView()
        fun present()
    }
}
