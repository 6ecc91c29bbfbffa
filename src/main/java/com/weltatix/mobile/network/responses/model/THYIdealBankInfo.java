/*
 * Wraps the response's list of THYIdealBankList entries, returned as held with no copy or null
 * check.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYIdealBankInfo implements Serializable {

    private ArrayList<THYIdealBankList> idealBankList;

    public ArrayList<THYIdealBankList> getIdealBankList()
    {
        return idealBankList;
    }
}
