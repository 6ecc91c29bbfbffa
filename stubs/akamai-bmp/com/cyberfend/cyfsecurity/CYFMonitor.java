/*
 * Stand-in for Akamai Bot Manager's com.cyberfend.cyfsecurity.CYFMonitor (the BMP SDK is not
 * served): the manager that holds the device-characteristics (DCI) status.
 */
package com.cyberfend.cyfsecurity;

public final class CYFMonitor {

    private static final CYFMonitor MANAGER = new CYFMonitor();

    private int dciStatus;

    private CYFMonitor() {
    }

    public static CYFMonitor getManager() {
        return MANAGER;
    }

    public synchronized int getDciStatus() {
        return dciStatus;
    }

    public synchronized void setDciStatus(int dciStatus) {
        this.dciStatus = dciStatus;
    }
}
