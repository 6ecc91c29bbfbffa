/*
 * Stand-in for Huawei Wear Engine (not served): the failure of a call when Wear Engine is not
 * available.
 */
package com.huawei.wearengine;

public class WearEngineException extends Exception {
    public WearEngineException(String message) {
        super(message);
    }
}
