/*
 * Records one activity with its date held as a string, a description, an integer value and a
 * THYMemberActivityType, either STATUS or BONUS, all exposed through getters only.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYMemberActivity implements Serializable {

    private String activityDate;
    private String description;
    private int value;
    private THYMemberActivityType type;

    public String getActivityDate() {
        return activityDate;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }

    public THYMemberActivityType getType() {
        return type;
    }
}
