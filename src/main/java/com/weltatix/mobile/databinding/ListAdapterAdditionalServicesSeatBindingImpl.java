/*
 * Concrete binding for the seat row layout. It builds a table from view ids to array slots, has
 * ViewDataBinding.mapBindings walk the inflated hierarchy into a 32-slot array, and passes those
 * slots to the parent constructor as its view fields. The layout has no bound variables or
 * observed fields, so setVariable stores nothing, onFieldChange never reports a change, and
 * executeBindings only clears the dirty flag. mDirtyFlags is the only state. It is read and
 * written under the instance lock: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ListAdapterAdditionalServicesSeatBindingImpl extends ListAdapterAdditionalServicesSeatBinding {

    /**
     * No included layouts, so mapBindings has no include entries to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each R.id to its slot in the bindings array. Slot 0 is not listed because the
     * constructor reads it as the root CardView; slots 1 to 31 hold the other views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frAdditionalServices_clSeat, 1);
        sViewsWithIds.put(R.id.frAdditionalServices_clSeatHeader, 2);
        sViewsWithIds.put(R.id.frAdditionalServices_imSeatTitle, 3);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSeatTitle, 4);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectSeat, 5);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedSeatDetails, 6);
        sViewsWithIds.put(R.id.frAdditionalServices_clSeatContent, 7);
        sViewsWithIds.put(R.id.frAdditionalServices_guideSeat, 8);
        sViewsWithIds.put(R.id.frAdditionalServices_imgSeat, 9);
        sViewsWithIds.put(R.id.frAdditionalServices_ivCampaign, 10);
        sViewsWithIds.put(R.id.frAdditionalServices_ivCampaign_rtl, 11);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSeatCardStandart, 12);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSeatCardInfantBasinet, 13);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSeatCardLegroom, 14);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedSeatPrice, 15);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedSeatDesc, 16);
        sViewsWithIds.put(R.id.frAdditionalServices_clSeatBottom, 17);
        sViewsWithIds.put(R.id.frAdditionalServices_clSeatBottomSelected, 18);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedBottomLine, 19);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedSeatGiveUp, 20);
        sViewsWithIds.put(R.id.frAdditionalServices_clSeatBottomUnSelected, 21);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceDescMoreSeat, 22);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceInitial, 23);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceSlashInitial, 24);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceInitialMile, 25);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceMoreSeat, 26);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceSlashMoreSeat, 27);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceMileMoreSeat, 28);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSeeAllSeats, 29);
        sViewsWithIds.put(R.id.frAdditionalServices_cbExitSeat, 30);
        sViewsWithIds.put(R.id.frAdditionalServices_ivSeatDisable, 31);
    }

    /**
     * 32 is the array size, one slot for each index from 0 to the highest index, 31, in
     * sViewsWithIds. If a view is added to the table, this count must grow with it.
     */
    public ListAdapterAdditionalServicesSeatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its widget type in the order of the parent's parameters. If a slot holds
     * a view of another class, the cast throws ClassCastException when the binding is built.
     */
    private ListAdapterAdditionalServicesSeatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TCheckBox) bindings[30]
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
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (com.weltatix.mobile.widget.TTextView) bindings[22]
            , (com.weltatix.mobile.widget.TTextView) bindings[23]
            , (com.weltatix.mobile.widget.TTextView) bindings[25]
            , (com.weltatix.mobile.widget.TTextView) bindings[28]
            , (com.weltatix.mobile.widget.TTextView) bindings[26]
            , (com.weltatix.mobile.widget.TTextView) bindings[24]
            , (com.weltatix.mobile.widget.TTextView) bindings[27]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[29]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[20]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            );
        // Clears the tag on the root that mapBindings used to recognise it, then setRootTag stores
        // this binding on the view so the library can find the existing binding for it.
        this.frAdditionalServicesCvSeatContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind. Because there is nothing to bind, that
        // pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which is shared with hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                // One bit is enough because no variables or fields need their own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind was requested and executeBindings has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and keeps nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to write into views, so this only resets the flag;
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * The field initialiser runs just after the parent constructor, so the binding reads as
     * pending until the constructor's invalidateAll sets the flag to 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
