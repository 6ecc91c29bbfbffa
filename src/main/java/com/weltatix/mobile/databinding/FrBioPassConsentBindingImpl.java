/*
 * Supplies the concrete binding for the bio pass consent layout. The constructor maps 20 slots
 * from the view tree, passes nineteen of them to the parent's fields and keeps the root
 * ConstraintLayout privately. There are no includes, observed fields or variables. As a result,
 * invalidateAll, hasPendingBindings and executeBindings only set, read and clear a flag word
 * without touching any view.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrBioPassConsentBindingImpl extends FrBioPassConsentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // These slot numbers are the indexes the private constructor reads; slot 0 is left for the
        // root, which is not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frBioPassConsentClInfo, 1);
        sViewsWithIds.put(R.id.frBioPassConsentIvIcon, 2);
        sViewsWithIds.put(R.id.frBioPassConsentTvDear, 3);
        sViewsWithIds.put(R.id.frBioPassConsentTvStartSecure, 4);
        sViewsWithIds.put(R.id.frBioPassConsentTvDesc, 5);
        sViewsWithIds.put(R.id.frBioPassConsentDivider, 6);
        sViewsWithIds.put(R.id.frBioPassConsentClFlight, 7);
        sViewsWithIds.put(R.id.frBioPassConsentClContainer, 8);
        sViewsWithIds.put(R.id.frBioPassConsentGuide1, 9);
        sViewsWithIds.put(R.id.frBioPassConsentFlightView, 10);
        sViewsWithIds.put(R.id.frBioPassConsentSeparator, 11);
        sViewsWithIds.put(R.id.frBioPassConsentTvAirportCode, 12);
        sViewsWithIds.put(R.id.frBioPassConsentLine, 13);
        sViewsWithIds.put(R.id.frBioPassConsentTvDepartureAirportDot, 14);
        sViewsWithIds.put(R.id.frBioPassConsentArrivalAirportDot, 15);
        sViewsWithIds.put(R.id.frBioPassConsentTvArrivalAirportCode, 16);
        sViewsWithIds.put(R.id.frBioPassConsentLlButtons, 17);
        sViewsWithIds.put(R.id.frBioPassConsentBtnCancel, 18);
        sViewsWithIds.put(R.id.frBioPassConsentBtnContinue, 19);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrBioPassConsentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root plus the 19 views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FrBioPassConsentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing on this binding is observed, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[15]
            , (com.weltatix.mobile.widget.TButton) bindings[18]
            , (com.weltatix.mobile.widget.TButton) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (android.view.View) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's mapping tag once the views have been located.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because there is no separate change source to tell apart.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is no change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since this binding assigns no values to its
            // views.
            mDirtyFlags = 0;
        }
    }

}
