/*
 * Shows fare rules in a dialog whose layout is chosen by one flag. Domestic searches get a single
 * rules panel. Other searches get three tabs (Economy, Business, AJet), and each tab reveals its
 * own panel. newInstance writes the flag to both a field and the arguments, and
 * onDialogViewCreated reads it back. A tab click swaps which panel is visible and calls
 * setButtonsState, which gives the chosen tab the blue text style on white while the others get
 * the plain style on gray.
 */
package com.weltatix.mobile.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseDialogFragment;
import com.weltatix.mobile.ui.common.util.enums.CabinTypes;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.widget.TButton;

public class FRFlightSearchFareRules extends BaseDialogFragment {

  @BindView(R.id.frFlightSearchInternationalRules_btnEconomy)
  public TButton btnEconomy;
  @BindView(R.id.frFlightSearchInternationalRules_btnBusiness)
  public TButton btnBusiness;
  @BindView(R.id.frFlightSearchInternationalRules_cvEconomy)
  public CVFareInternationalRules cvEconomy;
  @BindView(R.id.frFlightSearchInternationalRules_cvBusiness)
  public CVFareInternationalRules cvBusiness;
  @BindView(R.id.frFlightSearchDomesticRules_cv)
  public CVFareInternationalRules cv;
  @BindView(R.id.dgRules_llTabs)
  public LinearLayout llTabs;
  @BindView(R.id.frFlightSearchInternationalRules_btnAJet)
  public TButton btnAjet;
  @BindView(R.id.frFlightSearchInternationalRules_cvAJet)
  public CVFareInternationalRules cvAJet;

  /**
   * Also stored in the arguments, because after the fragment is recreated only the Bundle copy
   * remains.
   */
  private boolean isDomestic;

  public static FRFlightSearchFareRules newInstance(boolean isDomestic) {

    FRFlightSearchFareRules fragment = new FRFlightSearchFareRules();
      Bundle args = new Bundle();
    // The field also serves as the default when the argument is read back in onDialogViewCreated.
    fragment.isDomestic = isDomestic;
    args.putBoolean("isDomestic", isDomestic);

      fragment.setArguments(args);

    return fragment;
  }

  @Override
  public int getCustomLayoutId() {
    return R.layout.fr_flight_search_international_rules;
  }

  @Override
  public void onDialogViewCreated() {

    if (getArguments() != null) {
      // Falls back to the field's current value if the key is absent.
      isDomestic = getArguments().getBoolean("isDomestic", isDomestic);
    }

    // Domestic hides the tab row and shows only the shared panel cv.
    if (isDomestic) {
      llTabs.setVisibility(View.GONE);
      cv.setVisibility(View.VISIBLE);
      cvEconomy.setVisibility(View.GONE);
      cvBusiness.setVisibility(View.GONE);
    } else {
      // Other searches start on the Economy tab with its panel shown.
      cv.setVisibility(View.GONE);
      cvEconomy.setVisibility(View.VISIBLE);
      cvBusiness.setVisibility(View.GONE);
      llTabs.setVisibility(View.VISIBLE);
      setButtonsState(CabinTypes.Economy);
    }
  }

  @OnClick(R.id.dgRules_ivClose)
  public void onClickedClose() {
    dismiss();
  }

  /**
   * Each case restyles all three buttons, so the result depends only on t and not on the previous
   * state; a CabinTypes value without a case leaves the buttons unchanged.
   */
  private void setButtonsState(CabinTypes t) {
    switch (t) {
      case Economy:

        btnEconomy.setTextAppearance(R.style.TextNormal_Blue, FontType.NORMAL);
        btnEconomy.setBackgroundColor(getResources().getColor(R.color.white));

        btnBusiness.setTextAppearance(R.style.TextNormal, FontType.NORMAL);
        btnBusiness.setBackgroundColor(getResources().getColor(R.color.gray));

        //AJET
        btnAjet.setTextAppearance(R.style.TextNormal, FontType.NORMAL);
        btnAjet.setBackgroundColor(getResources().getColor(R.color.gray));

        break;
      case Business:

        btnBusiness.setTextAppearance(R.style.TextNormal_Blue, FontType.NORMAL);
        btnBusiness.setBackgroundColor(getResources().getColor(R.color.white));

        btnEconomy.setTextAppearance(R.style.TextNormal, FontType.NORMAL);
        btnEconomy.setBackgroundColor(getResources().getColor(R.color.gray));

        //AJET
        btnAjet.setTextAppearance(R.style.TextNormal, FontType.NORMAL);
        btnAjet.setBackgroundColor(getResources().getColor(R.color.gray));

        break;

      case AJet:

        btnAjet.setTextAppearance(R.style.TextNormal_Blue, FontType.NORMAL);
        btnAjet.setBackgroundColor(getResources().getColor(R.color.white));

        btnEconomy.setTextAppearance(R.style.TextNormal, FontType.NORMAL);
        btnEconomy.setBackgroundColor(getResources().getColor(R.color.gray));

        btnBusiness.setTextAppearance(R.style.TextNormal, FontType.NORMAL);
        btnBusiness.setBackgroundColor(getResources().getColor(R.color.gray));

        break;
    }

  }

  @OnClick(R.id.frFlightSearchInternationalRules_btnBusiness)
  public void onClickedBusiness() {
    // Clicking the tab that is already shown does nothing; otherwise the Business panel replaces
    // the other two.
    if (cvBusiness.getVisibility() != View.VISIBLE) {
      cvBusiness.setVisibility(View.VISIBLE);
      cvEconomy.setVisibility(View.GONE);
      cvAJet.setVisibility(View.GONE);

      setButtonsState(CabinTypes.Business);
    }
  }

  @OnClick(R.id.frFlightSearchInternationalRules_btnEconomy)
  public void onClickedEconomy() {
    // Same pattern as Business: a repeat click is ignored, and otherwise only the Economy panel is
    // left visible.
    if (cvEconomy.getVisibility() != View.VISIBLE) {
      cvEconomy.setVisibility(View.VISIBLE);
      cvBusiness.setVisibility(View.GONE);
      cvAJet.setVisibility(View.GONE);

      setButtonsState(CabinTypes.Economy);
    }
  }


  @OnClick(R.id.frFlightSearchInternationalRules_btnAJet)
  public void onClickedAJet() {
    // Same pattern: only the AJet panel stays visible, and the tab highlight moves to AJet.
    if (cvAJet.getVisibility() != View.VISIBLE) {
      cvAJet.setVisibility(View.VISIBLE);
      cvBusiness.setVisibility(View.GONE);
      cvEconomy.setVisibility(View.GONE);

      setButtonsState(CabinTypes.AJet);
    }
  }
}
