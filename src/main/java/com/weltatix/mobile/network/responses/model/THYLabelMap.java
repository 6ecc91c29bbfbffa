/*
 * Carries a string-to-string label map together with a version string; neither has a setter.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.HashMap;

public class THYLabelMap implements Serializable {
    private HashMap<String, String> labelMap;
    private String version;

    public HashMap<String, String> getLabelMap() {
        return labelMap;
    }

    public String getVersion() {
        return version;
    }
}
