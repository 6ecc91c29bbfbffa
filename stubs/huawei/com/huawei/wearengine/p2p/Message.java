/*
 * Stand-in for Huawei Wear Engine (not served): a message to a watch app.
 */
package com.huawei.wearengine.p2p;

public class Message {
    private final byte[] payload;

    private Message(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getData() {
        return payload;
    }

    public static class Builder {
        private byte[] payload;

        public Builder setPayload(byte[] payload) {
            this.payload = payload;
            return this;
        }

        public Message build() {
            return new Message(payload);
        }
    }
}
