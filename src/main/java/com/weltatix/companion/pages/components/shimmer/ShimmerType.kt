/*
 * Declares six named shimmer kinds as enum constants, with no other data.
 */
package com.weltatix.companion.pages.components.shimmer

enum class ShimmerType {
  LIST,
  MEDIA_SEARCH_LIST,
  FLIGHT_SEARCH_LIST,
  DETAIL,
  CATEGORY,
  MUSIC_DETAIL
}
