/*
 * Stand-in for Huawei ML Kit's MLFaceAnalyzer (not served). There is no face engine and no camera:
 * a frame yields the faces the host holds before the camera (setFacesInView), none when it holds none.
 */
package com.huawei.hms.mlsdk.face;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MLFaceAnalyzer {
    private static List<MLFace> facesInView = new ArrayList<>();

    private final MLFaceAnalyzerSetting setting;

    public MLFaceAnalyzer(MLFaceAnalyzerSetting setting) {
        this.setting = setting;
    }

    public Task<List<MLFace>> asyncAnalyseFrame(MLFrame frame) {
        return Task.forResult(new ArrayList<>(facesInView));
    }

    /** The host holds these faces before the camera; an empty list takes them away. */
    public static void setFacesInView(List<MLFace> faces) {
        facesInView = faces;
    }

    public void stop() throws IOException {
    }
}
