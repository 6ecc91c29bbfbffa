/*
 * Carries no data, so only its type tells receivers what happened.
 */
package com.weltatix.mobile.ui.checkin.util.event

class SeatPassengerClearAllEvent
