/*
 * Maps seat legend codes, received as plain strings, to enum constants, and falls back to
 * UNDEFINED for any code it does not recognize.
 */
package com.weltatix.mobile.util.seat

enum class SeatLegendType(val type:String) {
    EXIT("EXIT"),
    WINDOW("WINDOW"),
    CORRIDOR("CORRIDOR"),
    LEGROOM("LEGROOM"),
    BASINET("BASINET"),
    CENTER("CENTER"),
    SEAT_RESERVED("SEAT_RESERVED"),
    PREFERRED("PREFERRED"),
    UNDEFINED("UNDEFINED");

    companion object{
        /**
         * Matching is exact and case-sensitive, so "window" or an empty string returns UNDEFINED,
         * and "UNDEFINED" itself also reaches the else branch.
         */
        fun fromStr(type:String):SeatLegendType{
            return when(type){
                WINDOW.type->{WINDOW}
                EXIT.type->{EXIT}
                CORRIDOR.type->{CORRIDOR}
                BASINET.type->{BASINET}
                LEGROOM.type->{LEGROOM}
                PREFERRED.type->{PREFERRED}
                CENTER.type->{CENTER}
                SEAT_RESERVED.type->{SEAT_RESERVED}
                else->{UNDEFINED}
            }
        }
    }
}
