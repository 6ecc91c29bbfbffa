package com.weltatix.mobile;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weltatix.mobile.databinding.FrProfileIdealBindingImpl;
import com.weltatix.mobile.databinding.FrProfileIdpassBindingImpl;
import com.weltatix.mobile.databinding.FrProfileInterestBindingImpl;
import com.weltatix.mobile.databinding.FrProfileInternetbankingBindingImpl;
import com.weltatix.mobile.databinding.FrProfileKlarnaBindingImpl;
import com.weltatix.mobile.databinding.FrProfileMyinfoBindingImpl;
import com.weltatix.mobile.databinding.FrProfilePassengerDetailBindingImpl;
import com.weltatix.mobile.databinding.FrProfilePasswordBindingImpl;
import com.weltatix.mobile.databinding.FrProfilePersonalBindingImpl;
import com.weltatix.mobile.databinding.FrProfilePickCreditCardBindingImpl;
import com.weltatix.mobile.databinding.FrProfilePickPaymentMethodBindingImpl;
import com.weltatix.mobile.databinding.FrProfilePreferenceBindingImpl;
import com.weltatix.mobile.databinding.FrProfilePreferenceSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrProfileSofortBindingImpl;
import com.weltatix.mobile.databinding.FrProfileUnionPayBindingImpl;
import com.weltatix.mobile.databinding.FrProgramPartnershipCardItemLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrProgramPartnershipDetailLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrProgramPartnershipLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrProgramPartnershipMemberLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrProgramPartnershipOffersLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrPromotionCityHomeBindingImpl;
import com.weltatix.mobile.databinding.FrReceiptRequestBindingImpl;
import com.weltatix.mobile.databinding.FrRefundMethodsBindingImpl;
import com.weltatix.mobile.databinding.FrReissueAgencyBindingImpl;
import com.weltatix.mobile.databinding.FrReissueAssistanceOptionBindingImpl;
import com.weltatix.mobile.databinding.FrReissueBaggageOptionBindingImpl;
import com.weltatix.mobile.databinding.FrReissueBaseDashboardBindingImpl;
import com.weltatix.mobile.databinding.FrReissueBookingAFlightBindingImpl;
import com.weltatix.mobile.databinding.FrReissueBusinessMealBindingImpl;
import com.weltatix.mobile.databinding.FrReissueBusinessUpgradeBindingImpl;
import com.weltatix.mobile.databinding.FrReissueChangeFlightStep1BindingImpl;
import com.weltatix.mobile.databinding.FrReissueChangeFlightStep2BindingImpl;
import com.weltatix.mobile.databinding.FrReissueCipOptionBindingImpl;
import com.weltatix.mobile.databinding.FrReissueContactInformationUpdateBindingImpl;
import com.weltatix.mobile.databinding.FrReissueDashboardBindingImpl;
import com.weltatix.mobile.databinding.FrReissueDomesticChangeFlightStep2BindingImpl;
import com.weltatix.mobile.databinding.FrReissueFlightDetailBindingImpl;
import com.weltatix.mobile.databinding.FrReissueFlightSearchBindingImpl;
import com.weltatix.mobile.databinding.FrReissueFlightSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrReissueFlightSelectionNewBindingImpl;
import com.weltatix.mobile.databinding.FrReissueMealOptionBindingImpl;
import com.weltatix.mobile.databinding.FrReissuePassengerSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrReissuePassengerSelectionSummaryBindingImpl;
import com.weltatix.mobile.databinding.FrReissuePaymentDetailFlightItemBindingImpl;
import com.weltatix.mobile.databinding.FrReissuePaymentDetailPriceItemBindingImpl;
import com.weltatix.mobile.databinding.FrReissuePaymentDetailsBindingImpl;
import com.weltatix.mobile.databinding.FrReissuePetcAvihOptionBindingImpl;
import com.weltatix.mobile.databinding.FrReissueSeatOptionBindingImpl;
import com.weltatix.mobile.databinding.FrReissueSpeqOptionBindingImpl;
import com.weltatix.mobile.databinding.FrReservationInfoBindingImpl;

/**
 * Binding mapper whose shown method turns an internal id from 251 to 300 into one binding class.
 * Each id is tied to exactly one layout name and one binding class. Renumbering a case, or pairing
 * it with another class, sends views to the wrong binding without any compile error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout ids in the 251 to 300 range to their binding implementations, validating each
   * layout tag and returning null for unknown ids.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch selects on internalId alone; the tag is checked only after a case is chosen. So a
    // valid tag paired with the wrong id still throws. For example, id 251 with
    // "layout/fr_profile_idpass_0" throws the fr_profile_ideal message, even though that tag is
    // valid for id 252.
    switch (internalId) {
        // Lower bound of this method's range. An id added below 251 would return null from here
        // unless a case is added for it.
        case  251: {
          // The literal is the receiver of equals, so a null tag gives false here rather than a
          // NullPointerException. It then reaches the throw with the message ending "Received:
          // null". A tag that is not a String also compares false and throws.
          if ("layout/fr_profile_ideal_0".equals(tag)) {
            // component and view are passed to the constructor as received. No null check on
            // either happens in this method.
            return new FrProfileIdealBindingImpl(component, view);
          }
          // Every case ends in a throw or a return. That is what stops Java switch fall-through.
          // If this throw were removed, id 251 with a bad tag would drop into case 252 and fail
          // there with the fr_profile_idpass message instead.
          throw new IllegalArgumentException("The tag for fr_profile_ideal is invalid. Received: " + tag);
        }
        case  252: {
          // Tags must end in "_0" exactly. With "layout/fr_profile_idpass_1", id 252 throws rather
          // than building FrProfileIdpassBindingImpl. Case and underscores must match character
          // for character too.
          if ("layout/fr_profile_idpass_0".equals(tag)) {
            return new FrProfileIdpassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_idpass is invalid. Received: " + tag);
        }
        case  253: {
          if ("layout/fr_profile_interest_0".equals(tag)) {
            return new FrProfileInterestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_interest is invalid. Received: " + tag);
        }
        case  254: {
          if ("layout/fr_profile_internetbanking_0".equals(tag)) {
            return new FrProfileInternetbankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_internetbanking is invalid. Received: " + tag);
        }
        case  255: {
          if ("layout/fr_profile_klarna_0".equals(tag)) {
            return new FrProfileKlarnaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_klarna is invalid. Received: " + tag);
        }
        case  256: {
          if ("layout/fr_profile_myinfo_0".equals(tag)) {
            return new FrProfileMyinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_myinfo is invalid. Received: " + tag);
        }
        case  257: {
          if ("layout/fr_profile_passenger_detail_0".equals(tag)) {
            return new FrProfilePassengerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_passenger_detail is invalid. Received: " + tag);
        }
        case  258: {
          if ("layout/fr_profile_password_0".equals(tag)) {
            return new FrProfilePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_password is invalid. Received: " + tag);
        }
        case  259: {
          if ("layout/fr_profile_personal_0".equals(tag)) {
            return new FrProfilePersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_personal is invalid. Received: " + tag);
        }
        case  260: {
          if ("layout/fr_profile_pick_credit_card_0".equals(tag)) {
            return new FrProfilePickCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_pick_credit_card is invalid. Received: " + tag);
        }
        case  261: {
          if ("layout/fr_profile_pick_payment_method_0".equals(tag)) {
            return new FrProfilePickPaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_pick_payment_method is invalid. Received: " + tag);
        }
        case  262: {
          if ("layout/fr_profile_preference_0".equals(tag)) {
            return new FrProfilePreferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_preference is invalid. Received: " + tag);
        }
        case  263: {
          // This tag extends the tag of id 262 with "_selection". Exact equality keeps the two
          // cases apart, so the comparison must stay a full match.
          if ("layout/fr_profile_preference_selection_0".equals(tag)) {
            return new FrProfilePreferenceSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_preference_selection is invalid. Received: " + tag);
        }
        case  264: {
          if ("layout/fr_profile_sofort_0".equals(tag)) {
            return new FrProfileSofortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_sofort is invalid. Received: " + tag);
        }
        case  265: {
          if ("layout/fr_profile_union_pay_0".equals(tag)) {
            return new FrProfileUnionPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_profile_union_pay is invalid. Received: " + tag);
        }
        case  266: {
          // The layout name ends in "_layout" and the tag adds "_0" after it, giving
          // "..._layout_0". The binding class name drops both the suffix and the underscores, so
          // the tag and the class must be read from their own strings, not derived from each
          // other.
          if ("layout/fr_program_partnership_card_item_layout_0".equals(tag)) {
            return new FrProgramPartnershipCardItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_program_partnership_card_item_layout is invalid. Received: " + tag);
        }
        case  267: {
          if ("layout/fr_program_partnership_detail_layout_0".equals(tag)) {
            return new FrProgramPartnershipDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_program_partnership_detail_layout is invalid. Received: " + tag);
        }
        case  268: {
          if ("layout/fr_program_partnership_layout_0".equals(tag)) {
            return new FrProgramPartnershipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_program_partnership_layout is invalid. Received: " + tag);
        }
        case  269: {
          if ("layout/fr_program_partnership_member_layout_0".equals(tag)) {
            return new FrProgramPartnershipMemberLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_program_partnership_member_layout is invalid. Received: " + tag);
        }
        case  270: {
          if ("layout/fr_program_partnership_offers_layout_0".equals(tag)) {
            return new FrProgramPartnershipOffersLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_program_partnership_offers_layout is invalid. Received: " + tag);
        }
        case  271: {
          if ("layout/fr_promotion_city_home_0".equals(tag)) {
            return new FrPromotionCityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_promotion_city_home is invalid. Received: " + tag);
        }
        case  272: {
          if ("layout/fr_receipt_request_0".equals(tag)) {
            return new FrReceiptRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_receipt_request is invalid. Received: " + tag);
        }
        case  273: {
          if ("layout/fr_refund_methods_0".equals(tag)) {
            return new FrRefundMethodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_refund_methods is invalid. Received: " + tag);
        }
        case  274: {
          if ("layout/fr_reissue_agency_0".equals(tag)) {
            return new FrReissueAgencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_agency is invalid. Received: " + tag);
        }
        case  275: {
          if ("layout/fr_reissue_assistance_option_0".equals(tag)) {
            return new FrReissueAssistanceOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_assistance_option is invalid. Received: " + tag);
        }
        case  276: {
          if ("layout/fr_reissue_baggage_option_0".equals(tag)) {
            return new FrReissueBaggageOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_baggage_option is invalid. Received: " + tag);
        }
        case  277: {
          if ("layout/fr_reissue_base_dashboard_0".equals(tag)) {
            return new FrReissueBaseDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_base_dashboard is invalid. Received: " + tag);
        }
        case  278: {
          if ("layout/fr_reissue_booking_a_flight_0".equals(tag)) {
            return new FrReissueBookingAFlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_booking_a_flight is invalid. Received: " + tag);
        }
        case  279: {
          if ("layout/fr_reissue_business_meal_0".equals(tag)) {
            return new FrReissueBusinessMealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_business_meal is invalid. Received: " + tag);
        }
        case  280: {
          if ("layout/fr_reissue_business_upgrade_0".equals(tag)) {
            return new FrReissueBusinessUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_business_upgrade is invalid. Received: " + tag);
        }
        case  281: {
          // "step_1" is part of the layout name, followed by the "_0" tag suffix. The digit before
          // "_0" belongs to the name, and only the final "_0" is the required ending.
          if ("layout/fr_reissue_change_flight_step_1_0".equals(tag)) {
            return new FrReissueChangeFlightStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_change_flight_step_1 is invalid. Received: " + tag);
        }
        case  282: {
          // The name ends with "step_2" and the tag then ends in "_2_0". Its class is
          // FrReissueChangeFlightStep2BindingImpl, and the digit in that class name comes from the
          // layout name, not the tag suffix.
          if ("layout/fr_reissue_change_flight_step_2_0".equals(tag)) {
            return new FrReissueChangeFlightStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_change_flight_step_2 is invalid. Received: " + tag);
        }
        case  283: {
          if ("layout/fr_reissue_cip_option_0".equals(tag)) {
            return new FrReissueCipOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_cip_option is invalid. Received: " + tag);
        }
        case  284: {
          if ("layout/fr_reissue_contact_information_update_0".equals(tag)) {
            return new FrReissueContactInformationUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_contact_information_update is invalid. Received: " + tag);
        }
        case  285: {
          if ("layout/fr_reissue_dashboard_0".equals(tag)) {
            return new FrReissueDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_dashboard is invalid. Received: " + tag);
        }
        case  286: {
          // This tag differs from id 282 only by the inserted "domestic_". Exact equality keeps
          // the domestic and non-domestic second steps on separate binding classes.
          if ("layout/fr_reissue_domestic_change_flight_step_2_0".equals(tag)) {
            return new FrReissueDomesticChangeFlightStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_domestic_change_flight_step_2 is invalid. Received: " + tag);
        }
        case  287: {
          if ("layout/fr_reissue_flight_detail_0".equals(tag)) {
            return new FrReissueFlightDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_flight_detail is invalid. Received: " + tag);
        }
        case  288: {
          if ("layout/fr_reissue_flight_search_0".equals(tag)) {
            return new FrReissueFlightSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_flight_search is invalid. Received: " + tag);
        }
        case  289: {
          if ("layout/fr_reissue_flight_selection_0".equals(tag)) {
            return new FrReissueFlightSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_flight_selection is invalid. Received: " + tag);
        }
        case  290: {
          // This tag is fr_reissue_flight_selection with "_new" added. The match is exact
          // whole-string equality, so the tag of id 289 never satisfies this case, and this one
          // never satisfies 289. A prefix or contains test here would route one layout to the
          // other's binding.
          if ("layout/fr_reissue_flight_selection_new_0".equals(tag)) {
            return new FrReissueFlightSelectionNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_flight_selection_new is invalid. Received: " + tag);
        }
        case  291: {
          if ("layout/fr_reissue_meal_option_0".equals(tag)) {
            return new FrReissueMealOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_meal_option is invalid. Received: " + tag);
        }
        case  292: {
          if ("layout/fr_reissue_passenger_selection_0".equals(tag)) {
            return new FrReissuePassengerSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_passenger_selection is invalid. Received: " + tag);
        }
        case  293: {
          // This tag extends the tag of id 292 with "_summary". Only an exact match selects this
          // binding, so the shorter tag never reaches it.
          if ("layout/fr_reissue_passenger_selection_summary_0".equals(tag)) {
            return new FrReissuePassengerSelectionSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_passenger_selection_summary is invalid. Received: " + tag);
        }
        case  294: {
          if ("layout/fr_reissue_payment_detail_flight_item_0".equals(tag)) {
            return new FrReissuePaymentDetailFlightItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_payment_detail_flight_item is invalid. Received: " + tag);
        }
        case  295: {
          if ("layout/fr_reissue_payment_detail_price_item_0".equals(tag)) {
            return new FrReissuePaymentDetailPriceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_payment_detail_price_item is invalid. Received: " + tag);
        }
        case  296: {
          if ("layout/fr_reissue_payment_details_0".equals(tag)) {
            return new FrReissuePaymentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_payment_details is invalid. Received: " + tag);
        }
        case  297: {
          if ("layout/fr_reissue_petc_avih_option_0".equals(tag)) {
            return new FrReissuePetcAvihOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_petc_avih_option is invalid. Received: " + tag);
        }
        case  298: {
          if ("layout/fr_reissue_seat_option_0".equals(tag)) {
            return new FrReissueSeatOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_seat_option is invalid. Received: " + tag);
        }
        case  299: {
          if ("layout/fr_reissue_speq_option_0".equals(tag)) {
            return new FrReissueSpeqOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reissue_speq_option is invalid. Received: " + tag);
        }
        // Upper bound of this method's range. An id of 301 or more falls past this case and
        // returns null.
        case  300: {
          if ("layout/fr_reservation_info_0".equals(tag)) {
            return new FrReservationInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_reservation_info is invalid. Received: " + tag);
        }
    }
    // Reached only when internalId is below 251 or above 300. Every case inside the range either
    // returns or throws, so a known id never gets here. For example, id 301 returns null, while id
    // 251 with a bad tag throws instead.
    return null;
  }

}
