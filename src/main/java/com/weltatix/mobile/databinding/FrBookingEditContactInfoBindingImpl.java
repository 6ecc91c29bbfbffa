/*
 * Fills in the contact-info binding's view fields from the inflated layout. A static table assigns
 * each view ID a slot, and mapBindings collects the views into a 16-element array. The constructor
 * passes slots 1 to 15 to the parent and keeps slot 0, the root RelativeLayout, in a private
 * field. With no variables or observable fields, the dirty-flag cycle only sets, reports and
 * clears a single bit.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrBookingEditContactInfoBindingImpl extends FrBookingEditContactInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 15 follow the order of this table. Slot 0 is reserved for the root, which has
        // no entry here.
        sViewsWithIds.put(R.id.relativeLayout3, 1);
        sViewsWithIds.put(R.id.frEditContactInfo_ivClose, 2);
        sViewsWithIds.put(R.id.frAddContactInfo_svScroll, 3);
        sViewsWithIds.put(R.id.frEditContacInfo_llPassengerSpinner, 4);
        sViewsWithIds.put(R.id.frEditContacInfo_spnPassenger, 5);
        sViewsWithIds.put(R.id.frEditContacInfo_llChildArea, 6);
        sViewsWithIds.put(R.id.frEditContactInfo_etAddNameSurName, 7);
        sViewsWithIds.put(R.id.frEditContacInfo_etAddEmail, 8);
        sViewsWithIds.put(R.id.frEditContacInfo_llPartialPhoneNumber, 9);
        sViewsWithIds.put(R.id.frEditContacInfo_etCountryCode, 10);
        sViewsWithIds.put(R.id.frEditContactInfo_tiPhoneNumber, 11);
        sViewsWithIds.put(R.id.frEditContacInfo_etPhoneNumber, 12);
        sViewsWithIds.put(R.id.frEditContacInfo_tiFullPhone, 13);
        sViewsWithIds.put(R.id.frEditContacInfo_etFullPhone, 14);
        sViewsWithIds.put(R.id.frEditContacInfo_btnSave, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrBookingEditContactInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root plus the 15 mapped IDs, so it must change whenever the table does.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FrBookingEditContactInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. The arguments follow the parent constructor's order rather than
        // slot order; for example, the ScrollView at slot 3 comes first.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[3]
            , (com.weltatix.mobile.widget.TButton) bindings[15]
            , (com.weltatix.mobile.widget.TEdittext) bindings[8]
            , (com.weltatix.mobile.widget.TEdittext) bindings[10]
            , (com.weltatix.mobile.widget.TEdittext) bindings[14]
            , (com.weltatix.mobile.widget.TEdittext) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.weltatix.mobile.widget.TSpinner) bindings[5]
            , (com.weltatix.mobile.widget.TTextInput) bindings[13]
            , (com.weltatix.mobile.widget.TEdittext) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.weltatix.mobile.widget.TTextInput) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // The root is kept here because the parent declares no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag now that mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; requestRebind below then schedules the pass.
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
        // Any variable ID is accepted and its value is discarded, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound to expressions, so the pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
