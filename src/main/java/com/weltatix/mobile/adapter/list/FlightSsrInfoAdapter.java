/*
 * Shows one card per FlightExtraBaggageSelectionVM: a flight header with date and ports, an
 * optional special-offer banner, warning and description text picked by flow, and a nested
 * passenger list driven by a PassengerSsrInfoAdapterNew. The constructor flags are shared by all
 * rows and fixed after construction, so every card in one adapter uses the same header, banner and
 * text variant. Each bind builds a new inner adapter and stores it in ssrInfoAdapter. Info taps
 * post an InfoClickedEvent with the row's option id on the bus instead of calling back into the
 * adapter.
 */
package com.weltatix.mobile.adapter.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.network.responses.model.BaggageParameters;
import com.weltatix.mobile.ui.baggage.model.InfoClickedEvent;
import com.weltatix.mobile.ui.baggage.viewmodel.FlightExtraBaggageSelectionVM;
import com.weltatix.mobile.util.RecyclerViewUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

import java.util.List;

public class FlightSsrInfoAdapter extends RecyclerView.Adapter<FlightSsrInfoAdapter.FlightHolder> {

    private final List<FlightExtraBaggageSelectionVM> viewModels;
    private final BaggageParameters baggageParameters;
    private final boolean showFlightHeaders;
    private boolean showOnlyHeader;
    private boolean isAccessibilityFlow;
    private boolean isOverWeightFlow;
    private boolean showBaggageSelectionDesc;
    private PassengerSsrInfoAdapterNew ssrInfoAdapter;
    private boolean isMLOffer = false;

    /**
     * Header-only variant: showOnlyHeader is true and flight headers are hidden. isOverWeightFlow,
     * showBaggageSelectionDesc and isMLOffer stay false, so the extra-baggage texts are used and
     * no banner appears.
     */
    public FlightSsrInfoAdapter(List<FlightExtraBaggageSelectionVM> viewModels, BaggageParameters baggageParameters, boolean isAccessibilityFlow) {
        this.viewModels = viewModels;
        this.baggageParameters = baggageParameters;
        this.showOnlyHeader = true;
        this.showFlightHeaders = false;
        this.isAccessibilityFlow = isAccessibilityFlow;
    }

    /**
     * Leaves showOnlyHeader, isAccessibilityFlow, isOverWeightFlow, showBaggageSelectionDesc and
     * isMLOffer at false.
     */
    public FlightSsrInfoAdapter(List<FlightExtraBaggageSelectionVM> viewModels, boolean showFlightHeaders, BaggageParameters baggageParameters) {
        this.viewModels = viewModels;
        this.showFlightHeaders = showFlightHeaders;
        this.baggageParameters = baggageParameters;
    }

    /**
     * The only constructor that sets showBaggageSelectionDesc, always to true, and the only one
     * that can turn on the special-offer banner.
     */
    public FlightSsrInfoAdapter(List<FlightExtraBaggageSelectionVM> viewModels, boolean showFlightHeaders, BaggageParameters baggageParameters, boolean showOnlyHeader, boolean isOverWeightFlow, boolean isMLOffer) {
        this.viewModels = viewModels;
        this.showFlightHeaders = showFlightHeaders;
        this.baggageParameters = baggageParameters;
        this.showOnlyHeader = showOnlyHeader;
        this.isOverWeightFlow = isOverWeightFlow;
        this.showBaggageSelectionDesc = true;
        this.isMLOffer = isMLOffer;
    }

    @NonNull
    @Override
    public FlightHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flight_ssr,
                parent, false);
        return new FlightHolder(view);
    }

    /**
     * The id is the position itself, so an id follows the slot and not the view model in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull FlightHolder holder, int position) {
        holder.bindHolder(viewModels.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        return viewModels == null ? 0 : viewModels.size();
    }

    public class FlightHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutSpecialOffer_tvTitle)
        public TTextView tvSpecialOfferTitle;
        @BindView(R.id.itemFlightSsr_layoutSpecialOffer)
        public ConstraintLayout clSpecialOffer;

        @BindView(R.id.itemFlightSsr_warningIcon1)
        public ImageView ivWarningIcon1;

        @BindView(R.id.itemFlightSsr_warningIcon2)
        public ImageView ivWarningIcon2;

        @BindView(R.id.itemReservedFlight_tfDvFlightDate)
        public TFlightDateView flightDateView;

        @BindView(R.id.itemReservedFlight_tvFromCode)
        public TTextView tvFromCode;

        @BindView(R.id.itemReservedFlight_tvFromName)
        public AutofitTextView tvFromName;

        @BindView(R.id.itemReservedFlight_tvToCode)
        public TTextView tvToCode;

        @BindView(R.id.itemReservedFlight_tvToName)
        public AutofitTextView tvToName;

        @BindView(R.id.itemFlightSsr_llWarning)
        public LinearLayout llWarning;

        @BindView(R.id.itemFlightSsr_rvPassengers)
        public RecyclerView rvPassengers;

        @BindView(R.id.itemFlightSsr_tvWarning1)
        public TTextView tvWarning1;

        @BindView(R.id.itemFlightSsr_tvWarning2)
        public TTextView tvWarning2;

        @BindView(R.id.itemFlightSsr_cvFlightContainer)
        public CardView cvFlightContainer;

        @BindView(R.id.itemReservedFlight_ivInfo)
        public ImageView ivInfo;

        @BindView(R.id.itemFlightSsr_flDescription)
        public FrameLayout flDescription;

        @BindView(R.id.itemFlightSsr_tvDescription)
        public AutofitTextView tvDescription;


        public FlightHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every view gets its state on each bind, in both the shown and the hidden branch. Holders
         * are recycled and would otherwise keep the previous row's values.
         */
        public void bindHolder(FlightExtraBaggageSelectionVM viewModel) {
            ivWarningIcon1.setContentDescription(Strings.getString(R.string.Information));
            ivWarningIcon2.setContentDescription(Strings.getString(R.string.Information));

            if (showFlightHeaders) {
                cvFlightContainer.setVisibility(View.VISIBLE);
            } else {
                cvFlightContainer.setVisibility(View.GONE);
            }

            if (isMLOffer) {
                clSpecialOffer.setVisibility(View.VISIBLE);
                tvSpecialOfferTitle.setText(Strings.getString(R.string.MLOfferExtraBaggageText));

            } else {
                clSpecialOffer.setVisibility(View.GONE);
            }

            flightDateView.setCalendar(viewModel.getFlightDate());
            // A missing port blanks both code and name, so text from a recycled row does not
            // remain.
            if (viewModel.getDeparturePort() != null) {
                tvFromCode.setText(viewModel.getDeparturePort().getCode());
                tvFromName.setText(viewModel.getDeparturePort().getName());
            } else {
                tvFromCode.setText("");
                tvFromName.setText("");
            }

            if (viewModel.getArrivalPort() != null) {
                tvToCode.setText(viewModel.getArrivalPort().getCode());
                tvToName.setText(viewModel.getArrivalPort().getName());
            } else {
                tvToCode.setText("");
                tvToName.setText("");
            }

            if (viewModel.isShowWarning()) {
                llWarning.setVisibility(View.VISIBLE);
            } else {
                llWarning.setVisibility(View.GONE);
            }

            flDescription.setVisibility(showOnlyHeader ? View.GONE : View.VISIBLE);
            flDescription.setVisibility(showBaggageSelectionDesc ? View.VISIBLE : View.GONE);
            // isOverWeightFlow picks between the overweight and the extra-baggage string sets,
            // here and for both warnings below. With the first two constructors it is false, so
            // the extra-baggage texts always appear.
            tvDescription.setText(isOverWeightFlow ? Strings.getString(R.string.OverWeightSelectPassengerDesc) : Strings.getString(R.string.ExtraBaggageSelectPassengerDesc));

            tvWarning1.setText(isOverWeightFlow ? Strings.getString(R.string.OverWeightFlightWarning1) : Strings.getString(R.string.ExtraBaggageFlightWarning));
            tvWarning2.setText(isOverWeightFlow ? Strings.getString(R.string.OverWeightFlightWarning2) : Strings.getString(R.string.ExtraBaggageFlightWarning2));

            // The layout manager is set again on every bind. Nested scrolling is off so the inner
            // list does not take part in nested scrolling with the outer list.
            rvPassengers.setLayoutManager(RecyclerViewUtil.getLayoutManager(rvPassengers.getContext()));
            rvPassengers.setNestedScrollingEnabled(false);
            // Decorations stay on a recycled RecyclerView, so the divider is added only once;
            // without this check each rebind would stack another divider.
            if (rvPassengers.getItemDecorationCount() == 0) {
                rvPassengers.addItemDecoration(new DividerItemDecoration(rvPassengers.getContext(), DividerItemDecoration.VERTICAL));
            }
            // Creates a fresh inner adapter on each bind and fills it from the row's passenger
            // list. The field then points at the adapter of the most recently bound row.
            ssrInfoAdapter = new PassengerSsrInfoAdapterNew(viewModel.isShowOnlySelected(), baggageParameters, showOnlyHeader, isAccessibilityFlow);
            ssrInfoAdapter.submitList(viewModel.getPassengerExtraBaggage());
            ssrInfoAdapter.setHasStableIds(true);
            rvPassengers.setAdapter(ssrInfoAdapter);

            ivInfo.setContentDescription(Strings.getString(R.string.Information));

            // The lambda captures this bind's viewModel, so a rebind replaces it with the new
            // row's option id.
            ivInfo.setOnClickListener(view -> {
                BusProvider.post(new InfoClickedEvent(viewModel.getOptionId()));
            });
        }
    }

    /**
     * Reaches only the passenger adapter from the most recent bindHolder call and refreshes the
     * given passenger position there. Does nothing before any row has been bound.
     */
    public void notifyInnerSsrItem(int position) {
        if (ssrInfoAdapter != null) {
            ssrInfoAdapter.notifyItemChanged(position);
        }
    }
}
