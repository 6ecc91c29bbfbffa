/*
 * Data event whose isLoaded flag defaults to false when omitted.
 */
package com.weltatix.mobile.util.busevent

data class DataLoadedEvent(val isLoaded: Boolean = false)
