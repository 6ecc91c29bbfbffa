package com.weltatix.mobile;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.databinding.AcBaseBindingImpl;
import com.weltatix.mobile.databinding.AcCheckinSmartEngineBindingImpl;
import com.weltatix.mobile.databinding.AcCompanionOnboardingBindingImpl;
import com.weltatix.mobile.databinding.AcCustomScannerBindingImpl;
import com.weltatix.mobile.databinding.AcIfeBindingImpl;
import com.weltatix.mobile.databinding.AcMainBindingImpl;
import com.weltatix.mobile.databinding.AcSplashBindingImpl;
import com.weltatix.mobile.databinding.BsAncillaryDetailBindingImpl;
import com.weltatix.mobile.databinding.BsAsYouWishBindingImpl;
import com.weltatix.mobile.databinding.BsBagDropShortcutBindingImpl;
import com.weltatix.mobile.databinding.BsBioConsentCompletedBindingImpl;
import com.weltatix.mobile.databinding.BsChangePasswordBindingImpl;
import com.weltatix.mobile.databinding.BsContactInformationUpdateBindingImpl;
import com.weltatix.mobile.databinding.BsEcoextraBrandUpgradeBindingImpl;
import com.weltatix.mobile.databinding.BsForgotAccountInfoLayoutBindingImpl;
import com.weltatix.mobile.databinding.BsForgotMsNumberLayoutBindingImpl;
import com.weltatix.mobile.databinding.BsForgotPasswordBindingImpl;
import com.weltatix.mobile.databinding.BsMealSelectionBindingImpl;
import com.weltatix.mobile.databinding.BsNameChangePassengerApprovalBindingImpl;
import com.weltatix.mobile.databinding.BsNameChangePassengerErrorBindingImpl;
import com.weltatix.mobile.databinding.BsNameChangePassengerSuccessBindingImpl;
import com.weltatix.mobile.databinding.BsNfcScanCompletedBindingImpl;
import com.weltatix.mobile.databinding.BsNfcScanReadyBindingImpl;
import com.weltatix.mobile.databinding.BsNfcScanningBindingImpl;
import com.weltatix.mobile.databinding.BsPackageOfferBindingImpl;
import com.weltatix.mobile.databinding.BsPetcAvihSelectionBindingImpl;
import com.weltatix.mobile.databinding.BsPetcAvihSelectionCalculatorBindingImpl;
import com.weltatix.mobile.databinding.BsPetcAvihSelectionForbiddenListBindingImpl;
import com.weltatix.mobile.databinding.BsPrivacyBindingImpl;
import com.weltatix.mobile.databinding.BsPrivacySettingsBindingImpl;
import com.weltatix.mobile.databinding.BsReservationDetailBindingImpl;
import com.weltatix.mobile.databinding.BsSportEquipmentSelectionBindingImpl;
import com.weltatix.mobile.databinding.BsUpgradeQueueBindingImpl;
import com.weltatix.mobile.databinding.BsUpgradeQueueCompletedBindingImpl;
import com.weltatix.mobile.databinding.BsVoucherAboutBindingImpl;
import com.weltatix.mobile.databinding.BsVoucherErrorBindingImpl;
import com.weltatix.mobile.databinding.BsVoucherThankYouBindingImpl;
import com.weltatix.mobile.databinding.BsWalletCreateBindingImpl;
import com.weltatix.mobile.databinding.BsWarningBindingImpl;
import com.weltatix.mobile.databinding.BsYouthClubConditionBindingImpl;
import com.weltatix.mobile.databinding.ClPackageOffersBindingImpl;
import com.weltatix.mobile.databinding.CvBookingDateBindingImpl;
import com.weltatix.mobile.databinding.CvHotelRightBindingImpl;
import com.weltatix.mobile.databinding.CvReceiptCustomToastBindingImpl;
import com.weltatix.mobile.databinding.CvReissueFlightSelectionRowBindingImpl;
import com.weltatix.mobile.databinding.DatePickerBottomDialogBindingImpl;
import com.weltatix.mobile.databinding.DefaultCalendarDayLayoutBindingImpl;
import com.weltatix.mobile.databinding.DefaultCalendarDayTitlesContainerBindingImpl;
import com.weltatix.mobile.databinding.DgBookingEditPassengerBindingImpl;
import com.weltatix.mobile.databinding.DgCvcInfoBindingImpl;

/**
 * Maps the internal layout ids 1 to 50 to their binding classes. Each id is tied to exactly one
 * layout name and one binding class. The cases run in alphabetical order of layout name, from
 * ac_base up to dg_cvc_info. Changing a case number changes which binding a given id produces, so
 * each number, its tag string and its binding class must be changed together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Checks the layout tag against the expected value for the given internal layout id
     * and creates the matching binding; returns null for ids outside this range.
     */
    private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
        int internalId, Object tag) {
      // The result has three outcomes, and callers can tell them apart. An id with no case returns
      // null. A known id with the expected tag returns a new binding. A known id with any other
      // tag throws. Only the null result means this method does not handle the id at all.
      switch (internalId) {
        // Every case follows the same pattern: compare the tag with one literal, build the
        // binding, otherwise throw. A new layout needs its own case, literal and binding class, in
        // the same form as the rest.
        case 1: {
          // The literal is the receiver of equals, so a null tag does not cause a
          // NullPointerException. It fails the comparison and reaches the throw below, with a
          // message ending in "Received: null". The match is exact and case-sensitive, and only
          // the "_0" form of the tag is accepted. A tag for the same layout with a different
          // suffix is rejected just like an unrelated tag.
          if ("layout/ac_base_0".equals(tag)) {
            // The component and the view are handed on unchanged. This method never inspects,
            // wraps or replaces the view.
            return new AcBaseBindingImpl(component, view);
          }
          // Reaching this line means the id is known but the tag does not match. This is treated
          // as an error, not as "not handled". Returning null here would instead look like an
          // unknown id to the caller. The message names the layout without the "layout/" prefix
          // and the "_0" suffix, and it appends the tag as it was received.
          throw new IllegalArgumentException("The tag for ac_base is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/ac_checkin_smart_engine_0".equals(tag)) {
            return new AcCheckinSmartEngineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_checkin_smart_engine is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/ac_companion_onboarding_0".equals(tag)) {
            return new AcCompanionOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_companion_onboarding is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/ac_custom_scanner_0".equals(tag)) {
            return new AcCustomScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_custom_scanner is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/ac_ife_0".equals(tag)) {
            return new AcIfeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_ife is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/ac_main_0".equals(tag)) {
            return new AcMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_main is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/ac_splash_0".equals(tag)) {
            return new AcSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_splash is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/bs_ancillary_detail_0".equals(tag)) {
            return new BsAncillaryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_ancillary_detail is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/bs_as_you_wish_0".equals(tag)) {
            return new BsAsYouWishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_as_you_wish is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/bs_bag_drop_shortcut_0".equals(tag)) {
            return new BsBagDropShortcutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_bag_drop_shortcut is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/bs_bio_consent_completed_0".equals(tag)) {
            return new BsBioConsentCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_bio_consent_completed is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/bs_change_password_0".equals(tag)) {
            return new BsChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_change_password is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/bs_contact_information_update_0".equals(tag)) {
            return new BsContactInformationUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_contact_information_update is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/bs_ecoextra_brand_upgrade_0".equals(tag)) {
            return new BsEcoextraBrandUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_ecoextra_brand_upgrade is invalid. Received: " + tag);
        }
        case 15: {
          // The layout name itself ends in "layout", so the full tag contains that word twice:
          // "layout/" as the prefix and "_layout_0" at the end. The whole string must match as
          // written.
          if ("layout/bs_forgot_account_info_layout_0".equals(tag)) {
            return new BsForgotAccountInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_forgot_account_info_layout is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/bs_forgot_ms_number_layout_0".equals(tag)) {
            return new BsForgotMsNumberLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_forgot_ms_number_layout is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/bs_forgot_password_0".equals(tag)) {
            return new BsForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_forgot_password is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/bs_meal_selection_0".equals(tag)) {
            return new BsMealSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_meal_selection is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/bs_name_change_passenger_approval_0".equals(tag)) {
            return new BsNameChangePassengerApprovalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_name_change_passenger_approval is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/bs_name_change_passenger_error_0".equals(tag)) {
            return new BsNameChangePassengerErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_name_change_passenger_error is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/bs_name_change_passenger_success_0".equals(tag)) {
            return new BsNameChangePassengerSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_name_change_passenger_success is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/bs_nfc_scan_completed_0".equals(tag)) {
            return new BsNfcScanCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_nfc_scan_completed is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/bs_nfc_scan_ready_0".equals(tag)) {
            return new BsNfcScanReadyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_nfc_scan_ready is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/bs_nfc_scanning_0".equals(tag)) {
            return new BsNfcScanningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_nfc_scanning is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/bs_package_offer_0".equals(tag)) {
            return new BsPackageOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_package_offer is invalid. Received: " + tag);
        }
        case 26: {
          // Cases 26 to 28 share the prefix bs_petc_avih_selection. They stay distinct only
          // because equals compares the whole string. A tag meant for the calculator or the
          // forbidden-list layout will fail here and throw, not create this binding.
          if ("layout/bs_petc_avih_selection_0".equals(tag)) {
            return new BsPetcAvihSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_petc_avih_selection is invalid. Received: " + tag);
        }
        // A tag that is correct for another case still throws when it arrives with the wrong id.
        // The check only compares the tag against this one id's expected string.
        case 27: {
          if ("layout/bs_petc_avih_selection_calculator_0".equals(tag)) {
            return new BsPetcAvihSelectionCalculatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_petc_avih_selection_calculator is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/bs_petc_avih_selection_forbidden_list_0".equals(tag)) {
            return new BsPetcAvihSelectionForbiddenListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_petc_avih_selection_forbidden_list is invalid. Received: " + tag);
        }
        case 29: {
          if ("layout/bs_privacy_0".equals(tag)) {
            return new BsPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_privacy is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/bs_privacy_settings_0".equals(tag)) {
            return new BsPrivacySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_privacy_settings is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/bs_reservation_detail_0".equals(tag)) {
            return new BsReservationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_reservation_detail is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/bs_sport_equipment_selection_0".equals(tag)) {
            return new BsSportEquipmentSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_sport_equipment_selection is invalid. Received: " + tag);
        }
        case 33: {
          if ("layout/bs_upgrade_queue_0".equals(tag)) {
            return new BsUpgradeQueueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_upgrade_queue is invalid. Received: " + tag);
        }
        case 34: {
          if ("layout/bs_upgrade_queue_completed_0".equals(tag)) {
            return new BsUpgradeQueueCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_upgrade_queue_completed is invalid. Received: " + tag);
        }
        case 35: {
          if ("layout/bs_voucher_about_0".equals(tag)) {
            return new BsVoucherAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_voucher_about is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/bs_voucher_error_0".equals(tag)) {
            return new BsVoucherErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_voucher_error is invalid. Received: " + tag);
        }
        case 37: {
          if ("layout/bs_voucher_thank_you_0".equals(tag)) {
            return new BsVoucherThankYouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_voucher_thank_you is invalid. Received: " + tag);
        }
        case 38: {
          if ("layout/bs_wallet_create_0".equals(tag)) {
            return new BsWalletCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_wallet_create is invalid. Received: " + tag);
        }
        case 39: {
          if ("layout/bs_warning_0".equals(tag)) {
            return new BsWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_warning is invalid. Received: " + tag);
        }
        case 40: {
          if ("layout/bs_youth_club_condition_0".equals(tag)) {
            return new BsYouthClubConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_youth_club_condition is invalid. Received: " + tag);
        }
        // From here on the layout names use other prefixes (cl_, cv_, date_picker_, default_,
        // dg_). The alphabetical order of names carries over, and the numbering continues without
        // gaps.
        case 41: {
          if ("layout/cl_package_offers_0".equals(tag)) {
            return new ClPackageOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cl_package_offers is invalid. Received: " + tag);
        }
        case 42: {
          if ("layout/cv_booking_date_0".equals(tag)) {
            return new CvBookingDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cv_booking_date is invalid. Received: " + tag);
        }
        case 43: {
          if ("layout/cv_hotel_right_0".equals(tag)) {
            return new CvHotelRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cv_hotel_right is invalid. Received: " + tag);
        }
        case 44: {
          if ("layout/cv_receipt_custom_toast_0".equals(tag)) {
            return new CvReceiptCustomToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cv_receipt_custom_toast is invalid. Received: " + tag);
        }
        case 45: {
          if ("layout/cv_reissue_flight_selection_row_0".equals(tag)) {
            return new CvReissueFlightSelectionRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cv_reissue_flight_selection_row is invalid. Received: " + tag);
        }
        // This name and the two calendar names after it do not use the short two-letter prefix of
        // the others. They are still matched by their exact full names.
        case 46: {
          if ("layout/date_picker_bottom_dialog_0".equals(tag)) {
            return new DatePickerBottomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for date_picker_bottom_dialog is invalid. Received: " + tag);
        }
        case 47: {
          if ("layout/default_calendar_day_layout_0".equals(tag)) {
            return new DefaultCalendarDayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for default_calendar_day_layout is invalid. Received: " + tag);
        }
        case 48: {
          if ("layout/default_calendar_day_titles_container_0".equals(tag)) {
            return new DefaultCalendarDayTitlesContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for default_calendar_day_titles_container is invalid. Received: " + tag);
        }
        case 49: {
          if ("layout/dg_booking_edit_passenger_0".equals(tag)) {
            return new DgBookingEditPassengerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dg_booking_edit_passenger is invalid. Received: " + tag);
        }
        // Case 50 is the highest id handled here. Any id above it, and any id of zero or below,
        // leaves the switch and returns null.
        case 50: {
          if ("layout/dg_cvc_info_0".equals(tag)) {
            return new DgCvcInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dg_cvc_info is invalid. Received: " + tag);
        }
      }
      // Only ids without a case reach this line, because every case either returns a binding or
      // throws. A null result therefore never means "known id, bad tag".
      return null;
    }

}
