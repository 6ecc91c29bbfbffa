/*
 * Stand-in for Huawei Wear Engine (not served): DeviceClient. No wearable is bonded here.
 */
package com.huawei.wearengine.device;

import com.huawei.hmf.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class DeviceClient {

    public Task<List<Device>> getBondedDevices() {
        return Task.forResult(new ArrayList<>());
    }
}
