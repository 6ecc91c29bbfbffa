/*
 * Concrete binding for the international reissue fare-rules dialog layout. It finds the layout's
 * views, passes them to the abstract parent, and keeps a dirty-flag cycle with nothing to bind.
 * The constructor gathers the views into an 18-slot array through mapBindings, casts them in the
 * parent's parameter order, tags the root, and calls invalidateAll. That sets a flag and requests
 * a rebind, and executeBindings later clears the flag. hasPendingBindings is true from
 * construction until that first pass.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrFareRulesReissueInternationalDialogBindingImpl extends FrFareRulesReissueInternationalDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 17 index the bindings array. Slot 0 is the root RelativeLayout, which
        // gets no entry in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dgRules_rlTitle, 1);
        sViewsWithIds.put(R.id.dgRules_tvToolbarTitle, 2);
        sViewsWithIds.put(R.id.dgRules_ivClose, 3);
        sViewsWithIds.put(R.id.dgRules_llTabs, 4);
        sViewsWithIds.put(R.id.dgRules_btnEconomy, 5);
        sViewsWithIds.put(R.id.dgRules_btnBusiness, 6);
        sViewsWithIds.put(R.id.dgRules_btnAJet, 7);
        sViewsWithIds.put(R.id.dgRules_cvEconomy, 8);
        sViewsWithIds.put(R.id.dgRules_cvBusiness, 9);
        sViewsWithIds.put(R.id.dgRules_cvAJet, 10);
        sViewsWithIds.put(R.id.dgRules_tvDescription, 11);
        sViewsWithIds.put(R.id.dgRules_llTerms, 12);
        sViewsWithIds.put(R.id.dgRules_tvTerms1, 13);
        sViewsWithIds.put(R.id.dgRules_tvTerms2, 14);
        sViewsWithIds.put(R.id.dgRules_llButtons, 15);
        sViewsWithIds.put(R.id.dgRules_btnCancel, 16);
        sViewsWithIds.put(R.id.dgRules_btnAgree, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrFareRulesReissueInternationalDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 covers the root at slot 0 plus the 17 mapped ids. Any added id needs a slot below
        // this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FrFareRulesReissueInternationalDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow sViewsWithIds, while the argument order follows the parent constructor.
        // For example, bindings[7] is dgRules_btnAJet and comes first, and bindings[17] is
        // dgRules_btnAgree and comes second.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[7]
            , (com.weltatix.mobile.widget.TButton) bindings[17]
            , (com.weltatix.mobile.widget.TButton) bindings[6]
            , (com.weltatix.mobile.widget.TButton) bindings[16]
            , (com.weltatix.mobile.widget.TButton) bindings[5]
            , (com.weltatix.mobile.ui.common.CVFareInternationalRules) bindings[10]
            , (com.weltatix.mobile.ui.common.CVFareInternationalRules) bindings[9]
            , (com.weltatix.mobile.ui.common.CVFareInternationalRules) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's layout tag after mapBindings has read it. setRootTag then attaches
        // this binding to root so bind() can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit is enough because there is no variable to track separately.
                // requestRebind defers the actual executeBindings call.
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
        // Nothing is observed, which matches the 0 local fields passed to the parent, so no change
        // ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass only clears the flags. For example, 0x1 set by invalidateAll becomes 0, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
