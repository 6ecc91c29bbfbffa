/*
 * Converts Serializable objects to and from Base64 text using Java object streams. This lets them
 * be stored as strings.
 */
package com.weltatix.mobile.util.toolarge

import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

object SerializationHelper {

    /**
     * Writes the object and encodes the bytes with NO_WRAP so the result has no line breaks. It
     * returns null if serialization throws an IOException.
     */
    fun objectToString(`object`: Serializable?): String? {
        try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
            objectOutputStream.writeObject(`object`)
            objectOutputStream.close()

            return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }

    fun stringToObject(string: String?): Serializable? {
        // Decoding sits outside the try, so malformed Base64 throws IllegalArgumentException to
        // the caller. Stream and class errors return null, as does a null read, since its cast
        // fails.
        val data = Base64.decode(string, Base64.NO_WRAP)
        try {
            val objectInputStream = ObjectInputStream(ByteArrayInputStream(data))
            return objectInputStream.readObject() as Serializable
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
