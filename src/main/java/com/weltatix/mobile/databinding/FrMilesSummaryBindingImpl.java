/*
 * Locates each view of fr_miles_summary and hands it to the abstract binding. The layout has no
 * binding variables or observed fields, so its update cycle only clears a dirty flag. On
 * construction, mapBindings walks the root and fills a 21-slot array, using sViewsWithIds to place
 * each identified view at a fixed index. The private constructor then casts each slot to its
 * field's type and passes them in field order. It tags the root with this binding and schedules a
 * first rebind. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * object's lock.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrMilesSummaryBindingImpl extends FrMilesSummaryBinding {
    /**
     * Null because the layout includes no other bound layouts, so mapBindings has no included
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example,
        // R.id.frMilesSummary_tvThankYouTitle maps to 1, so bindings[1] becomes
        // frMilesSummaryTvThankYouTitle. Index 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frMilesSummary_tvThankYouTitle, 1);
        sViewsWithIds.put(R.id.frMilesSummary_tvPaymentTitle, 2);
        sViewsWithIds.put(R.id.frMilesSummary_tvPnr, 3);
        sViewsWithIds.put(R.id.frMilesSummary_tvDescriptionTitle, 4);
        sViewsWithIds.put(R.id.frMilesSummary_tvTransactionTitle, 5);
        sViewsWithIds.put(R.id.frMilesSummary_rlCardInfo, 6);
        sViewsWithIds.put(R.id.frMilesSummary_imPaymentLogo, 7);
        sViewsWithIds.put(R.id.frMilesSummary_tvCardNumber, 8);
        sViewsWithIds.put(R.id.frMilesSummary_rvFlights, 9);
        sViewsWithIds.put(R.id.frMilesSummary_tvCardLevel, 10);
        sViewsWithIds.put(R.id.frMilesSummary_tvAvailableMiles, 11);
        sViewsWithIds.put(R.id.frMilesSummary_llAddInfo, 12);
        sViewsWithIds.put(R.id.frMilesSummary_tvEmdNo, 13);
        sViewsWithIds.put(R.id.frMilesSummary_tvEBill, 14);
        sViewsWithIds.put(R.id.frSummary_llTaxLayout, 15);
        sViewsWithIds.put(R.id.frSummary_llBottom, 16);
        sViewsWithIds.put(R.id.frMilesSummarry_Total_Price_View, 17);
        sViewsWithIds.put(R.id.frSummary_tvTotalTitle, 18);
        sViewsWithIds.put(R.id.frSummary_tvTotal, 19);
        sViewsWithIds.put(R.id.frSummary_btnOtherOptions, 20);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    public FrMilesSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the twenty ids listed in sViewsWithIds plus slot 0 for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FrMilesSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of numeric order to fit the superclass parameter order. For example,
        // bindings[17] goes first as the total-price view and bindings[0] fifth as the root
        // RelativeLayout.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TButton) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (com.weltatix.mobile.widget.CVTaxLayout) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[19]
            , (com.weltatix.mobile.widget.TTextView) bindings[18]
            );
        // mapBindings identified the root through its layout tag; clearing that tag frees the
        // view's plain tag for other code.
        this.frMilesSummaryRlRoot.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view returns
        // this instance.
        setRootTag(root);
        // Runs last, after every field is set, so the scheduled rebind never sees a half-built
        // binding.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; one bit is enough because there are
                // no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is not stored, and the method returns true for
        // any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (local field count 0), so no change ever asks for a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this does; no view is updated, and hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
