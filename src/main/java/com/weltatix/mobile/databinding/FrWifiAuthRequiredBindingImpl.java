/*
 * Builds the auth-required layout's binding, which wraps one included layout. The constructor maps
 * eight slots and binds the included button layout separately, registering it as a contained,
 * observed binding. Every step of the binding cycle then forwards to it: invalidateAll and
 * setLifecycleOwner pass through, hasPendingBindings also asks it, and executeBindings clears its
 * own flags before running the included binding's work. Changes in the included binding arrive
 * through onFieldChange and set bit 0x1 of the dirty flags.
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

public class FrWifiAuthRequiredBindingImpl extends FrWifiAuthRequiredBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the view at slot 0, the root ConstraintLayout, and uses the
        // layout_engine_button layout. Its binding goes to slot 1, so the id-mapped views start at
        // slot 2 and run to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_engine_button"},
            new int[] {1},
            new int[] {R.layout.layout_engine_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frWifiAuthRequired_cvWifiConnectivity, 2);
        sViewsWithIds.put(R.id.frWifiAuthRequired_ivConnectivityHeader, 3);
        sViewsWithIds.put(R.id.frWifiAuthRequired_tvConnectivityInfo, 4);
        sViewsWithIds.put(R.id.frWifiAuthRequired_btnSignIn, 5);
        sViewsWithIds.put(R.id.frWifiAuthRequired_btnFlightInformation, 6);
        sViewsWithIds.put(R.id.frWifiAuthRequired_WifiSettings, 7);
    }

    public FrWifiAuthRequiredBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FrWifiAuthRequiredBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the local field count: there is one observed field, the included binding,
        // with local field id 0.
        super(bindingComponent, root, 1
            , (TButton) bindings[6]
            , (TButton) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (LayoutEngineButtonBinding) bindings[1]
            , (TTextView) bindings[4]
            , (WifiSettingsComponent) bindings[7]
            );
        this.frWifiAuthRequiredClWifiConnectivity.setTag(null);
        // Registering the included binding makes its property changes reach onFieldChange with
        // local field id 0.
        setContainedBinding(this.frWifiAuthRequiredLlScanTicket);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own dirty flags, so it is invalidated separately before
        // the rebind is requested.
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
        // This binding's own flags can be zero while the included binding still has work, so both
        // are checked.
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
    /**
     * Only fieldId 0 marks the included binding dirty, by setting bit 0x1; any other field id
     * returns false and leaves the flags unchanged. For example, after the constructor's
     * invalidateAll the flags are 0x2, so a change then makes them 0x3 until executeBindings
     * clears them.
     */
    private boolean onChangeFrWifiAuthRequiredLlScanTicket(LayoutEngineButtonBinding FrWifiAuthRequiredLlScanTicket, int fieldId) {
        // field id 0 means any property of the included binding changed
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included binding runs its own pending work after this binding's flags are cleared.
        executeBindingsOn(frWifiAuthRequiredLlScanTicket);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frWifiAuthRequiredLlScanTicket
        flag 1 (0x2L): null
    flag mapping end*/
}
