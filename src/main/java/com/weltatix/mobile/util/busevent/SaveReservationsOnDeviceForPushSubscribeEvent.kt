/*
 * Immutable event pairing a nullable pnr and surname, both required.
 */
package com.weltatix.mobile.util.busevent

data class SaveReservationsOnDeviceForPushSubscribeEvent(val pnr: String?, val surname: String?)
