/*
 * Wraps the select_and_search_list_item layout so callers get its radio button, letter text and
 * root row as typed fields instead of repeated lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind resolves each child once and stops at the first missing view, putting
 * that view's resource name in the exception.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;

/**
 * Helper class for find view with viewbinding instead of findviewbyid
 */

public final class SelectAndSearchListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton listItemRDButton;

    @NonNull
    public final TextView listLetter;

    @NonNull
    public final LinearLayout selectItemRoot;

    /**
     * Private, so instances come only from bind, which has already checked that every required
     * view exists.
     */
    private SelectAndSearchListItemBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton listItemRDButton, @NonNull TextView listLetter,
            @NonNull LinearLayout selectItemRoot) {
        this.rootView = rootView;
        this.listItemRDButton = listItemRDButton;
        this.listLetter = listLetter;
        this.selectItemRoot = selectItemRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectAndSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectAndSearchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it, but attach is
        // false; the view is added on the next line only when asked, and that step needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.select_and_search_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectAndSearchListItemBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup jump past the return, with id still holding the view
        // that was not found.
        missingId: {
            id = R.id.listItemRDButton;
            RadioButton listItemRDButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (listItemRDButton != null) {
                id = R.id.listLetter;
                TextView listLetter = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (listLetter != null) {
                    // This is the same object as the root, so it needs no lookup and never
                    // triggers the missing-id error. A root that is not a LinearLayout fails the
                    // cast instead.
                    LinearLayout selectItemRoot = (LinearLayout) rootView;

                    return new SelectAndSearchListItemBinding((LinearLayout) rootView, listItemRDButton, listLetter, selectItemRoot);
                }
            }
            break missingId;
        }
        // Turns the numeric id into its full resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
