package com.weltatix.mobile;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weltatix.mobile.databinding.DgForgotPasswordBindingImpl;
import com.weltatix.mobile.databinding.DgMiniRulesReissueInternationalBindingImpl;
import com.weltatix.mobile.databinding.DgSeatPriceBindingImpl;
import com.weltatix.mobile.databinding.ForgotPasswordContactSelectionLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrAccountActivitiesBindingImpl;
import com.weltatix.mobile.databinding.FrAddPassengerTypeBindingImpl;
import com.weltatix.mobile.databinding.FrAdditionalServicesNewBindingImpl;
import com.weltatix.mobile.databinding.FrAddnewpassengerBindingImpl;
import com.weltatix.mobile.databinding.FrAdvanziaCardBindingImpl;
import com.weltatix.mobile.databinding.FrAirportSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrAmericanCardBindingImpl;
import com.weltatix.mobile.databinding.FrAncillaryFlightSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrApisAdditionalInfoBindingImpl;
import com.weltatix.mobile.databinding.FrApisInfantInfoBindingImpl;
import com.weltatix.mobile.databinding.FrApisPassengerInfoBindingImpl;
import com.weltatix.mobile.databinding.FrApisPersonalInfoBindingImpl;
import com.weltatix.mobile.databinding.FrAssistanceSelectionDialogBindingImpl;
import com.weltatix.mobile.databinding.FrAttentionsBindingImpl;
import com.weltatix.mobile.databinding.FrAttentionsRomaniaBindingImpl;
import com.weltatix.mobile.databinding.FrAwardMileConfirmationBindingImpl;
import com.weltatix.mobile.databinding.FrBaeVisaDetailDialogBindingImpl;
import com.weltatix.mobile.databinding.FrBaeVisaInfoDialogBindingImpl;
import com.weltatix.mobile.databinding.FrBaggageTypeSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrBioPassConsentBindingImpl;
import com.weltatix.mobile.databinding.FrBoardingPassQrCodeBindingImpl;
import com.weltatix.mobile.databinding.FrBookingAddContactInfoBindingImpl;
import com.weltatix.mobile.databinding.FrBookingAliPayBindingImpl;
import com.weltatix.mobile.databinding.FrBookingBkmBindingImpl;
import com.weltatix.mobile.databinding.FrBookingCardDetailBindingImpl;
import com.weltatix.mobile.databinding.FrBookingCashandmilesBindingImpl;
import com.weltatix.mobile.databinding.FrBookingDashboardBindingImpl;
import com.weltatix.mobile.databinding.FrBookingDomesticFlightSearchBindingImpl;
import com.weltatix.mobile.databinding.FrBookingEditContactInfoBindingImpl;
import com.weltatix.mobile.databinding.FrBookingEftBindingImpl;
import com.weltatix.mobile.databinding.FrBookingFilterAndSortBindingImpl;
import com.weltatix.mobile.databinding.FrBookingFlightMatrixBindingImpl;
import com.weltatix.mobile.databinding.FrBookingFlyNowPayLaterBindingImpl;
import com.weltatix.mobile.databinding.FrBookingGiftcardBindingImpl;
import com.weltatix.mobile.databinding.FrBookingGooglePayBindingImpl;
import com.weltatix.mobile.databinding.FrBookingIdealBankBindingImpl;
import com.weltatix.mobile.databinding.FrBookingInternationalFlightSearchBindingImpl;
import com.weltatix.mobile.databinding.FrBookingInternetbankingBindingImpl;
import com.weltatix.mobile.databinding.FrBookingKlarnaBindingImpl;
import com.weltatix.mobile.databinding.FrBookingKnetBindingImpl;
import com.weltatix.mobile.databinding.FrBookingMultiCityBindingImpl;
import com.weltatix.mobile.databinding.FrBookingMultiCityCabinOptionBindingImpl;
import com.weltatix.mobile.databinding.FrBookingMultiCityPnrViewPagerBindingImpl;
import com.weltatix.mobile.databinding.FrBookingMultiCityPortSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrBookingMultiCitySummaryTopSectionBindingImpl;
import com.weltatix.mobile.databinding.FrBookingMulticityInternationalFlightSearchBindingImpl;

/**
 * Maps data binding layout ids to their generated binding classes. The method shown covers layout
 * ids 51 through 100, each paired with exactly one tag string and one binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Turns a layout id and its tag into the matching view binding implementation.
   * Throws when the tag does not belong to the layout; returns null for unknown ids.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns or throws, so no case can fall through into the next and no break
    // is needed. A new case has to end the same way, or a matching id would run on into the
    // following layout's tag check.
    switch (internalId) {
      // Ids rise with the layout names in alphabetical order, from dg_forgot_password at 51 to
      // fr_booking_multicity_international_flight_search at 100. The id, the tag string and the
      // binding class in each case must all name the same layout.
      case 51: {
        // The tag is compared with String.equals called on the literal, so a null tag never raises
        // a NullPointerException here. It fails the match and reaches the throw below, whose
        // message then reads "Received: null". The match is exact and case-sensitive: only the
        // "layout/" prefix with the "_0" suffix is accepted, so the same layout name with any
        // other prefix or suffix is rejected.
        if ("layout/dg_forgot_password_0".equals(tag)) {
          return new DgForgotPasswordBindingImpl(component, view);
        }
        // Reached whenever the id is handled but the tag differs, including a null tag. The
        // received value is appended so the mismatch shows in the stack trace.
        throw new IllegalArgumentException("The tag for dg_forgot_password is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/dg_mini_rules_reissue_international_0".equals(tag)) {
          return new DgMiniRulesReissueInternationalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dg_mini_rules_reissue_international is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/dg_seat_price_0".equals(tag)) {
          return new DgSeatPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dg_seat_price is invalid. Received: " + tag);
      }
      case 54: {
        // This layout has neither the dg_ nor the fr_ prefix. It still sits in alphabetical order
        // between the dg_ and fr_ layouts, and its id 54 keeps that order.
        if ("layout/forgot_password_contact_selection_layout_0".equals(tag)) {
          return new ForgotPasswordContactSelectionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forgot_password_contact_selection_layout is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/fr_account_activities_0".equals(tag)) {
          return new FrAccountActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_account_activities is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/fr_add_passenger_type_0".equals(tag)) {
          return new FrAddPassengerTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_add_passenger_type is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/fr_additional_services_new_0".equals(tag)) {
          return new FrAdditionalServicesNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_additional_services_new is invalid. Received: " + tag);
      }
      case 58: {
        // The name runs "addnewpassenger" with no underscores after the prefix. That is why id 58
        // comes after fr_additional_services_new at 57 in alphabetical order, while
        // fr_add_passenger_type sits before both at 56.
        if ("layout/fr_addnewpassenger_0".equals(tag)) {
          return new FrAddnewpassengerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_addnewpassenger is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/fr_advanzia_card_0".equals(tag)) {
          return new FrAdvanziaCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_advanzia_card is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/fr_airport_selection_0".equals(tag)) {
          return new FrAirportSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_airport_selection is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/fr_american_card_0".equals(tag)) {
          return new FrAmericanCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_american_card is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/fr_ancillary_flight_selection_0".equals(tag)) {
          return new FrAncillaryFlightSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_ancillary_flight_selection is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/fr_apis_additional_info_0".equals(tag)) {
          return new FrApisAdditionalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_apis_additional_info is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/fr_apis_infant_info_0".equals(tag)) {
          return new FrApisInfantInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_apis_infant_info is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/fr_apis_passenger_info_0".equals(tag)) {
          return new FrApisPassengerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_apis_passenger_info is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/fr_apis_personal_info_0".equals(tag)) {
          return new FrApisPersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_apis_personal_info is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/fr_assistance_selection_dialog_0".equals(tag)) {
          return new FrAssistanceSelectionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_assistance_selection_dialog is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/fr_attentions_0".equals(tag)) {
          return new FrAttentionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_attentions is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/fr_attentions_romania_0".equals(tag)) {
          return new FrAttentionsRomaniaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_attentions_romania is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/fr_award_mile_confirmation_0".equals(tag)) {
          return new FrAwardMileConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_award_mile_confirmation is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/fr_bae_visa_detail_dialog_0".equals(tag)) {
          return new FrBaeVisaDetailDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_bae_visa_detail_dialog is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/fr_bae_visa_info_dialog_0".equals(tag)) {
          return new FrBaeVisaInfoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_bae_visa_info_dialog is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/fr_baggage_type_selection_0".equals(tag)) {
          return new FrBaggageTypeSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_baggage_type_selection is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/fr_bio_pass_consent_0".equals(tag)) {
          return new FrBioPassConsentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_bio_pass_consent is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/fr_boarding_pass_qr_code_0".equals(tag)) {
          return new FrBoardingPassQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_boarding_pass_qr_code is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/fr_booking_add_contact_info_0".equals(tag)) {
          return new FrBookingAddContactInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_add_contact_info is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/fr_booking_ali_pay_0".equals(tag)) {
          return new FrBookingAliPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_ali_pay is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/fr_booking_bkm_0".equals(tag)) {
          return new FrBookingBkmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_bkm is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/fr_booking_card_detail_0".equals(tag)) {
          return new FrBookingCardDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_card_detail is invalid. Received: " + tag);
      }
      case 80: {
        // The tag keeps the layout name as written, "cashandmiles" without underscores, and the
        // class name follows it as Cashandmiles. Splitting the word in either the tag or the class
        // name breaks the pairing.
        if ("layout/fr_booking_cashandmiles_0".equals(tag)) {
          return new FrBookingCashandmilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_cashandmiles is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/fr_booking_dashboard_0".equals(tag)) {
          return new FrBookingDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_dashboard is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/fr_booking_domestic_flight_search_0".equals(tag)) {
          return new FrBookingDomesticFlightSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_domestic_flight_search is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/fr_booking_edit_contact_info_0".equals(tag)) {
          return new FrBookingEditContactInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_edit_contact_info is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/fr_booking_eft_0".equals(tag)) {
          return new FrBookingEftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_eft is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/fr_booking_filter_and_sort_0".equals(tag)) {
          return new FrBookingFilterAndSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_filter_and_sort is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/fr_booking_flight_matrix_0".equals(tag)) {
          return new FrBookingFlightMatrixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_flight_matrix is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/fr_booking_fly_now_pay_later_0".equals(tag)) {
          return new FrBookingFlyNowPayLaterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_fly_now_pay_later is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/fr_booking_giftcard_0".equals(tag)) {
          return new FrBookingGiftcardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_giftcard is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/fr_booking_google_pay_0".equals(tag)) {
          return new FrBookingGooglePayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_google_pay is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/fr_booking_ideal_bank_0".equals(tag)) {
          return new FrBookingIdealBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_ideal_bank is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/fr_booking_international_flight_search_0".equals(tag)) {
          return new FrBookingInternationalFlightSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_international_flight_search is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/fr_booking_internetbanking_0".equals(tag)) {
          return new FrBookingInternetbankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_internetbanking is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/fr_booking_klarna_0".equals(tag)) {
          return new FrBookingKlarnaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_klarna is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/fr_booking_knet_0".equals(tag)) {
          return new FrBookingKnetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_knet is invalid. Received: " + tag);
      }
      case 95: {
        // fr_booking_multi_city and the four layouts whose names extend it take consecutive ids 95
        // through 99. Each tag has to match its own full name, since the comparison is never a
        // prefix match.
        if ("layout/fr_booking_multi_city_0".equals(tag)) {
          return new FrBookingMultiCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_multi_city is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/fr_booking_multi_city_cabin_option_0".equals(tag)) {
          return new FrBookingMultiCityCabinOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_multi_city_cabin_option is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/fr_booking_multi_city_pnr_view_pager_0".equals(tag)) {
          return new FrBookingMultiCityPnrViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_multi_city_pnr_view_pager is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/fr_booking_multi_city_port_selection_0".equals(tag)) {
          return new FrBookingMultiCityPortSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_multi_city_port_selection is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/fr_booking_multi_city_summary_top_section_0".equals(tag)) {
          return new FrBookingMultiCitySummaryTopSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_multi_city_summary_top_section is invalid. Received: " + tag);
      }
      case 100: {
        // "multicity" here is one word, unlike "multi_city" in ids 95 to 99. This tag therefore
        // cannot stand in for theirs even though the names are close, and the underscore is what
        // places this layout last at id 100.
        if ("layout/fr_booking_multicity_international_flight_search_0".equals(tag)) {
          return new FrBookingMulticityInternationalFlightSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_multicity_international_flight_search is invalid. Received: " + tag);
      }
    }
    // Any id outside 51 to 100 skips every case and arrives here. Null therefore means only that
    // this method does not handle the id; a handled id with a wrong tag never returns null, it
    // throws.
    return null;
  }

}
