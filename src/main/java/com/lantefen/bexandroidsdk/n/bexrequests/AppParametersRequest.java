package com.lantefen.bexandroidsdk.n.bexrequests;

import com.lantefen.bexandroidsdk.n.bexdomain.BKMNameValuePair;

/**
 * Asks for the values of the named app parameters. Fields are public; the constructor stores every argument as given.
 */
public class AppParametersRequest {
    public BKMNameValuePair[] params;

    public AppParametersRequest(BKMNameValuePair[] params) {
        this.params = params;
    }
}
