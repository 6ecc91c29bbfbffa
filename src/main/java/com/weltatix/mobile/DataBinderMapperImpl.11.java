package com.weltatix.mobile;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weltatix.mobile.databinding.ItemOverWeightSelectionBindingImpl;
import com.weltatix.mobile.databinding.ItemPackageOffersDetailListInnerItemBindingImpl;
import com.weltatix.mobile.databinding.ItemPackageOffersDetailListItemBindingImpl;
import com.weltatix.mobile.databinding.ItemPaidMealSelectionBindingImpl;
import com.weltatix.mobile.databinding.ItemPassengerAdditionalServicesDetailBindingImpl;
import com.weltatix.mobile.databinding.ItemPassengerBaggageDetailBindingImpl;
import com.weltatix.mobile.databinding.ItemPassengerHesCodeBindingImpl;
import com.weltatix.mobile.databinding.ItemPassengerNameChangeBindingImpl;
import com.weltatix.mobile.databinding.ItemPassengerSeatDetailBindingImpl;
import com.weltatix.mobile.databinding.ItemPassengerSeatRefundBindingImpl;
import com.weltatix.mobile.databinding.ItemPassengerSeatSelectionBindingImpl;
import com.weltatix.mobile.databinding.ItemPaymentDetailBindingImpl;
import com.weltatix.mobile.databinding.ItemPetcAvihAnotherSelectionBindingImpl;
import com.weltatix.mobile.databinding.ItemPetcAvihBreedSelectionBindingImpl;
import com.weltatix.mobile.databinding.ItemPetcAvihPassengerBindingImpl;
import com.weltatix.mobile.databinding.ItemPetcAvihSelectionBindingImpl;
import com.weltatix.mobile.databinding.ItemPnrBindingImpl;
import com.weltatix.mobile.databinding.ItemPriceBreakDownExpandableBindingImpl;
import com.weltatix.mobile.databinding.ItemPriceBreakDownSingleBindingImpl;
import com.weltatix.mobile.databinding.ItemPriceBreakDownSingleTitleBindingImpl;
import com.weltatix.mobile.databinding.ItemPriceBreakDownTitleBindingImpl;
import com.weltatix.mobile.databinding.ItemReceiptRequestPassengerInfoBindingImpl;
import com.weltatix.mobile.databinding.ItemReissuePassengerBindingImpl;
import com.weltatix.mobile.databinding.ItemReservationOptionDetailBindingImpl;
import com.weltatix.mobile.databinding.ItemReservedFlightBindingImpl;
import com.weltatix.mobile.databinding.ItemRestaurantListHeaderItemBindingImpl;
import com.weltatix.mobile.databinding.ItemSavedPnrBindingImpl;
import com.weltatix.mobile.databinding.ItemSeatDetailFareBindingImpl;
import com.weltatix.mobile.databinding.ItemSeatFlightHeaderBindingImpl;
import com.weltatix.mobile.databinding.ItemSeatFlightManageBindingImpl;
import com.weltatix.mobile.databinding.ItemSeatFlightManageHeaderBindingImpl;
import com.weltatix.mobile.databinding.ItemSeatFlightManageWarningBindingImpl;
import com.weltatix.mobile.databinding.ItemSeatRefundThankYouPassengerBindingImpl;
import com.weltatix.mobile.databinding.ItemSeatSummaryFlightHeaderBindingImpl;
import com.weltatix.mobile.databinding.ItemSpeqOrderedFlightHeaderBindingImpl;
import com.weltatix.mobile.databinding.ItemSportEquipmentBindingImpl;
import com.weltatix.mobile.databinding.ItemThankYouBindingImpl;
import com.weltatix.mobile.databinding.ItemTransparentDividerBindingImpl;
import com.weltatix.mobile.databinding.ItemUpgradeGiftRightBindingImpl;
import com.weltatix.mobile.databinding.ItemVoucherFlightBindingImpl;
import com.weltatix.mobile.databinding.ItemVoucherFlightSegmentBindingImpl;
import com.weltatix.mobile.databinding.ItemVoucherGroupBindingImpl;
import com.weltatix.mobile.databinding.ItemVoucherQueueCompletedBindingImpl;
import com.weltatix.mobile.databinding.ItemWalletCreditCardBindingImpl;
import com.weltatix.mobile.databinding.ItemWhatsappStickerBindingImpl;
import com.weltatix.mobile.databinding.LayoutAgencyAddPassengerBindingImpl;
import com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBindingImpl;
import com.weltatix.mobile.databinding.LayoutEngineButtonBindingImpl;
import com.weltatix.mobile.databinding.LayoutNextFlightCheckInBindingImpl;
import com.weltatix.mobile.databinding.LayoutRequestReceiptPopupBindingImpl;

/**
 * Maps data binding layout ids to their binding implementations.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for layout ids 401 through 450, checking each view tag
   * before creating the binding.
   */
  private final ViewDataBinding internalGetViewDataBinding8(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only ids 401 to 450 are handled here, each in its own case. The id picks the binding class,
    // and the tag then confirms that the view belongs to that layout. Any other id goes to the
    // default branch and yields null instead of an exception. A null result therefore means the id
    // is outside this range, while an exception means the id was right but the view was not.
    switch (internalId) {
        case 401: {
          // The literal sits on the left of equals, so a null or non-string tag just fails the
          // comparison and reaches the throw below without a NullPointerException. Only the exact
          // "_0" form of the tag is accepted; the same layout name with any other suffix is
          // rejected.
          if ("layout/item_over_weight_selection_0".equals(tag)) {
            // The component is handed to the binding as received; this method neither checks nor
            // replaces it, so a null component reaches the constructor unchanged. The view itself
            // is only passed on after its tag has matched this layout.
            return new ItemOverWeightSelectionBindingImpl(component, view);
          }
          // This is reached whenever the tag does not match, including a null tag. The message
          // names the expected layout without the "layout/" prefix and the "_0" suffix, then
          // appends the tag as received, so a null tag prints as "Received: null".
          throw new IllegalArgumentException("The tag for item_over_weight_selection is invalid. Received: " + tag);
        }
        // Each case keeps three things together: the id, the tag literal and the binding class.
        // Ids run consecutively in alphabetical order of layout name. Changing one of the three
        // without the other two makes a matching view fail its check or pairs an id with the wrong
        // class.
        case 402: {
          if ("layout/item_package_offers_detail_list_inner_item_0".equals(tag)) {
            return new ItemPackageOffersDetailListInnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_package_offers_detail_list_inner_item is invalid. Received: " + tag);
        }
        case 403: {
          if ("layout/item_package_offers_detail_list_item_0".equals(tag)) {
            return new ItemPackageOffersDetailListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_package_offers_detail_list_item is invalid. Received: " + tag);
        }
        case 404: {
          if ("layout/item_paid_meal_selection_0".equals(tag)) {
            return new ItemPaidMealSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_paid_meal_selection is invalid. Received: " + tag);
        }
        case 405: {
          if ("layout/item_passenger_additional_services_detail_0".equals(tag)) {
            return new ItemPassengerAdditionalServicesDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_passenger_additional_services_detail is invalid. Received: " + tag);
        }
        case 406: {
          if ("layout/item_passenger_baggage_detail_0".equals(tag)) {
            return new ItemPassengerBaggageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_passenger_baggage_detail is invalid. Received: " + tag);
        }
        case 407: {
          if ("layout/item_passenger_hes_code_0".equals(tag)) {
            return new ItemPassengerHesCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_passenger_hes_code is invalid. Received: " + tag);
        }
        case 408: {
          if ("layout/item_passenger_name_change_0".equals(tag)) {
            return new ItemPassengerNameChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_passenger_name_change is invalid. Received: " + tag);
        }
        case 409: {
          if ("layout/item_passenger_seat_detail_0".equals(tag)) {
            return new ItemPassengerSeatDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_passenger_seat_detail is invalid. Received: " + tag);
        }
        case 410: {
          if ("layout/item_passenger_seat_refund_0".equals(tag)) {
            return new ItemPassengerSeatRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_passenger_seat_refund is invalid. Received: " + tag);
        }
        case 411: {
          if ("layout/item_passenger_seat_selection_0".equals(tag)) {
            return new ItemPassengerSeatSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_passenger_seat_selection is invalid. Received: " + tag);
        }
        case 412: {
          if ("layout/item_payment_detail_0".equals(tag)) {
            return new ItemPaymentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_detail is invalid. Received: " + tag);
        }
        case 413: {
          if ("layout/item_petc_avih_another_selection_0".equals(tag)) {
            return new ItemPetcAvihAnotherSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_petc_avih_another_selection is invalid. Received: " + tag);
        }
        case 414: {
          if ("layout/item_petc_avih_breed_selection_0".equals(tag)) {
            return new ItemPetcAvihBreedSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_petc_avih_breed_selection is invalid. Received: " + tag);
        }
        case 415: {
          if ("layout/item_petc_avih_passenger_0".equals(tag)) {
            return new ItemPetcAvihPassengerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_petc_avih_passenger is invalid. Received: " + tag);
        }
        case 416: {
          if ("layout/item_petc_avih_selection_0".equals(tag)) {
            return new ItemPetcAvihSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_petc_avih_selection is invalid. Received: " + tag);
        }
        case 417: {
          if ("layout/item_pnr_0".equals(tag)) {
            return new ItemPnrBindingImpl(component, view);
          }
          // For example, if id 417 arrives with a view tagged "layout/item_saved_pnr_0", the check
          // fails and the message reads "The tag for item_pnr is invalid. Received:
          // layout/item_saved_pnr_0". That tag is exactly the one case 427 would accept, so the id
          // and the tag must come from the same layout.
          throw new IllegalArgumentException("The tag for item_pnr is invalid. Received: " + tag);
        }
        case 418: {
          if ("layout/item_price_break_down_expandable_0".equals(tag)) {
            return new ItemPriceBreakDownExpandableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_price_break_down_expandable is invalid. Received: " + tag);
        }
        case 419: {
          if ("layout/item_price_break_down_single_0".equals(tag)) {
            return new ItemPriceBreakDownSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_price_break_down_single is invalid. Received: " + tag);
        }
        // The comparison is exact, not a prefix match. The tag
        // "layout/item_price_break_down_single_0" accepted by case 419 fails here, because this
        // case needs "_title" before the "_0".
        case 420: {
          if ("layout/item_price_break_down_single_title_0".equals(tag)) {
            return new ItemPriceBreakDownSingleTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_price_break_down_single_title is invalid. Received: " + tag);
        }
        case 421: {
          if ("layout/item_price_break_down_title_0".equals(tag)) {
            return new ItemPriceBreakDownTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_price_break_down_title is invalid. Received: " + tag);
        }
        case 422: {
          if ("layout/item_receipt_request_passenger_info_0".equals(tag)) {
            return new ItemReceiptRequestPassengerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_receipt_request_passenger_info is invalid. Received: " + tag);
        }
        case 423: {
          if ("layout/item_reissue_passenger_0".equals(tag)) {
            return new ItemReissuePassengerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reissue_passenger is invalid. Received: " + tag);
        }
        case 424: {
          if ("layout/item_reservation_option_detail_0".equals(tag)) {
            return new ItemReservationOptionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reservation_option_detail is invalid. Received: " + tag);
        }
        case 425: {
          if ("layout/item_reserved_flight_0".equals(tag)) {
            return new ItemReservedFlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reserved_flight is invalid. Received: " + tag);
        }
        case 426: {
          if ("layout/item_restaurant_list_header_item_0".equals(tag)) {
            return new ItemRestaurantListHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_restaurant_list_header_item is invalid. Received: " + tag);
        }
        case 427: {
          if ("layout/item_saved_pnr_0".equals(tag)) {
            return new ItemSavedPnrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_saved_pnr is invalid. Received: " + tag);
        }
        case 428: {
          if ("layout/item_seat_detail_fare_0".equals(tag)) {
            return new ItemSeatDetailFareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seat_detail_fare is invalid. Received: " + tag);
        }
        case 429: {
          if ("layout/item_seat_flight_header_0".equals(tag)) {
            return new ItemSeatFlightHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seat_flight_header is invalid. Received: " + tag);
        }
        case 430: {
          if ("layout/item_seat_flight_manage_0".equals(tag)) {
            return new ItemSeatFlightManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seat_flight_manage is invalid. Received: " + tag);
        }
        case 431: {
          if ("layout/item_seat_flight_manage_header_0".equals(tag)) {
            return new ItemSeatFlightManageHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seat_flight_manage_header is invalid. Received: " + tag);
        }
        case 432: {
          if ("layout/item_seat_flight_manage_warning_0".equals(tag)) {
            return new ItemSeatFlightManageWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seat_flight_manage_warning is invalid. Received: " + tag);
        }
        case 433: {
          if ("layout/item_seat_refund_thank_you_passenger_0".equals(tag)) {
            return new ItemSeatRefundThankYouPassengerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seat_refund_thank_you_passenger is invalid. Received: " + tag);
        }
        case 434: {
          if ("layout/item_seat_summary_flight_header_0".equals(tag)) {
            return new ItemSeatSummaryFlightHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seat_summary_flight_header is invalid. Received: " + tag);
        }
        case 435: {
          if ("layout/item_speq_ordered_flight_header_0".equals(tag)) {
            return new ItemSpeqOrderedFlightHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speq_ordered_flight_header is invalid. Received: " + tag);
        }
        case 436: {
          if ("layout/item_sport_equipment_0".equals(tag)) {
            return new ItemSportEquipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sport_equipment is invalid. Received: " + tag);
        }
        case 437: {
          if ("layout/item_thank_you_0".equals(tag)) {
            return new ItemThankYouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_thank_you is invalid. Received: " + tag);
        }
        case 438: {
          if ("layout/item_transparent_divider_0".equals(tag)) {
            return new ItemTransparentDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transparent_divider is invalid. Received: " + tag);
        }
        case 439: {
          if ("layout/item_upgrade_gift_right_0".equals(tag)) {
            return new ItemUpgradeGiftRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upgrade_gift_right is invalid. Received: " + tag);
        }
        case 440: {
          if ("layout/item_voucher_flight_0".equals(tag)) {
            return new ItemVoucherFlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voucher_flight is invalid. Received: " + tag);
        }
        case 441: {
          if ("layout/item_voucher_flight_segment_0".equals(tag)) {
            return new ItemVoucherFlightSegmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voucher_flight_segment is invalid. Received: " + tag);
        }
        case 442: {
          if ("layout/item_voucher_group_0".equals(tag)) {
            return new ItemVoucherGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voucher_group is invalid. Received: " + tag);
        }
        case 443: {
          if ("layout/item_voucher_queue_completed_0".equals(tag)) {
            return new ItemVoucherQueueCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voucher_queue_completed is invalid. Received: " + tag);
        }
        case 444: {
          if ("layout/item_wallet_credit_card_0".equals(tag)) {
            return new ItemWalletCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_credit_card is invalid. Received: " + tag);
        }
        case 445: {
          if ("layout/item_whatsapp_sticker_0".equals(tag)) {
            return new ItemWhatsappStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_whatsapp_sticker is invalid. Received: " + tag);
        }
        // From here on the layout names start with "layout_" instead of "item_". The tag still
        // carries the "layout/" folder prefix ahead of the name, which gives the doubled form
        // "layout/layout_agency_add_passenger_0".
        case 446: {
          if ("layout/layout_agency_add_passenger_0".equals(tag)) {
            return new LayoutAgencyAddPassengerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_agency_add_passenger is invalid. Received: " + tag);
        }
        case 447: {
          if ("layout/layout_bottom_price_and_continue_0".equals(tag)) {
            return new LayoutBottomPriceAndContinueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_price_and_continue is invalid. Received: " + tag);
        }
        case 448: {
          if ("layout/layout_engine_button_0".equals(tag)) {
            return new LayoutEngineButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_engine_button is invalid. Received: " + tag);
        }
        case 449: {
          if ("layout/layout_next_flight_check_in_0".equals(tag)) {
            return new LayoutNextFlightCheckInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_next_flight_check_in is invalid. Received: " + tag);
        }
        // This is the last id in this method. The method's doc comment states the 401 to 450
        // range, so a case added beyond it needs that range updated too.
        case 450: {
          if ("layout/layout_request_receipt_popup_0".equals(tag)) {
            return new LayoutRequestReceiptPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_request_receipt_popup is invalid. Received: " + tag);
        }
        // No layout in this range has this id. Null is returned without looking at the tag, so the
        // tag of such a view is never checked here.
        default: {
          return null;
        }
    }
  }
}
