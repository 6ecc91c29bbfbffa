/*
 * Binds the youth_club_agreement_item layout, which carries two parallel presentations: a large
 * view and a small view, each with its own image and description text. Callers get all six as
 * typed fields under a ConstraintLayout root. bind checks them in a fixed order: large container,
 * small container, image, small image, text, small text. The first absent view stops the search
 * and is named in the thrown exception. Nothing in the class chooses between the large and small
 * variants; that is left to the code using the binding.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

/**
 * Helper class for find view with viewbinding instead of findviewbyid
 */

public final class YouthClubAgreementItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout youthClubAgreementItemClLargeView;

    @NonNull
    public final LinearLayout youthClubAgreementItemClSmallView;

    @NonNull
    public final AppCompatImageView youthClubAgreementItemIvDesc;

    @NonNull
    public final AppCompatImageView youthClubAgreementItemIvDescSmall;

    @NonNull
    public final TTextView youthClubAgreementItemTvDesc;

    @NonNull
    public final TTextView youthClubAgreementItemTvDescSmall;

    /**
     * The root and all six children are required, and bind makes sure none of them is null before
     * calling this.
     */
    private YouthClubAgreementItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout youthClubAgreementItemClLargeView,
            @NonNull LinearLayout youthClubAgreementItemClSmallView,
            @NonNull AppCompatImageView youthClubAgreementItemIvDesc,
            @NonNull AppCompatImageView youthClubAgreementItemIvDescSmall,
            @NonNull TTextView youthClubAgreementItemTvDesc,
            @NonNull TTextView youthClubAgreementItemTvDescSmall) {
        this.rootView = rootView;
        this.youthClubAgreementItemClLargeView = youthClubAgreementItemClLargeView;
        this.youthClubAgreementItemClSmallView = youthClubAgreementItemClSmallView;
        this.youthClubAgreementItemIvDesc = youthClubAgreementItemIvDesc;
        this.youthClubAgreementItemIvDescSmall = youthClubAgreementItemIvDescSmall;
        this.youthClubAgreementItemTvDesc = youthClubAgreementItemTvDesc;
        this.youthClubAgreementItemTvDescSmall = youthClubAgreementItemTvDescSmall;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YouthClubAgreementItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is detached; its getRoot must be added to a container by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YouthClubAgreementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, and
        // bind depends on that.
        View root = inflater.inflate(R.layout.youth_club_agreement_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YouthClubAgreementItemBinding bind(@NonNull View rootView) {
        int id;
        // The nested checks form one chain, and the label lets every failing branch leave through
        // a single exit with id set to the view that was not found. For example, if both
        // containers and the large image exist but the small image does not, id ends as
        // youthClubAgreementItem_ivDescSmall.
        missingId: {
            id = R.id.youthClubAgreementItem_clLargeView;
            LinearLayout youthClubAgreementItemClLargeView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (youthClubAgreementItemClLargeView != null) {
                id = R.id.youthClubAgreementItem_clSmallView;
                LinearLayout youthClubAgreementItemClSmallView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (youthClubAgreementItemClSmallView != null) {
                    id = R.id.youthClubAgreementItem_ivDesc;
                    AppCompatImageView youthClubAgreementItemIvDesc = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (youthClubAgreementItemIvDesc != null) {
                        id = R.id.youthClubAgreementItem_ivDescSmall;
                        AppCompatImageView youthClubAgreementItemIvDescSmall = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (youthClubAgreementItemIvDescSmall != null) {
                            id = R.id.youthClubAgreementItem_tvDesc;
                            TTextView youthClubAgreementItemTvDesc = (TTextView) ViewBindings.findChildViewById(rootView, id);
                            if (youthClubAgreementItemTvDesc != null) {
                                id = R.id.youthClubAgreementItem_tvDescSmall;
                                TTextView youthClubAgreementItemTvDescSmall = (TTextView) ViewBindings.findChildViewById(rootView, id);
                                if (youthClubAgreementItemTvDescSmall != null) {
                                    // The root cast needs the layout's top element to be a
                                    // ConstraintLayout. The six children were already checked for
                                    // presence, and their casts assume the types declared in the
                                    // layout.
                                    return new YouthClubAgreementItemBinding((ConstraintLayout) rootView, youthClubAgreementItemClLargeView, youthClubAgreementItemClSmallView, youthClubAgreementItemIvDesc, youthClubAgreementItemIvDescSmall, youthClubAgreementItemTvDesc, youthClubAgreementItemTvDescSmall);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the resource name appended, so the message points
        // at the exact id to restore in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
