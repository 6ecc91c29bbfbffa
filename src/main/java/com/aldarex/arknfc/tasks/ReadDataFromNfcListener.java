/*
 * Callbacks for an NFC read: progress for each data group with its position, total and bytes, then
 * completion with EF.COM and EF.SOD bytes, or a failure code.
 */
package com.aldarex.arknfc.tasks;

import com.aldarex.arknfc.structs.DataGroup;

public interface ReadDataFromNfcListener {
    void onReadDataGroupFromNfc(String dataGroupName, int currentDG, int totalDG, int action, byte[] byteReadyDG);

    // success Read NFC
    void onReadFromNfcCompleted(DataGroup allReadedDataGroup, byte[] EfComDGArr, byte[] EfSodDGArr);

    void onReadFromNfcFailed(int statusCode);
}
