/*
 * Concrete binding for fr_othello_meal_item. The public constructor has mapBindings walk the
 * inflated root once and gather the root plus fifteen id'd views into a 16-slot array, and the
 * private constructor casts each slot to its field in the parent. The layout has no variables,
 * included layouts or observed fields, so rebinding comes down to one dirty bit that invalidateAll
 * sets and executeBindings clears without changing any view.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrOthelloMealItemBindingImpl extends FrOthelloMealItemBinding  {

    /**
     * Null since nothing is included in this layout.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 holds the root; the parent's fields receive views
        // by these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frOthelloMealItem_clHeader, 1);
        sViewsWithIds.put(R.id.frOthelloMealItem_clBody, 2);
        sViewsWithIds.put(R.id.frOthelloMealItem_tvPassengerNameTitle, 3);
        sViewsWithIds.put(R.id.frOthelloMealItem_tvPassengerName, 4);
        sViewsWithIds.put(R.id.frOthelloMealItem_vSeparator1, 5);
        sViewsWithIds.put(R.id.frOthelloMealItem_tvPassengerFlightNumberTitle, 6);
        sViewsWithIds.put(R.id.frOthelloMealItem_tvPassengerFlightNumber, 7);
        sViewsWithIds.put(R.id.frOthelloMealItem_vSeparator2, 8);
        sViewsWithIds.put(R.id.frOthelloMealItem_ivQrCode, 9);
        sViewsWithIds.put(R.id.frOthelloMealItem_tvQrCodeText, 10);
        sViewsWithIds.put(R.id.frOthelloMealItem_tvQrCodeInfoText, 11);
        sViewsWithIds.put(R.id.frOthelloMealItem_tvRestaurantList, 12);
        sViewsWithIds.put(R.id.frOthelloMeal_ivExclamationView, 13);
        sViewsWithIds.put(R.id.frOthelloMeal_tvOthelloCouponQRWarningText, 14);
        sViewsWithIds.put(R.id.frOthelloMeal_clFooter, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrOthelloMealItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root in slot 0 and the fifteen ids in slots 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FrOthelloMealItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. The first is
        // bindings[15], the view with id frOthelloMeal_clFooter, and the second is bindings[2].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (android.view.View) bindings[5]
            , (com.weltatix.mobile.widget.RoundedDashView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root so it can be
        // found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value, which is set when the parent constructor
                // returns, with 0x1L, the single flag in the mapping below.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so after invalidateAll this returns true until
            // executeBindings runs.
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
        // With no observed fields, every change report falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing else to evaluate, so a rebind only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
