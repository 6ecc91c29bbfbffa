/*
 * Carries an outbound and an inbound flight id, a recommendation id, a page ticket and a session
 * id, all read-write.
 */
package com.weltatix.mobile.network.responses.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdatedAvailability implements Serializable {

    /**
     * These are primitive ints, so they read 0 when unset, and that cannot be told apart from a
     * real id of 0.
     */
    private int inboundFlightId;
    /**
     * Gson maps the JSON key jSessionId to this field, so the Java name differs from the name in
     * the JSON.
     */
    @SerializedName("jSessionId")
    private String sessionId;
    private int outboundFlightId;
    private int recommendationId;
    private String pageTicket;

    public int getInboundFlightId() {
        return inboundFlightId;
    }

    public void setInboundFlightId(int inboundFlightId) {
        this.inboundFlightId = inboundFlightId;
    }

    public int getOutboundFlightId() {
        return outboundFlightId;
    }

    public void setOutboundFlightId(int outboundFlightId) {
        this.outboundFlightId = outboundFlightId;
    }

    public String getPageTicket() {
        return pageTicket;
    }

    public void setPageTicket(String pageTicket) {
        this.pageTicket = pageTicket;
    }

    public int getRecommendationId() {
        return recommendationId;
    }

    public void setRecommendationId(int recommendationId) {
        this.recommendationId = recommendationId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
