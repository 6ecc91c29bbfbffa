/*
 * Stand-in for Huawei Wear Engine (not served): Permission.
 */
package com.huawei.wearengine.auth;

/**
 * Two permissions only; Wear Engine has more.
 */
public class Permission {
    public static final Permission DEVICE_MANAGER = new Permission("device_manager");
    public static final Permission NOTIFY = new Permission("notify");

    private final String name;

    private Permission(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
