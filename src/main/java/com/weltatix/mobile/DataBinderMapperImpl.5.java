package com.weltatix.mobile;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weltatix.mobile.databinding.FrBookingNewCreditCardBindingImpl;
import com.weltatix.mobile.databinding.FrBookingPaymentFailBindingImpl;
import com.weltatix.mobile.databinding.FrBookingPaypalBindingImpl;
import com.weltatix.mobile.databinding.FrBookingPickCreditCardBindingImpl;
import com.weltatix.mobile.databinding.FrBookingPickPassengerBindingImpl;
import com.weltatix.mobile.databinding.FrBookingPickPaymentMethodBindingImpl;
import com.weltatix.mobile.databinding.FrBookingSadadBindingImpl;
import com.weltatix.mobile.databinding.FrBookingShetabBindingImpl;
import com.weltatix.mobile.databinding.FrBookingSofortBindingImpl;
import com.weltatix.mobile.databinding.FrBookingSummaryBindingImpl;
import com.weltatix.mobile.databinding.FrBookingSummaryMulticityBindingImpl;
import com.weltatix.mobile.databinding.FrBookingUnionPayBindingImpl;
import com.weltatix.mobile.databinding.FrBuyMilesBindingImpl;
import com.weltatix.mobile.databinding.FrCheckAllPassengersBindingImpl;
import com.weltatix.mobile.databinding.FrCheckInSummaryBindingImpl;
import com.weltatix.mobile.databinding.FrCheckinAgencyPnrBindingImpl;
import com.weltatix.mobile.databinding.FrCheckinBaggageOptionBindingImpl;
import com.weltatix.mobile.databinding.FrCheckinBoardingPassBindingImpl;
import com.weltatix.mobile.databinding.FrCheckinBoardingPassItemBindingImpl;
import com.weltatix.mobile.databinding.FrCheckinPassengerDetailBindingImpl;
import com.weltatix.mobile.databinding.FrCheckinPnrBindingImpl;
import com.weltatix.mobile.databinding.FrCheckinYourFlightsBindingImpl;
import com.weltatix.mobile.databinding.FrCipSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrCreateWalletBindingImpl;
import com.weltatix.mobile.databinding.FrCurrencySelectionBindingImpl;
import com.weltatix.mobile.databinding.FrDeleteAccountBindingImpl;
import com.weltatix.mobile.databinding.FrDigitalCardBindingImpl;
import com.weltatix.mobile.databinding.FrDomesticBaggageQuestionsBindingImpl;
import com.weltatix.mobile.databinding.FrDomesticFlightSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrDomesticPassengerSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrDomesticSeatSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrElitePlusUpgradeGiftBindingImpl;
import com.weltatix.mobile.databinding.FrEventLogDetailsBindingImpl;
import com.weltatix.mobile.databinding.FrEventLogsBindingImpl;
import com.weltatix.mobile.databinding.FrExitSeatPassengerSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrExtraBaggageSelectionBindingImpl;
import com.weltatix.mobile.databinding.FrFaceScanBindingImpl;
import com.weltatix.mobile.databinding.FrFareRulesDialogBindingImpl;
import com.weltatix.mobile.databinding.FrFareRulesDomesticDialogBindingImpl;
import com.weltatix.mobile.databinding.FrFareRulesReissueInternationalDialogBindingImpl;
import com.weltatix.mobile.databinding.FrFlightDetailDialogBindingImpl;
import com.weltatix.mobile.databinding.FrFlightDetailFlightpagerBindingImpl;
import com.weltatix.mobile.databinding.FrFlightDetailTabHeaderBindingImpl;
import com.weltatix.mobile.databinding.FrFlightstatusAirportBindingImpl;
import com.weltatix.mobile.databinding.FrFlightstatusFlightdetailBindingImpl;
import com.weltatix.mobile.databinding.FrFlightstatusRouteBindingImpl;
import com.weltatix.mobile.databinding.FrFullRefundThankYouBindingImpl;
import com.weltatix.mobile.databinding.FrGiftMilesLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrHelpBaggageBindingImpl;
import com.weltatix.mobile.databinding.FrHelpBaggageTrackingBindingImpl;

/**
 * Turns a layout id and its tag into the matching generated binding implementation,
 * or null when the id is unknown.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps an internal layout id in the range 101 to 150 to a new binding for the given view. Each
   * id has exactly one expected tag string and one binding class. The view and component are
   * handed straight to that class's constructor, and the method keeps nothing between calls. The
   * result is a new instance on every successful call.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // The ids run contiguously from 101 to 150, one per imported binding class. Adding, removing
    // or renumbering a layout means keeping the id, the tag string, the error text and the
    // constructed class consistent within the same case block.
    switch(internalId) {
      // Every case block has the same shape: compare the tag, build the binding on a match,
      // otherwise throw. No case falls through to the next one, because each block ends in either
      // a return or a throw.
      case  101: {
        // Calling equals on the constant keeps the check null-tolerant and exact. A tag that
        // merely starts with the layout name, or that ends in a suffix other than _0, does not
        // match and falls through to the exception below.
        if ("layout/fr_booking_new_credit_card_0".equals(tag)) {
          return new FrBookingNewCreditCardBindingImpl(bindingComponent, view);
        }
        // A known id with a tag that does not match is treated as a hard error, not a miss. A null
        // tag lands here too: the comparison is made on the literal, so null never throws a
        // NullPointerException, and string concatenation prints it as "null" in the message.
        throw new IllegalArgumentException("The tag for fr_booking_new_credit_card is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/fr_booking_payment_fail_0".equals(tag)) {
          return new FrBookingPaymentFailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_payment_fail is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/fr_booking_paypal_0".equals(tag)) {
          return new FrBookingPaypalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_paypal is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/fr_booking_pick_credit_card_0".equals(tag)) {
          return new FrBookingPickCreditCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_pick_credit_card is invalid. Received: " + tag);
      }
      case  105: {
        // This layout's name itself ends in an underscore, so the expected tag has two underscores
        // before the 0, and the name in the error message keeps the trailing underscore. Both
        // strings, and the tag set on the view, must stay character-for-character in step, or
        // every inflation of this id throws.
        if ("layout/fr_booking_pick_passenger__0".equals(tag)) {
          return new FrBookingPickPassengerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_pick_passenger_ is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/fr_booking_pick_payment_method_0".equals(tag)) {
          return new FrBookingPickPaymentMethodBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_pick_payment_method is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/fr_booking_sadad_0".equals(tag)) {
          return new FrBookingSadadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_sadad is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/fr_booking_shetab_0".equals(tag)) {
          return new FrBookingShetabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_shetab is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/fr_booking_sofort_0".equals(tag)) {
          return new FrBookingSofortBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_sofort is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/fr_booking_summary_0".equals(tag)) {
          return new FrBookingSummaryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_summary is invalid. Received: " + tag);
      }
      case  111: {
        // The ids follow the alphabetical order of the layout names, so a new layout inserted
        // among these would shift every later id by one. Any table elsewhere that produces these
        // ids would have to shift with it, or the tags would start failing their checks.
        if ("layout/fr_booking_summary_multicity_0".equals(tag)) {
          return new FrBookingSummaryMulticityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_summary_multicity is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/fr_booking_union_pay_0".equals(tag)) {
          return new FrBookingUnionPayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_booking_union_pay is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/fr_buy_miles_0".equals(tag)) {
          return new FrBuyMilesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_buy_miles is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/fr_check_all_passengers_0".equals(tag)) {
          return new FrCheckAllPassengersBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_check_all_passengers is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/fr_check_in_summary_0".equals(tag)) {
          return new FrCheckInSummaryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_check_in_summary is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/fr_checkin_agency_pnr_0".equals(tag)) {
          return new FrCheckinAgencyPnrBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_checkin_agency_pnr is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/fr_checkin_baggage_option_0".equals(tag)) {
          return new FrCheckinBaggageOptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_checkin_baggage_option is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/fr_checkin_boarding_pass_0".equals(tag)) {
          return new FrCheckinBoardingPassBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_checkin_boarding_pass is invalid. Received: " + tag);
      }
      case  119: {
        // The match is exact, so this tag never collides with the shorter
        // fr_checkin_boarding_pass_0 in case 118, even though one name is a prefix of the other.
        // The same holds for fr_booking_summary and fr_booking_summary_multicity (cases 110 and
        // 111), and for fr_help_baggage and fr_help_baggage_tracking (cases 149 and 150).
        if ("layout/fr_checkin_boarding_pass_item_0".equals(tag)) {
          return new FrCheckinBoardingPassItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_checkin_boarding_pass_item is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/fr_checkin_passenger_detail_0".equals(tag)) {
          return new FrCheckinPassengerDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_checkin_passenger_detail is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/fr_checkin_pnr_0".equals(tag)) {
          return new FrCheckinPnrBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_checkin_pnr is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/fr_checkin_your_flights_0".equals(tag)) {
          return new FrCheckinYourFlightsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_checkin_your_flights is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/fr_cip_selection_0".equals(tag)) {
          return new FrCipSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_cip_selection is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/fr_create_wallet_0".equals(tag)) {
          return new FrCreateWalletBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_create_wallet is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/fr_currency_selection_0".equals(tag)) {
          return new FrCurrencySelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_currency_selection is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/fr_delete_account_0".equals(tag)) {
          return new FrDeleteAccountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_delete_account is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/fr_digital_card_0".equals(tag)) {
          return new FrDigitalCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_digital_card is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/fr_domestic_baggage_questions_0".equals(tag)) {
          return new FrDomesticBaggageQuestionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_domestic_baggage_questions is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/fr_domestic_flight_selection_0".equals(tag)) {
          return new FrDomesticFlightSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_domestic_flight_selection is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/fr_domestic_passenger_selection_0".equals(tag)) {
          return new FrDomesticPassengerSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_domestic_passenger_selection is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/fr_domestic_seat_selection_0".equals(tag)) {
          return new FrDomesticSeatSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_domestic_seat_selection is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/fr_elite_plus_upgrade_gift_0".equals(tag)) {
          return new FrElitePlusUpgradeGiftBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_elite_plus_upgrade_gift is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/fr_event_log_details_0".equals(tag)) {
          return new FrEventLogDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_event_log_details is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/fr_event_logs_0".equals(tag)) {
          return new FrEventLogsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_event_logs is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/fr_exit_seat_passenger_selection_0".equals(tag)) {
          return new FrExitSeatPassengerSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_exit_seat_passenger_selection is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/fr_extra_baggage_selection_0".equals(tag)) {
          return new FrExtraBaggageSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_extra_baggage_selection is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/fr_face_scan_0".equals(tag)) {
          return new FrFaceScanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_face_scan is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/fr_fare_rules_dialog_0".equals(tag)) {
          return new FrFareRulesDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_fare_rules_dialog is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/fr_fare_rules_domestic_dialog_0".equals(tag)) {
          return new FrFareRulesDomesticDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_fare_rules_domestic_dialog is invalid. Received: " + tag);
      }
      case  140: {
        // The longest tag in the table; the _0 suffix is part of the string compared, so the check
        // is still exact.
        if ("layout/fr_fare_rules_reissue_international_dialog_0".equals(tag)) {
          return new FrFareRulesReissueInternationalDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_fare_rules_reissue_international_dialog is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/fr_flight_detail_dialog_0".equals(tag)) {
          return new FrFlightDetailDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_flight_detail_dialog is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/fr_flight_detail_flightpager_0".equals(tag)) {
          return new FrFlightDetailFlightpagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_flight_detail_flightpager is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/fr_flight_detail_tab_header_0".equals(tag)) {
          return new FrFlightDetailTabHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_flight_detail_tab_header is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/fr_flightstatus_airport_0".equals(tag)) {
          return new FrFlightstatusAirportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_flightstatus_airport is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/fr_flightstatus_flightdetail_0".equals(tag)) {
          return new FrFlightstatusFlightdetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_flightstatus_flightdetail is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/fr_flightstatus_route_0".equals(tag)) {
          return new FrFlightstatusRouteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_flightstatus_route is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/fr_full_refund_thank_you_0".equals(tag)) {
          return new FrFullRefundThankYouBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_full_refund_thank_you is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/fr_gift_miles_layout_0".equals(tag)) {
          return new FrGiftMilesLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_gift_miles_layout is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/fr_help_baggage_0".equals(tag)) {
          return new FrHelpBaggageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_help_baggage is invalid. Received: " + tag);
      }
      case  150: {
        if ("layout/fr_help_baggage_tracking_0".equals(tag)) {
          return new FrHelpBaggageTrackingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_help_baggage_tracking is invalid. Received: " + tag);
      }
    }
    // This is reached only when the id is outside 101 to 150, since every case inside that range
    // either returns a binding or throws. So null here means "unknown id" and never "bad tag", and
    // the caller can tell the two apart.
    return null;
  }
}
