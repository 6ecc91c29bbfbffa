/*
 * Builds the connect layout's binding. The constructor walks the inflated tree once and fills six
 * slots, with the root ConstraintLayout at 0 and five id-mapped views after it. It then hands them
 * to the parent and registers itself on the root. There are no variables or observed fields, so
 * the dirty-flag cycle only sets bit 0x1 on invalidateAll and clears it in executeBindings.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.wifi.component.WifiSettingsComponent;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public class FrWifiConnectBindingImpl extends FrWifiConnectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must agree with the indices read in the private constructor. The
        // highest, 5, sets the array size of 6 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frWifiConnect_cvWifiConnectivity, 1);
        sViewsWithIds.put(R.id.frWifiConnect_tvConnectivityHeader, 2);
        sViewsWithIds.put(R.id.frWifiConnect_tvConnectivityInfo, 3);
        sViewsWithIds.put(R.id.frWifiConnect_btnConnect, 4);
        sViewsWithIds.put(R.id.frWifiAuthRequired_WifiSettings, 5);
    }

    public FrWifiConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FrWifiConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WifiSettingsComponent) bindings[5]
            , (TButton) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (TTextView) bindings[2]
            , (TTextView) bindings[3]
            );
        // The root is exposed as frWifiConnectClWifiConnectivity, so its layout tag is cleared
        // through that field.
        this.frWifiConnectClWifiConnectivity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Returns true for any id without storing the value, because the flag mapping shows no
     * variables to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
