/*
 * Holds a channel name, a URI string and an optional Coil fetcher factory for Uri data.
 */
package com.weltatix.companion.model

import android.net.Uri
import coil.fetch.Fetcher

data class LiveTvInfo(val channelName: String, val uri: String,
                      val customFetcher: Fetcher.Factory<Uri>?)
