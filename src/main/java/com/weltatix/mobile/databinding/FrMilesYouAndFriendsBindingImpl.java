/*
 * Wires the invite-a-friend form layout, whose root is a ConstraintLayout, to the view fields of
 * its abstract parent. The static table places ten view ids in slots 1 to 10. The constructor
 * passes an 11-entry array from mapBindings into the parent, with index 0 kept as the root. There
 * are no variables, so each binding pass only clears a dirty flag that invalidateAll sets and
 * hasPendingBindings reads, always under this instance's lock.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrMilesYouAndFriendsBindingImpl extends FrMilesYouAndFriendsBinding {

    /**
     * Null since no included layouts appear in this form, so mapping needs only the id table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are numbered from 1 because index 0 belongs to the root; ten entries plus the root
        // give the array length of 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frMilesYouAndFriends_etName, 1);
        sViewsWithIds.put(R.id.frMilesYouAndFriends_tvNameError, 2);
        sViewsWithIds.put(R.id.frMilesYouAndFriends_etSurname, 3);
        sViewsWithIds.put(R.id.frMilesYouAndFriends_tvSurnameError, 4);
        sViewsWithIds.put(R.id.frMilesYouAndFriends_etEmail, 5);
        sViewsWithIds.put(R.id.frMilesYouAndFriends_tvEmailError, 6);
        sViewsWithIds.put(R.id.frYouAndFriends_llTerms, 7);
        sViewsWithIds.put(R.id.frYouAndFriends_cbTerms, 8);
        sViewsWithIds.put(R.id.frYouAndFriends_tvTerms, 9);
        sViewsWithIds.put(R.id.frYouAndFriends_btnInvite, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FrMilesYouAndFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The resulting array puts each view at the index given by sViewsWithIds, for example the
        // name field at 1 and the invite button at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FrMilesYouAndFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order rather than slot order: email (slot 5) is
        // passed before name (slot 1) and surname (slot 3).
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[5]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[1]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TButton) bindings[10]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            );
        // Index 0 is the root itself; after its tag is cleared, setRootTag records this binding on
        // it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled.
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
