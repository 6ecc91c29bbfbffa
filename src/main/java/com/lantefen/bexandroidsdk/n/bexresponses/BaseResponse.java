package com.lantefen.bexandroidsdk.n.bexresponses;

import java.io.Serializable;

/**
 * What every answer of the payment service carries: status "OK" on success, otherwise an error id
 * and its description (see RetrofitCallback).
 */
public class BaseResponse implements Serializable {
    public String status;
    public String errorId;
    public String errorDesc;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrorId() {
        return errorId;
    }

    public void setErrorId(String errorId) {
        this.errorId = errorId;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }
}
