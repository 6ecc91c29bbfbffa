/*
 * Stand-in for Huawei Wear Engine (not served): P2pClient, messages to a watch app. Wear Engine
 * is not available, so the calls fail.
 */
package com.huawei.wearengine.p2p;

import com.huawei.hmf.tasks.Task;
import com.huawei.wearengine.WearEngineException;
import com.huawei.wearengine.device.Device;

public class P2pClient {
    private String peerPkgName;
    private String peerFingerPrint;

    public P2pClient setPeerPkgName(String peerPkgName) {
        this.peerPkgName = peerPkgName;
        return this;
    }

    public P2pClient setPeerFingerPrint(String peerFingerPrint) {
        this.peerFingerPrint = peerFingerPrint;
        return this;
    }

    public Task<Boolean> isAppInstalled(Device device, String pkgName) {
        return Task.forException(new WearEngineException("Wear Engine is not available"));
    }

    public Task<Void> send(Device device, Message message, SendCallback callback) {
        return Task.forException(new WearEngineException("Wear Engine is not available"));
    }
}
