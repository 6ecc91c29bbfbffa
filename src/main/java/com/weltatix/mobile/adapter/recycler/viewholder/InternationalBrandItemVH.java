/*
 * Renders one brand fare card in a booking list. bind fills the last-seat note, the brand
 * attributes, the price and a nested two-column grid of package features from a BrandViewModel.
 * The bound model is stored as the tag of the card and of the package list, then copied into
 * selectedBrand. getSelectedBrand reads selectedBrand after three triggers: a click on the card, a
 * brand click reported by the package adapter through onBrandClick, or a single tap on the package
 * list caught by the GestureDetector. In change-flight mode the selection is neither shown nor
 * sent. bindViews runs in the constructor because every bind step writes to the views it looks up.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.annotation.SuppressLint;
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
import com.weltatix.mobile.ui.common.util.enums.InternationalPackageContentType;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.booking.BrandViewUtil;
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil;
import com.weltatix.mobile.util.interfaces.OnBrandItemClickListener;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

import java.util.ArrayList;

public class InternationalBrandItemVH extends BindableViewHolder<ViewDataBinding, BrandViewModel> implements OnBrandItemClickListener {
    public TextView itemBrandListTvLastSeatText;
    public AutofitTextView itemBrandListTvBrandName;
    public TTextView itemBrandListTvPrice;
    public TTextView itemBrandListTvAdviceTag;
    public RecyclerView rvItemBrandPackage;
    public InternationalBrandPackageListAdapter brandPackageListAdapter;
    /**
     * Built when the field is initialised, using the inherited context. Its ClickListener turns a
     * single tap on the package list into a selection, because the nested RecyclerView would
     * otherwise take the touch away from the card.
     */
    public final GestureDetector detector = new GestureDetector(context, new ClickListener());
    public ConstraintLayout brandItem;
    /**
     * Fixed at construction. When true, setSelect, the card click and getSelectedBrand all do
     * nothing, so the card stays display-only.
     */
    public boolean isChangeFlight;
    public BrandViewModel selectedExtraBrand;
    /**
     * Replaced on every bind and read by getSelectedBrand, so a recycled holder always reports the
     * item it currently shows.
     */
    public BrandViewModel selectedBrand;

    public InternationalBrandItemVH(ViewDataBinding binding, boolean isChangeFlight) {
        super(binding);
        this.isChangeFlight = isChangeFlight;

        bindViews();
    }

    private void bindViews() {
        itemBrandListTvBrandName = getBinding().getRoot().findViewById(R.id.itemBrandList_tvBrandName);
        itemBrandListTvAdviceTag = getBinding().getRoot().findViewById(R.id.itemBrandList_tvAdviceTag);
        itemBrandListTvPrice = getBinding().getRoot().findViewById(R.id.itemBrandList_tvPrice);
        brandItem = getBinding().getRoot().findViewById(R.id.brandItem);
        rvItemBrandPackage = getBinding().getRoot().findViewById(R.id.rv_itemBrandPackage);
        itemBrandListTvLastSeatText = getBinding().getRoot().findViewById(R.id.itemBrandList_tvLastSeatText);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bind(final BrandViewModel vmBrand, int position) {
        super.bind(vmBrand, position);
        // The last-seat line is shown or hidden on every bind, so a recycled holder never keeps a
        // line left over from a previous item.
        handleLastSeatCount(vmBrand);

        brandItem.setTag(vmBrand);
        rvItemBrandPackage.setTag(vmBrand);

        // The tag read back here is the vmBrand set two lines above, so selectedBrand equals the
        // model of this bind.
        selectedBrand = (BrandViewModel) brandItem.getTag();

        setSelect(vmBrand.isSelected());

        handleBrandInfo(vmBrand);

        // A reissue brand hides its price. Otherwise handleSpannablePrice may hide the whole card
        // when the price is the sold-out text.
        if (vmBrand.isReissue()) {
            itemBrandListTvPrice.setVisibility(View.GONE);
        } else {
            handleSpannablePrice(vmBrand);
        }

        setBrandItemOnClickListener();
        handleBrandPackageContent(vmBrand);

        // setOnClickListener marks a view clickable, so this call has to come after
        // setBrandItemOnClickListener for a non-clickable model to stay non-clickable.
        brandItem.setClickable(vmBrand.isClickable());
        // Taps on the package list select this brand as well
        rvItemBrandPackage.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }

    /**
     * Does nothing when the model has no brand info. In that case the package list keeps whatever
     * adapter an earlier bind gave it.
     */
    private void handleBrandPackageContent(BrandViewModel vmBrand) {
        ArrayList<THYBrandPackageContent> brandPackageInfoList = new ArrayList<>();
        if (vmBrand.getBrandInfo() != null) {
            for (THYBrandPackageContent brandPackageContent : vmBrand.getBrandInfo().getBrandPackageContentList()) {
                if (shouldIncludeBrandPackageContent(brandPackageContent, vmBrand)) {
                    brandPackageInfoList.add(brandPackageContent);
                }
            }
            // Runs even when the filter drops every row, so an existing adapter is replaced with
            // an empty list.
            setBrandPackageRecycler(brandPackageInfoList, vmBrand.getBaggageBrandPackageContent(), vmBrand.getThyRefundBrandPackageContent(), vmBrand.getThyReissueBrandPackageContent());
        }
    }

    /**
     * Refund and reissue rows are kept when they have their own text or when a matching override
     * exists. For example, a REFUND_RULE row with empty text and a null refund override is
     * dropped. Every other type is always kept.
     */
    private boolean shouldIncludeBrandPackageContent(THYBrandPackageContent brandPackageContent, BrandViewModel vmBrand) {
        if (brandPackageContent.getType() == InternationalPackageContentType.REFUND_RULE) {
            return !brandPackageContent.getText().isEmpty() || vmBrand.getThyRefundBrandPackageContent() != null;
        } else if (brandPackageContent.getType() == InternationalPackageContentType.REISSUE_RULE) {
            return !brandPackageContent.getText().isEmpty() || vmBrand.getThyReissueBrandPackageContent() != null;
        } else {
            return true;
        }
    }

    private void setBrandItemOnClickListener() {
        brandItem.setOnClickListener(view -> {
            if (!isChangeFlight) {
                getSelectedBrand();
            }
        });
    }

    /**
     * Compares the model's price with the localised sold-out text. On a match the whole card is
     * hidden. Otherwise the card and the price are made visible again, which undoes a hide from an
     * earlier bind on this recycled holder.
     */
    private void handleSpannablePrice(BrandViewModel vmBrand) {
        SpannableStringBuilder allPriceSoldOut = new SpannableStringBuilder(Strings.getString(R.string.SoldOut));
        if (vmBrand.getSpannablePrice().equals(SpannableString.valueOf(allPriceSoldOut))) {
            brandItem.setVisibility(View.GONE);
        } else {
            brandItem.setVisibility(View.VISIBLE);
            itemBrandListTvPrice.setVisibility(View.VISIBLE);
            itemBrandListTvPrice.setText(vmBrand.getSpannablePrice());
        }
    }

    private void handleBrandInfo(BrandViewModel vmBrand) {
        if (vmBrand.getBrandInfo() != null) {
            BrandViewUtil.setInternationalBrandAttribute(brandItem, itemBrandListTvBrandName, itemBrandListTvPrice, itemBrandListTvAdviceTag, vmBrand.getBrandInfo(), vmBrand.getFareBasisCode(), vmBrand.getBookingPriceInfo());
        }
    }

    private void handleLastSeatCount(BrandViewModel vmBrand) {
        if (vmBrand.isShowLastSeatCountBusiness()) {
            itemBrandListTvLastSeatText.setVisibility(View.VISIBLE);
            // The business seat count is formatted into the localised sentence as a string
            // argument.
            itemBrandListTvLastSeatText.setText(Strings.getString(R.string.BusinessSeatThisPriceAnd, String.valueOf(vmBrand.getLastBusinessSeatCount())));
        } else {
            itemBrandListTvLastSeatText.setVisibility(View.GONE);
        }
    }

    /**
     * The list is set up on the first bind whose list is non-empty. Later binds replace the
     * adapter with one built from their own list and override content. If the first list is
     * empty, nothing is set up.
     */
    private void setBrandPackageRecycler(ArrayList<THYBrandPackageContent> brandPackageInfoList, THYBrandPackageContent baggageBrandPackageContent, THYRefundBrandPackageContent refundBrandPackageContent, THYReissueBrandPackageContent reissueBrandPackageContent) {
        if (rvItemBrandPackage.getAdapter() == null && !CollectionUtil.isNullOrEmpty(brandPackageInfoList)) {
            rvItemBrandPackage.setHasFixedSize(false);
            rvItemBrandPackage.setNestedScrollingEnabled(false);
            RecyclerAdapterUtil.setLinearLayoutToVertical(rvItemBrandPackage);

            // Two columns stacked vertically, so the package rows fill the grid left to right and
            // then continue on the next row down.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
            rvItemBrandPackage.setLayoutManager(staggeredGridLayoutManager);
            RecyclerAdapterUtil.addItemDecoration(rvItemBrandPackage, 0, 0, 0, -7, false);

            // This holder is passed to the adapter as its OnBrandItemClickListener, which is how
            // package rows reach onBrandClick. The final true sets the international flag on each
            // package row.
            brandPackageListAdapter = new InternationalBrandPackageListAdapter(brandPackageInfoList, this, baggageBrandPackageContent, refundBrandPackageContent, reissueBrandPackageContent, true);
            rvItemBrandPackage.setAdapter(brandPackageListAdapter);
        } else if (rvItemBrandPackage.getAdapter() != null) {
            brandPackageListAdapter = new InternationalBrandPackageListAdapter(brandPackageInfoList, this, baggageBrandPackageContent, refundBrandPackageContent, reissueBrandPackageContent, true);
            rvItemBrandPackage.setAdapter(brandPackageListAdapter);
        }
    }

    private void setSelect(boolean isSelect) {
        if (!isChangeFlight) {
            brandItem.setSelected(isSelect);
        }
    }

    @Override
    public void onBrandClick(View view) {
        getSelectedBrand();
    }

    /**
     * An unselected brand sends a click event through its model, with the flag true only for index
     * 0. An already selected brand just keeps its highlight and sends nothing.
     */
    public void getSelectedBrand() {
        if (!isChangeFlight) {
            if (!selectedBrand.isSelected()) {
                selectedBrand.sendInternationalBrandClickEvent(selectedBrand.getIndex() == 0);
            } else {
                brandItem.setSelected(true);
            }
        }
    }

    public class ClickListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            getSelectedBrand();
            return true;
        }
    }
}
