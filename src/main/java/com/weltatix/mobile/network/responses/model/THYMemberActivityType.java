/*
 * Two activity kinds that Gson reads from JSON as Status, status or STATUS and as Bonus, bonus or
 * BONUS, writing Status or Bonus.
 */
package com.weltatix.mobile.network.responses.model;

import com.google.gson.annotations.SerializedName;

public enum THYMemberActivityType {

    @SerializedName(value="Status", alternate = {"status", "STATUS"})
    STATUS,
    @SerializedName(value="Bonus", alternate = {"bonus", "BONUS"})
    BONUS
}
