/*
 * Stand-in for Huawei Wear Engine (not served): SendCallback.
 */
package com.huawei.wearengine.p2p;

public interface SendCallback {
    void onSendResult(int resultCode);

    void onSendProgress(long progress);
}
