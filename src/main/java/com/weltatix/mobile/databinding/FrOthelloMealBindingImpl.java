/*
 * Concrete binding for fr_othello_meal whose one piece of live state is the included
 * cv_hotel_right binding. mapBindings fills a 4-slot array in which slot 1 holds that included
 * binding, and the constructor registers it as a contained child. Invalidation, pending checks,
 * lifecycle owner and rebind execution each apply to this binding and then to the child. A change
 * reported by the child sets bit 0x1L of the dirty flags, while 0x2L marks a full invalidation.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrOthelloMealBindingImpl extends FrOthelloMealBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 4 to match the bindings array; the entry for slot 0 says the root holds the
        // include cv_hotel_right, whose binding goes in slot 1.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"cv_hotel_right"},
            new int[] {1},
            new int[] {R.layout.cv_hotel_right});
        // The two id'd views take slots 2 and 3, after the root and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frOthelloMeal_vpPager, 2);
        sViewsWithIds.put(R.id.frOthelloMeal_indicator, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrOthelloMealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrOthelloMealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding, watched as local field 0.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.databinding.CvHotelRightBinding) bindings[1]
            , (com.weltatix.mobile.widget.indicator.CirclePageIndicator) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // Makes this binding the container of the included one, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.frOthelloMealCvHotelRight);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so both rebind on the next pass.
        frOthelloMealCvHotelRight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the child counts as pending here, even when this binding's own flags
        // are clear.
        if (frOthelloMealCvHotelRight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included binding observes with the same lifecycle.
        frOthelloMealCvHotelRight.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrOthelloMealCvHotelRight((com.weltatix.mobile.databinding.CvHotelRightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrOthelloMealCvHotelRight(CvHotelRightBinding FrOthelloMealCvHotelRight, int fieldId) {
        switch (fieldId) {
            // Field id 0 is data binding's id for all properties. It sets bit 0x1L without
            // clearing the others, so flags of 0x2L become 0x3L.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings after this binding's flags are cleared.
        executeBindingsOn(frOthelloMealCvHotelRight);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frOthelloMealCvHotelRight
        flag 1 (0x2L): null
    flag mapping end*/
}
