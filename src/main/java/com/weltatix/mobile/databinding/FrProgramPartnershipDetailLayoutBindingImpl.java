/*
 * Binds the partnership detail layout, which has no binding variables, to its views. The static
 * table assigns each view id a slot, and the constructor has mapBindings walk the root into a
 * ten-slot array. Slots 1 to 9 go to the superclass as typed views, and slot 0 is kept as the root
 * LinearLayout. Binding state is a single dirty bit: invalidateAll sets it, executeBindings clears
 * it, and hasPendingBindings reports whether it is set.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrProgramPartnershipDetailLayoutBindingImpl extends FrProgramPartnershipDetailLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 9. Slot 0 is the root, which needs no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frProgramPartnership_ivImage, 1);
        sViewsWithIds.put(R.id.frProgramPartnerShip_tvDetailTitle, 2);
        sViewsWithIds.put(R.id.frProgramPartnership_tvDetailDesc, 3);
        sViewsWithIds.put(R.id.view14, 4);
        sViewsWithIds.put(R.id.frProgramPartnership_tvCampaignRules, 5);
        sViewsWithIds.put(R.id.frProgramPartnership_tvCampaignRulesDetails, 6);
        sViewsWithIds.put(R.id.frProgramPartnership_clCardBox, 7);
        sViewsWithIds.put(R.id.frProgramPartnerShip_vpPager, 8);
        sViewsWithIds.put(R.id.frProgramPartnerShip_indicator, 9);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FrProgramPartnershipDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 is the highest slot, 9, plus one, so slot 9 still fits; a new id at
        // slot 10 would need this size raised to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FrProgramPartnershipDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: the indicator in slot 9
        // comes first and the image in slot 1 fifth. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.indicator.CirclePageIndicatorViewPager2) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once the bindings array exists, and setRootTag then stores
        // this binding on the root so a later bind on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first binding pass; before this, the field initializer had every dirty bit
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, because the layout declares no variables.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, but nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view receives a value, so a binding pass only clears the flag, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
