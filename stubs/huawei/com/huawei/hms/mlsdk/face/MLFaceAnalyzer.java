/*
 * Stand-in for Huawei ML Kit's MLFaceAnalyzer (not served). Without HMS Core there is no face
 * engine: every frame yields no faces.
 */
package com.huawei.hms.mlsdk.face;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MLFaceAnalyzer {
    private final MLFaceAnalyzerSetting setting;

    public MLFaceAnalyzer(MLFaceAnalyzerSetting setting) {
        this.setting = setting;
    }

    public Task<List<MLFace>> asyncAnalyseFrame(MLFrame frame) {
        return Task.forResult(new ArrayList<>());
    }

    public void stop() throws IOException {
    }
}
