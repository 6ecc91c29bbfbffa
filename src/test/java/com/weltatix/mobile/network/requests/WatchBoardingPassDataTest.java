/*
 * Checks that WatchBoardingPassData wraps a THYBoardingFlight, read with a plain Gson, in a
 * boardingPass object. In that object rawQrData carries the pass barcode and boardingPassUUID
 * carries its UUID.
 */
package com.weltatix.mobile.network.requests;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.weltatix.mobile.network.responses.model.THYBoardingFlight;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The boarding pass message that THYApp.updateWatch sends to the watch, built from a saved boarding pass. */
public class WatchBoardingPassDataTest {

    @Test
    public void theWatchGetsTheBarcodeAsQrDataAndTheUuidAsIdentifier() {
        Gson gson = new Gson();
        THYBoardingFlight flight = gson.fromJson(
                "{\"boardingPassUUID\":\"UUID-1\",\"boardingPassBarcode\":\"M1DOE/JOHN ABC123\"}", THYBoardingFlight.class);
        JsonObject pass = gson.toJsonTree(new WatchBoardingPassData(flight)).getAsJsonObject().getAsJsonObject("boardingPass");
        assertEquals("M1DOE/JOHN ABC123", pass.get("rawQrData").getAsString());
        assertEquals("UUID-1", pass.get("boardingPassUUID").getAsString());
    }
}
