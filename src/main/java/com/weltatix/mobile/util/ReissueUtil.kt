/*
 * Filters, splits and reshapes booked origin-destination options and their segments for the
 * change, cancel and add flows, mostly by segment status names (HK, WK, SC, KK, NO) and
 * per-segment flags such as isShowInChangeFlight and isDisableForChangeFlight. Several public
 * helpers build on one private status filter, and the split of options holding disabled segments
 * is shared by three callers. A second group stores agency-saved PNR items as one Gson JSON list
 * in private SharedPreferences. Its common read path prunes entries by flight date, and each write
 * replaces the whole list, so every change is read-modify-write. The rest maps reissue and SSR
 * types to transaction types, titles, icons and refund message texts, and finds passengers by
 * ticket, surname or infant link.
 */
package com.weltatix.mobile.util

import android.content.Context
import android.text.SpannableString
import com.google.gson.reflect.TypeToken
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.IrrEmdInfoModel
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationFlight
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPassengerFare
import com.weltatix.mobile.network.responses.model.THYPriceSummary
import com.weltatix.mobile.network.responses.model.THYSegment
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.ui.reissue.util.enums.FlowType
import com.weltatix.mobile.ui.reissue.util.enums.PaymentDetailPriceType
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.ui.reissue.util.model.MyTripsItem
import com.weltatix.mobile.ui.reissue.util.model.PriceModel
import com.weltatix.mobile.util.checkin.CheckInUtil
import com.weltatix.mobile.util.enums.FlightIRRStatus
import com.weltatix.mobile.util.enums.IRRType
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.payment.SsrType
import java.util.Calendar
import java.util.Locale

class ReissueUtil {

    /**
     * The companion holds no fields besides constants. The only persistent state is the
     * SharedPreferences file named by TAG_AGENCY_PASSENGERS_KEY, whose single entry under
     * TAG_AGENCY_PASSENGERS holds the whole JSON list.
     */
    companion object {
        private const val TAG_AGENCY_PASSENGERS_KEY = "keyAgencySavedPassengers"
        private const val TAG_AGENCY_PASSENGERS = "keyAgencyPassengers"
        /**
         * Threshold compared with WidgetUtils.getDateDiff(flight date, now) in removeOldPnrs. An
         * item whose difference is 48 or more is dropped from the list returned by the next read.
         */
        private const val TAG_AGENCY_HISTORY_TIME_IN_HOUR = 48

        /**
         * Only MENU, REISSUE and MANAGE_FLIGHT have a starter module of their own; every other
         * source type falls back to BOOKING.
         */
        fun getFlowType(sourceType: SourceType): FlowStarterModule {
            return when (sourceType) {
                SourceType.MENU -> FlowStarterModule.MENU
                SourceType.REISSUE -> FlowStarterModule.REISSUE
                SourceType.MANAGE_FLIGHT -> FlowStarterModule.MANAGE_FLIGHT
                else -> FlowStarterModule.BOOKING
            }
        }

        /**
         * Picks the option list a reissue screen works on. A null type gives null. CHANGE_FLIGHT
         * gives only the updated flights flagged isChangedFlight, or an empty list when
         * pageData.updatedFlights is null. CANCEL_FLIGHT gives removedOptions, and every other
         * type gives the full optionList.
         */
        fun getOptionListByReissueType(
            reissueType: ReissueType?,
            pageData: BasePage
        ): ArrayList<THYOriginDestinationOption>? {
            return when (reissueType) {
                null -> null
                ReissueType.CHANGE_FLIGHT -> {
                    // Filled in updatedFlights order. The early return in this branch hands back
                    // this new list, and the page's own lists are left unchanged.
                    val changeOrWkKkForEachOption = ArrayList<THYOriginDestinationOption>()
                    pageData.updatedFlights?.forEachIndexed { index, _ ->
                        if (pageData.updatedFlights[index].isChangedFlight) {
                            changeOrWkKkForEachOption.add(pageData.updatedFlights[index])
                        }
                    }
                    return changeOrWkKkForEachOption
                }

                ReissueType.CANCEL_FLIGHT -> pageData.removedOptions
                else -> pageData.optionList
            }
        }

        fun getRemovedOptionList(
            removedOptions: ArrayList<THYOriginDestinationOption>?,
            irrType: IRRType?,
            hasWKForOptionList: Boolean,
            currentOptions: ArrayList<THYOriginDestinationOption>?
        ): ArrayList<THYOriginDestinationOption>? {
            var newRemovedOptions: ArrayList<THYOriginDestinationOption>? = null
            // Null or empty removedOptions yields null rather than an empty list, so callers must
            // handle null.
            if (removedOptions.isNotNullAndEmpty()) {
                // A new list is built so the SC additions below do not change the caller's
                // removedOptions.
                newRemovedOptions = ArrayList(removedOptions!!)
                // SC options from currentOptions are appended only when an IRR type is set and
                // there are no WK options. With a null irrType, or with hasWKForOptionList true,
                // the copy is returned as it is.
                if (irrType == null || hasWKForOptionList) {
                } else {
                    newRemovedOptions.addAll(parseSCFlights(currentOptions))
                }
            }
            return newRemovedOptions
        }

        /**
         * Each index in updatedFlightIndexs selects an option from currentFlights, in index order,
         * and an index outside currentFlights throws IndexOutOfBoundsException. The SC options of
         * currentOptions are then appended, so an option that is both indexed and SC appears
         * twice.
         */
        fun getRemovedOptionListWithIndex(
            currentFlights: ArrayList<THYOriginDestinationOption>,
            updatedFlightIndexs: ArrayList<Int>,
            currentOptions: ArrayList<THYOriginDestinationOption>?
        ): ArrayList<THYOriginDestinationOption> {
            val removedOptionList = ArrayList<THYOriginDestinationOption>()
            updatedFlightIndexs.forEach {
                removedOptionList.add(currentFlights[it])
            }
            removedOptionList.addAll(parseSCFlights(currentOptions))

            return removedOptionList
        }

        /**
         * Same index lookup as getRemovedOptionListWithIndex, but against updatedFlights and with
         * no SC additions. Indexes must be valid positions in updatedFlights, and a repeated index
         * adds the same option twice.
         */
        fun getAddedOptionList(
            updatedFlights: ArrayList<THYOriginDestinationOption>,
            updatedFlightIndexs: ArrayList<Int>
        ): ArrayList<THYOriginDestinationOption> {
            val addedOptionList = ArrayList<THYOriginDestinationOption>()
            updatedFlightIndexs.forEach {
                addedOptionList.add(updatedFlights[it])
            }
            return addedOptionList
        }

        /**
         * True only when every segment has isFromTicket set. An option with no segments counts as
         * selectable, because any() over an empty list is false.
         */
        fun isSelectableForSegmentInequality(option: THYOriginDestinationOption): Boolean {
            if (option.flightSegments.any { segment -> !segment.isFromTicket }) {
                return false
            }
            return true
        }

        /**
         * Builds the removal set from three sources, in this order: options with a WK or NO
         * segment, then options with an SC or KK segment. Last come the selected options that have
         * no WK/SC/NO/KK segment and at least one HK segment. The result is not de-duplicated, so
         * an option can appear more than once, either by matching several filters or through
         * several segments of one filter.
         */
        fun getRemovedOptionListFromListSelection(
            allFlightsWithSuggested: ArrayList<THYOriginDestinationOption>,
            selectedFlight: Map<THYOriginDestinationOption, Boolean>
        ): ArrayList<THYOriginDestinationOption> {
            val allOptionListWithoutHK = ArrayList<THYOriginDestinationOption>()
            allOptionListWithoutHK.addAll(parseWKFlights(allFlightsWithSuggested))
            allOptionListWithoutHK.addAll(parseSCFlights(allFlightsWithSuggested))
            allOptionListWithoutHK.addAll(parseHKFlights(getNewPFlightOptions(allFlightsWithSuggested, selectedFlight)))

            return allOptionListWithoutHK
        }

        /**
         * Shared status filter: an option is added once per matching segment, not once per option.
         * For WK a segment matches on WK or NO, for SC it matches on SC or KK, and any other
         * status needs an exact name match. Example: an option with segments [HK, HK] filtered for
         * HK is added twice, and filtered for WK it is not added. A null options list gives an
         * empty result.
         */
        private fun parseFlightsForStatus(
            options: ArrayList<THYOriginDestinationOption>?,
            status: FlightIRRStatus
        ): ArrayList<THYOriginDestinationOption> {
            val optionList = ArrayList<THYOriginDestinationOption>()
            options?.forEach { option ->
                if (!option.flightSegments.isNullOrEmpty()) {
                    option.flightSegments.forEach {
                        // status.name is compared rather than the enum because segment.status
                        // holds the name as a plain string. The first two branches widen the match
                        // to a paired status.
                        if (status.name == FlightIRRStatus.WK.name) {
                            if ((it.status == status.name) || (it.status == FlightIRRStatus.NO.name)) {
                                optionList.add(option)
                            }
                        } else if (status.name == FlightIRRStatus.SC.name) {
                            if ((it.status == status.name) || (it.status == FlightIRRStatus.KK.name)) {
                                optionList.add(option)
                            }
                        } else {
                            if (it.status == status.name) {
                                optionList.add(option)
                            }
                        }
                    }
                }
            }
            return optionList
        }

        /**
         * Unlike parseFlightsForStatus, each option is added at most once, as soon as one segment
         * has a status other than SC or KK. A segment with any other value qualifies, including NO
         * or a null status. Options with no segments are skipped.
         */
        fun parseHKAndWKFlights(options: ArrayList<THYOriginDestinationOption>?): ArrayList<THYOriginDestinationOption> {
            val optionList = ArrayList<THYOriginDestinationOption>()
            options?.forEach { option ->
                if (!option.flightSegments.isNullOrEmpty()) {
                    for (segment in option.flightSegments) {
                        if ((segment.status != FlightIRRStatus.SC.name) && (segment.status != FlightIRRStatus.KK.name)) {
                            optionList.add(option)
                            break
                        }
                    }
                }
            }
            return optionList
        }

        private fun parseHKFlights(options: ArrayList<THYOriginDestinationOption>?): ArrayList<THYOriginDestinationOption> {
            return parseFlightsForStatus(options, FlightIRRStatus.HK)
        }

        fun parseSCFlights(options: ArrayList<THYOriginDestinationOption>?): ArrayList<THYOriginDestinationOption> {
            return parseFlightsForStatus(options, FlightIRRStatus.SC)
        }

        fun parseWKFlights(options: ArrayList<THYOriginDestinationOption>?): ArrayList<THYOriginDestinationOption> {
            return parseFlightsForStatus(options, FlightIRRStatus.WK)
        }

        /**
         * True when the option has at least one segment whose status is WK, NO, SC or KK, through
         * the paired matching in parseFlightsForStatus.
         */
        fun isExistWKorSCFlights(option: THYOriginDestinationOption): Boolean {

            return parseWKFlights(arrayListOf(option)).isNotEmpty() || parseSCFlights(arrayListOf(option)).isNotEmpty()


        }

        /**
         * Walks the selection map and keeps entries whose value is true and whose key is found in
         * allOptions by equals. The instance taken from allOptions, not the map key, is tested
         * with shouldAddOption and added. Output order follows the map's iteration order.
         */
        private fun getNewPFlightOptions(
            allOptions: ArrayList<THYOriginDestinationOption>,
            selectedOptions: Map<THYOriginDestinationOption, Boolean>
        ): ArrayList<THYOriginDestinationOption> {
            val newOptions = ArrayList<THYOriginDestinationOption>()
            selectedOptions.forEach {
                val option = it.key
                if (it.value && allOptions.contains(option))
                    allOptions[allOptions.indexOf(option)].apply {
                        if (shouldAddOption(this)) newOptions.add(this)
                    }
            }

            return newOptions
        }

        /**
         * True when no segment has status WK, SC, NO or KK. An option with no segments passes,
         * since all() over an empty list is true.
         */
        private fun shouldAddOption(option: THYOriginDestinationOption): Boolean {
            return option.flightSegments.all { segment ->
                listOf(
                    FlightIRRStatus.WK.name,
                    FlightIRRStatus.SC.name,
                    FlightIRRStatus.NO.name,
                    FlightIRRStatus.KK.name
                ).none { it == segment.status }
            }
        }

        /**
         * Because && binds tighter than ||, the input list itself is returned unchanged when
         * irrType is IRROPS_PURGE_OR_NOITIN or DIVERT, or whenever isFromCancelFlow is true.
         * Otherwise each option is rebuilt through its copy constructor with a filtered segment
         * list taken from its segments.
         */
        fun getUpdatedOptionList(
            options: ArrayList<THYOriginDestinationOption>?,
            irrType: IRRType?,
            isFromCancelFlow: Boolean
        ): ArrayList<THYOriginDestinationOption>? {
            if (irrType != null && (irrType == IRRType.IRROPS_PURGE_OR_NOITIN || irrType == IRRType.DIVERT) || isFromCancelFlow) {
                return options
            } else {
                val updatedList = ArrayList<THYOriginDestinationOption>()
                options?.forEach {
                    val option = THYOriginDestinationOption(it)
                    val segmentList = ArrayList<THYBookingFlightSegment>()
                    it.segments.forEach {
                        // With no IRR type, or with OHAL, DELAY or IRROPS, every segment is kept.
                        // For other IRR types only segments flagged for the cancel or change flow
                        // survive.
                        if (irrType == null || (irrType == IRRType.OHAL || irrType == IRRType.DELAY || irrType == IRRType.IRROPS)) {
                            segmentList.add(it)
                        } else {
                            if (it.isShowInCancelFlight || it.isShowInChangeFlight)
                                segmentList.add(it)
                        }
                    }
                    option.flightSegments = segmentList
                    // Options left with no segments are dropped. Example: under another IRR type,
                    // an option whose two segments have both show flags false produces no entry.
                    if (segmentList.isNotNullAndEmpty()) updatedList.add(option)
                }
                return updatedList
            }
        }

        /**
         * Builds a new option keeping the source segments flagged for the cancel or change flow,
         * plus any HK segment. The source option's lists are not modified here.
         */
        fun getUpdatedOption(list: THYOriginDestinationOption): THYOriginDestinationOption {
            val newOption = THYOriginDestinationOption(list)
            val segmentList = ArrayList<THYBookingFlightSegment>()
            list.segments.forEach {
                if (it.isShowInCancelFlight || it.isShowInChangeFlight || it.status == FlightIRRStatus.HK.name)
                    segmentList.add(it)
                newOption.flightSegments = segmentList
            }
            return newOption
        }

        /**
         * In the cancel flow the option is returned as given. Otherwise the filter is wider than
         * getUpdatedOption's: besides flagged and HK segments it also keeps WK, NO and UNAVAILABLE
         * ones. Segments with any other status, such as SC or KK, are dropped unless flagged.
         */
        fun getUpdatedOptionCancelFlow(
            list: THYOriginDestinationOption,
            isFromCancelFlow: Boolean
        ): THYOriginDestinationOption {
            if (isFromCancelFlow) {
                return list
            } else {
                val newOption = THYOriginDestinationOption(list)
                val segmentList = ArrayList<THYBookingFlightSegment>()
                list.segments.forEach {
                    if (it.isShowInCancelFlight || it.isShowInChangeFlight || it.status == FlightIRRStatus.HK.name || it.status == FlightIRRStatus.WK.name || it.status == FlightIRRStatus.NO.name || it.status == FlightIRRStatus.UNAVAILABLE.name)
                        segmentList.add(it)
                    newOption.flightSegments = segmentList
                }
                return newOption
            }
        }

        /**
         * Null input gives a new empty list, while an empty or one-item list is returned as the
         * same instance. Otherwise a new list is built in input order, and the first option is
         * always kept. A later option is skipped when it is already in the result by equals, or
         * shares an optionId with a kept option. The exception is an option with
         * isDisableForChangeFlight set, which is always kept. Example: optionIds [1, 2, 1] with no
         * disabled flags give [1, 2].
         */
        fun checkDuplicates(options: ArrayList<THYOriginDestinationOption>?): ArrayList<THYOriginDestinationOption> {

            if (options == null) return ArrayList()

            if (options.isEmpty() || options.size == 1) return options
            var list = ArrayList<THYOriginDestinationOption>()
            options.forEach {

                if (list.isEmpty()) {
                    list.add(it)
                } else {
                    var shouldAdd = true
                    list.forEach({ mListItem ->
                        if ((list.contains(it) || it == mListItem || it.optionId == mListItem.optionId) && !it.isDisableForChangeFlight) {
                            shouldAdd = false
                        }
                    })
                    if (shouldAdd)
                        list.add(it)
                }
            }

            return list
        }

        /**
         * Mutates the given options in place and returns the same list; null input returns null.
         * First, each option loses every segment that is neither shown for this reissue type nor
         * HK. Then the first option containing a disabled segment is replaced, at the same
         * position, by its lifted part followed by its remaining part.
         */
        fun getUpdatedListByReissueType(
            options: ArrayList<THYOriginDestinationOption>?,
            reissueType: ReissueType
        ): ArrayList<THYOriginDestinationOption>? {

            if (options == null) return null

            for (option in options) {
                if (option.flightSegments != null) {
                    // An explicit iterator lets segments be removed while walking the list without
                    // a ConcurrentModificationException.
                    val itr = option.flightSegments.iterator()
                    while (itr.hasNext()) {
                        val segment = itr.next()
                        // A segment is kept for CHANGE_FLIGHT with isShowInChangeFlight, for
                        // CANCEL_FLIGHT with isShowInCancelFlight, or for any type when its status
                        // is HK. For ADD_FLIGHT and other types, only HK segments stay.
                        if (!(reissueType == ReissueType.CHANGE_FLIGHT && segment.isShowInChangeFlight ||
                                    reissueType == ReissueType.CANCEL_FLIGHT && segment.isShowInCancelFlight ||
                                    segment.status == FlightIRRStatus.HK.name)
                        ) {
                            itr.remove()
                        }
                    }
                }
            }
            // Only one option is split per call. Example: options [A, B], where B keeps segments
            // s1 (disabled) and s2, become [A, B-lifted(s1), B-rest(s2)].
            val indexOfSeparateOption = checkHasShownOrLiftedFlight(options)
            if (indexOfSeparateOption != -1) {
                val separateOption = options[indexOfSeparateOption]
                options.removeAt(indexOfSeparateOption)
                /** Only reached when checkHasShownOrLiftedFlight() found an option with a disabled segment */
                val separatedFlight = seperateLiftedOrFlownOption(separateOption!!)
                // Inserting at the saved index puts the lifted part, then the remaining part,
                // where the original option stood, and shifts later options right.
                options.addAll(indexOfSeparateOption, separatedFlight)
            }

            return options
        }

        /**
         * Returns the index of the first option having any segment flagged
         * isDisableForChangeFlight, or -1 when none has. Options are scanned in list order, and
         * segments in order within each.
         */
        fun checkHasShownOrLiftedFlight(list: ArrayList<THYOriginDestinationOption>): Int {
            for (i in 0 until list.size) {

                for (segment in list[i].flightSegments) {
                    if (segment.isDisableForChangeFlight) {
                        return i
                    }
                }
            }
            return -1
        }

        /**
         * Per-option form of checkHasShownOrLiftedFlight: true as soon as one segment is flagged
         * isDisableForChangeFlight.
         */
        fun checkHasShownOrLifted(option: THYOriginDestinationOption): Boolean {
            for (sgmnt in option.flightSegments) {
                if (sgmnt.isDisableForChangeFlight)
                    return true
            }
            return false
        }

        /**
         * Splits one option into two options built with its copy constructor, each given a fresh
         * segment list, so the source option's segment list is not changed. The lifted part is
         * marked isDisableForChangeFlight true and the other part false, and segment order within
         * each follows the source. A part with no segments is left out, so the result has two, one
         * or, for an option without segments, zero entries, with the lifted one first.
         */
        fun seperateLiftedOrFlownOption(
            option: THYOriginDestinationOption
        ): ArrayList<THYOriginDestinationOption> {

            val newOptionList = ArrayList<THYOriginDestinationOption>()

            var lifedOption = THYOriginDestinationOption(option)
            lifedOption.flightSegments = ArrayList()
            lifedOption.isDisableForChangeFlight = true

            var underIrrOption = THYOriginDestinationOption(option)
            underIrrOption.flightSegments = ArrayList()
            underIrrOption.isDisableForChangeFlight = false


            // Disabled segments go to the lifted option, the rest to the selectable one
            for (sgmnt in option.flightSegments) {

                if (sgmnt.isDisableForChangeFlight)
                    lifedOption.flightSegments.add(sgmnt)
                else
                    underIrrOption.flightSegments.add(sgmnt)
            }

            if (lifedOption.flightSegments.isNotEmpty())
                newOptionList.add(lifedOption)
            if (underIrrOption.flightSegments.isNotEmpty())
                newOptionList.add(underIrrOption)

            return newOptionList
        }

        /**
         * Counts HK and SC segments, adds the surplus of WK over KK segments only when it is
         * positive, then adds one. Example: 2 HK, 1 SC, 3 WK and 1 KK give 2 + 1 + (3 - 1) + 1 =
         * 6. With 1 WK and 2 KK, the WK/KK part adds nothing. Segments with any other status, such
         * as NO, are not counted.
         */
        fun countStopsInSegments(segments: List<THYBookingFlightSegment>): Int {
            var stopCount = 0

            stopCount += segments.count { it.status == FlightIRRStatus.HK.name }

            stopCount += segments.count { it.status == FlightIRRStatus.SC.name }

            val wkSegmentsCount = segments.count { it.status == FlightIRRStatus.WK.name }
            val kksegmentsCount = segments.count { it.status == FlightIRRStatus.KK.name }
            if (wkSegmentsCount - kksegmentsCount > 0) {
                stopCount += (wkSegmentsCount - kksegmentsCount)
            }

            // Because of the final +1, an empty segment list still yields 1.
            return stopCount + 1
        }

        /**
         * Membership test on IRRType.getIRRTypes(); a null irrType gives true only if that
         * collection contains null.
         */
        private fun isIRR(irrType: IRRType?): Boolean {
            return IRRType.getIRRTypes().contains(irrType)
        }

        /**
         * True only for an IRR type, per isIRR, whose irrHandled flag is false.
         */
        fun isRHS(irrType: IRRType?, irrHandled: Boolean): Boolean {
            return isIRR(irrType) && !irrHandled
        }

        /**
         * Historical segments are always skipped, even when isAllSegments is true. With
         * isAllSegments, every remaining segment is kept. Without it, only segments that
         * FlightIRRStatus.parse reads as HK, SC or KK are kept, and any other parsed value is
         * ignored.
         */
        fun parseChangedNewSegments(
            originDestinationOption: THYOriginDestinationOption,
            isAllSegments: Boolean
        ): ArrayList<THYBookingFlightSegment> {
            val changedSegments = ArrayList<THYBookingFlightSegment>()
            for (segment in originDestinationOption.flightSegments) {
                val status = FlightIRRStatus.parse(segment.status)
                if (segment.isHistoricalData) {
                    continue
                }
                if (isAllSegments) {
                    changedSegments.add(segment)
                    continue
                }
                when (status) {
                    FlightIRRStatus.HK, FlightIRRStatus.SC, FlightIRRStatus.KK -> changedSegments.add(segment)
                    else -> {}
                }
            }
            return changedSegments
        }

        /**
         * Null or empty options give an empty list. Each option becomes one item keyed by its own
         * pnr, with the shared surname. isFromAgency is force-unwrapped, so it must be non-null
         * whenever options is non-empty.
         */
        fun createMyTripsItems(
            surname: String?,
            options: ArrayList<THYOriginDestinationOption>?,
            isFromAgency: Boolean?
        ): ArrayList<MyTripsItem> {
            if (options.isNullOrEmpty()) {
                return ArrayList()
            }
            val myTripsItems = ArrayList<MyTripsItem>()
            options.forEach {
                myTripsItems.add(MyTripsItem(it.pnr, surname, it, isFromAgency!!))
            }
            return myTripsItems
        }

        /**
         * Rebuilds the list so that each option holding a disabled segment is replaced by the
         * parts from seperateLiftedOrFlownOption. Other options pass through as the same
         * instances. Null input gives an empty list.
         */
        fun clearLiftedOrFlown(originDestinationOptions: ArrayList<THYOriginDestinationOption>?): ArrayList<THYOriginDestinationOption> {
            var withDisabledLiftedOrFlownOptions = ArrayList<THYOriginDestinationOption>()

            if (originDestinationOptions == null) {
                return withDisabledLiftedOrFlownOptions
            }

            originDestinationOptions.forEach {
                if (checkHasShownOrLifted(it)) {
                    val separateFlights = seperateLiftedOrFlownOption(it)
                    withDisabledLiftedOrFlownOptions.addAll(separateFlights)
                } else {
                    withDisabledLiftedOrFlownOptions.add(it)
                }
            }

            return withDisabledLiftedOrFlownOptions
        }

        /**
         * For each booking segment (outer loop) and each new segment (inner loop), the new segment
         * is added when the flight numbers match and one of two cases holds. Either the reissue
         * type's show flag is set and the departure times are equal, or the booking segment is HK,
         * where departure time is not compared. A new segment is added once per booking segment it
         * matches, so it can appear several times; output order follows the booking segments.
         */
        fun getUpdatedSegmentList(
            originDestinationOption: THYOriginDestinationOption,
            segments: ArrayList<THYSegment>,
            reissueType: ReissueType
        ): ArrayList<THYSegment> {
            val updatedSegmentList = ArrayList<THYSegment>()

            originDestinationOption.flightSegments.forEach { bookingSegment ->
                segments.forEach { newSegment ->
                    if (bookingSegment.flightCode.flightNumber == newSegment.flightCode.flightNumber &&
                        reissueType == ReissueType.CHANGE_FLIGHT &&
                        bookingSegment.isShowInChangeFlight &&
                        bookingSegment.departureTime == newSegment.departureTime
                    ) {
                        updatedSegmentList.add(newSegment)
                    } else if (bookingSegment.flightCode.flightNumber == newSegment.flightCode.flightNumber &&
                        reissueType == ReissueType.CANCEL_FLIGHT &&
                        bookingSegment.isShowInCancelFlight &&
                        bookingSegment.departureTime == newSegment.departureTime
                    ) {
                        updatedSegmentList.add(newSegment)
                    } else if (bookingSegment.flightCode.flightNumber == newSegment.flightCode.flightNumber
                        && bookingSegment.status == FlightIRRStatus.HK.name
                    ) {
                        updatedSegmentList.add(newSegment)
                    }
                }
            }

            return updatedSegmentList
        }

        /**
         * A null or unlisted reissue type gives NONE. CHANGE_FLIGHT splits on
         * isEligibleForUpgradeAward and CANCEL_FLIGHT on isAward. ADD_FLIGHT, BUSSINESS_UPGRADE,
         * ADD_INFANT and PAY_FLY each map to one fixed type.
         */
        fun getTransactionTypeByReissueType(
            reissueType: ReissueType?,
            isEligibleForUpgradeAward: Boolean,
            isAward: Boolean
        ): TransactionType {

            when (reissueType) {
                null -> return TransactionType.NONE
                ReissueType.CHANGE_FLIGHT -> {
                    if (isEligibleForUpgradeAward) {
                        return TransactionType.CHANGE_PAID_FLIGHTS
                    } else
                        return TransactionType.CHANGE_UNPAID_FLIGHTS
                }

                ReissueType.CANCEL_FLIGHT -> {
                    if (isAward)
                        return TransactionType.AWARD_TICKET_REFUND
                    else
                        return TransactionType.TICKET_REMOVE
                }

                ReissueType.ADD_FLIGHT -> {
                    return TransactionType.ADD_A_FLIGHT
                }
                ReissueType.BUSSINESS_UPGRADE -> {
                    return TransactionType.BUP
                }
                ReissueType.ADD_INFANT -> {
                    return TransactionType.INFANT_ADDITION
                }
                ReissueType.PAY_FLY -> {
                    return TransactionType.PAY_FLY
                }
                else -> return TransactionType.NONE
            }
        }

        /**
         * A null option gives false. The guard requires option.segments to be non-empty, and the
         * loop then returns true at the first entry of option.flightSegments flagged
         * isHistoricalData.
         */
        fun hasHistoricalDataSegment(option: THYOriginDestinationOption?): Boolean {
            if (option != null && option.segments.isNullOrEmpty().not()) {
                option.flightSegments.forEach {
                    if (it.isHistoricalData) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Keeps, in order, each option that has at least one non-historical segment. Kept options
         * are the same instances and still contain their historical segments. Options whose
         * flightSegments is null, empty or all historical are dropped, and null or empty input
         * gives an empty list.
         */
        fun removeHistoricalData(options: ArrayList<THYOriginDestinationOption>?): ArrayList<THYOriginDestinationOption> {
            if (options.isNullOrEmpty()) {
                return ArrayList()
            } else {
                val updatedOptionList = ArrayList<THYOriginDestinationOption>()
                options.forEach { option ->
                    if (option.flightSegments != null) {
                        for (segment in option.flightSegments!!) {
                            if (!segment.isHistoricalData) {
                                updatedOptionList.add(option)
                                break
                            }
                        }
                    }
                }
                return updatedOptionList
            }
        }

        /**
         * Upsert by PNR: reads the stored list, already pruned of old entries, and drops any entry
         * with the same PNR ignoring case. It then appends the new item at the end and writes the
         * whole list back, which also persists the pruning done on read. A null context does
         * nothing.
         */
        fun savePassengersForAgency(context: Context?, item: AgencySavedItem) {
            if (context != null) {

                var list = getSavedAgencyItemList(context)
                list = removeItemIfExist(context, list, item)
                list.add(item)
                saveAgencyList(context, list)
            }
        }

        /**
         * Drops saved items whose PNR matches the given item's PNR, ignoring case
         */
        private fun removeItemIfExist(
            context: Context?,
            list: ArrayList<AgencySavedItem>,
            extra: AgencySavedItem
        ): ArrayList<AgencySavedItem> {
            // filterNot returns a new list, so the list passed in is left as it is. The context
            // parameter is not used. Example: a new item with pnr "AB12" replaces a stored one
            // with "ab12".
            return ArrayList(list.filterNot {
                extra.pnr.equals(
                    other = it.pnr,
                    ignoreCase = true
                )
            })
        }

        /**
         * Lookup uses exact, case-sensitive equality and returns the first match from the pruned
         * list; a null context gives null.
         */
        fun getSavedPassengersForAgency(context: Context?, pnr: String): AgencySavedItem? {
            if (context != null) {

                var list = getSavedAgencyItemList(context)
                list.forEach {
                    if (it.pnr == pnr) {
                        return it
                    }
                }
            }
            return null
        }

        /**
         * True when any segment of the given flights has a reservationIndex not found among the
         * saved item's segments. It is false when either argument is null or when every index
         * matches. A null segment is passed on as a null index.
         */
        fun shouldDeleteSavedItem(
            originDestinationFlightList: MutableList<THYOriginDestinationFlight>?,
            it: AgencySavedItem?
        ): Boolean {
            if (it != null && originDestinationFlightList != null) {
                for (originDestinationFlight in originDestinationFlightList) {
                    for (segment in originDestinationFlight.segmentList) {
                        if (!checkReservationIndexMatch(
                                segment?.reservationIndex,
                                it.originDestinationFlightList
                            )
                        ) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Scans every saved segment and returns true at the first equal reservationIndex. A null
         * reservationIndex matches a saved segment whose index is also null, and a null savedList
         * gives false.
         */
        fun checkReservationIndexMatch(
            reservationIndex: Int?,
            savedList: ArrayList<THYOriginDestinationFlight>?
        ): Boolean {
            savedList?.forEach { originDestinationFlight ->
                originDestinationFlight.segmentList.forEach {
                    if (it.reservationIndex == reservationIndex) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Parses the stored JSON with the application singleton's Gson. A missing entry makes
         * fromJson return null, which becomes an empty list before pruning. Pruning here changes
         * only the returned list; the stored JSON stays the same until the next save.
         */
        private fun getSavedAgencyItemList(context: Context?): ArrayList<AgencySavedItem> {
            if (context != null) {

                val prefs = getAgencySavedPassengersPrefs(context)
                val jsonString = prefs.getString(TAG_AGENCY_PASSENGERS, null)
                var list =
                    THYApp.getInstance().gson.fromJson<ArrayList<AgencySavedItem>>(
                        jsonString,
                        object : TypeToken<ArrayList<AgencySavedItem>>() {}.type
                    )

                if (list.isNullOrEmpty()) {
                    list = ArrayList()
                }

                return removeOldPnrs(context, list)
            }

            return ArrayList()
        }

        /**
         * Serializes the whole list and overwrites the single preference entry. apply() updates
         * the in-memory preferences at once and writes to disk in the background, so a read right
         * after sees the new list.
         */
        private fun saveAgencyList(context: Context?, savedList: ArrayList<AgencySavedItem>) {
            if (context != null) {

                val prefs = getAgencySavedPassengersPrefs(context)
                val editor = prefs.edit()

                val jsonString = THYApp.getInstance().gson.toJson(savedList)
                editor.putString(TAG_AGENCY_PASSENGERS, jsonString)
                editor.apply()
            }
        }

        private fun getAgencySavedPassengersPrefs(context: Context) =
            context.getSharedPreferences(TAG_AGENCY_PASSENGERS_KEY, Context.MODE_PRIVATE)

        /**
         * Removes, in place through the iterator, every item whose
         * WidgetUtils.getDateDiff(flihtDate, now) is at or above TAG_AGENCY_HISTORY_TIME_IN_HOUR,
         * and returns the same list instance. The context parameter is not used.
         */
        private fun removeOldPnrs(context: Context?, list: ArrayList<AgencySavedItem>)
                : ArrayList<AgencySavedItem> {

            // The current time is taken once, so every item in one pass is compared against the
            // same instant.
            val dateOfToday = Calendar.getInstance().time

            val iterator = list.iterator()

            while (iterator.hasNext()) {

                val item = iterator.next()

                item.apply {
                    if (WidgetUtils.getDateDiff(
                            this.flihtDate,
                            dateOfToday
                        ) >= TAG_AGENCY_HISTORY_TIME_IN_HOUR
                    ) {
                        iterator.remove()
                    }
                }
            }
            return list
        }

        /**
         * Reads the raw stored list rather than going through getSavedAgencyItemList, so no date
         * pruning happens here. Entries whose pnr equals the given one exactly (case-sensitive)
         * are removed. The list is written back only when the stored list was non-empty, so a null
         * context or a missing entry leaves storage untouched.
         */
        fun removePnrFromAgencyList(pnr: String, context: Context?) {

            if (context == null)
                return

            val preferences =
                context.getSharedPreferences(TAG_AGENCY_PASSENGERS_KEY, Context.MODE_PRIVATE)

            var list = THYApp.getInstance().gson.fromJson<ArrayList<AgencySavedItem>>(
                preferences.getString(TAG_AGENCY_PASSENGERS, null),
                object : TypeToken<ArrayList<AgencySavedItem>>() {}.type
            )

            if (list != null && list.size >= 1) {

                val iterator = list.iterator()

                while (iterator.hasNext()) {

                    val item = iterator.next()

                    item.apply {

                        if (this.pnr == pnr) {
                            iterator.remove()
                        }
                    }
                }

                val editor = preferences.edit()
                editor.putString(TAG_AGENCY_PASSENGERS, THYApp.getInstance().gson.toJson(list))
                editor.apply()
            }
        }

        /**
         * For every saved item with this PNR, copies ffProgramme, ffNumber and the card type onto
         * the added passenger with the same rph, keeping its other fields. The list is saved even
         * when nothing matched, which also persists the read-time pruning. With a null context an
         * empty list is read and nothing is written.
         */
        fun updatePassengersForAgency(
            context: Context?,
            pnr: String,
            passenger: THYTravelerPassenger
        ) {
            val list = getSavedAgencyItemList(context)

            list.forEach {
                if (it.pnr == pnr) {
                    it.addedPassengers?.forEach { addedPassenger ->
                        if (addedPassenger.rph == passenger.rph) {
                            addedPassenger.ffProgramme = passenger.ffProgramme
                            addedPassenger.ffNumber = passenger.ffNumber
                            addedPassenger.setFFPProgramCardType(passenger.ffProgramCardType)
                        }
                    }
                }
            }
            saveAgencyList(context, list)
        }

        /**
         * Replaces the saved passenger whose rph matches with the given passenger object and keeps
         * the others in their order. The rebuilt list is assigned to the item, and the whole
         * stored list is then saved.
         */
        fun updatePassengersForAgencyNameChange(
            context: Context?,
            pnr: String,
            passenger: THYTravelerPassenger
        ) {
            val list = getSavedAgencyItemList(context)

            val newPassengerList = ArrayList<THYTravelerPassenger>()

            list.forEach {
                if (it.pnr == pnr) {
                    it.addedPassengers?.forEach { addedPassenger ->
                        if (addedPassenger.rph == passenger.rph) {
                            newPassengerList.add(passenger)
                        } else {
                            newPassengerList.add(addedPassenger)
                        }
                    }
                    it.addedPassengers = newPassengerList
                }
            }

            saveAgencyList(context, list)
        }

        /**
         * Builds the refund or payment message in three stages. First it picks two localized
         * labels by reissue type and scans priceList for rows whose priceDescription equals them:
         * one row gives amountStr, the other the pre-reissue amount and miles. Then it picks a
         * string resource by award-miles state, reissue-payment origin, reissue type and
         * paymentType. If nothing was chosen, it falls back to a wallet or default text.
         */
        fun getCancelMessageText(
            reissueType: ReissueType?,
            isAwardTicket: Boolean,
            paymentType: Int,
            isFromReissuePayment: Boolean,
            refundPrice: THYFare?,
            amountToBePaid: THYFare?,
            priceList: ArrayList<PriceModel?>?,
            isAwardTicketMilesEnabled: Boolean,
            isWalletByThy: Boolean,
            isTicketWithWallet: Boolean
        ): String {
            var text = ""
            var amountStr: CharSequence? = null
            var amountMiles: SpannableString? = null
            var amountStrBeforeReissue: SpannableString? = null

            var refundPriceStr = ""
            var amountToBePaidStr = ""

            // For CANCEL_FLIGHT the first label is the penalty row and the second is the
            // cancel-return total. CHANGE_FLIGHT and ADD_FLIGHT use the amount-to-be-paid row and
            // the refund total. Other types leave both labels empty, so only rows with an empty
            // description can match.
            when (reissueType) {

                ReissueType.CANCEL_FLIGHT -> {
                    refundPriceStr =
                        Strings.getString(PaymentDetailPriceType.PENALTY.stringResId)
                    amountToBePaidStr =
                        Strings.getString(PaymentDetailPriceType.TOTAL_FARE_CANCEL_RETURN.stringResId)
                }

                ReissueType.CHANGE_FLIGHT, ReissueType.ADD_FLIGHT -> {
                    refundPriceStr =
                        Strings.getString(PaymentDetailPriceType.AMOUNT_TO_BE_PAID.stringResId)
                    amountToBePaidStr =
                        Strings.getString(PaymentDetailPriceType.TOTAL_REFUND_FARE.stringResId)
                }

                else -> {}
            }

            // Matching is on display text, so rows must carry the same localized strings that
            // Strings.getString returns here. When the first label matches, amountToBePaid and the
            // row's fare are summed through PriceUtil.sumPrices, and a later matching row
            // overwrites the earlier result.
            priceList?.forEach {
                if (it?.priceDescription == refundPriceStr) {
                    var total = ArrayList<THYFare?>()
                    total.add(amountToBePaid)
                    total.add(it?.fare)
                    PriceUtil.sumPrices(total)?.let { sum ->
                        amountStr = PriceUtil.getSpannableAmount(sum)
                    }
                }

                if (it?.priceDescription == amountToBePaidStr) {
                    if (it?.fare != null)
                        amountStrBeforeReissue = PriceUtil.getSpannableAmount(it.fare)
                    if (it?.fareMile != null)
                        amountMiles = PriceUtil.getSpannableAmount(it.fareMile)
                }
            }

            // Since && binds tighter than ||, refundPrice replaces amountStr for an award cancel
            // even if a sum was found. In any other case it does so only when refundPrice is
            // non-null and no sum was found.
            if (reissueType == ReissueType.CANCEL_FLIGHT && isAwardTicket || refundPrice != null && amountStr.isNullOrEmpty()) {
                amountStr = PriceUtil.getSpannableAmount(refundPrice)
            }

            // The award-miles texts need the flag, a cancel of an award ticket, and a first price
            // row that carries miles. With no cash in that row, or a cash amount of zero or less,
            // only the miles are shown; with a positive cash amount, both miles and cash are
            // shown. Example: fareMile set and fare amount 0 give the miles-only text.
            if (isAwardTicketMilesEnabled && reissueType == ReissueType.CANCEL_FLIGHT && isAwardTicket && !priceList.isNullOrEmpty() && priceList[0]?.fareMile != null && priceList[0]?.fare == null) {
                text = Strings.getString(
                    R.string.PaymentRefundDescAwardMileAnd,
                    PriceUtil.getSpannableAmount(priceList[0]?.fareMile)
                )
            } else if (isAwardTicketMilesEnabled && reissueType == ReissueType.CANCEL_FLIGHT && isAwardTicket && !priceList.isNullOrEmpty() && priceList[0]?.fareMile != null && priceList[0]?.fare != null) {
                if (priceList[0]?.fare?.amount.getOrZero() > 0) {
                    text = Strings.getString(
                        R.string.PaymentRefundDescAwardAnd,
                        PriceUtil.getSpannableAmount(priceList[0]?.fareMile),
                        PriceUtil.getSpannableAmount(priceList[0]?.fare)
                    )
                } else {
                    text = Strings.getString(
                        R.string.PaymentRefundDescAwardMileAnd,
                        PriceUtil.getSpannableAmount(priceList[0]?.fareMile)
                    )
                }
            } else if (isFromReissuePayment) {
                // For cancels in the reissue-payment path, the cash-and-miles, gift card and
                // wallet texts take only the pre-reissue amount, while the award and plain texts
                // also take amountStr, plus miles for award. The paymentType checks come before
                // isAwardTicket, so an award ticket paid by gift card gets the gift card text.
                if (reissueType == ReissueType.CANCEL_FLIGHT) {
                    if (paymentType == PaymentType.CASH_AND_MILES.type) {
                        text = Strings.getString(
                            R.string.PaymentRefundDescAndCM,
                            amountStrBeforeReissue
                        )
                    } else if (paymentType == PaymentType.GIFT_CARD.type) {
                        text = Strings.getString(
                            R.string.PaymentRefundDescAndGC,
                            amountStrBeforeReissue
                        )
                    } else if (paymentType == PaymentType.WALLET.type) {
                        text = if (isWalletByThy) {
                            Strings.getString(
                                R.string.PaymentRefundDescAndTWOther,
                                amountStrBeforeReissue
                            )
                        } else {
                            Strings.getString(
                                R.string.PaymentRefundDescAndTW,
                                amountStrBeforeReissue
                            )
                        }
                    } else if (isAwardTicket) {
                        text = Strings.getString(
                            R.string.PaymentAwardRefundCancelDescAnd,
                            amountStr, amountStrBeforeReissue, amountMiles
                        )
                    } else {
                        text =
                            Strings.getString(
                                R.string.PaymentRefundCancelDescAnd,
                                amountStr, amountStrBeforeReissue
                            )
                    }
                } else if (reissueType == ReissueType.CHANGE_FLIGHT) {
                    // The change texts take amountStr and the pre-reissue amount, and the wallet
                    // variant depends on isWalletByThy as in the cancel branch. ADD_FLIGHT has a
                    // single text, and any other reissue type leaves text empty for the fallback
                    // below.
                    if (paymentType == PaymentType.CASH_AND_MILES.type) {
                        text = Strings.getString(
                            R.string.PaymentRefundChangeAndCM,
                            amountStr, amountStrBeforeReissue
                        )
                    } else if (paymentType == PaymentType.GIFT_CARD.type) {
                        text = Strings.getString(
                            R.string.PaymentRefundChangeAndGC,
                            amountStr, amountStrBeforeReissue
                        )
                    } else if (paymentType == PaymentType.WALLET.type) {
                        text = if (isWalletByThy) {
                            Strings.getString(
                                R.string.PaymentRefundChangeDescAndTWOther,
                                amountStr, amountStrBeforeReissue
                            )
                        } else {
                            Strings.getString(
                                R.string.PaymentRefundChangeAndTW,
                                amountStr, amountStrBeforeReissue
                            )
                        }
                    } else {
                        text = Strings.getString(
                            R.string.PaymentRefundChangeDescAnd,
                            amountStr, amountStrBeforeReissue
                        )
                    }
                } else if (reissueType == ReissueType.ADD_FLIGHT) {
                    text = Strings.getString(
                        R.string.PaymentRefundAddDescAnd,
                        amountStr, amountStrBeforeReissue
                    )
                }
            } else {
                // Outside the reissue-payment path, only cash-and-miles, gift card and wallet
                // payments set a text; any other paymentType falls through to the fallback.
                if (paymentType == PaymentType.CASH_AND_MILES.type) {
                    text = Strings.getString(
                        R.string.PaymentRefundDescAndCM,
                        amountStrBeforeReissue
                    )
                } else if (paymentType == PaymentType.GIFT_CARD.type) {
                    text = Strings.getString(
                        R.string.PaymentRefundDescAndGC,
                        amountStrBeforeReissue
                    )
                } else if (paymentType == PaymentType.WALLET.type) {
                    text = if (isWalletByThy) {
                        Strings.getString(
                            R.string.PaymentRefundDescAndTWOther,
                            amountStrBeforeReissue
                        )
                    } else {
                        Strings.getString(
                            R.string.PaymentRefundDescAndTW,
                            amountStrBeforeReissue
                        )
                    }
                }
            }

            // Used when no branch produced text. Wallet tickets get the wallet refund text and all
            // others the default one, both filled with the pre-reissue amount, which stays null if
            // no second-label row matched.
            if (text.isNullOrEmpty()) {
                if (isTicketWithWallet) {
                    text =
                        Strings.getString(R.string.PaymentRefundDescAndTW, amountStrBeforeReissue)
                } else {
                    text = Strings.getString(R.string.PaymentRefundDescAnd, amountStrBeforeReissue)
                }
            }

            return text
        }

        /**
         * Returns null unless the adult is flagged isTravellingWithInfant. Otherwise it returns
         * the first INF passenger whose travelerRefNo, parsed as an integer, equals the adult's
         * index. Integer.parseInt throws NumberFormatException when it reaches an INF passenger
         * with a non-numeric travelerRefNo before a match.
         */
        private fun getInfantPassenger(
            adultPassenger: THYTravelerPassenger,
            passengerList: List<THYTravelerPassenger>?
        ): THYTravelerPassenger? {

            if (adultPassenger.isTravellingWithInfant.not()) {
                return null
            } else {
                if (passengerList.isNullOrEmpty()) {
                    return null
                } else {
                    passengerList?.forEach {
                        if (it.passengerTypeCode == PassengerTypeCode.INF) {
                            if (adultPassenger.index == Integer.parseInt(it.travelerRefNo)) {
                                return it
                            }
                        }
                    }
                }
            }
            return null
        }

        /**
         * Reverse link: returns the first passenger of any type whose index equals the infant's
         * travelerRefNo. toIntOrNull makes a non-numeric reference match nothing instead of
         * throwing.
         */
        private fun getAdultPassenger(
            infantPassenger: THYTravelerPassenger,
            passengerList: List<THYTravelerPassenger>?
        ): THYTravelerPassenger? {
            passengerList?.forEach {
                if (infantPassenger.travelerRefNo.toIntOrNull() == it.index) {
                    return it
                }
            }

            return null
        }

        fun hasInfantPassenger(
            adultPassenger: THYTravelerPassenger,
            passengers: List<THYTravelerPassenger>?
        ): Boolean {
            return getInfantPassenger(adultPassenger, passengers) != null
        }

        fun hasAdultPassenger(
            infant: THYTravelerPassenger,
            passengers: List<THYTravelerPassenger>?
        ): Boolean {
            return getAdultPassenger(infant, passengers) != null
        }

        /**
         * True when any EMD entry's ssrType string equals the BUP enum name; a null list gives
         * false.
         */
        fun hasBusinessUpgrade(forAwardEmdInfoList: ArrayList<IrrEmdInfoModel>?): Boolean {
            forAwardEmdInfoList?.forEach {
                if (it.ssrType == SsrType.BUP.name) {
                    return true
                }
            }
            return false
        }

        /**
         * Both seat flows share one title; null and all unlisted flow types fall back to the
         * MyTrips title.
         */
        fun getFlowTypeToolbarTitle(flowType: FlowType?): String {
            return when (flowType) {
                FlowType.REISSUE_WITH_SEAT, FlowType.SELECT_ONLY_SEAT -> Strings.getString(R.string.MenuBuySeat)
                FlowType.EXTRA_BAGGAGE -> Strings.getString(R.string.MenuBuyExtraBaggage)
                FlowType.PAID_MEAL -> Strings.getString(R.string.MenuBuyPaidMeal)
                FlowType.SPORT_EQUIPMENT -> Strings.getString(R.string.MenuBuySportsEquipment)
                FlowType.CIP_LOUNGE -> Strings.getString(R.string.MenuBuyCIPLounge)
                FlowType.PETC_AVIH -> Strings.getString(R.string.MenuBuyPetcAvih)
                FlowType.BUSINESS_UPGRADE_FROM_MENU -> Strings.getString(R.string.MenuBusinessUpgrade)
                else -> Strings.getString(R.string.MyTrips)
            }
        }

        /**
         * Runs the same split as clearLiftedOrFlown, then keeps only options whose option-level
         * isDisableForChangeFlight is true. These are the lifted parts of split options plus any
         * unsplit option already flagged. Example: [A(s1 disabled, s2), B(none disabled, option
         * not flagged)] gives [A-lifted(s1)].
         */
        fun getLiftedOrFlown(originDestinationOptions: ArrayList<THYOriginDestinationOption>?): ArrayList<THYOriginDestinationOption> {
            var originalWithDisableLiftedOrFlown = ArrayList<THYOriginDestinationOption>()


            if (originDestinationOptions == null) {
                return originalWithDisableLiftedOrFlown
            }

            var withDisabledLiftedOrFlownOptions = ArrayList<THYOriginDestinationOption>()

            originDestinationOptions.forEach {
                if (checkHasShownOrLifted(it)) {
                    val separateFlights = seperateLiftedOrFlownOption(it)
                    withDisabledLiftedOrFlownOptions.addAll(separateFlights)
                } else {
                    withDisabledLiftedOrFlownOptions.add(it)
                }
            }

            withDisabledLiftedOrFlownOptions.forEach {
                if (it.isDisableForChangeFlight) {

                    originalWithDisableLiftedOrFlown.add(it)
                }
            }

            return originalWithDisableLiftedOrFlown
        }

        /**
         * Matches the raw string against enum names; null or any unlisted type gets the
         * ic_elite_plus_mile drawable.
         */
        fun getImageResourceBySsrType(ssrType: String?): Int {
            return when (ssrType) {

                SsrType.SEAT.name -> R.drawable.ic_seat_frsummary

                SsrType.EXTRA_BAGGAGE.name -> R.drawable.ic_baggage_black

                SsrType.INSURANCE.name -> R.drawable.ic_insurance

                SsrType.PAID_MEAL.name -> R.drawable.ic_paid_meal_additional_services

                SsrType.BUP.name -> R.drawable.ic_bup_black

                SsrType.SPORTS_EQUIPMENT.name -> R.drawable.ic_sport_equipment_frsummary

                SsrType.CIP_LOUNGE.name -> R.drawable.ic_cip_lounge

                SsrType.BAE_VISA.name -> R.drawable.ic_bae_visa_additional_services
                SsrType.PETC_AVIH.name -> R.drawable.ic_petc
                SsrType.PASSENGER_NAME_CHANGE.name -> R.drawable.ic_warning_black
                else -> R.drawable.ic_elite_plus_mile
            }
        }

        /**
         * Returns false when a moduleType is given and it is either SEAT on a paid ticket or
         * paired with a RESERVATION_TICKETING transaction; with a null moduleType, the transaction
         * check is skipped. Otherwise award tickets show notes, isPettcOrAvih true hides them, and
         * all other cases follow isWalletTicket. Example: null moduleType, not award, null
         * isPettcOrAvih and a wallet ticket give true.
         */
        fun isShowFareNotes(
            moduleType: ModuleType? = null,
            isPaidTicket: Boolean? = false,
            paymentTransactionType: PaymentTransactionType? = null,
            isPettcOrAvih: Boolean? = null,
            isWalletTicket: Boolean,
            isAwardTicket: Boolean
        ): Boolean {

            if (moduleType != null && (((moduleType == ModuleType.SEAT) && isPaidTicket.getOrFalse())
                        || (paymentTransactionType != null && paymentTransactionType == PaymentTransactionType.RESERVATION_TICKETING))
            ) {
                return false
            } else {
                if (isAwardTicket) {
                    return true
                } else {
                    return if (isPettcOrAvih.getOrFalse()) false else isWalletTicket
                }
            }
        }

        /**
         * Null when no saved agency item has this PNR. Otherwise it returns the item's non-null
         * e-ticket numbers joined with commas, or an empty string when there are none.
         */
        fun getAllEticketNumbersForAgencyPnrs(context: Context?, pnr: String): String? {
            val allEticketNumbersList = ArrayList<String>()
            return getSavedPassengersForAgency(context, pnr)?.let { savedItem ->
                savedItem.passengerETicketInfoList?.forEach { passengerETicketInfo ->
                    passengerETicketInfo.eTicketNumber?.let { allEticketNumbersList.add(it) }
                }
                allEticketNumbersList.joinToString(",")
            }
        }

        /**
         * Returns the passengerFare of the first summary entry whose type equals the
         * AMOUNT_TO_BE_PAID key; a null list or no match gives null.
         */
        fun getPassengerFareFromComponentList(components: ArrayList<THYPriceSummary>?): THYPassengerFare? {
            return components?.find {
                PaymentDetailPriceType.AMOUNT_TO_BE_PAID.key == it.type
            }?.passengerFare
        }

        /**
         * Exact, case-sensitive ticket comparison, and the first passenger holding the ticket
         * wins. Null or empty passengers or ticket give null.
         */
        fun findPassengerByETicket(
            passengers: List<THYTravelerPassenger>?,
            eTicket: String?
        ): THYTravelerPassenger? {
            if (!passengers.isNullOrEmpty() && !eTicket.isNullOrEmpty()) {
                for (passenger in passengers) {
                    if (passenger.eTicketNumbers.isNotNullAndEmpty()) {
                        for (ticket in passenger.eTicketNumbers) {
                            if (ticket.equals(eTicket)) {
                                return passenger
                            }
                        }
                    }
                }
            }
            return null
        }

        /**
         * Both the surname (exact, case-sensitive) and one of the passenger's e-ticket numbers
         * must match. Any null or empty argument gives null.
         */
        fun findPassengerInList(
            passengers: ArrayList<THYTravelerPassenger>?,
            surname: String?,
            eTicket: String?
        ): THYTravelerPassenger? {
            if (!passengers.isNullOrEmpty() && !surname.isNullOrEmpty() && !eTicket.isNullOrEmpty()) {
                for (passenger in passengers) {
                    if (surname.equals(passenger.surname) && passenger.eTicketNumbers.isNotNullAndEmpty()) {
                        for (ticket in passenger.eTicketNumbers) {
                            if (ticket.equals(eTicket)) {
                                return passenger
                            }
                        }
                    }
                }
            }
            return null
        }

        /**
         * Compares surnames after passing both sides through CheckInUtil.replaceTurkishChars. A
         * passenger is returned only when exactly one matches; zero or several matches give null,
         * so an ambiguous surname never picks a passenger.
         */
        fun findPassengerBySurname(
            passengers: List<THYTravelerPassenger>?,
            surname: String?
        ): THYTravelerPassenger? {
            return if (!passengers.isNullOrEmpty() && !surname.isNullOrEmpty()) {
                val replacedTurkishChars = CheckInUtil.replaceTurkishChars(surname)
                passengers
                    .filter {
                        (replacedTurkishChars
                                == CheckInUtil.replaceTurkishChars(it.surname))
                    }
                    .takeIf { it.size == 1 }
                    ?.first()
            } else {
                null
            }
        }

        /**
         * Mutates the given segments in place, setting every brandCode to null.
         */
        fun clearBrandCodeFromAddedList(originDestinationOptions: ArrayList<THYOriginDestinationOption>) {
            for (flight in originDestinationOptions) {
                for (segment in flight.flightSegments) {
                    segment.brandCode = null
                }
            }
        }

        /**
         * Builds a new option with a fresh segment list that leaves out KK and SC segments. WK and
         * all other statuses stay, and the source option's list is not touched.
         */
        fun clearWkKkSegments(option: THYOriginDestinationOption): THYOriginDestinationOption {
            val newOption = THYOriginDestinationOption(option)
            newOption.flightSegments = ArrayList()
            newOption.flightSegments.addAll(
                option.flightSegments.filterNot { segment ->
                    segment.status == FlightIRRStatus.KK.name || segment.status == FlightIRRStatus.SC.name
                }
            )
            return newOption
        }

        /**
         * Removes the first stored item equal to the given one by AgencySavedItem's equals, after
         * the read-time pruning. The list is written back even when nothing was removed.
         */
        fun removeSavedAgencyItem(context: Context?, item: AgencySavedItem) {
            if (context != null) {

                val list = getSavedAgencyItemList(context)
                list.remove(item)
                saveAgencyList(context, list)
            }
        }

        // Returns true if any passenger's surname ends with the upper-cased infant surname
        fun checkIfInfantSurnameMatch(
            passengerList: List<THYTravelerPassenger>,
            infantSurname: String
        ): Boolean {
            passengerList.forEach {
                // uppercase uses the device's default locale, so results can differ under locales
                // with special casing rules, such as Turkish dotted and dotless I. The passenger
                // surname is not case-normalized, so it must already be upper case to match.
                // Example: surname "ABCD" with infant surname "bcd" gives true.
                if (it.surname.endsWith(infantSurname.uppercase(Locale.getDefault())))
                    return true
            }
            return false
        }
    }
}
