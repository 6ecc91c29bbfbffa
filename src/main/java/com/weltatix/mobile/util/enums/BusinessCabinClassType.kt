/*
 * Booking class letters that CabinType.valueOf maps to the business cabin C.
 */
package com.weltatix.mobile.util.enums

enum class BusinessCabinClassType{
    C,D,Z,K,J,I,R
}
