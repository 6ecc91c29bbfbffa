/*
 * Drives an advertising view. present pings the network; when connected, it requests an ad sized
 * by the view's adWidth and adHeight and passes the image and any non-empty destination to the
 * view. Being offline or a failed request shows the default image. The view is held only between
 * attachView and detachView.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.model.advertising.AdvertisingManager
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.view.config.Module

import android.text.TextUtils

/**
 * Presenter that asks the ad server for an advertisement, then passes the results to its view for viewing.
 */
class FeaturedAdvertisingModulePresenter1(
  private val zoneName: String,
  internal val defaultImageId: Int,
  private val advertisingManager: AdvertisingManager,
  private val networkDao: NetworkDao
) : Module.Presenter<FeaturedAdvertisingModulePresenter1.AdvertisingView> {

  private var view: AdvertisingView? = null

  override fun attachView(v: AdvertisingView) {
    view = v
  }

  override fun present() {
    networkDao.ping(object: NetworkDao.PingListener{
      override fun onConnectionReceived(connected: Boolean) {
        // The view is read when the ping answers, so a view detached in the meantime receives
        // nothing here.
        if(connected) showConnected()
        else view?.setDefaultImage(defaultImageId)
      }
    })
  }

  private fun showConnected() {
    // With no view attached, no request is made; the callbacks keep the view captured here, so
    // they still reach it after detachView.
    view?.let { view ->
      advertisingManager.requestAdvertisement(zoneName, view.adWidth, view.adHeight, { banner ->
        view.setImageUrl(banner.imageUrl)
        // TextUtils.isEmpty treats null and "" alike, so setDestinationUrl is skipped for a banner
        // with no destination.
        if (!TextUtils.isEmpty(banner.destination))
          view.setDestinationUrl(banner.destination)
      }, {
        view.setDefaultImage(defaultImageId)
      })
    }
  }

  override fun detachView() {
    view = null
  }

  interface AdvertisingView {
    fun setImageUrl(imageUrl: String)
    fun setDestinationUrl(destinationUrl: String)
    fun setDefaultImage(imageId: Int)
    val adWidth: Int
    val adHeight: Int
  }

  override fun toString(): String {
    return "FeaturedAdvertisingModulePresenter1{}"
  }

}
