/*
 * Binds the miles transfer screen's views to typed fields, with no data variables. A static table
 * gives each of twelve view ids a slot from 1 to 12. The constructor has mapBindings fill a
 * 13-entry array from the inflated tree, then passes the cast entries to the parent's fields, and
 * slot 0 becomes the root RelativeLayout. With nothing to bind, a pass only manages a dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it, each under the instance lock.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrMilesTransferBindingImpl extends FrMilesTransferBinding {

    /**
     * Null because the layout embeds no included layouts, so mapBindings only has to resolve plain
     * view ids.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a view id to its index in the bindings array; index 0 is kept for the root
        // view, which is why numbering starts at 1 and the array is sized 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frTransferTvTransferableMilesTitle, 1);
        sViewsWithIds.put(R.id.frTransfer_tvYourMiles, 2);
        sViewsWithIds.put(R.id.frTransferLlTranferAvailableArea, 3);
        sViewsWithIds.put(R.id.frTransfer_tiMsNo, 4);
        sViewsWithIds.put(R.id.frTransfer_etMsNo, 5);
        sViewsWithIds.put(R.id.frTransfer_tvMsName, 6);
        sViewsWithIds.put(R.id.frTransfer_tiAmount, 7);
        sViewsWithIds.put(R.id.frTransfer_etAmountTransfer, 8);
        sViewsWithIds.put(R.id.frTransfer_llBottom, 9);
        sViewsWithIds.put(R.id.frTransfer_tvTotalTitle, 10);
        sViewsWithIds.put(R.id.frTransfer_tvTotal, 11);
        sViewsWithIds.put(R.id.frTransfer_btnTransfer, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FrMilesTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns an array where index i holds the view
        // registered under slot i; entries for ids missing from the inflated tree would stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FrMilesTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the first view passed is
        // slot 12 and slot 1 comes eleventh, so reordering either list mismatches fields and
        // casts; 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[12]
            , (com.weltatix.mobile.widget.TEdittext) bindings[8]
            , (com.weltatix.mobile.widget.TEdittext) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (com.weltatix.mobile.widget.TTextInput) bindings[7]
            , (com.weltatix.mobile.widget.TTextInput) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            );
        // Clearing the root's tag drops the layout marker once mapping is done, and setRootTag
        // stores this binding on the root view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and queues a pass, so hasPendingBindings is true until
        // executeBindings runs.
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
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
