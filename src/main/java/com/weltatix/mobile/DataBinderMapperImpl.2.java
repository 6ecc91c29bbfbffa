package com.weltatix.mobile;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Holds a static lookup table that maps each layout resource id to its
 * internal layout index.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The initial capacity of 479 equals the number of put calls below, and the last index is also
   * 479, so the backing arrays are sized once and never grow during class setup. An entry added
   * past 479 still works, because SparseIntArray grows on that put. Keeping the capacity equal to
   * the entry count avoids that one regrowth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(479);
  static {
      // Indexes start at 1, not 0, because SparseIntArray.get(key) returns 0 for a key that was
      // never put. A lookup that yields 0 therefore always means the layout has no entry here. It
      // can never be confused with a real entry, so no value below may be 0.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.ac_base, 1);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.ac_checkin_smart_engine, 2);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.ac_companion_onboarding, 3);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.ac_custom_scanner, 4);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.ac_ife, 5);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.ac_main, 6);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.ac_splash, 7);

      // The bs_ layouts take indexes 8 to 40, so 40 − 8 + 1 = 33 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_ancillary_detail, 8);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_as_you_wish, 9);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_bag_drop_shortcut, 10);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_bio_consent_completed, 11);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_change_password, 12);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_contact_information_update, 13);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_ecoextra_brand_upgrade, 14);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_forgot_account_info_layout, 15);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_forgot_ms_number_layout, 16);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_forgot_password, 17);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_meal_selection, 18);

      // The three bs_name_change_passenger_ layouts are consecutive at 19, 20 and 21. They sort by
      // suffix: approval, error, success.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_name_change_passenger_approval, 19);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_name_change_passenger_error, 20);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_name_change_passenger_success, 21);

      // The bs_nfc_ layouts sit at 22 to 24. bs_nfc_scanning sorts after bs_nfc_scan_ready because
      // '_' (0x5F) orders before 'n' (0x6E).
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_nfc_scan_completed, 22);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_nfc_scan_ready, 23);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_nfc_scanning, 24);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_package_offer, 25);

      // The bs_petc_avih_selection layouts take 26 to 28. The base name comes first because a
      // shorter name that is a prefix sorts ahead of its extensions.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_petc_avih_selection, 26);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_petc_avih_selection_calculator, 27);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_petc_avih_selection_forbidden_list, 28);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_privacy, 29);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_privacy_settings, 30);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_reservation_detail, 31);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_sport_equipment_selection, 32);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_upgrade_queue, 33);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_upgrade_queue_completed, 34);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_voucher_about, 35);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_voucher_error, 36);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_voucher_thank_you, 37);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_wallet_create, 38);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_warning, 39);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.bs_youth_club_condition, 40);

      // The single cl_ layout takes index 41.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.cl_package_offers, 41);

      // The cv_ layouts take 42 to 45, which is 4 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.cv_booking_date, 42);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.cv_hotel_right, 43);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.cv_receipt_custom_toast, 44);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.cv_reissue_flight_selection_row, 45);

      // date_picker_bottom_dialog takes 46. It sorts before the default_calendar_ entries because
      // 'a' orders before 'e' at the second letter.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.date_picker_bottom_dialog, 46);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.default_calendar_day_layout, 47);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.default_calendar_day_titles_container, 48);

      // The dg_ layouts take 49 to 53, which is 5 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.dg_booking_edit_passenger, 49);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.dg_cvc_info, 50);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.dg_forgot_password, 51);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.dg_mini_rules_reissue_international, 52);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.dg_seat_price, 53);

      // This single forgot_password_ layout takes 54. It sorts before every fr_ layout because 'o'
      // orders before 'r'.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.forgot_password_contact_selection_layout, 54);

      // The fr_ layouts are the largest group, taking 55 to 345, so 345 − 55 + 1 = 291 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_account_activities, 55);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_add_passenger_type, 56);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_additional_services_new, 57);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_addnewpassenger, 58);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_advanzia_card, 59);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_airport_selection, 60);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_american_card, 61);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_ancillary_flight_selection, 62);

      // The fr_apis_ layouts take 63 to 66, which is 4 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_apis_additional_info, 63);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_apis_infant_info, 64);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_apis_passenger_info, 65);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_apis_personal_info, 66);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_assistance_selection_dialog, 67);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_attentions, 68);

      // fr_attentions_romania follows fr_attentions directly, as a name extended from a shorter
      // one always does under this ordering.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_attentions_romania, 69);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_award_mile_confirmation, 70);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_bae_visa_detail_dialog, 71);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_bae_visa_info_dialog, 72);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_baggage_type_selection, 73);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_bio_pass_consent, 74);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_boarding_pass_qr_code, 75);

      // The fr_booking_ layouts take 76 to 112, so 112 − 76 + 1 = 37 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_add_contact_info, 76);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_ali_pay, 77);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_bkm, 78);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_card_detail, 79);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_cashandmiles, 80);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_dashboard, 81);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_domestic_flight_search, 82);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_edit_contact_info, 83);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_eft, 84);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_filter_and_sort, 85);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_flight_matrix, 86);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_fly_now_pay_later, 87);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_giftcard, 88);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_google_pay, 89);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_ideal_bank, 90);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_international_flight_search, 91);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_internetbanking, 92);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_klarna, 93);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_knet, 94);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_multi_city, 95);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_multi_city_cabin_option, 96);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_multi_city_pnr_view_pager, 97);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_multi_city_port_selection, 98);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_multi_city_summary_top_section, 99);

      // fr_booking_multicity_international_flight_search (100) sorts after the
      // fr_booking_multi_city_ entries (95 to 99). After the shared "multi", '_' (0x5F) orders
      // before 'c' (0x63).
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_multicity_international_flight_search, 100);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_new_credit_card, 101);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_payment_fail, 102);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_paypal, 103);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_pick_credit_card, 104);

      // fr_booking_pick_passenger_ keeps its trailing underscore as the resource name. It sorts
      // before fr_booking_pick_payment_method because 's' orders before 'y'.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_pick_passenger_, 105);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_pick_payment_method, 106);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_sadad, 107);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_shetab, 108);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_sofort, 109);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_summary, 110);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_summary_multicity, 111);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_booking_union_pay, 112);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_buy_miles, 113);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_check_all_passengers, 114);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_check_in_summary, 115);

      // The fr_checkin_ layouts take 116 to 122, which is 7 entries. They sort after
      // fr_check_in_summary (115) because '_' orders before 'k'.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_checkin_agency_pnr, 116);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_checkin_baggage_option, 117);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_checkin_boarding_pass, 118);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_checkin_boarding_pass_item, 119);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_checkin_passenger_detail, 120);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_checkin_pnr, 121);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_checkin_your_flights, 122);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_cip_selection, 123);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_create_wallet, 124);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_currency_selection, 125);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_delete_account, 126);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_digital_card, 127);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_domestic_baggage_questions, 128);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_domestic_flight_selection, 129);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_domestic_passenger_selection, 130);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_domestic_seat_selection, 131);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_elite_plus_upgrade_gift, 132);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_event_log_details, 133);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_event_logs, 134);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_exit_seat_passenger_selection, 135);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_extra_baggage_selection, 136);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_face_scan, 137);

      // The fr_fare_rules_ layouts take 138 to 140, which is 3 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_fare_rules_dialog, 138);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_fare_rules_domestic_dialog, 139);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_fare_rules_reissue_international_dialog, 140);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_flight_detail_dialog, 141);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_flight_detail_flightpager, 142);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_flight_detail_tab_header, 143);

      // The fr_flightstatus_ layouts take 144 to 146, which is 3 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_flightstatus_airport, 144);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_flightstatus_flightdetail, 145);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_flightstatus_route, 146);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_full_refund_thank_you, 147);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_gift_miles_layout, 148);

      // The fr_help_ layouts take 149 to 154, which is 6 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_help_baggage, 149);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_help_baggage_tracking, 150);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_help_baggage_tracking_info, 151);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_help_baggage_tracking_viewpagerpage, 152);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_help_dashboard, 153);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_help_web_page, 154);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_histogram, 155);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_hotel_dashboard, 156);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_install_app, 157);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_insurance_xcover_details, 158);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_irr_emd_list_info_dialog, 159);

      // The fr_kyc_ layouts take 160 to 164, which is 5 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_kyc_instructions, 160);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_kyc_scan_nfc_welcome, 161);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_kyc_select_doc, 162);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_kyc_thank_you, 163);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_kyc_welcome, 164);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_left_menu, 165);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_login_signin, 166);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_login_signup, 167);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_mile_statement_earned, 168);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_mile_statement_spent, 169);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_mile_transfer_layout, 170);

      // The fr_miles layouts take 171 to 201, so 201 − 171 + 1 = 31 entries. The bare fr_miles
      // comes first.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles, 171);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_activate, 172);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_award_ticket, 173);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_calculator, 174);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_calculator_detail, 175);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_campaign_item_layout, 176);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_campaign_layout, 177);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_campaign_top_item_layout, 178);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_card_detail, 179);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_edit_address, 180);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_elite_card, 181);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_flight_search, 182);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_invited_friends, 183);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_level_benefit_item, 184);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_level_benefits, 185);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_level_history, 186);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_login_my_trips, 187);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_mile_transactions, 188);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_miles_converter, 189);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_miles_reward_programs, 190);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_payment_detail, 191);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_protect, 192);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_purchasing, 193);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_replacement_card, 194);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_save_mile, 195);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_statement, 196);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_summary, 197);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_transaction_missing_miles, 198);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_transfer, 199);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_upgrade, 200);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_miles_you_and_friends, 201);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_multicity_cabin_option, 202);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_my_flights, 203);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_my_past_flights, 204);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_my_saved_reservations, 205);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_my_wallet, 206);

      // The fr_name_change_passenger layouts take 207 to 209, which is 3 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_name_change_passenger, 207);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_name_change_passenger_information, 208);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_name_change_passenger_selection, 209);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_notification, 210);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_notification_saved_devices, 211);

      // The fr_offers_ layouts take 212 to 219, which is 8 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_offers_activities, 212);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_offers_and_destinations, 213);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_offers_description, 214);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_offers_facts, 215);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_offers_hotels, 216);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_offers_offers, 217);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_offers_sort_and_filter, 218);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_offers_transport, 219);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_onboarding, 220);

      // The fr_othello_ layouts take 221 to 223, which is 3 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_othello_meal, 221);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_othello_meal_item, 222);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_othello_restaurant_list_dialog, 223);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_package_offers, 224);

      // The fr_paid_meal_ layouts take 225 to 228, which is 4 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_paid_meal_detail_dialog, 225);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_paid_meal_selection_dialog, 226);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_paid_meal_selection_summary, 227);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_paid_meal_thank_you, 228);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_partnerships_layout, 229);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_passenger_count_selection, 230);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_passenger_type, 231);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_pay_taxes_with_miles, 232);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_payment_add_address_details, 233);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_payment_manage_booking, 234);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_payment_wallet, 235);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_paypal_web_page, 236);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_petc_avih_breed_selection, 237);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_petc_avih_selection, 238);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_phone_code, 239);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_pick_infant_passenger, 240);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_price_bar_chart, 241);

      // The fr_profile layouts take 242 to 265, so 265 − 242 + 1 = 24 entries. The bare fr_profile
      // comes first.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile, 242);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_add_address_details, 243);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_add_new_companions, 244);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_apis, 245);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_bkmexpress, 246);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_change_password, 247);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_change_security_question, 248);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_companions, 249);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_eft, 250);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_ideal, 251);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_idpass, 252);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_interest, 253);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_internetbanking, 254);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_klarna, 255);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_myinfo, 256);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_passenger_detail, 257);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_password, 258);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_personal, 259);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_pick_credit_card, 260);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_pick_payment_method, 261);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_preference, 262);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_preference_selection, 263);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_sofort, 264);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_profile_union_pay, 265);

      // The fr_program_partnership_ layouts take 266 to 270, which is 5 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_program_partnership_card_item_layout, 266);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_program_partnership_detail_layout, 267);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_program_partnership_layout, 268);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_program_partnership_member_layout, 269);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_program_partnership_offers_layout, 270);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_promotion_city_home, 271);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_receipt_request, 272);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_refund_methods, 273);

      // The fr_reissue_ layouts take 274 to 299, so 299 − 274 + 1 = 26 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_agency, 274);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_assistance_option, 275);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_baggage_option, 276);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_base_dashboard, 277);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_booking_a_flight, 278);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_business_meal, 279);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_business_upgrade, 280);

      // The two fr_reissue_change_flight_step_ entries are ordered by their trailing digit, 1 then
      // 2, at 281 and 282.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_change_flight_step_1, 281);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_change_flight_step_2, 282);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_cip_option, 283);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_contact_information_update, 284);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_dashboard, 285);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_domestic_change_flight_step_2, 286);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_flight_detail, 287);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_flight_search, 288);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_flight_selection, 289);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_flight_selection_new, 290);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_meal_option, 291);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_passenger_selection, 292);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_passenger_selection_summary, 293);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_payment_detail_flight_item, 294);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_payment_detail_price_item, 295);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_payment_details, 296);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_petc_avih_option, 297);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_seat_option, 298);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reissue_speq_option, 299);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reservation_info, 300);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_reservation_options, 301);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_rules_domestic_view_pager_layout, 302);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_rules_view_pager_layout, 303);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_scan_passport, 304);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_scan_tckk_backside, 305);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_scan_tckk_frontside, 306);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_schedule_change, 307);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_seat_passengers_list, 308);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_seat_refund_summary, 309);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_seat_refund_thank_you, 310);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_select_and_search_item, 311);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_splash, 312);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_sport_equipment, 313);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_star_alliance, 314);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_status_miles_layout, 315);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_stop_over_details, 316);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_stop_over_not_available, 317);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_student_form, 318);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_student_form_with_file, 319);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_terminal_list, 320);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_terminal_map, 321);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_track_baggage_dialog, 322);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_tutorial, 323);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_update_agency_contact_info, 324);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_update_passenger_info, 325);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_voucher_queue, 326);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_voucher_upgrade, 327);

      // The fr_wallet_ layouts take 328 to 330, which is 3 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_wallet_details, 328);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_wallet_payment_method, 329);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_wallet_sort_and_filter, 330);

      // The fr_wifi_ layouts take 331 to 336, which is 6 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_wifi_airplane_web_view, 331);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_wifi_auth_required, 332);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_wifi_connect, 333);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_wifi_connected, 334);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_wifi_connection_failed, 335);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_wifi_flight_information_required, 336);

      // The fr_youth_club layouts take 337 to 345, which is 9 entries. 345 is the last fr_ index.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_youth_club, 337);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_youth_club_agreement, 338);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_youth_club_card_advantage_page, 339);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_youth_club_first_page, 340);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_youth_club_info_screen, 341);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_youth_club_promotion_codes, 342);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_youth_club_second_page, 343);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_youth_club_third_page, 344);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.fr_youth_club_web_detail, 345);

      // The item_ layouts take 346 to 445, so 445 − 346 + 1 = 100 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_action_buy_baggage, 346);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_additional_services_selection, 347);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_agency_contact_info, 348);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_airport_lounge_header, 349);

      // The item_ancillary_ layouts take 350 to 361, which is 12 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_ancillary_detail_baggage_header, 350);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_ancillary_detail_insurance_fare, 351);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_ancillary_detail_package_offer, 352);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_ancillary_horizontal_divider, 353);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_ancillary_insurance_detail, 354);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_ancillary_ordered_flight_header, 355);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_ancillary_ordered_flight_header_new, 356);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_ancillary_passenger_baggage_detail, 357);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_ancillary_passenger_paid_meal_detail, 358);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_ancillary_passenger_petc_avih, 359);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_ancillary_passenger_seat, 360);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_ancillary_passenger_speq_detail, 361);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_award_brand_list, 362);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_bag_drop_shortcut, 363);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_baggage_type_info, 364);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_baggage_type_selection, 365);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_booking_flight_search_cabin_item_binding, 366);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_booking_flight_search_domestic, 367);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_booking_flight_search_flight_detail_common_binding, 368);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_brand_list, 369);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_check_all_passenger_surname, 370);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_cip, 371);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_cip_info, 372);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_cip_info_detail, 373);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_companion_onboarding, 374);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_divider_gray_dark, 375);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_domestic_reissue_flight_adapter, 376);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_extra_baggage_info, 377);

      // The item_fare_rules_ layouts take 378 to 383, which is 6 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_fare_rules_brand_header, 378);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_fare_rules_header, 379);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_fare_rules_icon, 380);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_fare_rules_info, 381);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_fare_rules_item_header, 382);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_fare_rules_price, 383);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_flight_header, 384);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_flight_ports, 385);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_flight_search_international, 386);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_flight_segment, 387);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_flight_segment_dark, 388);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_flight_segment_header, 389);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_flight_selection, 390);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_flight_ssr_paid_meal, 391);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_help_menu, 392);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_international_brand_list, 393);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_international_brandpackageinfo, 394);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_invite_friends, 395);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_irr_emd_info, 396);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_meal_selection, 397);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_ms_card_info_foreground, 398);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_option_baggage_detail, 399);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_option_cm_offers, 400);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_over_weight_selection, 401);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_package_offers_detail_list_inner_item, 402);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_package_offers_detail_list_item, 403);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_paid_meal_selection, 404);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_passenger_additional_services_detail, 405);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_passenger_baggage_detail, 406);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_passenger_hes_code, 407);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_passenger_name_change, 408);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_passenger_seat_detail, 409);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_passenger_seat_refund, 410);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_passenger_seat_selection, 411);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_payment_detail, 412);

      // The item_petc_avih_ layouts take 413 to 416, which is 4 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_petc_avih_another_selection, 413);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_petc_avih_breed_selection, 414);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_petc_avih_passenger, 415);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_petc_avih_selection, 416);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_pnr, 417);

      // The item_price_break_down_ layouts take 418 to 421, which is 4 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_price_break_down_expandable, 418);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_price_break_down_single, 419);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_price_break_down_single_title, 420);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_price_break_down_title, 421);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_receipt_request_passenger_info, 422);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_reissue_passenger, 423);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_reservation_option_detail, 424);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_reserved_flight, 425);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_restaurant_list_header_item, 426);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_saved_pnr, 427);

      // The item_seat_ layouts take 428 to 434, which is 7 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_seat_detail_fare, 428);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_seat_flight_header, 429);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_seat_flight_manage, 430);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_seat_flight_manage_header, 431);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_seat_flight_manage_warning, 432);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_seat_refund_thank_you_passenger, 433);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_seat_summary_flight_header, 434);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_speq_ordered_flight_header, 435);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_sport_equipment, 436);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_thank_you, 437);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_transparent_divider, 438);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_upgrade_gift_right, 439);

      // The item_voucher_ layouts take 440 to 443, which is 4 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_voucher_flight, 440);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_voucher_flight_segment, 441);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_voucher_group, 442);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_voucher_queue_completed, 443);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_wallet_credit_card, 444);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.item_whatsapp_sticker, 445);

      // The layout_ layouts take 446 to 453, which is 8 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.layout_agency_add_passenger, 446);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.layout_bottom_price_and_continue, 447);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.layout_engine_button, 448);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.layout_next_flight_check_in, 449);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.layout_request_receipt_popup, 450);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.layout_seat_price, 451);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.layout_thank_you_header, 452);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.layout_webview_zoom_control, 453);

      // The list_adapter_ layouts take 454 to 476, so 476 − 454 + 1 = 23 entries. The first 10,
      // from 454 to 463, share the additional_services_ prefix.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_additional_services_baevisa, 454);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_additional_services_baggage, 455);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_additional_services_ciplounge, 456);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_additional_services_insurance, 457);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_additional_services_packageoffers, 458);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_additional_services_paidmeal, 459);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_additional_services_petc, 460);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_additional_services_reservation, 461);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_additional_services_seat, 462);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_additional_services_speq, 463);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_brand_rules, 464);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_credit_card, 465);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_fare_rules_icon, 466);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_fare_rules_price, 467);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_mini_rules, 468);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_notification_item, 469);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_passenger_change_name_informations, 470);

      // The list_adapter_reissue_ layouts take 471 to 476, which is 6 entries.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_reissue_flight_detail, 471);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_reissue_flight_selection, 472);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_reissue_passenger_assistance, 473);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_reissue_passenger_meal, 474);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_reissue_seat_option_flight, 475);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_adapter_reissue_traveler_passenger, 476);

      // list_checkin_offer_item (477) follows all list_adapter_ entries because 'c' orders after
      // 'a' at the sixth letter.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.list_checkin_offer_item, 477);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.spinner_item_normal_blue_background, 478);

      // This is the last entry, and its index 479 matches the capacity given to the array. Keep
      // the two equal when entries are added or removed.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltatix.mobile.R.layout.youth_club_promotion_code_item, 479);

  }

}
