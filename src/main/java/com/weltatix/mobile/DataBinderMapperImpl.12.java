package com.weltatix.mobile;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weltatix.mobile.databinding.LayoutSeatPriceBindingImpl;
import com.weltatix.mobile.databinding.LayoutThankYouHeaderBindingImpl;
import com.weltatix.mobile.databinding.LayoutWebviewZoomControlBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesBaevisaBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesBaggageBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesCiploungeBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesInsuranceBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesPackageoffersBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesPaidmealBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesPetcBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesReservationBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesSeatBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesSpeqBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterBrandRulesBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterCreditCardBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterFareRulesIconBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterFareRulesPriceBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterMiniRulesBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterNotificationItemBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterPassengerChangeNameInformationsBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterReissueFlightDetailBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterReissueFlightSelectionBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterReissuePassengerAssistanceBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterReissuePassengerMealBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterReissueSeatOptionFlightBindingImpl;
import com.weltatix.mobile.databinding.ListAdapterReissueTravelerPassengerBindingImpl;
import com.weltatix.mobile.databinding.ListCheckinOfferItemBindingImpl;
import com.weltatix.mobile.databinding.SpinnerItemNormalBlueBackgroundBindingImpl;
import com.weltatix.mobile.databinding.YouthClubPromotionCodeItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Maps layout ids and layout tags to the generated view bindings. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to an internal id from 1 to 479. SparseIntArray.get returns 0 for a
   * missing key, so 0 means "not a data-bound layout". Internal ids therefore start at 1. The
   * initial capacity matches the 479 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(479);

  /**
   * Builds bindings for internal ids 451 to 479. The view's tag must equal the exact
   * "layout/<name>_0" string for that id, or an IllegalArgumentException naming the layout and the
   * received tag is thrown. A tag that is not a String never equals the literal, so it also
   * throws. Ids outside this block return null.
   */
  private final ViewDataBinding internalGetViewDataBinding9(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      case 451: {
        // The "_0" suffix is part of the expected tag. A tag for the same layout with any other
        // suffix does not match and throws.
        if ("layout/layout_seat_price_0".equals(tag)) {
          return new LayoutSeatPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_seat_price is invalid. Received: " + tag);
      }
      case 452: {
        if ("layout/layout_thank_you_header_0".equals(tag)) {
          return new LayoutThankYouHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_thank_you_header is invalid. Received: " + tag);
      }
      case 453: {
        if ("layout/layout_webview_zoom_control_0".equals(tag)) {
          return new LayoutWebviewZoomControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_webview_zoom_control is invalid. Received: " + tag);
      }
      case 454: {
        if ("layout/list_adapter_additional_services_baevisa_0".equals(tag)) {
          return new ListAdapterAdditionalServicesBaevisaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_additional_services_baevisa is invalid. Received: " + tag);
      }
      case 455: {
        if ("layout/list_adapter_additional_services_baggage_0".equals(tag)) {
          return new ListAdapterAdditionalServicesBaggageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_additional_services_baggage is invalid. Received: " + tag);
      }
      case 456: {
        if ("layout/list_adapter_additional_services_ciplounge_0".equals(tag)) {
          return new ListAdapterAdditionalServicesCiploungeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_additional_services_ciplounge is invalid. Received: " + tag);
      }
      case 457: {
        if ("layout/list_adapter_additional_services_insurance_0".equals(tag)) {
          return new ListAdapterAdditionalServicesInsuranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_additional_services_insurance is invalid. Received: " + tag);
      }
      case 458: {
        if ("layout/list_adapter_additional_services_packageoffers_0".equals(tag)) {
          return new ListAdapterAdditionalServicesPackageoffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_additional_services_packageoffers is invalid. Received: " + tag);
      }
      case 459: {
        if ("layout/list_adapter_additional_services_paidmeal_0".equals(tag)) {
          return new ListAdapterAdditionalServicesPaidmealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_additional_services_paidmeal is invalid. Received: " + tag);
      }
      case 460: {
        if ("layout/list_adapter_additional_services_petc_0".equals(tag)) {
          return new ListAdapterAdditionalServicesPetcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_additional_services_petc is invalid. Received: " + tag);
      }
      case 461: {
        if ("layout/list_adapter_additional_services_reservation_0".equals(tag)) {
          return new ListAdapterAdditionalServicesReservationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_additional_services_reservation is invalid. Received: " + tag);
      }
      case 462: {
        if ("layout/list_adapter_additional_services_seat_0".equals(tag)) {
          return new ListAdapterAdditionalServicesSeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_additional_services_seat is invalid. Received: " + tag);
      }
      case 463: {
        if ("layout/list_adapter_additional_services_speq_0".equals(tag)) {
          return new ListAdapterAdditionalServicesSpeqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_additional_services_speq is invalid. Received: " + tag);
      }
      case 464: {
        if ("layout/list_adapter_brand_rules_0".equals(tag)) {
          return new ListAdapterBrandRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_brand_rules is invalid. Received: " + tag);
      }
      case 465: {
        if ("layout/list_adapter_credit_card_0".equals(tag)) {
          return new ListAdapterCreditCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_credit_card is invalid. Received: " + tag);
      }
      case 466: {
        if ("layout/list_adapter_fare_rules_icon_0".equals(tag)) {
          return new ListAdapterFareRulesIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_fare_rules_icon is invalid. Received: " + tag);
      }
      case 467: {
        if ("layout/list_adapter_fare_rules_price_0".equals(tag)) {
          return new ListAdapterFareRulesPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_fare_rules_price is invalid. Received: " + tag);
      }
      case 468: {
        if ("layout/list_adapter_mini_rules_0".equals(tag)) {
          return new ListAdapterMiniRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_mini_rules is invalid. Received: " + tag);
      }
      case 469: {
        if ("layout/list_adapter_notification_item_0".equals(tag)) {
          return new ListAdapterNotificationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_notification_item is invalid. Received: " + tag);
      }
      case 470: {
        if ("layout/list_adapter_passenger_change_name_informations_0".equals(tag)) {
          return new ListAdapterPassengerChangeNameInformationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_passenger_change_name_informations is invalid. Received: " + tag);
      }
      case 471: {
        if ("layout/list_adapter_reissue_flight_detail_0".equals(tag)) {
          return new ListAdapterReissueFlightDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_reissue_flight_detail is invalid. Received: " + tag);
      }
      case 472: {
        if ("layout/list_adapter_reissue_flight_selection_0".equals(tag)) {
          return new ListAdapterReissueFlightSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_reissue_flight_selection is invalid. Received: " + tag);
      }
      case 473: {
        if ("layout/list_adapter_reissue_passenger_assistance_0".equals(tag)) {
          return new ListAdapterReissuePassengerAssistanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_reissue_passenger_assistance is invalid. Received: " + tag);
      }
      case 474: {
        if ("layout/list_adapter_reissue_passenger_meal_0".equals(tag)) {
          return new ListAdapterReissuePassengerMealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_reissue_passenger_meal is invalid. Received: " + tag);
      }
      case 475: {
        if ("layout/list_adapter_reissue_seat_option_flight_0".equals(tag)) {
          return new ListAdapterReissueSeatOptionFlightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_reissue_seat_option_flight is invalid. Received: " + tag);
      }
      case 476: {
        if ("layout/list_adapter_reissue_traveler_passenger_0".equals(tag)) {
          return new ListAdapterReissueTravelerPassengerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_adapter_reissue_traveler_passenger is invalid. Received: " + tag);
      }
      case 477: {
        if ("layout/list_checkin_offer_item_0".equals(tag)) {
          return new ListCheckinOfferItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_checkin_offer_item is invalid. Received: " + tag);
      }
      case 478: {
        if ("layout/spinner_item_normal_blue_background_0".equals(tag)) {
          return new SpinnerItemNormalBlueBackgroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner_item_normal_blue_background is invalid. Received: " + tag);
      }
      case 479: {
        if ("layout/youth_club_promotion_code_item_0".equals(tag)) {
          return new YouthClubPromotionCodeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for youth_club_promotion_code_item is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is unknown to this mapper, so the method returns null instead
    // of throwing.
    if(localizedLayoutId > 0) {
      // The generated tag selects which binding class applies. A data-bound layout whose root lost
      // its tag fails loudly here rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are handled in blocks of 50, one helper per block.
      switch((localizedLayoutId - 1) / 50) {
        // With the block size of 50, internal id 451 gives (451 - 1) / 50 = 9, and 479 gives 478 /
        // 50 = 9. Both go to helper 9. Id 1 gives 0 / 50 = 0 and goes to helper 0.
        case 0:
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        case 1:
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        case 2:
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        case 3:
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        case 4:
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        case 5:
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        case 6:
          return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
        case 7:
          return internalGetViewDataBinding7(component, view, localizedLayoutId, tag);
        case 8:
          return internalGetViewDataBinding8(component, view, localizedLayoutId, tag);
        // Block 9 covers ids 451 to 500, but the helper only has cases up to 479. Higher ids in
        // this block fall to its default and return null.
        case 9:
          return internalGetViewDataBinding9(component, view, localizedLayoutId, tag);
        // An internal id above 500 has no helper and falls through to the final return null.
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout id with a tagged first view still
      // reaches the final return null, because no multi-root layout is built here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same "unknown" value that the lookup uses for a missing key.
    if (tag == null) {
      return 0;
    }
    // The tag must match a key exactly, for example "layout/layout_seat_price_0". Any other
    // string, including one with a different suffix, yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The lookup result is returned as it is, with no fallback value for an id it does not
    // contain.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is 1 because exactly one dependency is added. It is the base adapters mapper
    // from the data binding library, so layouts and ids it knows are handled there rather than
    // here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keyed by the full layout tag string, with the layout resource id as the value. The 479
     * capacity mirrors INTERNAL_LAYOUT_ID_LOOKUP. A layout added to one table needs a matching
     * entry in the other, or getLayoutId and getDataBinder will disagree.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(479);
  }
}
