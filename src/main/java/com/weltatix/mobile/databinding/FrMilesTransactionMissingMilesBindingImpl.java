/*
 * Builds the concrete binding for the missing-miles layout. At construction it scans the inflated
 * hierarchy once, using a static table from view id to array slot, then hands the found views to
 * the parent constructor in that constructor's parameter order. The class holds no variables or
 * observable fields, so setVariable, onFieldChange and executeBindings do no view work. Only the
 * mDirtyFlags long tracks whether a rebind is pending. Construction ends with invalidateAll, which
 * sets the flag and requests a rebind. executeBindings clears the flag, and after that
 * hasPendingBindings returns false until the next invalidation.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrMilesTransactionMissingMilesBindingImpl extends FrMilesTransactionMissingMilesBinding {

    /**
     * A null value tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table maps each view id to its slot in the array that mapBindings returns. Slot 0 is
        // absent from the table because it holds the root.
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 35 with no gaps or repeats. The count passed to mapBindings must be
        // larger than the highest slot, or the array cannot hold every view.
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_cvsProgress, 1);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_llAllClose, 2);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_tiDate, 3);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_etFlightDate, 4);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_llDepartArrive, 5);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_tiFrom, 6);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_etFrom, 7);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_tiTo, 8);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_etTo, 9);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_cvsFlightCode, 10);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_line, 11);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_etFlightNumber, 12);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_tvFlightCodeError, 13);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_tiTicketNumber, 14);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_etTicketNumber, 15);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_tiFlightClass, 16);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_etClass, 17);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_tiTicketName, 18);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_etTicketName, 19);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_tiTicketSurname, 20);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_etTicketSurname, 21);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_llStar, 22);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_tiSeatNo, 23);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_etSeatNo, 24);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_llOther, 25);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_cvsCompany, 26);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_cvsCompanyName, 27);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_llContact, 28);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_tvEmailReport, 29);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_tvTermsTitle, 30);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_tvTerms, 31);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_llButtons, 32);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_tvTerm, 33);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_btnCancel, 34);
        sViewsWithIds.put(R.id.frMilesTransactionMissingMiles_btnClaim, 35);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrMilesTransactionMissingMilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[36]: slot 0 with the root and slots 1 to 35 from the table.
        // For example, the view with id frMilesTransactionMissingMiles_btnCancel lands in
        // bindings[34]. The private constructor then casts bindings[34] to TButton and passes it
        // as the first view argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the parent constructor expects. If a view in the layout has a
     * different class than its cast, construction fails here with a ClassCastException.
     */
    private FrMilesTransactionMissingMilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields matches onFieldChange, which never asks for a rebind.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[34]
            , (com.weltatix.mobile.widget.TButton) bindings[35]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[26]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[27]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[10]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[1]
            , (com.weltatix.mobile.widget.TEdittext) bindings[17]
            , (com.weltatix.mobile.widget.TEdittext) bindings[4]
            , (com.weltatix.mobile.widget.TEdittext) bindings[12]
            , (com.weltatix.mobile.widget.TEdittext) bindings[7]
            , (com.weltatix.mobile.widget.TEdittext) bindings[24]
            , (com.weltatix.mobile.widget.TEdittext) bindings[19]
            , (com.weltatix.mobile.widget.TEdittext) bindings[15]
            , (com.weltatix.mobile.widget.TEdittext) bindings[21]
            , (com.weltatix.mobile.widget.TEdittext) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (com.weltatix.mobile.widget.TTextInput) bindings[3]
            , (com.weltatix.mobile.widget.TTextInput) bindings[16]
            , (com.weltatix.mobile.widget.TTextInput) bindings[6]
            , (com.weltatix.mobile.widget.TTextInput) bindings[23]
            , (com.weltatix.mobile.widget.TTextInput) bindings[18]
            , (com.weltatix.mobile.widget.TTextInput) bindings[14]
            , (com.weltatix.mobile.widget.TTextInput) bindings[20]
            , (com.weltatix.mobile.widget.TTextInput) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[29]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[33]
            , (com.weltatix.mobile.widget.TTextView) bindings[31]
            , (com.weltatix.mobile.widget.TTextView) bindings[30]
            );
        // Slot 0 is always the root. The cast therefore requires the layout's top-level element to
        // be a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings reads view tags while it scans the hierarchy. Once it is done, the root's
        // tag is reset to null.
        this.mboundView0.setTag(null);
        // This call stores the binding on the root view. A later DataBindingUtil.getBinding on
        // that view then returns this instance.
        setRootTag(root);
        // At this point mDirtyFlags still holds the all-ones value set by its field initializer.
        // invalidateAll narrows it to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read or
        // write under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // This call is made after the lock is released, so the library schedules the rebind
        // without holding this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, whether it is the initial all-ones or 1 after
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist, so nothing is stored. The method still returns true for every id,
        // so callers cannot use its result to detect an unknown variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no field change needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without touching any view, because there are no expressions to
            // evaluate. hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
