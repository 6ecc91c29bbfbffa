/*
 * Backs a miles summary screen with display values and prebuilt requests. setLoginInfo stores a
 * member detail response in pageData and in the app-wide loginInfo, and sets cardCode, totalMiles
 * and msNumber. prepareCardNameValue and preparePassengerListForAdapter read cardCode, so they
 * give a card name or card type only after setLoginInfo has run. The toolbar title and the mile
 * label follow the operation types held in pageData.
 */
package com.weltatix.mobile.ui.miles.model

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.requests.GetExpiredMilesRequest
import com.weltatix.mobile.network.requests.GetMemberDetailRequest
import com.weltatix.mobile.network.requests.SavePaymentPreferenceRequest
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetMemberDetailResponse
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType
import com.weltatix.mobile.ui.miles.model.enums.TransactionDirectionType
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.enums.MembershipTypeColor

class FRSummaryViewModel(val pageData: PageDataMiles?) : ViewModel() {
    var totalMiles: String? = null
        private set
    var expDate: String? = null
    private var cardCode: String? = null
    var cardName: String? = null
        private set
    var msNumber: String? = null
        private set
    var isAddInfo: Boolean? = null
        private set

    var passenger: THYTravelerPassenger? = null
        private set

    fun setIsAddInfo(isAddInfo: Boolean?) {
        this.isAddInfo = isAddInfo
    }

    fun prepareSavePaymentPreferenceRequest(): SavePaymentPreferenceRequest {
        val request = SavePaymentPreferenceRequest()
        request.isAsync = true
        // A null pageData passes null as the payment info, and the request is flagged async before
        // it is returned.
        request.setPaymentInfo(pageData?.savedCreditCard)
        return request
    }

    /**
     * Returns a one-item list with a new passenger, which is also kept in the passenger property.
     * Name, surname and title are null when pageData, memberDetail or identityInfo is missing, and
     * title is also null when none is set. The card type is null until setLoginInfo has set
     * cardCode.
     */
    fun preparePassengerListForAdapter(): ArrayList<THYTravelerPassenger> {
        passenger = THYTravelerPassenger()
        passenger?.name = pageData?.memberDetail?.identityInfo?.name.takeIf {
            pageData != null && pageData.memberDetail != null && pageData.memberDetail?.identityInfo != null
        }

        passenger?.surname = pageData?.memberDetail?.identityInfo?.surname.takeIf {
            pageData != null && pageData.memberDetail != null && pageData.memberDetail?.identityInfo != null
        }
        passenger?.setFFPProgramCardType(cardCode)
        passenger?.title =
            pageData?.memberDetail?.identityInfo?.title?.name.takeIf {
                pageData != null && pageData.memberDetail != null && pageData.memberDetail?.identityInfo != null && pageData.memberDetail?.identityInfo?.title != null
            }

        val list: ArrayList<THYTravelerPassenger> = ArrayList()
        list.add(passenger!!)
        return list
    }

    /**
     * BONUS returns bonus and STATU returns statu, with a null label turned into an empty string.
     * A null pageData or any other mileType also returns an empty string.
     */
    fun getMileType(bonus: String?, statu: String?): String {
        return if (pageData?.mileType == MileOperationType.BONUS) {
            bonus.orEmpty()
        } else if ((if (pageData != null) pageData.mileType else null) == MileOperationType.STATU) {
            statu.orEmpty()
        } else {
            ""
        }
    }

    /**
     * Compares cardCode with the four MembershipTypeColor codes in order and sets cardName to the
     * paired argument. When none matches, cardName keeps its previous value.
     */
    fun prepareCardNameValue(ccName: String?, cpString: String, ecString: String, epString: String) {
        if (TextUtils.equals(cardCode, MembershipTypeColor.CC.code)) {
            cardName = ccName
        } else if (TextUtils.equals(cardCode, MembershipTypeColor.CP.code)) {
            cardName = cpString
        } else if (TextUtils.equals(cardCode, MembershipTypeColor.EC.code)) {
            cardName = ecString
        } else if (TextUtils.equals(cardCode, MembershipTypeColor.EP.code)) {
            cardName = epString
        }
    }

    fun prepareGetMemberDetailRequest(): GetMemberDetailRequest {
        return GetMemberDetailRequest()
    }

    fun prepareGetExpiredMilesRequest(): GetExpiredMilesRequest {
        return GetExpiredMilesRequest()
    }

    /**
     * Keeps the first six characters and everything from index 12 on, and masks the six in
     * between, so 1234567890123456 becomes 1234 56** **** 3456. Any number shorter than twelve
     * characters makes substring throw and falls to the catch. A missing card number returns an
     * empty string.
     */
    fun prepareMaskedCardNo(): String {
        return try {
            val cardNo = pageData?.creditCardData?.cardNo ?: return ""
            cardNo.substring(0, 4) + " " + cardNo.substring(
                4,
                6
            ) + "** **** " + cardNo.substring(
                12
            )
        } catch (e: Exception) {
            // Card number too short to mask: show it as is
            pageData?.creditCardData?.cardNo ?: ""
        }
    }

    /**
     * The cardCode set here is read by prepareCardNameValue and by the passenger builder. The
     * response's member detail also replaces pageData.memberDetail when pageData is not null, and
     * replaces the app-wide loginInfo. totalMiles is the string form of the response's mile total.
     */
    fun setLoginInfo(response: GetMemberDetailResponse) {
        pageData?.memberDetail = response.memberDetailInfo
        cardCode = response.memberDetailInfo.myMiles.cardType.code
        totalMiles = response.memberDetailInfo.myMiles.totalMiles.toString()
        msNumber = response.memberDetailInfo.personalInfo.ffid

        Preferences.setBoolean(
            Preferences.Keys.ELIGIBLE_FOR_VOUCHER,
            response.memberDetailInfo.eligibleForVoucherUpgrade
        )
        THYApp.getInstance().loginInfo = response.memberDetailInfo
    }

    fun prepareToolbarPropertiesTitle(
        buyMilesValue: String,
        giftMilesValue: String,
        transferValue: String,
        saveValue: String,
        activateValue: String,
        missingMileValue: String,
        convertMilValue: String
    ): String {
        // Returns the caller-supplied title whose direction case matches pageData's, checked from
        // buy through converter. A null pageData, a null direction or an unmatched case gives an
        // empty title.
        if (pageData?.transactionDirectionType != null) {
            val directionCase =
                pageData?.transactionDirectionType?.case

            if (directionCase != null &&
                directionCase == TransactionDirectionType.BUY.case
            ) {
                return buyMilesValue
            } else if (directionCase != null &&
                directionCase == TransactionDirectionType.GIFT_MILES.case
            ) {
                return giftMilesValue
            } else if (directionCase != null &&
                directionCase == TransactionDirectionType.TRANSFER.case
            ) {
                return transferValue
            } else if (directionCase != null &&
                directionCase == TransactionDirectionType.SAVE_MILES.case
            ) {
                return saveValue
            } else if (directionCase != null &&
                directionCase == TransactionDirectionType.ACTIVATION.case
            ) {
                return activateValue
            } else if (directionCase != null &&
                directionCase == TransactionDirectionType.MISSING_MILES.case
            ) {
                return missingMileValue
            } else if (directionCase != null &&
                directionCase == TransactionDirectionType.MILES_CONVERTER.case
            ) {
                return convertMilValue
            }
        }
        return ""
    }


    /**
     * Lets a ViewModelProvider pass pageData into the constructor, which the default factory
     * cannot do.
     */
    class FRSummaryViewModelFactory(private val pageData: PageDataMiles) :
        ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRSummaryViewModel(pageData) as T
        }
    }

}
