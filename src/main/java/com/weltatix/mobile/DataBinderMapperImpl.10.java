package com.weltatix.mobile;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weltatix.mobile.databinding.ItemAncillaryDetailInsuranceFareBindingImpl;
import com.weltatix.mobile.databinding.ItemAncillaryDetailPackageOfferBindingImpl;
import com.weltatix.mobile.databinding.ItemAncillaryHorizontalDividerBindingImpl;
import com.weltatix.mobile.databinding.ItemAncillaryInsuranceDetailBindingImpl;
import com.weltatix.mobile.databinding.ItemAncillaryOrderedFlightHeaderBindingImpl;
import com.weltatix.mobile.databinding.ItemAncillaryOrderedFlightHeaderNewBindingImpl;
import com.weltatix.mobile.databinding.ItemAncillaryPassengerBaggageDetailBindingImpl;
import com.weltatix.mobile.databinding.ItemAncillaryPassengerPaidMealDetailBindingImpl;
import com.weltatix.mobile.databinding.ItemAncillaryPassengerPetcAvihBindingImpl;
import com.weltatix.mobile.databinding.ItemAncillaryPassengerSeatBindingImpl;
import com.weltatix.mobile.databinding.ItemAncillaryPassengerSpeqDetailBindingImpl;
import com.weltatix.mobile.databinding.ItemAwardBrandListBindingImpl;
import com.weltatix.mobile.databinding.ItemBagDropShortcutBindingImpl;
import com.weltatix.mobile.databinding.ItemBaggageTypeInfoBindingImpl;
import com.weltatix.mobile.databinding.ItemBaggageTypeSelectionBindingImpl;
import com.weltatix.mobile.databinding.ItemBookingFlightSearchCabinItemBindingBindingImpl;
import com.weltatix.mobile.databinding.ItemBookingFlightSearchDomesticBindingImpl;
import com.weltatix.mobile.databinding.ItemBookingFlightSearchFlightDetailCommonBindingBindingImpl;
import com.weltatix.mobile.databinding.ItemBrandListBindingImpl;
import com.weltatix.mobile.databinding.ItemCheckAllPassengerSurnameBindingImpl;
import com.weltatix.mobile.databinding.ItemCipBindingImpl;
import com.weltatix.mobile.databinding.ItemCipInfoBindingImpl;
import com.weltatix.mobile.databinding.ItemCipInfoDetailBindingImpl;
import com.weltatix.mobile.databinding.ItemCompanionOnboardingBindingImpl;
import com.weltatix.mobile.databinding.ItemDividerGrayDarkBindingImpl;
import com.weltatix.mobile.databinding.ItemDomesticReissueFlightAdapterBindingImpl;
import com.weltatix.mobile.databinding.ItemExtraBaggageInfoBindingImpl;
import com.weltatix.mobile.databinding.ItemFareRulesBrandHeaderBindingImpl;
import com.weltatix.mobile.databinding.ItemFareRulesHeaderBindingImpl;
import com.weltatix.mobile.databinding.ItemFareRulesIconBindingImpl;
import com.weltatix.mobile.databinding.ItemFareRulesInfoBindingImpl;
import com.weltatix.mobile.databinding.ItemFareRulesItemHeaderBindingImpl;
import com.weltatix.mobile.databinding.ItemFareRulesPriceBindingImpl;
import com.weltatix.mobile.databinding.ItemFlightHeaderBindingImpl;
import com.weltatix.mobile.databinding.ItemFlightPortsBindingImpl;
import com.weltatix.mobile.databinding.ItemFlightSearchInternationalBindingImpl;
import com.weltatix.mobile.databinding.ItemFlightSegmentBindingImpl;
import com.weltatix.mobile.databinding.ItemFlightSegmentDarkBindingImpl;
import com.weltatix.mobile.databinding.ItemFlightSegmentHeaderBindingImpl;
import com.weltatix.mobile.databinding.ItemFlightSelectionBindingImpl;
import com.weltatix.mobile.databinding.ItemFlightSsrPaidMealBindingImpl;
import com.weltatix.mobile.databinding.ItemHelpMenuBindingImpl;
import com.weltatix.mobile.databinding.ItemInternationalBrandListBindingImpl;
import com.weltatix.mobile.databinding.ItemInternationalBrandpackageinfoBindingImpl;
import com.weltatix.mobile.databinding.ItemInviteFriendsBindingImpl;
import com.weltatix.mobile.databinding.ItemIrrEmdInfoBindingImpl;
import com.weltatix.mobile.databinding.ItemMealSelectionBindingImpl;
import com.weltatix.mobile.databinding.ItemMsCardInfoForegroundBindingImpl;
import com.weltatix.mobile.databinding.ItemOptionBaggageDetailBindingImpl;
import com.weltatix.mobile.databinding.ItemOptionCmOffersBindingImpl;

/**
 * Turns a layout id and a view's root tag into the binding class for that layout. A binding is
 * built only when the id and the tag name the same layout, so a mismatched pair never yields a
 * binding of the wrong type.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout ids 351 to 400 to their bindings, after checking the layout tag.
  private final ViewDataBinding internalGetViewDataBinding7(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns a new binding or throws, so no case falls through into the next.
    // An id with no case here skips the switch and reaches the null return at the end.
    switch(internalId) {
      case 351: {
        // The literal is the receiver of equals, so a null tag causes no NullPointerException
        // here. It fails the match and reaches the IllegalArgumentException, whose message then
        // ends in "Received: null". Only the exact string "layout/" + layout name + "_0" is
        // accepted, and the same holds in every case below.
        if ("layout/item_ancillary_detail_insurance_fare_0".equals(tag)) {
          return new ItemAncillaryDetailInsuranceFareBindingImpl(component, view);
        }
        // The message names the layout expected for this id and appends the tag that arrived, so
        // one line shows both sides of a mismatch.
        throw new IllegalArgumentException("The tag for item_ancillary_detail_insurance_fare is invalid. Received: " + tag);
      }
      case 352: {
        // Each binding class name is the layout name in camel case plus "BindingImpl", so
        // item_ancillary_detail_package_offer becomes ItemAncillaryDetailPackageOfferBindingImpl.
        // Renaming a layout means changing the tag literal, the message and the class name
        // together.
        if ("layout/item_ancillary_detail_package_offer_0".equals(tag)) {
          return new ItemAncillaryDetailPackageOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ancillary_detail_package_offer is invalid. Received: " + tag);
      }
      case 353: {
        if ("layout/item_ancillary_horizontal_divider_0".equals(tag)) {
          return new ItemAncillaryHorizontalDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ancillary_horizontal_divider is invalid. Received: " + tag);
      }
      case 354: {
        if ("layout/item_ancillary_insurance_detail_0".equals(tag)) {
          return new ItemAncillaryInsuranceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ancillary_insurance_detail is invalid. Received: " + tag);
      }
      case 355: {
        if ("layout/item_ancillary_ordered_flight_header_0".equals(tag)) {
          return new ItemAncillaryOrderedFlightHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ancillary_ordered_flight_header is invalid. Received: " + tag);
      }
      case 356: {
        // Id 356 is a separate layout from 355 even though their names overlap. Its tag must end
        // in "_new_0", so a view tagged for item_ancillary_ordered_flight_header gets the
        // exception here, not this binding.
        if ("layout/item_ancillary_ordered_flight_header_new_0".equals(tag)) {
          return new ItemAncillaryOrderedFlightHeaderNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ancillary_ordered_flight_header_new is invalid. Received: " + tag);
      }
      case 357: {
        if ("layout/item_ancillary_passenger_baggage_detail_0".equals(tag)) {
          return new ItemAncillaryPassengerBaggageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ancillary_passenger_baggage_detail is invalid. Received: " + tag);
      }
      case 358: {
        if ("layout/item_ancillary_passenger_paid_meal_detail_0".equals(tag)) {
          return new ItemAncillaryPassengerPaidMealDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ancillary_passenger_paid_meal_detail is invalid. Received: " + tag);
      }
      case 359: {
        if ("layout/item_ancillary_passenger_petc_avih_0".equals(tag)) {
          return new ItemAncillaryPassengerPetcAvihBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ancillary_passenger_petc_avih is invalid. Received: " + tag);
      }
      case 360: {
        if ("layout/item_ancillary_passenger_seat_0".equals(tag)) {
          return new ItemAncillaryPassengerSeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ancillary_passenger_seat is invalid. Received: " + tag);
      }
      case 361: {
        if ("layout/item_ancillary_passenger_speq_detail_0".equals(tag)) {
          return new ItemAncillaryPassengerSpeqDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ancillary_passenger_speq_detail is invalid. Received: " + tag);
      }
      case 362: {
        if ("layout/item_award_brand_list_0".equals(tag)) {
          return new ItemAwardBrandListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_award_brand_list is invalid. Received: " + tag);
      }
      case 363: {
        if ("layout/item_bag_drop_shortcut_0".equals(tag)) {
          return new ItemBagDropShortcutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_drop_shortcut is invalid. Received: " + tag);
      }
      case 364: {
        if ("layout/item_baggage_type_info_0".equals(tag)) {
          return new ItemBaggageTypeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_baggage_type_info is invalid. Received: " + tag);
      }
      case 365: {
        if ("layout/item_baggage_type_selection_0".equals(tag)) {
          return new ItemBaggageTypeSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_baggage_type_selection is invalid. Received: " + tag);
      }
      case 366: {
        // The layout name itself ends in "_binding", so the naming rule doubles the word:
        // item_booking_flight_search_cabin_item_binding becomes
        // ItemBookingFlightSearchCabinItemBindingBindingImpl. The double "Binding" matches the
        // layout name and has to stay.
        if ("layout/item_booking_flight_search_cabin_item_binding_0".equals(tag)) {
          return new ItemBookingFlightSearchCabinItemBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_flight_search_cabin_item_binding is invalid. Received: " + tag);
      }
      case 367: {
        if ("layout/item_booking_flight_search_domestic_0".equals(tag)) {
          return new ItemBookingFlightSearchDomesticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_flight_search_domestic is invalid. Received: " + tag);
      }
      case 368: {
        // This layout also ends in "_binding", which gives the same doubled "BindingBinding" in
        // the class name as for id 366.
        if ("layout/item_booking_flight_search_flight_detail_common_binding_0".equals(tag)) {
          return new ItemBookingFlightSearchFlightDetailCommonBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_flight_search_flight_detail_common_binding is invalid. Received: " + tag);
      }
      case 369: {
        if ("layout/item_brand_list_0".equals(tag)) {
          return new ItemBrandListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brand_list is invalid. Received: " + tag);
      }
      case 370: {
        if ("layout/item_check_all_passenger_surname_0".equals(tag)) {
          return new ItemCheckAllPassengerSurnameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_all_passenger_surname is invalid. Received: " + tag);
      }
      case 371: {
        if ("layout/item_cip_0".equals(tag)) {
          return new ItemCipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cip is invalid. Received: " + tag);
      }
      case 372: {
        if ("layout/item_cip_info_0".equals(tag)) {
          return new ItemCipInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cip_info is invalid. Received: " + tag);
      }
      case 373: {
        if ("layout/item_cip_info_detail_0".equals(tag)) {
          return new ItemCipInfoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cip_info_detail is invalid. Received: " + tag);
      }
      case 374: {
        if ("layout/item_companion_onboarding_0".equals(tag)) {
          return new ItemCompanionOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_companion_onboarding is invalid. Received: " + tag);
      }
      case 375: {
        if ("layout/item_divider_gray_dark_0".equals(tag)) {
          return new ItemDividerGrayDarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_divider_gray_dark is invalid. Received: " + tag);
      }
      case 376: {
        if ("layout/item_domestic_reissue_flight_adapter_0".equals(tag)) {
          return new ItemDomesticReissueFlightAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_domestic_reissue_flight_adapter is invalid. Received: " + tag);
      }
      case 377: {
        if ("layout/item_extra_baggage_info_0".equals(tag)) {
          return new ItemExtraBaggageInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_extra_baggage_info is invalid. Received: " + tag);
      }
      case 378: {
        if ("layout/item_fare_rules_brand_header_0".equals(tag)) {
          return new ItemFareRulesBrandHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fare_rules_brand_header is invalid. Received: " + tag);
      }
      case 379: {
        if ("layout/item_fare_rules_header_0".equals(tag)) {
          return new ItemFareRulesHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fare_rules_header is invalid. Received: " + tag);
      }
      case 380: {
        if ("layout/item_fare_rules_icon_0".equals(tag)) {
          return new ItemFareRulesIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fare_rules_icon is invalid. Received: " + tag);
      }
      case 381: {
        if ("layout/item_fare_rules_info_0".equals(tag)) {
          return new ItemFareRulesInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fare_rules_info is invalid. Received: " + tag);
      }
      case 382: {
        if ("layout/item_fare_rules_item_header_0".equals(tag)) {
          return new ItemFareRulesItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fare_rules_item_header is invalid. Received: " + tag);
      }
      case 383: {
        if ("layout/item_fare_rules_price_0".equals(tag)) {
          return new ItemFareRulesPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fare_rules_price is invalid. Received: " + tag);
      }
      case 384: {
        if ("layout/item_flight_header_0".equals(tag)) {
          return new ItemFlightHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_header is invalid. Received: " + tag);
      }
      case 385: {
        if ("layout/item_flight_ports_0".equals(tag)) {
          return new ItemFlightPortsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_ports is invalid. Received: " + tag);
      }
      case 386: {
        if ("layout/item_flight_search_international_0".equals(tag)) {
          return new ItemFlightSearchInternationalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_search_international is invalid. Received: " + tag);
      }
      case 387: {
        if ("layout/item_flight_segment_0".equals(tag)) {
          return new ItemFlightSegmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_segment is invalid. Received: " + tag);
      }
      case 388: {
        // Ids 387 and 388 take different tags, item_flight_segment_0 and
        // item_flight_segment_dark_0. A view from one layout passed with the other's id throws
        // instead of getting the look-alike binding.
        if ("layout/item_flight_segment_dark_0".equals(tag)) {
          return new ItemFlightSegmentDarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_segment_dark is invalid. Received: " + tag);
      }
      case 389: {
        if ("layout/item_flight_segment_header_0".equals(tag)) {
          return new ItemFlightSegmentHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_segment_header is invalid. Received: " + tag);
      }
      case 390: {
        if ("layout/item_flight_selection_0".equals(tag)) {
          return new ItemFlightSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_selection is invalid. Received: " + tag);
      }
      case 391: {
        if ("layout/item_flight_ssr_paid_meal_0".equals(tag)) {
          return new ItemFlightSsrPaidMealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_ssr_paid_meal is invalid. Received: " + tag);
      }
      case 392: {
        if ("layout/item_help_menu_0".equals(tag)) {
          return new ItemHelpMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_help_menu is invalid. Received: " + tag);
      }
      case 393: {
        if ("layout/item_international_brand_list_0".equals(tag)) {
          return new ItemInternationalBrandListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_international_brand_list is invalid. Received: " + tag);
      }
      case 394: {
        // The tag keeps "brandpackageinfo" as one word, so the class name has lowercase letters
        // after "Brand". Splitting the word in the tag but not in the class name, or the reverse,
        // breaks the link between them.
        if ("layout/item_international_brandpackageinfo_0".equals(tag)) {
          return new ItemInternationalBrandpackageinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_international_brandpackageinfo is invalid. Received: " + tag);
      }
      case 395: {
        if ("layout/item_invite_friends_0".equals(tag)) {
          return new ItemInviteFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invite_friends is invalid. Received: " + tag);
      }
      case 396: {
        if ("layout/item_irr_emd_info_0".equals(tag)) {
          return new ItemIrrEmdInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_irr_emd_info is invalid. Received: " + tag);
      }
      case 397: {
        if ("layout/item_meal_selection_0".equals(tag)) {
          return new ItemMealSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meal_selection is invalid. Received: " + tag);
      }
      case 398: {
        if ("layout/item_ms_card_info_foreground_0".equals(tag)) {
          return new ItemMsCardInfoForegroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ms_card_info_foreground is invalid. Received: " + tag);
      }
      case 399: {
        if ("layout/item_option_baggage_detail_0".equals(tag)) {
          return new ItemOptionBaggageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_baggage_detail is invalid. Received: " + tag);
      }
      case 400: {
        if ("layout/item_option_cm_offers_0".equals(tag)) {
          return new ItemOptionCmOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_cm_offers is invalid. Received: " + tag);
      }
    }
    // Reached only for ids with no case above. Null tells the caller that this method has no
    // binding for the id. A known id with a wrong tag throws instead.
    return null;
  }

}
