/*
 * Wires the offer description layout's seven identified views to the base class. A static table
 * assigns slots 1 to 7, mapBindings fills an 8-slot array from the inflated tree, and the
 * constructor casts each slot into the matching base field. Since no variables or observable
 * fields exist, the dirty-bit long only marks a pending rebind, and executeBindings resets it
 * without updating views.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrOffersDescriptionBindingImpl extends FrOffersDescriptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These IDs mix snake case and camel case, so each must match the layout's android:id
        // exactly. fr_offers_escription_llRoot becomes slot 1 and reaches the base class as
        // frOffersEscriptionLlRoot.
        sViewsWithIds.put(R.id.fr_offers_escription_llRoot, 1);
        sViewsWithIds.put(R.id.fr_offers_description_tvtitle, 2);
        sViewsWithIds.put(R.id.fr_offers_description_tvDescription, 3);
        sViewsWithIds.put(R.id.frOffersDescription_cvHotelBanner, 4);
        sViewsWithIds.put(R.id.frOffersDescription_rlHotelBanner, 5);
        sViewsWithIds.put(R.id.frOffersDescription_imHotelBanner, 6);
        sViewsWithIds.put(R.id.frOffersDescription_rlBookAHotel, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FrOffersDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers slot 0 for the root plus the seven table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FrOffersDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Slot 0 is the root LinearLayout; its tag is cleared before setRootTag records this
        // binding on the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Returns true for any ID and stores nothing, so executeBindings never reads a
            // variable.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
