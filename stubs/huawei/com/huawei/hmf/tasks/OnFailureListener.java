/*
 * Stand-in for Huawei's HMF tasks (not served): OnFailureListener.
 */
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
