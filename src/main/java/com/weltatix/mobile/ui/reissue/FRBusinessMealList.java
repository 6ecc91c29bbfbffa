/*
 * Shows a dialog that lists the meals of one menu as checkable rows and reports the picked meal to
 * a listener. newInstance puts the title, menu and passenger meal into the arguments bundle, but
 * keeps the listener only in a field. setupViews reads the bundle back and adds one MealItemView
 * per meal to the container. Row callbacks uncheck the other rows and record the selection. Save
 * sends the selection to the first- or second-meal callback, chosen by comparing the title with
 * two localized strings, and then dismisses.
 */
package com.weltatix.mobile.ui.reissue;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseDialogFragment;
import com.weltatix.mobile.network.responses.model.THYBusinessMeal;
import com.weltatix.mobile.network.responses.model.THYBusinessMealMenu;
import com.weltatix.mobile.network.responses.model.THYTravelerPassengerMeal;

import app.main.core.ui.reissue.view.MealItemView;
import app.main.core.util.StringResolver;

public class FRBusinessMealList extends BaseDialogFragment implements MealItemView.ItemSelectionListener {
    @Bind(R.id.frReissueBusinessMeal_tvTitle)
    public TextView tvTitle;
    @Bind(R.id.frReissueBusinessMeal_llContainer)
    public LinearLayout llContainer;
    @Bind(R.id.frReissueBusinessMeal_btnClose)
    public Button btnClose;
    @Bind(R.id.frReissueBusinessMeal_btnSave)
    public Button btnSave;

    public String title;
    public THYBusinessMealMenu mealMenu;
    public THYTravelerPassengerMeal passengerMeal;
    public THYBusinessMeal selectedMeal;
    public BusinessMealListener listener;

    /**
     * Only the three bundle values come back when the fragment is rebuilt from its arguments; the
     * listener lives in a field, so it must be assigned here.
     */
    public static FRBusinessMealList newInstance(THYTravelerPassengerMeal travelerPassengerMeal, THYBusinessMealMenu businessMealMenu, BusinessMealListener businessMealListener, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("FR_BUSINESS_MEAL_LIST_TITLE", title);
        bundle.putSerializable("FR_BUSINESS_MEAL_MENU", businessMealMenu);
        bundle.putSerializable("FR_TRAVELER_PASSENGER_MEAL", travelerPassengerMeal);

        FRBusinessMealList fragment = new FRBusinessMealList();
        fragment.setArguments(bundle);
        fragment.listener = businessMealListener;

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_reissue_business_meal;
    }

    @Override
    public void onItemChecked(int pos) {

        // Unchecks every child except the one at pos, so one row stays checked. For example, with
        // three rows and pos 1, rows 0 and 2 are cleared.
        for (int i = 0; i < llContainer.getChildCount(); i++) {

            if (i != pos) {
                MealItemView mealItemView = (MealItemView) llContainer.getChildAt(i);
                mealItemView.setChecked(false);
            }

        }

    }

    @Override
    public void setupViews() {

        // The title defaults to an empty string when absent. onClickedSave compares it with two
        // localized titles, so an empty or unmatched title makes save only dismiss.
        title = getArguments().getString("FR_BUSINESS_MEAL_LIST_TITLE", "");
        tvTitle.setText(title);
        mealMenu = (THYBusinessMealMenu) getArguments().getSerializable("FR_BUSINESS_MEAL_MENU");
        passengerMeal = (THYTravelerPassengerMeal) getArguments().getSerializable("FR_TRAVELER_PASSENGER_MEAL");
        // A null or empty menu leaves the container empty, so no row can call back and
        // selectedMeal stays null.
        if (mealMenu != null && mealMenu.getMealList() != null && mealMenu.getMealList().size() > 0)
            for (int i = 0; i < mealMenu.getMealList().size(); i++) {
                MealItemView mealItemView = new MealItemView(getContext());
                mealItemView.bindMeal(mealMenu.getMealList().get(i));
                // Each row is given its index i, which is the same child index that onItemChecked
                // compares pos against.
                mealItemView.setPosition(i);
                mealItemView.setBusinesMealItemClickListener(this);
                llContainer.addView(mealItemView);
            }

    }

    @OnClick(R.id.frReissueBusinessMeal_btnClose)
    public void onClickedClose() {
        dismiss();
    }


    @OnClick(R.id.frReissueBusinessMeal_btnSave)
    public void onClickedSave() {
        // Both checks read the same title, so at most one callback runs when the two localized
        // strings differ. If nothing was chosen, selectedMeal is passed as null.
        if (listener != null && title.equals(StringResolver.getString(R.string.BusinessMealOneTitle)))
            listener.onMealOneSelected(passengerMeal, selectedMeal);

        if (listener != null && title.equals(StringResolver.getString(R.string.BusinessMealTwoTitle)))
            listener.onMealTwoSelected(passengerMeal, selectedMeal);

        dismiss();
    }

    @Override
    public void onMealSelected(THYBusinessMeal businessMeal, boolean notSelection) {
        // Every call, whatever notSelection is, enables save, colours it red and replaces
        // selectedMeal with the latest meal.
        btnSave.setEnabled(true);
        btnSave.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red));
        selectedMeal = businessMeal;

    }


    /**
     * Both methods receive the passenger meal together with the chosen meal; which one is called
     * depends only on the dialog's title.
     */
    public interface BusinessMealListener {

        void onMealOneSelected(THYTravelerPassengerMeal passengerMeal, THYBusinessMeal mealOne);

        void onMealTwoSelected(THYTravelerPassengerMeal passengerMeal, THYBusinessMeal mealTwo);

    }
}
