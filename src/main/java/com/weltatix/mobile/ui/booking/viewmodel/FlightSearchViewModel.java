/*
 * Holds the display and selection state for one flight option row in a search result list,
 * wrapping a THYOriginDestinationOption together with its brand and price-info child view models.
 * Click handlers do not change other rows; they post events on BusProvider carrying this row's
 * index or its option, and a listener elsewhere reacts. The shown price is picked in order of
 * preference: the selected brand, then the selected booking price info, then the plain price set
 * through setPrice. Visibility and colour getters combine recyclerItemState with the seat and
 * business flags. setSelectedBrand and setUnSelectOption assume brandViewModels is set and that
 * each brand's getIndex is a valid position in that list.
 */
package com.weltatix.mobile.ui.booking.viewmodel;

import android.text.SpannableString;
import android.view.View;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.booking.util.enums.BookingPriceType;
import com.weltatix.mobile.ui.booking.util.model.EventInfoOnClick;
import com.weltatix.mobile.ui.booking.util.model.EventOnClick;
import com.weltatix.mobile.util.BookingPriceInfoUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.booking.BookingViewModelCreator;
import com.weltatix.mobile.util.enums.FlightListType;
import com.weltatix.mobile.util.enums.RecyclerItemState;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.widget.TFlightRouteViewModel;

import java.util.List;
import java.util.Locale;

public class FlightSearchViewModel {


    private THYOriginDestinationOption option;

    private int index;

    private TFlightRouteViewModel flightRouteViewModel;

    /**
     * Starts as UNSELECT, so a fresh row shows its price (when seats exist), hides the close
     * control and uses the dark price background.
     */
    private RecyclerItemState recyclerItemState = RecyclerItemState.UNSELECT;
    private boolean isCollapsed;
    private boolean isSelected;
    private boolean showPrice;

    private boolean hasNoAvailableSeat;
    private boolean hasOnlyBusiness;
    private boolean hasPriceOption;
    private boolean isBestPriceVisible = true;
    private boolean isMulti;
    private boolean isReissue;

    private SpannableString price;

    private THYBookingPriceInfo selectedPrice;
    /**
     * One list serves both the plain and the "international" brand accessors, so setting either
     * replaces what both getters return.
     */
    private List<BrandViewModel> brandViewModels;


    private List<PriceInfoViewModel> priceViewModels;

    private BrandViewModel selectedBrand;
    private boolean allPriceSame;
    private boolean showLastSeatCountEconomy, showLastSeatCountEconomyPromo, showLastSeatCountBusiness, showLastSeatCountBusinessPromo;
    private int lastEconomySeatCount, lastEconomyPromoSeatCount, lastBusinessSeatCount, lastBusinessPromoSeatCount;

    private boolean boundBasedFareResponse;
    private String oldCabinType;
    private boolean cheapest;
    private FlightListType type;

    public TFlightRouteViewModel getFlightRouteViewModel() {
        return flightRouteViewModel;
    }

    public boolean isBoundBasedFareResponse() {
        return boundBasedFareResponse;
    }

    public void setBoundBasedFareResponse(boolean boundBasedFareResponse) {
        this.boundBasedFareResponse = boundBasedFareResponse;
    }

    public String getOldCabinType() {
        return oldCabinType;
    }

    public void setOldCabinType(String oldCabinType) {
        this.oldCabinType = oldCabinType;
    }

    public boolean isShowPrice() {
        return showPrice;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public boolean isMulti() {
        return isMulti;
    }

    public void setMulti(boolean multi) {
        isMulti = multi;
    }

    public boolean getAllPriceSame() {
        return allPriceSame;
    }

    public void setAllPriceSame(boolean allPriceSame) {
        this.allPriceSame = allPriceSame;
    }

    public boolean isShowLastSeatCountBusiness() {
        return showLastSeatCountBusiness;
    }

    public void setShowLastSeatCountBusiness(boolean showLastSeatCountBusiness) {
        this.showLastSeatCountBusiness = showLastSeatCountBusiness;
    }

    public boolean isShowLastSeatCountEconomy() {
        return showLastSeatCountEconomy;
    }

    public void setShowLastSeatCountEconomy(boolean showLastSeatCountEconomy) {
        this.showLastSeatCountEconomy = showLastSeatCountEconomy;
    }

    public int getLastEconomySeatCount() {
        return lastEconomySeatCount;
    }

    public void setLastEconomySeatCount(int lastEconomySeatCount) {
        this.lastEconomySeatCount = lastEconomySeatCount;
    }

    public int getLastBusinessSeatCount() {
        return lastBusinessSeatCount;
    }

    public void setLastBusinessSeatCount(int lastBusinessSeatCount) {
        this.lastBusinessSeatCount = lastBusinessSeatCount;
    }

    public int getLastEconomyPromoSeatCount() {
        return lastEconomyPromoSeatCount;
    }

    public void setLastEconomyPromoSeatCount(int lastEconomyPromoSeatCount) {
        this.lastEconomyPromoSeatCount = lastEconomyPromoSeatCount;
    }

    public int getLastBusinessPromoSeatCount() {
        return lastBusinessPromoSeatCount;
    }

    public void setLastBusinessPromoSeatCount(int lastBusinessPromoSeatCount) {
        this.lastBusinessPromoSeatCount = lastBusinessPromoSeatCount;
    }

    public boolean isShowLastSeatCountBusinessPromo() {
        return showLastSeatCountBusinessPromo;
    }

    public void setShowLastSeatCountBusinessPromo(boolean showLastSeatCountBusinessPromo) {
        this.showLastSeatCountBusinessPromo = showLastSeatCountBusinessPromo;
    }

    public boolean isShowLastSeatCountEconomyPromo() {
        return showLastSeatCountEconomyPromo;
    }

    public void setShowLastSeatCountEconomyPromo(boolean showLastSeatCountEconomyPromo) {
        this.showLastSeatCountEconomyPromo = showLastSeatCountEconomyPromo;
    }

    public void setFlightRouteViewModel(TFlightRouteViewModel flightRouteViewModel) {
        this.flightRouteViewModel = flightRouteViewModel;
    }

    /**
     * SELECT and COLLAPSE both count as selected here; UNSELECT and any other state do not.
     */
    private boolean isOptionItemSelected() {
        return recyclerItemState == RecyclerItemState.SELECT || recyclerItemState == RecyclerItemState.COLLAPSE;
    }

    public void clearBookingPriceInfo(BookingPriceType bookingPriceType) {
        BookingPriceInfoUtil.clearBookingPriceInfoSelectedDetail(priceViewModels, bookingPriceType);
    }

    /**
     * Returns the business title only for business-only rows and an empty string otherwise, so the
     * label can always be bound.
     */
    public String getBookDesigStatusCode() {
        String bookDesigStatusCode = "";
        if (hasOnlyBusiness) {
            bookDesigStatusCode = Strings.getString(R.string.BusinessTitle);
        }
        return bookDesigStatusCode;
    }

    /**
     * Returns a colour resource id, not a colour value; gray only when the row is unselected and
     * business-only, white in every other case.
     */
    public int getBookDesigTextColor() {
        int color;
        if (!isSelected && hasOnlyBusiness) {
            color = R.color.gray_light;
        } else {
            color = R.color.white;
        }
        return color;
    }

    public List<BrandViewModel> getBrandViewModels() {
        return brandViewModels;
    }

    public void setBrandViewModels(List<BrandViewModel> brandViewModels) {
        this.brandViewModels = brandViewModels;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getNoPriceMessage() {
        return Strings.getString(R.string.NoAvailableOption);
    }

    public THYOriginDestinationOption getOption() {
        return option;
    }

    public void setOption(THYOriginDestinationOption option) {
        this.option = option;
    }

    public int getPriceBackgroundColorId() {
        return isOptionItemSelected() ? R.color.blue : R.color.black_dark;
    }

    /**
     * Preference order is selectedBrand, then selectedPrice with a passenger fare, then the value
     * from setPrice, which may still be null.
     */
    public SpannableString getPrice() {
        if (selectedBrand != null) {
            return selectedBrand.getSpannablePrice();
        } else if (selectedPrice != null && selectedPrice.getPassengerFare() != null) {
            return PriceUtil.getSpannableAmount(
                selectedPrice.getPassengerFare().getTotalFare());
        } else {
            return price;
        }
    }

    /**
     * Same preference order as getPrice but based on total fee. For a brand it first overwrites
     * the brand's fare with the fee from its booking price info, so the brand keeps that fee
     * afterwards. A non-negative fee gets a "+ " prefix; because the text goes through toString,
     * any spans of the brand's price are dropped in that case, while a negative fee keeps the
     * brand's spannable as is.
     */
    public SpannableString getReissuePrice() {
       if (selectedBrand != null) {
            selectedBrand.setFare(selectedBrand.getBookingPriceInfo().getPassengerFare().getTotalFee());
            if(!selectedBrand.getFare().isNegative())
                return SpannableString.valueOf("+ " + selectedBrand.getSpannablePrice().toString());
            else
                return selectedBrand.getSpannablePrice();
        } else if (selectedPrice != null && selectedPrice.getPassengerFare() != null) {
            return PriceUtil.getSpannableAmount(
                    selectedPrice.getPassengerFare().getTotalFee());
        } else {
            return price;
        }
    }

    /**
     * Looks only at selectedPrice, not at selectedBrand or the set price, and returns null rather
     * than zero when nothing is selected.
     */
    public Double getPriceAsDouble() {
        if (selectedPrice != null && selectedPrice.getPassengerFare() != null) {
            return selectedPrice.getPassengerFare().getTotalFare().getAmount();
        }
        return null;
    }

    public void setPrice(SpannableString price) {
        this.price = price;
    }

    public List<PriceInfoViewModel> getPriceViewModels() {
        return priceViewModels;
    }

    /**
     * Built from option, so setOption must have been called first.
     */
    public String getPriceType() {
        return FlightUtil.getFlightCabinsText(option).toUpperCase(Locale.ENGLISH);
    }

    public BrandViewModel getSelectedBrand() {
        return selectedBrand;
    }

    /**
     * Unflags the previously selected brand through its stored index before flagging the new one.
     * When brandItem is not below the list size, the old brand stays unflagged and selectedBrand
     * still points to it; a negative brandItem passes the size check and makes get throw.
     */
    public void setSelectedBrand(int brandItem) {
        if (selectedBrand != null)
            brandViewModels.get(selectedBrand.getIndex()).setSelected(false);
        if (brandViewModels.size() > brandItem) {
            brandViewModels.get(brandItem).setSelected(true);
            selectedBrand = brandViewModels.get(brandItem);
        }
    }

    public THYBookingPriceInfo getSelectedPrice() {
        return selectedPrice;
    }

    /**
     * Passes selectedBrand straight to PriceUtil, so before any brand is chosen it receives null.
     */
    public THYFare getTotalFare() {
        return PriceUtil.getBrandTotalFare(selectedBrand);
    }

    public FlightListType getType() {
        return type;
    }

    public void setType(FlightListType type) {
        this.type = type;
    }

    public boolean hasAvailableSeat() {
        return !hasNoAvailableSeat;
    }

    public boolean hasNoAvailableSeats() {
        return hasNoAvailableSeat;
    }

    public boolean hasNoBookingPriceType() {
        return BookingPriceInfoUtil.hasNoBookingPriceType(option);
    }

    public boolean hasOnlyBusiness() {
        return hasOnlyBusiness;
    }

    public boolean hasPriceOption() {
        return hasPriceOption;
    }

    public void setPriceViewModels(List<PriceInfoViewModel> priceViewModels) {
        this.priceViewModels = priceViewModels;
    }

    public RecyclerItemState getRecyclerItemState() {
        return recyclerItemState;
    }

    /**
     * The business label appears only while the row is unselected; once selected or collapsed it
     * is hidden even for business-only rows.
     */
    public boolean isBookDesigStatusCodeVisible() {
        return hasOnlyBusiness && recyclerItemState == RecyclerItemState.UNSELECT;
    }

    public boolean isCollapsed() {
        return isCollapsed;
    }

    public void setCollapsed(boolean collapsed) {
        isCollapsed = collapsed;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setRecyclerItemState(RecyclerItemState recyclerItemState) {
        this.recyclerItemState = recyclerItemState;
    }

    public void sendInfoClickEvent() {
        BusProvider.post(new EventInfoOnClick(option));
    }

    public void setHasNoAvailableSeat(boolean hasNoAvailableSeat) {
        this.hasNoAvailableSeat = hasNoAvailableSeat;
    }

    public void setHasOnlyBusiness(boolean hasOnlyBusiness) {
        this.hasOnlyBusiness = hasOnlyBusiness;
    }

    public void setHasPriceOption(boolean hasPriceOption) {
        this.hasPriceOption = hasPriceOption;
    }

    /**
     * Clears the option's price type by setting it to null; it does not set a new value.
     */
    public void setPriceType() {
        option.setPriceType(null);
    }

    public void setSelectOption() {
        setSelected(true);
        setCollapsed(false);
    }

    /**
     * Clears the brand's own selected flag as well as the reference, then drops selectedPrice, so
     * getPrice falls back to the value from setPrice.
     */
    public void setUnSelectOption() {
        setSelected(false);
        setCollapsed(false);
        if (selectedBrand != null) {
            brandViewModels.get(selectedBrand.getIndex()).setSelected(false);
            selectedBrand = null;
        }
        if (selectedPrice != null) {
            selectedPrice = null;
        }
    }

    public boolean isCloseVisible() {
        return recyclerItemState == RecyclerItemState.SELECT;
    }

    public boolean isPriceVisible() {
        // Hidden while SELECT, the state in which isCloseVisible is true, and whenever there are
        // no seats.
        return !hasNoAvailableSeat && (recyclerItemState == RecyclerItemState.COLLAPSE || recyclerItemState == RecyclerItemState.UNSELECT);
    }

    public boolean isBestPriceVisible() {
        return isBestPriceVisible;
    }

    public void setBestPriceVisible(boolean bestPriceVisible) {
        isBestPriceVisible = bestPriceVisible;
    }

    /**
     * Ignores taps on rows without seats, on views without a context and on cells showing no
     * price. If the tapped cell's booking price type has the same enum name as the current
     * selection nothing happens, so tapping the same cell twice posts one event. Otherwise the
     * matching price info becomes selectedPrice, the other price cells are cleared by
     * BookingPriceInfoUtil, and the row index is posted.
     */
    public void onBookingPriceSelected(View view, PriceInfoViewModel priceInfoViewModel) {
        if (hasNoAvailableSeat || view == null)
            return;
        if (view.getContext() == null)
            return;
        if (priceInfoViewModel.isNoPriceVisible())
            return;
        if (selectedPrice != null && selectedPrice.getBookingPriceType() != null) {
            if (selectedPrice.getBookingPriceType().name().equals(BookingPriceInfoUtil.getBookingPriceInfo
                    (option, priceInfoViewModel.getBookingPriceType()).getBookingPriceType().name()))
                return;
        }
        selectedPrice = BookingPriceInfoUtil.getBookingPriceInfo(option, priceInfoViewModel.getBookingPriceType());
        clearBookingPriceInfo(selectedPrice.getBookingPriceType());
        BusProvider.post(BookingViewModelCreator.getBookingPriceSelectedEvent(this.index));
    }

    /**
     * Same behaviour as sendFlightClickEvent; the view is not used and the event is posted only
     * when seats are available.
     */
    public void onEventOnClick(View view) {
        if (!hasNoAvailableSeat) {
            BusProvider.post(new EventOnClick(index));
        }
    }

    public void sendFlightClickEvent(View view) {
        if (!hasNoAvailableSeat) {
            BusProvider.post(new EventOnClick(index));
        }
    }

    /**
     * Unlike the flight click handlers, this posts even when the row has no available seat.
     */
    public void onInfoOnClick(View view) {
        BusProvider.post(new EventInfoOnClick(option));
    }

    public void setSelectedPrice(THYBookingPriceInfo selectedPrice) {
        this.selectedPrice = selectedPrice;
    }

    public void setInternationalBrandViewModels(List<BrandViewModel> brandViewModels) {
        this.brandViewModels = brandViewModels;
    }

    public List<BrandViewModel> getInternationalBrandViewModels() {
        return brandViewModels;
    }

    public boolean isCheapest() {
        return cheapest;
    }

    public void setCheapest(boolean cheapest) {
        this.cheapest = cheapest;
    }

    public boolean isReissue() {
        return isReissue;
    }

    public void setReissue(boolean reissue) {
        isReissue = reissue;
    }
}
