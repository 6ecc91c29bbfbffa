/*
 * Collects the views of an inflated layout into the abstract binding it extends, which declares no
 * variables or observable fields to bind. A static table gives each view id a fixed slot.
 * mapBindings walks the hierarchy and fills a 52-element array, with the root at slot 0 and the 51
 * id-tagged views at slots 1 to 51. The private constructor casts each slot and hands it on.
 * Construction marks the binding dirty and schedules a rebind; executeBindings then only clears
 * the flag, because no expression writes into any view.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrReissueBusinessUpgradeBindingImpl extends FrReissueBusinessUpgradeBinding  {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to create for this hierarchy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view resource ids and values are slot indices in the array mapBindings returns.
     * Each index must match the bindings[n] cast the constructor applies for that view, or the
     * cast would meet a view of another type and throw ClassCastException.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Numbering starts at 1 because slot 0 is reserved for the root, which is found without an
        // id.
        sViewsWithIds.put(R.id.frReissueBup_svRoot, 1);
        sViewsWithIds.put(R.id.frReissueBup_clPassenger, 2);
        sViewsWithIds.put(R.id.frReissueBup_rlPassengerImage, 3);
        sViewsWithIds.put(R.id.frReissueBup_tvPassengerTitle, 4);
        sViewsWithIds.put(R.id.frReissueBup_clPassengerCount, 5);
        sViewsWithIds.put(R.id.frReissueBup_tvPassengerCount, 6);
        sViewsWithIds.put(R.id.frReissueBup_imPassenger, 7);
        sViewsWithIds.put(R.id.frReissueBup_viPassengerLine, 8);
        sViewsWithIds.put(R.id.frReissueBup_tvPassengerList, 9);
        sViewsWithIds.put(R.id.frReissueBup_ivPassengerArrow, 10);
        sViewsWithIds.put(R.id.frReissueBup_elPassenger, 11);
        sViewsWithIds.put(R.id.frReissueBup_rvPassenger, 12);
        sViewsWithIds.put(R.id.frReissueBup_clMultiplePassInfo, 13);
        sViewsWithIds.put(R.id.frReissueBup_imMultiplePassInfo, 14);
        sViewsWithIds.put(R.id.frReissueBup_tvMultiplePassInfo, 15);
        sViewsWithIds.put(R.id.frReissueBup_clVoucherOffers, 16);
        sViewsWithIds.put(R.id.rReissueBup_clVoucherOffersDesc, 17);
        sViewsWithIds.put(R.id.frReissueBup_tvVoucherOffersHeader, 18);
        sViewsWithIds.put(R.id.frReissueBup_tvVoucherOffersDesc, 19);
        sViewsWithIds.put(R.id.frReissueBup_ivVoucherOffersArrow, 20);
        sViewsWithIds.put(R.id.frReissueBup_elVoucherOffers, 21);
        sViewsWithIds.put(R.id.frReissueBup_rvVoucherOffers, 22);
        sViewsWithIds.put(R.id.frReissueBup_clAllOffers, 23);
        sViewsWithIds.put(R.id.frReissueBup_clAllOffersDesc, 24);
        sViewsWithIds.put(R.id.frReissueBup_ivAllOffersHeader, 25);
        sViewsWithIds.put(R.id.frReissueBup_ivAllOffersDesc, 26);
        sViewsWithIds.put(R.id.frReissueBup_ivAllOffersArrow, 27);
        sViewsWithIds.put(R.id.frReissueBup_elAllOffers, 28);
        sViewsWithIds.put(R.id.frReissueBup_rvAllOffers, 29);
        sViewsWithIds.put(R.id.frReissueBup_cLMLCampaign, 30);
        sViewsWithIds.put(R.id.frReissueBup_icMLCampaignFrame, 31);
        sViewsWithIds.put(R.id.frReissueBup_icMLCampaign, 32);
        sViewsWithIds.put(R.id.frReissueBup_clSingleOffer, 33);
        sViewsWithIds.put(R.id.frReissueBup_ivSingleOfferArrow, 34);
        sViewsWithIds.put(R.id.frReissueBup_elSingleOffer, 35);
        sViewsWithIds.put(R.id.frReissueBup_tvSingleOfferDesc, 36);
        sViewsWithIds.put(R.id.frReissueBup_ivSingleOfferInfo, 37);
        sViewsWithIds.put(R.id.frReissueBup_tvSingleOfferSubDesc, 38);
        sViewsWithIds.put(R.id.frReissueBup_rvSingleOffers, 39);
        sViewsWithIds.put(R.id.frReissueBup_llBottom, 40);
        sViewsWithIds.put(R.id.frReissueBup_clTermsAndConditions, 41);
        sViewsWithIds.put(R.id.frReissueBup_cbTermsAndConditions, 42);
        sViewsWithIds.put(R.id.frReissueBup_tvTermsAndConditions, 43);
        sViewsWithIds.put(R.id.frReissueBup_clMemberMiles, 44);
        sViewsWithIds.put(R.id.frReissueBup_tvMemberMileDesc, 45);
        sViewsWithIds.put(R.id.frReissueBup_tvMemberMileCount, 46);
        sViewsWithIds.put(R.id.frReissueBup_tvDiscount, 47);
        sViewsWithIds.put(R.id.frReissueBup_layoutGenericBottom_clPrice, 48);
        sViewsWithIds.put(R.id.frReissueBup_tvTotalTitle, 49);
        sViewsWithIds.put(R.id.frReissueBup_tvTotal, 50);
        sViewsWithIds.put(R.id.frReissueBup_btnContinue, 51);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrReissueBusinessUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 52 is the array length: the root plus the 51 entries of the static table, so it must be
        // at least the highest slot (51) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private FrReissueBusinessUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of locally observed fields, which matches onFieldChange never
        // reporting a change. The casts follow the superclass constructor's parameter order, not
        // the slot order, which is why bindings[51] comes first and bindings[17] last.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[28]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[11]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[35]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (com.weltatix.mobile.widget.TTextView) bindings[26]
            , (com.weltatix.mobile.widget.TTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[47]
            , (com.weltatix.mobile.widget.TTextView) bindings[46]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[45]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[36]
            , (com.weltatix.mobile.widget.TTextView) bindings[38]
            , (com.weltatix.mobile.widget.TTextView) bindings[43]
            , (com.weltatix.mobile.widget.TTextView) bindings[50]
            , (com.weltatix.mobile.widget.TTextView) bindings[49]
            , (com.weltatix.mobile.widget.TTextView) bindings[19]
            , (com.weltatix.mobile.widget.TTextView) bindings[18]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            );
        // The root is not a superclass parameter, so it is kept only in this field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup of a binding for that view
        // returns this instance.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the scheduled pass never sees a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this, as hasPendingBindings and executeBindings do, so reads and writes of
        // mDirtyFlags stay consistent across threads.
        synchronized(this) {
                // Only bit 0 is used; this replaces the all-ones start value with 1.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable ids, so the value is ignored and true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag is the whole pass; afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
