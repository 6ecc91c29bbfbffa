package com.weltatix.mobile.db.entities;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

/**
 * A stored route restriction: flights from origin to destination are restricted between the start
 * and end dates. The restrictions come with the init response and are kept in THYRoomDatabase; a
 * restriction without a route carries only a message.
 */
@Entity(tableName = "route_restriction")
public class RouteRestriction implements Serializable {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String origin;
    private String destination;
    private String description;
    private Date startDate;
    private Date endDate;

    public RouteRestriction() {
    }

    @Ignore
    public RouteRestriction(String origin, String destination, String description, Date startDate, Date endDate) {
        this.origin = origin;
        this.destination = destination;
        this.description = description;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
