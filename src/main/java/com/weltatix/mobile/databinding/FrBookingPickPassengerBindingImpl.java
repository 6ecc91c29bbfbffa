/*
 * Binds the passenger selection layout: a root RelativeLayout with a login banner, a flight pager
 * with its page indicator, a text view, an expandable passenger list and an included bottom price
 * and continue layout. The constructor resolves all of these once into an array and hands them to
 * the parent class. From then on, dirty tracking and every rebind pass only involve llBottom,
 * because this layout declares no variables of its own. mDirtyFlags is shared state, guarded by
 * synchronizing on this binding.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AnimatedExpandableListView;
import com.weltatix.mobile.widget.BannerMSLogin;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.indicator.CirclePageIndicator;

public class FrBookingPickPassengerBindingImpl extends FrBookingPickPassengerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;


    static {
        // Seven slots in total: 0 is the root, 1 is the include, and 2 to 6 are the id-mapped
        // views.
        sIncludes = new IncludedLayouts(7);
        // The include sits directly under the root, slot 0, and its binding is stored at slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_bottom_price_and_continue"},
                new int[]{1}, new int[]{R.layout.layout_bottom_price_and_continue});
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.aelvPassenger maps to 6, so bindings[6] becomes the aelvPassenger
        // field in the constructor below.
        sViewsWithIds.put(R.id.bannerMSLogin, 2);
        sViewsWithIds.put(R.id.vpFlights, 3);
        sViewsWithIds.put(R.id.cpiFlights, 4);
        sViewsWithIds.put(R.id.tvKVKK, 5);
        sViewsWithIds.put(R.id.aelvPassenger, 6);
    }

    public FrBookingPickPassengerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills the slots listed above. Any view it does
        // not find stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FrBookingPickPassengerBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The parent's argument order differs from the slot order, so each cast picks its slot by
        // index rather than by position.
        super(bindingComponent, root, 1
                , (AnimatedExpandableListView) bindings[6]
                , (BannerMSLogin) bindings[2]
                , (CirclePageIndicator) bindings[4]
                , (LayoutBottomPriceAndContinueBinding) bindings[1]
                , (TTextView) bindings[5]
                , (ViewPager) bindings[3]
        );
        // Without this link, changes inside llBottom would not mark this binding dirty.
        setContainedBinding(this.llBottom);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the tag the layout placed on the root view, which mapBindings has already read.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first pass, so the include binds on the next frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit; any earlier 0x1 is overwritten, not kept.
            mDirtyFlags = 0x2L;
        }
        llBottom.invalidateAll();
        // This schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include can have pending work while this binding's flags are zero, so it is checked
        // as well.
        if (llBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives llBottom the same lifecycle so that its observers start and stop with this
        // binding's.
        llBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is llBottom, the only observed field, as the 1 passed to the
                // parent constructor shows.
                return onChangeLlBottom((LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLlBottom(LayoutBottomPriceAndContinueBinding LlBottom, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Field id 0 on llBottom sets bit 0x1 and asks for a rebind. Other field ids
                    // leave the flags untouched.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing before the work means a change that arrives mid-pass sets a new bit and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llBottom);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are stored, so every id reports success.
        return true;
    }
    /* flag mapping
        flag 0 (0x1L): llBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
