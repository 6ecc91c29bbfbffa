/*
 * Concrete binding for fr_student_form that resolves the form's views once and keeps a
 * pending-rebind flag. A static table assigns each of the sixteen view ids a slot. mapBindings
 * walks the root RelativeLayout to fill a 17-slot array, and the private constructor casts each
 * slot into the inherited fields. The layout declares no variables or observable fields, so the
 * rebind pass only clears mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings all
 * read or write that flag under the instance lock.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrStudentFormBindingImpl extends FrStudentFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are indexes into the bindings array: R.id.studentsEtMail maps to 11, so
        // bindings[11] becomes studentsEtMail. Index 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout2, 1);
        sViewsWithIds.put(R.id.studentsFormTitle, 2);
        sViewsWithIds.put(R.id.studentFormTitleContext, 3);
        sViewsWithIds.put(R.id.view11, 4);
        sViewsWithIds.put(R.id.linearLayout3, 5);
        sViewsWithIds.put(R.id.studentEtCountry, 6);
        sViewsWithIds.put(R.id.studentEtSchoolName, 7);
        sViewsWithIds.put(R.id.studentEtName, 8);
        sViewsWithIds.put(R.id.studentEtSurname, 9);
        sViewsWithIds.put(R.id.studentsEtBirthDate, 10);
        sViewsWithIds.put(R.id.studentsEtMail, 11);
        sViewsWithIds.put(R.id.mail_clear_text, 12);
        sViewsWithIds.put(R.id.linearLayout7, 13);
        sViewsWithIds.put(R.id.view12, 14);
        sViewsWithIds.put(R.id.studentTvClerifactionText, 15);
        sViewsWithIds.put(R.id.frStudentBtnSubmitForm, 16);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public FrStudentFormBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots hold the root at 0 and the sixteen table entries at 1 to 16; sIncludes is null
        // because the layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FrStudentFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered. Each cast must match the layout's view class, for
        // example EditTextRounded at slot 6, or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[6]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[8]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[7]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[10]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[14]
            );
        // The root here is a RelativeLayout, unlike the stop-over layouts; its own tag is cleared
        // before setRootTag records this binding on it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the lock its writers hold, so the answer reflects a completed
            // invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is matched or stored for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view properties depend on data, so resetting the flag completes the pass, and
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
