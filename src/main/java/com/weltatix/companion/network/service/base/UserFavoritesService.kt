/*
 * Keeps the passenger's favorites on the device through the SDK's FavoritesListV1, restoring them
 * from disk once initialization returns an instance. Each addition or removal is written back with
 * saveToDisk. onFavoritesChanged then publishes the whole list as an OnFavoritesChanged event,
 * mapped to the companion's own favorite type.
 */
package com.weltatix.companion.network.service.base

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.user.favorites.FavoriteItem
import aero.panasonic.inflight.services.user.favorites.FavoritesListV1
import android.content.Context
import com.weltatix.companion.network.service.BaseSdkService
import com.weltatix.companion.network.service.SdkServiceEvent
import com.weltatix.companion.pages.media.toCompanionFavoriteItem

class UserFavoritesService(
  private val appContext: Context,
  private val inFlight: InFlight
) : BaseSdkService<FavoritesListV1,IInFlightCallback>() {

  fun sendFavoriteItemsToDevice(favoriteItems: List<FavoriteItem>) {
    serviceInstance?.add(favoriteItems)
    serviceInstance?.saveToDisk(appContext)
    onFavoritesChanged()
  }

  fun removeFavoriteItemsFromDevice(favoriteItems: List<FavoriteItem>) {
    // Items are removed one at a time, and every call is skipped while no instance is held.
    favoriteItems.forEach {
      serviceInstance?.remove(it)
    }
    serviceInstance?.saveToDisk(appContext)
    onFavoritesChanged()
  }

  fun onFavoritesChanged() {
    // Copies the items before mapping them; with no instance, the event carries null rather than
    // an empty list.
    val allItems = serviceInstance?.items?.toList()
    notifier?.invoke(SdkServiceEvent.OnFavoritesChanged(allItems?.map { it.toCompanionFavoriteItem() }))
  }

  override fun initService() {
    FavoritesListV1.initService(appContext, getCallback { instance ->
      instance?.restoreFromDisk(appContext)
      onFavoritesChanged()
    }, inFlight)
  }
}
