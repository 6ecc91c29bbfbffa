/*
 * Concrete binding for the mini-rules layout. A static table assigns slots 1 to 29 to views by id,
 * and mapBindings fills a thirty-slot array in one pass over the tree, with the root in slot 0.
 * The private constructor then reorders those slots into the parent's alphabetical parameter list,
 * casting each to its declared type. The layout has no variables or expressions, so the dirty-flag
 * methods only schedule a rebind and clear the flag when it runs.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ListAdapterMiniRulesBindingImpl extends ListAdapterMiniRulesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is held for the root and is not listed. For example, R.id.baggage_tvInfo maps to
        // 14, and bindings[14] is passed as the AutofitTextView field baggageTvInfo.
        sViewsWithIds.put(R.id.dgRules_tvTitle, 1);
        sViewsWithIds.put(R.id.dgRules_btnBaggageInfo, 2);
        sViewsWithIds.put(R.id.view2, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.appCompatImageView1, 5);
        sViewsWithIds.put(R.id.cabinBaggage_tvText1, 6);
        sViewsWithIds.put(R.id.cabinBaggage_tvRule, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.baggage_header, 9);
        sViewsWithIds.put(R.id.appCompatImageView2, 10);
        sViewsWithIds.put(R.id.baggage_tvText, 11);
        sViewsWithIds.put(R.id.baggage_tvRule, 12);
        sViewsWithIds.put(R.id.line1, 13);
        sViewsWithIds.put(R.id.baggage_tvInfo, 14);
        sViewsWithIds.put(R.id.milesBox_clRule, 15);
        sViewsWithIds.put(R.id.dgMileRules_tvTitle, 16);
        sViewsWithIds.put(R.id.dgRules_btnMileInfo, 17);
        sViewsWithIds.put(R.id.view4, 18);
        sViewsWithIds.put(R.id.constraintLayout1, 19);
        sViewsWithIds.put(R.id.cabinBaggage_tvText2, 20);
        sViewsWithIds.put(R.id.mil_tvRule, 21);
        sViewsWithIds.put(R.id.view7, 22);
        sViewsWithIds.put(R.id.constraintLayout2, 23);
        sViewsWithIds.put(R.id.cabinBaggage_tvText3, 24);
        sViewsWithIds.put(R.id.statu_mil_tvRule, 25);
        sViewsWithIds.put(R.id.view6, 26);
        sViewsWithIds.put(R.id.cl_extraMile, 27);
        sViewsWithIds.put(R.id.extraMile_tvText, 28);
        sViewsWithIds.put(R.id.extraMile_tvRule, 29);
    }

    public ListAdapterMiniRulesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 30 covers slots 0 through 29. A new id given slot 30 or higher would also need
        // this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ListAdapterMiniRulesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, not slot order. For example, the
        // third argument, baggageHeader, reads bindings[9], and the sixteenth,
        // dgRulesBaggageHeader, reads the root from bindings[0]. A wrong cast throws
        // ClassCastException at construction.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[20]
            , (com.weltatix.mobile.widget.TTextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[29]
            , (com.weltatix.mobile.widget.TTextView) bindings[28]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[25]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[22]
            );
        // The root is exposed as dgRulesBaggageHeader, so its tag is cleared through that field
        // instead of a separate root field. setRootTag then stores this binding on the root view.
        this.dgRulesBaggageHeader.setTag(null);
        setRootTag(root);
        // Queues the first bind so the frame after construction runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is nothing to bind beyond an all-or-nothing
                // refresh.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a scheduled rebind has not executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the id and value are not stored anywhere.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields there is nothing observed, so no field change can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire bind. Afterwards hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
