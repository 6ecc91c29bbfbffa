/*
 * Declares an event class with no properties or behavior of its own.
 */
package com.weltatix.mobile.util.seat

class SeatRefundCompletedEvent(){

}
