package com.weltatix.mobile.application.page;

import android.text.TextUtils;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.CipLoungeCatalogFare;
import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo;
import com.weltatix.mobile.network.responses.model.THYCityPromosyonInfo;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOffer;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPackageOffer;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;
import com.weltatix.mobile.network.responses.model.THYPromotionInfo;
import com.weltatix.mobile.network.responses.model.THYReservationOptionOfferItem;
import com.weltatix.mobile.network.responses.model.THYReservationOptionsInfo;
import com.weltatix.mobile.network.responses.model.THYTax;
import com.weltatix.mobile.network.responses.model.THYTokenizationInfo;
import com.weltatix.mobile.ui.booking.util.model.FlightItem;
import com.weltatix.mobile.ui.booking.util.model.SummaryInformationModel;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.ui.miles.model.enums.TransactionDirectionType;
import com.weltatix.mobile.ui.reissue.util.enums.ReissueActionType;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.enums.SourceType;
import com.weltatix.mobile.util.flight.FlightUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * Holds the booking, seat, ancillary and payment state carried between pages. Because it is
 * Serializable, every non-transient field type must be serializable too, or writing the page
 * fails.
 */
public class BasePage implements Serializable {
	// region global vars
	private boolean agency;
	private THYFare baggageFare;
	private THYFare baggageFareMile;
	private boolean binPromotion;
	private THYFare cipFare;
	private THYFare cipFareMile;
	private String defaultCurrencyCode;
	private ArrayList<FlightItem> flightItems;
	private boolean insuranceXCoverAccepted;
	private boolean isAdditionalServicesCompleted;
	private boolean isAssingSeatCompleted;
	private boolean isCallCenterPnr;
	private boolean isCardListFull;
	private boolean isCardSubmissionNeeded;
	private boolean isDiscountedPassengerType;
	private boolean isDomesticFlight;
	private boolean isHolidayPnr;
	private boolean isSalesOfficePnr;
	private THYFare paidMealFare;
	private ArrayList<THYPassengerTypeReq> passengerTypes;
	private THYFare petcAvihFare;
	private THYBookingPriceInfo priceInfo;
	private THYReservationOptionsInfo reservationOptionInfo;
	private THYOriginDestinationInformation returnInformation;
	private THYPreferencesPaymentInfoItem savedCreditCard;
	private THYFare seatFare;
	private THYFare seatFareMile;
	private ArrayList<THYOriginDestinationOption> seatSellInfoOptions;
	private ArrayList<CipLoungeCatalogFare> selectedCipList;
	private ArrayList<THYOriginDestinationOption> selectedFlightSeats;
	private ArrayList<String> selectedFlightSeatsBefore;
	private ArrayList<THYOffer> selectedOffers;
	private THYPackageOffer selectedPackageOffer;
	private THYReservationOptionOfferItem selectedReservationOption;
	private THYFare selectedSeatPackageOfferFare;
	private SourceType sourceType;
	private THYFare speqFare;
	private THYFare speqFareMile;
	private String stopOverNumberOfDays;
	private SummaryInformationModel summaryInformationModel;
	private THYTax tax;
	private boolean tcc;
	private THYCityPromosyonInfo thyCityPromosyonInfo;
	private THYPromotionInfo thyPromotionInfo;
	private int timeOutCount;
	private String token;
	private THYTokenizationInfo tokenizationInfo;
	private TransactionDirectionType transactionDirectionType;
	private String transactionTime;
	private ArrayList<THYTravelerPassenger> travelerPassengers;
	private ArrayList<THYOriginDestinationOption> updatedFlights;
	private String userPromoCode;
	private boolean isInsuranceSelected = false;
	/**
	 * New pages start as one-way trips until setTripType is called.
	 */
	private TripType tripType = TripType.ONEWAY;
	private boolean isManageBookingOpened = false;
	/**
	 * Starts open, unlike the other flags, which default to false.
	 */
	private boolean isLeftMenuSeatSellOpened = true;
	private boolean isBusinessSelected = false;
	private int selectedMultictyIndex = 0;
	/**
	 * Starts at -1, which lies outside any list index, until a position is set.
	 */
	private int selectedFlightPos = -1;
	private boolean isGoToPayment = false;
	private boolean award = false;
	// endregion

	// region getters setters
	public THYReservationOptionsInfo getReservationOptionInfo() {
		return reservationOptionInfo;
	}

	public void setReservationOptionInfo(THYReservationOptionsInfo reservationOptionInfo) {
		this.reservationOptionInfo = reservationOptionInfo;
	}

	/**
	 * The return date is read from the first flight item only. With no items it is null.
	 */
	public Date getReturnDate() {
		if (flightItems != null && !flightItems.isEmpty()) {
			return flightItems.get(0).getReturnDate();
		}
		return null;
	}


	public THYOriginDestinationInformation getReturnInformation() {
		return returnInformation;
	}

	public void setReturnInformation(THYOriginDestinationInformation returnInformation) {
		this.returnInformation = returnInformation;
	}

	public THYPreferencesPaymentInfoItem getSavedCreditCard() {
		return savedCreditCard;
	}

	public void setSavedCreditCard(THYPreferencesPaymentInfoItem savedCreditCard) {
		this.savedCreditCard = savedCreditCard;
	}

	// region seat

	public THYFare getSeatFare() {
		return seatFare;
	}

	public void setSeatFare(THYFare seatFare) {
		this.seatFare = seatFare;
	}

	public THYFare getSeatFareMile() {
		return seatFareMile;
	}

	public void setSeatFareMile(THYFare seatFareMile) {
		this.seatFareMile = seatFareMile;
	}

	// endregion

	public ArrayList<THYOriginDestinationOption> getSeatSellInfoOptions() {
		return seatSellInfoOptions;
	}

	public void setSeatSellInfoOptions(ArrayList<THYOriginDestinationOption> seatSellInfoOptions) {
		this.seatSellInfoOptions = seatSellInfoOptions;
	}

	/**
	 * Falls back to the first option's arrival port when no single arrival port is set. For a
	 * round trip it is used only if it matches the second option's departure; otherwise the
	 * possibly null or multiple getArrivalPort() is returned. The option list needs one entry, and
	 * two for ROUNDTRIP, or get() throws IndexOutOfBoundsException.
	 */
	public THYPort getSelectedArrivalPort() {
		if (getArrivalPort() == null || getArrivalPort().isMultiple()) {
			if (getTripType() == TripType.ROUNDTRIP) {
				if (FlightUtil.getArrivalPort(getOptionList().get(0)) == FlightUtil.getDeparturePort(getOptionList().get(1))) {
					return FlightUtil.getArrivalPort(getOptionList().get(0));
				}
			} else {
				return FlightUtil.getArrivalPort(getOptionList().get(0));
			}
		} else {
			return getArrivalPort();
		}

		return getArrivalPort();
	}

	/**
	 * Mirror of getSelectedArrivalPort: for a round trip the first option's departure must match
	 * the second option's arrival before it is used.
	 */
	public THYPort getSelectedDeparturePort() {
		if (getDeparturePort() == null || getDeparturePort().isMultiple()) {

			if (getTripType() == TripType.ROUNDTRIP) {
				if (FlightUtil.getDeparturePort(getOptionList().get(0)) == FlightUtil.getArrivalPort(getOptionList().get(1))) {
					return FlightUtil.getDeparturePort(getOptionList().get(0));
				}
			} else {
				return FlightUtil.getDeparturePort(getOptionList().get(0));
			}

		} else {
			return getDeparturePort();
		}
		return getDeparturePort();
	}

	public int getSelectedFlightPos() {
		return selectedFlightPos;
	}

	public void setSelectedFlightPos(int selectedFlightPos) {
		this.selectedFlightPos = selectedFlightPos;
	}

	public ArrayList<THYOriginDestinationOption> getSelectedFlightSeats() {
		return selectedFlightSeats;
	}

	public void setSelectedFlightSeats(ArrayList<THYOriginDestinationOption> selectedFlightSeats) {
		this.selectedFlightSeats = selectedFlightSeats;
	}

	public ArrayList<String> getSelectedFlightSeatsBefore() {
		return selectedFlightSeatsBefore;
	}

	public void setSelectedFlightSeatsBefore(ArrayList<String> selectedFlightSeatsBefore) {
		this.selectedFlightSeatsBefore = selectedFlightSeatsBefore;
	}

	public void setSelectedCipList(ArrayList<CipLoungeCatalogFare> selectedCipList) {
		this.selectedCipList = selectedCipList;
	}

	public ArrayList<CipLoungeCatalogFare> getSelectedCipList() {
		return this.selectedCipList;
	}

	/**
	 * Returns a new list on every call, never null, so adding to it does not change page state.
	 * Multicity without stop-over days takes the first option of each flight item's selection, in
	 * item order. Every other case lists departure options before return options.
	 */
	public ArrayList<THYOriginDestinationOption> getSelectedFlights() {
		ArrayList<THYOriginDestinationOption> list = new ArrayList<>();

		// A multicity search with stop-over days is read through departure and return information
		// instead of flight items.
		if (getTripType() == TripType.MULTICITY && stopOverNumberOfDays == null) {
			if (flightItems != null) {
				for (FlightItem item : flightItems) {
					list.add(item.getSelectedInformation().getOriginDestinationOptions().get(0));
				}
			}
		} else {
			if (getDepartureInformation() != null) {
				list.addAll(getDepartureInformation().getOriginDestinationOptions());
			}

			if (getReturnInformation() != null) {
				list.addAll(getReturnInformation().getOriginDestinationOptions());
			}
		}

		return list;
	}

	public int getSelectedMultictyIndex() {
		return selectedMultictyIndex;
	}

	public void setSelectedMultictyIndex(int selectedMultictyIndex) {
		this.selectedMultictyIndex = selectedMultictyIndex;
	}

	public ArrayList<THYOffer> getSelectedOffers() {
		return selectedOffers;
	}

	public void setSelectedOffers(ArrayList<THYOffer> selectedOffers) {
		this.selectedOffers = selectedOffers;
	}

	public THYReservationOptionOfferItem getSelectedReservationOption() {
		return selectedReservationOption;
	}

	public void setSelectedReservationOption(THYReservationOptionOfferItem selectedReservationOption) {
		this.selectedReservationOption = selectedReservationOption;
	}

	public SourceType getSourceType() {
		return sourceType;
	}

	public void setSourceType(SourceType sourceType) {
		this.sourceType = sourceType;
	}

	/**
	 * Gives the enum constant name, or null while no source type is set.
	 */
	public String getSourceTypeAsString() {
		if (sourceType == null) {
			return null;
		}

		return sourceType.name();
	}

	public SummaryInformationModel getSummaryInformationModel() {
		return summaryInformationModel;
	}

	public void setSummaryInformationModel(SummaryInformationModel summaryInformationModel) {
		this.summaryInformationModel = summaryInformationModel;
	}

	/**
	 * An explicitly set tax overrides the one inside priceInfo. Returns null when neither exists.
	 */
	public THYTax getTax() {
		if (tax != null) {
			return tax;
		}

		if (priceInfo == null) {
			return null;
		}

		return priceInfo.getTax();
	}

	public void setTax(THYTax tax) {
		this.tax = tax;
	}

	public THYCityPromosyonInfo getThyCityPromosyonInfo() {
		return thyCityPromosyonInfo;
	}

	public void setThyCityPromosyonInfo(THYCityPromosyonInfo thyCityPromosyonInfo) {
		this.thyCityPromosyonInfo = thyCityPromosyonInfo;
	}

	public THYPromotionInfo getThyPromotionInfo() {
		return thyPromotionInfo;
	}

	public void setThyPromotionInfo(THYPromotionInfo thyPromotionInfo) {
		this.thyPromotionInfo = thyPromotionInfo;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public int getTimeOutCount() {
		return timeOutCount;
	}

	public void setTimeOutCount(int timeOutCount) {
		this.timeOutCount = timeOutCount;
	}

	public THYTokenizationInfo getTokenizationInfo() {
		return tokenizationInfo;
	}

	public void setTokenizationInfo(THYTokenizationInfo tokenizationInfo) {
		this.tokenizationInfo = tokenizationInfo;
	}

	/**
	 * @return total payment amount for special flows.
	 * <br/>For business upgrade returns offerPrice amount.
	 * <br/>For others returns grand total with seat amount.
	 */
	public Double getTotalAmountByFlow() {
		// A business upgrade never falls back to the grand total. It returns null when there is no
		// offer price fare.
		if (isBusinessUpgradePayment()) {
			if (getOfferPriceFare() != null) {
				return getOfferPriceFare().getAmount();
			}
			return null;
		} else {
			return getGrandTotalAmountWithSeatTotal();
		}

	}

	/**
	 * Order matters here. In the only-seat flow the seat fare wins over the seat package offer
	 * fare. If both are null, control falls through to the reissue and summing paths below. These
	 * first two paths return the stored fare object itself, so changing the result changes page
	 * state.
	 */
	public THYFare getTotalFare() {
		if (isOnlySeatFlow()) {
			if (getSeatFare() != null) {
				return getSeatFare();
			} else if (getSeatPackageOfferFare() != null) {
				return getSeatPackageOfferFare();
			}
		}

		// With any reissue type, the grand total alone is returned and ancillaries are not added.
		if (getReissueType() != null) {
			return getGrandTotal();
		}

		// The amounts are summed, but the currency comes from the last non-null fare: the grand
		// total when present, otherwise the ancillary fare. For example, ancillary 40 plus grand
		// total 260 gives a new THYFare of 300 in the grand total's currency. The two are assumed
		// to share a currency.
		THYFare totalFare = null;
		double totalPrice = 0;

		THYFare anAncillaryTotalFare = getAncillaryTotalFareWithoutMile();
		if (PriceUtil.hasAmount(anAncillaryTotalFare)) {
			totalPrice = PriceUtil.sumDoublePrices(anAncillaryTotalFare.getAmount(), totalPrice);
			totalFare = anAncillaryTotalFare;
		}

		// The grand total only needs to be non-null, so a zero grand total still sets the
		// currency. The ancillary fare must have an amount to count.
		THYFare aGrandTotal = getGrandTotal();
		if (aGrandTotal != null) {
			totalPrice = PriceUtil.sumDoublePrices(aGrandTotal.getAmount(), totalPrice);
			totalFare = aGrandTotal;
		}

		// Null only when the grand total is null and the ancillary fare has no amount.
		return totalFare == null ? null : new THYFare(totalFare.getCurrencyCode(), totalFare.getCurrencySign(), totalPrice);
	}

	// region total field module

	/**
	 * @return total passenger count
	 */
	public int getTotalPassengerCount() {
		// Sums the quantities of all passenger type entries, so 2 adults plus 1 child gives 3. A
		// null or empty list gives 0.
		int totalPassengerCount = 0;

		if (!CollectionUtil.isNullOrEmpty(passengerTypes)) {
			for (THYPassengerTypeReq passengerTypeReq : passengerTypes) {
				totalPassengerCount += passengerTypeReq.getQuantity();
			}
		}

		return totalPassengerCount;
	}

	public TransactionDirectionType getTransactionDirectionType() {
		return transactionDirectionType;
	}

	public void setTransactionDirectionType(TransactionDirectionType transactionDirectionType) {
		this.transactionDirectionType = transactionDirectionType;
	}

	public String getTransactionTime() {
		return transactionTime;
	}

	public void setTransactionTime(String transactionTime) {
		this.transactionTime = transactionTime;
	}

	public ArrayList<THYTravelerPassenger> getTravelerPassengers() {
		return travelerPassengers;
	}

	public void setTravelerPassengers(ArrayList<THYTravelerPassenger> travelerPassengers) {
		this.travelerPassengers = travelerPassengers;
	}

	public boolean isDiscountedPassengerType() {
		return isDiscountedPassengerType;
	}

	public void setDiscountedPassengerType(boolean discountedPassengerType) {
		isDiscountedPassengerType = discountedPassengerType;
	}

	public TripType getTripType() {
		return tripType;
	}

	public void setTripType(TripType tripType) {
		this.tripType = tripType;
	}

	public ArrayList<THYOriginDestinationOption> getUpdatedFlights() {
		return updatedFlights;
	}

	public void setUpdatedFlights(ArrayList<THYOriginDestinationOption> updatedFlights) {
		this.updatedFlights = updatedFlights;
	}

	/**
	 * An empty string is turned into null, so callers only need a null check.
	 */
	public String getUserPromoCode() {
		return TextUtils.isEmpty(userPromoCode) ? null : userPromoCode;
	}

	public void setUserPromoCode(String userPromoCode) {
		this.userPromoCode = userPromoCode;
	}

	/**
	 * Strictly positive: a null total or a zero amount means there is nothing to pay.
	 */
	public boolean hasAnyPaymentToFlightAndExit() {
		THYFare totalFare = getTotalFare();

		return totalFare != null && totalFare.getAmount() > 0;
	}

	/**
	 * Checks if at least one passenger has discounted passenger type
	 *
	 * @return true even if only one passenger has discounted type
	 */
	public boolean hasDiscountedPassengerType() {
		// Computed from passengerTypes on every call, and independent of the stored
		// isDiscountedPassengerType flag.
		if (passengerTypes != null && passengerTypes.size() > 0) {
			for (THYPassengerTypeReq passengerTypeReq : passengerTypes) {
				if (passengerTypeReq.isDiscount()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Detects if there is any other payment registered for current flow
	 *
	 * @return true if other payment is made and flow has additional payments.
	 * @see #hasPaymentAncillaryForRemovePopup()
	 */
	public boolean hasPaymentAncillary() {
		// Only cash fares count here. The *Mile fares are not consulted, so a mile-only ancillary
		// gives false.
		return hasPaymentForSeat() || hasPaymentForSeatPackageOffer() || hasPaymentForBaggage() || hasPaymentForPaidMeal() || hasPaymentForCip() || hasPaymentForPackageOffer() || hasPaymentForSpeq() ||
				insuranceXCoverAccepted || hasPaymentForPetcAvih();
	}

	/**
	 * Detects if there is any other payment registered for current flow to display delete action popup msg
	 *
	 * @return true if other payment is made and flow has additional payments.
	 * @see #hasPaymentAncillary()
	 */
	public boolean hasPaymentAncillaryForRemovePopup() {
		// Unlike hasPaymentAncillary, this counts a selected reservation option. It ignores paid
		// meals and insurance acceptance.
		return hasPaymentForSeat()
				|| hasPaymentForSeatPackageOffer()
				|| hasPaymentForBaggage()
				|| isReservationSelected()
				|| hasPaymentForPackageOffer()
				|| hasPaymentForCip()
				|| hasPaymentForSpeq()
				|| hasPaymentForPetcAvih();
	}

	/**
	 * @return true if there is at least 2 different additional payments.
	 */
	public boolean hasPaymentAtLeastTwoAncillary() {
		// Only seat, baggage and paid meal are considered. Two other ancillaries, such as CIP and
		// speq, still give false.
		return (hasPaymentForSeat() && hasPaymentForBaggage()) || (hasPaymentForSeat() && hasPaymentForPaidMeal()) || (hasPaymentForBaggage() && hasPaymentForPaidMeal());
	}

	public boolean hasPaymentForBaggage() {
		return PriceUtil.hasAmount(baggageFare);
	}

	public boolean hasPaymentForSpeq() {
		return PriceUtil.hasAmount(speqFare);
	}

	public boolean hasPaymentForBaggageWithMile() {
		return PriceUtil.hasAmount(baggageFareMile);
	}

	public boolean hasPaymentForPackageOffer() {
		// A missing package offer means no payment, so no null check is needed by callers.
		return selectedPackageOffer != null && PriceUtil.hasAmount(selectedPackageOffer.getPackageOfferFare());
	}

	public boolean hasPaymentForSeatPackageOffer() {
		return PriceUtil.hasAmount(selectedSeatPackageOfferFare);
	}

	public boolean hasPaymentForSpeqWithMile() {
		return PriceUtil.hasAmount(speqFareMile);
	}

	/**
	 * @return true if any paid meal order has been made
	 */
	public boolean hasPaymentForPaidMeal() {
		return PriceUtil.hasAmount(paidMealFare);
	}

	public boolean hasPaymentForCip() {
		return PriceUtil.hasAmount(cipFare);
	}

	public boolean hasPaymentForPetcAvih() {
		return PriceUtil.hasAmount(petcAvihFare);
	}

	public boolean hasPaymentForCipWithMile() {
		return PriceUtil.hasAmount(cipFareMile);
	}

	public boolean hasPaymentForSeat() {
		return PriceUtil.hasAmount(seatFare);
	}

	public boolean hasPaymentForSeatWithMile() {
		return PriceUtil.hasAmount(seatFareMile);
	}

	//endregion

	public boolean isAdditionalServicesCompleted() {
		return isAdditionalServicesCompleted;
	}

	public void setAdditionalServicesCompleted(boolean additionalServicesCompleted) {
		isAdditionalServicesCompleted = additionalServicesCompleted;
	}

	public boolean isAgency() {
		return agency;
	}

	public void setAgency(boolean agency) {
		this.agency = agency;
	}

	public boolean isCallCenterPnr() {
		return isCallCenterPnr;
	}

	public void setCallCenterPnr(boolean callCenterPnr) {
		this.isCallCenterPnr = callCenterPnr;
	}

	public boolean isSalesOfficePnr() {
		return isSalesOfficePnr;
	}

	public void setSalesOfficePnr(boolean salesOfficePnr) {
		this.isSalesOfficePnr = salesOfficePnr;
	}

	public boolean isAssingSeatCompleted() {
		return isAssingSeatCompleted;
	}

	public void setAssingSeatCompleted(boolean assingSeatCompleted) {
		isAssingSeatCompleted = assingSeatCompleted;
	}

	public boolean isAward() {
		return award;
	}

	public boolean isTcc() {
		return tcc;
	}

	public void setAward(boolean award) {
		this.award = award;
	}

	public void setTcc(boolean tcc) {
		this.tcc = tcc;
	}

	public boolean isHolidayPnr() {
		return isHolidayPnr;
	}

	public void setHolidayPnr(boolean holidayPnr) {
		isHolidayPnr = holidayPnr;
	}

	public boolean isBinPromotion() {
		return binPromotion;
	}

	public void setBinPromotion(boolean binPromotion) {
		this.binPromotion = binPromotion;
	}

	public boolean isBusinessSelected() {
		return isBusinessSelected;
	}

	public void setBusinessSelected(boolean businessSelected) {
		isBusinessSelected = businessSelected;
	}

	/**
	 * @return true if payment request came from business upgrade page
	 */
	public boolean isBusinessUpgradePayment() {
		// Depends only on the reissue action type, so it stays false while no reissue action is
		// set.
		return getReissueActionType() == ReissueActionType.BUSINESS_UPGRADE;
	}

	public boolean isCardListFull() {
		return isCardListFull;
	}

	public void setCardListFull(boolean cardListFull) {
		isCardListFull = cardListFull;
	}

	public boolean isCardSubmissionNeeded() {
		return isCardSubmissionNeeded;
	}

	public void setCardSubmissionNeeded(boolean cardSubmissionNeeded) {
		isCardSubmissionNeeded = cardSubmissionNeeded;
	}

	public boolean isDomesticFlight() {
		return isDomesticFlight;
	}

	public void setDomesticFlight(boolean domesticFlight) {
		isDomesticFlight = domesticFlight;
	}

	/**
	 * True whenever selectedFlightSeats holds at least one entry. The seats themselves are not
	 * inspected.
	 */
	public boolean isExitSeatSelected() {
		return !CollectionUtil.isNullOrEmpty(selectedFlightSeats);
	}

	public boolean isGoToPayment() {
		return isGoToPayment;
	}

	public void setGoToPayment(boolean goToPayment) {
		isGoToPayment = goToPayment;
	}

	/**
	 * Writes the same field that getDefaultCurrencyCode reads, despite the different name.
	 */
	public void setDefaultEmdCurrency(String code) {
		defaultCurrencyCode = code;
	}

	public String getDefaultCurrencyCode() {
		return defaultCurrencyCode;
	}

	public boolean isInsuranceSelected() {
		return isInsuranceSelected;
	}

	public void setInsuranceSelected(boolean insuranceSelected) {
		isInsuranceSelected = insuranceSelected;
	}

	public boolean isManageBookingOpened() {
		return isManageBookingOpened;
	}

	public void setManageBookingOpened(boolean manageBookingOpened) {
		isManageBookingOpened = manageBookingOpened;
	}

	public boolean isLeftMenuSeatSellOpened() {
		return isLeftMenuSeatSellOpened;
	}
	// endregion
}
