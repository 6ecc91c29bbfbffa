/*
 * Binds the ten views of the visa additional-info dialog: two spinners, two edit texts with their
 * text-input wrappers, two error labels, a checkbox and a save button. Both bind and unbind call
 * the base dialog binder first, so the base fields are handled before these. Each view is looked
 * up as required and cast to its field type, so a missing id or a wrong widget type makes binding
 * throw instead of leaving a null field.
 */
package com.weltatix.mobile.ui.checkin.apis;

import android.view.View;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseDialogFragment$$ViewBinder;
import com.weltatix.mobile.ui.profile.view.CVSpinner;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

public class FRVisaAdditionalInfo$$ViewBinder<T extends FRVisaAdditionalInfo> extends BaseDialogFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Binds the base dialog's views first, so they are already set when this subclass's fields are
    // assigned.
    super.bind(finder, target, source);
    // Each lookup passes the id and field name twice, once to findRequiredView and once to
    // castView, so a failure message names both the id and the field.
    target.cvsVisaType = (CVSpinner) finder.castView((View) finder.findRequiredView(source, R.id.frVisaAdInfo_cvsVisaType,
        "field 'cvsVisaType'"), R.id.frVisaAdInfo_cvsVisaType, "field 'cvsVisaType'");
    target.cvsVisit = (CVSpinner) finder.castView((View) finder.findRequiredView(source, R.id.frVisaAdInfo_cvsVisit,
        "field 'cvsVisit'"), R.id.frVisaAdInfo_cvsVisit, "field 'cvsVisit'");
    target.etPostCode = (TEdittext) finder.castView((View) finder.findRequiredView(source, R.id.frVisaAdInfo_etPostCode,
        "field 'etPostCode'"), R.id.frVisaAdInfo_etPostCode, "field 'etPostCode'");
    target.etKtnNumber = (TEdittext) finder.castView((View) finder.findRequiredView(source, R.id.frVisaAdInfo_etKtnNumber,
        "field 'etKtnNumber'"), R.id.frVisaAdInfo_etKtnNumber, "field 'etKtnNumber'");
    // The text-input wrappers are bound separately from the edit texts inside them, so hints and
    // errors can be set on the wrapper while text is read from the edit text.
    target.tiKtnNumber = (TTextInput) finder.castView((View) finder.findRequiredView(source, R.id.frVisaAdInfo_tiKtnNumber,
        "field 'tiKtnNumber'"), R.id.frVisaAdInfo_tiKtnNumber, "field 'tiKtnNumber'");
    target.tiPostCode = (TTextInput) finder.castView((View) finder.findRequiredView(source, R.id.frVisaAdInfo_tiPostCode,
        "field 'tiPostCode'"), R.id.frVisaAdInfo_tiPostCode, "field 'tiPostCode'");
    // The two error labels use a different id prefix from the other views; the ids must match the
    // layout exactly.
    target.tvVisatypeError = (TTextView) finder.castView((View) finder.findRequiredView(source,
        R.id.frVisaAdditionalInfo_tvVisatypeError, "field 'tvVisatypeError'"),
        R.id.frVisaAdditionalInfo_tvVisatypeError, "field 'tvVisatypeError'");
    target.tvVisitError = (TTextView) finder.castView((View) finder.findRequiredView(source,
        R.id.frVisaAdditionalInfo_tvVisitError, "field 'tvVisitError'"), R.id.frVisaAdditionalInfo_tvVisitError,
        "field 'tvVisitError'");
    target.cbAdditional = (TCheckBox) finder.castView((View) finder.findRequiredView(source,
        R.id.frVisaAdInfo_cbAdditionalInfo, "field 'cbAdditional'"), R.id.frVisaAdInfo_cbAdditionalInfo,
        "field 'cbAdditional'");
    target.btnSave = (TButton) finder.castView((View) finder.findRequiredView(source, R.id.frVisaAdInfo_btnSave,
        "field 'btnSave'"), R.id.frVisaAdInfo_btnSave, "field 'btnSave'");
  }

  /**
   * The base fields are cleared first, then all ten fields of this dialog, so none of its views
   * are held after unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.cvsVisaType = null;
    target.cvsVisit = null;
    target.etPostCode = null;
    target.etKtnNumber = null;
    target.tiKtnNumber = null;
    target.tiPostCode = null;
    target.tvVisatypeError = null;
    target.tvVisitError = null;
    target.cbAdditional = null;
    target.btnSave = null;
  }
}
