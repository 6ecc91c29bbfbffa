/*
 * Fills the seat-price views from a DGSeatPriceViewModel. setViewModel stores the model and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. Each scheduled executeBindings pass reads the
 * seat number, passenger name and property list from the model and writes them to two text views
 * and the properties container. The dirty-flag word is the state these methods share, and each of
 * them reads or changes it under the object's lock.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class DgSeatPriceBindingImpl extends DgSeatPriceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 10 are found by id. Slots 1 to 3 have no entry here: the seat number and
        // passenger name text views and the properties container, which are the views
        // executeBindings writes to. Slot 0 is the root, giving 11 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dgSeatPrice_viLine, 4);
        sViewsWithIds.put(R.id.dgSeatPrice_llSeatProperties, 5);
        sViewsWithIds.put(R.id.dgSeatPrice_tvSeatPriceInitial, 6);
        sViewsWithIds.put(R.id.dgSeatPrice_tvSeatPrice, 7);
        sViewsWithIds.put(R.id.dgSeatPrice_btnCancelSeatSelection, 8);
        sViewsWithIds.put(R.id.dgSeatPrice_btnSelectSeat, 9);
        sViewsWithIds.put(R.id.dgSeatPrice_transparentBackground, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DgSeatPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DgSeatPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[8]
            , (com.weltatix.mobile.widget.TButton) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (android.view.View) bindings[4]
            );
        // Clears the tags on the three written views and the root once mapBindings has located
        // them, before setRootTag stores this binding on the root.
        this.dgSeatPriceLlSeatPropertiesContainer.setTag(null);
        this.dgSeatPriceTvPassengerName.setTag(null);
        this.dgSeatPriceTvSeatNumber.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x2, a bit no setter uses. It still passes the 0x3 mask,
                // so the next pass rewrites every view even when the model has not changed.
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
        // Only variable id 40 is accepted; its value is cast to DGSeatPriceViewModel and passed to
        // setViewModel. Any other id returns false and leaves the binding untouched.
        if (40 == variableId) {
            setViewModel((com.weltatix.mobile.ui.checkin.domestic.DGSeatPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.weltatix.mobile.ui.checkin.domestic.DGSeatPriceViewModel ViewModel) {
        // The field is written before the lock is taken. Then bit 0x1 is set, observers are
        // notified of property 40 and a rebind is scheduled. Passing null is allowed and makes the
        // next pass hand null to all three targets.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setViewModel that arrives during the pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSeatNumber = null;
        java.lang.String viewModelPassengerName = null;
        java.util.ArrayList<java.lang.String> viewModelProps = null;
        com.weltatix.mobile.ui.checkin.domestic.DGSeatPriceViewModel viewModel = mViewModel;

        // Either bit passes the mask. After setViewModel the flags are 0x1, and 0x1 & 0x3 = 0x1;
        // after invalidateAll they are 0x2, and 0x2 & 0x3 = 0x2. In both cases all three getters
        // are read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.seatNumber
                    viewModelSeatNumber = viewModel.getSeatNumber();
                    // read viewModel.passengerName
                    viewModelPassengerName = viewModel.getPassengerName();
                    // read viewModel.props
                    viewModelProps = viewModel.getProps();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same mask, so all three views are rewritten together. With a null model the
            // locals stay null, and each adapter receives null.
            com.weltatix.mobile.ui.common.util.BindingViewsAdapter.setSeatAllProperties(this.dgSeatPriceLlSeatPropertiesContainer, viewModelProps);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dgSeatPriceTvPassengerName, viewModelPassengerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dgSeatPriceTvSeatNumber, viewModelSeatNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
