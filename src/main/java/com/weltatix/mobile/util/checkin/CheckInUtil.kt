/*
 * Turns check-in service data (passengers, their per-segment passenger flights, origin–destination
 * flights and seat maps) into check-in view models, keeps the seat and selection state of those
 * view models in step, and builds the request objects that the check-in screens send. The main
 * path starts at getViewModelsForFlight: it deep-clones a flight, can strip prevented segments,
 * and builds one CheckInPassengerViewModel per passenger from that passenger's flights on the
 * remaining segments. It fills seat allowances, prevention, member, APIS, boarding-pass and seat
 * data along the way. Seat-map helpers then mark seats already held by passengers and decide which
 * seats the current passenger may pick. The refresh functions rebuild these models from new
 * check-in data and carry selection and chosen seats over, matching passengers by integer index.
 * Segments are looked up either by list position or by segment index, and the two must not be
 * mixed.
 */
package com.weltatix.mobile.util.checkin

import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.AssignSeatRequest
import com.weltatix.mobile.network.requests.BaseSendBoardingPassRequest
import com.weltatix.mobile.network.requests.CheckAirTravelerForCheckinRequest
import com.weltatix.mobile.network.requests.FinalizeCheckinRequest
import com.weltatix.mobile.network.requests.GetApisDocumentTypesRequest
import com.weltatix.mobile.network.requests.GetCountryListRequest
import com.weltatix.mobile.network.requests.GetFlightDetailRequest
import com.weltatix.mobile.network.requests.GetFlightPassengerRequest
import com.weltatix.mobile.network.requests.GetLookupRequest
import com.weltatix.mobile.network.requests.GetRefreshBoardingPassRequest
import com.weltatix.mobile.network.requests.GetSearchPassengerRequest
import com.weltatix.mobile.network.requests.GetStateListRequest
import com.weltatix.mobile.network.requests.SendBoardingPassEmailRequest
import com.weltatix.mobile.network.requests.SendBoardingPassSMSRequest
import com.weltatix.mobile.network.requests.UpdateAgencyContactInfoRequest
import com.weltatix.mobile.network.requests.model.AgencyContactInfo
import com.weltatix.mobile.network.requests.model.AirPassengerModel
import com.weltatix.mobile.network.requests.model.AlacartePassengerService
import com.weltatix.mobile.network.requests.model.Service
import com.weltatix.mobile.network.requests.model.THYAssignSeatInfo
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.requests.model.emd.CheckInSeatEmdFareItemInfo
import com.weltatix.mobile.network.responses.GetBoardingPassResponse
import com.weltatix.mobile.network.responses.model.FlightCheckinReferenceList
import com.weltatix.mobile.network.responses.model.Specification
import com.weltatix.mobile.network.responses.model.THYApisCheckinInfo
import com.weltatix.mobile.network.responses.model.THYArrivalInformation
import com.weltatix.mobile.network.responses.model.THYBoardingFlight
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYCabinElement
import com.weltatix.mobile.network.responses.model.THYCheckinInfo
import com.weltatix.mobile.network.responses.model.THYCheckinReference
import com.weltatix.mobile.network.responses.model.THYDepartureInformation
import com.weltatix.mobile.network.responses.model.THYExtraBaggage
import com.weltatix.mobile.network.responses.model.THYFlightCode
import com.weltatix.mobile.network.responses.model.THYFqtv
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYKeyValueCountry
import com.weltatix.mobile.network.responses.model.THYOriginDestinationFlight
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPassenger
import com.weltatix.mobile.network.responses.model.THYPassengerFlight
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.network.responses.model.THYSeat
import com.weltatix.mobile.network.responses.model.THYSeatMapInfo
import com.weltatix.mobile.network.responses.model.THYSeatMapResponseInfo
import com.weltatix.mobile.network.responses.model.THYSeatRow
import com.weltatix.mobile.network.responses.model.THYSegment
import com.weltatix.mobile.ui.checkin.PageDataCheckIn
import com.weltatix.mobile.ui.checkin.util.model.PassengerDetail
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInFlightViewModel
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInPassengerViewModel
import com.weltatix.mobile.ui.checkin.viewmodel.ForbiddenItemViewModel
import com.weltatix.mobile.ui.checkin.viewmodel.SeatPassengerViewModel
import com.weltatix.mobile.ui.checkin.viewmodel.SeatViewModel
import com.weltatix.mobile.ui.common.util.enums.CommunicationType
import com.weltatix.mobile.ui.common.util.model.CommunicationTypeEvent
import com.weltatix.mobile.ui.common.util.model.FlightDetail
import com.weltatix.mobile.ui.miles.model.enums.FareFamilyType
import com.weltatix.mobile.ui.reissue.util.model.CheckInRecyclerItem
import com.weltatix.mobile.ui.seat.viewmodel.base.BasePassengerViewModel
import com.weltatix.mobile.util.ApisUtil
import com.weltatix.mobile.util.BoardingPassUtil
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.BoardingPassInformationStatus
import com.weltatix.mobile.util.enums.Categories
import com.weltatix.mobile.util.enums.DocumentType
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.enums.SupportedLanguages
import com.weltatix.mobile.util.extensions.equalsIgnoreCase
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrTrue
import com.weltatix.mobile.util.extensions.getOrUndefined
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.interfaces.CheckInFlightWrapper
import com.weltatix.mobile.util.payment.SsrType
import com.weltatix.mobile.util.seat.SeatSelectionEvent
import com.weltatix.mobile.util.seat.SeatUtil

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

/**
 * Utility object for Check in Page
 */
class CheckInUtil {
    /**
     * Every member sits in the companion object, so callers use CheckInUtil.x without creating an
     * instance; the only shared values are the constants below, and all other state lives in the
     * view models and responses passed in.
     */
    companion object {
        /**
         * HTML line break. The name-list formatters put it both before the first name and after
         * each name, so their output is meant to be shown as HTML text.
         */
        private const val BREAK_LINE: String = "<br />"
        /**
         * Flight-level prevention codes, returned by getFlightPreventionStatus and read by
         * setFlightPreventionsByStatus: 0 means no segment is prevented, 1 means some but not all
         * segments are prevented, and 2 means every segment is prevented.
         */
        private const val FLIGHT_HAS_NO_PREVENTION: Int = 0
        private const val FLIGHT_PARTIALLY_PREVENTED: Int = 1
        private const val FLIGHT_FULLY_PREVENTED: Int = 2

        /**
         * PNR length
         */
        private const val PNR_LENGTH: Int = 6

        /**
         * Whether all passengers of the [viewModels] are checked in for the segments of [flightWrapper]
         */
        fun allPassengerCheckedIn(flightWrapper: CheckInFlightWrapper,
                                  viewModels: List<CheckInPassengerViewModel>,
                                  passengers: List<THYPassenger>?): Boolean {
            // The view models only supply passenger indexes; the full THYPassenger records are
            // looked up in passengers, and indexes with no match are dropped. If nothing matches,
            // the overload below gets an empty list and returns true.
            return allPassengerCheckedIn(flightWrapper, getPassengersByIndex(getPassengerIndexes(viewModels), passengers))
        }

        /**
         * Whether all non infant passengers are checked in for the segments of [flight]
         */
        fun allPassengerCheckedIn(flight: CheckInFlightWrapper,
                                  passengerList: List<THYPassenger>): Boolean {
            // Only passenger flights whose flightIndex is in this set count. For example, if the
            // flight has segments 3 and 4, a passenger flight on segment 7 is ignored even when it
            // is not checked in.
            val segmentIndexSet = FlightUtil.getSegmentIndexSet(flight.segments)
            // Infants are removed first, so their check-in state never affects the result. The
            // first passenger flight on one of the flight's segments that is not checked in ends
            // the loop with false. For example, segment 3 checked in and segment 4 not gives
            // false.
            for (passengerFlight in getAllPassengersFlights(removeInfants(passengerList))) {
                if (segmentIndexSet.contains(passengerFlight.flightIndex)
                    && !isPassengerCheckedIn(passengerFlight.checkinReference)) {
                    return false
                }
            }
            // Reached when every counted passenger flight is checked in. It is also reached when
            // there are no counted flights at all, such as an empty passenger list.
            return true
        }

        /**
         * Check all passengers in [viewModel],
         * if they completed APIS for boarding passes return true, otherwise false
         *
         * @return all passenger completed APIS
         */
        fun allPassengersCompletedApisForAllBoardingPasses(viewModel: CheckInFlightViewModel,
                                                           allPassengers: List<THYPassenger>): Boolean {
            // Only the passengers shown in this flight view model are passed to ApisUtil, not
            // every passenger in the reservation, together with the flight whose boarding passes
            // are being checked.
            return ApisUtil.allPassengersCompletedAPISForBoardingPasses(
                getPassengersInViewModel(viewModel, allPassengers), viewModel.flight)
        }

        /**
         * Collects the passengerIndex of each passenger view model in list order, then resolves
         * them against allCheckInPassengers. Indexes with no matching passenger are skipped, so
         * the result can be shorter than the view-model list.
         */
        private fun getPassengersInViewModel(flightViewModel: CheckInFlightViewModel, allCheckInPassengers: List<THYPassenger>): List<THYPassenger> {
            val indexes: ArrayList<Int> = ArrayList()
            for (viewModel in flightViewModel.passengerViewModels) {
                indexes.add(viewModel.passengerIndex)
            }
            return getPassengersByIndex(indexes, allCheckInPassengers)
        }

        /**
         * Check all passengers completed APIS for check in
         *
         * @param viewModel check in data for all passengers
         * @return all passengers completed APIS
         */
        fun allPassengersCompletedApisForCheckIn(viewModel: CheckInFlightViewModel,
                                                 allPassengers: List<THYPassenger>): Boolean {
            // Works like the boarding-pass check above, but also passes the flight's
            // isApisRequired flag so that ApisUtil can apply the check-in rule for that flight.
            return ApisUtil.allPassengersCompletedAPISForCheckIn(getPassengersInViewModel(viewModel, allPassengers),
                viewModel.isApisRequired, viewModel.flight)
        }

        /**
         * Whether all passengers printed their boarding passes
         *
         * @param viewModels view models
         * @return all passengers printed boarding passes
         */
        fun allPassengersPrintedBoardingPasses(viewModels: List<CheckInPassengerViewModel>?): Boolean {
            // A null or empty list gives false on purpose; all{} alone would return true for an
            // empty list and would report that boarding passes were printed when there are no
            // passengers.
            if (viewModels == null || viewModels.isEmpty()) return false
            return viewModels.all { it.isBoardingPassPrinted }
        }

        /**
         * If all passengers seated on [segmentListIndex] return true, otherwise false
         *
         * @param viewModels view models
         * @param segmentListIndex flight segment list index
         * @return All passengers seated
         */
        fun allPassengersSeated(viewModels: List<CheckInPassengerViewModel>?, segmentListIndex: Int?): Boolean {
            // A null or empty list gives false, for the same reason as above. For a non-empty
            // list, segmentListIndex must be non-null, because getUnSeatedPassengers dereferences
            // it with !!.
            if (viewModels == null || viewModels.isEmpty()) return false

            // A passenger counts as seated when it has either a selected seat or an assigned seat
            // for that index, so a passenger who kept an earlier assigned seat does not block the
            // result.
            return getUnSeatPassengerCount(viewModels, segmentListIndex) == 0
        }

        /**
         * Looks every passengers selected or not on [flightViewModel]
         *
         * @param flightViewModel view model
         * @return all passengers selected
         */
        fun allPassengersSelected(flightViewModel: CheckInFlightViewModel): Boolean {
            // Passengers that cannot be selected (checked in or prevented) count as satisfied. An
            // empty passenger list returns true because all{} is true on an empty collection.
            return flightViewModel.passengerViewModels.all { it.isSelected || !it.isSelectable }
        }

        /**
         * Works out the passenger-level and segment-level seat flags once, then applies them to
         * every seat cell through applySeatRules. The segment is found by its list position, but
         * the passenger's allowance maps are keyed by segment.index. For example, list position 0
         * may have segment index 5, and the flags are then read with key 5.
         */
        private fun applyCheckInRulesToSeatsForPassenger(flightViewModel: CheckInFlightViewModel,
                                                         seatViewModels: List<SeatViewModel>?,
                                                         passenger: CheckInPassengerViewModel,
                                                         segmentListIndex: Int) {
            // With no seats, or with a list position that has no segment, the seats are left
            // exactly as SeatUtil configured them.
            if (seatViewModels.isNullOrEmpty()) return
            val segment = getSegmentByListIndex(flightViewModel, segmentListIndex) ?: return
            val hasSeatPurchasingAlloweance = seatPurchasingAllowed(passenger, segment.index.toInt())
            val isSeatPurchasingCompleted =
                seatPurchasingCompletedForSegment(flightViewModel, segmentListIndex)
            val isSeatSelectionAllowed = seatSelectionAllowed(passenger, segment.index.toInt())
            val hasExtraSeat = passenger.isHasExtraSeat
            // chargeableSeatInfo holds nullable Booleans. Comparing with true maps both a missing
            // key and a null value to false.
            val hasChargeableSeat = true == passenger.chargeableSeatInfo[segment.index]

            for (viewModel in seatViewModels) {
                // Only real seats with properties are evaluated; other cells in the seat map keep
                // their state. The rules read seatProperties, so a seat without properties is
                // skipped.
                if (viewModel.isSeat && viewModel.seatProperties != null) {
                    applySeatRules(viewModel, passenger, hasSeatPurchasingAlloweance,
                        isSeatPurchasingCompleted,
                        isSeatSelectionAllowed,
                        hasExtraSeat, hasChargeableSeat);
                }
            }
        }

        /**
         * Seat is selectable if meets criteria
         *
         * @param viewModel view model
         * @param hasSeatPurchasingAllowance seat purchasing allowance
         * @param isSeatPurchasingCompleted selected seat purchasing completed
         * @param isSeatSelectionAllowed seat selection allowed
         * @param hasExtraSeat extra seat
         */
        private fun applySeatRules(viewModel: SeatViewModel,
                                   passengerViewModel: CheckInPassengerViewModel,
                                   hasSeatPurchasingAllowance: Boolean,
                                   isSeatPurchasingCompleted: Boolean,
                                   isSeatSelectionAllowed: Boolean,
                                   hasExtraSeat: Boolean,
                                   hasChargeableSeat: Boolean) {
            // The first matching rule makes the seat unselectable, and only one of the four can
            // apply. The order is: seats not for extra-seat passengers, exit seats once purchasing
            // is completed, free seats when selection is not allowed, and chargeable seats when
            // purchasing is not allowed. If no rule matches, the seat keeps the state it already
            // had. For example, a passenger without selection allowance who looks at a free seat
            // gets that seat disabled.
            if (hasExtraSeat && viewModel.isNotForExtraSeat) {
                viewModel.isSelectable = false
            } else if (isSeatPurchasingCompleted && viewModel.seatProperties.isExit) {
                viewModel.isSelectable = false
            } else if (!isSeatSelectionAllowed && !viewModel.isChargeable) {
                viewModel.isSelectable = false
            } else if (!hasSeatPurchasingAllowance && viewModel.isChargeable) {
                viewModel.isSelectable = false
            }
            /** FreeChange seat */
            if (hasChargeableSeat) {
                if (isFreeSeatChange(viewModel.thySeat, passengerViewModel.passengerIndex)) {
                    viewModel.isSelectable = true
                }
            }
        }

        /**
         * Whether the passenger’s free seat change can be done
         *
         * @param thySeat seat
         * @param passengerIndex passenger index
         * @return Seat has free change
         */
        private fun isFreeSeatChange(thySeat: THYSeat?, passengerIndex: Int): Boolean {
            // The fare list stores passenger indexes as strings, so the integer index is converted
            // before comparing: passenger 2 matches an entry whose passengerIndex is "2". A null
            // seat, a null fare list or no matching free-change entry returns false.
            if (thySeat != null && thySeat.passengerSeatFareList != null) {
                for (passengerFare in thySeat.passengerSeatFareList) {
                    if (passengerFare.passengerIndex == passengerIndex.toString() && passengerFare.isFreeChange) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Stores the selected seat on the passenger, then assigns the seat view model
         * and the extra seat view model, if any, to the passenger.
         *
         * @param viewModel view model
         * @param event seat selection event
         */
        fun assignSeatToPassenger(viewModel: CheckInPassengerViewModel?, event: SeatSelectionEvent, seatListIndex: Int?) {
            /** Set seat selection **/
            viewModel!!.setSelectedSeat(seatListIndex!!, event)
            // Both viewModel and seatListIndex are dereferenced with !! in the line above, so both
            // must be non-null. The seat number is stored in the passenger's seats map under the
            // same key, and setAssignedSeatsOnViewModels later reads that map to find who holds a
            // seat.
            viewModel.setSeats(seatListIndex, event.seatNumber)
            /** Assign main seat **/
            val seatViewModel: SeatViewModel = event.viewModel
            // The main seat view model is linked to the passenger first. Any extra seat is handled
            // afterwards, so both cells point to the same passenger.
            SeatUtil.assignSeatToPassenger(viewModel, seatViewModel)
            /** Assign extra seat **/
            val extraSeat: SeatViewModel? = event.extraSeatViewModel
            // The extra seat gets the same passenger and shows its seat text, so the second seat
            // is marked visibly on the map.
            if (extraSeat != null) {
                SeatUtil.assignSeatToPassenger(viewModel, extraSeat)
                extraSeat.isShowSeatText = true
            }
        }

        /**
         * A null or empty flight list returns false. Otherwise a single flight whose booking info
         * forbids seat selection makes the result false, and flights without booking info do not
         * count against the passenger. getViewModelForPassenger uses the negated result to show
         * the unchecked-passenger warning.
         */
        fun canPassengerSelectSeat(flightList: ArrayList<THYPassengerFlight>?): Boolean {
            if (flightList == null || flightList.isEmpty()) return false
            flightList.forEach {
                /**
                 * if seat selection is not allowed for any flight of the passenger
                 * return false, otherwise true
                 */
                if (it.bookingInfo != null && !it.bookingInfo.isSeatSelectionAllowed) {
                    return false
                }
            }
            return true
        }

        /**
         * Whether a passenger can select a new seat or purchase a new seat for the segment.
         *
         * @param flightViewModel flight view model
         * @param passengerViewModel passenger view model
         * @param segmentListIndex segment index
         * @return a passenger can select a new seat or purchase a new seat
         */
        fun canSelectOrBuyNewSeat(flightViewModel: CheckInFlightViewModel,
                                  passengerViewModel: CheckInPassengerViewModel,
                                  segmentListIndex: Int): Boolean {
            // A new seat is possible while seat purchasing for the segment is not yet completed.
            // After that, it depends on isNotRandomSeating. For example, if purchasing is
            // completed and the passenger has no selection allowance, the result is false.
            return (!seatPurchasingCompletedForSegment(flightViewModel, segmentListIndex)
                    || isNotRandomSeating(flightViewModel, passengerViewModel, segmentListIndex))
        }

        /**
         * Removes spaces and upper-cases with Locale.ROOT so the result does not depend on the
         * device locale. A null or empty input returns null, and findPassengerByETicket relies on
         * this after it has already rejected an empty last name.
         */
        private fun cleanInput(pnr: String?): String? {
            if (pnr.isNullOrEmpty()) return null
            return pnr.replace(" ", "").uppercase(Locale.ROOT)
        }

        /**
         * Removes all selected seats for the specified [flightListIndex] from the passengers
         * and the corresponding [SeatViewModel]s
         *
         * @param viewModels passenger view models
         * @param seatViewModels seat view models
         * @param flightListIndex flight list index
         *
         * @return positions of the assigned and removed seats
         */
        fun clearAllSelectedSeats(
            seatViewModels: List<SeatViewModel>,
            viewModels: List<CheckInPassengerViewModel>,
            flightListIndex: Int
        ): ArrayList<Int> {
            // Returns the positions of the seats just freed together with the positions of the
            // seats still assigned, so the caller gets every seat cell whose appearance may have
            // changed.
            val removedSeatPositions = ArrayList<Int>()
            // Clear seat assignments from passenger view models
            for (viewModel in viewModels) {
                // removeSelectedSeat returns the removed selection event, or null when the
                // passenger had no selection at this index; only actual removals are recorded and
                // cleared on the seat cell.
                val selectedSeat = viewModel.removeSelectedSeat(flightListIndex)
                if (selectedSeat != null) {
                    removedSeatPositions.add(selectedSeat.position)
                    viewModel.isSelected = false
                    viewModel.setSeats(null)
                    // Delete assignment from the seat view model as well
                    SeatUtil.removeAssignmentFromSeat(selectedSeat.viewModel)
                }
            }

            // Mark the remaining assigned seats on the seat view models
            val assignedSeatPositions = setAssignedSeatsOnViewModels(seatViewModels, viewModels, flightListIndex, true)
            assignedSeatPositions.addAll(removedSeatPositions)
            return assignedSeatPositions
        }

        /**
         * Return passenger's [THYPassenger.getIndex] matching the passenger index of the
         * first flight in [GetBoardingPassResponse.getBoardingPassInfo]
         */
        fun findPassengerIndex(response: GetBoardingPassResponse?, passengerList: List<THYPassenger>?): Int {
            // Returns -1 for an empty passenger list or a missing response or boarding-pass info.
            // The passenger index is read from the first boarding-pass flight only, with
            // getOrUndefined covering a null flight.
            if (passengerList.isNullOrEmpty()) return -1
            val boardingPassInfo = response?.boardingPassInfo ?: return -1
            val pIndex = boardingPassInfo.flights[0]?.getpIndex().getOrUndefined()
            // Finds the first passenger whose own index equals that value. Passengers with a null
            // index are skipped instead of being compared, and the returned value is that same
            // index, or -1 when no passenger matches.
            val correctPassenger = passengerList.firstOrNull {
                val index = it.index ?: return@firstOrNull false
                return@firstOrNull pIndex == index
            }
            return correctPassenger?.index ?: -1
        }

        /**
         * Configures the seat view models for the specified passenger.
         *
         * @param flightViewModel flight view model
         * @param segmentListIndex segment list index
         *
         * @return list of configured seat view models
         */
        fun configureSeatViewModelsForPassenger(flightViewModel: CheckInFlightViewModel,
                                                seatViewModels: List<SeatViewModel>,
                                                passenger: CheckInPassengerViewModel,
                                                segmentListIndex: Int,
                                                isAgency: Boolean): List<SeatViewModel> {
            // SeatUtil configures the seats first and the check-in rules run second. This order
            // matters, because applySeatRules only disables seats or re-enables free-change seats
            // on top of what SeatUtil set. The same list instance is returned after being changed
            // in place.
            SeatUtil.configureSeatViewModelsForPassenger(seatViewModels, passenger, isAgency)
            applyCheckInRulesToSeatsForPassenger(flightViewModel, seatViewModels, passenger, segmentListIndex)
            return seatViewModels
        }

        /**
         * Controls whether just one passenger is checked in.
         * It would return false if all passengers are checked in or
         * if no passengers are found.
         *
         * @param flightViewModel
         * @return true if there exists at least one passenger who is not checked in
         */
        fun containsNotCheckedInPassengers(flightViewModel: CheckInFlightViewModel?): Boolean {
            // A null view model or an empty passenger list returns false. Otherwise one passenger
            // that is not checked in is enough to return true.
            if (null != flightViewModel) {
                val passengerViewModels = flightViewModel.passengerViewModels
                if (!passengerViewModels.isNullOrEmpty()) {
                    return flightViewModel.passengerViewModels.any { !it.isCheckedIn }
                }
            }
            return false
        }

        /**
         * Extract seat view model list from the seat map response.
         *
         * @return List<SeatViewModel>
         */
        fun convertResponseToViewModel(seatMapInfo: THYSeatMapInfo?,
                                       segmentListIndex: Int,
                                       flightViewModel: CheckInFlightViewModel?,
                                       passengerViewModel: CheckInPassengerViewModel?,
                                       isAgency: Boolean,
                                       isClickableNotPurchased: Boolean): List<SeatViewModel> {
            // If any of the three inputs is null, an empty list is returned and no seat map is
            // built.
            if (seatMapInfo == null || flightViewModel == null || passengerViewModel == null) {
                return java.util.ArrayList()
            }
            // Builds the seat cells for the passenger whose map is being shown; SeatUtil receives
            // that passenger's index as a string.
            val seatViewModels =
                SeatUtil.getSeatViewModels(passengerViewModel.passengerIndex.toString(),
                    seatMapInfo.seatRows, seatMapInfo.columnKeys, null)
            // The segment is looked up by list position, but the passenger seats maps are keyed by
            // segment index (getPassengerSeats keys by flightIndex). That is why segment.index is
            // passed on. If the position is out of range, -1 is used and normally no passenger
            // seat matches.
            val segmentByListIndex =
                getSegmentByListIndex(flightViewModel, segmentListIndex)
            if (segmentByListIndex != null) {
                setAssignedSeatsOnViewModels(seatViewModels,
                    flightViewModel.passengerViewModels,
                    segmentByListIndex.index.toInt(),
                    isClickableNotPurchased)
            } else {
                setAssignedSeatsOnViewModels(seatViewModels,
                    flightViewModel.passengerViewModels, -1, isClickableNotPurchased)
            }
            // Once the assigned seats are marked, the per-passenger configuration and check-in
            // rules decide which seats this passenger can tap.
            return configureSeatViewModelsForPassenger(flightViewModel, seatViewModels,
                passengerViewModel, segmentListIndex, isAgency)
        }

        /**
         * Filters passengers whose e-ticket number exists in the booking passengers.
         *
         * @param passengers         passenger list
         * @param bookingPassengers: booking passengers
         *
         * @return filtered passengers
         */
        fun filterByBookingPassengers(passengers: List<THYPassenger>?,
                                       bookingPassengers: ArrayList<THYTravelerPassenger>?): ArrayList<THYPassenger> {
            // Returns an empty list if either input is null or empty. Each passenger's e-ticket
            // number is taken from its first passenger flight only.
            if (passengers.isNullOrEmpty() || bookingPassengers.isNullOrEmpty()) return ArrayList()

            val bookingETicketNumbersOfPassenger: HashSet<String> =
                BookingUtil.getAllEticketNumbersOfPassengers(bookingPassengers)

            // The map is keyed by ticket number, so two passengers with the same number collapse
            // to the last one. The result follows the HashMap's key order, not the order of the
            // input list.
            val ticketNumberPassengerMap = getTicketNumberPassengerMap(passengers)

            val validPassengers = ArrayList<THYPassenger>()
            for (ticketNumber in ticketNumberPassengerMap.keys) {
                if (bookingETicketNumbersOfPassenger.contains(ticketNumber)) {
                    validPassengers.add(ticketNumberPassengerMap[ticketNumber]!!)
                }
            }

            return validPassengers
        }

        /**
         * Provides the recycler items with the from-to city text for each flight.
         *
         * @return recycler items
         */
        fun getCheckInViewModelList(originDestinationOptions: List<FlightDetail>?): List<CheckInRecyclerItem>? {
            // Returns null, not an empty list, for null or empty input. Each option needs at least
            // one segment: the departure city comes from the first segment and the arrival city
            // from the last. For a two-segment option the text shows the first leg's departure
            // city and the second leg's arrival city.
            if (originDestinationOptions.isNullOrEmpty()) return null

            val viewModelList = ArrayList<CheckInRecyclerItem>()
            for (i in originDestinationOptions.indices) {
                val cityOption = originDestinationOptions[i]
                val departureSegment = cityOption.segments[0]
                val arrivalSegment = cityOption.segments[cityOption.segments.size - 1]
                val inRecyclerItem = CheckInRecyclerItem()
                val name = departureSegment.departureCity
                val nameTo = arrivalSegment.arrivalCity
                val fromToText =
                        Strings.getString(R.string.FromToAnd, name, nameTo);
                inRecyclerItem.setCityfromTo(fromToText)
                inRecyclerItem.setPosition(i)

                viewModelList.add(inRecyclerItem)
            }
            return viewModelList
        }

        /**
         * Returns null for null or empty input. Otherwise there is one item per reference in the
         * same order, with position set to the list index.
         */
        fun getCheckInViewModelForBoardingPassStatus(referenceList: List<FlightCheckinReferenceList>?): List<CheckInRecyclerItem>? {
            if (referenceList.isNullOrEmpty()) return null

            val viewModelList: ArrayList<CheckInRecyclerItem> = ArrayList(referenceList.size)
            for (i in referenceList.indices) {
                val reference: FlightCheckinReferenceList = referenceList[i]
                val inRecyclerItem = CheckInRecyclerItem()
                inRecyclerItem.setCityFrom(reference.departureAirportCode)
                inRecyclerItem.setCityTo(reference.arrivalAirportCode)
                val nameFrom: String? = reference.departureCity
                val nameTo: String? = reference.arrivalCity
                // The combined text is built with a string template. A null city name therefore
                // appears as the text null, while the separate name setters receive the nullable
                // values.
                inRecyclerItem.setCityfromTo("$nameFrom-$nameTo")
                inRecyclerItem.setArrivalCityName(nameTo)
                inRecyclerItem.setDepartureCityName(nameFrom)
                inRecyclerItem.setPosition(i)
                // The flags are checked in a fixed order: create, then show, then show from cache,
                // and otherwise check in. For example, a reference with both createBoardingPass
                // and showBoardingPass set gets CREATE_BOARDINGPASS.
                val status = if (reference.createBoardingPass) {
                    BoardingPassInformationStatus.CREATE_BOARDINGPASS
                } else if (reference.showBoardingPass) {
                    BoardingPassInformationStatus.SHOW_BOARDINGPASS
                } else if (reference.showBoardingPassFromCache) {
                    BoardingPassInformationStatus.SHOW_BOARDINGPASS_FROM_CACHE
                } else {
                    BoardingPassInformationStatus.CHECKIN_FOR_BOARDINGPASS
                }
                inRecyclerItem.setBoardingPassStatus(status)
                viewModelList.add(inRecyclerItem)
            }
            return viewModelList
        }

        /**
         * Passengers without an e-ticket on their first flight are left out. A later passenger
         * with the same ticket number replaces the earlier one.
         */
        private fun getTicketNumberPassengerMap(passengers: List<THYPassenger>?): HashMap<String, THYPassenger> {
            val map = HashMap<String, THYPassenger>()
            if (passengers.isNullOrEmpty()) return map

            for (passenger in passengers) {
                val ticketNumber = getPassengerETicket(passenger)
                if (ticketNumber.isNullOrEmpty()) continue
                map[ticketNumber] = passenger
            }
            return map
        }

        fun filterPassengers(viewModels: List<CheckInPassengerViewModel>?,
                             bookingPassengers: ArrayList<THYTravelerPassenger>?,
                             allCheckInPassengers: List<THYPassenger>): ArrayList<THYTravelerPassenger> {
            // Returns an empty list when there are no view models or no booking passengers.
            if (viewModels.isNullOrEmpty() || bookingPassengers.isNullOrEmpty()) return ArrayList()

            val passengers = getPassengersByIndex(getPassengerIndexes(viewModels), allCheckInPassengers)
            // Infants of the chosen adults are added because the passenger view models built for
            // non-agency flows leave infants out. Without this step, the infants' booking entries
            // would be dropped below.
            val infantPassengers = getInfantPassengersForAdults(passengers, allCheckInPassengers)
            passengers.addAll(infantPassengers)

            val bookingETicketNumbersOfPassenger = HashSet<String>()
            passengers.forEach {
                val ticketNumber = getPassengerETicket(it)
                if (!ticketNumber.isNullOrEmpty()) {
                    bookingETicketNumbersOfPassenger.add(ticketNumber)
                }
            }

            val validPassengers = ArrayList<THYTravelerPassenger>()
            // A booking passenger is kept when any one of its e-ticket numbers belongs to a chosen
            // passenger or infant. The break makes sure each booking passenger is added at most
            // once, even if several of its numbers match.
            for (passenger in bookingPassengers) {
                val eNumbers = passenger.eTicketNumbers
                if (eNumbers.isNullOrEmpty()) continue
                for (number in passenger.eTicketNumbers) {
                    if (bookingETicketNumbersOfPassenger.contains(number)) {
                        validPassengers.add(passenger)
                        break
                    }
                }
            }
            return validPassengers
        }

        /**
         * For each adult, the infant whose adultIndex points to that adult is collected. Adults
         * not travelling with an infant add nothing, and null or empty inputs give an empty list.
         */
        private fun getInfantPassengersForAdults(passengers: ArrayList<THYPassenger>?,
                                                 allCheckInPassengers: List<THYPassenger>?): ArrayList<THYPassenger> {
            val infantPassengers = ArrayList<THYPassenger>()
            if (passengers.isNullOrEmpty() || allCheckInPassengers.isNullOrEmpty()) return infantPassengers

            for (passenger in passengers) {
                val infantPassenger = getInfantPassenger(passenger, allCheckInPassengers)
                if (infantPassenger != null) {
                    infantPassengers.add(infantPassenger)
                }
            }
            return infantPassengers
        }

        /**
         * Search through the [originDestinationFlightList] for a flight containing the segments of [flight]
         *
         * @return [CheckInFlightWrapper] with refreshed segments
         *
         */
        private fun findFlightInList(flight: CheckInFlightWrapper?,
                                     originDestinationFlightList: List<THYOriginDestinationFlight>?): CheckInFlightWrapper? {
            // The flight is returned unchanged for null input, an empty list or a flight without
            // segment indexes. Otherwise the first listed flight whose segment indexes include all
            // of the old ones is returned. For example, old segments {5} against flights with
            // {3,4} and {5,6} gives the second flight.
            if (flight == null || originDestinationFlightList.isNullOrEmpty()) return flight
            val oldSegmentIndexSet = FlightUtil.getSegmentIndexSet(flight.segments)
            if (oldSegmentIndexSet.isEmpty()) return flight
            for (originDestinationFlight in originDestinationFlightList) {
                val newSegmentIndexSet = FlightUtil.getSegmentIndexSet(originDestinationFlight.segments)
                if (newSegmentIndexSet.containsAll(oldSegmentIndexSet)) {
                    return originDestinationFlight
                }
            }
            // No refreshed flight covers the old segments, so the old flight is kept and the view
            // model keeps working on it.
            return flight
        }

        /**
         * Return the [THYPassenger] from the [passengers] indicated by the [ticketId] and [lastName]
         * strings.
         *
         * If [ticketId] is an e-ticket, the passenger is matched by e-ticket and surname,
         * otherwise by surname only.
         *
         * @param ticketId
         * @param lastName
         * @param passengers
         *
         * @return Either a passenger or null if matches none.
         */
        fun findPassenger(passengers: List<THYPassenger>?,
                           ticketId: String,
                           lastName: String?): THYPassenger? {
            // A null list returns null. isETicket, as defined at the end of this object, returns
            // false, so this call currently takes the surname branch.
            if (passengers == null) {
                return null
            }

            return if (isETicket(ticketId)) {
                findPassengerByETicket(passengers, ticketId, lastName)
            } else {
                findPassengerBySurname(passengers, lastName)
            }
        }

        /**
         * returns the matching passenger if [eTicketNumber] and [lastName] matches.
         *
         * @param passengers passenger list
         * @param eTicketNumber passenger's eticket number
         * @param lastName  input last name
         *
         * @return passenger
         */
        private fun findPassengerByETicket(passengers: List<THYPassenger>,
                                           eTicketNumber: String,
                                           lastName: String?): THYPassenger? {
            // Returns null when the list, the ticket or the last name is empty. Both surnames go
            // through cleanInput, so spaces and letter case do not affect the match.
            if (passengers.isEmpty() || eTicketNumber.isEmpty() || lastName.isNullOrEmpty()) {
                return null
            }

            for (passenger: THYPassenger in passengers) {
                // Passengers without flights are skipped, because the ticket number is read from
                // the first passenger flight.
                if (passenger.passengerFlightList.isNullOrEmpty()) {
                    continue
                }
                val ticketNumber: String? = getPassengerETicket(passenger)
                val passengerLastName = passenger.surname

                if (ticketNumber == eTicketNumber &&
                    cleanInput(passengerLastName) == cleanInput(lastName)
                ) {
                    return passenger
                }
            }

            return null
        }

        /**
         * Search through the [passengers] for the only passenger whose surname matches [lastName].
         *
         * @return either a passenger or null if none or more than one match
         */
        fun findPassengerBySurname(passengers: List<THYPassenger>?, lastName: String?): THYPassenger? {
            // Returns null when there are no passengers or no last name. Surnames are compared
            // after replaceTurkishChars, which removes spaces and upper-cases, so "VAN DER" and
            // "vander" match.
            if (passengers.isNullOrEmpty() || lastName.isNullOrEmpty()) {
                return null
            }
            var matchingPassenger: THYPassenger? = null
            for (passenger in passengers) {
                if (replaceTurkishChars(passenger.surname) == replaceTurkishChars(lastName)) {
                    // A match is kept only if it is the first one. A second match returns null at
                    // once, so an ambiguous surname never picks a passenger.
                    matchingPassenger =
                        // controlling whether there are more than one match
                        if (matchingPassenger == null) {
                            passenger
                        } else {
                            return null
                        }
                }
            }
            return matchingPassenger
        }

        /**
         * Return passenger indexes
         *
         * @param passengers [THYPassenger] list
         * @return
         */
        fun getAllPassengerIndexes(passengers: List<THYPassenger>?): ArrayList<Int> {
            // A null list returns an empty list. Otherwise the indexes follow passenger order and
            // duplicates are kept.
            val indexes = ArrayList<Int>()
            if (passengers == null) {
                return indexes
            }
            for (passenger in passengers) {
                indexes.add(passenger.index)
            }
            return indexes
        }

        /**
         * Combine the [THYPassengerFlight]s of all [passengers] into one list
         *
         * @return the list of [THYPassengerFlight]s
         */
        private fun getAllPassengersFlights(passengers: List<THYPassenger>?): ArrayList<THYPassengerFlight> {
            // Joins the passenger flights of all passengers in passenger order. A null list
            // returns an empty list, and each passenger's passengerFlightList must be non-null.
            val allPassengerFlights = ArrayList<THYPassengerFlight>()
            if (passengers == null) {
                return allPassengerFlights
            }
            for (passenger in passengers) {
                allPassengerFlights.addAll(passenger.passengerFlightList)
            }
            return allPassengerFlights
        }

        /**
         * Combine the [THYPassengerFlight]s of all [passengers] for [flight] into one list.
         *
         * @return the list of [THYPassengerFlight]s
         */
        private fun getAllPassengersFlights(passengers: List<THYPassenger>?,
                                           flight: CheckInFlightWrapper?): ArrayList<THYPassengerFlight> {
            // When no flight is given, every passenger flight is returned. Otherwise only flights
            // on the flight's segment indexes remain: for example, passengers with flights on
            // segments 1, 2 and 3 and a flight with segments {2,3} keep the flights for 2 and 3.
            val allPassengersFlights = getAllPassengersFlights(passengers)
            if (flight == null) return allPassengersFlights
            val segmentIndexSet = FlightUtil.getSegmentIndexSet(flight.segments)

            val flights = ArrayList<THYPassengerFlight>()
            for (passengerFlight in allPassengersFlights) {
                if (segmentIndexSet.contains(passengerFlight.flightIndex)) {
                    flights.add(passengerFlight)
                }
            }
            return flights
        }

        /**
         * Groups the chosen seat cells by the keys of each passenger's selectedSeats map. For
         * example, two passengers with selections under key 3 give {3: [seatA, seatB]}. The
         * grouped map is what getEmdFareItemsForSelectedSeats and getSeatInfoMap take as input.
         */
        fun getAllSelectedSeatsWithSegmentIndex(viewModels: ArrayList<CheckInPassengerViewModel>)
            : HashMap<Int, ArrayList<SeatViewModel>> {
            val selectedSeats: HashMap<Int, ArrayList<SeatViewModel>> = HashMap()

            for (passenger in viewModels) {
                if (passenger.selectedSeats.isNullOrEmpty()) continue
                val passengerSelectedSeats = passenger.selectedSeats
                for ((flightIndex, seatSelectionEvent) in passengerSelectedSeats!!) {
                    if (!selectedSeats.containsKey(flightIndex)) {
                        selectedSeats[flightIndex] = ArrayList()
                    }
                    selectedSeats[flightIndex]!!.add(seatSelectionEvent.viewModel)
                }
            }
            return selectedSeats
        }

        /**
         * Get APISInfo from the first non-nullable value.
         *
         * @param flights of the Passenger
         *
         * @return APIInfo of the Passenger
         */
        private fun getApisInfoFromFlights(flights: ArrayList<THYPassengerFlight>): THYApisCheckinInfo? {
            // Returns the APIS info of the first passenger flight that has one, or null. The APIS
            // state shown for the passenger therefore comes from its earliest flight that carries
            // the info.
            for (passengerFlight: THYPassengerFlight in flights) {
                if (passengerFlight.apiInfo != null) {
                    return passengerFlight.apiInfo
                }
            }
            return null
        }


        /**
         * Returns chargeable seats as a [CheckInSeatEmdFareItemInfo] list
         *
         * @param newPassengerSeats : selected seats with their segment index
         * @param bookingIndex : booking index
         *
         */
        fun getEmdFareItemsForSelectedSeats(newPassengerSeats: HashMap<Int, ArrayList<SeatViewModel>>,
                                            bookingIndex: Int): List<CheckInSeatEmdFareItemInfo> {
            // Only chargeable seats produce a fare item, and free seats are skipped. Each item
            // takes the seat's extension as ancillary type, its fare, the seated passenger, the
            // segment key, the given booking index and the SEAT SSR type. Two chargeable seats on
            // segment 2 give two items with segmentIndex 2.
            val emdFareItems: MutableList<CheckInSeatEmdFareItemInfo> = ArrayList()
            for (segmentIdx in newPassengerSeats.keys) {
                val assignedSeatsForSegment = newPassengerSeats[segmentIdx]
                if (assignedSeatsForSegment.isNullOrEmpty()) continue
                for (seat in assignedSeatsForSegment) {
                    if (!seat.isChargeable) continue

                    val emdFareItemNewReq = CheckInSeatEmdFareItemInfo()
                    // The setters are chained, so each one returns the same item. The reservation
                    // indexes are filled in later by updateEmdFareItems.
                    emdFareItemNewReq
                            .setAncillaryItemType(seat.extension)
                            .setBaseFare(seat.seatFare)
                            .setPassengerIndex(seat.seatedPassengerIndex)
                            .setSegmentIndex(segmentIdx)
                            .setBookingIndex(bookingIndex)
                            .setSsrType(SsrType.SEAT.name)

                    emdFareItems.add(emdFareItemNewReq)
                }
            }
            return emdFareItems
        }

        fun getFilteredPassengers(
                passengers: List<THYPassenger>?,
                travelerPassengers: List<THYTravelerPassenger>
        ): ArrayList<THYTravelerPassenger> {
            // Keeps the traveler passengers whose index matches the index of one of the given
            // passengers, in the travelerPassengers order. A null passengers list gives an empty
            // map and so an empty result.
            val bookingPassengersMap = getPassengerIndexMap(passengers)
            val filteredBookingPassengers: ArrayList<THYTravelerPassenger> = ArrayList()
            for (tppdtPassenger: THYTravelerPassenger in travelerPassengers) {
                if (bookingPassengersMap.containsKey(tppdtPassenger.index)) {
                    filteredBookingPassengers.add(tppdtPassenger)
                }
            }
            return filteredBookingPassengers
        }

        /**
         * Items that are forbidden in the cabin.
         *
         * @return [ForbiddenItemViewModel] list
         */
        fun getForbiddenItemsForCabin(): List<ForbiddenItemViewModel> {
            // Builds the ten cabin-forbidden items in a fixed order, each an icon with a label.
            // The labels are read through Strings at call time, so they follow the current app
            // language.
            val technicalInwardsItems: MutableList<ForbiddenItemViewModel> = ArrayList()
            technicalInwardsItems.add(ForbiddenItemViewModel(R.drawable.ic_bleach, Strings.getString(R.string.Bleach)))
            technicalInwardsItems.add(ForbiddenItemViewModel(R.drawable.ic_camping_sylinder, Strings.getString(R.string.CampingCylinder)))
            technicalInwardsItems.add(ForbiddenItemViewModel(R.drawable.ic_explosive_material, Strings.getString(R.string.ExplosiveMaterial)))
            technicalInwardsItems.add(ForbiddenItemViewModel(R.drawable.ic_lighter_fluid, Strings.getString(R.string.LighterFluid)))
            technicalInwardsItems.add(ForbiddenItemViewModel(R.drawable.ic_matches, Strings.getString(R.string.Matches)))
            technicalInwardsItems.add(ForbiddenItemViewModel(R.drawable.ic_segway, Strings.getString(R.string.Segway)))
            technicalInwardsItems.add(ForbiddenItemViewModel(R.drawable.ic_hoverboard, Strings.getString(R.string.Hoverboard)))
            technicalInwardsItems.add(ForbiddenItemViewModel(R.drawable.ic_solo_wheel, Strings.getString(R.string.SoloWheel)))
            technicalInwardsItems.add(ForbiddenItemViewModel(R.drawable.ic_bikes_with_battery, Strings.getString(R.string.BikesWithBattery)))
            technicalInwardsItems.add(ForbiddenItemViewModel(R.drawable.ic_flammable, Strings.getString(R.string.Flammable)))
            return technicalInwardsItems
        }

        /**
         * Items that are forbidden in hand baggage
         *
         * @return [ForbiddenItemViewModel] list
         */
        fun getForbiddenItemsForHandBaggage(): List<ForbiddenItemViewModel> {
            // Builds the eleven hand-baggage items the same way, again in a fixed display order.
            val handBaggageItems: MutableList<ForbiddenItemViewModel> = ArrayList()
            handBaggageItems.add(ForbiddenItemViewModel(R.drawable.ic_razor, Strings.getString(R.string.Razor)))
            handBaggageItems.add(ForbiddenItemViewModel(R.drawable.ic_pistol, Strings.getString(R.string.Guns)))
            handBaggageItems.add(ForbiddenItemViewModel(R.drawable.ic_axe, Strings.getString(R.string.WorkerTools)))
            handBaggageItems.add(ForbiddenItemViewModel(R.drawable.ic_pocket_knife, Strings.getString(R.string.ArmyKnife)))
            handBaggageItems.add(ForbiddenItemViewModel(R.drawable.ic_torn, Strings.getString(R.string.ScrewDriver)))
            handBaggageItems.add(ForbiddenItemViewModel(R.drawable.ic_battery, Strings.getString(R.string.Battery)))
            handBaggageItems.add(ForbiddenItemViewModel(R.drawable.ic_knife, Strings.getString(R.string.Knives)))
            handBaggageItems.add(ForbiddenItemViewModel(R.drawable.ic_small_scissors, Strings.getString(R.string.Scissors)))
            handBaggageItems.add(ForbiddenItemViewModel(R.drawable.ic_bat, Strings.getString(R.string.BluntInstruments)))
            handBaggageItems.add(ForbiddenItemViewModel(R.drawable.ic_magnet, Strings.getString(R.string.Magnets)))
            handBaggageItems.add(ForbiddenItemViewModel(R.drawable.ic_e_cigarette, Strings.getString(R.string.ECigarette)))
            return handBaggageItems
        }

        /**
         * The text starts with a line break and adds each name that is not checked in, followed by
         * another break. With two such passengers A and B the result is "<br />A<br />B<br />"; if
         * everyone is checked in, only the leading break is left.
         */
        fun getFormattedNamesOfNotCheckedInPassengers(flightViewModel: CheckInFlightViewModel): String {
            val sb = StringBuilder()
            sb.append(BREAK_LINE)
            for (viewModel in flightViewModel.passengerViewModels) {
                if (viewModel.isCheckedIn) {
                    continue
                }
                sb.append(viewModel.fullName)
                sb.append(BREAK_LINE)
            }
            return sb.toString()
        }

        /**
         * Uses the same layout as above, but lists the passengers with neither a selected nor an
         * assigned seat for the given index. That index must be non-null when the list is not
         * empty.
         */
        fun getFormattedNamesOfUnSeatedPassengerNames(viewModels: List<CheckInPassengerViewModel>,
                                                      segmentListIndex: Int?): String {
            val sb = StringBuilder()
            sb.append(BREAK_LINE)
            val passengersUnseat = getUnSeatedPassengers(viewModels, segmentListIndex)
            for (viewModel in passengersUnseat) {
                sb.append(viewModel.fullName)
                sb.append(BREAK_LINE)
            }
            return sb.toString()
        }

        /**
         * Return [THYPassenger]s infant passenger if exists
         *
         * @param adultPassenger
         * @param passengerList  passenger list
         * @return [THYPassenger]
         */
        fun getInfantPassenger(adultPassenger: THYPassenger,
                               passengerList: List<THYPassenger>): THYPassenger? {
            // The infant is looked up only when the adult is marked as travelling with one. The
            // match is the passenger whose adultIndex equals this adult's index.
            return if (adultPassenger.isTravellingWithInfant) {
                getInfantPassengerByAdultIndex(adultPassenger.index.toInt(), passengerList)
            } else {
                null
            }
        }

        /**
         * Return [THYPassenger]s adult passenger if exists
         *
         * @param infant
         * @param passengerList  passenger list
         * @return [THYPassenger]
         */
        fun getAdultPassenger(infant: THYPassenger,
                              passengerList: List<THYPassenger>): THYPassenger? {
            // Delegates to the lookup that compares the infant's adultIndex with each passenger's
            // index.
            return getAdultPassengerByInfant(infant,passengerList)
        }

        /**
         * Get passenger for [adultIndex]
         *
         * @param adultIndex
         * @param passengers passenger list
         * @return
         */
        private fun getInfantPassengerByAdultIndex(adultIndex: Int, passengers: List<THYPassenger>?): THYPassenger? {
            // Returns the first passenger whose adultIndex equals the given adult index, or null
            // when the list is empty or nothing matches.
            if (passengers.isNullOrEmpty()) return null
            for (passenger in passengers) {
                if (adultIndex == passenger.adultIndex) {
                    return passenger
                }
            }
            return null
        }


        private fun getAdultPassengerByInfant(infantPassenger: THYPassenger, passengers: List<THYPassenger>?): THYPassenger? {
            if (passengers.isNullOrEmpty()) return null
            for (passenger in passengers) {
                // Passengers with a null index never match, because the safe call turns the
                // comparison into a comparison with null.
                if (infantPassenger.adultIndex == passenger.index?.toInt()) {
                    return passenger
                }
            }
            return null
        }

        /**
         * Get the THYFqtv in the passengerFlights, if not get null.
         *
         * @param flights of the Passenger
         *
         * @return THYFqtv of the Passenger
         */
        private fun getMemberDetailsFromFlights(flights: ArrayList<THYPassengerFlight>): THYFqtv? {
            // Returns the frequent-flyer info of the first passenger flight that has one, or null.
            // A null result makes the view model show the prompt to add a number.
            for (passengerFlight: THYPassengerFlight in flights) {
                if (passengerFlight.fqtvInfo != null) {
                    return passengerFlight.fqtvInfo!!
                }
            }
            return null
        }

        /**
         * Return the flight after the flight at [index], or null if there is none.
         *
         * @param index
         * @param originDestinationFlightList
         * @return
         */
        fun getNextCheckInFlight(index: Int,
                                 originDestinationFlightList: List<THYOriginDestinationFlight>?): THYOriginDestinationFlight? {
            // Returns the flight right after the given position. getOrNull gives null past the
            // end, so for a list of two flights, index 1 returns null and index 0 returns the
            // second flight.
            if (originDestinationFlightList.isNullOrEmpty()) return null
            return originDestinationFlightList.getOrNull(index + 1)
        }

        /**
         * Returns null when the view model or its list is null, or when the position is outside
         * the list. Otherwise it returns the passenger view model at that position.
         */
        fun getPassengerAtPosition(flightViewModel: CheckInFlightViewModel?,
                                   listIndex: Int): CheckInPassengerViewModel? {
            return if (flightViewModel?.passengerViewModels != null &&
                    flightViewModel.passengerViewModels.getOrNull(listIndex) != null) {
                flightViewModel.passengerViewModels[listIndex]
            } else {
                null
            }
        }

        /**
         * Return [THYPassenger] with specific [index]
         *
         * @param index passenger index
         * @param passengers passenger list
         * @return PassengerResponse
         */
        fun getPassengerByIndex(index: Int, passengers: List<THYPassenger>?): THYPassenger? {
            // A new index map is built on every call, so looking up many passengers one by one
            // costs a full pass each time. With duplicate indexes, the last passenger wins.
            val passengerIndexMap = getPassengerIndexMap(passengers)
            return passengerIndexMap[index]
        }

        /**
         * The e-ticket comes from the first passenger flight only. A passenger without flights has
         * no ticket number here.
         */
        private fun getPassengerETicket(passenger: THYPassenger): String? {
            if (passenger.passengerFlightList != null && passenger.passengerFlightList.isNotEmpty()) {
                return getPassengerETicket(passenger.passengerFlightList[0])
            }
            return null
        }

        private fun getPassengerETicket(passengerFlight: THYPassengerFlight?): String? {
            if (passengerFlight == null) {
                return null
            }
            // The booking info or the ticketing info may be missing; either case returns null
            // instead of a ticket number.
            if (passengerFlight.bookingInfo != null && passengerFlight.bookingInfo!!.ticketingInfo != null) {
                return passengerFlight.bookingInfo!!.ticketingInfo!!.ticketNumber
            }
            return null
        }

        /**
         * Returns the first passenger flight whose flightIndex equals the given segment index, or
         * null for a null or empty list.
         */
        fun getPassengerFlightByIndex(passengerFlights: List<THYPassengerFlight>?,
                                              flightIndex: Int): THYPassengerFlight? {
            if (passengerFlights.isNullOrEmpty()) {
                return null
            }
            return passengerFlights.firstOrNull() { it.flightIndex == flightIndex }
        }

        /**
         * Generate [GetFlightPassengerRequest] object for the [pageData].
         *
         * @param pageData
         * @return [GetFlightPassengerRequest]
         */
        fun getPassengerFlightRequest(pageData: PageDataCheckIn): GetFlightPassengerRequest {
            // This call has a side effect: it replaces pageData's selected passenger indexes with
            // every passenger from the check-in info. The request is then built from the first
            // segment of the page flight, which must exist.
            setAllPassengerSelected(pageData)
            val firstSegment = pageData.flight.segmentList[0]
            val request = GetFlightPassengerRequest()
            request.setPnr(pageData.pnr)
            request.setFlightIndex(firstSegment.index.toInt())
            request.setAirportCode(firstSegment.departureInformation.airportCode)
            request.setAgency(pageData.isAgency)
            return request
        }

        /**
         * Converts passenger list to map in order to fasten queries
         *
         * Values: viewModel
         * Keys: passenger id
         *
         * @param viewModels passenger view models
         * @return PassengerViewModels by passenger id
         */
        fun getPassengerIdMap(viewModels: List<CheckInPassengerViewModel>): HashMap<Int, CheckInPassengerViewModel> {
            // Keys each view model by its passengerIndex. The refresh functions use this map to
            // pair old and rebuilt passenger models, and with duplicate indexes the last model
            // wins.
            val map = HashMap<Int, CheckInPassengerViewModel>()
            for (viewModel in viewModels) {
                map[viewModel.passengerIndex] = viewModel
            }
            return map
        }

        /**
         * Converts passenger list to map in order to fasten queries
         *
         * @param passengerList passenger list
         * @return PassengerResponsesByIndex
         */
        fun getPassengerIndexMap(passengerList: List<THYPassenger>?): HashMap<Int, THYPassenger> {
            // Keys each passenger by its index and returns an empty map for null or empty input.
            // The by-index lookups in this object are built on this map.
            val map = HashMap<Int, THYPassenger>()
            if (passengerList.isNullOrEmpty()) return map

            for (passenger in passengerList) {
                val passengerIndex = passenger.index
                map[passengerIndex] = passenger
            }
            return map
        }

        /**
         * Returns each view model's passengerIndex in list order, or an empty list for null or
         * empty input.
         */
        fun getPassengerIndexes(passengerViewModelList: List<CheckInPassengerViewModel>?): ArrayList<Int> {
            val result = ArrayList<Int>()
            if (passengerViewModelList.isNullOrEmpty()) return result

            for (passenger in passengerViewModelList) {
                result.add(passenger.passengerIndex)
            }
            return result
        }

        /**
         * Get the seat information from THYPassengerFlight
         *
         * @param passengerFlightList of the Passenger
         *
         * @return Assigned Seat Numbers of the Passenger
         */
        private fun getPassengerSeats(passengerFlightList: ArrayList<THYPassengerFlight>?): HashMap<Int, String>? {
            // The result is keyed by flightIndex, meaning segment index, and holds non-empty seat
            // numbers only. A null or empty input returns an empty map, but flights that simply
            // have no seats return null. For example, seat "12A" on segment 3 and no seat on
            // segment 4 gives {3: "12A"}.
            val passengerSeats: HashMap<Int, String> = HashMap()
            if (passengerFlightList.isNullOrEmpty()) return passengerSeats

            for (flight in passengerFlightList) {
                if (flight.passengerIdentifier != null && (flight.passengerIdentifier.seatNumber?.isNotEmpty()).getOrFalse()) {
                    passengerSeats[flight.flightIndex] = flight.passengerIdentifier.seatNumber!!
                }
            }
            return if (passengerSeats.isEmpty()) null else passengerSeats
        }

        /**
         * Get the extra seat information from THYPassengerFlight
         *
         * @param flights of the Passenger
         *
         * @return Assigned Seat Numbers of the Passenger
         */
        private fun getPassengerExtraSeats(flights: ArrayList<THYPassengerFlight>): HashMap<Int, String>? {
            // Collects extra-seat numbers keyed by segment index in the same way, and returns null
            // when no flight has one.
            val extraSeats: HashMap<Int, String> = HashMap()

            for (passengerFlight in flights) {
                if (passengerFlight.extraSeatPassengerIdentifier != null && passengerFlight.extraSeatPassengerIdentifier.seatNumber!!.isNotEmpty()) {
                    extraSeats[passengerFlight.flightIndex] = passengerFlight.extraSeatPassengerIdentifier.seatNumber!!
                }
            }
            return if (extraSeats.isEmpty()) null else extraSeats
        }

        /**
         * Get all passengers whose index exists in the index list
         *
         * @param indexes
         * @param passengers
         * @return
         */
        fun getPassengersByIndex(indexes: ArrayList<Int>,
                                 passengers: List<THYPassenger>?): ArrayList<THYPassenger> {
            // The result follows the order of indexes, not the order of passengers. Indexes with
            // no passenger are skipped, and a repeated index adds the same passenger twice.
            val result = ArrayList<THYPassenger>()
            val passengersByIndex = getPassengerIndexMap(passengers)
            for (index in indexes) {
                if (passengersByIndex.containsKey(index)) {
                    result.add(passengersByIndex[index]!!)
                }
            }
            return result
        }

        /**
         * Returns the traveler passengers of the passengers in [viewModel] if [shouldFilter],
         * otherwise all of [airTravelerList].
         *
         * @param airTravelerList
         * @param viewModel
         * @return passenger list
         */
        fun getPassengersByPnrType(airTravelerList: ArrayList<THYTravelerPassenger>,
                                   viewModel: CheckInFlightViewModel,
                                   allCheckInPassengers: List<THYPassenger>,
                                   shouldFilter: Boolean): ArrayList<THYTravelerPassenger> {
            // Without filtering, the given list instance itself is returned; with filtering, a new
            // list of the chosen passengers' booking entries, including their infants, is built.
            return if (shouldFilter) {
                filterPassengers(viewModel.passengerViewModels, airTravelerList, allCheckInPassengers)
            } else {
                airTravelerList
            }
        }

        /**
         * Every flight is checked and the last prevented one wins. For example, if flights 1 and 3
         * are prevented, flight 3's title and message are kept, and the hasPrevention flag stays
         * true once set.
         */
        private fun getPreventionStatus(flights: ArrayList<THYPassengerFlight>): PassengerFlightPrevention {
            val prevention = PassengerFlightPrevention()
            for (passengerFlight in flights) {
                if (hasPrevention(passengerFlight.prevention)) {
                    prevention.setPreventionTitle(passengerFlight.prevention)
                    prevention.setHasPrevention(true)
                    prevention.setPreventionMessage(passengerFlight.preventionMessage)
                }
            }
            return prevention
        }

        /**
         * Reservation indexes of the passengers by passenger index
         */
        fun getReservationIndexesOfPassengers(flightViewModel: CheckInFlightViewModel?): HashMap<Int, Int> {
            // Maps each passenger index to that passenger's reservation index. A null view model
            // or an empty list gives an empty map, and the result feeds updateEmdFareItems.
            val reservationIndexes = HashMap<Int, Int>()
            if (flightViewModel != null && !flightViewModel.passengerViewModels.isNullOrEmpty()) {
                for (passengerViewModel in flightViewModel.passengerViewModels) {
                    reservationIndexes[passengerViewModel.passengerIndex] = passengerViewModel.reservationIndex
                }
            }
            return reservationIndexes
        }

        /**
         * Reservation indexes of the segments by segment index
         */
        fun getReservationIndexesOfSegments(flightViewModel: CheckInFlightViewModel?): HashMap<Int, Int> {
            // Maps each segment index of the flight to its reservation index. updateEmdFareItems
            // uses it to turn a fare item's segment index into a reservation reference.
            val reservationIndexes = HashMap<Int, Int>()
            if (flightViewModel?.flight != null && !flightViewModel.flight.segments.isNullOrEmpty()) {
                for (segment in flightViewModel.flight.segments) {
                    reservationIndexes[segment.index] = segment.reservationIndex
                }
            }
            return reservationIndexes
        }

        /**
         * Seat assignment infos of the [passengers] by segment index
         */
        fun getSeatInfoMap(passengers: List<CheckInPassengerViewModel>,
                           passengersSeats: HashMap<Int, ArrayList<SeatViewModel>>): HashMap<Int, ArrayList<THYAssignSeatInfo>> {
            // Builds one list of seat assignment infos per segment key from the grouped seats,
            // using getSelectedPassengersSeatInfo with the same key.
            val seatInfoMap = HashMap<Int, ArrayList<THYAssignSeatInfo>>()
            for (segmentIndex in passengersSeats.keys) {
                val seats = passengersSeats[segmentIndex]!!
                val seatInfoList = getSelectedPassengersSeatInfo(passengers, seats, segmentIndex)
                if (seatInfoMap.containsKey(segmentIndex)) {
                    seatInfoMap[segmentIndex]!!.addAll(seatInfoList)
                    continue
                }
                seatInfoMap[segmentIndex] = seatInfoList
            }
            return seatInfoMap
        }

        /**
         * Wraps each passenger view model and fills in its seat text when selectedSeats has an
         * entry for its passenger index, as produced by getSelectedSeatsForSegment.
         */
        fun <T : BasePassengerViewModel> getSeatPassengerViewModels(viewModels: ArrayList<T>,
                                                                    selectedSeats: HashMap<Int, SeatViewModel>?): List<SeatPassengerViewModel<T>> {
            val seatPassengerViewModels = ArrayList<SeatPassengerViewModel<T>>()
            for (viewModel in viewModels) {
                val seatPassengerViewModel = SeatPassengerViewModel(viewModel)
                if (selectedSeats != null && selectedSeats[viewModel.passengerIndex] != null) {
                    seatPassengerViewModel.setSeatNumber(selectedSeats[viewModel.passengerIndex]!!.text)
                }
                seatPassengerViewModels.add(seatPassengerViewModel)
            }
            return seatPassengerViewModels
        }

        /**
         * Returns the segment at a list position, or null when the flight is missing or the
         * position is outside the segment list. Callers that need segment.index for allowance
         * lookups go through this function.
         */
        fun getSegmentByListIndex(flightViewModel: CheckInFlightViewModel?, segmentListIndex: Int): THYSegment? {
            if (flightViewModel?.flight != null && !flightViewModel.flight.segments.isNullOrEmpty()
                && flightViewModel.flight.segments.getOrNull(segmentListIndex) != null) {
                return flightViewModel.flight.segments[segmentListIndex]
            }
            return null
        }

        /**
         * Counts selected passengers that are not infants. A null or empty list gives 0.
         */
        fun getSelectedAdultPassengerCount(viewModels: List<CheckInPassengerViewModel>?): Int {
            if (viewModels.isNullOrEmpty()) return 0
            var count = 0
            for (viewModel in viewModels) {
                if (viewModel.isSelected && viewModel.passengerTypeCode != PassengerTypeCode.INF) {
                    count++
                }
            }
            return count
        }

        /**
         * Counts selected passengers that are not infants and are travelling with an infant.
         */
        fun getSelectedAdultPassengerWithInfantCount(viewModels: List<CheckInPassengerViewModel>?): Int {
            if (viewModels.isNullOrEmpty()) return 0
            var count = 0
            for (viewModel in viewModels) {
                if (viewModel.isSelected && viewModel.passengerTypeCode != PassengerTypeCode.INF && viewModel.isWithInfant) {
                    count++
                }
            }
            return count
        }

        /**
         * Gives the indexes of the selected passenger view models, in list order.
         */
        fun getSelectedPassengerIndexes(flightViewModel: CheckInFlightViewModel): ArrayList<Int> {
            return getPassengerIndexes(getSelectedPassengers(flightViewModel))
        }

        /**
         * Returns the selected passenger view models in list order.
         */
        fun getSelectedPassengers(flightViewModel: CheckInFlightViewModel): ArrayList<CheckInPassengerViewModel> {
            val selectedPassengers = ArrayList<CheckInPassengerViewModel>()
            for (viewModel in flightViewModel.passengerViewModels) {
                if (viewModel.isSelected) {
                    selectedPassengers.add(viewModel)
                }
            }
            return selectedPassengers
        }

        /**
         * Seat assignment infos for the [seats] on the segment; a seat replacing an old seat
         * is chargeable unless it has a free change.
         */
        private fun getSelectedPassengersSeatInfo(passengers: List<CheckInPassengerViewModel>,
                                                  seats: ArrayList<SeatViewModel>,
                                                  segmentIndex: Int): ArrayList<THYAssignSeatInfo> {
            // Seats whose seated passenger is not in the given list are skipped.
            val seatInfoList = ArrayList<THYAssignSeatInfo>()
            val passengerIdMap = getPassengerIdMap(passengers)
            for (seat in seats) {
                val passenger = passengerIdMap[seat.seatedPassengerIndex] ?: continue
                // If the passenger already had a seat on this segment, this is a seat change: the
                // old seat number is sent, and the change is chargeable unless the new seat offers
                // that passenger a free change. For example, moving from 10C to 12A without a
                // free-change fare gives isChargeable true.
                if (passenger.oldSeats != null && passenger.oldSeats.containsKey(segmentIndex)) {
                    val isChargeable = !isFreeSeatChange(seat.thySeat, passenger.passengerIndex)
                    seatInfoList.add(THYAssignSeatInfo(passenger.passengerIndex, passenger.oldSeats[segmentIndex],
                        seat.text, isChargeable, seat.seatProperties.merchSpecificationList))
                    continue
                }
                // A first-time assignment on the segment has no old seat and takes the seat's own
                // chargeable flag.
                seatInfoList.add(THYAssignSeatInfo(passenger.passengerIndex, null, seat.text,
                    seat.isChargeable, seat.seatProperties.merchSpecificationList))
            }
            return seatInfoList
        }

        fun getSelectedPassengersSeatInfoForRandomSeating(passengers: List<CheckInPassengerViewModel>,
                                                          segmentIndex: Int): HashMap<Int, ArrayList<THYAssignSeatInfo>> {
            // Every passenger gets an entry. A passenger who already holds a seat on the segment
            // sends it as not chargeable, and the others send only their index. The result map has
            // the single key segmentIndex.
            val seatInfoList = ArrayList<THYAssignSeatInfo>()
            for (passenger in passengers) {
                if (passenger.seats != null && passenger.seats.containsKey(segmentIndex)) {
                    seatInfoList.add(THYAssignSeatInfo(passenger.passengerIndex, passenger.seats[segmentIndex], false))
                    continue
                }
                seatInfoList.add(THYAssignSeatInfo(passenger.passengerIndex))
            }
            val seatInfoMap = HashMap<Int, ArrayList<THYAssignSeatInfo>>()
            seatInfoMap[segmentIndex] = seatInfoList
            return seatInfoMap
        }

        /**
         * Flattens every passenger's chosen seat cells across all segments into one list.
         */
        fun getSelectedSeatsForAllSegments(viewModels: ArrayList<CheckInPassengerViewModel>): ArrayList<SeatViewModel> {
            val seats = ArrayList<SeatViewModel>()
            for (viewModel in viewModels) {
                if (viewModel.selectedSeats.isNullOrEmpty()) continue
                for (event in viewModel.selectedSeats.values) {
                    seats.add(event.viewModel)
                }
            }
            return seats
        }

        /**
         * Maps passenger index to that passenger's chosen seat cell for one segment. segmentIndex
         * must be non-null whenever the list is not empty.
         */
        fun getSelectedSeatsForSegment(viewModels: ArrayList<CheckInPassengerViewModel>,
                                       segmentIndex: Int?): HashMap<Int, SeatViewModel> {
            val seats = HashMap<Int, SeatViewModel>()
            for (viewModel in viewModels) {
                val selectedSeat = viewModel.getSelectedSeatForSegment(segmentIndex!!)
                if (selectedSeat != null) {
                    seats[viewModel.passengerIndex] = selectedSeat.viewModel
                }
            }
            return seats
        }

        fun getTotalPassengerCount(flightViewModel: CheckInFlightViewModel?): Int {
            return if (flightViewModel?.passengerViewModels != null) flightViewModel.passengerViewModels.size else 0
        }

        /**
         * Counts passengers with neither a selected nor an assigned seat for the given index.
         */
        fun getUnSeatPassengerCount(viewModels: List<CheckInPassengerViewModel>, segmentIndex: Int?): Int {
            return getUnSeatedPassengers(viewModels, segmentIndex).size
        }

        /**
         * Passengers without a selected or assigned seat on the segment
         */
        private fun getUnSeatedPassengers(viewModels: List<CheckInPassengerViewModel>?,
                                          segmentIndex: Int?): ArrayList<CheckInPassengerViewModel> {
            // A passenger is unseated only when getSelectedSeatForSegment and
            // getAssignedSeatForSegment both return null. segmentIndex must be non-null for a
            // non-empty list.
            val unSeatedPassengers = ArrayList<CheckInPassengerViewModel>()
            if (viewModels.isNullOrEmpty()) return unSeatedPassengers

            for (viewModel in viewModels) {
                if (viewModel.getSelectedSeatForSegment(segmentIndex!!) == null
                    && viewModel.getAssignedSeatForSegment(segmentIndex) == null) {
                    unSeatedPassengers.add(viewModel)
                }
            }
            return unSeatedPassengers
        }

        /**
         * Get passenger view models and set if they are selected
         *
         * @param checkInInfo
         * @param currentFlightPassengers
         * @param isAgency
         * @param selectedPassengerIndexes
         * @param lastName
         * @param flightIndex
         * @return
         */
        fun getViewModelForFlight(checkInInfo: THYCheckinInfo,
                                  currentFlightPassengers: List<THYPassenger>?,
                                  isAgency: Boolean,
                                  selectedPassengerIndexes: List<Int>?,
                                  lastName: String?,
                                  flightIndex: Int):
                CheckInFlightViewModel? {

            // Takes the passengers of the current flight, but uses their full records from
            // checkInInfo.passengerList so that every passenger flight is available. Passengers
            // missing from that list are dropped.
            val passengersWithAllFlights = getPassengersByIndex(
                getAllPassengerIndexes(currentFlightPassengers), checkInInfo.passengerList)

            // flightIndex must be a valid position in originDestinationFlightList, because get is
            // not range-checked. Prevented segments are split off (last argument true), so no
            // flight-level prevention flags are set here.
            val viewModel = getViewModelsForFlight(
                checkInInfo.originDestinationFlightList.get(flightIndex), passengersWithAllFlights,
                isAgency, checkInInfo.pnrCode, lastName, checkInInfo.isRequiredApis, flightIndex,
                true)

            // Passengers in selectedPassengerIndexes are selected again if they are selectable.
            // The others keep the selection getViewModelForPassenger gave them, which is selected
            // unless checked in or prevented.
            viewModel?.passengerViewModels?.forEach {
                if (selectedPassengerIndexes?.contains(it.passengerIndex) == true) {
                    if (it.isSelectable) {
                        it.isSelected = true
                    }
                }
            }
            return viewModel
        }

        fun getViewModelForNextFlight(index: Int,
                                      checkInFlights: List<THYOriginDestinationFlight>,
                                      checkInPassengers: List<THYPassenger>?,
                                      passengers: ArrayList<CheckInPassengerViewModel>,
                                      pnr: String?,
                                      lastName: String?,
                                      isApisRequired: Boolean): CheckInFlightViewModel? {
            // Returns null when there is no flight after the given index.
            val nextCheckInFlight = getNextCheckInFlight(index, checkInFlights)
                    ?: return null
            // Infants are left out here because isAgency is false. The !! holds because
            // getViewModelsForFlight returns null only for a null flight, which was already
            // excluded.
            val nextViewModel = getViewModelsForFlight(nextCheckInFlight, checkInPassengers, false,
                pnr, lastName, isApisRequired, index + 1, true)
            // Only passengers that appear in the given passenger list are kept on the next flight,
            // and the others are removed through the iterator while looping. For example, with
            // passengers 1 and 2 given and 1, 2 and 3 on the next flight, passenger 3 is removed.
            val checkedInIndexList = getPassengerIndexes(passengers)
            val iterator = nextViewModel!!.passengerViewModels.iterator()
            while (iterator.hasNext()) {
                val passenger = iterator.next()
                if (!checkedInIndexList.contains(passenger.passengerIndex)) iterator.remove()
            }
            return nextViewModel
        }

        /**
         * Return View model for specific passenger and flight
         */
        private fun getViewModelForPassenger(passenger: THYPassenger?,
                                             flight: CheckInFlightWrapper?,
                                             isAgency: Boolean): CheckInPassengerViewModel {
            // passenger must be non-null, as it is dereferenced with !!. The infant flag is set
            // before the checks below, so even the plain view model returned early carries it.
            val viewModel = CheckInPassengerViewModel(
                passenger, getDrawableForPassengerByBrand())
                    .setWithInfant(passenger!!.isTravellingWithInfant)

            // Without segments, or without passenger flights on them, the view model keeps only
            // its defaults and none of the seat, prevention or boarding-pass data.
            if (flight == null || flight.segments.isNullOrEmpty()) return viewModel

            /** Flights of this passenger for the segments of the flight */
            val passengerFlights = getAllPassengersFlights(listOf(passenger), flight)

            /** Return viewModel if the passenger has no flight for these segments */
            if (passengerFlights.isEmpty()) return viewModel

            // The seat allowance maps are filled first, because applySeatRules and the
            // random-seating checks later read them by segment index.
            setSeatBookingInfoForViewModel(viewModel, passengerFlights)

            /** Whether passenger has prevention */
            val passengerFlightPrevention = getPreventionStatus(passengerFlights)
            // Prevention is worked out before member info and boarding-pass details, because both
            // of these hide their section when the passenger is prevented.
            val hasPrevention = passengerFlightPrevention.hasPrevention()
            viewModel.setShowPreventionText(hasPrevention)
                .setPreventionText(passengerFlightPrevention.preventionMessage)
                .setPreventionTitle(passengerFlightPrevention.preventionTitle)

            setMemberDetailsForViewModel(
                viewModel, getMemberDetailsFromFlights(passengerFlights),
                passengerFlightPrevention)

            setApisInfoForViewModel(viewModel, getApisInfoFromFlights(passengerFlights))

            // The passenger counts as checked in only when every one of its flights on these
            // segments is checked in.
            val isCheckedIn = passengerCheckedIn(passengerFlights)

            setBoardingPassDetails(viewModel, passengerFlights, isCheckedIn,
                passengerFlightPrevention)

            // Seat numbers are shown only for checked-in passengers. getPassengerSeats builds a
            // new map on each call, so seats and oldSeats start equal but are separate objects.
            // getSelectedPassengersSeatInfo later reads oldSeats to tell a seat change from a
            // first assignment.
            viewModel.setSeats(getPassengerSeats(passengerFlights))
                .setSeatsVisible(isCheckedIn)
            viewModel.oldSeats = getPassengerSeats(passengerFlights)
            viewModel.extraSeat = getPassengerExtraSeats(passengerFlights)

            viewModel.isCheckedIn = isCheckedIn
            // The document type is read from the passenger's first flight overall, not from the
            // filtered flights, and falls back to an empty string.
            val documentType = if (!passenger.passengerFlightList.isNullOrEmpty()) {
                passenger.passengerFlightList.firstOrNull()?.apiInfo?.documentType
            } else ""
            viewModel.documentType = documentType.orEmpty()

            setHasExtraSeat(viewModel, passengerFlights)

            // A checked-in passenger cannot be selected. Otherwise both selection and
            // selectability follow prevention: an unprevented passenger starts selected.
            if (isCheckedIn) {
                viewModel.isSelectable = false
            } else {
                viewModel.isShowUnCheckPassengerWarning = !canPassengerSelectSeat(passengerFlights)
                viewModel.isSelectable = !hasPrevention
                viewModel.isSelected = !hasPrevention
            }
            return viewModel
        }

        /**
         * Create the passenger viewmodels for the flight
         *
         * @param flight
         * @param passengers
         * @param isAgency
         * @return
         */
        fun getViewModelsForFlight(flight: CheckInFlightWrapper?,
                                   passengers: List<THYPassenger>?,
                                   isAgency: Boolean,
                                   pnr: String?,
                                   lastName: String?,
                                   isApisRequired: Boolean,
                                   listIndex: Int,
                                   splitPreventedFlights: Boolean): CheckInFlightViewModel? {
            // A null flight gives a null view model, and that is the only case in which this
            // function returns null.
            var flightCopy = flight
            if (flightCopy == null) return null

            // The flight is deep-cloned so that removing prevented segments below does not change
            // the caller's flight object.
            flightCopy = Utils.deepClone(flightCopy)

            // If splitPreventedFlights is true, prevented segments are removed and the
            // flight-level prevention flags are left unset. If it is false, all segments stay and
            // the prevention status is computed after construction.
            if (splitPreventedFlights) {
                removePreventedFlights(flightCopy)
            }
            // The passenger view models are built against the cloned, possibly trimmed flight, so
            // passenger flights on removed segments do not count toward check-in, seats or
            // prevention.
            val viewModel = CheckInFlightViewModel(
                parseFlightDate(flightCopy), flightCopy,
                getViewModelsForPassengers(passengers, flightCopy, isAgency, isApisRequired),
                pnr, lastName, listIndex)
                .setApisRequired(isApisRequired)

            if (!splitPreventedFlights) {
                val preventionStatus = getFlightPreventionStatus(flightCopy)
                setFlightPreventionsByStatus(viewModel, preventionStatus)
            }

            return viewModel
        }

        /**
         * The text joins the messages of the prevented segments. The flags show whether the flight
         * is fully prevented and whether any prevention exists; fully prevented also counts as
         * having a prevention.
         */
        private fun setFlightPreventionsByStatus(viewModel: CheckInFlightViewModel, preventionStatus: Int) {
            viewModel.setPreventionText(
                getPreventionTextForFlight(viewModel.flight))

            val isFullyPrevented = preventionStatus == FLIGHT_FULLY_PREVENTED
            val hasPrevention = preventionStatus == FLIGHT_PARTIALLY_PREVENTED || isFullyPrevented
            viewModel.isFullyPrevented = isFullyPrevented
            viewModel.setHasPrevention(hasPrevention)
        }

        /**
         * Returns null only when there is no flight or no segments. Otherwise it returns the
         * messages of the prevented segments separated by newlines, or an empty string when none
         * is prevented or none has a message.
         */
        private fun getPreventionTextForFlight(originDestinationFlight: CheckInFlightWrapper?): String? {
            if (originDestinationFlight == null || originDestinationFlight.segments.isNullOrEmpty()) {
                return null
            }

            val preventionText = StringBuilder()
            for (flight in originDestinationFlight.segments) {
                if (!isSegmentPrevented(flight)) continue

                if (flight.preventionMessage != null) {
                    if (preventionText.toString().isNotEmpty()) {
                        preventionText.append("\n")
                    }
                    preventionText.append(flight.preventionMessage)
                }
            }
            return preventionText.toString()
        }

        /**
         * Segments are combined with OR for any prevention and with AND for full prevention. For
         * example, with 3 segments and 1 prevented the result is PARTIALLY, with all 3 prevented
         * it is FULLY, and with none it is NO_PREVENTION. A flight without segments returns
         * NO_PREVENTION.
         */
        private fun getFlightPreventionStatus(originDestinationFlight: CheckInFlightWrapper): Int {
            if (originDestinationFlight.segments.isNullOrEmpty()) return FLIGHT_HAS_NO_PREVENTION

            var hasPrevention = false
            var fullyPrevented = true
            for (flightSegment in originDestinationFlight.segments) {
                hasPrevention = hasPrevention || isSegmentPrevented(flightSegment)
                fullyPrevented = fullyPrevented && isSegmentPrevented(flightSegment)
            }

            return if (hasPrevention) {
                if (fullyPrevented) {
                    FLIGHT_FULLY_PREVENTED
                } else {
                    FLIGHT_PARTIALLY_PREVENTED
                }
            } else {
                FLIGHT_HAS_NO_PREVENTION
            }
        }

        /**
         * A segment counts as prevented when it has a non-empty prevention string; a null segment
         * is never prevented.
         */
        private fun isSegmentPrevented(segment: THYSegment?): Boolean {
            return segment != null && !segment.prevention.isNullOrEmpty()
        }

        /**
         * Return view model for all flights with passengers
         *
         * @param flights flight list
         * @param passengers passenger list
         * @return ViewModels
         */
        fun getViewModelsForFlights(flights: List<THYOriginDestinationFlight>?,
                                    passengers: List<THYPassenger>?,
                                    isApisRequired: Boolean,
                                    pnr: String?,
                                    lastName: String?): List<CheckInFlightViewModel?> {
            // Builds one entry per flight, in the same positions as the input, with the list index
            // as listIndex. Prevented segments are kept and flagged at flight level, and infants
            // are left out because isAgency is false.
            val flightViewModels = ArrayList<CheckInFlightViewModel?>()
            if (flights.isNullOrEmpty()) return flightViewModels

            for (i in flights.indices) {
                val viewModel = getViewModelsForFlight(
                    flights[i], passengers, false, pnr, lastName,
                    isApisRequired, i, false)

                flightViewModels.add(viewModel)
            }
            return flightViewModels
        }

        /**
         * Return view models for the passengers, infants are skipped unless [isAgency]
         *
         * @param passengers passenger list
         * @return ViewModels
         */
        private fun getViewModelsForPassengers(passengers: List<THYPassenger>?,
                                               flight: CheckInFlightWrapper?,
                                               isAgency: Boolean,
                                               isRequiredApis: Boolean): ArrayList<CheckInPassengerViewModel> {
            // A null or empty list returns no view models.
            val viewModels = ArrayList<CheckInPassengerViewModel>()

            if (passengers.isNullOrEmpty()) return viewModels

            // Infants get their own view model only in agency flows; otherwise they are handled
            // through their adult's infant flag.
            val nonInfantPassengersForSelection = passengers.filter {
                isAgency || it.passengerTypeCode != PassengerTypeCode.INF
            }

            for (passenger in nonInfantPassengersForSelection) {
                viewModels.add(getViewModelForPassenger(passenger, flight, isRequiredApis))
            }

            return viewModels
        }

        /**
         * Whether a passenger has chargeable exit seat for the segment with the [segmentIndex]
         *
         * @param passengerViewModel [CheckInPassengerViewModel]
         * @param segmentIndex segment index
         *
         * @return It return TRUE if a passenger has chargeable exit seat
         * Otherwise FALSE
         */
        private fun hasChargeableExitSeat(passengerViewModel: CheckInPassengerViewModel, segmentIndex: Int): Boolean {
            // A missing entry for the segment index reads as false.
            return passengerViewModel.chargeableExitSeatInfo[segmentIndex] ?: return false
        }

        /**
         * Whether a passenger has chargeable seat for the segment with the [segmentIndex]
         *
         * @param viewModel [CheckInPassengerViewModel]
         * @param segmentIndex segment index
         *
         * @return It return TRUE if a passenger has chargeable seat
         * Otherwise FALSE
         */
        fun hasChargeableSeat(viewModel: CheckInPassengerViewModel, segmentIndex: Int?): Boolean {
            // The key is nullable to match the map's key type, and a missing or null value reads
            // as false.
            return viewModel.chargeableSeatInfo[segmentIndex] ?: return false
        }

        /**
         * Updates chargeable seat info of the passenger
         *
         * @param viewModel passenger view model
         * @param segmentKey segment index
         * @param isChargeable changeable seat
         */
        fun updateChargeableSeat(viewModel: CheckInPassengerViewModel, segmentKey: Int?, isChargeable: Boolean) {
            // Overwrites the flag that applySeatRules and isNotRandomSeating read for this segment
            // index. Calls that come later see the new value.
            viewModel.chargeableSeatInfo[segmentKey] = isChargeable
        }

        /**
         * Checks if flightViewModel has more than one selectable passenger
         */
        fun hasMoreThanOneSelectablePassenger(flightViewModel: CheckInFlightViewModel): Boolean {
            // Only selectable passengers count. The result is true only from two upward, so one
            // selectable passenger plus checked-in ones gives false.
            var passengerCount = 0
            for (passengerModel in flightViewModel.passengerViewModels) {
                if (passengerModel.isSelectable) {
                    passengerCount++
                }
            }
            return passengerCount > 1
        }

        /**
         * Controls segment list which index plus 1
         *
         * @param viewModel   view model
         * @param listIndex array list index
         *
         * @return hasNextSegment
         */
        private fun hasNextSegment(viewModel: CheckInFlightViewModel, listIndex: Int): Boolean {
            // The argument is a list position; the result is true when the flight has a segment at
            // the next position.
            val segmentList = viewModel.flight.segments
            val nextSegment = segmentList.getOrNull(listIndex + 1)
            return nextSegment != null
        }

        /**
         * Whether there is a next segment and it is not a SPA segment
         *
         * @param viewModel  view model
         * @param listIndex array list index
         *
         * @return isNextSegmentExistAndNonSpa
         */
        fun hasNextSegmentToCheckIn(viewModel: CheckInFlightViewModel, listIndex: Int): Boolean {
            // The next segment must exist and must not be a SPA segment according to FlightUtil.
            val segmentList = viewModel.flight.segments
            val isSpaAirport = FlightUtil.isSpaSegment(segmentList, listIndex + 1)
            val hasNextSegment = hasNextSegment(viewModel, listIndex)
            return hasNextSegment && !isSpaAirport
        }

        /**
         * Controls passenger has prevension or not
         *
         * @param preventionTitle
         * @return
         */
        private fun hasPrevention(preventionTitle: String?): Boolean {
            // Any non-empty prevention title means prevention. Both null and "" mean none.
            return !preventionTitle.isNullOrEmpty()
        }

        /**
         * Controls any passenger is selected or not on [flightViewModel]
         *
         * @param flightViewModel view model
         * @return any passenger is selected
         */
        fun isAtLeastOnePassengerSelected(flightViewModel: CheckInFlightViewModel): Boolean {
            // True when at least one passenger view model is selected; an empty list gives false.
            return flightViewModel.passengerViewModels.any { it.isSelected }
        }

        /**
         * There can be two type of seating which are Random and changeable,
         * if passenger has no chargeable seat and seat selection is not allowed,
         * the purchasing process of seat is not allowed and we tell user it is random seating.
         * The passenger can select a new seat if the seat purchasing process has not been completed
         * or it is a random seating.
         *
         * @param flightViewModel       flight model
         * @param passengerViewModel    passenger
         * @param segmentListIndex      index
         *
         * @return whether passenger used non random seat
         */
        private fun isNotRandomSeating(flightViewModel: CheckInFlightViewModel,
                                       passengerViewModel: CheckInPassengerViewModel,
                                       segmentListIndex: Int): Boolean {
            // Returns false when the list position has no segment, so callers then treat the
            // passenger as random seating.
            val isSeatPurchasingCompletedForSegment =
                seatPurchasingCompletedForSegment(flightViewModel, segmentListIndex)
            val segment = getSegmentByListIndex(flightViewModel, segmentListIndex)
                ?: return false
            val isSeatSelectionAllowed = seatSelectionAllowed(passengerViewModel,
                segment.index.toInt())
            val hasChargeableSeat = hasChargeableSeat(passengerViewModel, segment.index)
            // Seating is not random when the passenger may select seats, or when it has a
            // chargeable seat while purchasing is still open. For example, no selection allowance
            // plus a chargeable seat and open purchasing gives true; the same after purchasing is
            // completed gives false.
            return isSeatSelectionAllowed ||
                    (hasChargeableSeat && !isSeatPurchasingCompletedForSegment)
        }

        private fun isPassengerCheckedIn(checkinReference: THYCheckinReference?): Boolean {
            // Only the exact status string CHECKEDIN counts; a missing reference or state info is
            // not checked in.
            return checkinReference != null &&
                    checkinReference.checkinStateInfo != null
                    && (checkinReference.checkinStateInfo.status == "CHECKEDIN")
        }

        /**
         * There can be two type of seating which are Random and changeable,
         * if passenger has no chargeable seat and seat selection is not allowed,
         * the purchasing process of seat is not allowed and we tell user it is random seating.
         * The passenger can select a new seat if the seat purchasing process has not been completed
         * or it is a random seating.
         *
         * @param flightViewModel       flight model
         * @param passengerViewModel    passenger
         * @param segmentListIndex      index
         *
         * @return whether passenger used random seating
         */
        fun isRandomSeatingPassenger(flightViewModel: CheckInFlightViewModel,
                                     passengerViewModel: CheckInPassengerViewModel, segmentListIndex: Int): Boolean {
            // This is the exact opposite of isNotRandomSeating, and it includes the
            // false-for-missing-segment case, which therefore counts as random here.
            return !isNotRandomSeating(flightViewModel, passengerViewModel, segmentListIndex)
        }

        /**
         * Returns the departure date of the flight as a calendar object
         */
        private fun parseFlightDate(flightModel: CheckInFlightWrapper): Calendar? {
            // Returns null when FlightUtil finds no departure date. The flight view model then has
            // no date instead of a default one.
            val flightDate = FlightUtil.getDepartureDate(flightModel)
            return if (flightDate != null) DateUtil.getCalendarFromDate(flightDate) else null
        }

        private fun setHasExtraSeat(viewModel: CheckInPassengerViewModel, passengerFlights: ArrayList<THYPassengerFlight>?) {
            if (passengerFlights.isNullOrEmpty()) return

            // The extra-seat flag is taken from the first of the passenger's flights on these
            // segments only.
            viewModel.isHasExtraSeat = passengerFlights[0].isHasExtraSeat
        }

        private fun passengerCheckedIn(passengerFlights: ArrayList<THYPassengerFlight>): Boolean {
            // A passenger is checked in only if all given flights are. An empty list would give
            // true, but getViewModelForPassenger returns before calling this for a passenger
            // without flights.
            return passengerFlights.all { isPassengerCheckedIn(it.checkinReference) }
        }

        /**
         * Updates current view model with retrieved flight information [checkInInfo]
         *
         * If there are no expected passenger indexes, all refreshed passengers replace the current ones.
         * Otherwise only the refreshed passengers with the expected indexes are kept,
         * with their seat summary info carried over and set as unselectable.
         *
         * @param viewModel view model with current/old information
         * @param checkInInfo refreshed information from the service
         * @param expectedStatePassengerIndexes indexes of the passengers to keep
         */
        fun refreshViewModelForFinalizedCheckIn(viewModel: CheckInFlightViewModel,
                                                checkInInfo: THYCheckinInfo,
                                                expectedStatePassengerIndexes: List<Int>?) {
            // Rebuilds the passenger models for the current flight from the refreshed passenger
            // list, with prevented segments split off. The flight is then replaced by the rebuilt,
            // trimmed clone.
            val viewModelsForFlight = getViewModelsForFlight(
                viewModel.flight, checkInInfo.passengerList,
                false, viewModel.pnr, viewModel.surname,
                checkInInfo.isRequiredApis, viewModel.listIndex, true)
            viewModelsForFlight?.let { viewModel.flight = it.flight }
            // With expected indexes, only those passengers are kept. A null rebuild also goes this
            // way, and the !! below then requires expectedStatePassengerIndexes to be non-null.
            if (viewModelsForFlight == null ||
                !expectedStatePassengerIndexes.isNullOrEmpty()
            ) {
                val map: HashMap<Int, CheckInPassengerViewModel> = if (viewModelsForFlight == null) {
                    HashMap()
                } else {
                    getPassengerIdMap(viewModelsForFlight.passengerViewModels)
                }

                val oldPassengerIdMap = getPassengerIdMap(viewModel.passengerViewModels)
                val updatedPassengerViewModels = ArrayList<CheckInPassengerViewModel>()
                // The new list follows the order of the expected indexes. Indexes missing from the
                // rebuilt models are dropped, so the list can end up shorter than expected.
                for (id in expectedStatePassengerIndexes!!) {
                    if (map.containsKey(id)) {
                        val updatedPassengerViewModel = map[id]
                        if (updatedPassengerViewModel != null) {
                            val currentPassengerViewModel = oldPassengerIdMap[id]
                            if (currentPassengerViewModel != null && currentPassengerViewModel.passengerIndex ==
                                updatedPassengerViewModel.passengerIndex
                            ) {
                                // The seat summary shown for the old model is moved to the rebuilt
                                // one, which would otherwise start with none.
                                updatedPassengerViewModel.setSeatsCheckInSummaryInfo(
                                    currentPassengerViewModel.seatsCheckInSummaryInfo)
                            }
                            // Finalized passengers cannot be selected again on this screen.
                            updatedPassengerViewModel.isSelectable = false
                            updatedPassengerViewModels.add(updatedPassengerViewModel)
                        }
                    }
                }

                // The existing list is cleared and refilled in place, so any holder of the same
                // list instance sees the new passengers.
                viewModel.passengerViewModels.clear()
                viewModel.passengerViewModels.addAll(updatedPassengerViewModels)
            } else {
                viewModel.passengerViewModels.clear()
                viewModel.passengerViewModels.addAll(viewModelsForFlight.passengerViewModels)
            }
        }

        /**
         * Updates current view model with retrieved flight information [checkInInfo]
         *
         * First it retrieves newly fetched flight information,
         * then tries to map the [CheckInFlightViewModel.getPassengerViewModels]
         *
         * Selection status is set accordingly: retrieved status is overruled with old ones.
         * Selected seats of the old passenger models are moved to the new ones.
         */
        fun refreshViewModelForSegment(viewModel: CheckInFlightViewModel,
                                       checkInInfo: THYCheckinInfo,
                                       segmentListIndex: Int?) {
            /** Track any purchased baggage **/
            updateCheckInInfoForPurchasedBaggage(checkInInfo)
            // Purchased baggage is copied into the passenger flights first, so that the rebuilt
            // view models read the updated baggage through their booking info. Then the refreshed
            // flight that still contains the current segments is picked.
            val flight = findFlightInList(viewModel.flight, checkInInfo.originDestinationFlightList)
            val newViewModelsForFlight = getViewModelsForFlight(flight, checkInInfo.passengerList,
                false, viewModel.pnr,
                viewModel.surname, checkInInfo.isRequiredApis, viewModel.listIndex, true)

            val map: HashMap<Int, CheckInPassengerViewModel> = if (newViewModelsForFlight == null) {
                HashMap()
            } else {
                getPassengerIdMap(newViewModelsForFlight.passengerViewModels)
            }
            val newPassengersModels = ArrayList<CheckInPassengerViewModel>()
            // Walks the old models in their old order. Passengers missing from the refreshed data
            // are dropped, and passengers that exist only in the refreshed data are not added.
            for (item in viewModel.passengerViewModels) {
                val newItem = map[item.passengerIndex] ?: continue // continue if item not found in map
                val seatsCheckInSummaryInfo = item.selectedSeats
                // The old selection replaces the refreshed default only when the refreshed
                // passenger is still selectable, so a passenger that just became checked in stays
                // unselected.
                if (newItem.isSelectable) {
                    newItem.isSelected = item.isSelected
                }
                newPassengersModels.add(newItem)

                // Old models that still hold chosen seats hand them to the new models.
                // segmentListIndex must then be non-null because of the !! below.
                if (seatsCheckInSummaryInfo == null) continue

                // Older models still track their selected seats, move them to the new models.
                newItem.setSeatsCheckInSummaryInfo(seatsCheckInSummaryInfo)
                item.removeSelectedSeat(segmentListIndex!!)
                newItem.addSelectedSeats(seatsCheckInSummaryInfo)
            }

            viewModel.passengerViewModels.clear()
            viewModel.passengerViewModels.addAll(newPassengersModels)

            // The flight is swapped last, after the passengers have been rebuilt from the same
            // refreshed flight.
            newViewModelsForFlight?.let { viewModel.flight = it.flight }
        }

        /**
         * Removes infant passengers from the list
         *
         * @param passengerList [THYPassenger] list
         * @return [THYPassenger] list without infant
         */
        fun removeInfants(passengerList: List<THYPassenger>): List<THYPassenger> {
            // Returns a new list without infants and leaves the input untouched.
            val nonInfantPassenger = ArrayList<THYPassenger>()

            for (passenger in passengerList) {
                if (passenger.passengerTypeCode != PassengerTypeCode.INF) {
                    nonInfantPassenger.add(passenger)
                }
            }
            return nonInfantPassenger
        }

        /**
         * Removes the segments that have a prevention from the flight.
         *
         * @param originDestinationFlight
         */
        private fun removePreventedFlights(originDestinationFlight: CheckInFlightWrapper?) {
            // Does nothing for a null flight or an empty segment list.
            if (originDestinationFlight == null ||
                originDestinationFlight.segments.isNullOrEmpty()
            ) return

            // Segments are removed in place through the list iterator. The caller's flight object
            // is changed, which is why getViewModelsForFlight works on a deep clone.
            val iterator: MutableListIterator<THYSegment> = originDestinationFlight.segments.listIterator()
            while (iterator.hasNext()) {
                if (isSegmentPrevented(iterator.next())) {
                    iterator.remove()
                }
            }
        }

        /**
         * Removes previous assigned seat from passenger and corresponding seat view model
         *
         * @param viewModel passenger view model
         * @param segmentIndex segment index
         * @return previously assigned seat's position, -1 if there is not
         */
        fun removePreviousAssignment(viewModel: CheckInPassengerViewModel, segmentIndex: Int?): Int {
            // Only the seat cell's assignment is cleared. The passenger's own selection entry
            // stays, so the caller is expected to replace or remove it. Returns the freed cell's
            // position, or -1 when the passenger had no selection for the segment.
            val previouslySelectedSeat = viewModel.getSelectedSeatForSegment(segmentIndex!!)
            if (previouslySelectedSeat != null) {
                SeatUtil.removeAssignmentFromSeat(previouslySelectedSeat.viewModel)
                return previouslySelectedSeat.position
            }
            return -1
        }

        /**
         * Removes all selected seats for given [segmentIndex] from the passengers
         *
         * @param passengerViewModels: Passenger view model list
         * @param segmentIndex: Segment index
         */
        fun removeSelectedSeatsForSegment(
                passengerViewModels: ArrayList<CheckInPassengerViewModel>,
                segmentIndex: Int?
        ) {
            // Removes each passenger's selection for the segment without touching the seat cells.
            // segmentIndex must be non-null for a non-empty list.
            for (passengerCheckInViewModel: CheckInPassengerViewModel in passengerViewModels) {
                passengerCheckInViewModel.removeSelectedSeat(segmentIndex!!)
            }
        }

        /**
         * Replaces turkish specific characters to english in order to comparison
         * Turkish Character List: ıiğüşöçİĞÜŞÖÇ
         *
         * @param userInput text from user input, generally surname
         * @return
         */
        fun replaceTurkishChars(userInput: String?): String {
            // A null or empty input gives "". The text is upper-cased with the device's default
            // locale, so the result can depend on the language setting. Spaces are removed, and
            // each escaped capital letter below is swapped for the plain ASCII letter shown next
            // to it. For example, "van der" becomes "VANDER".
            if (userInput.isNullOrEmpty()) return ""
            return userInput.uppercase(Locale.getDefault())
                .replace(" ", "")
                .replace("\u0130", "I")
                .replace("\u00d6", "O")
                .replace("\u00c7", "C")
                .replace("\u015e", "S")
                .replace("\u00dc", "U")
                .replace("\u011e", "G")
        }

        /**
         * Whether a passenger has a seat purchasing allowance for the segment with the [segmentIndex]
         *
         * @param viewModel [CheckInPassengerViewModel]
         * @param segmentIndex segment index
         *
         * @return It return TRUE if a passenger has a seat purchasing allowance.
         * Otherwise FALSE
         */
        private fun seatPurchasingAllowed(viewModel: CheckInPassengerViewModel, segmentIndex: Int): Boolean {
            // A missing entry for the segment index means purchasing is not allowed.
            return viewModel.seatPurchasingAllowance[segmentIndex] ?: return false
        }

        /**
         * Whether seat purchasing is completed for the segment at [segmentListIndex] of this [CheckInFlightViewModel].
         *
         * @param viewModel
         * @param segmentListIndex
         * @return
         */
        fun seatPurchasingCompletedForSegment(viewModel: CheckInFlightViewModel?, segmentListIndex: Int): Boolean {
            // Returns false when the list position has no segment, so a missing segment never
            // counts as completed.
            val segment = getSegmentByListIndex(viewModel, segmentListIndex) ?: return false

            return segment.isSeatPurchasingCompleted
        }

        /**
         * Whether a passenger has a seat selection allowance for the segment with the [segmentIndex]
         *
         * @param viewModel [CheckInPassengerViewModel]
         * @param segmentIndex segment index
         *
         * @return It return TRUE if a passenger has a seat selection allowance.
         * Otherwise FALSE
         */
        private fun seatSelectionAllowed(viewModel: CheckInPassengerViewModel, segmentIndex: Int): Boolean {
            // A missing entry for the segment index means seat selection is not allowed.
            return viewModel.seatSelectionAllowance[segmentIndex] ?: return false
        }

        fun setAllPassengerSelected(pageData: PageDataCheckIn) {
            // The old list is replaced with a new one holding every passenger index from the
            // check-in info, infants included.
            pageData.selectedPassengerIndex = ArrayList()
            for (passenger: THYPassenger in pageData.checkInInfo.passengerList) {
                pageData.selectedPassengerIndex.add(passenger.index)
            }
        }

        /**
         * Update [CheckInPassengerViewModel] for APIS completion
         *
         * @param viewModel [CheckInPassengerViewModel]
         */
        private fun setApisCompletedForViewModel(viewModel: CheckInPassengerViewModel) {
            // Shows the green check, the soft green background and the completed text, and sets
            // the completed flag so completion checks can read it.
            viewModel
                    .setSecurityDetailsDrawable(R.drawable.ic_check_green_vector)
                    .setSecurityDetailsBackgroundColor(R.color.green_extra_soft)
                    .setSecurityDetailsText(Strings.getString(R.string.ApisCompleted))
                    .setSecurityDetailsCompleted(true)
        }

        /**
         * Checks if passenger completed the APIS information,
         * If completed sets viewModel for completion,
         * It not completed sets viewModel for fill request.
         *
         * @param viewModel [CheckInPassengerViewModel]
         * @param apiInfo APIS information [THYApisCheckinInfo]
         */
        private fun setApisInfoForViewModel(viewModel: CheckInPassengerViewModel, apiInfo: THYApisCheckinInfo?) {
            // The security section is always shown. It counts as completed only when APIS info
            // exists and is marked complete; otherwise the shield prompt asks for the details.
            viewModel.isSecurityDetailsVisible = true
            if (apiInfo != null && apiInfo.isCompleted) {
                setApisCompletedForViewModel(viewModel)
            } else {
                viewModel
                        .setSecurityDetailsDrawable(R.drawable.ic_shield)
                        .setSecurityDetailsBackgroundColor(R.color.white)
                        .setSecurityDetailsText(Strings.getString(R.string.ComplateDetails))
                        .setSecurityDetailsCompleted(false)
            }
        }

        /**
         * Default seats would be assigned to the master/parent viewModels
         *
         * @param seatViewModels
         * @param viewModels
         * @param segmentListIndex
         * @return
         */
        private fun setAssignedSeatsOnViewModels(seatViewModels: List<SeatViewModel>,
                                                 viewModels: List<CheckInPassengerViewModel>,
                                                 segmentListIndex: Int,
                                                 isClickableNotPurchased: Boolean): ArrayList<Int> {
            // Reverse index from seat number to the passenger holding it under this key. If two
            // passengers list the same seat number, the later one wins.
            val assignedPassengersBySeatNumber = HashMap<Any?, CheckInPassengerViewModel>()
            viewModels.forEach {
                if (it.seats != null && it.seats.containsKey(segmentListIndex)) {
                    assignedPassengersBySeatNumber[it.seats[segmentListIndex]] = it
                }
            }

            val seatViewModelIndexes = ArrayList<Int>()
            for (i in seatViewModels.indices) {
                val viewModel = seatViewModels[i]
                // Only real seat cells can carry an assignment.
                if (!viewModel.isSeat) continue

                if (assignedPassengersBySeatNumber.containsKey(viewModel.text)) {
                    var randomSelection: Boolean? = null
                    // If the passenger already has a selection under this key, its
                    // random-selection flag is copied to the rebuilt cell so that a randomly
                    // assigned seat stays marked as random.
                    if (!assignedPassengersBySeatNumber[viewModel.text]!!.selectedSeats.isNullOrEmpty()
                            && assignedPassengersBySeatNumber[viewModel.text]!!.selectedSeats!![segmentListIndex] != null) {
                        randomSelection = assignedPassengersBySeatNumber[viewModel.text]!!.
                        selectedSeats!![segmentListIndex]!!.viewModel.randomSelection
                    }

                    // The passenger is removed from the map when matched, so each seat number is
                    // assigned to at most one cell, even if the seat map repeats that number.
                    val passengerViewModel = assignedPassengersBySeatNumber.remove(viewModel.text)!!
                    viewModel.isAssignedSeat = true
                    viewModel.assignedPassengerIndex = passengerViewModel.passengerIndex
                    viewModel.randomSelection = randomSelection

                    // This block is used to pass all relevant data from bootom to top while constructing the seat map.
                    // This is not being used to actually select a seat
                    val seatEvent = SeatSelectionEvent(i, viewModel)
                    // Looks for the cell of the passenger's extra seat under the same key. A
                    // position of -1 means it is not on this map, and the event then has no extra
                    // seat.
                    val shouldFindExtraSeats = !passengerViewModel.getExtraSeat(segmentListIndex)
                            .isNullOrEmpty()

                    if (shouldFindExtraSeats) {
                        // Get extra seat to set for seat Event
                        val extraSeatVmPosition =
                                SeatUtil.getSeatViewModelPositionBySeatNumber(
                                        seatViewModels,
                                        passengerViewModel.extraSeat[segmentListIndex])
                        if (extraSeatVmPosition != -1) {
                            // We have found an extra seat view model, get it
                            seatEvent.extraSeatViewModel = seatViewModels[extraSeatVmPosition]
                            seatEvent.extraSeatPosition = extraSeatVmPosition
                        }
                    }

                    // Assign seat to the viewModel
                    if (!isClickableNotPurchased) {
                        assignSeatToPassenger(passengerViewModel, seatEvent, segmentListIndex)
                    }
                    // Returns the positions of every cell marked as assigned, for callers that
                    // refresh those cells.
                    seatViewModelIndexes.add(i)
                }
            }
            return seatViewModelIndexes
        }

        /**
         * Sets the boarding pass button visibility and text of the passenger.
         * The button is hidden if the passenger has a prevention.
         *
         * @param viewModel
         */
        private fun setBoardingPassDetails(viewModel: CheckInPassengerViewModel,
                                           flights: ArrayList<THYPassengerFlight>,
                                           passengerCheckedIn: Boolean,
                                           prevention: PassengerFlightPrevention) {
            // A prevented passenger gets no boarding-pass button, and the function returns before
            // the boarding-pass text is set.
            if (prevention.hasPrevention()) {
                viewModel.isShowBoardingPassButton = false
                return
            }
            viewModel.isShowBoardingPassButton = passengerCheckedIn
            if (passengerCheckedIn) {
                // The printed state comes from the first flight's check-in reference; a missing
                // reference counts as not printed.
                val checkinReference = flights[0].checkinReference
                val isBoardingPassPrinted = if (checkinReference != null) {
                    BoardingPassUtil.isBoardingPassPrinted(checkinReference.boardingPassInfo)
                } else false
                setBoardingPassText(viewModel, isBoardingPassPrinted)
            }
        }

        /**
         * Set for a passenger boarding pass printed completed
         *
         * @param flightViewModel
         * @param passengerIndex
         * @return
         */
        fun setBoardingPassPrinted(flightViewModel: CheckInFlightViewModel,
                                   passengerIndex: Int?): Int {
            // Marks the first passenger with a matching index as printed and returns its list
            // position so the caller can update that row. It returns -1 when nobody matches,
            // including when passengerIndex is null.
            val passengerViewModels = flightViewModel.passengerViewModels
            for (i in passengerViewModels.indices) {
                val passengerViewModel = passengerViewModels[i]
                val index = passengerViewModel.passengerIndex
                if (index == passengerIndex) {
                    setBoardingPassText(passengerViewModel, true)
                    return i
                }
            }
            return -1
        }

        private fun setBoardingPassText(viewModel: CheckInPassengerViewModel,
                                        isBoardingPassPrinted: Boolean) {
            // Once the boarding pass is printed, the seat-cannot-change warning is shown as well,
            // and the button text changes from generate to show.
            viewModel.isBoardingPassPrinted = isBoardingPassPrinted
            viewModel.isShowSeatCannotChangeWarning = isBoardingPassPrinted
            if (isBoardingPassPrinted) {
                viewModel.boardingPassText =
                        Strings.getString(R.string.ShowBoardingPass)
            } else {
                viewModel.boardingPassText = Strings.getString(R.string.GenerateBoardingPass)
            }
        }

        /**
         * Update [CheckInPassengerViewModel] for Member Info completion
         * @param viewModel [CheckInPassengerViewModel]
         * @param memberFqtv: The Passenger's Frequently Flyer Information [THYFqtv]
         */
        private fun setMemberDetailsCompleted(viewModel: CheckInPassengerViewModel, memberFqtv: THYFqtv) {
            // Shows the green check, and the frequent-flyer number itself is used as the text.
            viewModel
                    .setMemberInfoDrawable(R.drawable.ic_check_green_vector)
                    .setMemberInfoBackgroundColor(R.color.green_extra_soft)
                    .setMemberInfoText(memberFqtv.msNumber)
                    .setMemberInfoCompleted(true)
        }

        /**
         * Set the memberInfo detail of [CheckInPassengerViewModel]
         *
         * @param viewModel view model of the CheckInPassenger
         * @param memberFqtv The THYFqtv of the CheckInPassenger, it can be null
         * @param prevention is the passenger have the prevention code
         *
         */
        private fun setMemberDetailsForViewModel(viewModel: CheckInPassengerViewModel,
                                                 memberFqtv: THYFqtv?,
                                                 prevention: PassengerFlightPrevention?) {
            // A prevented passenger gets no member section at all. Without prevention, the section
            // shows either the stored number or a prompt to add one.
            if (prevention != null && prevention.hasPrevention()) {
                viewModel.isMemberInfoVisible = false
                return
            }
            viewModel.isMemberInfoVisible = true
            if (memberFqtv != null) {
                setMemberDetailsCompleted(viewModel, memberFqtv)
            } else {
                viewModel
                        .setMemberInfoCompleted(false)
                        .setMemberInfoDrawable(R.drawable.ic_plane_red)
                        .setMemberInfoText(Strings.getString(R.string.AddYourFrequentlyFlyerNumber))
                        .setMemberInfoBackgroundColor(R.color.white)
            }
        }

        /**
         * True when at least one passenger's first flight has APIS that is explicitly not
         * complete. A missing flight, a missing apiInfo or a null flag reads as complete through
         * getOrTrue, and an empty list gives false.
         */
        fun shouldCallQuickApis(passengerList: List<THYPassenger>): Boolean {
            return !passengerList.isNullOrEmpty()
                    && passengerList.any {
                return@any !it.passengerFlightList
                        ?.firstOrNull()
                        ?.apiInfo?.isCompleted.getOrTrue()
            }
        }

        /**
         * Builds per-segment maps keyed by flightIndex. Flights without booking info add no
         * entries, so later lookups for those segments return null and read as false. The new maps
         * replace any the view model held before.
         */
        private fun setSeatBookingInfoForViewModel(viewModel: CheckInPassengerViewModel, flights: ArrayList<THYPassengerFlight>) {
            val chargeableSeatInfoForPassenger = HashMap<Int?, Boolean?>()
            val seatSelectionAllowanceInfoForPassenger = HashMap<Int?, Boolean?>()
            val seatPurchasingAllowanceInfoForPassenger = HashMap<Int?, Boolean?>()
            val chargeableSeatInfoForPassengerForExitSeat = HashMap<Int?, Boolean?>()
            val extraBaggageInfoForPassenger = HashMap<Int, THYExtraBaggage?>()

            flights.forEach {
                it.bookingInfo?.let { bookingInfo ->
                    chargeableSeatInfoForPassenger[it.flightIndex] = bookingInfo.isHasChargeableSeat
                    seatSelectionAllowanceInfoForPassenger[it.flightIndex] = bookingInfo.isSeatSelectionAllowed
                    seatPurchasingAllowanceInfoForPassenger[it.flightIndex] = bookingInfo.canPurchaseNewSeat()
                    chargeableSeatInfoForPassengerForExitSeat[it.flightIndex] = bookingInfo.hasChargeableExitSeat()
                    extraBaggageInfoForPassenger[it.flightIndex] = bookingInfo.baggage
                }
            }

            viewModel.chargeableSeatInfo = chargeableSeatInfoForPassenger
            viewModel.seatSelectionAllowance = seatSelectionAllowanceInfoForPassenger
            viewModel.seatPurchasingAllowance = seatPurchasingAllowanceInfoForPassenger
            viewModel.chargeableExitSeatInfo = chargeableSeatInfoForPassengerForExitSeat
            viewModel.baggageAllowanceInfo = extraBaggageInfoForPassenger
        }


        /**
         * Marks the first passenger with a matching index as member-info complete and returns its
         * list position, or -1 when no passenger matches.
         */
        fun setViewMemberInfoCompleted(flightViewModel: CheckInFlightViewModel,
                                       passengerIndex: Int?, fqtv: THYFqtv): Int {
            val passengerViewModels = flightViewModel.passengerViewModels
            for (i in passengerViewModels.indices) {
                val passengerViewModel = passengerViewModels[i]
                val index = passengerViewModel.passengerIndex
                if (index == passengerIndex) {
                    setMemberDetailsCompleted(passengerViewModel, fqtv)
                    return i
                }
            }
            return -1
        }

        /**
         * Set the apis details of the [CheckInPassengerViewModel]
         *
         * @param flightViewModel view model of the CheckInFlight
         * @param passengerIndex The index of the CheckInPassenger in the CheckInFlight
         *
         */
        fun setViewModelApisCompleted(flightViewModel: CheckInFlightViewModel,
                                      passengerIndex: Int?): Int {
            // Returns -1 for a null index or an empty list. Otherwise it marks the first matching
            // passenger's APIS as completed and returns its position.
            val passengerViewModels = flightViewModel.passengerViewModels
            if (!passengerViewModels.isNullOrEmpty() && passengerIndex != null) {
                for (i in passengerViewModels.indices) {
                    val passengerViewModel = passengerViewModels[i]
                    if (passengerViewModel.passengerIndex == passengerIndex) {
                        setApisCompletedForViewModel(passengerViewModel)
                        return i
                    }
                }
            }
            return -1
        }

        /**
         * Whether seat selection is not allowed on any flight of the passengers for the given [THYOriginDestinationFlight]
         */
        fun shouldAssignRandomSeat(
                indexes: ArrayList<Int>,
                allCheckInPassengers: List<THYPassenger>?,
                flight: THYOriginDestinationFlight?
        ): Boolean {
            // Looks at the given passengers' flights on this flight's segments, or at all of their
            // flights when flight is null.
            val passengerList = getPassengersByIndex(indexes, allCheckInPassengers)
            val passengerFlights = getAllPassengersFlights(passengerList, flight)

            // Find flights where seat selection is not allowed.
            val randomSeatFlights = passengerFlights.filter {
                // Only booking info that explicitly forbids selection counts; flights without
                // booking info are never random.
                if (passengerFlights.isNotEmpty()) {
                   it.bookingInfo?.isSeatSelectionAllowed == false
                } else {
                    false
                }
            }

            // One such flight is enough to return true. For example, two passengers where one
            // flight forbids selection give true.
            return randomSeatFlights.isEmpty().not()
        }

        /**
         * Whether any passenger has random seat selection for the given [CheckInFlightViewModel]
         *
         * @param flightViewModel
         * @param segmentListIndex
         * @return
         */
        fun shouldAssignRandomSeat(flightViewModel: CheckInFlightViewModel,
                                   segmentListIndex: Int): Boolean {

            // True when at least one passenger is random seating on the segment. An empty
            // passenger list gives false, since all{} is true for an empty list.
            return flightViewModel.passengerViewModels.all {
                isNotRandomSeating(flightViewModel, it, segmentListIndex)
            }.not()
        }

        /**
         * Returns true for a single passenger, or for two passengers where exactly one is an
         * infant, for example an adult with an infant. Null or empty input, two adults, two
         * infants or three or more passengers give false.
         */
        fun shouldSkipAgencyAddPassenger(flightDetailsList: List<PassengerDetail>?): Boolean {
            if (flightDetailsList.isNullOrEmpty()) {
                return false
            } else if (flightDetailsList.size == 1) {
                return true
            } else if (flightDetailsList.size == 2) {
                val firstPassengerTypeCode = flightDetailsList[0].passengerTypeCode
                val secondPassengerTypeCode = flightDetailsList[1].passengerTypeCode
                if (firstPassengerTypeCode == PassengerTypeCode.INF &&
                        secondPassengerTypeCode != PassengerTypeCode.INF
                        || firstPassengerTypeCode != PassengerTypeCode.INF &&
                        secondPassengerTypeCode == PassengerTypeCode.INF) {
                    return true
                }
            }
            return false
        }

        /**
         * Updates passenger/segment reservation indexes of the seat fare items
         *
         * @param emdFareItemInfoList
         * @param reservationIndexes
         * @param segmentReservationIndexes
         */
        fun updateEmdFareItems(emdFareItemInfoList: List<CheckInSeatEmdFareItemInfo>,
                               reservationIndexes: HashMap<Int, Int>,
                               segmentReservationIndexes: HashMap<Int, Int>) {
            // An empty list changes nothing.
            if (emdFareItemInfoList.isEmpty()) return

            emdFareItemInfoList.forEach { fare ->
                val segmentReservationIndexList = ArrayList<String>()
                // The passenger reservation index is looked up by the fare's passenger index and
                // stays null when it is missing.
                fare.setPassengerReservationIndex(reservationIndexes[fare.passengerIndex])
                // Each fare gets a one-item list holding its segment's reservation index as text.
                // A missing segment entry becomes the text null.
                val segmentReservationIndex = segmentReservationIndexes[fare.segmentIndex]
                segmentReservationIndexList.add(segmentReservationIndex.toString())
                fare.setSegmentReservationIndexList(segmentReservationIndexList)
            }
        }

        /**
         * Keeps only flights whose departure date is after the current time. A flight without a
         * departure date is dropped, and a null list gives a request with no flights.
         */
        fun getRefreshBoardingPassRequest(flights: ArrayList<THYBoardingFlight>?): GetRefreshBoardingPassRequest {
            val filtered = ArrayList<THYBoardingFlight>()
            flights?.forEach { flight ->
                val currentDate = Date()
                if (flight.departureInformation.departureDate?.after(currentDate) == true) {
                    filtered.add(flight)
                }
            }
            val request = GetRefreshBoardingPassRequest()
            request.flights = filtered
            // The request is sent asynchronously and without the loading indicator.
            request.setAsync(true)
            request.setHideLoading(true)
            return request
        }

        /**
         * Builds one traveler per passenger, carrying its name, type and index. The index is also
         * used as the RPH string, so passenger 3 gets RPH "3".
         */
        fun parsePassengers(passengers: List<THYPassenger>?): ArrayList<THYTravelerPassenger> {
            val travelerPassengers = ArrayList<THYTravelerPassenger>()
            if (passengers.isNullOrEmpty()) return travelerPassengers

            for (passenger in passengers) {
                val travelerPassenger = THYTravelerPassenger()
                travelerPassenger.setNameObject(passenger.nameModel)
                travelerPassenger.setPassengerTypeCode(passenger.passengerTypeCode)
                travelerPassenger.setPassengerIndex(passenger.index.toInt())
                travelerPassenger.setRph(passenger.index.toString())
                travelerPassengers.add(travelerPassenger)
            }
            return travelerPassengers
        }

        fun getSearchPassengerRequest(lastName: String?,
                                      pnr: String?,
                                      passengerModels: List<AirPassengerModel>?): GetSearchPassengerRequest {
            val request = GetSearchPassengerRequest()
            // The surname comes from lastName when it is non-empty, otherwise from the first
            // passenger model, otherwise "". It is normalized by replaceTurkishChars, so the
            // search surname has no spaces and is upper-case.
            request.setSurname(
                replaceTurkishChars(if (lastName.isNullOrEmpty()) {
                    if (passengerModels.isNullOrEmpty()) {
                        ""
                    } else {
                        passengerModels[0].surname
                    }
                } else {
                    lastName
                }?.replace(" ", ""))
            )
            // The PNR is normalized the same way, and a null PNR becomes "".
            request.setPnr(replaceTurkishChars(pnr))
            request.setPassengerETicketInfoList(passengerModels)
            return request
        }

        /**
         * Copies the purchased baggage quantities of the passenger baggage list
         * into the booking info of the passengers' flights
         *
         * @param checkInInfo
         */
        fun updateCheckInInfoForPurchasedBaggage(checkInInfo: THYCheckinInfo?) {
            // Returns when the check-in info or its passenger list is missing or empty.
            if (checkInInfo == null || checkInInfo.passengerList == null ||
                    checkInInfo.passengerList.size == 0) {
                return
            }
            for (passenger in checkInInfo.passengerList) {
                for (flight in passenger.passengerFlightList) {
                    if (checkInInfo.passengerBaggageList != null) {
                        for (passengerBaggage in checkInInfo.passengerBaggageList) {
                            // A baggage entry matches a flight when its segment RPH list contains
                            // the flight index as text and its passenger RPH equals the flight's
                            // passenger index as text. Only the purchased quantity is copied into
                            // the existing baggage object, and when several entries match, the
                            // last one wins.
                            if (passengerBaggage.segmentRphList.contains(flight.flightIndex.toString()) &&
                                passengerBaggage.passengerRph == flight.passengerIndex.toString() &&
                                flight.bookingInfo?.baggage != null) {
                                flight.bookingInfo.baggage
                                    .setPurchasedQuantity(
                                        passengerBaggage.baggage.purchasedQuantity)
                            }
                        }
                    }
                }
            }
        }

        fun getAlacartePassengerServiceListForSeat(
                checkInInfo: THYCheckinInfo?,
                selectedSeats: HashMap<Int, ArrayList<THYAssignSeatInfo>>?,
                seatMapStocks: THYSeatMapResponseInfo?,
                reservationIndexes: HashMap<Int, Int?>,
                segments: ArrayList<THYSegment>,
                shouldSendDefaultRef: Boolean,
                segmentPropertiesMap: HashMap<Int, Int?>?
        ): List<AlacartePassengerService> {
            // If the check-in info, the selections or the seat map is missing, an empty list is
            // returned.
            val servicesList = ArrayList<AlacartePassengerService>()
            if (checkInInfo == null || selectedSeats == null || seatMapStocks == null) {
                return servicesList
            }

            val passengerList = checkInInfo.passengerList

            // For each selected seat, the whole seat map is searched for the cell with the same
            // seat number to get its merch specifications. Then one service is added for each
            // passenger with the matching index, and only when the seat is chargeable.
            for (selectedSeatsInfoEntry: Map.Entry<Int, List<THYAssignSeatInfo>> in selectedSeats.entries) {
                val segmentIndex = selectedSeatsInfoEntry.key
                for (selectedSeatInfo: THYAssignSeatInfo in selectedSeatsInfoEntry.value) {
                    for (seatRow: THYSeatRow in seatMapStocks.seatMapInfo.seatRows) {
                        for (cabinElement: THYCabinElement in seatRow.cabinElement) {
                            if (cabinElement.seat != null
                                    && cabinElement.seat.seatNumber == selectedSeatInfo.newSeatNumber) {
                                val merchSpecificationList = cabinElement.seat.properties.merchSpecificationList

                                for (passenger: THYPassenger in passengerList) {
                                    if (passenger.index == selectedSeatInfo.passengerId &&
                                        selectedSeatInfo.isChargeable) {
                                        val segmentRphList = ArrayList<Int?>()
                                        val segmentReservationRphList = ArrayList<Int?>()
                                        val passengerServices = ArrayList<Service>()
                                        val passengerService = AlacartePassengerService()

                                        val serviceSeat = Service()
                                        serviceSeat.category = Categories.SEAT.toString()
                                        serviceSeat.specificationList = merchSpecificationList

                                        // Without the default reference, the segment RPH is the
                                        // segment index and the reservation RPH is that segment's
                                        // reservation index. If no segment has that index, the
                                        // segment index itself is used. For example, segments
                                        // [index 3, reservation 1] with segmentIndex 3 give [3]
                                        // and [1], while segmentIndex 5 gives [5] and [5].
                                        if (!shouldSendDefaultRef) {
                                            var reservationIndex = getReservationIndexByRph(segments, segmentIndex)
                                            segmentRphList.add(segmentIndex)
                                            if (reservationIndex == -1) {
                                                reservationIndex = segmentIndex
                                            }
                                            segmentReservationRphList.add(reservationIndex)
                                        } else {
                                            // With the default reference, the first segment's
                                            // reservation index is sent as the segment RPH and the
                                            // reservation RPH list stays empty.
                                            segmentRphList.add(segments[0].reservationIndex)
                                        }

                                        serviceSeat.segmentReservationRphList = segmentReservationRphList
                                        serviceSeat.segmentRphList = segmentRphList
                                        passengerServices.add(serviceSeat)

                                        passengerService.passengerRph = passenger.index!!.toInt()
                                        // The reservationIndexes map is read with the passenger's
                                        // own reservationIndex as the key.
                                        passengerService.passengerReservationRph = reservationIndexes[passenger.reservationIndex]
                                        passengerService.serviceList = passengerServices

                                        servicesList.add(passengerService)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return servicesList
        }

        /**
         * Returns the reservation index of the segment with [segmentIndex], -1 if there is none
         */
        private fun getReservationIndexByRph(segments: ArrayList<THYSegment>, segmentIndex: Int): Int {
            // Returns the reservation index of the first segment whose index equals segmentIndex.
            // Segments with a null index are skipped, and -1 is returned when none matches.
            for (segment in segments) {
                if (segment.index != null && segment.index.toInt() == segmentIndex) {
                    return segment.reservationIndex.toInt()
                }
            }
            return -1
        }

        fun getMerchSpecificationList(): List<Specification> {
            // Returns a new empty specification list on every call.
            return ArrayList<Specification>()
        }

        fun getCheckAirTravelerForCheckinRequest(passengerSurname: String?,
                                                 passengerETicketNumber: String?,
                                                 flightPnr: String?,
                                                 sourceType: SourceType,
                                                 moduleType: ModuleType
        ): CheckAirTravelerForCheckinRequest {
            // Surname, e-ticket number and PNR must all be non-null, because each is dereferenced
            // with !!. The source and module types are sent by enum name.
            val request = CheckAirTravelerForCheckinRequest()
            request.lastName = passengerSurname!!
            request.eTicketNumber = passengerETicketNumber!!
            request.pnr = flightPnr!!
            request.sourceType = sourceType.name
            request.moduleType = moduleType.name
            return request
        }

        fun createSendBoardingPassRequest(communicationTypeEvent: CommunicationTypeEvent,
                                          pnrCode: String?,
                                          passengerId: Int,
                                          surname: String?,
                                          departureInfo: THYDepartureInformation?,
                                          arrivalInformation: THYArrivalInformation,
                                          flightCode: THYFlightCode?): BaseSendBoardingPassRequest {
            // SMS and email each produce their own request subtype with the contact value. Any
            // other communication type keeps the plain base request, and communicationType must be
            // non-null.
            var request: BaseSendBoardingPassRequest = BaseSendBoardingPassRequest()
            if (communicationTypeEvent.communicationType!!.type == CommunicationType.SMS.type) {
                val smsRequest = SendBoardingPassSMSRequest()
                smsRequest.setMsisdn(communicationTypeEvent.communicationInfo)
                request = smsRequest
            } else if (communicationTypeEvent.communicationType!!.type == CommunicationType.EMAIL.type) {
                val emailRequest = SendBoardingPassEmailRequest()
                emailRequest.setEmail(communicationTypeEvent.communicationInfo)
                request = emailRequest
            }
            // The port codes are set only when the airport object is present, and the departure
            // date only when departure info is given. The remaining fields are always set.
            arrivalInformation.airport?.let {
                request.setArrivalPort(it.code)
            }
            departureInfo?.let { departure ->
                departure.airport?.let {
                    request.setDeparturePort(it.code)
                }
                request.setDepartureDate(departure.departureDate)
            }
            request.setPnr(pnrCode)
            request.setPassengerId(passengerId)
            request.setFlightCode(flightCode)
            request.setSurname(surname)
            return request
        }

        fun getFlightDetailRequest(flightSegmentList: ArrayList<THYBookingFlightSegment>?): GetFlightDetailRequest {
            // Wraps the booking segments as given, including a null list.
            val request = GetFlightDetailRequest()
            request.setFlightSegmentList(flightSegmentList)
            return request
        }

        fun getFinalizeCheckIn(pnrCode: String?, surname: String?,
                               passengerIndexes: ArrayList<Int>,
                               segmentIndexSet: HashSet<Int>,
                               flight: THYOriginDestinationFlight?
        ): FinalizeCheckinRequest {
            // The next flight id is the first segment index of the next flight, as text. It is set
            // only when a next flight is given, and that flight must then have at least one
            // segment.
            val request = FinalizeCheckinRequest()
            request.setPnr(pnrCode)
            request.setLastname(surname)
            request.setPassengerList(passengerIndexes)
            request.setFlightList(segmentIndexSet)
            if (flight != null) {
                request.setNextFlightId("${flight.segmentList[0].index}")
            }
            return request
        }

        /**
         * Sets the fields shared by seat-assignment requests and returns the same typed instance,
         * so subclasses can be configured further.
         */
        private fun <T : AssignSeatRequest> prepareAssignSeatRequest(request: T,
                                                                     pnrCode: String?,
                                                                     surname: String?): T {
            request.setPnr(pnrCode)
            request.setSurname(surname)
            return request
        }

        fun getSendRandomSeatRequest(getPNRCode: String,
                                     lastName: String,
                                     randomSeatInfo: HashMap<Int, ArrayList<THYAssignSeatInfo>>
        ): AssignSeatRequest {
            // The random-seat info map, keyed by segment index, is attached to a plain assignment
            // request.
            return prepareAssignSeatRequest(AssignSeatRequest(), getPNRCode, lastName).apply {
                setSeatInfo(randomSeatInfo)
            }
        }

        fun getLookupRequest(): GetLookupRequest {
            return GetLookupRequest()
        }

        fun getCountryListRequest(): GetCountryListRequest {
            return GetCountryListRequest()
        }

        fun getStateListRequest(): GetStateListRequest {
            val request = GetStateListRequest()
            // The state list is requested for a fixed country code.
            request.setCountryCode("us".uppercase(Locale.getDefault()))
            return request
        }

        fun getApisDocumentTypesRequest(segments: ArrayList<THYSegment>?,
                                        documentType: DocumentType): GetApisDocumentTypesRequest {
            // The document type is sent by enum name, together with the segments it applies to.
            val request = GetApisDocumentTypesRequest()
            request.setType(documentType.name)
            request.setSegmentList(segments)
            return request
        }

        /**
         * Returns an empty list for null or empty input. Otherwise each flight becomes one option
         * with one booking segment per segment, and the RPH is the segment index as text.
         */
        fun getOriginDestinationOptions(originDestinationFlightList: ArrayList<THYOriginDestinationFlight>?): ArrayList<THYOriginDestinationOption> {
            if (originDestinationFlightList == null || originDestinationFlightList.isEmpty()) {
                return ArrayList()
            }
            val originDestinationOptions: ArrayList<THYOriginDestinationOption> = ArrayList<THYOriginDestinationOption>()
            for (flight in originDestinationFlightList) {
                val thyOriginDestinationOption = THYOriginDestinationOption()
                val flightSegments: ArrayList<THYBookingFlightSegment> = ArrayList<THYBookingFlightSegment>()
                for (segment in flight.segments) {
                    val thyBookingFlightSegment = THYBookingFlightSegment()
                    thyBookingFlightSegment.setRph(segment.index.toString())
                    thyBookingFlightSegment.setArrivalAirportCode(segment.arrivalAirportCode)
                    thyBookingFlightSegment.setArrivalDateTime(segment.arrivalDate)
                    thyBookingFlightSegment.setDepartureAirportCode(segment.departureAirportCode)
                    thyBookingFlightSegment.setDepartureDateTime(segment.departureDate)
                    flightSegments.add(thyBookingFlightSegment)
                }
                thyOriginDestinationOption.setFlightSegments(flightSegments)
                originDestinationOptions.add(thyOriginDestinationOption)
            }
            return originDestinationOptions
        }

        /**
         * Copies every flight into a reservation detail with airports, dates and flight code per
         * segment. No RPH is set here, unlike getOriginDestinationOptions, and the surname comes
         * from the argument.
         */
        fun getReservationInfoFromCheckinInfo(info: THYCheckinInfo, lastName: String?): THYReservationDetailInfo {
            val thyReservationDetailInfo = THYReservationDetailInfo()
            thyReservationDetailInfo.setOriginDestinationOptionList(ArrayList<THYOriginDestinationOption>())
            thyReservationDetailInfo.setSurname(lastName)
            thyReservationDetailInfo.setPnr(info.pnrCode)
            for (flightInfo in info.originDestinationFlightList) {
                val originDestinationOption = THYOriginDestinationOption()
                originDestinationOption.setFlightSegments(ArrayList<THYBookingFlightSegment>())
                for (segment in flightInfo.segments) {
                    val segmentInfo = THYBookingFlightSegment()
                    segmentInfo.setArrivalAirportCode(segment.arrivalAirportCode)
                    segmentInfo.setArrivalDateTime(segment.arrivalDate)
                    segmentInfo.setDepartureAirportCode(segment.departureAirportCode)
                    segmentInfo.setDepartureDateTime(segment.departureDate)
                    segmentInfo.setFlightCode(segment.flightCode)
                    originDestinationOption.flightSegments.add(segmentInfo)
                }
                thyReservationDetailInfo.originDestinationOptionList.add(originDestinationOption)
            }
            return thyReservationDetailInfo
        }

        fun hasAnyCodeShare(segments: ArrayList<THYSegment>): Boolean {
            // True when at least one segment is a code share.
            return segments.any { it.isCodeShare }
        }

        /**
         * Returns the first country whose code equals "tr" ignoring case, or null for an empty
         * list or no match.
         */
        fun getTurkeyAsKeyValue(countryList: ArrayList<THYKeyValueCountry>?): THYKeyValue? {
            if (countryList.isNullOrEmpty()) return null

            for (country in countryList) {
                if (country.code.equals("tr", true)) {
                    return country;
                }
            }
            return null;
        }

        fun isAmericaDepartureFlight(flightList: List<THYOriginDestinationFlight>?):
                Boolean {
            if (flightList.isNullOrEmpty()) return false
            // True when some flight with segments departs, on its first segment, from an airport
            // whose country code is "us", ignoring case.
            return flightList.any {
                !it.segments.isNullOrEmpty() &&
                    "us".equals(it.segmentList[0].departureInformation.airport.countryCode, true)
            }
        }

        fun isAmericaArrivalFlight(flightList: List<THYOriginDestinationFlight>?):
                Boolean {
            if (flightList.isNullOrEmpty()) return false
            // The check uses the arrival airport of the last segment. A flight without segments or
            // without an arrival airport does not count.
            return flightList.any { flight ->
                if (flight.segments.isNullOrEmpty()) return@any false
                val lastSegmentArrivalInfo = flight.segmentList[flight.segmentList.size - 1].arrivalInformation
                return@any lastSegmentArrivalInfo.airport != null &&
                    "us".equals(lastSegmentArrivalInfo.airport.countryCode, true)
            }
        }

        fun getUpdateAgencyContactInfoRequest(pnr: String?,
                                              surname: String?,
                                              agencyContactInfo: ArrayList<AgencyContactInfo>?)
                = UpdateAgencyContactInfoRequest(pnr!!, surname!!, agencyContactInfo)

        /**
         * Converts each index to its decimal text, for example [1, 12] to ["1", "12"]. A null or
         * empty input gives an empty list.
         */
        fun getPassengerIndexesAsString(sourcePassengerIdArray: ArrayList<Int>?): ArrayList<String> {
            val list = ArrayList<String>()
            if (sourcePassengerIdArray.isNullOrEmpty()) return list
            sourcePassengerIdArray.forEach {
                list.add(it.toString())
            }
            return list
        }

        fun getNextShowSeatMapIndex(segments: ArrayList<THYSegment>,
                                    startSegmentIndex: Int
        ): Int {
            // Returns the first position from startSegmentIndex on whose segment shows a seat map
            // and is not a code share. For example, with showSeatMap [true, false, true] and start
            // 1, the result is 2. A start at or past the end returns -1.
            for (i in startSegmentIndex until segments.size) {
                if (segments[i]?.showSeatMap == true && segments[i].isCodeShare.not()) {
                    return i
                }
            }
            return -1
        }

        /**
         * America Random Seat rule validation.
         * It can't be make randomSelection.
         * @param viewModel, view model of the CheckInFlight
         * @param segmentListIndex The segment index
         * @param isAgency agency flow
         *
         * @return Boolean value. It can seat selected or not
         *
         */

        fun isAmericaRandomSeatFlight(viewModel: CheckInFlightViewModel?,
                                      segmentListIndex: Int, isAgency: Boolean):
                Boolean {
            // Returns false when the flight or its segments are missing. segmentListIndex must be
            // a valid position, because get on the segment list is not range-checked.
            if (viewModel?.flight?.segments == null) {
                return false
            }
            val isBusinessSeatGuaranteed = FareFamilyType.BUSINESS_SEAT_GUARANTEED.type.equalsIgnoreCase(
                    viewModel.flight?.segments?.get(segmentListIndex)?.cabinClassCode.orEmpty())
            // True only when the segment is flagged as an America-continent flight, its cabin
            // class code is not the business-seat-guaranteed fare type (compared ignoring case),
            // and the flow is not agency.
            return (viewModel.flight?.segments?.get(segmentListIndex)?.isAmericaContinentFlight).getOrFalse()
                    && isBusinessSeatGuaranteed.not() && isAgency.not()
        }

        /**
         * The Wallet button drawable is selected according to
         * the app language.
         *
         * @return int value. It drawable of the button.
         */

        fun getWalletButtonForLanguage(): Int {
            // The English drawable is the default. It is kept when there is no language item or
            // code, or when the language is none of those listed.
            val item = THYApp.getInstance().languageItem
            var drawable = R.drawable.google_wallet_button_en
            if (item != null && item.languageCode != null) {
                val languageCode = THYApp.getInstance().languageItem.languageCode
                drawable = if (languageCode == SupportedLanguages.TURKISH.supportedLanguageCode) {
                    R.drawable.google_wallet_button_tr
                } else if (languageCode == SupportedLanguages.DEUTSCH.supportedLanguageCode) {
                    R.drawable.google_wallet_button_de
                } else if (languageCode == SupportedLanguages.ITALIAN.supportedLanguageCode) {
                    R.drawable.google_wallet_button_it
                } else if (languageCode == SupportedLanguages.FRENCH.supportedLanguageCode) {
                    R.drawable.google_wallet_button_fr
                } else if (languageCode == SupportedLanguages.ARABIC.supportedLanguageCode) {
                    R.drawable.google_wallet_button_ar
                } else if (languageCode == SupportedLanguages.SPANISH.supportedLanguageCode) {
                    R.drawable.google_wallet_button_es
                } else if (languageCode == SupportedLanguages.RUSSIAN.supportedLanguageCode) {
                    R.drawable.google_wallet_button_ru
                } else {
                    R.drawable.google_wallet_button_en
                }
            }
            return drawable
        }

        fun getTicketNumbers(checkInInfo: THYCheckinInfo): List<AirPassengerModel> {
            val ticketIds = ArrayList<AirPassengerModel>()
            checkInInfo.passengerList?.forEach {
                // For infants the surname is left out and the first name is used in its place, and
                // a passenger with a null surname falls back to its name too.
                val passengerSurname = if (it.passengerTypeCode == PassengerTypeCode.INF) { null } else it.surname
                // The ticket number comes from the first passenger flight, or "" when the booking
                // or ticketing info is missing. A non-null but empty flight list would make get(0)
                // throw.
                ticketIds.add(AirPassengerModel(
                    passengerSurname ?: it.name,
                    it.passengerFlightList?.get(0)?.bookingInfo?.ticketingInfo?.ticketNumber ?: ""))
            }
            return ticketIds
        }

        /**
         * Returns THY DrawableInt according to brand info
         *
         * @return DrawableInt
         */
        private fun getDrawableForPassengerByBrand(): Int {
            // Returns the same drawable for every passenger.
            return R.drawable.circle_gray_dark
        }

        fun isETicket(pnr: String?): Boolean {
            return false
        }
    }
}
