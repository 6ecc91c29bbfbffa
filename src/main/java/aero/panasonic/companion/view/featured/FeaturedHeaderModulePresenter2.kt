/*
 * Loads featured header items for one category and pushes them to an attached view together with
 * configuration flags. present fetches through GetFeaturedHeaderItems, falls back to an empty list
 * on error, and delivers results via defaultSchedulers to showHeaderItems. showHeaderItems passes
 * the items on with the inline-playback flag, the launcher factory, the detail type and the
 * ads-in-webview flag. Subscriptions live in one CompositeDisposable that detachView clears before
 * dropping the view, and results arriving while no view is attached are dropped by the safe call.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.domain.featured.GetFeaturedHeaderItems
import aero.panasonic.companion.domain.featured.HeaderItem
import aero.panasonic.companion.model.media.CategoryIdentifier
import aero.panasonic.companion.util.defaultSchedulers
import aero.panasonic.companion.view.config.Module
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class FeaturedHeaderModulePresenter2(private val categoryIdentifier: CategoryIdentifier,
                                     private val getFeaturedHeaderItems: GetFeaturedHeaderItems,
                                     private val appConfiguration: AppConfiguration,
                                     private val mediaLauncherFactory: MediaLauncherFactory,
                                     private val type: MediaDetailPresenter.Type) : Module.Presenter<FeaturedHeaderModulePresenter2.HeaderModuleView> {
    private var view: HeaderModuleView? = null

    private val disposable = CompositeDisposable()

    override fun attachView(v: HeaderModuleView) {
        this.view = v
    }

    override fun present() {
        // Without a known size, the request uses a width and height of 0; callers that know the
        // header's dimensions use the two-argument form.
        present(0, 0)
    }

    fun present(width: Int, height: Int) {
        // Each call adds another subscription to the composite. An error becomes an empty list, so
        // the view is still told to display, with no items, instead of the stream failing.
        disposable += getFeaturedHeaderItems(categoryIdentifier = categoryIdentifier, width = width, height = height)
                .onErrorReturnItem(emptyList())
                .defaultSchedulers()
                .subscribeBy(onNext = this::showHeaderItems)
    }

    /**
     * Both configuration flags are read again on every delivery rather than cached.
     */
    private fun showHeaderItems(items: List<HeaderItem>) {
        view?.displayHeaderItems(
                headerItems = items,
                showPlayButton = appConfiguration.supportsInlinePlayback(),
                mediaLauncherFactory = mediaLauncherFactory,
                type = type,
                loadAdsInWebview = appConfiguration.loadAdsInWebview())
    }

    override fun detachView() {
        // clear disposes pending loads but leaves the composite usable, so present can subscribe
        // again after a later attachView.
        disposable.clear()
        this.view = null
    }

    override fun toString(): String {
        return "HomeHeaderModulePresenter2{}"
    }

    interface HeaderModuleView {
        fun displayHeaderItems(
                headerItems: List<HeaderItem>,
                showPlayButton: Boolean,
                mediaLauncherFactory: MediaLauncherFactory,
                type: MediaDetailPresenter.Type,
                loadAdsInWebview: Boolean)
    }
}
