/*
 * Implements the baggage detail binding. It maps the inflated view tree into typed fields, records
 * changes as bits in mDirtyFlags, and on each rebind copies the model's flight date, port model,
 * info click handler and warning visibility into the views. setBaggageDetail and invalidateAll set
 * bits and request a rebind. executeBindings later takes and clears the mask under the object lock
 * and applies only the work the bits call for. The included ports binding is invalidated, rebound
 * and given the lifecycle owner alongside this one, and one reusable OnClickListenerImpl forwards
 * info icon clicks to the current model.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.weltatix.mobile.R;

public class ItemOptionBaggageDetailBindingImpl extends ItemOptionBaggageDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots in total; slot 2, the inner ConstraintLayout, contains the included
        // item_flight_ports layout, whose binding mapBindings stores in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, 
            new String[] {"item_flight_ports"},
            new int[] {4},
            new int[] {R.layout.item_flight_ports});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // variables
    @Nullable
    private OnClickListenerImpl mBaggageDetailOnInfoClickedAndroidViewViewOnClickListener;

    public ItemOptionBaggageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-element array in the slot order that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOptionBaggageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included ports binding, which matches case 0 in
        // onFieldChange; slots map as 0 card, 3 info icon, 4 ports binding, 1 date view.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.weltatix.mobile.databinding.ItemFlightPortsBinding) bindings[4]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[1]
            );
        // Tags used to locate views during mapping are cleared once the views are held in fields.
        this.itemFlightSsrCvFlightContainer.setTag(null);
        this.itemReservedFlightIvInfo.setTag(null);
        // Makes the ports binding a child of this one, so its rebind requests are handled through
        // this binding.
        setContainedBinding(this.itemReservedFlightPortItems);
        this.itemReservedFlightTfDvFlightDate.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the views get a first pass even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. Because executeBindings tests 0x6 and 0x4 & 0x6
                // is nonzero, it forces the model block to run.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately for its
        // part of the pass to run.
        itemReservedFlightPortItems.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this mask is nonzero or if the included binding has pending work
            // of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemReservedFlightPortItems.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: baggageDetail
        if (2 == variableId) {
            // A value of the wrong type fails with ClassCastException here; any other id falls to
            // the else branch and returns false, so callers can tell that this layout has no such
            // variable.
            setBaggageDetail((com.weltatix.mobile.ui.common.viewmodel.BaggageDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBaggageDetail(@Nullable com.weltatix.mobile.ui.common.viewmodel.BaggageDetailViewModel BaggageDetail) {
        // Sets bit 0x2, tells property observers that variable 2 changed, then requests a rebind
        // that will read the new model.
        this.mBaggageDetail = BaggageDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that the included binding's observers follow the same lifecycle as this
        // one.
        itemReservedFlightPortItems.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemReservedFlightPortItems((com.weltatix.mobile.databinding.ItemFlightPortsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemReservedFlightPortItems(com.weltatix.mobile.databinding.ItemFlightPortsBinding ItemReservedFlightPortItems, int fieldId) {
        // 0: any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weltatix.mobile.ui.common.viewmodel.BaggageDetailViewModel baggageDetail = mBaggageDetail;
        int baggageDetailShowWarning = 0;
        java.util.Calendar baggageDetailFlightDate = null;
        com.weltatix.mobile.ui.common.viewmodel.PortViewModel baggageDetailPortViewModel = null;
        // Defaults used for a null model: listener, ports model and date stay null and the
        // visibility stays 0.
        android.view.View.OnClickListener baggageDetailOnInfoClickedAndroidViewViewOnClickListener = null;

        // 0x6 covers the model bit 0x2 and the invalidate-all bit 0x4. For example, after
        // setBaggageDetail the mask is 0x2, 0x2 & 0x6 = 0x2, so the model is read; a mask of only
        // 0x1 skips this block.
        if ((dirtyFlags & 0x6L) != 0) {


                // The four values are read only inside this null check, so a null model keeps the
                // defaults. The listener is created once and reused, and setValue points it at the
                // current model.
                if (baggageDetail != null) {
                    // read baggageDetail.flightDate
                    baggageDetailFlightDate = baggageDetail.getFlightDate();
                    // read baggageDetail.portViewModel
                    baggageDetailPortViewModel = baggageDetail.getPortViewModel();
                    // read baggageDetail::onInfoClicked
                    baggageDetailOnInfoClickedAndroidViewViewOnClickListener = (((mBaggageDetailOnInfoClickedAndroidViewViewOnClickListener == null) ? (mBaggageDetailOnInfoClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mBaggageDetailOnInfoClickedAndroidViewViewOnClickListener).setValue(baggageDetail));
                    // read baggageDetail.showWarning (a visibility value)
                    baggageDetailShowWarning = baggageDetail.isShowWarning();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same mask test gates the writes, so the views are only touched when the model or
            // invalidate-all bit is set.
            this.itemReservedFlightIvInfo.setOnClickListener(baggageDetailOnInfoClickedAndroidViewViewOnClickListener);
            this.itemReservedFlightIvInfo.setVisibility(baggageDetailShowWarning);
            this.itemReservedFlightPortItems.setPortViewModel(baggageDetailPortViewModel);
            // The date goes through BindingViewsAdapter.setCalendar rather than a view setter, so
            // how a null date is shown is decided there.
            com.weltatix.mobile.ui.common.util.BindingViewsAdapter.setCalendar(this.itemReservedFlightTfDvFlightDate, baggageDetailFlightDate);
        }
        // Runs the included binding's pending work in the same pass, after its port model has been
        // set above.
        executeBindingsOn(itemReservedFlightPortItems);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.weltatix.mobile.ui.common.viewmodel.BaggageDetailViewModel value;
        public OnClickListenerImpl setValue(com.weltatix.mobile.ui.common.viewmodel.BaggageDetailViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the view's listener in a
            // single expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Enter and exit callbacks bracket the click, and the finally block runs the exit
            // callback even if onInfoClicked throws.
            com.dynatrace.android.callback.Callback.onClick_enter(arg0);
            try { this.value.onInfoClicked(arg0); } finally {
                com.dynatrace.android.callback.Callback.onClick_exit();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemReservedFlightPortItems
        flag 1 (0x2L): baggageDetail
        flag 2 (0x4L): null
    flag mapping end*/
}
