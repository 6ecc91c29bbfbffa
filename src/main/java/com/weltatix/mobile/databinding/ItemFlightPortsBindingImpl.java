/*
 * Copies a PortViewModel's departure and arrival codes and names into four text views of the
 * flight ports item. setPortViewModel, or setVariable with id 28, stores the model, sets dirty bit
 * 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock, reads the
 * four strings when a model is present, and writes them out. The two title views and the aircraft
 * image are only held as references, with no bound values.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.common.viewmodel.PortViewModel;

public class ItemFlightPortsBindingImpl extends ItemFlightPortsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5–7 are views found by id only; the bound text views take slots 1–4, and the root
        // takes slot 0.
        sViewsWithIds.put(R.id.itemReservedFlight_tvFromTitle, 5);
        sViewsWithIds.put(R.id.itemReservedFlight_ivAircraft, 6);
        sViewsWithIds.put(R.id.itemReservedFlight_tvToTitle, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFlightPortsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFlightPortsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: aircraft (slot 6) first, then from code 1, from
        // name 2, from title 5, to code 3, to name 4 and to title 7.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            );
        this.itemReservedFlightTvFromCode.setTag(null);
        this.itemReservedFlightTvFromName.setTag(null);
        this.itemReservedFlightTvToCode.setTag(null);
        this.itemReservedFlightTvToName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the text views are filled, or cleared, even if no model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit. Together with 0x1 it forms the 0x3 mask that
                // executeBindings checks.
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
        // 28 is this layout's id for the portViewModel variable; any other id returns false and
        // leaves state unchanged.
        if (28 == variableId) {
            setPortViewModel((PortViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPortViewModel(@Nullable PortViewModel PortViewModel) {
        this.mPortViewModel = PortViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 28 are told first; the view writes then happen in the rebind pass
        // this requests.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags inside the lock means a setter that runs during this pass marks the
        // binding dirty again, so its change is not dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String portViewModelToCode = null;
        java.lang.String portViewModelToName = null;
        java.lang.String portViewModelFromName = null;
        java.lang.String portViewModelFromCode = null;
        com.weltatix.mobile.ui.common.viewmodel.PortViewModel portViewModel = mPortViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all four strings null, so the pass clears those text views
                // rather than keeping old values.
                if (portViewModel != null) {
                    // read portViewModel.toCode
                    portViewModelToCode = portViewModel.getToCode();
                    // read portViewModel.toName
                    portViewModelToName = portViewModel.getToName();
                    // read portViewModel.fromName
                    portViewModelFromName = portViewModel.getFromName();
                    // read portViewModel.fromCode
                    portViewModelFromCode = portViewModel.getFromCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Reached only when bit 0x1 or 0x2 was set; e.g. a pass with flags already zero writes
            // nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemReservedFlightTvFromCode, portViewModelFromCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemReservedFlightTvFromName, portViewModelFromName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemReservedFlightTvToCode, portViewModelToCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemReservedFlightTvToName, portViewModelToName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): portViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
