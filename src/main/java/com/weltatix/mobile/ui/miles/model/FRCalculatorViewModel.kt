/*
 * Holds the inputs of a miles calculator screen and turns them into earning or spending request
 * objects. The host first passes configurations through prepareConfigurations, and those flags
 * decide which options prepareEarnList and prepareSpendList build from the supplied labels.
 * prepareCalculatorData then rebuilds the leg list from the selected ports and dates, adds a
 * return leg for round trips, and writes a summary into the shared pageData. Both request builders
 * read that leg list, so they must run after prepareCalculatorData; before that call the list is
 * empty.
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.network.requests.GetCalculateEarningMilesRequest
import com.weltatix.mobile.network.requests.GetCalculateSpendingMilesRequest
import com.weltatix.mobile.network.requests.THYCalculatorOriginInfo
import com.weltatix.mobile.network.requests.model.THYDepartureDateTimeReq
import com.weltatix.mobile.network.responses.model.MileCalculatorConfigurationsResult
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.miles.model.enums.CalculateType
import com.weltatix.mobile.util.enums.MembershipTypeColor
import com.weltatix.mobile.util.enums.MileSpendType
import com.weltatix.mobile.util.extensions.getOrTrue
import java.util.Calendar

class FRCalculatorViewModel(val pageData: PageDataMiles) : ViewModel() {
    var calculateType: CalculateType? = null
    var tripType: TripType? = null
    var selectedFrom: THYPort? = null
    var selectedTo: THYPort? = null
    var departureDate: Calendar? = null
    var returnDate: Calendar? = null
    /**
     * The JvmName makes Java callers see setIsFromClicked instead of Kotlin's default
     * setFromClicked for an is-prefixed property.
     */
    @set:JvmName("setIsFromClicked")
    var isFromClicked: Boolean? = false
    private var calculateConfigurations: MileCalculatorConfigurationsResult? = null
    /**
     * Origin-destination legs shared by both request builders; the list is replaced on each
     * prepareCalculatorData call.
     */
    private var infoList = ArrayList<THYCalculatorOriginInfo>()
    var spendList = ArrayList<THYKeyValue>()
    var earnList = ArrayList<THYKeyValue>()

    fun prepareEarnList(
        classicCard: String,
        classicPlusCard: String,
        eliteCard: String,
        elitePlusCard: String
    ) {
        // The list is built locally and assigned at the end, so the public earnList is swapped in
        // one step rather than grown in place.
        val earnList: ArrayList<THYKeyValue> = arrayListOf()

        // This map is null until prepareConfigurations runs. Each card entry below is added when
        // its flag passes getOrTrue, keyed by the MembershipTypeColor code and labelled with the
        // matching string argument, in the order classic, classic plus, elite, elite plus.
        val data = calculateConfigurations?.earnMilesMenuItemActivityMap

        if ((data?.CLASSIC).getOrTrue()) {
            earnList.add(
                THYKeyValue(
                    MembershipTypeColor.CC.code,
                    classicCard
                )
            )
        }

        if ((data?.CLASSIC_PLUS).getOrTrue()) {
            earnList.add(
                THYKeyValue(
                    MembershipTypeColor.CP.code,
                    classicPlusCard
                )
            )
        }

        if ((data?.ELITE).getOrTrue()) {
            earnList.add(
                THYKeyValue(
                    MembershipTypeColor.EC.code,
                    eliteCard
                )
            )
        }

        if ((data?.ELITE_PLUS).getOrTrue()) {
            earnList.add(
                THYKeyValue(
                    MembershipTypeColor.EP.code,
                    elitePlusCard
                )
            )
        }

        this.earnList = earnList
    }


    fun prepareSpendList(
        calcAward: String,
        calcCabinUpgrade: String,
        calcCompanion: String
    ) {
        val spendList = arrayListOf<THYKeyValue>()

        // Uses the same gating as prepareEarnList but reads the spend map; entries keep the order
        // award, upgrade, companion.
        val data = calculateConfigurations?.spendMilesMenuItemActivityMap

        if ((data?.AWARD_TICKET).getOrTrue()) {
            spendList.add(
                THYKeyValue(
                    MileSpendType.AWARD.spendType,
                    calcAward
                )
            )
        }

        if ((data?.BUSSINESS_UPGRADE).getOrTrue()) {
            spendList.add(
                THYKeyValue(
                    MileSpendType.UPGRADE.spendType,
                    calcCabinUpgrade
                )
            )
        }

        if ((data?.COMPANION).getOrTrue()) {
            spendList.add(
                THYKeyValue(
                    MileSpendType.COMPANION.spendType,
                    calcCompanion
                )
            )
        }

        this.spendList = spendList
    }

    fun prepareCalculatorData(): CalculatorData {
        val thyDepartureDateTimeReq = THYDepartureDateTimeReq(departureDate?.time)
        // Resets infoList to just the outbound leg first, so repeated calls do not pile up return
        // legs.
        prepareInfoList()
        val calculatorData = CalculatorData()
        calculatorData.also {
            it.departureDate = thyDepartureDateTimeReq.departureDate
            it.selectedFromCode = selectedFrom?.code
            it.selectedToCode = selectedTo?.code
            it.selectedFrom = selectedFrom?.city?.cityName
            it.selectedTo = selectedTo?.city?.cityName
        }

        // Any other trip type, including null, leaves only the outbound leg and no returnDate.
        if (tripType == TripType.ROUNDTRIP) {
            // Return leg: from the destination back to the origin
            val thyCalculatorOriginInfo =
                THYCalculatorOriginInfo().also {
                    it.departureDateTime =
                        THYDepartureDateTimeReq(returnDate?.time)
                    it.originAirportCode = selectedTo?.code
                    it.destinationAirportCode = selectedFrom?.code
                }

            infoList.add(thyCalculatorOriginInfo)
            calculatorData.returnDate = returnDate?.time
        }
        // Also stored on the shared pageData, so other screens holding the same PageDataMiles see
        // this selection.
        pageData.calculatorData = calculatorData
        return calculatorData
    }

    private fun prepareInfoList() {
        val mutableList = listOf(
            THYCalculatorOriginInfo().also {
                it.departureDateTime =
                    THYDepartureDateTimeReq(departureDate?.time)
                it.originAirportCode = selectedFrom?.code
                it.destinationAirportCode = selectedTo?.code
            }
        )

        infoList = ArrayList(mutableList)
    }

    /**
     * Uses infoList as built by the last prepareCalculatorData call: one leg for a one-way trip,
     * two for a round trip.
     */
    fun prepareCalculateEarningMilesRequest(cardType: String): GetCalculateEarningMilesRequest {
        return GetCalculateEarningMilesRequest(infoList, cardType)
    }

    /**
     * The tripType parameter is a separate string argument and shadows the tripType property.
     */
    fun prepareCalculateSpendingMilesRequest(
        tripType: String,
        awardType: String?
    ): GetCalculateSpendingMilesRequest {
        return GetCalculateSpendingMilesRequest().also {
            it.setTripType(tripType)
            it.setOriginDestinationInformationList(infoList)
            it.setAwardType(awardType)
        }
    }

    fun prepareConfigurations(calculateConfigurations: MileCalculatorConfigurationsResult?) {
        this.calculateConfigurations = calculateConfigurations
    }

    class FRCalculatorViewModelFactory(private val pageData: PageDataMiles) :
        ViewModelProvider.Factory {

        /**
         * Ignores modelClass and casts unconditionally, so asking this factory for another view
         * model type fails with a ClassCastException once the result is used.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FRCalculatorViewModel(pageData) as T
        }
    }
}
