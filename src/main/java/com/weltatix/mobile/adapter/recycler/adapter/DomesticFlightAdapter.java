/*
 * Lists domestic flight search results and tracks two row positions, with -1 meaning none for
 * either. currentOption is the row last opened by a click, and selectedOption is the row whose
 * brand was picked. onEventOnClick moves currentOption and expands or collapses rows,
 * onEventBrandOnClick moves selectedOption and applies the brand, and clearBookingPriceSelected
 * drops the selection. Each change goes out through notifyItemChanged with a RecyclerItemState
 * payload, so holders can update only the affected row.
 */
package com.weltatix.mobile.adapter.recycler.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.DomesticFlightVH;
import com.weltatix.mobile.ui.booking.util.model.EventOnClick;
import com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel;
import com.weltatix.mobile.util.busevent.BrandSelectedChange;
import com.weltatix.mobile.util.enums.RecyclerItemState;

import java.util.List;

public class DomesticFlightAdapter extends RecyclerViewBaseAdapter<FlightSearchViewModel, DomesticFlightVH> {

    private boolean showPrice;

    private boolean isChangeFlight;

    private boolean isAward;

    private boolean reissueAward;

    private int currentOption = -1;

    private int selectedOption = -1;

    /**
     * showPrice, isChangeFlight and isAward go to every holder; a null showPrice throws on
     * unboxing.
     */
    public DomesticFlightAdapter(List<FlightSearchViewModel> flightSearchViewModels, Boolean showPrice, boolean isChangeFlight, boolean isAward, boolean reissueAward) {
        super(flightSearchViewModels);
        this.showPrice = showPrice;
        this.isChangeFlight = isChangeFlight;
        this.isAward = isAward;
        this.reissueAward = reissueAward;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_booking_flight_search_domestic;
    }

    @Override
    public DomesticFlightVH getViewHolder(ViewDataBinding binding, int itemViewType) {
      return new DomesticFlightVH(binding, showPrice, isChangeFlight, isAward);
    }

    @Override
    public DomesticFlightVH getViewHolder(View view, int itemViewType) {
        return null;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }

    public int getSelectedOptionIndex() {
        return selectedOption;
    }

    public FlightSearchViewModel getSelectedOption() {
        // Returns the selected row only once it has a selected price; otherwise it returns null,
        // even when a row is selected.
        if (selectedOption != -1 && getItem(selectedOption).getSelectedPrice() != null)
            return getItem(selectedOption);
        else
            return null;
    }

    public void onEventBrandOnClick(BrandSelectedChange brandSelectedChange) {
        if (brandSelectedChange == null)
            return;
        // First brand pick: record its row, but apply the brand to currentOption, which defaults
        // to row 0 if nothing was clicked yet; with an empty list the method returns with
        // selectedOption already set.
        if (selectedOption == -1) {
            selectedOption = brandSelectedChange.getOptionPosition();
            if (currentOption == -1) {
                if (getItemCount() > 0)
                    currentOption = 0;
                else
                    return;
            }
            getItem(currentOption).setSelectedBrand(brandSelectedChange.getBrandPosition());
            notifyItemChanged(currentOption, RecyclerItemState.SELECT);
        } else {
            // Later picks: if the selected row is the open one, only its brand is updated;
            // otherwise the old selected row is unselected and the selection moves to the event's
            // row.
            if (selectedOption == currentOption) {
                getItem(selectedOption).setSelectedBrand(brandSelectedChange.getBrandPosition());
                notifyItemChanged(selectedOption, RecyclerItemState.SELECT);
            } else {
                getItem(selectedOption).setUnSelectOption();
                notifyItemChanged(selectedOption, RecyclerItemState.UNSELECT);

                selectedOption = brandSelectedChange.getOptionPosition();
                getItem(selectedOption).setSelectedBrand(brandSelectedChange.getBrandPosition());

                notifyItemChanged(selectedOption, RecyclerItemState.SELECT);
            }
        }
    }

    public void clearBookingPriceSelected() {
        // Only the brand selection is cleared; currentOption still points at the open row.
        if (selectedOption > -1) {
            getItem(selectedOption).setUnSelectOption();
            notifyItemChanged(selectedOption, RecyclerItemState.UNSELECT);
            selectedOption = -1;
        }
    }

    public void onEventOnClick(final EventOnClick eventOnClick) {

        // Example: open row 2, which has a brand, then click row 5; row 2 collapses, and row 5 is
        // selected and becomes currentOption. Clicking row 5 again toggles its collapsed state.
        if (currentOption == -1) {
            currentOption = eventOnClick.getIndex();
            getItem(currentOption).setSelectOption();
            notifyItemChanged(currentOption, RecyclerItemState.SELECT);
        } else {
            if (currentOption == eventOnClick.getIndex()) {
                getItem(currentOption).setCollapsed(!getItem(currentOption).isCollapsed());
                notifyItemChanged(currentOption, RecyclerItemState.COLLAPSE);
            } else {
                // A row left without a brand is unselected entirely; a row with a brand only
                // collapses, so its choice stays.
                if (getItem(currentOption).getSelectedBrand() == null) {
                    getItem(currentOption).setUnSelectOption();
                    notifyItemChanged(currentOption, RecyclerItemState.UNSELECT);
                } else {
                    getItem(currentOption).setCollapsed(true);
                    notifyItemChanged(currentOption, RecyclerItemState.COLLAPSE);
                }
                currentOption = eventOnClick.getIndex();
                getItem(currentOption).setSelectOption();
                notifyItemChanged(currentOption, RecyclerItemState.SELECT);
            }
        }
        // Rebinds every row after the targeted notifications above.
        notifyDataSetChanged();
    }
}
