/*
 * Parcelable wrapper for one banner URL string; CREATOR builds each instance through the parcel
 * constructor.
 */
package com.weltatix.mobile.network.responses.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The banner image of an onboarding page.
 */
data class OnboardingBanner(
    var url: String? = null,
) : Parcelable {

    /**
     * Reads back the single string that writeToParcel wrote, so a null url survives the round trip
     * as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingBanner> {
        override fun createFromParcel(parcel: Parcel): OnboardingBanner {
            return OnboardingBanner(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingBanner?> {
            return arrayOfNulls(size)
        }
    }
}
