/*
 * Stand-in for Huawei ML Kit's MLTextAnalyzer (not served). There is no OCR engine and no camera:
 * a frame yields the text the host holds in front of the camera (setTextInView), one block of its
 * lines covering the frame, or text with no blocks when it holds nothing.
 */
package com.huawei.hms.mlsdk.text;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MLTextAnalyzer {
    private static volatile String textInView;

    private final MLLocalTextSetting setting;

    public MLTextAnalyzer(MLLocalTextSetting setting) {
        this.setting = setting;
    }

    public Task<MLText> asyncAnalyseFrame(MLFrame frame) {
        String text = textInView;
        if (text == null) {
            return Task.forResult(MLText.empty());
        }
        List<MLText.TextLine> lines = new ArrayList<>();
        for (String line : text.split("\n")) {
            lines.add(new MLText.TextLine(line));
        }
        android.graphics.Bitmap picture = frame.readBitmap();
        return Task.forResult(new MLText(Collections.singletonList(
                new MLText.Block(lines, new android.graphics.Rect(0, 0, picture.getWidth(), picture.getHeight())))));
    }

    /**
     * The host holds a text (lines separated by '\n') in front of the camera; null takes it away.
     */
    public static void setTextInView(String text) {
        textInView = text;
    }

    public void stop() throws IOException {
    }
}
