/*
 * Declares two baggage unit constants, KG and PC.
 */
package com.weltatix.mobile.adapter.list

enum class BaggageUnits {
  KG,
  PC
  
}
