/*
 * Concrete binding for the check-in offer item that shows a CheckInRecyclerItem's route text and
 * forwards row clicks to it. setCheckInOption or invalidateAll sets a dirty bit and requests a
 * rebind. executeBindings then snapshots and clears the bits under the lock and, if either bit was
 * set, reads the item once and writes the text and click listener. A single OnClickListenerImpl is
 * kept across rebinds and repointed at the current item. Its onClick wraps the item's handler in
 * the Callback enter and exit hooks.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dynatrace.android.callback.Callback;
import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.reissue.util.model.CheckInRecyclerItem;
import com.weltatix.mobile.widget.AutofitTextView;

public class ListCheckinOfferItemBindingImpl extends ListCheckinOfferItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the five views without expressions are found by id; slot 0, the root, and slot 1,
        // the route text view, are located through their binding tags.
        sViewsWithIds.put(R.id.frReissue_llClockImg, 2);
        sViewsWithIds.put(R.id.frReissue_imClockImg, 3);
        sViewsWithIds.put(R.id.itemCheckInItem_tvTitle, 4);
        sViewsWithIds.put(R.id.frReissue_llArrowHolder, 5);
        sViewsWithIds.put(R.id.frReissue_imArrow, 6);
    }
    // listeners
    private OnClickListenerImpl mCheckInOptionOnClickItemAndroidViewViewOnClickListener;

    public ListCheckinOfferItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListCheckinOfferItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[0]
            , (AutofitTextView) bindings[1]
            , (AutofitTextView) bindings[4]
            );
        // The root and route text view were found through tags by mapBindings; clearing them
        // leaves the views without the binding markers.
        this.frReissueLlRoot.setTag(null);
        this.itemCheckInItemCheckInFromTo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag, separate from 0x1 for the item, so the 0x3 mask in
                // executeBindings catches either one.
                mDirtyFlags = 0x2L;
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
        // 5 is the only variable id accepted here; any other id returns false, telling the caller
        // the value was not applied.
        if (5 == variableId) {
            setCheckInOption((CheckInRecyclerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckInOption(@Nullable CheckInRecyclerItem CheckInOption) {
        this.mCheckInOption = CheckInOption;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 full rebind from being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing the flags under the lock means a setter call made during this
            // pass sets a new bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckInRecyclerItem checkInOption = mCheckInOption;
        String checkInOptionCityfromTo = null;
        OnClickListenerImpl checkInOptionOnClickItemAndroidViewViewOnClickListener = null;

        // Example: after setCheckInOption alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so
        // the item is read; if the item is null both locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (checkInOption != null) {
                    // read checkInOption.cityfromTo
                    checkInOptionCityfromTo = checkInOption.getCityfromTo();
                    // reuse one click listener bound to the current item
                    checkInOptionOnClickItemAndroidViewViewOnClickListener = (((mCheckInOptionOnClickItemAndroidViewViewOnClickListener == null) ? (mCheckInOptionOnClickItemAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCheckInOptionOnClickItemAndroidViewViewOnClickListener).setValue(checkInOption));
                }
        }
        // With a null item this removes the row's click listener and clears the text, so a
        // recycled row keeps nothing from its previous item.
        if ((dirtyFlags & 0x3L) != 0) {
            this.frReissueLlRoot.setOnClickListener(checkInOptionOnClickItemAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.itemCheckInItemCheckInFromTo, checkInOptionCityfromTo);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener{
        private CheckInRecyclerItem value;
        public OnClickListenerImpl setValue(CheckInRecyclerItem value) {
            this.value = value;
            // Returning null for a null item lets the caller pass the result straight to
            // setOnClickListener, which then removes the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            Callback.onClick_enter(arg0);
            // The catch rethrows after calling onClick_exit, so the exit hook runs once whether
            // onClickItem returns or throws.
            try {
                this.value.onClickItem(arg0);
            } catch (Throwable e) {
                Callback.onClick_exit();
                throw e;
            }
            Callback.onClick_exit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkInOption
        flag 1 (0x2L): null
    flag mapping end*/
}
