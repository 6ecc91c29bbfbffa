/*
 * Lists the actions an additional-services item reports through AdditionalServicesSelectListener.
 * Most service groups have a SELECT, DETAILS and GIVEUP constant, while reservation and BAEVISA
 * have no DETAILS. The first four constants clear or unselect across groups instead of naming one
 * group.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener;

public enum AdditionalServicesSelectType
{
	// to unselect other ancillaries
	UNSELECT_OTHER_ANCILLARIES,

	CLEAR_ANCILLARY,

	CLEAR_SEAT_AND_BAGGAGE_ANCILLARIES,
	CLEAR_OPTIONLIST_FOR_BAGGAGE,

	// SelectSeat
	SELECT_SEAT,
	DETAILS_SEAT,
	GIVEUP_SEAT,
	/**
	 * Pairs with GIVEUP_PETC_AVIH_WITH_SEAT below: each gives up one group and names the other
	 * group.
	 */
	GIVEUP_SEAT_WITH_PETC,

	// SelectBaggage
	SELECT_BAGGAGE,
	DETAILS_BAGGAGE,
	GIVEUP_BAGGAGE,

	// SelectPaidMeal
	SELECT_PAIDMEAL,
	DETAILS_PAIDMEAL,
	GIVEUP_PAIDMEAL,

	// SelectInsurance
	SELECT_INSURANCE,
	DETAILS_INSURANCE,
	GIVEUP_INSURANCE,
	SECOND_CHANGE_INSURANCE,

	// SelectReservation
	SELECT_RESERVATION,
	GIVEUP_RESERVATION,

	// SelectBaeVisa
	SELECT_BAEVISA,
	GIVEUP_BAEVISA,

	// SelectPackageOffers
	SELECT_PACKAGEOFFERS,
	DETAILS_PACKAGEOFFERS,
	GIVEUP_PACKAGEOFFERS,

	// SelectSpeqView
	SELECT_SPEQ,
	DETAILS_SPEQ,
	GIVEUP_SPEQ,

	SELECT_CIPLOUNGE,
	DETAILS_CIPLOUNGE,
	GIVEUP_CIPLOUNGE,

	// SelectPetC
	SELECT_PETC_AVIH,
	DETAILS_PETC_AVIH,
	GIVEUP_PETC_AVIH,
	GIVEUP_PETC_AVIH_WITH_SEAT
}
