/*
 * Turns a list of ancillary view models into mixed rows of a data-bound RecyclerView: flight
 * headers, passenger seat, baggage, meal, insurance, special-equipment, lounge, package and pet
 * rows, and dividers. Each item's AncillaryViewModelType becomes its enum ordinal as the view
 * type. getItemLayoutId and getViewHolder both turn that number back into the enum to pick a
 * layout and a matching holder. The two switches must stay in step, or a type gets a layout with
 * no holder or a holder with no layout.
 */
package com.weltatix.mobile.adapter.recycler.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.AncillaryHorizontalDividerVH;
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.BaseAncillaryVH;
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.CipAirportLoungeItemVH;
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.InsuranceDetailItemVH;
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.InsuranceFareItemVH;
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.OrderedBaggageFlightHeaderVH;
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.OrderedFlightHeaderVH;
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.OrderedSpeqFlightHeaderVH;
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.PassengerBaggageItemVH;
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.PassengerCipItemVH;
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.PassengerPackageOfferVH;
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.PassengerPaidMealItemVH;
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.PassengerPetcAvihItemVH;
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.PassengerSeatItemVH;
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.PassengerSpeqItemVH;
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.TransparentDividerVH;
import com.weltatix.mobile.util.ancillary.AncillaryViewModelType;
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel;

import java.util.List;

/**
 * M is the item model and V the holder type; the holders built below are cast to V without a
 * check, so a holder of the wrong class only fails when it is bound.
 */
public class AncillaryDetailAdapter<M extends BaseAncillaryViewModel, V extends BaseAncillaryVH<M>> extends RecyclerViewBaseAdapter<M, V> {

    public AncillaryDetailAdapter(List<M> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position) {
        M item = getItem(position);
        // Example: an item whose type is the fifth enum constant yields 4, and
        // getViewModelTypeByViewType maps 4 back to that same constant.
        return item.getAncillaryViewModelType().ordinal();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        AncillaryViewModelType vmType = getViewModelTypeByViewType(viewType);
        switch (vmType) {

            // Both header kinds share one layout here and one holder class in getViewHolder.
            case PAID_MEAL_FLIGHT_HEADER:
            case FLIGHT_HEADER:
                return R.layout.item_ancillary_ordered_flight_header;
            case PASSENGER_SEAT:
                return R.layout.item_ancillary_passenger_seat;
            case TRANSPARENT_DIVIDER:
                return R.layout.item_transparent_divider;
            case HORIZONTAL_LINE_DIVIDER:
                return R.layout.item_ancillary_horizontal_divider;
            case PASSENGER_BAGGAGE:
                return R.layout.item_ancillary_passenger_baggage_detail;
            case BAGGAGE_FLIGHT_HEADER:
                return R.layout.item_ancillary_detail_baggage_header;
            case PAID_MEAL:
                return R.layout.item_ancillary_passenger_paid_meal_detail;
            case INSURANCE_FARE:
                return R.layout.item_ancillary_detail_insurance_fare;
            case INSURANCE_DETAIL:
                return R.layout.item_ancillary_insurance_detail;
            case PASSENGER_SPEQ:
                return R.layout.item_ancillary_passenger_speq_detail;
            case PASSENGER_SPEQ_HEADER:
                return R.layout.item_speq_ordered_flight_header;
            case CIP_SELECTION:
                return R.layout.item_cip_info_detail;
            case CIP_LOUNGE_HEADER:
                return R.layout.item_airport_lounge_header;
            case PACKAGE_OFFER_SELECTION:
                return R.layout.item_ancillary_detail_package_offer;
            case PETC_AVIH_DETAIL:
                return R.layout.item_ancillary_passenger_petc_avih;
        }
        // Types not listed fall through to 0, which is not a valid layout resource id.
        return 0;
    }

    @Override
    public V getViewHolder(ViewDataBinding binding, int itemViewType) {
        AncillaryViewModelType vmType = getViewModelTypeByViewType(itemViewType);
        switch (vmType) {
            case PAID_MEAL_FLIGHT_HEADER:
            case FLIGHT_HEADER:
                return (V) new OrderedFlightHeaderVH(binding);
            case PASSENGER_SEAT:
                return (V) new PassengerSeatItemVH(binding);
            case TRANSPARENT_DIVIDER:
                return (V) new TransparentDividerVH(binding);
            case HORIZONTAL_LINE_DIVIDER:
                return (V) new AncillaryHorizontalDividerVH(binding);
            case PASSENGER_BAGGAGE:
                return (V) new PassengerBaggageItemVH(binding);
            case BAGGAGE_FLIGHT_HEADER:
                return (V) new OrderedBaggageFlightHeaderVH(binding);
            case PAID_MEAL:
                return (V) new PassengerPaidMealItemVH(binding);
            case INSURANCE_FARE:
                return (V) new InsuranceFareItemVH(binding);
            case INSURANCE_DETAIL:
                return (V) new InsuranceDetailItemVH(binding);
            case PASSENGER_SPEQ:
                return (V) new PassengerSpeqItemVH(binding);
            case PASSENGER_SPEQ_HEADER:
                return (V) new OrderedSpeqFlightHeaderVH(binding);
            case CIP_SELECTION:
                return (V) new PassengerCipItemVH(binding);
            case CIP_LOUNGE_HEADER:
                return (V) new CipAirportLoungeItemVH(binding);
            case PACKAGE_OFFER_SELECTION:
                return (V) new PassengerPackageOfferVH(binding);
            case PETC_AVIH_DETAIL:
                return (V) new PassengerPetcAvihItemVH(binding);
        }
        // Types not handled above go to the base adapter.
        return super.getViewHolder(binding, itemViewType);
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }

    /**
     * Inverse of getItemViewType; it relies on values() keeping declaration order. A number
     * outside 0 to count minus one throws ArrayIndexOutOfBoundsException.
     */
    private AncillaryViewModelType getViewModelTypeByViewType(int viewType) {
        return AncillaryViewModelType.values()[viewType];
    }

    @Override
    public V getViewHolder(View view, int itemViewType) {
        return null;
    }
}
