/*
 * Concrete binding for the insurance list item: a static table assigns each of 27 view ids a slot
 * from 1 to 27, and the public constructor has mapBindings walk the inflated tree into a 28-slot
 * array whose slot 0 is the root. The private constructor casts each slot into the matching
 * superclass field, tags the root with this binding and marks it dirty. No variables or observable
 * fields are declared. As a result setVariable, onFieldChange and executeBindings only acknowledge
 * calls or clear the dirty flags.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class ListAdapterAdditionalServicesInsuranceBindingImpl extends ListAdapterAdditionalServicesInsuranceBinding  {

    /**
     * Null tells mapBindings that the layout has no included sub-layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left out because
        // mapBindings always puts the root there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frAdditionalServices_clInsurance, 1);
        sViewsWithIds.put(R.id.frAdditionalServices_clInsuranceHeader, 2);
        sViewsWithIds.put(R.id.frAdditionalServices_imInsuranceTitle, 3);
        sViewsWithIds.put(R.id.frAdditionalServices_tvInsuranceTitle, 4);
        sViewsWithIds.put(R.id.frAdditionalServices_tvBuyInsurance, 5);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedInsuranceDetails, 6);
        sViewsWithIds.put(R.id.frAdditionalServices_clInsuranceContent, 7);
        sViewsWithIds.put(R.id.frAdditionalServices_guideInsurance, 8);
        sViewsWithIds.put(R.id.frAdditionalServices_imgInsurance, 9);
        sViewsWithIds.put(R.id.frAdditionalServices_tvBaggageLoss, 10);
        sViewsWithIds.put(R.id.frAdditionalServices_tvInsuranceMedicalAssistance, 11);
        sViewsWithIds.put(R.id.frAdditionalServices_tvInsuranceDelay, 12);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedInsurancePrice, 13);
        sViewsWithIds.put(R.id.frAdditionalServices_tvInsuranceNotIncludedTotalPrice, 14);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedInsuranceDesc, 15);
        sViewsWithIds.put(R.id.frAdditionalServices_clInsuranceBottom, 16);
        sViewsWithIds.put(R.id.frAdditionalServices_clInsuranceBottomSelected, 17);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedBottomLine, 18);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedInsuranceGiveUp, 19);
        sViewsWithIds.put(R.id.frAdditionalServices_clInsuranceBottomUnSelected, 20);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceTitleInsurance, 21);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceInsurance, 22);
        sViewsWithIds.put(R.id.frAdditionalServices_cbInsurance, 23);
        sViewsWithIds.put(R.id.frAdditionalServices_clXcoverSecondChance, 24);
        sViewsWithIds.put(R.id.frAdditionalServices_cbXcoverSecondChance, 25);
        sViewsWithIds.put(R.id.frAdditionalServices_tvXcoverSecondChance, 26);
        sViewsWithIds.put(R.id.frAdditionalServices_ivInsuranceDisable, 27);
    }

    public ListAdapterAdditionalServicesInsuranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the 27 mapped ids plus the root slot, so every index used by the private
        // constructor falls inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ListAdapterAdditionalServicesInsuranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the table above; for example the cbInsurance id maps to 23, so
        // bindings[23] is cast to TCheckBox as the first view argument.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TCheckBox) bindings[23]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[22]
            , (com.weltatix.mobile.widget.TTextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[19]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[26]
            );
        // Clears the tag the root carried from inflation once mapBindings has used it to find the
        // views.
        this.frAdditionalServicesCvInsurance.setTag(null);
        // setRootTag records this binding on the root view, so a later bind call on the same view
        // can find the existing binding.
        setRootTag(root);
        // Starts with everything marked dirty so the first pending-bindings check reports work
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, because the layout has no variables needing their own
                // bits; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction mDirtyFlags is 0x1, so this returns true; once executeBindings
            // has reset it to 0, it returns false until the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so the value is ignored and true is returned for
        // every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change can ever require a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags under the same lock used
            // by invalidateAll and hasPendingBindings is the only effect.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
