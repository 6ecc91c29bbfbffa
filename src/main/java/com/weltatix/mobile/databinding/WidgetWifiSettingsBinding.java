/*
 * Binds the widget_wifi_settings layout, giving callers its settings icon and label as typed
 * fields under a RelativeLayout root. inflate builds the tree and delegates to bind. bind looks up
 * the icon first, then the label, and creates the binding only when both exist.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class WidgetWifiSettingsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView frWifiAuthRequiredIvWifiSettings;

    @NonNull
    public final TTextView frWifiAuthRequiredTvWifiSettings;

    /**
     * Private; bind is the only way in, and it passes views it has already checked.
     */
    private WidgetWifiSettingsBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView frWifiAuthRequiredIvWifiSettings,
            @NonNull TTextView frWifiAuthRequiredTvWifiSettings) {
        this.rootView = rootView;
        this.frWifiAuthRequiredIvWifiSettings = frWifiAuthRequiredIvWifiSettings;
        this.frWifiAuthRequiredTvWifiSettings = frWifiAuthRequiredTvWifiSettings;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetWifiSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container, and the caller must
        // add it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetWifiSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout's own root
        // rather than the parent, which is the view bind expects. Attaching is then done by hand.
        View root = inflater.inflate(R.layout.widget_wifi_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetWifiSettingsBinding bind(@NonNull View rootView) {
        int id;
        // If the icon is missing, id stays at the icon's id and the label lookup is skipped. If
        // the icon is present but the label is missing, id is left at the label's id.
        missingId: {
            id = R.id.frWifiAuthRequired_ivWifiSettings;
            ImageView frWifiAuthRequiredIvWifiSettings = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (frWifiAuthRequiredIvWifiSettings != null) {
                id = R.id.frWifiAuthRequired_tvWifiSettings;
                TTextView frWifiAuthRequiredTvWifiSettings = (TTextView) ViewBindings.findChildViewById(rootView, id);
                if (frWifiAuthRequiredTvWifiSettings != null) {
                    return new WidgetWifiSettingsBinding((RelativeLayout) rootView, frWifiAuthRequiredIvWifiSettings, frWifiAuthRequiredTvWifiSettings);
                }
            }
            break missingId;
        }
        // The root's resources resolve the numeric id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
