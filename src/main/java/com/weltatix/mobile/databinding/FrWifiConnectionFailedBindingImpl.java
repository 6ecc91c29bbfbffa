/*
 * Builds the concrete binding for fr_wifi_connection_failed and keeps an included child binding in
 * step with it. The constructor maps views and the include into slots, registers the child with
 * setContainedBinding and invalidates. From then on invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the child. Changes in the child come back
 * through onFieldChange, which sets dirty bit 0x1, while bit 0x2 marks a full invalidation.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.wifi.component.WifiSettingsComponent;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public class FrWifiConnectionFailedBindingImpl extends FrWifiConnectionFailedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 slots in all; setIncludes on slot 0 says the root directly contains
        // layout_engine_button, whose binding goes into slot 1, which is why the id table below
        // starts at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_engine_button"},
            new int[] {1},
            new int[] {R.layout.layout_engine_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frWifiConnectionFailed_cvWifiConnectivity, 2);
        sViewsWithIds.put(R.id.frWifiConnectionFailed_ivConnectivityHeader, 3);
        sViewsWithIds.put(R.id.frWifiConnectionFailed_tvConnectivityHeader, 4);
        sViewsWithIds.put(R.id.frWifiConnectionFailed_tvConnectivityInfo, 5);
        sViewsWithIds.put(R.id.frWifiConnectionFailed_btnDisconnect, 6);
        sViewsWithIds.put(R.id.frWifiAuthRequired_WifiSettings, 7);
    }

    public FrWifiConnectionFailedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FrWifiConnectionFailedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the child binding is watched as local field 0, the only case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (LayoutEngineButtonBinding) bindings[1]
            , (WifiSettingsComponent) bindings[7]
            , (TButton) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TTextView) bindings[4]
            , (TTextView) bindings[5]
            );
        // Registers the child so its changes are reported to onFieldChange as local field 0.
        setContainedBinding(this.frWifiAuthRequiredLlScanTicket);
        this.frWifiConnectionFailedClWifiConnectivity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 from the child, since the
                // full rebind covers it; the child is then invalidated as well.
                mDirtyFlags = 0x2L;
        }
        frWifiAuthRequiredLlScanTicket.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Clear flags here are not enough: if flags are 0 but the child still has an unexecuted
        // rebind, this returns true.
        if (frWifiAuthRequiredLlScanTicket.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the child observe LiveData under the same lifecycle as this
        // binding.
        frWifiAuthRequiredLlScanTicket.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrWifiAuthRequiredLlScanTicket((LayoutEngineButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrWifiAuthRequiredLlScanTicket(LayoutEngineButtonBinding FrWifiAuthRequiredLlScanTicket, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // OR-ing keeps bit 0x2 if a full invalidation is still pending.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the child's pending bindings are run through
        // executeBindingsOn.
        executeBindingsOn(frWifiAuthRequiredLlScanTicket);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frWifiAuthRequiredLlScanTicket
        flag 1 (0x2L): null
    flag mapping end*/
}
