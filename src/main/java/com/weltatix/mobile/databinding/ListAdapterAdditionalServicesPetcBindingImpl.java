/*
 * Concrete binding for list_adapter_additional_services_petc: a static id-to-slot table drives
 * mapBindings, which collects the root and 24 id'd views into a 25-slot array that the private
 * constructor casts and passes, in field-name order, to ListAdapterAdditionalServicesPetcBinding.
 * It keeps no variables and watches no fields, so its only state is the dirty flag, set by
 * invalidateAll at the end of construction, cleared by executeBindings and read by
 * hasPendingBindings, each under the instance lock.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class ListAdapterAdditionalServicesPetcBindingImpl extends ListAdapterAdditionalServicesPetcBinding {

    /**
     * Null here means mapBindings binds no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run 1 to 24 with 0 kept for the root; for example
        // frAdditionalServices_tvTimeSaving maps to 14, so bindings[14] is the last constructor
        // argument and ends up in frAdditionalServicesTvTimeSaving.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frAdditionalServices_clPetc, 1);
        sViewsWithIds.put(R.id.frAdditionalServices_clPetcHeader, 2);
        sViewsWithIds.put(R.id.frAdditionalServices_imPetcTitle, 3);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPetcTitle, 4);
        sViewsWithIds.put(R.id.frAdditionalServices_tvBuyPetc, 5);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedPetcDetails, 6);
        sViewsWithIds.put(R.id.frAdditionalServices_clPetcContent, 7);
        sViewsWithIds.put(R.id.frAdditionalServices_guidePetc, 8);
        sViewsWithIds.put(R.id.frAdditionalServices_imgPetc, 9);
        sViewsWithIds.put(R.id.frAdditionalServices_ivCampaign, 10);
        sViewsWithIds.put(R.id.frAdditionalServices_ivCampaign_rtl, 11);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSecureTravel, 12);
        sViewsWithIds.put(R.id.frAdditionalServices_tvEasyOperation, 13);
        sViewsWithIds.put(R.id.frAdditionalServices_tvTimeSaving, 14);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedPetcPrice, 15);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedPetcDesc, 16);
        sViewsWithIds.put(R.id.frAdditionalServices_clPetcBottom, 17);
        sViewsWithIds.put(R.id.frAdditionalServices_clPetcBottomSelected, 18);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedBottomLine, 19);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedPetcGiveUp, 20);
        sViewsWithIds.put(R.id.frAdditionalServices_clPetcBottomUnSelected, 21);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSeeAllPetcs, 22);
        sViewsWithIds.put(R.id.frAdditionalServices_cbPetc, 23);
        sViewsWithIds.put(R.id.frAdditionalServices_ivPetcDisable, 24);
    }

    public ListAdapterAdditionalServicesPetcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root slot plus 24 mapped slots; adding an id means a table entry, a larger
        // count here and a matching cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ListAdapterAdditionalServicesPetcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TCheckBox) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[20]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            );
        // The CardView in slot 0 is the root; its plain tag is cleared, then setRootTag attaches
        // this binding to the root view.
        this.frAdditionalServicesCvPetc.setTag(null);
        setRootTag(root);
        // A full invalidation at the end of construction leaves a binding pass pending from the
        // start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 replaces any earlier bits, including the all-ones initial value,
                // before a rebind is requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag is checked, since no included child bindings exist.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id and value are dropped, nothing is stored, and true is still returned for every
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change can mark this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a pass does here; the views keep whatever the inflated
            // layout or outside code set on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
