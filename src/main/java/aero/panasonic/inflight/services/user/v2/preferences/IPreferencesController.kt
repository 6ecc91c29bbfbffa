package aero.panasonic.inflight.services.user.v2.preferences

import aero.panasonic.inflight.services.user.v2.ConflictItem
import aero.panasonic.inflight.services.user.v2.ConflictResolution
import aero.panasonic.inflight.services.user.v2.ConflictStrategy
import aero.panasonic.inflight.services.user.v2.Sync

/**
 * What [Preferences] and [PreferencesConflictItem] ask of the preferences controller.
 */
interface IPreferencesController {

    val preferences: PreferenceItem?

    fun getMovieGenreReferenceList(): ArrayList<String>?

    fun getTvSeriesGenreReferenceList(): ArrayList<String>?

    fun getAlbumGenreReferenceList(): ArrayList<String>?

    fun setParentalControlRating(rating: String)

    fun setInteractiveTheme(theme: String)

    fun setInteractiveBrightness(level: Int?)

    fun setLanguage(iso: String)

    fun setSubtitleLanguage(iso: String)

    fun setSoundtrackLanguage(iso: String)

    fun setGenres(favoriteGenres: Map<String, List<String>>)

    fun setSyncListener(syncListener: Sync.SyncListener)

    fun setConflictStrategy(strategy: ConflictStrategy)

    fun setField(field: String, `object`: Any)

    fun resolveConflict(conflictItem: ConflictItem, conflictResolution: ConflictResolution)

    fun synchronize()

    fun getRemotePreferences(conflictJsonItem: String): PreferenceItem
}
