/*
 * Callback contract for clearing additional services and reporting isRhsShow state.
 */
package com.weltatix.mobile.util

interface OnCancelListener {
    fun clearAdditionalServices()
    fun isRhsShow(): Boolean
}
