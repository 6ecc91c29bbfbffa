/*
 * Shows a bottom-anchored dialog with the first route restriction's HTML description, a header and
 * an optional "more info" link that passes the full list to FRRestrictionsInfoDialog. The list
 * goes through newInstance into a static field rather than the arguments bundle, so every instance
 * reads whatever list was passed last. onViewCreated places the window and fills the views, and
 * onResume then widens the window to the screen width.
 */
package com.weltatix.mobile.adapter.pager;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.weltatix.mobile.R;
import com.weltatix.mobile.db.entities.RouteRestriction;
import com.weltatix.mobile.util.Strings;

import java.util.List;

public class RestrictionsDialog extends DialogFragment {

    /**
     * Shared by all instances and not saved in the arguments, so it holds the list from the latest
     * newInstance call, and stays null until one is made.
     */
    private static List<RouteRestriction> info;

    public ImageView ivClose;
    public TextView tvHeader;
    public TextView tvMoreInfo;
    public TextView tvBody;

    public static RestrictionsDialog newInstance(List<RouteRestriction> info) {
        RestrictionsDialog dialog = new RestrictionsDialog();
        dialog.setArguments(new Bundle());
        RestrictionsDialog.info = info;
        return dialog;

    }

    public RestrictionsDialog() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dg_route_restrictions, container);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onViewCreated each time the dialog resumes; MATCH_PARENT stretches the window
        // across the screen and keeps the gravity and offset set earlier.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no list, the window keeps its default placement and the view fields below are never
        // assigned.
        if (info == null) {
            return;
        }

        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // With BOTTOM gravity, the y value set next is measured upward from the bottom edge.
        wlp.gravity = Gravity.BOTTOM;

        wlp.y=300;
        window.setAttributes(wlp);
        ivClose = view.findViewById(R.id.iw_restrictions_close);
        tvHeader = view.findViewById(R.id.tv_restrictions_header);
        tvMoreInfo = view.findViewById(R.id.tv_restrictions_more_info);
        tvBody = view.findViewById(R.id.tv_restrictions_brief_info);

        tvHeader.setText(Strings.getString(R.string.ImportantOptions, new Object[0]));
        tvMoreInfo.setText(Strings.getString(R.string.RouteRestrictionMoreInfo, new Object[0]));

        // Only the first restriction is shown here; an empty list throws IndexOutOfBoundsException
        // on this call.
        tvBody.setText(Html.fromHtml(info.get(0).getDescription()));
        tvBody.setClickable(true);

        // The check counts the raw description, HTML tags included, so a 51-character string shows
        // the link and a 50-character one hides it; INVISIBLE still keeps the link's space in the
        // layout.
        if (info.get(0).getDescription().length() > 50) {
            tvMoreInfo.setVisibility(View.VISIBLE);
        } else {
            tvMoreInfo.setVisibility(View.INVISIBLE);
        }

        // Links inside the HTML body respond to taps only with this movement method.
        tvBody.setMovementMethod(LinkMovementMethod.getInstance());

        // Opens the detailed dialog with the whole list, then closes this one.
        tvMoreInfo.setOnClickListener(v -> {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FRRestrictionsInfoDialog editNameDialog = FRRestrictionsInfoDialog.newInstance(info);
            editNameDialog.show(fm, null);
            dismiss();
        });

        ivClose.setOnClickListener(v -> {
            dismiss();
        });
    }
}
