package com.weltatix.mobile;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weltatix.mobile.databinding.FrReservationOptionsBindingImpl;
import com.weltatix.mobile.databinding.FrRulesDomesticViewPagerLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrRulesViewPagerLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrScanPassportBindingImpl;
import com.weltatix.mobile.databinding.FrScanTckkBacksideBindingImpl;
import com.weltatix.mobile.databinding.FrScanTckkFrontsideBindingImpl;
import com.weltatix.mobile.databinding.FrScheduleChangeBindingImpl;
import com.weltatix.mobile.databinding.FrSeatPassengersListBindingImpl;
import com.weltatix.mobile.databinding.FrSeatRefundSummaryBindingImpl;
import com.weltatix.mobile.databinding.FrSeatRefundThankYouBindingImpl;
import com.weltatix.mobile.databinding.FrSelectAndSearchItemBindingImpl;
import com.weltatix.mobile.databinding.FrSplashBindingImpl;
import com.weltatix.mobile.databinding.FrSportEquipmentBindingImpl;
import com.weltatix.mobile.databinding.FrStarAllianceBindingImpl;
import com.weltatix.mobile.databinding.FrStatusMilesLayoutBindingImpl;
import com.weltatix.mobile.databinding.FrStopOverDetailsBindingImpl;
import com.weltatix.mobile.databinding.FrStopOverNotAvailableBindingImpl;
import com.weltatix.mobile.databinding.FrStudentFormBindingImpl;
import com.weltatix.mobile.databinding.FrStudentFormWithFileBindingImpl;
import com.weltatix.mobile.databinding.FrTerminalListBindingImpl;
import com.weltatix.mobile.databinding.FrTerminalMapBindingImpl;
import com.weltatix.mobile.databinding.FrTrackBaggageDialogBindingImpl;
import com.weltatix.mobile.databinding.FrTutorialBindingImpl;
import com.weltatix.mobile.databinding.FrUpdateAgencyContactInfoBindingImpl;
import com.weltatix.mobile.databinding.FrUpdatePassengerInfoBindingImpl;
import com.weltatix.mobile.databinding.FrVoucherQueueBindingImpl;
import com.weltatix.mobile.databinding.FrVoucherUpgradeBindingImpl;
import com.weltatix.mobile.databinding.FrWalletDetailsBindingImpl;
import com.weltatix.mobile.databinding.FrWalletPaymentMethodBindingImpl;
import com.weltatix.mobile.databinding.FrWalletSortAndFilterBindingImpl;
import com.weltatix.mobile.databinding.FrWifiAirplaneWebViewBindingImpl;
import com.weltatix.mobile.databinding.FrWifiAuthRequiredBindingImpl;
import com.weltatix.mobile.databinding.FrWifiConnectBindingImpl;
import com.weltatix.mobile.databinding.FrWifiConnectedBindingImpl;
import com.weltatix.mobile.databinding.FrWifiConnectionFailedBindingImpl;
import com.weltatix.mobile.databinding.FrWifiFlightInformationRequiredBindingImpl;
import com.weltatix.mobile.databinding.FrYouthClubAgreementBindingImpl;
import com.weltatix.mobile.databinding.FrYouthClubBindingImpl;
import com.weltatix.mobile.databinding.FrYouthClubCardAdvantagePageBindingImpl;
import com.weltatix.mobile.databinding.FrYouthClubFirstPageBindingImpl;
import com.weltatix.mobile.databinding.FrYouthClubInfoScreenBindingImpl;
import com.weltatix.mobile.databinding.FrYouthClubPromotionCodesBindingImpl;
import com.weltatix.mobile.databinding.FrYouthClubSecondPageBindingImpl;
import com.weltatix.mobile.databinding.FrYouthClubThirdPageBindingImpl;
import com.weltatix.mobile.databinding.FrYouthClubWebDetailBindingImpl;
import com.weltatix.mobile.databinding.ItemActionBuyBaggageBindingImpl;
import com.weltatix.mobile.databinding.ItemAdditionalServicesSelectionBindingImpl;
import com.weltatix.mobile.databinding.ItemAgencyContactInfoBindingImpl;
import com.weltatix.mobile.databinding.ItemAirportLoungeHeaderBindingImpl;
import com.weltatix.mobile.databinding.ItemAncillaryDetailBaggageHeaderBindingImpl;

/**
 * Data binder mapper. The lookup below maps internal layout IDs 301 to 350
 * to their generated binding implementations, checking each layout tag
 * before creating the binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Builds the binding for one layout ID and has three outcomes. A matching tag yields a new
     * binding. A wrong tag throws IllegalArgumentException. An ID this switch does not list
     * returns null. For example, ID 312 with tag "layout/fr_splash_0" gives an
     * FrSplashBindingImpl, ID 312 with a null tag throws, and ID 351 returns null. The component
     * and view go to the binding constructor unchanged.
     */
    private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component, View view, int internalId, Object tag) {
        // Every case either returns or throws, so no case falls through into the next. Braces
        // around a case body do not stop Java fall-through. A new case must also end in a return
        // or a throw, or it will run the next case's check.
        switch(internalId) {
            case  301: {
                // The constant is on the left of equals, so a null tag, or a tag that is not a
                // String, fails the check and reaches the throw instead of raising a
                // NullPointerException. Only the exact text with the "_0" suffix is accepted. The
                // same layout name with any other suffix is rejected.
                if ("layout/fr_reservation_options_0".equals(tag)) {
                    // The binding is built only after its tag matched, so a binding class is never
                    // paired with a view whose tag names another layout.
                    return new FrReservationOptionsBindingImpl(component, view);
                }
                // String concatenation renders a null tag as "null". A view with no tag produces
                // "The tag for fr_reservation_options is invalid. Received: null".
                throw new IllegalArgumentException("The tag for fr_reservation_options is invalid. Received: " + tag);
            }
            case  302: {
                if ("layout/fr_rules_domestic_view_pager_layout_0".equals(tag)) {
                    return new FrRulesDomesticViewPagerLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_rules_domestic_view_pager_layout is invalid. Received: " + tag);
            }
            case  303: {
                // The match is exact. The tag of fr_rules_domestic_view_pager_layout, handled by
                // 302, never satisfies this case, even though both names end in
                // "view_pager_layout". Each ID accepts only its own layout's tag.
                if ("layout/fr_rules_view_pager_layout_0".equals(tag)) {
                    return new FrRulesViewPagerLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_rules_view_pager_layout is invalid. Received: " + tag);
            }
            case  304: {
                if ("layout/fr_scan_passport_0".equals(tag)) {
                    return new FrScanPassportBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_scan_passport is invalid. Received: " + tag);
            }
            case  305: {
                // Backside and frontside are separate layouts with separate binding classes. A
                // view tagged for one fails the other's check and throws. IDs 305 and 306 cannot
                // trade places unless their tags and classes trade places with them.
                if ("layout/fr_scan_tckk_backside_0".equals(tag)) {
                    return new FrScanTckkBacksideBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_scan_tckk_backside is invalid. Received: " + tag);
            }
            case  306: {
                if ("layout/fr_scan_tckk_frontside_0".equals(tag)) {
                    return new FrScanTckkFrontsideBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_scan_tckk_frontside is invalid. Received: " + tag);
            }
            case  307: {
                if ("layout/fr_schedule_change_0".equals(tag)) {
                    return new FrScheduleChangeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_schedule_change is invalid. Received: " + tag);
            }
            case  308: {
                if ("layout/fr_seat_passengers_list_0".equals(tag)) {
                    return new FrSeatPassengersListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_seat_passengers_list is invalid. Received: " + tag);
            }
            case  309: {
                if ("layout/fr_seat_refund_summary_0".equals(tag)) {
                    return new FrSeatRefundSummaryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_seat_refund_summary is invalid. Received: " + tag);
            }
            case  310: {
                if ("layout/fr_seat_refund_thank_you_0".equals(tag)) {
                    return new FrSeatRefundThankYouBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_seat_refund_thank_you is invalid. Received: " + tag);
            }
            case  311: {
                if ("layout/fr_select_and_search_item_0".equals(tag)) {
                    return new FrSelectAndSearchItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_select_and_search_item is invalid. Received: " + tag);
            }
            case  312: {
                if ("layout/fr_splash_0".equals(tag)) {
                    return new FrSplashBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_splash is invalid. Received: " + tag);
            }
            case  313: {
                if ("layout/fr_sport_equipment_0".equals(tag)) {
                    return new FrSportEquipmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_sport_equipment is invalid. Received: " + tag);
            }
            case  314: {
                if ("layout/fr_star_alliance_0".equals(tag)) {
                    return new FrStarAllianceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_star_alliance is invalid. Received: " + tag);
            }
            case  315: {
                if ("layout/fr_status_miles_layout_0".equals(tag)) {
                    return new FrStatusMilesLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_status_miles_layout is invalid. Received: " + tag);
            }
            case  316: {
                if ("layout/fr_stop_over_details_0".equals(tag)) {
                    return new FrStopOverDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_stop_over_details is invalid. Received: " + tag);
            }
            case  317: {
                if ("layout/fr_stop_over_not_available_0".equals(tag)) {
                    return new FrStopOverNotAvailableBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_stop_over_not_available is invalid. Received: " + tag);
            }
            case  318: {
                // This is not a prefix test. A view tagged "layout/fr_student_form_with_file_0",
                // which belongs to 319, fails here and throws.
                if ("layout/fr_student_form_0".equals(tag)) {
                    return new FrStudentFormBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_student_form is invalid. Received: " + tag);
            }
            case  319: {
                if ("layout/fr_student_form_with_file_0".equals(tag)) {
                    return new FrStudentFormWithFileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_student_form_with_file is invalid. Received: " + tag);
            }
            case  320: {
                if ("layout/fr_terminal_list_0".equals(tag)) {
                    return new FrTerminalListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_terminal_list is invalid. Received: " + tag);
            }
            case  321: {
                if ("layout/fr_terminal_map_0".equals(tag)) {
                    return new FrTerminalMapBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_terminal_map is invalid. Received: " + tag);
            }
            case  322: {
                if ("layout/fr_track_baggage_dialog_0".equals(tag)) {
                    return new FrTrackBaggageDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_track_baggage_dialog is invalid. Received: " + tag);
            }
            case  323: {
                if ("layout/fr_tutorial_0".equals(tag)) {
                    return new FrTutorialBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_tutorial is invalid. Received: " + tag);
            }
            case  324: {
                if ("layout/fr_update_agency_contact_info_0".equals(tag)) {
                    return new FrUpdateAgencyContactInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_update_agency_contact_info is invalid. Received: " + tag);
            }
            case  325: {
                if ("layout/fr_update_passenger_info_0".equals(tag)) {
                    return new FrUpdatePassengerInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_update_passenger_info is invalid. Received: " + tag);
            }
            case  326: {
                if ("layout/fr_voucher_queue_0".equals(tag)) {
                    return new FrVoucherQueueBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_voucher_queue is invalid. Received: " + tag);
            }
            case  327: {
                if ("layout/fr_voucher_upgrade_0".equals(tag)) {
                    return new FrVoucherUpgradeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_voucher_upgrade is invalid. Received: " + tag);
            }
            case  328: {
                if ("layout/fr_wallet_details_0".equals(tag)) {
                    return new FrWalletDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_wallet_details is invalid. Received: " + tag);
            }
            case  329: {
                if ("layout/fr_wallet_payment_method_0".equals(tag)) {
                    return new FrWalletPaymentMethodBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_wallet_payment_method is invalid. Received: " + tag);
            }
            case  330: {
                if ("layout/fr_wallet_sort_and_filter_0".equals(tag)) {
                    return new FrWalletSortAndFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_wallet_sort_and_filter is invalid. Received: " + tag);
            }
            case  331: {
                if ("layout/fr_wifi_airplane_web_view_0".equals(tag)) {
                    return new FrWifiAirplaneWebViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_wifi_airplane_web_view is invalid. Received: " + tag);
            }
            case  332: {
                if ("layout/fr_wifi_auth_required_0".equals(tag)) {
                    return new FrWifiAuthRequiredBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_wifi_auth_required is invalid. Received: " + tag);
            }
            case  333: {
                // A view tagged "layout/fr_wifi_connected_0" fails this check, because the extra
                // letters make the strings differ. It is handled only by 334.
                if ("layout/fr_wifi_connect_0".equals(tag)) {
                    return new FrWifiConnectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_wifi_connect is invalid. Received: " + tag);
            }
            case  334: {
                if ("layout/fr_wifi_connected_0".equals(tag)) {
                    return new FrWifiConnectedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_wifi_connected is invalid. Received: " + tag);
            }
            case  335: {
                if ("layout/fr_wifi_connection_failed_0".equals(tag)) {
                    return new FrWifiConnectionFailedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_wifi_connection_failed is invalid. Received: " + tag);
            }
            case  336: {
                if ("layout/fr_wifi_flight_information_required_0".equals(tag)) {
                    return new FrWifiFlightInformationRequiredBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_wifi_flight_information_required is invalid. Received: " + tag);
            }
            // Within this range the IDs follow the alphabetical order of the layout names. That is
            // why fr_youth_club takes 337 before fr_youth_club_agreement at 338, and why every fr_
            // layout comes before the item_ layouts that start at 346. A layout placed out of that
            // order breaks the pattern that pairs each ID with its name here.
            case  337: {
                if ("layout/fr_youth_club_0".equals(tag)) {
                    return new FrYouthClubBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_youth_club is invalid. Received: " + tag);
            }
            case  338: {
                if ("layout/fr_youth_club_agreement_0".equals(tag)) {
                    return new FrYouthClubAgreementBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_youth_club_agreement is invalid. Received: " + tag);
            }
            case  339: {
                if ("layout/fr_youth_club_card_advantage_page_0".equals(tag)) {
                    return new FrYouthClubCardAdvantagePageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_youth_club_card_advantage_page is invalid. Received: " + tag);
            }
            case  340: {
                if ("layout/fr_youth_club_first_page_0".equals(tag)) {
                    return new FrYouthClubFirstPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_youth_club_first_page is invalid. Received: " + tag);
            }
            case  341: {
                if ("layout/fr_youth_club_info_screen_0".equals(tag)) {
                    return new FrYouthClubInfoScreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_youth_club_info_screen is invalid. Received: " + tag);
            }
            case  342: {
                if ("layout/fr_youth_club_promotion_codes_0".equals(tag)) {
                    return new FrYouthClubPromotionCodesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_youth_club_promotion_codes is invalid. Received: " + tag);
            }
            case  343: {
                if ("layout/fr_youth_club_second_page_0".equals(tag)) {
                    return new FrYouthClubSecondPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_youth_club_second_page is invalid. Received: " + tag);
            }
            case  344: {
                if ("layout/fr_youth_club_third_page_0".equals(tag)) {
                    return new FrYouthClubThirdPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_youth_club_third_page is invalid. Received: " + tag);
            }
            case  345: {
                if ("layout/fr_youth_club_web_detail_0".equals(tag)) {
                    return new FrYouthClubWebDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_youth_club_web_detail is invalid. Received: " + tag);
            }
            // The item_ layouts use the same rule as the fr_ layouts above. The tag must carry the
            // "layout/" prefix and the "_0" suffix around the exact layout name.
            case  346: {
                if ("layout/item_action_buy_baggage_0".equals(tag)) {
                    return new ItemActionBuyBaggageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_action_buy_baggage is invalid. Received: " + tag);
            }
            case  347: {
                if ("layout/item_additional_services_selection_0".equals(tag)) {
                    return new ItemAdditionalServicesSelectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_additional_services_selection is invalid. Received: " + tag);
            }
            case  348: {
                if ("layout/item_agency_contact_info_0".equals(tag)) {
                    return new ItemAgencyContactInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_agency_contact_info is invalid. Received: " + tag);
            }
            case  349: {
                if ("layout/item_airport_lounge_header_0".equals(tag)) {
                    return new ItemAirportLoungeHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_airport_lounge_header is invalid. Received: " + tag);
            }
            // This is the highest ID handled here. Any larger ID skips every case and reaches the
            // null return below.
            case  350: {
                if ("layout/item_ancillary_detail_baggage_header_0".equals(tag)) {
                    return new ItemAncillaryDetailBaggageHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ancillary_detail_baggage_header is invalid. Received: " + tag);
            }
        }
        // Only an ID outside the listed cases reaches this line. Null means this method does not
        // handle the ID. That differs from the throws above, which mean the ID is handled here but
        // the view carries a tag for some other layout. Callers that treat null as an error would
        // turn an unhandled ID into a failure.
        return null;
    }

}
