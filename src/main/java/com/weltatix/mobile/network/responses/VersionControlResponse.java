/*
 * Read-only response holding an integer update status, an update URL and a label, on top of
 * BaseResponse.
 */
package com.weltatix.mobile.network.responses;

public class VersionControlResponse extends BaseResponse {

    /**
     * Primitive int, so a response without this key leaves it at 0.
     */
    private int updateStatus;
    private String updateUrl;
    private String label;

    public int getUpdateStatus() {
        return updateStatus;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getLabel() {
        return label;
    }
}
