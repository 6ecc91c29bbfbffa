/*
 * Serializable, read-only set of two date windows (effective and travel, each with a start and an
 * end) plus origin and destination location lists. No check ties a start date to its end date.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class THYOhalInfo implements Serializable
{
    private Date effectiveEndDate;
    private Date effectiveStartDate;
    private ArrayList<String> fromLocations;
    private ArrayList<String> toLocations;
    private Date travelEndDate;
    private Date travelStartDate;

    /**
     * Returns the stored mutable Date itself, as every Date getter here does, so a caller that
     * changes it also changes this object.
     */
    public Date getEffectiveEndDate()
    {
        return effectiveEndDate;
    }

    public Date getEffectiveStartDate()
    {
        return effectiveStartDate;
    }

    public ArrayList<String> getFromLocations()
    {
        return fromLocations;
    }

    public ArrayList<String> getToLocations()
    {
        return toLocations;
    }

    public Date getTravelEndDate()
    {
        return travelEndDate;
    }

    public Date getTravelStartDate()
    {
        return travelStartDate;
    }
}
