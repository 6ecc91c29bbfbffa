/*
 * Holds the day, month and year text views of the widget_award_dateview layout, under a
 * RelativeLayout root. Callers either inflate the layout or pass an existing view to bind. bind
 * finds the three views in day, month, year order and either builds the binding or throws, naming
 * the first view not found. The fields are final and set once, so the binding stays tied to the
 * tree it was bound to.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

/**
 * Helper class for find view with viewbinding instead of findviewbyid
 */

public final class WidgetAwardDateviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TTextView dateWidgetTvDateDay;

    @NonNull
    public final TTextView dateWidgetTvDateMonth;

    @NonNull
    public final TTextView dateWidgetTvDateYear;

    /**
     * Reached only from bind, after all three lookups have returned non-null views.
     */
    private WidgetAwardDateviewBinding(@NonNull RelativeLayout rootView,
            @NonNull TTextView dateWidgetTvDateDay, @NonNull TTextView dateWidgetTvDateMonth,
            @NonNull TTextView dateWidgetTvDateYear) {
        this.rootView = rootView;
        this.dateWidgetTvDateDay = dateWidgetTvDateDay;
        this.dateWidgetTvDateMonth = dateWidgetTvDateMonth;
        this.dateWidgetTvDateYear = dateWidgetTvDateYear;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetAwardDateviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetAwardDateviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The view joins it on the next line when
        // attachToParent is true, and that case requires a non-null parent.
        View root = inflater.inflate(R.layout.widget_award_dateview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetAwardDateviewBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so after a failure id names exactly that view. For
        // example, if the month view is absent, id still holds the month id when the block is
        // left.
        missingId: {
            id = R.id.dateWidget_tvDateDay;
            TTextView dateWidgetTvDateDay = (TTextView) ViewBindings.findChildViewById(rootView, id);
            if (dateWidgetTvDateDay != null) {
                id = R.id.dateWidget_tvDateMonth;
                TTextView dateWidgetTvDateMonth = (TTextView) ViewBindings.findChildViewById(rootView, id);
                if (dateWidgetTvDateMonth != null) {
                    id = R.id.dateWidget_tvDateYear;
                    TTextView dateWidgetTvDateYear = (TTextView) ViewBindings.findChildViewById(rootView, id);
                    if (dateWidgetTvDateYear != null) {
                        // The cast assumes the layout root is a RelativeLayout. Any other root
                        // type fails with ClassCastException rather than the missing-view error.
                        return new WidgetAwardDateviewBinding((RelativeLayout) rootView, dateWidgetTvDateDay, dateWidgetTvDateMonth, dateWidgetTvDateYear);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with the name returned by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
