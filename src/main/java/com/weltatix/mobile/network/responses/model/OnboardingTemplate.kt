/*
 * Carries one onboarding page's content and flattens it into a Parcel so Android can pass it
 * between components; CREATOR rebuilds it through the Parcel constructor, which must read fields
 * in the same order writeToParcel writes them.
 */
package com.weltatix.mobile.network.responses.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class OnboardingTemplate(
    var templateId: Int? = null,
    var banner: OnboardingBanner? = null,
    var messageTitle: String? = null,
    var messageBody: String? = null,
    var onboardingButtonList: ArrayList<OnboardingButtonList> = arrayListOf(),
    var onboardingLinkElement: OnboardingLinkElement? = null,
    var isBackPage: Boolean = true,
    var pageKey: String? = null,
    ) : Parcelable {

    /**
     * Reads each field in writeToParcel's order; a mismatch would shift values into the wrong
     * fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readParcelable(OnboardingBanner::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        arrayListOf<OnboardingButtonList>().apply {
            // readList fills the list in place, so apply hands the filled list to the constructor.
            parcel.readList(this, OnboardingButtonList::class.java.classLoader)
        },
        parcel.readParcelable(OnboardingLinkElement::class.java.classLoader),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(templateId)
        parcel.writeParcelable(banner, flags)
        parcel.writeString(messageTitle)
        parcel.writeString(messageBody)
        parcel.writeList(onboardingButtonList)
        parcel.writeParcelable(onboardingLinkElement, flags)
        // Stored as one byte; the constructor reads any nonzero byte as true.
        parcel.writeByte(if (isBackPage) 1 else 0)
        parcel.writeString(pageKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through this CREATOR name.
     */
    companion object CREATOR : Parcelable.Creator<OnboardingTemplate> {
        override fun createFromParcel(parcel: Parcel): OnboardingTemplate {
            return OnboardingTemplate(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingTemplate?> {
            return arrayOfNulls(size)
        }
    }

}
