/*
 * Marker class with no fields; only its type distinguishes it.
 */
package com.weltatix.mobile.util.busevent

class PassengerNameChangeSendOTPEvent
