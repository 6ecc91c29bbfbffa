/*
 * Shows international flight search results as data-bound rows that all use one layout and one
 * holder class. Two indexes hold the shared selection state: currentOption is the row the user
 * last tapped, and selectedOption is the row whose fare brand has been picked. Row taps enter
 * through onEventOnClick, which selects, collapses or unselects rows. Brand choices enter through
 * onEventBookingPriceSelected, which moves the brand selection between rows. Every list handed in,
 * through the constructor or setItems, first has each item flagged with whether all prices in it
 * are equal.
 */
package com.weltatix.mobile.adapter.recycler.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.InternationalVH;
import com.weltatix.mobile.ui.booking.util.model.EventOnClick;
import com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel;
import com.weltatix.mobile.util.busevent.BrandSelectedChange;
import com.weltatix.mobile.util.enums.FlightListType;
import com.weltatix.mobile.util.enums.RecyclerItemState;

import java.util.List;

public class InternationalFlightAdapter extends RecyclerViewBaseAdapter<FlightSearchViewModel, InternationalVH> {

    /**
     * Index of the row holding a chosen brand, or -1 when none. Only onEventBookingPriceSelected
     * sets it; clearSelectedOption and clearBookingPriceSelected reset it.
     */
    private int selectedOption = -1;
    /**
     * Index of the row the user last tapped, or -1 when none. Only onEventOnClick moves it;
     * clearCurrentOption resets it.
     */
    private int currentOption = -1;

    private boolean isPremium;
    private FlightListType type;

    private static final int VIEW_TYPE_DOMESTIC = 0;
    private static final int VIEW_TYPE_INTERNATIONAL = 1;
    private static final int VIEW_TYPE_INTERNATIONAL_ECONOMY = 2;
    private static final int VIEW_TYPE_INTERNATIONAL_BUSINESS = 3;
    private static final int VIEW_TYPE_INTERNATIONAL_STUDENT = 4;

    public InternationalFlightAdapter(boolean isPremium, FlightListType type, List<FlightSearchViewModel> items) {
        super(items);
        this.type = type;
        this.isPremium = isPremium;
        initCheapestPrice(items);
    }

    /**
     * The all-prices-same flag is computed before the list reaches the base class, so the items
     * already carry it when they get there.
     */
    @Override
    public void setItems(List<FlightSearchViewModel> list) {
        initCheapestPrice(list);
        super.setItems(list);
    }

    /**
     * One result is computed for the whole list and then copied onto every item, so each row can
     * tell whether its price stands out.
     */
    private void initCheapestPrice(List<FlightSearchViewModel> list) {
        boolean isAllPriceSame = checkAllPriceSame(list);
        list.forEach(item -> item.setAllPriceSame(isAllPriceSame));
    }

    public void clearCurrentOption() {
        this.currentOption = -1;
    }

    /**
     * Resets both indexes without notifying any row, so rows already drawn keep their selected
     * look until they are rebound.
     */
    public void clearSelectedOption() {
        this.selectedOption = -1;
        clearCurrentOption();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_flight_search_international;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }

    /**
     * The result depends only on the constructor fields, so every position gets the same view
     * type. Premium wins except for student lists. For example, isPremium true with
     * INTERNATIONAL_BUSINESS gives 1, and isPremium false with the same type gives 3.
     * getItemLayoutId ignores this value and returns one layout in every case.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;

        if(isPremium && type != FlightListType.INTERNATIONAL_STUDENT) {
            viewType = VIEW_TYPE_INTERNATIONAL;
        } else {
            switch (type) {
                case INTERNATIONAL_ECONOMY:
                    viewType = VIEW_TYPE_INTERNATIONAL_ECONOMY;
                    break;
                case INTERNATIONAL_BUSINESS:
                    viewType = VIEW_TYPE_INTERNATIONAL_BUSINESS;
                    break;
                case INTERNATIONAL_STUDENT:
                    viewType = VIEW_TYPE_INTERNATIONAL_STUDENT;
                    break;
                case INTERNATIONAL:
                    viewType = VIEW_TYPE_INTERNATIONAL;
                    break;
                default:
                    viewType = VIEW_TYPE_DOMESTIC;
                    break;
            }
        }
        return viewType;
    }

    @Override
    public InternationalVH getViewHolder(View view, int viewType) {
        return null;
    }

    @Override
    public InternationalVH getViewHolder(ViewDataBinding binding, int viewType) {
        return new InternationalVH(binding);
    }

    /**
     * Prices are compared by their toString text against the first item. Empty and one-item lists
     * count as all the same. For prices 100, 100 and 120, the loop stops at index 2 and returns
     * false.
     */
    private boolean checkAllPriceSame(List<FlightSearchViewModel> listMy) {
        boolean response = true;
        String minPrice;
        if(listMy.size() > 1){
            minPrice = listMy.get(0).getPrice().toString();
            for (int i = 1; i < listMy.size(); i++){
                if(!listMy.get(i).getPrice().toString().equals(minPrice)){
                    response = false;
                    break;
                }
            }
        }
        return response;
    }

    public int getSelectedOptionIndex() {
        return selectedOption;
    }

    /**
     * Returns the row at selectedOption only if a price has actually been chosen on it; otherwise
     * returns null.
     */
    public FlightSearchViewModel getSelectedOption() {
        if (getItem(selectedOption) != null && getItem(selectedOption).getSelectedPrice() != null) {
            return getItem(selectedOption);
        } else
            return null;
    }

    /**
     * Three cases. With no selection yet, the event's option becomes selected, but the brand is
     * set on the row at currentOption. If the selected row is also the current row, only its brand
     * changes. Otherwise the old selected row is unselected and redrawn, and then the event's row
     * takes the brand. Each change is sent as a SELECT or UNSELECT payload, so only the row's
     * partial bind runs.
     */
    public void onEventBookingPriceSelected(BrandSelectedChange response) {

        if (selectedOption == -1) {
            selectedOption=response.getOptionPosition();
            getItem(currentOption).setSelectedBrand(response.getBrandPosition());
            notifyItemChanged(currentOption, RecyclerItemState.SELECT);
        } else if (selectedOption == currentOption) {
            getItem(selectedOption).setSelectedBrand(response.getBrandPosition());
            notifyItemChanged(selectedOption, RecyclerItemState.SELECT);
        } else {
            getItem(selectedOption).setUnSelectOption();
            notifyItemChanged(selectedOption, RecyclerItemState.UNSELECT);
            selectedOption=response.getOptionPosition();
            getItem(selectedOption).setSelectedBrand(response.getBrandPosition());
            notifyItemChanged(selectedOption, RecyclerItemState.SELECT);
        }
    }

    /**
     * Leaves currentOption untouched, so the tapped row stays the current one after its brand is
     * cleared.
     */
    public void clearBookingPriceSelected() {
        if (selectedOption > -1) {
            getItem(selectedOption).setUnSelectOption();
            notifyItemChanged(selectedOption, RecyclerItemState.UNSELECT);
            selectedOption = -1;
        }
    }

    private void setSelectOption() {
        if (getItem(currentOption) != null) {
            getItem(currentOption).setSelectOption();
            notifyItemChanged(currentOption, RecyclerItemState.SELECT);
        }
    }

    /**
     * Tapping the current row toggles its collapsed state. Tapping another row first releases the
     * old current row: if it has no brand it is unselected, and if it has one it only collapses,
     * so its choice survives. The tapped row then becomes current and is selected. If the old
     * current item is null, no state changes.
     */
    public void onEventOnClick(EventOnClick event) {

        if (currentOption == -1) {
            currentOption=event.getIndex();
            setSelectOption();
        } else if (currentOption == event.getIndex()) {
            getItem(currentOption).setCollapsed(!getItem(currentOption).isCollapsed());
            notifyItemChanged(currentOption, RecyclerItemState.COLLAPSE);
        } else if (getItem(currentOption) != null) {
            if (getItem(currentOption).getSelectedBrand() == null) {
                getItem(currentOption).setUnSelectOption();
                notifyItemChanged(currentOption, RecyclerItemState.UNSELECT);
            } else {
                getItem(currentOption).setCollapsed(true);
                notifyItemChanged(currentOption, RecyclerItemState.COLLAPSE);
            }
            currentOption=event.getIndex();
            setSelectOption();
        }
        // Runs on every path, so all rows are rebound after the payload notifications above.
        notifyDataSetChanged();
    }
}
