/*
 * Holds one Payload object, returned by reference from getPayload.
 */
package com.weltatix.mobile.network.responses.model;

public class WorldPayJwtToken {
    private Payload Payload;

    public com.weltatix.mobile.network.responses.model.Payload getPayload() {
        return Payload;
    }
}
