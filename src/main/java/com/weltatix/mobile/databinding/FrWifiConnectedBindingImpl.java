/*
 * Builds the concrete binding for fr_wifi_connected and tracks whether a rebind is pending. The
 * constructor maps the view tree into a slot array using the id table, casts the slots into the
 * base constructor, tags the root and calls invalidateAll. invalidateAll sets the single dirty bit
 * and asks for a rebind. The layout has no variables or observed fields, so executeBindings only
 * clears that bit.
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

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.wifi.component.WifiSettingsComponent;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public class FrWifiConnectedBindingImpl extends FrWifiConnectedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id is given its index in the array built by mapBindings; slot 0 is left out because
        // the root view fills it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frWifiConnectedDisconnect_cvWifiConnectivity, 1);
        sViewsWithIds.put(R.id.frWifiConnectedDisconnect_ivConnectivityHeader, 2);
        sViewsWithIds.put(R.id.frWifiConnectedDisconnect_tvConnectivityHeader, 3);
        sViewsWithIds.put(R.id.frWifiConnectedDisconnect_tvConnectivityInfo, 4);
        sViewsWithIds.put(R.id.frWifiConnectedDisconnect_btnDisconnect, 5);
        sViewsWithIds.put(R.id.frWifiAuthRequired_WifiSettings, 6);
    }

    public FrWifiConnectedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the six ids above take slots 1 to 6, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FrWifiConnectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed; each cast must match the slot given
        // in the id table, e.g. btnDisconnect was put at 5 and bindings[5] is cast to TButton.
        super(bindingComponent, root, 0
            , (WifiSettingsComponent) bindings[6]
            , (TButton) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TTextView) bindings[3]
            , (TTextView) bindings[4]
            );
        // The root's tag is cleared before setRootTag stores this binding on it, so the root view
        // maps back to this object.
        this.frWifiConnectedDisconnectClWifiConnectivity.setTag(null);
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
            // Non-zero from the constructor's invalidateAll until executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here; any id is reported as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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
