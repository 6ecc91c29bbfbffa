/*
 * Connects a passenger SPEQ view model to a card that shows the passenger's initials and full
 * name, two SPEQ names, an offer name, a fare and an offer packet container. The constructor
 * collects 9 views into the superclass fields plus a private card field and then marks everything
 * dirty. The setter and invalidateAll record bits in mDirtyFlags and request a rebind.
 * executeBindings takes the flags under the lock, reads eleven values from the view model and
 * writes text, visibility and the offer list to the views. Every access to mDirtyFlags happens
 * inside synchronized(this).
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weltatix.mobile.R;

public class ItemAncillaryPassengerSpeqDetailBindingImpl extends ItemAncillaryPassengerSpeqDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by id, at slot 8; slots 0 to 7 are the views whose tags the
        // constructor resets.
        sViewsWithIds.put(R.id.frSportFragment_divider, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardContainer;

    public ItemAncillaryPassengerSpeqDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 9 slots, indices 0 to 8, which covers the divider at slot 8 as the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAncillaryPassengerSpeqDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow the superclass parameter order: divider 8, offer container 6,
        // initials 1, full name 2, first SPEQ 3, second SPEQ 4, offer 5, price 7; slot 0 is taken
        // separately below.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[2]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[3]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[5]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[7]
            );
        this.itemAncillaryPassengerSpeqLlSpeqOfferPacketViewContainer.setTag(null);
        this.itemAncillaryPassengerSpeqTvInitials.setTag(null);
        this.itemAncillaryPassengerSpeqTvPassengerFullName.setTag(null);
        this.itemAncillaryPassengerSpeqTvSpeq1.setTag(null);
        this.itemAncillaryPassengerSpeqTvSpeq2.setTag(null);
        this.itemAncillaryPassengerSpeqTvSpeqOffer.setTag(null);
        this.itemAncillaryPassengerSpeqTvSpeqPrice.setTag(null);
        // Slot 0 is the root card; it has no superclass field, so it is kept only in this private
        // field.
        this.cardContainer = (androidx.cardview.widget.CardView) bindings[0];
        this.cardContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every view, even before
        // a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything" and bit 0x1 means "view model changed";
                // executeBindings reacts to either bit through the mask 0x3.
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
        // 26 is the id of the passenger SPEQ view model variable; any other id is ignored and
        // reported as not handled by returning false.
        if (26 == variableId) {
            setPassengerSpeqViewModel((com.weltatix.mobile.util.speq.viewmodel.PassengerSpeqItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPassengerSpeqViewModel(@Nullable com.weltatix.mobile.util.speq.viewmodel.PassengerSpeqItemViewModel PassengerSpeqViewModel) {
        this.mPassengerSpeqViewModel = PassengerSpeqViewModel;
        synchronized(this) {
            // ORs in 0x1 so that a pending 0x2 from invalidateAll is kept until the next bind.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under id 26 before scheduling the rebind.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so field changes never cause a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter call made during binding
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weltatix.mobile.util.speq.viewmodel.PassengerSpeqItemViewModel passengerSpeqViewModel = mPassengerSpeqViewModel;
        int passengerSpeqViewModelSecondSpeqVisibiliy = 0;
        android.text.SpannableString passengerSpeqViewModelRequestedSpeqFare = null;
        java.util.List<com.weltatix.mobile.network.responses.model.THYPacketViewService> passengerSpeqViewModelOfferPacketView = null;
        java.lang.String passengerSpeqViewModelSecondSpeqName = null;
        int passengerSpeqViewModelSpeqOfferVisibility = 0;
        java.lang.String passengerSpeqViewModelPassengerFullName = null;
        java.lang.String passengerSpeqViewModelSpeqName = null;
        int passengerSpeqViewModelSpeqVisibiliy = 0;
        int passengerSpeqViewModelSpeqOfferFareVisibility = 0;
        java.lang.String passengerSpeqViewModelPassengerInitials = null;
        java.lang.String passengerSpeqViewModelOfferName = null;

        // Both dirty bits lead to the same full read, so setting a new view model and invalidating
        // everything do the same work.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the texts and the offer list stay null, and the four
                // visibility values stay 0, which equals View.VISIBLE, so the views remain shown
                // but empty.
                if (passengerSpeqViewModel != null) {
                    // read passengerSpeqViewModel.requestedSpeqFare
                    passengerSpeqViewModelRequestedSpeqFare = passengerSpeqViewModel.getRequestedSpeqFare();
                    // read passengerSpeqViewModel.passengerInitials
                    passengerSpeqViewModelPassengerInitials = passengerSpeqViewModel.getPassengerInitials();
                    // read passengerSpeqViewModel.speqName
                    passengerSpeqViewModelSpeqName = passengerSpeqViewModel.getSpeqName();
                    // read passengerSpeqViewModel.secondSpeqVisibiliy
                    passengerSpeqViewModelSecondSpeqVisibiliy = passengerSpeqViewModel.getSecondSpeqVisibiliy();
                    // read passengerSpeqViewModel.offerPacketView
                    passengerSpeqViewModelOfferPacketView = passengerSpeqViewModel.getOfferPacketView();
                    // read passengerSpeqViewModel.offerName
                    passengerSpeqViewModelOfferName = passengerSpeqViewModel.getOfferName();
                    // read passengerSpeqViewModel.speqOfferVisibility
                    passengerSpeqViewModelSpeqOfferVisibility = passengerSpeqViewModel.getSpeqOfferVisibility();
                    // read passengerSpeqViewModel.passengerFullName
                    passengerSpeqViewModelPassengerFullName = passengerSpeqViewModel.getPassengerFullName();
                    // read passengerSpeqViewModel.secondSpeqName
                    passengerSpeqViewModelSecondSpeqName = passengerSpeqViewModel.getSecondSpeqName();
                    // read passengerSpeqViewModel.speqVisibiliy
                    passengerSpeqViewModelSpeqVisibiliy = passengerSpeqViewModel.getSpeqVisibiliy();
                    // read passengerSpeqViewModel.speqOfferFareVisibility
                    passengerSpeqViewModelSpeqOfferFareVisibility = passengerSpeqViewModel.getSpeqOfferFareVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the offer list, which may be null, to the project's binding adapter together
            // with the container it belongs to.
            com.weltatix.mobile.ui.common.util.BindingViewsAdapter.setOfferPacketView(this.itemAncillaryPassengerSpeqLlSpeqOfferPacketViewContainer, passengerSpeqViewModelOfferPacketView);
            TextViewBindingAdapter.setText(this.itemAncillaryPassengerSpeqTvInitials, passengerSpeqViewModelPassengerInitials);
            TextViewBindingAdapter.setText(this.itemAncillaryPassengerSpeqTvPassengerFullName, passengerSpeqViewModelPassengerFullName);
            TextViewBindingAdapter.setText(this.itemAncillaryPassengerSpeqTvSpeq1, passengerSpeqViewModelSpeqName);
            // Each text view gets its text first and its visibility second, so a view becomes
            // visible already holding its current value.
            this.itemAncillaryPassengerSpeqTvSpeq1.setVisibility(passengerSpeqViewModelSpeqVisibiliy);
            TextViewBindingAdapter.setText(this.itemAncillaryPassengerSpeqTvSpeq2, passengerSpeqViewModelSecondSpeqName);
            this.itemAncillaryPassengerSpeqTvSpeq2.setVisibility(passengerSpeqViewModelSecondSpeqVisibiliy);
            TextViewBindingAdapter.setText(this.itemAncillaryPassengerSpeqTvSpeqOffer, passengerSpeqViewModelOfferName);
            this.itemAncillaryPassengerSpeqTvSpeqOffer.setVisibility(passengerSpeqViewModelSpeqOfferVisibility);
            // The fare arrives as a SpannableString, so any spans the view model attached are kept
            // when the text is set.
            TextViewBindingAdapter.setText(this.itemAncillaryPassengerSpeqTvSpeqPrice, passengerSpeqViewModelRequestedSpeqFare);
            this.itemAncillaryPassengerSpeqTvSpeqPrice.setVisibility(passengerSpeqViewModelSpeqOfferFareVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
