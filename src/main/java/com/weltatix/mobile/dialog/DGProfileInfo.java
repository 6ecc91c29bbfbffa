/*
 * Lists missing profile fields in a vertical RecyclerView inside a dialog, with a Complete
 * positive button. The constructor stores the list before calling setUI, because setUI hands that
 * list to ProfileMissingInfoRecyclerAdapter.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.ProfileMissingInfoRecyclerAdapter;
import com.weltatix.mobile.util.Strings;

import java.util.ArrayList;

public class DGProfileInfo extends DGBase {
    private RecyclerView lvMissingData;
    private ArrayList<String> missinInfoList;
    private ProfileMissingInfoRecyclerAdapter adapter;

    public DGProfileInfo(Context context, ArrayList<String> infoList, boolean completeTextVisible) {
        super(context);
        missinInfoList = infoList;
        setTitle(R.string.MissingInformation);
        // With completeTextVisible false, the negative button keeps whatever text DGBase gives it.
        if (completeTextVisible) {
            setNegativeButtonText(Strings.getString(R.string.Close));
        }
        setPositiveButtonText(Strings.getString(R.string.Complete));
        setUI();
    }

    private void setUI() {
        lvMissingData = findViewById(R.id.dgProfileInfıo_lvMissing);
        adapter = new ProfileMissingInfoRecyclerAdapter(getContext(), missinInfoList);

        // Vertical and not reversed, so items appear in list order from top to bottom.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        lvMissingData.setLayoutManager(layoutManager);
        lvMissingData.setAdapter(adapter);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dg_profile_info;
    }
}
