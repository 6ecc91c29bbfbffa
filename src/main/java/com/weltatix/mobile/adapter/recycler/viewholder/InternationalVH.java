/*
 * Binds one international flight-search result row: it draws the route, joins the flight codes,
 * fills the price panel, seat warnings and badges, and builds a nested list of fare brands that
 * expands under the row. A full bind runs a fixed sequence in which later steps read state that
 * earlier steps left behind. The brand counts steer how the brand list is filtered, the final-seat
 * card's visibility decides the cheapest badge, and filtering the list computes the cheapest
 * business price that the show-all-business button then shows. SELECT, UNSELECT and COLLAPSE
 * payloads update only the price panel, labels and brand list instead of rebinding everything. The
 * brand list normally holds business brands back behind a show-all button, and tapping that button
 * swaps in the full list.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.InternationalBrandListAdapter;
import com.weltatix.mobile.application.BindableViewHolder;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYBrandInfo;
import com.weltatix.mobile.ui.booking.util.enums.FareFamilyType;
import com.weltatix.mobile.ui.booking.viewmodel.BrandViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.TopAlignSuperscriptSpan;
import com.weltatix.mobile.util.TypeFaces;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.booking.BrandViewUtil;
import com.weltatix.mobile.util.enums.FlightListType;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.enums.RecyclerItemState;
import com.weltatix.mobile.util.extensions.CollectionExtKt;
import com.weltatix.mobile.util.extensions.ColorExtKt;
import com.weltatix.mobile.util.extensions.SpannableStringExtKt;
import com.weltatix.mobile.util.flight.FlightRouteViewUtil;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil;
import com.weltatix.mobile.widget.ExpandableNonHeightLayout;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TFlightRouteView;
import com.weltatix.mobile.widget.TTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * super.bind stores the model in the inherited model field, and most helpers read that field
 * rather than a parameter. After a payload bind they therefore still see the model from the last
 * full bind.
 */
public class InternationalVH extends BindableViewHolder<ViewDataBinding, FlightSearchViewModel> {
    public RecyclerView rvBrandList;
    public TFlightRouteView tdvFlight;
    public ConstraintLayout clPrice;
    public ConstraintLayout clReissue;
    public TTextView tvShowBrands;
    public TTextView tvClose;
    public ExpandableNonHeightLayout childRoot;
    public ImageView imArrow;
    public ImageView imArrowReissue;
    public ConstraintLayout parentRoot;
    public TTextView tvPrice;
    public ImageView imInfo;
    public TTextView tvFinalSeat;
    public CardView cvFinalSeatRoot;
    public CardView cvStartingFromRoot;
    public ImageView ivPlaneLogo1, ivPlaneLogo2, ivPlaneLogo3;
    public TTextView tvPriceType;
    public TTextView tvPriceTypeReissue;
    /**
     * Text size in dip, because AbsoluteSizeSpan is built with dip set to true. It applies to both
     * the text and the price on the button's second line.
     */
    private static final int TEXT_SIZE = 14;
    public TButton btShowAllBusiness;
    /**
     * True when no brand in the model has economy brand info, which includes an empty brand list.
     * When true, onlySetAdapter skips priority filtering and shows every brand.
     */
    public boolean justBusiness = true;
    /**
     * Number of brands whose brand info is present and not economy. It is recomputed on each full
     * bind, and getPriorityList compares it with 1 to decide whether to truncate.
     */
    public int businessBrandCount;
    public ImageView cheapestPrice;
    public TTextView tvBestPrice;
    public TTextView tvNoSeatWarning;
    public TTextView tvFlightCodes;
    /**
     * Written only by getPriorityList, which first resets it to null. It stays null unless the
     * list was cut at a business brand, and in that case the button shows a second line with this
     * price.
     */
    public SpannableString cheapestBusinessPrice;
    public TTextView tvFlightDirectionHoursData;

    public InternationalVH(@NonNull ViewDataBinding binding) {
        super(binding);
        bindViews();
    }

    /**
     * findViewById returns null when an id is missing from the inflated layout. Only some callers
     * guard against that (flight codes, hours data, best price text, the show-all button).
     */
    private void bindViews() {
        rvBrandList = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_international_rvBrandList);
        tdvFlight = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_llFlightDirectionView);
        clPrice = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_clPrice);
        clReissue = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_clReissue);
        tvShowBrands = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_tvShowBrands);
        tvClose = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_tvCloseReissue);
        childRoot = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_llRoot);
        imArrow = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_ivArrow);
        imArrowReissue = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_ivArrowReissue);
        parentRoot = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_rlRoot);
        tvPrice = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_tvPrice);
        cvFinalSeatRoot = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_cvFinalSeatRoot);
        cvStartingFromRoot = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_cvStartingFromRoot);
        tvFinalSeat = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_tvFinalSeatText);
        ivPlaneLogo1 = getBinding().getRoot().findViewById(R.id.itemFlightSearch_imPlaneLogo1);
        ivPlaneLogo2 = getBinding().getRoot().findViewById(R.id.itemFlightSearch_imPlaneLogo2);
        ivPlaneLogo3 = getBinding().getRoot().findViewById(R.id.itemFlightSearch_imPlaneLogo3);
        imInfo = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_imInfo);
        tvPriceType = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_tvNoSeats_International);
        tvPriceTypeReissue = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_tvNoSeatsReissue);
        btShowAllBusiness = getBinding().getRoot().findViewById(R.id.itemBrandList_btShowAllBusiness);
        cheapestPrice = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_imCheapestPrice_International);
        tvBestPrice = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_tvTheBestPrice);
        tvNoSeatWarning = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_tvNoSeatsWarning);
        tvFlightCodes = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_tvFlightCodes);
        tvFlightDirectionHoursData = getBinding().getRoot().findViewById(R.id.itemFlightSearchParent_tvFlightDirectionHoursData);
    }

    @Override
    public void bind(final FlightSearchViewModel model, int position) {
        // Must run first: it sets the model field that nearly every later step reads.
        super.bind(model, position);
        cheapestPrice.setLayoutDirection(Utils.checkLayoutDirection());
        populateFlightCodes();//also for select and unselectPayload
        // The next two lines must run before setRowSelected, which may rebuild the brand adapter
        // through getPriorityList using justBusiness and businessBrandCount.
        justBusiness = hasEconomyBrand(model);
        getBusinessBrandCount();
        configureFlightRouteView(model);
        configureTvFlightDirectionHoursData(model);
        // Sets the business label early, and later steps may overwrite or hide it. Examples are
        // the final-seat handling and clearSelectedBrandAndCabinType.
        if(model.getOption().getCheapestBookingPriceType() != null && model.getOption().getCheapestBookingPriceType().equals(FareFamilyType.BUSINESS.getFareType())) {
            setBusinessInfo();
        }

        // onClickInfo reads this tag back and casts it to FlightSearchViewModel.
        imInfo.setTag(model);
        handleSeatAvailabilityAndBookingPriceType(model);

        // Runs before setRowSelected because getPriorityList checks the button's visibility to
        // decide whether business brands are held back.
        setBusinessButtonVisibility();

        if (model.isSelected()) {
            setRowSelected(model);
        } else {
            setRowUnSelected();
        }

        // Order matters: handleCheapestPriceVisibility reads the final-seat card's visibility,
        // which this call sets.
        handleFinalSeatCountAndVisibility(model);
        handleCheapestPriceVisibility(model);
        handleSelectedBrand(model);
        setBestPriceTextVisibility();
        setUIForReissueFlight();
        // Must come after setRowSelected, because the adapter build inside it sets
        // cheapestBusinessPrice, which this call puts on the button.
        configureShowAllBusinessButton();

        RecyclerAdapterUtil.loadAirlinesLogos(model.getOption(), false, new ImageView[]{ivPlaneLogo1, ivPlaneLogo2, ivPlaneLogo3});

        // Listeners are set again on every full bind, so each one replaces the previous listener
        // on that view.
        handleClickListeners();
    }

    /**
     * Writes nothing when the view, model or route model is missing. A missing departure or
     * arrival info becomes an empty string, so only arrival "14:45" gives "_14:45".
     */
    private void configureTvFlightDirectionHoursData(@NonNull FlightSearchViewModel model) {
        if(tvFlightDirectionHoursData != null && model != null && model.getFlightRouteViewModel() != null){
            String departureTime = model.getFlightRouteViewModel().getDepartureInfo() != null ? model.getFlightRouteViewModel().getDepartureInfo().getTime() : "";
            String arrivalTime = model.getFlightRouteViewModel().getArrivalInfo() != null ? model.getFlightRouteViewModel().getArrivalInfo().getTime() : "";
            // For example, departure "10:30" and arrival "14:45" produce "10:30_14:45".
            tvFlightDirectionHoursData.setText(departureTime + "_" + arrivalTime);
        }
    }

    /**
     * A reissue row hides the "see packages" text and puts the cabin text in upper case on the
     * reissue label. A normal row shows it on tvPriceType and refreshes the price. With no brand
     * selected, the price panel is reset instead.
     */
    private void handleSelectedBrand(@NonNull FlightSearchViewModel model) {
        if (model.getSelectedBrand() != null) {
            if (model.isReissue()) {
                tvShowBrands.setVisibility(View.GONE);
                String text = getBrandAndCabinType();
                setSelectedBrandAndCabinTypeReissue(text);
            } else {
                String text = getBrandAndCabinType();
                setSelectedBrandAndCabinType(text);
            }
        } else {
            clearSelectedBrandAndCabinType();
        }
    }

    /**
     * The badge shows only when all of these hold: the option is the cheapest, the final-seat card
     * is not visible, the search is not multi or is bound-based, and the prices are not all the
     * same.
     */
    private void handleCheapestPriceVisibility(@NonNull FlightSearchViewModel model) {
        if (model.getOption().isCheapest() && cvFinalSeatRoot.getVisibility() != View.VISIBLE &&
                (!model.isMulti() || model.isBoundBasedFareResponse())) {
            if (model.getAllPriceSame()) {//skip this part if all prices are same
                cheapestPrice.setVisibility(View.GONE);
            } else {
                cheapestPrice.setVisibility(View.VISIBLE);
            }
        } else {
            cheapestPrice.setVisibility(View.GONE);
        }
    }

    /**
     * The economy last-seat flag wins over the business one. A business-only flag shows the card
     * only when the option's cheapest booking price type is BUSINESS. Otherwise the card is hidden
     * and the price panel is reset.
     */
    private void handleFinalSeatCountAndVisibility(@NonNull FlightSearchViewModel model) {
        if (!model.isShowLastSeatCountEconomy() && !model.isShowLastSeatCountBusiness()) {
            cvFinalSeatRoot.setVisibility(View.GONE);
        } else if (model.isShowLastSeatCountEconomy()) {
            cvFinalSeatRoot.setVisibility(View.VISIBLE);
            tvFinalSeat.setText(Strings.getString(R.string.LastSeatThisPriceAnd, String.valueOf(model.getLastEconomySeatCount())));
            setEconomyInfo();
        } else if (model.isShowLastSeatCountBusiness() && !model.isShowLastSeatCountEconomy() &&
                (model.getOption().getCheapestBookingPriceType()==null||
                !model.getOption().getCheapestBookingPriceType().equals(FareFamilyType.BUSINESS.getFareType())) ) {
            cvFinalSeatRoot.setVisibility(View.GONE);
            clearSelectedBrandAndCabinType();
        } else if (model.isShowLastSeatCountBusiness() && !model.isShowLastSeatCountEconomy() &&
                model.getOption().getCheapestBookingPriceType().equals(FareFamilyType.BUSINESS.getFareType())){
            // The previous branch already catches a null cheapest type, so the equals call in this
            // branch's condition only ever runs on a non-null value.
            cvFinalSeatRoot.setVisibility(View.VISIBLE);
            tvFinalSeat.setText(Strings.getString(R.string.LastSeatThisPriceAnd, String.valueOf(model.getLastBusinessSeatCount())));
            setBusinessInfo();
        }
    }

    /**
     * The parent row's tag decides whether tapping it does anything: onClickPrice ignores views
     * whose tag is not a FlightSearchViewModel. A row with a deeplink URL is always tappable.
     * Other rows are tappable only when seats exist and a booking price type is present.
     */
    private void handleSeatAvailabilityAndBookingPriceType(@NonNull FlightSearchViewModel model) {
        if(model.getOption() != null && !TextUtils.isEmpty(model.getOption().getAjetDeeplinkUrl())) {
            // An interline deeplink keeps the expand arrow. Other deeplink rows show the "starting
            // from" card instead, and handleOptionAndCollapsedState keeps them collapsed.
            if(model.getOption().isAjetDeeplinkInterline()) {
                imArrow.setVisibility(View.VISIBLE);
                cvStartingFromRoot.setVisibility(View.GONE);
            } else {
                imArrow.setVisibility(View.GONE);
                cvStartingFromRoot.setVisibility(View.VISIBLE);
            }
            imArrowReissue.setVisibility(View.GONE);
            parentRoot.setTag(model);
        } else {
            cvStartingFromRoot.setVisibility(View.GONE);
            // Cleared first so that a recycled holder never keeps the previous row's tag. It is
            // set again only in the seats-and-price-type case below.
            parentRoot.setTag(null);
            if (!model.hasNoAvailableSeats()) {//true means there are seats
                tvShowBrands.setText(Strings.getString(R.string.SeePackages));
                if (model.hasNoBookingPriceType()) {
                    imArrow.setVisibility(View.GONE);
                    imArrowReissue.setVisibility(View.GONE);
                } else {
                    imArrow.setVisibility(View.VISIBLE);
                    imArrowReissue.setVisibility(View.VISIBLE);

                    parentRoot.setTag(model);
                }
            } else {
                imArrow.setVisibility(View.GONE);
                imArrowReissue.setVisibility(View.GONE);
                tvShowBrands.setText(Strings.getString(R.string.NoAvailableOption));
            }
        }
    }

    /**
     * Returns early when the layout has no such button. Otherwise it sets the stateful background,
     * a one- or two-line label and the orange text color.
     */
    private void configureShowAllBusinessButton(){
        if (btShowAllBusiness == null) {
            return;
        }
        Context context = getBinding().getRoot().getContext();
        setBackgroundShowAllBusinessButton(context);
        btShowAllBusiness.setText(getShowAllBusinessButtonSpannableString());
        btShowAllBusiness.setTextColor(ColorExtKt.asColor(R.color.orange, context));
    }

    /**
     * With no cheapest business price, the label is the single-line text. Otherwise the price line
     * is appended after a newline, and TextUtils.concat keeps the spans of the second part.
     */
    private CharSequence getShowAllBusinessButtonSpannableString() {
        if (cheapestBusinessPrice == null) {
            return Strings.getString(R.string.YDUSShowAllBusinessText);
        }
        return TextUtils.concat(Strings.getString(R.string.YDUSShowAllBusinessText) + "\n", getShowAllButtonSecondText());
    }

    /**
     * Splits the template at its first "%s" and puts the styled price in that place. For example,
     * "from %s only" becomes "from ", then the price, then " only". With no "%s", the price is
     * appended after the whole text.
     */
    private SpannableStringBuilder getShowAllButtonSecondText(){
        SpannableString spannablePrice = getPriceSpannableString(cheapestBusinessPrice);
        String secondText = Strings.getString(R.string.YDUSShowAllBusinessSecondText);

        ArrayList<String> parts = new ArrayList<>();
        // Only the first "%s" is used, and the 2 skips its two characters. parts is therefore
        // either empty or holds exactly two entries, which the get(0) and get(1) calls below rely
        // on.
        int index = secondText.indexOf("%s");
        if (index > -1) {
            parts.add(secondText.substring(0, index));
            parts.add(secondText.substring(index + 2));
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (CollectionExtKt.isNotNullAndEmpty(parts)) {
            builder.append(getSecondSpannableString(parts.get(0))).append(spannablePrice).append(getSecondSpannableString(parts.get(1)));
        } else {
            builder.append(getSecondSpannableString(secondText)).append(spannablePrice);
        }
        return builder;
    }

    /**
     * Styles a plain text piece at TEXT_SIZE dip with a normal style across its whole length, so
     * it matches the price piece.
     */
    private SpannableString getSecondSpannableString(String rawText) {
        SpannableString spannableString = new SpannableString(rawText);
        SpannableStringExtKt.setSpanSafely(spannableString, new AbsoluteSizeSpan(TEXT_SIZE, true), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringExtKt.setSpanSafely(spannableString, new StyleSpan(Typeface.NORMAL), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Copies the price so that its original spans stay untouched. It then applies the same size
     * and normal style, and raises the last two characters with a top-aligned superscript scaled
     * by 0.2.
     */
    private SpannableString getPriceSpannableString(SpannableString rawPrice) {
        SpannableString priceSpannableString = new SpannableString(rawPrice);
        SpannableStringExtKt.setSpanSafely(priceSpannableString, new AbsoluteSizeSpan(TEXT_SIZE, true), 0, priceSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringExtKt.setSpanSafely(priceSpannableString, new StyleSpan(Typeface.NORMAL), 0, priceSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringExtKt.setSpanSafely(priceSpannableString, new TopAlignSuperscriptSpan(0.2f), priceSpannableString.length() - 2, priceSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return priceSpannableString;
    }

    /**
     * A StateListDrawable uses the first state set that matches. The selected entry must therefore
     * come before the empty set, because the empty set matches every state and would hide it.
     */
    private void setBackgroundShowAllBusinessButton(Context context){
        String orange = ColorExtKt.getFormattedBackgroundColor(R.color.orange, context);
        String lightOrange = ColorExtKt.getFormattedBackgroundColor(R.color.light_orange, context);

        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected},
                BrandViewUtil.getForegroundInsetDrawable(context, orange));
        drawable.addState(new int[]{}, BrandViewUtil.getBackgroundInsetDrawable(
                context, orange, lightOrange));
        btShowAllBusiness.setBackground(drawable);
    }

    /**
     * Rebuilds the route view from the option on every bind: extra-bold times, bold port codes,
     * dark lines and text, and a top-style layout. reDrawView at the end applies all the settings.
     */
    private void configureFlightRouteView(FlightSearchViewModel model) {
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
     * Recounts into the field from zero, so a recycled holder never carries over the previous
     * row's count. For example, brands [economy, business, business, no info] give 2.
     */
    private void getBusinessBrandCount() {
        businessBrandCount = 0;
        for (BrandViewModel brandViewModel : this.model.getBrandViewModels()) {
            if (brandViewModel.getBrandInfo() != null && !brandViewModel.getBrandInfo().isEconomyBrand())
                businessBrandCount++;
        }
    }

    /**
     * Returns false as soon as one brand has economy brand info, and true otherwise, including for
     * an empty list. bind stores the result in justBusiness.
     */
    private boolean hasEconomyBrand(FlightSearchViewModel model) {
        for (BrandViewModel brandViewModel : model.getBrandViewModels()) {
            if (brandViewModel.getBrandInfo() != null && brandViewModel.getBrandInfo().isEconomyBrand()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Assumes a selected brand with brand info. Callers check getSelectedBrand first.
     */
    private String getBrandAndCabinType() {
        return model.getOption()
                .getFlightCabinsText(model.getSelectedBrand().getBrandInfo().getName(),
                        model.getSelectedBrand().getBrandInfo().isEconomyBrand(),
                        model.getSelectedBrand().getBrandInfo().isDefaultBrand());
    }

    /**
     * Used only for reissue rows: it shows the reissue label, hides the close text and writes the
     * cabin text in upper case with the English locale, so the result does not depend on the
     * device language.
     */
    private void setSelectedBrandAndCabinTypeReissue(String text) {
        tvPriceTypeReissue.setVisibility(View.VISIBLE);
        tvClose.setVisibility(View.GONE);

        tvPriceTypeReissue.setText(text.toUpperCase(Locale.ENGLISH));
        tvPriceTypeReissue.setTextColor(ContextCompat.getColor(tvPriceType.getContext(), R.color.white));
    }

    /**
     * Shows the reissue panel only for reissue rows. With no model, nothing changes.
     */
    private void setUIForReissueFlight() {
        if (this.model != null) {
            if (this.model.isReissue()) {
                clReissue.setVisibility(View.VISIBLE);
            } else {
                clReissue.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Full-bind rule: shown for the cheapest option unless fares are bound-based. Payload binds
     * use setBestPriceTextVisibilityForBrand instead.
     */
    private void setBestPriceTextVisibility() {
        if (this.model != null && this.model.isCheapest() && !this.model.isBoundBasedFareResponse()) {
            tvBestPrice.setVisibility(View.VISIBLE);
        } else {
            tvBestPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Despite scanning every brand, it returns true when the button is currently not GONE or when
     * no brand is selected. It returns false only when the button is already GONE and some brand
     * is selected.
     */
    private boolean isAnyBrandSelectedAndButtonVisible(List<BrandViewModel> brandViewModels) {
        boolean isAnyBrandSelected = false;
        for(BrandViewModel brandViewModel : brandViewModels){
            if(brandViewModel.isSelected()){
                isAnyBrandSelected = true;
            }
        }

        // Reads the visibility that an earlier bind or a show-all tap left, so the result depends
        // on the holder's history as well as on the model.
        return btShowAllBusiness.getVisibility() != View.GONE || !isAnyBrandSelected;
    }

    /**
     * Shows the button when more than one business brand exists alongside economy brands and the
     * check above passes. For the INTERNATIONAL_BUSINESS list type, a passing check leaves the
     * visibility unchanged.
     */
    private void setBusinessButtonVisibility(){
        if(getBusinessButtonVisibility(this.model.getBrandViewModels()) && isAnyBrandSelectedAndButtonVisible(this.model.getBrandViewModels())) {
            if (!model.getType().equals(FlightListType.INTERNATIONAL_BUSINESS))
              btShowAllBusiness.setVisibility(View.VISIBLE);
        } else{
            btShowAllBusiness.setVisibility(View.GONE);
        }
    }

    /**
     * Uses a local count that shadows the field but counts the same way. For example, one economy
     * brand with two business brands returns true, and a list with no economy brand returns false
     * at once.
     */
    private boolean getBusinessButtonVisibility(List<BrandViewModel> brandViewModels) {
        if(justBusiness) {
            return false;
        }
        int businessBrandCount = 0;
        for (BrandViewModel brandViewModel : brandViewModels) {
            if (brandViewModel.getBrandInfo() == null || brandViewModel.getBrandInfo().isEconomyBrand()) {
                continue;
            }
            businessBrandCount++;
        }
        return businessBrandCount > 1;
    }

    /**
     * Partial rebinds read only the first payload and cast it to RecyclerItemState, so any other
     * payload type would throw ClassCastException. With no payloads, a full bind runs.
     */
    @Override
    public void bind(FlightSearchViewModel model, int position, List<Object> payloads) {
        if (!payloads.isEmpty()) {
            populateFlightCodes();//for every payload
            RecyclerItemState recyclerItemState = (RecyclerItemState) payloads.get(0);
            switch (recyclerItemState) {
                case SELECT:
                    handleSelectPayload(model);
                    break;
                case UNSELECT:
                    handleUnSelectPayload();
                    break;
                case COLLAPSE:
                    handleCollapsePayload(model);
                    break;
                default:
                    break;
            }
        } else {
            bind(model, position);
        }
    }

    /**
     * With no brand selected, the button, best-price text and brand list are refreshed before the
     * row is redrawn. setRowSelected then expands or collapses according to the model.
     */
    private void handleCollapsePayload(FlightSearchViewModel model) {
        if (model.getSelectedBrand() == null) {
            setBusinessButtonVisibility();
            setBestPriceTextVisibilityForBrand();
            onlySetAdapter();
        }
        setRowSelected(model);
    }

    /**
     * Resets the price panel before the button and best-price updates, then collapses the row and
     * rebuilds an existing adapter through setRowUnSelected.
     */
    private void handleUnSelectPayload() {
        clearSelectedBrandAndCabinType();
        setBusinessButtonVisibility();
        setBestPriceTextVisibilityForBrand();
        setRowUnSelected();
    }

    /**
     * Color.parseColor throws IllegalArgumentException if the brand color string cannot be parsed.
     * When the cabin text is non-empty, the label shows the brand name itself, not that text.
     */
    private void handleSelectPayload(FlightSearchViewModel model) {
        if (model.getSelectedBrand() != null) {
            THYBrandInfo brandInfo = model.getSelectedBrand().getBrandInfo();
            tvPrice.setText(model.getPrice());
            clPrice.setBackgroundColor(Color.parseColor(model.getSelectedBrand().getBrandInfo().getBrandColor()));
            setBestPriceTextVisibilityForBrand();
            if (model.getOption() != null && !TextUtils.isEmpty(model.getOption().getFlightCabinsText(
                    brandInfo.getName(),
                    brandInfo.isEconomyBrand(),
                    brandInfo.isDefaultBrand()))) {
                setSelectedBrandAndCabinType(brandInfo.getName());
            } else {
                clearSelectedBrandAndCabinType();
            }
        }

        setRowSelected(model);
    }

    /**
     * Joins the non-null codes of the holder model's segments with "_". For example, codes A, null
     * and B give "A_B". With no segments or no view, the old text stays.
     */
    private void populateFlightCodes() {
        if (tvFlightCodes != null && model.getOption() != null && !CollectionUtil.isNullOrEmpty(model.getOption().getFlightSegments())) {
            StringBuilder flightCodeBuilder = new StringBuilder();
            for (THYBookingFlightSegment segment :
                    model.getOption().getFlightSegments()) {
                if (segment.getFlightCode() != null) {
                    if (flightCodeBuilder.length() > 0) {
                        flightCodeBuilder.append("_");
                    }
                    flightCodeBuilder.append(segment.getFlightCode().toString());
                }
            }
            tvFlightCodes.setText(flightCodeBuilder);
        }
    }

    /**
     * Shows the best-price text only when the selected brand's difference with the best fare is
     * exactly 0. With no selected brand or no difference value, the visibility is left as it is.
     */
    private void setBestPriceTextVisibilityForBrand() {
        if (this.model.getSelectedBrand() != null &&
                this.model.getSelectedBrand().getBookingPriceInfo().getDifferenceWithBestFare() != null) {
            if (tvBestPrice != null) {
                if (this.model.getSelectedBrand().getBookingPriceInfo().getDifferenceWithBestFare().getAmount() != 0) {
                    tvBestPrice.setVisibility(View.GONE);
                } else {
                    tvBestPrice.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Reissue rows only recolor the reissue panel and toggle expansion. Normal rows also color the
     * price panel, expand or collapse, and set the business label.
     */
    private void setRowSelected(FlightSearchViewModel model) {
        tvPriceType.setTextColor(ContextCompat.getColor(tvPriceType.getContext(), R.color.white));

        if (model.isReissue()) {
            setRowSelectedReissue();
        } else {
            setBackgroundColorOnSelectedBrand(model);
            handleOptionAndCollapsedState(model);
            handleBusinessInfo(model);
        }
    }

    /**
     * With a selected brand on a BUSINESS-cheapest option, the label shows the brand name. With
     * none, it shows the business title. Other options leave the label as it is.
     */
    private void handleBusinessInfo(FlightSearchViewModel model) {
        if (model.getSelectedBrand() != null && model.getOption().getCheapestBookingPriceType() != null && model.getOption().getCheapestBookingPriceType().equals(FareFamilyType.BUSINESS.getFareType())) {
            setSelectedBrandAndCabinType(model.getSelectedBrand().getBrandInfo().getName());
            tvPriceType.setTextColor(ContextCompat.getColor(tvPriceType.getContext(), R.color.white));
        } else if (model.getSelectedBrand() == null && model.getOption().getCheapestBookingPriceType() != null && model.getOption().getCheapestBookingPriceType().equals(FareFamilyType.BUSINESS.getFareType())) {
            setBusinessInfo();
            tvPriceType.setTextColor(ContextCompat.getColor(tvPriceType.getContext(), R.color.white));
        }
    }

    /**
     * Non-interline deeplink rows stay collapsed whatever the model's collapsed flag says, because
     * their brands are not listed here.
     */
    private void handleOptionAndCollapsedState(FlightSearchViewModel model) {
        if(model.getOption() != null && !TextUtils.isEmpty(model.getOption().getAjetDeeplinkUrl())
                && !model.getOption().isAjetDeeplinkInterline()) {
            childRoot.collapse();
        } else {
            handleCollapsedState(model);
        }
    }

    /**
     * Expanding rebuilds the brand adapter every time, so the list reflects the current filtering.
     * Collapsing with no selected brand resets the panel to dark.
     */
    private void handleCollapsedState(FlightSearchViewModel model) {
        if (model.isCollapsed()) {
            childRoot.collapse();
            imArrow.setImageResource(R.drawable.ic_arrow_down_white);
            if (model.getSelectedBrand() == null) {
                clPrice.setBackgroundColor(ContextCompat.getColor(clPrice.getContext(), R.color.black_dark));
            }
        } else {
            childRoot.expand();
            setBrandAdapter(model);
            imArrow.setImageResource(R.drawable.ic_arrow_up_white);
        }
    }

    /**
     * Blue when no brand is selected, and otherwise the selected brand's own color.
     */
    private void setBackgroundColorOnSelectedBrand(FlightSearchViewModel model) {
        if (model.getSelectedBrand() == null) {
            clPrice.setBackgroundColor(ContextCompat.getColor(clPrice.getContext(), R.color.blue));
        } else {
            clPrice.setBackgroundColor(Color.parseColor(model.getSelectedBrand().getBrandInfo().getBrandColor()));
        }
    }

    /**
     * Reads the model field rather than a parameter. Apart from the colors and arrow, expanded and
     * collapsed states swap which of the "see packages" and close texts is visible.
     */
    private void setRowSelectedReissue() {
        clReissue.setBackgroundColor(model.getSelectedBrand() == null ?
                ContextCompat.getColor(clReissue.getContext(), R.color.blue) :
                Color.parseColor(model.getSelectedBrand().getBrandInfo().getBrandColor()));
        if (this.model.isCollapsed()) {
            tvShowBrands.setVisibility(View.VISIBLE);
            tvClose.setVisibility(View.GONE);
            childRoot.collapse();
            imArrowReissue.setImageResource(R.drawable.ic_arrow_down_white);
        } else {
            tvShowBrands.setVisibility(View.GONE);
            tvClose.setVisibility(View.VISIBLE);
            childRoot.expand();
            setBrandAdapter(model);
            imArrowReissue.setImageResource(R.drawable.ic_arrow_up_white);
        }
        if(model.getOption().getCheapestBookingPriceType() != null && model.getOption().getCheapestBookingPriceType().equals(FareFamilyType.BUSINESS.getFareType())) {
            setBusinessInfo();
        }
    }

    /**
     * The adapter is rebuilt only if one already exists, which takes the list back to its filtered
     * form, for example after a show-all tap.
     */
    private void setRowUnSelected() {
        if (this.model.isReissue()) {
            setRowUnSelectedReissue();
        } else {
            clPrice.setBackgroundColor(ContextCompat.getColor(clPrice.getContext(), R.color.black_dark));
            childRoot.collapse();
            imArrow.setImageResource(R.drawable.ic_arrow_down_gray_booking);
            if(rvBrandList.getAdapter() != null) {
                onlySetAdapter();
            }
            if(model.getOption().getCheapestBookingPriceType() != null && model.getOption().getCheapestBookingPriceType().equals(FareFamilyType.BUSINESS.getFareType())) {
                setBusinessInfo();
            }
        }
    }

    /**
     * Mirrors setRowUnSelected for reissue rows, and also brings back the "see packages" text in
     * place of the close text.
     */
    private void setRowUnSelectedReissue() {
        clReissue.setBackgroundColor(ContextCompat.getColor(clReissue.getContext(), R.color.black_dark));
        childRoot.collapse();
        imArrowReissue.setImageResource(R.drawable.ic_arrow_down_gray_booking);
        if(rvBrandList.getAdapter() != null) {
            onlySetAdapter();
        }

        if(model.getOption().getCheapestBookingPriceType() != null && model.getOption().getCheapestBookingPriceType().equals(FareFamilyType.BUSINESS.getFareType())) {
            setBusinessInfo();
        }

        tvShowBrands.setVisibility(View.VISIBLE);
        tvClose.setVisibility(View.GONE);
    }

    /**
     * Shows the business title in white on the price-type label.
     */
    private void setBusinessInfo() {
        tvPriceType.setVisibility(View.VISIBLE);
        tvPriceType.setText(Strings.getString(R.string.BusinessTitle));
        tvPriceType.setTextColor(ContextCompat.getColor(tvPriceType.getContext(), R.color.white));
    }

    /**
     * Hides the label while leaving the economy title in it as text.
     */
    private void setEconomyInfo() {
        tvPriceType.setVisibility(View.GONE);
        tvPriceType.setText(Strings.getString(R.string.EconomyTitle));
        tvPriceType.setTextColor(ContextCompat.getColor(tvPriceType.getContext(), R.color.white));
    }

    /**
     * Also refreshes the price text, because selecting a brand changes the price the model
     * reports.
     */
    private void setSelectedBrandAndCabinType(String text) {
        tvPrice.setText(model.getPrice());
        tvPriceType.setVisibility(View.VISIBLE);

        tvPriceType.setText(text);

        tvPriceType.setTextColor(ContextCompat.getColor(tvPriceType.getContext(), R.color.white));
    }

    /**
     * With a price option, the label is reset to the business title or hidden. Without one, the
     * row turns into a no-price warning: the arrows, seat card, price and label are hidden and the
     * list is collapsed.
     */
    private void clearSelectedBrandAndCabinType() {
        if (this.model.hasPriceOption()) {
            tvPrice.setVisibility(View.VISIBLE);
            tvNoSeatWarning.setVisibility(View.GONE);
            tvPrice.setText(model.getPrice());
            if(model.getOption().getCheapestBookingPriceType() != null && model.getOption().getCheapestBookingPriceType().equals(FareFamilyType.BUSINESS.getFareType())) {
                setBusinessInfo();
            } else {
                tvPriceType.setVisibility(View.GONE);
                tvPriceTypeReissue.setVisibility(View.GONE);
            }
        } else {
            cvFinalSeatRoot.setVisibility(View.GONE);
            imArrow.setVisibility(View.GONE);
            imArrowReissue.setVisibility(View.GONE);
            childRoot.collapse();
            tvPrice.setVisibility(View.GONE);
            tvPriceType.setVisibility(View.GONE);
            tvNoSeatWarning.setVisibility(View.VISIBLE);
            tvNoSeatWarning.setText(model.getNoPriceMessage());
            tvNoSeatWarning.setTextColor(ContextCompat.getColor(tvPriceType.getContext(), R.color.white));
        }
    }

    /**
     * With brands, it sets a vertical, non-nested-scrolling layout and an item decoration on every
     * call before attaching a new adapter. With no brands, an existing adapter is only notified.
     */
    private void setBrandAdapter(FlightSearchViewModel model) {
        if (!CollectionUtil.isNullOrEmpty(model.getBrandViewModels())) {

            rvBrandList.setHasFixedSize(false);
            rvBrandList.setNestedScrollingEnabled(false);
            RecyclerAdapterUtil.setLinearLayoutToVertical(rvBrandList);
            RecyclerAdapterUtil.addItemDecoration(rvBrandList, 0, RecyclerView.VERTICAL, 0, RecyclerView.VERTICAL, false);
            onlySetAdapter();
        } else if (rvBrandList.getAdapter() != null) {
            rvBrandList.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * A new adapter is created each time. It lists every brand when justBusiness is true, and
     * otherwise the list filtered by getPriorityList, which also sets cheapestBusinessPrice as a
     * side effect.
     */
    private void onlySetAdapter() {
        List<BrandViewModel> brandViewModels = justBusiness ? model.getBrandViewModels() : getPriorityList(model.getBrandViewModels());
        InternationalBrandListAdapter brandListAdapter = new InternationalBrandListAdapter(brandViewModels, false);
        rvBrandList.setAdapter(brandListAdapter);
    }

    /**
     * Ignores an update with an empty or null brand list, so the held model is replaced only when
     * there are brands to show.
     */
    public void updateBrands(final FlightSearchViewModel model) {
        if (!CollectionUtil.isNullOrEmpty(model.getBrandViewModels())) {
            this.model = model;
            setBrandAdapter(model);
        }
    }

    /**
     * Keeps economy brands and brands without info in order. At the first business brand, if more
     * than one business brand exists, it stops there and drops that brand and everything after it.
     * For example, [E1, E2, B1, B2] gives [E1, E2].
     */
    private List<BrandViewModel> getPriorityList(List<BrandViewModel> brandViewModels) {
        List<BrandViewModel> priorityList = new ArrayList<>();
        // Reset first so that a list which is not truncated leaves the button with a single line.
        cheapestBusinessPrice = null;
        ArrayList<THYBookingFlightSegment> segments = model.getOption().getFlightSegments();

        // Reads the first segment without a size check. When that segment passes isAJFlight, or
        // the list type is INTERNATIONAL_BUSINESS, every brand is returned.
        if (FlightUtil.isAJFlight(segments.get(0)) || model.getType().equals(FlightListType.INTERNATIONAL_BUSINESS)) {//check if it has AJ to get all business brands
            return brandViewModels;
        }

        for (int i = 0; i < brandViewModels.size(); i++) {
            // Once the show-all button is GONE, every brand is kept, so after a show-all tap the
            // full list survives later rebuilds.
            if (btShowAllBusiness.getVisibility() == View.GONE || brandViewModels.get(i).getBrandInfo() == null || brandViewModels.get(i).getBrandInfo().isEconomyBrand()) {
                priorityList.add(brandViewModels.get(i));
                continue;
            }

            // With a single business brand, it stays in the list. For example, [E1, B1] is
            // returned unchanged.
            if (businessBrandCount > 1) {
                cheapestBusinessPrice = getCheapestBusinessPrice(brandViewModels, i);
                return priorityList;
            }
            priorityList.add(brandViewModels.get(i));

        }
        return priorityList;
    }

    /**
     * Scans from the first business brand onward and skips entries that are null, have no fare,
     * have no info, or are economy. Returns the spannable price of the cheapest remaining brand,
     * or null when none qualifies.
     */
    private SpannableString getCheapestBusinessPrice(List<BrandViewModel> brandViewModels, int startIndex) {
        int cheapestBrandIndex = -1;
        double cheapestPrice = 0;
        for (int j = startIndex; j < brandViewModels.size(); j++) {
            BrandViewModel brandViewModel = brandViewModels.get(j);
            if (brandViewModel == null || brandViewModel.getFare() == null || brandViewModel.getBrandInfo() == null || brandViewModel.getBrandInfo().isEconomyBrand()) {
                continue;
            }
            // The strict comparison keeps the first of equal fares. For example, fares 120, 90 and
            // 90 select the brand at the first 90.
            if (cheapestBrandIndex == -1 || cheapestPrice > brandViewModel.getFare().getAmount()) {
                cheapestPrice = brandViewModel.getFare().getAmount();
                cheapestBrandIndex = j;
            }
        }
        if (cheapestBrandIndex > -1) {
            return brandViewModels.get(cheapestBrandIndex).getSpannablePrice();
        }

        return null;
    }

    /**
     * Ignores taps whose view tag is not a FlightSearchViewModel. The price-option check is made
     * on the holder's model, not on the tagged one.
     */
    public void onClickPrice(View v) {
        if (v.getTag() instanceof FlightSearchViewModel) {
            FlightSearchViewModel flightSearchViewModel = (FlightSearchViewModel) v.getTag();

            if (flightSearchViewModel != null && model.hasPriceOption()) {
                flightSearchViewModel.sendFlightClickEvent(v);
            }
        }
    }

    /**
     * Relies on bind having put the model in this view's tag. Any other non-null tag would fail
     * the cast.
     */
    public void onClickInfo(View v) {
        if (v.getTag() != null) {
            FlightSearchViewModel flightSearchViewModel = (FlightSearchViewModel) v.getTag();
            if (flightSearchViewModel != null) {
                flightSearchViewModel.sendInfoClickEvent();
            }
        }
    }

    /**
     * Shows every brand unfiltered and hides the button. Because the button is now GONE, later
     * calls to getPriorityList also keep every brand until a rebind shows the button again.
     */
    public void onClickShowAllBusiness(View view) {
        btShowAllBusiness.setVisibility(View.GONE);
        InternationalBrandListAdapter brandListAdapter = new InternationalBrandListAdapter(model.getBrandViewModels(), false);
        rvBrandList.setAdapter(brandListAdapter);
    }

    /**
     * Uses lambdas so that each tap goes to this holder's current handlers. The info icon also
     * gets its accessibility description here.
     */
    private void handleClickListeners() {
        imInfo.setContentDescription(Strings.getString(R.string.Information));
        btShowAllBusiness.setOnClickListener(
                (View view) -> onClickShowAllBusiness(view)
        );
        imInfo.setOnClickListener(
                (View view) -> onClickInfo(view)
        );
        parentRoot.setOnClickListener(
                (View view) -> onClickPrice(view)
        );
    }
}
