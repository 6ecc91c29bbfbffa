/*
 * Stand-in for Huawei Wear Engine (not served): AuthClient. Wear Engine is not available, so
 * both calls fail.
 */
package com.huawei.wearengine.auth;

import com.huawei.hmf.tasks.Task;
import com.huawei.wearengine.WearEngineException;

public class AuthClient {

    public Task<Void> requestPermission(AuthCallback callback, Permission... permissions) {
        return Task.forException(new WearEngineException("Wear Engine is not available"));
    }

    public Task<Boolean[]> checkPermissions(Permission[] permissions) {
        return Task.forException(new WearEngineException("Wear Engine is not available"));
    }
}
