/*
 * Builds the header list for a featured category. It looks up the showcase category, then follows
 * connectivity: offline it offers media items only, online it mixes media with banner ads. Banners
 * are requested per zone through callbacks wrapped as observables. Each banner takes the slot its
 * zone maps to, and media fill the free slots in order.
 */
package aero.panasonic.companion.domain.featured

import aero.panasonic.companion.model.advertising.AdvertisingManager
import aero.panasonic.companion.model.media.CategoryIdentifier
import aero.panasonic.companion.model.media.ShowcaseCategory
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.network.NetworkDao
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class GetFeaturedHeaderItems(
    private val mediaDao: MediaDao,
    private val networkDao: NetworkDao,
    internal val advertisingManager: AdvertisingManager
) {

    operator fun invoke(categoryIdentifier: CategoryIdentifier, width: Int, height: Int): Observable<List<HeaderItem>> =
        categoryIdentifier.getShowcaseCategory(mediaDao).flatMap {
            // flatMap keeps every emitted category's header stream alive alongside later ones.
            getHeaderItems(it, width, height)
        }

    /**
     * switchMap disposes earlier inner streams when connectivity emits again.
     */
    private fun getHeaderItems(showcaseCategory: ShowcaseCategory, width: Int, height: Int): Observable<List<HeaderItem>> =
        networkDao.connected().switchMap { connected ->
            if (connected) {
                getAllHeaderItems(showcaseCategory, width, height)
            } else {
                getMediaHeaderItems(showcaseCategory)
            }
        }

    private fun getAllHeaderItems(
        showcaseCategory: ShowcaseCategory,
        width: Int,
        height: Int
    ): Observable<List<HeaderItem>> =

        Observables.combineLatest(
            getMediaHeaderItems(showcaseCategory),
            getBannerHeaderItems(showcaseCategory, width, height)
        ).map {
            // combineLatest waits until both the media list and the banner list have emitted
            // before merging.
            combineHeaderItems(showcaseCategory, it.first, it.second)
        }

    private fun combineHeaderItems(
        showcaseCategory: ShowcaseCategory,
        mediaItems: List<MediaHeaderItem>,
        bannerItems: List<BannerAdHeaderItem>
    ): List<HeaderItem> {

        // One slot per item; banners are placed first, so media only fill the gaps.
        val array = arrayOfNulls<HeaderItem>(mediaItems.size + bannerItems.size)

        bannerItems.forEach { banner ->
            val index = showcaseCategory.zoneNamesToIndexMap[banner.banner.zoneName]

            // A banner whose zone has no mapped index is left out.
            if (index != null) {

                addBanner(banner, index, array)
            }
        }

        // Holds the last slot media took, so the next search starts there. With 3 media and a
        // banner mapped to 2, the array has 4 slots: the banner takes slot 1, media take 0, 2 and
        // 3, giving [m1, banner, m2, m3].
        var mediaIndex = 0
        mediaItems.forEach { media ->

            addMediaItem(media, mediaIndex, array) {
                mediaIndex = it
            }
        }

        // Drops slots left empty, e.g. when two banners map to one slot and the later one replaces
        // the earlier.
        return array.toList().filterNotNull()
    }

    private fun addBanner(banner: BannerAdHeaderItem, index: Int, array: Array<HeaderItem?>) {

        // With no slots, coerceIn's range 0..-1 would be invalid.
        if (array.isEmpty()) {
            return
        }

        // Index 3 lands in slot 2; 0 or less goes to slot 0, and indexes past the end go to the
        // last slot.
        val arrayIndex = (index - 1).coerceIn(0, array.size - 1)

        array[arrayIndex] = banner
    }

    private fun addMediaItem(
        media: MediaHeaderItem,
        index: Int,
        array: Array<HeaderItem?>,
        indexChangeListener: (index: Int) -> Unit
    ) {
        // Steps forward from index to the first free slot, then reports where the item landed.
        if (array[index] == null) {

            array[index] = media
            indexChangeListener(index)

        } else {

            addMediaItem(media, index + 1, array, indexChangeListener)
        }
    }

    private fun getMediaHeaderItems(
        showcaseCategory: ShowcaseCategory
    ): Observable<List<MediaHeaderItem>> =

        Observable.fromCallable {

            // fromCallable defers the DAO read until subscription, so each connectivity change
            // rereads.
            mediaDao.getMediaForCategoryId(showcaseCategory.id)

        }.map {
            it.map { media ->

                MediaHeaderItem(media)
            }
        }

    private fun getBannerHeaderItems(
        showcaseCategory: ShowcaseCategory,
        width: Int,
        height: Int
    ): Observable<List<BannerAdHeaderItem>> =

        Observable.fromIterable(showcaseCategory.zoneNamesToIndexMap.keys)

            .concatMapEager {

                // A failing zone is dropped rather than failing the list; concatMapEager runs
                // zones together but keeps key order, and toList waits for all of them.
                getBannerItem(it, width, height)
                    .onErrorResumeNext(Observable.empty())
            }
            .toList().toObservable()

    private fun getBannerItem(zoneName: String, width: Int, height: Int): Observable<BannerAdHeaderItem> =

            Observable.create<BannerAdHeaderItem> { emitter ->

                advertisingManager.requestAdvertisement(
                    zoneName,
                    width,
                    height,

                    {
                        emitter.onNext(
                            BannerAdHeaderItem(
                                banner = it
                            )
                        )

                        // One banner per zone, then the stream ends.
                        emitter.onComplete()
                    },

                    {

                        // Skips the error once the subscriber has gone, e.g. after switchMap
                        // dropped this request.
                        if (!emitter.isDisposed) {
                            emitter.onError(
                                Exception("Error getting banner for zone $zoneName")
                            )
                        }
                    })
            }

    // Exposes getBannerItem to callers outside this class
    fun reflectionGetBannerItem(zoneName: String, width: Int, height: Int): Observable<BannerAdHeaderItem> =
        getBannerItem(zoneName, width, height)

    // Exposes addBanner to callers outside this class
    fun reflectionAddBanner(item: BannerAdHeaderItem, index: Int, items: Array<HeaderItem?>) {
        addBanner(item, index, items)
    }
}
