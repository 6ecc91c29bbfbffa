/*
 * Groups two lists of expiring-mile entries, one corporate and one personal, with a minimum mile
 * count for protection. Either list is null when the response leaves it out.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.List;

public class THYExpiredMiles implements Serializable {

    private int minProtectMileCount;
    private List<THYExpiredMile> retrieveExpiredCorpMilesList;
    private List<THYExpiredMile> retrieveExpiredMilesList;

    public int getMinProtectMileCount() {
        return minProtectMileCount;
    }

    public List<THYExpiredMile> getRetrieveExpiredCorpMilesList() {
        return retrieveExpiredCorpMilesList;
    }

    public List<THYExpiredMile> getRetrieveExpiredMilesList() {
        return retrieveExpiredMilesList;
    }
}
