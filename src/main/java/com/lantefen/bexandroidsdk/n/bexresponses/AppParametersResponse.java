package com.lantefen.bexandroidsdk.n.bexresponses;

import com.lantefen.bexandroidsdk.n.bexdomain.BKMNameValuePair;

/**
 * The values of the app parameters asked for (terms, policies...).
 */
public class AppParametersResponse extends BaseResponse {
    public BKMNameValuePair[] params;

    public BKMNameValuePair[] getParams() {
        return params;
    }

    /**
     * The value of the parameter named key, or null when the answer has none.
     */
    public String getValueByKey(String key) {
        if (params == null) return null;
        for (BKMNameValuePair pair : params) {
            if (pair != null && key.equals(pair.getName())) return pair.getValue();
        }
        return null;
    }
}
