package aero.panasonic.companion.view.featured

import aero.panasonic.companion.view.config.Module
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds a module's view in a featured template list. Binding attaches the module's presenter to
 * the view and presents; recycling detaches it. The module view must be an Android View.
 */
open class ModuleViewHolder<V : Any>(
    private val moduleView: V,
    private val presenter: Module.Presenter<V>
) : RecyclerView.ViewHolder(moduleView as View) {

    open fun bind() {
        presenter.attachView(moduleView)
        presenter.present()
    }

    open fun unbind() {
        presenter.detachView()
    }

    companion object {
        @JvmStatic
        fun <P : Module.Presenter<V>, V : Any> create(context: Context, module: Module<P, V>): ModuleViewHolder<V> =
            ModuleViewHolder(module.createView(context), module.presenter)
    }
}
