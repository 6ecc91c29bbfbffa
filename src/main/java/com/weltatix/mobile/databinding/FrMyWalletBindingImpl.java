/*
 * Maps an inflated fr_my_wallet tree onto the fields of FrMyWalletBinding. The public constructor
 * calls mapBindings, which fills a 13-slot array using sViewsWithIds. The private constructor then
 * casts each slot, or wraps it in an included-layout binding, and passes it to the base class. The
 * layout declares no variables and observes no fields, so the dirty-flag cycle only schedules a
 * rebind whose execution clears the flag.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrMyWalletBindingImpl extends FrMyWalletBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is mapped to a fixed slot from 2 to 12. Slots 0 and 1 are not listed here;
        // mapBindings fills them with the root ConstraintLayout and a bound LinearLayout, which
        // the private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frMyWalletInfoForeground, 2);
        sViewsWithIds.put(R.id.frMyWalletSelectCard, 3);
        sViewsWithIds.put(R.id.frMyWalletIvBackground, 4);
        sViewsWithIds.put(R.id.frMyWalletLlAccountSummary, 5);
        sViewsWithIds.put(R.id.frMyWalletIvAccountDetailArrow, 6);
        sViewsWithIds.put(R.id.frMyWalletTvAddCardText, 7);
        sViewsWithIds.put(R.id.frMyWalletLlAddCard, 8);
        sViewsWithIds.put(R.id.frMyWalletIvAddCardArrow, 9);
        sViewsWithIds.put(R.id.frMyWalletTvLoadBalanceText, 10);
        sViewsWithIds.put(R.id.frMyWalletRvBalances, 11);
        sViewsWithIds.put(R.id.frMyWalletBtnLoadBalance, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FrMyWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 is the highest slot index, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count 0 means the base class keeps no observation slots, which matches
     * onFieldChange never marking anything dirty.
     */
    private FrMyWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[12]
            , bindings[2] != null ? ItemWalletInfoForegroundBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , bindings[3] != null ? ItemWalletCardLoadBalanceBinding.bind((android.view.View) bindings[3]) : null
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked this view for binding lookup now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so a later lookup from the same view returns this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag in the mapping below; any nonzero value makes
                // hasPendingBindings report true.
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
            // Returns true for any id and stores nothing, as this binding has no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to bind, so the only effect is resetting the flags, after which
     * hasPendingBindings returns false.
     */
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
