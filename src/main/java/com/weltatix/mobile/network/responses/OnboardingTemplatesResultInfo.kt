/*
 * Holds an onboarding templates result that Gson fills from the JSON names given in
 * SerializedName, with onboardingPageList landing in onboardingTemplateList. The same object can
 * also travel through an Android Parcel. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them: status code, template list, success flag, then combined
 * message. Reordering either side alone would shift every later field. CREATOR builds instances
 * through that constructor.
 */
package com.weltatix.mobile.network.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.weltatix.mobile.network.responses.model.OnboardingTemplate

data class OnboardingTemplatesResultInfo(
    @SerializedName("statusCode")
    var statusCode: String? = null,
    @SerializedName("onboardingPageList")
    var onboardingTemplateList: ArrayList<OnboardingTemplate> = arrayListOf(),
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("combinedMessage")
    var combinedMessage: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        arrayListOf<OnboardingTemplate>().apply {
            // Fills the freshly created empty list in place, so each entry is rebuilt using
            // OnboardingTemplate's class loader.
            parcel.readList(this, OnboardingTemplate::class.java.classLoader)
        },
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statusCode)
        parcel.writeList(onboardingTemplateList)
        // writeValue records null as its own marker, so a missing success flag reads back as null
        // through the readValue cast rather than false.
        parcel.writeValue(success)
        parcel.writeString(combinedMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingTemplatesResultInfo> {
        override fun createFromParcel(parcel: Parcel): OnboardingTemplatesResultInfo {
            return OnboardingTemplatesResultInfo(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingTemplatesResultInfo?> {
            return arrayOfNulls(size)
        }
    }
}
