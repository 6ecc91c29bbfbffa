/*
 * Moves three PassengerHesVM values into the Hes code row: the passenger name text and the
 * error-enabled state of the two text inputs. setViewModel stores the model, sets dirty bit 0x1
 * and asks for a rebind, and invalidateAll sets bit 0x2. executeBindings copies and clears the
 * flags under the lock, then writes all three views when either bit is set. The checkbox and the
 * two edit texts are only located by id and are never written here.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.PassengerHesVM;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TFormCheckBox;
import com.weltatix.mobile.widget.TTextInput;

public class ItemPassengerHesCodeBindingImpl extends ItemPassengerHesCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemPassengerHes_cbDocId, 4);
        sViewsWithIds.put(R.id.itemPassengerHes_etDocId, 5);
        sViewsWithIds.put(R.id.itemPassengerHes_etHesCode, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemPassengerHesCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are used: the root at 0, the name view at 1, the two text inputs at 2 and 3,
        // and the id-only views at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPassengerHesCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable model fields are tracked and onFieldChange
        // never has work to do.
        super(bindingComponent, root, 0
            , (TFormCheckBox) bindings[4]
            , (TEdittext) bindings[5]
            , (TEdittext) bindings[6]
            , (TTextInput) bindings[2]
            , (TTextInput) bindings[3]
            , (AutofitTextView) bindings[1]
            );
        this.itemPassengerHesTiDocId.setTag(null);
        this.itemPassengerHesTiHesCode.setTag(null);
        this.itemPassengerHesTvName.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initializer with 0x2, so the first pass resets both error states
        // and the name even when there is no model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 40 is the variable id of viewModel
        if (40 == variableId) {
            setViewModel((PassengerHesVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PassengerHesVM ViewModel) {
        // The model is stored before the flag is set, so the pass the flag triggers reads this
        // model; passing null resets the row.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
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
            // Taking and clearing the flags in one locked step means a setViewModel call made
            // during the writes leaves a fresh bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model the row shows no name and both inputs have errors disabled, because
        // these defaults reach the views unchanged.
        boolean viewModelHasHesError = false;
        boolean viewModelHasDocIdError = false;
        String viewModelPassengerName = null;
        PassengerHesVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.hasHesError
                    viewModelHasHesError = viewModel.isHasHesError();
                    // read viewModel.hasDocIdError
                    viewModelHasDocIdError = viewModel.isHasDocIdError();
                    // read viewModel.passengerName
                    viewModelPassengerName = viewModel.getPassengerName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This only toggles whether each input shows errors; the error text itself is not set
            // here.
            this.itemPassengerHesTiDocId.setErrorEnabled(viewModelHasDocIdError);
            this.itemPassengerHesTiHesCode.setErrorEnabled(viewModelHasHesError);
            TextViewBindingAdapter.setText(this.itemPassengerHesTvName, viewModelPassengerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
