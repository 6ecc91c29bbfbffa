/*
 * Binds a passenger paid-meal view model into a card layout: the public constructor maps eight
 * views out of the root, the private one hands them to the base class and calls invalidateAll so
 * the first pass writes every view. setPassengerPaidMealItemViewModel and invalidateAll only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings takes and clears those bits under the
 * object lock, reads passenger initials, passenger name and SSR code from the model, and writes
 * them into five text views. The SSR code fills three of those views.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemAncillaryPassengerPaidMealDetailBindingImpl extends ItemAncillaryPassengerPaidMealDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two guidelines get id entries, at slots 6 and 7, which are the indexes the
        // private constructor casts to Guideline.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemAncillaryPassengerBaggage_glForName, 6);
        sViewsWithIds.put(R.id.itemAncillaryPassengerBaggage_glForPrice, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemAncillaryPassengerPaidMealDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array, slots 0 to 7, matching the highest index read
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAncillaryPassengerPaidMealDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[3]
            );
        // The tags on each mapped view are cleared now that mapBindings has placed the view in the
        // array.
        this.itemAncillaryPassengerBaggageTvBaggagePrice.setTag(null);
        this.itemAncillaryPassengerBaggageTvInitials.setTag(null);
        this.itemAncillaryPassengerBaggageTvPassengerFullName.setTag(null);
        this.itemAncillaryPassengerBaggageTvRequestBaggageAmount.setTag(null);
        this.itemAncillaryPassengerBaggageTvStandardBaggage.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Without this, nothing would be drawn until a view model is set, because mDirtyFlags
        // would have no bits inside the 0x3 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with just bit 1,
                // which still falls inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a binding that has just been built reports pending work until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this binding accepts; any other id returns false so the
        // caller can tell it was not handled.
        if (1 == variableId) {
            setPassengerPaidMealItemViewModel((com.weltatix.mobile.util.paidmeal.viewmodel.PassengerPaidMealItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPassengerPaidMealItemViewModel(@Nullable com.weltatix.mobile.util.paidmeal.viewmodel.PassengerPaidMealItemViewModel PassengerPaidMealItemViewModel) {
        // The field is written before the flag is raised, so a pass that sees bit 0 also sees the
        // new model.
        this.mPassengerPaidMealItemViewModel = PassengerPaidMealItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter call during this pass raises
        // a fresh bit and leads to another rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weltatix.mobile.util.paidmeal.viewmodel.PassengerPaidMealItemViewModel passengerPaidMealItemViewModel = mPassengerPaidMealItemViewModel;
        java.lang.String passengerPaidMealItemViewModelSsrCode = null;
        java.lang.String passengerPaidMealItemViewModelPassengerNameInitials = null;
        java.lang.String passengerPaidMealItemViewModelPassengerName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all three strings stay null and every bound text view is given
                // null text.
                if (passengerPaidMealItemViewModel != null) {
                    // read passengerPaidMealItemViewModel.passengerNameInitials
                    passengerPaidMealItemViewModelPassengerNameInitials = passengerPaidMealItemViewModel.getPassengerNameInitials();
                    // read passengerPaidMealItemViewModel.passengerName
                    passengerPaidMealItemViewModelPassengerName = passengerPaidMealItemViewModel.getPassengerName();
                    // read passengerPaidMealItemViewModel.ssrCode
                    passengerPaidMealItemViewModelSsrCode = passengerPaidMealItemViewModel.getSsrCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The SSR code goes to the price, requested-amount and standard-baggage views, while
            // initials and full name each go to their own view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryPassengerBaggageTvBaggagePrice, passengerPaidMealItemViewModelSsrCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryPassengerBaggageTvInitials, passengerPaidMealItemViewModelPassengerNameInitials);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryPassengerBaggageTvPassengerFullName, passengerPaidMealItemViewModelPassengerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryPassengerBaggageTvRequestBaggageAmount, passengerPaidMealItemViewModelSsrCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryPassengerBaggageTvStandardBaggage, passengerPaidMealItemViewModelSsrCode);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is never a field change to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passengerPaidMealItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
