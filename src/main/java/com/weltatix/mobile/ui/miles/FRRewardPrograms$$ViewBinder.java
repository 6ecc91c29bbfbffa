/*
 * Attaches FRRewardPrograms's view fields and listeners to the views of its layout, and detaches
 * the fields again. bind looks up each view id through the finder, casts it to the field's widget
 * type and stores it in the matching public field of target, so those fields must stay public for
 * this class to reach them. Three views also get listeners built from this binder and target: the
 * selection checkbox, the confirm button and the terms view. unbind sets back to null the eleven
 * fields that bind filled.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;
import android.widget.CompoundButton;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TSpinner;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

import app.mobile.core.ui.miles.RewardConfirmClickListener;
import app.mobile.core.ui.miles.RewardSelectionCheckedListener;
import app.mobile.core.ui.miles.RewardTermsClickListener;

public class FRRewardPrograms$$ViewBinder<T extends FRRewardPrograms> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, and each listener is attached to the raw view right
    // after its own lookup, before the next lookup replaces it.
    View view;
    // The last argument only describes the field or method the view serves, and is used in the
    // finder's error text.
    view = finder.findRequiredView(source, R.id.frRewardPrograms_tsPrograms, "field 'tsPrograms'");
    target.tsPrograms = (TSpinner) finder.castView(view, R.id.frRewardPrograms_tsPrograms, "field 'tsPrograms'");
    view = finder.findRequiredView(source, R.id.frRewardPrograms_tsMiles, "field 'tsMiles'");
    target.tsMiles = (TSpinner) finder.castView(view, R.id.frRewardPrograms_tsMiles, "field 'tsMiles'");
    view = finder.findRequiredView(source, R.id.frRewardPrograms_teShellCardNumber, "field 'teShellCardNumber'");
    target.teShellCardNumber = (TEdittext) finder.castView(view, R.id.frRewardPrograms_teShellCardNumber, "field 'teShellCardNumber'");
    view = finder.findRequiredView(source, R.id.frRewardPrograms_teShellPoints, "field 'teShellPoints'");
    target.teShellPoints = (TEdittext) finder.castView(view, R.id.frRewardPrograms_teShellPoints, "field 'teShellPoints'");
    view = finder.findRequiredView(source, R.id.frRewardPrograms_ttProgramsError, "field 'ttProgramsError'");
    target.ttProgramsError = (TTextView) finder.castView(view, R.id.frRewardPrograms_ttProgramsError, "field 'ttProgramsError'");
    view = finder.findRequiredView(source, R.id.frRewardPrograms_ttMilesError, "field 'ttMilesError'");
    target.ttMilesError = (TTextView) finder.castView(view, R.id.frRewardPrograms_ttMilesError, "field 'ttMilesError'");
    view = finder.findRequiredView(source, R.id.frRewardPrograms_tiShellCardNumber, "field 'tiShellCardNumber'");
    target.tiShellCardNumber = (TTextInput) finder.castView(view, R.id.frRewardPrograms_tiShellCardNumber, "field 'tiShellCardNumber'");
    view = finder.findRequiredView(source, R.id.frRewardPrograms_tiShellPoints, "field 'tiShellPoints'");
    target.tiShellPoints = (TTextInput) finder.castView(view, R.id.frRewardPrograms_tiShellPoints, "field 'tiShellPoints'");
    view = finder.findRequiredView(source, R.id.frRewardPrograms_cbSelection, "field 'cbSelection' and method 'onSelectionCheckedChanged'");
    target.cbSelection = (TCheckBox) finder.castView(view, R.id.frRewardPrograms_cbSelection, "field 'cbSelection'");
    ((CompoundButton) view).setOnCheckedChangeListener(new RewardSelectionCheckedListener(this, target));
    view = finder.findRequiredView(source, R.id.frRewardPrograms_btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = (TButton) finder.castView(view, R.id.frRewardPrograms_btnConfirm, "field 'btnConfirm'");
    // The description above ties this click listener to the fragment's onClick, which runs submit.
    view.setOnClickListener(new RewardConfirmClickListener(this, target));
    view = finder.findRequiredView(source, R.id.frRewardPrograms_nsInformation, "field 'nsInformation'");
    target.nsInformation = (NestedScrollView) finder.castView(view, R.id.frRewardPrograms_nsInformation, "field 'nsInformation'");
    // The terms view is looked up only to attach a click listener; no field keeps it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.frRewardPrograms_tvTerms, "method 'onClickedTerms'");
    view.setOnClickListener(new RewardTermsClickListener(this, target));
  }

  /**
   * Clears every field that bind assigned, so the fragment no longer refers to these views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tsPrograms = null;
    target.tsMiles = null;
    target.teShellCardNumber = null;
    target.teShellPoints = null;
    target.ttProgramsError = null;
    target.ttMilesError = null;
    target.tiShellCardNumber = null;
    target.tiShellPoints = null;
    target.cbSelection = null;
    target.btnConfirm = null;
    target.nsInformation = null;
  }
}
