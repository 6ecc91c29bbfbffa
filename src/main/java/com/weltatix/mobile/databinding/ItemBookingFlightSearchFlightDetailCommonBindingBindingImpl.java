/*
 * Builds the concrete binding for the flight detail item layout. A static table maps each view id
 * to a slot in the array that mapBindings fills from the inflated view tree, and the constructor
 * casts those slots into the parent's view fields. Creating the binding tags the root view and
 * marks it dirty. executeBindings later only clears the dirty flags, so no value from the view
 * model is written into any view. The one mutable value, mDirtyFlags, starts with every bit set
 * and is read and written under the instance lock.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemBookingFlightSearchFlightDetailCommonBindingBindingImpl extends ItemBookingFlightSearchFlightDetailCommonBindingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null, so mapBindings gets no included-layout table for this layout.
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Index 0 holds the root view, so
        // the ids take slots 1 to 27.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemFlightSearchParent_gl1, 1);
        sViewsWithIds.put(R.id.itemFlightSearchParent_cvFinalSeatRoot, 2);
        sViewsWithIds.put(R.id.itemFlightSearchParent_tvFinalSeatText, 3);
        sViewsWithIds.put(R.id.itemFlightSearchParent_cvStartingFromRoot, 4);
        sViewsWithIds.put(R.id.itemFlightSearchParent_tvStartingFromText, 5);
        sViewsWithIds.put(R.id.itemFlightSearchParent_clPrice, 6);
        sViewsWithIds.put(R.id.itemFlightSearchParent_tvTheBestPrice, 7);
        sViewsWithIds.put(R.id.itemFlightSearchParent_tvPrice, 8);
        sViewsWithIds.put(R.id.itemFlightSearchParent_tvBookDesigStatusCodeType, 9);
        sViewsWithIds.put(R.id.itemFlightSearchParent_tvClose, 10);
        sViewsWithIds.put(R.id.itemFlightSearchParent_tvNoSeats_International, 11);
        sViewsWithIds.put(R.id.itemFlightSearchParent_tvNoSeatsWarning, 12);
        sViewsWithIds.put(R.id.itemFlightSearchParent_ivArrow, 13);
        sViewsWithIds.put(R.id.itemFlightSearchParent_imCheapestPrice_International, 14);
        sViewsWithIds.put(R.id.itemFlightSearchParent_clReissue, 15);
        sViewsWithIds.put(R.id.itemFlightSearchParent_tvNoSeatsReissue, 16);
        sViewsWithIds.put(R.id.itemFlightSearchParent_tvCloseReissue, 17);
        sViewsWithIds.put(R.id.itemFlightSearchParent_tvShowBrands, 18);
        sViewsWithIds.put(R.id.itemFlightSearchParent_ivArrowReissue, 19);
        sViewsWithIds.put(R.id.itemFlightSearchParent_clFlightView, 20);
        sViewsWithIds.put(R.id.itemFlightSearchParent_clFlightInfoView, 21);
        sViewsWithIds.put(R.id.itemFlightSearch_imPlaneLogo3, 22);
        sViewsWithIds.put(R.id.itemFlightSearch_imPlaneLogo2, 23);
        sViewsWithIds.put(R.id.itemFlightSearch_imPlaneLogo1, 24);
        sViewsWithIds.put(R.id.itemFlightSearchParent_imInfo, 25);
        sViewsWithIds.put(R.id.itemFlightSearchParent_llFlightDirectionView, 26);
        sViewsWithIds.put(R.id.itemFlightSearchParent_tvFlightDirectionHoursData, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and returns 28 entries: the root plus the 27 ids in sViewsWithIds.
     * The count must equal the highest index in the table plus one.
     */
    public ItemBookingFlightSearchFlightDetailCommonBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot that sViewsWithIds gave the matching id. For example, imPlaneLogo1
     * maps to 24, so bindings[24] becomes the first view argument. If the table changes without
     * these indexes, the wrong view is passed or the cast throws ClassCastException.
     */
    private ItemBookingFlightSearchFlightDetailCommonBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (com.weltatix.mobile.widget.TFlightRouteView) bindings[26]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[17]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[27]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[12]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[8]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[18]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            );
        // Slot 0 is the layout's root ConstraintLayout. Its tag is cleared so no inflation tag
        // stays on it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later bind calls on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true. requestRebind runs
                // after the lock is released and schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is the only id accepted. A non-null variable of another type makes the cast throw
        // ClassCastException, while null passes the cast and clears the view model.
        if (11 == variableId) {
            setFlightSearchViewModel((com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlightSearchViewModel(@Nullable com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel FlightSearchViewModel) {
        // Only stores the reference; no dirty flag is set and no rebind is requested.
        this.mFlightSearchViewModel = FlightSearchViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are tracked, so no change notification ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags makes hasPendingBindings return false until the next
            // invalidateAll. No view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
