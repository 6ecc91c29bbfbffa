/*
 * Connects a passenger seat view model to a card layout that shows the passenger's full name,
 * initials and an optional description. The constructor collects the views into a 12-slot array,
 * hands them to the superclass and marks everything dirty. The setter and invalidateAll record
 * work in mDirtyFlags and request a rebind. executeBindings takes those flags, reads three values
 * from the view model and writes them to two text views and to one view's visibility. mDirtyFlags
 * is shared between these methods and is only touched inside synchronized(this).
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weltatix.mobile.R;

public class ItemAncillaryPassengerSeatBindingImpl extends ItemAncillaryPassengerSeatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 4 to 11 of the bindings array; slots 0 to 3 are absent here and
        // are the four views whose tags the constructor resets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seatItem_clParent, 4);
        sViewsWithIds.put(R.id.seatItem_Content, 5);
        sViewsWithIds.put(R.id.seatItemContent_rvPackageItems, 6);
        sViewsWithIds.put(R.id.seatItemContent_tvPackageInfo, 7);
        sViewsWithIds.put(R.id.seatItemContent_llPropertiesContainer, 8);
        sViewsWithIds.put(R.id.seatItem_clSeatPackageTotalPrice, 9);
        sViewsWithIds.put(R.id.seatItem_tvTotalPriceLabel, 10);
        sViewsWithIds.put(R.id.seatItem_tvTotalPrice, 11);
    }

    public ItemAncillaryPassengerSeatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 12 as the slot count, so valid indices are 0 to 11 and every index used in the
        // private constructor must stay below that.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemAncillaryPassengerSeatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order; swapping two indices
        // would throw ClassCastException or wire a field to the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[3]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            );
        // Tags on the four bound views are reset to null once the views are held in fields.
        this.seatItemContentTvFullName.setTag(null);
        this.seatItemContentTvShortName.setTag(null);
        this.seatItemCvContainer.setTag(null);
        this.seatItemDescriptionText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass writes every bound view,
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything" and bit 0x1 means "view model changed";
                // executeBindings tests the mask 0x3, so either bit triggers a full write.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the bits 0x4 and 0x8, although those are
            // only ever set on the local copy in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the id of the passenger seat view model variable; any other id stores nothing and
        // returns false so the caller knows it was not handled.
        if (25 == variableId) {
            setPassengerSeatViewModel((com.weltatix.mobile.util.seat.viewmodel.PassengerSeatItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPassengerSeatViewModel(@Nullable com.weltatix.mobile.util.seat.viewmodel.PassengerSeatItemViewModel PassengerSeatViewModel) {
        this.mPassengerSeatViewModel = PassengerSeatViewModel;
        synchronized(this) {
            // ORs in 0x1 rather than assigning, so a pending 0x2 from invalidateAll is kept until
            // the next bind.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under id 25 before scheduling the rebind.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change is ignored and nothing is rebound from
        // here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter call made while binding runs
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weltatix.mobile.util.seat.viewmodel.PassengerSeatItemViewModel passengerSeatViewModel = mPassengerSeatViewModel;
        java.lang.String passengerSeatViewModelPassengerNameInitials = null;
        int passengerSeatViewModelIsShowDescriptionTextViewVISIBLEViewGONE = 0;
        java.lang.String passengerSeatViewModelPassengerFullName = null;
        // These defaults stay in place when the view model is null, which clears both names and
        // hides the description.
        boolean passengerSeatViewModelIsShowDescriptionText = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (passengerSeatViewModel != null) {
                    // read passengerSeatViewModel.showDescriptionText
                    passengerSeatViewModelIsShowDescriptionText = passengerSeatViewModel.isShowDescriptionText();
                    // read passengerSeatViewModel.passengerNameInitials
                    passengerSeatViewModelPassengerNameInitials = passengerSeatViewModel.getPassengerNameInitials();
                    // read passengerSeatViewModel.passengerFullName
                    passengerSeatViewModelPassengerFullName = passengerSeatViewModel.getPassengerFullName();
                }
            // Bits 0x8 and 0x4 record which branch of the ternary was taken; they change only the
            // local copy, and nothing later in this method reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(passengerSeatViewModelIsShowDescriptionText) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read passengerSeatViewModel.showDescriptionText ? View.VISIBLE : View.GONE
                passengerSeatViewModelIsShowDescriptionTextViewVISIBLEViewGONE = ((passengerSeatViewModelIsShowDescriptionText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes a null name as empty text, so a missing view model blanks the text views
            // rather than leaving the previous passenger's values.
            TextViewBindingAdapter.setText(this.seatItemContentTvFullName, passengerSeatViewModelPassengerFullName);
            TextViewBindingAdapter.setText(this.seatItemContentTvShortName, passengerSeatViewModelPassengerNameInitials);
            this.seatItemDescriptionText.setVisibility(passengerSeatViewModelIsShowDescriptionTextViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
