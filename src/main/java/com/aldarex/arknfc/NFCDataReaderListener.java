package com.aldarex.arknfc;

/**
 * Progress and outcome of reading the document's chip: each data group read (its status, id,
 * the number of groups and the current step), success, failure with its status code, timeout.
 */
public interface NFCDataReaderListener {
    void onDataGroupRead(String nfcStatus, int dataGroupId, int maxValue, int step);

    void onReadSuccessfully();

    void onReadFailed(int statusCode);

    void onReadTimeout();
}
