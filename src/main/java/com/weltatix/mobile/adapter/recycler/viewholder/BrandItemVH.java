/*
 * Renders one fare brand card in a list: its name, class, cabin type, price, last-seat notice and
 * a two-column grid of package contents. bind tags the card and the grid with the model, fills
 * each view in turn and applies the award return rule last, so its greyed-out state overrides
 * earlier settings. A tap on the card, a single tap on the grid caught by the gesture detector,
 * and a click reported by the grid's adapter through onBrandClick all lead to sending the brand
 * click event for the model when it is not already selected.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.InternationalBrandPackageListAdapter;
import com.weltatix.mobile.application.BindableViewHolder;
import com.weltatix.mobile.network.responses.model.THYBrandPackageContent;
import com.weltatix.mobile.network.responses.model.THYRefundBrandPackageContent;
import com.weltatix.mobile.network.responses.model.THYReissueBrandPackageContent;
import com.weltatix.mobile.ui.booking.viewmodel.BrandViewModel;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.booking.BrandViewUtil;
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil;
import com.weltatix.mobile.util.interfaces.OnBrandItemClickListener;
import com.weltatix.mobile.widget.RotateLayout;
import com.weltatix.mobile.widget.TTextView;

import java.util.ArrayList;

public class BrandItemVH extends BindableViewHolder<ViewDataBinding, BrandViewModel> implements OnBrandItemClickListener {

    /**
     * Turns raw touches on the package grid into gestures; only a single tap is acted on, through
     * ClickListener, which selects the bound brand.
     */
    public final GestureDetector detector = new GestureDetector(context, new ClickListener());
    public TTextView itemBrandListTvCabinType, itemBrandListTvBrandName, itemBrandListTvBrandClass, itemBrandListTvAdviceTag, itemBrandListTvPrice, itemBrandListTvRefundAmount;
    public TextView itemBrandListTvLastSeatText;
    public ConstraintLayout brandItem;
    public RotateLayout itemBrandListRotateCabinType;
    public RecyclerView rvItemBrandPackage;
    /**
     * Model of the latest bind, read back from the card's tag; null until bind has run, so
     * getSelectedBrand must not be reached before that.
     */
    public BrandViewModel selectedBrand;
    public BrandViewModel selectedExtraBrand;
    /**
     * These three flags are set once in the constructor: showPrice controls the price view,
     * isReissueChangeFlight switches to total-fee pricing, and isAward switches the seat notice
     * and enables the return brand rule.
     */
    public boolean showPrice;
    public boolean isReissueChangeFlight;
    public boolean isAward;
    /**
     * When true, getSelectedBrand does nothing, so grid taps and adapter clicks stop selecting;
     * the card's own click listener does not check it.
     */
    public boolean isChangeFlight;
    public InternationalBrandPackageListAdapter brandPackageListAdapter;

    /**
     * View lookups run once here, after the base constructor has stored the binding, and are
     * reused on every later bind of this holder.
     */
    public BrandItemVH(ViewDataBinding viewDataBinding, boolean showPrice, boolean isReissueChangeFlight, boolean isAward) {
        super(viewDataBinding);
        this.showPrice = showPrice;
        this.isReissueChangeFlight = isReissueChangeFlight;
        this.isAward = isAward;
        bindViews();
    }

    private void bindViews() {

        // Each view is looked up by id under the binding's root; an id absent from the inflated
        // layout leaves its field null, which is why the refund amount view is null-checked before
        // use.
        itemBrandListRotateCabinType = getBinding().getRoot().findViewById(R.id.itemBrandList_rotateCabinType);
        itemBrandListTvCabinType = getBinding().getRoot().findViewById(R.id.itemBrandList_tvCabinType);
        itemBrandListTvBrandName = getBinding().getRoot().findViewById(R.id.itemBrandList_tvBrandName);
        itemBrandListTvBrandClass = getBinding().getRoot().findViewById(R.id.itemBrandList_tvBrandClass);
        itemBrandListTvAdviceTag = getBinding().getRoot().findViewById(R.id.itemBrandList_tvAdviceTag);
        itemBrandListTvPrice = getBinding().getRoot().findViewById(R.id.itemBrandList_tvPrice);
        brandItem = getBinding().getRoot().findViewById(R.id.brandItem);
        itemBrandListTvLastSeatText = getBinding().getRoot().findViewById(R.id.itemBrandList_tvLastSeatText);
        rvItemBrandPackage = getBinding().getRoot().findViewById(R.id.rv_itemBrandPackage);
        itemBrandListTvRefundAmount = getBinding().getRoot().findViewById(R.id.itemBrandList_tvRefundAmount);
    }

    @Override
    public void bind(final BrandViewModel brandViewModel, final int position) {
        super.bind(brandViewModel, position);

        // Views related to the item will be associated with the brandViewModel and
        //  selectedBrand will be saved for later processing
        brandItem.setTag(brandViewModel);
        rvItemBrandPackage.setTag(brandViewModel);
        // Reading the tag back gives the same object as brandViewModel, so selectedBrand always
        // refers to the model of this bind.
        selectedBrand = (BrandViewModel) brandItem.getTag();

        setSelect(brandViewModel.isSelected());

        // This helper also receives the cabin type view; the text set on the next step comes after
        // it and is what remains.
        setupBrandAttributes(brandViewModel);

        itemBrandListTvCabinType.setText(brandViewModel.getCabinType());

        // Runs before the price block below, so that in reissue mode the model's fare already
        // holds the passenger total fee.
        updateFareForReissueChangeFlight(brandViewModel);

        // Without prices the view is INVISIBLE rather than GONE, so it keeps its space and the
        // card layout does not shift.
        if (showPrice) {
            handlePriceVisibility(brandViewModel);
        } else itemBrandListTvPrice.setVisibility(View.INVISIBLE);

        if(isAward){
            setupLastSeatTextForAward(brandViewModel);
        }else{
            setupLastSeatText(brandViewModel);
        }

        // A null brand info gives a null list, which setBrandPackageRecycler treats like an empty
        // one.
        setBrandPackageRecycler(brandViewModel.getInfo() != null ? brandViewModel.getInfo().getBrandPackageContentList() : null, brandViewModel.getBaggageBrandPackageContent(),
                brandViewModel.getThyRefundBrandPackageContent(), brandViewModel.getThyReissueBrandPackageContent());

        setupBrandItemOnClickListener();

        // Must follow setupBrandItemOnClickListener, because setting a click listener makes a view
        // clickable; in this order the model's isClickable value is the one kept.
        brandItem.setClickable(brandViewModel.isClickable());

        // Taps on the package list select this brand through the gesture detector
        rvItemBrandPackage.setOnTouchListener((v, event) -> detector.onTouchEvent(event));

        // Applied last so that, for a disallowed award return brand, the hidden grid, greyed
        // colors and disabled click override what the steps above set.
        checkAwardReturnBrandRule(brandViewModel);

    }

    private void setupBrandItemOnClickListener() {
        // The model is read from the tag at click time rather than captured, so the listener
        // always acts on whatever this holder was last bound to.
        brandItem.setOnClickListener(v -> {

            // Get tagged item brandViewModel when clicked
            BrandViewModel brandViewModel = (BrandViewModel) v.getTag();

            // Clicking an unselected brand fires its click event; clicking the selected one only
            // reasserts the selected state on the card.
            if (!brandViewModel.isSelected()) {
                brandViewModel.sendBrandClickEvent();
            } else {
                v.setSelected(true);
            }
        });
    }

    private void handlePriceVisibility(BrandViewModel brandViewModel) {
        itemBrandListTvPrice.setVisibility(View.VISIBLE);

        // The sold-out text is wrapped into a SpannableString so it can be compared with the
        // spannable price; a price equal to it hides the whole card.
        SpannableStringBuilder soldOutText = new SpannableStringBuilder(Strings.getString(R.string.SoldOut));
        SpannableString sStringSoldOut = SpannableString.valueOf(soldOutText);
        SpannableString sAmount = brandViewModel.getSpannablePrice();

        if (sAmount.equals(sStringSoldOut)) {
            brandItem.setVisibility(View.GONE);
        } else {
            brandItem.setVisibility(View.VISIBLE);
            itemBrandListTvPrice.setText(brandViewModel.getSpannablePrice());
        }

        // In reissue mode the price text set above is replaced by the passenger total fee, so the
        // card shows the difference to pay or the refund.
        if (isReissueChangeFlight && brandViewModel.getBookingPriceInfo() != null && brandViewModel.getBookingPriceInfo().getPassengerFare() != null && brandViewModel.getBookingPriceInfo().getPassengerFare().getTotalFee() != null) {
            String amount = PriceUtil.getSpannableAmount(brandViewModel.getBookingPriceInfo().getPassengerFare().getTotalFee()).toString();
            String showText = "";

            // A negative fee means a refund: the refund label is shown and every hyphen is
            // removed, so an amount text of -50 shows as 50; a zero or positive fee of 50 shows as
            // + 50 and the label is hidden.
            if (brandViewModel.getBookingPriceInfo().getPassengerFare().getTotalFee().isNegative()) {
                if (itemBrandListTvRefundAmount != null) {
                    itemBrandListTvRefundAmount.setVisibility(View.VISIBLE);
                }
                showText = amount.replaceAll("-", "");
                itemBrandListTvPrice.setText(showText);
            } else {
                if (itemBrandListTvRefundAmount != null) {
                    itemBrandListTvRefundAmount.setVisibility(View.GONE);
                }
                showText = "+ " + amount;
                itemBrandListTvPrice.setText(showText);
            }

        } else {

            // Outside reissue mode, or with any part of the fee missing, the refund label stays
            // hidden.
            if (itemBrandListTvRefundAmount != null) {
                itemBrandListTvRefundAmount.setVisibility(View.GONE);
            }

        }

    }

    private void updateFareForReissueChangeFlight(BrandViewModel brandViewModel) {
        // Overwrites the model's fare with the total fee on each bind, so repeated binds store the
        // same value; a null total fee is stored as is.
        if (isReissueChangeFlight && brandViewModel.getBookingPriceInfo() != null && brandViewModel.getBookingPriceInfo().getPassengerFare() != null) {
            brandViewModel.setFare(brandViewModel.getBookingPriceInfo().getPassengerFare().getTotalFee());
        }
    }

    private void setupBrandAttributes(BrandViewModel brandViewModel) {
        // Without brand info none of the brand name, class, advice tag or attribute styling is
        // applied.
        if (brandViewModel.getInfo() != null) {
            BrandViewUtil.setBrandAttribute(brandItem, itemBrandListTvBrandName, itemBrandListTvPrice, itemBrandListTvCabinType, itemBrandListTvAdviceTag, brandViewModel.getInfo(), brandViewModel.getFareBasisCode(), brandViewModel.isBusiness(), brandViewModel.getBookingPriceInfo(), itemBrandListTvBrandClass, isAward,  brandViewModel.getAwardTicketBrandName());
        }
    }

    private void setupLastSeatText(BrandViewModel brandViewModel) {
        // The notice carries the remaining business seat count as text, for example a count of 2
        // is passed as "2".
        if (brandViewModel.isShowLastSeatCountBusiness()) {
            itemBrandListTvLastSeatText.setVisibility(View.VISIBLE);
            itemBrandListTvLastSeatText.setText(Strings.getString(R.string.BusinessSeatThisPriceAnd, String.valueOf(brandViewModel.getLastBusinessSeatCount())));
        } else itemBrandListTvLastSeatText.setVisibility(View.GONE);
    }

    private void setupLastSeatTextForAward(BrandViewModel brandViewModel) {
        // For award fares, the promo class uses the promo seat flag and count and every other
        // class uses the business ones; when neither applies the notice is hidden.
        if (brandViewModel.isShowLastSeatCountBusiness() && (!checkIfAwardBusinessPromoClass(brandViewModel.getFareBasisCode()))) {
            itemBrandListTvLastSeatText.setVisibility(View.VISIBLE);
            itemBrandListTvLastSeatText.setText(Strings.getString(R.string.BusinessSeatThisPriceAnd, String.valueOf(brandViewModel.getLastBusinessSeatCount())));
        } else if (brandViewModel.isShowLastSeatCountBusinessPromo() && checkIfAwardBusinessPromoClass((brandViewModel.getFareBasisCode()))) {
            itemBrandListTvLastSeatText.setVisibility(View.VISIBLE);
            itemBrandListTvLastSeatText.setText(Strings.getString(R.string.BusinessSeatThisPriceAnd, String.valueOf(brandViewModel.getLastBusinessPromoSeatCount())));
        } else {
            itemBrandListTvLastSeatText.setVisibility(View.GONE);
        }
    }

    private boolean checkIfAwardBusinessPromoClass(String fareBasisCode){
        // The class is the first space-separated token: "I ABC" gives true, "Y" false and null
        // false; a string of only spaces splits into no tokens, which the length check catches
        // before indexing.
        if (fareBasisCode != null && fareBasisCode.split(" ").length != 0){
            String fareClass = fareBasisCode.split(" ")[0];
            if (fareClass.equals("I")){
                return true;
            }else {
                return false;
            }
        }else{
            return false;
        }
    }

    private void checkAwardReturnBrandRule(BrandViewModel brandViewModel) {
        // Applies only to award return brands with a non-empty depart fare class list; a brand
        // family absent from that list is shown greyed out with its grid hidden and clicks
        // disabled. getInfo must be non-null on this path.
        if (isAward && brandViewModel.isReturnFlightBrand() && !CollectionUtil.isNullOrEmpty(brandViewModel.getAwardDepartFareClassList())) {
            if (!brandViewModel.getAwardDepartFareClassList().contains(brandViewModel.getInfo().getBrandFamily())) {
                rvItemBrandPackage.setVisibility(View.GONE);
                brandItem.setClickable(false);
                brandItem.setBackgroundColor(context.getColor(R.color.white_ghost));
                itemBrandListRotateCabinType.setVisibility(View.VISIBLE);
                itemBrandListTvBrandName.setTextColor(context.getColor(R.color.boarding_line_dashed));
                itemBrandListTvBrandClass.setTextColor(context.getColor(R.color.boarding_line_dashed));
                itemBrandListTvPrice.setTextColor(context.getColor(R.color.boarding_line_dashed));

            }
        }
    }

    private void setBrandPackageRecycler(ArrayList<THYBrandPackageContent> baggageAndRightsList, THYBrandPackageContent baggageBrandPackageContent, THYRefundBrandPackageContent refundBrandPackageContent, THYReissueBrandPackageContent reissueBrandPackageContent) {
        // The list is set up on the first bind with a non-empty list. Later binds replace the
        // adapter with one built from the current lists.
        if (rvItemBrandPackage.getAdapter() == null && !CollectionUtil.isNullOrEmpty(baggageAndRightsList)) {
            // Nested scrolling is off so the grid scrolls with the outer list instead of on its
            // own.
            rvItemBrandPackage.setHasFixedSize(false);
            rvItemBrandPackage.setNestedScrollingEnabled(false);
            RecyclerAdapterUtil.setLinearLayoutToVertical(rvItemBrandPackage);

            // Putting items in two columns
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // Whatever layout manager the helper above may set, this two-column grid is set after
            // it and is the one that remains.
            rvItemBrandPackage.setLayoutManager(layoutManager);
            RecyclerAdapterUtil.addItemDecoration(rvItemBrandPackage, 0, 0, 0, -7, false);

            // The holder passes itself as the click listener, so item clicks in the grid come back
            // through onBrandClick.
            brandPackageListAdapter = new InternationalBrandPackageListAdapter(baggageAndRightsList, this, baggageBrandPackageContent, refundBrandPackageContent, reissueBrandPackageContent, false);
            rvItemBrandPackage.setAdapter(brandPackageListAdapter);
        } else if (rvItemBrandPackage.getAdapter() != null) {
            brandPackageListAdapter = new InternationalBrandPackageListAdapter(baggageAndRightsList != null ? baggageAndRightsList : new ArrayList<THYBrandPackageContent>(), this, baggageBrandPackageContent, refundBrandPackageContent, reissueBrandPackageContent, false);
            rvItemBrandPackage.setAdapter(brandPackageListAdapter);
        }
    }


    private void setSelect(boolean isSelected) {
        brandItem.setSelected(isSelected);
    }

    @Override
    public void onBrandClick(View view) {
        // Adapter clicks take the same path as single taps on the grid.
        getSelectedBrand();

    }

    public void getSelectedBrand() {
        if (!isChangeFlight) {
            // Same select-or-keep rule as the card click, but using the model stored at bind time.
            if (!selectedBrand.isSelected()) {
                selectedBrand.sendBrandClickEvent();
            } else brandItem.setSelected(true);
        }
    }

    public class ClickListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            getSelectedBrand();
            // Returning true marks the tap as handled, so the grid's touch listener reports it as
            // consumed.
            return true;
        }
    }

}
