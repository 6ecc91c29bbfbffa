/*
 * Receives events from a SmartID recognition session: initialization result, start, stop, a
 * RecognitionResult, or an error message.
 */
package com.weltatix.mobile.smartengines;

import biz.smartengines.smartid.swig.RecognitionResult;

public interface SmartIDCallback {
    void initialized(boolean isInitialized);

    void started();

    void stopped();

    void recognized(RecognitionResult recognitionResult);

    void error(String errorMsg);
}
