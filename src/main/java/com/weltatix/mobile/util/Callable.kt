/*
 * Single-method contract for code that computes and returns a value of type T when call() is
 * invoked.
 */
package com.weltatix.mobile.util

interface Callable<T> {
    fun call(): T
}
