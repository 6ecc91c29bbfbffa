/*
 * Stand-in for Huawei ML Kit's MLTextAnalyzer (not served). Without HMS Core there is no OCR
 * engine: every frame yields text with no blocks.
 */
package com.huawei.hms.mlsdk.text;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;

public class MLTextAnalyzer {
    private final MLLocalTextSetting setting;

    public MLTextAnalyzer(MLLocalTextSetting setting) {
        this.setting = setting;
    }

    public Task<MLText> asyncAnalyseFrame(MLFrame frame) {
        return Task.forResult(MLText.empty());
    }

    public void stop() throws IOException {
    }
}
