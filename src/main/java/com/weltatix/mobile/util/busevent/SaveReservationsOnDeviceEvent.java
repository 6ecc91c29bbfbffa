package com.weltatix.mobile.util.busevent;

/**
 * Carries no data. Subscribers react to its type alone.
 */
public class SaveReservationsOnDeviceEvent {

    // This class serves as a simple event marker
}
