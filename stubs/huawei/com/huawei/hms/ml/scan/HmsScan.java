/*
 * Stand-in for Huawei Scan Kit's HmsScan (not served): one scanned code.
 */
package com.huawei.hms.ml.scan;

public class HmsScan {
    public String originalValue;
    public int scanType;

    public HmsScan(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public int getScanType() {
        return scanType;
    }
}
