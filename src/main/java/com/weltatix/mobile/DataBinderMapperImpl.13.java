package com.weltatix.mobile;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

// Holds two nested lookup tables: one maps layout resource names to their layout IDs, and the
// other maps binding variable IDs to their variable names.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each binding variable id to its variable name. The ids run from 0 to 40 with no gaps.
   * From id 1 upward they follow the names in ASCII order. Inserting a name therefore shifts the
   * id of every name that sorts after it, and any code holding these numbers must change along
   * with the table.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 41 equals the number of entries (keys 0 through 40), so the backing arrays
     * never grow while the static block runs. SparseArray keeps its keys sorted and finds them by
     * binary search. Because the keys are put in ascending order, each put lands at the end and no
     * elements shift. Final fixes only the reference: the SparseArray itself stays mutable and is
     * shared by every caller, so a put from anywhere else changes lookups for all of them.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(41);

    static {
      // The static block runs once, under the JVM's class-initialization lock, before sKeys is
      // first read, so readers of this class see the full table. Id 0 is held for "_all" instead
      // of taking its sorted place: '_' is 95 in ASCII, between uppercase and lowercase letters.
      // In the data binding library, a property change reported with id 0 means every property of
      // the source changed, so this entry must stay at 0.
      sKeys.put(0, "_all");
      // This name starts with an uppercase letter. Uppercase letters sort before lowercase in
      // ASCII ('P' is 80, 'b' is 98), which is why it gets id 1, ahead of "baggageDetail". Names
      // are case-sensitive and stored exactly as written, so "PassengerPaidMealItemViewModel" and
      // "passengerPaidMealItemViewModel" would be two different keys.
      sKeys.put(1, "PassengerPaidMealItemViewModel");
      sKeys.put(2, "baggageDetail");
      sKeys.put(3, "baggageModel");
      sKeys.put(4, "breedModel");
      sKeys.put(5, "checkInOption");
      sKeys.put(6, "flightAdapter");
      sKeys.put(7, "flightCount");
      // "flightDetail" gets a lower id than "flightDetailSeatItem" because a string that is a
      // prefix of another sorts first. A new name starting with "flightDetail" would fall between
      // or after these two and renumber everything below it.
      sKeys.put(8, "flightDetail");
      sKeys.put(9, "flightDetailSeatItem");
      sKeys.put(10, "flightHeaderModel");
      sKeys.put(11, "flightSearchViewModel");
      sKeys.put(12, "flightSelectionViewModel");
      sKeys.put(13, "flightViewModel");
      sKeys.put(14, "isPastFlight");
      sKeys.put(15, "itemSize");
      sKeys.put(16, "listener");
      sKeys.put(17, "model");
      sKeys.put(18, "packageOfferImageView");
      sKeys.put(19, "packageOfferTypeButtonText");
      sKeys.put(20, "passengerBaggageViewModel");
      sKeys.put(21, "passengerCipAirportLoungeHeaderViewModel");
      sKeys.put(22, "passengerCipViewModel");
      sKeys.put(23, "passengerEmdListModel");
      sKeys.put(24, "passengerSeatSelectionModel");
      sKeys.put(25, "passengerSeatViewModel");
      sKeys.put(26, "passengerSpeqViewModel");
      sKeys.put(27, "paymentDetailModel");
      // "portViewModel" comes before "position" because the two differ at the fourth character,
      // and 'r' sorts before 's'. The sort compares whole names character by character, not by
      // word.
      sKeys.put(28, "portViewModel");
      sKeys.put(29, "position");
      sKeys.put(30, "priceViewModel");
      sKeys.put(31, "refundFare");
      sKeys.put(32, "selectedFirstPetcAvih");
      sKeys.put(33, "selectedSecondPetcAvih");
      sKeys.put(34, "showSelectedOffer");
      sKeys.put(35, "speqModel");
      sKeys.put(36, "swipeListener");
      sKeys.put(37, "thankYouModel");
      sKeys.put(38, "totalFare");
      sKeys.put(39, "utils");
      // This is the highest id, 40. A new variable goes into its sorted slot rather than at the
      // end. That raises the count, and so the capacity needed, to 42, and it moves every id after
      // the slot up by one.
      sKeys.put(40, "viewModel");
    }

    /**
     * The private constructor blocks instantiation; the class exists only to hold the static
     * table, which callers reach through sKeys.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps a root view tag string to its layout resource id. Each key is "layout/" plus the resource
   * name plus "_0"; for example, the resource ac_base is stored as "layout/ac_base_0". HashMap.get
   * returns null for a tag that has no entry, including a known name with any other suffix.
   */
  public static class InnerLayoutIdLookup {
    /**
     * 479 is the number of entries put below. With HashMap's default load factor of 0.75, the
     * requested capacity is rounded up to a power of two, 512 buckets, which gives a resize
     * threshold of 384 (512 × 0.75). The table therefore doubles once, to 1024, when the 385th
     * entry is inserted. This affects only the one-time cost of the static block, not later
     * lookups. Final fixes only the reference; the map itself stays mutable and shared by all
     * callers.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(479);

    static {
      // Keys must be unique. A second put with the same key silently replaces the earlier value,
      // so a duplicated name would keep only the last layout id. The entries are listed in
      // ascending order of resource name. HashMap ignores that order; it only makes an entry easy
      // to find or place. Each value is an int R.layout constant, boxed to Integer by the put.
      sKeys.put("layout/ac_base_0", com.weltatix.mobile.R.layout.ac_base);
      sKeys.put("layout/ac_checkin_smart_engine_0", com.weltatix.mobile.R.layout.ac_checkin_smart_engine);
      sKeys.put("layout/ac_companion_onboarding_0", com.weltatix.mobile.R.layout.ac_companion_onboarding);
      sKeys.put("layout/ac_custom_scanner_0", com.weltatix.mobile.R.layout.ac_custom_scanner);
      sKeys.put("layout/ac_ife_0", com.weltatix.mobile.R.layout.ac_ife);
      sKeys.put("layout/ac_main_0", com.weltatix.mobile.R.layout.ac_main);
      sKeys.put("layout/ac_splash_0", com.weltatix.mobile.R.layout.ac_splash);
      sKeys.put("layout/bs_ancillary_detail_0", com.weltatix.mobile.R.layout.bs_ancillary_detail);
      sKeys.put("layout/bs_as_you_wish_0", com.weltatix.mobile.R.layout.bs_as_you_wish);
      sKeys.put("layout/bs_bag_drop_shortcut_0", com.weltatix.mobile.R.layout.bs_bag_drop_shortcut);
      sKeys.put("layout/bs_bio_consent_completed_0", com.weltatix.mobile.R.layout.bs_bio_consent_completed);
      sKeys.put("layout/bs_change_password_0", com.weltatix.mobile.R.layout.bs_change_password);
      sKeys.put("layout/bs_contact_information_update_0", com.weltatix.mobile.R.layout.bs_contact_information_update);
      sKeys.put("layout/bs_ecoextra_brand_upgrade_0", com.weltatix.mobile.R.layout.bs_ecoextra_brand_upgrade);
      sKeys.put("layout/bs_forgot_account_info_layout_0", com.weltatix.mobile.R.layout.bs_forgot_account_info_layout);
      sKeys.put("layout/bs_forgot_ms_number_layout_0", com.weltatix.mobile.R.layout.bs_forgot_ms_number_layout);
      sKeys.put("layout/bs_forgot_password_0", com.weltatix.mobile.R.layout.bs_forgot_password);
      sKeys.put("layout/bs_meal_selection_0", com.weltatix.mobile.R.layout.bs_meal_selection);
      sKeys.put("layout/bs_name_change_passenger_approval_0", com.weltatix.mobile.R.layout.bs_name_change_passenger_approval);
      sKeys.put("layout/bs_name_change_passenger_error_0", com.weltatix.mobile.R.layout.bs_name_change_passenger_error);
      sKeys.put("layout/bs_name_change_passenger_success_0", com.weltatix.mobile.R.layout.bs_name_change_passenger_success);
      sKeys.put("layout/bs_nfc_scan_completed_0", com.weltatix.mobile.R.layout.bs_nfc_scan_completed);
      sKeys.put("layout/bs_nfc_scan_ready_0", com.weltatix.mobile.R.layout.bs_nfc_scan_ready);
      sKeys.put("layout/bs_nfc_scanning_0", com.weltatix.mobile.R.layout.bs_nfc_scanning);
      sKeys.put("layout/bs_package_offer_0", com.weltatix.mobile.R.layout.bs_package_offer);
      sKeys.put("layout/bs_petc_avih_selection_0", com.weltatix.mobile.R.layout.bs_petc_avih_selection);
      sKeys.put("layout/bs_petc_avih_selection_calculator_0", com.weltatix.mobile.R.layout.bs_petc_avih_selection_calculator);
      sKeys.put("layout/bs_petc_avih_selection_forbidden_list_0", com.weltatix.mobile.R.layout.bs_petc_avih_selection_forbidden_list);
      sKeys.put("layout/bs_privacy_0", com.weltatix.mobile.R.layout.bs_privacy);
      sKeys.put("layout/bs_privacy_settings_0", com.weltatix.mobile.R.layout.bs_privacy_settings);
      sKeys.put("layout/bs_reservation_detail_0", com.weltatix.mobile.R.layout.bs_reservation_detail);
      sKeys.put("layout/bs_sport_equipment_selection_0", com.weltatix.mobile.R.layout.bs_sport_equipment_selection);
      sKeys.put("layout/bs_upgrade_queue_0", com.weltatix.mobile.R.layout.bs_upgrade_queue);
      sKeys.put("layout/bs_upgrade_queue_completed_0", com.weltatix.mobile.R.layout.bs_upgrade_queue_completed);
      sKeys.put("layout/bs_voucher_about_0", com.weltatix.mobile.R.layout.bs_voucher_about);
      sKeys.put("layout/bs_voucher_error_0", com.weltatix.mobile.R.layout.bs_voucher_error);
      sKeys.put("layout/bs_voucher_thank_you_0", com.weltatix.mobile.R.layout.bs_voucher_thank_you);
      sKeys.put("layout/bs_wallet_create_0", com.weltatix.mobile.R.layout.bs_wallet_create);
      sKeys.put("layout/bs_warning_0", com.weltatix.mobile.R.layout.bs_warning);
      sKeys.put("layout/bs_youth_club_condition_0", com.weltatix.mobile.R.layout.bs_youth_club_condition);
      sKeys.put("layout/cl_package_offers_0", com.weltatix.mobile.R.layout.cl_package_offers);
      sKeys.put("layout/cv_booking_date_0", com.weltatix.mobile.R.layout.cv_booking_date);
      sKeys.put("layout/cv_hotel_right_0", com.weltatix.mobile.R.layout.cv_hotel_right);
      sKeys.put("layout/cv_receipt_custom_toast_0", com.weltatix.mobile.R.layout.cv_receipt_custom_toast);
      sKeys.put("layout/cv_reissue_flight_selection_row_0", com.weltatix.mobile.R.layout.cv_reissue_flight_selection_row);
      // This entry sits between the cv_ and dg_ names because the list is sorted by the whole
      // resource name, not grouped by prefix. A new name goes wherever it sorts, even between
      // entries that share a prefix.
      sKeys.put("layout/date_picker_bottom_dialog_0", com.weltatix.mobile.R.layout.date_picker_bottom_dialog);
      sKeys.put("layout/default_calendar_day_layout_0", com.weltatix.mobile.R.layout.default_calendar_day_layout);
      sKeys.put("layout/default_calendar_day_titles_container_0", com.weltatix.mobile.R.layout.default_calendar_day_titles_container);
      sKeys.put("layout/dg_booking_edit_passenger_0", com.weltatix.mobile.R.layout.dg_booking_edit_passenger);
      sKeys.put("layout/dg_cvc_info_0", com.weltatix.mobile.R.layout.dg_cvc_info);
      sKeys.put("layout/dg_forgot_password_0", com.weltatix.mobile.R.layout.dg_forgot_password);
      sKeys.put("layout/dg_mini_rules_reissue_international_0", com.weltatix.mobile.R.layout.dg_mini_rules_reissue_international);
      sKeys.put("layout/dg_seat_price_0", com.weltatix.mobile.R.layout.dg_seat_price);
      sKeys.put("layout/forgot_password_contact_selection_layout_0", com.weltatix.mobile.R.layout.forgot_password_contact_selection_layout);
      sKeys.put("layout/fr_account_activities_0", com.weltatix.mobile.R.layout.fr_account_activities);
      sKeys.put("layout/fr_add_passenger_type_0", com.weltatix.mobile.R.layout.fr_add_passenger_type);
      sKeys.put("layout/fr_additional_services_new_0", com.weltatix.mobile.R.layout.fr_additional_services_new);
      sKeys.put("layout/fr_addnewpassenger_0", com.weltatix.mobile.R.layout.fr_addnewpassenger);
      sKeys.put("layout/fr_advanzia_card_0", com.weltatix.mobile.R.layout.fr_advanzia_card);
      sKeys.put("layout/fr_airport_selection_0", com.weltatix.mobile.R.layout.fr_airport_selection);
      sKeys.put("layout/fr_american_card_0", com.weltatix.mobile.R.layout.fr_american_card);
      sKeys.put("layout/fr_ancillary_flight_selection_0", com.weltatix.mobile.R.layout.fr_ancillary_flight_selection);
      sKeys.put("layout/fr_apis_additional_info_0", com.weltatix.mobile.R.layout.fr_apis_additional_info);
      sKeys.put("layout/fr_apis_infant_info_0", com.weltatix.mobile.R.layout.fr_apis_infant_info);
      sKeys.put("layout/fr_apis_passenger_info_0", com.weltatix.mobile.R.layout.fr_apis_passenger_info);
      sKeys.put("layout/fr_apis_personal_info_0", com.weltatix.mobile.R.layout.fr_apis_personal_info);
      sKeys.put("layout/fr_assistance_selection_dialog_0", com.weltatix.mobile.R.layout.fr_assistance_selection_dialog);
      sKeys.put("layout/fr_attentions_0", com.weltatix.mobile.R.layout.fr_attentions);
      sKeys.put("layout/fr_attentions_romania_0", com.weltatix.mobile.R.layout.fr_attentions_romania);
      sKeys.put("layout/fr_award_mile_confirmation_0", com.weltatix.mobile.R.layout.fr_award_mile_confirmation);
      sKeys.put("layout/fr_bae_visa_detail_dialog_0", com.weltatix.mobile.R.layout.fr_bae_visa_detail_dialog);
      sKeys.put("layout/fr_bae_visa_info_dialog_0", com.weltatix.mobile.R.layout.fr_bae_visa_info_dialog);
      sKeys.put("layout/fr_baggage_type_selection_0", com.weltatix.mobile.R.layout.fr_baggage_type_selection);
      sKeys.put("layout/fr_bio_pass_consent_0", com.weltatix.mobile.R.layout.fr_bio_pass_consent);
      sKeys.put("layout/fr_boarding_pass_qr_code_0", com.weltatix.mobile.R.layout.fr_boarding_pass_qr_code);
      sKeys.put("layout/fr_booking_add_contact_info_0", com.weltatix.mobile.R.layout.fr_booking_add_contact_info);
      sKeys.put("layout/fr_booking_ali_pay_0", com.weltatix.mobile.R.layout.fr_booking_ali_pay);
      sKeys.put("layout/fr_booking_bkm_0", com.weltatix.mobile.R.layout.fr_booking_bkm);
      sKeys.put("layout/fr_booking_card_detail_0", com.weltatix.mobile.R.layout.fr_booking_card_detail);
      sKeys.put("layout/fr_booking_cashandmiles_0", com.weltatix.mobile.R.layout.fr_booking_cashandmiles);
      sKeys.put("layout/fr_booking_dashboard_0", com.weltatix.mobile.R.layout.fr_booking_dashboard);
      sKeys.put("layout/fr_booking_domestic_flight_search_0", com.weltatix.mobile.R.layout.fr_booking_domestic_flight_search);
      sKeys.put("layout/fr_booking_edit_contact_info_0", com.weltatix.mobile.R.layout.fr_booking_edit_contact_info);
      sKeys.put("layout/fr_booking_eft_0", com.weltatix.mobile.R.layout.fr_booking_eft);
      sKeys.put("layout/fr_booking_filter_and_sort_0", com.weltatix.mobile.R.layout.fr_booking_filter_and_sort);
      sKeys.put("layout/fr_booking_flight_matrix_0", com.weltatix.mobile.R.layout.fr_booking_flight_matrix);
      sKeys.put("layout/fr_booking_fly_now_pay_later_0", com.weltatix.mobile.R.layout.fr_booking_fly_now_pay_later);
      sKeys.put("layout/fr_booking_giftcard_0", com.weltatix.mobile.R.layout.fr_booking_giftcard);
      sKeys.put("layout/fr_booking_google_pay_0", com.weltatix.mobile.R.layout.fr_booking_google_pay);
      sKeys.put("layout/fr_booking_ideal_bank_0", com.weltatix.mobile.R.layout.fr_booking_ideal_bank);
      sKeys.put("layout/fr_booking_international_flight_search_0", com.weltatix.mobile.R.layout.fr_booking_international_flight_search);
      sKeys.put("layout/fr_booking_internetbanking_0", com.weltatix.mobile.R.layout.fr_booking_internetbanking);
      sKeys.put("layout/fr_booking_klarna_0", com.weltatix.mobile.R.layout.fr_booking_klarna);
      sKeys.put("layout/fr_booking_knet_0", com.weltatix.mobile.R.layout.fr_booking_knet);
      sKeys.put("layout/fr_booking_multi_city_0", com.weltatix.mobile.R.layout.fr_booking_multi_city);
      sKeys.put("layout/fr_booking_multi_city_cabin_option_0", com.weltatix.mobile.R.layout.fr_booking_multi_city_cabin_option);
      sKeys.put("layout/fr_booking_multi_city_pnr_view_pager_0", com.weltatix.mobile.R.layout.fr_booking_multi_city_pnr_view_pager);
      sKeys.put("layout/fr_booking_multi_city_port_selection_0", com.weltatix.mobile.R.layout.fr_booking_multi_city_port_selection);
      sKeys.put("layout/fr_booking_multi_city_summary_top_section_0", com.weltatix.mobile.R.layout.fr_booking_multi_city_summary_top_section);
      sKeys.put("layout/fr_booking_multicity_international_flight_search_0", com.weltatix.mobile.R.layout.fr_booking_multicity_international_flight_search);
      sKeys.put("layout/fr_booking_new_credit_card_0", com.weltatix.mobile.R.layout.fr_booking_new_credit_card);
      sKeys.put("layout/fr_booking_payment_fail_0", com.weltatix.mobile.R.layout.fr_booking_payment_fail);
      sKeys.put("layout/fr_booking_paypal_0", com.weltatix.mobile.R.layout.fr_booking_paypal);
      sKeys.put("layout/fr_booking_pick_credit_card_0", com.weltatix.mobile.R.layout.fr_booking_pick_credit_card);
      // The resource name ends in an underscore, so appending "_0" produces a double underscore,
      // as in "pick_passenger__0". The key must keep both underscores to match that name's tag.
      sKeys.put("layout/fr_booking_pick_passenger__0", com.weltatix.mobile.R.layout.fr_booking_pick_passenger_);
      sKeys.put("layout/fr_booking_pick_payment_method_0", com.weltatix.mobile.R.layout.fr_booking_pick_payment_method);
      sKeys.put("layout/fr_booking_sadad_0", com.weltatix.mobile.R.layout.fr_booking_sadad);
      sKeys.put("layout/fr_booking_shetab_0", com.weltatix.mobile.R.layout.fr_booking_shetab);
      sKeys.put("layout/fr_booking_sofort_0", com.weltatix.mobile.R.layout.fr_booking_sofort);
      sKeys.put("layout/fr_booking_summary_0", com.weltatix.mobile.R.layout.fr_booking_summary);
      sKeys.put("layout/fr_booking_summary_multicity_0", com.weltatix.mobile.R.layout.fr_booking_summary_multicity);
      sKeys.put("layout/fr_booking_union_pay_0", com.weltatix.mobile.R.layout.fr_booking_union_pay);
      sKeys.put("layout/fr_buy_miles_0", com.weltatix.mobile.R.layout.fr_buy_miles);
      sKeys.put("layout/fr_check_all_passengers_0", com.weltatix.mobile.R.layout.fr_check_all_passengers);
      sKeys.put("layout/fr_check_in_summary_0", com.weltatix.mobile.R.layout.fr_check_in_summary);
      sKeys.put("layout/fr_checkin_agency_pnr_0", com.weltatix.mobile.R.layout.fr_checkin_agency_pnr);
      sKeys.put("layout/fr_checkin_baggage_option_0", com.weltatix.mobile.R.layout.fr_checkin_baggage_option);
      sKeys.put("layout/fr_checkin_boarding_pass_0", com.weltatix.mobile.R.layout.fr_checkin_boarding_pass);
      // "fr_checkin_boarding_pass" sorts before "fr_checkin_boarding_pass_item" because a prefix
      // sorts first. Both still get their own "_0" suffix, so "fr_checkin_boarding_pass_0" and
      // "fr_checkin_boarding_pass_item_0" stay distinct keys.
      sKeys.put("layout/fr_checkin_boarding_pass_item_0", com.weltatix.mobile.R.layout.fr_checkin_boarding_pass_item);
      sKeys.put("layout/fr_checkin_passenger_detail_0", com.weltatix.mobile.R.layout.fr_checkin_passenger_detail);
      sKeys.put("layout/fr_checkin_pnr_0", com.weltatix.mobile.R.layout.fr_checkin_pnr);
      sKeys.put("layout/fr_checkin_your_flights_0", com.weltatix.mobile.R.layout.fr_checkin_your_flights);
      sKeys.put("layout/fr_cip_selection_0", com.weltatix.mobile.R.layout.fr_cip_selection);
      sKeys.put("layout/fr_create_wallet_0", com.weltatix.mobile.R.layout.fr_create_wallet);
      sKeys.put("layout/fr_currency_selection_0", com.weltatix.mobile.R.layout.fr_currency_selection);
      sKeys.put("layout/fr_delete_account_0", com.weltatix.mobile.R.layout.fr_delete_account);
      sKeys.put("layout/fr_digital_card_0", com.weltatix.mobile.R.layout.fr_digital_card);
      sKeys.put("layout/fr_domestic_baggage_questions_0", com.weltatix.mobile.R.layout.fr_domestic_baggage_questions);
      sKeys.put("layout/fr_domestic_flight_selection_0", com.weltatix.mobile.R.layout.fr_domestic_flight_selection);
      sKeys.put("layout/fr_domestic_passenger_selection_0", com.weltatix.mobile.R.layout.fr_domestic_passenger_selection);
      sKeys.put("layout/fr_domestic_seat_selection_0", com.weltatix.mobile.R.layout.fr_domestic_seat_selection);
      sKeys.put("layout/fr_elite_plus_upgrade_gift_0", com.weltatix.mobile.R.layout.fr_elite_plus_upgrade_gift);
      sKeys.put("layout/fr_event_log_details_0", com.weltatix.mobile.R.layout.fr_event_log_details);
      sKeys.put("layout/fr_event_logs_0", com.weltatix.mobile.R.layout.fr_event_logs);
      sKeys.put("layout/fr_exit_seat_passenger_selection_0", com.weltatix.mobile.R.layout.fr_exit_seat_passenger_selection);
      sKeys.put("layout/fr_extra_baggage_selection_0", com.weltatix.mobile.R.layout.fr_extra_baggage_selection);
      sKeys.put("layout/fr_face_scan_0", com.weltatix.mobile.R.layout.fr_face_scan);
      sKeys.put("layout/fr_fare_rules_dialog_0", com.weltatix.mobile.R.layout.fr_fare_rules_dialog);
      sKeys.put("layout/fr_fare_rules_domestic_dialog_0", com.weltatix.mobile.R.layout.fr_fare_rules_domestic_dialog);
      sKeys.put("layout/fr_fare_rules_reissue_international_dialog_0", com.weltatix.mobile.R.layout.fr_fare_rules_reissue_international_dialog);
      sKeys.put("layout/fr_flight_detail_dialog_0", com.weltatix.mobile.R.layout.fr_flight_detail_dialog);
      sKeys.put("layout/fr_flight_detail_flightpager_0", com.weltatix.mobile.R.layout.fr_flight_detail_flightpager);
      sKeys.put("layout/fr_flight_detail_tab_header_0", com.weltatix.mobile.R.layout.fr_flight_detail_tab_header);
      sKeys.put("layout/fr_flightstatus_airport_0", com.weltatix.mobile.R.layout.fr_flightstatus_airport);
      sKeys.put("layout/fr_flightstatus_flightdetail_0", com.weltatix.mobile.R.layout.fr_flightstatus_flightdetail);
      sKeys.put("layout/fr_flightstatus_route_0", com.weltatix.mobile.R.layout.fr_flightstatus_route);
      sKeys.put("layout/fr_full_refund_thank_you_0", com.weltatix.mobile.R.layout.fr_full_refund_thank_you);
      sKeys.put("layout/fr_gift_miles_layout_0", com.weltatix.mobile.R.layout.fr_gift_miles_layout);
      sKeys.put("layout/fr_help_baggage_0", com.weltatix.mobile.R.layout.fr_help_baggage);
      sKeys.put("layout/fr_help_baggage_tracking_0", com.weltatix.mobile.R.layout.fr_help_baggage_tracking);
      sKeys.put("layout/fr_help_baggage_tracking_info_0", com.weltatix.mobile.R.layout.fr_help_baggage_tracking_info);
      sKeys.put("layout/fr_help_baggage_tracking_viewpagerpage_0", com.weltatix.mobile.R.layout.fr_help_baggage_tracking_viewpagerpage);
      sKeys.put("layout/fr_help_dashboard_0", com.weltatix.mobile.R.layout.fr_help_dashboard);
      sKeys.put("layout/fr_help_web_page_0", com.weltatix.mobile.R.layout.fr_help_web_page);
      sKeys.put("layout/fr_histogram_0", com.weltatix.mobile.R.layout.fr_histogram);
      sKeys.put("layout/fr_hotel_dashboard_0", com.weltatix.mobile.R.layout.fr_hotel_dashboard);
      sKeys.put("layout/fr_install_app_0", com.weltatix.mobile.R.layout.fr_install_app);
      sKeys.put("layout/fr_insurance_xcover_details_0", com.weltatix.mobile.R.layout.fr_insurance_xcover_details);
      sKeys.put("layout/fr_irr_emd_list_info_dialog_0", com.weltatix.mobile.R.layout.fr_irr_emd_list_info_dialog);
      sKeys.put("layout/fr_kyc_instructions_0", com.weltatix.mobile.R.layout.fr_kyc_instructions);
      sKeys.put("layout/fr_kyc_scan_nfc_welcome_0", com.weltatix.mobile.R.layout.fr_kyc_scan_nfc_welcome);
      sKeys.put("layout/fr_kyc_select_doc_0", com.weltatix.mobile.R.layout.fr_kyc_select_doc);
      sKeys.put("layout/fr_kyc_thank_you_0", com.weltatix.mobile.R.layout.fr_kyc_thank_you);
      sKeys.put("layout/fr_kyc_welcome_0", com.weltatix.mobile.R.layout.fr_kyc_welcome);
      sKeys.put("layout/fr_left_menu_0", com.weltatix.mobile.R.layout.fr_left_menu);
      sKeys.put("layout/fr_login_signin_0", com.weltatix.mobile.R.layout.fr_login_signin);
      sKeys.put("layout/fr_login_signup_0", com.weltatix.mobile.R.layout.fr_login_signup);
      sKeys.put("layout/fr_mile_statement_earned_0", com.weltatix.mobile.R.layout.fr_mile_statement_earned);
      sKeys.put("layout/fr_mile_statement_spent_0", com.weltatix.mobile.R.layout.fr_mile_statement_spent);
      sKeys.put("layout/fr_mile_transfer_layout_0", com.weltatix.mobile.R.layout.fr_mile_transfer_layout);
      sKeys.put("layout/fr_miles_0", com.weltatix.mobile.R.layout.fr_miles);
      sKeys.put("layout/fr_miles_activate_0", com.weltatix.mobile.R.layout.fr_miles_activate);
      sKeys.put("layout/fr_miles_award_ticket_0", com.weltatix.mobile.R.layout.fr_miles_award_ticket);
      sKeys.put("layout/fr_miles_calculator_0", com.weltatix.mobile.R.layout.fr_miles_calculator);
      sKeys.put("layout/fr_miles_calculator_detail_0", com.weltatix.mobile.R.layout.fr_miles_calculator_detail);
      sKeys.put("layout/fr_miles_campaign_item_layout_0", com.weltatix.mobile.R.layout.fr_miles_campaign_item_layout);
      sKeys.put("layout/fr_miles_campaign_layout_0", com.weltatix.mobile.R.layout.fr_miles_campaign_layout);
      sKeys.put("layout/fr_miles_campaign_top_item_layout_0", com.weltatix.mobile.R.layout.fr_miles_campaign_top_item_layout);
      sKeys.put("layout/fr_miles_card_detail_0", com.weltatix.mobile.R.layout.fr_miles_card_detail);
      sKeys.put("layout/fr_miles_edit_address_0", com.weltatix.mobile.R.layout.fr_miles_edit_address);
      sKeys.put("layout/fr_miles_elite_card_0", com.weltatix.mobile.R.layout.fr_miles_elite_card);
      sKeys.put("layout/fr_miles_flight_search_0", com.weltatix.mobile.R.layout.fr_miles_flight_search);
      sKeys.put("layout/fr_miles_invited_friends_0", com.weltatix.mobile.R.layout.fr_miles_invited_friends);
      sKeys.put("layout/fr_miles_level_benefit_item_0", com.weltatix.mobile.R.layout.fr_miles_level_benefit_item);
      sKeys.put("layout/fr_miles_level_benefits_0", com.weltatix.mobile.R.layout.fr_miles_level_benefits);
      sKeys.put("layout/fr_miles_level_history_0", com.weltatix.mobile.R.layout.fr_miles_level_history);
      sKeys.put("layout/fr_miles_login_my_trips_0", com.weltatix.mobile.R.layout.fr_miles_login_my_trips);
      sKeys.put("layout/fr_miles_mile_transactions_0", com.weltatix.mobile.R.layout.fr_miles_mile_transactions);
      sKeys.put("layout/fr_miles_miles_converter_0", com.weltatix.mobile.R.layout.fr_miles_miles_converter);
      sKeys.put("layout/fr_miles_miles_reward_programs_0", com.weltatix.mobile.R.layout.fr_miles_miles_reward_programs);
      sKeys.put("layout/fr_miles_payment_detail_0", com.weltatix.mobile.R.layout.fr_miles_payment_detail);
      sKeys.put("layout/fr_miles_protect_0", com.weltatix.mobile.R.layout.fr_miles_protect);
      sKeys.put("layout/fr_miles_purchasing_0", com.weltatix.mobile.R.layout.fr_miles_purchasing);
      sKeys.put("layout/fr_miles_replacement_card_0", com.weltatix.mobile.R.layout.fr_miles_replacement_card);
      sKeys.put("layout/fr_miles_save_mile_0", com.weltatix.mobile.R.layout.fr_miles_save_mile);
      sKeys.put("layout/fr_miles_statement_0", com.weltatix.mobile.R.layout.fr_miles_statement);
      sKeys.put("layout/fr_miles_summary_0", com.weltatix.mobile.R.layout.fr_miles_summary);
      sKeys.put("layout/fr_miles_transaction_missing_miles_0", com.weltatix.mobile.R.layout.fr_miles_transaction_missing_miles);
      sKeys.put("layout/fr_miles_transfer_0", com.weltatix.mobile.R.layout.fr_miles_transfer);
      sKeys.put("layout/fr_miles_upgrade_0", com.weltatix.mobile.R.layout.fr_miles_upgrade);
      sKeys.put("layout/fr_miles_you_and_friends_0", com.weltatix.mobile.R.layout.fr_miles_you_and_friends);
      sKeys.put("layout/fr_multicity_cabin_option_0", com.weltatix.mobile.R.layout.fr_multicity_cabin_option);
      sKeys.put("layout/fr_my_flights_0", com.weltatix.mobile.R.layout.fr_my_flights);
      sKeys.put("layout/fr_my_past_flights_0", com.weltatix.mobile.R.layout.fr_my_past_flights);
      sKeys.put("layout/fr_my_saved_reservations_0", com.weltatix.mobile.R.layout.fr_my_saved_reservations);
      sKeys.put("layout/fr_my_wallet_0", com.weltatix.mobile.R.layout.fr_my_wallet);
      sKeys.put("layout/fr_name_change_passenger_0", com.weltatix.mobile.R.layout.fr_name_change_passenger);
      sKeys.put("layout/fr_name_change_passenger_information_0", com.weltatix.mobile.R.layout.fr_name_change_passenger_information);
      sKeys.put("layout/fr_name_change_passenger_selection_0", com.weltatix.mobile.R.layout.fr_name_change_passenger_selection);
      sKeys.put("layout/fr_notification_0", com.weltatix.mobile.R.layout.fr_notification);
      sKeys.put("layout/fr_notification_saved_devices_0", com.weltatix.mobile.R.layout.fr_notification_saved_devices);
      sKeys.put("layout/fr_offers_activities_0", com.weltatix.mobile.R.layout.fr_offers_activities);
      sKeys.put("layout/fr_offers_and_destinations_0", com.weltatix.mobile.R.layout.fr_offers_and_destinations);
      sKeys.put("layout/fr_offers_description_0", com.weltatix.mobile.R.layout.fr_offers_description);
      sKeys.put("layout/fr_offers_facts_0", com.weltatix.mobile.R.layout.fr_offers_facts);
      sKeys.put("layout/fr_offers_hotels_0", com.weltatix.mobile.R.layout.fr_offers_hotels);
      sKeys.put("layout/fr_offers_offers_0", com.weltatix.mobile.R.layout.fr_offers_offers);
      sKeys.put("layout/fr_offers_sort_and_filter_0", com.weltatix.mobile.R.layout.fr_offers_sort_and_filter);
      sKeys.put("layout/fr_offers_transport_0", com.weltatix.mobile.R.layout.fr_offers_transport);
      sKeys.put("layout/fr_onboarding_0", com.weltatix.mobile.R.layout.fr_onboarding);
      sKeys.put("layout/fr_othello_meal_0", com.weltatix.mobile.R.layout.fr_othello_meal);
      sKeys.put("layout/fr_othello_meal_item_0", com.weltatix.mobile.R.layout.fr_othello_meal_item);
      sKeys.put("layout/fr_othello_restaurant_list_dialog_0", com.weltatix.mobile.R.layout.fr_othello_restaurant_list_dialog);
      sKeys.put("layout/fr_package_offers_0", com.weltatix.mobile.R.layout.fr_package_offers);
      sKeys.put("layout/fr_paid_meal_detail_dialog_0", com.weltatix.mobile.R.layout.fr_paid_meal_detail_dialog);
      sKeys.put("layout/fr_paid_meal_selection_dialog_0", com.weltatix.mobile.R.layout.fr_paid_meal_selection_dialog);
      sKeys.put("layout/fr_paid_meal_selection_summary_0", com.weltatix.mobile.R.layout.fr_paid_meal_selection_summary);
      sKeys.put("layout/fr_paid_meal_thank_you_0", com.weltatix.mobile.R.layout.fr_paid_meal_thank_you);
      sKeys.put("layout/fr_partnerships_layout_0", com.weltatix.mobile.R.layout.fr_partnerships_layout);
      sKeys.put("layout/fr_passenger_count_selection_0", com.weltatix.mobile.R.layout.fr_passenger_count_selection);
      sKeys.put("layout/fr_passenger_type_0", com.weltatix.mobile.R.layout.fr_passenger_type);
      sKeys.put("layout/fr_pay_taxes_with_miles_0", com.weltatix.mobile.R.layout.fr_pay_taxes_with_miles);
      sKeys.put("layout/fr_payment_add_address_details_0", com.weltatix.mobile.R.layout.fr_payment_add_address_details);
      sKeys.put("layout/fr_payment_manage_booking_0", com.weltatix.mobile.R.layout.fr_payment_manage_booking);
      sKeys.put("layout/fr_payment_wallet_0", com.weltatix.mobile.R.layout.fr_payment_wallet);
      sKeys.put("layout/fr_paypal_web_page_0", com.weltatix.mobile.R.layout.fr_paypal_web_page);
      sKeys.put("layout/fr_petc_avih_breed_selection_0", com.weltatix.mobile.R.layout.fr_petc_avih_breed_selection);
      sKeys.put("layout/fr_petc_avih_selection_0", com.weltatix.mobile.R.layout.fr_petc_avih_selection);
      sKeys.put("layout/fr_phone_code_0", com.weltatix.mobile.R.layout.fr_phone_code);
      sKeys.put("layout/fr_pick_infant_passenger_0", com.weltatix.mobile.R.layout.fr_pick_infant_passenger);
      sKeys.put("layout/fr_price_bar_chart_0", com.weltatix.mobile.R.layout.fr_price_bar_chart);
      sKeys.put("layout/fr_profile_0", com.weltatix.mobile.R.layout.fr_profile);
      sKeys.put("layout/fr_profile_add_address_details_0", com.weltatix.mobile.R.layout.fr_profile_add_address_details);
      sKeys.put("layout/fr_profile_add_new_companions_0", com.weltatix.mobile.R.layout.fr_profile_add_new_companions);
      sKeys.put("layout/fr_profile_apis_0", com.weltatix.mobile.R.layout.fr_profile_apis);
      sKeys.put("layout/fr_profile_bkmexpress_0", com.weltatix.mobile.R.layout.fr_profile_bkmexpress);
      sKeys.put("layout/fr_profile_change_password_0", com.weltatix.mobile.R.layout.fr_profile_change_password);
      sKeys.put("layout/fr_profile_change_security_question_0", com.weltatix.mobile.R.layout.fr_profile_change_security_question);
      sKeys.put("layout/fr_profile_companions_0", com.weltatix.mobile.R.layout.fr_profile_companions);
      sKeys.put("layout/fr_profile_eft_0", com.weltatix.mobile.R.layout.fr_profile_eft);
      sKeys.put("layout/fr_profile_ideal_0", com.weltatix.mobile.R.layout.fr_profile_ideal);
      sKeys.put("layout/fr_profile_idpass_0", com.weltatix.mobile.R.layout.fr_profile_idpass);
      sKeys.put("layout/fr_profile_interest_0", com.weltatix.mobile.R.layout.fr_profile_interest);
      sKeys.put("layout/fr_profile_internetbanking_0", com.weltatix.mobile.R.layout.fr_profile_internetbanking);
      sKeys.put("layout/fr_profile_klarna_0", com.weltatix.mobile.R.layout.fr_profile_klarna);
      sKeys.put("layout/fr_profile_myinfo_0", com.weltatix.mobile.R.layout.fr_profile_myinfo);
      sKeys.put("layout/fr_profile_passenger_detail_0", com.weltatix.mobile.R.layout.fr_profile_passenger_detail);
      sKeys.put("layout/fr_profile_password_0", com.weltatix.mobile.R.layout.fr_profile_password);
      sKeys.put("layout/fr_profile_personal_0", com.weltatix.mobile.R.layout.fr_profile_personal);
      sKeys.put("layout/fr_profile_pick_credit_card_0", com.weltatix.mobile.R.layout.fr_profile_pick_credit_card);
      sKeys.put("layout/fr_profile_pick_payment_method_0", com.weltatix.mobile.R.layout.fr_profile_pick_payment_method);
      sKeys.put("layout/fr_profile_preference_0", com.weltatix.mobile.R.layout.fr_profile_preference);
      sKeys.put("layout/fr_profile_preference_selection_0", com.weltatix.mobile.R.layout.fr_profile_preference_selection);
      sKeys.put("layout/fr_profile_sofort_0", com.weltatix.mobile.R.layout.fr_profile_sofort);
      sKeys.put("layout/fr_profile_union_pay_0", com.weltatix.mobile.R.layout.fr_profile_union_pay);
      sKeys.put("layout/fr_program_partnership_card_item_layout_0", com.weltatix.mobile.R.layout.fr_program_partnership_card_item_layout);
      sKeys.put("layout/fr_program_partnership_detail_layout_0", com.weltatix.mobile.R.layout.fr_program_partnership_detail_layout);
      sKeys.put("layout/fr_program_partnership_layout_0", com.weltatix.mobile.R.layout.fr_program_partnership_layout);
      sKeys.put("layout/fr_program_partnership_member_layout_0", com.weltatix.mobile.R.layout.fr_program_partnership_member_layout);
      sKeys.put("layout/fr_program_partnership_offers_layout_0", com.weltatix.mobile.R.layout.fr_program_partnership_offers_layout);
      sKeys.put("layout/fr_promotion_city_home_0", com.weltatix.mobile.R.layout.fr_promotion_city_home);
      sKeys.put("layout/fr_receipt_request_0", com.weltatix.mobile.R.layout.fr_receipt_request);
      sKeys.put("layout/fr_refund_methods_0", com.weltatix.mobile.R.layout.fr_refund_methods);
      sKeys.put("layout/fr_reissue_agency_0", com.weltatix.mobile.R.layout.fr_reissue_agency);
      sKeys.put("layout/fr_reissue_assistance_option_0", com.weltatix.mobile.R.layout.fr_reissue_assistance_option);
      sKeys.put("layout/fr_reissue_baggage_option_0", com.weltatix.mobile.R.layout.fr_reissue_baggage_option);
      sKeys.put("layout/fr_reissue_base_dashboard_0", com.weltatix.mobile.R.layout.fr_reissue_base_dashboard);
      sKeys.put("layout/fr_reissue_booking_a_flight_0", com.weltatix.mobile.R.layout.fr_reissue_booking_a_flight);
      sKeys.put("layout/fr_reissue_business_meal_0", com.weltatix.mobile.R.layout.fr_reissue_business_meal);
      sKeys.put("layout/fr_reissue_business_upgrade_0", com.weltatix.mobile.R.layout.fr_reissue_business_upgrade);
      // The resource name already ends in a digit ("step_1"), and the suffix is still appended,
      // giving "step_1_0". Only the final "_0" belongs to the key format. Code that recovers a
      // resource name from a key must strip exactly those two characters and no more, or
      // "step_1_0" would shrink to "step".
      sKeys.put("layout/fr_reissue_change_flight_step_1_0", com.weltatix.mobile.R.layout.fr_reissue_change_flight_step_1);
      sKeys.put("layout/fr_reissue_change_flight_step_2_0", com.weltatix.mobile.R.layout.fr_reissue_change_flight_step_2);
      sKeys.put("layout/fr_reissue_cip_option_0", com.weltatix.mobile.R.layout.fr_reissue_cip_option);
      sKeys.put("layout/fr_reissue_contact_information_update_0", com.weltatix.mobile.R.layout.fr_reissue_contact_information_update);
      sKeys.put("layout/fr_reissue_dashboard_0", com.weltatix.mobile.R.layout.fr_reissue_dashboard);
      sKeys.put("layout/fr_reissue_domestic_change_flight_step_2_0", com.weltatix.mobile.R.layout.fr_reissue_domestic_change_flight_step_2);
      sKeys.put("layout/fr_reissue_flight_detail_0", com.weltatix.mobile.R.layout.fr_reissue_flight_detail);
      sKeys.put("layout/fr_reissue_flight_search_0", com.weltatix.mobile.R.layout.fr_reissue_flight_search);
      sKeys.put("layout/fr_reissue_flight_selection_0", com.weltatix.mobile.R.layout.fr_reissue_flight_selection);
      sKeys.put("layout/fr_reissue_flight_selection_new_0", com.weltatix.mobile.R.layout.fr_reissue_flight_selection_new);
      sKeys.put("layout/fr_reissue_meal_option_0", com.weltatix.mobile.R.layout.fr_reissue_meal_option);
      sKeys.put("layout/fr_reissue_passenger_selection_0", com.weltatix.mobile.R.layout.fr_reissue_passenger_selection);
      sKeys.put("layout/fr_reissue_passenger_selection_summary_0", com.weltatix.mobile.R.layout.fr_reissue_passenger_selection_summary);
      sKeys.put("layout/fr_reissue_payment_detail_flight_item_0", com.weltatix.mobile.R.layout.fr_reissue_payment_detail_flight_item);
      sKeys.put("layout/fr_reissue_payment_detail_price_item_0", com.weltatix.mobile.R.layout.fr_reissue_payment_detail_price_item);
      sKeys.put("layout/fr_reissue_payment_details_0", com.weltatix.mobile.R.layout.fr_reissue_payment_details);
      sKeys.put("layout/fr_reissue_petc_avih_option_0", com.weltatix.mobile.R.layout.fr_reissue_petc_avih_option);
      sKeys.put("layout/fr_reissue_seat_option_0", com.weltatix.mobile.R.layout.fr_reissue_seat_option);
      sKeys.put("layout/fr_reissue_speq_option_0", com.weltatix.mobile.R.layout.fr_reissue_speq_option);
      sKeys.put("layout/fr_reservation_info_0", com.weltatix.mobile.R.layout.fr_reservation_info);
      sKeys.put("layout/fr_reservation_options_0", com.weltatix.mobile.R.layout.fr_reservation_options);
      sKeys.put("layout/fr_rules_domestic_view_pager_layout_0", com.weltatix.mobile.R.layout.fr_rules_domestic_view_pager_layout);
      sKeys.put("layout/fr_rules_view_pager_layout_0", com.weltatix.mobile.R.layout.fr_rules_view_pager_layout);
      sKeys.put("layout/fr_scan_passport_0", com.weltatix.mobile.R.layout.fr_scan_passport);
      sKeys.put("layout/fr_scan_tckk_backside_0", com.weltatix.mobile.R.layout.fr_scan_tckk_backside);
      sKeys.put("layout/fr_scan_tckk_frontside_0", com.weltatix.mobile.R.layout.fr_scan_tckk_frontside);
      sKeys.put("layout/fr_schedule_change_0", com.weltatix.mobile.R.layout.fr_schedule_change);
      sKeys.put("layout/fr_seat_passengers_list_0", com.weltatix.mobile.R.layout.fr_seat_passengers_list);
      sKeys.put("layout/fr_seat_refund_summary_0", com.weltatix.mobile.R.layout.fr_seat_refund_summary);
      sKeys.put("layout/fr_seat_refund_thank_you_0", com.weltatix.mobile.R.layout.fr_seat_refund_thank_you);
      sKeys.put("layout/fr_select_and_search_item_0", com.weltatix.mobile.R.layout.fr_select_and_search_item);
      sKeys.put("layout/fr_splash_0", com.weltatix.mobile.R.layout.fr_splash);
      sKeys.put("layout/fr_sport_equipment_0", com.weltatix.mobile.R.layout.fr_sport_equipment);
      sKeys.put("layout/fr_star_alliance_0", com.weltatix.mobile.R.layout.fr_star_alliance);
      sKeys.put("layout/fr_status_miles_layout_0", com.weltatix.mobile.R.layout.fr_status_miles_layout);
      sKeys.put("layout/fr_stop_over_details_0", com.weltatix.mobile.R.layout.fr_stop_over_details);
      sKeys.put("layout/fr_stop_over_not_available_0", com.weltatix.mobile.R.layout.fr_stop_over_not_available);
      sKeys.put("layout/fr_student_form_0", com.weltatix.mobile.R.layout.fr_student_form);
      sKeys.put("layout/fr_student_form_with_file_0", com.weltatix.mobile.R.layout.fr_student_form_with_file);
      sKeys.put("layout/fr_terminal_list_0", com.weltatix.mobile.R.layout.fr_terminal_list);
      sKeys.put("layout/fr_terminal_map_0", com.weltatix.mobile.R.layout.fr_terminal_map);
      sKeys.put("layout/fr_track_baggage_dialog_0", com.weltatix.mobile.R.layout.fr_track_baggage_dialog);
      sKeys.put("layout/fr_tutorial_0", com.weltatix.mobile.R.layout.fr_tutorial);
      sKeys.put("layout/fr_update_agency_contact_info_0", com.weltatix.mobile.R.layout.fr_update_agency_contact_info);
      sKeys.put("layout/fr_update_passenger_info_0", com.weltatix.mobile.R.layout.fr_update_passenger_info);
      sKeys.put("layout/fr_voucher_queue_0", com.weltatix.mobile.R.layout.fr_voucher_queue);
      sKeys.put("layout/fr_voucher_upgrade_0", com.weltatix.mobile.R.layout.fr_voucher_upgrade);
      sKeys.put("layout/fr_wallet_details_0", com.weltatix.mobile.R.layout.fr_wallet_details);
      sKeys.put("layout/fr_wallet_payment_method_0", com.weltatix.mobile.R.layout.fr_wallet_payment_method);
      sKeys.put("layout/fr_wallet_sort_and_filter_0", com.weltatix.mobile.R.layout.fr_wallet_sort_and_filter);
      sKeys.put("layout/fr_wifi_airplane_web_view_0", com.weltatix.mobile.R.layout.fr_wifi_airplane_web_view);
      sKeys.put("layout/fr_wifi_auth_required_0", com.weltatix.mobile.R.layout.fr_wifi_auth_required);
      sKeys.put("layout/fr_wifi_connect_0", com.weltatix.mobile.R.layout.fr_wifi_connect);
      sKeys.put("layout/fr_wifi_connected_0", com.weltatix.mobile.R.layout.fr_wifi_connected);
      sKeys.put("layout/fr_wifi_connection_failed_0", com.weltatix.mobile.R.layout.fr_wifi_connection_failed);
      sKeys.put("layout/fr_wifi_flight_information_required_0", com.weltatix.mobile.R.layout.fr_wifi_flight_information_required);
      sKeys.put("layout/fr_youth_club_0", com.weltatix.mobile.R.layout.fr_youth_club);
      sKeys.put("layout/fr_youth_club_agreement_0", com.weltatix.mobile.R.layout.fr_youth_club_agreement);
      sKeys.put("layout/fr_youth_club_card_advantage_page_0", com.weltatix.mobile.R.layout.fr_youth_club_card_advantage_page);
      sKeys.put("layout/fr_youth_club_first_page_0", com.weltatix.mobile.R.layout.fr_youth_club_first_page);
      sKeys.put("layout/fr_youth_club_info_screen_0", com.weltatix.mobile.R.layout.fr_youth_club_info_screen);
      sKeys.put("layout/fr_youth_club_promotion_codes_0", com.weltatix.mobile.R.layout.fr_youth_club_promotion_codes);
      sKeys.put("layout/fr_youth_club_second_page_0", com.weltatix.mobile.R.layout.fr_youth_club_second_page);
      sKeys.put("layout/fr_youth_club_third_page_0", com.weltatix.mobile.R.layout.fr_youth_club_third_page);
      sKeys.put("layout/fr_youth_club_web_detail_0", com.weltatix.mobile.R.layout.fr_youth_club_web_detail);
      sKeys.put("layout/item_action_buy_baggage_0", com.weltatix.mobile.R.layout.item_action_buy_baggage);
      sKeys.put("layout/item_additional_services_selection_0", com.weltatix.mobile.R.layout.item_additional_services_selection);
      sKeys.put("layout/item_agency_contact_info_0", com.weltatix.mobile.R.layout.item_agency_contact_info);
      sKeys.put("layout/item_airport_lounge_header_0", com.weltatix.mobile.R.layout.item_airport_lounge_header);
      sKeys.put("layout/item_ancillary_detail_baggage_header_0", com.weltatix.mobile.R.layout.item_ancillary_detail_baggage_header);
      sKeys.put("layout/item_ancillary_detail_insurance_fare_0", com.weltatix.mobile.R.layout.item_ancillary_detail_insurance_fare);
      sKeys.put("layout/item_ancillary_detail_package_offer_0", com.weltatix.mobile.R.layout.item_ancillary_detail_package_offer);
      sKeys.put("layout/item_ancillary_horizontal_divider_0", com.weltatix.mobile.R.layout.item_ancillary_horizontal_divider);
      sKeys.put("layout/item_ancillary_insurance_detail_0", com.weltatix.mobile.R.layout.item_ancillary_insurance_detail);
      sKeys.put("layout/item_ancillary_ordered_flight_header_0", com.weltatix.mobile.R.layout.item_ancillary_ordered_flight_header);
      sKeys.put("layout/item_ancillary_ordered_flight_header_new_0", com.weltatix.mobile.R.layout.item_ancillary_ordered_flight_header_new);
      sKeys.put("layout/item_ancillary_passenger_baggage_detail_0", com.weltatix.mobile.R.layout.item_ancillary_passenger_baggage_detail);
      sKeys.put("layout/item_ancillary_passenger_paid_meal_detail_0", com.weltatix.mobile.R.layout.item_ancillary_passenger_paid_meal_detail);
      sKeys.put("layout/item_ancillary_passenger_petc_avih_0", com.weltatix.mobile.R.layout.item_ancillary_passenger_petc_avih);
      sKeys.put("layout/item_ancillary_passenger_seat_0", com.weltatix.mobile.R.layout.item_ancillary_passenger_seat);
      sKeys.put("layout/item_ancillary_passenger_speq_detail_0", com.weltatix.mobile.R.layout.item_ancillary_passenger_speq_detail);
      sKeys.put("layout/item_award_brand_list_0", com.weltatix.mobile.R.layout.item_award_brand_list);
      sKeys.put("layout/item_bag_drop_shortcut_0", com.weltatix.mobile.R.layout.item_bag_drop_shortcut);
      sKeys.put("layout/item_baggage_type_info_0", com.weltatix.mobile.R.layout.item_baggage_type_info);
      sKeys.put("layout/item_baggage_type_selection_0", com.weltatix.mobile.R.layout.item_baggage_type_selection);
      // The word "binding" here is part of the resource name itself. The key follows the same
      // "layout/" + name + "_0" rule as every other entry.
      sKeys.put("layout/item_booking_flight_search_cabin_item_binding_0", com.weltatix.mobile.R.layout.item_booking_flight_search_cabin_item_binding);
      sKeys.put("layout/item_booking_flight_search_domestic_0", com.weltatix.mobile.R.layout.item_booking_flight_search_domestic);
      sKeys.put("layout/item_booking_flight_search_flight_detail_common_binding_0", com.weltatix.mobile.R.layout.item_booking_flight_search_flight_detail_common_binding);
      sKeys.put("layout/item_brand_list_0", com.weltatix.mobile.R.layout.item_brand_list);
      sKeys.put("layout/item_check_all_passenger_surname_0", com.weltatix.mobile.R.layout.item_check_all_passenger_surname);
      sKeys.put("layout/item_cip_0", com.weltatix.mobile.R.layout.item_cip);
      sKeys.put("layout/item_cip_info_0", com.weltatix.mobile.R.layout.item_cip_info);
      sKeys.put("layout/item_cip_info_detail_0", com.weltatix.mobile.R.layout.item_cip_info_detail);
      sKeys.put("layout/item_companion_onboarding_0", com.weltatix.mobile.R.layout.item_companion_onboarding);
      sKeys.put("layout/item_divider_gray_dark_0", com.weltatix.mobile.R.layout.item_divider_gray_dark);
      sKeys.put("layout/item_domestic_reissue_flight_adapter_0", com.weltatix.mobile.R.layout.item_domestic_reissue_flight_adapter);
      sKeys.put("layout/item_extra_baggage_info_0", com.weltatix.mobile.R.layout.item_extra_baggage_info);
      sKeys.put("layout/item_fare_rules_brand_header_0", com.weltatix.mobile.R.layout.item_fare_rules_brand_header);
      sKeys.put("layout/item_fare_rules_header_0", com.weltatix.mobile.R.layout.item_fare_rules_header);
      sKeys.put("layout/item_fare_rules_icon_0", com.weltatix.mobile.R.layout.item_fare_rules_icon);
      sKeys.put("layout/item_fare_rules_info_0", com.weltatix.mobile.R.layout.item_fare_rules_info);
      sKeys.put("layout/item_fare_rules_item_header_0", com.weltatix.mobile.R.layout.item_fare_rules_item_header);
      sKeys.put("layout/item_fare_rules_price_0", com.weltatix.mobile.R.layout.item_fare_rules_price);
      sKeys.put("layout/item_flight_header_0", com.weltatix.mobile.R.layout.item_flight_header);
      sKeys.put("layout/item_flight_ports_0", com.weltatix.mobile.R.layout.item_flight_ports);
      sKeys.put("layout/item_flight_search_international_0", com.weltatix.mobile.R.layout.item_flight_search_international);
      sKeys.put("layout/item_flight_segment_0", com.weltatix.mobile.R.layout.item_flight_segment);
      sKeys.put("layout/item_flight_segment_dark_0", com.weltatix.mobile.R.layout.item_flight_segment_dark);
      sKeys.put("layout/item_flight_segment_header_0", com.weltatix.mobile.R.layout.item_flight_segment_header);
      sKeys.put("layout/item_flight_selection_0", com.weltatix.mobile.R.layout.item_flight_selection);
      sKeys.put("layout/item_flight_ssr_paid_meal_0", com.weltatix.mobile.R.layout.item_flight_ssr_paid_meal);
      sKeys.put("layout/item_help_menu_0", com.weltatix.mobile.R.layout.item_help_menu);
      sKeys.put("layout/item_international_brand_list_0", com.weltatix.mobile.R.layout.item_international_brand_list);
      sKeys.put("layout/item_international_brandpackageinfo_0", com.weltatix.mobile.R.layout.item_international_brandpackageinfo);
      sKeys.put("layout/item_invite_friends_0", com.weltatix.mobile.R.layout.item_invite_friends);
      sKeys.put("layout/item_irr_emd_info_0", com.weltatix.mobile.R.layout.item_irr_emd_info);
      sKeys.put("layout/item_meal_selection_0", com.weltatix.mobile.R.layout.item_meal_selection);
      sKeys.put("layout/item_ms_card_info_foreground_0", com.weltatix.mobile.R.layout.item_ms_card_info_foreground);
      sKeys.put("layout/item_option_baggage_detail_0", com.weltatix.mobile.R.layout.item_option_baggage_detail);
      sKeys.put("layout/item_option_cm_offers_0", com.weltatix.mobile.R.layout.item_option_cm_offers);
      sKeys.put("layout/item_over_weight_selection_0", com.weltatix.mobile.R.layout.item_over_weight_selection);
      sKeys.put("layout/item_package_offers_detail_list_inner_item_0", com.weltatix.mobile.R.layout.item_package_offers_detail_list_inner_item);
      sKeys.put("layout/item_package_offers_detail_list_item_0", com.weltatix.mobile.R.layout.item_package_offers_detail_list_item);
      sKeys.put("layout/item_paid_meal_selection_0", com.weltatix.mobile.R.layout.item_paid_meal_selection);
      sKeys.put("layout/item_passenger_additional_services_detail_0", com.weltatix.mobile.R.layout.item_passenger_additional_services_detail);
      sKeys.put("layout/item_passenger_baggage_detail_0", com.weltatix.mobile.R.layout.item_passenger_baggage_detail);
      sKeys.put("layout/item_passenger_hes_code_0", com.weltatix.mobile.R.layout.item_passenger_hes_code);
      sKeys.put("layout/item_passenger_name_change_0", com.weltatix.mobile.R.layout.item_passenger_name_change);
      sKeys.put("layout/item_passenger_seat_detail_0", com.weltatix.mobile.R.layout.item_passenger_seat_detail);
      sKeys.put("layout/item_passenger_seat_refund_0", com.weltatix.mobile.R.layout.item_passenger_seat_refund);
      sKeys.put("layout/item_passenger_seat_selection_0", com.weltatix.mobile.R.layout.item_passenger_seat_selection);
      sKeys.put("layout/item_payment_detail_0", com.weltatix.mobile.R.layout.item_payment_detail);
      sKeys.put("layout/item_petc_avih_another_selection_0", com.weltatix.mobile.R.layout.item_petc_avih_another_selection);
      sKeys.put("layout/item_petc_avih_breed_selection_0", com.weltatix.mobile.R.layout.item_petc_avih_breed_selection);
      sKeys.put("layout/item_petc_avih_passenger_0", com.weltatix.mobile.R.layout.item_petc_avih_passenger);
      sKeys.put("layout/item_petc_avih_selection_0", com.weltatix.mobile.R.layout.item_petc_avih_selection);
      sKeys.put("layout/item_pnr_0", com.weltatix.mobile.R.layout.item_pnr);
      sKeys.put("layout/item_price_break_down_expandable_0", com.weltatix.mobile.R.layout.item_price_break_down_expandable);
      sKeys.put("layout/item_price_break_down_single_0", com.weltatix.mobile.R.layout.item_price_break_down_single);
      sKeys.put("layout/item_price_break_down_single_title_0", com.weltatix.mobile.R.layout.item_price_break_down_single_title);
      sKeys.put("layout/item_price_break_down_title_0", com.weltatix.mobile.R.layout.item_price_break_down_title);
      sKeys.put("layout/item_receipt_request_passenger_info_0", com.weltatix.mobile.R.layout.item_receipt_request_passenger_info);
      sKeys.put("layout/item_reissue_passenger_0", com.weltatix.mobile.R.layout.item_reissue_passenger);
      sKeys.put("layout/item_reservation_option_detail_0", com.weltatix.mobile.R.layout.item_reservation_option_detail);
      sKeys.put("layout/item_reserved_flight_0", com.weltatix.mobile.R.layout.item_reserved_flight);
      sKeys.put("layout/item_restaurant_list_header_item_0", com.weltatix.mobile.R.layout.item_restaurant_list_header_item);
      sKeys.put("layout/item_saved_pnr_0", com.weltatix.mobile.R.layout.item_saved_pnr);
      sKeys.put("layout/item_seat_detail_fare_0", com.weltatix.mobile.R.layout.item_seat_detail_fare);
      sKeys.put("layout/item_seat_flight_header_0", com.weltatix.mobile.R.layout.item_seat_flight_header);
      sKeys.put("layout/item_seat_flight_manage_0", com.weltatix.mobile.R.layout.item_seat_flight_manage);
      sKeys.put("layout/item_seat_flight_manage_header_0", com.weltatix.mobile.R.layout.item_seat_flight_manage_header);
      sKeys.put("layout/item_seat_flight_manage_warning_0", com.weltatix.mobile.R.layout.item_seat_flight_manage_warning);
      sKeys.put("layout/item_seat_refund_thank_you_passenger_0", com.weltatix.mobile.R.layout.item_seat_refund_thank_you_passenger);
      sKeys.put("layout/item_seat_summary_flight_header_0", com.weltatix.mobile.R.layout.item_seat_summary_flight_header);
      sKeys.put("layout/item_speq_ordered_flight_header_0", com.weltatix.mobile.R.layout.item_speq_ordered_flight_header);
      sKeys.put("layout/item_sport_equipment_0", com.weltatix.mobile.R.layout.item_sport_equipment);
      sKeys.put("layout/item_thank_you_0", com.weltatix.mobile.R.layout.item_thank_you);
      sKeys.put("layout/item_transparent_divider_0", com.weltatix.mobile.R.layout.item_transparent_divider);
      sKeys.put("layout/item_upgrade_gift_right_0", com.weltatix.mobile.R.layout.item_upgrade_gift_right);
      sKeys.put("layout/item_voucher_flight_0", com.weltatix.mobile.R.layout.item_voucher_flight);
      sKeys.put("layout/item_voucher_flight_segment_0", com.weltatix.mobile.R.layout.item_voucher_flight_segment);
      sKeys.put("layout/item_voucher_group_0", com.weltatix.mobile.R.layout.item_voucher_group);
      sKeys.put("layout/item_voucher_queue_completed_0", com.weltatix.mobile.R.layout.item_voucher_queue_completed);
      sKeys.put("layout/item_wallet_credit_card_0", com.weltatix.mobile.R.layout.item_wallet_credit_card);
      sKeys.put("layout/item_whatsapp_sticker_0", com.weltatix.mobile.R.layout.item_whatsapp_sticker);
      sKeys.put("layout/layout_agency_add_passenger_0", com.weltatix.mobile.R.layout.layout_agency_add_passenger);
      sKeys.put("layout/layout_bottom_price_and_continue_0", com.weltatix.mobile.R.layout.layout_bottom_price_and_continue);
      sKeys.put("layout/layout_engine_button_0", com.weltatix.mobile.R.layout.layout_engine_button);
      sKeys.put("layout/layout_next_flight_check_in_0", com.weltatix.mobile.R.layout.layout_next_flight_check_in);
      sKeys.put("layout/layout_request_receipt_popup_0", com.weltatix.mobile.R.layout.layout_request_receipt_popup);
      sKeys.put("layout/layout_seat_price_0", com.weltatix.mobile.R.layout.layout_seat_price);
      sKeys.put("layout/layout_thank_you_header_0", com.weltatix.mobile.R.layout.layout_thank_you_header);
      sKeys.put("layout/layout_webview_zoom_control_0", com.weltatix.mobile.R.layout.layout_webview_zoom_control);
      sKeys.put("layout/list_adapter_additional_services_baevisa_0", com.weltatix.mobile.R.layout.list_adapter_additional_services_baevisa);
      sKeys.put("layout/list_adapter_additional_services_baggage_0", com.weltatix.mobile.R.layout.list_adapter_additional_services_baggage);
      sKeys.put("layout/list_adapter_additional_services_ciplounge_0", com.weltatix.mobile.R.layout.list_adapter_additional_services_ciplounge);
      sKeys.put("layout/list_adapter_additional_services_insurance_0", com.weltatix.mobile.R.layout.list_adapter_additional_services_insurance);
      sKeys.put("layout/list_adapter_additional_services_packageoffers_0", com.weltatix.mobile.R.layout.list_adapter_additional_services_packageoffers);
      sKeys.put("layout/list_adapter_additional_services_paidmeal_0", com.weltatix.mobile.R.layout.list_adapter_additional_services_paidmeal);
      sKeys.put("layout/list_adapter_additional_services_petc_0", com.weltatix.mobile.R.layout.list_adapter_additional_services_petc);
      sKeys.put("layout/list_adapter_additional_services_reservation_0", com.weltatix.mobile.R.layout.list_adapter_additional_services_reservation);
      sKeys.put("layout/list_adapter_additional_services_seat_0", com.weltatix.mobile.R.layout.list_adapter_additional_services_seat);
      sKeys.put("layout/list_adapter_additional_services_speq_0", com.weltatix.mobile.R.layout.list_adapter_additional_services_speq);
      sKeys.put("layout/list_adapter_brand_rules_0", com.weltatix.mobile.R.layout.list_adapter_brand_rules);
      sKeys.put("layout/list_adapter_credit_card_0", com.weltatix.mobile.R.layout.list_adapter_credit_card);
      sKeys.put("layout/list_adapter_fare_rules_icon_0", com.weltatix.mobile.R.layout.list_adapter_fare_rules_icon);
      sKeys.put("layout/list_adapter_fare_rules_price_0", com.weltatix.mobile.R.layout.list_adapter_fare_rules_price);
      sKeys.put("layout/list_adapter_mini_rules_0", com.weltatix.mobile.R.layout.list_adapter_mini_rules);
      sKeys.put("layout/list_adapter_notification_item_0", com.weltatix.mobile.R.layout.list_adapter_notification_item);
      sKeys.put("layout/list_adapter_passenger_change_name_informations_0", com.weltatix.mobile.R.layout.list_adapter_passenger_change_name_informations);
      sKeys.put("layout/list_adapter_reissue_flight_detail_0", com.weltatix.mobile.R.layout.list_adapter_reissue_flight_detail);
      sKeys.put("layout/list_adapter_reissue_flight_selection_0", com.weltatix.mobile.R.layout.list_adapter_reissue_flight_selection);
      sKeys.put("layout/list_adapter_reissue_passenger_assistance_0", com.weltatix.mobile.R.layout.list_adapter_reissue_passenger_assistance);
      sKeys.put("layout/list_adapter_reissue_passenger_meal_0", com.weltatix.mobile.R.layout.list_adapter_reissue_passenger_meal);
      sKeys.put("layout/list_adapter_reissue_seat_option_flight_0", com.weltatix.mobile.R.layout.list_adapter_reissue_seat_option_flight);
      sKeys.put("layout/list_adapter_reissue_traveler_passenger_0", com.weltatix.mobile.R.layout.list_adapter_reissue_traveler_passenger);
      sKeys.put("layout/list_checkin_offer_item_0", com.weltatix.mobile.R.layout.list_checkin_offer_item);
      sKeys.put("layout/spinner_item_normal_blue_background_0", com.weltatix.mobile.R.layout.spinner_item_normal_blue_background);
      // This is the last of 479 entries. Adding or removing a layout changes that count, and with
      // it the figure passed to the constructor above.
      sKeys.put("layout/youth_club_promotion_code_item_0", com.weltatix.mobile.R.layout.youth_club_promotion_code_item);
    }

    /**
     * The private constructor blocks instantiation; the class exists only to hold the static map,
     * which callers reach through sKeys.
     */
    private InnerLayoutIdLookup() {}
  }

}
