package com.weltatix.mobile;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weltatix.mobile.databinding.FrMilesYouAndFriendsBindingImpl;
import com.weltatix.mobile.databinding.FrMulticityCabinOptionBindingImpl;
import com.weltatix.mobile.databinding.FrMyFlightsBindingImpl;
import com.weltatix.mobile.databinding.FrMyPastFlightsBindingImpl;
import com.weltatix.mobile.databinding.FrMySavedReservationsBindingImpl;
import com.weltatix.mobile.databinding.FrMyWalletBindingImpl;
import com.weltatix.mobile.databinding.FrNameChangePassengerBindingImpl;
import com.weltatix.mobile.databinding.FrNameChangePassengerInformationBindingImpl;
import com.weltatix.mobile.databinding.FrNameChangePassengerSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrNotificationBindingImpl;
import com.weltatix.mobile.databinding.FrNotificationSavedDevicesBindingImpl;
import com.weltatix.mobile.databinding.FrOffersActivitiesBindingImpl;
import com.weltatix.mobile.databinding.FrOffersAndDestinationsBindingImpl;
import com.weltatix.mobile.databinding.FrOffersDescriptionBindingImpl;
import com.weltatix.mobile.databinding.FrOffersFactsBindingImpl;
import com.weltatix.mobile.databinding.FrOffersHotelsBindingImpl;
import com.weltatix.mobile.databinding.FrOffersOffersBindingImpl;
import com.weltatix.mobile.databinding.FrOffersSortAndFilterBindingImpl;
import com.weltatix.mobile.databinding.FrOffersTransportBindingImpl;
import com.weltatix.mobile.databinding.FrOnboardingBindingImpl;
import com.weltatix.mobile.databinding.FrOthelloMealBindingImpl;
import com.weltatix.mobile.databinding.FrOthelloMealItemBindingImpl;
import com.weltatix.mobile.databinding.FrOthelloRestaurantListDialogBindingImpl;
import com.weltatix.mobile.databinding.FrPackageOffersBindingImpl;
import com.weltatix.mobile.databinding.FrPaidMealDetailDialogBindingImpl;
import com.weltatix.mobile.databinding.FrPaidMealSelectionDialogBindingImpl;
import com.weltatix.mobile.databinding.FrPaidMealSelectionSummaryBindingImpl;
import com.weltatix.mobile.databinding.FrPaidMealThankYouBindingImpl;
import com.weltatix.mobile.databinding.FrPartnershipsLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrPassengerCountSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrPassengerTypeBindingImpl;
import com.weltatix.mobile.databinding.FrPayTaxesWithMilesBindingImpl;
import com.weltatix.mobile.databinding.FrPaymentAddAddressDetailsBindingImpl;
import com.weltatix.mobile.databinding.FrPaymentManageBookingBindingImpl;
import com.weltatix.mobile.databinding.FrPaymentWalletBindingImpl;
import com.weltatix.mobile.databinding.FrPaypalWebPageBindingImpl;
import com.weltatix.mobile.databinding.FrPetcAvihBreedSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrPetcAvihSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrPhoneCodeBindingImpl;
import com.weltatix.mobile.databinding.FrPickInfantPassengerBindingImpl;
import com.weltatix.mobile.databinding.FrPriceBarChartBindingImpl;
import com.weltatix.mobile.databinding.FrProfileAddAddressDetailsBindingImpl;
import com.weltatix.mobile.databinding.FrProfileAddNewCompanionsBindingImpl;
import com.weltatix.mobile.databinding.FrProfileApisBindingImpl;
import com.weltatix.mobile.databinding.FrProfileBindingImpl;
import com.weltatix.mobile.databinding.FrProfileBkmexpressBindingImpl;
import com.weltatix.mobile.databinding.FrProfileChangePasswordBindingImpl;
import com.weltatix.mobile.databinding.FrProfileChangeSecurityQuestionBindingImpl;
import com.weltatix.mobile.databinding.FrProfileCompanionsBindingImpl;
import com.weltatix.mobile.databinding.FrProfileEftBindingImpl;

/**
 * Data binder mapper that maps layout ids to their generated binding
 * implementations, checking each layout tag before creating the binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for one layout whose internal id is in 201 to 250. The id picks the
   * expected layout, and the root view's tag must match it exactly. A matching pair gives a new
   * binding over the given view and component, and a mismatch throws. Nothing is cached, so every
   * matching call creates a fresh binding instance.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Case numbers follow the alphabetical order of the layout names, from
    // fr_miles_you_and_friends at 201 to fr_profile_eft at 250. Each number must agree with the id
    // the caller uses for that layout. Adding, removing or renaming a layout shifts the numbers
    // after it, so the cases and the caller's ids must change together.
    switch (internalId) {
          case  201: {
            // The constant sits on the left so a view with no tag gives false instead of a
            // NullPointerException. A null tag therefore ends in the exception below, with "null"
            // in its message. The tag must match in full, including the "layout/" prefix and the
            // "_0" suffix, so any other tag string for the same layout is rejected.
            if ("layout/fr_miles_you_and_friends_0".equals(tag)) {
              // The binding is built on the passed view itself, which the tag check above has
              // confirmed is the root inflated from fr_miles_you_and_friends. The component is
              // handed through unchanged.
              return new FrMilesYouAndFriendsBindingImpl(component, view);
            }
            // Throwing here, and not returning null, keeps a view inflated from another layout out
            // of a binding whose fields expect different child views. The message names the
            // expected layout and echoes the tag received, which ties a crash back to the id and
            // view that were passed in.
            throw new IllegalArgumentException("The tag for fr_miles_you_and_friends is invalid. Received: " + tag);
          }
          case  202: {
            if ("layout/fr_multicity_cabin_option_0".equals(tag)) {
              return new FrMulticityCabinOptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_multicity_cabin_option is invalid. Received: " + tag);
          }
          case  203: {
            if ("layout/fr_my_flights_0".equals(tag)) {
              return new FrMyFlightsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_my_flights is invalid. Received: " + tag);
          }
          case  204: {
            if ("layout/fr_my_past_flights_0".equals(tag)) {
              return new FrMyPastFlightsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_my_past_flights is invalid. Received: " + tag);
          }
          case  205: {
            if ("layout/fr_my_saved_reservations_0".equals(tag)) {
              return new FrMySavedReservationsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_my_saved_reservations is invalid. Received: " + tag);
          }
          case  206: {
            if ("layout/fr_my_wallet_0".equals(tag)) {
              return new FrMyWalletBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_my_wallet is invalid. Received: " + tag);
          }
          case  207: {
            if ("layout/fr_name_change_passenger_0".equals(tag)) {
              return new FrNameChangePassengerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_name_change_passenger is invalid. Received: " + tag);
          }
          case  208: {
            if ("layout/fr_name_change_passenger_information_0".equals(tag)) {
              return new FrNameChangePassengerInformationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_name_change_passenger_information is invalid. Received: " + tag);
          }
          case  209: {
            if ("layout/fr_name_change_passenger_selection_0".equals(tag)) {
              return new FrNameChangePassengerSelectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_name_change_passenger_selection is invalid. Received: " + tag);
          }
          case  210: {
            if ("layout/fr_notification_0".equals(tag)) {
              return new FrNotificationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_notification is invalid. Received: " + tag);
          }
          case  211: {
            if ("layout/fr_notification_saved_devices_0".equals(tag)) {
              return new FrNotificationSavedDevicesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_notification_saved_devices is invalid. Received: " + tag);
          }
          case  212: {
            if ("layout/fr_offers_activities_0".equals(tag)) {
              return new FrOffersActivitiesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_offers_activities is invalid. Received: " + tag);
          }
          case  213: {
            if ("layout/fr_offers_and_destinations_0".equals(tag)) {
              return new FrOffersAndDestinationsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_offers_and_destinations is invalid. Received: " + tag);
          }
          case  214: {
            if ("layout/fr_offers_description_0".equals(tag)) {
              return new FrOffersDescriptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_offers_description is invalid. Received: " + tag);
          }
          case  215: {
            if ("layout/fr_offers_facts_0".equals(tag)) {
              return new FrOffersFactsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_offers_facts is invalid. Received: " + tag);
          }
          case  216: {
            if ("layout/fr_offers_hotels_0".equals(tag)) {
              return new FrOffersHotelsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_offers_hotels is invalid. Received: " + tag);
          }
          case  217: {
            if ("layout/fr_offers_offers_0".equals(tag)) {
              return new FrOffersOffersBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_offers_offers is invalid. Received: " + tag);
          }
          case  218: {
            if ("layout/fr_offers_sort_and_filter_0".equals(tag)) {
              return new FrOffersSortAndFilterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_offers_sort_and_filter is invalid. Received: " + tag);
          }
          case  219: {
            if ("layout/fr_offers_transport_0".equals(tag)) {
              return new FrOffersTransportBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_offers_transport is invalid. Received: " + tag);
          }
          case  220: {
            if ("layout/fr_onboarding_0".equals(tag)) {
              return new FrOnboardingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_onboarding is invalid. Received: " + tag);
          }
          case  221: {
            if ("layout/fr_othello_meal_0".equals(tag)) {
              return new FrOthelloMealBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_othello_meal is invalid. Received: " + tag);
          }
          case  222: {
            if ("layout/fr_othello_meal_item_0".equals(tag)) {
              return new FrOthelloMealItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_othello_meal_item is invalid. Received: " + tag);
          }
          case  223: {
            if ("layout/fr_othello_restaurant_list_dialog_0".equals(tag)) {
              return new FrOthelloRestaurantListDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_othello_restaurant_list_dialog is invalid. Received: " + tag);
          }
          case  224: {
            if ("layout/fr_package_offers_0".equals(tag)) {
              // The three name-change layouts at 207 to 209 each have their own tag string, and
              // the match is exact, not by prefix. The case for fr_name_change_passenger does not
              // accept a root tagged for fr_name_change_passenger_information, and the reverse
              // also holds.
              return new FrPackageOffersBindingImpl(component, view);
            }
            // Same ordering rule: fr_notification takes 210 and fr_notification_saved_devices,
            // whose name extends it, takes 211. If the two ids were swapped on one side only,
            // every view of either layout would fail the tag check and throw.
            throw new IllegalArgumentException("The tag for fr_package_offers is invalid. Received: " + tag);
          }
          case  225: {
            if ("layout/fr_paid_meal_detail_dialog_0".equals(tag)) {
              return new FrPaidMealDetailDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_paid_meal_detail_dialog is invalid. Received: " + tag);
          }
          case  226: {
            if ("layout/fr_paid_meal_selection_dialog_0".equals(tag)) {
              return new FrPaidMealSelectionDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_paid_meal_selection_dialog is invalid. Received: " + tag);
          }
          case  227: {
            if ("layout/fr_paid_meal_selection_summary_0".equals(tag)) {
              return new FrPaidMealSelectionSummaryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_paid_meal_selection_summary is invalid. Received: " + tag);
          }
          case  228: {
            if ("layout/fr_paid_meal_thank_you_0".equals(tag)) {
              return new FrPaidMealThankYouBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_paid_meal_thank_you is invalid. Received: " + tag);
          }
          case  229: {
            if ("layout/fr_partnerships_layout_0".equals(tag)) {
              return new FrPartnershipsLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_partnerships_layout is invalid. Received: " + tag);
          }
          // fr_profile sorts before fr_profile_add_address_details because the shorter name is a
          // prefix of the longer one. That is why it takes 242 and the longer profile names follow
          // from 243.
          case  230: {
            if ("layout/fr_passenger_count_selection_0".equals(tag)) {
              return new FrPassengerCountSelectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_passenger_count_selection is invalid. Received: " + tag);
          }
          case  231: {
            if ("layout/fr_passenger_type_0".equals(tag)) {
              return new FrPassengerTypeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_passenger_type is invalid. Received: " + tag);
          }
          case  232: {
            if ("layout/fr_pay_taxes_with_miles_0".equals(tag)) {
              return new FrPayTaxesWithMilesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_pay_taxes_with_miles is invalid. Received: " + tag);
          }
          case  233: {
            if ("layout/fr_payment_add_address_details_0".equals(tag)) {
              return new FrPaymentAddAddressDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_payment_add_address_details is invalid. Received: " + tag);
          }
          case  234: {
            if ("layout/fr_payment_manage_booking_0".equals(tag)) {
              return new FrPaymentManageBookingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_payment_manage_booking is invalid. Received: " + tag);
          }
          case  235: {
            if ("layout/fr_payment_wallet_0".equals(tag)) {
              return new FrPaymentWalletBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_payment_wallet is invalid. Received: " + tag);
          }
          case  236: {
            if ("layout/fr_paypal_web_page_0".equals(tag)) {
              return new FrPaypalWebPageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_paypal_web_page is invalid. Received: " + tag);
          }
          case  237: {
            if ("layout/fr_petc_avih_breed_selection_0".equals(tag)) {
              return new FrPetcAvihBreedSelectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_petc_avih_breed_selection is invalid. Received: " + tag);
          }
          case  238: {
            if ("layout/fr_petc_avih_selection_0".equals(tag)) {
              return new FrPetcAvihSelectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_petc_avih_selection is invalid. Received: " + tag);
          }
          case  239: {
            if ("layout/fr_phone_code_0".equals(tag)) {
              return new FrPhoneCodeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_phone_code is invalid. Received: " + tag);
          }
          case  240: {
            if ("layout/fr_pick_infant_passenger_0".equals(tag)) {
              return new FrPickInfantPassengerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_pick_infant_passenger is invalid. Received: " + tag);
          }
          case  241: {
            if ("layout/fr_price_bar_chart_0".equals(tag)) {
              return new FrPriceBarChartBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_price_bar_chart is invalid. Received: " + tag);
          }
          case  242: {
            if ("layout/fr_profile_0".equals(tag)) {
              return new FrProfileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_profile is invalid. Received: " + tag);
          }
          case  243: {
            if ("layout/fr_profile_add_address_details_0".equals(tag)) {
              return new FrProfileAddAddressDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_profile_add_address_details is invalid. Received: " + tag);
          }
          case  244: {
            if ("layout/fr_profile_add_new_companions_0".equals(tag)) {
              return new FrProfileAddNewCompanionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_profile_add_new_companions is invalid. Received: " + tag);
          }
          case  245: {
            if ("layout/fr_profile_apis_0".equals(tag)) {
              return new FrProfileApisBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_profile_apis is invalid. Received: " + tag);
          }
          case  246: {
            if ("layout/fr_profile_bkmexpress_0".equals(tag)) {
              return new FrProfileBkmexpressBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_profile_bkmexpress is invalid. Received: " + tag);
          }
          case  247: {
            if ("layout/fr_profile_change_password_0".equals(tag)) {
              return new FrProfileChangePasswordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_profile_change_password is invalid. Received: " + tag);
          }
          case  248: {
            if ("layout/fr_profile_change_security_question_0".equals(tag)) {
              return new FrProfileChangeSecurityQuestionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_profile_change_security_question is invalid. Received: " + tag);
          }
          case  249: {
            if ("layout/fr_profile_companions_0".equals(tag)) {
              return new FrProfileCompanionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_profile_companions is invalid. Received: " + tag);
          }
          // 250 is the last id this method covers. An id one above it is not an error here; it
          // falls out of the switch to the null return.
          case  250: {
            if ("layout/fr_profile_eft_0".equals(tag)) {
              return new FrProfileEftBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fr_profile_eft is invalid. Received: " + tag);
          }
      }
    // Reached only for ids outside 201 to 250, since every case either returns or throws. Null
    // means this range holds no layout for the id, so callers must check for it and not read it as
    // a failed tag check. A known id with a bad tag never gets here.
    return null;
  }

}
