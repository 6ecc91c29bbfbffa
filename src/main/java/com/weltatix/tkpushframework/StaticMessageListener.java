/*
 * Two-callback contract: one receives a StaticMessageResponse, the other an error string.
 */
package com.weltatix.tkpushframework;

import com.weltatix.tkpushframework.models.StaticMessageResponse;

public interface StaticMessageListener {
    void onStaticMessageRetrieved(StaticMessageResponse messageResponse);
    void onStaticMessageFailure(String error);
}
