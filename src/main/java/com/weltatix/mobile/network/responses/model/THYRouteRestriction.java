/*
 * Read-only holder for a route restriction: a description, an origin, a destination and a start
 * and end date. There are no setters or constructor, so every getter returns null until the fields
 * are populated from outside.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.Date;

public class THYRouteRestriction implements Serializable
{
    private String description;
    private String origin;
    private String destination;
    private Date startDate;
    private Date endDate;

    public String getDescription() {
        return description;
    }

    public String getDestination() {
        return destination;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getOrigin() {
        return origin;
    }

    public Date getStartDate() {
        return startDate;
    }
}
