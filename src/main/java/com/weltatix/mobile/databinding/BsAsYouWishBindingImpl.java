/*
 * Concrete binding for bs_as_you_wish. mapBindings fills a bindings array from the inflated tree
 * using the static id-to-slot table, and the private constructor casts those slots into the
 * parent's fields. The root RelativeLayout has no field in the parent, so it is kept here. No
 * variables or observed fields exist, so the dirty-flag methods only track whether the initial
 * rebind has run.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class BsAsYouWishBindingImpl extends BsAsYouWishBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left out because it holds the root view, so the ids are numbered 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topContainer, 1);
        sViewsWithIds.put(R.id.view8, 2);
        sViewsWithIds.put(R.id.bsAsYouWish_tvTitle, 3);
        sViewsWithIds.put(R.id.bsAsYouWish_ivClose, 4);
        sViewsWithIds.put(R.id.bsPassengerMeal_clPassenger, 5);
        sViewsWithIds.put(R.id.bsPassengerMeal_tvShortName, 6);
        sViewsWithIds.put(R.id.bsPassengerMeal_tvFullName, 7);
        sViewsWithIds.put(R.id.bsAsYouWish_ivSeperator, 8);
        sViewsWithIds.put(R.id.bsAsYouWish_ivMeal, 9);
        sViewsWithIds.put(R.id.bsAsYouWish_tvDesc, 10);
        sViewsWithIds.put(R.id.bsAsYouWish_rvMeals, 11);
        sViewsWithIds.put(R.id.bsAsYouWish_btnClose, 12);
        sViewsWithIds.put(R.id.bsAsYouWish_btnSave, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout rootRelativeLayout;

    public BsAsYouWishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots are the root plus the 13 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BsAsYouWishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the table, so bsAsYouWish_btnClose, put with 12, is bindings[12] and
        // becomes the first view argument.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[12]
            , (com.weltatix.mobile.widget.TButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then links the root view back to this binding.
        this.rootRelativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit so requestRebind has pending work, which
                // executeBindings then clears.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and ignored, since the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Its all-ones initial value is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
