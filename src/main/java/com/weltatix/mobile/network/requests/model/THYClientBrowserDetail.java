/*
 * Holds the client's user agent, a session id and a ddcReference, each set through a plain setter
 * and read back unchanged. No value is checked or derived here, so a field never set stays null.
 */
package com.weltatix.mobile.network.requests.model;

import java.io.Serializable;

/**
 * Browser details sent with a payment for the 3-D Secure step.
 */
public class THYClientBrowserDetail implements Serializable
{
    private String userAgent;
    private String sessionId;
    private String ddcReference;

    public String getUserAgent()
    {
        return userAgent;
    }

    public void setUserAgent(String userAgent)
    {
        this.userAgent = userAgent;
    }

    public String getSessionId()
    {
        return sessionId;
    }

    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }

    public String getDdcReference()
    {
        return ddcReference;
    }

    public void setDdcReference(String ddcReference)
    {
        this.ddcReference = ddcReference;
    }
}
