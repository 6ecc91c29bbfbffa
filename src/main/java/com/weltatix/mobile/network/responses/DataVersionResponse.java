/*
 * Holds a map from each LocalDataType to a version string; the getter returns the stored map
 * itself, not a copy.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.util.localdata.LocalDataType;

import java.util.HashMap;

public class DataVersionResponse extends BaseResponse {
    private HashMap<LocalDataType, String> finalDataVersions;

    public HashMap<LocalDataType, String> getFinalDataVersions() {
        return finalDataVersions;
    }
}
