/*
 * SerializedName maps the JSON key resultInfo onto a field with a longer name, so the Java name
 * can differ from the key; the field has a getter and no setter.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYValidateInfantAdditionInfo;

public class GetAddInfantValidationResponse extends BaseResponse {


    @SerializedName("resultInfo")
    private THYValidateInfantAdditionInfo validateInfantAdditionInfo;

    public THYValidateInfantAdditionInfo getValidateInfantAdditionInfo() {
        return validateInfantAdditionInfo;
    }
}
