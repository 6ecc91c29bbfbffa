@file:JvmName("LocalPersistenceKt")

package com.weltatix.mobile.util.toolarge

/**
 * This builder function returns a LocalPersistenceObject to be used in [LocalPersistence.put]
 * method.
 *
 * @param builderAction Builder lambda function.
 * @return The desired LocalPersistenceObject.
 */
fun buildLocalPersistenceObject(builderAction: LocalPersistenceObject.Builder.() -> Unit): LocalPersistenceObject {
    // The lambda runs against a fresh builder before build is called.
    val builder = LocalPersistenceObject.Builder()
    builder.builderAction()
    return builder.build()
}

/**
 * Example: "MainActivity" becomes "MainActivity_", the separator between class name and key.
 */
internal fun String.appendUnderScore(): String {
    return "${this}_"
}
