package com.weltatix.mobile.network.responses.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A button of an onboarding page: its label, the action it triggers (e.g. "ALLOW_NOTIFICATIONS",
 * "SKIP_NAVIGATION") and an optional background colour such as "#1A1A1A".
 */
data class OnboardingButtonList(
    var buttonLabel: String? = null,
    var buttonActionType: String? = null,
    var buttonColor: String? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonLabel)
        parcel.writeString(buttonActionType)
        parcel.writeString(buttonColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingButtonList> {
        override fun createFromParcel(parcel: Parcel): OnboardingButtonList {
            return OnboardingButtonList(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingButtonList?> {
            return arrayOfNulls(size)
        }
    }
}
