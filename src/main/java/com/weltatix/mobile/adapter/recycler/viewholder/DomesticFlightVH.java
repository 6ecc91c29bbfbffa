/*
 * Renders one domestic flight option in a search-result list and turns taps into events on its
 * FlightSearchViewModel. A full bind draws the route, flight codes, airline logos, header price
 * and fare label, and the last-seat and cheapest badges. It also handles reissue or refund pricing
 * and the award warning, then expands or collapses the brand list beneath the row. A payload bind
 * with a RecyclerItemState redraws only the selection and collapse state. Most helpers read the
 * holder's model field rather than a parameter, and several write the same views, so the order of
 * calls in bind decides which label, colour and visibility win.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.BrandListAdapter;
import com.weltatix.mobile.application.BindableViewHolder;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.ui.booking.util.enums.FareFamilyType;
import com.weltatix.mobile.ui.booking.viewmodel.BrandViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.TypeFaces;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.enums.RecyclerItemState;
import com.weltatix.mobile.util.flight.FlightRouteViewUtil;
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil;
import com.weltatix.mobile.widget.ExpandableNonHeightLayout;
import com.weltatix.mobile.widget.TFlightRouteView;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;
import java.util.Locale;

/**
 * Views are looked up by id in bindViews rather than through typed binding fields, since the
 * binding type is the generic ViewDataBinding.
 */
public class DomesticFlightVH extends BindableViewHolder<ViewDataBinding, FlightSearchViewModel> {


    public TFlightRouteView tdvFlight;
    public ConstraintLayout clPrice;
    public ExpandableNonHeightLayout childRoot;
    public ImageView imArrow;
    public TTextView tvPriceType, tvPrice;
    public RecyclerView rvBrandList;
    public ConstraintLayout parentRoot, clAwardWarning;
    public CardView cvFinalSeatRoot, cvStartingFromRoot, cvRefundAmount;
    public TTextView tvFinalSeat, tvShowBrands, tvNoSeatWarning, tvFlightCodes, tvFlightDirectionHoursData;
    public ImageView ivPlaneLogo1, ivPlaneLogo2, ivPlaneLogo3, imInfo;

    public ImageView cheapestPrice;

    // Başlangıç değeri; henüz bir ücret seçilmediğini gösterir
    private double referenceValue = 999999;
    /**
     * When false, handleShowPriceVisibility and hidePrice hide the header price and fare label,
     * and tvShowBrands carries the See packages or Close text instead; the flag is also passed on
     * to BrandListAdapter.
     */
    private boolean showPrice;
    /**
     * Switches pricing to reissue mode: the header shows getReissuePrice, setReissuePrice runs on
     * every full bind, and the refund card can appear.
     */
    private boolean isChangeFlight;
    /**
     * Award mode hides the cheapest badge and the cabin label, uses a fixed selected colour
     * instead of the brand colour, and runs the return-brand warning check.
     */
    private boolean isAward;
    /**
     * The list instance the current brand adapter was built from; setBrandAdapter compares it by
     * reference to decide whether a new adapter is needed.
     */
    private List<BrandViewModel> adapterBrandList;

    /**
     * The three flags are stored once and apply to every row this holder binds; views are resolved
     * here so each bind can use them directly.
     */
    public DomesticFlightVH(ViewDataBinding binding, boolean showPrice, boolean isChangeFlight, boolean isAward) {
        super(binding);
        this.showPrice = showPrice;
        this.isChangeFlight = isChangeFlight;
        this.isAward = isAward;
        bindViews();
    }

    /**
     * Each lookup runs once per holder. findViewById returns null for an id absent from the
     * inflated layout, and only tvFlightCodes and tvFlightDirectionHoursData are null-checked
     * later, so the other views must exist in the layout.
     */
    private void bindViews() {

        rvBrandList = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_rvBrandList);
        tdvFlight = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_tfdRoute);
        clPrice = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_clPrice);
        childRoot = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_llRoot);
        imArrow = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_ivArrow);
        parentRoot = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_rlRoot);
        tvPrice = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_tvPrice);
        cvFinalSeatRoot = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_cvFinalSeatRoot);
        cvStartingFromRoot = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_cvStartingFromRoot);
        tvFinalSeat = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_tvFinalSeatText);
        ivPlaneLogo1 = getBinding().getRoot().findViewById(R.id.itemFlightSearch_imPlaneLogo1);
        ivPlaneLogo2 = getBinding().getRoot().findViewById(R.id.itemFlightSearch_imPlaneLogo2);
        ivPlaneLogo3 = getBinding().getRoot().findViewById(R.id.itemFlightSearch_imPlaneLogo3);
        imInfo = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_imInfo);
        tvPriceType = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_tvNoSeats);
        cheapestPrice = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_imCheapestPrice_Domestic);
        tvNoSeatWarning = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_tvNoSeatsWarningDomestic);
        tvShowBrands = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_tvDomesticShowBrands);
        cvRefundAmount = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_cvReissueRefundAmount);
        clAwardWarning = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_clAwardWarning);
        tvFlightCodes = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_tvFlightCodes);
        tvFlightDirectionHoursData = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_tvFlightDirectionHoursData);
    }

    @Override
    public void bind(FlightSearchViewModel model, int position) {
        // Runs before every helper below; those helpers read the holder's model field, not the
        // parameter.
        super.bind(model, position);
        // Applied on every bind so the badge follows the direction Utils.checkLayoutDirection
        // reports.
        cheapestPrice.setLayoutDirection(Utils.checkLayoutDirection());

        populateFlightCodes();
        configureFlightRouteView(model);
        configureTvFlightDirectionHoursData(model);

        // Shows the Business label early; handleLastSeatCount, clearSelectedBrandAndCabinType or
        // setSelectedBrandAndCabinType can later replace its text, colour or visibility.
        if (isBusinessFareType(model))
            setBusinessInfo();

        configureInfoIcon(model);
        handleShowPriceVisibility(model);

        // Selected rows get the brand colour and the brand list; unselected rows are reset to the
        // dark header with the list collapsed.
        if (model.isSelected())
            setRowSelected(model);
        else
            setRowUnSelected();

        handleLastSeatCount(model);

        // Must come before handleCheapestPriceVisibility: a refund here hides the last-seat
        // banner, whose visibility that check reads.
        if (isChangeFlight)
            setReissuePrice();

        // Reads cvFinalSeatRoot's visibility, so it depends on handleLastSeatCount and
        // setReissuePrice having run first.
        handleCheapestPriceVisibility(model);

        // Without a chosen brand the header falls back to the cheapest price or the no-seat
        // message, and hidePrice then hides the price again when showPrice is false.
        if (model.getSelectedBrand() != null)
            setSelectedBrandAndCabinType(model.getOption().getFlightCabinsText());
        else {
            clearSelectedBrandAndCabinType();
            hidePrice();
        }
        RecyclerAdapterUtil.loadAirlinesLogos(model.getOption(), false, new ImageView[]{ivPlaneLogo1, ivPlaneLogo2, ivPlaneLogo3});

        if (isAward)
            checkAwardReturnBrandInfoRule(model.getBrandViewModels());

        // Listeners are reattached on each full bind; they find the row through the view tags set
        // in configureInfoIcon.
        handleClickListeners();
    }

    /**
     * Writes departure and arrival times joined by an underscore, e.g. 08:30 and 10:15 give
     * "08:30_10:15". A missing side becomes empty, so a departure alone gives "08:30_". Nothing is
     * written when the model or its route view model is null, leaving the previous text.
     */
    private void configureTvFlightDirectionHoursData(FlightSearchViewModel model) {
        if (tvFlightDirectionHoursData != null) {
            if (model != null && model.getFlightRouteViewModel() != null) {
                String dTime = model.getFlightRouteViewModel().getDepartureInfo() != null ? model.getFlightRouteViewModel().getDepartureInfo().getTime() : "";
                String aTime = model.getFlightRouteViewModel().getArrivalInfo() != null ? model.getFlightRouteViewModel().getArrivalInfo().getTime() : "";
                tvFlightDirectionHoursData.setText(dTime + "_" + aTime);
            }
        }
    }

    /**
     * Economy takes priority: if its flag is set, the banner shows the economy seat count with the
     * Economy label whatever the business flag says. With only the business flag, the banner shows
     * the business count only when the cheapest fare type is Business. Otherwise the banner is
     * hidden and the header is reset through clearSelectedBrandAndCabinType and hidePrice. With
     * neither flag the banner is hidden.
     */
    private void handleLastSeatCount(FlightSearchViewModel model) {
        if (model.isShowLastSeatCountEconomy() || model.isShowLastSeatCountBusiness()) {
            if (model.isShowLastSeatCountEconomy()) {
                cvFinalSeatRoot.setVisibility(View.VISIBLE);
                tvFinalSeat.setText(Strings.getString(R.string.LastSeatThisPriceAnd, String.valueOf(model.getLastEconomySeatCount())));
                setEconomyInfo();
            } else {

                if (model.isShowLastSeatCountBusiness() && !model.isShowLastSeatCountEconomy() && !model.getOption().getCheapestBookingPriceType().equals(FareFamilyType.BUSINESS.getFareType())) {
                    cvFinalSeatRoot.setVisibility(View.GONE);
                    clearSelectedBrandAndCabinType();
                    hidePrice();
                } else if (model.isShowLastSeatCountBusiness() && !model.isShowLastSeatCountEconomy() && model.getOption().getCheapestBookingPriceType().equals(FareFamilyType.BUSINESS.getFareType())) {
                    cvFinalSeatRoot.setVisibility(View.VISIBLE);
                    tvFinalSeat.setText(Strings.getString(R.string.LastSeatThisPriceAnd, String.valueOf(model.getLastBusinessSeatCount())));
                    setBusinessInfo();
                }
            }
        } else
            cvFinalSeatRoot.setVisibility(View.GONE);
    }

    /**
     * The badge needs all of these: the option is marked cheapest, no last-seat banner is visible,
     * and the row is not reissue, multi or award. Any one failing hides it, so a cheapest option
     * that also has a last-seat banner shows only the banner.
     */
    private void handleCheapestPriceVisibility(FlightSearchViewModel model) {
        if (model.getOption().isCheapest() && cvFinalSeatRoot.getVisibility() != View.VISIBLE && !model.isReissue() && !model.isMulti() && !isAward)
            cheapestPrice.setVisibility(View.VISIBLE);
        else
            cheapestPrice.setVisibility(View.GONE);
    }

    /**
     * With showPrice true the toggle text is never shown. With it false, the toggle reads Close on
     * a selected row without a chosen brand, disappears once a brand is chosen, and reads See
     * packages on unselected rows unless no seats are available.
     */
    private void handleShowPriceVisibility(FlightSearchViewModel model) {
        if (!showPrice) {
            tvPrice.setVisibility(View.GONE);
            tvPriceType.setVisibility(View.GONE);

            if (model.isSelected()) {
                if (model.getSelectedBrand() != null) {
                    tvShowBrands.setVisibility(View.GONE);
                } else {
                    tvShowBrands.setText(Strings.getString(R.string.Close));
                    tvShowBrands.setVisibility(View.VISIBLE);
                }
            } else {
                tvShowBrands.setText(Strings.getString(R.string.SeePackages));
                tvShowBrands.setVisibility(model.hasNoAvailableSeats() ? View.GONE : View.VISIBLE);
            }
        } else {
            tvShowBrands.setVisibility(View.GONE);
        }
    }

    /**
     * The info icon always carries the model as its tag. parentRoot, whose tag onClickPrice needs,
     * gets it only for deeplink options and for options with seats and a booking price type.
     * Deeplink rows show the starting-from card and no arrow, while rows without seats also get
     * the no-option text.
     */
    private void configureInfoIcon(FlightSearchViewModel model) {
        imInfo.setTag(model);
        if (model.getOption() != null && !TextUtils.isEmpty(model.getOption().getAjetDeeplinkUrl())) {
            imArrow.setVisibility(View.GONE);
            parentRoot.setTag(model);
            cvStartingFromRoot.setVisibility(View.VISIBLE);
        } else {
            cvStartingFromRoot.setVisibility(View.GONE);
            if (!model.hasNoAvailableSeats()) {
                if (model.hasNoBookingPriceType())
                    imArrow.setVisibility(View.GONE);
                else {
                    imArrow.setVisibility(View.VISIBLE);
                    parentRoot.setTag(model);
                }
            } else {
                imArrow.setVisibility(View.GONE);
                tvShowBrands.setText(Strings.getString(R.string.NoAvailableOption));
            }
        }
    }

    /**
     * True only when the cheapest booking price type is non-null and equals the Business fare type
     * string; a null type counts as not Business.
     */
    private boolean isBusinessFareType(FlightSearchViewModel model) {
        return model.getOption().getCheapestBookingPriceType() != null && model.getOption().getCheapestBookingPriceType().equals(FareFamilyType.BUSINESS.getFareType());
    }


    /**
     * Kalkış saati varış saati seferler alanına basılır.
     *
     * @param model satır için bilgiler
     */
    private void configureFlightRouteView(FlightSearchViewModel model) {
        // reDrawView closes the chain, after every setter has applied its value.
        tdvFlight.setTimeTypeFace(TypeFaces.getFont(tdvFlight.getContext(), FontType.EXTRA_BOLD))
                .setPortTypeFace(TypeFaces.getFont(tdvFlight.getContext(), FontType.BOLD))
                .setViewModel(FlightRouteViewUtil.getViewModelForFlights(model.getOption()))
                .setCircleColor(Utils.getColor(tdvFlight.getContext(), R.color.black_dark))
                .setLineColor(Utils.getColor(tdvFlight.getContext(), R.color.black_dark))
                .setTextColor(Utils.getColor(tdvFlight.getContext(), R.color.black_dark))
                .setInnerTextSize(tdvFlight.getContext().getResources().getDimension(R.dimen.text_x_small_size))
                .setMainTextSize(tdvFlight.getContext().getResources().getDimension(R.dimen.text_small_size))
                .setDirectEnable(true)
                .setFlightRouteType(TFlightRouteView.FlightRouteType.TOP)
                .reDrawView();
    }

    /**
     * Joins the codes of segments with a non-null flight code using underscores, e.g. codes AB1,
     * null, CD2 give "AB1_CD2"; the separator is added only before a second or later code. If
     * every code is null the text becomes empty, and with no option or no segments the view keeps
     * its previous text.
     */
    private void populateFlightCodes() {
        if (tvFlightCodes != null) {
            if (model.getOption() != null && !CollectionUtil.isNullOrEmpty(model.getOption().getFlightSegments())) {
                StringBuilder stringBuilder = new StringBuilder();
                for (THYBookingFlightSegment segment : model.getOption().getFlightSegments()) {
                    if (segment.getFlightCode() != null) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append("_");
                        }
                        stringBuilder.append(segment.getFlightCode().toString());
                    }
                }
                tvFlightCodes.setText(stringBuilder);
            }
        }
    }

    /**
     * Only return-flight brands with a non-empty departure fare class list are checked, and the
     * warning shows when the brand's family is absent from that list, e.g. list [A, B] with family
     * C. Each qualifying brand overwrites the visibility, so the last one decides. With no
     * qualifying brand the visibility is left as it was. The list must be non-null, and a
     * qualifying brand needs non-null info.
     */
    private void checkAwardReturnBrandInfoRule(List<BrandViewModel> brandViewModelList) {
        for (BrandViewModel brandViewModel : brandViewModelList) {
            if (brandViewModel != null && brandViewModel.isReturnFlightBrand() && !CollectionUtil.isNullOrEmpty(brandViewModel.getAwardDepartFareClassList())) {
                if (!brandViewModel.getAwardDepartFareClassList().contains(brandViewModel.getInfo().getBrandFamily()))
                    clAwardWarning.setVisibility(View.VISIBLE);
                else
                    clAwardWarning.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Finds the lowest total fee among the brands and derives the row's reissue display from its
     * sign. The first fee found is taken unconditionally because currentReference still equals the
     * starting value. Later fees replace it only when strictly lower, so fees 120, 80, 95 select
     * 80, and a tie keeps the earlier brand. Brands without a passenger fare or total fee are
     * skipped, and if none has one, selectedFare stays a fresh THYFare.
     */
    private void setReissuePrice() {
        THYFare selectedFare = new THYFare();
        double currentReference = referenceValue;//Max
        for (BrandViewModel item : model.getBrandViewModels()) {
            THYBookingPriceInfo bookingPriceInfo = item.getBookingPriceInfo();
            if (bookingPriceInfo.getPassengerFare() != null && bookingPriceInfo.getPassengerFare().getTotalFee() != null) {
                if (currentReference == referenceValue || currentReference > bookingPriceInfo.getPassengerFare().getTotalFee().getActualAmount()) {
                    selectedFare = bookingPriceInfo.getPassengerFare().getTotalFee();
                    currentReference = selectedFare.getActualAmount();
                }
            }
        }

        // The price set from the chosen fare is replaced in each branch below by text built from
        // getReissuePrice.
        model.setPrice(PriceUtil.getSpannableAmount(selectedFare));

        // A negative fare is a refund: the refund card replaces the last-seat banner and every
        // minus sign is stripped, so "-45.00" becomes "45.00". Otherwise the card is hidden and a
        // plus prefix marks an extra charge, e.g. "+ 45.00".
        if (selectedFare.isNegative()) {
            cvRefundAmount.setVisibility(View.VISIBLE);
            cvFinalSeatRoot.setVisibility(View.GONE);
            model.setPrice(SpannableString.valueOf(model.getReissuePrice().toString().replaceAll("-", "")));
        } else {
            cvRefundAmount.setVisibility(View.GONE);
            model.setPrice(SpannableString.valueOf("+ " + model.getReissuePrice().toString()));
        }
    }

    /**
     * Partial rebind: only the first payload is read, and it must be a RecyclerItemState or the
     * cast throws. SELECT and UNSELECT redraw the selection, and COLLAPSE reruns setRowSelected so
     * model.isCollapsed decides the list state. Any other state only refreshes the flight codes.
     * An empty payload list falls back to the full bind.
     */
    @Override
    public void bind(FlightSearchViewModel model, int position, List<Object> payloads) {

        if (!payloads.isEmpty()) {
            populateFlightCodes();
            switch ((RecyclerItemState) payloads.get(0)) {
                case SELECT:
                    handleSelectState(model);
                    break;

                case UNSELECT:
                    handleUnSelectState();
                    break;
                case COLLAPSE:
                    setRowSelected(model);
                    break;
            }
        } else {
            bind(model, position);
        }
    }

    /**
     * Reverses a selection: the header falls back to the cheapest price or the no-seat message,
     * the price is hidden again when showPrice is false, and the row is repainted dark and
     * collapsed.
     */
    private void handleUnSelectState() {
        clearSelectedBrandAndCabinType();
        hidePrice();
        setRowUnSelected();
    }

    /**
     * The price text is refreshed only when a brand is chosen, using the reissue price in
     * change-flight mode. A chosen brand whose option has no cabin text is handled like no brand,
     * so the header shows the cheapest price instead.
     */
    private void handleSelectState(FlightSearchViewModel model) {
        if (model.getSelectedBrand() != null) {
            if (isChangeFlight) {
                tvPrice.setText(model.getReissuePrice());
            } else {
                tvPrice.setText(model.getPrice());
            }
            if (model.getOption() != null && !TextUtils.isEmpty(model.getOption().getFlightCabinsText())) {
                setSelectedBrandAndCabinType(model.getOption().getFlightCabinsText());
            } else {
                clearSelectedBrandAndCabinType();
                hidePrice();
            }
        }
        setRowSelected(model);
    }

    /**
     * INVISIBLE keeps tvPrice's space in the layout, while GONE removes the label entirely; with
     * showPrice true nothing changes.
     */
    private void hidePrice() {
        if (!showPrice) {
            tvPrice.setVisibility(View.INVISIBLE);
            tvPriceType.setVisibility(View.GONE);
        }
    }

    /**
     * Undoes the bottom margin added by setSelectedBrandAndCabinType. When a price option exists,
     * the header shows the cheapest or reissue price, with the Business label only for a Business
     * cheapest fare. Otherwise the row becomes a no-seat row: banner, arrow, price and label are
     * hidden, the brand list collapses, and the model's no-price message is shown in white.
     */
    private void clearSelectedBrandAndCabinType() {
        setMargins(tvPrice, 0, 0, 0, 0);
        if (model.hasPriceOption()) {
            tvPrice.setVisibility(View.VISIBLE);
            tvNoSeatWarning.setVisibility(View.GONE);
            if (isChangeFlight) {
                tvPrice.setText(model.getReissuePrice());
            } else {
                tvPrice.setText(model.getPrice());
            }
            if (model.getOption().getCheapestBookingPriceType() != null && model.getOption().getCheapestBookingPriceType().equals(FareFamilyType.BUSINESS.getFareType())) {
                setBusinessInfo();
            } else
                tvPriceType.setVisibility(View.GONE);
        } else {
            cvFinalSeatRoot.setVisibility(View.GONE);
            imArrow.setVisibility(View.GONE);
            childRoot.collapse();
            tvPrice.setVisibility(View.GONE);
            tvPriceType.setVisibility(View.GONE);
            tvNoSeatWarning.setVisibility(View.VISIBLE);
            tvNoSeatWarning.setText(model.getNoPriceMessage());
            tvNoSeatWarning.setTextColor(ContextCompat.getColor(tvPriceType.getContext(), R.color.white));
        }
    }

    private void setBrandAdapter(FlightSearchViewModel model) {
        // A new adapter is created whenever the bound brand list differs from the one the current
        // adapter was built from. Otherwise later binds only refresh it. Nothing is created while
        // the list is null or empty.
        if ((rvBrandList.getAdapter() == null || adapterBrandList != model.getBrandViewModels()) && !CollectionUtil.isNullOrEmpty(model.getBrandViewModels())) {
            // Layout manager, decoration and scrolling flags are applied only when no adapter
            // exists yet, so repeated adapter swaps do not stack item decorations. The check above
            // compares lists by reference, so a new list with equal contents still gets a new
            // adapter.
            if (rvBrandList.getAdapter() == null) {
                rvBrandList.setHasFixedSize(false);
                rvBrandList.setNestedScrollingEnabled(false);
                RecyclerAdapterUtil.setLinearLayoutToVertical(rvBrandList);
                RecyclerAdapterUtil.addItemDecoration(rvBrandList, 0, 1, 0, 1, false);
            }
            adapterBrandList = model.getBrandViewModels();
            BrandListAdapter adapter = new BrandListAdapter(model.getBrandViewModels(), showPrice, isChangeFlight, isAward);
            rvBrandList.setAdapter(adapter);
        } else {
            if (rvBrandList.getAdapter() != null)
                rvBrandList.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The header is blue without a chosen brand, the fixed selected colour for award rows, and
     * otherwise the brand's own colour. That colour must be a string Color.parseColor accepts,
     * such as "#RRGGBB", or it throws. Deeplink options never open the brand list; other rows open
     * it and build or refresh its adapter unless the model is collapsed.
     */
    private void setRowSelected(FlightSearchViewModel model) {
        int bookColor = ContextCompat.getColor(clPrice.getContext(), R.color.blue);

        //BrandInfoColor
        if (model.getSelectedBrand() != null && model.getSelectedBrand().getInfo() != null) {
            if (isAward)
                bookColor = ContextCompat.getColor(clPrice.getContext(), R.color.blue_brand_selected);
            else
                bookColor = Color.parseColor(model.getSelectedBrand().getInfo().getBrandColor());
        }
        clPrice.setBackgroundColor(bookColor);
        tvPriceType.setTextColor(ContextCompat.getColor(tvPriceType.getContext(), R.color.white));
        if (model.getOption() != null && !TextUtils.isEmpty(model.getOption().getAjetDeeplinkUrl())) {
            childRoot.collapse();
        } else {
            if (model.isCollapsed())
                handleCollapsedState(model);
            else {
                childRoot.expand();
                setBrandAdapter(model);
                imArrow.setImageResource(R.drawable.ic_arrow_up_white);
            }
        }

        // Runs after the colour is set so a Business option's label ends up white on the coloured
        // header.
        handleBusinessInfo(model);

    }

    /**
     * Acts only on a Business cheapest fare: with a chosen brand the cabin text and price are
     * redrawn, and without one the Business label is shown. Either way the label is turned white,
     * because setBusinessInfo leaves it gray. Other fare types are left untouched.
     */
    private void handleBusinessInfo(FlightSearchViewModel model) {
        if (model.getSelectedBrand() != null && model.getOption().getCheapestBookingPriceType() != null && model.getOption().getCheapestBookingPriceType().equals(FareFamilyType.BUSINESS.getFareType())) {
            setSelectedBrandAndCabinType(model.getOption().getFlightCabinsText());
            tvPriceType.setTextColor(ContextCompat.getColor(tvPriceType.getContext(), R.color.white));
        } else if (model.getSelectedBrand() == null && model.getOption().getCheapestBookingPriceType() != null && model.getOption().getCheapestBookingPriceType().equals(FareFamilyType.BUSINESS.getFareType())) {
            setBusinessInfo();
            tvPriceType.setTextColor(ContextCompat.getColor(tvPriceType.getContext(), R.color.white));
        }
    }

    /**
     * A collapsed selected row keeps the brand colour when a brand is chosen and turns dark
     * otherwise; its white down arrow differs from the gray arrow of unselected rows.
     */
    private void handleCollapsedState(FlightSearchViewModel model) {
        childRoot.collapse();
        imArrow.setImageResource(R.drawable.ic_arrow_down_white);
        if (!showPrice) {
            tvShowBrands.setText(Strings.getString(R.string.SeePackages));
        }

        if (model.getSelectedBrand() == null) {
            clPrice.setBackgroundColor(ContextCompat.getColor(clPrice.getContext(), R.color.black_dark));
        }
    }

    /**
     * Notifying the brand adapter lets its items redraw for the deselected row even while the list
     * is collapsed; a Business option gets its gray label back.
     */
    private void setRowUnSelected() {

        clPrice.setBackgroundColor(ContextCompat.getColor(clPrice.getContext(), R.color.black_dark));
        childRoot.collapse();
        imArrow.setImageResource(R.drawable.ic_arrow_down_gray_booking);

        if (rvBrandList.getAdapter() != null)
            rvBrandList.getAdapter().notifyDataSetChanged();

        if (model.getOption().getCheapestBookingPriceType() != null && model.getOption().getCheapestBookingPriceType().equals(FareFamilyType.BUSINESS.getFareType()))
            setBusinessInfo();
    }

    /**
     * Leaves the label gray; on a selected header handleBusinessInfo turns it white afterwards.
     */
    private void setBusinessInfo() {
        tvPriceType.setVisibility(View.VISIBLE);
        tvPriceType.setText(Strings.getString(R.string.BusinessTitle));
        tvPriceType.setTextColor(ContextCompat.getColor(tvPriceType.getContext(), R.color.gray_light));
    }

    /**
     * Same as setBusinessInfo but with the Economy title; only handleLastSeatCount calls it.
     */
    private void setEconomyInfo() {
        tvPriceType.setVisibility(View.VISIBLE);
        tvPriceType.setText(Strings.getString(R.string.EconomyTitle));
        tvPriceType.setTextColor(ContextCompat.getColor(tvPriceType.getContext(), R.color.gray_light));
    }

    /**
     * In change-flight mode the refund card becomes INVISIBLE when a chosen brand has a
     * non-negative total fee, and is shown otherwise. That brand needs booking price info with a
     * passenger fare and total fee. Award rows hide the label. Other rows add a unit46 bottom
     * margin to tvPrice and show the cabin text upper-cased in the English locale, so casing does
     * not follow the device locale; cabinType must then be non-null.
     */
    private void setSelectedBrandAndCabinType(String cabinType) {

        if (isChangeFlight) {
            if (model.getSelectedBrand() != null && !model.getSelectedBrand().getBookingPriceInfo().getPassengerFare().getTotalFee().isNegative()) {
                cvRefundAmount.setVisibility(View.INVISIBLE);
            } else {
                cvRefundAmount.setVisibility(View.VISIBLE);
            }
            tvPrice.setText(model.getReissuePrice());
        } else {
            tvPrice.setText(model.getPrice());
        }

        if (isAward) {
            tvPriceType.setVisibility(View.GONE);
        } else {
            setMargins(tvPrice, 0, 0, 0, (int) context.getResources().getDimension(R.dimen.unit46));
            tvPriceType.setVisibility(View.VISIBLE);
            tvPriceType.setText(cabinType.toUpperCase(Locale.ENGLISH));
            tvPriceType.setTextColor(ContextCompat.getColor(tvPriceType.getContext(), R.color.white));
        }
    }

    /**
     * Both handlers read the row from the tapped view's tag, not from the holder.
     */
    private void handleClickListeners() {
        imInfo.setContentDescription(Strings.getString(R.string.Information));

        imInfo.setOnClickListener(v -> {
            onClickInfo(v);
        });

        parentRoot.setOnClickListener(v -> {
            onClickPrice(v);
        });
    }

    /**
     * The tag is the model stored by configureInfoIcon; without one the tap does nothing.
     */
    public void onClickInfo(View v) {
        if (v.getTag() != null) {
            FlightSearchViewModel flightSearchViewModel = (FlightSearchViewModel) v.getTag();
            if (flightSearchViewModel != null)
                flightSearchViewModel.sendInfoClickEvent();
        }
    }

    /**
     * Sends the click only when the tapped view has a model tag and the holder's current model has
     * a price option; the event goes to the tagged model along with the tapped view.
     */
    public void onClickPrice(View v) {
        if (v.getTag() != null) {
            FlightSearchViewModel flightSearchViewModel = (FlightSearchViewModel) v.getTag();
            if (flightSearchViewModel != null && model.hasPriceOption())
                flightSearchViewModel.sendFlightClickEvent(v);
        }
    }

    /**
     * Margins change only for views whose layout params support them, and other views are left
     * alone; requestLayout makes the new margins take effect.
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
