/*
 * Holds one optional comparison entry per package feature, each pairing a base-brand status with a
 * super-brand status, and turns them into the rows a comparison view shows. setBaggage,
 * setReissueRule and setRefundRule create new EcoToPrimeDetailModel entries, while
 * setMilesPercentage only rewrites the text of an existing MILES_PERCENTAGE entry. The
 * parameterized getAllTKItems first builds BAGGAGE if it is absent, then places entries either at
 * indexes from a caller-supplied key map or in fixed slots 0 to 7; the no-argument overload
 * returns a shorter ordered list. The returned items are the same objects the fields hold, so
 * later changes to them show in both places.
 */
package com.weltatix.mobile.ui.booking.util.model

import com.weltatix.mobile.R
import com.weltatix.mobile.network.responses.model.THYRefundBrandPackageContent
import com.weltatix.mobile.network.responses.model.THYReissueBrandPackageContent
import com.weltatix.mobile.ui.common.util.enums.InternationalPackageContentIcon
import com.weltatix.mobile.ui.common.util.enums.InternationalPackageContentType
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.isNotNullAndBlank
import java.io.Serializable

/**
 * Each property stays null until it is given through the constructor or a setter, and both
 * getAllTKItems overloads skip null entries. Java serialization of this object succeeds only if
 * EcoToPrimeDetailModel and everything it holds are serializable too.
 */
class EcoToPrimeComparingMap(
    var MILES_PERCENTAGE: EcoToPrimeDetailModel? = null,
    var CARRY_ON_BAGGAGE: EcoToPrimeDetailModel? = null,
    var BAGGAGE: EcoToPrimeDetailModel? = null,
    var REISSUE_RULE: EcoToPrimeDetailModel? = null,
    var REFUND_RULE: EcoToPrimeDetailModel? = null,
    var MEAL: EcoToPrimeDetailModel? = null,
    var SEAT: EcoToPrimeDetailModel? = null,
    var PREFERRED_SEAT: EcoToPrimeDetailModel? = null,
    var SNACK: EcoToPrimeDetailModel? = null
) : Serializable {

    /**
     * title, clearIcons, crossText and checkedText are used only when BAGGAGE is null, because
     * they go only to setBaggage. A non-null index map switches from fixed slots to positions
     * chosen by the caller.
     */
    fun getAllTKItems(
        title: String?,
        clearIcons: Boolean,
        crossText: String?,
        checkedText: String?,
        brandPackageIndexAndCustomTagIndex: HashMap<String, Int>?
    ): HashMap<Int, EcoToPrimeDetailModel> {
        // setBaggage stores its result in BAGGAGE, so later calls, including the no-argument
        // overload, see that entry and ignore new baggage arguments.
        if (BAGGAGE == null) {
            setBaggage(title, clearIcons, crossText, checkedText)
        }

        var items = hashMapOf<Int, EcoToPrimeDetailModel>()

        if (brandPackageIndexAndCustomTagIndex != null) {
            // The result can have gaps; for example {"MEAL" to 2} with MEAL null yields an empty
            // map.
            items = populateHashMap(brandPackageIndexAndCustomTagIndex)
        } else {
            // Fixed slots are 0 carry-on, 1 meal, 2 snack, 3 baggage, 4 miles, 5 seat, 6 reissue
            // and 7 refund; a missing entry leaves its key unused instead of shifting later
            // entries.
            CARRY_ON_BAGGAGE?.let {
                items[0] = it
            }
            MEAL?.let {
                items[1] = it
            }
            SNACK?.let {
                items[2] = it
            }
            BAGGAGE?.let {
                items[3] = it
            }
            MILES_PERCENTAGE?.let {
                items[4] = it
            }
            // This must run before the PREFERRED_SEAT block; if the order were swapped, SEAT would
            // win slot 5.
            SEAT?.let {
                items[5] = it
            }
            // Preferred seat takes the seat slot when present
            PREFERRED_SEAT?.let {
                items[5] = it
            }
            REISSUE_RULE?.let {
                items[6] = it
            }
            REFUND_RULE?.let {
                items[7] = it
            }
        }

        return items
    }

    /**
     * Keys must equal the toString() of an InternationalPackageContentType constant, and unmatched
     * keys are ignored. Each matched entry is tagged with its content type, which changes the
     * field's object itself. If two keys give the same index, the key iterated later wins, and
     * HashMap iteration order is not defined.
     */
    private fun populateHashMap(
        brandPackageIndexAndCustomTagIndex: HashMap<String, Int>
    ): HashMap<Int, EcoToPrimeDetailModel> {
        val items = hashMapOf<Int, EcoToPrimeDetailModel>()
        for ((key, value) in brandPackageIndexAndCustomTagIndex) {
            if (value != null) {
                if (key == InternationalPackageContentType.CARRY_ON_BAGGAGE.toString()) {
                    CARRY_ON_BAGGAGE?.let {
                        it.brandPackageContentType = InternationalPackageContentType.CARRY_ON_BAGGAGE
                        items[value] = it
                    }
                } else if (key == InternationalPackageContentType.MEAL.toString()) {
                    MEAL?.let {
                        it.brandPackageContentType = InternationalPackageContentType.MEAL
                        items[value] = it
                    }
                } else if (key == InternationalPackageContentType.SNACK.toString()) {
                    SNACK?.let {
                        it.brandPackageContentType = InternationalPackageContentType.SNACK
                        items[value] = it
                    }
                } else if (key == InternationalPackageContentType.BAGGAGE.toString()) {
                    BAGGAGE?.let {
                        it.brandPackageContentType = InternationalPackageContentType.BAGGAGE
                        items[value] = it
                    }
                } else if (key == InternationalPackageContentType.MILES_PERCENTAGE.toString()) {
                    MILES_PERCENTAGE?.let {
                        it.brandPackageContentType = InternationalPackageContentType.MILES_PERCENTAGE
                        items[value] = it
                    }
                } else if (key == InternationalPackageContentType.SEAT.toString()) {
                    SEAT?.let {
                        it.brandPackageContentType = InternationalPackageContentType.SEAT
                        items[value] = it
                    }
                } else if (key == InternationalPackageContentType.PREFERRED_SEAT.toString()) {
                    PREFERRED_SEAT?.let {
                        it.brandPackageContentType = InternationalPackageContentType.PREFERRED_SEAT
                        items[value] = it
                    }
                } else if (key == InternationalPackageContentType.REISSUE_RULE.toString()) {
                    REISSUE_RULE?.let {
                        it.brandPackageContentType = InternationalPackageContentType.REISSUE_RULE
                        items[value] = it
                    }
                } else if (key == InternationalPackageContentType.REFUND_RULE.toString()) {
                    REFUND_RULE?.let {
                        it.brandPackageContentType = InternationalPackageContentType.REFUND_RULE
                        items[value] = it
                    }
                }
            }
        }
        return items
    }

    /**
     * Only carry-on, baggage, one seat entry, reissue and miles are listed; MEAL, SNACK and
     * REFUND_RULE never appear. This overload does not build BAGGAGE, so baggage is listed only if
     * it was already set.
     */
    fun getAllTKItems(): List<EcoToPrimeDetailModel> {
        val items = arrayListOf<EcoToPrimeDetailModel>()
        CARRY_ON_BAGGAGE?.let {
            items.add(it)
        }

        BAGGAGE?.let {
            items.add(it)
        }

        // SEAT is added only when PREFERRED_SEAT is null, so the list never holds both.
        if (PREFERRED_SEAT != null) {
            PREFERRED_SEAT?.let {
                items.add(it)
            }
        } else {
            SEAT?.let {
                items.add(it)
            }
        }

        REISSUE_RULE?.let {
            items.add(it)
        }

        MILES_PERCENTAGE?.let {
            items.add(it)
        }

        return items
    }

    /**
     * Text that passes isNotNullAndBlank is wrapped in strong tags, so "20" becomes
     * "<strong>20</strong>"; any other text gives null.
     */
    private fun getHtmlText(text: String?): String? {
        return if (text.isNotNullAndBlank()) "<strong>$text</strong>" else null
    }

    /**
     * The base side gets the CROSS icon and the super side the CHECKED icon. The second and third
     * constructor arguments are true,false for base and false,true for super, the same pattern the
     * reissue and refund setters use.
     */
    private fun setBaggage(
        title: String?,
        clearIcons: Boolean,
        crossText: String?,
        checkedText: String?
    ) {
        val breakList = BrandPackageContentList(
            InternationalPackageContentIcon.CROSS,
            true,
            false,
            null,
            null
        )

        val checkList = BrandPackageContentList(
            InternationalPackageContentIcon.CHECKED,
            false,
            true,
            null,
            null
        )

        // With clearIcons, both icons are removed and bold text is used instead; a blank crossText
        // or checkedText leaves that side with neither icon nor text.
        if (clearIcons) {
            breakList.icon = null
            breakList.text = getHtmlText(crossText)
            checkList.icon = null
            checkList.text = getHtmlText(checkedText)
        }

        // The list holds base then super, and the same objects are also passed as baseBrandStatus
        // and superBrandStatus, so a change to one shows in both.
        val brandPackageContentList = ArrayList<BrandPackageContentList>()
        brandPackageContentList.add(breakList)
        brandPackageContentList.add(checkList)

        BAGGAGE = EcoToPrimeDetailModel(
            title,
            brandPackageContentList = brandPackageContentList,
            baseBrandStatus = breakList,
            superBrandStatus = checkList
        )
    }

    /**
     * If either brand content is null, the method returns early and leaves any earlier
     * REISSUE_RULE unchanged. The title comes from a string resource.
     */
    fun setReissueRule(
        reissueBaseBrand: THYReissueBrandPackageContent?,
        reissueSuperBrand: THYReissueBrandPackageContent?,
        baseReasonText: String?,
        superReasonText: String?,
    ) {
        if (reissueBaseBrand == null || reissueSuperBrand == null) return

        // An EXCLAMATION icon is replaced by null and other icons are kept; the reason text goes
        // in as the fifth argument.
        val baseStatus = BrandPackageContentList(
            if (reissueBaseBrand.icon == InternationalPackageContentIcon.EXCLAMATION) null else reissueBaseBrand.icon,
            true,
            false,
            null,
            baseReasonText
        )
        val superStatus = BrandPackageContentList(
            if (reissueSuperBrand.icon == InternationalPackageContentIcon.EXCLAMATION) null else reissueSuperBrand.icon,
            false,
            true,
            null,
            superReasonText
        )

        val brandPackageContentList = arrayListOf<BrandPackageContentList>()
        brandPackageContentList.add(baseStatus)
        brandPackageContentList.add(superStatus)

        REISSUE_RULE = EcoToPrimeDetailModel(
            Strings.getString(R.string.EcoExtraChangeText, true),
            brandPackageContentList = brandPackageContentList,
            baseBrandStatus = baseStatus,
            superBrandStatus = superStatus
        )
    }

    /**
     * Works like setReissueRule but fills REFUND_RULE with the refund title, with the same early
     * return and EXCLAMATION handling.
     */
    fun setRefundRule(
        refundBaseBrand: THYRefundBrandPackageContent?,
        refundSuperBrand: THYRefundBrandPackageContent?,
        baseReasonText: String?,
        superReasonText: String?,
    ) {
        if (refundBaseBrand == null || refundSuperBrand == null) return

        val refundBaseStatus = BrandPackageContentList(
            if (refundBaseBrand.icon == InternationalPackageContentIcon.EXCLAMATION) null else refundBaseBrand.icon,
            true,
            false,
            null,
            baseReasonText
        )

        val refundSuperStatus = BrandPackageContentList(
            if (refundSuperBrand.icon == InternationalPackageContentIcon.EXCLAMATION) null else refundSuperBrand.icon,
            false,
            true,
            null,
            superReasonText
        )

        val brandPackageContentList = arrayListOf<BrandPackageContentList>()
        brandPackageContentList.add(refundBaseStatus)
        brandPackageContentList.add(refundSuperStatus)

        REFUND_RULE = EcoToPrimeDetailModel(
            Strings.getString(R.string.EcoExtraRefundText, true),
            brandPackageContentList = brandPackageContentList,
            baseBrandStatus = refundBaseStatus,
            superBrandStatus = refundSuperStatus
        )
    }

    /**
     * Only fills text in an existing MILES_PERCENTAGE entry and never creates one.
     */
    fun setMilesPercentage(percantages: Pair<String?, String?>?) {
        // Return if MILES_PERCENTAGE or percantages is null
        if (MILES_PERCENTAGE == null || percantages == null) return

        // This is a format string; the !! below throws if Strings.getString returns null while a
        // percentage is present.
        val milesPercentageText =
            Strings.getString(R.string.UpgradePopupExtraMilesContent, true)

        // Uses baseBrandStatus, or the first list element if that is null; the super side below
        // uses the second element.
        val milesPercentageBaseBrand =
            MILES_PERCENTAGE?.baseBrandStatus ?: MILES_PERCENTAGE?.brandPackageContentList?.firstOrNull()

        val milesPercentageSuperBrand =
            MILES_PERCENTAGE?.superBrandStatus ?: MILES_PERCENTAGE?.brandPackageContentList?.getOrNull(1)

        // Pair("20", null) gives the base side the formatted text with "<strong>20</strong>" and
        // clears its icon, while the super side gets "-" and keeps its icon.
        percantages.first?.let { percentage ->
            milesPercentageBaseBrand?.text =
                String.format(milesPercentageText!!, getHtmlText(percentage))
            milesPercentageBaseBrand?.icon = null
        } ?: run { milesPercentageBaseBrand?.text = "-" }

        percantages.second?.let { percentage ->
            milesPercentageSuperBrand?.text =
                String.format(milesPercentageText!!, getHtmlText(percentage))
            milesPercentageSuperBrand?.icon = null
        } ?: run { milesPercentageSuperBrand?.text = "-" }
    }
}
