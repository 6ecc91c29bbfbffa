/*
 * Binds a thank-you layout to a ThankYouViewModel. The welcome message, PNR and transaction
 * message go into text views, two views are shown or hidden from the model's payment and
 * transaction-time flags, and a long press on the PNR view is routed back to the model. Setters
 * and invalidateAll record pending work as bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears that mask under the object lock and updates only what the
 * set bits cover: 0x2 means the model changed, and 0x4 means a full rebind that also attaches the
 * long-click listener.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.Utils;

public class ItemThankYouBindingImpl extends ItemThankYouBinding implements com.weltatix.mobile.generated.callback.OnLongClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag; mapBindings puts them at the mapped
     * slots 5 and 6 of its bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frThankYou_tvReferenceTitle, 5);
        sViewsWithIds.put(R.id.frThankYou_tvSeatSuccess, 6);
    }
    /**
     * Root ConstraintLayout taken from slot 0 of the bindings array, kept so its tag can be
     * cleared.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnLongClickListener mCallback5;

    public ItemThankYouBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings scans root into an array of 7 slots: slot 0 holds the root, and the entries
        // of sViewsWithIds give slots 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemThankYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            );
        // The binding tags are cleared once the views are located, so the views carry no leftover
        // tag values.
        this.frThankYouTvPaymentDesc.setTag(null);
        this.frThankYouTvPaymentTitle.setTag(null);
        this.frThankYouTvPnr.setTag(null);
        this.frThankYouTvTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.weltatix.mobile.generated.callback.OnLongClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings fills every view and attaches
        // mCallback5, which forwards long clicks to _internalCallbackOnLongClick with source id 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The mask is replaced rather than OR-ed, which drops any pending 0x2; that loses nothing,
        // because 0x4 also passes the 0x6 test in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is waiting, e.g. 0x4 right after construction or 0x2 after
            // setThankYouModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Any other id returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 39 and 37 are the generated binding ids of utils and thankYouModel
        if (39 == variableId) {
            setUtils((Utils) variable);
        }
        else if (37 == variableId) {
            setThankYouModel((com.weltatix.mobile.ui.seat.viewmodel.ThankYouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUtils(@androidx.annotation.Nullable Utils Utils) {
        // Only stored: no dirty bit is set and no rebind is requested, and executeBindings does
        // not read mUtils.
        this.mUtils = Utils;
    }

    @Override
    public void setThankYouModel(@androidx.annotation.Nullable com.weltatix.mobile.ui.seat.viewmodel.ThankYouViewModel ThankYouModel) {
        // Null is accepted; the next executeBindings then sets null texts and hides both
        // flag-driven views.
        this.mThankYouModel = ThankYouModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 37 changed before the rebind is scheduled.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setter running while views are
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String thankYouModelWelcomeMessage = null;
        int thankYouModelIsHasPaymentViewVISIBLEViewGONE = 0;
        int thankYouModelHasTransactionTimeViewVISIBLEViewGONE = 0;
        java.lang.String thankYouModelTransactionMessage = null;
        com.weltatix.mobile.ui.seat.viewmodel.ThankYouViewModel thankYouModel = mThankYouModel;
        java.lang.String thankYouModelPnr = null;
        boolean thankYouModelHasTransactionTime = false;
        boolean thankYouModelIsHasPayment = false;

        // 0x6 matches either a model change (0x2) or a full rebind (0x4); with a null model every
        // string stays null and both booleans stay false.
        if ((dirtyFlags & 0x6L) != 0) {



                if (thankYouModel != null) {
                    // read thankYouModel.welcomeMessage
                    thankYouModelWelcomeMessage = thankYouModel.getWelcomeMessage();
                    // read thankYouModel.hasPayment
                    thankYouModelIsHasPayment = thankYouModel.isHasPayment();
                    // read thankYouModel.transactionMessage
                    thankYouModelTransactionMessage = thankYouModel.getTransactionMessage();
                    // read thankYouModel.pnr
                    thankYouModelPnr = thankYouModel.getPnr();
                    // read thankYouModel.hasTransactionTime
                    thankYouModelHasTransactionTime = thankYouModel.hasTransactionTime();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(thankYouModelIsHasPayment) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(thankYouModelHasTransactionTime) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read thankYouModel.isHasPayment() ? View.VISIBLE : View.GONE
                thankYouModelIsHasPaymentViewVISIBLEViewGONE = ((thankYouModelIsHasPayment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read thankYouModel.hasTransactionTime() ? View.VISIBLE : View.GONE
                thankYouModelHasTransactionTimeViewVISIBLEViewGONE = ((thankYouModelHasTransactionTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The payment description's visibility follows hasTransactionTime, while the payment
        // title's follows hasPayment.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frThankYouTvPaymentDesc, thankYouModelTransactionMessage);
            this.frThankYouTvPaymentDesc.setVisibility(thankYouModelHasTransactionTimeViewVISIBLEViewGONE);
            this.frThankYouTvPaymentTitle.setVisibility(thankYouModelIsHasPaymentViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frThankYouTvPnr, thankYouModelPnr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frThankYouTvTitle, thankYouModelWelcomeMessage);
        }
        // The listener is attached only on a full rebind; a model swap alone (0x2) leaves the one
        // already set in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.frThankYouTvPnr.setOnLongClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // thankYouModel
        com.weltatix.mobile.ui.seat.viewmodel.ThankYouViewModel thankYouModel = mThankYouModel;
        // thankYouModel != null
        boolean thankYouModelJavaLangObjectNull = false;
        // thankYouModel.onLongClickPnr(callbackArg_0)
        boolean thankYouModelOnLongClickPnrViewCallbackArg0 = false;



        // With no model the method returns false, so the long press is not consumed and the view's
        // default handling continues.
        thankYouModelJavaLangObjectNull = (thankYouModel) != (null);
        if (thankYouModelJavaLangObjectNull) {

            // The model's answer is returned unchanged as the consumed flag for the long press.
            thankYouModelOnLongClickPnrViewCallbackArg0 = thankYouModel.onLongClickPnr(callbackArg_0);
        }
        return thankYouModelOnLongClickPnrViewCallbackArg0;
    }
    // dirty flag: 0x2L thankYouModel changed, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
