/*
 * Stateless country helpers that live in a companion object, so they are called as
 * CountryUtil.xxx. The code checks lowercase and trim a nullable code and then compare it with
 * fixed strings. getCountryCodeIconFlag builds a flag GIF URL from the CDNDomain web URL that
 * THYAppData holds, and setFlagImageToView passes that URL to Glide. If that entry is absent, the
 * URL is an empty string. The other helpers build a phone-list request in the current language,
 * look up a country by phone, and choose a phone code from app or login state.
 */
package com.weltatix.mobile.util

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.network.requests.GetCountryPhoneRequest
import com.weltatix.mobile.network.responses.model.THYCountryPhone
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYKeyValueCountry
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import java.util.Locale

class CountryUtil {
    companion object {
        fun isCanadaAmerica(value: THYKeyValue?): Boolean {
            // A null value or null code becomes "", which matches none of the four codes, so the
            // result is false; for example " US " trims and lowercases to "us" and returns true.
            val countryCode = (value?.code ?: "").lowercase().trim { it <= ' ' }
            return TextUtils.equals(countryCode, "ca") || TextUtils.equals(countryCode, "can") || TextUtils.equals(countryCode, "us") || TextUtils.equals(
                countryCode, "usa"
            )
        }

        fun isCanadaOrAmerica(country: THYKeyValueCountry?): Boolean {
            // The same check as isCanadaAmerica, but for THYKeyValueCountry; two- and three-letter
            // forms both count, so "CAN" and "ca" both return true.
            val countryCode = (country?.code ?: "").lowercase().trim { it <= ' ' }
            return TextUtils.equals(countryCode, "ca") || TextUtils.equals(countryCode, "can") || TextUtils.equals(countryCode, "us") || TextUtils.equals(
                countryCode, "usa"
            )
        }

        fun isTurkey(phone: THYCountryPhone?): Boolean {
            // Only "tr" after lowercasing and trimming counts, so a three-letter form such as
            // "tur" or a null phone returns false.
            val countryCode = (phone?.code ?: "").lowercase().trim { it <= ' ' }
            return TextUtils.equals(countryCode, "tr")
        }

        fun isTurkey(country: THYKeyValueCountry?): Boolean {
            val countryCode = (country?.code ?: "").lowercase().trim { it <= ' ' }
            return TextUtils.equals(countryCode, "tr")
        }

        /**
         * Removes every plus sign, not only a leading one, so "+90" becomes "90".
         */
        fun replacePlusPhoneCodeData(value: String) = value.replace("+", "")

        fun getCountryCodeIconFlag(countryCode: String?): String {
            // Concatenates the base URL, "flags/", the code lowercased in the default locale and
            // ".gif", so code "TR" gives <base>flags/tr.gif.
            return THYAppData.getInstance().getWebUrl("CDNDomain")?.let { it.url + "flags/" + countryCode?.lowercase(Locale.getDefault()) + ".gif" } ?: run { "" }
        }

        fun getFlagWithPhoneRequest(): GetCountryPhoneRequest {
            val request = GetCountryPhoneRequest()
            // Uppercasing with Locale.ROOT keeps the result independent of the device locale, so
            // "en" becomes "EN".
            request.setLanguageCode(
                LanguageSupport.getSupport().languageString.uppercase(
                    Locale.ROOT
                )
            )
            return request

        }

        fun findCountryByPhone(phone: String?, mCountryPhoneList: List<THYCountryPhone>?): String {
            // The first entry whose phone equals phone exactly wins if phones repeat. A null list or
            // no match gives "".
            return mCountryPhoneList?.firstOrNull { it.phone == phone }?.code.orEmpty()
        }

        /**
         * The phone code cached on THYApp wins; otherwise the logged-in user's mobile country code
         * is used with a "+ " prefix; otherwise the fallback is "90" with no prefix.
         */
        fun getPhoneCode(): CharSequence = if (THYApp.getInstance().phoneCode.isNotEmpty())
            THYApp.getInstance().phoneCode
        else if (THYApp.getInstance().loginInfo?.personalInfo?.mobilePhoneCountryCode.isNotNullAndEmpty())
            "+ " + THYApp.getInstance().loginInfo.personalInfo.mobilePhoneCountryCode
        else "90"

        fun setFlagImageToView(context: Context, countryCode: String?, flagView: ImageView) {
            // A null countryCode loads nothing and leaves the view's current image in place.
            countryCode?.let { Glide.with(context).load(getCountryCodeIconFlag(countryCode.lowercase())).into(flagView) }
        }
    }
}
