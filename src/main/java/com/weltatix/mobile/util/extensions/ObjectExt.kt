/*
 * Copies an object graph by writing it to an in-memory Java serialization stream and reading it
 * back, so every reachable object must be Serializable.
 */
package com.weltatix.mobile.util.extensions

import com.weltatix.mobile.util.logger.L

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

@Suppress("UNCHECKED_CAST")
fun <T> Any.deepClone(): T? {
    return try {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(this)
        val byteArrayInputStream = ByteArrayInputStream(byteArrayOutputStream.toByteArray())
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        // Because of erasure this cast is not checked here; a wrong T fails later, where the
        // caller uses the value.
        objectInputStream.readObject() as T
    } catch (e: Exception) {
        // Any failure, such as a non-serializable field, goes to L.e and returns null.
        L.e(e)
        null
    }
}
