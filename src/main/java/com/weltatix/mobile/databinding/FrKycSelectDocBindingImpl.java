/*
 * Binds the KYC document-selection screen's views to typed references and tracks whether a rebind
 * is pending. A static table gives each of 24 view IDs a slot from 1 to 24. The public constructor
 * hands that table to mapBindings, which walks the inflated tree and fills a 25-slot array. The
 * private constructor then casts each slot and passes it to the superclass. One long of dirty
 * flags, read and written under this object's lock, records whether executeBindings still has to
 * run; because there are no variables or observed fields, running it only clears that flag.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrKycSelectDocBindingImpl extends FrKycSelectDocBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the bindings array, and slot 0 is kept for the root. For
        // example, frKycSelectDoc_btnScan is put at 24, so it turns up as bindings[24] and is cast
        // to TButton in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frKycSelectDoc_clTop, 1);
        sViewsWithIds.put(R.id.frKycInstructions_clInfo, 2);
        sViewsWithIds.put(R.id.frKycSelectDoc_lavNfc, 3);
        sViewsWithIds.put(R.id.frKycSelectDoc_tvWelcome, 4);
        sViewsWithIds.put(R.id.frKycSelectDoc_tvWelcomeDetail, 5);
        sViewsWithIds.put(R.id.frKycSelectDoc_divider, 6);
        sViewsWithIds.put(R.id.frKycSelectDoc_clInfoMain, 7);
        sViewsWithIds.put(R.id.frKycSelectDoc_clWarnings, 8);
        sViewsWithIds.put(R.id.frKycSelectDoc_tvWarning1, 9);
        sViewsWithIds.put(R.id.frKycSelectDoc_tvWarning2, 10);
        sViewsWithIds.put(R.id.frKycSelectDoc_tvWarning3, 11);
        sViewsWithIds.put(R.id.frKycSelectDoc_divider2, 12);
        sViewsWithIds.put(R.id.frKycSelectDoc_clPassport, 13);
        sViewsWithIds.put(R.id.frKycSelectDoc_llPassport, 14);
        sViewsWithIds.put(R.id.frKycSelectDoc_rbPassport, 15);
        sViewsWithIds.put(R.id.frKycSelectDoc_tvPassport, 16);
        sViewsWithIds.put(R.id.frKycSelectDoc_divider3, 17);
        sViewsWithIds.put(R.id.frKycSelectDoc_clNationalId, 18);
        sViewsWithIds.put(R.id.frKycSelectDoc_llNationalId, 19);
        sViewsWithIds.put(R.id.frKycSelectDoc_rbNationalId, 20);
        sViewsWithIds.put(R.id.frKycSelectDoc_tvNationalId, 21);
        sViewsWithIds.put(R.id.frKycSelectDoc_divider4, 22);
        sViewsWithIds.put(R.id.frKycSelectDoc_llButton, 23);
        sViewsWithIds.put(R.id.frKycSelectDoc_btnScan, 24);
    }

    public FrKycSelectDocBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: the highest slot, 24, plus one for the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FrKycSelectDocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Each cast must match the real class of the
        // view in that slot, or the constructor throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.weltatix.mobile.widget.TButton) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[21]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            );
        // Clears the tag that mapBindings used to recognise this view. setRootTag then records
        // this binding on the root, so the binding can be looked up from that view.
        this.frKycSelectDocClAll.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first pending pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations in a row
        // lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending; this read takes the same lock as the writes to
            // the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every id without storing the argument.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
