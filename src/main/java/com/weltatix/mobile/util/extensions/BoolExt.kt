/*
 * Turns a nullable Boolean into a definite value, with null becoming false or true.
 */
package com.weltatix.mobile.util.extensions

fun Boolean?.getOrFalse() = this ?: false

fun Boolean?.getOrTrue() = this ?: true
