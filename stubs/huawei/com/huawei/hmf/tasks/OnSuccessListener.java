/*
 * Stand-in for Huawei's HMF tasks (not served): OnSuccessListener.
 */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
