/*
 * Concrete binding for item_invite_friends that locates its views and feeds them to the abstract
 * superclass. A static table gives eleven view ids fixed slots 1 to 11, and mapBindings fills a
 * 12-slot array with the root CardView in slot 0. The private constructor then casts each slot
 * into the matching superclass argument. The layout declares no variables or observed fields, so
 * the rebind cycle only sets and clears mDirtyFlags under synchronized(this) and never writes to a
 * view.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemInviteFriendsBindingImpl extends ItemInviteFriendsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the bindings indexes cast in the private constructor. For
        // example, tvDate is put at 6, and bindings[6] becomes the fifth view argument,
        // itemInviteFriendsTvDate.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemInviteFriends_clBox, 1);
        sViewsWithIds.put(R.id.itemInviteFriends_clMain, 2);
        sViewsWithIds.put(R.id.itemInviteFriends_tvShortName, 3);
        sViewsWithIds.put(R.id.itemInviteFriends_tvFullName, 4);
        sViewsWithIds.put(R.id.itemInviteFriends_tvEmail, 5);
        sViewsWithIds.put(R.id.itemInviteFriends_tvDate, 6);
        sViewsWithIds.put(R.id.itemInviteFriends_tvState, 7);
        sViewsWithIds.put(R.id.itemInviteFriends_separator, 8);
        sViewsWithIds.put(R.id.itemInviteFriends_llEarned, 9);
        sViewsWithIds.put(R.id.itemInviteFriends_tvEarnedText, 10);
        sViewsWithIds.put(R.id.itemInviteFriends_tvEarnedMile, 11);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemInviteFriendsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: slot 0 for the root plus the eleven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemInviteFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, as no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.view.View) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the root's tag comes first, then setRootTag stores this binding on the root
        // view, and invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is no variable to track separately, and any
                // nonzero value means a rebind is pending.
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
        // Reports true for any variable id while storing nothing, as the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass, and hasPendingBindings then returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
