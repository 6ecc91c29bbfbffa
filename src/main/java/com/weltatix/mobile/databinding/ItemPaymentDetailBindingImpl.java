/*
 * Binds a payment detail view model to a card row whose root ConstraintLayout holds a card logo
 * image and two auto-fitting text views, one for the description and one for the number. Calling
 * setPaymentDetailModel sets a dirty bit and requests a rebind. executeBindings later reads the
 * model's four values and pushes them into the views. The setters and executeBindings share
 * mDirtyFlags under the object's lock: bit 0x1 means the model changed and bit 0x2 means
 * everything is invalid. The card number view is visible only when the model reports that it
 * should be shown.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.ui.common.util.BindingViewsAdapter;

public class ItemPaymentDetailBindingImpl extends ItemPaymentDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPaymentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: index 0 is the root, 1 the logo, 2 the description and
        // 3 the number. No included layouts or id-only views are mapped, so both lookup tables are
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPaymentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, and the model is never registered for
        // observation. A change inside the model therefore reaches the views only when
        // setPaymentDetailModel is called again.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[2]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags drops the markers that mapBindings used to locate the views.
        // setRootTag then links the root view to this binding.
        this.mboundView0.setTag(null);
        this.paymentItemImCardLogo.setTag(null);
        this.paymentItemTvCardDescription.setTag(null);
        this.paymentItemTvCardNumber.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every view even while the
        // model is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the invalidate bit 0x2, which falls inside the 0x3 mask,
                // so every view update runs on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether the model bit or the invalidate bit, means the views still lag
            // behind the data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the variable id that this layout accepts. Any other id returns false, which tells
        // the caller that the variable does not belong to this binding.
        if (27 == variableId) {
            setPaymentDetailModel((com.weltatix.mobile.ui.seat.viewmodel.PaymentDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaymentDetailModel(@Nullable com.weltatix.mobile.ui.seat.viewmodel.PaymentDetailViewModel PaymentDetailModel) {
        // The field write happens outside the lock, and only the dirty bit update is synchronized.
        this.mPaymentDetailModel = PaymentDetailModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 27 first, then schedules the binding pass that applies
        // the new model.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the bits and clears them under the lock. A setter that runs
            // during this pass then sets fresh bits and schedules another pass, so its change is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paymentDetailModelCardDescription = null;
        java.lang.String paymentDetailModelCardLogoUrl = null;
        boolean paymentDetailModelShowCardNumber = false;
        int paymentDetailModelShowCardNumberViewVISIBLEViewGONE = 0;
        java.lang.String paymentDetailModelCardNumber = null;
        com.weltatix.mobile.ui.seat.viewmodel.PaymentDetailViewModel paymentDetailModel = mPaymentDetailModel;

        // 0x3 is the model bit 0x1 OR the invalidate bit 0x2, and either one recomputes all four
        // values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all texts and the logo URL stay null and showCardNumber stays
                // false, so the card number view ends up GONE.
                if (paymentDetailModel != null) {
                    // read paymentDetailModel.cardDescription
                    paymentDetailModelCardDescription = paymentDetailModel.getCardDescription();
                    // read paymentDetailModel.cardLogoUrl
                    paymentDetailModelCardLogoUrl = paymentDetailModel.getCardLogoUrl();
                    // read paymentDetailModel.showCardNumber
                    paymentDetailModelShowCardNumber = paymentDetailModel.isShowCardNumber();
                    // read paymentDetailModel.cardNumber
                    paymentDetailModelCardNumber = paymentDetailModel.getCardNumber();
                }
            // Records the chosen branch in the local copy only: 0x8 when the number is shown and
            // 0x4 when it is hidden.
            if((dirtyFlags & 0x3L) != 0) {
                if(paymentDetailModelShowCardNumber) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read paymentDetailModel.showCardNumber ? View.VISIBLE : View.GONE
                paymentDetailModelShowCardNumberViewVISIBLEViewGONE = ((paymentDetailModelShowCardNumber) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Image loading is handed to BindingViewsAdapter.setImage, which may receive a null
            // URL when the model is null.
            BindingViewsAdapter.setImage(this.paymentItemImCardLogo, paymentDetailModelCardLogoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentItemTvCardDescription, paymentDetailModelCardDescription);
            // The visibility is set before the text, and the number text is still written even
            // when the view is GONE.
            this.paymentItemTvCardNumber.setVisibility(paymentDetailModelShowCardNumberViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentItemTvCardNumber, paymentDetailModelCardNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
