/*
 * Maps the inflated fr_miles_campaign_layout tree into a fixed array of 14 slots and wires the
 * included top item binding into its own change tracking. The static tables say which view ids and
 * which include go to which slot; the constructor casts each slot into the parent's fields,
 * registers the child binding, clears the layout tags and schedules a first bind. The layout binds
 * no variables, so a rebind only clears the dirty bits and forwards execution to the child, while
 * invalidation, the pending check and the lifecycle owner all cascade to the child as well.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrMilesCampaignLayoutBindingImpl extends FrMilesCampaignLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots match the count passed to mapBindings: slot 0 is the root, slot 1 the
        // inner container, slot 2 the include and slots 3 to 13 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include sits inside the view at slot 1 and its binding lands in slot 2, which the
        // constructor casts to FrMilesCampaignTopItemLayoutBinding; changing one index without the
        // matching cast would put the wrong object in a field.
        sIncludes.setIncludes(1, 
            new String[] {"fr_miles_campaign_top_item_layout"},
            new int[] {2},
            new int[] {R.layout.fr_miles_campaign_top_item_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCampaignTitle, 3);
        sViewsWithIds.put(R.id.tvCampaignSubDescription, 4);
        sViewsWithIds.put(R.id.dividerTop, 5);
        sViewsWithIds.put(R.id.ivInfo, 6);
        sViewsWithIds.put(R.id.tvCampaignWarning, 7);
        sViewsWithIds.put(R.id.rvCampaignList, 8);
        sViewsWithIds.put(R.id.clMilesBottom, 9);
        sViewsWithIds.put(R.id.clMilesPrice, 10);
        sViewsWithIds.put(R.id.tvMilesTotalTitle, 11);
        sViewsWithIds.put(R.id.tvMilesTotal, 12);
        sViewsWithIds.put(R.id.btnMilesBuy, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Kept only so its tag can be cleared; the parent class has no field for this container.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FrMilesCampaignLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the array that the private constructor
        // indexes into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FrMilesCampaignLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0 for campaignTopItem, the only case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.widget.TButton) bindings[13]
            , (com.weltatix.mobile.databinding.FrMilesCampaignTopItemLayoutBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            );
        // Registers the child so that its changes reach onFieldChange under local field id 0.
        setContainedBinding(this.campaignTopItem);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag mapBindings used to find this view, so no binding marker is left on it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces that with
        // the single invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; the child keeps its own dirty bits, so it has to
                // be invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        campaignTopItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too, so waiting on this
        // binding also waits for the child.
        if (campaignTopItem.hasPendingBindings()) {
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
        // Forwarded so that both bindings observe against the same lifecycle owner.
        campaignTopItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; any other id returns false, which
                // requests no rebind.
                return onChangeCampaignTopItem((com.weltatix.mobile.databinding.FrMilesCampaignTopItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCampaignTopItem(com.weltatix.mobile.databinding.FrMilesCampaignTopItemLayoutBinding CampaignTopItem, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks a change of the whole child binding: it sets flag 0x1 and returns
            // true so that a rebind is scheduled.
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
            // Clearing before forwarding means a change that arrives during the child's rebind
            // sets its bit again instead of being lost.
            mDirtyFlags = 0;
        }
        // No expressions belong to this layout itself; the only work is rebinding the included top
        // item.
        executeBindingsOn(campaignTopItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): campaignTopItem
        flag 1 (0x2L): null
    flag mapping end*/
}
