/*
 * Serializable value holding the bank URL, action, payment token and parameter list of a 3D step,
 * set once through the constructor.
 */
package com.weltatix.mobile.network.requests.model;

import com.weltatix.mobile.network.responses.model.THYThreeDParam;

import java.io.Serializable;
import java.util.List;

public class ThreeDDataBody implements Serializable
{
    private String action;
    private String bankUrl;
    private String paymentToken;
    private List<THYThreeDParam> parameters;

    public ThreeDDataBody(String bankUrl, String action, String paymentToken, List<THYThreeDParam> parameters)
    {
        this.bankUrl = bankUrl;
        this.action = action;
        this.paymentToken = paymentToken;
        // Stores the caller's list by reference, so later changes the caller makes to that list
        // show through here.
        this.parameters = parameters;
    }
}
