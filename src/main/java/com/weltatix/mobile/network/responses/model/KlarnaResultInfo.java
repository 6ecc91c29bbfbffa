/*
 * Mutable result holding a module code, a status code and a list of KlarnaCurrency entries, each
 * with a getter and a setter. Unlike similar results here, it has no success flag and no combined
 * message.
 */
package com.weltatix.mobile.network.responses.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KlarnaResultInfo {

    /**
     * SerializedName repeats each field name, so renaming a field still keeps the JSON keys
     * moduleCode, statusCode and klarnaCurrencyList.
     */
    @SerializedName("moduleCode")
    private String moduleCode;
    @SerializedName("statusCode")
    private String statusCode;
    @SerializedName("klarnaCurrencyList")
    private List<KlarnaCurrency> klarnaCurrencyList;

    public List<KlarnaCurrency> getKlarnaCurrencyList() {
        return klarnaCurrencyList;
    }

    public void setKlarnaCurrencyList(List<KlarnaCurrency> klarnaCurrencyList) {
        this.klarnaCurrencyList = klarnaCurrencyList;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

}
