/*
 * Stand-in for Dynatrace OneAgent's com.dynatrace.android.callback.OkCallback (agent-android is
 * not served): executes the OkHttp call as it is.
 */
package com.dynatrace.android.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class OkCallback {

    private OkCallback() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
