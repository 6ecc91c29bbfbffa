/*
 * Concrete binding for fr_left_menu, which has no binding expressions or variables. A static table
 * gives each of eleven view ids a slot from 1 to 11, with slot 0 for the root RelativeLayout.
 * mapBindings fills a 12-slot array from the view tree, and the private constructor casts each
 * slot into the matching superclass field. A single dirty flag records whether a rebind is
 * pending, and executeBindings only clears it.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrLeftMenuBindingImpl extends FrLeftMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array. For example, frLeftMenu_tvUserName maps to 5, so
        // bindings[5] becomes frLeftMenuTvUserName as an AutofitTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frLeftMenu_llLoginLogout, 1);
        sViewsWithIds.put(R.id.frLeftMenu_llProfile, 2);
        sViewsWithIds.put(R.id.frLeftMenu_llShortName, 3);
        sViewsWithIds.put(R.id.frLeftMenu_tvShortName, 4);
        sViewsWithIds.put(R.id.frLeftMenu_tvUserName, 5);
        sViewsWithIds.put(R.id.frLeftMenu_tvCardType, 6);
        sViewsWithIds.put(R.id.frLeftMenu_tvCardNumber, 7);
        sViewsWithIds.put(R.id.frLeftMenu_llMilesAndSmile, 8);
        sViewsWithIds.put(R.id.fr_LeftMenu_llSignIn, 9);
        sViewsWithIds.put(R.id.frLeftMenu_imArrow, 10);
        sViewsWithIds.put(R.id.frLeftMenu_rvMenu, 11);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FrLeftMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the eleven id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FrLeftMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; invalidateAll narrows it
        // to 0x1 and schedules the first rebind.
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
            // A nonzero value means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every id and value yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the only work is marking the bindings
            // current under the same lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
