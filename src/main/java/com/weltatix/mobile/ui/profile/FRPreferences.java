/*
 * Shows the member's seat, meal and login preferences as a list, and sends an update request when
 * one of them changes. On view creation the page data supplies the member details, and
 * populateCategories builds three PreferencesItem rows from them into rvCategories.
 * onEventReceived copies the current preferences, replaces only the category named by the event,
 * and sends the copy as an update request. onResponse then stores the returned details and
 * rebuilds the list. Both handlers read pageData without a null check, so onViewCreated must have
 * set it before either runs.
 */
package com.weltatix.mobile.ui.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.requests.UpdateMemberRequest;
import com.weltatix.mobile.network.responses.UpdateMemberResponse;
import com.weltatix.mobile.network.responses.model.THYKeyValue;
import com.weltatix.mobile.network.responses.model.THYKeyValueBool;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYPreferencesInfo;
import com.weltatix.mobile.ui.common.util.model.PreferencesItem;

import d.g.a.k;
import app.client.core.adapter.list.OptionsAdapter;
import app.client.core.base.BaseFragment;
import app.client.core.ui.common.decoration.ItemDividerDecoration;
import app.client.core.ui.profile.PreferencesClickListener;
import app.client.core.ui.profile.ProfilePageData;
import app.client.core.ui.profile.model.event.PreferencesSelectedEvent;
import app.client.core.ui.profile.model.type.PreferencesType;
import app.client.core.util.toolbar.ToolbarProperties;
import app.client.core.util.toolbar.ToolbarProperties.ToolbarRightButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Miles&Smiles profile preferences screen.
 */

public class FRPreferences extends BaseFragment {

	/**
	 * Filled in by the view binder and set back to null on unbind, so it holds a view only between
	 * those two calls.
	 */
	@Bind(R.id.frMilesPreference_rvCategories)
	public RecyclerView rvCategories;

	/**
	 * Holds the member details that populateCategories reads and onResponse replaces; set from
	 * getPageData in onViewCreated.
	 */
	public ProfilePageData pageData;

	/**
	 * The arguments bundle is created empty; no values are passed in through it.
	 */
	public static FRPreferences newInstance() {
		Bundle bundle = new Bundle();
		FRPreferences fragment = new FRPreferences();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fr_profile_preference;
	}

	@Override
	public String getScreenName() {
		return "Miles_Smiles_My_Profile_My_Preferences";
	}

	@Override
	public ToolbarProperties getToolbarProperties() {
		ToolbarProperties toolbarProperties = super.getToolbarProperties();
		toolbarProperties.setTitle(getLocalizedString(R.string.MyPreferences));
		toolbarProperties.setRightButton(ToolbarRightButton.DONE);
		return toolbarProperties;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The cast assumes the page data is a ProfilePageData; any other type throws
		// ClassCastException here.
		pageData = (ProfilePageData) getPageData();

		populateCategories();
	}

	@k
	public void onResponse(UpdateMemberResponse response) {
		// The response's result replaces the stored member details, so the rebuilt list shows what
		// was returned rather than what was requested. A response without a result keeps them.
		if (response.getResultInfo() != null) {
			pageData.setMemberDetailInfo(response.getResultInfo());
		}
		populateCategories();
	}

	/**
	 * Rebuilds every row and a new adapter on each call, so it can be run again after every
	 * update. It returns without touching the list when preferencesInfo is null, but
	 * getMemberDetailInfo itself must not be null.
	 */
	public void populateCategories() {
		THYPreferencesInfo preferencesInfo = pageData.getMemberDetailInfo().getPreferencesInfo();
		if(preferencesInfo == null) {
			return;
		}

		List<PreferencesItem> items = new ArrayList<>();

		// Seat Preferences
		ArrayList<THYKeyValue> seatItems = new ArrayList<>();
		// Seat and meal rows each get a one-element selection list holding the current value, and
		// no list of all options.
		seatItems.add(preferencesInfo.getSeatPreferences());

		PreferencesItem seatPrefs = new PreferencesItem();
		seatPrefs.setTitle(getLocalizedString(R.string.SeatPreferences));
		seatPrefs.setPreferencesType(PreferencesType.SEAT_SELECTION);
		seatPrefs.setSelectedItems(seatItems);

		items.add(seatPrefs);

		// MealSelection
		ArrayList<THYKeyValue> mealItems = new ArrayList<>();
		mealItems.add(preferencesInfo.getMealPreference());

		PreferencesItem mealPrefs = new PreferencesItem();
		mealPrefs.setTitle(getLocalizedString(R.string.MealPreferences));
		mealPrefs.setPreferencesType(PreferencesType.MEAL_SELECTION);
		mealPrefs.setSelectedItems(mealItems);

		items.add(mealPrefs);

		// Login Preferences
		ArrayList<THYKeyValue> selectedLoginValues = new ArrayList<>();
		// Only login options whose flag is true count as selected, while all options are kept as
		// the row's full list. For example, flags A=true, B=false, C=true give the selection [A,
		// C] out of three options.
		for(THYKeyValueBool value : preferencesInfo.getLoginPreferences()) {
			if(value.isValue()) {
				selectedLoginValues.add(value);
			}
		}

		PreferencesItem loginPrefs = new PreferencesItem();
		loginPrefs.setTitle(getLocalizedString(R.string.LoginPreferences));
		loginPrefs.setPreferencesType(PreferencesType.LOGIN_OPTIONS);
		loginPrefs.setSelectedItems(selectedLoginValues);
		loginPrefs.setAllItems(preferencesInfo.getLoginPreferences());

		items.add(loginPrefs);

		rvCategories.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
		// Nested scrolling is off, so the list moves with its scrolling parent rather than
		// scrolling on its own.
		rvCategories.setNestedScrollingEnabled(false);

		ItemDividerDecoration itemDecoration = new ItemDividerDecoration(getContext());

		itemDecoration.setDrawable(b.g.b.a_2.c(getActivity(), R.drawable.line_recyclerview_divider));

		// Only the first call adds the divider; without this check each rebuild would add another
		// decoration and draw extra lines.
		if(rvCategories.getItemDecorationCount() == 0) {
			rvCategories.addItemDecoration(itemDecoration);
		}

		OptionsAdapter adapter = new OptionsAdapter(items, new PreferencesClickListener(this));
		rvCategories.setAdapter(adapter);
	}

	/**
	 * Builds a request that changes only the category named in the event and sends it. The stored
	 * preferences stay as they are until onResponse stores the returned details.
	 */
	@k
	public void onEventReceived(PreferencesSelectedEvent event) {
		THYPreferencesInfo orginalPreferencesInfo = pageData.getMemberDetailInfo().getPreferencesInfo();

		// The copy is flagged as modified and starts with all three current values, so the
		// categories the event does not touch are sent unchanged.
		THYPreferencesInfo modifiedPreferencesInfo = new THYPreferencesInfo();
		modifiedPreferencesInfo.setModified(true);
		modifiedPreferencesInfo.setLoginPreferences(orginalPreferencesInfo.getLoginPreferences());
		modifiedPreferencesInfo.setMealPreference(orginalPreferencesInfo.getMealPreference());
		modifiedPreferencesInfo.setSeatPreferences(orginalPreferencesInfo.getSeatPreferences());

		// A non-empty selection sets the category's value; a null or empty selection clears that
		// category instead.
		if(event.getSelectedItems() != null && event.getSelectedItems().size() > 0) {
			if(event.getPreferencesType() == PreferencesType.MEAL_SELECTION) {
				// Meal and seat take only the first selected item; any further items are ignored.
				modifiedPreferencesInfo.setMealPreference(event.getSelectedItems().get(0));
			} else if(event.getPreferencesType() == PreferencesType.SEAT_SELECTION) {
				modifiedPreferencesInfo.setSeatPreferences(event.getSelectedItems().get(0));
			} else if(event.getPreferencesType() == PreferencesType.LOGIN_OPTIONS) {
				ArrayList<THYKeyValueBool> boolValues = new ArrayList<>();

				// Each login option is rebuilt as a new object with the same code and name, and
				// its flag is set to true only when a selected item has the same code. For options
				// A, B, C with the selection [C], only C is set true. Selected codes that match no
				// existing option are dropped.
				for(THYKeyValueBool keyValueBool : orginalPreferencesInfo.getLoginPreferences()) {
					THYKeyValueBool keyValueBool1 = new THYKeyValueBool();
					keyValueBool1.setCode(keyValueBool.getCode());
					keyValueBool1.setName(keyValueBool.getName());

					for(THYKeyValue keyValue : event.getSelectedItems()) {
						// TextUtils.equals counts two null codes as equal, so an option without a
						// code matches a selection without a code.
						if(TextUtils.equals(keyValue.getCode(), keyValueBool.getCode())) {
							keyValueBool1.setValue(true);
						}
					}

					boolValues.add(keyValueBool1);
				}

				modifiedPreferencesInfo.setLoginPreferences(boolValues);
			}
		} else {
			if(event.getPreferencesType() == PreferencesType.MEAL_SELECTION) {
				// Clearing sends an empty key/value for meal or seat and an empty list for login
				// options, not null.
				modifiedPreferencesInfo.setMealPreference(new THYKeyValue());
			} else if(event.getPreferencesType() == PreferencesType.SEAT_SELECTION) {
				modifiedPreferencesInfo.setSeatPreferences(new THYKeyValue());
			} else if(event.getPreferencesType() == PreferencesType.LOGIN_OPTIONS) {
				modifiedPreferencesInfo.setLoginPreferences(new ArrayList<>());
			}
		}

		// The sent member details carry only the preferences; sendRequest is inherited from
		// BaseFragment.
		UpdateMemberRequest request = new UpdateMemberRequest();
		THYMemberDetailInfo memberDetailInfo = new THYMemberDetailInfo();
		memberDetailInfo.setPreferencesInfo(modifiedPreferencesInfo);

		request.setMemberDetailInfo(memberDetailInfo);

		sendRequest(request);
	}
}
