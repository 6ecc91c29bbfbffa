/*
 * Binds the youth_club_card_mini layout, a ConstraintLayout card with an image and two
 * auto-fitting text views for name and number. inflate builds the card and calls bind. bind reuses
 * the root as the main container, then looks up the image, name and number in that order. A lookup
 * that returns null ends the search, and the exception names that view.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;

/**
 * Helper class for find view with viewbinding instead of findviewbyid
 */

public final class YouthClubCardMiniBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as the root view, held under its own name; it is never looked up separately.
     */
    @NonNull
    public final ConstraintLayout frYouthClubClMain;

    @NonNull
    public final AppCompatImageView frYouthClubIvYouth;

    @NonNull
    public final AutofitTextView frYouthClubTvName;

    @NonNull
    public final AutofitTextView frYouthClubTvNumber;

    private YouthClubCardMiniBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout frYouthClubClMain,
            @NonNull AppCompatImageView frYouthClubIvYouth,
            @NonNull AutofitTextView frYouthClubTvName,
            @NonNull AutofitTextView frYouthClubTvNumber) {
        this.rootView = rootView;
        this.frYouthClubClMain = frYouthClubClMain;
        this.frYouthClubIvYouth = frYouthClubIvYouth;
        this.frYouthClubTvName = frYouthClubTvName;
        this.frYouthClubTvNumber = frYouthClubTvNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YouthClubCardMiniBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YouthClubCardMiniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Setting attach to false keeps root as the card itself. The parent, if given, only shapes
        // its layout params.
        View root = inflater.inflate(R.layout.youth_club_card_mini, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YouthClubCardMiniBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast happens before any lookup, so a root of another type throws
            // ClassCastException and no lookup runs. Because this view is not found by id, it can
            // never be the view named in the error.
            ConstraintLayout frYouthClubClMain = (ConstraintLayout) rootView;

            id = R.id.frYouthClub_ivYouth;
            AppCompatImageView frYouthClubIvYouth = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (frYouthClubIvYouth != null) {
                id = R.id.frYouthClub_tvName;
                AutofitTextView frYouthClubTvName = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
                if (frYouthClubTvName != null) {
                    // Reached only when the image and name both exist. If the number view is
                    // missing, id stays at frYouthClub_tvNumber.
                    id = R.id.frYouthClub_tvNumber;
                    AutofitTextView frYouthClubTvNumber = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
                    if (frYouthClubTvNumber != null) {
                        // The root is passed twice, once as the binding root and once as the main
                        // container.
                        return new YouthClubCardMiniBinding((ConstraintLayout) rootView, frYouthClubClMain, frYouthClubIvYouth, frYouthClubTvName, frYouthClubTvNumber);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
