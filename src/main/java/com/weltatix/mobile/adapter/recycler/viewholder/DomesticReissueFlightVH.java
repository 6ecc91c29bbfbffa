/*
 * Binds one flight option row in the domestic reissue flight list. The full bind fills in the
 * flights, airline logos, best-price badge, radio state and seat availability, and installs a
 * listener that forwards user checks to the view model. The payload bind only flips the radio for
 * a SELECT or UNSELECT state. The listener reads the model from the tag that the full bind sets on
 * the radio button.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.weltatix.mobile.application.BindableViewHolder;
import com.weltatix.mobile.databinding.ItemDomesticReissueFlightAdapterBinding;
import com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel;
import com.weltatix.mobile.util.enums.RecyclerItemState;
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil;

import java.util.List;

public class DomesticReissueFlightVH extends BindableViewHolder<ItemDomesticReissueFlightAdapterBinding, FlightSearchViewModel> {

    public DomesticReissueFlightVH(ItemDomesticReissueFlightAdapterBinding binding) {
        super(binding);
    }

    @Override
    public void bind(FlightSearchViewModel item, int position, List<Object> payloads) {
        super.bind(item, position, payloads);
        // The payload list must be non-empty and its first item a RecyclerItemState; otherwise get
        // or the cast throws. Any other state changes nothing.
        RecyclerItemState state = (RecyclerItemState) payloads.get(0);
        switch (state) {
            case SELECT:
                getBinding().itemFlightSearchRbCheck.setChecked(true);
                break;

            case UNSELECT:
                // Unselecting also calls setPriceType on the model, just as the full bind does for
                // an unselected item.
                item.setPriceType();
                getBinding().itemFlightSearchRbCheck.setChecked(false);
                break;
        }
    }

    @Override
    public void bind(FlightSearchViewModel item, int position) {
        super.bind(item, position);

        getBinding().itemFlightSearchLlFlightDirectionView.setFlights(item.getOption());
        // The info icon carries the model as its tag as well.
        getBinding().itemFlightSearchImInfo.setTag(item);

        if (item.getOption().isCheapest()) {
            getBinding().itemFlightSearchImBestPrice.setVisibility(View.VISIBLE);
        } else {
            getBinding().itemFlightSearchImBestPrice.setVisibility(View.GONE);
        }

        RecyclerAdapterUtil.loadAirlinesLogos(item.getOption(), new ImageView[]{getBinding().itemFlightSearchImPlaneLogo1, getBinding().itemFlightSearchImPlaneLogo2, getBinding().itemFlightSearchImPlaneLogo3});

        // The checked-change listener casts this tag back to the model, so it is set again on
        // every bind.
        getBinding().itemFlightSearchRbCheck.setTag(item);
        getBinding().itemFlightSearchImBestPrice.setVisibility(item.getOption().isCheapest() ? View.VISIBLE : View.GONE);

        if (item.isSelected()) {
            getBinding().itemFlightSearchRbCheck.setChecked(true);
        } else {
            item.setPriceType();
            getBinding().itemFlightSearchRbCheck.setChecked(false);
        }

        // Only a non-null, empty price list hides and disables the radio button and shows the
        // no-seat label. Any other list shows and enables the radio button and hides the label.
        if (item.getOption() != null && item.getOption().getBookingPriceInfos() != null && item.getOption().getBookingPriceInfos().size() == 0) {
            getBinding().itemFlightSearchRbCheck.setVisibility(View.GONE);
            getBinding().itemFlightSearchRbCheck.setEnabled(false);
            getBinding().itemFlightSearchTvNoAvailableSeat.setVisibility(View.VISIBLE);
        } else {
            getBinding().itemFlightSearchRbCheck.setVisibility(View.VISIBLE);
            getBinding().itemFlightSearchRbCheck.setEnabled(true);
            getBinding().itemFlightSearchTvNoAvailableSeat.setVisibility(View.GONE);
        }

        onCheckedChanged();
    }

    private void onCheckedChanged() {
        getBinding().itemFlightSearchRbCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Requiring isPressed skips the setChecked calls made in bind, so only a user press
            // sends the flight click event. Unchecking never sends it.
            if (isChecked && buttonView.isPressed()) {
                FlightSearchViewModel flightSearchModel = (FlightSearchViewModel) buttonView.getTag();
                flightSearchModel.sendFlightClickEvent(buttonView);
            }
        });
    }
}
