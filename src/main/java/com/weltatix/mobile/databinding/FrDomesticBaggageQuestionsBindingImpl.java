/*
 * Fills the FrDomesticBaggageQuestionsBinding fields from a view tree and runs a binding pass that
 * evaluates nothing. The static table gives each of the thirteen id'd views a slot from 1 to 13,
 * and mapBindings walks the tree once to fill a 14-slot array. The private constructor casts the
 * slots in the base constructor's order, and a one-bit dirty flag records whether a pass is
 * waiting.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrDomesticBaggageQuestionsBindingImpl extends FrDomesticBaggageQuestionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the views' order in the table, from the scroll view at 1 to the
        // button at 13; slot 0 is the ConstraintLayout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frDomesticBaggageQuestions_nsvRoot, 1);
        sViewsWithIds.put(R.id.frDomesticBaggageQuestions_rbBaggageQ1Yes, 2);
        sViewsWithIds.put(R.id.frDomesticBaggageQuestions_rbBaggageQ1No, 3);
        sViewsWithIds.put(R.id.frDomesticBaggageQuestions_elQ1Warning, 4);
        sViewsWithIds.put(R.id.frDomesticBaggageQuestions_rbBaggageQ2Yes, 5);
        sViewsWithIds.put(R.id.frDomesticBaggageQuestions_rbBaggageQ2No, 6);
        sViewsWithIds.put(R.id.frDomesticBaggageQuestions_elQ2Warning, 7);
        sViewsWithIds.put(R.id.frDomesticBaggageQuestions_rvForbiddenHandBaggageItems, 8);
        sViewsWithIds.put(R.id.frDomesticBaggageQuestions_rvForbiddenCabinItems, 9);
        sViewsWithIds.put(R.id.frDomesticBaggageQuestions_llTerms, 10);
        sViewsWithIds.put(R.id.frDomesticBaggageQuestions_cbTerms, 11);
        sViewsWithIds.put(R.id.frDomesticBaggageQuestions_tvTerms, 12);
        sViewsWithIds.put(R.id.frDomesticBaggageQuestions_btnContinue, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrDomesticBaggageQuestionsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the 13 table slots plus slot 0 for the root; a smaller count would run past the
        // array's end when the last id is placed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FrDomesticBaggageQuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: the Q1 No button in slot 3 precedes Q1 Yes in slot
        // 2, and the cabin list in slot 9 precedes the hand baggage list in slot 8.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[13]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[11]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[4]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.weltatix.mobile.widget.TRadioButton) bindings[3]
            , (com.weltatix.mobile.widget.TRadioButton) bindings[2]
            , (com.weltatix.mobile.widget.TRadioButton) bindings[6]
            , (com.weltatix.mobile.widget.TRadioButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stands for the whole layout; any nonzero value means a pass is pending.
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
        // No variables are declared here; every id returns true and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view depends on bound data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
