/*
 * Collects string-keyed entries through a chained builder that silently skips null values, then
 * exposes them read-only as map. Entries keep insertion order because a LinkedHashMap backs them,
 * and putting an existing key again replaces its value without moving it.
 */
package com.weltatix.mobile.util.toolarge

import java.io.Serializable
import java.util.LinkedHashMap

class LocalPersistenceObject private constructor(val map: Map<String, Any>) {

    class Builder {
        private val mMap = LinkedHashMap<String, Any>()

        fun putInt(key : String, integer: Int?): Builder {
            integer?.let { mMap.put(key, it) }
            return this
        }

        fun putString(key : String, s: String?): Builder {
            s?.let { mMap.put(key, it) }
            return this
        }

        fun putBoolean(key:String, b: Boolean?): Builder {
            b?.let {
                mMap.put(key, it)
            }
            return this
        }

        fun <T: Serializable> putSerializable(key:String,serializable: T?): Builder{
            serializable?.let {
                mMap.put(key,it)
            }
            return this
        }

        /**
         * Hands the builder's own map to the object, so entries stay in put order.
         */
        fun build(): LocalPersistenceObject {
            return LocalPersistenceObject(mMap)
        }
    }

}
