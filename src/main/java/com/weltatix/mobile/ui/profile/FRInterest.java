/*
 * Shows the member's job title, area of work, music and interest selections as four rows in a
 * RecyclerView, and saves changes to the server. onViewCreated takes the ProfilePageData and
 * builds the rows from its member detail. A PreferencesSelectionEvent for one of those four types
 * produces a copy of the current interest info with that one field replaced, which is sent as an
 * UpdateMemberRequest. When an UpdateMemberResponse reaches onResponse, the member detail in
 * profileData is replaced and the rows are rebuilt. profileData is shared by both handlers and
 * buildPreferenceList, so it must be set in onViewCreated before either handler runs.
 */
package com.weltatix.mobile.ui.profile;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.l.a.d_2;

import butterknife.Bind;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.requests.UpdateMemberRequest;
import com.weltatix.mobile.network.responses.UpdateMemberResponse;
import com.weltatix.mobile.network.responses.model.THYInterestInfo;
import com.weltatix.mobile.network.responses.model.THYKeyValue;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.ui.common.util.model.PreferencesItem;

import core.mobile.app.adapter.recycler.OptionsAdapter;
import core.mobile.app.base.BaseFragment;
import core.mobile.app.ui.common.view.ItemDividerDecoration;
import core.mobile.app.ui.profile.PreferencesItemListener;
import core.mobile.app.ui.profile.ProfilePageData;
import core.mobile.app.ui.profile.util.enums.PreferencesType;
import core.mobile.app.ui.profile.util.event.PreferencesSelectionEvent;

import d.g.a.k;

import java.util.ArrayList;
import java.util.List;

public class FRInterest extends BaseFragment {

    @Bind(R.id.frInterest_rvCategories)
    public RecyclerView rvCategories;

    public ProfilePageData profileData;

    // Lets the preferences item listener open a fragment from this screen
    public static void openFragment(FRInterest interest, d_2 fragment) {
        interest.showFragment(fragment);
    }

    /**
     * Gives the fragment an empty argument Bundle; its data comes from getPageData in
     * onViewCreated instead.
     */
    public static FRInterest newInstance() {
        Bundle args = new Bundle();
        FRInterest fragment = new FRInterest();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_profile_interest;
    }

    @Override
    public String getPageName() {
        return "Miles_Smiles_My_Profile_My_Personal_Information_Areas_Of_Interest";
    }

    @k
    public void onEventReceived(PreferencesSelectionEvent event) {
        // Only the four preference types shown on this screen are handled. Events with a null
        // selection list or any other type are ignored.
        if (event.getSelectedItems() != null && event.getSelectedItems().size() >= 0 && (event.getPreferencesType() == PreferencesType.MUSIC_LIST ||
                event.getPreferencesType() == PreferencesType.AREA_OF_INTEREST ||
                event.getPreferencesType() == PreferencesType.JOB_TITLE ||
                event.getPreferencesType() == PreferencesType.AREA_OF_WORK)
                ) {

            // The baseline is the member detail held in profileData, which onResponse refreshes
            // after each update.
            THYInterestInfo selectedInterestInfo = profileData.getMemberDetailInfo().getInterestInfo();

            // A new object is filled rather than the held one being edited, so profileData keeps
            // the last received values until the update response arrives. setModified(true) flags
            // the copy as changed.
            THYInterestInfo savedInterestInfo = new THYInterestInfo();
            savedInterestInfo.setModified(true);
            if (selectedInterestInfo.getAreaOfWork() != null) {
                savedInterestInfo.setAreaOfWork(selectedInterestInfo.getAreaOfWork());
            }

            if (selectedInterestInfo.getJobTitle() != null) {
                savedInterestInfo.setJobTitle(selectedInterestInfo.getJobTitle());
            }

            if (selectedInterestInfo.getMusicList() != null) {
                savedInterestInfo.setMusicList(selectedInterestInfo.getMusicList());
            }

            if (selectedInterestInfo.getInterestList() != null) {
                savedInterestInfo.setInterestList(selectedInterestInfo.getInterestList());

            }

            // Option counts are carried over unchanged; buildPreferenceList uses them as the
            // maximum number of music and interest items that can be chosen.
            savedInterestInfo.setInterestOptionCount(selectedInterestInfo.getInterestOptionCount());
            savedInterestInfo.setMusicOptionCount(selectedInterestInfo.getMusicOptionCount());

            THYKeyValue item;
            // For the single-value fields, an empty selection becomes an item whose code is "0";
            // otherwise the first selected item is taken. For example, clearing JOB_TITLE sends a
            // job title with code "0".
            if (event.getSelectedItems().size() == 0) {
                item = new THYKeyValue();
                item.setCode("0");
            } else {
                item = event.getSelectedItems().get(0);
            }
            // Only the field named by the event is overwritten. The list types take the whole
            // selection, so picking three music items stores all three, while item is used just
            // for JOB_TITLE and AREA_OF_WORK.
            switch (event.getPreferencesType()) {
                case JOB_TITLE:
                    savedInterestInfo.setJobTitle(item);
                    break;
                case AREA_OF_WORK:
                    savedInterestInfo.setAreaOfWork(item);
                    break;
                case MUSIC_LIST:
                    savedInterestInfo.setMusicList(event.getSelectedItems());
                    break;
                case AREA_OF_INTEREST:
                    savedInterestInfo.setInterestList(event.getSelectedItems());
                    break;
            }

            updateInterestInfo(savedInterestInfo);
        }
    }

    /**
     * Replaces member detail with the server's result and redraws. If that result is null, the
     * current member detail is kept; if its interest info is null, buildPreferenceList returns
     * early and the old rows stay.
     */
    @k
    public void onResponse(UpdateMemberResponse updateMemberResponse) {
        if (updateMemberResponse.getResultInfo() != null) {
            profileData.setMemberDetailInfo(updateMemberResponse.getResultInfo());
        }
        buildPreferenceList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The page data must be a ProfilePageData; it is kept in profileData for the handlers that
        // follow.
        profileData = (ProfilePageData) getPageData();
        buildPreferenceList();
    }

    /**
     * Rebuilds every row from scratch and sets a new adapter. It does nothing when there is no
     * member detail or no interest info, which leaves any rows already shown. It runs on view
     * creation and after each update response.
     */
    public void buildPreferenceList() {
        if (profileData.getMemberDetailInfo() == null) {
            return;
        }

        THYInterestInfo interestInfo = profileData.getMemberDetailInfo().getInterestInfo();

        if (interestInfo == null)
            return;

        List<PreferencesItem> preferencesItemList = new ArrayList<>();

        PreferencesItem preferencesJobItem = new PreferencesItem();
        // Job title and area of work hold one value each, so each is wrapped in a one-element
        // list. A null value still gives a list of size one holding null.
        ArrayList<THYKeyValue> jobKeyValue = new ArrayList<>();
        jobKeyValue.add(interestInfo.getJobTitle());
        preferencesJobItem.setPreferencesType(PreferencesType.JOB_TITLE);
        preferencesJobItem.setTitle(getLocalizedString(R.string.JobTitle));
        preferencesJobItem.setSelectedItems(jobKeyValue);
        preferencesItemList.add(preferencesJobItem);

        PreferencesItem preferencesAreaData = new PreferencesItem();
        ArrayList<THYKeyValue> areaData = new ArrayList<>();
        areaData.add(interestInfo.getAreaOfWork());
        preferencesAreaData.setPreferencesType(PreferencesType.AREA_OF_WORK);
        preferencesAreaData.setTitle(getLocalizedString(R.string.AreaOfWork));
        preferencesAreaData.setSelectedItems(areaData);
        preferencesItemList.add(preferencesAreaData);

        // The music and interest rows take the stored lists as they are, and their selection is
        // capped by the stored option counts.
        PreferencesItem preferencesMusicItem = new PreferencesItem();
        preferencesMusicItem.setPreferencesType(PreferencesType.MUSIC_LIST);
        preferencesMusicItem.setTitle(getLocalizedString(R.string.Music));
        preferencesMusicItem.setMaxSelectCount(interestInfo.getMusicOptionCount());
        preferencesMusicItem.setSelectedItems(interestInfo.getMusicList());
        preferencesItemList.add(preferencesMusicItem);


        PreferencesItem preferencesInterestItem = new PreferencesItem();
        preferencesInterestItem.setPreferencesType(PreferencesType.AREA_OF_INTEREST);
        preferencesInterestItem.setTitle(getLocalizedString(R.string.AreasOfInterest));
        preferencesInterestItem.setSelectedItems(interestInfo.getInterestList());
        preferencesInterestItem.setMaxSelectCount(interestInfo.getInterestOptionCount());
        preferencesItemList.add(preferencesInterestItem);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvCategories.setLayoutManager(layoutManager);
        // This method runs more than once on the same RecyclerView, so the divider is added only
        // the first time. Without the check, each rebuild would stack another divider.
        if (rvCategories.getItemDecorationCount() == 0) {
            ItemDividerDecoration decoration = new ItemDividerDecoration(getContext());
            decoration.setDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.line_recyclerview_divider));
            rvCategories.addItemDecoration(decoration);
        }
        // PreferencesItemListener receives this fragment, and each rebuild replaces the old
        // adapter with a new one.
        OptionsAdapter adapter = new OptionsAdapter(preferencesItemList, new PreferencesItemListener(this));
        rvCategories.setAdapter(adapter);
    }

    /**
     * Sends a member detail that contains only the given interest info, so the request carries
     * nothing but the interest fields.
     */
    public final void updateInterestInfo(THYInterestInfo interestInfo) {
        THYMemberDetailInfo memberDetailInfo = new THYMemberDetailInfo();
        memberDetailInfo.setInterestInfo(interestInfo);
        UpdateMemberRequest request = new UpdateMemberRequest();
        request.setMemberDetailInfo(memberDetailInfo);
        sendRequest(request);
    }
}
