/*
 * Builds the concrete binding for fr_wifi_flight_information_required and tracks whether a rebind
 * is pending. The constructor maps the tree into ten slots using the id table, casts each slot
 * into the base constructor's field-ordered parameters, tags the root and invalidates. Having no
 * variables or observed fields, the remaining overrides only set, test or clear the single dirty
 * bit.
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
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;

public class FrWifiFlightInformationRequiredBindingImpl extends FrWifiFlightInformationRequiredBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 come from these ids; slot 0 is the root, so mapBindings is asked for 10
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frWifiFlightInformationRequired_cvWifiConnectivity, 1);
        sViewsWithIds.put(R.id.frWifiFlightInformationRequired_tiFlightNumber, 2);
        sViewsWithIds.put(R.id.frWifiFlightInformationRequired_etFlightNumber, 3);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_tiTicketSurname, 4);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_etTicketSurname, 5);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_tiSeatNo, 6);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_etSeatNo, 7);
        sViewsWithIds.put(R.id.frWifiFlightInformationRequired_btnConnect, 8);
        sViewsWithIds.put(R.id.frWifiFlightInformationRequired_WifiSettings, 9);
    }

    public FrWifiFlightInformationRequiredBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FrWifiFlightInformationRequiredBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow field-name order while the casts pick slots, e.g. the id put at 3 ends
        // up in frWifiFlightInformationRequiredEtFlightNumber and slot 0 in the Cl field. Slots 5
        // and 7 are both TEdittext, so swapping those two indexes would wire the wrong view
        // without any cast error.
        super(bindingComponent, root, 0
            , (TEdittext) bindings[7]
            , (TEdittext) bindings[5]
            , (TTextInput) bindings[6]
            , (TTextInput) bindings[4]
            , (TButton) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (TEdittext) bindings[3]
            , (TTextInput) bindings[2]
            , (WifiSettingsComponent) bindings[9]
            );
        // Clearing the root's tag before setRootTag lets the root hold this binding instead.
        this.frWifiFlightInformationRequiredClWifiConnectivity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only dirty bit and schedules executeBindings through requestRebind.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id reports success, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no case can match and no change is
        // ever reported.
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
