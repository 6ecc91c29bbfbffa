/*
 * Shows a full-screen dialog with either a list of route restrictions or a single title and body
 * text. Both factory methods store their input in static fields, leaving the arguments bundle
 * empty. All instances share those fields, so the latest newInstance call decides what any
 * instance shows when its view is created. onViewCreated picks the mode, and both close controls
 * just dismiss the dialog.
 */
package com.weltatix.mobile.adapter.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.adapter.RestrictionsInfoAdapter;
import com.weltatix.mobile.db.entities.RouteRestriction;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

import java.util.ArrayList;
import java.util.List;

public class FRRestrictionsInfoDialog extends DialogFragment {

    public RecyclerView rvInfo;
    private static List<RouteRestriction> info;
    public TButton btClose;
    public ImageView ivClose;
    public TTextView tvTitle;
    public TTextView tvBody;
    private static String title;
    private static String body;


    public static FRRestrictionsInfoDialog newInstance(List<RouteRestriction> list) {
        FRRestrictionsInfoDialog dialog = new FRRestrictionsInfoDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        // Clearing title and body forces onViewCreated into the list branch.
        title = null;
        body = null;
        info = list;
        return dialog;
    }

    public static FRRestrictionsInfoDialog newInstance(String title, String body) {
        FRRestrictionsInfoDialog dialog = new FRRestrictionsInfoDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        // An empty list keeps the adapter's data non-null even though text mode hides the list.
        info = new ArrayList<>();
        FRRestrictionsInfoDialog.title = title;
        FRRestrictionsInfoDialog.body = body;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for the no-title
        // full-screen style to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialog);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fr_restrictions_dialog, container);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window exists by onResume, so only its width is widened to match the parent; height
        // stays as the style sets it.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rvInfo = view.findViewById(R.id.rv_restrictions_infos);
        btClose = view.findViewById(R.id.dgRestrictions_btnAgree);
        ivClose = view.findViewById(R.id.dgRestrictions_ivClose);
        tvTitle = view.findViewById(R.id.dgRestrictions_tvToolbarTitle);
        tvBody = view.findViewById(R.id.dgRestrictions_tvBody);
        RestrictionsInfoAdapter adapter = new RestrictionsInfoAdapter(info);

        // Text mode needs both title and body non-empty. For example, title "A" with an empty body
        // falls back to the list, which after the text factory is empty. In list mode tvTitle is
        // not set and keeps whatever the layout holds.
        if (body == null || body.isEmpty() || title == null || title.isEmpty()) {
            rvInfo.setVisibility(View.VISIBLE);
            tvBody.setVisibility(View.GONE);
            LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rvInfo.setLayoutManager(llm);
            rvInfo.setAdapter(adapter);
        } else {
            rvInfo.setVisibility(View.GONE);
            tvBody.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            tvBody.setText(body);
        }

        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }
}
