/*
 * Binds the main screen layout. A static table gives each of 42 id'd views a slot number. The
 * constructor has the library walk the inflated tree into a 43-slot array and hands each slot,
 * cast to its view type, to the AcMainBinding constructor. The layout has no binding expressions
 * or variables, so the dirty flag only tracks whether a rebind is pending: invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports it in between.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class AcMainBindingImpl extends AcMainBinding {

    /**
     * Null because the layout includes no other layouts whose views need their own slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its index in the bindings array that the private constructor
        // receives. Slot 0 is kept for the root, so numbering starts at 1. For example,
        // acMain_btnBooking maps to 26, so bindings[26] is later cast to TButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_guide, 1);
        sViewsWithIds.put(R.id.button_left_guide, 2);
        sViewsWithIds.put(R.id.without_storyly_guide, 3);
        sViewsWithIds.put(R.id.button_right_guide, 4);
        sViewsWithIds.put(R.id.login_without_storyly_guide, 5);
        sViewsWithIds.put(R.id.storyly_guide, 6);
        sViewsWithIds.put(R.id.login_guide, 7);
        sViewsWithIds.put(R.id.booking_top_guide_withoutstoryly, 8);
        sViewsWithIds.put(R.id.booking_bottom_guide_withoutstoryly, 9);
        sViewsWithIds.put(R.id.boarding_pass_bottom_guide_withoutstoryly, 10);
        sViewsWithIds.put(R.id.checkin_top_guide_withoutstoryly, 11);
        sViewsWithIds.put(R.id.vi_action_guide_right, 12);
        sViewsWithIds.put(R.id.vi_action_guide_left, 13);
        sViewsWithIds.put(R.id.vi_action_guide_top, 14);
        sViewsWithIds.put(R.id.vi_action_guide_bottom, 15);
        sViewsWithIds.put(R.id.checkin_bottom_guide_withoutstoryly, 16);
        sViewsWithIds.put(R.id.booking_top_guide, 17);
        sViewsWithIds.put(R.id.booking_bottom_guide, 18);
        sViewsWithIds.put(R.id.checkin_top_guide, 19);
        sViewsWithIds.put(R.id.checkin_bottom_guide, 20);
        sViewsWithIds.put(R.id.boarding_pass_top_guide, 21);
        sViewsWithIds.put(R.id.acMain_vpPager, 22);
        sViewsWithIds.put(R.id.acMain_videoView, 23);
        sViewsWithIds.put(R.id.acMain_im, 24);
        sViewsWithIds.put(R.id.acMain_cpiPager, 25);
        sViewsWithIds.put(R.id.acMain_btnBooking, 26);
        sViewsWithIds.put(R.id.acMain_btnCheckin, 27);
        sViewsWithIds.put(R.id.acMain_storylyViewContainer, 28);
        sViewsWithIds.put(R.id.acMain_storylyView, 29);
        sViewsWithIds.put(R.id.acMain_llBoardingPass, 30);
        sViewsWithIds.put(R.id.acMain_tvBoardingPass, 31);
        sViewsWithIds.put(R.id.acMain_viAction, 32);
        sViewsWithIds.put(R.id.acMain_clLogin, 33);
        sViewsWithIds.put(R.id.text_guide_login, 34);
        sViewsWithIds.put(R.id.acMain_tvTitle, 35);
        sViewsWithIds.put(R.id.acMain_tvContent, 36);
        sViewsWithIds.put(R.id.acMain_clNotLogin, 37);
        sViewsWithIds.put(R.id.text_guide_notlogin, 38);
        sViewsWithIds.put(R.id.acMain_tvNotAMember, 39);
        sViewsWithIds.put(R.id.acMain_llArrow, 40);
        sViewsWithIds.put(R.id.acMain_imArrow, 41);
        sViewsWithIds.put(R.id.acMain_fc, 42);
    }

    /**
     * mapBindings fills an array of 43 slots, the root in slot 0 plus the 42 ids above, and the
     * private constructor consumes it. The count must stay above the highest index in
     * sViewsWithIds.
     */
    public AcMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private AcMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, since nothing here is observable. Each cast
        // argument must keep the position and type that the superclass constructor declares.
        // bindings[0] is the root ConstraintLayout, and a view whose class differs from its cast
        // fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[26]
            , (com.weltatix.mobile.widget.TButton) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (com.weltatix.mobile.widget.indicator.CirclePageIndicator) bindings[25]
            , (com.weltatix.mobile.widget.FragmentContainer) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.fentavio.storyly.StorylyView) bindings[29]
            , (android.widget.FrameLayout) bindings[28]
            , (com.weltatix.mobile.widget.TTextView) bindings[31]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[36]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[39]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.media3.ui.PlayerView) bindings[23]
            , (androidx.viewpager.widget.ViewPager) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        // Clears the layout tag left on the root view during inflation. setRootTag then stores
        // this binding on the root so it can be found from that view later.
        this.acMainRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty once so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x1 is the only flag this layout defines, as the
                // mapping at the end shows.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations before the next pass cost a single rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so the
        // answer agrees with a rebind on another thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so the id and value are ignored and every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the pending flag, because there are no expressions to evaluate and no views
        // to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
