/*
 * Implements the dark flight-segment binding and keeps the two airport code texts in step with the
 * model. The constructor maps the layout's views into an array once and passes them to the
 * superclass. A long bit mask records what is stale: 0x1 means the model changed and 0x2 means a
 * full refresh was requested. setModel and invalidateAll set bits and call requestRebind.
 * executeBindings later takes and clears the mask under the object lock, and it writes the texts
 * only if either bit was set. Every other view is passed to the superclass and is never written
 * here.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemFlightSegmentDarkBindingImpl extends ItemFlightSegmentDarkBinding {

    /**
     * Null because the layout contains no included layouts that need mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0, 1 and 2 are missing here because
        // they are the root and the two airport code texts. mapBindings finds those three through
        // their view tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemFlightSegmentDark_clContainer, 3);
        sViewsWithIds.put(R.id.itemFlightSegmentDark_guide1, 4);
        sViewsWithIds.put(R.id.itemFlightSegmentDark_fdvReissueFlightListView, 5);
        sViewsWithIds.put(R.id.itemFlightSegmentDark_separator, 6);
        sViewsWithIds.put(R.id.tv_departure_time, 7);
        sViewsWithIds.put(R.id.itemFlightSegmentDark_viLine, 8);
        sViewsWithIds.put(R.id.itemFlightSegmentDark_departureAirportDot, 9);
        sViewsWithIds.put(R.id.itemFlightSegmentDark_arrivalAirportDot, 10);
        sViewsWithIds.put(R.id.tv_arrival_time, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFlightSegmentDarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: slots 0 through 11, counting the ten ids above plus the root and
        // the two tagged text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemFlightSegmentDarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that no observable fields are watched, which matches
        // onFieldChange always returning false. The slots are reordered to fit the superclass
        // parameters: for example, slot 10 is the arrival dot, slot 2 the arrival code text and
        // slot 1 the departure code text.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[9]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateWithDayName) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to locate these three views during mapping, now that
        // fields hold them.
        this.mboundView0.setTag(null);
        this.tvArrivalAirportCode.setTag(null);
        this.tvDepartureAirportCode.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Sets the refresh bit so the first executeBindings writes both texts even if setModel is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 bit is dropped. 0x2 alone still
                // passes the 0x3 test in executeBindings, so the texts are rewritten anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial value has all bits set, so a new instance reports pending work until its
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the model's, which tells the caller the variable is
        // not part of this layout.
        boolean variableSet = true;
        // 17 is the generated id of the "model" variable
        if (17 == variableId) {
            setModel((com.weltatix.mobile.network.responses.model.THYBookingFlightSegment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.weltatix.mobile.network.responses.model.THYBookingFlightSegment model) {
        // The field is written before the flag is set and before requestRebind, so the scheduled
        // pass reads the new model.
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property 17 are notified before the rebind is scheduled.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed in one locked step. A setModel that runs during this pass
        // therefore sets bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weltatix.mobile.network.responses.model.THYBookingFlightSegment model = mModel;
        java.lang.String modelArrivalAirportCode = null;
        java.lang.String modelDepartureAirportCode = null;

        // 0x3 combines the model bit 0x1 and the refresh bit 0x2. For example, after invalidateAll
        // the mask is 0x2, and 0x2 & 0x3 = 2, which is nonzero, so the texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, both codes stay null and are still passed to setText below.
                if (model != null) {
                    // read model.arrivalAirportCode
                    modelArrivalAirportCode = model.getArrivalAirportCode();
                    // read model.departureAirportCode
                    modelDepartureAirportCode = model.getDepartureAirportCode();
                }
        }
        // This test is the same as the one above, so the values read from the model are always
        // written in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrivalAirportCode, modelArrivalAirportCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartureAirportCode, modelDepartureAirportCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
