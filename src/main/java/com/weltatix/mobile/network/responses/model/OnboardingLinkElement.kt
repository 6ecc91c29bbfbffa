/*
 * Parcelable model of an onboarding text link: its lead text, link text and action type, each a
 * nullable string. CREATOR rebuilds an instance through the parcel constructor, which reads the
 * three strings in the same order that writeToParcel writes them.
 */
package com.weltatix.mobile.network.responses.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The text link of an onboarding page: a lead text, the link text and the action it triggers
 * (e.g. "LOG_IN", "SIGN_UP").
 */
data class OnboardingLinkElement(
    var linkElementLabel: String? = null,
    var linkElementActionLabel: String? = null,
    var linkElementActionType: String? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * The write order must match the parcel constructor: label, action label, action type.
     * Swapping two writes still compiles but silently swaps those values on restore.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(linkElementLabel)
        parcel.writeString(linkElementActionLabel)
        parcel.writeString(linkElementActionType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingLinkElement> {
        override fun createFromParcel(parcel: Parcel): OnboardingLinkElement {
            return OnboardingLinkElement(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingLinkElement?> {
            return arrayOfNulls(size)
        }
    }
}
