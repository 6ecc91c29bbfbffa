/*
 * Carries BaggageDetailViewModel values into the baggage detail row. setBaggageDetail stores the
 * model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later copies and clears the flags, and when either bit is set it reads six model
 * values and writes four texts and four visibilities. The flag word is shared by these methods and
 * hasPendingBindings, and each of these accesses holds the lock on this.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.common.viewmodel.BaggageDetailViewModel;
import com.weltatix.mobile.widget.TTextView;

public class ItemPassengerBaggageDetailBindingImpl extends ItemPassengerBaggageDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found only by their id get the fixed slots 7 to 9 of the bindings array, slots 1
        // to 6 hold the bound text views, and slot 0 holds the root CardView.
        sViewsWithIds.put(R.id.leftspace, 7);
        sViewsWithIds.put(R.id.itemExtraBaggage_viLine, 8);
        sViewsWithIds.put(R.id.rightspace, 9);
    }
    @NonNull
    private final CardView mboundView0;

    public ItemPassengerBaggageDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemPassengerBaggageDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, and the slot order decides which view fills which
        // field.
        super(bindingComponent, root, 0
            , (TTextView) bindings[2]
            , (TTextView) bindings[1]
            , (TTextView) bindings[6]
            , (TTextView) bindings[5]
            , (TTextView) bindings[4]
            , (TTextView) bindings[3]
            , (View) bindings[8]
            , (Space) bindings[7]
            , (Space) bindings[9]
            );
        this.itemExtraBaggageTvBaggageIcon.setTag(null);
        this.itemExtraBaggageTvNameInitials.setTag(null);
        this.itemExtraBaggageTvPurchasedBaggage.setTag(null);
        this.itemExtraBaggageTvPurchasedBaggageTitle.setTag(null);
        this.itemExtraBaggageTvStandard.setTag(null);
        this.itemExtraBaggageTvStandardTitle.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x2, so the first executeBindings writes
        // every view even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: it may drop bit 0x1, but executeBindings treats both
                // bits alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of baggageDetail
        if (2 == variableId) {
            setBaggageDetail((BaggageDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaggageDetail(@Nullable BaggageDetailViewModel BaggageDetail) {
        this.mBaggageDetail = BaggageDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No model fields are observed, so changes inside the model reach the views only when
        // setBaggageDetail is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen in one locked step, so a setter call made during the writes
            // below sets a new bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String baggageDetailPassengerNameInitials = null;
        // With a null model these defaults reach the views: null text and visibility 0, which is
        // View.VISIBLE, so the conditional views stay shown with empty text.
        int baggageDetailIsPurchasedVisible = 0;
        String baggageDetailPurchasedBaggage = null;
        int baggageDetailIsStandartVisible = 0;
        BaggageDetailViewModel baggageDetail = mBaggageDetail;
        String baggageDetailTotalBaggage = null;
        String baggageDetailStandartBaggage = null;

        // For example, flags of 0x2 after construction give 0x2 & 0x3 = 2, which is non-zero, so
        // the model is read; flags of 0 would skip both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                if (baggageDetail != null) {
                    // read baggageDetail.passengerNameInitials
                    baggageDetailPassengerNameInitials = baggageDetail.getPassengerNameInitials();
                    // read baggageDetail.isPurchasedVisible
                    baggageDetailIsPurchasedVisible = baggageDetail.getIsPurchasedVisible();
                    // read baggageDetail.purchasedBaggage
                    baggageDetailPurchasedBaggage = baggageDetail.getPurchasedBaggage();
                    // read baggageDetail.isStandartVisible
                    baggageDetailIsStandartVisible = baggageDetail.getIsStandartVisible();
                    // read baggageDetail.totalBaggage
                    baggageDetailTotalBaggage = baggageDetail.getTotalBaggage();
                    // read baggageDetail.standartBaggage
                    baggageDetailStandartBaggage = baggageDetail.getStandartBaggage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.itemExtraBaggageTvBaggageIcon, baggageDetailTotalBaggage);
            TextViewBindingAdapter.setText(this.itemExtraBaggageTvNameInitials, baggageDetailPassengerNameInitials);
            // One visibility value drives both the purchased value and its title, so the pair
            // appears or hides together; the standard pair below works the same way.
            this.itemExtraBaggageTvPurchasedBaggage.setVisibility(baggageDetailIsPurchasedVisible);
            TextViewBindingAdapter.setText(this.itemExtraBaggageTvPurchasedBaggage, baggageDetailPurchasedBaggage);
            this.itemExtraBaggageTvPurchasedBaggageTitle.setVisibility(baggageDetailIsPurchasedVisible);
            this.itemExtraBaggageTvStandard.setVisibility(baggageDetailIsStandartVisible);
            TextViewBindingAdapter.setText(this.itemExtraBaggageTvStandard, baggageDetailStandartBaggage);
            this.itemExtraBaggageTvStandardTitle.setVisibility(baggageDetailIsStandartVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baggageDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
