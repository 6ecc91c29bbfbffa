/*
 * Sofort country list response; through the annotation, Gson reads the JSON key resultInfo into
 * sofortCountriesInfo, which is exposed only by its getter.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYSofortCountriesInfo;

public class GetSofortCountryResponse extends BaseResponse {

    /**
     * Json comes as resultInfo
     */
    @SerializedName("resultInfo")
    private THYSofortCountriesInfo sofortCountriesInfo;

    public THYSofortCountriesInfo getSofortCountriesInfo() {
        return sofortCountriesInfo;
    }
}
