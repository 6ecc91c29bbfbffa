/*
 * Concrete binding for fr_stop_over_details that finds the layout's views once and tracks whether
 * a rebind is pending. A static table gives each view id a slot number. The public constructor has
 * mapBindings walk the root view and fill a 17-slot array, and the private constructor casts those
 * slots into the inherited fields. The layout declares no variables or observable fields, so
 * executeBindings has no views to update and only clears the dirty flag that invalidateAll sets.
 * invalidateAll, hasPendingBindings and executeBindings all share mDirtyFlags and read or write it
 * under the instance lock.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrStopOverDetailsBindingImpl extends FrStopOverDetailsBinding {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are indexes into the bindings array: R.id.frStopOver_btnDone gets 16, so
        // bindings[16] becomes frStopOverBtnDone. Slot 0 is left free for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout3, 1);
        sViewsWithIds.put(R.id.vwItem, 2);
        sViewsWithIds.put(R.id.frStopOver_rv, 3);
        sViewsWithIds.put(R.id.linearLayout7, 4);
        sViewsWithIds.put(R.id.vwItem2, 5);
        sViewsWithIds.put(R.id.relativeLayout2, 6);
        sViewsWithIds.put(R.id.frStopOver_tvName, 7);
        sViewsWithIds.put(R.id.frStopOver_imMinus, 8);
        sViewsWithIds.put(R.id.frStopOver_tvCount, 9);
        sViewsWithIds.put(R.id.frStopOver_imPlus, 10);
        sViewsWithIds.put(R.id.linearLayout8, 11);
        sViewsWithIds.put(R.id.frStopOverDetails_ivLogo, 12);
        sViewsWithIds.put(R.id.lnrSeeMoreDetail, 13);
        sViewsWithIds.put(R.id.frStopOver_detailIcon, 14);
        sViewsWithIds.put(R.id.vwItem3, 15);
        sViewsWithIds.put(R.id.frStopOver_btnDone, 16);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrStopOverDetailsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers slot 0 for the root plus slots 1 to 16 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FrStopOverDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 registers no observable fields. Each cast must match the view class declared
        // in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's own tag is cleared, then setRootTag marks the root with this binding so that
        // a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer's all-ones value is replaced here with 0x1, and the first rebind
        // is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock its writers use, so a concurrent invalidateAll
            // or executeBindings is seen whole.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so no id is matched and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no view properties to set, so clearing the flag is the whole pass;
            // afterwards hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
