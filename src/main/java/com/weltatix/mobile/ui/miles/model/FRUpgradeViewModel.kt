/*
 * Holds the state of an upgrade screen built from a PageDataMiles, whose member miles and card
 * code are read once at construction. The status response, sell options and display fields (card,
 * colors, baggage, lounge) are assigned from outside. The model uses them to build the status-mile
 * request, choose a tab index from the card code and compose spannable labels that mix text, color
 * and an image.
 */
package com.weltatix.mobile.ui.miles.model

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.requests.GetMileSellStatusRequest
import com.weltatix.mobile.network.responses.GetMileSellStatusResponse
import com.weltatix.mobile.network.responses.model.THYMileSellOption
import com.weltatix.mobile.network.responses.model.THYMiles
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType
import com.weltatix.mobile.util.CenteredImageSpan
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.MembershipTypeColor
import com.weltatix.mobile.util.extensions.setSpanSafely

class FRUpgradeViewModel(
    val pageData: PageDataMiles
) : ViewModel() {
    var milesStatusResponse: GetMileSellStatusResponse? = null
    var optionUpgrade: THYMileSellOption? = null
    var optionProtect: THYMileSellOption? = null

    var neededTotalMinMiles: Int? = 0
        private set

    /**
     * The setter also writes neededTotalMinMiles, which is the only place in this class that
     * changes it. Assigning null reads miles, so miles must be set first.
     */
    var neededTotalStatusMiles: Int? = 0
        set(value) {
            field = value
            // Without status miles, fall back to the negated purchasable upgrade miles
            neededTotalMinMiles = value ?: (0 - miles!!.purchasableMilesForUpgrade)
        }

    var resourceCard: Int? = 0
    var bgColor: Int? = 0
    var resourceColor: Int? = 0
    var resourceBaggage: Int? = 0
    var lounge: String? = ""
    var baggage: String? = ""
    var miles: THYMiles? = pageData.memberDetail.myMiles
        private set

    var upgradeInfoText: String? = null

    val memberShipCode: String? =
        pageData.memberDetail.myMiles.cardType.code

    /**
     * Four spaces are appended and the image covers the last three, so "Help" becomes length 8
     * with the image on 5 to 8, one space after the text.
     */
    fun prepareQAButton(text: String?, imageSpan: CenteredImageSpan): SpannableString {
        val string = "$text    "
        val spannablePart = SpannableString(string)
        spannablePart.setSpanSafely(
            imageSpan,
            string.length - 3,
            string.length,
            0
        )
        return spannablePart
    }

    fun prepareFareRules(
        mImageSpan: CenteredImageSpan,
        foregroundColorSpan: ForegroundColorSpan
    ): SpannableString {
        var textWithImage = "${Utils.addBrackets("+")}   $baggage"
        // TextUtils.isEmpty treats null as empty, so the lounge part is added only when text is
        // present.
        if (!TextUtils.isEmpty(
                lounge
            )
        ) textWithImage += " " + Utils.addBrackets("+") + " " + lounge
        val builder: SpannableStringBuilder =
            Utils.setColoredPartRegex(textWithImage, foregroundColorSpan, null, "\\{.*?\\}")
        val spannablePart = SpannableString(builder)
        // The image covers only index 2, so it depends on the prefix built by Utils.addBrackets.
        spannablePart.setSpanSafely(
            mImageSpan, 2, 3,
            0
        )
        return spannablePart
    }

    /**
     * TextUtils.equals is null-safe, so a null or unknown card code gives tab 0.
     */
    fun prepareActiveTab(): Int = when {
        TextUtils.equals(
            memberShipCode,
            MembershipTypeColor.CC.code
        ) -> 1
        TextUtils.equals(
            memberShipCode,
            MembershipTypeColor.CP.code
        ) -> 2
        TextUtils.equals(
            memberShipCode,
            MembershipTypeColor.EC.code
        ) -> 3
        else -> 0
    }

    /**
     * Requests status-type miles for the logged-in member's number.
     */
    fun prepareCheckStatusMiles() = GetMileSellStatusRequest().apply {
        setMileType(MileOperationType.STATU)
        setFfIDNumber(THYApp.getInstance().loginInfo.msNumber)
    }

    class FRUpgradeViewModelFactory(
        private val pageData: PageDataMiles
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored, and every call returns a new FRUpgradeViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRUpgradeViewModel(pageData = pageData) as T
        }
    }
}
