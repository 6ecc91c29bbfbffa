/*
 * Wires the boarding pass layout's views to the fields of its parent binding class, locating
 * twenty views in one pass over the hierarchy. The static table gives each id a slot in the array
 * that mapBindings fills, and the private constructor forwards those slots to the parent. No
 * variables or observable fields are bound, so the dirty flag only records that a rebind was
 * requested. executeBindings has nothing to do but clear it.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrCheckinBoardingPassBindingImpl extends FrCheckinBoardingPassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so no slot holds a nested binding.
        sIncludes = null;
        // Ids map to slots 1 to 19, and slot 0 is the root, so mapBindings is asked for 20 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frBoardingPass_rlTitle, 1);
        sViewsWithIds.put(R.id.frBoardingPass_ivClose, 2);
        sViewsWithIds.put(R.id.frBoardingPass_ivMenu, 3);
        sViewsWithIds.put(R.id.frBoardingPass_rlLastUpdated, 4);
        sViewsWithIds.put(R.id.frBoardingPass_tvLastUpdated, 5);
        sViewsWithIds.put(R.id.frBoardingPass_tvLastUpdatedDate, 6);
        sViewsWithIds.put(R.id.frBoardingPass_lvUpdate, 7);
        sViewsWithIds.put(R.id.frBoardingPass_tvUpdateText, 8);
        sViewsWithIds.put(R.id.frBoardingPass_rlUpdate, 9);
        sViewsWithIds.put(R.id.frBoardingPass_lavUpdate, 10);
        sViewsWithIds.put(R.id.frBoardingPass_ivUpdate, 11);
        sViewsWithIds.put(R.id.frBoardingPass_vpPager, 12);
        sViewsWithIds.put(R.id.frBoardingPass_indicator, 13);
        sViewsWithIds.put(R.id.frBoardingPass_clActionButtons, 14);
        sViewsWithIds.put(R.id.frBoardingPass_btnFlightStatus, 15);
        sViewsWithIds.put(R.id.frBoardingPass_btnBagDrop, 16);
        sViewsWithIds.put(R.id.frBoardingPass_btnAirportMap, 17);
        sViewsWithIds.put(R.id.frBoardingPass_btnTrackYourBag, 18);
        sViewsWithIds.put(R.id.frBoardingPass_addToGoogleWalletButton, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrCheckinBoardingPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FrCheckinBoardingPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. The arguments follow the parent's
        // alphabetical parameter order, so the first comes from slot 19 and the last from slot 12.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (com.weltatix.mobile.widget.TButton) bindings[17]
            , (com.weltatix.mobile.widget.TButton) bindings[16]
            , (com.weltatix.mobile.widget.TButton) bindings[15]
            , (com.weltatix.mobile.widget.TButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.weltatix.mobile.widget.indicator.CirclePageIndicator) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root container before setRootTag stores this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it makes hasPendingBindings return true until
                // executeBindings runs.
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
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every notification, since no local field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; with no expressions bound, no view is updated here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and then invalidateAll in the constructor narrows it to bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
