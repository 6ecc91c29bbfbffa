/*
 * Keeps a local PreferenceItem cache of user preferences in step with a native sync client, which
 * it reaches through NativeSyncController's seat adapter calls. Setters and synchronize() call the
 * native client directly on the caller's thread. Init, adapter-option registration, the first
 * read, conflict resolution and queued syncs travel as Messages to a background
 * RequestHandlerThread, and RequestHandler carries them out. Results meant for the app listener
 * are posted to clientHandler, which is bound to the constructing thread's looper or to the main
 * looper. Native replies are JSON: a "sync_client_result" integer is an ordinal into
 * SyncClientResult, and a "delta" string wraps a "preferences" object of changed fields.
 */
package aero.panasonic.inflight.services.user.v2.preferences

import aero.panasonic.inflight.services.sync.IRemoteSyncAdapter
import aero.panasonic.inflight.services.sync.IRemoteSyncAdapterRegisterListener
import aero.panasonic.inflight.services.sync.RemoteSyncAdapterManager
import aero.panasonic.inflight.services.user.v2.ConflictItem
import aero.panasonic.inflight.services.user.v2.ConflictResolution
import aero.panasonic.inflight.services.user.v2.ConflictStrategy
import aero.panasonic.inflight.services.user.v2.Sync
import aero.panasonic.inflight.services.user.v2.SyncError
import aero.panasonic.inflight.services.user.v2.UserOperationException
import aero.panasonic.inflight.services.user.v2.common.NativeSyncController
import aero.panasonic.inflight.services.user.v2.common.SyncClientResult
import aero.panasonic.inflight.services.utils.Log

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import java.util.Date

internal class PreferencesController(
        context: Context
): IRemoteSyncAdapterRegisterListener, IPreferencesController {

    /**
     * Keys of the JSON the native client returns. remote_snapshot holds a snapshot string read by
     * getRemotePreferences. delta holds a JSON string, not an object, so it must be parsed again
     * before its preferences object can be read.
     */
    private val remoteSnapshotKey = "remote_snapshot"
    private val deltaKey = "delta"
    /**
     * Key of an integer in native replies that is used as an index into SyncClientResult.values().
     * An index outside that range throws ArrayIndexOutOfBoundsException wherever it is read.
     */
    private val syncResultKey = "sync_client_result"
    /**
     * Has two roles: it is the key name passed to seatAdapterSetKeyValue and seatAdapterGet, and
     * it is the wrapper object inside deltas and snapshots that holds the individual fields.
     */
    private val preferencesKey = "preferences"
    /**
     * Bundle keys for messages sent to the worker. "key" carries the native key for MsgGetValue,
     * while "value" and "conflict_item" carry the chosen JSON value and the conflict JSON for
     * MsgResolveConflicts.
     */
    private val keyKey = "key"
    private val valueKey = "value"
    private val conflictItemKey = "conflict_item"

    /**
     * Each constant's ordinal is sent as Message.what and turned back into a constant by
     * RequestHandler through values()[msg.what], so both sides agree only while they use this same
     * enum. cleanup() also removes messages by these ordinals.
     */
    enum class MessageId {
        MsgRegisterSeatAdapterOptions,
        MsgSync,
        MsgResolveConflicts,
        MsgGetValue,
        MsgInit
    }

    /**
     * Every native call in the class goes through this one controller, both from the caller's
     * thread and from the worker thread.
     */
    private val nativeSyncController: NativeSyncController
    /**
     * Null until setSyncListener is called, and callbacks are skipped while it is null. Posted
     * Runnables read it again when they run, so a listener set or replaced in between gets the
     * callback.
     */
    private var syncListener: Sync.SyncListener? = null
    /**
     * When null, handleConflicts behaves as USER_DEFINED and passes conflicts to the listener.
     */
    private var conflictStrategy: ConflictStrategy? = null
    /**
     * Last conflict list built by handleConflicts. The listener receives it when a worker result
     * maps to SYNC_CLIENT_ERROR_CONFLICTS, and it stays null until the first conflicts are seen.
     */
    private var conflictItems: List<PreferencesConflictItem>? = null
    /**
     * The one cache object that setters, deltas and genre getters read and write. It is updated
     * field by field and is never swapped for a new instance.
     */
    private val preferenceItem: PreferenceItem
    /**
     * Hands out the cached object itself, so callers see later updates made by setters,
     * synchronize() and the worker's applied deltas.
     */
    override val preferences: PreferenceItem?
        get() = this.preferenceItem

    /**
     * Id of the thread that built clientHandler. It starts at -1, which no Java thread id equals,
     * so the check in init always binds the handler during construction.
     */
    private var threadId: Long
    /**
     * Target for listener callbacks and for applying the first preferences read. It is assigned
     * once, in init.
     */
    private lateinit var clientHandler: Handler
    /**
     * The worker thread that owns RequestHandler. All queued native work runs on it one message at
     * a time, in send order.
     */
    private val requestHandlerThread: PreferencesController.RequestHandlerThread

    /**
     * Construction order matters. The native controller and cache must exist before the worker
     * starts, and the worker must be started before messages are queued. Messages queued here
     * reach the worker in this order: MsgInit, then one MsgRegisterSeatAdapterOptions for each
     * SEAT adapter already registered, then MsgGetValue for the "preferences" key.
     */
    init {
        Log.v(TAG,"Creating Ped controller")
        this.nativeSyncController = NativeSyncController(context)
        this.preferenceItem = PreferenceItem()
        this.threadId = -1

        if (Thread.currentThread().id != this.threadId) {
            // Handler() binds to the current thread's looper, which exists only on a looper
            // thread. A plain background thread falls back to the main looper, so callbacks still
            // have somewhere to run.
            this.clientHandler = if (Looper.myLooper() != null)
                Handler()
            else
                Handler(Looper.getMainLooper())
            this.threadId = Thread.currentThread().id
        }

        // From here on, the manager reports SEAT adapters added or removed later through
        // onAdapterRegistered and onAdapterUnregistered.
        RemoteSyncAdapterManager.getInstance().setRemoteAdapterRegisteredListener(
                RemoteSyncAdapterManager.GroupName.PREFERENCES,
                this)

        // Started before any message is sent. Messages sent before its looper is ready are held in
        // pendingMessages.
        this.requestHandlerThread = RequestHandlerThread()
        this.requestHandlerThread.start()

        this.initSeatAdapters()
        // Requests the stored preferences once at startup. The reply is applied on clientHandler,
        // so the cache may still be empty right after construction.
        this.requestHandlerThread.getPreferences("preferences")
    }

    /**
     * Returns a fresh copy of the cached movie list, so callers can change it without touching the
     * cache. A missing category gives an empty list rather than null. The TV series and album
     * getters below follow the same rule for their own keys.
     */
    override fun getMovieGenreReferenceList(): ArrayList<String>? {
        return if (this.preferenceItem.genres.containsKey("movie"))
            ArrayList(this.preferenceItem.genres["movie"]!!)
        else java.util.ArrayList()
    }

    override fun getTvSeriesGenreReferenceList(): ArrayList<String>? {
        return if (this.preferenceItem.genres.containsKey("tvseries"))
            ArrayList(this.preferenceItem.genres["tvseries"]!!)
        else ArrayList<String>()
    }

    override fun getAlbumGenreReferenceList(): ArrayList<String>? {
        return if (this.preferenceItem.genres.containsKey("album"))
            ArrayList(this.preferenceItem.genres["album"]!!)
        else ArrayList<String>()
    }

    /**
     * Queues MsgInit before anything else, so that on the worker's single queue native init runs
     * ahead of any registration sent next. It then scans the adapters already registered for the
     * PREFERENCES group and queues one registration for each SEAT entry. Other types are ignored,
     * and a null or empty map queues only the init.
     */
    private fun initSeatAdapters() {
        this.requestHandlerThread?.nativeInit()
        val adapters = RemoteSyncAdapterManager.getInstance()
                .getAdapter(RemoteSyncAdapterManager.GroupName.PREFERENCES)

        if (adapters != null && !adapters.isEmpty()) {
            val iterator = adapters.keys.iterator()
            while (iterator.hasNext()) {
                when (iterator.next()) {
                    RemoteSyncAdapterManager.Type.SEAT -> {
                        this.requestHandlerThread?.let {
                            Log.v(TAG, "registerSeatAdapterOptions()")
                            it.registerAdapterOptions()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * A SEAT adapter registered after construction gets its options registered through the same
     * worker queue, so this runs after any MsgInit already queued. Other types are ignored.
     */
    override fun onAdapterRegistered(type: RemoteSyncAdapterManager.Type, position: Int, remoteSyncAdapter: IRemoteSyncAdapter) {
        when (type) {
            RemoteSyncAdapterManager.Type.SEAT -> {
                this.requestHandlerThread?.let {
                    Log.v(TAG, "registerSeatAdapterOptions()")
                    it.registerAdapterOptions()
                }
            }
            else -> {}
        }
    }

    /**
     * Unlike registration, unregistering calls the native controller right away on the calling
     * thread instead of queuing a message.
     */
    override fun onAdapterUnregistered(type: RemoteSyncAdapterManager.Type?, position: Int, adapter: IRemoteSyncAdapter?) {
        when (type) {
            RemoteSyncAdapterManager.Type.SEAT -> this.nativeSyncController?.unregisterSeatAdapterOption()
            else -> {}
        }
    }

    /**
     * Every setter follows one pattern. The new value goes to the native client synchronously, on
     * the caller's thread, as a one-field JSON object under the "preferences" key; for example,
     * rating "PG" becomes {"parental_control_rating":"PG"}. A Bundle holding the same field lets
     * applyResult copy it into the cache only once the native call reports success. On any other
     * result the cache is left unchanged and UserOperationException is thrown to the caller.
     */
    override fun setParentalControlRating(rating: String) {
        val preference = Bundle()
        preference.putString("parental_control_rating", rating)
        this.nativeSyncController?.let {
            this.applyResult(
                    it.seatAdapterSetKeyValue(
                            this.preferencesKey,
                            JSONObject().put("parental_control_rating", rating).toString()
                    ),
                    preference)
        }
    }

    /**
     * Same pattern as setParentalControlRating, for the "interactive_theme" field.
     */
    override fun setInteractiveTheme(theme: String) {
        val preference = Bundle()
        preference.putString("interactive_theme", theme)
        this.nativeSyncController?.let {
            this.applyResult(
                    it.seatAdapterSetKeyValue(
                            this.preferencesKey,
                            JSONObject().put("interactive_theme", theme).toString()
                    ),
                    preference)
        }
    }

    /**
     * Interface overload with a nullable level. A null level throws NullPointerException from the
     * !! before any native call.
     */
    override fun setInteractiveBrightness(level: Int?) {
        this.setInteractiveBrightness(level!!)
    }

    /**
     * Brightness is stored as an Int in both the JSON and the Bundle, so applyBundle reads it back
     * with getInt. For example, 7 is sent as {"interactive_brightness":7}.
     */
    fun setInteractiveBrightness(level: Int) {
        val preference = Bundle()
        preference.putInt("interactive_brightness", level)
        this.nativeSyncController?.let {
            this.applyResult(
                    it.seatAdapterSetKeyValue(
                            this.preferencesKey,
                            JSONObject().put("interactive_brightness", level).toString()
                    ),
                    preference)
        }
    }

    /**
     * The interactive language is sent and cached under the "interactive_language" field.
     */
    override fun setLanguage(iso: String) {
        val preference = Bundle()
        preference.putString("interactive_language", iso)
        this.nativeSyncController?.let {
            this.applyResult(
                    it.seatAdapterSetKeyValue(
                            this.preferencesKey,
                            JSONObject().put("interactive_language", iso).toString()
                    ),
                    preference)
        }
    }

    /**
     * Same pattern, for the "subtitle_language" field.
     */
    override fun setSubtitleLanguage(iso: String) {
        val preference = Bundle()
        preference.putString("subtitle_language", iso)
        this.nativeSyncController?.let {
            this.applyResult(
                    it.seatAdapterSetKeyValue(
                            this.preferencesKey,
                            JSONObject().put("subtitle_language", iso).toString()
                    ),
                    preference)
        }
    }

    /**
     * Same pattern, for the "soundtrack_language" field.
     */
    override fun setSoundtrackLanguage(iso: String) {
        val preference = Bundle()
        preference.putString("soundtrack_language", iso)
        this.nativeSyncController?.let {
            this.applyResult(
                    it.seatAdapterSetKeyValue(
                            this.preferencesKey,
                            JSONObject().put("soundtrack_language", iso).toString()
                    ),
                    preference)
        }
    }

    /**
     * The whole genre map is sent as one value; for example, {"movie":["Drama"]} becomes
     * {"genre":{"movie":["Drama"]}}. The cast to HashMap lets the map go into the Bundle as a
     * Serializable, and a map of another runtime type throws ClassCastException before anything is
     * sent. On success the cache receives the full map through setGenres.
     */
    override fun setGenres(favoriteGenres: Map<String, List<String>>) {
        val preference = Bundle()
        preference.putSerializable("genre", favoriteGenres as HashMap<String, List<String>>)
        Log.v(TAG, "setGenres " + genresToJson("genre", favoriteGenres))
        this.nativeSyncController?.let {
            this.applyResult(
                    it.seatAdapterSetKeyValue(
                            this.preferencesKey,
                            genresToJson("genre", favoriteGenres))
                    ,preference)
        }
    }

    /**
     * Turns a setter's native result into either a cache update or an exception. Only
     * SYNC_CLIENT_SUCCESS touches the cache. Conflicts and DB errors get their own messages, and
     * every other code, including unexpected ones, becomes OperationUnsuccessful.
     */
    private fun applyResult(result: SyncClientResult, preference: Bundle) {
        if (SyncClientResult.SYNC_CLIENT_SUCCESS === result) {
            this.applyBundle(preference)
        } else if (SyncClientResult.SYNC_CLIENT_ERROR_CONFLICTS === result) {
            throw UserOperationException("StateIsInConflict")
        } else if (SyncClientResult.SYNC_CLIENT_ERROR_DB_ERROR === result) {
            throw UserOperationException("InternalDBException")
        } else {
            throw UserOperationException("OperationUnsuccessful")
        }
    }

    /**
     * Copies each field present in the Bundle into the cache. The keys are checked independently,
     * so a Bundle from one setter updates exactly one field and leaves the others as they were.
     */
    private fun applyBundle(preference: Bundle) {
        if (preference.containsKey("parental_control_rating")) {
            this.preferenceItem
                    .setParentalControlRating(preference.getString("parental_control_rating"))
        }
        if (preference.containsKey("interactive_language")) {
            this.preferenceItem
                    .setLanguage(preference.getString("interactive_language"))
        }
        if (preference.containsKey("interactive_brightness")) {
            this.preferenceItem
                    .setInteractiveBrightness(preference.getInt("interactive_brightness"))
        }
        if (preference.containsKey("interactive_theme")) {
            this.preferenceItem
                    .setInteractiveTheme(preference.getString("interactive_theme"))
        }
        if (preference.containsKey("subtitle_language")) {
            this.preferenceItem
                    .setSubtitleLanguage(preference.getString("subtitle_language"))
        }
        if (preference.containsKey("soundtrack_language")) {
            this.preferenceItem
                    .setSoundtrackLanguage(preference.getString("soundtrack_language"))
        }
        if (preference.containsKey("genre")) {
            this.preferenceItem
                    .setGenres(preference.getSerializable("genre") as HashMap<String, List<String>>)
        }
    }

    /**
     * Stored without a thread check. Callbacks reach the listener through clientHandler.
     */
    override fun setSyncListener(syncListener: Sync.SyncListener) {
        this.syncListener = syncListener
    }

    /**
     * Read only by handleConflicts, when the next conflicts arrive.
     */
    override fun setConflictStrategy(strategy: ConflictStrategy) {
        this.conflictStrategy = strategy
    }

    override fun setField(field: String, `object`: Any) {

    }

    /**
     * Hands the chosen side of one conflict to the worker. The conflict JSON and either the local
     * or the remote JSON value are packed in a Bundle and sent as MsgResolveConflicts, whose
     * result reaches the listener later. The item must be a PreferencesConflictItem or the cast
     * throws ClassCastException. Both merge resolutions throw UnsupportedOperationException
     * without sending anything.
     */
    override fun resolveConflict(
            conflictItem: ConflictItem,
            conflictResolution: ConflictResolution) {
        val bundle = Bundle()
        when(conflictResolution) {
            ConflictResolution.LOCAL_CONFLICT -> {
                bundle.putString(this.conflictItemKey,
                        (conflictItem as PreferencesConflictItem).getConflictJsonItem())
                bundle.putString(this.valueKey,
                        (conflictItem as PreferencesConflictItem).getLocalJsonItem())
                this.requestHandlerThread?.resolveConflicts(bundle)
            }
            ConflictResolution.REMOTE_CONFLICT -> {
                bundle.putString(this.conflictItemKey,
                        (conflictItem as PreferencesConflictItem).getConflictJsonItem())
                bundle.putString(this.valueKey,
                        (conflictItem as PreferencesConflictItem).getRemoteJsonItem())
                this.requestHandlerThread?.resolveConflicts(bundle)
            }
            ConflictResolution.MERGE_UNIQUE ->
                throw UnsupportedOperationException(
                        "Unsupported Operation exception")
            ConflictResolution.MERGE_DUPLICATE ->
                throw UnsupportedOperationException(
                        "Unsupported Operation exception")
        }
    }

    /**
     * Runs a full sync synchronously on the caller's thread, not through the worker. If the native
     * client already holds conflicts, they go to handleConflicts and no sync is attempted.
     * Otherwise each field found in the sync reply's delta is copied into the cache, and then the
     * listener hears onUserDataChanged. A reply with no delta leaves the cache as it is but still
     * notifies; malformed JSON is logged and skips the notification.
     */
    override fun synchronize() {
        if (this.nativeSyncController != null) {
            if (this.nativeSyncController!!.seatAdapterHasConflicts()) {
                this.handleConflicts(this.nativeSyncController!!.seatAdapterGetConflicts())
                return
            }

            val result = this.nativeSyncController!!.seatAdapterSync()
            val resultJson: JSONObject

            try {
                resultJson = JSONObject(result)
                var delta: JSONObject = JSONObject()
                // optString gives an empty string when "delta" is absent, so delta stays an empty
                // object and none of the field checks below match. When "delta" is present, the
                // string is parsed and its "preferences" object taken. If that object is missing,
                // getJSONObject throws and the catch below ends the method.
                if (resultJson.optString(this.deltaKey).isNotEmpty()) {
                    Log.v(TAG, "updatePreferenceItem: ${resultJson.optString(this.deltaKey)}")
                    delta = JSONObject(resultJson.getString(this.deltaKey))
                    delta = delta.getJSONObject(this.preferencesKey)
                }

                if (delta.has("parental_control_rating")) {
                    this.preferenceItem.setParentalControlRating(delta.getString("parental_control_rating"))
                    Log.v(TAG, this.preferenceItem.getParentalControlRating())
                }

                if (delta.has("interactive_language")) {
                    this.preferenceItem.setLanguage(delta.getString("interactive_language"))
                    Log.v(TAG, this.preferenceItem.language)
                }

                if (delta.has("interactive_brightness")) {
                    this.preferenceItem.setInteractiveBrightness(delta.getInt("interactive_brightness"))
                    Log.v(TAG, this.preferenceItem.getInteractiveBrightness().toString())
                }

                if (delta.has("interactive_theme")) {
                    this.preferenceItem.setInteractiveTheme(delta.getString("interactive_theme"))
                    Log.v(TAG, this.preferenceItem.getInteractiveTheme())
                }

                if (delta.has("subtitle_language")) {
                    this.preferenceItem.setSubtitleLanguage(delta.getString("subtitle_language"))
                    Log.v(TAG, this.preferenceItem.getSubtitleLanguage())
                }

                if (delta.has("soundtrack_language")) {
                    this.preferenceItem.setSoundtrackLanguage(delta.getString("soundtrack_language"))
                    Log.v(TAG, this.preferenceItem.getSoundtrackLanguage())
                }

                // Genres are rebuilt by genresFromJson, so categories missing from the delta keep
                // their cached lists instead of being cleared.
                if (delta.has("genre")) {
                    val updatedGenres = (this.genresFromJson(delta
                            .getJSONObject("genre")))
                    this.preferenceItem.setGenres(updatedGenres)
                    Log.v(TAG, this.preferenceItem.genres.entries.toString())
                }

                if (this.syncListener != null) {
                    this.syncListener!!.onUserDataChanged()
                }

            } catch(e: JSONException) {
                Log.exception(e)
                Log.e(TAG, e.message)
            }
        }
    }

    /**
     * Asks the native client for the remote snapshot behind one conflict and returns it as a
     * PreferenceItem. Any result other than SYNC_CLIENT_SUCCESS yields an empty PreferenceItem
     * rather than an error. The same happens for a missing result code, a missing snapshot, or any
     * exception, including an out-of-range result ordinal.
     */
    override fun getRemotePreferences(conflictJsonItem: String): PreferenceItem {
        var remoteSnapshot = PreferenceItem()
        try {
            val remoteSnapshotJson = this.nativeSyncController.seatAdapterGetConflictSnapshots(conflictJsonItem)

            val response = JSONObject(remoteSnapshotJson)
            if (response.has(this.syncResultKey)) {
                Log.v(TAG, "sync result code: ${response.getInt(this.syncResultKey)}")
                val result = SyncClientResult.values()[response.getInt(this.syncResultKey)]
                when (result) {
                    SyncClientResult.SYNC_CLIENT_SUCCESS -> {
                        if (response.has(this.remoteSnapshotKey)) {
                            remoteSnapshot = this.parseRemoteSnapshot(
                                    response.getString(this.remoteSnapshotKey))
                            Log.v(TAG, "remoteSnapshot() $remoteSnapshot")
                        }
                    }
                    else -> {}
                }
            }
        } catch(e: Exception) {
            Log.exception(e)
        }

        return remoteSnapshot
    }

    /**
     * Builds a PreferenceItem from the "preferences" object of the snapshot string. A snapshot
     * without that object, or text that is not valid JSON, gives an empty PreferenceItem.
     */
    private fun parseRemoteSnapshot(remoteSnapshotJson: String): PreferenceItem {
        var remoteSnapshot = PreferenceItem()
        try {
            Log.v(TAG, "processRemoteSnapshot() $remoteSnapshotJson")
            val json = JSONObject(remoteSnapshotJson)

            if (json.has(this.preferencesKey)) {
                return PreferenceItem(json.getJSONObject(this.preferencesKey))
            } else remoteSnapshot = PreferenceItem()
        } catch (e: JSONException) {
            Log.e(TAG, "processRemoteSnapshot() $remoteSnapshotJson")
            return PreferenceItem()
        }

        return remoteSnapshot
    }

    /**
     * Builds a full genre map from a delta's genre object, for setGenres. Only "movie", "tvseries"
     * and "album" are read; other keys are dropped. A category present in the JSON replaces the
     * cached list, even with an empty array. An absent category keeps a copy of the cached list,
     * or stays absent if the cache has none. For example, {"movie":["A"]} with a cached tvseries
     * list ["B"] gives {movie=[A], tvseries=[B]}. A null json gives an empty map.
     */
    private fun genresFromJson(json: JSONObject?): Map<String, MutableList<String>> {
        val genres = mutableMapOf<String, MutableList<String>>()
        json?.let {
            if (it.has("movie")) {
                val movieJsonArray = it.getJSONArray("movie")
                val movieArray = mutableListOf<String>()
                movieJsonArray?.let {
                    for (i in 0 until movieJsonArray.length()) {
                        movieArray.add(movieJsonArray.getString(i))
                    }
                }
                Log.v(TAG, "getGenreFromPreferencesJson $movieArray")
                genres["movie"] = movieArray
            } else {
                this.preferenceItem.genres["movie"]?.let {
                    genres["movie"] = ArrayList<String>(this.preferenceItem.genres["movie"]!!)
                }
            }

            if (it.has("tvseries")) {
                val tvseriesJsonArray = it.getJSONArray("tvseries")
                val tvseriesArray = mutableListOf<String>()
                tvseriesJsonArray?.let {
                    for (i in 0 until tvseriesJsonArray.length()) {
                        tvseriesArray.add(tvseriesJsonArray.getString(i))
                    }
                }
                Log.v(TAG, "getGenreFromPreferencesJson $tvseriesArray")
                genres["tvseries"] = tvseriesArray
            } else {
                this.preferenceItem.genres["tvseries"]?.let {
                    genres["tvseries"] = ArrayList<String>(this.preferenceItem.genres["tvseries"]!!)
                }
            }

            if (it.has("album")) {
                val albumJsonArray = it.getJSONArray("album")
                val albumArray = mutableListOf<String>()
                albumJsonArray?.let {
                    for (i in 0 until albumJsonArray.length()) {
                        albumArray.add(albumJsonArray.getString(i))
                    }
                }
                Log.v(TAG, "getGenreFromPreferencesJson $albumArray")
                genres["album"] = albumArray
            } else {
                this.preferenceItem.genres["album"]?.let {
                    genres["album"] = ArrayList<String>(this.preferenceItem.genres["album"]!!)
                }
            }
        }
        return genres
    }

    /**
     * Applies a parsed preferences delta to the cache one field at a time, only for keys the delta
     * contains. It is called on the worker thread after MsgSync or MsgResolveConflicts, and on
     * clientHandler after MsgGetValue. Unlike genresFromJson, it passes genres to setGenre one
     * category at a time and accepts any category name. A field of the wrong JSON type throws
     * JSONException out of this method, and fields applied before it stay in place.
     */
    private fun applyPreferences(delta: JSONObject) {
        if (!delta.has("interactive_theme")) {
        } else {
            val theme = delta.getString("interactive_theme")
            this.preferenceItem.setInteractiveTheme(theme)
        }
        if (!delta.has("interactive_brightness")) {
        } else {
            val brightness = delta.getInt("interactive_brightness")
            this.preferenceItem
                    .setInteractiveBrightness(brightness)
        }
        if (!delta.has("interactive_language")) {
        } else {
            val language = delta.getString("interactive_language")
            this.preferenceItem.setLanguage(language)
        }
        if (!delta.has("soundtrack_language")) {
        } else {
            val language = delta.getString("soundtrack_language")
            this.preferenceItem.setSoundtrackLanguage(language)
        }

        if (!delta.has("subtitle_language")) {
        } else {
            val language = delta.getString("subtitle_language")
            this.preferenceItem.setSubtitleLanguage(language)
        }

        if (!delta.has("parental_control_rating")) {
        } else {
            val rating = delta.getString("parental_control_rating")
            this.preferenceItem
                    .setParentalControlRating(rating)
        }

        if (!delta.has("genre")) {
        } else {
            val genresObject = delta.getJSONObject("genre")
            if (null != genresObject) {
                genresObject.keys().iterator().forEach { key ->
                    val values = arrayListOf<String>()
                    val genreList = genresObject.getJSONArray(key)
                    for(i in 0 until genreList.length()) {
                        values.add(genreList.getString(i))
                    }
                    // Locks on the controller itself around each per-category genre update.
                    synchronized (this) {
                        this.preferenceItem.setGenre(key, values)
                    }
                }
            }
        }
    }

    /**
     * Posts the conflicts to clientHandler so onConflict runs on the client thread. With no
     * listener set, nothing is posted and the conflicts are only kept in conflictItems.
     */
    private fun notifyConflicts(conflicts: List<ConflictItem>) {
        if (this.syncListener != null) {
            this.clientHandler.post(object : Runnable {
                override fun run() {
                    syncListener!!.onConflict(conflicts)
                }
            })
        }
    }

    /**
     * Parses the native conflict array, keeps the items in conflictItems and then applies the
     * strategy. KEEP_LATEST resolves each item by timestamp; USER_DEFINED or no strategy hands the
     * items to the listener; any other strategy does nothing further. Null input is ignored.
     * Malformed JSON throws JSONException, which this method does not catch.
     */
    private fun handleConflicts(conflicts: String?) {
        if (null != conflicts) {
            val conflictItemsJson = JSONArray(conflicts)
            this.conflictItems = toConflictItems(conflictItemsJson)
            if(null != this.conflictStrategy) {
                when(this.conflictStrategy) {
                    ConflictStrategy.KEEP_LATEST ->
                        resolveByTimestamp(this.conflictItems!!)
                    ConflictStrategy.USER_DEFINED -> notifyConflicts(this.conflictItems!!)
                    else -> {}
                }
            } else {
                notifyConflicts(this.conflictItems!!)
            }
        }
    }

    /**
     * Entries that are not JSON objects are logged and skipped, so the result can be shorter than
     * the input array. Each kept item holds a reference back to this controller.
     */
    private fun toConflictItems(remoteConflictItems: JSONArray): List<PreferencesConflictItem> {
        val items = arrayListOf<PreferencesConflictItem>()
        Log.v(TAG, "getPedPreferencesConflictItem() $remoteConflictItems")
        for(i in 0 until remoteConflictItems.length()) {
            try {
                val conflictItem = remoteConflictItems.getJSONObject(i)
                items.add(PreferencesConflictItem(this, conflictItem))
            } catch (e: JSONException) {
                Log.exception(e)
            }
        }

        return items
    }

    /**
     * Runs on the RequestHandlerThread's looper, which must be non-null or the !! throws. Every
     * native call queued through RequestHandlerThread is carried out here.
     */
    inner class RequestHandler(looper: Looper?) :
            Handler(looper!!) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            Log.v(TAG, "handleMessage() $msg")
            // Message.what is taken as a MessageId ordinal. A value outside the enum throws
            // ArrayIndexOutOfBoundsException.
            val messageId = PreferencesController.MessageId.values()[msg.what]
            val data = msg.data
            when (messageId) {
                // Initialises the native client for the PREFERENCES group, passing the lowercase
                // group name "preferences" as the second argument.
                PreferencesController.MessageId.MsgInit -> {
                    val nativeController = instance.nativeSyncController
                    if (nativeController != null) {
                        Log.v(TAG, "handleMessage() $msg")
                        val name = RemoteSyncAdapterManager.GroupName.PREFERENCES
                        nativeController.init(name, name.name.lowercase())
                    }
                }
                // Registers options for the seat adapter with the native client. When both come
                // from construction, this is queued after MsgInit.
                PreferencesController.MessageId.MsgRegisterSeatAdapterOptions -> {
                    val nativeController = instance.nativeSyncController
                    if (nativeController != null) {
                        Log.v(TAG, "registerSeatAdapterOptions()")
                        nativeController.registerSeatAdapterOption()
                    }
                }
                // Reads the value stored under the requested key, which is "preferences" for the
                // read queued at construction. An empty reply or the literal text "null" (in any
                // case) means nothing is stored, and nothing is applied. Otherwise the
                // "preferences" wrapper is unwrapped when present, or else the whole object is
                // used. The fields are applied on clientHandler, so the cache change and
                // onUserDataChanged happen on the client thread.
                PreferencesController.MessageId.MsgGetValue -> {
                    val nativeController = instance.nativeSyncController
                    if (nativeController != null) {
                        val result = instance.nativeSyncController
                                .seatAdapterGet(data.getString(instance.keyKey))
                        val resultBundle = Bundle()
                        resultBundle.putString("RESPONSE", result)
                        Log.v(TAG, "NotifyListener: $resultBundle")
                        try {
                            val response = resultBundle.getString("RESPONSE")
                            if (null != response
                                    && response.isNotEmpty()
                                    && !response.equals("null", true)) {
                                var delta = JSONObject(response)
                                val deltaObj = JSONObject()
                                if (delta.has(instance.preferencesKey)) {
                                    delta = delta.getJSONObject(instance.preferencesKey)
                                }
                                instance.clientHandler.post(object : Runnable {
                                    override fun run() {
                                        try {
                                            Log.v(TAG, "applyUpdate() $delta")
                                            instance.applyPreferences(delta)
                                            if (instance.syncListener != null) {
                                                instance.syncListener!!.onUserDataChanged()
                                            }
                                        } catch (e: JSONException) {
                                            Log.e(TAG,
                                                    "JSONException while applying updates: $e.message")
                                        }
                                    }
                                })
                            }
                        } catch (e: JSONException) {
                            Log.e(TAG,
                                    "JSONException while applying updates: $e.message")
                        }
                    }
                }
                // Sends one conflict resolution to the native client. On SYNC_CLIENT_SUCCESS, any
                // returned delta is applied to the cache on this worker thread before the listener
                // is told; other codes skip the delta. The listener callback is then posted to
                // clientHandler, with the result code mapped to a SyncError. A reply without a
                // result code produces no callback.
                PreferencesController.MessageId.MsgResolveConflicts -> {
                    if (instance.nativeSyncController != null) {
                        try {
                            val result = instance.nativeSyncController
                                    .seatAdapterResolveConflict(
                                            data.getString(instance.conflictItemKey),
                                            data.getString(instance.valueKey))
                            // A reply that is not valid JSON is caught by the outer catch and only
                            // logged, so the listener hears nothing.
                            val resultJson = JSONObject(result)
                            if (resultJson.has(instance.syncResultKey)) {
                                Log.v(TAG,
                                        "sync result code: ${resultJson.getInt(instance.syncResultKey)}")
                                val clientResult = SyncClientResult.values()[
                                        resultJson.getInt(instance.syncResultKey)]
                                when (clientResult) {
                                    SyncClientResult.SYNC_CLIENT_SUCCESS -> {
                                        if (resultJson.has(instance.deltaKey)) {
                                            val deltaString =
                                                    resultJson.getString(instance.deltaKey)
                                            Log.v(TAG, "Delta snapshot received: $deltaString")
                                            deltaString?.let {
                                                try {
                                                    val deltaJson = JSONObject(deltaString)
                                                    if (deltaJson.has(instance.preferencesKey)) {
                                                        val delta = deltaJson.getJSONObject(
                                                                instance.preferencesKey)
                                                        instance.applyPreferences(delta)
                                                    }
                                                } catch (e: JSONException) {
                                                    Log.e(TAG,
                                                            "Delta snapshot error received: " +
                                                                    "$deltaString")
                                                }
                                            }
                                        }
                                        // Both branches post the same mapping. Success gives
                                        // onSyncFinished with the current time, and internal, DB
                                        // and key-not-found errors all give INTERNAL_ERROR. The
                                        // other listed codes map to their own SyncError, and
                                        // unlisted codes give no callback.
                                        Log.e(TAG,
                                                "notifyListener with SyncClientResult: " +
                                                        "$clientResult")
                                        try {
                                            if (instance.syncListener != null) {
                                                instance.clientHandler.post(object : Runnable {
                                                    override fun run() {
                                                        try {
                                                            val listener = instance.syncListener
                                                            if (listener != null) {
                                                                when (clientResult) {
                                                                    SyncClientResult.SYNC_CLIENT_ERROR_CONFLICTS -> {
                                                                        listener.onConflict(instance.conflictItems)
                                                                    }
                                                                    SyncClientResult.SYNC_CLIENT_SUCCESS -> {
                                                                        listener.onSyncFinished(Date())
                                                                    }
                                                                    SyncClientResult.SYNC_CLIENT_ERROR_BAD_PARAMS -> {
                                                                        listener.onSyncFailed(
                                                                                SyncError.BAD_REQUEST)
                                                                    }
                                                                    SyncClientResult.SYNC_CLIENT_ERROR_INTERNAL_ERROR,
                                                                    SyncClientResult.SYNC_CLIENT_ERROR_DB_ERROR,
                                                                    SyncClientResult.SYNC_CLIENT_ERROR_KEY_NOT_FOUND -> {
                                                                        listener.onSyncFailed(
                                                                                SyncError.INTERNAL_ERROR)
                                                                    }
                                                                    SyncClientResult.SYNC_CLIENT_ERROR_CONFLICT_RES_NEEDED -> {
                                                                        listener.onSyncFailed(
                                                                                SyncError.CONFLICT_RESOLUTION_NEEDED)
                                                                    }
                                                                    SyncClientResult.SYNC_CLIENT_ERROR_SYNC_ERROR -> {
                                                                        listener.onSyncFailed(
                                                                                SyncError.ERROR_SYNC_ERROR)
                                                                    }
                                                                    SyncClientResult.SYNC_CLIENT_ERROR_SYNC_IN_PROGRESS -> {
                                                                        listener.onSyncFailed(
                                                                                SyncError.ERROR_SYNC_IN_PROGRESS)
                                                                    }
                                                                    SyncClientResult.SYNC_CLIENT_ERROR_CONFLICT_NOT_FOUND -> {
                                                                        listener.onSyncFailed(
                                                                                SyncError.CONFLICT_NOT_FOUND)
                                                                    }
                                                                    else -> {
                                                                    }
                                                                }
                                                            }
                                                        } catch (e: java.lang.Exception) {
                                                            Log.e(TAG,
                                                                    "error while notifying: ${e.message}")
                                                            Log.exception(e)
                                                        }
                                                    }
                                                })
                                            }
                                        } catch (e: Exception) {
                                            Log.exception(e)
                                        }
                                    }
                                    else -> {
                                        Log.e(TAG,
                                                "notifyListener with SyncClientResult: " +
                                                        "$clientResult")
                                        try {
                                            if (instance.syncListener != null) {
                                                instance.clientHandler.post(object : Runnable {
                                                    override fun run() {
                                                        try {
                                                            val listener = instance.syncListener
                                                            if (listener != null) {
                                                                when (clientResult) {
                                                                    SyncClientResult.SYNC_CLIENT_ERROR_CONFLICTS -> {
                                                                        listener.onConflict(instance.conflictItems)
                                                                    }
                                                                    SyncClientResult.SYNC_CLIENT_SUCCESS -> {
                                                                        listener.onSyncFinished(Date())
                                                                    }
                                                                    SyncClientResult.SYNC_CLIENT_ERROR_BAD_PARAMS -> {
                                                                        listener.onSyncFailed(
                                                                                SyncError.BAD_REQUEST)
                                                                    }
                                                                    SyncClientResult.SYNC_CLIENT_ERROR_INTERNAL_ERROR,
                                                                    SyncClientResult.SYNC_CLIENT_ERROR_DB_ERROR,
                                                                    SyncClientResult.SYNC_CLIENT_ERROR_KEY_NOT_FOUND -> {
                                                                        listener.onSyncFailed(
                                                                                SyncError.INTERNAL_ERROR)
                                                                    }
                                                                    SyncClientResult.SYNC_CLIENT_ERROR_CONFLICT_RES_NEEDED -> {
                                                                        listener.onSyncFailed(
                                                                                SyncError.CONFLICT_RESOLUTION_NEEDED)
                                                                    }
                                                                    SyncClientResult.SYNC_CLIENT_ERROR_SYNC_ERROR -> {
                                                                        listener.onSyncFailed(
                                                                                SyncError.ERROR_SYNC_ERROR)
                                                                    }
                                                                    SyncClientResult.SYNC_CLIENT_ERROR_SYNC_IN_PROGRESS -> {
                                                                        listener.onSyncFailed(
                                                                                SyncError.ERROR_SYNC_IN_PROGRESS)
                                                                    }
                                                                    SyncClientResult.SYNC_CLIENT_ERROR_CONFLICT_NOT_FOUND -> {
                                                                        listener.onSyncFailed(
                                                                                SyncError.CONFLICT_NOT_FOUND)
                                                                    }
                                                                    else -> {
                                                                    }
                                                                }
                                                            }
                                                        } catch (e: java.lang.Exception) {
                                                            Log.e(TAG,
                                                                    "error while notifying: ${e.message}")
                                                            Log.exception(e)
                                                        }
                                                    }
                                                })
                                            }
                                        } catch (e: Exception) {
                                            Log.exception(e)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            Log.exception(e)
                        }
                    }
                }
                // Runs a queued sync on the worker. A conflicts result fetches and handles the
                // conflicts, which may resolve them by timestamp or notify the listener, and sends
                // no other callback. Success applies any delta on this thread and then posts
                // onSyncFinished. Every other code is posted to the listener through the same
                // mapping used for conflict resolution.
                PreferencesController.MessageId.MsgSync -> {
                    try {
                        val result = instance.nativeSyncController.seatAdapterSync()
                        val seatSyncResult = JSONObject(result)
                        Log.v(TAG, "sync result code: $seatSyncResult")
                        if (seatSyncResult.has(instance.syncResultKey)) {
                            Log.v(TAG,
                                    "sync result code: ${seatSyncResult.getInt(instance.syncResultKey)}")
                            val syncResult = SyncClientResult
                                    .values()[seatSyncResult.getInt(instance.syncResultKey)]
                            when (syncResult) {
                                SyncClientResult.SYNC_CLIENT_ERROR_CONFLICTS -> {
                                    instance.handleConflicts(
                                            instance.nativeSyncController
                                                    .seatAdapterGetConflicts())
                                }
                                SyncClientResult.SYNC_CLIENT_SUCCESS -> {
                                    if (seatSyncResult.has(instance.deltaKey)) {
                                        val deltaString =
                                                seatSyncResult.getString(instance.deltaKey)
                                        Log.v(TAG, "Delta snapshot received: $deltaString")
                                        deltaString?.let {
                                            try {
                                                val deltaJson = JSONObject(deltaString)
                                                if (deltaJson.has(instance.preferencesKey)) {
                                                    val delta = deltaJson.getJSONObject(
                                                            instance.preferencesKey)
                                                    instance.applyPreferences(delta)
                                                }
                                            } catch (e: JSONException) {
                                                Log.e(TAG,
                                                        "Delta snapshot error received: " +
                                                                "$deltaString")
                                            }
                                        }
                                    }
                                    Log.e(TAG,
                                            "notifyListener with SyncClientResult: $syncResult")
                                    try {
                                        if (instance.syncListener != null) {
                                            instance.clientHandler.post(object : Runnable {
                                                override fun run() {
                                                    try {
                                                        val listener = instance.syncListener
                                                        if (listener != null) {
                                                            when (syncResult) {
                                                                SyncClientResult.SYNC_CLIENT_ERROR_CONFLICTS -> {
                                                                    listener.onConflict(instance.conflictItems)
                                                                }
                                                                SyncClientResult.SYNC_CLIENT_SUCCESS -> {
                                                                    listener.onSyncFinished(Date())
                                                                }
                                                                SyncClientResult.SYNC_CLIENT_ERROR_BAD_PARAMS -> {
                                                                    listener.onSyncFailed(
                                                                            SyncError.BAD_REQUEST)
                                                                }
                                                                SyncClientResult.SYNC_CLIENT_ERROR_INTERNAL_ERROR,
                                                                SyncClientResult.SYNC_CLIENT_ERROR_DB_ERROR,
                                                                SyncClientResult.SYNC_CLIENT_ERROR_KEY_NOT_FOUND -> {
                                                                    listener.onSyncFailed(
                                                                            SyncError.INTERNAL_ERROR)
                                                                }
                                                                SyncClientResult.SYNC_CLIENT_ERROR_CONFLICT_RES_NEEDED -> {
                                                                    listener.onSyncFailed(
                                                                            SyncError.CONFLICT_RESOLUTION_NEEDED)
                                                                }
                                                                SyncClientResult.SYNC_CLIENT_ERROR_SYNC_ERROR -> {
                                                                    listener.onSyncFailed(
                                                                            SyncError.ERROR_SYNC_ERROR)
                                                                }
                                                                SyncClientResult.SYNC_CLIENT_ERROR_SYNC_IN_PROGRESS -> {
                                                                    listener.onSyncFailed(
                                                                            SyncError.ERROR_SYNC_IN_PROGRESS)
                                                                }
                                                                SyncClientResult.SYNC_CLIENT_ERROR_CONFLICT_NOT_FOUND -> {
                                                                    listener.onSyncFailed(
                                                                            SyncError.CONFLICT_NOT_FOUND)
                                                                }
                                                                else -> {
                                                                }
                                                            }
                                                        }
                                                    } catch (e: java.lang.Exception) {
                                                        Log.e(TAG,
                                                                "error while notifying: ${e.message}")
                                                        Log.exception(e)
                                                    }
                                                }
                                            })
                                        }
                                    } catch (e: Exception) {
                                        Log.exception(e)
                                    }
                                }
                                else -> {
                                    Log.e(TAG,
                                            "notifyListener with SyncClientResult: $syncResult")
                                    try {
                                        if (instance.syncListener != null) {
                                            instance.clientHandler.post(object : Runnable {
                                                override fun run() {
                                                    try {
                                                        val listener = instance.syncListener
                                                        if (listener != null) {
                                                            when (syncResult) {
                                                                SyncClientResult.SYNC_CLIENT_ERROR_CONFLICTS -> {
                                                                    listener.onConflict(instance.conflictItems)
                                                                }
                                                                SyncClientResult.SYNC_CLIENT_SUCCESS -> {
                                                                    listener.onSyncFinished(Date())
                                                                }
                                                                SyncClientResult.SYNC_CLIENT_ERROR_BAD_PARAMS -> {
                                                                    listener.onSyncFailed(
                                                                            SyncError.BAD_REQUEST)
                                                                }
                                                                SyncClientResult.SYNC_CLIENT_ERROR_INTERNAL_ERROR,
                                                                SyncClientResult.SYNC_CLIENT_ERROR_DB_ERROR,
                                                                SyncClientResult.SYNC_CLIENT_ERROR_KEY_NOT_FOUND -> {
                                                                    listener.onSyncFailed(
                                                                            SyncError.INTERNAL_ERROR)
                                                                }
                                                                SyncClientResult.SYNC_CLIENT_ERROR_CONFLICT_RES_NEEDED -> {
                                                                    listener.onSyncFailed(
                                                                            SyncError.CONFLICT_RESOLUTION_NEEDED)
                                                                }
                                                                SyncClientResult.SYNC_CLIENT_ERROR_SYNC_ERROR -> {
                                                                    listener.onSyncFailed(
                                                                            SyncError.ERROR_SYNC_ERROR)
                                                                }
                                                                SyncClientResult.SYNC_CLIENT_ERROR_SYNC_IN_PROGRESS -> {
                                                                    listener.onSyncFailed(
                                                                            SyncError.ERROR_SYNC_IN_PROGRESS)
                                                                }
                                                                SyncClientResult.SYNC_CLIENT_ERROR_CONFLICT_NOT_FOUND -> {
                                                                    listener.onSyncFailed(
                                                                            SyncError.CONFLICT_NOT_FOUND)
                                                                }
                                                                else -> {
                                                                }
                                                            }
                                                        }
                                                    } catch (e: java.lang.Exception) {
                                                        Log.e(TAG,
                                                                "error while notifying: ${e.message}")
                                                        Log.exception(e)
                                                    }
                                                }
                                            })
                                        }
                                    } catch (e: Exception) {
                                        Log.exception(e)
                                    }
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        Log.exception(e)
                    }
                }
            }
        }

        /**
         * Shorthand for the enclosing controller, used to reach its private fields and methods.
         */
        private val instance: PreferencesController
            get() = this@PreferencesController
    }

    /**
     * Background-priority thread whose handler is created only once its looper is ready. Until
     * then, messages wait in pendingMessages.
     */
    inner class RequestHandlerThread :
            HandlerThread("${TAG}.HandlerThread", Process.THREAD_PRIORITY_BACKGROUND) {

        private val preferencesController = this@PreferencesController
        private var handler: PreferencesController.RequestHandler? = null
        /**
         * Guarded by its own lock together with the handler assignment. A message is therefore
         * either queued before the drain in onLooperPrepared or sent directly after it, and none
         * is lost or reordered.
         */
        private val pendingMessages: MutableList<Message> = ArrayList()

        /**
         * Creates the handler and, in the same locked block, sends the waiting messages oldest
         * first. Work queued before the looper existed thus runs in the order it was requested.
         */
        override fun onLooperPrepared() {
            super.onLooperPrepared()
            synchronized(pendingMessages) {
            this.handler = RequestHandler(looper)
            Log.v(TAG,
                    "onLooperPrepared().. ${this.handler}: MessageQueue size: ${pendingMessages.size}")
            while (pendingMessages.isNotEmpty()) {
                this.handler?.sendMessage(pendingMessages.removeAt(0))
            }
            }
        }

        /**
         * Drops not-yet-handled messages of every MessageId from the handler's queue. Before the
         * looper is ready the handler is null and nothing is removed; pendingMessages is left as
         * it is.
         */
        fun cleanup() {
            val handler = this.handler
            if (handler != null) {
                handler.removeMessages(PreferencesController.MessageId.MsgRegisterSeatAdapterOptions.ordinal)
                handler.removeMessages(PreferencesController.MessageId.MsgSync.ordinal)
                handler.removeMessages(PreferencesController.MessageId.MsgResolveConflicts.ordinal)
                handler.removeMessages(PreferencesController.MessageId.MsgGetValue.ordinal)
                handler.removeMessages(PreferencesController.MessageId.MsgInit.ordinal)
            }
        }

        /**
         * Each send method below builds a Message with its MessageId ordinal, under the
         * pendingMessages lock. It sends the message now if the handler exists, and otherwise
         * stores it for onLooperPrepared.
         */
        fun nativeInit() {
            val message = Message()
            message.what = PreferencesController.MessageId.MsgInit.ordinal
            synchronized(pendingMessages) {
            if (this.handler != null) {
                this.handler?.sendMessage(message)
            } else {
                this.pendingMessages.add(message)
            }
            }
        }

        /**
         * Called from initSeatAdapters and onAdapterRegistered. Each call sends a fresh message,
         * so repeated registrations are not merged.
         */
        fun registerAdapterOptions() {
            val message = Message()
            message.what = PreferencesController.MessageId.MsgRegisterSeatAdapterOptions.ordinal
            synchronized(pendingMessages) {
            if (this.handler != null) {
                this.handler?.sendMessage(message)
            } else {
                this.pendingMessages.add(message)
            }
            }
        }

        /**
         * Queues MsgSync. The worker handles the result and reports it through the listener rather
         * than returning it.
         */
        fun sync() {
            val message = Message()
            message.what = PreferencesController.MessageId.MsgSync.ordinal
            synchronized(pendingMessages) {
            if (this.handler != null) {
                this.handler?.sendMessage(message)
            } else {
                this.pendingMessages.add(message)
            }
            }
        }

        /**
         * The Bundle must hold the conflict_item and value strings that MsgResolveConflicts reads.
         */
        fun resolveConflicts(bundle: Bundle) {
            val message = Message()
            message.what = PreferencesController.MessageId.MsgResolveConflicts.ordinal
            message.data = bundle
            synchronized(pendingMessages) {
            if (this.handler != null) {
                this.handler?.sendMessage(message)
            } else {
                this.pendingMessages.add(message)
            }
            }
        }

        /**
         * The key goes in the Bundle under "key", where MsgGetValue reads it.
         */
        fun getPreferences(key: String) {
            val message = Message()
            message.what = PreferencesController.MessageId.MsgGetValue.ordinal
            val bundle = Bundle()
            bundle.putString(preferencesController.keyKey, key)
            message.data = bundle
            synchronized(pendingMessages) {
            if (this.handler != null) {
                this.handler?.sendMessage(message)
            } else {
                this.pendingMessages.add(message)
            }
            }
        }
    }

    companion object {
        private val TAG =
                PreferencesController::class.java.simpleName

        /**
         * Builds the JSON string sent by setGenres, with each category as an array under one outer
         * key. For example, key "genre" and {"album":["Jazz","Pop"]} give
         * {"genre":{"album":["Jazz","Pop"]}}. An empty map gives {"genre":{}}.
         */
        private fun genresToJson(key: String, genres: Map<String, List<String>>): String {
            var jsonGenres = JSONObject()
            var jsonGenresObj = JSONObject()

            genres.forEach { (t, u) ->
                val jsonArray = JSONArray()
                u.iterator().forEach {
                    jsonArray.put(it)
                }
                jsonGenresObj.put(t, jsonArray)
            }

            jsonGenres.put(key, jsonGenresObj)
            Log.v(TAG, "getGenrePreferencesJson $jsonGenres")

            return jsonGenres.toString()
        }

        /**
         * Chooses a side for each conflict by comparing timestamps. The local value wins only when
         * its timestamp is strictly later, so a tie, for example both 1000, picks the remote
         * value. Each item resolves itself through its own resolveConflict.
         */
        private fun resolveByTimestamp(conflictList: List<PreferencesConflictItem>) {
            conflictList.forEach {
                it.resolveConflict(if (it.getLocalTimestamp()
                            > it.getRemoteTimestamp()) ConflictResolution.LOCAL_CONFLICT
                else ConflictResolution.REMOTE_CONFLICT)
            }
        }
    }

}
