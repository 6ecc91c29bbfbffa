/*
 * Serializable holder for one partner's code, company type, name, retro URL, estimated retro
 * response time and retro type, exposed through read-only getters.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYPartnerList implements Serializable {
    private String code;
    private String companyType;
    private String name;
    private String partnerRetroURL;
    private String retroResponseEstimateTime;
    private String retroType;

    public String getCode() {
        return code;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getName() {
        return name;
    }

    public String getPartnerRetroURL() {
        return partnerRetroURL;
    }

    public String getRetroResponseEstimateTime() {
        return retroResponseEstimateTime;
    }

    public String getRetroType() {
        return retroType;
    }
}
