/*
 * Fills the fare-rules dialog fields from an inflated view tree: mapBindings collects the root and
 * twelve id-tagged views into a thirteen-slot array, and the private constructor casts them into
 * the superclass fields. The root has no field in the superclass, so it is kept privately here.
 * Nothing is observed and no variables exist, so mDirtyFlags alone tracks whether a pass is
 * pending; it is read and written under synchronized(this).
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrFareRulesDialogBindingImpl extends FrFareRulesDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 12, and slot 0 is the root. Slot 1, the title RelativeLayout, is a
        // different view from the RelativeLayout root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.dgRules_rlTitle, 1);
        sViewsWithIds.put(com.weltatix.mobile.R.id.dgRules_tvToolbarTitle, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.dgRules_ivClose, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.dgRules_vpFareRules, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.dgRules_tvFareRulesError, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.dgRules_llTerms, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.agree_cbRule, 7);
        sViewsWithIds.put(com.weltatix.mobile.R.id.dgRules_tvTerms1, 8);
        sViewsWithIds.put(com.weltatix.mobile.R.id.dgRules_tvTerms2, 9);
        sViewsWithIds.put(com.weltatix.mobile.R.id.dgRules_llButtons, 10);
        sViewsWithIds.put(com.weltatix.mobile.R.id.dgRules_btnCancel, 11);
        sViewsWithIds.put(com.weltatix.mobile.R.id.dgRules_btnAgree, 12);
    }
    /**
     * The root view from slot 0; the superclass exposes no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrFareRulesDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FrFareRulesDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The arguments follow the superclass parameter order, so slot 7 comes
        // first and slot 4 comes last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (com.weltatix.mobile.widget.TButton) bindings[12]
            , (com.weltatix.mobile.widget.TButton) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single invalidate bit; the constructor's call replaces the all-ones start
                // value with it.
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
        // No variables exist, so nothing is stored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every report is refused without a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
