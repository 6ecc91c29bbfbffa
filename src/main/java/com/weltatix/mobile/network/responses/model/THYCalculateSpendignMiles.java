/*
 * Wraps the list of cabins returned for a miles-spending calculation. Each THYCabinList carries
 * its own fare entries.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYCalculateSpendignMiles implements Serializable {
   private ArrayList<THYCabinList> cabinList;

    public ArrayList<THYCabinList> getCabinList() {
        return cabinList;
    }
}
