/*
 * Concrete ac_base binding: the constructor maps the layout's views into a six-slot array, passes
 * them to the superclass and schedules a first rebind. With no variables or observed fields, a
 * binding pass only clears the dirty flag. It then forwards to the binding inflated inside the
 * container stub, if there is one.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.drawerlayout.widget.DrawerLayout;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.FragmentContainer;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TToolbar;
import com.weltatix.mobile.widget.leftmenu.BlurAndDimView;

public class AcBaseBindingImpl extends AcBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings; slot 0 is left for the
        // root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.acBase_toolbar, 1);
        sViewsWithIds.put(R.id.acBase_vsContainer, 2);
        sViewsWithIds.put(R.id.acBase_eventsButton, 3);
        sViewsWithIds.put(R.id.acBase_blurView, 4);
        sViewsWithIds.put(R.id.acBase_fcLeftMenu, 5);
    }

    public AcBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AcBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root DrawerLayout and slot 2 the raw ViewStub, which is wrapped in a proxy
        // here.
        super(bindingComponent, root, 0
            , (BlurAndDimView) bindings[4]
            , (DrawerLayout) bindings[0]
            , (TButton) bindings[3]
            , (FragmentContainer) bindings[5]
            , (TToolbar) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[2])
            );
        this.acBaseDrawerLayout.setTag(null);
        // Lets the stub proxy link the binding it later inflates back to this one.
        this.acBaseVsContainer.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending change, so hasPendingBindings reports true until
                // executeBindings runs; this replaces the initial all-ones value.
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
        // Reports every variable id as set without storing the value.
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
        // The inner binding exists only once the container stub has been inflated.
        if (acBaseVsContainer.getBinding() != null) {
            executeBindingsOn(acBaseVsContainer.getBinding());
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
