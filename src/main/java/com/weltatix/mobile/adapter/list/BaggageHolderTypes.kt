/*
 * Declares three constants that tell kinds of baggage list holders apart.
 */
package com.weltatix.mobile.adapter.list

enum class BaggageHolderTypes {
  EXTRA_BAGGAGE,
  OVER_WEIGHT,
  BAGGAGE_HEADER

}
