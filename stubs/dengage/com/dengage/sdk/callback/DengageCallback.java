/*
 * Stand-in for the Dengage SDK (not served): DengageCallback.
 */
package com.dengage.sdk.callback;

public interface DengageCallback<T> {
    void onResult(T result);

    void onError(DengageError error);
}
