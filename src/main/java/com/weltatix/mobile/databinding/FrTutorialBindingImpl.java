/*
 * Supplies the concrete binding for fr_tutorial, which has no variables or expressions, so its
 * work is finding views and tracking one dirty flag. A static table gives each view id a slot in
 * an array of 19. The public constructor has mapBindings fill that array from the tree under root,
 * and the private constructor passes the slots to the parent in field order. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock: invalidation
 * sets it and execution clears it.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrTutorialBindingImpl extends FrTutorialBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include entries, so the included tutorial layout is found by its id like any other
        // view and then wrapped in the private constructor.
        sIncludes = null;
        // The slot numbers are array indices. They must stay below 19 and match the casts in the
        // private constructor; for example, frTutorial_im13 gets 5 and is read back as
        // bindings[5], the third ImageView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.included_layout_tutorial, 1);
        sViewsWithIds.put(R.id.frTutorial_rlStartPage, 2);
        sViewsWithIds.put(R.id.frTutorial_imRectangle, 3);
        sViewsWithIds.put(R.id.frTutorial_im11, 4);
        sViewsWithIds.put(R.id.frTutorial_im13, 5);
        sViewsWithIds.put(R.id.frTutorial_im12, 6);
        sViewsWithIds.put(R.id.frTutorial_im14, 7);
        sViewsWithIds.put(R.id.frTutorial_im15, 8);
        sViewsWithIds.put(R.id.frTutorial_imName, 9);
        sViewsWithIds.put(R.id.frTutorial_imLogo, 10);
        sViewsWithIds.put(R.id.frTutorial_viLine, 11);
        sViewsWithIds.put(R.id.frTutorial_imStar, 12);
        sViewsWithIds.put(R.id.frTutorial_llCircle, 13);
        sViewsWithIds.put(R.id.frTutorial_viIndicator1, 14);
        sViewsWithIds.put(R.id.frTutorial_viIndicator2, 15);
        sViewsWithIds.put(R.id.frTutorial_viIndicator3, 16);
        sViewsWithIds.put(R.id.frTutorial_viIndicator4, 17);
        sViewsWithIds.put(R.id.frTutorial_viIndicator5, 18);
    }

    public FrTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: one for each mapped id (1 to 18) plus slot 0 for the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FrTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing observable is tracked. Slot 1 is wrapped with
        // LayoutTutorialBinding.bind only when it is non-null; otherwise includedLayoutTutorial is
        // set to null.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[11]
            , bindings[1] != null ? com.weltatix.mobile.databinding.LayoutTutorialBinding.bind((android.view.View) bindings[1]) : null
            );
        // Clears the root's tag, then setRootTag records this binding on root so a later bind on
        // the same view can find it.
        this.frTutorialFlRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so reads and writes of the
        // flag don't interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks the base class to schedule a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings sets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted, nothing is stored and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields there is nothing to react to, so false is returned for any
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to apply, so the pass only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then sets it to 1, and any
     * nonzero value counts as pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
