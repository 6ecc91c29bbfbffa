/*
 * Gson's SerializedName maps the JSON key resultInfo onto the public field createProfileInfo, and
 * the getter returns that field unchanged.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYCreateProfileInfo;

public class CreateProfileResponse extends BaseResponse {

    @SerializedName("resultInfo")
    public THYCreateProfileInfo createProfileInfo;

    public THYCreateProfileInfo getCreateProfileInfo() {
        return createProfileInfo;
    }


}
