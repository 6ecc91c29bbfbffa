/*
 * Holds the int ids that layouts and the data binding runtime use to name a bound variable or
 * property when setting it or signalling that it changed. Each name has one fixed id.
 */
package com.weltatix.mobile;

/**
 * Ids of the data binding variables and bindable properties, numbered as the data binding
 * compiler numbers them: _all is 0, the names follow in sorted order from 1 (the same ids as
 * DataBinderMapperImpl.InnerBrLookup).
 */
public class BR {
  /**
   * _all, id 0, is the id that notifyChange on an Observable uses to signal that every property
   * changed at once.
   */
  public static final int _all = 0;

  /**
   * This capitalized name comes ahead of the lowercase ones because uppercase letters sort before
   * lowercase letters, so it takes id 1.
   */
  public static final int PassengerPaidMealItemViewModel = 1;

  public static final int baggageDetail = 2;

  public static final int baggageModel = 3;

  public static final int breedModel = 4;

  public static final int checkInOption = 5;

  public static final int flightAdapter = 6;

  public static final int flightCount = 7;

  public static final int flightDetail = 8;

  public static final int flightDetailSeatItem = 9;

  public static final int flightHeaderModel = 10;

  public static final int flightSearchViewModel = 11;

  public static final int flightSelectionViewModel = 12;

  public static final int flightViewModel = 13;

  public static final int isPastFlight = 14;

  public static final int itemSize = 15;

  public static final int listener = 16;

  public static final int model = 17;

  public static final int packageOfferImageView = 18;

  public static final int packageOfferTypeButtonText = 19;

  public static final int passengerBaggageViewModel = 20;

  public static final int passengerCipAirportLoungeHeaderViewModel = 21;

  public static final int passengerCipViewModel = 22;

  public static final int passengerEmdListModel = 23;

  public static final int passengerSeatSelectionModel = 24;

  public static final int passengerSeatViewModel = 25;

  public static final int passengerSpeqViewModel = 26;

  public static final int paymentDetailModel = 27;

  public static final int portViewModel = 28;

  public static final int position = 29;

  public static final int priceViewModel = 30;

  public static final int refundFare = 31;

  public static final int selectedFirstPetcAvih = 32;

  public static final int selectedSecondPetcAvih = 33;

  public static final int showSelectedOffer = 34;

  public static final int speqModel = 35;

  public static final int swipeListener = 36;

  public static final int thankYouModel = 37;

  public static final int totalFare = 38;

  public static final int utils = 39;

  /**
   * viewModel is last in the sort order and takes the highest id, 40. A newly added name moves the
   * ids of every name after it, so refer to these constants, never to their numbers.
   */
  public static final int viewModel = 40;
}
