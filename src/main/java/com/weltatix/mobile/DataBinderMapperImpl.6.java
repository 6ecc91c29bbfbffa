package com.weltatix.mobile;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weltatix.mobile.databinding.FrHelpBaggageTrackingInfoBindingImpl;
import com.weltatix.mobile.databinding.FrHelpBaggageTrackingViewpagerpageBindingImpl;
import com.weltatix.mobile.databinding.FrHelpDashboardBindingImpl;
import com.weltatix.mobile.databinding.FrHelpWebPageBindingImpl;
import com.weltatix.mobile.databinding.FrHistogramBindingImpl;
import com.weltatix.mobile.databinding.FrHotelDashboardBindingImpl;
import com.weltatix.mobile.databinding.FrInstallAppBindingImpl;
import com.weltatix.mobile.databinding.FrInsuranceXcoverDetailsBindingImpl;
import com.weltatix.mobile.databinding.FrIrrEmdListInfoDialogBindingImpl;
import com.weltatix.mobile.databinding.FrKycInstructionsBindingImpl;
import com.weltatix.mobile.databinding.FrKycScanNfcWelcomeBindingImpl;
import com.weltatix.mobile.databinding.FrKycSelectDocBindingImpl;
import com.weltatix.mobile.databinding.FrKycThankYouBindingImpl;
import com.weltatix.mobile.databinding.FrKycWelcomeBindingImpl;
import com.weltatix.mobile.databinding.FrLeftMenuBindingImpl;
import com.weltatix.mobile.databinding.FrLoginSigninBindingImpl;
import com.weltatix.mobile.databinding.FrLoginSignupBindingImpl;
import com.weltatix.mobile.databinding.FrMileStatementEarnedBindingImpl;
import com.weltatix.mobile.databinding.FrMileStatementSpentBindingImpl;
import com.weltatix.mobile.databinding.FrMileTransferLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrMilesActivateBindingImpl;
import com.weltatix.mobile.databinding.FrMilesAwardTicketBindingImpl;
import com.weltatix.mobile.databinding.FrMilesBindingImpl;
import com.weltatix.mobile.databinding.FrMilesCalculatorBindingImpl;
import com.weltatix.mobile.databinding.FrMilesCalculatorDetailBindingImpl;
import com.weltatix.mobile.databinding.FrMilesCampaignItemLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrMilesCampaignLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrMilesCampaignTopItemLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrMilesCardDetailBindingImpl;
import com.weltatix.mobile.databinding.FrMilesEditAddressBindingImpl;
import com.weltatix.mobile.databinding.FrMilesEliteCardBindingImpl;
import com.weltatix.mobile.databinding.FrMilesFlightSearchBindingImpl;
import com.weltatix.mobile.databinding.FrMilesInvitedFriendsBindingImpl;
import com.weltatix.mobile.databinding.FrMilesLevelBenefitItemBindingImpl;
import com.weltatix.mobile.databinding.FrMilesLevelBenefitsBindingImpl;
import com.weltatix.mobile.databinding.FrMilesLevelHistoryBindingImpl;
import com.weltatix.mobile.databinding.FrMilesLoginMyTripsBindingImpl;
import com.weltatix.mobile.databinding.FrMilesMileTransactionsBindingImpl;
import com.weltatix.mobile.databinding.FrMilesMilesConverterBindingImpl;
import com.weltatix.mobile.databinding.FrMilesMilesRewardProgramsBindingImpl;
import com.weltatix.mobile.databinding.FrMilesPaymentDetailBindingImpl;
import com.weltatix.mobile.databinding.FrMilesProtectBindingImpl;
import com.weltatix.mobile.databinding.FrMilesPurchasingBindingImpl;
import com.weltatix.mobile.databinding.FrMilesReplacementCardBindingImpl;
import com.weltatix.mobile.databinding.FrMilesSaveMileBindingImpl;
import com.weltatix.mobile.databinding.FrMilesStatementBindingImpl;
import com.weltatix.mobile.databinding.FrMilesSummaryBindingImpl;
import com.weltatix.mobile.databinding.FrMilesTransactionMissingMilesBindingImpl;
import com.weltatix.mobile.databinding.FrMilesTransferBindingImpl;
import com.weltatix.mobile.databinding.FrMilesUpgradeBindingImpl;

/**
 * Turns a layout id plus the tag found on the root view into the matching binding object. The
 * method shown covers the block of ids 151 to 200.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout ids 151 to 200 to their binding implementations after checking the view tag.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case number is paired with exactly one layout name, and the tag check guards that
    // pairing. If a number and its tag string drift apart, every inflation of that layout lands on
    // the exception below. The ids run without gaps from 151 to 200, one layout per id.
    switch (internalId) {
          // Every successful branch constructs a new binding around the given view. Nothing is
          // cached, so two calls with the same view produce two separate binding objects.
          case  151: {
              // The comparison calls equals on the literal, so a null tag gives false rather than
              // a NullPointerException and reaches the throw with "Received: null". A tag that is
              // not a String, or one with any suffix other than _0, also fails. Every case in this
              // switch follows the same pattern.
              if ("layout/fr_help_baggage_tracking_info_0".equals(tag)) {
                return new FrHelpBaggageTrackingInfoBindingImpl(component, view);
              }
              // A known id with a mismatched tag is a hard failure, not a null. This keeps a view
              // bound to the wrong layout from silently getting the wrong binding class, and the
              // message echoes the received tag so the mismatch can be traced.
              throw new IllegalArgumentException("The tag for fr_help_baggage_tracking_info is invalid. Received: " + tag);
          }
          case  152: {
              if ("layout/fr_help_baggage_tracking_viewpagerpage_0".equals(tag)) {
                return new FrHelpBaggageTrackingViewpagerpageBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_help_baggage_tracking_viewpagerpage is invalid. Received: " + tag);
          }
          case  153: {
              if ("layout/fr_help_dashboard_0".equals(tag)) {
                return new FrHelpDashboardBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_help_dashboard is invalid. Received: " + tag);
          }
          case  154: {
              if ("layout/fr_help_web_page_0".equals(tag)) {
                return new FrHelpWebPageBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_help_web_page is invalid. Received: " + tag);
          }
          case  155: {
              if ("layout/fr_histogram_0".equals(tag)) {
                return new FrHistogramBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_histogram is invalid. Received: " + tag);
          }
          case  156: {
              if ("layout/fr_hotel_dashboard_0".equals(tag)) {
                return new FrHotelDashboardBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_hotel_dashboard is invalid. Received: " + tag);
          }
          case  157: {
              if ("layout/fr_install_app_0".equals(tag)) {
                return new FrInstallAppBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_install_app is invalid. Received: " + tag);
          }
          case  158: {
              if ("layout/fr_insurance_xcover_details_0".equals(tag)) {
                return new FrInsuranceXcoverDetailsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_insurance_xcover_details is invalid. Received: " + tag);
          }
          case  159: {
              if ("layout/fr_irr_emd_list_info_dialog_0".equals(tag)) {
                return new FrIrrEmdListInfoDialogBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_irr_emd_list_info_dialog is invalid. Received: " + tag);
          }
          case  160: {
              if ("layout/fr_kyc_instructions_0".equals(tag)) {
                return new FrKycInstructionsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_kyc_instructions is invalid. Received: " + tag);
          }
          case  161: {
              if ("layout/fr_kyc_scan_nfc_welcome_0".equals(tag)) {
                return new FrKycScanNfcWelcomeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_kyc_scan_nfc_welcome is invalid. Received: " + tag);
          }
          case  162: {
              if ("layout/fr_kyc_select_doc_0".equals(tag)) {
                return new FrKycSelectDocBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_kyc_select_doc is invalid. Received: " + tag);
          }
          case  163: {
              if ("layout/fr_kyc_thank_you_0".equals(tag)) {
                return new FrKycThankYouBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_kyc_thank_you is invalid. Received: " + tag);
          }
          case  164: {
              if ("layout/fr_kyc_welcome_0".equals(tag)) {
                return new FrKycWelcomeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_kyc_welcome is invalid. Received: " + tag);
          }
          case  165: {
              if ("layout/fr_left_menu_0".equals(tag)) {
                return new FrLeftMenuBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_left_menu is invalid. Received: " + tag);
          }
          case  166: {
              if ("layout/fr_login_signin_0".equals(tag)) {
                return new FrLoginSigninBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_login_signin is invalid. Received: " + tag);
          }
          case  167: {
              if ("layout/fr_login_signup_0".equals(tag)) {
                return new FrLoginSignupBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_login_signup is invalid. Received: " + tag);
          }
          // fr_login_signin and fr_login_signup differ by one letter. Swapping either tag string
          // or either class between 166 and 167 would still compile but would hand each screen the
          // other screen's binding, or throw at runtime.
          case  168: {
              if ("layout/fr_mile_statement_earned_0".equals(tag)) {
                // fr_mile_statement_earned and fr_mile_statement_spent use the singular "mile"
                // prefix. They sort before the fr_miles group, which is why they take lower ids
                // than fr_miles_statement at 196.
                return new FrMileStatementEarnedBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_mile_statement_earned is invalid. Received: " + tag);
          }
          case  169: {
              if ("layout/fr_mile_statement_spent_0".equals(tag)) {
                return new FrMileStatementSpentBindingImpl(component, view);
              }
              // Cases 176 to 178 are three distinct campaign layouts, each with its own tag and
              // binding class. The names overlap, but they do not share a tag.
              throw new IllegalArgumentException("The tag for fr_mile_statement_spent is invalid. Received: " + tag);
          }
          case  170: {
              if ("layout/fr_mile_transfer_layout_0".equals(tag)) {
                return new FrMileTransferLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_mile_transfer_layout is invalid. Received: " + tag);
          }
          // fr_miles_level_benefit_item and fr_miles_level_benefits are separate layouts with
          // separate binding classes. The tags must match exactly, so one layout can never satisfy
          // the other's case.
          case  171: {
              if ("layout/fr_miles_0".equals(tag)) {
                return new FrMilesBindingImpl(component, view);
              }
              // The tag strings repeat "miles" exactly as the layout names do, as in
              // fr_miles_mile_transactions and fr_miles_miles_converter. Matching is by exact
              // string, so the duplicated word must stay in the tag.
              throw new IllegalArgumentException("The tag for fr_miles is invalid. Received: " + tag);
          }
          case  172: {
              if ("layout/fr_miles_activate_0".equals(tag)) {
                return new FrMilesActivateBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_activate is invalid. Received: " + tag);
          }
          case  173: {
              if ("layout/fr_miles_award_ticket_0".equals(tag)) {
                return new FrMilesAwardTicketBindingImpl(component, view);
              }
              // fr_miles_upgrade holds the last id of this block. An id one higher does not belong
              // to this method and returns null at the end.
              throw new IllegalArgumentException("The tag for fr_miles_award_ticket is invalid. Received: " + tag);
          }
          case  174: {
              if ("layout/fr_miles_calculator_0".equals(tag)) {
                return new FrMilesCalculatorBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_calculator is invalid. Received: " + tag);
          }
          case  175: {
              if ("layout/fr_miles_calculator_detail_0".equals(tag)) {
                return new FrMilesCalculatorDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_calculator_detail is invalid. Received: " + tag);
          }
          case  176: {
              if ("layout/fr_miles_campaign_item_layout_0".equals(tag)) {
                return new FrMilesCampaignItemLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_campaign_item_layout is invalid. Received: " + tag);
          }
          case  177: {
              if ("layout/fr_miles_campaign_layout_0".equals(tag)) {
                return new FrMilesCampaignLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_campaign_layout is invalid. Received: " + tag);
          }
          case  178: {
              if ("layout/fr_miles_campaign_top_item_layout_0".equals(tag)) {
                return new FrMilesCampaignTopItemLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_campaign_top_item_layout is invalid. Received: " + tag);
          }
          case  179: {
              if ("layout/fr_miles_card_detail_0".equals(tag)) {
                return new FrMilesCardDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_card_detail is invalid. Received: " + tag);
          }
          case  180: {
              if ("layout/fr_miles_edit_address_0".equals(tag)) {
                return new FrMilesEditAddressBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_edit_address is invalid. Received: " + tag);
          }
          case  181: {
              if ("layout/fr_miles_elite_card_0".equals(tag)) {
                return new FrMilesEliteCardBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_elite_card is invalid. Received: " + tag);
          }
          case  182: {
              if ("layout/fr_miles_flight_search_0".equals(tag)) {
                return new FrMilesFlightSearchBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_flight_search is invalid. Received: " + tag);
          }
          case  183: {
              if ("layout/fr_miles_invited_friends_0".equals(tag)) {
                return new FrMilesInvitedFriendsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_invited_friends is invalid. Received: " + tag);
          }
          case  184: {
              if ("layout/fr_miles_level_benefit_item_0".equals(tag)) {
                return new FrMilesLevelBenefitItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_level_benefit_item is invalid. Received: " + tag);
          }
          case  185: {
              if ("layout/fr_miles_level_benefits_0".equals(tag)) {
                return new FrMilesLevelBenefitsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_level_benefits is invalid. Received: " + tag);
          }
          case  186: {
              if ("layout/fr_miles_level_history_0".equals(tag)) {
                return new FrMilesLevelHistoryBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_level_history is invalid. Received: " + tag);
          }
          case  187: {
              if ("layout/fr_miles_login_my_trips_0".equals(tag)) {
                return new FrMilesLoginMyTripsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_login_my_trips is invalid. Received: " + tag);
          }
          case  188: {
              if ("layout/fr_miles_mile_transactions_0".equals(tag)) {
                return new FrMilesMileTransactionsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_mile_transactions is invalid. Received: " + tag);
          }
          case  189: {
              if ("layout/fr_miles_miles_converter_0".equals(tag)) {
                return new FrMilesMilesConverterBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_miles_converter is invalid. Received: " + tag);
          }
          case  190: {
              if ("layout/fr_miles_miles_reward_programs_0".equals(tag)) {
                return new FrMilesMilesRewardProgramsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_miles_reward_programs is invalid. Received: " + tag);
          }
          case  191: {
              if ("layout/fr_miles_payment_detail_0".equals(tag)) {
                return new FrMilesPaymentDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_payment_detail is invalid. Received: " + tag);
          }
          case  192: {
              if ("layout/fr_miles_protect_0".equals(tag)) {
                return new FrMilesProtectBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_protect is invalid. Received: " + tag);
          }
          case  193: {
              if ("layout/fr_miles_purchasing_0".equals(tag)) {
                return new FrMilesPurchasingBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_purchasing is invalid. Received: " + tag);
          }
          case  194: {
              if ("layout/fr_miles_replacement_card_0".equals(tag)) {
                return new FrMilesReplacementCardBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_replacement_card is invalid. Received: " + tag);
          }
          case  195: {
              if ("layout/fr_miles_save_mile_0".equals(tag)) {
                return new FrMilesSaveMileBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_save_mile is invalid. Received: " + tag);
          }
          case  196: {
              if ("layout/fr_miles_statement_0".equals(tag)) {
                return new FrMilesStatementBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_statement is invalid. Received: " + tag);
          }
          case  197: {
              if ("layout/fr_miles_summary_0".equals(tag)) {
                return new FrMilesSummaryBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_summary is invalid. Received: " + tag);
          }
          case  198: {
              if ("layout/fr_miles_transaction_missing_miles_0".equals(tag)) {
                return new FrMilesTransactionMissingMilesBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_transaction_missing_miles is invalid. Received: " + tag);
          }
          case  199: {
              if ("layout/fr_miles_transfer_0".equals(tag)) {
                return new FrMilesTransferBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_transfer is invalid. Received: " + tag);
          }
          case  200: {
              if ("layout/fr_miles_upgrade_0".equals(tag)) {
                return new FrMilesUpgradeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fr_miles_upgrade is invalid. Received: " + tag);
          }
    }
    // Only ids 151 to 200 have a case here, so any other id falls through to this line and yields
    // null instead of an exception. A caller has to read null as "not handled by this range",
    // which is different from the throw raised for a known id whose tag is wrong.
    return null;
  }

}
