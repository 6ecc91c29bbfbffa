/*
 * Keeps small string maps as JSON text in a private SharedPreferences file, one entry per unique
 * identifier. add turns an entity's data and creation time into one JSON object, and get,
 * getForPrefix and onChange read it back through parse. parse drops the creation_time field from
 * the data map and returns null unless that time is positive. onChange sends the current entity
 * first and then each later non-null version of one key.
 */
package aero.panasonic.companion.userdata

import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.companion.util.TextUtils
import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.IOException
import org.slf4j.LoggerFactory

class PersistentEntityManager(private val objectMapper: ObjectMapper, context: Context) {
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(PersistentEntityManager::class.java.name, Context.MODE_PRIVATE)

    /**
     * Writes the creation time after the data fields, so a data key named creation_time is
     * overwritten by the entity's own time.
     */
    fun add(entity: PersistentEntity) {
        val node = objectMapper.createObjectNode()
        for (s in entity.data.keys) {
            node.put(s, entity.data[s])
        }
        node.put(FIELD_CREATION_TIME, entity.creationTime)
        sharedPreferences.edit().putString(entity.uniqueIdentifier, node.toString()).apply()
    }

    fun remove(uniqueIdentifier: String) {
        sharedPreferences.edit().remove(uniqueIdentifier).apply()
    }

    /**
     * Only checks for a non-empty stored string, so this can be true while get returns null for an
     * entry without a positive creation time.
     */
    fun contains(uniqueIdentifier: String): Boolean {
        return !TextUtils.isEmpty(sharedPreferences.getString(uniqueIdentifier, null))
    }

    /**
     * Scans every stored key, so the cost grows with the whole file; entries that fail to parse
     * are skipped, and the list follows the iteration order of the map from getAll.
     */
    fun getForPrefix(prefix: String): List<PersistentEntity> {
        val list: MutableList<PersistentEntity> = ArrayList()
        val values = sharedPreferences.all
        if (values != null) {
            for (s in values.keys) {
                if (!android.text.TextUtils.isEmpty(s) && s.startsWith(prefix)) {
                    val o = values[s] as String
                    val entity: PersistentEntity? = parse(s, o)
                    if (entity != null) {
                        list.add(entity)
                    }
                }
            }
        }
        return list
    }

    operator fun get(uniqueIdentifier: String): PersistentEntity? {
        return parse(uniqueIdentifier, sharedPreferences.getString(uniqueIdentifier, null))
    }

    /**
     * The listener is called for every changed key and filters on expectedKey; a removed key reads
     * back as null and sends nothing, and disposing the subscription unregisters the listener.
     */
    fun onChange(expectedKey: String): Observable<PersistentEntity> {
        return Observable.create { emitter: ObservableEmitter<PersistentEntity> ->
            val listener = OnSharedPreferenceChangeListener { _, s ->
                if (s == expectedKey) {
                    val entity: PersistentEntity? = get(s)
                    if (entity != null) {
                        emitter.onNext(entity)
                    }
                }
            }
            // Sends the stored value right away, so subscribers get the current state before any
            // change.
            val initialValue: PersistentEntity? = get(expectedKey)
            if (initialValue != null) {
                emitter.onNext(initialValue)
            }
            sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
            emitter.setCancellable { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }
    }

    fun reflectionParse(uniqueIdentifier: String, json: String?): PersistentEntity? {
        return parse(uniqueIdentifier, json)
    }

    /**
     * For example, {"title":"x","creation_time":1700} gives data {title=x} with creationTime 1700;
     * null input or a parse error leaves creationTime at 0 and returns null.
     */
    private fun parse(uniqueIdentifier: String, json: String?): PersistentEntity? {
        val data: MutableMap<String, String> = LinkedHashMap()
        var creationTime: Long = 0
        if (json != null) {
            try {
                val node: JsonNode? = objectMapper.readTree(json)
                if (node != null) {
                    val fieldNames = node.fieldNames()
                    while (fieldNames.hasNext()) {
                        val field = fieldNames.next()
                        if (android.text.TextUtils.equals(field, FIELD_CREATION_TIME)) {
                            creationTime = NodeUtils.nodeToLong(node[field])
                            continue
                        }
                        // A field whose node gives no string is kept with an empty value instead
                        // of being dropped.
                        val value: String = NodeUtils.nodeToString(node[field]) ?: ""
                        data[field] = value
                    }
                }
            } catch (e: IOException) {
                LOG.error("Error parsing persistent entity", e)
            }
        }
        // Entries without a positive creation time are treated as absent
        return if (creationTime > 0) {
            newEntity(uniqueIdentifier, data , creationTime)
        } else {
            null
        }
    }

    class PersistentEntity(val uniqueIdentifier: String, val data: Map<String, String>, val creationTime: Long)

    companion object {
        private val LOG = LoggerFactory.getLogger(PersistentEntityManager::class.java)
        const val FIELD_CREATION_TIME = "creation_time"
        /**
         * Stamps the entity with the current wall-clock time in milliseconds, which is positive,
         * so parse accepts it once stored.
         */
        fun newEntity(uniqueIdentifier: String, data: Map<String, String>): PersistentEntity {
            return newEntity(uniqueIdentifier, data, System.currentTimeMillis())
        }

        fun newEntity(uniqueIdentifier: String, data: Map<String, String>, creationTime: Long): PersistentEntity {
            return PersistentEntity(uniqueIdentifier, data, creationTime)
        }
    }

}
