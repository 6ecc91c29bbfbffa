/*
 * Connects the help dashboard layout to its typed binding. The public constructor walks the view
 * tree once with mapBindings, placing each id from the table into its slot. The private
 * constructor then casts the slots into the parent's seven fields and keeps the ScrollView root
 * privately. With no variables or observed fields, the dirty-flag word only tracks whether a
 * rebind is pending.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrHelpDashboardBindingImpl extends FrHelpDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id a slot from 1 to 7. Slot 0 is always the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.frHelp_llWhatsApp, 1);
        sViewsWithIds.put(R.id.frHelp_llTwitter, 2);
        sViewsWithIds.put(R.id.frHelp_llFacebook, 3);
        sViewsWithIds.put(R.id.frHelp_llVoiceCall, 4);
        sViewsWithIds.put(R.id.frHelp_llVideoCall, 5);
        sViewsWithIds.put(R.id.frHelp_rvMenuItems, 6);
        sViewsWithIds.put(R.id.frHelp_tvAppVersion, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FrHelpDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FrHelpDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order. Facebook is slot 3,
        // Twitter slot 2, video call slot 5, voice call slot 4, WhatsApp slot 1, the list slot 6
        // and the version text slot 7.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's marker tag, then setRootTag records this binding on root for later
        // bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true. requestRebind schedules
                // executeBindings.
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
            // Ignores the id and value and reports true for every call.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so execution reduces to clearing the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
