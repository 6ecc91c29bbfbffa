/*
 * Lists card logo strings, a separate secure logo list, and a module code. Entries keep the order
 * they were received in, because nothing here sorts them.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYCardLogoOrder implements Serializable {
    private ArrayList<String> logoList;
    private ArrayList<String> secureLogoList;
    private String moduleCode;

    public ArrayList<String> getLogoList() {
        return logoList;
    }

    public ArrayList<String> getSecureLogoList() {
        return secureLogoList;
    }

    public String getModuleCode() {
        return moduleCode;
    }
}
