/*
 * Fills the ordered-flight header card from an OrderedFlightHeaderViewModel. The constructor
 * locates the views, setFlightViewModel records the model and sets a dirty bit, and
 * executeBindings, run later by the base class, copies the departure and arrival codes and times
 * and the order text into the text views. It also routes the edit view's clicks to the model's
 * onClickEdit and passes isEditable to setVisibility. mDirtyFlags is shared state guarded by
 * synchronized(this): setters and invalidateAll set bits, and executeBindings takes and clears
 * them.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemAncillaryOrderedFlightHeaderBindingImpl extends ItemAncillaryOrderedFlightHeaderBinding {

    /**
     * No included sub-layouts, so mapBindings has nothing extra to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the plane icon is found by id, in slot 7; views with binding expressions are found
        // through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemAncillaryOrderedFlightHeader_ivPlane, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // cached click listener for flightViewModel::onClickEdit
    @Nullable
    private OnClickListenerImpl onClickEditListener;

    public ItemAncillaryOrderedFlightHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7, matching the highest index used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAncillaryOrderedFlightHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots map to fields in argument order: 7 plane, 4 arrival code, 5 arrival time, 2
        // departure code, 3 departure time, 6 edit, 1 order; slot 0 is the card root.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            );
        // Clears the binding tags that mapBindings read; the plane icon was found by id and is
        // left alone.
        this.itemAncillaryOrderedFlightHeaderTvArrivalCode.setTag(null);
        this.itemAncillaryOrderedFlightHeaderTvArrivalTime.setTag(null);
        this.itemAncillaryOrderedFlightHeaderTvDepartureCode.setTag(null);
        this.itemAncillaryOrderedFlightHeaderTvDepartureTime.setTag(null);
        this.itemAncillaryOrderedFlightHeaderTvEdit.setTag(null);
        this.itemAncillaryOrderedFlightHeaderTvOrder.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are filled with the current model, or with empty
        // values, even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone still passes the 0x3 mask in executeBindings,
                // so every view is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the only variable id this binding accepts; any other id leaves it unchanged and
        // returns false.
        if (13 == variableId) {
            setFlightViewModel((com.weltatix.mobile.util.flight.viewmodel.OrderedFlightHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFlightViewModel(@Nullable com.weltatix.mobile.util.flight.viewmodel.OrderedFlightHeaderViewModel FlightViewModel) {
        // The field is written before the flag is set, so a bind started by the flag sees the new
        // model.
        this.mFlightViewModel = FlightViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 13 changed, then asks the base class to
        // schedule a rebind.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a field change never
        // triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setter running during the bind sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weltatix.mobile.util.flight.viewmodel.OrderedFlightHeaderViewModel flightViewModel = mFlightViewModel;
        java.lang.String flightViewModelDepartureCode = null;
        java.lang.String flightViewModelDepartureTime = null;
        boolean flightViewModelIsEditable = false;
        OnClickListenerImpl flightViewModelOnClickEditAndroidViewViewOnClickListenerFlightViewModel = null;
        java.lang.String flightViewModelArrivalCode = null;
        java.lang.String flightViewModelOrder = null;
        java.lang.String flightViewModelArrivalTime = null;

        // Example: after setFlightViewModel only 0x1 is set, and 0x1 & 0x3 = 1, so values are
        // read; after invalidateAll, 0x2 & 0x3 = 2, so they are read too.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default: texts become null, the listener
                // stays null and false goes to setVisibility.
                if (flightViewModel != null) {
                    // read flightViewModel.departureTime
                    flightViewModelDepartureTime = flightViewModel.getDepartureTime();
                    // read flightViewModel::onClickEdit
                    flightViewModelOnClickEditAndroidViewViewOnClickListenerFlightViewModel = (((onClickEditListener == null) ? (onClickEditListener = new OnClickListenerImpl()) : onClickEditListener).setValue(flightViewModel));
                    // read flightViewModel.departureCode
                    flightViewModelDepartureCode = flightViewModel.getDepartureCode();
                    // read flightViewModel.arrivalCode
                    flightViewModelArrivalCode = flightViewModel.getArrivalCode();
                    // read flightViewModel.arrivalTime
                    flightViewModelArrivalTime = flightViewModel.getArrivalTime();
                    // read flightViewModel.isEditable()
                    flightViewModelIsEditable = flightViewModel.isEditable();
                    // read flightViewModel.order
                    flightViewModelOrder = flightViewModel.getOrder();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryOrderedFlightHeaderTvArrivalCode, flightViewModelArrivalCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryOrderedFlightHeaderTvArrivalTime, flightViewModelArrivalTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryOrderedFlightHeaderTvDepartureCode, flightViewModelDepartureCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryOrderedFlightHeaderTvDepartureTime, flightViewModelDepartureTime);
            // A null listener here removes any listener left from an earlier model.
            this.itemAncillaryOrderedFlightHeaderTvEdit.setOnClickListener(flightViewModelOnClickEditAndroidViewViewOnClickListenerFlightViewModel);
            com.weltatix.mobile.ui.common.util.BindingViewsAdapter.setVisibility(this.itemAncillaryOrderedFlightHeaderTvEdit, flightViewModelIsEditable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryOrderedFlightHeaderTvOrder, flightViewModelOrder);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flightViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model that the cached listener forwards clicks to; replaced on each bind that has a
         * model.
         */
        private com.weltatix.mobile.util.flight.viewmodel.OrderedFlightHeaderViewModel value;
        public OnClickListenerImpl setValue(com.weltatix.mobile.util.flight.viewmodel.OrderedFlightHeaderViewModel value) {
            this.value = value;
            // Returning null for a null model makes setOnClickListener clear the listener rather
            // than keep one that would call onClickEdit on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The enter and exit hooks of the imported Callback class bracket the call, and the
            // finally block makes the exit hook run even if onClickEdit throws.
            com.dynatrace.android.callback.Callback.onClick_enter(arg0);
            try { 
            this.value.onClickEdit(arg0); 
            } finally { 
            com.dynatrace.android.callback.Callback.onClick_exit(); 
            }
        }
    }
}
