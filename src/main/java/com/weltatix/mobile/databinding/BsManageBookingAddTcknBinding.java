/*
 * Gives typed access to the child views of the bs_manage_booking_add_tckn layout, so callers never
 * look views up by ID themselves. An instance comes from inflate, which inflates the layout and
 * passes the root to bind, or from bind called directly on a view that is already inflated. bind
 * finds each of the sixteen children by resource ID in a fixed order and builds the object only if
 * every lookup succeeds. The first lookup that finds nothing stops the search and throws a
 * NullPointerException naming that ID. All fields are final and are set once by the private
 * constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.EditTextRounded;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

/**
 * Holds the root and sixteen children. The constructor is private, so the only way to get an
 * instance is bind, which has already checked that every child exists.
 */
public final class BsManageBookingAddTcknBinding implements ViewBinding {
    /**
     * This is what getRoot returns. bind casts whatever view it receives to RelativeLayout, and
     * that cast happens only after all children have been found.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final TTextView itemPassengerDetailSelectionTvShortName;

    @NonNull
    public final RelativeLayout itemPassengerSelectionRoot;

    @NonNull
    public final LinearLayout llButtons;

    @NonNull
    public final TButton manageBookingAddTCKNBtnCancel;

    @NonNull
    public final TButton manageBookingAddTCKNBtnConfirm;

    @NonNull
    public final EditTextRounded manageBookingAddTCKNEtNumber;

    @NonNull
    public final LinearLayout manageBookingAddTCKNEtNumberRoot;

    @NonNull
    public final LinearLayout manageBookingAddTCKNLlEnterTCKN;

    @NonNull
    public final AutofitTextView manageBookingAddTCKNTvFullName;

    @NonNull
    public final TTextView manageBookingAddTCKNTvHint;

    @NonNull
    public final AutofitTextView manageBookingAddTCKNTvPageHeader;

    @NonNull
    public final TTextView manageBookingAddTCKNTvTitle;

    @NonNull
    public final LinearLayout topContainer;

    @NonNull
    public final View vDividerBottom;

    @NonNull
    public final View view8;

    private BsManageBookingAddTcknBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottomContainer,
            @NonNull TTextView itemPassengerDetailSelectionTvShortName,
            @NonNull RelativeLayout itemPassengerSelectionRoot, @NonNull LinearLayout llButtons,
            @NonNull TButton manageBookingAddTCKNBtnCancel,
            @NonNull TButton manageBookingAddTCKNBtnConfirm,
            @NonNull EditTextRounded manageBookingAddTCKNEtNumber,
            @NonNull LinearLayout manageBookingAddTCKNEtNumberRoot,
            @NonNull LinearLayout manageBookingAddTCKNLlEnterTCKN,
            @NonNull AutofitTextView manageBookingAddTCKNTvFullName,
            @NonNull TTextView manageBookingAddTCKNTvHint,
            @NonNull AutofitTextView manageBookingAddTCKNTvPageHeader,
            @NonNull TTextView manageBookingAddTCKNTvTitle, @NonNull LinearLayout topContainer,
            @NonNull View vDividerBottom, @NonNull View view8) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.itemPassengerDetailSelectionTvShortName = itemPassengerDetailSelectionTvShortName;
        this.itemPassengerSelectionRoot = itemPassengerSelectionRoot;
        this.llButtons = llButtons;
        this.manageBookingAddTCKNBtnCancel = manageBookingAddTCKNBtnCancel;
        this.manageBookingAddTCKNBtnConfirm = manageBookingAddTCKNBtnConfirm;
        this.manageBookingAddTCKNEtNumber = manageBookingAddTCKNEtNumber;
        this.manageBookingAddTCKNEtNumberRoot = manageBookingAddTCKNEtNumberRoot;
        this.manageBookingAddTCKNLlEnterTCKN = manageBookingAddTCKNLlEnterTCKN;
        this.manageBookingAddTCKNTvFullName = manageBookingAddTCKNTvFullName;
        this.manageBookingAddTCKNTvHint = manageBookingAddTCKNTvHint;
        this.manageBookingAddTCKNTvPageHeader = manageBookingAddTCKNTvPageHeader;
        this.manageBookingAddTCKNTvTitle = manageBookingAddTCKNTvTitle;
        this.topContainer = topContainer;
        this.vDividerBottom = vDividerBottom;
        this.view8 = view8;
    }

    /**
     * Meets the ViewBinding contract by returning the root with its concrete RelativeLayout type,
     * so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root gets no layout params from a parent and is not attached
     * anywhere. The caller must add it to a hierarchy itself.
     */
    @NonNull
    public static BsManageBookingAddTcknBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BsManageBookingAddTcknBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This always inflates with attach set to false, even when attachToParent is true. The
        // parent is used only to build layout params, and bind still receives the layout's own
        // root rather than the parent.
        View root = inflater.inflate(R.layout.bs_manage_booking_add_tckn, parent, false);
        // If attachToParent is true, the caller must pass a non-null parent, because the root is
        // added to it here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BsManageBookingAddTcknBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. After a break out of the block below, it still
        // names the view that was not found.
        int id;
        // Any lookup that returns null breaks out of this labeled block, which skips the
        // constructor and goes on to the exception. Because of the fixed order, the earliest
        // missing ID is the one reported.
        missingId: {
            id = R.id.bottomContainer;
            // ViewBindings.findChildViewById searches below rootView, not rootView itself, and
            // returns null when rootView is not a ViewGroup.
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            // Example of the ordering: if both this view and llButtons are missing, this one is
            // reported, because it is checked first.
            id = R.id.itemPassengerDetailSelection_tvShortName;
            TTextView itemPassengerDetailSelectionTvShortName = ViewBindings.findChildViewById(rootView, id);
            if (itemPassengerDetailSelectionTvShortName == null) {
                break missingId;
            }

            id = R.id.itemPassengerSelection_root;
            RelativeLayout itemPassengerSelectionRoot = ViewBindings.findChildViewById(rootView, id);
            if (itemPassengerSelectionRoot == null) {
                break missingId;
            }

            id = R.id.llButtons;
            LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
            if (llButtons == null) {
                break missingId;
            }

            id = R.id.manageBookingAddTCKN_btnCancel;
            TButton manageBookingAddTCKNBtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (manageBookingAddTCKNBtnCancel == null) {
                break missingId;
            }

            id = R.id.manageBookingAddTCKN_btnConfirm;
            TButton manageBookingAddTCKNBtnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (manageBookingAddTCKNBtnConfirm == null) {
                break missingId;
            }

            id = R.id.manageBookingAddTCKN_etNumber;
            EditTextRounded manageBookingAddTCKNEtNumber = ViewBindings.findChildViewById(rootView, id);
            if (manageBookingAddTCKNEtNumber == null) {
                break missingId;
            }

            id = R.id.manageBookingAddTCKN_etNumberRoot;
            LinearLayout manageBookingAddTCKNEtNumberRoot = ViewBindings.findChildViewById(rootView, id);
            if (manageBookingAddTCKNEtNumberRoot == null) {
                break missingId;
            }

            id = R.id.manageBookingAddTCKN_llEnterTCKN;
            LinearLayout manageBookingAddTCKNLlEnterTCKN = ViewBindings.findChildViewById(rootView, id);
            if (manageBookingAddTCKNLlEnterTCKN == null) {
                break missingId;
            }

            id = R.id.manageBookingAddTCKN_tvFullName;
            AutofitTextView manageBookingAddTCKNTvFullName = ViewBindings.findChildViewById(rootView, id);
            if (manageBookingAddTCKNTvFullName == null) {
                break missingId;
            }

            id = R.id.manageBookingAddTCKN_tvHint;
            TTextView manageBookingAddTCKNTvHint = ViewBindings.findChildViewById(rootView, id);
            if (manageBookingAddTCKNTvHint == null) {
                break missingId;
            }

            id = R.id.manageBookingAddTCKN_tvPageHeader;
            AutofitTextView manageBookingAddTCKNTvPageHeader = ViewBindings.findChildViewById(rootView, id);
            if (manageBookingAddTCKNTvPageHeader == null) {
                break missingId;
            }

            id = R.id.manageBookingAddTCKN_tvTitle;
            TTextView manageBookingAddTCKNTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (manageBookingAddTCKNTvTitle == null) {
                break missingId;
            }

            id = R.id.topContainer;
            LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            id = R.id.v_divider_bottom;
            View vDividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (vDividerBottom == null) {
                break missingId;
            }

            // This is the last lookup. Passing it means all sixteen children exist.
            id = R.id.view8;
            View view8 = ViewBindings.findChildViewById(rootView, id);
            if (view8 == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. A root that is not a RelativeLayout fails
            // here with a ClassCastException instead of the missing-ID error.
            return new BsManageBookingAddTcknBinding((RelativeLayout) rootView, bottomContainer,
                    itemPassengerDetailSelectionTvShortName, itemPassengerSelectionRoot, llButtons,
                    manageBookingAddTCKNBtnCancel, manageBookingAddTCKNBtnConfirm,
                    manageBookingAddTCKNEtNumber, manageBookingAddTCKNEtNumberRoot,
                    manageBookingAddTCKNLlEnterTCKN, manageBookingAddTCKNTvFullName,
                    manageBookingAddTCKNTvHint, manageBookingAddTCKNTvPageHeader,
                    manageBookingAddTCKNTvTitle, topContainer, vDividerBottom, view8);
        }
        // Turns the numeric ID into its full resource name so the message says which view was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here exposes a mismatch between layout and binding when the screen is first
        // bound, not later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
