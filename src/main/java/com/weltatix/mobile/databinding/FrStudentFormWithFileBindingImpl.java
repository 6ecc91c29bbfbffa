/*
 * Concrete binding for the student form layout. A static table gives each id'd view a slot index,
 * mapBindings fills a 16-slot array by walking the inflated tree, and the private constructor
 * hands the slots to the superclass in its parameter order. Slot 0 is the root ConstraintLayout,
 * which is kept here because the superclass has no field for it. The layout binds no variables or
 * observable fields, so the only state is mDirtyFlags: invalidateAll sets it, hasPendingBindings
 * reads it, and executeBindings clears it.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrStudentFormWithFileBindingImpl extends FrStudentFormWithFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values 1 to 15 are the array slots that mapBindings fills for each id. They must
        // match the bindings[] indexes read in the private constructor, and slot 0 is left for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout2, 1);
        sViewsWithIds.put(R.id.studentsFormTitle, 2);
        sViewsWithIds.put(R.id.studentFormTitleContext, 3);
        sViewsWithIds.put(R.id.view11, 4);
        sViewsWithIds.put(R.id.linearLayout3, 5);
        sViewsWithIds.put(R.id.studentEtName, 6);
        sViewsWithIds.put(R.id.studentEtSurname, 7);
        sViewsWithIds.put(R.id.documentDone, 8);
        sViewsWithIds.put(R.id.studentDocument, 9);
        sViewsWithIds.put(R.id.clearDocument, 10);
        sViewsWithIds.put(R.id.documentNotDone, 11);
        sViewsWithIds.put(R.id.studentSelectedFileNameTv, 12);
        sViewsWithIds.put(R.id.studentBrowseFilesButton, 13);
        sViewsWithIds.put(R.id.studentTvClerifactionText, 14);
        sViewsWithIds.put(R.id.frStudentBtnSubmitForm, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrStudentFormWithFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one slot for the root plus the fifteen mapped ids. sIncludes is null because no
        // included layouts are bound through it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FrStudentFormWithFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is bound. Each cast must agree with the view
        // type the layout places in that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.weltatix.mobile.widget.TButton) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[9]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[6]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapping has used it. setRootTag then records this
        // binding on the root so that a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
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

    /**
     * Reports true for any id and value without storing anything, because the layout declares no
     * variables to receive them.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so a field change never asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no binding expressions to evaluate, so running the bindings only resets the dirty
     * flags under the same lock used by invalidateAll and hasPendingBindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
